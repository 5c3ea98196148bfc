/*
 * Shared integer constants for ranking limits, player types and ad types; PlayerSet compares unit
 * types against TYPE_USER to find the local player.
 */
package data.player;

public class PlayerDefine 
{
	public static final int MAX_RANKING				= 99;
	
	/* player type */
	public static final int TYPE_USER				= 1;
	public static final int TYPE_FRIEND				= 2;
	public static final int TYPE_RANDOM				= 3;
	public static final int TYPE_INVITE				= 4;
	
	/* ad type */
	public static final int ADTYPE_WORLDTOUR		= 1;
	public static final int ADTYPE_CHAMPIONSHIP_RANKING = 2;
	public static final int ADTYPE_CHAMPIONSHIP_FRIEND = 3;
	public static final int ADTYPE_INVITE_FRIEND	= 4;
	
	public static final int MAX_CHAMPIONLIST		= 4;
}

/*
 * Holds five ascending int constants starting at zero, repeated in offset in declaration order;
 * offset[4] is LOCK (14296).
 */
package cyvarel;

public final class IMG_CARD_ICON {	
	public static final int POWER = 0;
	public static final int SKILL = 3724;
	public static final int SPEED = 7135;
	public static final int STAMINA = 10772;
	public static final int LOCK = 14296;
	
	public static final int offset[] = 
	{
		POWER,
		SKILL,
		SPEED,
		STAMINA,
		LOCK
	};
}

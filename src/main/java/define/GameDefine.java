/*
 * Game-wide constants for game types, play modes, stadium, timings and counts, plus one helper
 * that shortens player names for display.
 */
package define;

import tools.StaticTools;

public class GameDefine
{
	public static final int GAMETYPE_WORLDTOUR = 1;
	public static final int GAMETYPE_CHAMPIONSHIP = 2;
	public static final int GAMETYPE_MULTIPLAY = 3;
	public static final int GAMETYPE_AIPLAY = 4;
	public static final int GAMETYPE_GUEST = 5;
	public static final int GAMETYPE_BOSS = 6;
	
	public static final int PLAY_ALONE = 1;
	public static final int PLAY_DOUBLE = 2;
	
	public static final int STADIUM_COOKIE = 1;
	
	public static final int BATTLE_REGEN_TIME = 300000;
	
	/**
	 * Names with a StaticTools length of 6 or less are returned unchanged. A name of length 7 is
	 * cut by StaticTools.subString(name, 6) and gets "..." appended.
	 */
	public static String getPlayerName(String name)
	{
		return StaticTools.getStringLength(name) > 6 ? StaticTools.subString(name, 6)+ "..." : name;
	}
	
	public static final int AUTO_LIGHT_COUNT = 2;
	
	/**
	 * Written as 2 * 1000, so the value is 2000.
	 */
	public static final int TIMEEVENT_COIN_COUNT = 2 * 1000; 
}

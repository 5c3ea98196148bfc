/*
 * Uses the same end-plus-one chain as IMG_TOURNAMENT_STADIUM1, giving STADIUM_02 = 55041,
 * STADIUM_03 = 112415, STADIUM_04 = 163911 and STADIUM_05 = 222901.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_TOURNAMENT_STADIUM2 {
	public static final int STADIUM_01       =  0;
	public static final int STADIUM_02            =   STADIUM_01 + (55040 + 1 - 0);
	public static final int STADIUM_03               =    STADIUM_02 + (112414 + 1 - 55041);
	public static final int STADIUM_04               =    STADIUM_03 + (163910 + 1 - 112415);
	public static final int STADIUM_05               =    STADIUM_04 + (222900 + 1 - 163911);
	public static final int[] offset = {
		STADIUM_01,
		STADIUM_02,
		STADIUM_03,
		STADIUM_04,
		STADIUM_05
	};
}

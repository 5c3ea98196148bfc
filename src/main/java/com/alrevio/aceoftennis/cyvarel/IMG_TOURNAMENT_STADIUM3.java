/*
 * Uses the same end-plus-one chain, giving STADIUM_02 = 60540, STADIUM_03 = 123365, STADIUM_04 =
 * 175982 and STADIUM_05 = 241330.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_TOURNAMENT_STADIUM3 {
	public static final int STADIUM_01       =  0;
	public static final int STADIUM_02            =   STADIUM_01 + (60539 + 1 - 0);
	public static final int STADIUM_03               =    STADIUM_02 + (123364 + 1 - 60540);
	public static final int STADIUM_04               =    STADIUM_03 + (175981 + 1 - 123365);
	public static final int STADIUM_05               =    STADIUM_04 + (241329 + 1 - 175982);
	public static final int[] offset = {
		STADIUM_01,
		STADIUM_02,
		STADIUM_03,
		STADIUM_04,
		STADIUM_05
	};
}

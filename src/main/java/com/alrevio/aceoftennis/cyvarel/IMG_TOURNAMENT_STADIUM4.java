/*
 * Uses the same end-plus-one chain, giving STADIUM_02 = 57931, STADIUM_03 = 130121, STADIUM_04 =
 * 185322 and STADIUM_05 = 251119.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_TOURNAMENT_STADIUM4 {
	public static final int STADIUM_01       =  0;
	public static final int STADIUM_02            =   STADIUM_01 + (57930 + 1 - 0);
	public static final int STADIUM_03               =    STADIUM_02 + (130120 + 1 - 57931);
	public static final int STADIUM_04               =    STADIUM_03 + (185321 + 1 - 130121);
	public static final int STADIUM_05               =    STADIUM_04 + (251118 + 1 - 185322);
	public static final int[] offset = {
		STADIUM_01,
		STADIUM_02,
		STADIUM_03,
		STADIUM_04,
		STADIUM_05
	};
}

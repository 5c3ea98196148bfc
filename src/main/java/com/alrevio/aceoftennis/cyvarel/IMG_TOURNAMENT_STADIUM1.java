/*
 * Five positions where each step adds an inclusive end plus one minus the previous start:
 * STADIUM_02 = 0 + (56449 + 1 - 0) = 56450. The sums telescope, so STADIUM_03 is 122121 and
 * STADIUM_05 is 233836.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_TOURNAMENT_STADIUM1 {
	public static final int STADIUM_01       =  0;
	public static final int STADIUM_02            =   STADIUM_01 + (56449 + 1 - 0);
	public static final int STADIUM_03               =    STADIUM_02 + (122120 + 1 - 56450);
	public static final int STADIUM_04               =    STADIUM_03 + (176126 + 1 - 122121);
	public static final int STADIUM_05               =    STADIUM_04 + (233835 + 1 - 176127);
	public static final int[] offset = {
		STADIUM_01,
		STADIUM_02,
		STADIUM_03,
		STADIUM_04,
		STADIUM_05
	};
}

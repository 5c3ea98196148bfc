/*
 * Each tab position is the previous value plus a difference of running totals, so each equals the
 * first number in its parentheses: TAB2_OFF = 3354 + (7512 - 3354) = 7512, ending at TAB4_ON =
 * 32104.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_TOURNAMENT_TAB_EN {
	public static final int TAB1_OFF    =  0;
	public static final int TAB1_ON       =  TAB1_OFF + (3354 - 0);
	public static final int TAB2_OFF               =    TAB1_ON + (7512 - 3354);
	public static final int TAB2_ON                =     TAB2_OFF + (12541 - 7512);
	public static final int TAB3_OFF               =    TAB2_ON + (18702 - 12541);
	public static final int TAB3_ON                =    TAB3_OFF + (23121 - 18702);
	public static final int TAB4_OFF               =    TAB3_ON + (28573 - 23121);
	public static final int TAB4_ON               =     TAB4_OFF + (32104 - 28573);


	/**
	 * Same OFF/ON layout as IMG_TOURNAMENT_TAB.offset: TAB3_ON is at index 5, with value 23121
	 * here.
	 */
	public static final int[] offset = {
		TAB1_OFF,
		TAB1_ON,
		TAB2_OFF,
		TAB2_ON,
		TAB3_OFF,
		TAB3_ON,
		TAB4_OFF,
		TAB4_ON,
	};
}

/*
 * Eight ascending positions for four tabs, each with OFF then ON. They are listed in offset so
 * that tab n has its OFF at index 2(n-1) and its ON right after.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_TOURNAMENT_TAB {
	public static final int TAB1_OFF    =  0;
	public static final int TAB1_ON       =  3910;
	public static final int TAB2_OFF               =    8530;
	public static final int TAB2_ON                =     12600;
	public static final int TAB3_OFF               =    17506;
	public static final int TAB3_ON               =     21550;
	public static final int TAB4_OFF               =    26290;
	public static final int TAB4_ON               =     31229;


	/**
	 * The trailing comma after TAB4_ON is legal Java and adds no element, so the array still holds
	 * eight entries.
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

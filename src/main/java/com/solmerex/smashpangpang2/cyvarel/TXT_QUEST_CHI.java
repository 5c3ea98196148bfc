/*
 * Same layout as TXT_QUEST with its own values: forty-six ascending positions TXT_1 to TXT_46,
 * listed in offset so that offset[i] holds TXT_(i+1). Because TXT_QUEST, TXT_QUEST_ENG,
 * TXT_QUEST_JAP and this class share count and order, one index selects the same numbered constant
 * in each. The values differ, though; for example, offset[1] is 417 here against 343 in TXT_QUEST.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class TXT_QUEST_CHI {
	/**
	 * These are compile-time constants, so a class that names one directly must be recompiled to
	 * see a changed value.
	 */
	public static final int TXT_1 = 0;
	/**
	 * Lengths come from neighbour differences: TXT_2 - TXT_1 = 417 and TXT_3 - TXT_2 = 282.
	 */
	public static final int TXT_2 = 417;
	public static final int TXT_3 = 699;
	public static final int TXT_4 = 1155;
	public static final int TXT_5 = 1633;
	public static final int TXT_6 = 1951;
	public static final int TXT_7 = 2385;
	public static final int TXT_8 = 2959;
	public static final int TXT_9 = 3579;
	public static final int TXT_10 = 3825;
	public static final int TXT_11 = 4238;
	public static final int TXT_12 = 4741;
	public static final int TXT_13 = 5363;
	public static final int TXT_14 = 5981;
	public static final int TXT_15 = 6150;
	public static final int TXT_16 = 6563;
	public static final int TXT_17 = 7114;
	public static final int TXT_18 = 7664;
	public static final int TXT_19 = 8014;
	public static final int TXT_20 = 8595;
	public static final int TXT_21 = 9161;
	public static final int TXT_22 = 9641;
	public static final int TXT_23 = 10188;
	public static final int TXT_24 = 10549;
	public static final int TXT_25 = 11238;
	public static final int TXT_26 = 11655;
	public static final int TXT_27 = 12191;
	public static final int TXT_28 = 12657;
	public static final int TXT_29 = 12970;
	public static final int TXT_30 = 13447;
	public static final int TXT_31 = 13962;
	public static final int TXT_32 = 14370;
	public static final int TXT_33 = 14888;
	public static final int TXT_34 = 15423;
	public static final int TXT_35 = 15925;
	public static final int TXT_36 = 16139;
	public static final int TXT_37 = 16524;
	public static final int TXT_38 = 16977;
	public static final int TXT_39 = 17548;
	public static final int TXT_40 = 18151;
	public static final int TXT_41 = 18696;
	public static final int TXT_42 = 19174;
	public static final int TXT_43 = 19505;
	public static final int TXT_44 = 19904;
	public static final int TXT_45 = 20125;
	public static final int TXT_46 = 20276;


	/**
	 * Index 45 holds TXT_46 = 20276, the final value, with nothing after it to bound its length.
	 */
	public static final int[] offset = {
	    TXT_1,
	    TXT_2,
	    TXT_3,
	    TXT_4,
	    TXT_5,
	    TXT_6,
	    TXT_7,
	    TXT_8,
	    TXT_9,
	    TXT_10,
	    TXT_11,
	    TXT_12,
	    TXT_13,
	    TXT_14,
	    TXT_15,
	    TXT_16,
	    TXT_17,
	    TXT_18,
	    TXT_19,
	    TXT_20,
	    TXT_21,
	    TXT_22,
	    TXT_23,
	    TXT_24,
	    TXT_25,
	    TXT_26,
	    TXT_27,
	    TXT_28,
	    TXT_29,
	    TXT_30,
	    TXT_31,
	    TXT_32,
	    TXT_33,
	    TXT_34,
	    TXT_35,
	    TXT_36,
	    TXT_37,
	    TXT_38,
	    TXT_39,
	    TXT_40,
	    TXT_41,
	    TXT_42,
	    TXT_43,
	    TXT_44,
	    TXT_45,
	    TXT_46,
	};

}

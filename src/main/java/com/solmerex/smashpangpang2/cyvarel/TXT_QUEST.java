/*
 * Defines forty-six ascending int positions, TXT_1 to TXT_46, and lists them in offset in order,
 * so offset[i] holds TXT_(i+1): offset[0] is TXT_1 = 0 and offset[9] is TXT_10 = 3554. Numbering
 * starts at 1 here, unlike TXT_GAME_JAP and TXT_STORY, so index and name differ by one. The
 * difference between neighbouring values gives an entry's length, for example TXT_2 - TXT_1 = 343.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class TXT_QUEST {
	/**
	 * Values must stay strictly ascending for neighbour differences to be positive lengths;
	 * inserting an entry means renumbering every later constant and its place in offset.
	 */
	public static final int TXT_1 = 0;
	public static final int TXT_2 = 343;
	public static final int TXT_3 = 638;
	public static final int TXT_4 = 1086;
	public static final int TXT_5 = 1527;
	public static final int TXT_6 = 1819;
	public static final int TXT_7 = 2162;
	public static final int TXT_8 = 2720;
	public static final int TXT_9 = 3279;
	public static final int TXT_10 = 3554;
	public static final int TXT_11 = 3938;
	public static final int TXT_12 = 4403;
	public static final int TXT_13 = 4996;
	public static final int TXT_14 = 5515;
	public static final int TXT_15 = 5683;
	public static final int TXT_16 = 6094;
	public static final int TXT_17 = 6646;
	public static final int TXT_18 = 7118;
	public static final int TXT_19 = 7465;
	public static final int TXT_20 = 7942;
	public static final int TXT_21 = 8423;
	public static final int TXT_22 = 8819;
	public static final int TXT_23 = 9268;
	public static final int TXT_24 = 9578;
	public static final int TXT_25 = 10194;
	public static final int TXT_26 = 10555;
	public static final int TXT_27 = 11027;
	public static final int TXT_28 = 11444;
	public static final int TXT_29 = 11719;
	public static final int TXT_30 = 12175;
	public static final int TXT_31 = 12620;
	public static final int TXT_32 = 12988;
	public static final int TXT_33 = 13488;
	public static final int TXT_34 = 14010;
	public static final int TXT_35 = 14453;
	public static final int TXT_36 = 14675;
	public static final int TXT_37 = 15022;
	public static final int TXT_38 = 15449;
	public static final int TXT_39 = 15928;
	public static final int TXT_40 = 16495;
	public static final int TXT_41 = 16983;
	public static final int TXT_42 = 17451;
	public static final int TXT_43 = 17788;
	public static final int TXT_44 = 18183;
	public static final int TXT_45 = 18421;
	public static final int TXT_46 = 18566;


	/**
	 * An index selects by array position, not by constant name, so this order must follow TXT_1
	 * through TXT_46 exactly; the last entry, 18566, has no end value in this table.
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

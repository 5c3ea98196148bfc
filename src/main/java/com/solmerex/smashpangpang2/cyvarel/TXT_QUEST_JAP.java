/*
 * Fourth table in the quest layout, with the largest values of the four: forty-six strictly
 * ascending positions, TXT_1 to TXT_46, gathered into offset so that offset[i] holds TXT_(i+1).
 * Length comes from neighbour differences; offset[7] is TXT_8 = 4190 and TXT_9 - TXT_8 = 809. The
 * final entry, TXT_46 = 28022, has no following value to mark its end.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class TXT_QUEST_JAP {
	/**
	 * Each value is a compile-time constant, so classes that name one directly keep the old number
	 * until recompiled.
	 */
	public static final int TXT_1 = 0;
	/**
	 * Every value exceeds the one before it; a new entry placed between two others forces all
	 * later constants and their places in offset to change.
	 */
	public static final int TXT_2 = 477;
	public static final int TXT_3 = 949;
	public static final int TXT_4 = 1680;
	public static final int TXT_5 = 2329;
	public static final int TXT_6 = 2750;
	public static final int TXT_7 = 3294;
	public static final int TXT_8 = 4190;
	public static final int TXT_9 = 4999;
	public static final int TXT_10 = 5418;
	public static final int TXT_11 = 6075;
	public static final int TXT_12 = 6655;
	public static final int TXT_13 = 7547;
	public static final int TXT_14 = 8322;
	public static final int TXT_15 = 8583;
	public static final int TXT_16 = 9127;
	public static final int TXT_17 = 9910;
	public static final int TXT_18 = 10650;
	public static final int TXT_19 = 11132;
	public static final int TXT_20 = 11875;
	public static final int TXT_21 = 12620;
	public static final int TXT_22 = 13212;
	public static final int TXT_23 = 13912;
	public static final int TXT_24 = 14418;
	public static final int TXT_25 = 15333;
	public static final int TXT_26 = 15916;
	public static final int TXT_27 = 16714;
	public static final int TXT_28 = 17340;
	public static final int TXT_29 = 17770;
	public static final int TXT_30 = 18552;
	public static final int TXT_31 = 19278;
	public static final int TXT_32 = 19868;
	public static final int TXT_33 = 20635;
	public static final int TXT_34 = 21374;
	public static final int TXT_35 = 22023;
	public static final int TXT_36 = 22283;
	public static final int TXT_37 = 22830;
	public static final int TXT_38 = 23435;
	public static final int TXT_39 = 24095;
	public static final int TXT_40 = 24955;
	public static final int TXT_41 = 25628;
	public static final int TXT_42 = 26394;
	public static final int TXT_43 = 26845;
	public static final int TXT_44 = 27462;
	public static final int TXT_45 = 27816;
	public static final int TXT_46 = 28022;


	/**
	 * Order here decides what each index returns, so it must follow TXT_1 through TXT_46 to match
	 * the other quest tables.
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

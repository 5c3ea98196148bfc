/*
 * Defines ninety-two strictly ascending int positions, TXT_0 to TXT_91, and lists them in offset
 * so that offset[i] is TXT_i; index and name match, as in TXT_GAME_JAP. An entry's length is the
 * next value minus its own: TXT_1 - TXT_0 = 302 and TXT_2 - TXT_1 = 94. This is the longest of
 * these tables. Its array initializer is laid out in rows rather than one name per line, but the
 * row breaks have no effect on the order.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class TXT_STORY {
/**
 * TXT_0 is 0 and every later value is larger, so differences between neighbours are always
 * positive; these are compile-time constants, so a class that names one directly must be
 * recompiled after a change.
 */
public static final int TXT_0 = 0;
public static final int TXT_1 = 302;
public static final int TXT_2 = 396;
public static final int TXT_3 = 603;
public static final int TXT_4 = 706;
public static final int TXT_5 = 1043;
public static final int TXT_6 = 1131;
public static final int TXT_7 = 1505;
public static final int TXT_8 = 1589;
public static final int TXT_9 = 1889;
public static final int TXT_10 = 1982;
public static final int TXT_11 = 2232;
public static final int TXT_12 = 2384;
public static final int TXT_13 = 2644;
public static final int TXT_14 = 2844;
public static final int TXT_15 = 3205;
public static final int TXT_16 = 3265;
public static final int TXT_17 = 3604;
public static final int TXT_18 = 3738;
public static final int TXT_19 = 4099;
public static final int TXT_20 = 4196;
public static final int TXT_21 = 4576;
public static final int TXT_22 = 4749;
public static final int TXT_23 = 5150;
public static final int TXT_24 = 5293;
public static final int TXT_25 = 5542;
public static final int TXT_26 = 5650;
public static final int TXT_27 = 6039;
public static final int TXT_28 = 6217;
public static final int TXT_29 = 6593;
public static final int TXT_30 = 6704;
public static final int TXT_31 = 7082;
public static final int TXT_32 = 7214;
public static final int TXT_33 = 7606;
public static final int TXT_34 = 7741;
public static final int TXT_35 = 8006;
public static final int TXT_36 = 8114;
public static final int TXT_37 = 8451;
public static final int TXT_38 = 8523;
public static final int TXT_39 = 8843;
public static final int TXT_40 = 8977;
public static final int TXT_41 = 9320;
public static final int TXT_42 = 9442;
public static final int TXT_43 = 9796;
public static final int TXT_44 = 9899;
public static final int TXT_45 = 10164;
public static final int TXT_46 = 10282;
public static final int TXT_47 = 10642;
public static final int TXT_48 = 10739;
public static final int TXT_49 = 11060;
public static final int TXT_50 = 11164;
/**
 * Midway example: offset[51] is 11512 and TXT_52 - TXT_51 = 141.
 */
public static final int TXT_51 = 11512;
public static final int TXT_52 = 11653;
public static final int TXT_53 = 11934;
public static final int TXT_54 = 12040;
public static final int TXT_55 = 12313;
public static final int TXT_56 = 12402;
public static final int TXT_57 = 12696;
public static final int TXT_58 = 12783;
public static final int TXT_59 = 13114;
public static final int TXT_60 = 13224;
public static final int TXT_61 = 13468;
public static final int TXT_62 = 13552;
public static final int TXT_63 = 13947;
public static final int TXT_64 = 14032;
public static final int TXT_65 = 14271;
public static final int TXT_66 = 14406;
public static final int TXT_67 = 14647;
public static final int TXT_68 = 14721;
public static final int TXT_69 = 14967;
public static final int TXT_70 = 15051;
public static final int TXT_71 = 15356;
public static final int TXT_72 = 15446;
public static final int TXT_73 = 15727;
public static final int TXT_74 = 15817;
public static final int TXT_75 = 16046;
public static final int TXT_76 = 16176;
public static final int TXT_77 = 16557;
public static final int TXT_78 = 16665;
public static final int TXT_79 = 17031;
public static final int TXT_80 = 17134;
public static final int TXT_81 = 17485;
public static final int TXT_82 = 17594;
public static final int TXT_83 = 17856;
public static final int TXT_84 = 17975;
public static final int TXT_85 = 18365;
public static final int TXT_86 = 18486;
public static final int TXT_87 = 18810;
public static final int TXT_88 = 18948;
public static final int TXT_89 = 19186;
public static final int TXT_90 = 19277;
/**
 * TXT_91 = 19665 is last, at offset[91], and has no later value to mark where it ends.
 */
public static final int TXT_91 = 19665;



/**
 * The rows hold two entries, then twenty-two rows of four, then two, so 2 + 88 + 2 = 92 in all.
 * Only the sequence matters: a new entry goes right after its predecessor, whatever row that lands
 * in, and every later constant shifts with it.
 */
public static final int[] offset =   	
                {
	             TXT_0,	 TXT_1,
	          	 TXT_2,	 TXT_3,	      TXT_4,	  TXT_5,
	         	 TXT_6,	 TXT_7,	      TXT_8,      TXT_9,
	         	 TXT_10, TXT_11,      TXT_12,	  TXT_13,
	         	 TXT_14, TXT_15,      TXT_16,     TXT_17,
	         	 TXT_18, TXT_19,	  TXT_20,	  TXT_21,
	          	 TXT_22, TXT_23,	  TXT_24,	  TXT_25,
	         	 TXT_26, TXT_27,	  TXT_28,	  TXT_29,
	         	 TXT_30, TXT_31,	  TXT_32,	  TXT_33,
	         	 TXT_34, TXT_35,	  TXT_36,	  TXT_37,
	         	 TXT_38, TXT_39,	  TXT_40,	  TXT_41,
	          	 TXT_42, TXT_43,	  TXT_44,	  TXT_45,
        		 TXT_46, TXT_47,	  TXT_48,	  TXT_49,
         		 TXT_50, TXT_51,	  TXT_52,	  TXT_53,
	         	 TXT_54, TXT_55,	  TXT_56,	  TXT_57,
	         	 TXT_58, TXT_59,	  TXT_60,	  TXT_61,
	         	 TXT_62, TXT_63,	  TXT_64,	  TXT_65,
	         	 TXT_66, TXT_67,	  TXT_68,	  TXT_69,
	          	 TXT_70, TXT_71,	  TXT_72,	  TXT_73,
	         	 TXT_74, TXT_75,	  TXT_76,	  TXT_77,
	         	 TXT_78, TXT_79,	  TXT_80,	  TXT_81,
	         	 TXT_82, TXT_83,	  TXT_84,	  TXT_85,
	         	 TXT_86, TXT_87,	  TXT_88,	  TXT_89,
	         	 TXT_90, TXT_91,
	
                 };

}

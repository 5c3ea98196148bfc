/*
 * Holds 82 ascending int constants, TXT_00 through TXT_81, and an offset array that repeats them
 * in order, with the same names and count as the other three mission tables, so one index selects
 * the matching entry in each of them. The values rise from 0 to 3464, each larger than the one
 * before it. There are no methods and no changing state.
 */
package cyvarel;

/**
 * Final and made only of static members, so it is read directly and never instantiated.
 */
public final class TXT_MISSION_EN {
    /**
     * Compile-time constant: Java copies the value into every class that reads it, so those
     * classes must be recompiled after any TXT_nn here changes.
     */
    public final static int TXT_00 = 0;
    public final static int TXT_01 = 26;
    public final static int TXT_02 = 80;
    public final static int TXT_03 = 108;
    public final static int TXT_04 = 164;
    public final static int TXT_05 = 192;
    public final static int TXT_06 = 248;
    public final static int TXT_07 = 278;
    public final static int TXT_08 = 328;
    public final static int TXT_09 = 360;
    public final static int TXT_10 = 415;
    public final static int TXT_11 = 445;
    public final static int TXT_12 = 498;
    public final static int TXT_13 = 517;
    public final static int TXT_14 = 559;
    public final static int TXT_15 = 579;
    public final static int TXT_16 = 626;
    public final static int TXT_17 = 649;
    public final static int TXT_18 = 704;
    public final static int TXT_19 = 723;
    public final static int TXT_20 = 769;
    public final static int TXT_21 = 801;
    public final static int TXT_22 = 858;
    public final static int TXT_23 = 894;
    public final static int TXT_24 = 956;
    public final static int TXT_25 = 990;
    public final static int TXT_26 = 1048;
    public final static int TXT_27 = 1080;
    public final static int TXT_28 = 1137;
    public final static int TXT_29 = 1164;
    /**
     * The gap from TXT_29 to TXT_30 is 1233 − 1164 = 69, which ties with the gap from TXT_71 to
     * TXT_72 (3075 − 3006) as the widest in this table.
     */
    public final static int TXT_30 = 1233;
    public final static int TXT_31 = 1258;
    public final static int TXT_32 = 1309;
    public final static int TXT_33 = 1334;
    public final static int TXT_34 = 1383;
    /**
     * The gap from TXT_34 to TXT_35 is 1397 − 1383 = 14, the narrowest between neighbors here.
     */
    public final static int TXT_35 = 1397;
    public final static int TXT_36 = 1457;
    public final static int TXT_37 = 1489;
    public final static int TXT_38 = 1537;
    public final static int TXT_39 = 1571;
    public final static int TXT_40 = 1621;
    public final static int TXT_41 = 1656;
    public final static int TXT_42 = 1707;
    public final static int TXT_43 = 1742;
    public final static int TXT_44 = 1793;
    public final static int TXT_45 = 1829;
    public final static int TXT_46 = 1881;
    public final static int TXT_47 = 1918;
    public final static int TXT_48 = 1971;
    public final static int TXT_49 = 2008;
    public final static int TXT_50 = 2061;
    public final static int TXT_51 = 2100;
    public final static int TXT_52 = 2154;
    public final static int TXT_53 = 2189;
    public final static int TXT_54 = 2240;
    public final static int TXT_55 = 2277;
    public final static int TXT_56 = 2330;
    public final static int TXT_57 = 2368;
    public final static int TXT_58 = 2422;
    public final static int TXT_59 = 2460;
    public final static int TXT_60 = 2514;
    public final static int TXT_61 = 2553;
    public final static int TXT_62 = 2608;
    public final static int TXT_63 = 2648;
    public final static int TXT_64 = 2704;
    public final static int TXT_65 = 2744;
    public final static int TXT_66 = 2800;
    public final static int TXT_67 = 2841;
    public final static int TXT_68 = 2898;
    public final static int TXT_69 = 2929;
    public final static int TXT_70 = 2963;
    public final static int TXT_71 = 3006;
    public final static int TXT_72 = 3075;
    public final static int TXT_73 = 3127;
    public final static int TXT_74 = 3170;
    public final static int TXT_75 = 3204;
    public final static int TXT_76 = 3254;
    public final static int TXT_77 = 3290;
    public final static int TXT_78 = 3342;
    public final static int TXT_79 = 3384;
    public final static int TXT_80 = 3442;
    public final static int TXT_81 = 3464;
    /**
     * offset[i] must equal TXT_i for i from 0 to 81; for example, offset[3] is 108, the same as
     * TXT_03. An out-of-range index throws ArrayIndexOutOfBoundsException, and the last value,
     * 3464, has nothing after it to mark a gap.
     */
    public final static int[] offset = { 0, 26, 80, 108, 164, 192, 248, 278, 328, 360, 415, 445, 498, 517, 559, 579, 626, 649, 704, 723, 769, 801, 858, 894, 956, 990, 1048, 1080, 1137, 1164, 1233, 1258, 1309, 1334, 1383, 1397, 1457, 1489, 1537, 1571, 1621, 1656, 1707, 1742, 1793, 1829, 1881, 1918, 1971, 2008, 2061, 2100, 2154, 2189, 2240, 2277, 2330, 2368, 2422, 2460, 2514, 2553, 2608, 2648, 2704, 2744, 2800, 2841, 2898, 2929, 2963, 3006, 3075, 3127, 3170, 3204, 3254, 3290, 3342, 3384, 3442, 3464};
}

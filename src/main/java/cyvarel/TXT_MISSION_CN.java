/*
 * Holds 82 ascending int constants, TXT_00 through TXT_81, and an offset array that repeats them
 * in order, with the same names and the same count as TXT_MISSION, TXT_MISSION_EN and
 * TXT_MISSION_JP. Because of this, an index that is valid in one of these tables is valid in all
 * four, although the values differ. Here they rise from 0 to 3499, and each value is larger than
 * the one before it.
 */
package cyvarel;

/**
 * Final, static-only table; no instance is created and nothing in it is meant to change while the
 * program runs.
 */
public final class TXT_MISSION_CN {
    /**
     * A compile-time constant, so its value is copied into every class that reads it; if any
     * TXT_nn here is changed, those classes must be recompiled.
     */
    public final static int TXT_00 = 0;
    public final static int TXT_01 = 37;
    public final static int TXT_02 = 87;
    public final static int TXT_03 = 124;
    public final static int TXT_04 = 172;
    public final static int TXT_05 = 212;
    public final static int TXT_06 = 263;
    public final static int TXT_07 = 294;
    public final static int TXT_08 = 345;
    public final static int TXT_09 = 378;
    public final static int TXT_10 = 429;
    public final static int TXT_11 = 465;
    public final static int TXT_12 = 519;
    public final static int TXT_13 = 544;
    public final static int TXT_14 = 589;
    public final static int TXT_15 = 608;
    public final static int TXT_16 = 663;
    public final static int TXT_17 = 693;
    public final static int TXT_18 = 747;
    /**
     * The gap from TXT_18 to TXT_19 is 765 − 747 = 18, the narrowest between neighbors in this
     * table.
     */
    public final static int TXT_19 = 765;
    public final static int TXT_20 = 817;
    public final static int TXT_21 = 851;
    public final static int TXT_22 = 905;
    public final static int TXT_23 = 936;
    public final static int TXT_24 = 987;
    public final static int TXT_25 = 1018;
    public final static int TXT_26 = 1069;
    public final static int TXT_27 = 1100;
    public final static int TXT_28 = 1151;
    public final static int TXT_29 = 1182;
    public final static int TXT_30 = 1233;
    public final static int TXT_31 = 1258;
    public final static int TXT_32 = 1310;
    public final static int TXT_33 = 1338;
    public final static int TXT_34 = 1389;
    public final static int TXT_35 = 1410;
    public final static int TXT_36 = 1470;
    public final static int TXT_37 = 1507;
    public final static int TXT_38 = 1562;
    public final static int TXT_39 = 1599;
    public final static int TXT_40 = 1654;
    public final static int TXT_41 = 1692;
    public final static int TXT_42 = 1748;
    public final static int TXT_43 = 1786;
    public final static int TXT_44 = 1842;
    public final static int TXT_45 = 1881;
    public final static int TXT_46 = 1938;
    public final static int TXT_47 = 1978;
    public final static int TXT_48 = 2036;
    public final static int TXT_49 = 2076;
    public final static int TXT_50 = 2134;
    public final static int TXT_51 = 2177;
    public final static int TXT_52 = 2235;
    public final static int TXT_53 = 2275;
    public final static int TXT_54 = 2329;
    public final static int TXT_55 = 2369;
    public final static int TXT_56 = 2421;
    public final static int TXT_57 = 2462;
    public final static int TXT_58 = 2515;
    public final static int TXT_59 = 2556;
    public final static int TXT_60 = 2609;
    public final static int TXT_61 = 2651;
    public final static int TXT_62 = 2705;
    public final static int TXT_63 = 2748;
    public final static int TXT_64 = 2803;
    public final static int TXT_65 = 2846;
    public final static int TXT_66 = 2901;
    public final static int TXT_67 = 2944;
    public final static int TXT_68 = 2999;
    public final static int TXT_69 = 3033;
    public final static int TXT_70 = 3070;
    public final static int TXT_71 = 3104;
    /**
     * The gap from TXT_71 to TXT_72 is 3165 − 3104 = 61, the widest here; all other gaps between
     * neighbors lie between 18 and 60.
     */
    public final static int TXT_72 = 3165;
    public final static int TXT_73 = 3217;
    public final static int TXT_74 = 3251;
    public final static int TXT_75 = 3291;
    public final static int TXT_76 = 3337;
    public final static int TXT_77 = 3366;
    public final static int TXT_78 = 3401;
    public final static int TXT_79 = 3436;
    public final static int TXT_80 = 3477;
    public final static int TXT_81 = 3499;
    /**
     * offset[i] must equal TXT_i for i from 0 to 81; for example, offset[2] is 87, the same as
     * TXT_02. Reading past index 81 throws ArrayIndexOutOfBoundsException, and the final value
     * 3499 has nothing after it to mark a gap.
     */
    public final static int[] offset = { 0, 37, 87, 124, 172, 212, 263, 294, 345, 378, 429, 465, 519, 544, 589, 608, 663, 693, 747, 765, 817, 851, 905, 936, 987, 1018, 1069, 1100, 1151, 1182, 1233, 1258, 1310, 1338, 1389, 1410, 1470, 1507, 1562, 1599, 1654, 1692, 1748, 1786, 1842, 1881, 1938, 1978, 2036, 2076, 2134, 2177, 2235, 2275, 2329, 2369, 2421, 2462, 2515, 2556, 2609, 2651, 2705, 2748, 2803, 2846, 2901, 2944, 2999, 3033, 3070, 3104, 3165, 3217, 3251, 3291, 3337, 3366, 3401, 3436, 3477, 3499};
}

/*
 * Holds 82 int constants, TXT_00 through TXT_81, and an offset array that lists the same 82 values
 * in the same order, so a value can be picked either by name when the code is compiled or by a
 * computed index at run time. The values start at 0, end at 3132, and each is larger than the one
 * before it. The class computes nothing and has no state that changes, so it is a fixed lookup
 * table.
 */
package cyvarel;

/**
 * Declared final with only static members, so it cannot be subclassed and no instance is ever
 * needed to read a value.
 */
public final class TXT_MISSION {
    /**
     * Each TXT_nn is a compile-time constant, so Java copies its value into every class that reads
     * it; after changing a number here, those classes must be recompiled or they keep the old
     * value.
     */
    public final static int TXT_00 = 0;
    public final static int TXT_01 = 27;
    public final static int TXT_02 = 76;
    public final static int TXT_03 = 103;
    public final static int TXT_04 = 152;
    public final static int TXT_05 = 181;
    public final static int TXT_06 = 232;
    public final static int TXT_07 = 257;
    public final static int TXT_08 = 308;
    public final static int TXT_09 = 333;
    public final static int TXT_10 = 384;
    public final static int TXT_11 = 411;
    public final static int TXT_12 = 464;
    public final static int TXT_13 = 486;
    public final static int TXT_14 = 531;
    public final static int TXT_15 = 549;
    public final static int TXT_16 = 596;
    public final static int TXT_17 = 617;
    public final static int TXT_18 = 669;
    public final static int TXT_19 = 685;
    public final static int TXT_20 = 732;
    public final static int TXT_21 = 757;
    public final static int TXT_22 = 808;
    public final static int TXT_23 = 833;
    public final static int TXT_24 = 884;
    public final static int TXT_25 = 909;
    public final static int TXT_26 = 960;
    public final static int TXT_27 = 987;
    public final static int TXT_28 = 1040;
    public final static int TXT_29 = 1063;
    public final static int TXT_30 = 1114;
    public final static int TXT_31 = 1135;
    public final static int TXT_32 = 1183;
    public final static int TXT_33 = 1204;
    /**
     * The gap from TXT_33 to TXT_34 is 1265 − 1251 = 14, the narrowest between any two neighbors
     * in this table.
     */
    public final static int TXT_34 = 1251;
    public final static int TXT_35 = 1265;
    public final static int TXT_36 = 1320;
    public final static int TXT_37 = 1349;
    public final static int TXT_38 = 1388;
    public final static int TXT_39 = 1419;
    public final static int TXT_40 = 1460;
    public final static int TXT_41 = 1492;
    public final static int TXT_42 = 1534;
    public final static int TXT_43 = 1566;
    public final static int TXT_44 = 1608;
    public final static int TXT_45 = 1641;
    public final static int TXT_46 = 1684;
    public final static int TXT_47 = 1718;
    public final static int TXT_48 = 1762;
    public final static int TXT_49 = 1796;
    public final static int TXT_50 = 1840;
    public final static int TXT_51 = 1874;
    public final static int TXT_52 = 1918;
    public final static int TXT_53 = 1949;
    public final static int TXT_54 = 1990;
    public final static int TXT_55 = 2023;
    public final static int TXT_56 = 2066;
    public final static int TXT_57 = 2100;
    public final static int TXT_58 = 2144;
    public final static int TXT_59 = 2178;
    public final static int TXT_60 = 2222;
    public final static int TXT_61 = 2257;
    public final static int TXT_62 = 2302;
    public final static int TXT_63 = 2338;
    public final static int TXT_64 = 2384;
    public final static int TXT_65 = 2420;
    public final static int TXT_66 = 2466;
    public final static int TXT_67 = 2502;
    public final static int TXT_68 = 2548;
    public final static int TXT_69 = 2576;
    public final static int TXT_70 = 2606;
    public final static int TXT_71 = 2642;
    public final static int TXT_72 = 2700;
    public final static int TXT_73 = 2749;
    /**
     * The gap from TXT_73 to TXT_74 is 2846 − 2749 = 97, the widest here; every other gap between
     * neighbors lies between 14 and 58.
     */
    public final static int TXT_74 = 2846;
    public final static int TXT_75 = 2884;
    public final static int TXT_76 = 2936;
    public final static int TXT_77 = 2970;
    public final static int TXT_78 = 3018;
    public final static int TXT_79 = 3059;
    public final static int TXT_80 = 3114;
    public final static int TXT_81 = 3132;
    /**
     * offset[i] must equal TXT_i for each i from 0 to 81, so any edit to a constant has to be
     * repeated here; for example, offset[1] is 27, the same as TXT_01. An index outside 0..81
     * throws ArrayIndexOutOfBoundsException. The last entry, 3132, has nothing after it, so the
     * table records no gap following it.
     */
    public final static int[] offset = { 0, 27, 76, 103, 152, 181, 232, 257, 308, 333, 384, 411, 464, 486, 531, 549, 596, 617, 669, 685, 732, 757, 808, 833, 884, 909, 960, 987, 1040, 1063, 1114, 1135, 1183, 1204, 1251, 1265, 1320, 1349, 1388, 1419, 1460, 1492, 1534, 1566, 1608, 1641, 1684, 1718, 1762, 1796, 1840, 1874, 1918, 1949, 1990, 2023, 2066, 2100, 2144, 2178, 2222, 2257, 2302, 2338, 2384, 2420, 2466, 2502, 2548, 2576, 2606, 2642, 2700, 2749, 2846, 2884, 2936, 2970, 3018, 3059, 3114, 3132};
}

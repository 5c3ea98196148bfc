/*
 * Holds 82 ascending int constants, TXT_00 through TXT_81, and an offset array that repeats them
 * in order, matching the other mission tables in names and count, so one index means the same
 * entry in each of them. The values here rise from 0 to 4255, the highest end value of the four
 * tables, and each value is larger than the one before it.
 */
package cyvarel;

/**
 * Final, static-only table; there is nothing to construct and no state that changes.
 */
public final class TXT_MISSION_JP {
    /**
     * A compile-time constant, so its value is copied into every class that reads it; those
     * classes need recompiling after any TXT_nn here changes.
     */
    public final static int TXT_00 = 0;
    public final static int TXT_01 = 55;
    public final static int TXT_02 = 126;
    public final static int TXT_03 = 168;
    /**
     * The gap from TXT_03 to TXT_04 is 245 − 168 = 77, the widest between neighbors in this table.
     */
    public final static int TXT_04 = 245;
    public final static int TXT_05 = 297;
    public final static int TXT_06 = 365;
    public final static int TXT_07 = 408;
    public final static int TXT_08 = 479;
    public final static int TXT_09 = 513;
    public final static int TXT_10 = 572;
    public final static int TXT_11 = 612;
    public final static int TXT_12 = 680;
    public final static int TXT_13 = 717;
    public final static int TXT_14 = 776;
    /**
     * The gap from TXT_13 to TXT_14 is 792 − 776 = 16, which ties with the gap from TXT_34 to
     * TXT_35 (1649 − 1633) as the narrowest here.
     */
    public final static int TXT_15 = 792;
    public final static int TXT_16 = 848;
    public final static int TXT_17 = 882;
    public final static int TXT_18 = 950;
    public final static int TXT_19 = 978;
    public final static int TXT_20 = 1026;
    public final static int TXT_21 = 1052;
    public final static int TXT_22 = 1117;
    public final static int TXT_23 = 1141;
    public final static int TXT_24 = 1203;
    public final static int TXT_25 = 1227;
    public final static int TXT_26 = 1289;
    public final static int TXT_27 = 1317;
    public final static int TXT_28 = 1385;
    public final static int TXT_29 = 1410;
    public final static int TXT_30 = 1469;
    public final static int TXT_31 = 1500;
    public final static int TXT_32 = 1562;
    public final static int TXT_33 = 1584;
    public final static int TXT_34 = 1633;
    public final static int TXT_35 = 1649;
    public final static int TXT_36 = 1714;
    public final static int TXT_37 = 1754;
    public final static int TXT_38 = 1813;
    public final static int TXT_39 = 1855;
    public final static int TXT_40 = 1918;
    public final static int TXT_41 = 1961;
    public final static int TXT_42 = 2025;
    public final static int TXT_43 = 2068;
    public final static int TXT_44 = 2132;
    public final static int TXT_45 = 2176;
    public final static int TXT_46 = 2241;
    public final static int TXT_47 = 2286;
    public final static int TXT_48 = 2352;
    public final static int TXT_49 = 2397;
    public final static int TXT_50 = 2463;
    public final static int TXT_51 = 2505;
    public final static int TXT_52 = 2570;
    public final static int TXT_53 = 2625;
    public final static int TXT_54 = 2690;
    public final static int TXT_55 = 2747;
    public final static int TXT_56 = 2816;
    public final static int TXT_57 = 2874;
    public final static int TXT_58 = 2944;
    public final static int TXT_59 = 3002;
    public final static int TXT_60 = 3072;
    public final static int TXT_61 = 3131;
    public final static int TXT_62 = 3202;
    public final static int TXT_63 = 3262;
    public final static int TXT_64 = 3334;
    public final static int TXT_65 = 3394;
    public final static int TXT_66 = 3466;
    public final static int TXT_67 = 3525;
    public final static int TXT_68 = 3596;
    public final static int TXT_69 = 3633;
    public final static int TXT_70 = 3685;
    public final static int TXT_71 = 3747;
    public final static int TXT_72 = 3809;
    public final static int TXT_73 = 3861;
    public final static int TXT_74 = 3923;
    public final static int TXT_75 = 3969;
    public final static int TXT_76 = 4027;
    public final static int TXT_77 = 4068;
    public final static int TXT_78 = 4121;
    public final static int TXT_79 = 4168;
    public final static int TXT_80 = 4227;
    public final static int TXT_81 = 4255;
    /**
     * offset[i] must equal TXT_i for i from 0 to 81; for example, offset[1] is 55, the same as
     * TXT_01. Indices outside 0..81 throw ArrayIndexOutOfBoundsException, and the final value,
     * 4255, has no successor to mark a gap.
     */
    public final static int[] offset = { 0, 55, 126, 168, 245, 297, 365, 408, 479, 513, 572, 612, 680, 717, 776, 792, 848, 882, 950, 978, 1026, 1052, 1117, 1141, 1203, 1227, 1289, 1317, 1385, 1410, 1469, 1500, 1562, 1584, 1633, 1649, 1714, 1754, 1813, 1855, 1918, 1961, 2025, 2068, 2132, 2176, 2241, 2286, 2352, 2397, 2463, 2505, 2570, 2625, 2690, 2747, 2816, 2874, 2944, 3002, 3072, 3131, 3202, 3262, 3334, 3394, 3466, 3525, 3596, 3633, 3685, 3747, 3809, 3861, 3923, 3969, 4027, 4068, 4121, 4168, 4227, 4255};
}

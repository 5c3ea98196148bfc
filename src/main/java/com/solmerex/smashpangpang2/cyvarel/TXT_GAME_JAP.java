/*
 * Defines thirty-seven ascending int positions, TXT_0 to TXT_36, and lists them in offset in the
 * same order, so offset[i] is TXT_i. Values start at 0 and rise with each entry, so the gap to the
 * next value gives an entry's length: TXT_1 - TXT_0 = 52 and TXT_11 - TXT_10 = 305.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class TXT_GAME_JAP {
    /**
     * Each value is a compile-time constant, so another class that names it directly keeps the old
     * number until that class is recompiled.
     */
    public static final int TXT_0 = 0;
    public static final int TXT_1 = 52;
    public static final int TXT_2 = 85;
    public static final int TXT_3 = 122;
    public static final int TXT_4 = 144;
    public static final int TXT_5 = 166;
    public static final int TXT_6 = 188;
    public static final int TXT_7 = 213;
    public static final int TXT_8 = 227;
    public static final int TXT_9 = 282;
    public static final int TXT_10 = 310;
    public static final int TXT_11 = 615;
    public static final int TXT_12 = 693;
    public static final int TXT_13 = 1006;
    public static final int TXT_14 = 1164;
    public static final int TXT_15 = 1344;
    public static final int TXT_16 = 1643;
    public static final int TXT_17 = 1738;
    public static final int TXT_18 = 1958;
    public static final int TXT_19 = 2009;
    public static final int TXT_20 = 2174;
    public static final int TXT_21 = 2202;
    public static final int TXT_22 = 2307;
    public static final int TXT_23 = 2635;
    public static final int TXT_24 = 2778;
    public static final int TXT_25 = 3038;
    public static final int TXT_26 = 3062;
    public static final int TXT_27 = 3178;
    public static final int TXT_28 = 3233;
    public static final int TXT_29 = 3331;
    public static final int TXT_30 = 3390;
    public static final int TXT_31 = 3449;
    public static final int TXT_32 = 3550;
    public static final int TXT_33 = 3572;
    public static final int TXT_34 = 3636;
    public static final int TXT_35 = 3691;
    public static final int TXT_36 = 3719;

    /**
     * The comma after TXT_36 adds no element, so the array still has 37 entries; TXT_36 = 3719 is
     * last and has no following value to bound its length.
     */
    public static final int offset[] = { TXT_0, TXT_1, TXT_2, TXT_3, TXT_4,
            TXT_5, TXT_6, TXT_7, TXT_8, TXT_9, TXT_10, TXT_11, TXT_12, TXT_13,
            TXT_14, TXT_15, TXT_16, TXT_17, TXT_18, TXT_19, TXT_20, TXT_21,
            TXT_22, TXT_23, TXT_24, TXT_25, TXT_26, TXT_27, TXT_28, TXT_29,
            TXT_30, TXT_31, TXT_32, TXT_33, TXT_34, TXT_35, TXT_36, };

}

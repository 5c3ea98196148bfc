/*
 * Holds 37 fixed positions TXT_0 to TXT_36, with offset[n] equal to TXT_n and values rising from 0
 * to 2660. Names and indices line up with TXT_GAME and TXT_GAME_ENG while the values differ, so
 * the same index n names the matching entry in each table.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class TXT_GAME_CHI {
    public static final int TXT_0 = 0;
    public static final int TXT_1 = 28;
    public static final int TXT_10 = 274;
    public static final int TXT_11 = 462;
    public static final int TXT_12 = 517;
    public static final int TXT_13 = 756;
    public static final int TXT_14 = 856;
    public static final int TXT_15 = 954;
    public static final int TXT_16 = 1172;
    public static final int TXT_17 = 1240;
    public static final int TXT_18 = 1416;
    public static final int TXT_19 = 1481;
    public static final int TXT_2 = 62;
    public static final int TXT_20 = 1594;
    public static final int TXT_21 = 1628;
    public static final int TXT_22 = 1798;
    public static final int TXT_23 = 1953;
    public static final int TXT_24 = 2045;
    public static final int TXT_25 = 2208;
    public static final int TXT_26 = 2239;
    public static final int TXT_27 = 2291;
    public static final int TXT_28 = 2340;
    public static final int TXT_29 = 2389;
    public static final int TXT_3 = 93;
    public static final int TXT_30 = 2438;
    public static final int TXT_31 = 2487;
    public static final int TXT_32 = 2542;
    public static final int TXT_33 = 2570;
    public static final int TXT_34 = 2604;
    public static final int TXT_35 = 2638;
    public static final int TXT_36 = 2660;
    public static final int TXT_4 = 118;
    public static final int TXT_5 = 143;
    public static final int TXT_6 = 168;
    public static final int TXT_7 = 193;
    public static final int TXT_8 = 212;
    /**
     * TXT_9 = 249 is declared last but stored at offset[9]; the declarations follow string order,
     * and the array follows the number.
     */
    public static final int TXT_9 = 249;
    
    /**
     * Strictly rising, so offset[n+1] is always above offset[n], though the gaps vary: TXT_10 =
     * 274 and TXT_11 = 462 are 188 apart, while TXT_9 and TXT_10 are only 25 apart (274 - 249).
     */
    public static final int[] offset = {
        TXT_0,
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
        TXT_36
    };

}

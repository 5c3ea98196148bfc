/*
 * Holds 37 fixed positions TXT_0 to TXT_36, with offset[n] equal to TXT_n and values rising from 0
 * to 2682. The same names and indices appear in TXT_GAME and TXT_GAME_CHI, so index n picks the
 * matching entry in each while the numbers differ; for example TXT_11 is 452 here and 422 and 462
 * in the others.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class TXT_GAME_ENG {
    /**
     * TXT_0 = 0 begins the table at index 0, as in the other two text tables.
     */
    public static final int TXT_0 = 0;
    public static final int TXT_1 = 30;
    public static final int TXT_10 = 239;
    public static final int TXT_11 = 452;
    public static final int TXT_12 = 527;
    public static final int TXT_13 = 761;
    public static final int TXT_14 = 847;
    public static final int TXT_15 = 964;
    public static final int TXT_16 = 1173;
    public static final int TXT_17 = 1249;
    public static final int TXT_18 = 1402;
    public static final int TXT_19 = 1445;
    public static final int TXT_2 = 59;
    public static final int TXT_20 = 1542;
    public static final int TXT_21 = 1571;
    public static final int TXT_22 = 1680;
    public static final int TXT_23 = 1906;
    public static final int TXT_24 = 1964;
    public static final int TXT_25 = 2134;
    public static final int TXT_26 = 2167;
    public static final int TXT_27 = 2234;
    public static final int TXT_28 = 2290;
    /**
     * Written without a space before the equals sign, which Java ignores; TXT_29 still lands at
     * offset[29] = 2354.
     */
    public static final int TXT_29= 2354;
    public static final int TXT_3 = 89;
    public static final int TXT_30 = 2416;
    public static final int TXT_31 = 2472;
    public static final int TXT_32 = 2537;
    public static final int TXT_33 = 2562;
    public static final int TXT_34 = 2614;
    public static final int TXT_35 = 2661;
    public static final int TXT_36 = 2682;
    public static final int TXT_4 = 106;
    public static final int TXT_5 = 122;
    public static final int TXT_6 = 142;
    public static final int TXT_7 = 155;
    public static final int TXT_8 = 179;
    public static final int TXT_9 = 220;
    
    /**
     * Strictly rising; TXT_13 = 761 minus TXT_12 = 527 gives a gap of 234 between indices 12 and
     * 13.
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

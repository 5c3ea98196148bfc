/*
 * Uses the same twelve names and array order as IMG_LOTTERY_EFFECT_NORMAL, with values of its own,
 * so TOP_n is offset[n].
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_LOTTERY_EFFECT_NORMAL_EN {

    public static final int BODY = 0;
    /**
     * From TOP_01 onward the values step by 136, so TOP_n is 41859 + 136*(n - 1). For example,
     * TOP_10 is 41859 + 1224 = 43083, and NORMAL follows at 43219.
     */
    public static final int TOP_01 = 41859;
    public static final int TOP_02 = 41995;
    public static final int TOP_03 = 42131;
    public static final int TOP_04 = 42267;
    public static final int TOP_05 = 42403;
    public static final int TOP_06 = 42539;
    public static final int TOP_07 = 42675;
    public static final int TOP_08 = 42811;
    public static final int TOP_09 = 42947;
    public static final int TOP_10 = 43083;
    public static final int NORMAL = 43219;


    public static final int[] offset = {
            BODY
            , TOP_01
            , TOP_02
            , TOP_03
            , TOP_04
            , TOP_05
            , TOP_06
            , TOP_07
            , TOP_08
            , TOP_09
            , TOP_10
            , NORMAL
    };

}

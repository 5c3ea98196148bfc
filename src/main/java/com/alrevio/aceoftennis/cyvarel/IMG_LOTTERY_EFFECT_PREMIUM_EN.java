/*
 * Uses the same twelve names and array order as IMG_LOTTERY_EFFECT_PREMIUM, with values of its
 * own.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_LOTTERY_EFFECT_PREMIUM_EN {

    public static final int BODY = 0;

    /**
     * From TOP_01 onward the values step by 136, so TOP_n is 43382 + 136*(n - 1). For example,
     * TOP_05 is 43382 + 544 = 43926, and PREMIUM follows at 44742.
     */
    public static final int TOP_01 = 43382;
    public static final int TOP_02 = 43518;
    public static final int TOP_03 = 43654;
    public static final int TOP_04 = 43790;

    public static final int TOP_05 = 43926;
    public static final int TOP_06 = 44062;
    public static final int TOP_07 = 44198;
    public static final int TOP_08 = 44334;
    public static final int TOP_09 = 44470;
    public static final int TOP_10 = 44606;

    public static final int PREMIUM =44742;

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

            , PREMIUM
    };

}

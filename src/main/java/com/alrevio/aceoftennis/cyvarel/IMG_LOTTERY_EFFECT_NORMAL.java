/*
 * Twelve rising offsets fill the offset array in declaration order: BODY at index 0, TOP_01 to
 * TOP_10 at indexes 1 to 10, and NORMAL at 11. TOP_n is therefore offset[n]; for example,
 * offset[4] is TOP_04, 94080.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_LOTTERY_EFFECT_NORMAL {

    public static final int BODY = 0;
    public static final int TOP_01 = 39739;
    public static final int TOP_02 = 55345;
    public static final int TOP_03 = 74281;
    public static final int TOP_04 = 94080;

    public static final int TOP_05 = 110764;
    public static final int TOP_06 = 123722;
    public static final int TOP_07 = 135138;
    public static final int TOP_08 = 151077;
    public static final int TOP_09 = 169075;
    public static final int TOP_10 = 188108;
    public static final int NORMAL = 207090;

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

/*
 * Mirrors IMG_LOADING_TYPE, with the same eight names and order but values of its own, so one
 * index selects matching entries in both. For example, offset[2] here is TYPE_3, 22065.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_LOADING_TYPE_EN {

    public static final int TYPE_1 = 0;
    public static final int TYPE_2 = 11221;
    public static final int TYPE_3 = 22065;

    public static final int TYPE_4 = 32818;
    public static final int TYPE_5 = 43764;

    public static final int TYPE_6 = 54639;
    public static final int TYPE_7 = 65729;
    public static final int TYPE_8 = 76490;

    public static final int[] offset = {
                TYPE_1
            , TYPE_2
            , TYPE_3
            , TYPE_4
            , TYPE_5
            , TYPE_6
            , TYPE_7
            , TYPE_8
    };
}

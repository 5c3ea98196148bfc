/*
 * Eight rising offsets, TYPE_1 to TYPE_8, fill the offset array in order, so TYPE_n is offset[n -
 * 1]. For example, offset[6] is TYPE_7, 54776; any index past 7 is out of range.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_LOADING_TYPE {

    public static final int TYPE_1 = 0;
    public static final int TYPE_2 = 8451;
    public static final int TYPE_3 = 17467;

    public static final int TYPE_4 = 26344;
    public static final int TYPE_5 = 35736;

    public static final int TYPE_6 = 45265;
    public static final int TYPE_7 = 54776;
    public static final int TYPE_8 = 64814;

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

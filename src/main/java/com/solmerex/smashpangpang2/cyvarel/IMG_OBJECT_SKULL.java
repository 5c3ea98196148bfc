/*
 * Holds fixed integer positions for one skull entry and nine gas entries, plus an offset array
 * that lists all ten from lowest to highest value.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_OBJECT_SKULL {
    public static final int IMG_OBJECT_GAS_0 = 9102;
    public static final int IMG_OBJECT_GAS_1 = 16964;
    public static final int IMG_OBJECT_GAS_2 = 25138;
    public static final int IMG_OBJECT_GAS_3 = 33514;
    public static final int IMG_OBJECT_GAS_4 = 42107;
    public static final int IMG_OBJECT_GAS_5 = 50610;
    public static final int IMG_OBJECT_GAS_6 = 59155;
    public static final int IMG_OBJECT_GAS_7 = 67766;
    public static final int IMG_OBJECT_GAS_8 = 76229;
    public static final int IMG_OBJECT_SKULL_1 = 0;
    
    /**
     * Index 0 is IMG_OBJECT_SKULL_1 and index k+1 is IMG_OBJECT_GAS_k, so offset[3] is GAS_2 =
     * 25138; values rise strictly from 0 to 76229.
     */
    public static final int[] offset = {
        IMG_OBJECT_SKULL_1,
        IMG_OBJECT_GAS_0,
        IMG_OBJECT_GAS_1,
        IMG_OBJECT_GAS_2,
        IMG_OBJECT_GAS_3,
        IMG_OBJECT_GAS_4,
        IMG_OBJECT_GAS_5,
        IMG_OBJECT_GAS_6,
        IMG_OBJECT_GAS_7,
        IMG_OBJECT_GAS_8
    };

}

/*
 * Keeps four fixed positions and orders them by value in offset, so the leaf entry falls at index
 * 2.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_OBJECT_TORNADO {
    public static final int IMG_OBJECT_LEAF_1 = 35778;
    public static final int IMG_OBJECT_TORNADO_1 = 0;
    public static final int IMG_OBJECT_TORNADO_2 = 15439;
    public static final int IMG_OBJECT_TORNADO_3 = 39342;
    
    /**
     * Index 3 is TORNADO_3 = 39342, which comes after LEAF_1 = 35778.
     */
    public static final int[] offset = {
        IMG_OBJECT_TORNADO_1,
        IMG_OBJECT_TORNADO_2,
        IMG_OBJECT_LEAF_1,
        IMG_OBJECT_TORNADO_3
    };

}

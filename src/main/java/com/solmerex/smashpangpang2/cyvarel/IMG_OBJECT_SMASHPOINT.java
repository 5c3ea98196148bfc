/*
 * Pairs two fixed positions, 0 and 67300, with an offset array that holds them in that rising
 * order as indices 0 and 1.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_OBJECT_SMASHPOINT {
    public static final int IMG_OBJECT_SMASHPOINT_1 = 0;
    public static final int IMG_OBJECT_SMASHPOINT_2 = 67300;
    
    public static final int[] offset = {
        IMG_OBJECT_SMASHPOINT_1,
        IMG_OBJECT_SMASHPOINT_2
    };

}

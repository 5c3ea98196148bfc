/*
 * Two banana object offsets, BANANA_1 at 0 and BANANA_2 at 13668, repeated in ascending order in
 * offset.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class G3D_OBJECT_BANANA {
    public static final int G3D_OBJECT_BANANA_1 = 0;
    public static final int G3D_OBJECT_BANANA_2 = 13668;
    public static final int[] offset;
    
    static {
        offset = new int[] { 0, 13668 };
    }
}

/*
 * Two offsets for the water costume, TPOSE at 0 and RACKET at 215518, repeated in offset.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class G3D_COSTUME_WATER {
    public static final int G3D_CHARA_RACKET = 215518;
    public static final int G3D_CHARA_TPOSE = 0;
    public static final int[] offset;
    
    static {
        offset = new int[] { 0, 215518 };
    }
}

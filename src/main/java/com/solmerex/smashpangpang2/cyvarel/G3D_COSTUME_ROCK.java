/*
 * Two offsets for the rock costume, TPOSE at 0 and RACKET at 216266, repeated in offset.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class G3D_COSTUME_ROCK {
    public static final int G3D_CHARA_RACKET = 216266;
    public static final int G3D_CHARA_TPOSE = 0;
    public static final int[] offset;
    
    static {
        offset = new int[] { 0, 216266 };
    }
}

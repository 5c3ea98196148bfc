/*
 * Two offsets for the pig costume, TPOSE at 0 and RACKET at 199738, repeated in offset.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class G3D_COSTUME_PIG {
    public static final int G3D_CHARA_RACKET = 199738;
    public static final int G3D_CHARA_TPOSE = 0;
    public static final int[] offset;
    
    static {
        offset = new int[] { 0, 199738 };
    }
}

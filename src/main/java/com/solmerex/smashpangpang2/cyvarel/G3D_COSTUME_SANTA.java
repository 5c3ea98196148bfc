/*
 * Two offsets for the santa costume, TPOSE at 0 and RACKET at 223726, repeated in offset.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class G3D_COSTUME_SANTA {
    public static final int G3D_CHARA_RACKET = 223726;
    public static final int G3D_CHARA_TPOSE = 0;
    public static final int[] offset;
    
    static {
        offset = new int[] { 0, 223726 };
    }
}

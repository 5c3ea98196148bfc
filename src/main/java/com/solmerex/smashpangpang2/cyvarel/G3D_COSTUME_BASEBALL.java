/*
 * Two offsets for the baseball costume, TPOSE at 0 and RACKET at 189726, repeated in offset.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class G3D_COSTUME_BASEBALL {
    public static final int G3D_CHARA_RACKET = 189726;
    public static final int G3D_CHARA_TPOSE = 0;
    public static final int[] offset;
    
    static {
        offset = new int[] { 0, 189726 };
    }
}

/*
 * Two offsets for the bear costume, TPOSE at 0 and RACKET at 207566, repeated in offset.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class G3D_COSTUME_BEAR {
    public static final int G3D_CHARA_RACKET = 207566;
    public static final int G3D_CHARA_TPOSE = 0;
    public static final int[] offset;
    
    static {
        offset = new int[] { 0, 207566 };
    }
}

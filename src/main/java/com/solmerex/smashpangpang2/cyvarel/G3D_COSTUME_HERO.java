/*
 * Two offsets for the hero costume, TPOSE at 0 and RACKET at 180462, repeated in offset.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class G3D_COSTUME_HERO {
    public static final int G3D_CHARA_RACKET = 180462;
    public static final int G3D_CHARA_TPOSE = 0;
    public static final int[] offset;
    
    static {
        offset = new int[] { 0, 180462 };
    }
}

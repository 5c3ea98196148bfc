/*
 * Two offsets for the farm costume, TPOSE at 0 and RACKET at 231470, repeated in offset.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class G3D_COSTUME_FARM {
    public static final int G3D_CHARA_RACKET = 231470;
    public static final int G3D_CHARA_TPOSE = 0;
    public static final int[] offset;
    
    static {
        offset = new int[] { 0, 231470 };
    }
}

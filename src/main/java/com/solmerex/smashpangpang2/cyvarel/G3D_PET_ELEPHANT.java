/*
 * Seven offsets for the elephant pet's motions and racket, with TPOSE at 0. The offset array
 * orders them TPOSE, WAIT, RUN, BH, FH, SMASH, RACKET, so RUN (225868) is index 2.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class G3D_PET_ELEPHANT {
    public static final int G3D_CHARA_BH = 306361;
    public static final int G3D_CHARA_FH = 409786;
    public static final int G3D_CHARA_RUN = 225868;
    public static final int G3D_CHARA_SMASH = 514004;
    public static final int G3D_CHARA_TPOSE = 0;

    public static final int G3D_CHARA_WAIT = 106024;
    public static final int G3D_COSTUME_RACKET = 617611;
    public static final int[] offset;
    
    static {
        offset = new int[] { 0, 106024, 225868, 306361, 409786, 514004, 617611 };
    }
}

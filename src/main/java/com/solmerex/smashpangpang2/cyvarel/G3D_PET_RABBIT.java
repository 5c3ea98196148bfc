/*
 * Seven offsets for the rabbit pet's motions and racket, with TPOSE at 0. The offset array orders
 * them TPOSE, WAIT, RUN, BH, FH, SMASH, RACKET, so SMASH (470580) is index 5.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class G3D_PET_RABBIT {
    public static final int G3D_CHARA_BH = 315818;
    public static final int G3D_CHARA_FH = 393296;
    public static final int G3D_CHARA_RUN = 264500;
    public static final int G3D_CHARA_SMASH = 470580;
    public static final int G3D_CHARA_TPOSE = 0;

    public static final int G3D_CHARA_WAIT = 176942;
    public static final int G3D_COSTUME_RACKET = 552700;
    public static final int[] offset;
    
    static {
        offset = new int[] { 0, 176942, 264500, 315818, 393296, 470580, 552700 };
    }
}

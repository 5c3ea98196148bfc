/*
 * Seven offsets for the bear pet's motions and racket, with TPOSE at 0. The offset array sorts
 * them as TPOSE, WAIT, RUN, BH, FH, SMASH, RACKET, so RACKET (499710) is index 6.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class G3D_PET_BEAR {
    public static final int G3D_CHARA_BH = 245303;
    public static final int G3D_CHARA_FH = 327605;
    public static final int G3D_CHARA_RUN = 189456;
    public static final int G3D_CHARA_SMASH = 409426;
    public static final int G3D_CHARA_TPOSE = 0;

    public static final int G3D_CHARA_WAIT = 100290;
    public static final int G3D_COSTUME_RACKET = 499710;
    public static final int[] offset;
    
    static {
        offset = new int[] { 0, 100290, 189456, 245303, 327605, 409426, 499710 };
    }
}

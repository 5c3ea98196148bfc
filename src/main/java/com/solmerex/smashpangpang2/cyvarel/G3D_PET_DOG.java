/*
 * Seven offsets for the dog pet's motions and racket, with TPOSE at 0. The offset array orders
 * them TPOSE, WAIT, RUN, BH, FH, SMASH, RACKET, so WAIT (81920) is index 1.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class G3D_PET_DOG {
    public static final int G3D_CHARA_BH = 226996;
    public static final int G3D_CHARA_FH = 305930;
    public static final int G3D_CHARA_RUN = 169278;
    public static final int G3D_CHARA_SMASH = 384331;
    public static final int G3D_CHARA_TPOSE = 0;

    public static final int G3D_CHARA_WAIT = 81920;
    public static final int G3D_COSTUME_RACKET = 461523;
    public static final int[] offset;
    
    static {
        offset = new int[] { 0, 81920, 169278, 226996, 305930, 384331, 461523 };
    }
}

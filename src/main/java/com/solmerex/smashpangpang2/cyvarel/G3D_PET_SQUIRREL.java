/*
 * Seven offsets for the squirrel pet's motions and racket, with TPOSE at 0. The offset array
 * orders them TPOSE, WAIT, RUN, BH, FH, SMASH, RACKET, so WAIT (106096) is index 1.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class G3D_PET_SQUIRREL {
    public static final int G3D_CHARA_BH = 229333;
    public static final int G3D_CHARA_FH = 300838;
    public static final int G3D_CHARA_RUN = 180214;
    public static final int G3D_CHARA_SMASH = 369821;
    public static final int G3D_CHARA_TPOSE = 0;

    public static final int G3D_CHARA_WAIT = 106096;
    public static final int G3D_COSTUME_RACKET = 443627;
    public static final int[] offset;
    
    static {
        offset = new int[] { 0, 106096, 180214, 229333, 300838, 369821, 443627 };
    }
}

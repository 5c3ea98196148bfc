/*
 * Seven offsets for the penguin pet's motions and racket, with TPOSE at 0. The offset array orders
 * them TPOSE, WAIT, RUN, BH, FH, SMASH, RACKET, so FH (333293) is index 4.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class G3D_PET_PENGUIN {
    public static final int G3D_CHARA_BH = 259838;
    public static final int G3D_CHARA_FH = 333293;
    public static final int G3D_CHARA_RUN = 205610;
    public static final int G3D_CHARA_SMASH = 407034;
    public static final int G3D_CHARA_TPOSE = 0;

    public static final int G3D_CHARA_WAIT = 122262;
    public static final int G3D_COSTUME_RACKET = 485013;
    public static final int[] offset;
    
    static {
        offset = new int[] { 0, 122262, 205610, 259838, 333293, 407034, 485013 };
    }
}

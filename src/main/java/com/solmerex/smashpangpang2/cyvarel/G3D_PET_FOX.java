/*
 * Seven offsets for the fox pet's motions and racket, with TPOSE at 0. The offset array orders
 * them TPOSE, WAIT, RUN, BH, FH, SMASH, RACKET, so BH (240386) is index 3.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class G3D_PET_FOX {
    public static final int G3D_CHARA_BH = 240386;
    public static final int G3D_CHARA_FH = 312313;
    public static final int G3D_CHARA_RUN = 183448;
    public static final int G3D_CHARA_SMASH = 383668;
    public static final int G3D_CHARA_TPOSE = 0;

    public static final int G3D_CHARA_WAIT = 100432;
    public static final int G3D_COSTUME_RACKET = 461341;
    public static final int[] offset;
    
    static {
        offset = new int[] { 0, 100432, 183448, 240386, 312313, 383668, 461341 };
    }
}

/*
 * Seven offsets for the sheep pet's motions and racket, with TPOSE at 0. The offset array orders
 * them TPOSE, WAIT, RUN, BH, FH, SMASH, RACKET, so RACKET (402173) is index 6.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class G3D_PET_SHEEP {
    public static final int G3D_CHARA_BH = 210664;
    public static final int G3D_CHARA_FH = 272520;
    public static final int G3D_CHARA_RUN = 165968;
    public static final int G3D_CHARA_SMASH = 334233;
    public static final int G3D_CHARA_TPOSE = 0;

    public static final int G3D_CHARA_WAIT = 99224;
    public static final int G3D_COSTUME_RACKET = 402173;
    public static final int[] offset;
    
    static {
        offset = new int[] { 0, 99224, 165968, 210664, 272520, 334233, 402173 };
    }
}

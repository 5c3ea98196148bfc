/*
 * Holds eleven fixed int constants and gathers them into the offset array, so offset[i] gives the
 * constant whose name ends in i.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_EFFECT_RUNSMOG {
    final public static int IMG_EFFECT_RUNSMOG10 = 57396;
    final public static int IMG_EFFECT_RUNSMOG1 = 3808;
    final public static int IMG_EFFECT_RUNSMOG0 = 0;
    final public static int IMG_EFFECT_RUNSMOG2 = 8024;
    final public static int IMG_EFFECT_RUNSMOG3 = 12761;
    final public static int IMG_EFFECT_RUNSMOG6 = 31671;
    final public static int IMG_EFFECT_RUNSMOG7 = 39038;
    final public static int IMG_EFFECT_RUNSMOG4 = 17999;
    final public static int IMG_EFFECT_RUNSMOG5 = 24438;
    final public static int IMG_EFFECT_RUNSMOG8 = 45460;
    final public static int IMG_EFFECT_RUNSMOG9 = 51441;
    /**
     * The constants are declared out of suffix order but listed here from 0 to 10, so values rise
     * with the index, from offset[0] = 0 to offset[10] = 57396, and index 11 or above throws.
     */
    final public static int offset[] = {
           IMG_EFFECT_RUNSMOG0,
           IMG_EFFECT_RUNSMOG1,
           IMG_EFFECT_RUNSMOG2,
           IMG_EFFECT_RUNSMOG3,
           IMG_EFFECT_RUNSMOG4,
           IMG_EFFECT_RUNSMOG5,
           IMG_EFFECT_RUNSMOG6,
           IMG_EFFECT_RUNSMOG7,
           IMG_EFFECT_RUNSMOG8,
           IMG_EFFECT_RUNSMOG9,
           IMG_EFFECT_RUNSMOG10,
       };
}

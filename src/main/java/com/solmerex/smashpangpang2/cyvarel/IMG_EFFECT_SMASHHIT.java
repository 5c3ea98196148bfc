/*
 * Defines eighteen int constants numbered from 1 rather than 0 and packs them into an offset array
 * in suffix order, so each index is one less than its constant's suffix.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_EFFECT_SMASHHIT {
    final public static int IMG_EFFECT_SMASHHIT10 = 261279;
    final public static int IMG_EFFECT_SMASHHIT13 = 372837;
    final public static int IMG_EFFECT_SMASHHIT16 = 407094;
    final public static int IMG_EFFECT_SMASHHIT1 = 0;
    final public static int IMG_EFFECT_SMASHHIT2 = 5295;
    final public static int IMG_EFFECT_SMASHHIT17 = 412097;
    final public static int IMG_EFFECT_SMASHHIT3 = 23731;
    final public static int IMG_EFFECT_SMASHHIT6 = 116777;
    final public static int IMG_EFFECT_SMASHHIT11 = 301898;
    final public static int IMG_EFFECT_SMASHHIT14 = 392893;
    final public static int IMG_EFFECT_SMASHHIT4 = 51135;
    final public static int IMG_EFFECT_SMASHHIT18 = 416245;
    final public static int IMG_EFFECT_SMASHHIT15 = 400719;
    final public static int IMG_EFFECT_SMASHHIT5 = 84435;
    final public static int IMG_EFFECT_SMASHHIT8 = 182311;
    final public static int IMG_EFFECT_SMASHHIT12 = 341527;
    final public static int IMG_EFFECT_SMASHHIT7 = 148208;
    final public static int IMG_EFFECT_SMASHHIT9 = 220637;
    /**
     * offset[i] holds IMG_EFFECT_SMASHHIT(i+1): offset[0] is SMASHHIT1 = 0, offset[17] is
     * SMASHHIT18 = 416245, and index 18 throws ArrayIndexOutOfBoundsException. Values rise with
     * the index, while the last gaps shrink to 7826, 6375, 5003 and 4148.
     */
    final public static int offset[] = {
           IMG_EFFECT_SMASHHIT1,
           IMG_EFFECT_SMASHHIT2,
           IMG_EFFECT_SMASHHIT3,
           IMG_EFFECT_SMASHHIT4,
           IMG_EFFECT_SMASHHIT5,
           IMG_EFFECT_SMASHHIT6,
           IMG_EFFECT_SMASHHIT7,
           IMG_EFFECT_SMASHHIT8,
           IMG_EFFECT_SMASHHIT9,
           IMG_EFFECT_SMASHHIT10,
           IMG_EFFECT_SMASHHIT11,
           IMG_EFFECT_SMASHHIT12,
           IMG_EFFECT_SMASHHIT13,
           IMG_EFFECT_SMASHHIT14,
           IMG_EFFECT_SMASHHIT15,
           IMG_EFFECT_SMASHHIT16,
           IMG_EFFECT_SMASHHIT17,
           IMG_EFFECT_SMASHHIT18,
       };
}

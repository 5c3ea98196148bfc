/*
 * Defines seventeen int constants and an offset array that lists them by numeric suffix, so a
 * caller can get the value for step i as offset[i] instead of naming each constant.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_EFFECT_SERVEHIT {
    final public static int IMG_EFFECT_SERVEHIT10 = 260022;
    final public static int IMG_EFFECT_SERVEHIT13 = 364636;
    final public static int IMG_EFFECT_SERVEHIT16 = 437772;
    final public static int IMG_EFFECT_SERVEHIT1 = 12598;
    final public static int IMG_EFFECT_SERVEHIT0 = 0;
    final public static int IMG_EFFECT_SERVEHIT2 = 25196;
    final public static int IMG_EFFECT_SERVEHIT3 = 47159;
    final public static int IMG_EFFECT_SERVEHIT6 = 125228;
    final public static int IMG_EFFECT_SERVEHIT7 = 157439;
    final public static int IMG_EFFECT_SERVEHIT11 = 297290;
    final public static int IMG_EFFECT_SERVEHIT14 = 394714;
    final public static int IMG_EFFECT_SERVEHIT4 = 69122;
    final public static int IMG_EFFECT_SERVEHIT15 = 416243;
    final public static int IMG_EFFECT_SERVEHIT5 = 97175;
    final public static int IMG_EFFECT_SERVEHIT8 = 189650;
    final public static int IMG_EFFECT_SERVEHIT12 = 334558;
    final public static int IMG_EFFECT_SERVEHIT9 = 224836;
    /**
     * Entries run from offset[0] = 0 to offset[16] = 437772 and rise strictly with the index.
     * Successive gaps come in equal pairs: 12598 - 0 and 25196 - 12598 are both 12598, and 47159 -
     * 25196 and 69122 - 47159 are both 21963. Reordering this list changes what each index returns
     * without changing any named constant.
     */
    final public static int offset[] = {
           IMG_EFFECT_SERVEHIT0,
           IMG_EFFECT_SERVEHIT1,
           IMG_EFFECT_SERVEHIT2,
           IMG_EFFECT_SERVEHIT3,
           IMG_EFFECT_SERVEHIT4,
           IMG_EFFECT_SERVEHIT5,
           IMG_EFFECT_SERVEHIT6,
           IMG_EFFECT_SERVEHIT7,
           IMG_EFFECT_SERVEHIT8,
           IMG_EFFECT_SERVEHIT9,
           IMG_EFFECT_SERVEHIT10,
           IMG_EFFECT_SERVEHIT11,
           IMG_EFFECT_SERVEHIT12,
           IMG_EFFECT_SERVEHIT13,
           IMG_EFFECT_SERVEHIT14,
           IMG_EFFECT_SERVEHIT15,
           IMG_EFFECT_SERVEHIT16,
       };
}

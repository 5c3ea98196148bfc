/*
 * Holds one constant, 0, and a one-entry offset array, so only offset[0] is valid.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_EFFECT_SKULL {
    final public static int IMG_EFFECT_SKULL0 = 0;
    final public static int offset[] = {
           IMG_EFFECT_SKULL0,
       };
}

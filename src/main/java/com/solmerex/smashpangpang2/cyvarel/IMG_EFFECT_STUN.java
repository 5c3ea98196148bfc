/*
 * Lists fourteen int constants with suffixes 0 to 13, and an offset array that returns each one by
 * its suffix.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_EFFECT_STUN {
    final public static int IMG_EFFECT_STUN10 = 69220;
    final public static int IMG_EFFECT_STUN1 = 7006;
    final public static int IMG_EFFECT_STUN13 = 89929;
    final public static int IMG_EFFECT_STUN0 = 0;
    final public static int IMG_EFFECT_STUN2 = 13944;
    final public static int IMG_EFFECT_STUN3 = 20859;
    final public static int IMG_EFFECT_STUN6 = 41214;
    final public static int IMG_EFFECT_STUN7 = 48138;
    final public static int IMG_EFFECT_STUN11 = 76079;
    final public static int IMG_EFFECT_STUN4 = 27613;
    final public static int IMG_EFFECT_STUN5 = 34445;
    final public static int IMG_EFFECT_STUN12 = 82881;
    final public static int IMG_EFFECT_STUN8 = 55320;
    final public static int IMG_EFFECT_STUN9 = 62307;
    /**
     * The array order fixes the index: offset[5] is STUN5 = 34445, and offset[13] is STUN13 =
     * 89929, the last valid slot. Values rise with the index in gaps close to 7000, such as 13944
     * - 7006 = 6938.
     */
    final public static int offset[] = {
           IMG_EFFECT_STUN0,
           IMG_EFFECT_STUN1,
           IMG_EFFECT_STUN2,
           IMG_EFFECT_STUN3,
           IMG_EFFECT_STUN4,
           IMG_EFFECT_STUN5,
           IMG_EFFECT_STUN6,
           IMG_EFFECT_STUN7,
           IMG_EFFECT_STUN8,
           IMG_EFFECT_STUN9,
           IMG_EFFECT_STUN10,
           IMG_EFFECT_STUN11,
           IMG_EFFECT_STUN12,
           IMG_EFFECT_STUN13,
       };
}

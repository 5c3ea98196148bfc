/*
 * Offsets for the parts of the baseball costume image, with BODY at 0. As in the base costume,
 * offset orders them BODY, HEAD, SHOES, HANDS, HAIR, RACKET.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_COSTUME_BASEBALL {
    public static final int IMG_CHARA_BODY = 0;
    public static final int IMG_CHARA_HAIR = 98833;
    public static final int IMG_CHARA_HANDS = 72976;
    public static final int IMG_CHARA_HEAD = 42150;
    public static final int IMG_CHARA_RACKET = 120471;

    public static final int IMG_CHARA_SHOES = 62407;
    public static final int[] offset;
    
    static {
        offset = new int[] { 0, 42150, 62407, 72976, 98833, 120471 };
    }
}

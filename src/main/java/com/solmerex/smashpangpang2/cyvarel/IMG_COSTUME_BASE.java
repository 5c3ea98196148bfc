/*
 * Offsets for the parts of the base costume image, with BODY at 0. The offset array orders them by
 * value: BODY, HEAD, SHOES, HANDS, HAIR, RACKET.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_COSTUME_BASE {
    public static final int IMG_CHARA_BODY = 0;
    public static final int IMG_CHARA_HAIR = 209012;
    public static final int IMG_CHARA_HANDS = 181870;
    public static final int IMG_CHARA_HEAD = 98878;
    public static final int IMG_CHARA_RACKET = 285114;

    public static final int IMG_CHARA_SHOES = 150867;
    public static final int[] offset;
    
    static {
        offset = new int[] { 0, 98878, 150867, 181870, 209012, 285114 };
    }
}

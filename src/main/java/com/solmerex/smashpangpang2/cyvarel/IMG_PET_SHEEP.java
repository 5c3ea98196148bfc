/*
 * Sheep head 0 and body 60807 appear in offset by rising value, head first, though the head is
 * declared second.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_PET_SHEEP {
    public static final int IMG_CHARA_BODY = 60807;
    public static final int IMG_CHARA_HEAD = 0;
    
    public static final int[] offset = {
        IMG_CHARA_HEAD,
        IMG_CHARA_BODY
    };

}

/*
 * Lists the spider entry at 0 and the web entry at 19663 in an offset array, spider first.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_OBJECT_SPIDER {
    public static final int IMG_OBJECT_SPIDER_1 = 0;
    public static final int IMG_OBJECT_WEB_1 = 19663;
    
    public static final int[] offset = {
        IMG_OBJECT_SPIDER_1,
        IMG_OBJECT_WEB_1
    };

}

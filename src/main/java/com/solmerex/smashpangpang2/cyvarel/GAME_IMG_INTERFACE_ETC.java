/*
 * Four interface offsets, with AUTO at 0. The offset array orders them AUTO, X, SKIP, VS by value,
 * so X is index 1.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class GAME_IMG_INTERFACE_ETC {
    public static final int IMG_INTERFACE_AUTO = 0;
    public static final int IMG_INTERFACE_SKIP = 37463;
    public static final int IMG_INTERFACE_VS = 42188;
    public static final int IMG_INTERFACE_X = 22948;
    public static final int[] offset;
    
    static {
        offset = new int[] { 0, 22948, 37463, 42188 };
    }
}

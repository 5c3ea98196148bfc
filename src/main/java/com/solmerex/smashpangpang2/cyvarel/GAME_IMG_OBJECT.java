/*
 * A single coin image offset, 0, kept as a constant and in offset.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class GAME_IMG_OBJECT {
    public static final int IMG_COIN = 0;
    public static final int[] offset;
    
    static {
        offset = new int[] { 0 };
    }
}

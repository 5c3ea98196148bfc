/*
 * BALL starts at 0 and TARGET at 4776. The offset array holds the same two values in ascending
 * order.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class G3D_OBJECT {
    public static final int G3D_BALL = 0;
    public static final int G3D_TARGET = 4776;
    public static final int[] offset;
    
    static {
        offset = new int[] { 0, 4776 };
    }
}

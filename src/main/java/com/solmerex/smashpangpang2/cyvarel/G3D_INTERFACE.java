/*
 * TARGET_LINE starts at 0 and TARGET at 4888. The offset array lists both in that ascending order.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class G3D_INTERFACE {
    public static final int G3D_TARGET = 4888;
    public static final int G3D_TARGET_LINE = 0;
    public static final int[] offset;
    
    static {
        offset = new int[] { 0, 4888 };
    }
}

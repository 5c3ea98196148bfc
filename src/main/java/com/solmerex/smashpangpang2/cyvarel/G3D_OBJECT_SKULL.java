/*
 * A single skull offset, 0, kept both as a constant and as offset's only entry.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class G3D_OBJECT_SKULL {
    public static final int G3D_OBJECT_SKULL_1 = 0;
    public static final int[] offset;
    
    static {
        offset = new int[] { 0 };
    }
}

/*
 * Pin entries are PINBALL_0 at 0, then PIN_0 at 4616 and PIN_1 at 48038. The offset array lists
 * the three at indices 0 to 2.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class G3D_OBJECT_PIN {
    public static final int G3D_OBJECT_PINBALL_0 = 0;
    public static final int G3D_OBJECT_PIN_0 = 4616;
    public static final int G3D_OBJECT_PIN_1 = 48038;
    public static final int[] offset;
    
    static {
        offset = new int[] { 0, 4616, 48038 };
    }
}

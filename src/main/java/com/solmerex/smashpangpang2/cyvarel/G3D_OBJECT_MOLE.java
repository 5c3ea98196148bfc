/*
 * Mole entries are MOLEBALL_0 at 0, then MOLE_0 at 5140 and MOLE_1 at 20256. The offset array
 * lists the three at indices 0 to 2.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class G3D_OBJECT_MOLE {
    public static final int G3D_OBJECT_MOLEBALL_0 = 0;
    public static final int G3D_OBJECT_MOLE_0 = 5140;
    public static final int G3D_OBJECT_MOLE_1 = 20256;
    public static final int[] offset;
    
    static {
        offset = new int[] { 0, 5140, 20256 };
    }
}

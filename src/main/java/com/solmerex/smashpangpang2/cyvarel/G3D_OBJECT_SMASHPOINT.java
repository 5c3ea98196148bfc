/*
 * The smash point model starts at 0 and its ANI entry at 15966. The offset array holds both in
 * that order.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class G3D_OBJECT_SMASHPOINT {
    public static final int G3D_OBJECT_SMASHPOINT = 0;
    public static final int G3D_OBJECT_SMASHPOINT_ANI = 15966;
    public static final int[] offset;
    
    static {
        offset = new int[] { 0, 15966 };
    }
}

/*
 * The stage model starts at 0 and the net at 358144. The offset array holds both in that ascending
 * order.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class G3D_STAGE_SANTORINI {
	public static final int G3D_STAGE = 0;
    public static final int G3D_NET = 358144;    
    public static final int[] offset;
    
    static {
        offset = new int[] { 
        		0, 358144
        };
    }
}

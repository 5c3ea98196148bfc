/*
 * Three ascending positions for focus frames; FOCUS_1 and FOCUS_2 sit at offset[1], 82057, and
 * offset[2], 162937.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_EFFECT_FOCUS{
	//偏移量
	public final static int offset[] = new int[]{0, 82057, 162937};
	//资源寻址id
	public final static int IMG_EFFECT_FOCUS_0 = 0;
	public final static int IMG_EFFECT_FOCUS_1 = 82057;
	public final static int IMG_EFFECT_FOCUS_2 = 162937;
}

/*
 * Three ascending positions for the STA buff frames, mirrored in offset; 84578, for frame 3, is
 * the largest value.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_EFFECT_BUFF_STA{
	//偏移量
	public final static int offset[] = new int[]{0, 16875, 84578};
	//资源寻址id
	public final static int IMG_EFFECT_BUFF_STA1 = 0;
	public final static int IMG_EFFECT_BUFF_STA2 = 16875;
	public final static int IMG_EFFECT_BUFF_STA3 = 84578;
}

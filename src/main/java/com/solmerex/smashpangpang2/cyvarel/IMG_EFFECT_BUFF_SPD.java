/*
 * Three positions for the SPD buff frames: IMG_EFFECT_BUFF_SPD2 is offset[1], 15882, so the suffix
 * minus one gives the index.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_EFFECT_BUFF_SPD{
	//偏移量
	public final static int offset[] = new int[]{0, 15882, 75144};
	//资源寻址id
	public final static int IMG_EFFECT_BUFF_SPD1 = 0;
	public final static int IMG_EFFECT_BUFF_SPD2 = 15882;
	public final static int IMG_EFFECT_BUFF_SPD3 = 75144;
}

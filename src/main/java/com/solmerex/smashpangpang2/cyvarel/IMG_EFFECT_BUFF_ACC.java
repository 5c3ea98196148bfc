/*
 * Three ascending positions for the ACC buff frames; the suffixes run 1 to 3 while the offset
 * indices run 0 to 2.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_EFFECT_BUFF_ACC{
	//偏移量
	public final static int offset[] = new int[]{0, 14733, 87944};
	//资源寻址id
	public final static int IMG_EFFECT_BUFF_ACC1 = 0;
	public final static int IMG_EFFECT_BUFF_ACC2 = 14733;
	public final static int IMG_EFFECT_BUFF_ACC3 = 87944;
}

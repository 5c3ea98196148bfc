/*
 * Three STR buff frame positions, kept in offset and as constants; frame 3 at 100089 lies 86462
 * past frame 2 at 13627.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_EFFECT_BUFF_STR{
	//偏移量
	public final static int offset[] = new int[]{0, 13627, 100089};
	//资源寻址id
	public final static int IMG_EFFECT_BUFF_STR1 = 0;
	public final static int IMG_EFFECT_BUFF_STR2 = 13627;
	public final static int IMG_EFFECT_BUFF_STR3 = 100089;
}

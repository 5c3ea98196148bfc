/*
 * Six ascending positions for normal hit frames 0 to 5, each constant equal to the offset entry at
 * its suffix; for example, NORMALHIT3 is offset[3], 41965.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_EFFECT_NORMALHIT{
	//偏移量
	public final static int offset[] = new int[]{0, 9277, 24251, 41965, 59429, 73679};
	//资源寻址id
	public final static int IMG_EFFECT_NORMALHIT0 = 0;
	public final static int IMG_EFFECT_NORMALHIT1 = 9277;
	public final static int IMG_EFFECT_NORMALHIT2 = 24251;
	public final static int IMG_EFFECT_NORMALHIT3 = 41965;
	public final static int IMG_EFFECT_NORMALHIT4 = 59429;
	public final static int IMG_EFFECT_NORMALHIT5 = 73679;
}

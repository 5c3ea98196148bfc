/*
 * Twelve ascending positions: one ground frame at 0, then power frames 0 to 10, each held in
 * offset and as a constant.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_EFFECT_POWER{
	//偏移量
	public final static int offset[] = new int[]{0, 28595, 39798, 49617, 59001, 66320, 73105, 81437, 93082, 105954, 119709,
			127604};
	//资源寻址id
	public final static int IMG_EFFECT_POWER_GROUND_0 = 0;
	/**
	 * Power frames are shifted by one, so POWER_n is offset[n + 1]; for example, POWER_0 is
	 * offset[1], 28595.
	 */
	public final static int IMG_EFFECT_POWER_0 = 28595;
	public final static int IMG_EFFECT_POWER_1 = 39798;
	public final static int IMG_EFFECT_POWER_2 = 49617;
	public final static int IMG_EFFECT_POWER_3 = 59001;
	public final static int IMG_EFFECT_POWER_4 = 66320;
	public final static int IMG_EFFECT_POWER_5 = 73105;
	public final static int IMG_EFFECT_POWER_6 = 81437;
	public final static int IMG_EFFECT_POWER_7 = 93082;
	public final static int IMG_EFFECT_POWER_8 = 105954;
	public final static int IMG_EFFECT_POWER_9 = 119709;
	/**
	 * This is the last entry, offset[11], and it belongs to POWER_10.
	 */
	public final static int IMG_EFFECT_POWER_10 = 127604;
}

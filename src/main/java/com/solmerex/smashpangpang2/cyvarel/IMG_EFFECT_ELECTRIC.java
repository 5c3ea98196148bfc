/*
 * Fourteen ascending positions for electric effect frames: seven bottom frames followed by seven
 * lightning frames, each stored in offset and as a constant.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_EFFECT_ELECTRIC{
	//偏移量
	public final static int offset[] = new int[]{0, 7384, 22089, 43544, 69059, 97465, 122452, 145327, 161480, 176952,
			193293, 209176, 225197, 236489};
	//资源寻址id
	public final static int IMG_EFFECT_ELECTRIC_BOTTOM_0 = 0;
	/**
	 * Bottom frame n is offset[n]; for example, BOTTOM_1 is offset[1], 7384.
	 */
	public final static int IMG_EFFECT_ELECTRIC_BOTTOM_1 = 7384;
	public final static int IMG_EFFECT_ELECTRIC_BOTTOM_2 = 22089;
	public final static int IMG_EFFECT_ELECTRIC_BOTTOM_3 = 43544;
	public final static int IMG_EFFECT_ELECTRIC_BOTTOM_4 = 69059;
	public final static int IMG_EFFECT_ELECTRIC_BOTTOM_5 = 97465;
	public final static int IMG_EFFECT_ELECTRIC_BOTTOM_6 = 122452;
	/**
	 * Lightning frames start at offset[7], 145327, so lightning frame n is offset[n + 7]; for
	 * example, frame 6 is offset[13], 236489.
	 */
	public final static int IMG_EFFECT_ELECTRIC_LIGHTNING_0 = 145327;
	public final static int IMG_EFFECT_ELECTRIC_LIGHTNING_1 = 161480;
	public final static int IMG_EFFECT_ELECTRIC_LIGHTNING_2 = 176952;
	public final static int IMG_EFFECT_ELECTRIC_LIGHTNING_3 = 193293;
	public final static int IMG_EFFECT_ELECTRIC_LIGHTNING_4 = 209176;
	public final static int IMG_EFFECT_ELECTRIC_LIGHTNING_5 = 225197;
	public final static int IMG_EFFECT_ELECTRIC_LIGHTNING_6 = 236489;
}

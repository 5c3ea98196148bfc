/*
 * Nine ascending positions for fire frames 0 to 8, each constant equal to the offset entry at its
 * own suffix; for example, FIRE_4 is offset[4], 42320.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_EFFECT_FIRE{
	//偏移量
	public final static int offset[] = new int[]{0, 9618, 20342, 31642, 42320, 51999, 61945, 70744, 78937};
	//资源寻址id
	public final static int IMG_EFFECT_FIRE_0 = 0;
	public final static int IMG_EFFECT_FIRE_1 = 9618;
	public final static int IMG_EFFECT_FIRE_2 = 20342;
	public final static int IMG_EFFECT_FIRE_3 = 31642;
	public final static int IMG_EFFECT_FIRE_4 = 42320;
	public final static int IMG_EFFECT_FIRE_5 = 51999;
	public final static int IMG_EFFECT_FIRE_6 = 61945;
	public final static int IMG_EFFECT_FIRE_7 = 70744;
	/**
	 * This is the last of the nine entries, offset[8].
	 */
	public final static int IMG_EFFECT_FIRE_8 = 78937;
}

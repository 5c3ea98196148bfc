/*
 * Fourteen ascending positions for item ready frames 0 to 13, each constant's suffix matching its
 * index in offset; the initializer wraps after nine values.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_EFFECT_ITEMREADY{
	//偏移量
	public final static int offset[] = new int[]{0, 44977, 89825, 133197, 177168, 224814, 274960, 322183, 367878,
			406864, 446725, 492215, 534330, 576689};
	//资源寻址id
	public final static int IMG_EFFECT_ITEMREADY0 = 0;
	public final static int IMG_EFFECT_ITEMREADY1 = 44977;
	public final static int IMG_EFFECT_ITEMREADY2 = 89825;
	public final static int IMG_EFFECT_ITEMREADY3 = 133197;
	public final static int IMG_EFFECT_ITEMREADY4 = 177168;
	public final static int IMG_EFFECT_ITEMREADY5 = 224814;
	public final static int IMG_EFFECT_ITEMREADY6 = 274960;
	public final static int IMG_EFFECT_ITEMREADY7 = 322183;
	public final static int IMG_EFFECT_ITEMREADY8 = 367878;
	/**
	 * ITEMREADY9 is offset[9], 406864, the first value on the wrapped row.
	 */
	public final static int IMG_EFFECT_ITEMREADY9 = 406864;
	public final static int IMG_EFFECT_ITEMREADY10 = 446725;
	public final static int IMG_EFFECT_ITEMREADY11 = 492215;
	public final static int IMG_EFFECT_ITEMREADY12 = 534330;
	/**
	 * This is the highest of the fourteen entries, offset[13].
	 */
	public final static int IMG_EFFECT_ITEMREADY13 = 576689;
}

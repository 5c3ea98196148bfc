/*
 * Nine ascending positions for mole frames 0 to 8, kept in offset and as constants; for example,
 * MOLE5 is offset[5], 67477.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_EFFECT_MOLE{
	//偏移量
	public final static int offset[] = new int[]{0, 12116, 24917, 39402, 54274, 67477, 80636, 94230, 107145};
	//资源寻址id
	public final static int IMG_EFFECT_MOLE0 = 0;
	public final static int IMG_EFFECT_MOLE1 = 12116;
	public final static int IMG_EFFECT_MOLE2 = 24917;
	public final static int IMG_EFFECT_MOLE3 = 39402;
	public final static int IMG_EFFECT_MOLE4 = 54274;
	public final static int IMG_EFFECT_MOLE5 = 67477;
	public final static int IMG_EFFECT_MOLE6 = 80636;
	public final static int IMG_EFFECT_MOLE7 = 94230;
	/**
	 * This is the last entry, offset[8], which is 12915 past MOLE7 at 94230.
	 */
	public final static int IMG_EFFECT_MOLE8 = 107145;
}

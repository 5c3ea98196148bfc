/*
 * Eighteen ascending positions, one per bound point frame 0 to 17, stored both in offset and as
 * constants whose numeric suffix equals their offset index.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_EFFECT_BOUNDPOINT{
	//偏移量
	public final static int offset[] = new int[]{0, 8998, 23514, 38240, 53079, 67094, 79981, 91934, 102956, 112994,
			122146, 130490, 137989, 144327, 149636, 154554, 158925, 162754};
	//资源寻址id
	public final static int IMG_EFFECT_BOUNDPOINT0 = 0;
	/**
	 * Frame n sits at offset[n]; for example, BOUNDPOINT1 is offset[1], 8998.
	 */
	public final static int IMG_EFFECT_BOUNDPOINT1 = 8998;
	public final static int IMG_EFFECT_BOUNDPOINT2 = 23514;
	public final static int IMG_EFFECT_BOUNDPOINT3 = 38240;
	public final static int IMG_EFFECT_BOUNDPOINT4 = 53079;
	public final static int IMG_EFFECT_BOUNDPOINT5 = 67094;
	public final static int IMG_EFFECT_BOUNDPOINT6 = 79981;
	public final static int IMG_EFFECT_BOUNDPOINT7 = 91934;
	public final static int IMG_EFFECT_BOUNDPOINT8 = 102956;
	public final static int IMG_EFFECT_BOUNDPOINT9 = 112994;
	/**
	 * offset[10], 122146, is the first value on the wrapped second row of the array initializer,
	 * which is easy to miscount.
	 */
	public final static int IMG_EFFECT_BOUNDPOINT10 = 122146;
	public final static int IMG_EFFECT_BOUNDPOINT11 = 130490;
	public final static int IMG_EFFECT_BOUNDPOINT12 = 137989;
	public final static int IMG_EFFECT_BOUNDPOINT13 = 144327;
	public final static int IMG_EFFECT_BOUNDPOINT14 = 149636;
	public final static int IMG_EFFECT_BOUNDPOINT15 = 154554;
	public final static int IMG_EFFECT_BOUNDPOINT16 = 158925;
	/**
	 * This is the highest entry, offset[17]; the array has 18 elements, so index 18 would throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public final static int IMG_EFFECT_BOUNDPOINT17 = 162754;
}

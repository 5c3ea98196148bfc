/*
 * Six ascending positions for cheer images: perfect at 0, then nice, cool, good, bad and miss,
 * each also held in offset at the same rank.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_EFFECT_CHEER{
	//偏移量
	public final static int offset[] = new int[]{0, 40920, 52658, 66057, 79812, 91342};
	//资源寻址id
	public final static int IMG_CHEER_PERFECT = 0;
	public final static int IMG_CHEER_NICE = 40920;
	public final static int IMG_CHEER_COOL = 52658;
	public final static int IMG_CHEER_GOOD = 66057;
	public final static int IMG_CHEER_BAD = 79812;
	public final static int IMG_CHEER_MISS = 91342;
}

/*
 * Ten ascending positions for bomb frames: six main frames, then four bottom frames, each kept
 * both in offset and as a matching constant.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_EFFECT_BOMB{
	//偏移量
	public final static int offset[] = new int[]{0, 32588, 70837, 109281, 140209, 164305, 184123, 190738, 217544, 261828};
	//资源寻址id
	public final static int IMG_EFFECT_BOMB0 = 0;
	public final static int IMG_EFFECT_BOMB1 = 32588;
	public final static int IMG_EFFECT_BOMB2 = 70837;
	public final static int IMG_EFFECT_BOMB3 = 109281;
	public final static int IMG_EFFECT_BOMB4 = 140209;
	public final static int IMG_EFFECT_BOMB5 = 164305;
	/**
	 * Bottom frames begin at offset[6], 184123, after main frame 5 at 164305, so bottom frame n is
	 * offset[n + 6].
	 */
	public final static int IMG_EFFECT_BOMB_BOTTOM_0 = 184123;
	public final static int IMG_EFFECT_BOMB_BOTTOM_1 = 190738;
	public final static int IMG_EFFECT_BOMB_BOTTOM_2 = 217544;
	public final static int IMG_EFFECT_BOMB_BOTTOM_3 = 261828;
}

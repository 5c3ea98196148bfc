/*
 * Thirty-two ascending positions for falling ground spark frames: seven bottom frames, then
 * twenty-five smog frames, each held both in offset and as a named constant of equal value. The
 * array initializer wraps over three rows of ten, thirteen and nine values, so counting entries by
 * row is easy to get wrong.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_EFFECT_FALLGROUNDSPARK{
	//偏移量
	public final static int offset[] = new int[]{0, 2247, 8119, 17079, 30521, 46483, 63417, 79185, 81461, 85909,
			92039, 99547, 108027, 117305, 126892, 136793, 147081, 157458, 168108, 178875, 189796, 200630, 211444,
			222161, 232604, 242737, 252423, 261572, 269594, 276957, 282623, 286922};
	//资源寻址id
	public final static int IMG_EFFECT_FALLGROUNDSPARK_BOTTOM0 = 0;
	/**
	 * Bottom frame n is offset[n]; for example, BOTTOM1 is offset[1], 2247.
	 */
	public final static int IMG_EFFECT_FALLGROUNDSPARK_BOTTOM1 = 2247;
	public final static int IMG_EFFECT_FALLGROUNDSPARK_BOTTOM2 = 8119;
	public final static int IMG_EFFECT_FALLGROUNDSPARK_BOTTOM3 = 17079;
	public final static int IMG_EFFECT_FALLGROUNDSPARK_BOTTOM4 = 30521;
	public final static int IMG_EFFECT_FALLGROUNDSPARK_BOTTOM5 = 46483;
	public final static int IMG_EFFECT_FALLGROUNDSPARK_BOTTOM6 = 63417;
	/**
	 * Smog frames start at offset[7], 79185, so smog frame n is offset[n + 7].
	 */
	public final static int IMG_EFFECT_FALLGROUNDSPARK_SMOG0 = 79185;
	public final static int IMG_EFFECT_FALLGROUNDSPARK_SMOG1 = 81461;
	public final static int IMG_EFFECT_FALLGROUNDSPARK_SMOG2 = 85909;
	/**
	 * SMOG3 is offset[10], 92039, the first value on the second initializer row.
	 */
	public final static int IMG_EFFECT_FALLGROUNDSPARK_SMOG3 = 92039;
	public final static int IMG_EFFECT_FALLGROUNDSPARK_SMOG4 = 99547;
	public final static int IMG_EFFECT_FALLGROUNDSPARK_SMOG5 = 108027;
	public final static int IMG_EFFECT_FALLGROUNDSPARK_SMOG6 = 117305;
	public final static int IMG_EFFECT_FALLGROUNDSPARK_SMOG7 = 126892;
	public final static int IMG_EFFECT_FALLGROUNDSPARK_SMOG8 = 136793;
	public final static int IMG_EFFECT_FALLGROUNDSPARK_SMOG9 = 147081;
	/**
	 * SMOG10 is offset[17], 157458; adding 7 to any smog number gives that frame's index in
	 * offset.
	 */
	public final static int IMG_EFFECT_FALLGROUNDSPARK_SMOG10 = 157458;
	public final static int IMG_EFFECT_FALLGROUNDSPARK_SMOG11 = 168108;
	public final static int IMG_EFFECT_FALLGROUNDSPARK_SMOG12 = 178875;
	public final static int IMG_EFFECT_FALLGROUNDSPARK_SMOG13 = 189796;
	public final static int IMG_EFFECT_FALLGROUNDSPARK_SMOG14 = 200630;
	public final static int IMG_EFFECT_FALLGROUNDSPARK_SMOG15 = 211444;
	/**
	 * SMOG16 is offset[23], 222161, the first value on the third initializer row.
	 */
	public final static int IMG_EFFECT_FALLGROUNDSPARK_SMOG16 = 222161;
	public final static int IMG_EFFECT_FALLGROUNDSPARK_SMOG17 = 232604;
	public final static int IMG_EFFECT_FALLGROUNDSPARK_SMOG18 = 242737;
	public final static int IMG_EFFECT_FALLGROUNDSPARK_SMOG19 = 252423;
	public final static int IMG_EFFECT_FALLGROUNDSPARK_SMOG20 = 261572;
	public final static int IMG_EFFECT_FALLGROUNDSPARK_SMOG21 = 269594;
	public final static int IMG_EFFECT_FALLGROUNDSPARK_SMOG22 = 276957;
	public final static int IMG_EFFECT_FALLGROUNDSPARK_SMOG23 = 282623;
	/**
	 * This is the last entry, offset[31]; with 32 elements, smog frame n exists only for n from 0
	 * to 24.
	 */
	public final static int IMG_EFFECT_FALLGROUNDSPARK_SMOG24 = 286922;
}

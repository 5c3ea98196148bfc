/*
 * Twelve ascending positions for ground spark frames: three bottom frames, then nine smog spark
 * frames, each listed in offset and as a constant with the same value.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_EFFECT_BALLGROUNDSPARK{
	//偏移量
	public final static int offset[] = new int[]{0, 4291, 13743, 23482, 26656, 30322, 34961, 40543, 46046, 51601, 56814, 60274};
	//资源寻址id
	public final static int IMG_EFFECT_BALLGROUNDSPARK_BOTTOM0 = 0;
	public final static int IMG_EFFECT_BALLGROUNDSPARK_BOTTOM1 = 4291;
	public final static int IMG_EFFECT_BALLGROUNDSPARK_BOTTOM2 = 13743;
	/**
	 * The smog spark run starts at offset[3], 23482, directly after the last bottom frame at
	 * 13743, so smog spark frame n is offset[n + 3].
	 */
	public final static int IMG_EFFECT_BALLGROUNDSPARK_SMOGSPARK0 = 23482;
	public final static int IMG_EFFECT_BALLGROUNDSPARK_SMOGSPARK1 = 26656;
	public final static int IMG_EFFECT_BALLGROUNDSPARK_SMOGSPARK2 = 30322;
	public final static int IMG_EFFECT_BALLGROUNDSPARK_SMOGSPARK3 = 34961;
	public final static int IMG_EFFECT_BALLGROUNDSPARK_SMOGSPARK4 = 40543;
	public final static int IMG_EFFECT_BALLGROUNDSPARK_SMOGSPARK5 = 46046;
	public final static int IMG_EFFECT_BALLGROUNDSPARK_SMOGSPARK6 = 51601;
	public final static int IMG_EFFECT_BALLGROUNDSPARK_SMOGSPARK7 = 56814;
	/**
	 * This is the last entry, offset[11], and no later value follows it in the array.
	 */
	public final static int IMG_EFFECT_BALLGROUNDSPARK_SMOGSPARK8 = 60274;
}

/*
 * Fixed positions for fire object images: seven IMG_OBJECT_FIREBALL frames and nine
 * IMG_OBJECT_FIRE frames. Both groups are gathered in declaration order into a sixteen-entry
 * offset array.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_OBJECT_FIRE {
	public static final int IMG_OBJECT_FIREBALL_0 = 0;
	public static final int IMG_OBJECT_FIREBALL_1 = 15196;
	public static final int IMG_OBJECT_FIREBALL_2 = 31725;
	public static final int IMG_OBJECT_FIREBALL_3 = 48210;
	public static final int IMG_OBJECT_FIREBALL_4 = 64958;
	public static final int IMG_OBJECT_FIREBALL_5 = 82206;
	public static final int IMG_OBJECT_FIREBALL_6 = 99300;
	/**
	 * IMG_OBJECT_FIRE_k is at offset index 7 + k, after the seven fireball entries.
	 * IMG_OBJECT_FIRE_8 (231867) is therefore offset[15], the last entry.
	 */
	public static final int IMG_OBJECT_FIRE_0 = 116150; 
	public static final int IMG_OBJECT_FIRE_1 = 130825;
	public static final int IMG_OBJECT_FIRE_2 = 145501;
	public static final int IMG_OBJECT_FIRE_3 = 160432;
	public static final int IMG_OBJECT_FIRE_4 = 174979;
	public static final int IMG_OBJECT_FIRE_5 = 189091;
	public static final int IMG_OBJECT_FIRE_6 = 203295;
	public static final int IMG_OBJECT_FIRE_7 = 217486;
	public static final int IMG_OBJECT_FIRE_8 = 231867;
	
	public static final int[] offset = {
		IMG_OBJECT_FIREBALL_0, IMG_OBJECT_FIREBALL_1, IMG_OBJECT_FIREBALL_2, IMG_OBJECT_FIREBALL_3, IMG_OBJECT_FIREBALL_4, IMG_OBJECT_FIREBALL_5, IMG_OBJECT_FIREBALL_6,
		IMG_OBJECT_FIRE_0, IMG_OBJECT_FIRE_1, IMG_OBJECT_FIRE_2, IMG_OBJECT_FIRE_3, IMG_OBJECT_FIRE_4, IMG_OBJECT_FIRE_5, IMG_OBJECT_FIRE_6, IMG_OBJECT_FIRE_7, IMG_OBJECT_FIRE_8
	};
}

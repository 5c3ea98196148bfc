/*
 * Eight fixed positions for the power object images, in ascending order. offset[n] is
 * IMG_OBJECT_POWER_n, from 0 at index 0 up to 141685 at index 7.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_OBJECT_POWER {
	public static final int IMG_OBJECT_POWER_0 = 0;
	public static final int IMG_OBJECT_POWER_1 = 20761;
	public static final int IMG_OBJECT_POWER_2 = 40783;
	public static final int IMG_OBJECT_POWER_3 = 61396; 
	public static final int IMG_OBJECT_POWER_4 = 81139;
	public static final int IMG_OBJECT_POWER_5 = 100442;
	public static final int IMG_OBJECT_POWER_6 = 121169;
	public static final int IMG_OBJECT_POWER_7 = 141685;
	
	public static final int[] offset = {
		IMG_OBJECT_POWER_0, IMG_OBJECT_POWER_1, IMG_OBJECT_POWER_2, IMG_OBJECT_POWER_3, IMG_OBJECT_POWER_4,
		IMG_OBJECT_POWER_5, IMG_OBJECT_POWER_6, IMG_OBJECT_POWER_7
	};
}

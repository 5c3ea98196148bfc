/*
 * Fixed positions for the point number images, one per digit plus a comma. In the offset array,
 * the index of a digit's entry is the digit itself.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_NUMBER_POINT {
	public static final int IMG_NUMBER_POINT_0 = 0;
	public static final int IMG_NUMBER_POINT_1 = 4336;
	public static final int IMG_NUMBER_POINT_2 = 7706;
	public static final int IMG_NUMBER_POINT_3 = 11940;
	public static final int IMG_NUMBER_POINT_4 = 16326;
	public static final int IMG_NUMBER_POINT_5 = 20191;
	public static final int IMG_NUMBER_POINT_6 = 24283;
	public static final int IMG_NUMBER_POINT_7 = 28667;
	public static final int IMG_NUMBER_POINT_8 = 32462;
	public static final int IMG_NUMBER_POINT_9 = 36889;
	/**
	 * The comma is index 10 of the offset array, after the ten digits; IMG_NUMBER_POINT_9 is
	 * 36889.
	 */
	public static final int IMG_NUMBER_POINT_COMMA = 41399; 
	
	/**
	 * offset[7] gives IMG_NUMBER_POINT_7, which is 28667.
	 */
	public static final int[] offset = {
		IMG_NUMBER_POINT_0, IMG_NUMBER_POINT_1, IMG_NUMBER_POINT_2, IMG_NUMBER_POINT_3, IMG_NUMBER_POINT_4, IMG_NUMBER_POINT_5,
		IMG_NUMBER_POINT_6, IMG_NUMBER_POINT_7, IMG_NUMBER_POINT_8, IMG_NUMBER_POINT_9, IMG_NUMBER_POINT_COMMA
		};
	
}

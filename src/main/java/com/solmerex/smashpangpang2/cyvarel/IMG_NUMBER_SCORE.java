/*
 * Fixed positions for the score digit images 0 to 9, with an offset array in which offset[d]
 * belongs to digit d.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_NUMBER_SCORE {
	public static final int IMG_NUMBER_SCORE_0 = 0;
	public static final int IMG_NUMBER_SCORE_1 = 3850;
	public static final int IMG_NUMBER_SCORE_2 = 7088;
	public static final int IMG_NUMBER_SCORE_3 = 10961;
	public static final int IMG_NUMBER_SCORE_4 = 14954;
	public static final int IMG_NUMBER_SCORE_5 = 18730;
	public static final int IMG_NUMBER_SCORE_6 = 22545;
	public static final int IMG_NUMBER_SCORE_7 = 26534;
	public static final int IMG_NUMBER_SCORE_8 = 30171;
	public static final int IMG_NUMBER_SCORE_9 = 34181; 
	
	/**
	 * Ten entries, so only indices 0 to 9 are valid; offset[5] is 18730. The array names the
	 * constants, so it follows any edit above.
	 */
	public static final int[] offset = {
		IMG_NUMBER_SCORE_0, IMG_NUMBER_SCORE_1, IMG_NUMBER_SCORE_2, IMG_NUMBER_SCORE_3, IMG_NUMBER_SCORE_4, IMG_NUMBER_SCORE_5,
		IMG_NUMBER_SCORE_6, IMG_NUMBER_SCORE_7, IMG_NUMBER_SCORE_8, IMG_NUMBER_SCORE_9
		};
	
}

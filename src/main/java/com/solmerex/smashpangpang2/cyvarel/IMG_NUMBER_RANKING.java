/*
 * Fixed positions for the ranking digit images 0 to 9, and an offset array of ten entries in which
 * offset[d] is the entry for digit d.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_NUMBER_RANKING {
	public static final int IMG_NUMBER_RANKING_0 = 0;
	public static final int IMG_NUMBER_RANKING_1 = 4652;
	public static final int IMG_NUMBER_RANKING_2 = 8139;
	public static final int IMG_NUMBER_RANKING_3 = 12655;
	public static final int IMG_NUMBER_RANKING_4 = 17436;
	public static final int IMG_NUMBER_RANKING_5 = 21206;
	public static final int IMG_NUMBER_RANKING_6 = 25546;
	public static final int IMG_NUMBER_RANKING_7 = 30433;
	public static final int IMG_NUMBER_RANKING_8 = 34300;
	public static final int IMG_NUMBER_RANKING_9 = 39388; 
	
	/**
	 * Entries are named, not copied, so changing a constant updates the array; for example,
	 * offset[3] is 12655 and offset[9] is 39388.
	 */
	public static final int[] offset = {
		IMG_NUMBER_RANKING_0, IMG_NUMBER_RANKING_1, IMG_NUMBER_RANKING_2, IMG_NUMBER_RANKING_3, IMG_NUMBER_RANKING_4, IMG_NUMBER_RANKING_5,
		IMG_NUMBER_RANKING_6, IMG_NUMBER_RANKING_7, IMG_NUMBER_RANKING_8, IMG_NUMBER_RANKING_9
		};
	
}

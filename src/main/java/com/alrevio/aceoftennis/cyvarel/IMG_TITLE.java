/*
 * Nine ascending positions, each written as the previous value plus a difference of running
 * totals. The sums telescope, so each constant equals the first number in its parentheses: BALL =
 * 85689 + (157408 - 85689) = 157408, and BACK2 = 269947.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_TITLE {
	public static final int BACK        =  0;
	public static final int TITLE       = BACK + (85689 - 0);
	public static final int BALL        = TITLE + (157408 - 85689);
	public static final int CIRCLE_1    = BALL + (178604 - 157408);
	public static final int CIRCLE_2    = CIRCLE_1 + (209850 - 178604);
	public static final int COPYRIGHT   = CIRCLE_2 + (239177 - 209850);
	public static final int BUTTON_GUEST_OFF    = COPYRIGHT + (246458 - 239177);
	public static final int BUTTON_GUEST_ON    = BUTTON_GUEST_OFF + (258460 - 246458);
	public static final int BACK2        = BUTTON_GUEST_ON + (269947 - 258460);
	
	/**
	 * The offset order is what indexing relies on: index 8 gives BACK2, and reordering shifts
	 * every later index.
	 */
	public static final int[] offset = {
		BACK,
		TITLE,
		BALL,
		CIRCLE_1,
		CIRCLE_2,
		COPYRIGHT,
		BUTTON_GUEST_OFF,
		BUTTON_GUEST_ON,
		BACK2
	};
}

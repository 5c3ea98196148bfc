package com.alrevio.aceoftennis.cyvarel;

/**
 * Uses the same chained differences as IMG_TITLE, giving 0, 136, 78527 and then steps of 136 up to
 * BACK2 = 79343. Only the TITLE-to-BALL gap, 78391, is wide.
 */
public final class IMG_TITLE_EN {
	public static final int BACK        =  0;
	public static final int TITLE       = BACK + (136 - 0);
	public static final int BALL        = TITLE + (78527 - 136);
	public static final int CIRCLE_1    = BALL + (78663 - 78527);
	public static final int CIRCLE_2    = CIRCLE_1 + (78799 - 78663);
	public static final int COPYRIGHT   = CIRCLE_2 + (78935 - 78799);
	public static final int BUTTON_GUEST_OFF    = COPYRIGHT + (79071 - 78935);
	public static final int BUTTON_GUEST_ON    = BUTTON_GUEST_OFF + (79207 - 79071);
	public static final int BACK2        = BUTTON_GUEST_ON + (79343 - 79207);
	
	/**
	 * Matches IMG_TITLE.offset order, so index 2 is BALL in both arrays.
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

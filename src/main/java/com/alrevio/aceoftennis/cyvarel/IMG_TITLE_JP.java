/*
 * Uses the same chain as IMG_TITLE: 0 and 136, then BALL = 136 + (88671 - 136) = 88671, then steps
 * of 136 up to BACK2 = 89487.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_TITLE_JP {
	public static final int BACK        =  0;
	public static final int TITLE       = BACK + (136 - 0);
	public static final int BALL        = TITLE + (88671 - 136);
	public static final int CIRCLE_1    = BALL + (88807 - 88671);
	public static final int CIRCLE_2    = CIRCLE_1 + (88943 - 88807);
	public static final int COPYRIGHT   = CIRCLE_2 + (89079 - 88943);
	public static final int BUTTON_GUEST_OFF    = COPYRIGHT + (89215 - 89079);
	public static final int BUTTON_GUEST_ON    = BUTTON_GUEST_OFF + (89351 - 89215);
	public static final int BACK2        = BUTTON_GUEST_ON + (89487 - 89351);
	
	/**
	 * Same order as the EN and base title arrays, so any index from 0 to 8 is valid in all three.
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

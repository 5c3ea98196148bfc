/*
 * Positions for the same twelve names as IMG_TOURNAMENT_READY. Each is the previous value plus a
 * difference of running totals, so each equals the first number in its parentheses. Steps are 136
 * except for one wide jump before TEXT_PLAY.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_TOURNAMENT_READY_EN {
	public static final int RIBBON_1       =  0;
	public static final int RIBBON_2            =   RIBBON_1 + (136 - 0);
	public static final int RIBBON_3               =    RIBBON_2 + (272 - 136);
	public static final int RIBBON_4                   =     RIBBON_3 + (408 - 272);
	public static final int RIBBON_5                    =  RIBBON_4 + (544 - 408);
	public static final int BUTTON_OFF                    =  RIBBON_5 + (680 - 544);
	public static final int BUTTON_ON                    =  BUTTON_OFF + (816 - 680);
	public static final int TEXT                    =     BUTTON_ON + (952 - 816);
	/**
	 * TEXT_PLAY = 952 + (9538 - 952) = 9538, a gap of 8586; later steps are 136 again, up to
	 * BUTTON2_ON = 9946.
	 */
	public static final int TEXT_PLAY                    =    TEXT + (9538 - 952);
	public static final int TEXT_AUTO_PLAY                    =    TEXT_PLAY + (9674 - 9538);
	public static final int BUTTON2_OFF                    =     TEXT_AUTO_PLAY + (9810 - 9674);
	public static final int BUTTON2_ON                    =     BUTTON2_OFF + (9946 - 9810);

	/**
	 * Same order as IMG_TOURNAMENT_READY.offset, so an index selects the same name in both arrays.
	 */
	public static final int[] offset = {
		RIBBON_1,
		RIBBON_2,
		RIBBON_3,
		RIBBON_4,
		RIBBON_5,
		BUTTON_OFF,
		BUTTON_ON,
		TEXT,
		TEXT_PLAY,
		TEXT_AUTO_PLAY,
		BUTTON2_OFF,
		BUTTON2_ON
	};
}

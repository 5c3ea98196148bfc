/*
 * Twelve ascending positions: five RIBBON entries, two OFF/ON button pairs and three TEXT entries.
 * offset repeats them in declaration order so a caller can select one by index 0 to 11.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_TOURNAMENT_READY {
	public static final int RIBBON_1       =  0;
	public static final int RIBBON_2            =   13857;
	public static final int RIBBON_3               =    28827;
	public static final int RIBBON_4                   =     42799;
	public static final int RIBBON_5                    =  57151;
	public static final int BUTTON_OFF                    =  71653;
	public static final int BUTTON_ON                    =  78330;
	public static final int TEXT                    =     84247;
	public static final int TEXT_PLAY                    =    92788;
	public static final int TEXT_AUTO_PLAY                    =    98262;
	public static final int BUTTON2_OFF                    =     104210;
	public static final int BUTTON2_ON                    =     117705;

	/**
	 * Reordering here shifts every later index; BUTTON2_ON must stay last, at index 11 with value
	 * 117705.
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

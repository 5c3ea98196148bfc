/*
 * Fixed int positions for the pause and setup screen images, written as literals. The offset array
 * holds all 22 values sorted ascending, which is not the order the constants are declared in.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_INTERFACE_PAUSE {
	public static final int IMG_BTN_IN_PAUSE_NOR = 0;
	public static final int IMG_BTN_IN_PAUSE_OVER = 1260;
	public static final int IMG_BTN_X_NOR = 2551;
	public static final int IMG_BTN_X_OVER = 7778;
	public static final int IMG_CHECK = 12665;
	public static final int IMG_CHECKBOX = 18083;
	public static final int IMG_FRAME_IN_PAUSE = 19484;
	public static final int IMG_FRAME_PAUSE_BTN = 20540;
	public static final int IMG_FRAME_SETUP_CHECK = 26386;
	public static final int IMG_FRAME_TEXT = 33302;
	/**
	 * IMG_TEXT_SETUP is declared eleventh, but its value, 65514, is larger than every IMG_PAUSE_*
	 * entry below. In the offset array it therefore sits at index 19, after
	 * IMG_PAUSE_OPTION_TEXT_VIBRATION (63190).
	 */
	public static final int IMG_TEXT_SETUP = 65514;
	public static final int IMG_BTN_PAUSE_NOR = 77551;
	public static final int IMG_BTN_PAUSE_OVER = 82400;
	public static final int IMG_PAUSE_BTN_TEXT_CONTINUE_NOR = 33982;
	public static final int IMG_PAUSE_BTN_TEXT_CONTINUE_OVER = 37654;
	public static final int IMG_PAUSE_BTN_TEXT_MAINMENU_NOR = 41174;
	public static final int IMG_PAUSE_BTN_TEXT_MAINMENU_OVER = 44326;
	public static final int IMG_PAUSE_BTN_TEXT_OPTION_NOR = 47351;
	public static final int IMG_PAUSE_BTN_TEXT_OPTION_OVER = 51953;
	public static final int IMG_PAUSE_OPTION_TEXT_BGM = 56301;
	public static final int IMG_PAUSE_OPTION_TEXT_SFX = 60117;
	public static final int IMG_PAUSE_OPTION_TEXT_VIBRATION = 63190;

	/**
	 * Indices follow value order: 0 to 9 run from IMG_BTN_IN_PAUSE_NOR to IMG_FRAME_TEXT, 10 to 18
	 * are the IMG_PAUSE_* entries, 19 is IMG_TEXT_SETUP, and 20 and 21 are the IMG_BTN_PAUSE pair.
	 * The numbers are copied, so a changed constant needs its entry changed here as well.
	 */
	public static final int[] offset = {
		0, 1260, 2551, 7778, 12665, 18083, 19484, 20540, 26386, 33302, 33982, 37654, 41174, 44326, 47351, 51953, 56301, 60117, 63190, 65514
		, 77551, 82400
	};
}

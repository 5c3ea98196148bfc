/*
 * Declares the same 22 pause-screen names as the non-suffixed class, each as the previous constant
 * plus a step. They are declared in the ascending order that the other class's offset array uses.
 * The offset array here names the constants in declaration order, so index i matches index i of
 * the other class and follows any change to a step.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_INTERFACE_PAUSE_ENG {
	public static final int IMG_BTN_IN_PAUSE_NOR = 0;
	/**
	 * The first ten entries are 10 apart. This gives IMG_FRAME_TEXT = 90 and
	 * IMG_PAUSE_BTN_TEXT_CONTINUE_NOR = 100.
	 */
	public static final int IMG_BTN_IN_PAUSE_OVER = IMG_BTN_IN_PAUSE_NOR + 10;
	public static final int IMG_BTN_X_NOR = IMG_BTN_IN_PAUSE_OVER + 10;
	public static final int IMG_BTN_X_OVER = IMG_BTN_X_NOR + 10;
	public static final int IMG_CHECK = IMG_BTN_X_OVER + 10;
	public static final int IMG_CHECKBOX = IMG_CHECK + 10;
	public static final int IMG_FRAME_IN_PAUSE = IMG_CHECKBOX + 10;
	public static final int IMG_FRAME_PAUSE_BTN = IMG_FRAME_IN_PAUSE + 10;
	public static final int IMG_FRAME_SETUP_CHECK = IMG_FRAME_PAUSE_BTN + 10;
	public static final int IMG_FRAME_TEXT = IMG_FRAME_SETUP_CHECK + 10;
	public static final int IMG_PAUSE_BTN_TEXT_CONTINUE_NOR = IMG_FRAME_TEXT + 10;
	/**
	 * Steps widen from here: 100 + 1988 = 2088. The menu and option entries then reach
	 * IMG_PAUSE_OPTION_TEXT_VIBRATION at 15459.
	 */
	public static final int IMG_PAUSE_BTN_TEXT_CONTINUE_OVER = IMG_PAUSE_BTN_TEXT_CONTINUE_NOR + 1988;
	public static final int IMG_PAUSE_BTN_TEXT_MAINMENU_NOR = IMG_PAUSE_BTN_TEXT_CONTINUE_OVER + 2060;
	public static final int IMG_PAUSE_BTN_TEXT_MAINMENU_OVER = IMG_PAUSE_BTN_TEXT_MAINMENU_NOR + 2048;
	public static final int IMG_PAUSE_BTN_TEXT_OPTION_NOR = IMG_PAUSE_BTN_TEXT_MAINMENU_OVER + 2087;
	public static final int IMG_PAUSE_BTN_TEXT_OPTION_OVER = IMG_PAUSE_BTN_TEXT_OPTION_NOR + 1635;
	public static final int IMG_PAUSE_OPTION_TEXT_BGM = IMG_PAUSE_BTN_TEXT_OPTION_OVER + 1679;
	public static final int IMG_PAUSE_OPTION_TEXT_SFX = IMG_PAUSE_OPTION_TEXT_BGM + 1112;
	public static final int IMG_PAUSE_OPTION_TEXT_VIBRATION = IMG_PAUSE_OPTION_TEXT_SFX + 2750;
	/**
	 * Declared after the option texts, unlike in the non-suffixed class. Its chained value is
	 * 15459 + 1856 = 17315, and it keeps index 19 in both arrays.
	 */
	public static final int IMG_TEXT_SETUP = IMG_PAUSE_OPTION_TEXT_VIBRATION + 1856;

	/**
	 * 17315 + 3706 = 21021, with the OVER entry at 21031. Changing any earlier step moves both.
	 */
	public static final int IMG_BTN_PAUSE_NOR = IMG_TEXT_SETUP + 3706;
	public static final int IMG_BTN_PAUSE_OVER = IMG_BTN_PAUSE_NOR + 10;
	
	
	public static final int[] offset = {
		IMG_BTN_IN_PAUSE_NOR, IMG_BTN_IN_PAUSE_OVER, IMG_BTN_X_NOR, IMG_BTN_X_OVER, IMG_CHECK, IMG_CHECKBOX, IMG_FRAME_IN_PAUSE, IMG_FRAME_PAUSE_BTN, IMG_FRAME_SETUP_CHECK, 
		IMG_FRAME_TEXT, IMG_PAUSE_BTN_TEXT_CONTINUE_NOR, IMG_PAUSE_BTN_TEXT_CONTINUE_OVER, IMG_PAUSE_BTN_TEXT_MAINMENU_NOR, IMG_PAUSE_BTN_TEXT_MAINMENU_OVER, IMG_PAUSE_BTN_TEXT_OPTION_NOR, IMG_PAUSE_BTN_TEXT_OPTION_OVER, IMG_PAUSE_OPTION_TEXT_BGM, 
		IMG_PAUSE_OPTION_TEXT_SFX, IMG_PAUSE_OPTION_TEXT_VIBRATION, IMG_TEXT_SETUP
		, IMG_BTN_PAUSE_NOR, IMG_BTN_PAUSE_OVER
	};
}

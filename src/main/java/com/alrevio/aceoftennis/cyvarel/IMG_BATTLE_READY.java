/*
 * Gives the offset of each image in the IMG_BATTLE_READY resource file, as named constants and as
 * the offset array.
 */
package com.alrevio.aceoftennis.cyvarel;

/**
 * The ten constants are declared in ascending order, so each image's index in offset[] equals its
 * declaration position, from BACK at 0 to BUTTON_TEXT at 9.
 */
public final class IMG_BATTLE_READY {
	/**
    back.png的offset值
*/

	public static final int BACK			=0;

	/**
    battle_back.png的offset值
*/

	public static final int BATTLE_BACK			=4474;

	/**
    battle_title_back.png的offset值
*/

	public static final int BATTLE_TITLE_BACK			=7949;

	/**
    text_back.png的offset值
*/

	public static final int TEXT_BACK			=11882;

	/**
    vs.png的offset值
*/

	public static final int VS			=15970;

	/**
    ribbon.png的offset值
*/

	public static final int RIBBON			=37449;

	/**
    ribbon_text.png的offset值
*/

	public static final int RIBBON_TEXT			=47743;

	/**
    button_off.png的offset值
*/

	public static final int BUTTON_OFF			=52763;

	/**
    button_on.png的offset值
*/

	public static final int BUTTON_ON			=59440;

	/**
    button_text.png的offset值
*/

	public static final int BUTTON_TEXT			=65357;

	/** int数组，存放IMG_BATTLE_READY res文件的每张图的offset值
	*/
	public static final int offset[]={0,4474,7949,11882,15970,37449,47743,52763,59440,65357};
}

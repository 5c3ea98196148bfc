/*
 * Gives the offset of each image in the IMG_BATTLE_READY_EN resource file, as named constants and
 * as the offset array.
 */
package com.alrevio.aceoftennis.cyvarel;

/**
 * Declared in ascending order, so each offset[] index matches the declaration position. BACK
 * through RIBBON_TEXT sit 136 apart, and every value but BACK differs from IMG_BATTLE_READY.
 */
public final class IMG_BATTLE_READY_EN {
	/**
    back.png的offset值
*/

	public static final int BACK			=0;

	/**
    battle_back.png的offset值
*/

	public static final int BATTLE_BACK			=136;

	/**
    battle_title_back.png的offset值
*/

	public static final int BATTLE_TITLE_BACK			=272;

	/**
    text_back.png的offset值
*/

	public static final int TEXT_BACK			=408;

	/**
    vs.png的offset值
*/

	public static final int VS			=544;

	/**
    ribbon.png的offset值
*/

	public static final int RIBBON			=680;

	/**
    ribbon_text.png的offset值
*/

	public static final int RIBBON_TEXT			=816;

	/**
    button_off.png的offset值
*/

	public static final int BUTTON_OFF			=6234;

	/**
    button_on.png的offset值
*/

	public static final int BUTTON_ON			=6370;

	/**
    button_text.png的offset值
*/

	public static final int BUTTON_TEXT			=6506;

	/** int数组，存放IMG_BATTLE_READY_EN res文件的每张图的offset值
	*/
	public static final int offset[]={0,136,272,408,544,680,816,6234,6370,6506};
}

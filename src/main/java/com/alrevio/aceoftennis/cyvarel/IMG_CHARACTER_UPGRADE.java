/*
 * Holds the offsets of the nine images in the IMG_CHARACTER_UPGRADE resource file, as constants
 * and as the ascending offset array.
 */
package com.alrevio.aceoftennis.cyvarel;

/**
 * Sorted by value rather than by declaration, offset[] runs CARD_BACK, PLUS, TEXT_BASIC,
 * TEXT_SOURCE, BACK, TEXT_BACK, CARD_SELECT, BUTTON_UPGRADE, BUTTON_FUSION.
 */
public final class IMG_CHARACTER_UPGRADE {
	/**
    text_basic.png的offset值
*/

	public static final int TEXT_BASIC			=6749;

	/**
    text_source.png的offset值
*/

	public static final int TEXT_SOURCE			=11940;

	/**
    button_fusion.png的offset值
*/

	public static final int BUTTON_FUSION			=40674;

	/**
    button_upgrade.png的offset值
*/

	public static final int BUTTON_UPGRADE			=32503;

	/**
    card_select.png的offset值
*/

	public static final int CARD_SELECT			=28435;

	/**
    card_back.png的offset值
*/

	public static final int CARD_BACK			=0;

	/**
    back.png的offset值
*/

	public static final int BACK			=17988;

	/**
    plus.png的offset值
*/

	public static final int PLUS			=3853;

	/**
    text_back.png的offset值
*/

	public static final int TEXT_BACK			=24572;

	/** int数组，存放IMG_CHARACTER_UPGRADE res文件的每张图的offset值
	*/
	public static final int offset[]={0,3853,6749,11940,17988,24572,28435,32503,40674};
}

/*
 * Holds the offsets of the eight images in the IMG_CHARACTER_TOKEN_EN resource file, as constants
 * and as the ascending offset array.
 */
package com.alrevio.aceoftennis.cyvarel;

/**
 * The constant for button.png is BUTTON_EQUIP here, not BUTTON. The sorted array keeps the
 * IMG_CHARACTER_TOKEN order, RIBON first and ICON_STAMINA last.
 */
public final class IMG_CHARACTER_TOKEN_EN {
	/**
    back.png的offset值
*/

	public static final int BACK			=16782;

	/**
    button_sell.png的offset值
*/

	public static final int BUTTON_SELL			=22366;

	/**
    button.png的offset值
*/

	public static final int BUTTON_EQUIP			=16918;

	/**
    ribon.png的offset值
*/

	public static final int RIBON			=0;

	/**
    icon_skill.png的offset值
*/

	public static final int ICON_SKILL			=27402;

	/**
    icon_speed.png的offset值
*/

	public static final int ICON_SPEED			=27538;

	/**
    icon_power.png的offset值
*/

	public static final int ICON_POWER			=27266;

	/**
    icon_stamina.png的offset值
*/

	public static final int ICON_STAMINA			=27674;

	/** int数组，存放IMG_CHARACTER_TOKEN_EN res文件的每张图的offset值
	*/
	public static final int offset[]={0,16782,16918,22366,27266,27402,27538,27674};
}

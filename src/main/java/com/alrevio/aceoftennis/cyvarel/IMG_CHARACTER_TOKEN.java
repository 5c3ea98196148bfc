/*
 * Holds the offsets of the eight images in the IMG_CHARACTER_TOKEN resource file, as constants and
 * as the ascending offset array.
 */
package com.alrevio.aceoftennis.cyvarel;

/**
 * Sorted by value, offset[] runs RIBON, BACK, BUTTON, BUTTON_SELL, ICON_POWER, ICON_SKILL,
 * ICON_SPEED, ICON_STAMINA, which differs from the declaration order.
 */
public final class IMG_CHARACTER_TOKEN {
	/**
    back.png的offset值
*/

	public static final int BACK			=16150;

	/**
    button_sell.png的offset值
*/

	public static final int BUTTON_SELL			=27027;

	/**
    button.png的offset值
*/

	public static final int BUTTON			=21722;

	/**
    ribon.png的offset值
*/

	public static final int RIBON			=0;

	/**
    icon_skill.png的offset值
*/

	public static final int ICON_SKILL			=36241;

	/**
    icon_speed.png的offset值
*/

	public static final int ICON_SPEED			=40179;

	/**
    icon_power.png的offset值
*/

	public static final int ICON_POWER			=32129;

	/**
    icon_stamina.png的offset值
*/

	public static final int ICON_STAMINA			=44053;

	/** int数组，存放IMG_CHARACTER_TOKEN res文件的每张图的offset值
	*/
	public static final int offset[]={0,16150,21722,27027,32129,36241,40179,44053};
}

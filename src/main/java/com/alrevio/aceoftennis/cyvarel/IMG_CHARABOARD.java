/*
 * Maps the nine images of the IMG_CHARABOARD resource file to their offsets, as constants and as
 * the ascending offset array.
 */
package com.alrevio.aceoftennis.cyvarel;

/**
 * In offset[] the order is BACK1, BACK2, BOTTOM, LEVLE_BOARD, LEVEL_BAR, LEVEL_STAR, LOOK_PLUS,
 * LOOK_MINUS, PET_NAMEBOARD, which is not the declaration order.
 */
public final class IMG_CHARABOARD {
	/**
    back1.png的offset值
*/

	public static final int BACK1			=0;

	/**
    back2.png的offset值
*/

	public static final int BACK2			=11860;

	/**
    bottom.png的offset值
*/

	public static final int BOTTOM			=13634;

	/**
    look_minus.png的offset值
*/

	public static final int LOOK_MINUS			=47391;

	/**
    look_plus.png的offset值
*/

	public static final int LOOK_PLUS			=42468;

	/**
    levlel_board.png的offset值
*/

	public static final int LEVLE_BOARD			=33405;

	/**
    level_bar.png的offset值
*/

	public static final int LEVEL_BAR			=36862;

	/**
    level_star.png的offset值
*/

	public static final int LEVEL_STAR			=38735;

	/**
    pet_nameboard.png的offset值
*/

	public static final int PET_NAMEBOARD			=52198;

	/** int数组，存放IMG_CHARABOARD res文件的每张图的offset值
	*/
	public static final int offset[]={0,11860,13634,33405,36862,38735,42468,47391,52198};
}

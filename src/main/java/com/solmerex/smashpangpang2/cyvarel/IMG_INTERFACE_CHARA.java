/*
 * Names fifteen character interface images, a frame, three bars, two icons and nine faces, and
 * lists them in offset sorted by value rather than by declaration.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_INTERFACE_CHARA {
//	---------------------------- CHARA UI ----------------------------
//	 	IMG_INTERFACE_CHARA	<아군 UI>
	final public static int IMG_INTERFACE_CHARA_ICON_PET = 25904;
	final public static int IMG_INTERFACE_CHARA_FRAME = 0;
	final public static int IMG_INTERFACE_CHARA_FACE_FARM = 81468;
	final public static int IMG_INTERFACE_CHARA_FACE_ROCK = 136716;
	final public static int IMG_INTERFACE_CHARA_FACE_PIG = 117211;
	final public static int IMG_INTERFACE_CHARA_FACE_WATER = 171389;
	final public static int IMG_INTERFACE_CHARA_FACE_BEAR = 60531;
	final public static int IMG_INTERFACE_CHARA_FACE_SANTA = 154031;
	final public static int IMG_INTERFACE_CHARA_FACE_BASE = 30210;
	final public static int IMG_INTERFACE_CHARA_FACE_HERO = 101077;
	final public static int IMG_INTERFACE_CHARA_BAR_PET = 16719;
	final public static int IMG_INTERFACE_CHARA_FACE_BASEBALL = 44572;
	final public static int IMG_INTERFACE_CHARA_BAR_BACK = 8189;
	final public static int IMG_INTERFACE_CHARA_ICON_HEART = 21546;
	final public static int IMG_INTERFACE_CHARA_BAR_PLAYER = 11930;
	
	/**
	 * The array, not the declaration order, sets each index: FRAME = 0 is offset[0], the bars are
	 * 1 to 3, the HEART and PET icons are 4 and 5, and the faces fill 6 to 14 in alphabetical
	 * order from BASE = 30210 to WATER = 171389. Inserting an image in the middle shifts every
	 * later index.
	 */
	final public static int offset[] = {
			IMG_INTERFACE_CHARA_FRAME,
			IMG_INTERFACE_CHARA_BAR_BACK,
			IMG_INTERFACE_CHARA_BAR_PLAYER,
			IMG_INTERFACE_CHARA_BAR_PET,
			IMG_INTERFACE_CHARA_ICON_HEART,
			IMG_INTERFACE_CHARA_ICON_PET,
			IMG_INTERFACE_CHARA_FACE_BASE,
			IMG_INTERFACE_CHARA_FACE_BASEBALL,
			IMG_INTERFACE_CHARA_FACE_BEAR,
			IMG_INTERFACE_CHARA_FACE_FARM,
			IMG_INTERFACE_CHARA_FACE_HERO,
			IMG_INTERFACE_CHARA_FACE_PIG,
			IMG_INTERFACE_CHARA_FACE_ROCK,
			IMG_INTERFACE_CHARA_FACE_SANTA,
			IMG_INTERFACE_CHARA_FACE_WATER,
	};
}

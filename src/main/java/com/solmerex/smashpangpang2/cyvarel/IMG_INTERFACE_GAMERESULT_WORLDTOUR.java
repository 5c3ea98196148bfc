/*
 * Fixed int positions for the world-tour game-result screen images, each written as a literal,
 * plus an offset array that repeats the same 46 values in declaration order. Code can therefore
 * pick an entry by array index instead of by constant name. The values rise strictly from 0 to
 * 974336, and nothing in the class computes them at run time.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_INTERFACE_GAMERESULT_WORLDTOUR {
	/**
	 * Entries start at 0 and each later constant is larger than the one before it, so the offset
	 * array, which lists them in the same order, is sorted ascending.
	 */
	public static final int IMG_BTN_ENTER_NOR = 0;
	public static final int IMG_BTN_ENTER_OVER = 5505;
	public static final int IMG_BTN_RE_CHALLENGE_NOR = 11034;
	public static final int IMG_BTN_RE_CHALLENGE_OVER = 18455;
	public static final int IMG_FRAME_TOURNA_RESULT = 26397;
	public static final int IMG_FRAME_TOURNA_RESULT_VIEW = 28075;
	public static final int IMG_ICON_SUB_GOLD = 59155;
	public static final int IMG_ICON_SUB_LIGHTNING = 65939;
	public static final int IMG_TOURNA_RESULT = 72355;
	/**
	 * Six base and _OPEN pairs, L01 through L06, occupy array indices 9 to 20, with
	 * IMG_TREASURE_SELECT at index 21.
	 */
	public static final int IMG_TREASURE_L01 = 97013;
	public static final int IMG_TREASURE_L01_OPEN = 156678;
	public static final int IMG_TREASURE_L02 = 207886;
	public static final int IMG_TREASURE_L02_OPEN = 263638;
	public static final int IMG_TREASURE_L03 = 310809;
	public static final int IMG_TREASURE_L03_OPEN = 353958;
	public static final int IMG_TREASURE_L04 = 389767;
	public static final int IMG_TREASURE_L04_OPEN = 444215;
	public static final int IMG_TREASURE_L05 = 486556;
	public static final int IMG_TREASURE_L05_OPEN = 540749;
	public static final int IMG_TREASURE_L06 = 585589;
	public static final int IMG_TREASURE_L06_OPEN = 660166;
	public static final int IMG_TREASURE_SELECT = 714112;
	public static final int IMG_TEXT_ENTER_CHECK = 739339;
	public static final int IMG_TEXT_ENTER_CONFIRM = 740837;
	public static final int IMG_BACKSHINNING = 744243;
	public static final int IMG_SHOP_COIN = 752881;
	public static final int IMG_SHOP_GOLDBAR = 783151;
	/**
	 * Red text entries take indices 27 to 34 (FAIL through 128). The yellow entries take 35 to 43,
	 * and LEVELUP and EXPUP take 44 and 45.
	 */
	public static final int IMG_TEXT_RED_FAIL = 804774;
	public static final int IMG_TEXT_RED_FINAL = 810334;
	public static final int IMG_TEXT_RED_SEMIFINAL = 817172;
	public static final int IMG_TEXT_RED_8 = 824603;
	public static final int IMG_TEXT_RED_16 = 832703;
	public static final int IMG_TEXT_RED_32 = 840268;
	public static final int IMG_TEXT_RED_64 = 848413;
	public static final int IMG_TEXT_RED_128 = 856236;
	public static final int IMG_TEXT_YELLOW_VICTORY = 864429;
	public static final int IMG_TEXT_YELLOW_ADVANCE = 878960;
	public static final int IMG_TEXT_YELLOW_FINAL = 886399;
	public static final int IMG_TEXT_YELLOW_SEMIFINAL = 894511;
	public static final int IMG_TEXT_YELLOW_8 = 903073;
	public static final int IMG_TEXT_YELLOW_16 = 912725;
	public static final int IMG_TEXT_YELLOW_32 = 921692;
	public static final int IMG_TEXT_YELLOW_64 = 931297;
	public static final int IMG_TEXT_YELLOW_128 = 940568;
	public static final int IMG_TEXT_LEVELUP = 950147;
	public static final int IMG_EXPUP = 974336;
	
	/**
	 * The array repeats the constants as literals rather than naming them, so a constant changed
	 * above needs its matching entry changed here too. Position i holds the i-th declared
	 * constant: offset[0] is IMG_BTN_ENTER_NOR (0), offset[9] is IMG_TREASURE_L01 (97013) and
	 * offset[45] is IMG_EXPUP (974336).
	 */
	public static final int[] offset = {
		0, 5505, 11034, 18455, 26397, 28075, 59155, 65939, 72355
		, 97013, 156678, 207886, 263638, 310809, 353958
		, 389767, 444215, 486556, 540749, 585589, 660166, 714112
		, 739339, 740837, 744243, 752881, 783151, 804774, 810334
		, 817172
		, 824603, 832703
		, 840268, 848413
		, 856236, 864429, 878960, 886399, 894511
		, 903073
		, 912725
		, 921692
		, 931297
		, 940568
		, 950147
		, 974336
	};	
}

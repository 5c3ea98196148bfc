/*
 * Declares the same 46 result-screen names as the non-suffixed class, in the same order, but
 * derives each value from the previous one plus a fixed step instead of writing it out. Because of
 * this chain, changing one step moves every later constant by the same amount. The offset array
 * names the constants instead of copying numbers, so it follows such a change automatically. Index
 * i of this array and index i of the other class's array refer to the same name.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_INTERFACE_GAMERESULT_WORLDTOUR_ENG {
	public static final int IMG_BTN_ENTER_NOR = 0;
	/**
	 * Most neighbours sit exactly 10 apart. This gives 10, then 20, 30 and so on, up to
	 * IMG_TOURNA_RESULT at 80.
	 */
	public static final int IMG_BTN_ENTER_OVER = IMG_BTN_ENTER_NOR + 10;
	public static final int IMG_BTN_RE_CHALLENGE_NOR = IMG_BTN_ENTER_OVER + 10;
	public static final int IMG_BTN_RE_CHALLENGE_OVER = IMG_BTN_RE_CHALLENGE_NOR + 10;
	public static final int IMG_FRAME_TOURNA_RESULT = IMG_BTN_RE_CHALLENGE_OVER + 10;
	public static final int IMG_FRAME_TOURNA_RESULT_VIEW = IMG_FRAME_TOURNA_RESULT + 10;
	public static final int IMG_ICON_SUB_GOLD = IMG_FRAME_TOURNA_RESULT_VIEW + 10;
	public static final int IMG_ICON_SUB_LIGHTNING = IMG_ICON_SUB_GOLD + 10;
	public static final int IMG_TOURNA_RESULT = IMG_ICON_SUB_LIGHTNING + 10;
	/**
	 * A larger step breaks the run of 10s: 80 + 38849 puts IMG_TREASURE_L01 at 38929. The twelve
	 * treasure entries after it climb by 10 each, reaching IMG_TREASURE_SELECT at 39049.
	 */
	public static final int IMG_TREASURE_L01 = IMG_TOURNA_RESULT + 38849;
	public static final int IMG_TREASURE_L01_OPEN = IMG_TREASURE_L01 + 10;
	public static final int IMG_TREASURE_L02 = IMG_TREASURE_L01_OPEN + 10;
	public static final int IMG_TREASURE_L02_OPEN = IMG_TREASURE_L02 + 10;
	public static final int IMG_TREASURE_L03 = IMG_TREASURE_L02_OPEN + 10;
	public static final int IMG_TREASURE_L03_OPEN = IMG_TREASURE_L03 + 10;
	public static final int IMG_TREASURE_L04 = IMG_TREASURE_L03_OPEN + 10;
	public static final int IMG_TREASURE_L04_OPEN = IMG_TREASURE_L04 + 10;
	public static final int IMG_TREASURE_L05 = IMG_TREASURE_L04_OPEN + 10;
	public static final int IMG_TREASURE_L05_OPEN = IMG_TREASURE_L05 + 10;
	public static final int IMG_TREASURE_L06 = IMG_TREASURE_L05_OPEN + 10;
	public static final int IMG_TREASURE_L06_OPEN = IMG_TREASURE_L06 + 10;
	public static final int IMG_TREASURE_SELECT = IMG_TREASURE_L06_OPEN + 10;
	/**
	 * 39049 + 38828 = 77877. IMG_TEXT_ENTER_CONFIRM follows at 77887, and IMG_BACKSHINNING at
	 * 77887 + 1367 = 79254.
	 */
	public static final int IMG_TEXT_ENTER_CHECK = IMG_TREASURE_SELECT + 38828;
	public static final int IMG_TEXT_ENTER_CONFIRM = IMG_TEXT_ENTER_CHECK + 10;
	public static final int IMG_BACKSHINNING = IMG_TEXT_ENTER_CONFIRM + 1367;
	public static final int IMG_SHOP_COIN = IMG_BACKSHINNING + 10;
	public static final int IMG_SHOP_GOLDBAR = IMG_SHOP_COIN + 10;
	public static final int IMG_TEXT_RED_FAIL = IMG_SHOP_GOLDBAR + 10;
	/**
	 * From here the text entries use individual steps. IMG_TEXT_RED_FAIL is 79284, so this entry
	 * is 79284 + 15697 = 94981, and the red group ends with IMG_TEXT_RED_128 at 191118.
	 */
	public static final int IMG_TEXT_RED_FINAL = IMG_TEXT_RED_FAIL + 15697;
	public static final int IMG_TEXT_RED_SEMIFINAL = IMG_TEXT_RED_FINAL + 8216;
	public static final int IMG_TEXT_RED_8 = IMG_TEXT_RED_SEMIFINAL + 16498;
	public static final int IMG_TEXT_RED_16 = IMG_TEXT_RED_8 + 16989;
	public static final int IMG_TEXT_RED_32 = IMG_TEXT_RED_16 + 17601;
	public static final int IMG_TEXT_RED_64 = IMG_TEXT_RED_32 + 18880;
	public static final int IMG_TEXT_RED_128 = IMG_TEXT_RED_64 + 17953;
	public static final int IMG_TEXT_YELLOW_VICTORY = IMG_TEXT_RED_128 + 20630;
	public static final int IMG_TEXT_YELLOW_ADVANCE = IMG_TEXT_YELLOW_VICTORY + 19558;
	public static final int IMG_TEXT_YELLOW_FINAL = IMG_TEXT_YELLOW_ADVANCE + 17677;
	public static final int IMG_TEXT_YELLOW_SEMIFINAL = IMG_TEXT_YELLOW_FINAL + 8536;
	public static final int IMG_TEXT_YELLOW_8 = IMG_TEXT_YELLOW_SEMIFINAL + 16899;
	public static final int IMG_TEXT_YELLOW_16 = IMG_TEXT_YELLOW_8 + 17765;
	public static final int IMG_TEXT_YELLOW_32 = IMG_TEXT_YELLOW_16 + 18363;
	public static final int IMG_TEXT_YELLOW_64 = IMG_TEXT_YELLOW_32 + 19957;
	public static final int IMG_TEXT_YELLOW_128 = IMG_TEXT_YELLOW_64 + 18933;
	public static final int IMG_TEXT_LEVELUP = IMG_TEXT_YELLOW_128 + 21380;
	/**
	 * IMG_TEXT_LEVELUP works out to 370816, so this last entry is 370826, the largest value in the
	 * class.
	 */
	public static final int IMG_EXPUP = IMG_TEXT_LEVELUP + 10;
	
	/**
	 * Entries are listed by name in declaration order, so the array cannot drift from the
	 * constants. Adding a constant still needs a matching entry here before it has an index.
	 */
	public static final int[] offset = {
		IMG_BTN_ENTER_NOR, IMG_BTN_ENTER_OVER, IMG_BTN_RE_CHALLENGE_NOR, IMG_BTN_RE_CHALLENGE_OVER, IMG_FRAME_TOURNA_RESULT, IMG_FRAME_TOURNA_RESULT_VIEW, IMG_ICON_SUB_GOLD, IMG_ICON_SUB_LIGHTNING, IMG_TOURNA_RESULT,
		IMG_TREASURE_L01, IMG_TREASURE_L01_OPEN, IMG_TREASURE_L02, IMG_TREASURE_L02_OPEN, IMG_TREASURE_L03, IMG_TREASURE_L03_OPEN, 
		IMG_TREASURE_L04, IMG_TREASURE_L04_OPEN, IMG_TREASURE_L05, IMG_TREASURE_L05_OPEN, IMG_TREASURE_L06, IMG_TREASURE_L06_OPEN, IMG_TREASURE_SELECT,
		IMG_TEXT_ENTER_CHECK, IMG_TEXT_ENTER_CONFIRM, IMG_BACKSHINNING, 
		IMG_SHOP_COIN, IMG_SHOP_GOLDBAR, 
		IMG_TEXT_RED_FAIL, IMG_TEXT_RED_FINAL, IMG_TEXT_RED_SEMIFINAL, IMG_TEXT_RED_8, IMG_TEXT_RED_16, IMG_TEXT_RED_32, IMG_TEXT_RED_64, IMG_TEXT_RED_128, 
		IMG_TEXT_YELLOW_VICTORY, IMG_TEXT_YELLOW_ADVANCE, IMG_TEXT_YELLOW_FINAL, IMG_TEXT_YELLOW_SEMIFINAL, IMG_TEXT_YELLOW_8, IMG_TEXT_YELLOW_16, IMG_TEXT_YELLOW_32, IMG_TEXT_YELLOW_64, IMG_TEXT_YELLOW_128,
		IMG_TEXT_LEVELUP,
		IMG_EXPUP
	};	
}

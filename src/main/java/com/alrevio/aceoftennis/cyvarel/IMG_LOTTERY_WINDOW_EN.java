/*
 * Pairs sixty int constants with an offset array that repeats them in declaration order, which is
 * also ascending, from BACK at 0 to COIN_6 at 291126. The entries are declared in the same order
 * as in IMG_LOTTERY_WINDOW, and both arrays have sixty values. One index therefore picks the
 * matching entry in either class; for example, index 59 is COIN_6 in both.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_LOTTERY_WINDOW_EN
{
	public static final int BACK                = 0;
	/**
	 * TAG_OFF, TAG_ON and TAG_TEXT1 step by exactly 136: 136, 272, 408.
	 */
	public static final int TAG_OFF             = 136;
	public static final int TAG_ON              = 272;
	public static final int TAG_TEXT1           = 408;
	public static final int TAG_TEXT2           = 5705;
	public static final int TAG_TEXT3           = 9668;
	public static final int NORMAL_TEXT         = 14374;
	public static final int PREMIUM_TEXT        = 20256;
	/**
	 * NORMAL_ICON through TEXT_COSTUME are six values, each 136 above the last, running from 30968
	 * to 31648.
	 */
	public static final int NORMAL_ICON         = 30968;
	public static final int PREMIUM_ICON        = 31104;
	public static final int TEXT_BOARD          = 31240;
	public static final int BUTTON_OFF          = 31376;
	public static final int BUTTON_ON           = 31512;
	public static final int TEXT_COSTUME        = 31648;
	public static final int TEXT_PET            = 35175;
	public static final int TEXT_TOKEN          = 36981;
	public static final int BOARD_NORMAL        = 39555;
	public static final int BOARD_PREMIUM       = 39691;
	public static final int NORMAL_FULLSET      = 39827;
	public static final int NORMAL_PACK         = 49554;
	public static final int PREMIUM_FULLSET     = 59277;
	public static final int PREMIUM_PACK        = 70231;
	public static final int TEXT_90SALE         = 81159;
	public static final int TEXT_FULLSET        = 124627;
	public static final int TAG_TEXT4           = 127691;
	public static final int TAG_TEXT5          = 132729;
	public static final int PORTION_1HOUR       = 136759;
	public static final int PORTION_3HOURS      = 146151;
	public static final int PORTION_7HOURS      = 156185;
	public static final int PORTION_1DAY        = 165971;
	public static final int PORTION_3DAYS       = 175766;
	public static final int PORTION_7DAYS       = 186029;
	/**
	 * PORTION_ICON_BACK through TEXT_50SALE step by 136 from 196080 to 197032. BOSSTICKET_20 then
	 * jumps 46050, to 243082.
	 */
	public static final int PORTION_ICON_BACK   = 196080;
	public static final int PORTION_ICON_1HOUR  = 196216;
	public static final int PORTION_ICON_3HOURS = 196352;
	public static final int PORTION_ICON_7HOURS = 196488;
	public static final int PORTION_ICON_1DAY   = 196624;
	public static final int PORTION_ICON_3DAY   = 196760;
	public static final int PORTION_ICON_7DAY  = 196896;
	public static final int TEXT_50SALE         = 197032;
	public static final int BOSSTICKET_20       = 243082;
	public static final int BOSSTICKET_55       = 249703;
	public static final int BOSSTICKET_120      = 256189;
	public static final int BOSSTICKET_360      = 263366;
	public static final int BOSSTICKET_680      = 270704;
	public static final int BOSSTICKET_1500     = 278033;
	public static final int TAG_DIAMOND         = 285428;
	public static final int TAG_COIN            = 288059;
	/**
	 * DIAMOND_1 to COIN_6 are twelve values 136 apart, so COIN_6 = 289630 + 11 × 136 = 291126, the
	 * largest value in the table.
	 */
	public static final int DIAMOND_1           = 289630;
	public static final int DIAMOND_2           = 289766;
	public static final int DIAMOND_3           = 289902;
	public static final int DIAMOND_4           = 290038;
	public static final int DIAMOND_5           = 290174;
	public static final int DIAMOND_6           = 290310;
	public static final int COIN_1              = 290446;
	public static final int COIN_2              = 290582;
	public static final int COIN_3              = 290718;
	public static final int COIN_4              = 290854;
	public static final int COIN_5              = 290990;
	public static final int COIN_6              = 291126;


	/**
	 * A new or moved constant needs its value at the same position here, or every later index
	 * stops matching the declarations.
	 */
	public static final int[] offset = { 0, 136, 272, 408, 5705, 9668, 14374, 20256, 30968, 31104, 31240, 31376, 31512, 31648, 35175, 36981, 39555, 39691, 39827, 49554, 59277, 70231, 81159, 124627, 127691, 132729, 136759, 146151, 156185, 165971, 175766, 186029, 196080, 196216, 196352, 196488, 196624, 196760, 196896, 197032, 243082, 249703, 256189, 263366, 270704, 278033, 285428, 288059, 289630, 289766, 289902, 290038, 290174, 290310, 290446, 290582, 290718, 290854, 290990, 291126 };
}

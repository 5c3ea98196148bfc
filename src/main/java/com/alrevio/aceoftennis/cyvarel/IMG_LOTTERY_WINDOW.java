/*
 * Holds sixty named int constants and an offset array that repeats the same sixty values in the
 * order they are declared. The constants rise strictly from BACK at 0 to COIN_6 at 596756, so
 * offset is sorted ascending and offset[i] equals the i-th declared constant. For example,
 * offset[1] is TAG_OFF at 4238 and offset[59] is COIN_6. The class is final and has only static
 * members, so it carries no per-instance state.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_LOTTERY_WINDOW
{
	/**
	 * BACK is 0, the smallest value in the table, so it sits at offset[0].
	 */
	public static final int BACK                = 0;
	public static final int TAG_OFF             = 4238;
	public static final int TAG_ON              = 5632;
	public static final int TAG_TEXT1           = 7316;
	public static final int TAG_TEXT2           = 12071;
	public static final int TAG_TEXT3           = 15793;
	public static final int NORMAL_TEXT         = 20317;
	public static final int PREMIUM_TEXT        = 24271;
	public static final int NORMAL_ICON         = 31958;
	public static final int PREMIUM_ICON        = 57179;
	public static final int TEXT_BOARD          = 85093;
	public static final int BUTTON_OFF          = 86030;
	public static final int BUTTON_ON           = 92418;
	public static final int TEXT_COSTUME        = 98331;
	public static final int TEXT_PET            = 101002;
	public static final int TEXT_TOKEN          = 102376;
	public static final int BOARD_NORMAL        = 104682;
	public static final int BOARD_PREMIUM       = 116146;
	public static final int NORMAL_FULLSET      = 143357;
	public static final int NORMAL_PACK         = 151413;
	public static final int PREMIUM_FULLSET     = 157569;
	public static final int PREMIUM_PACK        = 167161;
	/**
	 * TEXT_90SALE to TEXT_FULLSET is the widest step in the table: 228782 minus 174756 = 54026.
	 */
	public static final int TEXT_90SALE         = 174756;
	public static final int TEXT_FULLSET        = 228782;
	public static final int TAG_TEXT4           = 231587;
	public static final int TAG_TEXT_5          = 236272;
	public static final int PORTION_1HOUR       = 241273;
	public static final int PORTION_3HOURS      = 251360;
	public static final int PORTION_7HOURS      = 261546;
	public static final int PORTION_1DAY        = 271449;
	public static final int PORTION_3DAYS       = 281257;
	public static final int PORTION_7DAYS       = 290956;
	public static final int PORTION_ICON_BACK   = 300333;
	public static final int PORTION_ICON_1HOUR  = 326731;
	public static final int PORTION_ICON_3HOURS = 339672;
	public static final int PORTION_ICON_7HOURS = 354295;
	public static final int PORTION_ICON_1DAY   = 370440;
	public static final int PORTION_ICON_3DAY   = 387202;
	public static final int PORTION_ICON_7DAYS  = 403869;
	/**
	 * TEXT_50SALE to BOSSTICKET_20 is the next widest step: 470585 minus 421517 = 49068.
	 */
	public static final int TEXT_50SALE         = 421517;
	public static final int BOSSTICKET_20       = 470585;
	public static final int BOSSTICKET_55       = 476646;
	public static final int BOSSTICKET_120      = 482513;
	public static final int BOSSTICKET_360      = 488905;
	public static final int BOSSTICKET_680      = 495459;
	public static final int BOSSTICKET_1500     = 502057;
	public static final int TAG_DIAMOND         = 508952;
	public static final int TAT_COIN            = 510962;
	public static final int DIAMOND_1           = 512409;
	public static final int DIAMOND_2           = 519836;
	public static final int DIAMOND_3           = 527430;
	public static final int DIAMOND_4           = 534889;
	public static final int DIAMOND_5           = 542503;
	public static final int DIAMOND_6           = 550228;
	public static final int COIN_1              = 557772;
	public static final int COIN_2              = 565649;
	public static final int COIN_3              = 573363;
	public static final int COIN_4              = 581211;
	public static final int COIN_5              = 588929;
	/**
	 * COIN_6 is the largest value, so no entry follows it and the difference to a next entry
	 * cannot be taken from this table.
	 */
	public static final int COIN_6              = 596756;


	/**
	 * Declaration order and ascending order coincide here, so a new or moved constant has to go
	 * into the matching position in this array. Otherwise every later index stops matching the
	 * declarations by one.
	 */
	public static final int[] offset = { 0, 4238, 5632, 7316, 12071, 15793, 20317, 24271, 31958, 57179, 85093, 86030, 92418, 98331, 101002, 102376, 104682, 116146, 143357, 151413, 157569, 167161, 174756, 228782, 231587, 236272, 241273, 251360, 261546, 271449, 281257, 290956, 300333, 326731, 339672, 354295, 370440, 387202, 403869, 421517, 470585, 476646, 482513, 488905, 495459, 502057, 508952, 510962, 512409, 519836, 527430, 534889, 542503, 550228, 557772, 565649, 573363, 581211, 588929, 596756 };
}

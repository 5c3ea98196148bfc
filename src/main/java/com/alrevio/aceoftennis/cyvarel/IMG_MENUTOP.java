/*
 * Twelve int constants, from BOARD at 0 to RIGHT at 44893, declared ascending. offset repeats them
 * in the same order, so offset[i] is the i-th declared constant.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_MENUTOP
{
	public static final int BOARD               = 0;
	public static final int ICON_GOLD           = 5576;
	public static final int ICON_COIN           = 11365;
	public static final int ICON_LIGHTNING      = 18099;
	public static final int ICON_FIST           = 23570;
	public static final int ASSETBOARD_1        = 29063;
	public static final int ASSETBOARD_2        = 33108;
	public static final int ASSETBOARD_3        = 35340;
	/**
	 * PLUS_OFF and PLUS_ON are adjacent at offset[8] and offset[9], 39802 minus 37730 = 2072
	 * apart.
	 */
	public static final int PLUS_OFF            = 37730;
	public static final int PLUS_ON             = 39802;
	public static final int LEFT                = 41840;
	public static final int RIGHT               = 44893;

	public static final int[] offset = { 0, 5576, 11365, 18099, 23570, 29063, 33108, 35340, 37730, 39802, 41840, 44893 };
}

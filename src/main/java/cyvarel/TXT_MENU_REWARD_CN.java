/*
 * Thirteen strictly rising positions, 0 to 359, named TXT_00 to TXT_12 and repeated in offset in
 * the same order. The largest step, 64, runs from TXT_11 to TXT_12, and offset[12] is 359.
 */
package cyvarel;

public final class TXT_MENU_REWARD_CN
{
	public static final int TXT_00 = 0;
	public static final int TXT_01 = 21;
	public static final int TXT_02 = 55;
	public static final int TXT_03 = 84;
	public static final int TXT_04 = 115;
	public static final int TXT_05 = 152;
	public static final int TXT_06 = 170;
	public static final int TXT_07 = 201;
	public static final int TXT_08 = 223;
	public static final int TXT_09 = 245;
	public static final int TXT_10 = 267;
	public static final int TXT_11 = 295;
	public static final int TXT_12 = 359;

	public static final int[] offset = {
		TXT_00, TXT_01, TXT_02, TXT_03, TXT_04, TXT_05, TXT_06, TXT_07, TXT_08, TXT_09, TXT_10, TXT_11, TXT_12
	};
}

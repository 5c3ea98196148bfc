/*
 * Thirteen strictly rising positions, 0 to 394, as TXT_00 to TXT_12 and in offset. This table
 * holds the same thirteen slots as the other reward tables, so an index from 0 to 12 works in
 * every one.
 */
package cyvarel;

public final class TXT_MENU_REWARD_JP
{
	public static final int TXT_00 = 0;
	public static final int TXT_01 = 30;
	public static final int TXT_02 = 61;
	public static final int TXT_03 = 83;
	public static final int TXT_04 = 114;
	public static final int TXT_05 = 150;
	public static final int TXT_06 = 172;
	public static final int TXT_07 = 213;
	public static final int TXT_08 = 243;
	public static final int TXT_09 = 271;
	public static final int TXT_10 = 290;
	public static final int TXT_11 = 327;
	public static final int TXT_12 = 394;

	public static final int[] offset = {
		TXT_00, TXT_01, TXT_02, TXT_03, TXT_04, TXT_05, TXT_06, TXT_07, TXT_08, TXT_09, TXT_10, TXT_11, TXT_12
	};
}

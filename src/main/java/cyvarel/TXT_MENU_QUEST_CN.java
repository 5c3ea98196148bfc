/*
 * Twelve strictly rising positions, 0 to 524, as named constants and in offset, so offset[i]
 * equals TXT_i. For instance offset[8] is 374, and only indexes 0 to 11 are valid.
 */
package cyvarel;

public final class TXT_MENU_QUEST_CN
{
	public static final int TXT_00 = 0;
	public static final int TXT_01 = 60;
	public static final int TXT_02 = 101;
	public static final int TXT_03 = 150;
	public static final int TXT_04 = 190;
	public static final int TXT_05 = 236;
	public static final int TXT_06 = 276;
	public static final int TXT_07 = 328;
	public static final int TXT_08 = 374;
	public static final int TXT_09 = 433;
	public static final int TXT_10 = 480;
	public static final int TXT_11 = 524;

	public static final int[] offset = {
		TXT_00, TXT_01, TXT_02, TXT_03, TXT_04, TXT_05, TXT_06, TXT_07, TXT_08, TXT_09, TXT_10, TXT_11
	};
}

/*
 * Ten strictly rising positions, 0 to 244, as TXT_00 to TXT_09 and in offset; like the other price
 * tables it has exactly ten, indexed 0 to 9.
 */
package cyvarel;

public final class TXT_MENU_PRICE_JP
{
	public static final int TXT_00 = 0;
	public static final int TXT_01 = 34;
	public static final int TXT_02 = 50;
	public static final int TXT_03 = 68;
	public static final int TXT_04 = 86;
	public static final int TXT_05 = 117;
	public static final int TXT_06 = 157;
	public static final int TXT_07 = 185;
	public static final int TXT_08 = 207;
	public static final int TXT_09 = 244;

	public static final int[] offset = {
		TXT_00, TXT_01, TXT_02, TXT_03, TXT_04, TXT_05, TXT_06, TXT_07, TXT_08, TXT_09
	};
}

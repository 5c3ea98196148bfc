/*
 * Ten strictly rising positions, 0 to 156, are kept as TXT_00 to TXT_09 and, in that order, in
 * offset, so offset[5] is 76.
 */
package cyvarel;

public final class TXT_MENU_PRICE
{
	public static final int TXT_00 = 0;
	public static final int TXT_01 = 16;
	public static final int TXT_02 = 30;
	public static final int TXT_03 = 44;
	public static final int TXT_04 = 58;
	public static final int TXT_05 = 76;
	public static final int TXT_06 = 98;
	public static final int TXT_07 = 118;
	public static final int TXT_08 = 134;
	public static final int TXT_09 = 156;

	public static final int[] offset = {
		TXT_00, TXT_01, TXT_02, TXT_03, TXT_04, TXT_05, TXT_06, TXT_07, TXT_08, TXT_09
	};
}

/*
 * Ten strictly rising positions, from 0 to 222, given by name and again in offset, where index i
 * holds TXT_i, e.g. offset[9] is 222.
 */
package cyvarel;

public final class TXT_MENU_PRICE_CN
{
	public static final int TXT_00 = 0;
	public static final int TXT_01 = 21;
	public static final int TXT_02 = 40;
	public static final int TXT_03 = 61;
	public static final int TXT_04 = 82;
	public static final int TXT_05 = 112;
	public static final int TXT_06 = 140;
	public static final int TXT_07 = 170;
	public static final int TXT_08 = 194;
	public static final int TXT_09 = 222;

	public static final int[] offset = {
		TXT_00, TXT_01, TXT_02, TXT_03, TXT_04, TXT_05, TXT_06, TXT_07, TXT_08, TXT_09
	};
}

/*
 * Twelve strictly rising positions, 0 to 493, kept as TXT_00 to TXT_11 and in offset in the same
 * order. Index i maps to TXT_i, e.g. offset[1] is 66, and indexes past 11 throw
 * ArrayIndexOutOfBoundsException.
 */
package cyvarel;

public final class TXT_MENU_QUEST
{
	public static final int TXT_00 = 0;
	public static final int TXT_01 = 66;
	public static final int TXT_02 = 108;
	public static final int TXT_03 = 151;
	public static final int TXT_04 = 187;
	public static final int TXT_05 = 230;
	public static final int TXT_06 = 269;
	public static final int TXT_07 = 317;
	public static final int TXT_08 = 360;
	public static final int TXT_09 = 407;
	public static final int TXT_10 = 452;
	public static final int TXT_11 = 493;

	public static final int[] offset = {
		TXT_00, TXT_01, TXT_02, TXT_03, TXT_04, TXT_05, TXT_06, TXT_07, TXT_08, TXT_09, TXT_10, TXT_11
	};
}

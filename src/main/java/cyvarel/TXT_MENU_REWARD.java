/*
 * Thirteen strictly rising positions, 0 to 398, held as TXT_00 to TXT_12 and in offset, where
 * index i holds TXT_i. The step from TXT_06 to TXT_07 is the widest at 63, and index 13 or more
 * throws.
 */
package cyvarel;

public final class TXT_MENU_REWARD
{
	public static final int TXT_00 = 0;
	public static final int TXT_01 = 26;
	public static final int TXT_02 = 49;
	public static final int TXT_03 = 72;
	public static final int TXT_04 = 97;
	public static final int TXT_05 = 127;
	public static final int TXT_06 = 161;
	public static final int TXT_07 = 224;
	public static final int TXT_08 = 257;
	public static final int TXT_09 = 287;
	public static final int TXT_10 = 306;
	public static final int TXT_11 = 339;
	public static final int TXT_12 = 398;

	public static final int[] offset = {
		TXT_00, TXT_01, TXT_02, TXT_03, TXT_04, TXT_05, TXT_06, TXT_07, TXT_08, TXT_09, TXT_10, TXT_11, TXT_12
	};
}

/*
 * Thirteen strictly rising positions, 0 to 375, kept by name and in offset so that offset[i]
 * equals TXT_i. The step from TXT_11 to TXT_12 is 66, the widest here, and valid indexes run 0 to
 * 12.
 */
package cyvarel;

public final class TXT_MENU_REWARD_EN
{
	public static final int TXT_00 = 0;
	public static final int TXT_01 = 26;
	public static final int TXT_02 = 45;
	public static final int TXT_03 = 67;
	public static final int TXT_04 = 89;
	public static final int TXT_05 = 114;
	public static final int TXT_06 = 141;
	public static final int TXT_07 = 197;
	public static final int TXT_08 = 237;
	public static final int TXT_09 = 261;
	public static final int TXT_10 = 278;
	public static final int TXT_11 = 309;
	public static final int TXT_12 = 375;

	public static final int[] offset = {
		TXT_00, TXT_01, TXT_02, TXT_03, TXT_04, TXT_05, TXT_06, TXT_07, TXT_08, TXT_09, TXT_10, TXT_11, TXT_12
	};
}

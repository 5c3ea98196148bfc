/*
 * Twelve strictly rising positions, 0 to 680, as TXT_00 to TXT_11 and in offset. This table shares
 * the count of twelve with the other quest tables, so any index from 0 to 11 is valid in each.
 */
package cyvarel;

public final class TXT_MENU_QUEST_JP
{
	public static final int TXT_00 = 0;
	public static final int TXT_01 = 69;
	public static final int TXT_02 = 140;
	public static final int TXT_03 = 205;
	public static final int TXT_04 = 258;
	public static final int TXT_05 = 323;
	public static final int TXT_06 = 369;
	public static final int TXT_07 = 419;
	public static final int TXT_08 = 490;
	public static final int TXT_09 = 559;
	public static final int TXT_10 = 615;
	public static final int TXT_11 = 680;

	public static final int[] offset = {
		TXT_00, TXT_01, TXT_02, TXT_03, TXT_04, TXT_05, TXT_06, TXT_07, TXT_08, TXT_09, TXT_10, TXT_11
	};
}

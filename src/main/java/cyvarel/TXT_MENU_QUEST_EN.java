/*
 * Twelve strictly rising positions, from 0 up to 502, by name and in offset in the same order. The
 * first step is the largest at 73, and offset[11] is 502.
 */
package cyvarel;

public final class TXT_MENU_QUEST_EN
{
	public static final int TXT_00 = 0;
	public static final int TXT_01 = 73;
	public static final int TXT_02 = 117;
	public static final int TXT_03 = 163;
	public static final int TXT_04 = 199;
	public static final int TXT_05 = 245;
	public static final int TXT_06 = 283;
	public static final int TXT_07 = 318;
	public static final int TXT_08 = 366;
	public static final int TXT_09 = 411;
	public static final int TXT_10 = 455;
	public static final int TXT_11 = 502;

	public static final int[] offset = {
		TXT_00, TXT_01, TXT_02, TXT_03, TXT_04, TXT_05, TXT_06, TXT_07, TXT_08, TXT_09, TXT_10, TXT_11
	};
}

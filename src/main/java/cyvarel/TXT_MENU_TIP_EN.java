/*
 * Keeps 34 strictly rising int positions, 0 to 1915, both as TXT_00 to TXT_33 and as the offset
 * array in the same order. A caller can therefore use a fixed name or a computed index for the
 * same value.
 */
package cyvarel;

public final class TXT_MENU_TIP_EN
{
	public static final int TXT_00 = 0;
	/**
	 * The first two steps are the widest here, 95 and 96; the step from TXT_04 to TXT_05 is the
	 * narrowest at 40.
	 */
	public static final int TXT_01 = 95;
	public static final int TXT_02 = 191;
	public static final int TXT_03 = 253;
	public static final int TXT_04 = 311;
	public static final int TXT_05 = 351;
	public static final int TXT_06 = 423;
	public static final int TXT_07 = 475;
	public static final int TXT_08 = 532;
	public static final int TXT_09 = 587;
	public static final int TXT_10 = 633;
	public static final int TXT_11 = 690;
	public static final int TXT_12 = 748;
	public static final int TXT_13 = 806;
	public static final int TXT_14 = 872;
	public static final int TXT_15 = 922;
	public static final int TXT_16 = 963;
	public static final int TXT_17 = 1010;
	public static final int TXT_18 = 1089;
	public static final int TXT_19 = 1130;
	public static final int TXT_20 = 1183;
	public static final int TXT_21 = 1251;
	public static final int TXT_22 = 1301;
	public static final int TXT_23 = 1350;
	public static final int TXT_24 = 1404;
	public static final int TXT_25 = 1448;
	public static final int TXT_26 = 1510;
	public static final int TXT_27 = 1587;
	public static final int TXT_28 = 1642;
	public static final int TXT_29 = 1700;
	public static final int TXT_30 = 1757;
	public static final int TXT_31 = 1803;
	public static final int TXT_32 = 1867;
	public static final int TXT_33 = 1915;

	/**
	 * offset[i] equals TXT_i for i in 0..33, e.g. offset[17] is 1010; the array has the same 34
	 * slots as the other tip tables.
	 */
	public static final int[] offset = {
		TXT_00, TXT_01, TXT_02, TXT_03, TXT_04, TXT_05, TXT_06, TXT_07, TXT_08, TXT_09, TXT_10, TXT_11, TXT_12,
		TXT_13, TXT_14, TXT_15, TXT_16, TXT_17, TXT_18, TXT_19, TXT_20, TXT_21, TXT_22, TXT_23, TXT_24, TXT_25,
		TXT_26, TXT_27, TXT_28, TXT_29, TXT_30, TXT_31, TXT_32, TXT_33
	};
}

/*
 * Holds 34 strictly rising int positions, 0 to 1870, as the named constants TXT_00 to TXT_33. They
 * are also kept in the offset array in the same order, for lookup by a computed index. The same
 * count of 34 appears in TXT_MENU_TIP_CN, _EN and _JP, so an index in range here is in range
 * there.
 */
package cyvarel;

public final class TXT_MENU_TIP
{
	/**
	 * Each TXT_nn is a compile-time constant, so its value is compiled into any class that names
	 * it; changing a number here means recompiling those classes too.
	 */
	public static final int TXT_00 = 0;
	public static final int TXT_01 = 67;
	public static final int TXT_02 = 137;
	public static final int TXT_03 = 205;
	public static final int TXT_04 = 275;
	public static final int TXT_05 = 316;
	public static final int TXT_06 = 383;
	public static final int TXT_07 = 441;
	public static final int TXT_08 = 484;
	public static final int TXT_09 = 531;
	public static final int TXT_10 = 581;
	public static final int TXT_11 = 637;
	public static final int TXT_12 = 686;
	public static final int TXT_13 = 729;
	public static final int TXT_14 = 797;
	public static final int TXT_15 = 852;
	public static final int TXT_16 = 902;
	public static final int TXT_17 = 951;
	public static final int TXT_18 = 1016;
	public static final int TXT_19 = 1075;
	public static final int TXT_20 = 1131;
	public static final int TXT_21 = 1192;
	public static final int TXT_22 = 1254;
	public static final int TXT_23 = 1310;
	public static final int TXT_24 = 1369;
	public static final int TXT_25 = 1424;
	public static final int TXT_26 = 1481;
	public static final int TXT_27 = 1552;
	public static final int TXT_28 = 1619;
	public static final int TXT_29 = 1673;
	public static final int TXT_30 = 1729;
	public static final int TXT_31 = 1777;
	public static final int TXT_32 = 1823;
	public static final int TXT_33 = 1870;

	/**
	 * offset[i] is TXT_i for i from 0 to 33, e.g. offset[14] is 797; index 34 or above throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int[] offset = {
		TXT_00, TXT_01, TXT_02, TXT_03, TXT_04, TXT_05, TXT_06, TXT_07, TXT_08, TXT_09, TXT_10, TXT_11, TXT_12,
		TXT_13, TXT_14, TXT_15, TXT_16, TXT_17, TXT_18, TXT_19, TXT_20, TXT_21, TXT_22, TXT_23, TXT_24, TXT_25,
		TXT_26, TXT_27, TXT_28, TXT_29, TXT_30, TXT_31, TXT_32, TXT_33
	};
}

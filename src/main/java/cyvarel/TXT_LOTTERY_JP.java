/*
 * Lists 36 strictly rising int positions, 0 up to 1426, under the names TXT_00 to TXT_35 and
 * again, in the same order, in the offset array. Its last position, 1426, is the highest of the
 * three lottery tables.
 */
package cyvarel;

public final class TXT_LOTTERY_JP
{
	public static final int TXT_00 = 0;
	/**
	 * These are constant variables that the compiler copies into every class that refers to them,
	 * so editing one needs a rebuild of those classes as well.
	 */
	public static final int TXT_01 = 42;
	public static final int TXT_02 = 115;
	public static final int TXT_03 = 188;
	public static final int TXT_04 = 247;
	public static final int TXT_05 = 305;
	public static final int TXT_06 = 329;
	public static final int TXT_07 = 372;
	public static final int TXT_08 = 416;
	public static final int TXT_09 = 452;
	public static final int TXT_10 = 488;
	public static final int TXT_11 = 518;
	public static final int TXT_12 = 569;
	public static final int TXT_13 = 620;
	public static final int TXT_14 = 667;
	public static final int TXT_15 = 714;
	public static final int TXT_16 = 738;
	public static final int TXT_17 = 802;
	public static final int TXT_18 = 822;
	public static final int TXT_19 = 842;
	public static final int TXT_20 = 886;
	public static final int TXT_21 = 912;
	public static final int TXT_22 = 944;
	/**
	 * The largest step in this table is from TXT_22 to TXT_23: 1039 - 944 = 95.
	 */
	public static final int TXT_23 = 1039;
	public static final int TXT_24 = 1074;
	public static final int TXT_25 = 1109;
	public static final int TXT_26 = 1144;
	public static final int TXT_27 = 1174;
	public static final int TXT_28 = 1204;
	public static final int TXT_29 = 1234;
	public static final int TXT_30 = 1276;
	public static final int TXT_31 = 1300;
	public static final int TXT_32 = 1330;
	public static final int TXT_33 = 1372;
	public static final int TXT_34 = 1396;
	public static final int TXT_35 = 1426;

	/**
	 * offset[i] is TXT_i for i in 0..35, e.g. offset[23] is 1039; reading offset[36] throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int[] offset = {
		TXT_00, TXT_01, TXT_02, TXT_03, TXT_04, TXT_05, TXT_06, TXT_07, TXT_08, TXT_09, TXT_10, TXT_11, TXT_12,
		TXT_13, TXT_14, TXT_15, TXT_16, TXT_17, TXT_18, TXT_19, TXT_20, TXT_21, TXT_22, TXT_23, TXT_24, TXT_25,
		TXT_26, TXT_27, TXT_28, TXT_29, TXT_30, TXT_31, TXT_32, TXT_33, TXT_34, TXT_35
	};
}

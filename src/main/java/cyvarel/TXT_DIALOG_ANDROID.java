/*
 * Holds 31 strictly rising int values, from 0 to 2010, as the constants TXT_00 to TXT_30 and again
 * as offset, where offset[n] equals TXT_n. TXT_DIALOG_ANDROID_CN, TXT_DIALOG_ANDROID_EN and
 * TXT_DIALOG_ANDROID_JP each hold 31 values too.
 */
package cyvarel;

public final class TXT_DIALOG_ANDROID {
	public static final int TXT_00=0;
	public static final int TXT_01=18;
	public static final int TXT_02=52;
	public static final int TXT_03=66;
	public static final int TXT_04=80;
	public static final int TXT_05=149;
	public static final int TXT_06=202;
	public static final int TXT_07=239;
	public static final int TXT_08=280;
	public static final int TXT_09=311;
	public static final int TXT_10=343;
	public static final int TXT_11=407;
	public static final int TXT_12=467;
	public static final int TXT_13=555;
	public static final int TXT_14=628;
	public static final int TXT_15=708;
	public static final int TXT_16=802;
	public static final int TXT_17=836;
	public static final int TXT_18=875;
	public static final int TXT_19=913;
	public static final int TXT_20=1016;
	public static final int TXT_21=1062;
	public static final int TXT_22=1133;
	public static final int TXT_23=1199;
	public static final int TXT_24=1306;
	public static final int TXT_25=1400;
	public static final int TXT_26=1480;
	public static final int TXT_27=1719;
	public static final int TXT_28=1823;
	public static final int TXT_29=1944;
	public static final int TXT_30=2010;
	/**
	 * Keep this in the same order as the constants. The largest gap between neighbours is 1719 -
	 * 1480 = 239, starting at index 26, and nothing follows 2010. The constants are inlined into
	 * callers at compile time, so edits need those callers rebuilt.
	 */
	public static final int[] offset={0,18,52,66,80,149,202,239,280,311,343,407,467,555,628,708,802,836,875,913,1016,1062,1133,1199,1306,1400,1480,1719,1823,1944,2010,};
}

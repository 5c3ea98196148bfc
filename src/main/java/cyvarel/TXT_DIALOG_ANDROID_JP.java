/*
 * Holds 31 strictly rising int values, from 0 to 2806, as TXT_00 to TXT_30 and again as the array
 * offset, so offset[n] equals TXT_n, the same count as TXT_DIALOG_ANDROID.
 */
package cyvarel;

public final class TXT_DIALOG_ANDROID_JP {
	public static final int TXT_00=0;
	public static final int TXT_01=28;
	public static final int TXT_02=74;
	public static final int TXT_03=88;
	public static final int TXT_04=106;
	public static final int TXT_05=243;
	public static final int TXT_06=317;
	public static final int TXT_07=355;
	public static final int TXT_08=407;
	public static final int TXT_09=441;
	public static final int TXT_10=484;
	public static final int TXT_11=560;
	public static final int TXT_12=679;
	public static final int TXT_13=813;
	public static final int TXT_14=926;
	public static final int TXT_15=1047;
	public static final int TXT_16=1184;
	public static final int TXT_17=1227;
	public static final int TXT_18=1291;
	public static final int TXT_19=1355;
	public static final int TXT_20=1533;
	public static final int TXT_21=1594;
	public static final int TXT_22=1689;
	public static final int TXT_23=1826;
	public static final int TXT_24=2002;
	public static final int TXT_25=2160;
	public static final int TXT_26=2205;
	public static final int TXT_27=2555;
	public static final int TXT_28=2677;
	public static final int TXT_29=2766;
	public static final int TXT_30=2806;
	/**
	 * Keep this array in step with the constants and in rising order. The largest gap is 2555 -
	 * 2205 = 350 from index 26, and 2806 has nothing after it. Edits reach classes using the
	 * constants only after those classes are recompiled, since Java inlines such values.
	 */
	public static final int[] offset={0,28,74,88,106,243,317,355,407,441,484,560,679,813,926,1047,1184,1227,1291,1355,1533,1594,1689,1826,2002,2160,2205,2555,2677,2766,2806,};
}

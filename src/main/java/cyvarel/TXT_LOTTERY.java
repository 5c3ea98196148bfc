/*
 * Holds 36 strictly rising int values, from 0 to 1040, as the constants TXT_00 to TXT_35 and again
 * as the array offset, so offset[n] equals TXT_n for n from 0 to 35.
 */
package cyvarel;

public final class TXT_LOTTERY {
	public static final int TXT_00=0;
	public static final int TXT_01=26;
	public static final int TXT_02=72;
	public static final int TXT_03=118;
	public static final int TXT_04=154;
	public static final int TXT_05=190;
	public static final int TXT_06=212;
	public static final int TXT_07=250;
	public static final int TXT_08=288;
	public static final int TXT_09=320;
	public static final int TXT_10=351;
	public static final int TXT_11=375;
	public static final int TXT_12=417;
	public static final int TXT_13=459;
	public static final int TXT_14=492;
	public static final int TXT_15=525;
	public static final int TXT_16=552;
	public static final int TXT_17=582;
	public static final int TXT_18=603;
	public static final int TXT_19=623;
	public static final int TXT_20=649;
	public static final int TXT_21=671;
	public static final int TXT_22=695;
	public static final int TXT_23=764;
	public static final int TXT_24=787;
	public static final int TXT_25=810;
	public static final int TXT_26=833;
	public static final int TXT_27=854;
	public static final int TXT_28=875;
	public static final int TXT_29=896;
	public static final int TXT_30=922;
	public static final int TXT_31=944;
	public static final int TXT_32=968;
	public static final int TXT_33=994;
	public static final int TXT_34=1016;
	public static final int TXT_35=1040;
	/**
	 * Must match the constants value for value and in order. The largest gap between neighbours is
	 * 764 - 695 = 69, from index 22, and 1040 has no entry after it. The trailing comma adds no
	 * element. Callers get the constant values inlined at compile time, so an edit here needs them
	 * rebuilt.
	 */
	public static final int[] offset={0,26,72,118,154,190,212,250,288,320,351,375,417,459,492,525,552,582,603,623,649,671,695,764,787,810,833,854,875,896,922,944,968,994,1016,1040,};
}

/*
 * Twelve strictly rising int values, from 0 to 494, as TXT_00 to TXT_11 and again in offset, where
 * offset[n] equals TXT_n. The first gap is 61 - 0 = 61, and the last value 494 has no successor.
 */
package cyvarel;

public final class TXT_CHARACTER_UPGRADE_EN {
	public static final int TXT_00=0;
	public static final int TXT_01=61;
	public static final int TXT_02=122;
	public static final int TXT_03=176;
	public static final int TXT_04=233;
	public static final int TXT_05=270;
	public static final int TXT_06=292;
	public static final int TXT_07=316;
	public static final int TXT_08=345;
	public static final int TXT_09=397;
	public static final int TXT_10=452;
	public static final int TXT_11=494;
	public static final int[] offset={0,61,122,176,233,270,292,316,345,397,452,494,};
}

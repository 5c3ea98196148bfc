/*
 * Ten strictly rising values, from 0 to 421, as TXT_00 to TXT_09 and again in offset in the same
 * order. The widest gap is 215 - 110 = 105, after index 4.
 */
package cyvarel;

public final class TXT_CHARACTER_TOKEN_EN {
	public static final int TXT_00=0;
	public static final int TXT_01=27;
	public static final int TXT_02=54;
	public static final int TXT_03=81;
	public static final int TXT_04=110;
	public static final int TXT_05=215;
	public static final int TXT_06=302;
	public static final int TXT_07=352;
	public static final int TXT_08=382;
	public static final int TXT_09=421;
	public static final int[] offset={0,27,54,81,110,215,302,352,382,421,};
}

/*
 * Four rising values, from 0 to 57, given as constants and again in offset.
 */
package cyvarel;

public final class TXT_CHARACTER_CN {
	public static final int TXT_00=0;
	public static final int TXT_01=19;
	public static final int TXT_02=38;
	public static final int TXT_03=57;
	public static final int[] offset={0,19,38,57,};
}

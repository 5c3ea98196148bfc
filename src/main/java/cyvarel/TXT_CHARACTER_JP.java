/*
 * Four rising values, from 0 to 73, given as constants and again in offset.
 */
package cyvarel;

public final class TXT_CHARACTER_JP {
	public static final int TXT_00=0;
	public static final int TXT_01=31;
	public static final int TXT_02=47;
	public static final int TXT_03=73;
	public static final int[] offset={0,31,47,73,};
}

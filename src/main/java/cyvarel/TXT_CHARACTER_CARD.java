/*
 * Three rising values, 0, 49 and 94, given as constants and in offset.
 */
package cyvarel;

public final class TXT_CHARACTER_CARD {
	public static final int TXT_00=0;
	public static final int TXT_01=49;
	public static final int TXT_02=94;
	public static final int[] offset={0,49,94,};
}

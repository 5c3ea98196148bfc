/*
 * Three rising values, 0, 72 and 135, given as constants and in offset.
 */
package cyvarel;

public final class TXT_CHARACTER_CARD_JP {
	public static final int TXT_00=0;
	public static final int TXT_01=72;
	public static final int TXT_02=135;
	public static final int[] offset={0,72,135,};
}

/*
 * Three rising values, 0, 42 and 87, given as constants and in offset.
 */
package cyvarel;

public final class TXT_CHARACTER_CARD_CN {
	public static final int TXT_00=0;
	public static final int TXT_01=42;
	public static final int TXT_02=87;
	public static final int[] offset={0,42,87,};
}

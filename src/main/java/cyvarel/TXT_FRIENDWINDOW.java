package cyvarel;

/**
 * Five rising values, from 0 to 87, as TXT_00 to TXT_04 and again in offset.
 */
public final class TXT_FRIENDWINDOW {
	public static final int TXT_00=0;
	public static final int TXT_01=24;
	public static final int TXT_02=45;
	public static final int TXT_03=66;
	public static final int TXT_04=87;
	public static final int[] offset={0,24,45,66,87,};
}

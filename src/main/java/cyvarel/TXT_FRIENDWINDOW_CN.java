package cyvarel;

/**
 * Five rising values, from 0 to 130, as TXT_00 to TXT_04 and again in offset.
 */
public final class TXT_FRIENDWINDOW_CN {
	public static final int TXT_00=0;
	public static final int TXT_01=42;
	public static final int TXT_02=72;
	public static final int TXT_03=102;
	public static final int TXT_04=130;
	public static final int[] offset={0,42,72,102,130,};
}

package cyvarel;

/**
 * Five rising values, from 0 to 89, as TXT_00 to TXT_04 and again in offset.
 */
public final class TXT_FRIENDWINDOW_JP {
	public static final int TXT_00=0;
	public static final int TXT_01=26;
	public static final int TXT_02=47;
	public static final int TXT_03=68;
	public static final int TXT_04=89;
	public static final int[] offset={0,26,47,68,89,};
}

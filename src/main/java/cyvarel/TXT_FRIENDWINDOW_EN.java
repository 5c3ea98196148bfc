package cyvarel;

/**
 * Five rising values, from 0 to 163, as TXT_00 to TXT_04 and again in offset.
 */
public final class TXT_FRIENDWINDOW_EN {
	public static final int TXT_00=0;
	public static final int TXT_01=34;
	public static final int TXT_02=77;
	public static final int TXT_03=120;
	public static final int TXT_04=163;
	public static final int[] offset={0,34,77,120,163,};
}

package cyvarel;

/**
 * Three rising values, 0, 77 and 141, given as constants and in offset.
 */
public final class TXT_FACEBOOK {
	public static final int TXT_00=0;
	public static final int TXT_01=77;
	public static final int TXT_02=141;
	public static final int[] offset={0,77,141,};
}

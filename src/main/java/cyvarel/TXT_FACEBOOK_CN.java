package cyvarel;

/**
 * Three rising values, 0, 96 and 179, given as constants and in offset.
 */
public final class TXT_FACEBOOK_CN {
	public static final int TXT_00=0;
	public static final int TXT_01=96;
	public static final int TXT_02=179;
	public static final int[] offset={0,96,179,};
}

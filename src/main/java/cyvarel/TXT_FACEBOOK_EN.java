package cyvarel;

/**
 * Three rising values, 0, 73 and 146, given as constants and in offset.
 */
public final class TXT_FACEBOOK_EN {
	public static final int TXT_00=0;
	public static final int TXT_01=73;
	public static final int TXT_02=146;
	public static final int[] offset={0,73,146,};
}

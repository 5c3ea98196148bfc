package cyvarel;

/**
 * Three rising values, 0, 121 and 219, given as constants and in offset.
 */
public final class TXT_FACEBOOK_JP {
	public static final int TXT_00=0;
	public static final int TXT_01=121;
	public static final int TXT_02=219;
	public static final int[] offset={0,121,219,};
}

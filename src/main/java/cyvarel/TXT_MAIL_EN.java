/*
 * Five rising positions, 0 to 99, available by name or as offset[0] to offset[4].
 */
package cyvarel;

public final class TXT_MAIL_EN
{
	public static final int TXT_00 = 0;
	public static final int TXT_01 = 41;
	public static final int TXT_02 = 53;
	public static final int TXT_03 = 79;
	public static final int TXT_04 = 99;

	public static final int[] offset = {TXT_00, TXT_01, TXT_02, TXT_03, TXT_04};
}

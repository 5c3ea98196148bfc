/*
 * Five rising positions, 0 to 95, usable by name or as offset[0] to offset[4].
 */
package cyvarel;

public final class TXT_MAIL_JP
{
	public static final int TXT_00 = 0;
	public static final int TXT_01 = 34;
	public static final int TXT_02 = 46;
	public static final int TXT_03 = 71;
	public static final int TXT_04 = 95;

	public static final int[] offset = {TXT_00, TXT_01, TXT_02, TXT_03, TXT_04};
}

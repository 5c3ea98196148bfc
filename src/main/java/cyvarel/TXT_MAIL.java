/*
 * Five rising positions, 0 to 95, reachable by name or as offset[0] to offset[4].
 */
package cyvarel;

public final class TXT_MAIL
{
	public static final int TXT_00 = 0;
	public static final int TXT_01 = 37;
	public static final int TXT_02 = 49;
	public static final int TXT_03 = 75;
	public static final int TXT_04 = 95;

	public static final int[] offset = {TXT_00, TXT_01, TXT_02, TXT_03, TXT_04};
}

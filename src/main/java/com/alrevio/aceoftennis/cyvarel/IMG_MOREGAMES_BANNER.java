/*
 * Five int constants, BANNER_00 to BANNER_04, declared ascending from 0 to 227681, and offset[n]
 * equals BANNER_0n.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_MOREGAMES_BANNER
{
	public static final int BANNER_00 = 0;
	public static final int BANNER_01 = 55362;
	public static final int BANNER_02 = 114363;
	public static final int BANNER_03 = 164383;
	public static final int BANNER_04 = 227681;

	public static final int[] offset = { 0, 55362, 114363, 164383, 227681 };
}

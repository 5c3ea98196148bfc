/*
 * Two int constants, SIGNIN_OFF at 0 and SIGNIN_ON at 7227, listed in that order by offset.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_MENU_GOOGLE
{
	public static final int SIGNIN_OFF = 0;
	public static final int SIGNIN_ON = 7227;

	public static final int[] offset = { 0, 7227 };
}

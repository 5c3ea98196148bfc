/*
 * Two int constants, BACK_BUTTON_OFF at 0 and BACK_BUTTON_ON at 5005, repeated in that order by
 * offset.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_MENUBACKBUTTON
{
	public static final int BACK_BUTTON_OFF   = 0;
	public static final int BACK_BUTTON_ON    = 5005;

	public static final int[] offset = { 0, 5005 };
}

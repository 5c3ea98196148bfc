/*
 * Names eleven int constants, from RIBBON at 0 up to BUTTON_ALL_TEXT at 50193, declared in
 * ascending order. offset repeats those values in the same order, so offset[i] is the i-th
 * declared constant.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_MAIL
{
	public static final int RIBBON              = 0;
	public static final int BOARD               = 16253;
	public static final int IMAGEFRAME          = 17979;
	public static final int PRESENT_BOARD       = 19154;
	public static final int LINE                = 21889;
	public static final int BUTTON_ACCEPT_OFF   = 22010;
	public static final int BUTTON_ACCEPT_ON    = 28451;
	public static final int BUTTON_ACCPT_TEXT   = 34546;
	public static final int BUTTON_ALL_OFF      = 37892;
	public static final int BUTTON_ALL_ON       = 44280;
	public static final int BUTTON_ALL_TEXT     = 50193;

	public static final int[] offset = { 0, 16253, 17979, 19154, 21889, 22010, 28451, 34546, 37892, 44280, 50193 };
}

/*
 * Four ascending int positions, starting at zero, also gathered in offset so a caller can pick one
 * by index 0 to 3.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_PRESENTBOX {
	public static final int ICON           =  0;
	public static final int TITLE            =   9266;
	public static final int TICKET_PREMIUM   =    19523;
	public static final int TICKET_NORMAL    =   36782;
	/**
	 * Index 2 here yields TICKET_PREMIUM, 19523.
	 */
	public static final int[] offset = {
		ICON,
		TITLE,
		TICKET_PREMIUM,
		TICKET_NORMAL
	};
}

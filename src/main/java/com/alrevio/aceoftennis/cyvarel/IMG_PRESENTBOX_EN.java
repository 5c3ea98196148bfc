/*
 * Same four names as IMG_PRESENTBOX, with positions 0, 136, 272 and 18248.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_PRESENTBOX_EN {
	public static final int ICON           =  0;
	public static final int TITLE            =   136;
	public static final int TICKET_PREMIUM   =    272;
	public static final int TICKET_NORMAL    =   18248;
	/**
	 * The order matches IMG_PRESENTBOX.offset, so one index picks the same name in both arrays.
	 */
	public static final int[] offset = {
		ICON,
		TITLE,
		TICKET_PREMIUM,
		TICKET_NORMAL
	};
}

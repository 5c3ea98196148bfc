/*
 * Eleven int constants plus offset, which holds the same values sorted ascending rather than in
 * declaration order.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_MOREGAMES
{
	public static final int BOARD           = 0;
	/**
	 * TITLE at 42010 and TOP at 41791 are the two largest values, so they end up at offset[10] and
	 * offset[9]. BUTTON_02 at 14970 falls at offset[4].
	 */
	public static final int TITLE           = 42010;
	public static final int TOP             = 41791;
	public static final int BOTTOM          = 8128;
	public static final int BUTTON_00       = 8339;
	public static final int BUTTON_01       = 11740;
	public static final int BUTTON_MORE_00  = 18146;
	public static final int BUTTON_MORE_01  = 23343;
	public static final int BUTTON_02       = 14970;
	public static final int BUTTON_START_00 = 28297;
	public static final int BUTTON_START_01 = 35040;

	public static final int[] offset = { 0, 8128, 8339, 11740, 14970, 18146, 23343, 28297, 35040, 41791, 42010 };
}

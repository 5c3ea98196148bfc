/*
 * Ten int constants with an offset array of the same values sorted ascending.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_MENUTAGBOARD
{
	public static final int MAINBOARD          = 0;
	public static final int BOARD1             = 1858;
	public static final int DOT_1_VERTICAL     = 6494;
	public static final int DOT_1_HORIZONTAL   = 10025;
	public static final int LINE_2_HORIZONTAL  = 12729;
	/**
	 * LINE_2_VERTICAL at 12613 is below LINE_2_HORIZONTAL at 12729, so offset puts it first.
	 * offset[4] is LINE_2_VERTICAL and offset[5] is LINE_2_HORIZONTAL, the reverse of the
	 * declaration order.
	 */
	public static final int LINE_2_VERTICAL    = 12613;
	public static final int DOT_3_HORIZONTAL   = 12851;
	public static final int BOARD2             = 16208;
	public static final int BOARD3             = 18264;
	public static final int BOARD4             = 20079;

	public static final int[] offset = { 0, 1858, 6494, 10025, 12613, 12729, 12851, 16208, 18264, 20079 };
}

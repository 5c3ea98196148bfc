/*
 * Six int constants, three TAG_OFF values followed by three TAG_ON values, declared ascending from
 * 0 to 18652. offset lists them in that order, so TAG_ON_1 is offset[3].
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_MENUTAG
{
	public static final int TAG_OFF_1            = 0;
	public static final int TAG_OFF_2            = 4104;
	public static final int TAG_OFF_3            = 7063;
	public static final int TAG_ON_1             = 11209;
	public static final int TAG_ON_2             = 15684;
	public static final int TAG_ON_3             = 18652;

	public static final int[] offset = { 0, 4104, 7063, 11209, 15684, 18652 };
}

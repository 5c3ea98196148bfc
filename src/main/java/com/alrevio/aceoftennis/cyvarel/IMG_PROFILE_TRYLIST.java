/*
 * Three ascending positions, 0, 2335 and 6880, listed in offset in that order for lookup by index
 * 0 to 2.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_PROFILE_TRYLIST {
	public static final int RANKING_1       =  0;
	public static final int RANKING_3            =   2335;
	public static final int WIN                =    6880;
	public static final int[] offset = {
		RANKING_1,
		RANKING_3,
		WIN
	};
}

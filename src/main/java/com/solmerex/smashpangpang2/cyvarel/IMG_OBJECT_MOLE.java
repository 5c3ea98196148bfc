/*
 * Two fixed positions: the mole ball at index 0 and the mole image at index 1 of the offset array.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_OBJECT_MOLE {
	public static final int IMG_OBJECT_MOLEBALL_0 = 0;
	public static final int IMG_OBJECT_MOLE_0 = 10816; 
	
	public static final int[] offset = {
		IMG_OBJECT_MOLEBALL_0, IMG_OBJECT_MOLE_0
	};
}

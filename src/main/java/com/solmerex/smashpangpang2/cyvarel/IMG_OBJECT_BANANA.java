/*
 * Two fixed positions for the banana object images, at indices 0 and 1 of the offset array.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_OBJECT_BANANA {
	public static final int IMG_OBJECT_BANANA_1 = 0;
	public static final int IMG_OBJECT_BANANA_2 = 16241; 
	
	public static final int[] offset = {
		IMG_OBJECT_BANANA_1, IMG_OBJECT_BANANA_2
 		};
}

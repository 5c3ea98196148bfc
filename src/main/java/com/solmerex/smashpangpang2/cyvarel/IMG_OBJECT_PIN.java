/*
 * Two fixed positions: the pin ball at offset index 0 and the pin at index 1.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_OBJECT_PIN {
	public static final int IMG_OBJECT_PINBALL_0 = 0;
	public static final int IMG_OBJECT_PIN_0 = 14628; 
	
	public static final int[] offset = {
		IMG_OBJECT_PINBALL_0, IMG_OBJECT_PIN_0
	};
}

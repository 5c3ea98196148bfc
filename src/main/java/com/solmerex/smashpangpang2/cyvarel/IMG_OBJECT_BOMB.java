/*
 * Positions for the bomb image and three spark images. The offset array lists them in order, so
 * IMG_OBJECT_SPARKn is at index n.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_OBJECT_BOMB {
	public static final int IMG_OBJECT_BOMB = 0;
	public static final int IMG_OBJECT_SPARK1 = 14842;
	public static final int IMG_OBJECT_SPARK2 = 24264;
	public static final int IMG_OBJECT_SPARK3 = 35372; 
	
	public static final int[] offset = {
		IMG_OBJECT_BOMB, IMG_OBJECT_SPARK1, IMG_OBJECT_SPARK2, IMG_OBJECT_SPARK3
 		};
}

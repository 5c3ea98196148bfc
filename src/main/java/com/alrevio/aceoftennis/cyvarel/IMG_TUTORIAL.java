/*
 * Two positions, 0 and 4637, also listed in offset so that index 0 or 1 selects one.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_TUTORIAL {
	public static final int MESSAGE_BOX        =  0;
	public static final int CIRCLE            =   4637;
	

	public static final int[] offset = {
		MESSAGE_BOX,
		CIRCLE
	};
}

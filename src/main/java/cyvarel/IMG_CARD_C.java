/*
 * Holds six ascending int constants starting at zero, repeated in offset in declaration order, so
 * offset[2] is FRAME_BACK (18414); the names and their order match IMG_CARD_A.
 */
package cyvarel;

public final class IMG_CARD_C {	
	public static final int BACK = 0;
	public static final int FRAME_FRONT = 4364;
	public static final int FRAME_BACK = 18414;
	public static final int NAME = 31670;
	public static final int CLASS_LEVEL = 32915;
	public static final int ICON_BACK = 34446;
	
	public static final int offset[] = 
	{
		BACK,
		FRAME_FRONT,
		FRAME_BACK,
		NAME,
		CLASS_LEVEL,
		ICON_BACK
	};
}

/*
 * Holds six ascending int constants starting at zero, repeated in offset in declaration order, so
 * offset[4] is CLASS_LEVEL (35382); the names and their order match IMG_CARD_A.
 */
package cyvarel;

public final class IMG_CARD_E {	
	public static final int BACK = 0;
	public static final int FRAME_FRONT = 8695;
	public static final int FRAME_BACK = 20414;
	public static final int NAME = 31508;
	public static final int CLASS_LEVEL = 35382;
	public static final int ICON_BACK = 36689;
	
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

/*
 * Holds six ascending int constants starting at zero, repeated in offset in declaration order, so
 * offset[1] is FRAME_FRONT (6259); the names and their order match IMG_CARD_A.
 */
package cyvarel;

public final class IMG_CARD_B {	
	public static final int BACK = 0;
	public static final int FRAME_FRONT = 6259;
	public static final int FRAME_BACK = 21270;
	public static final int NAME = 35504;
	public static final int CLASS_LEVEL = 36727;
	public static final int ICON_BACK = 38262;
	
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

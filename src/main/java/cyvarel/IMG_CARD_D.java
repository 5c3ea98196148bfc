/*
 * Holds six ascending int constants starting at zero, repeated in offset in declaration order, so
 * offset[3] is NAME (24782); the names and their order match IMG_CARD_A.
 */
package cyvarel;

public final class IMG_CARD_D {	
	public static final int BACK = 0;
	public static final int FRAME_FRONT = 7631;
	public static final int FRAME_BACK = 16353;
	public static final int NAME = 24782;
	public static final int CLASS_LEVEL = 28525;
	public static final int ICON_BACK = 29827;
	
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

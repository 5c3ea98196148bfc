/*
 * Holds six ascending int constants starting at zero, repeated in offset in declaration order; the
 * B, C, D, E and S tables use the same six names in the same order.
 */
package cyvarel;

public final class IMG_CARD_A {	
	public static final int BACK = 0;
	public static final int FRAME_FRONT = 5117;
	public static final int FRAME_BACK = 21855;
	public static final int NAME = 38145;
	public static final int CLASS_LEVEL = 39393;
	public static final int ICON_BACK = 41037;
	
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

/*
 * Holds five ascending int constants, CHEER_D through CHEER_S, starting at zero; offset keeps the
 * same order, so offset[0] is CHEER_D.
 */
package cyvarel;

public final class IMG_CARD_NAME {	
	public static final int CHEER_D = 0;
	public static final int CHEER_C = 1367;
	public static final int CHEER_B = 2817;
	public static final int CHEER_A = 4277;
	public static final int CHEER_S = 5694;
	
	public static final int offset[] = 
	{
		CHEER_D,
		CHEER_C,
		CHEER_B,
		CHEER_A,
		CHEER_S
	};
}

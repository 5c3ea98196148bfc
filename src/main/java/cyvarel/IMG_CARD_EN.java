/*
 * Uses the same four names and order as IMG_CARD; the first three values step by 136, and
 * offset[3] is STAR (7097).
 */
package cyvarel;

public final class IMG_CARD_EN {	
	public static final int FULL = 0;
	public static final int SELECT = 136;
	public static final int SELECT_MARK = 272;
	public static final int STAR = 7097;
	
	public static final int offset[] = 
	{
		FULL,
		SELECT,
		SELECT_MARK,
		STAR
	};
}

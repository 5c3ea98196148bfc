/*
 * Holds four ascending int constants starting at zero; offset lists them in declaration order, so
 * offset[3] is STAR.
 */
package cyvarel;

public final class IMG_CARD {	
	public static final int FULL = 0;
	public static final int SELECT = 3102;
	public static final int SELECT_MARK = 5869;
	public static final int STAR = 12878;
	
	public static final int offset[] = 
	{
		FULL,
		SELECT,
		SELECT_MARK,
		STAR
	};
}

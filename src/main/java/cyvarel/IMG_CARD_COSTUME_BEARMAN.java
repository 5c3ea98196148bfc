/*
 * Holds ten ascending int constants starting at zero: five part values, then five NAME_ values in
 * the same part order. offset repeats them in declaration order, so offset[8] is NAME_HAND
 * (172482) and pairs with HAND at index 3.
 */
package cyvarel;

public final class IMG_CARD_COSTUME_BEARMAN {	
	public static final int HEAD = 0;
	public static final int BODY = 37851;
	public static final int RACKET = 76372;
	public static final int HAND = 107488;
	public static final int FOOT = 136879;
	public static final int NAME_HEAD = 163323;
	public static final int NAME_BODY = 166172;
	public static final int NAME_RACKET = 169405;
	public static final int NAME_HAND = 172482;
	public static final int NAME_FOOT = 175779;
	
	public static final int offset[] = 
	{
		HEAD,
		BODY,
		RACKET,
		HAND,
		FOOT,
		NAME_HEAD,
		NAME_BODY,
		NAME_RACKET,
		NAME_HAND,
		NAME_FOOT
	};
}

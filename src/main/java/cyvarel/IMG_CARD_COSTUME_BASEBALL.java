/*
 * Holds ten ascending int constants starting at zero: five part values, then five NAME_ values in
 * the same part order. offset repeats them in declaration order, so offset[7] is NAME_RACKET
 * (172309) and pairs with RACKET at index 2.
 */
package cyvarel;

public final class IMG_CARD_COSTUME_BASEBALL {	
	public static final int HEAD = 0;
	public static final int BODY = 30233;
	public static final int RACKET = 80763;
	public static final int HAND = 106523;
	public static final int FOOT = 138707;
	public static final int NAME_HEAD = 166019;
	public static final int NAME_BODY = 169050;
	public static final int NAME_RACKET = 172309;
	public static final int NAME_HAND = 175122;
	public static final int NAME_FOOT = 178152;
	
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

/*
 * Holds ten ascending int constants starting at zero: five part values, then five NAME_ values in
 * the same part order. offset repeats them in declaration order, so offset[9] is NAME_FOOT
 * (171364) and pairs with FOOT at index 4.
 */
package cyvarel;

public final class IMG_CARD_COSTUME_WATERBOY {	
	public static final int HEAD = 0;
	public static final int BODY = 41793;
	public static final int RACKET = 77366;
	public static final int HAND = 109645;
	public static final int FOOT = 133810;
	public static final int NAME_HEAD = 158032;
	public static final int NAME_BODY = 161374;
	public static final int NAME_RACKET = 164756;
	public static final int NAME_HAND = 168034;
	public static final int NAME_FOOT = 171364;
	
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

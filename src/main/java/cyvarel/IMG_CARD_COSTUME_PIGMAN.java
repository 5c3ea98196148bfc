/*
 * Holds ten ascending int constants starting at zero: five part values, then five NAME_ values in
 * the same part order. offset repeats them in declaration order, so offset[5] is NAME_HEAD
 * (137132) and pairs with HEAD at index 0.
 */
package cyvarel;

public final class IMG_CARD_COSTUME_PIGMAN {	
	public static final int HEAD = 0;
	public static final int BODY = 32698;
	public static final int RACKET = 71644;
	public static final int HAND = 93416;
	public static final int FOOT = 121484;
	public static final int NAME_HEAD = 137132;
	public static final int NAME_BODY = 140349;
	public static final int NAME_RACKET = 143668;
	public static final int NAME_HAND = 146577;
	public static final int NAME_FOOT = 149965;
	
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

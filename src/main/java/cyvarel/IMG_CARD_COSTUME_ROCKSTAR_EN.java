/*
 * Uses the same ten names and order as IMG_CARD_COSTUME_ROCKSTAR, so one index picks the same
 * entry in both offset arrays. Here the first six values step evenly by 136, from HEAD at 0 to
 * NAME_HEAD at 680.
 */
package cyvarel;

public final class IMG_CARD_COSTUME_ROCKSTAR_EN {	
	public static final int HEAD = 0;
	public static final int BODY = 136;
	public static final int RACKET = 272;
	public static final int HAND = 408;
	public static final int FOOT = 544;
	public static final int NAME_HEAD = 680;
	public static final int NAME_BODY = 4814;
	public static final int NAME_RACKET = 8841;
	public static final int NAME_HAND = 12735;
	public static final int NAME_FOOT = 16747;
	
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

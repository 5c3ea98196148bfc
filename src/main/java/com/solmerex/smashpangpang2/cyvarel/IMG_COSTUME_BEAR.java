/*
 * Holds six ascending int positions for costume parts, both as the offset array and as one named
 * constant per part, with body first at zero.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_COSTUME_BEAR{
	//偏移量
	public final static int offset[] = new int[]{0, 93999, 145988, 154342, 164175, 261669};
	//资源寻址id
	public final static int IMG_CHARA_HEAD = 93999;
	public final static int IMG_CHARA_BODY = 0;
	public final static int IMG_CHARA_SHOES = 145988;
	public final static int IMG_CHARA_HANDS = 154342;
	public final static int IMG_CHARA_HAIR = 164175;
	public final static int IMG_CHARA_RACKET = 261669;
}

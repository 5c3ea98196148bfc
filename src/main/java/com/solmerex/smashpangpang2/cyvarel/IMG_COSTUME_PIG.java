/*
 * Costume part positions are held twice, in the offset array and as compile-time constants that
 * Java inlines into callers, so an edit here needs callers rebuilt too.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_COSTUME_PIG{
	//偏移量
	public final static int offset[] = new int[]{0, 30169, 82158, 89901, 101553, 134004};
	//资源寻址id
	public final static int IMG_CHARA_HEAD = 30169;
	public final static int IMG_CHARA_BODY = 0;
	public final static int IMG_CHARA_SHOES = 82158;
	public final static int IMG_CHARA_HANDS = 89901;
	public final static int IMG_CHARA_HAIR = 101553;
	public final static int IMG_CHARA_RACKET = 134004;
}

/*
 * In this costume table, offset lists 0, 25085, 45632, 55990, 65998 and 95805, matching body,
 * head, shoes, hands, hair and racket in that order.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_COSTUME_SANTA{
	//偏移量
	public final static int offset[] = new int[]{0, 25085, 45632, 55990, 65998, 95805};
	//资源寻址id
	public final static int IMG_CHARA_HEAD = 25085;
	public final static int IMG_CHARA_BODY = 0;
	public final static int IMG_CHARA_SHOES = 45632;
	public final static int IMG_CHARA_HANDS = 55990;
	public final static int IMG_CHARA_HAIR = 65998;
	public final static int IMG_CHARA_RACKET = 95805;
}

/*
 * Same layout as the other costume tables: body at 0, then head at 26889, then shoes, hands, hair
 * and racket in rising order.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_COSTUME_FARM{
	//偏移量
	public final static int offset[] = new int[]{0, 26889, 78878, 86241, 97548, 377268};
	//资源寻址id
	public final static int IMG_CHARA_HEAD = 26889;
	public final static int IMG_CHARA_BODY = 0;
	public final static int IMG_CHARA_SHOES = 78878;
	public final static int IMG_CHARA_HANDS = 86241;
	public final static int IMG_CHARA_HAIR = 97548;
	public final static int IMG_CHARA_RACKET = 377268;
}

/*
 * Six costume part positions, and each gap between neighbours is positive; for example, shoes
 * 72523 minus head 20534 gives 51989.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_COSTUME_WATER{
	//偏移量
	public final static int offset[] = new int[]{0, 20534, 72523, 81660, 89155, 108725};
	//资源寻址id
	public final static int IMG_CHARA_HEAD = 20534;
	public final static int IMG_CHARA_BODY = 0;
	public final static int IMG_CHARA_SHOES = 72523;
	public final static int IMG_CHARA_HANDS = 81660;
	public final static int IMG_CHARA_HAIR = 89155;
	public final static int IMG_CHARA_RACKET = 108725;
}

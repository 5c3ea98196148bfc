/*
 * Six rising positions for one costume's parts; the declarations put head first, but in offset
 * body 0 leads and head 27896 is second.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_COSTUME_ROCK{
	//偏移量
	public final static int offset[] = new int[]{0, 27896, 79885, 91533, 100874, 137308};
	//资源寻址id
	public final static int IMG_CHARA_HEAD = 27896;
	public final static int IMG_CHARA_BODY = 0;
	public final static int IMG_CHARA_SHOES = 79885;
	public final static int IMG_CHARA_HANDS = 91533;
	public final static int IMG_CHARA_HAIR = 100874;
	public final static int IMG_CHARA_RACKET = 137308;
}

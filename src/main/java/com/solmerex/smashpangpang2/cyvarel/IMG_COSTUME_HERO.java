/*
 * Six ascending costume part positions, each constant repeating one offset entry; for example,
 * IMG_CHARA_HEAD 26941 is offset[1] and IMG_CHARA_RACKET 172578 is offset[5].
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_COSTUME_HERO{
	//偏移量
	public final static int offset[] = new int[]{0, 26941, 78218, 88696, 96476, 172578};
	//资源寻址id
	public final static int IMG_CHARA_HEAD = 26941;
	public final static int IMG_CHARA_BODY = 0;
	public final static int IMG_CHARA_SHOES = 78218;
	public final static int IMG_CHARA_HANDS = 88696;
	public final static int IMG_CHARA_HAIR = 96476;
	public final static int IMG_CHARA_RACKET = 172578;
}

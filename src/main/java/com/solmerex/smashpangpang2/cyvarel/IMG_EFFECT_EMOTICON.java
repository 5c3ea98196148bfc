/*
 * A single position, 0, for the slow emoticon, which is also the only entry in offset.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_EFFECT_EMOTICON{
	//偏移量
	public final static int offset[] = new int[]{0};
	//资源寻址id
	public final static int IMG_EFFECT_EMOTICON_SLOW = 0;
}

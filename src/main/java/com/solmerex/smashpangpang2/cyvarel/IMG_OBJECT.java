/*
 * Fixed positions for six in-game object images. The offset array lists them in declaration order,
 * from IMG_BALL at index 0 to IMG_EMOTICON at index 5.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_OBJECT {
	public static final int IMG_BALL = 0;
	public static final int IMG_MARK_CIRCLE = 112847;
	public static final int IMG_MARK_STAR = 123756;
	public static final int IMG_TARGET = 151519;
	public static final int IMG_TRAININGMESSAGE = 185038;
	public static final int IMG_EMOTICON = 186891;
	
	public static final int[] offset = {
		IMG_BALL, IMG_MARK_CIRCLE, IMG_MARK_STAR,
		IMG_TARGET, IMG_TRAININGMESSAGE, IMG_EMOTICON
		};
}

/*
 * Seventeen int constants declared ascending from CEHCKBOX at 0 to the last at 69362. offset
 * repeats them in the same order, so offset[i] is the i-th declared constant.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_OPTION
{
	public static final int CEHCKBOX        = 0;
	public static final int CHECK       	= 3268;
	public static final int GOOGL_SIGNOUT 	= 7561;
	public static final int GOOGL_SIGNIN 	= 12972;
	public static final int TEXT_SETUP      = 20050;
	public static final int TEXT_BGM        = 27009;
	public static final int TEXT_EFFECT     = 30836;
	public static final int TEXT_VIB        = 33201;
	/**
	 * TEXT_KOREAN, TEXT_ENGLISH and TEXT_JAPANESE are offset[8] to offset[10]. TXT_CHINESE comes
	 * later, at offset[14], after BUTTON, TEXT_LANGUAGE and TEXT_NOTICE.
	 */
	public static final int TEXT_KOREAN     = 35593;
	public static final int TEXT_ENGLISH    = 38901;
	public static final int TEXT_JAPANESE   = 42318;
	public static final int BUTTON          = 45722;
	public static final int TEXT_LANGUAGE   = 49111;
	public static final int TEXT_NOTICE     = 55004;
	public static final int TXT_CHINESE     = 60917;
	public static final int TEXT_SPEED      = 66351;
	public static final int TXT_EU_GDPR     = 69362;

	public static final int[] offset = { 0, 3268, 7561, 12972, 20050, 27009, 30836, 33201, 35593, 38901, 42318, 45722, 49111, 55004, 60917, 66351, 69362 };
}

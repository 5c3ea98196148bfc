/*
 * Has the same seventeen positions as IMG_OPTION, declared ascending, with offset repeating them
 * in order, so offset[i] picks the matching entry in either class. Runs of steps of exactly 136 go
 * from CEHCKBOX to TEXT_SETUP (0 to 544) and from TEXT_KOREAN to TEXT_LANGUAGE (15138 to 15682).
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_OPTION_EN
{
	public static final int CEHCKBOX     = 0;
	public static final int CHECK        = 136;
	public static final int GOOGL_SIGNOUT= 272;
	public static final int GOOGL_SIGNIN = 408;
	public static final int TEXT_SETUP   = 544;
	public static final int TEXT_BGM     = 5653;
	public static final int TEXT_EFFECT  = 7840;
	public static final int TEXT_VIB     = 11680;
	public static final int TEXT_KOREAN  = 15138;
	public static final int TEXT_ENGLISH = 15274;
	public static final int TEXT_JAPANESE= 15410;
	public static final int BUTTON       = 15546;
	public static final int TEXT_LANGUAGE= 15682;
	public static final int TEXT_NOTICE  = 21583;
	public static final int TEXT_CHINESE = 27774;
	public static final int TEXT_SPEED   = 27910;
	public static final int TEXT_EU_GDPR = 31131;

	public static final int[] offset = { 0, 136, 272, 408, 544, 5653, 7840, 11680, 15138, 15274, 15410, 15546, 15682, 21583, 27774, 27910, 31131 };
}

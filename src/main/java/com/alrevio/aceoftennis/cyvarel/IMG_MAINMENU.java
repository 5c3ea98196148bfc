/*
 * Defines twenty-eight int constants and an offset array holding the same twenty-eight values
 * sorted ascending, which is not their declaration order. Position in offset therefore follows
 * value, not declaration. ICON_SHOP at 28983 is offset[1] and ICON_CHARACTER at 56186 is
 * offset[2], while BACK2 at 175571 only comes at offset[8].
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_MAINMENU
{	
	public static final int BACK1               = 0;
	public static final int BACK2               = 175571;
	public static final int BACK3               = 217822;
	public static final int BACK4               = 237327;
	/**
	 * OK is declared fifth, but at 326165 it ranks sixteenth, so it is offset[15], between
	 * RIBBON_NOTICE and TEXT_DAILYREWARD.
	 */
	public static final int OK                  = 326165;
	public static final int EXP_UP1             = 257518;
	public static final int EXP_UP2             = 268060;
	public static final int RIBBON_DAILYMISSION = 278401;
	public static final int RIBBON_NOTICE       = 304503;
	public static final int TEXT_BOOX           = 354717;
	public static final int TEXT_DAILYREWARD    = 336382;
	public static final int BOSS                = 384474;
	public static final int BOSS_TICKET         = 390940;
	public static final int BOSS_CONTINUE_TICEKT= 421827;
	public static final int TXT_START			= 471300;
	public static final int BTN_RED				= 452385;
	public static final int BTN_GREEN			= 461730;
	public static final int TXT_BUY_TICKET		= 477740;
	public static final int ICON_PLAY  			= 483708;
	public static final int ICON_REWARD 		= 512883;

	public static final int ICON_CHARACTER       = 56186;
	
	public static final int ICON_SHOP       = 28983;
	public static final int ICON_TOURNAMENT = 75684;
	public static final int ICON_BATTLE     = 100761;
	public static final int ICON_MULTIPLAY  = 122727;
	public static final int ICON_INVITATION = 140708;
	public static final int ICON_QUEST      = 158443;
	public static final int ICON_BOSS		= 358540;
	/**
	 * This is a sorted copy of every constant above, so a changed or new value has to be placed by
	 * its size, not by where it is declared.
	 */
	public static final int[] offset = { 0, 28983, 56186, 75684, 100761, 122727, 140708, 158443, 175571, 217822, 237327, 257518, 268060, 278401, 304503, 326165, 336382, 354717, 358540, 384474, 390940, 421827, 452385, 461730, 471300, 477740, 483708, 512883 };
}

/*
 * Defines twenty-eight int constants and offset, which holds the same values sorted ascending
 * rather than in declaration order. Sorted this way, most indexes name the same entry as
 * IMG_MAINMENU's offset. Index 1, however, holds ICON_PROFILE at 136 where IMG_MAINMENU has
 * ICON_SHOP.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_MAINMENU_EN
{	
	public static final int BACK1               = 0;
	/**
	 * BACK2 through RIBBON_DAILYMISSION rank as 142851, 142987, 143123, 143259, 143395 and 143531,
	 * each 136 above the last, even though OK is declared between BACK4 and EXP_UP1.
	 */
	public static final int BACK2               = 142851;
	public static final int BACK3               = 142987;
	public static final int BACK4               = 143123;
	public static final int OK                  = 193715;
	public static final int EXP_UP1             = 143259;
	public static final int EXP_UP2             = 143395;
	public static final int RIBBON_DAILYMISSION = 143531;
	public static final int RIBBON_NOTICE       = 169651;
	public static final int TEXT_BOSS           = 193987;
	public static final int TEXT_DAILYREWARD    = 193851;
	public static final int BOSS                = 194259;
	public static final int BOSS_TICKET         = 194395;
	public static final int BOSS_CONTINUE_TICKET= 194531;
	public static final int TXT_START			= 194939;
	public static final int BTN_RED				= 194667;
	public static final int BTN_GREEN			= 194803;
	public static final int TXT_BUY_TICKET		= 199410;
	public static final int ICON_PLAY  			= 206919;
	public static final int ICON_REWARD 		= 207055;

	public static final int ICON_PROFILE       = 136;
	
	public static final int ICON_TOURNAMENT    = 47478;
	public static final int ICON_BATTLE        = 66700;
	public static final int ICON_MULTIPLAY     = 89076;
	public static final int ICON_INVITATION    = 107147;
	public static final int ICON_QUEST         = 125237;
	public static final int ICON_BOSS		   = 194123;
	public static final int ICON_CHARACTER     = 27892;
	/**
	 * offset[15] is OK at 193715 and offset[18] is ICON_BOSS at 194123. New values go in by size,
	 * not by declaration order.
	 */
	public static final int[] offset = { 0, 136, 27892, 47478, 66700, 89076, 107147, 125237, 142851, 142987, 143123, 143259, 143395, 143531, 169651, 193715, 193851, 193987, 194123, 194259, 194395, 194531, 194667, 194803, 194939, 199410, 206919, 207055 };
}

/*
 * Holds the same nine names in the same order as IMG_MENU_MULTIPLAY, with larger values, so
 * offset[i] names the same entry in both tables. ICON is offset[8] in both, at 317706 here and
 * 289440 there.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_MENU_MULTIPLAY_EN
{
	public static final int BTN_STARTGAME_OFF    = 0;
	public static final int BTN_STARTGAME_ON     = 41147;
	public static final int BTN_FRIENDINVITE_OFF = 84896;
	public static final int BTN_FRIENDINVITE_ON  = 122707;
	public static final int BTN_RECVINVITE_OFF   = 162307;
	public static final int BTN_RECVINVITE_ON    = 198890;
	public static final int BTN_RANKING_OFF      = 238388;
	public static final int BTN_RANKING_ON       = 276988;
	public static final int ICON                 = 317706;

	public static final int[] offset = { 0, 41147, 84896, 122707, 162307, 198890, 238388, 276988, 317706 };
}

/*
 * Nine int constants, four OFF/ON button pairs plus ICON, declared ascending from 0 to 289440.
 * offset repeats them in that order, so each OFF value sits at an even index with its ON value
 * right after it.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_MENU_MULTIPLAY 
{
	public static final int BTN_STARTGAME_OFF = 0;
	public static final int BTN_STARTGAME_ON = 36536;
	public static final int BTN_FRIENDINVITE_OFF = 75118;
	public static final int BTN_FRIENDINVITE_ON = 109388;
	public static final int BTN_RECVINVITE_OFF = 145083;
	public static final int BTN_RECVINVITE_ON = 177402;
	public static final int BTN_RANKING_OFF = 211921;
	public static final int BTN_RANKING_ON = 249657;
	public static final int ICON = 289440;
	
	public static final int[] offset = {0, 36536, 75118, 109388, 145083, 177402, 211921, 249657, 289440};
}

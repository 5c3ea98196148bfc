/*
 * Reports how a GameMenuBoard closed; the board itself only ever sends TYPE_CONTINUE.
 */
package com.solmerex.smashpangpang2.gamemenu;

public interface GameMenuBoardListener {
	public static final int TYPE_CONTINUE = 0;
	public static final int TYPE_MAINMENU = 1;

	public void onGameMenuBoardDistroy(int type);
}

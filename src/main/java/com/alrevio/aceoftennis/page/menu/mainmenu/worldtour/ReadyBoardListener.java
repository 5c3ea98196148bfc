package com.alrevio.aceoftennis.page.menu.mainmenu.worldtour;

/**
 * Callback from the ReadyBoard start buttons: event 2 is the auto start, 1 the normal start.
 */
public interface ReadyBoardListener {
	void onReadyBoardEvent(ReadyBoard board, int event);
}

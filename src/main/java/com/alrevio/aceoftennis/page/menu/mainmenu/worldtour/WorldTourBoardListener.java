package com.alrevio.aceoftennis.page.menu.mainmenu.worldtour;

/**
 * Callback from a WorldTourUnit row to its list page.
 */
public interface WorldTourBoardListener {
	/**
	 * event 1: the row's ready button was pressed for game nGameIndex.
	 */
	void onTournamentBoardEvent(WorldTourUnit unit, int nGameIndex, int event);

	/**
	 * A touch went down on the row outside its buttons (the name is spelled as WorldTourUnit calls it).
	 */
	void onTournametnBoardTouchEvent(WorldTourUnit unit);
}

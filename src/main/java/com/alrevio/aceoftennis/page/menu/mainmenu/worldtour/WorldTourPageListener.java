package com.alrevio.aceoftennis.page.menu.mainmenu.worldtour;

import com.solmerex.base.BaseObject;

/**
 * Callback from world-tour boards up to the page that hosts them.
 */
public interface WorldTourPageListener {
	void onTournamentPageEvent(BaseObject base, int what, int arg1, int arg2, int arg3);
}

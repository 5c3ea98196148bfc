/*
 * Callback for a ranking row to report an event code along with its object.
 */
package com.alrevio.aceoftennis.page.menu.mainmenu.battle;

import com.solmerex.base.BaseObject;

public interface BattleRankingUnitListener {
	void onBattleRankingUnitEvent(BaseObject mObj, int nEvent);
}

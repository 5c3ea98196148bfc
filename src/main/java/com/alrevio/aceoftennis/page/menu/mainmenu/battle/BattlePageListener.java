/*
 * Callback carrying a board's menu event numbers up to its owning page.
 */
package com.alrevio.aceoftennis.page.menu.mainmenu.battle;

import com.solmerex.base.BaseObject;

public interface BattlePageListener {
	void onBattlePageEvent( BaseObject obj, int nMessage, int nID ,int nPrice ,int nDeckNo );
}

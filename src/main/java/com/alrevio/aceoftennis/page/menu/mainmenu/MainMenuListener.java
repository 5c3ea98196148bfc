/*
 * A page uses this callback to ask its handler to open another menu with the given indices.
 */
package com.alrevio.aceoftennis.page.menu.mainmenu;

import com.solmerex.base.BaseObject;

public interface MainMenuListener {
	public void onMainMenuEvent(BaseObject p, int type, int iTagIndex, int iListIndex, int iSelectIndex);
}

/*
 * Callback for a token row's clicks; nEvent is EVNET_EQUIP (1) or EVNET_SELL (2).
 */
package com.alrevio.aceoftennis.page.menu.mainmenu.character;

import com.solmerex.base.BaseObject;

public interface CardTokenUnitListener {
	public static final int EVNET_EQUIP 			= 1;
	public static final int EVNET_SELL 				= 2;

	public void onCardTokenUnitEvent(BaseObject mObj, int nEvent);
}

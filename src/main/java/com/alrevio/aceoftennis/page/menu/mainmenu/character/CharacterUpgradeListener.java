/*
 * Codes sent by the upgrade overlays: EVENT_END when the animation finishes, RESULT_END when the
 * result is dismissed.
 */
package com.alrevio.aceoftennis.page.menu.mainmenu.character;

import com.solmerex.base.BaseObject;

public interface CharacterUpgradeListener {
	
	public static final int EVENT_END = 1;
	public static final int RESULT_END = 2;

	void onCharacterUpgradeEvent(BaseObject sender, int event);
	
}

/*
 * Callback for character events; it carries the sender, an event code and an int value.
 */
package com.alrevio.aceoftennis.page.menu.mainmenu.character;

import com.solmerex.base.BaseObject;

public interface CharacterPageListener {
	
	void onCharacterEvent(BaseObject sender, int event, int value);
	
}

/*
 * Opens a CardTokenWindow as a popup centred on the top parent, then releases itself once that
 * popup is gone. Child coordinates are relative, so its own screen position is subtracted: with a
 * parent width of 1280 and screen X 0, x is (1280 - 665) / 2 = 307.
 */
package com.alrevio.aceoftennis.page.menu.mainmenu.character;

import card.Card;

import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWHi;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;

import tools.BaseImageSetObject;

public class CardTokenWindowFactory extends BaseObject {
	private final int TOKENWINDOW_WIDTH = 665;
	private final int TOKENWINDOW_HEIGHT = 663;
	private final int POPUP_WINDOW = 1000;
	private boolean bWindow;

	public CardTokenWindowFactory() {
		super(0.0F, 0.0F, 0.0F, 0.0F);

		bWindow = false;
	}

	public CardTokenWindow makeTokenWindow(Card card) {
		XYWHi parentScreen = GetTopParent().GetScreenXYWHi();
		XYWHi screen = GetScreenXYWHi();

		CardTokenWindow window = new CardTokenWindow(-screen.X + (parentScreen.W - TOKENWINDOW_WIDTH) / 2,
				-screen.Y + (parentScreen.H - TOKENWINDOW_HEIGHT) / 2,
				TOKENWINDOW_WIDTH, TOKENWINDOW_HEIGHT, card);
		AddPopupChild(window);
		window.SetUserData(POPUP_WINDOW);
		window.setImage(
				new BaseImageSetObject(GlobalImageMenu.ImgCharacterToken[0]), 170,
				-21, 311,
				81);

		bWindow = true;

		return window;
	}

	@Override
	public synchronized int Step() {
		// bWindow stops the object from releasing itself before makeTokenWindow has added the
		// popup.
		if (bWindow) {
			if (GetChild(POPUP_WINDOW) == null) {
				Release();
			}
		}

		return super.Step();
	}
}

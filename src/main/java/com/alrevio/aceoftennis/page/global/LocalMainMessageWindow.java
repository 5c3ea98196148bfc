/*
 * A message window whose backdrop is a full-surface GlobalDarkBackground of value 180; closing is
 * left to the base window.
 */
package com.alrevio.aceoftennis.page.global;

import global.GlobalMessageWindow;

public class LocalMainMessageWindow extends GlobalMessageWindow {

	public LocalMainMessageWindow(int Left, int Top, int Width, int Height, int id) {
		super(Left, Top, Width, Height, id, new GlobalDarkBackground(180));
	}
	
	@Override
	public void closeWindow(){
		super.closeWindow();
	}
}

/*
 * Ribbon that shows iWinCount. Its background image is stretched to the given size, a label image
 * sits at (124, 23), and the count is drawn in image digits at (114, 41), all relative to the
 * ribbon.
 */
package com.alrevio.aceoftennis.page.menu.mainmenu.battle;

import com.solmerex.base.BaseObject;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;

import global.GlobalImageBase;

import tools.BaseImage;
import tools.BaseNumber;

public class WinContinueRibbon extends BaseObject {
	
	public WinContinueRibbon(int x, int y, int w, int h, int iWinCount) {
		super(x, y, w, h);

		// Shifts all three children horizontally together; zero keeps them at the ribbon's left
		// edge.
		int nX = 0;

		BaseImage mRibbon = new BaseImage(GlobalImageMenu.ImgBattleReady[5], nX, 0, w, h, 0);
		AddChild(mRibbon);

		BaseImage mText = new BaseImage(GlobalImageMenu.ImgBattleReady[6], nX + 124, 23, 126, 37, 0);
		AddChild(mText);

		BaseNumber mNumber = new BaseNumber(iWinCount, GlobalImageBase.ImgNumberWinCount, nX + 114, 41, 40, 100);
		AddChild(mNumber);
	}
}

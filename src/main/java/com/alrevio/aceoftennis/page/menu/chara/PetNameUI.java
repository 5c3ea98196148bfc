/*
 * Draws a background scaled to the component's bounds. It then draws the same overlay image that
 * CharaLevelUI uses at the same −14, −1 offset, and then calls the base draw.
 */
package com.alrevio.aceoftennis.page.menu.chara;

import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;

public class PetNameUI extends BaseObject {
	public PetNameUI(int x, int y, int w, int h) {
		super(x, y, w, h);
	}
	
	@Override
	public void Draw(Gl2dDraw dc) {
		XYWHi dxywh = GetScreenXYWHi();
		
		// Background
		dc.DrawImageScale(GlobalImageMenu.ImgCharaBoard[8], 
				dxywh.X, 
				dxywh.Y, 
				dxywh.W, 
				dxywh.H, 
				0, 
				0, 
				0, 
				9999, 
				9999);
		
		dc.DrawImage(GlobalImageMenu.ImgCharaBoard[5], 
			dxywh.X - 14, 
			dxywh.Y - 1, 
			0);
		
		super.Draw(dc);
	}
}

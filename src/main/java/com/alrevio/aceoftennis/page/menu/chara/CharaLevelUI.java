/*
 * Draws a level bar: a background scaled to the bounds, then a bar clipped to a percentage, then a
 * frame image drawn on top.
 */
package com.alrevio.aceoftennis.page.menu.chara;

import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;

public class CharaLevelUI extends BaseObject {
	private int nLevel;
	private int nLevelPercent;
	
	public CharaLevelUI(int x, int y, int w, int h) {
		super.Set(x, y, w, h);
		
		// Starts at 100 so the bar shows full until setLevel is called.
		nLevelPercent = 100;
	}
	
	public void setLevel(int _nLevel, int _nLevelPercent) {
		nLevel = _nLevel;
		nLevelPercent = _nLevelPercent;
	}
	
	@Override
	public void Draw(Gl2dDraw dc) {
		XYWHi dxywh = GetScreenXYWHi();
		
		// Background
		dc.DrawImageScale(GlobalImageMenu.ImgCharaBoard[3], 
				dxywh.X, 
				dxywh.Y, 
				dxywh.W, 
				dxywh.H, 
				0, 
				0, 
				0, 
				9999, 
				9999);
		
		// Level Bar
		dc.DrawImageClip(GlobalImageMenu.ImgCharaBoard[4], 
				dxywh.X + 15, 
				dxywh.Y + 15, 
				0, 
				0, 
				0, 
				220 * nLevelPercent / 100, 
				31);
		
		// This image is drawn last, 14 px left of the box and 1 px above it, so it overlaps both
		// the background and the bar.
		dc.DrawImage(GlobalImageMenu.ImgCharaBoard[5], 
				dxywh.X - 14, 
				dxywh.Y - 1, 
				0);
		
		super.Draw(dc);
	}
}

/*
 * Renders a menu icon face in one of two ways: as an image stretched to the icon's screen bounds,
 * or, when built from text, as a white box with the text centred in it. Each constructor sets only
 * one of the two fields.
 */
package com.alrevio.aceoftennis.page.menu.mainmenu.main;

import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;

import tools.BaseImageSet;

public class MainIconImageSet extends BaseImageSet {
	
	private Gl2dImage mBackImg;
	private String mText;
	
	public MainIconImageSet(Gl2dImage pImg) {
		mBackImg = pImg;
	}
	
	public MainIconImageSet(String pText) {
		mText = pText;
	}

	public void init(int pX, int pY, int pW, int pH, boolean pH_Center) {
		Set(pX, pY, pW, pH);
	}
	
	public void Release() {
		mBackImg = null;
		super.Release();
	}
	
	public synchronized void Draw(Gl2dDraw pDraw) {
		XYWHi lXYWHi = GetScreenXYWHi();

		if(mBackImg != null) {
			pDraw.DrawImageScale(mBackImg, lXYWHi.X, lXYWHi.Y, lXYWHi.W, lXYWHi.H, 0x00, 0, 0, 9999, 9999);
		}
		
		// Both branches would run if both fields were set, but no constructor sets both, so an
		// icon draws one or the other.
		if(mText != null) {
			pDraw.SetColor(0xFFFFFF);
			pDraw.FillRect(lXYWHi.X, lXYWHi.Y, lXYWHi.W, lXYWHi.H);
			pDraw.SetFontSize(30);
			pDraw.SetColor(0xFF);
			pDraw.DrawString(mText, lXYWHi.X + lXYWHi.HalfW, lXYWHi.Y + lXYWHi.HalfH, 0x30);
		}
		
		super.Draw(pDraw);
	}

}

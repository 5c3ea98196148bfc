/*
 * A framed window that owns a dark backdrop and draws it over the whole screen on the full
 * surface, then draws itself on the rate surface. It plays the select sound when closed and
 * converts touches with MainGame.setRateScreenTouch before the base window sees them.
 */
package com.alrevio.aceoftennis.page.global;

import com.solmerex.base.TouchEvent;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.alrevio.aceoftennis.R;
import com.alrevio.aceoftennis.main.MainGame;

import global.GlobalBaseWindow;

import tools.BaseDarkBackground;

public class LocalMainWindow extends GlobalBaseWindow {
	private BaseDarkBackground mBackground;

	public LocalMainWindow(int Left, int Top, int Width, int Height, int TitleImageID, int TitleFontType, int TitleFontSize, int ScrollStyle) {
		super(Left, Top, Width, Height, TitleImageID, TitleFontType, TitleFontSize, ScrollStyle, true, true, true, null);

		mBackground = new BaseDarkBackground(180);
	}

	@Override
	public void Release() {
		
		// The backdrop is released first and nulled, so Draw skips it from then on.
		if (mBackground != null) {
			mBackground.Release();
			mBackground = null;
		}
		super.Release();
	}

	@Override
	public void closeWindow() {
		GlobalSoundMenu.playSound(R.raw.menu_select);
		super.closeWindow();
	}

	@Override
	public synchronized void Draw(Gl2dDraw gl) {
				
		((MainGame) GetTopParent()).setFullSurface();

		if (mBackground != null) {
			XYWHi xywhi = GetTopParent().GetScreenXYWHi();
			// The backdrop spans the top parent's screen rectangle rather than this window's
			// bounds, and it takes the window's frame.
			mBackground.draw(gl, xywhi.X, xywhi.Y, xywhi.W, xywhi.H, GetFrame());
		}
		
		((MainGame) GetTopParent()).setRateSurface();
		
		super.Draw(gl);
	}
	
	@Override
	public int Touch(TouchEvent Event) {
		MainGame.setRateScreenTouch(Event);
		return super.Touch(Event);
	}
}

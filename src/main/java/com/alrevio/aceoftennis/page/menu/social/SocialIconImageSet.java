/*
 * Draws a button as a stretched background image with an icon at its center, using the on images
 * while bPress is set and the off images otherwise. Any null image is skipped, and the icon size
 * comes from setIconOff.
 */
package com.alrevio.aceoftennis.page.menu.social;

import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;

import tools.BaseImageSet;

public class SocialIconImageSet extends BaseImageSet {

	private final String LOG_TAG = "SocialIconImageSet";

	private Gl2dImage mBackImgOff;
	private Gl2dImage mBackImgOn;
	private Gl2dImage mIconImgOff;
	private Gl2dImage mIconImgOn;

	/**
	 * These sizes stay 0 until setIconOff is called.
	 */
	private int nIconOnW;
	private int nIconOnH;
	private int nIconOffW;
	private int nIconOffH;
	
	public SocialIconImageSet(Gl2dImage backImgOff, Gl2dImage backImgOn, Gl2dImage iconImgOff, Gl2dImage iconImgOn) {
		
		this.mBackImgOff = backImgOff;
		this.mBackImgOn = backImgOn;
		this.mIconImgOff = iconImgOff;
		this.mIconImgOn = iconImgOn;
	}
	@Override
	public void init(int x, int y, int w, int h, boolean is_vsplit) {
		Set(x, y, w, h);
	}
	@Override
	public void Release() {
		
		mBackImgOff = null;
		mBackImgOn = null;
		mIconImgOff = null;
		mIconImgOn = null;
		
		super.Release();
	}
	public void setIconOff(int w, int h) {
		nIconOffW = w;
		nIconOffH = h;
		nIconOnW = w;
		nIconOnH = h;
	}
	@Override
	public synchronized void Draw(Gl2dDraw win) {
		XYWHi r = GetScreenXYWHi();
		if( bPress == false ){
			if( mBackImgOff != null )
				win.DrawImageScale(mBackImgOff, r.X, r.Y, r.W, r.H, 0, 0, 0, 9999, 9999);
			if( mIconImgOff != null )
				win.DrawImageScale(mIconImgOff, r.X+r.HalfW, r.Y+r.HalfH, nIconOffW, nIconOffH, 48, 0, 0, 9999, 9999);
		}else{
			if( mBackImgOn != null )
				win.DrawImageScale(mBackImgOn, r.X, r.Y, r.W, r.H, 0, 0, 0, 9999, 9999);
			// nIconOnW and nIconOnH take the sizes given to setIconOff.
			if( mIconImgOn != null )
				win.DrawImageScale(mIconImgOn, r.X+r.HalfW, r.Y+r.HalfH, nIconOnW, nIconOnH, 48, 0, 0, 9999, 9999);
		}

		// The base class draws after the images, so its output lies on top of them.
		super.Draw(win);
	}
}

/*
 * Draws the inherited dark background across the full surface, switching the top-level game to its
 * full surface before the base draw and back to the rate surface afterwards.
 */
package com.alrevio.aceoftennis.page.global;

import com.solmerex.gl2d.Gl2dDraw;
import com.alrevio.aceoftennis.main.MainGame;

import tools.BaseDarkBackground;

public class GlobalDarkBackground extends BaseDarkBackground {

	private final String LOG_TAG = "GlobalDarkBackground";

	public GlobalDarkBackground( int nBaseSaturationValue) {
		super(nBaseSaturationValue);
	}

	@Override
	public synchronized void Draw( Gl2dDraw gl) {
		((MainGame)GetTopParent()).setFullSurface();
		
		super.Draw(gl);
		
		((MainGame)GetTopParent()).setRateSurface();
	}
}

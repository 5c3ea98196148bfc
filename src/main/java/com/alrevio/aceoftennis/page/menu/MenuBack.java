/*
 * Draws a menu background that tiles its own rectangle with four scaled images, one per quarter,
 * then draws its child objects over them. For the whole draw the top parent, cast to MainGame, is
 * switched to its full surface, and it is switched back to its rate surface at the end. A state
 * value can be stored through setState.
 */
package com.alrevio.aceoftennis.page.menu;

import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.alrevio.aceoftennis.main.MainGame;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;

public class MenuBack extends BaseObject {
	private final String LOG_TAG = "MenuBack";
	public static final int MAINMENU = 1001;
	public static final int SUBMENU = MAINMENU+1;
		
	private int nState;
	
	public MenuBack(final int X, final int Y, final int W,
			final int H) {
		super(X, Y, W, H);
	}
	
	public void setState(final int STATE){
		nState = STATE;
	}

	@Override
	public synchronized void Draw(Gl2dDraw g) {
		XYWHi xywhi = GetScreenXYWHi();
        ((MainGame)GetTopParent()).setFullSurface();
            
        // Background drawn as four quarter images
        g.DrawImageScale(GlobalImageMenu.ImgMainMenu[0],  xywhi.X, xywhi.Y, xywhi.HalfW, xywhi.HalfH, 0, 0, 0, 9999, 9999);
        g.DrawImageScale(GlobalImageMenu.ImgMainMenu[8],  xywhi.X+xywhi.HalfW, xywhi.Y, xywhi.HalfW, xywhi.HalfH, 0, 0, 0, 9999, 9999);
        g.DrawImageScale(GlobalImageMenu.ImgMainMenu[9],  xywhi.X, xywhi.Y+xywhi.HalfH, xywhi.HalfW, xywhi.HalfH, 0, 0, 0, 9999, 9999);
        g.DrawImageScale(GlobalImageMenu.ImgMainMenu[10],  xywhi.X+xywhi.HalfW, xywhi.Y+xywhi.HalfH, xywhi.HalfW, xywhi.HalfH, 0, 0, 0, 9999, 9999);
        
        // Children are drawn before the surface is switched back, so they also render onto the
        // full surface.
        super.Draw(g);
        ((MainGame)GetTopParent()).setRateSurface();
	}

}

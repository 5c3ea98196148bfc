/*
 * A tutorial scene that fills the top parent's screen area and draws on the full surface. It
 * remaps touches reported in draw-area coordinates into the 1280x800 layout before the base scene
 * handles them.
 */
package com.alrevio.aceoftennis.page.global;

import com.solmerex.base.TouchEvent;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.tutorial.TutorialScene;
import com.solmerex.smashpangpang2.tutorial.TutorialSceneListener;
import com.alrevio.aceoftennis.main.MainGame;

import tools.StaticPhoneData;

public class GlobalTutorialScene extends TutorialScene {

	public GlobalTutorialScene(TutorialSceneListener listener) {
		super(0, 0, 0, 0, listener);
	}
	
	/**
	 * Call this after the scene has a top parent, since the constructor leaves it zero-sized.
	 */
	public void set(){
		XYWHi xywhi = GetTopParent().GetScreenXYWHi();
		Set(0.0f, 0.0f, xywhi.W, xywhi.H);
	}

	@Override
	public synchronized void Draw(Gl2dDraw gl) {
		((MainGame) GetTopParent()).setFullSurface();

		super.Draw(gl);

		((MainGame) GetTopParent()).setRateSurface();
	}
	
	@Override
	public int Touch(TouchEvent Event) {
		// Only events whose reported screen size equals the draw area are remapped. Example: x
		// 640, with a 2000-wide draw area at X 280 on a 2560-wide screen, becomes
		// 640*2000/1280+280 = 1280, then 1280*1280/2560 = 640.
		if(Event.mScreenWidth == StaticPhoneData.mDrawWidth && Event.mScreenHeight == StaticPhoneData.mDrawHeight){
			int screenWidth = StaticPhoneData.mDrawWidth;
			int screenHeight = StaticPhoneData.mDrawHeight;
			
			Event.mX = Event.mX * screenWidth / 1280 + StaticPhoneData.mDrawX;
			Event.mY = Event.mY * screenHeight / 800 + StaticPhoneData.mDrawY;
			
			Event.mScreenWidth = StaticPhoneData.mScreenWidth;
			Event.mScreenHeight = StaticPhoneData.mScreenHeight;
			
			Event.mX = (Event.mX * 1280 / Event.mScreenWidth);
			Event.mY = (Event.mY * 800 / Event.mScreenHeight);
		}
		return super.Touch(Event);
	}
}

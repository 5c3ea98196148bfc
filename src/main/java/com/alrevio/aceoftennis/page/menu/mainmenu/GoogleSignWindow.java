/*
 * Shows a fixed window at 446,228, sized 388×144, over a dark backdrop, with a close button and a
 * login button. Both buttons send their clicks to OnButtonClick, which tells them apart by
 * user-data id. Login clears the sign-out flag in the MainOption singleton, saves it, and asks the
 * PageHandler for loading page 5. Close calls closeWindow.
 */
package com.alrevio.aceoftennis.page.menu.mainmenu;

import com.solmerex.smashpangpang2.globaldata.GlobalImage;
import com.alrevio.aceoftennis.R;
import com.alrevio.aceoftennis.data.MainOption;
import com.alrevio.aceoftennis.main.MainGame;
import com.alrevio.aceoftennis.page.PageHandler;
import com.alrevio.aceoftennis.page.global.GlobalDarkBackground;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.GlobalSoundMenu;
import com.alrevio.aceoftennis.page.global.LocalButton;

import global.GlobalBaseWindow;

import tools.BaseButton;
import tools.BaseButtonImageSet;
import tools.BaseImage;

public class GoogleSignWindow extends GlobalBaseWindow {
	private final int BUTTON_LOGIN = 1001;
	private final int OBJECT_BUTTON_X = 1002;
	
	public static final int X = 446;
	public static final int Y = 228;
	public static final int W = 388;
	public static final int H = 144;

	private static final float MAG = 1.2f;
	
	public GoogleSignWindow() {
		super(X, Y, W, H, true, false, false);
		
		// Background
		AddChild(new GlobalDarkBackground(0xb4));
		
		BaseImage bg = new BaseImage(GlobalImage.Interface[4][6], 0, 0, W, H, 0);
		AddChild(bg);
		
		// Button X
		BaseButtonImageSet setClose = new BaseButtonImageSet(GlobalImage.Interface[4][2], GlobalImage.Interface[4][3]);
		// At x 343 the 63 px button reaches 406, past the 388 px window width, and y −18 lifts it
		// above the top edge, so it sits over the corner.
		BaseButton btnClose = new BaseButton(OBJECT_BUTTON_X, 
				343, 
				-18, 
				63, 
				63, 
				setClose);
		
		btnClose.SetListener(this);
		btnClose.SetTouchArea(-50, -50, 100, 100);
		AddChild(btnClose);
		
		BaseButtonImageSet setLogin = new BaseButtonImageSet(GlobalImageMenu.ImgOption[3]);
		LocalButton btnLogin = new LocalButton(
				BUTTON_LOGIN, 
				44, 
				36, 
				300, 
				78, 
				setLogin);
		
		AddChild(btnLogin);
		
		btnLogin.SetTouchSize(110);
		btnLogin.SetListener(this);
	}

	@Override
	public void OnButtonClick(BaseButton b) {
		// The select sound plays for every click, before the switch, even when the id matches
		// neither case.
		GlobalSoundMenu.playSound(R.raw.menu_select);
		
		switch(b.GetUserData()) {
		case BUTTON_LOGIN:
			MainOption c = MainOption.getInstance();
			c.setGoogleSignOut(false);
			// The flag is saved before the page switch, so it is stored even if building the
			// loading page does not complete.
			c.save();
			
			// The top parent has to be a MainGame, or this cast throws ClassCastException.
			MainGame main = (MainGame)GetTopParent();
			PageHandler ph = (PageHandler)main.GetChild(MainGame.CHILD_PAGE);
			ph.makeLoadingPage(5);
			
			break;
		case OBJECT_BUTTON_X:
			closeWindow();
			break;
		}
	}
}

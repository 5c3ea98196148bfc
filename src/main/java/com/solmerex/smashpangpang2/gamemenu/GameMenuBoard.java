/*
 * The in-game pause menu: a fixed-position window with three stacked buttons for continue, setup
 * and main menu. A click records the button's id, plays the select sound and goes on to the base
 * window's click handling. When the base window reports its close through onGlobalBaseWindowClose,
 * the recorded id picks the follow-up action and the window then releases itself. The parent must
 * be a GameStage, because the sound and the follow-up actions cast GetParent() to it.
 */
package com.solmerex.smashpangpang2.gamemenu;

import com.solmerex.base.XYWH;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.game.GameStage;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;

import global.GlobalBaseWindow;
import global.GlobalBaseWindowListener;

import tools.BaseButton;
import tools.BaseButtonImageSet;

public class GameMenuBoard extends GlobalBaseWindow implements GlobalBaseWindowListener {

	/**
	 * Scale factor for the board size: W = (int)(284 * 1.5) = 426 and H = (int)(319 * 1.5) = 478,
	 * since the cast truncates 478.5.
	 */
	private static final float MAG = 1.5f;
	public static final int W = (int)(284 * MAG);
	public static final int H = (int)(319 * MAG);

	/**
	 * Button ids. Each is passed to its BaseButton, compared with GetUserData in the close
	 * handler, and looked up with GetChild in Close.
	 */
	private static final int OBJECT_BUTTON_CONTINUE = 1;
	private static final int OBJECT_BUTTON_SETUP = 2;
	private static final int OBJECT_BUTTON_MAINMENU = 3;

	private GameMenuBoardListener mListener;
	/**
	 * Holds the id of the last clicked button until the close handler reads it. It stays 0 if
	 * nothing was clicked, and 0 matches no case.
	 */
	private int mButtonIdx;

	public GameMenuBoard(GameMenuBoardListener listener) {
		super(427, 161, W, H, true, false, false);
		SetListener(this);
		SetUserData(GameStage.OBJECTTYPE_GAMEMENUBOARD);
		SetDrawDepth(1);

		mListener = listener;

		BaseButtonImageSet set = null;
		BaseButton button = null;

		// game continue
		set = new BaseButtonImageSet(GlobalImage.Interface[4][0], GlobalImage.Interface[4][1]);
		// Both language branches use the same icon images and the same first two numbers; only the
		// next two dimensions differ per language.
		if (GameStage.GetLanguage()==0) {
			set.setIconImage(GlobalImage.Interface[4][10], 145, 42, 139, 40, 48);
			set.setOnIconImage(GlobalImage.Interface[4][11], 145, 42, 139, 40, 48);
		} else {
			set.setIconImage(GlobalImage.Interface[4][10], 145, 42, 163, 37, 48);
			set.setOnIconImage(GlobalImage.Interface[4][11], 145, 42, 163, 37, 48);
		}
		// The three buttons share x 67 and size 291x85, stacked at y 82, 195 and 307.
		button = new BaseButton(OBJECT_BUTTON_CONTINUE, 67, 82, 291, 85, set);
		button.SetListener(this);
		button.SetTouchArea(-20, -5, 40, 10);
		AddChild(button);

		// setup
		set = new BaseButtonImageSet(GlobalImage.Interface[4][0], GlobalImage.Interface[4][1]);
		if (GameStage.GetLanguage()==0) {
			set.setIconImage(GlobalImage.Interface[4][14], 145, 42, 139, 40, 48);
			set.setOnIconImage(GlobalImage.Interface[4][15], 145, 42, 139, 40, 48);
		} else {
			set.setIconImage(GlobalImage.Interface[4][14], 145, 42, 103, 39, 48);
			set.setOnIconImage(GlobalImage.Interface[4][15], 145, 42, 103, 39, 48);
		}
		button = new BaseButton(OBJECT_BUTTON_SETUP, 67, 195, 291, 85, set);
		button.SetListener(this);
		button.SetTouchArea(-20, -5, 40, 10);
		AddChild(button);

		// main menu
		set = new BaseButtonImageSet(GlobalImage.Interface[4][0], GlobalImage.Interface[4][1]);
		if (GameStage.GetLanguage()==0) {
			set.setIconImage(GlobalImage.Interface[4][12], 145, 42, 139, 40, 48);
			set.setOnIconImage(GlobalImage.Interface[4][13], 145, 42, 139, 40, 48);
		} else {
			set.setIconImage(GlobalImage.Interface[4][12], 145, 42, 201, 37, 48);
			set.setOnIconImage(GlobalImage.Interface[4][13], 145, 42, 201, 37, 48);
		}
		button = new BaseButton(OBJECT_BUTTON_MAINMENU, 67, 307, 291, 85, set);
		button.SetListener(this);
		button.SetTouchArea(-20, -5, 40, 10);
		AddChild(button);
	}

	@Override
	public synchronized void DynamicDraw(Gl2dDraw gl) {
		XYWH o = GetScreenXYWH();
		// The background is stretched over the whole window first; the second image is then
		// centred on the window at a fixed 375x433.5.
		gl.DrawImageScale(GlobalImage.Interface[4][6], o.X, o.Y, o.W, o.H, 0, 0, 0, 100000000, 100000000);
		gl.DrawImageScale(GlobalImage.Interface[4][7], o.X + o.W / 2, o.Y + o.H / 2, 375, 433.5f, 48, 0, 0, 100000000, 100000000);
	}

	@Override
	public void OnButtonClick(BaseButton button) {
		// This is stored before the base click handling runs, so the close callback can tell which
		// button ended the menu.
		mButtonIdx = button.GetUserData();

		((GameStage)GetParent()).PlaySound(GameStage.SOUND_MENU_SELECT, false);

		super.OnButtonClick(button);
	}

	/**
	 * Closes the menu as if continue had been pressed, with the same sound and TYPE_CONTINUE
	 * report. It does nothing if that button child is missing.
	 */
	public void Close() {
		if (GetChild(OBJECT_BUTTON_CONTINUE)!=null)
			OnButtonClick((BaseButton)GetChild(OBJECT_BUTTON_CONTINUE));
	}

	@Override
	public void onGlobalBaseWindowClose(GlobalBaseWindow view) {
		// With a null listener none of the three actions run, even setup and main menu, which do
		// not use the listener.
		if (mListener != null) {
			switch (mButtonIdx) {
			case OBJECT_BUTTON_CONTINUE :
				mListener.onGameMenuBoardDistroy(GameMenuBoardListener.TYPE_CONTINUE);
				break;
				
			case OBJECT_BUTTON_SETUP :
				((GameStage)GetParent()).AddSetupMenu();
				break;

			case OBJECT_BUTTON_MAINMENU :
				((GameStage)GetParent()).AddTextWindow_GoMainMenu();
				break;
			}
		}
		// Runs for every outcome, including an unrecognised id, after the chosen action.
		Release();
	}

}

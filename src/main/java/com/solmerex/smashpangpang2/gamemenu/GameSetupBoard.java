/*
 * The settings window, with a close button and BGM and SFX check boxes whose initial states come
 * from the constructor. Toggling a box forwards only that setting through onChangeSetup, with -1
 * for the others. The close button notifies the listener and closes the window. The close callback
 * then reopens the pause menu unless the board was opened with menu true, reports
 * onSetupBoardClosed, and releases the board.
 */
package com.solmerex.smashpangpang2.gamemenu;

import com.solmerex.base.XYWH;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;
import com.solmerex.smashpangpang2.game.GameStage;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;

import global.GlobalBaseWindow;
import global.GlobalBaseWindowListener;

import tools.BaseButton;
import tools.BaseButtonImageSet;
import tools.BaseCheckBox;
import tools.BaseCheckBoxListener;

public class GameSetupBoard extends GlobalBaseWindow implements GlobalBaseWindowListener, BaseCheckBoxListener {

	private static final float MAG = 1.5f;
	public static final int W = (int)(284 * MAG);
	public static final int H = (int)(319 * MAG);

	private static final int OBJECT_BUTTON_X = 1;
	private static final int OBJECT_CHECKBOX_BGM = 2;
	private static final int OBJECT_CHECKBOX_SFX = 3;
	private static final int OBJECT_CHECKBOX_VIB = 4;
	
	/**
	 * When true, select sounds are skipped and no GameMenuBoard is re-added on close; when false,
	 * the parent must be a GameStage.
	 */
	private boolean mMenu;

	private GameSetupBoardListener mListener;

	public GameSetupBoard(int BGM, int SFX, int VIB, boolean menu, GameSetupBoardListener listener) {
		super(427, 161, W, H, true, false, false);
		SetListener(this);
		SetUserData(GameStage.OBJECTTYPE_GAMESETUPBOARD);
		SetDrawDepth(1);
		mMenu = menu;
		mListener = listener;

		BaseButtonImageSet set = null;
		BaseButton button = null;
		BaseCheckBox checkBox = null;

		// button x
		set = new BaseButtonImageSet(GlobalImage.Interface[4][2], GlobalImage.Interface[4][3]);
		// x is 337 + 17 = 354 and y is -7, so the close button sits at the board's upper-right
		// corner, partly above its top edge.
		button = new BaseButton(OBJECT_BUTTON_X, 337+17, -7, 79, 79, set);
		button.SetListener(this);
		button.SetTouchArea(-50, -50, 100, 100);
		AddChild(button);

		// checkBox BGM
		checkBox = new BaseCheckBox(264, 189, 73, 73, 0);
		checkBox.setBoxImage(GlobalImage.Interface[4][5]);
		checkBox.setCheckImage(GlobalImage.Interface[4][4], 0, -22, 100, 94);
		checkBox.SetUserData(OBJECT_CHECKBOX_BGM);
		checkBox.SetTouchSize(110);
		checkBox.SetTouchArea(-100, -5, 200, 10);
		checkBox.SetListener(this);
		// The stored check state comes straight from the constructor argument.
		checkBox.SetCheck(BGM);
		AddChild(checkBox);

		// checkBox SFX
		checkBox = new BaseCheckBox(264, 324, 73, 73, 0);
		checkBox.setBoxImage(GlobalImage.Interface[4][5]);
		checkBox.setCheckImage(GlobalImage.Interface[4][4], 0, -22, 100, 94);
		checkBox.SetUserData(OBJECT_CHECKBOX_SFX);
		checkBox.SetTouchSize(110);
		checkBox.SetTouchArea(-100, -5, 200, 10);
		checkBox.SetListener(this);
		checkBox.SetCheck(SFX);
		AddChild(checkBox);
	}

	@Override
	public synchronized void Draw(Gl2dDraw gl) {
		XYWH o = GetScreenXYWH();
		gl.DrawImageScale(GlobalImage.Interface[4][6], o.X, o.Y, o.W, o.H, 0, 0, 0, 100000000, 100000000);
		gl.DrawImageScale(GlobalImage.Interface[4][8], o.X + o.W / 2, o.Y + 291, 375, 325, 48, 0, 0, 100000000, 100000000);
		gl.DrawImageScale(GlobalImage.Interface[4][9], o.X + o.W / 2, o.Y + 70, 375, 97, 48, 0, 0, 100000000, 100000000);

		// The language only changes the drawn size of the same image; language 0 gets one size and
		// every other value the second.
		if (GameStage.GetLanguage()==0) {
			gl.DrawImageScale(GlobalImage.Interface[4][19], o.X + o.W / 2, o.Y + 70, 237, 72, 48, 0, 0, 100000000, 100000000);
		} else {
			gl.DrawImageScale(GlobalImage.Interface[4][19], o.X + o.W / 2, o.Y + 70, 193, 63, 48, 0, 0, 100000000, 100000000);
		}
		
		if (GameStage.GetLanguage()==0) {
			gl.DrawImageScale(GlobalImage.Interface[4][16], o.X + 157, o.Y + 225, 160, 46,
					48, 0, 0, 100000000, 100000000);
		} else {
			gl.DrawImageScale(GlobalImage.Interface[4][16], o.X + 157, o.Y + 225, 87, 45,
					48, 0, 0, 100000000, 100000000);
		}
		if (GameStage.GetLanguage()==0) {
			gl.DrawImageScale(GlobalImage.Interface[4][17], o.X + 157, o.Y + 360, 160, 46,
					48, 0, 0, 100000000, 100000000);
		} else {
			gl.DrawImageScale(GlobalImage.Interface[4][17], o.X + 157, o.Y + 360, 124, 90,
					48, 0, 0, 100000000, 100000000);
		}

		super.Draw(gl);
	}

	@Override
	public void OnButtonClick(BaseButton button) {
		if (!mMenu)
			((GameStage)GetParent()).PlaySound(GameStage.SOUND_MENU_SELECT, false);

		// Order matters here: the listener hears onCloseButtonTouch before closeWindow starts the
		// close, and base click handling comes last.
		if (button.GetUserData() == OBJECT_BUTTON_X) {
			if (mListener!=null)
				mListener.onCloseButtonTouch();
			closeWindow();
		}
		super.OnButtonClick(button);
	}

	/**
	 * Closes the board as if the X button had been pressed, so the sound, listener call and close
	 * path are all the same. It does nothing if the button child is missing.
	 */
	public void Close() {
		if (GetChild(OBJECT_BUTTON_X)!=null)
			OnButtonClick((BaseButton)GetChild(OBJECT_BUTTON_X));
	}

	@Override
	public void onGlobalBaseWindowClose(GlobalBaseWindow view) {
		// This opens a new pause menu with the parent stage as its listener, so leaving setup
		// returns the player to the menu.
		if (!mMenu)
			GetParent().AddPopupChild(new GameMenuBoard((GameStage)GetParent()));
		if (mListener!=null)
			mListener.onSetupBoardClosed();
		Release();
	}

	@Override
	public void onCheckBoxEvent(BaseCheckBox checkBox) {
		if (!mMenu)
			((GameStage)GetParent()).PlaySound(GameStage.SOUND_MENU_SELECT, false);
		// Each case fills in one slot; for example, toggling SFX to state 1 sends (-1, 1, -1).
		switch (checkBox.GetUserData()) {
		case OBJECT_CHECKBOX_BGM :	if (mListener!=null) mListener.onChangeSetup(checkBox.GetCheck(), -1, -1);		break;
		case OBJECT_CHECKBOX_SFX :	if (mListener!=null) mListener.onChangeSetup(-1, checkBox.GetCheck(), -1);		break;
		case OBJECT_CHECKBOX_VIB :	if (mListener!=null) mListener.onChangeSetup(-1, -1, checkBox.GetCheck());		break;
		}
	}

}

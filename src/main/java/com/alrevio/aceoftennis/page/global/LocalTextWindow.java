/*
 * A text window on a GlobalDarkBackground that centres itself in the 1280x800 layout and keeps the
 * BaseString it shows until Release. Button clicks play the select sound unless the window is
 * closing, and the back key is mapped to its confirm or cancel button.
 */
package com.alrevio.aceoftennis.page.global;

import com.solmerex.base.XYWHi;
import com.alrevio.aceoftennis.R;

import global.GlobalTextWindow;
import global.GlobalTextWindowListener;

import tools.BaseButton;
import tools.BaseString;

public class LocalTextWindow extends GlobalTextWindow
{
	public static final int TEXTWINDOW_WIDTH = 610;
	public static final int TEXTWINDOW_HEIGHT = 400;

	private BaseString mStr;

	public LocalTextWindow() {
		super(0.f, 0.f, 0, 0, null, 0, new GlobalDarkBackground(180), null);
	}

	public LocalTextWindow(GlobalTextWindowListener listener) {
		super(0.f, 0.f, 0, 0, null, 0, new GlobalDarkBackground(180), listener);
	}

	@Override
	public void OnButtonClick(BaseButton button) {
			if (!isClosing()) {
				GlobalSoundMenu.playSound(R.raw.menu_select);
				super.OnButtonClick(button);
			}
	}

	@Override
	public void Release() {
		if (mStr != null) {
			mStr.release();
			mStr = null;
		}
		super.Release();
	}
	
	public void setLocalTextWindow(BaseString str, int type, GlobalTextWindowListener listener)
	{
		XYWHi xywhi = GetScreenXYWHi();
		mStr = str;
		set((-xywhi.X) + (1280-TEXTWINDOW_WIDTH)/2, ((-xywhi.Y) + (800-TEXTWINDOW_HEIGHT)/2), TEXTWINDOW_WIDTH, TEXTWINDOW_HEIGHT, mStr.get(), type, listener);
	}

	public void setLocalTextWindow(int w, int h, BaseString str, int type, GlobalTextWindowListener listener)
	{
		XYWHi xywhi = GetScreenXYWHi();
		mStr = str;
		set((-xywhi.X) + (1280-w)/2, (-xywhi.Y) + (800-h)/2, w, h, mStr.get(), type, listener);
	}
	
	@Override
	public int BackPress() {
		int ret = super.BackPress();
		
		
		// Any base result other than -1 is returned as is. Otherwise one button is clicked if its
		// state allows, and 0 is returned either way.
		if(ret != -1)
			return ret;
		
		if(getType() == 2) // CONFIRM_TYPE
		{
			if(getConfirmButtonState())
				OnButtonClick((BaseButton)GetChild(10002));
		}
		else
		{
			// Every type other than 2 treats back as a click on child 10001, the cancel button.
			if(getCancleButtonState())
				OnButtonClick((BaseButton)GetChild(10001));
		}
		
		return 0;
	}
}

/*
 * Offers two start buttons, an auto start priced 2 and a normal start priced 1, above a text whose
 * placeholder 0 is 2. Clicks on either button are passed to AutoWindowListener, and the window
 * stays open, leaving the next step to the listener. Other clicks go to the superclass. A back
 * press the superclass leaves unhandled closes the window.
 */
package com.alrevio.aceoftennis.page.menu;

import com.solmerex.base.TextArea;
import com.solmerex.wipi.WipiTools;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.LocalButton;
import com.alrevio.aceoftennis.page.global.LocalMainWindow;

import global.GlobalImageBase;
import global.GlobalLoadText;

import tools.BaseButton;
import tools.BaseButtonImageSet;
import tools.BaseButtonListener;

public class AutoWindow extends LocalMainWindow implements BaseButtonListener
{
	private AutoWindowListener mAutoWindowListener;

    private static final int X = 320;
    private static final int Y = 210;
	private static final int W = 640;
	private static final int H = 380;

	private final int BUTTON_X = 1;
	
	private final int BUTTON_AUTO_START = 2;
	private final int BUTTON_START = 3;
	
	private final int NUMBER_AUTO_COUNT = 4;
	
	public AutoWindow(AutoWindowListener _listener)
	{
		// The last four values are the content area, 14 and 65 in from the window edge; the text
		// area below uses the same rectangle.
		super(320, 210, 640, 380, 14, 65, 640 - 24, 380 - 174);
		
		mAutoWindowListener = _listener;
		

		BaseButtonImageSet imageSet = new BaseButtonImageSet(GlobalImageMenu.ImgTournamentReady[10], GlobalImageMenu.ImgTournamentReady[11], null);
		imageSet.setIconImage(GlobalImageMenu.ImgTournamentReady[9], 22, 18, 115, 41, 0);
		imageSet.setIconImage(GlobalImageMenu.ImgPriceIcon[3], 157, 10, 69, 66, 0);
		// The auto button shows price 2 next to the price icon.
		imageSet.setNumImage(2, GlobalImageBase.ImgNumberAssetBig, GlobalImageBase.ImgNumberAssetBig[10], GlobalImageBase.ImgNumberAssetBig[11], 210, 26, 5, 90, 6, 0);
		
		// The two 280-wide buttons sit side by side at x 26 and x 332.
		BaseButton buttonAuto = new LocalButton(BUTTON_AUTO_START, 26, 280, 280, 85, imageSet);
		AddChild(buttonAuto);
		buttonAuto.SetListener(this);
		buttonAuto.SetTouchSize(110);

		
		imageSet = new BaseButtonImageSet(GlobalImageMenu.ImgBattleReady[7], GlobalImageMenu.ImgBattleReady[8], null);
		imageSet.setIconImage(GlobalImageMenu.ImgTournamentReady[8], 22, 18, 101, 41, 0);
		imageSet.setIconImage(GlobalImageMenu.ImgPriceIcon[3], 157, 10, 69, 66, 0);
		// The normal start button shows price 1.
		imageSet.setNumImage(1, GlobalImageBase.ImgNumberAssetBig, GlobalImageBase.ImgNumberAssetBig[10], GlobalImageBase.ImgNumberAssetBig[11], 210, 26, 5, 90, 6, 0);

		BaseButton buttonStart = new LocalButton(BUTTON_START, 332, 280, 280, 85, imageSet);
		AddChild(buttonStart);
		buttonStart.SetListener(this);
		buttonStart.SetTouchSize(110);
 
		String str = GlobalLoadText.LoadText(19, 14);
		str = WipiTools.Replace(str, 0, 2);
		
		TextArea textArea = new TextArea(14, 65, 640 - 24, 380 - 174, str, 48, 0x754516, 32);
		AddChild(textArea);
	}
	
	@Override
	public void Release()
	{
		mAutoWindowListener = null;
		
		super.Release();
	}
	
	@Override
	public void OnButtonClick(BaseButton _btn)
	{
		// A null button or an unmatched id falls through to the superclass handler.
		if (_btn != null)
		{
			int iUserData = _btn.GetUserData();
			if(iUserData == BUTTON_AUTO_START)
			{
				if (mAutoWindowListener != null)
				{
					mAutoWindowListener.onAutoGameStart(this);
				}
				
				return;
			}
			else if(iUserData == BUTTON_START)
			{
				if (mAutoWindowListener != null)
				{
					mAutoWindowListener.onGameStart(this);
				}

				return;
			}
		}
		
		super.OnButtonClick(_btn);
	}
	
	@Override
	public int BackPress()
	{
		int iPress = super.BackPress();
		if (iPress != -1)
			return iPress;

		closeWindow();
		
		return 0;
	}
}

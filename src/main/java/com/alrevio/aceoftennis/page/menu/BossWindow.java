/*
 * Boss-mode popup with a close button and a next-page button, showing how many of five boss plays
 * remain. OnButtonClick dispatches on the button's user data. Start sets up MainData for a boss
 * game and opens the loading page. Next page sends a main menu event chosen by which asset is in
 * stock. Buy ticket asks the parent MenuPage for the ticket shop. Each handled case then releases
 * this window.
 */
package com.alrevio.aceoftennis.page.menu;

import com.solmerex.base.TextArea;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;
import com.solmerex.wipi.WipiRand;
import com.solmerex.wipi.WipiTools;
import com.alrevio.aceoftennis.R;
import com.alrevio.aceoftennis.data.MainData;
import com.alrevio.aceoftennis.data.MainSubData;
import com.alrevio.aceoftennis.main.MainGame;
import com.alrevio.aceoftennis.page.PageHandler;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.GlobalSoundMenu;
import com.alrevio.aceoftennis.page.global.LocalButton;
import com.alrevio.aceoftennis.page.global.LocalMainMessageWindow;
import com.alrevio.aceoftennis.page.menu.asset.AssetHandler;

import global.GlobalLoadText;
import global.GlobalMessageBoard;

import tools.BaseButton;
import tools.BaseButtonImageSet;
import tools.BaseImage;

public class BossWindow extends LocalMainMessageWindow
{
	public static final int WIDNOW_CHAMPIONSHIP = 1;
	public static final int WIDNOW_MULTIPLAY = 2;
	
	private final String LOG_TAG = "LoginRewardWindow";

    private final static int X = 428;
    private final static int Y = 119;
	private final static int W = 424;
	private final static int H = 562;	
    private final static float MAG = 1.2f;
    
	private final int CHILD_IMAGE_BACK = 1001;
	private final int CHILD_IMAGE_ICON = 1002;
	private final int NUMBER_COUNT = 1003;
	
	private final int CHILD_BOSS = 1004;
	
	private final int BUTTON_X = 1005;
	private final int BUTTON_NEXTPAGE = 1006;
	private final int BUTTON_BUY_TICKET = 1007;

	private final int CHILD_IMAGE_BOSS_TICKET = 1008;
	private final int CHILD_IMAGE_BOSS_CONTINUE_TICKET = 1009;
	private final int CHILD_BOSS_TICKET_COUNT = 1010;
	private final int CHILD_BOSS_CONTINUE_TICKET_COUNT = 1011;
	
	private final int BUTTON_START = 1012;
	
	
	private int iType;
	
	public static final int TYPE_READY = 1;
	public static final int TYPE_START = 2;

	private MainData mMainData;
	
	public BossWindow()
	{
		super(X, Y, W, H, -1);

		GlobalMessageBoard board = new GlobalMessageBoard(17, 17, 390, 428, true);

		AddChild(board);

		MainSubData mainSubData = MainSubData.getInstance();
		
		BaseButtonImageSet imageSet = null;
		BaseButton button = null;

		imageSet = new BaseButtonImageSet(GlobalImage.Interface[4][2], GlobalImage.Interface[4][3]);
		button = new BaseButton(BUTTON_X, 367, -6, 63, 63, imageSet);
		button.SetListener(this);
		// Widens the hit area around the small 63 px close icon.
		button.SetTouchArea(-50, -50, 100, 100);	
		AddChild(button);


		imageSet = new BaseButtonImageSet(GlobalImageMenu.ImgMail[8]);
		imageSet.setIconImage(GlobalImageMenu.ImgQuest[1], 103, 47, 132, 41, 48);
		button = new LocalButton(BUTTON_NEXTPAGE, 109, 448, 206, 94, imageSet);
		AddChild(button);
		button.SetListener(this);
		button.SetTouchArea(-20, -50, 40, 70);
		button.SetTouchSize(110);

		
		BaseImage childImageBack = new BaseImage(GlobalImageMenu.ImgLotteryWindow[32], 212, 231, 393, 381, 48);
		AddChild(childImageBack);
		childImageBack.SetUserData(CHILD_IMAGE_BACK);
		
		BaseImage childImageIcon = new BaseImage(GlobalImageMenu.ImgMainMenu[19], 212, 231, 100, 145, 48);
		AddChild(childImageIcon);
		childImageIcon.SetUserData(CHILD_IMAGE_ICON);
		childImageIcon.SetDynamicScale(0, 25, 0, 1, -1, 1, 1, 0.95f, 0.95f);

		BaseImage childImageEmpty = new BaseImage(GlobalImageMenu.ImgMainMenu[17], 212, 50, 104, 34, 17);
		AddChild(childImageEmpty);
		
		String str = GlobalLoadText.LoadText(14, 12);
		// Remaining plays are 5 minus plays used, so 2 plays used shows 3.
		str = WipiTools.Replace(str, 0, 5 - mainSubData.getBossPetPlayCount());

		TextArea textArea = new TextArea(25, 320, 374, 100, str, 48, 0x754516, 30);
		AddChild(textArea);
	}
	
	@Override
	public void Release()
	{
		mMainData = null;

		super.Release();
	}
	
	@Override
	public void OnButtonClick(BaseButton _btn)
	{
		// The select sound plays for every click, even ids no case handles.
		GlobalSoundMenu.playSound(R.raw.menu_select);
		// _btn is dereferenced without a check, so callers must pass a button.
		int iUserData = _btn.GetUserData();
		
		switch(iUserData)
		{
		case BUTTON_START:
			startBoss();
			// Releasing right after the action removes this window; unmatched ids leave it open.
			Release();
			break;
		case BUTTON_X:
			Release();
			break;
		case BUTTON_NEXTPAGE:
			gotoGamePage();
			Release();
			break;
		case BUTTON_BUY_TICKET:
			((MenuPage)GetParent()).makeBossTicketShopWindow();
			Release();
			break;
		}
	}
	
	private void gotoGamePage()
	{
		AssetHandler assetHandler = AssetHandler.getInstance();
		if(assetHandler != null)
		{
			// Lightning stock is checked first, then fist, and only if both counts are 0 is the
			// third event sent with 0, 0 instead of -1, -1.
			if(assetHandler.getLightning().getCount() > 0) ((MainGame)GetTopParent()).onMainMenuEvent(this, 300004, 4000001, -1, -1);
			else if(assetHandler.getFist().getCount() > 0) ((MainGame)GetTopParent()).onMainMenuEvent(this, 300003, 3000001, -1, -1);
			else ((MainGame)GetTopParent()).onMainMenuEvent(this, 300006, 6000001, 0, 0);
		}
	}
	
	private void startBoss()
	{
		PageHandler pageHandler = ((MainGame) GetTopParent()).GetPageHandler();
		MainData mainData = MainData.getInstance();
		
		// Game type 6 with one player and a stage index from WipiRand.Rand(0, 4) must be set
		// before the loading page reads them.
		mainData.setGameType(6);
		mainData.setStageIndex(WipiRand.Rand(0, 4));
		mainData.setPlayerCount(1);
		
		pageHandler.makeLoadingPage(2);
	}
	
	@Override
	public int BackPress()
	{
		int iPress = super.BackPress();
		if (iPress != -1)
			return iPress;

		// Back releases the window directly rather than calling closeWindow.
		Release();

		return 0;
	}
	
}

/*
 * Lays out the main menu's four mode icons in a two-by-two grid, forwards taps to the
 * MainMenuListener and runs the tutorial that points at an icon. Each Step first lets TutorialStep
 * open a focus scene for the current tutorial step, then animates the boss badge, then runs the
 * base step. When that scene ends, onTutorialSceneEnd advances the tutorial and fires the same
 * menu event that a tap on the focused icon would. The boss icon either starts a boss game
 * directly or asks the menu page for a boss window, based on a flag computed once in the
 * constructor.
 */
package com.alrevio.aceoftennis.page.menu.mainmenu.main;

import com.solmerex.analytics.Analytics;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.tutorial.TutorialScene;
import com.solmerex.smashpangpang2.tutorial.TutorialSceneListener;
import com.solmerex.wipi.WipiRand;
import com.alrevio.aceoftennis.data.MainData;
import com.alrevio.aceoftennis.data.MainSubData;
import com.alrevio.aceoftennis.data.MainTutorial;
import com.alrevio.aceoftennis.main.MainGame;
import com.alrevio.aceoftennis.page.PageDefine;
import com.alrevio.aceoftennis.page.PageHandler;
import com.alrevio.aceoftennis.page.global.GlobalIcon;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.GlobalTutorialScene;
import com.alrevio.aceoftennis.page.menu.MenuPage;
import com.alrevio.aceoftennis.page.menu.mainmenu.MainMenuListener;

import tools.BaseIcon;
import tools.BaseIconListener;
import tools.BaseImage;
import tools.BaseMoveEffect;

public class PlayBoard extends BaseMoveEffect implements BaseIconListener , TutorialSceneListener {

	private MainMenuListener mListener;

	/**
	 * User-data tags for the children. OnSelect switches on them, and stepBossMark uses
	 * CHILD_BOSSMARK to find its badge.
	 */
	private final int CHILD_BACK = 1001;
	private final int CHILD_BATTLE = 1002;
	private final int CHILD_TOURNAMENT = 1003;
	private final int CHILD_NETWORK = 1005;
	private final int CHILD_BOSS = 1020;
	private final int CHILD_BOSSMARK = 1021;
	
	// 1142
	private final int BACKBUTTON_X = 1280 - 138;
	private final int BACKBUTTON_Y = 0 - 8;
	
	private final int BACKBUTTON_W = 126;
	private final int BACKBUTTON_H = 126;
	
	private int ASSET_Y = 0;
	
	private MainSubData mMainSubData;
	private MainData mMainData;
	private MainTutorial mMainTutorial;
	
	private int iIconX1, iIconY1, iIconW, iIconH;
	private int iIconX2, iIconY2;
	private int iIconX3, iIconY3;
	private boolean bBossMark;
	private int iBossW, iBossH, iBossX, iBossY;
	
	public PlayBoard(int pX, int pY, int pW, int pH) {
		super(pX, pY, pW, pH);
		
		mMainSubData = MainSubData.getInstance();
		mMainData = MainData.getInstance();
		mMainTutorial = MainTutorial.getInstance();
					
		ASSET_Y = 0;

		iIconW = (int) (275.4f);
		iIconH = (int) (248.2f);
		// The spare width and height are split into three equal gaps, around and between two
		// icons. For example, a width of 700 gives (700 - 550) / 3 = 50, so the columns start at
		// 50 and 375.
		iIconX1 = (pW - 2 * iIconW) / 3;
		iIconY1 = (pH - 2 * iIconH) / 3;
		
		GlobalIcon lIcon = new GlobalIcon(iIconX1, iIconY1, iIconW, iIconH);
		AddChild(lIcon);

		lIcon.SetUserData(CHILD_TOURNAMENT);
		lIcon.SetImageSet(new MainIconImageSet(GlobalImageMenu.ImgMainMenu[3]));
		lIcon.SetTouchSize(110);
		lIcon.SetBaseIconListener(this);


		iIconX2 = iIconX1 * 2 + iIconW;
		iIconY2 = iIconY1;
		lIcon = new GlobalIcon(iIconX2, iIconY2, iIconW, iIconH);
		AddChild(lIcon);
		
		lIcon.SetUserData(CHILD_BATTLE);
		lIcon.SetImageSet(new MainIconImageSet(GlobalImageMenu.ImgMainMenu[4]));
		lIcon.SetTouchSize(110);
		lIcon.SetBaseIconListener(this);		
		
		iIconX3 = iIconX1;
		iIconY3 = iIconY2 * 2 + iIconH;
		lIcon = new GlobalIcon(iIconX3, iIconY3, iIconW, iIconH);
		AddChild(lIcon);
		
		lIcon.SetUserData(CHILD_NETWORK);
		lIcon.SetImageSet(new MainIconImageSet(GlobalImageMenu.ImgMainMenu[5]));
		lIcon.SetTouchSize(110);
		lIcon.SetBaseIconListener(this);
		
		// Integer maths makes this true from five boss plays upward (4 gives 80, 5 gives 100) or
		// whenever a ticket is held. It is not recomputed after construction.
		if ((mMainSubData.getBossPetPlayCount() * 100) / 5 >= 100 || mMainData.getBossTicketCount() > 0) {
			bBossMark = true;
		}
		
		iBossW = iIconW;
		iBossH = (int) (258.4f);
		// These equal the second column and the second row, so the boss icon fills the
		// bottom-right cell, only taller.
		iBossX = iIconW + iIconX1 * 2;
		iBossY = iIconH + iIconY2 * 2;
		lIcon = new GlobalIcon(iBossX, iBossY, iBossW, iBossH);
		AddChild(lIcon);
		
		lIcon.SetUserData(CHILD_BOSS);
		lIcon.SetImageSet(new MainIconImageSet(GlobalImageMenu.ImgMainMenu[18]));
		lIcon.SetTouchSize(110);
		lIcon.SetBaseIconListener(this);

	}

	public void Release () {
		mListener = null;
		super.Release();
	}

	public void SetListener ( MainMenuListener pListener ) {
		mListener = pListener;
	}

	public synchronized int Step () {
		TutorialStep();

		stepBossMark();

		return super.Step();
	}

	/**
	 * onTutorialSceneEnd
	 * 튜토리얼 씬 Scene 처리
	 * 
	 * @param scene 종료된 튜토리얼 씬
	 */
	public void onTutorialSceneEnd ( TutorialScene scene ) {
		
		if(mMainTutorial.isTutorialTouch()) return;
		
		if (mListener != null) {
			int lStep = mMainTutorial.getTutorialStep();

			// TutorialStep focuses these steps on the tournament icon, so ending the scene opens
			// the same menu a tap on that icon would. Steps 1101 and 1201 do the same for the
			// battle and network icons, passing 0, 0 as the last two arguments.
			if ((lStep == 100) || (lStep == 501) || (lStep == 612)) {
				mMainTutorial.setTutorialTouch(true);
				mMainTutorial.setTutorialNextStep();

				mListener.onMainMenuEvent(this, 300004, 4000001, -1, -1);
			}
			else if (lStep == 1101) {
				mMainTutorial.setTutorialTouch(true);
				mMainTutorial.setTutorialNextStep();

				mListener.onMainMenuEvent(this, 300003, 3000001, 0, 0);
			}
			else if (lStep == 1201) {
				mMainTutorial.setTutorialTouch(true);
				mMainTutorial.setTutorialNextStep();

				mListener.onMainMenuEvent(this, 300006, 6000001, 0, 0);
			}
		}

		if (scene != null)
			scene.Release();

	}
	
	public void onTutorialSceneDrawEnd ( Gl2dDraw pDraw ) {}

	public void onTutorialSceneDrawStart ( Gl2dDraw pDraw ) {}

	public void onTutorialSceneEvent ( TutorialScene scene, int pEvent ) {}

	public void onTutorialSceneSkip ( TutorialScene scene ) {}

	/**
	 * Without a listener every tap is ignored, including a tap on the boss icon.
	 */
	public void OnSelect ( BaseIcon pIcon ) {
		if (mListener == null) return;

		switch( pIcon.GetUserData() ) {
		case CHILD_TOURNAMENT:	// 월드투어
			mListener.onMainMenuEvent(this, 300004, 4000001, -1, -1);
			
			Analytics.SendScreen("Screen_WorldtourMenu");
			
			break;
					
		case CHILD_BATTLE:	// 챔피언십
			mListener.onMainMenuEvent(this, 300003, 3000001, -1, -1);
			
			Analytics.SendScreen("Screen_ChampionshipMenu");
			
			break;
			
		case CHILD_NETWORK:	// 멀티플레이
			mListener.onMainMenuEvent(this, 300006, 6000001, 0, 0);
			
			Analytics.SendScreen("Screen_MultiplayMenu");
			
			break;
			
		// The else branch casts the grandparent to MenuPage, so this board must sit two levels
		// below one.
		case CHILD_BOSS:
			if (bBossMark == true) {
				startBoss();
			}
			else {
				((MenuPage)(this.GetParent().GetParent())).makeBossWindow();
			}
			
			break;
		}
	}
	
	/**
	 * The badge is created on the first Step with the flag set, at the boss icon's top right, 90
	 * in from its right edge. After that, on each frame divisible by 50, it gets a rotation in a
	 * randomly chosen direction and a colour-add pulse.
	 */
	private void stepBossMark() {
		if (bBossMark == true) {
			if (GetChild(CHILD_BOSSMARK) == null) {
				BaseImage lNew = new BaseImage(GlobalImageMenu.ImgSocialIcon[12], (iBossX + iBossW) - 60 - 30, iBossY - 10 + 10, 102, 102, 0x00);
				AddChild(lNew);
				lNew.SetUserData(CHILD_BOSSMARK);
			}
			else {
				if (GetFrame() % 50 == 0) {
					((BaseImage) GetChild(CHILD_BOSSMARK)).SetDynamicRotate(0, 20, 2, 1, 0, WipiRand.CheckPercent(50) ? 2000.0f : -2000.0f, 0.0f);
					((BaseImage) GetChild(CHILD_BOSSMARK)).SetDynamicColorAdd(0, 10, 0, 0, 0, 0.2f, 0.2f, 0.2f, 0.0f, 0.0f, 0.0f);
				}
			}
		}
	}
	
	private void startBoss() {
			// Needs the top parent to be the MainGame, whose page handler loads the boss game.
			PageHandler lPageHandler = ((MainGame) GetTopParent()).GetPageHandler();
			MainData lMainData = MainData.getInstance();

			// Sets up the boss game on the shared MainData, then hands over to the loading page.
			lMainData.setGameType(6);// 보스 게임 타입
			lMainData.setStageIndex(WipiRand.Rand(0, 4));// 랜덤으로 지정
			lMainData.setPlayerCount(1);
			
			lPageHandler.makeLoadingPage(2);			
	}
	
	/**
	 * Opens a tutorial popup only when none is set for the current step. Steps 100, 501 and 612
	 * focus the tournament icon, 1101 the battle icon and 1201 the network icon. The focus point
	 * is the icon centre mapped through PageDefine's rate functions, moved 70 lower. Marking the
	 * tutorial as set stops a second scene opening on the next Step. Any other step leaves the
	 * flag unchanged, so it is checked again on every call.
	 */
	public void TutorialStep() {
		if (!mMainTutorial.isTutorialSet()) {
			int lStep = mMainTutorial.getTutorialStep();

			switch (lStep) {
			case 100:
			case 501:
			case 612:	{
				GlobalTutorialScene lTutorialScene = new GlobalTutorialScene(this);
				this.GetTopParent().AddPopupChild(lTutorialScene);
				lTutorialScene.SetUserData(800000);
				lTutorialScene.set();

				lTutorialScene.AddEvent_Focus(PageDefine.getRateX(iIconX1 + iIconW / 2), PageDefine.getRateY(iIconY1 + iIconH / 2) + 70, 270, true, true);
				lTutorialScene.NextEvent();
	
				mMainTutorial.setTutorialSet(true);
			}
				break;
			case 1101: {
				GlobalTutorialScene lTutorialScene = new GlobalTutorialScene(this);
				this.GetTopParent().AddPopupChild(lTutorialScene);
				lTutorialScene.SetUserData(800000);
				lTutorialScene.set();

				lTutorialScene.AddEvent_Focus(PageDefine.getRateX(iIconX2 + iIconW / 2), PageDefine.getRateY(iIconY2 + iIconH / 2) + 70, 270, true, true);
				lTutorialScene.NextEvent();
	
				mMainTutorial.setTutorialSet(true);
			}
				break;
			case 1201: {			
				GlobalTutorialScene lTutorialScene = new GlobalTutorialScene(this);
				this.GetTopParent().AddPopupChild(lTutorialScene);
				lTutorialScene.SetUserData(800000);
				lTutorialScene.set();
	
				lTutorialScene.AddEvent_Focus(PageDefine.getRateX(iIconX3 + iIconW / 2), PageDefine.getRateY(iIconY3 + iIconH / 2) + 70, 270, true, true);
				lTutorialScene.NextEvent();
	
				mMainTutorial.setTutorialSet(true);
			}
				break;
			}
		}

	}

}

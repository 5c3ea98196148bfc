/*
 * Builds the character menu, which has a four-tab strip at the top and one sub-board below it:
 * profile, costume, pet or upgrade, chosen by menu codes 5000001 to 5000004. createTagMenu
 * releases every existing sub-board, selects the matching tab and builds the board for the
 * requested code. Tab clicks map tab index 0 to 3 onto those codes. Each Step first runs
 * TutorialStep. When the shared MainTutorial is at one of four steps and not yet set, TutorialStep
 * pops a scene that focuses a tab. onTutorialSceneEnd then opens that tab and advances the
 * tutorial. mCurrentTag keeps the last costume or pet choice, so the upgrade tab knows which kind
 * to build.
 */
package com.alrevio.aceoftennis.page.menu.mainmenu.character;

import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.tutorial.TutorialScene;
import com.solmerex.smashpangpang2.tutorial.TutorialSceneListener;
import com.alrevio.aceoftennis.data.MainCard;
import com.alrevio.aceoftennis.data.MainPlayer;
import com.alrevio.aceoftennis.data.MainTutorial;
import com.alrevio.aceoftennis.main.MainGame;
import com.alrevio.aceoftennis.page.PageDefine;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.GlobalTutorialScene;
import com.alrevio.aceoftennis.page.global.LocalTag;
import com.alrevio.aceoftennis.page.menu.mainmenu.profile.ProfilePlayerBoard;

import define.GameDefine;

import global.GlobalLoadText;

import tools.BaseMoveEffect;
import tools.BaseTag;
import tools.BaseTagListener;
import tools.BaseTagSet;

public class CharacterPage extends BaseMoveEffect implements BaseTagListener, TutorialSceneListener{
	
	private final String LOG_TAG = CharacterPage.class.getSimpleName();
	
	/**
	 * Child ids are stored as user data and looked up again through GetChild.
	 */
	private final int CHILD_TAG = 1001;
	private final int CHILD_PROFILE = 1002;
	private final int CHILD_COSTUME = 1003;
	private final int CHILD_PET = 1004;
	private final int CHILD_UPGRADE = 1005;

	/**
	 * Boards start 64 px down and are screen height minus 64 tall, so they overlap the bottom 17
	 * px of the 81 px tab strip.
	 */
	private final int BOARD_Y = 64;
	
	private final int TAG_X = 28;
	private final int TAG_Y = 0;
	private final int TAG_W = 960;
	private final int TAG_H = 81;
	
	/**
	 * Holds the last menu code chosen. It starts at 0, and the upgrade case reads it to pick a
	 * costume (5000002) or pet (5000003) upgrade.
	 */
	private int mCurrentTag;
	
	private MainTutorial mMainTutorial = MainTutorial.getInstance();
	
	public CharacterPage(int _X, int _Y, int _W, int _H, int menuTag, int submenuTag) {
		super(_X, _Y, _W, _H);
		
		LocalTag mTag = new LocalTag(TAG_X, TAG_Y, TAG_W, TAG_H);
		AddChild(mTag);
		mTag.SetUserData(CHILD_TAG);
		mTag.SetTagCount(4);
		mTag.SetListener(this);
		
		MainPlayer mainPlayer = MainPlayer.getInstance();
		String nickName = MainPlayer.NO_NAME;
		// Falls back to MainPlayer.NO_NAME when there is no player or no nickname wrapper.
		if(mainPlayer != null && mainPlayer.getNickName() != null) {
			nickName = mainPlayer.getNickName().get();
		}
		mTag.AddTag(new BaseTagSet(GlobalImageMenu.ImgTag, GameDefine.getPlayerName(nickName), 30, 240, 81, 10));
		mTag.AddTag(new BaseTagSet(GlobalImageMenu.ImgTag, GlobalLoadText.LoadText(3, 0), 30, 240, 81, 10));
		mTag.AddTag(new BaseTagSet(GlobalImageMenu.ImgTag, GlobalLoadText.LoadText(3, 1), 30, 240, 81, 10));
		// The fourth tab is wider (310 instead of 240) and is placed explicitly at x 785.
		mTag.AddTag(new BaseTagSet(GlobalImageMenu.ImgTag, GlobalLoadText.LoadText(3, 2), 30, 310, 81, 10), 785, 0);
		
		createTagMenu(menuTag, submenuTag);
	}
	
	@Override
	public void Release() {
		// Resets the MainCard singleton's listener before the base release. mMainTutorial is
		// nulled afterwards, so TutorialStep must not run after Release.
		MainCard.getInstance().ResetListener();
		mMainTutorial = null;
		super.Release();
	}

	@Override
	public synchronized int Step() {
		// The tutorial check runs before the base step, so a scene it adds is in place for this
		// frame.
		TutorialStep();
		return super.Step();
	}
	
	@Override
	public void OnTag(BaseTag tag, int index) {
		// Tab index 0 to 3 becomes code 5000001 to 5000004; for example, index 3 gives 5000004.
		// Passing a submenu of 0 lets the upgrade case keep mCurrentTag.
		createTagMenu(5000001 + index, 0);
	}
	
	public void createTagMenu(int menuTag, int submenuTag) {
		XYWHi xywhi = GetScreenXYWHi();
		
		// All four boards are released on every call, even when the same tab is chosen again.
		releaseSubBoard();
		
		// An unknown code only releases the boards and leaves mCurrentTag unchanged.
		switch (menuTag) {
		case 5000001:{ //프로필
			((BaseTag)GetChild(CHILD_TAG)).SelectTag(0);
			mCurrentTag = 5000001;
			
			if(GetChild(CHILD_PROFILE) == null) {
				ProfilePlayerBoard sub = new ProfilePlayerBoard(0, BOARD_Y, xywhi.W, xywhi.H - BOARD_Y);
				AddChild(sub);
				sub.SetUserData(CHILD_PROFILE);
			}
		} break;
		case 5000002:{ //의상
			((BaseTag)GetChild(CHILD_TAG)).SelectTag(1);
			mCurrentTag = 5000002;
			if(GetChild(CHILD_COSTUME) == null) {
				CharacterBoard sub = new CharacterBoard(0, BOARD_Y, xywhi.W, xywhi.H - BOARD_Y, mCurrentTag, submenuTag);
				AddChild(sub);
				sub.SetUserData(CHILD_COSTUME);
			}
			setMainCardListener(CHILD_COSTUME);
		} break;
		case 5000003:{ //펫
			((BaseTag)GetChild(CHILD_TAG)).SelectTag(2);
			mCurrentTag = 5000003;
			if(GetChild(CHILD_PET) == null) {
				CharacterBoard sub = new CharacterBoard(0, BOARD_Y, xywhi.W, xywhi.H - BOARD_Y, mCurrentTag, submenuTag);
				AddChild(sub);
				sub.SetUserData(CHILD_PET);
			}
			setMainCardListener(CHILD_PET);
		} break;
		case 5000004:{ //강화
			((BaseTag)GetChild(CHILD_TAG)).SelectTag(3);
			
			// A nonzero submenu overrides the remembered tag. Profile or costume then maps to a
			// costume upgrade, with tab 1 also marked through SelectTags. For example, coming from
			// profile (5000001) gives 5000002. If mCurrentTag is still 0, neither branch matches
			// and the board is built with 0.
			if(submenuTag != 0){ mCurrentTag = submenuTag; }
			if(mCurrentTag == 5000002 || mCurrentTag == 5000001){
				((BaseTag)GetChild(CHILD_TAG)).SelectTags(1);
				mCurrentTag = 5000002;
			}
			else if(mCurrentTag == 5000003){
				((BaseTag)GetChild(CHILD_TAG)).SelectTags(2);
				mCurrentTag = 5000003;
			}
			
			// The upgrade board is given the kind it will upgrade only when it is created.
			if(GetChild(CHILD_UPGRADE) == null) {
				CharacterUpgradeBoard sub = new CharacterUpgradeBoard(0, BOARD_Y, xywhi.W, xywhi.H - BOARD_Y, mCurrentTag);
				AddChild(sub);
				sub.SetUserData(CHILD_UPGRADE);
			}
			setMainCardListener(CHILD_UPGRADE);
		} break;
		
		default:
			break;
		}
	}
	
	private void releaseSubBoard(int child) {
		if(GetChild(child) != null) {
			GetChild(child).Release();
		}
	}
	
	private void releaseSubBoard() {
		releaseSubBoard(CHILD_COSTUME);
		releaseSubBoard(CHILD_PET);
		releaseSubBoard(CHILD_UPGRADE);
		releaseSubBoard(CHILD_PROFILE);
	}
	
	private void setMainCardListener(int child) {
		// Only the costume, pet and upgrade boards get a card listener; the profile board does
		// not.
		switch (child) {
		case CHILD_COSTUME:
			((CharacterBoard) GetChild(CHILD_COSTUME)).setMainCardListener();
			break;
		case CHILD_PET:
			((CharacterBoard) GetChild(CHILD_PET)).setMainCardListener();
			break;
		case CHILD_UPGRADE:
			((CharacterUpgradeBoard) GetChild(CHILD_UPGRADE)).setMainCardListener();
			break;
		default:
			break;
		}
	}

	//튜토리얼
	public void TutorialStep(){		
		// isTutorialSet makes sure each step builds its scene once. The focus x positions (390,
		// 610, 970, 385) are scaled by PageDefine, and this page is registered as the scene's
		// listener.
		if(!mMainTutorial.isTutorialSet()){
			switch(mMainTutorial.getTutorialStep()){
			
			case 403://의상 탭 접근
				{		
					GlobalTutorialScene scene = new GlobalTutorialScene(this);
					GetTopParent().AddPopupChild(scene);
					scene.SetUserData(800000);
					scene.set();

					scene.AddEvent_Focus(PageDefine.getRateX(390), PageDefine.getRateY(140), 240, true, true);
					
					scene.NextEvent();
					
					mMainTutorial.setTutorialSet(true);
				}
				break;
			case 608://펫 탭 접근
				{		
					GlobalTutorialScene scene = new GlobalTutorialScene(this);
					GetTopParent().AddPopupChild(scene);
					scene.SetUserData(800000);
					scene.set();	
	
					scene.AddEvent_Focus(PageDefine.getRateX(610), PageDefine.getRateY(140), 240, true, true);
					
					scene.NextEvent();
					
					mMainTutorial.setTutorialSet(true);
				}
				break;
			case 803://강화 탭 접근
				{		
					GlobalTutorialScene scene = new GlobalTutorialScene(this);
					GetTopParent().AddPopupChild(scene);
					scene.SetUserData(800000);
					scene.set();						

					// Steps 803 and 808 first turn the focus off and show a talk line, and only
					// then focus the tab.
					scene.AddEvent_FocusOff(false);
					scene.AddEvent_Talk(GlobalLoadText.LoadText(18, 17), true);	
					scene.AddEvent_Focus(PageDefine.getRateX(970), PageDefine.getRateY(140), 250, true, true);
					
					scene.NextEvent();
					
					mMainTutorial.setTutorialSet(true);
				}
				break;
			case 808://의상 탭 접근
				{		
					GlobalTutorialScene scene = new GlobalTutorialScene(this);
					GetTopParent().AddPopupChild(scene);
					scene.SetUserData(800000);
					scene.set();
					
					scene.AddEvent_FocusOff(false);
					scene.AddEvent_Talk(GlobalLoadText.LoadText(18, 22), true);
					scene.AddEvent_Focus(PageDefine.getRateX(385), PageDefine.getRateY(140), 240, true, true);
					scene.NextEvent();
					
					mMainTutorial.setTutorialSet(true);
				}
				break;
			}
		}
	}
	
	@Override
	public void onTutorialSceneEvent(TutorialScene scene, int event) {
		
	}

	@Override
	public void onTutorialSceneDrawStart(Gl2dDraw draw) {

	}

	@Override
	public void onTutorialSceneDrawEnd(Gl2dDraw draw) {

	}

	@Override
	public void onTutorialSceneEnd(TutorialScene scene) {
		// isTutorialTouch keeps a scene end from being handled twice for the same step.
		if(mMainTutorial.isTutorialTouch())
			return;
		
		switch(mMainTutorial.getTutorialStep()){
			case 403://의상 탭 접근
			{
				mMainTutorial.setTutorialTouch(true);
				createTagMenu(5000002, 0);
				mMainTutorial.setTutorialNextStep();
			}
			break;
			case 608://펫 탭 접근
			{
				mMainTutorial.setTutorialTouch(true);
				createTagMenu(5000003, 0);
				mMainTutorial.setTutorialNextStep();
			}
			break;
			case 803://강화 탭 접근
			{
				mMainTutorial.setTutorialTouch(true);
				createTagMenu(5000004, 0);
				mMainTutorial.setTutorialNextStep();
			}
			break;
			case 808://의상 탭 접근
			{
				mMainTutorial.setTutorialTouch(true);
				// Unlike the other steps, step 808 advances the tutorial before opening the
				// costume tab.
				mMainTutorial.setTutorialNextStep();
				createTagMenu(5000002, 0);
			}
			break;
		}
		
		if(scene != null){
			scene.Release();
		}
	}

	@Override
	public void onTutorialSceneSkip(TutorialScene scene) {
		// Casts the top parent to MainGame, then runs its back press followed by its quit window.
		MainGame mainGame = (MainGame) GetTopParent();
		if(mainGame != null) {
			mainGame.onBackPressed();
			mainGame.stepQuitWindow();
		}
	}
}

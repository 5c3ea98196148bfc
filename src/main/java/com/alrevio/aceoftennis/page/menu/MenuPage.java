/*
 * Builds and runs the main menu screen: a background, an asset bar, a social column, a back button
 * and the main menu handler, all added as children and found again by their user-data ids. Each
 * Step first starts any tutorial scene the current tutorial step needs, then opens at most one
 * queued popup, then handles a deferred reward close, and only then steps the children. Popups are
 * chosen in a fixed priority order and tracked by id until they close, so only one is shown at a
 * time. Static counters keep once-per-session prompts from reopening when a new menu page is
 * built.
 */
package com.alrevio.aceoftennis.page.menu;

import android.app.Activity;

import com.solmerex.analytics.Analytics;
import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.game.GameStage;
import com.solmerex.smashpangpang2.tutorial.TutorialScene;
import com.solmerex.smashpangpang2.tutorial.TutorialSceneListener;
import com.solmerex.wipi.WipiTools;
import com.mobirix.payment.PaymentManager;
import com.alrevio.aceoftennis.analytics.GoogleTracker;
import com.alrevio.aceoftennis.data.MainData;
import com.alrevio.aceoftennis.data.MainMail;
import com.alrevio.aceoftennis.data.MainOption;
import com.alrevio.aceoftennis.data.MainPlayer;
import com.alrevio.aceoftennis.data.MainSubData;
import com.alrevio.aceoftennis.data.MainTournament;
import com.alrevio.aceoftennis.data.MainTutorial;
import com.alrevio.aceoftennis.data.quest.QuestData;
import com.alrevio.aceoftennis.main.MainActivity;
import com.alrevio.aceoftennis.main.MainGame;
import com.alrevio.aceoftennis.moregames.CrossPromotionData;
import com.alrevio.aceoftennis.moregames.CrossPromotionWindow;
import com.alrevio.aceoftennis.notification.EventAlarmHandler;
import com.alrevio.aceoftennis.page.PageDefine;
import com.alrevio.aceoftennis.page.PageListener;
import com.alrevio.aceoftennis.page.global.GlobalDarkBackground;
import com.alrevio.aceoftennis.page.global.GlobalIcon;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.GlobalTutorialScene;
import com.alrevio.aceoftennis.page.global.LocalTextWindow;
import com.alrevio.aceoftennis.page.menu.asset.AssetPage;
import com.alrevio.aceoftennis.page.menu.attendance.AttendanceWindow;
import com.alrevio.aceoftennis.page.menu.mainmenu.MainMenuHandler;
import com.alrevio.aceoftennis.page.menu.quest.QuestWindow;
import com.alrevio.aceoftennis.page.menu.rewardbox.RewardBoxEvent;
import com.alrevio.aceoftennis.page.menu.rewardbox.RewardBoxListener;
import com.alrevio.aceoftennis.page.menu.rewardbox.RewardBoxWindow;
import com.alrevio.aceoftennis.page.menu.social.LotteryWindow;
import com.alrevio.aceoftennis.page.menu.social.RewardProcListener;
import com.alrevio.aceoftennis.page.menu.social.RewardWindow;
import com.alrevio.aceoftennis.page.menu.social.SocialPage;

import data.mail.MailUnit;

import global.GlobalLoadText;
import global.GlobalMessageWindowBoard;
import global.GlobalTextWindowListener;

import google.GameHelper;

import tools.BaseAlarmBox;
import tools.BaseIcon;
import tools.BaseIconListener;
import tools.BaseImageSetObject;
import tools.BaseString;
import tools.PlaceStack;
import tools.StaticTools;

/**
 * Listens to its own back button, the main menu handler, tutorial scenes, text windows, reward
 * processing and reward boxes, so these callbacks all arrive on the menu page.
 */
public class MenuPage extends BaseObject
		implements BaseIconListener, MenuPageListener, TutorialSceneListener, GlobalTextWindowListener, RewardProcListener, RewardBoxListener {	
	private final String LOG_TAG = "MenuPage";
	
	/**
	 * These counters are static, so they outlive each MenuPage instance; a value of 0 lets the
	 * matching prompt open, and only init and initMenuWindow put them back to 0.
	 */
	private static int iDailyWindow = 0;
	private static int iAttendanceWindow = 0;
	private static int iNoticwWindow = 0;
	private static int iUpdateWindow = 0;
	private static int iUnConnectedWindow = 0;
	private static int iCrossPromotionWindow = 0;
	
	/**
	 * User-data ids used to find each child again with GetChild.
	 */
	private final int CHILD_BACK 					= 1001;
	private final int CHILD_ASSET 				= 1002;
	private final int CHILD_SOCIAL 				= 1003;
	private final int CHILD_MAINMENU 			= 1004;
	private final int CHILD_BACKBUTTON 			= 1005;

	private final int CHILD_QUESTSCENE 			= 1012;
	
	/**
	 * Popup ids double as stepPopup states: iPopupChildID holds one of them while that popup is
	 * open.
	 */
	private final int POPUPCHILD_NEWSTAGE 		= 2001;
	private final int POPUPCHILD_QUESTWINDOW 		= 2002;
	private final int POPUPCHILD_STARPOINT 		= 2003;
	private final int POPUPCHILD_90SALE 			= 2004;
	private final int CHILD_REWARD_PROC			= 2005;
	private final int POPUPCHILD_CHAMPIONSHIP_REWARD = 2006;
	private final int POPUPCHILD_MULTIPLAY_REWARD	= 2007;
	private final int POPUPCHILD_DAILYMISSION	= 2008;
	private final int POPUPCHILD_NOTICE			= 2009;
	private final int POPUPCHILD_AUTOPLAY		= 2010;
	private final int POPUPCHILD_UPDATE_REWARD	= 2011;
	private final int POPUPCHILD_FREEBOXWINDOW 	= 2012;
	private final int POPUPCHILD_UNCONNECTEDWINDOW = 2013;
	private final int POPUPCHILD_ATTENDANCEWINDOW = 2014;
	private final int POPUPCHILD_ALARM_REWARD = 2015;
	private final int POPUPCHILD_BOSS = 2016;
	private final int POPUPCHILD_SHOP_ITEM = 2017;
	private final int POPUPCHILD_CROSS_PROMOTION = 2018;
	private final int POPUPCHILD_REWARDWINDOW = 2019;

	/**
	 * Id of the popup stepPopup is waiting on, or 0 when none is open; iPopupChildFrame counts the
	 * calls that meet a popup's condition, and the popup opens on the eleventh.
	 */
	private int iPopupChildID;
	private int iPopupChildFrame;
	
	/**
	 * Read only by stepPopup, where any nonzero value keeps it in the waiting branch so no new
	 * popup opens.
	 */
	private int iQuestPopupChildID;
	private int iQuestPopupChildFrame;
	
	private PageListener mListener;
	
	/**
	 * Vertical offset used only to place the focus for tutorial step 907.
	 */
	private float CLIP_Y = 0;
	
	/**
	 * ASSET_Y is not final because the constructor sets it, and tutorial focus positions and the
	 * back button's slide are measured from it.
	 */
	private final int ASSET_X 					= 0;
	private int ASSET_Y						= 0;
	private final int ASSET_W					= 1100;
	private final int ASSET_H					= 100;
	
	private final int MAINMENU_X 				= 0;
	private final int MAINMENU_Y				= 66;
	private final int MAINMENU_W				= 1146;
	private final int MAINMENU_H				= 737;
	
	private final int BACKBUTTON_X 			= 1142;
	private final int BACKBUTTON_Y 			= -8;
	private final int BACKBUTTON_W				= 126;
	private final int BACKBUTTON_H				= 126;
	
	private final int SOCIAL_X 					= 1143;
	private final int SOCIAL_Y 					= 135;
	private final int SOCIAL_W					= 137;
	private final int SOCIAL_H					= 594;
	
	/**
	 * Size shared by the quest window and the free box window, both centred on the top parent's
	 * screen area.
	 */
	private final int QUESTWIDNOW_WIDTH		= 868;
	private final int QUESTWIDNOW_HEIGHT		= 584;
	
	private final int REWARDWIDNOW_WIDTH		= 868;
	private final int REWARDWIDNOW_HEIGHT		= 600;
	
	private Activity mActivity;
	
	/**
	 * Number of the last quest whose window was shown; -1 before any, so a quest window opens once
	 * per quest number.
	 */
	private int iPrevQuestNumber;
	
	private PlaceStack mPlace;
	private MainTutorial mMainTutorial;
	private QuestData mQuestData;
	private MainTournament mMainTournament;
	private MainData mMainData;
	private GameHelper mGameHelper;
	private MainPlayer mMainPlayer;
	private MainOption mMainOption;
	private MainSubData mMainSubData;
	
	/**
	 * Cleared when reward processing fails.
	 */
	private boolean bRecv;
	
	/**
	 * Children are added in draw order: background first, then asset bar, social column, back
	 * button and main menu handler, each tagged so the rest of the class can look it up.
	 */
	public MenuPage(int X, int Y, int iW, int iH, Activity activity) {
		this.Set(X, Y, iW, iH);
		mActivity = activity;
		GoogleTracker.sendScreen("menu_main");
		Analytics.SendScreen("Screen_MainMenu");
		
		iPrevQuestNumber = -1;
		mPlace = PlaceStack.getInstance();
		mMainTutorial = MainTutorial.getInstance();
		mQuestData = QuestData.getInstance();
		mMainTournament = MainTournament.getInstance();
		mMainData = MainData.getInstance();
		mGameHelper = GameHelper.getInstance();
		mMainPlayer = MainPlayer.getInstance();
		mMainOption = MainOption.getInstance();
		mMainSubData = MainSubData.getInstance();
		
		// Clears the deferred reward-close flag before the first Step can read it.
		bRewardClose = false;
		bRecv = false;
		
		MenuBack menuBack = new MenuBack(0, 0, iW, iH);
		AddChild(menuBack);
		menuBack.SetUserData(CHILD_BACK);
		menuBack.setState(CHILD_BACK);
		
		CLIP_Y = 0;
		// ASSET_Y ends at 0 here, so the back button starts one button height (126) above the top
		// and slides down to y -8.
		ASSET_Y = (int)0.0f;
		if(ASSET_Y>0)
			ASSET_Y =0;
		
		AssetPage asset = new AssetPage(ASSET_X, ASSET_Y, ASSET_W, ASSET_H, 1);
		AddChild(asset);
		asset.SetUserData(CHILD_ASSET);
		
		SocialPage social = new SocialPage(SOCIAL_X, SOCIAL_Y, SOCIAL_W, SOCIAL_H, activity);
		AddChild(social);
		social.SetUserData(CHILD_SOCIAL);
		
		// The button is created above the screen and setStartMoveY moves it from ASSET_Y-126 to
		// ASSET_Y-8.
		GlobalIcon btnBack = new GlobalIcon(BACKBUTTON_X, ASSET_Y-BACKBUTTON_H, BACKBUTTON_W, BACKBUTTON_H);
		AddChild(btnBack);
		btnBack.SetUserData(CHILD_BACKBUTTON);
		btnBack.SetImageSet(new BaseImageSetObject(GlobalImageMenu.ImgBackButton[0], GlobalImageMenu.ImgBackButton[1]));
		btnBack.SetBaseIconListener(this);
		btnBack.SetTouchSize(110);
		btnBack.setStartMoveY(ASSET_Y-BACKBUTTON_H, ASSET_Y+BACKBUTTON_Y, 0);
		
		MainMenuHandler mainCharacter = new MainMenuHandler(MAINMENU_X, MAINMENU_Y, MAINMENU_W, MAINMENU_H, activity);
		AddChild(mainCharacter);
		mainCharacter.SetUserData(CHILD_MAINMENU);
		mainCharacter.SetListener(this);

		(new EventAlarmHandler()).checkEventAlarmReward();

		// The reward checks run in the constructor, before the first Step, so the flags stepPopup
		// reads are already set.
		mMainPlayer.setChampionshipReward();
		mMainPlayer.setMultiPlayReward();

		// Because the counter is static and only stepPopup's ==1 test opens the window, the
		// promotion is shown at most once until init: for example 0 becomes 1, the window opens
		// and sets 2, and the next page raises it to 3.
		if(CrossPromotionData.check())
			iCrossPromotionWindow++;
		// Setting 3 means the ==1 test in stepPopup can't pass while the tutorial is unfinished.
		if(!mMainTutorial.isFinishTutorial())
			iCrossPromotionWindow = 3;
		
		//구매 내역
		PaymentManager payment = PaymentManager.getInstance(mActivity);
		// Asks the payment manager to look up existing purchases each time a menu page is built.
		payment.queryPurchases();
	}

	/**
	 * Drops every cached singleton and the activity so they are not held through this page, then
	 * lets the base class release the children.
	 */
	@Override
	public void Release()
	{
		mActivity = null;
		mPlace = null;
		mListener = null;
		mMainTutorial = null;
		mQuestData = null;
		mMainTournament = null;
		mMainData = null;
		mGameHelper = null;
		mMainPlayer = null;
		mMainOption = null;
		mMainSubData = null;
		
		super.Release();
	}
	
	/**
	 * Resets every once-per-session prompt counter so each of them can be shown again.
	 */
	public static void init(){
		iDailyWindow = 0;
		iAttendanceWindow = 0;
		iNoticwWindow = 0;
		iUpdateWindow = 0;
		iUnConnectedWindow = 0;
		iCrossPromotionWindow = 0;
	}
	/**
	 * Resets only the daily mission and unconnected prompts; the attendance, update and promotion
	 * prompts stay as they were.
	 */
	public static void initMenuWindow(){
		iDailyWindow = 0;
		iUnConnectedWindow = 0;
	}
	
	/**
	 * Marks the unconnected prompt as already shown, so stepPopup skips it.
	 */
	public static void setMenuWindow(){
		iUnConnectedWindow = 1;	
	}

	/**
	 * Page listener that receives the events onMenuEvent forwards.
	 */
	public void SetListener( PageListener listener ) {
		this.mListener = listener;
	}
	
	/**
	 * The order matters: tutorial scenes are made before stepPopup checks for open popups, so a
	 * new tutorial scene can hold back menu popups in the same frame. Step and Draw are both
	 * synchronized on this page, so they can't interleave.
	 */
	@Override
	public synchronized int Step() {
		TutorialStep();
		stepPopup();
		stepRewardClose();
		return super.Step();
	}

	/**
	 * Fills the page area with colour value 0 before the children draw over it.
	 */
	@Override
	public synchronized void Draw(Gl2dDraw gl2d) {
		XYWHi screenXYWHi = this.GetScreenXYWHi();
		gl2d.SetColor(0);
		gl2d.FillRect(screenXYWHi.X, screenXYWHi.Y, screenXYWHi.W, screenXYWHi.H);
		super.Draw(gl2d);
	}

	/**
	 * Back button handler; it does nothing during the tutorial, with no main menu child, or when
	 * the place stack is empty, and otherwise passes the back press to the main menu handler.
	 */
	@Override
	public void OnSelect(BaseIcon obj) {
		if (!mMainTutorial.isFinishTutorial())	return;
		if (GetChild(CHILD_MAINMENU) == null)	return;
		if (mPlace == null)	return;
		if (mPlace.isEmpty())	return;
		
		MainMenuHandler mainmenu = (MainMenuHandler)GetChild(CHILD_MAINMENU);
		mainmenu.BackPress();
	}	
	
	/**
	 * Event 100005 goes on to the page listener, 300001 puts the background in its CHILD_BACK
	 * state, and any other event puts it in its CHILD_ASSET state.
	 */
	@Override
	public void onMenuEvent(BaseObject sender, int eventMsg, int eventValue) {
		switch (eventMsg)
		{
			case 100005:
			{
				if (mListener != null) mListener.onPageHandlerEvent(this, eventMsg, eventValue);
			} break;
			
			case 300001:
			{
				if (GetChild(CHILD_BACK) != null) 
					((MenuBack)GetChild(CHILD_BACK)).setState(CHILD_BACK);
			} break;
			
			default:
			{
				if (GetChild(CHILD_BACK) != null) 
					((MenuBack)GetChild(CHILD_BACK)).setState(CHILD_ASSET);
			} break;
		}
	}
	
	/**
	 * These four methods only pass calls on to the main menu handler or social page, and do
	 * nothing when that child is missing.
	 */
	public void onMainMenuRelease() {
		if (GetChild(CHILD_MAINMENU) != null) {
			((MainMenuHandler)GetChild(CHILD_MAINMENU)).onMainMenuRelease();
		}
	}
	
	public void onMainMenuEvent(BaseObject obj, int event, int tag, int key, int value) {
		if (GetChild(CHILD_MAINMENU) != null) {
			((MainMenuHandler)GetChild(CHILD_MAINMENU)).onMainMenuEvent(obj, event, tag, key, value);
		}		
	}
	
	public void createTagMenu(int tag, int state) {
		if (GetChild(CHILD_MAINMENU) != null) {
			((MainMenuHandler)GetChild(CHILD_MAINMENU)).createTagMenu(tag, state);
		}
	}
	
	public void createSocailWindow(int state) {
		if (GetChild(CHILD_SOCIAL) != null) {
			((SocialPage)GetChild(CHILD_SOCIAL)).makeSocialWindow(state);
		}
	}
	
	
	// ############ Tutorial ############
	
	public void TutorialStep() {
		
		// Runs only while the tutorial's "set" flag is false; each case builds one scene and then
		// sets the flag, so a given step gets its scene once until something clears the flag.
		int step = 0;
		
		if(mMainTutorial.isTutorialSet()==false) {
			step = mMainTutorial.getTutorialStep();

			switch(step) {
			// Each scene is added as a popup of the top parent and tagged 800000, which
			// onTutorialSceneEnd treats as a tutorial scene because the tag isn't
			// CHILD_QUESTSCENE.
			case 400:
			case 406:
				{
					GlobalTutorialScene scene = new GlobalTutorialScene(this);
					GetTopParent().AddPopupChild(scene);
					scene.SetUserData(800000);
					scene.set();
					scene.AddEvent_FocusOff(false);
					
					// The inner switch maps the tutorial step to a text index in table 18, for
					// example 400 maps to 4 and 406 to 7.
					switch(mMainTutorial.getTutorialStep()) {
					case 400: step = 4;break;
					case 406: step = 7;break;
					}
					
					scene.AddEvent_Talk(GlobalLoadText.LoadText(18,step), true);
					// The focus sits at scaled (1205, ASSET_Y+55) with size 180, the same spot
					// used by the cases that follow.
					scene.AddEvent_Focus(PageDefine.getRateX(1205), this.ASSET_Y+PageDefine.getRateY(55), 180, true, true);
					scene.NextEvent();
					
					mMainTutorial.setTutorialSet(true);
				}
				break;
			// These steps get a focus but no talk text, so step keeps the raw tutorial step value
			// and is not used.
			case 505:
			case 604:
			case 605:
			case 606:
			case 1203:
				{
					GlobalTutorialScene scene = new GlobalTutorialScene(this);
					GetTopParent().AddPopupChild(scene);
					scene.SetUserData(800000);
					scene.set();
			
					float x = PageDefine.getRateX(1205);
					float y = this.ASSET_Y+PageDefine.getRateY(55);
		
					scene.AddEvent_Focus(x, y, 180, true, true);
					scene.NextEvent();
					
					mMainTutorial.setTutorialSet(true);
				}
				break;
			// These cases place the focus first and then the talk; each step sets its own text
			// index, position and width.
			case 909:
			case 910:
			case 902:
			case 903:
			case 904:
			case 907:
				{
					GlobalTutorialScene scene = new GlobalTutorialScene(this);
					GetTopParent().AddPopupChild(scene);
					scene.SetUserData(800000);
					scene.set();
					
					int x = 0;
					int y = 0;
					int w = 0;
					
					switch(mMainTutorial.getTutorialStep()) {
					// For example 902 gives text 26 and a focus at scaled (280, ASSET_Y-50) =
					// (280, -50) with width 560, and 907 gives y = 738-20-0 = 718 while CLIP_Y is
					// 0.
					case 902: step = 26;x = 280;y = ASSET_Y-50;w = 560;break;
					case 903: step = 27;x = 710;y = ASSET_Y;w = 300;break;
					case 904: step = 28;x = 970;y = ASSET_Y;w = 300;break;
					case 907: step = 31;x = 281;y = (int)(738-20-CLIP_Y);w = 180;break;
					case 909: step = 33;x = 80;y = 334;w = 170;break;
					case 910: step = 34;x = 1205;y = 200;w = 170;break;
					}
					
					scene.AddEvent_Focus(PageDefine.getRateX(x), PageDefine.getRateY(y), w, false, false);
					scene.AddEvent_Talk(GlobalLoadText.LoadText(18,step), true);
					scene.NextEvent();
					
					mMainTutorial.setTutorialSet(true);
				}
				break;
			// These steps clear the focus, show the talk text, and then focus the same spot as the
			// 400 and 406 cases.
			case 800:
			case 1011:
			case 1103:
			case 610:
			case 900:
				{
					GlobalTutorialScene scene = new GlobalTutorialScene(this);
					GetTopParent().AddPopupChild(scene);
					scene.SetUserData(800000);
					scene.set();
					
					scene.AddEvent_FocusOff(false);
					
					switch(mMainTutorial.getTutorialStep()) {
					case 800: step = 16;break;
					case 900: step = 24;break;
					case 1011: step = 37;break;
					case 1103: step = 39;break;
					case 610: step = 15;break;
					}
					scene.AddEvent_Talk(GlobalLoadText.LoadText(18,step), true);
					scene.AddEvent_Focus(PageDefine.getRateX(1205), ASSET_Y+PageDefine.getRateY(55), 180, true, true);
					scene.NextEvent();
					
					//set
					mMainTutorial.setTutorialSet(true);
				}
				break;
			// Talk only, with no focus: 901 maps to 25, 905 to 29 and 1000 to 35.
			case 901:
			case 905:
			case 1000:
				{
					GlobalTutorialScene scene = new GlobalTutorialScene(this);
					GetTopParent().AddPopupChild(scene);
					scene.SetUserData(800000);
					scene.set();
					
					scene.AddEvent_FocusOff(false);
					
					switch(mMainTutorial.getTutorialStep()) {
					case 901: step = 25;break;
					case 905: step = 29;break;
					case 1000: step = 35;break;
					}
					scene.AddEvent_Talk(GlobalLoadText.LoadText(18,step), true);
					scene.NextEvent();
					
					mMainTutorial.setTutorialSet(true);
				}
				break;
			}
		}
	}

	/**
	 * Per-event callbacks are not used; all handling happens when the scene ends.
	 */
	@Override
	public void onTutorialSceneEvent(TutorialScene scene, int eventNum) {
		
	}

	/**
	 * Quest scenes open or refresh the quest window, and all other scenes move the tutorial on.
	 * The scene is released at the end of every path except the early return.
	 */
	@Override
	public void onTutorialSceneEnd(TutorialScene scene) {
		
		// The quest scene was tagged CHILD_QUESTSCENE in stepPopup; if a quest window is already
		// open it is laid out again instead of making a second one.
		if (scene.GetUserData() == CHILD_QUESTSCENE) {
			if (isQuestWindow()) {
				QuestWindow quest = getQuestWindow();
				quest.setLayout();
			} else {
				makeQuestWindow();
			}
		} else {
			// The touch flag makes each tutorial step advance only once, even if more than one end
			// event arrives.
			if (mMainTutorial.isTutorialTouch())	return;
		
			switch (mMainTutorial.getTutorialStep()) {
			// Each case sets the touch flag, moves to the next tutorial step, and then either
			// opens the main menu or goes back.
			case 400:
			{
				mMainTutorial.setTutorialTouch(true);
				mMainTutorial.setTutorialNextStep();	
				
				MainMenuHandler mainmenu = (MainMenuHandler)GetChild(CHILD_MAINMENU);
				mainmenu.gotoMainMenu();
			}
			break;
			case 406:
			case 610:
			case 604:
			case 605:
			case 606:
			case 900:
			case 1011:
			case 1103:
			{
				mMainTutorial.setTutorialTouch(true);
				mMainTutorial.setTutorialNextStep();	
				
				MainMenuHandler mainmenu = (MainMenuHandler)GetChild(CHILD_MAINMENU);
				mainmenu.BackPress();
			}
			break;
			case 505:
			case 800:
			case 1203: {
				mMainTutorial.setTutorialTouch(true);
				mMainTutorial.setTutorialNextStep();	
				
				MainMenuHandler mainmenu = (MainMenuHandler)GetChild(CHILD_MAINMENU);
				mainmenu.gotoMainMenu();
				
			}break;
			// Step 1000 adds a mail built from table 11 texts before moving on, and doesn't change
			// the menu.
			case 1000: {
				mMainTutorial.setTutorialTouch(true);
				
				MainMail mail = MainMail.getInstance();
				mail.add(new MailUnit(new BaseString(GlobalLoadText.LoadText(11, 3)), new BaseString(""),new BaseString(GlobalLoadText.LoadText(11,4)),(byte)8,(byte)1,(byte)5,1));
				
				mMainTutorial.setTutorialNextStep();	
			}break;
			case 907:
			case 909:
			case 910:
			case 901:
			case 902:
			case 903:
			case 904:
			case 905:
			{
				mMainTutorial.setTutorialTouch(true);
				mMainTutorial.setTutorialNextStep();
			}break;
			}
		}
		
		// The scene is released here once its end has been handled.
		if(scene!=null) {
			scene.Release();
		}
	}

	/**
	 * The drawing surface is set to full size while the tutorial scene draws and back to the
	 * scaled surface when it finishes, so every start call needs its matching end.
	 */
	@Override
	public void onTutorialSceneDrawStart(Gl2dDraw gl2d) {
		MainGame parent = (MainGame)GetTopParent();
		if(parent!=null) {
			parent.setFullSurface();
		}
	}

	@Override
	public void onTutorialSceneDrawEnd(Gl2dDraw gl2d) {
		MainGame parent = (MainGame)GetTopParent();
		if(parent!=null) {
			parent.setRateSurface();
		}
	}

	/**
	 * Skipping the tutorial runs the top parent's back press and then its quit window step.
	 */
	@Override
	public void onTutorialSceneSkip(TutorialScene scene) {
		MainGame parent = (MainGame)GetTopParent();
		if(parent!=null) {
			parent.onBackPressed();
			parent.stepQuitWindow();
		}
	}
	
	/**
	 * True when the quest window child exists.
	 */
	public boolean isQuestWindow() {
		if (GetChild(POPUPCHILD_QUESTWINDOW) != null)	return true;
		return false;
	}
	
	public QuestWindow getQuestWindow() {
		return (QuestWindow)GetChild(POPUPCHILD_QUESTWINDOW);
	}
	
	/**
	 * The window is centred on the top parent's area; for a 1280x720 area it lands at
	 * ((1280-868)/2, (720-584)/2) = (206, 68).
	 */
	public void makeQuestWindow() {
		XYWHi areaXYWHi = this.GetTopParent().GetScreenXYWHi();
		
		QuestWindow window = new QuestWindow((areaXYWHi.W - QUESTWIDNOW_WIDTH) / 2, ((areaXYWHi.H - QUESTWIDNOW_HEIGHT) / 2)+0, QUESTWIDNOW_WIDTH, QUESTWIDNOW_HEIGHT, 7*2, 
				65, 422*2, 205*2);
		AddPopupChild(window);
		window.SetUserData(POPUPCHILD_QUESTWINDOW);
		window.setImage(new BaseImageSetObject(GlobalImageMenu.ImgQuest[0]), 245, -16*2, 189*2, 95);
		window.showAd();
	}
	
	/**
	 * The alarm box is added as a normal child rather than a popup, and tagged so stepPopup's
	 * GetChild check sees when it goes away.
	 */
	public void makeNewStageOpen() {
		String mainString = GlobalLoadText.LoadText(19,3);
		BaseAlarmBox alarmBox = new BaseAlarmBox(-9999, -9999, -9999, -9999, 2000, 
						new GlobalDarkBackground(180), new GlobalMessageWindowBoard(0, 0, 0, 0),  mainString, 30);
		AddChild(alarmBox);
		alarmBox.SetUserData(POPUPCHILD_NEWSTAGE);
	}
	
	/**
	 * Puts the last played stage and game into text placeholders 0 and 1, each plus one, so a
	 * stored stage 0 is shown as 1.
	 */
	public void makeAutoPlayAlarm() {
		MainTournament mainTournament = MainTournament.getInstance();
		
		String mainString = GlobalLoadText.LoadText(19,15);
		mainString = WipiTools.Replace(mainString, 0, mainTournament.getLastPlayedStage()+1);
		mainString = WipiTools.Replace(mainString, 1, mainTournament.getLastPlayedGame()+1);
		
		BaseAlarmBox alarmBox = new BaseAlarmBox(-9999, -9999, -9999, -9999, 2000, 
			new GlobalDarkBackground(180), new GlobalMessageWindowBoard(0, 0, 0, 0),  mainString, 30);
		AddChild(alarmBox);
		alarmBox.SetUserData(POPUPCHILD_AUTOPLAY);
	}
	
	/**
	 * Uses the quest window size and position, and registers this page so onTouchRewardBox is
	 * called when a box is touched.
	 */
	public void makeFreeBoxWindow() {
		XYWHi areaXYWHi = this.GetTopParent().GetScreenXYWHi();
		
		RewardBoxWindow window = new RewardBoxWindow(
				(areaXYWHi.W - QUESTWIDNOW_WIDTH) / 2, ((areaXYWHi.H - QUESTWIDNOW_HEIGHT) / 2)+0, QUESTWIDNOW_WIDTH, QUESTWIDNOW_HEIGHT, 7*2, 
				65, 422*2, 205*2
		);
		AddPopupChild(window);
		window.SetUserData(POPUPCHILD_FREEBOXWINDOW);
		window.setImage(new BaseImageSetObject(GlobalImageMenu.ImgPresentBox[1]), 
				245, -16*2, 189*2, 95);		
		window.showBannerAd();
		window.SetRewardBoxWindowListener(this);
	}
	
	/**
	 * Centred on the top parent's area using the 868x600 reward size.
	 */
	public void makeRewardWindow() {
		XYWHi areaXYWHi = this.GetTopParent().GetScreenXYWHi();
		
		RewardWindow window = new RewardWindow(((areaXYWHi.W - REWARDWIDNOW_WIDTH) / 2), ((areaXYWHi.H - REWARDWIDNOW_HEIGHT) / 2)+0,  REWARDWIDNOW_WIDTH, REWARDWIDNOW_HEIGHT, 7*2, 49*2, 
				420*2, 239*2);
		AddPopupChild(window);
		window.SetUserData(POPUPCHILD_REWARDWINDOW);
		
		window.showAd();
		
	}
	
	public void makeBossWindow() {
		BossWindow window = new BossWindow();
		AddPopupChild(window);
		window.SetUserData(POPUPCHILD_BOSS);
	}
	
	/**
	 * Centred on this page's own area rather than the top parent's; on a 1280x720 area x =
	 * (1280-1068)/2 = 106.
	 */
	public void makeBossTicketShopWindow() {
		XYWHi areaXYWHi = this.GetScreenXYWHi();
		LotteryWindow window = new LotteryWindow((areaXYWHi.W - 1068) / 2, (areaXYWHi.H - 664) / 2, 1068, 664, 3);
		AddPopupChild(window);
		window.SetUserData(POPUPCHILD_SHOP_ITEM);
	}
	
	/**
	 * Text window in mode 2, tagged so stepPopup knows when it has been closed.
	 */
	public void makeUnConnectedWindow() {
		String msg = GlobalLoadText.LoadText(7, 30);
		BaseString string = new BaseString(msg);
		
		LocalTextWindow window = new LocalTextWindow(this);
		AddPopupChild(window);
		window.SetUserData(POPUPCHILD_UNCONNECTEDWINDOW);
		window.setLocalTextWindow(string ,2 , this);
	}

	/**
	 * Swaps the free box window for a full-screen reward event showing the chosen item; the banner
	 * is hidden before the window is released.
	 */
	@Override
	public void onTouchRewardBox(RewardBoxWindow window, int tag, int itemID, int itemCount) {
		window.hideBannerAd();
		window.Release();
		
		XYWHi areaXYWHi = this.GetScreenXYWHi();
		RewardBoxEvent event = new RewardBoxEvent(
				areaXYWHi.X, areaXYWHi.Y, areaXYWHi.W, areaXYWHi.H, 
				tag, itemID, itemCount);
		AddPopupChild(event);
		event.SetRewardBoxWindowListener(this);
	}

	/**
	 * When the reward animation ends, a full-screen ad is requested, the full ad count is checked,
	 * and the event is released.
	 */
	@Override
	public void onFinishRewardBoxEvent(RewardBoxEvent window) {
		((MainGame)GetTopParent()).SetAdFullVisible(true, -1, "full_free");
		MainGame.checkFullAdCount();
		
		window.Release();
	}
	
	/**
	 * Puts the app name into the prompt text; closing it with OK opens the store page, as handled
	 * in onGlobalTextWindowClose.
	 */
	public void makeStarPointWindow() {
		String msg = GlobalLoadText.LoadText(7, 14);
		msg = WipiTools.Replace(msg, 0, MainActivity.getAppName());
		
		BaseString string = new BaseString(msg);
		
		LocalTextWindow window = new LocalTextWindow(this);
		AddPopupChild(window);
		window.SetUserData(POPUPCHILD_STARPOINT);
		window.setLocalTextWindow(string ,1 , this);
	}
	
	/**
	 * Tagged so stepPopup can tell when the daily mission window has closed.
	 */
	public void makeDailyMissionWindow() {
		DailyMissionWindow dailyMission = new DailyMissionWindow();
		AddPopupChild(dailyMission);
		
		dailyMission.SetUserData(POPUPCHILD_DAILYMISSION);
		dailyMission.setImage(new BaseImageSetObject(GlobalImageMenu.ImgMainMenu[13]), 245, -16*2, 189*2, 95);
	}
	
	/**
	 * A 746x649 window centred on this page's area, with two header images placed over it.
	 */
	public void makeAttendanceWindow() {
		XYWHi areaXYWHi = this.GetScreenXYWHi();
		AttendanceWindow attendance = new AttendanceWindow((areaXYWHi.W - (373*2)) / 2, (areaXYWHi.H - 649) / 2, 373*2, 649);
		AddPopupChild(attendance);

		attendance.SetUserData(POPUPCHILD_ATTENDANCEWINDOW);
		attendance.setImage(new BaseImageSetObject(GlobalImageMenu.ImgBattleReady[5]), 92*2, -16*2, 189*2, 95);
		attendance.setImage(new BaseImageSetObject(GlobalImageMenu.ImgMainMenu[16]), 109*2, -15, 310, 61);
	}
	
	public void makeNoticeWindow() {
		NoticeWindow notice = new NoticeWindow();
		AddPopupChild(notice);
		
		notice.SetUserData(POPUPCHILD_NOTICE);
		notice.setImage(new BaseImageSetObject(GlobalImageMenu.ImgMainMenu[14]), 245, -16*2, 189*2, 95);
	}
	
	// ### Update Reward Proc ###
	
	private boolean bRewardClose = false;

	/**
	 * Only sets a flag; the reward-process child is released later, in Step, by stepRewardClose.
	 */
	@Override
	public void onRewardClose() {
		bRewardClose = true;
	}

	/**
	 * A failed reward clears the receive flag.
	 */
	@Override
	public void onRewardFail() {
		bRecv = false;
	}

	@Override
	public void onRewardFinish() {
		
	}

	@Override
	public void onRewardRecieve() {
		
	}
	
	/**
	 * Reads and clears the flag in one step, so each close request releases the child once; if the
	 * child is already gone nothing happens.
	 */
	public void stepRewardClose() {
		if (bRewardClose) {
			bRewardClose = false;
			if (GetChild(CHILD_REWARD_PROC) != null) {
				GetChild(CHILD_REWARD_PROC).Release();
			}
		}
	}
	
	/**
	 * Full-page window; CrossPromotionData.show is called once the window is added.
	 */
	public void makeCrossPromotionWindow() {
		XYWHi areaXYWHi = this.GetScreenXYWHi();
		CrossPromotionWindow window = new CrossPromotionWindow(0, 0, areaXYWHi.W, areaXYWHi.H);
		AddPopupChild(window);
		window.SetUserData(POPUPCHILD_CROSS_PROMOTION);
		
		CrossPromotionData.show();
	}
	
	/**
	 * While any popup is open on the top parent nothing happens, so at most one popup opens per
	 * call.
	 */
	public void stepPopup() {
		if (GetTopParent().GetPopupChildCount() > 0)	return;
		// In waiting mode (a tracked popup, an unfinished tutorial, or a quest scene child) the
		// switch only checks whether the tracked popup still exists and clears the id when it is
		// gone. With the tutorial unfinished and no id, the switch matches nothing, so no popup
		// opens during the tutorial.
		if((iPopupChildID!=0 || !mMainTutorial.isFinishTutorial() || GetChild(CHILD_QUESTSCENE)!=null || iQuestPopupChildID!=0)) {
			switch (iPopupChildID) {
			case POPUPCHILD_CROSS_PROMOTION:
			{
				if (GetChild(POPUPCHILD_CROSS_PROMOTION) == null) {
					iPopupChildID = 0;
				};
			} break;
			case POPUPCHILD_NOTICE:
			{
				if (GetChild(POPUPCHILD_NOTICE) == null) {
					iPopupChildID = 0;
				};
			} break;
			
			case POPUPCHILD_UPDATE_REWARD:
			{
				if (GetChild(POPUPCHILD_UPDATE_REWARD) == null) {
					iPopupChildID = 0;
				};
			} break;
			
			case POPUPCHILD_ALARM_REWARD:
			{
				if (GetChild(POPUPCHILD_ALARM_REWARD) == null) {
					iPopupChildID = 0;
				};
			} break;
			
			case POPUPCHILD_CHAMPIONSHIP_REWARD:
			{
				if (GetChild(POPUPCHILD_CHAMPIONSHIP_REWARD) == null) {
					iPopupChildID = 0;
				};
			} break;
			
			case POPUPCHILD_MULTIPLAY_REWARD:
			{
				if (GetChild(POPUPCHILD_MULTIPLAY_REWARD) == null) {
					iPopupChildID = 0;
				};
			} break;
			
			case POPUPCHILD_NEWSTAGE:
			{
				if (GetChild(POPUPCHILD_NEWSTAGE) == null) {
					iPopupChildID = 0;
				};
			} break;
			
			case POPUPCHILD_AUTOPLAY:
			{
				if (GetChild(POPUPCHILD_AUTOPLAY) == null) {
					iPopupChildID = 0;
				};
			} break;
			
			case POPUPCHILD_STARPOINT:
			{
				if (GetChild(POPUPCHILD_STARPOINT) == null) {
					iPopupChildID = 0;
				};
			} break;
			
			case POPUPCHILD_90SALE:
			{
				if (GetChild(POPUPCHILD_90SALE) == null) {
					iPopupChildID = 0;
				};
			} break;
			
			case POPUPCHILD_ATTENDANCEWINDOW:
			{
				if (GetChild(POPUPCHILD_ATTENDANCEWINDOW) == null) {
					iPopupChildID = 0;
				};
			} break;
			
			case POPUPCHILD_DAILYMISSION:
			{
				if (GetChild(POPUPCHILD_DAILYMISSION) == null) {
					iPopupChildID = 0;
				};
			} break;

			// The quest scene is a popup of the top parent, so it is looked up there rather than
			// on this page.
			case CHILD_QUESTSCENE:
			{
				if (this.GetTopParent().GetChild(CHILD_QUESTSCENE) == null) {
					iPopupChildID = 0;
				};
			} break;
			
			case POPUPCHILD_QUESTWINDOW:
			{
				if (GetChild(POPUPCHILD_QUESTWINDOW) == null) {
					iPopupChildID = 0;
				};
			} break;
			
			case POPUPCHILD_FREEBOXWINDOW: {
				if (GetChild(POPUPCHILD_FREEBOXWINDOW) == null)
					iPopupChildID = 0;
			} break;
			
			case POPUPCHILD_UNCONNECTEDWINDOW:	{
				if (GetChild(POPUPCHILD_UNCONNECTEDWINDOW) == null)
					iPopupChildID = 0;
			} break;
			
			case POPUPCHILD_REWARDWINDOW	: {
				if (GetChild(POPUPCHILD_REWARDWINDOW) == null)	iPopupChildID = 0;	
			} break;
			}
		} else {
			// Otherwise the first true condition in this chain is the only one tried that call,
			// even if it can't open yet. Its counter goes up only while its child is absent, so
			// the popup opens on the eleventh such call and the counter goes back to 0.
			if(iCrossPromotionWindow == 1) {	
				if(GetChild(POPUPCHILD_CROSS_PROMOTION) == null && ++iPopupChildFrame > 10) {
					iCrossPromotionWindow = 2;
					makeCrossPromotionWindow();		
					iPopupChildID = POPUPCHILD_CROSS_PROMOTION;
					iPopupChildFrame = 0;
					return;
				}
			}
			else if(mMainData.getUpdateVersion() < MainActivity.getVersionInt() && iUpdateWindow == 0) {	
				if(GetChild(POPUPCHILD_UPDATE_REWARD) == null && ++iPopupChildFrame > 10) {
					iUpdateWindow = 1;
					
					makeUpdateWindow();		
					iPopupChildID = POPUPCHILD_UPDATE_REWARD;
					iPopupChildFrame = 0;
					return;
				}
			}
			
			else if (mMainSubData.getEventAlarmReward()) {	
				if(GetChild(POPUPCHILD_ALARM_REWARD) == null && ++iPopupChildFrame > 10) {
					mMainSubData.setEventAlarmReward(false);
					
					makeAlarmRewardWindow();
					iPopupChildID = POPUPCHILD_ALARM_REWARD;
					iPopupChildFrame = 0;
					return;
				}
			} 
			
			else if (mMainPlayer.isShowChampionship()) {	
				if(GetChild(POPUPCHILD_CHAMPIONSHIP_REWARD) == null && ++iPopupChildFrame > 10) {
					makeRewardWindow(1, POPUPCHILD_CHAMPIONSHIP_REWARD);
					
					iPopupChildID = POPUPCHILD_CHAMPIONSHIP_REWARD;
					iPopupChildFrame = 0;
					return;
				}
			} else if (mMainPlayer.isShowMultiPlay()) {	
				if(GetChild(POPUPCHILD_MULTIPLAY_REWARD) == null && ++iPopupChildFrame > 10) {
					makeRewardWindow(2, POPUPCHILD_MULTIPLAY_REWARD);
					
					iPopupChildID = POPUPCHILD_MULTIPLAY_REWARD;
					iPopupChildFrame = 0;
					return;
				}
			} else if(mMainTournament.isNextStageOpen()) {	
				if(GetChild(POPUPCHILD_NEWSTAGE) == null && ++iPopupChildFrame > 10) {
					makeNewStageOpen();
					mMainTournament.setNextStageOpen(false);
					
					iPopupChildID = POPUPCHILD_NEWSTAGE;
					iPopupChildFrame = 0;
					return;
				}
			} 
			
			else if(mMainTournament.isAutoPlayAlarm()) {	
				if(GetChild(POPUPCHILD_AUTOPLAY) == null && ++iPopupChildFrame > 10) {
					makeAutoPlayAlarm();
					mMainTournament.setAutoPlayAlarm(false);
					
					iPopupChildID = POPUPCHILD_AUTOPLAY;
					iPopupChildFrame = 0;
					return;
				}
			} 
			
			else if(mMainData.getStarPoint() == 0 && mMainTournament.isOpenTournament(0, 4)) {
				if(GetChild(POPUPCHILD_STARPOINT) == null && ++iPopupChildFrame > 10) {
					makeStarPointWindow();
					mMainData.setStarPoint((byte)1);
					
					iPopupChildID = POPUPCHILD_STARPOINT;
					iPopupChildFrame = 0;
					return;
				}
			} 
			
			else if(mMainData.getDiffDays() >= 1 && iAttendanceWindow == 0) {
				if(GetChild(POPUPCHILD_ATTENDANCEWINDOW) == null && ++iPopupChildFrame > 10) {	
					iAttendanceWindow = 1;
					makeAttendanceWindow();
					iPopupChildID = POPUPCHILD_ATTENDANCEWINDOW;
					iPopupChildFrame = 0;
					return;
				}
			}
			
			
			else if(mMainData.getDiffDays() >= 1 && iDailyWindow == 0) {
				if(GetChild(POPUPCHILD_DAILYMISSION) == null && ++iPopupChildFrame > 10) {
					iDailyWindow = 1;
					makeDailyMissionWindow();
					
					iPopupChildID = POPUPCHILD_DAILYMISSION;
					iPopupChildFrame = 0;
					return;
				}
			}
			
			else if(!mQuestData.isFinishQuest() && mQuestData.isNewScene()) {
				if(this.GetTopParent().GetChild(CHILD_QUESTSCENE) == null && ++iPopupChildFrame > 10) {
					mQuestData.setScene();
					TutorialScene scene = GameStage.CreateQuest(mQuestData.getQuestNum(),this);
					this.GetTopParent().AddPopupChild(scene);
					scene.SetUserData(CHILD_QUESTSCENE);
					
					iPopupChildID = CHILD_QUESTSCENE;
					iPopupChildFrame = 0;
					return;
				}
			} else if(mQuestData.isAchieve() && mQuestData.getQuestNum() != iPrevQuestNumber) {
				if(GetChild(POPUPCHILD_QUESTWINDOW) == null && ++iPopupChildFrame > 10) {
					makeQuestWindow();	
					iPrevQuestNumber = mQuestData.getQuestNum();
					
					iPopupChildID = POPUPCHILD_QUESTWINDOW;
					iPopupChildFrame = 0;
					return;
				}
			} else if(!StaticTools.isConnected(mActivity) || !mGameHelper.isSignedIn()) {
				
				if(iUnConnectedWindow==0) {
					if(GetChild(POPUPCHILD_UNCONNECTEDWINDOW) == null && ++iPopupChildFrame > 10) {
						iUnConnectedWindow = 1;
						makeUnConnectedWindow();
						
						iPopupChildID = POPUPCHILD_UNCONNECTEDWINDOW;
						iPopupChildFrame = 0;
						return;
					}
				}
			}
		}
	}

	/**
	 * On resume, a star point of 1 becomes 2, and the resume is passed on to the promotion window
	 * if it is open.
	 */
	@Override
	public void onResume() {
		if(mMainData.getStarPoint()==1) {
			mMainData.setStarPoint((byte)2);
		}
		if(this.GetChild(this.POPUPCHILD_CROSS_PROMOTION)!=null) {
			this.GetChild(this.POPUPCHILD_CROSS_PROMOTION).onResume();
		}
	}

	@Override
	public void onPause() {
		
		
	}

	/**
	 * Only the star point window reacts, and only to OK, by opening the store page; other senders
	 * and Cancel are ignored.
	 */
	@Override
	public void onGlobalTextWindowClose(BaseObject sender, boolean okOrCancle) {
		if(sender.GetUserData() == POPUPCHILD_STARPOINT && okOrCancle == true) {
			((MainGame)GetTopParent()).showGooglePlayStoreDownPage();
		}
	}

	@Override
	public void onGlobalTextButtonTouch(BaseObject sender, boolean okOrCancle) {
		
	}
	
	/**
	 * The popup id becomes the window's user data, which lets stepPopup's check for championship
	 * or multiplay rewards find it.
	 */
	public void makeRewardWindow(int tag, int popupID) {
		RankingRewardWindow rewardWindow = new RankingRewardWindow(tag);
		AddPopupChild(rewardWindow);
		
		rewardWindow.SetUserData(popupID);
	}
	
	/**
	 * Tagged so stepPopup clears its waiting state once the alarm reward window has closed.
	 */
	public void makeAlarmRewardWindow() {
		AlarmRewardWindow rewardWindow = new AlarmRewardWindow();
		AddPopupChild(rewardWindow);
		
		rewardWindow.SetUserData(POPUPCHILD_ALARM_REWARD);
	}
	
	/**
	 * Tagged so stepPopup clears its waiting state once the update reward window has closed.
	 */
	public void makeUpdateWindow() {
		UpdateRewardWindow rewardWindow = new UpdateRewardWindow();
		AddPopupChild(rewardWindow);
		
		rewardWindow.SetUserData(POPUPCHILD_UPDATE_REWARD);
	}
	
}

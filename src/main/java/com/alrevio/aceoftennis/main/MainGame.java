/*
 * Runs the top-level game object: onInit sets up fonts, file storage, options, packet handling,
 * images and the ad counters, and Release tears the same singletons down again. Each Step advances
 * game time, assets and packets while the game is not paused. It then carries out requests that
 * other methods only flag (Google actions, back press, loading pages, ads, purchases) before
 * stepping children, and Draw waits until at least one Step has run. Page work is forwarded to the
 * PageHandler child tagged CHILD_PAGE, which addPageHandler must have added. Popup windows are
 * told apart by their user-data tags when their callbacks arrive.
 */
package com.alrevio.aceoftennis.main;

import android.app.Activity;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.provider.Settings;

import card.NewCardProc;

import com.solmerex.base.BaseGame;
import com.solmerex.base.BaseObject;
import com.solmerex.base.ByteQueue;
import com.solmerex.base.TouchEvent;
import com.solmerex.base.XYWHi;
import com.solmerex.chargemodule.ChargeModuleListener;
import com.solmerex.filemanager.FileManager;
import com.solmerex.gl2d.Gl2dDefine;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.network.NetSocketListener;
import com.solmerex.smashpangpang2.game.GameStage;
import com.solmerex.smashpangpang2.game.Shader;
import com.solmerex.smashpangpang2.globaldata.Global3dModel;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;
import com.alrevio.aceoftennis.analytics.GoogleTracker;
import com.alrevio.aceoftennis.data.MainCard;
import com.alrevio.aceoftennis.data.MainChara;
import com.alrevio.aceoftennis.data.MainData;
import com.alrevio.aceoftennis.data.MainMail;
import com.alrevio.aceoftennis.data.MainMission;
import com.alrevio.aceoftennis.data.MainOption;
import com.alrevio.aceoftennis.data.MainPlayer;
import com.alrevio.aceoftennis.data.MainSubData;
import com.alrevio.aceoftennis.data.MainTime;
import com.alrevio.aceoftennis.data.MainToken;
import com.alrevio.aceoftennis.data.MainTournament;
import com.alrevio.aceoftennis.data.MainTutorial;
import com.alrevio.aceoftennis.data.SaveHandler;
import com.alrevio.aceoftennis.data.quest.QuestData;
import com.alrevio.aceoftennis.moregames.MoreGameData;
import com.alrevio.aceoftennis.moregames.MoreGameProc;
import com.alrevio.aceoftennis.moregames.MoreGameWindow;
import com.alrevio.aceoftennis.moregames.MoreGameWindowListener;
import com.alrevio.aceoftennis.net.PacketDefine;
import com.alrevio.aceoftennis.net.PacketHandler;
import com.alrevio.aceoftennis.net.PacketHandlerListener;
import com.alrevio.aceoftennis.page.PageHandler;
import com.alrevio.aceoftennis.page.global.GlobalFont;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.GlobalSaveFile;
import com.alrevio.aceoftennis.page.global.GlobalSoundMenu;
import com.alrevio.aceoftennis.page.global.LocalTextWindow;
import com.alrevio.aceoftennis.page.global.QuitWindow;
import com.alrevio.aceoftennis.page.menu.MenuPage;
import com.alrevio.aceoftennis.page.menu.asset.AssetHandler;
import com.alrevio.aceoftennis.page.menu.buywindow.BillLogs;
import com.alrevio.aceoftennis.page.title.TitleGameServerProc;
import com.alrevio.aceoftennis.promotion.PromotionData;

import data.card.CardData;
import data.card.CardDefine;

import global.GlobalImageBase;
import global.GlobalLoadText;
import global.GlobalTextWindowListener;

import google.GoogleData;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import tools.BaseProgressBar;
import tools.BaseProgressBarListener;
import tools.BaseString;
import tools.Debug;
import tools.PlaceStack;
import tools.StaticPhoneData;

public class MainGame extends BaseGame
implements Gl2dDefine,
		   NetSocketListener,
		   BaseProgressBarListener,
		   GLSurfaceView.Renderer,
		   GlobalTextWindowListener,
		   PacketHandlerListener,
		   MoreGameWindowListener {

	private final String LOG_TAG = "MainGame";
	/**
	 * User-data tag of the PageHandler child; every GetChild(CHILD_PAGE) lookup depends on
	 * addPageHandler having set it.
	 */
	public final static int CHILD_PAGE = 100001;
	/**
	 * Popup user-data tags; onGlobalTextButtonTouch and onGlobalTextWindowClose switch on them to
	 * tell which window reported.
	 */
	private final int POPUPCHILD_QUICKWINDOW = 100002;
	private final int POPUPCHILD_SKIPTUTORIAL = 100003;
	private final int POPUP_AUTOTIME = 100005;
	private final int POPUP_AUTOTIMEZONE = 100006;
	
	/**
	 * 1 while paused, which is also the value the constructor sets, and 0 after onResume; Step and
	 * Draw return early while it is 1.
	 */
	private int mPause;
	private FileManager mFM;
	private long mPrevTimeMillis;
	private PlaceStack mPlace;
	/**
	 * Set in the constructor and cleared in Release, so getTopParent returns null once Release has
	 * run.
	 */
	public static MainGame mTopParent;
	private PacketHandler mPacketHandler;
	/**
	 * Counts unpaused Steps; Draw requires it to be at least 1, so no frame is drawn before the
	 * first Step.
	 */
	private int nFrameCounter;
	private MainTime mMainTime;
	/**
	 * Created in onInit; the static start and stop methods do nothing until then.
	 */
	private static BaseProgressBar mPrgressbar;
	/**
	 * Pending ad request: 1 for a banner, 2 for a medium ad; stepAdmob acts on it once and resets
	 * it to 0.
	 */
	private int iAdType;
	private boolean bAdmob;
	private boolean bAdVisible; // Show Admob
	private boolean bTapjoyVisible;
	/**
	 * When 1, stepLoad opens loading page iLoadPage on the next Step and clears it.
	 */
	private int iLoadType;
	private int iLoadPage;
	private boolean bLoadInterstital;
	private String strAdType;
	private AssetHandler mAssetHandler;
	private MainTutorial mMainTutorial;

	/**
	 * Values for iGoolgType; 0 means no Google request is pending.
	 */
	private final int STEP_GOOGLE_ACHIEVEMENT = 5;
	private final int STEP_GOOGLE_PLAYSTOREPAGE = 6;
	private final int STEP_GOOGLE_PLAYSTOREPAGE_FINISH = 7;
	private int iGoolgType;
	private boolean bGoogleSingOut;

	/**
	 * Consumed and cleared by stepQuitWindow.
	 */
	private boolean bQuitWindow; //set in onBackPressed
	
	/**
	 * Counts checkFullAdCount calls; static, so it outlives this instance until onInit or Release
	 * resets it.
	 */
	public static int iShowFullAdCount;
	public final static int MAX_ADCOUNT = 3;
	public static boolean bShowFullAd;


	/**
	 * Starts paused (mPause = 1), so Step and Draw do nothing until onResume; also registers the
	 * instance as top parent and sets the default purchase listener.
	 */
	public MainGame(	int X,
						int Y,
						int W,
						int H) {
		super (X,
			   Y,
			   W,
			   H);
		SetMaxSkipCount(1);
		mPause = 1;
		
		mMainTutorial = MainTutorial.getInstance();

		mTopParent = this;
		mChargeModuleListener = PurchaseGlobalCallback.GetInstance();
	}
	
	public static MainGame getTopParent() {
		return mTopParent;
	}
	
	/**
	 * Order matters: fonts are loaded before SetTTF uses them, and the FileManager exists before
	 * GlobalSaveFile.Init receives it.
	 */
	@Override
	public void onInit() {
		super.onInit();

		// Fixes the 1280x800 design resolution that PageHandler, onSurfaceChanged and
		// setRateScreenTouch also use.
		StaticPhoneData.set(mActivity,
							1280 ,
							800 );

		iShowFullAdCount = 0;
		bShowFullAd = false;

		GlobalFont.init(mActivity);

		mGl2dDraw.SetTTF(GlobalFont.getBasicFont());

		mFM = new FileManager(mActivity);
		Debug.init(false);
		GlobalSoundMenu.LoadSoundData();
		GameStage.LoadSoundData();
		GlobalSaveFile.Init(mFM);

		mMainTime = MainTime.getInstance();
		mMainTime.init();

		MainOption instance = MainOption.getInstance();
		// When no saved options can be loaded, defaults are initialised instead.
		if (!instance.load()) instance.init();
		
		mPacketHandler = PacketHandler.getInstance();
		mPacketHandler.init();
		mPacketHandler.setActivity(mActivity);

		mAssetHandler = AssetHandler.getInstance();

		GoogleData.init(mActivity);

		// Releasing before Init drops images left from an earlier onInit before loading them
		// again.
		GlobalImageBase.Release();
		GlobalImageBase.Init(mActivity);

		GlobalImageMenu.Release();
		GlobalImageMenu.Init(mActivity);

		mPlace = PlaceStack.getInstance();
		
		BillLogs.init(mActivity);

		MenuPage.init();
		
		SaveHandler.initError();
		
		mPrgressbar = new BaseProgressBar(mActivity,this);
		
		// The activity must be a MainActivity, or this cast throws.
		MainActivity iMainActivity = ((MainActivity)mActivity);
		iMainActivity.setEventAlarm();

		MoreGameProc.connectMoreGame((MainActivity)mActivity);
	}

	/**
	 * Adds at most one PageHandler at 1280x800 and tags it CHILD_PAGE; while one exists, the call
	 * does nothing.
	 */
	public void addPageHandler() {
		BaseObject iChild = GetChild(CHILD_PAGE);
		if (iChild == null){
			PageHandler page = new PageHandler(0,
											   0,
											   1280,
											   800,
											   mActivity,
											   mBaseView);

			AddChild(page);
			page.SetUserData(CHILD_PAGE);
		}
	}
	
	/**
	 * Destroys the singletons and handlers, nulls the fields that own them, resets the static ad
	 * counters and calls the base Release last.
	 */
	@Override
	public void Release() {

		if(mFM!=null)mFM.Release();

		GlobalFont.release();

		GoogleData.destory();

		GlobalImageBase.Release();
		GlobalImageMenu.Release();
		GlobalImage.Release();
		Global3dModel.Release();
		
		GlobalSoundMenu.destory();
		
		if(mMainTime!=null) {
			mMainTime.destroy();
			mMainTime = null;
		}

		if(mPlace!=null) {
			mPlace.destroy();
			mPlace = null;
		}

		MainData.getInstance().destroy();
		MainTutorial.getInstance().destroy();
		MainChara.getInstance().destroy();
		MainCard.getInstance().destroy();
		MainMail.getInstance().destroy();
		MainPlayer.getInstance().destroy();
		MainTournament.getInstance().destroy();
		MainSubData.getInstance().destroy();
		
		if(mAssetHandler!=null) {
			mAssetHandler.destroy();
			mAssetHandler = null;
		}
		
		if(mMainTutorial!=null) {
			mMainTutorial.destroy();
			mMainTutorial = null;
		}

		MainOption.getInstance().destroy();
		QuestData.getInstance().destroy();

		MainMission.getInstance().destroy();
		MainToken.getInstance().destroy();
		
		AdmobHandler.destory();
		
		if(mPacketHandler!=null) {
			mPacketHandler.destroy();
			mPacketHandler = null;
		}
		
		BillLogs.release();

		mTopParent = null;
		CheatButton.destory();
		
		GlobalSaveFile.destroy();

		System.gc();

		TitleGameServerProc.destory();
		
		MoreGameData.destory();
		PromotionData.destory();
		
		// These counters are static, so they are reset here to make the next session start from
		// zero.
		iShowFullAdCount = 0;
		bShowFullAd = false;
		
		super.Release();
	}
	
	/**
	 * Unpauses before forwarding to the page handler and the base class.
	 */
	public void onResume() {
		
		mPause = 0;

		if(GetChild (CHILD_PAGE)!=null) {
			((PageHandler)GetChild (CHILD_PAGE)).onResume();
		}
		
		super.onResume();
	}
	/**
	 * Pauses first, so Step and Draw stop before the page handler and the base class are paused.
	 */
	public void onPause() {
		
		mPause = 1;
		
		if(GetChild (CHILD_PAGE)!=null) {
			((PageHandler)GetChild (CHILD_PAGE)).onPause();
		}
		
		super.onPause();
	}

	/**
	 * Shows a mode-2 text window tagged POPUP_AUTOTIME only when automatic time is off, and
	 * returns true in that case; touching its button opens date settings and finishes the
	 * activity.
	 */
	public boolean makeAutoTimeWindow() {
		if(!isAutoTimeEnabled()) {
			
			BaseString iBaseString = new BaseString(GlobalLoadText.LoadText(7, 23));

			LocalTextWindow iGlobalTextWindow = new LocalTextWindow();
			AddPopupChild(iGlobalTextWindow);
			iGlobalTextWindow.SetUserData(POPUP_AUTOTIME);
			iGlobalTextWindow.setLocalTextWindow(iBaseString,
												  2,
												  this);

			return true;
		}
		else return false;
	}

	/**
	 * Same as makeAutoTimeWindow, but checks automatic time zone and tags the window
	 * POPUP_AUTOTIMEZONE.
	 */
	public boolean makeAutoTimeZoneWindow() {
		if(!isAutoTimeZoneEnabled()) {
			
			BaseString iBaseString = new BaseString(GlobalLoadText.LoadText(7, 24));

			LocalTextWindow iGlobalTextWindow = new LocalTextWindow();
			AddPopupChild(iGlobalTextWindow);
			iGlobalTextWindow.SetUserData(POPUP_AUTOTIMEZONE);
			iGlobalTextWindow.setLocalTextWindow(iBaseString,
												  2,
												  this);

			return true;
		}
		else return false;
	}

	/**
	 * Skips drawing while paused, before a GL2d draw object exists, or before the first Step.
	 */
	@Override
	synchronized public void Draw (Gl2dDraw pDraw) {
		if (mPause == 1) return;
		if (mGl2dDraw==null) return;
		if (nFrameCounter<1) return;

		super.Draw(pDraw);
	}
	
	/**
	 * Returns 0 while paused and 1 otherwise; time is computed first so the asset handler receives
	 * the current game time.
	 */
	@Override
	synchronized public int Step() {
		if (mPause == 1) return 0;

		if(mMainTime!=null) mMainTime.calTime();
		if(mAssetHandler!=null) mAssetHandler.step(mMainTime.getGameTime().getTime());
		if(mPacketHandler!=null) mPacketHandler.Step();
		nFrameCounter++;
		
		// Requests flagged by other methods are carried out here in this fixed order, once per
		// Step, before children step.
		stepGoogle();
		stepQuitWindow();
		stepLoad();
		stepAdmob();
		stepChargeModule();

		super.Step();

		return 1;
	}

	/**
	 * Clears the global image caches before the base class clears its own.
	 */
	@Override
	public void ClearGl2dImage() {
		GlobalImageBase.Clear();
		GlobalImageMenu.Clear();
		GlobalImage.Clear();
		super.ClearGl2dImage();
	}
	
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {

		super.onSurfaceCreated(gl, config);
		
		// Shaders are set up only after the base class has handled surface creation.
		Shader.onSurfaceCreated();

		Debug.Log(LOG_TAG, "onSurfaceCreated()");
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height ){

		super.onSurfaceChanged(	gl,
								width,
								height );

		// Records the real surface size against the 1280x800 design size, which the draw rectangle
		// used by setRateSurface and touch mapping comes from.
		StaticPhoneData.SetScreenSize(	1280 ,
										800 ,
										width ,
										height );

		setFullSurface();
		
		Debug.Log(LOG_TAG, "onSurfaceChanged() : "+width+", "+height);
 	}

	/**
	 * Removes any clip and makes the screen cover the whole physical surface, undoing
	 * setRateSurface.
	 */
	public void setFullSurface() {

		mGl2dDraw.ResetClip();
		mGl2dDraw.SetScreen(0,
							0,
							StaticPhoneData.mScreenWidth ,
							StaticPhoneData.mScreenHeight );
	}
	
	/**
	 * Limits drawing to StaticPhoneData's draw rectangle and clips the base area so it stays
	 * centred within it.
	 */
	public void setRateSurface() {

		mGl2dDraw.SetScreen(StaticPhoneData.mDrawX,
							StaticPhoneData.mDrawY,
							StaticPhoneData.mDrawWidth ,
							StaticPhoneData.mDrawHeight );

		// Simplifies to mWidthBase*mWidth/mDrawWidth; for example, a base of 1280, mWidth 1920 and
		// mDrawWidth 1600 give 1536, so iSX = (1280-1536)/2 = -128 and the clip spans 1536.
		float iRateWidth = mGl2dDraw.mWidthBase+(mGl2dDraw.mWidthBase*(((float)mGl2dDraw.mWidth/(float)StaticPhoneData.mDrawWidth)-1));
		float iRateHeight = mGl2dDraw.mHeightBase+(mGl2dDraw.mHeightBase*(((float)mGl2dDraw.mHeight/(float)StaticPhoneData.mDrawHeight)-1));
		float iSX = (mGl2dDraw.mWidthBase-iRateWidth)/2;
		float iSY = (mGl2dDraw.mHeightBase-iRateHeight)/2;
		float iEX = iRateWidth;
		float iEY = iRateHeight;
		mGl2dDraw.SetClip(iSX,
						  iSY,
						  iEX,
						  iEY);
	}

	@Override
	public void OnNetSocketEvent(int Event) {

	}

	public void finish() {

		mActivity.finish();
	}
	 
	public Activity getActivity() {
		return mActivity;
	}

	public MainActivity getMainActivity() {
		return ((MainActivity) mActivity);
	}

	/**
	 * Forwards to the page handler only when one has been added.
	 */
	public void makeLoadingPage(int iType) {
		BaseObject iChild = GetChild(CHILD_PAGE);
		if (iChild!=null){
			PageHandler page = (PageHandler) iChild;
			page.makeLoadingPage(iType);
		}
	}

	/**
	 * Unlike the forwarding methods above, this method and startQuickGame need addPageHandler to
	 * have run first.
	 */
	public boolean isLoadingPage() {
		return ((PageHandler)GetChild(CHILD_PAGE)).isLoading();
	}

	public void onMainMenuRelease() {
		BaseObject iChild = GetChild(CHILD_PAGE);
		if (iChild!=null){
			PageHandler page = (PageHandler) iChild;
			page.onMainMenuRelease();
		}
	}

	public void onMainMenuEvent(BaseObject pObject,
								int Event,
								int PosX,
								int PosY,
								int Param) {
		BaseObject iChild = GetChild(CHILD_PAGE);
		if (iChild!=null){
			PageHandler page = (PageHandler) iChild;
			page.onMainMenuEvent(	pObject,
									Event,
									PosX,
									PosY,
									Param);
		}
	}

	public void createTagMenu(int iPage,int iTag) {
		BaseObject iChild = GetChild(CHILD_PAGE);
		if (iChild!=null){
			PageHandler page = (PageHandler) iChild;
			page.createTagMenu(	iPage,
								iTag);
		}
	}

	public void onSocialWindow(BaseObject pObject,
							   int Param) {
		BaseObject iChild = GetChild(CHILD_PAGE);
		if (iChild!=null){
			PageHandler page = (PageHandler) iChild;
			page.onSocialWindow(pObject,Param);
		}
	}

	public void startQuickGame() {
		((PageHandler)GetChild(CHILD_PAGE)).startQuickGame();
	}

	/**
	 * Only records the request; stepGoogle opens achievements on the next Step.
	 */
	public void onShowAchievementsRequested() {
		iGoolgType = STEP_GOOGLE_ACHIEVEMENT;
	}

	public void showGooglePlayStoreDownPage() {
		iGoolgType = STEP_GOOGLE_PLAYSTOREPAGE;
	}

	public void showGooglePlayStoreDownPageAndFinish() {
		iGoolgType = STEP_GOOGLE_PLAYSTOREPAGE_FINISH;
	}

	/**
	 * Carries out the pending Google request once and resets it to 0; the FINISH variant opens the
	 * store page and then closes the activity. A pending sign-out is saved in the options.
	 */
	public void stepGoogle() {

		MainActivity iMainActivity = getMainActivity();

		if (iGoolgType!=0) {
			switch(iGoolgType) {
			case STEP_GOOGLE_ACHIEVEMENT:
				iMainActivity.onShowAchievementsRequested();
				break;
			case STEP_GOOGLE_PLAYSTOREPAGE:
				iMainActivity.showGooglePlayStoreDownPage();
				break;
			case STEP_GOOGLE_PLAYSTOREPAGE_FINISH:
				iMainActivity.showGooglePlayStoreDownPage();
				finish();
				break;
			}

			iGoolgType = 0;
		}

		if (bGoogleSingOut) {
			bGoogleSingOut = false;
			Debug.Log("1130","stepGoogle()");
			MainOption iMainOption = MainOption.getInstance();
			iMainOption.setGoogleSignOut(true);
			iMainOption.save();
		}
	}

	/**
	 * When set to true, the next stepGoogle marks Google as signed out in MainOption and saves it.
	 */
	public void setGoogleSingOut(boolean pGoogleSingOut) {
		bGoogleSingOut = pGoogleSingOut;
	}

	/**
	 * Shows the shared bar if onInit has created it.
	 */
	public static void startProgressBar(int Type) {
		if(mPrgressbar!=null) mPrgressbar.show();
	}

	public static void stopProgressBar() {
		if(mPrgressbar!=null) mPrgressbar.hide();
	}

	@Override
	public void onBaseProgressBarEvent(	BaseProgressBar iObject,
										int iType) {

	}

	/**
	 * A back press that arrives while the progress bar is showing is dropped. During an unfinished
	 * tutorial, if page child 100003 exists, or child 100005 exists and the game type is not 5,
	 * and no skip popup is open, the skip-tutorial prompt is shown instead of the normal back
	 * handling.
	 */
	public void stepQuitWindow() {

		if (bQuitWindow) {
			bQuitWindow = false;
			if (mPrgressbar!=null) {
				if (mPrgressbar.isProgressBar())
				return;
			}

			PageHandler iPageHandler = (PageHandler)GetChild(CHILD_PAGE);
			int iGameType = MainData.getInstance().getGameType();

			if (!mMainTutorial.isFinishTutorial()
				&& GetChild(POPUPCHILD_SKIPTUTORIAL) == null
				&& (iPageHandler.GetChild(100003) != null
					|| iPageHandler.GetChild(100005) != null && iGameType != 5))
			{
				makeSkipTutorial();
				return;
			}

			// Otherwise the base class handles the back press.
			super.BackPress();
		}
	}

	/**
	 * Only sets a flag; the back press is acted on in the next Step.
	 */
	@Override
	public void onBackPressed() {
		bQuitWindow = true;
	}

	/**
	 * Looks for a child tagged 7000006.
	 */
	public boolean isMoreGamesPage() {

		return GetChild(7000006)!=null;
	}
	
	public void releaseMoreGamesPage() {
		if (GetChild(7000006)!=null) {
			GetChild(7000006).Release();
		}
	}

	/**
	 * Shuffles and marks the icons as shown, then adds a window over the whole screen rectangle;
	 * registering this object as listener lets onMoreGameWiondowClose release the window.
	 */
	public void makeMoreGameWindow() {
		Debug.Log("MainGame", "#####################");
		Debug.Log("MainGame", "makeMoreGamesBanner()");

		MoreGameData.shuffleIcon();
		MoreGameData.setShow();
		
		XYWHi mXYWHi = GetScreenXYWHi();
		MoreGameWindow iMoreGameWindow = new MoreGameWindow(mXYWHi.X,
															mXYWHi.Y,
															mXYWHi.W,
															mXYWHi.H,
															mActivity,
															0);

		AddChild(iMoreGameWindow);
		iMoreGameWindow.SetMoreGameWindowListener(this);
	}
	
	@Override
	public void onMoreGameWiondowClose(MoreGameWindow iChild) {

		if (iChild!=null) {
			iChild.Release();
		}
	}
	
	/**
	 * Opens at most one quit window at a time, at draw depth 1.0 and with its ad shown; its
	 * buttons are handled in onGlobalTextButtonTouch.
	 */
	public void makeQuitWindow() {
		if (GetChild(POPUPCHILD_QUICKWINDOW) == null) {

			QuitWindow iQuitWindow = new QuitWindow();
			AddPopupChild(iQuitWindow);
			iQuitWindow.SetUserData(POPUPCHILD_QUICKWINDOW);
			iQuitWindow.setLocalTextWindow(this);
			iQuitWindow.SetDrawDepth(1.0f);
			
			iQuitWindow.showAd();
		}
	}

	/**
	 * Shows the mode-1 skip prompt and pauses the game; onGlobalTextWindowClose later either skips
	 * the tutorial or resumes the game.
	 */
	public void makeSkipTutorial() {
		if (GetChild(POPUPCHILD_SKIPTUTORIAL) == null) {
			
			BaseString iBaseString = new BaseString(GlobalLoadText.LoadText(7, 18));

			LocalTextWindow iLocalTextWindow = new LocalTextWindow();
			AddPopupChild(iLocalTextWindow);
			iLocalTextWindow.SetUserData(POPUPCHILD_SKIPTUTORIAL);
			iLocalTextWindow.setLocalTextWindow(iBaseString,
												 1,
												 this);

			BaseObject iChild = GetChild(CHILD_PAGE);
			if (iChild!=null) {
				PageHandler iHandler = (PageHandler)iChild;
				iHandler.GamePause();
			}
		}
	}

	/**
	 * Quit window: true finishes the activity, while false hides its ad and releases it. Either
	 * auto-time window opens date settings and finishes, whatever the touch value.
	 */
	@Override
	public void onGlobalTextButtonTouch(BaseObject iChild, boolean bTouch) {

		switch (iChild.GetUserData()) {
			case POPUPCHILD_QUICKWINDOW:
				if (bTouch) {
					finish();
				}
				else{
					((QuitWindow)iChild).hideAd();
					iChild.Release();
				}
				break;
			case POPUP_AUTOTIME:
			case POPUP_AUTOTIMEZONE:
				openDateSetting();
				finish();
				break;
		}
	}

	/**
	 * Only the skip-tutorial window is handled: true skips the tutorial, and false resumes the
	 * game paused by makeSkipTutorial.
	 */
	@Override
	public void onGlobalTextWindowClose(BaseObject iChild, boolean bTouch) {

		if (iChild.GetUserData() == POPUPCHILD_SKIPTUTORIAL) {
			if (bTouch) {
				skipTutorial();
			}else {
				BaseObject iPage = GetChild(CHILD_PAGE);
				if (iPage!=null) {
					PageHandler iHandler = (PageHandler)iPage;
					iHandler.GameResume();
				}
			}
		}
	}

	/**
	 * The same steps run for card types 1 (pet), 2, 3 and 6. Then the step is reported, the
	 * tutorial step is set to 9999, child 800000 is released, stage 1 is recorded, packet ids are
	 * reset and saved, and the skip goes through onPacket.
	 */
	private void skipTutorial() {

		// Socket에 기본카드 1장 장착
		MainCard iMainCard = MainCard.getInstance();
		MainChara iMainChara = MainChara.getInstance();
		MainTournament iMainTournament = MainTournament.getInstance();
		CardData iCardData;

		// petCard 장착
		if (iMainCard.getCardSet().getPetCount() == 0) {
			// A tutorial card is created only when none of this type is owned; otherwise the first
			// owned card is reused, so repeating the skip adds no duplicate.
			iCardData = NewCardProc.makeTutorial((byte) 1);
			iMainCard.add(iCardData);
		}else {
			iCardData = iMainCard.getCardSet().getPetCardByIndex(0);
		}

		// Equips only when the socket reports -1, leaving a card the player already equipped in
		// place.
		if (iMainChara.getSocketCardIDByIndex(CardDefine.getSocketIndex((byte) 1)) == -1) {
			iMainChara.equip((byte) 1, iCardData.getID());
		}

		// 타입 2 카드 장착
		if (iMainCard.getCardSet().getTypeCount((byte) 2) == 0) {
			iCardData = NewCardProc.makeTutorial((byte) 2);
			iMainCard.add(iCardData);
		}else {
			iCardData = iMainCard.getCardSet().getByIndex((byte) 2,0);
		}

		if (iMainChara.getSocketCardIDByIndex(CardDefine.getSocketIndex((byte) 2)) == -1) {
			iMainChara.equip((byte) 2, iCardData.getID());
		}

		// 타입 3 카드 장착
		if (iMainCard.getCardSet().getTypeCount((byte) 3) == 0) {
			iCardData = NewCardProc.makeTutorial((byte) 3);
			iMainCard.add(iCardData);
		}else {
			iCardData = iMainCard.getCardSet().getByIndex((byte) 3,0);
		}

		if (iMainChara.getSocketCardIDByIndex(CardDefine.getSocketIndex((byte) 3)) == -1) {
			iMainChara.equip((byte) 3, iCardData.getID());
		}

		// 타입 6 카드 장착
		if (iMainCard.getCardSet().getTypeCount((byte) 6) == 0) {
			iCardData = NewCardProc.makeTutorial((byte) 6);
			iMainCard.add(iCardData);
		}else {
			iCardData = iMainCard.getCardSet().getByIndex((byte) 6,0);
		}

		if (iMainChara.getSocketCardIDByIndex(CardDefine.getSocketIndex((byte) 6)) == -1) {
			iMainChara.equip((byte) 6, iCardData.getID());
		}

		iMainChara.setPlayerSocketCard();

		// Reported before the step is overwritten, so the report carries the step the player left
		// at.
		GoogleTracker.sendTutorial(false, mMainTutorial.getTutorialStep());

		mMainTutorial.setTutorialStep(9999);

		if (GetChild(800000) != null) {
			GetChild(800000).Release();
		}

		// real quest stage 기록
		iMainTournament.setPlayedStage(0,1);

		mPacketHandler.initPacketID();
		mPacketHandler.save();

		// Called directly with a null packet; the PACKET_TUTORIAL_SKIP case opens loading page 7.
		onPacket(PacketDefine.PACKET_TUTORIAL_SKIP, null);
	}

	/**
	 * Only PACKET_TUTORIAL_SKIP is acted on; every other id is only logged, and Packet1 is not
	 * read.
	 */
	@Override
	public void onPacket(int PacketID,
						 ByteQueue Packet1) {

		Debug.Log(LOG_TAG,"onPacket() : "+PacketID);

		switch(PacketID) {
		case PacketDefine.PACKET_TUTORIAL_SKIP:
			makeLoadingPage(7);
			break;
		default:
			break;
		}
	}

	/**
	 * Any error packet hides the progress bar.
	 */
	@Override
	public void onErrorPacket(	int PacketID,
								ByteQueue Packet1) {

		stopProgressBar();
	}

	/**
	 * Creates an interstitial ad if one was requested, then shows or hides a banner or medium ad
	 * for iAdType. Each request runs once because the flags are cleared here.
	 */
	private void stepAdmob() {

		MainActivity iMainActivity = getMainActivity();

		if (bLoadInterstital) {
			bLoadInterstital = false;
			iMainActivity.createFull();
		}

		switch(iAdType) {
		case 1:

			if (bAdVisible) {
				iMainActivity.showBanner(strAdType);
			}else {
				iMainActivity.hideBanner();
			}
		break;
		case 2:
			if (bAdVisible) {
				iMainActivity.showMedium(strAdType);
			}else {
				iMainActivity.hideMedium();
			}
			break;
		}

		if (iAdType!=0) {
			iAdType = 0;
		}

		if (iFullAdType!=0) {
			iMainActivity.showFull(strAdType);
			iFullAdType = 0;
		}
	}

	/**
	 * Set to 3 by SetAdFullVisible; stepAdmob shows the full ad and clears it.
	 */
	private int iFullAdType;
	/**
	 * Only one pending ad slot exists, so a later banner or medium call before the next Step
	 * replaces this request.
	 */
	public void SetAdBannerVisible(boolean Visible,
								   String AdType) {
		iAdType = 1;
		bAdVisible = Visible;
		strAdType = AdType;
	}

	public void SetAdMediumVisible(boolean Visible) {
		iAdType = 2;
		bAdVisible = Visible;
		strAdType = "medium_exit";
	}

	/**
	 * The full ad is requested whatever Visible is; Visible only sets bShowFullAd. iLoadPage is
	 * acted on only after setLoadPage sets iLoadType.
	 */
	public void SetAdFullVisible(boolean Visible,
								 int LoadPage,
								 String AdType) {
		iFullAdType = 3;
		iLoadPage = LoadPage;

		strAdType = AdType;
		Debug.Log(LOG_TAG,"SetAdFullVisible() : "+iAdType+", "+bAdVisible+", "+iLoadPage);

		if (Visible) bShowFullAd = true;
	}

	/**
	 * Calls 1 to 3 raise the count to 3; the fourth makes it 4, which exceeds MAX_ADCOUNT, so it
	 * resets to 0 and clears bShowFullAd.
	 */
	public static void checkFullAdCount() {
		iShowFullAdCount++;
		if (iShowFullAdCount>MAX_ADCOUNT) {
			iShowFullAdCount = 0;
			bShowFullAd = false;
		}
	}

	/**
	 * Opens the loading page only when iLoadPage is positive, but clears the request either way.
	 */
	private void stepLoad() {
		if (iLoadType==1) {
			if (iLoadPage>0) ((PageHandler)GetChild(CHILD_PAGE)).makeLoadingPage(iLoadPage);
			iLoadType = 0;
		}
	}

	public void setAdmob() {
		bAdmob = true;
	}

	public void setLoadInterstital() {
		bLoadInterstital = true;
	}

	/**
	 * Reuses whatever iLoadPage was last stored, for example by SetAdFullVisible.
	 */
	public void setLoadPage() {
		iLoadType = 1;
	}

	public void setLoadPage(int pPage) {
		iLoadType = 1;
		iLoadPage = pPage;
	}

	public PageHandler GetPageHandler() {
		return (PageHandler)GetChild(CHILD_PAGE);
	}

	/**
	 * API 17 and later read Settings.Global, older versions Settings.System; a missing setting
	 * defaults to 0 and counts as disabled.
	 */
	public boolean isAutoTimeEnabled() {
		
		if (Build.VERSION.SDK_INT>=17) {
			if (Settings.Global.getInt(mActivity.getContentResolver(), Settings.Global.AUTO_TIME, 0)>0) {
				return true;
			}else {
				return false;
			}
		}else {
			if (Settings.System.getInt(mActivity.getContentResolver(), Settings.System.AUTO_TIME, 0)>0) {
				return true;
			}else {
				return false;
			}
		}
	}

	public boolean isAutoTimeZoneEnabled() {
		
		if (Build.VERSION.SDK_INT>=17) {
			if (Settings.Global.getInt(mActivity.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 0)>0) {
				return true;
			}else {
				return false;
			}
		}else {
			if (Settings.System.getInt(mActivity.getContentResolver(), Settings.System.AUTO_TIME_ZONE, 0)>0) {
				return true;
			}else {
				return false;
			}
		}
	}
	
	/**
	 * Exceptions such as ActivityNotFoundException, thrown when nothing handles the intent, are
	 * swallowed.
	 */
	public void openDateSetting() {
		try {
		    Intent mIntent = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);
		    mActivity.startActivity(mIntent);
		}catch (Exception e) {
			
		}
	}

	private boolean bChargeModule;
	private ChargeModuleListener mChargeModuleListener;
	private String mChargeCode;
	/**
	 * pListener is overwritten with the PurchaseGlobalCallback instance, so Charge always receives
	 * that listener.
	 */
	public void setChargeModule(	String pCode,
									ChargeModuleListener pListener) {

		bChargeModule = true;
		mChargeCode = pCode;
		pListener = PurchaseGlobalCallback.GetInstance();
		mChargeModuleListener = pListener;
	}

	/**
	 * Starts the purchase once per request on the next Step.
	 */
	public void stepChargeModule() {

		if (bChargeModule) {
			bChargeModule = false;
			Debug.Log("MainGame","ChargeModule");
			getMainActivity().Charge(mChargeCode,mChargeModuleListener);
		}
	}

	/**
	 * The font size set here stays on the shared draw object after measuring.
	 */
	public int GetTextFontSize(	String Text,
								int X,
								int Y,
								int FontSize){

		mGl2dDraw.SetFontSize(FontSize);
		return mGl2dDraw.GetTextFontSize(Text ,
										 X ,
										 Y);
	}

	/**
	 * Maps a touch into 1280x800 design space when its screen size differs from the draw
	 * rectangle. With mScreenWidth 1920, mDrawX 160 and mDrawWidth 1600, an mX of 400 becomes 600,
	 * then (600-160)*1280/1600 = 352.
	 */
	public static void setRateScreenTouch(TouchEvent iTouchEvent) {
		
		if(iTouchEvent.mScreenWidth!=StaticPhoneData.mDrawWidth
		|| iTouchEvent.mScreenHeight!=StaticPhoneData.mDrawHeight) {

			iTouchEvent.mX = ((iTouchEvent.mX*StaticPhoneData.mScreenWidth)/1280);
			iTouchEvent.mY = ((iTouchEvent.mY*StaticPhoneData.mScreenHeight)/800);

			// Once the size matches the draw rectangle, calling this again on the same event
			// leaves it unchanged.
			iTouchEvent.mScreenWidth = StaticPhoneData.mDrawWidth;
			iTouchEvent.mScreenHeight = StaticPhoneData.mDrawHeight;

			iTouchEvent.mX = ((iTouchEvent.mX-StaticPhoneData.mDrawX)*1280)/StaticPhoneData.mDrawWidth;
			iTouchEvent.mY = ((iTouchEvent.mY-StaticPhoneData.mDrawY)*800)/StaticPhoneData.mDrawHeight;
		}
	}
	
}

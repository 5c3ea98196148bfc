/*
 * Acts as the root page controller: it keeps the current title, menu or in-game page as a child
 * tagged with its page constant. It switches pages through a popup loading page, whose
 * onLoadingStart callback releases the old page and builds the next one. Before a match,
 * setGamePage builds a GameStartData for the current game type from the shared singleton data
 * objects; a server packet (skipped for type 5) then leads onPacket to create the GameStage. The
 * stage reports back through the GameStageSendListener callbacks, which update rewards, rounds,
 * quests and rankings and pick the next loading step. Real-time multiplayer callbacks only set
 * flags and counters, and Step consumes them on each step to open dialogs, exchange character
 * records and start the match.
 */
package com.alrevio.aceoftennis.page;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.solmerex.analytics.Analytics;
import com.solmerex.base.BaseObject;
import com.solmerex.base.BaseView;
import com.solmerex.base.ByteQueue;
import com.solmerex.base.Timer;
import com.solmerex.base.TimerListener;
import com.solmerex.base.TouchEvent;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.data.GameResult;
import com.solmerex.smashpangpang2.data.GameStartData;
import com.solmerex.smashpangpang2.game.Character;
import com.solmerex.smashpangpang2.game.CharacterSkill;
import com.solmerex.smashpangpang2.game.GameStage;
import com.solmerex.smashpangpang2.game.GameStageSendListener;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;
import com.solmerex.smashpangpang2.googlerealtimemultiplayer.GoogleRealtimeMultiplayer;
import com.solmerex.smashpangpang2.googlerealtimemultiplayer.GoogleRealtimeMultiplayerListener;
import com.solmerex.smashpangpang2.googlerealtimemultiplayer.InviteListener;
import com.solmerex.wipi.WipiRand;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;
import com.alrevio.aceoftennis.R;
import com.alrevio.aceoftennis.analytics.GoogleTracker;
import com.alrevio.aceoftennis.analytics.ToastAnalytics;
import com.alrevio.aceoftennis.data.MainCard;
import com.alrevio.aceoftennis.data.MainChara;
import com.alrevio.aceoftennis.data.MainData;
import com.alrevio.aceoftennis.data.MainMission;
import com.alrevio.aceoftennis.data.MainOption;
import com.alrevio.aceoftennis.data.MainPlayer;
import com.alrevio.aceoftennis.data.MainSubData;
import com.alrevio.aceoftennis.data.MainTime;
import com.alrevio.aceoftennis.data.MainToken;
import com.alrevio.aceoftennis.data.MainTournament;
import com.alrevio.aceoftennis.data.MainTutorial;
import com.alrevio.aceoftennis.data.quest.QuestData;
import com.alrevio.aceoftennis.main.MainGame;
import com.alrevio.aceoftennis.moregames.MoreGameData;
import com.alrevio.aceoftennis.moregames.MoreGameWindow;
import com.alrevio.aceoftennis.moregames.MoreGameWindowListener;
import com.alrevio.aceoftennis.net.PacketHandler;
import com.alrevio.aceoftennis.net.PacketHandlerListener;
import com.alrevio.aceoftennis.page.define.StageDefine;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.GlobalSoundMenu;
import com.alrevio.aceoftennis.page.global.LocalTextWindow;
import com.alrevio.aceoftennis.page.menu.MenuPage;
import com.alrevio.aceoftennis.page.menu.asset.AssetHandler;
import com.alrevio.aceoftennis.page.menu.asset.AssetPage;
import com.alrevio.aceoftennis.page.menu.asset.window.AssetWindow;
import com.alrevio.aceoftennis.page.menu.quest.QuestAcheiveShow;
import com.alrevio.aceoftennis.page.title.TitlePage;
import com.alrevio.aceoftennis.promotion.PromotionData;
import com.alrevio.aceoftennis.promotion.PromotionWindow;
import com.alrevio.aceoftennis.promotion.PromotionWindowListener;

import data.card.CardData;
import data.character.CharacterProc;
import data.player.PlayerUnit;
import data.token.TokenUnit;

import global.GlobalCountry;
import global.GlobalImageBase;
import global.GlobalLoadText;
import global.GlobalTextWindowListener;

import google.GameHelper;

import tools.BaseMoveEffectListener;
import tools.BasePercentBar;
import tools.BaseString;
import tools.Debug;
import tools.PlaceStack;
import tools.StaticPhoneData;
import tools.StaticTools;

/**
 * Root container for the pages; it is the listener for the pages, the loading page, the game
 * stage, packets, the multiplayer session, popups, timers, invitations and the promotion and
 * more-games windows, so each of those calls back into this one object.
 */
public class PageHandler extends BaseObject implements PageListener
					, GameStageSendListener
					, LoadingPageListener
					, BaseMoveEffectListener
					, PacketHandlerListener
					, GoogleRealtimeMultiplayerListener
					, GlobalTextWindowListener, OnInvitationReceivedListener, InviteListener, TimerListener
					, PromotionWindowListener
					, MoreGameWindowListener
{
	private final String LOG_TAG = "PageHandler";
	
	/**
	 * User-data tag of the single loading-page popup; GetChild with this id is how isLoading and
	 * the other loading methods find it.
	 */
	private final int CHILD_LOADING = 101;
	private final int CHILD_ASSET = 102;
	
	/**
	 * User-data tags for popups and child objects, looked up with GetChild and matched in
	 * onGlobalTextButtonTouch; they share one id space with the child tags above and the page
	 * constants.
	 */
	private final int POPUP_GOLDWINDOW = 103;
	private final int POPUP_COINWINDOW = 104;
	private final int POPUP_LIGHTNINGWINDOW = 105;
	private final int POPUP_FISTWINDOW = 106;
	private final int POPUP_WAIT = 107;
	/**
	 * Tag of the progress bar added inside the wait popup, not inside this object, so Step looks
	 * it up through GetChild(POPUP_WAIT).GetChild(POPUP_WAIT_BAR).
	 */
	private final int POPUP_WAIT_BAR = 118;
	private final int POPUP_INVITATION_CANCLED = 109;
	private final int POPUP_INVITATION = 110;
	private final int POPUP_CONNECTING = 111;
	private final int POPUP_CONNNECT_FAIL = 112;
	private final int POPUP_AI_PLAY = 113;
	private final int POPUP_LOAD_FAIL = 114;
	private final int POPUP_LOAD_FAIL_FINISH = 115;
	private final int CHILD_MOREGAMES_BANNER = 116;
	private final int POPUP_PROMOTION = 117;

	/**
	 * Timer ids passed to AddTimer and switched on in onTimer.
	 */
	private final int TIMER_CHECK_NET=201;
	private final int TIMER_ENTER_MULTIPLAY = 202;
	private final int TIMER_CONNECT_FAIL = 203;
	private final int TIMER_WAIT_EXIT = 204;

	private final int ASSET_X=0;
	private final int ASSET_Y=0;
	/**
	 * Size of the asset strip created in onGameStageSend_ShowAsset.
	 */
	private final int ASSET_W=1100;
	private final int ASSET_H=100;
	
	private final int WINDOW_WIDTH = 744;
	private final int WINDOW_HEIGHT = 651;
	
	/**
	 * Page constant of the page set last by setGamePage; Touch, Draw, Step and isStateQuitWindow
	 * branch on it.
	 */
	private int nNowPage;
	/**
	 * Rank and point saved just before a score upload starts, so that the values before the server
	 * update stay available.
	 */
	private long lPrevRank, lPrevPoint;
		
	private Activity mActivity;
	private BaseView mBaseView;
		
	private PlaceStack mPlace;
	private AssetHandler mAssetHandler;

	private MainTime mMainTime;
	private MainTutorial mMainTutorial;
	private MainCard mMainCard;
	private MainToken mMainToken;
	private MainChara mMainChara;
	private MainPlayer mMainPlayer;
	private MainData mMainData;
	private MainSubData mMainSubData;
	private MainTournament mMainTournament;
	private MainMission mMainMission;
	private PacketHandler mPacketHandler;
	private QuestData mQuestData;
	private QuestAcheiveShow mQeustAcheiveShow;
	private MainOption mMainOption;
	
	
	/**
	 * Live real-time multiplayer session; non-null from startQuickGame until it is released on
	 * cancel, failure, game end or the hand-off in onPacket.
	 */
	private GoogleRealtimeMultiplayer mGRM;
	private GameHelper mGameHelper;
	
	/**
	 * Characters built by setUserCharacter and setAdCharacter for the next match; onPacket clears
	 * these references once the stage has been created.
	 */
	private Character mUserCharacter, mUserPet;
	private Character mAdCharacter, mAdPet;
	
	/**
	 * Start data built in setGamePage and used once by onPacket for packet 11510, which creates
	 * the stage from it and then releases it.
	 */
	private GameStartData mGameStartData;
	
	/**
	 * Opponent icon stored by onPlayerConnected and attached to the opponent character when its
	 * record arrives in Step.
	 */
	private Uri mAdIconUri;
	
	/**
	 * Takes the shared singletons once, creates the quest achievement display and opens the title
	 * page right away, so a page exists from construction on.
	 */
	public PageHandler(int x, int y, int w, int h
							, Activity activity
							, BaseView baseview) 
	{
		super(x, y, w, h);
		
		mActivity = activity;
		mBaseView = baseview;
		
		mPlace = PlaceStack.getInstance();
								
		mAssetHandler = AssetHandler.getInstance();


		mMainTime = MainTime.getInstance();
		mMainTutorial = MainTutorial.getInstance();
		mMainCard = MainCard.getInstance();
		mMainToken = MainToken.getInstance();
		mMainChara = MainChara.getInstance();
		mMainPlayer = MainPlayer.getInstance();
		mMainData = MainData.getInstance();
		mMainSubData = MainSubData.getInstance();
		mMainTournament = MainTournament.getInstance();
		mMainMission = MainMission.getInstance();
		mPacketHandler = PacketHandler.getInstance();
		mQuestData = QuestData.getInstance();
		mQeustAcheiveShow = new QuestAcheiveShow();
		
		mMainOption = MainOption.getInstance();
					
		setGamePage(PageDefine.PAGE_TITLE, 200003);
	}
		
	/**
	 * Drops the singleton references and releases the objects this class owns: the quest display
	 * and the four characters.
	 */
	@Override
	public void Release()
	{
		mPlace = null;
				
		mAssetHandler = null;

		mMainTime = null;
		mMainTutorial = null;
		mMainCard = null;
		mMainToken = null;
		mMainData = null;
		mMainSubData = null;
		mMainTournament = null;
		mMainMission = null;
		mPacketHandler = null;
		mQuestData = null;
		mMainOption = null;
		if (mQeustAcheiveShow != null) {
			mQeustAcheiveShow.release();
			mQeustAcheiveShow = null;
		}
		
		mGameHelper = null;
		
		if (mUserCharacter != null) 
		{
			mUserCharacter.Release();
			mUserCharacter = null;			
		}
		
		if (mUserPet != null) 
		{
			mUserPet.Release();
			mUserPet = null;
		}
		
		if (mAdCharacter != null) 
		{
			mAdCharacter.Release();
			mAdCharacter = null;
		}
		
		if (mAdPet != null) 
		{
			mAdPet.Release();
			mAdPet = null;
		}
		
		super.Release();		//이녀석은 마지막에~
	}
				
		
	//%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%
	//						RELEASE 처리 Method
	//%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%
	
	public void releasePage(int page) 
	{
		// Releases the child tagged with the given page constant, if one exists; an unknown or
		// absent page is ignored.
		if (GetChild(page) != null) 
		{
			GetChild(page).Release();
		}
	}
	
	/**
	 * Closes every network and load-failure popup and stops the connect-fail and enter-multiplay
	 * timers, so that no stale dialog or timer outlives a page change. Each item is checked for
	 * null first, so the call is harmless when nothing is open.
	 */
	public void releasePopupChild() 
	{
		if (GetChild(POPUP_WAIT) != null) 
		{
			GetChild(POPUP_WAIT).Release();
		}
		
		if (GetChild(POPUP_INVITATION_CANCLED) != null) 
		{
			GetChild(POPUP_INVITATION_CANCLED).Release();
		}
		
		if (GetChild(POPUP_INVITATION) != null)
		{
			GetChild(POPUP_INVITATION).Release();
		}
		
		if (GetChild(POPUP_CONNECTING) != null)
		{
			GetChild(POPUP_CONNECTING).Release();
		}
		
		if (GetTimer(TIMER_CONNECT_FAIL) != null) 
		{
			GetTimer(TIMER_CONNECT_FAIL).Release();
		}
	
		if (GetTimer(TIMER_ENTER_MULTIPLAY) != null)
		{
			GetTimer(TIMER_ENTER_MULTIPLAY).Release();
		}
				
		if (GetChild(POPUP_CONNNECT_FAIL) != null) 
		{
			GetChild(POPUP_CONNNECT_FAIL).Release();
		}
		
		if (GetChild(POPUP_AI_PLAY) != null)
		{
			GetChild(POPUP_AI_PLAY).Release();
		}
		
		if (GetChild(POPUP_LOAD_FAIL) != null) 
		{
			GetChild(POPUP_LOAD_FAIL).Release();
		}
	
		if (GetChild(POPUP_LOAD_FAIL_FINISH) != null)
		{
			GetChild(POPUP_LOAD_FAIL_FINISH).Release();
		}
	}
	
	//%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%
	//							각종이벤트
	//%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%

	@Override
	public int Touch(TouchEvent te) 
	{
		// During play, touches reported in draw-surface size are moved into full-screen 1280x800
		// game coordinates. Example with screen width 1600, draw width 1200 and draw X 200: x 0
		// becomes 0*1200/1280+200 = 200, then 200*1280/1600 = 160. Integer division truncates each
		// step.
		if (nNowPage == PageDefine.PAGE_GAME) 	//인게임터치
		{	//1280*800 게임내해상도로 변경 
			if (te.mScreenWidth == StaticPhoneData.mDrawWidth
					&& te.mScreenHeight == StaticPhoneData.mDrawHeight)
			{	//그렇다면 ,화면터치, 게임내 해상도로
				te.mX = te.mX * StaticPhoneData.mDrawWidth / 1280
							+ StaticPhoneData.mDrawX;
				te.mY = te.mY * StaticPhoneData.mDrawHeight / 800
							+ StaticPhoneData.mDrawY;
				
				te.mScreenWidth = StaticPhoneData.mScreenWidth;
				te.mScreenHeight = StaticPhoneData.mScreenHeight;
				
				te.mX = te.mX * 1280 / StaticPhoneData.mScreenWidth;
				te.mY = te.mY * 800 / StaticPhoneData.mScreenHeight;
			}
		} 
		else 
		{
			
			// Outside play the reverse applies: touches not already in draw-surface size are taken
			// into 1280x800 coordinates of the letterboxed draw area. With the same numbers, x 160
			// becomes 160*1600/1280 = 200, then (200-200)*1280/1200 = 0. A touch left of the draw
			// area gives a negative x.
			if (te.mScreenWidth != StaticPhoneData.mDrawWidth
					|| te.mScreenHeight != StaticPhoneData.mDrawHeight) 
			{	//그렇다면 ,화면터치, 게임내 해상도로
				te.mX = te.mX * StaticPhoneData.mScreenWidth / 1280;
				te.mY = te.mY * StaticPhoneData.mScreenHeight / 800;
				
				te.mScreenWidth = StaticPhoneData.mDrawWidth;
				te.mScreenHeight = StaticPhoneData.mDrawHeight;
				
				te.mX = (te.mX - StaticPhoneData.mDrawX) * 1280 / StaticPhoneData.mDrawWidth;
				te.mY = (te.mY - StaticPhoneData.mDrawY) * 800 / StaticPhoneData.mDrawHeight;
			}
		}
		
		
		
				
		return super.Touch(te);
	}
	
	
	/**
	 * Records the new page and builds its child; the caller must release the old page first,
	 * because nothing here removes it. Multi-touch is on only for the game page.
	 */
	public void setGamePage(int mainpage, int subpage) 
	{
		BaseObject bo;
		XYWHi xywh = GetScreenXYWHi();
		nNowPage = mainpage;
		
		switch(nNowPage)
		{
			case PageDefine.PAGE_TITLE:
				bo = new TitlePage(xywh.X, xywh.Y, xywh.W, xywh.H, subpage, mActivity);
				
				AddChild(bo);
				bo.SetUserData(nNowPage);
				((TitlePage)bo).SetListener(this);
				break;
							
			case PageDefine.PAGE_MENU:
				bo = new MenuPage(xywh.X, xywh.Y, xywh.W, xywh.H, mActivity);
				
				AddChild(bo);
				bo.SetUserData(nNowPage);
				((MenuPage)bo).SetListener(this);
				
				((MainGame)GetTopParent()).SetMaxSkipCount(1);
				break;
				
			case PageDefine.PAGE_GAME:
				// Open network popups and their timers are removed before a match starts, so none
				// stays over the stage.
				releasePopupChild();	//팝업 모두 제거 
				
				GlobalSoundMenu.stopMP();
				mMainData.setStartPlay(true);
				
				// Each game type has its own builder; a type outside 1 to 6 leaves mGameStartData
				// unchanged.
				switch(mMainData.getGameType())
				{
					case 1:
						mGameStartData = getWorldTourStartData();
						break;
						
					case 2:
						mGameStartData = getChampionshipStartData();
						break;
						
					case 3:
						mGameStartData = getNetworkStartData();
						break;
						
					case 4:
						mGameStartData = getAIStartData();
						break;
						
					case 5:
						mGameStartData = getGuestStartData();
						break;
					
					case 6:
						mGameStartData = getBossStartData();
						break;
				}
				
				// Type 5 starts the stage locally by calling the packet handler directly; every
				// other type waits for the server reply to packet 11510, and onPacket creates the
				// stage when it arrives.
				if (mMainData.getGameType() == 5)
				{
					onPacket(11510, null);
				}
				else 
				{
					mPacketHandler.setPacket(11510);
					mPacketHandler.send(this);
				}
				
				if (mMainOption.getSpeedUp() == false) 
				{
					((MainGame)GetTopParent()).SetMaxSkipCount(0);
				}
				MainGame.startProgressBar(27);
				break;
		}
		
		if (nNowPage == PageDefine.PAGE_GAME) 
		{
			mBaseView.EnableMultiTouch();
		}
		else 
		{
			mBaseView.DisableMultiTouch();
		}
	}
	
	/**
	 * Sends the resume to the game stage when one exists; otherwise it restarts the menu sound and
	 * forwards the resume to the menu page, or to the title page if no menu page exists.
	 */
	@Override
	public void onResume()
	{
		if (GetChild(PageDefine.PAGE_GAME) != null) 
		{
			((GameStage) GetChild(PageDefine.PAGE_GAME)).onResume();
		}
		else 
		{
			GlobalSoundMenu.replaySound();

			if (GetChild(PageDefine.PAGE_MENU) != null)
			{
				((MenuPage) GetChild(PageDefine.PAGE_MENU)).onResume();
			}
			else if (GetChild(PageDefine.PAGE_TITLE) != null)
			{
				((TitlePage) GetChild(PageDefine.PAGE_TITLE)).onResume();
			}
		}

	}
	
	/**
	 * Pauses the game stage if present and always stops menu music.
	 */
	@Override
	public void onPause()
	{
		if (GetChild(PageDefine.PAGE_GAME) != null)
		{
			((GameStage) GetChild(PageDefine.PAGE_GAME)).onPause();
		}
		
		GlobalSoundMenu.stopMP();
	}
	
	/**
	 * The game is drawn on the full surface and the surface rate is restored afterwards; the quest
	 * achievement overlay is drawn before that restore, so on the game page it uses the full
	 * surface too.
	 */
	@Override
	public synchronized void Draw(Gl2dDraw gl) 
	{
		if (nNowPage == PageDefine.PAGE_GAME) 
		{
			((MainGame)GetTopParent()).setFullSurface();
		}
		
		super.Draw(gl);
		
		if (mQeustAcheiveShow != null) 
		{
			mQeustAcheiveShow.draw(gl);
		}
				
		if (nNowPage == PageDefine.PAGE_GAME) 
		{
			((MainGame)GetTopParent()).setRateSurface();
		}
	}
	
	
	//%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%
	//						각종 이벤트 처리 Method 
	//%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%
	
	@Override
	public void onPageHandlerEvent(BaseObject bo, int UserData, int code) 
	{
		// Page events only start a loading page: menu events use load type 4 and game events use
		// load type 2, and onLoadingStart performs the actual page change.
		switch(UserData)
		{
			case PageDefine.PAGE_MENU:
				makeLoadingPage(4);
				break;
							
			case PageDefine.PAGE_GAME:
				makeLoadingPage(2);
				break;
		}
	}
	
	/**
	 * Shows the "waiting" popup, tagged POPUP_WAIT. Pressing its button is handled in
	 * onGlobalTextButtonTouch, which ends the session; startQuickGame opens it with the button
	 * disabled until TIMER_WAIT_EXIT enables it.
	 */
	private void makeNetworkWaitDialog(boolean bCancleEnable)
	{
		BaseString bs = new BaseString(GlobalLoadText.LoadText(7, 8));
		LocalTextWindow localtextwindow = new LocalTextWindow();
		
		AddPopupChild(localtextwindow);
		localtextwindow.SetUserData(POPUP_WAIT);
		localtextwindow.setLocalTextWindow(bs
						,3
						,this);
		
		localtextwindow.setCancleButtonState(bCancleEnable);
				
	}
	
	/**
	 * Shows the connecting popup and arms a 60-second timer; if the match has not started when it
	 * fires, onTimer ends the session and shows the connect-fail dialog.
	 */
	private void makeConnectingDialog()
	{
		BaseString bs = new BaseString(GlobalLoadText.LoadText(7, 5));
		LocalTextWindow localtextwindow = new LocalTextWindow();
		
		AddPopupChild(localtextwindow);
		localtextwindow.SetUserData(POPUP_CONNECTING);
		localtextwindow.setLocalTextWindow(bs
								,-1
								,this);
		
		AddTimer(60*1000L, TIMER_CONNECT_FAIL, this);
	}
	
	private void makeConnectFailDialog()
	{
		BaseString bs = new BaseString(GlobalLoadText.LoadText(7, 6));
		LocalTextWindow localtextwindow = new LocalTextWindow();
		
		AddPopupChild(localtextwindow);
		localtextwindow.SetUserData(POPUP_CONNNECT_FAIL);
		localtextwindow.setLocalTextWindow(bs
								,2
								,this);
	}
	
	/**
	 * The caller chooses the tag: POPUP_LOAD_FAIL only closes, while POPUP_LOAD_FAIL_FINISH makes
	 * onGlobalTextButtonTouch finish the game.
	 */
	private void makeLoadFailDialog(int userdata)
	{
		BaseString bs = new BaseString(GlobalLoadText.LoadText(7, 17));
		LocalTextWindow localtextwindow = new LocalTextWindow();
		
		AddPopupChild(localtextwindow);
		localtextwindow.SetUserData(userdata);
		localtextwindow.setLocalTextWindow(bs
									,2
									,this);
	}
	
	private void makeInvitationCancledDialog()
	{
		BaseString bs = new BaseString(GlobalLoadText.LoadText(7, 7));
		LocalTextWindow localtextwindow = new LocalTextWindow();
		
		AddPopupChild(localtextwindow);
		localtextwindow.SetUserData(POPUP_INVITATION_CANCLED);
		localtextwindow.setLocalTextWindow(bs
									,2
									,this);
	}
	
	/**
	 * Offered when no opponent was found in time; the window is built with this object as an extra
	 * listener, and the OK/cancel result comes back in onGlobalTextButtonTouch.
	 */
	private void makeStartAIPlayDialog()
	{
		BaseString bs = new BaseString(GlobalLoadText.LoadText(7, 12));
		LocalTextWindow localtextwindow = new LocalTextWindow(this);
		
		AddPopupChild(localtextwindow);
		localtextwindow.SetUserData(POPUP_AI_PLAY);
		localtextwindow.setLocalTextWindow(bs
								,1
								,this);
		
	}
	
	/**
	 * Handles a button on one of the text popups by the popup's tag. Cancel-type results end any
	 * live multiplayer session and its enter timer, so no late connection can start a match.
	 */
	@Override
	public void onGlobalTextButtonTouch(BaseObject bo, boolean bOK) 
	{
		switch(bo.GetUserData())
		{
			case POPUP_WAIT:
				if (mGRM != null) 
				{
					mGRM.Release();
					mGRM = null;
				}
				
				if (GetTimer(TIMER_ENTER_MULTIPLAY) != null) 
				{
					GetTimer(TIMER_ENTER_MULTIPLAY).Release();
				}
				break;
				
			case POPUP_CONNNECT_FAIL:
				if (mGRM != null) 
				{
					mGRM.Release();
					mGRM = null;
				}
				
				if (GetTimer(TIMER_ENTER_MULTIPLAY) != null)
				{
					GetTimer(TIMER_ENTER_MULTIPLAY).Release();
				}
				break;
			
			case POPUP_LOAD_FAIL_FINISH:
				((MainGame)GetTopParent()).finish();
				break;
				
		
			// An accepted invitation opens the wait dialog only when the game helper exists and is
			// signed in; otherwise nothing happens.
			case POPUP_INVITATION:			
				if (!bOK)
				{
					break;
				}
				
				if (mGameHelper == null || !mGameHelper.isSignedIn())
				{
					break;
				}
				
				makeNetworkWaitDialog(true);
				break;
				
			case POPUP_INVITATION_CANCLED:
				if (mGRM != null) 
				{
					mGRM.Release();
					mGRM = null;
				}
				
				if (GetTimer(TIMER_ENTER_MULTIPLAY) != null)
				{
					GetTimer(TIMER_ENTER_MULTIPLAY).Release();
				}
				break;
				
			// Accepting an AI game turns it into a single-player type 4 match: a random stage
			// index from WipiRand.Rand(0, 4), game index 0, and an opponent built from
			// championship slot 0 with the player's head card kind. Declining ends the session and
			// closes the window.
			case POPUP_AI_PLAY:
				if (bOK) 
				{
					mMainData.setGameType(4);
	
					mMainData.setStageIndex(WipiRand.Rand(0, 4));
					mMainData.setGameIndex(0);				//0번 고정
					
					mMainPlayer.setChampionShipAd(0, mMainChara.getCardSocketSet().getHeadCardKind());
					
					mMainData.setPlayerCount(1);			//싱글플레이
					
					makeLoadingPage(2);
				}
				else 
				{
					if (mGRM != null) 
					{
						mGRM.Release();
						mGRM = null;
					}
					
					if (GetTimer(TIMER_ENTER_MULTIPLAY) != null)
					{
						GetTimer(TIMER_ENTER_MULTIPLAY).Release();
					}
					
					((LocalTextWindow)GetChild(POPUP_AI_PLAY)).closeWindow();
				}
				break;
		}				
	}
	
	
	//%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%
	//							 isLoading
	//%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%
		
	public boolean isLoading()
	{
		// True while the loading popup exists; makeLoadingPage and Step use the same test to avoid
		// overlapping loads.
		if (GetChild(CHILD_LOADING) != null) 
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * Menu and game pages always allow the quit window; on the title page the title decides, and
	 * with no title child the answer is false.
	 */
	public boolean isStateQuitWindow()
	{
		if (nNowPage == PageDefine.PAGE_MENU) 
		{
			return true;
		}
		else if (nNowPage == PageDefine.PAGE_GAME)
		{
			return true;
		}
		else if (nNowPage == PageDefine.PAGE_TITLE) 
		{
			if (GetChild(PageDefine.PAGE_TITLE) != null) 
			{
				return ((TitlePage)GetChild(PageDefine.PAGE_TITLE)).isStateQuitWindow();
			}
		}
		
		return false;
	}
	
	public int getNowPage()
	{
		return nNowPage;
	}
		
	//%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%
	//							로딩페이지 처리
	//%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%
	
	public void makeLoadingPage(int loadtype)
	{		
		// Creates the loading popup only if none exists, so repeated calls during a load are
		// ignored. The progress bar starts for every load type except 4.
		if (GetChild(CHILD_LOADING) == null) 
		{
			XYWHi xywh = GetScreenXYWHi();
			
			LoadingPage loadingpage = new LoadingPage(0, 0, xywh.W, xywh.H, loadtype);
						
			AddPopupChild(loadingpage);			//팝업으로~~		
			loadingpage.SetUserData(CHILD_LOADING);
			loadingpage.SetListener(this);
			
			if (loadtype != 4) 
			{
				MainGame.startProgressBar(28);
			}
		}
	}
	
	@Override
	protected void finalize() throws Throwable 
	{		
		super.finalize();
	}
	
	/**
	 * Passes a step to the loading page; 99 is sent once a page has been built, and 3 is sent when
	 * the opponent record arrives.
	 */
	public void setLoadingPageStep(int step)
	{
		if (GetChild(CHILD_LOADING) != null) 
		{
			((LoadingPage)GetChild(CHILD_LOADING)).setStpe(step);
		}
	}
		
	public void releaseLoadingPage() 
	{
		if (GetChild(CHILD_LOADING) != null) 
		{
			GetChild(CHILD_LOADING).Release();
		}
	}
	
	/**
	 * Called by the loading page when it starts; the load type chooses the next page, and each
	 * branch releases the current page before setGamePage builds the new one.
	 */
	@Override
	public void onLoadingStart(LoadingPage loadingpage) 
	{
		int nCount;
		
		Debug.Log(LOG_TAG, "onLoadingStart() " 
					+ "LoadType = " + loadingpage.getLoadType()
					+ ", nNowPage = " + nNowPage);
		
		System.gc();
		
		switch(loadingpage.getLoadType())
		{
			case 1:
				// A return to the menu trims the place stack: with more than two entries one is
				// popped, and with five or more a second one is popped. So 5 entries become 3, 3
				// become 2, and 2 stay 2.
				if (mPlace.isEmpty() == false) 
				{
					nCount = mPlace.countPlace();
					
					if (nCount > 2) 
					{
						mPlace.popPlace();
						
						if (nCount >= 5) 
						{
							mPlace.popPlace();
						}
					}
					
					Debug.Log(LOG_TAG, "mPlace.isEmpty() == false");
					Debug.Log(LOG_TAG, "count = " + nCount);
				}
				else 
				{
					Debug.Log(LOG_TAG, "mPlace.isEmpty() == true");
				}
							
				releasePage(nNowPage);
				setGamePage(PageDefine.PAGE_MENU, 300001);
				setLoadingPageStep(99);
				break;
			
			case 2:
			case 3:			
				// Types 2 and 3 rebuild the game page, which in turn starts the stage request, and
				// ask the top parent to load an interstitial.
				releasePage(nNowPage);
				setGamePage(PageDefine.PAGE_GAME, 9000001);
				
				((MainGame)GetTopParent()).setLoadInterstital();
				break;
			
				
			case 4:
			case 7:
				
				// Types 4 and 7 reset the place stack to one menu entry. Type 4 may show the
				// more-games window first, in which case the menu is built only when that window
				// closes, and it marks the more-games data as shown either way.
				mPlace.removePlace();
				mPlace.pushPlace(100003, 300001, 0, 0, 0);
				
				releasePage(nNowPage);
			
				if (loadingpage.getLoadType() == 4)
				{
					if (checkMoreGameWindow()) 
					{
						makeMoreGameWindow();
					}
					else 
					{
						setGamePage(PageDefine.PAGE_MENU, 300001);
					}
					
					MoreGameData.setShow();
				}
				else 
				{
					setGamePage(PageDefine.PAGE_MENU, 300001);
				}
				
				setLoadingPageStep(99);
				break;
					
			case 5:
			case 6:
				// Types 5 and 6 clear the place stack and release both the current page and any
				// menu page before showing the title, so no menu survives.
				mPlace.removePlace();
				
				releasePage(nNowPage);
				releasePage(PageDefine.PAGE_MENU);
			
				
				setGamePage(PageDefine.PAGE_TITLE, 200004);
				setLoadingPageStep(99);
				
				MenuPage.initMenuWindow();
				break;
		}
	}
	
	/**
	 * Stops the progress bar, removes the loading popup and picks the drawing surface for the page
	 * that was loaded; a null loading page is ignored.
	 */
	@Override
	public void onLoadingEnd(LoadingPage loadingpage) 
	{
		if (loadingpage == null)
		{
			return;
		}
		
		MainGame.stopProgressBar();
		
		releaseLoadingPage();
		
		// Menu and title load types use the rate surface; the game load types 2 and 3 use the full
		// surface.
		switch(loadingpage.getLoadType())
		{
			case 1:
			case 4:
			case 5:			
			case 6:
			case 7:
				((MainGame)GetTopParent()).setRateSurface();
				break;
				
			case 2:
			case 3:
				((MainGame)GetTopParent()).setFullSurface();
				break;				
		}
		
		System.gc();
	}
	
	/**
	 * Error codes 1 to 3 fall back to the menu, 5 and 6 to the title, and 4 and 7 only show a
	 * failure dialog whose button finishes the game.
	 */
	@Override
	public void onLoadingEndWithError(LoadingPage loadingpage, int errorcode)
	{
		int nChange=0;
		
		MainGame.stopProgressBar();
		
		switch(errorcode)
		{
			case 1:
			case 2:
			case 3:
				nChange = PageDefine.PAGE_MENU;
				break;
				
			// This branch returns before the loading popup is released, so it stays under the
			// failure dialog until the game finishes.
			case 4:
			case 7:
				makeLoadFailDialog(POPUP_LOAD_FAIL_FINISH);
				return;
			
			case 5:
			case 6:
				nChange =  PageDefine.PAGE_TITLE;
				break;
		}
		
		// Teardown order: loading popup, network popups, then the current page, so the fallback
		// page is built on an empty container.
		releaseLoadingPage();
		
		releasePopupChild();
		
		releasePage(nNowPage);
		
		if (nChange == PageDefine.PAGE_MENU) 
		{
			if (mGRM != null) 
			{
				mGRM.Release();
				mGRM = null;
			}
										
			mPlace.removePlace();
			mPlace.pushPlace(100003, 300001, 0, 0, 0);
		
			releasePage(nNowPage);
			setGamePage(PageDefine.PAGE_MENU, 300001);
			
			// Error 3 shows the connection-failure text; the other codes show the generic
			// load-failure text.
			if (errorcode == 3) 
			{
				makeConnectFailDialog();
			}
			else 
			{
				makeLoadFailDialog(POPUP_LOAD_FAIL);
			}
		}
		else if (nChange == PageDefine.PAGE_TITLE)
		{
			mPlace.removePlace();
		
			releasePage(nNowPage);
			releasePage(PageDefine.PAGE_MENU);
			
			setGamePage(PageDefine.PAGE_TITLE, 200004);
					
			makeLoadFailDialog(POPUP_LOAD_FAIL);
		}
		
		
	}
			
	/**
	 * Builds the start data for a world-tour game from the tournament record of the current stage
	 * and game index; it also builds both characters and saves the round, so it must run before
	 * the match begins.
	 */
	private GameStartData getWorldTourStartData()
	{
		Debug.Log(LOG_TAG, "game getWorldTourStartData()");

		int nPoint1 = 0, nPoint2 = 0, nTotalGame =0;
		int nStageIndex = mMainData.getStageIndex();
		int nGameIndex = mMainData.getGameIndex();
		int nRealStage = StageDefine.changeStage(nStageIndex);
		int nTutorial=0;
		float fEndGameRate;
		boolean bSinglePlay = false;
		boolean bTutorial = false;
		int nTotalRound=0, nRound=0;
		boolean bEndGame;
		boolean bMaxServeQuest;
		byte bPoint1AddType, bPoint2AddType;
		long lGameTime = 0;
		
		int nQuestBonus = 0, nBoss = 0;
		String strStage, strAnalytics, strStageName;
		
		if (mMainData.getPlayerCount() == 1)				//싱글플레이
		{
			bSinglePlay = true;
		}
		
		// Quest 1 on this stage and game forces a single-round match.
		nTotalRound = mMainTournament.getGameUnit(nStageIndex, nGameIndex).getRound();
		
		//퀘스트1 처리
		if (mQuestData.checkQuest1(nStageIndex, nGameIndex) == true) 
		{	
			nTotalRound = 1;
		}
		
		// Rounds count down: a stored round of 0 means a fresh game and is replaced by the total,
		// and winGame saves the round minus one until round 1 is won.
		nRound = mMainTournament.getRound(nStageIndex, nGameIndex);
		bPoint1AddType = mMainTournament.getTitleIndex(nStageIndex, nGameIndex);
		bEndGame = mMainTournament.isSave(nStageIndex, nGameIndex);
		bPoint2AddType = mMainTournament.getRewardType(nStageIndex, nGameIndex);
				
		nPoint2 = mMainTournament.getGameCount(nStageIndex);
		
		
		
		nTotalGame = mMainTournament.getFinalPlayCount(nStageIndex, nGameIndex);
		
		Debug.Log("TEST", "finalplaycount = " + nTotalGame);
		
		if (mMainTutorial.isTutorialStep(200)) 
		{
			nTutorial = 1;
		}
		else if(mMainTutorial.isTutorialStep(700)) 
		{
			nTutorial = 2;
		}
		
		// Progress through the stage as a fraction: game index 2 of a 5-game stage gives 3/5 =
		// 0.6. A stage count of 0 would make this infinite.
		fEndGameRate = (float)(nGameIndex+1)/(float)nPoint2;
		bMaxServeQuest = mQuestData.isMaxServeQuest();
		
		if (nRound == 0) 
		{
			nRound = nTotalRound;
		}
		
		
		// Experience is computed with the round already normalised, so a fresh game counts as its
		// first round.
		nPoint1 = mMainTournament.getExp(nStageIndex, nGameIndex, nPoint2, nRound, nTotalRound);
		
		// While the limited-time bonus is running, the experience gets 30 percent more in integer
		// arithmetic, so 55 becomes 55 + 1650/100 = 71, and the match gets 30 of game time; after
		// the bonus ends, the time is 0.
		if (mMainData.isFinishLimitTime() == true) 
		{
			lGameTime = 0;
		}
		else 
		{
			lGameTime = 30;
			nPoint1 += (nPoint1 * 30)/100;
		}
		
		// The user gets pet and skills. The opponent gets them except in tutorial 1, and its stats
		// scale with the current and total round.
		setUserCharacter(1, true, true);
		setAdCharacter(1, nTutorial!=1, nTutorial!=1, nRound, nTotalRound);
					
		// The round is saved with time 0 before play, so a loss or restart resumes from this
		// round.
		mMainTournament.saveData(nStageIndex, nGameIndex, 0L,
									nRound
									, bPoint1AddType
									, (byte)bPoint2AddType
									, nTotalGame);
		
		//퀘스트 3
		if (mQuestData.checkQuest1(nStageIndex, nGameIndex) == true) 
		{	
			nQuestBonus = 3;
		}
		
		//트래킹
		GoogleTracker.sendGamePlayTracker(1);
		GoogleTracker.sendWorldTourTracker(nStageIndex, nGameIndex, nRound);
		GoogleTracker.sendScreen("game_worldtour");
		
		mMainSubData.addPlayCountWorldTour();
		//환경설정 페트
		mMainSubData.addBossPetPlayCount(1);
				
	
		// Display name is one-based, so real stage 0 and game index 2 give "1-3".
		strStageName = (nRealStage+1) + "-" + (nGameIndex+1); 
		
		Debug.Log("QUEST", "mQuestData" + mQuestData.getQuestNum());
		
		if(mQuestData.getQuestNum() >= 0)
		{
			strAnalytics = mQuestData.getAnalyticsTitle();
			strStage = "월드투어" + strStageName;
			
			Debug.Log("QUEST", "11 : QuestTry, " + strAnalytics + ", " + strStage);
			Analytics.SendEvent("QuestTry", strAnalytics, strStage);
		}
		
		// The start data's last flag is true only when the tutorial is done and this game has a
		// final play count above 0.
		bTutorial = mMainTutorial.isFinishTutorial();
		
		if (bTutorial == true && nTotalGame > 0) 
		{
			bTutorial = true;
		}
		else 
		{
			bTutorial = false;
		}
				
		GoogleTracker.sendGameStartWorldTour(nStageIndex, nGameIndex, nRound, bTutorial);
		
		Debug.Log(LOG_TAG, "auto = " + bTutorial);
		Debug.Log(LOG_TAG, "round = " + nRound + ", total_round = " + nTotalRound);
		
		
		mMainPlayer.getAd().getCharacterData().getCardSocketSet().log("@@@@");
		
		// The third argument turns the stored reward type into a zero-based value, and the fourth
		// is true while the game has not been saved as finished.
		return new GameStartData(nRound				//nNowGame
			, nTotalRound							//iTotalGame
			, bPoint2AddType - 1
			, bEndGame == false
			, nPoint1
			, (int)lGameTime
			, nTutorial
			, 1
			, bMaxServeQuest
			, fEndGameRate
			, strStageName
			, nRealStage						//스테이지넘버
			, bSinglePlay						//Single(true), Multi(false)
			, mUserCharacter
			, mUserPet
			, mAdCharacter
			, mAdPet
			, mMainChara.getCardSocketSet()
			, mMainPlayer.getAd().getCharacterData().getCardSocketSet()
			, nQuestBonus
			, nBoss
			, bTutorial
		);
	}
	
	/**
	 * Builds the start data for a championship match: the current win streak is passed as the game
	 * number, tutorial 3 is set while that tutorial step is active, and both characters get pets
	 * and skills.
	 */
	private GameStartData getChampionshipStartData()
	{
		Debug.Log(LOG_TAG, "game getChampionshipStartData()");
		
		int nStageIndex = mMainData.getStageIndex(); 			//스테이지 인덱스가 주어질거고
		int nPoint1 = 0;
		int nRealStage, nTutorial=0;
		boolean bSinglePlay;
		int nBoss = 0;
		
		nPoint1 = mMainPlayer.getChampionshipWinCount();
		
		nRealStage = StageDefine.changeStage(nStageIndex);
		
		if (mMainData.getPlayerCount() == 1)			//싱글플레이
		{
			bSinglePlay = true;
		}
		else 
		{
			bSinglePlay = false;
		}
						
		if (mMainTutorial.isTutorialStep(1102)) 
		{
			nTutorial = 3;
		}
		
		setUserCharacter(2, true, true);
		setAdCharacter(2, true, true, 0, 0);
							
		//트래킹
		GoogleTracker.sendGamePlayTracker(2);
		GoogleTracker.sendScreen("game_championshop");
		GoogleTracker.sendGameStartChampionship(nPoint1);
		
		mMainSubData.addPlayCountChampionship();
		//환경설정 페트
		mMainSubData.addBossPetPlayCount(1);
	
		//퀘스트 처리
		if(mQuestData.getQuestNum() >= 0)
		{
			String strAnalytics = mQuestData.getAnalyticsTitle();
			Debug.Log("QUEST", "22 : QuestTry, " + strAnalytics + ", 챔피언쉽");
			Analytics.SendEvent("QuestTry", strAnalytics, "챔피언쉽");
		}
		
		return new GameStartData(nPoint1			//nNowGame
			, nTutorial
			, false
			, false
			, null
			, nRealStage						//스테이지넘버
			, bSinglePlay					//Single(true), Multi(false)
			, mUserCharacter
			, mUserPet
			, mAdCharacter
			, mAdPet
			, mMainChara.getCardSocketSet()
			, mMainPlayer.getAd().getCharacterData().getCardSocketSet()	
			, 0
			, nBoss
			, 0
			);				
	}
	
	/**
	 * Builds the start data for an online match; the live session is handed to the stage here, and
	 * no pets or opponent socket set are passed, because the opponent is built from the record
	 * received in Step.
	 */
	private GameStartData getNetworkStartData()
	{
		int nStageIndex = mMainData.getStageIndex(); 			//스테이지 인덱스가 주어질거고
		int nPoint1 = 0, nPoint2;
		boolean bSinglePlay;
		int nBoss = 0;
		
		nPoint1 = mMainPlayer.getMultiplayWinCount();
		
		nPoint2= StageDefine.changeStage(nStageIndex);
						
		//트래킹
		GoogleTracker.sendGamePlayTracker(3);
		GoogleTracker.sendScreen("game_multiplay");
			
		mMainSubData.addPlayCountMultiplay();
		//환경설정 페트
		mMainSubData.addBossPetPlayCount(1);
		
		if(mQuestData.getQuestNum() >= 0)
		{
			String strAnalytics = mQuestData.getAnalyticsTitle();
			
			Debug.Log("QUEST", "33 : QuestTry, " + strAnalytics + ", 멀티플레이");
			Analytics.SendEvent("QuestTry", strAnalytics, "멀티플레이");
		}
		
		if (mMainData.getPlayerCount() == 1)			//싱글플레이
		{
			bSinglePlay = true;
		}
		else 
		{
			bSinglePlay = false;
		}

		
		// onPacket later drops mGRM for every type except 4, so for type 3 the stage reference is
		// the remaining one.
		return new GameStartData(nPoint1			//nNowGame
			, 0
			, false
			, false
			, mGRM
			, nPoint2								//스테이지넘버
			, bSinglePlay							//Single(true), Multi(false)
			, mUserCharacter
			, null
			, mAdCharacter
			, null
			, mMainChara.getCardSocketSet()
			, null
			, 0
			, nBoss
			,0
		);		
	}
	
	/**
	 * Builds the start data for an AI match: no user pet, skills for both sides, and an opponent
	 * whose stats setAdCharacter copies from the player.
	 */
	private GameStartData getAIStartData()
	{
		int nStageIndex = mMainData.getStageIndex(); 			//스테이지 인덱스가 주어질거고
		int nPoint1 = 0;
		boolean bSinglePlay;
		int nBoss = 0;
				
		nPoint1= StageDefine.changeStage(nStageIndex);
		
		if (mMainData.getPlayerCount() == 1)			//싱글플레이
		{
			bSinglePlay = true;
		}
		else 
		{
			bSinglePlay = false;
		}
		
		// Both sides are built without pets and with skills.
		setUserCharacter(4, false, true);
		setAdCharacter(4, false, true, 0, 0);
						
		//트래킹
		GoogleTracker.sendGamePlayTracker(4);
		GoogleTracker.sendScreen("game_aiplay");
			
		mMainSubData.addPlayCountMultiplay();
		//환경설정 페트
		mMainSubData.addBossPetPlayCount(1);
		
		//퀘스트 처리
		if(mQuestData.getQuestNum() >= 0)
		{
			String strAnalytics = mQuestData.getAnalyticsTitle();
			
			Debug.Log("QUEST", "44 : QuestTry, " + strAnalytics + ", 멀티플레이");
			Analytics.SendEvent("QuestTry", strAnalytics, "멀티플레이");
		}
		
		return new GameStartData(0					//nNowGame
			, 0
			, true
			, false
			, null
			, nPoint1								//스테이지넘버
			, bSinglePlay							//Single(true), Multi(false)
			, mUserCharacter
			, null
			, mAdCharacter
			, null
			, mMainChara.getCardSocketSet()
			, mMainPlayer.getAd().getCharacterData().getCardSocketSet()
			, 0
			, nBoss
			, 0
		);			
	}
	
	/**
	 * Builds the start data for a guest game from the guest user's character and sockets; this
	 * type skips quests, missions and results elsewhere.
	 */
	private GameStartData getGuestStartData() 
	{
		int nRealStage = StageDefine.changeStage(mMainData.getStageIndex());
		boolean bSinglePlay;
		int nBoss = 0;
		
		if (mMainData.getPlayerCount() == 1)			//싱글플레이
		{
			bSinglePlay = true;
		}
		else 
		{
			bSinglePlay = false;
		}
		
		setUserCharacter(5, true, true);
		setAdCharacter(5, true, true, 0, 0);
					
		//트래킹
		GoogleTracker.sendGamePlayTracker(5);
		GoogleTracker.sendScreen("game_guestplay");
		
		return new GameStartData(0					//nNowGame
			, 0
			, true
			, true
			, null
			, nRealStage							//스테이지넘버
			, bSinglePlay							//Single(true), Multi(false)
			, mUserCharacter
			, mUserPet
			, mAdCharacter
			, mAdPet
			, mMainPlayer.getGuestUser().getCardSocketSet()
			, mMainPlayer.getAd().getCharacterData().getCardSocketSet()
			, 0
			, nBoss
			, 0
			);				
	}
	
	/**
	 * Builds the start data for a boss match: the boss win count is the game number and the
	 * remaining continue tickets are passed last. It also picks a new boss pet, resets the boss
	 * play counter and spends one boss ticket when any are left.
	 */
	private GameStartData getBossStartData() 
	{
		int nPoint1=0, nBossContinue = 0;
		boolean bSinglePlay;
		
		nPoint1 = mMainSubData.getBossPetWinCount();
		
		int nRealStage = StageDefine.changeStage(mMainData.getStageIndex());
		
		setUserCharacter(6, true, true);
		setAdCharacter(6, true, true, 0, 0);
						
		// The boss pet is chosen after setAdCharacter has run, and setAdCharacter already read the
		// previous id, so the new choice applies to the next boss game.
		mMainSubData.chooseBossPetID();
		mMainSubData.setBossPetPlayCount(0);
		
		if(mMainData.getBossTicketCount() > 0)
		{
			mMainData.addBossTicketCount(-1);
		}
		mMainSubData.addPlayCountBoss();
		
		bSinglePlay = true;
		
		GoogleTracker.sendGameStartBoss(nPoint1);
		
		nBossContinue = mMainData.getBossContinueTicketCount();
			
		return new GameStartData(nPoint1			//nNowGame
			, 0
			, true
			, false
			, null
			, nRealStage							//스테이지넘버
			, bSinglePlay							//Single(true), Multi(false)
			, mUserCharacter
			, mUserPet
			, mAdCharacter
			, mAdPet
			, mMainChara.getCardSocketSet()
			, null
			, 0
			, 0
			, nBossContinue
			);		
	}
	
	
	/**
	 * Once the stage reports it has started, the loading page gets step 99.
	 */
	@Override
	public void onGameStageSend_Start()
	{
		setLoadingPageStep(99);
	}
		
	/**
	 * Applies a win to saved progress for the current game type; championship and multiplay
	 * streaks go up, and type 4 also ends its session.
	 */
	public void winGame() 
	{
		Debug.Log(LOG_TAG, "### winGame() type = " + mMainData.getGameType());
		

		int nGame, nRound;
		
		switch(mMainData.getGameType())
		{
			case 1:
				nRound = mMainTournament.getRound(mMainData.getStageIndex(), mMainData.getGameIndex());
				
				//퀘스트1 처리
				if (mQuestData.checkQuest1(mMainData.getStageIndex(), mMainData.getGameIndex()) == true) 
				{
					nRound = 1;
				}
				
				GoogleTracker.sendGameClearWorldTour(mMainData.getStageIndex(), mMainData.getGameIndex(), nRound
														, mMainData.isAutoPlay());
				
				Debug.Log("TEST", "### winGame() : stage = " + mMainData.getStageIndex() + ", game = " + mMainData.getGameIndex());
				
				// Winning the last round (round 1) finishes the game: it saves round 0, a random
				// title and a play count one higher, marks the stage as played and may open the
				// next tournament game.
				if (nRound == 1) 
				{	
					byte bIndex = mMainTournament.getRandomTitle(mMainData.getStageIndex());
										
					// nRound is reused as the new final play count, so the check below is true
					// only on the first clear, when the old count was 0.
					nRound = mMainTournament.getFinalPlayCount(mMainData.getStageIndex(), mMainData.getGameIndex()) 
								+ 1;
					
					
					mMainTournament.saveData(mMainData.getStageIndex(), mMainData.getGameIndex() 
										, 0L
										, 0, bIndex
										, (byte)1
										, nRound); //게임 저장	
					mMainTournament.setPlayedStage(mMainData.getStageIndex(), mMainData.getGameIndex());
										
					// The next game opens only when this was the newest open game and the quest
					// data reports it as opened.
					if (mMainData.getGameIndex() == mMainTournament.getOpenedGame())
					{
						if (mQuestData != null) 
						{
							if(mQuestData.isOpened(mMainData.getStageIndex(), mMainData.getGameIndex()) == true)
							{
								mMainTournament.controlOpenTournament(mMainData.getStageIndex(), mMainData.getGameIndex());							
							}
						}	
					}
					
									
					if (nRound == 1) 
					{
						if(mMainTutorial.isFinishTutorial() == true)
						{
							MainTournament.getInstance().setAutoPlayAlarm(true);
						}
					}
					
					//구글로그인 체크
					if (mMainData.getGameType() == 1 
									&& mMainData.getStageIndex() == 0 
									&& mMainData.getGameIndex() == 4)
					{
						// Clearing the fourth game of stage 0 in world tour writes the sign-out
						// option back to false.
						MainOption option = MainOption.getInstance();
						option.setGoogleSignOut(false);
						option.save();
					}
				}
				else if (nRound > 1) 
				{
					// A win in an earlier round keeps chest and reward type and saves the round
					// one lower, so round 3 of 3 is saved as 2.
					byte bChestType = mMainTournament.getTitleIndex(mMainData.getStageIndex(), mMainData.getGameIndex());
					byte bGameType = mMainTournament.getRewardType(mMainData.getStageIndex(), mMainData.getGameIndex());					
					nGame = mMainTournament.getFinalPlayCount(mMainData.getStageIndex(), mMainData.getGameIndex());
					
					mMainTournament.saveData(mMainData.getStageIndex(), mMainData.getGameIndex()
											, 0L
											, nRound-1
											, bChestType
											, bGameType
											, nGame); //게임 저장	
				}
				else 
				{
					Debug.Log(LOG_TAG, "Error : round = " + nRound);
				}
				
				break;
						
			case 2:
				GoogleTracker.sendClearChampionship(mMainPlayer.getChampionshipWinCount());
				
				mMainPlayer.addChampionshipWinCount();
				mMainMission.doWinGame();
				break;
								
			case 4:
			case 3:				
				mMainPlayer.addMultiplayWinCount();
				
				if (mMainData.getGameType() == 4		//GRM NULL처리해주자 
						&& mGRM != null)
				{
					mGRM.Release();
					mGRM = null;
				}
				
				break;
		}
	}
	
	/**
	 * Applies a loss or draw by game type. The world-tour round is reset to 0 on unsaved games, so
	 * the next start begins from the total again, and iRetryRound keeps the lost round for a paid
	 * retry.
	 */
	public void loseGame(boolean bDraw) 
	{
		int r;
		switch(mMainData.getGameType())
		{
			case 1:
				
				if(mMainTournament.getGameUnit(mMainData.getStageIndex(), mMainData.getGameIndex()).getSave() == false)
				{
					// Quest 1 makes the retry round 1, matching the single-round length chosen at
					// start.
					iRetryRound = mMainTournament.getRound(mMainData.getStageIndex(), mMainData.getGameIndex());
					
					//퀘스트1 처리
					if (mQuestData.checkQuest1(mMainData.getStageIndex(), mMainData.getGameIndex()) == true) 
					{
						iRetryRound = 1;
					}
					r = 0;
					mMainTournament.setRound(mMainData.getStageIndex(), mMainData.getGameIndex(), (byte)r);
				}
				
				if(mMainTutorial.isFinishTutorial() == true)
				{
					mMainData.addWorldTourLoseCount();
				}
				
				break;
				
			case 4:
			case 3:
				// A draw keeps the multiplay streak, and a loss resets it.
				if (bDraw == false) 
				{
					mMainPlayer.setMultiplayWinCount(0);
				}
	
				if (mMainData.getGameType() == 4		//GRM NULL처리해주자 
						&& mGRM != null)
				{
					mGRM.Release();
					mGRM = null;
				}
				
				break;	
				
			// A championship loss always resets the streak, with no draw exception.
			case 2:
				mMainPlayer.setChampionshipWinCount(0);
				mMainMission.doLoseGame();
				break;
				
		}
	}
	
	/**
	 * Turns the final score into a win or loss and applies it once. The start-play flag is cleared
	 * first, so onGameStageSend_End and Step do not count the same match again. Guest games stop
	 * after that.
	 */
	@Override
	public void onGameStageSend_GamePointResult(int nPoint1, int nPoint2) 
	{
		Debug.Log(LOG_TAG, "### onGameStageSend_GamePointResult()");
		
		boolean bWin;
		
		mMainData.setStartPlay(false);
		
		if (mMainData.getGameType() == 5) 
		{
			return;
		}
		
		// A tie counts as a loss, so 3 to 3 calls loseGame(false).
		if (nPoint1 > nPoint2)
		{
			bWin = true;
		}
		else 
		{
			bWin = false;
		}
		
		if(mMainTutorial.isFinishTutorial() == true)
		{	//스테이지 끝날때 마다 체크
			mMainMission.finishGamePlay(mMainData.getGameType(), mMainData.getStageIndex(), bWin);
		}
		
		
		if (bWin == true)
		{	//win
			winGame();
		}
		else 
		{	
			loseGame(false);
		}
		
		// Finishing any of the three tutorial match steps advances the tutorial.
		if (mMainTutorial.isTutorialStep(200)
					|| mMainTutorial.isTutorialStep(700)
					|| mMainTutorial.isTutorialStep(1102)) 
		{
			mMainTutorial.setTutorialNextStep();
		}
		
		
	}
	
	//&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	
	//구분을 위한 변수
	
	private int	iRetryRound;
	
	/**
	 * Participant id of the connected opponent; playerConnected sends the local character record
	 * to it.
	 */
	private String mParticipantid;
	
	
	/**
	 * Both flags must be true before Step counts down and starts the exchange.
	 */
	private boolean bPlayerConnected;
	private boolean bP2PConnected;
	
	/**
	 * Steps left before the match starts after the peer-to-peer link is up; set to 100 by
	 * onP2PConnected and lowered by one per Step.
	 */
	private int mGameStartCountdown;
	
	/**
	 * Flags and result codes set by multiplayer and invitation callbacks and consumed and reset in
	 * Step, which does the visible work.
	 */
	private boolean bPeerJoined;
	private boolean bPlayerDisconnected;
	private boolean bInviteDeclined, bRegisterInvitationListener;
	private boolean bInvitationReceived;
		
	/**
	 * 1 means the operation succeeded, 2 means it failed, and 0 means Step has nothing left to
	 * handle.
	 */
	private int iInviteSendResultSuccess;
	private int iInviteRecvResult;
	
	/**
	 * Set when a ranking upload is skipped or fails; stepToast shows the network message once and
	 * clears it.
	 */
	private boolean bCheckNetworkToast;
	//&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
		
	@Override
	public void onGameStageSend_ShowMissionComplete(boolean bWin) 
	{
		// Guest games skip quest checks. Each quest that reports progress triggers one refresh of
		// the achievement mark, so several quests can call checkQuest during one match.
		if (mMainData.getGameType() == 5) 
		{
			return;
		}
		
	

		// Win-only quests are checked first; the play-count quests below also count losses.
		if (mQuestData != null && mQeustAcheiveShow != null) 				//퀘스트 성공검사
		{
			if(bWin == true)
			{	//	0 : 아무게임이나 이긴다면 1회
				if(mQuestData.doAnyGameWin() == true)
				{
					mQeustAcheiveShow.checkQuest();
				}
				
				//	1 : 월드투어 스테이지를 공략해 x-y를 했다면 1회
				if(mMainData.getGameType() == 1)
				{
					int round = mMainTournament.getRound(mMainData.getStageIndex(), mMainData.getGameIndex());
					
					if(mQuestData.doWorldTourWin(mMainData.getStageIndex(), mMainData.getGameIndex(), round) == true)
					{
						mQeustAcheiveShow.checkQuest();
					}
				}
				//	2 : 챔피언십을 이겼다면 1회
				else if(mMainData.getGameType() == 2)
				{
					if(mQuestData.doChampionshipWin() == true)
					{
						mQeustAcheiveShow.checkQuest();
					}
				}
				//	3 : 펫과 같이 2명이서 했다면 1회
				if(mMainData.getPlayerCount() == 2)
				{
					if(mQuestData.doPlayWithPetWin() == true)
					{
						mQeustAcheiveShow.checkQuest();
					}
				}
			}
			
			//	4 : 월드투어 또는 AI와의 멀티를 했다면 1회
			if(mMainData.getGameType() == 1)
			{
				if(mQuestData.doWorldTour() == true)
				{
					mQeustAcheiveShow.checkQuest();
				}
			}
			else if(mMainData.getGameType() == 3 
					|| mMainData.getGameType() == 4)
			{
				if(mQuestData.doMultiplay() == true)
				{
					mQeustAcheiveShow.checkQuest();
				}
			}
		}
							
		
	}
	
	/**
	 * Runs when the stage closes. It frees image caches and the stage, credits coins and gold
	 * bars, settles boss and multiplayer state, counts an unsettled match as a loss, and then
	 * picks an ad, a promotion or a loading page.
	 */
	@Override
	public void onGameStageSend_End(GameResult data
								, boolean bWin) 
	{
		int nLoadType=0, nPlayType;
		
		//Load해제 (여기서 다한다...)
		GlobalImageBase.Clear();		//로딩에 필요한놈들만 남기고 다날린다....
		// The caches and the stage are freed before any next page loads, so both sets of images
		// are never held at once.
		GlobalImageMenu.Clear();
		ClearGl2dImage();
		
		GlobalImage.Clear();
		
		if (GetChild(PageDefine.PAGE_GAME) != null) 
		{
			GetChild(PageDefine.PAGE_GAME).Release();
		}
		
		// Asset type 3 is coins and type 2 is gold bars, the same ids createWindow uses; zero or
		// negative amounts are not credited.
		if (data.mCoin > 0) 
		{
			mAssetHandler.calAsset(3, data.mCoin);			
		}
		
		if (data.mGoldBar > 0) 
		{
			mAssetHandler.calAsset(2, data.mGoldBar);			
		}
		
		
		// Guest games end straight in a full-screen ad with code 6, with no result handling.
		if (mMainData.getGameType() == 5) 
		{
			showAd(6);
			
			return;
		}
		
		// A boss loss lowers the boss win count by one; a win raises it only when no continue was
		// used.
		if (mMainData.getGameType() == 6) 
		{
			if (data.bSuccess == false) 
			{
				Debug.Log("PageHandler", "lose Game");
				mMainSubData.calBossPetWinCount(-1);
			}
			else if (data.bSuccess == true 
					&& data.mBossContinueCount == 0)
			{
				Debug.Log("PageHandler", "win Game");
				GoogleTracker.sendClearBoss(mMainSubData.getBossPetWinCount());
				mMainSubData.calBossPetWinCount(1);
			}
			
			Debug.Log("PageHandler", "getBossPetWinCount = " + mMainSubData.getBossPetWinCount());
		}
			
		nPlayType = 0;
		
		Debug.Log("####", "mMainData.getGameType() = " + mMainData.getGameType());
		
		// An online match ends its session here; an AI match sets play type 1, which skips the ad
		// below.
		if (mMainData.getGameType() == 3) 
		{					
			if (mGameHelper != null && mGRM != null) 
			{
				mGRM.Release();
				mGRM = null;
			}
		}
		else if (mMainData.getGameType() == 4) 
		{
			nPlayType = 1;
		}
		
		//Data처리
		
		if (mMainData.isStartPlay() == true) //2번실행되는 걸 막기 위해 또가진
		{
			loseGame(data.mDraw);
			mMainData.setStartPlay(false);
		}
				
		// A win loads type 2, which rebuilds the game page for the next match after updating the
		// world-tour or championship opponent. A loss loads type 1, which returns to the menu.
		if (bWin == true) 
		{	//win
			if (mMainData.getGameType() == 1) 
			{
				mMainPlayer.setWorlTourAd(mMainData.getStageIndex(), mMainData.getGameIndex()
											, mMainTournament.getGameCount(mMainData.getStageIndex())
											, mMainChara.getCardSocketSet().getHeadCardKind());
			}
			else if (mMainData.getGameType() == 2)
			{
				mMainPlayer.setChampionShipAd(mMainPlayer.getChampionshipWinCount()
											, mMainChara.getCardSocketSet().getHeadCardKind());
			}
			
			nLoadType = 2; 
		}
		else 
		{
			nLoadType = 1;
		}
		
		if (mMainTutorial.isFinishTutorial() == true)
		{
			Debug.Log("@@@", "mMainData.getBuyCount() = " + mMainData.getBuyCount());
			Debug.Log("@@@", "bShowFullAd = " + MainGame.bShowFullAd + ", iShowFullAdCount" + MainGame.iShowFullAdCount);
			Debug.Log("@@@", "mMainData.getGameType() = " + mMainData.getGameType() 
					+ ", mMainSubData.getOncePlayCount() = " + mMainSubData.getOncePlayCount());
			
			// After the tutorial, an ad is shown instead of the loading page for a boss win, or
			// for any other type once the once-play count exceeds 2, unless this was an AI match.
			// Otherwise a loss may show a promotion, which loads type 1 when it closes.
			if (nPlayType == 0 && 
					((mMainData.getGameType() == 6 
					&& data.bSuccess == true) 
						|| (mMainData.getGameType() != 6 
								&& mMainSubData.getOncePlayCount() > 2)))
			{
				showAd(nLoadType);
			}
			else if (nLoadType == 1
						&& PromotionData.check() == true)
			{
				makePromotionWindow();
			}
			else 
			{
				makeLoadingPage(nLoadType);
			}
			
			MainGame.checkFullAdCount();		
		}
		else 
		{
			makeLoadingPage(nLoadType);
		}
		
	}
	
	
	//$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%
	
	private void makePromotionWindow() 
	{
		// Stops the progress bar and shows the promotion full screen; onCloseWindow continues to
		// the menu with load type 1.
		MainGame.stopProgressBar();
		
		XYWHi xywh = GetScreenXYWHi();
		
		Debug.Log("@@@", "xywh.W = " + xywh.W + ", xywh.H = " + xywh.H);
		
		PromotionWindow popup = new PromotionWindow(0, 0
												, xywh.W, xywh.H);
		AddPopupChild(popup);
		popup.SetPromotionWindowListener(this);
		popup.SetUserData(POPUP_PROMOTION);
		
		PromotionData.show();
	}
	
	@Override
	public void onCloseWindow(PromotionWindow promotion) 
	{		
		makeLoadingPage(1);
	}
	
	/**
	 * True when the device country equals KR, US, JP, HK, TW or CA, ignoring case, so "kr" also
	 * matches.
	 */
	public boolean isValuableCountry() 
	{
		String strCountry = GlobalCountry.getCountry();
		
		Debug.Log("@@@", "isValuableCountry = " + strCountry);
		
		if (strCountry.compareToIgnoreCase("KR") == 0
				|| strCountry.compareToIgnoreCase("US") == 0
				|| strCountry.compareToIgnoreCase("JP") == 0 
				|| strCountry.compareToIgnoreCase("HK") == 0				
				|| strCountry.compareToIgnoreCase("TW") == 0
				|| strCountry.compareToIgnoreCase("CA") == 0
			) 
		{
			Debug.Log("@@@", "구매율이 높은 나라  O");
			return true;
		}
		
		Debug.Log("@@@", "구매율이 높은 나라  X");
		
		return false;
	}
	
//$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%
	
	@Override
	public void onGameStageSend_LoadingOn() 
	{
		MainGame.startProgressBar(29);
	}
	
	@Override
	public void onGameStageSend_LoadingOff() 
	{
		MainGame.stopProgressBar();
	}
	
	/**
	 * Sends the card experience update and shows a progress bar until onPacket handles packet
	 * 11000.
	 */
	@Override
	public void onGameStageSend_CardExpUp() 
	{
		mPacketHandler.setPacket(11000);
		mPacketHandler.send(this);
		
		MainGame.startProgressBar(30);
	}
	
	/**
	 * Applies an item found during play. Coins are credited and counted for missions and quests
	 * after the tutorial, and a card is stored as a token (type 7) or as a copy in the card
	 * collection. It then sends packet 11100, whose reply or error tells the stage.
	 */
	@Override
	public void onGameStageSend_GetItem(int nCoin, CardData card) 
	{
		if (nCoin != 0) 
		{
			mAssetHandler.calAsset(3, nCoin);
			
			if (mMainTutorial.isFinishTutorial() == true)
			{
				mMainMission.addCoin(nCoin);
				if (mQuestData != null) 
				{
					if(mQuestData.doGetCoint(nCoin) == true && mQeustAcheiveShow != null)
					{
						mQeustAcheiveShow.checkQuest();
					}
				}
			}
			
			GoogleTracker.sendGetItem("coin_worldtour", nCoin);
		}
		
		if (card != null) 
		{	
			if (card.getType() == 7) //토큰
			{
				mMainToken.add(new TokenUnit(card.getKind(), card.getStarLevel(), 0));
				GoogleTracker.sendCardTracker(card.getKind(), card.getStarLevel(), true);
			}
			else 
			{
				// The card is copied into a new object before storage, so the stored entry is
				// separate from the stage's CardData.
				CardData cd = new CardData();
				cd.copy(card);
				
				mMainCard.add(cd);
				GoogleTracker.sendCardTracker(cd.getKind(), cd.getStarLevel(), true);
			}
			
			GoogleTracker.sendGetItem("card_worldtour", 1L);
		}
		
		mPacketHandler.setPacket(11100);
		mPacketHandler.send(this);
		
		MainGame.startProgressBar(31);
	}
	
	/**
	 * Answers the stage's request for the next world-tour game with a code: 2 when card or token
	 * storage is full, 5 when lightning cannot be spent, 0 to continue. Lightning is charged only
	 * when storage has room.
	 */
	@Override
	public void onGameStageSend_WorldTour_NextGame() 
	{
		GameStage gs = (GameStage)GetChild(PageDefine.PAGE_GAME);
		int nParam = 0, nCount = 0;
		long lTime;
				
		if (gs != null) 
		{
			if (mMainCard.isFullCard(2) == true) 
			{
				nParam = 2;
			}
			else if (mMainToken.isFullToken(2) == true)
			{
				nParam = 2;
			}
			else 
			{	
				lTime = mMainTime.getGameTime().getTime();
				
				// Auto play charges 2 lightning per game and manual play charges 1.
				if (MainData.getInstance().isAutoPlay() == false)
				{
					nCount = 1;
				}
				else 
				{
					nCount = 2;
				}
								
				if (mAssetHandler.getLightning().calGameStart(lTime, nCount) == false) 
				{
					nParam = 5;
				}
			}
			
			gs.onGameStageRecv_WorldTour_NextGame(nParam);
		}
	}
	
	@Override
	public void onGameStageSend_Championship_NextGame() 
	{
		Debug.Log(LOG_TAG, "onGameStageSend_Championship_NextGame()");
		
		GameStage gs = (GameStage)GetChild(PageDefine.PAGE_GAME);
		int nParam = 0;
		long lTime;
				
		if (gs != null) 
		{
			lTime = mMainTime.getGameTime().getTime();
						
			// The next championship game costs one fist at the current game time; failing to pay
			// answers code 6.
			if (mAssetHandler.getFist().calGameStart(
					mMainTime.getGameTime().getTime(), 1) == false) 
			{
				nParam = 6;
			}
			
			gs.onGameStageRecv_Championship_NextGame(nParam);
		}
	}
	
	
	/**
	 * Pays for a world-tour retry with gold when a price is given, otherwise with lightning, then
	 * restores the round lost in loseGame and sends the play tracking again. Code 4 means not
	 * enough gold and 5 not enough lightning.
	 */
	@Override
	public void onGameStageSend_WorldTour_RetryGame(int iPrice) 
	{
		GameStage gs = (GameStage)GetChild(PageDefine.PAGE_GAME);
		int nParam = 0, nCount = 0;
		long lTime;
		
		if (gs != null) 
		{
			if (iPrice > 0) //골드 차감 
			{
				if (mAssetHandler.calAsset(2, -iPrice) == false) 
				{
					nParam = 4;
				}
			}
			else 			//번개 차감
			{
				lTime = mMainTime.getGameTime().getTime();
				if (MainData.getInstance().isAutoPlay() == false)
				{
					nCount = 1;
				}
				else 
				{
					nCount = 2;
				}
						
				if (mAssetHandler.getLightning().calGameStart(lTime, nCount) == false) 
				{
					nParam = 5;
				}
			}
			
			// For a game not yet saved, the round that loseGame reset to 0 is put back from
			// iRetryRound, so the retry resumes the lost round.
			if (mMainTournament.getGameUnit(mMainData.getStageIndex(), mMainData.getGameIndex()).getSave() == false)
			{	//이게 아니면 처음 클리어 한게임임
				mMainTournament.setRound(mMainData.getStageIndex(), mMainData.getGameIndex(), (byte)iRetryRound);
			}
						
			GoogleTracker.sendGamePlayTracker(1);
			GoogleTracker.sendWorldTourTracker(mMainData.getStageIndex(), mMainData.getGameIndex(), iRetryRound);
			GoogleTracker.sendScreen("game_worldtour");
			mMainSubData.addPlayCountWorldTour();
			
			//환경설정 페트
			mMainSubData.addBossPetPlayCount(1);
			
			int round = mMainTournament.getRound(mMainData.getStageIndex(), mMainData.getGameIndex());
			GoogleTracker.sendGameStartWorldTour(mMainData.getStageIndex(), mMainData.getGameIndex(), round
													, mMainData.isAutoPlay());
			
			if(mQuestData.getQuestNum() >= 0)
			{
				String strStage, strAnalytics, strStageName;
				strAnalytics = mQuestData.getAnalyticsTitle();
				
				int nRealStage = StageDefine.changeStage(mMainData.getStageIndex());
				strStageName = (nRealStage+1) + "-" + (mMainData.getGameIndex()+1); 
				strStage = "월드투어" + strStageName;
				Debug.Log("QUEST", "55 : QuestTry, " + strAnalytics + ", " + strStage);
				Analytics.SendEvent("QuestTry", strAnalytics, strStage);
			}
	
			gs.onGameStageRecv_WorldTour_RetryGame(nParam);
		}
	}
	
	
	/**
	 * Pays the gold price for an extra prize box; code 4 tells the stage the payment failed. The
	 * use is tracked either way.
	 */
	@Override
	public void onGameStageSend_WorldTour_RetryPrize(int iPrice) 
	{
		GameStage gs = (GameStage)GetChild(PageDefine.PAGE_GAME);
		int nParam = 0;
		
		if (gs != null) 
		{
			if(mAssetHandler.calAsset(2, -iPrice) == false)
			{
				nParam = 4;
			}
			
			gs.onGameStageRecv_WorldTour_RetryPrize(nParam);
			
			GoogleTracker.sendUseItem("goldbar_open_onemorebox", iPrice);
		}
	}
	
	/**
	 * Shows the pending network toast once; Step calls it each step, and the flag is cleared
	 * before posting, so one request gives one toast.
	 */
	public void stepToast() 
	{
		if (bCheckNetworkToast == true) 
		{
			bCheckNetworkToast = false;
			
			// Toast must be created on the UI thread, so it is posted through runOnUiThread.
			mActivity.runOnUiThread(
					  new Runnable() 
				    {
						@Override
						public void run() 
						{
							String strToast;
							
							strToast = GlobalLoadText.LoadText(7, 10);
							Toast.makeText(mActivity, strToast, Toast.LENGTH_SHORT).show();
						}
				  });
		}
	}
	
	/**
	 * Submits a championship score. Without sign-in or a connection it queues the network toast
	 * and leaves for the menu, during the ranking lock time it leaves without a toast, and
	 * otherwise it starts the server packet chain.
	 */
	@Override
	public void onGameStageSend_Championship_PointUp(int nPoint) 
	{
		Debug.Log(LOG_TAG, "onGameStageSend_Championship_PointUp() : point = " + nPoint);
		
		if (mGameHelper == null 
				|| mGameHelper.isSignedIn() == false || StaticTools.isConnected(mActivity) == false)
		{
			bCheckNetworkToast = true;
			
			if (PromotionData.check() == true)
			{
				makePromotionWindow();
			}
			else 
			{
				makeLoadingPage(1);
			}			
		}
		else if (PacketHandler.isRankingLimitTime()) 
		{	//기록을 못세워
			if (PromotionData.check() == true)
			{
				makePromotionWindow();
			}
			else 
			{
				makeLoadingPage(1);
			}
		}
		else 
		{			
			// A positive score saves the old rank and point, stores the new point and sends packet
			// 12100; onPacket continues the chain and reports to the stage at its end.
			if (nPoint > 0)
			{
				lPrevRank = mMainPlayer.getChampionshipRank();
				lPrevPoint = mMainPlayer.getChampionshipPoint();
				
				Debug.Log(LOG_TAG, "lPrevRank = " + lPrevRank + ", lPrevPoint = " + lPrevPoint);
				
				mMainPlayer.setChampionshipPoint(nPoint);
				
				mPacketHandler.setPacket(12100);
				mPacketHandler.send(this);
				
				MainGame.startProgressBar(32);
			}
			else 
			{	//0점은 보내기 싫어... 
				// A zero score skips the server and reports the stored point to the stage at once.
				onChampionship_PointUp();
			}
		}
	}	
	
	/**
	 * Final step of the championship chain: gives the stage the player's championship point, if
	 * the stage still exists.
	 */
	private void onChampionship_PointUp() 
	{
		GameStage gs = (GameStage)GetChild(PageDefine.PAGE_GAME);
		
		if (gs != null) 
		{
			gs.onGameStageRecv_Championship_PointUp(mMainPlayer.getChampionshipPoint());
		}
	}
	
	/**
	 * Multiplay version of the score upload; it has no sign-in check, and its chain starts at
	 * packet 12103.
	 */
	@Override
	public void onGameStageSend_Multiplay_PointUp(int nPoint) 
	{		
		if (PacketHandler.isRankingLimitTime()) 
		{
			if (PromotionData.check() == true)
			{
				makePromotionWindow();
			}
			else 
			{
				makeLoadingPage(1);
			}
		}
		else 
		{			
			if(nPoint > 0)
			{
				lPrevRank = mMainPlayer.getMultiPlayRank();
				lPrevPoint = mMainPlayer.getMultiPlayPoint();
				
				Debug.Log(LOG_TAG, "lPrevRank = " + lPrevRank + ", lPrevPoint = " + lPrevPoint);
								
				mMainPlayer.setMultiPlayPoint(nPoint);
				mPacketHandler.setPacket(12103);
				mPacketHandler.send(this);
				
				MainGame.startProgressBar(33);
			}
			else 
			{	//0점은 보내기 싫어... 
				onMultiplay_PointUp();
			}
		}				
	
	}
	
	/**
	 * Final step of the multiplay chain: gives the stage the multiplay point.
	 */
	private void onMultiplay_PointUp() 
	{		
		GameStage gs = (GameStage)GetChild(PageDefine.PAGE_GAME);
		
		if (gs != null) 
		{
			gs.onGameStageRecv_Multiplay_PointUp(mMainPlayer.getMultiPlayPoint());
		}
	}
	
	
	//&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	
	@Override
	public void onGameStageSend_Championship_Boast(PlayerUnit player) 
	{
		// Always answers code 0 with the same player.
		GameStage gs = (GameStage)GetChild(PageDefine.PAGE_GAME);
		int nParam = 0;
		
		if (gs != null) 
		{
			gs.onGameStageRecv_Championship_Boast(nParam, player);
		}
	}
	
	/**
	 * Adds the sliding asset strip on the full surface; its move events come back to
	 * OnBaseMoveEffectEvent, which releases it.
	 */
	@Override
	public void onGameStageSend_ShowAsset() 
	{
		((MainGame)GetTopParent()).setFullSurface();
		
		AssetPage effect = new AssetPage(0, 0, ASSET_W, ASSET_H, 2);

		AddChild(effect);
		effect.SetUserData(CHILD_ASSET);
		
		effect.SetMoveEffectListener(this);
	}
	
	/**
	 * Starts the strip's closing move; the object is released later in OnBaseMoveEffectEvent.
	 */
	@Override
	public void onGameStageSend_HideAsset() 
	{
		if (GetChild(CHILD_ASSET) != null) 
		{
			((AssetPage) GetChild(CHILD_ASSET)).setEndMoveY();
		}
	}
	
	/**
	 * The four buy requests switch to the full surface and open the matching asset window through
	 * createWindow.
	 */
	@Override
	public void onGameStageSend_ShowBuyCoin() 
	{
		((MainGame)GetTopParent()).setFullSurface();
		
		createWindow(POPUP_COINWINDOW);
	}
	
	@Override
	public void onGameStageSend_ShowBuyGoldBar() 
	{
		((MainGame)GetTopParent()).setFullSurface();
		
		createWindow(POPUP_GOLDWINDOW);
	}
	
	@Override
	public void onGameStageSend_ShowBuyLightning() 
	{
		((MainGame)GetTopParent()).setFullSurface();
		
		createWindow(POPUP_LIGHTNINGWINDOW);
	}
	
	@Override
	public void onGameStageSend_ShowBuyFist() 
	{
		((MainGame)GetTopParent()).setFullSurface();
		
		createWindow(POPUP_FISTWINDOW);
	}
	
		
	
	
	/**
	 * Counts a max-speed serve for missions and quests after the tutorial; guest games are
	 * ignored.
	 */
	@Override
	public void onGameStageSend_GamePlay_MaxServe()
	{
		if ( mMainData.getGameType() == 5) 
		{
			return; 
		}
		
		
		
		if (mMainTutorial.isFinishTutorial()) //게스트가 아닌면 무조건 
		{
			mMainMission.addMaxServe();
			
			if (mQuestData != null) 
			{
				if(mQuestData.doMaxServe() == true && mQeustAcheiveShow != null)
				{
					mQeustAcheiveShow.checkQuest();
				}
			}
		}
	}

	/**
	 * Counts a skill use for missions and quests after the tutorial; guest games are ignored.
	 */
	@Override
	public void onGameStageSend_GamePlay_UseSkill()
	{
		if ( mMainData.getGameType() == 5) 
		{
			return; 
		}
		
		
		
		if (mMainTutorial.isFinishTutorial())
		{
			mMainMission.addUseSkill();
			
			if (mQuestData != null)
			{
				if(mQuestData.doUseSkill() == true && mQeustAcheiveShow != null)
				{
					mQeustAcheiveShow.checkQuest();
				}
			}
		}
	}

	
	@Override
	public void onGameStageSend_GamePlay_PointByPet() 
	{
	}

	/**
	 * Counts a point lost through a bad play for missions after the tutorial; guest games are
	 * ignored.
	 */
	@Override
	public void onGameStageSend_GamePlay_PointByBad()
	{
		if ( mMainData.getGameType() == 5) 
		{
			return; 
		}
		
		
		
		if (mMainTutorial.isFinishTutorial())
		{
			mMainMission.addPointByBad();
		}
	}
	
	@Override
	public void onGameStageSend_ShowInventory() 
	{
		
	}
	
	/**
	 * Stores the stage's sound and vibration settings, where 1 means on and any other value off,
	 * and saves the options.
	 */
	@Override
	public void onGameStageSend_ChangeSetup(int bgm, int effectsound, int vibration) 
	{
		MainOption option = MainOption.getInstance();
		
		option.setSoundBGM(bgm == 1);
		option.setSoundEffect(effectsound == 1);
		option.setVib(vibration == 1);
		
		option.save();
	}
		
	/**
	 * Spends one boss continue ticket, if any are left, and sends packet 13004; with no tickets
	 * nothing is sent.
	 */
	@Override
	public void onGameStageSend_Boss_Continue() 
	{
		Debug.Log(LOG_TAG, "onGameStageSend_Boss_Continue()");
		
		if (mMainData != null) 
		{
			if (mMainData.getBossContinueTicketCount() > 0) 
			{
				mMainData.addBossContinueTicketCount(-1);
				
				mPacketHandler.setPacket(13004);
				mPacketHandler.send(this);
			}
		}
	}
	
	/**
	 * Simulates a back press on the top parent and steps its quit window.
	 */
	@Override
	public void onGameStageSend_Tutorial_Skip() 
	{
		MainGame game = (MainGame)GetTopParent();
		
		if (game != null) 
		{
			game.onBackPressed();
			game.stepQuitWindow();
		}
	}
	
	
	/**
	 * Move-effect code 2 releases the object that sent it; for the asset strip this removes it
	 * after its closing move.
	 */
	@Override
	public void OnBaseMoveEffectEvent(BaseObject bo, int nCode) 
	{
		if (nCode == 2) 
		{	
			if (bo != null) 
			{
				bo.Release();
			}			
		}
	}
	
	/**
	 * Maps the popup tag to an asset window type: gold 2, coin 3, lightning 4, fist 5, and 0 for
	 * any other tag. The window is added to the top parent, so it covers every page.
	 */
	public void createWindow(int index)
	{
		int nType=0;
		
		switch(index)
		{
			case POPUP_COINWINDOW:
				nType = 3;
				break;
			
			case POPUP_LIGHTNINGWINDOW:
				nType = 4;
				break;
			
			case POPUP_GOLDWINDOW:
				nType = 2;
				break;
			
			case POPUP_FISTWINDOW:
				nType = 5;
				break;
		}
		
		AssetWindow assetwindow = new AssetWindow(nType);
		
		GetTopParent().AddPopupChild(assetwindow);
		assetwindow.set();
		assetwindow.SetUserData(index);
	}
	
	/**
	 * Handles server replies. Packet 11510 creates the stage, 11000, 11100 and 11500 end waits,
	 * and the 121xx replies drive two chains of requests for championship and multiplay scores.
	 */
	@Override
	public void onPacket(int nPacketID, ByteQueue bq) 
	{
		Debug.Log(LOG_TAG, "onPacket : packet_id = " + nPacketID);
		
		long lRank, lPoint, lPlayerCount;
		GameStage gs;
		
		switch(nPacketID) 
		{
			case 11000: 	//카드 exp가 업 했습니다... 패킷날린다... 
				MainGame.stopProgressBar();
				break;

			// With no start data, for example a late or repeated reply, nothing is created.
			// Otherwise the stage is built from the start data and gets the saved sound and
			// vibration options.
			case 11510:
				
				if (mGameStartData != null) 
				{					
					MainOption option = MainOption.getInstance();					
					((MainGame)GetTopParent()).setFullSurface();
					
					XYWHi xywh = GetScreenXYWHi();
					
					
					GameStage bo = new GameStage(xywh.X, xywh.Y, xywh.W, xywh.H, false, mGameStartData, this);									
												
					AddChild(bo);
					bo.SetUserData(PageDefine.PAGE_GAME);
					
					bo.onChangeSetup(option.getSoundBGM()?1:0
										, option.getSoundEffect()?1:0
										, option.getVib()?1:0);
					
					mGameStartData.release();
					mGameStartData = null;
					
					// Clearing these references means a later setUserCharacter, setAdCharacter or
					// Release will not call Release on the objects handed to the stage in the
					// start data.
					mUserCharacter = null;
					mUserPet = null;
					mAdCharacter = null; 
					mAdPet = null;
					
					
					// The AI match (type 4) keeps its session so that winGame or loseGame can
					// release it; for other types the reference goes to the stage or was already
					// null.
					if (mMainData.getGameType() != 4) 
					{
						mGRM = null;
					}
																	
					ToastAnalytics.sendGameStart();
				}
				break;
						
			case 11100:
				MainGame.stopProgressBar();
				
				gs = (GameStage)GetChild(PageDefine.PAGE_GAME);
				
				if (gs != null) 
				{
					gs.onGameStageRecv_GetItem(0, 0, null);
				}
				
				break;
				
			case 11500:
				MainGame.stopProgressBar();
				ToastAnalytics.sendGameEnd();
				break;
				
			// Championship chain: 12100 adds the returned point and sends 12110 with the total.
			// Its reply sends 12101, which updates rank and point when the rank is positive and
			// sends 12102. That stores the player total and week and sends 12112, whose reply ends
			// the wait and reports to the stage.
			case 12100: 
				if (bq != null) 
				{
					lRank = bq.GetLong();
					lPoint = bq.GetLong();
					
					mMainPlayer.addChampionshipPoint(lPoint);
					Debug.Log(LOG_TAG, "PACKET_USER_CHAMPIONSHIP_SCORE : rank = " + lRank 
						+ ", point = " + lPoint + ", " + mMainPlayer.getChampionshipState());
					
					// Championship state 2 is kept; any other state becomes 1 after a score
					// upload.
					if(mMainPlayer.isChampionshipState(2) == false)
					{
						mMainPlayer.setChampionshipState(1);
					}
				}
				
				mPacketHandler.setPacket(12110);
				mPacketHandler.addPacket(mMainPlayer.getChampionshipPoint());
				mPacketHandler.send(this);
				
				break;
				
			case 12101:
				if (bq != null) 
				{
					lRank = bq.GetLong();
					lPoint = bq.GetLong();
					
					// A rank of 0 or less leaves the stored rank and point, and the saved previous
					// values, unchanged.
					if (lRank > 0) 
					{
						mMainPlayer.setPrevChampionshipRank();
						mMainPlayer.setPrevChampionshipPoint();
						mMainPlayer.setChampionshipRank(lRank);
						mMainPlayer.setChampionshipPoint(lPoint);
					}
					
					Debug.Log("@@@", "PACKET_USER_CHAMPIONSHIP_SCORE2 : rank = " + lRank + ", point = " + lPoint);
					
				}
				mPacketHandler.setPacket(12102);
				mPacketHandler.send(this);
				break;
				
			case 12102:
				if (bq != null) 
				{
					lPlayerCount = bq.GetLong();
					
					mMainPlayer.setPrevChampionshipTotalCount();
					mMainPlayer.setChampionshipTotalCount(lPlayerCount);
					
					Debug.Log(LOG_TAG, "PACKET_USER_CHAMPIONSHIP_SCORE3 : total_player_count = " + lPlayerCount);
				}
				mMainPlayer.setChampionshipRankWeek(MainPlayer.getPSTWeekOfYear());
				
				mPacketHandler.setPacket(12112);
				mPacketHandler.send(this);
				
				break;
				
			case 12110:
				mPacketHandler.setPacket(12101);
				mPacketHandler.send(this);
				break;
				
			case 12112:
				MainGame.stopProgressBar();
								
				onChampionship_PointUp();
				
				break;
				
//			#####################################################
			case 12103: 
				// Multiplay chain, in the same shape: 12103 adds the point and sends 12111, whose
				// reply sends 12104 for rank and point; 12104 sends 12105 for the player total and
				// week, and 12105 sends 12113, whose reply reports to the stage.
				if (bq != null) 
				{
					lRank = bq.GetLong();
					lPoint = bq.GetLong();
					
					mMainPlayer.addMultiPlayPoint(lPoint);
					if(mMainPlayer.isMultiPlayState(2) == false)
					{
						mMainPlayer.setMultiPlayState(1);
					}
				}
								
				mPacketHandler.setPacket(12111);
				mPacketHandler.addPacket(mMainPlayer.getMultiPlayPoint());
				mPacketHandler.send(this);
				
				break;
				
			case 12104:
				if (bq != null) 
				{
					lRank = bq.GetLong();
					lPoint = bq.GetLong();
					
					if (lRank > 0) 
					{
						mMainPlayer.setPrevMultiPlayRank();
						mMainPlayer.setPrevMultiPlayPoint();
						mMainPlayer.setMultiPlayRank(lRank);
						mMainPlayer.setMultiPlayPoint(lPoint);
					}
					
					Debug.Log("PageHandler", "PACKET_USER_MULTIPLAY_SCORE2 : rank = " + lRank + ", point = " + lPoint);
					
				}
				
				mPacketHandler.setPacket(12105);
				mPacketHandler.send(this);
				
				break;
				
			case 12105:
				if (bq != null) 
				{
					lPlayerCount = bq.GetLong();
					
					mMainPlayer.setPrevMultiPlayTotalCount();
					mMainPlayer.setMultiPlayTotalCount(lPlayerCount);
					
					Debug.Log(LOG_TAG, "PACKET_USER_MULTIPLAY_SCORE3 : total_player_count = " + lPlayerCount);
				}
				mMainPlayer.setMultiPlayRankWeek(MainPlayer.getPSTWeekOfYear());
				
				mPacketHandler.setPacket(12113);
				mPacketHandler.send(this);
				
				break;
				
			case 12111:
				mPacketHandler.setPacket(12104);
				mPacketHandler.send(this);
				break;
				
			case 12113:
				MainGame.stopProgressBar();
				
				onMultiplay_PointUp();
				
				break;
		}
	}
	
	/**
	 * Any packet error stops the progress bar. An item error answers the stage with code 1.
	 */
	@Override
	public void onErrorPacket(int nPacketID, ByteQueue bq)
	{
		MainGame.stopProgressBar();
		
		GameStage gs;
		
		switch(nPacketID)
		{
			case 11100:
				gs = (GameStage)GetChild(PageDefine.PAGE_GAME);
				
				if (gs != null) 
				{
					gs.onGameStageRecv_GetItem(1, 0, null);
				}
				break;
								
			// A failure anywhere in either ranking chain gives up on the upload, queues the
			// network toast and returns to the menu.
			case 12100:
			case 12101:
			case 12102:
			case 12103:
			case 12104:
			case 12105:
			case 12110:
			case 12111:
				
				Debug.Log(LOG_TAG, "onErrorPacket() : packet_id = " + nPacketID);
				
				bCheckNetworkToast = true;
				makeLoadingPage(1);
				break;
		}
	}

	//&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	//						MainMenu 관련
	//&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&

	
	public void onMainMenuRelease()
	{
		// The menu methods here forward only when a menu page exists; otherwise the call is
		// ignored.
		if (GetChild(PageDefine.PAGE_MENU) != null) 
		{
			((MenuPage) GetChild(PageDefine.PAGE_MENU)).onMainMenuRelease();
		}
	}
	
	public void onMainMenuEvent(BaseObject bo, int area, int handcard
								, int racketcard, int headcard)
	{
		if (GetChild(PageDefine.PAGE_MENU) != null) 
		{
			((MenuPage) GetChild(PageDefine.PAGE_MENU)).onMainMenuEvent(bo
														, area
														, handcard
														, racketcard
														, headcard);
		}
	}
	
	public void createTagMenu(int type, int subtype)
	{
		if (GetChild(PageDefine.PAGE_MENU) != null) 
		{
			((MenuPage) GetChild(PageDefine.PAGE_MENU)).createTagMenu(type, subtype);
		}
	}
		
	public void onSocialWindow(BaseObject bo, int userdata)
	{
		if (GetChild(PageDefine.PAGE_MENU) != null) 
		{
			((MenuPage) GetChild(PageDefine.PAGE_MENU)).createSocailWindow(userdata);
		}
	}
	
	
	
	//%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%
	//				 Character Avility SetData Method 
	//%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%	
	
	public Character setCharacter(int head, int body, int racket, int hand, int foot)
	{
		// Builds a character from five costume kinds, in the order head, body, racket, hand, foot.
		return new Character(head, body, racket, hand, foot);
	}
	
	/**
	 * Applies five stats; a null character is ignored.
	 */
	public void setCharacterAvility(Character character, int str, int spd, int acc, int def, int luk)
	{
		if (character == null) 
		{
			return;
		}
		
		character.SetAvility(str, spd, acc, def, luk);
	}
	
	/**
	 * Returns a pet character only when the socket set holds a pet card kind other than -1;
	 * otherwise it returns null. The pet's luck is always 0.
	 */
	public Character setPet(CharacterProc charaproc)
	{
		Character pet=null;
		
		if (charaproc != null 
				&& charaproc.getCardSocketSet().getPetCardKind() != -1) 
		{
			pet = new Character(charaproc.getCardSocketSet().getPetCardKind());
			
			// The stat indices are passed as 1, 3, 2, 4, in the same order setUserCharacter uses
			// for str, spd, acc and def.
			pet.SetAvility((int)charaproc.calPet((byte)1)
							, (int)charaproc.calPet((byte)3)
							, (int)charaproc.calPet((byte)2)
							, (int)charaproc.calPet((byte)4)
							, 0);			
		}
			
		return pet;
	}
	
	/**
	 * Adds every skill of the character data with the shared cool time; a null character is
	 * ignored.
	 */
	public void setSkill(CharacterProc charaproc, Character chara)
	{
		if (chara == null) 
		{
			return;
		}
		
		if (charaproc != null) 
		{
			int nSkillCount = charaproc.getSkillCount();
						
			for (int i=0; i<nSkillCount; i++) 
			{
				chara.AddSkill(charaproc.getSkillID(i), charaproc.getSkillCoolTime());
			}
		}
	}
		
	/**
	 * Rebuilds the player's character for a game type from the guest data (type 5) or the player's
	 * own data. It releases the previous user character and pet first, so calling it twice does
	 * not keep both.
	 */
	public void setUserCharacter(int gametype, boolean charapet, boolean charaskill)
	{
		CharacterProc charaproc; 
		
		if (gametype == 5) 
		{
			charaproc = new CharacterProc(mMainPlayer.getGuestUser().getCharacterData());
		}
		else 
		{
			charaproc = new CharacterProc(mMainChara.getCharacterData());
		}
		
		//User
		if (mUserCharacter != null)
		{
			mUserCharacter.Release();
			mUserCharacter = null;
		}
		
		if (mUserPet != null) 
		{
			mUserPet.Release();
			mUserPet = null;
		}

		

		
		// The costume comes from the socket set and the stats from the card calculation; a buff,
		// when present, is applied as an attribute.
		mUserCharacter = setCharacter(charaproc.getCardSocketSet().getHeadCardKind()
										, charaproc.getCardSocketSet().getBodyCardKind()
										, charaproc.getCardSocketSet().getRacketCardKind()
										, charaproc.getCardSocketSet().getHandCardKind()
										, charaproc.getCardSocketSet().getFootCardKind());
		
		
		
		
		setCharacterAvility(mUserCharacter
								, (int)charaproc.calCharacter((byte)1)			//str
								, (int)charaproc.calCharacter((byte)3)			//spd
								, (int)charaproc.calCharacter((byte)2)			//acc
								, (int)charaproc.calCharacter((byte)4)		//def
								, (int)charaproc.calCharacter((byte)5)		//luk
								);
			
		if (charaproc.isBuff() == true) 
		{
			mUserCharacter.SetAttribute(charaproc.getBuffID());
		}
		
		if (charapet == true) 
		{
			mUserPet = setPet(charaproc);	
		}
		
		
		if (charaskill == true) 
		{
			setSkill(charaproc, mUserCharacter);
		}
		
		// Online matches attach the local country as participant data; the id and number are set
		// on the opponent when its record arrives.
		if (gametype == 3) 
		{	//Multi
			mUserCharacter.SetParticipantData(null, 0, null, GlobalCountry.getCountry());
		}
		
		
		// The temporary CharacterProc is released once its values have been copied into the
		// character objects.
		charaproc.release();
	}
	
	/**
	 * Rebuilds the opponent for a game type. Boss games use only a pet id; other types start from
	 * the stored opponent data and pick stats by type. iPoint1 and iPoint2 are the current and
	 * total round in world tour.
	 */
	public void setAdCharacter(int gameType, boolean bCharaPet, boolean bCharaSkill, int iPoint1, int iPoint2) 
	{
		CharacterProc characterData;
		CardData ad_card;
		byte bHead, bBody, bFoot, bHand, bPet;
		byte bHeadL, bBodyL, bFootL, bHandL, bPetL;
		
		// The boss id is clamped to 0 to 7, so 9 or -1 both become 0. This branch returns before
		// releasing old objects or adding a pet or skills.
		if (gameType == 6) 
		{
			
			Debug.Log("BOSS", "MainSubData.getInstance().getBossPetID() = " + MainSubData.getInstance().getBossPetID());
			
			int nPetID = MainSubData.getInstance().getBossPetID();
			
			if (nPetID < 0 || nPetID > 7) 
			{
				nPetID = 0;
			}
			
			mAdCharacter = new Character(nPetID);
			
			return;
		}
		
		characterData = new CharacterProc(mMainPlayer.getAd().getCharacterData());
		
		
		if (mAdCharacter != null) 
		{
			mAdCharacter.Release();
			mAdCharacter = null;
		}
		
		if (mAdPet != null) 
		{
			mAdPet.Release();
			mAdPet = null;
		}	
		
		mAdCharacter = setCharacter(characterData.getCardSocketSet().getHeadCardKind()
				, characterData.getCardSocketSet().getBodyCardKind()
				, characterData.getCardSocketSet().getRacketCardKind()
				, characterData.getCardSocketSet().getHandCardKind()
				, characterData.getCardSocketSet().getFootCardKind());							
						
		// World tour scales each stat by one socket card's star and level: socket 4 for str, 6 for
		// spd, 5 for acc, 3 for def and 2 for luk. An empty socket counts as star 0 and level 0.
		if (gameType == 1)
		{											
			ad_card = mMainPlayer.getAd().getCharacterData().getCardSocket((byte)4);
			if (ad_card != null) 
			{
				bBodyL = ad_card.getStarLevel();
				bBody = (byte)ad_card.getLevelHandler().getLevel();
			}
			else 
			{
				bBodyL = 0;
				bBody = 0;
			}
			
			ad_card = mMainPlayer.getAd().getCharacterData().getCardSocket((byte)6);
			if (ad_card != null) 
			{
				bHandL = ad_card.getStarLevel();
				bHand = (byte)ad_card.getLevelHandler().getLevel();
			}
			else 
			{
				bHandL = 0;
				bHand = 0;
			}
			
			ad_card = mMainPlayer.getAd().getCharacterData().getCardSocket((byte)5);
			if (ad_card != null) 
			{
				bFootL = ad_card.getStarLevel();
				bFoot = (byte)ad_card.getLevelHandler().getLevel();
			}
			else 
			{
				bFootL = 0;
				bFoot = 0;
			}
			
			ad_card = mMainPlayer.getAd().getCharacterData().getCardSocket((byte)3);
			if (ad_card != null) 
			{
				bHeadL = ad_card.getStarLevel();
				bHead = (byte)ad_card.getLevelHandler().getLevel();
			}
			else 
			{
				bHeadL = 0;
				bHead = 0;
			}
			
			ad_card = mMainPlayer.getAd().getCharacterData().getCardSocket((byte)2);
			if (ad_card != null) 
			{
				bPetL = (byte)ad_card.getStarLevel();
				bPet = (byte)ad_card.getLevelHandler().getLevel();
			}				
			else 
			{
				bPetL = 0;
				bPet = 0;
			}
																						
			setCharacterAvility(mAdCharacter
					, (int)characterData.calCharacter((byte)1, bBodyL, bBody, iPoint1, iPoint2) //str
					, (int)characterData.calCharacter((byte)3, bHandL, bHand, iPoint1, iPoint2) //spd
					, (int)characterData.calCharacter((byte)2, bFootL, bFoot, iPoint1, iPoint2)//acc
					, (int)characterData.calCharacter((byte)4, bHeadL, bHead, iPoint1, iPoint2) //def
					, (int)characterData.calCharacter((byte)5, bPetL, bPet, iPoint1, iPoint2)); //luk
								
					
		}
		else if (gameType == 2
				|| gameType == 5)
		{
			// Championship and guest opponents use the plain card calculation.
			setCharacterAvility(mAdCharacter
					, (int)characterData.calCharacter((byte)1) //str
					, (int)characterData.calCharacter((byte)3) //spd
					, (int)characterData.calCharacter((byte)2)//acc
					, (int)characterData.calCharacter((byte)4) //def
					, (int)characterData.calCharacter((byte)5)); //luk
		}
		else if (gameType == 4) 
		{
			//AI 상대는 내 캐릭터 능력치를 따른다
			CharacterProc myData = new CharacterProc(mMainChara.getCharacterData());
			
			// For AI play the opponent takes the player's own stats, so it matches the player's
			// strength.
			setCharacterAvility(mAdCharacter
					, (int)myData.calCharacter((byte)1) //str
					, (int)myData.calCharacter((byte)3) //spd
					, (int)myData.calCharacter((byte)2)//acc
					, (int)myData.calCharacter((byte)4) //def
					, (int)myData.calCharacter((byte)5)); //luk
			
			myData.release();
		}
		
		// A buff is applied to the opponent only in world tour and championship.
		if ((gameType == 1
				|| gameType ==  2)				
					&&  characterData.isBuff() == true) 
		{
			mAdCharacter.SetAttribute(characterData.getBuffID());
		}
			
		if (bCharaPet == true) 
		{
			mAdPet = setPet(characterData);	
		}
		
		
		if (bCharaSkill == true) 
		{
			setSkill(characterData, mAdCharacter);
		}
		
		characterData.release();
	}
	
	//%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%
	//				멀티플레이 처리 
	//%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%	
	@Override
	public void onPlayerConnected(String participantID, Uri imageUri) 
	{	
		// Only records the opponent and its icon; the record exchange waits until Step sees both
		// this flag and the peer-to-peer flag.
		bPlayerConnected = true;
		
		mParticipantid = participantID;			//바로보내기
		mAdIconUri = imageUri;
	}
	
	/**
	 * Starts the online match: it opens load type 3, switches to type 3 single-controller data and
	 * sends the local character record to the opponent. Step calls it once, after the countdown
	 * ends.
	 */
	private void playerConnected()
	{		
		if (mGRM == null) 
		{
			return;
		}
			
		makeLoadingPage(3);
		
		mMainData.setGameType(3);
		mMainData.setGameIndex(0);
		
		mMainData.setPlayerCount(1);
		
		//바로 캐릭터 정보를 교환한다
		ByteQueue bq = new ByteQueue(200);
				
		// The record is written in a fixed order that Step reads back: five costume kinds, five
		// stats, participant id and number, stage index, country, then the skill count and an id
		// and cool-down pair for each skill.
		setUserCharacter(3, false, true);		//멀티 무조건 펫없음... 
		
		bq.Add(mUserCharacter.CHARA_Costume_Head);
		bq.Add(mUserCharacter.CHARA_Costume_Body);
		bq.Add(mUserCharacter.CHARA_Costume_Racket);
		bq.Add(mUserCharacter.CHARA_Costume_Hand);
		bq.Add(mUserCharacter.CHARA_Costume_Foot);
		
		bq.Add(mUserCharacter.CHARA_Avility_Str); //str
		bq.Add(mUserCharacter.CHARA_Avility_Spd); //spd
		bq.Add(mUserCharacter.CHARA_Avility_Acc); //acc
		bq.Add(mUserCharacter.CHARA_Avility_Sta); //def
		bq.Add(mUserCharacter.CHARA_Avility_Luk); //luk
				
		bq.Add(mGRM.getMyParticipantID());
		bq.Add(mGRM.getMyParticipantNumber());
		
		//1번 플레이어가 스테이지를 정한다
		if (mGRM.getMyParticipantNumber() == 1)
		{		
			// Participant 1 picks the stage index for both sides; the other side adopts the value
			// it receives.
			mMainData.setStageIndex(WipiRand.Rand(0, 4));
		}
		
		bq.Add(mMainData.getStageIndex());
		
		bq.Add(GlobalCountry.getCountry());
		
		//스킬 추가
		int nSkillCount = 0;
		// At most two skill slots are checked.
		for (int i=0; i<2; i++) 
		{
			if (mUserCharacter.GetSkill(i) != null) 
			{
				++nSkillCount;
			}
		}
		
		bq.Add(nSkillCount);
		
		CharacterSkill skill;
		
		for (int i=0; i<nSkillCount; i++) 
		{
			skill = mUserCharacter.GetSkill(i);
			if (skill != null) 
			{
				bq.Add(skill.GetSkill());
				bq.Add((int)skill.GetMaxCooldown());
			}
		}
						
		// Sent reliably to the stored participant id, then the temporary queue is released.
		mGRM.sendReliableMessage(mParticipantid, bq.GetBuffer());
		
		bq.Release();
					
	}
	
	
	/**
	 * Disconnect, peer-left and room-disconnect all set the same flag; Step shows the failure only
	 * if a connecting or wait popup is still open.
	 */
	@Override
	public void onPlayerDisconnected(String participantID) 
	{
		bPlayerDisconnected = true;
	}
	
	@Override
	public void onPeerJoined() 
	{
		bPeerJoined = true;
	}
	
	@Override
	public void onPeerLeft(String participantID) 
	{
		bPlayerDisconnected = true;
	}
	
	@Override
	public void onDisconnectedFromRoom() 
	{
		bPlayerDisconnected = true;
	}
	
	/**
	 * Runs once per step. It updates timed rewards, drives the online handshake and record
	 * exchange, turns callback flags into dialogs, updates the wait bar and shows pending toasts
	 * before stepping the children.
	 */
	@Override
	public synchronized int Step() 
	{		
		if (mMainData != null) 
		{
			mMainData.calExpUpLimitTime();
			mMainData.calRewardBoxTime();
						
			// The reward-box alarm is raised only on the menu or game page.
			if (mMainData.isJustArrivedRewardBox() == true
							&& (nNowPage == PageDefine.PAGE_MENU 
								|| nNowPage == PageDefine.PAGE_GAME)) 
			{
				alarmRewardBoxArrive();
			}
		}
		
		if (mGRM != null)
		{	
			if (bPlayerConnected && bP2PConnected)
			{	//로딩해제를 위해...
				// After both connections are up, the start waits 100 steps, then the flags are
				// cleared so playerConnected runs only once.
				if (mGameStartCountdown <= 0) 
				{
					bPlayerConnected = false;
					bP2PConnected = false;
					
					playerConnected();
					
					if (bPeerJoined == true) 
					{
						bPeerJoined = false;
						
						MainGame.stopProgressBar();
					}
				}
				else 
				{	
					--mGameStartCountdown;
				}
			}
			
			if (mUserCharacter != null) 
			{
				// Received data is read only after the user character exists, meaning after
				// playerConnected has run.
				byte buffer[] = mGRM.GetRecvedData();
				
				if (buffer != null) 
				{
					ByteQueue bq = new ByteQueue(buffer);
					
					// The first int is the packet id; any value outside 1000 to 1016 is the
					// opponent's head costume, and the rest of the buffer is the record written by
					// playerConnected.
					int packet_id = bq.GetInt();
					
					//게임 패킷(1000~1016)이 아니면 상대 캐릭터 정보이며 첫 값은 머리 코스튬
					if (packet_id != 1006 && packet_id != 1000 && packet_id != 1001 && packet_id != 1002
							&& packet_id != 1003 && packet_id != 1004 && packet_id != 1005
							&& packet_id != 1007 && packet_id != 1008 && packet_id != 1009
							&& packet_id != 1010 && packet_id != 1011 && packet_id != 1012
							&& packet_id != 1013 && packet_id != 1014 && packet_id != 1015
							&& packet_id != 1016)
					{
						int nBody, nRacket, nHand, nFoot;
						int str, spd, acc, def, luk;
						String strParticipantID;
						int Participantnumber, nRand, nSkillCount;
						String strCountry;
						
						nBody = bq.GetInt();
						nRacket = bq.GetInt();
						nHand = bq.GetInt();
						nFoot = bq.GetInt();
						
						str = bq.GetInt(); //str
						spd = bq.GetInt(); //spd
						acc = bq.GetInt(); //acc
						def = bq.GetInt(); //def
						luk = bq.GetInt(); //luk
						
						strParticipantID = bq.GetString();
						Participantnumber = bq.GetInt();
						
						nRand = bq.GetInt();
						
						strCountry = bq.GetString();				
						
						// Each skill takes two 4-byte ints, so a count above length/8 cannot fit
						// and is treated as 0; a 120-byte buffer allows at most 15. Only the first
						// two skills are applied.
						nSkillCount = bq.GetInt();
						
						//스킬마다 int 2개 (4바이트씩)
						if (nSkillCount < 0 || nSkillCount > buffer.length / 8) 
						{
							nSkillCount = 0;
						}
						
						int [] nSkill = new int[nSkillCount];
						int [] nCooldown = new int[nSkillCount];
						
						for (int i=0; i<nSkillCount; i++) 
						{
							nSkill[i] = bq.GetInt();
							nCooldown[i] = bq.GetInt();
						}
						

						if (mAdCharacter != null) 
						{
							mAdCharacter.Release();
							mAdCharacter = null;
						}
						
						// packet_id is used as the head costume.
						mAdCharacter = setCharacter(packet_id, nBody, nRacket, nHand, nFoot);
												
						setCharacterAvility(mAdCharacter
								, str //str
								, spd //spd
								, acc //acc
								, def //def
								, luk);
						//스킬 추가
						
						if (nSkillCount > 0) 
						{
							mAdCharacter.AddSkill(nSkill[0], nCooldown[0]);
						}
						
						if (nSkillCount > 1) 
						{
							mAdCharacter.AddSkill(nSkill[1], nCooldown[1]);
						}
						
						mAdCharacter.SetParticipantData(strParticipantID
								, Participantnumber
								, mAdIconUri
								, strCountry);
						
						//본인이 정보를 받은거임으로... 값이 넘오온다...
						if (mGRM.getMyParticipantNumber() != 1) 
						{
							// Only the side that is not participant 1 takes the received stage
							// index.
							mMainData.setStageIndex(nRand);		//1번 인텍스를 따른다...
						}
						
						
						
						// A place entry is pushed before the loading page moves to step 3.
						mPlace.pushPlace(100003, 100005, -1, 0, -1);
						
						bq.Release();
						
						setLoadingPageStep(3);
					}
					else 
					{
						// Game packets 1000 to 1016 are handed back to the session for the stage
						// to read.
						mGRM.AddNetworkData(buffer);		//아직 데이터 추가합니다.	
					}
				}
			}
		}
		
		if (nNowPage == PageDefine.PAGE_MENU) 
		{
			// On the menu, the game helper is fetched once if no invitation listener has been
			// registered.
			if (bRegisterInvitationListener == false && mGameHelper == null) 
			{
				mGameHelper = GameHelper.getInstance();
			}
		
			// A match still marked as started while the menu is shown was never settled, so it is
			// counted as a loss here.
			if (mMainData.isStartPlay() == true) //2번실행되는 걸 막기 위해 또가진
			{
				loseGame(false);
				mMainData.setStartPlay(false);
			}      
		}
						
		// A successful invite send or receive opens the wait dialog with cancel enabled; a failure
		// is only cleared.
		if (iInviteSendResultSuccess == 1) 	//초대성공
		{
			iInviteSendResultSuccess = 0;
			
			makeNetworkWaitDialog(true);
		}
		else if (iInviteSendResultSuccess == 2)	//거절
		{
			iInviteSendResultSuccess = 0;
		}
				
		if (iInviteRecvResult == 1) 	//초대성공
		{
			iInviteRecvResult = 0;
			
			makeNetworkWaitDialog(true);
		}
		else if (iInviteRecvResult == 2)	//거절
		{
			iInviteRecvResult = 0;
		}
				
		// Connection events are handled only when no loading page is open; otherwise the flags
		// stay set until it closes.
		if (GetChild(CHILD_LOADING) == null) 
		{
			// A joined peer replaces any network popup with the connecting dialog and cancels the
			// quick-match timer, so the AI offer cannot appear.
			if (bPeerJoined == true) 
			{
				bPeerJoined = false;
				
				releasePopupChild();
						
				if (GetTimer(TIMER_ENTER_MULTIPLAY) != null) 
				{
					GetTimer(TIMER_ENTER_MULTIPLAY).Release();
				}
				
				makeConnectingDialog();
			}
			
			// A disconnect shows the failure dialog only if a connecting or wait popup was open,
			// and the connect-fail timer is cancelled with it.
			if (bPlayerDisconnected == true) 
			{
				bPlayerDisconnected = false;
			
				boolean bNetworkSuccess = false;
				
				MainGame.stopProgressBar();
				
				if (GetChild(POPUP_CONNECTING) != null) 
				{
					GetChild(POPUP_CONNECTING).Release();
					bNetworkSuccess = true;
					
					if (GetTimer(TIMER_CONNECT_FAIL) != null) 
					{
						GetTimer(TIMER_CONNECT_FAIL).Release();
					}
				}
				else if (GetChild(POPUP_WAIT) != null) 
				{
					GetChild(POPUP_WAIT).Release();
					bNetworkSuccess = true;
				}
				
				if (bNetworkSuccess == true) 
				{
					makeConnectFailDialog();
				}						
			}
			
			// A declined invite closes the wait popup and shows the cancelled dialog.
			if (bInviteDeclined == true) 
			{
				bInviteDeclined = false;
				
				
				if (GetChild(POPUP_WAIT) != null) 
				{
					GetChild(POPUP_WAIT).Release();
				}
				
				makeInvitationCancledDialog();
			}
		}
					
		// The wait bar shows the milliseconds left on the 30-second quick-match timer, matching
		// the 30000 total set in startQuickGame.
		if (GetTimer(TIMER_ENTER_MULTIPLAY) != null 
				&& GetChild(POPUP_WAIT) != null
				&& GetChild(POPUP_WAIT).GetChild(POPUP_WAIT_BAR) != null)
		{
			long lTime = GetTimer(TIMER_ENTER_MULTIPLAY).GetEndTime() - System.currentTimeMillis();
			((BasePercentBar)GetChild(POPUP_WAIT).GetChild(POPUP_WAIT_BAR)).setValue((int)lTime);
		}
		
		stepToast();
		
		return super.Step();
	}
		
	/**
	 * Marks an invitation as pending and raises the toast and sound at once.
	 */
	@Override
	public void onInvitationReceived(Invitation arg0) 
	{
		bInvitationReceived = true;
		
		alarmInviteRecv();
	}
	
	@Override
	public void onInvitationRemoved(String arg0) 
	{
		;
	}
	
	/**
	 * The decline is handled in Step.
	 */
	@Override
	public void onInviteDeclined(String arg0) 
	{
		bInviteDeclined = true;
	}
	
	/**
	 * Stores 1 for success and 2 for failure; Step handles the result and resets it to 0.
	 */
	@Override
	public void onInviteSendResult(boolean bSuccess) 
	{
		if (bSuccess == true) 
		{
			iInviteSendResultSuccess = 1;
		}
		else 
		{
			iInviteSendResultSuccess = 2;
		}		
	}
	
	/**
	 * Same coding as the send result, for a received invite.
	 */
	@Override
	public void onInviteRecvResult(boolean bSuccess) 
	{
		if (bSuccess == true) 
		{
			iInviteRecvResult = 1;
		}
		else 
		{
			iInviteRecvResult = 2;
		}		
	}
	
	/**
	 * Timer callbacks by id. The quick-match timer swaps the wait popup for the AI offer, the
	 * connect timer ends the session and shows the failure, and the wait-exit timer enables
	 * cancel.
	 */
	@Override
	public void onTimer(Timer timer, int userdata) 
	{
		switch(userdata)
		{
			case TIMER_ENTER_MULTIPLAY:
				if (GetChild(POPUP_WAIT) != null) 
				{
					GetChild(POPUP_WAIT).Release();
				}
				
				makeStartAIPlayDialog();
				break;
				
			case TIMER_CONNECT_FAIL:
				if (mGRM != null) 
				{
					mGRM.Release();
					mGRM = null;
				}
				
				if (GetChild(POPUP_CONNECTING) != null) 
				{
					GetChild(POPUP_CONNECTING).Release();
				}
				
				makeConnectFailDialog();
				
				break;
			
			// This timer adds itself again every 3000 ms, so once started it keeps firing.
			case TIMER_CHECK_NET:
				AddTimer(3000L, TIMER_CHECK_NET, this);
				break;
			case TIMER_WAIT_EXIT:
				if (GetChild(POPUP_WAIT) != null) 
				{
					((LocalTextWindow)GetChild(POPUP_WAIT)).setCancleButtonState(true);
				}
				break;
				
		}
	}
			
	public void startQuickGame()
	{
		// Does nothing unless signed in. It opens the wait dialog without cancel, starts a
		// two-player quick match and a 30-second timer, and adds the countdown bar inside the wait
		// popup.
		if (mGameHelper != null && mGameHelper.isSignedIn() == true) 
		{
			makeNetworkWaitDialog(false);
		
			// The session must exist before the dialog's cancel path can release it; the dialog is
			// made first, so GetChild(POPUP_WAIT) below finds it.
			mGRM = new GoogleRealtimeMultiplayer(mActivity, 2, false, this);
			mGRM.startQuickGame();
			
			AddTimer(30000L, TIMER_ENTER_MULTIPLAY, this);
			
			// The bar starts full, at 30000 of 30000; Step lowers it toward 0 as the timer runs.
			BasePercentBar basepercent = new BasePercentBar(80, 120, 450, 5);
			
			GetChild(POPUP_WAIT).AddChild(basepercent);
			basepercent.SetUserData(POPUP_WAIT_BAR);
			basepercent.SetDrawDepth(1);
			basepercent.setTotal(30000);
			basepercent.setPercent(100);
			basepercent.setBackColor(0x8F6D40);
			basepercent.setBarColor(0xCC0324);
		}
	}
		
	/**
	 * True after an invitation arrived or a positive invite count came back; reset only when a
	 * count of 0 is reported.
	 */
	public boolean isInvitationReceived()
	{	
		return bInvitationReceived;
	}
	
	//&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
	
	private void alarmInviteRecv()
	{
		// Toast is posted on the UI thread, and the invite sound is played directly.
		mActivity.runOnUiThread(
				  new Runnable() 
			    {
					@Override
					public void run() 
					{
						String strToast;
						
						strToast = GlobalLoadText.LoadText(7, 9);
						
						Context c = mActivity.getApplicationContext();
						
						
						Toast.makeText(c, strToast, Toast.LENGTH_SHORT).show();
					}
			  });
		
		GlobalSoundMenu.playSound(R.raw.menu_invite);
	}
	
	/**
	 * A positive count marks invitations pending and alerts; 0 clears the mark; a negative count
	 * leaves it unchanged.
	 */
	@Override
	public void onGetInviteRecvCountResult(int nCount) 
	{
		if (nCount > 0) 
		{
			bInvitationReceived = true;
			
			alarmInviteRecv();
		}
		else if (nCount == 0) 
		{
			bInvitationReceived = false;
		}
	}
		
	//!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!
	
	public void showAd(int code)
	{
		((MainGame)GetTopParent()).SetAdFullVisible(true, code, "full_game");
	}
	
	/**
	 * Hides the full-screen ad; showAd passes its code and a "full_game" label to the same call.
	 */
	public void hideAd()
	{
		((MainGame)GetTopParent()).SetAdFullVisible(false, 0, null);
	}
	
	
	/**
	 * GamePause and GameResume are forwarded to the stage only during a match.
	 */
	public void GamePause()
	{
		if (GetChild(PageDefine.PAGE_GAME) != null) 
		{
			((GameStage)GetChild(PageDefine.PAGE_GAME)).SkipPause();
		}
	}
	
	public void GameResume()
	{
		if (GetChild(PageDefine.PAGE_GAME) != null) 
		{
			((GameStage)GetChild(PageDefine.PAGE_GAME)).SkipResume();
		}
	}
	
	/**
	 * Once the room exists, a 10-second timer on the wait popup enables its cancel button; the
	 * timer belongs to the popup, so it goes away with it.
	 */
	@Override
	public void onRoomCreated(boolean bSuccess)
	{
		if (GetChild(POPUP_WAIT) !=  null) 
		{
			GetChild(POPUP_WAIT).AddTimer(10000L, TIMER_WAIT_EXIT, this);
		}
	}
	
	@Override
	public void onLeftRoom(boolean bSuccess)
	{
	}
		
	//=====================================================================
           
	//MoreGames
	
	public boolean checkMoreGameWindow()
	{
		// Allows the more-games window only after the tutorial, when its data is present and
		// passes the rate check, and when it has not been shown yet.
		if (mMainTutorial == null) 
		{
			return false;
		}
		
		if (mMainTutorial.isFinishTutorial() == false)
		{
			return false;
		}
		
		if (MoreGameData.check() == false) 
		{
			return false;		
		}
		
		if (MoreGameData.checkRate() == false)
		{
			return false;
		}
		
		if (MoreGameData.isShow() == true) 
		{
			return false;
		}
		
		return true;
	}
	
	public void makeMoreGameWindow()
	{
		Debug.Log(LOG_TAG, "#####################");
		Debug.Log(LOG_TAG, "makeMoreGamesBanner()");
				
		// Icons are shuffled and the window marked shown before it opens; it sits on the top
		// parent, and its close callback builds the menu.
		MoreGameData.shuffleIcon();
		MoreGameData.setShow();
		
		XYWHi xywh = GetTopParent().GetScreenXYWHi();

		MoreGameWindow morewindow = new MoreGameWindow(xywh.X, xywh.Y, xywh.W, xywh.H
				, mActivity, 0);
		GetTopParent().AddChild(morewindow);
		
		morewindow.SetMoreGameWindowListener(this);
	}
	
	/**
	 * The menu page is built only after this window closes, because load type 4 skipped it while
	 * the window was open.
	 */
	@Override
	public void onMoreGameWiondowClose(MoreGameWindow gamesbanner) 
	{
		setGamePage(PageDefine.PAGE_MENU, 300001);
		
		if (gamesbanner != null) 
		{
			gamesbanner.Release();
		}
	}
	
	/**
	 * Refreshes the quest achievement mark on request.
	 */
	public void showAchieveMark()
	{
		if (mQeustAcheiveShow != null) 
		{
			mQeustAcheiveShow.checkQuest();
		}
	}
	
	public void deleteSkill(Character character)
	{
	}
	
	@Override
	public void onGlobalTextWindowClose(BaseObject bo, boolean bOK)
	{
	}
	
	//=====================================================================
	@Override
	public void onP2PConnected(String s) 
	{
		// Arms the start countdown; Step starts the match 100 steps later if the player connection
		// has also been reported.
		bP2PConnected = true;
		
		mGameStartCountdown = 100;
	}
	
	/**
	 * Posts to the main looper with no delay, and from there shows the reward-box toast on the UI
	 * thread and plays the alert sound.
	 */
	private void alarmRewardBoxArrive()
	{
		Handler handler = new Handler(Looper.getMainLooper());
		handler.postDelayed(
			new Runnable()
			{
				@Override
				public void run()
				{
					mActivity.runOnUiThread(
							  new Runnable() 
						    {
								@Override
								public void run() 
								{
									String strToast;
									
									strToast = GlobalLoadText.LoadText(14, 5);
									
									Context c = mActivity.getApplicationContext();
									
									
									Toast.makeText(c, strToast, Toast.LENGTH_SHORT).show();
								}
						  });
					
					GlobalSoundMenu.playSound(R.raw.menu_invite);
				}
			
			}, 0L);
	}
}

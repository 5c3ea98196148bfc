/*
 * Builds the pre-match screen for one world-tour game and decides when the match may start. The
 * constructor writes the match setup (game type 1, stage, game, player count) into the shared
 * MainData singleton and assigns an ad opponent. It then stacks name tags, a board, a character
 * board and a ReadyBoard bracket view. When the ReadyBoard reports a start, onReadyBoardEvent
 * checks lightning and card/token space and opens a popup if any check fails. Otherwise
 * settingTournament validates the partner card and lightning spend before event 100005 goes to the
 * main menu listener. Step runs TutorialStep every frame, and the tutorial scene's end callback
 * can start the match by the same route.
 */
package com.alrevio.aceoftennis.page.menu.mainmenu.worldtour;

import com.solmerex.base.BaseObject;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.tutorial.TutorialScene;
import com.solmerex.smashpangpang2.tutorial.TutorialSceneListener;
import com.solmerex.wipi.WipiTools;
import com.alrevio.aceoftennis.R;
import com.alrevio.aceoftennis.data.MainCard;
import com.alrevio.aceoftennis.data.MainChara;
import com.alrevio.aceoftennis.data.MainData;
import com.alrevio.aceoftennis.data.MainPlayer;
import com.alrevio.aceoftennis.data.MainTime;
import com.alrevio.aceoftennis.data.MainToken;
import com.alrevio.aceoftennis.data.MainTournament;
import com.alrevio.aceoftennis.data.MainTutorial;
import com.alrevio.aceoftennis.main.MainGame;
import com.alrevio.aceoftennis.page.PageDefine;
import com.alrevio.aceoftennis.page.global.GlobalDarkBackground;
import com.alrevio.aceoftennis.page.global.GlobalFont;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.GlobalSoundMenu;
import com.alrevio.aceoftennis.page.global.GlobalTutorialScene;
import com.alrevio.aceoftennis.page.global.LocalBoard;
import com.alrevio.aceoftennis.page.global.LocalTextWindow;
import com.alrevio.aceoftennis.page.menu.asset.AssetHandler;
import com.alrevio.aceoftennis.page.menu.asset.window.AssetWindow;
import com.alrevio.aceoftennis.page.menu.chara.CharaBoardDefine;
import com.alrevio.aceoftennis.page.menu.chara.CharaBoardHandler;
import com.alrevio.aceoftennis.page.menu.mainmenu.MainMenuListener;
import com.alrevio.aceoftennis.page.menu.mainmenu.character.CardTokenWindowFactory;
import com.alrevio.aceoftennis.page.menu.price.PriceDefine;

import data.tournament.TournamentUnit;

import define.GameDefine;

import global.GlobalLoadText;
import global.GlobalMessageWindowBoard;
import global.GlobalTextWindowListener;

import tools.BaseAlarmBox;
import tools.BaseAlarmBoxListener;
import tools.BaseImage;
import tools.BaseMoveEffect;
import tools.BaseString;
import tools.BaseTagSet;
import tools.Debug;

public class WorldTourReadyPage extends BaseMoveEffect implements WorldTourPageListener, ReadyBoardListener, TutorialSceneListener, BaseAlarmBoxListener, GlobalTextWindowListener {
	 // Logging
	 private final String LOG_TAG = "WorldTourReadyPage";
	 /**
	  * Popup ids stored as user data on the windows this page opens, so onGlobalTextWindowClose
	  * can tell which popup closed.
	  */
	 private final int POPUP_LACKWINDOW = 1004; 
	 private final int POPUP_FULLCARD = 1005;
	 private final int POPUP_FULLTOKEN = 1006;
	 private final int POPUP_LIGHTNINGWINDOW = 1007; 
	 /**
	  * Top strip height reserved for the two name tags; the board and character board start here
	  * and are h minus this tall.
	  */
	 private final int BOARD_Y = 64;
	 
	 private MainTime mMainTime;
	 private MainCard mMainCard;
	 private MainToken mMainToken;
	 private MainChara mMainChara; 
	 private MainTournament mMainTournament; 
	 private TournamentUnit mGameUnit; 
	 private MainPlayer mMainPlayer;
	 private MainTutorial mMainTutorial;
	 
	 private MainData mMainData;
	 
	 private MainMenuListener mListener; 
	 public WorldTourReadyPage( int x, int y, int w, int h, int nStageIndex, int nGameIndex){
		super(x, y, w, h); 
		mMainTime = MainTime.getInstance();
		mMainCard = MainCard.getInstance();
		mMainToken = MainToken.getInstance(); 
		mMainChara = MainChara.getInstance(); 
		mMainTournament = MainTournament.getInstance(); 
		mGameUnit = mMainTournament.getGameUnit(nStageIndex, nGameIndex);  
		mMainPlayer = MainPlayer.getInstance(); 
		mMainTutorial = MainTutorial.getInstance(); 
		
		mMainData = MainData.getInstance(); 
		// 대전 셋팅 
		mMainData.setGameType(1);
		// These must be written before CharaBoardDefine.getType below, which reads the player
		// count back from MainData.
		mMainData.setStageIndex(nStageIndex); 
		mMainData.setGameIndex(nGameIndex);   
	 	mMainData.setPlayerCount(mGameUnit.getPlayerCount());
	 	
	 	// 광고 설정 
	 	mMainPlayer.setWorlTourAd( nStageIndex , nGameIndex , mMainTournament.getGameCount(nStageIndex) , mMainChara.getCardSocketSet().getHeadCardKind() );
		 
	 	 // 사용자 이름표 
	 	String strLoginName = MainPlayer.NO_NAME; 
	 	if( mMainPlayer != null && mMainPlayer.getNickName() != null )
	 	{
	 		strLoginName = mMainPlayer.getNickName().get(); 
	 	}
		 // Player tag sits at x 28 and the ad tag at x 815, both 300x81 inside the top strip.
		 BaseTagSet tag1 = new BaseTagSet(GlobalImageMenu.ImgTag, GameDefine.getPlayerName(strLoginName), 30, 300, 81 , 0); 
		 tag1.SetOn(); 
		 tag1.Set(28, 0, 300,  81);  
		 tag1.SetFont( GlobalFont.getDefaultFont(), GlobalFont.getBasicFont() ); 
		 AddChild(tag1); 
		 
	   	 // 광고 이름표 
	   	String strPlayName = MainPlayer.NO_AD_NAME; 
	   	if( mMainPlayer != null && mMainPlayer.getAd() != null && mMainPlayer.getAd().getNickName() != null )
	   	{
	   		strPlayName = mMainPlayer.getAd().getNickName().get(); 
	   		
	   	}
		 BaseTagSet tag2 = new BaseTagSet(GlobalImageMenu.ImgTag, GameDefine.getPlayerName(strPlayName), 30, 300, 81 , 0); 
		 tag2.SetOn(); 
		 tag2.Set(815, 0, 300,  81);  
		 AddChild(tag2); 
	  
		int nBoardHeight = h - BOARD_Y; 
		 
		 // 보드 
		 LocalBoard board = new LocalBoard(0, BOARD_Y, w, nBoardHeight); 
		 AddChild(board); 
		 
		 // 인원에 따른 판수 결정하기 
		int nType = CharaBoardDefine.getType(mMainData.getPlayerCount());
			 
		// 캐릭터 보드 
		CharaBoardHandler charaHandler = new CharaBoardHandler(0, BOARD_Y, w, nBoardHeight);
		AddChild(charaHandler);        
		// Feeds both the player's character data and the ad opponent's, so getAd() must already be
		// non-null here.
		charaHandler.setCharaBoard(nType, mMainChara.getCharacterData(), mMainPlayer.getAd().getCharacterData() );      
		charaHandler.setLook();   

		// 대진표 - 캐릭터 
		BaseImage charBoard = new BaseImage( GlobalImageMenu.ImgBattleReady[0], 397, 100, 352, 597, 0); 
		AddChild(charBoard); 
		
		// 대진 정보 
		if( mMainTournament.getRound( nStageIndex, nGameIndex ) == 0 )
		{
			mGameUnit.getRound();
		}
		int iRound = 1; 
		//대진표 
		ReadyBoard charBoard2 = new ReadyBoard(397, 100, 352, 597, iRound, mGameUnit.getPlayerCount(), nStageIndex, nGameIndex ); 
		AddChild(charBoard2); 
		// Registering this page routes the bracket's start taps to onReadyBoardEvent.
		charBoard2.SetListener(this); 
		
	}  
	
	/**
	 * Drops the singleton references; mMainData, mMainTournament, mGameUnit and mListener are
	 * kept.
	 */
	public void Release()
	{
		mMainChara = null; 
		mMainTime = null; 
		mMainTutorial = null; 
		mMainCard = null; 
		mMainToken = null; 
		mMainPlayer = null;
		super.Release();
	}
	
	/**
	 * The tutorial check runs before the children step, so a tutorial scene added this frame is
	 * stepped by the top parent.
	 */
	public synchronized int Step() 
	{
		TutorialStep(); 
		return super.Step(); 
	}
	public void SetListener(MainMenuListener log) {
		mListener = log;
	}
	@Override
	public void onTournamentPageEvent(BaseObject base, int what, int arg1, int arg2,
			int arg3) {
		// Passes tournament page events to the main menu listener unchanged.
		if( mListener != null ) mListener.onMainMenuEvent(base, what, arg1, arg2, arg3);
	}
	
	/**
	 * Returns true only when the match may start. A 2-player game needs a card in socket 1;
	 * without it a 2000 ms alarm appears and false is returned. Then the lightning charge is
	 * computed from the current game time.
	 */
	public boolean settingTournament()
	{
		if( mMainData.getPlayerCount() == 2 ) // 1:1 플레이니까 ! 
		{
			// 파트너 체크 카드 있는지 검사 
			if( mMainChara.getSocketCardID( (byte) 1 ) == -1 )
			{
				GetScreenXYWHi(); 
              	String strContent = GlobalLoadText.LoadText(1, 5) ; // 파트너 카드가 장착되어 있어야함 
              	// The alarm closes itself after 2000 ms, and OnAlarmBoxTimeOver releases it.
              	BaseAlarmBox alarm = new BaseAlarmBox( -9999, -9999, -9999, -9999, 2000L,  new GlobalDarkBackground(180), new GlobalMessageWindowBoard(0, 0, 0, 0), strContent , 30 ); 
              	AddChild(alarm); 
              	alarm.SetListener(this); 
				return false; 
			}
		}
		AssetHandler handler = AssetHandler.getInstance(); 
		int iRealSettingMode; 
		// Mode 1 for manual play, 2 for auto play; calGameStart returning false blocks the start.
		if( MainData.getInstance().isAutoPlay() == false )
		{
			iRealSettingMode = 1; 
		}
		else iRealSettingMode = 2; 
	
		long time = mMainTime.getGameTime().getTime();
		Debug.Log("TEST", "MainData.getInstance().isAutoPlay() = " + MainData.getInstance().isAutoPlay());
		
		if( handler.getLightning().calGameStart( time, iRealSettingMode) == false ) // 번개계산 
		{
			return false; 
		}
		return true; 
	}	
	// 경기 시작  
	@Override
	public void onReadyBoardEvent(ReadyBoard board, int event) {
		// Event 2 (pass mode) needs 2 lightning, any other event 1. Example: holding 1 lightning
		// with event 2 gives 1 < 2, so the lack popup opens.
		int ilightningNum = 1;
		// 패스모드 에서는 라이팅 2개 소모
		if(event == 2) ilightningNum = 2; 
		if( AssetHandler.getInstance().getLightning().getCount() < ilightningNum ){	

			BaseString body = PriceDefine.getLackText(4);	
			//not enough point
			LocalTextWindow Alert = new LocalTextWindow();
			AddPopupChild(Alert);		
			// Closing this popup with yes opens the asset window of type 4 through createWindow.
			Alert.setLocalTextWindow(body, 1, this);
			Alert.SetUserData(POPUP_LACKWINDOW);    
			return; 
		}

		BaseString strPopup = null; 
		int iPopupType = 0; 
		// A full card box is checked before the token box, so at most one popup appears and the
		// card one wins. Replace fills placeholder 0 in the loaded text.
		if( mMainCard.isFullCard(2) ){ // 카드창 가득참 
			if( strPopup == null ) 
			{
				String strMsg = GlobalLoadText.LoadText(19, 1); 
				strMsg = WipiTools.Replace( strMsg, 0, 100 ); 
				strPopup = new BaseString(strMsg); 
				iPopupType = POPUP_FULLCARD; 
			}
		}
		else if( mMainToken.isFullToken(2) ){ // 토큰창 가득참 
			if( strPopup == null ){
				String strMsg = GlobalLoadText.LoadText(19, 2); 
				strMsg = WipiTools.Replace( strMsg, 0, 40 ); 
				strPopup = new BaseString(strMsg);
				iPopupType = POPUP_FULLTOKEN; 
			}
		}

		// Any full-inventory popup stops the start; the player has to trigger the ready event
		// again afterwards.
		if( iPopupType != 0 )
		{
			LocalTextWindow p = new LocalTextWindow();
			AddPopupChild(p);
			p.setLocalTextWindow(650, 400, strPopup, 1, this);
			p.SetUserData(iPopupType);    
			return; 
		}	
		// 게임 로딩  
		if( mListener != null )
		{
			// Without a listener nothing starts; with one, the match starts only if
			// settingTournament passes.
			if( settingTournament() )
			{
				mListener.onMainMenuEvent(this, 100005, -1, 0, -1); 
			}
		}
	}

	@Override
	public void onGlobalTextButtonTouch(BaseObject base, boolean isYes) {
		// Plays the select sound for any button touch on any text window.
		GlobalSoundMenu.playSound(R.raw.menu_select);
	}
	
	@Override
	public void onGlobalTextWindowClose(BaseObject base, boolean isYes) {
		// Dispatches on the popup id set by SetUserData. A no answer returns without action, and
		// unknown ids fall through.
		switch(base.GetUserData())
		{
		case POPUP_FULLCARD: // 카드 꽉참
		{
			if( isYes == false ) return; 
			if( mListener != null )
			{				
				// Full card box with yes sends event 300005 with argument 5000002 to the main menu
				// listener.
				mListener.onMainMenuEvent(this, 300005, 5000002, 0, 0); 
			}			
		}
		break; 
		case POPUP_FULLTOKEN: // 토큰 꽉참
		{
			if( isYes == false ) return; 
			// 토큰 교채 창
			CardTokenWindowFactory w = new CardTokenWindowFactory(); 
			AddChild(w); 
			w.makeTokenWindow(null);
		}
		break; 
		
			
		case POPUP_LACKWINDOW: // 번개 부족 
		{
			if( isYes == false ) return; 
			createWindow(4); 
		}
		break; 
		}
	}
	
	

	// 자산 창 열기 
	public void createWindow(int nType){
		AssetWindow w = new AssetWindow(nType); 
		// Attached to the top parent's popup layer rather than to this page.
		GetTopParent().AddPopupChild(w);
		w.set(); 
		w.SetUserData(POPUP_LIGHTNINGWINDOW); 
	}


	@Override
	public void OnAlarmBoxTimeOver(BaseAlarmBox box) {
		// If the tutorial is at step 503 when the partner-card alarm expires, the tutorial moves
		// to its next step.
		if( mMainTutorial.getTutorialStep() == 503 ){
			mMainTutorial.setTutorialNextStep(); 
		}	 
		if( box != null ) box.Release(); 
	}
	
	// 튜토리얼 
	public void TutorialStep()
	{
		// The isTutorialSet flag limits this to one scene per step, since it is set to true right
		// after the scene is built.
		if( mMainTutorial.isTutorialSet() == false )
		{
			int iTutorialStep = mMainTutorial.getTutorialStep(); 

			switch( iTutorialStep )
			{
			case 102:
			case 614:
			case 503:
			{
				
				GlobalTutorialScene p = new GlobalTutorialScene(this);
				GetTopParent().AddPopupChild(p);
				p.SetUserData(800000);  
				p.set(); 
				// Steps 102, 614 and 503 focus a spot at scaled point 570,700 with size 290; step
				// 504 turns focus off and shows talk text 18,10.
				p.AddEvent_Focus(PageDefine.getRateX(570), PageDefine.getRateY(700), 290, true, true); 
				p.NextEvent(); 	
				mMainTutorial.setTutorialSet(true); 
				}
				break; 
			case 504:
			{
				GlobalTutorialScene p = new GlobalTutorialScene(this);
				GetTopParent().AddPopupChild(p);
				p.SetUserData(800000);  
				p.set(); 
				p.AddEvent_FocusOff(false); 
				p.AddEvent_Talk(GlobalLoadText.LoadText(18, 10), true);	
				p.NextEvent(); 	
				mMainTutorial.setTutorialSet(true); 
			}
			break; 
			}
		}
	}

	@Override
	public void onTutorialSceneDrawStart(Gl2dDraw g) { 
	}

	@Override
	public void onTutorialSceneDrawEnd(Gl2dDraw g) { 
	}

	// 이벤트 종료 
	@Override
	public void onTutorialSceneEnd(TutorialScene tutorialScene) {		
		// Once isTutorialTouch is true, the scene's end callback returns early without releasing
		// the scene.
		if( mMainTutorial.isTutorialTouch() == true ) return; 
		if( mListener != null )
		{
			int iTutorialStep = mMainTutorial.getTutorialStep(); 

			switch( iTutorialStep )
			{
			case 102:
			case 614:
			case 503:
			{
				// For the start steps, the tutorial advances and the match starts only when
				// settingTournament passes; otherwise the step stays unchanged.
				if( settingTournament())
				{
					mMainTutorial.setTutorialTouch(true); 	
					mMainTutorial.setTutorialNextStep(); 	
					mListener.onMainMenuEvent(this, 100005, -1, 0, -1);
				}
			}
			break; 
			case 504:
			{
				mMainTutorial.setTutorialTouch(true); 	
				mMainTutorial.setTutorialNextStep(); 
				 
			}
			break; 
			}
		}
		// The ending scene is released here unless the isTutorialTouch check above returned first.
		if( tutorialScene != null ) tutorialScene.Release(); 
	}

	@Override
	public void onTutorialSceneSkip(TutorialScene tutorialScene) {
		// 튜토 리얼 스킵 
		MainGame mainGame = (MainGame) GetTopParent(); 
		// Skipping acts like a back press on the top MainGame, followed by its quit-window step.
		if( mainGame != null )
		{
			mainGame.onBackPressed(); 
			mainGame.stepQuitWindow();
		}
	}

	@Override
	public void onTutorialSceneEvent(TutorialScene tutorialScene, int event) { 
	}
}

/*
 * Builds the championship menu board: a character panel, three image buttons for starting a match,
 * world ranking and achievements, and a win-count ribbon when the player has championship wins.
 * Clicks arrive in OnButtonClick, which either opens a sign-in popup or reports events through the
 * BattlePageListener set by the owning page. startGame checks the count from
 * AssetHandler.getFist(), fills MainData for the match and only then notifies the listener. Each
 * Step first runs TutorialStep, which may open a one-time tutorial scene whose end callback calls
 * startGame, then shows any pending toast.
 */
package com.alrevio.aceoftennis.page.menu.mainmenu.battle;

import android.app.Activity;
import android.widget.Toast;

import com.solmerex.analytics.Analytics;
import com.solmerex.base.BaseObject;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.tutorial.TutorialScene;
import com.solmerex.smashpangpang2.tutorial.TutorialSceneListener;
import com.solmerex.wipi.WipiRand;
import com.alrevio.aceoftennis.data.MainChara;
import com.alrevio.aceoftennis.data.MainData;
import com.alrevio.aceoftennis.data.MainPlayer;
import com.alrevio.aceoftennis.data.MainTime;
import com.alrevio.aceoftennis.data.MainTutorial;
import com.alrevio.aceoftennis.data.quest.QuestData;
import com.alrevio.aceoftennis.main.MainGame;
import com.alrevio.aceoftennis.page.PageDefine;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.GlobalTutorialScene;
import com.alrevio.aceoftennis.page.global.LocalBoard;
import com.alrevio.aceoftennis.page.global.LocalButton;
import com.alrevio.aceoftennis.page.global.LocalTextWindow;
import com.alrevio.aceoftennis.page.menu.asset.AssetHandler;
import com.alrevio.aceoftennis.page.menu.asset.window.AssetWindow;
import com.alrevio.aceoftennis.page.menu.chara.CharaBoardHandler;
import com.alrevio.aceoftennis.page.menu.mainmenu.GoogleSignWindow;
import com.alrevio.aceoftennis.page.menu.price.PriceDefine;

import global.GlobalLoadText;
import global.GlobalTextWindowListener;

import google.GameHelper;

import tools.BaseButton;
import tools.BaseButtonImageSet;
import tools.BaseButtonListener;
import tools.BaseImage;
import tools.PlaceStack;

public class BattleBoard extends LocalBoard implements BaseButtonListener,GlobalTextWindowListener,TutorialSceneListener
{
	private final String	LOG_TAG = "BattleBoard";
	/**
	 * User-data IDs: CHILD_CHARA tags the character panel, the BUTTON_ values are the button IDs
	 * that OnButtonClick switches on, and the POPUP_ values tag popups so close callbacks can tell
	 * them apart.
	 */
	private final int		CHILD_CHARA			= 1001;
	private final int		BUTTON_STARTGAME	= 1002;
	private final int		BUTTON_WORLDRANKING	= 1003;
	private final int		BUTTON_FRIENDRANKING= 1004;
	private final int		POPUP_LACKWINDOW	= 1005;
	private final int		POPUP_FISTWINDOW	= 1006;
	private final int		BUTTON_ARCHIEVE		= 1007;
	private final int		POPUP_GOOGLE_SIGNIN	= 1008;

	private Activity		mActivity;
	private PlaceStack		mPlace;
	private MainChara		mMainChara;
	private MainPlayer		mMainPlayer;
	private BattlePageListener	mListener;
	private MainTutorial	mMainTutorial;
	private GameHelper 		mGameHelper;
	
	private boolean bSetFont;
	
	/**
	 * One-shot flag: stepToast clears it and posts one toast for each time it finds it true; the
	 * constructor starts it false.
	 */
	private boolean bCheckNetworkToast;
	
	
	//_________________________________________________________________
	public BattleBoard(int x, int y, int w, int h,Activity activity)
	{
		super(x,y,w,h);
		mActivity = activity;
		
		BaseButtonImageSet imgSet= null;
		//-- Member
		mPlace 			= PlaceStack.getInstance();
		mMainChara 		= MainChara.getInstance();
		mMainPlayer		= MainPlayer.getInstance();
		mMainTutorial 	= MainTutorial.getInstance();
		mGameHelper		= GameHelper.getInstance();
		
		//** CHARACTER INFO
		//	-- handler
		CharaBoardHandler charaBoardHandler = new CharaBoardHandler(0,0,w,h);
		AddChild(charaBoardHandler);
		charaBoardHandler.SetUserData(CHILD_CHARA);
		//	-- data
		charaBoardHandler.setCharaBoard(3, mMainChara.getCharacterData() ,null);
		//	-- input
		charaBoardHandler.setLook();
		
		//** WORLD CHAMPION
		AddChild(new BaseImage(GlobalImageMenu.ImgTagBoard[2] ,384 ,23 ,5, 626 ,0 ) );
		imgSet= new BaseButtonImageSet(GlobalImageMenu.ImgBattleRanking[0],GlobalImageMenu.ImgBattleRanking[1],null);
		// The three buttons share x 420 and size 674x131, stacked 200 pixels apart at y 70, 270
		// and 470, and each reports clicks to this board.
		LocalButton button= new LocalButton( BUTTON_STARTGAME ,420 ,70 ,674 , 131 , imgSet);
		AddChild( button );
		button.SetListener(this);
		button.SetTouchSize(110);
		
		imgSet= new BaseButtonImageSet(GlobalImageMenu.ImgBattleRanking[2],GlobalImageMenu.ImgBattleRanking[3],null);
		button= new LocalButton( BUTTON_WORLDRANKING ,420 ,270 ,674 , 131 , imgSet);
		AddChild( button );
		button.SetListener(this);
		button.SetTouchSize(110);
		
		imgSet= new BaseButtonImageSet(GlobalImageMenu.ImgQuest[2],GlobalImageMenu.ImgQuest[3],null);
		button= new LocalButton( BUTTON_ARCHIEVE ,420 ,470 ,674 , 131 , imgSet);
		AddChild( button );
		button.SetListener(this);
		button.SetTouchSize(110);
		
		int count = mMainPlayer.getChampionshipWinCount();
		// The ribbon is right-aligned with a 50 pixel margin and raised 56 pixels above the
		// board's top; for a board width of 1280 its x is 1280 - 307 - 50 = 923.
		if (count > 0) {
			WinContinueRibbon ribbon = new WinContinueRibbon(w - 307 - 50, -56, 307, 79, count);
			AddChild(ribbon);
		}
		
		bCheckNetworkToast = false;
	}

	//_________________________________________________________________
	public void Release() 
	{
    	mActivity 		= null;
		mPlace			= null;
		mMainChara		= null;
		mMainPlayer		= null;
		mListener		= null;
		mMainTutorial 	= null;
		mGameHelper		= null;		
		
		super.Release();
	}
		
	//_________________________________________________________________
	public void SetListener(BattlePageListener listener)
	{
		mListener = listener;
	}
	
	//_________________________________________________________________
	public synchronized int Step()
	{
		// The tutorial check and pending toast run every frame, before the base class steps the
		// children.
		TutorialStep();
		stepToast();
		return super.Step();
	}
	
	//_________________________________________________________________
	public synchronized void Draw(Gl2dDraw gl){
		super.Draw(gl);
	}
	
	//_________________________________________________________________
	public void stepToast()
	{
		if(bCheckNetworkToast){
			// The flag is cleared before posting, so the toast is queued once even if Step runs
			// again before the UI thread gets to it.
			bCheckNetworkToast = false;
			// The Toast is created and shown inside runOnUiThread, so those calls execute on the
			// activity's UI thread rather than on the thread calling Step.
			mActivity.runOnUiThread( new Runnable() {
				public void run() {
					String str = GlobalLoadText.LoadText( 7 , 10) ;
					Toast toast = Toast.makeText(mActivity, str, Toast.LENGTH_SHORT);
					toast.show();
				}
			} );
		}
	}
	//_________________________________________________________________
	public void OnButtonClick(BaseButton button)
	{
		if( button == null)return;
		switch( button.GetUserData() )
		{
		case BUTTON_STARTGAME:
			startGame();
			Analytics.SendScreen("Screen_ChampionshipStart");
			break;
		case BUTTON_WORLDRANKING:
			// Ranking and achievements both need a signed-in GameHelper; without it a sign-in
			// popup is added instead and nothing else happens.
			if (!mGameHelper.isSignedIn()) {
				makeGoogleSignInWindow();
			} else {
				if (mListener != null) {
					// The nID 3000002 matches the world ranking case in BattlePage.createTagMenu;
					// this board's listener is the page, which forwards the event unchanged to its
					// MainMenuListener.
					mListener.onBattlePageEvent(this,
							300003,
							3000002, 0, 0);
				}
				Analytics.SendScreen("Screen_ChampionshipRanking");
			}
			break;
			
		case BUTTON_ARCHIEVE:
			if (!mGameHelper.isSignedIn()) {
				makeGoogleSignInWindow();
			} else {
				// Assumes the top parent is a MainGame; the cast throws if it is not.
				MainGame main = (MainGame)GetTopParent();
				main.onShowAchievementsRequested();
			}
			break;
		}
	}
	
	//_________________________________________________________________
	public void startGame()
	{
		// With no listener set, the method returns without touching any data.
		if(mListener != null)
		{
			AssetHandler handler = AssetHandler.getInstance();
			// A count of zero or less opens the lack popup instead; its close callback
			// onGlobalTextWindowClose may then open the asset window for part 5.
			if( handler.getFist().getCount() <= 0){
				// lack window
				LocalTextWindow lackWindow = new LocalTextWindow();
				AddPopupChild( lackWindow );
				lackWindow.setLocalTextWindow( PriceDefine.getLackText(5), 1, this );
				lackWindow.SetUserData( POPUP_LACKWINDOW );
				return;
			}
			
			MainData mainData = MainData.getInstance();
			mainData.setGameType( 2);
			
			MainPlayer player= mMainPlayer;
			// setChampionShipAd runs before the player-count check below, which reads the pet card
			// kind from getAd().
			player.setChampionShipAd(player.getChampionshipWinCount(), mMainChara.getCardSocketSet().getHeadCardKind() );
			
			mainData.setStageIndex(WipiRand.Rand(0,4));

			// One player is chosen when the main character has no pet card (-1), getAd() has no
			// pet card kind (-1), or the quest pet-win flag is false and Rand(0,10) comes out
			// below 5; only when all three fail is the count 2.
			if (mMainChara.getCardSocketSet().getPetCardID() == -1 
			|| mMainPlayer.getAd().getCardSocketSet().getPetCardKind() == -1
			|| ((QuestData.getInstance().isPlayWithPetWin() == false) && (WipiRand.Rand(0,10) < 5)))
			{
				mainData.setPlayerCount( 1);
			}
			else
			{
				mainData.setPlayerCount( 2);
			}
			
			
			MainTime mainTime = MainTime.getInstance();
			// calGameStart receives the current game time; if it returns false no event is sent,
			// though the MainData values set above remain.
			if(handler.getFist().calGameStart( mainTime.getGameTime().getTime(),1) == false)
				return;
			
			if (mListener != null)
			{
				mListener.onBattlePageEvent(this,
						100005,
						-1, 0, -1);
			}
		}
	}
	
	//_________________________________________________________________
	public void onGlobalTextButtonTouch(BaseObject object, boolean bOK) 
	{
	}
	
	//_________________________________________________________________
	public void onGlobalTextWindowClose(BaseObject object, boolean bChangePage)
	{
		// Only the lack popup is handled, and only when it closes with bChangePage set; part 5
		// matches the getLackText(5) text it showed.
		if( object.GetUserData() == POPUP_LACKWINDOW )
		{
			if(bChangePage)
				createWindow( 5 );
		}
	}
	
	//_________________________________________________________________
	public void createWindow( int part )
	{
		AssetWindow imsi = new AssetWindow(part);
		// The asset window is a popup of the top parent, not of this board.
		GetTopParent().AddPopupChild(imsi);
		imsi.set();
		imsi.SetUserData( POPUP_FISTWINDOW );
	}
	
	//_________________________________________________________________
	public void TutorialStep()
	{
		// Together these checks make this a one-time setup: the scene is built only at tutorial
		// step 1102 while the set flag is false, and the flag is set at the end so later Steps
		// return early.
		if( mMainTutorial.isTutorialSet())
			return;
		if(mMainTutorial.getTutorialStep() != 1102)
			return;

		GlobalTutorialScene scene = new GlobalTutorialScene(this);
		GetTopParent().AddPopupChild( scene );
		scene.SetUserData(800000);
		scene.set();
		
 		
		// Queued events are focus off, the talk text (18, 38), then a focus on the point (705,
		// 260) scaled by PageDefine for the screen; NextEvent starts the first of them.
		scene.AddEvent_FocusOff(false);
		scene.AddEvent_Talk(GlobalLoadText.LoadText(18, 38), true);
		scene.AddEvent_Focus(PageDefine.getRateX(705), PageDefine.getRateY(260),300,true,true);
		
		scene.NextEvent();
		mMainTutorial.setTutorialSet( true );
	}
	
	//_________________________________________________________________
	public void onTutorialSceneDrawStart( Gl2dDraw gl)
	{
	}
	
	//_________________________________________________________________
	public void onTutorialSceneDrawEnd( Gl2dDraw gl)
	{
	}
	
	//_________________________________________________________________
	public void onTutorialSceneEvent( TutorialScene scene , int nEvent)
	{
	}
	
	//_________________________________________________________________
	public void onTutorialSceneEnd(TutorialScene scene)
	{
		// The touch flag keeps the match from starting twice: the first scene end at step 1102
		// sets it and calls startGame, just as pressing the start button would.
		if(mMainTutorial.isTutorialTouch())
			return;
		
		if(mMainTutorial.getTutorialStep() == 1102)
		{
			mMainTutorial.setTutorialTouch(true);
			startGame();
		}
		if(scene != null)
			scene.Release();
	}
	
	//_________________________________________________________________
	public void onTutorialSceneSkip(TutorialScene scene)
	{
		// Skipping calls the top MainGame's onBackPressed and then stepQuitWindow, in that order.
		MainGame main = (MainGame)GetTopParent();
		if(main != null){
			main.onBackPressed();
			main.stepQuitWindow();
		}
	}
	/**
	 * The sign-in popup is added to this board and tagged POPUP_GOOGLE_SIGNIN.
	 */
	private void makeGoogleSignInWindow(){
		GoogleSignWindow googleWindow = new GoogleSignWindow();
		googleWindow.SetUserData( POPUP_GOOGLE_SIGNIN );
		AddPopupChild( googleWindow );
	}
}

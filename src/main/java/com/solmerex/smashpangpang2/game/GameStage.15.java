package com.solmerex.smashpangpang2.game;

import com.solmerex.analytics.Analytics;
import com.solmerex.base.BaseObject;
import com.solmerex.base.PhysicsObject;
import com.solmerex.base.PhysicsWorld;
import com.solmerex.base.TimerListener;
import com.solmerex.base.XYWHi;
import com.solmerex.smashpangpang2.R;
import com.solmerex.smashpangpang2.data.GameResult;
import com.solmerex.smashpangpang2.gamemenu.GameMenuBoard;
import com.solmerex.smashpangpang2.gamemenu.GameMenuBoardListener;
import com.solmerex.smashpangpang2.gamemenu.GameSetupBoard;
import com.solmerex.smashpangpang2.gamemenu.GameSetupBoardListener;
import com.solmerex.smashpangpang2.gameresult.BossResultBoard;
import com.solmerex.smashpangpang2.gameresult.BossResultBoardListener;
import com.solmerex.smashpangpang2.gameresult.CardExpUpBoardListener;
import com.solmerex.smashpangpang2.gameresult.ChampionshipResultBoardListener;
import com.solmerex.smashpangpang2.gameresult.PrizeLayerListener;
import com.solmerex.smashpangpang2.gameresult.RankingResultBoardListener;
import com.solmerex.smashpangpang2.gameresult.WorldTourResultBoardListener;
import com.solmerex.smashpangpang2.googlerealtimemultiplayer.GoogleRealtimeMultiplayer;
import com.solmerex.smashpangpang2.googlerealtimemultiplayer.GoogleRealtimeMultiplayerListener;
import com.solmerex.smashpangpang2.menu.MainMenuPage;
import com.solmerex.smashpangpang2.tutorial.TutorialSceneListener;

import define.GameStageDefine;

import global.GlobalTextWindow;
import global.GlobalTextWindowListener;
import tools.BaseButtonListener;
import tools.BaseDarkBackground;

/**
 * The game stage is a physics world that runs a match and answers the result boards, menus, popups
 * and network events that belong to it.
 */
public class GameStage extends PhysicsWorld implements GameStageDefine, BallListener, GameMessageListener, TimerListener, SkillButtonListener, GameStageRecvListener, PrizeLayerListener, WorldTourResultBoardListener, ChampionshipResultBoardListener, BossResultBoardListener, RankingResultBoardListener, GameMenuBoardListener, GameSetupBoardListener, GlobalTextWindowListener, CardExpUpBoardListener, TutorialSceneListener, BaseButtonListener, GoogleRealtimeMultiplayerListener, MoveCoinListener, VSLayerListener
{
	private GameStageSendListener mGameStageSendListener;
	
	//BOSS CONTINUE
	private int mBossContinueCount;
	private int mBossContinueTicketCount;

	
	//게임 기본정보
	public int mRound;
	public int mTotalRound;
	public boolean mRetry;
	public boolean mPVP;
	public int[] mGameScore;
	public int[] mGamePoint;
	public int[] mGameBasePoint;
	public int mGameState;
	public Character mServiceCharacer;
	public Character mReceiveCharacer;

	//게임 진행정보
	private int mSetupBgm;
	private int mSetupSfx;
	private int mSetupVib;
	private int mServiceGaugeSoundId;
	private boolean mNetworkDisconnectDraw;

	//네트워크 정보
	private GoogleRealtimeMultiplayer mGRM;
	private int mEndNetworkGameStep;

	//일시정지 정보
	public boolean mPause;
	
	//MoveCoin 정보
	public int mMoveCoinCount;
	
	public static final int SOUND_MENU_SELECT = R.raw.menu_select;
	public static final int SOUND_POWERGAUGE = R.raw.powergauge;	

	//점수 정보
	public int mScore;
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////
	//월드투어 결과판
	public void onWorldTourResultBoardButtonTouch(int selIndex)
	{
		if(mGameStageSendListener != null)
		{
			switch(selIndex)
			{
				case 1:	//retry
				{
					mGameStageSendListener.onGameStageSend_LoadingOn();
					
					//재도전 불가 시 해당 타입별로 재설정
					if(mRetry == false || mRound >= mTotalRound)mGameStageSendListener.onGameStageSend_WorldTour_RetryGame(0);
					else mGameStageSendListener.onGameStageSend_WorldTour_RetryGame(5);
				}break;
				
				case 2:	//next game
				{
					mGameStageSendListener.onGameStageSend_LoadingOn();
					mGameStageSendListener.onGameStageSend_WorldTour_NextGame();
				}break;
			}
		}
		else Exit(false);
	}
	public void onWorldTourResultBoardDistroy(int resultState)
	{
		if(resultState == 1)
		{
			DeleteDarkBackground(0.0f);			
			mGameScore[0] = mGameScore[1] = 0;
			mGamePoint[0] = mGamePoint[1] = 0;
			// A base point counts only when it is between 0 and 3; outside that range the point
			// stays at the 0 set above.
			if(mGameBasePoint[0] >= 0 && mGameBasePoint[0] <= 3)	mGamePoint[0] = mGameBasePoint[0];
			if(mGameBasePoint[1] >= 0 && mGameBasePoint[1] <= 3)	mGamePoint[1] = mGameBasePoint[1];
			RefreshScoreBoard();
			
			Character troopA = GetUserCharacter();
			if(troopA != null)
			{
				// Status is reset before stamina is added, so the reset cannot undo the stamina
				// gain.
				troopA.ResetStatus();
				troopA.StaminaUp(10000);
				// Skills are read by index until the first null, so a character's skills must sit
				// at indices with no gaps.
				for(int i = 0; true; i++)
				{
					CharacterSkill skill = troopA.GetSkill(i);
					if(skill == null)break;
					else
					{
						// User-team skills start on full cooldown, while the other side's skills
						// are reset.
						if(troopA.IsUserTeam() == true)skill.FullCooldown();
						else skill.ResetCooldown();						
					}
				}
			}
			
			Character troopA1 = GetUserPet();
			if(troopA1 != null)
			{
				troopA1.ResetStatus();
				troopA1.StaminaUp(10000);
				for(int i = 0; true; i++)
				{
					CharacterSkill skill = troopA1.GetSkill(i);
					if(skill == null)break;
					else
					{
						if(troopA1.IsUserTeam() == true)skill.FullCooldown();
						else skill.ResetCooldown();						
					}
				}
			}

			Character troopB = GetComCharacter();
			if(troopB != null)
			{
				troopB.ResetStatus();
				troopB.StaminaUp(10000);
				for(int i = 0; true; i++)
				{
					CharacterSkill skill = troopB.GetSkill(i);
					if(skill == null)break;
					else
					{
						if(troopB.IsUserTeam() == true)skill.FullCooldown();
						else skill.ResetCooldown();						
					}
				}
			}
			
			Character troopB1 = GetComPet();
			if(troopB1 != null)
			{
				troopB1.ResetStatus();
				troopB1.StaminaUp(10000);
				for(int i = 0; true; i++)
				{
					CharacterSkill skill = troopB1.GetSkill(i);
					if(skill == null)break;
					else
					{
						if(troopB1.IsUserTeam() == true)skill.FullCooldown();
						else skill.ResetCooldown();						
					}
				}
			}

			//남은 오브젝트 제거 (제거 시 같은 인덱스를 다시 확인)
			for(int i = 0; true; i++)
			{
				// The loop ends at the first empty slot, so it relies on the object list having no
				// gaps.
				PhysicsObject obj = GetObject(i);
				if(obj == null)break;				
				switch(obj.mType)
				{
					case 1001:
					case 1002:
					case 1003:
					case 1004:
					case 1005:
					case 1006:
					case 1007:
					case 1008:
					case 1009:
					{
						obj.Release();
						// Release takes the object out of the list, so the next object moves into
						// slot i; without this step back it would be skipped and left in play.
						i--;
					}break;
				}
			}
			
			// Serve and receive roles are restored last, after scores, characters and leftover
			// objects are reset.
			SetServiceCharacter(mServiceCharacer, mReceiveCharacer);
		}
		else Exit((resultState == 2));
	}
	
	
	
	//챔피온쉽 결과판
	public void onChampionshipResultBoardDistroy(int resultState)
	{
		// The step value makes leave() run only once; a second destroy, or one with no multiplayer
		// session, goes straight to Exit.
		if(mGRM != null && mEndNetworkGameStep == 0)
		{
			if(mGameStageSendListener != null)mGameStageSendListener.onGameStageSend_LoadingOn();
			mEndNetworkGameStep = 1;
			mGRM.leave();
		}
		else Exit((resultState == 2));
	}
	public void onChampionshipResultBoardButtonTouch(int selIndex)
	{
		if(mGameStageSendListener != null)
		{
			switch(selIndex)
			{
				case 2:	//next game
				{
					mGameStageSendListener.onGameStageSend_LoadingOn();
					mGameStageSendListener.onGameStageSend_Championship_NextGame();
				}break;
			}
		}
		else Exit(false);
	}
	
	
	
	//보스 결과판
	public void onBossResultBoardDistroy(int resultState)
	{
		if(resultState == 1)
		{
			// The event is sent before the decrement, so it reports the ticket count from before
			// this continue.
			Analytics.SendEvent("GameScore_BossContinue", GetStageTitle(), "ContinueTicketCount : " + mBossContinueTicketCount);
			// This count is carried into the game result by Exit.
			mBossContinueCount++;
			mBossContinueTicketCount--;
			
			if(mGameStageSendListener != null)mGameStageSendListener.onGameStageSend_Boss_Continue();		
			
			DeleteDarkBackground(0.0f);			
			mGameScore[0] = mGameScore[1] = 0;
			mGamePoint[0] = mGamePoint[1] = 0;
			if(mGameBasePoint[0] >= 0 && mGameBasePoint[0] <= 3)	mGamePoint[0] = mGameBasePoint[0];
			if(mGameBasePoint[1] >= 0 && mGameBasePoint[1] <= 3)	mGamePoint[1] = mGameBasePoint[1];
			RefreshScoreBoard();
			
			Character troopA = GetUserCharacter();
			if(troopA != null)
			{
				troopA.ResetStatus();
				troopA.StaminaUp(10000);
				for(int i = 0; true; i++)
				{
					CharacterSkill skill = troopA.GetSkill(i);
					if(skill == null)break;
					else
					{
						if(troopA.IsUserTeam() == true)skill.FullCooldown();
						else skill.ResetCooldown();						
					}
				}
			}
			
			Character troopA1 = GetUserPet();
			if(troopA1 != null)
			{
				troopA1.ResetStatus();
				troopA1.StaminaUp(10000);
				for(int i = 0; true; i++)
				{
					CharacterSkill skill = troopA1.GetSkill(i);
					if(skill == null)break;
					else
					{
						if(troopA1.IsUserTeam() == true)skill.FullCooldown();
						else skill.ResetCooldown();						
					}
				}
			}

			Character troopB = GetComCharacter();
			if(troopB != null)
			{
				troopB.ResetStatus();
				troopB.StaminaUp(10000);
				for(int i = 0; true; i++)
				{
					CharacterSkill skill = troopB.GetSkill(i);
					if(skill == null)break;
					else
					{
						if(troopB.IsUserTeam() == true)skill.FullCooldown();
						else skill.ResetCooldown();						
					}
				}
			}
			
			Character troopB1 = GetComPet();
			if(troopB1 != null)
			{
				troopB1.ResetStatus();
				troopB1.StaminaUp(10000);
				for(int i = 0; true; i++)
				{
					CharacterSkill skill = troopB1.GetSkill(i);
					if(skill == null)break;
					else
					{
						if(troopB1.IsUserTeam() == true)skill.FullCooldown();
						else skill.ResetCooldown();						
					}
				}
			}

			//남은 오브젝트 제거 (제거 시 같은 인덱스를 다시 확인)
			for(int i = 0; true; i++)
			{
				PhysicsObject obj = GetObject(i);
				if(obj == null)break;				
				switch(obj.mType)
				{
					case 1001:
					case 1002:
					case 1003:
					case 1004:
					case 1005:
					case 1006:
					case 1007:
					case 1008:
					case 1009:
					{
						obj.Release();
						i--;
					}break;
				}
			}
			
			SetServiceCharacter(mServiceCharacer, mReceiveCharacer);
		}
		else Exit(false);		
	}
	public void onBossResultBoardButtonTouch(int selIndex)
	{
		if(mGameStageSendListener == null)
		{
			Exit(false);
		}
		else
		{
			// This assumes the child tagged 30034 is a BossResultBoard; the cast throws if it is
			// another type.
			BossResultBoard resultboard = (BossResultBoard)GetChild(30034);
			resultboard.closeWindow();
		}
	}
	
	
	//랭킹 보드판
	public void onRankingBoardDistroy(int resultState)
	{
		if(mGameStageSendListener != null)
		{
			switch(resultState)
			{
				case 0:
				{		
					Exit(false);
				}break;
				
				case 1:
				{
					// The tag 30014 marks which popup answered when its buttons are pressed.
					AddPopupTextWindow(LoadText(25), 1, this).SetUserData(30014);
				}break;
			}
		}
	}

	
	/**
	 * With a listener, the result is passed on and the listener handles what follows; without one,
	 * the stage goes back to the main menu by itself.
	 */
	public void Exit(boolean win)
	{		
		if(mGameStageSendListener != null)
		{
			GameResult result = new GameResult();
			result.mScore = mScore;
			// Success needs a strictly higher score for side 0, so a tied score is reported as a
			// loss.
			result.bSuccess = (mGameScore[0] > mGameScore[1] ? true : false);
			// A draw is reported only from the network-disconnect flag, not from the score.
			result.mDraw = mNetworkDisconnectDraw;
			result.mCoin = mMoveCoinCount;
			result.mBossContinueCount = mBossContinueCount;
			mGameStageSendListener.onGameStageSend_End(result, win);
		}
		else
		{
			// With no listener, the stage replaces itself with the main menu at the same screen
			// rectangle, read before Release.
			BaseObject parent = GetParent();
			XYWHi xywhi = parent.GetScreenXYWHi();
			Release();
			parent.AddChild(new MainMenuPage(xywhi.X, xywhi.Y, xywhi.W, xywhi.H));
		}
	}
	public BaseDarkBackground AddDarkBackground(int alpha)
	{
		BaseDarkBackground darkBackground = new BaseDarkBackground(alpha);
		// Tag 30005 is what DeleteDarkBackground looks up; instant backgrounds use 30017 so the
		// two kinds never clear each other.
		darkBackground.SetUserData(30005);
		AddChild(darkBackground);
		return darkBackground;
	}
	public void DeleteDarkBackground(float drawDepth)
	{
		for(int i = 0; true; i++)
		{
			BaseObject darkBackground = GetChild(30005, i);
			if(darkBackground == null)break;
			// Only backgrounds at exactly this draw depth are removed; the game menu path clears
			// depth 1.0 and the result paths clear 0.0.
			if(darkBackground.GetDrawDepth() == drawDepth)darkBackground.Release();
		}
	}
	public BaseDarkBackground AddInstantDarkBackground(int alpha)
	{
		BaseDarkBackground darkBackground = new BaseDarkBackground(alpha);
		darkBackground.SetUserData(30017);
		AddChild(darkBackground);
		return darkBackground;
	}
	public void DeleteInstantDarkBackground()
	{
		// Removes only the first child tagged 30017, and does nothing if there is none.
		BaseObject darkBackground = GetChild(30017);
		if(darkBackground != null)darkBackground.Release();
	}
	public void AddGameMenu()
	{
		// A PVP match keeps running while the menu is open; only single-player games pause and
		// stop the looping sound.
		if(mPVP == false)
		{
			mPause = true;
			StopLoopSP();
		}
		AddPopupChild(new GameMenuBoard(this));
	}
	public void SkipPause()
	{
		if(mPVP == false)
		{
			mPause = true;
			StopLoopSP();
		}
	}
	public void SkipResume()
	{
		mPause = false;
		// The looping power-gauge sound restarts only in state 2 while a service gauge exists, and
		// its id is kept so it can be stopped later.
		if(mGameState == 2 && GetServiceGauge() != null)mServiceGaugeSoundId = PlaySound(SOUND_POWERGAUGE, true);
	}
	public GameMenuBoard GetGameMenu()
	{
		return (GameMenuBoard)GetChild(30006);
	}
	public void AddSetupMenu()
	{
		AddPopupChild(new GameSetupBoard(mSetupBgm, mSetupSfx, mSetupVib, false, this));
	}
	public void AddTextWindow_GoMainMenu()
	{
        GlobalTextWindow window;
		window = AddPopupTextWindow(LoadText(8), 1, this);
		window.SetUserData(30008);
		window.SetDrawDepth(1.0f);
	}
	public GlobalTextWindow AddPopupTextWindow(String strWords, int iType, GlobalTextWindowListener globalTextWindowListener){return AddPopupTextWindow(strWords, iType, false, globalTextWindowListener);}
	public GlobalTextWindow AddPopupTextWindow(String strWords, int iType, boolean bShowShadow, GlobalTextWindowListener globalTextWindowListener)
	{
		BaseDarkBackground darkBackground = null; 
		// A shadow background is made only when asked for; otherwise the window gets null.
		if(bShowShadow)darkBackground = new BaseDarkBackground(200);
		
		// Every popup text window uses the same fixed rectangle.
		GlobalTextWindow window = new GlobalTextWindow(340.0f, 150.0f, 600.0f, 500.0f, strWords, iType, darkBackground, globalTextWindowListener);
		AddPopupChild(window);
		
		return window;
	}
	public void CheckGameStageRecvFail(int errorCode)
	{
		switch(errorCode)
		{
			// This window has no listener, so its buttons never reach this stage.
			case 1:					AddPopupTextWindow(LoadText(26), 2, true, null);break;
			case 2:					AddPopupTextWindow(LoadText(31), 2, true, this).SetUserData(30013);break;
			case 3:
			{
				// Each of these failures dims the screen, lets the listener show assets, and tags
				// the window so its answer can be told apart.
				AddInstantDarkBackground(200);
				if(mGameStageSendListener != null)mGameStageSendListener.onGameStageSend_ShowAsset();
				AddPopupTextWindow(LoadText(27), 1, this).SetUserData(30009);
			}break;
			case 4:
			{
				AddInstantDarkBackground(200);
				if(mGameStageSendListener != null)mGameStageSendListener.onGameStageSend_ShowAsset();
                GlobalTextWindow window;
				window = AddPopupTextWindow(LoadText(28), 1, this);
				window.SetUserData(30010);
			}break;
			case 5:
			{
				AddInstantDarkBackground(200);
				if(mGameStageSendListener != null)mGameStageSendListener.onGameStageSend_ShowAsset();
				AddPopupTextWindow(LoadText(29), 1, this).SetUserData(30011);
			}break;
			case 6:
			{
				AddInstantDarkBackground(200);
				if(mGameStageSendListener != null)mGameStageSendListener.onGameStageSend_ShowAsset();
                GlobalTextWindow window;
				window = AddPopupTextWindow(LoadText(30), 1, this);
				window.SetUserData(30012);
			}break;
		}
	}
	
	//인터페이스
	public void onGameMenuBoardDistroy(int resultState)
	{
		switch(resultState)
		{
			case 0:	//continue
			{
				DeleteDarkBackground(1.0f);
				mPause = false;
				// Resuming from the menu restarts the gauge sound under the same condition as
				// SkipResume.
				if(mGameState == 2 && GetServiceGauge() != null)mServiceGaugeSoundId = PlaySound(SOUND_POWERGAUGE, true);
			}break;
			
			case 1:	//give up
			{
				Exit(false);
			}break;
		}
	}
	public void onChangeSetup(int bgm, int sfx, int vib)
	{
		// A value of -1 leaves that setting unchanged.
		if(bgm != -1)
		{
			mSetupBgm = bgm;		
			// Music setting 1 sets the music volume to 2; any other value mutes it.
			if(mSetupBgm == 1)	SetVolumeMP(2);
			else				SetVolumeMP(0);
		}
		if(sfx != -1)
		{
			mSetupSfx = sfx;
		}
		if(vib != -1)
		{
			mSetupVib = vib;
			// Turning vibration on gives a short 200 ms vibration as feedback.
			if(mSetupVib == 1)	StartVib(200);
		}
		
		// The listener always gets all three current values, including any that were unchanged.
		if(mGameStageSendListener != null)mGameStageSendListener.onGameStageSend_ChangeSetup(mSetupBgm, mSetupSfx, mSetupVib);
	}
	public void onGlobalTextButtonTouch(BaseObject button, boolean bYes)
	{
		// Every button on every text window only plays the select sound here.
		PlaySound(SOUND_MENU_SELECT, false);
	}
}

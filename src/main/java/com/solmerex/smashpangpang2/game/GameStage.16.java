package com.solmerex.smashpangpang2.game;
import android.util.Log;
import com.solmerex.base.BaseObject;
import com.solmerex.base.PhysicsWorld;
import com.solmerex.base.TimerListener;
import com.solmerex.smashpangpang2.R;
import com.solmerex.smashpangpang2.gamemenu.GameMenuBoardListener;
import com.solmerex.smashpangpang2.gamemenu.GameSetupBoardListener;
import com.solmerex.smashpangpang2.gameresult.BossResultBoardListener;
import com.solmerex.smashpangpang2.gameresult.CardExpUpBoardListener;
import com.solmerex.smashpangpang2.gameresult.ChampionshipResultBoard;
import com.solmerex.smashpangpang2.gameresult.ChampionshipResultBoardListener;
import com.solmerex.smashpangpang2.gameresult.PrizeLayer;
import com.solmerex.smashpangpang2.gameresult.PrizeLayerListener;
import com.solmerex.smashpangpang2.gameresult.RankingResultBoardListener;
import com.solmerex.smashpangpang2.gameresult.WorldTourResultBoard;
import com.solmerex.smashpangpang2.gameresult.WorldTourResultBoardListener;
import com.solmerex.smashpangpang2.googlerealtimemultiplayer.GoogleRealtimeMultiplayer;
import com.solmerex.smashpangpang2.googlerealtimemultiplayer.GoogleRealtimeMultiplayerListener;
import com.solmerex.smashpangpang2.tutorial.TutorialScene;
import com.solmerex.smashpangpang2.tutorial.TutorialSceneListener;

import data.card.CardData;
import data.player.PlayerUnit;

import define.GameStageDefine;
import global.GlobalTextWindowListener;

import tools.BaseButton;
import tools.BaseButtonListener;

public class GameStage extends PhysicsWorld
		implements
		GameStageDefine,
		BallListener,
		GameMessageListener,
		TimerListener,
		SkillButtonListener,
		GameStageRecvListener,
		PrizeLayerListener,
		WorldTourResultBoardListener,
		ChampionshipResultBoardListener,
		BossResultBoardListener,
		RankingResultBoardListener,
		GameMenuBoardListener,
		GameSetupBoardListener,
		GlobalTextWindowListener,
		CardExpUpBoardListener,
		TutorialSceneListener,
		BaseButtonListener,
		GoogleRealtimeMultiplayerListener,
		MoveCoinListener,
		VSLayerListener
{
	public static final int SOUND_MENU_SELECT = R.raw.menu_select;

	public boolean mPVP;
	public int mLeague;		
	public int mStage;
	public float mLeagueLerp;
	public int mRound;
	public int mTotalRound;
	public int mWinCount;
	public int mScore;
	public int mServiceCount;
	public boolean mRetry;
	public int mBox;
	public int[] mGamePoint;
	public int[] mGameScore;
	private boolean mBossStage;
	
	private GameStageSendListener mGameStageSendListener;
	
	public boolean mPvpWait;
	
	private int mTutorialStep;
	public int mGameState;
	public int mTutorial;
	public boolean mAuto;

	private GoogleRealtimeMultiplayer mGRM;

	public Character mServiceCharacer;
	public Character mReceiveCharacer;
	
	
	public String mNetworkMyID;
	public int mNetworkDisconnectCheck;
	
	
	private PlayerUnit mLoserPlayerUnit;

	@Override
	public void onGlobalTextWindowClose(BaseObject pWindow, boolean pPositive) {
		BaseObject child = pWindow;

		
		switch (child.GetUserData()) 
		{
		case 30023:
			Exit(false);
			child = null;
			break;
		
		case 30008:
			if(pPositive == true)
			{
				Exit(false);
				child = null;
			}
			else
			{
				// 게임 메뉴 팝업을 띄운다.
				AddGameMenu();
			}
			break;
			
		// Cases 30009 to 30012 always hide the asset display, and open a purchase screen only on a
		// positive answer.
		case 30009:
			if(mGameStageSendListener != null)
			{
				mGameStageSendListener.onGameStageSend_HideAsset();
			}
			
			if(pPositive)
			{
				if(mGameStageSendListener != null)
				{
					mGameStageSendListener.onGameStageSend_ShowBuyCoin();
				}
			}
			break;
			
		case 30010:
			if(mGameStageSendListener != null)
			{
				mGameStageSendListener.onGameStageSend_HideAsset();
			}
			
			if(pPositive)
			{
				if(mGameStageSendListener != null)
				{
					mGameStageSendListener.onGameStageSend_ShowBuyGoldBar();
				}
			}
			break;
			
		case 30011:
			if(mGameStageSendListener != null)
			{
				mGameStageSendListener.onGameStageSend_HideAsset();
			}
			
			if(pPositive)
			{
				if(mGameStageSendListener != null)
				{
					mGameStageSendListener.onGameStageSend_ShowBuyLightning();
				}
			}
			break;
			
		case 30012:
			if(mGameStageSendListener != null)
			{
				mGameStageSendListener.onGameStageSend_HideAsset();
			}
			
			if(pPositive)
			{
				if(mGameStageSendListener != null)
				{
					mGameStageSendListener.onGameStageSend_ShowBuyFist();
				}
			}
			break;
	
		case 30013:
			if(mGameStageSendListener != null)
			{
				mGameStageSendListener.onGameStageSend_HideAsset();
			}
			break;
			
		// Positive answer starts a boast request and waits for onGameStageRecv_Championship_Boast,
		// which then opens window 30015. This branch calls the listener without a null check,
		// unlike the others.
		case 30014: 
			if(pPositive == true)
			{
				mGameStageSendListener.onGameStageSend_LoadingOn();
				mGameStageSendListener.onGameStageSend_Championship_Boast(mLoserPlayerUnit);
			}
			else
			{
				Exit(false);
				child = null;	
			}	
			break;
			
		case 30015:
			Exit(false);
			child = null;
			break;
			
		// Resets the rally: stops looping sound, releases ball, gauge and message, returns to
		// state 0 and sets the point pair to 4 to 0 before raising points again.
		case 30024:
			StopLoopSP();
			
			if(GetBall() != null)
			{
				GetBall().Release();
			}
			
			if(GetServiceGauge() != null)
			{
				GetServiceGauge().Release();
			}
			
			if(GetGameMessage() != null)
			{
				GetGameMessage().Release();
			}
			
			SetGameState(0);
			mGamePoint[0] = 4;
			mGamePoint[1] = 0;
			
			SetPointUp(0);
			break;
		}


		// Cases that call Exit clear child first, so the window is released here only when the
		// stage was not exited.
		if(child != null)
		{
			child.Release();
		}
		
		// Runs for every window id, including ones the switch does not list, so the instant dark
		// background never outlives the popup.
		DeleteInstantDarkBackground();
	}

	
	@Override
	public void onGameStageRecv_Championship_NextGame(int pResult) 
	{
		if(mGameStageSendListener != null)
		{
			mGameStageSendListener.onGameStageSend_LoadingOff();
		}
		
		if(pResult == 0)
		{
			Exit(true);
		}
		else
		{
			CheckGameStageRecvFail(pResult);
		}
	}

	@Override
	public void onGameStageRecv_Championship_PointUp(long pQueryID) 
	{
		Log("@#$#$", "------------onGameStageRecv_Championship_PointUp : " + pQueryID);
		
		if(mGameStageSendListener != null)
		{
			mGameStageSendListener.onGameStageSend_LoadingOff();
		}

        // The id check keeps a second result board from opening if the reply comes twice.
        if(GetChild(30019) == null)
        {
            ChampionshipResultBoard championshipResultBoard = new ChampionshipResultBoard(pQueryID, mScore, mWinCount, false, mTutorial == 0 ? false : true, this);
            AddPopupChild(championshipResultBoard);
        }
	}
	
	@Override
	public void onGameStageRecv_Multiplay_PointUp(long pQueryID) 
	{
		Log("@#$#$", "------------onGameStageRecv_Multiplay_PointUp : " + pQueryID);
		
		if(mGameStageSendListener != null)
		{
			mGameStageSendListener.onGameStageSend_LoadingOff();
		}
		
		boolean inviteGame = false;
		
		// Invite games go through the GRM room, so they skip the result board just like the
		// waiting-PVP case.
		if(mPVP == true && mGRM != null && mGRM.isInviteGame() == true)
		{
			inviteGame = true;
		}

		if(inviteGame == false && mPvpWait == false)
		{
	        if(GetChild(30019) == null)
	        {
	            ChampionshipResultBoard championshipResultBoard = new ChampionshipResultBoard(pQueryID, mScore, mWinCount, true, mTutorial == 0 ? false : true, this);
	            AddPopupChild(championshipResultBoard);
	        }
		}
		else
		{
			// Passes 0 straight to the board-destroy handler so the flow continues as if a result
			// board had closed.
			onChampionshipResultBoardDistroy(0);
		}
	}
	
	@Override
	public void onGameStageRecv_WorldTour_NextGame(int pResult) 
	{
		if(mGameStageSendListener != null)
		{
			mGameStageSendListener.onGameStageSend_LoadingOff();
		}
		
		if(pResult == 0)
		{
			// Assumes the world tour result board with id 30018 is still attached; a null here
			// would throw.
			WorldTourResultBoard worldTourResultBoard = (WorldTourResultBoard)GetChild(30018);
			worldTourResultBoard.closeWindow();
		}
		else
		{
			CheckGameStageRecvFail(pResult);
		}
	}
	
	@Override
	public void onGameStageRecv_WorldTour_RetryGame(int pResult) 
	{
		if(mGameStageSendListener != null)
		{
			mGameStageSendListener.onGameStageSend_LoadingOff();
		}
		
		if(pResult == 0)
		{
			WorldTourResultBoard worldTourResultBoard = (WorldTourResultBoard)GetChild(30018);
			worldTourResultBoard.closeWindow();
		}
		else
		{
			CheckGameStageRecvFail(pResult);
		}
	}
	
	@Override
	public void onGameStageRecv_WorldTour_RetryPrize(int pResult) 
	{
		if(mGameStageSendListener != null)
		{
			mGameStageSendListener.onGameStageSend_LoadingOff();
		}
		
		if(pResult == 0)
		{
			// Assumes the prize layer with id 30004 is still attached when the retry reply comes.
			PrizeLayer prizeLayer = (PrizeLayer)GetChild(30004);
			prizeLayer.Retry();
		}
		else
		{
			CheckGameStageRecvFail(pResult);
		}
	}
	
	@Override
	public void onGameStageRecv_GetItem(int pResult, int pIndex, CardData pBonusCardData) 
	{
		if(mGameStageSendListener != null)
		{
			mGameStageSendListener.onGameStageSend_LoadingOff();
		}
	}

	@Override
	public void onGameStageRecv_Championship_Boast(int pResult, PlayerUnit pPlayerUnit) 
	{
		if(mGameStageSendListener != null)
		{
			mGameStageSendListener.onGameStageSend_LoadingOff();
		}
		
		AddPopupTextWindow(LoadText(32), 2, this).SetUserData(30015);
	}
	
	@Override
	public void onCardExpUpBoardDistroy()
	{
		// Boss stage compares points; other world tour games compare mGameScore instead.
		if(mBossStage)
		{
			// 보스 스테이지
			if(mGamePoint[0] > mGamePoint[1])
			{
				int boxID = 5;
				int fist = 10;

				// The stored box is awarded only on the first round; later rounds use the default
				// box id.
				if(mRound == 1)
				{
					boxID = mBox;
				}
				
				// 결과창을 띄운다.
				PrizeLayer prizeLayer = new PrizeLayer(boxID, fist, 0, fist, 1.0f, GetUserCharacter().GetAvility_Luk_Lerp(), 2, this);
				AddPopupChild(prizeLayer);
			}
			else
			{
				onPrizeLayerDistroy();
			}
		}
		else if(mLeague == 0)
		{
			int fist = 10;
			
			// Tutorial games award no fists.
			if(mTutorial == 1)
			{
				fist = 0;
			}
			
			if(mGameScore[0] > mGameScore[1])
			{
				int boxID = 0;
				int remainRound = 0;
				float leagueLerp = 0.0f;
				int stage = mStage;

                if(mRound == 1)
                {
                    boxID = mBox;
                }
				
				// Counts the current round as remaining, e.g. 5 total rounds in round 2 gives 4.
				remainRound = mTotalRound - mRound + 1;
				leagueLerp = mLeagueLerp;
				
				// 결과창을 띄운다.
				PrizeLayer prizeLayer = new PrizeLayer(boxID, fist, mTutorial, remainRound, leagueLerp, GetUserCharacter().GetAvility_Luk_Lerp(), stage, this);
				AddPopupChild(prizeLayer);
			}
			else
			{
				// 결과창을 띄운다.
				WorldTourResultBoard worldTourResultBoard = new WorldTourResultBoard(mRound, mGameScore[0] > mGameScore[1], mRetry && mRound < mTotalRound, this);
				AddPopupChild(worldTourResultBoard);
			}
		}
		else
		{
			if(mGameStageSendListener != null)
			{
				mGameStageSendListener.onGameStageSend_LoadingOn();
				
				// A waiting-PVP game still reports as multiplay so its points go to the multiplay
				// record.
				if(mPVP == true || mPvpWait == true)
				{
					mGameStageSendListener.onGameStageSend_Multiplay_PointUp(mScore);
				}
				else
				{
					mGameStageSendListener.onGameStageSend_Championship_PointUp(mScore);
				}
			}
		}
	}
	
	@Override
	public void onCardExpUpComplete()
	{
		if(mGameStageSendListener != null)
		{
			mGameStageSendListener.onGameStageSend_CardExpUp();
		}
	}
	
	@Override
	public void OnButtonClick(BaseButton pButton)
	{
		switch (pButton.GetUserData())
		{
		case 30022:
			PlaySound(SOUND_MENU_SELECT, false);
			// In state 8 the menu is not opened, yet the click sound still plays.
			if(mGameState != 8)
			{
				AddDarkBackground(200).SetDrawDepth(1.0f);
				AddGameMenu();
			}
			
			break;
			
       case 30035:
		   // Auto on holds full alpha and pulses the scale between 1.0 and 1.25; auto off sets
		   // alpha to 200 and a fixed scale of 1.0.
		   if (mAuto == false) {
			   mAuto = true;
			   pButton.SetDynamicAlpha(1, 1, 0, 0, 0, 255, 255);
			   pButton.SetDynamicScale(0, 10, 0, 1, -1, 1.0f, 1.0f, 1.25f, 1.25f);
		   } else {
			   mAuto = false;
			   pButton.SetDynamicAlpha(1, 1, 0, 0, 0, 200, 200);
			   pButton.SetDynamicScale(1, 1, 0, 0, 0,1.0f, 1.0f, 1.0f, 1.0f);
		   }
            break;
		}
	}
	
	@Override
	public void onTutorialSceneEvent(TutorialScene pTutorialScene, int pEvent)
	{
		if(pTutorialScene.GetTutorialID() == 4)
		{
			switch (pEvent) 
			{
			case 3:
				GetScoreBoard().Down();
				break;
			}
		}
	}
	
	@Override
	public void onTutorialSceneEnd(TutorialScene pTutorialScene)
	{
		switch (pTutorialScene.GetTutorialID()) 
		{
		case 0:
			SetServiceCharacter(GetUserCharacter(), GetComCharacter());
			break;
		
		case 1:
			mServiceCount = 0;
			SetServicePosition();
			break;
			
		case 2:
			SetServiceCharacter(GetComCharacter(), GetUserCharacter());
			break;

		case 4:
			SetServiceCharacter(GetUserCharacter(), GetComCharacter());
			// Tutorials 4 and 13 move the step counter forward by one after giving the serve back
			// to the user.
			mTutorialStep += 1;
			break;
			
		case 13:
			SetServiceCharacter(GetUserCharacter(), GetComCharacter());
			// The first skill cooldown is filled so the next tutorial step can use it straight
			// away.
			GetUserCharacter().GetSkill(0).FullCooldown();
			mTutorialStep += 1;
			break;
			
		case 11:
			SetServiceCharacter(GetComCharacter(), GetUserCharacter());
			break;
			
		// Tutorials 10 and 15 roll the step back and zero the opponent's point and score, then
		// replay the serve with the stored characters.
		case 10:
			mTutorialStep = 5;
			mGamePoint[1] = 0;
			mGameScore[1] = 0;
			
			SetServiceCharacter(mServiceCharacer, mReceiveCharacer);
			break;
			
		case 15:
			mTutorialStep = 14;
			mGamePoint[1] = 0;
			mGameScore[1] = 0;
			
			SetServiceCharacter(mServiceCharacer, mReceiveCharacer);
			break;

		// Id 9999 ends the tutorial stage.
		case 9999:
			Exit(false);
			break;
		}
	}

	@Override
	public void onTutorialSceneSkip(TutorialScene pTutorialScene) 
	{
		if(mGameStageSendListener != null)
		{
			mGameStageSendListener.onGameStageSend_Tutorial_Skip();
		}
	}
	
	@Override
	public void onPlayerDisconnected(String participantId) 
	{
		if(mGRM != null)
		{
			mGRM.leave();
		}
	}
	
	@Override
	public void onPeerLeft(String participantId) 
	{
		Log("@@@@", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! 1 : " + participantId);

		// A value of 1 marks that this device itself left and is kept once set; from 0 or 2 it
		// becomes 2 for a peer, or 1 when the leaving id equals our own id.
		if(mNetworkDisconnectCheck == 0 || mNetworkDisconnectCheck == 2)
		{
			mNetworkDisconnectCheck = 2;
			
			// 떠난 참가자가 자신이면 1로 표시한다.
			if(mNetworkMyID != null && participantId != null && mNetworkMyID.equals(participantId) == true)
			{
				mNetworkDisconnectCheck = 1;
			}
		}
		
		if(mGRM != null)
		{
			mGRM.leave();
		}
	}
		
	@Override
	public void onDisconnectedFromRoom() 
	{
		Log("@@@@", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! 2");

		if(mGRM != null)
		{
			mGRM.leave();
		}
	}
}

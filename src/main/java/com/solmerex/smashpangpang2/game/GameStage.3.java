package com.solmerex.smashpangpang2.game;
import com.solmerex.base.BaseGame;
import com.solmerex.base.Button;
import com.solmerex.base.ButtonListener;
import com.solmerex.base.ByteQueue;
import com.solmerex.base.PhysicsWorld;
import com.solmerex.base.TimerListener;
import com.solmerex.base.XYWH;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.VertexPackage;
import com.solmerex.smashpangpang2.data.GameStartData;
import com.solmerex.smashpangpang2.gamemenu.GameMenuBoardListener;
import com.solmerex.smashpangpang2.gamemenu.GameSetupBoardListener;
import com.solmerex.smashpangpang2.gameresult.BossResultBoardListener;
import com.solmerex.smashpangpang2.gameresult.CardExpUpBoardListener;
import com.solmerex.smashpangpang2.gameresult.ChampionshipResultBoardListener;
import com.solmerex.smashpangpang2.gameresult.PrizeLayerListener;
import com.solmerex.smashpangpang2.gameresult.RankingResultBoardListener;
import com.solmerex.smashpangpang2.gameresult.WorldTourResultBoardListener;
import com.solmerex.smashpangpang2.globaldata.Global3dModel;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;
import com.solmerex.smashpangpang2.googlerealtimemultiplayer.GoogleRealtimeMultiplayer;
import com.solmerex.smashpangpang2.googlerealtimemultiplayer.GoogleRealtimeMultiplayerListener;
import com.solmerex.smashpangpang2.tutorial.TutorialSceneListener;
import com.solmerex.wipi.WipiRand;
import com.solmerex.wipi.WipiSound;
import data.card.CardSocketSet;

import define.GameStageDefine;
import global.GlobalTextWindowListener;

import tools.BaseButton;
import tools.BaseButtonImageSet;
import tools.BaseButtonListener;

public class GameStage extends PhysicsWorld implements GameStageDefine, BallListener, GameMessageListener, TimerListener, SkillButtonListener
, GameStageRecvListener, PrizeLayerListener, WorldTourResultBoardListener, ChampionshipResultBoardListener, BossResultBoardListener, RankingResultBoardListener, GameMenuBoardListener, GameSetupBoardListener, GlobalTextWindowListener, CardExpUpBoardListener, TutorialSceneListener, BaseButtonListener, GoogleRealtimeMultiplayerListener, MoveCoinListener, VSLayerListener
{
	public static boolean mTestMode				= false;

	/**
	 * Shared scratch rectangle. It is refilled by GetMenuScreenXYWH right before each SetScreen
	 * call, because every call overwrites it.
	 */
	private final static XYWH sXYWH = new XYWH();
	private CardSocketSet mCardSocketSet;
	private CardSocketSet mCardSocketSet2;

	public boolean mAuto;
	public int mGameType;
	public int mTutorial;
	private int mTutorialStep;
	public int mStage;
	public int mDifficulty;
	private boolean mBossStage;
	private int mBossContinueTicketCount;
	public int[] mGamePoint, mGameScore, mGameBasePoint;
	public int mServiceCourtLR, mServiceCount;
	public int SAFELINE_LEFT, SAFELINE_RIGHT, SAFELINE_TOP, SAFELINE_BOTTOM;
	public int SERVELINE_LEFT, SERVELINE_RIGHT, SERVELINE_TOP, SERVELINE_BOTTOM;
	public Character mServiceCharacer, mReceiveCharacer;
	public boolean mServe;
	public int mRound, mTotalRound;
	public int mLeague;
	public boolean mRetry;
	public float mLeagueLerp, mBonusExpPercent;
	public String mLeagueTitle;
	public int mPrize, mExp;
	public int mBox;
	public int mWinCount;
	public Ball mLastHitBall;
	public int mMoveCoinCount;

	public boolean mPVP;
	public int mGamePlayerCount, mDifficultyPoint;
	private GoogleRealtimeMultiplayer mGRM;
	public boolean mGuest, mPvpWait;
	private int mNetworkSendCount, mNetworkRecvCount;
	private ByteQueue mNetworkData;
	public String mNetworkMyID, mNetworkVsUserID;
	public int mNetworkMyNumber, mNetworkVsUserNumber;
	private boolean mNetworkDisconnected;
	public int mNetworkDisconnectCheck;
	private boolean mNetworkDisconnectDraw;
	private long mStepMS;
	private int mStepCount;

	private GameStageSendListener mGameStageSendListener;
	private float[] mVector;

	private VertexPackage[] mVertexPackage;

	/**
	 * Sets up one match from the start data: boss flag, network state, court bounds, walls,
	 * characters, serve order, assets, HUD and the cheat buttons. Character slots are 0 user, 1
	 * user pet, 2 opponent, 3 opponent pet. Slot 2 is read before any null check, so it must be
	 * non-null.
	 */
	public void Init(int arGameType, GameStartData arGameStartData, GameStageSendListener arGameStageSendListener)
	{
		if(mTestMode) {
			SetCheatMode();
		}

		// An opponent whose pet index is anything other than -1 turns the whole match into a boss
		// stage. That flag then forces a single player, forces the user to serve and skips the
		// opponent pet.
		if(arGameStartData.mChara[2].CHARA_PetIdx != -1) {
			mBossStage = true;
		}

		SetSortType(1);

		mVector = new float[4];

		mVertexPackage = new VertexPackage[17];
		mVertexPackage[0] = new VertexPackage(10000, null, null);
		mVertexPackage[1] = new VertexPackage(1000, GlobalImage.ImageSet[1], TextureOffsetGenerator.Generate(0));
		mVertexPackage[2] = new VertexPackage(2000, GlobalImage.ImageSet[1], TextureOffsetGenerator.Generate(0));
		mVertexPackage[3] = new VertexPackage(2000, GlobalImage.ImageSet[1], TextureOffsetGenerator.Generate(0));
		mVertexPackage[4] = new VertexPackage(2000, GlobalImage.ImageSet[1], TextureOffsetGenerator.Generate(0));
		mVertexPackage[5] = new VertexPackage(2000, GlobalImage.ImageSet[1], TextureOffsetGenerator.Generate(0));
		mVertexPackage[6] = new VertexPackage(2000, GlobalImage.ImageSet[0], TextureOffsetGenerator.Generate(1));
		mVertexPackage[7] = new VertexPackage(2000, GlobalImage.ImageSet[2], TextureOffsetGenerator.Generate(2));
		mVertexPackage[8] = new VertexPackage(1000, GlobalImage.ImageSet[3], TextureOffsetGenerator.Generate(3));
		mVertexPackage[9] = new VertexPackage(1000, GlobalImage.ImageSet[4], TextureOffsetGenerator.Generate(4));
		mVertexPackage[10] = new VertexPackage(1000, GlobalImage.ImageSet[5], TextureOffsetGenerator.Generate(5));
		mVertexPackage[11] = new VertexPackage(1000, GlobalImage.ImageSet[6], TextureOffsetGenerator.Generate(6));
		mVertexPackage[12] = new VertexPackage(1000, GlobalImage.ImageSet[7], TextureOffsetGenerator.Generate(7));
		mVertexPackage[13] = new VertexPackage(1000, GlobalImage.ImageSet[8], TextureOffsetGenerator.Generate(8));
		mVertexPackage[14] = new VertexPackage(1000, GlobalImage.ImageSet[9], TextureOffsetGenerator.Generate(9));
		mVertexPackage[15] = new VertexPackage(1000, GlobalImage.ImageSet[10], TextureOffsetGenerator.Generate(10));
		mVertexPackage[16] = new VertexPackage(100, GlobalImage.ImageSet[0], TextureOffsetGenerator.Generate(1));

		mGRM = null;
		mNetworkSendCount = 0;
		mNetworkRecvCount = 0;
		mNetworkData = new ByteQueue(1000);
		mNetworkMyID = null;
		mNetworkMyNumber = -1;
		mNetworkVsUserID = null;
		mNetworkVsUserNumber = -1;
		mNetworkDisconnected = false;
		mNetworkDisconnectCheck = 0;
		mNetworkDisconnectDraw = false;

		mGameStageSendListener = arGameStageSendListener;
		mStepMS = System.currentTimeMillis();
		mStepCount = 0;

		int aLandWidth;

		mStage = arGameStartData.mStage;
		mLeague = arGameStartData.mLeague;
		mDifficulty = 0;
		mMoveCoinCount = 0;
		mTutorial = arGameStartData.mTutorial;
		mTutorialStep = 0;
		mBossContinueTicketCount = arGameStartData.mBossContinueTicketCount;

		// land and net are turned around for the second network player
		float aAddAngle2 = 0.0f;

		// Stays at -10 in tutorials and on half of the other matches. Otherwise a random value
		// from WipiRand.Rand(0, 5) is picked.
		mDifficultyPoint = -10;
		if(mTutorial == 0) {
			if(WipiRand.CheckPercent(50) == true) {
				mDifficultyPoint = WipiRand.Rand(0, 5);
			}
		}

		if(mLeague == 0) {
			mRound = arGameStartData.mRound;
			mTotalRound = arGameStartData.mTotalRound;
			mBox = arGameStartData.mBox;
			mRetry = arGameStartData.mRetry;
			mExp = arGameStartData.mExp;
			mBonusExpPercent = arGameStartData.mBonusExpPercent;
			mPrize = arGameStartData.mPrize;
			mServe = arGameStartData.mServe;
			mLeagueLerp = arGameStartData.mLeagueLerp;
			mLeagueTitle = arGameStartData.mLeagueTitle;
		} else {
			mWinCount = arGameStartData.mWinCount;
			mPvpWait = arGameStartData.mPvpWait;
			mGuest = arGameStartData.mGuest;
			mGRM = arGameStartData.mGRM;
			if(mGRM != null) {
				mGRM.setListener(this);
				mNetworkMyID = mGRM.getMyParticipantID();
				mNetworkMyNumber = mGRM.getMyParticipantNumber();
				mNetworkVsUserID = arGameStartData.mChara[2].mParticipantID;
				mNetworkVsUserNumber = arGameStartData.mChara[2].mParticipantNumber;

				// The player with participant number 1 gets the land and net turned 180 degrees,
				// so each device shows its own side the same way.
				if(mNetworkMyNumber == 1) {
					aAddAngle2 = 180.0f;
				}
			}

			mPVP = (mGRM != null);

			// In league play the difficulty equals the win count. With 2 wins, a boss gets
			// 2*50+300 = 400, and with no wins it gets 300. Outside league play the difficulty
			// stays 0.
			mDifficulty = mWinCount;
		}

		// This runs after the league branch, so a boss stage makes the user serve even when the
		// start data said otherwise.
		if(mBossStage == true) {
			mServe = true;
		}


		mCardSocketSet = arGameStartData.mCardSocketSet;
		mCardSocketSet2 = arGameStartData.mCardSocketSet2;
		mGameType = arGameType;

		if(arGameStartData.mSingle || mBossStage) {
			mGamePlayerCount = 1;
		} else {
			mGamePlayerCount = 2;
		}

		// A single player plays on a narrower court. (416-312)/2 gives 52 for the left line and
		// 416-52 gives 364 for the right, the same as the serve lines below. Two players use the
		// full width from 0 to 416.
		if(mGamePlayerCount == 1) {
			aLandWidth = 312;
			SAFELINE_LEFT = (416 - aLandWidth) / 2;
			SAFELINE_RIGHT = 416 - SAFELINE_LEFT;
		} else {
			SAFELINE_LEFT = 0;
			SAFELINE_RIGHT = 416;
		}

		SAFELINE_TOP = 0;
		SAFELINE_BOTTOM = 903;

		SERVELINE_TOP = 208;
		SERVELINE_BOTTOM = 694;
		SERVELINE_LEFT = 52;
		SERVELINE_RIGHT = 364;



		SetCamera(208, -140, 905, 208, 140, 0);

		// The land size is scaled by 1000 along its width and depth.
		Land aLand = new Land(10000, mStage, 208, 500, 451, 416 * 1000.0f, 1000, 903 * 1000.0f, aAddAngle2);
		AddObject(aLand);

		Net aNet = new Net(10001, mStage, 208, 451, 416, 35, aAddAngle2);
		AddObject(aNet);


		// Two walls sit just before and just after the net line at 451.
		AddObject(new Wall(10004, 208, -5000.0f, 441.0f, 10000, 10000, 1.0f, 1));
		AddObject(new Wall(10004, 208, -5000.0f, 461.0f, 10000, 10000, 1.0f, 1));
		// Four walls enclose the court: one beyond each end line and one beyond each side line.
		AddObject(new Wall(10004, 208.0f, -57.25f,   -321.8f, 762.5f, 114.5f, 1.0f));
		AddObject(new Wall(10004, 208.0f, -57.25f,  1224.8f,  762.5f, 114.5f, 1.0f));
		AddObject(new Wall(10004, -173.7f,  -57.25f,  451.0f, 1.0f, 114.5f, 1528.8f));
		AddObject(new Wall(10004,  589.7f, -57.25f,  451.0f, 1.0f, 114.5f, 1528.8f));

		AddObject(new LastDrawObject(20200));

		mGamePoint = new int[2];
		mGameScore = new int[2];
		mGameBasePoint = new int[2];
		mLastHitBall = new Ball(101, 0, 0, 0, 0, 0, 0);

		mGameBasePoint[0] = arGameStartData.mGamePoint1;
		mGameBasePoint[1] = arGameStartData.mGamePoint2;

		// Base points outside 0..3 are ignored, so that side's point stays at its default of 0.
		if(mGameBasePoint[0] >= 0 && mGameBasePoint[0] <= 3) {
			mGamePoint[0] = mGameBasePoint[0];
		}

		if(mGameBasePoint[1] >= 0 && mGameBasePoint[1] <= 3) {
			mGamePoint[1] = mGameBasePoint[1];
		}



		if(mGameType == 0){
			if(arGameStartData.mChara[0] != null) {
				AddUserChara(arGameStartData.mChara[0]);
			}

			if(arGameStartData.mChara[2] != null) {
				if(mBossStage) {
					arGameStartData.mChara[2].SetBoss(true, mDifficulty*50 + 300);
					AddComChara(arGameStartData.mChara[2]);
				} else {
					AddComChara(arGameStartData.mChara[2]);
				}
			}

			if(arGameStartData.mChara[1] != null) {
				AddUserPet(arGameStartData.mChara[1]);
			}

			if(arGameStartData.mChara[3] != null) {
				if(!mBossStage) {
					AddComPet(arGameStartData.mChara[3]);
				}
			}

			if(mPVP) {
				// In PVP, participant 0 always serves first. Both devices then agree on who serves
				// without exchanging a random choice.
				if(mNetworkMyNumber == 0) {
					mServiceCharacer = GetUserCharacter();
					mReceiveCharacer = GetComCharacter();
				} else {
					mServiceCharacer = GetComCharacter();
					mReceiveCharacer = GetUserCharacter();
				}
				mServiceCount = 0;
				mServiceCourtLR = 0;
				SetServicePosition2();
			} else {
				if((mTutorial == 1) || (mTutorial == 2)) {
					// The tutorial always lets the user serve, from a random court side.
					mServiceCharacer = GetUserCharacter();
					mReceiveCharacer = GetComCharacter();
					mServiceCount = 0;
					mServiceCourtLR = WipiRand.Rand(0, 2);
					SetServicePosition2();
				} else {
					// Single-player matches that are not tutorials show the VS layer, and the
					// serve is chosen here. The user serves when mServe is set, otherwise a 50%
					// roll decides.
					if(mServe == true) {
						SetServiceCharacterVSLayer(GetUserCharacter(), GetComCharacter());
					} else {
						if(mGamePlayerCount == 1) {
							if(WipiRand.CheckPercent(50) == true) {
								SetServiceCharacterVSLayer(GetUserCharacter(), GetComCharacter());
							} else {
								SetServiceCharacterVSLayer(GetComCharacter(), GetUserCharacter());
							}
						} else {
							if(WipiRand.CheckPercent(50) == true) {
								SetServiceCharacterVSLayer(GetUserCharacter(), GetComCharacter());
							} else {
								SetServiceCharacterVSLayer(GetComCharacter(), GetUserCharacter());
							}
						}
					}

					VSLayer aVSLayer = new VSLayer(mCardSocketSet, mCardSocketSet2, this);
					aVSLayer.SetUserData(30036);
					aVSLayer.SetDrawDepth(100);
					AddPopupChild(aVSLayer);
				}
			}
		}

		// A user on court 1 sees the court from the opposite end, so the camera replaces the one
		// set above.
		if(GetUserCharacter().CHARA_Court == 1) {
			SetCamera(208, -140, -2, 208, 140, 903);
		}

		// Cached images are cleared and a collection is requested before the stage, effect, object
		// and model assets are loaded.
		GlobalImage.Clear();
		System.gc();
		GlobalImage.LoadStageImage(mStage);
		GlobalImage.LoadEffectImage();
		GlobalImage.LoadObjectImage();
		Global3dModel.LoadStageModel(mStage);
		Global3dModel.LoadObjectModel();
		Global3dModel.LoadCharaModel();
		// Pet models are loaded only for pets that were actually added. A boss stage never adds
		// the opponent pet.
		if(GetUserPet() != null) {
			Global3dModel.LoadPetModel(GetUserPet().CHARA_PetIdx);
		}
		if(GetComPet() != null) {
			Global3dModel.LoadPetModel(GetComPet().CHARA_PetIdx);
		}

		Gl2dDraw aGl2dDraw = BaseGame.sGl2dDraw;

		ResetMovieScreen();

		GetMenuScreenXYWH(BaseGame.sGl2dDraw, sXYWH);

		InitMovieScreen(aGl2dDraw);

		UI_CharacterInfo aUI_CharacterInfo;

		// In single mode no pet is shown in the character info panels.
		aUI_CharacterInfo = new UI_CharacterInfo(30001, 130, 50 + 40, GetUserCharacter(), (arGameStartData.mSingle == true) ? null : GetUserPet());
		AddChild(aUI_CharacterInfo);

		aUI_CharacterInfo = new UI_CharacterInfo(30001, 1150, 50 + 40, GetComCharacter(), (arGameStartData.mSingle == true) ? null : GetComPet());
		AddChild(aUI_CharacterInfo);

		if(mBossStage == true) {
			UI_HPBar aUI_HPBar = new UI_HPBar(GetComCharacter(), 20, 200, 20, 500);
			aUI_HPBar.SetUserData(30032);
			GetMenuScreenXYWH(BaseGame.sGl2dDraw, sXYWH);
			aUI_HPBar.SetScreen(sXYWH.X, sXYWH.Y, sXYWH.W, sXYWH.H);
			AddChild(aUI_HPBar);
		}

		// The coin counter sits lower in PVP.
		CoinCount aCoinCount = new CoinCount(50 + 40, (mPVP == true) ? 240 : 170);
		aCoinCount.SetUserData(30033);
		GetMenuScreenXYWH(BaseGame.sGl2dDraw, sXYWH);
		aCoinCount.SetScreen(sXYWH.X, sXYWH.Y, sXYWH.W, sXYWH.H);
		AddChild(aCoinCount);

		if(arGameStartData.mAuto) {
			BaseButtonImageSet aBaseButtonImageSet = new BaseButtonImageSet(GlobalImage.Interface[9][0], GlobalImage.Interface[9][0]);
			BaseButton aBaseButton = new BaseButton(30035, 10, 200, 187, 112, aBaseButtonImageSet);
			aBaseButton.SetListener(this);
			aBaseButton.SetTouchArea(-30, -30, 60, 60);
			aBaseButton.SetDynamicAlpha(1, 1, 0, 0, 0, 200, 200);
			GetMenuScreenXYWH(BaseGame.sGl2dDraw, sXYWH);
			aBaseButton.SetScreen(sXYWH.X, sXYWH.Y, sXYWH.W, sXYWH.H);
			AddChild(aBaseButton);
		}

		// The button is shown outside tutorials and PVP, or while a PVP match is still waiting.
		if((mTutorial == 0 && mPVP == false) || (mPvpWait == true)) {
			BaseButtonImageSet aBaseButtonImageSet = new BaseButtonImageSet(GlobalImage.Interface[4][20], GlobalImage.Interface[4][21]);
			BaseButton aBaseButton = new BaseButton(30022, 1150, 160, 90, 90, aBaseButtonImageSet);
			aBaseButton.SetListener(this);
			aBaseButton.SetTouchArea(-30, -30, 60, 60);
			GetMenuScreenXYWH(BaseGame.sGl2dDraw, sXYWH);
			aBaseButton.SetScreen(sXYWH.X, sXYWH.Y, sXYWH.W, sXYWH.H);
			AddChild(aBaseButton);
		}

		AddChild(new UI_ScoreBoard(30016, 0, 0));
		// The score board must be added before it is refreshed.
		RefreshScoreBoard();



		if(mTutorial == 1) {
			SetTutorial(1, 0);
		} else if(mTutorial == 2) {
			SetTutorial(2, 11);
		}

		PlayBGM();

		// The listener is told about the start only after the stage is fully built. The PVP packet
		// follows it.
		if(mGameStageSendListener != null) {
			mGameStageSendListener.onGameStageSend_Start();
		}

		if(mPVP) {
			SendGamePacket(1006);
		}

		if(IsCheatMode() && mTutorial == 0) {
			Button aButton;

			// Cheat buttons appear only in cheat mode outside tutorials. This one toggles auto
			// play and tints itself while auto play is on.
			aButton = new Button("오토", 365, 50, 150, 70);
			aButton.SetBackColor(0xffff, mAuto ? 128 : 0);
			aButton.SetListener(new ButtonListener() {
				@Override
				public void onButtonTouch(Button arButton) {
					mAuto = !mAuto;
					arButton.SetBackColor(0xffff, mAuto ? 128 : 0);
				}
			});
			AddChild(aButton);

			aButton = new Button("승리", 565, 50, 150, 70);
			aButton.SetListener(new ButtonListener() {
				@Override
				public void onButtonTouch(Button arButton) {
					// Any ball, serve gauge or message in play is released, then the state is
					// reset to 0. After that the point jumps to 4-0 and SetPointUp(0) awards the
					// user the point.
					WipiSound.Stop();

					if(GetBall() != null) {
						GetBall().Release();
					}
					if(GetServiceGauge() != null) {
						GetServiceGauge().Release();
					}
					if(GetGameMessage() != null) {
						GetGameMessage().Release();
					}

					SetGameState(0);

					mGamePoint[0] = 4;
					mGamePoint[1] = 0;
					GetScoreBoard().Down();
					GetScoreBoard().SetScore(4, 0);
					SetPointUp(0);
				}
			});
			AddChild(aButton);

			aButton = new Button("패배", 765, 50, 150, 70);
			aButton.SetListener(new ButtonListener() {
				@Override
				public void onButtonTouch(Button arButton) {
					WipiSound.Stop();

					if(GetBall() != null) {
						GetBall().Release();
					}
					if(GetServiceGauge() != null) {
						GetServiceGauge().Release();
					}
					if(GetGameMessage() != null) {
						GetGameMessage().Release();
					}

					SetGameState(0);

					// Mirror of the win button. The score becomes 0-4 and the opponent gets the
					// point.
					mGamePoint[0] = 0;
					mGamePoint[1] = 4;
					GetScoreBoard().Down();
					GetScoreBoard().SetScore(0, 4);
					SetPointUp(1);
				}
			});
			AddChild(aButton);
		}
	}

}

package com.solmerex.smashpangpang2.game;
import android.util.Log;
import com.solmerex.base.BaseGame;
import com.solmerex.base.ByteQueue;
import com.solmerex.base.PhysicsWorld;
import com.solmerex.base.TimerListener;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl3dObject;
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
import com.solmerex.smashpangpang2.googlerealtimemultiplayer.GoogleRealtimeMultiplayer;
import com.solmerex.smashpangpang2.googlerealtimemultiplayer.GoogleRealtimeMultiplayerListener;
import com.solmerex.smashpangpang2.tutorial.TutorialSceneListener;
import com.solmerex.wipi.WipiRand;
import data.card.CardSocketSet;
import data.player.PlayerUnit;

import define.GameStageDefine;
import global.GlobalTextWindowListener;
import tools.BaseButtonListener;

/**
 * Game stage built on PhysicsWorld. It takes part in play, menus, result boards, tutorials and
 * realtime multiplayer through the listener interfaces it implements.
 */
public class GameStage extends PhysicsWorld implements GameStageDefine, BallListener, GameMessageListener, TimerListener, SkillButtonListener, GameStageRecvListener, PrizeLayerListener, WorldTourResultBoardListener, ChampionshipResultBoardListener, BossResultBoardListener, RankingResultBoardListener, GameMenuBoardListener, GameSetupBoardListener, GlobalTextWindowListener
    , CardExpUpBoardListener, TutorialSceneListener, BaseButtonListener, GoogleRealtimeMultiplayerListener, MoveCoinListener, VSLayerListener
{
    /**
     * Static, so the flag is shared by every stage and stays set across games until ResetCheatMode
     * is called.
     */
    private static boolean sCheatMode = false;

    public static void SetCheatMode()
    {
        sCheatMode = true;
    }

    public static void ResetCheatMode()
    {
        sCheatMode = false;
    }

    public static boolean IsCheatMode()
    {
        return sCheatMode;
    }

    public static boolean mTestMode = false;

	// Logs only while in test mode
	public static void Log(String tag, String message)
	{
		// mTestMode is static, so whichever constructor set it last decides whether any stage
		// logs.
		if(mTestMode)
		{
			Log.e(tag, message);
		}
	}
	private Gl2dDraw mGl2dDraw;
	
	public Gl3dObject m3dtest;
	public Gl3dObject m3dtest2;
	public Gl3dObject m3dtest3;
	public Gl3dObject m3dtest4;
	
	public Gl3dObject[] m3dtestlist;
	
	public float mReplayAngle;
	public int mReplayAngleDirection;
	public int mReplayFrame;
	public int mReplayStep;
	public int mReplayType;
	
	public int mStage;
	public int mDifficulty;
	/**
	 * Static, so one language value serves all stages; SetLanguage changes it for every instance
	 * at once.
	 */
	private static int mLanguage;
	
	public int mLastPointUpCourt;
	
	public int mReplayWinnerCourt;
	
	public int mBox;
	
	public Character mZoomInCharacter;
	public Ball mZoomInBall;
	public int mZoomInFrame;
	private boolean mSkillZoomIn;
	public boolean mRetry;
	public boolean mAuto;
	public int mServiceCount;
	public int mServiceCourtLR;
	public Character mServiceCharacer;
	public Character mReceiveCharacer;
	public Ball mLastHitBall;
	public boolean mPause;
	public int mRound;
	public int mTotalRound;
	public int mGameBGMID;
	public int mScore;
	public int mExp;
	public float mBonusExpPercent;
	public int mPrize;
	public int mGameStateFrame;
	public boolean mServe;
	public int SERVELINE_TOP;
	public int SERVELINE_RIGHT;
	public int SERVELINE_LEFT;
	
	private int mSetupVib;
	private int mSetupBgm;
	private int mSetupSfx;
	
	public int mFrame;

	public float mCameraX;
	public float mCameraZ;
	public float mShakeX;
	public float mShakeY;

	private CardSocketSet mCardSocketSet;
	private CardSocketSet mCardSocketSet2;
	private int mCurrentCombo;
	
	public int mServiceFrame;
	private PlayerUnit mLoserPlayerUnit;
	private PlayerUnit mUserPlayerUnit;
	public int mGameType;
	private GameStageSendListener mGameStageSendListener;
	
	public int[] mGameScore;
	public int[] mGamePoint;
	public int[] mGameBasePoint;
	
	private VertexPackage[] mVertexPackage;
	
	public int mTutorial;
	private int mTutorialStep;
	
	private float[] mVector;

	private boolean mNetworkEndGame;
	private int mEndNetworkGameStep;
	private int mServiceGaugeSoundId;
	public int mDifficultyPoint;
	public float mSwingTargetDifficulty;

	public int mWinCount;

	public int mPerfectCount;
	public int mNiceCount;
	public int mBadCount;
	public int mGamePlayerCount;

	public int mTrainingMaxCount;
	public int mTrainingNowCount;
	public float mTrainingSuccessCount;

	public int mMoveCoinCount;

	public int mLeague;
	public float mLeagueLerp;
	public String mLeagueTitle;
	public boolean mGuest;
	public boolean mPVP;

	private GoogleRealtimeMultiplayer mGRM;
	public boolean mPvpWait;
	public String mNetworkVsUserID;
	public int mNetworkVsUserNumber;
	public int mNetworkMyNumber;
	private int mNetworkStepSkipCount;
	private boolean mNetworkDisconnected;
	private boolean mNetworkDisconnectDraw;

	public String mNetworkMyID;

	/**
	 * Static and shared by all stages; it stays set between games until ResetMovieScreen clears
	 * it.
	 */
	private static boolean mMovieScreen = false;
	private PlayerUnit mVsUserPlayerUnit;
	private boolean mNetworkVsUserIsReady;
	private boolean mNetworkVsUserIsOldVersion;
	private ByteQueue mNetworkData;
	private int mNetworkObjectID;
	public int mNetworkDisconnectCheck;
	private int mNetworkRecvCount;
	private int mNetworkSendCount;
	private int mNetworkScoreMessage;
	private int mStepCount;
	private long mStepMS;
	private int mBossContinueCount;
	private int mBossContinueTicketCount;

	// Test constructor: builds random characters and starts a game with them
	public GameStage(float x, float y, float w, float h, int gameType, boolean true1, int round, int difficulty, int gamePlayerCount)
	{
		super(x, y, w, h);
		
		// This constructor prepares the movie screen with the shared draw object before Init runs;
		// the other constructor does not.
		InitMovieScreen(BaseGame.sGl2dDraw);
		
		// Serving is switched on here, before Init, only in this test path.
		mServe = true;
		
		Character c0 = new Character(2,2,2,2,2);
		Character c1 = new Character(WipiRand.Rand(0,8));
		Character c2 = new Character(WipiRand.Rand(0,9),WipiRand.Rand(0,9),WipiRand.Rand(0,9),WipiRand.Rand(0,9),WipiRand.Rand(0,9));
		Character c3 = new Character(WipiRand.Rand(0,8));
		// The fixed character c0 gets skill 11 at value 200 so a known skill is present in every
		// test game.
		c0.AddSkill(11, 200.0F);
		
		GameStartData gamestartdata;
		// Both branches hand the same four characters and the difficulty and true1 arguments to
		// GameStartData; only the other start parameters differ.
		if(WipiRand.CheckPercent(100))
		{
			gamestartdata = new GameStartData(2, 2, 0, false, 150, 0.0F, 0, 0, mTestMode, 0.0F, "test", difficulty, true1, c0, c1, c2, c3, null, null, 0, 0, false);
		}
		else
		{
			gamestartdata = new GameStartData(0, 0, false, false, null, difficulty, true1, c0, c1, c2, c3, null, null, 0, 0, 0);
		}
		// Init receives the gameType argument here, while the other constructor always passes 0.
		// No send listener is given, so this stage has no GameStageSendListener.
		Init(gameType, gamestartdata, null);
		// The start data is released only after Init has read it, so it must not be released any
		// earlier.
		gamestartdata.release();		
	}	
	
	/**
	 * Main constructor: the caller supplies the start data and the send listener, and the game
	 * type is fixed at 0.
	 */
	public GameStage(float x, float y, float w, float h, boolean test, GameStartData data, GameStageSendListener listener)
	{
		super(x, y, w, h);
				
		// This assigns a static field, so it switches logging for all stages and not just this
		// one.
		mTestMode = test;
		Init(0, data, listener);
	}

	public static void SetLanguage(int language)
	{
		mLanguage = language;
	}
	public static int GetLanguage()
	{
		return mLanguage;
	}
	/**
	 * Clears the shared movie-screen flag for all stages.
	 */
	public static void ResetMovieScreen()
    {
        mMovieScreen = false;
    }
}

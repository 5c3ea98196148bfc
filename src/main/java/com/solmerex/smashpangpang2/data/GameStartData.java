/*
 * Bundles the settings a match starts with: league, stage and round, rewards, tutorial step, four
 * characters, two card socket sets and two game points. The first constructor covers the
 * world-tour case and leaves mLeague at its default; the second sets the championship league and
 * fills the PVP fields: waiting-screen flag, guest flag, multiplayer object and boss-continue
 * tickets. Any field a constructor does not set keeps its Java default (0, false or null).
 * release() releases the characters themselves, so it should run only once no one else still uses
 * them.
 */
package com.solmerex.smashpangpang2.data;

import com.solmerex.smashpangpang2.game.Character;
import com.solmerex.smashpangpang2.googlerealtimemultiplayer.GoogleRealtimeMultiplayer;

import data.card.CardSocketSet;

public class GameStartData {
	public static final int LEAGUE_WORLDTOUR = 0;
	public static final int LEAGUE_CHAMPIONSHIP = 1;

	public static final int TUTORIAL_NONE = 0;
	public static final int TUTORIAL_1 = 1;
	public static final int TUTORIAL_2 = 2;
	public static final int TUTORIAL_3 = 3;
	
	public static final int BOXTYPE_LV01 = 0;
	public static final int BOXTYPE_LV02 = 1;
	public static final int BOXTYPE_LV03 = 2;
	public static final int BOXTYPE_LV04 = 3;
	public static final int BOXTYPE_LV05 = 4;
	public static final int BOXTYPE_LV06 = 5;

	public static final int PRIZE_NONE = 0;
	public static final int PRIZE_HEAD = 1;
	public static final int PRIZE_HAND = 2;
	public static final int PRIZE_BODY = 3;
	public static final int PRIZE_FOOT = 4;
	public static final int PRIZE_RACKET = 5;
	public static final int PRIZE_TOKEN = 6;
	public static final int PRIZE_PET = 7;
	public static final int PRIZE_BASEBALL = 8;
	public static final int PRIZE_BEAR = 9;
	public static final int PRIZE_FARM = 10;
	public static final int PRIZE_HERO = 11;
	public static final int PRIZE_PIG = 12;
	public static final int PRIZE_ROCK = 13;
	public static final int PRIZE_SANTA = 14;
	public static final int PRIZE_WATER = 15;
	public static final int PRIZE_COIN = 16;
	public static final int PRIZE_GAUGE = 17;
	public static final int PRIZE_GOLDBAR = 18;
	
	public int mLeague = LEAGUE_WORLDTOUR;
	public int mStage;
	public int mRound;
	public int mTotalRound;
	public boolean mSingle;
	public int mBox;
	public boolean mRetry;
	public int mWinCount;
	public int mExp;
	public float mBonusExpPercent;
	public int mTutorial;
	public int mPrize;
	public boolean mServe; 
	
	public float mLeagueLerp;
	public String mLeagueTitle;
	
	public boolean mAuto;
	
	/**
	 * Holds exactly four slots after either constructor, filled in the order player0 to player3;
	 * any slot may be null, and release() skips null slots.
	 */
	public Character mChara[];
	
	public int mGamePoint1;
	public int mGamePoint2;
	
	public CardSocketSet mCardSocketSet;
	public CardSocketSet mCardSocketSet2;
	
	public boolean mPvpWait;	// PVP모드에서 사용: 대기화면을 먼저 띄우고 입장했는지 여부
	public boolean mGuest;		// PVP모드에서 사용: Player1, 즉 Guest
	public GoogleRealtimeMultiplayer mGRM;	// PVP모드에서 사용: 멀티플레이 통신 객체
	public int mBossContinueTicketCount;
	
	public GameStartData(int round, int totalRound, int box, boolean retry, int exp, float bonusExpPercent, int tutorial, int prize,
			boolean serve, float leagueLerp, String leagueTitle, int stage, boolean single,
			Character player0, Character player1, Character player2, Character player3,
			CardSocketSet cardSocketSet, CardSocketSet cardSocketSet2, int gamePoint1, int gamePoint2, boolean mAuto) {
		mStage = stage;
		mSingle = single;
		mRound = round;
		mTotalRound = totalRound;
		mBox = box;
		mRetry = retry;
		mExp = exp;
		mBonusExpPercent = bonusExpPercent;
		mTutorial = tutorial;
		mPrize = prize;
		mServe = serve;
		
		mLeagueLerp = leagueLerp;
		mLeagueTitle = leagueTitle;
		
		this.mAuto = mAuto;
		
		// A new array is built each time, but the Character objects are stored as passed in, so
		// the caller and this object hold the same instances.
		mChara = new Character[4];
		mChara[0] = player0;
		mChara[1] = player1;
		mChara[2] = player2;
		mChara[3] = player3;
		
		mCardSocketSet = cardSocketSet;
		mCardSocketSet2 = cardSocketSet2;
		
		mGamePoint1 = gamePoint1;
		mGamePoint2 = gamePoint2;
	}
	
	/**
	 * Championship/PVP variant: round, total round, box, retry, exp, bonus percent, prize, serve,
	 * league lerp, league title and auto all stay at their defaults.
	 */
	public GameStartData(int winCount, int tutorial, boolean pvpWait, boolean guest, GoogleRealtimeMultiplayer GRM, int stage, boolean single,
			Character player0, Character player1, Character player2, Character player3,
			CardSocketSet cardSocketSet, CardSocketSet cardSocketSet2, int gamePoint1, int gamePoint2, int bossContinueTicketCount) {
		mLeague = LEAGUE_CHAMPIONSHIP;
		mStage = stage;
		mSingle = single;
		mWinCount = winCount;
		mPvpWait = pvpWait;
		mGuest = guest;
		mGRM = GRM;
		mTutorial = tutorial;
		
		mChara = new Character[4];
		mChara[0] = player0;
		mChara[1] = player1;
		mChara[2] = player2;
		mChara[3] = player3;
		
		mCardSocketSet = cardSocketSet;
		mCardSocketSet2 = cardSocketSet2;
		
		mGamePoint1 = gamePoint1;
		mGamePoint2 = gamePoint2;
		
		mBossContinueTicketCount = bossContinueTicketCount;
	}
	
	/**
	 * Releases each non-null character and then nulls the array, so a second call does nothing.
	 * mCardSocketSet is dropped, but mCardSocketSet2 and mGRM keep their references.
	 */
	public void release() {
		if (mChara != null) {
			for (int i = 0; i < mChara.length; i++) {
				if (mChara[i] != null) {
					mChara[i].Release();
					mChara[i] = null;
				}
			}
			mChara = null;
		}
		
		mCardSocketSet = null;
	}
	
}

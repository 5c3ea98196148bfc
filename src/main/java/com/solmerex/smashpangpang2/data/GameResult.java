/*
 * Plain holder for one game's outcome: success flag, score, experience, coins, gold bars, draw
 * flag and boss-continue count.
 */
package com.solmerex.smashpangpang2.data;

public class GameResult {
	public boolean bSuccess = false;	// 게임성공여부
	public float mScore = 0;
	public float mExp = 0;
	public int mCoin = 0;
	public int mGoldBar = 0;
	public boolean mDraw = false;
	public int mBossContinueCount = 0;
	
	public GameResult() {}
	
	/**
	 * Copies each of the seven fields from src, which must not be null.
	 */
	public void copy(GameResult src) {
		bSuccess = src.bSuccess;
		mScore = src.mScore;
		mExp = src.mExp;
		mCoin = src.mCoin;
		mGoldBar = src.mGoldBar;
		mDraw = src.mDraw;
		mBossContinueCount = src.mBossContinueCount;
	}
}

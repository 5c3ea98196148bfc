/*
 * Receives the exit type when the ranking result board closes.
 */
package com.solmerex.smashpangpang2.gameresult;

public interface RankingResultBoardListener {

	public static final int TYPE_END	= 0;
	public static final int TYPE_BOAST	= 1;
	
	public void onRankingBoardDistroy(int type);
	
}

/*
 * Callbacks fired when the experience count-up finishes and when the board closes.
 */
package com.solmerex.smashpangpang2.gameresult;

public interface CardExpUpBoardListener {
	
	public void onCardExpUpComplete();
	public void onCardExpUpBoardDistroy();
	
}

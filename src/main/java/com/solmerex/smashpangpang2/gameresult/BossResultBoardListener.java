/*
 * Callbacks from the boss result board: a button touch while it stays open, and the chosen result
 * type once it closes.
 */
package com.solmerex.smashpangpang2.gameresult;

public interface BossResultBoardListener {
	
	static final int TYPE_END 		= 0;	// 스테이지 종료
	static final int TYPE_CONTINUE	= 1;	// 재도전
	static final int TYPE_NEXT		= 2;	// 스테이지 이동
	
	public void onBossResultBoardButtonTouch(int resultType);
	public void onBossResultBoardDistroy(int resultType);
}

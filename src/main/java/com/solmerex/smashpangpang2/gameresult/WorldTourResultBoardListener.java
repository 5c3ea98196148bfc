/*
 * Callbacks from the world tour board: one when it closes, one when retry or next is pressed.
 */
package com.solmerex.smashpangpang2.gameresult;

public interface WorldTourResultBoardListener {

	public static final int TYPE_END	= 0;
	public static final int TYPE_RETRY	= 1;
	public static final int TYPE_NEXT	= 2;
	
	public void onWorldTourResultBoardDistroy(int type);
	public void onWorldTourResultBoardButtonTouch(int type);
	
}

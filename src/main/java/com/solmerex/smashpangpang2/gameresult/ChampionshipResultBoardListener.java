/*
 * Callbacks from ChampionshipResultBoard: a type code once the window closes, and TYPE_NEXT when
 * next is touched while the window stays open.
 */
package com.solmerex.smashpangpang2.gameresult;

public interface ChampionshipResultBoardListener
{
	public static final int TYPE_END	= 0;
	public static final int TYPE_NEXT	= 2;
	
	public void onChampionshipResultBoardDistroy(int type);
	public void onChampionshipResultBoardButtonTouch(int type);
}

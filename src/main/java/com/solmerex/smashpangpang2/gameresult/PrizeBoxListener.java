/*
 * Lets a PrizeBox report itself when it is touched inside its bounds.
 */
package com.solmerex.smashpangpang2.gameresult;

public interface PrizeBoxListener 
{
	public void onPrizeBoxTouch(PrizeBox prizeBox);
}

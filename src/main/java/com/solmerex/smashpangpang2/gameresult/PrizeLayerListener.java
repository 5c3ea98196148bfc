/*
 * Callbacks PrizeLayer raises for step changes, the won prize, button taps it may veto, retry and
 * destruction, with button and step ids matching PrizeLayer's values.
 */
package com.solmerex.smashpangpang2.gameresult;

public interface PrizeLayerListener {
	public static final int BUTTON_OK				  			= 1;
	public static final int BUTTON_RETRY		  	 			= 2;
	
	public static final int STEP_SHUFFLE				  		= 1;
	public static final int STEP_SELECTBOX						= 2;
	public static final int STEP_SHOWPRIZE						= 3;
	public static final int STEP_END							= 4;
	
	public boolean onPrizeLayerButtonTouch(int buttonID);
	public void onPrizeLayerChangeStep(int step);
	public void onPrizeLayerDistroy();
	public void onPrizeLayerRetry();
	public void onGetPrize(Prize prize);
}

/*
 * Callback through which a LotteryUnit reports numbered events.
 */
package com.alrevio.aceoftennis.page.menu.social;

public interface LotteryUnitListener {
	
	public void onLotteryUnitEvent(LotteryUnit mLottery, int iEventID);
}

/*
 * Callback that receives numbered events from a lottery window or effect.
 */
package com.alrevio.aceoftennis.page.menu.social;

import com.solmerex.base.BaseObject;

public interface LotteryWindowListener {
	
	public void onLotteryWindowEvent(BaseObject mObject, int iEventID);
}

/*
 * Receives BuyWindow outcome codes: 1, -2 or -3.
 */
package com.alrevio.aceoftennis.page.menu.buywindow;

import com.solmerex.base.BaseObject;

public interface BuyWindowListener
{
	public void onBuyWindowEvent(BaseObject object, int event);
}

/*
 * Callback through which a reward row reports a tap.
 */
package com.alrevio.aceoftennis.page.menu.social;

public interface RewardPlayerUnitListener {
	public void onUnitEvent(RewardPlayerUnit unit, int event);
}

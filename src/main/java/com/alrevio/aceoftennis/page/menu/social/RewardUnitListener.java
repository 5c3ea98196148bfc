/*
 * Callbacks from RewardUnit when a reward is received and when the server confirms the claim.
 */
package com.alrevio.aceoftennis.page.menu.social;

public interface RewardUnitListener {
	
	public void onRewardRecieved(RewardUnit u);
	
	public void onRewardUnitEvent(RewardUnit u);

}

/*
 * Outcomes of a reward request and of its follow-up windows.
 */
package com.alrevio.aceoftennis.page.menu.social;

public interface RewardProcListener {
	public void onRewardRecieve();
	public void onRewardFail();
	public void onRewardClose();
	public void onRewardFinish();
}

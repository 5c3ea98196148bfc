/*
 * The callbacks link the two reward screens. RewardBoxWindow reports a server-confirmed opening
 * with the drawn reward, and RewardBoxEvent reports that its close button was pressed.
 */
package com.alrevio.aceoftennis.page.menu.rewardbox;

public interface RewardBoxListener {

	public void onTouchRewardBox(RewardBoxWindow window, int iBoxType, int iRewardType, int iRewardCount);

	public void onFinishRewardBoxEvent(RewardBoxEvent event);
}

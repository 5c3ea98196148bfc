/*
 * Keeps a static activity reference and a sandbox flag, which init sets and destory clears. While
 * the flag is true, the purchase and item send methods return at once. Otherwise they read the
 * current quest number from the QuestData singleton, and the purchase path also resolves the item
 * name through GoogleTrackerDefine.getEcommerceItemName.
 */
package com.alrevio.aceoftennis.analytics;

import android.app.Activity;

import com.alrevio.aceoftennis.data.quest.QuestData;

import global.GlobalLanguage;

public class ToastAnalytics {

	private static final String COMPANY_ID = "YOUR_COMPANY_ID";
	private static final String APP_KEY = "YOUR_APP_KEY";

	private static Activity mActivity = null;
	/**
	 * This flag starts false and destory resets it to false, so before init or after destory the
	 * send methods do not take the early return.
	 */
	private static boolean bDebug = false;

	public static void init(Activity activity, String company_id, boolean bSandbox) {

		// The activity is held statically until destory clears it, so each init replaces the
		// reference stored by the previous call.
		mActivity = activity;
		bDebug = bSandbox;

	}

	public static void destory() {

		mActivity = null;
		bDebug = false;
	}

	public static void onResume() {
	}

	public static void onPause() {
	}

	public static void sendFriendCount(final int friendCount) {
	}

	public static void sendLevel(final int userLevel) {
	}

	public static void sendGameStart() {
	}

	public static void sendGameEnd() {
	}

	public static void sendPurchase(final int item_id, float price) {

		if (bDebug) {
			return;
		}

		// This is null for any item_id outside 35–40.
		String itemName = GoogleTrackerDefine.getEcommerceItemName(item_id);
		String itemCategory = String.valueOf(GlobalLanguage.getLanguageCode());

		int itemCount = 0;

		QuestData quest_data = QuestData.getInstance();
		itemCount = quest_data.getQuestNum();

	}

	public static void sendGetItem(final String opt_action, final long paramLong) {

		if (bDebug) {
			return;
		}

		QuestData quest_data = QuestData.getInstance();
		int quest_level = quest_data.getQuestNum();

	}

	public static void sendUseItem(final String opt_action, final long paramLong) {

		if (bDebug) {
			return;
		}

		QuestData quest_data = QuestData.getInstance();
		int quest_level = quest_data.getQuestNum();

	}

	public static void sendEvent(String category, String action, String label, long value) {
	}

}

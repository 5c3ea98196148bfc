/*
 * Signals that Facebook friend list data was fetched successfully.
 */
package com.alrevio.aceoftennis.facebook;

public interface FacebookListener_getFriendListData {
	public void onSuccess_getFriendListData();
}

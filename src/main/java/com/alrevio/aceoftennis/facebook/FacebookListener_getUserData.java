/*
 * Signals that the Facebook user's data was fetched successfully.
 */
package com.alrevio.aceoftennis.facebook;

public interface FacebookListener_getUserData {
	public void onSuccess_getUserData();
}

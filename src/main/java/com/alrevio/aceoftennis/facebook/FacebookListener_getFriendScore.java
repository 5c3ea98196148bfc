/*
 * Signals that friends' scores were fetched successfully from Facebook.
 */
package com.alrevio.aceoftennis.facebook;

public interface FacebookListener_getFriendScore {
	public void onSuccess_getFriendScore();
}

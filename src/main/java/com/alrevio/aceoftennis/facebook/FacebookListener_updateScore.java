/*
 * Signals that a Facebook score update finished successfully.
 */
package com.alrevio.aceoftennis.facebook;

public interface FacebookListener_updateScore {
	public void onSuccess_updateScore();
}

/*
 * Reports that a Facebook feed request completed or was cancelled.
 */
package com.alrevio.aceoftennis.facebook;

public interface FacebookListener_getFeed {
	public void onComplete();
	public void onCancel();
}

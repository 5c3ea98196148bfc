/*
 * Reports whether a Facebook permission check succeeded or failed.
 */
package com.alrevio.aceoftennis.facebook;

public interface FacebookListener_checkPermission {
	public void onSuccess();
	public void onFail();
}

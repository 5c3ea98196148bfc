/*
 * Callbacks LoadingPage makes from Step: setting stage reached, end reached, or stalled with its
 * load type.
 */
package com.alrevio.aceoftennis.page;

public interface LoadingPageListener {

	public void onLoadingStart(LoadingPage loading);
	public void onLoadingEnd(LoadingPage loading);
	public void onLoadingEndWithError(LoadingPage loading, int nType);
}

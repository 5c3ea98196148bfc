/*
 * Callback from AdmobHandler.showInterstital telling the caller to start loading.
 */
package com.alrevio.aceoftennis.main;

public interface AdmobHandlerListener {
	public void onStartLoadPage();
}

/*
 * Callbacks from GameSetupBoard; onChangeSetup passes -1 for each unchanged setting.
 */
package com.solmerex.smashpangpang2.gamemenu;

public interface GameSetupBoardListener {
	public void onSetupBoardClosed();
	public void onChangeSetup(int BGM, int SFX, int VIB);
	public void onCloseButtonTouch();
}

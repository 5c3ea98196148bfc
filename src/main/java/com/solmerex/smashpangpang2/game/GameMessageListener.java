/*
 * Callback that GameMessage.Destroy calls with the finished message's type.
 */
package com.solmerex.smashpangpang2.game;

public interface GameMessageListener {
	public void onGameMessageDestroy(int type);
}

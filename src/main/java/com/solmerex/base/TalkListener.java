/*
 * Receives a Talk's per-page chara value and its end signal.
 */
package com.solmerex.base;

public interface TalkListener 
{
	public void onTalkEnd(Talk talk);
	public void onTalkChara(int chara);
}

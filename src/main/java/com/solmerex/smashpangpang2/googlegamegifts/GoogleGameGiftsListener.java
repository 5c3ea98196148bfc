/*
 * Listener interface for gift events: the received gift count, gift data received or notified as
 * bytes, and the outcome of sending a gift.
 */
package com.solmerex.smashpangpang2.googlegamegifts;

public interface GoogleGameGiftsListener 
{
	public void onGiftCount(int receivedCount);
	public void onGiftRecv(byte[] gift);
	public void onGiftNotify(byte[] gift);
	public void onGiftSendSuccess();
	public void onGiftSendFail();
}

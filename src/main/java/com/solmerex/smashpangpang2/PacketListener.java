/*
 * Forwards every socket event to Packet's event queue so that Packet.Step handles it later.
 */
package com.solmerex.smashpangpang2;

import com.solmerex.network.NetSocketListener;

class PacketListener implements NetSocketListener
{
	//1 생성자 함수
	public PacketListener()
	{
	}
	
	//2. 외부 사용 함수
	@Override
	public void OnNetSocketEvent(int eventMessage) 
	{
		Packet.AddNetSocketEvent(eventMessage);
	}
}

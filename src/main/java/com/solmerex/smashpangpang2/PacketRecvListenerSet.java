/*
 * One table slot holding a packet number and its listener; Clear, also run by the constructor,
 * marks it free with -1.
 */
package com.solmerex.smashpangpang2;

class PacketRecvListenerSet 
{
	
	//1 변수 선언	
	public int mPacketNum;
	public PacketRecvListener mRecvListener;
	
	//10. 생성자
	public PacketRecvListenerSet()
	{
		Clear();
	}
	
	public void Set(int PacketNum,PacketRecvListener recvListener)
	{
		mPacketNum = PacketNum;
		mRecvListener = recvListener;
	}
	
	//12. 데이터 클리어
	public void Clear() {
		mPacketNum = -1;
		mRecvListener = null;
	}

}

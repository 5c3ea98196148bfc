/*
 * Fixed-size table of packet-number and listener pairs behind Packet's one-shot reply callbacks,
 * where a slot with mPacketNum of -1 is free. Add fills the first free slot, GetPacketRecvListener
 * hands out and frees matching slots one at a time, and SendPacketRecvFail fails and frees every
 * occupied slot.
 */
package com.solmerex.smashpangpang2;

class PacketRecvListenerList 
{
	//1. 변수 선언
	private PacketRecvListenerSet mPacketRecvListenerSet[];
	/**
	 * Occupied-slot count, changed with each Set and Clear of a slot.
	 */
	private int mPacketRecvListenerSetCount;
	
	//10. 생성자
	public PacketRecvListenerList(int Size)
	{		
		//10.1 변수 생성
		mPacketRecvListenerSet = new PacketRecvListenerSet[Size];
		for(int i = 0 ; i < mPacketRecvListenerSet.length; i ++)
		{
			mPacketRecvListenerSet[i] = new PacketRecvListenerSet();
		}
		mPacketRecvListenerSetCount = 0;
	}
	
	/**
	 * Example: slots 0 and 2 are free and slot 3 holds this same pair, so InSet becomes 0, the
	 * match resets it to -1, and nothing is added; with no free slot the call is ignored.
	 */
	public void Add(int PacketNum,PacketRecvListener recvListener)
	{
		if(mPacketRecvListenerSet == null)
		{
			return;
		}
		
		int InSet = -1;
		for(int j = 0 ; j < mPacketRecvListenerSet.length; j ++)
		{
			if(InSet == -1)
			{
				if(mPacketRecvListenerSet[j].mPacketNum == -1)
				{
					InSet = j;
				}
			}
			
			if(mPacketRecvListenerSet[j].mPacketNum == PacketNum)
			{
				if(mPacketRecvListenerSet[j].mRecvListener == recvListener)
				{
					InSet = -1;
					break;
				}
			}
		}
		
		if(InSet != -1)
		{
			mPacketRecvListenerSet[InSet].Set(PacketNum, recvListener);
			mPacketRecvListenerSetCount++;
		}
	}
	
	/**
	 * Frees every slot holding this exact pair, not only the first.
	 */
	public void Clear(int PacketNum,PacketRecvListener recvListener)
	{
		if(mPacketRecvListenerSet == null)
		{
			return;
		}
		
		for(int j = 0 ; j < mPacketRecvListenerSet.length; j ++)
		{
			if(mPacketRecvListenerSet[j].mPacketNum == PacketNum)
			{
				if(mPacketRecvListenerSet[j].mRecvListener == recvListener)
				{
					mPacketRecvListenerSet[j].Clear();
					mPacketRecvListenerSetCount--;
				}
			}
		}
	}
	
	/**
	 * Scans from index 0 and frees the first matching slot before returning its listener, so
	 * repeated calls yield each listener once and then null.
	 */
	public PacketRecvListener GetPacketRecvListener(int PacketNum)
	{
		if(mPacketRecvListenerSet == null)
		{
			return null;
		}
		
		for(int j = 0 ; j < mPacketRecvListenerSet.length; j ++)
		{
			if(mPacketRecvListenerSet[j].mPacketNum == PacketNum)
			{
				PacketRecvListener recvListener = mPacketRecvListenerSet[j].mRecvListener;
				mPacketRecvListenerSet[j].Clear();
				mPacketRecvListenerSetCount--;
				return recvListener;
			}
		}
		return null;
	}
	
	/**
	 * The send buffer is discarded once for each occupied slot, before that listener gets
	 * RESULT_FAIL.
	 */
	public void SendPacketRecvFail()
	{
		if(mPacketRecvListenerSet == null)
		{
			return;
		}
		
		for(int j = 0 ; j < mPacketRecvListenerSet.length; j ++)
		{
			if(mPacketRecvListenerSet[j].mPacketNum != -1)
			{
				Packet.ClearSendBuf();
				mPacketRecvListenerSet[j].mRecvListener.onPacketRecv(mPacketRecvListenerSet[j].mPacketNum, PacketRecvListener.RESULT_FAIL, null);
				mPacketRecvListenerSet[j].Clear();
				mPacketRecvListenerSetCount--;
			}
		}
	}

	/**
	 * Frees every slot without notifying the listeners.
	 */
	public void Clear()
	{
		mPacketRecvListenerSetCount = 0;
		
		if(mPacketRecvListenerSet != null)
		{
			for(int i = 0 ; i < mPacketRecvListenerSet.length; i ++)
			{
				mPacketRecvListenerSet[i].Clear();
			}
		}
	}
	
	/**
	 * After this every method returns early on the null array.
	 */
	public void Release()
	{
		Clear();
		mPacketRecvListenerSet = null;
	}	

}

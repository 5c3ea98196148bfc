/*
 * Reply callback: Result is RESULT_SUCCESS with packet data, or RESULT_FAIL with null.
 */
package com.solmerex.smashpangpang2;

import com.solmerex.base.ByteQueue;

public interface PacketRecvListener 
{
	public static final int RESULT_SUCCESS = 0;
	public static final int RESULT_FAIL = 1;

	public void onPacketRecv(int PacketNum,int Result,ByteQueue Packet);
}

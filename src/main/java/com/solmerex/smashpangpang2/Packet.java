/*
 * Static networking hub for the game. Init builds a NetSocket, a table of receive listeners and
 * the buffers, and socket callbacks reach an event queue through PacketListener. Step drains that
 * queue each frame: it sends the first data, fails pending listeners, or reads incoming packets
 * and hands each one to the one-shot listeners registered for its number. Outgoing values are
 * staged with AddQueue, framed by SendQueue and AddSendPacket into SendBuf, and flushed by
 * CheckSendBuf while connected. Init must run first, and after Release most calls return early
 * until Init runs again.
 */
package com.solmerex.smashpangpang2;

import android.app.Activity;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.solmerex.base.ByteQueue;
import com.solmerex.base.Queue;
import com.solmerex.base.TouchEvent;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.network.NetSocket;
import com.solmerex.network.NetSocketListener;
import com.solmerex.wipi.WipiTools;

public class Packet 
{
	//1.넷 관련 변수
	private static NetSocket mNS;
	private static PacketListener mPacketListener;
	private static NetSocketListener mNetSocketListener;
	private static PacketRecvListenerList mPacketRecvListenerList;
	/**
	 * Holds pending socket event codes; AddNetSocketEvent fills it from the socket callback and
	 * only Step empties it.
	 */
	private static Queue NetSocketEventQueue;
	private static String PhoneModel;
	private static String PhoneNum;
	/**
	 * SendTmp stages the body for AddQueue and SendFirstData; RecvTmp receives the clone of each
	 * incoming packet that listeners read.
	 */
	private static ByteQueue SendTmp;
	private static ByteQueue RecvTmp;
	private static byte[] SendBuf;
	/**
	 * Count of SendBuf bytes already holding framed packets that wait to be sent; reset to 0 after
	 * each flush or discard.
	 */
	private static int SendBufOffset;
	private static int Telecom;
	private static int Version;
	private static int GameVersion;
	private static int ScreenWidth;
	private static int ScreenHeight;
	
	//2.개선 변수
	private static int Frame;
	
	//3.외부 사용 변수
	public static final int PLATFORM = 4;
	
	/**
	 * SendBufSize sizes SendBuf, SendTmp and RecvTmp alike, so the largest body that fits with its
	 * 12-byte header is SendBufSize-12, for example 1012 for 1024.
	 */
	public static void Init(Activity activity,int telecom,int version,int gameVersion,int SendBufSize,NetSocketListener nsl)
	{
		mNetSocketListener = nsl;
		mPacketRecvListenerList = new PacketRecvListenerList(100);
		mPacketListener = new PacketListener();
		mNS = new NetSocket(mPacketListener);
		
		// Stays empty when the telephony lookup throws; the exception is swallowed so Init still
		// completes.
		PhoneNum = "";
		try {
			TelephonyManager mPhone = (TelephonyManager) activity.getSystemService(Activity.TELEPHONY_SERVICE);
			PhoneNum = mPhone.getLine1Number();
		} catch (Exception e) {
		}
		PhoneModel = Build.MODEL;
		
		DisplayMetrics dm = new DisplayMetrics(); 
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm); 
		ScreenWidth = dm.widthPixels;
		ScreenHeight = dm.heightPixels;

		Telecom = telecom;
		Version = version;
		GameVersion = gameVersion;
		SendBuf = new byte[SendBufSize];
		SendTmp = new ByteQueue(SendBufSize);
		RecvTmp = new ByteQueue(SendBufSize);
		NetSocketEventQueue = new Queue(50);
	}
	
	/**
	 * Empties the queues without freeing them, so they stay usable; zeroing SendBufOffset discards
	 * any unsent packets.
	 */
	public static void Clear()
	{
		PhoneNum = null;
		PhoneModel = null;
		Telecom = -1;
		ScreenWidth = 0;
		ScreenHeight = 0;
		Version = 0;
		GameVersion = 0;
		Frame = 0;
		SendBufOffset = 0;
		if(SendTmp != null)
		{
			SendTmp.Clear();
		}
		if(RecvTmp != null)
		{
			RecvTmp.Clear();
		}
		if(NetSocketEventQueue != null)
		{
			NetSocketEventQueue.Clear();
		}
	}
	
	/**
	 * Clear runs first so counters reset, then every object is dropped.
	 */
	public static void Release()
	{
		Clear();
		if(mNS != null)
		{
			mNS.Release();
			mNS = null;
		}
		SendBuf = null;
		if(SendTmp != null)
		{
			SendTmp.Release();
			SendTmp = null;
		}
		if(RecvTmp != null)
		{
			RecvTmp.Release();
			RecvTmp = null;
		}
		mNetSocketListener = null;
		mPacketListener = null;
		if(NetSocketEventQueue != null)
		{
			NetSocketEventQueue.Release();
			NetSocketEventQueue = null;
		}
		if(mPacketRecvListenerList != null)
		{
			mPacketRecvListenerList.Release();
			mPacketRecvListenerList = null;
		}
	}
	
	
	//4. 논리 구조	
	public static void Step()
	{
		// Counts Step calls; only Clear resets it.
		Frame++;
		if(NetSocketEventQueue != null)
		{
			// Every event queued since the last Step is handled here, in the caller's context
			// rather than inside the socket callback.
			while(NetSocketEventQueue.GetValueCount() > 0)
			{
				ByteQueue packetQue = null;
				int NetEvent = (int)NetSocketEventQueue.Get();
				int ByteOrderTmp = 0;
				int PacketSize = 0;
				int PacketNum = 0;
				int Type = 0;
				
				switch(NetEvent)
				{
					case 1:
					{
						//최초로 보내는 패킷
						SendFirstData();
					}
					break;
				
					case 2:
					case 3:
					{
						//send나 recv 패킷을 보내다가 실패했을때,,,,,,,,,,,,,
						if(mPacketRecvListenerList != null)
						{
							// Every still-registered listener gets RESULT_FAIL and is removed, and
							// unsent data in SendBuf is dropped.
							mPacketRecvListenerList.SendPacketRecvFail();
						}
					}
					break;
				
					case 4:
					{
						//패킷을 받았을때,,,,,,,,,,,,,
						while((packetQue = GetPacket()) != null)
						{
							//4.1 패킷 처리
							ByteOrderTmp = packetQue.GetInt();
							// Header is three 4-byte ints: a size field swapped with htonl as on
							// send, then the packet number, then the telecom value.
							PacketSize = (int)NetSocket.htonl(ByteOrderTmp);
							PacketNum = packetQue.GetInt();
							Type = packetQue.GetInt();//통신사 타입
							if(PacketNum == 1)
							{
								//서버에서 체크를 요청해옴.
								CheckSendBuf();
								// Packet number 1 only flushes pending output and is never
								// delivered to listeners.
								continue;
							}
							if(mPacketRecvListenerList != null)
							{
								PacketRecvListener packetRecvListener = null;
								// GetPacketRecvListener frees each slot it returns, so each
								// listener for this number runs once and must register again for
								// the next reply.
								while((packetRecvListener = mPacketRecvListenerList.GetPacketRecvListener(PacketNum)) != null)
								{
									if(packetQue.Clone(RecvTmp) == true)
									{
										packetRecvListener.onPacketRecv(PacketNum,PacketRecvListener.RESULT_SUCCESS,RecvTmp);
									}
									else
									{
										// A failed clone also discards the pending send buffer
										// before the listener gets RESULT_FAIL with null data.
										ClearSendBuf();
										packetRecvListener.onPacketRecv(PacketNum,PacketRecvListener.RESULT_FAIL,null);
									}
								}
							}
						}
					}
					break;
					
				}
				
				// The outer listener sees every event code after the built-in handling above.
				if(mNetSocketListener != null)
				{
					//4.2 리스너에 이벤트 날리기
					mNetSocketListener.OnNetSocketEvent(NetEvent);
				}
			}
		}
	}
	
	//5. 화면 표현	
	public static void Draw(Gl2dDraw gl2d)
	{
		//5.1 상태값 표현
		int Width = ScreenWidth;
		// Status strip is 30 pixels high across the full screen width, black at alpha 128, with
		// white text on top.
		int Height = 30;
		
		gl2d.SetColor(0);
		gl2d.SetAlpha(128);
		gl2d.FillRect(0,0,Width,Height);
		gl2d.ResetAlpha();
		gl2d.SetColor(0xffffff);
		
		if(mNS != null)
		{
			if(mNS.IsConnect() == true)
			{
				gl2d.DrawString("접속됨", 0, 0, 0);	
			}
			else
			{
				gl2d.DrawString("접속안됨", 0, 0, 0);
			}
		}
	}
	
	//6. 입력 처리	
	public static int Touch(TouchEvent te)
	{
		// Input is never consumed.
		return -1;
	}
	
	//7.외부 상호작용 함수 주소 리스트
	public static void Connect()
	{
		if(mNS != null)
		{
			// CheckSendBuf also calls this when data is waiting and the socket is down.
			mNS.Connect("192.168.0.15",49159);
		}
	}
	
	public static void Disconnect()
	{
		if(mNS != null)
		{
			mNS.Disconnect();
		}
	}
	
	public static boolean IsConnect()
	{
		if(mNS == null)
		{
			return false;
		}
		return mNS.IsConnect();
	}
	
	/**
	 * Returns null when nothing is waiting or before Init, which ends Step's read loop.
	 */
	public static ByteQueue GetPacket()
	{
		if(mNS == null)
		{
			return null;
		}
		byte[] GetPacket = mNS.GetPacket();
		if(GetPacket == null)
		{
			return null;
		}
		return new ByteQueue(GetPacket);
	}
	
	/**
	 * Writes 4-byte ints at Position, Position+4 and Position+8; PacketSize must already be in
	 * wire order, and the caller's offset does not move.
	 */
	public static void SetPacketHeader(byte SendBuf[],int Position, int PacketSize,int PacketNum) {
		
		WipiTools.IntToByteArray(SendBuf, PacketSize,Position);
		Position += 4;
		WipiTools.IntToByteArray(SendBuf, PacketNum, Position);
		Position += 4;
		WipiTools.IntToByteArray(SendBuf, Telecom, Position);
		return;
	}
	
	/**
	 * Appends one packet to SendBuf and tries to send it; while disconnected packets pile up at
	 * SendBufOffset. A packet that still does not fit after a send attempt is dropped: a 20-byte
	 * body needs 32 free bytes.
	 */
	public static synchronized void AddSendPacket(byte Src[],int BytesCount,int PacketNum) {
		if(mNS == null)
		{
			return ;
		}
		//헤더 12바이트(크기, 패킷 번호, 통신사)
		int PacketSize = (int)NetSocket.htonl(BytesCount+12);
		// Example: with a 128-byte SendBuf, offset 100 and a 20-byte body, 132 exceeds 128, so a
		// flush is tried; while disconnected that only starts Connect.
		if(SendBufOffset + BytesCount + 12 > SendBuf.length)
		{
			CheckSendBuf();
			if(SendBufOffset + BytesCount + 12 > SendBuf.length)
			{
				return ;
			}
		}
		SetPacketHeader(SendBuf, SendBufOffset, PacketSize, PacketNum);
		if(Src != null)
		{
			WipiTools.BytesCopy(SendBuf,(SendBufOffset+12), Src);
		}
		SendBufOffset += (BytesCount+12);
		// While disconnected the new packet stays queued behind earlier ones.
		CheckSendBuf();
		
		return ;
	}
	
	/**
	 * Sends bytes 0 to SendBufOffset in one call and resets the offset; while disconnected it
	 * keeps the data and requests a connection.
	 */
	public static synchronized void CheckSendBuf() {
		
		if(mNS == null)
		{
			return;
		}
		
		if (SendBufOffset > 0) {
			if (mNS.IsConnect() == true) {
				mNS.Send(SendBuf, 0, SendBufOffset);
				SendBufOffset = 0;
			} else {
				Connect();
			}
		}
	}
	
	/**
	 * Discards queued output without touching the socket.
	 */
	public static synchronized void ClearSendBuf()
	{
		SendBufOffset = 0;
	}
	

	/**
	 * Goes straight to the socket, not through SendBuf; because SendTmp is cleared at both ends,
	 * this must not run between AddQueue calls and their SendQueue.
	 */
	public static void SendFirstData()
	{
		if(mNS == null)
		{
			return;
		}
		
		SendTmp.Clear();
		// The byte cast keeps only the low 8 bits of Telecom.
		SendTmp.Add((byte)Telecom);
		SendTmp.Add((byte)PLATFORM);
		SendTmp.Add(Version);
		SendTmp.Add(GameVersion);
		SendTmp.Add(0);
		SendTmp.Add(PhoneModel);
		SendTmp.Add(PhoneNum);
		mNS.SendPacket(SendTmp.GetBuffer(), SendTmp.GetOffset(),0,Telecom);
		SendTmp.Clear();
	}
	
	//4.12 버퍼값 클리어
	public static void ClearQueue()
	{
		if(SendTmp == null)
		{
			return;
		}
		
		SendTmp.Clear();
	}
	
	/**
	 * The order and types of AddQueue calls form the packet body.
	 */
	public static void AddQueue(int Value)
	{
		if(SendTmp == null)
		{
			return;
		}
		
		SendTmp.Add(Value);
	}
	
	public static void AddQueue(float Value)
	{
		if(SendTmp == null)
		{
			return;
		}
		
		SendTmp.Add(Value);
	}
	
	public static void AddQueue(byte Value)
	{
		if(SendTmp == null)
		{
			return;
		}
		
		SendTmp.Add(Value);
	}
	
	public static void AddQueue(String Value)
	{
		if(SendTmp == null)
		{
			return;
		}
		
		SendTmp.Add(Value);
	}
	
	
	//4.13 전달받은 정보를 send buffer에 add하고 send함
	public static void SendQueue(int PacketNum)
	{
		if(mNS == null)
		{
			return;
		}
		
		if(SendTmp == null)
		{
			return;
		}
		
		AddSendPacket(SendTmp.GetBuffer(), SendTmp.GetOffset(),PacketNum);
	}
	
	
	//4.14 패킷 리스너를 추가
	public static void AddPacketRecvListener(int PacketNum,PacketRecvListener PacketRecvListener)
	{
		if(mPacketRecvListenerList != null)
		{
			mPacketRecvListenerList.Add(PacketNum,PacketRecvListener);
		}
	}
	
	//4.14 패킷 리스너를 제거
	public static void ClearPacketRecvListener(int PacketNum,PacketRecvListener PacketRecvListener)
	{
		if(mPacketRecvListenerList != null)
		{
			mPacketRecvListenerList.Clear(PacketNum,PacketRecvListener);
		}
	}
	
	//4.14 패킷 리스너를 제거
	public static void ClearPacketRecvListener()
	{
		if(mPacketRecvListenerList != null)
		{
			mPacketRecvListenerList.Clear();
		}
	}
	
	//4.15 소켓 상태값을 버퍼에 넣음
	public static void AddNetSocketEvent(int value)
	{
		if(NetSocketEventQueue != null)
		{
			if(value == 4)
			{
				//패킷 수신 이벤트는 큐에 하나만 넣음
				if(NetSocketEventQueue.ExistValue((float)value) == false)
				{
					NetSocketEventQueue.Put((float)value);
				}
			}
			else
			{
				NetSocketEventQueue.Put(value);
			}
		}
	}
	
	//4.16 마지막 통신시간 반환
	public static long GetLastSendRecvTime()
	{
		if(mNS == null)
		{
			return 0;
		}
		return mNS.GetLastSendRecvTime();
	}
}

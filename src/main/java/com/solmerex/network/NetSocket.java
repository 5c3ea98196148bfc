/*
 * A TCP client that connects on a background thread, reads length-prefixed packets on a second
 * thread and reports progress through NetSocketListener event codes. The receive thread reads a
 * 4-byte length, then the rest of that packet into mRecvBuffer, and MoveRecvData appends it to
 * mReturnRecvBuffer. Callers then pull whole packets with GetPacket, which shifts the remaining
 * bytes to the front. Sent packets start with a 12-byte header of total size, command and error,
 * and the size travels in big-endian order through htonl. Disconnect resets the counters and
 * clears the thread fields, which the receive thread watches to stop itself.
 */
package com.solmerex.network;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

// 네트워크 이벤트 종류
// 이벤트는 Activity와는 별도의 스레드에서 작동하므로 뷰를 핸들링 해서는 안된다.
public class NetSocket {

  /**
   * Connect, connect-fail, disconnect and receive events can arrive on the connect or receive
   * thread; send events arrive on the caller's thread.
   */
  public static final int NETSOCKETEVENT_CONNECT = 1;
  public static final int NETSOCKETEVENT_CONNECTFAIL = 2;
  public static final int NETSOCKETEVENT_DISCONNECT = 3;
  public static final int NETSOCKETEVENT_RECV = 4;
  public static final int NETSOCKETEVENT_SEND = 5;
  public static final int NETSOCKETEVENT_CONNECTING = 6;  // 접속 시도

  /**
   * Bounds both the largest incoming packet accepted and the combined bytes held in mRecvBuffer
   * and mReturnRecvBuffer.
   */
  private static final int RECVBUFFERSIZE = 1024 * 100;    // 100K
  private static final int SENDBUFFERSIZE = 1024 * 100;    // 100K


  /**
   * Three 4-byte ints: total size including the header, command and error.
   */
  public static final int PACKETHEADERSIZE = 12;           // 패킷헤더 전체크기

  private byte[] mRecvBuffer;                              // 받은 데이터를 저장하기 위한 버퍼
  private byte[] mSendBuffer;

  public byte[] mReturnRecvBuffer;                        // RecvBuffer의 데이터를 단일한 운영을 위해 모아두는 버퍼

  /**
   * MoveRecvData resets this to 0 after each complete packet, so every packet's length prefix
   * starts at index 0 of mRecvBuffer.
   */
  private int mRecvOffset;                                 // 데이터가 있는 위치는 여기서 부터 0쪽으로 진행 0 ~ offset - 1
  private int mReturnRecvOffset;                           // mReturnRecvBuffer에 쌓인 데이터의 크기

  private int mRecvPacketCount;                           // 리시브 된 패킷의 갯수
  private int mTotalRecvSize;                             // 지금까지 리시브된 크기
  private int mTotalSendSize;                             // 지금까지 센드된 크기

  private NetSocketListener mNetSocketListener;            // 소켓이벤트콜백인터페이스

  private long mLastSendRecvTime;                          // 최후에 Send/Recv한 시간(Millisecond)

  private ConnThread mConnThread;                          // 접속스레드
  private RecvThread mRecvThread;                          // Recv스레드
  private InputStream mInputStream;

  /**
   * 접속 타임 아웃, 단위: Millisecond
   * SetConnectTimeOut()로 설정.
   * GetConnectTimeOut()로 얻기.
   */
  private int mConnectTimeOut;

  /**
   * Only ConnThread sets this true, after the connect succeeds; GetPacket and Send do nothing
   * while it is false.
   */
  private boolean mIsConnect;

  private Socket mSocket = null;
  private OutputStream mOutputStream = null;

  // 생성자
  public NetSocket(NetSocketListener netsocketListener) {
    mIsConnect = false;

    mNetSocketListener = netsocketListener;

    mRecvBuffer = new byte[RECVBUFFERSIZE];
    mSendBuffer = new byte[SENDBUFFERSIZE];
    mReturnRecvBuffer = new byte[RECVBUFFERSIZE];

    mInputStream = null;
    mOutputStream = null;
    mRecvOffset = 0;
    mReturnRecvOffset = 0;

    mRecvPacketCount = 0;

    mTotalRecvSize = 0;
    mTotalSendSize = 0;

    mConnThread = null;
    mRecvThread = null;

    // ConnThread reads the value when it connects, so a change applies to the next Connect.
    mConnectTimeOut = 15000;

    mLastSendRecvTime = System.currentTimeMillis();
  }

  // 해제
  public void Release() {
    Disconnect();

    mNetSocketListener = null;
    mRecvBuffer = null;
    mSendBuffer = null;
    mReturnRecvBuffer = null;
  }

  // 접속시도가 되고, 접속이 성공하면 스레드를 생성해서 추가한다.
  public void Connect(String address, int port) {
    // Returns with no event when already connected; otherwise CONNECTING fires before any previous
    // socket is closed.
    if (mIsConnect == true)
      return;

    if (mNetSocketListener != null)
      mNetSocketListener.OnNetSocketEvent(NETSOCKETEVENT_CONNECTING);

    Disconnect();
    mConnThread = new ConnThread(address, port);
    mConnThread.start();
  }

  // 접속을 끊는다.
  public void Disconnect() {
    mInputStream = null;
    mOutputStream = null;

    // Closing the socket makes a read blocked on the receive thread throw.
    if (mSocket != null) {
      try {
        mSocket.close();
      } catch (IOException e) {
      }

      mSocket = null;
    }

    mRecvOffset = 0;
    mReturnRecvOffset = 0;

    mRecvPacketCount = 0;

    mTotalRecvSize = 0;
    mTotalSendSize = 0;

    // Clearing mRecvThread stops the receive loop, which runs only while the field still refers to
    // that thread.
    mConnThread = null;
    mRecvThread = null;

    mIsConnect = false;
  }

  // 접속이 되었는지?
  public boolean IsConnect() {
    return mIsConnect;
  }

  // 패킷이 있는 경우 패킷만큼 잘라서 리턴한다.
  public synchronized byte[] GetPacket() {
    if (!mIsConnect)
      return null;

    // 받은 데이터가 패킷 크기보다 작다면?
    if (mReturnRecvOffset < 4)
      return null;

    // Bytes 00 00 00 14 read as 0x14000000, and htonl turns that into 20; a size above the
    // buffered count means the packet is incomplete, so nothing is consumed.
    int nPacketSize = (int)htonl(GetIntFromByteArray(mReturnRecvBuffer, 0));
    if (nPacketSize < 4 || nPacketSize > mReturnRecvOffset)
      return null;

    byte[] data = new byte[nPacketSize];

    for (int i = 0; i < nPacketSize; i++)
      data[i] = mReturnRecvBuffer[i];

    // 원본을 당긴다.
    mReturnRecvOffset -= nPacketSize;

    // Moves the leftover bytes to index 0 so the next length prefix is at the start; with 30
    // buffered and 20 taken, 10 bytes move.
    for (int i = 0; i < mReturnRecvOffset; i++)
      mReturnRecvBuffer[i] = mReturnRecvBuffer[nPacketSize + i];

    return data;
  }

  // 패킷이 있는 경우 주어진 버퍼에 복사하고 크기를 리턴한다.
  public synchronized int GetPacket(byte[] data) {
    if (!mIsConnect)
      return 0;

    // 받은 데이터가 패킷 길이 정보보다 작다면?
    if (mReturnRecvOffset < 4)
      return 0;

    int nPacketSize = (int)htonl(GetIntFromByteArray(mReturnRecvBuffer, 0));
    if (nPacketSize < 4 || nPacketSize > mReturnRecvOffset)
      return 0;

    // data must hold at least nPacketSize bytes, up to RECVBUFFERSIZE.
    for (int i = 0; i < nPacketSize; i++)
      data[i] = mReturnRecvBuffer[i];

    // 원본을 당긴다.
    mReturnRecvOffset -= nPacketSize;

    for (int i = 0; i < mReturnRecvOffset; i++)
      mReturnRecvBuffer[i] = mReturnRecvBuffer[nPacketSize + i];

    return nPacketSize;
  }

  // 리시브된 정보를 따로 담아 둔다.
  public synchronized void MoveRecvData() {
    int i;

    // Synchronized with GetPacket so appending and shifting never interleave; RecvThread's space
    // check keeps the sum within RECVBUFFERSIZE.
    for (i = 0; i < mRecvOffset; i++)
      mReturnRecvBuffer[mReturnRecvOffset + i] = mRecvBuffer[i];

    mReturnRecvOffset += mRecvOffset;
    mRecvOffset = 0;
  }

  // Packet 헤더를 만든다.
  public void SetPacketHeader(byte[] data, int startOffset, int nTotalSize, int nCommand, int nError) {
    // Each int is stored low byte first; SendPacket passes the size already swapped by htonl, so
    // it lands big-endian, while command and error go unswapped.
    IntToByteArray(data, nTotalSize, startOffset);
    IntToByteArray(data, nCommand, startOffset + 4);
    IntToByteArray(data, nError, startOffset + 8);
  }

  //패킷을 보낸다.
  public boolean SendPacket(byte[] data, int nSize, int nCommand, int nError) {
    // 데이터를 옮긴다.
    for (int i = 0; i < nSize; i++)
      mSendBuffer[i + PACKETHEADERSIZE] = data[i];

    // nSize 8 gives 20, sent as 00 00 00 14; the payload must fit in SENDBUFFERSIZE minus 12,
    // which is 102388 bytes.
    int nTotalSize = PACKETHEADERSIZE + nSize;
    SetPacketHeader(mSendBuffer, 0, (int) htonl(nTotalSize), nCommand, nError);

    return Send(mSendBuffer, 0, nTotalSize);
  }

  // 패킷을 보낸다.
  public boolean Send(byte[] data, int nStartOffset, int nSize) {

    if (!mIsConnect)
      return false;

    try {
      // Any exception from writing falls through to Disconnect and a DISCONNECT event, and the
      // method returns false.
      mOutputStream.write(data, nStartOffset, nSize);
      mOutputStream.flush();

      mTotalSendSize += nSize;
      mLastSendRecvTime = System.currentTimeMillis();

      if (mNetSocketListener != null)
        mNetSocketListener.OnNetSocketEvent(NETSOCKETEVENT_SEND);

      return true;
    } catch (Exception ex) {
    }

    Disconnect();
    if (mNetSocketListener != null)
      mNetSocketListener.OnNetSocketEvent(NETSOCKETEVENT_DISCONNECT);

    return false;
  }

  // 타임아웃을 설정한다. 단위 MilliSecond
  public void SetConnectTimeOut(int nTimeOut) {
    mConnectTimeOut = nTimeOut;
  }

  // 설정된 타임아웃을 얻는다. 단위 MilliSecond
  public int GetConnectTimeOut() {
    return mConnectTimeOut;
  }

  // 최후에 Send/Recv한 시간을 얻는다. 단위:Millisecond
  public long GetLastSendRecvTime() {
    return mLastSendRecvTime;
  }

  // Endian 변환..
  public static long htonl(long in) {
    final long mask1 = 0xFFL;

    long out;

    // Reverses the four low bytes, so 0x00000014 becomes 0x14000000; bits above the low 32 are
    // dropped.
    out = (in & mask1) << 24;
    out |= (in >> 8 & mask1) << 16;
    out |= (in >> 16 & mask1) << 8;
    out |= (in >> 24 & mask1) << 0;

    return out;
  }

  // 바이트 배열에서 4바이트 int정보를 얻는다.
  public static int GetIntFromByteArray(byte[] byteArray, int startIndex) {
    // Reads low byte first; each mask removes sign extension, because a byte of 0xFF promotes to
    // -1.
    int rtn = 0x00FF & byteArray[startIndex + 0];
    rtn |= 0x0000FF00 & (byteArray[startIndex + 1] << 8);
    rtn |= 0x00FF0000 & (byteArray[startIndex + 2] << 16);
    rtn |= 0XFF000000 & (byteArray[startIndex + 3] << 24);

    return rtn;
  }

  // int정보를 바이트 배열에 넣는다.
  public static void IntToByteArray(byte[] byteArray, int value, int startIndex) {
    // Low byte first: 20 is written as 14 00 00 00.
    for (int i = 0; i < 4; i++)
      byteArray[startIndex + i] = (byte)(value >> (8 * i) & 0x000000FF);
  }

  // 접속스레드.
  private class ConnThread extends Thread {
    String mAddr;
    int mPort;

    public ConnThread(String addr, int port) {
      mAddr = addr;
      mPort = port;
    }

    public void run() {
      try {
        // mSocket is set before connecting, so Disconnect can close it while the attempt is
        // pending.
        mSocket = new Socket();
        mSocket.connect(new InetSocketAddress(mAddr, mPort), mConnectTimeOut);

        // The flag, the streams and the receive thread are all in place before CONNECT fires; any
        // failure, including the timeout, reports CONNECTFAIL instead.
        mIsConnect = true;
        mInputStream = mSocket.getInputStream();
        mOutputStream = mSocket.getOutputStream();
        mRecvThread = new RecvThread();
        mRecvThread.start();

        if (mNetSocketListener != null) {
          mNetSocketListener.OnNetSocketEvent(NETSOCKETEVENT_CONNECT);
        }
      } catch (Exception ex) {
        if (mNetSocketListener != null) {
          mNetSocketListener.OnNetSocketEvent(NETSOCKETEVENT_CONNECTFAIL);
        }
      }
    }
  }

  // 리시브 스레드 쓰레드 내에서 패킷정보를 변환해서 합쳐놔야 한다.
  private class RecvThread extends Thread {
    public void run() {

      boolean bClose = false;

      int nReadLen;
      int nTotal;
      int nRemainSize;
      int nPacketSize = 4;

      // Disconnect or a newer connection replaces mRecvThread, which ends this loop.
      RecvThread currentThread = mRecvThread;

      while (mRecvThread == currentThread) {
        if (mInputStream == null)
          return;

        nTotal = 0;
        // Each packet is read in two stages: exactly 4 length bytes, then the rest, since the
        // length counts its own 4 bytes.
        nPacketSize = 4;    // 헤더
        bClose = false;

        while (nTotal < nPacketSize) {
          nRemainSize = nPacketSize - nTotal;

          try {
            // Reads only if the remainder fits in the space both buffers leave, so MoveRecvData
            // cannot overflow; with 90000 queued and 10000 in mRecvBuffer, a 5000-byte remainder
            // waits until GetPacket drains.
            if (nRemainSize <= (RECVBUFFERSIZE - mReturnRecvOffset - mRecvOffset)) {
              nReadLen = mInputStream.read(mRecvBuffer, mRecvOffset, nRemainSize);
              if (nReadLen > 0) {
                nTotal += nReadLen;
                mRecvOffset += nReadLen;
                mTotalRecvSize += nReadLen;

                if (nTotal == 4) {
                  nPacketSize = (int)htonl(GetIntFromByteArray(mRecvBuffer, 0));
                  // Sizes below 4 (negative when the first byte is 0x80 or higher) or above 102400
                  // are treated as a broken stream and close the connection.
                  if (nPacketSize < 4 || nPacketSize > RECVBUFFERSIZE) {
                    bClose = true;
                    break;
                  }
                }
              } else {
                // A read of -1 means the peer closed the stream.
                bClose = true;
                break;
              }
            } else {
              // 버퍼에 공간이 없으면 공간이 생길 때까지 기다린다.
              if (mRecvThread != currentThread)
                return;
              sleep(200);
            }
          } catch (Exception ex) {
            bClose = true;
            break;
          }
        }

        // 접속 종료
        if (bClose) {
          // A thread that has already been replaced returns quietly, so it never tears down a
          // newer connection.
          if (mRecvThread != currentThread)
            return;
          Disconnect();
          if (mNetSocketListener != null)
            mNetSocketListener.OnNetSocketEvent(NETSOCKETEVENT_DISCONNECT);

          return;
        } else {
          // Only complete packets reach here; each one is appended and then RECV fires on this
          // thread.
          mLastSendRecvTime = System.currentTimeMillis();
          mRecvPacketCount++;

          MoveRecvData();

          if (mNetSocketListener != null)
            mNetSocketListener.OnNetSocketEvent(NETSOCKETEVENT_RECV);
        }

        // 잠시 쉰다.
        try {
          // Because one packet is read per loop, this pause caps reception at about five packets
          // per second.
          sleep(200);
        } catch (InterruptedException e) {
        }
      }
    }
  }
}

/*
 * Runs one sync with a server over a socket using length-prefixed frames, where each request sends
 * a path and each reply body is written to a local file. It first fetches the info file into a
 * temp file. The first line of that file is a version, and the later lines are comma-separated
 * entries whose first token names a file; any file not already present is fetched unless the
 * version is unchanged. It then puts the temp file in place as the info file, rebuilds CommonDL's
 * DLInfo array under a lock on this thread, and writes m_strNow to contime.dat.
 */
package com.alrevio.aceoftennis.moregames;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileReader;
import java.net.InetAddress;
import java.net.Socket;
import java.util.StringTokenizer;

class netThread extends Thread {
	int mPort;

	final int SND_BUFF_LEN = 64;
	final int RCV_BUFF_LEN = 10 * 1024;
	/**
	 * Read timeout in milliseconds; once it is set on the socket, a stalled read throws, and run
	 * catches that and treats it as failure.
	 */
	final int TIME_OUT = 3000;

	Socket so = null;
	BufferedInputStream bis = null;
	BufferedOutputStream bos = null;
	CommonDL m_CommDl;

	public netThread(CommonDL commonDl, int port)
	{
		m_CommDl = commonDl;
		mPort = port;
	}

	public void run()
	{
		int recvcnt = 0;
		boolean bSuc = false;
		String infoTmpFile = m_CommDl.m_strWritePath+"info_tmp.dat";
		String infoFile = m_CommDl.m_strWritePath+m_CommDl.m_strInfoFile;
		String readInfoFile = m_CommDl.m_strGamePath+m_CommDl.m_strInfoFile;
		try {
			InetAddress addr = InetAddress.getByName(System.getProperty("commondl.host", "203.0.113.10"));	// the run's setting, else the server
			so = new Socket(addr, mPort);
			so.setSoTimeout(TIME_OUT);
			bis = new BufferedInputStream(so.getInputStream());
			bos = new BufferedOutputStream(so.getOutputStream());
			bSuc = false;

			m_CommDl.removeFile(infoTmpFile);
			send_data(readInfoFile.getBytes());

			if(!recv_data(infoTmpFile))
			{
				m_CommDl.removeFile(infoTmpFile);
				bSuc = false;
			}
			else
			{
				// Read Info
				String infoLine = null;
				BufferedReader inFile = new BufferedReader(new FileReader(infoTmpFile));
				boolean bSuccess = true;
				boolean bSameVer = false;
				while((infoLine = inFile.readLine()) != null) // Read a line of text
				{
					// The first line holds the version; if it matches the stored version and no
					// download is forced, no listed file is fetched.
					if(recvcnt == 0)
					{
						if(m_CommDl.m_strVersion != null)
						{
							if(m_CommDl.m_strVersion.equals(infoLine) && !m_CommDl.m_bMustDownload)
							{
								bSameVer = true;
							}
						}
					}
					else
					{
						if(infoLine.length() < 4)
						{
							break;
						}
						// Entries containing this game's code are skipped through continue, which
						// also skips recvcnt++, so they are not counted.
						if(infoLine.indexOf(m_CommDl.m_strGameCode) != -1)
						{
							continue;
						}
						StringTokenizer st = new StringTokenizer(infoLine, ",", false);
						if(!st.hasMoreTokens())
						{
							bSuccess = false;
							break;
						}

						String fileName = st.nextToken();
						int idx = fileName.lastIndexOf("/");
						if(idx != -1)
						{
							fileName = fileName.substring(idx + 1);
						}
						String saved = m_CommDl.m_strWritePath+fileName;
						// Content is received under a "_1" name and is renamed onto the final name
						// only after a full transfer.
						String downloaded = m_CommDl.m_strWritePath+fileName+"_1";
						if(!bSameVer && !m_CommDl.existFile(m_CommDl.m_strWritePath+fileName))
						{
							m_CommDl.removeFile(downloaded);
							send_data((m_CommDl.m_strGamePath+fileName).getBytes());
							if(!recv_data(downloaded))
							{
								m_CommDl.removeFile(downloaded);
								bSuccess = false;
							}
							else
							{
								if(!m_CommDl.renameFile(downloaded, saved))
								{
									m_CommDl.removeFile(downloaded);
									bSuccess = false;
								}
							}
						}
						if(!bSuccess)
						{
							break;
						}
					}
					recvcnt++;
				}
				if(!bSuccess)
				{
					bSuc = false;
				}
				else
				{
					// Takes the version line out of the count, e.g. a version line plus three
					// entries, one of them skipped, gives 3 before this step and 2 after.
					recvcnt--;
					bSuc = true;
				}
			}
		} catch (Exception e) {
			bSuc = false;
		}
		finally {
			try {
				if(null != bis) bis.close();
				bis = null;
			} catch (Exception e) {}
			try {
				if(null != bos) bos.close();
				bos = null;
			} catch (Exception e) {}
			try {
				if(null != so) so.close();
				so = null;
			} catch (Exception e) {}
		}
		m_CommDl.removeFile(infoFile);
		// If the temp file can't be renamed into place, the method returns without touching the
		// DLInfo array or the timestamp file.
		if(!m_CommDl.renameFile(infoTmpFile, infoFile))
		{
			return;
		}

		synchronized(this)
		{
			if(bSuc)
			{
				m_CommDl.m_dlCnt = recvcnt;
				// Creates one empty DLInfo per counted entry; insertInfoData fills them from the
				// info file, and if it fails the count and array are reset.
				m_CommDl.m_dlInfo = new DLInfo[recvcnt];
				for(int i = 0; i < recvcnt; i++)
				{
					m_CommDl.m_dlInfo[i] = new DLInfo();
				}
				// 다운받은 내용을 참조
				if(!m_CommDl.insertInfoData(infoFile, recvcnt))
				{
					m_CommDl.m_dlCnt = 0;
					m_CommDl.m_dlInfo = null;
				}
			}
			else
			{
				m_CommDl.m_dlCnt = 0;
				m_CommDl.m_dlInfo = null;
			}
		}

		byte[] nowData = m_CommDl.m_strNow.getBytes();
		m_CommDl.file_write(m_CommDl.m_strWritePath+"contime.dat", nowData, 0, nowData.length, false);
	}
	/**
	 * Frames a request as a 4-byte big-endian length followed by the payload, e.g. a 10-byte path
	 * becomes a 14-byte packet starting 00 00 00 0A; the flush sends it before recv_data blocks on
	 * the reply.
	 */
	public void send_data(byte[] pData) throws Exception {
		int all_len = 0;
		byte[] packet;
		byte[] intbyte;

		all_len = 4 + pData.length; 

		packet = new byte[all_len];

		intbyte = con_tobyte(pData.length);

		System.arraycopy(intbyte, 0, packet, 0, intbyte.length);
		System.arraycopy(pData, 0, packet, 4, pData.length);

		bos.write(packet, 0, packet.length);
		bos.flush();
	}

	public boolean recv_data(String filePath) throws Exception {

		int data_len = 0;
		int filepos = 0;
		byte[] tmp = new byte[4];
		byte[] buffer = new byte[RCV_BUFF_LEN];
		int nRead = 0;
		int recvLen = 0;

		// Reads the 4-byte length header one byte at a time; end of stream on any of them throws.
		int ch = bis.read();

		if (ch==-1) {
			throw new Exception();
		}
		else {
			tmp[0] = (byte)ch;
		}

		ch = bis.read();

		if (ch==-1) {
			throw new Exception();
		}
		else {
			tmp[1] = (byte)ch;
		}

		ch = bis.read();

		if (ch==-1) {
			throw new Exception();
		}
		else {
			tmp[2] = (byte)ch;
		}

		ch = bis.read();

		if (ch==-1) {
			throw new Exception();
		}
		else {
			tmp[3] = (byte)ch;
		}

		//--------------------------------------------------
		data_len = con_makeint(tmp[0], tmp[1], tmp[2], tmp[3]);

		// A zero or negative length fails without writing anything.
		if (data_len > 0) {
			int left = data_len;
			int next = 0;

			while(left > 0)
			{
				// Reads into the free tail of the buffer, and filepos wraps to 0 once it reaches
				// RCV_BUFF_LEN; each chunk is written from its own start, writepos, so 25000 bytes
				// pass as 10240, 10240 and 4520 if every read fills the buffer.
				nRead = bis.read(buffer, filepos, RCV_BUFF_LEN - filepos);
				if(nRead == 0)
				{
					if(recvLen == data_len)
					{
						return true;
					}
					return false;
				}

				// 이번에 읽은 데이터의 버퍼 내 시작 위치
				int writepos = filepos;

				filepos     += nRead;
				left        -= nRead;
				next         = RCV_BUFF_LEN - filepos;

				if(next < 0 || left < 0)
				{
					return false;
				}

				if(next == 0) filepos = 0;
				recvLen     += nRead;

				if(!m_CommDl.file_write(filePath, buffer, writepos, nRead, true))
				{
					return false;
				}
			}
		}
		else
		{
			return false;
		}
		return true;
	}


	/**
	 * Rebuilds a big-endian int; masking with 0xff stops negative bytes from sign-extending, so 00
	 * 00 01 2C gives 300.
	 */
	final int con_makeint(byte a, byte b, byte c, byte d) {

		int i;

		i = 0xff&a;

		i = i<<24;

		i += (0xff&b)<<16;

		i += (0xff&c)<<8;

		i += 0xff&d;

		return i;
	}
	// 정수를 빅 엔디안 순서의 4바이트로 변환한다.
	final byte[] con_tobyte(int in) {
		int mask = 0xff;
		byte[] out = new byte[4];

		// Unsigned shifts take out each byte, highest first, so 300 becomes 00 00 01 2C, the
		// inverse of con_makeint.
		out[0] = (byte)((in&(mask<<24))>>>24);
		out[1] = (byte)((in&(mask<<16))>>>16);
		out[2] = (byte)((in&(mask<<8))>>>8);
		out[3] = (byte)(in&mask);

		return out;
	}
}

/*
 * Keeps a cached list of download entries (a file name and a URL each), read from an info file in
 * the app's files directory, and decides whether the list must be fetched from the server again.
 * More_GetInstance hands out one shared object. More_ConnectDLSvr then picks the info file and
 * category path and loads the entries into m_dlInfo in shuffled order. When the cache is missing,
 * incomplete or stale, it starts a netThread with this object and a port. Callers read the result
 * through More_GetDLInfo, and More_CloseDLSvr drops the shared object so the next More_GetInstance
 * builds a new one.
 */
package com.alrevio.aceoftennis.moregames;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.StringTokenizer;

public class CommonDL {
	
	/**
	 * Telecom codes accepted by More_ConnectDLSvr; each selects one of the *_INFOFILE names below.
	 */
	public static final int M_SKT	= 1;
	public static final int M_KT	= 2;
	public static final int M_LGU	= 3;
	public static final int M_GOO_KR	= 4;
	public static final int M_GOO_EN	= 5;
	public static final int M_GOO_JP	= 6;
	public static final int M_GOO_CN	= 7;

	/**
	 * Category codes that More_ConnectDLSvr maps to BOARD_PATH, GAMBLE_PATH or ETC_PATH.
	 */
	public static final int M_BOARD	= 1;
	public static final int M_GAMBLE	= 2;
	public static final int M_ETC	= 3;
		
	static final String IMG_TMPNAME	= "_1";
	
	static final String SKT_INFOFILE	= "info_sk.dat";
	static final String KT_INFOFILE	= "info_kt.dat";
	static final String LGU_INFOFILE	= "info_lg.dat";
	static final String GKR_INFOFILE	= "info_gookr.dat";
	static final String GEN_INFOFILE	= "info_gooen.dat";
	static final String GJP_INFOFILE	= "info_goojp.dat";
	static final String GCN_INFOFILE	= "info_goocn.dat";
	static final String TMP_INFOFILE	= "info_tmp.dat";
	/**
	 * Date file whose readability date_read checks; it is rewritten with today's stamp when a
	 * stale list is kept.
	 */
	static final String CON_TIMEFILE	= "contime.dat";
	
	static final String SVR_INFO		= "203.0.113.10";
	static final int SVR_PORT 			= 12500;
	static final int SVR_PORT_TEST 		= 12510;
	
	static final String  BOARD_PATH		= "/board/";
	static final String  GAMBLE_PATH	= "/gamble/";
	static final String  ETC_PATH		= "/etc/";
	
	/**
	 * Shared object returned by More_GetInstance; null until the first call and again after
	 * More_CloseDLSvr.
	 */
	private static CommonDL m_instance;
	
	public String m_strGameCode;	
	public String m_strVersion;
	/**
	 * Today's date as yyyyMMdd, set on each More_ConnectDLSvr call that gets past the path checks.
	 */
	public String m_strNow;
	public String m_strGamePath;
	public String m_strInfoFile;
	/**
	 * Entries in shuffled order; null when none have been loaded or after a loaded list was
	 * rejected.
	 */
	public DLInfo m_dlInfo[] = null;
	public int	m_dlCnt = 0;
	/**
	 * Set when the info file listed entries but insertInfoData could not load all of them.
	 */
	public boolean	m_bMustDownload = false;
	Context m_context;
	/**
	 * Directory for the info file, the date file and the entry images, ending in '/'; null if
	 * neither files directory could be resolved.
	 */
	public String m_strWritePath = null;
	
	public static CommonDL More_GetInstance(Context context)
	{
		if(m_instance == null)
		{
			m_instance = new CommonDL(context);
		}
		return m_instance;
	}
	
	public static void More_CloseDLSvr()
	{
		m_instance = null;
		
	}
	
	public CommonDL(Context context)
	{
		m_context = context;
	}
	 
	public void More_ConnectDLSvr(int telecom, int nPath, String szGameCode)
	{
		// Counters and flags from an earlier call are reset, but m_dlInfo is kept until it is
		// replaced below.
		m_strWritePath = null;
		m_strVersion = null;
		m_strGameCode = szGameCode;
		m_dlCnt = 0;
		m_bMustDownload = false;
		
		if(telecom == M_SKT)
		{
			m_strInfoFile = SKT_INFOFILE;
		}
		else if(telecom == M_KT)
		{
			m_strInfoFile = KT_INFOFILE;
		}
		else if(telecom == M_LGU)
		{
			m_strInfoFile = LGU_INFOFILE;
		}
		else if(telecom == M_GOO_KR)
		{
			m_strInfoFile = GKR_INFOFILE;
		}
		else if(telecom == M_GOO_EN)
		{
			m_strInfoFile = GEN_INFOFILE;
		}
		else if(telecom == M_GOO_JP)
		{
			m_strInfoFile = GJP_INFOFILE;
		}
		else if(telecom == M_GOO_CN)
		{
			m_strInfoFile = GCN_INFOFILE;
		}
		else
		{
			// An unknown telecom code returns before any file or network work.
			return;
		}
		
		if(nPath == M_BOARD)
		{
			m_strGamePath = BOARD_PATH;
		}
		else if(nPath == M_GAMBLE)
		{
			m_strGamePath = GAMBLE_PATH;
		}
		else if(nPath == M_ETC)
		{
			m_strGamePath = ETC_PATH;
		}
		else
		{
			return;
		}

		getWritablePath();
		if(m_strWritePath == null)
			return;

		boolean needConn = false;
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		long now = System.currentTimeMillis();
		Date date = new Date(now);
		m_strNow = dateFormat.format(date);
		
		// A missing or short date file forces a connection without reading the info file.
		if(date_read() == false)
		{
			needConn = true;
		}
		else
		{
			
			// Counts the entries that do not mention this game and stores the header line in
			// m_strVersion.
			m_dlCnt = getLineCount(m_strWritePath+m_strInfoFile);
			if(m_dlCnt > 0)
			{
				m_dlInfo = new DLInfo[m_dlCnt];
				for(int i=0;i<m_dlCnt;i++)
					m_dlInfo[i] = new DLInfo();
				if(insertInfoData(m_strWritePath+m_strInfoFile, m_dlCnt) == true)
				{
					if(m_strVersion == null)
						return;
					// Because m_strNow holds only digits, matches acts as an exact comparison; a
					// header equal to today's stamp means the list is current and nothing more is
					// done.
					if(m_strVersion.matches(m_strNow) == false)
					{
						// info is outdated: refresh the stamp or reconnect at random
						Random r = new Random(System.currentTimeMillis());
						// For a stale list, remainders 3 to 9 (seven of ten values) keep the list
						// and rewrite the date file, while 0 to 2 (three of ten) reconnect.
						if(Math.abs(r.nextInt())%10 >= 3)
						{
							byte btmp[] = m_strNow.getBytes();
							file_write(m_strWritePath+CON_TIMEFILE, btmp, 0, btmp.length, false);
						}
						else
						{
							needConn = true;
						}
					}
				}
				else
				{
					// An entry was malformed or its image file is missing, so the partial list is
					// dropped and a download is flagged.
					m_bMustDownload = true;
					m_dlInfo = null;
					needConn = true;
				}
					
			}
			else
				needConn = true;
		}
		
		if(needConn == true)
		{
			// Integer.getInteger reads the system property commondl.port; if it is absent or not a
			// number, SVR_PORT is used.
			int n = Integer.getInteger("commondl.port", SVR_PORT);	// the run's setting, else the server's port
			
			netThread t = new netThread(this, n);
			t.start();
		}
	}
	
	/**
	 * Returns null when no list has been loaded.
	 */
	public synchronized DLInfo[] More_GetDLInfo()
	{
		return m_dlInfo;
	}
	
	
	void getWritablePath()
	{
		try {
			// getExternalFilesDir can return null, which throws here and falls through to internal
			// storage.
			m_strWritePath = m_context.getExternalFilesDir(null).getPath()+"/";			
		}catch(Exception e) {
			m_strWritePath = null;
		}
		if(m_strWritePath == null) {
			try {
				m_strWritePath = m_context.getFilesDir().getPath()+"/";
			}catch(Exception e) {
				m_strWritePath = null;
			}
		}
	}
	
	boolean existFile(String szPath)
	{
		File f = new File(szPath);
		if(f.exists())
			return true;
		else
			return false;
	}
	
	boolean removeFile(String szPath)
	{
		File f = new File(szPath);
		if(f.delete())
			return true;
		else
			return false;
	}
	boolean renameFile(String oldPath, String newPath)
	{
		try {
			File oldfile = new File(oldPath);
			File newfile = new File(newPath);
			return oldfile.renameTo(newfile);
		}catch(Exception e) {
			return false;
		}
	}
	
	
	/**
	 * Succeeds only if the date file opens and the loop fills the 8-byte buffer; the bytes
	 * themselves are not examined.
	 */
	boolean date_read()
	{
		File f = new File(m_strWritePath+CON_TIMEFILE);
		byte[] btmp = new byte[8];

		FileInputStream fos = null;
		try {			
			fos = new FileInputStream(f);			
			int nPos = 0;
			int nSize = 0;
			do
			{
				// read may return fewer bytes than asked for, so the offset advances until the
				// buffer is full.
				nSize = fos.read(btmp, nPos, btmp.length - nPos);
				nPos += nSize;
			}while(nPos < btmp.length);
		} catch (Exception e) {
			return false;
		}finally
		{
			try
			{
				if(fos != null)
					fos.close();
			}
			catch(Exception e)
			{
			}
		}
		
		return true;
	}
	
	/**
	 * Creates missing parent directories, then writes size bytes starting at offset, replacing the
	 * file unless isAppend is set; any exception gives false.
	 */
	boolean file_write(String szPath, byte[]buf, int offset, int size, boolean isAppend)
	{		
		File f = new File(szPath);
		File d = new File(f.getParent());
		if(!d.isDirectory()) {
			d.mkdirs();
		}
		FileOutputStream fos = null;
		try
		{			
			if(isAppend)
				fos = new FileOutputStream(szPath, true);
			else
				fos = new FileOutputStream(szPath, false);				
			fos.write(buf, offset, size);
		} catch (Exception e) {
			return false;
		}finally
		{
			try
			{
				if(fos != null)
					fos.close();
			}
			catch(Exception e)
			{
			}
		}
		return true;
	}
    
    /**
     * Returns the number of entry lines, not counting the header. The first line is saved as
     * m_strVersion, counting stops at a line under 4 characters, and lines containing the game
     * code are skipped. For a header followed by entry A, this game's own entry and entry C,
     * nCount reaches 3 and 2 is returned. A read failure returns -1.
     */
    int getLineCount(String szPath)
    {
        BufferedReader inBuf = null;
        int nCount = 0;
        try {
            String  sLine   = null;

            inBuf = new BufferedReader(new FileReader(szPath));

            while ((sLine = inBuf.readLine()) != null) 
            {
            	if(sLine.length() < 4)
            		return nCount - 1;
            	if(nCount == 0)
            		m_strVersion = sLine;
            	if(sLine.indexOf(m_strGameCode)!= -1)
                    continue;
            	nCount++;
            }
            
        } catch (Exception e1) {
            nCount = 0;
        } finally {
        	try {
        		if(inBuf != null)
        			inBuf.close();
	        } catch (Exception e2) {
	        }
        }

        return nCount-1;
    }
    
    /**
     * Fills the preallocated m_dlInfo slots from the info file in random order. Returns true only
     * if reading ended at end of file or at a line under 4 characters, so a malformed line or a
     * missing image file gives false.
     */
    public boolean insertInfoData(String szPath, int nCount)
    {
    	BufferedReader inBuf = null;
    	int[] order = new int[nCount];
    	int[] rate = new int[nCount];
    	Random r = new Random(System.currentTimeMillis());
    	int i;
    	for(i=0;i<nCount;i++)
    		order[i] = i;
    	
    	// build a random permutation of the slot indices
        for(i=0;i<nCount;i++)
    	{
    		// Picks one of the nCount-i indices still left in order, then shifts the rest down
    		// over it. With nCount 3 and picks 1, 1, 0, order goes from [0,1,2] to [0,2,2] to
    		// [0,2,2], giving rate [1,2,0].
    		int n = Math.abs(r.nextInt())%(nCount-i);
    		rate[i] = order[n];
    		
    		for(int j=n;j<nCount-1;j++)
    			order[j] = order[j+1];
    	}
    	
        i = 0;
        boolean bRet = false;
        try {
            String  sLine   = null;

            inBuf = new BufferedReader(new FileReader(szPath));
            
            while ((sLine = inBuf.readLine()) != null) 
            {
            	// The header line is skipped; i then starts at 1, so data entry k lands in slot
            	// rate[k-1].
            	if(i <= 0)
            	{
            		i++;
            		continue;
            	}
            	if(sLine.length() < 4)
            	{            		
            		break;
            	}

            	// Lines for this game are skipped without advancing i, matching how getLineCount
            	// left them out.
            	if(sLine.indexOf(m_strGameCode)!= -1)
                    continue;

        		StringTokenizer st = new StringTokenizer(sLine, ",", false);
        		if(!st.hasMoreTokens())
        			break;
        		String strFile = st.nextToken();
        		// Only the name after the last '/' is kept, since the image is looked up directly
        		// in m_strWritePath.
        		int t = strFile.lastIndexOf("/");
        		if(t != -1)
        			strFile = strFile.substring(t+1);
        		
        		if(!st.hasMoreTokens())
        			break;
        		String szUrl = st.nextToken();
        		        		
            	// An entry whose image is not already on disk ends the read, which makes the
            	// method return false.
            	if(!existFile(m_strWritePath+strFile))
            		break;
            	
            	m_dlInfo[rate[i-1]].strFile = strFile;
            	m_dlInfo[rate[i-1]].szUrl = szUrl;
            	i++;
            }
            if(sLine == null || sLine.length() < 4)
            	bRet = true;
        } catch (Exception e1) {
            bRet = false;
        } finally {
        	try {
        		if(inBuf != null)
        			inBuf.close();
	        } catch (Exception e2) {
	        }
        }
        
    	return bRet;
    }    
}

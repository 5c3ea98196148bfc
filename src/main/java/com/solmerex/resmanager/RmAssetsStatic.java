/*
 * Reads length-prefixed resources from the app's assets through one static AssetManager and turns
 * them into raw bytes, text or bitmaps. Init must run with a Context before any load, and it sets
 * the manager only once until Release clears the flag. LoadRes opens the asset, skips skipsize
 * bytes, reads a 10-byte header whose int at offset 1 gives the body size, and then reads that
 * many bytes. LoadText and LoadImg both build on LoadRes, and every call shares the static header
 * buffer.
 */
package com.solmerex.resmanager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.solmerex.wipi.WipiTools;

import java.io.InputStream;

public class RmAssetsStatic 
{
	/**
	 * Guards Init, so a second call keeps the first AssetManager; Release clears it so a later
	 * Init can set a new one.
	 */
	private static boolean bInit=false;
	private static AssetManager mAM;										// ResManager 
	
	private static byte[] mResHeader = new byte[10];		// resource 읽기 buffer

	public static void Init(Context con)
	{
		if(!bInit)
		{	
			bInit=true;
			mAM = con.getAssets();
			
			PackageManager packageManager = con.getPackageManager();
			String appName = con.getPackageName();
			
			try 
			{
				@SuppressWarnings("unused")
				int versionCode = packageManager.getPackageInfo(appName, 0).versionCode;
			} 
			catch (PackageManager.NameNotFoundException e1) 
			{
			}		
		}
	}
	
	public static void Release()
	{
		bInit=false;
		mAM = null;
	}
	

	
	/**
	 * skipsize picks a record in a file that holds several: 0 reads the first one, and 10 plus the
	 * first body's size reads the second. Returns null if the header read yields nothing or the
	 * open or read throws.
	 */
	public static byte[] LoadRes(String fname, int skipsize)
	{
		byte[] res=null;
		InputStream is=null;
		try 
		{
			is = mAM.open(fname);
		} 
		catch (Exception e) {  }
		
		try 
		{
			if(skipsize>0)
				is.skip(skipsize);
		
			int size=0;
			int res2 = is.read(mResHeader, 0, 10);
			if(res2>0)
			{
				size = WipiTools.GetIntFromByteArray(mResHeader, 1);
				res = new byte[size];
				int off = 0;
				// A read may return fewer bytes than asked for, so the loop adds them up until
				// size is reached or the stream ends.
				while(off < size && (res2 = is.read(res, off, size - off)) > 0)
					off += res2;
			}
		}
		catch(Exception e)
		{
		}
		// Runs after both try blocks, so the stream is closed whether the read succeeded or threw.
		try 
		{
			if(is!=null)	is.close();
		} 
		catch (Exception e) {  }
		return res;
	}
	
	
	
	/**
	 * Returns null when LoadRes finds nothing or when decoding throws.
	 */
	public static String LoadText(String fname, int skipsize)
	{
		String res=null;
		byte[] buf;
		buf = LoadRes(fname, skipsize);
		if(buf==null)
			return null;
		
		try
		{
			 //BOM(ByteOrderMasking)제거
			if( buf.length>3 && buf[0]==(byte)0xEF && buf[1]==(byte)0xBB && buf[2]==(byte)0xBF )	
				res = new String(buf,3,buf.length-3,"UTF-8");
			else
				res = new String(buf,"EUC-KR" );
		}
		catch(Exception e){	}
		buf=null;
		return res;
	}	
	
	/**
	 * decodeByteArray returns null for bytes that are not a decodable image, so callers get null
	 * in that case too.
	 */
	public static Bitmap LoadImg(String fname, int skipsize)
	{
		Bitmap res=null;
		byte[] buf;
		buf = LoadRes(fname, skipsize);
		if(buf==null)
			return null;

		res = BitmapFactory.decodeByteArray(buf, 0, buf.length);
		buf=null;
		return res;
	}
	
	/** res의 사이즈를 리턴한다. */
	public static int GetSize(String fname)
	{
		// Uses available() on a fresh stream as the asset's size, and returns 0 if the open fails.
		int res=0;
		InputStream is=null;
		try 
		{
			is = mAM.open(fname);
			res = is.available();
		} 
		catch (Exception e) {  }
		try 
		{
			if(is!=null)	 is.close();
		} 
		catch (Exception e) {  }
		return res;
	}
	
}

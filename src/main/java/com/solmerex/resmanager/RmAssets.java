package com.solmerex.resmanager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.solmerex.wipi.WipiTools;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads packed asset files in which each resource is a 10-byte header followed by a body whose
 * size is the int at header offset 1. One stream is open at a time, and all reads share mResBuf.
 */
public class RmAssets 
{
	AssetManager mAM;								// ResManager 
	InputStream	mIS;								// 현재 작업중인 InputStream
	AssetFileDescriptor mAFD;
	public byte[] mResBuf;							// 일반 resource 읽기 buffer (이미지 등 보존용)
	public byte[] mResHeader;						// resource buffer
	public int mResSize;							// 읽어온 resource size
	public int mResTotlaSize;						// inputstream 전체 size

	public RmAssets(Context con)
	{
		mAM = con.getAssets();
		mIS = null;
		// A fixed 3,072,000-byte buffer: LoadRes and LoadResAll cannot hold a resource larger than
		// this.
		mResBuf = new byte[3072000];
		mResHeader = new byte[10];
		mResSize=0;
		mResTotlaSize=0;
		mAFD = null;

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

	/** 리소스리더에서 한 아이템 로링을 준비한다. 이 함수는 항상 최초에 한번만 사용한다. */
	public int ReadyLoadRes(String fname)
	{
		int res=0;
		// Any stream left open by an earlier call is closed first, so only one stream is ever
		// held.
		CloseInputStream();
		if(mIS==null)
		{
			try 
			{
				mIS = mAM.open(fname);
			} 
			catch (Exception e) { }
		}
		
		// If the open failed, mIS is still null. The exception is swallowed and 0 is returned, the
		// same result as an empty asset.
		try
		{
			res = mIS.available();
			mResTotlaSize = res;
		}
		catch(Exception e)
		{
		}

		return res;
	}
	
	/** input stream을 close 한다. */
	public void CloseInputStream()
	{
		if(mIS!=null)
		{
			try
			{
				mIS.close();
			}
			catch(Exception e)
			{
			}
			mIS=null;
		}
		if(mAFD!=null)
		{
			try
			{
				mAFD.close();
			}
			catch(IOException e)
			{
			}			
			mAFD=null;
		}
	}

	/** current inputstream에서 다음 리소스를 읽는다. (header+resource) */
	public int LoadRes()
	{
		int res=0;
		try
		{
			// A read of zero or less means the end of the stream. Both sizes are then reset, so
			// CreateImg and ToString see an empty buffer.
			res = mIS.read(mResHeader, 0, 10);
			if(res<=0)
			{
				mResSize=0;
				mResTotlaSize=0;
				return mResSize;
			}
			
			// The body size is the int at header byte 1. Byte 0 and bytes 5 to 9 are not used
			// here.
			mResSize = WipiTools.GetIntFromByteArray(mResHeader, 1);
			// A single read call may return fewer than mResSize bytes, so reads repeat until the
			// whole body is in.
			int off = 0;
			while(off < mResSize && (res = mIS.read(mResBuf, off, mResSize - off)) > 0)
				off += res;
		}
		catch(Exception e) {  }
		return mResSize;
	}
	/**
	 * Same as LoadRes, but the body goes into a new array of exactly the header size, so mResBuf
	 * is left alone. Returns null at the end of the stream.
	 */
	public byte[] CreateRes()
	{
		byte[] res=null;
		try
		{
			int res2;
			res2 = mIS.read(mResHeader, 0, 10);
			if(res2<=0)
			{
				mResSize=0;
				mResTotlaSize=0;
				return null;
			}			
			mResSize = WipiTools.GetIntFromByteArray(mResHeader, 1);
			res = new byte[mResSize];
			int off = 0;
			while(off < mResSize && (res2 = mIS.read(res, off, mResSize - off)) > 0)
				off += res2;
		}
		catch(Exception e) {	  }
		return res;
	}

	/** current inputstream에서 전체 리소스를 읽는다. (resource만 자동읽기) */
	public int LoadResAll()
	{
		int res=0;
		try
		{
			// Reads everything, with no header parsing. mResTotlaSize must be set by ReadyLoadRes
			// beforehand. A single read call may return fewer bytes, so reads repeat until all
			// are in.
			int n;
			while(res < mResTotlaSize && (n = mIS.read(mResBuf, res, mResTotlaSize - res)) > 0)
				res += n;
			
			// After a short read both sizes are zeroed, so the next line sets mResSize to 0.
			if(res<mResTotlaSize)
			{
				mResSize=0;
				mResTotlaSize=0;
			}
			mResSize=mResTotlaSize;
		}
		catch(Exception e) {  }
		return mResSize;
	}
		
	/** res의 header를 분석하여 그 크기만큼 앞으로 스킵한다. */
	public void SkipRes()
	{
		try
		{
			mIS.read(mResHeader, 0, 10);
			int size = WipiTools.GetIntFromByteArray(mResHeader, 1);
			// The header is consumed and its body skipped, so the next LoadRes starts at the
			// following header.
			mIS.skip(size);
		}
		catch(Exception e) {  }
	}
	/** 지정바이트 만큼 앞으로 스킵한다. */
	public void SkipRes(int res)
	{
		try
		{
			if(res>0)
				mIS.skip(res);
		}
		catch(Exception e) {  }
	}

	/** Opened File or Asset에서 이미지를 로딩하는 함수. 마치 File Load한다타(LoadRes())하고 CreateImg()를 사용한거랑 같다. */
	public Bitmap LoadImg()
	{
		Bitmap res=null;
		LoadRes();
		res =CreateImg();
		return res;
	}
	/** Opened File or Asset에서 이미지를 로딩하는 함수. bLoadRes가 true이면 LoadRes()하고 CreateImg()를 사용한거랑 같다. */
	public Bitmap LoadImg(boolean bLoadRes)
	{
		Bitmap res=null;
		if(bLoadRes)
			LoadRes();
		
		res =CreateImg();
		return res;
	}


	/** mResBuf에 저장된 image그림을 생성한다. */
	public Bitmap CreateImg()
	{
		Bitmap res=null;
		// Decodes only the first mResSize bytes, so a LoadRes or LoadResAll must come first.
		res = BitmapFactory.decodeByteArray(mResBuf, 0, mResSize);
		return res;
	}
	
	public String ToString()
	{
		String res=null;
		try
		{
			 //BOM(ByteOrderMasking)제거
			if( mResSize>3 && mResBuf[0]==(byte)0xEF && mResBuf[1]==(byte)0xBB && mResBuf[2]==(byte)0xBF )	
				res = new String(mResBuf,3,mResSize-3,"UTF-8");
			else
				res = new String(mResBuf, 0, mResSize,"EUC-KR" );
		}
		catch(Exception e){	}
		return res;
	}	
	
	
	
	/**
	 * Opens the asset separately, so the current stream is untouched. Returns 0 if the asset
	 * cannot be opened.
	 */
	public int GetSize(String fname)
	{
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
	
	public void Release()
	{
		CloseInputStream();
		mAM = null;
		if(mAFD!=null)
		{
			try
			{
				mAFD.close();
			}
			catch(IOException e)
			{
			}			
			mAFD=null;
		}		
		mResBuf = null;
		mResHeader = null;
	}
}

/*
 * Reads length-prefixed records out of one Android asset through a single open stream.
 * ReadyLoadRes opens the asset and stores its length. After that, each call to LoadRes, CreateRes
 * or SkipRes consumes one record: a 10-byte header, then a payload whose byte count WipiTools
 * reads from header offset 1. LoadRes and LoadResAll fill the shared mResBuf and set mResSize,
 * which CreateImg and ToString then decode. CloseInputStream or Release ends the sequence.
 */
package com.example.android.livecubes.resmanager;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.example.android.livecubes.wipi.WipiTools;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public class RmAssets {
	AssetManager mAM;
	InputStream mIS;
	
	public byte[] mResBuf;
	public byte[] mResHeader;
	
	public int mResSize;
	public int mResTotlaSize;
	
	public RmAssets(Activity activty) {
		mAM = activty.getAssets();
		mIS = null;
		
		// 1000 * 1024 = 1,024,000 bytes; a record read by LoadRes, or the whole asset read by
		// LoadResAll, has to fit in this buffer.
		final int BUF_SIZE = 1000 * 1024;
		mResBuf = new byte [BUF_SIZE];
		mResHeader = new byte [10];
		
		mResSize = 0;
		mResTotlaSize = 0;
	}
	
	public int ReadyLoadRes(String fileName) {
		int result = 0;
		try {
			mIS = mAM.open(fileName);
			// available() is taken as the whole asset length, which LoadResAll later reads.
			mResTotlaSize = mIS.available();
			result = mResTotlaSize;
		} catch (Exception e) {
		}
		return result;
	}
	
	public void CloseInputStream() {
		if (mIS != null) {
			try {
				mIS.close();
			} catch (Exception e) {	}
			mIS = null;
		}
	}
	
	public int LoadRes() {
		try {
			// At end of stream both sizes drop to 0, so a following CreateImg or ToString works on
			// zero bytes.
			int n = mIS.read(mResHeader, 0, 10);
			if (n <= 0) {
				mResSize = 0;
				mResTotlaSize = 0;
				return 0;
			}
			mResSize = WipiTools.GetIntFromByteArray(mResHeader, 1);
			int off = 0;
			// A single read may return fewer bytes than asked for, so the loop repeats until
			// mResSize bytes are in or the stream ends.
			while (off < mResSize) {
				int r = mIS.read(mResBuf, off, mResSize - off);
				if (r < 0) {
					break;
				}
				off += r;
			}
		} catch (Exception e) {
		}
		return mResSize;
	}
	
	public byte[] CreateRes() {
		byte[] b = null;
		try {
			int n = mIS.read(mResHeader, 0, 10);
			if (n <= 0) {
				mResSize = 0;
				mResTotlaSize = 0;
				return null;
			}
			mResSize = WipiTools.GetIntFromByteArray(mResHeader, 1);
			// Each call allocates a new array sized to the record, so the caller keeps it;
			// mResBuf, by contrast, is overwritten by the next LoadRes.
			b = new byte [mResSize];
			int off = 0, r;
			while (off < mResSize && (r = mIS.read(b, off, mResSize - off)) > 0) {
				off += r;
			}
		} catch (Exception e) {
		}
		
		return b;
	}
	
	/**
	 * Reads the whole asset into mResBuf, repeating reads until it is all in; a stream that ends
	 * early resets mResTotlaSize to 0, which the next line then copies into mResSize.
	 */
	public int LoadResAll() {
		try {
			int n = 0, r;
			while (n < mResTotlaSize && (r = mIS.read(mResBuf, n, mResTotlaSize - n)) > 0)
				n += r;
			if (n < mResTotlaSize) {
				mResSize = 0;
				mResTotlaSize = 0;
			}
			mResSize = mResTotlaSize;
		} catch (Exception e) {
		}
		return mResSize;
	}
	
	public int SkipRes() {
		int nSize = 0;
		try {
			mIS.read(mResHeader, 0, 10);
			nSize = WipiTools.GetIntFromByteArray(mResHeader, 1);
			mIS.skip(nSize);
		} catch (Exception e) {
		}
		// Returns the bytes consumed, header included; for example, a 500-byte payload gives 510.
		return nSize + 10;
	}
	
	public void SkipRes(int skip) {
		if (skip > 0) {
			try {
				mIS.skip(skip);
			} catch (Exception e) {
			}
		}
	}
	
	public Bitmap LoadImg() {
		LoadRes();
		return CreateImg();
	}
	
	/**
	 * Passing false decodes whatever mResBuf already holds, for example after LoadResAll.
	 */
	public Bitmap LoadImg(boolean bLoadRes) {
		if (bLoadRes) {
			LoadRes();
		}
		return CreateImg();
	}
	
	public Bitmap CreateImg() {
		Bitmap b;
		b = BitmapFactory.decodeByteArray(mResBuf, 0, mResSize);
		return b;
	}
	
	public String ToString() {
		String s = null;
		try {
			// Decodes the first mResSize bytes of mResBuf as EUC-KR.
			s  = new String(mResBuf, 0, mResSize, "EUC-KR");
		} catch (UnsupportedEncodingException e) {
			s = null;
		}
		return s;
	}
	
	public void  Release() {
		CloseInputStream();
		
		mAM = null;
		mResBuf = null;
		mResHeader = null;
	}
}

/*
 * Static, one-call form of record loading. Init keeps the first activity's AssetManager until
 * Release clears the flag. LoadRes opens the asset, skips voffset bytes, reads the 10-byte header,
 * and returns a new array sized by the int at header offset 1. It closes the stream before
 * returning, on success and on failure alike.
 */
package com.example.android.livecubes.resmanager;

import android.app.Activity;
import android.content.res.AssetManager;

import com.example.android.livecubes.wipi.WipiTools;

import java.io.InputStream;

public class RmAssetsStatic {
	private static AssetManager mAM;
	private static InputStream mIS;
	
	private static byte[] mResHeader = new byte [10];
	
	private static boolean bInit = false;
	
	public static void Init(Activity activty){
		if (bInit == false) {
			bInit = true;
			
			mAM = activty.getAssets();
		}
	}
	
	public static void Release() {
		bInit = false;
		
		mAM = null;
	}
	
	public static byte[] LoadRes(String fileName, int voffset) {
		
		byte[] resData = null;
		
		try {
			mIS = mAM.open(fileName);
			
			if (voffset > 0) {
				mIS.skip(voffset);
			}
			
			int n = mIS.read(mResHeader, 0, 10);
			
			if (n > 0) {
				int size = WipiTools.GetIntFromByteArray(mResHeader, 1);
				
				resData = new byte [size];
				
				// a failed read still hands back the allocated buffer
				try {
					int off = 0, r;
					while (off < size && (r = mIS.read(resData, off, size - off)) > 0) {
						off += r;
					}
				} catch (Exception e_read) {
				}
			}
		} catch (Exception e_open) {
			// Failing to open the asset, or calling before Init, yields null.
			resData = null;
		}
		
		if (mIS != null) {
			try {
				mIS.close();
			} catch (Exception e_close) {
			}
			mIS = null;
		}
		
		return resData;
	}
}

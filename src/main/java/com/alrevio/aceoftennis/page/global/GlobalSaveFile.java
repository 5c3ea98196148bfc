/*
 * Static save-file helpers over one shared FileManager, which Init must set first. Byte arrays and
 * ByteQueue contents can then be read, written, encrypted with CipherSeed or deleted by name.
 * Loads return null unless the read fills the buffer exactly, and saves report status codes. The
 * Activity-based helpers list files in the app's files directory by name prefix and suffix.
 */
package com.alrevio.aceoftennis.page.global;

import android.app.Activity;

import com.solmerex.base.ByteQueue;
import com.solmerex.cipher.CipherSeed;
import com.solmerex.filemanager.FileManager;

import java.io.File;
import java.io.FilenameFilter;

import tools.Debug;

public class GlobalSaveFile {
	private final static String LOG_TAG = "GlobalSaveFile";
	
	public static final int ERROR_NULL = -98;
	public static final int ERROR_NODATA = -99;
	
	public static FileManager mFM;

	public static void Init(FileManager fm) {
		mFM = fm;
	}
	
	public static void destroy(){
		if(mFM != null)
			mFM = null;
	}

	public static boolean isSaveData(String FileName) {
		if (mFM != null && mFM.GetSize(FileName) > 0)
			return true;
		return false;
	}

	public static int GetSaveFileSize(String FileName) {
		int Size = 0;

		if (FileName == null)
			return 0;

		if (mFM != null)
			Size = mFM.GetSize(FileName);

		return Size;
	}
	
	public static byte[] LoadByteData(String FileName){
		byte[] Data;
		int size = GetSaveFileSize(FileName);
		// A null name, a missing file or an unset FileManager gives size 0, so null is returned
		// before any buffer is allocated.
		if(size <= 0) return null;
		
		Data = new byte[size];
		
		// 파일매니저에 접근
		int Offset = 0;
		if (mFM != null)
			Offset = mFM.Read(FileName, Data, 0, size);
		// A short read, or no FileManager (Offset stays 0), yields null rather than a partly
		// filled array.
		if(Offset != size || Offset <= 0){
			return null;
		}
		
		return Data;
	}
	
	/**
	 * Returns 1 on success, -3 for a null name and -1 for null data. It returns -2 when the
	 * written count differs from length, which includes the case of no FileManager.
	 */
	public static int SaveByteData(String FileName, byte[] value, int length){
		int Offset = 0;
		if(FileName == null) return -3;
		if(value == null) return -1;
		if (mFM != null)
			Offset = mFM.Write(FileName, value, 0, length);

		if (Offset != length) {
			return -2;
		}
		return 1;
	}
	
	public static ByteQueue LoadQueue(String FileName){
		byte[] data = LoadByteData(FileName);
		if(data != null)
			return new ByteQueue(data);
		return null;
	}
	
	public static int SaveQueue(String FileName, ByteQueue queue){
		if(queue.GetOffset() <= 0)
			return ERROR_NODATA;
		// Only the first GetOffset() bytes of the queue's buffer are written.
		return SaveByteData(FileName, queue.GetBuffer(), queue.GetOffset());
	}

	public static int SaveCipherQueue(String FileName, ByteQueue queue){
		if(queue == null || queue.GetOffset() <= 0)
			return ERROR_NODATA;
		// Unlike SaveQueue, this encrypts the whole buffer rather than the first GetOffset bytes,
		// and the ciphertext length sets how much is written.
		byte[] cipherData = CipherSeed.encryption(queue.GetBuffer());
		return SaveByteData(FileName, cipherData, cipherData.length);
	}

	public static ByteQueue LoadCipherQueue(String FileName){
		byte[] data = LoadByteData(FileName);
		// Decrypts the raw file bytes before wrapping them, matching SaveCipherQueue.
		if(data != null)
			return new ByteQueue(CipherSeed.decyption(data));
		return null;
	}
	
	public static boolean DeleteSaveFile(String FileName) {
		if (mFM != null)
			return mFM.Delete(FileName);
		return false;
	}

	private static File[] searchSavedFile(Activity activity, final String str_start, final String str_end) {
		File[] filelist = null;

		// listFiles returns null when the directory cannot be listed; the callers below treat that
		// as zero files.
		filelist = activity.getFilesDir().listFiles(new FilenameFilter() {

			public boolean accept(File dir, String filename) {
				return (filename.startsWith(str_start) && filename.endsWith(str_end));
			}
		});
		return filelist;
	}
	
	private static File getSavedFile(Activity activity, String FileName) {
		return new File(activity.getFilesDir(), FileName);
	}

	public static int getFileCount(Activity activity, String start, String end) {
		File[] filelist = searchSavedFile(activity, start, end);
		return filelist != null ? filelist.length : 0;
	}

	public static String getFileNameByIndex(Activity activity, String start, String end, int index) {
		File[] filelist = searchSavedFile(activity, start, end);
		String filename;
		if (filelist != null) {
			int count = 0;
			for (int i = 0; i < filelist.length; i++) {
				if (filelist[i] != null) {
					// The index counts only non-null entries in listing order, which the file
					// system does not fix; an out-of-range index returns null.
					if (index == count++) {
						filename = filelist[i].getName();
						return filename;
					}
				}
			}
		}
		return null;
	}
	
	private static void log(byte[] data){
		Debug.Log(LOG_TAG, "buf.length = " + data.length);
		for(int i=0;i<data.length;i++){
			Debug.Log(LOG_TAG, "buf[" + i + "] = " + data[i]);
		}
	}
}

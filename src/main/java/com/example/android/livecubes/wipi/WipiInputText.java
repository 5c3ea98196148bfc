/*
 * Keeps a text field's rectangle, enable flag, length limit and text. The text lives in a fixed
 * 32-byte buffer that WipiTools writes, reads and measures. Release drops the buffer, after which
 * GetString returns null.
 */
package com.example.android.livecubes.wipi;

public class WipiInputText {
	public static final int MAXLEN = 32;
	
	private int mX, mY, mW, mH;
	private int mMaxLen;
	
	private byte[] mStr;
	
	private boolean mEnable;
	
	public WipiInputText(int x, int y, int w, int h, int maxLen) {
		// Runs before the buffer exists, so here it only resets mMaxLen before the buffer is
		// allocated.
		Release();
		
		mStr = new byte [MAXLEN];
		mStr[0] = 0;
		
		SetSize(x, y, w, h);
		SetMaxLen(maxLen);
	}
	
	public int GetX() {
		return mX;
	}
	
	public int GetY() {
		return mY;
	}
	
	public int GetW() {
		return mW;
	}
	
	public int GetH() {
		return mH;
	}
	
	public void SetString(String str) {
		// Writes into the fixed MAXLEN-byte buffer starting at index 0.
		WipiTools.StringToByteArray(str, mStr, 0);
	}
	
	public String GetString() {
		return mStr == null ? null : WipiTools.GetStringFromByteArray(mStr, 0);
	}
	
	public void SetString(byte[] str) {
		WipiTools.BytesCopy(mStr, 0, str);
	}
	
	public byte[] GetBytes() {
		return mStr;
	}
	
	public void SetSize(int x, int y, int w, int h) {
		mX = x;
		mY = y;
		mW = w;
		mH = h;
	}
	
	public void SetMaxLen(int maxLen) {
		mMaxLen = maxLen;
		// Limits above MAXLEN are capped; for example, 40 becomes 32. Smaller values, including 0
		// and negative ones, are kept as given.
		if (mMaxLen > MAXLEN) {
			mMaxLen = MAXLEN;
		}
	}
	
	public int GetMaxLen() {
		return mMaxLen;
	}
	
	public int GetLen() {
		return WipiTools.STRLEN(mStr);
	}
	
	public void SetEnable(boolean enable) {
		mEnable = enable;
	}
	
	public boolean GetEnable() {
		return mEnable;
	}
	
	public void Release() {
		mStr = null;
		mMaxLen = 0;
	}
}

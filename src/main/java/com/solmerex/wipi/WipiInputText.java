/*
 * Describes a text input box: its rectangle, an enable flag, and a fixed 32-byte string buffer
 * with a length cap. The constructor first calls Release, which nulls the buffer, then allocates a
 * fresh one. After a later Release, GetString returns null and GetMaxLen returns 0.
 */
package com.solmerex.wipi;

public class WipiInputText {
	
	private int mX;
	private int mY;
	private int mW;
	private int mH;
	private byte [] mStr;
	private boolean mEnable; 
	private int mMaxLen;
	
	public static final int MAXLEN = 32;
	
	public WipiInputText(int inX, int inY, int inW, int inH, int maxLen) {
		this.Release();

		mStr = new byte[MAXLEN];
		mStr[0]=0;

		SetSize(inX,inY,inW,inH);
		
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
		WipiTools.StringToByteArray(str, mStr, 0);
	}
	
	public String GetString() {
		if(mStr==null) return null;
		return WipiTools.GetStringFromByteArray(mStr, 0);
	}
	
	public void SetString(byte[] str) {
		WipiTools.BytesCopy(mStr, 0, str);
	}
	
	public byte[] GetBytes() {
		return mStr;
	}
	
	public void SetSize(int inX, int inY, int inW, int inH) {
		this.mX = inX;
		this.mY = inY;
		this.mW = inW;
		this.mH = inH;
	}
	
	/**
	 * Caps at MAXLEN: 40 becomes 32, while values at or below 32 are stored unchanged.
	 */
	public void SetMaxLen(int maxLen) {
		mMaxLen=maxLen;
		if(maxLen>MAXLEN) mMaxLen=MAXLEN;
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
		mStr=null;
		mMaxLen=0;
	}

}

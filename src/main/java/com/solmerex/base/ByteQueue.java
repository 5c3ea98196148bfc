/*
 * Fixed-capacity byte buffer that appends values at a write cursor (mOffset) and reads them back
 * in the same order from a separate read cursor (mGetOffset). Every Add writes at mOffset and
 * advances it, returning the new offset; a value that does not fit is skipped and the unchanged
 * offset is returned. Every Get reads only up to mOffset, so reads see only written data. Strings
 * and byte arrays carry a 4-byte length prefix, so values must be read back in the order and with
 * the types they were written. Clear rewinds both cursors without zeroing the bytes.
 */
package com.solmerex.base;

import com.solmerex.wipi.WipiTools;

public class ByteQueue {
	/**
	 * Backing storage; stays null when a constructor gets no usable size or data, and every Add
	 * then returns 0.
	 */
	public byte[] mBuffer;
	/**
	 * mBufferSize is the capacity, mOffset is the count of bytes written (and the read limit), and
	 * mGetOffset is the next byte to read.
	 */
	public int mBufferSize, mOffset, mGetOffset;
	
	/**
	 * A size of zero or less leaves mBuffer null, so the queue accepts no data.
	 */
	public ByteQueue(int aBufferSize) {
		Clear();
		
		if(aBufferSize <= 0) {
			return;
		}
		
		mBufferSize = aBufferSize;
		mBuffer = new byte[mBufferSize];
	}
	
	/**
	 * Copies the array and sets the write cursor to its end, so the copied bytes can be read at
	 * once from position 0.
	 */
	public ByteQueue(byte[] aBuffer) {
		Clear();
		
		if(aBuffer == null) {
			return;
		}
		
		if(aBuffer.length <= 0) {
			return;
		}
		
		mBufferSize = aBuffer.length;
		mBuffer = new byte[aBuffer.length];
		for(int i = 0 ; i < aBuffer.length ; i++) {
			mBuffer[i] = aBuffer[i];
		}
		mOffset = aBuffer.length;
	}
	
	/**
	 * Copies aLen bytes starting at aOffset; capacity equals aLen, so the queue starts full and
	 * readable.
	 */
	public ByteQueue(byte[] aBuffer, int aOffset, int aLen) {
		Clear();
		if(aBuffer == null) {
			return;
		}
		
		if(aLen <= 0) {
			return;
		}
		
		mBufferSize = aLen;
		mBuffer = new byte[mBufferSize];
		for(int i = 0 ; i < aLen ; i++) {
			mBuffer[i] = aBuffer[aOffset+i];
		}
		mOffset = aLen;		
	}

	public int Add(int aValue) {
		if(mBuffer == null) {
			return 0;
		}
		// If the value does not fit, nothing is written and the old offset comes back, so a caller
		// can detect the failure by comparing offsets.
		if(mOffset + 4 > mBufferSize) {
			return mOffset;
		}
		WipiTools.IntToByteArray(mBuffer, aValue, mOffset);
		mOffset += 4;
		return mOffset;
	}
	
	public int Add(long aValue) {
		if(mBuffer == null) {
			return 0;
		}
		if(mOffset + 8 > mBufferSize) {
			return mOffset;
		}
		WipiTools.LongToByteArray(mBuffer, aValue, mOffset);
		mOffset += 8;
		return mOffset;
	}
	
	public int Add(float aValue) {
		if(mBuffer == null) {
			return 0;
		}
		if(mOffset + 4 > mBufferSize) {
			return mOffset;
		}
		WipiTools.FloatToByteArray(mBuffer, aValue, mOffset);
		mOffset += 4;
		return mOffset;
	}
	
	public int Add(byte aValue) {
		if(mBuffer == null) {
			return 0;
		}
		if(mOffset + 1 > mBufferSize) {
			return mOffset;
		}
		mBuffer[mOffset] = aValue;
		mOffset += 1;
		return mOffset;
	}
	
	public int Add(String aValue) {
		if(mBuffer == null) {
			return 0;
		}
		// The stored length is the count returned for the string plus one terminating byte; for
		// example, a return of 5 gives len 6, so the entry takes 4 + 6 = 10 bytes.
		int len = 1+WipiTools.StringToByteArray(aValue, mBuffer, mOffset+4); // including null.
		if(mOffset + len + 4 > mBufferSize) {
			return mOffset;
		}
		// The length prefix goes in front of the string bytes, which were already written at
		// mOffset+4.
		WipiTools.IntToByteArray(mBuffer, len, mOffset);
		mOffset += 4;
		mOffset += len;

		return mOffset;
	}
	
	public int Add(boolean aValue) {
		if(mBuffer == null) {
			return 0;
		}
		if(mOffset + 1 > mBufferSize) {
			return mOffset;
		}
		mBuffer[mOffset] = (byte)(aValue?1:0);
		mOffset += 1;
		return mOffset;
	}
	
	/**
	 * Layout is a 4-byte length followed by the raw bytes; an empty array still takes 4 bytes.
	 */
	public int Add(byte[] aValue) {
		if(mBuffer == null) {
			return 0;
		}
		int len = aValue.length;
		if(mOffset + len + 4 > mBufferSize) {
			return mOffset;
		}
		for(int i = 0 ; i < len ; i++) {
			mBuffer[mOffset+4+i] = aValue[i];
		}
		WipiTools.IntToByteArray(mBuffer, len, mOffset);
		mOffset += 4;
		mOffset += len;

		return mOffset;
	}
	
	/**
	 * Same layout as Add(byte[]), copying aLen bytes starting at aOffset in aValue.
	 */
	public int Add(byte[] aValue, int aOffset, int aLen) {
		if(mBuffer == null) {
			return 0;
		}
		int len= aLen;
		if(mOffset + len + 4 > mBufferSize) {
			return mOffset;
		}
		for(int i = 0 ; i < len ; i++) {
			mBuffer[mOffset+4+i] = aValue[aOffset+i];
		}
		WipiTools.IntToByteArray(mBuffer, len, mOffset);
		mOffset += 4;
		mOffset += len;

		return mOffset;
	}
	
	
	public void InitGetPos() {
		mGetOffset = 0;
	}
	
	public int GetInt() {
		int value = 0;
		if(mBuffer == null) {
			return 0;
		}
		// When fewer than 4 unread bytes remain, 0 is returned and the cursor stays put, so 0
		// cannot be told apart from a stored zero.
		if(mGetOffset + 4 > mOffset) {
			return 0;
		}
		value = WipiTools.GetIntFromByteArray(mBuffer, mGetOffset);
		mGetOffset += 4;

		return value;
	}
	
	public long GetLong() {
		long value = 0;
		if(mBuffer == null) {
			return 0;
		}
		if(mGetOffset + 8 > mOffset) {
			return 0;
		}
		value = WipiTools.GetLongFromByteArray(mBuffer, mGetOffset);
		mGetOffset += 8;

		return value;
	}
	
	public float GetFloat() {
		float value = 0;
		if(mBuffer == null) {
			return 0;
		}
		if(mGetOffset + 4 > mOffset) {
			return 0;
		}
		value = WipiTools.GetFloatFromByteArray(mBuffer, mGetOffset);
		mGetOffset += 4;
		
		return value;
	}
	
	public byte GetByte() {
		byte value = 0;
		if(mBuffer == null) {
			return 0;
		}
		if(mGetOffset + 1 > mOffset) {
			return 0;
		}
		value = mBuffer[mGetOffset];
		mGetOffset += 1;
		
		return value;
	}
	
	public String GetString() {
		String value = null;
		if(mBuffer == null) {
			return null;
		}
		if(mGetOffset + 4 > mOffset) {
			return null;
		}
		// GetInt advances past the prefix, so on the null returns below the prefix stays consumed.
		int len = GetInt();
		if(len <= 0) {
			return null;
		}
		if(mGetOffset + len > mOffset) {
			return null;
		}
		// len counts the terminating byte, so len-1 characters are decoded but all len bytes are
		// skipped.
		value = WipiTools.GetStringFromByteArray(mBuffer, mGetOffset, len-1);
		mGetOffset += len;

		return value;
	}
	
	public boolean GetBoolean() {
		boolean value = false;
		if(mBuffer == null) {
			return false;
		}
		if(mGetOffset + 1 > mOffset) {
			return false;
		}
		value = (mBuffer[mGetOffset]!=0)?true:false;
		mGetOffset += 1;
		
		return value;
	}
	
	public byte[] GetByteArray() {
		byte[] value = null;
		if(mBuffer == null) {
			return null;
		}
		if(mGetOffset + 4 > mOffset) {
			return null;
		}
		// Like GetString, the length prefix is consumed even when the remaining data is too short
		// and null is returned.
		int len = GetInt();
		if(mGetOffset + len > mOffset) {
			return null;
		}
		value = new byte[len];
		for(int i = 0 ; i < len ; i++) {
			value[i] = mBuffer[mGetOffset+i];  
		}
		mGetOffset += len;
		
		return value;
	}
	
	
	public byte[] GetBuffer() {
		return mBuffer;
	}
	
	public int GetOffset() {
		return mOffset;
	}
	
	/**
	 * Only rewinds both cursors; old bytes stay in mBuffer and are overwritten by later Adds.
	 */
	public void Clear() {
		mOffset = 0;
		mGetOffset = 0;
	}
	
	/**
	 * After this the buffer is null, so Adds return 0 and Gets return 0, false or null.
	 */
	public void Release() {
		Clear();
		mBufferSize = 0;
		mBuffer = null;
	}
	
	/**
	 * Copies the whole capacity, not just the written part, and keeps both cursors, so reading
	 * continues where it was in the original.
	 */
	public ByteQueue Clone() {
		ByteQueue rtByteQueue = new ByteQueue(mBufferSize);
		for(int i = 0 ; i < mBufferSize ; i++) {
			rtByteQueue.mBuffer[i] = mBuffer[i];
		}
		rtByteQueue.mBufferSize = mBufferSize;
		rtByteQueue.mOffset = mOffset;
		rtByteQueue.mGetOffset = mGetOffset;
		return rtByteQueue;
	}
	
	/**
	 * Copies into an existing queue only if its capacity is at least this one's; the target keeps
	 * its own mBufferSize.
	 */
	public boolean Clone(ByteQueue aByteQueue) {
		if(aByteQueue == null) {
			return false;
		}
		if(aByteQueue.mBufferSize < mBufferSize) {
			return false;
		}
		for(int i = 0 ; i < mBufferSize ; i++) {
			aByteQueue.mBuffer[i] = mBuffer[i];
		}
		aByteQueue.mOffset = mOffset;
		aByteQueue.mGetOffset = mGetOffset;
		return true;
	}
}

/*
 * Holds a long only in CipherLong-scrambled form, decoding on get and encoding on set, and all
 * arithmetic and comparisons go through those two. save and load pass the encoded long to and from
 * a ByteQueue as is.
 */
package com.solmerex.cipher.data;

import com.solmerex.base.ByteQueue;
import com.solmerex.cipher.CipherLong;

public class CLong {
	private long mValue;
	
	public CLong() {
		set(0);
	}

	public CLong(long v) {
		set(v);
	}

	public CLong(ByteQueue queue) {
		load(queue);
	}

	public void set(long v) {
		mValue = CipherLong.encryption(v);
	}
	
	public long get() {
		return CipherLong.decyption(mValue);
	}
	
	public void save(ByteQueue queue) {
		if (queue != null)
			queue.Add(mValue);
	}

	public void load(ByteQueue queue) {
		if (queue != null)
			mValue = queue.GetLong();
	}

	public void plus(long nValue) {
		// Only positive amounts apply, and overflow wraps: plus(1) on Long.MAX_VALUE stores
		// Long.MIN_VALUE.
		if (nValue <= 0) return;
		set((get() + nValue));
	}
	public void minus(long nValue) {
		if (nValue <= 0) return;
		set((get() - nValue));
	}
	public void cal(long nValue) {
		if (nValue == 0) return;
		set((get() + nValue));
	}
	public int compare(CLong obj) {
		long aValue = get();
		long bValue = obj.get();
		if (aValue > bValue) return 1;
		else if (aValue < bValue) return -1;
		else return 0;
	}
	public int compare(long nValue) {
		long aValue = get();
		if (aValue > nValue) return 1;
		else if (aValue < nValue) return -1;
		else return 0;
	}
	
	public void release() {}
	
	public int getSize() {
		return Long.BYTES;
	}
}

/*
 * Holds an int only in CipherInt-scrambled form: set encodes, get decodes, and plus, minus, cal
 * and compare all work on the decoded value. save and load move the encoded int through a
 * ByteQueue unchanged, so load must read what save wrote.
 */
package com.solmerex.cipher.data;

import com.solmerex.base.ByteQueue;
import com.solmerex.cipher.CipherInt;

public class CInt {
	private int mValue;
	
	public CInt() {
		set(0);
	}

	public CInt(int v) {
		set(v);
	}

	public CInt(ByteQueue queue) {
		load(queue);
	}

	public void set(int v) {
		mValue = CipherInt.encryption(v);
	}
	
	public int get() {
		return CipherInt.decyption(mValue);
	}
	
	public void save(ByteQueue queue) {
		if (queue != null)
			queue.Add(mValue);
	}

	public void load(ByteQueue queue) {
		if (queue != null)
			mValue = queue.GetInt();
	}

	public void plus(int nValue) {
		if (nValue <= 0) return;
		set((get() + nValue));
	}

	public void minus(int nValue) {
		if (nValue <= 0) return;
		set((get() - nValue));
	}

	public void cal(int nValue) {
		// Unlike plus and minus, cal accepts negative amounts, so cal(-5) subtracts five; only
		// zero is skipped.
		if (nValue == 0) return;
		set((get() + nValue));
	}

	public int compare(CInt obj) {
		int aValue = get();
		int bValue = obj.get();
		if (aValue > bValue) return 1;
		else if (aValue < bValue) return -1;
		else return 0;
	}
	
	public int compare(int nValue) {
		int aValue = get();
		if (aValue > nValue) return 1;
		else if (aValue < nValue) return -1;
		else return 0;
	}

	public void release() {
	}
	
	public int getSize() {
		return Integer.BYTES;
	}
}

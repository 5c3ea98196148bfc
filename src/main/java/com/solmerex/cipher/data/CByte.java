/*
 * Keeps a byte in memory only in CipherByte-scrambled form: set encodes, get decodes, and every
 * arithmetic or compare operation goes through get and set. save and load copy the encoded byte to
 * and from a ByteQueue without re-encoding, so a saved value reloads to the same number.
 */
package com.solmerex.cipher.data;

import com.solmerex.base.ByteQueue;
import com.solmerex.cipher.CipherByte;

public class CByte {
	private byte mValue;
	
	public CByte() {
		set((byte)0);
	}

	public CByte(byte v) {
		set(v);
	}

	public void set(byte v) {
		mValue = CipherByte.encryption(v);
	}
	
	public byte get() {
		return CipherByte.decyption(mValue);
	}
	
	public void save(ByteQueue queue) {
		if (queue != null)
			queue.Add(mValue);
	}

	public void load(ByteQueue queue) {
		if (queue != null)
			mValue = queue.GetByte();
	}

	public void plus(byte nValue) {
		// Non-positive amounts are ignored, and sums wrap: adding 100 to 100 stores (byte)200,
		// which reads back as -56.
		if (nValue <= 0) return;
		set((byte)(get() + nValue));
	}

	public void minus(byte nValue) {
		if (nValue <= 0) return;
		set((byte)(get() - nValue));
	}

	public void cal(int nValue) {
		if (nValue == 0) return;
		set((byte)(get() + nValue));
	}

	public int compare(CByte obj) {
		byte aValue = get();
		byte bValue = obj.get();
		if (aValue > bValue) return 1;
		else if (aValue < bValue) return -1;
		else return 0;
	}
	
	public int compare(byte bValue) {
		byte aValue = get();
		if (aValue > bValue) return 1;
		else if (aValue < bValue) return -1;
		else return 0;
	}

	public void release() {
	}
	
	public int getSize() {
		return 1;
	}

}

/*
 * Holds a byte array with a recorded size and a write offset used by copy. alloc replaces the
 * array and resets the offset to zero, and copy writes into it only when an array exists. The
 * byte-array constructor allocates exactly iSize bytes and fills them from the start of the
 * source.
 */
package com.solmerex.data;

import com.solmerex.wipi.WipiTools;

public class DataBuffer {
	private byte[] mBuffer;
	private int iSize;
	private int iOffset;
	
	public DataBuffer() {
		iSize = 0;
		iOffset = 0;
	}
	
	public DataBuffer(int iSize) {
		alloc(iSize);
	}
	
	public DataBuffer(byte[] buffer, int iSize) {
		alloc(iSize);
		copy(buffer, iSize);
	}
	
	public void release() {
		mBuffer = null;
		iSize = 0;
	}
	
	public void alloc(int iSize) {
		mBuffer = new byte[iSize];
		this.iSize = iSize;
		iOffset = 0;
	}
	
	public void copy(byte[] buffer, int iSize) {
		if(mBuffer != null) {
			WipiTools.BytesCopy(mBuffer, this.iOffset, buffer, 0, iSize);
			// The offset becomes iSize, the count just copied, not iOffset plus iSize.
			iOffset = iSize;
		}
	}
	
	public byte[] getBuffer() { 
		return mBuffer; 
	}
	
	public int getSize(){
		return iSize;
	}
	
	public void setOffset(int iOffset){
		this.iOffset = iOffset;
	}
}

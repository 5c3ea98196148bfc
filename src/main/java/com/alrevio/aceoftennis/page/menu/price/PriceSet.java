/*
 * Holds a fixed-size PriceData array whose length is set once by the constructor; callers fill
 * slots by index and read them back one at a time or as the whole array.
 */
package com.alrevio.aceoftennis.page.menu.price;

public class PriceSet {
	private int			nCount;
	private PriceData[]	mData;	
	
	public PriceSet(int nCount) {
		if (mData == null) {
			this.nCount = nCount;
			mData = new PriceData[nCount];
		}
	}

	/**
	 * After release, the indexed methods throw NullPointerException while getCount still reports
	 * the old size.
	 */
	public void release() {
		if (mData != null) {
			for (int i=0; i < nCount; i++) {
				if (mData[i] != null) mData[i] = null;
			}
			mData = null;
        }
	}
	
	public void set(int i, PriceData data) {		
		mData[i] = data;
	}	
	
	public int getCount() {
		return nCount;
	}	
	
	/**
	 * Returns the internal array itself, so a caller's writes change this set.
	 */
	public PriceData[] getPriceData() {
		return mData;
	}		
	
	public PriceData getPriceData(int nIndex) {
		return mData[nIndex];
	}	
}

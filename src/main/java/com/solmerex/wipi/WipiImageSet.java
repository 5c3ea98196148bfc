/*
 * Holds one image either as a Bitmap or, after BitmapToPixels, as an int pixel array, along with
 * its size, alpha flag and a resource name and offset. Create adopts a bitmap after recycling any
 * previous one. Release recycles the bitmap and drops the pixels but keeps the size and name.
 */
package com.solmerex.wipi;

import android.graphics.Bitmap;

public class WipiImageSet {
	public Bitmap mBitmap;
	public int[] mPixels;
	public int mWidth = 0;
	public int mHeight = 0;
	public boolean mHasAlpha = false;
	public String mResName = null;
	public int mCyvaRel= 0;
	
	public WipiImageSet() {
		Release();
	}
	
	public WipiImageSet(String imageResourceName, int imageResourceOffset) {
		mResName=imageResourceName;
		mCyvaRel=imageResourceOffset;
		Release();
	}	
	
	public WipiImageSet(Bitmap bitmap) {
		mResName=null;
		mCyvaRel=0;
		Create(bitmap);
	}
	
	/**
	 * A null bitmap leaves the set empty but keeps the old width and height.
	 */
	public void Create(Bitmap bitmap) {
		Release();
		if(bitmap!=null) {
			mWidth=bitmap.getWidth();
			mHeight=bitmap.getHeight();
			mHasAlpha = bitmap.hasAlpha();
			mBitmap = bitmap;
		}
	}
	
	public void Create(Bitmap bitmap, String imageResourceName, int imageResourceOffset) {
		Release();
		if(bitmap!=null) {
			mWidth=bitmap.getWidth();
			mHeight=bitmap.getHeight();
			mHasAlpha = bitmap.hasAlpha();
			mResName = imageResourceName;
			mCyvaRel = imageResourceOffset;
			mBitmap = bitmap;
		}
	}	
	
	/**
	 * Copies pixels row by row with stride mWidth, so a 4 x 3 image fills 12 ints; the bitmap is
	 * then recycled and only mPixels remains.
	 */
	public void BitmapToPixels() {
		if(mBitmap!=null) {
			mPixels = new int[mWidth*mHeight];
			mBitmap.getPixels(mPixels, 0, mWidth, 0, 0, mWidth, mHeight);
			mBitmap.recycle();
			mBitmap=null;
		}
	}
	
	public void Release() {
		if(mBitmap!=null) {
			mBitmap.recycle();
			mBitmap=null;
		}
		mPixels=null;		
	}
	
	/**
	 * Every element must be non-null, since Release is called on each before its slot is cleared.
	 */
	static public void ImageArrayClear(WipiImageSet[] imageArray) {
		for(int i=0;i<imageArray.length;i++) {
			imageArray[i].Release();
			imageArray[i] = null;
		}
	}
}

/*
 * Create replaces any held image and copies the Bitmap's size and alpha flag. BitmapToPixels moves
 * the image into mPixels and recycles the Bitmap, so from then on only the array is held. Release
 * recycles and drops the image data but keeps the size and the resource fields. The constructors
 * leave no image data held.
 */
package com.example.android.livecubes.wipi;

import android.graphics.Bitmap;

/**
 * Holds an image either as a Bitmap or, after BitmapToPixels, as an ARGB int array; mResName and
 * mCyvaRel record where it can be reloaded from.
 */
public class WipiImageSet {
	public Bitmap mBitmap;
	
	public int[] mPixels; 
	
	public int mWidth;
	public int mHeight;
	
	public boolean mHasAlpha;
	
	public String mResName;
	public int mCyvaRel;
	
	public WipiImageSet() {
		mWidth = 0;
		mHeight = 0;
		
		mHasAlpha = false;
		
		mResName = null;
		mCyvaRel = 0;
		
		Release();
	}
	
	public WipiImageSet(Bitmap b) {
		mWidth = 0;
		mHeight = 0;
		
		mHasAlpha = false;
		
		mResName = null;
		mCyvaRel = 0;
		
		Create(b);
	}
	
	public WipiImageSet(String resName, int cyvaRel) {
		mWidth = 0;
		mHeight = 0;
		
		mHasAlpha = false;
		
		mResName = resName;
		mCyvaRel = cyvaRel;
		
		Release();
	}
	
	public void Create(Bitmap b) {
		Release();
		
		if (b != null) {
			mWidth  = b.getWidth();
			mHeight = b.getHeight();
		
			mHasAlpha = b.hasAlpha(); 
		
			mBitmap = b;
		} 
	}
	
	public void Create(Bitmap b, String resName, int cyvaRel) {
		
		Release();
		
		// With a null Bitmap the image is released, but the size, alpha flag and resource fields
		// keep their earlier values.
		if (b != null) {
			mWidth = b.getWidth();
			mHeight = b.getHeight();
			
			mHasAlpha = b.hasAlpha();
			
			mResName = resName;
			mCyvaRel = cyvaRel;
			mBitmap = b;
		}
	}
	
	public void BitmapToPixels() {
		if (mBitmap != null) {
			// Rows are copied with stride mWidth, so pixel (x, y) lands at y * mWidth + x; in a
			// 4x3 image, (1, 2) is index 9.
			int pixels[] = new int [mWidth * mHeight];
			
			mBitmap.getPixels(pixels, 0, mWidth, 0, 0, mWidth, mHeight);
			mBitmap.recycle();
			mBitmap = null;
			
			mPixels = pixels;
		}
	}

	public void Release() {
		if (mBitmap != null) {
			mBitmap.recycle();
			mBitmap = null;
		}
		mPixels = null;
	}
	
	/**
	 * Every element must be non-null; each slot is released and then set to null.
	 */
	static public void ImageArrayClear(WipiImageSet arrImg[]) {
		for (int i = 0; i < arrImg.length; i++) {
			arrImg[i].Release();
			arrImg[i] = null;
		}
	}
}

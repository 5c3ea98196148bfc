/*
 * Holds the promotion pages in static, index-addressed slots, each a package name, an image and a
 * shown flag, plus the index of the current page. setCount sizes the slots, set fills one, show
 * picks the current page, and the getNowPage and isNowPage methods read it. initNowPage clears
 * that page and destory drops the arrays.
 */
package com.alrevio.aceoftennis.promotion;

import android.graphics.Bitmap;

import com.solmerex.gl2d.Gl2dImage;

import tools.Debug;

public class PromotionData {

	private static String[] strPackage = null;
	private static Gl2dImage[] mImage = null;
	private static boolean[] bShow = null;
	private static int iCount = 0;
	/**
	 * Is 0 by default until init() or destory() sets it to -1, which means no current page.
	 */
	private static int iNowPageIndex;

	public static void destory() {
		Gl2dImage.ImageArrayRelease(mImage);
		for (int i = 0; i < iCount; i++) {
			strPackage[i] = null;
			bShow[i] = false;
		}
		strPackage = null;
		mImage = null;
		bShow = null;
		iCount = 0;
		iNowPageIndex = -1;
	}

	public static void init() {
		for (int i = 0; i < iCount; i++) {
			init(i);
		}
		iCount = 0;
		iNowPageIndex = -1;
	}

	public static void init(int index) {
		if (index < 0 || index >= iCount) {
			return;
		}
		if (strPackage[index] != null) {
			strPackage[index] = null;
		}
		// The image is released but its reference stays in the slot, so check() and show() still
		// see a non-null image there.
		if (mImage[index] != null) {
			mImage[index].Release();
		}
		bShow[index] = false;
	}
	
	public static void initNowPage() {
		init(iNowPageIndex);
	}

	public static void setCount(int count) {
		iCount = count;
		// Arrays are only created while null, so their length is fixed by the first count after
		// start or destory; later calls reuse them.
		if (strPackage == null) {
			strPackage = new String[count];
		}
		if (mImage == null) {
			mImage = new Gl2dImage[count];
		}
		if (bShow == null) {
			bShow = new boolean[count];
		}
		for (int i = 0; i < iCount; i++) {
			bShow[i] = false;
		}
	}

	public static void set(int index, String packageName, Bitmap image) {
		strPackage[index] = packageName;
		mImage[index] = new Gl2dImage(image);
	}

	public static boolean check() {
		if (iCount > 0) {
			for (int i = 0; i < iCount; i++) {
				// close() relies on this to choose between showing another page and releasing the
				// window.
				if (mImage[i] != null && mImage[i].mResBitmapRecycle) {
					return true;
				}
			}
		}
		return false;
	}
	
	public static void show() {
		if (iCount <= 0) {
			return;
		}
		// Picks the lowest qualifying index; if none qualifies, iNowPageIndex keeps its earlier
		// value.
		for (int i = 0; i < iCount; i++) {
			if (mImage[i] != null && mImage[i].mResBitmapRecycle) {
				iNowPageIndex = i;
				Debug.Log("@@@", "show() : iNowPageIndex = " + iNowPageIndex);
				break;
			}
		}
		if (iNowPageIndex != -1) {
			bShow[iNowPageIndex] = true;
		}
	}
	
	public static boolean isNowPageDrawable() {
		if (iNowPageIndex != -1 && bShow != null && mImage != null && bShow[iNowPageIndex] && mImage[iNowPageIndex] != null) {
			return true;
		}
		return false;
	}
	
	public static boolean isNowPageMoveable() {
		if (iNowPageIndex != -1 && bShow != null && mImage != null && bShow[iNowPageIndex] && strPackage[iNowPageIndex] != null) {
			return true;
		}
		return false;
	}
	
	public static Gl2dImage getNowPageImage() {
		if (iNowPageIndex != -1 && mImage != null && mImage[iNowPageIndex] != null) {
			return mImage[iNowPageIndex];
		}
		else {
			return null;
		}
	}
	
	public static String getNowPagePackage() {
		if (iNowPageIndex != -1 && strPackage != null && strPackage[iNowPageIndex] != null) {
			return strPackage[iNowPageIndex];
		}
		else {
			return null;
		}
	}
	
	public static float getNowPageImageWidth() {
		if (iNowPageIndex != -1 && mImage != null && mImage[iNowPageIndex] != null && mImage[iNowPageIndex].mTexture != -1) {
			return mImage[iNowPageIndex].mWidth;
		}
		else {
			return 0;
		}
	}
	
	public static float getNowPageImageHeight() {
		if (iNowPageIndex != -1 && mImage != null && mImage[iNowPageIndex] != null && mImage[iNowPageIndex].mTexture != -1) {
			return mImage[iNowPageIndex].mHeight;
		}
		else {
			return 0;
		}
	}
	
	public static float getRate(float screenWidth, float screenHeight) {
		float imageWdith = getNowPageImageWidth();
		float imageHeight = getNowPageImageHeight();
		float rateW = screenWidth / imageWdith;
		float rateH = screenHeight / imageHeight;
		// Takes the smaller ratio so the image fits the screen: a 1280x720 screen over an 800x600
		// image gives 1.6 and 1.2, so 1.2 is returned. A zero image size gives Infinity, not an
		// exception.
		if (rateW < rateH) {
			return rateW;
		}
		else {
			return rateH;
		}
	}

	public static void clearImage() {
		for (int i = 0; i < iCount; i++) {
			if (mImage[i] != null) {
				mImage[i].Clear();
			}
		}
	}
}

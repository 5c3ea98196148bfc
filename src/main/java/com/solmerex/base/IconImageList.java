/*
 * Fixed-capacity list of IconImage entries, filled in order by add and read back by index.
 */
package com.solmerex.base;

import com.solmerex.gl2d.Gl2dImage;

/**
 * @ingroup BaseClassPackageImage
 *
 * 아이콘 리스트 이미지
 *
 */
public class IconImageList {

	IconImage mList[];
	int ListIndex;

	public IconImageList(int num) {
		mList = new IconImage[num];
		ListIndex = 0;
	}

	public void release() {
		if( mList != null ) {
			for(int i=0; i<mList.length; i++) {
				if( mList[i] != null ) {
					mList[i].release();
					mList[i] = null;
				}
			}
			mList = null;
		}
	}

	public void add(Gl2dImage img, int imgw, int imgh) {
		// Adds beyond the constructor's capacity are silently ignored.
		if( ListIndex >= mList.length ) return;
		mList[ListIndex] = new IconImage();
		mList[ListIndex].set(img, imgw, imgh);
		ListIndex++;
	}

	/**
	 * The index must be below the number of add calls made, since unfilled slots hold null.
	 */
	public Gl2dImage getImage(int index) {
		return mList[index].getImage();
	}

	public int getWidth(int index) {
		return mList[index].getWidth();
	}
	
	public int getHeight(int index) {
		return mList[index].getHeight();
	}
}

/*
 * Holds one image with a separately given integer width and height; release drops only the image
 * and keeps the sizes.
 */
package com.solmerex.base;

import com.solmerex.gl2d.Gl2dImage;

/* @ingroup BaseClassPackageImage
 *
 * 아이콘 이미지
 *
 */
class IconImage {

	Gl2dImage Img;
	int ImgW;
	int ImgH;

	public void set(Gl2dImage img, int imgw, int imgh) {
		Img = img;
		ImgW = imgw;
		ImgH = imgh;
	}

	public void release() {
		Img = null;
	}

	public Gl2dImage getImage() {
		return Img;
	}
	
	public int getWidth() {
		return ImgW;
	}
	
	public int getHeight() {
		return ImgH;
	}
}

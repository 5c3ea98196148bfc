/*
 * Pairs a string with a Gl2dImage, its width, height and font size; Release releases the image and
 * clears both references.
 */
package com.solmerex.gl2d;

public class StringImageSet {

  public String mStr;
  public int mFontSize;

  public int mWidth;
  public int mHeight;

  public Gl2dImage mImg;

  public StringImageSet(String str, Gl2dImage img, int width, int height, int nFont) {
    mStr = str;
    mImg = img;
    mWidth = width;
    mHeight = height;
    mFontSize = nFont;
  }

  public void Release(){
    mStr = null;

    if(mImg != null){
      mImg.Release();
      mImg = null;
    }
  }
}

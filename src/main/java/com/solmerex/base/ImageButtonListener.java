package com.solmerex.base;

/**
 * 이미지 버튼 터치 리스너
 */
public interface ImageButtonListener {
	
	/**
	 * Called once per completed press and release.
	 */
	public void onImageButtonTouch(ImageButton b);

}

package com.solmerex.base;

/**
 * 텍스트 입력 팝업 Listener
 */
public interface InputTextPopupListener {
	
	/**
	 * Receives the entered text with its whitespace removed.
	 */
	public void onDestroy(String text);

}

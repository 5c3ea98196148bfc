package com.solmerex.base;

// 버튼 터치 리스너. 뭐할 지 선언함.
public interface ButtonListener {
	public void onButtonTouch(Button b);
}

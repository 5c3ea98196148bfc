package com.alrevio.aceoftennis.moregames;

public interface CrossPromotionWindowListener {
	/**
	 * 크로스프로모션 창이 닫힐 때 호출된다.
	 * 
	 * @param window 크로스프로모션창
	 */
	public abstract void onCloseWindow(CrossPromotionWindow window);
}

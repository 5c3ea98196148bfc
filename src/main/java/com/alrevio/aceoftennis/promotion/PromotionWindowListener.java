/*
 * Callback that PromotionWindow.Release invokes before the base release runs.
 */
package com.alrevio.aceoftennis.promotion;

public interface PromotionWindowListener {
	public abstract void onCloseWindow(PromotionWindow window);
}

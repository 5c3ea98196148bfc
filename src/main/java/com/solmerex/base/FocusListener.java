/*
 * Callback through which Focus reports a press near its focus point.
 */
package com.solmerex.base;

public interface FocusListener {
	public void onFocusTouch(Focus f);
}

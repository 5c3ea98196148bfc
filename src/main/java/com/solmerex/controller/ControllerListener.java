/*
 * Callback taking a control's type, value, event code and angle.
 */
package com.solmerex.controller;

public interface ControllerListener {
	void onControl(int type, int value, int event, float angle);
}

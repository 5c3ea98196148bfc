/*
 * Callback through which Dialog reports which of its buttons was touched.
 */
package com.solmerex.base;

public interface DialogListener {
	public final static int TYPE_BUTTONTOUCH_OK = 0;
	public final static int TYPE_BUTTONTOUCH_CANCEL = 1;
	
	public void onDialogButtonTouch(BaseObject aDialog, int aButton, int aType);
}

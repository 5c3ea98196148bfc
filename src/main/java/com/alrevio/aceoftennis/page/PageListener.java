/*
 * Callback that pages use to pass a frame ID and event ID to their handler.
 */
package com.alrevio.aceoftennis.page;

import com.solmerex.base.BaseObject;

public interface PageListener {
	public static final int EVENT_CHARACTERMODEL = 100;
	
	public void onPageHandlerEvent(BaseObject page, int nFrameID, int nEventID);
}

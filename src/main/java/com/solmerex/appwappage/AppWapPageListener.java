/*
 * Callbacks from AppWapPage for when its store page closes or fails to open.
 */
package com.solmerex.appwappage;

public interface AppWapPageListener 
{
	void onDestroyAppWapPage();
	void onFailCreateAppWapPage();
}

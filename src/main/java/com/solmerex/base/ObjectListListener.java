/*
 * Callback through which ObjectList reports the index and object of a touched row.
 */
package com.solmerex.base;

public interface ObjectListListener
{
	void onListTouch(ObjectList src, int idx, BaseObject obj);
}

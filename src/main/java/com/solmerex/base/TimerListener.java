/*
 * Called by a Timer at its deadline, just before it releases itself.
 */
package com.solmerex.base;

public interface TimerListener
{
	public void onTimer(Timer t, int id);
}

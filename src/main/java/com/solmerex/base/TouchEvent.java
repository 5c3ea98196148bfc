/*
 * Touch input record holding the action, current, previous, original and raw positions, screen
 * size and key; handlers return TOUCH_INVALID (-1) to let processing continue.
 */
package com.solmerex.base;

public class TouchEvent  
{
	public static final int TOUCH_INVALID = -1;
	public static final int TOUCH_LOCK = -2;
	public static final int TOUCH_VALID = 0;
	
	public static final int ACTION_DOWN = 0;
	public static final int ACTION_UP = 1;
	public static final int ACTION_MOVE = 2;
	public static final int ACTION_DBLCLK = -1;
	
	public int mAction;
	public int mX, mY;
	public int mPrevX, mPrevY;
	public int mOriginalX, mOriginalY;
	
	public int mScreenWidth, mScreenHeight;
	public int mKey;
	
	public int mRawX, mRawY;
}

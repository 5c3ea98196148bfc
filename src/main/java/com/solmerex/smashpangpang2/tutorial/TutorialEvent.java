/*
 * Holds one tutorial step as a tagged record. mEventType tells which group of fields its
 * constructor filled: talk text, focus spot or timer delay. The fields of the other groups keep
 * their defaults. mEventBlock tells TutorialScene whether to stop and wait after running the step
 * or to go straight on to the next one.
 */
package com.solmerex.smashpangpang2.tutorial;

public class TutorialEvent
{
	public static final int  EVENTTYPE_TALK	            = 1;
	public static final int  EVENTTYPE_FOCUS	        = 2;
	public static final int  EVENTTYPE_TIMER	        = 3;
	public int		mEventType;
	public boolean	mEventBlock;
	//Talk
	public String	mTalk_Str;
	//Focus
	public float	mFocusX, mFocusY, mFocusSize;
	public boolean	mFocusTouchable;
	//Timer
	public int		mTimerMS;
	
	public TutorialEvent(String str, boolean block)
	{
		mEventType		= EVENTTYPE_TALK; 
		mEventBlock	    = block;
		mTalk_Str		= str;
	}
	
	public TutorialEvent(float x, float y, float size, boolean touchable, boolean block)
	{
		mEventType			= EVENTTYPE_FOCUS;
		mEventBlock	        = block;
		mFocusX			    = x;
		mFocusY			    = y;
		mFocusSize		    = size;
		mFocusTouchable     = touchable;
	}
	
	public TutorialEvent(int ms, boolean block)
	{
		mEventType			= EVENTTYPE_TIMER; 
		mEventBlock	        = block;
		mTimerMS		    = ms;
	}
	
	/**
	 * Drops only the talk string reference; the other fields are numbers and flags.
	 */
	public void Release()
	{
		mTalk_Str = null;
	}
}

/*
 * A one-shot timer: it records a deadline at construction, and on the first Step at or after that
 * deadline it calls the listener with its ID and releases itself.
 */
package com.solmerex.base;

public class Timer extends BaseObject
{
    private long mStartTime;
    private long mEndTime;
    private int mTimerID;
    private TimerListener mListener;

    public Timer(long delta, int timerid, TimerListener listener)
    {
    	super(0, 0, 0, 0);
    	mStartTime = System.currentTimeMillis();
    	mEndTime = mStartTime + delta;
    	mTimerID = timerid;
    	mListener = listener;
    }
    
    public void Release()
    {
    	mListener = null;
    	super.Release();
    }
    
    public int GetTimerID()
    {
    	return mTimerID;
    }
    
    public long GetEndTime()
    {
    	return mEndTime;
    }
    
    public long GetStartTime()
    {
    	return mStartTime;
    }
    
    public long GetLeftTime()
    {
    	// This is negative once the deadline has passed.
    	return mEndTime - System.currentTimeMillis();
    }

    public synchronized int Step()
    {
    	// With a delta of 500, the timer fires on the first Step at least 500 ms after
    	// construction; before that, Step defers to the base.
    	if(mEndTime <= System.currentTimeMillis())
    	{
    		if(mListener != null)
    		{
    			mListener.onTimer(this, mTimerID);
    		}
    		Release();
    		return 0;
    	}

    	return super.Step();
    }
}

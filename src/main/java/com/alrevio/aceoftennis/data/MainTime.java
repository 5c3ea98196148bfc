/*
 * Holds one shared BaseTime that serves as the game clock, created with the singleton and released
 * by destroy. Callers set it from a time and time-zone offset, advance it through calTime, and
 * convert either it or any given time and offset into a Pacific-offset time.
 */
package com.alrevio.aceoftennis.data;

import tools.BaseTime;

public class MainTime 
{
	public static final long				SERVER_TIMEZONE_OFFSET		= 32400000;	// GMT+09:00
	public static final long				PST_OFFSET					= 28800000;	// PST
	
	private static MainTime					instatance;
	private BaseTime						mGameTime;
	
	private MainTime()
	{
		mGameTime = new BaseTime();
	}
	
	private void release()
	{
		if(mGameTime != null)
		{
			mGameTime.release();
			mGameTime = null;
		}
	}
	
	public static MainTime getInstance()
	{
		if(instatance == null)
		{
			instatance = new MainTime();
		}
		
		return instatance;
	}
	
	public void destroy()
	{
		release();
		instatance = null;
	}
	
	public void init()
	{
		if(mGameTime != null)
		{
			mGameTime.init();
		}
	}
	
	public void setGameTime(long time, long timeOffset)
	{
		if(mGameTime != null)
		{
			mGameTime.set(time, timeOffset);
		}
	}
	
	public BaseTime getGameTime()
	{
		return mGameTime;
	}
	
	public void calTime()
	{
		calGameTime();
	}
	
	public void calGameTime()
	{
		if(mGameTime != null)
		{
			mGameTime.calTime();
		}
	}
	
	/**
	 * Subtracts the clock's own zone offset and then the 8-hour PST_OFFSET; for example time
	 * 1,000,000,000 with a 32,400,000 offset gives 938,800,000.
	 */
	public long getPSTTime()
	{
		return (mGameTime.getTime() - mGameTime.getTimeZoneOffset() - PST_OFFSET);
	}
	
	public long getPSTTime(long time, long tzOffset)
	{
		return (time - tzOffset - PST_OFFSET);
	}
}

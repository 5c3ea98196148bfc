/*
 * Keeps two CLong values, a current one and a target one. set writes both, while stepup writes
 * only the target. step then feeds part of the gap between them to the current value. release
 * frees both, which makes set, stepup and step do nothing and makes get return 0.
 */
package com.solmerex.data;

import com.solmerex.cipher.data.CLong;

public class StepupData {
	private final String LOG_TAG = "StepupData";
	
	private CLong mData;
		
	private CLong mCopyData;
	
	public StepupData()
	{
		mData = new CLong(0);
		mCopyData = new CLong(0);
	}
	
	public StepupData(int data)
	{
		mData = new CLong(data);
		mCopyData = new CLong(data);
	}
		
	public void release()
	{
		if(mData != null)
		{
			mData.release();
			mData = null;
		}
		if(mCopyData != null)
		{
			mCopyData.release();
			mCopyData = null;
		}
	}
	
	public void set(long data)
	{
		if(mCopyData != null && mData != null)
		{
			mCopyData.set(data);
			mData.set(data);
		}
	}
	
	public void stepup(long data)
	{
		if(mCopyData != null)
			mCopyData.set(data);
	}
	
	public void step()
	{		
		if(mCopyData != null && mData != null)
		{
			if(mCopyData.compare(mData) != 0)
			{
				// Worked numbers: for a gap of 10 the step is 5, a gap of 1 stays 1, and -3 gives
				// -1, since integer division truncates. A small gap is therefore never cut to
				// zero.
				long data = mCopyData.get() - mData.get();				
				
				if(data >= 2 || data <= -2)
					data /= 2;
					
				mData.cal(data);
			}
		}
	}
	
	public long get()
	{
		return mData != null ? mData.get() : 0;
	}
}

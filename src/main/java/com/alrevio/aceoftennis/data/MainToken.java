/*
 * Wraps one shared TokenSet that holds at most 40 token units and forwards counting, removal,
 * sizing, saving, loading and logging to it. Each operation checks that the set still exists, so
 * after release the counts read 0 and adds fail. A single optional listener is notified only when
 * setChanged is called; the add and remove methods do not call it themselves.
 */
package com.alrevio.aceoftennis.data;

import com.solmerex.base.ByteQueue;

import data.token.TokenSet;
import data.token.TokenUnit;

import tools.Debug;

public class MainToken
{
	private final String LOG_TAG = "MainToken";

	private static MainToken				instatance;

	private MainTokenListener				mListener;

	private TokenSet						mToken;


	private MainToken()
	{
		mToken = new TokenSet();
	}

	private void release()
	{
		if(mToken != null)
		{
			mToken.release();
			mToken = null;
		}
	}

	public static MainToken getInstance()
	{
		if(instatance == null)
		{
			instatance = new MainToken();
		}

		return instatance;
	}

	public void destroy()
	{
		release();
		instatance = null;
	}

	public void SetListener(MainTokenListener listener)
	{
		mListener = listener;
	}

	public void ResetListener()
	{
		mListener = null;
	}

	public TokenSet getTokenSet()
	{
		return mToken;
	}

	public int getCount()
	{
		if(mToken != null)
		{
			return mToken.getCount();
		}

		return 0;
	}

	/**
	 * Reports full when the count would pass 40 after adding addCount; with addCount 1 a set
	 * holding 39 units is not full, while one holding 40 is.
	 */
	public boolean isFullToken(int addCount)
	{
		if(getCount() > (40-addCount))
		{
			return true;
		}

		return false;
	}

	/**
	 * Returns false when the set is full or missing, so callers must check the result to know the
	 * unit was stored.
	 */
	public boolean add(TokenUnit unit)
	{
		if(mToken != null)
		{
			if(isFullToken(1) == true)
			{
				return false;
			}

			mToken.addToken(unit);

			return true;
		}

		return false;
	}

	public boolean removeByIndex(int arrayIndex)
	{
		if(mToken != null)
		{
			return mToken.removeByIndex(arrayIndex);
		}

		return false;
	}

	public void removeAll()
	{
		if(mToken != null)
		{
			int count = getCount();
			
			for(int i=count; i>=0; i--)
			{
				removeByIndex(i);
			}
		}
	}
	
	/**
	 * Calls the listener with this object, if one is set; callers decide when a change is worth
	 * announcing.
	 */
	public void setChanged()
	{
		if(mListener != null)
		{
			mListener.onUpdateToken(this);
		}
	}
	
	public int getSize(byte ver)
	{
		int size = 0;

		if(mToken != null)
		{
			size = mToken.getSize(ver);
		}
		
		return size;
	}

	public void save(ByteQueue queue, byte ver)
	{
		if(mToken != null)
		{
			mToken.save(queue, ver);
		}
		else
		{
			Debug.Log(LOG_TAG, "save() : mToken == null");
		}
	}
	
	public void load(ByteQueue queue)
	{
		if(mToken != null)
		{
			mToken.load(queue);
		}
		else
		{
			Debug.Log(LOG_TAG, "load() : mToken == null");
		}
	}

	public void log()
	{
		log(LOG_TAG);
	}

	public void log(String tag)
	{
		Debug.Log(tag, "[ MainToken ]");

		if(mToken != null)
		{
			mToken.log(tag);
		}
	}
	
	public boolean checkTutorialToken()
	{
		if(getCount() > 0)
		{
			return true;	// 토큰이 존재함
		}
		
		return false;
	}
}

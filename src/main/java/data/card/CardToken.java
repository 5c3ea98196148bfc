/*
 * Keeps four token values for a card in CInt holders, with index 0 to 3 read back as power, skill,
 * speed and stamina. A slot is addressed either by index or by a token id that TokenDefine maps to
 * an index. save and load stream all four holders in index order, so both must keep the same
 * layout. After release the array is gone and every accessor falls back to a default such as -1,
 * 0, false or doing nothing.
 */
package data.card;

import com.solmerex.base.ByteQueue;
import com.solmerex.cipher.data.CInt;

import data.token.TokenDefine;

import tools.Debug;

public class CardToken
{
	private final String LOG_TAG = "CardToken";
	/**
	 * A slot above zero counts as equipped and -2 marks it locked; the holders are created once
	 * and reused until release.
	 */
	private CInt[]	mTokenValue;
	
	
	public CardToken()
	{
		// All four holders start at zero, so a new token set counts as empty and unlocked.
		mTokenValue = new CInt[4];
		
		for (int i = 0; i < 4; i++)
			mTokenValue[i] = new CInt(0);
	}
	
	public void release()
	{
		if (mTokenValue != null)
		{
			for (int i = 0; i < 4; i++)
			{
				if (mTokenValue[i] != null)
				{
					mTokenValue[i].release();
					mTokenValue[i] = null;
				}			
			}
			
			mTokenValue = null;
		}
	}
	
	public void init()
	{
		if (mTokenValue == null)
			return;
		
		for (int i = 0; i < 4; i++)
			if (mTokenValue[i] != null)
				mTokenValue[i].set(0);
	}
	
	public int getCount()
	{
		int count = 0;
		
		// Only strictly positive values count, so zero and the -2 lock marker are left out; e.g.
		// values {3, 0, -2, 1} give 2.
		if (mTokenValue != null)
			for (int i = 0; i < 4; i++)
				if (mTokenValue[i].get() > 0)
					count += 1;
		
		return count;
	}
	
	public void copy(CardToken copy)
	{
		if (mTokenValue == null)
			return;
		
		if (copy == null)
			return;
		
		for (int i = 0; i < 4; i++)
			setTokenValueByIndex(i, copy.getTokenValueByIndex(i));
	}
	
	public void setTokenValueByIndex(int index, int value)
	{
		// Out-of-range indexes are ignored without throwing.
		if (mTokenValue != null)
			if (index >= 0 && index < 4)
				mTokenValue[index].set(value);
	}
	
	public void setTokenValueByID(byte id, int value)
	{
		if (mTokenValue != null)
		{
			int index = TokenDefine.getTokenIndexByID(id);			
			mTokenValue[index].set(value);
		}
	}
	
	public int getTokenValueByIndex(int index)
	{
		if (mTokenValue != null)
			if (index >= 0 && index < 4)
				return mTokenValue[index].get();
		
		// -1 means the array was released or the index was outside 0 to 3.
		return -1;
	}
	
	public int getTokenValueByID(byte id)
	{
		if (mTokenValue != null)
		{
			int index = TokenDefine.getTokenIndexByID(id);			
			return mTokenValue[index].get();
		}
		
		return -1;
	}
	
	public int getPowerTokenValue()
	{
		if (mTokenValue != null)
			return mTokenValue[0].get();
			
		return 0;
	}
	
	public int getSkillTokenValue()
	{
		if (mTokenValue != null)
			return mTokenValue[1].get();
			
		return 0;
	}
	
	public int getSpeedTokenValue()
	{
		if (mTokenValue != null)
			return mTokenValue[2].get();
			
		return 0;
	}
	
	public int getStaminaTokenValue()
	{
		if (mTokenValue != null)
			return mTokenValue[3].get();
		
		return 0;
	}
	
	public boolean isEquip(byte id)
	{
		if (mTokenValue != null)
		{
			int index = TokenDefine.getTokenIndexByID(id);
			if (mTokenValue[index].get() > 0)
				return true;
		}
		
		return false;
	}
	
	public boolean isLock(byte id)
	{
		// A released token set reports every id as locked.
		if (mTokenValue == null)
			return true;
		
		// -2 marks a locked token slot
		int index = TokenDefine.getTokenIndexByID(id);			
		return (mTokenValue[index].get() == -2 ? true : false);
	}
	
	public int getSize()
	{
		int nSize = 0;
		
		// The total is the sum of each holder's own size, matching what save writes.
		if (mTokenValue != null)
			for (int i = 0; i < 4; i++)
				if (mTokenValue[i] != null)
					nSize += mTokenValue[i].getSize();	
		
		return nSize;
	}
	
	public void save(ByteQueue queue)
	{
		if (queue == null)
			return;
		
		if (mTokenValue == null)
			return;
		
		// Holders are written in index order 0 to 3, and load reads them back in the same order,
		// so the two loops must stay aligned.
		for (int i = 0; i < 4; i++)
			if (mTokenValue[i] != null)
				mTokenValue[i].save(queue);
	}
	
	public void load(ByteQueue queue)
	{
		if (queue == null)
			return;
		
		if (mTokenValue == null)
			return;
		
		for (int i = 0; i < 4; i++)
			if (mTokenValue[i] != null)
				mTokenValue[i].load(queue);
	}
	
	public void log()
	{
		log(LOG_TAG);
	}
	
	public void log(String tag)
	{
		if (mTokenValue != null)
			for (int i = 0; i < 4; i++)
				if (mTokenValue[i] != null)
				{
					Debug.Log(LOG_TAG, "mTokenValue[" + i + "] = " + mTokenValue[i].get());
				}
	}
}

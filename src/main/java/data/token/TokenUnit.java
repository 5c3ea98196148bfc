/*
 * Holds one token: a plain byte ID plus a star level and a value kept in CByte and CInt wrappers.
 * It is written as an ID byte, a star-level byte and an int value, which getSize counts as 6
 * bytes. The no-argument constructor gives ID and star level -1 and value 0.
 */
package data.token;

import com.solmerex.base.ByteQueue;
import com.solmerex.cipher.data.CByte;
import com.solmerex.cipher.data.CInt;

import tools.Debug;

/**
 * 토큰들에 대한 내부 클래스
 */
public class TokenUnit
{
	private final String	LOG_TAG = "TokenUnit";

	private byte  nID;				// 토큰 ID

	private CByte mStarLevel;				// 별등급
	private CInt mValue;					// 별등급에 따른 보너스

	public TokenUnit()
	{
		set((byte)-1, (byte)-1, 0);
	}

	public TokenUnit(byte nID, byte nStarLevel, int nValue)
	{
		set(nID, nStarLevel, nValue);
	}

	public TokenUnit(ByteQueue Q)
	{
		load(Q);
	}

	/**
	 * After release, getStarLevel, getValue and save throw NullPointerException until the setters
	 * recreate both wrappers.
	 */
	public void release()
	{
		if (mValue != null)
		{
			mValue = null;
		}
		if (mStarLevel != null)
		{
			mStarLevel.release();
			mStarLevel = null;
		}
	}

	public void set(byte nID, byte nStarLevel, int nValue)
	{
		setID(nID);
		setStarLevel(nStarLevel);
		setValue(nValue);
	}

	public void setID(byte nID)							{ this.nID = nID; }

	public void setStarLevel(byte nStarLevel)
	{
		// The wrapper is created on first use and reused afterwards, which is also how a released
		// unit gets one back.
		if (mStarLevel == null)
			mStarLevel = new CByte(nStarLevel);
		else
			mStarLevel.set(nStarLevel);
	}

	public void setValue(int nValue)
	{
		if (mValue == null)
			mValue = new CInt(nValue);
		else
			mValue.set(nValue);
	}


	public byte getID()					{ return nID; }

	public byte getStarLevel()			{ return mStarLevel.get(); }

	public int getValue()				{ return mValue.get(); }


	public void save(ByteQueue Q)
	{
		if (Q == null)
			return;

		Q.Add(getID());
		Q.Add(getStarLevel());
		Q.Add(getValue());
	}

	/**
	 * Java evaluates the three reads left to right, so they consume ID, star level and value in
	 * the order save writes them.
	 */
	public void load(ByteQueue Q)
	{
		if (Q == null)
			return;

		set(Q.GetByte(), Q.GetByte(), Q.GetInt());
	}

	public void log()
	{
		log(LOG_TAG);
	}

	public void log(String TAG)
	{
		// After release both wrappers are null, so nothing is logged.
		if (mStarLevel != null && mValue != null)
		{
			Debug.Log(TAG, "ID = " + nID + "(" + TokenDefine.getStringByID(nID) + "), mStarLevel = " + mStarLevel.get() + ", mValue = " + mValue.get());
		}
	}

	/**
	 * 내부 정보의 크기를 반환한다.
	 * 
	 * @return int
	 */
	public int getSize()
	{
		int nSize = 0;

		nSize++;	// byte nID
		nSize++;	// byte nStarLevel
		nSize += 4;	// int nValue

		return nSize;
	}
}

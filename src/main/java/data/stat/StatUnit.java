/*
 * Holds one stat ID byte, written to and read from a ByteQueue as a single byte, so getSize is
 * always 1. log shows the name given by StatDefine.getStringByID.
 */
package data.stat;

import com.solmerex.base.ByteQueue;

import tools.Debug;

/**
 * 스탯 단위 클래스
 * 스탯의 종류를 구분한다. 
 */

public class StatUnit
{
	private final String	LOG_TAG	= "StatUnit";

	private byte nID;			// 스탯 종류
	
	public StatUnit(byte nID)
	{
		set(nID);
	}

	/**
	 * Consumes one byte from Q. With a null queue the ID stays 0.
	 */
	public StatUnit(ByteQueue Q)
	{
		load(Q);
	}

	public void set(byte nID)
	{
		setID(nID);
	}

	public void setID(byte nID)				{ this.nID	= nID;	}
	
	public byte getID()						{ return nID; 		}

	public void save(ByteQueue Q)
	{
		if (Q == null)
			return;

		Q.Add(getID());
	}

	public void load(ByteQueue Q)
	{
		if (Q == null)
			return;

		set(Q.GetByte());
	}

	public void log()
	{
		log(LOG_TAG);
	}

	public void log(String TAG)
	{
		Debug.Log(TAG, "ID = " + StatDefine.getStringByID(nID));
	}
	
	/**
	 * 내부 정보의 크기를 반환한다.
	 * 
	 * @return int
	 */
	public int getSize()
	{
		int nSize = 0;

		nSize++;		// nID (byte)
		return nSize;
	}

	public void release()
	{

	}
}

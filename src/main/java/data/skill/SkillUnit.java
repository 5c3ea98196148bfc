/*
 * Holds one skill ID byte and writes and reads it as a single byte on a ByteQueue. Its display
 * text comes from SkillDefine.getString, which gives null for IDs outside 1 to 14.
 */
package data.skill;

import com.solmerex.base.ByteQueue;

import tools.Debug;

public class SkillUnit
{
	private final String	LOG_TAG	= "SkillUnit";

	private byte nID;			// Skill 종류
	
	public SkillUnit(byte nID)
	{
		set(nID);
	}

	/**
	 * Reads exactly one byte from Q. With a null queue the ID keeps its default of 0.
	 */
	public SkillUnit(ByteQueue Q)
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

	public String getString()
	{
		return SkillDefine.getString(nID);
	}

	public void log()
	{
		log(LOG_TAG);
	}

	
	public void log(String TAG)
	{
		Debug.Log(TAG, "ID = " + SkillDefine.getString(nID));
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

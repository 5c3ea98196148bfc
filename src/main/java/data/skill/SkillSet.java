/*
 * Keeps an ordered list of SkillUnit entries and moves it to and from a ByteQueue as an int count
 * followed by one byte per skill. getSize predicts what save writes, and load reads that same
 * layout back. After release the list is null, so adds, lookups and save do nothing until load
 * creates a new list.
 */
package data.skill;

import com.solmerex.base.ByteQueue;

import tools.Debug;
import tools.MyArrayList;

public class SkillSet
{
	private final String	LOG_TAG						= "SkillSet";

	private	MyArrayList mList = null;

	public SkillSet()
	{
		mList = new MyArrayList();
	}

	public void release()
	{
		if (mList != null)
		{
			int nCount = getCount();
			for (int i = 0 ; i < nCount; i++)
			{
				if ((SkillUnit)mList.get(i) != null)
					((SkillUnit)mList.get(i)).release();
			}
			mList.release();
			mList = null;
		}
	}

	public void init()
	{
		if (mList != null)
			mList.clear();
	}
	
	/**
	 * Builds fresh SkillUnit objects from the IDs in rhs, so the two sets do not share units.
	 * Entries already held here are dropped first.
	 */
	public void copy(SkillSet rhs)
	{
		if (mList != null && rhs != null)
		{
			mList.clear();
			
			int nCount = rhs.getCount();
			for (int i = 0 ; i < nCount ; i++)
			{
				SkillUnit p = rhs.get(i);
				SkillUnit skill = new SkillUnit(p.getID());
				addSkill(skill);
			}
		}
	}

	public int getCount()
	{
		if (mList != null)
			return mList.size();
		else
			return 0;
	}

	public SkillUnit get(int nIndex)
	{
		if (mList == null || nIndex < 0 || nIndex >= getCount())
			return null;

		return (SkillUnit)mList.get(nIndex);
	}

	public void addSkill(SkillUnit skillUnit)
	{
		if (mList != null)
			mList.add(skillUnit);
	}

	public void addSkill(byte nID)
	{
		if (mList != null)
		{
			SkillUnit skillUnit = new SkillUnit(nID);
			mList.add(skillUnit);
		}
	}

	public void removeStat(byte nStatID)
	{
		if (mList != null)
		{
			int nCount = getCount();
			for (int i = 0; i < nCount; i++)
			{
				// Only the first match is removed. The break is needed because removal shifts
				// later entries, and nCount no longer matches the list size.
				if (((SkillUnit)mList.get(i)).getID() == nStatID)
				{
					mList.remove(i);
					break;
				}
			}
		}
	}

	/**
	 * Adds the ID only when it is absent, unlike addSkill, which accepts duplicates.
	 */
	public void setSkill(byte nID)
	{
		boolean isExist = false;
		if (mList != null)
		{
			int nCount = getCount();
			for (int i = 0; i < nCount; i++)
			{
				int id = ((SkillUnit)mList.get(i)).getID();
				if (id == nID)
				{
					isExist = true;
					break;
				}
			}
		}
		if (!isExist)
		addSkill(nID);
	}

	public SkillUnit getSkill(byte nID)
	{
		SkillUnit skillUnit = null;

		// No null check is needed here, because getCount returns 0 when mList is null and the loop
		// does not run.
		int nCount = getCount();
		for (int i=0; i<nCount; ++i)
		{
			skillUnit = (SkillUnit)mList.get(i);
			if (skillUnit.getID() == nID)
				return skillUnit;
		}

		return null;
	}
	
	/**
	 * 내부 정보의 크기를 반환한다.
	 * @return int
	 */
	public int getSize()
	{
		int nSize = 0;

		if (mList != null)
		{
			nSize += 4; 	// total skill count

			int nCount = getCount();
			// Example: three skills give 4 + 3 × 1 = 7 bytes, the same as save writes.
			for(int i = 0; i < nCount; i++)
				nSize += ((SkillUnit)mList.get(i)).getSize();
		}

		return nSize;
	}

	public void save(ByteQueue Q)
	{
		if (Q == null || mList == null)
			return;

		int nCount = getCount();
		Q.Add(nCount);
		for (int i = 0 ; i < nCount ; i++)
			((SkillUnit)mList.get(i)).save(Q);		
	}


	public void load(ByteQueue Q)
	{
		if (Q == null)
			return;

		if (mList == null)
			mList = new MyArrayList();
		if (mList == null)
			return;

		// Existing entries are discarded before reading, and a count of zero leaves the set empty.
		mList.clear();
		int nCount = Q.GetInt();
		for (int i = 0 ; i < nCount ; i++)
			addSkill(new SkillUnit(Q));
			
	}

	/**
	 * Q 안에 있는 정보를 로그로 출력한다.
	 */
	public void log(String TAG, ByteQueue Q)
	{
		if (Q == null)
			return;

		// Reads the count and units straight from Q, consuming them, and leaves this set's own
		// list untouched.
		int nCount = Q.GetInt();
		for (int i = 0 ; i < nCount ; i++)
			new SkillUnit(Q).log(TAG);
	}
	

	public void log()
	{
		log(LOG_TAG);
	}
	
	public void log(String TAG)
	{
		if (mList != null)
		{
			int nCount = getCount();
			Debug.Log(TAG, "Skill count = " + nCount);

			for (int i = 0 ; i < nCount ; i++)
				((SkillUnit)mList.get(i)).log(TAG);
		}
	}
}

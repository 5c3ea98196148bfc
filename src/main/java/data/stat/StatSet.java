package data.stat;

import com.solmerex.base.ByteQueue;

import tools.Debug;
import tools.MyArrayList;

/**
 * 스탯의 목록을 관리하는 클래스
 */

public class StatSet
{
	private final String	LOG_TAG = "StatSet";
	private	MyArrayList mList = null;			// 스탯의 목록

	public StatSet()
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
				if ((StatUnit)mList.get(i) != null)
					((StatUnit)mList.get(i)).release();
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
	 * 스탯 리스트 개수를 반환한다.
	 * @return int
	 */
	public int getCount()
	{
		if (mList != null)
			return mList.size();
		else
			return 0;
	}
	
	/**
	 * Shares the unit objects of rhs rather than copying them, so later edits through either set
	 * show in both; rhs must not be null.
	 */
	public void set(StatSet rhs)
	{
		if (mList != null)
		{
			mList.clear();
			int nSize = rhs.getList().size();
			for (int i = 0; i < nSize; i++)
				addStat((StatUnit)rhs.getList().get(i));
		}
	}
	
	/**
	 * Creates new units from rhs IDs, so the two sets stay independent afterwards.
	 */
	public void copy(StatSet rhs)
	{
		if (mList != null && rhs != null)
		{
			mList.clear();
			
			int nCount = rhs.getCount();
			for (int i = 0 ; i < nCount ; i++)
			{
				StatUnit p = rhs.get(i);
				StatUnit stat = new StatUnit(p.getID());
				addStat(stat);
			}
		}
	}
	
	public StatUnit get(int nIndex)
	{
		if (mList == null || nIndex < 0 || nIndex >= getCount())
			return null;

		return (StatUnit)mList.get(nIndex);
	}
	
	/**
	 * 스탯 유닛을 추가한다.
	 * @param StatUnit stat
	 */
	public void addStat(StatUnit stat)
	{
		if (mList != null)
			mList.add(stat);
	}

	/**
	 * 스탯 유닛을 추가한다.
	 * @param byte nStatID
	 */
	public void addStat(byte nStatID)
	{
		if (mList != null)
		{
			StatUnit stat = new StatUnit(nStatID);
			mList.add(stat);
		}
	}
	
	/**
	 * 스탯을 삭제한다.
	 * @param byte nStatID
	 */
	public void removeStat(byte nStatID)
	{
		if (mList != null)
		{
			int nCount = getCount();
			for (int i = 0; i < nCount; i++)
			{
				if (((StatUnit)mList.get(i)).getID() == nStatID)
				{
					mList.remove(i);
					break;
				}
			}
		}
	}

	/**
	 * 스탯 목록을 반환한다.
	 * @return MyArrayList
	 */
	public MyArrayList getList()
	{
		// Returns the live list, so callers can change the set's contents directly.
		return mList;
	}

	/**
	 * 해당 스탯 유닛을 반환한다.
	 * @return StatUnit
	 */
	public StatUnit getStat(byte nStatID)
	{
		if (mList == null)
			return null;

		StatUnit stat = null;

		int nCount = getCount();
		for (int i=0; i<nCount; ++i)
		{
			stat = (StatUnit)mList.get(i);
			if (stat.getID() == nStatID)
			{
				return stat;
			}
		}

		return null;
	}
	
	/**
	 * 내부 정보의 크기를 반환한다.
	 * 
	 * @return int
	 */
	public int getSize()
	{
		int nSize = 0;

		if (mList != null)
		{
			// Space for the int count written by save(); five stats give 4 + 5 * 1 = 9 bytes.
			nSize += 4; 	// total stat count

			int nCount = getCount();
			for(int i = 0; i < nCount; i++)
				nSize += ((StatUnit)mList.get(i)).getSize();
		}

		return nSize;
	}

	/**
	 * 스탯 전체 정보를 ByteQueue 에 저장한다.
	 * @param ByteQueue Q
	 */
	public void save(ByteQueue Q)
	{
		if (Q == null || mList == null)
			return;

		int nCount = getCount();
		Q.Add(nCount);
		for (int i = 0 ; i < nCount ; i++)
			((StatUnit)mList.get(i)).save(Q);		
	}


	/**
	 * ByteQueue 정보를 스탯 전체에 Load 한다.
	 * 이미 들어있는 내부 정보들은 다 날아간다.
	 * @param ByteQueue Q
	 */
	public void load(ByteQueue Q)
	{
		if (Q == null)
			return;

		if (mList == null)
			return;

		mList.clear();
		// The count comes from the stream and must match how many stat bytes follow.
		int nCount = Q.GetInt();
		for (int i = 0 ; i < nCount ; i++)
			addStat(new StatUnit(Q));
			
	}

	/**
	 * Q 안에 있는 정보를 로그로 출력한다.
	 */
	public void log(String TAG, ByteQueue Q)
	{
		if (Q == null)
			return;

		int nCount = Q.GetInt();
		for (int i = 0 ; i < nCount ; i++)
			new StatUnit(Q).log(TAG);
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
			Debug.Log(TAG, "Stat count = " + nCount);

			for (int i = 0 ; i < nCount ; i++)
				((StatUnit)mList.get(i)).log(TAG);
		}
	}
}

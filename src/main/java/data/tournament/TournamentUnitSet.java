package data.tournament;

/**
* @file TournamentUnitSet.java
* @details 한개의 스테이지를 구성하는 게임 정보를 갖고 관리합니다.
*/

public class TournamentUnitSet
{
	/* --------------------------------------------------------------------------------
	* @로그 태그
	-------------------------------------------------------------------------------- */	
	private final String 		LOG_TAG = "TournamentSet";		// 로그 태그

	/**
	 * Fixed at construction. Slots stay null until set() fills them.
	 */
	private int					nUnitCount;						// 스테이지에 포함된 게임 개수
	private TournamentUnit[] 	mUnit;							// 스테이지에 포함된 게임들
	
	/* --------------------------------------------------------------------------------
	* @생성자 함수
	-------------------------------------------------------------------------------- */	
	public TournamentUnitSet(int _nGameCount)
	{
		nUnitCount = _nGameCount;
		// 배열만 생성한다. 유닛은 set()으로 채운다.
		mUnit = new TournamentUnit[nUnitCount];
	}
	
	/* --------------------------------------------------------------------------------
	* @해제 함수
	-------------------------------------------------------------------------------- */	
	public void	release()
	{
		if (mUnit != null)
		{
			for (int i = 0; i < nUnitCount; i++) 
			{
				if (mUnit[i] != null) 
				{
					mUnit[i].release();
					mUnit[i] = null;	
				}
			}
			// Unlike SaveDataSet, the array itself is dropped, so set() and log() throw
			// NullPointerException after release, and getGameUnit throws for an in-range index.
			mUnit = null;
		}		
	}

	/* --------------------------------------------------------------------------------
	* @{인덱스}의 게임 유닛을 설정하는 함수
	-------------------------------------------------------------------------------- */	
	public void set(int _index, TournamentUnit _tUnit)
	{
		// The unit is stored by reference, not copied, and this set takes ownership for release().
		// An out-of-range index throws.
		mUnit[_index] = _tUnit;
	}	
	
	/* --------------------------------------------------------------------------------
	* @현재 포함된 게임 개수를 반환하는 함수
	-------------------------------------------------------------------------------- */	
	public int getUnitCount()
	{
		return nUnitCount;
	}	
	
	/* --------------------------------------------------------------------------------
	* @{인덱스}의 게임 유닛을 가져오는 함수. mUnit의 포인터를 반환 한다.
	-------------------------------------------------------------------------------- */	
	public TournamentUnit getGameUnit(int _nIndex)
	{
		// Returns null for an index out of range. An in-range slot that was never set also returns
		// null.
		if (_nIndex < 0 || _nIndex > nUnitCount - 1) return null;
		
		return mUnit[_nIndex];
	}
	
	
	
	
	/* --------------------------------------------------------------------------------
	* @로그 함수
	-------------------------------------------------------------------------------- */		
	public void log()
	{
		log(LOG_TAG);
	}
	public void log(String _strLog)
	{
		for (int i = 0; i < nUnitCount; i++)
		{
			if (mUnit[i] != null)
			{
				mUnit[i].log(_strLog);
			}
		}
	}

	
}

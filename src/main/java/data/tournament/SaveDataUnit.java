/*
 * Holds one slot's tournament progress (regen time, round, title index, reward type and final play
 * count) and writes or reads these fields in a fixed order through a ByteQueue. The no-argument
 * constructor and init() set the same defaults, with title index -1 as the no-title marker, while
 * the ByteQueue constructor fills the fields only from the queue.
 */
package data.tournament;

import com.solmerex.base.ByteQueue;

import tools.Debug;

/**
* @file SaveDataUnit.java
* @details 임시저장 데이터 입니다.
*/

public class SaveDataUnit
{
	/* --------------------------------------------------------------------------------
	* @게임 토너먼트의 저장데이터 유닛입니다.
	-------------------------------------------------------------------------------- */	
	// Data
	private long						nRegenTime;		// 리젠 타임
	private byte						nRound;			// 진행중인 라운드
	/**
	 * -1 means no title assigned yet. Other values in use are 0..42 plus BOSS_TITLE_INDEX 43.
	 */
	private byte						nTitleIndex;	// 랜덤으로정해진 타이틀인덱스
	private byte						nRewardType;	// 보상 타입
	private int							iFinalPlayCount;// 최종 플레이 횟수
	
	// for new
	public SaveDataUnit()
	{
		set(0, (byte)0, (byte)-1, (byte)0, 0);
	}
	// for new
	public SaveDataUnit(long _nRegenTime, byte _nRound, byte _nTitleIndex,  byte _nRewardType, int _iFinalPlayCount)
	{
		set(_nRegenTime, _nRound, _nTitleIndex, _nRewardType, _iFinalPlayCount);
	}	
	
	// for load
	public SaveDataUnit(ByteQueue _storage)
	{
		// With a null queue nothing is read, and every field keeps the Java default 0, including
		// the title index, so such a unit does not count as untitled.
		load(_storage);
	}	
	
	public void init()
	{
		nRegenTime			= 0;
		nRound				= 0;
		nTitleIndex			= -1;
		nRewardType			= 0;
		iFinalPlayCount		= 0;
	}
	
	/* --------------------------------------------------------------------------------
	* @데이터 셋팅
	-------------------------------------------------------------------------------- */
	public void set(long _nRegenTime, byte _nRound, byte _nTitleIndex, byte _nRewardType, int _iFinalPlayCount)
	{
		nRegenTime			= _nRegenTime;
		nRound				= _nRound;
		nTitleIndex			= _nTitleIndex;
		nRewardType			= _nRewardType;
		iFinalPlayCount 	= _iFinalPlayCount;
	}	
	
	public void setRegenTime(long _nRegenTime)
	{
		nRegenTime = _nRegenTime;
	}	
	public void setRound(byte _nRound)
	{
		nRound = _nRound;
	}		
	public void setTitleIndex(byte _nTitleIndex)
	{
		nTitleIndex = _nTitleIndex;
	}	
	public void setRewardType(byte _nRewardType)
	{
		nRewardType = _nRewardType;
	}	
	
	public long getRegenTime()
	{
		return nRegenTime;
	}
	public byte getRound()
	{
		return nRound;
	}	
	public byte getTitleIndex()
	{
		return nTitleIndex;
	}
	public byte getRewardType()
	{
		return nRewardType;
	}	

	public void setFinalPlayCount(int _iFinalPlayCount)
	{
		iFinalPlayCount = _iFinalPlayCount;
	}	
	public int getFinalPlayCount()
	{
		return iFinalPlayCount;
	}		
	

	
	/* --------------------------------------------------------------------------------
	* @저장 관련 함수
	-------------------------------------------------------------------------------- */
	public void save(ByteQueue _storage)
	{
		if (_storage != null)
		{
			// The field order here is the record layout. load() must read the same types in the
			// same order, and getSize() must change whenever a field is added. The Add overload
			// chosen follows each field's declared type.
			_storage.Add(nRegenTime);
			_storage.Add(nRound);
			_storage.Add(nTitleIndex);
			_storage.Add(nRewardType);
			_storage.Add(iFinalPlayCount);
		}
	}
	public void load(ByteQueue _storage)
	{
		if (_storage != null)
		{
			nRegenTime 			= _storage.GetLong();
			nRound 				= _storage.GetByte();
			nTitleIndex 		= _storage.GetByte();
			nRewardType 		= _storage.GetByte();
			iFinalPlayCount 	= _storage.GetInt();			
		}
	}
	// long(8) + byte(1) * 3 + int(4)
	public int getSize()
	{
		return 15;
	}
	
	/**
	 * Holds nothing to free, but SaveDataSet.release() still calls it before dropping the
	 * reference.
	 */
	public void release()
	{
		
	}
	public void log(String _strLog)
	{
		Debug.Log(_strLog, "nRegenTime = " 		+ nRegenTime	);
		Debug.Log(_strLog, "nRound = " 			+ nRound		);
		Debug.Log(_strLog, "nTitleIndex = " 	+ nTitleIndex	);
		Debug.Log(_strLog, "nRewardType = " 	+ nRewardType	);
		Debug.Log(_strLog, "iFinalPlayCount = " + iFinalPlayCount);		
	}
}

/*
 * Holds a fixed array of SaveDataUnit slots, one per tournament game, and forwards per-index reads
 * and writes to them. setRandomTitle pairs slot i with game unit i of a TournamentUnitSet and
 * gives new or untitled slots a title, using getRandomTitle to avoid titles that other slots
 * already hold. getSize, save and load walk the slots in the same index order, so a ByteQueue
 * written by save can be read back by load into a set with the same slot count. release empties
 * the slots but keeps the array, so the per-index accessors then have no unit to forward to.
 */
package data.tournament;

import com.solmerex.base.ByteQueue;
import com.solmerex.wipi.WipiRand;
import com.solmerex.wipi.WipiTools;

/**
* @file SaveDataSet.java
* @details 토너먼트 저장 데이터 셋입니다.
*/

public class SaveDataSet
{
	/* --------------------------------------------------------------------------------
	* @로그 태그
	-------------------------------------------------------------------------------- */
	private final String 		LOG_TAG 	= "SaveDataSet";	// 로그 태그
	
	/* --------------------------------------------------------------------------------
	* @저장 데이터 리스트
	-------------------------------------------------------------------------------- */	
	private int 				nListCount;
	/**
	 * One unit per slot, created in the constructor. release() sets entries to null; the loops in
	 * this class skip null entries, but the per-index accessors do not.
	 */
	private SaveDataUnit[] 		mList;		
	
 	/* --------------------------------------------------------------------------------
	* @생성자 함수
	-------------------------------------------------------------------------------- */	
	public SaveDataSet(int _nListCount)
	{
		// mList is still null when the constructor runs, so this branch always builds the array. A
		// count of zero gives an empty set, and every loop below then does nothing.
		if (mList == null)
		{
			nListCount = _nListCount;
			mList = new SaveDataUnit[nListCount];
			
			for (int i = 0; i < nListCount; i++) 
			{
				// Each slot starts with the SaveDataUnit defaults, including title index -1, which
				// setRandomTitle treats as needing a title.
				mList[i] = new SaveDataUnit();	
			}		
		}
	}
 	/* --------------------------------------------------------------------------------
	* @해제 함수
	-------------------------------------------------------------------------------- */	
	public void	release()
	{
		if (mList != null)
		{
			for (int i = 0; i < nListCount; i++) 
			{
				if (mList[i] != null) 
				{
					// The array itself is kept, so get(i) returns null afterwards, and nothing in
					// this class puts a unit back.
					mList[i].release();
					mList[i] = null;	
				}
			}
		}
	}
	
	public void init()
	{
		if (mList != null)
		{
			for (int i = 0; i < nListCount; i++)
			{
				// Resets each remaining slot to its defaults (title -1) in place, without
				// reallocating.
				if (mList[i] != null)
					mList[i].init();
			}
		}
	}	
	
 	/* --------------------------------------------------------------------------------
	* @리스트 '_nIndex' 번째 SaveDataUnit 데이터를 받아오는 함수
	-------------------------------------------------------------------------------- */
	public SaveDataUnit get(int _nIndex)
	{
		// Returns the stored unit itself, so changes made through it are what save() later writes.
		// An index outside 0..nListCount-1 throws.
		return (mList != null) ? mList[_nIndex] : null;
	}
	
 	/* --------------------------------------------------------------------------------
	* @저장 데이터 '_nIndex' 번째 정보 업데이트하는 함수
	-------------------------------------------------------------------------------- */	
	public void updateSaveData(byte _nIndex, long _nRegenTime, byte _nRound, byte _nTitleIndex, byte _nRewardType, int _iFinalPlayCount)
	{
		// A byte index reaches slots 0..127 at most, and the slot must not have been released.
		if (mList != null)
			mList[_nIndex].set(_nRegenTime, _nRound, _nTitleIndex, _nRewardType, _iFinalPlayCount);
	}
		
 	/* --------------------------------------------------------------------------------
	* @리젠 타임 설정하는 함수
	-------------------------------------------------------------------------------- */
	public void setRegenTime(int _nIndex, long _nRegenTime)
	{
		if (mList != null)
			mList[_nIndex].setRegenTime(_nRegenTime);
	}	

 	/* --------------------------------------------------------------------------------
	* @리젠 타임 가져오는 함수
	-------------------------------------------------------------------------------- */
	public long getRegenTime(int _nIndex)
	{
		return (mList != null) ? mList[_nIndex].getRegenTime() : 0;
	}	
	
 	/* --------------------------------------------------------------------------------
	* @현재 진행중인 라운드 설정하는 함수
	-------------------------------------------------------------------------------- */	
	public void setRound(int _nIndex, byte _nRound)
	{
		if (mList != null)
			mList[_nIndex].setRound(_nRound);
	}	
 	/* --------------------------------------------------------------------------------
	* @현재 진행중인 라운드 가져오는 함수
	-------------------------------------------------------------------------------- */	
	public long getRound(int _nIndex)
	{
		// The unit's byte round is widened to long here.
		return (mList != null) ? mList[_nIndex].getRound() : 0;
	}		
	
 	/* --------------------------------------------------------------------------------
	* @랜덤으로 정해진 타이틀 인덱스를 설정하는 함수
	-------------------------------------------------------------------------------- */	
	public void setTitleIndex(int _nIndex, byte _nTitleIndex)
	{
		if (mList != null)
			mList[_nIndex].setTitleIndex(_nTitleIndex);
	}	
 	/* --------------------------------------------------------------------------------
	* @랜덤으로 정해진 타이틀 인덱스를 가져오는 함수
	-------------------------------------------------------------------------------- */	
	public byte getTitleIndex(int _nIndex)
	{
		return (mList != null) ? mList[_nIndex].getTitleIndex() : 0;
	}	
	
 	/* --------------------------------------------------------------------------------
	* @토너먼트 타이틀을 설정하는 함수
	-------------------------------------------------------------------------------- */
	public void setRandomTitle(int _iRound, TournamentUnitSet _tournamentList)
	{
		// Slot i is paired with game unit i of _tournamentList, so that set must hold at least
		// nListCount units. mList must be non-null here.
		for(int nIndex = 0; nIndex < nListCount; nIndex++)
		{
			if (mList[nIndex] != null)
			{	
				// A slot gets a title when a round above 0 is passed and its saved round is still
				// 0, or when it has no title yet (-1). For example, _iRound 1 with slot round 0
				// and title 5 gets a new title, while _iRound 0 with title 5 keeps it. Slots are
				// handled in index order, so titles picked earlier in this pass are already marked
				// when later slots draw.
				if ((_iRound > 0 && mList[nIndex].getRound() == 0) // 1라운드 부터 세팅한다
					|| mList[nIndex].getTitleIndex() == -1) // 타이틀이 없다면 또 세팅한다.
				{
					// Boss games always get BOSS_TITLE_INDEX instead of a random pick.
					if (_tournamentList.getGameUnit(nIndex).getID() == TournamentDefine.ID_BOSS_TOURNAMENT) // 보스전은 보스 타이틀로 고정한다.
						mList[nIndex].setTitleIndex(TournamentDefine.BOSS_TITLE_INDEX);
					else
						mList[nIndex].setTitleIndex(getRandomTitle());
				}
			}
		}
	}	
	// 이미 배치된 타이틀과 겹치지 않는 랜덤 타이틀 하나를 가져오는 함수
	public byte getRandomTitle()
	{
		// 테이블 생성
		 int[] iTable = new int[TournamentDefine.MAX_TITLE];
		 // Zeroed table in which 0 means free and 1 means some slot already holds that title.
		 WipiTools.ArrayZero(iTable);
		 
		 // Every slot is read, including the one about to be re-titled, so a slot's replacement
		 // title is never its current one.
		 for (int nIndex = 0; nIndex < nListCount; nIndex++)
		 {
			byte nTitleIndex = mList[nIndex].getTitleIndex();

			// Every title of the table is marked; the boss index 43 lies outside iTable's 0..42
			// range and is left out.
			if (nTitleIndex > -1 && nTitleIndex < TournamentDefine.MAX_TITLE)
				iTable[nTitleIndex] = 1;
		 }
		 
		 byte nRand;
		 
		 while(true)
		 {
			  // Draws repeat until an index not marked in iTable comes up, so at least one title
			  // must still be free. For example, with 12 slots at most 12 of the 43 titles are
			  // marked.
			  nRand = (byte)WipiRand.Rand(0, TournamentDefine.MAX_TITLE);
			  
			  if (iTable[nRand] == 0)
			  	break;
		 }
		 
		 return nRand;
	}	
	
	/* --------------------------------------------------------------------------------
	* @보상 타입 설정하는 함수
	-------------------------------------------------------------------------------- */	
	public void setRewardType(int _nIndex, byte _nRewardType)
	{
		if (mList != null)
			mList[_nIndex].setRewardType(_nRewardType);
	}	
	/* --------------------------------------------------------------------------------
	* @보상 타입 가져오는 함수
	-------------------------------------------------------------------------------- */	
	public byte getRewardType(int _nIndex)
	{
		return (mList != null) ? mList[_nIndex].getRewardType() : 0;
	}	
	
	/* --------------------------------------------------------------------------------
	* @최종 플레이 횟수 설정하는 함수
	-------------------------------------------------------------------------------- */	
	public void setFinalPlayCount(int _nIndex, int _iFinalPlayCount)
	{
		if (mList != null)
			mList[_nIndex].setFinalPlayCount(_iFinalPlayCount);
	}	
	/* --------------------------------------------------------------------------------
	* @최종 플레이 횟수 가져오는 함수
	-------------------------------------------------------------------------------- */	
	public int getFinalPlayCount(int _nIndex)
	{
		return (mList != null) ? mList[_nIndex].getFinalPlayCount() : 0;
	}		
	
 	/* --------------------------------------------------------------------------------
	* @현재 리스트의 사이즈를 구하는 함수
	-------------------------------------------------------------------------------- */	
	public int getSize()
	{
		// Adds 15 bytes per live slot, so 12 slots give 180. Released slots add nothing, which
		// matches what save() writes.
		int nSize = 0;
		
		if (mList != null)
		{
			for(int nIndex = 0; nIndex < nListCount; nIndex++)
			{
				if (mList[nIndex] != null)
					nSize += mList[nIndex].getSize();
			}
		}
		
		return nSize;
	}	
		
	/* --------------------------------------------------------------------------------
	* @ByteQueue에 저장한다.
	-------------------------------------------------------------------------------- */	
	public void save(ByteQueue _storage)
	{
		if (_storage != null && mList != null)
		{
			// The slot order here must match load(), so that each unit reads back its own record.
			for(int nIndex = 0; nIndex < nListCount; nIndex++)
			{
				if (mList[nIndex] != null)
					mList[nIndex].save(_storage);
			}
		}
	}
	
	/* --------------------------------------------------------------------------------
	* @ByteQueue에 저장된 데이터를 SaveDataUnit에 로드한다.
	-------------------------------------------------------------------------------- */	
	public void load(ByteQueue _storage)
	{
		if (_storage != null && mList != null)
		{
			// Records are read in the same slot order that save() wrote them, so the queue must
			// hold records for exactly this many slots for the fields to line up.
			for(int nIndex = 0; nIndex < nListCount; nIndex++)
			{
				if (mList[nIndex] != null)
					mList[nIndex].load(_storage);
			}
		}
	}
	
	public void log()
	{
		// Each unit logs its five fields under this class's tag.
		log(LOG_TAG);
	}
	public void log(String _strLog)
	{
		if (mList != null)
		{
			for (int i = 0; i < nListCount; i++)
				if (mList[i] != null)
					mList[i].log(_strLog);
		}
	}
}

/*
 * Describes one game of a stage: its game ID, total round count, player count, reward kind, a save
 * flag and one experience value per round. Each constructor sets the experience array length to
 * the number of exp arguments it takes (1 to 6), whatever the round value, while the String
 * setters parse one field at a time through StaticTools.parseInt. A player count parsed as
 * ID_RANDOM_PLAYERCOUNT is replaced by a random draw. release() drops the experience array, after
 * which allocExp() can size a new one from nRound.
 */
package data.tournament;

import com.solmerex.wipi.WipiRand;

import tools.Debug;
import tools.StaticTools;

/**
* @file TournamentUnit.java
* @details 파일로부터 읽어들인 스테이지 목록의 단위 유닛입니다. GameUnit 리스트를 대표하는 유닛입니다.
*/

public class TournamentUnit
{
	/* --------------------------------------------------------------------------------
	* @로그 태그
	-------------------------------------------------------------------------------- */
	private final String 		LOG_TAG = "TournamentUnit";	// 로그 태그	
	
	/* --------------------------------------------------------------------------------
	* @TournamentUnit에 1개의 항목을 저장하는 데 사용되는 멤버 변수
	-------------------------------------------------------------------------------- */	
	private int					nID;					// 게임에 부여된 고유 ID
	/**
	 * This value also sets how many entries log() prints and, through allocExp(), the length of a
	 * newly allocated array.
	 */
	private int 				nRound;					// 총 라운드 수
	/**
	 * setPlayerCount stores a drawn count in place of the 101 marker, while set() and the
	 * constructors store the value as given.
	 */
	private int 				nPlayerCount;			// 플레이어 인원
	private int 				nRewardType;			// 보상 방식	
	private boolean				bSave;					// 토너먼트가 끝나고 저장
	
	/**
	 * One entry per round index. The length comes from the constructor used or from allocExp().
	 */
	private	int[] 				mExp;					// 라운드별 경험치 정보		
	
	
	/* --------------------------------------------------------------------------------
	* @생성자 함수
	-------------------------------------------------------------------------------- */
	public TournamentUnit(int _id, int _round, int _playerCount, int _rewardKind, boolean _bSave, int _exp0)
	{
		set(_id, _round, _playerCount, _rewardKind, _bSave);
		
		// Length 1 whatever _round is, so any index past the given exp values is out of range.
		mExp	= new int[1];
		
		mExp[0] = _exp0;
	}
	public TournamentUnit(int _id, int _round, int _playerCount, int _rewardKind, boolean _bSave, int _exp0, int _exp1)
	{
		set(_id, _round, _playerCount, _rewardKind, _bSave);
		
		mExp	= new int[2];
		
		mExp[0] = _exp0;
		mExp[1] = _exp1;
	}	
	public TournamentUnit(int _id, int _round, int _playerCount, int _rewardKind, boolean _bSave, int _exp0, int _exp1, int _exp2)
	{
		set(_id, _round, _playerCount, _rewardKind, _bSave);
		
		mExp	= new int[3];
		
		mExp[0] = _exp0;
		mExp[1] = _exp1;
		mExp[2] = _exp2;
	}	
	public TournamentUnit(int _id, int _round, int _playerCount, int _rewardKind, boolean _bSave, int _exp0, int _exp1, int _exp2, int _exp3)
	{
		set(_id, _round, _playerCount, _rewardKind, _bSave);
		
		mExp	= new int[4];
		
		mExp[0] = _exp0;
		mExp[1] = _exp1;
		mExp[2] = _exp2;
		mExp[3] = _exp3;
	}
	public TournamentUnit(int _id, int _round, int _playerCount, int _rewardKind, boolean _bSave, int _exp0, int _exp1, int _exp2, int _exp3, int _exp4)
	{
		set(_id, _round, _playerCount, _rewardKind, _bSave);
		
		mExp	= new int[5];
		
		mExp[0] = _exp0;
		mExp[1] = _exp1;
		mExp[2] = _exp2;
		mExp[3] = _exp3;
		mExp[4] = _exp4;
	}
	public TournamentUnit(int _id, int _round, int _playerCount, int _rewardKind, boolean _bSave, int _exp0, int _exp1, int _exp2, int _exp3, int _exp4, int _exp5)
	{
		set(_id, _round, _playerCount, _rewardKind, _bSave);
		
		mExp	= new int[6];
		
		mExp[0] = _exp0;
		mExp[1] = _exp1;
		mExp[2] = _exp2;
		mExp[3] = _exp3;
		mExp[4] = _exp4;
		mExp[5] = _exp5;
	}	

	

	/**
	 * Sets only the scalar fields and leaves mExp alone, so each constructor allocates mExp itself
	 * afterwards.
	 */
	public void set(int _id, int _round, int _playerCount, int _rewardKind, boolean _bSave)
	{
		nID				= _id;			// 게임 ID
		nRound			= _round;		// 총 라운드 수	
		nPlayerCount	= _playerCount;	// 플레이어 인원 ex) 1인용 2인용 1/2 
		nRewardType		= _rewardKind;			// 보상 종류
		bSave			= _bSave;		// 게임 결과 저장 유무
	}
	
	/* --------------------------------------------------------------------------------
	* @해제 함수
	-------------------------------------------------------------------------------- */	
	public void	release()
	{
		// Once this runs, getExp and setExp need allocExp() first. The null state is what lets
		// allocExp() build a fresh array.
		if (mExp != null)
			mExp = null;
	}  
	
	/* --------------------------------------------------------------------------------
	* @game ID 값을 설정하는 함수
	-------------------------------------------------------------------------------- */
	public void setID(String _strID)
	{
		nID = StaticTools.parseInt(_strID);
	}
	/* --------------------------------------------------------------------------------
	* @game ID 값을 가져오는 함수
	-------------------------------------------------------------------------------- */	
	public int getID()
	{
		return nID;
	}
	
	
	/* --------------------------------------------------------------------------------
	* @game Round 값을 설정하는 함수
	-------------------------------------------------------------------------------- */
	public void setRound(String _strRound)
	{
		nRound = StaticTools.parseInt(_strRound);
	}
	/* --------------------------------------------------------------------------------
	* @game Round 값을 가져오는 함수
	-------------------------------------------------------------------------------- */	
	public int getRound()
	{
		return nRound;
	}
	
	/* --------------------------------------------------------------------------------
	* @game PlayerCount 값을 설정하는 함수
	-------------------------------------------------------------------------------- */
	public void setPlayerCount(String _strPlayerCount)
	{
		nPlayerCount = StaticTools.parseInt(_strPlayerCount);
		
		// 플레이어 인원이 랜덤이면
		if (nPlayerCount == TournamentDefine.ID_RANDOM_PLAYERCOUNT)
		{
			// The marker is replaced with the WipiRand.Rand(1, 3) draw at parse time, so
			// getPlayerCount returns that drawn value from then on, until the next setPlayerCount
			// call.
			nPlayerCount = WipiRand.Rand(1, 3);
		}		
	}
	/* --------------------------------------------------------------------------------
	* @game PlayerCount 값을 가져오는 함수
	-------------------------------------------------------------------------------- */	
	public int getPlayerCount()
	{
		return nPlayerCount;
	}
	
	/* --------------------------------------------------------------------------------
	* @game RewardKind 값을 설정하는 함수
	-------------------------------------------------------------------------------- */
	public void setRewardKind(String _strRewardKind)
	{
		nRewardType = StaticTools.parseInt(_strRewardKind);
	}
	/* --------------------------------------------------------------------------------
	* @game RewardKind 값을 가져오는 함수
	-------------------------------------------------------------------------------- */	
	public int getRewardKind()
	{
		return nRewardType;
	}
	
	/* --------------------------------------------------------------------------------
	* @game Save 값을 설정하는 함수
	-------------------------------------------------------------------------------- */
	public void setSave(String _strSave)
	{
		// Any nonzero number means save: "2" gives true and "0" gives false.
		bSave = StaticTools.parseInt(_strSave) != 0 ? true : false;
	}
	/* --------------------------------------------------------------------------------
	* @game Save 값을 가져오는 함수
	-------------------------------------------------------------------------------- */	
	public boolean getSave()
	{
		return bSave;
	}

	/* --------------------------------------------------------------------------------
	* @Exp 배열을 할당
	-------------------------------------------------------------------------------- */
	public void allocExp()
	{
		// 할당이 안되 있으면
		if (mExp == null)
		{
			// Runs only when no array exists, and when nRound is 0 or negative mExp stays null.
			// Call setRound() first so the size is known; for example, round "4" followed by
			// allocExp() gives four entries.
			if (nRound > 0)
				mExp = new int[nRound];
		}
	}	
	
	/* --------------------------------------------------------------------------------
	* @Exp 배열에 경험치 정보를 설정
	-------------------------------------------------------------------------------- */
	public void setExp(int _nIndex, String _strExp)
	{
		// _nIndex must lie inside the current array. After release() without allocExp(), mExp is
		// null.
		mExp[_nIndex] = StaticTools.parseInt(_strExp);
	}	

	/* --------------------------------------------------------------------------------
	* @Exp 배열에 경험치 정보를 가져오는 함수
	-------------------------------------------------------------------------------- */
	public int getExp(int _nIndex)
	{
		return mExp[_nIndex];
	}	
	

	
	/* --------------------------------------------------------------------------------
	* @로그 함수
	-------------------------------------------------------------------------------- */	
	public void log(String _strLog)
	{
		// _strLog is not used; every line is tagged with LOG_TAG.
		Debug.Log(LOG_TAG, "ID = "				+ nID);
		Debug.Log(LOG_TAG, "nRound = "			+ nRound);
		Debug.Log(LOG_TAG, "nPlayerCount = "	+ nPlayerCount);
		Debug.Log(LOG_TAG, "nRewardType = "		+ nRewardType);		
		Debug.Log(LOG_TAG, "bSave = "			+ bSave);	
		
		if(mExp != null)
		{
			// Walks indexes 0..nRound-1 of mExp.
			for(int i=0; i<nRound; i++)
			{
				Debug.Log(LOG_TAG, "mExp["+i+"] = "		+ mExp[i]);	
			}
		}
	}		
}

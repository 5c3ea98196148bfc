/*
 * Keeps a list of TokenUnit entries, each an ID with a star level and a value, and serializes it
 * behind a validity byte. save writes that byte first, then adds an int count and 6 bytes per
 * token only when the byte equals 1. load and getSize follow the same rule. setToken keeps one
 * entry per ID by updating in place, while addToken appends without checking, and lookups by ID
 * return the first match.
 */
package data.token;

import com.solmerex.base.ByteQueue;

import tools.Debug;
import tools.MyArrayList;

public class TokenSet
{
	private final String	LOG_TAG = "TokenSet";
	
	private MyArrayList		mList;

	public TokenSet()
	{
		set(0);
	}
	
	public TokenSet(int nID)
	{
		set(nID);
	}

	private void set(int nID)
	{
		// Both constructors end here, so every new set starts with an empty list.
		mList = new MyArrayList();
	}

	public void release()
	{
		if (mList != null)
		{
			int nCount = getCount();
			for (int i = 0 ; i < nCount; i++)
			{
				if ((TokenUnit)mList.get(i) != null)
					((TokenUnit)mList.get(i)).release();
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
	 * 토큰 리스트 개수를 반환한다.
	 * @return int
	 */
	public int getCount()
	{
		if (mList != null)
			return mList.size();
		else
			return 0;
	}
	
	public TokenUnit get(int nIndex)
	{
		if (mList == null || nIndex < 0 || nIndex >= getCount())
			return null;

		return (TokenUnit)mList.get(nIndex);
	}
	
	public void addToken(TokenUnit Token)
	{
		if (mList != null)
			mList.add(Token);
	}

	public void addToken(byte nID, byte nStarLevel, int nValue)
	{
		if (mList != null)
		{
			TokenUnit Token = new TokenUnit(nID, nStarLevel, nValue);
			addToken(Token);
		}
	}


	/**
	 * 토큰을 삭제한다.
	 * @param int index
	 */
	public boolean removeByIndex(int index)
	{
		if (mList != null)
			return mList.remove(index);
		
		return false;
	}

	public void removeByID(byte nID)
	{
		if (mList != null)
		{
			int nCount = getCount();
			for (int i = 0; i < nCount; i++)
			{
				// Only the first token with this ID is removed. Breaking out avoids reading past
				// the shortened list.
				if (((TokenUnit)mList.get(i)).getID() == nID)
				{
					mList.remove(i);
					break;
				}
			}
		}
	}

	/**
	 * 토큰이 장착되어 있는지를 반환한다.
	 * @return boolean
	 */
	public boolean isEquip(byte nTokenID)
	{
		// True when any token with this ID is in the set, whatever its star level or value.
		TokenUnit Token = getToken(nTokenID);

		if( Token != null )
			return true;

		return false;
	}

	public void setToken(byte nID, byte nStarLevel, int nValue)
	{
		// 이미 있으면 값을 갱신하고, 없으면 새로 추가한다.
		if (mList != null)
		{
			int nCount = getCount();
			for (int i = 0; i < nCount; i++)
			{
				if (((TokenUnit)mList.get(i)).getID() == nID)
				{
					((TokenUnit)mList.get(i)).set(nID, nStarLevel, nValue);
					return;
				}
			}
		}
		// Reached when no entry has this ID or when the list is null. In the null case addToken
		// does nothing as well.
		addToken(nID, nStarLevel, nValue);
	}

	/**
	 * 해당 토큰 유닛을 반환한다. (ID로 인덱스를 구하지 않음)
	 * @return TokenUnit
	 */
	public TokenUnit getByIndex(int index)
	{
		if (mList == null || index < 0 || index >= getCount())
			return null;

		return (TokenUnit)mList.get(index);
	}
	
	public byte getTokenStarLevel(byte nID)
	{
		if (mList == null)
			return -1;

		int nCount = getCount();
		for (int i=0; i<nCount; ++i)
		{
			TokenUnit Token = (TokenUnit)mList.get(i);
			if (Token.getID() == nID)
			{
				return Token.getStarLevel();
			}
		}

		// -1 means no token with this ID, but a token stored with star level -1 returns the same.
		return -1;
	}
	
	public int getTokenValue(byte nID)
	{
		if (mList == null)
			return 0;

		int nCount = getCount();
		for (int i=0; i<nCount; ++i)
		{
			TokenUnit Token = (TokenUnit)mList.get(i);
			if (Token.getID() == nID)
			{
				return Token.getValue();
			}
		}
		
		// 0 means no token with this ID, so a stored value of 0 cannot be told apart from absence.
		return 0;
	}

	/**
	 * 해당 토큰 유닛을 반환한다. (ID로 인덱스를 구함)
	 * @return TokenUnit
	 */
	public TokenUnit getToken(byte nID)
	{
		if (mList == null)
			return null;

		int nCount = getCount();
		for (int i=0; i<nCount; ++i)
		{
			TokenUnit Token = (TokenUnit)mList.get(i);
			if (Token.getID() == nID)
				return Token;
		}
		
		return null;
	}
	
	/**
	 * Example: degree 1 with two tokens gives 1 + 4 + 2 × 6 = 17 bytes. Any other degree gives 1,
	 * matching save.
	 */
	public int getSize(byte nValidDegree)
	{
		int nSize = 1; // 유효성 크기
		
		// 유효성 값이 1일 때만 목록이 함께 저장된다.
		if (nValidDegree != 1)
			return nSize;

		nSize += 4;			// 토큰 수

		if (mList != null)
		{
			int nCount = getCount();
			for (int i = 0; i <nCount; i++)
				nSize += ((TokenUnit)mList.get(i)).getSize();
		}

		return nSize;
	}


	public void save(ByteQueue Q, byte nValidDegree)
	{
		if (Q == null)
			return;

		Q.Add(nValidDegree);

		if (nValidDegree != 1)
		{
			return;
		}

		int nCount = getCount();
		// The count is written even if mList is null, where getCount gives 0, so load still finds
		// a count to read.
		Q.Add(nCount);

		if (mList != null)
		{
			for (int i = 0; i < nCount; i++)
				((TokenUnit)mList.get(i)).save(Q);

		}
		else
		{
			Debug.Log(LOG_TAG, "save() count = " + nCount + ", mList == null");
		}
	}


	public void load(ByteQueue Q)
	{
		if (Q == null)
			return;

		byte nValidDegree = Q.GetByte();

		// Any degree other than 1 returns here without clearing, so the tokens already held stay
		// in place.
		if (nValidDegree != 1)
		{
			return;
		}

		int nCount = Q.GetInt();

		// Recreates the list when release has nulled it, so a released set can be loaded again.
		if (mList == null)
			mList = new MyArrayList();

		if (mList != null)
		{
			mList.clear();
			for (int i = 0; i < nCount; i++)
				addToken(new TokenUnit(Q));
		}
		else
			Debug.Log(LOG_TAG, "load() count = " + nCount + ", mList == null");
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
			Debug.Log(TAG, "Token count = " + nCount);

			for (int i = 0 ; i < nCount ; i++)
				((TokenUnit)mList.get(i)).log(TAG);
		}
	}
}

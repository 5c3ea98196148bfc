/*
 * Groups a character's level record and its card sockets, and forwards each operation to both
 * parts, level first and then sockets. There are two serialized forms: save/load sized by getSize,
 * and saveUser/loadUser sized by getSizeUser. Only the socket part differs between them, and
 * loadUser hands a CardSet to the socket set. Once release has cleared the parts, accessors return
 * -1, 0 or null.
 */
package data.character;

import com.solmerex.base.ByteQueue;

import data.card.CardData;
import data.card.CardSet;
import data.card.CardSocketSet;
import data.level.LevelUnit;

public class CharacterData
{
	private final String LOG_TAG = "CharacterData";
	private LevelUnit mLevel;
	private CardSocketSet mCardSocket;
	
	public CharacterData()
	{
		mLevel = new LevelUnit();
		mCardSocket = new CardSocketSet();
	}
	
	public void release()
	{
		if (mLevel != null)
		{
			mLevel.release();
			mLevel = null;
		}
		
		if (mCardSocket != null)
		{
			mCardSocket.release();
			mCardSocket = null;
		}
	}
	
	/**
	 * Delegates to each part's own copy, so this object keeps its existing part instances.
	 */
	public void copy(CharacterData copy)
	{
		if (mLevel != null)
			mLevel.copy(copy.getLevelUnit());
		
		if (mCardSocket != null)
			mCardSocket.copy(copy.getCardSocketSet());
	}
	
	public void setLevel(int level)
	{
		if (mLevel != null)
			mLevel.setLevel(level);
	}
	
	public void setLevelPoint(int levelPoint)
	{
		if (mLevel != null)
			mLevel.setLevelPoint(levelPoint);
	}
	
	public int getLevel()
	{
		if (mLevel != null)
			return mLevel.getLevel();
		
		// -1 signals that release has already cleared the level.
		return -1;
	}
	
	public int getLevelPoint()
	{
		if (mLevel != null)
			return mLevel.getLevelPoint();
		
		return -1;
	}
	
	public LevelUnit getLevelUnit()
	{
		return mLevel;
	}
	
	public void initCardSocket()
	{
		if (mCardSocket == null)
			return;

		// Clears socket indexes 0 to 5, that is all six sockets (types 1 to 6).
		for (int i = 0; i < 6; i++)
			mCardSocket.setCardDataByIndex(i, null);
	}
	
	public void setCardSocket(byte sep, CardData copy)
	{
		if (mCardSocket != null)
			mCardSocket.setCardData(sep, copy);
	}
	
	public CardData getCardSocket(byte sep)
	{
		if (mCardSocket != null)
			return mCardSocket.getCardData(sep);
		
		return null;
	}
	
	public CardSocketSet getCardSocketSet()
	{
		return mCardSocket;
	}
	
	public byte getUpgradeLevel(byte sep)
	{
		if (mCardSocket != null)
			return mCardSocket.getUpgradeLevel(sep);
		
		return 0;
	}
	
	public int getSize()
	{
		int nSize = 0;
		
		if (mLevel != null)
			nSize += mLevel.getSize();
		
		if (mCardSocket != null)
			nSize += mCardSocket.getSize();
		
		return nSize;
	}
	
	/**
	 * The level is written before the sockets and load reads them in the same order, so reordering
	 * one side breaks the other. The same queue is returned for chaining, or null when none was
	 * given.
	 */
	public ByteQueue save(ByteQueue queue)
	{
		if (queue == null)
			return null;
		
		if (mLevel != null)
			mLevel.save(queue);
		
		if (mCardSocket != null)
			mCardSocket.save(queue);
		
		return queue;
	}
	
	public void load(ByteQueue queue)
	{
		if (queue == null)
			return;
		
		if (mLevel != null)
			mLevel.load(queue);
		
		if (mCardSocket != null)
			mCardSocket.load(queue);
	}

	/**
	 * The level is counted at its normal size but the sockets at their user-form size, mirroring
	 * what saveUser writes.
	 */
	public int getSizeUser()
	{
		int nSize = 0;
		
		if (mLevel != null)
			nSize += mLevel.getSize();
		
		if (mCardSocket != null)
			nSize += mCardSocket.getSizeUser();
		
		return nSize;
	}
	
	public ByteQueue saveUser(ByteQueue queue)
	{
		if (queue == null)
			return null;
		
		if (mLevel != null)
			mLevel.save(queue);
		
		if (mCardSocket != null)
			mCardSocket.saveUser(queue);
		
		return queue;
	}

	/**
	 * The level is read exactly as in load; the CardSet is only passed through to the socket set's
	 * loadUser.
	 */
	public void loadUser(ByteQueue queue, CardSet cardSet)
	{
		if (queue == null)
			return;
		
		if (mLevel != null)
			mLevel.load(queue);
		
		if (mCardSocket != null)
			mCardSocket.loadUser(queue, cardSet);
	}
	
	public void log(String szTag)
	{
		if (mLevel != null)
			mLevel.log(szTag);
		
		if (mCardSocket != null)
			mCardSocket.log(szTag);		
	}
}

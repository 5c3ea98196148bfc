package data.card;

import com.solmerex.base.ByteQueue;

import tools.Debug;
import tools.MyArrayList;

/**
 * The player's cards, in the order they were added. Saved as a version byte and, for version 1, an
 * int count followed by each card; load reads the version from the data itself.
 */
public class CardSet
{
	private	MyArrayList mList = null;

	public CardSet()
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
				if ((CardData)mList.get(i) != null)
					((CardData)mList.get(i)).release();
			}
			mList.release();
			mList = null;
		}
	}

	public int getCount()
	{
		if (mList != null)
			return mList.size();
		else
			return 0;
	}

	public void addCard(CardData card)
	{
		if (mList != null && card != null)
			mList.add(card);
	}

	public boolean remove(int nIndex)
	{
		if (mList == null || nIndex < 0)
			return false;

		return mList.remove(nIndex);
	}

	public CardData getByIndex(int nIndex)
	{
		if (mList == null)
			return null;

		return (CardData)mList.get(nIndex);
	}

	/**
	 * The n-th card of the given type, counting from 0; null when there are not that many.
	 */
	public CardData getByIndex(byte nType, int n)
	{
		int nCount = getCount();
		for (int i = 0; i < nCount; i++)
		{
			CardData card = getByIndex(i);
			if (card.getType() == nType && n-- == 0)
				return card;
		}

		return null;
	}

	public CardData getByID(int nID)
	{
		int nCount = getCount();
		for (int i = 0; i < nCount; i++)
		{
			CardData card = getByIndex(i);
			if (card.isEqual(nID))
				return card;
		}

		return null;
	}

	public int getTypeCount(byte nType)
	{
		int nTypeCount = 0;
		int nCount = getCount();
		for (int i = 0; i < nCount; i++)
		{
			if (getByIndex(i).getType() == nType)
				nTypeCount++;
		}

		return nTypeCount;
	}

	public int getPetCount()
	{
		return getTypeCount((byte)1);
	}

	public CardData getPetCardByIndex(int n)
	{
		return getByIndex((byte)1, n);
	}

	/**
	 * Costume cards are types 2 to 6.
	 */
	public int getCostumeCount()
	{
		int nCostumeCount = 0;
		for (byte nType = 2; nType <= 6; nType++)
			nCostumeCount += getTypeCount(nType);

		return nCostumeCount;
	}

	public CardData getCostumeCardByIndex(int n)
	{
		int nCount = getCount();
		for (int i = 0; i < nCount; i++)
		{
			CardData card = getByIndex(i);
			if (card.getType() >= 2 && card.getType() <= 6 && n-- == 0)
				return card;
		}

		return null;
	}

	/**
	 * Counts exactly what save writes: the version byte, and for version 1 the count and the cards.
	 */
	public int getSize(byte nSaveType)
	{
		int nSize = 1;	// save type

		if (nSaveType != 1)
			return nSize;

		nSize += 4;		// card count

		int nCount = getCount();
		for (int i = 0; i < nCount; i++)
			nSize += getByIndex(i).getSize();

		return nSize;
	}

	public void save(ByteQueue Q, byte nSaveType)
	{
		if (Q == null)
			return;

		Q.Add(nSaveType);

		if (nSaveType != 1)
			return;

		int nCount = getCount();
		Q.Add(nCount);
		for (int i = 0; i < nCount; i++)
			getByIndex(i).save(Q);
	}

	/**
	 * An unknown version leaves the current cards as they are.
	 */
	public void load(ByteQueue Q)
	{
		if (Q == null)
			return;

		byte nSaveType = Q.GetByte();

		if (nSaveType != 1)
			return;

		if (mList == null)
			mList = new MyArrayList();

		mList.clear();
		int nCount = Q.GetInt();
		for (int i = 0; i < nCount; i++)
		{
			CardData card = new CardData();
			card.load(Q);
			addCard(card);
		}
	}

	public void log(String TAG)
	{
		int nCount = getCount();
		Debug.Log(TAG, "Card count = " + nCount);

		for (int i = 0; i < nCount; i++)
			getByIndex(i).log(TAG);
	}
}

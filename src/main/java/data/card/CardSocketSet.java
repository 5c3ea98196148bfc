package data.card;

import card.CardDataProc;

import com.solmerex.base.ByteQueue;

import tools.Debug;

/**
 * The six card sockets of a character. Socket index j holds card type j + 1 (see CardDefine): 1 the
 * pet, 2 racket, 3 head, 4 body, 5 foot, 6 hand. A socket holds the card itself, not a copy, so
 * experience given to an equipped card reaches the player's card set.
 */
public class CardSocketSet
{
	/**
	 * Socket index j holds card type j + 1. Every loop here runs over exactly six sockets, so this
	 * length must stay 6.
	 */
	private CardData[] mCard;

	public CardSocketSet()
	{
		mCard = new CardData[6];
	}

	/**
	 * Drops the references only: the cards belong to the card set they came from.
	 */
	public void release()
	{
		for (int i = 0; i < 6; i++)
			mCard[i] = null;
	}

	/**
	 * Fills each socket with a fresh copy of rhs's card, so later changes to rhs do not reach this
	 * set.
	 */
	public void copy(CardSocketSet rhs)
	{
		if (rhs == null)
			return;

		for (int i = 0; i < 6; i++)
		{
			CardData card = null;
			// An empty socket in rhs stays empty here rather than getting a blank card.
			if (rhs.getCardData(i) != null)
			{
				card = new CardData();
				card.copy(rhs.getCardData(i));
			}
			mCard[i] = card;
		}
	}

	public void setCardDataByIndex(int nIndex, CardData card)
	{
		// An index outside 0 to 5 changes nothing.
		if (nIndex >= 0 && nIndex < 6)
			mCard[nIndex] = card;
	}

	public void setCardData(byte nSep, CardData card)
	{
		setCardDataByIndex(CardDefine.getSocketIndex(nSep), card);
	}

	public CardData getCardData(int nIndex)
	{
		if (nIndex < 0 || nIndex >= 6)
			return null;

		return mCard[nIndex];
	}

	public CardData getCardData(byte nSep)
	{
		return getCardData(CardDefine.getSocketIndex(nSep));
	}

	/**
	 * Number of sockets that hold a card.
	 */
	public int getCount()
	{
		int nCount = 0;
		for (int i = 0; i < 6; i++)
			if (mCard[i] != null)
				nCount++;

		return nCount;
	}

	public byte getUpgradeLevel(byte nSep)
	{
		CardData card = getCardData(nSep);
		if (card == null)
			return 0;

		return card.getUpgradeLevel();
	}

	/**
	 * A full set is the five costume parts (types 2 to 6) all of one kind.
	 */
	public boolean isFullSet()
	{
		// The racket sets the kind the other parts must match. An empty racket (-1) means no full
		// set, so five empty sockets never count as one. The pet socket (type 1) is not checked.
		byte nKind = getCardKind((byte)2);
		if (nKind == -1)
			return false;

		for (byte nSep = 3; nSep <= 6; nSep++)
			if (getCardKind(nSep) != nKind)
				return false;

		return true;
	}

	/**
	 * The BUFF_* id (6 to 9) of the full set's costume kind, -1 without a full set.
	 */
	public byte getFullSetEffectID()
	{
		if (!isFullSet())
			return -1;

		return CardDataProc.getBuffID(getCardKind((byte)2));
	}

	private byte getCardKind(byte nSep)
	{
		CardData card = getCardData(nSep);
		if (card == null)
			return -1;

		return card.getKind();
	}

	public byte getPetCardKind()		{ return getCardKind((byte)1); }
	public byte getRacketCardKind()		{ return getCardKind((byte)2); }
	public byte getHeadCardKind()		{ return getCardKind((byte)3); }
	public byte getBodyCardKind()		{ return getCardKind((byte)4); }
	public byte getFootCardKind()		{ return getCardKind((byte)5); }
	public byte getHandCardKind()		{ return getCardKind((byte)6); }

	public int getPetCardID()
	{
		CardData card = getCardData((byte)1);
		if (card == null)
			return -1;

		return card.getID();
	}

	/**
	 * Must match save: one byte per socket (1 when it holds a card) and each held card.
	 */
	public int getSize()
	{
		// Six flag bytes plus each held card's own size. With two cards of size n this is 6 + 2n.
		int nSize = 6;
		for (int i = 0; i < 6; i++)
			if (mCard[i] != null)
				nSize += mCard[i].getSize();

		return nSize;
	}

	public void save(ByteQueue Q)
	{
		if (Q == null)
			return;

		for (int i = 0; i < 6; i++)
		{
			// The flag goes before its card, the order load reads them in.
			Q.Add((byte)(mCard[i] != null ? 1 : 0));
			if (mCard[i] != null)
				mCard[i].save(Q);
		}
	}

	public void load(ByteQueue Q)
	{
		if (Q == null)
			return;

		for (int i = 0; i < 6; i++)
		{
			// Cleared first, so a socket whose flag is not 1 ends empty instead of keeping its
			// earlier card.
			mCard[i] = null;
			if (Q.GetByte() == 1)
			{
				mCard[i] = new CardData();
				mCard[i].load(Q);
			}
		}
	}

	/**
	 * The user format keeps only the six card ids (-1 for an empty socket).
	 */
	public int getSizeUser()
	{
		// Counts 4 per socket id, 24 in all, for the six ids saveUser adds.
		return 4 * 6;
	}

	public void saveUser(ByteQueue Q)
	{
		if (Q == null)
			return;

		for (int i = 0; i < 6; i++)
			Q.Add(mCard[i] != null ? mCard[i].getID() : -1);
	}

	/**
	 * Each id is looked up in cardSet; an id it does not hold leaves the socket empty.
	 */
	public void loadUser(ByteQueue Q, CardSet cardSet)
	{
		if (Q == null)
			return;

		for (int i = 0; i < 6; i++)
		{
			// The id is read even when cardSet is null, so each later socket still reads its own
			// id.
			int nID = Q.GetInt();
			mCard[i] = (cardSet != null && nID != -1) ? cardSet.getByID(nID) : null;
		}
	}

	public void log(String TAG)
	{
		for (int i = 0; i < 6; i++)
		{
			Debug.Log(TAG, "socket[" + i + "]" + (mCard[i] == null ? " empty" : ""));
			if (mCard[i] != null)
				mCard[i].log(TAG);
		}
	}
}

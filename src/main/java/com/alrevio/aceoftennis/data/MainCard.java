/*
 * Holds the player's card collection as one shared store that wraps a single CardSet and caps it
 * at 100 cards. getInstance creates the store on first use. destroy releases the set and clears
 * the instance, so the next getInstance starts empty. Adding a card stamps it with a fresh ID and
 * reports its star level to MainMission. Lookups go by list position or by card ID, and ID
 * searches scan the list in order. Save, load and size calls pass straight to the CardSet, and
 * listeners hear of changes only when setChanged is called.
 */
package com.alrevio.aceoftennis.data;

import com.solmerex.base.ByteQueue;
import com.alrevio.aceoftennis.data.card.CardID;

import data.card.CardData;
import data.card.CardSet;

public class MainCard {

    private final String LOG_TAG = "MainCard";
    /**
     * Null until the first getInstance and again after destroy.
     */
    private static MainCard instatance = null;
    
    /**
     * Only one listener is kept; SetListener replaces any earlier one.
     */
    private MainCardListener mListener;
   
    /**
     * Becomes null after release; most methods then return 0, -1, false or null instead of
     * touching it.
     */
    private CardSet mCard;
    /**
     * Limit that isFullCard measures against.
     */
    private int nMaxCardCount = 100;
    
    private MainCard() {
        mCard = new CardSet();
    }
    
    /**
     * Private and reached only through destroy, which also drops the shared instance.
     */
    private void release() {
        if (mCard != null) {
            mCard.release();
            mCard = null;
        }
    }
    
    public static MainCard getInstance() {
        
        if (instatance == null) {
            instatance = new MainCard();
        }
        
        return instatance;
    }
    
    /**
     * Objects still holding the old instance keep an object whose card set is null, so its methods
     * fall back to their empty results.
     */
    public void destroy() {
        release();
        instatance = null;
    }
    
    public void SetListener(MainCardListener listener) {
        mListener = listener;
    }

    public void ResetListener() {
        mListener = null;
    }

    /**
     * Nothing in this class calls this after add or remove, so callers must call it themselves
     * once they change cards.
     */
    public void setChanged() {
        if (mListener != null) {
            mListener.onUpdateCard(this);
        }
    }

    public CardSet getCardSet() {
        return mCard;
    }
    
    public int getCount() {
        if (mCard != null) {
            return mCard.getCount();
        }
        return 0;
    }
	
    /**
     * True when adding count more cards would exceed the limit. With the limit of 100 and count 1,
     * 99 cards gives 99 > 99, false, so one more fits; 100 cards gives 100 > 99, true.
     */
    public boolean isFullCard(int count)
    {
    	if (getCount() > (nMaxCardCount - count))
    		return true;
    	
    	return false;
    }
    
    public boolean add(CardData card) {
        
        if (mCard != null) {
            
            // Checked before the ID is assigned, so a rejected card keeps its old ID and the
            // mission is not told.
            if (isFullCard(1) == true) {
                return false;
            }
            
            // Any ID the caller set on the card is overwritten here.
            card.setID(CardID.makeID());
            mCard.addCard(card);
            
            // Reached only after the card is stored.
            MainMission.getInstance().finishMakeCard(card.getStarLevel());

            return true;
        }
        
        return false;
    }
    
    public void removeAll() {
        
        if (mCard != null) {
            
            int nCount = getCount();
            
            // Walks from the highest index down, so each removal does not shift entries still to
            // be visited.
            for (int i = nCount; 0 <= i; i--) 
            {
                remove(i);
            }
        }
    }

    public boolean remove(int index) {
        
        if (mCard != null) {
            return mCard.remove(index);
        }
        
        return false;
    }
    
    /**
     * Removes only the first card whose isEqual matches the ID and returns what CardSet.remove
     * reports.
     */
    public boolean removeByID(int id) {
        
        if (mCard != null) {
            
            int nCount = mCard.getCount();
            
            for (int i = 0; i < nCount; i++) {
                
                if (mCard.getByIndex(i).isEqual(id)) {
                    return mCard.remove(i);
                }
            }
        }
        return false;
    }
    
    public CardData getCardData(int id) {
        return mCard.getByID(id);
    }
    
    public CardData getCardDataByIndex(int index) {
    
    	if (mCard != null) {
    		
    		// Holds the last valid index, so the check accepts 0 to count - 1.
    		int nCount = mCard.getCount() - 1;
    		
    		if (index >= 0 && index <= nCount)
    			return mCard.getByIndex(index);
    	}
    	
    	return null;
    }
    
    public int getIndexByID(int id) {
        
        if (mCard != null) {
            
            int nCount = mCard.getCount();
            
            for (int i = 0; i < nCount; i++) {
                if (mCard.getByIndex(i).getID() == id) {
                    return i;
                }
            }
        }
        
        // -1 means no card has this ID, or the set has been released.
        return -1;
    }
    
    /** 카드 Index로 ID 가져오기 */
    public int getIDByIndex(int index) {
    	
    	// Returns -1 for an index outside 0 to count - 1 or when the set is gone.
    	if (mCard != null) {
    		
    		int nCount = mCard.getCount() - 1;
    		
    		if (index >= 0 && index <= nCount)
    			return mCard.getByIndex(index).getID();
    	}
    	
    	return -1;
    }
    
    /** 카드 Index로 Kind 가져오기 */
    public byte getKindByIndex(int index) {
    	// The -1 returned on a bad index is a byte, so callers must not treat it as a valid kind.
    	if (mCard != null) {
    		int nCount = mCard.getCount() - 1;
    		if (index >= 0 && index <= nCount)
    			return mCard.getByIndex(index).getKind();
    	}
    	return -1;
    }
    
    /** 카드 ID로 Type 가져오기 */
    public byte getTypeByID(int id) {
        
        // Scans in order and returns the type of the first card matching the ID, or -1 if none
        // matches.
        if (mCard != null) {
            
            int nCount = mCard.getCount();
            
            for (int i = 0; i < nCount; i++) {
                CardData tempCard = mCard.getByIndex(i);
                if (tempCard.isEqual(id) == true) {
                    return tempCard.getType();
                }
            }
        }
        return -1;
    }
    
    /** 카드 ID로 Kind 가져오기 */
    public byte getKindByID(int id) {
    	
    	if (mCard != null) {
    	    
    		int nCount = mCard.getCount();
    		
    		for (int i = 0; i < nCount; i++) {
    			CardData tempCard = mCard.getByIndex(i);
    			if (tempCard.isEqual(id) == true)
    				return tempCard.getKind();
    		}
    	}
    	
    	return -1;
    }
    
    /**
     * True when no stored card has this kind, and also when the set is gone.
     */
    public boolean isNewCard(byte kind) {
        
        if (mCard != null) {
            
            int nCount = mCard.getCount();
            for (int i = 0; i < nCount; i++) {
                CardData tempCard = mCard.getByIndex(i);
                if (tempCard.getKind() == kind) {
                    return false;
                }
            }
        }
        
        return true;
    }
    
    /** 스킬 보유 수량 */
	public int getSkillTitalCount()
	{
		// Sums the skill counts of every card, not the number of cards that have skills.
		int nTotalCount	= 0;
		
		if	(null == mCard)
			return nTotalCount;
		
		int nCount = mCard.getCount();
		
		for (int i=0; i < nCount; i++)
		{
			CardData tempCard = mCard.getByIndex(i);
			nTotalCount	+= tempCard.getSkill().getCount();
		}
		
		return nTotalCount;
	}
    
	/** 카드 레벨별 수량 가져오기 */
	public int getLevelCount(int type, int nLevel) {
		
		int nCount = 0;
		
		if (null == mCard)
			return nCount;
		
		int nCardCount = mCard.getCount();
		
		for (int i=0; i < nCardCount; i++) {
			
			// A type of -1 matches every card. For example, getLevelCount(-1, 3) counts all
			// three-star cards, while getLevelCount(2, 3) counts only three-star cards of type 2.
			if	(-1 == type || mCard.getByIndex(i).getType() == type)
			{
				if (mCard.getByIndex(i).getStarLevel() == nLevel)
					nCount++;
			}
		}		
		
		return nCount;
	}
	
	/** 카드 데이타 전체 사이즈 계산 하기 */
	public int getSize(byte saveType) {
	    if (mCard != null) {
	        return mCard.getSize(saveType);
	    }
	    return 0;
	}

	/** 카드 세이브 */
	public void save(ByteQueue byteQueue, byte saveType) {
		if (mCard != null) {
			mCard.save(byteQueue, saveType);
		}
	}
    
    /** 카드 로드 */
    public void load(ByteQueue byteQueue) {
        
        // Loads into the existing set and does nothing after release, because no new set is
        // created here.
        if (mCard != null) {
            mCard.load(byteQueue);
        }
    }
    
    /** 디버깅 */
    public void log() {
        log(LOG_TAG);
    }
    
    public void log(String strTag) {
        
        if (mCard != null) {
            mCard.log(strTag);
        }
    }

    /**
     * Counts cards of types 1, 2, 3 and 6 and is true only when all four counts equal the
     * arguments exactly. For example, (1, 0, 0, 0) holds with one type-1 card and no type-2,
     * type-3 or type-6 cards. Cards of other types are ignored.
     */
    public boolean checkTutorialCard(int i, int ii, int iii, int iv) {
        
        // When the set is gone, getCount gives 0, so the loop never reads mCard.
        int nCount = getCount();
        int nValue;
        int[] checkCount = { 0, 0, 0, 0 };

        for (int c = 0; c < nCount; c++) {
            CardData card = mCard.getByIndex(c);
            if (card != null) {
                nValue = card.getType();
                switch (nValue) {
                    case 1:
                        checkCount[0]++;
                        break;
                        
                    case 2:
                        checkCount[1]++;
                        break;
                        
                    case 3:
                        checkCount[2]++;
                        break;
                        
                    case 6:
                        checkCount[3]++;
                        break;
                }
            }
        }
        
        return (i == checkCount[0] && ii == checkCount[1] && iii == checkCount[2] && iv == checkCount[3]);
    }
    
    /**
     * True as soon as any type-6 card has an upgrade level above zero.
     */
    public boolean checkTutorialUpgrade() {
        int nCount = getCount();
        CardData card = null;
        for (int c = 0; c < nCount; c++) {
            card = mCard.getByIndex(c);
            if (card != null) {
                if (card.getType() == 6) {
                    if (card.getUpgradeLevel() > 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    
    /**
     * Resets only the first upgraded type-6 card it finds; the break leaves any later ones
     * upgraded.
     */
    public void setTutorialUpgrade() {
        int nCount = getCount();
        CardData card = null;
        for (int c = 0; c < nCount; c++) {
            card = mCard.getByIndex(c);
            if (card != null) {
                if (card.getType() == 6) {
                    if (card.getUpgradeLevel() > 0) {
                        card.setUpgradeLevel((byte) 0);
                        break;
                    }
                }
            }
        }
    }
    
    /**
     * True when any of the four token slots of any card holds a token.
     */
    public boolean checkTutorialToken() {
        int value = 0;
        int nCount = getCount();
        CardData card = null;
        for (int c = 0; c < nCount; c++) {
            card = mCard.getByIndex(c);
            if (card != null) {
                for (int t = 0; t < 4; t++) {
                    value = card.getTokenValueByIndex(t);
                    if (value > 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    
    /**
     * Clears each of the four token slots of every card that holds a token (slot t by its ID t + 1).
     */
    public void setTutorialToken() {
        int value = 0;
        int nCount = getCount();
        CardData card = null;
        for (int c = 0; c < nCount; c++) {
            card = mCard.getByIndex(c);
            if (card != null) {
                for (int t = 0; t < 4; t++) {
                    value = card.getTokenValueByIndex(t);
                    if (value > 0) {
                        card.setTokenValueByID((byte) (t + 1), 0);
                    }
                }
            }
        }
    }
    
    /**
     * Marks each card 1 when its ID appears among the first maxCount entries of equiped, and 0
     * otherwise.
     */
    public void setEquipNum(int[] equiped, int maxCount) {
        
        if (mCard != null) {
            
            int nCount = getCount();
            CardData card = null;
            
            for (int c = 0; c < nCount; c++) {
                
                card = mCard.getByIndex(c);
                
                if (card != null) {
                    
                    // Cleared first, so cards dropped from the list lose their mark.
                    card.setEquipNum((byte) 0);
                    
                    for (int e = 0; e < maxCount; e++) {
                        
                        // Reads equiped[0] to equiped[maxCount - 1], so the array must hold at
                        // least maxCount entries.
                        if (card.getID() == equiped[e]) {
                            card.setEquipNum((byte) 1);
                            break;
                        }
                    }
                }
            }
        }
    }
}

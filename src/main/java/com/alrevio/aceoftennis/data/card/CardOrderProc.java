/*
 * Ranks cards of one category and returns the card at a requested rank. getCardCount and
 * getCardData map a category code to a count and an indexed lookup on the shared card set;
 * getOrder relies on the two agreeing for the same code. getOrder does a selection sort, scanning
 * every card once per rank, so a category of n cards costs about n squared lookups. The ranking
 * depends on the main card set read at construction, so release() must come only after the last
 * call.
 */
package com.alrevio.aceoftennis.data.card;

import com.solmerex.wipi.WipiTools;
import com.alrevio.aceoftennis.data.MainCard;

import data.card.CardData;

public class CardOrderProc {
	private final String LOG_TAG = "CardOrderProc";
	private MainCard mMainCard;

	public CardOrderProc(){
		mMainCard = MainCard.getInstance();
	}
	
	public void release(){
		mMainCard = null;
	}
	
	/**
	 * Codes 1 to 8 choose all cards, pet-type cards, costume cards, or type bytes 2 to 6; any
	 * other code gives 0, which makes getOrder return null.
	 */
	public int getCardCount(int type){
		int count = 0;
		
		switch(type){
			case 1:	count = mMainCard.getCardSet().getCount(); break;
			case 2:	count = mMainCard.getCardSet().getTypeCount((byte) 1); break;
			case 3:	count = mMainCard.getCardSet().getCostumeCount(); break;
			case 4:	count = mMainCard.getCardSet().getTypeCount((byte) 2); break;
			case 5:	count = mMainCard.getCardSet().getTypeCount((byte) 3); break;
			case 6:	count = mMainCard.getCardSet().getTypeCount((byte) 4); break;
			case 7:	count = mMainCard.getCardSet().getTypeCount((byte) 5); break;
			case 8:	count = mMainCard.getCardSet().getTypeCount((byte) 6); break;
		}
		
		return count;
	}
	
	/**
	 * Uses the same code mapping as getCardCount, so index must be below that count for the same
	 * code; unknown codes return null.
	 */
	public CardData getCardData(int type, int index){
		switch(type){
			case 1:	return mMainCard.getCardSet().getByIndex(index);
			case 2:	return mMainCard.getCardSet().getPetCardByIndex(index);
			case 3:	return mMainCard.getCardSet().getCostumeCardByIndex(index);
			case 4:	return mMainCard.getCardSet().getByIndex((byte) 2, index);
			case 5:	return mMainCard.getCardSet().getByIndex((byte) 3, index);
			case 6:	return mMainCard.getCardSet().getByIndex((byte) 4, index);
			case 7:	return mMainCard.getCardSet().getByIndex((byte) 5, index);
			case 8:	return mMainCard.getCardSet().getByIndex((byte) 6, index);
		}
		
		return null;
	}
	
	/**
	 * Ranks all cards of the category, where rank 0 is the best, and returns the card ranked
	 * order_index, or null if no card has that rank.
	 */
	public CardData getOrder(int type, int order_what, int order_index) {
		CardData retData = null;
		
		int count = getCardCount(type);
		if(count > 0) {		
			// bOrder marks the indices already ranked, and nOrder stores the rank given to each
			// index.
			int[] bOrder = new int[count];
			int[] nOrder = new int[count];
			
			WipiTools.ArrayZero(bOrder);
			
			int id = -1;
			
			if(order_what == 1){
				//경험치별
				int maxStar;
				int maxLevel;
				
				CardData card;
				
				byte byMaxEquipNum;
				
				for(int i = 0; i < count; i++){
					id = -1;
	
					byMaxEquipNum = 0;
					maxStar = 0;
					maxLevel = 0;
					
					for(int j = 0; j < count; j++){
						// Only cards not yet ranked compete, so each pass picks the best remaining
						// card and gives it the rank i.
						if(bOrder[j] == 0){
							card = getCardData(type, j);
							if(card != null){
								if(card.getEquipNum() > byMaxEquipNum){
									id = j;
									byMaxEquipNum = card.getEquipNum();
									maxStar = card.getStarLevel();
									maxLevel = card.getLevelHandler().getLevel();
								}else if(card.getEquipNum() == byMaxEquipNum){
									if(card.getStarLevel() > maxStar){
										id = j;
										byMaxEquipNum = card.getEquipNum();
										maxStar = card.getStarLevel();
										maxLevel = card.getLevelHandler().getLevel();
									}else if(card.getStarLevel() == maxStar){
										// Uses >= so that on a full tie the later index wins each
										// comparison, and the highest tied index is ranked first.
										if(card.getLevelHandler().getLevel() >= maxLevel){
											id = j;
											byMaxEquipNum = card.getEquipNum();
											maxStar = card.getStarLevel();
											maxLevel = card.getLevelHandler().getLevel();
										}
									}
								}	
							}
						}
					}
					// id stays -1 only when no remaining card qualified, so that pass gives no
					// rank.
					if(id != -1){
						bOrder[id] = 1;
						nOrder[id] = i;
					}
				}
				
			}else if(order_what == 2) {
				//장착 순, ID순
				int maxID;
				
				CardData card;
				
				byte byMaxEquipNum;
						
				
				for(int i = 0; i < count; i++){
					id = -1;
					
					byMaxEquipNum = 0;
					maxID = 0;
					
					for(int j = 0; j < count; j++){
						if(bOrder[j] == 0){
							card = getCardData(type, j);
							if(card != null){
								if(card.getEquipNum() > byMaxEquipNum){
									id = j;
									byMaxEquipNum = card.getEquipNum();
									maxID = card.getID();
								}else if(card.getEquipNum() == byMaxEquipNum){
									// Example: cards at indices 0, 1 and 2 have (equip 0, ID 4),
									// (equip 1, ID 2) and (equip 0, ID 9). Index 1 gets rank 0 for
									// the higher equip count, index 2 gets rank 1 for the higher
									// ID, and index 0 gets rank 2, so nOrder is {2, 0, 1}.
									if(card.getID() >= maxID){
										id = j;
										byMaxEquipNum = card.getEquipNum();
										maxID = card.getID();
									}
								}	
							}
						}
					}
					if(id != -1){
						bOrder[id] = 1;
						nOrder[id] = i;
					}
				}
			
			}
			
			// Unranked indices keep rank 0 in nOrder. With any order_what other than 1 or 2, every
			// rank is 0, so only order_index 0 matches, and it returns index 0.
			for(int i = 0; i < count; i++){
				if(order_index == nOrder[i]){
					retData = getCardData(type, i);
					break;
				}
			}
		}
		
		return retData;
	}
}

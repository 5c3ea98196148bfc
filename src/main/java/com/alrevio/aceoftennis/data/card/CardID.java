/*
 * Returns one more than the largest ID in the main card set, so a set holding IDs 3, 7 and 5
 * yields 8; it yields 1 when the set is empty or missing.
 */
package com.alrevio.aceoftennis.data.card;

import com.alrevio.aceoftennis.data.MainCard;

public class CardID {
	public static int makeID(){
		MainCard card = MainCard.getInstance();
		
		int maxID = 0;

		int id = 0;

		if(card != null){
			int count = card.getCardSet().getCount();
			
			
			for(int i = 0; i < count; i++){
				id = card.getCardSet().getByIndex(i).getID();
				
				if(maxID < id){
					maxID = id;
				}
			}
		}
		
		maxID++;
		
		return maxID;
	}
}

/*
 * Returns one more than the largest ID in the main mail set, so existing IDs 2 and 6 give 7; it
 * gives 1 when the set is empty or missing.
 */
package com.alrevio.aceoftennis.data.mail;

import com.alrevio.aceoftennis.data.MainMail;

public class MailID {
	public static int makeID(){
		MainMail mail = MainMail.getInstance();
		
		int maxID = 0;

		int id = 0;

		if(mail != null){
			int count = mail.getMailSet().getCount();
			
			
			for(int i = 0; i < count; i++){
				id = mail.getMailSet().getUnitByIndex(i).getID();
				
				if(maxID < id){
					maxID = id;
				}
			}
		}
		
		maxID++;
		
		return maxID;
	}
}

/*
 * Static rules for card numbers: token slot setup and values, stat tables and their scaling, buff
 * IDs and percents, skill counts, cooldowns and skill choice. getPetStat and getCostumeStat look
 * up a base value in their level and character tables, add getStatAddValue for each parameter step
 * from 2 up, and then interpolate by upgrade level and scale by the number offset. Random parts
 * come from WipiRand.Rand.
 */
package card;

import com.solmerex.wipi.WipiRand;

import data.card.CardToken;

public class CardDataProc {
	public final static String LOG_TAG = "CardDataProc";
	
	public static int getTokenCount(int cardColor) {
		return 4;
	}
	
	public static void initToken(int cardIndex, int cardColor, CardToken token, int nTokenCount) {
		for(int i = 0; i < nTokenCount; i++) {
			// Every slot starts at -2; slots set to 0 below are the placed tokens.
			token.setTokenValueByIndex(i, -2);
		}
		
		// Colors 1 to 3 place that many tokens on distinct random slots. Other values fill the
		// first cardColor slots in order, and 0 places none.
		if(cardColor > 0 && cardColor < 4) {
			// place tokens on random slots that are not yet filled
			for(int i = 0; i < cardColor; i++) {
				while(true) {
					int nRand = WipiRand.Rand(0, nTokenCount);
					// A slot that already holds 0 is rolled again, so the loop only ends once
					// enough distinct slots are reachable by the random pick.
					if(token.getTokenValueByIndex(nRand) != 0) {
						token.setTokenValueByIndex(nRand, 0);
						break;
					}
				}
			}
		} else {
			for(int i = 0; i < cardColor; i++) {
				token.setTokenValueByIndex(i, 0);
			}
		}
	}
	
	public static int getTokenValue(int nType, int nTokenType, int nPos, int nLevel) {		
		int nValue = 0;
		// The base is 5 per level for levels 1 to 6; any other level starts at 0.
		switch (nLevel) {
			case 1: nValue = 5; 	break;
			case 2: nValue = 10; 	break;
			case 3: nValue = 15; 	break;
			case 4: nValue = 20; 	break;
			case 5: nValue = 25; 	break;
			case 6: nValue = 30; 	break;
		}
		
		boolean isDiff = false;
		// nType 1 and the other types use different tables mapping token type and position to the
		// matching case.
		if(nType == 1) {
			switch(nTokenType) {
				case 0: 	if(nPos == 4   || nPos == 3)   	isDiff = true;	break;
				case 1: 	if(nPos == 1   || nPos == 4)   	isDiff = true;	break;
				case 2:		if(nPos == 4   || nPos == 3)   	isDiff = true;	break;
				case 3: 	if(nPos == 2   || nPos == 4)   	isDiff = true;	break;
				case 4: 	if(nPos == 1   || nPos == 2)   	isDiff = true;	break;
				case 5: 	if(nPos == 4)					isDiff = true;	break;
				case 6: 	if(nPos == 3   || nPos == 1)   	isDiff = true;	break;
				case 7: 	if(nPos == 2   || nPos == 4)   	isDiff = true;	break;
			}
		} else {
			switch(nTokenType) {
				case 1: 	if(nPos == 3   || nPos == 1)   	isDiff = true;	break;
				case 2:		if(nPos == 1   || nPos == 4)   	isDiff = true;	break;
				case 3: 	if(nPos == 4)   				isDiff = true;	break;
				case 4: 	if(nPos == 1   || nPos == 2)   	isDiff = true;	break;
				case 5: 	if(nPos == 2   || nPos == 4)   	isDiff = true;	break;
				case 6: 	if(nPos == 4   || nPos == 3)  	isDiff = true;	break;
				case 7: 	if(nPos == 4   || nPos == 3)   	isDiff = true;	break;
				case 8: 	if(nPos == 2   || nPos == 4)   	isDiff = true;	break;
			}
		}
		
		// A matching position adds Rand(1, 4) to the base and others subtract Rand(0, 3); for
		// example level 3, type 1, token type 0, position 3 gives 15 plus the roll.
		if(isDiff == true) {
			nValue += WipiRand.Rand(1, 4);
		} else {
			nValue -= WipiRand.Rand(0, 3);
		}
		
		return nValue;
	}
	
	public static int calUpgradeValue(byte grade, int type) {
		int nValue = 0;
		// Each grade adds 10, so grade 3 gives 30 and a zero or negative grade gives 0.
		for(int i = 0; i < grade; i ++) {
			nValue += 10;
		}
		
		return nValue;
	}
	
	public static byte getBuffID(int nType) {
		byte nBuffID = -1;
		// Types pair up onto buff IDs 6 to 9, which are the IDs getBuffPercent gives 10 for;
		// unknown types give -1.
		switch(nType) {
			case 2 : 
			case 4 : 
				nBuffID = 6;
				break;
			case 3 : 
			case 8 : 
				nBuffID = 7;
				break;
			case 5 : 
			case 6 : 
				nBuffID = 8;
				break;
			case 1 : 
			case 7 :
				nBuffID = 9;
				break;
			default : 
				break;
		}
		return nBuffID;
	}
	
	public static int getSkillCount(int nType, int nCurrentVersus, int nMaxVersus) {
		int nSkillCount = 1;
		switch(nType) {
			case 6 :
				nSkillCount = 2;
				break;
			default : 
				break;
		}
		return nSkillCount;
	}

	public static long getSkillCoolTime(int nType) {
		long nTime = 0;
		switch(nType) {
			case 1 : nTime = 780; break;
			case 2 : nTime = 750; break;
			case 3 : nTime = 720; break;
			case 4 : nTime = 690; break;
			case 5 : nTime = 660; break;
			// Types outside 1 to 6 get a cooldown of 0.
			case 6 : nTime = 600; break;
		}
		return nTime;
	}
	
	public static int getSkillCountTutorial() {
		int nValue = 1;
		return nValue;
	}
	
	public static int getBuffPercent(int nType) {
		int nValue = 0;		
		switch(nType) {
			case 6 : nValue = 10; break;
			case 7 : nValue = 10; break;
			case 8 : nValue = 10; break;
			case 9 : nValue = 10; break;
		}
		
		return nValue;
	}
	
	public static int getPetStatValue(byte nLevel, byte nCharID, byte cardParameter) {
		int value = 0;
		// Levels 0 to 7 and characters 1 to 4 are covered, and anything else gives 0. Each value
		// in the table is one of the keys getStatAddValue handles.
		switch(nLevel) {
			case 0 :
				switch(nCharID) {
					case 1 : value = 55; break;
					case 2 : value = 90; break;
					case 3 : value = 70; break;
					case 4 : value = 65; break;
				}
				break;
			case 1 :
				switch(nCharID) {
					case 1 : value = 100; break;
					case 2 : value = 60; break;
					case 3 : value = 80; break;
					case 4 : value = 50; break;
				}
				break;
			case 2 :
				switch(nCharID) {
					case 1 : value = 70; break;
					case 2 : value = 65; break;
					case 3 : value = 55; break;
					case 4 : value = 100; break;
				}
				break;
			case 3 :
				switch(nCharID) {
					case 1 : value = 80; break;
					case 2 : value = 55; break;
					case 3 : value = 90; break;
					case 4 : value = 60; break;
				}
				break;
			case 4 :
				switch(nCharID) {
					case 1 : value = 90; break;
					case 2 : value = 80; break;
					case 3 : value = 60; break;
					case 4 : value = 55; break;
				}
				break;
			case 5 :
				switch(nCharID) {
					case 1 : value = 50; break;
					case 2 : value = 100; break;
					case 3 : value = 65; break;
					case 4 : value = 70; break;
				}
				break;
			case 6 :
				switch(nCharID) {
					case 1 : value = 60; break;
					case 2 : value = 70; break;
					case 3 : value = 100; break;
					case 4 : value = 50; break;
				}
				break;
			case 7 :
				switch(nCharID) {
					case 1 : value = 65; break;
					case 2 : value = 50; break;
					case 3 : value = 80; break;
					case 4 : value = 90; break;
				}
				break;
			default: 
				break;
		}
		
		return value;
	}
	
	public static int getCostumeStatValue(byte nLevel, byte nCharID, byte cardParameter) {
		int value = 0;
		// Levels 0 to 8 and characters 1 to 5 are covered, and anything else gives 0. Every value
		// here is a key getStatAddValue knows.
		switch(nLevel) {
			case 0 :
				switch(nCharID) {
					case 1 : value = 50; break;
					case 2 : value = 50; break;
					case 3 : value = 50; break;
					case 4 : value = 50; break;
					case 5 : value = 50; break;
				}
				break;
			case 1 :
				switch(nCharID) {
					case 1 : value = 65; break;
					case 2 : value = 50; break;
					case 3 : value = 80; break;
					case 4 : value = 90; break;
					case 5 : value = 65; break;
				}
				break;
			case 2 :
				switch(nCharID) {
					case 1 : value = 100; break;
					case 2 : value = 60; break;
					case 3 : value = 50; break;
					case 4 : value = 80; break;
					case 5 : value = 50; break;
				}
				break;
			case 3 :
				switch(nCharID) {
					case 1 : value = 80; break;
					case 2 : value = 55; break;
					case 3 : value = 90; break;
					case 4 : value = 60; break;
					case 5 : value = 70; break;
				}
				break;
			case 4 :
				switch(nCharID) {
					case 1 : value = 90; break;
					case 2 : value = 80; break;
					case 3 : value = 60; break;
					case 4 : value = 55; break;
					case 5 : value = 60; break;
				}
				break;
			case 5 :
				switch(nCharID) {
					case 1 : value = 50; break;
					case 2 : value = 100; break;
					case 3 : value = 65; break;
					case 4 : value = 70; break;
					case 5 : value = 80; break;
				}
				break;
			case 6 :
				switch(nCharID) {
					case 1 : value = 55; break;
					case 2 : value = 90; break;
					case 3 : value = 70; break;
					case 4 : value = 65; break;
					case 5 : value = 100; break;
				}
				break;
			case 7 :
				switch(nCharID) {
					case 1 : value = 70; break;
					case 2 : value = 65; break;
					case 3 : value = 55; break;
					case 4 : value = 100; break;
					case 5 : value = 55; break;
				}
				break;
			case 8 :
				switch(nCharID) {
					case 1 : value = 60; break;
					case 2 : value = 70; break;
					case 3 : value = 100; break;
					case 4 : value = 50; break;
					case 5 : value = 90; break;
				}
				break;
			default: 
				break;
		}
		
		return value;
	}
	
	public static float getCostumeStat(byte nLevel, byte nCharID, byte cardParameter, int nUpgrade, int nStartNumber, int nNumber) {
		int nStatValue = getCostumeStatValue(nLevel, nCharID, cardParameter);
		int nStartValue = nStatValue / 10;
		
		int addValue = 0;
		for(int i = 2; i <= cardParameter; i ++) {
			addValue += getStatAddValue(i, nStatValue);
		}
		
		int nMaxStatValue = nStatValue +addValue;
		
		// Upgrades 1 to 30 move linearly from a tenth of the base to the maximum. Multiplying
		// before dividing by 29 keeps precision, e.g. start 10, max 360, upgrade 15 gives 10 +
		// 350*14/29 = 178.
		int ret = nStartValue + (nMaxStatValue - nStartValue) * (nUpgrade - 1) / 29;
		
		// Each step of nNumber past nStartNumber adds 1.5%, e.g. 360 with an offset of 2 gives
		// 370.8, cut to 370. The result is always a whole number even though the return type is
		// float.
		return (int)(ret + ret * (nNumber - nStartNumber) * 0.015f);
	}
	
	public static int getPetStat(byte nLevel, byte nCharID, byte cardParameter, int nUpgrade, int nStartNumber, int nNumber) {
		int nStatValue = getPetStatValue(nLevel, nCharID, cardParameter);
		int nStartValue = nStatValue / 10;
		
		int addValue = 0;
		for(int i = 2; i <= cardParameter; i ++) {
			addValue += getStatAddValue(i, nStatValue);
		}
		
		int nMaxStatValue = nStatValue +addValue;
		
		int ret = nStartValue + (nMaxStatValue - nStartValue) * (nUpgrade - 1) / 29;
		
		// Pets gain 10% per number step, e.g. 360 with an offset of 2 gives 432.
		return (int)(ret + ret * (nNumber - nStartNumber) * 0.1f);
	}
	
	public static int calRacketState(int nStatValue, int nSkillValue) {
		// Treats nSkillValue as a percent, e.g. 200 and 15 give 30.
		return nStatValue * nSkillValue / 100;
	}
	
	public static int getFullBuffStat(int nStatValue) {
		// Adds 2% rounded down, so 120 gives 122 but 49 stays 49.
		return nStatValue + nStatValue *2 / 100;
	}

	
	public static int getStatAddValue(int cardParameter, int nStartValue) {
		int addValue = 0;
		// Only parameters 2 to 6 and start values from the stat tables add anything; other inputs
		// give 0.
		switch(cardParameter) {
			case 2 :
				switch(nStartValue) {
					case 50 : addValue = 92 ; break;
					case 55 : addValue = 95 ; break;
					case 60 : addValue = 98 ; break;
					case 65 : addValue = 102 ; break;
					case 70 : addValue = 105 ; break;
					case 80 : addValue = 110 ; break;
					case 90 : addValue = 115 ; break;
					case 100 : addValue = 120 ; break;
				}
				break;
			case 3 :
				switch(nStartValue) {
					case 50 : addValue = 113 ; break;
					case 55 : addValue = 116 ; break;
					case 60 : addValue = 119 ; break;
					case 65 : addValue = 122 ; break;
					case 70 : addValue = 125 ; break;
					case 80 : addValue = 130 ; break;
					case 90 : addValue = 135 ; break;
					case 100 : addValue = 140 ; break;
				}
				break;
			case 4 :
				switch(nStartValue) {
					case 50 : addValue = 133 ; break;
					case 55 : addValue = 136 ; break;
					case 60 : addValue = 139 ; break;
					case 65 : addValue = 142 ; break;
					case 70 : addValue = 145 ; break;
					case 80 : addValue = 150 ; break;
					case 90 : addValue = 155 ; break;
					case 100 : addValue = 160 ; break;
				}
				break;
			case 5 :
				switch(nStartValue) {
					case 50 : addValue = 153 ; break;
					case 55 : addValue = 156 ; break;
					case 60 : addValue = 159 ; break;
					case 65 : addValue = 162 ; break;
					case 70 : addValue = 165 ; break;
					case 80 : addValue = 170 ; break;
					case 90 : addValue = 175 ; break;
					case 100 : addValue = 180 ; break;
				}
				break;
			case 6 :
				switch(nStartValue) {
					case 50 : addValue = 173 ; break;
					case 55 : addValue = 176 ; break;
					case 60 : addValue = 179 ; break;
					case 65 : addValue = 182 ; break;
					case 70 : addValue = 185 ; break;
					case 80 : addValue = 190 ; break;
					case 90 : addValue = 195 ; break;
					case 100 : addValue = 200 ; break;
				}
				break;

		}
		
		return addValue;
	}
	
	public static int getMaxStat(byte cardParameter) {
		int addValue = 0;
		for(int i = 2; i <= cardParameter; i ++) {
			// Sums the additions for a base of 100, e.g. parameter 1 gives 100, 3 gives 360 and 6
			// gives 900.
			addValue += getStatAddValue(i, 100);
		}
		
		return 100 + addValue;
	}
	
	public static byte setSkillKind(byte type, int nEventType, int nSkill) {
		byte skillIndex = -1;
		boolean bSkill1 = false;
		// Event type 1 picks between the two skills at random, with Rand(0, 100) below 50 choosing
		// the first; otherwise nSkill 0 picks the first and any other value the second.
		if(nEventType == 1) {
			if(WipiRand.Rand(0, 100) < 50) {
				bSkill1 = true;
			} else {
				bSkill1 = false;
			}
		} else {
			if(nSkill == 0) {
				bSkill1 = true;
			} else {
				bSkill1 = false;
			}
		}
		
		// Each type from 0 to 7 maps to a pair of skill indexes; other types return -1.
		switch(type) {
			case 0 :
				if(bSkill1 == true) {
					skillIndex = 2;
				} else {
					skillIndex = 4;
				}
				break;
			case 1 :
				if(bSkill1 == true) {
					skillIndex = 14;
				} else {
					skillIndex = 13;
				}

				break;
			case 2 :
				if(bSkill1 == true) {
					skillIndex = 6;
				} else {
					skillIndex = 7;
				}
				break;
			case 3 :
				if(bSkill1 == true) {
					skillIndex = 11;
				} else {
					skillIndex = 9;
				}
				break;
			case 4 :
				if(bSkill1 == true) {
					skillIndex = 1;
				} else {
					skillIndex = 3;
				}
				break;
			case 5 :
				if(bSkill1 == true) {
					skillIndex = 8;
				} else {
					skillIndex = 5;
				}

				break;
			case 6 :
				if(bSkill1 == true) {
					skillIndex = 12;
				} else {
					skillIndex = 7;
				}
				
				break;
			case 7 :
				if(bSkill1 == true) {
					skillIndex = 10;
				} else {
					skillIndex = 3;
				}
				break;
		}
		
		return skillIndex;
	}
}

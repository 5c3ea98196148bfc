/*
 * Creates new CardData objects and rolls star levels for them. Every make* factory picks a skill
 * count and an ad mode, then hands off to set. set draws a star when it is -1 and a group when it
 * is -1, adds stats keyed by card type, adds skills to type 1 only, and adds tokens to every type
 * except 7. Each makeStarLevel* method is a separate single draw of WipiRand.Rand(0, 1000) mapped
 * through fixed thresholds to a star byte.
 */
package card;

import com.solmerex.wipi.WipiRand;

import data.card.CardData;

public class NewCardProc
{
	private static final String LOG_TAG = "NewCardProc";

	/**
	 * Used as set's adType and as getSkillCount arguments; only AD_CARD (1) changes set, by
	 * widening its star draw.
	 */
	private static final int PLAYER_CARD = 0;
	private static final int AD_CARD = 1;

	//##############################################################################################################################################

	public static CardData make(byte cardType, byte cardStar, byte cardGroup)
	{
		// Star and both fixed skills are -1, so set draws the star and every skill.
		return set(cardType, cardStar, cardGroup, CardDataProc.getSkillCount(cardGroup, PLAYER_CARD, PLAYER_CARD), (byte)-1, (byte)-1, PLAYER_CARD);
	}

	public static CardData make(byte cardType, byte cardStar, byte cardGroup, int skillCount)
	{
		// -1 falls back to the default count; any other value, 0 included, is used as given.
		return set(cardType, cardStar, cardGroup, (skillCount == -1) ? CardDataProc.getSkillCount(cardGroup, PLAYER_CARD, PLAYER_CARD) : skillCount, (byte)-1, (byte)-1, PLAYER_CARD);
	}

	public static CardData makeAdCard(byte cardType, byte cardStar, byte cardGroup)
	{
		return set(cardType, cardStar, cardGroup, CardDataProc.getSkillCount(cardGroup, PLAYER_CARD, AD_CARD), (byte)-1, (byte)-1, AD_CARD);
	}

	//##############################################################################################################################################

	public static CardData makeLottery(byte cardType, byte cardGroup, int mode)
	{
		// mode feeds both getSkillCount's second argument and set's adType; the star is always
		// drawn.
		return set(cardType, (byte)-1, cardGroup, CardDataProc.getSkillCount(cardGroup, mode, PLAYER_CARD), (byte)-1, (byte)-1, mode);
	}

	//##############################################################################################################################################
	//
	// 튜토리얼 카드
	//

	public static CardData makeTutorial(byte cardType)
	{
		int cardSkill1 = 0, cardSkill2 = -1, skillCount = 0, cardStar = -1, cardGroup;

		// Type 2 maps to group 3, type 3 to group 2, and every other type to group 1.
		if(cardType == 2)
			cardGroup = 3;
		else if(cardType == 3)
			cardGroup = 2;
		else
			cardGroup = 1;

		// Only type 1 gets fixed skill 14, star 1 and the tutorial skill count; other types keep
		// star -1, which set then draws, and get no skills.
		if(cardType == 1)
		{
			cardSkill1 = 14;
			cardStar = 1;
			skillCount = CardDataProc.getSkillCountTutorial();
		}

		return set(cardType, (byte)cardStar, (byte)cardGroup, skillCount, (byte)cardSkill1, (byte)cardSkill2, PLAYER_CARD);
	}

	//##############################################################################################################################################

	public static byte makeStarLevel2_6ByCash ()
	{
		// Bands: below 5 gives 6, 5–104 gives 5, 105–304 gives 4, 305–604 gives 3, 605 and up
		// gives 2; e.g. a draw of 250 returns 4.
		int rValue = WipiRand.Rand (0, 1000);
		int starLevel;

		starLevel = 5;
		if (rValue < 5) {//0.5%
			starLevel = 6;
		} else if (rValue >= 105) {
			if (rValue < 305) {
				starLevel = 4;
			}  else {
				if (rValue < 605) {
					starLevel = 3;
				} else {
					starLevel = 2;
				}
			}
		}

		return (byte)starLevel;

	}


	public static byte makeStarLevel2_6By90Percent ()
	{
		// Same bands as makeStarLevel2_6ByCash.
		int rValue = WipiRand.Rand (0, 1000);
		int starLevel;

		starLevel = 5;

		if (rValue < 5) {//0.5%
			starLevel = 6;
		} else if (rValue >= 105) {		 
			if (rValue < 305) {		
				starLevel = 4;
			}  else {
				if (rValue < 605) {
					starLevel = 3;
				} else {		 
					starLevel = 2;
				}
			}
		}

		return (byte)starLevel;

	}


	public static byte makeStarLevel2_6ByCash2 ()
	{
		int rValue = WipiRand.Rand (0, 1000);
		int starLevel;

		starLevel = 5;
		if (rValue < 5) {//0.5%
			starLevel = 6;
		} else if (rValue >= 105) {
			// Differs from makeStarLevel2_6ByCash only from here on: 105–404 gives 4, 405–704
			// gives 3, 705 and up gives 2.
			if (rValue < 405) {
				starLevel = 4;
			}  else {
				if (rValue < 705) {
					starLevel = 3;
				} else {
					starLevel = 2;
				}
			}
		}

		return (byte)starLevel;

	}

	

	public static byte makeStarLevel2_6ByGoldBar ()
	{
		int rValue = WipiRand.Rand (0, 1000);
		int starLevel;

		starLevel = 5;

		if (rValue < 5) {//0.5%
			starLevel = 6;
		} else if (rValue >= 15) {		 
			if (rValue < 35) {		
				starLevel = 4;
			}  else {
				if (rValue < 135) {
					starLevel = 3;
				} else {		 
					starLevel = 2;
				}
			}
		}

		return (byte)starLevel;

	}

	
	

	public static byte makeStarLevel1_4ByCoin ()
	{
		int rValue = WipiRand.Rand (0, 1000);
		int starLevel;

		// Stays 1 for draws of 360 and up.
		starLevel = 1;
		if (rValue < 10) {				 // 1%
			starLevel = 4;
		} else if (rValue < 60) {		// 5%
			starLevel = 3;
		}  else if (rValue < 360) {		 // 30%
			starLevel = 2;
		} 

		return (byte)starLevel;

	}

	public static byte makeStarLevel3_6ByCash ()
	{
		int rValue = WipiRand.Rand (0, 1000);
		int starLevel;

		// Stays 3 for draws of 410 and up; makeStarLevel3_6ByCash2 uses identical bands.
		starLevel = 3;
		if (rValue < 10) {				 // 1%
			starLevel = 6;
		} else if (rValue < 110) {		 // 10%
			starLevel = 5;
		}  else if (rValue < 410) {		 // 30%
			starLevel = 4;
		} 

		return (byte)starLevel;

	}

	public static byte makeStarLevel3_6ByCash2 ()
	{
		int rValue = WipiRand.Rand (0, 1000);
		int starLevel;

		starLevel = 3;
		if (rValue < 10) {				 // 1%
			starLevel = 6;
		} else if (rValue < 110) {		 // 10%
			starLevel = 5;
		}  else if (rValue < 410) {		 // 30%
			starLevel = 4;
		} 

		return (byte)starLevel;

	}

	public static byte makeStarLevel4_6ByCash ()
	{
		int rValue = WipiRand.Rand (0, 1000);
		int starLevel;

		starLevel = 4;
		if (rValue < 10) {				 // 1%
			starLevel = 6;
		} else if (rValue < 110) {		 // 10%
			starLevel = 5;
		} 

		return (byte)starLevel;

	}

	//7~8성을 채우진 않았다.
	public static byte makeStarLevelByTicket (int ticketType, int ticketGroup)
	{
		int rValue = WipiRand.Rand (0, 1000);
		int starLevel;

		// Any type/group pair other than (1,3), (1,4) and (3,6) returns this 1.
		starLevel = 1;

		if (ticketType == 1 && ticketGroup == 3) { 			
			if (rValue < 10) {			 
				starLevel = 3;
			} else if (rValue < 60) {		 
				starLevel = 2;
			}  
		} else if (ticketType == 1 && ticketGroup == 4) { 	 
			if (rValue < 5) {
				starLevel = 4;
			} else if (rValue < 25) {
				starLevel = 3;
			}  else if (rValue < 175) {		
				starLevel = 2;
			}
		} else if (ticketType == 3 && ticketGroup == 6) {
			// Same thresholds as (1,4) but two stars higher, and draws of 175 and up give 3 rather
			// than 1.
			if (rValue < 5) {
				starLevel = 6;
			} else if (rValue < 25) {
				starLevel = 5;
			}  else if (rValue < 175) {		
				starLevel = 4;
			} else {
				starLevel = 3;
			}
		}

		return (byte)starLevel;

	}
	
	


	//##############################################################################################################################################
	private static CardData set(byte cardType, byte cardStar, byte cardGroup, int cardSkillCount, byte cardSkill1, byte cardSkill2, int adType)
	{
		// The star mapping depends on type: e.g. a draw of 6 gives star 0 for type 1 but star 8
		// for other types, while type 7 uses Rand(1, 5) instead.
		if (cardStar == -1) {
			if (cardType == 1) {
				// adType is read only in this draw and the matching one below, where 1 raises the
				// upper bound from 7 to 8.
				switch(WipiRand.Rand(0, (adType == 1) ? 8 : 7))
				{
					case 0:	cardStar = 1; break;
					case 1:	cardStar = 2; break;
					case 2:	cardStar = 3; break;
					case 3:	cardStar = 4; break;
					case 4:	cardStar = 5; break;
					case 5:	cardStar = 6; break;
					case 6:	cardStar = 0; break;
					case 7:	cardStar = 7; break;
				}
			} else if (cardType == 7) {
				cardStar = (byte)WipiRand.Rand(1, 5);
			} else {
				switch(WipiRand.Rand(0, (adType == 1) ? 8 : 7))
				{
					case 0: cardStar = 1; break;
					case 1: cardStar = 3; break;
					case 2: cardStar = 4; break;
					case 3: cardStar = 5; break;
					case 4: cardStar = 6; break;
					case 5: cardStar = 7; break;
					case 6: cardStar = 8; break;
					case 7: cardStar = 2; break;
				}
			}
		}

		// Resolved here so initToken below receives a real group.
		if (cardGroup == -1)
			cardGroup = (byte)WipiRand.Rand(1, 7);

		CardData cd = new CardData();
		cd.set(cardType, cardStar, cardGroup);
		cd.setLevel(1, 0);

		// Type 1 gets stats 1–4; types 4, 2, 3, 5 and 6 get one each (1, 5, 4, 2, 3 respectively);
		// type 7 gets none.
		if (cardType == 1) {
			cd.addStat((byte)1);
			cd.addStat((byte)2);
			cd.addStat((byte)3);
			cd.addStat((byte)4);
		} else if (cardType == 4) {
			cd.addStat((byte)1);
		} else if (cardType == 2) {
			cd.addStat((byte)5);
		} else if (cardType == 3) {
			cd.addStat((byte)4);
		} else if (cardType == 5) {
			cd.addStat((byte)2);
		} else if (cardType == 6) {
			cd.addStat((byte)3);
		}
		

		// 플레이어 카드만 스킬이 있다.
		if (cardType == 1 && cardSkillCount > 0) {
			// Filled in order: slot 0 from cardSkill1 and slot 1 from cardSkill2 unless they are
			// -1, the rest from setSkillKind using the final, possibly drawn, star.
			byte key[] = new byte[cardSkillCount];
			for( int i = 0 ; i < cardSkillCount; i++ )
				key[i] = -1; 

			for (int i = 0; i < cardSkillCount; i ++) {
				if (i == 0 && cardSkill1 != -1)
					key[i] = cardSkill1;
				else if (i == 1 && cardSkill2 != -1)
					key[i] = cardSkill2;
				else 
					key[i] = CardDataProc.setSkillKind(cardStar, cardSkillCount, i);

				cd.addSkill(key[i]);
			}
		}

		// Tokens go into cd.getToken() for every type but 7, using the group's getTokenCount and a
		// fixed 4.
		if (cardType != 7)
			CardDataProc.initToken(cardGroup, CardDataProc.getTokenCount(cardGroup), cd.getToken(), 4);

		return cd;
	}

}

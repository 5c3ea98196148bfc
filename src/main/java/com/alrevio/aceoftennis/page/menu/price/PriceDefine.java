/*
 * Holds the numeric and string codes for kinds of price, charge outcomes and purchasable charge
 * items, and maps those codes to display text, icons and icon sizes. Each lookup is a static
 * switch or chain of comparisons on the PRICE_ codes and needs no instance or setup. Codes with no
 * entry give null or 0 instead of throwing. getPriceImageWidth and getPriceImageHeight call
 * getPriceImage first, so a code's size is only non-zero when it also has an icon. set and
 * getChargeCodeID both work on the same twelve string codes.
 */
package com.alrevio.aceoftennis.page.menu.price;

import com.solmerex.gl2d.Gl2dImage;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;

import global.GlobalLoadText;

import tools.BaseString;

public class PriceDefine {
	/**
	 * Byte codes for a price's kind; these are the nCode/nType values every lookup below switches
	 * on. The values are not contiguous: 18 to 29 are unused here, and the premium tickets sit at
	 * 31 to 34, around PRICE_EXPUP at 30.
	 */
	public static final byte PRICE_MONEY = 1;
	public static final byte PRICE_GOLDBAR = 2;
	public static final byte PRICE_COIN = 3;
	public static final byte PRICE_LIGHTNING = 4;
	public static final byte PRICE_FIST = 5;
	public static final byte PRICE_TICKET_PET = 6;
	public static final byte PRICE_TICKET_COSTUME = 7;
	public static final byte PRICE_TICKET_TOKEN = 8;
	public static final byte PRICE_UPGRADE_E = 9;
	public static final byte PRICE_UPGRADE_D = 10;
	public static final byte PRICE_UPGRADE_C = 11;
	public static final byte PRICE_UPGRADE_B = 12;
	public static final byte PRICE_UPGRADE_A = 13;
	public static final byte PRICE_UPGRADE_S = 14;
	public static final byte PRICE_SELL_CARD = 15;
	public static final byte PRICE_SELL_TOKEN = 16;
	public static final byte PRICE_TICKET = 17;	
	public static final byte PRICE_TICKET_PREMIUM = 31;		
	public static final byte PRICE_TICKET_COSTUME_PREMIUM = 32;
	public static final byte PRICE_TICKET_PET_PREMIUM = 33;	
	public static final byte PRICE_TICKET_TOKEN_PREMIUM = 34;		
	
	public static final byte PRICE_EXPUP = 30;		
	public static final byte PRICE_EXPUP_1HOUR = 35;
	public static final byte PRICE_EXPUP_3HOURS = 36;
	public static final byte PRICE_EXPUP_7HOURS = 37;
	public static final byte PRICE_EXPUP_1DAY = 38;
	public static final byte PRICE_EXPUP_3DAYS = 39;
	public static final byte PRICE_EXPUP_7DAYS = 40;			
	
	public static final byte PRICE_BOSS_TICKET = 41;
	public static final byte PRICE_BOSS_TICKET_100 = 42;
	public static final byte PRICE_BOSS_TICKET_50 = 43;
	public static final byte PRICE_BOSS_TICKET_30 = 44;
	public static final byte PRICE_BOSS_TICKET_10 = 45;
	
	public static final byte PRICE_BOX_LEVEL1 = 46;
	public static final byte PRICE_BOX_LEVEL2 = 47;
	public static final byte PRICE_BOX_LEVEL3 = 48;
	public static final byte PRICE_BOX_LEVEL4 = 49;
	public static final byte PRICE_BOX_LEVEL5 = 50;
	
	
	/**
	 * IDs returned by getChargeCodeID. They are numbered separately from the PRICE_ byte codes, so
	 * 35 to 40 here coincide with the PRICE_EXPUP_ hour and day codes without meaning the same
	 * thing.
	 */
	public static final int ID_PRICECODE_GOLD_25 = 35;	 
	public static final int ID_PRICECODE_GOLD_60 = 36;	
	public static final int ID_PRICECODE_GOLD_150 = 37;	 
	public static final int ID_PRICECODE_GOLD_500 = 38;	
	public static final int ID_PRICECODE_GOLD_950 = 39;
	public static final int ID_PRICECODE_GOLD_2000 = 40;	
	
	/**
	 * getChargeCodeID never returns these boss ticket IDs.
	 */
	public static final int ID_PRICECODE_BOSSTICKET_1500 = 29;
	public static final int ID_PRICECODE_BOSSTICKET_680 = 30;
	public static final int ID_PRICECODE_BOSSTICKET_360 = 31;
	public static final int ID_PRICECODE_BOSSTICKET_120 = 32;		
	public static final int ID_PRICECODE_BOSSTICKET_55 = 33;
	public static final int ID_PRICECODE_BOSSTICKET_20 = 34;

	
	/**
	 * Number of slots that set fills; the array passed to it needs at least this many elements.
	 */
	public static final int MAX_CHARGECODE = 12;
	
	/**
	 * String codes that set and getChargeCodeID work with; the comparison is exact and
	 * case-sensitive.
	 */
	public static final String PRICECODE_GOLD_25 = "25gb";	 
	public static final String PRICECODE_GOLD_60 = "60gb";	
	public static final String PRICECODE_GOLD_150 = "150gb";	 
	public static final String PRICECODE_GOLD_500 = "500gb";
	public static final String PRICECODE_GOLD_950 = "950gb";
	public static final String PRICECODE_GOLD_2000 = "2000gb";
		
	public static final String PRICECODE_BOSSTICKET_1500 = "1500bt";
	public static final String PRICECODE_BOSSTICKET_680 = "680bt";
	public static final String PRICECODE_BOSSTICKET_360 = "360bt";
	public static final String PRICECODE_BOSSTICKET_120 = "120bt";
	public static final String PRICECODE_BOSSTICKET_55 = "55bt";
	public static final String PRICECODE_BOSSTICKET_20 = "20bt";

	/**
	 * Fills slots 0 to 5 with boss ticket codes in descending order and slots 6 to 11 with gold
	 * codes in ascending order. An array shorter than MAX_CHARGECODE throws
	 * ArrayIndexOutOfBoundsException partway through, and the slots before that point stay
	 * written.
	 */
	public static void set(String[] strCodes){
		strCodes[0] = PRICECODE_BOSSTICKET_1500;
		strCodes[1] = PRICECODE_BOSSTICKET_680;
		strCodes[2] = PRICECODE_BOSSTICKET_360;
		strCodes[3] = PRICECODE_BOSSTICKET_120;
		strCodes[4] = PRICECODE_BOSSTICKET_55;
		strCodes[5] = PRICECODE_BOSSTICKET_20;
		
		strCodes[6] = PRICECODE_GOLD_25;
		strCodes[7] = PRICECODE_GOLD_60;
		strCodes[8] = PRICECODE_GOLD_150;
		strCodes[9] = PRICECODE_GOLD_500;		
		strCodes[10] = PRICECODE_GOLD_950;
		strCodes[11] = PRICECODE_GOLD_2000;
	}
	
	/**
	 * Charge outcomes: the negative values are failures and CHARGE_OK is the one success.
	 * getChargeResult has text only for CHARGE_OK and CHARGE_MONEY.
	 */
	public static final	int CHARGE_MONEY = -1;
	public static final	int CHARGE_LACK = -2;		
	public static final	int CHARGE_FAIL = -3;			
	public static final	int CHARGE_OK = 1;	
	
	public static final	int TAKE_FAIL = -1;		
	public static final	int TAKE_SUCCESS = 1;			
	
	/**
	 * Compares only against the six gold codes, so a boss ticket code or any unknown string gives
	 * 0, a value no ID uses. A null argument throws NullPointerException from compareTo. Example:
	 * "150gb" returns 37.
	 */
	public static int getChargeCodeID(String strCode)
	{
		if (strCode.compareTo(PRICECODE_GOLD_25) == 0) return ID_PRICECODE_GOLD_25;
		if (strCode.compareTo(PRICECODE_GOLD_60) == 0) return ID_PRICECODE_GOLD_60;
		if (strCode.compareTo(PRICECODE_GOLD_150) == 0) return ID_PRICECODE_GOLD_150;
		if (strCode.compareTo(PRICECODE_GOLD_500) == 0) return ID_PRICECODE_GOLD_500;		
		if (strCode.compareTo(PRICECODE_GOLD_950) == 0) return ID_PRICECODE_GOLD_950;
		if (strCode.compareTo(PRICECODE_GOLD_2000) == 0) return ID_PRICECODE_GOLD_2000; 
		return 0;
	}

	
	/**
	 * Takes a price code's name from text group 12. The case order differs from the entry order,
	 * for example PRICE_TICKET uses entry 7 and PRICE_TICKET_TOKEN uses 6. Codes without an entry,
	 * such as PRICE_MONEY or the upgrade codes, return null.
	 */
	public static String getString(int nCode) {		
		switch(nCode) {
		case PRICE_GOLDBAR:			
			return GlobalLoadText.LoadText(12, 0);
		case PRICE_LIGHTNING:			
			return GlobalLoadText.LoadText(12, 2);
		case PRICE_FIST:			
			return GlobalLoadText.LoadText(12, 3);
		case PRICE_COIN:
			return GlobalLoadText.LoadText(12, 1);
		case PRICE_TICKET_PET:			
			return GlobalLoadText.LoadText(12, 4);
		case PRICE_TICKET_COSTUME:			
			return GlobalLoadText.LoadText(12, 5);
		case PRICE_TICKET:			
			return GlobalLoadText.LoadText(12, 7);
		case PRICE_TICKET_TOKEN:			
			return GlobalLoadText.LoadText(12, 6);
		case PRICE_TICKET_PREMIUM:			
			return GlobalLoadText.LoadText(12, 9);			
		}
		
		return null;
	}	
	
	/**
	 * Only goldbar, coin, lightning and fist have a shortage message, taken from text group 2
	 * entries 4 to 7; every other code returns null.
	 */
	public static BaseString getLackText(int nCode) {		
		switch(nCode) {		
		case PRICE_GOLDBAR:			
			return new BaseString(GlobalLoadText.LoadText(2, 4));	
		case PRICE_COIN:			
			return new BaseString(GlobalLoadText.LoadText(2, 5));	
		case PRICE_LIGHTNING:			
			return new BaseString(GlobalLoadText.LoadText(2, 6));
		case PRICE_FIST:			
			return new BaseString(GlobalLoadText.LoadText(2, 7));
		}		
		return null;
	}	
	
	/**
	 * Wraps the text for a charge outcome; CHARGE_LACK and CHARGE_FAIL return null.
	 */
	public static BaseString getChargeResult(int nCode) {		
		switch(nCode) {		
		case CHARGE_OK:			
			return new BaseString(GlobalLoadText.LoadText(2, 8));	
		case CHARGE_MONEY:			
			return new BaseString(GlobalLoadText.LoadText(2, 9));	
		}		
		return null;
	}	
	
    /**
     * Covers only the three base tickets; PRICE_TICKET and every premium ticket return false.
     */
    public static boolean isTicketType(int nType)
    {
    	if (nType == PRICE_TICKET_PET || nType == PRICE_TICKET_COSTUME || nType == PRICE_TICKET_TOKEN) return true;
    	return false;
    }    

	/**
	 * Each premium ticket shares the icon of its base ticket, so entries 5 to 7 each serve two
	 * codes; any code not listed returns null.
	 */
	public static Gl2dImage getPriceImage(int nCode) {
		
		switch(nCode) {
		case PRICE_MONEY:			
			return GlobalImageMenu.ImgPriceIcon[0];
		case PRICE_GOLDBAR:			
			return GlobalImageMenu.ImgPriceIcon[1];
		case PRICE_COIN:			
			return GlobalImageMenu.ImgPriceIcon[2];
		case PRICE_LIGHTNING:			
			return GlobalImageMenu.ImgPriceIcon[3];
		case PRICE_FIST:			
			return GlobalImageMenu.ImgPriceIcon[4];
		case PRICE_TICKET_PET:			
		case PRICE_TICKET_PET_PREMIUM:			
			return GlobalImageMenu.ImgPriceIcon[5];
		case PRICE_TICKET_COSTUME:			
		case PRICE_TICKET_COSTUME_PREMIUM:
			return GlobalImageMenu.ImgPriceIcon[6];
		case PRICE_TICKET_TOKEN:			
		case PRICE_TICKET_TOKEN_PREMIUM:
			return GlobalImageMenu.ImgPriceIcon[7];		
		}
		
		return null;
	}
	
	/**
	 * The null check runs first, so a code with no icon returns 0 even if the switch below lists
	 * it. These values pair with getPriceImageHeight; for example, PRICE_COIN gives 79 by 55.
	 * PriceUnit scales them before drawing.
	 */
	public static int getPriceImageWidth(int nCode) {
		
		if ( getPriceImage(nCode) == null) return 0;
		
		switch(nCode) {
		case PRICE_MONEY:			
			return 57;
		case PRICE_GOLDBAR:			
			return 72;
		case PRICE_COIN:			
			return 79;
		case PRICE_LIGHTNING:			
			return 69;
		case PRICE_FIST:			
			return 54;
		
		case PRICE_TICKET_TOKEN:			
		case PRICE_TICKET_COSTUME:			
		case PRICE_TICKET_PET:
		case PRICE_TICKET_PET_PREMIUM:
		case PRICE_TICKET_COSTUME_PREMIUM:			
		case PRICE_TICKET_TOKEN_PREMIUM:			
		case PRICE_TICKET:	
			return 65;
		}
		
		return 0;
	}	
	
	/**
	 * Uses the same icon guard and grouping as getPriceImageWidth, and gives every ticket code in
	 * the switch a height of 68.
	 */
	public static int getPriceImageHeight(int nCode) {
		
		if ( getPriceImage(nCode) == null) return 0;
		
		switch(nCode) {
		case PRICE_MONEY:			
			return 62;
		case PRICE_GOLDBAR:			
			return 60;
		case PRICE_COIN:			
			return 55;
		case PRICE_LIGHTNING:			
			return 66;
		case PRICE_FIST:			
			return 65;
			
		case PRICE_TICKET_TOKEN:			
		case PRICE_TICKET_COSTUME:			
		case PRICE_TICKET_PET:		
		case PRICE_TICKET_PET_PREMIUM:
		case PRICE_TICKET_COSTUME_PREMIUM:			
		case PRICE_TICKET_TOKEN_PREMIUM:		
		case PRICE_TICKET:				
			return 68;
		}
		
		return 0;
	}	
	
	/**
	 * Ticket count for stages 0 to 5, doubling from 15 up to 240 and then stepping to 500. Any
	 * other stage, including a negative one, gives 0.
	 */
	public static int getBossContinueTicketCount(int nStage)
	{
		switch(nStage)
		{
		case 0:return 15;
		case 1:return 30;
		case 2:return 60;
		case 3:return 120;
		case 4:return 240;
		case 5:return 500;
		}
		
		return 0;
	}
	
	/**
	 * Boss types 2, 3 and 4 share one table through case fall-through. A ticket type not matched
	 * there, or any other boss type, falls to the final return 0. Example: type 3 with
	 * PRICE_GOLDBAR returns 150.
	 */
	public static int getBossContinueTicketCount(int nBossType, int nTicketType)
	{
		switch(nBossType)
		{
		case 2: 	
		case 3: 	
		case 4:
			if (nTicketType == PRICE_MONEY) return 300;
			if (nTicketType == PRICE_GOLDBAR) return 150;						
			if (nTicketType == PRICE_TICKET_PET) return 10;			
			if (nTicketType == PRICE_TICKET_COSTUME) return 20;			
		}
		
		return 0;
	}	
}

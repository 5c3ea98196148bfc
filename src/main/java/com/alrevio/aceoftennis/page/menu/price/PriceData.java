/*
 * Holds one purchasable offer: the product type and amount it grants (Count plus Bonus), which
 * balance pays for it and how much, and an optional charge code whose ID is looked up once in the
 * constructor. chargePrice checks and deducts the cost from the asset store or from mail items,
 * and takeProduct credits the amount to the assets. The two methods do not call each other, so
 * charging and granting are separate steps. Fields are set only by the constructors and never
 * changed afterwards.
 */
package com.alrevio.aceoftennis.page.menu.price;

import com.alrevio.aceoftennis.data.MainMail;
import com.alrevio.aceoftennis.page.menu.asset.AssetHandler;

import tools.Debug;

public class PriceData 
{
	private final String LOG_TAG = "PriceData";
	
	private int Type = 0;
	private int Count = 0;
	private int Bonus = 0;
	private int Min = 0;
	private int Max = 0;
	private int PriceType = 0;
	private int Price = 0;
	/**
	 * Stays 0 unless the nine-argument constructor is used; it is only stored and returned.
	 */
	private int BelowPointPrice;
	
	private String strChargeCode = null;
	private int iChargeCodeID = 0;
	
	public PriceData()
	{
		
	}
	
	/**
	 * Leaves strChargeCode null and iChargeCodeID 0, which is how offers without a charge code are
	 * built.
	 */
	public PriceData( int type, int count, int bonus, int min, int max, int priceType, int price )
	{
		this.Type = type;
		this.Count = count;
		this.Bonus = bonus;
		this.Min = min;
		this.Max = max;
		this.PriceType = priceType;
		this.Price = price;
	}
	
	public PriceData( int type, int count, int bonus, int min, int max, int priceType, int price, String strChargeCode )
	{
		this.Type = type;
		this.Count = count;
		this.Bonus = bonus;
		this.Min = min;
		this.Max = max;
		this.PriceType = priceType;
		this.Price = price;
		this.strChargeCode = strChargeCode;
		// The ID is derived once here from the code string, so the two stay paired for the
		// object's life.
		this.iChargeCodeID = PriceDefine.getChargeCodeID(strChargeCode);
	}
	
	public PriceData( int type, int count, int bonus, int min, int max, int priceType, int price, int belowPointPrice, String strChargeCode )
	{
		this.Type = type;
		this.Count = count;
		this.Bonus = bonus;
		this.Min = min;
		this.Max = max;
		this.PriceType = priceType;
		this.Price = price;
		this.BelowPointPrice = belowPointPrice;
		this.strChargeCode = strChargeCode;
		this.iChargeCodeID = PriceDefine.getChargeCodeID(strChargeCode);
	}
	
	public int getType()
	{
		return Type;
	}
	
	public int getCount()
	{
		return Count;
	}
	
	public int getBonus()
	{
		return Bonus;
	}
	
	public int getMin()
	{
		return Min;
	}
	
	public int getMax()
	{
		return Max;
	}
	
	public int getPriceType()
	{
		return PriceType;
	}
	
	public int getPrice()
	{
		return Price;
	}
	
	public int getBelowPointPrice()
	{
		return BelowPointPrice;
	}
	
	public String getChargeCode()
	{
		return strChargeCode;
	}
	
	public int getChargeCodeID()
	{
		return iChargeCodeID;
	}
	
	public void log()
	{
		Debug.Log(LOG_TAG, "Type = " + Type);
		Debug.Log(LOG_TAG, "Count = " + Count);
		Debug.Log(LOG_TAG, "Bonus = " + Bonus);
		Debug.Log(LOG_TAG, "Min = " + Min);
		Debug.Log(LOG_TAG, "Max = " + Max);
		Debug.Log(LOG_TAG, "PriceType = " + PriceType);
		Debug.Log(LOG_TAG, "Price = " + Price);
		Debug.Log(LOG_TAG, "strChargeCode = " + strChargeCode);
		Debug.Log(LOG_TAG, "iChargeCodeID = " + iChargeCodeID);
	}
	
	// Returns 1 when the price was paid, -2 when the asset is insufficient, -1 for price type 1
	public int chargePrice(long lExpiredTime)
	{
		// The price type selects which balance is checked, and the check uses >=, so an exact
		// balance pays: 10 coins against Price 10 succeeds and leaves 0.
		AssetHandler aHand = AssetHandler.getInstance();
		switch(PriceType)
		{
		case 1:
			return -1;
			
		case 2:
			if((int)aHand.getGold().getCount() >= Price)
			{
				aHand.calAsset(PriceType, -Price);
				return 1;
			}
			return -2;
			
		case 3:
			if((int)aHand.getCoin().getCount() >= Price)
			{
				aHand.calAsset(PriceType, -Price);
				return 1;
			}
			return -2;
			
		case 4:
			if((int)aHand.getLightning().getCount() >= Price)
			{
				// Lightning and fist are not reduced through calAsset but through setGameStart,
				// which also receives the expiry time passed in.
				aHand.getLightning().setGameStart(lExpiredTime, -Price);
				return 1;
			}
			return -2;
			
		case 5:
			if((int)aHand.getFist().getCount() >= Price)
			{
				aHand.getFist().setGameStart(lExpiredTime, -Price);
				return 1;
			}
			return -2;
		case 6:
		case 7:
		case 8:
		case 32:
		case 33:
		case 34:
			// paid with items received by mail
			MainMail mMail = MainMail.getInstance();
			if(mMail.getCountByType((byte) PriceType) >= Price)
			{
				// Only the type is passed here; Price is used only for the count check above.
				mMail.recvByType((byte) PriceType);
				return 1;
			}
			return -2;
		default:
			return -2;
		}
	}
	
	public int takeProduct()
	{
		AssetHandler aHand = AssetHandler.getInstance();
		switch(Type)
		{
		case 2:
			// The credited amount includes the bonus: Count 5000 with Bonus 500 credits 5500. A
			// false result from calAsset falls through to -1, as does any type other than 2 to 5.
			if(aHand.calAsset(Type, Count+Bonus))
				return 1;
			break;
			
		case 3:
			if(aHand.calAsset(Type, Count+Bonus))
				return 1;
			break;
			
		case 4:
			if(aHand.calAsset(Type, Count+Bonus))
				return 1;
			break;
			
		case 5:
			if(aHand.calAsset(Type, Count+Bonus))
				return 1;
			break;
		}
		return -1;
	}
}

/*
 * Builds the fixed price table for a menu. allocPriceData picks how many slots a price ID needs
 * and creates a PriceSet of that size, and setPrice then fills each slot with a hard-coded
 * PriceData entry for that ID. The slot counts and the indices written by setPrice must agree,
 * because both switches are keyed on the same IDs. For IDs 2 and 41 the entries also depend on the
 * language code read at the moment of allocation. An unknown ID gives an empty set.
 */
package com.alrevio.aceoftennis.page.menu.price;

import global.GlobalLanguage;

public class PriceDataHandler 
{
	// counts the '[' segment markers in the data
	private int countUnit( byte[] data )
	{
		int count = 0;
		
		for( int i=0; i<data.length; i++ )
		{
			if( data[i] == 91 )
				count ++;
		}
		
		return count;
	}
	
	public PriceSet allocPriceData( int iPriceID )
	{
		int unitCount = 0;
		
		// Sizes mirror setPrice. ID 3 writes indices 0 to 11, so it gets 12; IDs 6 to 8 write
		// three entries and IDs 9 to 14 write five. Adding or removing an entry in setPrice needs
		// the matching change here.
		switch( iPriceID )
		{
		case 2:
		case 4:
		case 5:
		case 15:
		case 16:
		case 30:
		case 41:
			unitCount = 6;
			break;
		case 3:
			unitCount = 12;
			break;
		case 6:
		case 7:
		case 8:
			unitCount = 3;
			break;
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
			unitCount = 5;
			break;
		default:
				// An unlisted ID yields a zero-length PriceSet, and setPrice has no case for it
				// either, so nothing is written.
				unitCount = 0;
			break;
		}
		
		PriceSet priceSet = new PriceSet( unitCount );
		
		// Filling happens after construction, so the set's size is already fixed when the entries
		// are placed.
		setPrice( priceSet, iPriceID );

		return priceSet;
	}
	
	private int getResourceIndex( int iPriceID )
	{
		// IDs 2 to 16 map to the ID minus 2, so 9 gives 7; 30, 41 and every other ID give -1.
		switch( iPriceID )
		{
		case 2:
			return 0;
			
		case 3:
			return 1;
			
		case 4:
			return 2;
			
		case 5:
			return 3;
			
		case 6:
			return 4;
			
		case 7:
			return 5;
			
		case 8:
			return 6;
			
		case 9:
			return 7;
			
		case 10:
			return 8;
			
		case 11:
			return 9;
			
		case 12:
			return 10;
			
		case 13:
			return 11;
			
		case 14:
			return 12;
			
		case 15:
			return 13;
			
		case 16:
			return 14;
		}
		return -1;
	}
	
	private void setPrice( PriceSet priceSet, int iPriceID )
	{
		switch( iPriceID )
		{
		case 2:
			// With any language code other than 0, every entry gets Price -1; with 0, the prices
			// below are used. Both branches use price type 1 with a charge code, and chargePrice
			// returns -1 for that type without deducting anything.
			if( GlobalLanguage.getLanguageCode() != 0 )
			{
				priceSet.set( 0, new PriceData( 2, 25, 0, 0, 0, 1, -1, "25gb" ) );
				priceSet.set( 1, new PriceData( 2, 60, 0, 0, 0, 1, -1, "60gb" ) );
				priceSet.set( 2, new PriceData( 2, 150, 0, 0, 0, 1, -1, "150gb" ) );
				priceSet.set( 3, new PriceData( 2, 500, 0, 0, 0, 1, -1, "500gb" ) );
				priceSet.set( 4, new PriceData( 2, 950, 0, 0, 0, 1, -1, "950gb" ) );
				priceSet.set( 5, new PriceData( 2, 2000, 0, 0, 0, 1, -1, "2000gb" ) );
				break;
			}
			priceSet.set( 0, new PriceData( 2, 25, 0, 0, 0, 1, 2200, "25gb" ) );
			priceSet.set( 1, new PriceData( 2, 60, 0, 0, 0, 1, 5500, "60gb" ) );
			priceSet.set( 2, new PriceData( 2, 150, 0, 0, 0, 1, 11000, "150gb" ) );
			priceSet.set( 3, new PriceData( 2, 500, 0, 0, 0, 1, 33000, "500gb" ) );
			priceSet.set( 4, new PriceData( 2, 950, 0, 0, 0, 1, 55000, "950gb" ) );
			priceSet.set( 5, new PriceData( 2, 2000, 0, 0, 0, 1, 110000, "2000gb" ) );
			break;
			
		case 3:
			// Product type 3 is paid with price type 2, which chargePrice checks against the gold
			// balance.
			priceSet.set( 0, new PriceData( 3, 5000, 0, 0, 0, 2, 5) );
			priceSet.set( 1, new PriceData( 3, 10500, 0, 0, 0, 2, 10) );
			priceSet.set( 2, new PriceData( 3, 22000, 0, 0, 0, 2, 20) );
			priceSet.set( 3, new PriceData( 3, 57500, 0, 0, 0, 2, 50) );
			priceSet.set( 4, new PriceData( 3, 120000, 0, 0, 0, 2, 100) );
			priceSet.set( 5, new PriceData( 3, 250000, 0, 0, 0, 2, 200) );
			
			// Slots 6 to 11 repeat slots 0 to 5 with the same count and price plus a bonus of a
			// tenth. For example, 5000 plus 500 for Price 5 means takeProduct credits 5500.
			priceSet.set( 6, new PriceData( 3, 5000, 500, 0, 0, 2, 5) );
			priceSet.set( 7, new PriceData( 3, 10500, 1050, 0, 0, 2, 10) );
			priceSet.set( 8, new PriceData( 3, 22000, 2200, 0, 0, 2, 20) );
			priceSet.set( 9, new PriceData( 3, 57500, 5750, 0, 0, 2, 50) );
			priceSet.set( 10, new PriceData( 3, 120000, 12000, 0, 0, 2, 100) );
			priceSet.set( 11, new PriceData( 3, 250000, 25000, 0, 0, 2, 200) );
			break;
			
		case 4:
			// Product types 4 and 5 use the same six tiers of count and price, and takeProduct
			// credits both through calAsset.
			priceSet.set( 0, new PriceData( 4, 5, 0, 0, 0, 2, 10) );
			priceSet.set( 1, new PriceData( 4, 11, 0, 0, 0, 2, 20) );
			priceSet.set( 2, new PriceData( 4, 17, 0, 0, 0, 2, 30) );
			priceSet.set( 3, new PriceData( 4, 40, 0, 0, 0, 2, 50) );
			priceSet.set( 4, new PriceData( 4, 100, 0, 0, 0, 2, 100) );
			priceSet.set( 5, new PriceData( 4, 300, 0, 0, 0, 2, 200) );
			break;
			
		case 5:
			priceSet.set( 0, new PriceData( 5, 5, 0, 0, 0, 2, 10) );
			priceSet.set( 1, new PriceData( 5, 11, 0, 0, 0, 2, 20) );
			priceSet.set( 2, new PriceData( 5, 17, 0, 0, 0, 2, 30) );
			priceSet.set( 3, new PriceData( 5, 40, 0, 0, 0, 2, 50) );
			priceSet.set( 4, new PriceData( 5, 100, 0, 0, 0, 2, 100) );
			priceSet.set( 5, new PriceData( 5, 300, 0, 0, 0, 2, 200) );
			break;
			
		case 6:
			// Min 1 and Max 6 are set only for IDs 6 to 8. Each of these IDs offers one
			// coin-priced option (price type 3) and two gold-priced options at 20 and 200.
			priceSet.set( 0, new PriceData( 6, 1, 0, 1, 6, 3, 2500) );
			priceSet.set( 1, new PriceData( 6, 1, 0, 1, 6, 2, 20) );
			priceSet.set( 2, new PriceData( 6, 1, 0, 1, 6, 2, 200) );
			break;
			
		case 7:
			priceSet.set( 0, new PriceData( 7, 1, 0, 1, 6, 3, 2000) );
			priceSet.set( 1, new PriceData( 7, 1, 0, 1, 6, 2, 20) );
			priceSet.set( 2, new PriceData( 7, 1, 0, 1, 6, 2, 200) );
			break;
			
		case 8:
			priceSet.set( 0, new PriceData( 8, 1, 0, 1, 6, 3, 2000) );
			priceSet.set( 1, new PriceData( 8, 1, 0, 1, 6, 2, 20) );
			priceSet.set( 2, new PriceData( 8, 1, 0, 1, 6, 2, 200) );
			break;
			
		case 9:
			// IDs 9 to 14 all create entries of type 9 and differ only in their five coin prices.
			// Type 9 is not among the types takeProduct grants, so it returns -1 for them.
			priceSet.set( 0, new PriceData( 9, 1, 0, 0, 0, 3, 1000) );
			priceSet.set( 1, new PriceData( 9, 1, 0, 0, 0, 3, 1100) );
			priceSet.set( 2, new PriceData( 9, 1, 0, 0, 0, 3, 1200) );
			priceSet.set( 3, new PriceData( 9, 1, 0, 0, 0, 3, 1300) );
			priceSet.set( 4, new PriceData( 9, 1, 0, 0, 0, 3, 1400) );
			break;
			
		case 10:
			priceSet.set( 0, new PriceData( 9, 1, 0, 0, 0, 3, 1100) );
			priceSet.set( 1, new PriceData( 9, 1, 0, 0, 0, 3, 1300) );
			priceSet.set( 2, new PriceData( 9, 1, 0, 0, 0, 3, 1500) );
			priceSet.set( 3, new PriceData( 9, 1, 0, 0, 0, 3, 1700) );
			priceSet.set( 4, new PriceData( 9, 1, 0, 0, 0, 3, 1900) );
			break;
			
		case 11:
			priceSet.set( 0, new PriceData( 9, 1, 0, 0, 0, 3, 1200) );
			priceSet.set( 1, new PriceData( 9, 1, 0, 0, 0, 3, 1500) );
			priceSet.set( 2, new PriceData( 9, 1, 0, 0, 0, 3, 1900) );
			priceSet.set( 3, new PriceData( 9, 1, 0, 0, 0, 3, 2300) );
			priceSet.set( 4, new PriceData( 9, 1, 0, 0, 0, 3, 3000) );
			break;
			
		case 12:
			priceSet.set( 0, new PriceData( 9, 1, 0, 0, 0, 3, 1300) );
			priceSet.set( 1, new PriceData( 9, 1, 0, 0, 0, 3, 1900) );
			priceSet.set( 2, new PriceData( 9, 1, 0, 0, 0, 3, 2500) );
			priceSet.set( 3, new PriceData( 9, 1, 0, 0, 0, 3, 3100) );
			priceSet.set( 4, new PriceData( 9, 1, 0, 0, 0, 3, 5000) );
			break;
			
		case 13:
			priceSet.set( 0, new PriceData( 9, 1, 0, 0, 0, 3, 1400) );
			priceSet.set( 1, new PriceData( 9, 1, 0, 0, 0, 3, 2100) );
			priceSet.set( 2, new PriceData( 9, 1, 0, 0, 0, 3, 2800) );
			priceSet.set( 3, new PriceData( 9, 1, 0, 0, 0, 3, 4000) );
			priceSet.set( 4, new PriceData( 9, 1, 0, 0, 0, 3, 7000) );
			break;
			
		case 14:
			priceSet.set( 0, new PriceData( 9, 1, 0, 0, 0, 3, 1500) );
			priceSet.set( 1, new PriceData( 9, 1, 0, 0, 0, 3, 2300) );
			priceSet.set( 2, new PriceData( 9, 1, 0, 0, 0, 3, 4100) );
			priceSet.set( 3, new PriceData( 9, 1, 0, 0, 0, 3, 6000) );
			priceSet.set( 4, new PriceData( 9, 1, 0, 0, 0, 3, 9000) );
			break;
			
		case 15:
			// IDs 15 and 16 share the same six coin prices, from 100 to 2000.
			priceSet.set( 0, new PriceData( 15, 1, 0, 0, 0, 3, 100) );
			priceSet.set( 1, new PriceData( 15, 1, 0, 0, 0, 3, 400) );
			priceSet.set( 2, new PriceData( 15, 1, 0, 0, 0, 3, 800) );
			priceSet.set( 3, new PriceData( 15, 1, 0, 0, 0, 3, 1200) );
			priceSet.set( 4, new PriceData( 15, 1, 0, 0, 0, 3, 1600) );
			priceSet.set( 5, new PriceData( 15, 1, 0, 0, 0, 3, 2000) );
			break;
			
		case 16:
			priceSet.set( 0, new PriceData( 16, 1, 0, 0, 0, 3, 100) );
			priceSet.set( 1, new PriceData( 16, 1, 0, 0, 0, 3, 400) );
			priceSet.set( 2, new PriceData( 16, 1, 0, 0, 0, 3, 800) );
			priceSet.set( 3, new PriceData( 16, 1, 0, 0, 0, 3, 1200) );
			priceSet.set( 4, new PriceData( 16, 1, 0, 0, 0, 3, 1600) );
			priceSet.set( 5, new PriceData( 16, 1, 0, 0, 0, 3, 2000) );
			break;
			
		case 30:
			// Prices here fall from slot 0 to slot 5, as they do for ID 41, whereas the other
			// tables rise.
			priceSet.set( 0, new PriceData( 30, 1, 0, 0, 0, 3, 110000) );
			priceSet.set( 1, new PriceData( 30, 1, 0, 0, 0, 3, 60000) );
			priceSet.set( 2, new PriceData( 30, 1, 0, 0, 0, 3, 25000) );
			priceSet.set( 3, new PriceData( 30, 1, 0, 0, 0, 3, 10000) );
			priceSet.set( 4, new PriceData( 30, 1, 0, 0, 0, 3, 6000) );
			priceSet.set( 5, new PriceData( 30, 1, 0, 0, 0, 3, 2500) );
			break;
			
		case 41:
			// The language code picks one of three tables that share the same counts and charge
			// codes in the same slot order, largest count first.
			int languageCode = GlobalLanguage.getLanguageCode();
			switch( languageCode )
			{
			case 0:
				priceSet.set( 0, new PriceData( 41, 1500, 0, 0, 0, 1, 110000, "1500bt" ) );
				priceSet.set( 1, new PriceData( 41, 680, 0, 0, 0, 1, 55000, "680bt" ) );
				priceSet.set( 2, new PriceData( 41, 360, 0, 0, 0, 1, 33000, "360bt" ) );
				priceSet.set( 3, new PriceData( 41, 120, 0, 0, 0, 1, 11000, "120bt" ) );
				priceSet.set( 4, new PriceData( 41, 55, 0, 0, 0, 1, 5500, "55bt" ) );
				priceSet.set( 5, new PriceData( 41, 20, 0, 0, 0, 1, 2200, "20bt" ) );
				break;
				
			case 2:
				priceSet.set( 0, new PriceData( 41, 1500, 0, 0, 0, 1, 9900, "1500bt" ) );
				priceSet.set( 1, new PriceData( 41, 680, 0, 0, 0, 1, 4900, "680bt" ) );
				priceSet.set( 2, new PriceData( 41, 360, 0, 0, 0, 1, 2900, "360bt" ) );
				priceSet.set( 3, new PriceData( 41, 120, 0, 0, 0, 1, 990, "120bt" ) );
				priceSet.set( 4, new PriceData( 41, 55, 0, 0, 0, 1, 490, "55bt" ) );
				priceSet.set( 5, new PriceData( 41, 20, 0, 0, 0, 1, 190, "20bt" ) );
				break;
				
			default:
				// Only this branch uses the nine-argument constructor, storing -2 as
				// BelowPointPrice; the other branches leave it at 0.
				priceSet.set( 0, new PriceData( 41, 1500, 0, 0, 0, 1, 9999, -2, "1500bt" ) );
				priceSet.set( 1, new PriceData( 41, 680, 0, 0, 0, 1, 4999, -2, "680bt" ) );
				priceSet.set( 2, new PriceData( 41, 360, 0, 0, 0, 1, 2999, -2, "360bt" ) );
				priceSet.set( 3, new PriceData( 41, 120, 0, 0, 0, 1, 999, -2, "120bt" ) );
				priceSet.set( 4, new PriceData( 41, 55, 0, 0, 0, 1, 499, -2, "55bt" ) );
				priceSet.set( 5, new PriceData( 41, 20, 0, 0, 0, 1, 199, -2, "20bt" ) );
				break;
			}
			break;
		}
	}
}

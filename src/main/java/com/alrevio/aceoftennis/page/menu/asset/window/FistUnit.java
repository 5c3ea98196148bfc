/*
 * Builds a fixed tile from a PriceData. init adds the shared background, the item image
 * ImgAssetWindow[14] at ITEMW×ITEMH, a digit display of the price's count and a PriceUnit for the
 * price, each tagged with a user-data id. The constructor only keeps the PriceData, and nothing is
 * added until init runs.
 */
package com.alrevio.aceoftennis.page.menu.asset.window;

import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.menu.price.PriceData;
import com.alrevio.aceoftennis.page.menu.price.PriceUnit;

import global.GlobalImageBase;

import tools.BaseImage;
import tools.BaseImageSet;
import tools.BaseNumber;

public class FistUnit extends BaseImageSet
{
	private final int IMAGE_BACK		= 1001;
	private final int IMAGE_ITEM		= 1002;
	private final int IMAGE_ASSET		= 1003;
	private final int NUMBER_COUNT		= 1004;
	private final int NUMBER_PRICE		= 1005;
	
	private final int ITEMW = 105;
	private final int ITEMH = 127;

	private PriceData mPrice;
	
	public FistUnit(PriceData price)
	{
		mPrice = price;
	}

	public void init(int x,int y, int width,int height,boolean bWait)
	{
		Set(x, y, width, height);

		BaseImage back = new BaseImage(0,0,width,height,0);
		back.SetImage(GlobalImageMenu.ImgAssetWindow[0]);
		back.SetUserData(IMAGE_BACK);
		AddChild(back);
		
		BaseImage item = new BaseImage(width/2,101,ITEMW,ITEMH,48);
		item.SetImage(GlobalImageMenu.ImgAssetWindow[14]);
		item.SetUserData(IMAGE_ITEM);
		AddChild(item);
		
		// Only getCount is read, so a bonus held in the PriceData never appears on this tile.
		BaseNumber count = new BaseNumber(mPrice.getCount(), GlobalImageBase.ImgNumberAssetBig, 
				GlobalImageBase.ImgNumberAssetBig[10], GlobalImageBase.ImgNumberAssetBig[11],200,170,10,100,0);
		count.SetUserData(NUMBER_COUNT);
		count.setType(6);
		AddChild(count);

		// As in the other tiles here, the PriceUnit is added as a child before setResource is
		// called on it.
		PriceUnit price = new PriceUnit(16,192,194,44,mPrice);
		price.SetUserData(IMAGE_ASSET);
		AddChild(price);
		price.setResource();
	}
}

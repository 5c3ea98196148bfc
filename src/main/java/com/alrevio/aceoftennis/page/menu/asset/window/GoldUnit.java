/*
 * Builds a purchasable tile from a PriceData. init adds the shared background, a fixed item image
 * and the count. When the price carries a bonus, it adds a second number for it. Last comes either
 * a PriceUnit or a plain "BUY" text line. The index and ticket count passed to the constructor are
 * stored, but init reads neither, so the layout depends on the PriceData alone.
 */
package com.alrevio.aceoftennis.page.menu.asset.window;

import com.solmerex.base.TextLine;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.menu.price.PriceData;
import com.alrevio.aceoftennis.page.menu.price.PriceUnit;

import global.GlobalImageBase;

import tools.BaseImage;
import tools.BaseImageSet;
import tools.BaseNumber;

public class GoldUnit extends BaseImageSet
{
	private final int IMAGE_BACK			= 1001;
	private final int IMAGE_ITEM			= 1002;
	private final int IMAGE_ASSET			= 1003;
	private final int NUMBER_COUNT			= 1004;
	private final int NUMBER_PRICE			= 1005;
	private final int CHILD__BOSS_CONTINUE_TICKET = 1006;
	private final int CHILD__BOSS_CONTINUE_COUNT = 1007;
	
	private final int[] mItemW = {116,135,169,166,174,177};
	private final int[] mItemH = {74,88,114,142,132,138};

	private PriceData mPrice;
	private int nIndex;
	private int iBossContinueTicketCount;

	public GoldUnit(PriceData price,int iIndex, int iBossContinueTicketCount)
	{
		mPrice = price;
		nIndex = iIndex;
		this.iBossContinueTicketCount = iBossContinueTicketCount;
	}

	public void init(int x,int y, int width,int height,boolean bWait)
	{
		Set(x, y, width, height);

		BaseImage back = new BaseImage(0,0,width,height,0);
		back.SetImage(GlobalImageMenu.ImgAssetWindow[0]);
		back.SetUserData(IMAGE_BACK);
		AddChild(back);
		
		
		// The image and its 159×136 size do not vary with nIndex, so every GoldUnit shows
		// ImgAssetWindow[19].
		BaseImage item = new BaseImage(width/2,101,159,136,48);
		item.SetImage(GlobalImageMenu.ImgAssetWindow[19]);
		item.SetUserData(IMAGE_ITEM);
		AddChild(item);

		// Without a bonus, the count uses the 200,170,10 arguments. With one, the count is built
		// with 30,140,6 instead, and the bonus, in card-level digits, takes the 200,170,10 set.
		if(mPrice.getBonus() == 0)
		{
			BaseNumber count = new BaseNumber(mPrice.getCount(), GlobalImageBase.ImgNumberAssetBig, 
					GlobalImageBase.ImgNumberAssetBig[10], GlobalImageBase.ImgNumberAssetBig[11],200,170,10,100,0);
			count.SetUserData(NUMBER_COUNT);
			count.setType(6);
			AddChild(count);
		}
		else
		{
			BaseNumber count = new BaseNumber(mPrice.getCount(), GlobalImageBase.ImgNumberAssetBig, 
					GlobalImageBase.ImgNumberAssetBig[10], GlobalImageBase.ImgNumberAssetBig[11],30,140,6,100,0);
			count.SetUserData(NUMBER_COUNT);
			count.setType(6);
			AddChild(count);

			BaseNumber nBouns = new BaseNumber(mPrice.getBonus(), GlobalImageBase.ImgNumberCardLevel, 
					GlobalImageBase.ImgNumberCardLevel[12], GlobalImageBase.ImgNumberCardLevel[11],200,170,10,100,0);
			nBouns.SetUserData(NUMBER_COUNT);
			nBouns.setType(6);
			AddChild(nBouns);
		}

		// A negative price, such as -1, gets a "BUY" text line with no user-data tag in place of a
		// PriceUnit, so the tile shows no price value.
		if (mPrice.getPrice() < 0)
			AddChild(new TextLine(16, 192, 194, 50, "BUY", 48, 7028543, 30));
		else
		{
			PriceUnit price = new PriceUnit(16,192,194,44,mPrice);
			price.SetUserData(IMAGE_ASSET);
			AddChild(price);
			price.setResource();
		}
	}
}

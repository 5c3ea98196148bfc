/*
 * Builds one purchasable tile from a PriceData and an index. The constructor only stores them, and
 * init adds the children in order: the shared background, an item image chosen by the index, one
 * or two digit displays for the price's count and bonus, and a PriceUnit. Each child is tagged
 * with one of the user-data ids.
 */
package com.alrevio.aceoftennis.page.menu.asset.window;

import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.menu.price.PriceData;
import com.alrevio.aceoftennis.page.menu.price.PriceUnit;

import global.GlobalImageBase;

import tools.BaseImage;
import tools.BaseImageSet;
import tools.BaseNumber;

public class CoinUnit extends BaseImageSet
{
	private final int IMAGE_BACK		= 1001;
	private final int IMAGE_ITEM		= 1002;
	private final int IMAGE_ASSET		= 1003;
	private final int NUMBER_COUNT		= 1004;
	
	/**
	 * Item sizes per variant, paired by position with mItemH. init reads both at nIndex % 6, so a
	 * negative nIndex makes the array lookup throw.
	 */
	private final int[] mItemW = {125,121,126,147,135,180};
	private final int[] mItemH = {65,94,130,128,148,158};

	private PriceData mPrice;
	private int nIndex;
	
	public CoinUnit(PriceData price,int iIndex)
	{
		mPrice = price;
		nIndex = iIndex;
	}

	public void Release()
	{
		mPrice = null;
		super.Release();
	}

	public void init(int x,int y, int width,int height,boolean bWait)
	{
		Set(x, y, width, height);

		BaseImage back = new BaseImage(0,0,width,height,0);
		back.SetImage(GlobalImageMenu.ImgAssetWindow[0]);
		back.SetUserData(IMAGE_BACK);
		AddChild(back);
		
		// For example, nIndex 7 selects variant 1, a 121×94 image taken from ImgAssetWindow[8].
		BaseImage item = new BaseImage(width/2,101,mItemW[nIndex%6],mItemH[nIndex%6],48);
		item.SetImage(GlobalImageMenu.ImgAssetWindow[7 + nIndex % 6]);
		item.SetUserData(IMAGE_ITEM);
		AddChild(item);

		// With a zero bonus, only the count is shown, using the 200,170,10 arguments. Otherwise
		// the count moves to 20,140,6, and the bonus, drawn with the card-level digits, takes the
		// 200,170,10 set.
		if(mPrice.getBonus() == 0)
		{
			BaseNumber count = new BaseNumber(mPrice.getCount(), GlobalImageBase.ImgNumberAssetBig, 
					GlobalImageBase.ImgNumberAssetBig[10], GlobalImageBase.ImgNumberAssetBig[11],200,170,10,90,0);
			count.SetUserData(NUMBER_COUNT);
			count.setType(6);
			AddChild(count);
		}
		else
		{
			BaseNumber count = new BaseNumber(mPrice.getCount(), GlobalImageBase.ImgNumberAssetBig, 
					GlobalImageBase.ImgNumberAssetBig[10], GlobalImageBase.ImgNumberAssetBig[11],20,140,6,90,0);
			count.SetUserData(NUMBER_COUNT);
			count.setType(6);
			AddChild(count);
			
			BaseNumber nBouns = new BaseNumber(mPrice.getBonus(), GlobalImageBase.ImgNumberCardLevel, 
					GlobalImageBase.ImgNumberCardLevel[12], GlobalImageBase.ImgNumberCardLevel[11],200,170,10,100,0);
			nBouns.SetUserData(NUMBER_COUNT);
			nBouns.setType(6);
			AddChild(nBouns);
			
		}

		PriceUnit price = new PriceUnit(16,192,194,44,mPrice);
		price.SetUserData(IMAGE_ASSET);
		AddChild(price);
		price.setResource();
	}
}

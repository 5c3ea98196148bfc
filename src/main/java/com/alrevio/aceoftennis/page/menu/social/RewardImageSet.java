/*
 * Holds one or two reward type/count pairs and, when init runs, adds an asset icon for each one
 * with a label under it. Type 17 gets a text label made of its PriceDefine name plus the count,
 * built in the constructor. Types 46 to 50 and counts of zero or less get no label, and any other
 * type gets a drawn number.
 */
package com.alrevio.aceoftennis.page.menu.social;

import com.solmerex.base.TextArea;
import com.alrevio.aceoftennis.page.menu.asset.AssetDraw;
import com.alrevio.aceoftennis.page.menu.price.PriceDefine;

import global.GlobalImageBase;

import tools.BaseImageSet;
import tools.BaseNumber;
import tools.StaticTools;

public class RewardImageSet extends BaseImageSet
{
	private int nType[];
	private int nCount[];
	private String mString[];
	
	private int nTotal;
	/**
	 * Icon size handed to AssetDraw; the number under an icon is drawn at this size minus 20.
	 */
	private int nSize;
	
	public RewardImageSet(int type, int count, int size)
	{
		nTotal = 1;
		nType = new int[1];
		nCount = new int[1];
		mString = new String[1];
		
		nType[0] = type;
		nCount[0] = count;
		nSize = size;
		
		if(nType[0] == 17)
			mString[0] = PriceDefine.getString(17) + " " + nCount[0];
	}
	
	public RewardImageSet(int type1, int count1, int type2, int count2, int size)
	{
		nTotal = 2;
		nType = new int[2];
		nCount = new int[2];
		mString = new String[2];
		
		nType[0] = type1;
		nCount[0] = count1;
		
		nType[1] = type2;
		nCount[1] = count2;
		
		nSize = size;
		
		if(nType[0] == 17)
			mString[0] = PriceDefine.getString(17) + " " + nCount[0];
		
		if(nType[1] == 17)
			mString[1] = PriceDefine.getString(17) + " " + nCount[1];
	}
	
	@Override
	public void Release()
	{
		nType = null;
		nCount = null;
		mString = null;
		
		super.Release();
	}
	
	@Override
	public void init(int x, int y, int w, int h, boolean bCenter)
	{
		Set(x, y, w, h);
		
		AssetDraw draw;
		
		int version = 0;
		
		for(int i = 0; i < nTotal; i++)
		{			
			int offset = 0;
			
			// With two rewards the icons are spread 80 pixels apart: the first is drawn at x-40
			// and the second at x+40, while a single reward stays at x.
			if(nTotal == 2)
			{
				if(i == 0)
					offset = 40;
				else
					offset = -40;
			}
			
			draw = new AssetDraw(x-offset, y, w, h, nType[i], nSize);
			AddChild(draw);
					
			// The icon height places the label just below the icon: text goes at y+height+20 and a
			// number at y+height+35.
			version = draw.AssetImageHeight();
			
			StaticTools.calPercent(15, nSize-20);
			
			if(nType[i] == 17)
			{
				TextArea area = new TextArea(x-offset+5, y+version+20, w, h, mString[i], 17, 0x82471F, 18);
				AddChild(area);
			}
			else if(nType[i] != 46 && nType[i] != 47 && nType[i] != 48 && nType[i] != 49 && nType[i] != 50 && nCount[i] > 0)
			{
				BaseNumber number = new BaseNumber(nCount[i], GlobalImageBase.ImgNumberAssetSmall, x-offset+45, y + version+35, 17, nSize-20);
				AddChild(number);
			}
		}
	}
}

/*
 * Builds one list row that describes a quest reward. The constructor fills a text template with
 * the reward type's name and amount. SetUnit then lays out an asset icon, that text and a bottom
 * divider line as children.
 */
package com.alrevio.aceoftennis.page.menu.quest;

import com.solmerex.wipi.WipiTools;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.menu.asset.AssetDraw;
import com.alrevio.aceoftennis.page.menu.price.PriceDefine;

import global.GlobalLoadText;

import tools.BaseImage;
import tools.BaseString;
import tools.BaseTextArea;
import tools.Debug;
import tools.ListUnit;

public class QuestRewardUnit extends ListUnit
{
	private int iType;
	private int iCount;
	
	private BaseString mStr;
	
	public QuestRewardUnit(int iType, int iCount)
	{
		this.iType = iType;
		this.iCount = iCount;
		
		Debug.Log("QUEST", "QuestRewardUnit()type = " + iType + ", count = " + iCount);
		// The template comes from text entry (13, 0). Placeholder 0 gets the reward type's name
		// and placeholder 1 gets the count.
		String strTemp = GlobalLoadText.LoadText(13, 0);
		strTemp = WipiTools.Replace(strTemp, 0, PriceDefine.getString(iType));
		strTemp = WipiTools.Replace(strTemp, 1, iCount);
		mStr = new BaseString(strTemp);
	}
	
	public void Release() 
	{
		if (mStr != null) 
		{
			mStr.release();
			mStr = null;
		}
		
		super.Release();
	}
	
	public void SetUnit(int iX, int iY, int iWidth, int iHeight)
	{
		this.Set(iX, iY, iWidth, iHeight);
		
		// The icon is a square sized to the row height at x 50. Type 2 passes 120 as the last
		// argument and every other type passes 130.
		AssetDraw assetDraw = new AssetDraw(50,0, iHeight, iHeight, iType, iType == 2 ? 120 : 130);this.AddChild(assetDraw);
		// The text spans from x 150 to the right edge. It reads mStr, so SetUnit must run before
		// Release.
		this.AddChild(new BaseTextArea(150, 0, iWidth-150, iHeight, mStr.get(), 48, 0xffffff, 30));
		// This is a 2-pixel divider just above the row's bottom, inset 2 pixels on each side.
		this.AddChild(new BaseImage(GlobalImageMenu.ImgTagBoard[4], 2, iHeight-2-1, iWidth - 4, 2, 0));
	}
}

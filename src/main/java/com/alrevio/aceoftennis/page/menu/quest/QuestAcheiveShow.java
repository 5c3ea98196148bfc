/*
 * Shows a quest-progress badge that slides in from the left, pauses, then slides back out whenever
 * the shared QuestData reports a new quest number or count. checkQuest spots such a change and
 * calls set to restart the animation. draw then moves a small state machine one step per call and
 * paints the icon with progress text below it. The text is current/total built from number images,
 * or a completion image once the count reaches the total.
 */
package com.alrevio.aceoftennis.page.menu.quest;

import com.solmerex.gl2d.Gl2dDraw;
import com.alrevio.aceoftennis.data.quest.QuestData;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;

import global.GlobalImageBase;

import tools.StaticNumber;
import tools.StaticPhoneData;

public class QuestAcheiveShow
{
	private QuestData mQuestData = QuestData.getInstance();
	
	/**
	 * These hold the quest number and count last seen by checkQuest; when either differs from
	 * QuestData, the animation restarts.
	 */
	private int iQuestNumber;
	private int iQuestCount;
	
	/**
	 * Animation state: 0 is hidden (the initial value), 1 is sliding in, 2 is holding and 3 is
	 * sliding out.
	 */
	private int iQuestIconShow;
	private int iQuestFrame;
	
	private int iQuestIconX;
	private int iQuestIconY;
	
	public void release()
	{
		mQuestData = null;
	}
	
	public void set()
	{
		iQuestIconShow = 1;
		// The icon is 162 wide, so starting at x -180 keeps it fully left of x 0.
		iQuestIconX = -180;
		iQuestIconY = 600;
	}
	
	public void checkQuest() 
	{
		if (mQuestData == null) return;
		
		// A count of zero or less never triggers the badge.
		if (mQuestData.getCount() <= 0)	return;
		
		if (iQuestNumber != mQuestData.getQuestNum() || mQuestData.getCount() != iQuestCount) 
		{
			iQuestNumber = mQuestData.getQuestNum();
			iQuestCount = mQuestData.getCount();
			
			set();
		}
	}
	
	public void draw(Gl2dDraw Draw)
	{
		// 1: slide in, 2: hold, 3: slide out
		if (iQuestIconShow == 1) 
		{
			int iXTar = (int)(StaticPhoneData.mDrawX * 0.3f) + 20;
			// Each call moves a third of the remaining distance, so the icon eases out. Integer
			// division makes the step 0 once fewer than 3 pixels remain, which ends the slide. For
			// example, with mDrawX 720 the target is 236, and from -180 the first step is 416/3 =
			// 138.
			int iXChk = (iXTar - iQuestIconX) / 3;
			
			iQuestIconX += iXChk;
			
			if (iXChk == 0) 
			{
				iQuestIconShow = 2;
				iQuestFrame = 0;
			}
		}
		else if(iQuestIconShow == 2) {
			iQuestFrame++;
			// The icon holds for 31 draw calls before it slides out.
			if (iQuestFrame > 30)		iQuestIconShow = 3;
		}
		else if (iQuestIconShow == 3) 
		{
			// The exit target is 50 pixels further left than the start, so the icon is off-screen
			// before it is hidden.
			int iXTar = -180 - 50;
			int iXChk = (iQuestIconX - iXTar) / 3;
			
			iQuestIconX -= iXChk;
			if (iXChk == 0) iQuestIconShow = 0;
		}
		
		if (iQuestIconShow > 0) 
		{
			Draw.DrawImageScale(GlobalImageMenu.ImgMainMenu[7], iQuestIconX, iQuestIconY, 162, 146, 0,0,0,9999,9999);
			drawNumber(Draw);
		}
	}
	
	public void drawNumber(Gl2dDraw Draw)
	{
		int iSize;
		
		if (mQuestData.isCoinQuest()) iSize = 100;
		else iSize = 150;
		
		int iNow = mQuestData.getCount();
		int iTotal = mQuestData.getTotalCount();
		
		if (iNow == iTotal) 
		{
			drawComplete(Draw);
		}
		else 
		{
			// The whole row is measured first so it can be centred under the 162-wide icon. The
			// row is a prefix image, the current count with separators, a middle image, the total
			// and a suffix image.
			int iWidth = 0;																											iWidth += StaticNumber.GetImageWidth(Draw, GlobalImageBase.ImgNumberQuest[12], iSize);
																																		iWidth += StaticNumber.GetNumberCommaWidth(Draw, iNow, GlobalImageBase.ImgNumberQuest, GlobalImageBase.ImgNumberQuest[10], iSize, 0);
																																		iWidth += StaticNumber.GetImageWidth(Draw, GlobalImageBase.ImgNumberQuest[11], iSize);
																																		iWidth += StaticNumber.GetNumberCommaWidth(Draw, iTotal, GlobalImageBase.ImgNumberQuest, GlobalImageBase.ImgNumberQuest[10], iSize, 0);
																																		iWidth += StaticNumber.GetImageWidth(Draw, GlobalImageBase.ImgNumberQuest[13], iSize);
			
			int iX = iQuestIconX + 162/2 - iWidth/2;
			int iY = iQuestIconY+146+2;
			
			StaticNumber.DrawImage(Draw, GlobalImageBase.ImgNumberQuest[12], iX, iY,0, iSize);
			// Each piece moves iX by the same width used in the measurement above, so the two
			// sequences must stay in the same order.
			iX += StaticNumber.GetImageWidth(Draw, GlobalImageBase.ImgNumberQuest[12], iSize);										StaticNumber.DrawNumberCommaImage(Draw, iNow, GlobalImageBase.ImgNumberQuest, GlobalImageBase.ImgNumberQuest[10], iX, iY, 0, iSize,0);
			iX += StaticNumber.GetNumberCommaWidth(Draw, iNow, GlobalImageBase.ImgNumberQuest, GlobalImageBase.ImgNumberQuest[10], iSize, 0);StaticNumber.DrawImage(Draw, GlobalImageBase.ImgNumberQuest[11], iX, iY,0, iSize);
			iX += StaticNumber.GetImageWidth(Draw, GlobalImageBase.ImgNumberQuest[11], iSize);										StaticNumber.DrawNumberCommaImage(Draw, iTotal, GlobalImageBase.ImgNumberQuest, GlobalImageBase.ImgNumberQuest[10], iX, iY, 0, iSize,0);
			iX += StaticNumber.GetNumberCommaWidth(Draw, iTotal, GlobalImageBase.ImgNumberQuest, GlobalImageBase.ImgNumberQuest[10], iSize, 0);						StaticNumber.DrawImage(Draw, GlobalImageBase.ImgNumberQuest[13], iX, iY,0, iSize);
		}
	}
	
	public void drawComplete(Gl2dDraw Draw)
	{
		Draw.DrawImageScale(GlobalImageMenu.ImgQuest[5], iQuestIconX+162/2, iQuestIconY+146+2, 128, 25, 17,0,0,9999,9999);
	}
}

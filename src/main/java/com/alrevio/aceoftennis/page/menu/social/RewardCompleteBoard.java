/*
 * Shows a board built from one ranking image sized to the given bounds, then removes itself when
 * its 2000 ms timer fires.
 */
package com.alrevio.aceoftennis.page.menu.social;

import com.solmerex.base.BaseObject;
import com.solmerex.base.Timer;
import com.solmerex.base.TimerListener;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;

import tools.BaseImage;

public class RewardCompleteBoard extends BaseObject implements TimerListener
{
	private final int CHILD_BACK  = 1001;
	private final int CHILD_TIMER = 1002;
	
	public RewardCompleteBoard(int x, int y, int w, int h)
	{
		super(x, y, w, h);
				
		BaseImage image = new BaseImage(GlobalImageMenu.ImgBattleRanking[6], 0, 0, w, h, 0);
		AddChild(image);
		image.SetUserData(CHILD_BACK);
		
		// A one-shot display: after 2 seconds onTimer calls Release, which removes the board
		// without any call from its owner.
		AddTimer(2000, CHILD_TIMER, this);
	}
	
	@Override
	public void Release()
	{
		super.Release();
	}
	
	@Override
	public void onTimer(Timer timer, int TimerID)
	{
		Release();
	}
	
	@Override
	public synchronized int Step()
	{
		
		return super.Step();
	}
}

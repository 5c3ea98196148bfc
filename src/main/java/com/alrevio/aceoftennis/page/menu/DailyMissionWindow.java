/*
 * Shows daily missions in a draggable vertical list. Each Step adds at most one RewardUnit,
 * starting once the window has run 8 frames and stopping after 9 units. Each unit slides in from x
 * 800 to its slot. Closing through the base window listener releases the window.
 */
package com.alrevio.aceoftennis.page.menu;

import com.alrevio.aceoftennis.data.MainMission;
import com.alrevio.aceoftennis.page.global.LocalMainWindow;
import com.alrevio.aceoftennis.page.menu.social.RewardUnit;

import data.mission.MissionUnit;

import global.GlobalBaseWindow;
import global.GlobalBaseWindowListener;

import tools.ListVBoard;

public class DailyMissionWindow extends LocalMainWindow implements GlobalBaseWindowListener
{
	private final String LOG_TAG = "DailyMissionWindow";
	
	public static final int X = 206;
	public static final int Y = 132;
	public static final int W = 868;
	public static final int H = 535;
	private static final int X2 = 14;
	private static final int Y2 = 65;
	/**
	 * 868 minus 14 px margins on both sides gives 840.
	 */
	private static final int W2 = W - X2 * 2;
	private static final int H2 = 435;
	
	private final int CHILD_LISTBOARD = 1001;
	
	private MainMission mMainMission;
	private int iUserBoardH = 140;

	private int nUnitNowCount;
	private int nUnitListCount = 9;
	
	
	
	public DailyMissionWindow()
	{
		super(X, Y, W, H, X2, Y2, W2, H2);
		
		mMainMission = MainMission.getInstance();
		
		SetListener(this);
		setLayout();
	}
	
	@Override
	public void Release()
	{
		mMainMission = null;
		
		super.Release();
	}
	
	public void setLayout()
	{
		ListVBoard board = new ListVBoard(X2, Y2, W2, H2);
		board.SetUserData(CHILD_LISTBOARD);
		AddChild(board);
		board.SetDragType(true);
		board.SetUnit(W2, iUserBoardH, 0, 0, 0, 0);
	}
	
	@Override
	public synchronized int Step()
	{
		insertUnit();
		
		return super.Step();
	}
	
	public void insertUnit()
	{
		
		// Waits 8 frames before filling, then stops once nUnitListCount units are handled.
		if(GetFrame() < 8) return; 
		else if(nUnitNowCount >= nUnitListCount) return;
		
		ListVBoard board = ((ListVBoard)GetChild(CHILD_LISTBOARD));
		if(board != null)
		{
			int i = nUnitNowCount;
			// Reads mission i of group 0; a null unit still advances the counter, so its slot
			// stays empty.
			MissionUnit unit = mMainMission.getMissionUnit(0, i);
			if(unit != null)
			{
				RewardUnit rewardUnit;
				
				rewardUnit = new RewardUnit(unit);
				
				int unitH = 118;
				// A mission with check 1 gets a 238 px tall unit instead of 118.
				if(unit.getCheck() == 1)
				{
					unitH = 238;
				}
				// The unit starts at x 800 at its slot's y, then moves at speed 2 to the slot's x.
				board.AddUnit(rewardUnit, 800, board.getUnitY(i), board.getUnitW(), unitH);
				
				rewardUnit.setMoveSpeed(2);
				rewardUnit.setMoveToX(board.getUnitX(i));
			}
			
			// The counter advances only when the board exists, so a missing board retries the same
			// index next step.
			nUnitNowCount++;
		}
	}
	
	@Override
	public void onGlobalBaseWindowClose(GlobalBaseWindow _window)
	{
		Release();
	}
	
	@Override
	public int BackPress()
	{
		int iPress = super.BackPress();
		
		if (iPress != -1)
			return iPress;
		
		closeWindow();

		return 0;
	}
}

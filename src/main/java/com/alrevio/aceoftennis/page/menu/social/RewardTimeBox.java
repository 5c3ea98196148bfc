/*
 * A box that counts down to a day boundary in the time supplied by MainTime.getPSTTime. The
 * constructor chooses the label and the target once: Saturday 0:00 on other days, and the next
 * day's 0:00 on Saturday, when the label depends on whether that day's reward was already taken.
 * Step feeds the current time to the countdown each frame. DynamicDraw paints the background, the
 * label and the remaining days, hours and minutes.
 */
package com.alrevio.aceoftennis.page.menu.social;

import com.solmerex.base.DynamicObject;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.alrevio.aceoftennis.data.MainMission;
import com.alrevio.aceoftennis.data.MainTime;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;

import tools.CountDown;
import tools.SysTime;

public class RewardTimeBox extends DynamicObject {

	private final String LOG_TAG = "RewardTimeBox";
	
	private final int BOXTYPE_RANKING 	= 1;
	private final int BOXTYPE_REWARD 	= 2;
	private final int BOXTYPE_NEXT 		= 3;
	
	private MainTime mMainTime;
	private MainMission mMainMission;

	private String mString;
	
	private CountDown mResetCount;
	
	private int iBoxType;
	
	public RewardTimeBox(int x, int y, int w, int h, int iChampionship) {
		super(x, y, w, h);
		mMainTime = MainTime.getInstance();
		mMainMission = MainMission.getInstance();
		
		long lCurrentTime = mMainTime.getPSTTime();
		
		// This default applies only on Saturday, giving a target of the next day's midnight.
		int iRemainDay = 1; // 다음날 0시로 설정한다.
		
		if(SysTime.getDate(lCurrentTime) != SysTime.SATURDAY) { // 오늘은 토요일이 아닌경우
			// The target is SATURDAY minus today's weekday value days ahead, which lands on the
			// coming Saturday at 0:00.
			iRemainDay = SysTime.SATURDAY - SysTime.getDate(lCurrentTime);
			iBoxType = BOXTYPE_RANKING;
			mString = "랭킹 도전";
		} else { // 오늘은 토요일인 경우
			// Championship 2 checks the championship reward flag and 3 the multiplayer flag; any
			// other value always takes the next-start branch.
			if((iChampionship == 2 && !mMainMission.isRecvChampionshipReward())||
				iChampionship == 3 && !mMainMission.isRecvMultiPlayReward()) { // 토요일이고, 오늘의 보상을 받지 않으면
				iBoxType = BOXTYPE_REWARD;
				mString = "보상 남은 시간";
			} else {
				iBoxType = BOXTYPE_NEXT;
				mString = "랭킹 시작일"; // 이제부터 다음날 0시까지 시간 표시
			}
		}
		
		// Year, month and day are each derived from the same day offset, and the time is fixed at
		// 00:00:00.
		long lNextTime = SysTime.getMiliTime(	SysTime.calYearByDays(lCurrentTime, iRemainDay),
												SysTime.calMonthByDays(lCurrentTime, iRemainDay),
												SysTime.calDayByDays(lCurrentTime, iRemainDay),
												0,
												0,
												0);
		
		mResetCount = new CountDown(lNextTime);
	}
	
	@Override
	public void Release() {
		mMainTime = null;
		mMainMission = null;
		
		if(mResetCount != null) {
			mResetCount.release();
			mResetCount = null;
		}
		
		mString = null;
		
		super.Release();
	}

	/**
	 * The countdown is refreshed before the base step so that the draw shows the current remaining
	 * time.
	 */
	@Override
	public synchronized int Step() {
		if(mResetCount != null) {
			mResetCount.set(mMainTime.getPSTTime());
		}
		
		return super.Step();
	}
	
	@Override
	public synchronized void DynamicDraw(Gl2dDraw g) {
		XYWHi rect = GetScreenXYWHi();
		
		g.DrawImageScale(GlobalImageMenu.ImgLotteryResult[15], rect.X, rect.Y, rect.W, rect.H, 0, 0, 0, 9999, 9999);
		
		if(mString != null) {
			g.SetFontSize(27);
			g.SetColor(16777215);
			g.DrawString(mString, rect.X + rect.HalfW, rect.Y + 25, 17);
		}
		
		if(mResetCount != null) {
			g.SetFontSize(27);
			g.SetColor(16777215);
			// The remaining time is drawn 25 px from the right edge and 40 px above the bottom.
			g.DrawString(SysTime.getString(mResetCount.getDay(), mResetCount.getHour(), mResetCount.getMinute()), rect.X + rect.W - 25, rect.Y + rect.H - 40, 9);
		}
		
		super.DynamicDraw(g);
	}
}

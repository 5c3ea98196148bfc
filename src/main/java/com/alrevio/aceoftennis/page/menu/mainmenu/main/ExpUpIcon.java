/*
 * Draws a panel holding a bar that fills in tenths and a countdown read from the shared MainData's
 * exp-up limit time.
 */
package com.alrevio.aceoftennis.page.menu.mainmenu.main;

import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.alrevio.aceoftennis.data.MainData;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;

import tools.SysTime;

public class ExpUpIcon extends BaseObject {
	
	private MainData mMainData = MainData.getInstance();
	
	public ExpUpIcon(int pX, int pY, int pW, int pH) {
		super(pX, pY, pW, pH);
	}
	
	public void Release() {
		mMainData = null;
		super.Release();
	}

	public synchronized int Step() {
		return super.Step();
	}

	public synchronized void Draw(Gl2dDraw pDraw) {
		XYWHi lXYWHi = GetScreenXYWHi();

		pDraw.DrawImageScale(GlobalImageMenu.ImgMainMenu[11],
							 lXYWHi.X,
							 lXYWHi.Y,
							 315,
							 91,
							 0x00,
							 0,
							 0,
							 9999,
							 9999);
		
		// The fill level rises one step every 10 frames and wraps after 11 steps. Frame 57 gives
		// 5, a rate of 0.5, a drawn width of 111.5 and a source width of 64. Frame 110 gives 0 and
		// an empty bar.
		int lUserDataFrame = GetFrame() / 10;
		float lFrame = lUserDataFrame %11;
		float lRate = 0;
		if(lFrame > 0){
			lRate = lFrame/10.0f;
		}				
		pDraw.DrawImageScale(GlobalImageMenu.ImgMainMenu[12],
				 lXYWHi.X + 86,
				 lXYWHi.Y + 16,
				 223 * lRate,
				 36,
				 0x00,
				 0,
				 0,
				 128 * lRate,
				 32);

		pDraw.SetFontSize(25);
		pDraw.SetColor(0xffffff);
		// Day, hour, minute and second are read separately, formatted by SysTime.getString and
		// drawn at x offset 288.
		pDraw.DrawString(SysTime.getString(mMainData.getExpupLimitTime().getDay(), mMainData.getExpupLimitTime().getHour(), mMainData.getExpupLimitTime().getMinute(), mMainData.getExpupLimitTime().getSecond()), lXYWHi.X + 28*10 + 8 , lXYWHi.Y + 70,0x00000028);
		super.Draw(pDraw);
		
	}
	
}

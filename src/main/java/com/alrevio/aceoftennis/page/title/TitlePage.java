/*
 * Runs the title screen as a state machine driven by Step and onTimer. State 200001 shows one
 * logo, and a 1500 ms timer moves it to 200003. That state shows two more logos, and another 1500
 * ms timer moves it to 200004. State 200004 plays the menu music, reloads the global image and
 * model sets for the current language, sends screen analytics, and moves to 200005. There, a
 * TitleGameServerProc child is added. Once that child reports it is finished, the page listener
 * receives event 100003, 300001 a single time. Draw renders whichever state is current, and Touch
 * remaps coordinates before passing events to children.
 */
package com.alrevio.aceoftennis.page.title;

import android.app.Activity;

import com.solmerex.analytics.Analytics;
import com.solmerex.base.BaseObject;
import com.solmerex.base.Timer;
import com.solmerex.base.TimerListener;
import com.solmerex.base.TouchEvent;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.game.GameStage;
import com.solmerex.smashpangpang2.globaldata.Global3dModel;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;
import com.alrevio.aceoftennis.R;
import com.alrevio.aceoftennis.analytics.GoogleTracker;
import com.alrevio.aceoftennis.main.MainActivity;
import com.alrevio.aceoftennis.main.MainGame;
import com.alrevio.aceoftennis.page.PageListener;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.GlobalSoundMenu;

import global.GlobalImageBase;
import global.GlobalLanguage;

import tools.StaticPhoneData;
import tools.StaticTools;

public class TitlePage extends BaseObject implements TimerListener
{
	private final String LOG_TAG 						= "TitlePage";
	
	/**
	 * User-data tag for the TitleGameServerProc child, used to find it with GetChild from Step,
	 * isStateQuitWindow, onResume, isTitleServer and isLoading.
	 */
	private final int CHILD_GAMESERVER					= 1001;
	
	private final int TIME_GOOGLE						= 1500;
	
	private final int TIME_REDORANGE					= 1500;
	
	/**
	 * Timer IDs handed to AddTimer and matched in onTimer to choose the next state.
	 */
	private final int TIMER_GOOGLE				= 2001;
	private final int TIMER_MOBIRIX				= 2002;
	private final int TIMER_REDORANGE					= 2003;
	
	private PageListener mListener;
	private Activity mActivity;
	
	/**
	 * Static, so it outlives any single page; destory sets it back to 0.
	 */
	private static int iCrossPromotionWindow = 0;
	
	private int nState;
	private int nStep;
	/**
	 * Grows by 0.2 per Draw in state 200005, so its integer part, and with it the choice between
	 * ImgTitle[3] and ImgTitle[4], changes every five frames.
	 */
	private float nFrame;
	
	private int iTitleY;
	private int iTitleFrame;
	
	private String mText;

	/**
	 * Goes through setState so the starting state also begins with nStep 0 and runs its entry work
	 * on the first Step.
	 */
	public TitlePage(int iX, int iY, int iW, int iH, int iState, Activity activity) 
	{
		super(iX, iY, iW, iH);

		setState(iState);
		
		iTitleY = -500;
		iTitleFrame 		= 1;
		
		mActivity = activity;
	}
	public static void destory()
	{
		iCrossPromotionWindow = 0;
	}
	public void Release()
	{		
		super.Release();
	}	
	public void SetListener(PageListener listener)
	{
		mListener = listener;
	}
	/**
	 * nStep makes each state's entry work run once. setState resets nStep to 0, so the Step after
	 * a state change runs the new state's entry block. Synchronized with Draw on the same monitor.
	 */
	public synchronized int Step()
	{
		switch(nState)
		{			
			case 200001:
			{
				if(nStep == 0)
				{
					// Set before AddTimer so the Steps during the 1500 ms wait do not queue more
					// timers.
					nStep = 1;

					AddTimer(TIME_GOOGLE, TIMER_GOOGLE, this);
				}
				break;	
			}
			case 200003:
			{
				if(nStep == 0)
				{
					nStep = 1;

					AddTimer(TIME_REDORANGE, TIMER_REDORANGE, this);
				}
				break;	
			}
			case 200004:
			{
				if(nStep == 0)
				{
					nStep = 1;
					
					GlobalSoundMenu.playSound(R.raw.menu_bgm);
					
					// Images are reloaded before switching to 200005 because the next Step creates
					// the child and Draw then uses the reloaded menu images.
					releaseImage();

					setState(200005);
					
					GoogleTracker.sendScreen("title");
					Analytics.SendScreen("Screen_Title");
				}
				break;	
			}
			case 200005:
			{
				if(nStep == 0)
				{
					nStep = 1;
					XYWHi stArea = GetScreenXYWHi();
					
					// Placed at local 0,0 and sized to the whole screen area of this page.
					TitleGameServerProc baseChild = new TitleGameServerProc(0, 0, stArea.W, stArea.H, mActivity);
					
					AddChild(baseChild);
					baseChild.SetUserData(CHILD_GAMESERVER);
				}
				else if(GetChild(CHILD_GAMESERVER) != null && ((TitleGameServerProc)GetChild(CHILD_GAMESERVER)).isFinish() == true)
				{
					if(mListener != null)
					{
						// Moving to nStep 2 makes the event fire only once. While mListener is
						// null, nStep stays 1, so the event fires on the first Step after a
						// listener is set.
						if(nStep == 1)
						{
							nStep = 2;

							mListener.onPageHandlerEvent(this, 100003, 300001);
						}
						
					}
				}
				break;
			}
		}		
		return super.Step();
	}
	public boolean isStateQuitWindow()
	{
		if(GetChild(CHILD_GAMESERVER) != null)
			return ((TitleGameServerProc)GetChild(CHILD_GAMESERVER)).isStateQuitWindow();
		return false;
	}
	private void releaseImage()
	{
		// Shadows the field and takes the activity from the MainGame at the top of the tree.
		Activity mActivity = ((MainGame)GetTopParent()).getActivity();
		
		// 언어 설정
		int iLanguage = 1;
		// Codes 0, 2 and 3 pass through unchanged; any other code, including 1, becomes 1.
		if(GlobalLanguage.getLanguageCode() == 0)
			iLanguage = 0;
		else if(GlobalLanguage.getLanguageCode() == 2)
			iLanguage = 2;
		else if(GlobalLanguage.getLanguageCode() == 3)
			iLanguage = 3;
		else
			iLanguage = 1;		
		
		GameStage.SetLanguage(iLanguage);			

		// Each set is released and then initialised, so all of them are rebuilt after SetLanguage
		// has been applied.
		GlobalImage.Release();		
		GlobalImage.Init(mActivity);
		Global3dModel.Release();		
		Global3dModel.Init();
		GlobalImageBase.Release();
		GlobalImageBase.Init(mActivity);
		GlobalImageMenu.Release();
		GlobalImageMenu.Init(mActivity);
	}
	public void Draw(Gl2dDraw stDraw)
	{
		// Same monitor as the synchronized Step, so a frame never sees nState and nStep halfway
		// through a change.
		synchronized(this)
		{
			((MainGame)GetTopParent()).setFullSurface();
			
			int iSpace	= 0;
			
			XYWHi stArea 		= GetScreenXYWHi();
			
			switch(nState)
			{
				case 200001:
				{
					stDraw.SetColor(0x00000000);
					stDraw.FillRect(stArea.X, stArea.Y, stArea.W, stArea.H);
					
					((MainGame)GetTopParent()).setRateSurface();
					stDraw.DrawImageScale(GlobalImageMenu.ImgLogo[0], stArea.X + stArea.HalfW, stArea.Y + stArea.HalfH, 667.5f, 156f, 0x30, 0, 0, 9999f, 9999f);
					break;
				}
				case 200003:
				{
					stDraw.SetColor(0x00FFFFFF);
					stDraw.FillRect(stArea.X, stArea.Y, stArea.W, stArea.H);
					
					((MainGame)GetTopParent()).setRateSurface();
					
					// Splits the width left over after both logos (292 + 560 = 852) into thirds.
					// With W = 1280, iCenter = 142: the first logo sits at X + 242 and the second
					// at X + 142 + 292 + 142 = X + 576.
					int iCenter 	= (stArea.W - 852) / 3;
					stDraw.DrawImageScale(GlobalImageMenu.ImgLogo[1], stArea.X + iCenter + 100, stArea.Y + stArea.HalfH, 292, 176, 0x00000024, 0, 0, 9999f, 9999f);
					stDraw.DrawImageScale(GlobalImageMenu.ImgLogo[2], stArea.X + iCenter + 292 + iCenter, stArea.Y + stArea.HalfH - 30, 560, 184, 0x00000024, 0, 0, 9999f, 9999f);
					break;
				}

				default:
				{
					// Takes the larger of the two ratios, so the 1280x800 layout is scaled to
					// cover the draw area, then centres it. For a 1920x1080 draw area: ratios
					// 0.667 and 0.741, so fzoom is 0.741, giving 1422.2x800; with a 1280x800 area,
					// fX = X − 71.1 and fY = Y.
					float fzoom = 1280f / StaticPhoneData.mDrawWidth;
					float fzoom2 = 800f / StaticPhoneData.mDrawHeight;
					if(fzoom <= fzoom2)
						fzoom = fzoom2;
					fzoom2 = StaticPhoneData.mDrawWidth * fzoom;
					float fzoom3 = StaticPhoneData.mDrawHeight * fzoom;
					float fX = stArea.X + (stArea.W - fzoom2) / 2;
					float fY = stArea.Y + (stArea.H - fzoom3) / 2;
					
					// The two background halves are drawn before setRateSurface switches away from
					// the full surface.
					stDraw.DrawImageScale(GlobalImageMenu.ImgTitle[0], stArea.X, stArea.Y, stArea.HalfW, stArea.H, 0x0, 0, 0, 9999f, 9999f);
					stDraw.DrawImageScale(GlobalImageMenu.ImgTitle[8], stArea.X + stArea.HalfW, stArea.Y, stArea.HalfW, stArea.H, 0x0, 0, 0, 9999f, 9999f);
					
					((MainGame)GetTopParent()).setRateSurface();

					if(nState == 200005)
					{
						this.nFrame = (float) (this.nFrame + 0.2);
						if((int) this.nFrame % 2 == 0)
							stDraw.DrawImageScale(GlobalImageMenu.ImgTitle[3], fX + 593, fY + 395, 938, 485, 0x30, 0, 0, 9999f, 9999f);
						else
							stDraw.DrawImageScale(GlobalImageMenu.ImgTitle[4], fX + 593, fY + 395, 941, 485, 0x30, 0, 0, 9999f, 9999f);
						// Adds 0.78 times StaticTools.getStep's value to both dimensions of
						// ImgTitle[1], so its drawn size changes with nFrame.
						float fScale = StaticTools.getStep((int) (this.nFrame * 2), 20) * 0.78f;
						stDraw.DrawImageScale(GlobalImageMenu.ImgTitle[1], fX + 593, fY + 395, 742 + fScale, 435 + fScale, 0x30, 0, 0, 9999f, 9999f);

					}
					
					stDraw.SetColor(0x00000000);
					stDraw.SetFontSize(28);
					stDraw.DrawString("\u24d22014 - 2022 SAMPLE STUDIO. All Rights Reserved. Published by EXAMPLE PUBLISHER Corporation.", stArea.X + stArea.HalfW, stArea.Y + stArea.H - 5, 0x12);
					stDraw.SetColor(0x00FFFFFF);
					stDraw.SetFontSize(30);
					stDraw.DrawString(MainActivity.getVersionString(), 5, 5, 0x0);
					
					// Only true in state 200005 while the server child reports that it is loading.
					if(isLoading() == true)
					{
						String str;		
						iSpace = StaticTools.getStep(GetFrame(), 10);
						// Buckets the step value: 0–1 shows no dots, 2–3 one, 4–5 two, 6–7 three,
						// and 8 or more four.
						if(iSpace < 2)
							str = "Loading";
						else if(iSpace < 4)
							str = "Loading.";
						else if(iSpace < 6)
							str = "Loading..";
						else if(iSpace < 8)
							str = "Loading...";
						else
							str = "Loading....";
						
						stDraw.SetFontSize(40);
						stDraw.SetColor(0x005D5D5D);
						stDraw.DrawString(str, stArea.X + stArea.HalfW-70, stArea.Y + stArea.H - 100, 0x5);
					}

					break;				
				}
			}			
			super.Draw(stDraw);
			((MainGame)GetTopParent()).setRateSurface();
		}		
	}
	public int Touch(TouchEvent stEvent)
	{
		// Only events whose screen size equals the draw area are remapped. They go from 1280x800
		// into draw-area pixels plus the offset, then back to 1280x800 over the full screen, using
		// integer division. With a draw width of 1000, offset 140 and screen width 1280, x = 640
		// becomes 640 and stays 640.
		if(stEvent.mScreenWidth == StaticPhoneData.mDrawWidth && stEvent.mScreenHeight == StaticPhoneData.mDrawHeight)
		{
			stEvent.mX = stEvent.mX * StaticPhoneData.mDrawWidth / 1280 + StaticPhoneData.mDrawX;
			stEvent.mY = stEvent.mY * StaticPhoneData.mDrawHeight / 800 + StaticPhoneData.mDrawY;
			stEvent.mScreenWidth = StaticPhoneData.mScreenWidth;
			stEvent.mScreenHeight = StaticPhoneData.mScreenHeight;
			
			stEvent.mX = stEvent.mX * 1280 / stEvent.mScreenWidth;
			stEvent.mY = stEvent.mY * 800 / stEvent.mScreenHeight;			
		}		
		return super.Touch(stEvent);
	}
	/**
	 * Resetting nStep here is what lets Step run the new state's entry block.
	 */
	public void setState(int iState)
	{
		nState = iState;
		nStep = 0;
	}
	
	public void onResume()
	{
		if(GetChild(CHILD_GAMESERVER) != null)
			((TitleGameServerProc)GetChild(CHILD_GAMESERVER)).onResume();
	}
	
	/**
	 * TIMER_GOOGLE leads to 200003 and TIMER_REDORANGE to 200004; any other ID leaves the state as
	 * it is.
	 */
	@Override
	public void onTimer(Timer Timer, int iID) 
	{
		switch(iID)
		{
			case TIMER_GOOGLE:	
			{
				setState(200003);
				break;
			}
			case TIMER_REDORANGE:	
			{
				setState(200004);
				break;
			}
		}
	}
	/**
	 * Children get the back press first. Only a result of −1, meaning no child handled it, opens
	 * the quit window, and the method then returns 0.
	 */
	public int BackPress() 
	{
		int iReturn = super.BackPress();
		if( iReturn != -1)
			return iReturn;		
		((MainGame)GetTopParent()).makeQuitWindow();

		return 0;
	}

	/* Ad Banner */
	public boolean isTitleServer()
	{
		// True only in state 200005 when the server child exists and its getMoreGameBanner returns
		// 1.
		if(nState == 200005 && GetChild(CHILD_GAMESERVER) != null)
		{
			TitleGameServerProc proc = (TitleGameServerProc)GetChild(CHILD_GAMESERVER);
			if(proc.getMoreGameBanner() == 1)
				return true;
		}
		return false;
	}
	public boolean isLoading()
	{
		// Draw relies on this to decide whether the animated loading text is shown.
		if(nState == 200005 && GetChild(CHILD_GAMESERVER) != null)
		{
			TitleGameServerProc proc = (TitleGameServerProc)GetChild(CHILD_GAMESERVER);
			if(proc.isLoading() == true)
				return true;
		}
		return false;
	}
}

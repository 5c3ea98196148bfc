/*
 * Shows a quit confirmation dialog placed to the right of a left-hand strip and sized to its text
 * on first draw, and reports the chosen button to a GlobalTextWindowListener. setLocalTextWindow
 * must run first: it works out the placement and stores the text, type and listener through set.
 * DynamicDraw then builds the board and text area once and clears the string so they are never
 * rebuilt. onWindowEvent records the pressed button, which blocks further touches, before it
 * notifies the listener.
 */
package com.alrevio.aceoftennis.page.global;

import com.solmerex.base.BaseObject;
import com.solmerex.base.TextArea;
import com.solmerex.base.TouchEvent;
import com.solmerex.base.XYWH;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.alrevio.aceoftennis.main.MainGame;
import com.alrevio.aceoftennis.moregames.MoreGameData;
import com.alrevio.aceoftennis.moregames.callShop;

import global.GlobalLoadText;
import global.GlobalMessageBoard;
import global.GlobalMessageWindow;
import global.GlobalTextWindowListener;
import global.GlobalWindowListener;

import tools.BaseString;
import tools.StaticPhoneData;

public class QuitWindow extends GlobalMessageWindow implements GlobalWindowListener
{
	private int mButtonIdx;
	private GlobalTextWindowListener mListener;

	private XYWH mXYWH;

	private BaseString mStr;
	private int mType;
	
	public QuitWindow()
	{
		super(0, 0, 0, 0, 0, false, new GlobalDarkBackground(180));
	}

	public void setLocalTextWindow(GlobalTextWindowListener _listener)
	{
		final int FULL_W = 1280;
		((MainGame) GetTopParent()).setFullSurface();
		XYWHi mFullXYWH = GetTopParent().GetScreenXYWHi();
		XYWHi localXYWH = GetScreenXYWHi();
		// Converts screen pixels to the 1280-wide layout, so w is 300 density units in layout
		// space; e.g. screen width 1920 and density 3 give rate 0.667 and w 600.
		float rate = (float)FULL_W / StaticPhoneData.mScreenWidth;
		int w = (int) (300 * StaticPhoneData.fDensity * rate);
		int h = 400;
		// With full width 1280 and w 600, wContent is 630, capped to 600, and x becomes
		// (1280-600-600)/2+600 = 640, less the window's own screen offset.
		int wContent = mFullXYWH.W - w - 50;
		if (wContent > 600)
			wContent = 600;
		
		set(-localXYWH.X + (mFullXYWH.W - w - wContent) / 2 + w,
				-localXYWH.Y + (mFullXYWH.H - h) / 2,
				wContent,
				h,
				GlobalLoadText.LoadText(7, 1),
				4, 
				_listener);
		
	}
	
	private void set(float _x, float _y, float _w, float _h, String _str, int _type, GlobalTextWindowListener _listener)
	{
		mXYWH = new XYWH();
		mXYWH.Set(_x, _y, _w, _h);
		mStr = new BaseString(_str);
		mType = _type;
		mListener = _listener;
		// Resetting mButtonIdx to 0 re-enables touches that Touch blocks after a choice.
		mButtonIdx = 0;
		SetGlobalWindowListener(this);
	}
	
	@Override
	public void Release()
	{
		mXYWH = null;
		mStr = null;
		mListener = null;
		super.Release();
	}

	@Override
	public synchronized void DynamicDraw(Gl2dDraw _g2d)
	{
		((MainGame) GetTopParent()).setFullSurface();
		// mStr is non-null only until the first draw, so the layout below runs once.
		if(mStr != null)
		{
			float tx = 60;
			float ty = 60;
			int addy = 0;
			
			// Any type other than -1 reserves 110 px under the text for buttons.
			if(mType != -1) addy = 110;

			_g2d.SetFontSize(30);
			float textH = _g2d.GetTextHeight(mStr.get(), mXYWH.W - tx * 2, mXYWH.H - ty * 2 - addy);
			float h = textH + ty * 2 + addy;
			float w = mXYWH.W;
			float x = mXYWH.X;
			// Keeps the fitted box centred on the original one; H 400, textH 100 and addy 110 give
			// h 330 and y moved down 35.
			float y = mXYWH.Y + (mXYWH.H - h) / 2;
			
			Set(x, y, w, h);
			set((int)x, (int)y, (int)w, (int)h, mType);
			float bx = 17;
			float by = 17;
			int plusy = 0;
			
			if(mType < 0) plusy = -10;
			
			// The board sits 17 px inside each edge and stops above the button row.
			GlobalMessageBoard board = new GlobalMessageBoard((int)bx, (int)by, (int)(w - bx - bx), (int)(h - by - addy - 7 + plusy), true);
			AddChild(board);
			AddChild(new TextArea(tx, ty, mXYWH.W - tx * 2, textH, mStr.get(), 48, 0, 30));
			mStr = null;
		}
		((MainGame) GetTopParent()).setRateSurface();
	}
	@Override
	public int Touch(TouchEvent _te)
	{
		// After any button event, touches are swallowed so only one choice is taken.
		if(mButtonIdx != 0) return 0;
		
		return super.Touch(_te);
	}

	@Override
	public void onWindowEvent(BaseObject _obj, int _event)
	{
		mButtonIdx = _event;

		if (mListener != null)
		{
			// Event 10003 opens more games or a shop search and reports false; otherwise only
			// 10002 reports true.
			if(_event == 10003)
			{
				if(MoreGameData.isShow())((MainGame)GetTopParent()).makeMoreGameWindow();
				else ((MainGame)GetTopParent()).mActivity.startActivity(callShop.shopSearchGoogle());
				
				mListener.onGlobalTextButtonTouch(this, false);
			}
			else 
			{
				mListener.onGlobalTextButtonTouch(this, _event == 10002);
			}
		}
	}

	public void showAd()
	{
		((MainGame) GetTopParent()).SetAdMediumVisible(true);
	}

	public void hideAd()
	{
		((MainGame) GetTopParent()).SetAdMediumVisible(false);
	}
	
	@Override
	public int BackPress()
	{
		// Only a -1 from the superclass lets this window treat back as a negative answer.
		int iPress = super.BackPress();
		if (iPress != -1)
			return iPress;

		if (mListener != null)
		{
			mListener.onGlobalTextButtonTouch(this, false);
		}

		return 0;
	}
	
}

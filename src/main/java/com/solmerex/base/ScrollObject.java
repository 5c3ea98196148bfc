/*
 * Adds vertical scrolling to a DynamicObject. Dragging sets a speed and moves the scroll position,
 * Step keeps moving it by that speed while the speed decays, and drawing adds a scroll bar at the
 * right edge. The position is clamped to [0, max] and applied as a negative Y offset.
 */
package com.solmerex.base;

import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.wipi.WipiTools;

public class ScrollObject extends DynamicObject
{
	private float mScrollPos;
	private float mScrollMax;
	private float mScrollSpeed;
	
	private boolean bScrolling;
	private boolean bPressed;
	
	public void SetScrollPos(float scrollpos)
	{
		mScrollPos = WipiTools.MAX(scrollpos, 0);
		mScrollPos = WipiTools.MIN(mScrollPos, mScrollMax);
		SetOffsetY((int)-mScrollPos);
	}
	
	public void MoveScrollPos(float scrollpos)
	{
		mScrollPos += scrollpos;
		mScrollPos = WipiTools.MAX(mScrollPos, 0);
		mScrollPos = WipiTools.MIN(mScrollPos, mScrollMax);
		SetOffsetY((int)-mScrollPos);
	}
	
	public float GetScrollPos()
	{
		return mScrollPos;
	}
	
	public void SetScrollMax(float max)
	{
		mScrollMax = max;
		if(mScrollMax < 0)
			mScrollMax = 0;
	}
	
	public float GetScrollMax()
	{
		return mScrollMax;
	}
	
	public boolean GetPressed()
	{
		return bPressed;
	}
	
	public boolean GetScrolling()
	{
		return bScrolling;
	}
	
	public float GetScrollSpeed()
	{
		return mScrollSpeed;
	}
	
	public void Release()
	{
		mScrollPos = 0;
		mScrollMax = 0;
		mScrollSpeed = 0;
		bScrolling = false;
		bPressed = false;
		super.Release();
	}
	
	public int Step()
	{
		MoveScrollPos(mScrollSpeed);
		if(mScrollSpeed != 0)
		{
			float scrollspeed = mScrollSpeed;
			// The speed loses a quarter, then 0.2 toward zero, and is clamped so its sign never
			// flips. For example 10 becomes 7.3, and 7.3 becomes about 5.28 on the next step.
			scrollspeed -= scrollspeed / 4;
			
			mScrollSpeed = scrollspeed;
			if(mScrollSpeed > 0)
			{
				mScrollSpeed -= 0.2f;
				if(mScrollSpeed < 0)
					mScrollSpeed = 0;
			}
			if(mScrollSpeed < 0)
			{
				mScrollSpeed += 0.2f;
				if(mScrollSpeed > 0)
					mScrollSpeed = 0;
			}
		}
		
		super.Step();
		return 0;
	}
	
	public void DynamicDraw(Gl2dDraw g2d)
	{
		if(GetVisible() == false)
			return;
		super.DynamicDraw(g2d);
		
		XYWHi xywh = GetScreenXYWHi();
		DrawScrollBar(g2d, xywh.X + xywh.W, xywh.Y, 4, xywh.H, 0);
	}
	
    public int Touch(TouchEvent te)
    {
		// Base handlers see the event first; any result other than -1 (TOUCH_INVALID) is returned
		// unchanged.
		int ret = super.Touch(te);
		if(ret != -1)
			return ret;

		if(te.mAction == TouchEvent.ACTION_DOWN)
		{
			if(TouchCheck(te))
			{
				bPressed = true;
				return TouchEvent.TOUCH_INVALID;
			}
		}
		else if(te.mAction == TouchEvent.ACTION_UP)
		{
			bPressed = false;
			bScrolling = false;
		}
		else if(te.mAction == TouchEvent.ACTION_MOVE)
		{
			if(bPressed)
			{
				bScrolling = true;
				// This is previous minus current Y, so an upward drag gives a positive speed and
				// scrolls forward. The last move's speed carries on in Step after release.
				mScrollSpeed = te.mPrevY - te.mY;
				MoveScrollPos(mScrollSpeed);
			}
		}
		
		return TouchEvent.TOUCH_INVALID;
	}
	
	void DrawScrollBar(Gl2dDraw g2d, int x, int y, int w, int h, int pallet)
	{
		float pos = mScrollPos;
		float max = mScrollMax;
		
		// A max of 1 or less leaves nothing to scroll, and this check also keeps the max - 1
		// divisor below from being zero.
		if (max <= 1 || max <= 0)
			return;

		XYWHi xywh = GetScreenXYWHi();
		// The thumb shrinks as content grows: a screen height of 200, bar height 200 and max 300
		// give thumbh = 200*200/500 = 80.
		int thumbh = (int) (xywh.H * h / (xywh.H + max));

		// pallet picks one of three color sets; the border, inner track and thumb are drawn in
		// that order.
		if (pallet == 1)
			g2d.SetColor(0x6B5D08);
		else if (pallet == 2)
			g2d.SetColor(0x085D08);
		else
			g2d.SetColor(0xFF754A);
		g2d.FillRect(x, y, w, h);

		if (pallet == 1)
			g2d.SetColor(0x7B7508);
		else if (pallet == 2)
			g2d.SetColor(0x087D18);
		else
			g2d.SetColor(0xB62B00);
		g2d.FillRect(x + 1, y + 1, w - 2, h - 2);

		if (pallet == 1)
			g2d.SetColor(0xCEC708);
		else if (pallet == 2)
			g2d.SetColor(0x08E729);
		else
			g2d.SetColor(0xFFD4C7);
		g2d.FillRect(x + 1, y + 1 + (int) ((h - 2 - thumbh) * pos / (max - 1)),
				w - 2, thumbh);
	}
}

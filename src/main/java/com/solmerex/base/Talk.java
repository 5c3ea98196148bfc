/*
 * Shows a string one page at a time and reports progress to a TalkListener. The first Draw
 * measures the page count and keeps the Gl2dDraw, so touches do nothing until Draw has run once.
 * After that, each press moves to the next page and reports its chara value, or signals the end
 * after the last page.
 */
package com.solmerex.base;

import com.solmerex.gl2d.Gl2dDraw;

public class Talk extends BaseObject 
{
	private TalkListener mListener = null;
	private String mStr = null;
	private int mAnchor = 0;
	private int mFontColor;
	private int mFontSize;
	private int mLineGap;
	
	private int mTotalPage = 0;
	private int mPage = 0;
	private Gl2dDraw mGl2dDraw = null;
	
	private IconImageList mIconImageList;
	
	public Talk(float x, float y, float w, float h, 
					String str, 
					int anchor,
					int color,
					int fontsize,
					int linegap,
					IconImageList iconimagelist,
					TalkListener listener)
	{
		super(x, y, w, h);
		mStr = str;
		mAnchor = anchor;
		mFontColor = color;
		mLineGap = linegap;
		mFontSize = fontsize;
		mIconImageList = iconimagelist;
		mListener = listener;
		mPage = 0;
		mTotalPage = -1;
		mGl2dDraw = null;
		
		if(mStr != null)
		{
			// A leading '|' is followed by a two-digit number that is reported at once, so "|07"
			// gives 7; in that case str needs at least three characters.
			if(mStr.charAt(0) == '|')
			{
				if(mListener != null)
				{
					mListener.onTalkChara(Integer.parseInt(mStr.substring(1, 3)));
				}
			}
		}
	}
	
	public void Release()
	{
		mStr = null;
		mListener = null;
		if(mIconImageList != null)
		{
			mIconImageList.release();
			mIconImageList = null;
		}
		super.Release();
	}
	
	public synchronized void Draw(Gl2dDraw g2d)
	{
		XYWH xywh = GetScreenXYWH();
		mGl2dDraw = g2d;
		
		float x = xywh.X;
		float y = xywh.Y;
		float w = xywh.W;
		float h = xywh.H;
		
		g2d.SetColor(mFontColor);
		g2d.SetFontSize(mFontSize);
		g2d.SetDrawTextLineGap(mLineGap);
		if(mTotalPage == -1)
		{
			mTotalPage = g2d.GetTextPage(mStr, w, h, 0, mIconImageList);
		}
		
		g2d.DrawText(mStr, x, y, mAnchor, w, h, mPage, 0, mIconImageList);
		g2d.SetDrawTextLineGap(0);
		super.Draw(g2d);
	}
	
	public boolean NextPage()
	{
		// With 3 pages, presses move the page from 0 to 1 to 2, and the next press returns false.
		if(mPage < mTotalPage - 1)
		{
			++mPage;
		}
		else
		{
			return false;
		}
		return true;
	}
	
	public int Touch(TouchEvent te)
	{
    	if(te.mAction == TouchEvent.ACTION_DOWN)
    	{
    		if(mTotalPage != -1)
    		{
	    		if(NextPage())
				{
	    			if(mGl2dDraw != null)
	    			{
		    			XYWH xywh = GetScreenXYWH();
		    			float w = xywh.W;
		    			float h = xywh.H;
		    			if(mListener != null)
		    			{
		    				// Font size and line gap match Draw, so the measured page layout
		    				// matches the page that is shown.
		    				mGl2dDraw.SetFontSize(mFontSize);
		    				mGl2dDraw.SetDrawTextLineGap(mLineGap);
		    				mListener.onTalkChara(mGl2dDraw.GetTextChara(mStr, w, h, mPage, 0, mIconImageList));
		    				mGl2dDraw.SetDrawTextLineGap(0);
		    			}
	    			}
				}
				else
				{
					if(mListener != null)
					{
						mListener.onTalkEnd(this);
					}
				}
    		}
    	}

		// Every touch is reported as handled, whatever its action.
		return TouchEvent.TOUCH_VALID;
	}
}

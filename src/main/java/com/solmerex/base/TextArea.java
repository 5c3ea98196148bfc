/*
 * Draws a StringObject's text as a wrapped, clipped block that scrolls vertically, optionally with
 * an icon list that this object releases.
 */
package com.solmerex.base;

import com.solmerex.gl2d.Gl2dDraw;

public class TextArea extends StringObject
{

	IconImageList pList;
	
	public TextArea(float x, float y, float w, float h, String text, int anchor, int color, int fontsize)
    {
	    Set(x, y, w, h, text, anchor, color, fontsize);
    }
	
	public TextArea(float x, float y, float w, float h, String text, int anchor, int color, int fontsize, IconImageList imglist)
	{
    	Set(x, y, w, h, text, anchor, color, fontsize);
    	pList = imglist;
    }
    
	public void Release()
    {
		if(pList != null){
			pList.release();
			pList = null;
		}
		super.Release();
	}
	
    public void DynamicDraw(Gl2dDraw g2d)
    {
		if(GetVisible() == false)
			return;
		super.DynamicDraw(g2d);
		int fontsize = g2d.GetFontSize();
		g2d.SetFontSize(mFontSize);
    	
		XYWHi xywh = GetScreenXYWHi();
    	int x = xywh.X;
    	int y = xywh.Y;
    	int w = xywh.W;
    	int h = xywh.H;
    	
    	float textHeight = 0;
    	 
    	// The height limit is effectively unbounded, so the measured height covers the whole text.
    	if(pList == null)
    		textHeight = g2d.GetTextHeight(mText, w, 9999999.0f, 0, 0);
    	else
    		textHeight = g2d.GetTextHeight(mText, w, 9999999.0f, 0, 0, pList);
    	
    	// The scroll range is the overflow: text 500 high in a 200 box gives max 300, and shorter
    	// text clamps to 0.
    	SetScrollMax(textHeight - h);
    	
    	float clipx = g2d.mClipX;
    	float clipy = g2d.mClipY;
    	float clipw = g2d.mClipW;
    	float cliph = g2d.mClipH;
    	
    	// The clip is saved, narrowed to the box and restored after drawing, so text shifted up by
    	// the scroll position stays inside the box.
    	g2d.IntersectClip(x, y, w, h);
    	g2d.SetColor(mColor);

    	g2d.DrawText(mText, x, y - (int)GetScrollPos(), mAnchor, w, h + (int)GetScrollPos(), 0, 0, pList);
    	
    	g2d.SetClip(clipx, clipy, clipw, cliph);
    	g2d.SetFontSize(fontsize);
    }
}

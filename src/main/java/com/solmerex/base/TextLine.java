/*
 * Draws the text as a single string, first moving the reference point within the box according to
 * the anchor bits.
 */
package com.solmerex.base;

import com.solmerex.gl2d.Gl2dDraw;

public class TextLine extends StringObject
{
    public TextLine(float x, float y, float w, float h, String text, int anchor, int color, int fontsize)
    {
	    Set(x, y, w, h, text, anchor, color, fontsize);
    }
    
    public void Draw(Gl2dDraw g2d)
    {
		if(GetVisible() == false)
			return;
    	super.Draw(g2d);
		int fontsize = g2d.GetFontSize();
		g2d.SetFontSize(mFontSize);
    	XYWHi xywh = GetScreenXYWHi();
    	
    	int x = xywh.X;
    	int y = xywh.Y;
		
    	// horizontal center
    	if((mAnchor & 0x10) == 0x10)
			x += xywh.W/2;
    	// right
    	if((mAnchor & 0x08) == 0x08)
			x += xywh.W;
    	
    	// vertical center
    	if((mAnchor & 0x20) == 0x20) 
			y += xywh.H/2;

    	// bottom
    	if((mAnchor & 0x02) == 0x02) 
			y += xywh.H;
    	
    	g2d.SetColor(mColor);
    	g2d.DrawString(mText, x, y, mAnchor);
    	g2d.SetFontSize(fontsize);
	}
}

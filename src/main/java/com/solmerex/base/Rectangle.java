/*
 * Fills the object's screen bounds with a fixed color and alpha before the base class draws; the
 * alpha is restored afterwards, but the color is not.
 */
package com.solmerex.base;

import com.solmerex.gl2d.Gl2dDraw;

public class Rectangle extends DynamicObject
{
	protected int mColor;
	protected int mAlpha;
	
	public Rectangle(float x, float y, float w, float h, int color, int alpha)
	{
		super(x, y, w, h);
		mColor = color;
		mAlpha = alpha;
	}
	
	public void DynamicDraw(Gl2dDraw g2d)
	{
		XYWH xywh = GetScreenXYWH();
		int a = g2d.GetAlpha();
		g2d.SetColor(mColor);
		g2d.SetAlpha(mAlpha);
    	g2d.FillRect(xywh.X, xywh.Y, xywh.W, xywh.H);
		g2d.SetAlpha(a);
		super.DynamicDraw(g2d);
	}
}

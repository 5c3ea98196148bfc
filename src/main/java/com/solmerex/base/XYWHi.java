/*
 * An integer rectangle in which the halves round toward zero, so W 5 gives HalfW 2.
 */
package com.solmerex.base;

public class XYWHi {
	public int X, Y, W, H;
	public int HalfW, HalfH;

	public XYWHi()
	{
	}
	public void Set(int x, int y, int w, int h)
	{
		X = x;
		Y = y;
		W = w;
		H = h;

		HalfW = W/2;
		HalfH = H/2;
	}
}

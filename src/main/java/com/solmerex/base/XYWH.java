/*
 * A float rectangle given by position and size. Every constructor goes through Set, which keeps
 * HalfW and HalfH in step with W and H.
 */
package com.solmerex.base;

public class XYWH {
	public float X, Y, W, H;
	public float HalfW, HalfH;

	public XYWH()
	{
		Set(0f, 0f, 0f, 0f);
	}
	public XYWH(float x, float y, float w, float h)
	{
		Set(x, y, w, h);
	}
	public XYWH(XYWH a)
	{
		Set(a.X, a.Y, a.W, a.H);
	}
	public void Set(float x, float y, float w, float h)
	{
		X = x;
		Y = y;
		W = w;
		H = h;

		HalfW = W/2;
		HalfH = H/2;
	}
}

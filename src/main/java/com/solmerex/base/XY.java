package com.solmerex.base;

/**
 * 2D 좌표 (x, y).
 */
public class XY {

	public float x;
	public float y;

	public XY(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public XY(XY xy) {
		this(xy.x, xy.y);
	}

	public void Set(XY xy) {
		x = xy.x;
		y = xy.y;
	}
}

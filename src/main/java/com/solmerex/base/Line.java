/*
 * Line segment from sp to ep. The constructors copy the given points into new XY objects, while
 * the Set methods overwrite the existing coordinates. Set therefore needs the points that Release
 * nulls.
 */
package com.solmerex.base;

/**
 * 선을 표시한다.
 */
public class Line {
	
	public XY sp;
	public XY ep;
	
	public Line(Line line) {
		sp = new XY(line.sp);
		ep = new XY(line.ep);
	}
	
	public Line(XY sp, XY ep) {
		this.sp = new XY(sp);
		this.ep = new XY(ep);
	}
	
	public Line(float spx, float spy, float epx, float epy) {
		sp = new XY(spx, spy);
		ep = new XY(epx, epy);
	}
	
	public void Set(Line line) {
		sp.x = line.sp.x;
		sp.y = line.sp.y;
		ep.x = line.ep.x;
		ep.y = line.ep.y;
	}
	
	public void Set(XY sp, XY ep) {
		this.sp.x = sp.x;
		this.sp.y = sp.y;
		this.ep.x = ep.x;
		this.ep.y = ep.y;
	}
	
	public void Set(float spx, float spy, float epx, float epy) {
		this.sp.x = spx;
		this.sp.y = spy;
		this.ep.x = epx;
		this.ep.y = epy;
	}
	
	public void Release() {
		sp = null;
		ep = null;
	}
}

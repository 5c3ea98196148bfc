/*
 * Draws a horizontal progress bar: the background fills the whole rectangle, then the bar fills
 * from the left edge to the percent of the width. The percent comes either from setPercent or from
 * setValue, which recomputes it from the total.
 */
package tools;

import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;

public class BasePercentBar extends BaseObject
{
	
	private int iPercent;
	private int iBackColor;
	private int iBarColor;
	private int iTotal;
	private int iValue;
	
	public BasePercentBar(float X, float Y, float W, float H)
	{
		super(X, Y, W, H);

	}
	
	public void setPercent(int iPer)
	{
		iPercent = iPer;
	}
	
	public void setBackColor(int iColor)
	{
		iBackColor = iColor;
	}
	
	public void setBarColor(int iColor)
	{
		iBarColor = iColor;
	}
	
	public void setTotal(int iT)
	{
		iTotal = iT;
	}
	
	public void setValue(int iV)
	{
		iValue = iV;
		calPercent();
	}
	
	/**
	 * setTotal doesn't recompute, so set the total before the value. A zero total keeps the old
	 * percent. Integer division truncates: value 2 of total 3 gives 66. Values outside 0..total
	 * are not clamped.
	 */
	public void calPercent()
	{
		if (iTotal == 0) return;
		iPercent = (iValue*100)/iTotal;
	}
	
	public synchronized void Draw(Gl2dDraw draw)
	{
		XYWHi local = GetScreenXYWHi();
		
		draw.SetColor(iBackColor);
		draw.FillRect(local.X, local.Y, local.W, local.H);
		
		draw.SetColor(iBarColor);
		// Example: width 200 at 66 percent gives a 132-pixel bar.
		draw.FillRect(local.X, local.Y, (local.W*iPercent)/100, local.H);
		
		super.Draw(draw);
	}
}

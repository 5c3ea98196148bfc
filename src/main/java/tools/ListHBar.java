/*
 * Horizontal scroll bar: each Step reads the scroll range and position from a BaseScroll and sizes
 * and places a red thumb, which Draw paints over a grey track.
 */
package tools;

import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.wipi.WipiTools;

public class ListHBar extends BaseObject{
	private final String LOG_TAG = "ListVBar";
	
	int BarGapX;
	int BarGapY;
	float BarW;
	float BarX;
	
	private BaseScroll mBoard;
	float mScrollMax;
	float mScrollPos;
	
	public ListHBar(int x, int y, int w, int h) {
		Set(x,y,w,h);
	}
	
	public void Release() {
		if(mBoard != null){
			mBoard = null;
		}
		super.Release();
	}
	
	public void setListBoard(BaseScroll board){
		mBoard = board;
	}
	
	public void setBarGap(int gapX, int gapY){
		BarGapX = gapX;
		BarGapY = gapY;
	}
	
	public synchronized int Step() {
		
		if(mBoard != null){
			mScrollMax = mBoard.GetScrollMax();
			mScrollPos = mBoard.GetScrollPos();
			setBar();
		}
		return super.Step();
	}
	
	/**
	 * Thumb width is the visible share of the content, at least 30. Example: width 300, gap 10 and
	 * max 300 give listW 280 and a width of 140; position 150 puts the thumb at 10 + 140*150/300 =
	 * 80.
	 */
	public void setBar(){
		XYWHi xywhi = GetScreenXYWHi();
		int listW = xywhi.W - BarGapX * 2;
		float totalW = xywhi.W + mScrollMax;
		BarW = (int)WipiTools.MAX(30, listW * xywhi.W / totalW);
		
		// A zero scroll range leaves the thumb at the gap.
		BarX = BarGapX + (mScrollMax != 0 ? (listW - BarW) * mScrollPos / mScrollMax : 0);
		if(BarX < BarGapX){
			BarX = BarGapX;
		}
		if(BarX > listW - BarW){
			BarX = listW - BarW;
		}
	}
	
	public synchronized void Draw(Gl2dDraw draw){
		XYWHi xywhi = GetScreenXYWHi();
		draw.SetColor(0x888888);
		draw.FillRect(xywhi.X, xywhi.Y, xywhi.W, xywhi.H);
		draw.SetColor(0xFF0000);
		draw.FillRect(xywhi.X + BarX, xywhi.Y + BarGapY, BarW, xywhi.H - BarGapY * 2);
		super.Draw(draw);
	}
}

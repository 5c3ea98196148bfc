/*
 * Draws a vertical scrollbar for a BaseScroll board: each Step copies the board's scroll max and
 * position and recomputes the thumb height and offset. Draw fills the track grey and the thumb
 * red.
 */
package tools;

import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.wipi.WipiTools;

public class ListVBar extends BaseObject {
	/* Scroll target board */
	private BaseScroll mBoard;
	private float mScrollMax;
	private float mScrollPos;
	
	private int BarGapX;
	private int BarGapY;
	
	private int BarHeight;
	private float BarY;
	
	private final String LOG_TAG = "ListVBar";
	
	public ListVBar(int x, int y, int w, int h) {
		Set(x, y, w, h);
	}
	
	@Override
	public void Release() {
		
		if (mBoard != null) {
			 mBoard = null;
		}
		
		super.Release();
	}
	
	/**
	 * Without a board, Step leaves the bar as it was.
	 */
	public void setListBoard(BaseScroll pBoard) {
		mBoard = pBoard;
	}
	
	public void setBarGap(int pX, int py) {
		BarGapX = pX;
		BarGapY = py;
	}
	
	@Override
	public synchronized int Step() {
	
		if (mBoard != null) {
			mScrollMax = mBoard.GetScrollMax();
			mScrollPos = mBoard.GetScrollPos();
			setBar();
		}
		return super.Step();
	}
	
	public void setBar() {
		XYWHi xywhi = GetScreenXYWHi();
		int maxHeight = xywhi.H - (BarGapY * 2);
		int screenH = xywhi.H;
		
		// The thumb height is the visible share of the track, at least 30; e.g. H 300, gap 10
		// gives maxHeight 280, and with max 300 the height is 300*280/600 = 140.
		BarHeight = (int)WipiTools.MAX(30.0f, screenH * maxHeight / (screenH + mScrollMax));
		// When mScrollMax is 0, the bar stays at the top gap.
		BarY = BarGapY +  (mScrollMax != 0 ? (float)(maxHeight - BarHeight) * mScrollPos / mScrollMax : 0);
		
		// barY 처리
		if (BarY < BarGapY)
			BarY = BarGapY;
		// Keeps the thumb inside the track; e.g. pos 150 of 300 gives 10 + 140*0.5 = 80.
		if (BarY > maxHeight - BarHeight) {
			BarY = maxHeight - BarHeight;
		}
	}

	@Override
	public synchronized void Draw(Gl2dDraw dc) {
		XYWHi xywhi = GetScreenXYWHi();
		dc.SetColor(0x00888888);
		dc.FillRect(xywhi.X, xywhi.Y, xywhi.W, xywhi.H);
		
		dc.SetColor(0x00FF0000);
		// The thumb is inset by BarGapX on both sides.
		dc.FillRect(xywhi.X +BarGapX, xywhi.Y + BarY, xywhi.W - BarGapX * 2, BarHeight);
		super.Draw(dc);
	}

}

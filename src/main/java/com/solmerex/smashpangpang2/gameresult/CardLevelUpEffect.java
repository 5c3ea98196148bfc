/*
 * A short level-up burst. The sprite starts scaled to 1.5 with a colour boost and settles to 1.0,
 * moves from its start point to 50 above it, fades alpha from 255 to 0, and removes itself after
 * 20 steps.
 */
package com.solmerex.smashpangpang2.gameresult;

import com.solmerex.base.DynamicObject;
import com.solmerex.base.XYWH;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;

public class CardLevelUpEffect extends DynamicObject {
	
	private int mFrame;

	public CardLevelUpEffect(final float x, final float y) {
		super(x, y, 1, 1);
		SetDynamicColorAdd(0, 3, 0, 0, 0, 0.3f, 0.3f, 0.3f, 0.0f, 0.0f, 0.0f);
		SetDynamicScale(0, 3, 0, 0, 0, 1.5f, 1.5f, 1.0f, 1.0f);
		SetDynamicMove(0, 20, 1, 0, 0, x, y, x, y - 50);
		SetDynamicAlpha(0, 20, 1, 0, 0, 255, 0);
	}
	
	@Override
	public synchronized int Step() {
		mFrame++;
		// Releases on the 20th step and returns 0 without running the base step.
		if (mFrame >= 20) {
			Release();
			return 0;
		}
		return super.Step();
	}
	
	@Override
	public synchronized void DynamicDraw(Gl2dDraw canvas) {
		XYWH xywh = GetScreenXYWH();
		// Drawn 467.2 wide (256 × 1.825), placed from the object's screen point.
		canvas.DrawImageScale(GlobalImage.Interface[3][44], xywh.X, xywh.Y, 256 * 1.825f, 234.40001f, 48, 0, 0, 1E08f, 1E08f);
	}	
}

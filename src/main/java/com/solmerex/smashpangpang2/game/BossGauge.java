/*
 * A 160x200 touchable widget that shows a character model, a percentage label and a fill bar. A
 * touch-down inside its bounds notifies the listener.
 */
package com.solmerex.smashpangpang2.game;

import com.solmerex.base.DynamicObject;
import com.solmerex.base.TextLine;
import com.solmerex.base.TouchEvent;
import com.solmerex.base.XYWH;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;

public class BossGauge extends DynamicObject {

	private int mPercent;
	private BossGaugeListener mListener;
	
	public BossGauge(int charaIndex, int percent, float posX, float posY, BossGaugeListener listener) {
		super(posX, posY, 160, 200);
		
		mPercent = percent;
		mListener = listener;
		
		CharacterModel do1 = new CharacterModel(charaIndex, true, 40, 50, 80, 80);
		AddChild(do1);
		DynamicObject do2 = new TextLine(0, 140, 160, 30, mPercent+"%", 17, 0xFFFFFF, 20);
		AddChild(do2);
	}

	public synchronized void Draw(Gl2dDraw gl_draw) {
		
		// The fill width scales 116 pixels by the percent, so 50% gives 58. mPercent is set only
		// in the constructor, so the bar and the label never change.
		XYWH xywh = GetScreenXYWH();
		
		// 프래임 그리기
		int width = 116 * mPercent/100;
		
		// 배경
		gl_draw.DrawImageScale(GlobalImage.Interface[7][12], xywh.X+20, xywh.Y+150, 120, 26, 36, 0, 0, 1E08F, 1E08F);
		// 채우기
		gl_draw.DrawImageScale(GlobalImage.Interface[7][11], xywh.X+20+2, xywh.Y+150, width, 22, 36, 0, 0, width, 1E08F);

		
		super.Draw(gl_draw);
	}
	
	@Override
	public int Touch(TouchEvent te) {
		// Action 0 inside the bounds calls the listener, and the event is then always passed on to
		// the base class.
		if (te.mAction == 0 && TouchCheck(te)) {
			if (mListener != null)
				mListener.onBossGaugeTouch(this);
		}
		
		return super.Touch(te);
	}
	
}

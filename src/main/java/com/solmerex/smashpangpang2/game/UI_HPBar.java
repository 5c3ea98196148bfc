/*
 * Draws a character's vertical HP bar: a backing image, and a gauge whose height follows current
 * over maximum HP. Whenever HP differs from the value seen at the previous draw, the bar flashes
 * and adds three particles.
 */
package com.solmerex.smashpangpang2.game;

import com.solmerex.base.DynamicObject;
import com.solmerex.base.XYWH;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;

public class UI_HPBar extends DynamicObject {

	private Character mChara;
	private float mPrevHP;
	
	public UI_HPBar(Character chara, float x, float y, float w, float h) {
		super(x, y, w, h);
		mChara = chara;
		if ( chara != null )
			mPrevHP = chara.CHARA_HP;
	}
	
	public synchronized void DynamicDraw(Gl2dDraw draw) {
		
		XYWH xywh = GetScreenXYWH();
		
		if ( mChara != null ) {
			
			float curhp = mChara.CHARA_HP;
			float maxhp = mChara.CHARA_MaxHP;
			
			// Four pixels go to the border, so with H 115 and half HP the gauge is 55.5 tall, its
			// top sits at Y + 57.5, and it ends two pixels above the bar's bottom.
			float gauge = (xywh.H - 4) * curhp / maxhp;
			
			if ( mPrevHP != curhp ) {
			
				SetDynamicColorAdd(0, 10, 2, 0, 0, 0.5f, 0.5f, 0.5f, 0, 0, 0);
				for ( int i = 0 ; i < 3 ; i++ ) {
					AddChild(new Particle2D((GameStage)GetParent(), xywh.HalfW, xywh.H - gauge - 2, 25, 25, 0.15f));
				}
				
				mPrevHP = curhp;
			}
			
			draw.EnableColorAdd(false);
			draw.DrawImageScale(GlobalImage.Interface[7][10], xywh.X, xywh.Y, xywh.W, xywh.H, 0, 0, 0, 1E08f, 1E08f);
			draw.EnableColorAdd(true);
			draw.DrawImageScale(GlobalImage.Interface[7][9], xywh.X + 2, xywh.Y + 2 + xywh.H - gauge - 4, xywh.W - 4, gauge, 0, 0, 496 - 496 * curhp / maxhp, 1E08f, 1E08f);

		}
		
		super.DynamicDraw(draw);
	}
}

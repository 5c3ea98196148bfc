/*
 * A coin counter that draws a seven-frame animated coin and then the count, placed around its
 * position using the width of the number.
 */
package com.solmerex.smashpangpang2.game;

import com.solmerex.base.DynamicObject;
import com.solmerex.base.XYWH;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.VertexPackage;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;

public class CoinCount extends DynamicObject {
	private int mCount = 0;
	
	public CoinCount(float left, float bottom) {
		super(left, bottom, 1, 1);
		
	}
	
	public void SetCount(int count) {
		mCount = count;
	}
	
	@Override
	public synchronized void DynamicDraw(Gl2dDraw gl_draw) {
		
		XYWH xywh = GetScreenXYWH();
		
		float scale = 40;
		
		float w = gl_draw.GetImageNumberWidth(mCount, GlobalImage.Number[3], (int) scale);
		
		float x = xywh.X - w/2;
		x-= 19.125F;
		float y = xywh.Y;
		
		// The coin frame cycles from 0 to 6 on a sheet 4 cells wide, with 153x143 cells; frame 5
		// takes column 1, row 1.
		int frame = GetFrame() % 7;
		
		// 여기서 코인 그리기 하자!
		gl_draw.DrawImageScale(GlobalImage.Object_Game[0], x + 19.125F + 5.75F, y-4, 38.25F, 35.75F, 48, (frame % 4) * 153, (frame / 4) * 143, 153, 143);
		
		
		// The number is queued through the parent's vertex package 6. A null parent skips the
		// number, and a parent that is not a GameStage makes the cast throw.
		GameStage gs = (GameStage) GetParent();
		if (gs != null) {
			VertexPackage vp = gs.GetVertexPackage(6);
			if (vp != null) {
				
				vp.PutNumber(mCount, x + 38.25F, y, 0, 36, scale / 100.0F, scale / 100.0F, 0xFFFFFF, gl_draw.mA, 2, 19);
				
			}
		}
		
		super.DynamicDraw(gl_draw);
	}
	
}

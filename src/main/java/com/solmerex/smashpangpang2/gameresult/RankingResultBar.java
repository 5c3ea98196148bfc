/*
 * Draws one row of a ranking result: the rank number, a comma-formatted point total, a profile
 * image, a shortened nickname and, when a direction is set, an up or down arrow. The constructor
 * centres the bar on the given point and adds those parts as children, which super.Draw paints
 * over the background images. Step starts a 150-pixel vertical slide once the frame reaches 15.
 */
package com.solmerex.smashpangpang2.gameresult;

import com.solmerex.base.DynamicObject;
import com.solmerex.base.TextLine;
import com.solmerex.base.XYWH;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;

import tools.BaseNumber;
import tools.BaseProfileImage;
import tools.StaticNumber;
import tools.StaticTools;

public class RankingResultBar extends DynamicObject {

	public static final int UP		= 1;
	public static final int DOWN	= 2;
	
	private static final int W = 1050;
	private static final int H = 123;

	private int mUpDown;
	
	public RankingResultBar(float x, float y, int rank, long point, String nickName, String imgURL, int upDown) {
		// x and y are the bar's centre, so half of W and H is subtracted to get the top-left
		// corner the base class expects.
		super(x-W/2, y-H/2, W, H);

		mUpDown = upDown;
		
		int lineHeight	= 100;
		
		int limitWidth = StaticNumber.GetLimitSize(StaticNumber.GetNumberWidth(null, rank, GlobalImage.Number[1], lineHeight), (int)GlobalImage.Number[1][0].mHeight, 120, H, lineHeight);
		AddChild(new BaseNumber(rank, GlobalImage.Number[1], null, 85, H/2, 48, limitWidth, 0));

		limitWidth = StaticNumber.GetLimitSize(StaticNumber.GetNumberCommaWidth(null, point, GlobalImage.Number[0], GlobalImage.Number[0][10], lineHeight, 0), (int)GlobalImage.Number[0][0].mHeight, 300, H, lineHeight);
		BaseNumber bn = new BaseNumber(point, GlobalImage.Number[0], GlobalImage.Number[0][10], 775, H/2, 40, limitWidth, 0);
		bn.setType(5);
		AddChild(bn);
		
		AddChild(new BaseProfileImage(156, 17, 88, 88, imgURL));
		
		// StaticTools.subString cuts the nickname to 6; when the result differs from the input,
		// "..." marks the cut, and a name that already fits stays unchanged.
		String txt = StaticTools.subString(nickName, 6);
		if ( txt.equals(nickName) == false ) {
			txt = txt + "...";
		}
		
		AddChild(new TextLine(260, 0, 200, H, txt, 36, 0xEECD93, 30));
		
	}
	
	public void SetUpDown(int upDown) {
		mUpDown = upDown;
	}
	
	@Override
	public synchronized int Step() {
		
		// 0 means the row stays in place.
		if (mUpDown != 0) {
			
			if (GetFrame() == 15) {
				
				XYWH xywh = GetXYWH();

				float toX = xywh.X;
				
				// DOWN adds 150 to Y and UP subtracts 150; RankingResultBoard spaces rows 150
				// apart, so one DOWN bar and the UP bar below it trade places.
				float toY = xywh.Y + (mUpDown == DOWN ? 150 : -150);
				
				SetDynamicMove(0, 25, 2, 0, 0, xywh.X, xywh.Y, toX, toY);
			}
		}
		

		return super.Step();
	}
	
	@Override
	public synchronized void Draw(Gl2dDraw dd) {
		
		XYWH xywh = GetScreenXYWH();		
		float x = xywh.X;
		float y = xywh.Y;
		float w = xywh.W;
		float h = xywh.H;
		
		dd.DrawImageScale(GlobalImage.Interface[2][6], x, y, w, h, 0, 0, 0, 100000000, 100000000);
		
		dd.DrawImageScale(GlobalImage.Interface[2][7], x+200, y+h/2, 96, 96, 48, 0, 0, 100000000, 100000000);
		
		dd.DrawImageScale(GlobalImage.Interface[2][8], x+200+665, y+h/2, 140, 50, 48, 0, 0, 100000000, 100000000);
		
		// Image 9 is used for DOWN and image 10 for any other positive value.
		if (mUpDown > 0) {
			dd.DrawImageScale(GlobalImage.Interface[2][(mUpDown == DOWN) ? 9 : 10], x+785+200, y+h/2, 70, 69, 48, 0, 0, 100000000, 100000000);
		}
		
		super.Draw(dd);
	}
}

/*
 * Full-screen overlay whose user data chooses the look: mirrored focus art in the four corners, or
 * a dark wash. Step counts frames and releases the effect once mMaxFrame is reached, unless
 * mMaxFrame is -1, which means it never expires. Draw fades it out over the last 10 frames.
 */
package com.solmerex.smashpangpang2.game;

import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWH;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;

public class ScreenEffect extends BaseObject{
	
	private int mIdx;
	private int mNum;
	private float mX, mY;
	private float mAngle;
	private float mSpeed;
	private int mFrame;
	private int mMaxFrame;

	public ScreenEffect(int use, float z, float y, int max_frame){
		super(z, y, 1, 1);
		Set(use, z, y, max_frame, 0);		
	}
	public ScreenEffect(int use, float z, float y, int max_frame, int num){
		super(z, y, 1, 1);
		Set(use, z, y, max_frame, num);		
	}

	public void	Set(int use, float x, float y, int max_frame, int num){
		SetUserData(use);
		SetDrawDepth(-1);
		
		mIdx = 0;
		mX = 0;
		mY = 0;
		mSpeed = 70;
		mFrame = 0;
		mMaxFrame = max_frame;
		mNum = num;
	}

	@Override
	public synchronized int Step() {		
		// Release does not stop this call; the frame still advances and the base Step still runs.
		if (mMaxFrame != -1 && mFrame >= mMaxFrame) {
			Release();
		}
		mFrame++;
		return super.Step();
	}
	
	@Override
	public synchronized void Draw(Gl2dDraw g) {		
		XYWH xywh = GetScreenXYWH();
		
		int use = GetUserData();
		int a = 255;
		// Integer fade, e.g. with max 30 at frame 25 the alpha is 255*5/10 = 127.
		if (mMaxFrame != -1 && mFrame > mMaxFrame - 10) {
			a = 255 * (mMaxFrame - mFrame) / 10;
			g.SetAlpha(a); 
		}
		float bX = xywh.X;
		float bY = xywh.Y;
		g.SetRotate(mAngle);
		
		switch (use) {
			case GameStage.OBJECTTYPE_SCREENEFFECT_FOCUS : 
				{	
					// Even frames drop to 80% alpha, which makes the corners flicker.
					if ((mFrame & 1) == 0)		
						g.SetAlpha((int)(a * 0.8f));
					int count = 0;
					// 화면 네 모서리에 뒤집어 가며 그린다
					for (int k = 0; k < 4; k++) {
						// Each corner covers one 640x400 quarter of the 1280x800 screen, and the
						// flips mirror one image into all four corners.
						switch (k) {
							case 0 : bX = 0; bY = 0; count = 0; break;
							case 1 : bX = 1280; bY = 0; g.SetFlipH(); g.ResetFlipV(); count = 9; break;
							case 2 : bX = 0; bY = 800; g.ResetFlipH(); g.SetFlipV(); count = 6; break;
							case 3 : bX = 1280; bY = 800; g.SetFlipH(); g.SetFlipV(); count = 10; break;
						}
						g.DrawImageScale(GlobalImage.Effect[21][mNum], bX, bY, 640, 400, count, 0, 0, 100000000, 100000000);
					}
					break;
				}
			
			case GameStage.OBJECTTYPE_SCREENEFFECT_BLACK :
				// 화면 전체를 어둡게 덮는다
				g.SetColor(0x000000);
				// The wash tops out at 100 of 255 alpha and shrinks along with the fade, e.g.
				// a=127 gives 49.
				g.SetAlpha(a * 100/255);
				g.FillRect(0, 0, 1280, 800);
				break;
		}
		

		// State is reset after every case so flips, rotation and alpha do not leak into later
		// draws.
		g.ResetFlipH();
		g.ResetFlipV();
		g.ResetRotate();
		g.ResetAlpha();
		super.Draw(g);
	}
}

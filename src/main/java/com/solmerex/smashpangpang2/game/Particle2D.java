/*
 * Spawns a short-lived spark that flies from its spawn point to a random spot within plus or minus
 * the given width and height, spinning and fading as it goes. Init randomises the size, spin,
 * colour, image and lifetime, then hands the flight to SetDynamicMove. Each DynamicDraw call
 * advances one frame and queues a quad into the stage's vertex package 3 instead of drawing
 * directly. The particle releases itself once its frame count reaches its lifetime.
 */
package com.solmerex.smashpangpang2.game;

import com.solmerex.base.DynamicObject;
import com.solmerex.base.XYWH;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.VertexPackage;
import com.solmerex.wipi.WipiRand;

public class Particle2D extends DynamicObject 
{
	private GameStage	mGameStage;
	private int			mImageColor;
	private float		mScale;
	private int			mFrame;
	private int			mMaxFrame;
	private float		mAngle;
	private float		mRotateSpeed;
	private int			mImageIdx;
	public Particle2D(GameStage _gm, float _x, float _y)
	{
		// The object itself is 1x1; the width and height passed in only set how far the particle
		// may scatter.
		super(_x, _y, 1.0f, 1.0f);
		Init(_gm, _x, _y, 130.0f, 130.0f, 1.0f);
	}
	
	public Particle2D(GameStage _gm, float _x, float _y, float _wd, float _hi)
	{
		super(_x, _y, 1.0f, 1.0f);
		Init(_gm, _x, _y, _wd, _hi, 1.0f);
	}

	public Particle2D(GameStage _gm, float _x, float _y, float _wd, float _hi, float _scale)
	{
		super(_x, _y, 1.0f, 1.0f);
		Init(_gm, _x, _y, _wd, _hi, _scale);
	}

	private void Init(GameStage _gm, float _x, float _y, float _wd, float _hi, float _scale)
	{
		mGameStage		= _gm;
		mScale			= WipiRand.Randf(0.3f, 2f) * _scale;
		mFrame			= 0;
		mAngle			= WipiRand.Randf(0f, 360f);
		mRotateSpeed	= WipiRand.Randf(-60f, 60f);
		mMaxFrame		= WipiRand.Rand(15, 30);
		mImageIdx		= WipiRand.Rand(0, 4);
		mImageColor		= WipiRand.Rand(0, 0xFFFFFF);
		
		// The move lasts mMaxFrame frames, so the flight ends as the particle's life does.
		SetDynamicMove(0, mMaxFrame, 2, 0, 0, _x, _y, _x + WipiRand.Randf(-_wd, _wd), _y + WipiRand.Randf(-_hi, _hi));
	}

	@Override
	public synchronized void DynamicDraw(Gl2dDraw _d)
	{
		// The post-increment compares the old count, so with mMaxFrame 20 the particle is drawn on
		// 20 calls and released on the 21st.
		if (mFrame++ >= mMaxFrame) {
			Release();
			return;
		}
		
		// Only image indices 0 and 1 turn, but the spin speed decays by 5% on every call, e.g. 60,
		// then 57, then 54.15.
		if (mImageIdx < 2) mAngle += mRotateSpeed;
		mRotateSpeed *= 0.95f;
		
		{
			float x = GetScreenX();
			float y = GetScreenY();
			float a = 1.0f;
	
			
			int idx = mImageIdx;
			if (mGameStage != null) {
				VertexPackage vp = mGameStage.GetVertexPackage(3);
				if (vp != null) {
					
	
					// 마지막 10프레임은 서서히 사라진다
					if (mFrame >= mMaxFrame - 10) a = (float)(mMaxFrame - mFrame) / 10f;
	
					// Image indices are offset by 8 into the package's texture table.
					XYWH xywh = vp.GetTextureOffsetXYWH(idx + 8);
					vp.Put(x, y, 0, mScale * 128f, mScale * 128f, 48, xywh.X, xywh.Y, xywh.W, xywh.H, mAngle, mImageColor, a);
					// Spinning images get a second identical quad on the same spot on about 15% of
					// frames.
					if (idx < 2 && WipiRand.CheckPercent(15)) {
						vp.Put(x, y, 0, mScale * 128f, mScale * 128f, 48, xywh.X, xywh.Y, xywh.W, xywh.H, mAngle, mImageColor, a);
					}
				}
			}
		}
		super.DynamicDraw(_d);
	}
}

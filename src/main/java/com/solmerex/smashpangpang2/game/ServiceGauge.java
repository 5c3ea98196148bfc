/*
 * Serve power meter. While it is unlocked, Step sweeps mGaugeReal upward and wraps it back to 0,
 * or downward with a wrap to 15, and snaps it to the integer mGauge. SetLock freezes the value.
 * DrawServiceGauge draws the back plate, a fill bar, a lamp that lights only at full power and a
 * lock marker, all mirrored horizontally for the other side. Lerp exposes the power as 0 to 1.
 */
package com.solmerex.smashpangpang2.game;

import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;

public class ServiceGauge extends GamePhysicsObject {

	private static final int MAXGAUGE		= 15;
	private static final int UPDOWN_UP		= 0;
	private static final int UPDOWN_DOWN	= 1;
	
	private boolean			mMirror;
	
	private boolean			mIsLock;
	private int				mGauge;
	private int				mUpDown;
	private float			mGaugeReal;
	
	public ServiceGauge(int _cd, float _x, float _y, float _z, boolean _m) {
		super(_cd, _x, _y, _z, 0, 0, 0);
		mMirror	= _m;
	}

	
	// 게이지 상태를 초기화한다
	@Override
	public void Clear() {
		mGauge		= 0;
		mGaugeReal	= 0;
		mUpDown		= UPDOWN_UP;
		mIsLock		= false;
		super.Clear();
	}
	
	@Override
	public void Step() {
		
		if (!mIsLock)
		{
			if(mUpDown == UPDOWN_UP)
			{
				// The step shrinks near the top: 1 - 0.95*(g/15)^3 gives 1 at 0, about 0.88 at 7.5
				// and 0.05 at 15, so the bar lingers near full before it passes 15 and wraps.
				mGaugeReal += 1.0f-(Math.pow(mGaugeReal, 3)* 0.95f/Math.pow(MAXGAUGE, 3));
				if (mGaugeReal > MAXGAUGE)	mGaugeReal = 0;
			}
			else
			{
				mGaugeReal -= 1;
				if(mGaugeReal < 0)			mGaugeReal = 15;
			}
			
			// Any value above 14 already counts as the full 15, e.g. 14.3 gives 15 and 13.9 gives
			// 13.
			mGauge	= (mGaugeReal > MAXGAUGE-1)?MAXGAUGE:(int)mGaugeReal;
		}
		
		super.Step();
	}
	
	public void DrawServiceGauge(Gl2dDraw d) 
	{
		if (mMirror) d.SetFlipH();
		
		Gl2dImage img[] = null;
		
		//BACK
		float x = !mMirror?mPosition.x:mPosition.x-29.4f;
		float y	= mPosition.y;
		
		img = GlobalImage.ImgServiceGauge;
		img[0].SetZ(mPosition.z);
		d.DrawImageScale(img[0], x, y, 29.4f, 56.600002f, 0, 0, 0, 100000000, 100000000);
		
		// The fill height follows the raw value, e.g. 7.5 gives 21.1 of 42.2, and its top rises
		// from a bottom edge fixed at y + 55.2.
		float realh	= 42.2f * mGaugeReal / MAXGAUGE;
		float realx	= !mMirror ? mPosition.x+ 1.6f : mPosition.x - 1.6f- 25.800001f;
		float realy	= mPosition.y + 13.0f + 42.2f - realh;
		
		img = GlobalImage.ImgServiceGauge;
		img[1].SetZ(mPosition.z);
		d.DrawImageScale(img[1], realx, realy, 25.800001f, realh, 0, 0, 256-mGaugeReal * 256 / MAXGAUGE, 100000000, mGaugeReal * 256 / MAXGAUGE);
				
		//LAMP
		x	= !mMirror ? mPosition.x  +10.0f: mPosition.x -10.0f- 19.6f;
		y	= mPosition.y;
		
		// The lamp uses image 3 only when mGauge is exactly 15 and image 2 otherwise.
		img = Lerp() == 1.0f ? GlobalImage.ImgServiceGauge : GlobalImage.ImgServiceGauge;
		img[Lerp() == 1.0f ? 3 : 2].SetZ(mPosition.z);
		d.DrawImageScale(img[Lerp() == 1.0f ? 3 : 2], x, y, 19.6f, 19.4f, 0, 0, 0, 100000000, 100000000);
		
		d.ResetFlipH();
		
		// The lock marker appears only when the meter is locked at full power, and it is drawn
		// after the flip reset.
		if (mIsLock && Lerp() == 1.0f) 
		{
			x	= !mMirror ? mPosition.x  +19.6f: mPosition.x -19.6f;
			y	= mPosition.y+ 10.0f;
			
			img = GlobalImage.ImgServiceGauge;
			img[4].SetZ(mPosition.z);
			d.DrawImageScale(img[4], x, y, 13.6f, 5.6f, 48, 0, 0, 100000000, 100000000);
			
		}
	}
	
	public void SetLock(boolean _b)
	{
		mIsLock = _b;		
	}
	
	public float Lerp() {
		return (float)mGauge / MAXGAUGE;
	}
	
	/**
	 * An unlocked Step overwrites this value from mGaugeReal.
	 */
	public void SetPower(int _power) {
		mGauge	= _power;
	}
	
	public int GetPower()		{return mGauge;}
}

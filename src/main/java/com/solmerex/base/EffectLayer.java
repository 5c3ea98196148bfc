/*
 * Full-area black overlay that fades in or out over mMaxFrame frames, with its alpha computed from
 * the current frame. When Step reaches exactly mMaxFrame it notifies the listener and, if
 * auto-release is set, releases itself.
 */
package com.solmerex.base;

import com.solmerex.gl2d.Gl2dDraw;

public class EffectLayer extends BaseObject {
	private int mType;
	private int mMaxFrame;
	private EffectLayerListener mListener;
	private boolean mAutoRelease;
	
	public static final int TYPE_FADEIN = 0; //전체 화면이 검정상태였다가.. 서서히 화면이 밝아진다.
	public static final int TYPE_FADEOUT = 1; //현재 화면이 서서히 검정색으로 변한다.
	
	
	public EffectLayer(int x, int y, int w, int h, int aType, int aMaxFrame, boolean aAutoRelease, EffectLayerListener aListener) {
		super(x,y,w,h);
		mType = aType;
		mMaxFrame = aMaxFrame;
		mAutoRelease = aAutoRelease;
		mListener = aListener;
	}
	
	public int Step() {
		int frame = GetFrame();
		// The end only fires on the frame equal to mMaxFrame, so frames past it never notify
		// again.
		if(frame == mMaxFrame) {
			if(mListener != null) {
				mListener.onEnd(this);
			}
			if(mAutoRelease) {
				// Release clears the listener and type first, and the base Step still runs
				// afterwards.
				this.Release();
				return super.Step();
			}
			
		}
		
		return super.Step();
	}
	
	public void Draw(Gl2dDraw  gl2d) {
		XYWHi vwxywh = GetScreenXYWHi();
		int frame = GetFrame();

		if(mType == TYPE_FADEIN) {
			// Alpha falls from 255 to 0; e.g. with mMaxFrame 30, frame 15 gives (15*255)/30 = 127,
			// and values outside 0..255 are clamped.
			int alpha = ((mMaxFrame-frame)*0xFF)/mMaxFrame;
			if(alpha < 0) {
				alpha = 0;
			} else if(alpha > 0xFF) {
				alpha = 0xFF;
			}
			gl2d.SetAlpha(alpha);
			gl2d.SetColor(0x000000);
			gl2d.FillRect(vwxywh.X, vwxywh.Y, vwxywh.W, vwxywh.H);
			gl2d.ResetAlpha();
		} else if(mType == TYPE_FADEOUT) {
			// Alpha rises from 0 to 255 as frames pass, the mirror image of the fade-in.
			int alpha = (frame*0xFF)/mMaxFrame;
			if(alpha < 0) {
				alpha = 0;
			} else if(alpha > 0xFF) {
				alpha = 0xFF;
			}
			gl2d.SetAlpha(alpha);
			gl2d.SetColor(0x000000);
			gl2d.FillRect(vwxywh.X, vwxywh.Y, vwxywh.W, vwxywh.H);
			gl2d.ResetAlpha();
		}
		
		super.Draw(gl2d);
	}
	
	public void Release() {
		mType = -1;
		mMaxFrame = 0;
		mListener = null;
		super.Release();
	}
}

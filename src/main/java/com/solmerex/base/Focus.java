/*
 * Spotlight overlay that shades everything around a square centered on a focus point, draws
 * optional images there and animates position and size every frame. Step eases the current x, y
 * and size toward their targets, and the setters change those targets. Once all three arrive, the
 * size pulses around the fixed size. After End, the size grows back out and the object releases
 * itself.
 */
package com.solmerex.base;

import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;
import com.solmerex.wipi.WipiTools;

public class Focus extends DynamicObject {

	/**
	 * Current center, relative to the object's own position; Step moves it toward mFocusXTo and
	 * mFocusYTo.
	 */
	private float mFocusX = 0.0f;
	private float mFocusY = 0.0f;
	private float mFocusXTo = 0.0f;
	private float mFocusYTo = 0.0f;
	/**
	 * mFocusSize is the animated size that is drawn and returned by GetFocusSize, mFocusSizeFix is
	 * the requested resting size also used for hit testing, and mFocusSizeTo is the size being
	 * approached.
	 */
	private float mFocusSize = 0.0f;
	private float mFocusSizeFix = 0.0f;
	private float mFocusSizeTo = 0.0f;
	
	private Gl2dImage mImgTop = null;
	private Gl2dImage mImgBottom = null;
	private float mImgScale = 0.0f;

	private FocusListener mListener = null;

	private boolean mEnd = false;
	/**
	 * False while heading for a new target, which gives a minimum step of 1.0 per frame; true once
	 * settled, which gives 0.3 while pulsing.
	 */
	private boolean mEnable = false;

	public Focus(float x, float y, float w, float h, float focusX, float focusY, float focusSize, Gl2dImage imgTop, Gl2dImage imgBottom, float imgScale, FocusListener listener) {
		super(x, y, w, h);

		mFocusX = focusX;
		mFocusXTo = focusX;
		mFocusY = focusY;
		mFocusYTo = focusY;
		// Starts at three times the larger side, so the focus closes in from beyond the object's
		// bounds.
		mFocusSize = w > h ? w * 3.0f : h * 3.0f;
		mFocusSizeFix = focusSize;
		mFocusSizeTo = focusSize;

		mImgTop = imgTop;
		mImgBottom = imgBottom;
		mImgScale = imgScale;

		mListener = listener;

		mEnd = false;
		mEnable = false;
	}

	public void SetFocusPos(float x, float y) {

		mFocusXTo = x;
		mFocusYTo = y;

		mEnable = false;
	}
	public float GetFocusPosX() {
		return mFocusX;
	}
	public float GetFocusPosY() {
		return mFocusY;
	}

	public void SetFocusSize(float focusSize) {
		mFocusSizeFix = focusSize;
		mFocusSizeTo = focusSize;
		mEnable = false;
	}
	public float GetFocusSize() {
		return mFocusSize;
	}

	public void End() {
		mEnd = true;
		mEnable = false;
	}

	@Override
	public int Step() {

		if( mEnd ) {
			XYWH xywh = GetXYWH();
			// While ending, the size target is reset on every step so that pulsing cannot override
			// it.
			mFocusSizeTo = xywh.W > xywh.H ? xywh.W * 3.0f: xywh.H * 3.0f;
		}

		if( mFocusX > mFocusXTo ) {
			// Each step moves a fifth of the remaining distance plus a fixed step and is clamped
			// so it never overshoots; unsettled, going from 100 toward 50 gives 100 - 10 - 1 = 89.
			mFocusX += (mFocusXTo - mFocusX) / 5.0f;
			if( mEnable ) {
				mFocusX -= 0.3f;
			} else {
				mFocusX -= 1.0f;				
			}
			if( mFocusX < mFocusXTo ) {
				mFocusX = mFocusXTo;
			}
		} else if( mFocusX < mFocusXTo ) {
			mFocusX += (mFocusXTo - mFocusX) / 5.0f;
			if( mEnable ) {
				mFocusX += 0.3f;				
			} else {
				mFocusX += 1.0f;				
			}
			if( mFocusX > mFocusXTo ) {
				mFocusX = mFocusXTo;
			}
		}

		if( mFocusY > mFocusYTo ) {
			mFocusY += (mFocusYTo - mFocusY) / 5.0f;
			if( mEnable ) {
				mFocusY -= 0.3f;				
			} else {
				mFocusY -= 1.0f;				
			}
			if( mFocusY < mFocusYTo ) {
				mFocusY = mFocusYTo;
			}
		} else if( mFocusY < mFocusYTo ) {
			mFocusY += (mFocusYTo - mFocusY) / 5.0f;
			if( mEnable ) {
				mFocusY += 0.3f;				
			} else {
				mFocusY += 1.0f;				
			}
			if( mFocusY > mFocusYTo ) {
				mFocusY = mFocusYTo;
			}
		}

		if( mFocusSize > mFocusSizeTo ) {
			mFocusSize += (mFocusSizeTo - mFocusSize) / 5.0f;
			if( mEnable ) {
				mFocusSize -= 0.3f;				
			} else {
				mFocusSize -= 1.0f;				
			}
			if( mFocusSize < mFocusSizeTo ) {
				mFocusSize = mFocusSizeTo;
			}
		} else if( mFocusSize < mFocusSizeTo ) {
			mFocusSize += (mFocusSizeTo - mFocusSize) / 5.0f;
			if( mEnable ) {
				mFocusSize += 0.3f;				
			} else {
				mFocusSize += 1.0f;				
			}
			if( mFocusSize > mFocusSizeTo ) {
				mFocusSize = mFocusSizeTo;
			}
		}

		if( mFocusX == mFocusXTo && mFocusY == mFocusYTo && mFocusSize == mFocusSizeTo ) {
			if( mEnd ) {
				Release();
			} else {
				mEnable = true;

				// pulse the focus size around the fixed size
				if( mFocusSizeFix > 0.0f ) {
					// After SetFocusSize the target equals the fixed size, so the first arrival
					// heads to fix - 8, the next to fix + 8, and so on. A fixed size of 0 or less
					// disables the pulse.
					if( mFocusSizeTo < mFocusSizeFix ) {
						mFocusSizeTo = mFocusSizeFix + 8.0f;
					} else {
						mFocusSizeTo = mFocusSizeFix - 8.0f;
					}
				}
			}
		}

		return super.Step();
	}

	@Override
	public int Touch(TouchEvent t) {
		int ret = super.Touch(t);
		// For every event that super declines, this returns 0 whether or not the press hits the
		// focus circle.
		if( ret != -1 ) return ret;
		
		if( t.mAction == 0 ) {
			if( !mEnd ) {
				XYWH xywh = GetScreenXYWH();
				if( WipiTools.HitCheckCircle(xywh.X + mFocusX, xywh.Y + mFocusY, mFocusSizeFix, t.mX, t.mY, 60.0f) == true ) {
					if( mListener != null ) {
						mListener.onFocusTouch(this);
					}
				}
			}
		}

		return 0;
	}

	@Override
	public void DynamicDraw(Gl2dDraw draw) {

		float sz = mFocusSize * mImgScale;

		XYWH xywh = GetScreenXYWH();

		draw.SetColor(0);
		draw.SetAlpha(160);

		// darken everything around the focus square
		draw.FillRect(xywh.X - 1000, xywh.Y - 1000, xywh.W + 2000, mFocusY - sz / 2 + 1000);
		draw.FillRect(xywh.X - 1000, xywh.Y + mFocusY + sz / 2, xywh.W + 2000, xywh.H - (mFocusY + sz / 2) + 1000);

		// The side strips cover only the square's height, so they meet the top and bottom bands
		// without overlapping. The 1000 margins carry the shade past the object's bounds.
		draw.FillRect(xywh.X - 1000, xywh.Y + mFocusY - sz / 2, mFocusX - sz / 2 + 1000, sz);
		draw.FillRect(xywh.X + mFocusX + sz / 2, xywh.Y + mFocusY - sz / 2, xywh.W - (mFocusX + sz / 2) + 1000, sz);

		draw.ResetAlpha();

		draw.EnableStencilTest(false);

		if( mFocusSize > 0 ) {
			if( mImgBottom != null ) {
				draw.SetAlpha(160);
				draw.DrawImageScale(mImgBottom, xywh.X + mFocusX, xywh.Y + mFocusY, sz, sz, 48, 0,0, 1e8f,1e8f);
				draw.ResetAlpha();
			}
			if( mImgTop != null ) {
				draw.DrawImageScale(mImgTop, xywh.X + mFocusX, xywh.Y + mFocusY, sz, sz, 48, 0,0, 1e8f,1e8f);
			}
		}

		super.DynamicDraw(draw);
	}

}

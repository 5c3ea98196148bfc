/*
 * One on-screen touch control: either a direction pad that reports an angle, or a plain key. Touch
 * follows a single pointer id from press to release and calls the listener with event 0 on press,
 * 2 when the pad angle changes and 1 on release. Draw renders the pad with a knob that follows the
 * finger, or the key as a filled disc.
 */
package com.solmerex.controller;

import com.solmerex.base.BaseObject;
import com.solmerex.base.TouchEvent;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.wipi.WipiTools;

public class ControllerButton extends BaseObject {
	public static final int TYPE_DIRECTION_4 = 1;
	public static final int TYPE_DIRECTION_8 = 2;
	public static final int TYPE_DIRECTION_A = 3;
	public static final int TYPE_KEY = 4;

	public boolean bPressed;
	/**
	 * Id of the pointer that pressed the button, or -1 when released. Later touches only count if
	 * they carry this id.
	 */
	public int mTouchKey;
	public int mType;
	public int mValue;
	public float mLastX;
	public float mLastY;
	public float mLastAngle;
	
	private ControllerListener mListener;

	public ControllerButton(int panadType, int value, float posx, float posy, float Size, ControllerListener listener) {
		Set(panadType, value, posx, posy, Size, listener);
	}

	public void Set(int type, int value, float posx, float posy, float Size, ControllerListener listener) {
		float offset = Size / 2f;
		// The button is a Size-by-Size square centred on (posx, posy), so its origin is shifted
		// back by half the size.
		super.Set(posx - offset, posy - offset, Size, Size);

		// Must run before the assignments below, because Clear also resets the type, value and
		// listener.
		Clear();

		mType = type;
		mValue = value;
		mListener = listener;
		mLastX = posx;
		mLastY = posy;
	}

	@Override
	public void Draw(Gl2dDraw gl) {
		XYWHi rc = GetScreenXYWHi();

		int halfw = rc.W / 2;
		int halfh = rc.H / 2;
		float fx = rc.X + halfw;
		float fy = rc.Y + halfh;

		gl.SetAlpha(128);
		if (mType == TYPE_DIRECTION_4 || mType == TYPE_DIRECTION_8 || mType == TYPE_DIRECTION_A) {
			gl.SetColor(0);
			gl.FillArc(rc.X, rc.Y, rc.W, rc.H);
			
			if (bPressed)
				gl.SetColor(0x00ff00);
			else
				gl.SetColor(0xffffff);
			float x, y;
			float w = rc.W / 2;
			float h = rc.H / 2;

			if (bPressed) {
				// While the touch passes the circle check the knob sits under the finger.
				// Otherwise it is pinned 0.4 of the width from the centre along the touch angle.
				if (WipiTools.HitCheckCircle(fx, fy, rc.W, mLastX, mLastY, 1f)) {
					x = mLastX;
					y = mLastY;
				} else {
					float offset = rc.W * 0.4f;
					float angle = WipiTools.GetAngle360(fx, fy, mLastX, mLastY);
					// Angles run clockwise from straight up. At 90 degrees, sin is 1 and cos is 0,
					// so the knob lands offset pixels to the right of the centre.
					x = fx + (int)(offset * Math.sin(angle * Math.PI / 180f));
					y = fy - (int)(offset * Math.cos(angle * Math.PI / 180f));
				}
			} else {
				x = fx;
				y = fy;
			}

			gl.FillArc(x - (w / 2), y - (h / 2), w, h);
		} else {
			if (bPressed)
				gl.SetColor(0xff0000);
			else
				gl.SetColor(0);
			
			gl.FillArc(rc.X, rc.Y, rc.W, rc.H);
		}
		gl.ResetAlpha();

		super.Draw(gl);
	}

	// touch actions: 0 down, 1 up, 2 move
	@Override
	public int Touch(TouchEvent event) {
		// Children get the event first, and any result other than -1 means one of them took it.
		int ret = super.Touch(event);
		if (ret != -1)
			return ret;

		if (mType == TYPE_DIRECTION_4 || mType == TYPE_DIRECTION_8 || mType == TYPE_DIRECTION_A) {
			// Pads grab on a down or on a move, so a finger sliding onto an idle pad presses it.
			if (bPressed == false && (event.mAction == 2 || event.mAction == 0)) {
				if (TouchCheck(event)) 
					ButtonDown(event);
			}
		} else { //Free Button
			if (bPressed == false) {
				if (event.mAction == 0 && TouchCheck(event))
					ButtonDown(event);
			} else {
				// A held key releases when its own pointer moves off it, not only when the finger
				// lifts.
				if (event.mAction == 2) {
					if (event.mKey == mTouchKey && TouchCheck(event) == false)
						ButtonUp(event);
				}
			}
		}

		// After a press in this same call, the move branch recomputes the angle that ButtonDown
		// just stored, so no duplicate event fires.
		if (event.mKey == mTouchKey) {
			if (bPressed && event.mAction == 1)
				ButtonUp(event);

			if (bPressed) {
				mLastX = event.mX;
				mLastY = event.mY;
				if ((mType == TYPE_DIRECTION_4 || mType == TYPE_DIRECTION_8 || mType == TYPE_DIRECTION_A)) {
					if (event.mAction == 2 && mListener != null) {
						float angle = GetAngle();
						if (angle != mLastAngle) {
							mLastAngle = angle;
							mListener.onControl(mType, mValue, 2, angle);
						}
					}
				}
			}
		}		   
		

		return -1;
	}

	public void ButtonDown(TouchEvent event) {
		bPressed = true;
		mTouchKey = event.mKey;
		mLastX = event.mX;
		mLastY = event.mY;

		if (mListener != null) {
			mLastAngle = GetAngle();
			mListener.onControl(mType, mValue, 0, mLastAngle);
		}
	}

	public void ButtonUp(TouchEvent event) {
		bPressed = false;
		mTouchKey = -1;
		mLastX = event.mX;
		mLastY = event.mY;
		if (mListener != null) {
			mLastAngle = GetAngle();
			mListener.onControl(mType, mValue, 1, mLastAngle);
		}
	}

	/**
	 * Angles come from WipiTools.GetAngle360 around the button centre, and key buttons get 0.
	 */
	public float GetAngle() {
		float angle = 0f;
		if (mType == TYPE_DIRECTION_4) {
			XYWHi rc = GetScreenXYWHi();
			angle = WipiTools.GetAngle360(rc.X + (rc.W / 2), rc.Y + (rc.H / 2), mLastX, mLastY);
			// Four-way snapping uses inclusive upper bounds: 100 gives 90, exactly 45 gives 0,
			// exactly 135 gives 90, and anything above 315 wraps to 0.
			if (angle > 45 && angle <= 135) {
				angle = 90;
			} else if (angle > 135 && angle <= 225) {
				angle = 180;
			} else if (angle > 225 && angle <= 315) {
				angle = 270;
			} else {
				angle = 0;
			}
		} else if (mType == TYPE_DIRECTION_8) {
			XYWHi rc = GetScreenXYWHi();
			angle = WipiTools.GetAngle360(rc.X + (rc.W / 2), rc.Y + (rc.H / 2), mLastX, mLastY);
			// Eight-way snapping rounds to the nearest 45 degrees, with boundaries at odd
			// multiples of 22.5: 30 gives 45 and 350 gives 0.
			if (angle > 22.5f && angle <= 67.5f) {
				angle = 45;
			} else if (angle > 67.5f && angle <= 112.5f) {
				angle = 90;
			} else if (angle > 112.5f && angle <= 157.5f) {
				angle = 135;
			} else if (angle > 157.5f && angle <= 202.5f) {
				angle = 180;
			} else if (angle > 202.5f && angle <= 247.5f) {
				angle = 225;
			} else if (angle > 247.5f && angle <= 292.5f) {
				angle = 270;
			} else if (angle > 292.5f && angle <= 337.5f) {
				angle = 315;
			} else {
				angle = 0;
			}
		} else if (mType == TYPE_DIRECTION_A) {
			XYWHi rc = GetScreenXYWHi();
			angle = WipiTools.GetAngle360(rc.X + (rc.W / 2), rc.Y + (rc.H / 2), mLastX, mLastY);
		}
		
		return angle;
	}

	public void Clear() {
		mType = 0;
		mValue = 0;
		bPressed = false;
		mTouchKey = -1;
		mLastX = 0;
		mLastY = 0;
		mListener = null;
	}

	@Override
	public void Release() {
		Clear();
		super.Release();
	}
}

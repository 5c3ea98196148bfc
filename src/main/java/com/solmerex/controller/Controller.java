/*
 * A BaseObject panel that owns ControllerButton children and listens to them itself. It records
 * the current direction angle before forwarding every control event to its own listener.
 */
package com.solmerex.controller;

import com.solmerex.base.BaseObject;

public class Controller extends BaseObject implements ControllerListener {
	private ControllerListener mListener;
	/**
	 * Reads -1 whenever no direction pad is held; GetDirectionAngle reports this value.
	 */
	private float mDirectionAngle;

	public Controller(float x, float y, float width, float height, ControllerListener listener) {
		super.Set(x, y, width, height);
		mListener = listener;
		mDirectionAngle = -1;
	}
	
	public void AddButton(int type, int value, float x, float y, float Size) {
		AddChild(new ControllerButton(type, value, x, y, Size, this));
	}

	@Override
	public void Release() {
		mListener = null;
		super.Release();
	}

	@Override
	public void onControl(int type, int value, int event, float angle) {
		if (type == ControllerButton.TYPE_DIRECTION_4 || type == ControllerButton.TYPE_DIRECTION_8 || type == ControllerButton.TYPE_DIRECTION_A) {
			// Event 0 (down) and event 2 (move) store the pad's angle, and event 1 (up) clears it.
			// Key buttons never change it.
			if (event == 0 || event == 2)
				mDirectionAngle = angle;
			else if (event == 1)
				mDirectionAngle = -1;
		}

		if (mListener != null)
			mListener.onControl(type, value, event, angle);
	}
	
	public float GetDirectionAngle() {
		return mDirectionAngle;
	}
}

/*
 * Button drawn with its pressed image while a press that began inside it is still held. It calls
 * the listener when that press is released. A result other than -1 from super.Touch is returned
 * unchanged.
 */
package com.solmerex.base;

import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;

/**
 * 이미지 버튼
 */
public class ImageButton extends BaseObject {

	private Gl2dImage mImgButtonBase;
	private Gl2dImage mImgButtonPressed;
	private ImageButtonListener mListener;

	/**
	 * Set by a press inside the bounds and cleared by release or by moving outside; it also picks
	 * which image is drawn.
	 */
	private boolean mbPreesed;

	/**
	 * 이미지 버튼
	 */
	public ImageButton(Gl2dImage imgButtonBase, Gl2dImage imgButtonPressed, int x, int y, int w, int h, ImageButtonListener listener) {
		super(x, y, w, h);

		mImgButtonBase = imgButtonBase;
		mImgButtonPressed = imgButtonPressed;
		mListener = listener;

		mbPreesed = false;
	}

	@Override
	public int Touch(TouchEvent t) {
		int ret = super.Touch(t);
		if( ret != -1 ) return ret;
		
		if( t.mAction == 0 ) {
			if( mbPreesed == false && TouchCheck(t) ) {
				mbPreesed = true;
				return 0;
			}
		} else if( t.mAction == 2 ) {
			if( mbPreesed == true ) {
				// Moving outside cancels the press for good; coming back in does not re-arm it,
				// because only action 0 sets the flag.
				if( !TouchCheck(t) ) {
					mbPreesed = false;
				}
			}
		} else if( t.mAction == 1 ) {
			// Only a press still armed fires the listener and consumes the event; every other
			// unhandled event returns -1.
			if( mbPreesed ) {
				mbPreesed = false;
				if( mListener != null ) {
					mListener.onImageButtonTouch(this);
				}
				return 0;
			}
		}

		return -1;
	}
	
	@Override
	public void Draw(Gl2dDraw draw) {
		XYWHi xywhi = GetScreenXYWHi();
		draw.DrawImageScale((mbPreesed ? mImgButtonPressed : mImgButtonBase), xywhi.X, xywhi.Y, xywhi.W, xywhi.H, 0, 0,0, 1e8f,1e8f);
	}

	/**
	 * 해제된다.
	 */
	@Override
	public void Release() {
		mImgButtonBase = null;
		mImgButtonPressed = null;

		mListener = null;

		super.Release();
	}

}

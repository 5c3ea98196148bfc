/*
 * Draws the current PromotionData page scaled to fit over a black cover, with a close mark at its
 * top-right corner, and maps input to actions. A release in the corner zone, or a back press,
 * calls close(), which shows the next pending page or releases the window. A release elsewhere on
 * a page with a package opens its Play Store page and logs the click.
 */
package com.alrevio.aceoftennis.promotion;

import android.view.MotionEvent;

import com.solmerex.base.DynamicObject;
import com.solmerex.base.TouchEvent;
import com.solmerex.base.XYWH;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.alrevio.aceoftennis.analytics.GoogleTracker;
import com.alrevio.aceoftennis.main.MainActivity;
import com.alrevio.aceoftennis.main.MainGame;

import tools.Debug;

public class PromotionWindow extends DynamicObject {

	private PromotionWindowListener mPromotionWindowListener;

	public PromotionWindow(int x, int y, int w, int h) {
		super(x, y, w, h);
		SetDynamicAlpha(0, 30, 0, 0, 0, 0, 255);
		
		// Reports whatever page is current at construction, so PromotionData.show() must run first
		// or a null package is sent.
		GoogleTracker.sendPromotionShowCount(PromotionData.getNowPagePackage());
	}

	@Override
	public void Release() {
		if (mPromotionWindowListener != null) {
			mPromotionWindowListener.onCloseWindow(this);
		}
		super.Release();
	}

	public void SetPromotionWindowListener(PromotionWindowListener listener) {
		mPromotionWindowListener = listener;
	}

	public void close() {
		PromotionData.initNowPage();
		// The window stays open while another page is pending; only when none is left is it
		// released.
		if (PromotionData.check()) {
			PromotionData.show();
		}
		else {
			Release();
		}	
	}

	@Override
	public synchronized void DynamicDraw(Gl2dDraw d) {
		if (PromotionData.isNowPageDrawable()) {

			((MainGame) GetTopParent()).setFullSurface();
			XYWH r = GetScreenXYWH();

			float imageWidth = PromotionData.getNowPageImageWidth();
			float imageHeight = PromotionData.getNowPageImageHeight();
			float rate = PromotionData.getRate(r.W, r.H);
			// Example: a 1280x720 window and an 800x600 image give rate 1.2, a 960x720 image, dx
			// 160 and dy 0.
			float showImageWidth = (imageWidth * rate);
			float showImageHeight = (imageHeight * rate);
			float dx = (r.W - showImageWidth) / 2.0f;
			float dy = (r.H - showImageHeight) / 2.0f;

			// draw cover
			d.SetColor(0x000000);
			d.FillRect(r.X, r.Y, r.W, r.H);
			((MainGame) GetTopParent()).setRateSurface();

			
			d.DrawImageScale(PromotionData.getNowPageImage(), r.X + dx, r.Y + dy, showImageWidth, showImageHeight, 0, 0, 0, 9999, 9999);
			
			// draw X button
			float buttonSize = 75.0f * rate;
			float buttonDx = 3.0f * rate;
			// Places the button's left edge at r.X + dx + showImageWidth -
			// buttonSize - buttonDx.
			float xButtonCenterX = r.X + dx + showImageWidth - buttonSize - buttonDx;
			// At rate 1.2 the button is 90 units square, its left edge 93.6 in from the image's
			// right edge and its top 3.6 below the image's top.
			float xButtonCenterY = r.Y + dy + buttonDx;
			// draw button background
			d.SetColor(0x711717);
			d.FillRect(xButtonCenterX, xButtonCenterY, buttonSize, buttonSize);
			// draw X mark
			float xMarkSize = 31.0f * rate;
			float xMarkMargin = (buttonSize - xMarkSize) / 2.0f;
			float x1 = xButtonCenterX + xMarkMargin;
			float y1 = xButtonCenterY + xMarkMargin;
			float x2 = x1 + xMarkSize;
			float y2 = y1 + xMarkSize;
			d.SetColor(0xFFFFFF);
			d.DrawLine(x1, y1, x2, y2);
			float y1Mirror = xButtonCenterY + buttonSize - xMarkMargin;
			float y2Mirror = y1Mirror - xMarkSize;
			d.DrawLine(x1, y1Mirror, x2, y2Mirror);
		}

		super.DynamicDraw(d);
	}
	
	private boolean touchXButton(TouchEvent tv) {
		XYWHi sr = GetScreenXYWHi();

		float rate = PromotionData.getRate(sr.W, sr.H);
		float imageWidth = PromotionData.getNowPageImageWidth();
		float imageHeight = PromotionData.getNowPageImageHeight();
		float width = rate * imageWidth;
		float height = rate * imageHeight;
		float dx = (sr.W - width) / 2.0f;
		float dy = (sr.H - height) / 2.0f;
		float keyLength = 100.0f * rate;
		// The hit zone is a 100*rate square at the image's top-right corner, larger than the drawn
		// 75*rate button, with no right or top limit; at rate 1.2 it reaches 120 units in and
		// down.
		if (tv.mX > sr.X + sr.W - dx - keyLength && tv.mY < sr.Y + dy + keyLength) {
			return true;
		}
		else {
			return false;
		}
	}

	@Override
	public int Touch(TouchEvent tv) {

		MainGame.setRateScreenTouch(tv);
		int Ret = super.Touch(tv);
		// Any result other than -1 from the base class is returned unchanged.
		if (Ret != -1) {
			return Ret;
		}
		
		if (touchXButton(tv)) {
			// Only ACTION_UP closes; other actions in the zone fall through to -1 and never open
			// the store.
			if (tv.mAction == MotionEvent.ACTION_UP) {
				close();
				return 0;
			}
		}
		else if (PromotionData.isNowPageMoveable() && tv.mAction == MotionEvent.ACTION_UP) {
			((MainActivity)((MainGame) GetTopParent()).getActivity()).showPlayStorePage(PromotionData.getNowPagePackage());
			GoogleTracker.sendPromotionClickCount(PromotionData.getNowPagePackage());
			close();
			return 0;
		}
		return -1;
	}

	@Override
	public int BackPress() {
		int Ret = super.BackPress();
		if (Ret != -1) {
			return Ret;
		}
		close();
		return 0;
	}
	
    @Override
	public void onResume() {
		Debug.Log("@@@", "onResume()");
		PromotionData.clearImage();
		super.onResume();
	}

}

/*
 * Shows the current cross-promotion page from CrossPromotionData full screen: the image is centred
 * on black with a red close box at its top-right corner. Tapping the close box or pressing back
 * calls close(). Tapping elsewhere on a movable page first opens that page's store listing and
 * then calls close(). close() moves to the next page, and when CrossPromotionData.check() reports
 * none left, the window releases itself and tells its listener.
 */
package com.alrevio.aceoftennis.moregames;

import com.solmerex.base.DynamicObject;
import com.solmerex.base.TouchEvent;
import com.solmerex.base.XYWH;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;
import com.alrevio.aceoftennis.main.MainActivity;
import com.alrevio.aceoftennis.main.MainGame;

import tools.Debug;

public class CrossPromotionWindow extends DynamicObject {
	private CrossPromotionWindowListener mCrossPromotionWindowListener = null;
	
	/**
	 * 생성자
	 * @param x, y, w, h : 창 영역
	 */
	public CrossPromotionWindow(final int x, final int y, final int w, final int h) {
		super(x, y, w, h); 

		SetDynamicAlpha(0, 30, 0, 0, 0, 0, 255);
	}
	
	/**
	 * 소멸 정리 처리한다.
	 */
	@Override
	public void Release() {
		// The listener hears of the close before the base Release runs. A window with no listener
		// releases silently.
		if (mCrossPromotionWindowListener != null) {
			mCrossPromotionWindowListener.onCloseWindow(this);
		}
		
		super.Release();
	}
	
	/**
	 * 크로스프로모션창 리스너를 설정한다.
	 * 
	 * @param pCrossPromotionWindowListener 크로스프로모션창 리스너
	 */
	public void SetCrossPromotionWindowListener(CrossPromotionWindowListener pCrossPromotionWindowListener) {
		mCrossPromotionWindowListener = pCrossPromotionWindowListener;
	}
	
	/**
	 * 현재페이지를 다음페이지로 이동하고 모든 페이지를 소비하였으면 객체를 소거한다.
	 */
	public void close() {
		// The page state is reset before check decides. If no page remains the window is released;
		// otherwise show presents the next page and this window stays open.
		CrossPromotionData.initNowPage();
		
		if (CrossPromotionData.check() == false) {
			Release();
		} else {
			CrossPromotionData.show();
		}
	}
	
	@Override
	public synchronized void DynamicDraw(Gl2dDraw draw) {
		// When the current page isn't drawable, this window draws nothing of its own, but child
		// objects still draw through super.DynamicDraw.
		if (CrossPromotionData.isNowPageDrawable() == true) {
			((MainGame)GetTopParent()).setFullSurface();
	
			XYWH bkr = GetScreenXYWH();
	
			Gl2dImage now_image = CrossPromotionData.getNowPageImage();
	
			float now_image_width = CrossPromotionData.getNowPageImageWidth();
			float now_image_height = CrossPromotionData.getNowPageImageHeight();
			
			// One scale factor is applied to both sides, so the image keeps its aspect ratio and
			// is centred by splitting the leftover space. E.g. a window 1280 wide and an image
			// 1000 wide at rate 1.0 give offset_x = 140.
			float rate = CrossPromotionData.getRate(bkr.W, bkr.H);
			
			float draw_image_width = now_image_width * rate;
			float draw_image_height = now_image_height * rate;
			
			float offset_x = (bkr.W - draw_image_width) / 2;
			float offset_y = (bkr.H - draw_image_height) / 2;
			
			// The black fill is drawn while the full surface is set, so it covers the margins
			// around the image. The rate surface is restored before the image is drawn.
			draw.SetColor(0);
			draw.FillRect(bkr.X, bkr.Y, bkr.W, bkr.H);
	
			((MainGame)GetTopParent()).setRateSurface();
	
			draw.DrawImageScale(now_image,
								bkr.X + offset_x,
								bkr.Y + offset_y,
								draw_image_width,
								draw_image_height,
								0,
								0.0f,
								0.0f,
								9999.0f,
								9999.0f);
			
			// 출력된 메세지창의 X버튼 그리기
			float close_button_width = 75.0f * rate;
			// The white cross is 31*rate across inside a 75*rate square, centred by (75-31)/2 =
			// 22*rate of space on each side.
			float olc_xButton_Width = 31.0f * rate;
			
			// The box sits at the image's right edge, less its width and a 3*rate margin.
			float close_x = (bkr.X + offset_x + draw_image_width - close_button_width - (3.0f * rate));
			float close_y = (bkr.Y + offset_y + 3.0f * rate);
			
			draw.SetColor(0x711717);
			draw.FillRect(close_x, close_y, close_button_width, close_button_width);
			
			float x_button_x = close_x + (close_button_width - olc_xButton_Width) / 2;
			float x_button_y = close_y + (close_button_width - olc_xButton_Width) / 2;
			
			draw.SetColor(0xffffff);
			// The first stroke runs from top-left to bottom-right. The second starts at the
			// cross's bottom-left corner and rises to its top-right.
			draw.DrawLine(x_button_x, x_button_y, x_button_x + olc_xButton_Width, x_button_y + olc_xButton_Width);
			draw.DrawLine(x_button_x, close_y + close_button_width - (close_button_width - olc_xButton_Width) / 2, x_button_x + olc_xButton_Width,  close_y + close_button_width - (close_button_width - olc_xButton_Width) / 2 - olc_xButton_Width);
		}
				
		super.DynamicDraw(draw);	
	}

	/**
	 * Recomputes the layout used by DynamicDraw. A touch counts when it lies right of the image's
	 * right edge less 100*rate and above the image top plus 100*rate; the test is one-sided, so
	 * points in the margin beyond the corner also count.
	 */
	private boolean touchXButton(TouchEvent pEvent) {
		XYWHi xyr = GetScreenXYWHi();
		
		float rate = CrossPromotionData.getRate(xyr.W, xyr.H);
		
		float now_image_width = CrossPromotionData.getNowPageImageWidth();
		float now_image_height = CrossPromotionData.getNowPageImageHeight();
		
		float draw_image_width = now_image_width * rate;
		float draw_image_height = now_image_height * rate;
		
		float offset_x = (xyr.W - draw_image_width) / 2;
		float offset_y = (xyr.H - draw_image_height) / 2;
		
		float close_button_width = 100.0f * rate;
		
		if (pEvent.mX > xyr.X + xyr.W - offset_x - close_button_width
			&& pEvent.mY < xyr.Y + offset_y + close_button_width) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 터치 이벤트 발생 시 수행한다.
	 *
	 * @param pEvent 터치 이벤트
	 * @return 터치 이벤트 처리 여부
	 */
	@Override
	public int Touch(final TouchEvent pEvent) {
		// MainGame.setRateScreenTouch is applied to the event before children see it and before
		// the close-box test.
		MainGame.setRateScreenTouch(pEvent);
		
		// Children get the event first. Any result other than -1 means a child handled it, and
		// this window does nothing more.
		int n = super.Touch(pEvent);
		
		if (n != -1) {
			return n;
		}

		if (touchXButton(pEvent) == true) {
			// Only action 1 triggers close. Other actions on the close area fall through to return
			// -1.
			if (pEvent.mAction == 1) {
				close();
				
				return 0;
			}
		} else if (CrossPromotionData.isNowPageMoveable() == true && pEvent.mAction == 1) {
			// A tap outside the close area on a movable page opens that page's package in the
			// store, then advances just as the close box does.
			MainActivity activity = (MainActivity)((MainGame)GetTopParent()).getActivity();
			
			activity.showPlayStorePage(CrossPromotionData.getNowPagePackage());
			
			close();
			
			return 0;
		}
		
		return -1;
	}
	
	/**
	 * backpress 버튼 이벤트가 발생 시 수행한다
	 */
	@Override
	public int BackPress() {
		int n = super.BackPress();
		
		if (n != -1) {
			return n;
		}

		// Back closes the current page unless a child consumed the press, and returns 0 to mark it
		// handled.
		close();

		return 0;
	}

	@Override
	public void onResume() {
		Debug.Log("@@@", "onResume()");
		
		// On resume, the stored page images are cleared before the base class resumes.
		CrossPromotionData.clearImage();
		
		super.onResume();
	}
}

/*
 * Drives a timed game loop from a GLSurfaceView renderer. A main-thread Handler stamps the time
 * and calls requestRender; each onDrawFrame runs Step and Draw, then posts the next message so
 * frames start about StepSleepMS apart. Touches and back presses arrive on the UI thread and are
 * only queued or counted; Step drains them on the render thread, mapping touch coordinates into
 * the logical size, then steps the object tree once or several times to make up lost time. onInit
 * runs on the first surface creation and builds the shared helpers that Release tears down.
 */
package com.solmerex.base;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;
import com.solmerex.gl2d.Gl3dModel;
import com.solmerex.resmanager.RmAssets;
import com.solmerex.resmanager.RmAssetsStatic;
import com.solmerex.sound.SoundPlayer;
import com.solmerex.wipi.WipiRand;
import com.solmerex.wipi.WipiSound;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class BaseGame extends BaseObject implements GLSurfaceView.Renderer {

	// FPS 관련 변수
	private int StepSleepMS = 30;				// Thread Sleep값 ms,  1000 / n fps
	private int mWidth, mWidthPrev;
	private int mHeight, mHeightPrev;
	private int mWidthView, mHeightView;
	private long mStepMS;						// 렌더링 시작한 ms(System.currentTimeMillis()으로 구함)
	private int mStepCount;						// 렌더링 실행된 회수
	private long mStepOverFrame;				// 실제 스텝을 몇 회 실행해야 하는데 못한 회수(일정하게 그려지도록 내부적으로 MS 체크해서 빠진 경우 보정해줌. Skip)
	private int mMaxSkipCount;					//프레임 스킵 최대 수
	
	/**
	 * Zero until the first onSurfaceCreated, the only call that runs onInit.
	 */
	public int mSurfaceCreatedCount;
	private long mPrevTimeMillis;

	// 화면 그리는 메시지 핸들러
	private Handler mHandler;
	
	// App 참조용
	public Context mContext;
	public Activity mActivity;

	// View 참조용
	public BaseView mBaseView;
	
	// 전역 사용 변수 
	public Gl2dDraw mGl2dDraw;
	public static Gl2dDraw sGl2dDraw;

	// 공용 사용 변수
	private RmAssets mRMA;						// 리소스관리
	private TouchEventList mTEL;				// 터치이벤트 리스트.
	private TouchEvent mTE;						// 현재 처리할 터치 이벤트.
	private int mBackPressCount;
	
	// 생성자
	public BaseGame(int width, int height, int width_view, int height_view)	 {
		super();

		// 사용할 참조변수들을 생성한다.
		mWidth = width;
		mHeight = height;
		mWidthView = width_view;
		mHeightView = height_view;
		
		mStepMS = System.currentTimeMillis();
		mStepCount = 0;
		mStepOverFrame = 0;
		mMaxSkipCount = 10;
		
	}
	
	// 해상도 변경. mWidth, mHeight 값만 변경함(멥 해상도 변경 시 처리를 위한 함수)
	public void SetSize(int width, int height) {
		mWidth = width;
		mHeight = height;
		// mGl2dDraw is created in onInit, so calling this earlier throws a NullPointerException.
		mGl2dDraw.SetSize(width, height);		
	}
	
	// 초기화
	public void onInit() {

		// 공용함수들 초기화
		Gl2dImage.Init(mRMA = new RmAssets(mContext), mContext);
		Gl3dModel.Init(mRMA);
		RmAssetsStatic.Init(mContext);
		WipiSound.Init(mContext, 16);
		WipiRand.Init();
		
		mTEL = new TouchEventList(100);
		mTE = new TouchEvent();
		sGl2dDraw = mGl2dDraw = new Gl2dDraw(mWidth, mHeight);
		// mBaseView is assigned by the BaseView constructor before setRenderer, so it is set by
		// the time the GL thread gets here.
		if (mBaseView.IsSupportOpenGLES2(mContext)) {
			mGl2dDraw.SetVersion(2);
		}
		super.Set(0.0f, 0.0f, mWidth, mHeight);
		
		// 스레드에서 랜더링 시 메시지를 처리할 핸들러를 생성해줌.
		mHandler = new Handler(Looper.getMainLooper()) {
		      @Override   
		      public void handleMessage(Message msg) {
            	  if (mBaseView == null) return;
		    	  mPrevTimeMillis = System.currentTimeMillis();
				  if (mGl2dDraw == null || mGl2dDraw.GetGL() == null) {
					  return;
				  }
		    	  mBaseView.requestRender();
		      }
		};
		mHandler.sendEmptyMessageDelayed(0, 0);
	}

	// 한 프레임 갱신 후 다음 렌더링 예약
	@Override
	public void onDrawFrame(GL10 gl) {
		if (mGl2dDraw == null) return;
		mGl2dDraw.onDrawFrame(gl);
		Step();
		Draw(mGl2dDraw);
		
		// FPS에 맞게 자동으로 sleep시고 다시 보냄.
		int tick = (int)(System.currentTimeMillis() - mPrevTimeMillis);
		int delay = StepSleepMS - tick;
		if (5 > delay) {
			delay = 5;
		}
		if (mHandler != null) mHandler.sendEmptyMessageDelayed(0, delay);
	}

	// 화면 해상도 셋팅 변경
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		if (mGl2dDraw != null) {
			mGl2dDraw.onSurfaceChanged(gl, width, height);
		}
		
		// Example: a 480x800 view size and an 800x480 surface swap the view and logical sizes and
		// pass the previous size to the children; a square surface never swaps.
		if ((width > height && mWidthView < mHeightView) || (width < height && mWidthView > mHeightView)) {
			int w = mWidthView;
			mWidthView = mHeightView;
			mHeightView = w;
			mWidthPrev = mWidth;
			mHeightPrev = mHeight;
			
			mWidth = mHeightPrev;
			mHeight = mWidthPrev;
			
			if (mGl2dDraw != null) {
				mGl2dDraw.SetSize(mWidth, mHeight);
			}
			Set(0.0f, 0.0f, mWidth, mHeight);
			onTopParentSizeChange(mWidth, mHeight, mWidthPrev, mHeightPrev);
		}
	}

	// 서피스 생성 시
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		if (mSurfaceCreatedCount == 0) {
			onInit();
		}
		if (mGl2dDraw == null) return;
		mGl2dDraw.onSurfaceCreated(gl, config, false);
		// Later creations, after the GL context was lost, rebuild GL state and call ClearGl2dImage
		// instead of onInit.
		if (mSurfaceCreatedCount > 0) {
			ClearGl2dImage();
		}
		mSurfaceCreatedCount++;
	}
	
	// 1프레임 화면 갱신정보 쓰레드
	public synchronized int Step() {
		// Back presses counted on the UI thread are handled here, one BackPress call each, on the
		// render thread.
		while(mBackPressCount > 0) {
			mBackPressCount--;
			BackPress();
		}
		
		if (mTEL != null) {
			while(mTEL.Get(mTE) == true) {
				// 해상도 변경에 대한 터치좌표 보정!!
				if (mGl2dDraw != null && mGl2dDraw.mScreenW > 0 && mGl2dDraw.mScreenH > 0) {
					mTE.mX = (int)((mTE.mX - mGl2dDraw.mScreenX) * mWidth / mGl2dDraw.mScreenW);
					mTE.mY = (int)((mTE.mY - mGl2dDraw.mScreenY) * mHeight / mGl2dDraw.mScreenH);
					mTE.mPrevX = (int)((mTE.mPrevX - mGl2dDraw.mScreenX) * mWidth / mGl2dDraw.mScreenW);
					mTE.mPrevY = (int)((mTE.mPrevY - mGl2dDraw.mScreenY) * mHeight / mGl2dDraw.mScreenH);
					mTE.mScreenWidth = (int)mGl2dDraw.mScreenW;
					mTE.mScreenHeight = (int)mGl2dDraw.mScreenH;
					Touch(mTE);
				}
			}
		}
		
		int a = StepSleepMS;
		
		long ls = mStepMS;
		mStepMS = System.currentTimeMillis();
		// Example with a=30: a Step 100 ms after the last adds 70; from the fifth Step on that
		// gives 70/30+1 = 3 steps, capped at mMaxSkipCount+1, and the remainder 10 carries over.
		if (mStepMS - ls > a) {
			mStepOverFrame += mStepMS - ls - a;
		}
		int c = 1;
		if (mStepCount > 3) {
			c = (int)(mStepOverFrame / a) + 1;
		}
		if (c > mMaxSkipCount + 1) {
			c = mMaxSkipCount + 1;
		}
		mStepOverFrame = mStepOverFrame % a;
		
		mStepCount++;
		int t = 0;
		
		for (t = 0; t < c; t++) {
			// 모든 객체 Step
			super.Step();
		}

		return 0;
	}

	/**
	 * n is the number of extra steps allowed per frame beyond the normal one.
	 */
	public void SetMaxSkipCount(int n) {
		mMaxSkipCount = n;
	}
	
	public int GetMaxSkipCount() {
		return mMaxSkipCount;
	}
	
	// 사용중인 쓰레드와 변수들을 해제한다.
	@Override
	public void Release() {
		// Also shuts down the static helpers started in onInit; clearing mHandler stops
		// onDrawFrame from posting more frames.
		if (mRMA != null) {
			mRMA.Release();
			mRMA = null;
		}
		RmAssetsStatic.Release();
		SoundPlayer.Release();
		WipiSound.Release();
		WipiRand.Release();
		
		mBaseView = null;
		mHandler = null;
		if (mGl2dDraw != null) {
			mGl2dDraw.Release();
			mGl2dDraw = null;
		}
		
		if (mTEL != null) {
			mTEL.Release();
			mTEL = null;
		}
		if (mTE != null) mTE = null;
		
		if (mGl2dDraw != null) {
			mGl2dDraw.Release();
			mGl2dDraw = null;
		}
		super.Release();
	}
	
	@Override
	synchronized public void Draw(Gl2dDraw g) {
		super.Draw(g);
		if (g.IsFBOEnable()) {
			g.FlushFBO();
		}
	}
	
	public void onTouchEvent(int action, int id, float x, float y, float rawX, float rawY) {
		if (mTEL != null) {
			mTEL.Add(action, id, (int)x, (int)y, (int)rawX, (int)rawY, 0, 0);
		}
	}
	
	public void onResume() {
		if (mTEL != null) {
			// Queued touches are dropped on resume and pause so events from before the pause are
			// not applied later.
			mTEL.Clear();
		}
		super.onResume();
	}

	public void onPause() {
		if (mTEL != null) {
			mTEL.Clear();
		}
		super.onPause();
	}

	public void onStop() {
		
	}
		
	public void onBackPressed() {
		// Only counts the press; Step runs BackPress at the next frame.
		mBackPressCount++;
	}

	public void onRestart() {
		
	}
	
	public int GetWidthView() {
		return mWidthView;
	}
	
	public int GetHeightView() {
		return mHeightView;
	}
	
}

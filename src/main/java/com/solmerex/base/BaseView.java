/*
 * A GLSurfaceView that runs a BaseGame as its renderer, giving the game its context, activity and
 * view references in the constructor before rendering starts. It turns MotionEvents into touch
 * calls whose id is a slot index 0 to 9 rather than the Android pointer id, using TouchPointerKey
 * as the slot table where -1 marks a free slot. It also forwards resume, pause and the back key to
 * the game and can register an orientation sensor. After Release nulls the slot table, touches go
 * only to the superclass.
 */
package com.solmerex.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.view.MotionEvent;

import java.util.List;

public class BaseView extends GLSurfaceView implements SensorEventListener {
	private SensorManager mSensorManager;
	/**
	 * Index is the slot id handed to the game; value is the pointer id holding it, or -1.
	 */
	private int[] TouchPointerKey;						// 멀티 터치를 위한, 등록 배열
	private boolean mEnableMultiTouch;
	private boolean mEnableSensor;
	private boolean mUseOpenGLES2;
	private BaseGame mBaseGame;

	public BaseView(Context con, Activity actPerent, boolean bOpengGLES2, boolean bEnableSensor, boolean bEGLConfigChooser, BaseGame T) {
		super(con);

		// 옵션변경
		if (bEGLConfigChooser) setEGLConfigChooser(8, 8, 8, 8, 16, 0);
		
		// 센서
		if (con != null) {
			mSensorManager = (SensorManager) con.getSystemService(Context.SENSOR_SERVICE);
		}
		mEnableSensor = bEnableSensor;
		
		// GL버전 설정.
		mUseOpenGLES2 = bOpengGLES2;
		// IsSupportOpenGLES2 reads mUseOpenGLES2, so that field must be set before this check.
		if (IsSupportOpenGLES2(con)) {
			setEGLContextClientVersion(2);
		}
		
		// 멀티 터치를 위한 값 생성해줌
		TouchPointerKey = new int[10];		//10 단말기는 10개까지 지원되나.
		TouchPointerKey_Init();
		EnableMultiTouch();
		
		// 메인 뷰 설정
		mBaseGame = T;
		if (mBaseGame != null) {
			mBaseGame.mContext = con;
			mBaseGame.mActivity = actPerent;
			mBaseGame.mBaseView = this;
			// setRenderer starts the GL thread, so the game's references are set just before it.
			setRenderer(mBaseGame);	
		}
	}

	// 레이아웃 처리는 하지 않음
	protected void onLayout(boolean bChanged, int l, int t, int r, int b) {
	}
	
	
	// 리쥼
	public void onResume() {
		SensorOn();
		// Slots are cleared on resume and pause so pointers held across a pause do not keep slots.
		TouchPointerKey_Init();

		if (mBaseGame != null) {
			mBaseGame.onResume();
		}
		
		super.onResume();
    }

	// 포즈
	@Override
	public void onPause() {
		SensorOff();
		TouchPointerKey_Init();

		if (mBaseGame != null) {
			mBaseGame.onPause();
		}
		
		super.onPause();
	}
	
	// 멀티 터치 설정
	public void EnableMultiTouch() {
		mEnableMultiTouch = true;
	}

	// 멀티터치 해제
	public void DisableMultiTouch() {
		mEnableMultiTouch = false;
	}

	// 센서 설정
	public void EnableSensor() {
		// At construction the flag is set without registering; registration then waits for
		// onResume.
		if (mEnableSensor == false) {
			mEnableSensor = true;
			SensorOn();
		}
	}
	public void DisableSensor() {
		if (mEnableSensor) {
			mEnableSensor = false;
			SensorOff();
		}
	}
	private void SensorOn() {
		if (mEnableSensor == false) return;
		if (mSensorManager == null) return;
		// Registers only the first orientation sensor found, at the fastest rate.
		List<Sensor> lM = mSensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
		if (lM != null && !lM.isEmpty()) {
			mSensorManager.registerListener(this, lM.get(0), SensorManager.SENSOR_DELAY_FASTEST);
		}
	}
	private void SensorOff() {
		if (mSensorManager != null) {
			mSensorManager.unregisterListener(this);
		}
	}

	// 센서 변화
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	// 센서 변화체크
	public void onSensorChanged(SensorEvent event) {
	}

	// 터치체크
	public void onTouchEvent(int event, int id, float x, float y, float rawx, float rawy) {
		if (mBaseGame != null) mBaseGame.onTouchEvent(event, id, x, y, rawx, rawy);
	}
	
	// 멀티 터치가 되는지 테스트해서 지원되게 처리해줌.
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int pCount = event.getPointerCount();
		
		// Release 이후에는 기본 처리만 한다.
		if (TouchPointerKey == null) {
			super.onTouchEvent(event);
			return true;
		}

		// 터치값 받아옴.
		int pAction = MotionEvent.ACTION_MASK & event.getAction();
		// Index of the pointer the action refers to; zero for plain DOWN, UP and MOVE.
		int pIndex = (MotionEvent.ACTION_POINTER_ID_MASK & event.getAction()) >> MotionEvent.ACTION_POINTER_ID_SHIFT;

		// 멀티 터치 지원되면 포인터 만큼 반복, 아니면 한번만 검사한다.
		if (pCount == 1) {
			// 하나만 찍혔을때 검사.
			int eid = TouchPointerKey_GetIdx();

			// With one pointer the first occupied slot is reused, so a finger left after another
			// lifts keeps its slot: if slot 0 is freed by ACTION_POINTER_UP, the remaining finger
			// stays slot 1.
			if (eid == -1)  eid = TouchPointerKey_Add(event.getPointerId(pIndex));
			if (eid != -1) {
				onTouchEvent(pAction, eid, event.getX(), event.getY(), event.getRawX(), event.getRawY());
				// The last finger lifting clears every slot.
				if (pAction == MotionEvent.ACTION_UP) {
					TouchPointerKey_Init();
				}
			}
		} else {
			// 멀티 터치가 가능한 단말기.
			// Slots hold pointer ids; getX/getY take the pointer's index.
		    int eid = TouchPointerKey_Add(event.getPointerId(pIndex));
		    if (eid != -1) {
			    switch(pAction) {
			    case MotionEvent.ACTION_MOVE:
		    		try {
			    		// Every pointer is reported with its own slot and zero raw coordinates, or
			    		// only the first pointer when multi-touch is disabled.
			    		for (int i = 0; i < pCount; i++)
			    		{
			    			int ei = event.getPointerId(i);
			    			int ej = TouchPointerKey_Add(ei);
			    			if (mEnableMultiTouch == false && i > 0) break;
			    			onTouchEvent(MotionEvent.ACTION_MOVE, ej, event.getX(i), event.getY(i), 0,0);
			    		}
		    		} catch (Exception e) {
		    			
		    		}
			    	break;
			    case MotionEvent.ACTION_DOWN:
			    	onTouchEvent(pAction, eid, event.getX(), event.getY(), event.getRawX(), event.getRawY());
			    	break;
			    case MotionEvent.ACTION_UP:
			    	onTouchEvent(pAction, eid, event.getX(), event.getY(), event.getRawX(), event.getRawY());
			    	TouchPointerKey_Delete(event.getPointerId(pIndex));
			    	break;
			    case MotionEvent.ACTION_POINTER_DOWN:
			    	if (mEnableMultiTouch) {
			    		// A secondary pointer is reported as a plain ACTION_DOWN at its own
			    		// coordinates, so the game receives the same code as for a first finger.
			    		onTouchEvent(MotionEvent.ACTION_DOWN, eid, event.getX(pIndex), event.getY(pIndex), 0, 0);
			    	}
			    	break;
			    case MotionEvent.ACTION_POINTER_UP:
			    	if (mEnableMultiTouch) {
			    		onTouchEvent(MotionEvent.ACTION_UP, eid, event.getX(pIndex), event.getY(pIndex), 0, 0);
			    		TouchPointerKey_Delete(event.getPointerId(pIndex));
			    	}
			    	break;
			    }
		    }
		}
	
		// The event is always reported as consumed.
		super.onTouchEvent(event);
		return true;
	}

	// 모두 소거.
	public void Release() {
		if (mBaseGame != null) {
			mBaseGame.Release();
			mBaseGame = null;
		}
		TouchPointerKey = null;
	}

	// 멀티터치를 위한 초기화. 모두 초기화.
	public void TouchPointerKey_Init() {
		if (TouchPointerKey != null) { 
			for (int i = 0; i < TouchPointerKey.length; i++) {
				TouchPointerKey[i] = -1;
			}
		}
	}

	// 멀티터치를 위한 등록 함수 값이 있으면 있는 값 번호 리턴 없으면 그 다음 빈 값 등록
	public int TouchPointerKey_Add(int id) {
		// An id already in a slot keeps it; otherwise the lowest free slot is taken. With all 10
		// slots full it returns -1 and the callers drop the event.
		for (int i = 0; i < TouchPointerKey.length; i++) {
			if (TouchPointerKey[i] == id) return i;
		}
		for (int i = 0; i < TouchPointerKey.length; i++) {
			if (TouchPointerKey[i] == -1) {
				TouchPointerKey[i] = id;
				return i;
			}
		}
		return -1;
	}

	// 현재 등록된 값 있는 첫번째 값 얻어오게 함.
	public int TouchPointerKey_GetIdx() {
		for (int i = 0; i < TouchPointerKey.length; i++) {
			if (TouchPointerKey[i] != -1) return i;
		}
		return -1;
	}

	// 삭제.
	public void TouchPointerKey_Delete(int id) {
		for (int i = 0; i < TouchPointerKey.length; i++) {
			if (TouchPointerKey[i] == id) {
				TouchPointerKey[i] = -1;
			}
		}
	}

	// 2.0 지원 여부 설정
	public boolean IsSupportOpenGLES2(Context con) {
		if (mUseOpenGLES2 == false) return false;
		if (con == null) return false;
		
		ActivityManager am = (ActivityManager) con.getSystemService(Context.ACTIVITY_SERVICE);
		final ConfigurationInfo Red = am.getDeviceConfigurationInfo();
		// reqGlEsVersion holds the major version in its upper 16 bits, so 0x20000 means ES 2.0.
		return (Red.reqGlEsVersion >= 0x20000 && Build.VERSION.SDK_INT >= 8);
	}
	
	// 백키 눌림
	public void onBackPressed() {
		if (mBaseGame != null) {
			mBaseGame.onBackPressed();
		}
	}
	
}

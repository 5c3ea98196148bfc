/*
 * Hosts one BaseView that renders a BaseGame, forwarding the resume, pause, destroy and back-key
 * callbacks to it, and holds a bright-screen wake lock and a Wi-Fi lock while resumed. Init or
 * InitAddView must run before the view exists; until then the forwards skip a null view. A static
 * counter makes any instance created while another is alive finish right away.
 */
package com.solmerex.base;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.WindowManager;

public class BaseActivity extends Activity {
	/**
	 * Incremented in every onCreate and decremented in every onDestroy, so a second launch sees 2,
	 * finishes, and its destroy brings the count back to 1.
	 */
	private static int mActivityCount = 0;
	private BaseView mBV;
    private PowerManager.WakeLock mWakeLock;    		// Wakelock
    private WifiManager.WifiLock mWifiLock;  			// WifiLock

	public void Init(BaseGame T) {
		setContentView(mBV = MakeBaseView(T));
	}

	public void InitAddView(BaseGame T, WindowManager.LayoutParams L) {
		addContentView(mBV = MakeBaseView(T), L);
	}

	private BaseView MakeBaseView(BaseGame T) {

		// Requests OpenGL ES 2, leaves the sensor off and keeps the default EGL config chooser.
		BaseView V = new BaseView(this, this, true, false, false, T);
		// Frames are drawn only on requestRender, which BaseGame issues from its own timed
		// handler.
		V.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
		return V;
	}
	
	public BaseView GetBaseView() {
		return mBV;
	}

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // BaseActivity가 한번만 실행되도록
        mActivityCount++;
        if (mActivityCount > 1) {
        	finish();
        	return;
        }
        
        // 슬립, WifiLock 초기화
        mWakeLock = null;
        mWifiLock = null;

    }

	@Override
	protected void onResume() {

		// 절전 기능 안 잠들게.
		if(mWakeLock != null) {
			mWakeLock.release();
		}
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "wakelock");
		mWakeLock.acquire();

		// WiFi기능 카짐
		if(mWifiLock != null) {
			mWifiLock.release();
		    mWifiLock = null;
	    }
		WifiManager wm = (WifiManager)getSystemService(Context.WIFI_SERVICE);
	    mWifiLock =  wm.createWifiLock("wifilock");
	    mWifiLock.setReferenceCounted(true);
	    mWifiLock.acquire();
	
		super.onResume();
		if (mBV != null) mBV.onResume();
	}

	@Override
	protected void onPause() {

	    // 절전 기능 해제.
	    if(mWakeLock != null) {
	        mWakeLock.release();
	        mWakeLock = null;
	    }
	    
	    // Wifi 기능 해제
	    if(mWifiLock != null) {
	        mWifiLock.release();
	        mWifiLock = null;
	    }
	    
		super.onPause();
		if (mBV != null) mBV.onPause();		
	}
	
	@Override
	protected void onDestroy() {

		// View 제거처리. BaseView가 없는 경우는 없겠지만 일단 의미없어진다면 체크해줌.
		if (mBV != null) {
			mBV.Release();
			mBV = null;
		}
		super.onDestroy();

		// 액티비티 카운트 감소.
		mActivityCount--;
	}
	
	@Override
	public void onBackPressed() {
		if (mBV != null) {
			mBV.onBackPressed();
		}
		super.onBackPressed();
	}
	
}

/*
 * Binds a MainGame to the base view as its renderer and forwards lifecycle, touch and back-press
 * calls to it. The two constructor flags are passed straight to the base view.
 */
package com.solmerex.smashpangpang2;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

import com.solmerex.base.BaseView;

public class MainView extends BaseView 
{
	public MainGame		mMG;

	public MainView(MainActivity context, boolean useopengles2, boolean usesensor) 
	{
		super(context, useopengles2, usesensor);
		mMG = new MainGame(context, this);
		setRenderer(mMG);
	}

	public void onStop()
	{
		mMG.onStop();
	}
	public void onRestart()
	{
		mMG.onRestart();
	}
	/**
	 * Here the game resumes and pauses before the base view in both directions.
	 */
	public void onResume()
	{
		mMG.onResume();
		super.onResume();
	}
	
	public void onPause()
	{
		mMG.onPause();
		super.onPause();
	}	
	/**
	 * After this call mMG is null, so touch and back calls skip the game and GetMainGame returns
	 * null.
	 */
	public void Release()
	{
		mMG.Release();
		mMG = null;
	}

	public MainGame GetMainGame()
	{
		return mMG;
	}
	
	@Override
	public void onSensorChanged(SensorEvent event) 
	{
		event.sensor.getType();
	}

	@Override
	public void onTouchEvent(int action, int key, int x, int y) 
	{
		if(mMG != null)
			mMG.onTouchEvent(action, key, x, y);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) 
	{
		
	}

	public void onBackPressed()
	{
		if(mMG != null)
			mMG.onBackPressed();
	}
}

/*
 * Wraps a MainGame in the base view. The constructor creates the game, installs it as the renderer
 * and turns sensor input off. Lifecycle, touch, back and page calls are then forwarded to the
 * game. Accelerometer readings that arrive are kept in mOrient for the game to read.
 */
package com.alrevio.aceoftennis.main;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

import com.solmerex.base.BaseView;

public class MainView extends BaseView {
	private MainGame mMG;
	/**
	 * Holds the latest accelerometer x, y and z values, in the order the sensor event delivers
	 * them.
	 */
	public float[] mOrient = new float[3];

	public MainView(MainActivity context) {
		super(context, true, true);
		mMG = new MainGame(context, this);
		setRenderer(mMG);
		DisableSensor();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
	}

	/**
	 * The game resumes before the base view, while on pause the base view stops first. The null
	 * checks let both methods run after Release.
	 */
	public void onResume() {
		if (mMG != null)
			mMG.onResume();

		super.onResume();
	}

	public void onPause() {
		super.onPause();
		if (mMG != null)
			mMG.onPause();
	}

	/**
	 * Releases the game once and drops the reference, so a second call does nothing.
	 */
	public void Release() {
		if (mMG != null) {
			mMG.Release();
			mMG = null;
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {

		switch (event.sensor.getType()) {
		case Sensor.TYPE_ACCELEROMETER:
			mOrient[0] = event.values[0];
			mOrient[1] = event.values[1];
			mOrient[2] = event.values[2];
			break;
		}
	}

	@Override
	public void onTouchEvent(int action, int touchType, int x, int y) {
		mMG.onTouchEvent(action, touchType, x, y);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	public void BackPressed() {

	}

	public void stopProgressBar() {
		mMG.stopProgressBar();
	}

	public void onBackPressed() {
		mMG.onBackPressed();
	}

	public void addPageHandler() {
		mMG.addPageHandler();
	}
	
	public void setLoadPage() {
		mMG.setLoadPage();
	}
	
	public void setGoogleSingOut(boolean istrue) {
		mMG.setGoogleSingOut(istrue);
	}
}

/*
 * Keeps one shared system vibrator in a static field; Init must run before Vibrate or Cancel, and
 * Release stops vibration and drops the reference.
 */
package com.example.android.livecubes.wipi;

import android.content.Context;
import android.os.Vibrator;

public class WipiVibrator {
	static private Vibrator mVibrator = null;

	static public void Init(Context context) {
		mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
	}
	static public void Vibrate(int mTime) {
		// mTime is the vibration length in milliseconds, passed straight to the platform vibrator.
		mVibrator.vibrate(mTime);
	}
	static public void Cancel() {
		mVibrator.cancel();
	}
	static public void Release() {
		Cancel();
		mVibrator = null;
	}
}

/*
 * Wraps the system Vibrator in static calls; Init must run first, and before Init or after
 * Release, Vibrate and Cancel do nothing.
 */
package com.solmerex.wipi;

import android.content.Context;
import android.os.Vibrator;

public class WipiVibrator {
	private static Vibrator mVibrator;
	
	public static void Init(Context context) {
		mVibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
	}
	
	public static void Vibrate(int millisec) {
		if (mVibrator != null) mVibrator.vibrate(millisec);
	}
	
	public static void Cancel() {
		if (mVibrator != null) mVibrator.cancel();
	}
	
	public static void Release() {
		Cancel();
		
		if (mVibrator != null) {
			mVibrator = null;
		}
	}
}

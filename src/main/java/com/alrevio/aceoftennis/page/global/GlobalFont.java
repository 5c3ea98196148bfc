/*
 * Shared typefaces: init loads the asset font that getBasicFont returns until release nulls it,
 * while getDefaultFont always returns the platform bold default.
 */
package com.alrevio.aceoftennis.page.global;

import android.app.Activity;
import android.graphics.Typeface;

public class GlobalFont {
	private static Typeface mTF_NanumGothic;

	public static void init(Activity activity) {
		mTF_NanumGothic = Typeface.createFromAsset(activity.getAssets(), "NanumGothic.ttf");
	}

	public static void release() {
		mTF_NanumGothic = null;
	}

	public static Typeface getBasicFont() {
		return mTF_NanumGothic;
	}
	
	public static Typeface getDefaultFont() {
		return Typeface.DEFAULT_BOLD;
	}

}

/*
 * Forwards category, action and label triples to the imported Analytics.SendEvent; one variant
 * first prepends the device model and Android release to the label.
 */
package com.alrevio.aceoftennis.analytics;

import android.os.Build;

import com.solmerex.analytics.Analytics;

public class MyAnalytics {

	public static void sendEventWithModel(String category, String action, String opt_label) {

		// opt_label is passed as a format argument, not as the format string, so any percent signs
		// in it stay literal, and a null label prints as "null".
		Analytics.SendEvent(category, action, String.format("Model : %s, Android Version : %s, %s", Build.MODEL, Build.VERSION.RELEASE, opt_label));
	}

	public static void sendEvent(String category, String action, String label) {
		Analytics.SendEvent(category, action, label);
	}

	public static void sendCount(String category, String action, String label) {
		Analytics.SendEvent(category, action, label);
	}

}

/*
 * Decides whether the user falls under the consent rules, either from a server flag or from the
 * device's country code, and reports the result through CheckEUListener. It also opens an
 * explanatory web page through a view intent.
 */
package com.alrevio.aceoftennis.main.gdpr;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import global.GlobalCountry;

public class GDPRProc {
	/**
	 * Only "Y", in either case, counts as true, and any other text gives false. strEY must not be
	 * null, because compareToIgnoreCase is called on it.
	 */
	public static void parseCheckEU(Activity activity, String strEY, CheckEUListener listener) {
		if(strEY.compareToIgnoreCase("Y") == 0) {
			if(listener != null)
				listener.onCheckEU(true);
		} else {
			if(listener != null)
				listener.onCheckEU(false);
		}
	}
	
	/**
	 * Matches the country case-insensitively against a fixed list of two-letter codes, with three
	 * more codes listed after the blank line. A null country would throw here, so checkGDPR tests
	 * for null before calling this.
	 */
	public static boolean isGDPRCountry(String country) {
		if(country.compareToIgnoreCase("gr") == 0 ||
		   country.compareToIgnoreCase("si") == 0 ||
		   country.compareToIgnoreCase("nl") == 0 ||
		   country.compareToIgnoreCase("ie") == 0 ||
		   country.compareToIgnoreCase("dk") == 0 ||
		   country.compareToIgnoreCase("ee") == 0 ||
		   country.compareToIgnoreCase("de") == 0 ||
		   country.compareToIgnoreCase("gb") == 0 ||
		   country.compareToIgnoreCase("lv") == 0 ||
		   country.compareToIgnoreCase("at") == 0 ||
		   country.compareToIgnoreCase("ro") == 0 ||
		   country.compareToIgnoreCase("it") == 0 ||
		   country.compareToIgnoreCase("lu") == 0 ||
		   country.compareToIgnoreCase("cz") == 0 ||
		   country.compareToIgnoreCase("lt") == 0 ||
		   country.compareToIgnoreCase("hr") == 0 ||
		   country.compareToIgnoreCase("mt") == 0 ||
		   country.compareToIgnoreCase("cy") == 0 ||
		   country.compareToIgnoreCase("be") == 0 ||
		   country.compareToIgnoreCase("pt") == 0 ||
		   country.compareToIgnoreCase("bg") == 0 ||
		   country.compareToIgnoreCase("pl") == 0 ||
		   country.compareToIgnoreCase("se") == 0 ||
		   country.compareToIgnoreCase("fr") == 0 ||
		   country.compareToIgnoreCase("es") == 0 ||
		   country.compareToIgnoreCase("fi") == 0 ||
		   country.compareToIgnoreCase("sk") == 0 ||
		   country.compareToIgnoreCase("hu") == 0 ||
			
		   country.compareToIgnoreCase("is") == 0 ||
		   country.compareToIgnoreCase("no") == 0 ||
		   country.compareToIgnoreCase("li") == 0)
			return true;
		return false;
	}
	
	/**
	 * Calls the listener once, synchronously, and does nothing when the listener is null.
	 */
	public static void checkGDPR(Activity activity, CheckEUListener listener) {
		String country = GlobalCountry.getCountry();
		// A null or empty country code is treated as outside the listed countries.
		if(country == null || (country != null && country.compareToIgnoreCase("") == 0)) {
			if(listener != null)
				listener.onCheckEU(false);
		} else {
			if(isGDPRCountry(country) == false) {
				if(listener != null)
					listener.onCheckEU(false);
			} else {
				if(listener != null)
					listener.onCheckEU(true);
			}
		}
	}
	
	public static void openLearnMoreWebPage(Activity activity) {
		Intent intent;
		// The page address is fixed in the code.
		String url = new String("http://gdprinfo.example:33364/GdprServer/aosdesc.html");
		try {
			// Any failure to start a viewer, such as no app handling the intent, is caught and
			// ignored.
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			activity.startActivity(intent);
		} catch(Exception e) {}
	}
}

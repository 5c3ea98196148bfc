/*
 * Stores the ISO country code of the current mobile network, taken from TelephonyManager, in a
 * static field.
 */
package global;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import tools.Debug;

public class GlobalCountry
{
	private static final String LOG_TAG = "GlobalCountry";
	
	private static String strCountry;
	
	public static void init(Activity activity)
	{
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		strCountry = tm.getNetworkCountryIso();
	}
	
	public static void destroy()
	{
		strCountry = null;
	}
	
	public static String getCountry()
	{
		return strCountry;
	}
	
	/**
	 * init must run before this method. Before init or after destroy, strCountry is null and this
	 * throws a NullPointerException. The comparison ignores case, so "kr" also matches.
	 */
	public static boolean isKorean()
	{
		return strCountry.compareToIgnoreCase("KR") == 0;
	}
	
	public static void log()
	{
		Debug.Log(LOG_TAG, "strCountryCode = " + strCountry);
	}
}

/*
 * Holds the app language as a static byte code. The code is set either from a country code or
 * directly from an int.
 */
package global;

import tools.Debug;

public class GlobalLanguage
{
	private static final String LOG_TAG = "GlobalCountryCode";
	
	public static final byte LANGUAGE_KR = 0;
	public static final byte LANGUAGE_EN = 1;
	public static final byte LANGUAGE_JP = 2;
	public static final byte LANGUAGE_CN = 3;
	
	/**
	 * Before any setter runs, the field holds the Java default 0, which equals LANGUAGE_KR.
	 */
	private static byte byLanguageCode;
	
	/**
	 * Matches the codes KR, JP and CN in any letter case. Every other code, including an empty
	 * string, maps to English. A null argument throws a NullPointerException.
	 */
	public static void setLanguageCodeByContry(String strCountryCode)
	{
		if(strCountryCode.compareToIgnoreCase("KR") == 0)
		{
			byLanguageCode = LANGUAGE_KR;
		}
		else if(strCountryCode.compareToIgnoreCase("JP") == 0)
		{
			byLanguageCode = LANGUAGE_JP;
		}
		else if(strCountryCode.compareToIgnoreCase("CN") == 0)
		{
			byLanguageCode = LANGUAGE_CN;
		}
		else
		{
			byLanguageCode = LANGUAGE_EN;
		}
	}
	
	/**
	 * Values other than the four language codes, such as 4 or -1, are ignored, and the current
	 * code stays as it was.
	 */
	public static void setLanguageCode(int iLanguageCode)
	{
		if(iLanguageCode == LANGUAGE_KR || iLanguageCode == LANGUAGE_JP || iLanguageCode == LANGUAGE_EN || iLanguageCode == LANGUAGE_CN)
		{
			byLanguageCode = (byte)iLanguageCode;
		}
	}
	
	public static byte getLanguageCode()
	{
		return byLanguageCode;
	}
	
	public static void log()
	{
		Debug.Log(LOG_TAG, "iLanguageCode = " + byLanguageCode);
	}
	
	public static boolean isKorean()
	{
		return byLanguageCode == LANGUAGE_KR;
	}
	
	public static boolean isJapanese()
	{
		return byLanguageCode == LANGUAGE_JP;
	}
	
	public static boolean isChinese()
	{
		return byLanguageCode == LANGUAGE_CN;
	}
}

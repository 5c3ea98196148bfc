/*
 * Static analytics entry points whose init and send methods have empty bodies, so those calls
 * return without effect. The overloads only forward: SendScreen passes newSession false or true,
 * and SendEvent passes value 0. SetEcommerceData is the one method with state, storing a single
 * product in static fields that each call overwrites.
 */
package com.solmerex.analytics;

import android.content.Context;

public class Analytics
{
	public static void Init(Context context, String accountProperty)
	{
	}
	
	public static void SendScreen(String screenName)
	{
		SendScreen(screenName, false);
	}
	
	public static void SendScreenNewSession(String screenName)
	{
		SendScreen(screenName, true);
	}
	
	private static void SendScreen(String screenName, boolean newSession)
	{
	}
	
	public static void SendEvent(String category, String action, String label)
	{
		SendEvent(category, action, label, 0);
	}
	
	public static void SendEvent(String category, String action, String label, long value)
	{
	}
	
	public static void SendCampaignData(String intentStr)
	{
	}
	
	public static void SendException(String description)
	{
	}
	
	private static String mEcommerceData_ID;
	private static String mEcommerceData_Name;
	private static float mEcommerceData_Price;
	private static int mEcommerceData_Quantity;
	public static void SetEcommerceData(String productID, String productName, float price, int quantity)
	{
		mEcommerceData_ID = productID;
		mEcommerceData_Name = productName;
		mEcommerceData_Price = price;
		mEcommerceData_Quantity = quantity;
	}
	
	public static void SendEcommerceCheckout(String transactionID, int checkoutStep)
	{
	}

	public static void SendEcommercePurchase(String transactionID)
	{
	}
}

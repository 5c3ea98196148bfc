/*
 * Static helpers that report purchases: init stores the Activity passed to the BillLog library by
 * sendMobirixBillLog, release clears it, and ChargeLog sends a GET request with purchase details
 * on a background thread.
 */
package com.alrevio.aceoftennis.page.menu.buywindow;

import android.app.Activity;
import android.util.Log;

import com.mobirix.util.BillLog;

import global.GlobalCountry;

import java.io.InputStream;
import java.net.URL;

import tools.StaticPhoneData;

public class BillLogs
{
	public static final String MOBIRIX_GAMEID = "1167";
	
	/**
	 * Shared by every static call; sendMobirixBillLog passes whatever init last stored, or null
	 * after release.
	 */
	private static Activity mActivity;
	
	public static void init(Activity activity)
	{
		mActivity =	activity;
	}
	
	public static void release()
	{
		mActivity = null;
	}
	
	public static void sendMobirixBillLog(String gameid, String chargeCode, int price)
	{
		BillLog.sendLog(mActivity, gameid, chargeCode, price, 
				3, false);
	}
	
	
	public static void sendSolmerexBillLog(int priceType,  int price)
	{
		String theLineNum = StaticPhoneData.mPhoneNum;
		GlobalCountry.getCountry();
	}
	
	
	
	/**
	 * Parameters are joined into the query by plain concatenation. The request runs on a new
	 * thread so the caller does not wait on the network. It reads one byte and closes the stream,
	 * and any exception is only logged.
	 */
	public static void ChargeLog(final String url, final String gamename, final String mdn, final String country, final String market, final int item, final int price)
	{	
		
		new Thread(new Runnable() 
		{
			@Override
			public void run()
			{				
				try 
				{
					// 결제체크 서버로 전송
					InputStream in = new URL(url+"?gamename="+gamename+
														 "&mdn="+mdn+
														 "&country="+country+
														 "&market="+market+
														 "&item="+item+
														 "&price="+price).openStream();
	
					in.read();
					in.close();
				} 
				catch (Exception e)
				{
					Log.e("BillLogs", "e = " + e);
				} // end catch	
			} // end run		
		}).start(); // end Thread		
	} // END ChargeLog
}

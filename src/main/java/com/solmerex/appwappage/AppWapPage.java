package com.solmerex.appwappage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import java.util.List;

/**
 * Holds one pending store request in static fields; each public Open call overwrites the previous
 * one, so only one page can be pending at a time.
 */
public class AppWapPage
{
	private static Activity mResultActivity = null;
	private static AppWapPageListener mListener = null;
	
	private static String mTStoreAID = null;
	private static String mOllehPID = null;
	private static String mOllehNID = null;
	private static String mUPlusPID = null;
	private static String mGooglePKG = null;
	
	private static void Clear()
	{
		mResultActivity = null;
		mListener = null;
		mTStoreAID = null;
		mOllehPID = null;
		mOllehNID = null;
		mUPlusPID = null;
		mGooglePKG = null;
	}
	
	// AppWapPageResultActivity 에서만 호출해야 한다！！！！！
	public static void onCreateAppWapPageResultActivity(Activity resultActivity)
	{
		// Set before opening so the private openers use startActivityForResult, letting the result
		// activity learn when the store page closes.
		mResultActivity = resultActivity;
		
		// Exactly one store field is non-null after a public Open call, so the order of checks
		// only matters if fields are set otherwise.
		if (mTStoreAID != null)
		{
			OpenWapPage_TStore(resultActivity, mTStoreAID);
		}
		else if (mOllehPID != null && mOllehNID != null)
		{
			OpenWapPage_Olleh(resultActivity, mOllehPID, mOllehNID);
		}
		else if (mUPlusPID != null)
		{
			OpenWapPage_UPlus(resultActivity, mUPlusPID);
		}
		else if (mGooglePKG != null)
		{
			OpenWapPage_Google(resultActivity, mGooglePKG);
		}
	}
	
	// AppWapPageResultActivity 에서만 호출해야 한다！！！！！
	public static void onDestroyAppWapPageResultActivity()
	{
		// The listener is called before Clear() nulls it.
		if (mListener != null)
			mListener.onDestroyAppWapPage();
		Clear();
	}
	
	private static void Fail()
	{
		// Fail() closes the result activity without reaching onActivityResult, so
		// onDestroyAppWapPage is not called; the listener gets onFailCreateAppWapPage instead.
		if (mResultActivity != null)
			mResultActivity.finish();
		
		if (mListener != null)
			mListener.onFailCreateAppWapPage();
		Clear();
	}
	
	//-------------------------------------------------------------
	// T Store WAP 페이지
	
	/**
	*  T store WAP 페이지가 출력된다.
	*   
	*  @param activity
	*  반드시 현재 사용 중인 Activity 를 전달해야 한다.
	*  
	*  @param tStoreAID
	*  T store Application ID
	* 
	* @param listener
	*  WAP 페이지가 finish 된 경우에 호출된다.
	* 
	*/
	public static void OpenWapPage_TStore(Activity activity, String tStoreAID,  AppWapPageListener listener)
	{
		// The store page is not opened here; it opens in onCreate of the result activity, which
		// reads these fields.
		mResultActivity = null;
		mListener = listener;
		mTStoreAID = tStoreAID;
		mOllehPID = null;
		mOllehNID = null;
		mUPlusPID = null;
		mGooglePKG = null;
		
		Intent intent = new Intent();
		intent.setClass(activity, AppWapPageResultActivity.class);
		activity.startActivity(intent);
	}

	private static void OpenWapPage_TStore(Activity activity, String tStoreAID)
	{
		
		try
		{
			
			
			// Replaces the first two characters of the ID with "00"; an ID shorter than 2
			// characters throws and is routed to Fail().
			String productId = "00" + tStoreAID.substring(2);
			Intent intent = new Intent();
			// 0x20000000 is Intent.FLAG_ACTIVITY_SINGLE_TOP.
			intent.addFlags(0x20000000);
			
			intent.setClassName("com.skt.skaf.A000Z00040", "com.skt.skaf.A000Z00040.A000Z00040");
			intent.setAction("COLLAB_ACTION");
			intent.putExtra("com.skt.skaf.COL.URI", ("PRODUCT_VIEW/" +productId +"/0").getBytes());
			intent.putExtra("com.skt.skaf.COL.REQUESTER", "A000Z00040");
		
			if (mResultActivity == null)
			{
				activity.startActivity(intent);
			}
			else 
			{
				activity.startActivityForResult(intent, 0);
			}
		}
		

				
		catch (Exception e)
		{
			Fail();
		}
			
		
	}
	
	//////////////////////////////////////////////////////////////////////
	
	
	//-------------------------------------------------------------
	// Olleh WAP 페이지
	
	/**
	*  Olleh WAP 페이지가 출력된다.
	*   
	*  @param activity
	*  반드시 현재 사용 중인 Activity 를 전달해야 한다.
	*  
	*  @param ollehPID
	*  Olleh Package ID
	*   
	*  @param ollehNID
	*  Olleh Node ID
	* 
	* @param listener
	*  WAP 페이지가 finish 된 경우에 호출된다.
	* 
	*/
	public static void OpenWapPage_Olleh(Activity activity, String ollehPID, String ollehNID, AppWapPageListener listener)
	{
		mResultActivity = null;
		mListener = listener;
		mTStoreAID = null;
		mOllehPID = ollehPID;
		mOllehNID = ollehNID;
		mUPlusPID = null;
		mGooglePKG = null;
		
		Intent intent = new Intent();
		intent.setClass(activity, AppWapPageResultActivity.class);
		activity.startActivity(intent);
	}

	private static void OpenWapPage_Olleh(Activity activity, String ollehPID, String ollehNID)
	{
		try
		{

			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setType("vnd.kt.olleh.storefront/detail.kt.olleh.storefront");
			intent.putExtra("CONTENT_TYPE", "APPLICATION");
			intent.putExtra("P_TYPE", "c");
			intent.putExtra("P_ID", ollehPID);
			intent.putExtra("N_ID", ollehNID);
		
			if (mResultActivity == null)
			{
				activity.startActivity(intent);
			}
			else 
			{
				activity.startActivityForResult(intent, 0);
			}
		}
		

				
		catch (Exception e)
		{
			Fail();
		}
	}
	
	//////////////////////////////////////////////////////////////////////
	
	//-------------------------------------------------------------
		// PLUS&Store WAP 페이지
		
	/**
	*  PLUS&Store WAP 페이지가 출력된다.
	*   
	*  @param activity
	*  반드시 현재 사용 중인 Activity 를 전달해야 한다.
	*  
	*  @param uplusPID
	*  PLUS&Store Product ID
	* 
	* @param listener
	*  WAP 페이지가 finish 된 경우에 호출된다.
	* 
	*/
	public static void OpenWapPage_UPlus(Activity activity, String uplusPID, AppWapPageListener listener)
	{
		mResultActivity = null;
		mListener = listener;
		mTStoreAID = null;
		mOllehPID = null;
		mOllehNID = null;
		mUPlusPID = uplusPID;
		mGooglePKG = null;
		
		Intent intent = new Intent();
		intent.setClass(activity, AppWapPageResultActivity.class);
		activity.startActivity(intent);
	}

	private static void OpenWapPage_UPlus(Activity activity, String uplusPID)
	{
		
		try
		{
			
			// Branch on which of the two store apps is installed; 0 means neither, so the request
			// fails without launching anything.
			switch(LGMarketVersionCheck(activity))
			{
				case 0: 
					Fail();
					break;
				case 1: //예전 마켓 (+Store-A)
					Intent intent2 = new Intent();
					intent2.setClassName("android.lgt.appstore", "android.lgt.appstore.Store");
					// 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK.
					intent2.addFlags(0x10000000);
					intent2.putExtra("payload", "PID=" +uplusPID);
					

					if (mResultActivity == null)
					{
						activity.startActivity(intent2);
					}
					else 
					{
						activity.startActivityForResult(intent2, 0);
					}
					break;
				case 2: //새 마켓 (+Store)
					String url = "ozstore://STORE/PID=" + uplusPID;
					Intent intent = new Intent("ozstore.external.linked");
					intent.setData(Uri.parse(url));
					
					if (mResultActivity == null)
					{
						activity.startActivity(intent);
					}
					else 
					{
						activity.startActivityForResult(intent, 0);
					}
					break;
				}
		}
		

				
		catch (Exception e)
		{
			Fail();
		}
			
		
	}
	
	
	//////////////////////////////////////////////////////////////////////
			
	//-------------------------------------------------------------
	// Google Play WAP 페이지
	
	/**
	*  Google Play WAP 페이지가 출력된다.
	*   
	*  @param activity
	*  반드시 현재 사용 중인 Activity 를 전달해야 한다.
	*  
	*  @param packageName
	*  Package name
	*   
	* 
	* @param listener
	*  WAP 페이지가 finish 된 경우에 호출된다.
	* 
	*/
	public static void OpenWapPage_Google(Activity activity, String packageName, AppWapPageListener listener)
	{
		mResultActivity = null;
		mListener = listener;
		mTStoreAID = null;
		mOllehPID = null;
		mOllehNID = null;
		mUPlusPID = null;
		mGooglePKG = packageName;
		
		Intent intent = new Intent();
		intent.setClass(activity, AppWapPageResultActivity.class);
		activity.startActivity(intent);
	}
	/**
	* Google Play WAP 페이지가 출력된다.
	* @param activity
	* @param packageName  Package name
	*/
	private static void OpenWapPage_Google(Activity activity, String packageName)
	{
		try
		{
			Intent intent = new Intent(Intent.ACTION_VIEW,
			Uri.parse("market://details?id=" + packageName));
			
			if (mResultActivity == null)
			{
				activity.startActivity(intent);
			}
			else 
			{
				activity.startActivityForResult(intent, 0);
			}
		}
		
		catch (Exception e)
		{
			Fail();
		}
	}
	
	/**
	 * Returns the first match in the installed package list, so if both stores are installed the
	 * result depends on list order.
	 */
	private static int LGMarketVersionCheck(Context context) //0 = no lg  1 = + Store-A 2 = + Store
	{
		int result = 0;
		List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
		for(int i = 0; i < packageInfos.size(); i++)
		{
			PackageInfo packageInfo = packageInfos.get(i);
			if(packageInfo.packageName.equals("android.lgt.appstore"))
			{
				result = 1;
				break;
			}
			if(packageInfo.packageName.equals("com.lguplus.appstore"))
			{
				result = 2;
				break;
			}
		}
		return result;
	}
}

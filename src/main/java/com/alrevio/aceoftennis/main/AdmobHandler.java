/*
 * Manages a banner ad view and a medium-rectangle ad view on one activity, and hashes the device's
 * Android ID. Each view is built on the main looper through a posted runnable. The runnable puts
 * the view inside an inflated layout added to the activity content, then loads it and retries
 * failed loads a limited number of times. The show and hide methods record the wanted visibility
 * in flags and post visibility changes. A completed load honours any show request made while it
 * was pending. Showing the medium view hides the banner but keeps its show flag, so hiding the
 * medium view brings the banner back. The interstitial methods only pass a page-load signal to the
 * listener.
 */
package com.alrevio.aceoftennis.main;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.alrevio.aceoftennis.R;
import com.alrevio.aceoftennis.analytics.GoogleTracker;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AdmobHandler {
	private final String LOG_TAG = "AdmobHandler";
	
	private static final String AD_BANNER_ID = "ca-app-pub-0000000000000000/0000000000";
	private static final String AD_MEDIUM_ID = "ca-app-pub-0000000000000000/0000000001";
	
	/**
	 * Static, so every instance shares it and destory() clears it for all of them; the posted
	 * runnables read it only when they run.
	 */
	private static Activity mActivity;
	private AdmobHandlerListener mListener;
	
	private AdView mAdBannerView;
	private AdView mAdMediumView;
	
	/**
	 * Set true when a load succeeds and false after the retry budget runs out; showBanner and
	 * showMedium use it to choose between revealing the current view and rebuilding it.
	 */
	private boolean bAdBannerLoaded;
	private boolean bAdMediumLoaded;
	
	/**
	 * Failed loads for the current view; create resets it to 0. Because retries stop once the
	 * count reaches MAX_TRYCOUNT (5), one view makes at most five requests: the first one and four
	 * retries.
	 */
	private int iAdBannerUnLoadedCount;
	private int iAdMediumUnLoadedCount;
	
	/**
	 * Only destory() touches this here, resetting it to 0.
	 */
	public static int iIntersittialExceptionCount = 0;

	private final int MAX_TRYCOUNT = 5;
	
	/**
	 * The wanted visibility, which can stay true while the banner is hidden under the medium view.
	 */
	private boolean bAdBannerShow;
	private boolean bAdMediumShow;
	
	/**
	 * Placement labels kept so that a show that completes later still sends the right label to
	 * GoogleTracker.
	 */
	private String strBannerType;
	private String strMediumType;
	private String strInterstitialType;
	
	/**
	 * Gates the GoogleTracker show events sent from showBanner and showMedium.
	 */
	public static final boolean bShow = true;
	
	public static final boolean bShow_Banner_Quest = false; 
	public static final boolean bShow_Banner_FreeGift = false;
	public static final boolean bShow_Banner_Option = false;
	public static final boolean bShow_Banner_Reward = false;
	
	public static final boolean bShow_Full_FreeGift = true;
	public static final boolean bShow_Full_Guest = true;
	public static final boolean bShow_Full_Game = true;
	public static final boolean bShow_Medium_Exit = true;
	
	/**
	 * Clears both show flags before the posted creation runs, so a fresh view stays hidden until a
	 * show method asks for it.
	 */
	public AdmobHandler(Activity activity){
		mActivity = activity;
		
		bAdBannerShow = false;
		createBanner();
		
		bAdMediumShow = false;
		createMedium();
		
		createFull();
	}
	
	public void release(){
		// Destroys both views at once and drops the references; pending posted runnables still run
		// afterwards.
		releaseBanner();
		releaseMedium();
	}
	
	/**
	 * Static, so it resets the shared activity and counter for every instance.
	 */
	public static void destory(){
		iIntersittialExceptionCount = 0;
		mActivity = null;
	}
	
	public void SetListener( AdmobHandlerListener listner ) {
		mListener = listner;
	}

	public void onResume(){
		// Null checks are needed because the views are created in posted runnables and may not
		// exist yet.
		if(mAdBannerView != null){
			mAdBannerView.resume();
		}
		
		if(mAdMediumView != null){
			mAdMediumView.resume();
		}
	}
	
	public void onPause(){
		if(mAdBannerView != null){
			mAdBannerView.pause();
		}
		
		if(mAdMediumView != null){
			mAdMediumView.pause();
		}
	}
	
	/**
	 * Each call adds a full-screen layout to the activity, and the old AdView is destroyed
	 * and its layout removed.
	 */
	public void createBanner(){
		Handler mHandler = new Handler(Looper.getMainLooper());
		mHandler.postDelayed(new Runnable() {
			public void run() {
				// The old layout must be detached before releaseBanner nulls the reference, since
				// removeAdLayout finds the layout through the view's parent.
				removeAdLayout(mAdBannerView);
				releaseBanner();
				
				mAdBannerView = new AdView(mActivity);
				mAdBannerView.setAdSize(AdSize.BANNER);
				mAdBannerView.setAdUnitId(AD_BANNER_ID);
				// Starts hidden, so the banner appears only through showBanner.
				mAdBannerView.setVisibility(View.GONE);
				
				LinearLayout linearLayout = (LinearLayout)mActivity.getLayoutInflater().inflate(R.layout.activity_banner, null);
				
				DisplayMetrics dm = new DisplayMetrics();
				
				mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);

				int screenwidth = dm.widthPixels;
				int screenheight =  dm.heightPixels;

				mActivity.addContentView(linearLayout, new LinearLayout.LayoutParams(screenwidth, screenheight));
				linearLayout.addView(mAdBannerView);
				
				// Gives the new view a fresh retry budget.
				iAdBannerUnLoadedCount = 0;
				
				loadBanner();
			}
	    }, 0);
	}
	
	/**
	 * Removes the view's parent layout from that layout's own container; a null or detached view
	 * leaves everything unchanged.
	 */
	private void removeAdLayout(AdView adView){
		if(adView != null && adView.getParent() instanceof View){
			View layout = (View)adView.getParent();
			if(layout.getParent() instanceof ViewGroup){
				((ViewGroup)layout.getParent()).removeView(layout);
			}
		}
	}
	
	private void releaseBanner(){
		if(mAdBannerView != null){
			mAdBannerView.destroy();
			mAdBannerView = null;
		}
	}
	
	private void loadBanner(){
		AdRequest.Builder builder = new AdRequest.Builder();
		AdRequest ad = builder.build();
		// Each call, including every retry, sets a new listener on the same view.
		mAdBannerView.loadAd(ad);
		mAdBannerView.setAdListener(new AdListener(){
			public void onAdLoaded() {
				bAdBannerLoaded = true;
				
				// A show request made during loading is fulfilled here by calling showBanner
				// again, which now takes the loaded branch.
				if(bAdBannerShow){
					showBanner(strBannerType);
				}
			}
			
			public void onAdFailedToLoad(int errorcode){
				iAdBannerUnLoadedCount++;
				if(iAdBannerUnLoadedCount < MAX_TRYCOUNT){
					loadBanner();
				}else{
					bAdBannerLoaded = false;
				}
			}
			
			public void onAdOpened(){
				super.onAdOpened();
			}
			
			public void onAdClosed(){
				super.onAdClosed();
			}
		});
	}
	
	/**
	 * When nothing is loaded, it rebuilds the banner; bAdBannerShow stays true, so the later
	 * onAdLoaded shows it.
	 */
	public void showBanner(String bannerType){
		bAdBannerShow = true;
		
		strBannerType = bannerType;
		
		if(bAdBannerLoaded){
			Handler mHandler = new Handler(Looper.getMainLooper());
			mHandler.postDelayed(new Runnable() {
				public void run() {
					mAdBannerView.setVisibility(View.VISIBLE);
					
					View linearLayout = mActivity.getLayoutInflater().inflate(R.layout.activity_banner, null);
					linearLayout.invalidate();
					mAdBannerView.invalidate();
					
					if(bShow){
						GoogleTracker.sendAd("show", strBannerType);
					}
				}
			}, 0);
		}else{
			createBanner();			
		}
	}
	
	public void hideBanner(){
		// Cleared at once so that a load finishing later does not show the banner again.
		bAdBannerShow = false;
		
		Handler mHandler = new Handler(Looper.getMainLooper());
		mHandler.postDelayed(new Runnable() {
			public void run() {
				mAdBannerView.setVisibility(View.GONE);
				
				View linearLayout = mActivity.getLayoutInflater().inflate(R.layout.activity_banner, null);
				linearLayout.invalidate();
				mAdBannerView.invalidate();
			}
	    }, 0);
	}
	
	/**
	 * Works like createBanner for the medium rectangle and uses its own layout, view and retry
	 * counter.
	 */
	public void createMedium(){
		Handler mHandler = new Handler(Looper.getMainLooper());
		mHandler.postDelayed(new Runnable() {
			public void run() {
				removeAdLayout(mAdMediumView);
				releaseMedium();
				
				mAdMediumView = new AdView(mActivity);
				mAdMediumView.setAdSize(AdSize.MEDIUM_RECTANGLE);
				mAdMediumView.setAdUnitId(AD_MEDIUM_ID);
				mAdMediumView.setVisibility(View.GONE);
				
				LinearLayout linearLayout = (LinearLayout)mActivity.getLayoutInflater().inflate(R.layout.activity_medium, null);
				
				DisplayMetrics dm = new DisplayMetrics();
				
				mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
				
				int screenwidth = dm.widthPixels;
				int screenheight =  dm.heightPixels;
				
				mActivity.addContentView(linearLayout, new LinearLayout.LayoutParams(screenwidth, screenheight));
				linearLayout.addView(mAdMediumView);
				
				iAdMediumUnLoadedCount = 0;
				
				loadMedium();
			}
	    }, 0);
	}
	
	private void releaseMedium(){
		if(mAdMediumView != null){
			mAdMediumView.destroy();
			mAdMediumView = null;
		}
	}
	
	/**
	 * Works like loadBanner and uses the medium flags and counter.
	 */
	private void loadMedium(){
		AdRequest.Builder builder = new AdRequest.Builder();
		AdRequest ad = builder.build();
		mAdMediumView.loadAd(ad);
		mAdMediumView.setAdListener(new AdListener(){
			public void onAdLoaded() {
				bAdMediumLoaded = true;
				
				if(bAdMediumShow){
					showMedium(strMediumType);
				}
			}
			
			public void onAdFailedToLoad(int errorcode){
				iAdMediumUnLoadedCount++;
				if(iAdMediumUnLoadedCount < MAX_TRYCOUNT){
					loadMedium();
				}else{
					bAdMediumLoaded = false;
				}
			}
			
			public void onAdOpened(){
				super.onAdOpened();
			}
			
			public void onAdClosed(){
				super.onAdClosed();
			}
		});
	}
	
	public void showMedium(String strType){
		bAdMediumShow = true;
		
		strMediumType = strType;
		
		if(bAdMediumLoaded){
			Handler mHandler = new Handler(Looper.getMainLooper());
			mHandler.postDelayed(new Runnable() {
				public void run() {
					if(mAdMediumView != null){
						mAdMediumView.setVisibility(View.VISIBLE);
						
						View linearLayout = mActivity.getLayoutInflater().inflate(R.layout.activity_medium, null);
						linearLayout.invalidate();
						mAdMediumView.invalidate();
					}
					
					// hideBanner clears bAdBannerShow, so the flag is set back to true. This keeps
					// the banner hidden for now and lets hideMedium restore it later.
					if(bAdBannerShow){
						hideBanner();
						bAdBannerShow = true;
					}
					
					if(bShow){
						GoogleTracker.sendAd("show", strMediumType);
					}
				}
			}, 0);
		}else{
			createMedium();			
		}
	}
	
	public void hideMedium(){
		bAdMediumShow = false;
		
		Handler mHandler = new Handler(Looper.getMainLooper());
		mHandler.postDelayed(new Runnable() {
			public void run() {
				mAdMediumView.setVisibility(View.GONE);
				
				View linearLayout = mActivity.getLayoutInflater().inflate(R.layout.activity_medium, null);
				linearLayout.invalidate();
				mAdMediumView.invalidate();
				
				// Restores the banner if it was wanted before the medium view covered it.
				if(bAdBannerShow){
					showBanner(strBannerType);
				}
			}
	    }, 0);
	}
	
	public String getDeviceID(){
		// Returns 32 upper-case hex characters from the MD5 of the Android ID, or an empty string
		// when MD5 is unavailable.
		return md5(Settings.Secure.getString(mActivity.getContentResolver(), Settings.Secure.ANDROID_ID)).toUpperCase();
	}
	
	public void createFull() {
	}
	
	public void releaseInterstital(){
	}
	
	public void loadInterstital(){
	}
	
	/**
	 * Makes no ad request; it only tells the listener, if one is set, to start loading its page.
	 */
	public void showInterstital(String aLocation){
        if (mListener != null) {
        	mListener.onStartLoadPage();
        }
	}
	
	public static final String md5(final String s) {
        final String MD5 = "MD5";
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance(MD5);
            // getBytes() uses the platform's default charset, and a null s throws
            // NullPointerException here.
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();
            
            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i=0; i<messageDigest.length; i++) {
                // Masking with 0xFF turns the signed byte into 0 to 255, so byte -1 becomes "ff"
                // and not a negative value.
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                // Pads single digits, so byte 10 gives "a" and then "0a"; every byte adds exactly
                // two characters.
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();
            
        } catch (NoSuchAlgorithmException e) {
        }
        // Reached only when MD5 is unavailable.
        return "";
	}
}

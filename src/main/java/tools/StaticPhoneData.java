/*
 * Holds display and device values in static fields that other code reads directly. set reads the
 * display metrics, device model, heap sizes and SDK level from an Activity. SetScreenSize fits a
 * virtual va by vb canvas into the screen at its aspect ratio, centres it, and records the fitted
 * size and the scale rates.
 */
package tools;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;

public class StaticPhoneData {

    private static final String LOG_TAG = "StaticPhoneData";

    public static long mMaxMemory = 0;
    public static long mTotalMemory = 0;

    public static int mDrawWidth;
    public static int mDrawHeight;
    public static int mDrawX = 0;
    public static int mDrawY = 0;

    public static int mScreenWidth;
    public static int mScreenHeight;

    public static int mPlatformVersion;
    public static String mPhoneNum = "0";
    public static String mPhoneModel = "0";

    public static final int LGT = 0;
    public static final int SKT = 1;
    public static final int KTF = 2;
    public static final int ETC = 10;

    public static float mWidthRate;
    public static float mHeightRate;
    public static float mRate;
    public static float fDensity;
    public static int iDensityDpi;

    /**
     * Until set or SetScreenSize runs, the sizes and rates keep their default of 0.
     */
    public static void set(Activity mActivity, float va, float vb) {
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        fDensity = dm.density;
        iDensityDpi = dm.densityDpi;

        SetScreenSize(va, vb, dm.widthPixels, dm.heightPixels);

        mPhoneNum = "0";
        mPhoneModel = Build.MODEL;

        Runtime rt = Runtime.getRuntime();
        mMaxMemory = rt.maxMemory();
        mTotalMemory = rt.totalMemory();

        mPlatformVersion = Build.VERSION.SDK_INT;
    }

    /**
     * Uses the smaller of the two axis scales so the canvas fits in both directions. For a 480x800
     * canvas on a 1080x1920 screen, the scales are 2.25 and 2.4, so 2.25 is used. That gives a
     * 1080x1800 draw area at offset (0, 60) and rates of 1.0 and 0.9375.
     */
    public static void SetScreenSize(float va, float vb, int sw, int sh) {
        mScreenWidth = sw;
        mScreenHeight = sh;
        float scale_x = sw / va;
        float scale_y = sh / vb;
        float scale = (scale_x < scale_y) ? scale_x : scale_y;

        mDrawWidth = (int) (va * scale);
        mDrawHeight = (int)(vb * scale);
        mDrawX = (sw - mDrawWidth) / 2;
        mDrawY = (sh - mDrawHeight) / 2;

        mWidthRate = (float) mDrawWidth / mScreenWidth;
        mHeightRate = (float) mDrawHeight / mScreenHeight;
        mRate = (mWidthRate < mHeightRate) ? mWidthRate : mHeightRate;
    }
    
    public static void log() {
    	
    }

    /**
     * Scales value by the fraction of the screen height taken by the draw area, truncating; it
     * returns 0 until SetScreenSize has run.
     */
    public static int getH(int value) {
    	return (int)(mHeightRate * value);
    }
}

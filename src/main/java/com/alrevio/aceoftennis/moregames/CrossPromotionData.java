/*
 * Holds promotion slots in static arrays shared across the app: each slot has a package name, a
 * Gl2dImage and a shown flag, and a separate index marks the slot now shown. setCount sizes the
 * slots and set fills one. show picks the first slot whose image has mResBitmapRecycle set and
 * marks it shown; the getNowPage* and isNowPage* methods then read that slot, guarding against a
 * -1 index and null arrays. init releases slot contents but keeps the arrays, while destory
 * releases every image and drops the arrays.
 */
package com.alrevio.aceoftennis.moregames;

import android.graphics.Bitmap;

import com.solmerex.gl2d.Gl2dImage;

import tools.Debug;

public class CrossPromotionData
{
    private static int iCount;
    private static String[] strPackage;
    private static Gl2dImage[] mImage;
    private static boolean[] bShow;
    /**
     * Index of the current slot; -1 after init or destory, and 0 before either has run.
     */
    private static int iNowPageIndex;

    public static void destory()
    {
        Gl2dImage.ImageArrayRelease(mImage);

        for(int i=0;i<iCount;i++)
        {
            strPackage[i] = null;
            bShow[i] = false;
        }
        strPackage = null;
        mImage = null;
        bShow = null;
        iCount = 0;
        iNowPageIndex = -1;
    }

    public static void init()
    {
        for(int i=0;i<iCount;i++)
            init(i);

        // The arrays survive, so a later setCount reuses them.
        iCount = 0;
        iNowPageIndex = -1;
    }

    /**
     * Out-of-range indices are ignored, including -1 passed by initNowPage when there is no
     * current slot.
     */
    public static void init(int index)
    {
        if((index >= 0) && (index < iCount))
        {
            if(strPackage[index] != null)
                strPackage[index] = null;

            if(mImage[index] != null)
                mImage[index].Release();

            bShow[index] = false;
        }
    }

    public static void initNowPage()
    {
        init(iNowPageIndex);
    }

    public static void setCount(int count)
    {
        iCount = count;

        // Arrays are created only on the first call, so later counts must not exceed that first
        // size; every call clears all shown flags.
        if(strPackage == null)
            strPackage = new String[iCount];

        if(mImage == null)
            mImage = new Gl2dImage[iCount];

        if(bShow == null)
            bShow = new boolean[iCount];

        for(int i=0;i<iCount;i++)
        {
            bShow[i] = false;
        }
    }

    /**
     * Expects setCount to have run and index to be below the count; the bitmap is wrapped in a new
     * Gl2dImage.
     */
    public static void set(int index, String name, Bitmap bm)
    {
        strPackage[index] = name;
        mImage[index] = new Gl2dImage(bm);
    }

    public static boolean check()
    {
        if(iCount <= 0)
            return false;

        boolean bolResult = false;

        for(int i=0;i<iCount;i++)
        {
            if((mImage[i] != null) && (mImage[i].mResBitmapRecycle == true))
            {
                bolResult = true;
                break;
            }
        }

        return bolResult;
    }

    public static void show()
    {
        if(iCount <= 0)
            return;

        for(int i=0;i<iCount;i++)
        {
            if((mImage[i] != null)  && (mImage[i].mResBitmapRecycle == true))
            {
                iNowPageIndex = i;
                Debug.Log("@@@", "show() : iNowPageIndex = " + iNowPageIndex);
                break;
            }
        }
        // If no slot qualified, iNowPageIndex keeps its previous value, and that slot is marked
        // shown unless the value is -1.
        if(iNowPageIndex != -1)
            bShow[iNowPageIndex] = true;
    }

    public static boolean isNowPageDrawable()
    {
        if((iNowPageIndex != -1) && (bShow != null) && (mImage != null) && bShow[iNowPageIndex] && (mImage[iNowPageIndex] != null))
        {
            return true;
        }
        return false;
    }

    public static boolean isNowPageMoveable()
    {
        if((iNowPageIndex != -1) && (bShow != null) && (mImage != null) && bShow[iNowPageIndex] && (strPackage[iNowPageIndex] != null))
        {
            return true;
        }
        return false;
    }

    public static Gl2dImage getNowPageImage()
    {
        if((iNowPageIndex != -1) && (mImage != null) && (mImage[iNowPageIndex] != null))
            return mImage[iNowPageIndex];
        else
            return null;
    }

    public static String getNowPagePackage()
    {
        if((iNowPageIndex != -1) && (strPackage != null) && (strPackage[iNowPageIndex] != null))
            return strPackage[iNowPageIndex];
        else
            return null;
    }

    public static float getNowPageImageWidth()
    {
        // A texture id of -1 counts as no texture, so 0 is reported.
        if((iNowPageIndex != -1) && (mImage != null) && (mImage[iNowPageIndex] != null) && (mImage[iNowPageIndex].mTexture != -1))
            return mImage[iNowPageIndex].mWidth;
        else
            return 0.0f;
    }

    public static float getNowPageImageHeight()
    {
        if((iNowPageIndex != -1) && (mImage != null) && (mImage[iNowPageIndex] != null) && (mImage[iNowPageIndex].mTexture != -1))
            return mImage[iNowPageIndex].mHeight;
        else
            return 0.0f;
    }

    /**
     * Returns the scale that fits the current image inside width by height while keeping its
     * aspect ratio. For a 200x100 image in a 400x400 area, fw is 2 and fh is 4, so 2 is returned.
     * With no texture both sizes are 0, and the float divisions give infinity rather than
     * throwing.
     */
    public static float getRate(float width, float height)
    {
        float fnPW = getNowPageImageWidth();
        float fnPH = getNowPageImageHeight();
        float fw = width / fnPW;
        float fh = height / fnPH;
        return (fw < fh)? fw: fh;
    }

    /**
     * Calls Clear on each image but keeps the slots and flags.
     */
    public static void clearImage()
    {
        for(int i=0;i<iCount;i++)
            if(mImage[i] != null)
                mImage[i].Clear();
    }

}

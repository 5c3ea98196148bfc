/*
 * Draws one asset-bar icon in layers. First comes a background stretched to the set's screen
 * rectangle, then the asset picture at a fixed offset and size. Next is a 54-pixel plus button
 * whose image follows the inherited pressed flag, and last whatever the base image set draws. The
 * constructor supplies the background and picture geometry, and setPlusButton supplies the button
 * images and offset. Any layer whose image is null is skipped, so it stays blank.
 */
package com.alrevio.aceoftennis.page.menu.asset.icon;

import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;
import com.alrevio.aceoftennis.page.menu.asset.Asset;

import tools.BaseImageSet;

public class AssetIconImageSet extends BaseImageSet {

    // Log Tag
    private final String LOG_TAG = AssetIconImageSet.class.getSimpleName();

    private Gl2dImage mBackImg;
    private Gl2dImage mIconImg;
    private Gl2dImage mPlusBtnOff;
    private Gl2dImage mPlusBtnOn;

    private int nIconX;
    private int nIconY;
    private int nIconW;
    private int nIconH;
    private int nIconAnchor;

    private int nPlusX;
    private int nPlusY;
    private int nPlusAnchor;

    private Asset mTime;
    private Gl2dImage mChargeImg;

    /**
     * x and y are offsets from the set's screen origin, not absolute positions; w and h give the
     * drawn picture size.
     */
    public AssetIconImageSet(Gl2dImage back, Gl2dImage icon, int x, int y, int w, int h, int anchor) {

        mBackImg = back;
        mIconImg = icon;

        nIconX = x;
        nIconY = y;
        nIconW = w;
        nIconH = h;
        nIconAnchor = anchor;

    }

    /**
     * Without this call both button images stay null, and Draw skips the button.
     */
    public void setPlusButton(Gl2dImage off, Gl2dImage on, int x, int y, int anchor) {

        mPlusBtnOff = off;
        mPlusBtnOn = on;

        nPlusX = x;
        nPlusY = y;
        nPlusAnchor = anchor;

    }

    public void setCharge(Asset time, Gl2dImage chargeImg) {

        mTime = time;
        mChargeImg = chargeImg;

    }

    /**
     * Only the rectangle is applied; bTouch is not used here.
     */
    @Override
    public void init(int x, int y, int w, int h, boolean bTouch) {

        Set(x, y, w, h);

    }

    @Override
    public void Release() {

        mBackImg = null;
        mIconImg = null;
        mTime = null;

        super.Release();

    }

    /**
     * Offsets are added to the screen position fetched on each draw, so the layers follow the set
     * as it moves. With a screen x of 57, gold's picture (offset -22) lands at 35 and the plus
     * button (offset 179) at 236.
     */
    @Override
    public synchronized void Draw(Gl2dDraw gl) {

        XYWHi mXYWHi = GetScreenXYWHi();

        if (mBackImg != null)
            gl.DrawImageScale(mBackImg, mXYWHi.X, mXYWHi.Y, mXYWHi.W, mXYWHi.H, 0, 0, 0, 9999, 9999);

        if (mIconImg != null)
            gl.DrawImageScale(mIconImg, mXYWHi.X + nIconX, mXYWHi.Y + nIconY, nIconW, nIconH, nIconAnchor, 0, 0, 9999, 9999);

        // bPress comes from the base class. The pressed image replaces the unpressed one rather
        // than drawing over it.
        if (!bPress) {
            if (mPlusBtnOff != null)
                gl.DrawImageScale(mPlusBtnOff, mXYWHi.X + nPlusX, mXYWHi.Y + nPlusY, 54, 54, nPlusAnchor, 0, 0, 9999, 9999);
        } else {
            if (mPlusBtnOn != null)
                gl.DrawImageScale(mPlusBtnOn, mXYWHi.X + nPlusX, mXYWHi.Y + nPlusY, 54, 54, nPlusAnchor, 0, 0, 9999, 9999);
        }

        // Runs after the layers above, so base-class content is drawn over them.
        super.Draw(gl);

    }

}

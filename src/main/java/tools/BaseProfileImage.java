/*
 * Shows a Gl2dImage scaled into this object's screen rectangle, and frees or rebuilds that image
 * depending on whether the rectangle overlaps a region given by setScreen. The image comes from a
 * Uri, a URL string or a ready Gl2dImage, but only the first two are kept as sources, so only
 * those can be rebuilt. Each Step compares the two rectangles. Leaving the region clears and
 * releases the image and sets bClear, and coming back with bClear set builds a fresh image from
 * the stored source. Until setScreen is called, Step never loads or unloads anything.
 */
package tools;

import android.net.Uri;

import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;
import com.solmerex.wipi.WipiTools;

public class BaseProfileImage extends BaseObject{

    private Gl2dImage mImg;
    private Uri mUri;
    private String mURL;
    /**
     * True once the image has been dropped and has to be rebuilt before it shows again; set back
     * to false right after an image is built.
     */
    private boolean bClear;
    private XYWHi mScreen;
	private int nCheck;

    private final String LOG_TAG = "BaseProfileImage";

    public BaseProfileImage(int nX, int nY, int nW, int nH, Uri uri) {
        super(nX, nY, nW, nH);
        mUri = uri;
        if ( mUri != null ) {
            mImg = new Gl2dImage(mUri);
            bClear = false;
        }
    }
    public BaseProfileImage(int nX, int nY, int nW, int nH, Gl2dImage img) {
        super(nX, nY, nW, nH);
        mImg = img;
        bClear = false;
    }

    public BaseProfileImage(int nX, int nY, int nW, int nH, String str) {
        super(nX, nY, nW, nH);
        mURL = str;
        if ( mURL != null ) {
            mImg = new Gl2dImage(mURL);
            bClear = false;
        }
    }

    public void Release() {
        if ( mURL != null ) {
            mURL = null;
        }
        if ( mUri != null) {
            mUri = null;
        }
        if (mImg != null) {
            mImg.Release();
            mImg = null;
        }
        if ( mScreen != null ) {
            mScreen = null;
        }
        super.Release();
    }

    /**
     * Unlike ClearGl2dImage, this drops the image object entirely, so loadImage or a Step inside
     * the region has to build a new one.
     */
    public void clearImage() {
        if (mImg != null) {
            mImg.Clear();
            mImg.Release();
            mImg = null;
        }
        bClear = true;
    }

    public void loadImage() {
        if (mImg == null ) {
            if ( mUri != null ) {
                mImg = new Gl2dImage(mUri);
                bClear = false;
            }
            else if ( mURL != null ) {
                mImg = new Gl2dImage(mURL);
                bClear = false;
            }
        }
    }

    public synchronized int Step() {
        XYWHi xywhi = GetScreenXYWHi();

        if ( mScreen != null ) {
            // Both boxes pass z 0 and depth 1, so only X, Y, W and H change the result.
            if (WipiTools.HitCheck(mScreen.X, mScreen.Y, 0, mScreen.W, mScreen.H, 1,
                    xywhi.X, xywhi.Y, 0, xywhi.W, xywhi.H, 1)) {
                if ( bClear ) {
                    // An image handed in directly has no Uri or URL, so it is left alone here and
                    // is not rebuilt.
                    if (mImg != null && (mUri != null || mURL != null)) {
                        mImg.Release();
                        mImg = null;
                    }
                    if ( mUri != null) {
                        mImg = new Gl2dImage(mUri);
                        bClear = false;
                    }
                    else if ( mURL != null ) {
                        mImg = new Gl2dImage(mURL);
                        bClear = false;
                    }
                }
            } else {
                if ( bClear == false) {
                    if (mImg != null) {
                        mImg.Clear();
                        mImg.Release();
                        mImg = null;
                    }
                    bClear = true;
                }
            }
        }

        return super.Step();
    }

    public synchronized void Draw(Gl2dDraw gl2ddraw) {
        XYWHi xywhi = GetScreenXYWHi();

        gl2ddraw.DrawImageScale(mImg, xywhi.X, xywhi.Y, xywhi.W, xywhi.H, 0,
                0, 0, 9999, 9999);

        super.Draw(gl2ddraw);
    }

	/**
	 * Keeps the Gl2dImage object but sets bClear, so the next Step inside the region releases it
	 * and rebuilds it from its source.
	 */
	public void ClearGl2dImage() {
        if (mImg != null) {
            mImg.Clear();
            bClear = true;
        }
        super.ClearGl2dImage();
    }

    public void setScreen(XYWHi xywhi) {
        if ( mScreen != null ) {
            mScreen = null;
        }
        // Copies the four int values into a new XYWHi, so later changes to the caller's object do
        // not move the region.
        mScreen = new XYWHi();
        mScreen.Set(xywhi.X, xywhi.Y, xywhi.W, xywhi.H);
    }
}

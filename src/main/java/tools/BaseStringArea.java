/*
 * Draws the text of a BaseString inside this object's screen rectangle through StaticDraw, with a
 * fixed colour, alignment and size. The area owns the string it holds, because both Release and
 * setBaseString call release on it.
 */
package tools;

import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;

public class BaseStringArea extends BaseObject {

    private BaseString mString;
    private int nAlign;
    private int nSize;
    private int nFontColor ;

    private final String LOG_TAG = "BaseDrawString";

    public BaseStringArea(int nX, int nY, int nW, int nH, BaseString bs, int nAlign, int nSize, int nFontColor) {
        super(nX, nY, nW, nH);
        mString = bs;
        this.nAlign = nAlign;
        this.nSize = nSize;
        this.nFontColor = nFontColor;
    }

    public void Release() {
        if ( mString != null ) {
            mString.release();
            mString = null;
        }
        super.Release();
    }

    public void setBaseString(BaseString bs) {
        // Passing the same instance again keeps it instead of releasing it.
        if ( mString != null && mString != bs ) {
            mString.release();
            mString = null;
        }
        mString = bs;
    }

    public synchronized void Draw(Gl2dDraw gl2ddraw) {
        XYWHi xywhi = GetScreenXYWHi();

        // The colour is set on gl2ddraw first because DrawStringArea is given no colour of its
        // own.
        gl2ddraw.SetColor(nFontColor);
        StaticDraw.DrawStringArea(gl2ddraw, mString.get(), xywhi.X, xywhi.Y, xywhi.W, xywhi.H, nAlign, nSize);
        super.Draw(gl2ddraw);
    }
}

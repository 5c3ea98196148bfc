/*
 * Lays out BaseTagSet children in one row as selectable tags and reports a tap on a tag to a
 * BaseTagListener. SetTagCount has to be called before the first AddTag, because the array is
 * sized from TagCount at that moment. Each AddTag without coordinates places the tag at y 0, with
 * x equal to the summed widths of the tags before it. A tap counts only when the press and the
 * release both land on the same tag.
 */
package tools;

import com.solmerex.base.BaseObject;
import com.solmerex.base.TouchEvent;
import com.solmerex.base.XYWHi;

public class BaseTag extends BaseObject {

    private BaseTagListener mListener;
    private BaseTagSet[] mTag;
    private int TagCount;
    /**
     * Next free slot in mTag and also the number of tags added so far; AddTag advances it.
     */
    private int TagIndex;
    private int TouchTag;
    private boolean bPressed;

    private final String LOG_TAG = "BaseTag";
    private final int FONT_SIZE = 35;	//폰트 사이즈
    private final int TAG_ON = 0;
    private final int TAG_OFF = 1;

    public BaseTag(int nX, int nY, int nW, int nH) {
        Set(nX, nY, nW, nH);
        TouchTag = 0;
        TagIndex = 0;
    }

    public void Release() {
        mListener = null;
        if ( mTag != null ) {
            for ( int i = 0 ; i < mTag.length ; ++i) {
                mTag[i].Release();
                mTag[i] = null;
            }
            mTag = null;
        }
        super.Release();
    }

    public void SetTagString(int nIndex, String str) {
        mTag[nIndex].SetTagString(str);
    }

    public void SetTagCount(int nCount) {
        TagCount = nCount;
    }

    public int GetTagCount() {
        return TagCount;
    }

    public void SetListener(BaseTagListener listener) {
        mListener = listener;
    }

    public void AddTag(BaseTagSet tag) {
        // With tags of width 100 and 120 already added, the third tag lands at x 220, y 0.
        AddTag(tag, getTagX(TagIndex), getTagY(TagIndex));
    }

    public void AddTag(BaseTagSet tag, int nX, int nY) {
        if (mTag == null) {
            mTag = new BaseTagSet[TagCount];
        }

        mTag[TagIndex] = tag;

        mTag[TagIndex].Set(nX, nY);
        AddChild(mTag[TagIndex]);

        ++TagIndex;
    }

    public BaseTagSet getTag(int nIndex) {
        return mTag[nIndex];
    }

    /**
     * Turns the given tag on and every other tag off; an index outside the array turns them all
     * off.
     */
    public void SelectTag(int nIndex) {
        if (mTag != null) {

            for (int i = 0; i < mTag.length; ++i) {
                if (i == nIndex) {
                    mTag[i].SetOn();
                } else {
                    mTag[i].SetOff();
                }
            }
        }
    }

    /**
     * Only turns the given tag on and leaves the others as they are, so several tags can be on at
     * once.
     */
    public void SelectTags(int nIndex) {
        if (mTag != null) {
            for (int i = 0; i < mTag.length; ++i) {
                if ( i == nIndex) {
                    mTag[i].SetOn();
                    break;
                }
            }
        }
    }

    /**
     * Adds the tag's offset from getTagX to this object's screen X; index 0 sits at the object's
     * own X.
     */
    private int getTagScreenX(int nIndex) {
        XYWHi xywhi = GetScreenXYWHi();
        int nX = 0;
        if (nIndex == 0) {
            nX = xywhi.X;
        } else {
            nX = xywhi.X + getTagX(nIndex);
        }
        return nX;
    }

    private int getTagScreenY(int nIndex) {
        XYWHi xywhi = GetScreenXYWHi();
        int nY = 0;

        if (nIndex == 0) {
            nY = xywhi.Y;
        } else {
            nY = xywhi.Y + getTagY(nIndex);
        }

        return nY;
    }

    private int getTagX(int nIndex) {
        int nX = 0;
        if (nIndex == 0) return nX;

        if (mTag != null) {
            for (int i = 0; i < nIndex; ++i) {
                nX += mTag[i].GetW();
            }
        }
        return nX;
    }

    // tags are laid out in a single row
    private int getTagY(int nIndex) {
        int nY = 0;
        return nY;
    }

    private int getTagW(int nIndex) {
        if (mTag != null) {
            return mTag[nIndex].GetW();
        }
        return 0;
    }

    private int getTagH(int nIndex) {
        if (mTag != null) {
            return mTag[nIndex].GetH();
        }
        return 0;
    }

    /**
     * Returns the index of the first tag, among the first TagCount, that lies under the touch, or
     * -1 when none does.
     */
    private int getTouchTagIndex(TouchEvent tev) {
        int nHit = -1;
        for (int i = 0; i < TagCount; ++i) {
            if (mTag[i].TouchCheck(tev)) {
                nHit = i;
                break;
            }
        }
        return nHit;
    }

    /**
     * Tests only the child tags and not this object's own rectangle, so touches on empty space in
     * the row are ignored.
     */
    public boolean TouchCheck(TouchEvent tev) {
        boolean bTouch = false;

        for (int i = 0; i < mTag.length; ++i) {
            if (mTag[i].TouchCheck(tev)) {
                bTouch = true;
                break;
            }
        }

        return bTouch;
    }

    public int Touch(TouchEvent tev) {
        int nRet = super.Touch(tev);
        if (nRet != -1) {
            return nRet;
        }

        // action 0: down, 1: up
        if (tev.mAction == 0) {
            // Returning 0 marks a press on a tag as handled; a press elsewhere clears bPressed.
            if (TouchCheck(tev)) {
                bPressed = true;
                TouchTag = getTouchTagIndex(tev);
                return 0;
            } else {
                bPressed = false;
            }
        } else if (tev.mAction == 1) {
            if (TouchCheck(tev)) {
                if (bPressed) {
                    if (TouchTag != -1) {
                        // The release must land on the same tag as the press; releasing on a
                        // different tag fires nothing.
                        if (getTouchTagIndex(tev) == TouchTag) {

                            if (mListener != null) {
                                mListener.OnTag(this, TouchTag);
                            }

                            bPressed = false;
                            return 0;
                        }
                    }
                }
            }
            // Any release that did not fire the listener ends the press.
            bPressed = false;
        }

        return -1;

    }

}

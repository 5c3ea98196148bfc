/*
 * Keeps a scroll position on one axis and applies it as a negative X or Y offset on this
 * BaseObject, with mType choosing the axis; type 0, which init sets, moves no offset. Drags feed
 * the pointer's movement into MoveScrollPos. Without extra drag the position is clamped to 0
 * through mScrollMax. With extra drag the position may overshoot, and each Step while no drag is
 * active eases it back toward mScrollMin or mScrollMax. While the lock is set, neither
 * SetScrollPos nor MoveScrollPos changes anything, and that includes the easing.
 */
package tools;

import com.solmerex.base.BaseObject;
import com.solmerex.base.TouchEvent;
import com.solmerex.wipi.WipiTools;

public class BaseScroll extends BaseObject {

    private int mType;
    private boolean bExtraDrag;
    private boolean bScrollLock;
    private float mScrollPos;
    private float mScrollMax;
    private float mScrollMin;
    private float mScrollSpeed;
    private boolean bPressed;
    private boolean bScrolling;

    private final String LOG_TAG = "BaseScroll";
    public static final int TYPE_VERTICAL = 0x1;	//세로
    public static final int TYPE_HORIZONTAL = 0x2;	//가로

    public BaseScroll() {
    }

    public void init() {
        mType = 0;
        bExtraDrag = false;
        bScrollLock = false;
        initScrollPos();
    }

    /**
     * Also clears the scroll lock, so a reset always unlocks.
     */
    public void initScrollPos() {
        mScrollPos = 0;
        mScrollSpeed = 0;
        bScrolling = false;
        bPressed = false;
        bScrollLock = false;
    }

    public void SetType(int nType) {
        mType = nType;
    }

    public void SetDragType(boolean bType) {
        bExtraDrag = bType;
    }

    public void SetScrollMin(int nMin) {
        mScrollMin = nMin;
    }

    public void SetScrollMax(int nMax) {
        mScrollMax = nMax;
    }

    public void SetScrollMinMax(int nMin, int nMax) {
        mScrollMin = nMin;
        mScrollMax = nMax;
    }

    public void SetScrollSpeed(int nSpeed) {
        mScrollSpeed = nSpeed;
    }

    public float GetScrollSpeed() {
        return mScrollSpeed;
    }

    public void setScrollLock(boolean bLock) {
        bScrollLock = bLock;
    }

    public boolean getScrollLock() {
        return bScrollLock;
    }

    public void SetScrollPos(float nAdd) {
        if ( bScrollLock == true ) return;
        mScrollPos = nAdd;

        if (bExtraDrag == false) {
            mScrollPos = WipiTools.MAX(mScrollPos, 0.0F);
            mScrollPos = WipiTools.MIN(mScrollPos, mScrollMax);
        }
        if (mType == TYPE_VERTICAL) {
            SetOffsetY((int) -mScrollPos);
        } else if (mType == TYPE_HORIZONTAL) {
            SetOffsetX((int) -mScrollPos);
        }
    }

    public void MoveScrollPos(float nAdd) {
        if ( bScrollLock == true ) return;
        GetScreenXYWHi();
        mScrollPos += nAdd;

        if (bExtraDrag == false) {
            mScrollPos = WipiTools.MAX(mScrollPos, 0.0F);
            mScrollPos = WipiTools.MIN(mScrollPos, mScrollMax);
        }
        if (mType == TYPE_VERTICAL) {
            SetOffsetY((int) -mScrollPos);
        } else if (mType == TYPE_HORIZONTAL) {
            SetOffsetX((int) -mScrollPos);
        }
    }

    public float GetScrollMax() {
        return mScrollMax;
    }

    public float GetScrollPos() {
        return mScrollPos;
    }

    public synchronized int Step() {
        if (bExtraDrag == true) {
            if (bScrolling == false) {
                // Moves by the speed left from the last step or drag, then sets the next speed to
                // a quarter of the remaining gap. With min 0, pos -20 and no speed left over, the
                // speed goes 5, 3.75, 2.81, 2.11, 1.58, 1.19 and then 0.89, which is below 1, so
                // the position snaps to 0.
                if (mScrollPos < mScrollMin) {
                    MoveScrollPos(mScrollSpeed);
                    mScrollSpeed = (mScrollMin - mScrollPos) / 4;

                    if (mScrollSpeed < 1) {
                        SetScrollPos(mScrollMin);
                        mScrollSpeed = 0;
                    }
                } else if (mScrollPos > mScrollMax) {
                    MoveScrollPos(mScrollSpeed);
                    mScrollSpeed = (mScrollMax - mScrollPos) / 4;

                    // This mirrors the case above: the speed is negative while the position is
                    // above the max, so a value above -1 means the gap is under one unit.
                    if (mScrollSpeed > -1) {
                        SetScrollPos(mScrollMax);
                        mScrollSpeed = 0;
                    }
                }
            }
        }

        return super.Step();
    }

    public int Touch(TouchEvent tev) {
        int nRet = super.Touch(tev);
        if (nRet != -1) {
            return nRet;
        }

        // action 0: down, 1: up, 2: drag
        if (tev.mAction == 0) {
            if (TouchCheck(tev)) {
                bPressed = true;
                return -1;
            }
        } else if (tev.mAction == 1) {
            // Clearing bScrolling lets the next Step start pulling an overshoot back.
            bPressed = false;
            bScrolling = false;
        } else if (tev.mAction == 2) {
            if (bPressed) {
                bScrolling = true;

                if (mType == TYPE_VERTICAL) {
                    // This is the previous value minus the current one. A finger moving up from y
                    // 300 to 290 gives speed 10, which raises the position from 0 to 10 and sets
                    // the offset to -10.
                    mScrollSpeed = tev.mPrevY - tev.mY;
                } else if (mType == TYPE_HORIZONTAL) {
                    mScrollSpeed = tev.mPrevX - tev.mX;
                }


                MoveScrollPos(mScrollSpeed);
            }
        }

        // Returns -1 for every event the base did not claim, including a drag and a down inside
        // the area.
        return -1;
    }


}

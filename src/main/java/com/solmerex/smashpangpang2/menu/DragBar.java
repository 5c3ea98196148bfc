/*
 * Horizontal slider widget with a title on its left and its integer value on its right. Pos is the
 * knob's pixel offset from the bar's left edge and PosTo is its target. Touches set PosTo, and
 * Step eases Pos toward it each frame, telling the listener the new value while it moves. GetValue
 * maps Pos onto 0..Value, which makes Value the step count; it must be nonzero because GetValue
 * divides by it.
 */
package com.solmerex.smashpangpang2.menu;

import com.solmerex.base.BaseObject;
import com.solmerex.base.TouchEvent;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.wipi.WipiTools;

public class DragBar extends BaseObject {
    public static final int PRESSED_BAR = 1;
    public static final int PRESSED_LEFT = 2;
    public static final int PRESSED_RIGHT = 3;
    public static final int STEP_CHANGEPOS = 1;
    private float Pos;
    private float PosPrev;
    private float PosTo;
    private int Pressed;
    private int PressedFrame;
    private String Title;
    private int Value;
    private String[] ValueName;
    private DragBarListener mListener;

    /**
     * Clear runs first so the press state, value names and listener start empty before Set fills
     * in position and size.
     */
    public DragBar(int pX, int pY, int pWidth, String pTitle, int pValue, DragBarListener pListener) {
        Clear();
        Set(pX, pY, pWidth, pTitle, pValue, pListener);
    }

    /**
     * Height is fixed at 70, and the knob is reset to the left end without notifying the listener.
     */
    public void Set(int pX, int pY, int pWidth, String pTitle, int pValue, DragBarListener pListener) {
        super.Set(pX, pY, pWidth, 70.0f);
        this.Pos = 0.0f;
        this.PosTo = 0.0f;
        this.PosPrev = 0.0f;
        this.Title = pTitle;
        this.Value = pValue;
        this.mListener = pListener;
    }

    /**
     * Also hides the widget; Step and Draw do nothing while it is hidden.
     */
    public void Clear() {
        this.Pressed = 0;
        this.PressedFrame = 0;
        this.Title = null;
        this.ValueName = null;
        this.mListener = null;
        SetVisible(false);
    }

    @Override
    public void Release() {
        Clear();
        super.Release();
    }

    /**
     * Returns 1 (STEP_CHANGEPOS) when Pos moved since the previous Step, otherwise 0.
     */
    @Override
    public int Step() {
        if (!GetVisible()) {
            return 0;
        }
        int tmpStep = 0;
        XYWHi wh = GetScreenXYWHi();
        if (this.Pos != this.PosPrev) {
            tmpStep = 1;
        }
        this.PosPrev = this.Pos;
        if (this.Pos != this.PosTo) {
            // Halving the gap alone would only approach PosTo, so the extra 0.1 nudge plus the
            // clamp lands exactly on it. From 0 toward 100, Pos goes to 50.1, then 75.15, and so
            // on.
            this.Pos += (this.PosTo - this.Pos) / 2.0f;
            if (this.Pos < this.PosTo) {
                this.Pos += 0.1f;
                if (this.Pos > this.PosTo) {
                    this.Pos = this.PosTo;
                }
            } else if (this.Pos > this.PosTo) {
                this.Pos -= 0.1f;
                if (this.Pos < this.PosTo) {
                    this.Pos = this.PosTo;
                }
            }
            if (this.mListener != null) {
                this.mListener.onDragBarChange(this, GetValue());
            }
        }
        // States 2 and 3 keep stepping the knob left or right, and the step grows with
        // PressedFrame. With W=500 and Value=3 it is about 33 px at frame 0 and about 3.3 px
        // larger each frame; SetPos clamps the result to the bar.
        if (this.Pressed == 2) {
            SetPos(this.Pos - (((float) wh.W) / this.Value) * (0.2f + (this.PressedFrame / 50.0f)));
        }
        if (this.Pressed == 3) {
            SetPos(this.Pos + (((float) wh.W) / this.Value) * (0.2f + (this.PressedFrame / 50.0f)));
        }
        this.PressedFrame++;
        super.Step();
        return tmpStep;
    }

    /**
     * The bar is W wide and H/12 tall, centred vertically on the object's Y. The knob is a circle
     * H/3 across, drawn white when idle and in another color while pressed.
     */
    @Override
    public void Draw(Gl2dDraw pDraw) {
        if (!GetVisible()) {
            return;
        }
        XYWHi wh = GetScreenXYWHi();
        int tmpW = wh.W;
        int tmpH = wh.H / 12;
        int tmpX = wh.X;
        int tmpY = wh.Y - (tmpH / 2);
        pDraw.SetFontSize(25);
        pDraw.SetColor(16777215);
        pDraw.DrawString(this.Title, tmpX - 30, tmpY, 40);
        if (this.ValueName == null) {
            pDraw.DrawString(GetValue()+"", wh.W + tmpX + 30, tmpY, 36);
        } else {
            // ValueName is indexed by GetValue, which can reach Value, so the array needs Value+1
            // entries.
            pDraw.DrawString(GetValue() + ": " + this.ValueName[GetValue()], wh.W + tmpX + 30, tmpY, 36);
        }
        pDraw.SetColor(7829367);
        pDraw.FillRect(tmpX, tmpY, tmpW, tmpH);
        int tmpPos = tmpX + ((int) this.Pos);
        if (this.Pressed == 0) {
            pDraw.SetColor(16777215);
        } else {
            pDraw.SetColor(255);
        }
        pDraw.FillArc(tmpPos - ((wh.H / 3) / 2), tmpY - (wh.H / 3 / 2), wh.H / 3, wh.H / 3);
    }

    /**
     * Touches the base class consumes are returned first; this method returns 0 when it consumes
     * the event and -1 when it does not.
     */
    @Override
    public int Touch(TouchEvent pEvent) {
        int tmpRet = super.Touch(pEvent);
        if (tmpRet != -1) {
            return tmpRet;
        }
        XYWHi wh = GetScreenXYWHi();
        float tmpX = pEvent.mX - wh.X;
        float tmpY = pEvent.mY - wh.Y;
        // A press hits one of three zones: the bar widened 5 px on each side, a 200 px zone left
        // of it, or a 200 px zone right of it. SetPosTo clamps the relative x, so the side zones
        // jump the target to the left or right end.
        if (pEvent.mAction == 0) {
            if (WipiTools.HitCheck(wh.X - 5, wh.Y - (wh.H / 2), 0, wh.W + 10, wh.H, 1, pEvent.mX, pEvent.mY, 0, 1, 1, 1)) {
                this.Pressed = 1;
                this.PressedFrame = 0;
                SetPosTo(tmpX);
                return 0;
            } else if (WipiTools.HitCheck(wh.X - 205, wh.Y - (wh.H / 2), 0, 200, wh.H, 1, pEvent.mX, pEvent.mY, 0, 1, 1, 1)) {
                this.Pressed = 1;
                this.PressedFrame = 0;
                SetPosTo(tmpX);
                return 0;
            } else if (WipiTools.HitCheck(wh.X + wh.W + 5, wh.Y - (wh.H / 2), 0, 200, wh.H, 1, pEvent.mX, pEvent.mY, 0, 1, 1, 1)) {
                this.Pressed = 1;
                this.PressedFrame = 0;
                SetPosTo(tmpX);
                return 0;
            }
        } else if (pEvent.mAction == 2) {
            if (this.Pressed == 1) {
                this.Pressed = 1;
                SetPosTo(tmpX);
                return 0;
            }
        } else if (pEvent.mAction == 1 && this.Pressed != 0) {
            this.Pressed = 0;
            this.PressedFrame = 0;
            return 0;
        }
        return -1;
    }

    /**
     * Jumps immediately and sets PosTo too, so Step does not animate; the listener is notified
     * once here.
     */
    public void SetPos(float pPos) {
        XYWHi wh = GetScreenXYWHi();
        if (pPos < 0.0f) {
            pPos = 0.0f;
        }
        if (wh.W < pPos) {
            pPos = wh.W;
        }
        this.Pos = pPos;
        this.PosTo = pPos;
        if (this.mListener != null) {
            this.mListener.onDragBarChange(this, GetValue());
        }
    }

    /**
     * Only clamps and stores the target; the listener hears about the change as Step moves Pos.
     */
    public void SetPosTo(float pPos) {
        XYWHi wh = GetScreenXYWHi();
        this.PosTo = pPos;
        if (this.PosTo < 0.0f) {
            this.PosTo = 0.0f;
        }
        if (wh.W < this.PosTo) {
            this.PosTo = wh.W;
        }
    }

    public float GetPos() {
        return this.Pos;
    }

    public float GetPosTo() {
        return this.PosTo;
    }

    /**
     * The added half step (W/Value/2, in integer division) rounds to the nearest step. With W=500
     * and Value=3, Pos 0 gives 0, Pos 84 gives 1 and Pos 500 gives 3.
     */
    public int GetValue() {
        XYWHi wh = GetScreenXYWHi();
        return (int) (this.Value * (((wh.W / this.Value / 2) + this.Pos) / wh.W));
    }

    public void SetValueName(String[] pValueName) {
        this.ValueName = pValueName;
    }
}

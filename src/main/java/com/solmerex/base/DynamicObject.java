/*
 * Animates a drawable object frame by frame and applies the results while drawing. Each of six
 * channels (position, angle, scale, alpha, additive color, multiplicative color) is armed by its
 * SetDynamic method and advanced one frame per Step call, with linear, ease-in or ease-out timing
 * and optional restart or ping-pong repeats. Step writes the current values into fields, and Draw
 * pushes them onto the Gl2dDraw state around the base drawing and then restores what was there
 * before. SyncParentSize shifts the move path's endpoints when the parent is resized, so an
 * animated position stays anchored like the object itself.
 */
package com.solmerex.base;

import com.solmerex.gl2d.Gl2dDraw;

public class DynamicObject extends BaseObject {
    
    public DynamicObject() {
    }
    
    public DynamicObject(float x, float y, float w, float h) {
        super(x, y, w, h);
    }
        
    /**
     * Timing curves for a channel. Step only tests for INCREASE and DECREASE, so NORMAL or any
     * other value gives linear progress.
     */
    public static final int DYNAMICTYPE_NORMAL = 0;
    public static final int DYNAMICTYPE_INCREASE = 1;
    public static final int DYNAMICTYPE_DECREASE = 2;

    /**
     * PINGPONG swaps a channel's start and end values on each repeat. Any other value restarts
     * from the original start.
     */
    public static final int REPEATTYPE_NORMAL = 0;
    public static final int REPEATTYPE_PINGPONG = 1;

    /**
     * Current animated values, written by Step and read by Draw. Their defaults (angle 0, scale 1,
     * alpha 255, color add 0) are the values that Draw treats as "leave the renderer unchanged".
     */
    private float mAngle                = 0;
    private float mScaleX               = 1;
    private float mScaleY               = 1;

    private int mAlpha                  = 255;

    private float mColorAddR            = 0;
    private float mColorAddG            = 0;
    private float mColorAddB            = 0;

    /**
     * All zero is the default, and Draw applies no multiply while all three are zero.
     */
    private float mColorMultiplyR       = 0;
    private float mColorMultiplyG       = 0;
    private float mColorMultiplyB       = 0;

    /**
     * State for one channel; the other five channels use the same layout. The frame counter runs
     * from its start value to FrameTotal and then one past it. A FrameTotal of 0 leaves the
     * channel off. Frames are held as floats but only ever receive whole numbers.
     */
    private float mMoveFrame            = 0;
    private float mMoveFrameTotal       = 0;
    private int mMoveType               = 0;
    private int mMoveRepeatType         = 0;
    /**
     * A positive count gives that many extra runs and is decremented on each one. A negative count
     * never decrements, so the channel loops forever. Zero stops the channel on its end value.
     */
    private int mMoveRepeatCount        = 0;
    private float mMoveStartX           = 0;
    private float mMoveStartY           = 0;
    private float mMoveEndX             = 0;
    private float mMoveEndY             = 0;

    private float mRotateFrame          = 0;
    private float mRotateFrameTotal     = 0;
    private int mRotateType             = 0;
    private int mRotateRepeatType       = 0;
    private int mRotateRepeatCount      = 0;
    private float mRotateStartAngle     = 0;
    private float mRotateEndAngle       = 0;

    private float mScaleFrame           = 0;
    private float mScaleFrameTotal      = 0;
    private int mScaleType              = 0;
    private int mScaleRepeatType        = 0;
    private int mScaleRepeatCount       = 0;
    private float mScaleStartX          = 0;
    private float mScaleStartY          = 0;
    private float mScaleEndX            = 0;
    private float mScaleEndY            = 0;

    private float mAlphaFrame           = 0;
    private float mAlphaFrameTotal      = 0;
    private int mAlphaType              = 0;
    private int mAlphaRepeatType        = 0;
    private int mAlphaRepeatCount       = 0;
    private int mAlphaStartAlpha        = 0;
    private int mAlphaEndAlpha          = 0;

    private float mColorAddFrame        = 0;
    private float mColorAddFrameTotal   = 0;
    private int mColorAddType           = 0;
    private int mColorAddRepeatType     = 0;
    private int mColorAddRepeatCount    = 0;
    private float mColorAddStartR       = 0;
    private float mColorAddStartG       = 0;
    private float mColorAddStartB       = 0;
    private float mColorAddEndR         = 0;
    private float mColorAddEndG         = 0;
    private float mColorAddEndB         = 0;

    private float mColorMultiplyFrame           = 0;
    private float mColorMultiplyFrameTotal      = 0;
    private int mColorMultiplyType              = 0;
    private int mColorMultiplyRepeatType        = 0;
    private int mColorMultiplyRepeatCount       = 0;
    private float mColorMultiplyStartR          = 0;
    private float mColorMultiplyStartG          = 0;
    private float mColorMultiplyStartB          = 0;
    private float mColorMultiplyEndR            = 0;
    private float mColorMultiplyEndG            = 0;
    private float mColorMultiplyEndB            = 0;

    /**
     * Arms the position channel. moveFrame is the starting frame, so a value above 0 begins part
     * way along the path, and a value above moveFrameTotal leaves the channel idle. The ints are
     * stored as floats, and nothing is validated.
     */
    public void SetDynamicMove(int moveFrame, int moveFrameTotal, int moveType, int moveRepeatType, int moveRepeatCount, float moveStartX, float moveStartY, float moveEndX, float moveEndY) {
        mMoveFrame          = moveFrame;
        mMoveFrameTotal     = moveFrameTotal;
        mMoveType           = moveType;
        mMoveRepeatType     = moveRepeatType;
        mMoveRepeatCount    = moveRepeatCount;
        mMoveStartX         = moveStartX;
        mMoveStartY         = moveStartY;
        mMoveEndX           = moveEndX;
        mMoveEndY           = moveEndY;
    }
    
    /**
     * Arms the angle channel, with the same frame, type and repeat rules as SetDynamicMove.
     */
    public void SetDynamicRotate(int rotateFrame, int rotateFrameTotal, int rotateType, int rotateRepeatType, int rotateRepeatCount, float rotateStartAngle, float rotateEndAngle) {
        mRotateFrame            = rotateFrame;
        mRotateFrameTotal       = rotateFrameTotal;
        mRotateType             = rotateType;
        mRotateRepeatType       = rotateRepeatType;
        mRotateRepeatCount      = rotateRepeatCount;
        mRotateStartAngle       = rotateStartAngle;
        mRotateEndAngle         = rotateEndAngle;
    }

    /**
     * Arms the scale channel, with separate X and Y factors interpolated on the same timing.
     */
    public void SetDynamicScale(int scaleFrame, int scaleFrameTotal, int scaleType, int scaleRepeatType, int scaleRepeatCount, float scaleStartX, float scaleStartY, float scaleEndX, float scaleEndY) {
        mScaleFrame             = scaleFrame;
        mScaleFrameTotal        = scaleFrameTotal;
        mScaleType              = scaleType;
        mScaleRepeatType        = scaleRepeatType;
        mScaleRepeatCount       = scaleRepeatCount;
        mScaleStartX            = scaleStartX;
        mScaleStartY            = scaleStartY;
        mScaleEndX              = scaleEndX;
        mScaleEndY              = scaleEndY;
    }
    
    /**
     * Arms the alpha channel. Its values are ints, and each frame's result is truncated toward
     * zero.
     */
    public void SetDynamicAlpha(int alphaFrame, int alphaFrameTotal, int alphaType, int alphaRepeatType, int alphaRepeatCount, int alphaStartAlpha, int alphaEndAlpha) {
        mAlphaFrame             = alphaFrame;
        mAlphaFrameTotal        = alphaFrameTotal;
        mAlphaType              = alphaType;
        mAlphaRepeatType        = alphaRepeatType;
        mAlphaRepeatCount       = alphaRepeatCount;
        mAlphaStartAlpha        = alphaStartAlpha;
        mAlphaEndAlpha          = alphaEndAlpha;
    }

    /**
     * Arms the additive color channel, one start and end value per RGB component.
     */
    public void SetDynamicColorAdd(int colorAddFrame, int colorAddFrameTotal, int colorAddType, int colorAddRepeatType, int colorAddRepeatCount, float colorAddStartR, float colorAddStartG, float colorAddStartB, float colorAddEndR, float colorAddEndG, float colorAddEndB) {
        mColorAddFrame          = colorAddFrame;
        mColorAddFrameTotal     = colorAddFrameTotal;
        mColorAddType           = colorAddType;
        mColorAddRepeatType     = colorAddRepeatType;
        mColorAddRepeatCount    = colorAddRepeatCount;
        mColorAddStartR         = colorAddStartR;
        mColorAddStartG         = colorAddStartG;
        mColorAddStartB         = colorAddStartB;
        mColorAddEndR           = colorAddEndR;
        mColorAddEndG           = colorAddEndG;
        mColorAddEndB           = colorAddEndB;
    }
    
    /**
     * Arms the multiplicative color channel. An end value of all zeros makes Draw skip the
     * multiply once reached.
     */
    public void SetDynamicColorMultiply(int colorMultiplyFrame, int colorMultiplyFrameTotal, int colorMultiplyType, int colorMultiplyRepeatType, int colorMultiplyRepeatCount, float colorMultiplyStartR, float colorMultiplyStartG, float colorMultiplyStartB, float colorMultiplyEndR, float colorMultiplyEndG, float colorMultiplyEndB) {
        mColorMultiplyFrame         = colorMultiplyFrame;
        mColorMultiplyFrameTotal    = colorMultiplyFrameTotal;
        mColorMultiplyType          = colorMultiplyType;
        mColorMultiplyRepeatType    = colorMultiplyRepeatType;
        mColorMultiplyRepeatCount   = colorMultiplyRepeatCount;
        mColorMultiplyStartR        = colorMultiplyStartR;
        mColorMultiplyStartG        = colorMultiplyStartG;
        mColorMultiplyStartB        = colorMultiplyStartB;
        mColorMultiplyEndR          = colorMultiplyEndR;
        mColorMultiplyEndG          = colorMultiplyEndG;
        mColorMultiplyEndB          = colorMultiplyEndB;
    }

    public float GetAngle() {
        return mAngle;
    }
    public float GetScaleX() {
        return mScaleX;
    }
    public float GetScaleY() {
        return mScaleY;
    }
    public int GetAlpha() {
        return mAlpha;
    }
    public float GetColorAddR() {
        return mColorAddR;
    }
    public float GetColorAddG() {
        return mColorAddG;
    }
    public float GetColorAddB() {
        return mColorAddB;
    }
    public float GetColorMultiplyR() {
        return mColorMultiplyR;
    }
    public float GetColorMultiplyG() {
        return mColorMultiplyG;
    }
    public float GetColorMultiplyB() {
        return mColorMultiplyB;
    }
    /**
     * These return the live endpoints, which ping-pong repeats swap and SyncParentSize shifts.
     * They can differ from the values passed to SetDynamicMove.
     */
    public float GetMoveStartX() {
        return mMoveStartX;
    }
    public float GetMoveStartY() {
        return mMoveStartY;
    }
    public float GetMoveEndX() {
        return mMoveEndX;
    }
    public float GetMoveEndY() {
        return mMoveEndY;
    }    

    /**
     * Stores a screen rectangle that Draw installs on the renderer, together with a matching clip,
     * for this object's drawing only. The fields are inherited from BaseObject.
     */
    public void SetScreen(float x, float y, float w, float h) {
        mSetScreenEnable = true;
        mSetScreenX = x;
        mSetScreenY = y;
        mSetScreenW = w;
        mSetScreenH = h;
    }
    
    /**
     * Only clears the flag. The stored rectangle is kept but no longer used by Draw.
     */
    public void ResetScreen() {
        mSetScreenEnable = false;
    }

    /**
     * Advances every active channel by one frame in a fixed order, then returns the base class's
     * Step result. Each call is one frame, so the caller's call rate sets the animation speed.
     */
    @Override
    public int Step() {
        // The channel stays active until the frame counter passes the total. After the last frame,
        // when no repeat is left, the counter sits at total + 1 and this test fails.
        if( mMoveFrameTotal > 0 && mMoveFrame <= mMoveFrameTotal ) {
            XYWH xywh = GetXYWH();
            // Linear case: progress equals the frame number, so progress / total runs from 0 to 1.
            float move = mMoveFrame;
            switch( mMoveType ) {
            // Ease-in: progress = total * 0.78^(total - frame). With total 10, frame 1 gives about
            // 1.07, frame 8 gives 6.08 and frame 10 gives 10. Frame 0 is forced to 0, because the
            // formula would not reach it.
            case DYNAMICTYPE_INCREASE:
                if( mMoveFrame == 0 ) {
                    move = 0;
                }
                else {
                    move = mMoveFrameTotal;
                    // Runs total - frame times, one 0.78 factor per frame still left before the
                    // end.
                    for( int i = (int)move; i > mMoveFrame; i-- ) {
                        move *= 0.78f;
                    }
                    break;
                }
                break;
            // Ease-out: progress = total - total * 0.78^frame. With total 10, frame 0 gives 0,
            // frame 1 gives 2.2 and frame 9 gives about 8.93.
            case DYNAMICTYPE_DECREASE:
                if( mMoveFrame != mMoveFrameTotal ) {
                    move = mMoveFrameTotal;
                    for( int i = 0; i < mMoveFrame; i++ ) {
                        move *= 0.78f;
                    }
                    move = mMoveFrameTotal - move;
                }
                else {
                    // The last frame is pinned to exactly total, because the formula would still
                    // fall short of it.
                    move = mMoveFrame;
                }
                break;
            }
            // Interpolates between the endpoints by the fraction progress / total. The guard above
            // keeps total above zero.
            float x = mMoveStartX + (mMoveEndX-mMoveStartX)*move/mMoveFrameTotal;
            float y = mMoveStartY + (mMoveEndY-mMoveStartY)*move/mMoveFrameTotal;
            // Width and height are passed back unchanged, so only the position moves. Any other
            // change to X or Y is overwritten on each active frame.
            Set( x, y, xywh.W, xywh.H );

            mMoveFrame += 1;
            // One past the total means the last frame has been drawn, so the repeat rule is
            // checked here.
            if( mMoveFrame > mMoveFrameTotal ) {
                if( mMoveRepeatCount != 0 ) {
                    // Swapping the endpoints makes the next run go back over the same path. Frame
                    // 0 then lands on the old end value.
                    if( mMoveRepeatType == REPEATTYPE_PINGPONG ) {
                        mMoveFrame = 0;
                        float tmp = mMoveStartX;
                        mMoveStartX = mMoveEndX;
                        mMoveEndX = tmp;
                        tmp = mMoveStartY;
                        mMoveStartY = mMoveEndY;
                        mMoveEndY = tmp;
                    }
                    else {
                        mMoveFrame = 0;
                    }
                    // Only positive counts are decremented, which is what keeps negative counts
                    // looping forever.
                    if( mMoveRepeatCount > 0 ) {
                        mMoveRepeatCount--;
                    }
                }
            }
        }
        // Angle channel, with the same timing and repeat logic as the move block.
        if( mRotateFrameTotal > 0 && mRotateFrame <= mRotateFrameTotal ) {
            float rotate = mRotateFrame;
            switch( mRotateType ) {
            case DYNAMICTYPE_INCREASE:
                if( mRotateFrame == 0 ) {
                    rotate = 0;
                }
                else {
                    rotate = mRotateFrameTotal;
                    for( int i = (int)rotate; i > mRotateFrame; i-- ) {
                        rotate *= 0.78f;
                    }
                    break;
                }
                break;
            case DYNAMICTYPE_DECREASE:
                if( mRotateFrame != mRotateFrameTotal ) {
                    rotate = mRotateFrameTotal;
                    for( int i = 0; i < mRotateFrame; i++ ) {
                        rotate *= 0.78f;
                    }
                    rotate = mRotateFrameTotal - rotate;
                }
                else {
                    rotate = mRotateFrame;
                }
                break;
            }
            // The result goes into mAngle, which Draw uses as the hotspot rotation.
            mAngle = mRotateStartAngle+(mRotateEndAngle-mRotateStartAngle)*rotate/mRotateFrameTotal;

            mRotateFrame += 1;
            if( mRotateFrame > mRotateFrameTotal ) {
                if( mRotateRepeatCount != 0 ) {
                    if( mRotateRepeatType == REPEATTYPE_PINGPONG ) {
                        mRotateFrame = 0;
                        float tmp = mRotateStartAngle;
                        mRotateStartAngle = mRotateEndAngle;
                        mRotateEndAngle = tmp;
                    }
                    else {
                        mRotateFrame = 0;
                    }
                    if( mRotateRepeatCount > 0 ) {
                        mRotateRepeatCount--;
                    }
                }
            }
        }
        // Scale channel. X and Y share one progress value, so both factors change in step.
        if( mScaleFrameTotal > 0 && mScaleFrame <= mScaleFrameTotal ) {
            float scale = mScaleFrame;
            switch( mScaleType ) {
            case DYNAMICTYPE_INCREASE:
                if( mScaleFrame == 0 ) {
                    scale = 0;
                }
                else {
                    scale = mScaleFrameTotal;
                    for( int i = (int)scale; i > mScaleFrame; i-- ) {
                        scale *= 0.78f;
                    }
                    break;
                }
                break;
            case DYNAMICTYPE_DECREASE:
                if( mScaleFrame != mScaleFrameTotal ) {
                    scale = mScaleFrameTotal;
                    for( int i = 0; i < mScaleFrame; i++ ) {
                        scale *= 0.78f;
                    }
                    scale = mScaleFrameTotal - scale;
                }
                else {
                    scale = mScaleFrame;
                }
                break;
            }
            // Scale 1 on both axes is the value that makes Draw skip the hotspot.
            mScaleX = mScaleStartX+(mScaleEndX-mScaleStartX)*scale/mScaleFrameTotal;
            mScaleY = mScaleStartY+(mScaleEndY-mScaleStartY)*scale/mScaleFrameTotal;

            mScaleFrame += 1;
            if( mScaleFrame > mScaleFrameTotal ) {
                if( mScaleRepeatCount != 0 ) {
                    if( mScaleRepeatType == REPEATTYPE_PINGPONG ) {
                        mScaleFrame = 0;
                        float tmp = mScaleStartX;
                        mScaleStartX = mScaleEndX;
                        mScaleEndX = tmp;
                        tmp = mScaleStartY;
                        mScaleStartY = mScaleEndY;
                        mScaleEndY = tmp;
                    }
                    else {
                        mScaleFrame = 0;
                    }
                    if( mScaleRepeatCount > 0 ) {
                        mScaleRepeatCount--;
                    }
                }
            }
        }
        // Alpha channel, with the same timing logic as the other blocks.
        if( mAlphaFrameTotal > 0 && mAlphaFrame <= mAlphaFrameTotal ) {
            float alpha = mAlphaFrame;
            switch( mAlphaType ) {
            case DYNAMICTYPE_INCREASE:
                if( mAlphaFrame == 0 ) {
                    alpha = 0;
                }
                else {
                    alpha = mAlphaFrameTotal;
                    for( int i = (int)alpha; i > mAlphaFrame; i-- ) {
                        alpha *= 0.78f;
                    }
                    break;
                }
                break;
            case DYNAMICTYPE_DECREASE:
                if( mAlphaFrame != mAlphaFrameTotal ) {
                    alpha = mAlphaFrameTotal;
                    for( int i = 0; i < mAlphaFrame; i++ ) {
                        alpha *= 0.78f;
                    }
                    alpha = mAlphaFrameTotal - alpha;
                }
                else {
                    alpha = mAlphaFrame;
                }
                break;
            }
            // The float result is truncated to an int. With start 0, end 255 and linear frame 3 of
            // 10, 255 * 3 / 10 = 76.5 gives 76.
            mAlpha = (int)(mAlphaStartAlpha+(mAlphaEndAlpha-mAlphaStartAlpha)*alpha/mAlphaFrameTotal);

            mAlphaFrame += 1;
            if( mAlphaFrame > mAlphaFrameTotal ) {
                if( mAlphaRepeatCount != 0 ) {
                    if( mAlphaRepeatType == REPEATTYPE_PINGPONG ) {
                        mAlphaFrame = 0;
                        int tmp = mAlphaStartAlpha;
                        mAlphaStartAlpha = mAlphaEndAlpha;
                        mAlphaEndAlpha = tmp;
                    }
                    else {
                        mAlphaFrame = 0;
                    }
                }
                // The decrement here sits outside the non-zero test, but since only positive
                // counts decrement, the effect matches the other channels.
                if( mAlphaRepeatCount > 0 ) {
                    mAlphaRepeatCount--;
                }
            }
        }
        // Additive color channel. All three components share one progress value.
        if( mColorAddFrameTotal > 0 && mColorAddFrame <= mColorAddFrameTotal ) {
            float colorAdd = mColorAddFrame;
            switch( mColorAddType ) {
            case DYNAMICTYPE_INCREASE:
                if( mColorAddFrame == 0 ) {
                    colorAdd = 0;
                }
                else {
                    colorAdd = mColorAddFrameTotal;
                    for( int i = (int)colorAdd; i > mColorAddFrame; i-- ) {
                        colorAdd *= 0.78f;
                    }
                    break;
                }
                break;
            case DYNAMICTYPE_DECREASE:
                if( mColorAddFrame != mColorAddFrameTotal ) {
                    colorAdd = mColorAddFrameTotal;
                    for( int i = 0; i < mColorAddFrame; i++ ) {
                        colorAdd *= 0.78f;
                    }
                    colorAdd = mColorAddFrameTotal - colorAdd;
                }
                else {
                    colorAdd = mColorAddFrame;
                }
                break;
            }
            mColorAddR = mColorAddStartR+(mColorAddEndR-mColorAddStartR)*colorAdd/mColorAddFrameTotal;
            mColorAddG = mColorAddStartG+(mColorAddEndG-mColorAddStartG)*colorAdd/mColorAddFrameTotal;
            mColorAddB = mColorAddStartB+(mColorAddEndB-mColorAddStartB)*colorAdd/mColorAddFrameTotal;

            mColorAddFrame += 1;
            if( mColorAddFrame > mColorAddFrameTotal ) {
                if( mColorAddRepeatCount != 0 ) {
                    if( mColorAddRepeatType == REPEATTYPE_PINGPONG ) {
                        mColorAddFrame = 0;
                        float tmp = mColorAddStartR;
                        mColorAddStartR = mColorAddEndR;
                        mColorAddEndR = tmp;
                        tmp = mColorAddStartG;
                        mColorAddStartG = mColorAddEndG;
                        mColorAddEndG = tmp;
                        tmp = mColorAddStartB;
                        mColorAddStartB = mColorAddEndB;
                        mColorAddEndB = tmp;
                    }
                    else {
                        mColorAddFrame = 0;
                    }
                    if( mColorAddRepeatCount > 0 ) {
                        mColorAddRepeatCount--;
                    }
                }
            }
        }
        // Multiplicative color channel, with the same timing and repeat logic.
        if( mColorMultiplyFrameTotal > 0 && mColorMultiplyFrame <= mColorMultiplyFrameTotal ) {
            float colorMultiply = mColorMultiplyFrame;
            switch( mColorMultiplyType ) {
            case DYNAMICTYPE_INCREASE:
                if( mColorMultiplyFrame == 0 ) {
                    colorMultiply = 0;
                }
                else {
                    colorMultiply = mColorMultiplyFrameTotal;
                    for( int i = (int)colorMultiply; i > mColorMultiplyFrame; i-- ) {
                        colorMultiply *= 0.78f;
                    }
                    break;
                }
                break;
            case DYNAMICTYPE_DECREASE:
                if( mColorMultiplyFrame != mColorMultiplyFrameTotal ) {
                    colorMultiply = mColorMultiplyFrameTotal;
                    for( int i = 0; i < mColorMultiplyFrame; i++ ) {
                        colorMultiply *= 0.78f;
                    }
                    colorMultiply = mColorMultiplyFrameTotal - colorMultiply;
                }
                else {
                    colorMultiply = mColorMultiplyFrame;
                }
                break;
            }
            mColorMultiplyR = mColorMultiplyStartR+(mColorMultiplyEndR-mColorMultiplyStartR)*colorMultiply/mColorMultiplyFrameTotal;
            mColorMultiplyG = mColorMultiplyStartG+(mColorMultiplyEndG-mColorMultiplyStartG)*colorMultiply/mColorMultiplyFrameTotal;
            mColorMultiplyB = mColorMultiplyStartB+(mColorMultiplyEndB-mColorMultiplyStartB)*colorMultiply/mColorMultiplyFrameTotal;

            mColorMultiplyFrame += 1;
            if( mColorMultiplyFrame > mColorMultiplyFrameTotal ) {
                if( mColorMultiplyRepeatCount != 0 ) {
                    if( mColorMultiplyRepeatType == REPEATTYPE_PINGPONG ) {
                        mColorMultiplyFrame = 0;
                        float tmp = mColorMultiplyStartR;
                        mColorMultiplyStartR = mColorMultiplyEndR;
                        mColorMultiplyEndR = tmp;
                        tmp = mColorMultiplyStartG;
                        mColorMultiplyStartG = mColorMultiplyEndG;
                        mColorMultiplyEndG = tmp;
                        tmp = mColorMultiplyStartB;
                        mColorMultiplyStartB = mColorMultiplyEndB;
                        mColorMultiplyEndB = tmp;
                    }
                    else {
                        mColorMultiplyFrame = 0;
                    }
                    if( mColorMultiplyRepeatCount > 0 ) {
                        mColorMultiplyRepeatCount--;
                    }
                }
            }
        }        
        // The channels are all updated before the base Step runs, so the base sees this frame's
        // position.
        return super.Step();
    }

    /**
     * Runs when the parent is resized. It moves the move path's endpoints by the same rule the
     * anchor applies to the object, then lets the base class adjust the object itself. When syncW
     * or syncH is set, the old parent size must be non-zero, since it is used as a divisor.
     */
    @Override
    protected void SyncParentSize( float newParentW, float newParentH, float oldParentW, float oldParentH, boolean syncX, boolean syncY, boolean syncW, boolean syncH, int anchor ) {
        // A released object is left untouched, and the base class is not called either.
        if( mIsBaseObjectReleased ) {
            return;
        }
        XYWH xywh = GetXYWH();
        if( xywh != null ) {
            float newW = xywh.W;
            if( syncW ) {
                // Width scales with the parent. A width of 20 in a parent going from 100 to 200
                // becomes 40.
                newW = (xywh.W*newParentW)/oldParentW;
            }
            float newH = xywh.H;
            if( syncH ) {
                newH = (xywh.H*newParentH)/oldParentH;
            }
            float moveStartX = 0;
            float moveEndX = 0;
            // 0x10: horizontal center anchor
            if( (anchor & 0x10) == 0x10 ) {
                // Keeps the object's center at the same offset from the parent's center. Start 40,
                // width 20 and parent 100 to 200 give 40 - 50 + 100 = 90, a center of 100.
                moveStartX = mMoveStartX - oldParentW/2.0f+newParentW/2.0f+(xywh.W-newW)/2.0f;
                moveEndX = mMoveEndX - oldParentW/2.0f+newParentW/2.0f+(xywh.W-newW)/2.0f;
            }
            // 0x08: right anchor
            else if( (anchor & 0x08) == 0x08 ) {
                // Keeps the right margin. Start 70 with width 20 in a parent of 100 has a margin
                // of 10. For a parent of 200 with width grown to 40, the new start is 70 - 100 +
                // 200 - 20 = 150, and the margin is still 10.
                moveStartX = mMoveStartX - oldParentW+newParentW+(xywh.W-newW);
                moveEndX = mMoveEndX - oldParentW+newParentW+(xywh.W-newW);
            }
            else {
                // Left anchoring: the endpoints are measured from the left edge and need no shift.
                moveStartX = mMoveStartX;
                moveEndX = mMoveEndX;
            }
            float moveStartY = 0;
            float moveEndY = 0;
            // 0x20: vertical center anchor
            if( (anchor & 0x20) == 0x20 ) {
                moveStartY = mMoveStartY - oldParentH/2.0f+newParentH/2.0f+(xywh.H-newH)/2.0f;
                moveEndY = mMoveEndY - oldParentH/2.0f+newParentH/2.0f+(xywh.H-newH)/2.0f;
            }
            // 0x02: bottom anchor
            else if( (anchor & 0x02) == 0x02 ) {
                moveStartY = mMoveStartY - oldParentH+newParentH+(xywh.H-newH);
                moveEndY = mMoveEndY - oldParentH+newParentH+(xywh.H-newH);
            }
            else {
                moveStartY = mMoveStartY;
                moveEndY = mMoveEndY;
            }
            // The shifted values are only stored for axes the caller asked to sync. Otherwise they
            // are computed and dropped.
            if( syncX ) {
                mMoveStartX = moveStartX;
                mMoveEndX = moveEndX;
            }
            if( syncY ) {
                mMoveStartY = moveStartY;
                mMoveEndY = moveEndY;
            }
        }
        // The call is outside the null check, so the base class runs even when there is no
        // rectangle.
        super.SyncParentSize( newParentW, newParentH, oldParentW, oldParentH, syncX, syncY, syncW, syncH, anchor );
    }

    /**
     * Empty hook for subclasses. It runs inside Draw after this object's transform, alpha, color
     * and screen settings are installed, and before the base drawing.
     */
    public void DynamicDraw( Gl2dDraw gl2dDraw ) {
    }
    /**
     * Empty hook that runs after the base drawing, while the same settings are still installed.
     */
    public void DynamicDrawAfter( Gl2dDraw gl2dDraw ) {
    }

    /**
     * Wraps the base drawing in this object's animated state. Each renderer setting is overridden
     * only when its value differs from the neutral default. The old value is saved first, and the
     * setting is put back after the hooks and the base Draw finish.
     */
    @Override
    public void Draw( Gl2dDraw gl2dDraw ) {
        // Captured before anything is changed, so screen and clip can be restored even though
        // SetScreen and SetClip replace them.
        boolean enableHotspot = gl2dDraw.mEnableHotspot;
        float clipX = gl2dDraw.mClipX;
        float clipY = gl2dDraw.mClipY;
        float clipW = gl2dDraw.mClipW;
        float clipH = gl2dDraw.mClipH;
        float screenX = gl2dDraw.mScreenX;
        float screenY = gl2dDraw.mScreenY;
        float screenW = gl2dDraw.mScreenW;
        float screenH = gl2dDraw.mScreenH;

        // Only filled in when the hotspot is overridden. The same condition guards the restore
        // below, so these defaults are never applied.
        float hxold=0, hyold=0, hsxold=1, hsyold=1, hraold=0;
        if( mAngle != 0 || mScaleX != 1 || mScaleY != 1 ) {
            XYWH xywh = GetScreenXYWH();
            float hx, hy, ha, hsx, hsy;
            hxold = gl2dDraw.mHotspotX;
            hyold = gl2dDraw.mHotspotY;
            hraold = gl2dDraw.mHotspotRotateAngle;
            hsxold = gl2dDraw.mHotspotScaleX;
            hsyold = gl2dDraw.mHotspotScaleY;
            // The pivot is the center of the object's screen rectangle, so rotation and scale
            // happen about its middle.
            hx = xywh.X+xywh.HalfW;
            hy = xywh.Y+xywh.HalfH;
            ha = mAngle;
            hsx = mScaleX;
            hsy = mScaleY;
            gl2dDraw.SetHotspot( hx, hy, ha, hsx, hsy );
        }
        int alphaold=255;
        // A value other than 255 is installed as the renderer's maximum alpha, after the current
        // one is saved.
        if( mAlpha != 255 ) {
            alphaold = gl2dDraw.mMaxAlpha;
            gl2dDraw.SetMaxAlpha(mAlpha);
        }
        float colorAddROld=0, colorAddGOld=0, colorAddBOld=0;
        // Additive color is applied only if some component is non-zero, and the renderer's
        // previous values are kept for the restore.
        if( mColorAddR != 0 || mColorAddG != 0 || mColorAddB != 0 ) {
            colorAddROld = gl2dDraw.mR_Add;
            colorAddGOld = gl2dDraw.mG_Add;
            colorAddBOld = gl2dDraw.mB_Add;
            gl2dDraw.SetColorAdd(mColorAddR, mColorAddG, mColorAddB);
        }
        float colorMultiplyROld=0, colorMultiplyGOld=0, colorMultiplyBOld=0;
        // The multiply override uses the same all-zero skip as the additive color, with its own
        // saved values.
        if( mColorMultiplyR != 0 || mColorMultiplyG != 0 || mColorMultiplyB != 0 ) {
            colorMultiplyROld = gl2dDraw.mR_Multiply;
            colorMultiplyGOld = gl2dDraw.mG_Multiply;
            colorMultiplyBOld = gl2dDraw.mB_Multiply;
            gl2dDraw.SetColorMultiply(mColorMultiplyR, mColorMultiplyG, mColorMultiplyB);
        }
        // With a custom screen, the clip is resized by the ratio of the renderer width to the
        // custom screen width and centered on the base size.
        if( mSetScreenEnable ) {
            gl2dDraw.SetScreen(mSetScreenX, mSetScreenY, mSetScreenW, mSetScreenH);
            // Reduces to base * width / screenW. With base 100, width 200 and screenW 100, this
            // gives w = 200, and x = (100 - 200) / 2 = -50.
            float w = gl2dDraw.mWidthBase+gl2dDraw.mWidthBase*(gl2dDraw.mWidth/mSetScreenW-1.f);
            float h = gl2dDraw.mHeightBase+gl2dDraw.mHeightBase*(gl2dDraw.mHeight/mSetScreenH-1.f);
            float x = (gl2dDraw.mWidthBase-w)/2.f;
            float y = (gl2dDraw.mHeightBase-h)/2.f;
            gl2dDraw.SetClip(x, y, w, h);
        }
        // Hook, then base drawing, then hook, all under the same installed state.
        DynamicDraw( gl2dDraw );
        super.Draw( gl2dDraw );
        DynamicDrawAfter( gl2dDraw );
        // Restored from the values captured at the top, not from anything saved inside the
        // override blocks.
        if( mSetScreenEnable ) {
            gl2dDraw.SetScreen(screenX, screenY, screenW, screenH);
            gl2dDraw.SetClip(clipX, clipY, clipW, clipH);
        }
        if( mAlpha != 255 ) {
            gl2dDraw.SetMaxAlpha(alphaold);
        }
        // If a hotspot was already active, its saved values are put back. Otherwise the hotspot is
        // reset, which drops this object's override.
        if( mAngle != 0 || mScaleX != 1 || mScaleY != 1 ) {
            if( enableHotspot ) {
                gl2dDraw.SetHotspot( hxold, hyold, hraold, hsxold, hsyold );
            }
            else {
                gl2dDraw.ResetHotspot();
            }
        }
        // The restore is guarded by the same tests as the overrides, so only settings that were
        // changed get restored.
        if( mColorAddR != 0 || mColorAddG != 0 || mColorAddB != 0 ) {
            gl2dDraw.SetColorAdd(colorAddROld, colorAddGOld, colorAddBOld);
        }
        if( mColorMultiplyR != 0 || mColorMultiplyG != 0 || mColorMultiplyB != 0 ) {
            gl2dDraw.SetColorMultiply(colorMultiplyROld, colorMultiplyGOld, colorMultiplyBOld);
        }
    }
}

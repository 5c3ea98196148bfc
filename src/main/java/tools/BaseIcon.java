/*
 * Turns a screen rectangle into a tappable icon. Touch first runs the inherited handler, then
 * follows down, move and up actions against a hit area: the screen rectangle widened by the
 * touch-area offsets. A press that starts inside and is released inside calls the listener's
 * OnSelect. The pressed flag is copied to the attached image set so it can show a pressed look.
 * Unless effects are turned off, the inherited scale effects from BaseMoveEffect play on press and
 * release.
 */
package tools;

import com.solmerex.base.TouchEvent;
import com.solmerex.base.XYWH;
import com.solmerex.base.XYWHi;
import com.solmerex.wipi.WipiTools;

public class BaseIcon extends BaseMoveEffect
{
	private final String LOG_TAG = "BaseIcon";
	
	public static final int CHILD_IMAGE = 1001;
	
	private BaseIconListener mListener;
	private BaseImageSet mImgSet;
	
	private float TouchX, TouchY;
	private float TouchMoveX, TouchMoveY;
	
	private boolean bPressed, bSelected, bPrevPressed;
	private boolean bState;
	
	private int nType;
	
	/**
	 * The hit area is the screen rectangle shifted by mTX/mTY and grown by mTW/mTH; all four start
	 * at zero, so the hit area starts equal to the rectangle.
	 */
	private int TouchSize, TouchType, mTX, mTY, mTW, mTH;
	
	private boolean bEffect;
	
	public BaseIcon(int X, int Y, int W, int H, boolean State)
	{
		super(X, Y, W, H);
		set(X,Y,W,H,State);
	}
	
	public BaseIcon(int X, int Y, int W, int H)
	{
		super(X, Y, W, H);
		set(X,Y,W,H,true);
	}
	
	/**
	 * Clears every press flag, zeroes the hit-area offsets and turns effects on; paramState sets
	 * whether the icon reacts to touches.
	 */
	public void set(int X, int Y, int W, int H, boolean paramState)
	{
		bPressed = false;
		bSelected = false;
		bPrevPressed = false;
		bState = paramState;
		
		TouchSize = 100;
		TouchType = 0;
		mTX = 0;
		mTY = 0;
		mTW = 0;
		mTH = 0;
		
		bEffect = true;
	}
	
	public void Release()
	{
		mListener = null;
		if(mImgSet != null) {mImgSet.Release(); mImgSet = null;}
		super.Release();
	}
	
	public void SetBaseIconListener(BaseIconListener listener){mListener = listener;}
	
	/**
	 * The set must be non-null. Any current set is released first. The new one is added as a child
	 * and sized to fill the icon from local 0,0, using the current state.
	 */
	public void SetImageSet(BaseImageSet set)
	{
		if(mImgSet != null){ mImgSet.Release(); mImgSet = null;}
		mImgSet = set;
		mImgSet.SetUserData(CHILD_IMAGE);
		AddChild(mImgSet);
		
		XYWHi local = GetScreenXYWHi();
		mImgSet.init(0, 0, local.W, local.H, bState);
	}
	
	public BaseImageSet GetImageSet(){return mImgSet;}
	
	public void SetType(int param)
	{
		nType = param;
		if(mImgSet != null)
		{
			mImgSet.setType(param);
		}
	}
	
	public int getType(){return nType;}
	
	public void setState(boolean param)
	{
		bState = param;
		if(mImgSet != null)
		{
			mImgSet.setState(param);
		}
	}
	
	public void SetTouchType(int nType)
	{
		TouchType = nType;
	}
	
	public boolean getState(){return bState;}
	
	public void SetTouchSize(int touch){TouchSize = touch;}
	
	public void setEffect(boolean param){bEffect = param;}
	
	public boolean getEffect(){return bEffect;}
	
	public void SetTouchArea(int X, int Y, int W, int H)
	{
		mTX = X;
		mTY = Y;
		mTW = W;
		mTH = H;
	}
	
	/**
	 * Example: an icon at 100,100 sized 50x50 with SetTouchArea(-10,-10,20,20) is tested as the
	 * rectangle 90,90 sized 70x70 against a 1x1 box at the touch point.
	 */
	public boolean TouchCheck(TouchEvent touch)
	{
		XYWH local = GetScreenXYWH();
		
		if(WipiTools.HitCheck(local.X+mTX, local.Y+mTY, 0, local.W+mTW, local.H+mTH, 1, touch.mX, touch.mY, 0, 1, 1, 1))
		{
			return true;
		}
		
		return false;
	}
	
	public int Touch(TouchEvent event)
	{
		int nSelect = super.Touch(event);
		
		if(nSelect != -1)
		{
			return nSelect;
		}
		
		// A disabled icon stops here, but only after the inherited Touch has already seen the
		// event.
		if(!bState)
		{
			return -1;
		}
		
		if(event.mAction == 0)// down
		{
			if(TouchCheck(event))
			{
				bPressed = true;
				
				if(mImgSet != null)
				{
					mImgSet.setPress(true);
				}
				
				// Records the start point and zeroes the drag totals, so the totals measure only
				// this press.
				TouchX = event.mX;
				TouchY = event.mY;
				TouchMoveX = 0;
				TouchMoveY = 0;
				
				if(bEffect) setTouchDownEffect();
			}
		}
		else if(event.mAction == 2)// move
		{
			// Adds the step since the last point; the totals grow positive when the finger moves
			// toward smaller X or Y.
			TouchMoveX += (TouchX-event.mX);
			TouchMoveY += (TouchY-event.mY);
			TouchX = event.mX;
			TouchY = event.mY;
			
			// Leaving the hit area cancels the press, so a release afterwards, even back inside,
			// will not select.
			if(!TouchCheck(event))
			{
				bPressed = false;
				if(mImgSet != null)
				{
					mImgSet.setPress(false);
				}
				
				if(bEffect) setTouchUpEffect();
			}
		}
		else if(event.mAction == 1)// up
		{
			// Selection needs both a release inside the area and a press that was never cancelled.
			if(TouchCheck(event) && bPressed)
			{
				if(mListener != null)
				{
					mListener.OnSelect(this);
				}
			}
			
			// The press is cleared whatever the outcome, so the next down starts fresh.
			bPressed = false;
			
			if(mImgSet != null)
			{
				mImgSet.setPress(false);
			}
			
			if(bEffect) setTouchUpEffect();
		}
		
		return -1;
	}
}

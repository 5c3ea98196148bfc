/*
 * A check box that keeps an integer check flag (1 means checked) and flips it when its box icon
 * child reports a selection, then tells an optional listener. setBoxImage has to be called first,
 * because setState, SetTouchSize and SetTouchArea act only when the child stored under CHILD_BOX
 * exists. Draw paints the children through the parent class and then lays the check image over
 * them at its offset while the flag is 1.
 */
package tools;

import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;

public class BaseCheckBox extends BaseObject implements BaseIconListener 
{
	//체크 이미지
	private Gl2dImage mCheckImg;
	//체크 크기
	private int nCheckDX, nCheckDY, nCheckDW, nCheckDH;
	
	private BaseCheckBoxListener mListener;
	
	private boolean bState;
	
	private int Check;
	
	private final int CHILD_BOX = 1001;
	
	public BaseCheckBox(int nX, int nY, int nW, int nH, int check)
	{
		super.Set(nX, nY, nW, nH);
		Check = check;
	}
	
	public void setState(boolean bState)
	{
		this.bState = bState;
		
		if(GetChild(CHILD_BOX) != null)
		{
			((BaseIcon)GetChild(CHILD_BOX)).setState(this.bState);
		}
	}
	
	public void setBoxImage(Gl2dImage img)
	{
		XYWHi xywhi = GetScreenXYWHi();
		
		// The box covers this object's whole screen width and height at local position 0,0 and
		// reports its selections back to this class.
		BaseIcon box = new BaseIcon(0, 0, xywhi.W, xywhi.H);
		AddChild(box);
		box.SetUserData(CHILD_BOX);
		box.SetImageSet(new BaseImageSetObject(img));
		box.SetBaseIconListener(this);
	}
	
	public void SetTouchSize(int size)
	{
		if(GetChild(CHILD_BOX) != null)
			((BaseIcon)GetChild(CHILD_BOX)).SetTouchSize(size);
	}
	
	public void SetTouchArea(int nSX, int nSY, int nWidth, int nHeight)
	{
		if(GetChild(CHILD_BOX) != null)
			((BaseIcon)GetChild(CHILD_BOX)).SetTouchArea(nSX, nSY, nWidth, nHeight);
	}
	
	public void setCheckImage(Gl2dImage img, int nDX, int nDY, int nDW, int nDH)
	{
		mCheckImg = img;
		nCheckDX = nDX;
		nCheckDY = nDY;
		nCheckDW = nDW;
		nCheckDH = nDH;
	}
	
	@Override
    public void Draw(Gl2dDraw graphics)
	{
		XYWHi xywhi = GetScreenXYWHi();
		
		super.Draw(graphics);
		
		// Only the value 1 draws the mark, using the image and offsets given to setCheckImage; any
		// other value counts as unchecked.
		if(Check == 1)
		{
			graphics.DrawImageScale(mCheckImg, xywhi.X + nCheckDX, xywhi.Y + nCheckDY, 
					nCheckDW, nCheckDH, 0, 0, 0, 9999, 9999);
		}
	}
	
	public void SetCheck(int val)
	{
		Check = val;
	}
	
	public int GetCheck()
	{
		return Check;
	}
	
	public void SetListener(BaseCheckBoxListener listener)
	{
		mListener = listener;
	}

	@Override
	public void OnSelect(BaseIcon base) 
	{
		if(base.GetUserData() == CHILD_BOX)
		{
			// Any value other than 1 becomes 1, so a value such as 2 turns on rather than off.
			if(Check == 1)
				Check = 0;
			else
				Check = 1;
			
			if(mListener != null)
				mListener.onCheckBoxEvent(this);
		}
	}
}

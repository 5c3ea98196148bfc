/*
 * Shows an ObjectList inside a Dialog, remembers the row last touched through the list's callback,
 * and on a button touch hands that row index to the dialog listener. A button whose user data is 1
 * is passed on even with no row chosen. Any other button needs a chosen row first; without one, an
 * "OK" popup is shown. With no dialog listener set, the dialog releases itself instead.
 */
package com.solmerex.base;

public class ListDialog extends Dialog implements ObjectListListener
{	
	ObjectList	mObjectList;
	int			mSelectedItemIdx;
	
	public ListDialog(int w, int h, int button)
	{
		// The list is 30 narrower and 110 shorter than the given size, with rows 50 high.
		mObjectList = new ObjectList(0, 0, w - 30, h - 30 - 80, 50);
		mObjectList.SetListener(this);
        Set(null, mObjectList, button);
		mSelectedItemIdx = -1;
	}
	
	public ListDialog(ObjectList objectList, int button)
	{
		mObjectList = objectList;
		objectList.SetListener(this);
        Set(null, objectList, button);
		mSelectedItemIdx = -1;
	}
	
	public void Add(String line, int backColor)
	{
		if(mObjectList == null)
			return;
		
		XYWHi xywh = GetScreenXYWHi();
		mObjectList.AddItem(new TextLine(0.0f, 0.0f, xywh.W, 60.0f,
										line, 36, 0, 20));
	}
	
	public void Release()
	{
		mObjectList = null; // shared.
		super.Release();
	}

	// ObjectListListener interface
	public void onListTouch(ObjectList src, int idx, BaseObject obj)
	{
		mSelectedItemIdx = idx;
	}

///////////////////////////////////////////////////////////////////////////////////
	// Derived event func of Dialog
	public void onButtonTouch(Button button)
	{
		if(button.GetUserData() == 1)
		{
			if(mDialogListener != null)
				mDialogListener.onDialogButtonTouch(this, button.GetUserData(), mSelectedItemIdx);
			else
				Release();
		}
		else
		{
			// -1 means no row has been touched since construction.
			if(mSelectedItemIdx == -1)
			{
				Dialog alert = new Dialog("OK", 0);
				AddPopupChild(alert);
			}
			else
			{
				if(mDialogListener != null)
					mDialogListener.onDialogButtonTouch(this, button.GetUserData(), mSelectedItemIdx);
				else
					Release();
			}
		}
	}
}

/*
 * Scrollable vertical list of BaseObject rows of one fixed height, kept in a growable array whose
 * first mItemCount slots are in use. Adding and deleting re-lay out the rows through Refresh.
 * SelectItem paints every row with one back colour and the chosen row with another. Touch turns a
 * press inside a row into a selection and a callback to the registered ObjectListListener.
 */
package com.solmerex.base;

import com.solmerex.wipi.WipiTools;

public class ObjectList extends ScrollObject
{
    private int mObjectHeight;
    private BaseObject [] mItem;
    private int mItemCount;
    private int mSelectedItemIdx;
    private ObjectListListener mObjectListListener;
	
	public ObjectList(int x, int y, int w, int h, int objectHeight)
	{
		super.Set(x, y, w, h);
		SetLimitArea(true);
		mObjectHeight = objectHeight;
		mSelectedItemIdx = -1;
	}

	public int AddItem(BaseObject obj)
	{
		if(mItem == null)
			mItem = new BaseObject[1];
		else
		{
			if(mItem.length <= mItemCount)
			{
				BaseObject [] oldItem = mItem;
				// The array grows by exactly one slot, so adding n items copies it n-1 times.
				mItem = new BaseObject[mItemCount + 1];
				for(int i = 0;i < oldItem.length;i++)
					mItem[i] = oldItem[i];
			}
		}
		mItem[mItemCount] = obj;
		mItemCount++;
		if(mItemCount - 1 == GetSelectedItemIdx())
			SelectItem(mItemCount - 1);
		// The scroll range is the total content height minus the visible height: 10 rows of 50 in
		// a list 300 high give 200.
		SetScrollMax(mItemCount * mObjectHeight - GetScreenH());
		Refresh();
        return mItemCount - 1;
	}
	
	public void DeleteItem(int itemIdx)
	{
		if(mItem == null)
			return;
		if(itemIdx < 0 || itemIdx >= mItemCount)
			return;
		mItem[itemIdx].Release();
		mItemCount--;
		if(mSelectedItemIdx >= mItemCount) {
			mSelectedItemIdx--;
		}
		
		// Later rows shift down one place and the freed last slot is nulled, so GetItemCount,
		// which counts non-null slots, agrees with mItemCount.
		for(int i = itemIdx;i < mItemCount;i++)
		{
			mItem[i] = mItem[i + 1];
		}
		mItem[mItemCount] = null;
		
		// The highlight is applied once the rows have shifted, so it lands on the selected row.
		if(mSelectedItemIdx > -1) {
			SelectItem(mSelectedItemIdx);
		}
		
		Refresh();
	}
	
	public void DeleteItemAll()
	{
		mItemCount = 0;
		if(mItem == null)
			return;
		for(int i = 0;i < mItem.length;i++)
		{
			if(mItem[i] != null)
			{
				mItem[i].Release();
				mItem[i] = null;
			}
		}
		Refresh();
	}
	
	public BaseObject GetItem(int itemIdx)
	{
		if(mItem == null)
			return null;
		if(itemIdx < 0 || itemIdx >= mItemCount)
			return null;
		return mItem[itemIdx];
	}
	
	public int GetItemCount()
	{
		if(mItem == null)
			return 0;
		int count = 0;
		for(int i = 0;i < mItem.length;i++) {
			if(mItem[i] != null) {
				count++;
			}
		}
		return count;
	}
	
	public void SelectItem(int itemIdx)
	{
		if(itemIdx >= mItemCount) // if it is out range item, just select last item.
			itemIdx = mItemCount - 1;
		if(itemIdx < 0)
			itemIdx = -1;
		for(int i = 0;i < mItemCount;i++)
			mItem[i].SetBackColor(0xFFFFFFFF, 0);
		if(itemIdx != -1)
			mItem[itemIdx].SetBackColor(0x0088FFFF, 0xFF);
		mSelectedItemIdx = itemIdx;
	}
	
	public int GetSelectedItemIdx()
	{
		if(mSelectedItemIdx >= mItemCount)
			return -1;
		return mSelectedItemIdx;
	}
	
	public void Refresh()
	{
        int i;
        for( i = 0; i < mItemCount; i++)
        {
        	// Every row is detached, then re-added at y = index × row height, so after a delete
        	// the rows sit in index order.
        	NullChild(mItem[i]);
        }

        for( i = 0; i < mItemCount; i++)
        {
        	mItem[i].Set(0.0f, i * mObjectHeight, mItem[i].GetScreenW(), mObjectHeight);
        	super.AddChild(mItem[i]);
        }
	}
	
	public void Release()
	{
		mItemCount = 0;
		mObjectListListener = null;
		mItem = null;
		super.Release();
	}
	
	public int Touch(TouchEvent te)
	{
		if(!TouchCheck(te))
			return -1;
			
		int result = super.Touch(te);
		if(result != -1)
			return result;
			
		XYWHi xywh = GetScreenXYWHi(); // get absolute screen coord.
		// Row i is hit-tested with its top at the list's screen Y + i × row height − scroll
		// position. With rows 50 high and a scroll of 30, row 2 starts 70 below the list top.
		int scrollPos = (int)GetScrollPos();
		for(int i = 0;i < mItemCount;i++)
		{
			// Only events with action 0 select a row; any other action ends with -1.
			if(te.mAction == 0)
			{
			    if(WipiTools.HitCheck(te.mX, te.mY, 0, 1, 1, 1,
			    						xywh.X, xywh.Y + i * mObjectHeight - scrollPos, 0, xywh.W, mObjectHeight, 1))
				{
			    	SelectItem(i);
	    			if(mObjectListListener != null)
	    				mObjectListListener.onListTouch(this, i, mItem[i]);
	    			return 0;
				}
			}
		}
		return -1;
	}
	
	public void SetListener(ObjectListListener listener)
	{
		mObjectListListener = listener;
	}
}

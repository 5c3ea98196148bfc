/*
 * Holds text, anchor, color and font size for a scrolling object, and can open a text input popup
 * when touched. Set initializes everything and leaves the popup off. SetInputTextPopup turns the
 * popup on with a title, context, byte limit and listener, which MakeInputTextPopup passes along
 * with the current text to InputTextPopup.Create.
 */
package com.solmerex.base;

import android.content.Context;

public class StringObject extends ScrollObject
{
	protected String mText;
	protected int mAnchor;
	protected int mColor;
	protected int mFontSize;
	
    private String mInputTextPopupTitle;
    private boolean bUseInputTextPopup;
    private Context mInputTextPopupContext;
    private InputTextPopupListener mInputTextPopupListener;
    private int mInputTextPopupMaxBytes;
	
	public void Set(float x, float y, float w, float h, String text, int anchor, int color, int fontsize)
    {
		super.Set(x, y, w, h);
		
    	SetText(text);
    	SetAnchor(anchor);
    	SetColor(color);
    	SetBackColor(0xFFFFFFFF, 0);
    	SetFontSize(fontsize);
    	
    	SetInputTextPopup(false, null, null, 0, null);
    }

	public void SetText(String text)
	{
		mText = text;
	}
	
	public String GetText()
	{
		return mText;
	}
	
	public void SetAnchor(int anchor)
	{
		mAnchor = anchor;
	}
	
	public void SetColor(int color)
	{
		mColor = color;
	}
	
	public void SetFontSize(int fontsize)
	{
		mFontSize = fontsize;
	}

	public void SetInputTextPopup(boolean use, String title, Context c, int maxbyte, InputTextPopupListener listener)
    {
		bUseInputTextPopup = use;
    	mInputTextPopupTitle = title;
    	mInputTextPopupContext = c;
    	mInputTextPopupListener = listener;
    	mInputTextPopupMaxBytes = maxbyte;
    }
	
    public boolean MakeInputTextPopup()
    {
    	if(bUseInputTextPopup)
    	{
			InputTextPopup.Create(mInputTextPopupTitle, mInputTextPopupContext, mInputTextPopupListener, mText, mInputTextPopupMaxBytes);
    		return true;
    	}
    	return false;
    }
    
    /**
     * Only the text, anchor and popup references are reset here; color and font size keep their
     * values.
     */
    public void Release()
    {
    	mText = null;
    	mAnchor = 0;
        mInputTextPopupTitle = null;
        mInputTextPopupContext = null;
        mInputTextPopupListener = null;
		super.Release();
	}
    
    public int Touch(TouchEvent te)
    {
    	// ScrollObject answers -1 to a press inside the bounds after setting bPressed, so such a
    	// press still reaches the popup check.
    	int ret = super.Touch(te);
		if(ret != -1)
			return ret;
		
		if(bUseInputTextPopup)
		{
			if(te.mAction == TouchEvent.ACTION_DOWN)
			{
				if(TouchCheck(te))
				{
					MakeInputTextPopup();
					// A press counts as handled only if it lands inside the bounds while the popup
					// is enabled.
					return TouchEvent.TOUCH_VALID;
				}
			}
		}
		return TouchEvent.TOUCH_INVALID;
    }
}

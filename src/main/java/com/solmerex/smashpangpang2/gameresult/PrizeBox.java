/*
 * A touchable prize box of one of six types, centered on (px, py), that fades in like Prize and
 * fades out and releases itself through Delete and Step. A touch with action 0 inside its bounds
 * is reported to the PrizeBoxListener and consumed. The open and closed states use different
 * images.
 */
package com.solmerex.smashpangpang2.gameresult;

import com.solmerex.base.DynamicObject;
import com.solmerex.base.TouchEvent;
import com.solmerex.base.XYWH;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;

public class PrizeBox extends DynamicObject
{
	public static final int	W						= 270;
	public static final int	H						= 231;
	public static final int	BOXTYPE_LV01	= 0;
	public static final int	BOXTYPE_LV02	= 1;
	public static final int	BOXTYPE_LV03	= 2;
	public static final int	BOXTYPE_LV04	= 3;
	public static final int	BOXTYPE_LV05	= 4;
	public static final int	BOXTYPE_LV06	= 5;

	private boolean					mIsOpen;
	private boolean					mSelected;
	private int						mBoxType;
	private int						mDeleteCountdown;
	private PrizeBoxListener 		mListener;
	
	public PrizeBox(int boxType, float px, float py, PrizeBoxListener listener)
	{
		super(px-(W/2), py-(H/2), W, H);
		
		// 객체 타입 지정
		SetUserData(30003);

		mBoxType			= boxType;
		mIsOpen				= false;
		mSelected			= false;
		mListener			= listener;
		mDeleteCountdown	= -1;
		
		// 알파 애니메이션을 설정한다.
		SetDynamicAlpha(0, 10, 0, 0, 0, 0, 255);
	}
	
	/**
	 * Clearing the listener means touches after release are no longer reported.
	 */
	public void Release()
	{
		mListener = null;
		
		super.Release();
	}
	
	public void Open()
	{
		mIsOpen		= true;
	}
	
	public void Close()
	{
		mIsOpen		= false;
	}
	
	public boolean IsOpen()
	{
		return mIsOpen;
	}
	
	public void Select()
	{
		mSelected	= true;
	}
	
	public boolean IsSelected()
	{
		return mSelected;
	}
	
	public void Delete()
	{
		// 이때 카운트다운은 10으로 설정해야 알파 애니메이션이 동시에 적용된다.
		mDeleteCountdown	= 10;
		SetDynamicAlpha(0, 10, 0, 0, 0, GetAlpha(), 0);
	}
	
	public synchronized int Step()
	{
		if(mDeleteCountdown > 0)
		{
			--mDeleteCountdown;
			if(mDeleteCountdown <= 0)
			{
				Release();
				return 0; 
			}
		}
		
		return super.Step();
	}
	
	public synchronized void DynamicDraw(Gl2dDraw gl)
	{
		XYWH	xywh;
		int		box;
		
		// 화면 좌표로 값을 얻는다.
		xywh	= GetScreenXYWH();
		
		// Each type has a closed image followed by an open one, starting at index 9. For example,
		// BOXTYPE_LV03 open is 9 + 4 + 1 = 14, and the open image is drawn larger.
		box		= 9 + (mBoxType*2) + (mIsOpen ? 1 : 0);

		if(mIsOpen == true)
			gl.DrawImageScale(GlobalImage.Interface[3][box], xywh.X, xywh.Y+H, 334, 289, 6, 0, 0, 1E08F, 1E08F);
		else
			gl.DrawImageScale(GlobalImage.Interface[3][box], xywh.X, xywh.Y+H, 270, 231, 6, 0, 0, 1E08F, 1E08F);
		
		super.DynamicDraw(gl);
	}
	
	public int Touch(TouchEvent event)
	{		
		switch(event.mAction)
		{		
		case 0 :
			
			if(TouchCheck(event) == true)
			{
				if(mListener != null)
					mListener.onPrizeBoxTouch(this);
				
				// Returning 0 skips super.Touch, so a hit box does not pass the event on.
				return 0;
			}
			
			break;
		}
		
		return super.Touch(event);
	}
}

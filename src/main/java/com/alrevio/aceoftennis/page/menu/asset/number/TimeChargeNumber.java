/*
 * Draws an Asset's current count and, while that count is below the asset's maximum, a charge-time
 * readout beside it. Each Draw reads getCount, getMaxCount and getChargeTime. It measures the text
 * to shift the start point for the alignment flags, then draws the count with comma digits and the
 * time with separate digit and colon images. The time sits at an offset from this object that
 * setTime supplies; until setTime is called that offset is zero.
 */
package com.alrevio.aceoftennis.page.menu.asset.number;

import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;
import com.alrevio.aceoftennis.page.menu.asset.Asset;

import global.GlobalImageBase;

import tools.StaticNumber;

public class TimeChargeNumber extends BaseObject {

	private final String LOG_TAG = "TimeChargeNumber";
	
	//******************************************************************************
	// 멤버 변수 선언 
	//******************************************************************************
	private int mAlign;
	private int mSize;
	private Gl2dImage[] mImgNumber;
	private Gl2dImage mImgComma;
	private Gl2dImage mImgSlash;
	
	private Asset mAsset;
	
	//******************************************************************************
	// 클래스 생성자
	//******************************************************************************
	private int TimeX, TimeY, TimeAlign;
	private Gl2dImage[] mImgTimeNumber;
	private Gl2dImage mImgColon;
	public TimeChargeNumber(Asset asset, int x, int y,
			int align, int size, Gl2dImage[] imgNumber, Gl2dImage imgComma,
			Gl2dImage imgSlash, Gl2dImage[] imgTimeNumber, Gl2dImage imgColon){
		super(x, y, 0, 0);
		setAsset(asset);
		
		mAlign = align;
		mSize = size;
		setNumberImage(imgNumber, imgComma, imgSlash);
		
		setTimeNumberImage(imgTimeNumber, imgColon);
	}

	
	//******************************************************************************
	// 클래스 소멸자
	//******************************************************************************
	@Override
	public void Release(){
		mAsset = null;
		mImgNumber = null;
		mImgComma = null;
		mImgSlash = null;
		mImgTimeNumber = null;
		mImgColon = null;
		
		super.Release();
	}
	
	public void setTime(int x, int y, int align)
	{
		TimeX = x; TimeY = y;
		TimeAlign = align;
	}
	public void setAsset(Asset asset){
		mAsset = asset;
	}
	public void setNumberImage(Gl2dImage[] imgNumber, Gl2dImage imgComma, Gl2dImage imgSlash){
		mImgNumber = imgNumber;
		mImgComma = imgComma;
		mImgSlash = imgSlash;
	}
	
	public void setTimeNumberImage(Gl2dImage[] imgNumber, Gl2dImage imgColon){
		mImgTimeNumber = imgNumber;
		mImgColon = imgColon;
	}
	
	//******************************************************************************
	// 클래스 그리기 함수
	//******************************************************************************
	@Override
	public synchronized void Draw(Gl2dDraw gl2dDraw){
		XYWHi abs = GetScreenXYWHi();
		
		if(mAsset != null){
			
			int First = (int)mAsset.getCount();
			int Second = (int)mAsset.getMaxCount();
			
			int nX = 0;
			nX = abs.X;
			// Total width = width of the maximum count + width of ImgNumber35pt[11] + width of the
			// current count + 8; for example, widths 40, 12 and 30 give 90.
			int nTotalW = StaticNumber.GetNumberCommaWidth(gl2dDraw, Second, mImgNumber, mImgComma, mSize, 0) + 
					StaticNumber.GetImageWidth(gl2dDraw, GlobalImageBase.ImgNumber35pt[11], mSize);
			nTotalW += StaticNumber.GetNumberCommaWidth(gl2dDraw, First, mImgNumber, mImgComma, mSize, 0)+8;
			
			// 정렬 플래그(0x10, 0x04)에 따라 시작 위치 보정
			if((mAlign & 0x10) == 0x10)
				nX += nTotalW/2;
			if((mAlign & 0x04) == 0x04)
				nX += nTotalW;
			//Draw
			StaticNumber.DrawNumberCommaImage(gl2dDraw,
					First, mImgNumber, mImgComma,
					nX, abs.Y, mAlign, mSize, 0);
			
			// The timer shows only while the count is under the maximum, e.g. 3 of 5; at 5 of 5 it
			// is hidden.
			if(First < Second)
			{
				// Placed relative to abs rather than nX, so the alignment shift above does not
				// move the timer.
				StaticNumber.DrawTimeImage(gl2dDraw, mAsset.getChargeTime(), mImgTimeNumber, mImgColon,
						abs.X + TimeX, abs.Y + TimeY, TimeAlign, mSize, 0);
				
			}
			
		}
		
		super.Draw(gl2dDraw);
	}
	
}

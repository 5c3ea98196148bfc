/*
 * Draws an Asset's current count as a comma-grouped number built from digit images at this
 * object's screen position. The asset and images are held by reference and can be swapped through
 * the setters at any time. Draw reads the count again on every call, so the shown value follows
 * the asset without any refresh call.
 */
package com.alrevio.aceoftennis.page.menu.asset.number;

import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;
import com.alrevio.aceoftennis.page.menu.asset.Asset;

import tools.StaticNumber;

public class AmountNumber extends BaseObject {

	private final String LOG_TAG = "AmountNumber";
	
	//******************************************************************************
	// 멤버 변수 선언 
	//******************************************************************************
	private int mAlign;
	private int mSize;
	/**
	 * Digit images handed straight to StaticNumber together with mImgComma; they are stored by
	 * reference, with no length check here.
	 */
	private Gl2dImage[] mImgNumber;
	private Gl2dImage mImgComma;
	
	
	private Asset mAmount;
	
	//******************************************************************************
	// 클래스 생성자
	//******************************************************************************
	public AmountNumber(Asset asset, int x, int y,
			int align, int size, Gl2dImage[] imgNumber, Gl2dImage imgComma){
		super(x, y, 0, 0);
		setAmount(asset);
		
		mAlign = align;
		mSize = size;
		setNumberImage(imgNumber, imgComma);
	}

	
	//******************************************************************************
	// 클래스 소멸자
	//******************************************************************************
	@Override
	public void Release(){
		// Cleared before the base release; a later Draw then finds mAmount null and draws no
		// number.
		mAmount = null;
		mImgNumber = null;
		mImgComma = null;
		
		super.Release();
	}
	
	public void setAmount(Asset asset){
		mAmount = asset;
	}
	public void setNumberImage(Gl2dImage[] imgNumber, Gl2dImage imgComma){
		mImgNumber = imgNumber;
		mImgComma = imgComma;
	}
	
	//******************************************************************************
	// 클래스 그리기 함수
	//******************************************************************************
	@Override
	public synchronized void Draw(Gl2dDraw gl2dDraw){
		
		XYWHi abs = GetScreenXYWHi();
		
		// With no asset set, no number is drawn but the base drawing still runs; the count is
		// narrowed to int by the cast before drawing.
		if(mAmount != null){
			//Draw
			StaticNumber.DrawNumberCommaImage(gl2dDraw,
					(int)mAmount.getCount(), mImgNumber, mImgComma,
					abs.X, abs.Y, mAlign, mSize, 0);
		}
		
		super.Draw(gl2dDraw);
	}
	
}

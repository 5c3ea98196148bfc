/*
 * Builds a price display as children of a BaseObject: an icon for the price type and a number
 * showing the amount. The constructors only store the type, the amount and the below-point part.
 * Nothing is added until a setResource overload supplies digit images and calls setPriceUnit,
 * which picks the layout and scale by price type. Release drops the image references before the
 * base class releases.
 */
package com.alrevio.aceoftennis.page.menu.price;

import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dImage;

import global.GlobalImageBase;

import tools.BaseImage;
import tools.BaseNumber;

public class PriceUnit extends BaseObject {
    private final String LOG_TAG = "PriceUnit";
    
	/**
	 * User-data tags that let the icon child and the number child be told apart.
	 */
	private final int IMAGE_ASSET = 1001;
	private final int NUMBER_PRICE = 1002;
	
    private int nPriceType;
    private int nPrice;
    /**
     * Fractional part of the amount; a non-zero value changes the layout only for PRICE_MONEY,
     * where it selects the decimal number.
     */
    private int nBelowPointPrice;
	private Gl2dImage[] mImgNum;
	private Gl2dImage   mImgComma;
	private Gl2dImage   mImgX;
	private Gl2dImage   mImgPoint;
    
	public PriceUnit(int x, int y, int w, int h, 
					 int nPriceType, int nPrice, int nBelowPointPrice) {
		super(x, y, w, h);		
		this.nPriceType = nPriceType;
		this.nPrice = nPrice;
		this.nBelowPointPrice = nBelowPointPrice;
	}

	public PriceUnit(int x, int y, int w, int h, PriceData mData) {
		super(x, y, w, h);		
		this.nPriceType = mData.getPriceType();
		this.nPrice = mData.getPrice();
		this.nBelowPointPrice = mData.getBelowPointPrice();
	}
	
	@Override
	public void Release() {
		mImgNum = null;
		mImgComma = null;
		mImgX = null;
		mImgPoint = null;	

        super.Release();
    }
	
	/**
	 * Takes digits and separators from the shared small number set. Each call runs setPriceUnit
	 * again, which creates new children and passes them to AddChild.
	 */
	public void setResource() {        
		mImgNum = GlobalImageBase.ImgNumberAssetSmall;
		mImgComma = GlobalImageBase.ImgNumberAssetSmall[10];
		mImgX = GlobalImageBase.ImgNumberAssetSmall[13];
		mImgPoint = GlobalImageBase.ImgNumberAssetSmall[16];
		setPriceUnit();
	}    	
	
	/**
	 * Uses caller-supplied images; mImgPoint is not assigned here.
	 */
	public void setResource(Gl2dImage[] imgNum, Gl2dImage imgComma, Gl2dImage imgX) {        
		mImgNum = imgNum;
		mImgComma = imgComma;
		mImgX = imgX;
		setPriceUnit();
	}
	
	private void setPriceUnit() {
		// Only the width is read from the screen box, to place the number 10 in from the right
		// edge.
		XYWHi uiXYWH = GetScreenXYWHi();		
		
		// The money icon is shrunk to 0.8, so 57 by 62 becomes (int)45.6 by (int)49.6, which is 45
		// by 49.
		if (nPriceType == PriceDefine.PRICE_MONEY) {
			float fMagnify = 0.8f;		
			
			int nW = (int) (PriceDefine.getPriceImageWidth(nPriceType)*fMagnify);
			int nH = (int) (PriceDefine.getPriceImageHeight(nPriceType)*fMagnify);
													
			BaseImage  mImage = new BaseImage(PriceDefine.getPriceImage(nPriceType), 5, 25, nW, nH, 
					36, 100);		
			mImage.SetUserData(IMAGE_ASSET);
			AddChild(mImage);			
			
			// A non-zero fractional part selects the decimal form with the point image (type 7);
			// otherwise the whole amount is shown with comma separators (type 5).
			if (nBelowPointPrice != 0) {
				BaseNumber mNumber = new BaseNumber(this.nPrice, this.nBelowPointPrice, mImgNum, mImgPoint, 
						uiXYWH.W - 10, 25, 40, 100, 0);
				mNumber.SetUserData(NUMBER_PRICE);		
				mNumber.setType(7);		
				AddChild(mNumber);	
			}
			else {
				BaseNumber mNumber = new BaseNumber(this.nPrice, mImgNum, mImgComma, 
						uiXYWH.W - 10, 25, 40, 100, 0);
				mNumber.SetUserData(NUMBER_PRICE);		
				mNumber.setType(5);		
				AddChild(mNumber);						
			}						
		}
		else {
			// Every other type is enlarged by 1.1; for example, a ticket's 65 by 68 becomes 71 by
			// 74 after truncation. A type with no icon gets a size of 0 by 0.
			float fMagnify = 1.1f;						
			
			int nW = (int) (PriceDefine.getPriceImageWidth(nPriceType)*fMagnify);
			int nH = (int) (PriceDefine.getPriceImageHeight(nPriceType)*fMagnify);
			
			BaseImage  mImage = new BaseImage(PriceDefine.getPriceImage(nPriceType), 5, 25, nW, nH, 
					36, 62);		
			mImage.SetUserData(IMAGE_ASSET);
			AddChild(mImage);
			
			// This form also takes the X image and is shown as type 6.
			BaseNumber mNumber = new BaseNumber(this.nPrice, mImgNum, mImgComma, mImgX, 
					uiXYWH.W - 10, 25, 40, 100, 0);
			mNumber.SetUserData(NUMBER_PRICE);		
			mNumber.setType(6);		
			AddChild(mNumber);			
		}						

	}
}

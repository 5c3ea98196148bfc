/*
 * Builds the ribbon shown after a character upgrade: a background plus result images chosen by the
 * success flag, GlobalLanguage.isKorean() and the player side, all added as children in the
 * constructor. When the language check is true, the result is four separate images in a row at x
 * 126, 190, 254 and 318. Otherwise it is a single image at (260, 69). On success in the four-image
 * layout, each image gets a CHILD_TEXT tag so that Step can find it and make the row hop up and
 * back in a wave.
 */
package com.alrevio.aceoftennis.page.menu.mainmenu.character;

import com.solmerex.base.DynamicObject;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;

import global.GlobalLanguage;

import tools.BaseImage;

class ResultRibbonImageSet extends DynamicObject {
	
	/**
	 * User-data tags that let Step look up the four success images with GetChild. The failure
	 * layout assigns none of them.
	 */
	private final int CHILD_TEXT1 = 1001;
	private final int CHILD_TEXT2 = 1002;
	private final int CHILD_TEXT3 = 1003;
	private final int CHILD_TEXT4 = 1004;
	
	private boolean bSuccess = false;
	
	public ResultRibbonImageSet ( int pX, int pY, int pW, int pH, boolean pSuccess, int pPlayerSide ) {
		super(pX, pY, pW, pH);
		
		bSuccess = pSuccess;
		
		
		// The background is added in every case, before any result image.
		AddChild(new BaseImage(GlobalImageMenu.ImgCharacterUpgradeResult[0], 0, 0, 521, 138, 0));
		
		if ( bSuccess ) {
			if( GlobalLanguage.isKorean() ) {
				// Player side 1 picks a different pair of first two images from any other side
				// value. The third and fourth images are the same for both.
				if(pPlayerSide == 1){
					BaseImage lnew1 = new BaseImage(GlobalImageMenu.ImgCharacterUpgradeResult[6], 126, 34, 71, 71, 0);
					AddChild(lnew1);
					lnew1.SetUserData(CHILD_TEXT1);
					
					BaseImage lnew2 = new BaseImage(GlobalImageMenu.ImgCharacterUpgradeResult[7], 190, 34, 69, 71, 0);
					AddChild(lnew2);
					lnew2.SetUserData(CHILD_TEXT2);
				}else{
					BaseImage lnew1 = new BaseImage(GlobalImageMenu.ImgCharacterUpgradeResult[5], 126, 34, 69, 71, 0);
					AddChild(lnew1);
					lnew1.SetUserData(CHILD_TEXT1);
					
					BaseImage lnew2 = new BaseImage(GlobalImageMenu.ImgCharacterUpgradeResult[8], 190, 34, 66, 71, 0);
					AddChild(lnew2);
					lnew2.SetUserData(CHILD_TEXT2);
				}
				
				BaseImage UpImg = new BaseImage(GlobalImageMenu.ImgCharacterUpgradeResult[8], 254, 34, 66, 71, 0);
				AddChild(UpImg);
				UpImg.SetUserData(CHILD_TEXT3);
				
				BaseImage SuccessImg = new BaseImage(GlobalImageMenu.ImgCharacterUpgradeResult[9], 318, 34, 66, 71, 0);
				AddChild(SuccessImg);
				SuccessImg.SetUserData(CHILD_TEXT4);
			}else{	
				if(pPlayerSide == 1){
					BaseImage NewUpSuccess = new BaseImage(GlobalImageMenu.ImgCharacterUpgradeResult[6], 260, 69, 438, 54, 48);
					AddChild(NewUpSuccess);
				}else{
					BaseImage NewUpSuccess = new BaseImage(GlobalImageMenu.ImgCharacterUpgradeResult[5], 260, 69, 424, 52, 48);
					AddChild(NewUpSuccess);
				}
			}
		} else {
			// On failure the four images get no tags, so Step's lookups find nothing and the row
			// stays still.
			if( GlobalLanguage.isKorean() ) {
				BaseImage UpStart = new BaseImage(GlobalImageMenu.ImgCharacterUpgradeResult[1], 126, 34, 71, 71, 0);
				AddChild(UpStart);
				
				BaseImage UpIng = new BaseImage(GlobalImageMenu.ImgCharacterUpgradeResult[2], 190, 34, 69, 71, 0);
				AddChild(UpIng);
				
				BaseImage UpImg = new BaseImage(GlobalImageMenu.ImgCharacterUpgradeResult[3], 254, 34, 66, 71, 0);
				AddChild(UpImg);
				
				BaseImage UpEx = new BaseImage(GlobalImageMenu.ImgCharacterUpgradeResult[4], 318, 34, 66, 71, 0);
				AddChild(UpEx);				
			}else{
				BaseImage UpFailed = new BaseImage(GlobalImageMenu.ImgCharacterUpgradeResult[1], 260, 69, 367, 59, 48);
				AddChild(UpFailed);
			}		
		}
		
	}
	

	/**
	 * Starts each tagged image on a move 25 pixels up (y 34 to 9), then four frames later on a
	 * move back down to 34. Each image starts two frames after the one before: image 1 at frames 6
	 * and 10, image 2 at 8 and 12, image 3 at 10 and 14, image 4 at 12 and 16. The checks are
	 * separate if chains because frame 10 must both return image 1 and lift image 3, and frame 12
	 * does the same for images 2 and 4. Nothing moves when the language check is false.
	 */
	public synchronized int Step() {
		if(GlobalLanguage.isKorean()){
			int lFrame = GetFrame();
			if(lFrame == 6){
				if(GetChild(CHILD_TEXT1) != null){			
					((BaseImage)GetChild(CHILD_TEXT1)).SetDynamicMove(0, 4, 0, 0, 0, 126.0f, 34.0f, 126.0f, 9.0f);
				}
			}else if(lFrame == 10){
				if(GetChild(CHILD_TEXT1) != null){			
					((BaseImage)GetChild(CHILD_TEXT1)).SetDynamicMove(0, 4, 0, 0, 0, 126.0f, 9.0f, 126.0f, 34.0f);
				}
			}
			
			if(lFrame == 8){
				if(GetChild(CHILD_TEXT2) != null){			
					((BaseImage)GetChild(CHILD_TEXT2)).SetDynamicMove(0, 4, 0, 0, 0, 190.0f, 34.0f, 190.0f, 9.0f);
				}
			}else if(lFrame == 12){
				if(GetChild(CHILD_TEXT2) != null){			
					((BaseImage)GetChild(CHILD_TEXT2)).SetDynamicMove(0, 4, 0, 0, 0, 190.0f, 9.0f, 190.0f, 34.0f);
				}
			}
			
			if(lFrame == 10){
				if(GetChild(CHILD_TEXT3) != null){			
					((BaseImage)GetChild(CHILD_TEXT3)).SetDynamicMove(0, 4, 0, 0, 0, 254.0f, 34.0f, 254.0f, 9.0f);
				}
			}else if(lFrame == 14){
				if(GetChild(CHILD_TEXT3) != null){			
					((BaseImage)GetChild(CHILD_TEXT3)).SetDynamicMove(0, 4, 0, 0, 0, 254.0f, 9.0f, 254.0f, 34.0f);
				}
			}
			
			if(lFrame == 12){
				if(GetChild(CHILD_TEXT4) != null){			
					((BaseImage)GetChild(CHILD_TEXT4)).SetDynamicMove(0, 4, 0, 0, 0, 318.0f, 34.0f, 318.0f, 9.0f);
				}
			}else if(lFrame == 16){
				if(GetChild(CHILD_TEXT4) != null){			
					((BaseImage)GetChild(CHILD_TEXT4)).SetDynamicMove(0, 4, 0, 0, 0, 318.0f, 9.0f, 318.0f, 34.0f);
				}
			}			
		}
		return super.Step();
	}

}

/*
 * Builds a popup for a reached rank: a message board, a glowing backdrop, a rank icon that pulses
 * slightly and a rank title image, with a fixed text line at the bottom. A sound plays when it
 * opens. The window registers itself as its own window listener, so any window event closes it
 * with a select sound. A back press that no child handles closes it the same way.
 */
package com.alrevio.aceoftennis.page.menu.social;

import com.solmerex.base.BaseObject;
import com.alrevio.aceoftennis.R;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.GlobalSoundMenu;
import com.alrevio.aceoftennis.page.global.LocalMainMessageWindow;

import global.GlobalLoadText;
import global.GlobalMessageBoard;
import global.GlobalWindowListener;

import tools.BaseImage;
import tools.BaseString;
import tools.BaseStringArea;

public class ExpUpWindow extends LocalMainMessageWindow implements GlobalWindowListener{
	
	public static final int X = 428;
	public static final int Y = 119;
	
	public static final int W = 424;
	public static final int H = 562;
	
	private static final float MAG = 1.2f;
	
	private final int CHILD_IMAGE_BACK = 1001;
	private final int CHILD_IMAGE_ICON = 1002;
	
	/**
	 * Children are added in this order: board, backdrop, icon, title and text, each later one over
	 * the earlier ones. Both images use the tag values so they can be looked up later.
	 */
	public ExpUpWindow(int iRank){
		
		super( X, Y, W, H, 2 );
		
		AddChild( new GlobalMessageBoard( 17, 17, 390, 428, true ) );
		
		SetGlobalWindowListener( this );
		
		BaseImage mImage = new BaseImage(
				GlobalImageMenu.ImgLotteryWindow[32], 
				212, 
				231,
				393,
				381,
				48);
				
		AddChild( mImage );
		
		mImage.SetUserData( CHILD_IMAGE_BACK );
		
		// Ranks 10 to 15 all use one shared main-menu icon at a fixed 332x166 size, so only higher
		// ranks need the lottery icon table.
		if(iRank == 10 || iRank == 11 || iRank == 12 || iRank == 13 || iRank == 14 || iRank == 15){
			mImage = new BaseImage(
					GlobalImageMenu.ImgMainMenu[20], 
					212, 
					231,
					332,
					166,
					48);
		}else{
			// Each rank above 15 steps one slot down the lottery image table: rank 16 gives 38 and
			// rank 21 gives 33. The icon size comes from LotteryUnit for that same slot.
			int iType = 38 - (iRank - 16);
			mImage = new BaseImage(
					GlobalImageMenu.ImgLotteryWindow[iType], 
					212, 
					231,
					LotteryUnit.getPortionIconWidth(iType),
					LotteryUnit.getPortionIconHeight(iType),
					48);
		}
		
		AddChild( mImage );
		
		mImage.SetUserData( CHILD_IMAGE_ICON );
		// Starts a repeating scale animation on the icon between 1.0 and 0.95.
		mImage.SetDynamicScale(
				0,
				25,
				0,
				1,
				-1,
				1.0f,
				1.0f,
				0.95f,
				0.95f);
		
		// Each rank from 10 to 21 maps to a title image and its exact pixel size. Any other rank
		// keeps index 0, so the check below adds no title.
		int iTextIndex = 0;
		int iTextWidth = 0;
		int iTextHeight = 0;
		switch(iRank){
		case 10: 
			iTextIndex = 45;
			iTextWidth = 296;
			iTextHeight = 34;
			
			break;
		case 11: 
			iTextIndex = 44;
			iTextWidth = 278;
			iTextHeight = 34;
			
			break;
		case 12: 
			iTextIndex = 43;
			iTextWidth = 278;
			iTextHeight = 34;
			
			break;
		case 13: 
			iTextIndex = 42;
			iTextWidth = 278;
			iTextHeight = 34;
			
			break;
		case 14: 
			iTextIndex = 41;
			iTextWidth = 259;
			iTextHeight = 34;
			
			break;
		case 15: 
			iTextIndex = 40;
			iTextWidth = 259;
			iTextHeight = 34;
			
			break;
			
		case 16: 
			iTextIndex = 31;
			iTextWidth = 201;
			iTextHeight = 37;
			
			break;
		case 17: 
			iTextIndex = 30;
			iTextWidth = 201;
			iTextHeight = 37;
			
			break;
		case 18: 
			iTextIndex = 29;
			iTextWidth = 180;
			iTextHeight = 37;
			
			break;
		case 19: 
			iTextIndex = 28;
			iTextWidth = 220;
			iTextHeight = 36;
			
			break;
		case 20: 
			iTextIndex = 27;
			iTextWidth = 220;
			iTextHeight = 36;
			
			break;
		case 21: 
			iTextIndex = 26;
			iTextWidth = 202;
			iTextHeight = 36;
			
			break;
		}
		
		if(iTextIndex != 0){
			AddChild( new BaseImage(
					GlobalImageMenu.ImgLotteryWindow[iTextIndex],
					212,
					40,
					iTextWidth,
					iTextHeight,
					17));	
		}
		
		BaseString mString = new BaseString( GlobalLoadText.LoadText( 2, 8 ) );
		// The text spans the full 424-pixel width near the bottom of the window.
		AddChild( new BaseStringArea( 0, 390, 424, 50, mString, 17, 30, 0 ) );
		
		GlobalSoundMenu.playSound( R.raw.lottery_get );
	}
	
	/**
	 * Every close path goes through here, so the select sound plays once before the window shuts.
	 */
	private void close(){
		GlobalSoundMenu.playSound( R.raw.menu_select );
		closeWindow();
	}
	
	@Override
	public void onWindowEvent( BaseObject mSource, int iEventID ) {
			
		close();
	}
	
	@Override
	public int BackPress(){
		
		// A value other than -1 means the base window or a child already handled the press, so
		// that result is returned and the window stays open.
		int iBackEvent = super.BackPress();
    	
    	if( iBackEvent != -1 ) return iBackEvent;
    	
		close();
		return 0;
	}

}

/*
 * Plays a full-screen card reveal on a dark backdrop, one card at a time, from the given card
 * array. The first touch or back press sets bTouch and makes the first card; after that, Step
 * turns a float timer into frame numbers and Draw paints the banner, burst and flash for each
 * frame. At frame 38 the front and back images split sideways, and at frame 43 a ribbon and an OK
 * button appear, plus a "more" offer after the last card when the button type allows it. OK shows
 * the next card and rewinds to frame 36; once no cards remain, the listener gets event 2. The
 * "more" button sends event 3 or 4.
 */
package com.alrevio.aceoftennis.page.menu.social;

import card.Card;
import card.CardImageSet;
import card.CardListener;

import com.solmerex.base.BaseObject;
import com.solmerex.base.TextArea;
import com.solmerex.base.TouchEvent;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.alrevio.aceoftennis.R;
import com.alrevio.aceoftennis.page.global.GlobalDarkBackground;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.GlobalSoundMenu;
import com.alrevio.aceoftennis.page.global.LocalButton;

import data.card.CardData;

import global.GlobalImageBase;
import global.GlobalLoadText;

import tools.BaseButton;
import tools.BaseButtonImageSet;
import tools.BaseButtonListener;
import tools.BaseImage;
import tools.Debug;

public class LotteryEffect extends BaseObject implements BaseButtonListener, CardListener{
	
	private final String LOG_TAG = "LotteryEffect";
	
	private final int CHILD_CARD_BACK = 1001;
	private final int CHILD_CARD_FRONT = 1002;
	private final int CHILD_RIBBON = 1004;
	private final int CHILD_MORE_BOARD = 1005;
	private final int CHILD_MORE_TEXT = 1006;
	
	private final int CHILD_TEXT = 2004;
	private final int BUTTON_OK = 2005;
	private final int BUTTON_MORE = 2006;
	
	private final int TYPE_BUTOTN_1 = 0;
	private final int TYPE_BUTOTN_2 = 1;
	
	/**
	 * Frame at which the front and back card images start sliding apart.
	 */
	private final int FRAME_CARD_MOVE = 38;
	
	private final int CARD_Y = 105;
	
	/**
	 * False until the first touch or back press; while false, Step does not advance the frames and
	 * Draw shows only the idle banner.
	 */
	private boolean bTouch = false;
	
	private CardData[] mCardData;
	private int iCardCount;
	/**
	 * Index of the next card to show; makeCard raises it after each card it creates.
	 */
	private int iNowCardIndex;
	
	/**
	 * nFrame is the whole-number frame from nFloatFrame, which grows by 0.6 per Step, so frames
	 * advance about three for every five steps.
	 */
	private int nFrame = 0;
	private float nFloatFrame;
	
	/**
	 * Compared with TYPE_BUTOTN_2 at frame 43 to decide whether the "more" button appears.
	 */
	private int iButtonType;
	private LotteryWindowListener mListener;
	
	private int iLotteryType;
	private int iType;
	
	public LotteryEffect(int iX, int iY, int iW, int iH, int iLotteryType, int iType, CardData mData[], int iCardCount){
		
		super(iX, iY, iW, iH);
		
		this.iLotteryType = iLotteryType;
		this.iType = iType;
		this.mCardData = mData;
		this.iCardCount = iCardCount;
		
		AddChild(new GlobalDarkBackground(180));
		
		// The prompt text sits at y 700 and is removed on the first touch by touchCard.
		TextArea mTextArea = new TextArea(
				0, 
				700, 
				iW, 
				50, 
				GlobalLoadText.LoadText(10, 16), 
				17, 
				0xFFFFFF, 
				30);
		
		AddChild(mTextArea);
		
		mTextArea.SetUserData(CHILD_TEXT);
	}
	
	@Override
	public void Release(){
		
		// Drops the card array and listener references before the base class releases the
		// children.
		mCardData = null;
		mListener = null;
		
		super.Release();
	}
	
	public void SetListener(LotteryWindowListener mListener){
		this.mListener = mListener;
	}
	
	public void setButtontype(int iButtonType){
		
		this.iButtonType = iButtonType;
	}
	
	private boolean isLeftCard(){
		
		// True while iNowCardIndex has not yet passed the last card, that is, while another card
		// can still be shown.
		return iCardCount > iNowCardIndex;
	}
	
	private boolean makeCard(){
		
		// Any previous card images are released first, even when no card remains, so the screen is
		// empty when this returns false.
		if(GetChild(CHILD_CARD_BACK) != null){
			
			GetChild(CHILD_CARD_BACK).Release();
		}
		
		if(GetChild(CHILD_CARD_FRONT) != null){
			
			GetChild(CHILD_CARD_FRONT).Release();
		}
		
		if(iCardCount > iNowCardIndex){
			
			// Cards of type 7 get no back image and are shown only by the front image.
			if(mCardData[iNowCardIndex].getType() != 7){
				
				CardImageSet mBackCard = new CardImageSet(mCardData[iNowCardIndex]);
				
				AddChild(mBackCard);
				
				mBackCard.Set(505, CARD_Y + 100, 268, 368);
				
				mBackCard.setFront(false);
				
				mBackCard.SetUserData(CHILD_CARD_BACK);
			}
			
			// The front image is added after the back image, and both start at the same spot (505,
			// 205), 268x368.
			CardImageSet mFrontCard = new CardImageSet(mCardData[iNowCardIndex]);
			
			AddChild(mFrontCard);
			
			mFrontCard.Set(505, CARD_Y + 100, 268, 368);
			
			mFrontCard.SetUserData(CHILD_CARD_FRONT);
			
			iNowCardIndex++;
			
			return true;
		}
		
		return false;
	}
	
	@Override
	public synchronized int Step(){
		
		XYWHi mXYWHi = GetScreenXYWHi();
		
		if(bTouch == true){
			
			// The frame number is compared before and after the 0.6 step, so each frame's actions
			// run only on the step that first reaches it.
			int iPrevFrame = (int)nFloatFrame;
			nFloatFrame += 0.6f;
			nFrame = (int)nFloatFrame;
			
			// nothing new to do until the frame number changes
			if(iPrevFrame == nFrame){
				
				// Returning here also skips super.Step() for this tick.
				return 0;
			}
			
			if(nFrame == 17){
				
				GlobalSoundMenu.playSound(R.raw.lottery_get);
			}
			
			// Front and back slide apart over five steps, to x 350 and x 660 from the shared x
			// 505. Type 7 cards have no back image and stay centred.
			if(nFrame == FRAME_CARD_MOVE){
				
				if(((CardImageSet)GetChild(CHILD_CARD_FRONT)).getCardData().getType() != 7){
					
					if(GetChild(CHILD_CARD_FRONT) != null){
						
						((CardImageSet)GetChild(CHILD_CARD_FRONT)).SetDynamicMove(
								0,
								5,
								0,
								0,
								0,
								mXYWHi.X + 505,
								mXYWHi.Y + CARD_Y + 100,
								mXYWHi.X + 350,
								mXYWHi.Y + CARD_Y + 100);
					}
					
					if(GetChild(CHILD_CARD_BACK) != null){
						
						((CardImageSet)GetChild(CHILD_CARD_BACK)).SetDynamicMove(
								0,
								5,
								0,
								0,
								0,
								mXYWHi.X + 505,
								mXYWHi.Y + CARD_Y + 100,
								mXYWHi.X + 660,
								mXYWHi.Y + CARD_Y + 100);
					}
				}
			}else if(nFrame == 43){
				
				// Everything from the last frame 43 is released first, so replaying this frame for
				// the next card does not stack copies of the ribbon or buttons.
				if(GetChild(CHILD_RIBBON) != null){
					
					GetChild(CHILD_RIBBON).Release();
				}
				
				if(GetChild(BUTTON_OK) != null){
					
					GetChild(BUTTON_OK).Release();
				}
				
				if(GetChild(BUTTON_MORE) != null){
					
					GetChild(BUTTON_MORE).Release();
				}
				
				if(GetChild(CHILD_MORE_BOARD) != null){
					
					GetChild(CHILD_MORE_BOARD).Release();
				}
				
				if(GetChild(CHILD_MORE_TEXT) != null){
					
					GetChild(CHILD_MORE_TEXT).Release();
				}
				
				BaseImage mRibbon = new BaseImage(
						GlobalImageMenu.ImgLotteryResult[0],
						mXYWHi.X + 452,
						mXYWHi.Y + CARD_Y - 10,
						380,
						101,
						0);
				
				AddChild(mRibbon);
				mRibbon.SetUserData(CHILD_RIBBON);
				
				int iButtonX = 537;
				int iButtonY = 620;
				
				// The offer appears only after the last card, and then OK moves right to x 786 to
				// make room for the wide "more" button at x 286.
				boolean bMore = (iButtonType == TYPE_BUTOTN_2 && !isLeftCard());
				
				if(bMore){
					
					iButtonX = 786;
				}
				
				BaseButtonImageSet mNextImageSet = new BaseButtonImageSet(
						GlobalImageMenu.ImgLotteryResult[1],
						GlobalImageMenu.ImgLotteryResult[2]);
				mNextImageSet.setIconImage(
						GlobalImageMenu.ImgLotteryResult[3], 
						103, 
						47, 
						103,
						35,
						48);
				
				LocalButton mButton = new LocalButton(
						BUTTON_OK, 
						iButtonX + mXYWHi.X, 
						iButtonY + mXYWHi.Y, 
						206, 
						94, 
						mNextImageSet);
				AddChild(mButton);
				mButton.SetTouchSize(110);
				mButton.SetListener(this);
				
				if(bMore){
					
					BaseButtonImageSet mMoreImageSet = new BaseButtonImageSet(
							GlobalImageMenu.ImgLotteryResult[4],
							GlobalImageMenu.ImgLotteryResult[5]);
					
					int iPriceType = getMorePriceType();
					int iPriceWidth = 0;
					int iPriceHeight = 0;
					int iPriceIndex = -1;
					
					// Price type 2 uses icon 1 at 90x63 and price type 1 uses icon 0 at 57x51.
					// Type 0 leaves the index at -1, so no price icon is set.
					if(iPriceType == 2){
						iPriceWidth = 90;
						iPriceHeight = 63;
						iPriceIndex = 1;
					}else if(iPriceType == 1){
						iPriceWidth = 57;
						iPriceHeight = 51;
						iPriceIndex = 0;
					}
					
					if(iPriceIndex != -1){
						
						mMoreImageSet.setIconImage(GlobalImageMenu.ImgPriceIcon[iPriceIndex], 
								15, 
								47, 
								iPriceWidth, 
								iPriceHeight,
								36);
					}
					
					int iTextIndex = getMoreButtonTextIndex();
					
					mMoreImageSet.setIconImage(GlobalImageMenu.ImgLotteryResult[iTextIndex], 
							476, 
							47, 
							372, 
							37,
							40);
					
					mButton = new LocalButton(
							BUTTON_MORE,
							286 + mXYWHi.X,
							620 + mXYWHi.Y,
							496,
							94,
							mMoreImageSet);
					AddChild(mButton);
					mButton.SetTouchSize(110);
					mButton.SetListener(this);
					
					BaseImage mMoreBack = new BaseImage(
							GlobalImageMenu.ImgLotteryResult[15],
							46 + mXYWHi.X,
							620 + 7 + mXYWHi.Y,
							246,
							145,
							0);
					
					AddChild(mMoreBack);
					mMoreBack.SetUserData(CHILD_MORE_BOARD);
					
					// The board and its message both sway 15 pixels to the right and back, on a
					// repeating ten-step move.
					mMoreBack.SetDynamicMove(
							0,
							10,
							0,
							1,
							-1,
							46 + mXYWHi.X,
							620 + 7 + mXYWHi.Y,
							46 + 15 + mXYWHi.X,
							620 + 7 + mXYWHi.Y);
					
					int iMessageIndex = getMoreMessageTextIndex();
					int iMessageWeidth = getMoreMessageTextWidth(iMessageIndex);
					int iMessageHeight = getMoreMessageTextHeight(iMessageIndex);
					
					// The message is centred on the point (116, 72) of the board. For a 220x114
					// image, x is 46+116-110 = 52 and y is 627+72-57 = 642 from the effect's
					// origin.
					BaseImage mMoreMessage = new BaseImage(
							GlobalImageMenu.ImgLotteryResult[iMessageIndex],
							46 + mXYWHi.X + 116 - iMessageWeidth / 2,
							620 + 7 + mXYWHi.Y + 72 - iMessageHeight / 2,
							iMessageWeidth,
							iMessageHeight,
							0);
					
					AddChild(mMoreMessage);
					mMoreMessage.SetUserData(CHILD_MORE_TEXT);
					
					mMoreMessage.SetDynamicMove(
							0,
							10,
							0,
							1,
							-1,
							46 + mXYWHi.X + 116 - iMessageWeidth / 2, 
							620 + 7 + mXYWHi.Y + 72 - iMessageHeight / 2, 
							46 + mXYWHi.X + 116 - iMessageWeidth / 2 + 15, 
							620 + 7 + mXYWHi.Y + 72 - iMessageHeight / 2);
				}
			}
		}
		
		return super.Step();
	}
	
	private boolean isSale50Percent(){
		
		// Only types 1, 2, 3, 4 and 9 count as not on sale; every other type takes the sale path.
		return iType != 9 && 
				iType != 2 &&
				iType != 1 &&
				iType != 4 &&
				iType != 3;
	}
	
	/**
	 * Sale types return 0, type 9 returns 2, and the other non-sale types return 1.
	 */
	private int getMorePriceType(){
		
		if(isSale50Percent()){
			
			return 0;
		}else{
			
			if(iType == 9){
				
				return 2;
			}else{
				
				return 1;
			}
		}
	}
	
	/**
	 * Only lottery types 2, 3 and 4 combined with iType 1, 2 or 9 have their own button text. For
	 * example, lottery 3 with type 2 gives 12; every other pair falls back to 23.
	 */
	private int getMoreButtonTextIndex(){
		
		switch(iLotteryType){
		case 2:
			
			if(iType == 1){
				
				return 13;
			}else if(iType == 2){
				
				return 11;
			}else if(iType == 9){
				
				return 8;
			}
			
			break;
		case 3:
			
			if(iType == 1){
				
				return 14;
			}else if(iType == 2){
				
				return 12;
			}else if(iType == 9){
				
				return 9;
			}
			
			break;
		case 4:
			
			if(iType == 1){
				
				return 12;
			}else if(iType == 2){
				
				return 10;
			}else if(iType == 9){
				
				return 7;
			}
			
			break;
		}
		
		return 23;
	}
	
	private int getMoreMessageTextIndex(){
		
		switch(iType){
		case 9:
			
			return 19;
		case 4:
			
			return 20;
		case 3:
			
			return 21;
		case 2:
			
			return 16;
		case 1:
			
			return 17;
		}
		
		return 24;
	}
	
	/**
	 * Message images 16, 17, 20 and 21 are 220x114. Every other index, including 19 and the
	 * fallback 24, uses 211x98 through the defaults here and in the height method.
	 */
	private int getMoreMessageTextWidth(int iTextIndex){
		
		switch(iTextIndex){
		case 20:
			
			return 220;
		case 21:
			
			return 220;
		case 16:
			
			return 220;
		case 17:
			
			return 220;
		}
		
		return 211;
	}
	
	private int getMoreMessageTextHeight(int iTextIndex){
		
		switch(iTextIndex){
		case 20:
			
			return 114;
		case 21:
			
			return 114;
		case 16:
			
			return 114;
		case 17:
			
			return 114;
		}
		
		return 98;
	}
	
	private void touchCard(){
		
		// The prompt text is removed for good; only the first touch or back press reaches this
		// method.
		if(GetChild(CHILD_TEXT) != null){
			
			GetChild(CHILD_TEXT).Release();
		}
		
		makeCard();
	}
	
	@Override
	public int Touch(TouchEvent mTouch){
		
		// Children such as the buttons get the touch first; the effect only reacts when none of
		// them took it.
		int iTouch = super.Touch(mTouch);
		
		if(iTouch != -1) return iTouch;
		
		if(TouchCheck(mTouch)){
			
			// Only the first touch inside the bounds starts the reveal. Later touches return -1 so
			// they pass through.
			if(!bTouch){
				
				bTouch = true;
				touchCard();
				
				return 0;
			}else{
				
				return -1;
			}
		}else{
			
			return -1;
		}
	}
	
	@Override
	public synchronized void Draw(Gl2dDraw mGL){
		
		super.Draw(mGL);
		
		XYWHi mXYWHi = GetScreenXYWHi();
		
		// Types 1, 3 and 7 use the second animation set; all others use the first.
		int iStroyIndex;
		
		if(iType == 3 || iType == 1
				|| iType == 7){
			
			iStroyIndex = 1;
		}else{
			
			iStroyIndex = 0;
		}
		
		if(!bTouch){
			
			mGL.DrawImageScale(GlobalImageMenu.ImgLotteryEffect[iStroyIndex][1], 
					mXYWHi.X + 493, 
					mXYWHi.Y + CARD_Y - 30, 
					532,
					131,
					0, 
					0, 
					0, 
					9999, 
					9999);
		}else{
			
			// The first ten frames play banner images 1 to 10 in order. Frames 8 and 9 fade them
			// to alpha 150 and 50.
			if(nFrame < 10){
			
				if(nFrame == 8) mGL.SetAlpha(150);
				else if(nFrame == 9) mGL.SetAlpha(50);
				
				mGL.DrawImageScale(GlobalImageMenu.ImgLotteryEffect[iStroyIndex][nFrame + 1], 
						mXYWHi.X + 493, 
						mXYWHi.Y + CARD_Y - 30, 
						532,
						131,
						0, 
						0, 
						0, 
						9999, 
						9999);
				
				mGL.ResetAlpha();
			}
		}
		
		if(nFrame < 18){
			
			// The falling image starts just under the banner, at Y+204. From frame 11 it drops 44
			// pixels per frame, so frame 13 is 132 lower. From frame 15 its alpha falls by 80 per
			// frame: 255, 175, then 95 at frame 17.
			int iY = mXYWHi.Y + CARD_Y - 30 + 131 - 2;
			
			if(nFrame >= 11){
				
				iY += (nFrame - 10) * 44;
			}
			
			int iAlpha = 255;
			
			if(nFrame >= 15){
				
				iAlpha -= ((nFrame - 15) * 80);
			}
			
			mGL.SetAlpha(iAlpha);
			
			mGL.DrawImageScale(GlobalImageMenu.ImgLotteryEffect[iStroyIndex][0], 
					mXYWHi.X + 494, 
					iY, 
					292,
					399,
					0, 
					0, 
					0, 
					9999, 
					9999);
			
			mGL.ResetAlpha();
		}
		
		// Frames 17 to 28 play burst images 0 to 11 at the card's centre, since 134 and 184 are
		// half of 268 and 368.
		if(nFrame >= 17 && nFrame <= 28){
			
			mGL.DrawImageScale(
					GlobalImageBase.ImgLotteryEffectBoom[nFrame - 17], 
					mXYWHi.X + 505 + 134, 
					mXYWHi.Y + CARD_Y + 100 + 184,
					512, 
					512, 
					48, 
					0, 
					0, 
					9999, 
					9999);
			
		}else if(nFrame >= 29 && nFrame <= 35){
			
			// The clip to the card's rectangle is saved and restored around this draw so it does
			// not cut off later drawing.
			mGL.SaveConfig();
			mGL.IntersectClip(mXYWHi.X + 505, mXYWHi.Y + CARD_Y + 100, 268, 368);
			
			mGL.SetAlpha(180);
			
			// With k = nFrame - 29, the offset is x = (k+1)*44 - 134 and y = 184 - (k+1)*61. Frame
			// 29 gives (-90, 123) and frame 35 gives (174, -243), a diagonal sweep across the
			// card.
			mGL.DrawImageScale(
					GlobalImageBase.ImgLotteryEffectBoom[12], 
					mXYWHi.X + 505 + (((nFrame - 29) + 1) * 44 - 134),
					mXYWHi.Y + CARD_Y + 100 + (184 - ((nFrame - 29) + 1) * 61),
					268, 
					368, 
					0, 
					0, 
					0, 
					9999,
					9999);
			
			mGL.ResetAlpha();
			
			mGL.RestoreConfig();
		}
		
		// Frame 18 covers the whole effect with white on the frame right after the burst starts.
		if(nFrame == 18){
			
			mGL.SetColor(0xFFFFFF);
			mGL.FillRect(mXYWHi.X, mXYWHi.Y, mXYWHi.W, mXYWHi.H);
		}
	}
	
	private void clickOK(){
		
		// The previous OK button stays until frame 43 is reached again.
		if(nFrame < 43){
			
			return;
		}
		
		boolean mResult = makeCard();
		
		if(mResult){
			
			// Rewinding to 36 lets Step reach frames 38 and 43 again, so the new card splits and
			// the ribbon and buttons are rebuilt.
			nFrame = 36;
			nFloatFrame = nFrame;
		}else{
			
			// No cards remain; makeCard has already released the last images.
			if(mListener != null){
				
				mListener.onLotteryWindowEvent(this, 2);
			}
		}
	}
	
	@Override
	public void OnButtonClick(BaseButton mButton){
		
		int iUserData = mButton.GetUserData();
		
		switch(iUserData){
		case BUTTON_OK:
			
			clickOK();
			
			break;
		case BUTTON_MORE:
			
			if(mListener != null){
				
				// Non-sale types send event 3 and sale types send event 4. Without a listener, the
				// click does nothing.
				if(!isSale50Percent()){
					
					mListener.onLotteryWindowEvent(this, 3);
				}else{
					
					mListener.onLotteryWindowEvent(this, 4);
				}
				
				return;
			}
			
			break;
		}
	}

	@Override
	public void onCardEvent(Card mCard, int iEventID) {
		
		if(bTouch == false){
			
			return;
		}
		
		// Card events are ignored until the result buttons are up at frame 43. After that, events
		// 1 and 2 flip the card.
		if(nFrame < 43){
			
			return;
		}
		
		if(iEventID == 1
				|| iEventID == 2){
			
			Debug.Log(LOG_TAG, "onCardEvent() : event = " + iEventID);
			
			if(mCard != null){
				
				mCard.setTurn();
			}
		}
	}
	
	@Override
	public int BackPress(){
		
		int iBack = super.BackPress();
		
		if(iBack != -1) return iBack;
		
		// The first back press starts the reveal like a touch. Later presses act as OK only while
		// an OK button exists, and clickOK itself waits for frame 43.
		if(!bTouch){
			
			bTouch = true;
			touchCard();
		}else{
			
			if(GetChild(BUTTON_OK) != null){
				
				clickOK();
			}
		}
		
		return 0;
	}
}

/*
 * Animates a fixed amount of experience being added to each of up to six cards, then waits for an
 * OK press to close. The constructor lays out six frames and records each occupied socket's
 * starting level, level point and image. Step replays the experience in 50 growing fractions,
 * rebuilding each card's level from that start and spawning a level-up effect and sound whenever a
 * card passes its last shown level. On the 50th step the OK button is added and the listener
 * learns the count-up finished; the close callback notifies it again before Release.
 */
package com.solmerex.smashpangpang2.gameresult;

import android.util.Log;

import card.CardFrame;
import card.CardImageSet;

import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.game.GameStage;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;

import data.card.CardData;
import data.card.CardSocketSet;
import data.level.LevelTotalPoint;

import global.GlobalBaseWindow;
import global.GlobalBaseWindowListener;

import tools.BaseButton;
import tools.BaseButtonImageSet;

public class CardExpUpBoard extends GlobalBaseWindow implements GlobalBaseWindowListener {
	
	private static final int OBJECT_BUTTON_OK 	= 1;

	private static final int MAXCARD 			= 6;
	private static final int CARDHEIGHT 		= 280;
	private static final int CARDWIDTH 			= 203;
	/**
	 * Number of Step calls the count-up takes; each step applies one fiftieth more of mExp.
	 */
	private static final int EXPUPTOTALCOUNT 	= 50;
	
	/**
	 * Steps done so far, from 0 up to EXPUPTOTALCOUNT. It stops at that value, so the completion
	 * block runs once.
	 */
	private int mExpUpCount;
	
	private int mExp;
	
	private CardSocketSet mCardSocketSet;
	
	private CardImageSet[] mCardImageSet;
	
	/**
	 * Per-socket starting level and level point, restored before every step so each step computes
	 * from the same base. mLastLevel holds the level at which an effect was last shown.
	 */
	private int[]	mPrevLevel;
	private int[]	mPrevLevelPoint;
	private int[]	mLastLevel;
	
	private CardExpUpBoardListener mListener;
	
	/**
	 * Only its sign is used here: a positive value makes Draw show a badge on every occupied card.
	 */
	private float mBonusExpPercent;
	
	private float mBonusExpPercent_X;
	private float mBonusExpPercent_Y;
	/**
	 * Frame counter for the badge bob, advanced once per Draw call while a bonus is shown.
	 */
	private int mBonusExpPercent_Frame;
	
	private boolean mClose;
	
	public CardExpUpBoard(int exp, float bonusExpPercent, CardSocketSet cardSocketSet, CardExpUpBoardListener listener) {
		super(0, 0, 1280, 800, true, false, false);
		
		super.SetListener(this);
		
		SetUserData(GameStage.OBJECTTYPE_CARDEXPUPBOARD);
		
		mClose  = false;
		
		mExp = exp;
		mBonusExpPercent = bonusExpPercent;
				
		mExpUpCount = 0;
		
		mCardSocketSet = cardSocketSet;		
		
		mListener = listener;
		

		// 카드 샘플 셋팅
		
		mCardImageSet = new CardImageSet[MAXCARD];
		mPrevLevel = new int[MAXCARD];
		mPrevLevelPoint = new int[MAXCARD];		
		mLastLevel = new int[MAXCARD];
		
		int addX = 320;
		int addY = 300;
		int createdX = 219;
		int createdY = 60;
		
		// Cards are laid out in two rows of three, using column i % 3 and row i / 3, so socket 4
		// sits at (219 + 320, 60 + 300) = (539, 360).
		for ( int i = 0 ; i < MAXCARD ; i++ ) {
			
			mCardImageSet[i] = null;

			CardData cardData = mCardSocketSet.getCardData(i);
			
			
			// 기본 프레임 생성
			AddChild( new CardFrame( createdX + ( i % 3 ) * addX, createdY + ( i/3 ) * addY, CARDWIDTH, CARDHEIGHT, i+1));

			
			// Empty sockets (null data or id -1) still get the frame above but no image, and their
			// level arrays stay 0.
			if ( cardData == null || cardData.getID() == -1 )
				continue;			

			
			mPrevLevel[i] = cardData.getLevelHandler().getLevel();
			mLastLevel[i] = mPrevLevel[i];
			
			mPrevLevelPoint[i] = cardData.getLevelHandler().getLevelPoint();
			
			mCardImageSet[i] = new CardImageSet(cardData);
			mCardImageSet[i].Set( createdX + ( i % 3 ) * addX,
								  createdY + ( i/3 ) * addY,
								  CARDWIDTH, CARDHEIGHT);
			
			AddChild(mCardImageSet[i]);
		}
		
		
	}

	
	/**
	 * Drops references to the socket set, listener, images and level arrays before the base
	 * release. It is called from onGlobalBaseWindowClose after the listener is notified.
	 */
	public void Release() {

		mCardSocketSet = null;
		mListener = null;
		
		if (mCardImageSet != null) {
			for (int i = 0; i < MAXCARD; i++) {
				mCardImageSet[i] = null;
			}
			mCardImageSet = null;
		}
		
		mPrevLevel = null;
		mPrevLevelPoint = null;
		mLastLevel = null;
				
		super.Release();
	}
	
	@Override
	public synchronized int Step() {
		
		// 현재 경험치 업데이트
		if ( mExpUpCount < EXPUPTOTALCOUNT ) {
			
			// Incremented before use, so the first step already applies 1/50 of the experience and
			// the 50th applies the full amount.
			mExpUpCount++;
			
			// Set when any card levels this step, so one sound plays even if several cards level
			// together.
			boolean isLevelBonus = false;
			
			for ( int i = 0 ; i < MAXCARD ; i++ ) {
				
				// Each step restores the recorded start, then applies mExp * mExpUpCount / 50 in
				// one call, so the card shows the cumulative share instead of stacking steps. With
				// mExp 1000, step 10 applies 200 and step 50 applies all 1000. The product is
				// formed in int before dividing.
				CardData cardData = mCardSocketSet.getCardData(i);
				
				if ( cardData == null || cardData.getID() == -1 )
					continue;
				
				GameStage gameStage = ((GameStage)GetParent());
				
				if ( GameStage.mTestMode == true ) {
					GameStage.Log("CardExpUpBoard", "EXP UP ::: " + i + ", " + cardData.getLevelHandler().getLevel() + "," + (int) cardData.getStarLevel() + ",   " + LevelTotalPoint.getCardExp(cardData.getLevelHandler().getLevel(), cardData.getStarLevel() ));
				
				}
				
				// 초기화
				cardData.getLevelHandler().setLevel( mPrevLevel[i], mPrevLevelPoint[i]);
				
				// 받은 EXP를 기준으로 레벨업 체크
				cardData.getLevelHandler().calLevel(mExp * mExpUpCount / EXPUPTOTALCOUNT, cardData.getStarLevel() );
				
				if ( mLastLevel[i] <  cardData.getLevelHandler().getLevel() ) {
					
					// The offset (101, 140) is about half of the 203 x 280 card, which centres the
					// effect on the card.
					AddChild( new CardLevelUpEffect(mCardImageSet[i].GetScreenX() + 101 , mCardImageSet[i].GetScreenY() + 140));
					mLastLevel[i] = cardData.getLevelHandler().getLevel();
					
					isLevelBonus = true;
				}
				
				GameStage gameStage2 = ((GameStage)GetParent());
				
				if ( GameStage.mTestMode == true ) {
					Log.e("CardExpUpBoard", "EXP UP ::: " + i + " :: " + mExp * mExpUpCount / EXPUPTOTALCOUNT + ", " +  cardData.getLevelHandler().getLevel() + ", " +  cardData.getLevelHandler().getLevelPoint() );
				}
			}
	
			if ( isLevelBonus == true ) {
				((GameStage)GetParent()).PlaySound(GameStage.SOUND_LEVELUP, false);
			}
			
			// Reached only on the step where the count hits 50; later steps skip the whole outer
			// block, so the button and the completion callback each happen once.
			if ( mExpUpCount == EXPUPTOTALCOUNT ) {
				// 확인버튼 생성	
				BaseButtonImageSet okImage = new BaseButtonImageSet( GlobalImage.Interface[2][2], GlobalImage.Interface[2][3]);
				okImage.setIconImage(GlobalImage.Interface[2][13], 62, 47, 42, 32, 48);
				okImage.setIconImage(GlobalImage.Interface[2][14], 120, 47, 61, 35, 48);
				
				BaseButton okButon = new BaseButton(OBJECT_BUTTON_OK, 537, 660, 206, 94, okImage);
				okButon.SetListener(this);
				okButon.SetTouchArea(-30, -30, 60, 60);
				AddChild(okButon);
				
				// 모두 치환했음을 알린다.
				if (mListener != null)
					mListener.onCardExpUpComplete();
			}
		}
		
		return super.Step();
	}
	
	public synchronized void Draw(Gl2dDraw canvas) {
		
		super.Draw(canvas);
		
		// The Y offset cycles every 16 draws through 0, 1, 2, 4, 8, 10, 11, 12 and back again,
		// holding 12 for two frames, so the badge bobs by up to 12.
		if ( mBonusExpPercent > 0 ) {
			
			switch( mBonusExpPercent_Frame % 16 ) {
				case 0:
				case 15:
					mBonusExpPercent_Y = 0.0f;
				break;
				case 1:
				case 14:
					mBonusExpPercent_Y = 1.0f;
				break;
				case 2:
				case 13:
					mBonusExpPercent_Y = 2.0f;
				break;
				case 3:
				case 12:
					mBonusExpPercent_Y = 4.0f;
				break;
				case 4:
				case 11:
					mBonusExpPercent_Y = 8.0f;
				break;
				case 5:
				case 10:
					mBonusExpPercent_Y = 10.0f;
				break;
				case 6:
				case 9:
					mBonusExpPercent_Y = 11.0f;
				break;
				case 7:
				case 8:
					mBonusExpPercent_Y = 12.0f;
				break;
			}
			
			for ( int i = 0 ; i < MAXCARD ; i++ ) {
				
				CardData cardData = mCardSocketSet.getCardData(i);
				
				// Skips empty sockets and any socket that has no image.
				if ( cardData == null || cardData.getID() == -1 || mCardImageSet[i] == null )
					continue;
				
				canvas.DrawImageScale(GlobalImage.Interface[3][45], mCardImageSet[i].GetScreenX() + mBonusExpPercent_X, mCardImageSet[i].GetScreenY() + mBonusExpPercent_Y, 77, 89, 48, 0, 0, 9999, 9999);
			}
			
			mBonusExpPercent_Frame ++;
		}
	}
	
	/**
	 * The OK button exists only from the 50th step on, so before that this does nothing;
	 * afterwards it acts like pressing OK.
	 */
	public void Close() {
    	if (GetChild(OBJECT_BUTTON_OK) != null) {
    		OnButtonClick((BaseButton)GetChild(OBJECT_BUTTON_OK));
    	}
	}	

    @Override
    public void closeWindow() {

    	mClose = true;
    	
    	super.closeWindow();
    	
    }
    
	@Override
	public void OnButtonClick(BaseButton sender) {
    	((GameStage)GetParent()).PlaySound(GameStage.SOUND_MENU_SELECT, false);
		super.OnButtonClick(sender);
	}

	@Override
	public void onGlobalBaseWindowClose(GlobalBaseWindow window) {
		
		// The listener is told before Release, which clears mListener.
		if (mListener != null)
			mListener.onCardExpUpBoardDistroy();
		
		Release();	
	}

}

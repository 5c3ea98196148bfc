/*
 * Shows the result window for a world tour round, with art for a win or a loss and buttons to end,
 * retry or go on. The buttons are built in onSetParentComplete because their labels come from the
 * parent GameStage's texts. OK closes the window, and onGlobalBaseWindowClose then reports the
 * last pressed button to the listener. Retry and next only notify the listener through
 * onWorldTourResultBoardButtonTouch and leave the window open. mClose blocks all presses once
 * closing has begun.
 */
package com.solmerex.smashpangpang2.gameresult;

import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWH;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.game.GameStage;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;
import com.solmerex.wipi.WipiTools;

import global.GlobalBaseWindow;
import global.GlobalBaseWindowListener;

import tools.BaseButton;
import tools.BaseButtonImageSet;

public class WorldTourResultBoard extends GlobalBaseWindow implements GlobalBaseWindowListener {

	private static final int W	= 764;
	private static final int H	= 651;

	private static final int OBJECT_BUTTON_OK	= 1;
	private static final int OBJECT_BUTTON_RETRY	= 2;
	private static final int OBJECT_BUTTON_NEXT		= 3;
	
	private WorldTourResultBoardListener mListener;
	
	private int mButtonIdx;
	
	private int mRound;
	private boolean mWin;
	private boolean mRetryButton;
	
	private boolean mClose;
	
	public WorldTourResultBoard(int round, boolean win, boolean retryButton, WorldTourResultBoardListener l) {
		super(13+245, 75, W, H, true, false, false);
		
		super.SetListener(this);
		super.SetUserData(GameStage.OBJECTTYPE_WORLDTOURRESULTBOARD);
		
		mListener = l;
		mButtonIdx = 0;
		mClose = false;
		
		mRound = round;
		mWin = win;
		
		mRetryButton = retryButton;
	}
	
	@Override
	public void onSetParentComplete(BaseObject parent) {
		
		GameStage sg = (GameStage)parent;
		
		BaseButtonImageSet buttonImageSet = new BaseButtonImageSet(GlobalImage.Interface[3][0], GlobalImage.Interface[3][1]);
		buttonImageSet.setIconImage(GlobalImage.Interface[3][22], 62, 47, 42, 32, 48);
		buttonImageSet.setIconImage(GlobalImage.Interface[3][23], 120, 47, 61, 35, 48);
		
		BaseButton okButton;
		// After a win in round 1 only OK is shown, centred at 279. Otherwise OK sits at 540,
		// beside a wide sub-button at 20.
		if (mRound == 1 && mWin == true) {
			okButton = new BaseButton(OBJECT_BUTTON_OK, 266+13, 470+75, 206, 94, buttonImageSet);
		} else {
			okButton = new BaseButton(OBJECT_BUTTON_OK, 540, 470+75, 206, 94, buttonImageSet);
		}
		okButton.SetListener(this);
		okButton.SetTouchArea(-30, -30, 60, 60);
		AddChild(okButton);

		if (mRound != 1 || mWin == false) {
			
			BaseButton subButton;
			
			// A win gets a NEXT button labelled with text 9. A loss gets a RETRY id in both
			// variants, so the listener receives TYPE_RETRY whichever label mRetryButton chose.
			if (mWin) {
				
				buttonImageSet = new BaseButtonImageSet(GlobalImage.Interface[3][2], GlobalImage.Interface[3][3]);
				buttonImageSet.setIconImage(GlobalImage.Interface[3][7], 90, 47, 69, 66, 48);
				buttonImageSet.setText(sg.LoadText(9), 90, 0, 390, 94, 48, 0x224D9C, 35);
				subButton = new BaseButton(OBJECT_BUTTON_NEXT, 7+13, 470+75, 496, 94, buttonImageSet);
				
			} else {
				
				if (mRetryButton) {
					buttonImageSet = new BaseButtonImageSet(GlobalImage.Interface[3][2], GlobalImage.Interface[3][3]);
					buttonImageSet.setIconImage(GlobalImage.Interface[3][6], 100, 42, 70, 63, 48);
					buttonImageSet.setText(WipiTools.Replace(sg.LoadText(2), 0, 5), 90, 0, 390, 94, 48, 0x224D9C, 35);
					subButton = new BaseButton(OBJECT_BUTTON_RETRY, 7+13, 470+75, 496, 94, buttonImageSet);
				} else {
					buttonImageSet = new BaseButtonImageSet(GlobalImage.Interface[3][2], GlobalImage.Interface[3][3]);
					buttonImageSet.setIconImage(GlobalImage.Interface[3][7], 90, 47, 69, 66, 48);
					buttonImageSet.setText(sg.LoadText(35), 90, 0, 390, 94, 48, 0x224D9C, 35);
					subButton = new BaseButton(OBJECT_BUTTON_RETRY, 7+13, 470+75, 496, 94, buttonImageSet);
				}
				
			}
			subButton.SetListener(this);
			subButton.SetTouchArea(-30, -30, 60, 60);
			AddChild(subButton);
			
		}
		
		super.onSetParentComplete(parent);
	}
	
	@Override
	public synchronized void Draw(Gl2dDraw dd) {
		
		XYWH xywh = GetScreenXYWH();		
		float x = xywh.X;
		float y = xywh.Y;
		float w = xywh.W;
		float h = xywh.H;
		
		dd.DrawImageScale(GlobalImage.Interface[3][4], x, y, w, h, 0, 0, 0, 100000000, 100000000);

		dd.DrawImageScale(GlobalImage.Interface[3][5], x+11, y+73, 742, 465, 0, 0, 0, 100000000, 100000000);
		
		// Language 0 uses a 347-wide title; every other language stretches it to 499.
		if (GameStage.GetLanguage() == 0) {
			dd.DrawImageScale(GlobalImage.Interface[3][8], x + w/2, y-25, 347, 88, 17, 0, 0, 100000000, 100000000);
		} else {
			dd.DrawImageScale(GlobalImage.Interface[3][8], x + w/2, y-25, 499, 88, 17, 0, 0, 100000000, 100000000);
		}

		if (mWin == true) {
			
			// The frame count is the start angle, so the eight rays, 45 apart, turn as frames
			// advance.
			int angle = GetFrame();

			dd.SetAlpha(180);
			dd.SetColorEffect(8);
			
			for (int i = 0 ; i < 8 ; i++) {
				dd.SetRotate(angle);
				dd.DrawImageScale(GlobalImage.Interface[3][24], x+w/2, y + 5 + 295, 246.5f, 76, 36, 0, 0, 9999, 9999);
				dd.ResetRotate();
				angle += 45;
			}

			dd.ResetAlpha();
			dd.ResetColorEffect();
			
		}

		if (mRound == 1 && mWin == true) {
			
			if (GameStage.GetLanguage() == 0) {
				dd.DrawImageScale(GlobalImage.Interface[3][35], x+w/2, y+5+295, 240+265, 132, 48, 0, 0, 100000000, 100000000);
			} else {
				dd.DrawImage(GlobalImage.Interface[3][35], x+w/2, y+5+295, 48);
			}
		} else {
			
			// A win shows round mRound-1 and a loss shows mRound. For example, a win with mRound 3
			// gives num 2 and index 29, then +9 gives 38.
			int num = mWin ? mRound-1 : mRound;
			
			int roundImageIdx	= -1;
			float roundImageW	= 0.0f;
			float roundImageH	= 0.0f;
			
			// Cases 1 to 7 map to images 28 to 34 with their own widths; all are 132 high.
			switch(num) {
			case 1:	roundImageIdx = 28;	roundImageW = 235;	roundImageH = 132;	break;
			case 2:	roundImageIdx = 29;	roundImageW = 358;	roundImageH = 132;	break;
			case 3:	roundImageIdx = 30;	roundImageW = 200;	roundImageH = 132;	break;
			case 4:	roundImageIdx = 31;	roundImageW = 267;	roundImageH = 132;	break;
			case 5:	roundImageIdx = 32;	roundImageW = 275;	roundImageH = 132;	break;
			case 6:	roundImageIdx = 33;	roundImageW = 275;	roundImageH = 132;	break;
			case 7:	roundImageIdx = 34;	roundImageW = 343;	roundImageH = 132;	break;
			}
			
			int roundTxtIdx	= -1;
			float roundTxtW	= 0.0f;
			float roundTxtH	= 0.0f;
			
			if (mWin) {
				// Win images sit 9 slots after the loss images, and each outcome has its own text
				// image.
				roundImageIdx	+= 9;
				roundTxtIdx		= 36;
				roundTxtW		= 238;
				roundTxtH		= 133;
			} else {
				roundTxtIdx		= 27;
				roundTxtW		= 234;
				roundTxtH		= 132;
			}
			
			if (GameStage.GetLanguage() == 0) {

				// imgW is the combined width plus a 40 gap. The image and text are placed imgW/2
				// either side of centre with anchors 36 and 40. For a loss in round 2, 358+234+40
				// = 632, so they sit 316 left and right.
				float imgW = roundImageW + roundTxtW + 40;
				
				dd.DrawImageScale(GlobalImage.Interface[3][roundImageIdx], x+w/2 - imgW/2, y+5+295, roundImageW, roundImageH, 36, 0, 0, 100000000, 100000000);

				dd.DrawImageScale(GlobalImage.Interface[3][roundTxtIdx], x+w/2 + imgW/2, y+5+295, roundTxtW, roundTxtH, 40, 0, 0, 100000000, 100000000);
				
			} else {
				// Other languages stack the two images: the round image 70 below the centre line
				// and the text 70 above.
				dd.DrawImage(GlobalImage.Interface[3][roundImageIdx], x+w/2, y+5+295+70, 48);
				dd.DrawImage(GlobalImage.Interface[3][roundTxtIdx], x+w/2, y+5+295-70, 48);
			}
			
		}
		
		super.Draw(dd);
	}

	@Override
	public void onGlobalBaseWindowClose(GlobalBaseWindow window) {
		
		if (mListener != null) {
			switch(mButtonIdx) {
			// If no button was pressed (mButtonIdx 0), no callback is made.
			case OBJECT_BUTTON_OK:		mListener.onWorldTourResultBoardDistroy(WorldTourResultBoardListener.TYPE_END); break;
			case OBJECT_BUTTON_RETRY:	mListener.onWorldTourResultBoardDistroy(WorldTourResultBoardListener.TYPE_RETRY); break;
			case OBJECT_BUTTON_NEXT:	mListener.onWorldTourResultBoardDistroy(WorldTourResultBoardListener.TYPE_NEXT); break;
			}
		}
		
		Release();
	}
	
	/**
	 * Routes through OnButtonClick so the sound plays and OK is recorded before closing.
	 */
	public void Close() {
		if (GetChild(OBJECT_BUTTON_OK) != null) {
			OnButtonClick((BaseButton)GetChild(OBJECT_BUTTON_OK));
		}
	}
	
	@Override
	public void closeWindow() {
		// The flag is set before the base close so presses during the closing phase are ignored.
		mClose = true;
		super.closeWindow();
	}
	
	@Override
	public void OnButtonClick(BaseButton button) {
	
		// Only OK sets mClose, so RETRY and NEXT can be pressed repeatedly, and each press
		// notifies the listener again.
		if (mClose == false) {
			
			((GameStage)GetParent()).PlaySound(GameStage.SOUND_MENU_SELECT, false);
			
			mButtonIdx = button.GetUserData();
			
			switch(mButtonIdx) {
			case	OBJECT_BUTTON_OK:
				closeWindow();
				break;
				
			case	OBJECT_BUTTON_RETRY:
				if (mListener != null) {
					mListener.onWorldTourResultBoardButtonTouch(WorldTourResultBoardListener.TYPE_RETRY);
				}
				break;
				
			case	OBJECT_BUTTON_NEXT:
				if (mListener != null) {
					mListener.onWorldTourResultBoardButtonTouch(WorldTourResultBoardListener.TYPE_NEXT);
				}
				break;
			}
		}
	}
}

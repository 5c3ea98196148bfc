/*
 * Shows the result of a card upgrade. It adds a dark background, the frame image and the card, a
 * ribbon that slides down and an OK button that slides up. A success plays the success sound and
 * adds a card-back effect; a failure plays the fail sound. Step advances a float frame by 0.6 and
 * steps children only when its integer part changes. Draw uses that integer frame for a sweep
 * effect on success or a fail sequence on failure. Pressing OK and an unhandled back press both
 * send RESULT_END to the listener.
 */
package com.alrevio.aceoftennis.page.menu.mainmenu.character;

import card.CardImageSet;

import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.wipi.WipiTools;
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
import tools.BaseNumber;
import tools.BaseTextArea;
import tools.Debug;

public class CharacterUpgradeResult extends BaseObject implements BaseButtonListener {
	
	private CharacterUpgradeListener mListener;
	
	private final String LOG_TAG = CharacterUpgradeResult.class.getSimpleName();
	
	private final int BUTTON_OK = 1001;
	private final int CHILD_CARD_BACK = 1002;
	private final int CHILD_CARD_FRONT = 1003;
	
	/**
	 * nFrame is the integer part of nFloatFrame and drives the Draw timing.
	 */
	private int nFrame;		private float nFloatFrame;
	private boolean bSuccess;
	
	public CharacterUpgradeResult(int _X, int _Y, int _W, int _H, CardData card, boolean bSuccess, int ribbon, byte upgradePoint, byte upgradeIndex) {
		super(_X, _Y, _W, _H);
		
		this.bSuccess = bSuccess;
		
		GlobalDarkBackground background = new GlobalDarkBackground(180);
		AddChild(background);
		background.setType(1);
		
		AddChild(new BaseImage(
			GlobalImageMenu.ImgCharacterUpgradeResult[10], //출력할 이미지
			430, 117, 431, 532, 0
		));
		
		if(this.bSuccess){ //성공
			AddChild(new ResultSuccessCardBack(0, 0, _W, _H));
			
			GlobalSoundMenu.playSound(R.raw.upgrade_success);
		}
		else{
			GlobalSoundMenu.playSound(R.raw.upgrade_fail);
		}

		CardImageSet cardImageSet = new CardImageSet(card);
		AddChild(cardImageSet);
		cardImageSet.Set(511, 199, 268, 368);
		cardImageSet.SetUserData(CHILD_CARD_FRONT);
		
		ResultRibbonImageSet ribbon_set = new ResultRibbonImageSet(380, -138, 521, 138, bSuccess, ribbon);
		AddChild(ribbon_set);
		// The ribbon moves from y -138 to y 35.
		ribbon_set.SetDynamicMove(0, 5, 0, 0, 0, 380, -138, 380, 35);
				
		BaseButtonImageSet buttonImageSet = new BaseButtonImageSet(GlobalImageMenu.ImgLotteryResult[1], GlobalImageMenu.ImgLotteryResult[2]);
		buttonImageSet.setIconImage(GlobalImageMenu.ImgLotteryResult[3], 102, 48, 105, 42, 48);
		// The button is created 30 px below the bottom, and its move goes from _H up to _H - 150.
		LocalButton btn = new LocalButton(BUTTON_OK, 538, _H + 30, 204, 96, buttonImageSet);
		AddChild(btn);
		btn.SetTouchSize(110);
		btn.SetListener(this);
		btn.SetDynamicMove(0, 5, 0, 0, 0, 538, _H, 538, _H - 150);
				
		Debug.Log(LOG_TAG, LOG_TAG + "() : upgrade_point = " + upgradePoint);
		// The point text and the two numbers appear only when upgradePoint is positive.
		if(upgradePoint > 0) {
			{
				String upgradePoint_str = GlobalLoadText.LoadText(6, 11);
				// Fills placeholder 0 of the loaded text with the point count.
				upgradePoint_str = WipiTools.Replace(upgradePoint_str, 0, upgradePoint);
				BaseTextArea textGetPoint = new BaseTextArea(0, _H - 230 + 10, _W, 70, upgradePoint_str, 
						17, 16777215, 30);
				AddChild(textGetPoint);
			}
			{
				String curHave_str = GlobalLoadText.LoadText(6, 6);
				BaseTextArea textCurHave = new BaseTextArea(20, 210, 300, 50, curHave_str, 
						17, 13680283, 30);
				AddChild(textCurHave);
			}
			{
				// upgradeIndex and a fixed 100 are both drawn at 160,250, each with its own
				// settings.
				BaseNumber baseNumber = new BaseNumber(upgradeIndex, 
						GlobalImageBase.ImgNumberAssetBig, 
						GlobalImageBase.ImgNumberAssetBig[12],
						160, 250, 9, 100, 0);
				AddChild(baseNumber);
				baseNumber.setType(2);
				baseNumber = new BaseNumber((long)100, 
						GlobalImageBase.ImgNumberAssetBig, 
						160, 250, 5, 100);
				AddChild(baseNumber);
			}
		}
	}
	
	@Override
	public void Release() {
		
		super.Release();
	}

	@Override
	public synchronized int Step() {
		float frame = nFloatFrame;
		// With steps of 0.6 the values run 0.6, 1.2, 1.8, 2.4, 3.0, so the integer part changes on
		// roughly three of every five ticks. Float rounding can shift that slightly.
		nFloatFrame += 0.6f;
		nFrame = (int)nFloatFrame;
		// 정수 프레임이 바뀔 때만 진행
		if((int)frame == nFrame){
			// Skipped ticks return 0 and do not step the children.
			return 0;
		}
		
		return super.Step();
	}
	
	public void SetListener(CharacterUpgradeListener listener) {
		mListener = listener;
	}
	
	@Override
	public synchronized void Draw(Gl2dDraw draw) {
		XYWHi screenRect = GetScreenXYWHi();
		
		super.Draw(draw);
				
		if(bSuccess) {
			// On frames 7 to 13 the effect is clipped to the card rectangle and slides diagonally.
			// x offset = (nFrame - 6) * 44 - 134 and y offset = 184 - (nFrame - 6) * 61. Frame 7
			// gives (-90, 123) and frame 13 gives (174, -243).
			if(nFrame >= 7 && nFrame <= 13) {
				//효과 추가
				int a = 180;
				
				draw.SaveConfig();
				draw.IntersectClip(screenRect.X + 511, screenRect.Y + 199, 268, 368);
				draw.SetAlpha(a);
				
				draw.DrawImageScale(
						GlobalImageBase.ImgLotteryEffectBoom[12], //출력할 이미지
						screenRect.X + 511 + (((nFrame - 7) + 1) * 44 - 134), //draw X
						screenRect.Y + 199 + (184 - ((nFrame - 7 + 1) * 61)), //draw Y
						268, //scaleW
						368, //scaleH
						0,//imgFlag
						0,//srcX
						0,//srcY
						9999,//srcW
						9999//srcH
				);
				
				draw.ResetAlpha();
				draw.RestoreConfig();
			}
		}
		else {//fail
			//back
			draw.SetAlpha(255);
			draw.DrawImageScale(
				GlobalImageMenu.ImgCharacterUpgradeResult[12], //출력할 이미지
				screenRect.X + 511, //draw X
				screenRect.Y + 199, //draw Y
				268, //scaleW
				368, //scaleH
				0,//imgFlag
				0,//srcX
				0,//srcY
				9999,//srcW
				9999//srcH
			);
			draw.ResetAlpha();
			
			//fail
			if(nFrame < 10){
				draw.SetAlpha(255);
				draw.DrawImageScale(
					GlobalImageMenu.ImgCharacterUpgradeResult[(nFrame + 13)], //출력할 이미지
					screenRect.X + 511 - 90, //draw X
					screenRect.Y + 199 + 60, //draw Y
					512, //scaleW
					512, //scaleH
					0,//imgFlag
					0,//srcX
					0,//srcY
					9999,//srcW
					9999//srcH
				);
				draw.ResetAlpha();
			}
			
		}
	}

	@Override
	public void OnButtonClick(BaseButton button) {
		if(mListener != null){ mListener.onCharacterUpgradeEvent(this, CharacterUpgradeListener.RESULT_END); }
	}
	
	@Override
	public int BackPress() {
		int bBack = super.BackPress();
		// The base class returns -1 when no child handled the press. In that case the result
		// reports RESULT_END itself and returns 0.
		if(bBack != -1) {
			return bBack;
		}
		else {
			if(mListener != null){ mListener.onCharacterUpgradeEvent(this, CharacterUpgradeListener.RESULT_END); }
			return 0;
		}
	}
}

/*
 * Plays the upgrade-in-progress overlay: a dark background, the card at 511,199, and a frame image
 * that fades in over it. Each Step adds 0.3 to nFrame. After it passes 11, at about the 37th tick,
 * the listener gets EVENT_END once. bCheck is set only when a listener exists, so a listener
 * attached later still receives the event.
 */
package com.alrevio.aceoftennis.page.menu.mainmenu.character;

import card.Card;

import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.alrevio.aceoftennis.page.global.GlobalDarkBackground;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;

import data.card.CardData;

public class CharacterUpgradeEvent extends BaseObject {
	
	private final String LOG_TAG = CharacterUpgradeEvent.class.getSimpleName();
	
	private CharacterUpgradeListener mListener;
	private int nEventType;
	private float nFrame;
	
	private boolean bCheck;
	
	public CharacterUpgradeEvent(int _X, int _Y, int _W, int _H, CardData cardData) {
		super(_X, _Y, _W, _H);
		
		GlobalDarkBackground background = new GlobalDarkBackground(180);
		AddChild(background);
		
		Card card = new Card(cardData);
		card.SetUnit(511, 199, 268, 368);
		AddChild(card);
		
		bCheck = false;
	}
	
	@Override
	public int BackPress() {
		return 0;
	}

	@Override
	public synchronized int Step() {
		nFrame += 0.3;
		
		if(nFrame > 11 && !bCheck){
			if(mListener != null){
				mListener.onCharacterUpgradeEvent(this, CharacterUpgradeListener.EVENT_END);
				bCheck = true;
			}
		}
		
		return super.Step();
	}
	
	@Override
	public synchronized void Draw(Gl2dDraw draw) {
		super.Draw(draw);
		
		XYWHi screenRect = GetScreenXYWHi();
		
		// The alpha is the integer part of nFrame times 25; for example, nFrame 4.6 gives 100.
		draw.SetAlpha((int) nFrame * 25);
		// The frame is drawn 81 px left of and 82 px above the card origin and scaled to 431x532.
		draw.DrawImageScale(
				GlobalImageMenu.ImgCharacterUpgradeResult[10], //출력할 이미지
				screenRect.X + 511 - 81,										//몸통 x + 중심 x - 테두리x
				screenRect.Y + 199 - 82,								//몸통 y + 중심 y - 테두리y
				431, //scaleW
				532, //scaleH
				0,//imgFlag
				0,//srcX
				0,//srcY
				9999,//srcW
				9999//srcH
		);
		draw.ResetAlpha();
		
	}
	

	public void SetListener(CharacterUpgradeListener listener) {
		mListener = listener;
	}

}

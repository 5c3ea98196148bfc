/*
 * A list row for one token, showing the token's image and a star-level description, with Equip and
 * Sell buttons. Clicks on those buttons reach a CardTokenUnitListener as EVNET_EQUIP or
 * EVNET_SELL, with the row itself as the object. The constructor only stores the card token and
 * the token. SetUnit builds every child and must run afterwards with a non-null token, since it
 * reads the token's ID and star level without a null check.
 */
package com.alrevio.aceoftennis.page.menu.mainmenu.character;

import com.solmerex.wipi.WipiTools;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.LocalButton;

import data.card.CardDefine;
import data.card.CardToken;
import data.token.TokenDefine;
import data.token.TokenUnit;

import global.GlobalLoadText;

import tools.BaseButton;
import tools.BaseButtonImageSet;
import tools.BaseButtonListener;
import tools.BaseImage;
import tools.BaseString;
import tools.BaseStringArea;
import tools.ListUnit;

public class CardTokenUnit extends ListUnit implements BaseButtonListener {
	private final String LOG_TAG 			= "CardTokenUnit";

	private final int BUTTON_EQUIP 			= 1001;
	private final int BUTTON_SELL 			= 1002;

	private CardTokenUnitListener mListener;

	private CardToken mCardToken;
	private TokenUnit mToken;

	public CardTokenUnit(CardToken mCardToken, TokenUnit mToken) {
		this.mCardToken = mCardToken;
		this.mToken = mToken;
	}

	public void Release() {
		mToken = null;

		super.Release();
	}

	public void SetUnit(int x, int y, int w, int h) {
		Set(x, y, w, h);

		BaseImage mBack = new BaseImage(GlobalImageMenu.ImgCharacterToken[1], 0, 0, 609, 106, 0);
		AddChild(mBack);

		// A token index of n selects image 4 + n. The same index, compared with -1 below, decides
		// whether a description is shown.
		int iTokenIndex = TokenDefine.getTokenIndexByID(mToken.getID());
		BaseImage mTokenImage = new BaseImage(GlobalImageMenu.ImgCharacterToken[4 + iTokenIndex], 27, 19, 63, 63, 0);
		AddChild(mTokenImage);
		
		// text index for the token description
		int iIndex = 0;
		// Token IDs 1 to 4 pick description texts 0 to 3; any other ID keeps 0.
		switch(mToken.getID()) {
		case 1: iIndex = 0; break;
		case 2: iIndex = 1; break;
		case 3: iIndex = 2; break;
		case 4: iIndex = 3; break;
		}
		
		BaseString mTokenName = new BaseString();
		if (iTokenIndex != -1) {
			// The loaded text and the star-level string go through WipiTools.Replace with 0, and
			// the result fills the description area.
			String str = WipiTools.Replace(GlobalLoadText.LoadText(5, iIndex), 0, CardDefine.getStarLevelString(mToken.getStarLevel()));
			mTokenName.set(str);
			BaseStringArea mTokenDesc = new BaseStringArea(112, 38, 250, 50, mTokenName, 0, 30, 9264931);
			AddChild(mTokenDesc);
		}

		// The Equip button's flag is true only when a card token exists and does not lock this
		// token's ID. Without a card token it stays false.
		boolean bFlag = false;
		if (mCardToken != null) {
			bFlag = (mCardToken != null && !mCardToken.isLock(mToken.getID())) ? true : false;
		}
		
		BaseButtonImageSet mBtnSet = new BaseButtonImageSet(
				GlobalImageMenu.ImgCharacterToken[2]);
		LocalButton mBtnEquip = new LocalButton(BUTTON_EQUIP, 385, 19, 97, 64, mBtnSet, bFlag);
		AddChild(mBtnEquip);

		mBtnEquip.SetTouchSize(110);
		mBtnEquip.SetListener(this);

		mBtnSet = new BaseButtonImageSet(
				GlobalImageMenu.ImgCharacterToken[3]);
		LocalButton mBtnSell = new LocalButton(BUTTON_SELL, 488, 19, 97, 64, mBtnSet);
		AddChild(mBtnSell);

		mBtnSell.SetTouchSize(110);
		mBtnSell.SetListener(this);
	}

	public void SetListener(CardTokenUnitListener mListener) {
		this.mListener = mListener;
	}

	public TokenUnit getTokenUnit() {
		return mToken;
	}

	/**
	 * Any button other than Equip reports a sell. Clicks are dropped when no listener is set.
	 */
	public void OnButtonClick(BaseButton mButton) {
		if (mListener != null) {
			if (mButton.GetUserData() == BUTTON_EQUIP) {
				mListener.onCardTokenUnitEvent(this, CardTokenUnitListener.EVNET_EQUIP);
			} else {
				mListener.onCardTokenUnitEvent(this, CardTokenUnitListener.EVNET_SELL);
			}
		}
	}
}

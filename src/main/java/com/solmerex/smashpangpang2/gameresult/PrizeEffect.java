/*
 * A full-screen 1280×800 overlay drawn at depth 10 that shows a prize's card over a dark
 * background, with an OK button. The prize must hold a card, because the constructor reads its
 * card data. Clicking OK, or calling Close, which simulates that click, releases the whole
 * overlay.
 */
package com.solmerex.smashpangpang2.gameresult;

import card.CardEffect;

import com.solmerex.base.BaseObject;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;

import tools.BaseButton;
import tools.BaseButtonImageSet;
import tools.BaseButtonListener;
import tools.BaseDarkBackground;

public class PrizeEffect extends BaseObject implements BaseButtonListener
{
	private static final int	OBJECT_BUTTON_OK		= 1;
	
	public PrizeEffect(Prize prize)
	{
		super(0, 0, 1280, 800);
		BaseButton 			bb;
		
		// 그리기 깊이를 변경한다.
		SetDrawDepth(10);
		
		// 블랙 백그라운드를 가져야 한다.
		AddChild(new BaseDarkBackground(200));
		
		// 카드 붙인다.
		AddChild(new CardEffect(0, 0, 1280, 800, prize.GetCard().getCardData()));
		
		BaseButtonImageSet bbis;
		bbis 			= new BaseButtonImageSet(GlobalImage.Interface[3][0], GlobalImage.Interface[3][1]);
		bbis.setIconImage(GlobalImage.Interface[3][22], 62, 47, 42, 32, 48);
		bbis.setIconImage(GlobalImage.Interface[3][23], 120, 47, 61, 35, 48);
		
		
		bb 				= new BaseButton(OBJECT_BUTTON_OK, 537, 650, 206, 94, bbis);
		bb.SetListener(this);
		bb.SetTouchArea(-30, -30, 60, 60);
		AddChild(bb);
	}
	
	public void Close()
	{
		if(GetChild(OBJECT_BUTTON_OK) != null)
			OnButtonClick((BaseButton)GetChild(OBJECT_BUTTON_OK));
	}
	
	public void OnButtonClick(BaseButton thisObject)
	{		
		// Any button click releases the overlay; the button id is not checked.
		Release();
	}
}

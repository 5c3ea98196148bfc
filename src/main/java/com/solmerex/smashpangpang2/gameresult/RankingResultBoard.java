/*
 * Shows the result window after a ranked match, with the players as RankingResultBar rows and an
 * OK button and a boast button. When a loser is given, three rows are stacked and the loser and
 * the user swap places through opposite slides. Without a loser, two rows are ordered by previous
 * rank and swap only if the new ranks reversed. A button press goes to OnButtonClick, which
 * records the first choice and closes the window. The close callback then reports END or BOAST to
 * the listener and releases the board.
 */
package com.solmerex.smashpangpang2.gameresult;

import com.solmerex.base.XYWH;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.game.GameStage;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;

import data.player.PlayerUnit;

import global.GlobalBaseWindow;
import global.GlobalBaseWindowListener;

import tools.BaseButton;
import tools.BaseButtonImageSet;

public class RankingResultBoard extends GlobalBaseWindow implements GlobalBaseWindowListener {

	private static final int W	= 670;
	private static final int H	= 510;

	private static final int OBJECT_BUTTON_OK	= 1;
	private static final int OBJECT_BUTTON_BOAST	= 2;

	private RankingResultBoardListener mListener;
	
	private int mButtonIdx;

	private PlayerUnit mUser;
	private PlayerUnit mVsUser;
	private PlayerUnit mLoser;
	
	public RankingResultBoard(PlayerUnit user, PlayerUnit vsUser, PlayerUnit loser, RankingResultBoardListener l) {
		super(305, 45+100, W, H, true, false, false);
		
		super.SetListener(this);
		super.SetUserData(GameStage.OBJECTTYPE_RANKINGRESULTBOARD);
		
		mListener = l;
		mButtonIdx = 0;
		
		mUser = user;
		mVsUser = vsUser;
		mLoser = loser;
		
		BaseButtonImageSet buttonImageSet = new BaseButtonImageSet(GlobalImage.Interface[2][2], GlobalImage.Interface[2][3]);
		buttonImageSet.setIconImage(GlobalImage.Interface[2][13], 62, 47, 42, 32, 48);
		buttonImageSet.setIconImage(GlobalImage.Interface[2][14], 120, 47, 61, 35, 48);
		// With a loser, the buttons sit 75 lower to make room for the third row, and Draw lifts
		// the title 75 higher.
		BaseButton okButton = new BaseButton(OBJECT_BUTTON_OK, 115, 415+(mLoser != null?75:0), 206, 94, buttonImageSet);
		okButton.SetListener(this);
		okButton.SetTouchArea(-30, -30, 60, 60);
		AddChild(okButton);

		buttonImageSet = new BaseButtonImageSet(GlobalImage.Interface[2][0], GlobalImage.Interface[2][1]);
		buttonImageSet.setIconImage(GlobalImage.Interface[2][15], 123, 47, 119, 35, 48);
		BaseButton boastButton = new BaseButton(OBJECT_BUTTON_BOAST, 320, 415+(mLoser==null?0:75), 246, 94, buttonImageSet);
		boastButton.SetListener(this);
		boastButton.SetTouchArea(-30, -30, 60, 60);
		AddChild(boastButton);
		
		if (mLoser != null) {
		
			// The vs row gets no arrow. The loser at y 240 slides down 150 and the user at 390
			// slides up 150, so those two rows swap.
			RankingResultBar vsUserBar = new RankingResultBar(335, 90, mVsUser.getRank(), mVsUser.getPoint(), mVsUser.getNickName().get(), mVsUser.getImgURL().get(), 0);
			AddChild(vsUserBar);

			RankingResultBar loserBar = new RankingResultBar(335, 240, mLoser.getRank(), mLoser.getPoint(), mLoser.getNickName().get(), mLoser.getImgURL().get(), RankingResultBar.DOWN);
			AddChild(loserBar);
			
			RankingResultBar userBar = new RankingResultBar(335, 390, mUser.getRank(), mUser.getPoint(), mUser.getNickName().get(), mUser.getImgURL().get(), RankingResultBar.UP);
			AddChild(userBar);
			
		} else {
			
			// prev: the player who ranked higher before the match, curr: the other one
			PlayerUnit prev;
			// prev is the player with the smaller previous rank number, and a tie gives mVsUser.
			if (mUser.getPrevRank() < mVsUser.getPrevRank()) {
				prev = mUser;
			} else {
				prev = mVsUser;
			}
			
			PlayerUnit curr;
			// The complement of the test above, so curr is always the other player. A tie gives
			// mUser.
			if (mUser.getPrevRank() >= mVsUser.getPrevRank()) {
				curr = mUser;
			} else {
				curr = mVsUser;
			}
			
			// The top row (y 165) shows prev and gets DOWN only when prev's new rank number is
			// larger than curr's. For example, with prev now 5 and curr now 3, 5 > 3, so the top
			// row slides down while the row at 315 slides up.
			RankingResultBar currBar = new RankingResultBar(335, 165, prev.getRank(), prev.getPoint(), prev.getNickName().get(), prev.getImgURL().get(), (prev.getRank() > curr.getRank() ? RankingResultBar.DOWN : 0));
			AddChild(currBar);

			RankingResultBar prevBar = new RankingResultBar(335, 315, curr.getRank(), curr.getPoint(), curr.getNickName().get(), curr.getImgURL().get(), (prev.getRank() > curr.getRank() ? RankingResultBar.UP : 0));
			AddChild(prevBar);
			
		}
	}
	
	@Override
	public void Release() {
		// Dropping the references lets the players and listener be collected once the window is
		// gone.
		mListener = null;
		mUser = null;
		mVsUser = null;
		mLoser = null;
		
		super.Release();
	}

	@Override
	public synchronized void Draw(Gl2dDraw dd) {
		
		XYWH xywh = GetScreenXYWH();		
		float x = xywh.X;
		float y = xywh.Y;
		float w = xywh.W;
		float h = xywh.H;
		
		// Title is centred horizontally and placed 25 above the window's top.
		dd.DrawImageScale(GlobalImage.Interface[2][12], x + w/2, y-25 + (mLoser != null? -75 : 0), 347, 88, 17, 0, 0, 100000000, 100000000);

		super.Draw(dd);
	}
	
	/**
	 * Acts like a press on OK, so closing goes through the same sound and choice recording.
	 */
	public void Close() {
		if (GetChild(OBJECT_BUTTON_OK) != null) {
			OnButtonClick((BaseButton)GetChild(OBJECT_BUTTON_OK));
		}
	}

	@Override
	public void onGlobalBaseWindowClose(GlobalBaseWindow window) {
		
		if (mListener != null) {
			// Any value other than BOAST, including 0 when no button was pressed, reports
			// TYPE_END.
			mListener.onRankingBoardDistroy((mButtonIdx == OBJECT_BUTTON_BOAST) ? RankingResultBoardListener.TYPE_BOAST : RankingResultBoardListener.TYPE_END);
		}
		
		Release();
	}
	
	@Override
	public void OnButtonClick(BaseButton button) {
		
		// 0 means no choice yet, so only the first press plays the sound, records its id and
		// closes. Later presses only reach super.OnButtonClick.
		if (mButtonIdx == 0) {
			
			((GameStage)GetParent()).PlaySound(GameStage.SOUND_MENU_SELECT, false);
			
			mButtonIdx = button.GetUserData();
			
			switch(mButtonIdx) {
			case 	OBJECT_BUTTON_OK:
			case	OBJECT_BUTTON_BOAST:
				closeWindow();
				break;
			}
		}
		
		super.OnButtonClick(button);
	}
}

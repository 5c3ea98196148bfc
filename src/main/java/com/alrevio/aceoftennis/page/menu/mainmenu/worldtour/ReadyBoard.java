package com.alrevio.aceoftennis.page.menu.mainmenu.worldtour;

import com.solmerex.base.DynamicObject;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.alrevio.aceoftennis.data.MainData;
import com.alrevio.aceoftennis.data.MainTournament;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.LocalButton;

import data.tournament.TournamentDefine;

import define.GameDefine;

import global.GlobalImageBase;

import tools.BaseButton;
import tools.BaseButtonImageSet;
import tools.BaseButtonListener;

/**
 * World-tour ready board over ImgBattleReady[0]: the game's title, the round of the bracket about
 * to be played, and the start and auto start buttons (1 and 2 lightning, as AutoWindow shows them).
 */
public class ReadyBoard extends DynamicObject implements BaseButtonListener {
	private final String LOG_TAG = "ReadyBoard";
	private final int BUTTON_START = 1001;
	private final int BUTTON_AUTO_START = 1002;

	private int nRound;
	private int nPlayerCount;
	private int nStageIndex;
	private int nGameIndex;
	private int iGameTotalCount;

	private ReadyBoardListener mListener;

	public ReadyBoard(int x, int y, int w, int h, int iRound, int iPlayerCount, int iStage, int iGame) {
		super(x, y, w, h);
		nRound = iRound;
		nPlayerCount = iPlayerCount;
		nStageIndex = iStage;
		nGameIndex = iGame;
		iGameTotalCount = MainTournament.getInstance().getGameCount(iStage);

		// auto start (2 lightning) above the start (1 lightning); the start sits at design (570,700),
		// where the ready page's tutorial puts its focus
		BaseButtonImageSet imageSet = new BaseButtonImageSet(GlobalImageMenu.ImgTournamentReady[10], GlobalImageMenu.ImgTournamentReady[11], null);
		imageSet.setIconImage(GlobalImageMenu.ImgTournamentReady[9], 22, 18, 115, 41, 0);
		imageSet.setIconImage(GlobalImageMenu.ImgPriceIcon[3], 157, 10, 69, 66, 0);
		imageSet.setNumImage(GameDefine.AUTO_LIGHT_COUNT, GlobalImageBase.ImgNumberAssetBig, GlobalImageBase.ImgNumberAssetBig[10], GlobalImageBase.ImgNumberAssetBig[11], 210, 26, 5, 90, 6, 0);
		LocalButton button = new LocalButton(BUTTON_AUTO_START, (w - 280) / 2, 600 - 42 - 95, 280, 85, imageSet);
		AddChild(button);
		button.SetListener(this);
		button.SetTouchSize(110);

		imageSet = new BaseButtonImageSet(GlobalImageMenu.ImgBattleReady[7], GlobalImageMenu.ImgBattleReady[8], null);
		imageSet.setIconImage(GlobalImageMenu.ImgTournamentReady[8], 22, 18, 101, 41, 0);
		imageSet.setIconImage(GlobalImageMenu.ImgPriceIcon[3], 157, 10, 69, 66, 0);
		imageSet.setNumImage(1, GlobalImageBase.ImgNumberAssetBig, GlobalImageBase.ImgNumberAssetBig[10], GlobalImageBase.ImgNumberAssetBig[11], 210, 26, 5, 90, 6, 0);
		button = new LocalButton(BUTTON_START, (w - 280) / 2, 600 - 42, 280, 85, imageSet);
		AddChild(button);
		button.SetListener(this);
		button.SetTouchSize(110);
	}

	public void Release() {
		mListener = null;
		super.Release();
	}

	public void SetListener(ReadyBoardListener listener) {
		mListener = listener;
	}

	public synchronized void DynamicDraw(Gl2dDraw g) {
		XYWHi xywh = GetScreenXYWHi();

		// title
		g.DrawImageScale(GlobalImageMenu.ImgBattleReady[2], xywh.X + 16, xywh.Y + 16, xywh.W - 32, 70, 0, 0, 0, 9999, 9999);
		g.SetColor(0xFFFFFF);
		g.SetFontSize(26);
		g.DrawString(TournamentDefine.getTitleString(nStageIndex, nGameIndex, iGameTotalCount), xywh.X + xywh.HalfW, xywh.Y + 16 + 35, 48);

		// round ribbon (five ribbons, the last one for every later round)
		int iRibbon = Math.max(1, Math.min(nRound, 5)) - 1;
		g.DrawImageScale(GlobalImageMenu.ImgTournamentReady[iRibbon], xywh.X + 16, xywh.Y + 100, xywh.W - 32, 90, 0, 0, 0, 9999, 9999);
		g.SetFontSize(24);
		g.DrawString(TournamentDefine.getStringPlayingRound(nRound), xywh.X + xywh.HalfW, xywh.Y + 100 + 45, 48);

		// the match of this round: player against the opponent, one or two a side
		g.DrawImageScale(GlobalImageMenu.ImgBattleReady[1], xywh.X + 16, xywh.Y + 200, xywh.W - 32, 190, 0, 0, 0, 9999, 9999);
		g.DrawImageScale(GlobalImageMenu.ImgBattleReady[4], xywh.X + xywh.HalfW, xywh.Y + 200 + 95, 120, 120, 48, 0, 0, 9999, 9999);
		g.DrawImageScale(GlobalImageMenu.ImgBattleReady[3], xywh.X + 16, xywh.Y + 400, xywh.W - 32, 50, 0, 0, 0, 9999, 9999);
		g.SetColor(0x754516);
		g.DrawString(TournamentDefine.getStringPlayerCount(nPlayerCount), xywh.X + xywh.HalfW, xywh.Y + 400 + 25, 48);
	}

	public void OnButtonClick(BaseButton button) {
		if (button == null || mListener == null) return;

		switch (button.GetUserData()) {
		case BUTTON_START:
			// the ready page charges by isAutoPlay, so it is set before reporting (as QuestWindow does)
			MainData.getInstance().setAutoPlay(false);
			mListener.onReadyBoardEvent(this, 1);
			break;
		case BUTTON_AUTO_START:
			MainData.getInstance().setAutoPlay(true);
			mListener.onReadyBoardEvent(this, 2);
			break;
		}
	}
}

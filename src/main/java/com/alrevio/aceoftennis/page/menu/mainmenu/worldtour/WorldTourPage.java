package com.alrevio.aceoftennis.page.menu.mainmenu.worldtour;

import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.tutorial.TutorialScene;
import com.solmerex.smashpangpang2.tutorial.TutorialSceneListener;
import com.alrevio.aceoftennis.data.MainTournament;
import com.alrevio.aceoftennis.data.MainTutorial;
import com.alrevio.aceoftennis.main.MainGame;
import com.alrevio.aceoftennis.page.PageDefine;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.GlobalTutorialScene;
import com.alrevio.aceoftennis.page.global.LocalBoard;
import com.alrevio.aceoftennis.page.global.LocalTag;
import com.alrevio.aceoftennis.page.menu.mainmenu.MainMenuListener;

import tools.BaseMoveEffect;
import tools.BaseTag;
import tools.BaseTagListener;
import tools.BaseTagSet;
import tools.ListVBoard;

/**
 * World tour page: a tag per stage (locked stages ignore a tap) over the list of the stage's
 * games. A game's ready button opens the ready page (300008) for that stage and game.
 * The stage tab counts from PageDefine.TOURNAMENT_FIRST (stage 0) and the list index is the game
 * scrolled to; a list index below 0 (as the menus send it) shows the opened stage at its opened game.
 */
public class WorldTourPage extends BaseMoveEffect implements BaseTagListener, WorldTourBoardListener, TutorialSceneListener
{
	private final String LOG_TAG = "WorldTourPage";
	private final int CHILD_TAG = 1001;
	private final int CHILD_LIST = 1003;

	private final int BOARD_Y = 64;

	private final int TAG_X = 28;
	private final int TAG_Y = 0;
	private final int TAG_W = 960;
	private final int TAG_H = 81;

	/**
	 * A WorldTourUnit row: stadium picture and ready button (414,151,296,104) inside 722 x 276.
	 */
	private final int UNIT_W = 722;
	private final int UNIT_H = 276;
	private final int LIST_Y = BOARD_Y + 20;

	private MainMenuListener mListener;
	private MainTournament mMainTournament;
	private MainTutorial mMainTutorial;

	private int nStage;

	public WorldTourPage(int x, int y, int w, int h, int nStageTab, int nListIndex, int nSelectIndex)
	{
		super(x, y, w, h);
		mMainTournament = MainTournament.getInstance();
		mMainTutorial = MainTutorial.getInstance();

		AddChild(new LocalBoard(0, BOARD_Y, w, h - BOARD_Y));

		int iStageCount = mMainTournament.getStageCount();
		LocalTag tag = new LocalTag(TAG_X, TAG_Y, TAG_W, TAG_H);
		AddChild(tag);
		tag.SetUserData(CHILD_TAG);
		tag.SetTagCount(iStageCount);
		tag.SetListener(this);
		for (int i = 0; i < iStageCount; i++) {
			tag.AddTag(new BaseTagSet(GlobalImageMenu.ImgTournamentTab[i * 2], GlobalImageMenu.ImgTournamentTab[i * 2 + 1], null, TAG_W / iStageCount, TAG_H, 0));
		}

		int iStage = nStageTab - PageDefine.TOURNAMENT_FIRST;
		if (nListIndex < 0 || iStage < 0 || iStage >= iStageCount || !mMainTournament.isOpenTournament(iStage, 0)) {
			iStage = mMainTournament.getOpenedStage();
			nListIndex = mMainTournament.getOpenedGame();
		}
		createStageList(iStage, nListIndex);
	}

	public void Release()
	{
		mListener = null;
		mMainTournament = null;
		mMainTutorial = null;
		super.Release();
	}

	public void SetListener(MainMenuListener listener)
	{
		mListener = listener;
	}

	public synchronized int Step()
	{
		TutorialStep();
		return super.Step();
	}

	/**
	 * Builds the game list of one stage and scrolls it to game iListIndex.
	 */
	private void createStageList(int iStage, int iListIndex)
	{
		if (GetChild(CHILD_LIST) != null) GetChild(CHILD_LIST).Release();

		nStage = iStage;
		((LocalTag)GetChild(CHILD_TAG)).SelectTag(iStage);

		int iX = (GetXYWH().W > UNIT_W) ? (int)(GetXYWH().W - UNIT_W) / 2 : 0;
		ListVBoard list = new ListVBoard(iX, LIST_Y, UNIT_W, (int)GetXYWH().H - LIST_Y - 20);
		AddChild(list);
		list.SetUserData(CHILD_LIST);
		list.SetDragType(true);
		list.SetUnit(UNIT_W, UNIT_H, 0, 0, 0, 0);

		int iGameCount = mMainTournament.getGameCount(iStage);
		for (int i = 0; i < iGameCount; i++) {
			WorldTourUnit unit = new WorldTourUnit(iStage, i, mMainTournament.isOpenTournament(iStage, i));
			list.AddUnit(unit);
			unit.SetListener(this);
		}
		if (iListIndex > 0 && iListIndex < iGameCount) list.setScrollPosByIndex(iListIndex);
	}

	public void OnTag(BaseTag tag, int nIndex)
	{
		if (nIndex == nStage || !mMainTournament.isOpenTournament(nIndex, 0)) return;
		createStageList(nIndex, 0);
	}

	public void onTournamentBoardEvent(WorldTourUnit unit, int nGameIndex, int event)
	{
		// event 1: ready; the ready page takes the stage as tag index and the game as select index
		if (event == 1 && mListener != null) {
			mListener.onMainMenuEvent(this, 300008, nStage, nGameIndex, nGameIndex);
		}
	}

	public void onTournametnBoardTouchEvent(WorldTourUnit unit)
	{
	}

	/**
	 * Steps 101, 502 and 613 point at the ready button of the opened game; the ready page then
	 * runs 102, 503 and 614.
	 */
	public void TutorialStep()
	{
		if (mMainTutorial.isTutorialSet()) return;

		int iStep = mMainTutorial.getTutorialStep();
		if (iStep != 101 && iStep != 502 && iStep != 613) return;

		int iGame = mMainTournament.getOpenedGame();
		if (nStage != mMainTournament.getOpenedStage()) createStageList(mMainTournament.getOpenedStage(), iGame);
		ListVBoard list = (ListVBoard)GetChild(CHILD_LIST);
		list.setScrollPosByIndex(iGame);

		GlobalTutorialScene scene = new GlobalTutorialScene(this);
		GetTopParent().AddPopupChild(scene);
		scene.SetUserData(800000);
		scene.set();
		// where the button stands once the page has slid in under the main menu handler (as PlayBoard
		// places its focus)
		XYWHi handler = GetParent().GetScreenXYWHi();
		int iButtonX = handler.X + (int)list.GetXYWH().X + 414 + 296 / 2;
		int iButtonY = handler.Y + (int)list.GetXYWH().Y + list.getUnitY(iGame) - (int)list.GetScrollPos() + 151 + 104 / 2;
		scene.AddEvent_Focus(PageDefine.getRateX(iButtonX), PageDefine.getRateY(iButtonY), 290, true, true);
		scene.NextEvent();
		mMainTutorial.setTutorialSet(true);
	}

	public void onTutorialSceneDrawStart(Gl2dDraw g) {
	}

	public void onTutorialSceneDrawEnd(Gl2dDraw g) {
	}

	public void onTutorialSceneEvent(TutorialScene tutorialScene, int event) {
	}

	public void onTutorialSceneEnd(TutorialScene tutorialScene)
	{
		if (mMainTutorial.isTutorialTouch()) return;
		if (mListener != null) {
			int iStep = mMainTutorial.getTutorialStep();
			if (iStep == 101 || iStep == 502 || iStep == 613) {
				mMainTutorial.setTutorialTouch(true);
				mMainTutorial.setTutorialNextStep();
				mListener.onMainMenuEvent(this, 300008, nStage, mMainTournament.getOpenedGame(), mMainTournament.getOpenedGame());
			}
		}
		if (tutorialScene != null) tutorialScene.Release();
	}

	public void onTutorialSceneSkip(TutorialScene tutorialScene)
	{
		MainGame mainGame = (MainGame) GetTopParent();
		if (mainGame != null) {
			mainGame.onBackPressed();
			mainGame.stepQuitWindow();
		}
	}
}

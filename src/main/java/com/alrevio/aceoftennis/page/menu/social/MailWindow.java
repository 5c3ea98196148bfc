/*
 * Shows the player's mail as a scrolling list and hands out each mail's present. After the tenth
 * frame, each Step adds one row from MainMail. Accepting a mail removes it from MainMail at once
 * and opens a RewardProc popup; the list row is deleted only on the next Step after the popup
 * reports it closed. Receiving all mail chains these single receipts, picking the next non-ticket
 * mail each time a popup closes. Two tutorial steps reuse the same path, first receiving a mail
 * for the player and then closing the window.
 */
package com.alrevio.aceoftennis.page.menu.social;

import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.tutorial.TutorialScene;
import com.solmerex.smashpangpang2.tutorial.TutorialSceneListener;
import com.alrevio.aceoftennis.R;
import com.alrevio.aceoftennis.data.MainMail;
import com.alrevio.aceoftennis.data.MainTutorial;
import com.alrevio.aceoftennis.main.MainGame;
import com.alrevio.aceoftennis.net.PacketHandler;
import com.alrevio.aceoftennis.page.PageDefine;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.GlobalSoundMenu;
import com.alrevio.aceoftennis.page.global.GlobalTutorialScene;
import com.alrevio.aceoftennis.page.global.LocalButton;
import com.alrevio.aceoftennis.page.global.LocalMainWindow;
import com.alrevio.aceoftennis.page.menu.price.PriceDefine;

import data.mail.MailUnit;

import global.GlobalTextWindowListener;

import tools.BaseButton;
import tools.BaseButtonImageSet;
import tools.BaseButtonListener;
import tools.BaseCountString;
import tools.ListVBoard;

public class MailWindow extends LocalMainWindow implements BaseButtonListener,
		MailListUnitListener, LotteryWindowListener,
		GlobalTextWindowListener, TutorialSceneListener, RewardProcListener {

	private final String LOG_TAG = "MailWindow";

	private final int CHILD_LISTBOARD = 1001;
	private final int BUTTON_ALL = 1002;
	private final int CHILD_EFFECT = 1003;
	private final int CHILD_MAILCOUNT = 1004;
	private final int POPUP_MAILRECV = 1005;
	private final int CHILD_REWARD_PROC = 1006;

	private final int TYPE_ONE = 1;
	private final int TYPE_ALL = 2;

	private final int WINDOW_WIDTH = 510;
	private final int WINDOW_HEIGHT = 350;

	private MainTutorial mMainTutorial;
	private MainMail mMainMail;
	private PacketHandler mPacketHandler;

	/**
	 * nUnitListCount is how many rows must be built in total, nUnitNowCount how many were built so
	 * far, and nUnitRemovedCount how many built rows were received, which shifts the MainMail
	 * indexes down.
	 */
	private int nUnitListCount;
	private int nUnitNowCount;
	private int nUnitRemovedCount;

	/**
	 * The receipt type and the mail ID are kept until that mail's reward popup closes.
	 */
	private int iMailRecvType;
	private int iRewardID;

	/**
	 * bRewardClose carries the popup's close event over to the next Step; bRecv blocks repeated
	 * presses of the receive-all button until a reward fails.
	 */
	private boolean bRewardClose = false;
	private boolean bRecv = false;

	public MailWindow(int x, int y, int w, int h, int sx, int sy, int sw, int sh) {
		super(x, y, w, h, sx, sy, sw, sh);

		mMainTutorial = MainTutorial.getInstance();
		mMainMail = MainMail.getInstance();
		mPacketHandler = PacketHandler.getInstance();

		ListVBoard board = new ListVBoard(26, 77, 814, 458);
		board.SetUserData(CHILD_LISTBOARD);
		AddChild(board);
		board.SetDragType(true);
		board.SetUnit(814, 108, 0, 0, 0, 7);

		BaseButtonImageSet set = new BaseButtonImageSet(
				GlobalImageMenu.ImgMail[8], GlobalImageMenu.ImgMail[9], null);
		set.setIconImage(GlobalImageMenu.ImgMail[10], 103, 47, 134, 41, 48);
		LocalButton button = new LocalButton(BUTTON_ALL, 329, 560, 206, 94, set);
		AddChild(button);
		button.SetListener(this);
		button.SetTouchArea(-100, -50, 200, 70);
		button.SetTouchSize(110);

		// The counter label shows the mail total taken once, when the window is created.
		nUnitListCount = mMainMail.getCount();
		nUnitNowCount = 0;
		BaseCountString string = new BaseCountString(665, 26, 100, 50,
				nUnitListCount, 50, 30, 0xecdbc7);
		AddChild(string);
		string.SetUserData(CHILD_MAILCOUNT);

	}

	@Override
	public void Release() {
		mMainTutorial = null;
		mMainMail = null;
		mPacketHandler = null;

		super.Release();
	}

	@Override
	public synchronized int Step() {
		// Rows start appearing only after the first ten frames, then at most one per frame until
		// every mail has a row.
		if (GetFrame() > 10) {
			insertUnit();
		}

		TutorialStep();
		stepRewardClose();

		return super.Step();
	}

	public void insertUnit() {
		if (nUnitNowCount >= nUnitListCount) {
			return;
		}

		ListVBoard board = (ListVBoard) GetChild(CHILD_LISTBOARD);
		if (board != null) {
			// Received mails are already gone from MainMail, so the index is corrected by the
			// removed count: with 3 rows built and 1 received, the fourth row reads index 3 - 1 =
			// 2.
			MailListUnit unit = new MailListUnit(mMainMail.getMailSet()
					.getUnitByIndex(nUnitNowCount - nUnitRemovedCount));
			// the unit starts off-screen to the right and slides into place
			board.AddUnit(unit, 1280, board.getUnitY(board.getUnitCount()), board.getUnitW(), board.getUnitH());
			unit.setMoveSpeed(1);
			// The row slides from X 1280 to the X the board gives for this row position.
			unit.setMoveToX(board.getUnitX(nUnitNowCount));
			unit.SetListener(this);

			nUnitNowCount++;
		}
	}

	private void deleteMail(int id) {
		ListVBoard board = (ListVBoard) GetChild(CHILD_LISTBOARD);
		if (board != null) {
			int nCount = board.GetChildCount();
			// Board children are read at positions 1 to count, and only the first row whose mail
			// ID matches is removed.
			for (int i = 0; i < nCount; i++) {
				if (board.GetChild(i + 1) != null
						&& ((MailListUnit) board.GetChild(i + 1)).getUnit()
								.getID() == id) {
					board.delUnit(i + 1);
					break;
				}
			}
		}
	}

	@Override
	public void onMailReceive(MailListUnit unit) {
		if (unit != null) {
			sendMailRecv(unit.getUnit());
		}
	}

	// BaseButtonListener
	@Override
	public void OnButtonClick(BaseButton button) {
		if (button.GetUserData() == BUTTON_ALL) {
			if (!bRecv) {
				bRecv = true;
				sendAllMailRecv();
			}
		} else {
			super.OnButtonClick(button);
		}
	}

	private void sendMailRecv(MailUnit unit) {
		iMailRecvType = TYPE_ONE;
		recvMailRect(unit);
	}

	private void recvMailRect(MailUnit unit) {
		byte type = unit.getPresentType();
		int amount = unit.getPresentCount();

		unit.getPresentMin();
		unit.getPresentMax();

		int id = unit.getID();
		iRewardID = id;
		mMainMail.removeByID(id);
		// If no row was built yet, the mail simply drops out of the rows still to build; otherwise
		// it counts toward the index correction in insertUnit.
		if (nUnitNowCount > 0) {
			nUnitRemovedCount++;
		} else {
			nUnitListCount--;
		}

		XYWHi xywh = GetScreenXYWHi();
		// The popup covers this window's screen area and holds exactly one reward, of the mail's
		// present type and count.
		RewardProc proc = new RewardProc(xywh.X, xywh.Y, xywh.W, xywh.H);
		AddPopupChild(proc);
		proc.setRewardCount(1);
		proc.addReward(type, amount);
		proc.saveReward();
		proc.SetUserData(CHILD_REWARD_PROC);
		proc.SetListener(this);
	}

	// RewardProcListener
	@Override
	public void onRewardClose() {
		// Only a flag is set here; the popup release and row removal run later in stepRewardClose,
		// outside the popup's own callback.
		bRewardClose = true;
	}

	@Override
	public void onRewardFail() {
		// After a failed reward, the receive-all button can be pressed again.
		bRecv = false;
	}

	@Override
	public void onRewardFinish() {
		
	}

	@Override
	public void onRewardRecieve() {
		
	}

	public void stepRewardClose() {
		// Runs once per close: it releases the popup, removes the matching row, continues a
		// receive-all chain and advances the tutorial if it was waiting at step 1002.
		if (bRewardClose) {
			bRewardClose = false;

			if (GetChild(CHILD_REWARD_PROC) != null) {
				GetChild(CHILD_REWARD_PROC).Release();
			}

			deleteMail(iRewardID);

			// Each closed popup starts the next receipt, so receive-all works one mail at a time
			// until no suitable row is left.
			if (iMailRecvType == TYPE_ALL) {
				sendAllMailRecv();
			}

			if (mMainTutorial.getTutorialStep() == 1002) {
				mMainTutorial.setTutorialNextStep();
			}
		}
	}

	// MAIL ALL RECEIVE
	private void sendAllMailRecv() {
		iMailRecvType = TYPE_ALL;
		recvAllMailRect();
	}

	private void recvAllMailRect() {
		ListVBoard board = (ListVBoard) GetChild(CHILD_LISTBOARD);
		if (board != null) {
			// Rows are scanned from the end of the board backward, and ticket-type presents are
			// skipped; the first other mail found is received. When only tickets remain, no popup
			// opens and the chain ends.
			for (int i = board.GetChildCount(); i >= 0; i--) {
				if (board.GetChild(i + 1) != null) {
					MailUnit u = ((MailListUnit) board.GetChild(i + 1))
							.getUnit();
					if (!PriceDefine.isTicketType(u.getPresentType())) {
						recvMailRect(u);
						break;
					}
				}
			}
		}
	}

	public void changeTokenCountString(int count) {
		if (GetChild(CHILD_MAILCOUNT) != null) {
			((BaseCountString) GetChild(CHILD_MAILCOUNT))
					.changeCountString(count);
		}
	}

	@Override
	public void onGlobalTextWindowClose(BaseObject window, boolean bOk) {
		int id = window.GetUserData();

		window.Release();
	}

	@Override
	public void onGlobalTextButtonTouch(BaseObject button, boolean bOk) {
		GlobalSoundMenu.playSound(R.raw.menu_select);
	}

	// LotteryWindow Listener
	@Override
	public void onLotteryWindowEvent(BaseObject window, int event) {

	}

	// TUTORIAL
	public void TutorialStep() {
		// isTutorialSet keeps a step's focus scene from being added again on every Step.
		if (!mMainTutorial.isTutorialSet()) {
			switch (mMainTutorial.getTutorialStep()) {
			// Steps 1002 and 1003 differ only in the focus point, given in reference coordinates
			// that PageDefine scales to the screen.
			case 1002:
				GlobalTutorialScene mGlobalTutorialScene = new GlobalTutorialScene(
						this);
				GetTopParent().AddPopupChild(mGlobalTutorialScene);
				mGlobalTutorialScene.SetUserData(800000);
				mGlobalTutorialScene.set();
				mGlobalTutorialScene.AddEvent_Focus(
						PageDefine.getRateX(960),
						PageDefine.getRateY(200), 180, true, true);
				mGlobalTutorialScene.NextEvent();
				mMainTutorial.setTutorialSet(true);
				break;
			case 1003:
				mGlobalTutorialScene = new GlobalTutorialScene(this);
				GetTopParent().AddPopupChild(mGlobalTutorialScene);
				mGlobalTutorialScene.SetUserData(800000);
				mGlobalTutorialScene.set();
				mGlobalTutorialScene.AddEvent_Focus(
						PageDefine.getRateX(1030),
						PageDefine.getRateY(115), 180, true, true);
				mGlobalTutorialScene.NextEvent();
				mMainTutorial.setTutorialSet(true);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onTutorialSceneDrawEnd(Gl2dDraw draw) {

	}

	@Override
	public void onTutorialSceneDrawStart(Gl2dDraw draw) {

	}

	@Override
	public void onTutorialSceneEvent(TutorialScene tutorial, int event) {

	}

	@Override
	public void onTutorialSceneEnd(TutorialScene tutorial) {
		// isTutorialTouch makes the end handling run only once for a step.
		if (mMainTutorial.isTutorialTouch()) {
			return;
		}

		int iTutorialStep = mMainTutorial.getTutorialStep();

		if (iTutorialStep == 1002) {
			mMainTutorial.setTutorialTouch(true);
			// At step 1002 the first mail is received as if it had been tapped; the tutorial
			// advances when its reward popup closes in stepRewardClose.
			recvMailRect(mMainMail.getMailSet().getUnitByIndex(0));
		} else if (iTutorialStep == 1003) {
			mMainTutorial.setTutorialTouch(true);
			// At step 1003 the window closes and the tutorial moves on right away.
			closeWindow();
			mMainTutorial.setTutorialNextStep();
		}

		if (tutorial != null) {
			tutorial.Release();
		}
	}

	@Override
	public void onTutorialSceneSkip(TutorialScene tutorial) {
		// Skipping the tutorial acts like a back press on the top-level game, then steps its quit
		// window.
		MainGame game = (MainGame) GetTopParent();
		if(game != null) {
			game.onBackPressed();
			game.stepQuitWindow();
		}
	}

}

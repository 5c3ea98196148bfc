/*
 * Shows the player's tokens as a scrolling list and lets each one be equipped onto the given card
 * or sold. Units are added one per Step, and a unit's tap opens a confirm popup whose close
 * callback does the equip or sale. Each action removes the token from MainToken and the list, then
 * sends a packet whose reply shows a timed alarm. nSelectIndex carries the chosen token from the
 * unit event to the popup close. The same window drives tutorial steps 1007 to 1009 by opening
 * focus scenes and doing their actions when a scene ends.
 */
package com.alrevio.aceoftennis.page.menu.mainmenu.character;

import card.Card;
import card.CardDataProc;

import com.solmerex.base.BaseObject;
import com.solmerex.base.ByteQueue;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.tutorial.TutorialScene;
import com.solmerex.smashpangpang2.tutorial.TutorialSceneListener;
import com.solmerex.wipi.WipiTools;
import com.alrevio.aceoftennis.R;
import com.alrevio.aceoftennis.analytics.GoogleTracker;
import com.alrevio.aceoftennis.data.MainCard;
import com.alrevio.aceoftennis.data.MainToken;
import com.alrevio.aceoftennis.data.MainTutorial;
import com.alrevio.aceoftennis.main.MainGame;
import com.alrevio.aceoftennis.net.PacketHandler;
import com.alrevio.aceoftennis.net.PacketHandlerListener;
import com.alrevio.aceoftennis.page.PageDefine;
import com.alrevio.aceoftennis.page.global.GlobalDarkBackground;
import com.alrevio.aceoftennis.page.global.GlobalSoundMenu;
import com.alrevio.aceoftennis.page.global.GlobalTutorialScene;
import com.alrevio.aceoftennis.page.global.LocalMainWindow;
import com.alrevio.aceoftennis.page.global.LocalTextWindow;
import com.alrevio.aceoftennis.page.menu.asset.AssetHandler;
import com.alrevio.aceoftennis.page.menu.price.PriceData;
import com.alrevio.aceoftennis.page.menu.price.PriceDataHandler;
import com.alrevio.aceoftennis.page.menu.price.PriceDefine;
import com.alrevio.aceoftennis.page.menu.price.PriceSet;

import data.token.TokenSet;

import global.GlobalLoadText;
import global.GlobalMessageBoard;
import global.GlobalMessageWindowBoard;
import global.GlobalTextWindow;
import global.GlobalTextWindowListener;

import tools.BaseAlarmBox;
import tools.BaseAlarmBoxListener;
import tools.BaseCountString;
import tools.BaseString;
import tools.ListVBoard;

public class CardTokenWindow extends LocalMainWindow implements CardTokenUnitListener, GlobalTextWindowListener,
		TutorialSceneListener, BaseAlarmBoxListener, PacketHandlerListener {
	/**
	 * Index of the token last tapped, set in onCardTokenUnitEvent and read when the popup closes
	 * and by equipToken.
	 */
	private int nSelectIndex;
	private final String LOG_TAG = "CardTokenWindow";
	private final int WINDOW_WIDTH = 510;
	private final int WINDOW_HEIGHT = 350;
	private final int CHILD_LISTBOARD = 1001;
	private final int WINDOW_EQUIP = 1002;
	private final int WINDOW_SELL = 1004;
	private final int CHILD_TOKENCOUNT = 1005;
	private MainCard mMainCard;
	private MainTutorial mMainTutorial;
	private MainToken mMainToken;
	private TokenSet mToken;
	private PacketHandler mPacketHandler;
	private PriceSet mSellPriceSet;
	private Card mCard;
	/**
	 * Number of units the list should hold, taken from the token set; nUnitNowCount is how many
	 * have been added so far.
	 */
	private int nUnitListCount;
	private int nUnitNowCount;

	public CardTokenWindow(int x, int y, int w, int h, Card card) {
		super(x, y, w, h, 0, 0, 0, 0);

		mMainCard = MainCard.getInstance();
		mMainTutorial = MainTutorial.getInstance();
		mMainToken = MainToken.getInstance();
		mToken = mMainToken.getTokenSet();
		mPacketHandler = PacketHandler.getInstance();

		// Sell prices, looked up by token star level minus one in sellTokenWindow and on sell
		// confirm.
		mSellPriceSet = new PriceDataHandler().allocPriceData(16);

		mCard = card;

		AddChild(new GlobalMessageBoard(14, 65, 637, 584, false));

		ListVBoard childBoard = new ListVBoard(28, 83, 609, 545);
		childBoard.SetUserData(CHILD_LISTBOARD);
		AddChild(childBoard);
		childBoard.SetDragType(true);
		// Each list row is 609 wide and 106 high.
		childBoard.SetUnit(609, 106, 0, 0, 0, 4);

		// With no token set the list stays empty and the counter starts at zero.
		if (mToken != null) {
			nUnitListCount = mToken.getCount();
		} else {
			nUnitListCount = 0;
		}
		nUnitNowCount = 0;

		BaseCountString countString = new BaseCountString(
				485, 26, 100, 50,
				nUnitListCount, 40, 30, 0xECDBC7);
		AddChild(countString);
		countString.SetUserData(CHILD_TOKENCOUNT);
	}

	@Override
	public void Release() {
		mMainCard = null;
		mMainTutorial = null;
		mPacketHandler = null;

		if (mSellPriceSet != null) {
			mSellPriceSet.release();
			mSellPriceSet = null;
		}

		super.Release();
	}

	/**
	 * Waits until frame 10, then adds at most one unit per call until the list is full, so rows
	 * appear one by one.
	 */
	public synchronized int Step() {
		if (GetFrame() > 10) {
			// insert unit
			insertUnit();
		}

		// tutorial step
		TutorialStep();

		return super.Step();
	}

	/**
	 * Each unit starts at x 800 and slides at speed 2 to its slot x. When a card is set, the unit
	 * is also given the card data's token. Its user data is one more than the token index, which
	 * onCardTokenUnitEvent and deleteToken rely on.
	 */
	public void insertUnit() {
		// check count of list
		if (nUnitNowCount >= nUnitListCount) {
			return;
		}

		ListVBoard childBoard = (ListVBoard) GetChild(CHILD_LISTBOARD);
		if (childBoard != null) {
			int i = nUnitNowCount;

			CardTokenUnit token = null;
			if (mCard != null) {
				token = new CardTokenUnit(mCard.getCardData().getToken(),
						mToken.get(i));
			} else {
				token = new CardTokenUnit(null, mToken.get(i));
			}
			childBoard.AddUnit(token, 800,
					childBoard.getUnitY(i), childBoard.getUnitW(),
					childBoard.getUnitH());
			token.setMoveSpeed(2);
			token.setMoveToX(childBoard.getUnitX(i));
			token.SetListener(this);

			nUnitNowCount++;
		}
	}

	/**
	 * With no card this does nothing. A token that the card data locks only gets an info popup
	 * with no listener. Otherwise the message depends on whether the card already has that token
	 * equipped, and WINDOW_EQUIP routes the answer to onGlobalTextWindowClose.
	 */
	public void equipTokenWindow(int index) {
		if (mCard == null) {
			return;
		}

		byte tokenID = mToken.getByIndex(index).getID();

		if (!mCard.getCardData().isLock(tokenID)) {
			BaseString message = null;
			if (!mCard.getCardData().isEquip(tokenID)) {
				// new equip
				message = new BaseString(GlobalLoadText.LoadText(5, 4));
			} else {
				// replace equip
				message = new BaseString(GlobalLoadText.LoadText(5, 5));
			}

			LocalTextWindow popupWindow = new LocalTextWindow();
			AddPopupChild(popupWindow);
			popupWindow.setLocalTextWindow(message, 1, this);
			popupWindow.SetUserData(WINDOW_EQUIP);
		} else {
			BaseString message = new BaseString(GlobalLoadText.LoadText(5, 9));
			LocalTextWindow popupWindow = new LocalTextWindow();
			AddPopupChild(popupWindow);
			popupWindow.setLocalTextWindow(message, 2, null);
		}
	}

	public void sellTokenWindow(int index) {
		// Star level picks the price entry, so a level 3 token uses entry 2. The price is put into
		// placeholder 0 of the sell message.
		PriceData priceData = mSellPriceSet.getPriceData(mToken.getByIndex(index).getStarLevel() - 1);

		String sellMessage = WipiTools.Replace(
				GlobalLoadText.LoadText(5, 6), 0, priceData.getPrice());

		BaseString message = new BaseString(sellMessage);
		LocalTextWindow popupWindow = new LocalTextWindow();
		AddPopupChild(popupWindow);
		popupWindow.setLocalTextWindow(message, 1, this);
		popupWindow.SetUserData(WINDOW_SELL);
	}

	@Override
	public void onCardTokenUnitEvent(BaseObject obj, int type) {
		if (obj != null) {
			// Unit user data is 1-based, so user data 1 maps to token index 0. Type 1 asks to
			// equip and type 2 asks to sell.
			int index = obj.GetUserData() - 1;
			nSelectIndex = index;

			if (type == 1) {
				equipTokenWindow(index);
			} else if (type == 2) {
				sellTokenWindow(index);
			}
		}
	}

	/**
	 * Works out the token's value from the card type, kind, token ID and star level, then stores
	 * it on the card data under that ID. It needs mCard to be set.
	 */
	public void setToken(int index) {
		byte tokenID = mToken.getByIndex(index).getID();
		byte tokenLevel = mToken.getByIndex(index).getStarLevel();

		int tokenValue = CardDataProc.getTokenValue(mCard.getCardData().getType(),
				mCard.getCardData().getKind(), tokenID, tokenLevel);

		mCard.getCardData().setTokenValueByID(tokenID, tokenValue);
	}

	/**
	 * Removes the row for nSelectIndex only from the board; the token set and counters are left as
	 * they are.
	 */
	public void deleteTokenOnListBoard() {
		ListVBoard childBoard = (ListVBoard) GetChild(CHILD_LISTBOARD);
		childBoard.delUnit(nSelectIndex + 1);
	}

	/**
	 * Only when MainToken removes the entry are the board row (user data index + 1) and both
	 * counters updated. Both counters drop so insertUnit's bound stays level with units already
	 * placed. Returns false when the board or the removal is missing.
	 */
	public boolean deleteToken(int index) {
		ListVBoard childBoard = (ListVBoard) GetChild(CHILD_LISTBOARD);
		if (childBoard != null) {
			if (mMainToken.removeByIndex(index)) {
				childBoard.delUnit(index + 1);
				nUnitNowCount--;
				nUnitListCount--;

				changeTokenCountString();

				return true;
			}
		}

		return false;
	}

	/**
	 * setToken must run before deleteToken because it reads the token at nSelectIndex, which
	 * deleteToken removes. The 10400 reply is handled in onPacket.
	 */
	public void equipToken() {
		setToken(nSelectIndex);
		deleteToken(nSelectIndex);

		mPacketHandler.setPacket(10400);
		mPacketHandler.send(this);

		MainGame.startProgressBar(6);
	}

	@Override
	public void onGlobalTextWindowClose(BaseObject obj, boolean bOk) {
		int id = obj.GetUserData();

		switch (id) {
		case WINDOW_EQUIP:
			if (bOk) {
				equipToken();
			}
			break;
		case WINDOW_SELL:
			if (bOk) {
				// The star level is read before deleteToken removes the token, since the price
				// lookup needs it afterwards.
				byte tokenLevel = mToken.getByIndex(nSelectIndex).getStarLevel();
				GoogleTracker.sendCardTracker(7,
						mToken.getByIndex(nSelectIndex).getStarLevel(), false);

				if (deleteToken(nSelectIndex)) {
					PriceData priceData = mSellPriceSet.getPriceData(tokenLevel - 1);
					// The sale packet is sent only when calAsset accepts the price type and
					// amount. The sell tracker event is sent whenever the deletion succeeded.
					if (AssetHandler.getInstance().calAsset(priceData.getPriceType(),
							priceData.getPrice())) {

						mPacketHandler.setPacket(10300);
						mPacketHandler.addPacket(priceData.getPriceType());
						mPacketHandler.addPacket(priceData.getPrice());
						mPacketHandler.send(this);

						MainGame.startProgressBar(7);
					}

					GoogleTracker.sendGetItem("coinselltoken",
							priceData.getPrice());
				}
			}

			break;
		}
	}

	@Override
	public void OnAlarmBoxTimeOver(BaseAlarmBox obj) {
		if (mMainTutorial == null) {
			mMainTutorial = MainTutorial.getInstance();
		}

		if (mMainTutorial.getTutorialStep() == 1008) {
			mMainTutorial.setTutorialNextStep();
		}

		if (obj != null) {
			obj.Release();
		}
	}

	public void changeTokenCountString() {
		if (GetChild(CHILD_TOKENCOUNT) != null) {
			BaseCountString countString = (BaseCountString) GetChild(CHILD_TOKENCOUNT);
			countString.changeCountString(mToken.getCount());
		}
	}

	public void TutorialStep() {
		if (mMainTutorial == null) {
			mMainTutorial = MainTutorial.getInstance();
		}

		// isTutorialSet stops Step from opening a new scene each frame; it is cleared outside this
		// class before the next step can show.
		if (!mMainTutorial.isTutorialSet()) {
			switch (mMainTutorial.getTutorialStep()) {
			case 1007:
			case 1008:
			case 1009:
				GlobalTutorialScene scene = new GlobalTutorialScene(this);
				GetTopParent().AddPopupChild(scene);
				scene.SetUserData(800000);
				scene.set();

				// Each step focuses a different spot, with design coordinates scaled by
				// PageDefine: step 1007 at 770,210 with size 140.
				if (mMainTutorial.getTutorialStep() == 1007) {
					scene.AddEvent_Focus(PageDefine.getRateX(770),
							PageDefine.getRateY(210), 140.0f, true, true);
				}

				if (mMainTutorial.getTutorialStep() == 1008) {
					scene.AddEvent_Focus(PageDefine.getRateX(814),
							PageDefine.getRateY(510), 220.0f, true, true);
				} else if (mMainTutorial.getTutorialStep() == 1009) {
					scene.AddEvent_Focus(PageDefine.getRateX(930),
							PageDefine.getRateY(115), 180.0f, true, true);
				}

				scene.NextEvent();

				mMainTutorial.setTutorialSet(true);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onTutorialSceneEnd(TutorialScene shooter) {
		if (mMainTutorial == null) {
			mMainTutorial = MainTutorial.getInstance();
		}

		if (mMainTutorial.isTutorialTouch()) {
			return;
		}

		switch (mMainTutorial.getTutorialStep()) {
		// Opens the equip popup for the first token as if the player had tapped it.
		case 1007:
			mMainTutorial.setTutorialTouch(true);
			equipTokenWindow(0);

			mMainTutorial.setTutorialNextStep();
			break;
		case 1008:
			mMainTutorial.setTutorialTouch(true);
			// This equips without the confirmation popup when a card is set; any open equip window
			// is closed after that.
			if (mCard != null) {
				equipToken();
			}

			if (GetChild(WINDOW_EQUIP) != null) {
				((GlobalTextWindow) GetChild(WINDOW_EQUIP)).closeWindow();
			}
			break;
		// The last step closes this window and moves the tutorial on.
		case 1009:
			mMainTutorial.setTutorialTouch(true);

			closeWindow();

			mMainTutorial.setTutorialNextStep();
			break;
		}

		if (shooter != null) {
			shooter.Release();
		}
	}

	@Override
	public void onTutorialSceneSkip(TutorialScene shooter) {
		// Skipping the tutorial backs out of the page and then brings up the quit window.
		MainGame mainGame = (MainGame) GetTopParent();
		if (mainGame != null) {
			mainGame.onBackPressed();
			mainGame.stepQuitWindow();
		}
	}

	@Override
	public void onTutorialSceneEvent(TutorialScene shooter, int nEvent) {
	}

	@Override
	public void onTutorialSceneDrawStart(Gl2dDraw g) {
	}

	@Override
	public void onTutorialSceneDrawEnd(Gl2dDraw g) {
	}

	@Override
	public void onGlobalTextButtonTouch(BaseObject obj, boolean bOk) {
		GlobalSoundMenu.playSound(R.raw.menu_select);
	}

	@Override
	public void onPacket(int header, ByteQueue queue) {
		switch (header) {
		// The equip reply refreshes the card's back text and shows a 2000 ms alarm. This window is
		// its listener, so OnAlarmBoxTimeOver runs when the alarm ends.
		case 10400: {
			MainGame.stopProgressBar();
			mCard.refreshCardBackText();

			GetScreenXYWHi();

			String text = GlobalLoadText.LoadText(5, 7);

			BaseAlarmBox alarm = new BaseAlarmBox(-9999, -9999, -9999, -9999,
					2000L,
					new GlobalDarkBackground(180),
					new GlobalMessageWindowBoard(0, 0, 0, 0),
					text, 30);
			AddChild(alarm);
			alarm.SetListener(this);
		}
			break;
		case 10300: {
			MainGame.stopProgressBar();

			if (queue != null) {
				// The reply carries two ints in order, price type then price. They fill
				// placeholders 0 and 1 of the sale message.
				int priceType = queue.GetInt();
				int price = queue.GetInt();

				GetScreenXYWHi();

				String text = WipiTools.Replace(GlobalLoadText.LoadText(5, 8), 0,
						PriceDefine.getString(priceType));

				text = WipiTools.Replace(text, 1, price);

				AddChild(new BaseAlarmBox(-9999, -9999, -9999, -9999,
						2000L,
						new GlobalDarkBackground(180),
						new GlobalMessageWindowBoard(0, 0, 0, 0), text,
						30));
			}
		}
			break;
		}
	}

	@Override
	public void onErrorPacket(int header, ByteQueue queue) {
		MainGame.stopProgressBar();
	}

	@Override
	public int BackPress() {
		// A result other than -1 means the base class handled the key. Otherwise this window
		// closes itself and returns 0.
		int result = super.BackPress();
		if (result != -1) {
			return result;
		}
		closeWindow();
		return 0;
	}
}

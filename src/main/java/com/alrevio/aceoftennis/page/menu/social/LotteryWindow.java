/*
 * Runs an in-game shop window with a row of top tabs and a horizontally dragged list of
 * LotteryUnit cards. Each tab's list is built from a PriceSet allocated once in the constructor.
 * createTagMenu rebuilds the list only when the selected tab changes, and LotteryUnit events then
 * close the window, open a token window or show a timed purchase result box. When that box times
 * out on the coin tab, the list switches to the 1+1 half of the coin prices and a banner is shown.
 * Step adds, animates and removes mail badges each frame and starts tutorial scenes, whose end or
 * skip moves the tutorial on, switches tabs or closes the window.
 */
package com.alrevio.aceoftennis.page.menu.social;

import com.solmerex.base.BaseObject;
import com.solmerex.base.ByteQueue;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.tutorial.TutorialScene;
import com.solmerex.smashpangpang2.tutorial.TutorialSceneListener;
import com.solmerex.wipi.WipiRand;
import com.alrevio.aceoftennis.analytics.GoogleTracker;
import com.alrevio.aceoftennis.data.MainMail;
import com.alrevio.aceoftennis.data.MainTime;
import com.alrevio.aceoftennis.data.MainTutorial;
import com.alrevio.aceoftennis.main.MainGame;
import com.alrevio.aceoftennis.net.PacketHandler;
import com.alrevio.aceoftennis.net.PacketHandlerListener;
import com.alrevio.aceoftennis.page.PageDefine;
import com.alrevio.aceoftennis.page.global.GlobalDarkBackground;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.GlobalTutorialScene;
import com.alrevio.aceoftennis.page.global.LocalMainWindow;
import com.alrevio.aceoftennis.page.menu.mainmenu.character.CardTokenWindowFactory;
import com.alrevio.aceoftennis.page.menu.price.PriceDataHandler;
import com.alrevio.aceoftennis.page.menu.price.PriceDefine;
import com.alrevio.aceoftennis.page.menu.price.PriceSet;

import global.GlobalBaseWindow;
import global.GlobalBaseWindowListener;
import global.GlobalLoadText;
import global.GlobalMessageWindowBoard;
import global.GlobalTextWindowListener;

import tools.BaseAlarmBox;
import tools.BaseAlarmBoxListener;
import tools.BaseButton;
import tools.BaseImage;
import tools.BaseString;
import tools.BaseTag;
import tools.BaseTagListener;
import tools.BaseTagSet;
import tools.Debug;
import tools.ListHBoard;
import tools.Place;
import tools.PlaceStack;
import tools.SysTime;

public class LotteryWindow extends LocalMainWindow implements BaseTagListener, LotteryUnitListener
													,GlobalBaseWindowListener, TutorialSceneListener
													,GlobalTextWindowListener, PacketHandlerListener, BaseAlarmBoxListener {
	
	private final String LOG_TAG = "LotteryWindow";
	
	/**
	 * User-data ids: GetChild looks children up by these values, so each id must stay unique among
	 * this window's children.
	 */
	private final int CHILD_TAG				= 1001;		// 상단 태그
	private final int CHILD_LISTBOARD		= 1012;
	private final int CHILD_COSTUMEMARK	 	= 1013;		// 코스튬 메일
	private final int CHILD_PETMARK		 	= 1014;		// 펫 메일
	private final int CHILD_TOKENMARK	 	= 1015;		// 이벤트 메일
	private final int POPUP_ASK_CLOSE		= 1016;
	private final int CHILD_COSTUMEMARK_PREMIUM = 1017;	// 프리미엄 코스튬 메일
	private final int CHILD_MORE_BOARD		= 1018;		// 1+1 message
	private final int CHILD_MORE_TEXT		= 1019;		// 1+1 message
	
	/**
	 * Selects which half of mCoinPriceSet the coin tab shows; the value starts as SALETYPE_FIRST
	 * and changes only in OnAlarmBoxTimeOver.
	 */
	private final int SALETYPE_FIRST	= 1;
	private final int SALETYPE_ONEMORE = 2;				// coin 1+1
	
	private final int TAG_X				= 50;		// 상단 태그 위치 X		
	private final int TAG_Y				= 24;		// 상단 태그 위치 Y
	private final int TAG_W				= 900;		// 상단 태그 넓이
	private final int TAG_H				= 70;		// 상단 태그 높이
	
	private final int GOTO_CHARACTER	= 1;
	
	public static final int LOTTERYUNIT_WIDTH	= 401;
	public static final int LOTTERYUNIT_HEIGHT	= 542;
	
	public static final int EVENT_FULLCARD			= 2018;	// Event 획득 카드가 만장일경우
	public static final int EVENT_FULLTOKEN			= 2019;	// Event 획득 토큰이 만장일경우
	public static final int EVENT_CLOSE				= 2020;
	public static final int EVENT_RESULT_SUCCESS	= 2021;	// 구매성공하면 결과창 생성한다.
	
	/**
	 * Tab indexes: OnTag passes the tapped tab index straight to createTagMenu, so these values
	 * must match the order in which the constructor adds tags.
	 */
	public static final int TAG_GOLDBAR			= 0;	// 골드바
	public static final int TAG_COIN			= 1;	// coin
	public static final int TAG_COSTUME			= 2;	// costume
	public static final int TAG_PET				= 3;	// pet
	public static final int TAG_TOKEN			= 4;	// token
	public static final int TAG_EXPUP			= 5;	// expup
	
	
	public static final int WINDOW_NORMAL					= 0;	// normal.
	public static final int WINDOW_NORMAL_ITEM				= 3;	// normal item.
	
	/**
	 * Only WINDOW_NORMAL and WINDOW_NORMAL_ITEM get six tabs, list contents, drag scrolling and
	 * mail badges; any other type gets one empty-list tab.
	 */
	private int iLottyerWindowType;
	
	private MainMail mMainMail;
	private MainTutorial mMainTutorial;
	
	public LotteryWindow(int x, int y, int w, int h, int iLottyerWindowType) {
		super(x, y, w, h, 0, 0, 0, 0);
		
		this.iLottyerWindowType = iLottyerWindowType;
		
		mMainMail = MainMail.getInstance();
		mMainTutorial = MainTutorial.getInstance();
		
		// Has to be set before createTagMenu runs below, because the coin tab reads it to choose
		// its price half.
		iSaleType = SALETYPE_FIRST;
		
		int fitx;
		BaseTag tagset;
		BaseImage img;
		
		// 태그 셋팅
		tagset = new BaseTag(TAG_X, TAG_Y, TAG_W, TAG_H);
		AddChild(tagset);
		tagset.SetUserData(CHILD_TAG);
		// Each WINDOW_NORMAL-style check in this class tests the same two types, so adding a new
		// window type means updating every one of them.
		if (iLottyerWindowType == LotteryWindow.WINDOW_NORMAL || iLottyerWindowType == LotteryWindow.WINDOW_NORMAL_ITEM)
			tagset.SetTagCount(6);
		else
			tagset.SetTagCount(1);
		tagset.SetListener(this);
		
		Debug.Log("TEST", "day = " + SysTime.getDay(MainTime.getInstance().getGameTime().getTime()));
	
		bBossContinueTicket = true;
		
		if (iLottyerWindowType == LotteryWindow.WINDOW_NORMAL || iLottyerWindowType == LotteryWindow.WINDOW_NORMAL_ITEM) {
			BaseTagSet tbs;
			
			// Added in TAG_GOLDBAR..TAG_EXPUP order; reordering these calls would show one tab's
			// label while loading another tab's prices.
			tbs = new BaseTagSet(GlobalImageMenu.ImgLotteryWindow[1], GlobalImageMenu.ImgLotteryWindow[2], null, 150, 70, 10);
			tbs.setTextOffImage(GlobalImageMenu.ImgLotteryWindow[46], 75, 35, 105, 26, 48);
			tagset.AddTag(tbs);
			tbs = new BaseTagSet(GlobalImageMenu.ImgLotteryWindow[1], GlobalImageMenu.ImgLotteryWindow[2], null, 150, 70, 10);
			tbs.setTextOffImage(GlobalImageMenu.ImgLotteryWindow[47], 75, 35, 53, 26, 48);
			tagset.AddTag(tbs);
			tbs = new BaseTagSet(GlobalImageMenu.ImgLotteryWindow[1], GlobalImageMenu.ImgLotteryWindow[2], null, 150, 70, 10);
			tbs.setTextOffImage(GlobalImageMenu.ImgLotteryWindow[3], 75, 35, 104, 26, 48);
			tagset.AddTag(tbs);
			tbs = new BaseTagSet(GlobalImageMenu.ImgLotteryWindow[1], GlobalImageMenu.ImgLotteryWindow[2], null, 150, 70, 10);
			tbs.setTextOffImage(GlobalImageMenu.ImgLotteryWindow[4], 75, 35, 104, 26, 48);
			tagset.AddTag(tbs);
			tbs = new BaseTagSet(GlobalImageMenu.ImgLotteryWindow[1], GlobalImageMenu.ImgLotteryWindow[2], null, 150, 70, 10);
			tbs.setTextOffImage(GlobalImageMenu.ImgLotteryWindow[5], 75, 35, 104, 26, 48);
			tagset.AddTag(tbs);
			tbs = new BaseTagSet(GlobalImageMenu.ImgLotteryWindow[1], GlobalImageMenu.ImgLotteryWindow[2], null, 150, 70, 10);
			tbs.setTextOffImage(GlobalImageMenu.ImgLotteryWindow[25], 75, 35, 104, 26, 48);
			tagset.AddTag(tbs);
		}
		
		//  주제 뒤에 깔리는 이미지
		fitx = w;
		img = new BaseImage(GlobalImageMenu.ImgLotteryWindow[0], 12, 82, fitx - 24, 570, 0);	
		AddChild(img);
		
		// 가격 정보 설정하자.
		PriceDataHandler pdh = new PriceDataHandler();
		
		// Each tab's PriceSet is allocated once here and reused on every rebuild; Release frees
		// them.
		mCostumePriceSet = pdh.allocPriceData(7);
		mPetPriceSet = pdh.allocPriceData(6);
		mTokenPriceSet = pdh.allocPriceData(8);
		mExpUpPriceSet = pdh.allocPriceData(30);
		mGoldBarPriceSet = pdh.allocPriceData(2);
		mCoinPriceSet = pdh.allocPriceData(3);
		
		ListHBoard board;
		
		board = new ListHBoard(29, 96, fitx - 34, 542);
		board.SetUserData(CHILD_LISTBOARD);
		AddChild(board);
		if (iLottyerWindowType == LotteryWindow.WINDOW_NORMAL || iLottyerWindowType == LotteryWindow.WINDOW_NORMAL_ITEM)
			board.SetDragType(true);
		// Unit size matches LOTTERYUNIT_WIDTH/HEIGHT, so each card fills the board's 542 px
		// height.
		board.SetUnit(LOTTERYUNIT_WIDTH, LOTTERYUNIT_HEIGHT, 0, 0, 8, 0);
		
		// -1 matches no tab, so the createTagMenu call below always sees a change and fills the
		// list with gold bar units.
		nLotteryType = -1;
		
		this.createTagMenu(LotteryWindow.TAG_GOLDBAR);
		
		SetListener(this);
	}
	
	@Override
	public void Release() {
		// The six price sets are freed before super.Release so that no card still in the list
		// refers to a PriceSet after the window itself is gone.
		mMainMail = null;
		mMainTutorial = null;
		if (mCostumePriceSet != null) {
			mCostumePriceSet.release();
			mCostumePriceSet = null;
		}
		if (mPetPriceSet != null) {
			mPetPriceSet.release();
			mPetPriceSet = null;
		}
		if (mTokenPriceSet != null) {
			mTokenPriceSet.release();
			mTokenPriceSet = null;
		}
		if (mExpUpPriceSet != null) {
			mExpUpPriceSet.release();
			mExpUpPriceSet = null;
		}
		if (mGoldBarPriceSet != null) {
			mGoldBarPriceSet.release();
			mGoldBarPriceSet = null;
		}
		if (mCoinPriceSet != null) {
			mCoinPriceSet.release();
			mCoinPriceSet = null;
		}
		super.Release();
	}
	
	/**
	 * Callback from the top BaseTag; tid is the tab index and is used directly as the tab type.
	 */
	public void OnTag(BaseTag tag, int tid)
	{
		createTagMenu(tid);
	}
	
	private int nLotteryType;		// 상단태그중 어떤 것이 선택됐는가
	private int nPrevType;		// 이전 상단태그.
	
	private PriceSet mCostumePriceSet;
	private PriceSet mPetPriceSet;
	private PriceSet mTokenPriceSet;
	private PriceSet mExpUpPriceSet;
	private PriceSet mGoldBarPriceSet;
	private PriceSet mCoinPriceSet;
	
	private void createTagMenu(int type) {
		int unitid = 0;
		
		GetScreenXYWHi();
		
		// A rebuild happens only when the type differs from the current tab, so tapping the tab
		// that is already selected does nothing; callers that need a forced refresh first set
		// nLotteryType to -1.
		nPrevType = nLotteryType;
		nLotteryType = type;				// 1. 설정
		if (nLotteryType != nPrevType) {	// 2. 다를 경우에만
			unitid = 0;
			
			// Any 1+1 banner belongs to the tab that was showing, so it is removed before the list
			// is rebuilt.
			releaseBossTicketMessage();
			
			// * 상단 태그메뉴 선정
			if (iLottyerWindowType == LotteryWindow.WINDOW_NORMAL || iLottyerWindowType == LotteryWindow.WINDOW_NORMAL_ITEM) {
				((BaseTag)GetChild(CHILD_TAG)).SelectTag(nLotteryType);
			} else
				((BaseTag)GetChild(CHILD_TAG)).SelectTag(0);
			
			// * tab에 따른 메뉴 변화
			ListHBoard board;
			
			board = (ListHBoard)GetChild(CHILD_LISTBOARD);
			if (board != null) {
				// All old units are dropped before the new ones are added, so the list never mixes
				// cards from two tabs.
				board.deleteAllUnit();
				
				PriceSet priceset = null;
				
				if (iLottyerWindowType == LotteryWindow.WINDOW_NORMAL || iLottyerWindowType == LotteryWindow.WINDOW_NORMAL_ITEM) {
					if (nLotteryType == LotteryWindow.TAG_GOLDBAR) {
						priceset = mGoldBarPriceSet;
					} else if (nLotteryType == LotteryWindow.TAG_COIN) {
						// coin prices: first 6 entries for the first sale, next 6 for the 1+1 sale
						priceset = new PriceSet(6);
						// Example: with SALETYPE_ONEMORE, card i shows mCoinPriceSet entry 6 + i,
						// so cards 0..5 show entries 6..11. That half needs mCoinPriceSet to hold
						// at least 12 entries.
						if (iSaleType == SALETYPE_FIRST) {
							for (int i = 0; i < 6; i++)
								priceset.set(i, mCoinPriceSet.getPriceData(i));
						} else if (iSaleType == SALETYPE_ONEMORE) {
							for (int i = 0; i < 6; i++)
								priceset.set(i, mCoinPriceSet.getPriceData(6 + i));
						}
					} else if (nLotteryType == LotteryWindow.TAG_COSTUME) {
						priceset = mCostumePriceSet;
					} else if (nLotteryType == LotteryWindow.TAG_PET) {
						priceset = mPetPriceSet;
					} else if (nLotteryType == LotteryWindow.TAG_TOKEN)
						priceset = mTokenPriceSet;
					else if (nLotteryType == LotteryWindow.TAG_EXPUP) {
						priceset = mExpUpPriceSet;
					}
					
					int count = 0;
					if (priceset != null) {
						// The coin tab always builds 6 cards because its temporary PriceSet is
						// created with exactly 6 slots; the other tabs use the count of their
						// shared set.
						if (nLotteryType != LotteryWindow.TAG_COIN) {
							count = priceset.getCount();
						} else {
							count = 6;
						}
					}
					for (int i = 0; i < count; i++) {
						// unitid counts up from 0, so each card's id equals its position in the
						// list.
						LotteryUnit unit  = new LotteryUnit(nLotteryType, unitid++, priceset.getPriceData(i), null, false, false);
						board.AddUnit(unit);
						unit.SetListener(this);
						unit.setWindowType(iLottyerWindowType);
					}
					
					// Each rebuild scrolls the board back to the first card.
					board.setScrollPosByIndex(0);
				}
			}
			
			// * 탭별 화면 기록
			if (nLotteryType == LotteryWindow.TAG_COSTUME) {
				// Only the costume, pet and token tabs report a screen name; the gold bar, coin
				// and exp-up tabs send nothing.
				GoogleTracker.sendScreen("menu_shop_costume");
			} else if (nLotteryType == LotteryWindow.TAG_PET) {
				GoogleTracker.sendScreen("menu_shop_pet");
			} else if (nLotteryType == LotteryWindow.TAG_TOKEN) {
				GoogleTracker.sendScreen("menu_shop_token");
			}
		}
	}
	
	private boolean bBossContinueTicket;
	
	/**
	 * Every button that reports here closes the window, whichever button it was; BackPress also
	 * calls it with null.
	 */
	@Override
	public void OnButtonClick(BaseButton button)
	{
		closeWindow();
	}
	

	/**
	 * Stays 0 unless a LotteryUnit reports EVENT_FULLCARD; only GOTO_CHARACTER makes the close
	 * handler go on to the character menu.
	 */
	private int nCloseType;
	
/** LotteryUnit 으로 부터 이벤트 변경값을 받는다 */
	public void onLotteryUnitEvent(LotteryUnit unit, int event)
	{
		switch (event) {
		// nCloseType must be set before closeWindow so that onGlobalBaseWindowClose can read it.
		case EVENT_FULLCARD:
			// 0. 표시
			nCloseType = GOTO_CHARACTER;
			// 1. 종료
			closeWindow();
			break;
		
		case EVENT_FULLTOKEN:
			// 1. 토큰인벤창 생성
			CardTokenWindowFactory ctwf = new CardTokenWindowFactory();
			AddChild(ctwf);
			ctwf.makeTokenWindow(null);
			
			break;
		
		case EVENT_CLOSE:
			Debug.Log(LOG_TAG, "CCC");
			closeWindow();
			break;
		
		case EVENT_RESULT_SUCCESS:
			// 결과창을 생성하자.
			makePurchaseResultWindow();
			break;
		}
	}
	
	@Override
	public void onGlobalBaseWindowClose(GlobalBaseWindow window) {
		if (nCloseType == GOTO_CHARACTER) {
			Place place = PlaceStack.getInstance().peekPlace();
			
			int type;
			
			// pet list or costume list of the character menu
			if (nLotteryType == LotteryWindow.TAG_PET)
				type = 5000003;
			else
				type = 5000002;
			
			// peekPlace must return a place here; a null result would throw before Release runs.
			if (place.getSubMenu() != 300005) {
				((MainGame)GetTopParent()).onMainMenuEvent(this, 300005, type, 0, 0);
			} else {
				((MainGame)GetTopParent()).createTagMenu(type, 0);
			}
		}
		Release();
	}

	private int iSaleType;
	
	/**
	*	메일정보 갱신 및 업데이트
	*/
	public synchronized int Step()
	{
		// Each of the three badges follows the same pattern: it is created when its two mail types
		// hold any mail, wobbles again every 50th frame, and is removed when the count falls to 0.
		if (iLottyerWindowType == LotteryWindow.WINDOW_NORMAL
			|| iLottyerWindowType == LotteryWindow.WINDOW_NORMAL_ITEM) {
			// 메일이 생겼을 경우에만 보여준다.
			BaseImage img;
			// Example: 2 mails of type 7 and 1 of type 32 give maxindex 3, so the badge at x 450
			// is shown. At frame 100 (100 % 50 == 0) it gets a new rotation, clockwise or
			// counterclockwise with 50% odds, plus a brief brightening.
			int maxindex = mMainMail.getCountByType((byte) 7) + mMainMail.getCountByType((byte) 32);
			if (maxindex > 0) {
				if (GetChild(CHILD_COSTUMEMARK) == null) {
					img = new BaseImage(GlobalImageMenu.ImgSocialIcon[12], 450, 4, 68, 69, 0);
					AddChild(img);
					img.SetUserData(CHILD_COSTUMEMARK);
				} else if (GetFrame() % 50 == 0) {
					((BaseImage)GetChild(CHILD_COSTUMEMARK)).SetDynamicRotate(0, 20, 2, 1, 0, WipiRand.CheckPercent(50) ? 2000 : -2000, 0);
					((BaseImage)GetChild(CHILD_COSTUMEMARK)).SetDynamicColorAdd(0, 10, 0, 0, 0, 0.2f, 0.2f, 0.2f, 0, 0, 0);
				}
			} else if (maxindex == 0) {
				if (GetChild(CHILD_COSTUMEMARK) != null) GetChild(CHILD_COSTUMEMARK).Release();
			}
			
			maxindex = mMainMail.getCountByType((byte) 6) + mMainMail.getCountByType((byte) 33);
			if (maxindex > 0) {
				if (GetChild(CHILD_PETMARK) == null) {
					img = new BaseImage(GlobalImageMenu.ImgSocialIcon[12], 600, 4, 68, 69, 0);
					AddChild(img);
					img.SetUserData(CHILD_PETMARK);
				} else if (GetFrame() % 50 == 0) {
					((BaseImage)GetChild(CHILD_PETMARK)).SetDynamicRotate(0, 20, 2, 1, 0, WipiRand.CheckPercent(50) ? 2000 : -2000, 0);
					((BaseImage)GetChild(CHILD_PETMARK)).SetDynamicColorAdd(0, 10, 0, 0, 0, 0.2f, 0.2f, 0.2f, 0, 0, 0);
				}
			} else if (maxindex == 0) {
				if (GetChild(CHILD_PETMARK) != null) GetChild(CHILD_PETMARK).Release();
			}
			
			maxindex = mMainMail.getCountByType((byte) 8) + mMainMail.getCountByType((byte) 34);
			if (maxindex > 0) {
				if (GetChild(CHILD_TOKENMARK) == null) {
					img = new BaseImage(GlobalImageMenu.ImgSocialIcon[12], 750, 4, 68, 69, 0);
					AddChild(img);
					img.SetUserData(CHILD_TOKENMARK);
				} else if (GetFrame() % 50 == 0) {
					((BaseImage)GetChild(CHILD_TOKENMARK)).SetDynamicRotate(0, 20, 2, 1, 0, WipiRand.CheckPercent(50) ? 2000 : -2000, 0);
					((BaseImage)GetChild(CHILD_TOKENMARK)).SetDynamicColorAdd(0, 10, 0, 0, 0, 0.2f, 0.2f, 0.2f, 0, 0, 0);
				}
			} else if (maxindex == 0) {
				if (GetChild(CHILD_TOKENMARK) != null) GetChild(CHILD_TOKENMARK).Release();
			}
		}
		
		// 튜토리얼
		TutorialStep();
		
		return super.Step();
	}
	
	// 튜토리얼 단계 설정
	public void TutorialStep() {
		// isTutorialSet stays true once a scene has been started, so only one scene is opened per
		// step instead of one per frame.
		if (!mMainTutorial.isTutorialSet()) {
			GlobalTutorialScene tutorial;
			switch (mMainTutorial.getTutorialStep()) {
			case 601:
				tutorial = new GlobalTutorialScene(this);
				GetTopParent().AddPopupChild(tutorial);
				tutorial.SetUserData(800000);
				tutorial.set();
				tutorial.AddEvent_FocusOff(false);
				tutorial.AddEvent_Talk(GlobalLoadText.LoadText(18, 12), true);
				// Focus points are given in fixed coordinates and scaled to the screen by
				// PageDefine.getRateX and getRateY.
				tutorial.AddEvent_Focus(PageDefine.getRateX(680), PageDefine.getRateY(145), 200, true, true);
				
				tutorial.NextEvent();
				mMainTutorial.setTutorialSet(true);
				break;
			case 603:
				tutorial = new GlobalTutorialScene(this);
				GetTopParent().AddPopupChild(tutorial);
				tutorial.SetUserData(800000);
				tutorial.set();
				tutorial.AddEvent_FocusOff(false);
				tutorial.AddEvent_Talk(GlobalLoadText.LoadText(18, 14), true);
				tutorial.AddEvent_Focus(PageDefine.getRateX(1130), PageDefine.getRateY(100), 180, true, true);
				
				tutorial.NextEvent();
				mMainTutorial.setTutorialSet(true);
				break;
			case 1002:
				tutorial = new GlobalTutorialScene(this);
				GetTopParent().AddPopupChild(tutorial);
				tutorial.SetUserData(800000);
				tutorial.set();
				tutorial.AddEvent_FocusOff(false);
				tutorial.AddEvent_Focus(PageDefine.getRateX(830), PageDefine.getRateY(145), 200, true, true);
				
				tutorial.NextEvent();
				mMainTutorial.setTutorialSet(true);
				break;
			case 1004:
				tutorial = new GlobalTutorialScene(this);
				GetTopParent().AddPopupChild(tutorial);
				tutorial.SetUserData(800000);
				tutorial.set();
				tutorial.AddEvent_FocusOff(false);
				tutorial.AddEvent_Focus(PageDefine.getRateX(1130), PageDefine.getRateY(100), 180, true, true);
				
				tutorial.NextEvent();
				mMainTutorial.setTutorialSet(true);
				break;
			}
		}
	}
	
	@Override
	public void onTutorialSceneDrawEnd(Gl2dDraw g) {
	}

	@Override
	public void onTutorialSceneDrawStart(Gl2dDraw g) {
	}

	@Override
	public void onTutorialSceneEnd(TutorialScene tutorialscene) {
		// isTutorialTouch guards against handling the same step twice when more than one end
		// callback arrives.
		if (mMainTutorial.isTutorialTouch()) return;
		int step = mMainTutorial.getTutorialStep();
		switch (step) {
		// Steps 1002 and 601 advance the tutorial and then switch to the token and pet tab, where
		// the next focus is placed.
		case 1002:
			mMainTutorial.setTutorialTouch(true);
			mMainTutorial.setTutorialNextStep();
			createTagMenu(LotteryWindow.TAG_TOKEN);
			break;
		case 1004:
			mMainTutorial.setTutorialTouch(true);
			closeWindow();
			mMainTutorial.setTutorialNextStep();
			break;
		case 603:
			mMainTutorial.setTutorialTouch(true);
			closeWindow();
			// From step 603 the tutorial jumps straight to step 607 when the current sub menu is
			// 300001; otherwise it moves to the next step.
			if (PlaceStack.getInstance().peekPlace().getSubMenu() == 300001) {
				mMainTutorial.setTutorialStep(607);
			} else {
				mMainTutorial.setTutorialNextStep();
			}
			break;
		case 601:
			mMainTutorial.setTutorialTouch(true);
			mMainTutorial.setTutorialNextStep();
			createTagMenu(LotteryWindow.TAG_PET);
			break;
		}
		// The scene is released here whichever step ended, including steps with no case.
		if (tutorialscene != null)
			tutorialscene.Release();
	}

	@Override
	public void onTutorialSceneEvent(TutorialScene tutorialscene, int event) {
	}

	@Override
	public void onTutorialSceneSkip(TutorialScene tutorialscene) {
		// Skipping the tutorial is passed to MainGame as a back press followed by stepQuitWindow;
		// nothing happens when the top parent is null.
		MainGame topparent = (MainGame)GetTopParent();
		if (topparent != null) {
			topparent.onBackPressed();
			topparent.stepQuitWindow();
		}
	}
	
	/** 아적 보스회차 티켓이 있으니 더 구매하라는 메세지 */
	private void createBossTicketMessage() {
		// bBossContinueTicket is set to true in the constructor and is not changed anywhere shown.
		if (!bBossContinueTicket) return;
		
		// Any old banner is removed first, so calling this twice still leaves one board and one
		// text.
		releaseBossTicketMessage();
		
		BaseImage img;
		
		img = new BaseImage(GlobalImageMenu.ImgLotteryResult[15], -104, 387, 246, 145, 0);	
		AddChild(img);
		img.SetUserData(CHILD_MORE_BOARD);
		// The start and end positions differ by 15 px in x, so each image slides right into place,
		// with the text sliding along with its board.
		img.SetDynamicMove(0, 10, 0, 1, -1, -104, 387, -104 + 15, 387);
		
		img = new BaseImage(GlobalImageMenu.ImgLotteryResult[25], -97, 408, 219, 102, 0);	
		AddChild(img);
		img.SetUserData(CHILD_MORE_TEXT);
		img.SetDynamicMove(0, 10, 0, 1, -1, -97, 408, -97 + 15, 408);
	}
	
	/** 보스회차 추가 구매 메세지 삭제 */
	private void releaseBossTicketMessage() {
		if (GetChild(CHILD_MORE_BOARD) != null) {
			GetChild(CHILD_MORE_BOARD).Release();
		}
		
		if (GetChild(CHILD_MORE_TEXT) != null) {
			GetChild(CHILD_MORE_TEXT).Release();
		}
	}
	
	
	@Override
	public void onGlobalTextButtonTouch(BaseObject object, boolean success) {
		// Only a confirmed POPUP_ASK_CLOSE sends packet 10030. The progress bar shown here stays
		// up until onPacket or onErrorPacket stops it.
		if (object.GetUserData() == POPUP_ASK_CLOSE) {
			if (success) {
				PacketHandler ph = PacketHandler.getInstance();
				ph.setPacket(10030);
				ph.send(this);
				
				MainGame.startProgressBar(19);
			}
		}
	}

	@Override
	public void onGlobalTextWindowClose(BaseObject object, boolean success) {
	}
	
	// 통신 처리
	@Override
	public void onPacket(int command, ByteQueue buff) {
		switch (command) {
		case 10030:
			MainGame.stopProgressBar();
			
			closeWindow();
			break;
		}
	}
	
	/**
	 * Any failed command, not only 10030, stops the progress bar and closes the window.
	 */
	@Override
	public void onErrorPacket(int command, ByteQueue buff) {
		MainGame.stopProgressBar();
		closeWindow();
	}
	
	public int BackPress() {
		// -1 from super means no child took the back press, and only then does this window close
		// itself.
		int ret = super.BackPress();
		
		if (ret != -1) return ret;
		
		OnButtonClick(null);
		return 0;
	}
	
	public void makePurchaseResultWindow() {
		// The message comes from PriceDefine.getChargeResult(1); the box is a popup over a dark
		// background with this window as its listener.
		BaseString mesg = PriceDefine.getChargeResult(1);
		
		BaseAlarmBox bi = new BaseAlarmBox(-9999, -9999, -9999, -9999, 2000, new GlobalDarkBackground(180), new GlobalMessageWindowBoard(0, 0, 0, 0)
													, mesg.get(), 30);
		AddPopupChild(bi);
		bi.SetListener(this);
		
		// Stops any progress bar still running from the purchase, now that the result is on
		// screen.
		MainGame.stopProgressBar();
	}

	@Override
	public void OnAlarmBoxTimeOver(BaseAlarmBox alarmbox) {
		if (alarmbox != null) {
			alarmbox.Release();
		}
		
		// Only a purchase made on the coin tab switches on the 1+1 sale. Setting nLotteryType to
		// -1 forces createTagMenu to rebuild the tab it is already on, this time from entries
		// 6..11.
		if (nLotteryType == LotteryWindow.TAG_COIN) {
			Debug.Log(LOG_TAG, "OnAlarmBoxTimeOver()");
			iSaleType = SALETYPE_ONEMORE;
			nLotteryType = -1;
			this.createTagMenu(LotteryWindow.TAG_COIN);
			
			// The banner is added after the rebuild, because createTagMenu removes any existing
			// banner when the tab changes.
			allocMoreMessage();
		}
	}
	
	public void allocMoreMessage() {
		// Both old images are released before new ones are added, so there is never more than one
		// board or one text.
		if (GetChild(CHILD_MORE_BOARD) != null) GetChild(CHILD_MORE_BOARD).Release();
		
		BaseImage img = new BaseImage(GlobalImageMenu.ImgLotteryResult[15], -104, 287, 246, 145, 0);	
		AddChild(img);
		img.SetUserData(CHILD_MORE_BOARD);
		img.SetDynamicMove(0, 10, 0, 1, -1, -104, 287, -104 + 15, 287);
		
		if (GetChild(CHILD_MORE_TEXT) != null) GetChild(CHILD_MORE_TEXT).Release();
		
		Debug.Log(LOG_TAG, "allocMoreMessage() : iSaleType = " + iSaleType);
		int resid = getMoreMessageTextIndex();
		int resize_w = getMoreMessageTextWidth(resid);
		int resize_h = getMoreMessageTextHeight(resid);
		
		// The text is centered on the point (12, 359), 116 and 72 px into the board. Example for
		// SALETYPE_ONEMORE: width 194 and height 103 give x = -104 + 116 - 97 = -85 and y = 287 +
		// 72 - 51 = 308, using integer division.
		int fit_x = -104 + (116 - resize_w / 2);
		int fit_y = 287 + (72 - resize_h / 2);
		img = new BaseImage(GlobalImageMenu.ImgLotteryResult[resid], fit_x, fit_y, resize_w, resize_h, 0);
		AddChild(img);
		img.SetUserData(CHILD_MORE_TEXT);
		img.SetDynamicMove(0, 10, 0, 1, -1, fit_x, fit_y, fit_x + 15, fit_y);
	}
	
	/**
	 * Picks the text image by iSaleType: 22 for the first sale and 18 for any other value. The two
	 * helpers below size it to match.
	 */
	private int getMoreMessageTextIndex() {
		int resid;
		if (iSaleType == SALETYPE_FIRST) resid = 22;
		else resid = 18;
		return resid;
	}
	
	/**
	 * Width follows iSaleType: 207 for the first sale, 194 otherwise.
	 */
	private int getMoreMessageTextWidth(int resid) {
		int resize_w;
		if (iSaleType == SALETYPE_FIRST) resize_w = 207;
		else resize_w = 194;
		return resize_w;
	}
	
	/**
	 * Height follows iSaleType: 93 for the first sale, 103 otherwise.
	 */
	private int getMoreMessageTextHeight(int resid) {
		int resize_h;
		if (iSaleType == SALETYPE_FIRST) resize_h = 93;
		else resize_h = 103;
		return resize_h;
	}
	
}

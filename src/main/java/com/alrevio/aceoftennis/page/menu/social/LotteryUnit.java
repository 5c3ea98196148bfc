/*
 * Builds and runs one entry in a shop list that sells card draws, token draws, experience boosts,
 * gold bars or coins. set() turns the pair (nLotteryType, nIndex) into a single product code
 * iType, and SetUnit() uses that code to lay out the background, title, description, buy button
 * and icon. A click is first checked against card or token capacity, then either opens a
 * confirmation popup or goes straight to chargePrice(). chargePrice() picks one PriceData to pay
 * with (ticket, premium ticket, sale price or base price) and, on success, grants the goods
 * through makeLotteryCard(), buyExpUp() or buyGoldCoin(). The results come back through
 * onPacket(), which stops the progress bar and then either shows the draw effect or notifies the
 * listener. The ticket fields, bBuyMore and the drawn card array are state shared by these steps,
 * so the order of calls decides which price is charged and how many cards are made.
 */
package com.alrevio.aceoftennis.page.menu.social;

import card.NewCardProc;

import com.solmerex.analytics.Analytics;
import com.solmerex.base.BaseObject;
import com.solmerex.base.ByteQueue;
import com.solmerex.base.TextArea;
import com.solmerex.chargemodule.ChargeModuleListener;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.tutorial.TutorialScene;
import com.solmerex.smashpangpang2.tutorial.TutorialSceneListener;
import com.solmerex.wipi.WipiRand;
import com.solmerex.wipi.WipiTools;
import com.alrevio.aceoftennis.R;
import com.alrevio.aceoftennis.analytics.GoogleTracker;
import com.alrevio.aceoftennis.analytics.MyAnalytics;
import com.alrevio.aceoftennis.data.MainCard;
import com.alrevio.aceoftennis.data.MainData;
import com.alrevio.aceoftennis.data.MainMail;
import com.alrevio.aceoftennis.data.MainOption;
import com.alrevio.aceoftennis.data.MainTime;
import com.alrevio.aceoftennis.data.MainToken;
import com.alrevio.aceoftennis.data.MainTutorial;
import com.alrevio.aceoftennis.main.CheatButton;
import com.alrevio.aceoftennis.main.MainGame;
import com.alrevio.aceoftennis.net.PacketHandler;
import com.alrevio.aceoftennis.net.PacketHandlerListener;
import com.alrevio.aceoftennis.page.PageDefine;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.GlobalSoundMenu;
import com.alrevio.aceoftennis.page.global.GlobalTutorialScene;
import com.alrevio.aceoftennis.page.global.LocalTextWindow;
import com.alrevio.aceoftennis.page.menu.asset.AssetHandler;
import com.alrevio.aceoftennis.page.menu.asset.window.AssetWindow;
import com.alrevio.aceoftennis.page.menu.buywindow.BillLogs;
import com.alrevio.aceoftennis.page.menu.price.PriceData;
import com.alrevio.aceoftennis.page.menu.price.PriceDefine;

import data.card.CardData;
import data.token.TokenUnit;

import global.GlobalImageBase;
import global.GlobalLanguage;
import global.GlobalLoadText;
import global.GlobalTextWindowListener;

import tools.BaseButton;
import tools.BaseButtonImageSet;
import tools.BaseButtonListener;
import tools.BaseImage;
import tools.BaseNumber;
import tools.BaseString;
import tools.Debug;
import tools.ListUnit;

/**
 * One selectable shop entry; it listens to its own button, popups, packet replies, the draw
 * effect, tutorial scenes and the external charge module.
 */
public class LotteryUnit extends ListUnit implements BaseButtonListener, GlobalTextWindowListener, PacketHandlerListener, LotteryWindowListener, TutorialSceneListener, ChargeModuleListener {
	
	private final String LOG_TAG = "LotteryUnit";

	/**
	 * Product codes held in iType; set() assigns them and every layout, price and draw branch
	 * switches on them. The value 5 is not defined.
	 */
	public static final int TYPE_PACK_PREMIUM = 1;
	public static final int TYPE_PACK_NORMAL = 2;
	public static final int TYPE_FULLSET_PREMIUM = 3;
	public static final int TYPE_FULLSET_NORMAL = 4;
	public static final int TYPE_NORMAL_MONEY1 = 6;
	public static final int TYPE_PREMIUM_MONEY = 7;
	public static final int TYPE_NORMAL_COIN = 8;
	public static final int TYPE_NORMAL_GOLDBAR = 9;
	public static final int TYPE_BOSSTICKET_1500 = 10;
	public static final int TYPE_BOSSTICKET_680 = 11;
	public static final int TYPE_BOSSTICKET_360 = 12;
	public static final int TYPE_BOSSTICKET_120 = 13;
	public static final int TYPE_BOSSTICKET_55 = 14;
	public static final int TYPE_BOSSTICKET_20 = 15;
	public static final int TYPE_EXPUP_7DAYS = 16;
	public static final int TYPE_EXPUP_3DAYS = 17;
	public static final int TYPE_EXPUP_1DAY = 18;
	public static final int TYPE_EXPUP_7HOURS = 19;
	public static final int TYPE_EXPUP_3HOURS = 20;
	public static final int TYPE_EXPUP_1HOUR = 21;
	public static final int TYPE_GOLDBAR_1 = 22;
	public static final int TYPE_GOLDBAR_2 = 23;
	public static final int TYPE_GOLDBAR_3 = 24;
	public static final int TYPE_GOLDBAR_4 = 25;
	public static final int TYPE_GOLDBAR_5 = 26;
	public static final int TYPE_GOLDBAR_6 = 27;
	public static final int TYPE_COIN_1 = 28;
	public static final int TYPE_COIN_2 = 29;
	public static final int TYPE_COIN_3 = 30;
	public static final int TYPE_COIN_4 = 31;
	public static final int TYPE_COIN_5 = 32;
	public static final int TYPE_COIN_6 = 33;
	/**
	 * User-data tags for child objects, so that a rebuild can find the old child with GetChild()
	 * and release it before adding a new one.
	 */
	private final int CHILD_TEXT_LEFT = 1001;
	private final int BUTTON_LEFT = 1005;
	private final int CHILD_IMAGE_LEFT = 1009;
	private final int CHILD_IMAGE_TEXT_LEFT = 1013;
	/**
	 * The draw effect is added to the top parent, not to this unit, so code looks up CHILD_EFFECT
	 * on MainGame.getTopParent().
	 */
	private final int CHILD_EFFECT = 1015;
	private final int CHILD_TICKET = 1016;
	private final int CHILD__BOSS_CONTINUE_TICKET = 1018;
	private final int CHILD__BOSS_CONTINUE_COUNT = 1019;
	private final int NUMBER_COUNT1 = 1020;
	private final int NUMBER_COUNT2 = 1021;
	
	/**
	 * Tags for popups; onGlobalTextWindowClose() reads them back to tell which popup was answered.
	 */
	private final int POPUP_BUYWINDOW = 2001;
	private final int POPUP_GOLDWINDOW = 2012;
	private final int POPUP_COINWINDOW = 2013;
	private final int POPUP_LIGHTNINGWINDOW = 2014;
	private final int POPUP_FISTWINDOW = 2015;
	private final int POPUP_FULLCARD = 2016;
	private final int POPUP_FULLTOKEN = 2017;
	private final int POPUP_FAIL_CHARGE = 2018;
	
	/**
	 * Product category, 0 to 5 as handled in set(); it also selects ticket item types, card kind
	 * and analytics labels.
	 */
	private int nLotteryType;
	private int nIndex;
	/**
	 * Product code chosen in set(); stays 0 when the index is outside the mapped range for the
	 * category.
	 */
	private int iType;
	private int iWindowType;
	/**
	 * Set when the draw window asks for another purchase (event 3) and cleared when it closes
	 * (event 2). While it is set, the sale price is charged and packs hold one more card.
	 */
	private boolean bBuyMore;
	private boolean bSpecialType;
	private PriceData mPriceData;
	/**
	 * Non-null only for TYPE_NORMAL_COIN units whose mail holds at least one matching ticket;
	 * while present, a click uses the ticket instead of money.
	 */
	private PriceData mTicketData;
	/**
	 * The premium counterpart of mTicketData, used only by TYPE_PREMIUM_MONEY units.
	 */
	private PriceData mPremiumTicketData;
	private PriceData mSalePriceData;
	/**
	 * Cards made by the last draw, sized by iLotteryCardDataCount and handed to the draw effect
	 * for display.
	 */
	private CardData[] mLotteryCardData;
	private int iLotteryCardDataCount;
	private MainTime mMainTime;
	private MainTutorial mMainTutorial;
	private MainCard mMainCard;
	private MainToken mMainToken;
	private MainMail mMainMail;
	private PacketHandler mPacketHandler;
	private LotteryUnitListener mListener;
	private int iBossContinueTicketCount;
	/**
	 * Width of the text board, recomputed on every setText() call.
	 */
	private int iBoardWidth;
	
	public LotteryUnit(int nLotteryType, int nIndex, PriceData mPriceData, PriceData mSalePriceData, boolean bSpecialType, boolean bShowAds) {
		set(nLotteryType, nIndex, mPriceData, mSalePriceData, bSpecialType, bShowAds);
	}
	
	/**
	 * Stores the arguments, derives iType and caches the data singletons. For example,
	 * nLotteryType 0 with nIndex 3 gives TYPE_GOLDBAR_4, and nLotteryType 1 with nIndex 0 gives
	 * TYPE_COIN_1.
	 */
	private void set(int nLotteryType, int nIndex, PriceData mPriceData, PriceData mSalePriceData, boolean bSpecialType, boolean bShowAds) {
		this.nLotteryType = nLotteryType;
		this.nIndex = nIndex;
		this.mPriceData = mPriceData;
		this.mSalePriceData = mSalePriceData;
		this.bSpecialType = bSpecialType;
		
		// Indexes 0 to 5 are mapped for types 0 and 1; any other index leaves iType at its
		// previous value, which is 0 on a new object.
		if (nLotteryType == 0) {
			switch (nIndex) {
			case 0: iType = TYPE_GOLDBAR_1; break;
			case 1: iType = TYPE_GOLDBAR_2; break;
			case 2: iType = TYPE_GOLDBAR_3; break;
			case 3: iType = TYPE_GOLDBAR_4; break;
			case 4: iType = TYPE_GOLDBAR_5; break;
			case 5: iType = TYPE_GOLDBAR_6; break;
			}
		}
		else if (nLotteryType == 1) {
			switch (nIndex) {
			case 0: iType = TYPE_COIN_1; break;
			case 1: iType = TYPE_COIN_2; break;
			case 2: iType = TYPE_COIN_3; break;
			case 3: iType = TYPE_COIN_4; break;
			case 4: iType = TYPE_COIN_5; break;
			case 5: iType = TYPE_COIN_6; break;
			}
		}
		else if (nLotteryType == 2) {
			// Categories 2, 3 and 4 share the same three products; they differ later in text,
			// ticket item types and card kind.
			if (nIndex == 0) {
				iType = TYPE_NORMAL_COIN;
			}
			else if (nIndex == 1) {
				iType = TYPE_PREMIUM_MONEY;
			}
			else if (nIndex == 2) {
				iType = TYPE_PACK_PREMIUM;
			}
		}
		else if (nLotteryType == 3) {
			if (nIndex == 0) {
				iType = TYPE_NORMAL_COIN;
			}
			else if (nIndex == 1) {
				iType = TYPE_PREMIUM_MONEY;
			}
			else if (nIndex == 2) {
				iType = TYPE_PACK_PREMIUM;
			}
		}
		else if (nLotteryType == 4) {
			if (nIndex == 0) {
				iType = TYPE_NORMAL_COIN;
			}
			else if (nIndex == 1) {
				iType = TYPE_PREMIUM_MONEY;
			}
			else if (nIndex == 2) {
				iType = TYPE_PACK_PREMIUM;
			}
		}
		else if (nLotteryType == 5) {
			// Index is offset straight into the exp-up range: nIndex 0 gives 16 (TYPE_EXPUP_7DAYS)
			// and nIndex 5 gives 21 (TYPE_EXPUP_1HOUR).
			iType = nIndex + 16;
		}
		
		// Singletons are cached here; Release() nulls most of them, so no method that uses them
		// should run after Release().
		mMainTime = MainTime.getInstance();
		mMainTutorial = MainTutorial.getInstance();
		mMainCard = MainCard.getInstance();
		mMainToken = MainToken.getInstance();
		mPacketHandler = PacketHandler.getInstance();
		mMainMail = MainMail.getInstance();
	}
	
	/**
	 * Drops this unit's references to listener, prices, singletons and drawn cards before the base
	 * class releases the children.
	 */
	@Override
	public void Release() {
		mListener = null;
		if (mPriceData != null) {
			mPriceData = null;
		}
		
		if (mTicketData != null) {
			mTicketData = null;
		}
		
		if (mPremiumTicketData != null) {
			mPremiumTicketData = null;
		}
		
		if (mSalePriceData != null) {
			mSalePriceData = null;
		}
		
		mMainTime = null;
		mMainTutorial = null;
		mMainCard = null;
		mMainToken = null;
		mPacketHandler = null;
		
		// Only the first iLotteryCardDataCount slots are cleared, which matches how many
		// makeLotteryCard() filled.
		if (mLotteryCardData != null) {
			for (int i = 0; i < iLotteryCardDataCount; i++) {
				mLotteryCardData[i] = null;
			}
			mLotteryCardData = null;
		}
		super.Release();
	}
	
	public void setWindowType(int type) {
		iWindowType = type;
	}
	
	@Override
	public void SetUnit(int x, int y, int itemW, int itemH) {
		Set(x, y, itemW, itemH);
		
		// Background image 17 is used for the premium and larger products listed below; all others
		// use image 16.
		int nImgIndex = 16;
		if (iType == TYPE_PREMIUM_MONEY || 
				iType == TYPE_PACK_PREMIUM || 
				iType == TYPE_FULLSET_PREMIUM || 
				iType == TYPE_EXPUP_1DAY || 
				iType == TYPE_EXPUP_3DAYS || 
				iType == TYPE_EXPUP_7DAYS || 
				iType == TYPE_BOSSTICKET_1500 || 
				iType == TYPE_BOSSTICKET_680 || 
				iType == TYPE_BOSSTICKET_360) {
			nImgIndex = 17;
		}
		AddChild(new BaseImage(GlobalImageMenu.ImgLotteryWindow[nImgIndex], 0, 0, itemW, itemH, 0));
		
		// Reset to 0 so that a product without a title case adds no title image.
		nImgIndex = 0;
		int nWidth = 0;
		int nHeight = 0;
		switch (iType) {
		case TYPE_PACK_PREMIUM: 
			nImgIndex = 21;
			nWidth = 374;
			nHeight = 36;
			break;
			
		case TYPE_PACK_NORMAL: 
			nImgIndex = 19;
			nWidth = 329;
			nHeight = 36;
			break;
			
		case TYPE_FULLSET_PREMIUM: 
			nImgIndex = 20;
			nWidth = 363;
			nHeight = 36;
			break;
			
		case TYPE_FULLSET_NORMAL: 
			nImgIndex = 18;
			nWidth = 317;
			nHeight = 36;
			break;
			
		case TYPE_NORMAL_COIN: 
			nImgIndex = 6; 
			nWidth = 238;
			nHeight = 37;
			break;
			
		case TYPE_NORMAL_GOLDBAR: 
			nImgIndex = 6; 
			nWidth = 238;
			nHeight = 37;
			break;
			
		case TYPE_NORMAL_MONEY1: 
			nImgIndex = 6; 
			nWidth = 238;
			nHeight = 37;
			break;
			
		case TYPE_PREMIUM_MONEY: 
			nImgIndex = 7; 
			nWidth = 291;
			nHeight = 37;
			break;
			
		case TYPE_BOSSTICKET_20: 
			nImgIndex = 40; 
			nWidth = 259;
			nHeight = 34;
			break;
		case TYPE_BOSSTICKET_55: 
			nImgIndex = 41; 
			nWidth = 259;
			nHeight = 34;
			break;
		case TYPE_BOSSTICKET_120: 
			nImgIndex = 42; 
			nWidth = 278;
			nHeight = 34;
			break;
		case TYPE_BOSSTICKET_360: 
			nImgIndex = 43; 
			nWidth = 278;
			nHeight = 34;
			break;
		case TYPE_BOSSTICKET_680: 
			nImgIndex = 44; 
			nWidth = 278;
			nHeight = 34;
			break;
		case TYPE_BOSSTICKET_1500: 
			nImgIndex = 45; 
			nWidth = 296;
			nHeight = 34;
			break;
			
		case TYPE_EXPUP_7DAYS: 
			nImgIndex = 31; 
			nWidth = 201;
			nHeight = 37;
			break;
			
		case TYPE_EXPUP_3DAYS: 
			nImgIndex = 30; 
			nWidth = 201;
			nHeight = 37;
			break;
			
		case TYPE_EXPUP_1DAY: 
			nImgIndex = 29; 
			nWidth = 180;
			nHeight = 37;
			break;
			
		case TYPE_EXPUP_7HOURS: 
			nImgIndex = 28; 
			nWidth = 220;
			nHeight = 36;
			break;
			
		case TYPE_EXPUP_3HOURS: 
			nImgIndex = 27; 
			nWidth = 220;
			nHeight = 36;
			break;
			
		case TYPE_EXPUP_1HOUR: 
			nImgIndex = 26; 
			nWidth = 202;
			nHeight = 36;
			break;
			
		case TYPE_GOLDBAR_1: 
			nImgIndex = 48; 
			nWidth = 205;
			nHeight = 34;
			break;
			
		case TYPE_GOLDBAR_2: 
			nImgIndex = 49; 
			nWidth = 205;
			nHeight = 34;
			break;
			
		case TYPE_GOLDBAR_3: 
			nImgIndex = 50; 
			nWidth = 224;
			nHeight = 34;
			break;
			
		case TYPE_GOLDBAR_4: 
			nImgIndex = 51; 
			nWidth = 224;
			nHeight = 34;
			break;
			
		case TYPE_GOLDBAR_5: 
			nImgIndex = 52; 
			nWidth = 224;
			nHeight = 34;
			break;
			
		case TYPE_GOLDBAR_6: 
			nImgIndex = 53; 
			nWidth = 249;
			nHeight = 37;
			break;
			
		case TYPE_COIN_1: 
			nImgIndex = 54; 
			nWidth = 189;
			nHeight = 37;
			break;
			
		case TYPE_COIN_2: 
			nImgIndex = 55; 
			nWidth = 207;
			nHeight = 37;
			break;
			
		case TYPE_COIN_3: 
			nImgIndex = 56; 
			nWidth = 207;
			nHeight = 37;
			break;
			
		case TYPE_COIN_4: 
			nImgIndex = 57; 
			nWidth = 207;
			nHeight = 37;
			break;
			
		case TYPE_COIN_5: 
			nImgIndex = 58; 
			nWidth = 225;
			nHeight = 37;
			break;
			
		case TYPE_COIN_6: 
			nImgIndex = 59; 
			nWidth = 225;
			nHeight = 37;
			break;
		}
		
		if (nImgIndex != 0) {
			// Title is placed at the horizontal middle of the item, 16 pixels from the top, with
			// the size chosen above.
			AddChild(new BaseImage(GlobalImageMenu.ImgLotteryWindow[nImgIndex], itemW / 2, 16, nWidth, nHeight, 17));
		}
		
		setTicketData();
		setPremiumTicketData();
		setText();
		createButton();
		createIcon();
	}
	
	/**
	 * Rebuilds the description text. Any earlier text child tagged CHILD_TEXT_LEFT is released
	 * first, so the method can be called again after ticket counts change.
	 */
	public void setText() {
		if (GetChild(CHILD_TEXT_LEFT) != null) {
			GetChild(CHILD_TEXT_LEFT).Release();
		}
		
		String szText = null;
		// Board width: Korean uses 220, widened to 270 for category 5, and other languages use
		// 340.
		if (GlobalLanguage.isKorean()) {
			iBoardWidth = 220;
			if (nLotteryType == 5) {
				iBoardWidth += 50;
			}
		}
		else {
			iBoardWidth = 340;
		}
		
		// Board is centred in a 401-pixel column: width 270 gives x = (401 - 270) / 2 = 65, and
		// width 340 gives x = 30 after integer division.
		AddChild(new BaseImage(GlobalImageMenu.ImgLotteryWindow[10], (401 - iBoardWidth) / 2, 368, iBoardWidth, 73, 0));
		
		switch (nLotteryType) {
		case 0:
			switch (iType) {
			case TYPE_GOLDBAR_1:
			case TYPE_GOLDBAR_2:
			case TYPE_GOLDBAR_3:
			case TYPE_GOLDBAR_4:
			case TYPE_GOLDBAR_5:
			// Gold bar text is the loaded name followed by the count, for example "name x100".
			case TYPE_GOLDBAR_6: szText = String.format("%s x%d", GlobalLoadText.LoadText(12, 0), mPriceData.getCount()); break;
			}
			
			break;
			
		case 1: 
			switch (iType) {
			case TYPE_COIN_1: 
			case TYPE_COIN_2: 
			case TYPE_COIN_3: 
			case TYPE_COIN_4: 
			case TYPE_COIN_5: 
			case TYPE_COIN_6: 
				// Coin text gains a bonus suffix only when the price data reports a non-zero
				// bonus; the prefix inside the format string is passed through as is.
				if (mPriceData.getBonus() == 0) {
					szText = String.format("%s x%d", GlobalLoadText.LoadText(12, 1), mPriceData.getCount());
				}
				else {
					szText = String.format("%s x%d@$bee64a+Bonus %d", GlobalLoadText.LoadText(12, 1), mPriceData.getCount(), mPriceData.getBonus()); 
				}
				break;
			}
			
			break;
			
		case 2: 
			switch (iType) {
			case TYPE_NORMAL_MONEY1: 
			case TYPE_NORMAL_GOLDBAR: 
				szText = GlobalLoadText.LoadText(10, 0); 
				break;
				
			case TYPE_NORMAL_COIN: 
				// With a ticket in the mail the free-ticket text is shown; otherwise the paid text
				// is shown.
				if (mTicketData != null) {
					szText = GlobalLoadText.LoadText(10, 19);
				}
				else {
					szText = GlobalLoadText.LoadText(10, 29);
				}
				break;
				
			case TYPE_PREMIUM_MONEY: 
				szText = GlobalLoadText.LoadText(10, 32);
				break;
				
			case TYPE_PACK_NORMAL: 
				szText = GlobalLoadText.LoadText(10, 1); 
				break;
				
			case TYPE_PACK_PREMIUM: 
				// The loaded pack text has "4~6" swapped for "5" before display.
				szText = GlobalLoadText.LoadText(10, 2).replace("4~6", "5"); 
				break;
			}
			
			break;
			
		case 3: 
			switch (iType) {
			case TYPE_NORMAL_MONEY1: 
			case TYPE_NORMAL_GOLDBAR: 
				szText = GlobalLoadText.LoadText(10, 5);
				break;
				
			case TYPE_NORMAL_COIN: 
				// During tutorial step 602 the ticket text is shown even when no ticket exists,
				// matching the tutorial label createButton() puts on the button.
				if (mTicketData != null || mMainTutorial.getTutorialStep() == 602) {
					szText = GlobalLoadText.LoadText(10, 20);
				}
				else {
					szText = GlobalLoadText.LoadText(10, 30);
				}
				break;
				
			case TYPE_PREMIUM_MONEY: 
				szText = GlobalLoadText.LoadText(10, 33); 
				break;
				
			case TYPE_PACK_NORMAL: 
				szText = GlobalLoadText.LoadText(10, 6); 
				break;
				
			case TYPE_PACK_PREMIUM: 
				szText = GlobalLoadText.LoadText(10, 7).replace("4~6", "5"); 
				break;
			}
			
			break;
			
		case 4: 
			switch (iType) {
			case TYPE_NORMAL_MONEY1: 
			case TYPE_NORMAL_GOLDBAR: 
				szText = GlobalLoadText.LoadText(10, 10); 
				break;
				
			case TYPE_NORMAL_COIN: 
				if (mTicketData != null) {
					szText = GlobalLoadText.LoadText(10, 21);
				}
				else {
					szText = GlobalLoadText.LoadText(10, 31);
				}
				break;
				
			case TYPE_PREMIUM_MONEY: 
				szText = GlobalLoadText.LoadText(10, 34);
				break;
				
			case TYPE_PACK_NORMAL: 
				szText = GlobalLoadText.LoadText(10, 11);
				break;
				
			case TYPE_PACK_PREMIUM: 
				szText = GlobalLoadText.LoadText(10, 12).replace("4~6", "5"); 
				break;
			}
			
			break;
			
		case 5: 
			szText = GlobalLoadText.LoadText(10, 22);
			break;
		}
		
		// No matching case leaves szText null, and then no text child is added.
		if (szText != null) {
			// Text sits 20 pixels inside the board on each side, so its width is the board width
			// minus 40.
			TextArea text = new TextArea((401 - iBoardWidth) / 2 + 20, 373, iBoardWidth - 40, 63, szText, 48, 0xffffff, 20);
			AddChild(text);
			text.SetUserData(CHILD_TEXT_LEFT);
		}
	}
	
	/**
	 * Rebuilds the buy button, releasing any earlier one. The label is chosen in priority order:
	 * tutorial label, normal ticket, premium ticket, then the real price.
	 */
	private void createButton() {
		if (GetChild(BUTTON_LEFT) != null) {
			GetChild(BUTTON_LEFT).Release();
		}
		
		BaseButtonImageSet mImages = new BaseButtonImageSet(GlobalImageMenu.ImgLotteryWindow[11], GlobalImageMenu.ImgLotteryWindow[12], null);
		if (mMainTutorial.getTutorialStep() == 602 && iType == TYPE_NORMAL_COIN) {
			mImages.setText(GlobalLoadText.LoadText(10, 17), 0, 0, 206, 94, 48, 0x214c9c, 30);
		}
		else if (iType == TYPE_NORMAL_COIN && mTicketData != null) {
			mImages.setIconImage(PriceDefine.getPriceImage(mTicketData.getPriceType()), 26, 45, PriceDefine.getPriceImageWidth(mTicketData.getPriceType()), PriceDefine.getPriceImageHeight(mTicketData.getPriceType()), 48);
			// The ticket label fills slot 0 of the loaded text with the ticket's price value.
			mImages.setText(WipiTools.Replace(GlobalLoadText.LoadText(10, 18), 0, mTicketData.getPrice()), 35, 0, 171, 94, 48, 0xd44545, 30);
		}
		else if (iType == TYPE_PREMIUM_MONEY && mPremiumTicketData != null) {
			mImages.setIconImage(PriceDefine.getPriceImage(mPremiumTicketData.getPriceType()), 26, 45, PriceDefine.getPriceImageWidth(mPremiumTicketData.getPriceType()), PriceDefine.getPriceImageHeight(mPremiumTicketData.getPriceType()), 48);
			mImages.setText(WipiTools.Replace(GlobalLoadText.LoadText(10, 18), 0, mPremiumTicketData.getPrice()), 35, 0, 171, 94, 48, 0xd44545, 30);
		}
		else {
			Debug.Log(LOG_TAG, "mPriceData.getPriceType() = " + mPriceData.getPriceType());
			// A negative price gets a plain "BUY" label instead of a currency icon and digits.
			if (mPriceData.getPrice() < 0) {
				mImages.setText("BUY", 0, 0, 206, 94, 48, 0x6b3f3f, 40);
			} 
			else {
				mImages.setIconImage(PriceDefine.getPriceImage(mPriceData.getPriceType()), 26, 45, PriceDefine.getPriceImageWidth(mPriceData.getPriceType()), PriceDefine.getPriceImageHeight(mPriceData.getPriceType()), 48);
				// Outside Korean and Japanese, the number image is drawn with the below-point part
				// as well when that value is negative; otherwise only the whole price is drawn.
				if (!GlobalLanguage.isKorean() && !GlobalLanguage.isJapanese() && mPriceData.getBelowPointPrice() < 0) {
					mImages.setNumImage(mPriceData.getPrice(), mPriceData.getBelowPointPrice(), GlobalImageBase.ImgNumberLottery, GlobalImageBase.ImgNumberLottery[12], null, 121, 47, 48, 100, 7, -3);
				}
				else {
					mImages.setNumImage(mPriceData.getPrice(), GlobalImageBase.ImgNumberLottery, GlobalImageBase.ImgNumberLottery[10], null, 121, 47, 48, 100, 5, -3);
				}
			}
		}
		
		// The button is fixed at (97, 441), 206 by 94, with a touch size of 110, and reports
		// clicks to OnButtonClick().
		BaseButton mButton = new BaseButton(BUTTON_LEFT, 97, 441, 206, 94, mImages);
		AddChild(mButton);
		mButton.SetTouchSize(110);
		mButton.SetListener(this);
	}
	
	/**
	 * Maps the category to a mail item type (2 to 7, 3 to 6, 4 to 8, any other to 0) and returns
	 * how many such items the mail holds.
	 */
	private int getTicketCount() {
		int nItemType = 0;
		if (nLotteryType == 2) {
			nItemType = 7;
		}
		else if (nLotteryType == 3) {
			nItemType = 6;
		}
		else if (nLotteryType == 4) {
			nItemType = 8;
		}
		
		return mMainMail.getCountByType((byte)nItemType);
	}
	
	/**
	 * Same as getTicketCount() but for premium tickets, using item types 32, 33 and 34.
	 */
	private int getPremiumTicketCount() {
		int nItemType = 0;
		if (nLotteryType == 2) {
			nItemType = 32;
		}
		else if (nLotteryType == 3) {
			nItemType = 33;
		}
		else if (nLotteryType == 4) {
			nItemType = 34;
		}
		
		return mMainMail.getCountByType((byte)nItemType);
	}
	
	/**
	 * Recreates mTicketData from the current mail count. Units other than TYPE_NORMAL_COIN keep it
	 * null.
	 */
	private void setTicketData() {
		if (iType != TYPE_NORMAL_COIN) {
			return;
		}
		
		if (mTicketData != null) {
			mTicketData = null;
		}
		
		int nItemType = 0;
		if (nLotteryType == 2) {
			nItemType = 7;
		}
		else if (nLotteryType == 3) {
			nItemType = 6;
		}
		else if (nLotteryType == 4) {
			nItemType = 8;
		}
		
		int nTicketCount = getTicketCount();
		// With a count of 0 the field stays null, so the unit falls back to charging its normal
		// price.
		if (nTicketCount > 0) {
			// For example, three matching tickets in category 3 give a PriceData of item type 6
			// and count 3.
			mTicketData = new PriceData(99, 1, 0, 1, 4, nItemType, nTicketCount);
		}
	}
	
	/**
	 * Premium version of setTicketData(); it applies only to TYPE_PREMIUM_MONEY units.
	 */
	private void setPremiumTicketData() {
		if (iType != TYPE_PREMIUM_MONEY) {
			return;
		}
		
		if (mPremiumTicketData != null) {
			mPremiumTicketData = null;
		}
		
		int nItemType = 0;
		if (nLotteryType == 2) {
			nItemType = 32;
		}
		else if (nLotteryType == 3) {
			nItemType = 33;
		}
		else if (nLotteryType == 4) {
			nItemType = 34;
		}
		
		int nTicketCount = getPremiumTicketCount();
		if (nTicketCount > 0) {
			mPremiumTicketData = new PriceData(99, 1, 0, 3, 6, nItemType, nTicketCount);
		}
	}
	
	public void SetListener(LotteryUnitListener l) {
		mListener = l;
	}
	
	/**
	 * Checks whether adding this purchase's card count would overflow storage. If so, it opens a
	 * notice popup and returns true so the caller stops. Categories 0, 1 and 5 are never blocked
	 * here.
	 */
	private boolean checkFullCard() {
		int nAddCount = getLotteryCardCount();
		if (nLotteryType == 2 || nLotteryType == 3) {
			if (mMainCard.isFullCard(nAddCount)) {
				String szText = GlobalLoadText.LoadText(19, 1);
				// Slot 0 of the notice text is filled with 100 for cards; the token notice below
				// uses 40.
				szText = WipiTools.Replace(szText, 0, 100);
				BaseString sText = new BaseString(szText);
				LocalTextWindow mWindow = new LocalTextWindow();
				MainGame.getTopParent().AddPopupChild(mWindow);
				mWindow.setLocalTextWindow(650, 400, sText, 1, this);
				mWindow.SetUserData(POPUP_FULLCARD);
				return true;
			}
		}
		else if (nLotteryType == 4) {
			if (mMainToken.isFullToken(nAddCount)) {
				String szText = GlobalLoadText.LoadText(19, 2);
				szText = WipiTools.Replace(szText, 0, 40);
				BaseString sText = new BaseString(szText);
				LocalTextWindow mWindow = new LocalTextWindow();
				MainGame.getTopParent().AddPopupChild(mWindow);
				mWindow.setLocalTextWindow(650, 400, sText, 1, this);
				mWindow.SetUserData(POPUP_FULLTOKEN);
				return true;
			}
		}
		
		return false;
	}
	
	@Override
	public void OnButtonClick(BaseButton btn) {
		GlobalSoundMenu.playSound(R.raw.menu_select);
		if (checkFullCard()) {
			return;
		}
		
		Debug.Log(LOG_TAG, "OnButtonClick() 1 : nLotteryType = " + nLotteryType);
		// Tickets and lottery type 0 are charged directly; everything else asks for confirmation first
		if (nLotteryType != 0 && mTicketData == null && mPremiumTicketData == null) {
			Debug.Log(LOG_TAG, "OnButtonClick() 3");
			makeBuyWindow();
		}
		else {
			Debug.Log(LOG_TAG, "OnButtonClick() 2");
			chargePrice();
		}
	}
	
	/**
	 * Opens a yes/no confirmation; the answer arrives in onGlobalTextButtonTouch() and then
	 * onGlobalTextWindowClose() with tag POPUP_BUYWINDOW.
	 */
	private void makeBuyWindow() {
		BaseString sText = new BaseString(GlobalLoadText.LoadText(10, 15));
		LocalTextWindow mWindow = new LocalTextWindow();
		MainGame.getTopParent().AddPopupChild(mWindow);
		mWindow.setLocalTextWindow(sText, 1, this);
		mWindow.SetUserData(POPUP_BUYWINDOW);
	}
	
	/**
	 * Rebuilds the large icon area and the count numbers, releasing earlier image children that
	 * carry the two image tags.
	 */
	private void createIcon() {
		if (GetChild(CHILD_IMAGE_LEFT) != null) {
			GetChild(CHILD_IMAGE_LEFT).Release();
		}
		
		if (GetChild(CHILD_IMAGE_TEXT_LEFT) != null) {
			GetChild(CHILD_IMAGE_TEXT_LEFT).Release();
		}
		
		int nTextIndex = 0;
		if (nLotteryType == 2) {
			nTextIndex = 13;
		} 
		else if (nLotteryType == 3) {
			nTextIndex = 14;
		} 
		else if (nLotteryType == 4) {
			nTextIndex = 15;
		}
		else if (nLotteryType == 5) {
			// Exp-up products map to text images 38 down to 33: TYPE_EXPUP_7DAYS (16) gives 38 and
			// TYPE_EXPUP_1HOUR (21) gives 33, which are the only indexes the portion size tables
			// know.
			nTextIndex = 38 - (iType - TYPE_EXPUP_7DAYS);
		}
		
		// Defaults for card products; premium card products switch to image 9, and gold bar and
		// coin products take their own image and size from the switch below.
		int nMonsterIndex = 8;
		int nTextWidth = 126;
		int nTextHeight = 36;
		if (iType == TYPE_PACK_PREMIUM || iType == TYPE_FULLSET_PREMIUM || iType == TYPE_PREMIUM_MONEY) {
			nMonsterIndex = 9;
		} else if (iType == TYPE_GOLDBAR_1 || 
				iType == TYPE_GOLDBAR_2 || 
				iType == TYPE_GOLDBAR_3 || 
				iType == TYPE_GOLDBAR_4 || 
				iType == TYPE_GOLDBAR_5 || 
				iType == TYPE_GOLDBAR_6 || 
				iType == TYPE_COIN_1 || 
				iType == TYPE_COIN_2 || 
				iType == TYPE_COIN_3 || 
				iType == TYPE_COIN_4 || 
				iType == TYPE_COIN_5 || 
				iType == TYPE_COIN_6) {
			switch (iType) {
			case TYPE_GOLDBAR_1: 
			case TYPE_GOLDBAR_2: 
			case TYPE_GOLDBAR_3: 
			case TYPE_GOLDBAR_4: 
			case TYPE_GOLDBAR_5: 
			case TYPE_GOLDBAR_6: 
				nMonsterIndex = 19;
				nTextWidth = 245;
				nTextHeight = 180;
				break;
				
			case TYPE_COIN_1 :
				nMonsterIndex = 7;
				nTextWidth = 187;
				nTextHeight = 97;
				break;
				
			case TYPE_COIN_2 :
				nMonsterIndex = 8;
				nTextWidth = 181;
				nTextHeight = 141;
				break;
				
			case TYPE_COIN_3 :
				nMonsterIndex = 9;
				nTextWidth = 189;
				nTextHeight = 195;
				break;
				
			case TYPE_COIN_4 :
				nMonsterIndex = 10;
				nTextWidth = 220;
				nTextHeight = 192;
				break;
				
			case TYPE_COIN_5 :
				nMonsterIndex = 11;
				nTextWidth = 202;
				nTextHeight = 222;
				break;
				
			case TYPE_COIN_6 :
				nMonsterIndex = 12;
				nTextWidth = 270;
				nTextHeight = 237;
				break;
			}
		} else {
			nTextHeight = 36;
		}

		// Exp-up, gold bar and coin products get an extra framed background behind their icon.
		if (nLotteryType == 5 || iType == TYPE_GOLDBAR_1 || 
				iType == TYPE_GOLDBAR_2 || 
				iType == TYPE_GOLDBAR_3 || 
				iType == TYPE_GOLDBAR_4 || 
				iType == TYPE_GOLDBAR_5 || 
				iType == TYPE_GOLDBAR_6 || 
				iType == TYPE_COIN_1 || 
				iType == TYPE_COIN_2 || 
				iType == TYPE_COIN_3 || 
				iType == TYPE_COIN_4 || 
				iType == TYPE_COIN_5 || 
				iType == TYPE_COIN_6) {
			BaseImage mBackgroundImage = new BaseImage(GlobalImageMenu.ImgLotteryWindow[32], 200, 221, 393, 381, 48);
			AddChild(mBackgroundImage);
			mBackgroundImage.SetUserData(CHILD_IMAGE_LEFT);
		}
		
		if (nLotteryType == 5) {
			// Exp-up icon size comes from the portion size tables for the text index computed
			// above.
			BaseImage mBackgroundImage = new BaseImage(GlobalImageMenu.ImgLotteryWindow[nTextIndex], 200, 221, getPortionIconWidth(nTextIndex), getPortionIconHeight(nTextIndex), 48);
			AddChild(mBackgroundImage);
			mBackgroundImage.SetUserData(CHILD_IMAGE_TEXT_LEFT);
			mBackgroundImage.SetDynamicScale(0, 25, 0, 1, 0xFFFFFFFF, 1.0f, 1.0f, 0.95f, 0.95f);
		} else if (iType == TYPE_GOLDBAR_1 || 
				iType == TYPE_GOLDBAR_2 || 
				iType == TYPE_GOLDBAR_3 || 
				iType == TYPE_GOLDBAR_4 || 
				iType == TYPE_GOLDBAR_5 || 
				iType == TYPE_GOLDBAR_6 || 
				iType == TYPE_COIN_1 || 
				iType == TYPE_COIN_2 || 
				iType == TYPE_COIN_3 || 
				iType == TYPE_COIN_4 || 
				iType == TYPE_COIN_5 || 
				iType == TYPE_COIN_6) {
			BaseImage mBackgroundImage = new BaseImage(GlobalImageMenu.ImgAssetWindow[nMonsterIndex], 200, 221, nTextWidth, nTextHeight, 48);
			AddChild(mBackgroundImage);
			mBackgroundImage.SetUserData(CHILD_IMAGE_LEFT);
			mBackgroundImage.SetDynamicScale(0, 25, 0, 1, 0xFFFFFFFF, 1.0f, 1.0f, 0.95f, 0.95f);
		} else {
			BaseImage mBackgroundImage;
			if (iBossContinueTicketCount > 0) {
				// The smaller, higher icon placement is used when a boss continue ticket count is
				// shown under it.
				mBackgroundImage = new BaseImage(GlobalImageMenu.ImgLotteryWindow[nMonsterIndex], 200, 179, 164, 253, 48);
			}
			else {
				mBackgroundImage = new BaseImage(GlobalImageMenu.ImgLotteryWindow[nMonsterIndex], 200, 219, 206, 317, 48);
			}
			AddChild(mBackgroundImage);
			mBackgroundImage.SetUserData(CHILD_IMAGE_LEFT);
			mBackgroundImage.SetDynamicScale(0, 25, 0, 1, 0xFFFFFFFF, 1.0f, 1.0f, 0.95f, 0.95f);

			if (nTextIndex != 0) {
				BaseImage mTextImage = new BaseImage(GlobalImageMenu.ImgLotteryWindow[nTextIndex], 200, 219, nTextWidth, nTextHeight, 48);
				AddChild(mTextImage);
				mTextImage.SetUserData(CHILD_IMAGE_TEXT_LEFT);
				mTextImage.SetDynamicScale(0, 25, 0, 1, 0xFFFFFFFF, 1.0f, 1.0f, 0.95f, 0.95f);
			}
		}
		
		if (iBossContinueTicketCount > 0) {
			BaseImage mTextImage = new BaseImage(GlobalImageMenu.ImgMainMenu[21], 170, 321, 115, 57, 48);
			AddChild(mTextImage);
			mTextImage.SetUserData(CHILD__BOSS_CONTINUE_TICKET);
			
			BaseNumber mNumber = new BaseNumber(iBossContinueTicketCount, GlobalImageBase.ImgNumberLottery, GlobalImageBase.ImgNumberLottery[11], 230, 321, 0, 100, 0);
			AddChild(mNumber);
			mNumber.setType(3);
			mNumber.SetUserData(CHILD__BOSS_CONTINUE_COUNT);
		}
		
		// Gold bar and coin entries show their count; when there is a bonus, the count moves up
		// from y 350 to y 320 and the bonus is drawn at y 350.
		if (nLotteryType == 0 || nLotteryType == 1) {
			if (mPriceData.getBonus() == 0) {
				BaseNumber mNumber1 = new BaseNumber(mPriceData.getCount(), GlobalImageBase.ImgNumberAssetBig, GlobalImageBase.ImgNumberAssetBig[10], GlobalImageBase.ImgNumberAssetBig[11], 200, 350, 18, 90, 0);
				mNumber1.SetUserData(NUMBER_COUNT1);
				mNumber1.setType(6);
				AddChild(mNumber1);
			} else {
				BaseNumber mNumber1 = new BaseNumber(mPriceData.getCount(), GlobalImageBase.ImgNumberAssetBig, GlobalImageBase.ImgNumberAssetBig[10], GlobalImageBase.ImgNumberAssetBig[11], 200, 320, 18, 90, 0);
				mNumber1.SetUserData(NUMBER_COUNT1);
				mNumber1.setType(6);
				AddChild(mNumber1);

				BaseNumber mNumber2 = new BaseNumber(mPriceData.getBonus(), GlobalImageBase.ImgNumberCardLevel, GlobalImageBase.ImgNumberCardLevel[12], GlobalImageBase.ImgNumberCardLevel[11], 200, 350, 18, 100, 0);
				mNumber2.SetUserData(NUMBER_COUNT2);
				mNumber2.setType(6);
				AddChild(mNumber2);
			}
		}
	}
	
	@Override
	public void onGlobalTextButtonTouch(BaseObject obj, boolean bYes) {
		int nUserData = obj.GetUserData();
		if (nUserData == POPUP_BUYWINDOW) {
			if (bYes) {
				MainGame.startProgressBar(12);
			}
		}
	}
	
	@Override
	public void onGlobalTextWindowClose(BaseObject obj, boolean bYes) {
		int nUserData = obj.GetUserData();
		switch (nUserData) {
		case POPUP_BUYWINDOW:
			if (bYes) {
				chargePrice();
			}
			break;
			
		// After a storage-full notice, any open draw effect is closed and the listener gets event
		// 2018 for cards or 2019 for tokens.
		case POPUP_FULLCARD:
			if (bYes) {
				if (MainGame.getTopParent().GetChild(CHILD_EFFECT) != null) {
					MainGame.getTopParent().GetChild(CHILD_EFFECT).Release();
				}
				
				if (mListener != null) {
					mListener.onLotteryUnitEvent(this, 2018);
				}	
			}
			break;
			
		case POPUP_FULLTOKEN:
			if (bYes) {
				if (MainGame.getTopParent().GetChild(CHILD_EFFECT) != null) {
					MainGame.getTopParent().GetChild(CHILD_EFFECT).Release();
				}
				
				if (mListener != null) {
					mListener.onLotteryUnitEvent(this, 2019);
				}	
			}
			break;
		}
	}
	
	/**
	 * Picks the PriceData to pay with, charges it and dispatches on the result. Order: normal
	 * ticket, then premium ticket, then the sale price when bBuyMore is set (falling back to the
	 * base price if there is no sale price), else the base price.
	 */
	public void chargePrice() {
		PriceData mData = mTicketData;
		if (mData == null) {
			mData = mPremiumTicketData;
			if (mData == null) {
				if (bBuyMore) {
					mData = mSalePriceData;
					if (mData == null) {
						mData = mPriceData;
					}
				}
				else {
					mData = mPriceData;
				}
			}
		}
		
		// With the cheat switch on, price type 1 skips the charge and goes straight to the
		// completion handler with the charge code.
		if (CheatButton.isCheatOn() && mData.getPriceType() == 1) {
			OnChargeModuleComplete(mData.getChargeCode());
			return;
		}
		
		// The charge is made against the current game time. Result -1 hands off to the external
		// charge module, 1 means paid now, -2 means not enough currency; any other result does
		// nothing.
		int ret = mData.chargePrice(mMainTime.getGameTime().getTime());
		Debug.Log(LOG_TAG, "chargePrice() ret = " + ret + ", nLotteryType = " + nLotteryType);
		switch (ret) {
		case -1 :
			MainGame.startProgressBar(13);
			((MainGame)GetTopParent()).setChargeModule(mPriceData.getChargeCode(), this);
			break;
			
		case 1 :
			// On a direct payment, category 5 grants exp time, category 1 grants currency, and
			// every other category draws cards after closing any open draw effect.
			if (nLotteryType == 5) {
				buyExpUp();
			}
			else if (nLotteryType == 1) {
				buyGoldCoin();
			} 
			else {
				if (MainGame.getTopParent().GetChild(CHILD_EFFECT) != null) {
					MainGame.getTopParent().GetChild(CHILD_EFFECT).Release();
				}
				makeLotteryCard();
			}
			
			if (mData != null) {
				Debug.Log(LOG_TAG, "price type = " + mData.getPriceType() + ", price = " + mData.getPrice());
				long lPrice = mData.getPrice();
				// Usage tracking is sent only for price types 2 and 3, with a label chosen by
				// category.
				if (mData.getPriceType() == 2) {
					if (nLotteryType == 2) {
						GoogleTracker.sendUseItem("goldbar_buy_costume_normal", lPrice);
					} 
					else if (nLotteryType == 3) {
						GoogleTracker.sendUseItem("goldbar_buy_pet_normal", lPrice);
					} 
					else if (nLotteryType == 4) {
						GoogleTracker.sendUseItem("goldbar_buy_token_normal", lPrice);
					}
				} 
				else if (mData.getPriceType() == 3) {
					if (nLotteryType == 2) {
						GoogleTracker.sendUseItem("coin_buy_costume_normal", lPrice);
					} 
					else if (nLotteryType == 3) {
						GoogleTracker.sendUseItem("coin_buy_pet_normal", lPrice);
					} 
					else if (nLotteryType == 4) {
						GoogleTracker.sendUseItem("coin_buy_token_normal", lPrice);
					} 
					else if (nLotteryType == 5) {
						GoogleTracker.sendUseItem("coin_buy_exp", lPrice);
					}
				}
			}
			
			sendAnalytics();
			break;
			
		// Not enough currency: the progress bar stops and the asset window for the price's
		// currency type opens.
		case -2 :
			MainGame.stopProgressBar();
			createWindow(mData.getPriceType());
			break;
		}
	}
	
	@Override
	public void OnChargeModuleComplete(String szProductId) {
		Debug.Log(LOG_TAG, "OnChargeModuleComplete() : CCCCCCCCC");
		MainGame.stopProgressBar();
		if (MainGame.getTopParent().GetChild(CHILD_EFFECT) != null) {
			MainGame.getTopParent().GetChild(CHILD_EFFECT).Release();
		}
		
		if (nLotteryType == 0) {
			if (mPriceData.getType() == 2) {
				GoogleTracker.sendBuyItem(mPriceData.getChargeCodeID(), mPriceData.getPrice());
			}
			MainData.getInstance().setBuyGoldBar(true);
			MainData.getInstance().addBuyCount();
			mPriceData.takeProduct();
			Analytics.SendScreen("Screen_GoldbarBuySuccess");
			mPacketHandler.setPacket(11200);
			mPacketHandler.send(this);
			BillLogs.sendSolmerexBillLog(mPriceData.getType(), mPriceData.getPrice());
			BillLogs.sendMobirixBillLog("YOUR_MOBIRIX_PRODUCT_ID", mPriceData.getChargeCode(), mPriceData.getPrice());
		} 
		else {
			MainData.getInstance().addBuyCount();
			makeLotteryCard();
			// Repeats chargePrice()'s price selection so that logs report the same PriceData that
			// was charged.
			PriceData mData = mTicketData;
			if (mData == null) {
				mData = mPremiumTicketData;
				if (mData == null) {
					if (bBuyMore) {
						mData = mSalePriceData;
						if (mData == null) {
							mData = mPriceData;
						}
					}
					else {
						mData = mPriceData;
					}
				}
			}
			
			GoogleTracker.sendBuyItem(mData.getChargeCodeID(), mData.getPrice());
			BillLogs.sendSolmerexBillLog(mData.getType(), mData.getPrice());
			BillLogs.sendMobirixBillLog("YOUR_MOBIRIX_PRODUCT_ID", mData.getChargeCode(), mData.getPrice());
		}
		
		// After any successful charge, the sign-out flag in the options is cleared and saved.
		MainOption mOption = MainOption.getInstance();
		mOption.setGoogleSignOut(false);
		mOption.save();
	}
	
	@Override
	public void OnChargeModuleFail(String szProductId, int errorcode, String errormsg) {
		Debug.Log(LOG_TAG, "OnChargeModuleComplete()2 errorcode = " + errorcode + ", errormsg = " + errormsg);
		MainGame.stopProgressBar();
		BaseString sText = new BaseString(GlobalLoadText.LoadText(2, 10));
		LocalTextWindow mWindow = new LocalTextWindow();
		MainGame.getTopParent().AddPopupChild(mWindow);
		mWindow.setLocalTextWindow(sText, 2, this);
		mWindow.SetUserData(POPUP_FAIL_CHARGE);
	}
	
	/**
	 * Opens the asset window for currency types 2 to 5, tagging it by type; any other type returns
	 * without a window.
	 */
	public void createWindow(int type) {
		int nUserData = 0;
		switch (type) {
		case 2: nUserData = POPUP_GOLDWINDOW; break;
		case 3: nUserData = POPUP_COINWINDOW; break;
		case 4: nUserData = POPUP_LIGHTNINGWINDOW; break;
		case 5: nUserData = POPUP_FISTWINDOW; break;
		}
		if (nUserData == 0) {
			return;
		}
		
		AssetWindow mWindow = new AssetWindow(type);
		MainGame.getTopParent().AddPopupChild(mWindow);
		mWindow.set();
		mWindow.SetUserData(nUserData);
	}
	
	/**
	 * Number of cards a purchase produces. During the tutorial, with any ticket, or for single
	 * draws it is 1; full sets give 6 (7 when buying more) and packs give 11 (12 when buying
	 * more). Other products give 0.
	 */
	private int getLotteryCardCount() {
		if (!mMainTutorial.isFinishTutorial()) {
			return 1;
		}
		
		if (mTicketData != null) {
			return 1;
		}
		
		if (mPremiumTicketData != null) {
			return 1;
		}
		
		if (iType == TYPE_NORMAL_COIN || 
				iType == TYPE_NORMAL_GOLDBAR || 
				iType == TYPE_NORMAL_MONEY1 || 
				iType == TYPE_PREMIUM_MONEY) {
			return 1;
		} 
		else if (iType == TYPE_FULLSET_PREMIUM || iType == TYPE_FULLSET_NORMAL) {
			if (bBuyMore) {
				return 7;
			} 
			else {
				return 6;
			}
		} 
		else if (iType == TYPE_PACK_PREMIUM || iType == TYPE_PACK_NORMAL) {
			if (bBuyMore) {
				return 12;
			} 
			else {
				return 11;
			}
		}
		
		return 0;
	}
	
	/**
	 * Draws the cards or tokens, stores them, then shows the result. Card kind is random per draw
	 * for category 2, fixed at 1 for category 3 and 7 for category 4, and 0 for any other
	 * category.
	 */
	public void makeLotteryCard() {
		byte cardKind = 0;
		if (nLotteryType == 2) {
			cardKind = (byte)WipiRand.Rand(2, 7);
		}
		else if (nLotteryType == 3) {
			cardKind = 1;
		}
		else if (nLotteryType == 4) {
			cardKind = 7;
		}
		
		iLotteryCardDataCount = getLotteryCardCount();
		// While the tutorial is unfinished, every card comes from the tutorial generator
		// regardless of price.
		if (!mMainTutorial.isFinishTutorial()) {
			mLotteryCardData = new CardData[iLotteryCardDataCount];
			for (int i = 0; i < iLotteryCardDataCount; i++) { 
				mLotteryCardData[i] = NewCardProc.makeTutorial(cardKind);
			}
		}
		else if (mTicketData != null) {
			mLotteryCardData = new CardData[iLotteryCardDataCount];
			
			for (int i = 0; i < iLotteryCardDataCount; i++) {
				// Ticket draws take their star level from the ticket's min and max.
				byte nStarLevel = NewCardProc.makeStarLevelByTicket(mTicketData.getMin(), mTicketData.getMax());
				mLotteryCardData[i] = NewCardProc.makeLottery(cardKind, nStarLevel, 0);
				GoogleTracker.sendCardTracker(cardKind, nStarLevel, true);
			}
		}
		else if (mPremiumTicketData != null) {
			mLotteryCardData = new CardData[iLotteryCardDataCount];
			
			for (int i = 0; i < iLotteryCardDataCount; i++) {
				byte nStarLevel = NewCardProc.makeStarLevelByTicket(mPremiumTicketData.getMin(), mPremiumTicketData.getMax());
				mLotteryCardData[i] = NewCardProc.makeLottery(cardKind, nStarLevel, 0);
				GoogleTracker.sendCardTracker(cardKind, nStarLevel, true);
			}
		}
		else {
			mLotteryCardData = new CardData[iLotteryCardDataCount];
			for (int i = 0; i < iLotteryCardDataCount; i++) { 
				// Category 2 rerolls the kind for each card, so one pack can mix kinds.
				if (nLotteryType == 2) { 
					cardKind = (byte)WipiRand.Rand(2, 7); 
				}
				
				byte nStarLevel = 1;
				// Normal products start from a star level chosen by product type; packs then
				// upgrade their last cards below.
				if (iType == TYPE_NORMAL_COIN || 
						iType == TYPE_NORMAL_GOLDBAR || 
						iType == TYPE_NORMAL_MONEY1 || 
						iType == TYPE_PREMIUM_MONEY || 
						iType == TYPE_FULLSET_NORMAL ||
						iType == TYPE_PACK_NORMAL) { 
					if (iType == TYPE_NORMAL_COIN) { 
						nStarLevel = NewCardProc.makeStarLevel1_4ByCoin();
					} 
					else if(iType == TYPE_NORMAL_GOLDBAR) {
						nStarLevel = NewCardProc.makeStarLevel2_6ByGoldBar();
					}
					else if(iType == TYPE_NORMAL_MONEY1) {
						nStarLevel = NewCardProc.makeStarLevel2_6ByCash2();
					}
					else if(iType == TYPE_PREMIUM_MONEY) {
						nStarLevel = NewCardProc.makeStarLevel3_6ByCash2();
					}
					else{
						nStarLevel = NewCardProc.makeStarLevel2_6ByCash();
					}
					
					// The last card(s) of a normal pack get a better draw
					if (bBuyMore) { 
						if (iType == TYPE_PACK_NORMAL) { 
							// Example: a normal pack bought again has 12 cards, so indexes 10 and
							// 11 are upgraded; a first purchase has 11, so only index 10 is.
							if (i == iLotteryCardDataCount - 2 || i == iLotteryCardDataCount - 1) { 
								nStarLevel = NewCardProc.makeStarLevel3_6ByCash(); 
							} 
						} 
					} 
					else { 
						if (iType == TYPE_PACK_NORMAL) {
							if (i == iLotteryCardDataCount - 1) {
								nStarLevel = NewCardProc.makeStarLevel3_6ByCash(); 
							} 
						} 
					} 
					
				} 
				else { 
					// Premium products start from the higher star range.
					nStarLevel = NewCardProc.makeStarLevel3_6ByCash(); 
					
					// The last card(s) of a premium pack get a better draw
					if (bBuyMore) { 
						if (iType == TYPE_PACK_PREMIUM) { 
							if (i == iLotteryCardDataCount - 2 || i == iLotteryCardDataCount - 1) { 
								nStarLevel = NewCardProc.makeStarLevel4_6ByCash(); 
							} 
						} 
					} 
					else { 
						if (iType == TYPE_PACK_PREMIUM) { 
							if (i == iLotteryCardDataCount - 1) { 
								// On a first premium pack purchase, the last card is fixed at star
								// level 5.
								nStarLevel = 5; 
							} 
						} 
					} 
				} 
				
				// Only the coin draw uses make type 0; every other paid draw uses 1.
				int nMakeType = 1;
				if (iType == TYPE_NORMAL_COIN) { 
					nMakeType = 0; 
				}
				
				mLotteryCardData[i] = NewCardProc.makeLottery(cardKind, nStarLevel, nMakeType);
				GoogleTracker.sendCardTracker(cardKind, nStarLevel, true);
			}	
		}
		
		// Category 4 stores each result as a token; every other category adds cards and marks the
		// card store as changed after each one.
		if (nLotteryType == 4) {
			for (int i = 0; i < iLotteryCardDataCount; i++) {
				TokenUnit token = new TokenUnit(mLotteryCardData[i].getKind(), mLotteryCardData[i].getStarLevel(), 0);
				mMainToken.add(token);
			}	
		}
		else {
			for (int i = 0; i < iLotteryCardDataCount; i++) {
				mMainCard.add(mLotteryCardData[i]);
				mMainCard.setChanged();
			}
		}
		
		// Starts the progress bar, resets and saves packet state, then calls onPacket(11600)
		// directly, so the draw effect opens inside this same call without waiting for a reply.
		MainGame.startProgressBar(14);
		mPacketHandler.initPacketID();
		mPacketHandler.save();
		onPacket(11600, null);
	}
	
	/**
	 * Adds exp-up time in milliseconds, for example 3 days = 3 x 86,400,000 = 259,200,000. Product
	 * codes that are not exp-up add nothing and trigger no packet.
	 */
	private void buyExpUp() {
		MainData mData = MainData.getInstance();
		long lExpUpTime;
		switch (iType) {
		case TYPE_EXPUP_3DAYS: lExpUpTime = 259200000L; break;
		case TYPE_EXPUP_7DAYS: lExpUpTime = 604800000L; break;
		case TYPE_EXPUP_1DAY : lExpUpTime = 86400000L; break;
		case TYPE_EXPUP_7HOURS : lExpUpTime = 25200000; break;
		case TYPE_EXPUP_3HOURS : lExpUpTime = 10800000; break;
		case TYPE_EXPUP_1HOUR : lExpUpTime = 3600000; break;
		default: lExpUpTime = 0; break;
		}
		
		if (lExpUpTime != 0) {
			mData.addExpUpLimitTime(lExpUpTime);
			MainGame.startProgressBar(15);
			mPacketHandler.initPacketID();
			mPacketHandler.save();
			// Calls onPacket() directly; case 13003 stops the progress bar and opens the exp-up
			// window.
			onPacket(13003, null);
		}
	}
	
	/**
	 * Adds count plus bonus of the price's currency type (for example 100 + 20 gives 120), saves,
	 * then calls onPacket(10030) directly, which only notifies the listener.
	 */
	public void buyGoldCoin() {
		Debug.Log(LOG_TAG, "type = " + mPriceData.getType() + ", count = " + (mPriceData.getCount() + mPriceData.getBonus()));
		AssetHandler.getInstance().calAsset(mPriceData.getType(), mPriceData.getCount() + mPriceData.getBonus());
		MainGame.startProgressBar(15);
		mPacketHandler.save();
		onPacket(10030, null);
	}
	
	/**
	 * Adds a fixed number of boss tickets for the product code and sends packet 13005; the reply
	 * is handled in onPacket(). Other codes add nothing.
	 */
	private void buyBossTicket() {
		MainData mData = MainData.getInstance();
		int nCount;
		switch (iType) {
		case TYPE_BOSSTICKET_20: nCount = 20; break;
		case TYPE_BOSSTICKET_55: nCount = 55; break;
		case TYPE_BOSSTICKET_120: nCount = 130; break;
		case TYPE_BOSSTICKET_360: nCount = 360; break;
		case TYPE_BOSSTICKET_680: nCount = 680; break;
		case TYPE_BOSSTICKET_1500: nCount = 1500; break;
		default: nCount = 0; break;
		}
		
		if (nCount != 0) {
			mData.addBossTicketCount(nCount);	
			mPacketHandler.setPacket(13005);
			mPacketHandler.send(this);
			MainGame.startProgressBar(16);
		}
	}
	
	@Override
	public void onPacket(int packetid, ByteQueue mQueue) {
		Debug.Log(LOG_TAG, "onPacket() packet_id = " + packetid);
		switch (packetid) {
		case 11200:
			Debug.Log(LOG_TAG, "onPacket() : PacketDefine.PACKET_CHARGE_PRICE 1");
			// The progress bar is stopped only while this unit is still attached to a top parent.
			if (GetTopParent() != null) {
				MainGame.stopProgressBar();
			}
			
			// Gold bar purchase confirmed: it is tracked with count plus bonus, and the listener
			// gets event 2021.
			if (mPriceData != null) {
				GoogleTracker.sendBuyAssetTracket(mPriceData.getType(), mPriceData.getCount() + mPriceData.getBonus());
			}
			
			if (mListener != null) {
				mListener.onLotteryUnitEvent(this, 2021);
			}
			Debug.Log(LOG_TAG, "onPacket() : PacketDefine.PACKET_CHARGE_PRICE 3");
			break;
			
		case 11600:
			MainGame.stopProgressBar();
			
			// The ticket used for this draw is consumed by nulling its field, and only one of the
			// two is cleared. Paid draws are tracked instead.
			if (mTicketData != null) {
				mTicketData = null;
			}
			else if (mPremiumTicketData != null) {
				mPremiumTicketData = null;
			}
			else {
				GoogleTracker.sendBuyLotteryTracker(nLotteryType, iType);
			}
			
			makeLotteryEffect();
			break;
			
		// Exp-up and boss ticket replies both end in the exp-up window for this product code.
		case 13003:
		case 13005:
			MainGame.stopProgressBar();			
			MainGame.getTopParent().AddPopupChild(new ExpUpWindow(iType));
			GoogleTracker.sendExpUpTracker(iType);
			break;
			
		case 10030:
			if (mListener != null) {
				mListener.onLotteryUnitEvent(this, 2021);
			}
			break;
		}
	}
	
	/**
	 * Shows the drawn cards in a 1280 by 800 popup on the top parent, tagged CHILD_EFFECT so later
	 * steps can find and close it. Its window events come back to onLotteryWindowEvent().
	 */
	private void makeLotteryEffect() {
		LotteryEffect mEffect = new LotteryEffect(0, 0, 1280, 800, nLotteryType, iType, mLotteryCardData, iLotteryCardDataCount);
		mEffect.SetUserData(CHILD_EFFECT);
		mEffect.SetListener(this);
		MainGame.getTopParent().AddPopupChild(mEffect);
		mEffect.setButtontype(0);
	}
	
	@Override
	public void onErrorPacket(int packetid, ByteQueue mQueue) {
		MainGame.stopProgressBar();
	}
	
	@Override
	public void onLotteryWindowEvent(BaseObject obj, int event) {
		switch (event) {
		case 3: 
			bBuyMore = true;
			if (checkFullCard()) {
				return;
			}
			makeBuyWindow();
			break;
			
		case 2: 
			bBuyMore = false;
			if (MainGame.getTopParent().GetChild(CHILD_EFFECT) != null) {
				MainGame.getTopParent().GetChild(CHILD_EFFECT).Release();
			}
			
			// Special-type units hand the close to the listener with event 2020 instead of
			// refreshing themselves.
			if (bSpecialType) { 
				if (mListener != null) {
					mListener.onLotteryUnitEvent(this, 2020);
				}
			} 
			else { 
				// Closing the effect at tutorial step 602 or 1003 moves the tutorial forward.
				if ((mMainTutorial != null && mMainTutorial.getTutorialStep() == 602) || 
						mMainTutorial.getTutorialStep() == 1003) {
					mMainTutorial.setTutorialNextStep();
				}
				
				// Ticket counts may have changed after the draw, so ticket data, text and button
				// are rebuilt; the icon is not rebuilt.
				setTicketData();
				setPremiumTicketData();
				setText();
				createButton();
			}
			break;
		}
	}
	
	@Override
	public synchronized int Step() {
		TutorialStep();
		return super.Step();
	}
	
	/**
	 * Opens a tutorial scene once for the normal coin unit. isTutorialSet() blocks repeats, and
	 * the flag is set right after the scene starts.
	 */
	public void TutorialStep() {
		if (mMainTutorial == null || mMainTutorial.isTutorialSet()) {
			return;
		}
		
		if (iType != TYPE_NORMAL_COIN) {
			return;
		}
		
		switch (mMainTutorial.getTutorialStep()) {
		case 602:
			GlobalTutorialScene tutorialScene = new GlobalTutorialScene(this);
			MainGame.getTopParent().AddPopupChild(tutorialScene);
			tutorialScene.SetUserData(800000);
			tutorialScene.set();
			tutorialScene.AddEvent_FocusOff(false);
			tutorialScene.AddEvent_Talk(GlobalLoadText.LoadText(18, 13), true);
			// Focus point is given in rate-scaled coordinates with a radius of 220; step 602 also
			// shows a talk line first, while step 1003 only focuses.
			tutorialScene.AddEvent_Focus(PageDefine.getRateX(335), PageDefine.getRateY(650), 220, true, true);
			tutorialScene.NextEvent();
			mMainTutorial.setTutorialSet(true);
			break;
			
		case 1003:
			tutorialScene = new GlobalTutorialScene(this);
			MainGame.getTopParent().AddPopupChild(tutorialScene);
			tutorialScene.SetUserData(800000);
			tutorialScene.set();
			tutorialScene.AddEvent_FocusOff(false);
			tutorialScene.AddEvent_Focus(PageDefine.getRateX(335), PageDefine.getRateY(650), 220, true, true);
			tutorialScene.NextEvent();
			mMainTutorial.setTutorialSet(true);
			break;
		}
	}
	
	@Override
	public void onTutorialSceneDrawStart(Gl2dDraw gl) {
		
	}
	
	@Override
	public void onTutorialSceneDrawEnd(Gl2dDraw gl) {
		
	}
	
	@Override
	public void onTutorialSceneEvent(TutorialScene scene, int type) {}
	
	@Override
	public void onTutorialSceneEnd(TutorialScene scene) {
		if (mMainTutorial == null) {
			return;
		}
		
		if (mMainTutorial.isTutorialTouch()) {
			return;
		}
		
		switch (mMainTutorial.getTutorialStep()) {
		case 602:
			mMainTutorial.setTutorialTouch(true);
			MainGame.startProgressBar(17);
			makeLotteryCard();
			break;
			
		case 1003:
			mMainTutorial.setTutorialTouch(true);
			MainGame.startProgressBar(18);
			chargePrice();
			break;
		}
		
		if (scene != null) {
			scene.Release();
		}
	}
	
	@Override
	public void onTutorialSceneSkip(TutorialScene scene) {
		MainGame mMain = (MainGame) GetTopParent();
		if (mMain != null) {
			mMain.onBackPressed();
			mMain.stepQuitWindow();
		}
	}
	
	/**
	 * Sends shop analytics for categories 2 to 4 by product code. Nothing is sent with the cheat
	 * switch on or for other categories, and normal and premium draws report a free-ticket label
	 * when the matching ticket field is set.
	 */
	private void sendAnalytics() {
		if (CheatButton.isCheatOn()) return;
		switch (nLotteryType) {
		case 2:
			switch (iType) {
			case LotteryUnit.TYPE_PACK_NORMAL:
				MyAnalytics.sendEvent("Shop", "Costume", "Basic Package Drawings $25.99");
				break;
			case LotteryUnit.TYPE_PACK_PREMIUM:
				MyAnalytics.sendEvent("Shop", "Costume", "Premium Package Drawings $43.99");
				break;
			case LotteryUnit.TYPE_NORMAL_COIN:
				if (mTicketData != null) {
					MyAnalytics.sendEvent("Shop", "Costume", "Basic Drawing Free Ticket");
				} else {
					MyAnalytics.sendEvent("Shop", "Costume", "Basic Drawing Coin 5000");
				}
				break;
			case LotteryUnit.TYPE_NORMAL_GOLDBAR:
				MyAnalytics.sendEvent("Shop", "Costume", "Basic Drawing Goldbar 30");
				break;
			case LotteryUnit.TYPE_NORMAL_MONEY1:
				MyAnalytics.sendEvent("Shop", "Costume", "Basic Drawing $2.99");
				break;
			case LotteryUnit.TYPE_PREMIUM_MONEY:
				if (mPremiumTicketData != null) {
					MyAnalytics.sendEvent("Shop", "Costume", "Premium Drawing Free Ticket");
				}else {
					MyAnalytics.sendEvent("Shop", "Costume", "Premium Drawing $5.99");
				}
				break;
			}
			break;
		case 3:
			switch (iType) {
			case LotteryUnit.TYPE_PACK_NORMAL:
				MyAnalytics.sendEvent("Shop", "Pet", "Basic Package Drawings $34.99");
				break;
			case LotteryUnit.TYPE_PACK_PREMIUM:
				MyAnalytics.sendEvent("Shop", "Pet", "Premium Package Drawings $54.99");
				break;
			case LotteryUnit.TYPE_NORMAL_COIN:
				if (mTicketData != null) {
					MyAnalytics.sendEvent("Shop", "Pet", "Basic Drawing Free Ticket");
				} else {
					MyAnalytics.sendEvent("Shop", "Pet", "Basic Drawing Coin 6000");
				}
				break;
			case LotteryUnit.TYPE_NORMAL_GOLDBAR:
				MyAnalytics.sendEvent("Shop", "Pet", "Basic Drawing Goldbar 40");
				break;
			case LotteryUnit.TYPE_NORMAL_MONEY1:
				MyAnalytics.sendEvent("Shop", "Pet", "Basic Drawing $3.99");
				break;
			case LotteryUnit.TYPE_PREMIUM_MONEY:
				if (mPremiumTicketData != null) {
					MyAnalytics.sendEvent("Shop", "Pet", "Premium Drawing Free Ticket");
				}else {
					MyAnalytics.sendEvent("Shop", "Pet", "Premium Drawing $6.99");
				}
				break;
			}
			break;
		case 4:
			switch (iType) {
			case LotteryUnit.TYPE_PACK_NORMAL:
				MyAnalytics.sendEvent("Shop", "Token", "Basic Package Drawings $18.99");
				break;
			case LotteryUnit.TYPE_PACK_PREMIUM:
				MyAnalytics.sendEvent("Shop", "Token", "Premium Package Drawings $34.99");
				break;
			case LotteryUnit.TYPE_NORMAL_COIN:
				if (mTicketData != null) {
					MyAnalytics.sendEvent("Shop", "Token", "Basic Drawing Free Ticket");
				} else {
					MyAnalytics.sendEvent("Shop", "Token", "Basic Drawing Coin 4000");
				}
				break;
			case LotteryUnit.TYPE_NORMAL_GOLDBAR:
				MyAnalytics.sendEvent("Shop", "Token", "Basic Drawing Goldbar 20");
				break;
			case LotteryUnit.TYPE_NORMAL_MONEY1:
				MyAnalytics.sendEvent("Shop", "Token", "Basic Drawing $1.99");
				break;
			case LotteryUnit.TYPE_PREMIUM_MONEY:
				if (mPremiumTicketData != null) {
					MyAnalytics.sendEvent("Shop", "Token", "Premium Drawing Free Ticket");
				}else {
					MyAnalytics.sendEvent("Shop", "Token", "Premium Drawing $3.99");
				}
				break;
			}
			break;
		}
	}
	
	/**
	 * Width of exp-up text images 33 to 38 as chosen in createIcon(); any other index gives 0.
	 */
	public static int getPortionIconWidth(int index) {
		int width = 0;
		switch (index) {
		case 38: width = 292; break;
		case 37: width = 238; break;
		case 36: width = 229; break;
		case 35: width = 216; break;
		case 34: width = 186; break;
		case 33: width = 162; break;
		}
		
		return width;
	}
	
	/**
	 * Height of the same exp-up text images; any other index gives 0.
	 */
	public static int getPortionIconHeight(int index) {
		int height = 0;
		switch (index) {
		case 38: height = 285; break;
		case 37: height = 273; break;
		case 36: height = 240; break;
		case 35: height = 242; break;
		case 34: height = 214; break;
		case 33: height = 207; break;
		}
		
		return height;
	}
}

/*
 * Builds and runs a card-upgrade screen for one card category, chosen by nBoardType (screen
 * tracking names 5000002 "costume" and 5000003 "pet"). The tab strips pick a card type and sort
 * kind, and CardOrderProc feeds a horizontal list that loads eight cards at first and more as it
 * scrolls. The first card clicked fills the basic slot and the next one fills the source slot;
 * each choice copies the card into front and back previews and recomputes the rate and point
 * labels. The Upgrade button prices the attempt, charges it on confirm, rolls success and plays
 * CharacterUpgradeEvent. Fusion has its own rules and makes a new card one star higher. When the
 * animation reports completion, onCharacterUpgradeEvent changes MainCard, rebuilds the list, shows
 * CharacterUpgradeResult and sends packet 10600, while tutorial steps 804 to 807 drive the same
 * path with scripted focus and clicks.
 */
package com.alrevio.aceoftennis.page.menu.mainmenu.character;

import card.Card;
import card.CardListener;
import card.NewCardProc;

import com.solmerex.base.BaseObject;
import com.solmerex.base.ByteQueue;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.tutorial.TutorialScene;
import com.solmerex.smashpangpang2.tutorial.TutorialSceneListener;
import com.solmerex.wipi.WipiRand;
import com.solmerex.wipi.WipiTools;
import com.alrevio.aceoftennis.R;
import com.alrevio.aceoftennis.analytics.GoogleTracker;
import com.alrevio.aceoftennis.data.MainCard;
import com.alrevio.aceoftennis.data.MainCardListener;
import com.alrevio.aceoftennis.data.MainChara;
import com.alrevio.aceoftennis.data.MainMission;
import com.alrevio.aceoftennis.data.MainTutorial;
import com.alrevio.aceoftennis.data.card.CardOrderProc;
import com.alrevio.aceoftennis.main.MainGame;
import com.alrevio.aceoftennis.net.PacketHandler;
import com.alrevio.aceoftennis.net.PacketHandlerListener;
import com.alrevio.aceoftennis.page.PageDefine;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.GlobalSoundMenu;
import com.alrevio.aceoftennis.page.global.GlobalTutorialScene;
import com.alrevio.aceoftennis.page.global.LocalBoard;
import com.alrevio.aceoftennis.page.global.LocalButton;
import com.alrevio.aceoftennis.page.global.LocalTag;
import com.alrevio.aceoftennis.page.global.LocalTextWindow;
import com.alrevio.aceoftennis.page.menu.asset.window.AssetWindow;
import com.alrevio.aceoftennis.page.menu.price.PriceData;
import com.alrevio.aceoftennis.page.menu.price.PriceDataHandler;
import com.alrevio.aceoftennis.page.menu.price.PriceDefine;
import com.alrevio.aceoftennis.page.menu.price.PriceSet;

import data.card.CardData;
import data.card.CardDefine;

import global.GlobalLoadText;
import global.GlobalTextWindowListener;

import tools.BaseButton;
import tools.BaseButtonImageSet;
import tools.BaseButtonListener;
import tools.BaseImage;
import tools.BaseString;
import tools.BaseStringArea;
import tools.BaseTag;
import tools.BaseTagListener;
import tools.BaseTagSet;
import tools.Debug;
import tools.ListHBoard;

/**
 * The board listens to its own tags, cards, buttons, popups, tutorial scenes and packets, so every
 * callback below works on the same slot and list fields.
 */
public class CharacterUpgradeBoard extends LocalBoard
		implements BaseTagListener, CardListener, BaseButtonListener,
		CharacterUpgradeListener, MainCardListener, GlobalTextWindowListener, TutorialSceneListener, PacketHandlerListener {

	private final String LOG_TAG = "CharacterUpgradeBoard";

	/**
	 * nEventType holds one of these two values, and onCharacterUpgradeEvent uses it to choose
	 * between the upgrade branch and the fusion branch.
	 */
	public static final int EVENT_UPGRADE				= 1;
	public static final int EVENT_FUSION				= 2;

	/**
	 * These IDs are set as user data and looked up with GetChild, or compared in callbacks, so
	 * they must stay distinct from one another.
	 */
	private final int BUTTON_UPGRADE					= 1001;
	private final int BUTTON_FUSION						= 1002;
	private final int CHILD_TAG_COSTUME					= 1003;
	private final int CHILD_TAG_ORDER					= 1004;
	private final int CHILD_LISTBOARD					= 1005;

	/**
	 * Each slot has a touchable front copy, whose click clears the slot, and a face-down back copy
	 * that onCardEvent ignores.
	 */
	private final int CHILD_BASICCARD_FRONT				= 1006;
	private final int CHILD_BASICCARD_BACK				= 1007;
	private final int CHILD_SOURCECARD_FRONT			= 1008;
	private final int CHILD_SOURCECARD_BACK				= 1009;

	private final int CHILD_UPRADERATE					= 1010;
	private final int CHILD_UPRADEPOINT					= 1011;
	private final int CHILD_CARDCOUNT					= 1012;

	private final int POPUP_GOLDWINDOW					= 1013;
	private final int POPUP_COINWINDOW					= 1014;
	private final int POPUP_UPGRADEWINDOW				= 1015;

	// control
	private int nItemTag;
	/**
	 * These are the last selected tab indexes; the no-argument createSelectMenu reuses them to
	 * rebuild the list with the same filter.
	 */
	private int nOrderTag;

	// upgrade
	private int iOrderCardType	;
	/**
	 * iOrderKind is 1 or 2, taken from the order tab, and is passed to CardOrderProc.getOrder
	 * together with iOrderCardType.
	 */
	private int iOrderKind		;
	/**
	 * This is the half-open range of list positions that setListBoard adds next; ListStep moves it
	 * forward as the list scrolls.
	 */
	private int iUnitMinIndex	;
	private int iUnitMaxIndex	;

	/**
	 * An ID of -1 means the slot is empty. nBasicCardLevel holds the basic card's star level so
	 * the rate can be computed once a source card arrives.
	 */
	private int nBasicCardID	= -1;
	private int nBasicCardLevel;
	private int nSourceCardID	= -1;
	/**
	 * nUpgradeRate is the base success percent from the two star levels, and nUpgradePoint is the
	 * basic card's stored point, which adds a bonus when the roll is made.
	 */
	private int nUpgradeRate;
	private int nUpgradePoint;

	/**
	 * Both values are set before an animation starts and read only when it reports completion, so
	 * the outcome is fixed before it is shown.
	 */
	private int nEventType;
	private boolean bUpgradeSuccess;

	private int nBoardType;

	private MainChara		mMainChara		= MainChara					.getInstance();
	private MainCard		mMainCard		= MainCard					.getInstance();
	private CardOrderProc	mCardOrderProc	= new CardOrderProc			();

	private MainTutorial	mMainTutorial	= MainTutorial				.getInstance();
	private PacketHandler	mPacketHandler	= PacketHandler				.getInstance();
	/**
	 * There are six price sets, indexed by star level minus one; each set is looked up by the
	 * card's current upgrade level.
	 */
	private PriceSet[]		mUpgradePriceSet;

	/**
	 * The slot background images at x 47 and 225 sit where selectCard moves the basic card's front
	 * and back copies, and those at 571 and 749 sit where the source pair lands.
	 */
	public CharacterUpgradeBoard(int X, int Y, int W, int H, int nBoardType) {
		super(X, Y, W, H);
		
		PriceDataHandler mPriceDataHandler = new PriceDataHandler();

		// set upgrade price data
		mUpgradePriceSet = new PriceSet[6];
		// Index i loads price data 9+i, so star levels 1 to 6 map to IDs 9 to 14.
		for(int i = 0; i < 6; i++)
			mUpgradePriceSet[i] = mPriceDataHandler.allocPriceData(9+i);

		this.nBoardType = nBoardType;

		AddChild(new BaseImage(GlobalImageMenu.ImgCharacterUpgrade[0],		47+ 0,	44+0,  170,  234,		0			));
		AddChild(new BaseImage(GlobalImageMenu.ImgCharacterUpgrade[2],		47+85,	44+117,  94,  98,		48			));

		AddChild(new BaseImage(GlobalImageMenu.ImgCharacterUpgrade[0],		225+   0,	44+0,  170,  234,		0			));

		AddChild(new BaseImage(GlobalImageMenu.ImgCharacterUpgrade[0],		571+  0,	44+0,  170,  234,		0			));
		AddChild(new BaseImage(GlobalImageMenu.ImgCharacterUpgrade[3],		656, 44+117,  159,  98,		48			));
		AddChild(new BaseImage(GlobalImageMenu.ImgCharacterUpgrade[0],		749,  44+0,  170,  234,		0			));

		AddChild(new BaseImage(GlobalImageMenu.ImgCharacterUpgrade[1],		378+47,	44+37,  114,  114,		0			));


		// The button ID is compared with GetUserData in OnButtonClick, and SetListener routes its
		// click back to this board.
		LocalButton UpgradeButton = new LocalButton(BUTTON_UPGRADE, 928, 44,  186,  114, new BaseButtonImageSet(GlobalImageMenu.ImgCharacterUpgrade[7]));
		AddChild(UpgradeButton);
		UpgradeButton.SetListener(this);
		UpgradeButton.SetTouchSize(110);

		LocalButton FusionButton = new LocalButton(BUTTON_FUSION, 928, 169,  186,  114, new BaseButtonImageSet(GlobalImageMenu.ImgCharacterUpgrade[8]));
		AddChild(FusionButton);
		FusionButton.SetListener(this);
		FusionButton.SetTouchSize(110);

		AddChild(new BaseImage(GlobalImageMenu.ImgTagBoard[6],										30, 251+47,  1083,  5,						0			));
		AddChild(new BaseImage(GlobalImageMenu.ImgCharacterUpgrade[5],								 1+30, 275+47,  256,  56,					0			));

		// Only board type 5000002 gets the item tab strip. For other types
		// GetChild(CHILD_TAG_COSTUME) finds nothing, so createSelectMenu skips its selection.
		if(nBoardType == 5000002) {

			LocalTag tagBox1 = new LocalTag(350+30,  284+47,  210,  40);
			AddChild(tagBox1);

			tagBox1.SetUserData(CHILD_TAG_COSTUME);
			// The six tabs give nItemTag values 0 to 5, which createSelectMenu maps to card types
			// 3 to 8.
			tagBox1.SetTagCount(6);
			tagBox1.SetListener(this);

			BaseTagSet CostumeTagSet = new BaseTagSet(null, GlobalImageMenu.ImgCharacterCostume[16], null, 84, 40, 0);
			CostumeTagSet.setTextOffImage(GlobalImageMenu.ImgCharacterCostume[0], 42, 20,  83,  25,	48);
			CostumeTagSet.setTextOnImage (GlobalImageMenu.ImgCharacterCostume[1], 42, 20,  83,  25,	48);		
			tagBox1.AddTag(CostumeTagSet);
			CostumeTagSet = new BaseTagSet(null, GlobalImageMenu.ImgCharacterCostume[16], null, 84, 40, 0);
			CostumeTagSet.setTextOffImage(GlobalImageMenu.ImgCharacterCostume[2], 42, 20,  83,  25,	48);
			CostumeTagSet.setTextOnImage (GlobalImageMenu.ImgCharacterCostume[3], 42, 20,  83,  25,	48);		
			tagBox1.AddTag(CostumeTagSet);
			CostumeTagSet = new BaseTagSet(null, GlobalImageMenu.ImgCharacterCostume[16], null, 84, 40, 0);
			CostumeTagSet.setTextOffImage(GlobalImageMenu.ImgCharacterCostume[4], 42, 20,  83,  25,	48);
			CostumeTagSet.setTextOnImage (GlobalImageMenu.ImgCharacterCostume[5], 42, 20,  83,  25,	48);		
			tagBox1.AddTag(CostumeTagSet);
			CostumeTagSet = new BaseTagSet(null, GlobalImageMenu.ImgCharacterCostume[16], null, 84, 40, 0);
			CostumeTagSet.setTextOffImage(GlobalImageMenu.ImgCharacterCostume[6], 42, 20,  83,  25,	48);
			CostumeTagSet.setTextOnImage (GlobalImageMenu.ImgCharacterCostume[7], 42, 20,  83,  25,	48);		
			tagBox1.AddTag(CostumeTagSet);
			CostumeTagSet = new BaseTagSet(null, GlobalImageMenu.ImgCharacterCostume[16], null, 84, 40, 0);
			CostumeTagSet.setTextOffImage(GlobalImageMenu.ImgCharacterCostume[8], 42, 20,  83,  25,	48);
			CostumeTagSet.setTextOnImage (GlobalImageMenu.ImgCharacterCostume[9], 42, 20,  83,  25,	48);		
			tagBox1.AddTag(CostumeTagSet);
			CostumeTagSet = new BaseTagSet(null, GlobalImageMenu.ImgCharacterCostume[16], null, 84, 40, 0);
			CostumeTagSet.setTextOffImage(GlobalImageMenu.ImgCharacterCostume[10], 42, 20,  83,  25,	48);
			CostumeTagSet.setTextOnImage (GlobalImageMenu.ImgCharacterCostume[11], 42, 20,  83,  25,	48);		
			tagBox1.AddTag(CostumeTagSet);
		}

		// The order strip has two tabs, which map to iOrderKind 1 and 2.
		LocalTag tagBox2 = new LocalTag(850+30, 284+47,  210,  40);
		AddChild(tagBox2);
		tagBox2.SetUserData(CHILD_TAG_ORDER);
		tagBox2.SetTagCount(2);
		tagBox2.SetListener(this);

		BaseTagSet ItemTagSet = new BaseTagSet(null, GlobalImageMenu.ImgCharacterCostume[16], null, 105, 40, 0);
		ItemTagSet.setTextOffImage(GlobalImageMenu.ImgCharacterCostume[12],  52, 20,  85,  29,	48);
		ItemTagSet.setTextOnImage(GlobalImageMenu.ImgCharacterCostume[13],  52, 20,  85,  29,	48);	
		tagBox2.AddTag(ItemTagSet);
		ItemTagSet = new BaseTagSet(null, GlobalImageMenu.ImgCharacterCostume[16], null, 105, 40, 0);
		ItemTagSet.setTextOffImage(GlobalImageMenu.ImgCharacterCostume[14], 52, 20,  85,  29,	48);
		ItemTagSet.setTextOnImage(GlobalImageMenu.ImgCharacterCostume[15], 52, 20,  85,  29,	48);		
		tagBox2.AddTag(ItemTagSet);

		AddChild(new BaseImage(GlobalImageMenu.ImgCharacterCostume[17], 848+30, 286+47, 0));

		AddChild(new BaseImage(GlobalImageMenu.ImgCharacterUpgrade[4], 0+24, 335+47,  1097,  264,								0));

		// The list board must exist before createSelectMenu fills it; otherwise setListBoard finds
		// no board and adds nothing.
		allocList();

		// The board starts on tab 0 and order 0, which gives card type 3 for board 5000002 or type
		// 2 otherwise, with kind 1. It also creates the rate label, showing "-" for zero, and the
		// point label.
		createSelectMenu(0, 0);
		setUpgradeRate(0);
		setUpgradePoint(0);

		if(nBoardType == 5000002)
			GoogleTracker.sendScreen("menu_character_costume_upgrade");
		else if(nBoardType == 5000003) {
			GoogleTracker.sendScreen("menu_character_pet_upgrade");
		}
	}

	/**
	 * The price sets are released and cleared before the base release, and the null checks make a
	 * second call harmless.
	 */
	public void Release() {
		if(mUpgradePriceSet != null) {
			for(int i = 0; i < 6; i++)
				if(mUpgradePriceSet[i] != null) { mUpgradePriceSet[i].release(); mUpgradePriceSet[i] = null; }
			mUpgradePriceSet = null;
		}

		mMainTutorial = null;
		mPacketHandler = null;

		super.Release();
	}

	/**
	 * The tutorial check and the lazy list loading run every frame, before the children take their
	 * own step.
	 */
	public synchronized int Step() {

		TutorialStep();
		ListStep();

		return super.Step();
	}
	
	
	/**
	 * This registers the board with MainCard so that later card changes reach onUpdateCard and
	 * rebuild the list.
	 */
	public void setMainCardListener() {
		if(mMainCard != null) {
			mMainCard.SetListener(this);
		}
	}

	/**
	 * The user data tells the two tab strips apart; the strip that was not touched keeps its
	 * previous index.
	 */
	@Override
	public void OnTag(BaseTag object, int nTag) {
		if(object.GetUserData() == CHILD_TAG_COSTUME) {
			createSelectMenu(nTag, nOrderTag);
		} else {
			createSelectMenu(nItemTag, nTag);
		}
	}

	/**
	 * Rebuilds the list with the current tabs, for example after cards are added or removed.
	 */
	public void createSelectMenu() {
		createSelectMenu(nItemTag, nOrderTag);
	}

	/**
	 * Sets the tab highlights and the filter fields, then throws away every loaded unit and
	 * reloads from position zero. An item index outside 0 to 5 leaves iOrderCardType unchanged,
	 * and an order index other than 0 or 1 leaves iOrderKind unchanged.
	 */
	private void createSelectMenu(int nTagItem, int nTagOrder) {

		if((BaseTag)GetChild(CHILD_TAG_COSTUME) != null)
			((BaseTag)GetChild(CHILD_TAG_COSTUME)).SelectTag(nTagItem );

		if((BaseTag)GetChild(CHILD_TAG_ORDER) != null)
			((BaseTag)GetChild(CHILD_TAG_ORDER)).SelectTag(nTagOrder);

		nItemTag		= nTagItem;
		nOrderTag		= nTagOrder;

		if(nBoardType == 5000002) {
			switch(nItemTag) {
			case 0:
				iOrderCardType = 3;
				break;
			case 1:
				iOrderCardType = 4;
				break;
			case 2:
				iOrderCardType = 5;
				break;
			case 3:
				iOrderCardType = 6;
				break;
			case 4:
				iOrderCardType = 7;
				break;
			case 5:
				iOrderCardType = 8;
				break;
			default:
				break;
			}
		} else {
			iOrderCardType = 2;
		}
		
		switch(nOrderTag) {
		case 0: iOrderKind = 1; break;
		case 1: iOrderKind = 2;	  break;
		}

		// Only the first window of up to eight cards is loaded now: 20 cards gives the range 0 to
		// 8, and 3 cards gives 0 to 3.
		iUnitMinIndex = 0;
		iUnitMaxIndex = WipiTools.MIN(8,
				mCardOrderProc.getCardCount(iOrderCardType));

		// Old units must be cleared first, because setListBoard only appends and would otherwise
		// duplicate cards.
		releaseListAllUnit();

		setListBoard();
		setListScrollPos(0);

		// The count label shows every card of the type, not only the loaded ones.
		setCardCount(mCardOrderProc.getCardCount(iOrderCardType));
	}

	/**
	 * Releases the whole list board child, not only its units.
	 */
	public void releaseListBoard() {
		if(GetChild(CHILD_LISTBOARD) != null) {
			GetChild(CHILD_LISTBOARD).Release();
		}
	}

	/**
	 * Appends cards as the user scrolls and never unloads any. Example: with 20 cards and 0 to 8
	 * loaded, a scroll index of 3 gives an end of 11 > 8, so positions 8 to 10 are added and the
	 * range becomes 8 to 11.
	 */
	private void ListStep() {

		ListHBoard listBoard = (ListHBoard)GetChild(CHILD_LISTBOARD);
		if(listBoard != null) {

			int iMaxListCardCount = mCardOrderProc.getCardCount(iOrderCardType); 

			int nPos    = listBoard.GetScrollPosByIndex();
			int nEndPos = nPos + 8;

			// The end is clamped so getOrder is never asked for a position past the card count.
			if(nEndPos > iMaxListCardCount)	nEndPos = iMaxListCardCount; // check end position

			if(iUnitMaxIndex < nEndPos) {
				iUnitMinIndex	= iUnitMaxIndex;
				iUnitMaxIndex	= nEndPos;
				setListBoard();
			}			
		}
	}

	/**
	 * Creates the board only once. Its unit size of 170x234 matches the slot card size used in
	 * selectCard.
	 */
	private void allocList() {
		ListHBoard listBoard	= (ListHBoard)GetChild(CHILD_LISTBOARD);
		if(listBoard == null) {
			listBoard = new ListHBoard(47+1, 395, 1052, 234);
			AddChild(listBoard);
			listBoard.SetUserData(CHILD_LISTBOARD);
			listBoard.SetDragType(true);
			listBoard.SetUnit(170, 234, 0, 0, 13, 0);
		}
	}

	private void releaseListAllUnit() {
		ListHBoard listBoard	= (ListHBoard)GetChild(CHILD_LISTBOARD);
		if(listBoard != null) {
			listBoard.releaseChild();
		}
	}

	private void setListScrollPos(int pos) {
		ListHBoard listBoard = (ListHBoard)GetChild(CHILD_LISTBOARD);
		if(listBoard != null) {
			listBoard.setScrollPosByIndex(pos);
		}
	}

	/**
	 * Adds a unit for each position in the current range and skips null data. Equipped cards get a
	 * mark, and cards already placed in a slot are disabled again, so a rebuilt list still shows
	 * them as taken.
	 */
	public void setListBoard() {

		ListHBoard listBoard = (ListHBoard)GetChild(CHILD_LISTBOARD);
		if(listBoard != null) {
			for(int i= iUnitMinIndex; i < iUnitMaxIndex; i++) {

				CardData pData = mCardOrderProc.getOrder(iOrderCardType, iOrderKind, i);
				if(pData != null) {
					Card tempUnit = new Card(pData);
					listBoard.AddUnit(tempUnit);
					tempUnit.SetListener(this);
					if(mMainChara.isEquip(tempUnit.getCardData().getID())) {
						tempUnit.setSelectMark(true);
					}

					if( (nBasicCardID != -1 && pData.getID() == nBasicCardID)
						|| (nSourceCardID != -1 && pData.getID() == nSourceCardID)) {
						setSelectedCard(tempUnit);
					}
				}
			}
		}
	}


	/**
	 * Units are looked up as GetChild(i+1) for i starting at 0; setSelectCard, setCancledCard,
	 * getCard and the tutorial's findIndex+1 use the same lookup.
	 */
	public void setSelectAll(boolean bSelect) {

		ListHBoard listBoard = (ListHBoard)GetChild(CHILD_LISTBOARD);
		if(listBoard != null) {

			int size = listBoard.GetChildCount();
			for(int i = 0; i < size; i++) {
				Card pCard = (Card)listBoard.GetChild(i+1);
				if(pCard != null) pCard.setSelect(bSelect);
			}
		}
	}

	/**
	 * Stops at the first card whose ID matches, and does nothing if that card is not loaded yet.
	 */
	public void setSelectCard(int nCardID, boolean bSelect) {

		ListHBoard listBoard = (ListHBoard)GetChild(CHILD_LISTBOARD);
		if(listBoard != null) {

			int size = listBoard.GetChildCount();
			for(int i = 0; i < size; i++) {

				Card pCard = (Card)listBoard.GetChild(i+1);
				if(pCard != null && pCard.getCardData() != null) {

					if(pCard.getCardData().getID() == nCardID) {
						pCard.setSelect(bSelect);
						break;
					}
				}
			}			
		}
	}

	/**
	 * Re-enables the list card with this ID so it can be chosen again; it has no effect on cards
	 * that are not loaded.
	 */
	public void setCancledCard(int nCardID) {

		ListHBoard listBoard = (ListHBoard)GetChild(CHILD_LISTBOARD);
		if(listBoard != null) {

			int size = listBoard.GetChildCount();
			for(int i = 0; i < size; i++) {

				Card pCard = (Card)listBoard.GetChild(i+1);
				if(pCard != null && pCard.getCardData() != null) {

					if(pCard.getCardData().getID() == nCardID) {
						setCancledCard(pCard);
						break;
					}
				}
			}			
		}
	}

	/**
	 * Returns null when no loaded unit has this ID, including cards beyond the loaded range.
	 */
	public Card getCard(int nCardID) {

		ListHBoard listBoard = (ListHBoard)GetChild(CHILD_LISTBOARD);
		if(listBoard != null) {

			int size = listBoard.GetChildCount();
			for(int i = 0; i < size; i++) {

				Card pCard = (Card)listBoard.GetChild(i+1);
				if(pCard != null && pCard.getCardData() != null) {

					if(pCard.getCardData().getID() == nCardID)
						return pCard;
				}
			}			
		}

		return null;
	}

	/**
	 * Slot copies carry the CHILD_* IDs; every other card is a list unit, and clicking one goes
	 * through clickCard.
	 */
	@Override
	public void onCardEvent(Card pCard, int iState) {

		if(pCard == null) return;

		switch(pCard.GetUserData()) {
		case CHILD_BASICCARD_FRONT:			// click basic card 
			setSelectBasicCard();				
			break;

		case CHILD_BASICCARD_BACK:			// click basic card preview
		case CHILD_SOURCECARD_BACK:			// click source card preview
			break;

		case CHILD_SOURCECARD_FRONT:			// click source card 
			setSelectSourceCard();			
			break;

		default:						// click select card
			clickCard(pCard);
			break;
		}
	}

	/**
	 * Calls selectCard first, then clears all highlights, then highlights only the clicked card.
	 * With a null card, every highlight is still cleared.
	 */
	public void clickCard(Card pCard) {
		selectCard(pCard);
		setSelectAll(false);
		if(pCard != null)
			pCard.setSelect(true);
	}




	/**
	 * The label reads text (6,5), a space, then the rate with "%", so 35 gives "... 35%" and 0
	 * gives "... -". An existing label is updated in place.
	 */
	public void setUpgradeRate(int nRate) {

		nUpgradeRate = nRate;

		BaseString strString = new BaseString(GlobalLoadText.LoadText(6, 5));
		strString.strcat(" ");
		if(nRate == 0)
			strString.strcat("-");
		else {
			strString.strcat(nRate);
			strString.strcat("%");
		}

		if(this.GetChild(CHILD_UPRADERATE) == null) {
			BaseStringArea pFi = new BaseStringArea(400, 200, 160, 50, strString,
					17, 25, 0xFFFFFF);
			AddChild(pFi);
			pFi.SetUserData(CHILD_UPRADERATE);
		} else {
			((BaseStringArea)GetChild(CHILD_UPRADERATE)).setBaseString(strString);
		}
	}

	/**
	 * Unlike the rate label, this label is released and created again each time, 35 px below the
	 * rate label.
	 */
	public void setUpgradePoint(int nPoint) {
		nUpgradePoint = nPoint;

		BaseString strString = new BaseString(GlobalLoadText.LoadText(6, 6));
		strString.strcat(" ");
		
		strString.strcat(nPoint);
		
		Debug.Log(LOG_TAG, "setUpgradePoint() point = "+nPoint);
		
		if(this.GetChild(CHILD_UPRADEPOINT) != null)
			this.GetChild(CHILD_UPRADEPOINT).Release();

		if(this.GetChild(CHILD_UPRADEPOINT) == null) {
			BaseStringArea pFi = new BaseStringArea(400, 200+35, 160, 50, strString,
					17, 25, 0xFFFFFF);
			AddChild(pFi);
			pFi.SetUserData(CHILD_UPRADEPOINT);
		}
	}

	/**
	 * Marks a list card as placed in a slot: no highlight, untouchable and state false.
	 * setCancledCard below undoes the touch and state flags.
	 */
	public void setSelectedCard(Card pCard) {
		pCard.setSelect(false);
		pCard.SetTouchable(false);
		pCard.setState(false);
	}

	public void setCancledCard(Card pCard) {
		pCard.SetTouchable(true);
		pCard.setState(true);
	}

	/**
	 * The basic slot fills first. After that, an equipped card is refused with a notice, and
	 * otherwise the source slot fills. When both slots are full, a click does nothing. x and y are
	 * the clicked card's offset inside the board, which is where the slot copies start moving
	 * from.
	 */
	public void selectCard(Card pCard) {

		if(pCard == null) return;

		int x = pCard.GetScreenX() - GetScreenX();
		int y = pCard.GetScreenY() - GetScreenY(); 

		if(GetChild(CHILD_BASICCARD_FRONT) == null) {

			setSelectedCard(pCard);

			nBasicCardID	= pCard.getCardData().getID();
			nBasicCardLevel	= pCard.getCardData().getStarLevel();

			// AddChild CHILD_BASICCARD_FRONT 
			Card tempCard = new Card(pCard.getCardData());
			AddChild(tempCard);
			tempCard.SetUnit(24, 382, 170, 234);
			tempCard.SetUserData(CHILD_BASICCARD_FRONT);
			tempCard.SetListener(this);
			tempCard.SetDynamicMove(0, 5, 0, 0, 0, x, y, 47, 44);

			// AddChild CHILD_BASICCARD_BACK
			tempCard = new Card(pCard.getCardData());
			AddChild(tempCard);
			tempCard.SetUnit(24, 382, 170, 234);
			tempCard.SetUserData(CHILD_BASICCARD_BACK);
			tempCard.SetDynamicMove(0, 5, 0, 0, 0, x, y, 225, 44);
			tempCard.setFront(false);
			tempCard.setCardTouchEffect(false);


			// The point label shows the basic card's stored upgrade point.
			setUpgradePoint(pCard.getCardData().getUpgradePoint());
			
			// A source can still sit in its slot after the basic slot was cleared, so the rate is
			// recomputed from the new basic card's star level.
			if(GetChild(CHILD_SOURCECARD_FRONT) != null && nSourceCardID != -1) {

				CardData sourceCardData = mMainCard.getCardData(nSourceCardID);
				setUpgradeRate(CardDefine.getUpgradeRate(nBasicCardLevel, sourceCardData.getStarLevel()));
			}

		} 
		else if(mMainChara.isEquip(pCard.getCardData().getID())) {
			BaseString baseString = new BaseString(GlobalLoadText.LoadText(6, 0));
			LocalTextWindow popup = new LocalTextWindow();
			AddPopupChild(popup);
			popup.setLocalTextWindow(baseString, 2, null);
		}
		else if(GetChild(CHILD_SOURCECARD_FRONT) == null) {

			setSelectedCard(pCard);

			nSourceCardID	= pCard.getCardData().getID();

			// AddChild CHILD_SOURCECARD_FRONT
			Card tempCard = new Card(pCard.getCardData());
			AddChild(tempCard);
			tempCard.SetUnit(24, 382, 170, 234);
			tempCard.SetUserData(CHILD_SOURCECARD_FRONT);
			tempCard.SetListener(this);
			tempCard.SetDynamicMove(0, 5, 0, 0, 0, x, y, 571, 44);

			// AddChild CHILD_SOURCECARD_BACK
			tempCard = new Card(pCard.getCardData());
			AddChild(tempCard);
			tempCard.SetUnit(24, 382, 170, 234);
			tempCard.SetUserData(CHILD_SOURCECARD_BACK);
			tempCard.SetDynamicMove(0, 5, 0, 0, 0, x, y, 749, 44);
			tempCard.setFront(false);
			tempCard.setCardTouchEffect(false);

			// set upgrade rate
			setUpgradeRate(CardDefine.getUpgradeRate(nBasicCardLevel, pCard.getCardData().getStarLevel()));
		}
	}

	/**
	 * Releases both basic copies, re-enables the card in the list and resets both labels, because
	 * the point value belongs to the basic card.
	 */
	public void setSelectBasicCard() {

		// release basic card preview
		if(GetChild(CHILD_BASICCARD_FRONT) != null)
			GetChild(CHILD_BASICCARD_FRONT).Release();
		if(GetChild(CHILD_BASICCARD_BACK) != null)
			GetChild(CHILD_BASICCARD_BACK).Release();

		if(nBasicCardID != -1) {
			// enable back card
			setCancledCard(nBasicCardID);
			nBasicCardID    = -1;
		}

		// set point to default
		setUpgradePoint(0);

		// set rate to default
		setUpgradeRate(0);
	}

	/**
	 * Only the rate is reset here; the point label keeps the basic card's value.
	 */
	public void setSelectSourceCard() {

		if(GetChild(CHILD_SOURCECARD_FRONT) != null)
			GetChild(CHILD_SOURCECARD_FRONT).Release();
		if(GetChild(CHILD_SOURCECARD_BACK) != null)
			GetChild(CHILD_SOURCECARD_BACK).Release();

		if(nSourceCardID != -1) {
			setCancledCard(nSourceCardID);
			nSourceCardID   = -1;
		}
		setUpgradeRate(0);
	}

	/**
	 * Needs both slots to be filled. Below upgrade level 5, the price comes from the star level
	 * and upgrade level; for example, star 2 at upgrade 3 reads
	 * mUpgradePriceSet[1].getPriceData(3). The popup gets this board as its listener and
	 * POPUP_UPGRADEWINDOW as user data, so its confirm reaches onGlobalTextWindowClose.
	 */
	public void makeUpgradeWindow() {

		
		if(nBasicCardID != -1 && nSourceCardID != -1) {

			CardData pData = mMainCard.getCardData(nBasicCardID);
			if(pData != null) {

				if( pData.getUpgradeLevel() < 5) {

					PriceData priceData = mUpgradePriceSet[pData.getStarLevel()-1].getPriceData(pData.getUpgradeLevel());
					
					String str = GlobalLoadText.LoadText(6, 1);
					// Placeholder 0 takes the price amount and placeholder 1 takes the currency
					// name for the price type.
					str = WipiTools.Replace (str, 0, priceData.getPrice());
					str = WipiTools.Replace (str, 1, PriceDefine.getString(priceData.getPriceType()));

					LocalTextWindow popup = new LocalTextWindow();
					AddPopupChild(popup);
					popup.setLocalTextWindow(new BaseString(str), 1, this);
					popup.SetUserData(POPUP_UPGRADEWINDOW);
				} else  {
					// At upgrade level 5 or higher, only a notice is shown, with no listener, so
					// nothing follows it.
					BaseString baseString = new BaseString(GlobalLoadText.LoadText(6, 3));
					LocalTextWindow popup = new LocalTextWindow();
					AddPopupChild(popup);
					popup.setLocalTextWindow(baseString, 2, null);
				} 

			}
		} 
	}

	/**
	 * Fusion needs both cards at upgrade level 5 and level 30, with equal star levels below 6.
	 * When that holds, the animation plays with the basic card's data and no price is charged.
	 */
	public void doFusion() {

		if(nBasicCardID != -1 && nSourceCardID != -1) {

			CardData basicData  = mMainCard.getCardData(nBasicCardID);
			CardData sourceData = mMainCard.getCardData(nSourceCardID);

			if(	basicData.getUpgradeLevel()     == 5 &&
				sourceData.getUpgradeLevel()    == 5 && 
				basicData.getLevelHandler().getLevel() 	== 30 &&
				sourceData.getLevelHandler().getLevel() == 30 &&
				basicData.getStarLevel()		== sourceData.getStarLevel() &&
				basicData.getStarLevel()		 < 6) {

				nEventType	= EVENT_FUSION;

				// Offsetting by the negative of the board's own screen position makes the event
				// cover the whole top parent.
				XYWHi Rect = GetTopParent().GetScreenXYWHi();
				XYWHi Pos  = GetScreenXYWHi(); 

				CharacterUpgradeEvent newEvent = new CharacterUpgradeEvent(-Pos.X, -Pos.Y, Rect.W, Rect.H, basicData);
				AddPopupChild(newEvent);
				newEvent.SetListener(this);

			} else {

				String str = null;

				// The failure message follows the first rule that fails, checked in this order:
				// upgrade level, level, star match, then star cap. Example: both cards at 5 and 30
				// with stars 3 and 4 gives text (6,9). The filled-in numbers 5, 30 and 6 repeat
				// the limits checked above.
				if(basicData.getUpgradeLevel() == 5 && sourceData.getUpgradeLevel() == 5) {
					if(basicData.getLevelHandler().getLevel() == 30 && sourceData.getLevelHandler().getLevel() == 30) {
						if(basicData.getStarLevel() != sourceData.getStarLevel()) {
							str = GlobalLoadText.LoadText(6, 9);
						}
						else if(basicData.getStarLevel() >= 6) {
							str = GlobalLoadText.LoadText(6, 10);
							str = WipiTools.Replace(str, 0, 6);
						}
					}
					else {
						str = GlobalLoadText.LoadText(6, 8);
						str = WipiTools.Replace(str, 0, 30);
					}
				}
				else {
					str = GlobalLoadText.LoadText(6, 2);
					str = WipiTools.Replace(str, 0, 5);
				}
				
				LocalTextWindow popup = new LocalTextWindow();
				AddPopupChild(popup);
				popup.setLocalTextWindow(new BaseString(str), 2, null);
			}
		}
	}


	/**
	 * Routes clicks by the ID given to each LocalButton when it was built.
	 */
	@Override
	public void OnButtonClick(BaseButton pButton) {

		if(pButton == null) return;

		int userData = pButton.GetUserData();

		switch(userData) {
		case BUTTON_UPGRADE	:  {
			makeUpgradeWindow();
		}
		break;

		case BUTTON_FUSION	:  {
			doFusion();
		}
		break;

		default				: break;
		}
	}



	/**
	 * Acts only when the upgrade popup is confirmed. A charge result of 1 proceeds, -2 opens the
	 * asset window for the currency that was short, and any other result does nothing.
	 */
	@Override
	public void onGlobalTextWindowClose(BaseObject pOwner, boolean bOk) {

		if(pOwner.GetUserData() == POPUP_UPGRADEWINDOW && bOk == true) {

			bUpgradeSuccess	= false;

			CardData pData = mMainCard.getCardData(nBasicCardID);
			if(pData != null && pData.getUpgradeLevel() < 5) {

				PriceData priceData = mUpgradePriceSet[pData.getStarLevel()-1].getPriceData(pData.getUpgradeLevel());

				int retCharge = priceData.chargePrice(0L);
				switch(retCharge) {
				case 1:

					// Example: a rate of 30 plus a point bonus of 12.5 gives 42.5, which is cast
					// to 42, so the attempt succeeds when the roll is below 42.
					float nSuccessRate  = nUpgradeRate + CardDefine.getUpgradePointRate(nUpgradePoint);

					if( WipiRand.Rand(0, 100) <  (int) nSuccessRate) {
						bUpgradeSuccess = true;						
					}

					// The outcome is already in bUpgradeSuccess; the animation only plays it out
					// before onCharacterUpgradeEvent applies it.
					nEventType	= EVENT_UPGRADE;

					XYWHi Rect = GetTopParent().GetScreenXYWHi();
					XYWHi Pos  = GetScreenXYWHi(); 

					CharacterUpgradeEvent newEvent = new CharacterUpgradeEvent(-Pos.X, -Pos.Y, Rect.W, Rect.H, pData);
					AddPopupChild(newEvent);
					newEvent.SetListener(this);
					GoogleTracker.sendUseItem("coin_cardupgrade", priceData.getPrice());
					break;

				case -2:
					createWindow(priceData.getPriceType());
					break;
				}
			}
		}
	}

	/**
	 * Price type 3 is tagged as the coin window and type 2 as the gold window; any other type gets
	 * user data 0. The window is added to the top parent, not to this board.
	 */
	public void createWindow(int nPriceType) {

		int userData = 0;

		switch(nPriceType) {
		case 3: userData = POPUP_COINWINDOW;	break;
		case 2: userData = POPUP_GOLDWINDOW;	break;
		}

		AssetWindow window = new AssetWindow(nPriceType);
		GetTopParent().AddPopupChild(window);
		window.set();
		window.SetUserData(userData);
	}


	/**
	 * The count label is released and rebuilt, with the number put into placeholder 0 of text
	 * (6,7).
	 */
	public void setCardCount(int count) {
		String str = GlobalLoadText.LoadText(6, 7);
		str = WipiTools.Replace(str, 0, count);
		BaseString baseString = new BaseString(str);

		if(GetChild(CHILD_CARDCOUNT) != null)
			GetChild(CHILD_CARDCOUNT).Release();

		BaseStringArea pFi = new BaseStringArea(31, 322, 256, 56,
				baseString, 
				48, 25, 0xFFFFFF);
		AddChild(pFi);
		pFi.SetUserData(CHILD_CARDCOUNT);
	}

	/**
	 * State 2 only releases the popup that reported it, and advances the tutorial when at step
	 * 806. State 1 releases it and applies the stored outcome of the upgrade or fusion.
	 */
	@Override
	public void onCharacterUpgradeEvent(BaseObject pOwner, int iState) {

		switch(iState) {
		case 2	:
			if(pOwner != null) {
				if(mMainTutorial.getTutorialStep() == 806) {
					mMainTutorial.setTutorialNextStep();
				}
				pOwner.Release();
			}
			break;

		case 1:				

			if(pOwner != null) pOwner.Release();

			CardData retData			= null; 

			CardData pBasicCardData = mMainCard.getCardData(nBasicCardID);

			// Both stay -1 unless an upgrade fails; the result popup receives them either way.
			byte upgradePoint = -1;
			byte totalUpgradePoint = -1;

			if(nEventType == EVENT_UPGRADE) {
				if(bUpgradeSuccess == true) {
					// upgrade
					pBasicCardData.addUpgradeLevel();
					// A successful upgrade raises the basic card's upgrade level, and the mission
					// is credited only after the tutorial is finished.
					if(mMainTutorial.isFinishTutorial()) MainMission.getInstance().finishUpgrade();
				} else {
					// upgrade level fail
					upgradePoint = (byte) CardDefine.getUpgradePoint(
							mMainCard.getCardData(nBasicCardID).getStarLevel(), 
							mMainCard.getCardData(nSourceCardID).getStarLevel());

					pBasicCardData.addUpgradePoint(upgradePoint);
					totalUpgradePoint = pBasicCardData.getUpgradePoint();
					
					Debug.Log(LOG_TAG, "onCharacterUpgradeEvent() : upgrade_point = "+upgradePoint+", upgrade_total_point = "+totalUpgradePoint);
				}

				// The face-down copy shows the card's numbers, so it is refreshed after the data
				// changes.
				Card pBasicBackCard = (Card)GetChild(CHILD_BASICCARD_BACK);
				if(pBasicBackCard != null) {
					pBasicBackCard.refreshCardBackText();
				}

				setUpgradePoint(pBasicCardData.getUpgradePoint());

				if(mMainCard != null && mMainCard.getCardData(nSourceCardID) != null)
					GoogleTracker.sendCardTracker(this.mMainCard.getCardData(nSourceCardID).getType(), this.mMainCard.getCardData(nSourceCardID).getStarLevel(), false);
				// The source card is consumed whether the upgrade succeeded or failed.
				this.mMainCard.removeByID(nSourceCardID);

				// The rebuild drops the removed source card from the list, and the basic card
				// stays in its slot and disabled because nBasicCardID still matches. Then the
				// source slot copies are cleared.
				createSelectMenu();
				setSelectSourceCard();
				GoogleTracker.sendCardUpgrade(pBasicCardData.getType(), pBasicCardData.getStarLevel(), bUpgradeSuccess);

				retData = pBasicCardData;
			} else {

				// The new card is one star higher, so star 3 becomes 4. Its upgrade argument is 1
				// only for a star 1 basic card with exactly one skill; otherwise it is -1.
				byte nNewLevel = (byte)pBasicCardData.getStarLevel();
				nNewLevel++;

				byte nNewUpgrade = (byte)-1;

				if(pBasicCardData.getStarLevel() == 1 && pBasicCardData.getSkill().getCount() == 1)
					nNewUpgrade = (byte)1;

				retData = NewCardProc.make(pBasicCardData.getType(), (byte)-1, nNewLevel, nNewUpgrade);
				GoogleTracker.sendCardTracker(retData.getType(), retData.getStarLevel(), true);
				
				GoogleTracker.sendCardTracker(this.mMainCard.getCardData(nBasicCardID).getType(), this.mMainCard.getCardData(nBasicCardID).getStarLevel(), false);
				GoogleTracker.sendCardTracker(this.mMainCard.getCardData(nSourceCardID).getType(), this.mMainCard.getCardData(nSourceCardID).getStarLevel(), false);
				
				// The equip state is read before the basic card is removed, so the new card can
				// take its place on the character.
				boolean isEquip = mMainChara.isEquip(nBasicCardID);
                
				this.mMainCard.removeByID(nBasicCardID);
				this.mMainCard.removeByID(nSourceCardID); 

				// Both inputs are removed from the list and both slots are cleared before the new
				// card is added. The second rebuild below makes the list include it.
				createSelectMenu();
				setSelectBasicCard();
				setSelectSourceCard();

				this.mMainCard.add(retData);
				setSelectCard(retData.getID(), true);
				
				if(isEquip) {
					mMainChara.equip(retData.getType(), retData.getID());
					mMainChara.setPlayerSocketCard();
				}

				// Fusion always reports success to the result popup.
				bUpgradeSuccess = true;
            
				createSelectMenu();

				GoogleTracker.sendCardFusion(retData.getType(), retData.getStarLevel());
			}

			// upload user card data upgrade level

			XYWHi Rect = GetTopParent().GetScreenXYWHi();
			XYWHi Pos  = GetScreenXYWHi(); 


			CharacterUpgradeResult newEvent = new CharacterUpgradeResult(-Pos.X, -Pos.Y, Rect.W, Rect.H, 
					retData, bUpgradeSuccess, nEventType, upgradePoint, totalUpgradePoint);
			AddPopupChild(newEvent);
			newEvent.SetListener(this);

			// Sends packet 10600 with the resulting card's ID. The progress bar runs until
			// onPacket or onErrorPacket stops it.
			mPacketHandler.setPacket(10600);
			mPacketHandler.addPacket(retData.getID());
			mPacketHandler.send(this);

			MainGame.startProgressBar(10);

			break;
		}
	}

	/**
	 * Any MainCard change rebuilds the list with the current tabs.
	 */
	@Override
	public void onUpdateCard(Object param) {
		createSelectMenu();
	}

	/**
	 * isTutorialSet guards each step so its scene is built once; each case sets the flag after it
	 * queues its events. Step 804 first adds a new type 5, level 1 card and marks MainCard as
	 * changed.
	 */
	public void TutorialStep() {
		if( mMainTutorial.isTutorialSet() ) return;

		switch(mMainTutorial.getTutorialStep()) {
		case 804 : {

			mMainCard = MainCard.getInstance();

			CardData retData = NewCardProc.make((byte)5, (byte)-1, (byte)1);
			mMainCard.add(retData);
			mMainCard.setChanged();

			GlobalTutorialScene scene = new GlobalTutorialScene(this);
			GetTopParent().AddPopupChild(scene);
			scene.SetUserData(800000);
			scene.set();
			scene.AddEvent_FocusOff(false);
			scene.AddEvent_Talk(GlobalLoadText.LoadText(18, 18), true);

			// Finds the first type 6 card in sort kind 1, or 0 if there is none. The focus x is
			// findIndex*185+130, so index 2 gives 500 before getRateX scales it.
			int findIndex = 0;
			int cnt = mCardOrderProc.getCardCount(iOrderCardType);
			for(int i = 0; i < cnt; i++) {
				if(mCardOrderProc.getOrder(iOrderCardType, 1, i).getType() == 6) {
					findIndex = i;
					break;
				}
			}

			scene.AddEvent_Focus(PageDefine.getRateX(findIndex*185 + 130), PageDefine.getRateY(650), 280, true, true);
			scene.NextEvent();
			mMainTutorial.setTutorialSet(true);
		} break;

		// Step 805 does the same, but points at the first type 5 card.
		case 805 : {

			GlobalTutorialScene scene = new GlobalTutorialScene(this);
			GetTopParent().AddPopupChild(scene);
			scene.SetUserData(800000);
			scene.set();
			scene.AddEvent_FocusOff(false);
			scene.AddEvent_Talk(GlobalLoadText.LoadText(18, 19), true);

			int findIndex = 0;
			int cnt = mCardOrderProc.getCardCount(iOrderCardType);
			for(int i = 0; i < cnt; i++) {
				if(mCardOrderProc.getOrder(iOrderCardType, 1, i).getType() == 5) {
					findIndex = i;
					break;
				}
			}

			scene.AddEvent_Focus(PageDefine.getRateX(findIndex*185 + 130), PageDefine.getRateY(650), 280, true, true);
			scene.NextEvent();
			mMainTutorial.setTutorialSet(true);
		} break;

		// Step 806 focuses a fixed point on the right side of the board, with a smaller radius of
		// 200.
		case 806 : {
			GlobalTutorialScene scene = new GlobalTutorialScene(this);
			GetTopParent().AddPopupChild(scene);
			scene.SetUserData(800000);
			scene.set();
			scene.AddEvent_FocusOff(false);
			scene.AddEvent_Talk(GlobalLoadText.LoadText(18, 20), true);
			scene.AddEvent_Focus(PageDefine.getRateX(1020), PageDefine.getRateY(230), 200, true, true);
			scene.NextEvent();
			mMainTutorial.setTutorialSet(true);
		} break;

		case 807 : {
			GlobalTutorialScene scene = new GlobalTutorialScene(this);
			GetTopParent().AddPopupChild(scene);
			scene.SetUserData(800000);
			scene.set();
			scene.AddEvent_FocusOff(false);
			scene.AddEvent_Talk(GlobalLoadText.LoadText(18, 21), true);
			scene.NextEvent();
			mMainTutorial.setTutorialSet(true);
		} break;
		}
	}

	/**
	 * isTutorialTouch guards against handling a scene end twice. The scene is released only after
	 * that guard passes.
	 */
	@Override
	public void onTutorialSceneEnd(TutorialScene pOwner) {
		if(mMainTutorial.isTutorialTouch()) return;

		switch(mMainTutorial.getTutorialStep()) {
		case 804 :
		case 805 :
		{
			mMainTutorial.setTutorialTouch(true);

			// Clicks the same card that the focus pointed at, using the same search, so the slots
			// fill as the tutorial showed.
			ListHBoard listBoard = (ListHBoard)GetChild(CHILD_LISTBOARD);
			if(listBoard != null) {

				// -1 when no matching card is found
				int findIndex = -1;
				int cnt = mCardOrderProc.getCardCount(iOrderCardType);

				if(mMainTutorial.getTutorialStep() == 804) {
					for(int i = 0; i < cnt; i++) {
						if(mCardOrderProc.getOrder(iOrderCardType, 1, i).getType() == 6) {
							findIndex = i;
							break;
						}
					}
				}
				else if(mMainTutorial.getTutorialStep() == 805) {
					for(int i = 0; i < cnt; i++) {
						if(mCardOrderProc.getOrder(iOrderCardType, 1, i).getType() == 5) {
							findIndex = i;
							break;
						}
					}
				}

				Card pCard = (Card)listBoard.GetChild(findIndex+1);
				clickCard(pCard);
			}

			// The step advances even if the list board is missing.
			mMainTutorial.setTutorialNextStep();
		} break;

		// The upgrade is forced to succeed and the animation plays without any charge or roll. The
		// step then advances when the event reports state 2.
		case 806 :
		{
			mMainTutorial.setTutorialTouch(true);

			bUpgradeSuccess	= true;

			nEventType	= EVENT_UPGRADE;

			XYWHi Rect = GetTopParent().GetScreenXYWHi();
			XYWHi Pos  = GetScreenXYWHi(); 

			CardData pData = mMainCard.getCardData(nBasicCardID);

			CharacterUpgradeEvent newEvent = new CharacterUpgradeEvent(-Pos.X, -Pos.Y, Rect.W, Rect.H, pData);
			AddPopupChild(newEvent);
			newEvent.SetListener(this);
		} break;

		case 807 :
		{
			mMainTutorial.setTutorialTouch(true);
			mMainTutorial.setTutorialNextStep();
		} break;
		}

		if(pOwner != null)
			pOwner.Release();
	}	

	/**
	 * Plays the menu sound for any text-window button, whatever the choice.
	 */
	public void onGlobalTextButtonTouch(BaseObject pOwner, boolean bConfirm) {
		// Sound
		GlobalSoundMenu.playSound(R.raw.menu_select);
	}

	/**
	 * Skipping the tutorial sends a back press and then steps the quit window on the top-level
	 * game.
	 */
	@Override
	public void onTutorialSceneSkip(TutorialScene pOwner) {
		MainGame mainGame = (MainGame)GetTopParent();
		if(mainGame != null) {
			mainGame.onBackPressed();
			mainGame.stepQuitWindow();
		}
	}

	@Override
	public void onTutorialSceneEvent(TutorialScene pOwner, int eventID) {
	}

	/**
	 * Replies to both 10600 and 10700 close the progress bar; the packet contents are not read.
	 */
	@Override
	public void onPacket(int kind, ByteQueue Packet) {
		switch(kind) {
		case 10600 : {
			MainGame.stopProgressBar();
		} break;

		case 10700	: {
			MainGame.stopProgressBar();
		} break;
			
		default : break;
		}
	}

	/**
	 * Any packet error also closes the progress bar, so it never stays on screen after a failure.
	 */
	@Override
	public void onErrorPacket(int kind, ByteQueue Packet) {
		MainGame.stopProgressBar();
	}

	@Override
	public void onTutorialSceneDrawEnd(Gl2dDraw pDraw) {
	}

	@Override
	public void onTutorialSceneDrawStart(Gl2dDraw pDraw) {
	}
}

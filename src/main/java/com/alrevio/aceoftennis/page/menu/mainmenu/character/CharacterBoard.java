/*
 * Builds a character screen with a character preview, six category tabs (board type 5000002 only),
 * two sort tabs and a horizontally scrolling list of card units. createSelectMenu turns the chosen
 * tabs into a card type and an order kind, clears the list and fills only the first units. Step
 * then calls ListStep each frame to append units as scrolling reveals them. Card-unit events turn
 * cards, equip them, open token windows or start a sell confirmation. Equips and sales are sent
 * through PacketHandler, and the onPacket replies refresh marks, the character view and the list,
 * while TutorialStep and onTutorialSceneEnd drive fixed actions for certain tutorial steps.
 */
package com.alrevio.aceoftennis.page.menu.mainmenu.character;

import card.Card;

import com.solmerex.base.BaseObject;
import com.solmerex.base.ByteQueue;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.tutorial.TutorialScene;
import com.solmerex.smashpangpang2.tutorial.TutorialSceneListener;
import com.solmerex.wipi.WipiTools;
import com.alrevio.aceoftennis.R;
import com.alrevio.aceoftennis.analytics.GoogleTracker;
import com.alrevio.aceoftennis.data.MainCard;
import com.alrevio.aceoftennis.data.MainCardListener;
import com.alrevio.aceoftennis.data.MainChara;
import com.alrevio.aceoftennis.data.MainTutorial;
import com.alrevio.aceoftennis.data.card.CardOrderProc;
import com.alrevio.aceoftennis.data.quest.QuestData;
import com.alrevio.aceoftennis.main.MainGame;
import com.alrevio.aceoftennis.net.PacketHandler;
import com.alrevio.aceoftennis.net.PacketHandlerListener;
import com.alrevio.aceoftennis.page.PageDefine;
import com.alrevio.aceoftennis.page.global.GlobalDarkBackground;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.GlobalSoundMenu;
import com.alrevio.aceoftennis.page.global.GlobalTutorialScene;
import com.alrevio.aceoftennis.page.global.LocalBoard;
import com.alrevio.aceoftennis.page.global.LocalTag;
import com.alrevio.aceoftennis.page.global.LocalTextWindow;
import com.alrevio.aceoftennis.page.menu.asset.AssetHandler;
import com.alrevio.aceoftennis.page.menu.chara.CharaBoardHandler;
import com.alrevio.aceoftennis.page.menu.price.PriceData;
import com.alrevio.aceoftennis.page.menu.price.PriceDataHandler;
import com.alrevio.aceoftennis.page.menu.price.PriceDefine;
import com.alrevio.aceoftennis.page.menu.price.PriceSet;

import data.card.CardData;

import global.GlobalLoadText;
import global.GlobalMessageWindowBoard;
import global.GlobalTextWindowListener;

import tools.BaseAlarmBox;
import tools.BaseImage;
import tools.BaseString;
import tools.BaseStringArea;
import tools.BaseTag;
import tools.BaseTagListener;
import tools.BaseTagSet;
import tools.ListHBoard;

public class CharacterBoard extends LocalBoard
		implements BaseTagListener, CardUnitListener, 
			MainCardListener, GlobalTextWindowListener, TutorialSceneListener, PacketHandlerListener{

	private final String LOG_TAG = "CharacterBoard";

	/**
	 * User-data keys that GetChild uses to find each child or popup again; they must stay distinct
	 * so every lookup returns the intended object.
	 */
	private final int CHILD_CHARA = 1001;
	private final int CHILD_TAG_COSTUME = 1002;
	private final int CHILD_TAG_ORDER = 1003;
	private final int CHILD_LISTBOARD = 1004;
	private final int POPUP_SELLWINDOW = 1005;
	private final int POPUP_CANNOTSELLWINDOW = 1006;
	private final int CHILD_CARDCOUNT = 1007;

	private final int SELLWINDOW_WIDTH = 510;
	private final int SELLWINDOW_HEIGHT = 350;
	private final int TOKENWINDOW_WIDTH = 665;
	private final int TOKENWINDOW_HEIGHT = 663;

	private MainTutorial mMainTutorial;
	private MainChara mMainChara;
	private MainCard mMainCard;
	private CardOrderProc mCardOrderProc;
	private PacketHandler mPacketHandler;

	private int nBoardType;
	private PriceSet mSellPriceSet;

	/**
	 * Currently selected category and sort tab indices, remembered so OnTag and createSelectMenu()
	 * can rebuild the list with only one of them changed.
	 */
	private int nItemTag;
	private int nOrderTag;
	/**
	 * Card type and order kind derived from the tabs by createSelectMenu; ListStep, setListBoard
	 * and setCardCount all read them.
	 */
	private int iOrderCardType;
	private int iOrderKind;
	private int nOrderIndex;
	/**
	 * Half-open range [iUnitMinIndex, iUnitMaxIndex) of order positions that the next setListBoard
	 * call adds; ListStep moves it forward so each position is added once.
	 */
	private int iUnitMinIndex;
	private int iUnitMaxIndex;
	/**
	 * Card chosen for sale, stored when the sell popup opens and read again when that popup
	 * closes.
	 */
	private int nCardID;

	/**
	 * nBoardType decides whether category tabs exist and which card types are listed; nItemTag
	 * picks the initial category tab.
	 */
	public CharacterBoard(int x, int y, int w, int h, int nBoardType, int nItemTag){
		super(x, y, w, h);
		
		mMainTutorial = MainTutorial.getInstance();
		mMainChara = MainChara.getInstance();
		mMainCard = MainCard.getInstance();
		mCardOrderProc = new CardOrderProc();
		mPacketHandler = PacketHandler.getInstance();
		
		this.nBoardType = nBoardType;
		
		// Sell price table, indexed by a card's star level minus one.
		mSellPriceSet = new PriceDataHandler().allocPriceData(15);

		BaseObject tmpObj;
		
		// 5000002: character and costume board, otherwise special pet board
		int iCharacterType = 2;
		if(nBoardType == 5000002) iCharacterType = 1;
		
		CharaBoardHandler mCharaBoardHandler = new CharaBoardHandler(0, 0, w, h);
		AddChild(mCharaBoardHandler);
		mCharaBoardHandler.SetUserData(CHILD_CHARA);
		mCharaBoardHandler.setCharaBoard(iCharacterType, mMainChara.getCharacterData(), null);
		mCharaBoardHandler.setLook();
		
		AddChild(new BaseImage(GlobalImageMenu.ImgTagBoard[2], 384, 23, 5, 626, 0));
		
		if(nBoardType == 5000002){
			// Six category tabs whose off/on images come from consecutive pairs of
			// ImgCharacterCostume (0/1 up to 10/11); the tab index later picks the card type in
			// createSelectMenu.
			tmpObj = new LocalTag(379 +18, 19 +18, 463 +41, 40 +0);
			AddChild(tmpObj);
			tmpObj.SetUserData(CHILD_TAG_COSTUME);
			((LocalTag)tmpObj).SetTagCount(6);
			((LocalTag)tmpObj).SetListener(this);
			
			BaseTagSet mTagSet;
			mTagSet = new BaseTagSet(null, GlobalImageMenu.ImgCharacterCostume[16], null, 84, 40, 0);
			mTagSet.setTextOffImage(GlobalImageMenu.ImgCharacterCostume[0], 42, 20, 83, 25, 48);
			mTagSet.setTextOnImage(GlobalImageMenu.ImgCharacterCostume[1], 42, 20, 83, 25, 48);
			((LocalTag)tmpObj).AddTag(mTagSet);
			
			mTagSet = new BaseTagSet(null, GlobalImageMenu.ImgCharacterCostume[16], null, 84, 40, 0);
			mTagSet.setTextOffImage(GlobalImageMenu.ImgCharacterCostume[2], 42, 20, 83, 25, 48);
			mTagSet.setTextOnImage(GlobalImageMenu.ImgCharacterCostume[3], 42, 20, 83, 25, 48);
			((LocalTag)tmpObj).AddTag(mTagSet);
			
			mTagSet = new BaseTagSet(null, GlobalImageMenu.ImgCharacterCostume[16], null, 84, 40, 0);
			mTagSet.setTextOffImage(GlobalImageMenu.ImgCharacterCostume[4], 42, 20, 83, 25, 48);
			mTagSet.setTextOnImage(GlobalImageMenu.ImgCharacterCostume[5], 42, 20, 83, 25, 48);
			((LocalTag)tmpObj).AddTag(mTagSet);
			
			mTagSet = new BaseTagSet(null, GlobalImageMenu.ImgCharacterCostume[16], null, 84, 40, 0);
			mTagSet.setTextOffImage(GlobalImageMenu.ImgCharacterCostume[6], 42, 20, 83, 25, 48);
			mTagSet.setTextOnImage(GlobalImageMenu.ImgCharacterCostume[7], 42, 20, 83, 25, 48);
			((LocalTag)tmpObj).AddTag(mTagSet);
			
			mTagSet = new BaseTagSet(null, GlobalImageMenu.ImgCharacterCostume[16], null, 84, 40, 0);
			mTagSet.setTextOffImage(GlobalImageMenu.ImgCharacterCostume[8], 42, 20, 83, 25, 48);
			mTagSet.setTextOnImage(GlobalImageMenu.ImgCharacterCostume[9], 42, 20, 83, 25, 48);
			((LocalTag)tmpObj).AddTag(mTagSet);
			
			mTagSet = new BaseTagSet(null, GlobalImageMenu.ImgCharacterCostume[16], null, 84, 40, 0);
			mTagSet.setTextOffImage(GlobalImageMenu.ImgCharacterCostume[10], 42, 20, 83, 25, 48);
			mTagSet.setTextOnImage(GlobalImageMenu.ImgCharacterCostume[11], 42, 20, 83, 25, 48);
			((LocalTag)tmpObj).AddTag(mTagSet);
		} // if(nBoardType == 5000002)

		// The two sort tabs exist on every board type; tab 0 maps to order kind 1 and tab 1 to
		// order kind 2.
		tmpObj = new LocalTag(828 +80, 19 +18, 147 +63, 40 +0);
		AddChild(tmpObj);
		tmpObj.SetUserData(CHILD_TAG_ORDER);
		((LocalTag)tmpObj).SetTagCount(2);
		((LocalTag)tmpObj).SetListener(this);

		BaseTagSet mTagSet;
		mTagSet = new BaseTagSet(null, GlobalImageMenu.ImgCharacterCostume[16], null, 105, 40, 0);
		mTagSet.setTextOffImage(GlobalImageMenu.ImgCharacterCostume[12], 52, 20, 85, 29, 48);
		mTagSet.setTextOnImage(GlobalImageMenu.ImgCharacterCostume[13], 52, 20, 85, 29, 48);
		((LocalTag)tmpObj).AddTag(mTagSet);
		
		mTagSet = new BaseTagSet(null, GlobalImageMenu.ImgCharacterCostume[16], null, 105, 40, 0);
		mTagSet.setTextOffImage(GlobalImageMenu.ImgCharacterCostume[14], 52, 20, 85, 29, 48);
		mTagSet.setTextOnImage(GlobalImageMenu.ImgCharacterCostume[15], 52, 20, 85, 29, 48);
		((LocalTag)tmpObj).AddTag(mTagSet);
		
		AddChild(new BaseImage(GlobalImageMenu.ImgCharacterCostume[17], 828 +74, 19 +20, 0));
		
		AddChild(new BaseImage(GlobalImageMenu.ImgTagBoard[5], 379 +18, 39 +38, 695 +27, 2, 0));
		
		AddChild(new BaseImage(GlobalImageMenu.ImgTagBoard[1], 379 +22, 39 +51, 692 +26, 513 +39, 0));

		// The list must exist before createSelectMenu fills it, because the fill methods silently
		// skip when GetChild finds no list.
		allocList();

		// Backdrop for the card-count label that setCardCount places on the same rectangle.
		AddChild(new BaseImage(GlobalImageMenu.ImgCharacterUpgrade[5], 45 +24, 537 +30, 256, 56, 0));
		
		// The constructor always starts on sort tab 0.
		createSelectMenu(nItemTag, 0);

		if(nBoardType == 5000002){
			GoogleTracker.sendScreen("menu_character_costume");
		}else if(nBoardType == 5000003){
			GoogleTracker.sendScreen("menu_character_pet");
		}
	}

	/**
	 * Drops the singleton references and releases the two objects this board allocated itself
	 * before the base class releases the children.
	 */
	public void Release(){
		mMainTutorial = null;
		mMainChara = null;
		mMainCard = null;
		mPacketHandler = null;

		if(mCardOrderProc != null){
			mCardOrderProc.release();
			mCardOrderProc = null;
		} // if(mCardOrderProc != null)

		if(mSellPriceSet != null){
			mSellPriceSet.release();
			mSellPriceSet = null;
		} // if(mSellPriceSet != null)

		super.Release();
	}

	/**
	 * TutorialStep runs before ListStep each frame, and both run before the base step.
	 */
	public synchronized int Step(){
		TutorialStep();
		ListStep();

		return super.Step();
	}

	/**
	 * The constructor does not register with MainCard, so the owner has to call this to receive
	 * onUpdateCard.
	 */
	public void setMainCardListener(){
		if(mMainCard != null) mMainCard.SetListener(this);
	}

	/**
	 * A category tab change keeps the current sort, and any other tag is treated as the sort tab
	 * and keeps the current category.
	 */
	public void OnTag(BaseTag mTag, int iIndex){
		if(mTag.GetUserData() == CHILD_TAG_COSTUME){
			createSelectMenu(iIndex, nOrderTag);
		}else{
			createSelectMenu(nItemTag, iIndex);
		} // if(mTag.GetUserData() == CHILD_TAG_COSTUME)
	}

	/**
	 * Rebuilds the list with the remembered tabs, for use after the card data has changed.
	 */
	public void createSelectMenu(){
		createSelectMenu(nItemTag, nOrderTag);
	}

	// create menu and update orders
	private void createSelectMenu(int iItemTag, int iOrderTag){
		// The category tag only exists on board 5000002, so the null checks skip it on other
		// boards.
		if(GetChild(CHILD_TAG_COSTUME) != null) ((BaseTag)GetChild(CHILD_TAG_COSTUME)).SelectTag(iItemTag);
		if(GetChild(CHILD_TAG_ORDER) != null) ((BaseTag)GetChild(CHILD_TAG_ORDER)).SelectTag(iOrderTag);

		nItemTag = iItemTag;
		nOrderTag = iOrderTag;

		if(nBoardType == 5000002){
			// Category tabs 0 to 5 map to card types 3 to 8; an index outside that range leaves
			// the previous card type in place.
			switch(iItemTag){
				case 0: iOrderCardType = 3; break;
				case 1: iOrderCardType = 4; break;
				case 2: iOrderCardType = 5; break;
				case 3: iOrderCardType = 6; break;
				case 4: iOrderCardType = 7; break;
				case 5: iOrderCardType = 8; break;
			} // switch(iItemTag)
		}else{
			iOrderCardType = 2;
		} // if(nBoardType == 5000002)

		// A sort index other than 0 or 1 leaves the previous order kind unchanged.
		switch(iOrderTag){
			case 0: iOrderKind = 1; break;
			case 1: iOrderKind = 2; break;
		} // switch(iOrderTag)

		iUnitMinIndex = 0;
		// Only the first units up to four are built here; for example, 10 cards give the range
		// [0,4) and 2 cards give [0,2). ListStep adds the rest later.
		iUnitMaxIndex = WipiTools.MIN(4, mCardOrderProc.getCardCount(iOrderCardType));
		nOrderIndex = 0;
		// Tutorial step 809 opens the list scrolled to position 2.
		if(mMainTutorial.getTutorialStep() == 809)
			nOrderIndex = 2;

		// Old units are cleared first, otherwise the new range would be appended after them.
		releaseListAllUnit();
		setListBoard(iOrderCardType, iOrderKind);
		setListScrollPos(nOrderIndex);

		setCardCount(mCardOrderProc.getCardCount(iOrderCardType));
	}

	// add the units that come into view while scrolling
	private void ListStep(){
		int iMaxIndex;
		int iViewCount;
		int iScrollIndex;
		ListHBoard mCardBoard;
		mCardBoard = (ListHBoard) GetChild(CHILD_LISTBOARD);
		if(mCardBoard != null){
			iViewCount = 4;
			iMaxIndex = mCardOrderProc.getCardCount(iOrderCardType);
			// Example: with 10 cards, scroll index 3 and units [0,4) built, the target is min(10,
			// 3+4)=7, so positions 4 to 6 are added and the range becomes [4,7).
			iScrollIndex = mCardBoard.GetScrollPosByIndex();
			if(iMaxIndex > iScrollIndex +iViewCount)
				iMaxIndex = iScrollIndex +iViewCount;

			// The range only grows, so scrolling back never removes or rebuilds units.
			if(iUnitMaxIndex < iMaxIndex){
				iUnitMinIndex = iUnitMaxIndex;
				iUnitMaxIndex = iMaxIndex;
				setListBoard(iOrderCardType, iOrderKind);
			} // if(iUnitMaxIndex < iMaxIndex)
		} // if(mCardBoard != null)
	}

	/**
	 * Creates the list once; later calls find it through CHILD_LISTBOARD and do nothing.
	 */
	private void allocList(){
		ListHBoard mTmpObj;

		mTmpObj = (ListHBoard) GetChild(CHILD_LISTBOARD);
		if(mTmpObj == null){
			mTmpObj = new ListHBoard(388 +21, 60 +39, 696 +3, 533 -3);
			AddChild(mTmpObj);
			mTmpObj.SetUserData(CHILD_LISTBOARD);
			mTmpObj.SetDragType(true);
			mTmpObj.SetUnit(272, 552, 5, 0,  6, 0);
		} // if(mTmpObj == null)
	}

	private void releaseListAllUnit(){
		ListHBoard mTmpObj;
		mTmpObj = (ListHBoard) GetChild(CHILD_LISTBOARD);
		if(mTmpObj != null){
			mTmpObj.releaseChild();
		} // if(mTmpObj != null)
	}

	private void setListScrollPos(int nScrollPos){
		ListHBoard mTmpObj;
		mTmpObj = (ListHBoard)GetChild(CHILD_LISTBOARD);
		if(mTmpObj != null){
			mTmpObj.setScrollPosByIndex(nScrollPos);
		} // if(mTmpObj != null)
	}

	/**
	 * Adds one unit per order position in the current range and skips positions with no card. Each
	 * unit's equip button and mark come from MainChara. Position 0 starts selected, and later
	 * ranges start above 0, so only the first build selects a card.
	 */
	private void setListBoard(int iCardType, int iSelectType){
		ListHBoard mTmpObj;
		CardUnit mCardUnit;
		CardData mCardData;
		mTmpObj = (ListHBoard)GetChild(CHILD_LISTBOARD);
		if(mTmpObj != null){
			for(int i=iUnitMinIndex;i<iUnitMaxIndex;i++){
				mCardData = mCardOrderProc.getOrder(iCardType, iSelectType, i);
				if(mCardData != null){
					mCardUnit = new CardUnit(mCardData);
					mTmpObj.AddUnit(mCardUnit);
					mCardUnit.SetListener(this);
					if(mMainChara != null){
						boolean bFlag = mMainChara.isEquip(mCardData);
						mCardUnit.setButtonEquipState(bFlag);
						mCardUnit.setSelectMark(bFlag);
						if(i == 0){
							mCardUnit.getCard().setSelect(true);
							mCardUnit.getCard().setCardSelectEffect(true);
						} // if(i == 0)
					}
				} // if(mCardData != null)
			} // for(int i=iUnitMinIndex;i<iUnitMaxIndex;i++)
		} // if(mTmpObj != null)
	}

	/**
	 * Fills text 6,7 with the count at placeholder 0 and replaces any previous count label, so
	 * repeated calls leave exactly one label.
	 */
	public void setCardCount(int iCardCount){
		BaseObject mTmpObj;
		String tmpStr = GlobalLoadText.LoadText(6, 7);
		tmpStr = WipiTools.Replace(tmpStr, 0, iCardCount);

		BaseString mTmpString;
		mTmpString = new BaseString(tmpStr);

		if(GetChild(CHILD_CARDCOUNT) != null) GetChild(CHILD_CARDCOUNT).Release();
		mTmpObj = new BaseStringArea(45 +24, 537 +30, 256, 56, mTmpString, 48, 25, 0x00ffffff);
		AddChild(mTmpObj);
		mTmpObj.SetUserData(CHILD_CARDCOUNT);
	}

	/**
	 * Scans the list's units for the given card ID and returns null if there is no list or no
	 * match.
	 */
	private CardUnit getCardUnitByID(int iID){
		ListHBoard mTmpObj;
		CardUnit mCardUnit;
		mTmpObj = (ListHBoard)GetChild(CHILD_LISTBOARD);
		if(mTmpObj != null){
			for(int i=0,iChildCount=mTmpObj.GetChildCount();i<iChildCount;){
				// The counter is incremented before GetChild, so indices 1 through the child count
				// are visited.
				i++;

				mCardUnit = (CardUnit)mTmpObj.GetChild(i);
				if(mCardUnit == null) continue;

				if(mCardUnit.getID() == iID)
					return mCardUnit;
			} // for(int i=0,iChildCount=mTmpObj.GetChildCount();i<iChildCount;)
		} // if(mTmpObj != null)

		return null;
	}

	/**
	 * Sets the equip button and mark on every unit of one type; onPacket uses this to clear a type
	 * before marking the newly equipped card.
	 */
	private void setAllButtonEquipState(byte iType, boolean isEquip){
		ListHBoard mTmpObj;
		CardUnit mCardUnit;
		mTmpObj = (ListHBoard)GetChild(CHILD_LISTBOARD);
		if(mTmpObj != null){
			for(int i=0,iChildCount=mTmpObj.GetChildCount();i<iChildCount;){
				i++;

				mCardUnit = (CardUnit)mTmpObj.GetChild(i);
				if(mCardUnit == null) continue;

				if(mCardUnit.getType() == iType){
					mCardUnit.setButtonEquipState(isEquip);
					mCardUnit.setSelectMark(isEquip);
				} // if(mCardUnit.getType() == iType)
			} // for(int i=0,iChildCount=mTmpObj.GetChildCount();i<iChildCount;)
		} // if(mTmpObj != null)
	}

	/**
	 * Applies the select flag and its effect to every unit; onCardUnitEvent clears all units this
	 * way before selecting the tapped card.
	 */
	private void setSelectAll(boolean bFlag){
		ListHBoard mTmpObj;
		CardUnit mCardUnit;
		mTmpObj = (ListHBoard)GetChild(CHILD_LISTBOARD);
		if(mTmpObj != null){
			for(int i=0,iChildCount=mTmpObj.GetChildCount();i<iChildCount;){
				i++;

				mCardUnit = (CardUnit)mTmpObj.GetChild(i);
				if(mCardUnit == null) continue;

				if(mCardUnit.getCard() != null){
					mCardUnit.getCard().setSelect(bFlag);
					mCardUnit.getCard().setCardSelectEffect(bFlag);
				} // if(mCardUnit.getCard() != null)
			} // for(int i=0,iChildCount=mTmpObj.GetChildCount();i<iChildCount;)
		} // if(mTmpObj != null)
	}

	/**
	 * turnBack disables every unit this way and then re-enables the flipped one; turnFront
	 * re-enables them all.
	 */
	private void setStateAll(boolean bFlag){
		ListHBoard mTmpObj;
		CardUnit mCardUnit;
		mTmpObj = (ListHBoard)GetChild(CHILD_LISTBOARD);
		if(mTmpObj != null){
			for(int i=0,iChildCount=mTmpObj.GetChildCount();i<iChildCount;){
				i++;

				mCardUnit = (CardUnit)mTmpObj.GetChild(i);
				if(mCardUnit == null) continue;

				if(mCardUnit.getCard() != null){
					mCardUnit.setState(bFlag);
					mCardUnit.doState(bFlag);
				} // if(mCardUnit.getCard() != null)
			} // for(int i=0,iChildCount=mTmpObj.GetChildCount();i<iChildCount;)
		} // if(mTmpObj != null)
	}

	/**
	 * Toggles equipment for the unit's card: an equipped card clears the slot for its type,
	 * otherwise the card is equipped there. Local state changes first, then request 11400 carries
	 * the previous equip flag and the ID. Button marks change only when onPacket handles the
	 * reply. A null unit or card does nothing.
	 */
	public void epuipCard(CardUnit mCardUnit){
		if(mCardUnit != null && mCardUnit.getCard() != null){
			int iID;
			boolean bFlag;
			byte iType;
			
			iID = mCardUnit.getCard().getCardData().getID();
			iType = mMainCard.getTypeByID(iID);
			
			bFlag = mMainChara.isEquip(iID);
			if(bFlag)
				mMainChara.remove(iType);
			else
				mMainChara.equip(iType, iID);

			mMainChara.setPlayerSocketCard();

			mPacketHandler.setPacket(11400);
			mPacketHandler.addPacket(bFlag);
			mPacketHandler.addPacket(iID);
			mPacketHandler.send(this);
			MainGame.startProgressBar(8);
		}
	}

	/**
	 * Flips a front-facing card to its back, leaves only this unit active and locks list
	 * scrolling; a card already showing its back is left as it is.
	 */
	public void turnBack(CardUnit mCardUnit){
		Card mCard;
		mCard = mCardUnit.getCard();
		if(mCard.isFront()){
			mCard.setTurn();
			mCard.setCardTouchEffect(false);

			setStateAll(false);
			mCardUnit.setState(true);
			mCardUnit.doState(true);
			((ListHBoard)GetChild(CHILD_LISTBOARD)).setScrollLock(true);
		} // if(mCard.isFront())
	}

	/**
	 * Flips a back-facing card to the front, keeps it selected, reactivates every unit and unlocks
	 * scrolling.
	 */
	public void turnFront(CardUnit mCardUnit){
		Card mCard;
		mCard = mCardUnit.getCard();
		if(!mCard.isFront()){
			mCard.setTurn();
			mCard.setSelect(true);
			mCard.setCardSelectEffect(true);
			mCard.setCardTouchEffect(true);

			setStateAll(true);
			((ListHBoard)GetChild(CHILD_LISTBOARD)).setScrollLock(false);
		} // if(!mCard.isFront())
	}

	/**
	 * Ignores every event while the tutorial is unfinished; tutorial actions run through
	 * onTutorialSceneEnd instead.
	 */
	public void onCardUnitEvent(BaseObject mObj, int nEventID, int nParam) {
		if(mObj == null) return;
		if(!mMainTutorial.isFinishTutorial()) return;

		CardUnit mCardUnit = (CardUnit)mObj;
		Card mCard = mCardUnit.getCard();
		if(mCard == null) return;

		// turning an unselected card only selects it
		if(nEventID != 1001 && nEventID != 1002 ||
				mCard.getSelect()){
			// && binds tighter than ||, so events other than 1001 and 1002 always reach the
			// switch, and a turn event reaches it only on an already selected card; for example,
			// 1001 on an unselected card goes to the else branch.
			switch(nEventID) {
				case 1001:
					turnBack(mCardUnit);
					break;
				case 1002:
					turnFront(mCardUnit);
					break;
				case 1003:
					epuipCard(mCardUnit);
					break;
				case 1004:
					CardTokenWindowFactory mCardTokenWindowFactory;
					// The token window is added as a child of this board and built from the tapped
					// card.
					mCardTokenWindowFactory = new CardTokenWindowFactory();
					AddChild(mCardTokenWindowFactory);
					mCardTokenWindowFactory.makeTokenWindow(mCard);
					break;
				case 1005:
					// Selling is refused when the quest is unfinished, the total skill count is
					// positive and this card's skill count equals that total, for example a total
					// of 3 and a card with 3 skills. The popup uses window type 2, and
					// onGlobalTextWindowClose ignores it.
					if((!QuestData.getInstance().isFinishQuest() && mMainCard.getSkillTitalCount() > 0) &&
							mMainCard.getSkillTitalCount() == mCard.getCardData().getSkill().getCount()){
						// Show the cannot-sell message box
						String tmpStr = GlobalLoadText.LoadText(4, 2);
						BaseString mTmpString = new BaseString(tmpStr);
						LocalTextWindow mGlobalTextWindow;
						mGlobalTextWindow = new LocalTextWindow();
						AddPopupChild(mGlobalTextWindow);
						mGlobalTextWindow.setLocalTextWindow(mTmpString, 2, this);
						mGlobalTextWindow.SetUserData(POPUP_CANNOTSELLWINDOW);
					}else{
						// The ID is kept so that onGlobalTextWindowClose can sell this card after
						// the player confirms.
						nCardID = mCard.getCardData().getID();
						// Board 5000002 uses sell text 4,0 and every other board uses 4,1.
						int iStringIndex = (nBoardType == 5000002) ? 0 : 1;

						PriceData mPriceData;
						// The price entry is chosen by star level minus one, so a 3-star card
						// reads entry 2; the sale repeats the same lookup.
						mPriceData = mSellPriceSet.getPriceData(mCard.getCardData().getStarLevel()-1);

						String tmpStr = GlobalLoadText.LoadText(4, iStringIndex);
						tmpStr = WipiTools.Replace(tmpStr, 0, mPriceData.getPrice());

						// Show the sell confirm message box
						BaseString mTmpString = new BaseString(tmpStr);
						LocalTextWindow mGlobalTextWindow;
						mGlobalTextWindow = new LocalTextWindow();
						AddPopupChild(mGlobalTextWindow);
						mGlobalTextWindow.setLocalTextWindow(mTmpString, 1, this);
						mGlobalTextWindow.SetUserData(POPUP_SELLWINDOW);
					} // if(cannot sell)
					break;
			} // switch(nEventID)
		}else{
			setSelectAll(false);
			mCard.setSelect(true);
			mCard.setCardSelectEffect(true);
		} // if(nEventID != 1001 && nEventID != 1002 || mCard.getSelect())
	}

	/**
	 * Only the sell popup leads to any action, and only when bFlag is true.
	 */
	public void onGlobalTextWindowClose(BaseObject mObj, boolean bFlag){
		if(mObj.GetUserData() != POPUP_SELLWINDOW) return;

		if(bFlag){
			CardData mCardData;
			mCardData = mMainCard.getCardData(nCardID);
			GoogleTracker.sendCardTracker(mCardData.getType(), mCardData.getStarLevel(), false);
			// An equipped card is unequipped and the socket cards are refreshed before the card is
			// removed.
			if(mMainChara.isEquip(nCardID)){
				mMainChara.remove(mCardData.getType());
				mMainChara.setPlayerSocketCard();
			}

			// Asset change and request 10500 happen only if removal succeeds. The coin analytics
			// event is sent on any successful removal, even when calAsset returns false.
			if(mMainCard.removeByID(nCardID)){
				PriceData mPriceData;
				mPriceData = mSellPriceSet.getPriceData(mCardData.getStarLevel()-1); 
				if(AssetHandler.getInstance().calAsset(mPriceData.getPriceType(), mPriceData.getPrice())){
					mPacketHandler.setPacket(10500);
					mPacketHandler.addPacket(mPriceData.getPriceType());
					mPacketHandler.addPacket(mPriceData.getPrice());
					mPacketHandler.send(this);
					MainGame.startProgressBar(9);
				} // if(AssetHandler.getInstance().calAsset(mPriceData.getPriceType(), mPriceData.getPrice()))
				GoogleTracker.sendGetItem("coin_sellcard", mPriceData.getPrice());
			} // if(mMainCard.removeByID(nCardID))
		} // if(bFlag)
	}

	/**
	 * MainCard callback that rebuilds the list from the remembered tabs and unlocks scrolling that
	 * turnBack may have locked.
	 */
	public void onUpdateCard(Object obj) {
		createSelectMenu();
		((ListHBoard)GetChild(CHILD_LISTBOARD)).setScrollLock(false);
	}

	// tutorial start method
	// set tutorial
	public void TutorialStep(){
		// The set flag stops a new scene from being pushed on every Step call while one is already
		// set for this step.
		if(mMainTutorial.isTutorialSet()) return;

		GlobalTutorialScene mGlobalTutorialScene = null;

		ListHBoard mCardBoard;
		mCardBoard = (ListHBoard) GetChild(CHILD_LISTBOARD);

		int iTutorialStep = mMainTutorial.getTutorialStep();
		// Each handled step pushes a scene with user data 800000 onto the top parent and focuses a
		// scaled screen point. Most steps also add a talk line from text group 18. Any step not
		// listed shows nothing.
		switch(iTutorialStep){
			case 404:
				mGlobalTutorialScene = new GlobalTutorialScene(this);
				GetTopParent().AddPopupChild(mGlobalTutorialScene);
				mGlobalTutorialScene.SetUserData(800000);
				mGlobalTutorialScene.set();

				mGlobalTutorialScene.AddEvent_FocusOff(false);
				mGlobalTutorialScene.AddEvent_Talk(GlobalLoadText.LoadText(18, 5), true);
				mGlobalTutorialScene.AddEvent_Focus(PageDefine.getRateX(825), PageDefine.getRateY(650), 220, true, true);
				mGlobalTutorialScene.NextEvent();

				mMainTutorial.setTutorialSet(true);
				break;
			case 405:
				mGlobalTutorialScene = new GlobalTutorialScene(this);
				GetTopParent().AddPopupChild(mGlobalTutorialScene);
				mGlobalTutorialScene.SetUserData(800000);
				mGlobalTutorialScene.set();

				mGlobalTutorialScene.AddEvent_FocusOff(false);
				mGlobalTutorialScene.AddEvent_Talk(GlobalLoadText.LoadText(18, 6), true);
				mGlobalTutorialScene.AddEvent_Focus(PageDefine.getRateX(550), PageDefine.getRateY(650), 220, true, true);
				mGlobalTutorialScene.NextEvent();

				mMainTutorial.setTutorialSet(true);
				break;
			case 609:
				mGlobalTutorialScene = new GlobalTutorialScene(this);
				GetTopParent().AddPopupChild(mGlobalTutorialScene);
				mGlobalTutorialScene.SetUserData(800000);
				mGlobalTutorialScene.set();

				mGlobalTutorialScene.AddEvent_Focus(PageDefine.getRateX(550), PageDefine.getRateY(650), 220, true, true);
				mGlobalTutorialScene.NextEvent();

				mMainTutorial.setTutorialSet(true);
				break;
			case 809:
				mGlobalTutorialScene = new GlobalTutorialScene(this);
				GetTopParent().AddPopupChild(mGlobalTutorialScene);
				mGlobalTutorialScene.SetUserData(800000);
				mGlobalTutorialScene.set();

				mGlobalTutorialScene.AddEvent_FocusOff(false);
				mGlobalTutorialScene.AddEvent_Talk(GlobalLoadText.LoadText(18, 23), true);
				mGlobalTutorialScene.AddEvent_Focus(PageDefine.getRateX(965), PageDefine.getRateY(650), 220, true, true);
				mGlobalTutorialScene.NextEvent();

				mMainTutorial.setTutorialSet(true);
				break;
			case 1006:
				mGlobalTutorialScene = new GlobalTutorialScene(this);
				GetTopParent().AddPopupChild(mGlobalTutorialScene);
				mGlobalTutorialScene.SetUserData(800000);
				mGlobalTutorialScene.set();

				mGlobalTutorialScene.AddEvent_Focus(PageDefine.getRateX(490), PageDefine.getRateY(730), 140, true, true);
				mGlobalTutorialScene.NextEvent();

				mMainTutorial.setTutorialSet(true);
				break;
			case 1010:
				mGlobalTutorialScene = new GlobalTutorialScene(this);
				GetTopParent().AddPopupChild(mGlobalTutorialScene);
				mGlobalTutorialScene.SetUserData(800000);
				mGlobalTutorialScene.set();

				mGlobalTutorialScene.AddEvent_FocusOff(false);
				mGlobalTutorialScene.AddEvent_Talk(GlobalLoadText.LoadText(18, 36), true);
				mGlobalTutorialScene.AddEvent_Focus(PageDefine.getRateX(555), PageDefine.getRateY(400), 400, true, true);
				mGlobalTutorialScene.NextEvent();

				mMainTutorial.setTutorialSet(true);
				break;
		} // switch(iTutorialStep)
	}

	public void onTutorialSceneDrawStart(Gl2dDraw draw) { }
	public void onTutorialSceneDrawEnd(Gl2dDraw draw) { }
	public void onTutorialSceneEvent(TutorialScene scene, int iEvent){ }
	/**
	 * Skipping goes back through MainGame and opens its quit window; the cast expects the top
	 * parent to be MainGame.
	 */
	public void onTutorialSceneSkip(TutorialScene mScene) {
		MainGame mGame = ((MainGame)GetTopParent());
		if(mGame != null){
			mGame.onBackPressed();
			mGame.stepQuitWindow();
		} // if(mGame != null)
	}

	public void onTutorialSceneEnd(TutorialScene mScene) {
		// The touch flag makes the action below run once per step.
		if(mMainTutorial.isTutorialTouch()) return;

		// Steps 404, 405, 609 and 809 equip a fixed list unit (child 2, 1 or 3) and advance only
		// when onPacket gets the 11400 reply; steps 1006 and 1010 advance immediately.
		switch(mMainTutorial.getTutorialStep()){
			case 404:
				mMainTutorial.setTutorialTouch(true);
				epuipCard((CardUnit)((ListHBoard)GetChild(CHILD_LISTBOARD)).GetChild(2));
				break;
			case 405:
			case 609:
				mMainTutorial.setTutorialTouch(true);
				epuipCard((CardUnit)((ListHBoard)GetChild(CHILD_LISTBOARD)).GetChild(1));
				break;
			case 809:
				mMainTutorial.setTutorialTouch(true);
				epuipCard((CardUnit)((ListHBoard)GetChild(CHILD_LISTBOARD)).GetChild(3));
				break;
			case 1006:
				mMainTutorial.setTutorialTouch(true);
				CardUnit mCardUnit = (CardUnit)((ListHBoard)GetChild(CHILD_LISTBOARD)).GetChild(1);
				CardTokenWindowFactory mCardTokenWindowFactory;
				mCardTokenWindowFactory = new CardTokenWindowFactory();
				AddChild(mCardTokenWindowFactory);
				mCardTokenWindowFactory.makeTokenWindow(mCardUnit.getCard());
				mMainTutorial.setTutorialNextStep();
				break;
			case 1010:
				mMainTutorial.setTutorialTouch(true);
				turnBack((CardUnit)((ListHBoard)GetChild(CHILD_LISTBOARD)).GetChild(1));
				mMainTutorial.setTutorialNextStep();
				break;
		} // switch(mMainTutorial.getTutorialStep())

		// The finished scene is released here, after its action has run.
		if(mScene != null)
			mScene.Release();
	}

	// tutorial end method

	public void onGlobalTextButtonTouch(BaseObject mObj, boolean bFlag) {
		GlobalSoundMenu.playSound(R.raw.menu_select);
	}

	public void onPacket(int iPacketID, ByteQueue mPacket) {
		switch(iPacketID){
			// Reads a boolean and a card ID in the order the request wrote them. True means the
			// card was equipped before and is now removed, so its marks are cleared. False means
			// it is now equipped, so other units of its type are cleared and this one is marked.
			case 11400:
				MainGame.stopProgressBar();
				boolean bFlag;
				bFlag = mPacket.GetBoolean();
				CardUnit mCardUnit;
				mCardUnit = getCardUnitByID(mPacket.GetInt());
				if(mCardUnit != null){
					if(bFlag){
						mCardUnit.setButtonEquipState(false);
						mCardUnit.setSelectMark(false);
					}else{
						setAllButtonEquipState(mCardUnit.getType(), false);
						mCardUnit.setButtonEquipState(true);
						mCardUnit.setSelectMark(true);
					} // if(bFlag)
				} // if(mCardUnit != null)

				if(mMainCard != null && mMainChara != null){
					// Refreshes MainCard's equip numbers from the current socket card IDs.
					mMainCard.setEquipNum(mMainChara.getSocketCardID(), 6);
				} // if(mMainCard != null && mMainChara != null)

				// Redraws the character preview with its new equipment.
				if(((CharaBoardHandler)GetChild(CHILD_CHARA)) != null && mMainChara != null){
					((CharaBoardHandler)GetChild(CHILD_CHARA)).setChara(0, mMainChara.getCharacterData());
				} // if(((CharaBoardHandler)GetChild(CHILD_CHARA)) != null)

				if(mMainTutorial != null){
					// Equip-based tutorial steps advance only here, so the step stays current
					// while the request is pending.
					switch(mMainTutorial.getTutorialStep()){
						case 404:
						case 405:
						case 609:
						case 809:
							mMainTutorial.setTutorialNextStep();
					} // switch(mMainTutorial.getTutorialStep())
				} // if(mMainTutorial != null)
				break;
			// Sale reply: reads the price type and then the price, and shows a 2000 ms alarm with
			// the type name and amount. It then rebuilds the list without the sold card, redraws
			// the character and unlocks scrolling.
			case 10500:
				MainGame.stopProgressBar();
				if(mPacket != null){
					int iType = mPacket.GetInt();
					int iPrice = mPacket.GetInt();

					GetScreenXYWHi();
					String tmpStr = GlobalLoadText.LoadText(5, 8);
					tmpStr = WipiTools.Replace(tmpStr, 0, PriceDefine.getString(iType));
					tmpStr = WipiTools.Replace(tmpStr, 1, iPrice);

					AddChild(new BaseAlarmBox(-9999, -9999, -9999, -9999, 2000L, new GlobalDarkBackground(180), new GlobalMessageWindowBoard(0, 0, 0, 0), tmpStr, 30));

					createSelectMenu();
					((CharaBoardHandler)GetChild(CHILD_CHARA)).setChara(0, mMainChara.getCharacterData());

					((ListHBoard)GetChild(CHILD_LISTBOARD)).setScrollLock(false);

					setCardCount(mCardOrderProc.getCardCount(iOrderCardType));
				} // if(mPacket != null)
				break;
		} // switch(iPacketID)
	}

	/**
	 * A failed request only stops the progress bar; the local equip or sale changes made before
	 * sending stay in place.
	 */
	public void onErrorPacket(int iPacketID, ByteQueue mPacket) {
		MainGame.stopProgressBar();
	}
}

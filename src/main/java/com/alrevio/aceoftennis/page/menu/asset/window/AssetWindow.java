/*
 * Shop window that lists six items for one asset type, chosen by the constructor argument (2 to
 * 5), and drives their purchase. set() must run after the window is attached, since it centres the
 * window on the top parent, loads the price list, adds the ribbon and builds the six icons from
 * price entries starting at iBuyIndex. Choosing an icon opens a BuyWindow. Its result arrives
 * through onBuyWindowEvent and is acted on when its move effect ends, showing a success alarm or a
 * failure or shortage dialog. For type 3, the end of the success alarm rebuilds the icons from
 * entries 6 to 11 and adds an extra message.
 */
package com.alrevio.aceoftennis.page.menu.asset.window;

import com.solmerex.analytics.Analytics;
import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWHi;
import com.alrevio.aceoftennis.R;
import com.alrevio.aceoftennis.analytics.GoogleTracker;
import com.alrevio.aceoftennis.main.MainGame;
import com.alrevio.aceoftennis.page.global.GlobalDarkBackground;
import com.alrevio.aceoftennis.page.global.GlobalIcon;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.GlobalSoundMenu;
import com.alrevio.aceoftennis.page.global.LocalMainWindow;
import com.alrevio.aceoftennis.page.global.LocalTextWindow;
import com.alrevio.aceoftennis.page.menu.buywindow.BuyWindow;
import com.alrevio.aceoftennis.page.menu.buywindow.BuyWindowListener;
import com.alrevio.aceoftennis.page.menu.price.PriceDataHandler;
import com.alrevio.aceoftennis.page.menu.price.PriceDefine;
import com.alrevio.aceoftennis.page.menu.price.PriceSet;

import global.GlobalLoadText;
import global.GlobalMessageWindowBoard;
import global.GlobalTextWindowListener;

import tools.BaseAlarmBox;
import tools.BaseAlarmBoxListener;
import tools.BaseButton;
import tools.BaseIcon;
import tools.BaseIconListener;
import tools.BaseImage;
import tools.BaseImageSet;
import tools.BaseString;
import tools.Debug;

public class AssetWindow extends LocalMainWindow 
implements BaseIconListener, BuyWindowListener, GlobalTextWindowListener, BaseAlarmBoxListener {
	
	private final String LOG_TAG = "AssetWindow";
	
	public static final int POPUP_GOLDWINDOW	= 10001;
	public static final int POPUP_COINWINDOW	= 10002;
	public static final int POPUP_LIGHTNINGWINDOW	= 10003;
	public static final int POPUP_FISTWINDOW	=   10004;
	
	
	private final int ASSETWINDOW_WIDTH = 744;
	private final int ASSETWINDOW_HEIGHT = 651;
	
	/**
	 * Size of each BuyWindow opened by OnSelect, which centres it on screen for types other than
	 * 2.
	 */
	private final int BUYWINDOW_WIDTH = 630;
	private final int BUYWINDOW_HEIGHT = 350;
	
	
	private final static int WINDOW_W = 744;
	private final static int WINDOW_H = 651;
	private final static int WINDOW_X = 268;
	private final static int WINDOW_Y = 74;
	
	private final static int WINDOW_W2 = 716;
	private final static int WINDOW_H2 = 574;
	private final static int WINDOW_X2 = 14;
	private final static int WINDOW_Y2 = 65;
	
	/**
	 * User-data ids of the six icons; getItemIndex maps them to 0..5, left to right with the top
	 * row first.
	 */
	private final int ICON_1 = 2001;
	private final int ICON_2 = 2002;
	private final int ICON_3 = 2003;
	private final int ICON_4 = 2004;
	private final int ICON_5 = 2005;
	private final int ICON_6 = 2006;
	
	private final int POPUP_BUYWINDOW = 2007;
	
	private final int CHILD_MORE_BOARD = 2009;
	private final int CHILD_MORE_TEXT = 2010;
	
	private final int POPUP_FAIL_CHARGE = 2011;
	private final int POPUP_LACK = 2012;
	
	private final int BUTTON_TAPJOY  = 2013;
	private final int ID_RIBBON = 2015;
	
	/**
	 * Values of iSaleType, which starts at 0 (neither); SALETYPE_FIRST switches the extra message
	 * to image 22 with its own size, and any other value uses image 18.
	 */
	private final int SALETYPE_FIRST = 1;
	private final int SALETYPE_ONEMORE = 2;
	
	/**
	 * Asset type shown, 2 to 5; it picks the ribbon, the unit class for each icon and the
	 * analytics labels.
	 */
	private int nBuyType;
	private int iSaleType;
	/**
	 * Offset added to icon positions to pick price entries: 0 at first, 6 once the type-3
	 * follow-up offer is shown.
	 */
	private int iBuyIndex;
	private int nNextEvent;
	/**
	 * Position 0..5 of the last chosen icon; set() resets it to -1 until an icon is chosen.
	 */
	private int nItemIndex;
	/**
	 * Last result reported by the BuyWindow; it is read and reset to 0 when that window's move
	 * effect ends.
	 */
	private int nChargeResult;
	
	private PriceSet mPriceSet;
	
/**
 * Geometry is left at zero here and given by set(); only the type and offsets are stored, and one
 * analytics screen is sent for types 2 to 5.
 */
public AssetWindow(int nBuyType){
		
		super(0, 0, 0, 0, 0, 0, 0, 0);
		
		this.nBuyType = nBuyType;
		iSaleType = 0;
		iBuyIndex = 0;
		if(nBuyType == 2)
			GoogleTracker.sendScreen("menu_goldbar");
		else if(nBuyType == 3)
			GoogleTracker.sendScreen("menu_coin");
		else if(nBuyType == 4)
			GoogleTracker.sendScreen("menu_lightning");
		else if (nBuyType == 5)
			GoogleTracker.sendScreen("menu_fist");
	}
	
	public void set(){
		XYWHi rt = GetTopParent().GetScreenXYWHi();
		
		// Centres the window on the top parent, e.g. a 1280x720 screen gives x = (1280-744)/2 =
		// 268 and y = (720-651)/2 = 34.
		super.set(
				(rt.W-ASSETWINDOW_WIDTH)/2,
				(rt.H-ASSETWINDOW_HEIGHT)/2,
				ASSETWINDOW_WIDTH, ASSETWINDOW_HEIGHT,
				WINDOW_X2, WINDOW_Y2,
				WINDOW_W2, WINDOW_H2,
				true, true, true, null);
		// set() can run again on the same window, so the old price set and ribbon are released
		// before new ones are made.
		nItemIndex = -1;
		if(mPriceSet != null){
			mPriceSet.release();
			mPriceSet = null;
		}
		
		if(GetChild(ID_RIBBON)!=null)
			GetChild(ID_RIBBON).Release();
		
		PriceDataHandler handler = new PriceDataHandler();
		// The price set has to exist before allocItemIcon, which reads one entry from it for each
		// icon.
		mPriceSet = handler.allocPriceData(nBuyType);
		
		BaseImage imgRibbon = new BaseImage(
				GlobalImageMenu.ImgAssetWindow[getRibbonIndex(nBuyType)],
				372, -24, 347, 88, 17);
		AddChild(imgRibbon);
		imgRibbon.SetUserData(ID_RIBBON);
		allocItemIcon();
		allocMoreMessage();
	}
	
	/**
	 * Rebuilds all six icons: each existing icon is released first, and a new one is added only
	 * when no child with that id is left, so calling this again puts in units for the current
	 * iBuyIndex.
	 */
	private void allocItemIcon(){
		if(GetChild(ICON_1) != null)GetChild(ICON_1).Release();
		if(GetChild(ICON_1) == null){
			GlobalIcon icon1 = new GlobalIcon(31, 95, 227, 256);
			icon1.SetImageSet(allocAssetUnit(nBuyType, iBuyIndex+0));
			icon1.SetUserData(ICON_1);
			icon1.SetBaseIconListener(this);
			icon1.SetTouchSize(110);
			AddChild(icon1);
		}
		
		if(GetChild(ICON_2) != null)GetChild(ICON_2).Release();
		if(GetChild(ICON_2) == null){
			GlobalIcon icon2 = new GlobalIcon(259, 95, 227, 256);
			icon2.SetImageSet(allocAssetUnit(nBuyType, iBuyIndex+1));
			icon2.SetUserData(ICON_2);
			icon2.SetBaseIconListener(this);
			icon2.SetTouchSize(110);
			AddChild(icon2);
		}
		
		if(GetChild(ICON_3) != null)GetChild(ICON_3).Release();
		if(GetChild(ICON_3) == null){
			GlobalIcon icon3 = new GlobalIcon(487, 95, 227, 256);
			icon3.SetImageSet(allocAssetUnit(nBuyType, iBuyIndex+2));
			icon3.SetUserData(ICON_3);
			icon3.SetBaseIconListener(this);
			icon3.SetTouchSize(110);
			AddChild(icon3);
		}
		
		if(GetChild(ICON_4) != null)GetChild(ICON_4).Release();
		if(GetChild(ICON_4) == null){
			GlobalIcon icon4 = new GlobalIcon(31, 355, 227, 256);
			icon4.SetImageSet(allocAssetUnit(nBuyType, iBuyIndex+3));
			icon4.SetUserData(ICON_4);
			icon4.SetBaseIconListener(this);
			icon4.SetTouchSize(110);
			AddChild(icon4);
		}
		
		if(GetChild(ICON_5) != null)GetChild(ICON_5).Release();
		if(GetChild(ICON_5) == null){
			GlobalIcon icon5 = new GlobalIcon(259, 355, 227, 256);
			icon5.SetImageSet(allocAssetUnit(nBuyType, iBuyIndex+4));
			icon5.SetUserData(ICON_5);
			icon5.SetBaseIconListener(this);
			icon5.SetTouchSize(110);
			AddChild(icon5);
		}
		
		if(GetChild(ICON_6) != null)GetChild(ICON_6).Release();
		if(GetChild(ICON_6) == null){
			GlobalIcon icon6 = new GlobalIcon(487, 355, 227, 256);
			icon6.SetImageSet(allocAssetUnit(nBuyType, iBuyIndex+5));
			icon6.SetUserData(ICON_6);
			icon6.SetBaseIconListener(this);
			icon6.SetTouchSize(110);
			AddChild(icon6);
		}		
	}
	
	private void allocMoreMessage(){
				
		// At offset 0 the extra board and text are removed; otherwise both are rebuilt with a
		// sliding move, the board from x -254 to -239 and the text 15 pixels right of its start.
		if(iBuyIndex == 0){
			if(GetChild(CHILD_MORE_BOARD)!=null)GetChild(CHILD_MORE_BOARD).Release();
			
			if(GetChild(CHILD_MORE_TEXT)!=null)GetChild(CHILD_MORE_TEXT).Release();
		}else{
			if(GetChild(CHILD_MORE_BOARD)!=null)GetChild(CHILD_MORE_BOARD).Release();
			
			BaseImage imgThx = new BaseImage(
					GlobalImageMenu.ImgLotteryResult[15],
					-254, 127, 246, 145, 0);
			AddChild(imgThx);
			imgThx.SetUserData(CHILD_MORE_BOARD);
			imgThx.SetDynamicMove(0, 10, 0, 1, -1, -254, 127, -239, 127);
			
			if(GetChild(CHILD_MORE_TEXT)!=null)GetChild(CHILD_MORE_TEXT).Release();
			Debug.Log(LOG_TAG, "allocMoreMessage() : iSaleType = " + iSaleType);
			int Index = getMoreMessageTextIndex();
			int nWidth = getMoreMessageTextWidth(Index);
			int nHeight = getMoreMessageTextHeight(Index);		
			// Centres the text on (-138, 199): for image 18, 194x103 gives x = -235 and y = 148;
			// for SALETYPE_FIRST, 207x93 gives x = -241 and y = 153.
			int x = (-138-nWidth/2);
			int y = (199-nHeight/2);
			
			BaseImage imgMore = new BaseImage(
					GlobalImageMenu.ImgLotteryResult[Index],
					x, y, nWidth, nHeight, 0);
			AddChild(imgMore);
			imgMore.SetUserData(CHILD_MORE_TEXT);	
			imgMore.SetDynamicMove(0, 10, 0, 1, -1, x, y, x+15, y);
		}
				
	}
	
	/**
	 * Index into ImgLotteryResult: 22 for SALETYPE_FIRST, 18 otherwise; the width and height
	 * getters below make the same choice and ignore their argument.
	 */
	private int getMoreMessageTextIndex(){
		int Index = 18;
		if(iSaleType == SALETYPE_FIRST)
			Index = 22;
		
		return Index;
	}
	
	
	private int getMoreMessageTextWidth(int Index){
		int nWidth = 194;
		if(iSaleType == SALETYPE_FIRST)
			nWidth = 207;
		return nWidth;
	}
	
	private int getMoreMessageTextHeight(int Index){
		int nHeight = 103;
		if(iSaleType == SALETYPE_FIRST)
			nHeight = 93;
		return nHeight;
	}
	
	/**
	 * Builds one icon's image set from the price entry at Index: type 2 also passes a ticket count
	 * from PriceDefine, type 3 passes the index, and types 4 and 5 pass only the entry; any other
	 * type returns null.
	 */
	private BaseImageSet allocAssetUnit(int nAssetId, int Index){
		BaseImageSet iset = null;
		
		switch(nAssetId){
		case 2:
			iset = new GoldUnit(mPriceSet.getPriceData(Index),Index,PriceDefine.getBossContinueTicketCount(Index));
			break;
		case 3:
			iset = new CoinUnit(mPriceSet.getPriceData(Index), Index);
			break;
		case 4:
			iset = new LightningUnit(mPriceSet.getPriceData(Index));
			break;
		case 5:
			iset = new FistUnit(mPriceSet.getPriceData(Index));
			break;
		}
		
		return iset;
	}
	
	@Override
	public void Release(){
		// The price set is released before the base release, as set() also does before loading a
		// new one.
		if(mPriceSet != null){
			mPriceSet.release();
			mPriceSet = null;
		}
		
		super.Release();
	}
	
	/**
	 * Releases the child whose user data matches that of obj.
	 */
	public void closeWindow(BaseObject obj){
		if(GetChild(obj.GetUserData()) != null)GetChild(obj.GetUserData()).Release();
	}
	
	@Override
	public void OnSelect(BaseIcon icon){
		// All six icons share one path; selections with any other user data do nothing.
		switch(icon.GetUserData()){
		case ICON_1:
		case ICON_2:
		case ICON_3:
		case ICON_4:
		case ICON_5:
		case ICON_6:
			XYWHi rt = GetTopParent().GetScreenXYWHi();
		XYWHi abs = GetScreenXYWHi();
		
		// The price entry used is nItemIndex + iBuyIndex, e.g. the third icon during the follow-up
		// offer gives 2 + 6 = 8.
		nItemIndex = getItemIndex(icon.GetUserData());
		if(nBuyType == 2){
			// For type 2 the BuyWindow is placed off screen at -5000, given command 10002 and
			// closed straight away instead of being shown.
			BuyWindow win  = new BuyWindow(
					-5000, -5000,
					BUYWINDOW_WIDTH, BUYWINDOW_HEIGHT, 
					mPriceSet.getPriceData(nItemIndex+iBuyIndex!=0?nItemIndex+iBuyIndex:nItemIndex), null, nBuyType, AssetWindow.this);
			AddPopupChild(win);
			win.SetUserData(POPUP_BUYWINDOW);
			win.setResource();
			win.SetMoveEffectListener(AssetWindow.this);
			Analytics.SendScreen("Screen_GoldbarBuy");
			win.onWindowEvent(null, 10002);
			win.closeWindow();
		}
		else{
			// Other types centre the BuyWindow on the top parent; subtracting this window's
			// absolute position turns the screen-centred point into coordinates relative to this
			// window.
			BuyWindow win  = new BuyWindow(
					-abs.X+(rt.W - BUYWINDOW_WIDTH)/2, -abs.Y+(rt.H - BUYWINDOW_HEIGHT)/2, 
					BUYWINDOW_WIDTH, BUYWINDOW_HEIGHT, 
					mPriceSet.getPriceData(nItemIndex+iBuyIndex!=0?nItemIndex+iBuyIndex:nItemIndex),null, nBuyType, AssetWindow.this);
			AddPopupChild(win);
			win.SetUserData(POPUP_BUYWINDOW);
			win.setResource();
			// With this window as move-effect listener, OnBaseMoveEffectEvent handles the stored
			// result when the BuyWindow's effect ends.
			win.SetMoveEffectListener(AssetWindow.this);
		}
		}
	}
	
	@Override
	public void OnButtonClick(BaseButton button){
		switch(button.GetUserData()){
		// Clicks on BUTTON_TAPJOY are swallowed here; every other button goes to the base window.
		case BUTTON_TAPJOY:
			break;
		default:
			super.OnButtonClick(button);
			break;
		}
	}
	
	@Override
	public void onBuyWindowEvent(BaseObject obj, int nCmd) {
		// Only stores the result; nothing is shown until the move effect reports its end.
		nChargeResult = nCmd;
	}
	
	@Override
	public void OnBaseMoveEffectEvent(BaseObject object, int userData) {
		
		// 이동 효과 종료
		if(userData == 2){
			
			if(object!=null)
				object.Release();
			
			BaseAlarmBox msgInfo;
			BaseString msgInfoStr;
			LocalTextWindow textWindow;
			BaseString msgStr;
			
			switch(nChargeResult){
			case 1: // 구매완료
				msgInfoStr = PriceDefine.getChargeResult(nChargeResult);
				// A timed alarm box with this window as listener, so OnAlarmBoxTimeOver runs when
				// it expires.
				msgInfo = new BaseAlarmBox(
						-9999, -9999, -9999, -9999, 2000, 
						new GlobalDarkBackground(180),
						new GlobalMessageWindowBoard(0, 0, 0, 0),
						msgInfoStr.get(),
						30);
				AddPopupChild(msgInfo);
				msgInfo.SetListener(AssetWindow.this);
				GlobalSoundMenu.playSound(R.raw.menu_asset);
				
				// Analytics receive the price of entry nItemIndex for types 3 to 5; type 2 sends
				// nothing here.
				if(mPriceSet != null){
					long nPrice = mPriceSet.getPriceData(nItemIndex).getPrice();
					if(nBuyType == 3){
						GoogleTracker.sendUseItem("goldbar_buy_coin",nPrice);	
					} 
					else if(nBuyType == 4)
					{
						GoogleTracker.sendUseItem("goldbar_buy_lightning",nPrice);	
					}
					else if(nBuyType == 5){
						GoogleTracker.sendUseItem("goldbar_buy_fist",nPrice);	
					}
				}
				break;
			
			case -3: // 구매실패
				MainGame.stopProgressBar();
				msgStr = new BaseString(GlobalLoadText.LoadText(2,10));
				textWindow = new LocalTextWindow();
				AddPopupChild(textWindow);
				textWindow.setLocalTextWindow(msgStr, 2, AssetWindow.this);
				textWindow.SetUserData(POPUP_FAIL_CHARGE);
				break;
				
			case -2: // 화폐부족
				// The shortage text depends on the entry's price type, which
				// onGlobalTextWindowClose reuses as the asset type of a new window.
				msgStr = PriceDefine.getLackText(mPriceSet.getPriceData(nItemIndex).getPriceType());
				textWindow = new LocalTextWindow();
				AddPopupChild(textWindow);
				textWindow.setLocalTextWindow(msgStr, 1, AssetWindow.this);
				textWindow.SetUserData(POPUP_LACK);					
				break;
			}
			// Reset so that a later move-effect end without a new result shows nothing.
			nChargeResult = 0;
		}
		
	}

	@Override
	public void onGlobalTextButtonTouch(BaseObject object, boolean isOkButton) {
		GlobalSoundMenu.playSound(R.raw.menu_select);
		
	}
	
	@Override
	public void onGlobalTextWindowClose(BaseObject object, boolean btnResult) {
		switch(object.GetUserData()){
		case POPUP_LACK:
			// Confirming the shortage dialog opens another AssetWindow whose type is the entry's
			// price type.
			if (btnResult)
				createWindow(mPriceSet.getPriceData(nItemIndex).getPriceType());
			break;
		}
	}
	
	public void createWindow(int Id){	
		AssetWindow window = new AssetWindow(Id);
		// Attached before set(), because set() reads the top parent's screen size to centre the
		// window.
		GetTopParent().AddPopupChild(window);
		window.set();
	}
	
	@Override
	public void OnAlarmBoxTimeOver(BaseAlarmBox alarmBox) {
		Debug.Log(LOG_TAG, "OnAlarmBoxTimeOver() nBuyType = " + nBuyType);
		if(alarmBox!=null)alarmBox.Release();
		// For type 3 only, after the success alarm ends, the window switches to SALETYPE_ONEMORE
		// with offset 6, so the icons show price entries 6 to 11 and the extra message appears.
		if(nBuyType == 3)
		{
			Debug.Log(LOG_TAG, "OnAlarmBoxTimeOver()");
			iSaleType = SALETYPE_ONEMORE;
			iBuyIndex = 6;
			allocItemIcon();
			allocMoreMessage();
		}
	}
	
	@Override
	public int BackPress(){
		int event = super.BackPress();
		
		// -1 from the base means it did not handle the press; the window then closes itself and
		// reports 0.
		if(event == -1){
			closeWindow();
			event = 0;
		}
		return event;
		
	}
	
	/**
	 * ICON_1..ICON_6 map to 0..5; an unknown id falls back to 0.
	 */
	private int getItemIndex(int iconId){
		int itemIndex = 0;
		switch(iconId){
		case ICON_1: itemIndex = 0; break;
		case ICON_2: itemIndex = 1; break;
		case ICON_3: itemIndex = 2; break;
		case ICON_4: itemIndex = 3; break;
		case ICON_5: itemIndex = 4; break;
		case ICON_6: itemIndex = 5; break;
		}
		
		return itemIndex;
	}
	
	/**
	 * Ribbon image index: types 2 to 5 give 15 to 18, and any other type gives -1.
	 */
	private int getRibbonIndex(int nBuyType){
		int Index = -1;
		switch(nBuyType){
		case 2:
			Index = 15;
			break;
		case 3:
			Index = 16;
			break;
		case 4:
			Index = 17;
			break;
		case 5:
			Index = 18;
			break;
		}
		
		return Index;
		
	}
	
}

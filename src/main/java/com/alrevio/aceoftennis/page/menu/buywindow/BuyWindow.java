/*
 * Confirmation window for buying one shop product described by a PriceData. setResource fills the
 * message text and calls init, which adds the price unit and text area. Confirming charges the
 * price against game time: with enough currency it takes the product and sends packet 11200, and
 * when currency is lacking it opens the charge module through MainGame, whose success callback
 * takes the same path. onPacket then notifies the listener and closes the window. The bBuy and
 * bChargeModule flags stop repeated taps from starting a second purchase or charge flow.
 */
package com.alrevio.aceoftennis.page.menu.buywindow;

import com.solmerex.analytics.Analytics;
import com.solmerex.base.BaseObject;
import com.solmerex.base.ByteQueue;
import com.solmerex.base.IconImageList;
import com.solmerex.base.TextArea;
import com.solmerex.base.XYWHi;
import com.solmerex.chargemodule.ChargeModuleListener;
import com.solmerex.gl2d.Gl2dImage;
import com.solmerex.wipi.WipiTools;
import com.alrevio.aceoftennis.R;
import com.alrevio.aceoftennis.analytics.GoogleTracker;
import com.alrevio.aceoftennis.data.MainData;
import com.alrevio.aceoftennis.data.MainOption;
import com.alrevio.aceoftennis.data.MainTime;
import com.alrevio.aceoftennis.main.CheatButton;
import com.alrevio.aceoftennis.main.MainGame;
import com.alrevio.aceoftennis.net.PacketHandler;
import com.alrevio.aceoftennis.net.PacketHandlerListener;
import com.alrevio.aceoftennis.page.global.GlobalSoundMenu;
import com.alrevio.aceoftennis.page.global.LocalMainMessageWindow;
import com.alrevio.aceoftennis.page.menu.price.PriceData;
import com.alrevio.aceoftennis.page.menu.price.PriceUnit;

import global.GlobalImageBase;
import global.GlobalLoadText;
import global.GlobalMessageBoard;
import global.GlobalWindowListener;

import tools.BaseButton;
import tools.Debug;

/**
 * 샵 구매 처리 창.
 *
 */
public class BuyWindow extends LocalMainMessageWindow implements
		GlobalWindowListener,
		PacketHandlerListener,
		ChargeModuleListener
{
	private final String LOG_TAG = "BuyWindow";

	/**
	 * User-data tags that init attaches to the text area and price unit children.
	 */
	private final int TEXT = 1003;
	private final int UNIT_PRICE = 1004;
	private final int WINDOW_LACK = 1005;

	private Gl2dImage mImgBack[];
	private Gl2dImage mImgCancle;
	private Gl2dImage mImgConfirm;

	private String mText;

	private	MainTime mMainTime = MainTime.getInstance();

	private PacketHandler mPacketHandler = PacketHandler.getInstance();

	private BuyWindowListener mListener;
	
	/**
	 * Set once a purchase starts so a second confirm or callback cannot take the product twice;
	 * only onErrorPacket clears it.
	 */
	private boolean bBuy;
	/**
	 * True while the external charge flow is open; both charge callbacks clear it.
	 */
	private boolean bChargeModule;
	
	private PriceData mPriceData;
	/**
	 * Selects the message row and the analytics screen names; only values 2 to 5 have entries.
	 */
	private int nBuyID;
	private IconImageList mIconList;


	/**
	 * 생성자
	 *
	 */
	public BuyWindow(int x, int y, int width, int height, PriceData data,
			IconImageList iconList, int nBuyID, BuyWindowListener listener)
	{
		super(x, y, width, height, 1);

		mListener = listener;

		// Board inset by 17 on the left, right and top, leaving 117 at the bottom; e.g. width 400
		// and height 300 give a 366 by 166 board.
		AddChild(new GlobalMessageBoard(17, 17,
				width - 17 - 17, height - 17 - 117, true));

		mPriceData = data;

		mIconList = iconList;
		
		this.nBuyID = nBuyID;
		
		SetGlobalWindowListener(this);
	}
	
	/**
	 * 자원해제
	 */
	@Override
	public void Release()
	{
		mPriceData = null;
		mIconList = null;
		mMainTime = null;
		mPacketHandler = null;
		mText = null;
		
		super.Release();
	}

	/**
	 * 문구 가져와서 버튼 생성.
	 */
	public void setResource()
	{
		mImgBack = GlobalImageBase.ImgMessageWindow;
		mImgCancle = GlobalImageBase.ImgMessageWindow
				[4];
		mImgConfirm = GlobalImageBase.ImgMessageWindow
				[3];
		
		// Maps nBuyID 2..5 to rows 0..3 of text table 2 and fills placeholder 0 with count plus
		// bonus, e.g. count 100 and bonus 20 gives 120; other ids leave mText as it was.
		int count = -1;
		switch(nBuyID)
		{
		case  2 : count = 0; break;
		case  3 : count = 1; break;
		case  4 : count = 2; break;
		case  5 : count = 3; break;
		}
		
		if (count != -1) {
			mText = GlobalLoadText.LoadText(2, count);
			mText = WipiTools.Replace(mText, 0, mPriceData.getCount() + mPriceData.getBonus());
		}
		init();
	}

	public void setResource
		(Gl2dImage imgBack[], Gl2dImage imgCancle, Gl2dImage imgConfirm, 
				String text)
	{
		// Uses caller-supplied images and text; unlike the other overload, placeholder 0 gets the
		// count alone without bonus, and mPriceData must already be set.
		mImgBack = imgBack;
		mImgCancle = imgCancle;
		mImgConfirm = imgConfirm;
		mText = text;
		mText = WipiTools.Replace(mText, 0, mPriceData.getCount());

		init();
	}

	/**
	 * 구매창 세팅
	 */
	public void init()
	{
		// The price unit is 156 wide, centred at HalfW - 78 and 180 above the bottom; the text
		// area starts 50 down across the full width. Each call adds new children, so a second call
		// duplicates them.
		XYWHi xywh = GetScreenXYWHi();

		if (mPriceData != null) 
		{
			PriceUnit priceUnit = new PriceUnit(xywh.HalfW - 78, xywh.H - 180, 156, 50, mPriceData);
			priceUnit.SetUserData(UNIT_PRICE);
			AddChild(priceUnit);
			
			priceUnit.setResource();
		}

		if(mText != null)
		{
			TextArea text = new TextArea(0, 50, xywh.W, xywh.H, mText, 
					17, 0, 30, mIconList);

			text.SetUserData(TEXT);
			AddChild(text);
		}
	}

	@Override
	public void OnButtonClick(BaseButton button)
	{
		// Confirm (10002) records an analytics screen for the product kind; the button then always
		// goes to the base class, even when null.
		if(button != null)
		{
			switch(button.GetUserData())
			{
			case 10002 :
				
				switch (nBuyID) {
				case 2 : Analytics.SendScreen("Screen_GoldbarBuy"); break;
				case 3 : Analytics.SendScreen("Screen_CoinBuy"); break;
				case 4 : Analytics.SendScreen("Screen_LightningBuy"); break;
				case 5 : Analytics.SendScreen("Screen_FistBuy"); break;
				}
				break;
			}
		}
		
		super.OnButtonClick(button);
	}
	
	
	
	private void purchaseSuccess()
	{
		switch (nBuyID) {
		case 2 : Analytics.SendScreen("Screen_GoldbarBuySuccess"); break;
		case 3 : Analytics.SendScreen("Screen_CoinBuySuccess"); break;
		case 4 : Analytics.SendScreen("Screen_LightningBuySuccess"); break;
		case 5 : Analytics.SendScreen("Screen_FistBuySuccess"); break;
		}
	}

	@Override
	public void onWindowEvent(BaseObject object, int userData)
	{
		// Every event plays the select sound first; 10001 closes and 10002 starts the purchase.
		GlobalSoundMenu.playSound(R.raw.menu_select);
		
		switch(userData)
		{
		case 10001:
			closeWindow();
			break;

		case 10002:
			
			// With cheats on and price type 1, charging is skipped and the completion path runs as
			// if the charge module had succeeded.
			if (CheatButton.isCheatOn() && mPriceData.getPriceType() == 1)
			{
				OnChargeModuleComplete(mPriceData.getChargeCode());
				return;
			}
			
			

			int result = mPriceData.chargePrice(mMainTime.getGameTime().getTime());

			// Result values other than 1, -1 and -2 do nothing.
			switch(result)
			{
			// 충분
			case 1:
				if (!bBuy) 
				{
					bBuy = true;
					
					mPacketHandler.setPacket(11200);
					mPacketHandler.send(this);
					
					// The product is taken here without waiting for the server reply;
					// onErrorPacket only clears bBuy.
					mPriceData.takeProduct();
					
					purchaseSuccess();
					
					MainGame.startProgressBar(2);
				}
				break;

			// 부족하여 구매가 불가 할 경우
			case -1:
				// 구매 실패
				if (!bChargeModule)
				{
					bChargeModule = true;
					
					MainGame.startProgressBar(3);
					((MainGame) GetTopParent()).setChargeModule(mPriceData.getChargeCode(), this);
				}
				break;

			// 구매 화면으로 전환
			case -2:
				closeWindow();
				if (mListener != null)
					mListener.onBuyWindowEvent(object, result);
				break;

			}
			
			break;
		}
	}
	
	/**
	 * 구글 결제 서비스 결제 성공시.
	 */
	@Override
	public void OnChargeModuleComplete(String chargeId)
	{
		Debug.Log(LOG_TAG, "OnChargeModuleComplete()1");
		
		// Shared by the charge module and the cheat path. Under the bBuy guard it records gold bar
		// buying when nBuyID is 2, with a tracker event when the type is 2. It then takes the
		// product, sends 11200, sends both bill logs and saves the options with sign-out cleared.
		bChargeModule = false;
		
		if (!bBuy)
		{
			bBuy = true;
			
			Debug.Log(LOG_TAG, "OnChargeModuleComplete()2");
			
			if (nBuyID == 2) 
			{
				if (mPriceData.getType() == 2) 
					GoogleTracker.sendBuyItem(mPriceData.getChargeCodeID(), mPriceData.getPrice());
				
				MainData.getInstance().setBuyGoldBar(true);
				MainData.getInstance().addBuyCount();
			}
			
			mPriceData.takeProduct();
			
			purchaseSuccess();

			mPacketHandler.setPacket(11200);
			mPacketHandler.send(this);

			BillLogs.sendSolmerexBillLog(mPriceData.getType(), mPriceData.getPrice());
			BillLogs.sendMobirixBillLog(BillLogs.MOBIRIX_GAMEID,
					mPriceData.getChargeCode(), mPriceData.getPrice());
			
			MainOption option = MainOption.getInstance();
			option.setGoogleSignOut(false);
			option.save();
		}
		
		Debug.Log(LOG_TAG, "OnChargeModuleComplete()3");
	}

	
	/**
	 * 구글 결제 서비스 결제 접속 실패.
	 */
	@Override
	public void OnChargeModuleFail(String chargeId, int errorCode, String errorMsg)
	{
		Debug.Log(LOG_TAG, "OnChargeModuleComplete()1 errorcode = " +
				errorCode + ", errormsg = " + errorMsg);
		
		// Reports event -3 to the listener after closing; bBuy is not changed on this path.
		bChargeModule = false;
		closeWindow();
		if (mListener != null) mListener.onBuyWindowEvent(this, -3);
	}
	
	/**
	 * Only 11200 is handled: it stops the progress bar if the window is still attached, reports
	 * count plus bonus to the tracker, sends event 1 to the listener, then closes.
	 */
	@Override
	public void onPacket(int packetID, ByteQueue byteQueue)
	{
		switch(packetID)
		{
		case 11200:
			Debug.Log(LOG_TAG, "onPacket() : PacketDefine.PACKET_CHARGE_PRICE 1");
			
			if (GetTopParent() != null) MainGame.stopProgressBar();

			if (mPriceData != null) 
			{
				GoogleTracker.sendBuyAssetTracket(mPriceData.getType(), 
					mPriceData.getCount() + mPriceData.getBonus());
			}
			
			if(mListener != null) 
			{
				Debug.Log(LOG_TAG, "onPacket() : PacketDefine.PACKET_CHARGE_PRICE 2");
				mListener.onBuyWindowEvent(this, 1);
			}
			
			Debug.Log(LOG_TAG, "onPacket() : PacketDefine.PACKET_CHARGE_PRICE 3");
			closeWindow();
			
			break;
		}
	}

	@Override
	public void onErrorPacket(int packetID, ByteQueue byteQueue)
	{
		// Any packet error stops the progress bar and clears bBuy so the player can confirm again.
		MainGame.stopProgressBar();
		bBuy = false;
	}
	
	@Override
	public int BackPress() 
	{
		// The base class result wins unless it is -1; otherwise the window closes and returns 0.
		int result = super.BackPress();

		if(result != -1)
			return result;

		closeWindow();
		return 0;
	}
}

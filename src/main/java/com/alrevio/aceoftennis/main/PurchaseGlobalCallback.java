/*
 * Handles the billing module's results for six gold-bar products and passes a completed purchase
 * on to the game server. On success the item code is mapped to a price-window index, the matching
 * price entry is credited locally, and analytics and bill logs are sent. A charge packet then goes
 * out with this object as the packet listener, and onPacket reads the server's reply and shows the
 * result text. Failures and packet errors stop the progress bar.
 */
package com.alrevio.aceoftennis.main;

import com.solmerex.analytics.Analytics;
import com.solmerex.base.ByteQueue;
import com.solmerex.chargemodule.ChargeModuleListener;
import com.alrevio.aceoftennis.analytics.GoogleTracker;
import com.alrevio.aceoftennis.data.MainData;
import com.alrevio.aceoftennis.data.MainOption;
import com.alrevio.aceoftennis.net.PacketDefine;
import com.alrevio.aceoftennis.net.PacketHandler;
import com.alrevio.aceoftennis.net.PacketHandlerListener;
import com.alrevio.aceoftennis.page.global.LocalTextWindow;
import com.alrevio.aceoftennis.page.menu.buywindow.BillLogs;
import com.alrevio.aceoftennis.page.menu.price.PriceData;
import com.alrevio.aceoftennis.page.menu.price.PriceDataHandler;
import com.alrevio.aceoftennis.page.menu.price.PriceDefine;

import global.GlobalLoadText;

import tools.BaseString;
import tools.Debug;

public class PurchaseGlobalCallback implements ChargeModuleListener, PacketHandlerListener {

	public static final int ID_PRICECODE_GOLD_25 = 35;
	public static final int ID_PRICECODE_GOLD_60 = 36;
	public static final int ID_PRICECODE_GOLD_150 = 37;
	public static final int ID_PRICECODE_GOLD_500 = 38;
	public static final int ID_PRICECODE_GOLD_950 = 39;
	public static final int ID_PRICECODE_GOLD_2000 = 40;
	
	public static final String PRICECODE_GOLD_25 = "25gb";
	public static final String PRICECODE_GOLD_60 = "60gb";
	public static final String PRICECODE_GOLD_150 = "150gb";
	public static final String PRICECODE_GOLD_500 = "500gb";
	public static final String PRICECODE_GOLD_950 = "950gb";
	public static final String PRICECODE_GOLD_2000 = "2000gb";
	
	/**
	 * Created lazily by GetInstance and then returned on every later call.
	 */
	public static PurchaseGlobalCallback sInstance = null;
	
	/**
	 * Maps a product code to its price-window index, in the order of the string constants: "25gb"
	 * gives 0 and "2000gb" gives 5. A null code or any other code gives -1, which
	 * OnChargeModuleComplete treats as unknown and ignores.
	 */
	public static int GetWindowIndexByItemId(String itemId) {
		int windowIndex = -1;
		if (itemId != null) {
			if(itemId.equals(PRICECODE_GOLD_25)) {
				windowIndex = 0;
			} else if(itemId.equals(PRICECODE_GOLD_60)) {
				windowIndex = 1;
			} else if(itemId.equals(PRICECODE_GOLD_150)) {
				windowIndex = 2;
			} else if(itemId.equals(PRICECODE_GOLD_500)) {
				windowIndex = 3;
			} else if(itemId.equals(PRICECODE_GOLD_950)) {
				windowIndex = 4;
			} else if(itemId.equals(PRICECODE_GOLD_2000)) {
				windowIndex = 5;
			}
		}
		return windowIndex;
	}
	
	public static PurchaseGlobalCallback GetInstance() {
		if(null == sInstance) {
			sInstance = new PurchaseGlobalCallback();
		}
		return sInstance;
	}
	
	@Override
	public void OnChargeModuleComplete(String itemId) {
		Debug.Log(LOG_TAG, "OnChargeModuleComplete()0");
		int windowIndex = GetWindowIndexByItemId(itemId);
		// An unrecognised item stops here, before any local credit, log or packet.
		if (windowIndex == -1) {
			return;
		}
		
		PriceDataHandler phandler = new PriceDataHandler();
		// The window index from the item code picks the entry in the price table, so the order in
		// GetWindowIndexByItemId decides which product is credited.
		PriceData p_data = phandler.allocPriceData(2).getPriceData(windowIndex);
		Debug.Log(LOG_TAG, "OnChargeModuleComplete()1");
		// Only price type 2 is reported to the tracker as an item purchase.
		if (p_data.getType() == 2) {
			GoogleTracker.sendBuyItem(p_data.getChargeCodeID(), p_data.getPrice());
		}

		// The local credit and analytics run before the packet is sent, so they do not wait for
		// the server's reply.
		MainData.getInstance().setBuyGoldBar(true);
		MainData.getInstance().addBuyCount();
		p_data.takeProduct();
		purchaseSuccess(p_data.getType());

		PacketHandler handler = PacketHandler.getInstance();
		// The packet body is type, window index, count and bonus, in that order. Passing this to
		// send makes onPacket or onErrorPacket receive the reply.
		handler.setPacket(PacketDefine.PACKET_CHARGE_PRICE);
		handler.addPacket(p_data.getType());
		handler.addPacket(windowIndex);
		handler.addPacket(p_data.getCount());
		handler.addPacket(p_data.getBonus());
		handler.send(this);
		
		BillLogs.sendSolmerexBillLog(p_data.getType(), p_data.getPrice());
		
		BillLogs.sendMobirixBillLog("1167", p_data.getChargeCode(), p_data.getPrice());
		
		MainOption option = MainOption.getInstance();
		// After a completed purchase the sign-out flag is cleared and the option is saved at once.
		option.setGoogleSignOut(false);
		option.save();
	}

	@Override
	public void OnChargeModuleFail(String itemId, int errorcode, String errormsg) {
		// The progress bar is stopped before the code-10 check, so a failure that shows no message
		// still clears it.
		MainGame.stopProgressBar();

		// Error code 10 ends silently without a message.
		if (errorcode==10)return;
		
		Debug.Log(LOG_TAG, "OnChargeModuleComplete()1 errorcode = " + errorcode + ", errormsg = " + errormsg);
		
		BaseString msg = null;
		// Every other failure shows the same localised text, whatever the code or message is.
		msg = new BaseString(GlobalLoadText.LoadText(2, 10));

		{
			LocalTextWindow obj = new LocalTextWindow();
			MainGame.getTopParent().AddPopupChild(obj);
			obj.setLocalTextWindow(msg, 2, null);
		}		
	}
	
	private final String LOG_TAG = "PurchaseGlobalCallback"; 
	
	/**
	 * Types 2 to 5 each send their own success screen. Any other type sends nothing.
	 */
	private void purchaseSuccess(int item) {
		
		switch (item) {
			case 2:
				Analytics.SendScreen("Screen_GoldbarBuySuccess");
				break;
			case 3:
				Analytics.SendScreen("Screen_CoinBuySuccess");
				break;
			case 4:
				Analytics.SendScreen("Screen_LightningBuySuccess");
				break;
			case 5:
				Analytics.SendScreen("Screen_FistBuySuccess");
				break;
		}
    }

	
	@Override
	public void onPacket(int pakcetType, ByteQueue recvMsg) {
		switch (pakcetType) {
		case PacketDefine.PACKET_CHARGE_PRICE:
			{
				// Four ints are read in a fixed order that must match the layout of the server's
				// reply. The second one is read only to move the queue forward.
				int productType = recvMsg.GetInt();
				// accumulated count, not used
				recvMsg.GetInt();
				int count = recvMsg.GetInt();
				int bonus = recvMsg.GetInt();
				
				Debug.Log(LOG_TAG, "onPacket() : PacketDefine.PACKET_CHARGE_PRICE 1");
				MainGame.stopProgressBar();
				GoogleTracker.sendBuyAssetTracket(productType, (count + bonus));
				// For example, count 100 and bonus 20 give "@@DIAMOND : 100 + Bonus 20", and the
				// tracker receives 120. With a bonus of 0 the bonus part is left off.
				String result = "@@DIAMOND : " + count;
				
				if(bonus > 0) {
					result = result + " + Bonus " + bonus;
				}
	
				// The charge-result text is put in front of the count summary.
				BaseString sError = new BaseString(PriceDefine.getChargeResult(1).get() + result);
		
				{
					LocalTextWindow obj = new LocalTextWindow();
					MainGame.getTopParent().AddPopupChild(obj);
					obj.setLocalTextWindow(sError, 2, null);
				}
			}
			break;
		}
	}

	@Override
	public void onErrorPacket(int pakcetType, ByteQueue recvMsg) {
		// A packet error only stops the progress bar and shows no message.
		MainGame.stopProgressBar();
	}
}

/*
 * Connects to the Tapjoy SDK as soon as the handler is built, and once connected registers
 * listeners that turn an earned-points event into a centered toast, a sound, a local gold increase
 * through AssetHandler and a save-asset packet to the server. Closing any Tapjoy view or finishing
 * a video asks Tapjoy for the point balance, which comes back to this object as the
 * TapjoyNotifier. show() opens the offer wall. The activity given to the constructor is used to
 * show every toast.
 */
package com.alrevio.aceoftennis.main;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

import com.solmerex.base.ByteQueue;
import com.alrevio.aceoftennis.R;
import com.alrevio.aceoftennis.net.PacketDefine;
import com.alrevio.aceoftennis.net.PacketHandler;
import com.alrevio.aceoftennis.net.PacketHandlerListener;
import com.alrevio.aceoftennis.page.global.GlobalSoundMenu;
import com.alrevio.aceoftennis.page.menu.asset.AssetHandler;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyConnectNotifier;
import com.tapjoy.TapjoyEarnedPointsNotifier;
import com.tapjoy.TapjoyNotifier;
import com.tapjoy.TapjoyOffersNotifier;
import com.tapjoy.TapjoyVideoNotifier;
import com.tapjoy.TapjoyViewNotifier;

import java.util.Hashtable;

public class TapjoyHandler implements TapjoyNotifier, PacketHandlerListener {
	private final String LOG_TAG = "TapjoyHandler";

	private Activity mActivity;

	/**
	 * Set when Tapjoy reports earned points and cleared by the next getUpdatePoints callback; no
	 * other code reads it.
	 */
	private boolean earnedPoints = false;

	public TapjoyHandler(Activity activity) {
		mActivity = activity;
		// Connecting here means the listeners are registered only after Tapjoy calls back with
		// connectSuccess.
		createTapjoy();
	}

	public void release() {
		// showPopupMessage uses mActivity, so an earned-points callback needs this field still
		// set.
		mActivity = null;
	}

	private void createTapjoy() {
		String tapjoyAppID = "YOUR_TAPJOY_APP_ID";
		String tapjoySecretKey = "YOUR_TAPJOY_SECRET_KEY";

		Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();

		// Tapjoy connect flags are passed as strings, so logging is enabled with the text "true".
		connectFlags.put("enable_logging", "true");
		
		TapjoyConnect.requestTapjoyConnect(mActivity.getApplicationContext(), tapjoyAppID, tapjoySecretKey, 
				connectFlags, new TapjoyConnectNotifier() {

			@Override
			public void connectSuccess() {
				onConnectSuccess();
			}

			@Override
			public void connectFail() {
				onConnectFail();
			}
		});
	}

	/**
	 * getTapjoyConnectInstance is used here because the connection has succeeded, and each setter
	 * below replaces any listener set before.
	 */
	public void onConnectSuccess() {
		TapjoyConnect.getTapjoyConnectInstance().setEarnedPointsNotifier(new TapjoyEarnedPointsNotifier() {

			@Override
			public void earnedTapPoints(int amount) {
				earnedPoints = true;



				showPopupMessage("You've just earned " + amount + " GoldBars!");
				GlobalSoundMenu.playSound(R.raw.menu_chash);

				AssetHandler asset = AssetHandler.getInstance();
				// The amount is added to the local gold total before the packet is sent, so the
				// saved assets include it.
				asset.calGold(amount);

				// Report the earned tap points to the server
				PacketHandler mPacketHandler = PacketHandler.getInstance();
				// The reply comes back to this object through onPacket or onErrorPacket, and both
				// ignore it.
				mPacketHandler.setPacket(PacketDefine.PACKET_SAVE_ASSET);
				mPacketHandler.send(TapjoyHandler.this);


			}
		});


		TapjoyConnect.getTapjoyConnectInstance().setTapjoyViewNotifier(new TapjoyViewNotifier() {

			@Override
			public void viewWillOpen(int viewType) {
			}

			@Override
			public void viewWillClose(int viewType) {
			}

			@Override
			public void viewDidOpen(int viewType) {
			}

			@Override
			public void viewDidClose(int viewType) {
				// Any view type closing triggers a balance query; its result arrives in
				// getUpdatePoints or getUpdatePointsFailed.
				TapjoyConnect.getTapjoyConnectInstance().getTapPoints(TapjoyHandler.this);
			}
		});

		TapjoyConnect.getTapjoyConnectInstance().setVideoNotifier(new TapjoyVideoNotifier() {
			@Override
			public void videoStart() {
			}

			@Override
			public void videoError(int statusCode) {
			}

			@Override
			public void videoComplete() {
				TapjoyConnect.getTapjoyConnectInstance().getTapPoints(TapjoyHandler.this);
			}
		});




	}

	/**
	 * Maps a Tapjoy view type to a label, e.g. 3 gives "video ad", while 2 or any unlisted value
	 * keeps the default, e.g. "undefined type: 2".
	 */
	public String getViewName(int type) {
		String viewType = "undefined type: " + type;
		switch(type) {
		case 0: 
			viewType = "offer wall ad";
			break;
		case 1:
			viewType = "fullscreen ad";
			break;
		case 3:
			viewType = "video ad";
			break;
		case 4:
			viewType = "event";
			break;
		}
		return viewType;
	}

	public void onConnectFail() {
	}

	@Override
	public void onPacket(int packet_id, ByteQueue send_packet) {

	}

	@Override
	public void onErrorPacket(int packet_id, ByteQueue send_packet) {
	}

	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
		// Only resets the flag; the currency name and the point total are not used.
		if (earnedPoints) {
			earnedPoints = false;
		}
	}

	@Override
	public void getUpdatePointsFailed(String error) {
	}

	public void show() {
		// The offer response callbacks are empty, so a failure to show offers is silent.
		TapjoyConnect.getTapjoyConnectInstance().showOffers(new TapjoyOffersNotifier() {

			@Override
			public void getOffersResponse() {
			}

			@Override
			public void getOffersResponseFailed(String error) {
			}
		});


	}

	private void showPopupMessage(String message) {
		final String msg = message;

		// The toast is created on the UI thread through runOnUiThread, since this is called from
		// the Tapjoy earned-points callback.
		mActivity.runOnUiThread(new Runnable() {
			// helper method for displaying popup messages
			@Override
			public void run() {
				Toast toast = Toast.makeText(
						mActivity.getApplicationContext(), msg, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		});
    } // showPopupMessage
}

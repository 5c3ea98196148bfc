/*
 * Builds the social menu panel: two icon buttons that slide up into place and open popup windows,
 * plus a mail mark that pulses while the gift count is above zero. OnButtonClick maps a button to
 * a window type id, and makeSocialWindow centres that popup on the top parent's screen rectangle
 * and adds it as a popup child; onWindowEvent releases it again. Gift callbacks read a type byte
 * and an int amount, apply them to assets or mail, and echo them to the server as packet 10030,
 * whose reply onPacket shows as a toast. onChangeSetup keeps the option singleton and sound
 * playback in step with reported settings.
 */
package com.alrevio.aceoftennis.page.menu.social;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

import com.solmerex.base.BaseObject;
import com.solmerex.base.ByteQueue;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.gamemenu.GameSetupBoardListener;
import com.solmerex.smashpangpang2.googlegamegifts.GoogleGameGiftsListener;
import com.solmerex.wipi.WipiRand;
import com.solmerex.wipi.WipiTools;
import com.alrevio.aceoftennis.R;
import com.alrevio.aceoftennis.data.MainMail;
import com.alrevio.aceoftennis.data.MainOption;
import com.alrevio.aceoftennis.moregames.MoreGameData;
import com.alrevio.aceoftennis.moregames.MoreGameWindow;
import com.alrevio.aceoftennis.net.PacketHandler;
import com.alrevio.aceoftennis.net.PacketHandlerListener;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.GlobalSoundMenu;
import com.alrevio.aceoftennis.page.global.LocalButton;
import com.alrevio.aceoftennis.page.menu.asset.AssetHandler;
import com.alrevio.aceoftennis.page.menu.price.PriceDefine;

import data.mail.MailUnit;

import global.GlobalLoadText;
import global.GlobalWindowListener;

import tools.BaseButton;
import tools.BaseButtonImageSet;
import tools.BaseButtonListener;
import tools.BaseImage;
import tools.BaseImageSetObject;
import tools.BaseMoveEffect;
import tools.Debug;

public class SocialPage extends BaseMoveEffect implements
		BaseButtonListener, GlobalWindowListener, GameSetupBoardListener,
		GoogleGameGiftsListener, PacketHandlerListener
{
	private final String LOG_TAG = "SocialPage";

	/**
	 * Size of the reward and mail popups, which makeSocialWindow centres on the screen.
	 */
	private final int WIDNOW_WIDTH = 868;
	private final int WIDNOW_HEIGHT = 600;
	
	/**
	 * Larger size used only by the lottery popup, centred the same way.
	 */
	private final int LOTTERYWIDNOW_WIDTH = 1068;
	private final int LOTTERYWIDNOW_HEIGHT = 664;
	
	private final int OPTIONWIDNOW_WIDTH = 602;
	private final int OPTIONWIDNOW_HEIGHT = 344;
	
	/**
	 * User-data ids that OnButtonClick uses to tell buttons apart; the constructor creates buttons
	 * only for ICON_OPTION and ICON_MOREGAMES.
	 */
	private final int ICON_OPTION = 10003;
	private final int ICON_MOREGAMES = 10004;
	private final int ICON_RECV_MAIL = 10005;
	private final int ICON_SEND_MAIL = 10006;

	/**
	 * User-data id that tags the mail-mark image so Step can find it again with GetChild.
	 */
	private final int CHILD_MAILMARK = 10012;
	
	/**
	 * Last value passed to onGiftCount; Step shows the mail mark only while this is above zero.
	 */
	private int iGameGiftCount;
	private MainOption mMainOption;
	
	private Activity mActivity;
	private PacketHandler mPacketHandler;
	
	public SocialPage(int px, int py, int pw, int ph, Activity activity) {
		super(px, py, pw, ph);

		mActivity = activity;
		mMainOption = MainOption.getInstance();
		mPacketHandler = PacketHandler.getInstance();
		LocalButton button;
		
		BaseButtonImageSet fbi = new BaseButtonImageSet(GlobalImageMenu.ImgSocialIcon[0], GlobalImageMenu.ImgSocialIcon[1]);
		fbi.setOffIconImage(GlobalImageMenu.ImgSocialIcon[10], 65, 66, 102, 102, 48);
		fbi.setOnIconImage(GlobalImageMenu.ImgSocialIcon[11], 65, 66, 102, 102, 48);
		button = new LocalButton(ICON_OPTION, 0, 0, 131, 132, fbi);
		AddChild(button);
		button.SetListener(this);
		button.SetTouchSize(110);
		
		fbi = new BaseButtonImageSet(GlobalImageMenu.ImgSocialIcon[0], GlobalImageMenu.ImgSocialIcon[1]);
		fbi.setOffIconImage(GlobalImageMenu.ImgSocialIcon[15], 65, 66, 96, 32, 48);
		fbi.setOnIconImage(GlobalImageMenu.ImgSocialIcon[16], 65, 66, 96, 32, 48);
		// Stacked directly under the option button: it starts at y 133, just past the 132-pixel
		// height of the first button.
		button = new LocalButton(ICON_MOREGAMES, 0, 133, 131, 132, fbi);
		AddChild(button);
		button.SetListener(this);
		button.SetTouchSize(110);
		
		// start below the screen and slide up to py
		Set(px, ph, pw, ph);

		// Moves y from ph back to py, matching the off-screen start position set just above.
		setStartMoveY(ph, py, 0);
	}
	
	/**
	 * The singleton fields are cleared before the base release, so gift, packet and option
	 * callbacks that use them must not arrive after Release.
	 */
	public void Release() {
		mMainOption = null;
		mPacketHandler = null;
		
		super.Release();
	}

	public synchronized int Step() {

		// show the mail mark while gifts are waiting
		if (iGameGiftCount > 0) {
			// Creates the mark only once; later frames reuse the existing child.
			if (GetChild(CHILD_MAILMARK) == null) {
				BaseImage image = new BaseImage(GlobalImageMenu.ImgSocialIcon[12], -10, 389, 68, 69, 0);
				AddChild(image);
				image.SetUserData(CHILD_MAILMARK);
			} else {
				// Every 50th frame restarts a rotation on the mark, with its direction picked at
				// 50% odds, and a colour-add effect, so the mark wobbles at intervals.
				if (GetFrame() % 50 == 0) {
					((BaseImage) GetChild(CHILD_MAILMARK)).SetDynamicRotate(0, 20, 2, 1, 0, WipiRand.CheckPercent(50) ? 2000 : -2000, 0);
					((BaseImage) GetChild(CHILD_MAILMARK)).SetDynamicColorAdd(0, 10, 0, 0, 0, 0.2f, 0.2f, 0.2f, 0, 0, 0);
				}
			}
		} else if (iGameGiftCount <= 0) {
			// Releases the mark when no gifts are waiting, so it reappears only after a positive
			// count comes in.
			if (GetChild(CHILD_MAILMARK) != null) {
				GetChild(CHILD_MAILMARK).Release();
			}
		}
		
		return super.Step();
	}
	@Override
	public void OnButtonClick(BaseButton pButton) {
		// ICON_OPTION maps to window type 7000005 and ICON_MOREGAMES to 7000006.
		if (pButton.GetUserData() == ICON_OPTION || pButton.GetUserData() == ICON_MOREGAMES) {
			int iconId = pButton.GetUserData();
			makeSocialWindow(iconId == ICON_OPTION ? 7000005 : iconId == ICON_MOREGAMES ? 7000006 : 0);
		} else if (pButton.GetUserData() == ICON_RECV_MAIL) {

		} else if (pButton.GetUserData() == ICON_SEND_MAIL) {
			sendGift();

		}
	}
	
	/**
	 * Unknown type ids fall through to default and open nothing. Example: on a 1280x720 screen the
	 * mail popup is placed at ((1280-868)/2, (720-600)/2) = (206, 60). Each popup gets its type id
	 * as user data.
	 */
	public void makeSocialWindow(int nWindowType) {
		
		XYWHi xywhi = GetTopParent().GetScreenXYWHi();
		switch (nWindowType) {
		case 7000004:
			RewardWindow mw = new RewardWindow((xywhi.W - WIDNOW_WIDTH)/2, (xywhi.H - WIDNOW_HEIGHT)/2 + 0,
					WIDNOW_WIDTH, WIDNOW_HEIGHT, 14, 98, 840, 478);
			GetTopParent().AddPopupChild(mw);
			mw.SetUserData(nWindowType);
			mw.showAd();
			
			break;
		case 7000003:
			MailWindow sw = new MailWindow((xywhi.W - WIDNOW_WIDTH)/2, (xywhi.H - WIDNOW_HEIGHT)/2,
					WIDNOW_WIDTH, WIDNOW_HEIGHT, 14, 65, 840, 482);
			GetTopParent().AddPopupChild(sw);
			sw.SetUserData(nWindowType);
			sw.setImage(new BaseImageSetObject(GlobalImageMenu.ImgMail[0]), 244, -32, 378, 95);

			break;
		case 7000005:
			OptionWindow ow = new OptionWindow(mActivity, this);
			GetTopParent().AddPopupChild(ow);
			ow.SetUserData(nWindowType);

			ow.showAd();
			
			break;
		case 7000002:
			LotteryWindow lw = new LotteryWindow((xywhi.W - LOTTERYWIDNOW_WIDTH)/2, (xywhi.H - LOTTERYWIDNOW_HEIGHT)/2,
					LOTTERYWIDNOW_WIDTH, LOTTERYWIDNOW_HEIGHT, 0);
			GetTopParent().AddPopupChild(lw);
			lw.SetUserData(nWindowType);
			
			break;
		case 7000006:
			MoreGameData.shuffleIcon();
			// Unlike the other popups, this one spans the whole screen rectangle and is not
			// centred.
			MoreGameWindow morew = new MoreGameWindow(xywhi.X, xywhi.Y, xywhi.W, xywhi.H, mActivity, 0);
			GetTopParent().AddPopupChild(morew);
			morew.SetUserData(nWindowType);
			
			break;
		default:
			break;
		}
		
	}

	/**
	 * Releases the popup on any event, whatever its mode id.
	 */
	@Override
	public void onWindowEvent(BaseObject pPopupChild, int iModeID) {
		pPopupChild.Release();
	}

	public synchronized void Draw(Gl2dDraw pGL) {
		GetScreenXYWHi();
		
		super.Draw(pGL);
	}

	public void sendGift() {
	}
	
	@Override
	public void onGiftSendSuccess() {
		Debug.Log(LOG_TAG, "onGiftSendSuccess()");
	}

	@Override
	public void onGiftSendFail() {
		Debug.Log(LOG_TAG, "onGiftSendFail()");
	}

	/**
	 * The payload is read as a type byte followed by an int amount. Types 2 to 5 go to the asset
	 * handler and type 7 becomes a mail entry; other types are applied nowhere. Every non-null
	 * payload is still echoed to the server as packet 10030.
	 */
	@Override
	public void onGiftRecv(byte[] data) {
		Debug.Log(LOG_TAG, "@@@ onGiftRecv()");
		if (data != null) {
			Debug.Log(LOG_TAG, "@@@  onGiftRecv() data != null");
			ByteQueue queue = new ByteQueue(data);
			byte type = queue.GetByte();
			int price = queue.GetInt();
			Debug.Log(LOG_TAG, "@@@ onGiftRecv() type = " + type + ", count = " + price);
			
			if (type == 2 ||
				type == 3 ||
				type == 4 ||
				type == 5) {
				AssetHandler.getInstance().calAsset(type, price);
			} else if (type == 7) {
				MainMail.getInstance().add(new MailUnit(type, (byte) 1, (byte) 4, price));
			}
			
			// onPacket reads the reply back in the same order, a byte and then an int.
			mPacketHandler.setPacket(10030);
			mPacketHandler.addPacket(type);
			mPacketHandler.addPacket(price);
			mPacketHandler.send(this);
			
		} else {
			Debug.Log(LOG_TAG, "onGiftRecv() data == null");
		}
		
	}

	/**
	 * Only parses and logs the notification; no state changes.
	 */
	@Override
	public void onGiftNotify(byte[] data) {
		Debug.Log(LOG_TAG, "onGiftNotify()");
		
		if (data != null) {
			Debug.Log(LOG_TAG, "onGiftNotify() data != null");
			ByteQueue queue = new ByteQueue(data);
			byte type = queue.GetByte();
			int count = queue.GetInt();
			Debug.Log(LOG_TAG, "onGiftNotify() type = " + type + ", count = " + count);
			
		} else {
			Debug.Log(LOG_TAG, "onGiftNotify() data == null");
			
		}
		
	}

	/**
	 * Stores the count for Step to pick up on its next frame.
	 */
	@Override
	public void onGiftCount(int count) {
		Debug.Log(LOG_TAG, "onGiftCount() : count = " + count);
		this.iGameGiftCount = count;
	}

	/**
	 * Handles only the 10030 reply. Slot 0 of the loaded text gets the name PriceDefine gives for
	 * the type, and slot 1 gets the amount; the result is shown as a toast.
	 */
	@Override
	public void onPacket(int opcode, ByteQueue data) {
		if (opcode == 10030) {
			Debug.Log(LOG_TAG, "onPacket() : PacketDefine.PACKET_SAVE_ASSET");
			if (data != null) {
				byte type = data.GetByte();
				int price = data.GetInt();
				
				String message = GlobalLoadText.LoadText(11, 0);
				message = WipiTools.Replace(message, 0, PriceDefine.getString(type));
				message = WipiTools.Replace(message, 1, price);
				
				showPopupMessage(message);
			}
		}
	}
	
	/**
	 * The Toast is built and shown inside runOnUiThread because Android toasts must be shown from
	 * the UI thread. The message is final so the Runnable can capture it.
	 */
	private void showPopupMessage(final String message) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast toast = Toast.makeText(mActivity.getApplicationContext(),
						message, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		});
	}

	@Override
	public void onErrorPacket(int opcode, ByteQueue data) {
		
	}

	@Override
	public void onSetupBoardClosed() {
		
	}

	/**
	 * For each setting, -1 means leave it unchanged, 1 means on and 0 means off. A value acts only
	 * when it differs from the stored option, so repeating the current value does not restart
	 * music. Turning BGM on replays music, and turning BGM or effects off stops that playback;
	 * vibration only updates its flag.
	 */
	@Override
	public void onChangeSetup(int iSound, int iEffect, int iVibrator) {
		if (iSound != -1) {
			if (mMainOption.getSoundBGM() == false && iSound == 1) {
				mMainOption.setSoundBGM(true);
				GlobalSoundMenu.replaySound();
			} else if (mMainOption.getSoundBGM() == true && iSound == 0) {
				mMainOption.setSoundBGM(false);
				GlobalSoundMenu.stopMP();
			}
		}
		
		if (iEffect != -1) {
			if (mMainOption.getSoundEffect() == false && iEffect == 1) {
				mMainOption.setSoundEffect(true);
			} else if (mMainOption.getSoundEffect() == true && iEffect == 0) {
				mMainOption.setSoundEffect(false);
				GlobalSoundMenu.stopSP();
			}
		}
		
		if (iVibrator != -1) {
			if (mMainOption.getVib() == false && iVibrator == 1) {
				mMainOption.setVib(true);
			} else if (mMainOption.getVib() == true && iVibrator == 0) {
				mMainOption.setVib(false);
			}
		}
	}

	@Override
	public void onCloseButtonTouch() {
		// Plays the menu-select sound whenever the close button is touched.
		GlobalSoundMenu.playSound(R.raw.menu_select);
	}
}

/*
 * Applies a batch of rewards locally, then confirms them with the server and shows a summary
 * popup. Callers first set the count, which allocates both arrays, then add up to that many
 * rewards, then call saveReward. Currency rewards go to the asset handler and ticket rewards
 * become mail. Packet 12800 is sent with a progress bar shown; the reply builds the popup and
 * calls onRewardRecieve, and an error reply calls onRewardFail. Later window and lottery events
 * report finish or close to the listener.
 */
package com.alrevio.aceoftennis.page.menu.social;

import com.solmerex.base.BaseObject;
import com.solmerex.base.ByteQueue;
import com.solmerex.wipi.WipiRand;
import com.solmerex.wipi.WipiTools;
import com.alrevio.aceoftennis.R;
import com.alrevio.aceoftennis.data.MainMail;
import com.alrevio.aceoftennis.main.MainGame;
import com.alrevio.aceoftennis.net.PacketHandler;
import com.alrevio.aceoftennis.net.PacketHandlerListener;
import com.alrevio.aceoftennis.page.global.GlobalSoundMenu;
import com.alrevio.aceoftennis.page.global.LocalTextWindow;
import com.alrevio.aceoftennis.page.menu.asset.AssetHandler;
import com.alrevio.aceoftennis.page.menu.price.PriceDefine;

import data.mail.MailUnit;

import global.GlobalLoadText;
import global.GlobalWindowListener;

import tools.BaseMoveEffectListener;
import tools.BaseString;
import tools.Debug;

public class RewardProc extends BaseObject implements PacketHandlerListener, GlobalWindowListener, LotteryWindowListener, BaseMoveEffectListener {

	private final String LOG_TAG = "RewardProc";
	
	private final int CHILD_EFFECT = 1001;
	private final int CHILD_WINDOW = 1002;
	
	private RewardProcListener mListener;

	private PacketHandler mPacketHandler;
	
	private int iRewardCount = 0;
	private int iRewardIndex = 0;
	
	private int[] iType;
	private int[] iCount;
	
	public RewardProc(int x, int y, int w, int h) {
		super(x, y, w, h);
	}

	@Override
	public void Release() {
		mPacketHandler = null;
		
		if(iType != null) {
			iType = null;
		}
		
		if(iCount != null) {
			iCount = null;
		}
		
		super.Release();
	}

	public void SetListener(RewardProcListener listener) {
		mListener = listener;
	}

	/**
	 * Both arrays are replaced by zero-filled arrays of the current count, so earlier entries are
	 * lost; a negative count makes array creation throw.
	 */
	private void alloc() {
		if(iType != null) {
			iType = null;
		}
		iType = new int[iRewardCount];
		
		if(iCount != null) {
			iCount = null;
		}
		iCount = new int[iRewardCount];
	}
	
	public void setRewardCount(int iRewardCount) {
		this.iRewardCount = iRewardCount;
		Debug.Log(LOG_TAG, "setRewardCount() iRewardCount = " + this.iRewardCount);
		alloc();
	}
	
	/**
	 * Entries beyond the allocated count are silently ignored.
	 */
	public void addReward(int iTicketID, int iTicketCount) {
		if(iRewardIndex < iRewardCount) {
			iType[iRewardIndex] = iTicketID;
			iCount[iRewardIndex] = iTicketCount;
			Debug.Log(LOG_TAG, "iType[" + iRewardIndex + "] = " + iType[iRewardIndex] + ", iCount[" + iRewardIndex + "] = " + iCount[iRewardIndex]);
			iRewardIndex++;
		}
	}
	
	/**
	 * Every allocated slot is visited, and unfilled slots have type 0, which reaches default and
	 * is skipped. Types 2 to 5 are asset amounts, 6 to 8 become mail, 17 is first resolved to a
	 * ticket type, and other types do nothing. Example: type 7 with count 3 adds three mails of
	 * count one.
	 */
	public void saveReward() {
		Debug.Log(LOG_TAG, "saveReward() : " + iRewardCount);
	
		int i;
		for(i=0;i<iRewardCount;++i) {
			switch(iType[i]) {
			case 2: addGold(iCount[i]); continue;
			case 3: addCoin(iCount[i]); continue;
			case 4: addLightning(iCount[i]); continue;
			case 5: addFist(iCount[i]); continue;
			case 6:
			case 7:
			case 8: break;
			case 17:
				// random ticket becomes one of the three ticket kinds
				int iRand = WipiRand.Rand(0, 5);
				
				if(iRand == 0)
					iType[i] = 6;
				else if(iRand == 1)
					iType[i] = 8;
				else
					iType[i] = 7;
				break;
			default: continue;
			}
			
			int j;
			// One mail is added per counted unit, each carrying a count of one.
			for(j=0;j<iCount[i];++j) {
				addTicket(iType[i], 1);
			}
		}

		// The request goes out only after all local updates; the progress bar stays until onPacket
		// or onErrorPacket stops it.
		mPacketHandler = PacketHandler.getInstance();
		mPacketHandler.setPacket(12800); // 0x3200
		mPacketHandler.send(this);
		
		MainGame.startProgressBar(22);
	}
	
	private void addGold(int iCount) {
		AssetHandler.getInstance().calAsset(2, iCount);
	}
	
	private void addCoin(int iCount) {
		AssetHandler.getInstance().calAsset(3, iCount);
	}
	
	private void addLightning(int iCount) {
		AssetHandler.getInstance().calAsset(4, iCount);
	}
	
	private void addFist(int iCount) {
		AssetHandler.getInstance().calAsset(5, iCount);
	}
	
	private void addTicket(int iTicketID, int iCount) {
		// The ticket ID is narrowed to a byte, which holds the IDs 6 to 8 used here unchanged.
		MainMail.getInstance().add(new MailUnit((byte)iTicketID, (byte)1, (byte)3, iCount));
	}

	/**
	 * The child check stops a repeated reply from stacking a second popup. Each entry fills
	 * placeholders 0 and 1 of a text template with the reward name and count, and ", " goes only
	 * between entries.
	 */
	private void makeWindow() {
		if(GetChild(CHILD_WINDOW) != null) return;
		
		String strRewardList = "";
		int i;
		for(i=0;i<iRewardCount;++i) {
			String strReward = WipiTools.Replace(WipiTools.Replace(GlobalLoadText.LoadText(14, 9), 0, PriceDefine.getString(iType[i])), 1, iCount[i]);
			
			if(i<iRewardCount-1) {
				strReward += ", ";
			}
			
			strRewardList += strReward;
		}
		
		String strPopup = String.format(GlobalLoadText.LoadText(14, 0), strRewardList);
		
		LocalTextWindow pWindow = new LocalTextWindow();
		AddPopupChild(pWindow);
		pWindow.SetUserData(CHILD_WINDOW);
		pWindow.setLocalTextWindow(new BaseString(strPopup), 2, null);
		pWindow.SetGlobalWindowListener(this);
		pWindow.SetMoveEffectListener(this);
	}
	
	@Override
	public void OnBaseMoveEffectEvent(BaseObject base, int eventID) {
		if(eventID == 2) {
			if(mListener != null) mListener.onRewardClose();
		}
	}

	@Override
	public void onWindowEvent(BaseObject base, int eventID) {
		// Every window event closes the window, but only 10002 also signals finish.
		if(eventID == 10002) {
			if(mListener != null) mListener.onRewardFinish();
		}

		((LocalTextWindow)base).closeWindow();
	}

	@Override
	public void onLotteryWindowEvent(BaseObject base, int eventID) {
		if(eventID == 2) {
			if(GetChild(CHILD_EFFECT) != null) {
				GetChild(CHILD_EFFECT).Release();
			}
			
			if(mListener != null) mListener.onRewardFinish();
		}
	}
	
	@Override
	public void onPacket(int iPacket, ByteQueue byteQueue) {
		// 0x3200
		if(iPacket == 12800) {
			Debug.Log(LOG_TAG, "onPacket() : PacketDefine.PACKET_RECV_REWARD");
			
			if(byteQueue != null) {
				Debug.Log(LOG_TAG, "onPacket() : queue.GetOffset() = " + byteQueue.GetOffset());
			}
			
			MainGame.stopProgressBar();
			
			GlobalSoundMenu.playSound(R.raw.menu_card);
			
			makeWindow();
			
			if(mListener != null) mListener.onRewardRecieve();
		}
	}

	@Override
	public void onErrorPacket(int iPacket, ByteQueue byteQueue) {
		MainGame.stopProgressBar();
		
		if(mListener != null) mListener.onRewardFail();
	}
}

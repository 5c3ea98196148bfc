/*
 * Shows a login reward popup and, when it is dismissed, credits the reward to the local assets and
 * asks the server to save them. The constructor lays out the board, background, pulsing icon,
 * title and a text line showing the reward count. Any window event, or a back press the base class
 * returns -1 for, runs close. Close sends packet 10030 and shows a progress bar. A matching reply
 * closes the window, while an error reply only hides the bar, leaving the window open.
 */
package com.alrevio.aceoftennis.page.menu;

import com.solmerex.base.BaseObject;
import com.solmerex.base.ByteQueue;
import com.solmerex.wipi.WipiTools;
import com.alrevio.aceoftennis.R;
import com.alrevio.aceoftennis.main.MainGame;
import com.alrevio.aceoftennis.net.PacketHandler;
import com.alrevio.aceoftennis.net.PacketHandlerListener;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.GlobalSoundMenu;
import com.alrevio.aceoftennis.page.global.LocalMainMessageWindow;
import com.alrevio.aceoftennis.page.menu.asset.AssetHandler;

import global.GlobalLoadText;
import global.GlobalMessageBoard;
import global.GlobalWindowListener;

import tools.BaseImage;
import tools.BaseString;
import tools.BaseStringArea;
import tools.Debug;

public class LoginRewardWindow extends LocalMainMessageWindow implements GlobalWindowListener,PacketHandlerListener{

	private final String LOG_TAG = "LoginRewardWindow";

	private final static float MAG = 1.2F;
	
	private final static int X=  428;
	private final static int Y = 119;
	private final static int W = 424;
	private final static int H = 562;
	
	public final static int WIDNOW_CHAMPIONSHIP = 1;
	public final static int WIDNOW_MULTIPLAY = 2;
	
	private final int CHILD_IMAGE_BACK = 1001;
	private final int CHILD_IMAGE_ICON = 1002;
	
	private PacketHandler mPacketHandler;
	
	 /**
	  * The reward is fixed in the constructor as one unit of the WIDNOW_MULTIPLAY type.
	  */
	 private int iRewardType;
	 private int iRewardCount;
	 /**
	  * Set once the reward has been credited, so a repeated close after a failed save does not add
	  * it again.
	  */
	 private boolean bRewardAdded = false;
	
	public LoginRewardWindow() {
		super(X, Y, W, H, 2);

		
		mPacketHandler = PacketHandler.getInstance();
		
		GlobalMessageBoard tmpMB = new GlobalMessageBoard(17, 17, 390, 428, true);
		AddChild(tmpMB);
		
		iRewardType = WIDNOW_MULTIPLAY;
		iRewardCount = 1;
		
		SetGlobalWindowListener(this);
		
		BaseImage mImg;
		mImg = new BaseImage(GlobalImageMenu.ImgLotteryWindow[32], 212, 231, 393,  381,48);
		AddChild(mImg);
		mImg.SetUserData(CHILD_IMAGE_BACK);
		
		mImg = new BaseImage(GlobalImageMenu.ImgAssetWindow[4], 212, 231, 166,  142,48);
		AddChild(mImg);
		mImg.SetUserData(CHILD_IMAGE_ICON);
		// pulsing scale on the reward icon
		mImg.SetDynamicScale(0,25, 0, 1, -1, 1.0f, 1.0f, 0.95f, 0.95f);
		
		mImg = new BaseImage(GlobalImageMenu.ImgQuest[8], 212, 50, 347, 37,17);
		AddChild(mImg);
		
		// Before the loaded text is wrapped in a string area, it gets iRewardCount put in through
		// WipiTools.Replace at index 0.
		String tmpStr = GlobalLoadText.LoadText( 22, 70);
		tmpStr = WipiTools.Replace(tmpStr, 0, iRewardCount);
		BaseString mStr = new BaseString(tmpStr);
		BaseStringArea mStringArea = new BaseStringArea( 25, 380, 374, 50, mStr, 17, 22, 0);
		AddChild(mStringArea);
		
		GlobalSoundMenu.playSound(R.raw.menu_card);
	}
	
	@Override
	public void Release(){
		// close uses mPacketHandler, so it must not run after this point.
		mPacketHandler=null;
		super.Release();
	}
	
	private void close(){
		
		GlobalSoundMenu.playSound(R.raw.menu_select);
		
		AssetHandler tmpHandler = AssetHandler.getInstance();
		
		// Credits the reward at most once per window, no matter how many times close runs.
		if( !bRewardAdded ){
			tmpHandler.calAsset(iRewardType, iRewardCount);
			bRewardAdded = true;
			
			GlobalSoundMenu.playSound(R.raw.menu_cash);
		}
		
		// save the updated assets on the server
		mPacketHandler.setPacket(10030);
		// Sent on every close, not only the first, so after an error reply a second close retries
		// the save without a second credit.
		mPacketHandler.send(this);
		((MainGame)this.GetTopParent()).startProgressBar(1);
	}
	
	@Override
	public void onWindowEvent(BaseObject obj, int iEvent) {
		Debug.Log(LOG_TAG, "##### onWindowEvent : event = "+iEvent );
		this.close();
	}
	
	@Override
	public int BackPress() {
		// A result of -1 from the base class triggers close, and 0 is returned in its place; other
		// results pass through unchanged.
		int touchret = super.BackPress();
		
		if( touchret == -1){
			
			this.close();
			touchret = 0;
		}
		return touchret;
	}

	@Override
	public void onPacket(int packetCode, ByteQueue bq) {
		Debug.Log(LOG_TAG, "onPacket()");
		
		switch (packetCode) {
		// Only the save reply is acted on: it ends the wait started in close and closes the
		// window.
		case 10030:
			Debug.Log(LOG_TAG, "[ PacketDefine.PACKET_SAVE_ASSET ]");
			((MainGame)this.GetTopParent()).stopProgressBar();
			closeWindow();
			break;

		default:
			
			break;
		}
		
	}

	@Override
	public void onErrorPacket(int packetCode, ByteQueue bq) {
		((MainGame)this.GetTopParent()).stopProgressBar();
	}
}

/*
 * Pops up a fixed reward of 2000 of asset type 3 with a message that includes the current hour.
 * Any window event or a back press calls close, which credits the reward locally, sends save
 * packet 13004 and shows a progress bar. A successful reply closes the window. An error reply only
 * clears bSending, so the next press can resend. bSending blocks duplicate sends while a request
 * is pending, and bCredited keeps the local credit to one even across retries.
 */
package com.alrevio.aceoftennis.page.menu;

import com.solmerex.base.BaseObject;
import com.solmerex.base.ByteQueue;
import com.solmerex.base.TextArea;
import com.solmerex.wipi.WipiTools;
import com.alrevio.aceoftennis.R;
import com.alrevio.aceoftennis.main.MainGame;
import com.alrevio.aceoftennis.net.PacketHandler;
import com.alrevio.aceoftennis.net.PacketHandlerListener;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.GlobalSoundMenu;
import com.alrevio.aceoftennis.page.global.LocalMainMessageWindow;
import com.alrevio.aceoftennis.page.menu.asset.AssetHandler;

import global.GlobalImageBase;
import global.GlobalLoadText;
import global.GlobalMessageBoard;
import global.GlobalWindowListener;

import tools.BaseImage;
import tools.BaseNumber;
import tools.Debug;
import tools.SysTime;

public class AlarmRewardWindow extends LocalMainMessageWindow implements GlobalWindowListener, PacketHandlerListener
{
	public static final int WIDNOW_CHAMPIONSHIP = 1;
	public static final int WIDNOW_MULTIPLAY = 2;
	
	private final String LOG_TAG = "LoginRewardWindow";

    private final static int X = 428;
    private final static int Y = 119;
	private final static int W = 424;
	private final static int H = 562;	
    private final static float MAG = 1.2f;
    
	private final int CHILD_IMAGE_BACK = 1001;
	private final int CHILD_IMAGE_ICON = 1002;
	private final int NUMBER_COUNT = 1003;
	
	private PacketHandler mPacketHandler;
    
	private int iRewardType;
	private int iRewardCount;
	private boolean bCredited = false;
	private boolean bSending = false;
	
	public AlarmRewardWindow()
	{
		// The board, back image, icon, count and text below are placed in this 424 by 562 window's
		// coordinates.
		super(X, Y, W, H, 2);

		mPacketHandler = PacketHandler.getInstance();
		
		GlobalMessageBoard board = new GlobalMessageBoard(17, 17, 390, 428, true);
		AddChild(board);
		
		// These values are what close credits and what the count graphic shows.
		iRewardType = 3;
		iRewardCount = 2000;
		
		SetGlobalWindowListener(this);
		
		BaseImage childImageBack = new BaseImage(GlobalImageMenu.ImgLotteryWindow[32], 212, 231, 393, 381, 48);
		AddChild(childImageBack);
		childImageBack.SetUserData(CHILD_IMAGE_BACK);
		
		BaseImage childImageIcon = new BaseImage(GlobalImageMenu.ImgAssetWindow[9], 212, 201, 151, 156, 48);
		AddChild(childImageIcon);
		childImageIcon.SetUserData(CHILD_IMAGE_ICON);
		childImageIcon.SetDynamicScale(0, 25, 0, 1, -1, 1, 1, 0.95f, 0.95f);

		BaseNumber childNumberCount = new BaseNumber(iRewardCount, GlobalImageBase.ImgNumberAssetBig, GlobalImageBase.ImgNumberAssetBig[10], GlobalImageBase.ImgNumberAssetBig[11], 212, 281, 17, 100, 0);
		childNumberCount.SetUserData(NUMBER_COUNT);
		childNumberCount.setType(6);
		AddChild(childNumberCount);
		
		BaseImage childImageEmpty = new BaseImage(GlobalImageMenu.ImgQuest[10], 212, 50, 183, 34, 17);
		AddChild(childImageEmpty);
		
		// Placeholder 0 takes a loaded label, placeholder 1 the number 2000 and placeholder 2 this
		// hour.
		int h = SysTime.getHour(System.currentTimeMillis());
		String str = GlobalLoadText.LoadText(14, 11);
		str = WipiTools.Replace(str, 0, GlobalLoadText.LoadText(12, 1));
		str = WipiTools.Replace(str, 1, 2000);
		str = WipiTools.Replace(str, 2, h);
		
		TextArea textArea = new TextArea(25, 320, 374, 100, str, 48, 0x754516, 25);
		AddChild(textArea);
	
		GlobalSoundMenu.playSound(R.raw.menu_card);
	}
	
	@Override
	public void Release()
	{
		mPacketHandler = null;
		
		super.Release();
	}
	
	private void close()
	{
		// A send already in flight makes further presses do nothing.
		if (bSending)
			return;
		bSending = true;
		// bCredited is never reset, so a resend after an error does not credit the asset again.
		if (!bCredited)
		{
			AssetHandler assetHandler = AssetHandler.getInstance();
			assetHandler.calAsset(iRewardType, iRewardCount);
			bCredited = true;
		}
		
		GlobalSoundMenu.playSound(R.raw.menu_asset);
		
		mPacketHandler.setPacket(13004);
		mPacketHandler.send(this);
		
		MainGame.startProgressBar(24);
	}
	
	@Override
	public void onWindowEvent(BaseObject _obj, int _event)
	{
		Debug.Log(LOG_TAG, "##### onWindowEvent : event = " + _event);
		
		close();
	}

	@Override
	public int BackPress()
	{
		int iPress = super.BackPress();
		if (iPress != -1)
			return iPress;

		close();
		return 0;
	}
	
	@Override
	public void onPacket(int _packetType, ByteQueue _queue)
	{
		Debug.Log(LOG_TAG, "onPacket()");
		
		// 13004: save-asset packet
		if (_packetType == 13004)
		{
			Debug.Log(LOG_TAG, "[ PacketDefine.PACKET_SAVE_ASSET ]");
			
			MainGame.stopProgressBar();
			// The window closes only after the server confirms the save.
			closeWindow();
		}
	}

	@Override
	public void onErrorPacket(int _packetType, ByteQueue _queue)
	{
		// Clearing bSending lets the next press resend; the progress bar is stopped so the user
		// can press again.
		bSending = false;
		MainGame.stopProgressBar();
	}
}

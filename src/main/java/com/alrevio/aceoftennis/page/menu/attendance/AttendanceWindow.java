/*
 * Shows a six-slot attendance reward board and claims the current slot's reward. The constructor
 * maps MainSubData's attendance count to a slot, lays out a 2×3 grid from the getReward lookups,
 * stamps check marks up to the current slot and calls save. save grants the reward locally on its
 * first call only and sends packet 13004 with this window as listener. onPacket sets bRecvReward,
 * while onErrorPacket and closeWindow call save again until iSaveTryCount reaches MAX_SAVE_TRY.
 */
package com.alrevio.aceoftennis.page.menu.attendance;

import com.solmerex.base.ByteQueue;
import com.solmerex.base.TextArea;
import com.solmerex.base.Timer;
import com.solmerex.base.TimerListener;
import com.solmerex.gl2d.Gl2dImage;
import com.alrevio.aceoftennis.R;
import com.alrevio.aceoftennis.data.MainData;
import com.alrevio.aceoftennis.data.MainMail;
import com.alrevio.aceoftennis.data.MainSubData;
import com.alrevio.aceoftennis.net.PacketHandler;
import com.alrevio.aceoftennis.net.PacketHandlerListener;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.GlobalSoundMenu;
import com.alrevio.aceoftennis.page.global.LocalMainWindow;
import com.alrevio.aceoftennis.page.menu.asset.AssetHandler;

import data.mail.MailUnit;

import global.GlobalImageBase;
import global.GlobalLoadText;

import tools.BaseImage;
import tools.BaseNumber;
import tools.Debug;

public class AttendanceWindow extends LocalMainWindow implements PacketHandlerListener,TimerListener
{
	private final int IMAGE_BACK		= 1;
	private final int IMAGE_ITEM		= 50;
	private final int NUMBER_NUMBER		= 100;
	private final int NUMBER_COUNT		= 150;
	private final int TEXT_NAME			= 200;
	
	private final int ID_TIMER = 500;
	
	private final int REWARD_LINE		= 2;
	private final int REWARD_COLUMN		= 3;
	
	private final int MAX_SAVE_TRY		= 5;
	
	private PacketHandler mPacketHandler = PacketHandler.getInstance();
	private boolean bRecvReward = false;
	private int iSaveTryCount = 0;
	
	private int iAttendanceIndex;
	
	public AttendanceWindow(int x,int y, int width,int height)
	{
		super(x, y, width, height, 14, 65, width-14-14, height-65-12);
		
		long lAttendanceCount = MainSubData.getInstance().getAttendanceCount();
		// The count cycles every six: count 1 gives slot 0, 6 gives 5 and 7 gives 0 again. A count
		// of 0 yields -1, because Java's remainder keeps the sign, so no check marks are drawn and
		// save grants nothing.
		iAttendanceIndex = (int)((lAttendanceCount-1)%6);
		Debug.Log("@@@", "attendace = " + lAttendanceCount +", iAttendanceIndex = " + iAttendanceIndex);
		int itemW = 227;
		int itemH = 256;

		int py = 95;
		for (int j = 0; j < REWARD_LINE; j++)
		{
			int px = 31;
			for (int i = 0; i < REWARD_COLUMN; i++)
			{
				// Slots run row by row, so the second row holds 3 to 5. Columns step 228 from x
				// 31, and rows step 260 from y 95.
				int index = j * REWARD_COLUMN + i;
				
				BaseImage item = new BaseImage(px, py, itemW, itemH, 0);
				item.SetImage(GlobalImageMenu.ImgAssetWindow[0]);
				item.SetUserData(IMAGE_BACK + index);
				AddChild(item);
				
				// The display size is the source size times the ratio, truncated. Slot 0 gives
				// 162×0.7 = 113 by 207×0.7 = 144, and slots 1, 3, 4 and 5 give 73 by 120.
				float bitmapScale = getRewardImageRatio(index);
				int displayW = (int)(getRewardImageWidth(index) * bitmapScale);
				int displayH = (int)(getRewardImageHeight(index) * bitmapScale);

				BaseImage reward = new BaseImage(px + 227/2, py + 108, displayW, displayH, 48);
				reward.SetImage(getRewardImage(index));
				reward.SetUserData(IMAGE_ITEM + index);
				AddChild(reward);
				
				BaseNumber number = new BaseNumber(index+1, GlobalImageBase.ImgNumberTime, px + 20, py + 20, 5,150);
				number.SetUserData(NUMBER_NUMBER + index);
				number.setType(1);
				AddChild(number);
				
				BaseNumber count = new BaseNumber(getRewardCount(index), GlobalImageBase.ImgNumberAssetBig, 
						GlobalImageBase.ImgNumberAssetBig[10], GlobalImageBase.ImgNumberAssetBig[11],px + 227 - 25, py + itemH - 55 - 25, 10, 80,0);
				count.SetUserData(NUMBER_COUNT + index);
				count.setType(6);
				AddChild(count);
				
				TextArea name = new TextArea(px, py + 4 + (256-40) - 12,227, 50, getRewardTypeName(index), 16, 16777215, 22);
				name.SetUserData(TEXT_NAME + index);
				AddChild(name);
				
				px += 227 + 1;
			}
			
			py += itemH + 4;
		}

		// check marks on the days already attended, the current one animated
		int px = 31;
		py = 75;
		for (int i = 0; i <= iAttendanceIndex; i++)
		{
			// The position is recomputed from i. For example, i = 4 is column 1, row 1, so ix =
			// 259 and iy = 335, which is 20 above that tile row's y of 355.
			int ix = px + (i%3) * (itemW + 1);
			int iy = py + (i/3) * (itemH + 4);
			
			BaseImage check = new BaseImage(ix + 27, iy + 77, 86 * 2, 51 * 2, 0);
			check.SetImage(GlobalImageMenu.ImgMainMenu[15]);
			check.SetUserData(IMAGE_ITEM + i);

			if(i == iAttendanceIndex){
				check.SetDynamicScale(20, 30, 1, 0, 0, 4f, 4f, 1f, 1f);
			}

			AddChild(check);
		}
		
		save();
	}
	
	
	

	public void Release()
	{
		mPacketHandler = null;
		super.Release();
	}

	@Override
	public void onTimer(Timer timer, int iId)
	{
		if(iId == ID_TIMER)
		{
			save();
		}
	}

	/**
	 * Closing is refused until the server confirmed or the retry budget is used; otherwise the save
	 * is sent again.
	 */
	public void closeWindow()
	{
		if(bRecvReward || iSaveTryCount >= MAX_SAVE_TRY)
			super.closeWindow();
		else
			save();
	}
	
	@Override
	public int BackPress(){
		// A result other than -1 from the base class is passed through. Otherwise back goes
		// through closeWindow, which may resend instead of closing, and 0 is returned.
		int back = super.BackPress();
		if(back != -1){
			return back;
		}
		closeWindow();
		return 0;
	}
	
	/**
	 * The first call grants the reward locally before sending; a retry only sends again.
	 * iSaveTryCount bounds the calls made from error and close.
	 */
	private void save()
	{
		GlobalSoundMenu.playSound(R.raw.menu_asset);
		
		iSaveTryCount++;
		
		// Later calls pass -1, for which getRewardType and getRewardCount both return 0. No branch
		// below matches, so only the packet is sent.
		int iIndex = iSaveTryCount == 1 ? iAttendanceIndex : -1;
		int iRewardType = this.getRewardType(iIndex);
		int iCount = this.getRewardCount(iIndex);
		
		// Types 2 to 4 go to AssetHandler with the count. Types 6 to 8 add one MailUnit per unit
		// of count, so slot 1 (type 8, count 3) adds three mails.
		if(iRewardType == 2 || 
				  iRewardType == 3 || 
				  iRewardType == 4)
		{
			AssetHandler.getInstance().calAsset(iRewardType,iCount);
		}
		else if(iRewardType == 6 || 
				iRewardType == 7 || 
				iRewardType == 8)
		{
			byte itemType = (byte)iRewardType;
			for(int i=0; i<iCount; i++)
			{
				MainMail.getInstance().add(new MailUnit(itemType,(byte)0,(byte)0,1));
			}
		}
		else if(iRewardType == 31)
		{
			for(int i=0; i<iCount; i++)
			{
				// With count 3 (slot 5), the mails carry types 33, 32 and 34 in that order. Any
				// further ones would also get 34.
				byte ticketType = 33;
				if(i == 1)
					ticketType = 32;
				else if(i > 1)
					ticketType = 34;
					
				MainMail.getInstance().add(new MailUnit(ticketType,(byte)0,(byte)0,1));
			}
		}
		else if(iRewardType == 35 || 
				iRewardType == 36 || 
				iRewardType == 37)
		{
			// Type 35 adds 3600000, type 36 three times that and type 37 seven times. Slot 0 maps
			// to 35.
			long lAddTime = 3600000L;
			if(iRewardType == 36)
				lAddTime = 3*3600000L;
			else if(iRewardType == 37)
				lAddTime = 7*3600000L;
			
			MainData.getInstance().addExpUpLimitTime(lAddTime);
		}
		
		mPacketHandler.setPacket(13004);
		mPacketHandler.send(this);
	}
	
	@Override
	public void onPacket(int type, ByteQueue data)
	{
		if(type == 13004)
		{
			bRecvReward = true;
		}
	}

	@Override
	public void onErrorPacket(int type, ByteQueue recvPacket)
	{
		if(type == 13004)
		{
			// This resends while fewer than five calls have been made. After that, errors are
			// ignored and closeWindow will close.
			if(iSaveTryCount < MAX_SAVE_TRY)
				save();
		}
	}
	
	
	/**
	 * Slots outside 0 to 5 return null here, as the sibling lookups return 0. That is what save
	 * gets for its -1 retry index.
	 */
	public String getRewardTypeName(int iIndex)
	{
		String name = null;
		

		switch(iIndex)
		{
		case 0:
			name = GlobalLoadText.LoadText(10,23);
			break;
		case 1:
			name = GlobalLoadText.LoadText(12,6);
			break;
		case 2:
			name = GlobalLoadText.LoadText(12,1);
			break;
		case 3:
			name = GlobalLoadText.LoadText(12,5);
			break;
		case 4:
			name = GlobalLoadText.LoadText(12,4);
			break;
		case 5:
			name = GlobalLoadText.LoadText(12,9);
			break;
		}

		return name;
	}
	
	private Gl2dImage getRewardImage(int iIndex)
	{
		Gl2dImage img = null;

		switch(iIndex)
		{
		case 0:
			img = GlobalImageMenu.ImgLotteryWindow[33];
			break;
		case 1:
			img = GlobalImageMenu.ImgLotteryEffect[0][11];
			break;
		case 2:
			img = GlobalImageMenu.ImgAssetWindow[9];
			break;
		case 3:
			img = GlobalImageMenu.ImgLotteryEffect[0][11];
			break;
		case 4:
			img = GlobalImageMenu.ImgLotteryEffect[0][11];
			break;
		case 5:
			img = GlobalImageMenu.ImgLotteryEffect[1][11];
			break;
		}

		return img;
	}
	
	/**
	 * Height, width and ratio are three parallel switches keyed by slot. A slot must be edited in
	 * all three to keep its scaled size right.
	 */
	private int getRewardImageHeight(int iIndex)
	{
		int iHeight = 0;

		switch(iIndex)
		{
		case 0:
			iHeight = 207;
			break;
		case 1:
		case 3:
		case 4:
		case 5:
			iHeight = 483;
			break;

		case 2:
			iHeight = 130;
			break;
		}

		return iHeight;
	}
	
	private float getRewardImageRatio(int iIndex)
	{
		float fRatio = 0;
		
		switch(iIndex)
		{
		case 0:
			fRatio = 0.7f;
			break;
			
		case 1:
		case 3:
		case 4:
		case 5:
			fRatio = 0.25f;
			break;

		case 2:
			fRatio = 1f;
			break;
		}
		
		return fRatio;
	}
	
	private int getRewardImageWidth(int iIndex)
	{
		int iWidth = 0;
		
		switch(iIndex)
		{
		case 0:
			iWidth = 162;
			break;
		case 1:
		case 3:
		case 4:
		case 5:
			iWidth = 292;
			break;

		case 2:
			iWidth = 126;
			break;
		}

		return iWidth;
	}
	
	public int getRewardCount(int iIndex)
	{
		int iCount = 0;

		switch(iIndex)
		{
		case 0:
			iCount = 1;
			break;
		case 1:
			iCount = 3;
			break;
		case 2:
			iCount = 5000;
			break;
		case 3:
			iCount = 3;
			break;
		case 4:
			iCount = 3;
			break;
		case 5:
			iCount = 3;
			break;
		}

		return iCount;
	}
	
	/**
	 * These codes are the ones save branches on. For example, slot 2 maps to type 3 with count
	 * 5000, which goes to AssetHandler.
	 */
	public int getRewardType(int iIndex)
	{
		int iType = 0;

		switch(iIndex)
		{
		case 0:
			iType = 35;
			break;
		case 1:
			iType = 8;
			break;
		case 2:
            iType = 3;
			break;
		case 3:
			iType = 7;
			break;
		case 4:
			iType = 6;
			break;
		case 5:
			iType = 31;
			break;
		}

		return iType;
	}
	
}

/*
 * Displays one mission as a list row with its explanation text, a reward icon and, when the
 * mission is claimable, an accept button. Tapping accept opens a RewardProc popup on the top
 * parent that is loaded with every reward and reports back through the RewardProcListener
 * callbacks. A close callback only raises a flag. The next Step then releases the popup, marks the
 * mission complete in MainMission, sends packet 10030 and shows a progress bar. The packet reply
 * stops the bar and notifies the RewardUnitListener, which also hears about each reward receipt.
 */
package com.alrevio.aceoftennis.page.menu.social;

import com.solmerex.base.ByteQueue;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.wipi.WipiTools;
import com.alrevio.aceoftennis.analytics.GoogleTracker;
import com.alrevio.aceoftennis.data.MainMission;
import com.alrevio.aceoftennis.main.MainGame;
import com.alrevio.aceoftennis.net.PacketHandler;
import com.alrevio.aceoftennis.net.PacketHandlerListener;
import com.alrevio.aceoftennis.page.global.GlobalIcon;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.LocalButton;

import data.mission.MissionUnit;

import tools.BaseButton;
import tools.BaseButtonImageSet;
import tools.BaseButtonListener;
import tools.BaseString;
import tools.Debug;
import tools.ListUnit;

public class RewardUnit extends ListUnit implements BaseButtonListener,RewardProcListener,PacketHandlerListener{
	
	private final String LOG_TAG = "RewardUnit";
	
	private RewardUnitListener mListener;
	
	private int iTitleFontSize;
	private int iExplainFontSize;
	
	/**
	 * User-data ids that tag the icon, the accept button and the popup, so they can be found with
	 * GetChild and told apart in OnButtonClick.
	 */
	private final int CHILD_REWARD      = 1001;
	private final int BUTTON_ACCEPT     = 1002;
	
	private final int CHILD_REWARD_PROC = 1005;
	
	private MainMission mMainMission;
	
	private MissionUnit mUnit;
	private BaseString mText;
	
	/**
	 * Set by onRewardClose and consumed by stepRewardClose on the next Step.
	 */
	private boolean bRewardClose;
	/**
	 * Blocks a second claim from repeated accept taps; only onRewardFail clears it again.
	 */
	private boolean bRecv;
	
	public RewardUnit(MissionUnit u){
		super();

		mMainMission = MainMission.getInstance();
		
		mUnit = u;
		bRewardClose = false;
		bRecv = false;
		
		set();
		
	}
	
	
	@Override
	public void Release() {
		mMainMission = null;
		
		mUnit = null;
		if(mText != null){
			mText.release();
			mText = null;
		}
		
		super.Release();
	}
	
	
	@Override
	public void SetUnit(int x, int y, int w, int h){
		Set(x, y, w, h);
	}
	
	
	/**
	 * Rebuilds the text and button from mUnit. The old text and accept button are released first,
	 * but each call adds a new icon child.
	 */
	public void set(){
		if(mUnit != null){
			if(mText != null){
				mText.release();
				mText = null;
			}
			if(GetChild(BUTTON_ACCEPT) != null){
				GetChild(BUTTON_ACCEPT).Release();
			}
			
			String mag_string = mUnit.getExplain();
			int miss_count = mUnit.getCount();
			int miss_total = mUnit.getTotal();
			
			// Placeholder 0 gets the progress capped at the total and placeholder 1 gets the
			// total, so a count of 7 with a total of 5 reads as 5 of 5.
			String text = WipiTools.Replace(mag_string, 0, WipiTools.MIN(miss_count, miss_total));
			text = WipiTools.Replace(text, 1, miss_total);
			mText = new BaseString(text);
			
			GlobalIcon i = null;
			// Types 2 and 3 place the icon 25 px further right and 15 px lower.
			if(mUnit.getType() == 2 || mUnit.getType() == 3){
				i = new GlobalIcon(715, 15, 90, 90);
			}else{
				i = new GlobalIcon(690, 0, 90, 90);
			}
			AddChild(i);
			i.SetUserData(CHILD_REWARD);
			
			int reward_total = mUnit.getRewardTotal();
			int reward_type[] = new int[reward_total];
			int reward_count[] = new int[reward_total];
			for(int zz=0; zz<reward_total; ++zz){
				reward_type[zz] = mUnit.getRewardType(zz);
				Debug.Log(LOG_TAG, "i " + zz + ", mUnit.getType() = " + mUnit.getType());
				
				// Type 1 missions give every reward slot the single achieve count, while other
				// types use the count for each slot. recvAllReward applies the same rule.
				if(mUnit.getType() == 1){
					reward_count[zz] = mUnit.getAchieveRewardCount();
				}else{
					reward_count[zz] = mUnit.getRewardCount(zz);
				}
				
				Debug.Log(LOG_TAG, "reward_type[" + zz + "] = " + reward_type[zz] + ", reward_count[" + zz + "] = " + reward_count[zz]);
			}
			
			// At most the first two rewards appear on the icon, but the popup receives all of
			// them.
			if(reward_total == 1){
				i.SetImageSet(new RewardImageSet(reward_type[0], reward_count[0], 100));
			}else{
				i.SetImageSet(new RewardImageSet(reward_type[0], reward_count[0], reward_type[1], reward_count[1], 100));
			}
			i.SetTouchSize(110);
			
			
			// Check value 1 marks a claimable mission and also selects the highlighted row
			// background in Draw.
			if(mUnit.getCheck() == 1){
				BaseButtonImageSet imageset = new BaseButtonImageSet(GlobalImageMenu.ImgMail[5], GlobalImageMenu.ImgMail[6], null);
				imageset.setIconImage(GlobalImageMenu.ImgMail[7], 78, 47, 119, 41, 48);
				LocalButton b = new LocalButton(BUTTON_ACCEPT, 325, 119, 156, 94, imageset);
				AddChild(b);
				b.SetListener(this);
				b.SetTouchArea(-50, -50, 100, 100);
				b.SetTouchSize(110);
			}
			
		}
	}
	
	
	
	@Override
	public synchronized int Step(){
		
		stepRewardClose();
		
		return super.Step();
	}
	
	@Override
	public synchronized void Draw(Gl2dDraw g){
		
		XYWHi mp = GetParent().GetScreenXYWHi();
		XYWHi p = GetScreenXYWHi();
		// Draws nothing unless the row's screen rectangle overlaps the parent's.
		if(WipiTools.HitCheck(mp.X, mp.Y, 0, mp.W, mp.H, 1, p.X, p.Y, 0, p.W, p.H, 1)){
		
		int highlight = 0;
		if(mUnit != null && mUnit.getCheck() == 1){
			highlight = 1;
		}
		
		g.DrawImageScale(GlobalImageMenu.ImgProfileTryList[highlight], p.X + 18, p.Y + 14, 106, 96, 0, 0, 0, 9999, 9999);
		
		// 배경 아래 실선
		g.DrawImageScale(GlobalImageMenu.ImgTagBoard[4], p.X + 2, p.Y + p.H - 2 - 1, p.W - 4, 2, 0, 0, 0, 9999, 9999);
		
		g.SetColor(0x754516);
		// Zero means the size has not been measured yet. The fitted size, starting from 22, is
		// computed once and cached for later frames.
		if(iTitleFontSize == 0){
			iTitleFontSize = 22;
			iTitleFontSize = ((MainGame) GetTopParent()).GetTextFontSize(mUnit.getTitle(), 540, 80, iTitleFontSize);
		}
		g.SetFontSize(iTitleFontSize);
		if(mUnit != null){
			g.DrawString(mUnit.getTitle(), p.X + 18 + 120 + 270, p.Y + 14 + 5, 17);
		}
		
		
		drawExplain(g, p.X + 18 + 120, p.Y + 14 + 5 + 20, 48, 540, 80);
		
		super.Draw(g);
		
		}
		
	}
	
	
	public void drawExplain(Gl2dDraw g, int x, int y, int lineheight, int limitw, int limith){
		g.SetColor(0xFFFFFF);
		// Cached like the title size, starting from 25. The fit is measured on the raw explain
		// text, not the placeholder-filled mText.
		if(iExplainFontSize == 0){
			iExplainFontSize = 25;
			iExplainFontSize = ((MainGame) GetTopParent()).GetTextFontSize(mUnit.getExplain(), limitw, 80, iExplainFontSize);
		}
		g.SetFontSize(iExplainFontSize);
		g.DrawText(mText.get(), x, y, lineheight, limitw, limith);
	}
	
	public void SetListener(RewardUnitListener l){
		mListener = l;
	}
	
	public MissionUnit getMissionUnit(){
		return mUnit;
	}


	@Override
	public void OnButtonClick(BaseButton b) {
		switch(b.GetUserData()){
		case BUTTON_ACCEPT:
			if(bRecv == false){
				bRecv = true;
				recvAllReward();
			}
			break;
		}
	}
	
	
	private void recvAllReward(){
		int total = mUnit.getRewardTotal();

		XYWHi pxywh = GetScreenXYWHi();
		// The popup covers this row's screen rectangle but belongs to the top parent, so
		// stepRewardClose looks it up there by CHILD_REWARD_PROC.
		RewardProc proc = new RewardProc(pxywh.X, pxywh.Y, pxywh.W, pxywh.H);
		GetTopParent().AddPopupChild(proc);
		proc.setRewardCount(total);
		int recv_count = total;

		Debug.Log(LOG_TAG, "recv_count = " + recv_count);
		for(int i=0; i<total; ++i){
			int type = mUnit.getRewardType(i);
			int count;

			if(mUnit.getType() == 1){
				count = mUnit.getAchieveRewardCount();
			}else{
				count = mUnit.getRewardCount(i);
			}
			Debug.Log(LOG_TAG, "type = " + type + ", count = " + count);
			proc.addReward(type, count);
			
			// Analytics labels depend on the mission type. For type 0, reward type 3 counts as
			// coins and any other reward type as tickets. Types above 3 send nothing.
			if(mUnit.getType() == 0){
				if(type == 3){
					GoogleTracker.sendGetItem("coin_daily", count);
				}else{
					GoogleTracker.sendGetItem("ticket_daily", count);
				}
			}else if(mUnit.getType() == 1){
				GoogleTracker.sendGetItem("coin_challenge", count);
			}else if(mUnit.getType() == 2){
				GoogleTracker.sendGetItem("goldbar_championship_ranking", count);
			}else if(mUnit.getType() == 3){
				GoogleTracker.sendGetItem("goldbar_multiplay_ranking", count);
			}
		}
		proc.saveReward();
		
		
		
		proc.SetUserData(CHILD_REWARD_PROC);
		proc.SetListener(this);
	}
	
	@Override
	public void onRewardRecieve() {
		Debug.Log(LOG_TAG, "onRewardRecieve()");
		
		if(mListener != null){
			mListener.onRewardRecieved(this);
		}
	}


	@Override
	public void onRewardFinish() {
		Debug.Log(LOG_TAG, "onRewardFinish()");
	}


	@Override
	public void onRewardClose() {
		Debug.Log(LOG_TAG, "onRewardClose()");
		bRewardClose = true;
	}
	
	/**
	 * Re-enables the accept button so the claim can be retried.
	 */
	@Override
	public void onRewardFail(){
		bRecv = false;
	}
	
	public void stepRewardClose(){
		// Clearing the flag first makes the rest run once per close. The mission is marked
		// complete locally before packet 10030 goes out.
		if(bRewardClose){
			bRewardClose = false;
			
			if(GetTopParent().GetChild(CHILD_REWARD_PROC) != null){
				GetTopParent().GetChild(CHILD_REWARD_PROC).Release();
			}

			
			mUnit.setRewardRecvCount(0);
			
			mMainMission.completeContinueMission(mUnit.getType(), mUnit.getNumber());
			
			PacketHandler ph = PacketHandler.getInstance();
			ph.setPacket(10030);
			ph.send(this);
			MainGame.startProgressBar(23);
		}
	}
	
	@Override
	public void onPacket(int command, ByteQueue data) {
		Debug.Log(LOG_TAG, "onPacket() : packet_id = " + command);
		
		switch(command){
		// Only the 10030 reply ends the claim: it stops the bar started in stepRewardClose and
		// notifies the listener.
		case 10030:
			MainGame.stopProgressBar();
			
			if(mListener != null){
				mListener.onRewardUnitEvent(this);
			}
			break;
		}
		
	}

	@Override
	public void onErrorPacket(int command, ByteQueue data) {
		// On an error the bar stops, but no onRewardUnitEvent follows.
		MainGame.stopProgressBar();
	}
	
}

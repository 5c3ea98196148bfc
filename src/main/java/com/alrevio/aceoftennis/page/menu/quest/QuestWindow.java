/*
 * Shows the current quest's title, its reward list and one action button: a claim button when the
 * quest is achieved, otherwise a button that leads to the quest's next activity. Claiming opens a
 * RewardProc popup; when it reports closing, the next Step() advances the quest data and sends
 * packet 12900, and the reply closes the window. The next-activity path first checks lightning,
 * fist, card and token room, and a pet card for two-player games, opening a popup for the first
 * problem found; popup callbacks then open an asset window, switch menus or close. iCloseType
 * carries the chosen destination from checkNextPage to onGlobalBaseWindowClose, which switches
 * menus as the window closes. iWindow records an open asset or token popup so Step() can tell when
 * it is gone.
 */
package com.alrevio.aceoftennis.page.menu.quest;

import com.solmerex.analytics.Analytics;
import com.solmerex.base.BaseObject;
import com.solmerex.base.ByteQueue;
import com.solmerex.base.XYWHi;
import com.solmerex.wipi.WipiTools;
import com.alrevio.aceoftennis.analytics.GoogleTracker;
import com.alrevio.aceoftennis.data.MainCard;
import com.alrevio.aceoftennis.data.MainChara;
import com.alrevio.aceoftennis.data.MainData;
import com.alrevio.aceoftennis.data.MainSubData;
import com.alrevio.aceoftennis.data.MainTime;
import com.alrevio.aceoftennis.data.MainToken;
import com.alrevio.aceoftennis.data.MainTournament;
import com.alrevio.aceoftennis.data.quest.QuestData;
import com.alrevio.aceoftennis.main.MainGame;
import com.alrevio.aceoftennis.net.PacketHandler;
import com.alrevio.aceoftennis.net.PacketHandlerListener;
import com.alrevio.aceoftennis.page.global.GlobalDarkBackground;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.LocalButton;
import com.alrevio.aceoftennis.page.global.LocalMainWindow;
import com.alrevio.aceoftennis.page.global.LocalTextWindow;
import com.alrevio.aceoftennis.page.menu.AutoWindow;
import com.alrevio.aceoftennis.page.menu.AutoWindowListener;
import com.alrevio.aceoftennis.page.menu.asset.AssetHandler;
import com.alrevio.aceoftennis.page.menu.asset.window.AssetWindow;
import com.alrevio.aceoftennis.page.menu.mainmenu.character.CardTokenWindowFactory;
import com.alrevio.aceoftennis.page.menu.price.PriceDefine;
import com.alrevio.aceoftennis.page.menu.social.RewardProc;
import com.alrevio.aceoftennis.page.menu.social.RewardProcListener;

import global.GlobalBaseWindow;
import global.GlobalBaseWindowListener;
import global.GlobalLoadText;
import global.GlobalMessageWindowBoard;
import global.GlobalTextWindowListener;

import tools.BaseAlarmBox;
import tools.BaseAlarmBoxListener;
import tools.BaseButton;
import tools.BaseButtonImageSet;
import tools.BaseImage;
import tools.BaseString;
import tools.BaseTextArea;
import tools.Debug;
import tools.ListVBoard;
import tools.PlaceStack;

/**
 * Implements several listener interfaces, so its buttons, text popups, the reward process, the
 * packet handler, the alarm box and the auto window all call back into this one object.
 */
public class QuestWindow extends LocalMainWindow implements GlobalBaseWindowListener, RewardProcListener, PacketHandlerListener, GlobalTextWindowListener, BaseAlarmBoxListener, AutoWindowListener {	

	private final String LOG_TAG = "QuestWindow";
	/**
	 * User-data ids for children and popups; GetChild and the callbacks find objects by these
	 * values, so each must stay distinct within the window.
	 */
	private final int CHILD_TITLE = 1001;
	private final int CHILD_TEXT = 1002;
	private final int CHILD_LISTBOARD = 1003;
	private final int BUTTON_RECV = 1004;
	private final int BUTTON_NEXTPAGE = 1005;
	private final int CHILD_REWARD_PROC = 1006;
	private final int BUTTON_TEST = 1007;
	private final int POPUP_LACKLIGHTNING_WINDOW = 1010;
	private final int POPUP_LACKFIST_WINDOW = 1011;
	/**
	 * iWindow is later set with the literals 1012, 1013 and 1016, which equal
	 * POPUP_LIGHTNINGWINDOW, POPUP_FISTWINDOW and POPUP_TOKENWINDOW, so Step() can look those
	 * popups up by these constants.
	 */
	private final int POPUP_LIGHTNINGWINDOW = 1012;
	private final int POPUP_FISTWINDOW = 1013;
	private final int POPUP_FULLCARD = 1014;
	private final int POPUP_FULLTOKEN = 1015;
	private final int POPUP_TOKENWINDOW = 1016;
	private final int POPUP_DOUBLE = 1017;
	
	private QuestData mQuestData;
	private BaseString mText;
	
	private int iListBoardX;
	private int iListBoardY;
	private int iListBoardW;
	private int iListBoardH;
	/**
	 * The title height is also the vertical offset of the reward list, which starts directly below
	 * the title.
	 */
	private int iTitleBoardH;
	private int iRewardBoardH;
	/**
	 * Destination applied in onGlobalBaseWindowClose: 1 world tour, 2 championship, 3 network, 10
	 * social window, anything else nothing. Popups that handle navigation themselves reset it to
	 * 0.
	 */
	private int iCloseType;
	/**
	 * User-data id of the asset or token popup currently open, or 0 when none is tracked.
	 */
	private int iWindow;
	/**
	 * Set by the reward callback and consumed by the next Step(), so releasing the reward popup
	 * and sending the packet are deferred to the step.
	 */
	private boolean bRewardClose;
	/**
	 * Blocks a second claim while one is in progress; only onRewardFail clears it again.
	 */
	private boolean bRecv;
	
	public QuestWindow(int iX, int iY, int iW, int iH, int iListBoardX, int iListBoardY, int iListBoardW, int iListBoardH) {
		super(iX, iY, iW, iH, iListBoardX, iListBoardY, iListBoardW, iListBoardH);
		
		mQuestData = QuestData.getInstance();
		
		this.iListBoardX = iListBoardX;
		this.iListBoardY = iListBoardY;
		this.iListBoardW = iListBoardW;
		this.iListBoardH = iListBoardH;
		this.iTitleBoardH = 140;
		this.iRewardBoardH = 100;
		this.iCloseType = 0;
		
		bRewardClose = false;
		bRecv = false;
		
		// setLayout reads the list-board fields, so they must be stored before this call.
		setLayout();
		// Registers the window as its own close listener so onGlobalBaseWindowClose runs the
		// navigation when it closes.
		SetListener(this);
		
		GoogleTracker.sendScreen("menu_quest");
		
		Debug.Log(LOG_TAG, "##########################");
		if(mQuestData == null) {
			Debug.Log(LOG_TAG, "mQuestData == null");
		} else {
			Debug.Log(LOG_TAG, "QuestNum = " + mQuestData.getQuestNum());
		}
	}

	/**
	 * Frees the title string this window took from the quest data before the base class releases
	 * the children.
	 */
	public void Release() {
		mQuestData = null;
		if(mText != null) {
			mText.release();
			mText = null;
		}
		
		super.Release();
	}
	
	/**
	 * Releases the layout children by id; setLayout calls it first so rebuilding the layout does
	 * not leave the old title, list and buttons behind.
	 */
	public void releaseLayout() {
		if(GetChild(CHILD_TITLE) != null) {
			GetChild(CHILD_TITLE).Release();
		}
		if(GetChild(CHILD_TEXT) != null) {
			GetChild(CHILD_TEXT).Release();
		}
		if(GetChild(CHILD_LISTBOARD) != null) {
			GetChild(CHILD_LISTBOARD).Release();
		}
		if(GetChild(BUTTON_RECV) != null) {
			GetChild(BUTTON_RECV).Release();
		}
		if(GetChild(BUTTON_NEXTPAGE) != null) {
			GetChild(BUTTON_NEXTPAGE).Release();
		}
	}


	public synchronized int Step() {
		
		// Handles a pending reward close before anything else. The checks below notice when a
		// tracked popup has gone: the token window is looked up on this window because it was
		// added here, while the lightning and fist windows are looked up on the top parent because
		// createWindow adds them there.
		stepRewardClose();
		
		if(iWindow != 0) {
			if(iWindow == POPUP_TOKENWINDOW && GetChild(POPUP_TOKENWINDOW) == null) {
				iWindow = 0;
				showAd();
			}
			else if(iWindow == POPUP_LIGHTNINGWINDOW && GetTopParent().GetChild(POPUP_LIGHTNINGWINDOW) == null) {
				iWindow = 0;
				showAd();
			}
			else if(iWindow == POPUP_FISTWINDOW && GetTopParent().GetChild(POPUP_FISTWINDOW) == null) {
				iWindow = 0;
				showAd();
			}
		}
		return super.Step();
	}

	public void closeWindow() {
		
		Debug.Log(LOG_TAG, "closeWindow()");
		hideAd();
		
		// Runs before the base close so the world tour menu is reopened when sub menu 300004 is
		// current.
		gotoWorldTourCloseWindow();
		super.closeWindow();
	}
	
	public void setLayout() {
		
		XYWHi xywhi = GetScreenXYWHi();
		
		releaseLayout();
		
		BaseImage title = new BaseImage(GlobalImageMenu.ImgQuest[4], iListBoardX, iListBoardY, iListBoardW, iTitleBoardH, 0);
		AddChild(title);
		title.SetUserData(CHILD_TITLE);
		
		//text
		mText = mQuestData.getTitle();
		if(mText != null) {
			// The text starts 100 px right of the title image's left edge, in brown at size 48.
			BaseTextArea text = new BaseTextArea(iListBoardX+100, iListBoardY, iListBoardW-100, iTitleBoardH, mText.get(), 48, 0x543900, 38);
			AddChild(text);
			text.SetUserData(CHILD_TEXT);
		}
		
		//listboard
		ListVBoard t_listboard = new ListVBoard(iListBoardX, iListBoardY+iTitleBoardH, iListBoardW, iListBoardH-iTitleBoardH-4);
		t_listboard.SetUserData(CHILD_LISTBOARD);
		AddChild(t_listboard);
		t_listboard.SetDragType(true);
		t_listboard.SetUnit(iListBoardW, iRewardBoardH, 0, 0, 0, 0);
		
		int reward_count = mQuestData.getRewardArrayCount();
		for(int i = 0 ; i < reward_count ; i++) {
			QuestRewardUnit unit = new QuestRewardUnit(mQuestData.getRewardType(i), mQuestData.getRewardCount(i));
			// Each unit is placed at x = 800 and then slides at speed 2 to its own column, which
			// makes the rewards slide in.
			t_listboard.AddUnit(unit, 800, t_listboard.getUnitY(i), t_listboard.getUnitW(), iRewardBoardH);
			unit.setMoveSpeed(2);
			unit.setMoveToX(t_listboard.getUnitX(i));
		}
		
		//button
		if(mQuestData.isAchieve()) {
			BaseButtonImageSet button_set = new BaseButtonImageSet(GlobalImageMenu.ImgMail[5], GlobalImageMenu.ImgMail[6]);
			button_set.setIconImage(GlobalImageMenu.ImgMail[7], 78, 47, 119, 41, 48);
			// Centred horizontally (HalfW - 78 for a 156 px width), with its bottom edge 10 px
			// above the screen bottom; for H = 720 the top is at y = 616.
			LocalButton achive_button = new LocalButton(BUTTON_RECV, xywhi.HalfW-78, xywhi.H-94-10, 156, 94, button_set);
			AddChild(achive_button);
			achive_button.SetListener(this);
			// The touch area extends past the image so the button is easier to hit.
			achive_button.SetTouchArea(-100, -50, 200, 70);
			achive_button.SetTouchSize(110);
		} else if(mQuestData.getNextPageType() != 0) {
			BaseButtonImageSet button_set = new BaseButtonImageSet(GlobalImageMenu.ImgMail[8], GlobalImageMenu.ImgMail[9]);
			button_set.setIconImage(GlobalImageMenu.ImgQuest[1], 103, 47, 132, 41, 48);
			LocalButton nextpage_button = new LocalButton(BUTTON_NEXTPAGE, xywhi.HalfW-103, xywhi.H-94-10, 206, 94, button_set);
			AddChild(nextpage_button);
			nextpage_button.SetListener(this);
			nextpage_button.SetTouchArea(-100, -50, 200, 70);
			nextpage_button.SetTouchSize(110);
		}
	}
	
	public void showAd() {
		
		if(GetTopParent() == null) return;
	}
	
	public void hideAd() {
		
		if(GetTopParent() == null) return;
		
		((MainGame) GetTopParent()).SetAdBannerVisible(false, null);
	}

	public void OnButtonClick(BaseButton button) {
		int button_id = button.GetUserData();
		
		switch(button_id) {
		// Both ids take the claim path; bRecv lets only the first press through until a failure
		// resets it.
		case BUTTON_RECV:
		case BUTTON_TEST:
			if(bRecv == false) {
				bRecv = true;
				
				MainSubData msd = MainSubData.getInstance();
				long diff = msd.getDiffDays(MainTime.getInstance().getGameTime().getTime());
				
				String strAnalytics = mQuestData.getAnalyticsTitle();
				// The day difference is sent as the event action with a day suffix, e.g. 3 becomes
				// "3일".
				String actn = diff+"일";
				Debug.Log("QUEST", "66 : QuestClear" + ", " + strAnalytics + ", " + actn);
				Analytics.SendEvent("QuestClear", strAnalytics, actn);
				
				recvAllReward();
			}
			break;
		case BUTTON_NEXTPAGE:
			// The window closes only when every check passes; otherwise checkNextPage has already
			// opened a popup and the window stays open.
			if(checkNextPage()) {
				closeWindow();
				Analytics.SendScreen("Screen_QuestStart");
			}
			break;
			
		default:
			super.OnButtonClick(button);
			break;
		}
	}
	
	private void recvAllReward() {
		
		int reward_count = mQuestData.getRewardArrayCount();
		Debug.Log("QUEST", "reward_count = " + reward_count);
		
		XYWHi xywhi = GetScreenXYWHi();
		
		// The RewardProc covers the whole screen; it is told the count first and then given each
		// reward in order.
		RewardProc proc = new RewardProc(xywhi.X, xywhi.Y, xywhi.W, xywhi.H);
		AddPopupChild(proc);
		
		proc.setRewardCount(reward_count);

		for(int i = 0 ; i < reward_count ; i++) {
			int type = mQuestData.getRewardType(i);
			int count = mQuestData.getRewardCount(i);
			Debug.Log("QUEST", "type = " + type + ", count = " + count);
			proc.addReward(type, count);
			
			// Types 2 to 5 are reported under their own tracker labels; every other type is
			// reported as ticket_quest.
			if(type == 2) {
				GoogleTracker.sendGetItem("goldbar_quest", count);
			} 
			else if(type == 3) {
				GoogleTracker.sendGetItem("coin_quest", count);
			} 
			else if(type == 4) {
				GoogleTracker.sendGetItem("lightning_quest", count);
			} 
			else if(type == 5) {
				GoogleTracker.sendGetItem("fist_quest", count);
			}
			else {
				GoogleTracker.sendGetItem("ticket_quest", count);
			}
		}
		
		// The user data and listener are set after saveReward; close and fail callbacks then reach
		// this window by that id.
		proc.saveReward();
		proc.SetUserData(CHILD_REWARD_PROC);
		proc.SetListener(this);
	}
	
	public void onRewardRecieve() {
		
	}
	
	public void onRewardClose() {
		bRewardClose = true;
	}
	
	public void onRewardFail() {
		// Re-enables the claim button so the player can try again.
		bRecv = false;
	}
	
	public void onRewardFinish () {
		((MainGame)GetTopParent()).SetAdFullVisible(true, -1, "full_free");
	}
	
	public void stepRewardClose() {
		
		if(bRewardClose == true) {
			bRewardClose = false;
			// Releases the reward popup, advances to the next quest with a receive count of zero,
			// and tells the server through packet 12900; onPacket then closes the window.
			if(GetChild(CHILD_REWARD_PROC) != null) {
				GetChild(CHILD_REWARD_PROC).Release();
			}
			
			GoogleTracker.sendQuestPlayer(false);
			
			mQuestData.setNextQuest();
			mQuestData.setRecvCount(0);
			PacketHandler handler = PacketHandler.getInstance();
			handler.setPacket(12900);
			handler.send(this);
		}
	}
	
	public void onPacket(int pid, ByteQueue queue) {
		// Only the reply to 12900 is handled here; any other id is ignored.
		if(pid == 12900) {
			MainGame.stopProgressBar();
			
			closeWindow();
		}
	}
	
	public void onErrorPacket(int pid, ByteQueue queue) {
		// On error only the progress bar stops; the window stays open and bRecv stays set.
		MainGame.stopProgressBar();
	}
	
	/**
	 * 다음 페이지로 넘어가기 전 체크.
	 * ex) 라이트닝 부족, 펫과의 더블게임, 카드꽉참, 토큰꽉참 등
	 * */
	private boolean checkNextPage() {
		
		// The pet check comes first: a quest that must be won with the pet while card socket 1 is
		// empty (-1) stops at POPUP_DOUBLE before any type-specific check.
		iCloseType = mQuestData.getNextPageType();
		Debug.Log(LOG_TAG, "checkNextPage() : iCloseType = " + iCloseType);
		
		int check = 0;
		
		MainChara mc = MainChara.getInstance();
		if(mQuestData.isPlayWithPetWin() == true && mc.getSocketCardID((byte) 1) == -1) {
			check = POPUP_DOUBLE;
		}
		
		if(check == 0) {
			if(iCloseType == 1) {
				check = checkWorldTour();
			}
			else if(iCloseType == 2) {
				check = checkChampionship();
			}
			else if(iCloseType == 4 || iCloseType == 5) {

				// Types 4 and 5 try destinations in order and rewrite iCloseType to the first that
				// passes: world tour, then championship, and for type 5 the network as a last
				// resort that always passes. Example: type 5 with no lightning but some fist gives
				// LACKLIGHTNING at i = 0, then 0 at i = 1, so iCloseType becomes 2. Type 4 failing
				// both keeps the championship result, so the lack-fist popup is shown.
				int count = 0;
				if(iCloseType == 5) {
					count = 3;
				} 
				else {
					count = 2;
				}
				
				for(int i = 0 ; i < count ; i++) {
					if(i == 0) {
						check = checkWorldTour();
						Debug.Log(LOG_TAG, "checkNextPage() : i = " + i + " check = " + check);
						if(check == 0) {
							iCloseType = 1;
							break;
						}
					}
					else if(i == 1) {
						check = checkChampionship();
						Debug.Log(LOG_TAG, "checkNextPage() : i = " + i + " check = " + check);
						if(check == 0) {
							iCloseType = 2;
							break;
						}
					}
					else if(i == 2) {
						Debug.Log(LOG_TAG, "checkNextPage() : i = " + i + " check = 0");
						iCloseType = 3;
						check = 0;
						break;
					}
				}
			}
		}
		
		// A type with no checks (for example 3 or 10) gets 0 here, so it returns true with
		// iCloseType unchanged.
		if(check == 0) {
			return true;
		}
		else {
			if(check == POPUP_LACKLIGHTNING_WINDOW) {
				makeLackLightningWindow();
			} 
			else if(check == POPUP_LACKFIST_WINDOW) {
				makeLackFistWindow();
			}
			else if(check == POPUP_FULLCARD) {
				makeFullCardWindow();
			}
			else if(check == POPUP_FULLTOKEN) {
				makeFullTokenWindow();
			}
			else if(check == POPUP_DOUBLE) {
				makeDoubleTimeBox();
			}
		}
		
		return false;
	}
	
	public void onGlobalTextButtonTouch(BaseObject obj, boolean ok) {
		
	}
	

	public void onGlobalTextWindowClose(BaseObject obj, boolean ok) {
		
		int id = obj.GetUserData();
		
		switch(id) {
		case POPUP_LACKLIGHTNING_WINDOW:
			// Only an OK press acts; cancel leaves everything as it was. Resetting iCloseType
			// stops the quest window's close from also switching menus.
			if(ok == true) {
				iCloseType = 0;
				createWindow(4);
			}
			break;
			
		case POPUP_LACKFIST_WINDOW:
			if(ok == true) {
				iCloseType = 0;
				createWindow(5);
			}
			break;
		
		case POPUP_FULLCARD:
			if(ok == true) {
				iCloseType = 0;
				((MainGame)GetTopParent()).onMainMenuEvent(this, 300005, 5000002, 0, 0);
				closeWindow();
			}
			break;
			
		case POPUP_FULLTOKEN:
			if(ok == true) {
				iCloseType = 0;
				
				// 1016 is the value of POPUP_TOKENWINDOW, so Step() can see when this popup is
				// gone and clear iWindow.
				iWindow = 1016;
				CardTokenWindowFactory token_window = new CardTokenWindowFactory();
				AddPopupChild(token_window);
				token_window.SetUserData(iWindow);
				token_window.makeTokenWindow(null);
				
				hideAd();
			}
			break;
		}
	}
	
	public void createWindow(int window_type) {
		
		AssetWindow mAssetWindow = new AssetWindow(window_type);
		// Added to the top parent rather than to this window, which is why Step() looks these
		// windows up there.
		GetTopParent().AddPopupChild(mAssetWindow);
		mAssetWindow.set();
		
		// Types other than 4 and 5 leave iWindow unchanged, and that old value still becomes the
		// popup's user data.
		if(window_type == 4) {
			iWindow = 1012;
		}
		else if(window_type == 5) {
			iWindow = 1013;
		}

		mAssetWindow.SetUserData(iWindow);
		
		hideAd();
	}

	private void makeAutoPlayWindow() {
	}
	
	private void makeLackLightningWindow() {
		BaseString b_str = PriceDefine.getLackText(4);
		
		LocalTextWindow window = new LocalTextWindow();
		AddPopupChild(window);
		window.setLocalTextWindow(b_str, 1, this);
		window.SetUserData(POPUP_LACKLIGHTNING_WINDOW);
	}
	
	private void makeLackFistWindow() {
		BaseString b_str = PriceDefine.getLackText(5);
		
		LocalTextWindow window = new LocalTextWindow();
		AddPopupChild(window);
		window.setLocalTextWindow(b_str, 1, this);
		window.SetUserData(POPUP_LACKFIST_WINDOW);
	}
	
	private void makeFullCardWindow() {
		String text = GlobalLoadText.LoadText(19, 1);
		text = WipiTools.Replace(text, 0, 100);
		BaseString b_str = new BaseString(text);
		
		LocalTextWindow window = new LocalTextWindow();
		AddPopupChild(window);
		window.setLocalTextWindow(650, 400, b_str, 1, this);
		window.SetUserData(POPUP_FULLCARD);
	}
	
	private void makeFullTokenWindow() {
		String text = GlobalLoadText.LoadText(19, 2);
		text = WipiTools.Replace(text, 0, 40);
		BaseString b_str = new BaseString(text);
		
		LocalTextWindow window = new LocalTextWindow();
		AddPopupChild(window);
		window.setLocalTextWindow(650, 400, b_str, 1, this);
		window.SetUserData(POPUP_FULLTOKEN);
	}
	
	private void makeDoubleTimeBox() {
		String text = GlobalLoadText.LoadText(1, 5);
		
		// The box is added to this window with id POPUP_DOUBLE; OnAlarmBoxTimeOver handles its
		// expiry with 2000L passed as the time value.
		BaseAlarmBox box = new BaseAlarmBox(-9999, -9999, -9999, -9999, 2000L, new GlobalDarkBackground(180), new GlobalMessageWindowBoard(0, 0, 0, 0), text, 30);
		AddChild(box);
		box.SetUserData(POPUP_DOUBLE);
		box.SetListener(this);
	}
	
	/**
	 * 게임에 필요한 라이트닝, 보유 카드 개수, 보유 토큰 개수 체크
	 * */
	private int checkWorldTour() {
		
		AssetHandler ah = AssetHandler.getInstance();
		// The checks run in this order and the first failure wins: lightning, the pet card for a
		// two-player stage, card room, then token room.
		if(ah.getLightning().getCount() <= 0) {
			return POPUP_LACKLIGHTNING_WINDOW;
		}
		
		if(checkWorldTourStage() == false) {
			return POPUP_DOUBLE;
		}
		
		MainCard mc = MainCard.getInstance();
		MainToken mt = MainToken.getInstance();
		
		if(mc.isFullCard(2) == true) {
			return POPUP_FULLCARD;
		}
		
		if(mt.isFullToken(2) == true) {
			return POPUP_FULLTOKEN;
		}
		
		return 0;
	}
	
	/**
	 * 게임에 필요한 피스트 체크
	 * */
	private int checkChampionship() {
		
		AssetHandler ah = AssetHandler.getInstance();
		if(ah.getFist().getCount() <= 0) {
			return POPUP_LACKFIST_WINDOW;
		}
		
		return 0;
	}
	
	/**
	 * Returns the stage or the game index of the world tour game the quest aims at. Pet-win quests
	 * use the last double stage; otherwise the opened stage and game are capped at the quest's
	 * 1-based target. Example: opened stage 3 game 2 with target stage 2 game 5 gives quest_stage
	 * 1 and quest_game 4; since 3 > 1, stage 1 and game 4 are used.
	 */
	private int getWorldTourStageGameIndex(boolean get_stage_index) {
		MainTournament mt = MainTournament.getInstance();
		
		int stage_index = 0;
		int game_index = 0;
		
		if(mQuestData.isPlayWithPetWin() == true) {
			stage_index = mt.getLastDoubleStageIndex();
			game_index = mt.getLastDoubleGameIndex(stage_index);
		}
		else {
			stage_index = mt.getOpenedStage();
			game_index = mt.getOpenedGame();
			Debug.Log(LOG_TAG, "startWorldTour()11 : stage = " + stage_index + ", game = " + game_index);
			
			if(mQuestData.isWinWorldTour() == true) {
				int quest_stage = mQuestData.getWinWorldTourStage() - 1;
				int quest_game = mQuestData.getWinWorldTourGame() - 1;
				Debug.Log(LOG_TAG, "startWorldTour()11 : quest_stage = " + quest_stage + ", quest_game = " + quest_game);
				
				if(stage_index > quest_stage || (stage_index == quest_stage && game_index > quest_game)) {
					game_index = quest_game;
					stage_index = quest_stage;
				}
			}
		}
		
		if(get_stage_index == true) {
			return stage_index;
		}
		else {
			return game_index;
		}
	}
	
	/**
	 * 월드투어 게임이 2인 게임인지 확인 후,
	 * 2인 게임이면 펫카드를 확인
	 * */
	private boolean checkWorldTourStage() {
		
		MainTournament mt = MainTournament.getInstance();
		// The index lookup runs twice, once for each value.
		int stage_index = getWorldTourStageGameIndex(true);
		int game_index = getWorldTourStageGameIndex(false);
		int player_count = mt.getPlayerCount(stage_index, game_index);
		
		// Only a two-player game needs a card in socket 1; any other player count passes.
		if(player_count == 2) {
			MainChara chara = MainChara.getInstance();
			if(chara.getSocketCardID((byte) 1) == -1) {
				return false;
			}
		}
		
		return true;
	}
	
	private void gotoWorldTourCloseWindow() {

		int sub_menu = PlaceStack.getInstance().peekPlace().getSubMenu();

		// The world tour menu is released and reopened only when it is the current sub menu and
		// the top parent exists.
		if(sub_menu == 300004 && (MainGame)GetTopParent() != null) {
			((MainGame)GetTopParent()).onMainMenuRelease();
			((MainGame)GetTopParent()).onMainMenuEvent(this, 300004, 4000001, -1, -1);
		}
	}
	
	private void gotoWorldTour() {
		int sub_menu = PlaceStack.getInstance().peekPlace().getSubMenu();
		Debug.Log("TEST", "page = "+sub_menu);
		// Any of these three menus is released first; the world tour menu is then always opened.
		if(sub_menu == 300004 
				|| sub_menu == 300003 
				|| sub_menu == 300006) {
			((MainGame)GetTopParent()).onMainMenuRelease();
		}

		((MainGame)GetTopParent()).onMainMenuEvent(this, 300004, 4000001, -1, -1);
	}
	
	private void gotoChampionship() {
		int sub_menu = PlaceStack.getInstance().peekPlace().getSubMenu();
		Debug.Log("TEST", "page = "+sub_menu);
		if(sub_menu == 300004 
				|| sub_menu == 300006) {
			((MainGame)GetTopParent()).onMainMenuRelease();
		}

		// Nothing is reopened when the championship menu is already current, and in that case it
		// is not released either.
		if(sub_menu != 300003) {
			((MainGame)GetTopParent()).onMainMenuEvent(this, 300003, 3000001, -1, -1);
		}
	}
	
	private void gotoNetwork() {
		int sub_menu = PlaceStack.getInstance().peekPlace().getSubMenu();
		Debug.Log("TEST", "page = "+sub_menu);
		if(sub_menu == 300004 
				|| sub_menu == 300003) {
			((MainGame)GetTopParent()).onMainMenuRelease();
		}

		// As with the championship, an already open network menu is left as it is.
		if(sub_menu != 300006) {
			((MainGame)GetTopParent()).onMainMenuEvent(this, 300006, 6000001, 0, 0);
		}
	}
	
	public void onGlobalBaseWindowClose(GlobalBaseWindow window) {
		Debug.Log(LOG_TAG, "onGlobalBaseWindowClose() : iCloseType = " + iCloseType);
		
		AssetHandler.getInstance();
		MainTime.getInstance();
		
		// A value of 0 falls through with no navigation; in every case Release() follows.
		switch(iCloseType) {
		case 10:
			((MainGame)GetTopParent()).onSocialWindow(this, 7000004);
			break;
		case 1:
			gotoWorldTour();
			break;
		case 2:
			gotoChampionship();
			break;
		case 3:
			gotoNetwork();
			break;
		}
		
		Release();
	}

	public void onGameStart(AutoWindow window) {
		// A game starts only when the world tour checks pass; the two handlers differ only in the
		// auto-play flag they store.
		if(checkWorldTour() == 0) {
			MainData.getInstance().setAutoPlay(false);
			window.Release();
			closeWindow();
		}
	}
	
	public void onAutoGameStart(AutoWindow window) {
		if(checkWorldTour() == 0) {
			MainData.getInstance().setAutoPlay(true);
			window.Release();
			closeWindow();
		}
	}
	
	public int BackPress() {
		// The base class handles back first; -1 means it did not, so this window closes itself.
		int check = super.BackPress();
		
		if(check != -1) { return check; }
		
		closeWindow();
		return 0;
	}
	
	public void OnAlarmBoxTimeOver(BaseAlarmBox pAlarmBox) {
		int id = pAlarmBox.GetUserData();
	
		switch(id) {
		case POPUP_DOUBLE:
			// When the alarm box expires, iCloseType is cleared so the close does not also switch
			// menus, and the event below changes the menu instead.
			iCloseType = 0;
			((MainGame)GetTopParent()).onMainMenuEvent(this, 300005, 5000003, 0, 0);
			closeWindow();
			break;
		}
	}
}

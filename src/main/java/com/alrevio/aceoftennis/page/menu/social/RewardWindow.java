/*
 * Runs a reward screen with two tabs: achievement missions (types 0 and 1) and world-ranking
 * missions (type 2). Choosing a tab rebuilds a header unit and an empty list board, then each Step
 * adds one mission row until the tab's mission count is reached. Step also keeps a pulsing mark
 * above each group that has done missions. On construction the window asks PacketHandler for
 * championship and then multiplay rank data, chaining 12101, 12102, 12112, 12104, 12105 and 12113
 * through onPacket. Each chain ends by forcing a rebuild of the current tab, which it does by
 * setting nNowTag to -1 before calling createTagMenu.
 */
package com.alrevio.aceoftennis.page.menu.social;

import com.solmerex.base.BaseObject;
import com.solmerex.base.ByteQueue;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.wipi.WipiRand;
import com.alrevio.aceoftennis.analytics.GoogleTracker;
import com.alrevio.aceoftennis.data.MainMission;
import com.alrevio.aceoftennis.data.MainPlayer;
import com.alrevio.aceoftennis.main.MainGame;
import com.alrevio.aceoftennis.net.PacketHandler;
import com.alrevio.aceoftennis.net.PacketHandlerListener;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.LocalMainWindow;
import com.alrevio.aceoftennis.page.global.LocalTag;

import data.mission.MissionUnit;

import global.GlobalBaseWindow;
import global.GlobalBaseWindowListener;
import global.GlobalLoadText;

import tools.BaseImage;
import tools.BaseTag;
import tools.BaseTagListener;
import tools.BaseTagSet;
import tools.Debug;
import tools.ListVBoard;

public class RewardWindow extends LocalMainWindow implements BaseTagListener, GlobalBaseWindowListener, RewardUnitListener, LotteryWindowListener, PacketHandlerListener, RewardPlayerUnitListener {
	private final String LOG_TAG = "RewardWindow";

	/**
	 * Child ids are stored as user data so GetChild can find each child again, so every id must
	 * differ from the others.
	 */
	private final int CHILD_TAG = 1001;
	private final int CHILD_LISTBOARD = CHILD_TAG + 1;
	private final int CHILD_WORLDRANKING = CHILD_LISTBOARD + 1;
	private final int CHILD_EFFECT = CHILD_WORLDRANKING + 1;
	private final int CHILD_ARCHIEVEMARK = CHILD_EFFECT + 2;
	private final int CHILD_WORLDRANKINGMARK = CHILD_ARCHIEVEMARK + 1;
	private final int CHILD_NETWORKMARK = CHILD_WORLDRANKINGMARK + 1;
	private final int CHILD_TIMEBOX = CHILD_NETWORKMARK + 1;

	/**
	 * Tab indexes follow the order of the AddTag calls in the constructor, and OnTag passes the
	 * index straight to createTagMenu.
	 */
	private final int TAG_ARCHIEVEMENT = 0;
	private final int TAG_WORLDRANKING = 1;
	private final int TAG_X = 20;
	private final int TAG_Y = 24;
	private final int TAG_W = 780;
	private final int TAG_H = 70;

	/**
	 * Holds -1 while no tab is built, and any value differs from a real tab, so createTagMenu
	 * rebuilds even when asked for the tab already shown.
	 */
	private int nNowTag;
	private int nPrevTag;
	/**
	 * insertUnit uses these counters to add rows until nUnitNowCount reaches nUnitListCount.
	 */
	private int nUnitNowCount;
	private int nUnitListCount;
	private int iListBoardX;
	private int iListBoardY;
	private int iListBoardW;
	private int iListBoardH;
	/**
	 * Height of the header unit above the list, so the list board starts this far down and is this
	 * much shorter.
	 */
	private int iUserBoardH;
	
	private MainMission mMainMission;
	private MainPlayer mMainPlayer;
	private PacketHandler mPacketHandler;
	/**
	 * Read once in the constructor, and when true neither ranking check sends any packet.
	 */
	private boolean bLimitTime;
	/**
	 * Incremented by onRewardRecieved each time a row reports a received reward.
	 */
	private int iRewardRecieveCount;
	
	public RewardWindow(int X, int Y, int W, int H, int listboardX, int listboardY, int listboardW, int listboardH) {
		super(X, Y, W, H, listboardX, listboardY, listboardW, listboardH);
		
		mMainMission = MainMission.getInstance();
		mMainPlayer = MainPlayer.getInstance();
		mPacketHandler = PacketHandler.getInstance();
		bLimitTime = PacketHandler.isRankingLimitTime();
		
		LocalTag t = new LocalTag(TAG_X, TAG_Y, TAG_W, TAG_H);
		AddChild(t);
		t.SetUserData(CHILD_TAG);
		// Two tabs, matching the two AddTag calls below and TAG_ARCHIEVEMENT and TAG_WORLDRANKING.
		t.SetTagCount(2);
		t.SetListener(this);
		t.AddTag(new BaseTagSet(GlobalImageMenu.ImgTag, GlobalLoadText.LoadText(14, 1), 30, 240, 81, 10));
		t.AddTag(new BaseTagSet(GlobalImageMenu.ImgTag, GlobalLoadText.LoadText(14, 2), 30, 240, 81, 10));

		iListBoardX = listboardX;
		iListBoardY = listboardY;
		iListBoardW = listboardW;
		iListBoardH = listboardH;
		iUserBoardH = 140;
		// Starting at -1 makes the first createTagMenu call see a change (-1 to 0) and build the
		// achievement tab.
		nNowTag = -1;

		Debug.Log(LOG_TAG, "RewardWindow()");
		createTagMenu(TAG_ARCHIEVEMENT);
		
		SetListener(this);
		
		GoogleTracker.sendScreen("menu_reward");

		// The tab is already built, so the screen shows at once and is rebuilt when the packet
		// chain or the direct check finishes.
		checkChampionshipRanking();
	}
	@Override
	public void Release() {

		mMainMission = null;
		mMainPlayer = null;
		mPacketHandler = null;
		super.Release();
	}
	@Override
	public  synchronized  int Step() {

		// One row per frame, so a tab with 12 missions takes 12 Steps to fill.
		insertUnit();
		
		if( mMainMission != null ) {
			// Done missions of types 0 and 1 share the mark over the first tab at x 210, type 2
			// uses x 450 and type 3 uses x 690.
			int count = mMainMission.countTypeDone(0) + mMainMission.countTypeDone(1);
			
			// The mark is created on the first frame with done missions, and after that it gets a
			// rotate and color flash on every 50th frame, in a direction picked at random.
			if( count > 0 ) {
				if( GetChild( CHILD_ARCHIEVEMARK ) == null ) {
					BaseImage img = new BaseImage( GlobalImageMenu.ImgSocialIcon[12], 210, 4, 68, 69, 0 );
					AddChild( img );
					img.SetUserData( CHILD_ARCHIEVEMARK );
				}else if( GetFrame() % 50 == 0 ) {
					((BaseImage)GetChild(CHILD_ARCHIEVEMARK)).SetDynamicRotate( 0, 20, 2, 1, 0, WipiRand.CheckPercent(50) ? 2000f : -2000f, 0f );
					((BaseImage)GetChild(CHILD_ARCHIEVEMARK)).SetDynamicColorAdd( 0, 10, 0, 0, 0, 0.2f, 0.2f, 0.2f, 0f, 0f, 0f );
				}
			}else if( count == 0 ) {
				// Releasing the mark when nothing is done lets a later done mission create a fresh
				// one.
				if( GetChild( CHILD_ARCHIEVEMARK ) != null )
					GetChild( CHILD_ARCHIEVEMARK ).Release();
			}

			count = mMainMission.countTypeDone(2);
			if( count > 0 ) {
				if( GetChild( CHILD_WORLDRANKINGMARK ) == null ) {
					BaseImage img = new BaseImage( GlobalImageMenu.ImgSocialIcon[12], 450, 4, 68, 69, 0 );
					AddChild( img );
					img.SetUserData( CHILD_WORLDRANKINGMARK );
				}else if( GetFrame() % 50 == 0 ) {
					((BaseImage)GetChild(CHILD_WORLDRANKINGMARK)).SetDynamicRotate( 0, 20, 2, 1, 0, WipiRand.CheckPercent(50) ? 2000f : -2000f, 0f );
					((BaseImage)GetChild(CHILD_WORLDRANKINGMARK)).SetDynamicColorAdd( 0, 10, 0, 0, 0, 0.2f, 0.2f, 0.2f, 0f, 0f, 0f );
				}
			}else if( count == 0 ) {
				if( GetChild( CHILD_WORLDRANKINGMARK ) != null )
					GetChild( CHILD_WORLDRANKINGMARK ).Release();
			}

			count = mMainMission.countTypeDone(3);
			if( count > 0 ) {
				if( GetChild( CHILD_NETWORKMARK ) == null ) {
					BaseImage img = new BaseImage( GlobalImageMenu.ImgSocialIcon[12], 690, 4, 68, 69, 0 );
					AddChild( img );
					img.SetUserData( CHILD_NETWORKMARK );
				}else if( GetFrame() % 50 == 0 ) {
					((BaseImage)GetChild(CHILD_NETWORKMARK)).SetDynamicRotate( 0, 20, 2, 1, 0, WipiRand.CheckPercent(50) ? 2000f : -2000f, 0f );
					((BaseImage)GetChild(CHILD_NETWORKMARK)).SetDynamicColorAdd( 0, 10, 0, 0, 0, 0.2f, 0.2f, 0.2f, 0f, 0f, 0f );
				}
			}else if( count == 0 ) {
				if( GetChild( CHILD_NETWORKMARK ) != null )
					GetChild( CHILD_NETWORKMARK ).Release();
			}
		}
		return super.Step();
	}
	@Override
	public synchronized void Draw(Gl2dDraw win) {
		GetScreenXYWHi();
		super.Draw(win);
	}
	@Override
	public void OnTag(BaseTag tag, int index) {
		
		Debug.Log(LOG_TAG, "OnTag()");
		createTagMenu(index);
	}
	private void createList(int nTag) {

		GetScreenXYWHi();
		
		// The old board is released first so only one child carries CHILD_LISTBOARD.
		ListVBoard listBoard = (ListVBoard)GetChild(CHILD_LISTBOARD);
		if( listBoard != null )
			listBoard.Release();
		
		int x, y, w, h;
		x = iListBoardX;
		// With listboardY 100 and listboardH 600, the board sits at y 240 with height 600 - 140 -
		// 4 = 456.
		y = iListBoardY + iUserBoardH;
		w = iListBoardW;
		h = iListBoardH - iUserBoardH - 4;

		listBoard = new ListVBoard( x, y, w, h);
		listBoard.SetUserData(CHILD_LISTBOARD);
		AddChild(listBoard);
		listBoard.SetDragType(true);
		listBoard.SetUnit(iListBoardW, iUserBoardH, 0, 0, 0, 0);
	}
	private void createTagMenu(int tag) {

		// Only a tab change rebuilds anything, which is why callers that refresh the same tab
		// reset nNowTag to -1 first.
		nPrevTag = nNowTag;
		nNowTag = tag;

		Debug.Log(LOG_TAG, "createTagMenu() : nPrevTag = " + nPrevTag + ", nNowTag = " + nNowTag);

		if( nNowTag != nPrevTag ) {
			
			if( GetChild( CHILD_TAG ) != null ) 
				((LocalTag)GetChild( CHILD_TAG )).SelectTag(nNowTag);
	
			createList(nNowTag);
			
			switch(nNowTag) {
			case TAG_ARCHIEVEMENT:
				if(mMainMission != null ) {
					// Sets how many rows insertUnit will add for this tab.
					nUnitListCount = mMainMission.getMissionCount(0) + mMainMission.getMissionCount(1);

					// Both tabs use CHILD_WORLDRANKING for their header, so the previous tab's
					// header is released here.
					if( GetChild(CHILD_WORLDRANKING) != null )
						GetChild(CHILD_WORLDRANKING).Release();

					// The achievement header has no player data and reports to onUnitEvent, which
					// opens the achievements view.
					RewardPlayerUnit unit = new RewardPlayerUnit(iListBoardX, iListBoardY, iListBoardW, iUserBoardH);
			        AddChild(  unit);
			        unit.SetUserData( CHILD_WORLDRANKING);
					unit.SetListener(this);
				}
				break;
			case TAG_WORLDRANKING:
				if(mMainMission != null && mMainPlayer != null ) {
					nUnitListCount = mMainMission.getMissionCount(2);

					if( GetChild(CHILD_WORLDRANKING) != null )
						GetChild(CHILD_WORLDRANKING).Release();

					// header showing the player's championship standing
					RewardPlayerUnit unit = new RewardPlayerUnit(iListBoardX, iListBoardY, iListBoardW, iUserBoardH,
							mMainPlayer.getNickName(), mMainPlayer.getImgUri(), mMainPlayer.getImgURL(),
							mMainPlayer.getChampionshipPoint(), (int)mMainPlayer.getChampionshipRank(),
							(int)mMainPlayer.getChampionshipTotalCount());
			        // This header gets no listener, so it raises no onUnitEvent.
			        AddChild(  unit);
			        unit.SetUserData( CHILD_WORLDRANKING);
				}
				break;
			default:
				break;
			}
			
			// Restarts row insertion at row 0 for the new board. nUnitListCount keeps its old
			// value if the mission data was null.
			nUnitNowCount = 0;
		}
	}
	/**
	 * Used before each new time box, so at most one child holds CHILD_TIMEBOX.
	 */
	public void releaseRewardTimeBox() {
		
		if( GetChild( CHILD_TIMEBOX ) != null )
			GetChild( CHILD_TIMEBOX ).Release();
	}
	
	public void createRewardTimeBox(int time) {

		GetScreenXYWHi();
		
		releaseRewardTimeBox();
		
		// Starts at x -246, minus its own width, which places it just left of the window, and the
		// dynamic move carries it toward x -231.
		RewardTimeBox bonus = new RewardTimeBox(-246, 100, 246, 145, time); 
		AddChild( bonus );
		bonus.SetUserData(CHILD_TIMEBOX);
		bonus.SetDynamicMove(  0, 10,  0, 1,
				  -1, -246, 100, -231, 100 );		
	}

	public void insertUnit() {
		
		// Also returns at once when the tab has zero missions.
		if( nUnitNowCount >= nUnitListCount ) 
			return;
		
		ListVBoard listBoard = (ListVBoard)GetChild(CHILD_LISTBOARD);
		if( listBoard == null ) 
			return;
		
		int rowCount = nUnitNowCount;
		int y = listBoard.getUnitY(rowCount);
		int w = 0;
		int h = 0;
		
		switch(nNowTag) {
		case TAG_ARCHIEVEMENT:
			if(mMainMission != null ) {

				MissionUnit missionUnit = mMainMission.getMissionUnit(0, 1, rowCount);

				if( missionUnit != null ) {

					RewardUnit unit = new RewardUnit(missionUnit);
					
					w = listBoard.getUnitW();
					// Rows whose mission check equals 1 are 238 high, and others are 118.
					h = missionUnit.getCheck() == 1 ? 238 : 118;

					// The row is added at x 800 and then moved to the board's unit x at speed 2,
					// so it slides in from the right.
					listBoard.AddUnit( unit, 800, y, w, h);
					unit.setMoveSpeed(2);
					unit.setMoveToX(listBoard.getUnitX(rowCount));
					unit.SetListener(this);
				}
			}
			break;
		case TAG_WORLDRANKING:
			if(mMainMission != null ) {
				
				MissionUnit missionUnit = mMainMission.getMissionUnit(nNowTag == TAG_WORLDRANKING ? 2 : 3, rowCount);
				if( missionUnit != null ) {

					RewardUnit unit = new RewardUnit(missionUnit);

					w = listBoard.getUnitW();
					h = missionUnit.getCheck() == 1 ? 238 : 118;
					
					listBoard.AddUnit( unit, 800, y, w, h);
					unit.setMoveSpeed(2);
					unit.setMoveToX(listBoard.getUnitX(rowCount));
					unit.SetListener(this);
				}
			}
			break;
		default:
			break;
		}

		// The counter advances even when no row was added, so a missing mission cannot stall
		// insertion.
		nUnitNowCount++;
	}
	@Override
	public void onGlobalBaseWindowClose(GlobalBaseWindow base) {
		
		// Closing the base window releases this whole window.
		Release();
	}
	@Override
	public void onRewardUnitEvent(RewardUnit unit) {

		Debug.Log(LOG_TAG, "onRewardUnitEvent()");
		// Refreshes the current tab so rows reflect the mission state after the unit's event.
		int prevTag = nNowTag;
		nNowTag = -1;
		createTagMenu(prevTag);
	}
	@Override
	public void onRewardRecieved(RewardUnit unit) {
		
		Debug.Log(LOG_TAG, "onRewardRecieved()");
		iRewardRecieveCount++;
	}

	@Override
	public void onLotteryWindowEvent(BaseObject object, int event) {
		
		switch(event) {
		// Only event 2 is handled, and it removes the effect child if one exists.
		case 2:
			if( GetChild(CHILD_EFFECT) != null )
				GetChild(CHILD_EFFECT).Release();
			break;
		}
	}
	@Override
	public void closeWindow() {
		// The ad banner is hidden before the base class closes the window.
		hideAd();
		super.closeWindow();
	}	

	@Override
	public void onUnitEvent(RewardPlayerUnit parent, int nGlobalEventType) {

		((MainGame)GetTopParent()).onShowAchievementsRequested();
	}
	
	public void showAd() {
		
		GetTopParent();
	}
	
	public void hideAd() {

		if( GetTopParent() != null )
			( (MainGame) GetTopParent() ).SetAdBannerVisible(false, null);
	}
	@Override
	public int BackPress() {
		
		// The base class handles back first. A return of -1 means it did not, and then this window
		// closes and reports 0.
		int value = super.BackPress();
		
		if( value != -1 )
			return value; 
		
		closeWindow();
		return 0;
	}

	public void checkChampionshipRanking() {

		Debug.Log(LOG_TAG, "checkChampionshipRanking()1");
		if( bLimitTime ) 
			return;

		// A zero championship point triggers a server request whose reply arrives in onPacket as
		// 12101. Any other point, or a null player, goes straight on to the multiplay check.
		if( mMainPlayer != null && mMainPlayer.getChampionshipPoint() == 0 ) {
			if(mPacketHandler != null) {
				mPacketHandler.setPacket(12101);
				mPacketHandler.send(this);
			}
		}else{
			checkMultiPlayRanking();
		}
	}

	public void checkMultiPlayRanking() {

		if( bLimitTime ) 
			return;
		
		// A zero multiplay point starts the 12104 request chain. Otherwise the current tab is
		// rebuilt right away.
		if( mMainPlayer != null && mMainPlayer.getMultiPlayPoint() == 0 ) {
			if(mPacketHandler != null) {
				mPacketHandler.setPacket(12104);
				mPacketHandler.send(this);
			}
		}else{
			int prevTag = nNowTag;
			nNowTag = -1;
			Debug.Log(LOG_TAG, "checkMultiPlayRanking()");
			createTagMenu(prevTag);
		}
	}

	@Override
	public void onPacket(int packetId, ByteQueue in) {

		Debug.Log(LOG_TAG, "onPacket : packet_id = "+packetId);

		// Each reply sends the next request: 12101 to 12102 to 12112 to checkMultiPlayRanking, and
		// 12104 to 12105 to 12113.
		switch( packetId ) {
		case 12104 : // multiplay rank and point
			if( in != null ) {
				// Rank and point are read as two longs in this order, so the order must match the
				// packet layout.
				long rank = in.GetLong();
				long point = in.GetLong();

				// Values are stored only for a positive rank, and the setPrev calls run first so
				// the previous values are kept before being overwritten.
				if( rank > 0 && mMainPlayer != null ){
					mMainPlayer.setPrevMultiPlayRank();
					mMainPlayer.setPrevMultiPlayPoint();
					mMainPlayer.setMultiPlayRank(rank);
					mMainPlayer.setMultiPlayPoint(point);
					mMainPlayer.setMultiPlayRankWeek(MainPlayer.getPSTWeekOfYear());
				}
				Debug.Log(LOG_TAG, "PACKET_USER_MULTIPLAY_SCORE2 : rank = "+rank + ", point = "+point);
			}
			// The next request is sent even when the reply had no data.
			if(mPacketHandler != null) {
				mPacketHandler.setPacket(12105);
				mPacketHandler.send(this);
			}
			break;

		case 12105 : // multiplay total player count
			if( in != null && mMainPlayer != null ){
				long total_player_count = in.GetLong();
				mMainPlayer.setPrevMultiPlayTotalCount();
				mMainPlayer.setMultiPlayTotalCount(total_player_count);
				Debug.Log(LOG_TAG, "PACKET_USER_MULTIPLAY_SCORE3 : total_player_count = " + total_player_count);
			}
			if(mPacketHandler != null) {
				mPacketHandler.setPacket(12113);
				mPacketHandler.send(this);
			}
			break;

		case 12113 : // multiplay save
			// The multiplay chain ends here by stopping the progress bar and rebuilding the
			// current tab.
			MainGame.stopProgressBar();
			int prevTag = nNowTag;
			nNowTag = -1;
			Debug.Log(LOG_TAG, "PACKET_MULTIPLAY_SAVE");
			createTagMenu(prevTag);
			break;

		case 12101 : // championship rank and point
			if( in != null ) {
				long rank = in.GetLong();
				long point = in.GetLong();

				if( rank > 0 && mMainPlayer != null ){
					mMainPlayer.setPrevChampionshipRank();
					mMainPlayer.setPrevChampionshipPoint();
					mMainPlayer.setChampionshipRank(rank);
					mMainPlayer.setChampionshipPoint(point);
					mMainPlayer.setChampionshipRankWeek(MainPlayer.getPSTWeekOfYear());
				}
				Debug.Log(LOG_TAG, "PACKET_USER_CHAMPIONSHIP_SCORE2 : rank = "+rank + ", point = "+point);
			}
			if(mPacketHandler != null) {
				mPacketHandler.setPacket(12102);
				mPacketHandler.send(this);
			}
			break;

		case 12102 : // championship total player count
			if( in != null && mMainPlayer != null ){
				long total_player_count = in.GetLong();
				mMainPlayer.setPrevChampionshipTotalCount();
				mMainPlayer.setChampionshipTotalCount(total_player_count);
				Debug.Log(LOG_TAG, "PACKET_USER_CHAMPIONSHIP_SCORE3 : total_player_count = " + total_player_count);
			}
			if(mPacketHandler != null) {
				mPacketHandler.setPacket(12112);
				mPacketHandler.send(this);
			}

			break;

		case 12112 : // championship save
			// After the championship chain, the multiplay check either starts its own chain or
			// rebuilds the tab.
			MainGame.stopProgressBar();
			Debug.Log(LOG_TAG, "PACKET_CHAMPIONSHIP_SAVE");
			checkMultiPlayRanking();
			break;
		}
	}
	@Override
	public void onErrorPacket(int packetId, ByteQueue in) {
	}
}

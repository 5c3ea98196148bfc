/*
 * A ranking screen board that loads and shows either championship or multiplay rankings, or a
 * single notice while the ranking limit time is active. Step picks a path once per frame: on the
 * first step after Google sign-in it clears the shared player's world list, sends the list request
 * (12000 or 12010) and starts the progress bar. onPacket fills the world list, builds the
 * scrolling list and chains own-rank requests (12101→12102→12112 or 12104→12105→12113). The last
 * reply in each chain stops the progress bar. iStep keeps each first-step action from repeating.
 */
package com.alrevio.aceoftennis.page.menu.mainmenu.battle;

import android.app.Activity;
import android.net.Uri;

import com.solmerex.base.ByteQueue;
import com.solmerex.base.TextArea;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.wipi.WipiTools;
import com.alrevio.aceoftennis.data.MainChara;
import com.alrevio.aceoftennis.data.MainPlayer;
import com.alrevio.aceoftennis.facebook.MyFacebook;
import com.alrevio.aceoftennis.main.MainGame;
import com.alrevio.aceoftennis.net.PacketHandler;
import com.alrevio.aceoftennis.net.PacketHandlerListener;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.LocalBoard;
import com.alrevio.aceoftennis.page.menu.chara.CharaBoardHandler;

import data.player.PlayerUnit;

import global.GlobalLoadText;

import google.GameHelper;

import tools.BaseButton;
import tools.BaseButtonListener;
import tools.BaseImage;
import tools.BaseString;
import tools.Debug;
import tools.ListVBoard;
import tools.PlaceStack;
import tools.StaticTools;

public class BattleRankingBoard extends LocalBoard
	implements BaseButtonListener, PacketHandlerListener {
	private final String LOG_TAG            = "BattleRankingBoard";
	private final int    CHILD_CHARA        = 1001;
	/**
	 * User-data tag used to find and release the previous list child before a new list is built in
	 * its place.
	 */
	private final int    CHILD_RANKINGLISTBOARD = 1003;
	private final int    BUTTON_FACEBOOK_LOGIN = 1010;
	private final int    TEXT_FACEBOOK_LOGIN   = 1011;
	
	private boolean bLimitTime;                   //리밋타임 기간일경우
	private PlaceStack mPlace;
	private MainPlayer mMainPlayer;
	private MainChara  mMainChara;
	private Activity   mActivity;
	private int        iBoardType;                //보드가 생성될때의 타입을 저장한다.
	
	/**
	 * Stays 0 until the first request is sent or the limit-time notice is added, then becomes 1,
	 * so Step does not resend or re-add on later frames.
	 */
	private int        iStep;
	private int        nAdType;
	private int        nSelectIndex;
	private boolean    bSetFont;
	private boolean    bGetList;
	/**
	 * Set only by setListPos, as a clamped list offset.
	 */
	private int        nListIndex;
	/**
	 * When set, its nickname fills placeholder 0 of the refuse-game strings.
	 */
	private PlayerUnit mAdPlayerUnit;
	private MyFacebook mMyFacebook;
	private GameHelper mGameHelper;		
	private PacketHandler mPacketHandler;
	
	public BattleRankingBoard(int x, int y, int w, int h, int iBoardType, Activity activity) 
	{
		super(x, y, w, h);
		
		mActivity = activity;
		// Read once here, so a limit-time change during the board's life does not switch its Step
		// path.
		bLimitTime = PacketHandler.isRankingLimitTime();  //리밋 타임 체크 
		this.iBoardType = iBoardType;	
		mPlace = PlaceStack.getInstance();
		mMainPlayer = MainPlayer.getInstance();
		mMainChara = MainChara.getInstance();
		mPacketHandler = PacketHandler.getInstance();
		mGameHelper = GameHelper.getInstance();

		// The character board spans the whole board area and is tagged so it can be looked up as a
		// child.
		CharaBoardHandler charaBoard = new CharaBoardHandler(0, 0, w, h);
		AddChild(charaBoard);
		charaBoard.SetUserData(CHILD_CHARA);
		charaBoard.setCharaBoard(3, mMainChara.getCharacterData(), null);
		charaBoard.setLook();
		
		//가로배너
		AddChild(new BaseImage(GlobalImageMenu.ImgTagBoard[2], 384, 23, 5,626, 0));	
		AddChild(new BaseImage(GlobalImageMenu.ImgBattleRanking[5], 403, 38, 710,595, 0));	
	}

	/**
	 * Clears the world and friend lists held by the shared player singleton before dropping
	 * references, so the next ranking board starts with empty lists.
	 */
	public void Release()
	{
		mActivity = null;
		mAdPlayerUnit = null;
		mMyFacebook = null;
		mMainChara = null;
		mPacketHandler = null;
		mGameHelper = null;
		// Guards against a repeated Release, since mMainPlayer is set to null just below.
		if (mMainPlayer != null) {
		   mMainPlayer.removeWorld();
	    	mMainPlayer.removeFriend();
		}
	    mMainPlayer = null;	    
		super.Release();
	}
	
	/**
	 * Limit time takes priority over every board type; type 3000003 reaches an empty step, and
	 * types other than 3000002 and 6000002 add nothing before the base step.
	 */
	public synchronized int Step()
	{
	    //페이스북/리밋타임 일경우를 구분하여 처리해야 한다.
		if(bLimitTime)   //리밋타임일경우
		{
			LimitTimeRanking();
		}
		else if(iBoardType == 3000003) {
			FacebookStep();
		}
		else {
	        if (iBoardType == 3000002) {
	            //챔피언쉽 타입 랭킹
	        	ChampionshipRankingStep();
		    }
	        else if (iBoardType == 6000002)
			{
	        	MultiPlayRankingStep();
			}				
		}		
		return super.Step();
	}
	
	public synchronized void Draw(Gl2dDraw g)
	{
		super.Draw(g);
	}
	
	/**
	 * Clamps list_pos-2 into 0..size-2; e.g. list_pos 1 gives 0, list_pos 4 with size 10 gives 2,
	 * list_pos 10 with size 5 gives 3.
	 */
	public void setListPos(int list_pos, int size)
	{
		if(list_pos < 2) {
			nListIndex = 0;
		}
		else if(list_pos-2 > size-2) {
			nListIndex = size-2;
		}
		else {
			nListIndex = list_pos-2;
		}
	}

	/**
	 * Reasons -1, -2 and -3 pick text entries 0 to 2 of text group 1; any other reason leaves the
	 * base text null.
	 */
	public BaseString getRefuseStartGameString(int reason)
	{
		String strOrigin = null;
		switch(reason)
		{
		case -1 :
			strOrigin = GlobalLoadText.LoadText(1,0);
			break;
		case -2 :
			strOrigin = GlobalLoadText.LoadText(1,1);
			break;
		case -3 :
			strOrigin = GlobalLoadText.LoadText(1,2);
			break;
		}
	
		String strResult = strOrigin;
		if(mAdPlayerUnit != null) {
			if(mAdPlayerUnit.getNickName() != null) {
				strResult  = WipiTools.Replace(strOrigin, 0,mAdPlayerUnit.getNickName().get());				
			}
		}
		return new BaseString(strResult);
	}
	
	public void OnButtonClick(BaseButton button) 
	{
	    if(button != null) {
	    	button.GetUserData(); 
	    }
	}
	
	/**
	 * Rebuilds the list from the friend list in rank order, then appends one unit built without a
	 * player.
	 */
	public void addFacebookPlayer()
	{
		if(GetChild(CHILD_RANKINGLISTBOARD) != null) GetChild(CHILD_RANKINGLISTBOARD).Release();
		ListVBoard boardList = new ListVBoard(425, 52,678, 560);
		boardList.SetUserData(CHILD_RANKINGLISTBOARD);
		AddChild(boardList);
		boardList.SetDragType(true);
		// Each unit is 678 wide and 138 high, matching the list width.
		boardList.SetUnit(678,138,0, 0, 0,4);		

		int myindex = 0;
		int size = mMainPlayer.getFriend().getCount();
		for(int i=0;i<size;i++)
		{		
			BattleRankingUnit bru = new BattleRankingUnit(iBoardType,mMainPlayer.getFriend().getPlayerUnitByOrder(i));
			boardList.AddUnit(bru);	
			// Records the position of the type-1 unit so the list can scroll to it; with more than
			// one, the last one wins.
			if(bru.getPlayerUnit().getType() == 1) myindex = i;
		}
		boardList.AddUnit(new BattleRankingUnit(iBoardType));
		// Scrolls two rows above the recorded entry, e.g. index 5 scrolls to 3 so the entry sits
		// third from the top.
		boardList.setScrollPosByIndex(myindex-2);

		MainGame mg = (MainGame)GetTopParent();
		mg.stopProgressBar();
	}	
	
	/**
	 * Adds the limit-time notice over the list area once; iStep keeps later Steps from stacking
	 * more copies.
	 */
	public void LimitTimeRanking()
	{
		if(iStep == 0) {
			iStep = 1;
			String msg = GlobalLoadText.LoadText(1,11);
			AddChild(new TextArea(425.0F,52.0F,678.0F,560.0F,msg, 48, 0x754516, 35));				
		}
	}
	
	public void FacebookStep()
	{

	}		
	
	/**
	 * Runs only after sign-in and only once; before sign-in it is retried on every Step.
	 */
	public void ChampionshipRankingStep()
	{
		//챔피언쉽 타입 랭킹
		if (mGameHelper != null) {
		  		
			if(mGameHelper.isSignedIn() && iStep == 0) {
				iStep = 1;
				// The world list is cleared before the request so the list is built from this
				// reply alone.
				mMainPlayer.removeWorld();
				mPacketHandler.setPacket(12000);
				mPacketHandler.send(this);
				MainGame mg = (MainGame)GetTopParent();
				mg.startProgressBar(4);		
			}
			
		}  	
	}
	
	public void MultiPlayRankingStep()
	{	
		//멀티플레이 타입 랭킹
    	if(mGameHelper != null) {
		
    		if(mGameHelper.isSignedIn() && iStep == 0) {
    			iStep = 1;
    			mMainPlayer.removeWorld();
    			mPacketHandler.setPacket(12010);
    			mPacketHandler.send(this);
    			MainGame mg = (MainGame)GetTopParent();
    			mg.startProgressBar(5);		
    		}
	    }
	}	
	
	public void errorFacebook()
	{
		MainGame mg = (MainGame)GetTopParent();
		mg.stopProgressBar();	
	}

	/**
	 * Asks for the player's own championship rank and point; the reply starts the
	 * 12101→12102→12112 chain.
	 */
	public void checkChampionshipRanking()
	{
		mPacketHandler.setPacket(12101);
		mPacketHandler.send(this);
	}
	
	/**
	 * Multiplay counterpart of the championship request; its reply starts the 12104→12105→12113
	 * chain.
	 */
	public void checkMultiPlayRanking()
	{
		mPacketHandler.setPacket(12104);
		mPacketHandler.send(this);
	}
	
	@Override
	public void onPacket(int type, ByteQueue bq) {
		switch (type) {
		// Each ranker arrives as a point string and a social id; the parsed point goes to the
		// friend with that id, then friends are re-ranked by point and the list is rebuilt.
		case 12500:
			if (bq != null) {  
				int ranker_count = bq.GetInt();  //랭커 수신
				for (int iRanker=0; iRanker<ranker_count; iRanker++)
				{
					String point = bq.GetString();
					String socialId = bq.GetString();
					int startScore = StaticTools.parseInt(point);
					PlayerUnit p = mMainPlayer.getFriend().getPlayerUnitBySocialID(socialId);
					p.setPoint(startScore);				
				}
				mMainPlayer.getFriend().setRankByPoint();			
				addFacebookPlayer();

			} else {
				// A null queue here means no data, so only the progress bar is stopped.
				errorFacebook();
			}
			break;

		case 12700:
			if (bq != null) {
				// A successful 12700 reply leads straight to request 12400.
				mPacketHandler.setPacket(12400);
				mPacketHandler.send(this);
			} else {
				errorFacebook();
			}
			break;
	
		case 12000:
		case 12010:
			if (bq != null) {
				//랭커 사용자가 몇명인지 수신한다.
			    int ranker_count = bq.GetInt();
			    // With no rankers, a single entry is built from the player's stored rank and point
			    // for the current mode, so the list still shows the player.
			    if(ranker_count == 0) {
			    	if (mMainPlayer != null) {
			    		long rank  = 0;
			    		long point = 0;
			    		PlayerUnit p = new PlayerUnit();
			    		if(type == 12000) {
			    	        rank  = mMainPlayer.getChampionshipRank();
			    	        point = mMainPlayer.getChampionshipPoint();
			    		} else 
			    		if(type == 12010) {
			    		    rank = mMainPlayer.getMultiPlayRank();
			    		    point = mMainPlayer.getMultiPlayPoint();
			    		}
			    		p.set(1, (int)rank,0, point, mMainPlayer.getSocialID(), 
			    				 mMainPlayer.getNickName(), mMainPlayer.getImgURL(),mMainPlayer.getImgUri());
			    		mMainPlayer.getWorld().add(p);
					}                          
			    }
                else {
                   // Fields are read in a fixed order (int, long, long, string, string, boolean,
                   // then a string only when the boolean is true), and this order must match the
                   // stream or every later field shifts.
                   for(int iRanker=0; iRanker<ranker_count; iRanker++) {	
                   	   PlayerUnit p = new PlayerUnit();
                   	   int    ranking = bq.GetInt();
                   	   long   rank    = bq.GetLong();
                   	   long   point   = bq.GetLong();  //리밋타임 추가 포인트값 수신
                   	   String name     = bq.GetString();
                   	   String url      = bq.GetString();
                   	   boolean bHasUri = bq.GetBoolean();
                   	   String outUri   = null;
                   	   if (bHasUri) outUri = bq.GetString();

              	   	   // Rank is narrowed to int, and the image URI is parsed only when the flag
              	   	   // said one was sent.
              	   	   p.set(ranking, (int)rank,0, point, new BaseString(name), new BaseString(url), new BaseString(""), (bHasUri == true ? Uri.parse(outUri) : null));
                   	   if (mMainPlayer != null) {
                   	   	  mMainPlayer.getWorld().add(p);
                   	   }
                    }
               }
			    // The own-rank request is sent before the list is built, and the list is built
			    // from the world list as it stands now.
			    if(type == 12000) {
			        checkChampionshipRanking();
				} else if(type == 12010) {
			        checkMultiPlayRanking();
				}
				addGooglePlayer();
			}
			break;
	
		// The previous values are saved before the new rank and point overwrite them, and only
		// when rank is positive; 12102 is sent even when the queue is null, so the chain always
		// continues.
		case 12101:
			if(bq != null) {
				long rank  = bq.GetLong();
				long point = bq.GetLong();
				
		        if (rank > 0) { //rank가 0보다 클떄만 갱신처리한다.
		        	if(mMainPlayer != null) {
		        		mMainPlayer.setPrevChampionshipRank();
		        		mMainPlayer.setPrevChampionshipPoint();
		        		mMainPlayer.setChampionshipRank(rank);
		        		mMainPlayer.setChampionshipPoint(point);
		        		mMainPlayer.setChampionshipRankWeek(MainPlayer.getPSTWeekOfYear());
		        	} 
		        }
				Debug.Log("@@@", "PACKET_USER_CHAMPIONSHIP_SCORE2 : rank = " + rank + ", point = " + point);
			}
			
			if (mPacketHandler != null) {
				mPacketHandler.setPacket(12102);
				mPacketHandler.send(this);
			}
			break;
			
		// Stores the total player count after saving the previous one, then sends 12112.
		case 12102:
			if(bq != null) 
			{		
				if(mMainPlayer != null)
				{				
					long prevcount = bq.GetLong();   //원하는게 이값이다.
			   	 	mMainPlayer.setPrevChampionshipTotalCount();
				    mMainPlayer.setChampionshipTotalCount(prevcount);
				}    
			}
			if (mPacketHandler != null) {
				mPacketHandler.setPacket(12112);
				mPacketHandler.send(this);
			}
			break;
			
        // Multiplay counterpart of 12101, with the same positive-rank rule, followed by 12105.
        case 12104:
        	if(bq != null) {
				long rank  = bq.GetLong();
				long point = bq.GetLong();
				
        		if (rank > 0) { //rank가 0보다 클떄만 갱신처리한다.
		        	if(mMainPlayer != null) {
		        		mMainPlayer.setPrevMultiPlayRank();
		        		mMainPlayer.setPrevMultiPlayPoint();
		        		mMainPlayer.setMultiPlayRank(rank);
		        		mMainPlayer.setMultiPlayPoint(point);
		        		mMainPlayer.setMultiPlayRankWeek(MainPlayer.getPSTWeekOfYear());
		        	}
        			
        		}
        		
	        Debug.Log("BattleRankingBoard", "PACKET_USER_MULTIPLAY_SCORE2 : rank = " + rank + ", point = " + point);
			}
  		
        	if (mPacketHandler != null) {
        		mPacketHandler.setPacket(12105);
        		mPacketHandler.send(this);
        	}

			break;
			
        // Stores the multiplay total count after saving the previous one, then sends 12113.
        case 12105:
        	if(bq != null)
	        {
				if(mMainPlayer != null)
				{				
					long prevcount = bq.GetLong();   //원하는게 이값이다.
			   	 	mMainPlayer.setPrevMultiPlayTotalCount();
				    mMainPlayer.setMultiPlayTotalCount(prevcount);
				    
					Debug.Log(LOG_TAG, "PACKET_USER_MULTIPLAY_SCORE3 : total_player_count = " + prevcount);  
				}    
	        }
        	if (mPacketHandler != null) {
        		mPacketHandler.setPacket(12113);
        		mPacketHandler.send(this);
        	}
			break;

        // These replies end the two chains, so the progress bar is stopped here.
        case 12112:
        case 12113:
        	MainGame.stopProgressBar();
        	break;
		}
	}

	/**
	 * Like addFacebookPlayer, but reads the world list by index and appends no extra unit; it also
	 * sets bGetList.
	 */
	public void addGooglePlayer()
	{
		bGetList = true;
		
		if(GetChild(CHILD_RANKINGLISTBOARD) != null) GetChild(CHILD_RANKINGLISTBOARD).Release();
		ListVBoard boardList = new ListVBoard(425, 52,678, 560);
		boardList.SetUserData(CHILD_RANKINGLISTBOARD);
		
		AddChild(boardList);
		boardList.SetDragType(true);
		boardList.SetUnit(678,138,0, 0, 0,4);		

		int myindex = 0;
		int size = mMainPlayer.getWorld().getCount();
		for(int i=0;i<size;i++)
		{		
			BattleRankingUnit bru = new BattleRankingUnit(iBoardType,mMainPlayer.getWorld().getPlayerUnitByIndex(i));
			boardList.AddUnit(bru);	
			if(bru.getPlayerUnit().getType() == 1) myindex = i;
		}
		boardList.setScrollPosByIndex(myindex-2);

		MainGame mg = (MainGame)GetTopParent();
		mg.stopProgressBar();	
	}
	
	/**
	 * Any failed request stops the progress bar. For the two list requests it shows only the
	 * player's own stored rank, and no own-rank chain is started on this path.
	 */
	@Override
	public void onErrorPacket(int type, ByteQueue bq) {
		MainGame mg = (MainGame)GetTopParent();
		mg.stopProgressBar();
		
		if(type == 12000 ||
		   type == 12010    ) {
	  		long rank  = 0;
	  		long point = 0;
		    PlayerUnit p = new PlayerUnit();
			if(type == 12000) {
		        rank  = mMainPlayer.getChampionshipRank();
		        point = mMainPlayer.getChampionshipPoint();
			} else if(type == 12010) {
		        rank  = mMainPlayer.getMultiPlayRank();
		        point = mMainPlayer.getMultiPlayPoint();
			}
		    p.set(1, (int)rank,0, point, mMainPlayer.getSocialID(), 
		    mMainPlayer.getNickName(), mMainPlayer.getImgURL(),mMainPlayer.getImgUri());		    
		    mMainPlayer.getWorld().add(p);
			addGooglePlayer();
		}		
	}
}

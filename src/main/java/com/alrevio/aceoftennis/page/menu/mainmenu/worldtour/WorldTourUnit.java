/*
 * Draws one row of the world-tour list for a stage and game and forwards its input to a
 * WorldTourBoardListener. The constructor captures the open state, round, reward type and the
 * quest unlock text once. SetUnit must be called to place the row and create its ready button, and
 * DynamicDraw repaints the row each frame from those cached values. A ready click and a touch-down
 * inside the row each notify the listener.
 */
package com.alrevio.aceoftennis.page.menu.mainmenu.worldtour;

import com.solmerex.analytics.Analytics;
import com.solmerex.base.TouchEvent;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.wipi.WipiTools;
import com.alrevio.aceoftennis.data.MainTime;
import com.alrevio.aceoftennis.data.MainTournament;
import com.alrevio.aceoftennis.data.quest.QuestData;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.LocalButton;

import data.tournament.TournamentDefine;
import data.tournament.TournamentUnit;

import global.GlobalLoadText;

import tools.BaseButton;
import tools.BaseButtonImageSet;
import tools.BaseButtonListener;
import tools.ListUnit;

// 대회 유닛 
public class WorldTourUnit extends ListUnit implements BaseButtonListener {
	// Logging
	private final String LOG_TAG = "WorldTourUnit";
	/**
	 * User data of the ready button, matched in OnButtonClick.
	 */
	private final int BUTTON_READY = 1001; 
	
	private int nStageIndex; 
	private int nGameIndex; 
	private int nRound; 
	private int nRewardType; 
	private int iGameTotalCount; 
	
	private boolean bState; 
	private boolean bOpendGame; 
	
	private MainTime mMainTime; 
	private MainTournament mMainTournament; 
	private TournamentUnit mGameUnit; 
	private QuestData mQuestData; 
	private WorldTourBoardListener mListener; 

	private String mStrQuest; 
	
	public WorldTourUnit( int nStageI, int nGameI, boolean bIsOpend )
	{
		super(); 
		nStageIndex = nStageI; 
		nGameIndex = nGameI; 
		bState = bIsOpend; 
		mMainTime = MainTime.getInstance(); 
		mMainTournament = MainTournament.getInstance(); 
		mGameUnit = mMainTournament.getGameUnit(nStageIndex, nGameIndex); 
		iGameTotalCount = mMainTournament.getGameCount(nStageIndex); 
		
		mQuestData = QuestData.getInstance(); 
		bOpendGame = false; 
		// Marks the row whose stage and game match the tournament's currently opened ones.
		if( mMainTournament.getOpenedStage() == nStageI && mMainTournament.getOpenedGame() == nGameI )
		{
			bOpendGame = true; 
		}
	 	// The round is read only for open rows, and a passing checkQuest1 forces it to 1. Locked
	 	// rows keep nRound 0, so they draw the pre-game round range.
	 	if( bState == true ) 
	 	{
			nRound = mMainTournament.getRound( nStageIndex,  nGameIndex ); 	
			
			if( mQuestData.checkQuest1( nStageIndex, nGameIndex ) == true )
			{
				nRound = 1; 
			}
	 	}
		nRewardType = mMainTournament.getRewardType(nStageIndex, nGameIndex); 
		// The quest label uses iMin = stage quest number - 1, clamped to at least 1. Example:
		// number 3 gives iMin 2, text 19,13 when getQuestNum() > 2, otherwise 19,12, with
		// placeholder 0 set to 3. A number of 1 gives iMin 1 and placeholder 2.
		if( mQuestData.isQuestStage(nStageIndex, nGameIndex) )
		{
			int iMin; 
			int iCountTheStage = mQuestData.isQuestNumberStage(nStageIndex, nGameIndex);
			iMin = iCountTheStage - 1; 
			if( iMin <= 0 ) iMin = 1; 
			if( mQuestData.getQuestNum() > iMin )
			{
				mStrQuest = GlobalLoadText.LoadText(19, 13); 
			}
			else
			{
				mStrQuest = GlobalLoadText.LoadText(19, 12); 
			}
			
			mStrQuest = WipiTools.Replace(mStrQuest, 0, iMin+1);
		}
	}
	
	public void Release() 
	{		
		mGameUnit = null; 
		mListener = null; 
		mMainTime = null; 
		mStrQuest = null; 
		mQuestData = null; 
		super.Release();		
	}

	public void SetUnit(int x, int y, int w, int h) {
		Set(x, y, w, h);
	 
		BaseButtonImageSet set = new BaseButtonImageSet(GlobalImageMenu.ImgTournamentStadiumUnit[11], GlobalImageMenu.ImgTournamentStadiumUnit[12]);
		set.setIconImage(GlobalImageMenu.ImgTournamentStadiumUnit[13], 30, 27, 168, 48, 0);
		set.setIconImage(GlobalImageMenu.ImgTournamentStadiumUnit[14], 200, 18, 69, 66, 0);
		
		set.setState( bState );
		// The button sits at 414,151 inside the row, and its enabled state follows bState.
		LocalButton playerReady = new LocalButton(BUTTON_READY, 414, 151, 296, 104 , set, bState );
		AddChild(playerReady);
		playerReady.SetListener(this);
		playerReady.SetTouchSize(110);
		// The effect marks the button only on open 2-player rows where the quest data reports
		// isPlayWithPetWin.
		if( bState && mQuestData.isPlayWithPetWin() && mGameUnit.getPlayerCount() == 2 )
		{	
			playerReady.setEffect();    
		} 
	}
	public void SetListener(WorldTourBoardListener log) {
		mListener = log;
	}
	public synchronized int Step() {
		return super.Step();
	}

	/**
	 * Paints in layers, back to front: frame, stadium background, stadium picture, info panel,
	 * final-record badge, texts, reward, then the locked overlay.
	 */
	public synchronized void DynamicDraw(Gl2dDraw g) {

		XYWHi xywh = GetScreenXYWHi();
		//  바깥오디 테두리
		g.DrawImageScale(GlobalImageMenu.ImgTournamentStadiumUnit[0] , xywh.X , xywh.Y, xywh.W , xywh.H , 0 , 0 , 0, 9999, 9999);

		
		int bonusOffset = 0; 
		
		g.DrawImageScale(GlobalImageMenu.ImgTournamentStadiumUnit[2], xywh.X  + 12, xywh.Y + 8, 268 , 260, 0, 
				0, 0, 9999, 9999  );

		
		// 경기장 그림 (스테이지별 5종)
		g.DrawImageScale( GlobalImageMenu.ImgTournamentStadium[ nStageIndex ][ nGameIndex % 5 ], xywh.X  + 12, xywh.Y + 8, 268 , 260, 0, 
				0, 0, 9999, 9999  ); 
		
		//아이콘
		g.DrawImageScale(GlobalImageMenu.ImgTournamentStadiumUnit[ 3], xywh.X  + 284 , xywh.Y + 13, 425 , 114, 0, 
				0, 0, 9999, 9999  );
		
		// 결승 경기 기록이 있으면 표시 
		if( mMainTournament.getFinalPlayCount( nStageIndex , nGameIndex ) > 0 ) 
		{
			// 아이콘
			g.DrawImageScale(GlobalImageMenu.ImgTournamentStadiumUnit[1], xywh.X  + 12, xywh.Y + 8, 268 , 260, 0, 
					0, 0, 9999, 9999  );
			
			// Drawn only when the final has been played at least once; bonusOffset is 0, so the
			// badge has no shift.
			g.DrawImageScale(GlobalImageMenu.ImgProfileTryList[2], xywh.X  + 12 + 41 + bonusOffset, xywh.Y + 23 + 5, 185, 131, 0, 0, 0, 9999, 9999);
		}
				
		
		
		// 타이틀
		g.SetColor(0xFFFFFF);
		g.SetFontSize(30);
		g.DrawString(TournamentDefine.getTitleString( nStageIndex , nGameIndex , iGameTotalCount ), xywh.X  +  284 + 212 + 25 , xywh.Y + 13 + 25, 17 );
		

		g.SetColor(0xFFFFFF);
		g.SetFontSize(20);
		g.DrawString( TournamentDefine.getStringPlayerCount(mGameUnit.getPlayerCount()) , xywh.X  +  284 + 50 , xywh.Y + 13 + 25 + 45 + 10, 5 );
		
		// 라운드 표시 
		g.SetFontSize(20);
		g.SetColor(0xD2E5A8);
		int nTextOffsetX = 0; 
		// With nRound 0 the label shows the unit's round range, otherwise the round being played.
		if( nRound == 0 )
		{	
			// 게임전 R3~R4 이런게 뜬다.  
			
			g.DrawString( TournamentDefine.getStringRound(mGameUnit.getRound() ), xywh.X  +  284 + 425 - 50 + nTextOffsetX , xywh.Y + 13 + 25 + 45 + 10, 9 );
		}
		else
		{	
			// 라운드 정보  
			g.DrawString( TournamentDefine.getStringPlayingRound( nRound ), xywh.X  +  284 + 425 - 50 + nTextOffsetX , xywh.Y + 13 + 25 + 45 + 10, 9 );
		}

		g.DrawImageScale(GlobalImageMenu.ImgTournamentStadiumUnit[ 4], xywh.X  +  282, xywh.Y + 135, 132 , 132, 0, 
				0, 0, 9999, 9999  );

		// The reward icon index is nRewardType + 4. Example: type 1 uses image 5 and type 3 uses
		// image 7.
		g.DrawImageScale(GlobalImageMenu.ImgTournamentStadiumUnit[ (nRewardType-1) + 5], xywh.X  +  282 + 66, xywh.Y + 135 + 66, 101 , 88, 48, 
				0, 0, 9999, 9999  );
		

		// Locked rows get a shadow over the whole row, a signal icon and, when a quest applies,
		// the unlock text.
		if( bState == false )
		{
			//  비활성 그림자 
			g.DrawImageScale(GlobalImageMenu.ImgTournamentStadiumUnit[ 1], xywh.X , xywh.Y , xywh.W , xywh.H , 0, 
					0, 0, 9999, 9999  );

			//  signal 
			g.DrawImageScale(GlobalImageMenu.ImgTournamentStadiumUnit[ 15], xywh.X  +  289, xywh.Y + 47, 98 , 130.9f, 0, 
					0, 0, 9999, 9999  );
			
			
			// 퀘스트 개방 조건 문구 
			if( mStrQuest != null )
			{
				g.SetFontSize(30); 
				// The text box is the string width plus 80, centred on the row. Example: width 200
				// gives a 280-wide box starting 140 left of centre.
				int iStringW =  g.GetStringWidth(mStrQuest) + 80; 
				g.DrawImageScale(GlobalImageMenu.ImgCharaBoard[8] , xywh.X + xywh.HalfW - iStringW/2 , xywh.Y + xywh.H - 100, iStringW , 100, 0, 
						0, 0, 9999, 9999  );
				
				g.SetColor(0xFFFF00); 
				g.DrawString( mStrQuest , xywh.X + xywh.HalfW  , xywh.Y + xywh.H - 100 + 50  , 48 );
			}

		}
	}
	
	public void OnButtonClick(BaseButton button) {
		switch(button.GetUserData())
		{
		case BUTTON_READY: 
		{	
			if( mListener != null ) {
				// Passes this row, its game index and event 1; the analytics screen is sent even
				// when no listener is set.
				mListener.onTournamentBoardEvent(this, nGameIndex, 1); 
			}
			
			// 화면 기록  
			String str = "Screen_WorldtourJoin" ;
			Analytics.SendScreen(str);
			
			}			
		break; 
		}
	}
 
	public int Touch(TouchEvent evt) {
		int iTouch = super.Touch(evt);
		// Children get the touch first; 0xFFFFFFFF means no child handled it.
		if (iTouch != 0xFFFFFFFF) return iTouch;

		if (evt.mAction == 0) {
			if (TouchCheck(evt)){
				if( mListener != null ) { 
					mListener.onTournametnBoardTouchEvent(this); 
				} 
			}		
		}
		// Returns the unhandled value even after notifying the listener, so callers still see the
		// touch as unclaimed.
		return 0xFFFFFFFF;
	}
}

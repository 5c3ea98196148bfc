/*
 * Hosts the championship section of the main menu: a single tag strip across the top and one
 * sub-board below it, chosen by a menu ID. createTagMenu swaps the sub-board, building a
 * BattleBoard for 3000001 or a BattleRankingBoard for 3000002 and 3000003, and relabels the tag to
 * match. BattleBoard reports its events through onBattlePageEvent, which forwards them to the
 * MainMenuListener set on this page.
 */
package com.alrevio.aceoftennis.page.menu.mainmenu.battle;

import android.app.Activity;

import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWHi;
import com.alrevio.aceoftennis.analytics.GoogleTracker;
import com.alrevio.aceoftennis.data.MainData;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.LocalTag;
import com.alrevio.aceoftennis.page.menu.mainmenu.MainMenuListener;

import global.GlobalLoadText;

import tools.BaseMoveEffect;
import tools.BaseTag;
import tools.BaseTagListener;
import tools.BaseTagSet;

public class BattlePage extends BaseMoveEffect implements BaseTagListener , BattlePageListener
{
	private final String LOG_TAG = "BattlePage";
	private final int 	CHILD_TAG = 1001;
	private final int 	CHILD_RANDOM = 1003;
	private final int 	CHILD_FIREND = 1004;
	
	/**
	 * Sub-boards start 64 pixels down and take the rest of the screen height; a 720 pixel high
	 * screen gives them 720 - 64 = 656.
	 */
	private final int 	BOARD_Y 			= 64;
	
	private final int 	TAG_X 				= 28;
	private final int 	TAG_Y 				= 0;
	private final int 	TAG_W 				= 720;
	private final int 	TAG_H 				= 81;
	
	private Activity		mActivity;
	private MainData 		mMainData;
	private MainMenuListener mListener;
	
	/**
	 * nTag holds the menu ID of the current sub-board and starts at 0, so the first createTagMenu
	 * call with any of the three IDs builds a board.
	 */
	private int nTag;
	private int nPrvTag;
	
	//_______________________________________________________________
	public BattlePage(int x, int y, int w, int h ,int nMenu, int nPrice , int nDeckNo, Activity activity) 
	{
		super(x, y, w, h);
		mActivity = activity;
		mMainData =  MainData.getInstance();
		
		LocalTag tag = new LocalTag(TAG_X,TAG_Y,TAG_W ,TAG_H);
		AddChild(tag);
		tag.SetUserData(CHILD_TAG);
		tag.SetTagCount(1);
		tag.SetListener(this);
		{
			tag.AddTag( new BaseTagSet(GlobalImageMenu.ImgTag , GlobalLoadText.LoadText(1, 3),
					30 , 480, 81, 10));
		}
		tag.SelectTag(0);
		
		// The first sub-board comes from the constructor's nMenu.
		createTagMenu( nMenu , nPrice , nDeckNo );

		GoogleTracker.sendScreen("menu_champioship");
	}
	
	//_______________________________________________________________
	public void Release() 
	{ 
		mActivity = null;
		mMainData = null;
		super.Release();
	}
	
	//_______________________________________________________________
	public void OnTag(BaseTag tag, int index) 
	{
		// Any tag touch returns to the main battle board; if it is already showing, createTagMenu
		// returns without rebuilding.
		createTagMenu( 3000001 , -1 , -1 );
	}

	//_______________________________________________________________
	public void SetListener( MainMenuListener listener )
	{
		mListener = listener;
	}
	
	//_______________________________________________________________
	private void createTagMenu( int nMenu , int nPrice ,int nDeckNo )
	{
		XYWHi screenXYWHi = GetScreenXYWHi();
		nPrvTag = nTag;
		nTag = nMenu;
		// Asking for the menu already shown keeps the current board instead of releasing and
		// recreating it.
		if( nPrvTag == nTag)
			return;
		
		// The old board is released before the new one is added; every new board reuses the
		// CHILD_RANDOM ID so the next swap finds it, and an unknown ID releases the old board and
		// adds nothing.
		releaseSubBoard();
		
		switch( nTag )
		{
		case 3000001:
			((LocalTag)GetChild(CHILD_TAG)).getTag(0).setText( GlobalLoadText.LoadText( 1, 3) );
			BattleBoard board = new BattleBoard( 0,BOARD_Y , screenXYWHi.W ,screenXYWHi.H - BOARD_Y ,mActivity);
			AddChild( board );
			board.SetUserData( CHILD_RANDOM );
			// Only the BattleBoard is given this page as its listener.
			board.SetListener( this );
			break;
		case 3000002:
			((LocalTag)GetChild(CHILD_TAG)).getTag(0).setText( GlobalLoadText.LoadText( 1, 7) );
			BattleRankingBoard boardWorld = new BattleRankingBoard(  0,BOARD_Y , screenXYWHi.W ,screenXYWHi.H - BOARD_Y , nTag,mActivity);
			AddChild( boardWorld );
			boardWorld.SetUserData( CHILD_RANDOM );
			break;
		case 3000003:
			((LocalTag)GetChild(CHILD_TAG)).getTag(0).setText( GlobalLoadText.LoadText( 1, 8) );
			BattleRankingBoard boardFriend = new BattleRankingBoard(  0,BOARD_Y, screenXYWHi.W ,screenXYWHi.H - BOARD_Y , nTag,mActivity);
			AddChild( boardFriend );
			boardFriend.SetUserData( CHILD_RANDOM );
			break;
		}
	}
	
	//_______________________________________________________________
	private void releaseSubBoard( int nID)
	{
		// Releases the child with the given ID if present; a missing child is skipped.
		if(GetChild( nID) != null )
			GetChild(nID).Release();
	}
	private void releaseSubBoard()
	{
		releaseSubBoard(CHILD_RANDOM);
		releaseSubBoard(CHILD_FIREND);
	}
	
	//_______________________________________________________________
	public void onBattlePageEvent( BaseObject obj,int nMessage, int nID ,int nPrice ,int nDeckNo )
	{ 
		// Events are forwarded unchanged, and dropped when no MainMenuListener has been set.
		if ( mListener != null )
		{
			mListener.onMainMenuEvent(obj, nMessage, nID, nPrice, nDeckNo);
		}
	}

}

/*
 * Builds the championship result window. The constructor lays out text labels, number widgets and
 * either one OK button or an OK button plus a next button, and Draw paints panel images beneath
 * those children. Clicking OK sets mClose and starts the base window's close. When
 * onGlobalBaseWindowClose later runs, it reports TYPE_NEXT to the listener if next was the last
 * button clicked, otherwise TYPE_END, and then releases the window. Clicking next only notifies
 * the listener and leaves the window open, and once mClose is set every further click is ignored.
 */
package com.solmerex.smashpangpang2.gameresult;

import com.solmerex.base.TextLine;
import com.solmerex.base.XYWH;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.game.GameStage;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;

import global.GlobalBaseWindow;
import global.GlobalBaseWindowListener;

import tools.BaseButton;
import tools.BaseButtonImageSet;
import tools.BaseNumber;

public class ChampionshipResultBoard extends GlobalBaseWindow implements GlobalBaseWindowListener
{
	private static final int OBJECT_BUTTON_OK		= 1;	
	private static final int OBJECT_BUTTON_NEXT		= 3;
	private static final int W				= 584;
	private static final int H				= 461;
	
	/**
	 * Set by closeWindow and never cleared here, so it blocks every later OnButtonClick.
	 */
	private boolean						mClose;
	private boolean						mMultiplay;
	private int							mButtonIdx;
	private ChampionshipResultBoardListener	mListener;

	public ChampionshipResultBoard(long acceptTicketCount, int elimination, int acceptTicket, boolean multiPlay, boolean isLastPlayer, ChampionshipResultBoardListener listener)
	{
		super(348, 170, W, H, true, false, false);
		
		super.SetListener(this);
		SetUserData(GameStage.OBJECTTYPE_CHAMPIONSHIPRESULTBOARD);
		
		mListener 		= listener;
		mButtonIdx		= 0;
		mMultiplay	= multiPlay;
		mClose				= false;
		
		// The next button appears only in single play, for a player who is not last and whose
		// earned ticket count is nonzero. Without it the OK button sits at x=190; with it OK moves
		// right to x=360 and next takes the left side.
		if(multiPlay || isLastPlayer || acceptTicket == 0)	// 멀티 플레이 or 마지막 플레이어 or 획득 티켓이 없으면 다음 버튼 없음
		{
			BaseButtonImageSet bbis;
			bbis 			= new BaseButtonImageSet(GlobalImage.Interface[2][2], GlobalImage.Interface[2][3]);
			bbis.setIconImage(GlobalImage.Interface[2][13], 62, 47, 42, 32, 48);
			bbis.setIconImage(GlobalImage.Interface[2][14], 120, 47, 61, 35, 48);
			BaseButton	bb	= new BaseButton(OBJECT_BUTTON_OK, 190, 350, 206, 94, bbis);
			bb.SetListener(this);
			bb.SetTouchArea(-30, -30, 60, 60);
			AddChild(bb);
		}
		else
		{
			BaseButtonImageSet bbis;
			bbis 			= new BaseButtonImageSet(GlobalImage.Interface[2][2], GlobalImage.Interface[2][3]);
			bbis.setIconImage(GlobalImage.Interface[2][13], 62, 47, 42, 32, 48);
			bbis.setIconImage(GlobalImage.Interface[2][14], 120, 47, 61, 35, 48);
			BaseButton	bb	= new BaseButton(OBJECT_BUTTON_OK, 360, 350, 206, 94, bbis);
			bb.SetListener(this);
			bb.SetTouchArea(-30, -30, 60, 60);
			AddChild(bb);
			
			bbis 			= new BaseButtonImageSet(GlobalImage.Interface[3][2], GlobalImage.Interface[3][3]);
			bbis.setIconImage(GlobalImage.Interface[2][19], 60, 47, 58, 60, 48);
			bbis.setText(GameStage.LoadText(9), 100, 0, 210, 94, 48, 0x224D9C, 35);
			bb				= new BaseButton(OBJECT_BUTTON_NEXT, 20, 350, 346, 94, bbis);
			bb.SetListener(this);
			bb.SetTouchArea(-30, -30, 60, 60);
			AddChild(bb);
		}
		
		// 스테이지(대상)
		String str;
		str		= GameStage.LoadText(3);
		AddChild(new TextLine(25, 88, 160, 47, str, 48, 0xEDCD94, 30));
		BaseNumber 	bn;
		// Shows acceptTicketCount minus elimination, so 10 and 3 display 7.
		bn = new BaseNumber(acceptTicketCount-elimination, GlobalImage.Number[0], GlobalImage.Number[0][10], 535, 111, 40, 80, 0);
		bn.setType(5);
		AddChild(bn);
		
		// 전체
		str		= GameStage.LoadText(4);		
		AddChild(new TextLine(25, 140, 160, 47, str, 48, 0xEDCD94, 30));
		bn = new BaseNumber(elimination, GlobalImage.Number[0], GlobalImage.Number[0][10], 535, 163, 40, 80, 0);
		bn.setType(5);
		AddChild(bn);

		str		= GameStage.LoadText(5);
		AddChild(new TextLine(25, 230, 160, 47, str, 48, 0x78501F, 30));
		bn = new BaseNumber(acceptTicketCount, GlobalImage.Number[0], GlobalImage.Number[0][10], 535, 253, 40, 80, 0);
		bn.setType(5);
		AddChild(bn);
		
		// 보상 티켓수
		str		= GameStage.LoadText(6);		
		AddChild(new TextLine(25, 282, 160, 47, str, 48, 0xEDCD94, 30));

		// Languages 0, 2 and 3 place the earned-ticket number at x=473, and every other language
		// places it at x=315.
		if(GameStage.GetLanguage() == 0 ||
			GameStage.GetLanguage() == 2 ||
			GameStage.GetLanguage() == 3)
		{
			// 획득한 티켓수
			bn = new BaseNumber(acceptTicket, GlobalImage.Number[0], GlobalImage.Number[0][10], 473, 305, 40, 80, 0);
		}
		else
		{
			// 획득한 티켓수
			bn = new BaseNumber(acceptTicket, GlobalImage.Number[0], GlobalImage.Number[0][10], 315, 305, 40, 80, 0);
		}
		
		bn.setType(5);
		AddChild(bn);
		
		// 티켓 단위
		str		= GameStage.LoadText(7);		
		AddChild(new TextLine(487, 282, 48, 47, str, 40, 0xE1B461, 30));
}
	
	/**
	 * super.Draw runs last, so labels, numbers and buttons appear over these panels. Each panel is
	 * centered at half the window width, which is 292 for the 584-wide window.
	 */
	public synchronized void Draw(Gl2dDraw gl)
	{
		XYWH	xywh;
		
		// 화면 좌표로 값을 얻는다.
		xywh	= GetScreenXYWH();
		
		// 백그라운드
		gl.DrawImageScale(GlobalImage.Interface[2][4], xywh.X, xywh.Y, xywh.W, xywh.H, 0, 0, 0, 1E08F, 1E08F);	
				
		// 보상 티켓 수 배경
		gl.DrawImageScale(GlobalImage.Interface[2][5], xywh.X + xywh.W/2, xywh.Y+75, 556, 125, 17, 0, 0, 1E08F, 1E08F);
		gl.DrawImageScale(GlobalImage.Interface[2][16], xywh.X + xywh.W/2, xywh.Y+88, 531, 47, 17, 0, 0, 1E08F, 1E08F);
		gl.DrawImageScale(GlobalImage.Interface[2][16], xywh.X + xywh.W/2, xywh.Y+140, 531, 47, 17, 0, 0, 1E08F, 1E08F);

		// 획득한 티켓 수 배경
		gl.DrawImageScale(GlobalImage.Interface[2][5], xywh.X + xywh.W/2, xywh.Y+215, 556, 125, 17, 0, 0, 1E08F, 1E08F);
		gl.DrawImageScale(GlobalImage.Interface[2][17], xywh.X + xywh.W/2, xywh.Y+228, 531, 47, 17, 0, 0, 1E08F, 1E08F);
		gl.DrawImageScale(GlobalImage.Interface[2][16], xywh.X + xywh.W/2, xywh.Y+280, 531, 47, 17, 0, 0, 1E08F, 1E08F);

		// The title image is index 11 in single play and 18 in multiplay. It is drawn 437 wide for
		// language 0 and 499 wide otherwise, 25 pixels above the window top.
		if(mMultiplay == false)
		{
			if(GameStage.GetLanguage() == 0)
			{
				gl.DrawImageScale(GlobalImage.Interface[2][11], xywh.X + xywh.W/2, xywh.Y-25, 437, 88, 17, 0, 0, 1E08F, 1E08F);
			}
			else
			{
				gl.DrawImageScale(GlobalImage.Interface[2][11], xywh.X + xywh.W/2, xywh.Y-25, 499, 88, 17, 0, 0, 1E08F, 1E08F);
			}
		}
		else
		{
			if(GameStage.GetLanguage() == 0)
			{
				gl.DrawImageScale(GlobalImage.Interface[2][18], xywh.X + xywh.W/2, xywh.Y-25, 437, 88, 17, 0, 0, 1E08F, 1E08F);
			}
			else
			{
				gl.DrawImageScale(GlobalImage.Interface[2][18], xywh.X + xywh.W/2, xywh.Y-25, 499, 88, 17, 0, 0, 1E08F, 1E08F);
			}
		}
		super.Draw(gl);
	}
	
	/**
	 * TYPE_NEXT results only when next was the last click before the close, such as closeWindow
	 * being called after a next click. An OK click, or no click at all, gives TYPE_END. Release
	 * runs even when there is no listener.
	 */
	public void onGlobalBaseWindowClose(GlobalBaseWindow thisObject)
	{
		// 스테이지한테 Close 호출함을 알림
		if(mListener != null)
		{
			mListener.onChampionshipResultBoardDistroy(mButtonIdx == OBJECT_BUTTON_NEXT ? ChampionshipResultBoardListener.TYPE_NEXT : ChampionshipResultBoardListener.TYPE_END);
		}
		
		// 창 제거됨
		Release();
	}
	
	/**
	 * Goes through OnButtonClick rather than closeWindow, so the click sound plays and a close
	 * already under way is not repeated.
	 */
	public void Close()
	{
		if(GetChild(OBJECT_BUTTON_OK) != null)
			OnButtonClick((BaseButton)GetChild(OBJECT_BUTTON_OK));
	}
	
	/**
	 * mClose is set before the base close starts, so clicks arriving during the close are dropped.
	 */
	public void closeWindow()
	{
		mClose		= true;
		
		super.closeWindow();
	}
	
	/**
	 * The parent must be a GameStage, because it is cast to play the sound. The sound plays before
	 * the id is checked.
	 */
	public void OnButtonClick(BaseButton thisObject)
	{
		// 이미 창 닫기 요청이 있다면 새로운 창 닫기 요청은 처리하지 않는다.
		if(mClose == true)
			return;
		
		// 클릭음 재생
		((GameStage)GetParent()).PlaySound(GameStage.SOUND_MENU_SELECT, false);
		
		mButtonIdx	= thisObject.GetUserData();
		
		switch(mButtonIdx)
		{
			case OBJECT_BUTTON_OK:
				closeWindow();
				break;
			// Next sets neither mClose nor closes the window, so each repeated click notifies the
			// listener again.
			case OBJECT_BUTTON_NEXT:
				
				if(mListener != null)
				{
					mListener.onChampionshipResultBoardButtonTouch(ChampionshipResultBoardListener.TYPE_NEXT);
				}
				
				break;
		}
	}
}

package com.solmerex.smashpangpang2.game;
import com.solmerex.base.PhysicsWorld;
import com.solmerex.base.TimerListener;
import com.solmerex.filemanager.FileManager;
import com.solmerex.resmanager.RmAssetsStatic;
import com.solmerex.smashpangpang2.MainGame;
import com.solmerex.smashpangpang2.gamemenu.GameMenuBoardListener;
import com.solmerex.smashpangpang2.gamemenu.GameSetupBoardListener;
import com.solmerex.smashpangpang2.gameresult.BossResultBoardListener;
import com.solmerex.smashpangpang2.gameresult.CardExpUpBoardListener;
import com.solmerex.smashpangpang2.gameresult.ChampionshipResultBoardListener;
import com.solmerex.smashpangpang2.gameresult.PrizeLayerListener;
import com.solmerex.smashpangpang2.gameresult.RankingResultBoardListener;
import com.solmerex.smashpangpang2.gameresult.WorldTourResultBoardListener;
import com.solmerex.smashpangpang2.googlerealtimemultiplayer.GoogleRealtimeMultiplayer;
import com.solmerex.smashpangpang2.googlerealtimemultiplayer.GoogleRealtimeMultiplayerListener;
import com.solmerex.smashpangpang2.cyvarel.TXT_QUEST;
import com.solmerex.smashpangpang2.cyvarel.TXT_QUEST_CHI;
import com.solmerex.smashpangpang2.cyvarel.TXT_QUEST_ENG;
import com.solmerex.smashpangpang2.cyvarel.TXT_QUEST_JAP;
import com.solmerex.smashpangpang2.cyvarel.TXT_STORY;
import com.solmerex.smashpangpang2.tutorial.TutorialScene;
import com.solmerex.smashpangpang2.tutorial.TutorialSceneListener;
import com.solmerex.wipi.WipiTools;

import define.GameStageDefine;
import global.GlobalTextWindowListener;
import tools.BaseButtonListener;

public class GameStage extends PhysicsWorld implements GameStageDefine
	, BallListener
	, GameMessageListener
	, TimerListener
	, SkillButtonListener
	, GameStageRecvListener
	, PrizeLayerListener
	, WorldTourResultBoardListener
	, ChampionshipResultBoardListener
	, BossResultBoardListener
	, RankingResultBoardListener
	, GameMenuBoardListener
	, GameSetupBoardListener
	, GlobalTextWindowListener
	, CardExpUpBoardListener
	, TutorialSceneListener
	, BaseButtonListener
	, GoogleRealtimeMultiplayerListener
	, MoveCoinListener
	, VSLayerListener
{
	private GameStageSendListener mGameStageSendListener;
	
	private static int mLanguage;
	
	public int mBadCount;
	public int mDifficulty;
	private GoogleRealtimeMultiplayer mGRM;
	public int[] mGamePoint;
	public int mNiceCount;
	public boolean mPVP;
	public int mPerfectCount;
	public boolean mPvpWait;
	public int mScore;

	public static String LoadStoryText(int a_Index) {
		String text;
		// Every language reads the same story file and offset table.
		switch(mLanguage) {
		case 1:
			text = RmAssetsStatic.LoadText("Txt_Story.bar", TXT_STORY.offset[a_Index]);
			break;
		case 2:
			text = RmAssetsStatic.LoadText("Txt_Story.bar", TXT_STORY.offset[a_Index]);
			break;
		case 3:
			text = RmAssetsStatic.LoadText("Txt_Story.bar", TXT_STORY.offset[a_Index]);
			break;
		default:
			text = RmAssetsStatic.LoadText("Txt_Story.bar", TXT_STORY.offset[a_Index]);
			break;
		}
		return text;
	}

	public static String LoadQuestText(int a_Index) {
		String text;
		// Language 1, 2 and 3 pick the English, Japanese and Chinese quest files. Any other value
		// uses the default file.
		switch(mLanguage) {
		case 1:
			text = RmAssetsStatic.LoadText("Txt_Quest_Eng.bar", TXT_QUEST_ENG.offset[a_Index]);
			break;
		case 2:
			text = RmAssetsStatic.LoadText("Txt_Quest_Jap.bar", TXT_QUEST_JAP.offset[a_Index]);
			break;
		case 3:
			text = RmAssetsStatic.LoadText("Txt_Quest_Chi.bar", TXT_QUEST_CHI.offset[a_Index]);
			break;
		default:
			text = RmAssetsStatic.LoadText("Txt_Quest.bar", TXT_QUEST.offset[a_Index]);
			break;
		}
		return text;
	}
	
	/**
	 * 퀘스트를 생성한다.
	 */
	public static TutorialScene CreateQuest(int a_QuestGroup, TutorialSceneListener a_Listener) {
		TutorialScene tutorialScene = new TutorialScene(0, 0, 1280, 800, a_Listener);

		tutorialScene.AddEvent_FocusOff(false);

		String text = LoadQuestText(a_QuestGroup);
		
		tutorialScene.AddEvent_Talk(text, true);
		tutorialScene.NextEvent();
		
		return tutorialScene;
	}
	
	public static TutorialScene CreateStartStory(int a_StageSet, int a_Offset, TutorialSceneListener a_Listener) {
		// Story set 1 starts at index 20 and set 3 at 52. Any other set starts at 0.
		int base = 0;
		switch(a_StageSet) {
		case 1:
			base = 20;
			break;
		case 3:
			base = 52;
			break;
		}
		
		TutorialScene tutorialScene = new TutorialScene(0, 0, 1280, 800, a_Listener);

		tutorialScene.AddEvent_FocusOff(false);
		// 스토리 텍스트는 시작/끝 두 개씩 짝지어 있다
		String text = LoadStoryText(base + a_Offset * 2);
		tutorialScene.AddEvent_Talk(text, true);
		tutorialScene.NextEvent();
		
		return tutorialScene;
	}	

	public static TutorialScene CreateEndStory(int a_StageSet, int a_Offset, TutorialSceneListener a_Listener) {
		int base = 0;
		switch(a_StageSet) {
		case 1:
			base = 20;
			break;
		case 3:
			base = 52;
			break;
		}
		
		TutorialScene tutorialScene = new TutorialScene(0, 0, 1280, 800, a_Listener);

		// The end text is the odd entry that follows the start text. For example, set 1 with
		// offset 2 uses 24 for the start and 25 for the end.
		String text = LoadStoryText(base + a_Offset * 2 + 1);
		tutorialScene.AddEvent_Talk(text, true);
		// Unlike the start story, this scene adds no focus-off event and is tagged with ID 9999.
		tutorialScene.SetTutorialID(9999);
		tutorialScene.NextEvent();
		
		return tutorialScene;
	}	
	
	public void SaveGameData()
	{
		FileManager fm = null;
		
		byte [] tmpData = null;
		
		// The save file is read and written only when there is no send listener. Both this block
		// and the write below test the same condition, so fm and tmpData are never used while
		// null.
		if ( mGameStageSendListener == null )
		{
			fm = new FileManager(((MainGame)GetTopParent()).mActivity);
			
			tmpData = new byte[28];
			
			int res = fm.Read("gamedata.sav", tmpData, 0, tmpData.length);
			// A short or missing read resets the untouched fields to 0, so the file is always
			// written back with a full 28-byte layout.
			if( res != tmpData.length ) {
				WipiTools.IntToByteArray(tmpData, 0,0);
				WipiTools.IntToByteArray(tmpData, 0,12);
				WipiTools.IntToByteArray(tmpData, 0,20);
				WipiTools.IntToByteArray(tmpData, 0,24);
			}
			
			WipiTools.IntToByteArray(tmpData, mGamePoint[0], 4);
			WipiTools.IntToByteArray(tmpData, mGamePoint[1], 8);
		}
		
		// 점수 계산
		int difficulty = mDifficulty * 1100 + 1000;
		
		if(mGamePoint[1] == 0)
			difficulty += 3000;
		else if(mGamePoint[1] == 1)
			difficulty += 2000;
		else if(mGamePoint[1] == 2)
			difficulty += 1000;
		
		int score = 0;
		int totalScore = mPerfectCount + mNiceCount + mBadCount;
		// This check keeps an empty round from dividing by zero, so it scores on difficulty alone.
		if(totalScore > 0)
		{
			// The percentage is truncated before it is scaled. For example, 6 perfect, 3 nice and
			// 1 bad give 60*10 + 30*5 = 750, and bad hits add nothing.
			score += mPerfectCount * 100 / totalScore * 10;
			score += mNiceCount * 100 / totalScore * 5;
		}
		
		score += difficulty;
		
		// The floor of 100 only matters if difficulty comes out low, since the base is already at
		// least 1000 for non-negative levels.
		if( score < 100 )
			score = 100;

		if( mPVP )
		{
			boolean inviteGame = false;

			if( mPVP && mGRM != null )
				inviteGame = mGRM.isInviteGame();
			
			if( !inviteGame && !mPvpWait )
			{
				// A PVP match gives 3 for a win and 1 for a loss or a tie. Invite games and
				// waiting games give 0.
				mScore = mGamePoint[0] > mGamePoint[1]? 3 : 1;
			}
			else
				mScore = 0;
		}
		else if( mPvpWait )
		{
			mScore = 0;
		}
		else
			mScore = score;
		
		// The computed score is saved here even when mScore was set from the PVP result.
		if( mGameStageSendListener == null )
		{
			// The 28-byte save holds ints at offsets 0, 4, 8, 12, 16, 20 and 24. Offsets 4 and 8
			// hold the game points and offset 16 holds the score.
			WipiTools.IntToByteArray(tmpData, score, 16);

			fm.Write("gamedata.sav", tmpData, 0, tmpData.length);
			
			fm.Release();
		}
	}
	
}

package com.solmerex.smashpangpang2.game;
import com.solmerex.base.BaseGame;
import com.solmerex.base.Image;
import com.solmerex.base.PhysicsWorld;
import com.solmerex.base.TimerListener;
import com.solmerex.base.TouchEvent;
import com.solmerex.base.XYWH;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.gamemenu.GameMenuBoardListener;
import com.solmerex.smashpangpang2.gamemenu.GameSetupBoardListener;
import com.solmerex.smashpangpang2.gameresult.BossResultBoardListener;
import com.solmerex.smashpangpang2.gameresult.CardExpUpBoardListener;
import com.solmerex.smashpangpang2.gameresult.ChampionshipResultBoardListener;
import com.solmerex.smashpangpang2.gameresult.PrizeLayerListener;
import com.solmerex.smashpangpang2.gameresult.RankingResultBoardListener;
import com.solmerex.smashpangpang2.gameresult.WorldTourResultBoardListener;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;
import com.solmerex.smashpangpang2.googlerealtimemultiplayer.GoogleRealtimeMultiplayerListener;
import com.solmerex.smashpangpang2.tutorial.TutorialScene;
import com.solmerex.smashpangpang2.tutorial.TutorialSceneListener;

import define.GameStageDefine;
import global.GlobalTextWindowListener;
import tools.BaseButtonListener;

public class GameStage extends PhysicsWorld implements GameStageDefine, BallListener, GameMessageListener, TimerListener, SkillButtonListener, GameStageRecvListener, PrizeLayerListener, WorldTourResultBoardListener, ChampionshipResultBoardListener, BossResultBoardListener, RankingResultBoardListener, GameMenuBoardListener, GameSetupBoardListener, GlobalTextWindowListener, CardExpUpBoardListener, TutorialSceneListener, BaseButtonListener, GoogleRealtimeMultiplayerListener, MoveCoinListener, VSLayerListener
{
	/**
	 * Shared scratch rectangle reused by every call, so it holds only the most recent screen
	 * rectangle.
	 */
	private static XYWH sXYWH = new XYWH();

	// Tutorial
	private int mTutorialStep;
	public int mTutorial;
	public boolean mAuto;

	// 서비스 게이지
	public void DrawServiceGauge(Gl2dDraw draw)
	{
		ServiceGauge server_gauge = GetServiceGauge();

		if (server_gauge != null)
			server_gauge.DrawServiceGauge(draw);
	}

	// 터치
	@Override
	public int Touch(TouchEvent e)
	{
		// A result other than -1 means a popup took the touch, so the stage must not also act on
		// it.
		int popup_result = super.Touch(e);
		if (popup_result != -1)
			return popup_result;

		if (mTutorial == 1)
		{
			if (GetTutorialScene() == null)
			{
				// While no tutorial scene is showing at step 11, every touch is swallowed, and
				// TouchSwing below is never reached.
				if (mTutorialStep == 11)
				{
					return 0;
				}
				else if (mTutorialStep == 2) // 초강 스윙
				{
					// At step 2 only a fast swing gets through; slower touches return before
					// TouchSwing.
					if (IsFastSwing() == false)
						return 0;

					Ball ball = GetBall();
					if (ball != null)
						ball.SetSuper();

					// The child with user data 2 is the previous swing effect; releasing it first
					// keeps a single effect on screen at a time.
					if (GetChild(2) != null)
						GetChild(2).Release();

					Image fast_front_image = new Image(GlobalImage.Interface[9][1], e.mX, e.mY, 0.25f);
					// Over 20 frames the effect rises 150 units from the touch point while its
					// scale grows from 0.3 to 1.0, and it is released after 50.
					fast_front_image.SetDynamicMove(0, 20, 2, 0, 0, fast_front_image.GetXYWH().X, fast_front_image.GetXYWH().Y, fast_front_image.GetXYWH().X, fast_front_image.GetXYWH().Y - 150.0f);
					fast_front_image.SetDynamicScale(0, 20, 2, 0, 0, 0.3f, 0.3f, 1.0f, 1.0f);
					fast_front_image.SetReleaseCountdown(50);
					fast_front_image.SetUserData(2);
					// sXYWH is one shared scratch rectangle, overwritten by every
					// GetMenuScreenXYWH call, so it must be read right away.
					GetMenuScreenXYWH(BaseGame.sGl2dDraw, sXYWH);
					fast_front_image.SetScreen(sXYWH.X, sXYWH.Y, sXYWH.W, sXYWH.H);
					AddChild(fast_front_image);
				}
			}

			// 터치 다운 시 튜토리얼 재개
			if (e.mAction == 0)
			{
				if (mTutorialStep == 3 || mTutorialStep == 12)
				{
					if (GetTutorialScene() == null)
						Resume();
				}
			}
		}
		else if (mTutorial == 2)
		{
			// In tutorial 2, touches are ignored until step 14.
			if (mTutorialStep < 14)
				return 0;
		}

		// In auto mode, touches never drive the swing, though the tutorial handling above still
		// runs.
		if (mAuto == false)
			TouchSwing(e.mAction);

		return 0;
	}

	// 튜토리얼 설정
	private void SetTutorial(int id, int tutorial_step)
	{
		mTutorial = id;
		mTutorialStep = tutorial_step;

		TutorialScene tutorial_scene = null;

		if (id == 1 || id == 2)
		{
			switch (mTutorialStep)
			{
			case 0:
				tutorial_scene = new TutorialScene(0, 0, 1280, 800, this);
				// Every tutorial scene carries user data 30021.
				tutorial_scene.SetUserData(30021);
				tutorial_scene.SetTutorialID(mTutorialStep);
				tutorial_scene.AddEvent_FocusOff(false);
				tutorial_scene.AddEvent_Talk(LoadText(10), true);
				tutorial_scene.NextEvent();
				AddPopupChild(tutorial_scene);
				break;
			case 1:
				tutorial_scene = new TutorialScene(0, 0, 1280, 800, this);
				tutorial_scene.SetUserData(30021);
				tutorial_scene.SetTutorialID(mTutorialStep);
				tutorial_scene.AddEvent_FocusOff(false);
				tutorial_scene.AddEvent_Talk(LoadText(11), true);
				tutorial_scene.NextEvent();
				AddPopupChild(tutorial_scene);
				break;
			case 2:
				tutorial_scene = new TutorialScene(0, 0, 1280, 800, this);
				tutorial_scene.SetUserData(30021);
				tutorial_scene.SetTutorialID(mTutorialStep);
				tutorial_scene.AddEvent_FocusOff(false);
				tutorial_scene.AddEvent_Talk(LoadText(12), true);
				tutorial_scene.NextEvent();
				AddPopupChild(tutorial_scene);
				break;
			case 3:
				{
					SwingTarget swing_target = GetSwingTarget();

					tutorial_scene = new TutorialScene(0, 0, 1280, 800, this);
					tutorial_scene.SetUserData(30021);
					tutorial_scene.SetTutorialID(mTutorialStep);
					// The focus is placed on the swing target's current screen position, read when
					// the scene is built.
					tutorial_scene.AddEvent_Focus(swing_target.GetScreenX(), swing_target.GetScreenY(), 500.0f, false, false);
					tutorial_scene.AddEvent_Timer(1000, true);
					tutorial_scene.AddEvent_Talk(LoadText(13), true);
					tutorial_scene.NextEvent();
					AddPopupChild(tutorial_scene);
				}
				break;
			case 4:
				tutorial_scene = new TutorialScene(0, 0, 1280, 800, this);
				tutorial_scene.SetUserData(30021);
				tutorial_scene.SetTutorialID(mTutorialStep);
				tutorial_scene.AddEvent_FocusOff(false);
				tutorial_scene.AddEvent_Talk(LoadText(14), true);

				// Step 4 chains several focus and timer events between its two talks, and they
				// play in the order they are added.
				tutorial_scene.AddEvent_Focus(640.0f, 10.0f, 500.0f, true, true);
				tutorial_scene.AddEvent_Focus(640.0f, 100.0f, 800.0f, false, false);
				tutorial_scene.AddEvent_Timer(1500, true);

				// The focus on child 30001 is added only when that child exists. Its x is fixed at
				// 183 and its y is the child's vertical centre.
				if (GetChild(30001) != null)
				{
					XYWH touch_gauge_xywh = GetChild(30001).GetXYWH();
					tutorial_scene.AddEvent_Focus(183.0f, touch_gauge_xywh.Y + touch_gauge_xywh.HalfH, 150.0f, false, false);
				}

				tutorial_scene.AddEvent_Talk(LoadText(15), true);
				tutorial_scene.NextEvent();
				AddPopupChild(tutorial_scene);
				break;
			case 6:
				tutorial_scene = new TutorialScene(0, 0, 1280, 800, this);
				tutorial_scene.SetUserData(30021);
				tutorial_scene.SetTutorialID(mTutorialStep);
				tutorial_scene.AddEvent_FocusOff(false);
				tutorial_scene.AddEvent_Talk(LoadText(16), true);
				tutorial_scene.NextEvent();
				AddPopupChild(tutorial_scene);
				break;
			case 7:
				tutorial_scene = new TutorialScene(0, 0, 1280, 800, this);
				tutorial_scene.SetUserData(30021);
				tutorial_scene.SetTutorialID(mTutorialStep);
				tutorial_scene.AddEvent_FocusOff(false);
				tutorial_scene.AddEvent_Talk(LoadText(17), true);
				tutorial_scene.NextEvent();
				AddPopupChild(tutorial_scene);
				break;
			case 8:
				tutorial_scene = new TutorialScene(0, 0, 1280, 800, this);
				tutorial_scene.SetUserData(30021);
				tutorial_scene.SetTutorialID(mTutorialStep);
				tutorial_scene.AddEvent_FocusOff(false);
				tutorial_scene.AddEvent_Talk(LoadText(18), true);
				tutorial_scene.NextEvent();
				AddPopupChild(tutorial_scene);
				break;
			case 9:
				tutorial_scene = new TutorialScene(0, 0, 1280, 800, this);
				tutorial_scene.SetUserData(30021);
				tutorial_scene.SetTutorialID(mTutorialStep);
				tutorial_scene.AddEvent_FocusOff(false);
				tutorial_scene.AddEvent_Talk(LoadText(19), true);
				tutorial_scene.NextEvent();
				AddPopupChild(tutorial_scene);
				break;
			case 10:
				tutorial_scene = new TutorialScene(0, 0, 1280, 800, this);
				tutorial_scene.SetUserData(30021);
				tutorial_scene.SetTutorialID(mTutorialStep);
				tutorial_scene.AddEvent_FocusOff(false);
				// Steps 10 and 15 show the same text, 21.
				tutorial_scene.AddEvent_Talk(LoadText(21), true);
				tutorial_scene.NextEvent();
				AddPopupChild(tutorial_scene);
				break;
			case 11:
				{
					SkillButton skill_button = GetSkillButton(0);

					tutorial_scene = new TutorialScene(0, 0, 1280, 800, this);
					tutorial_scene.SetUserData(30021);
					tutorial_scene.SetTutorialID(mTutorialStep);
					// The focus is placed on the centre of skill button 0.
					tutorial_scene.AddEvent_Focus(skill_button.GetCenterX(), skill_button.GetCenterY(), 500.0f, false, false);
					tutorial_scene.AddEvent_Talk(LoadText(22), true);
					tutorial_scene.NextEvent();
					AddPopupChild(tutorial_scene);
				}
				break;
			case 12:
				{
					SkillButton skill_button = GetSkillButton(0);

					tutorial_scene = new TutorialScene(0, 0, 1280, 800, this);
					tutorial_scene.SetUserData(30021);
					tutorial_scene.SetTutorialID(mTutorialStep);
					tutorial_scene.AddEvent_Focus(skill_button.GetCenterX(), skill_button.GetCenterY(), 500.0f, false, false);
					tutorial_scene.AddEvent_Timer(1000, true);
					tutorial_scene.AddEvent_Talk(LoadText(23), true);
					tutorial_scene.NextEvent();
					AddPopupChild(tutorial_scene);
				}
				break;
			case 13:
				tutorial_scene = new TutorialScene(0, 0, 1280, 800, this);
				tutorial_scene.SetUserData(30021);
				tutorial_scene.SetTutorialID(mTutorialStep);
				tutorial_scene.AddEvent_FocusOff(false);
				tutorial_scene.AddEvent_Talk(LoadText(24), true);
				tutorial_scene.NextEvent();
				AddPopupChild(tutorial_scene);
				break;
			case 15:
				tutorial_scene = new TutorialScene(0, 0, 1280, 800, this);
				tutorial_scene.SetUserData(30021);
				tutorial_scene.SetTutorialID(mTutorialStep);
				tutorial_scene.AddEvent_FocusOff(false);
				tutorial_scene.AddEvent_Talk(LoadText(21), true);
				tutorial_scene.NextEvent();
				AddPopupChild(tutorial_scene);
				break;
			}
		}

		if (tutorial_scene != null)
		{
			GetMenuScreenXYWH(BaseGame.sGl2dDraw, sXYWH);
			tutorial_scene.SetScreen(sXYWH.X, sXYWH.Y, sXYWH.W, sXYWH.H);
			tutorial_scene.DisableBackButton();
		}
	}
}

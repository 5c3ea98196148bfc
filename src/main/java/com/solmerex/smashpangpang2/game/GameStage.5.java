package com.solmerex.smashpangpang2.game;
import com.solmerex.base.BaseGame;
import com.solmerex.base.BaseObject;
import com.solmerex.base.DynamicObject;
import com.solmerex.base.PhysicsWorld;
import com.solmerex.base.TimerListener;
import com.solmerex.base.XYWH;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.R;
import com.solmerex.smashpangpang2.gamemenu.GameMenuBoardListener;
import com.solmerex.smashpangpang2.gamemenu.GameSetupBoardListener;
import com.solmerex.smashpangpang2.gameresult.BossResultBoardListener;
import com.solmerex.smashpangpang2.gameresult.CardExpUpBoardListener;
import com.solmerex.smashpangpang2.gameresult.ChampionshipResultBoardListener;
import com.solmerex.smashpangpang2.gameresult.PrizeLayerListener;
import com.solmerex.smashpangpang2.gameresult.RankingResultBoardListener;
import com.solmerex.smashpangpang2.gameresult.WorldTourResultBoardListener;
import com.solmerex.smashpangpang2.globaldata.Global3dModel;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;
import com.solmerex.smashpangpang2.googlerealtimemultiplayer.GoogleRealtimeMultiplayerListener;
import com.solmerex.smashpangpang2.tutorial.TutorialSceneListener;

import define.GameStageDefine;
import global.GlobalTextWindowListener;
import tools.BaseButtonListener;

public class GameStage extends PhysicsWorld implements GameStageDefine, BallListener, GameMessageListener, TimerListener, SkillButtonListener, GameStageRecvListener, PrizeLayerListener, WorldTourResultBoardListener, ChampionshipResultBoardListener, BossResultBoardListener, RankingResultBoardListener, GameMenuBoardListener, GameSetupBoardListener, GlobalTextWindowListener, CardExpUpBoardListener, TutorialSceneListener, BaseButtonListener, GoogleRealtimeMultiplayerListener, MoveCoinListener, VSLayerListener
{
	public static	boolean		mTestMode = false;
	private static	XYWH		sXYWH = new XYWH();
	public int					mFrame;
	public int					mStage;
	public boolean				mPause;
	private int					mEndNetworkGameStep;
	public String				mNetworkVsUserID;
	public boolean				mPVP;
	public int					mGamePlayerCount;
	public int					mGameState;
	public int					mGameStateFrame;
	public float				mShakeX;
	public float				mShakeY;
	public int					mReplayStep;
	public int					mServiceFrame;
	public Character			mReceiveCharacer;
	public Character			mZoomInCharacter;
	private GameStageSendListener mGameStageSendListener;
	private int					mNetworkSendCount;
	private int					mNetworkRecvCount;
	public int					mNetworkDisconnectCheck;
	private Gl2dDraw			mGl2dDraw;
	private int					mServiceGaugeSoundId;
	
	public final 	static	int			SOUND_POWERGAUGE = R.raw.powergauge;
	
	private boolean				mBossStage;
	
	public void SetPers( boolean bHelicalAxis, Gl2dDraw gl2dDraw )
	{
		super.SetPers( bHelicalAxis, 50.0f, 10000.0f, 25.0f, gl2dDraw );
	}
	
	@Override
	public void onPause(){
		super.onPause() ;
		if( mPVP )
		{
			// Pausing or resuming in PVP moves the disconnect check from 0 or 2 to 1; a value of 1
			// or anything else is left as it is.
			if( mNetworkDisconnectCheck == 0 || mNetworkDisconnectCheck == 2 )
			{
				mNetworkDisconnectCheck = 1;
			}
		}
		StopSound();
	}
	@Override
	public void onResume(){
		super.onResume() ;
		if( mPVP )
		{
			if( mNetworkDisconnectCheck == 0 || mNetworkDisconnectCheck == 2 )
			{
				mNetworkDisconnectCheck = 1;
			}
		}
		PlayBGM();
		if( mGameStageSendListener != null )
			mGameStageSendListener.onGameStageSend_LoadingOn();
		// All images are cleared and reloaded on resume, with the loading overlay shown around the
		// reload. The power gauge loop sound is restarted afterwards only if play is running in
		// state 2 with a gauge present, since StopSound in onPause silenced it.
		GlobalImage.Clear();
		System.gc();
		GlobalImage.LoadStageImage( mStage );
		GlobalImage.LoadEffectImage();
		GlobalImage.LoadObjectImage();
		
		Global3dModel.LoadStageModel( mStage );
		Global3dModel.LoadObjectModel();
		Global3dModel.LoadCharaModel();
		
		
		// Pet models are loaded only for pets that exist; either side may have none.
		if (GetUserPet() != null) {
			Global3dModel.LoadPetModel( GetUserPet().CHARA_PetIdx );
		}
		if (GetComPet() != null) {
			Global3dModel.LoadPetModel( GetComPet().CHARA_PetIdx );
		}
		
		if( mGameStageSendListener != null )
			mGameStageSendListener.onGameStageSend_LoadingOff();
		
		if( mPause == false && mGameState == 2 && GetServiceGauge() != null )
		{
			mServiceGaugeSoundId = PlaySound( SOUND_POWERGAUGE, true );
		}
	}

	/**
	 * Pausing the world keeps the camera running, so camera moves still finish while paused.
	 */
	public void Pause()
	{
		super.Pause();
		GetCamera().Resume();
	}
	private boolean IsPause()
	{
		return mPause;
	}
	public void Resume()
	{
		super.Resume();
	}
	
	public int Step()
	{
		// A finished network game is torn down on the next Step rather than where the flag is set;
		// the flag is cleared first so Exit runs once, and nothing else steps this frame.
		if( mEndNetworkGameStep == 2 )
		{
			mEndNetworkGameStep = 0;
			Exit( false );
			return 0;
		}
		NetworkRecvData();
		
		// AI runs before game logic, and both run before the frame counters advance, so they see
		// this frame's values. The service frame counter only advances in states 1 to 3.
		if( IsPause() == false )
		{
			AIProcess();
			GameProcess();
			
			++mFrame;
			++mGameStateFrame;
			
			if( mGameState >= 1 && mGameState <= 3 )
				++mServiceFrame;
			
			// Screen shake decays by flipping sign and shrinking by 0.7 each unpaused frame, e.g.
			// 2.0 -> -1.4 -> 0.98 -> -0.686 -> 0.48, then snaps to 0 once inside ±0.5 so it never
			// oscillates forever.
			if( mShakeX > 0.5f || mShakeX < -0.5f )
				mShakeX *= -0.7f;
			else
				mShakeX = 0.0f;
			if( mShakeY > 0.5f || mShakeY < -0.5f )
				mShakeY *= -0.7f;
			else
				mShakeY = 0.0f;
			
			if( mPVP )
			{
				if( mNetworkVsUserID != null )
				{
					if( mNetworkRecvCount > 0 )
					{
						// In PVP a state packet goes out on every fifth unpaused frame (counts 0,
						// 5, 10, ...), and only after at least one packet has been received from
						// the opponent. The post-increment means the first eligible frame always
						// sends.
						if( mNetworkSendCount++ % 5 == 0 )
						{
							boolean bSend = true;
							Character userCharacter = GetUserCharacter();
							
							int nRecvCommand = GetGameMessageType();
							// For these message types the sending stops once more than 100 send
							// ticks have passed and the user is in motion 10; the check compares
							// the already incremented counter.
							if( ( nRecvCommand >= 1 && nRecvCommand <= 7 ) || nRecvCommand == 11 || nRecvCommand == 12 )
							{
								//자살 서브 -> 독백 (여기서 종료)
								if( mNetworkSendCount > 100 && userCharacter.CHARA_Motion == 10 )
								{
									bSend = false;
								}
							}
							
							if( bSend )
							{
								// Packet 1003 is sent instead of 1000 only when the user's AI is 5
								// and the motion is not 10.
								if( userCharacter.CHARA_AI == 5 && userCharacter.CHARA_Motion != 10 )
									SendGamePacket( 1003 );
								else
									SendGamePacket( 1000 );
							}
						}
					}
				}
			}
			
			return super.Step();
		}
		else
		{
			// While paused only these object groups keep stepping
			int i = 0;
			BaseObject child = null;
			while( ( child = GetChild( 30006, i++ ) ) != null )
				child.Step();
			
			i = 0;
			while( ( child = GetChild( 30007, i++ ) ) != null )
				child.Step();
			
			i = 0;
			while( ( child = GetChild( 30005, i++ ) ) != null )
				child.Step();
			
			i = 0;
			while( ( child = GetChild( 30017, i++ ) ) != null )
				child.Step();
			
			i = 0;
			while( ( child = GetChild( 30008, i++ ) ) != null )
				child.Step();

			return 0;
		}
	}
	
	public void Draw( Gl2dDraw gl2dDraw )
	{
		mGl2dDraw = gl2dDraw;
		
		// The shared static XYWH is reused every frame to avoid allocation, so Draw must not run
		// on two stages at once.
		XYWH xywh = sXYWH;
		
		// Each of these child groups is re-fitted to the menu screen rect every frame before the
		// scene draws, so they follow size changes.
		GetMenuScreenXYWH( BaseGame.sGl2dDraw, xywh );
		int i = 0;
		DynamicObject	object = null;
		while( ( object = (DynamicObject) GetChild( 30033, i++ ) ) != null )
		{
			object.SetScreen( xywh.X, xywh.Y, xywh.W, xywh.H );
		}
		
		i = 0;
		object = null;
		while( ( object = (DynamicObject) GetChild( 30035, i++ ) ) != null )
		{
			object.SetScreen( xywh.X, xywh.Y, xywh.W, xywh.H );
		}
		
		i = 0;
		object = null;
		while( ( object = (DynamicObject) GetChild( 30022, i++ ) ) != null )
		{
			object.SetScreen( xywh.X, xywh.Y, xywh.W, xywh.H );
		}
		
		i = 0;
		object = null;
		while( ( object = (DynamicObject) GetChild( 2, i++ ) ) != null )
		{
			object.SetScreen( xywh.X, xywh.Y, xywh.W, xywh.H );
		}
		
		i = 0;
		object = null;
		while( ( object = (DynamicObject) GetChild( 30021, i++ ) ) != null )
		{
			object.SetScreen( xywh.X, xywh.Y, xywh.W, xywh.H );
		}
		
		i = 0;
		object = null;
		while( ( object = (DynamicObject) GetChild( 30000, i++ ) ) != null )
		{
			object.SetScreen( xywh.X, xywh.Y, xywh.W, xywh.H );
		}
		
		i = 0;
		object = null;
		while( ( object = (DynamicObject) GetChild( 30032, i++ ) ) != null )
		{
			object.SetScreen( xywh.X, xywh.Y, xywh.W, xywh.H );
		}

		InitMovieScreen( gl2dDraw );
		SetGameScreen( gl2dDraw );
		
		Character userCharacter = GetUserCharacter();

		// The camera is only driven while no replay is running; during a replay it keeps whatever
		// target it already has.
		if( userCharacter != null && mReplayStep == 0 )
		{
			//적 캐릭터
			Character comCharacter = GetComCharacter();
			// With no opponent the camera aims at x = 208. Otherwise it aims halfway between 208
			// and the opponent, e.g. an opponent at x = 308 gives (308 - 208) / 2 + 208 = 258.
			float middleX = 208.0f;
			if( comCharacter != null )
			{
				middleX = comCharacter.mPosition.x;
			}

			float charaWidth = userCharacter.mPosition.z;

			if( mGameState == 1 || mGameState == 2 || mGameState == 3 )
			{
				// In states 1 to 3 the camera sits 320 behind the server on its own court side;
				// court 1 mirrors to the far end at z = 903.
				if( mBossStage )
				{
					if( GetUserCharacter().CHARA_Court == 0 )
						SetCameraTo( userCharacter.mPosition.x, 40 + ( userCharacter.mPosition.y + userCharacter.mScale.y / 2 - 130 ), userCharacter.mPosition.z + 320, ( middleX - 208 ) / 2 + 208, -10, 0.0f, 0.1f );
					else
						SetCameraTo( userCharacter.mPosition.x, 40 + ( userCharacter.mPosition.y + userCharacter.mScale.y / 2 - 130 ), userCharacter.mPosition.z - 320, ( middleX - 208 ) / 2 + 208, -10, 903.0f, 0.1f );
				}
				//펫 서브 카메라위치
				else if( mReceiveCharacer == GetUserPet() )
				{
					Character petCharacter = GetUserPet();
					if( GetUserCharacter().CHARA_Court == 0 )
						SetCameraTo( petCharacter.mPosition.x, petCharacter.mPosition.y + petCharacter.mScale.y / 2 - 130, petCharacter.mPosition.z + 320, ( middleX - 208 ) / 2 + 208, 140, 0.0f, 0.1f );
					else
						SetCameraTo( petCharacter.mPosition.x, petCharacter.mPosition.y + petCharacter.mScale.y / 2 - 130, petCharacter.mPosition.z - 320, ( middleX - 208 ) / 2 + 208, 140, 903.0f, 0.1f );
				}
				else
				{
					if( GetUserCharacter().CHARA_Court == 0 )
						SetCameraTo( userCharacter.mPosition.x, userCharacter.mPosition.y + userCharacter.mScale.y / 2 - 130, userCharacter.mPosition.z + 320, ( middleX - 208 ) / 2 + 208, 140, 0.0f, 0.1f );
					else
						SetCameraTo( userCharacter.mPosition.x, userCharacter.mPosition.y + userCharacter.mScale.y / 2 - 130, userCharacter.mPosition.z - 320, ( middleX - 208 ) / 2 + 208, 140, 903.0f, 0.1f );
				}
			}
			else if( mGameState == 7 )
			{
				// State 7 zooms on mZoomInCharacter, which must be set before this state is
				// entered because it is used without a null check.
				Character mCharacter = mZoomInCharacter;
				if( GetUserCharacter().CHARA_Court == 0 )
					SetCameraTo( mCharacter.mPosition.x, mCharacter.mPosition.y + mCharacter.mScale.y / 2 - 30, mCharacter.mPosition.z + 250, mCharacter.mPosition.x + mShakeX * 100, mCharacter.mPosition.y + mCharacter.mScale.y / 2 - 50 + mShakeY * 100, mCharacter.mPosition.z, 0.01f );
				else
					SetCameraTo( mCharacter.mPosition.x, mCharacter.mPosition.y + mCharacter.mScale.y / 2 - 30, mCharacter.mPosition.z - 250, mCharacter.mPosition.x + mShakeX * 100, mCharacter.mPosition.y + mCharacter.mScale.y / 2 - 50 + mShakeY * 100, mCharacter.mPosition.z, 0.01f );
			}
			else
			{
				float cameraLeft = 0;
				Ball ball = GetBall();
				if( ball != null )
				{
					// When the ball drops below y = -100 the camera pulls back by half the excess,
					// e.g. y = -300 gives (300 - 100) * 0.5 = 100.
					if( ball.mPosition.y < -100.0f )
						cameraLeft = (-ball.mPosition.y - 100) * 0.5f;
				}

				if( ball != null )
				{
					if( GetUserCharacter().CHARA_Court == 0 )
					{
						// charaWidth becomes the depth farthest toward the user's own baseline
						// among the user, the ball bound point and the partner or a pet in these
						// motions, so all of them stay in view.
						if( charaWidth < ball.BALL_BoundPointZ )
							charaWidth = ball.BALL_BoundPointZ;
					}
					else
					{
						if( charaWidth > ball.BALL_BoundPointZ )
							charaWidth = ball.BALL_BoundPointZ;
					}
				}
				if( mGamePlayerCount == 2 )
				{
					Character pairCharacter = GetPairCharacter( userCharacter );
					if( pairCharacter != null )
					{
						if( GetUserCharacter().CHARA_Court == 0 )
						{
							if( charaWidth < pairCharacter.mPosition.z )
								charaWidth = pairCharacter.mPosition.z;
						}
						else
						{
							if( charaWidth > pairCharacter.mPosition.z )
								charaWidth = pairCharacter.mPosition.z;
						}
					}
				}
				else if( mGamePlayerCount == 1 )
				{
					Character petCharacter = GetUserPet();
					//펫 독백시 카메라 제한
					if (petCharacter != null && (petCharacter.CHARA_Motion == 0 || petCharacter.CHARA_Motion == 1 || petCharacter.CHARA_Motion == 2 || petCharacter.CHARA_Motion == 3 || petCharacter.CHARA_Motion == 7 )) {
						if( GetUserCharacter().CHARA_Court == 0 )
						{
							if( charaWidth < petCharacter.mPosition.z )
								charaWidth = petCharacter.mPosition.z;
						}
						else
						{
							if( charaWidth > petCharacter.mPosition.z )
								charaWidth = petCharacter.mPosition.z;
						}
					}
				}

				float mHeight = 0;
				float targetHeight = 0;
				
				middleX += mShakeX * 100;
				cameraLeft += mShakeY * 100;

				if( mBossStage )
				{
					mHeight = 50;
					targetHeight = -60;
				}

				if( GetUserCharacter().CHARA_Court == 0 )
				{
					// On court 0, standing in front of z = 903 shifts the camera by powerRate,
					// which is negative there. For example at z = 803, powerRate = -100, so the
					// eye rises 70, moves 50 closer and the target z becomes 170.
					if( charaWidth < 903 )
					{
						float powerRate = charaWidth - 903;
						SetCameraTo( userCharacter.mPosition.x, userCharacter.mPosition.y + userCharacter.mScale.y / 2 - 400 - cameraLeft - powerRate * 0.7f + mHeight, charaWidth + 650 + cameraLeft + powerRate * 0.5f, ( middleX - 208 ) / 2 + 208, 140 - cameraLeft + powerRate * 0.5f + targetHeight, 200 + powerRate * 0.3f, 0.1f );
					}
					else
						SetCameraTo( userCharacter.mPosition.x, userCharacter.mPosition.y + userCharacter.mScale.y / 2 - 400 - cameraLeft + mHeight, charaWidth + 650 + cameraLeft, ( middleX - 208 ) / 2 + 208, 140 - cameraLeft + targetHeight, 200, 0.1f );
				}
				else
				{
					// Court 1 mirrors this about z = 0, using 703 as the base target depth instead
					// of 200.
					if( charaWidth > 0 )
					{
						float powerRate = 0 - charaWidth;
						SetCameraTo( userCharacter.mPosition.x, userCharacter.mPosition.y + userCharacter.mScale.y / 2 - 400 - cameraLeft - powerRate * 0.7f + mHeight, charaWidth - 650 + cameraLeft - powerRate * 0.5f, ( middleX - 208 ) / 2 + 208, 140 - cameraLeft + powerRate * 0.5f + targetHeight, 703 + powerRate * 0.3f, 0.1f );
					}
					else
						SetCameraTo( userCharacter.mPosition.x, userCharacter.mPosition.y + userCharacter.mScale.y / 2 - 400 - cameraLeft + mHeight, charaWidth - 650 + cameraLeft, ( middleX - 208 ) / 2 + 208, 140 - cameraLeft + targetHeight, 703, 0.1f );
				}
			}
		}
		
		super.Draw( gl2dDraw );
		
		// The test overlay reads the user and opponent characters without null checks, so it needs
		// both to exist while the game menu is shown.
		if( mTestMode && GetGameMenu() != null )
		{
			gl2dDraw.SetColor( 0xffffff );
			gl2dDraw.SetFontSize( 30 );
			float y = 250;
			
			gl2dDraw.DrawString( "" + GetUserCharacter().CHARA_Avility_Str, 15, y, 0 );
			y += 35;
			gl2dDraw.DrawString( "" + GetUserCharacter().CHARA_Avility_Acc, 15, y, 0 );
			y += 35;
			gl2dDraw.DrawString( "" + GetUserCharacter().CHARA_Avility_Spd, 15, y, 0 );
			y += 35;
			gl2dDraw.DrawString( "" + GetUserCharacter().CHARA_Avility_Sta, 15, y, 0 );
			y += 35;
			gl2dDraw.DrawString( "" + GetUserCharacter().CHARA_Avility_Luk, 15, y, 0 );

			if( GetUserPet() != null )
			{
				
				y = 460;

				gl2dDraw.DrawString( "" + GetUserPet().CHARA_Avility_Str, 15, y, 0 );
				y += 35;
				gl2dDraw.DrawString( "" + GetUserPet().CHARA_Avility_Acc, 15, y, 0 );
				y += 35;
				gl2dDraw.DrawString( "" + GetUserPet().CHARA_Avility_Spd, 15, y, 0 );
				y += 35;
				gl2dDraw.DrawString( "" + GetUserPet().CHARA_Avility_Sta, 15, y, 0 );
				y += 35;
				gl2dDraw.DrawString( "" + GetUserPet().CHARA_Avility_Luk, 15, y, 0 );
				
			}
			
			y = 460-210;
			
			gl2dDraw.DrawString( "" + GetComCharacter().CHARA_Avility_Str, 1265, y, 9 );
			y += 35;
			gl2dDraw.DrawString( "" + GetComCharacter().CHARA_Avility_Acc, 1265, y, 9 );
			y += 35;
			gl2dDraw.DrawString( "" + GetComCharacter().CHARA_Avility_Spd, 1265, y, 9 );
			y += 35;
			gl2dDraw.DrawString( "" + GetComCharacter().CHARA_Avility_Sta, 1265, y, 9 );
			y += 35;
			gl2dDraw.DrawString( "" + GetComCharacter().CHARA_Avility_Luk, 1265, y, 9 );

			if( GetComPet() != null )
			{
				
				y = 460;

				gl2dDraw.DrawString( "" + GetComPet().CHARA_Avility_Str, 1265, y, 9 );
				y += 35;
				gl2dDraw.DrawString( "" + GetComPet().CHARA_Avility_Acc, 1265, y, 9 );
				y += 35;
				gl2dDraw.DrawString( "" + GetComPet().CHARA_Avility_Spd, 1265, y, 9 );
				y += 35;
				gl2dDraw.DrawString( "" + GetComPet().CHARA_Avility_Sta, 1265, y, 9 );
				y += 35;
				gl2dDraw.DrawString( "" + GetComPet().CHARA_Avility_Luk, 1265, y, 9 );
				
			}
		}
		
		if( mTestMode )
		{
			XYWH	screenXYWH = GetScreenXYWH();
			gl2dDraw.SetColor( 0xff0000 );
			gl2dDraw.SetFontSize( 70 );
			gl2dDraw.DrawString( "Test mode", screenXYWH.HalfW, 10, 17 );
		}
	}
	public void DrawEffect(Gl2dDraw gl2dDraw)
	{
		int i = 0;
		Ball ball = null;
		// Trail lines are drawn for every real ball and then every dummy ball; each list ends at
		// its first null.
		while( ( ball = GetBall( i++ ) ) != null )
		{
			ball.DrawPrevLine( gl2dDraw );
		}
		i = 0;
		while( ( ball = GetDummyBall( i++ ) ) != null )
		{
			ball.DrawPrevLine( gl2dDraw );
		}
	}
	
	public void DrawSwingTarget(Gl2dDraw gl2dDraw)
	{
		SwingTarget swingTarget = GetSwingTarget();
		if( swingTarget != null )
		{
			swingTarget.DrawSwingTarget( gl2dDraw );
		}
	}
	
}

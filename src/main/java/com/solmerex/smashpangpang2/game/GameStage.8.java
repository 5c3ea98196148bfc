package com.solmerex.smashpangpang2.game;
import com.solmerex.base.PhysicsCamera;
import com.solmerex.base.PhysicsObject;
import com.solmerex.base.PhysicsWorld;
import com.solmerex.base.TimerListener;
import com.solmerex.base.XYWH;
import com.solmerex.gl2d.GLU;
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
import com.solmerex.smashpangpang2.googlerealtimemultiplayer.GoogleRealtimeMultiplayerListener;
import com.solmerex.smashpangpang2.tutorial.TutorialSceneListener;
import com.solmerex.wipi.WipiRand;
import com.solmerex.wipi.WipiTools;

import define.GameStageDefine;
import global.GlobalTextWindowListener;
import tools.BaseButtonListener;

public class GameStage extends PhysicsWorld implements
	GameStageDefine,
	BallListener,
	GameMessageListener,
 	TimerListener,
	SkillButtonListener,
	GameStageRecvListener,
	PrizeLayerListener,
	WorldTourResultBoardListener,
	ChampionshipResultBoardListener,
	BossResultBoardListener,
	RankingResultBoardListener,
	GameMenuBoardListener,
	GameSetupBoardListener,
	GlobalTextWindowListener,
	CardExpUpBoardListener,
	TutorialSceneListener,
	BaseButtonListener,
	GoogleRealtimeMultiplayerListener,
	MoveCoinListener,
	VSLayerListener {
	
	public static final int SOUND_ITEM_BREAKING = R.raw.item_breaking;
	public static final int SOUND_ITEMUSE = R.raw.itemuse;

	public int SAFELINE_LEFT;
	public int SAFELINE_RIGHT;

	public boolean mAuto;
	public int mGameType;
	public int mGamePlayerCount;
	public int[] mGamePoint;
	public int mGameState;
	public int mGameStateFrame;

	public int mNetworkDisconnectCheck;
	public String mNetworkVsUserID;
	public boolean mPVP;

	public float mReplayAngle;
	public int mReplayAngleDirection;
	public int mReplayFrame;
	public int mReplayStep;
	public int mReplayType;
	public int mReplayWinnerCourt;

	public Character mServiceCharacer;
	public int mServiceFrame;

	public int mTutorial;
	private int mTutorialStep;

	public int mZoomInFrame;

//....................................RUN..........................................
	private void GameProcess() {
		GetFrame();
		
		if (mTutorial == 1 || mTutorial == 2) {
			SwingTarget swingTarget = GetSwingTarget();
			
			// The tutorial pauses once the ring has shrunk to between 0.7 and 1.0, which gives the
			// player a chance to hit. Step 2 moves to 1/3 and step 11 moves to 2/12. The early
			// return skips the rest of this frame.
			if (swingTarget != null && (swingTarget.GetRingScale() <= 1.0f && swingTarget.GetRingScale() >= 0.7f)) {
				if (mTutorialStep == 2) {
					Pause();
					SetTutorial(1, 3);
					return;
				}
				else if (mTutorialStep == 11) {
					Pause();
					SetTutorial(2, 12);
					return;
				}
			}
		}
		
		// This applies only in game type 0 when not on auto. Slow 20 is kept on while the target
		// has no score message, and cleared once it has one.
		if (mGameType == 0 && mAuto == false) {
			// Slow the balls down until the swing target shows a score message
			SwingTarget swingTarget = GetSwingTarget();
			
			if (swingTarget != null) {
				if (swingTarget.GetScoreMessage() == 0) {					
					Ball ball00 = GetBall();
					
					if (ball00 != null) {
						ball00.SetSlow(20);
					}
					
					Ball ball01 = GetTwinBall();
					
					if (ball01 != null) {
						ball01.SetSlow(20);
					}
				}
				else {
					Ball ball00 = GetBall();
					
					if (ball00 != null) {
						ball00.ResetSlow();
					}
					
					Ball ball01 = GetTwinBall();
					
					if (ball01 != null) {
						ball01.ResetSlow();
					}
				}
			}
		}
		
		if (mGameType == 0) {
			// State 4 is the only state that touches the ball here. GetBall is not null-checked in
			// it.
			if (mGameState == 4) {
				Ball ball = GetBall();
				
				if (ball.BALL_ActiveSkill == 10) {
					// Skill 10 re-aims the ball every 5th frame of its life, only while it is more
					// than 100 units in z from its target and has not yet bounced.
					if (ball.BALL_AliveCount % 5 == 0 && WipiTools.ABS(ball.mPosition.z - ball.mTarget.z) > 100 && ball.BALL_Bound == 0) {
						float targetX;
						float targetY = -ball.mScale.y / 2.0f;
						float targetZ;
						float frame = ball.mWRL.Randf(10, 15);
						
						// The new target is on the far side of x = 208 from the ball, kept 30
						// units inside the safe lines. The z band depends on the ball's court.
						if (ball.BALL_Court == 1) {
							if (ball.mPosition.x < 208) {
								targetX = ball.mWRL.Rand(208, SAFELINE_RIGHT - 30);
								targetZ = ball.mWRL.Rand(10, 281);
							}
							else {
								targetX = ball.mWRL.Rand(SAFELINE_LEFT + 30, 208);
								targetZ = ball.mWRL.Rand(10, 281);
							}
						}
						else {
							if (ball.mPosition.x < 208) {
								targetX = ball.mWRL.Rand(208, SAFELINE_RIGHT - 30);
								targetZ = ball.mWRL.Rand(893, 621);
							}
							else {
								targetX = ball.mWRL.Rand(SAFELINE_LEFT + 30, 208);
								targetZ = ball.mWRL.Rand(893, 621);
							}
						}
						
						// Stretch the flight time until a valid move line is found
						while (true){
							ball.SetForceToTarget_Frame(targetX, targetY, targetZ, frame, 0, 0);
							
				    		// Release the previous move line before replacing it, so each attempt
				    		// leaves at most one live line on the ball.
				    		if (ball.mBML != null) {
				    			ball.mBML.Release();
				    		}
				    		
				    		ball.mBML = ball.GetBallMoveLine(true);	
				    		
				    		if (ball.mBML != null) {
				    			PlaySound(SOUND_ITEM_BREAKING, false);
				    			break;
				    		}
				    		
				    		frame += 3;
						}
						
						// In 80% of re-aims the old landing mark, swing target and AI plans are
						// dropped so characters re-track the new path. Otherwise the visuals keep
						// showing the previous target.
						if (ball.mWRL.CheckPercent(80)) {
			    			RefreshBallMoveLine(ball, true);
							DeleteMark();
							DeleteSwingTarget();
							CharacterResetAI();
							
							Character character;
							
							if (ball.BALL_Court == GetUserCharacter().CHARA_Court) {
								character = GetUserCharacter();
							}
							else {
								character = GetComCharacter();
							}
							
							if (character != null) {
								// Characters in motions 11-13 are sent back to motion 10, so a
								// swing started for the old path does not carry on.
								switch (character.CHARA_Motion) {
									case 11:
									case 12:
									case 13:
										character.SetMotion(10, true);
										break;
								}
							}
							
							Character pet;
							
							if (ball.BALL_Court == GetUserCharacter().CHARA_Court) {
								pet = GetUserPet();
							}
							else {
								pet = GetComPet();
							}
							
							if (pet != null) {
								switch (pet.CHARA_Motion) {
									case 11:
									case 12:
									case 13:
										pet.SetMotion(10, true);
										break;
								}
							}
			    		}
					}
				}
				else if(ball.BALL_ActiveSkill == 11) {
					// Skill 11 bends the ball every 10th frame. It keeps the current target and
					// remaining frames, and only gives new sideways spin of the opposite sign to
					// the current spin.
					if (ball.BALL_AliveCount % 10 == 0 && WipiTools.ABS(ball.mPosition.z - ball.mTarget.z) > 100 && ball.BALL_Bound == 0) {
		    			if (ball.BALL_Court == 1) {
		    				ball.SetForceToTarget_Frame(ball.mTarget.x, ball.mTarget.y, ball.mTarget.z, ball.mMoveToTargetTotalFrame - ball.mMoveToTargetFrame, ball.mSpin.x < 0 ? ball.mWRL.Randf(-5, 32) : ball.mWRL.Randf(5, -32), 0);
		    			}
		    			else {
		    				ball.SetForceToTarget_Frame(ball.mTarget.x, ball.mTarget.y, ball.mTarget.z, ball.mMoveToTargetTotalFrame - ball.mMoveToTargetFrame, ball.mSpin.x < 0 ? ball.mWRL.Randf(-5, 32) : ball.mWRL.Randf(5, -32), 0);
		    			}
		    			
		    			// Only 30% of bends clear marks and reset AI, so the defenders are
		    			// sometimes left reading the old line.
		    			if (ball.mWRL.CheckPercent(30)) {
			    			RefreshBallMoveLine(ball, true);
							DeleteMark();
							DeleteSwingTarget();
							CharacterResetAI();
							
							Character character;
							
							if (ball.BALL_Court == GetUserCharacter().CHARA_Court) {
								character = GetUserCharacter();
							}
							else {
								character = GetComCharacter();
							}
							
							if (character != null) {
								switch (character.CHARA_Motion) {
									case 11:
									case 12:
									case 13:
										character.SetMotion(10, true);
										break;
								}
							}
							
							Character pet;
							
							if (ball.BALL_Court == GetUserCharacter().CHARA_Court) {
								pet = GetUserPet();
							}
							else {
								pet = GetComPet();
							}
							
							if (pet != null) {
								switch (pet.CHARA_Motion) {
									case 11:
									case 12:
									case 13:
										pet.SetMotion(10, true);
										break;
								}
							}
		    			}
					}
				}
			}
			else if (mGameState == 6) {
				PhysicsCamera camera = GetCamera();
				
				Ball ball = GetBall();
				Character character;
				
				// The replay follows the last hitter. With no ball or no hitter it falls back to
				// the user character.
				if (ball == null) {
					character = GetUserCharacter();
				}
				else {
					character = ball.BALL_LastHitChara;
					
					if (character == null) {
						character = GetUserCharacter();
					}
				}
				
				switch (mReplayType) {
					case 1:
						// Replay type 1 moves to the next step once the hitter's animation passes
						// frame 30, for steps 1 and 2. At other steps the point is awarded when
						// the hitter returns to motion 10.
						if (mReplayStep > 0 && mReplayStep < 3) {
							if (character.m3dObject.mFrame >= 30) {
								SetReplay(mReplayType, mReplayStep + 1, mReplayWinnerCourt);
							}
						}
						else {
							if (character.CHARA_Motion == 10) {
								SetPointUp(mReplayWinnerCourt);
							}
						}
						break;
					case 2:
						if (mReplayFrame >= 25) {
							Resume();
						}

						if (character.CHARA_Motion == 10) {
							SetPointUp(mReplayWinnerCourt);
						}
						break;
					case 3:
						if (mReplayFrame >= 35) {
							Resume();
						}

						// The orbit speed drops in stages and then speeds up: +20 per frame for
						// frames 0-14, then +5, +2, +1, and +12 for frames 33-34. That adds up to
						// 300+25+16+5+24 = 370 degrees by frame 35.
						if (mReplayFrame < 15) {
							mReplayAngle += 20;
						}
						else if (mReplayFrame < 20) {
							mReplayAngle += 5;
						}
						else if (mReplayFrame < 28) {
							mReplayAngle += 2;
						}
						else if (mReplayFrame < 33) {
							mReplayAngle += 1;
						}
						else if (mReplayFrame < 35) {
							mReplayAngle += 12;
						}

						float ReplayAngle = mReplayAngleDirection == 0 ? mReplayAngle : -mReplayAngle;

						// The camera circles at radius 230 around the character, sitting 10 above
						// its y and looking 10 below it.
						SetCameraTo(
								character.mPosition.x + WipiTools.GetArcX(ReplayAngle, 230), character.mPosition.y + 10, character.mPosition.z + WipiTools.GetArcY(ReplayAngle, 230), 
								character.mPosition.x, character.mPosition.y - 10, character.mPosition.z,
								0.5f);

						if (character.CHARA_Motion == 10) {
							SetPointUp(mReplayWinnerCourt);
						}
						break;
					case 4:
						// This condition is always true for a non-negative frame counter, so play
						// resumes on the first replay frame.
						if (mReplayFrame >= 0) {
							Resume();
						}

						if (ball.mPosition.z <= ball.BALL_BoundPointZ) {
							if (mReplayFrame > 48) {
								SetCameraTo(camera.mPosition.x, camera.mPosition.y * 1.6f, camera.mPosition.z, ball.BALL_BoundPointX, ball.BALL_BoundPointY, ball.BALL_BoundPointZ, 0.05f);
							}
							else {
								SetCamera(camera.mPosition.x, camera.mPosition.y * 1.05f, camera.mPosition.z, ball.BALL_BoundPointX, ball.BALL_BoundPointY, ball.BALL_BoundPointZ);
							}
						}
						else {
							SetCamera(camera.mPosition.x, camera.mPosition.y, camera.mPosition.z, ball.mPosition.x, ball.mPosition.y, ball.mPosition.z);
							
							// While the ball has not reached its bounce point, the frame counter
							// is held back by one. This stops the count reaching 50 and scoring
							// before the bounce.
							if (mReplayFrame > 10) {
								mReplayFrame--;
							}
						}

						// The point is awarded only on the exact frame 50.
						if (mReplayFrame == 50) {
							SetPointUp(mReplayWinnerCourt);
						}					
						break;
					case 5:
					case 6:
						if (mReplayFrame == 50) {
							SetPointUp(mReplayWinnerCourt);
						}					
						break;
				}

				mReplayFrame++;
			}
			else if (mGameState == 1) {
				if (mServiceFrame > 30) {
					if (GetGameMessage() == null) {
						ServiceStep(mServiceCharacer, 0);
					}
				}
			}
			else if (mGameState == 2) {
				// In state 2 the AI serves when neither a connected network opponent nor the human
				// user owns the serve.
				if (mPVP && mNetworkDisconnectCheck == 0 && mNetworkVsUserID != null && mServiceCharacer.IsEnemyTeam()) {
					// the network opponent serves
				}
				else if (mServiceCharacer == GetUserCharacter() && mAuto == false) {
					// the user serves by hand
				}
				else {
					int PowerGauge = GetServiceGauge().GetPower();
					
					if (mTutorial == 1 || mTutorial == 2) {
						if (mTutorialStep == 2 || mTutorialStep == 11) {
							// The tutorial's scripted serve fires only at power 12, so the demo
							// serve is always the same.
							if (PowerGauge == 12) {
								ServiceStep(mServiceCharacer, 1);
							}
							return;
						}
					}

					// The chance of serving this frame is 70% of the gauge power. For example,
					// power 12 gives CheckPercent(8).
					if (WipiRand.CheckPercent((int)(PowerGauge * 0.7f))) {
						ServiceStep(mServiceCharacer, 1);
					}
				}
			}
			else if (mGameState == 7) {
				mZoomInFrame++;
				
				if (mZoomInFrame > 20) {
					ResetZoomIn();
				}
			}
			else if (mGameState == 9) {
				// After 100 frames in state 9, court 0 is set to 4 points and court 1 is capped at
				// 3 before the point-up for court 0.
				if (mGameStateFrame > 100) {
					mGamePoint[0] = 4;
					
					if (mGamePoint[1] > 3) {
						mGamePoint[1] = 3;
					}
					
					SetPointUp(0);
				}
			}
		}
	}

	public boolean IsAuto() {
		return mAuto;
	}

	private void DrawBallMoveLine(Gl2dDraw gl2dDraw) {
		Ball ball;
		PhysicsCamera camera = GetCamera();
		
		if (camera != null) {
			SetPers(false, gl2dDraw);
			gl2dDraw.SetLookAt(camera.mPosition.x, -camera.mPosition.y, camera.mPosition.z, camera.mSeeX, -camera.mSeeY, camera.mSeeZ, camera.mUpX, -camera.mUpY, camera.mUpZ);
		}

		int iLoop = 0;
		
		// Every ball is drawn in perspective with y flipped for GL, then the view goes back to
		// orthographic.
		while (true){
			iLoop++;
			ball = GetBall(iLoop - 1);

			if (ball == null) break;
			if (ball.mBML != null) {
				ball.mBML.Draw(gl2dDraw);
			}
		}
		
		if (camera != null) {
			gl2dDraw.SetOrth();
		}
	}
	
	
	//........................character..................................
	public void SetTargetBall(Ball ball, int Court) {
		Character character;

		int iCharacter = 0;
		
		while (true){
			iCharacter++;
			character = GetCharacter(iCharacter - 1);
			
			if (character == null) {
				return;
			}
			else if (character.CHARA_Court == Court) {
				character.SetTargetBall(ball);
			}
		}
	}
	
	//........................UTIL..................................
	private Gl2dDraw mGl2dDraw;
	private float[] mVector;

	/**
	 * This uses the shared mVector as scratch. It flips y into GL's axis, then scales to base
	 * resolution with y measured from the top.
	 */
	public void Project(float x, float y, float z, float[] ScreenPosition) {
		Gl2dDraw gl2dDraw = mGl2dDraw;
		SetPers(true, gl2dDraw);
		GLU.gluProject(x, -y, z, gl2dDraw.mModelViewMatrix, 0 , gl2dDraw.mProjectionMatrix, 0, gl2dDraw.mViewPort, 0, mVector, 0);			
		gl2dDraw.SetOrth();
		
		float ScreenPositionX = mVector[0] * gl2dDraw.mWidthBase / gl2dDraw.mWidth;
		float ScreenPositionY = (gl2dDraw.mHeight - mVector[1]) * gl2dDraw.mHeightBase / gl2dDraw.mHeight;
		
		ScreenPosition[0] = ScreenPositionX;
		ScreenPosition[1] = ScreenPositionY;
	}

	public int mMoveCoinCount;

	public void AddMoveCoin(float x, float y, float z, int Count) {
		// Project writes its result back into mVector, so X and Y are read out right after the
		// call.
		Project(x, y, z, mVector);

		float X = mVector[0];
		float Y = mVector[1];
		// Speed is 0.7 plus 0.1 per coin; for example, 5 coins gives 1.2.
		float Speed = 0.7f + Count * 0.1f;
		
		if(GetChild(30001) != null){
			XYWH xywh = GetChild(30001).GetXYWH();
			MoveCoin moveCoin = new MoveCoin(X, Y, 60, xywh.Y + xywh.HalfH - 30, Count, Speed, this);
			moveCoin.SetUserData(30029);
			AddChild(moveCoin);
		}
		
		// The count grows even when child 30001 is missing and no MoveCoin is made.
		mMoveCoinCount = mMoveCoinCount + Count;
	}
	
	public void AddObjectCoin(float x, float y, float z, int Count, int Type) {
		AddObjectCoin(x, y, z, Count, Type, GetUserCharacter() != null ? GetUserCharacter().CHARA_Court : 0, 1.0f, false);
	}

	public void AddObjectCoin(float x, float y, float z, int Count, int Type, int Court, float Power, boolean AutoGet) {
		// Coins past the third add 5% to lifetime and 1.5% to spread. For example, Count 7 with
		// Power 1 gives FrameMax 1.2 and Vector 1.06.
		float FrameMax = Power * (WipiTools.MAX(0, (Count - 3) * 0.05f) + 1.0f);
		float Vector = Power * (WipiTools.MAX(0, (Count - 3) * 0.015f) + 1.0f);
		
	    for (int iLoop = 0; iLoop < Count; iLoop++) {
	    	int ThisFrameMax = (int)(WipiRand.Rand(100, 200) * FrameMax);
			ObjectCoin coin = new ObjectCoin(1999, x, y, z, Court, Type, ThisFrameMax);
			
			coin.SetForce(WipiRand.Randf(-4.0f * Vector, 4.0f * Vector), WipiRand.Randf(-6.0f, -9.0f * FrameMax), WipiRand.Randf(-4.0f * Vector, 4.0f * Vector));
			coin.SetAutoGet(AutoGet);

			// Only coins that were actually added to the world are sent over the network.
			if (AddObject(coin)) {			
				SendGamePacket_CreateObject(coin);
			}
	    }
	}

	public void AddParticle(float x, float y, float z) {
		int Count = WipiRand.Rand(10, 15);
		
	    for (int iLoop = 0; iLoop < Count; iLoop++) {
	    	AddObject(new Particle(20006, x, y, z));
	    }
	}

	public Effect AddEffect(int Mesh, float x, float y, float z) {
		Effect effect;
		AddObject(effect = new Effect(Mesh, x, y, z));

		if (Mesh == 20013) {
			PlaySound(SOUND_ITEMUSE, false);
		}
		
		return effect;
	}

	public Effect AddEffect(int Mesh, float x, float y, float z, float Direction) {
		Effect effect;
		AddObject(effect = new Effect(Mesh, x, y, z));
		effect.SetAngle(Direction);
		return effect;
	}

	public Effect AddEffect(int Mesh, float x, float y, float z, float Direction, float Size) {
		Effect effect;
		AddObject(effect = new Effect(Mesh, x, y, z));
		effect.SetAngle(Direction);
		effect.SetSize(Size);
		return effect;
	}

	//................................obejct...........................................
	public Character AddCharacter(int Mesh, float x, float y, float z, int Team, int BallTextureIdx, int Court, int PetIdx, int SwingAnim) {
		// The body is raised by 25 (half its 50 height), so y is where the feet stand.
		Character character = new Character(Mesh, x, y - 25.0f, z, 25.0f, 50.0f, 20.0f, Team, BallTextureIdx, Court, PetIdx, SwingAnim);

		character.SetGravity(1.2f);
		character.SetFriction(0.3f);

		if (AddObject(character)) {						
			return character;
		}
		
		return null;
	}

	public Character AddCharacter(int Mesh, float x, float y, float z, int PetId) {
		Character character;
		
		// In single player the character is made with court -1; otherwise it uses court 0.
		if (mGamePlayerCount == 1) {
			character = new Character(
					Mesh, x, y - 25.0f, z, 25.0f, 50.0f, 20.0f,
					0,
					0,
					-1,
					0,
					0
				);
		}
		else {
			character = new Character(
					Mesh, x, y - 25.0f, z, 25.0f, 50.0f, 20.0f,
					0,
					0,
					0,
					0,
					0
				);
		}
		
		// The pet and physics are set only after a successful add. A failed add returns null.
		if (AddObject(character)) {			
			character.SetPetIdx(PetId);
			character.SetGravity(1.2f);
			character.SetFriction(0.3f);
			return character;
		}
		
		return null;
	}

	public Character GetCharacter(int ObjectType, int ObjectNo) {
		return (Character)GetObject(ObjectType, ObjectNo);
	}

	// Returns the characterCount-th object that is a character or a pet
	public Character GetCharacter(int characterCount) {
		PhysicsObject po;
		int count = -1;
		
		int iLoopTimeout = 0;
		
		while (true){
			po = GetObject(iLoopTimeout++);
			
			if (po == null) {
				return null;
			}

			if (po.mType == 1 || po.mType == 2) {
				count++;
				
				if (count == characterCount) {
					return (Character)po;
				}
			}
		}
	}

	/**
	 * This returns the first type-1 object flagged as the user, or null if there is none.
	 */
	public Character GetUserCharacter() {
		Character character;
		
		int iLoopTimeout = 0;
		
		while (true){
			character = GetCharacter(1, iLoopTimeout++);
			
			if (character == null) {
				return null;
			}

			if (character.CHARA_IsUser) {
				break;
			}
		}

		return character;
	}

	/**
	 * This returns the first pet on the user's court. It assumes a user character exists and
	 * throws if there is none.
	 */
	public Character GetUserPet() {
		Character character = GetUserCharacter();
		Character pet;
		
		int iLoopTimeout = 0;
		
		while (true){
			pet = GetCharacter(2, iLoopTimeout++);
			
			if (pet == null) {
				return null;
			}

			if (pet.CHARA_Court == character.CHARA_Court) {
				break;
			}
		}

		return pet;
	}
}

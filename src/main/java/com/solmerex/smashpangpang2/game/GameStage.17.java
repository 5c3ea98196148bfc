package com.solmerex.smashpangpang2.game;
import com.solmerex.base.ByteQueue;
import com.solmerex.base.PhysicsWorld;
import com.solmerex.base.TimerListener;
import com.solmerex.smashpangpang2.R;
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
import com.solmerex.smashpangpang2.tutorial.TutorialSceneListener;
import com.solmerex.wipi.WipiRand;

import define.GameStageDefine;
import global.GlobalTextWindowListener;
import tools.BaseButtonListener;

public class GameStage extends PhysicsWorld
                       implements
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
                           VSLayerListener
{

//	--------------------------------------------------------------------------------------------
/* 사운드 */
public static final int    SOUND_ITEM_BANANA                    = R.raw.item_banana;
public static final int    SOUND_ITEM_ELECTRIC                  = R.raw.item_electric;
public static final int    SOUND_ITEM_FIRE                      = R.raw.item_fire;
public static final int    SOUND_ITEM_INVISIBLE                 = R.raw.item_invisible;
public static final int    SOUND_ITEM_MOLE                      = R.raw.item_mole;
public static final int    SOUND_ITEM_SNAKE                     = R.raw.item_snake;
public static final int    SOUND_ITEM_SPIN                      = R.raw.item_spin;
public static final int    SOUND_ITEM_TWIN                      = R.raw.item_twin;

/* 게임 상태 */
public int                 mGameState;

/* VS모드 */
public boolean             mPVP;                    //* VS모드 확인
private GoogleRealtimeMultiplayer mGRM;
public String              mNetworkVsUserID;        // 유저 ID
private ByteQueue          mNetworkData;            // 패킷 데이터
private int				   mNetworkRecvCount;
private int           	   mNetworkSendCount;
public int                 mNetworkDisconnectCheck; // 접속 체크
public int                 mNetworkMyNumber;
private int                mNetworkScoreMessage;    // 스코어 메세지
private boolean            mNetworkEndGame;         // 게임 끝남
private boolean            mNetworkVsUserIsReady;   // 상대 준비 완료
private boolean            mNetworkVsUserIsOldVersion;
public Character   	       mServiceCharacer;
public Character   	       mReceiveCharacer;

/** VS모드 데이터 수신 */
public void NetworkRecvData() {
	 
	if (mPVP && mNetworkDisconnectCheck == 1 && !mNetworkEndGame) {
		PVPDisconnect(mNetworkDisconnectCheck == 1);
		
		return;
	}
	
	if (mGRM == null) {
		return;
	}

	Character Player = GetUserCharacter();
	Character User = GetComCharacter();
	Ball Ball = GetBall();
	
	if (User == null) {
		return;
	}
	
	if (User.mIsReleased) {
		return;
	}
	
	// Drains every packet queued since the last call; the loop ends only when GetRecvedData
	// returns null, so one frame may apply several updates in arrival order.
	while (true) {
		
		byte[] data = mGRM.GetRecvedData();
		
		if (data == null) {
			break;
		}
		
		// A packet of exactly 1000 bytes marks the peer as the older protocol; the "data.length !=
		// 1000" checks below then skip the stamina, skill and sound fields that this format does
		// not carry reliably.
		if (data.length == 1000) {
			mNetworkVsUserIsOldVersion = true;
		}

		//상대 연결 체크
		if (GetTimer(2) != null) {
			GetTimer(2).Release();
		}
		AddTimer(10000, 2, this);
		
		mNetworkRecvCount++;
		ByteQueue queue = new ByteQueue(data);
		
		// Every packet starts with three ints: type, sender number, send count. The last two are
		// read only to advance the queue, so the payload offsets below depend on this header
		// staying three ints.
		int type = queue.GetInt();
		// 보낸 쪽 번호, 송신 카운트
		queue.GetInt();
		queue.GetInt();
		
		float x = 0;
		float y = 0;
		float z = 0;
		float velocity_x = 0;
		float velocity_y = 0;
		float velocity_z = 0;
		float instant_velocity_x = 0;
		float instant_velocity_y = 0;
		float instant_velocity_z = 0;
		
		// Types 1000 to 1007 share a common prefix of nine floats (position, force, instant force)
		// read here before the type-specific fields; the second switch relies on the queue already
		// sitting past them.
		switch(type) {
			case 1000 :
			case 1001 :
			case 1002 :
			case 1003 :
			case 1004 :
			case 1005 :
			case 1006 :
			case 1007 :
				x = queue.GetFloat();
				y = queue.GetFloat();
				z = queue.GetFloat();
				velocity_x = queue.GetFloat();
				velocity_y = queue.GetFloat();
				velocity_z = queue.GetFloat();
				instant_velocity_x = queue.GetFloat();
				instant_velocity_y = queue.GetFloat();
				instant_velocity_z = queue.GetFloat();
				
				// Swing (1004) and ready (1006) packets carry the shared prefix but must not move
				// the opponent; the swing prefix describes the ball and is applied to it later.
				if (type != 1004 && type != 1006) {
					
					// A full-state packet snaps the opponent to the sent position; other types
					// store only the gap from the local position so the movement can be smoothed
					// instead of jumping.
					if (type == 1000) {
						
						//* 강제 이동
						User.SetPosition(x, y, z);
					} else {
						
						//* 이동 거리 계산
						User.mNetworkPositionGapX = x - User.mPosition.x;
						User.mNetworkPositionGapY = y - User.mPosition.y;
						User.mNetworkPositionGapZ = z - User.mPosition.z;
					}
					
					User.SetForce(velocity_x, velocity_y, velocity_z);
					User.SetForceInstant(instant_velocity_x, instant_velocity_y, instant_velocity_z);
				}
				break;
		}
			
		switch(type) {
			/* 캐릭터 - 전체 */
			case 1000 :
				// Full-state and move-target updates are ignored while mGameState is 1 or 2, but
				// their payload is still left unread. That is harmless only because each packet
				// has its own queue.
				if (mGameState != 1 &&
					mGameState != 2) {
					
					float angle                 = queue.GetFloat();
					int   Motion                = queue.GetInt();
					int   Stamina               = queue.GetInt();

					User.SetMoveAngle(angle);
					// Motion 6 is reset to motion 10 with the AI cleared. From motion 10, only
					// motions 11 to 13 from the peer are applied, so other remote motions cannot
					// override the local state machine.
					switch (User.CHARA_Motion) {
						case 6:
							User.ResetAI();
							
							User.SetMotion(10, true);
							break;
						case 10:
							switch (Motion) {
								case 11:
								case 12:
								case 13:
									User.SetMotion(Motion);
									break;
							}
							break;
					}
					//* 2차버전
					if (data.length != 1000) {
						// A stamina of zero or less is treated as absent and keeps the local
						// value.
						if (Stamina > 0) {
							User.CHARA_Stamina = Stamina;
						}
					}
				}
				break;
			/* 캐릭터 - 이동 목표 */
			case 1003 :
				if (mGameState != 1 &&
					mGameState != 2) {
					
					float angle                 = queue.GetFloat();
					float target_x              = queue.GetFloat();
					float target_z              = queue.GetFloat();
					int   Stamina               = queue.GetInt();
					
					// Motions 11 to 13 are dropped back to 10 before applying the new target, so
					// the new move is not mixed with a motion still in progress.
					switch (User.CHARA_Motion) {
						case 11:
						case 12:
						case 13:
							User.SetMotion(10, true);
							break;
					}

					User.SetMoveAngle(angle);
					User.SetMoveTarget(target_x, target_z);
					//* 2차버전
					if (data.length != 1000) {
						if (Stamina > 0) {
							User.CHARA_Stamina = Stamina;
						}
					}
				}
				break;
			/* 캐릭터 - 모션 */
			case 1002 :
				{
					float angle                 = queue.GetFloat();
					int   Motion                = queue.GetInt();
					
					User.SetMotion(Motion, true);
					User.SetMoveAngle(angle);
				}
				break;
			/* 캐릭터 - 스윙 */
			case 1004 :
				if (Ball != null) {
					if (!Ball.mIsReleased &&
						!User.mIsReleased) {
						
						// The swing is applied only while the ball is on the opponent's court;
						// otherwise the whole payload is skipped unread.
						if (Ball.BALL_Court == User.CHARA_Court) {
						
							float force_x           = queue.GetFloat();
							float force_y           = queue.GetFloat();
							int   score_message     = queue.GetInt();
							boolean bound_point_on          = queue.GetBoolean();
							float bound_point_x             = queue.GetFloat();
							float bound_point_y             = queue.GetFloat();
							float bound_point_z             = queue.GetFloat();
							boolean ss_point_on             = queue.GetBoolean();
							float smash_point_x             = queue.GetFloat();
							float smash_point_y             = queue.GetFloat();
							float smash_point_z             = queue.GetFloat();
							int   active_skill       = queue.GetInt();
							int   alive_count        = queue.GetInt();
							long rand_seed           = queue.GetLong();
							float target_x           = queue.GetFloat();
							float target_y           = queue.GetFloat();
							float target_z           = queue.GetFloat();
							
							//* 스코어 메세지
							mNetworkScoreMessage = score_message;
							
							// onSwingHit runs before the ball's state is overwritten, so the
							// peer's position, force and spin take precedence over anything the
							// local hit logic sets.
							onSwingHit(Ball, User);
							
							Ball.SetPosition(x, y, z);
							Ball.SetForce(velocity_x, velocity_y, velocity_z);
							Ball.SetForceInstant(instant_velocity_x, instant_velocity_y, instant_velocity_z);
							Ball.SetSpin(force_x, force_y);
							DeleteMark();
							DeleteSwingTarget();
							RefreshBallMoveLine(Ball, true);
							
							DeleteMark();
							
							// Both markers are cleared first and then re-enabled only when their
							// flags are set, so markers from an earlier rally never survive a
							// swing that lacks them.
							Ball.DisableBoundPoint();
							Ball.DisableSmashPoint();
							
							if (bound_point_on) {
								Ball.EnableBoundPoint(bound_point_x, bound_point_y, bound_point_z);
							}
							if (ss_point_on) {
								Ball.EnableSmashPoint(smash_point_x, smash_point_y, smash_point_z);
							
								AddMark(10006, Ball.BALL_SmashPointX,Ball.BALL_SmashPointZ, 50);
							}

							//* 2차버전
							if (data.length != 1000) {
								if (active_skill > 0) {
									switch(active_skill) {
									case 6:
										PlaySound(SOUND_ITEM_SPIN, false);
										break;
									case 8:
										PlaySound(SOUND_ITEM_INVISIBLE, false);
										break;
									case 11:
										PlaySound(SOUND_ITEM_SNAKE, false);
										break;
									case 12:
										PlaySound(SOUND_ITEM_TWIN, false);
										break;
									}
									
									// 분신 공 생성
									if (active_skill == 12) {
										Ball CloneBall = new Ball(Ball);
										CloneBall.SetForceToTarget_ForceY(416 - target_x, target_y, target_z, Ball.mForce.y, force_x, force_y);
										CloneBall.SetActiveSkill(12);
										AddObject(CloneBall);
										RefreshBallMoveLine(CloneBall, true);
										// Which ball the AI chases is picked 50/50 with the local
										// random source, so the two devices may choose
										// differently.
										if (WipiRand.CheckPercent(50)) {
											SetTargetBall(CloneBall, Ball.BALL_Court);
										}
										break;
									}
									
									Ball.SetActiveSkill(active_skill);
									Ball.SetAliveCount(alive_count);
									// Copying the peer's random seed lets skill behaviour driven
									// by mWRL follow the same sequence on both devices.
									Ball.mWRL.SetRandSeed(rand_seed);
									Ball.mTarget.x = target_x;
									Ball.mTarget.y = target_y;
									Ball.mTarget.z = target_z;
									RefreshBallMoveLine(Ball, true);
									
									DeleteMark();
									DeleteSwingTarget();
									CharacterResetAI();
									
									// The local player is sent back to motion 10 unless already in
									// motion 6 or 10, once the rally is taken over by the received
									// swing.
									switch (Player.CHARA_Motion) {
									case 6:
									case 10:
										
										break;
									default:
										
										Player.SetMotion(10, true);
										break;
									}
								}
							}
						}
					}
				}
				break;
			/* 포인트업 */
			case 1005 :
				
				// The received boolean is inverted into 1 or 0, because the peer reports the point
				// from its own side.
				SetPointUp(queue.GetBoolean() == false ? 1 : 0);
				break;
			/* 상대 준비 */
			case 1006 :
				
				// Type 1006 carries only the shared nine-float prefix, which is discarded.
				// Receiving it starts the service using the stored characters and records that the
				// opponent is ready.
				SetServiceCharacter(mServiceCharacer, mReceiveCharacer);
				mNetworkVsUserIsReady = true;
				break;
			/* 캐릭터 - 교체 모션 */
			case 1007 :
				{
					float angle      = queue.GetFloat();
					int   Motion     = queue.GetInt();
					
					User.SetMotion(Motion, true);
					User.SetMoveAngle(angle);
					
					SetZoomIn(User, Ball);
				}
				break;
			/* 서비스 */
			case 1001 :
				// A service is applied only while mGameState is not 3 or 4. If no gauge exists
				// yet, the first ServiceStep creates the service; step 1 then applies the peer's
				// power.
				if (mGameState != 3 &&
					mGameState != 4) {
					
					float angle      = queue.GetFloat();
					int   power      = queue.GetInt();
					
					if (GetGameMessage() != null) {
						GetGameMessage().Destroy();
					}
					
					if (GetServiceGauge() == null) {
						ServiceStep(User, 0);
					}
					
					if (GetServiceGauge() != null) {
						GetServiceGauge().SetPower(power);
						ServiceStep(User, 1);
						
						User.SetMoveAngle(angle);
					}
				}
				break;
			/* 오브젝트 생성 */
			case 1008 :
				
				int Type                 = queue.GetInt();
				int ObjectID             = queue.GetInt();
				float object_x           = queue.GetFloat();
				float object_y           = queue.GetFloat();
				float object_z           = queue.GetFloat();
				float object_force_x     = queue.GetFloat();
				float object_force_y     = queue.GetFloat();
				float object_force_z     = queue.GetFloat();
				
				// Objects sent by the peer are created on the opponent's court with the sender's
				// object ID, so later delete and mole packets can find them through
				// GetNetworkObject. The very large countdown leaves their removal to a 1009 packet
				// rather than a local timer.
				switch (Type) {
					case 1005:
						GamePhysicsObject mole_obj = new ObjectMole(1005, object_x, 0, object_z, GetComCharacter().CHARA_Court, GetComCharacter());
						AddObject(mole_obj);
						mole_obj.SetObjectID(ObjectID);
						mole_obj.SetDeleteCountdown(99999999);
						mole_obj.SetForce(object_force_x, object_force_y, object_force_z);
						break;
					case 1002:
						GamePhysicsObject fire_obj = new ObjectFire(1002, object_x, object_y, object_z, GetComCharacter().CHARA_Court);
						AddObject(fire_obj);
						fire_obj.SetObjectID(ObjectID);
						fire_obj.SetDeleteCountdown(99999999);
						fire_obj.SetForce(object_force_x, object_force_y, object_force_z);
						break;
					case 1007:
						GamePhysicsObject web_obj = new ObjectWeb(1007, object_x, object_z, GetComCharacter().CHARA_Court);
						AddObject(web_obj);
						web_obj.SetObjectID(ObjectID);
						web_obj.SetDeleteCountdown(99999999);
						web_obj.SetForce(object_force_x, object_force_y, object_force_z);
						break;
					case 1008:
						GamePhysicsObject banana_obj = new ObjectBanana(1008, object_x, object_y, object_z, GetComCharacter().CHARA_Court);
						AddObject(banana_obj);
						banana_obj.SetObjectID(ObjectID);
						banana_obj.SetDeleteCountdown(99999999);
						banana_obj.SetForce(object_force_x, object_force_y, object_force_z);
						break;
					case 1003:
						// Gas is created with type code 1002, not 1003, even though 1003 is the
						// value matched here.
						GamePhysicsObject gas_obj = new ObjectGas(1002, object_x, object_y, object_z, GetComCharacter().CHARA_Court);
						AddObject(gas_obj);
						gas_obj.SetObjectID(ObjectID);
						gas_obj.SetDeleteCountdown(99999999);
						gas_obj.SetForce(object_force_x, object_force_y, object_force_z);
						break;
					case 1006:
						GamePhysicsObject pin_obj = new ObjectPin(1006, object_x, object_y, object_z, GetComCharacter().CHARA_Court);
						AddObject(pin_obj);
						pin_obj.SetObjectID(ObjectID);
						pin_obj.SetDeleteCountdown(99999999);
						pin_obj.SetForce(object_force_x, object_force_y, object_force_z);
						break;
					case 1009:
						GamePhysicsObject electric_obj = new ObjectElectric(1009, object_x, object_y, object_z, GetComCharacter().CHARA_Court);
						AddObject(electric_obj);
						electric_obj.SetObjectID(ObjectID);
						electric_obj.SetDeleteCountdown(99999999);
						electric_obj.SetForce(object_force_x, object_force_y, object_force_z);
						break;
				}
				break;
			/* 오브젝트 삭제 */
			case 1009 :
				
				int ObjectID1             = queue.GetInt();
				
				if (GetNetworkObject(ObjectID1) != null) {
					GetNetworkObject(ObjectID1).Release();
				}
				break;
			/* 상태 설정 */
			case 1010 :
				
				int Status1             = queue.GetInt();
				
				// Remote statuses get the same very large duration, so they end only through a
				// 1011 reset packet.
				GetComCharacter().SetStatus(Status1, 99999999);
				switch (Status1) {
					case 3:
						PlaySound(SOUND_ITEM_BANANA, false);
						break;
					case 4:
						PlaySound(SOUND_ITEM_MOLE, false);
						break;
					case 5:
						PlaySound(SOUND_ITEM_FIRE, false);
						break;
				}
				break;
			/* 상태 해제 */
			case 1011 :
				
				int Status2             = queue.GetInt();
				
				GetComCharacter().ResetStatus(Status2);
				
				break;
			/* 이펙트 생성 */
			case 1012 :
				
				int EffectType             = queue.GetInt();
				
				// The three GetFloat calls are evaluated left to right in Java, giving x, y, z in
				// the order they were written by SendGamePacket_Effect.
				AddEffect(EffectType, queue.GetFloat(), queue.GetFloat(), queue.GetFloat());
			
				switch (EffectType) {
					case 20009:
						PlaySound(SOUND_ITEM_ELECTRIC, false);
						break;
					case 20008:
						PlaySound(SOUND_ITEM_FIRE, false);
						break;
				}
				break;
			/* 분신 공 삭제 */
			case 1013 :
				if (GetTwinBall() != null) {
					GetTwinBall().Release();
				}
				break;
			/* 두더지 - 이펙트 */
			case 1014 :
				
				int ObjectID2        = queue.GetInt();
				
				// The object is cast to ObjectMole without a type check, so this ID must refer to
				// a mole.
				if (GetNetworkObject(ObjectID2) != null) {
					((ObjectMole) GetNetworkObject(ObjectID2)).MoleEffect();
				}
				break;
			/* 두더지 - 다운 */
			case 1015 :
				
				int ObjectID3        = queue.GetInt();
				
				if (GetNetworkObject(ObjectID3) != null) {
					((ObjectMole) GetNetworkObject(ObjectID3)).MoleDown();
				}
				break;
			/* 두더지 - 업 */
			case 1016 :
				
				int ObjectID4           = queue.GetInt();
				float Court             = queue.GetFloat();
				float Color             = queue.GetFloat();
				
				if (GetNetworkObject(ObjectID4) != null) {
					((ObjectMole) GetNetworkObject(ObjectID4)).MoleUp(Court, Color);
				}
				break;
		}
		
		// Each packet gets a new ByteQueue, released here after its payload is handled.
		queue.Release();
	}
}

/** VS모드 데이터 송신 - 오브젝트 생성 */
public void SendGamePacket_CreateObject(GamePhysicsObject object) {
	    
	// Every sender stays silent outside VS mode, without a connection or peer ID, or once a
	// disconnect is flagged. The shared mNetworkData buffer is cleared and refilled on each call,
	// so these methods must not be interleaved.
	if (!mPVP || mGRM == null || mNetworkVsUserID == null || mNetworkDisconnectCheck != 0) {
		
		return;
	}
	
	mNetworkData.Clear();
	
	// The header must match what NetworkRecvData expects: type, then sender number, then send
	// count, followed by the payload in the exact order the receiver reads it.
	mNetworkData.Add(1008);
	mNetworkData.Add(mNetworkMyNumber);
	mNetworkData.Add(mNetworkSendCount);
	
	mNetworkData.Add(object.mType);
	mNetworkData.Add(object.mObjectID);
	
	mNetworkData.Add(object.mPosition.x);
	mNetworkData.Add(object.mPosition.y);
	mNetworkData.Add(object.mPosition.z);
	
	mNetworkData.Add(object.mForce.x);
	mNetworkData.Add(object.mForce.y);
	mNetworkData.Add(object.mForce.z);
	
	SendGamePacket(mNetworkData);
}

/** VS모드 데이터 송신 - 오브젝트 삭제 */
public void SendGamePacket_DeleteObject(int ObjectID) {
	    
	if (!mPVP || mGRM == null || mNetworkVsUserID == null || mNetworkDisconnectCheck != 0) {
		
		return;
	}
	
	mNetworkData.Clear();
	
	mNetworkData.Add(1009);
	mNetworkData.Add(mNetworkMyNumber);
	mNetworkData.Add(mNetworkSendCount);
	
	mNetworkData.Add(ObjectID);
	
	SendGamePacket(mNetworkData);
}

/** VS모드 데이터 송신 - 상태 설정 */
public void SendGamePacket_SetStatus(int Status) {
	    
	if (!mPVP || mGRM == null || mNetworkVsUserID == null || mNetworkDisconnectCheck != 0) {
		
		return;
	}
	
	mNetworkData.Clear();
	
	mNetworkData.Add(1010);
	mNetworkData.Add(mNetworkMyNumber);
	mNetworkData.Add(mNetworkSendCount);
	
	mNetworkData.Add(Status);
	
	SendGamePacket(mNetworkData);
}

/** VS모드 데이터 송신 - 상태 해제 */
public void SendGamePacket_ResetStatus(int Status) {
	    
	if (!mPVP || mGRM == null || mNetworkVsUserID == null || mNetworkDisconnectCheck != 0) {
		
		return;
	}
	
	mNetworkData.Clear();
	
	mNetworkData.Add(1011);
	mNetworkData.Add(mNetworkMyNumber);
	mNetworkData.Add(mNetworkSendCount);
	
	mNetworkData.Add(Status);
	
	SendGamePacket(mNetworkData);
}

/** VS모드 데이터 송신 - 이펙트 생성 */
public void SendGamePacket_Effect(Effect effect) {
	    
	if (!mPVP || mGRM == null || mNetworkVsUserID == null || mNetworkDisconnectCheck != 0) {
		
		return;
	}
	
	mNetworkData.Clear();
	
	mNetworkData.Add(1012);
	mNetworkData.Add(mNetworkMyNumber);
	mNetworkData.Add(mNetworkSendCount);
	
	mNetworkData.Add(effect.mType);
	
	mNetworkData.Add(effect.mPosition.x);
	mNetworkData.Add(effect.mPosition.y);
	mNetworkData.Add(effect.mPosition.z);
	
	SendGamePacket(mNetworkData);
}

/** VS모드 데이터 송신 - (두더지)이펙트 */
public void SendGamePacket_Mole_Effect(int ObjectID) {
	    
	if (!mPVP || mGRM == null || mNetworkVsUserID == null || mNetworkDisconnectCheck != 0) {
		
		return;
	}
	
	mNetworkData.Clear();
	
	mNetworkData.Add(1014);
	mNetworkData.Add(mNetworkMyNumber);
	mNetworkData.Add(mNetworkSendCount);
	
	mNetworkData.Add(ObjectID);

	SendGamePacket(mNetworkData);
}

/** VS모드 데이터 송신 - (두더지)다운 */
public void SendGamePacket_Mole_Down(int ObjectID) {
	    
	if (!mPVP || mGRM == null || mNetworkVsUserID == null || mNetworkDisconnectCheck != 0) {
		
		return;
	}
	
	mNetworkData.Clear();
	
	mNetworkData.Add(1015);
	mNetworkData.Add(mNetworkMyNumber);
	mNetworkData.Add(mNetworkSendCount);
	
	mNetworkData.Add(ObjectID);
	
	SendGamePacket(mNetworkData);
}

/** VS모드 데이터 송신 - (두더지)업 */
public void SendGamePacket_Mole_Up(int ObjectID, float Court, float Color) {
	    
	if (!mPVP || mGRM == null || mNetworkVsUserID == null || mNetworkDisconnectCheck != 0) {
		
		return;
	}
	
	mNetworkData.Clear();
	
	// Court and Color are sent as floats because the receiver reads them with GetFloat for MoleUp.
	mNetworkData.Add(1016);
	mNetworkData.Add(mNetworkMyNumber);
	mNetworkData.Add(mNetworkSendCount);
	
	mNetworkData.Add(ObjectID);
	mNetworkData.Add(Court);
	mNetworkData.Add(Color);
	
	SendGamePacket(mNetworkData);
}

}

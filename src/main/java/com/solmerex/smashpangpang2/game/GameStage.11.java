package com.solmerex.smashpangpang2.game;

import com.solmerex.analytics.Analytics;
import com.solmerex.base.PhysicsWorld;
import com.solmerex.base.TimerListener;
import com.solmerex.resmanager.RmAssetsStatic;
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
import com.solmerex.smashpangpang2.cyvarel.TXT_GAME;
import com.solmerex.smashpangpang2.cyvarel.TXT_GAME_CHI;
import com.solmerex.smashpangpang2.cyvarel.TXT_GAME_ENG;
import com.solmerex.smashpangpang2.cyvarel.TXT_GAME_JAP;
import com.solmerex.smashpangpang2.tutorial.TutorialSceneListener;
import com.solmerex.wipi.WipiSound;
import com.solmerex.wipi.WipiTools;

import define.GameStageDefine;
import global.GlobalTextWindowListener;
import tools.BaseButtonListener;

public class GameStage extends PhysicsWorld implements 
                                                 GameStageDefine,
                                                 BallListener, GameMessageListener, TimerListener, SkillButtonListener,
                                                 GameStageRecvListener, PrizeLayerListener, WorldTourResultBoardListener, 
                                                 ChampionshipResultBoardListener, BossResultBoardListener, RankingResultBoardListener,
                                                 GameMenuBoardListener, GameSetupBoardListener,
                                                 GlobalTextWindowListener, CardExpUpBoardListener, TutorialSceneListener,
                                                 BaseButtonListener, GoogleRealtimeMultiplayerListener, MoveCoinListener, VSLayerListener
{  
	public static final int SOUND_SWING_AIR			= R.raw.swing_air;
	public static final int SOUND_SWING_MISS1		= R.raw.swing_miss1;
	public static final int SOUND_SWING_MISS2		= R.raw.swing_miss2;
	public static final int SOUND_SWING_MISS3		= R.raw.swing_miss3;
	public static final int SOUND_SWING_MISS4		= R.raw.swing_miss4;
	public static final int SOUND_SWING_MISS5		= R.raw.swing_miss5;
	public static final int SOUND_SWING_MISS6		= R.raw.swing_miss6;
	public static final int SOUND_SWING_NORMAL1		= R.raw.swing_normal1;
	public static final int SOUND_SWING_NORMAL2		= R.raw.swing_normal2;
	public static final int SOUND_SWING_NORMAL3		= R.raw.swing_normal3;
	public static final int SOUND_SWING_NORMAL4		= R.raw.swing_normal4;
	public static final int SOUND_SWING_SMASH1		= R.raw.swing_smash1;
	public static final int SOUND_SWING_SMASH2		= R.raw.swing_smash2;
	public static final int SOUND_SWING_SMASH3		= R.raw.swing_smash3;
	public static final int SOUND_SWING_WEAK		= R.raw.swing_weak;

	public static final int SOUND_ITEM_BANANA		= R.raw.item_banana;
	public static final int SOUND_ITEM_BOMB			= R.raw.item_bomb;
	public static final int SOUND_ITEM_BREAKING		= R.raw.item_breaking;
	public static final int SOUND_ITEM_ELECTRIC		= R.raw.item_electric;
	public static final int SOUND_ITEM_FIRE			= R.raw.item_fire;
	public static final int SOUND_ITEM_GAS			= R.raw.item_gas;
	public static final int SOUND_ITEM_INVISIBLE	= R.raw.item_invisible;
	public static final int SOUND_ITEM_MOLE			= R.raw.item_mole;
	public static final int SOUND_ITEM_PIN			= R.raw.item_pin;
	public static final int SOUND_ITEM_POWER		= R.raw.item_power;
	public static final int SOUND_ITEM_SNAKE		= R.raw.item_snake;
	public static final int SOUND_ITEM_SPIN			= R.raw.item_spin;
	public static final int SOUND_ITEM_TWIN			= R.raw.item_twin;
	public static final int SOUND_ITEM_WEB			= R.raw.item_web;

	public static final int SOUND_ITEMCREATE		= R.raw.itemcreate;
	public static final int SOUND_ITEMGET			= R.raw.itemget;
	public static final int SOUND_ITEMREADY			= R.raw.itemready;
	public static final int SOUND_ITEMUSE			= R.raw.itemuse;
	public static final int SOUND_COIN				= R.raw.coin;
	public static final int SOUND_BUBBLE_1			= R.raw.bubble_01;
	public static final int SOUND_BUBBLE_2			= R.raw.bubble_02;
	public static final int SOUND_BUBBLE_3			= R.raw.bubble_03;
	public static final int SOUND_BUBBLE_4			= R.raw.bubble_04;
	public static final int SOUND_BUBBLE_5			= R.raw.bubble_05;
	public static final int SOUND_BUBBLE_6			= R.raw.bubble_06;
	public static final int SOUND_BUBBLE_7			= R.raw.bubble_07;
	public static final int SOUND_BUBBLE_8			= R.raw.bubble_08;
	public static final int SOUND_BUBBLE_LASTPANG	= R.raw.bubble_lastpang;
	public static final int SOUND_SHELL				= R.raw.shell;
	public static final int SOUND_MENU_SELECT		= R.raw.menu_select;
	public static final int SOUND_LEVELUP			= R.raw.levelup;
	public static final int SOUND_BOUND1			= R.raw.bound1;
	public static final int SOUND_NET				= R.raw.net;
	public static final int SOUND_VS				= R.raw.vs;

	public static final int SOUND_GAMESCORE			= R.raw.gamescore;

	public static final int SOUND_SHOUT1			= R.raw.shout1;
	public static final int SOUND_SHOUT2			= R.raw.shout2;
	public static final int SOUND_SHOUT3			= R.raw.shout3;
	public static final int SOUND_SHOUT4			= R.raw.shout4;
	public static final int SOUND_SHOUT5			= R.raw.shout5;
	public static final int SOUND_SHOUT6			= R.raw.shout6;
	
	public static final int SOUND_NICE				= R.raw.nice;
	public static final int SOUND_GAMEBGM			= R.raw.gamebgm;
	public static final int SOUND_KUNG  = R.raw.kung;

	public int mGameType;
	public int mGameState;
	public boolean mAuto;
	public boolean mPVP;
	
	private int mTutorialStep;
	public int mTutorial;

	public int mNiceCount;
	public int mPerfectCount;
	public int mBadCount;
	public String mNetworkVsUserID;

	public int mGameBGMID;
	private int mServiceGaugeSoundId;

	private boolean mSkillZoomIn = false;

	public Character mServiceCharacer;

	private int mSetupBgm;
	private int mSetupSfx;

	public void ServiceStep(Character chara, int step) {
		ServiceGauge gauge;
		switch (step) {
			case 0: //서비스 게이지 등장
				// The gauge only appears when the character is in motion 14; any other motion
				// makes this step do nothing.
				if(chara.CHARA_Motion == 14) {
					chara.SetMotion(15, true); 
					// The gauge is placed on the side toward the court centre, mirrored when x is
					// 208 or more.
					if(chara.mPosition.x < 208.0f) AddServiceGauge(chara.mPosition.x + 20.0f, chara.mPosition.y - 35.0f, chara.mPosition.z + 1.0f, false);
					else AddServiceGauge(chara.mPosition.x - 20.0f, chara.mPosition.y - 35.0f, chara.mPosition.z + 1.0f, true);
					SetGameState(2);

					// In networked PVP the serving user gets a 5-second timer 1; any earlier one
					// is released first so only one runs.
					if(mPVP && mNetworkVsUserID != null && mServiceCharacer == GetUserCharacter()) {
						if(GetTimer(1) != null) GetTimer(1).Release();
						AddTimer(5000L, 1, this);
					}
				}
				break;
			case 1: //서비스 발사
				// The looping service gauge sound is stopped before the gauge is locked and read.
				StopLoopSP();
				gauge = GetServiceGauge();
				gauge.SetLock(true);

                if(mGameType != 4) {
                    // Only a full gauge (Lerp exactly 1.0) gives serve motion 17; game type 4
                    // always uses motion 16.
                    if(gauge.Lerp() == 1.0f) {
                        chara.SetMotion(17, true); 
                    } else {
                        chara.SetMotion(16, true); 
                    }
                } else {
                    chara.SetMotion(16, true);
                }
				SetGameState(3);
				break;
		}
	}

	public boolean TouchSwing(int touchType) {
		// Touches are ignored while the stage is not controllable; states other than 2 and 4 do
		// nothing.
		if(CheckControlable() == false) return false;
		switch ( mGameState ) {
			case 1: 
				break;
			case 2: 
				if(touchType == 0) {
					if( mServiceCharacer == GetUserCharacter()) {
						// Serving cancels the pending service timer before the serve packet is
						// sent and the serve runs.
						if(GetTimer(1) != null) GetTimer(1).Release();
						SendGamePacket(1001);
						ServiceStep(GetUserCharacter(), 1);
					}
				}
				break;
			case 4: 
				if(touchType == 0) {
					Character chara;
					chara = GetUserCharacter();
					// No swing while status slot 6 is set or while the character is below about
					// half its height under the ground line.
					if(chara == null ||
					   chara.CHARA_Status[6] != 0 ||
					   chara.mPosition.y <= -chara.mScale.y / 2.0f - 1.0f) break;

					Ball ball = chara.CHARA_TargetBall;
					// A ball whose type is -1 is treated as gone, so the target is cleared and the
					// swing is ignored.
					if( ball != null && ball.mType == -1 ) {
						chara.SetTargetBall(null);
						ball = null;
					}

					if( ball != null ) {
						SwingTarget swingTarget;
	
						boolean isSwingTarget = false;
						int userSwingScore;
		
						swingTarget = GetSwingTarget();
						if(swingTarget != null) {
							userSwingScore = swingTarget.GetScoreMessage();
							// The early-swing check is skipped during tutorial step 2, so that
							// step accepts a swing whatever the ring scale is.
							if( (mTutorial == 1 && mTutorialStep == 2) || !IsFastSwing()) {
								//motion
								if(swingTarget.IsMiss()) {
									// A miss close to the target and low (y at or below -75) uses
									// motion 7; otherwise the character is pushed away from the
									// target's side and turns.
									if(WipiTools.ABS(chara.mPosition.x - swingTarget.mPosition.x) < 15.0f && swingTarget.mPosition.y <= -75.0f ) {
										chara.SetMotion(7, true);
									} else {
										// The court decides the direction: court 1 mirrors court
										// 0, so the force sign and motion are swapped.
										if((chara.CHARA_Court == 0 && chara.mPosition.x < swingTarget.mPosition.x) ||
										   (chara.CHARA_Court == 1 && chara.mPosition.x >= swingTarget.mPosition.x)) {
											if(chara.CHARA_Court == 0) chara.AddForce(10.0f, 0.0f, 0.0f);
											else chara.AddForce(-10.0f, 0.0f, 0.0f);
											chara.SetMotion(2, true);
										} else {
											if(chara.CHARA_Court == 0) chara.AddForce(-10.0f, 0.0f, 0.0f);
											else chara.AddForce(10.0f, 0.0f, 0.0f);
											chara.SetMotion(1, true);
										}
									}
								} else {
									// Motions 11 to 13 are kept as they are; any other motion is
									// first replaced by the ready motion for this ball.
									switch( chara.CHARA_Motion ) {
									case 11:
									case 12:
									case 13:
										break;
									default:
										chara.SetReadyMotion(ball);
										break;
									}	
	
									switch( chara.CHARA_Motion ) {
										case 11: 
											// A ball more than 50 units away makes the character
											// lunge with a force instead of playing the close
											// swing motion.
											if(WipiTools.ABS(chara.mPosition.x - ball.mPosition.x) < 50.0f) {
												chara.SetMotion(0, true); 
											} else {
												if(chara.CHARA_Court == 0) chara.AddForce(-10.0f, 0.0f, 0.0f);
												else chara.AddForce(10.0f, 0.0f, 0.0f);
												chara.SetMotion(1, true);
											}
											break;
										case 12: 
											if(WipiTools.ABS(chara.mPosition.x - ball.mPosition.x) < 50.0f) {
												chara.SetMotion(3, true); 
											} else {
												if(chara.CHARA_Court == 0) chara.AddForce(10.0f, 0.0f, 0.0f);
												else chara.AddForce(-10.0f, 0.0f, 0.0f);
												chara.SetMotion(2, true);
											}
											break;
										case 13: 
											chara.SetMotion(7, true);
											break;
									}
								}
	
								// a perfect-scored item swing lowers the user's score by one grade
								if(ball.BALL_Swing == 7 && ball.BALL_ComboScore == 0) {
									if(userSwingScore == 0) userSwingScore = 1;
									else if(userSwingScore == 1) userSwingScore = 2;
								}
	
								//send packet
								if(mSkillZoomIn){
									SendGamePacket(1007);
								}else{
									SendGamePacket(1002);
								}
	
								SwingJudge(chara, userSwingScore);
								isSwingTarget = true;
							}
						}
                        
						// True is returned only when a swing was actually judged; every other path
						// falls through to false.
						if( isSwingTarget ) return true;
					}
		        }
	        	break;
		}
		return false;
	}

    /**
     * A swing is too early while the ring is still large; the limit is 3.0 when the target would
     * score 2 and 2.1 otherwise.
     */
    public boolean IsFastSwing() {
    	SwingTarget target;
    	target = GetSwingTarget();
		if(target != null) {
			if(target.GetScoreMessage() == 2) {
				if(target.GetRingScale() > 3.0f) return true;
			} else {
				if(target.GetRingScale() > 2.1f) return true;
			}
		}
        return false;
    }
    
    // result: 0 perfect, 1 nice, anything else bad
    public void SwingJudge(Character chara, int result) {
    	// Skill 12 on the target ball forces the result to bad, so any timing grade is overridden
    	// before combo or counters are touched.
    	if(chara.CHARA_TargetBall != null && chara.CHARA_TargetBall.BALL_ActiveSkill == 12) result = 2;

		if(chara.CHARA_IsUser) {
			switch(result) {
				case 0:
					if(chara.CHARA_Combo > 0) {
						if(mPVP && mNetworkVsUserID != null) {
							chara.CHARA_ComboPower += 24.975f;
							// In networked PVP the combo power also grows with the rally length;
							// for example, 20 hits adds 20 * 999 / 100 = 199.8 on top of the fixed
							// 24.975.
							chara.CHARA_ComboPower += GetBall().BALL_HitCount * 999.0f / 100.0f;
						}
						else chara.CHARA_ComboPower += 83.25f;
					}
					chara.CHARA_Combo++;
					mPerfectCount++;
					AddCurrentCombo(1);

					if(!mPVP && !mAuto) Analytics.SendEvent("SwingJudge", GetStageTitle(), "Perfect"); 
					break;
				case 1:
					if(chara.CHARA_Combo > 0) {
						if(mPVP && mNetworkVsUserID != null) {
							chara.CHARA_ComboPower += 14.985001f;
							chara.CHARA_ComboPower += GetBall().BALL_HitCount * 999.0f / 100.0f;
						}
						else chara.CHARA_ComboPower += 49.95f;
					}
					chara.CHARA_Combo++;
					mNiceCount++;
					// A nice swing keeps the character combo growing but resets the displayed
					// current combo, which only perfects advance.
					SetCurrentCombo(0);

					if(!mPVP && !mAuto) Analytics.SendEvent("SwingJudge", GetStageTitle(), "Nice");

					break;
				default:
					chara.CHARA_Combo = 0;
					chara.CHARA_ComboPower = 0.0f;
					mBadCount++;
					SetCurrentCombo(0);

					if(!mPVP && !mAuto) Analytics.SendEvent("SwingJudge", GetStageTitle(), "Bad"); 
		
					break;
			}
	
			chara.CHARA_ComboScore = result;
			AddTrainingMessage(result, chara.mPosition.x, chara.mPosition.y - 60.0f, chara.mPosition.z - 1.0f);

			if(result == 0) {
				// Combo power stays 0 on the first good swing of a streak, because it only grows
				// when CHARA_Combo was already above 0, so a fresh perfect always gets the weakest
				// shake.
				if(chara.CHARA_ComboPower == 0.0f) {
					SetShake(3.0f);
					AddScreenEffect(20100, 0.0f, 0.0f, 7, 0);
				} else if(chara.CHARA_ComboPower <= 249.75f) {
					SetShake(6.0f);
					AddScreenEffect(20100, 0.0f, 0.0f, 13, 1);
				} else {
					SetShake(10.0f);
					AddScreenEffect(20100, 0.0f, 0.0f, 20, 2);
				}
			}
			
			// The swing target is removed only after a user swing is judged, so the same target
			// cannot be judged twice.
			DeleteSwingTarget();
		} else {
			// Non-user characters gain more combo power per good swing (199.8 and 99.9) and give
			// no analytics, counters or screen effect.
			switch(result) {
				case 0:
					if(chara.CHARA_Combo > 0) chara.CHARA_ComboPower += 199.8f;
					chara.CHARA_Combo++;
					break;
				case 1:
					if(chara.CHARA_Combo > 0) chara.CHARA_ComboPower += 99.9f;
					chara.CHARA_Combo++;
					break;
				default:
					chara.CHARA_Combo = 0;
					chara.CHARA_ComboPower = 0.0f;
					break;
			}
	
			chara.CHARA_ComboScore = result;
			AddTrainingMessage(result, chara.mPosition.x, chara.mPosition.y - 60.0f, chara.mPosition.z + 1.0f);
		}
     }

	public void PlayBGM() {
		// The music is played at volume 2 and its id is kept in mGameBGMID.
		mGameBGMID = PlaySound(SOUND_GAMEBGM, true, 2);
	}

	public int PlaySound(int id, boolean effect) {
		return PlaySound(id, effect, 10);
	}

	/**
	 * Volume runs from 0 to 10 and is scaled by 0.1, so the default of 10 plays at full volume
	 * 1.0.
	 */
	public int PlaySound(int id, boolean effect, int volume) {
		// a setup value of 0 mutes the sound
		if(id == SOUND_GAMEBGM) {
			// The background music follows the music setting and every other sound follows the
			// effect setting.
			if(mSetupBgm == 0) volume = 0;
		} else {
			if(mSetupSfx == 0) volume = 0;
		}

		return WipiSound.Play(id, effect, volume * 0.1f);
	}

	public void StopSound() {
		WipiSound.Stop();
	}

	public void StopLoopSP() {
		WipiSound.StopMP(mServiceGaugeSoundId);
	}

	public void SetVolumeMP(int volume) {
		WipiSound.SetVolumeMP(volume * 0.1f);
	}

	/**
	 * Every effect sound the stage plays must be loaded here first; the background music is not
	 * loaded here.
	 */
	public static void LoadSoundData() {
		WipiSound.LoadSoundSP(SOUND_SWING_AIR);
		WipiSound.LoadSoundSP(SOUND_SWING_MISS1);
		WipiSound.LoadSoundSP(SOUND_SWING_MISS2);
		WipiSound.LoadSoundSP(SOUND_SWING_MISS3);
		WipiSound.LoadSoundSP(SOUND_SWING_MISS4);
		WipiSound.LoadSoundSP(SOUND_SWING_MISS5);
		WipiSound.LoadSoundSP(SOUND_SWING_MISS6);
		WipiSound.LoadSoundSP(SOUND_SWING_NORMAL1);
		WipiSound.LoadSoundSP(SOUND_SWING_NORMAL2);
		WipiSound.LoadSoundSP(SOUND_SWING_NORMAL3);
		WipiSound.LoadSoundSP(SOUND_SWING_NORMAL4);
		WipiSound.LoadSoundSP(SOUND_SWING_SMASH1);
		WipiSound.LoadSoundSP(SOUND_SWING_SMASH2);
		WipiSound.LoadSoundSP(SOUND_SWING_SMASH3);
		WipiSound.LoadSoundSP(SOUND_SWING_WEAK);

		WipiSound.LoadSoundSP(SOUND_ITEM_BANANA);
		WipiSound.LoadSoundSP(SOUND_ITEM_BOMB);
		WipiSound.LoadSoundSP(SOUND_ITEM_BREAKING);
		WipiSound.LoadSoundSP(SOUND_ITEM_ELECTRIC);
		WipiSound.LoadSoundSP(SOUND_ITEM_FIRE);
		WipiSound.LoadSoundSP(SOUND_ITEM_GAS);
		WipiSound.LoadSoundSP(SOUND_ITEM_INVISIBLE);
		WipiSound.LoadSoundSP(SOUND_ITEM_MOLE);
		WipiSound.LoadSoundSP(SOUND_ITEM_PIN);
		WipiSound.LoadSoundSP(SOUND_ITEM_POWER);
		WipiSound.LoadSoundSP(SOUND_ITEM_SNAKE);
		WipiSound.LoadSoundSP(SOUND_ITEM_SPIN);
		WipiSound.LoadSoundSP(SOUND_ITEM_TWIN);
		WipiSound.LoadSoundSP(SOUND_ITEM_WEB);

		WipiSound.LoadSoundSP(SOUND_ITEMCREATE);
		WipiSound.LoadSoundSP(SOUND_ITEMGET);
		WipiSound.LoadSoundSP(SOUND_ITEMREADY);
		WipiSound.LoadSoundSP(SOUND_ITEMUSE);
		WipiSound.LoadSoundSP(SOUND_COIN);
		WipiSound.LoadSoundSP(SOUND_BUBBLE_1);
		WipiSound.LoadSoundSP(SOUND_BUBBLE_2);
		WipiSound.LoadSoundSP(SOUND_BUBBLE_3);
		WipiSound.LoadSoundSP(SOUND_BUBBLE_4);
		WipiSound.LoadSoundSP(SOUND_BUBBLE_5);
		WipiSound.LoadSoundSP(SOUND_BUBBLE_6);
		WipiSound.LoadSoundSP(SOUND_BUBBLE_7);
		WipiSound.LoadSoundSP(SOUND_BUBBLE_8);
		WipiSound.LoadSoundSP(SOUND_BUBBLE_LASTPANG);
		WipiSound.LoadSoundSP(SOUND_SHELL);
		WipiSound.LoadSoundSP(SOUND_MENU_SELECT);
		WipiSound.LoadSoundSP(SOUND_LEVELUP);
		WipiSound.LoadSoundSP(SOUND_BOUND1);
		WipiSound.LoadSoundSP(SOUND_NET);
		WipiSound.LoadSoundSP(SOUND_VS);

		WipiSound.LoadSoundSP(SOUND_GAMESCORE);

		WipiSound.LoadSoundSP(SOUND_SHOUT1);
		WipiSound.LoadSoundSP(SOUND_SHOUT2);
		WipiSound.LoadSoundSP(SOUND_SHOUT3);
		WipiSound.LoadSoundSP(SOUND_SHOUT4);
		WipiSound.LoadSoundSP(SOUND_SHOUT5);
		WipiSound.LoadSoundSP(SOUND_SHOUT6);
		
		WipiSound.LoadSoundSP(SOUND_NICE);
		WipiSound.LoadSoundSP(SOUND_KUNG);
	}
	
	/**
	 * Each language reads its own text file with its own offset table, and any unknown language
	 * falls back to the default file.
	 */
	public static String LoadText(int index) {
		switch(mLanguage) {
			case 3: 
				return RmAssetsStatic.LoadText("Txt_Game_Chi.bar", TXT_GAME_CHI.offset[index]);
			case 1: 
				return RmAssetsStatic.LoadText("Txt_Game_Eng.bar", TXT_GAME_ENG.offset[index]);
			case 2: 
				return RmAssetsStatic.LoadText("Txt_Game_Jap.bar", TXT_GAME_JAP.offset[index]);
			default: 
				return RmAssetsStatic.LoadText("Txt_Game.bar", TXT_GAME.offset[index]);
		}
	}
}

package com.solmerex.smashpangpang2.game;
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
import com.solmerex.smashpangpang2.googlerealtimemultiplayer.GoogleRealtimeMultiplayerListener;
import com.solmerex.smashpangpang2.tutorial.TutorialSceneListener;
import com.solmerex.wipi.WipiRand;
import com.solmerex.wipi.WipiTools;

import define.GameStageDefine;
import global.GlobalTextWindowListener;
import tools.BaseButtonListener;

public class GameStage extends PhysicsWorld
	implements GameStageDefine , BallListener , GameMessageListener , TimerListener , SkillButtonListener , GameStageRecvListener , PrizeLayerListener , WorldTourResultBoardListener , ChampionshipResultBoardListener , BossResultBoardListener , RankingResultBoardListener , GameMenuBoardListener , GameSetupBoardListener , GlobalTextWindowListener , CardExpUpBoardListener , TutorialSceneListener , BaseButtonListener , GoogleRealtimeMultiplayerListener , MoveCoinListener , VSLayerListener
{
	public static final int	SOUND_SWING_MISS1			= R.raw.swing_miss1;
	public static final int	SOUND_SWING_MISS2			= R.raw.swing_miss2;
	public static final int	SOUND_SWING_MISS3			= R.raw.swing_miss3;
	public static final int	SOUND_SWING_MISS5			= R.raw.swing_miss5;
	public static final int	SOUND_SWING_MISS6			= R.raw.swing_miss6;
	public static final int	SOUND_SWING_NORMAL1			= R.raw.swing_normal1;
	public static final int	SOUND_SWING_NORMAL2			= R.raw.swing_normal2;
	public static final int	SOUND_SWING_NORMAL3			= R.raw.swing_normal3;
	public static final int	SOUND_SWING_NORMAL4			= R.raw.swing_normal4;
	public static final int	SOUND_SWING_SMASH3			= R.raw.swing_smash3;

	public static final int	SOUND_ITEM_ELECTRIC			= R.raw.item_electric;
	public static final int	SOUND_ITEM_FIRE				= R.raw.item_fire;
	public static final int	SOUND_ITEM_GAS				= R.raw.item_gas;
	public static final int	SOUND_ITEM_INVISIBLE		= R.raw.item_invisible;
	public static final int	SOUND_ITEM_POWER			= R.raw.item_power;
	public static final int	SOUND_ITEM_SNAKE			= R.raw.item_snake;
	public static final int	SOUND_ITEM_SPIN				= R.raw.item_spin;
	public static final int	SOUND_ITEM_TWIN				= R.raw.item_twin;
	
	public static final int	SOUND_ITEM_WEB				= R.raw.item_web;
	
	public static final int	SOUND_BUBBLE_1				= R.raw.bubble_01;
	public static final int	SOUND_BUBBLE_2				= R.raw.bubble_02;
	public static final int	SOUND_BUBBLE_3				= R.raw.bubble_03;
	public static final int	SOUND_BUBBLE_4				= R.raw.bubble_04;
	public static final int	SOUND_BUBBLE_5				= R.raw.bubble_05;
	public static final int	SOUND_BUBBLE_6				= R.raw.bubble_06;
	public static final int	SOUND_BUBBLE_7				= R.raw.bubble_07;
	public static final int	SOUND_BUBBLE_8				= R.raw.bubble_08;
	public static final int	SOUND_BUBBLE_LASTPANG		= R.raw.bubble_lastpang;

	public static final int	SOUND_SHOUT1				= R.raw.shout1;
	public static final int	SOUND_SHOUT2				= R.raw.shout2;
	public static final int	SOUND_SHOUT3				= R.raw.shout3;
	public static final int	SOUND_SHOUT4				= R.raw.shout4;
	public static final int	SOUND_SHOUT5				= R.raw.shout5;
	public static final int	SOUND_SHOUT6				= R.raw.shout6;

	public int				SAFEZONE_X;
	public int				SAFEZONE_Z;
	public int				SAFEZONE_LENX;
	public int				SAFEZONE_LENZ;
	
	public int				SAFELINE_LEFT;
	public int				SAFELINE_TOP;
	public int				SAFELINE_RIGHT;
	public int				SAFELINE_BOTTOM;

	public int				SERVELINE_LEFT;
	public int				SERVELINE_TOP;
	public int				SERVELINE_RIGHT;
	public int				SERVELINE_BOTTOM;
	
	public String			mNetworkVsUserID;
	public boolean			mPVP;
	public int				mNetworkDisconnectCheck;

	private int				mNetworkScoreMessage;

	public boolean			mAuto;

	public Ball				mLastHitBall;

	private boolean			mBossStage;

	private GameStageSendListener	mGameStageSendListener;

	public int				mGameType;

	public int				mGamePlayerCount;
	public int				mReplayType;

	public int				mGameState;

	public int				mServiceCount;

	@Override
	public void onSwingHit( Ball b , Character c )
	{
		b.ResetSlow();

		c.CHARA_HitBall++;

		// The swing hit position is not updated in state 6. This check is repeated at each later
		// step that would change the ball or character for real play.
		if ( mGameState != 6 )
		{
			c.CHARA_SwingHitPosition.Set( c.mPosition );
		}

		// A ball with skill 12 is destroyed on contact instead of being returned. The hitter's
		// ready skill is still consumed, and in PVP the 1013 packet tells the other side.
		if ( b.BALL_ActiveSkill == 12 )
		{
			c.UseReadySkill();
			b.Release();

			if ( mPVP && mNetworkVsUserID != null && c.IsUserTeam() )
			{
				SendGamePacket( 1013 );
			}

			return;
		}

		// Any existing twin ball is released on every normal hit, so at most one twin exists at a
		// time.
		if ( GetTwinBall() != null )
		{
			GetTwinBall().Release();
		}

		DeleteMark();

		b.DisableBoundPoint();

		b.DisableSmashPoint();

		if ( c.IsUserTeam() )
		{
			DeleteSwingTarget();
		}

		final float heightY = -b.mScale.y / 2;

		// A boss hit while the ball carries any active skill costs 15 life. At zero or below, the
		// game moves to state 9 and no return shot is computed.
		if ( c.IsBoss() && b.BALL_ActiveSkill != 0 && c.Damage( 15 ) <= 0 )
		{
			this.SetGameState( 9 );
			return;
		}

		boolean enemyTrick = false;

		float power;
		float tx;
		float tz;
		float curveX = 0;
		float curveZ = 0;

		int itemID;

		if ( mGameState == 3 )
		{
			float dx , dz;

			AddEffect( 20003 , b.mPosition.x , b.mPosition.y , b.mPosition.z );

			AddParticle( b.mPosition.x , b.mPosition.y , b.mPosition.z );

			mServiceCount++;

			// serve goes to the diagonal service box
			if ( c.CHARA_Court == 0 )
			{
				if ( c.mPosition.x < 208 )
				{
					dx = 218;
					dz = SERVELINE_TOP + 10;

					tx = SERVELINE_RIGHT - 10;
					tz = SERVELINE_TOP + 70;

					// The safe zone is the diagonal service box the serve must land in. Its
					// lengths include both edges, hence the +1.
					this.SAFEZONE_X = 208;
					this.SAFEZONE_Z = SERVELINE_TOP;
					this.SAFEZONE_LENX = SERVELINE_RIGHT - 208 + 1;
					this.SAFEZONE_LENZ = 448 - SERVELINE_TOP + 1;
				}
				else
				{
					dx = SERVELINE_LEFT + 10;
					dz = SERVELINE_TOP + 10;

					tx = 198;
					tz = SERVELINE_TOP + 70;

					this.SAFEZONE_X = SERVELINE_LEFT;
					this.SAFEZONE_Z = SERVELINE_TOP;
					this.SAFEZONE_LENX = 208 - SERVELINE_LEFT + 1;
					this.SAFEZONE_LENZ = 448 - SERVELINE_TOP + 1;
				}
			}
			else
			{
				if ( c.mPosition.x < 208 )
				{
					dx = 218;
					dz = SERVELINE_BOTTOM - 70;

					tx = SERVELINE_RIGHT - 10;
					tz = SERVELINE_BOTTOM - 10;

					this.SAFEZONE_X = 208;
					this.SAFEZONE_Z = 454;
					this.SAFEZONE_LENX = SERVELINE_RIGHT - 208 + 1;
					this.SAFEZONE_LENZ = SERVELINE_BOTTOM - 454 + 1;
				}
				else
				{
					dx = SERVELINE_LEFT + 10;
					dz = SERVELINE_BOTTOM - 70;

					tx = 198;
					tz = SERVELINE_BOTTOM - 10;

					this.SAFEZONE_X = SERVELINE_LEFT;
					this.SAFEZONE_Z = 454;
					this.SAFEZONE_LENX = 208 - SERVELINE_LEFT + 1;
					this.SAFEZONE_LENZ = SERVELINE_BOTTOM - 454 + 1;
				}
			}

			// The aim margin shrinks as accuracy rises. With accLerp 0 the target x stays 50
			// inside each end of the box. With accLerp 1 the full box can be hit.
			float mgap = 50 - 50 * c.GetAvility_Acc_Lerp();
			tx = WipiRand.Randf( dx + mgap , tx - mgap );

			mgap = 20 - 20 * c.GetAvility_Acc_Lerp();
			tz = WipiRand.Randf( dz + mgap , tz - mgap );

			float gauge = this.GetServiceGauge().Lerp();

			if ( gauge == 1 )
			{
				power = 11;

				if ( c.CHARA_PetIdx == -1 )
				{
					switch ( WipiRand.Rand( 0 , 6 ) )
					{
						case 0 :
							PlaySound( SOUND_SHOUT1 , false );
							break;

						case 1 :
							PlaySound( SOUND_SHOUT2 , false );
							break;

						case 2 :
							PlaySound( SOUND_SHOUT3 , false );
							break;

						case 3 :
							PlaySound( SOUND_SHOUT4 , false );
							break;

						case 4 :
							PlaySound( SOUND_SHOUT5 , false );
							break;

						case 5 :
							PlaySound( SOUND_SHOUT6 , false );
							break;
					}
				}

				PlaySound( SOUND_SWING_SMASH3 , false );

				StartVib( 500 );

				c.CHARA_ComboScore = 0;

				if ( c.CHARA_IsUser )
				{
					SetShake( 10 );

					AddScreenEffect( 20100 , 0 , 0 , 20 , 2 );

					// coin
					if ( c.CHARA_Attribute[ 11 ] > 0 && WipiRand.CheckPercent( 30 ) )
					{
						AddObjectCoin( b.mPosition.x , b.mPosition.y , b.mPosition.z , 15 , WipiRand.Rand( 1 , 4 ) );
					}
					else
					{
						if ( mBossStage )
						{
							AddObjectCoin( b.mPosition.x , b.mPosition.y , b.mPosition.z , 10 , WipiRand.Rand( 1 , 4 ) );
						}
						else
						{
							AddObjectCoin( b.mPosition.x , b.mPosition.y , b.mPosition.z , 5 , WipiRand.Rand( 1 , 4 ) );
						}
					}

					if ( mGameStageSendListener != null )
					{
						mGameStageSendListener.onGameStageSend_GamePlay_MaxServe();
					}
				}
			}
			else
			{
				// A partial gauge gives power 25 - 6 * gauge, for example gauge 0.5 gives 22. Only
				// a full gauge (exactly 1) gives the lowest power, 11. This value feeds the speed
				// formula below.
				power = 25 - 6 * gauge;

				PlaySound( SOUND_SWING_SMASH3 , false );

				StartVib( 100 );

				c.CHARA_ComboScore = 1;
			}

			// A weak serve (gauge below 0.4) is pushed along z toward the hitter's side by (0.4 -
			// gauge) * 600. For example, gauge 0.1 moves it by 180. Court 0 adds this amount and
			// court 1 subtracts it.
			if ( gauge < 0.4f )
			{
				if ( c.CHARA_Court == 0 )
				{
					tz += ((0.4f - gauge) * 600);
				}
				else
				{
					tz -= ((0.4f - gauge) * 600);
				}
			}

			// Only game type 0 moves to state 4 after the serve. Other types keep their current
			// state.
			if ( this.mGameType == 0 )
			{
				this.SetGameState( 4 );
			}

			this.DeleteServiceGauge();

			itemID = -1;
		}
		else
		{
			if ( c.CHARA_IsUser == false || mAuto )
			{
				int hitCount;

				if ( b.BALL_HitCount != 1 )
				{
					if ( c.CHARA_Motion == 1 || c.CHARA_Motion == 2
						|| (c.IsEnemyTeam() && b.BALL_Swing == 7 && WipiRand.CheckPercent( 80 - (int) (30 * c.GetAILV_Lerp( 3 )) )) )
					{
						hitCount = 2;
					}
					else
					{
						hitCount = 1;
					}

					if ( hitCount == 1 )
					{
						switch ( b.BALL_ComboScore )
						{
							case 0 :
							{
								// A higher AI level raises the chance of hit count 0. For example,
								// aiLerp 1 with combo score 0 gives 40%.
								if ( WipiRand.CheckPercent( (int) (35 * c.GetAILV_Lerp( 3 )) + 5 ) )
								{
									hitCount = 0;
								}
								else
								{
									if ( WipiRand.CheckPercent( 30 - (int) (20 * c.GetAILV_Lerp( 3 )) ) )
									{
										if ( c.IsEnemyTeam() )
										{
											hitCount = 2;
										}
									}
								}

								break;
							}

							case 1 :
							{
								if ( WipiRand.CheckPercent( (int) (45 * c.GetAILV_Lerp( 3 )) + 10 ) )
								{
									hitCount = 0;
								}
								else
								{
									if ( WipiRand.CheckPercent( 20 - (int) (15 * c.GetAILV_Lerp( 3 )) ) )
									{
										if ( c.IsEnemyTeam() )
										{
											hitCount = 2;
										}
									}
								}
								break;
							}

							case 2 :
							{
								if ( WipiRand.CheckPercent( (int) (55 * c.GetAILV_Lerp( 3 )) + 20 ) )
								{
									hitCount = 0;
								}

								break;
							}
						}
					}
				}
				else
				{
					// When the ball is on its first hit, hit count 1 is used unless the ball's
					// combo score is 0 or a 10% roll fails. In those cases hit count is 2.
					if ( b.BALL_ComboScore != 0 && !WipiRand.CheckPercent( 10 ) )
					{
						hitCount = 1;
					}
					else
					{
						hitCount = 2;
					}
				}

				// 자동 스매쉬 등장.
				if ( c.IsEnemyTeam() && hitCount != 2 )
				{
					// An enemy that rolled no smash still gets an extra smash chance of 70 - 70 *
					// aiLerp percent. That is 70% at aiLerp 0 and none at aiLerp 1.
					if ( WipiRand.CheckPercent( (int) (70 - 70 * c.GetAILV_Lerp( 2 )) ) )
					{
						hitCount = 2;
					}
				}

				// In a connected PVP match, the hit count received from the network replaces the
				// locally rolled AI result. This keeps both sides' swing judgement the same.
				if ( mPVP && mNetworkDisconnectCheck == 0 && mNetworkVsUserID != null )
				{
					hitCount = mNetworkScoreMessage;
				}

				SwingJudge( c , hitCount );
			}

			if ( c.CHARA_Motion == 7 )
			{
				AddEffect( 20002 , b.mPosition.x , b.mPosition.y , b.mPosition.z );

				AddParticle( b.mPosition.x , b.mPosition.y , b.mPosition.z );
			}
			else
			{
				AddEffect( 20001 , b.mPosition.x , b.mPosition.y , b.mPosition.z );

				AddParticle( b.mPosition.x , b.mPosition.y , b.mPosition.z );
			}

			// Outside state 6 the contact height is clamped: at most -20, and for motion 7 between
			// -110 and -90. For the user it is at most -45. Finally it is at most -30, and z is
			// kept on the hitter's side of 421..481.
			if ( mGameState != 6 )
			{
				if ( b.mPosition.y > -20 )
				{
					b.SetPosition( b.mPosition.x , -20 , b.mPosition.z );
				}

				if ( c.CHARA_Motion == 7 )
				{
					if ( b.mPosition.y > -90 )
					{
						b.SetPosition( b.mPosition.x , -90 , b.mPosition.z );
					}
				}

				if ( c.CHARA_Motion == 7 )
				{
					if ( b.mPosition.y < -110 )
					{
						b.SetPosition( b.mPosition.x , -110 , b.mPosition.z );
					}
				}

				if ( c.CHARA_IsUser )
				{
					if ( b.mPosition.y > -45 )
					{
						b.SetPosition( b.mPosition.x , -45 , b.mPosition.z );
					}
				}

				if ( b.BALL_Court == 1 )
				{
					b.SetPosition( b.mPosition.x , WipiTools.MIN( -30.0f , b.mPosition.y ) , WipiTools.MIN( b.mPosition.z , 421.0f ) );
				}
				else
				{
					b.SetPosition( b.mPosition.x , WipiTools.MIN( -30.0f , b.mPosition.y ) , WipiTools.MAX( b.mPosition.z , 481.0f ) );
				}

				if ( c.IsUserTeam() )
				{
					switch ( c.CHARA_ComboScore )
					{
						case 0 :
						{
							// This picks every eighth combo. (combo - 1) % 8 == 7 holds for combo
							// 8, 16 and so on, which matches the last bubble sound below and gives
							// the larger coin drop.
							if ( (this.GetCurrentCombo() - 1) % 8 == 7 && c.CHARA_IsUser )
							{
								AddObjectCoin( b.mPosition.x , b.mPosition.y , b.mPosition.z , 30 , WipiRand.Rand( 1 , 4 ) );
							}
							else
							{
								if ( c.CHARA_Attribute[ 11 ] > 0 && WipiRand.CheckPercent( 30 ) )
								{
									AddObjectCoin( b.mPosition.x , b.mPosition.y , b.mPosition.z , 9 , WipiRand.Rand( 1 , 4 ) );
								}
								else if ( mBossStage )
								{
									AddObjectCoin( b.mPosition.x , b.mPosition.y , b.mPosition.z , 6 , WipiRand.Rand( 1 , 4 ) );
								}
								else
								{
									AddObjectCoin( b.mPosition.x , b.mPosition.y , b.mPosition.z , 3 , WipiRand.Rand( 1 , 4 ) );
								}
							}

							break;
						}

						case 1 :
						{
							if ( c.CHARA_Attribute[ 13 ] > 0 )
							{
								if ( WipiRand.CheckPercent( 50 ) )
								{
									AddObjectCoin( b.mPosition.x , b.mPosition.y , b.mPosition.z , 2 , WipiRand.Rand( 1 , 4 ) );
								}
								else
								{
									AddObjectCoin( b.mPosition.x , b.mPosition.y , b.mPosition.z , 1 , WipiRand.Rand( 1 , 4 ) );
								}
							}

							break;
						}
					}
				}
			}

			float minX = SAFELINE_LEFT + 10;
			float maxX = SAFELINE_RIGHT - 10;
			float minZ , maxZ;

			// The target z range is the far half of the court: 0..351 when hitting from court 0,
			// and 551..903 from court 1.
			if ( c.CHARA_Court == 0 )
			{
				maxZ = 351;
				minZ = 0;
			}
			else
			{
				maxZ = 903;
				minZ = 551;
			}

			float gapX;

			// Doubles widen the x margin to 100 at accLerp 0. Singles use 50.
			if ( mGamePlayerCount == 1 )
			{
				gapX = 50 - c.GetAvility_Acc_Lerp() * 50;
			}
			else
			{
				gapX = 100 - c.GetAvility_Acc_Lerp() * 100;
			}

			tx = WipiRand.Randf( minX + gapX , maxX - gapX );

			float gapZ = 40 - c.GetAvility_Acc_Lerp() * 40;
			tz = WipiRand.Randf( minZ + gapZ , maxZ - gapZ );

			// aim away from the opponents
			if ( mGameState != 6 && c.CHARA_ComboScore == 0
				&& WipiRand.CheckPercent( (b.BALL_HitCount == 1) ? 15 : (c.CHARA_Combo * 50) ) )
			{
				// Motion 7 cuts the margins to a third and motions 0 and 3 halve them. This lets
				// those shots reach closer to the lines.
				if ( c.CHARA_Motion == 7 )
				{
					gapX = gapX / 3;
					gapZ = gapZ / 3;
				}

				if ( c.CHARA_Motion == 0 || c.CHARA_Motion == 3 )
				{
					gapX = gapX / 2;
					gapZ = gapZ / 2;
				}

				// Both branches read the opposing team through the same getters. The second branch
				// also uses pair positions to aim between split opponents.
				if ( c.IsUserTeam() == false && (mPVP == false || mNetworkDisconnectCheck != 0 || mNetworkVsUserID == null) )
				{
					Character ch1 , ch2;

					if ( c.IsUserTeam() )
					{
						ch1 = this.GetComCharacter();
						ch2 = this.GetComPet();
					}
					else
					{
						ch1 = this.GetUserCharacter();
						ch2 = this.GetUserPet();
					}

					if ( mGamePlayerCount == 1 )
					{
						if ( ch1.mPosition.x < 208 )
						{
							tx = maxX - gapX;
						}
						else
						{
							tx = minX + gapX;
						}
					}
					else
					{
						if ( ch1.mPosition.x < 208 && ch2.mPosition.x < 208 )
						{
							tx = maxX - gapX;
						}
						else if ( ch1.mPosition.x > 208 && ch2.mPosition.x > 208 )
						{
							tx = minX + gapX;
						}
						else
						{
							if ( WipiRand.CheckPercent( 50 ) )
							{
								tx = maxX - gapX;
							}
							else
							{
								tx = minX + gapX;
							}
						}
					}
				}
				else
				{
					Character ch1 , ch2;

					if ( c.IsUserTeam() )
					{
						ch1 = this.GetComCharacter();
						ch2 = this.GetComPet();
					}
					else
					{
						ch1 = this.GetUserCharacter();
						ch2 = this.GetUserPet();
					}

					if ( mGamePlayerCount == 1 )
					{
						if ( ch1.mPosition.x < 208 )
						{
							tx = maxX - gapX;
						}
						else
						{
							tx = minX + gapX;
						}
					}
					else
					{
						if ( ch1.mPosition.x < 208 && ch2.mPosition.x < 208 )
						{
							tx = maxX - gapX;
						}
						else if ( (ch1.mPosition.x > 208 && ch2.mPosition.x > 208) )
						{
							tx = minX + gapX;
						}
						else
						{
							if ( c.mPosition.x < 208 )
							{
								if ( ch2.mPosition.x < 208 )
								{
									ch1 = ch2;
								}

								if ( ch1.CHARA_PairPosition == 0 )
								{
									tx = maxX - gapX;

									if ( c.CHARA_Court == 0 )
									{
										tz = maxZ - gapZ;
									}
									else
									{
										tz = minZ + gapZ;
									}
								}
								else
								{
									// When split opponents are more than 200 apart in x, the shot
									// goes to their midpoint.
									if ( WipiTools.ABS( ch1.mPosition.x - ch2.mPosition.x ) > 200 )
									{
										tx = (ch1.mPosition.x + ch2.mPosition.x) / 2;
										tz = (ch1.mPosition.z + ch2.mPosition.z) / 2;
									}
									else
									{
										tx = minX + gapX;

										if ( c.CHARA_Court == 0 )
										{
											tz = maxZ - gapZ;
										}
										else
										{
											tz = minZ + gapZ;
										}
									}
								}
							}
							else
							{
								if ( ch2.mPosition.x > 208 )
								{
									ch1 = ch2;
								}

								if ( ch1.CHARA_PairPosition != 0 )
								{
									if ( WipiTools.ABS( ch1.mPosition.x - ch2.mPosition.x ) > 200 )
									{
										tx = (ch1.mPosition.x + ch2.mPosition.x) / 2;
										tz = (ch1.mPosition.z + ch2.mPosition.z) / 2;
									}
									else
									{
										tx = maxX - gapX;

										if ( c.CHARA_Court == 0 )
										{
											tz = maxZ - gapZ;
										}
										else
										{
											tz = minZ + gapZ;
										}
									}
								}
								else
								{
									if ( WipiRand.CheckPercent( 50 ) )
									{
										tx = minX + gapX;

										if ( c.CHARA_Court == 0 )
										{
											tz = maxZ - gapZ;
										}
										else
										{
											tz = minZ + gapZ;
										}
									}
								}
							}

						}
					}
				}
			}

			// aim at the opponent while this status is active
			if ( c.CHARA_Status[ 2 ] > 0 )
			{
				Character ch1;

				if ( c.IsUserTeam() )
				{
					ch1 = this.GetComCharacter();
				}
				else
				{
					ch1 = this.GetUserCharacter();
				}

				// While status 2 is active the shot is aimed within ±40 of the opposing main
				// character. Depth is clamped to 20..351 on court 0 and 551..883 on court 1.
				if ( c.CHARA_Court == 0 )
				{
					tx = ch1.mPosition.x + WipiRand.Randf( -40 , 40 );
					tz = ch1.mPosition.z + WipiRand.Randf( -40 , 40 );

					if ( tz < 20 )
					{
						tz = 20;
					}

					if ( tz > 351 )
					{
						tz = 351;
					}
				}
				else
				{
					tx = ch1.mPosition.x + WipiRand.Randf( -40 , 40 );
					tz = ch1.mPosition.z + WipiRand.Randf( -40 , 40 );

					if ( tz > 883 )
					{
						tz = 883;
					}

					if ( tz < 551 )
					{
						tz = 551;
					}

				}
			}

			if ( b.BALL_ActiveSkill == 9 )
			{
				// Randf with equal bounds gives a fixed power of 55.
				power = WipiRand.Randf( 55 , 55 );

				StartVib( 200 );

				// The power skill pushes the hitter back 15 along the incoming ball's direction.
				float angle = WipiTools.GetAngle360( 0 , 0 , b.mForce.x , b.mForce.z );

				c.AddForce( WipiTools.GetArcX( angle , 15 ) , 0 , WipiTools.GetArcY( angle , 15 ) );
			}
			else
			{
				if ( c.CHARA_Status[ 5 ] > 0 )
				{
					power = WipiRand.Randf( 55 , 55 );

					StartVib( 200 );

				}
				else
				{
					switch ( c.CHARA_Motion )
					{
						case 0 :
						case 3 :
						{
							switch ( c.CHARA_ComboScore )
							{
								case 0 :
								{
									StartVib( 300 );

									power = WipiRand.Randf( 27 , 29 );
									break;
								}

								case 1 :
								{
									StartVib( 100 );

									power = WipiRand.Randf( 30 , 32 );
									break;
								}

								default :
								{
									StartVib( 100 );

									power = WipiRand.Randf( 40 , 42 );
								}
							}

							break;
						}

						case 7 :
						{
							switch ( c.CHARA_ComboScore )
							{
								case 0 :
								{
									StartVib( 500 );

									power = WipiRand.Randf( 11 , 13 );
									break;
								}

								case 1 :
								{
									StartVib( 200 );

									power = WipiRand.Randf( 14 , 16 );
									break;
								}

								default :
								{
									StartVib( 200 );

									power = WipiRand.Randf( 24 , 26 );
								}
							}

							break;
						}

						default :
						{
							switch ( c.CHARA_ComboScore )
							{
								case 0 :
								{
									StartVib( 400 );

									power = WipiRand.Randf( 40 , 40 );
									break;
								}

								case 1 :
								{
									StartVib( 150 );

									power = WipiRand.Randf( 45 , 45 );
									break;
								}

								default :
								{
									StartVib( 150 );

									power = WipiRand.Randf( 50 , 50 );
								}
							}
						}
					}
				}
			}

			// trick shot
			if ( this.mGameType == 0 )
			{
				if ( c.IsEnemyTeam() )
				{
					if ( b.BALL_ActiveSkill != 9 )
					{
						int motion = c.CHARA_Motion;
					}

					// The enemy trick-shot chance grows with rally length: (hitCount - 10) / 4
					// percent. For example, hitCount 30 gives 5%. It never happens on a boss stage
					// or at 10 hits or fewer.
					if ( this.mBossStage == false
						&& WipiRand.CheckPercent( (b.BALL_HitCount > 10) ? (b.BALL_HitCount - 10) / 4 : 0 ) )
					{
						switch ( WipiRand.Rand( 0 , 4 ) )
						{
							case 0 :
								tx = WipiRand.Rand( SAFELINE_LEFT - 100 , SAFELINE_LEFT - 20 );

								break;

							case 1 :
								tx = WipiRand.Rand( SAFELINE_RIGHT + 20 , SAFELINE_RIGHT + 100 );

								break;

							case 2 :
								if ( c.CHARA_Court == 1 )
								{
									tz = WipiRand.Rand( SAFELINE_BOTTOM + 20 , SAFELINE_BOTTOM + 100 );
								}
								else
								{
									tz = WipiRand.Rand( SAFELINE_TOP - 20 , SAFELINE_TOP - 100 );
								}

								break;

							case 3 :
								power = WipiRand.Randf( 15 , 20 );

								if ( c.CHARA_Court == 1 )
								{
									tz = WipiRand.Rand( 451 , 456 );
								}
								else
								{
									tz = WipiRand.Rand( 451 , 446 );
								}

								break;
						}

						// A trick shot skips the move-line loop and plays a miss sound.
						enemyTrick = true;
					}
				}

				// In game type 0 every hit resets the safe zone to the whole receiving half. The
				// lengths include both edges.
				if ( c.CHARA_Court == 1 )
				{
					this.SAFEZONE_X = SAFELINE_LEFT;
					this.SAFEZONE_Z = 454;
					this.SAFEZONE_LENX = SAFELINE_RIGHT - this.SAFEZONE_X + 1;
					this.SAFEZONE_LENZ = 903 - 454 + 1;
				}
				else
				{
					this.SAFEZONE_X = SAFELINE_LEFT;
					this.SAFEZONE_Z = 0;
					this.SAFEZONE_LENX = SAFELINE_RIGHT - this.SAFEZONE_X + 1;
					this.SAFEZONE_LENZ = 448 - 0 + 1;
				}
			}

			if ( b.BALL_ActiveSkill == 9 )
			{
				PlaySound( SOUND_ITEM_POWER , false );
			}
			else
			{
				if ( enemyTrick )
				{
					switch ( WipiRand.Rand( 0 , 5 ) )
					{
						case 0 :
							PlaySound( SOUND_SWING_MISS1 , false );
							break;

						case 1 :
							PlaySound( SOUND_SWING_MISS2 , false );
							break;

						case 2 :
							PlaySound( SOUND_SWING_MISS3 , false );
							break;

						case 3 :
							PlaySound( SOUND_SWING_MISS5 , false );
							break;

						case 4 :
							PlaySound( SOUND_SWING_MISS6 , false );
							break;

					}
				}
				else
				{
					switch ( c.CHARA_ComboScore )
					{
						case 0 :

							if ( c.CHARA_Motion == 7 && c.CHARA_PetIdx == -1 )
							{
								switch ( WipiRand.Rand( 0 , 6 ) )
								{
									case 0 :
										PlaySound( SOUND_SHOUT1 , false );
										break;

									case 1 :
										PlaySound( SOUND_SHOUT2 , false );
										break;

									case 2 :
										PlaySound( SOUND_SHOUT3 , false );
										break;

									case 3 :
										PlaySound( SOUND_SHOUT4 , false );
										break;

									case 4 :
										PlaySound( SOUND_SHOUT5 , false );
										break;

									case 5 :
										PlaySound( SOUND_SHOUT6 , false );
										break;
								}
							}

							PlaySound( SOUND_SWING_SMASH3 , false );

							if ( mGameState != 6 )
							{
								if ( c.CHARA_IsUser )
								{
									// The bubble sound cycles through eight sounds by combo. Combo
									// 1 plays bubble 1 and combo 8 plays bubble 8 plus the
									// last-pang sound.
									int bubble = (this.GetCurrentCombo() - 1) % 8;

									switch ( bubble )
									{
										case 0 :
											PlaySound( SOUND_BUBBLE_1 , false );
											break;
										case 1 :
											PlaySound( SOUND_BUBBLE_2 , false );
											break;
										case 2 :
											PlaySound( SOUND_BUBBLE_3 , false );
											break;
										case 3 :
											PlaySound( SOUND_BUBBLE_4 , false );
											break;
										case 4 :
											PlaySound( SOUND_BUBBLE_5 , false );
											break;
										case 5 :
											PlaySound( SOUND_BUBBLE_6 , false );
											break;
										case 6 :
											PlaySound( SOUND_BUBBLE_7 , false );
											break;
										case 7 :
											PlaySound( SOUND_BUBBLE_8 , false );
											PlaySound( SOUND_BUBBLE_LASTPANG , false );
											break;
									}
								}
							}

							break;

						case 1 :
						{
							switch ( WipiRand.Rand( 0 , 4 ) )
							{
								case 0 :
									PlaySound( SOUND_SWING_NORMAL1 , false );
									break;
								case 1 :
									PlaySound( SOUND_SWING_NORMAL2 , false );
									break;
								case 2 :
									PlaySound( SOUND_SWING_NORMAL3 , false );
									break;
								case 3 :
									PlaySound( SOUND_SWING_NORMAL4 , false );
									break;
							}
							break;
						}

						case 2 :
						{
							switch ( WipiRand.Rand( 0 , 5 ) )
							{
								case 0 :
									PlaySound( SOUND_SWING_MISS1 , false );
									break;
								case 1 :
									PlaySound( SOUND_SWING_MISS2 , false );
									break;
								case 2 :
									PlaySound( SOUND_SWING_MISS3 , false );
									break;
								case 3 :
									PlaySound( SOUND_SWING_MISS5 , false );
									break;
								case 4 :
									PlaySound( SOUND_SWING_MISS6 , false );
									break;
							}
							break;
						}
					}
				}
			}

			// objects left on the court by the ball's active skill
			switch ( b.BALL_ActiveSkill )
			{
				case 4 :
				{
					// In a live PVP match only the user team's hits create court objects locally
					// and send them with SendGamePacket_CreateObject. This way each object is made
					// on one side only. Offline, or after a disconnect, every hit creates them.
					if ( mPVP == false || mNetworkDisconnectCheck != 0 || mNetworkVsUserID == null || c.IsUserTeam() )
					{
						for ( int i = 0; i < 5; i++ )
						{
							ObjectFire of = new ObjectFire( 1002 , b.mPosition.x , b.mPosition.y , b.mPosition.z , c.CHARA_Court );
							if ( this.AddObject( of ) )
							{
								SendGamePacket_CreateObject( of );
							}
						}

						PlaySound( SOUND_ITEM_FIRE , false );
					}

					break;
				}

				case 5 :
				{
					if ( mPVP == false || mNetworkDisconnectCheck != 0 || mNetworkVsUserID == null || c.IsUserTeam() )
					{
						for ( int i = 0; i < 4; i++ )
						{
							ObjectGas of = new ObjectGas( 1003 , b.mPosition.x + WipiRand.Rand( -60 , 60 ) , 0 , b.mPosition.z + WipiRand.Rand( -60 , 60 ) , c.CHARA_Court );
							if ( this.AddObject( of ) )
							{
								SendGamePacket_CreateObject( of );
							}
						}

						PlaySound( SOUND_ITEM_GAS , false );
					}

					break;
				}

				case 1 :
				{
					if ( mPVP == false || mNetworkDisconnectCheck != 0 || mNetworkVsUserID == null || c.IsUserTeam() )
					{
						ObjectBanana of = new ObjectBanana( 1008 , b.mPosition.x , 0 , b.mPosition.z , c.CHARA_Court );
						if ( this.AddObject( of ) )
						{
							SendGamePacket_CreateObject( of );
						}
					}
					break;
				}

				case 7 :
				{
					if ( mPVP == false || mNetworkDisconnectCheck != 0 || mNetworkVsUserID == null || c.IsUserTeam() )
					{
						ObjectWeb of = new ObjectWeb( 1007 , b.mPosition.x , b.mPosition.z , c.CHARA_Court );
						if ( this.AddObject( of ) )
						{
							SendGamePacket_CreateObject( of );
						}
						PlaySound( SOUND_ITEM_WEB , false );
					}
					break;
				}

				case 14 :
					if ( mPVP == false || mNetworkDisconnectCheck != 0 || mNetworkVsUserID == null || c.IsUserTeam() )
					{
						ObjectMole of = new ObjectMole( 1005 , b.mPosition.x , 0 , b.mPosition.z , c.CHARA_Court , c );
						if ( this.AddObject( of ) )
						{
							SendGamePacket_CreateObject( of );
						}
					}
					break;

				case 3 :
				{
					if ( mPVP == false || mNetworkDisconnectCheck != 0 || mNetworkVsUserID == null || c.IsUserTeam() )
					{
						ObjectElectric of = new ObjectElectric( 1009 , b.mPosition.x , 0 , b.mPosition.z , c.CHARA_Court );
						if ( this.AddObject( of ) )
						{
							SendGamePacket_CreateObject( of );
						}

						PlaySound( SOUND_ITEM_ELECTRIC , false );
					}
					break;
				}

				case 13 :
				{
					if ( mPVP == false || mNetworkDisconnectCheck != 0 || mNetworkVsUserID == null || c.IsUserTeam() )
					{
						ObjectPin of = new ObjectPin( 1006 , b.mPosition.x , 0 , b.mPosition.z , c.CHARA_Court );
						if ( this.AddObject( of ) )
						{
							SendGamePacket_CreateObject( of );
						}
					}
				}
				break;
			}

			// The skill the ball carried in is cleared here, after its court objects were spawned
			// and before a new item or skill is consumed. This stops one skill from firing on two
			// hits.
			b.ResetActiveSkill();

			if ( mGameState != 6 )
			{
				itemID = c.UseActivateItem();

				if ( itemID == -1 )
				{
					itemID = c.UseReadySkill();
				}

				if ( itemID != -1 && c.CHARA_IsUser )
				{
					if ( mGameStageSendListener != null )
					{
						mGameStageSendListener.onGameStageSend_GamePlay_UseSkill();
					}
				}
			}
			else
			{
				itemID = -1;
			}

			if ( itemID != -1 )
			{
				// Item 12 is not stored as the ball's skill, because the twin is spawned further
				// down. A zero item id is consumed but sets no skill.
				if ( itemID > 0 && itemID != 12 )
				{
					b.SetActiveSkill( itemID );
				}

				switch ( itemID )
				{
					// spin
					case 6 :
					{
						float spin = WipiRand.Rand( 25 , 30 );

						// Spin curves toward the side of the target away from the hitter's x.
						curveX = c.mPosition.x > tx ? -spin : spin;

						PlaySound( SOUND_ITEM_SPIN , false );

						break;
					}

					// invisible
					case 8 :
					{
						PlaySound( SOUND_ITEM_INVISIBLE , false );
						break;
					}

					case 9 :
					{
						// For item 9, curveZ points toward the ball's court direction and power is
						// cut to 70%. This happens before speed is derived.
						curveZ = (b.BALL_Court == 0) ? WipiRand.Rand( -5 , -10 ) : WipiRand.Rand( 5 , 10 );
						power *= 0.7f;
						break;
					}

					// snake
					case 11 :
					{
						curveX = (WipiRand.CheckPercent( 50 )) ? 35 : -35;

						PlaySound( SOUND_ITEM_SNAKE , false );

						break;
					}

					// twin
					case 12 :
					{
						// With the twin item, a target within 90 of the centre line x = 208 is
						// pushed out to 118 or 298. This keeps the mirrored twin from landing on
						// top of the main ball. A tie at exactly 208 is settled by a coin flip.
						if ( WipiTools.ABS( tx - 208 ) < 90 )
						{
							if ( tx < 208 )
							{
								tx = 118;
							}
							else if ( tx > 208 )
							{
								tx = 298;
							}
							else if ( WipiRand.CheckPercent( 50 ) )
							{
								tx = 118;
							}
							else
							{
								tx = 298;
							}
						}

						PlaySound( SOUND_ITEM_TWIN , false );

						break;
					}
				}
			}
		}

		this.SetTargetBall( b , 0 );

		this.SetTargetBall( b , 1 );

		// Speed scales with distance to the target and drops with strength. speed = power * (1 -
		// 0.5 * strLerp) * len / 722.4. For example, power 28, strLerp 1 and len 361.2 give 28 *
		// 0.5 * 0.5 = 7.
		float speed = (power - c.GetAvility_Str_Lerp() * power * 0.5f)
			* WipiTools.ABS( WipiTools.GetLen( b.mPosition.x , b.mPosition.z , tx , tz ) ) / 722.4f;

		if ( c.CHARA_IsUser && (mPVP == false || mNetworkVsUserID == null) && !mBossStage && c.CHARA_ComboScore == 0 )
		{
			switch ( c.CHARA_Motion )
			{
				case 0 :
				case 3 :

					// A super ball is only possible for the user's combo-score-0 hits outside PVP
					// and boss stages. Motions 0 and 3 also need a combo power of at least 499.5.
					if ( c.CHARA_ComboPower >= 499.5f )
					{
						if ( WipiRand.CheckPercent( 15 ) )
						{
							b.SetSuper();
						}
					}

					break;

				case 7 :

					if ( WipiRand.CheckPercent( 20 ) )
					{
						b.SetSuper();
					}

					break;

				case 17 :

					if ( WipiRand.CheckPercent( 15 ) )
					{
						b.SetSuper();
					}

					break;
			}
		}

		b.BALL_HitCount++;

		b.BALL_Bound = 0;

		b.BALL_Net = 0;

		// After the hit the ball belongs to the opposite court. The bound and net counters restart
		// for the new flight.
		b.BALL_Court = (c.CHARA_Court == 0) ? 1 : 0;

		b.BALL_Swing = c.CHARA_Motion;

		b.BALL_ComboScore = c.CHARA_ComboScore;

		b.BALL_LastHitChara = c;

		b.m3dObject.SetRotateX( WipiRand.Randf( 0 , 360 ) );
		b.m3dObject.AddRotateY( WipiRand.Randf( 0 , 360 ) );
		b.m3dObject.AddRotateZ( WipiRand.Randf( 0 , 360 ) );

		// The first hit of a rally and an enemy trick shot skip this loop, so they may use a move
		// line that is never checked. Every other hit keeps adding 3 to speed until
		// GetBallMoveLine returns non-null. The previous mBML is released before it is replaced,
		// so no old line is kept. The loop only ends when a line is found.
		if ( b.BALL_HitCount != 1 && enemyTrick == false )
		{
			// raise the speed until the ball gets a valid move line
			while ( true )
			{
				b.SetForceToTarget_Frame( tx , heightY , tz , speed , curveX , curveZ );
				if ( b.mBML != null )
				{
					b.mBML.Release();
				}

				if ( (b.mBML = b.GetBallMoveLine( true )) != null )
				{
					RefreshBallMoveLine( b , false );
					break;
				}

				speed += 3;
			}
		}
		else
		{
			b.SetForceToTarget_Frame( tx , heightY , tz , speed , curveX , curveZ );
			RefreshBallMoveLine( b , true );
		}

		if ( itemID == 12 )
		{
			Ball nb = new Ball( b );

			// The twin ball is mirrored about x = 208, so tx 118 becomes 298. It uses the same
			// height, depth, speed and curve as the main ball.
			nb.SetForceToTarget_Frame( 416 - tx , heightY , tz , speed , curveX , curveZ );
			nb.SetActiveSkill( 12 );

			this.AddObject( nb );

			this.RefreshBallMoveLine( nb , true );

			if ( WipiRand.CheckPercent( 50 ) )
			{
				this.SetTargetBall( nb , b.BALL_Court );
			}
		}

		c.ResetAI();

		// The partner drops its ready, reserve and AI state and follows the new ball. Motions 6
		// and 11 to 13 are switched to motion 10.
		Character pair = this.GetPairCharacter( c );

		if ( pair != null )
		{
			switch ( pair.CHARA_Motion )
			{
				case 11 :
				case 12 :
				case 13 :

					pair.SetMotion( 10 , true );

					break;

				case 6 :

					pair.SetMotion( 10 , true );

					break;
			}


			pair.SetTargetBall( b );

			pair.ResetReadyMotion();

			pair.ResetAI();

			pair.ResetReserveMotion();

			if ( pair.CHARA_IsUser )
			{
				this.DeleteTargetPoint();
			}
		}

		// In state 6 with replay type 4, the ball is restored from mLastHitBall, including its
		// skill and bound point. Outside state 6 a user hit is saved into mLastHitBall for that
		// restore.
		if ( this.mGameState == 6 )
		{
			if ( mReplayType == 4 )
			{
				b.Restore( mLastHitBall );
				b.ResetActiveSkill();
				b.SetActiveSkill( mLastHitBall.BALL_ActiveSkill );
				b.EnableBoundPoint( mLastHitBall.BALL_BoundPointX , mLastHitBall.BALL_BoundPointY , mLastHitBall.BALL_BoundPointZ );
			}
		}
		else
		{
			if ( c.CHARA_IsUser )
			{
				mLastHitBall.Restore( b );
				mLastHitBall.EnableBoundPoint( b.BALL_BoundPointX , b.BALL_BoundPointY , b.BALL_BoundPointZ );
			}
			else if ( c.IsUserTeam() )
			{
				GetUserCharacter().ResetAI();

				GetUserCharacter().ResetReadyMotion();
			}
		}

		// In state 4 a user-team hit damages a boss by combo score: 30, 15 or 10. At zero life the
		// game moves to state 9.
		if ( this.mGameState == 4 )
		{
			Character cp = this.GetComCharacter();

			if ( cp != null && c.IsUserTeam() )
			{
				if ( cp.IsBoss() )
				{
					float life;

					switch ( b.BALL_ComboScore )
					{
						case 0 :
							life = cp.Damage( 30 );

							break;

						case 1 :
							life = cp.Damage( 15 );

							break;

						default :

							life = cp.Damage( 10 );

							break;
					}

					if ( life <= 0 )
					{
						this.SetGameState( 9 );
					}
				}
			}
		}

		// Only the user team reports its hits with the 1004 packet. The other side's hits arrive
		// over the network.
		if ( mPVP && mNetworkVsUserID != null )
		{
			if ( c.IsUserTeam() )
			{
				SendGamePacket( 1004 );
			}
		}
	}
}

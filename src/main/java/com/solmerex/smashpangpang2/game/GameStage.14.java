package com.solmerex.smashpangpang2.game;

import com.solmerex.analytics.Analytics;
import com.solmerex.base.PhysicsWorld;
import com.solmerex.base.Timer;
import com.solmerex.base.TimerListener;
import com.solmerex.smashpangpang2.R;
import com.solmerex.smashpangpang2.gamemenu.GameMenuBoardListener;
import com.solmerex.smashpangpang2.gamemenu.GameSetupBoardListener;
import com.solmerex.smashpangpang2.gameresult.BossResultBoard;
import com.solmerex.smashpangpang2.gameresult.BossResultBoardListener;
import com.solmerex.smashpangpang2.gameresult.CardExpUpBoard;
import com.solmerex.smashpangpang2.gameresult.CardExpUpBoardListener;
import com.solmerex.smashpangpang2.gameresult.ChampionshipResultBoardListener;
import com.solmerex.smashpangpang2.gameresult.Prize;
import com.solmerex.smashpangpang2.gameresult.PrizeLayer;
import com.solmerex.smashpangpang2.gameresult.PrizeLayerListener;
import com.solmerex.smashpangpang2.gameresult.RankingResultBoardListener;
import com.solmerex.smashpangpang2.gameresult.WorldTourResultBoard;
import com.solmerex.smashpangpang2.gameresult.WorldTourResultBoardListener;
import com.solmerex.smashpangpang2.googlerealtimemultiplayer.GoogleRealtimeMultiplayerListener;
import com.solmerex.smashpangpang2.tutorial.TutorialSceneListener;
import com.solmerex.wipi.WipiRand;
import com.solmerex.wipi.WipiTools;

import data.card.CardData;
import data.card.CardSocketSet;

import define.GameStageDefine;
import global.GlobalTextWindowListener;
import tools.BaseButtonListener;

public class GameStage extends PhysicsWorld implements GameStageDefine, BallListener, GameMessageListener, TimerListener, SkillButtonListener, GameStageRecvListener, PrizeLayerListener, WorldTourResultBoardListener, ChampionshipResultBoardListener, BossResultBoardListener, RankingResultBoardListener, GameMenuBoardListener, GameSetupBoardListener, GlobalTextWindowListener, CardExpUpBoardListener, TutorialSceneListener, BaseButtonListener, GoogleRealtimeMultiplayerListener, MoveCoinListener, VSLayerListener {
    public static final int SOUND_ITEM_BOMB = R.raw.item_bomb;
    public static final int SOUND_ITEMGET = R.raw.itemget;
    public static final int SOUND_BOUND1 = R.raw.bound1;
    private int mBossContinueCount;
    private int mBossContinueTicketCount;
    private boolean mBossStage;
    private CardSocketSet mCardSocketSet;
    public int[] mGameScore;
    private GameStageSendListener mGameStageSendListener;
    public int mGameType;
    public int mLeague;
    private boolean mNetworkDisconnectDraw;
    public String mNetworkVsUserID;
    public boolean mRetry;
    public int mRound;
    public int mTotalRound;
    private int mTutorialStep;
    private boolean mSkillZoomIn;
    public float mTrainingSuccessCount;
    public Character mReceiveCharacer;

    public Character mServiceCharacer;
    public int mGameState;

    public int mTutorial;

    public Ball mLastHitBall;
    public int mReplayWinnerCourt;
    public int SAFELINE_TOP;
    public int SAFELINE_LEFT;
    public int SAFELINE_RIGHT;
    public boolean mAuto;
    public int[] mGamePoint;

    public int mNetworkDisconnectCheck;
    public int mExp;
    public float mBonusExpPercent;
    public int mServiceCount;

    public boolean mGuest;
    public boolean mPVP;

    @Override
    public void onBound(Ball ball, int types, int serviceState) {
        // The ground effect is shown only in states 4 and 6, and only for bounce types 1 and 2.
        if ((mGameState == 4 || mGameState == 6) && types <= 2) {
            AddEffect(20000, ball.mPosition.x, -1, ball.mPosition.z);
        }

        if (ball.BALL_ActiveSkill == 12) {
            // A ball with skill 12 is removed on its second bounce or when it lands out. It never
            // scores or plays a bounce sound.
            if (types >= 2 || !CheckBallIn(ball)) {
                ball.Release();
            }

            return;
        } else if (ball.mType == 102) {
            // In game type 3, removing ball type 102 also resets the user's ready motion and
            // clears the target point.
            if (types >= 2) {
                ball.Release();

                if (mGameType == 3) {
                    GetUserCharacter().ResetReadyMotion();
                    DeleteTargetPoint();
                }

                return;
            }
        } else if (ball.mType == 103) {
            if (types >= 2) {
                ball.Release();
            }

            return;
        }

        DeleteMark();

        switch (types) {
            case 1:
                if (ball.BALL_ActiveSkill == 2) {
                    PlaySound(SOUND_ITEM_BOMB, false);

                    // 폭탄 범위로 키워서 캐릭터 충돌 체크
                    ball.SetScale(ball.mScale.x * 8.0F, ball.mScale.x * 8.0F, ball.mScale.x * 8.0F);

                    int index = 0;
                    Character character;

                    // GetCharacter returns null past the last index, which ends the loop. Every
                    // character is tested against the enlarged bomb ball.
                    while ((character = GetCharacter(index++)) != null) {
                        // In training, each character outside the blast adds one success. Each
                        // character inside it gets message 2 instead.
                        if (!ball.CheckTrigger(character)) {
                            if (mGameType == 1) {
                                this.mTrainingSuccessCount++;
                            }
                        } else {
                            if (mGameType == 1) {
                                AddTrainingMessage(2, character.mPosition.x, character.mPosition.y - 60, character.mPosition.z - 10);
                            }
                        }
                    }

                    // This divides by the already enlarged scale, so x*8/8 puts the ball back to
                    // its size before the bomb check. The two SetScale calls must stay paired, or
                    // the ball keeps the bomb size.
                    ball.SetScale(ball.mScale.x / 8.0F, ball.mScale.x / 8.0F, ball.mScale.x / 8.0F);
                    ball.ResetActiveSkill();

                    AddEffect(20007, ball.mPosition.x, -1, ball.mPosition.z + 10);
                    AddObject(new ObjectHole(1004, ball.mPosition.x, ball.mPosition.z, 35));
                } else {
                    PlaySound(SOUND_BOUND1, false);

                    if (ball.BALL_ActiveSkill == 9) {
                        AddObject(new ObjectHole(1004, ball.mPosition.x, ball.mPosition.z, 35));
                        AddEffect(20012, ball.mPosition.x, 0, ball.mPosition.z);
                    } else {
                        AddObject(new ObjectHole(1004, ball.mPosition.x, ball.mPosition.z, 8));
                    }
                }

                if (mGameType == 0 && ball.mType == 101 && GetGameMessage() == null) {
                    // Skills 6 and 11 end at the first bounce. Other skills stay active until the
                    // second.
                    if (ball.BALL_ActiveSkill == 6 || ball.BALL_ActiveSkill == 11) {
                        ball.ResetActiveSkill();
                    }

                    if (serviceState == 0) {
                        if (mPVP == false && mGameState == 3) {
                            DeleteServiceGauge();
                            SetGameMessage(2);
                        }
                    } else if (serviceState == 1) {
                        // A serve that lands in but touched the net costs one service count and
                        // shows message 4, after which the serve is taken again.
                        if (CheckBallIn(ball)) {
                            if (ball.BALL_Net != 0) {
                                mServiceCount--;

                                if (mTutorial == 1 && mTutorialStep <= 1) {
                                    SetTutorial(1, 1);
                                } else {
                                    SetGameMessage(4);
                                }
                            } else {
                                if (mTutorial == 1 && mTutorialStep <= 1) {
                                    SetTutorial(1, 2);
                                }
                            }
                        } else {
                            // On an out serve, message 2 is shown when mServiceCount is at most 1,
                            // and message 3 otherwise. In the tutorial, step 1 is restarted
                            // instead.
                            if (mServiceCount <= 1) {
                                if (mTutorial == 1 && mTutorialStep <= 1) {
                                    SetTutorial(1, 1);
                                } else {
                                    SetGameMessage(2);
                                }
                            } else {
                                if (mTutorial == 1 && mTutorialStep <= 1) {
                                    SetTutorial(1, 1);
                                } else {
                                    SetGameMessage(3);
                                }
                            }
                        }
                    } else {
                        if (mGameState == 4) {
                            if (CheckBallIn(ball) == false) {
                                SetGameMessage(9);
                                ball.ResetActiveSkill();
                            }
                        }
                    }
                }
                break;
            case 2:
                if (mTutorial == 1 || mTutorial == 2) {
                    if (mTutorialStep == 2) {
                        // In tutorial step 2, a second bounce on the user's own court restarts the
                        // serve and skips the rest of the handling.
                        if (mGameState == 4 && ball.BALL_Court == GetUserCharacter().CHARA_Court) {
                            SetServicePosition();

                            return;
                        }
                    } else if (mTutorialStep == 3) {
                        SetTutorial(1, 4);
                    } else if (mTutorialStep == 12) {
                        SetTutorial(2, 13);
                    }
                }

                DeleteSwingTarget();

                PlaySound(SOUND_BOUND1, false, 5);

                if (mGameType == 0 && ball.mType == 101 && GetGameMessage() == null) {
                    ball.ResetActiveSkill();

                    // During the early tutorial steps a second bounce awards no point and changes
                    // no combo.
                    if ((mTutorial == 1 && mTutorialStep < 5) || (mTutorial == 2 && mTutorialStep < 14)) {
                        return;
                    }

                    if (mGameState == 4) {
                        if (ball.BALL_Court == GetUserCharacter().CHARA_Court) {
                            SetCurrentCombo(0);
                        }

                        if (mPVP) {
                            // While linked to a live opponent, only the device whose own court
                            // took the second bounce scores the point and sends packet 1005. The
                            // other device does nothing here.
                            if (mNetworkDisconnectCheck == 0 && mNetworkVsUserID != null) {
                                if (ball.BALL_Court == GetUserCharacter().CHARA_Court) {
                                    SetPointUp(1);
                                    SendGamePacket(1005);
                                }
                            } else {
                                // If the link is down or there is no opponent ID, both points are
                                // decided locally from the court the ball landed in.
                                if (ball.BALL_Court == GetUserCharacter().CHARA_Court) {
                                    SetPointUp(1);
                                } else {
                                    SetPointUp(0);
                                }
                            }
                        } else {
                            // A user swing of type 0, 1, 2, 3 or 7 plays a replay after 500 ms
                            // instead of scoring at once. The point is then handled through
                            // onTimer type 0.
                            if (ball.BALL_LastHitChara.CHARA_IsUser && (ball.BALL_Swing == 7 || ball.BALL_Swing == 0 || ball.BALL_Swing == 3 || ball.BALL_Swing == 1 || ball.BALL_Swing == 2)) {
                                // The winner is the court opposite the one where the ball bounced
                                // twice: court 0 maps to 1, and any other court maps to 0.
                                mReplayWinnerCourt = (ball.BALL_Court != 0) ? 0 : 1;
                                AddTimer(500, 0, this);
                            } else {
                                if (ball.BALL_Court == GetUserCharacter().CHARA_Court) {
                                    mReplayWinnerCourt = (ball.BALL_Court != 0) ? 0 : 1;
                                    AddTimer(500, 0, this);
                                } else {
                                    // The computer won the rally without a replay, so the opposite
                                    // court scores at once.
                                    SetPointUp((ball.BALL_Court != 0) ? 0 : 1);
                                }
                            }
                        }
                    }
                }
                break;
            case 3:
                PlaySound(SOUND_BOUND1, false, 2);
                break;
            case 4:
                PlaySound(SOUND_BOUND1, false, 1);
                break;
            default:
                // 연결이 끊긴 PVP 경기 처리
                if (mGameType == 0 && ball.mType == 101 && GetGameMessage() == null && serviceState == 0 && mPVP && mNetworkDisconnectCheck != 0) {
                    DeleteServiceGauge();
                    SetGameMessage(2);
                }

                // This is a fallback for a disconnected or opponent-less PVP match. A bounce of a
                // type not handled above still ends the rally, and the point goes to the other
                // side.
                if (mGameType == 0 && ball.mType == 101 && GetGameMessage() == null && mGameState == 4 && mPVP && (mNetworkDisconnectCheck != 0 || mNetworkVsUserID == null)) {
                    if (ball.BALL_Court == GetUserCharacter().CHARA_Court) {
                        SetPointUp(1);
                    } else {
                        SetPointUp(0);
                    }
                }
                break;
        }
    }

    @Override
    public void onTargetHit(Ball ball, TrainingTarget target, float point) {
        mTrainingSuccessCount += point;

        // A full hit of 1.0 shows message 0, 0.5 and above shows 1, and anything less shows 2. The
        // raw point is added either way.
        if (point == 1.0F) {
            AddTrainingMessage(0, target.mPosition.x, target.mPosition.y - 20, target.mPosition.z + 5);
        } else {
            if (point >= 0.5F) {
                AddTrainingMessage(1, target.mPosition.x, target.mPosition.y - 20, target.mPosition.z + 5);
            } else {
                AddTrainingMessage(2, target.mPosition.x, target.mPosition.y - 20, target.mPosition.z + 5);
            }
        }
    }

    @Override
    public void onGameMessageDestroy(int msgType) {
        switch (msgType) {
            case 2:
            case 4:
                SetServicePosition();
                break;
            case 3:
                if (mPVP) {
                    // A user on court 0 gives the point to the ball's court index, and otherwise
                    // the opposite index. This keeps the award the same for both devices, which
                    // may sit on different courts.
                    if (GetUserCharacter().CHARA_Court == 0) {
                        SetPointUp(GetBall().BALL_Court);
                    } else {
                        SetPointUp((GetBall().BALL_Court != 0) ? 0 : 1);
                    }
                } else {
                    // A fault on the computer's court gives that court's side a replay through
                    // onTimer. Otherwise the point is awarded at once.
                    if (GetBall().BALL_Court == GetComCharacter().CHARA_Court) {
                        mReplayWinnerCourt = GetBall().BALL_Court;
                        AddTimer(1, 0, this);
                    } else {
                        SetPointUp(GetBall().BALL_Court);
                    }
                }
                break;
            case 5:
            case 6:
            case 7:
                SetServiceCharacter(mServiceCharacer, mReceiveCharacer);
                break;
            case 8:
            case 10:
            case 13:
            case 14:
                // Tutorial message 14 moves the tutorial on and leaves here. The score report and
                // the result flow below are skipped.
                if (mTutorial == 1) {
                    if (msgType == 14) {
                        SetTutorial(1, 10);

                        break;
                    }
                } else if (mTutorial == 2) {
                    if (msgType == 14) {
                        SetTutorial(2, 15);

                        break;
                    }
                }

                if (!mPVP) {
                    if (mBossStage) {
                        // Win means a strictly greater user score, so a tie is reported as Lose.
                        // When mLeague is neither 0 nor 1, no event is sent.
                        Analytics.SendEvent("GameScore_Boss", GetStageTitle() + " : " + (mGamePoint[0] > mGamePoint[1] ? "Win" : "Lose"), mGamePoint[0] + " : " + mGamePoint[1]);
                    } else if (mGuest) {
                        Analytics.SendEvent("GameScore_Guest", GetStageTitle() + " : " + (mGamePoint[0] > mGamePoint[1] ? "Win" : "Lose"), mGamePoint[0] + " : " + mGamePoint[1]);
                    } else {
                        if (mLeague == 0) {
                            Analytics.SendEvent("GameScore_Worldtour", GetStageTitle() + " : " + (mGamePoint[0] > mGamePoint[1] ? "Win" : "Lose"), mGamePoint[0] + " : " + mGamePoint[1]);
                        } else if (mLeague == 1) {
                            Analytics.SendEvent("GameScore_Championship", GetStageTitle() + " : " + (mGamePoint[0] > mGamePoint[1] ? "Win" : "Lose"), mGamePoint[0] + " : " + mGamePoint[1]);
                        }
                    }
                }

                SetGameState(8);
                AddDarkBackground(200);

                Log("@#$#$", "eeeeeeeeeeeeeeeeeeee " + mLeague + ", " + mCardSocketSet.getCount());

                if (mLeague == 0 && mCardSocketSet.getCount() > 0 && mExp > 0) {
                    // The multiply-assign works on an int, so each product is cut back to a whole
                    // number. For example, mExp 55 with 1 point gives 22, and mExp 3 with 0 points
                    // gives 0. Scores of 4 or more match no case and keep the full mExp.
                    int lPlayExp = mExp;

                    // 획득 점수에 따라 경험치 비율 적용
                    switch (mGamePoint[0]) {
                        case 0:
                            lPlayExp *= .2f;
                            break;
                        case 1:
                            lPlayExp *= .4f;
                            break;
                        case 2:
                            lPlayExp *= .6f;
                            break;
                        case 3:
                            lPlayExp *= .8f;
                            break;
                    }

                    Log("@#$#$", "EEEEEEEEEEEEEEEEEEEEEEEEE " + mExp + ", " + lPlayExp);

                    AddPopupChild(new CardExpUpBoard(lPlayExp, mBonusExpPercent, mCardSocketSet, this));
                } else {
                    // The exp board is skipped here, but its destroy handler is still called so
                    // the end-of-game flow goes on as if the board had been closed.
                    onCardExpUpBoardDistroy();
                }
                break;
            case 9:
                if (mPVP) {
                    if (GetUserCharacter().CHARA_Court == 0) {
                        SetPointUp(GetBall().BALL_Court);
                    } else {
                        SetPointUp((GetBall().BALL_Court != 0) ? 0 : 1);
                    }
                } else {
                    if (GetBall().BALL_Court == GetComCharacter().CHARA_Court) {
                        mReplayWinnerCourt = GetBall().BALL_Court;
                        AddTimer(1, 0, this);
                    } else {
                        SetPointUp(GetBall().BALL_Court);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onTimer(Timer timer, int type) {
        if (type == 0) {
            // A point won by the computer always plays replay 6.
            if (mReplayWinnerCourt == GetComCharacter().CHARA_Court) {
                SetReplay(6, 1, mReplayWinnerCourt);
            } else {
                // If the bounce lands within 40 units of a side line or the top line, the skill is
                // not 10 or 11, and a 30% roll passes, the near-line replay 4 plays.
                if (((WipiTools.ABS(mLastHitBall.BALL_BoundPointX - SAFELINE_LEFT) < 40) || (WipiTools.ABS(mLastHitBall.BALL_BoundPointX - SAFELINE_RIGHT) < 40) || (WipiTools.ABS(mLastHitBall.BALL_BoundPointZ - SAFELINE_TOP) < 40))
                        && mLastHitBall.BALL_ActiveSkill != 10 && mLastHitBall.BALL_ActiveSkill != 11 && WipiRand.CheckPercent(30)) {
                    SetReplay(4, 1, mReplayWinnerCourt);
                } else {
                    // Cases 0 to 3 pick replays 1, 2, 3 and 5. Any other value plays no replay.
                    switch (WipiRand.Rand(0, 4)) {
                        case 0:
                            SetReplay(1, 1, mReplayWinnerCourt);
                            break;
                        case 1:
                            SetReplay(2, 1, mReplayWinnerCourt);
                            break;
                        case 2:
                            SetReplay(3, 1, mReplayWinnerCourt);
                            break;
                        case 3:
                            SetReplay(5, 1, mReplayWinnerCourt);
                            break;
                    }
                }
            }
        } else if (type == 1) {
            // Type 1 fires the swing for the user only while the game is in state 2 and the user
            // is the server.
            if (mGameState == 2 && mServiceCharacer == GetUserCharacter()) {
                TouchSwing(0);
            }
        } else if (type == 2) {
            // 멀티 연결 끊김 체크
            if (mPVP && mNetworkDisconnectCheck == 0) {
                // This flag is set only once: a check already at 1 is never reset here.
                mNetworkDisconnectCheck = 1;
                mNetworkDisconnectDraw = true;
            }
        }
    }

    @Override
    public void onButtonTouch(SkillButton button) {
        if (mAuto) {
            return;
        }

        if (IsFastSwing()) {
            return;
        }

        if (mGameState == 4) {
            Character character = GetUserCharacter();

            // A skill fires only when all of these hold: the user has control, a swing target
            // exists, no other skill button is ready, status slot 6 is clear, the character is not
            // below the ground threshold, and the cooldown is full. If any of them fails, a plain
            // swing follows.
            if (CheckControlable() && GetSwingTarget() != null && GetReadySkillButton() == null && character.CHARA_Status[6] == 0 && character.mPosition.y > -character.mScale.y / 2.0f - 1 && button.GetCharacterSkill().GetCooldownLerp() == 1) {
                switch (mTutorial) {
                    case 1:
                    case 2:
                        // During tutorial steps 2 and 11 with no tutorial scene shown, skill
                        // touches are ignored. Steps 3 and 12 resume the paused game.
                        if ((mTutorialStep == 2 || mTutorialStep == 11) && GetTutorialScene() == null) {
                            return;
                        } else if ((mTutorialStep == 3 || mTutorialStep == 12) && GetTutorialScene() == null) {
                            Resume();
                        }
                        break;

                    default:
                        break;
                }

                button.SetReady();
                button.Click();

                // mSkillZoomIn is true only while TouchSwing and SetZoomIn run for this skill
                // swing.
                mSkillZoomIn = true;
                TouchSwing(0);
                SetZoomIn(GetUserCharacter(), GetUserCharacter().CHARA_TargetBall);
                mSkillZoomIn = false;
                return;
            }
        }

        TouchSwing(0);
    }

    @Override
    public void onPrizeLayerChangeStep(int step) {
        switch (mTutorial) {
            case 1:
                switch (mTutorialStep) {
                    case 5:
                        if (step == 2) {
                            SetTutorial(1, 6);
                        }
                        break;
                    case 6:
                        if (step == 4) {
                            SetTutorial(1, 7);
                        }
                        break;
                    case 7:
                    case 8:
                        if (step == 4) {
                            SetTutorial(1, 9);
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetPrize(Prize prize) {
        if (mTutorial == 2) {
            ((PrizeLayer) GetChild(30004)).SetTutorial(0);
        }

        // With no send listener, the prize is neither reported nor sounded.
        if (mGameStageSendListener != null) {
            PlaySound(SOUND_ITEMGET, false);

            CardData lCardData = null;

            if (prize.GetCard() != null) {
                lCardData = prize.GetCard().getCardData();
            }

            mGameStageSendListener.onGameStageSend_LoadingOn();
            mGameStageSendListener.onGameStageSend_GetItem(prize.GetCoin(), lCardData);
        }
    }

    @Override
    public boolean onPrizeLayerButtonTouch(int type) {
        boolean lShouldShow = true;

        if (mTutorial == 1) {
            // Button 1 in tutorial steps 7 and 8 returns false and moves the tutorial to step 8
            // instead.
            if ((mTutorialStep == 7 || mTutorialStep == 8) && type == 1) {
                lShouldShow = false;

                SetTutorial(1, 8);
            }
        }

        return lShouldShow;
    }

    @Override
    public void onPrizeLayerDistroy() {
        if (mBossStage) {
            // The boss result board, which offers a continue, appears only when the user lost, has
            // used no continue yet and still holds at least one ticket. In every other case the
            // stage exits.
            if (mGameScore[0] > mGameScore[1] || mBossContinueCount > 0 || mBossContinueTicketCount <= 0) {
                Exit(false);
            } else {
                AddPopupChild(new BossResultBoard(this));
            }
        } else {
            // Retry is offered only if mRetry is set and rounds remain. On the last round (mRound
            // == mTotalRound) it is never shown.
            AddPopupChild(new WorldTourResultBoard(mRound, mGameScore[0] > mGameScore[1], mRetry && mRound < mTotalRound, this));
        }
    }

    @Override
    public void onPrizeLayerRetry() {
        if (mGameStageSendListener != null) {
            // Retry type is 0 in tutorial 1 and 10 otherwise.
            int lRetryType = mTutorial == 1 ? 0 : 10;

            mGameStageSendListener.onGameStageSend_LoadingOn();
            mGameStageSendListener.onGameStageSend_WorldTour_RetryPrize(lRetryType);
        } else {
            ((PrizeLayer) GetChild(30004)).Retry();
        }
    }
}

package com.solmerex.smashpangpang2.game;
import com.solmerex.base.PhysicsObject;
import com.solmerex.base.PhysicsWorld;
import com.solmerex.base.TimerListener;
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

public class GameStage extends PhysicsWorld implements GameStageDefine, BallListener,
        GameMessageListener, TimerListener, SkillButtonListener,
        GameStageRecvListener, PrizeLayerListener, WorldTourResultBoardListener,
        ChampionshipResultBoardListener, BossResultBoardListener,
        RankingResultBoardListener, GameMenuBoardListener, GameSetupBoardListener,
        GlobalTextWindowListener, CardExpUpBoardListener, TutorialSceneListener,
        BaseButtonListener, GoogleRealtimeMultiplayerListener, MoveCoinListener,
        VSLayerListener {

    public String mNetworkVsUserID;
    public int mNetworkDisconnectCheck;
    public int mGamePlayerCount;
    public int mGameState;
    public int mGameType;
    public boolean mPVP;
    public boolean mAuto;
    public int mTutorial;
    private int mTutorialStep;
    public int SAFELINE_LEFT;
    public int SAFELINE_RIGHT;

    private void AIProcess() {
        // In tutorial modes 1 and 2 the AI only acts on steps 2, 5, 11 and 14, and only while no
        // tutorial scene is open. Every other step returns before any character moves.
        if(mTutorial == 1 || mTutorial == 2){

            if(mTutorialStep != 2 && mTutorialStep != 5 && mTutorialStep != 11 && mTutorialStep != 14 || GetTutorialScene() != null) {
                return;
            }
        }

        Character character;
        // Characters are read by index until the first null, so the list must have no gaps. A null
        // in the middle would hide every character after it.
        for (int i = 0; ; i++) {
            character = GetCharacter(i);
            if (character == null) {break;}
            // In connected network PVP the enemy side is driven by the remote player, so the local
            // AI skips it. After a disconnect is flagged, the local AI takes the enemy over again.
            if (mPVP == true && mNetworkDisconnectCheck == 0 && mNetworkVsUserID != null && character.IsEnemyTeam() == true) {
                continue;
            }
            // A nonzero status slot 6 excludes the character from all AI this tick, including the
            // rotation at the end.
            if (character.CHARA_Status[6] != 0) {continue;}

            Ball targetBall = character.CHARA_TargetBall;
            // A ball whose type has become -1 is dropped as the target. Everything below then
            // treats the character as having no target ball.
            if (targetBall != null && targetBall.mType == -1) {
                character.SetTargetBall(null);
                targetBall = null;
            }

            // Movement, item, obstacle and swing decisions only run in game state 4 with a live
            // target ball. The facing update further down runs regardless of state.
            if ((mGameState == 4) && (targetBall != null) ) {

                if (mGamePlayerCount == 1) {
                    if (character.mType == 1) {
                        if (targetBall.BALL_Court == character.CHARA_Court) {

                            if (character.CHARA_Item[0] != 0 && character.CHARA_ActivateItem == -1) {
                                if (character.CHARA_AliveCount % 15 == 0) {
                                    // The activation chance grows 5% per held item, checked every
                                    // 15 ticks. For example, 2 items give 20 + 2 * 5 = 30%.
                                    if (WipiRand.CheckPercent(20 + character.CHARA_ItemCount * 5)) {
                                        character.SetActivateItem(0);
                                    }
                                }
                            }

                            if (character.CHARA_MyBall == 0) {
                                // For active skill 8, the character only moves while the ball is
                                // within 150 in z. Any other skill does not depend on distance.
                                if (targetBall.BALL_ActiveSkill != 8 || (targetBall.BALL_ActiveSkill == 8 && WipiTools.ABS(targetBall.mPosition.z - character.mPosition.z) <= 150.0f) ) {

                                    // Motions 0-3 and 7 are swings, and 11-13 are ready poses. In
                                    // all of these the move target is left alone so the animation
                                    // is not interrupted.
                                    if (character.CHARA_Motion != 0 && character.CHARA_Motion != 1 && character.CHARA_Motion != 2 && character.CHARA_Motion != 3 && character.CHARA_Motion != 7) {
                                        switch (character.CHARA_Motion) {
                                            case 11:
                                            case 12:
                                            case 13:
                                                break;
                                            default:
                                                // 난이도에 따라 이동 알고리즘 처리 율 조정
                                                if (character.CHARA_AliveCount % (int) (28.0f - character.GetAILV_Lerp(0) * 27.0f) == 0) {
                                                    if (targetBall.BALL_ActiveSkill == 10 || targetBall.BALL_ActiveSkill == 11) {
                                                        character.CheckMovePoint(targetBall, false, mGamePlayerCount);
                                                    }
                                                    // 리턴 포인트로 이동
                                                    else {
                                                        // The return point is tried first. The ball's
                                                        // landing point is the fallback when no return point
                                                        // is found.
                                                        if (character.CheckMovePoint(targetBall, true, mGamePlayerCount) == false) {
                                                            // 상대 공 낙하 포인트로 이동
                                                            character.CheckMovePoint(targetBall, false, mGamePlayerCount);
                                                        }
                                                    }
                                                }
                                                // 공의 Z 위치에 따라 전후 이동
                                                else {
                                                    if (WipiTools.ABS(character.mPosition.z - targetBall.mPosition.z) < 100.0f)
                                                        character.CheckMovePoint(targetBall, false, mGamePlayerCount);
                                                }
                                                break;
                                        }
                                    }
                                }
                            }

                            // Once the ball has passed behind the character on its own court, any
                            // reserved motion is cancelled, since a swing would miss.
                            if ((character.CHARA_Court == 0 && character.mPosition.z < targetBall.mPosition.z) ||
                                    (character.CHARA_Court == 1 && character.mPosition.z > targetBall.mPosition.z)) {
                                character.ResetReserveMotion();
                            }
                        } else {
                            if (character.CHARA_Motion == 10 && WipiRand.CheckPercent(35)) {
                                int px = 0;
                                int py = 0;
                                // A higher level lerp widens the margin kept from the safe lines.
                                // At lerp 0.3 the x range is [SAFELINE_LEFT+30,
                                // SAFELINE_RIGHT-30].
                                int range = (int) (character.GetAILV_Lerp(1) * 100.0f);
                                if (character.CHARA_Court == 0) {
                                    px = WipiRand.Rand(SAFELINE_LEFT + range, SAFELINE_RIGHT - range);
                                    // Court 0 idles in the z band 653..953 and court 1 in the band
                                    // -50..250. Each band is its own baseline area.
                                    py = WipiRand.Rand(653, 953);
                                } else {
                                    px = WipiRand.Rand(SAFELINE_LEFT + range, SAFELINE_RIGHT - range);
                                    py = WipiRand.Rand(-50, 250);
                                }
                                // Setting the same point again is skipped so an idle character's
                                // move state is not restarted.
                                if (character.mPosition.x != px || character.mPosition.z != py) {
                                    character.SetMoveTarget(px, py);
                                }
                            }
                        }
                    } else {    // 펫
                        Character owner = GetPairCharacter(character);
                        // A pet closer than 70 to its owner steps 10 units along the owner-to-pet
                        // angle to avoid overlapping the owner.
                        if (GetCharacterDistance(owner, character) < 70.0f) {
                            if (character.CHARA_Motion == 10 || character.CHARA_Motion == 6) {
                                float ownerAngle = GetCharacterAngle(owner, character);
                                character.SetMoveTarget(character.mPosition.x + WipiTools.GetArcX(ownerAngle, 10.0f), character.mPosition.z + WipiTools.GetArcY(ownerAngle, 10.0f));
                            }
                        } else {
                            // A pet far from its owner wanders only when idle, every 10 ticks, at
                            // 35%, within the full safe lines and no margin.
                            if (character.CHARA_Motion == 10 && character.CHARA_AliveCount % 10 == 0) {
                                if (WipiRand.CheckPercent(35)) {
                                    int px = 0;
                                    int py = 0;
                                    if (character.CHARA_Court == 0) {
                                        px = WipiRand.Rand(SAFELINE_LEFT, SAFELINE_RIGHT);
                                        py = WipiRand.Rand(653, 953);
                                    } else {
                                        px = WipiRand.Rand(SAFELINE_LEFT, SAFELINE_RIGHT);
                                        py = WipiRand.Rand(-50, 250);
                                    }
                                    if (character.mPosition.x != px || character.mPosition.z != py) {
                                        character.SetMoveTarget(px, py);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // The front partner (pair position 0) leaves the ball to its partner while the
                    // ball's hit count is at most 1. Once the ball has been hit twice or more,
                    // either partner may chase it.
                    if ((character.CHARA_PairPosition == 0 && targetBall.BALL_HitCount <= 1) == false) {
                        if (targetBall.BALL_Court == character.CHARA_Court) {

                            if (character.CHARA_Item[0] != 0 && character.CHARA_ActivateItem == -1) {
                                if (character.CHARA_AliveCount % 15 == 0) {
                                    if (WipiRand.CheckPercent(20 + character.CHARA_ItemCount * 5)) {
                                        character.SetActivateItem(0);
                                    }
                                }
                            }

                            if (character.CHARA_MyBall == 0) {
                                if (targetBall.BALL_ActiveSkill != 8 || (targetBall.BALL_ActiveSkill == 8 && WipiTools.ABS(targetBall.mPosition.z - character.mPosition.z) <= 150.0f) ) {

                                    if (character.CHARA_Motion != 0 && character.CHARA_Motion != 1 && character.CHARA_Motion != 2 && character.CHARA_Motion != 3 && character.CHARA_Motion != 7) {
                                        switch (character.CHARA_Motion) {
                                            case 11:
                                            case 12:
                                            case 13:
                                                break;
                                            default:
                                                // 난이도에 따라 이동 알고리즘 처리 율 조정
                                                if (character.CHARA_AliveCount % (int) (28.0f - character.GetAILV_Lerp(0) * 27.0f) == 0) {
                                                    if (targetBall.BALL_ActiveSkill == 10 || targetBall.BALL_ActiveSkill == 11) {
                                                        character.CheckMovePoint(targetBall, false, mGamePlayerCount);
                                                    }
                                                    // 리턴 포인트로 이동
                                                    else {
                                                        if (character.CheckMovePoint(targetBall, true, mGamePlayerCount) == false) {
                                                            // 상대 공 낙하 포인트로 이동
                                                            character.CheckMovePoint(targetBall, false, mGamePlayerCount);
                                                        }
                                                    }
                                                }
                                                // 공의 Z 위치에 따라 전후 이동
                                                else {
                                                    if (WipiTools.ABS(character.mPosition.z - targetBall.mPosition.z) < 100.0f)
                                                        character.CheckMovePoint(targetBall, false, mGamePlayerCount);
                                                }
                                                break;
                                        }
                                    }
                                }
                            }

                            if ((character.CHARA_Court == 0 && character.mPosition.z < targetBall.mPosition.z) ||
                                    (character.CHARA_Court == 1 && character.mPosition.z > targetBall.mPosition.z)) {
                                character.ResetReserveMotion();
                            }

                            if( character.CHARA_ReserveMotion == 11) {
                            } else if( character.CHARA_ReserveMotion == 12) {
                            }

                        } else {
                            if (character.CHARA_Motion == 10 && WipiRand.CheckPercent(50)) {
                                int px = 0;
                                int py = 0;
                                int range = 0;
                                Character pairCharacter = GetPairCharacter(character);

                                if (character.CHARA_Court == 0) {
                                    if (character.CHARA_PairPosition == 0) {
                                        // Idle depth per court and pair position: court 0 uses 551
                                        // for the front partner and 853 for the back, and court 1
                                        // uses 351 and 50. Each is jittered by ±50.
                                        py = 551 + WipiRand.Rand(-50, 50);
                                    } else {
                                        py = 853 + WipiRand.Rand(-50, 50);
                                    }
                                } else {
                                    if (character.CHARA_PairPosition == 0) {
                                        py = 351 + WipiRand.Rand(-50, 50);
                                    } else {
                                        py = 50 + WipiRand.Rand(-50, 50);
                                    }
                                }

                                // The x jitter grows with level, from 10 at lerp 0 to 60 at lerp
                                // 1.
                                range = 10 + (int) (50.0f * character.GetAILV_Lerp(1));

                                if (character.IsUserTeam() == true) {
                                    // The court is 416 wide, with its centre at 208 and its two
                                    // lanes at 104 and 312. When both user-team partners share a
                                    // side, the one nearer the centre crosses to the other lane.
                                    if ((character.mPosition.x < 416.0f / 2 && pairCharacter.mPosition.x < 416.0f / 2) || (character.mPosition.x > 416.0f / 2 && pairCharacter.mPosition.x > 416.0f / 2)) {

                                        if (WipiTools.ABS(character.mPosition.x - 416.0f / 2) < WipiTools.ABS(pairCharacter.mPosition.x - 416.0f / 2)) {
                                            if (character.mPosition.x < 416.0f / 2) {
                                                px = (416 / 4) * 3 + WipiRand.Rand(-range, range);
                                            } else {
                                                px = (416 / 4) + WipiRand.Rand(-range, range);
                                            }
                                        } else {
                                            if (character.mPosition.x > 416.0f / 2) {
                                                px = (416 / 4) * 3 + WipiRand.Rand(-range, range);
                                            } else {
                                                px = (416 / 4) + WipiRand.Rand(-range, range);
                                            }
                                        }

                                    } else {
                                        // When the partners are already on opposite sides, each
                                        // one keeps to the lane of its own side.
                                        if (character.mPosition.x > 416.0f / 2) {
                                            px = (416 / 4) * 3 + WipiRand.Rand(-range, range);
                                        } else {
                                            px = (416 / 4) + WipiRand.Rand(-range, range);
                                        }
                                    }
                                } else {
                                    // On the enemy team the front partner keeps its side, and the
                                    // back partner takes the lane opposite its partner.
                                    if (character.CHARA_PairPosition == 0) {
                                        if (character.mPosition.x > 416.0f / 2) {
                                            px = (416 / 4) * 3 + WipiRand.Rand(-range, range);
                                        } else {
                                            px = (416 / 4) + WipiRand.Rand(-range, range);
                                        }
                                    } else {
                                        if (pairCharacter.mPosition.x < 416.0f / 2) {
                                            px = (416 / 4) * 3 + WipiRand.Rand(-range, range);
                                        } else {
                                            px = (416 / 4) + WipiRand.Rand(-range, range);
                                        }
                                    }
                                }

                                if (character.mPosition.x != px || character.mPosition.z != py) {
                                    character.SetMoveTarget(px, py);
                                }
                            }
                        }
                    }
                }

                // 아이템 이동
                if (character.CHARA_Motion == 10) {
                    // Characters with item attribute 0 go for the item box only while the ball is
                    // on the other court. The one exception is a one-player pet, which may go even
                    // while the ball is on its own court.
                    if (character.CHARA_Attribute[0] > 0 && (targetBall.BALL_Court != character.CHARA_Court || (mGamePlayerCount == 1 && character.mType == 2))) {
                        if (character.CHARA_AliveCount % 10 == 0) {
                            if (WipiRand.CheckPercent(35)) {
                                ItemBox itemBox = GetItemBox(character.CHARA_Court);
                                if (itemBox != null) {
                                    // The item box's z distance from 451 splits the court into a
                                    // near half and a far half at 225. In doubles the front
                                    // partner takes items in the near half and the back partner
                                    // takes those in the far half.
                                    float compareY = WipiTools.ABS(itemBox.mPosition.z - 451.0f);
                                    if (mGamePlayerCount == 1 || (character.CHARA_PairPosition == 0 && compareY < 225.0f) || (character.CHARA_PairPosition == 1 && compareY >= 225.0f)) {

                                        int px = (int) itemBox.mPosition.x;
                                        int py = (int) itemBox.mPosition.z;

                                        if (character.mPosition.x != px || character.mPosition.z != py) {
                                            character.SetMoveTarget(px, py);
                                        }

                                    }
                                }
                            }
                        }
                    }
                }

                // 가까운 방해 오브젝트 위치로 이동
                if (character.CHARA_Motion == 10) {
                    // Only a one-player pet with attribute 2 heads for the nearest obstacle, every
                    // 10 ticks at 35%.
                    if (character.CHARA_Attribute[2] > 0 && mGamePlayerCount == 1 && character.mType == 2) {
                        if (character.CHARA_AliveCount % 10 == 0) {
                            if (WipiRand.CheckPercent(35)) {
                                PhysicsObject badObject = GetNearBadObject(character);
                                if (badObject != null) {
                                    int px = (int) badObject.mPosition.x;
                                    int py = (int) badObject.mPosition.z;

                                    if (character.mPosition.x != px || character.mPosition.z != py) {
                                        character.SetMoveTarget(px, py);
                                    }
                                }
                            }
                        }
                    }
                }

                // 스킬카드 작업
                if (character.mType == 1 || mGamePlayerCount == 2) {
                    // While a target point is set, the user's pet is pulled out of ready poses
                    // 11-13 back to motion 10.
                    if (character == GetUserPet() && GetTargetPoint() != null) {
                        switch (character.CHARA_Motion) {
                            case 11:
                            case 12:
                            case 13:
                                character.SetMotion(10, true);
                        }
                    } else {
                        if (character.CHARA_IsUser == true && mAuto == false) {
                            if (mGameType != 1 && targetBall != null) {
                                // A swing is only considered before the second bounce, while the
                                // character is near the ground (y above -scaleY/2 - 1), and when
                                // the ball's bounce point is in.
                                if (targetBall.BALL_Bound < 2 && character.mPosition.y > -character.mScale.y / 2.0f - 1.0f) {
                                    if (character.CHARA_Court == targetBall.BALL_Court && CheckBallIn(targetBall.BALL_BoundPointX, targetBall.BALL_BoundPointZ, targetBall.mScale.x, targetBall.mScale.z)) {

                                        // The ball must be moving toward this character's court
                                        // and reach it within about three frames of its current z
                                        // force. It must also not yet be behind the character.
                                        if ((character.CHARA_Court == 0 && character.mPosition.z >= targetBall.mPosition.z && character.mPosition.z - targetBall.mForce.z * 3 < targetBall.mPosition.z && targetBall.mForce.z > 0) ||
                                                (character.CHARA_Court == 1 && character.mPosition.z <= targetBall.mPosition.z && character.mPosition.z - targetBall.mForce.z * 3 > targetBall.mPosition.z && targetBall.mForce.z < 0)) {
                                            // The user's manual swing only fires when a skill
                                            // button is ready. Its pending swing target is deleted
                                            // first.
                                            if (GetReadySkillButton() != null) {
                                                DeleteSwingTarget();
                                                switch (character.CHARA_Motion) {
                                                    case 0:
                                                    case 1:
                                                    case 2:
                                                    case 3:
                                                    case 7:
                                                        break;
                                                    case 11:
                                                        // Within 50 in x the ready pose plays its matching
                                                        // near swing. Within 130 the character gets a 10
                                                        // push toward the ball and plays the lunge. Beyond
                                                        // 130 nothing is played.
                                                        if ((WipiTools.ABS(character.mPosition.x - targetBall.mPosition.x) < 50.0f)) {
                                                            character.SetMotion(0, true);
                                                        } else if ((WipiTools.ABS(character.mPosition.x - targetBall.mPosition.x) < 130.0f)) {
                                                            if (character.CHARA_Court == 0) {
                                                                character.AddForce(-10, 0, 0);
                                                            } else {
                                                                character.AddForce(10, 0, 0);
                                                            }
                                                            character.SetMotion(1, true);
                                                        }
                                                        break;
                                                    case 12:
                                                        if ((WipiTools.ABS(character.mPosition.x - targetBall.mPosition.x) < 50.0f)) {
                                                            character.SetMotion(3, true);
                                                        } else if ((WipiTools.ABS(character.mPosition.x - targetBall.mPosition.x) < 130.0f)) {
                                                            if (character.CHARA_Court == 0) {
                                                                character.AddForce(10, 0, 0);
                                                            } else {
                                                                character.AddForce(-10, 0, 0);
                                                            }
                                                            character.SetMotion(2, true);
                                                        }
                                                        break;
                                                    case 13:
                                                        character.SetMotion(7, true);
                                                        break;
                                                    default:
                                                        // A ball at y between -90 and -75 and within 20 in x
                                                        // takes the overhead swing 7. A lower ball (y above
                                                        // -50) takes a side swing chosen by which side of
                                                        // the character it is on.
                                                        if (targetBall.mPosition.y > -90.0f && targetBall.mPosition.y < -75.0f &&
                                                                WipiTools.ABS(character.mPosition.x - targetBall.mPosition.x) < 20) {
                                                            character.SetAutoSwingPower();
                                                            character.SetMotion(7, true);
                                                        } else if (targetBall.mPosition.y > -50.0f) {
                                                            character.SetAutoSwingPower();
                                                            if ((character.CHARA_Court == 0 && targetBall.mPosition.x < character.mPosition.x) ||
                                                                    (character.CHARA_Court == 1 && targetBall.mPosition.x >= character.mPosition.x)) {
                                                                if ((WipiTools.ABS(character.mPosition.x - targetBall.mPosition.x) < 50.0f)) {
                                                                    character.SetMotion(0, true);
                                                                } else if ((WipiTools.ABS(character.mPosition.x - targetBall.mPosition.x) < 130.0f)) {
                                                                    if (character.CHARA_Court == 0) {
                                                                        character.AddForce(-10, 0, 0);
                                                                    } else {
                                                                        character.AddForce(10, 0, 0);
                                                                    }
                                                                    character.SetMotion(1, true);
                                                                }
                                                            } else {
                                                                if ((WipiTools.ABS(character.mPosition.x - targetBall.mPosition.x) < 50.0f)) {
                                                                    character.SetMotion(3, true);
                                                                } else if ((WipiTools.ABS(character.mPosition.x - targetBall.mPosition.x) < 130.0f)) {
                                                                    if (character.CHARA_Court == 0) {
                                                                        character.AddForce(10, 0, 0);
                                                                    } else {
                                                                        character.AddForce(-10, 0, 0);
                                                                    }
                                                                    character.SetMotion(2, true);
                                                                }
                                                            }
                                                        }
                                                        break;
                                                }
                                            }
                                            // Once any swing motion is set, the facing is locked
                                            // to the ready power, the target point is cleared and
                                            // the AI state is reset.
                                            if (character.CHARA_Motion == 0 || character.CHARA_Motion == 1 || character.CHARA_Motion == 2 ||
                                                    character.CHARA_Motion == 3 || character.CHARA_Motion == 7) {
                                                character.SetMoveAngle(character.CHARA_ReadyPowerX, character.CHARA_ReadyPowerZ);
                                                DeleteTargetPoint();
                                                character.ResetAI();
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            if(targetBall != null) {
                                if (targetBall.BALL_Bound < 2 && character.mPosition.y > -character.mScale.y / 2.0f - 1.0f) {
                                    // The same front-partner rule applies to swings: with pair
                                    // position 0 and a hit count of at most 1, the character does
                                    // not swing.
                                    if ((character.CHARA_PairPosition == 0 && targetBall.BALL_HitCount <= 1) == false) {
                                        if (character.CHARA_Court == targetBall.BALL_Court && CheckBallIn(targetBall.BALL_BoundPointX, targetBall.BALL_BoundPointZ, targetBall.mScale.x, targetBall.mScale.z)) {
                                            if ((character.CHARA_Court == 0 && character.mPosition.z >= targetBall.mPosition.z && character.mPosition.z - targetBall.mForce.z * 3 < targetBall.mPosition.z && targetBall.mForce.z > 0) ||
                                                    (character.CHARA_Court == 1 && character.mPosition.z <= targetBall.mPosition.z && character.mPosition.z - targetBall.mForce.z * 3 > targetBall.mPosition.z && targetBall.mForce.z < 0)) {
                                                switch (character.CHARA_Motion) {
                                                    case 0:
                                                    case 1:
                                                    case 2:
                                                    case 3:
                                                    case 7:
                                                        break;
                                                    case 11:
                                                        // Bosses swing from ready poses at any x distance,
                                                        // without the 50/130 reach limits.
                                                        if (character.IsBoss() == true) {
                                                            character.SetMotion(0, true);
                                                            if (character.GetUsableSkill() != null) {
                                                                character.GetUsableSkill().SetReady();
                                                                SetZoomIn(character, targetBall);
                                                            }
                                                        } else if ((WipiTools.ABS(character.mPosition.x - targetBall.mPosition.x) < 50.0f)) {
                                                            character.SetMotion(0, true);
                                                            if (character.GetUsableSkill() != null) {
                                                                character.GetUsableSkill().SetReady();
                                                                SetZoomIn(character, targetBall);
                                                            }
                                                        } else if ((WipiTools.ABS(character.mPosition.x - targetBall.mPosition.x) < 130.0f)) {
                                                            if (character.CHARA_Court == 0) {
                                                                character.AddForce(-10, 0, 0);
                                                            } else {
                                                                character.AddForce(10, 0, 0);
                                                            }
                                                            character.SetMotion(1, true);
                                                            if (character.GetUsableSkill() != null) {
                                                                character.GetUsableSkill().SetReady();
                                                                SetZoomIn(character, targetBall);
                                                            }
                                                        }
                                                        break;
                                                    case 12:
                                                        if (character.IsBoss() == true) {
                                                            character.SetMotion(3, true);
                                                            if (character.GetUsableSkill() != null) {
                                                                character.GetUsableSkill().SetReady();
                                                                SetZoomIn(character, targetBall);
                                                            }
                                                        } else if ((WipiTools.ABS(character.mPosition.x - targetBall.mPosition.x) < 50.0f)) {
                                                            character.SetMotion(3, true);
                                                            if (character.GetUsableSkill() != null) {
                                                                character.GetUsableSkill().SetReady();
                                                                SetZoomIn(character, targetBall);
                                                            }
                                                        } else if ((WipiTools.ABS(character.mPosition.x - targetBall.mPosition.x) < 130.0f)) {
                                                            if (character.CHARA_Court == 0) {
                                                                character.AddForce(10, 0, 0);
                                                            } else {
                                                                character.AddForce(-10, 0, 0);
                                                            }
                                                            character.SetMotion(2, true);
                                                            if (character.GetUsableSkill() != null) {
                                                                character.GetUsableSkill().SetReady();
                                                                SetZoomIn(character, targetBall);
                                                            }
                                                        }
                                                        break;
                                                    case 13:
                                                        character.SetMotion(7, true);
                                                        if (character.GetUsableSkill() != null) {
                                                            character.GetUsableSkill().SetReady();
                                                            SetZoomIn(character, targetBall);
                                                        }
                                                        break;
                                                    default:
                                                        if (character.IsBoss() == true) {
                                                            if ((character.CHARA_Court == 0 && targetBall.mPosition.x < character.mPosition.x) ||
                                                                    (character.CHARA_Court == 1 && targetBall.mPosition.x >= character.mPosition.x)) {
                                                                character.SetMotion(0, true);
                                                            } else {
                                                                character.SetMotion(3, true);
                                                            }
                                                        } else {
                                                            if (targetBall.mPosition.y > -90.0f && targetBall.mPosition.y < -75.0f && WipiTools.ABS(character.mPosition.x - targetBall.mPosition.x) < 20) {
                                                                if (character.CHARA_Motion != 11 && character.CHARA_Motion != 12) {
                                                                    character.SetMotion(7, true);
                                                                }
                                                            } else if (targetBall.mPosition.y > -50.0f) {

                                                                boolean defence = true;
                                                                SwingTarget swingTarget;

                                                                // The user's AI partner holds back when the user's
                                                                // pending swing target is within 80 in x of the
                                                                // partner, so the two do not swing at the same ball.
                                                                if (character.CHARA_IsUser == false && character.IsUserTeam() == true) {
                                                                    if ((swingTarget = GetSwingTarget()) != null) {
                                                                        if (swingTarget.IsMiss() == false) {
                                                                            Character pairCharacter = GetPairCharacter(character);
                                                                            if (WipiTools.ABS(pairCharacter.mPosition.x - swingTarget.mPosition.x) < 80) {
                                                                                defence = false;
                                                                            }
                                                                        }
                                                                    }
                                                                }

                                                                if (defence == true) {
                                                                    if ((character.CHARA_Court == 0 && targetBall.mPosition.x < character.mPosition.x) ||
                                                                            (character.CHARA_Court == 1 && targetBall.mPosition.x >= character.mPosition.x)) {
                                                                        if ((WipiTools.ABS(character.mPosition.x - targetBall.mPosition.x) < 50.0f)) {
                                                                            character.SetMotion(0, true);
                                                                        } else if ((WipiTools.ABS(character.mPosition.x - targetBall.mPosition.x) < 130.0f)) {
                                                                            if (targetBall.mPosition.x > character.mPosition.x) {
                                                                                character.AddForce(10, 0, 0);
                                                                            } else {
                                                                                character.AddForce(-10, 0, 0);
                                                                            }
                                                                            character.SetMotion(1, true);
                                                                        }
                                                                    } else {
                                                                        if ((WipiTools.ABS(character.mPosition.x - targetBall.mPosition.x) < 50.0f)) {
                                                                            character.SetMotion(3, true);
                                                                        } else if ((WipiTools.ABS(character.mPosition.x - targetBall.mPosition.x) < 130.0f)) {
                                                                            if (targetBall.mPosition.x > character.mPosition.x) {
                                                                                character.AddForce(10, 0, 0);
                                                                            } else {
                                                                                character.AddForce(-10, 0, 0);
                                                                            }
                                                                            character.SetMotion(2, true);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }

                                                        // Every swing motion arms the usable skill and zooms
                                                        // the camera in, whichever branch set the motion.
                                                        if (character.CHARA_Motion == 0 || character.CHARA_Motion == 1 || character.CHARA_Motion == 2 ||
                                                                character.CHARA_Motion == 3 || character.CHARA_Motion == 7) {
                                                            if (character.GetUsableSkill() != null) {
                                                                character.GetUsableSkill().SetReady();
                                                                SetZoomIn(character, targetBall);
                                                            }
                                                        }
                                                        break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (character.mType == 1 || mGamePlayerCount == 2) {
                // -1 means no facing change this tick.
                float moveAngle = -1;
                switch (character.CHARA_Motion) {
                    case 0:
                    case 3:
                    case 7:
                        if(targetBall != null) {
                            if (character.CHARA_Court == targetBall.BALL_Court) {
                                Character enemy;
                                if (character.IsEnemyTeam()) {
                                    enemy = GetUserCharacter();
                                } else {
                                    enemy = GetComCharacter();
                                }
                                // When the ball is on the character's own court, the character
                                // faces the opposing main character. Otherwise it faces the ball's
                                // bounce point.
                                moveAngle = WipiTools.GetAngle360(character.mPosition.x, character.mPosition.z, enemy.mPosition.x, enemy.mPosition.z);
                            } else {
                                moveAngle = WipiTools.GetAngle360(character.mPosition.x, character.mPosition.z, targetBall.BALL_BoundPointX, targetBall.BALL_BoundPointZ);
                            }
                        }
                        break;
                    case 1:
                    case 2:
                        // During lunges 1 and 2 the facing snaps toward the net: 180 for court 1
                        // and 0 for court 0.
                        if (character.CHARA_Court == 1) {
                            moveAngle = 180;
                        } else {
                            moveAngle = 0;
                        }
                        break;
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                        // Idle and ready characters face the opponent only outside states 5 and 6,
                        // with a ball present that has not passed behind them.
                        if (mGameState != 5 && mGameState != 6 &&
                                (targetBall == null || (character.CHARA_Court == 0 && character.mPosition.z < targetBall.mPosition.z)) == false &&
                                (character.CHARA_Court == 1 && character.mPosition.z > targetBall.mPosition.z) == false) {

                            Character enemy;
                            if (character.IsEnemyTeam()) {
                                enemy = GetUserCharacter();
                            } else {
                                enemy = GetComCharacter();
                            }
                            moveAngle = WipiTools.GetAngle360(character.mPosition.x, character.mPosition.z, enemy.mPosition.x, enemy.mPosition.z);
                        }
                        break;
                }
                if (moveAngle != -1) {
                    // 목표 각도로 1/3씩 회전
                    character.SetMoveAngle(character.CHARA_MoveAngle + WipiTools.GetAngleChange(character.CHARA_MoveAngle, moveAngle) / 3.0f);
                }
            }
        }
    }
}

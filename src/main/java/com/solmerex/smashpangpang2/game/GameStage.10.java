package com.solmerex.smashpangpang2.game;
import com.solmerex.base.PhysicsCamera;
import com.solmerex.base.PhysicsWorld;
import com.solmerex.base.TimerListener;
import com.solmerex.base.XYWH;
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

public class GameStage
    extends PhysicsWorld
    implements GameStageDefine, BallListener, GameMessageListener, TimerListener, SkillButtonListener, GameStageRecvListener,
                     PrizeLayerListener, WorldTourResultBoardListener, ChampionshipResultBoardListener, BossResultBoardListener,
                     RankingResultBoardListener, GameMenuBoardListener, GameSetupBoardListener, GlobalTextWindowListener,
                     CardExpUpBoardListener, TutorialSceneListener, BaseButtonListener, GoogleRealtimeMultiplayerListener,
                     MoveCoinListener, VSLayerListener
{
    /////////////////
    // 네트워크 메세지
    /////////////////
    public boolean mPVP;            // PVP인지 PVE인지 구분함
    private boolean mNetworkEndGame;
    
    public int mReplayStep;         // 리플레이 단계
    public int mReplayType;         // 리플레이 타입
    public int mReplayWinnerCourt;  // 리플레이 때의 승자
    public int mReplayFrame;        // 리플레이 중 프레임
    public float mReplayAngle;      // 리플레이 중 회전이동
    public int mReplayAngleDirection;
    
    public Ball mZoomInBall;            // 줌인될 공
    public Character mZoomInCharacter;  // 줌인될 캐릭터
    public int mZoomInFrame;            // 줌 프레임
    
    
    public float mShakeX;
    public float mShakeY;
    
    public boolean mPause;
    
    public int mTrainingMaxCount;
    public float mTrainingSuccessCount;
    
    // 보스 스테이지 여부
    private boolean mBossStage;
    
    public int mLastPointUpCourt; // 점수가 올라간 코트 
    
    private GameStageSendListener mGameStageSendListener;
    
    public int mWinCount;
    public int[] mGamePoint;
    public int[] mGameScore;
    
    public int mServiceCourtLR;         // 0 또는 1
    public void SetGameMessage(int type)
    {
        
        CharacterResetAI();
        
        SetGameState(5);
        
        Character c = GetUserCharacter();
        
        // 서브중 바람빠지면 처리
        if ( c != null )
        {
            // A character caught in motion 6 when the message appears is forced into motion 10 so
            // it does not stay frozen in that pose.
            if ( c.CHARA_Motion == 6 )
            {
                c.SetMotion(10,true);
            }
        }
        
        DeleteTargetPoint();
        // Only one game message exists at a time, kept as the child with user data 1; a second
        // call while one is shown resets AI, state and target but adds no new message.
        if ( GetGameMessage() == null )
        {
            XYWH xywh = GetScreenXYWH();
            // The message box is 150 high and centred vertically: its top is the screen middle
            // minus 75.
            GameMessage m = new GameMessage(type,
                                            xywh.X,
                                            xywh.Y+xywh.H/2 - 75,
                                            xywh.W,
                                            150,
                                            mGamePoint,mGameScore,
                                            mTrainingMaxCount,
                                            mTrainingSuccessCount);
            m.SetUserData(1);
            m.SetListener(this);
            AddChild(m);
        }
    }
    public GameMessage GetGameMessage()
    {
        return (GameMessage)GetChild(1);
    }
    public int GetGameMessageType()
    {
        GameMessage gm = (GameMessage)GetChild(1);
        if ( gm == null ) { return -1; }
        return gm.GetGameMessageType();
    }
    /**
     * Input is blocked while paused or while any game message is on screen.
     */
    public boolean CheckControlable()
    {
        if ( mPause      == true ) { return false; }
        if ( GetGameMessage() != null ) { return false; }
        return true;
    }
    /**
     * Points are saved on every increment, so a restored game resumes with the same point count.
     */
    public void AddWinnerPoint(int court)
    {
        mGamePoint[court]++;
        SaveGameData();
    }
    public void AddWinnerScore(int court)
    {
        mGameScore[court]++;
    }
    
    public void SetPointUp(int court)
    {
        int messageType;
        
        Ball b = GetBall();
        
        Character myCharacter = GetUserCharacter();
        Character comCharacter = GetComCharacter();

        AddWinnerPoint(court);
        
        // 올라간 코트 위치 저장
        mLastPointUpCourt = court;
        
        if ( GetComCharacter() != null )
        {
            GetComCharacter().RefreshMoveSpeed();
        }
        
        if ( GetComPet() != null )
        {
            GetComPet().RefreshMoveSpeed();
        }
        if ( b != null && myCharacter != null )
        {
            // The "point by bad" notice is sent only when the user's court scored, the ball ended
            // on the other court, and the ball's combo score is exactly 2.
            if ( mLastPointUpCourt == myCharacter.CHARA_Court && 
                 mLastPointUpCourt != b.BALL_Court &&
                 b.BALL_ComboScore == 2 )
            {
                if ( mGameStageSendListener != null )
                {
                    mGameStageSendListener.onGameStageSend_GamePlay_PointByBad();
                }
            }
            
            // Pet으로 점수획득
            if ( mLastPointUpCourt == myCharacter.CHARA_Court && 
                 mLastPointUpCourt != b.BALL_Court &&
                 b.BALL_LastHitChara == GetUserPet() 
                 )
            {
                
                if ( mGameStageSendListener != null )
                {
                    mGameStageSendListener.onGameStageSend_GamePlay_PointByPet();
                }
            }
        }

        // 둘 다 4점 미만이거나 2점차가 나지 않으면 게임 계속
        if ( ( (mGamePoint[0] < 4) && (mGamePoint[1] < 4) )
              || (WipiTools.ABS(mGamePoint[0] - mGamePoint[1]) < 2 ) ) 
        {
            messageType = 5;
            // The serve alternates after every point that does not end the game.
            mServiceCourtLR = mServiceCourtLR == 0 ? 1 : 0;
            
            // 둘 다 3점 이상이고 2점차 미만
            if ( mGamePoint[0] >= 3 && 
                 mGamePoint[1] >= 3 &&
                 (WipiTools.ABS(mGamePoint[0] - mGamePoint[1]) < 2 ) )
            {
                if ( mGamePoint[0] == mGamePoint[1] ) // 듀스
                {
                    messageType = 6;
                }
                else
                {
                    messageType = 7;
                }
            }
        }
        else
        {
            // 게임 종료
            
            AddWinnerScore(court);
            
            if ( mGamePoint[0] > mGamePoint[1] )
            {
                // 보스전은 끝장
                if ( mBossStage == true )
                {
                    if ( comCharacter != null )
                    {
                        if ( comCharacter.CHARA_HP > 0 )
                        {
                            comCharacter.Damage(comCharacter.CHARA_HP);
                            SetGameState(9);
                            return;
                        }
                    }
                }
                
                messageType = 13; 
                mWinCount++;
            }
            else
            {
                // Losing a game resets the consecutive win count to zero, while a win adds one.
                messageType = 14;
                mWinCount = 0; 
            }
            
             if ( mGameStageSendListener != null )
             {
                 mGameStageSendListener.onGameStageSend_GamePointResult(mGamePoint[0], mGamePoint[1]);
                 mGameStageSendListener.onGameStageSend_ShowMissionComplete(messageType == 13);
             }
             
            // 멀티플레이어 게임 끝
            if(mPVP)
            {
                mNetworkEndGame = true;
            }
        }

        RefreshScoreBoard();

        // The scoreboard is lowered only for a plain point (type 5); deuce, advantage and game-end
        // messages leave it in place.
        if ( messageType == 5 ) { GetScoreBoard().Down(); }
        
        SetGameMessage(messageType);
    }
    
    public void RefreshScoreBoard()
    {
        if ( GetScoreBoard() != null )
        {
            // 테니스 타입
            int tennisLeft = mGamePoint[0];
            int tennisRight= mGamePoint[1];
            
            if ( tennisLeft == 1 ) { tennisLeft = 15; }
            else if ( tennisLeft == 2 ) { tennisLeft = 30; }
            else if ( tennisLeft >= 3 ) { tennisLeft = 40; }
            
            if ( tennisRight == 1 ) { tennisRight = 15; }
            else if ( tennisRight == 2 ) { tennisRight = 30; }
            else if ( tennisRight >= 3 ) { tennisRight = 40; }
            
            GetScoreBoard().SetScore(tennisLeft,tennisRight);
        }
            
    }
    
    
    
    // 목표지점 표시
    public void SetTargetPoint(float x,float y,float z)
    {
        TargetPoint targetPoint = GetTargetPoint();
        if ( targetPoint == null )
        {
            AddObject(new TargetPoint(10003,x,y,z));
        }
        else
        {
            targetPoint.SetPosition(x, y, z);
        }
    }
    public void DeleteTargetPoint()
    {
        TargetPoint targetPoint = GetTargetPoint();
        
        if ( targetPoint != null )
        {
            targetPoint.Release();
        }
    }
    public TargetPoint GetTargetPoint()
    {
        return (TargetPoint)GetObject(10003,0);
    }
    
    public UI_ScoreBoard GetScoreBoard()
    {
        return (UI_ScoreBoard)GetChild(30016,0);
    }
    
    /**
     * Zoom-in pauses the world and dims every object to 0x555555, then restores full colour on
     * only the given character and ball; both must be non-null.
     */
    public void SetZoomIn(Character c,Ball b)
    {
        SetGameState(7);
        mZoomInFrame = 0;
        mZoomInCharacter = c;
        mZoomInBall = b;
        
        Pause();
        
        // 모든 오브젝트 화면 흐려
        int i = 0;
        GamePhysicsObject gpo = null;
        while( (gpo = (GamePhysicsObject)GetObject(i++)) != null )
        {
            gpo.SetColorMultiply(0x555555, 30);
                
        }
        
        // 줌인 대상만 원래 색으로
        c.SetColorMultiply(0xffffff, 0);
        b.SetColorMultiply(0xffffff, 0);
        
        // The effect is placed on the swing side of the character, mirrored by court: e.g. for
        // motion 1 on court 0 it sits 50 left of the character, on court 1 50 right. Motion 7
        // places it 55 above instead.
        switch(c.CHARA_Motion)
        {
        case 1:
        {
            if ( c.CHARA_Court == 0 )
            {
                AddEffect(20013,c.mPosition.x-50,c.mPosition.y,c.mPosition.z+1);
            }
            else
            {
                AddEffect(20013,c.mPosition.x+50,c.mPosition.y,c.mPosition.z+1);
            }
            
        } break;
        case 2:
        {
            if ( c.CHARA_Court == 0 )
            {
                AddEffect(20013,c.mPosition.x+50,c.mPosition.y,c.mPosition.z+1);
            }
            else
            {
                AddEffect(20013,c.mPosition.x-50,c.mPosition.y,c.mPosition.z+1);
            }
        } break;
        case 7:
        {
            AddEffect(20013,c.mPosition.x,c.mPosition.y-55,c.mPosition.z + 1);
        } break;
        case 3:
        {
            if ( c.CHARA_Court == 0 )
            {
                AddEffect(20013,c.mPosition.x+35,c.mPosition.y,c.mPosition.z + 1);
            }
            else
            {
                AddEffect(20013,c.mPosition.x-35,c.mPosition.y,c.mPosition.z + 1);
            }
        } break;
        case 0:
        {
            if ( c.CHARA_Court == 0 )
            {
                AddEffect(20013,c.mPosition.x - 35,c.mPosition.y,c.mPosition.z + 1);
            }
            else
            {
                AddEffect(20013,c.mPosition.x + 35,c.mPosition.y,c.mPosition.z + 1);
            }
        } break;
            
        }

        
    }
    public void ResetZoomIn()
    {
        SetGameState(4);
        mZoomInFrame = 0;
        mZoomInCharacter = null;
        mZoomInBall = null;
        
        Resume();
    }
    
    /**
     * The shake is split randomly between X and Y so that mShakeX + mShakeY always equals the
     * signed value; the sign is flipped half the time.
     */
    public void SetShake(float value)
    {
        if ( WipiRand.CheckPercent(50) == true )
        {
            value *= -1;
        }
        
        mShakeX = WipiRand.Randf(0, 1.0f)*value;
        mShakeY = value - mShakeX;
    }
    
    public void SetShake()
    {
        SetShake(WipiRand.Randf(7, 10));
    }
    
    public void SetReplay(int replayType,int step,int court)
    {        
        SetGameState(6);
        
        mReplayType = replayType;
        mReplayStep = step;
        mReplayFrame = 0;
        mReplayAngle   = 0;
        mReplayWinnerCourt = court;
        
        // Replay type 0 or step 0 only records the state and fields; nothing in the scene is
        // moved.
        if ( replayType == 0 ) { return; }
        if ( step == 0 ) { return; }
        
        Character myCharacter = GetUserCharacter();
        
        if ( myCharacter != null )
        {
            myCharacter.ResetActivateItem();
        }

        Character comCharacter = GetComCharacter();
        
        if ( comCharacter != null )
        {
            comCharacter.ResetActivateItem();
        }
        
        Ball b = GetBall();
 
        if ( b == null ) { return; }
        
        Character c = null;                        

        // For type 6 the replay focuses on the character on the losing side of mReplayWinnerCourt;
        // this assumes a user character exists. Other types focus on whoever last hit the ball.
        if ( mReplayType == 6 )
        {
            if ( mReplayWinnerCourt == GetUserCharacter().CHARA_Court )
            {
                c = GetComCharacter();
            }
            else
            {
                c = GetUserCharacter();
            }
        }
        else
        {
            c = b.BALL_LastHitChara;
        }
        
        if ( c == null )
        {
            return;
        }
        
        c.ResetStatus(6);
        c.ResetStatus(3);
        c.ResetStatus(4);
        
        // 관련 정보 모두 리셋
        c.SetForce(0,0,0);
        c.SetForceInstant(0,0,0);
        c.Stop();       
        
        // 공을 친 상태면 스윙 타격 위치로
        if ( c.CHARA_HitBall > 0 )
        {
           c.SetPosition(c.CHARA_SwingHitPosition.x, -c.mScale.y/2, c.CHARA_SwingHitPosition.z);
        }
        
        if ( mReplayType == 1 || 
             mReplayType == 2 ||
             mReplayType == 3 ||
             mReplayType == 5 ||
             mReplayType == 6  )
        {
            // For these types the character's X is clamped into 150..266 so the close-up camera
            // stays over the court.
            if ( c.mPosition.x < 150 )
            {
                c.SetPosition(150, c.mPosition.y, c.mPosition.z);
            }
            else if ( c.mPosition.x > 266 )
            {
                c.SetPosition(266, c.mPosition.y, c.mPosition.z);
            }
        }
        
        c.ResetMoveAngle();        
        c.ResetHeadAngle();
        c.ResetAI();
 
        // 카메라 연출
        switch (mReplayType)
        {
            case 1:
            {
                PhysicsCamera pc = null;
                switch ( mReplayStep )
                {
                case 1:
                {
                    pc = SetCamera(c.mPosition.x+200,c.mPosition.y + 10,c.mPosition.z-150,
                                   c.mPosition.x,c.mPosition.y - 10, c.mPosition.z);
                } break;
                case 2:
                {
                    pc = SetCamera(c.mPosition.x-200,c.mPosition.y + 10,c.mPosition.z-150,
                                   c.mPosition.x,c.mPosition.y - 10, c.mPosition.z);
                } break;
                case 3:
                {
                    pc = SetCamera(c.mPosition.x,c.mPosition.y + 10,c.mPosition.z-250,
                                   c.mPosition.x,c.mPosition.y - 10, c.mPosition.z);
                } break;
                
                }
                
                // The camera is then eased one fifth of the way toward the character at rate 0.2;
                // e.g. a camera 200 to the side ends 160 away. pc is null if the step is not 1 to
                // 3.
                float pcX = c.mPosition.x - pc.mPosition.x; 
                float pcZ = c.mPosition.z - pc.mPosition.z; 
                
                SetCameraTo(pc.mPosition.x + pcX/5,pc.mPosition.y,pc.mPosition.z+pcZ/5,
                        pc.mSeeX,pc.mSeeY,pc.mSeeZ,0.2f);
            } break;
            case 2:
            {
                
                // 208 is treated as the court's middle X; the camera starts 800 away on the
                // opposite side and sweeps in to 100 beyond the character.
                if ( c.mPosition.x > 208 )
                {
                    PhysicsCamera pc = SetCamera(c.mPosition.x-800,c.mPosition.y-100,c.mPosition.z-600,
                            c.mPosition.x,c.mPosition.y - 10, c.mPosition.z);
                
                    SetCameraTo(c.mPosition.x+100,c.mPosition.y + 10,c.mPosition.z-180,
                        pc.mSeeX,pc.mSeeY,pc.mSeeZ,0.15f);
                }
                else
                {
                    PhysicsCamera pc = SetCamera(c.mPosition.x+800,c.mPosition.y-100,c.mPosition.z-600,
                            c.mPosition.x,c.mPosition.y - 10, c.mPosition.z);
                
                    SetCameraTo(c.mPosition.x-100,c.mPosition.y + 10,c.mPosition.z-180,
                        pc.mSeeX,pc.mSeeY,pc.mSeeZ,0.15f);
                }
                
                Pause();
            } break;
            case 3:
            {                
                SetCamera(c.mPosition.x,c.mPosition.y + 10,c.mPosition.z-230,
                             c.mPosition.x,c.mPosition.y - 10, c.mPosition.z);
                
                SetCameraTo(c.mPosition.x,c.mPosition.y + 10,c.mPosition.z-230,
                             c.mPosition.x,c.mPosition.y - 10, c.mPosition.z,1.0f);
                
                Pause();
                
                // Picks 0 or 1 as the rotation direction for this replay.
                mReplayAngleDirection = WipiRand.Rand(0,2);
            } break;
            case 4:
            {
                // The camera sits 50 toward the middle from the bounce point, 50 above the ground,
                // looking at the ball.
                if ( b.BALL_BoundPointX < 208 )
                {
                    SetCamera(b.BALL_BoundPointX+50,-50,b.BALL_BoundPointZ,
                    b.mPosition.x,b.mPosition.y,b.mPosition.z - 0);
                }
                else
                {
                    SetCamera(b.BALL_BoundPointX-50,-50,b.BALL_BoundPointZ,
                            b.mPosition.x,b.mPosition.y,b.mPosition.z - 0);                
                }
                
                Pause();
            } break;
            case 5:
            case 6:
            {
                PhysicsCamera pc = null;
                if ( c.CHARA_Court == 0 )
                {
                    pc = SetCamera(c.mPosition.x,c.mPosition.y + 10,c.mPosition.z-250,
                                   c.mPosition.x,c.mPosition.y - 10, c.mPosition.z);
                }
                else
                {
                    pc = SetCamera(c.mPosition.x,c.mPosition.y + 10,c.mPosition.z+250,
                                   c.mPosition.x,c.mPosition.y - 10, c.mPosition.z);
                    // On court 1 the camera is behind the court, so the character is turned 180
                    // degrees to face it.
                    c.SetMoveAngle(180.0f);
                }
                
                // 승패에 따른 캐릭터 동작
                if ( mReplayWinnerCourt == c.CHARA_Court )
                {
                    if ( WipiRand.CheckPercent(50) == true )
                    {
                        c.SetMotion(18, true);
                    }
                    else
                    {
                        c.SetMotion(19, true);
                    }
                }
                else if ( WipiRand.CheckPercent(50) == true )
                {
                    c.SetMotion(20, true);
                }
                else
                {
                    c.SetMotion(21, true);
                }
                
                float pcX = c.mPosition.x - pc.mPosition.x; 
                float pcZ = c.mPosition.z - pc.mPosition.z; 
                
                SetCameraTo(pc.mPosition.x + pcX/5,pc.mPosition.y,pc.mPosition.z+pcZ/5,
                        pc.mSeeX,pc.mSeeY,pc.mSeeZ,0.2f);
            } break;
        
        }
                
        // Non-celebration replays rebuild the hit: the ball is placed beside the character
        // according to its swing type, the character replays that swing, and non-user characters
        // are hidden. Both conditions are evaluated since & does not short-circuit, which is
        // harmless for these comparisons.
        if ( 
             (mReplayType != 5) &
             (mReplayType != 6) )
        {
            b.ResetSuper();
            b.BALL_Bound = 0;
            
            // 공 위치 바꿔
            switch (b.BALL_Swing)
            {
            case    7 : { b.SetPosition(c.mPosition.x+10,c.mPosition.y-40,c.mPosition.z-20); } break;
            case    3 : { b.SetPosition(c.mPosition.x+25,c.mPosition.y,c.mPosition.z-20); } break;
            case    2 : { b.SetPosition(c.mPosition.x+30,c.mPosition.y, c.mPosition.z-20); } break;
            case    1 : { b.SetPosition(c.mPosition.x-30,c.mPosition.y, c.mPosition.z-20); } break;
            case    0 :   
                                    {
                                        b.SetPosition(c.mPosition.x-25,c.mPosition.y, c.mPosition.z-20);
                                    } break;
            }
            b.BALL_Court = c.CHARA_Court;
            b.Stop();
            // For bounce replays the previous position is reset too, so the stopped ball starts
            // with no carried motion.
            if ( mReplayType == 4 ) { b.ResetPrevPosition(); }
            
            // 캐릭터 애니메이션
            c.SetMotion(b.BALL_Swing, true);
            c.Stop();
            // other 안보여야 함
            c = null;
            int i = 0;
            while( (c = GetCharacter(i++)) != null )
            {
                if ( c.CHARA_IsUser == false )
                {
                    c.SetVisible(false);                
                }
            }
        }
        else
        {
            // 보스가 아닌 Pet은 안보여야 함
            c = null;
            int i = 0;
            while( (c = GetCharacter(i++)) != null )
            {
                if ( c.CHARA_PetIdx != -1 && c.IsBoss() == false )
                {
                    c.SetVisible(false);                
                }
            }
            
        }
    }
    public void ResetReplay()
    {
        mReplayType = 0;
        mReplayStep = 0;
        mReplayFrame = 0;
        mReplayAngle   = 0;
    }
    
    
}

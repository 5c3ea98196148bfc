package com.solmerex.smashpangpang2.game;

import android.net.Uri;
import android.util.Log;
import com.solmerex.base.BaseObject;
import com.solmerex.base.ByteQueue;
import com.solmerex.base.PhysicsObject;
import com.solmerex.base.PhysicsWorld;
import com.solmerex.base.TimerListener;
import com.solmerex.base.XYWH;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.gamemenu.GameMenuBoard;
import com.solmerex.smashpangpang2.gamemenu.GameMenuBoardListener;
import com.solmerex.smashpangpang2.gamemenu.GameSetupBoard;
import com.solmerex.smashpangpang2.gamemenu.GameSetupBoardListener;
import com.solmerex.smashpangpang2.gameresult.BossResultBoardListener;
import com.solmerex.smashpangpang2.gameresult.CardExpUpBoard;
import com.solmerex.smashpangpang2.gameresult.CardExpUpBoardListener;
import com.solmerex.smashpangpang2.gameresult.ChampionshipResultBoard;
import com.solmerex.smashpangpang2.gameresult.ChampionshipResultBoardListener;
import com.solmerex.smashpangpang2.gameresult.PrizeLayer;
import com.solmerex.smashpangpang2.gameresult.PrizeLayerListener;
import com.solmerex.smashpangpang2.gameresult.RankingResultBoard;
import com.solmerex.smashpangpang2.gameresult.RankingResultBoardListener;
import com.solmerex.smashpangpang2.gameresult.WorldTourResultBoard;
import com.solmerex.smashpangpang2.gameresult.WorldTourResultBoardListener;
import com.solmerex.smashpangpang2.googlerealtimemultiplayer.GoogleRealtimeMultiplayer;
import com.solmerex.smashpangpang2.googlerealtimemultiplayer.GoogleRealtimeMultiplayerListener;
import com.solmerex.smashpangpang2.tutorial.TutorialSceneListener;
import com.solmerex.wipi.WipiTools;

import define.GameStageDefine;

import global.GlobalTextWindow;
import global.GlobalTextWindowListener;

import tools.BaseButton;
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
        VSLayerListener {

    public boolean mGuest;
    public boolean mPVP;
    public int mDifficulty;
    public int mLeague;
    public int mGamePlayerCount;
    private boolean mBossStage;
    private int mBossContinueCount;
    private int mCurrentCombo;
    public Character mServiceCharacer;
    public int mServiceCount;
    public int mServiceFrame;
    public int mRound;
    public int mTotalRound;
    public int mLastPointUpCourt;
    public String mLeagueTitle;
    public int mMoveCoinCount;
    public String mNetworkMyID;
    public int mNetworkMyNumber;
    public String mNetworkVsUserID;
    private boolean mNetworkVsUserIsReady;
    private boolean mNetworkVsUserIsOldVersion;
    private int mNetworkSendCount;
    private int mNetworkObjectID;
    private int mNetworkStepSkipCount;
    public int mNetworkDisconnectCheck;
    private boolean mNetworkDisconnected;
    private int mEndNetworkGameStep;
    private GoogleRealtimeMultiplayer mGRM;
    private GameStageSendListener mGameStageSendListener;
    private ByteQueue mNetworkData;

    /**
     * Builds one outgoing PVP packet and hands it to the queue overload. The header is always
     * type, mNetworkMyNumber, mNetworkSendCount, and the receiver must read fields in exactly this
     * order. Nothing is built while the match is not PVP, the room or opponent is missing, or
     * mNetworkDisconnectCheck is non-zero.
     */
    public void SendGamePacket(int no)
    {
        if (mPVP && mGRM != null && mNetworkVsUserID != null && mNetworkDisconnectCheck == 0) {
            Ball ball = GetBall();
            Character character = GetUserCharacter();
            mNetworkData.Clear();
            mNetworkData.Add(no);
            mNetworkData.Add(mNetworkMyNumber);
            mNetworkData.Add(mNetworkSendCount);
            // 1013 and 1006 carry only the header. 1004 carries the ball's position, force and
            // instant force, and every other type carries the user character's, nine values either
            // way.
            switch (no) {
                case 1013:
                case 1006:
                    break;
                default:
                    mNetworkData.Add(character.mPosition.x);
                    mNetworkData.Add(character.mPosition.y);
                    mNetworkData.Add(character.mPosition.z);
                    mNetworkData.Add(character.mForce.x);
                    mNetworkData.Add(character.mForce.y);
                    mNetworkData.Add(character.mForce.z);
                    mNetworkData.Add(character.mForceInstant.x);
                    mNetworkData.Add(character.mForceInstant.y);
                    mNetworkData.Add(character.mForceInstant.z);
                    break;
                case 1004:
                    mNetworkData.Add(ball.mPosition.x);
                    mNetworkData.Add(ball.mPosition.y);
                    mNetworkData.Add(ball.mPosition.z);
                    mNetworkData.Add(ball.mForce.x);
                    mNetworkData.Add(ball.mForce.y);
                    mNetworkData.Add(ball.mForce.z);
                    mNetworkData.Add(ball.mForceInstant.x);
                    mNetworkData.Add(ball.mForceInstant.y);
                    mNetworkData.Add(ball.mForceInstant.z);
                    break;
            }
            // Type-specific tail. Types with no case here end after the common block.
            switch (no) {
                case 1005:
                    // The court flag goes out as a boolean, so any non-zero mLastPointUpCourt is
                    // sent as true.
                    if (mLastPointUpCourt != 0) {
                        mNetworkData.Add(true);
                    } else {
                        mNetworkData.Add(false);
                    }
                    break;
                case 1004:
                    mNetworkData.Add(ball.mSpin.x);
                    mNetworkData.Add(ball.mSpin.y);
                    mNetworkData.Add(character.CHARA_ComboScore);
                    mNetworkData.Add(ball.BALL_BoundPointEnable);
                    mNetworkData.Add(ball.BALL_BoundPointX);
                    mNetworkData.Add(ball.BALL_BoundPointY);
                    mNetworkData.Add(ball.BALL_BoundPointZ);
                    mNetworkData.Add(ball.BALL_SmashPointEnable);
                    mNetworkData.Add(ball.BALL_SmashPointX);
                    mNetworkData.Add(ball.BALL_SmashPointY);
                    mNetworkData.Add(ball.BALL_SmashPointZ);
                    // This runs before BALL_AliveCount is read below, so the packet carries the
                    // value as it stands after this call.
                    ball.SetAliveCount(1001);
                    // With a twin ball present the skill slot always sends 12 instead of the
                    // ball's own active skill.
                    if (GetTwinBall() != null) {
                        mNetworkData.Add(12);
                    } else {
                        mNetworkData.Add(ball.BALL_ActiveSkill);
                    }
                    mNetworkData.Add(ball.BALL_AliveCount);
                    mNetworkData.Add(ball.mWRL.GetRandSeed());
                    mNetworkData.Add(ball.mTarget.x);
                    mNetworkData.Add(ball.mTarget.y);
                    mNetworkData.Add(ball.mTarget.z);
                    // Each ball packet sets the step skip counter back to 10.
                    mNetworkStepSkipCount = 10;
                    break;
                case 1002:
                case 1007:
                    mNetworkData.Add(character.CHARA_MoveAngle);
                    mNetworkData.Add(character.CHARA_Motion);
                    break;
                case 1000:
                    mNetworkData.Add(character.CHARA_MoveAngle);
                    mNetworkData.Add(character.CHARA_Motion);
                    mNetworkData.Add(character.CHARA_Stamina);
                    break;
                case 1001:
                    mNetworkData.Add(character.CHARA_MoveAngle);
                    mNetworkData.Add(GetServiceGauge().GetPower());
                    break;
                case 1003:
                    mNetworkData.Add(character.CHARA_MoveAngle);
                    mNetworkData.Add(character.CHARA_MoveTargetX);
                    mNetworkData.Add(character.CHARA_MoveTargetZ);
                    mNetworkData.Add(character.CHARA_Stamina);
                    break;
            }
            SendGamePacket(mNetworkData);
        }
    }

    /**
     * Sends a prepared packet. The first int of data.mBuffer is the packet type, and only bytes up
     * to data.mOffset go out. The guard repeats the one in the builder because callers may pass
     * their own queue.
     */
    public void SendGamePacket(ByteQueue data){
        if (mPVP && mGRM != null && mNetworkVsUserID != null && mNetworkDisconnectCheck == 0) {
            // Opponents flagged as old version never receive these types, so they are dropped here
            // without an error.
            if (mNetworkVsUserIsOldVersion) {
                switch (WipiTools.GetIntFromByteArray(data.mBuffer, 0)) {
                    default:
                        break;
                    case 1013:
                    case 1012:
                    case 1011:
                    case 1010:
                    case 1009:
                    case 1008:
                    case 1007:
                    case 1016:
                    case 1014:
                    case 1015:
                        return;
                }
            }
            // Until the opponent is ready, only 1006 may pass.
            if(!mNetworkVsUserIsReady && WipiTools.GetIntFromByteArray(data.mBuffer, 0) != 1006){
                return;
            }
            boolean success = true;
            try {
                // Delivery depends on type. The listed state types go reliable, everything else
                // unreliable. 1001 and 1004 are sent both ways, so the receiver may see them
                // twice.
                switch (WipiTools.GetIntFromByteArray(data.mBuffer, 0)) {
                    default:
                        mGRM.sendUnreliableMessage(mNetworkVsUserID, WipiTools.NewArray(data.mBuffer, 0, data.mOffset));
                        break;
                    case 1011:
                    case 1010:
                    case 1009:
                    case 1008:
                    case 1006:
                    case 1005:
                        mGRM.sendReliableMessage(mNetworkVsUserID, WipiTools.NewArray(data.mBuffer, 0, data.mOffset));
                        break;
                    case 1001:
                    case 1004:
                        mGRM.sendUnreliableMessage(mNetworkVsUserID, WipiTools.NewArray(data.mBuffer, 0, data.mOffset));
                        mGRM.sendReliableMessage(mNetworkVsUserID, WipiTools.NewArray(data.mBuffer, 0, data.mOffset));
                        break;
                }
            } catch (Exception e) {
                success = false;
            }

            // Any exception while sending moves the check to 1, and since both send paths require
            // 0, no further packets go out until it is set back.
            if (!success) {
                Log("@@@@", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! 3");
                if (mNetworkDisconnectCheck == 0 || mNetworkDisconnectCheck == 2) {
                    mNetworkDisconnectCheck = 1;
                }
            }
        }
    }

    /**
     * Tears down a PVP match once. mNetworkDisconnected makes repeat calls do nothing. vsAlive
     * picks the popup text, 33 or 34, and user data 30023 or 30024, and BackPress looks up those
     * same ids.
     */
    public void PVPDisconnect(boolean vsAlive) {
        if (!mNetworkDisconnected) {
            mNetworkDisconnected = true;
            if (GetTimer(2) != null) {
                GetTimer(2).Release();
            }
            if (mGRM != null) {
                mGRM.leave();
            }
            // Game objects and the popup are only touched when a local ID exists. Leaving the room
            // and releasing timer 2 happen either way.
            if (mNetworkMyID != null) {
                StopLoopSP();
                if(GetBall()!=null){
                    GetBall().Release();
                }
                if(GetServiceGauge()!=null){
                    GetServiceGauge().Release();
                }
                if(GetGameMessage()!=null){
                    GetGameMessage().Release();
                }
                SetGameState(0);
                if (vsAlive) {
                    // Depth 10 keeps the dark background and the popup drawn at the same layer
                    // above the play field.
                    this.AddInstantDarkBackground(200).SetDrawDepth(10.0f);
                    GlobalTextWindow gtw = this.AddPopupTextWindow(LoadText(33), 2, this);
                    gtw.SetUserData(30023);
                    gtw.SetDrawDepth(10.0f);
                } else {
                    this.AddInstantDarkBackground(200).SetDrawDepth(10.0f);
                    GlobalTextWindow gtw = this.AddPopupTextWindow(LoadText(34), 2, this);
                    gtw.SetUserData(30024);
                    gtw.SetDrawDepth(10.0f);
                }
            }
        }
    }

    /**
     * Object IDs encode their owner: counter + player number * 1000000. For example, player 2's
     * third object gets 2000003, and IsMyNetworkObject recovers 2 by dividing. The counter must
     * stay below 1000000 or IDs fall into the next player's range.
     */
    public int GetNetworkObjectID() {
        mNetworkObjectID++;
        return mNetworkObjectID + mNetworkMyNumber * 1000000;
    }

    public boolean IsMyNetworkObject(GamePhysicsObject gpo) {
        return gpo.mObjectID / 1000000 == mNetworkMyNumber;
    }

    /**
     * Linear scan of children, returning null when no game object has this ID. Only types
     * 1001..1999 are cast to GamePhysicsObject.
     */
    public GamePhysicsObject GetNetworkObject(int object_id) {
        int offset = 0;
        PhysicsObject child;
        while ((child = (PhysicsObject) this.GetObject(offset++)) != null) {
            // game object types lie strictly between 1000 and 2000
            if (child.mType > 1000 && child.mType < 2000) {
                if (((GamePhysicsObject) child).mObjectID == object_id) {
                    return (GamePhysicsObject) child;
                }
            }
        }
        return null;
    }

    /**
     * Builds a debug title. The first matching mode wins: boss, then guest, then league 0 (world
     * tour) or 1 (championship). The suffix is singles only for a player count of exactly 1, and
     * doubles otherwise.
     */
    public String GetStageTitle() {
        String title = "unknown";
        if (mBossStage) {
            title = "boss " + mDifficulty + "(" + mBossContinueCount + ")";
        } else if (mGuest) {
            title = "guest";
        } else if (mLeague == 0) {
            title = "worldtour " + mLeagueTitle;
            // Shows rounds left counting the current one. For example, total 5 and round 2 give
            // "4/5".
            if (mTotalRound > 0) {
                title += ", " + (mTotalRound - (mRound - 1)) + "/" + mTotalRound;
            }
        } else if (mLeague == 1) {
            title = "championship " + mDifficulty;
        }
        if (mGamePlayerCount == 1) {
            title += ", singles";
        } else {
            title += ", doubles";
        }
        return title;
    }

    public void SetCurrentCombo(int score) {
        mCurrentCombo = score;
    }

    public void AddCurrentCombo(int score) {
        mCurrentCombo += score;
    }

    public int GetCurrentCombo() {
        return mCurrentCombo;
    }

    /**
     * The parent handles back first. Any result other than -1 is returned unchanged. Otherwise
     * only the first open child in this order is dismissed, with popups before boards, and 0 is
     * always returned.
     */
    @Override
    public int BackPress() {
        int result = super.BackPress();

        if (result != -1) {
            return result;
        } else {
            BaseObject child;
            if((child = GetChild(30023)) != null){
                GlobalTextWindow gtw = (GlobalTextWindow)child;
                // 10001 is the event the window gets as if dismissed by the user.
                gtw.onWindowEvent(gtw, 10001);
            } else if((child = GetChild(30024)) != null){
                GlobalTextWindow gtw = (GlobalTextWindow)child;
                gtw.onWindowEvent(gtw, 10001);
            } else if((child = GetChild(30008)) != null){
                GlobalTextWindow gtw = (GlobalTextWindow)child;
                gtw.onWindowEvent(gtw, 10001);
            } else if((child = GetChild(30009)) != null){
                GlobalTextWindow gtw = (GlobalTextWindow)child;
                gtw.onWindowEvent(gtw, 10001);
            } else if((child = GetChild(30010)) != null){
                GlobalTextWindow gtw = (GlobalTextWindow)child;
                gtw.onWindowEvent(gtw, 10001);
            } else if((child = GetChild(30011)) != null){
                GlobalTextWindow gtw = (GlobalTextWindow)child;
                gtw.onWindowEvent(gtw, 10001);
            } else if((child = GetChild(30012)) != null){
                GlobalTextWindow gtw = (GlobalTextWindow)child;
                gtw.onWindowEvent(gtw, 10001);
            } else if((child = GetChild(30013)) != null){
                GlobalTextWindow gtw = (GlobalTextWindow)child;
                gtw.onWindowEvent(gtw, 10001);
            } else if((child = GetChild(30014)) != null){
                GlobalTextWindow gtw = (GlobalTextWindow)child;
                gtw.onWindowEvent(gtw, 10001);
            } else if((child = GetChild(30015)) != null){
                GlobalTextWindow gtw = (GlobalTextWindow)child;
                gtw.onWindowEvent(gtw, 10001);
            } else if((child = GetChild(30007)) != null){
                ((GameSetupBoard)child).Close();
            } else if((child = GetChild(30006)) != null){
                ((GameMenuBoard)child).Close();
            } else if((child = GetChild(30018)) != null){
                ((WorldTourResultBoard)child).Close();
            } else if((child = GetChild(30019)) != null){
                ((ChampionshipResultBoard)child).Close();
            } else if((child = GetChild(30020)) != null){
                ((RankingResultBoard)child).Close();
            } else if((child = GetChild(30025)) != null){
                ((CardExpUpBoard)child).Close();
            } else if((child = GetChild(30004)) != null){
                ((PrizeLayer)child).Close();
            } else if((child = GetChild(30022)) != null){
                OnButtonClick((BaseButton)child);
            }
        }
        return 0;
    }

    public static void InitMovieScreen(Gl2dDraw gl2dDraw) {
    }

    public void StartVib(int time) {
    }

    /**
     * Spawns three particles more than the coin's value. For example, 5 coins give 8 particles.
     * The counter shows mMoveCoinCount, not this coin's value, so that total must already be
     * updated by the time this runs.
     */
    @Override
    public void onCoinGoal(MoveCoin mc) {
        XYWH xywh = mc.GetXYWH();
        int count = mc.GetCoin();
        for (int idx = 0; idx < count + 3; idx++){
            Particle2D p2d = new Particle2D(this, xywh.X, xywh.Y);
            p2d.SetUserData(30028);
            this.AddChild(p2d);
        }
        CoinCount cct = (CoinCount)this.GetChild(30033);
        if(cct != null){
            cct.SetCount(this.mMoveCoinCount);
        }
    }

    @Override
    public void onVSLayerDestroy(VSLayer vsl) {
        // Resets the rally for a new serve once the VS layer is gone. Message 11 is used when
        // mServiceCount is 0 and 12 otherwise. The ball is deleted and the server is put into
        // motion 14.
        mServiceFrame = 0;
        DeleteMark();
        DeleteSwingTarget();
        ResetReplay();
        if (mServiceCount == 0) {
            this.SetGameMessage(11);
        } else {
            this.SetGameMessage(12);
        }
        this.SetGameState(1);
        this.DeleteBall();
        this.mServiceCharacer.SetMotion(14, true);
    }

    //--------------------------------------------------------------------------------------------//
    // GPGS PVP
    //--------------------------------------------------------------------------------------------//
    @Override
    public void onInviteSendResult(boolean success) {

    }

    @Override
    public void onInviteRecvResult(boolean success) {

    }

    @Override
    public void onCloseButtonTouch() {

    }

    @Override
    public void onPeerJoined() {

    }

    /**
     * Two calls are expected. The first only moves mEndNetworkGameStep to 1, and the next call, if
     * the step is still 1, sets it to 2 and turns loading off. Any other step restarts at 1.
     */
    @Override
    public void onLeftRoom(boolean success) {
        if (mEndNetworkGameStep == 1) {
            mEndNetworkGameStep = 2;
            if (mGameStageSendListener != null) {
                mGameStageSendListener.onGameStageSend_LoadingOff();
            }
        } else {
            mEndNetworkGameStep = 1;
        }
    }

    @Override
    public void onRoomCreated(boolean success) {

    }

    @Override
    public void onPlayerConnected(String player_display_name, Uri player_id) {

    }

    @Override
    public void onP2PConnected(String player_id) {

    }

    @Override
    public void onInviteDeclined(String player_id) {

    }

    //--------------------------------------------------------------------------------------------//
    // Setup Board
    //--------------------------------------------------------------------------------------------//
    @Override
    public void onSetupBoardClosed() {

    }

    @Override
    public void onTutorialSceneDrawStart(Gl2dDraw gl2dDraw) {

    }

    @Override
    public void onTutorialSceneDrawEnd(Gl2dDraw gl2dDraw) {

    }
}

/*
 * Runs the title screen's login and data-loading sequence as a numbered state machine that Step()
 * advances once per frame. Starting at 301, it sets the game clock and tries Google Play Games
 * sign-in unless the stored option says the user signed out. It then requests the user's data from
 * the server, checks the tutorial and does the daily connection bookkeeping in checkSetting()
 * before reaching 399, which isFinish() reports. Each state fires its action once and then waits;
 * the next state comes from the action itself or from onPacket, onErrorPacket or the sign-in
 * callbacks. Popups tagged with the POPUP_ ids offer retrying, resetting data or quitting, and
 * their handlers feed back into the same states.
 */
package com.alrevio.aceoftennis.page.title;

import android.app.Activity;

import card.NewCardProc;

import com.solmerex.analytics.Analytics;
import com.solmerex.base.BaseObject;
import com.solmerex.base.ByteQueue;
import com.solmerex.wipi.WipiRand;
import com.google.android.gms.games.Player;
import com.alrevio.aceoftennis.analytics.GoogleTracker;
import com.alrevio.aceoftennis.data.MainCard;
import com.alrevio.aceoftennis.data.MainChara;
import com.alrevio.aceoftennis.data.MainData;
import com.alrevio.aceoftennis.data.MainMission;
import com.alrevio.aceoftennis.data.MainOption;
import com.alrevio.aceoftennis.data.MainPlayer;
import com.alrevio.aceoftennis.data.MainSubData;
import com.alrevio.aceoftennis.data.MainTime;
import com.alrevio.aceoftennis.data.MainToken;
import com.alrevio.aceoftennis.data.MainTournament;
import com.alrevio.aceoftennis.data.MainTutorial;
import com.alrevio.aceoftennis.data.SaveHandler;
import com.alrevio.aceoftennis.data.quest.QuestData;
import com.alrevio.aceoftennis.main.MainActivity;
import com.alrevio.aceoftennis.main.MainGame;
import com.alrevio.aceoftennis.net.PacketHandler;
import com.alrevio.aceoftennis.net.PacketHandlerListener;
import com.alrevio.aceoftennis.notification.EventAlarmHandler;
import com.alrevio.aceoftennis.page.global.LocalTextWindow;

import data.card.CardData;

import global.GlobalCountry;
import global.GlobalLoadText;
import global.GlobalTextWindowListener;

import google.GameHelper;

import java.util.TimeZone;

import tools.BaseButton;
import tools.BaseButtonListener;
import tools.BaseString;
import tools.Debug;
import tools.SysTime;

public class TitleGameServerProc extends BaseObject implements PacketHandlerListener, BaseButtonListener,
        GlobalTextWindowListener, GameHelper.GameHelperListener
{
    /**
     * Tag passed to every Debug.Log call in this class.
     */
    private final String LOG_TAG = "TitleGameServerProc";

    /**
     * These ids are stored as user data on buttons and popup windows; OnButtonClick and
     * onGlobalTextButtonTouch switch on them to tell which control or popup answered.
     */
    private final int BUTTON_GOOGL_SIGNIN = 1001;
    private final int POPUP_SAVEDATA_FAIL = 1002;
    private final int BUTTON_GUEST = 1004;

    private final int POPUP_ILLEGAL = 1005;
    private final int POPUP_SAVEERROR = 1006;
    private final int POPUP_SAVEINIT = 1007;

    private final int POPUP_UPDATE_CONTINUE = 1008;
    private final int POPUP_UPDATE_FINISH = 1009;
    private final int POPUP_SAVEDATA_INIT = 1012;
    private final int POPUP_NOTCONNECT  = 1013;

    /**
     * Current step of the loading sequence, from 301 up to 399; isLoading() treats every value of
     * 301 or more as still loading.
     */
    private int nState;
    /**
     * Sub-step inside the current state: 0 means its action has not fired yet, 1 means it fired
     * and the state is waiting. setState() resets it to 0.
     */
    private int nStep;
    private int iStepFrame;
    /**
     * Counts sends of the get-user and save-init packets; onErrorPacket resends the get-user
     * request while the count is below 5 and sets it back to 0 when it gives up.
     */
    private int iSendGetUserData;
    /**
     * Stays 0 while a Google sign-in started in state 302 is pending and becomes 1 once either
     * sign-in callback runs; Step() polls it to leave state 302.
     */
    private int nSingInState;

    private Activity mActivity;
    private GameHelper mGameHelper;
    /**
     * Result of the last sign-in callback. Step() stores it as the Google sign-out option, so
     * after a failure later launches skip connectGoogle() in state 302.
     */
    private boolean bSignInFailed;

    private MainTime mMainTime;
    private MainData mMainData;
    private MainSubData mMainSubData;
    private MainTutorial mMainTutorial;
    private MainMission mMainMission;
    private MainPlayer mMainPlayer;
    private MainCard mMainCard;
    private MainChara mMainChara;
    private MainTournament mMainTournament;
    private MainToken mMainToken;
    private MainOption mMainOption;

    /**
     * Every send site fetches it again from PacketHandler.getInstance() when it is null, since
     * Release() clears it.
     */
    private PacketHandler mPacketHandler;

    private int iMoreGameBanner;


    /**
     * Static, so it outlives any instance; destory() sets it back to false.
     */
    public static boolean bCheckAutoTime = false;


    /**
     * The singletons are cached here so the step methods need no lookups. The object starts in
     * state 301, so the first Step() sets the game clock.
     */
    public TitleGameServerProc(int x, int y, int width, int height, Activity activity) {
        super(x, y, width, height);

        this.mActivity = activity;

        mMainTime = MainTime.getInstance();
        mMainData = MainData.getInstance();
        mMainSubData = MainSubData.getInstance();
        mMainTutorial = MainTutorial.getInstance();
        mMainMission = MainMission.getInstance();
        mMainPlayer = MainPlayer.getInstance();
        mMainCard = MainCard.getInstance();
        mMainChara = MainChara.getInstance();
        mMainTournament = MainTournament.getInstance();
        mMainToken = MainToken.getInstance();
        mMainOption = MainOption.getInstance();

        mPacketHandler = PacketHandler.getInstance();

        iSendGetUserData = 0;

        mGameHelper = GameHelper.getInstance();

        iMoreGameBanner = 0;

        setState(301);
    }


    @Override
    public void Release() {

        // The cast assumes the activity given to the constructor is a MainActivity.
        if (mActivity != null) {
            // Activity를 null로 만들기 전에 GameHelper 리스너를 해제한다.
            Debug.Log(LOG_TAG, "connectGoogle() : SetGameHelperListener(null)");
            ((MainActivity) mActivity).SetGameHelperListener(null);
        }

        // Nulling these fields only drops this object's references; the shared singletons
        // themselves are not reset.
        mMainTime = null;
        mMainData = null;
        mMainSubData = null;
        mMainTutorial = null;
        mMainMission = null;
        mMainPlayer = null;
        mMainCard = null;
        mMainChara = null;
        mMainTournament = null;
        mMainToken = null;
        mMainOption = null;

        mPacketHandler = null;

        mGameHelper = null;

        mActivity = null;


        super.Release();
    }


    public static void destory() {
        bCheckAutoTime = false;
    }


    /**
     * Every transition goes through here, so each new state starts with nStep 0 and runs its
     * action on the next Step().
     */
    public void setState(int _setState) {
        nState = _setState;
        nStep = 0;
        iStepFrame = 0;
        Debug.Log(LOG_TAG, "setState() : nState = " + nState);
    }


    /**
     * 399 is the end state. It is reached after the 11300 login-setting reply, or directly from
     * checkSetting() when no player is signed in.
     */
    public boolean isFinish() {
        if (nState == 399) {
            return true;
        }
        return false;
    }


    /**
     * Any state from 301 on, including the end state 399, counts as loading; only values below 301
     * return false.
     */
    public boolean isLoading() {
        if (nState < 301) {
            return false;
        }
        return true;
    }


    /**
     * True only in state 302 with sub-step 2.
     */
    public boolean isStateQuitWindow() {
        if (nState == 302 && nStep == 2) {
            return true;
        }
        return false;
    }


    //-------------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="onPause()">
    @Override
    public void onPause()
    {
        Debug.Log(LOG_TAG, "onPause()");
    }
    // </editor-fold>


    //-------------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="onResume()">
    @Override
    public void onResume()
    {
        Debug.Log(LOG_TAG, "Resume()");
    }
    // </editor-fold>


    //-------------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="Step()">
    @Override
    public synchronized int Step() {
        int ret = 0;

        Debug.Log(LOG_TAG, "nState = " + nState);
        // Each case fires its action at most once per entry into the state; a state with no case
        // here, such as 399, only lets the base class step.
        switch (nState) {
            case 301: {
                if (nStep == 0) {
                    // nStep is set to 1 before the action because the action may call setState()
                    // itself. Setting it after the call would overwrite the new state's reset of
                    // 0: connectSolmerex() moves straight to 302, which would then start at
                    // sub-step 1 and never call connectGoogle().
                    nStep = 1;
                    connectSolmerex();
                }
            }
            break;

            case 302: {
                if (nStep == 0) {
                    nStep = 1;

                    Debug.Log(LOG_TAG, "TitleDefine.SERVER_CONNECT_GOOGLE : getGoogleSignOut = " + mMainOption.getGoogleSignOut());
                    // When the stored option says the user signed out, sign-in is skipped and the
                    // get-user request runs at once.
                    if (!mMainOption.getGoogleSignOut()) {
                        nSingInState = 0;
                        connectGoogle();

                    } else {

                        setState(305);
                    }

                } else {
                    // Waits across frames until onSignInFailed or onSignInSucceeded sets
                    // nSingInState to 1. The result is saved as the sign-out option, so a failure
                    // turns sign-in off for later launches, and loading continues at 305 either
                    // way.
                    if (nSingInState == 1) {

                        Debug.Log(LOG_TAG, "TitleDefine.SERVER_CONNECT_GOOGLE : bSignInFailed = " + bSignInFailed);
                        mMainOption.setGoogleSignOut(bSignInFailed);
                        mMainOption.save();

                        setState(305);
                    }
                }
            }
            break;


            // Score chain: 303 sends the championship request, whose replies lead to 304. 304
            // sends the multiplay request, whose replies lead to 310.
            case 303: {
                if (nStep == 0) {
                    nStep = 1;
                    sendUserChampionshipScore();
                }

            }
            break;


            case 304: {
                if (nStep == 0) {
                    nStep = 1;
                    sendUserMultiplayScore();
                }

            }
            break;


            case 305: {
                // The get-user reply moves to 306, or to the save error popup when SaveHandler
                // reports an error.
                if (nStep == 0) {
                    // GetUser정보 요청
                    sendGetUser();
                    nStep = 1;
                }

            }
            break;


            // checkTutorial() either moves to 310 itself or waits for the 10100 reply, which moves
            // to 310 in onPacket.
            case 306: {
                if (nStep == 0) {
                    nStep = 1;
                    checkTutorial();
                }

            }
            break;


            case 310: {
                if (nStep == 0) {
                    nStep = 1;
                    checkSetting();
                }

            }
            break;

        } // End of switch


        // The base class step runs after the state logic on every frame, whatever the state.
        ret = super.Step();

        return ret;
    }
    // </editor-fold>


    //-------------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="connectSolmerex()">
    private void connectSolmerex() {
        Debug.Log(LOG_TAG, "connectSolmerex()1");

        //-----------------------------------------------
        // NOTE 시간
        //-----------------------------------------------
        GlobalCountry.getCountry();
        MainActivity.getVersionString();

        String text = null;
        Debug.Log(LOG_TAG, "connectSolmerex() text = " + text);

        try {
            Debug.Log(LOG_TAG, "text = " + text);
        } catch (Exception e) {
            Debug.Log(LOG_TAG, "Exption = " + e.getMessage());
        }

        // 기기시간 획득
        TimeZone deviceTimeZone =  TimeZone.getDefault();
        long deviceTime = System.currentTimeMillis();
        // GMT 기준 시간에 9시간을 더해 한국시간으로 설정
        deviceTime = deviceTime - deviceTimeZone.getRawOffset() + 32400000l;
        // The shifted time and the 32400000 ms (nine hour) offset are stored together. The logs
        // below and checkSetting() read them back through getGameTime() and getPSTTime().
        mMainTime.setGameTime(deviceTime, 32400000l);

        //-----------------------------------------------
        // NOTE 타임존
        //-----------------------------------------------
        Debug.Log(LOG_TAG, "#####################");
        // Logged for diagnosis only; these date fields do not affect the state.
        long l_timeCur = mMainTime.getGameTime().getTime();
        Debug.Log(LOG_TAG, "connectSolmerex() GAME_TIME = " + l_timeCur);

        Debug.Log(LOG_TAG, "PST : " + SysTime.getYear(l_timeCur) + "년 " + SysTime.getMonth(l_timeCur) + "월" +
                " " + SysTime.getDay(l_timeCur) + "일 " + SysTime.getDate(l_timeCur)
                + "요일 " + SysTime.getHour(l_timeCur) + "시 " + SysTime.getMinute(l_timeCur) + "분");

        //-----------------------------------------------
        l_timeCur = mMainTime.getPSTTime();
        Debug.Log(LOG_TAG, "connectSolmerex() PST = " + l_timeCur);

        Debug.Log(LOG_TAG, "PST : " + SysTime.getYear(l_timeCur) + "년 " + SysTime.getMonth(l_timeCur) + "월" +
                " " + SysTime.getDay(l_timeCur) + "일 " + SysTime.getDate(l_timeCur)
                + "요일 " + SysTime.getHour(l_timeCur) + "시 " + SysTime.getMinute(l_timeCur) + "분");


        // Reset on each pass through state 301; getMoreGameBanner() reports this value.
        iMoreGameBanner = 0;

        // Moves on to the Google sign-in step. Step() set nStep to 1 before calling here, so 302
        // still starts at sub-step 0.
        setState(302);
    }
    // </editor-fold>


    //-------------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="getMoreGameBanner()">
    public int getMoreGameBanner() {
        return iMoreGameBanner;
    }
    // </editor-fold>


    //-------------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="connectGoogle()">
    private void connectGoogle() {
        Debug.Log(LOG_TAG, "connectGoogle()");
        // This object is passed as the listener, so the result arrives in onSignInFailed or
        // onSignInSucceeded. With no helper nothing starts, nSingInState stays 0 and state 302
        // keeps waiting.
        if (mGameHelper != null) {
            mGameHelper.startSignInIntent(this);
        }

    }
    // </editor-fold>


    //-------------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="구글 로그인 시도 시 실패에 대한 콜백">
    @Override
    public void onSignInFailed() {
        Debug.Log(LOG_TAG, "onSignInFailed()");

        // Setting nSingInState releases state 302 on the next Step(); bSignInFailed then becomes
        // the stored sign-out option.
        nSingInState = 1;
        bSignInFailed = true;

    }
    // </editor-fold>


    //-------------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="구글 로그인 시도 시 성공에 대한 콜백">
    @Override
    public void onSignInSucceeded() {
        Debug.Log(LOG_TAG, "onSignInSucceeded()");

        // Releases state 302 the same way the failure callback does, but with bSignInFailed
        // cleared so sign-in stays enabled.
        nSingInState = 1;
        bSignInFailed = false;

        // 구글 플레이의 GPGS 정보를 MainPlayer에 등록함.
        setPlayerData();

    }
    // </editor-fold>


    //-------------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="구글 플레이의 GPGS 정보를 MainPlayer에 등록함.">
    private void setPlayerData() {
        // Copies the name, ID and icon of the current Play Games player into MainPlayer. With no
        // helper or no player, MainPlayer is left unchanged; a player without an icon gets an
        // empty image URL.
        if (mGameHelper != null) {
            Player currentPlayer = mGameHelper.getCurrentPlayer();

            if (currentPlayer != null) {
                mMainPlayer.setNickName(new BaseString(currentPlayer.getDisplayName()));
                mMainPlayer.setSocialID(new BaseString(currentPlayer.getPlayerId()));

                if (currentPlayer.hasIconImage()) {
                    mMainPlayer.setImgUri(currentPlayer.getIconImageUri());

                } else {
                    mMainPlayer.setImgURL(new BaseString(""));

                }
            }
        }

    }
    // </editor-fold>


    //-------------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="sendUserChampionshipScore()">
    private void sendUserChampionshipScore() {

        // For a signed-in player the profile is copied again before the championship request; a
        // player who is not signed in gets the NO_NAME nickname and goes straight to the multiplay
        // step.
        if (mGameHelper.isSignedIn()) {
            Player currentPlayer = mGameHelper.getCurrentPlayer();

            //-------------------------
            // NOTE
            // 이곳에서 GPGS 정보로 mMainPlayer의 SocialID를 set한다.
            if (currentPlayer != null)
            {
                mMainPlayer.setNickName(new BaseString(currentPlayer.getDisplayName()));
                mMainPlayer.setSocialID(new BaseString(currentPlayer.getPlayerId()));

                if(currentPlayer.hasIconImage() == true)
                {
                    mMainPlayer.setImgUri(currentPlayer.getIconImageUri());
                }
                mMainPlayer.setImgURL(new BaseString(""));
            }


            if (mPacketHandler == null) {
                mPacketHandler = PacketHandler.getInstance();
            }
            // onPacket answers the 12102 reply by sending 12100, whose reply carries the rank and
            // score.
            mPacketHandler.setPacket(12102);
            mPacketHandler.send(this);

        } else {
            mMainPlayer.setNickName(new BaseString(MainPlayer.NO_NAME));
            setState(304);
        }
    }
    // </editor-fold>


    //-------------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="sendUserMultiplayScore()">
    private void sendUserMultiplayScore() {

        // Without sign-in the request is skipped and loading continues at 310.
        if (mGameHelper.isSignedIn()) {
            if (mPacketHandler == null) {
                mPacketHandler = PacketHandler.getInstance();
            }
            // onPacket answers the 12105 reply by sending 12103, whose reply carries the rank and
            // score.
            mPacketHandler.setPacket(12105);
            mPacketHandler.send(this);

        } else {
            setState(310);
        }
    }
    // </editor-fold>


    private boolean sendGetUser() {
        // The count is shared with sendSaveInit(), so both sends raise the count that
        // onErrorPacket checks against its retry limit.
        iSendGetUserData++;

        if (mPacketHandler == null) {
            mPacketHandler = PacketHandler.getInstance();
        }
        // onPacket answers this by moving to 306; onErrorPacket answers a failure with a resend.
        mPacketHandler.setPacket(10200);
        mPacketHandler.send(this);

        return true;
    }


    private boolean sendSaveInit() {
        // Sent after the user accepts the save-init popup; the 12300 reply resumes loading at 306,
        // like a normal get-user reply.
        iSendGetUserData++;

        if (mPacketHandler == null) {
            mPacketHandler = PacketHandler.getInstance();
        }
        mPacketHandler.setPacket(12300);
        mPacketHandler.send(this);

        return true;
    }


    /**
     * initTutorialStep returning 0 goes straight to 310. A return of 1 is sent to the server as
     * packet 10100, and its reply resumes at 310. Any other value leaves the state waiting with
     * nothing sent.
     */
    public  void checkTutorial() {
        //-------------------------------------
        // NOTE
        // 튜토리얼 상태를 파악해서, 진행이 필요하면 서버에 알림
        //-------------------------------------
        int ret = mMainTutorial.initTutorialStep(mMainCard, mMainChara, mMainToken);
        Debug.Log(LOG_TAG, "checkTutorial() : ret = " + ret);

        if (ret == 0) {
            setState(310);

        } else if (ret == 1) {
            if (mPacketHandler == null) {
                mPacketHandler = PacketHandler.getInstance();
            }
            mPacketHandler.setPacket(10100);
            // The returned step value itself is the packet's payload.
            mPacketHandler.addPacket(ret);
            mPacketHandler.send(this);

        }
    }


    /**
     * Logs the game time and the PST time as readable dates; nothing is stored.
     */
    private void debugDate() {
        long l_timeCur = mMainTime.getGameTime().getTime();

        Debug.Log(LOG_TAG, "로컬 시간 : " + SysTime.getYear(l_timeCur) + "년 " + SysTime.getMonth(l_timeCur) + "월" +
                " " + SysTime.getDay(l_timeCur) + "일 " + SysTime.getDate(l_timeCur)
                + "요일 " + SysTime.getHour(l_timeCur) + "시 " + SysTime.getMinute(l_timeCur) + "분");

        //-----------------------------------------------
        l_timeCur = mMainTime.getPSTTime();

        Debug.Log(LOG_TAG, "PST : " + SysTime.getYear(l_timeCur) + "년 " + SysTime.getMonth(l_timeCur) + "월" +
                " " + SysTime.getDay(l_timeCur) + "일 " + SysTime.getDate(l_timeCur)
                + "요일 " + SysTime.getHour(l_timeCur) + "시 " + SysTime.getMinute(l_timeCur) + "분");
    }


    // 접속 Time 계산, 출석 체크, online mission 초기화
    public void checkSetting() {
        Debug.Log(LOG_TAG, "checkSetting()1");

        long l_timeCur;
        long l_timePre;


        debugDate();


        // The old connect time has to be read and kept as the previous one before the new game
        // time overwrites it. setDiffDays() runs only after both are stored.
        l_timePre = mMainData.getConnectTime();
        mMainData.setPreConnectTime(l_timePre);
        l_timeCur = mMainTime.getGameTime().getTime();
        mMainData.setConnectTime(l_timeCur);

        mMainData.setDiffDays();

        mMainTime.getPSTTime(l_timePre, mMainTime.getGameTime().getTimeZoneOffset());

        //-----------------------
        // NOTE 데일리 미션
        //-----------------------
        mMainMission.setTotalCount();
        mMainMission.controlTotalCount();
        mMainMission.controlCheck(0);
        mMainMission.controlCheck(1);

        // One handler serves both the reward-state reset inside the daily block and the reward
        // check further down, so on a qualifying connection the reset happens before the check.
        EventAlarmHandler eventAlarm = new EventAlarmHandler();

        // The daily block runs only when the day difference is 1 or more. With a difference of 0,
        // attendance, daily missions, daily play counts and alarm reward state are left alone.
        if( mMainData.getDiffDays() >= 1 ) {
            mMainMission.setDailyMission();
            mMainMission.finishConnect();

            mMainSubData.addAttendanceCount(1L);

            //---------------------
            // NOTE
            // 데일리 접속 시 설정에 의한 구글 분석 Tracker 전송
            //---------------------
            MainOption mainOption = MainOption.getInstance();
            if(mainOption != null) {
                if (mainOption.getRecvAlarm()) {
                    GoogleTracker.sendFreeAlarm("on");
                } else {
                    GoogleTracker.sendFreeAlarm("off");
                }
            }


            //-------------------------------------------
            // NOTE 플레이 카운트(전송 후 매일 리셋)
            //-------------------------------------------
            GoogleTracker.sendDailyPlayCount(mMainSubData.getDailyPlayCountWorldTour(),
                    mMainSubData.getDailyPlayCountChampionship(),
                    mMainSubData.getDailyPlayCountMultiplay());

            // The reset comes only after the counts have been sent, so the report covers
            // everything counted since the previous reset.
            mMainSubData.resetDailyPlayCount();

            //---------------------
            // NOTE 플레이 알림 보상 획득 상태 초기화
            //---------------------
            eventAlarm.resetRecvState();
        }

        //-------------------------------------------
        // NOTE 첫번째 게임시작 시점이 없으면 기록하고, 있으면 한 번만 플레이 카운트를 구글에 전송함.
        //-------------------------------------------
        if( mMainSubData.getFirstPlayTime() == 0 ) {
            // On the first run the start time is recorded and nothing is sent. On the first later
            // run with the once flag unset, the once-counts go out in two reports, the flag is set
            // and the counts are reset. While the flag stays true, the reports are not sent again.
            mMainSubData.setFirstPlayTime(mMainTime.getGameTime().getTime());

        } else {
            if( mMainSubData.isOnce() != true ) {
                mMainSubData.setOnce( true );

                GoogleTracker.sendOncePlayCount(mMainSubData.getOncePlayCountWorldTour(),
                        mMainSubData.getOncePlayCountChampionship(),
                        mMainSubData.getOncePlayCountMultiplay());

                GoogleTracker.sendPlayCount(mMainSubData.getOncePlayCountWorldTour(),
                        mMainSubData.getOncePlayCountChampionship(),
                        mMainSubData.getOncePlayCountMultiplay(),
                        mMainSubData.getOncePlayCountBoss());

                mMainSubData.resetOncePlayCount();
            }
        }

        Debug.Log("@@@", "getFirstPlayTime = " + mMainSubData.getFirstPlayTime());

        //-----------------------
        // NOTE 퀘스트
        //-----------------------
        QuestData qd = QuestData.getInstance();
        // The quest singleton receives the day difference computed above; with no instance this
        // step is skipped.
        if(qd != null) {
            qd.doEveryDayConnect(mMainData.getDiffDays());
        }


        //-----------------------
        // NOTE
        // 튜토리얼을 마쳤는데 전략 스킬 카드가 하나도 없으면,
        // 튜토리얼 스킬 카드를 만들어 장착시킨다.
        //-----------------------
        if(mMainTutorial.isFinishTutorial() == true
                && mMainCard.getSkillTitalCount() == 0){
            // The new card is added to the collection before it is equipped, since equip() takes
            // its ID. The same value 1 goes to both makeTutorial and equip.
            CardData cardData = NewCardProc.makeTutorial((byte)1);
            mMainCard.add(cardData);
            mMainChara.equip((byte)1, cardData.getID());
        }


        //----------------------------
        // NOTE 알림 보상 확인
        //----------------------------
        eventAlarm.checkEventAlarmReward();


        //-----------------------
        // NOTE
        // 보스 펫을 지정해두지 않았다면 선택하게 함.
        //-----------------------
        if( mMainSubData.getBossPetID() == 0 ) {
            // A zero ID means none has been chosen yet, so one is picked here; later runs find it
            // nonzero and keep it.
            mMainSubData.chooseBossPetID();
        }


        //-----------------------------------------------------------------------------
        // NOTE : 토너먼트 정리
        //-----------------------------------------------------------------------------
        mMainChara.setPlayerSocketCard();

        // The player's socket cards are set before the tournament setup and before the socket
        // card's equip number is set to 6.
        mMainTournament.setting();


        mMainCard.setEquipNum(mMainChara.getSocketCardID(), 6);


        //-----------------------------------------------------------------------------
        // NOTE 서버 셋팅
        //-----------------------------------------------------------------------------
        if (mGameHelper.isSignedIn()) {
            // A signed-in player finishes only after the 11300 reply; an error reply signs the
            // player out and restarts at 301. A player who is not signed in finishes at once.
            if(mPacketHandler == null)	mPacketHandler = PacketHandler.getInstance();
            mPacketHandler.setPacket( 11300 );
            mPacketHandler.send( this );

        }else {
            setState( 399 );
        }

        Debug.Log(LOG_TAG, "checkSetting()2");
    }


    /**
     * Shown when the get-user reply arrives while SaveHandler reports an error. Its negative
     * button quits the game, and closing it positively raises the save-init warning.
     */
    private void makeSaveErrorMessage() {
        LocalTextWindow textWindow;
        BaseString strMessage;

        strMessage = new BaseString(GlobalLoadText.LoadText(7, 21));
        textWindow = new LocalTextWindow();

        AddPopupChild(textWindow);
        textWindow.SetUserData(POPUP_SAVEERROR);
        textWindow.setLocalTextWindow(strMessage, 1, this);
    }


    /**
     * Second warning before the reset. Accepting it clears the save error and sends the save-init
     * packet; declining quits the game.
     */
    private void makeSaveInitMessage() {
        LocalTextWindow textWindow;
        BaseString strMessage;

        strMessage = new BaseString(GlobalLoadText.LoadText(7, 22));
        textWindow = new LocalTextWindow();

        AddPopupChild(textWindow);
        textWindow.SetUserData(POPUP_SAVEINIT);
        textWindow.setLocalTextWindow(strMessage, 1, this);
    }


    //-------------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="패킷 응답">
    @Override
    public void onPacket(int packetid, ByteQueue byq) {
        // l1 and l2 receive the rank and the sub score read from the two score replies.
        long l1, l2;
        Debug.Log(LOG_TAG, "onPacket : packet_id = " + packetid);

        switch (packetid) {
            case 10100:
                setState( 310 );
            break;

            case 10200:
                // On a save error the state is not advanced and no new request goes out; the
                // popup's buttons decide what happens next.
                if (SaveHandler.isError()) {
                    makeSaveErrorMessage();
                    return;
                }
                Debug.Log(LOG_TAG, "TitleDefine.SERVER_CHECK_TUTORIAL : 1");

                setState( 306 );
            break;

            case 12300:
                Debug.Log(LOG_TAG, "TitleDefine.SERVER_CHECK_TUTORIAL : 2");

                setState( 306 );
            break;

            case 11300:
                Debug.Log(LOG_TAG, "[ PACKET_LOGIN_SETTING ]");
                setState( 399 );
            break;

            case 12102:
                if( byq != null ) {
                    // The one long in this reply is read and not used; the score request follows.
                    byq.GetLong();
                }
                mPacketHandler.setPacket( 12100 );
                mPacketHandler.send( this );
            break;

            case 12100:
                Debug.Log(LOG_TAG, "[ PACKET_USER_CHAMPIONSHIP_SCORE ]");

                if( byq != null ) {
                    l1 = byq.GetLong(); // rank가 된다.
                    l2 = byq.GetLong(); // sub score 가 된다.

                    // A rank of 0 or below leaves the stored values untouched. Otherwise the
                    // current pair is first saved as the previous one and then replaced: a reply
                    // of rank 12 and score 3400 keeps the old pair as previous and stores 12 and
                    // 3400.
                    if(l1 > 0)
                    {
                        //접속후 플레이어 정보 처리하기
                        mMainPlayer.setPrevChampionshipRank();
                        mMainPlayer.setPrevChampionshipPoint();

                        mMainPlayer.setChampionshipRank(l1);
                        mMainPlayer.setChampionshipPoint(l2);
                        //---------------

                    }
                }
                // Championship handling always moves on to the multiplay step, whether or not a
                // rank came back.
                setState( 304 );
            break;

            case 12105:
                mPacketHandler.setPacket( 12103 );
                mPacketHandler.send( this );
            break;

            case 12103:
                Debug.Log(LOG_TAG, "[ PACKET_USER_MULTIPLAY_SCORE ]");

                if( byq != null ) {
                    l1 = byq.GetLong(); // rank가 된다.
                    l2 = byq.GetLong(); // sub score 가 된다.

                    if(l1 > 0)
                    {
                        //접속후 플레이어 정보 처리하기
                        mMainPlayer.setPrevMultiPlayRank();
                        mMainPlayer.setPrevMultiPlayPoint();

                        mMainPlayer.setMultiPlayRank(l1);
                        mMainPlayer.setMultiPlayPoint(l2);
                        //---------------

                    }
                }

                // Loading continues at 310 whether or not a multiplay rank came back.
                setState( 310 );
            break;
        }
    }
    // </editor-fold>


    //-------------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="에러 패킷 응답">
    @Override
    public void onErrorPacket( int packetid, ByteQueue byq ) {
        // A score error skips ahead as if no score had come back. A login-setting error signs the
        // player out, sets the sign-out option and restarts at 301. A get-user error is retried.
        switch (packetid) {
            case 12100:
                setState( 304 );
            break;

            case 12103:
                setState( 310 );
            break;

            case 11300:
                Debug.Log(LOG_TAG, "test PACKET_LOGIN_SETTING ");

                mGameHelper.signOut();
                MainOption mainOption = MainOption.getInstance();
                mainOption.setGoogleSignOut(true);

                setState(301);
            break;

            case 10200:
                Debug.Log(LOG_TAG, "onErrorPacket() : iSendGetUserData = " + iSendGetUserData);

                // Example: the first send sets the count to 1. Errors at counts 1 to 4 each
                // trigger a resend, so an error after the fifth send (count 5) resets the count
                // and shows the load-fail popup.
                if( iSendGetUserData < 5 ) {
                    sendGetUser();

                } else {
                    iSendGetUserData = 0;

                    makeLoadFailWindow();
                }
            break;

        }
    }
    // </editor-fold>


    private void makeLoadFailWindow() {
        // Shown once the get-user retries are used up. Accepting retries from the sign-in step;
        // declining offers a data reset.
        LocalTextWindow textWindow;
        BaseString strMessage;

        strMessage = new BaseString(GlobalLoadText.LoadText(7, 28));
        textWindow = new LocalTextWindow();

        AddPopupChild(textWindow);
        textWindow.SetUserData(POPUP_SAVEDATA_FAIL);
        textWindow.setLocalTextWindow(strMessage, 1, this);
    }


    private void makeInitDataWindow() {
        // Confirms a data reset. Accepting runs SaveHandler.init() and continues at the tutorial
        // check; declining returns to the load-fail popup.
        LocalTextWindow textWindow;
        BaseString strMessage;

        strMessage = new BaseString(GlobalLoadText.LoadText(7, 29));
        textWindow = new LocalTextWindow();

        AddPopupChild(textWindow);
        textWindow.SetUserData(POPUP_SAVEDATA_INIT);
        textWindow.setLocalTextWindow(strMessage, 1, this);
    }


    // <editor-fold defaultstate="collapsed" desc="OnButtonClick">
    @Override
    public void OnButtonClick(BaseButton pButton) {
        // Buttons are matched by their user data id, not by reference.
        switch (pButton.GetUserData()) {
            //--------------------
            // NOTE
            // 사용자 선택에 의한 구글 로그인
            //--------------------
            case BUTTON_GOOGL_SIGNIN: {
                // Starts sign-in without changing the state; the outcome still arrives through the
                // sign-in callbacks.
                connectGoogle();
                pButton.Release();
            }
            break;

            //--------------------
            // NOTE
            // 비회원으로 시작할 경우, 게스트 데이타를 설정하고 게임을 시작한다.
            //--------------------
            case BUTTON_GUEST: {
                // These locals shadow the fields of the same names and fetch the singletons
                // directly.
                MainData mMainData = MainData.getInstance();
                MainPlayer mMainPlayer = MainPlayer.getInstance();

                //-----------------------
                // NOTE
                // 게스트 관련 트래킹 로그 인식용
                //-----------------------
                mMainData.setGameType(5);

                mMainPlayer.setGuestUser();
                mMainPlayer.setGuestAdPlayer(
                        mMainPlayer.getGuestUser().getCardSocketSet().getHeadCardKind());

                //---------------
                // NOTE
                // 스테이지와 플레이어 수를 무작위로 정함
                //---------------
                mMainData.setStageIndex(WipiRand.Rand( 0, 4 ) );
                // A random draw of 0 gives two players; any other value gives one.
                mMainData.setPlayerCount(WipiRand.Rand( 0, 2 ) == 0 ? 2 : 1 );

                ((MainGame)GetTopParent()).GetPageHandler().makeLoadingPage( 2 );


                //-------------------------------------
                // NOTE 게스트 관련 구글 트래킹 로그
                //-------------------------------------
                Analytics.SendScreen("Screen_GuestStart");
            }
            break;

        }
    }
    // </editor-fold>


    @Override
    public void onGlobalTextButtonTouch(BaseObject obj, boolean bPositive) {
        // Each popup is identified by its user data id; the positive or negative choice either
        // continues, reloads a step or closes the game.
        switch (obj.GetUserData()) {
            case POPUP_UPDATE_CONTINUE: {
                if( bPositive ){
                    ((MainGame) GetTopParent()).showGooglePlayStoreDownPageAndFinish();

                } else {
                    // Declining the update resumes the normal login at the sign-in step.
                    setState( 302 );
                }
            }
            break;

            case POPUP_UPDATE_FINISH: {
                if( bPositive ){
                    ((MainGame) GetTopParent()).showGooglePlayStoreDownPageAndFinish();
                } else {
                    ((MainGame) GetTopParent()).finish();
                }
            }
            break;

            //---------------------
            // NOTE 에러 관련 팝업들 ( 예외처리 )
            //---------------------
            case POPUP_ILLEGAL: {
                ((MainGame) GetTopParent()).finish();
            }
            break;

            case POPUP_SAVEERROR: {
                if( !bPositive ) {
                    ((MainGame) GetTopParent()).finish();
                }
            }
            break;

            case POPUP_SAVEINIT: {
                if( bPositive ) {
                    SaveHandler.initError();
                    sendSaveInit();
                } else {
                    ((MainGame)GetTopParent()).finish();
                }
            }
            break;

            case POPUP_SAVEDATA_FAIL: {
                if( bPositive ) {
                    // A player who retries without being signed in has the sign-out option
                    // cleared, so the restarted state 302 tries Google sign-in again.
                    if( !mGameHelper.isSignedIn() ) {
                        mMainOption.setGoogleSignOut( false );
                    }
                    setState(302);
                } else {
                    makeInitDataWindow();
                }
            }
            break;

            case POPUP_SAVEDATA_INIT: {
                if( bPositive ) {
                    // A fresh SaveHandler is built only to run init(). Loading then continues at
                    // the tutorial check without a new get-user request.
                    SaveHandler mSaveHandler = new SaveHandler();
                    mSaveHandler.init();
                    Debug.Log(LOG_TAG, "TitleDefine.SERVER_CHECK_TUTORIAL : 3");
                    setState( 306 );
                } else {
                    makeLoadFailWindow();
                }

            }
            break;

            //----------------------
            // NOTE 인터넷 연결 실패
            //----------------------
            case POPUP_NOTCONNECT: {
                if( bPositive ) {
                    setState( 301 );

                } else {
                    ((MainGame) GetTopParent()).finish();
                }
            }
            break;

        } // End of switch
    }


    @Override
    public void onGlobalTextWindowClose(BaseObject obj, boolean bPositive) {
        // Only the save error popup reacts to being closed; a positive close raises the second,
        // save-init warning.
        switch( obj.GetUserData() ) {
            case POPUP_SAVEERROR: {
                if( bPositive ) {
                    makeSaveInitMessage(); // 한번 더 경고성 메시지 띄우기( 초기화 )
                }
            }
            break;
        }
    }

}

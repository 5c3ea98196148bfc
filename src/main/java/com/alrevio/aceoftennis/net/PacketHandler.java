/*
 * Runs a local request/reply loop for game "packets" and keeps save data in local files and two
 * Play Games cloud snapshot slots, alongside leaderboard and achievement calls. A caller picks an
 * id with setPacket, appends arguments with addPacket, and hands over a listener with send.
 * Repeated Step() calls then dispatch once on that id and later report back through onPacket or
 * onErrorPacket. Handlers finish by setting iStep to STEP_RECV or STEP_ERROR, either right away or
 * from Play Games task callbacks, and Step() turns that into the listener call. Most handlers end
 * in save(), which rotates between two local files per player and then writes the cloud slot that
 * was not written last. Loading compares cloud, local and "unknown.sav" candidates with
 * prioritySaveData and reads the highest-ranked one.
 */
package com.alrevio.aceoftennis.net;

import android.app.Activity;

import com.solmerex.base.ByteQueue;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.ScoreSubmissionData;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.alrevio.aceoftennis.data.MainTime;
import com.alrevio.aceoftennis.data.SaveHandler;
import com.alrevio.aceoftennis.facebook.MyFacebook;
import com.alrevio.aceoftennis.page.global.GlobalSaveFile;

import data.card.CardData;

import google.GameHelper;
import google.GoogleData;
import google.LoadSnapshotListener;
import google.SaveCloud;
import google.SaveSnapshotListener;

import java.util.ArrayList;

import tools.Debug;
import tools.SysTime;

/**
 * A single object serves as the result callback, the snapshot-load listener and the snapshot-save
 * listener, so load() and save() can pass this and have the cloud code call back into the same
 * state machine.
 */
public class PacketHandler implements ResultCallback, LoadSnapshotListener, SaveSnapshotListener {

    private final String LOG_TAG = "PacketHandler";

    /**
     * Static, so it is not tied to one instance; destroy() puts it back to 0.
     */
    public static int iConflictCount = 0;

    /**
     * Built lazily by getInstance(). destroy() nulls it, so the next getInstance() builds a fresh
     * object with new buffers.
     */
    private static PacketHandler instatance = null;

    private Activity mActivity;

    /**
     * Id of the request in flight. Step() switches on it, it is passed back to the listener, and
     * onResult uses it to decide whether a failed status turns into an error.
     */
    private int nPacketID;

    /**
     * Request arguments. setPacket clears it, addPacket appends to it, and Step() hands it to the
     * handler, which reads the values back in the order they were added.
     */
    private ByteQueue mSendBuff;
    /**
     * Reply data. Handlers clear and fill it, and Step() passes it to onPacket on success or to
     * onErrorPacket on failure.
     */
    private ByteQueue mRecvBuff;

    /**
     * State of the request cycle. Play Games callbacks write it and Step() reads it, so a reply
     * only reaches the listener on the Step() call after a handler has set STEP_RECV or
     * STEP_ERROR.
     */
    private int iStep;

    private PacketHandlerListener mListener;

    /**
     * Local file that holds the last player id used, written by saveLastLoginID and read by
     * loadLastLoginID.
     */
    private final String FILE_LOGIN_ID = "sd_logid.dat";

    private final String FILENAME_START = "sd_";
    private final String FILENAME_END = ".sav";
    /**
     * Prefix, player id, slot index, suffix. For example "sd_" + "abc" + "_" + 2 + ".sav" gives
     * "sd_abc_2.sav".
     */
    public static final String FILE_NAME = "%s%s_%d%s";

    /**
     * Each player has two local save slots. saveLocalProcess overwrites the older one, so one good
     * copy stays on disk while the other is being written.
     */
    public static final int FILE_INDEX1 = 1;
    public static final int FILE_INDEX2 = 2;

    /**
     * File for a save made when no player id is known. Both select methods compare it against the
     * other candidates and delete it after a load.
     */
    public static final String FILE_UNKNOWN_NAME = "unknown.sav";

    private static String strFileName1 = null;
    private static String strFileName2 = null;

    private final int MAX_SNAPSHOT_RESOLVE_RETRIES = 3;

    private LoadSnapshotListener mLoadSnapshotListener;

    private SaveSnapshotListener mSaveSnapshotListener;

    /**
     * Becomes true only when a signed-in cloud load reaches its listener, and false when
     * loadSnapshot runs signed out. saveSnapshot checks it before writing.
     */
    private boolean mGooglePlayEnable;

    private MyFacebook mFacebook;

    private int iStateResultType;

    private int iConflictTryCount;

    /**
     * Cloud slot, 0 or 1, that holds the newer data. saveSnapshot flips it before each write, so a
     * write never lands on the slot just chosen as newest.
     */
    private int iSnapshotIndex;

    /**
     * Hold the slot 0 result while slot 1 loads. They are handed to the load listener and then
     * nulled.
     */
    byte[] mBuff1;
    byte[] mBuff2;

    /**
     * In-memory copy of the last login id. getLastLoginID fills it from FILE_LOGIN_ID on first
     * use.
     */
    private String strLastLoginID = null;

    /**
     * Step() acts only on STEP_SEND, STEP_RECV and STEP_ERROR. STEP_INIT, STEP_END_SEND and
     * STEP_END_RECV are idle states it passes over, so a request waiting on a Play Games task
     * simply sits in STEP_END_SEND.
     */
    private final int STEP_INIT      = 0;
    private final int STEP_SEND      = 1;
    private final int STEP_END_SEND  = 2;
    private final int STEP_RECV      = 3;
    private final int STEP_END_RECV  = 4;
    private final int STEP_ERROR     = 5;

    private final int STEP_WAIT      = 6;

    /**
     * Size passed to both ByteQueue constructors. Leaderboard lists with names and icon URIs, and
     * card data, all go through these buffers.
     */
    private final int BUFFER_SIZE = 1024000;

    private final int TYPE_LOAD = 1;
    private final int TYPE_UPDATE = 2;

    /**
     * Private, so getInstance() is the only way to get an instance. Both buffers are created here
     * and are never swapped out except by release().
     */
    private PacketHandler() {
        mSendBuff = new ByteQueue(BUFFER_SIZE);
        mRecvBuff = new ByteQueue(BUFFER_SIZE);
    }

    /**
     * Releases both queues and nulls them, so calling it twice is harmless. Only destroy() calls
     * it.
     */
    private void release() {
        if (mSendBuff != null) {
            mSendBuff.Release();
            mSendBuff = null;
        }

        if (mRecvBuff != null) {
            mRecvBuff.Release();
            mRecvBuff = null;
        }
    }

    /**
     * Lazy creation with no locking, which assumes it is only called from one thread.
     */
    public static PacketHandler getInstance() {
        if (instatance == null) {
            instatance = new PacketHandler();
        }

        return instatance;
    }

    /**
     * Ends the singleton. This object's buffers are gone afterwards, so callers must fetch a new
     * instance through getInstance() instead of keeping the old reference. The static file names
     * and conflict count are reset with it.
     */
    public void destroy() {

        release();

        instatance = null;

        iConflictCount = 0;
        strFileName1 = null;
        strFileName2 = null;
    }

    /**
     * Puts the state machine into an idle state that Step() ignores. A pending STEP_RECV or
     * STEP_ERROR is therefore dropped without reaching the listener.
     */
    public void init() {
        iStep = STEP_INIT;
    }

    /**
     * This Activity is the context for every Play Games client, for SaveCloud and for
     * GlobalSaveFile.getFileCount, so it needs to be set before requests that reach those calls.
     */
    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * Expected to be called repeatedly. Each call moves the request forward by at most one state.
     * The order is setPacket, then addPacket, then send, then Step() until the listener fires.
     */
    public void Step() {

        if (iStep == STEP_SEND) {
            // The state leaves STEP_SEND before the handler runs. A handler that finishes
            // synchronously can then set STEP_RECV or STEP_ERROR without being overwritten, and an
            // async handler is never started twice. An id with no case stays in STEP_END_SEND, so
            // the listener is never called for it.
            iStep = STEP_END_SEND;

            switch(nPacketID) {
                case PacketDefine.PACKET_SAVE_ASSET:
                    recvSaveAsset(mSendBuff);
                    break;

                case PacketDefine.PACKET_TUTORIAL_INIT:
                    recvTutorialInit(mSendBuff);
                    break;

                // The only packet that loads save data. Every save-type case below ends in save(),
                // which finishes the request without waiting for the cloud.
                case PacketDefine.PACKET_GET_USERDATA:
                    load();
                    break;

                case PacketDefine.PACEKT_SELL_TOKEN:
                    recvSellToken(mSendBuff);
                    break;

                case PacketDefine.PACEKT_EQUIP_TOKEN:
                    recvEquipToken();
                    break;

                case PacketDefine.PACKET_SELL_CARD:
                    recvSellCard(mSendBuff);
                    break;

                case PacketDefine.PACKET_UPGRADE_CARD:
                    recvUpgradeCard(mSendBuff);
                    break;

                case PacketDefine.PACKET_FUSION_CARD:
                    recvFusionCard(mSendBuff);
                    break;

                case PacketDefine.PACKET_CARD_EXPUP:
                    recvCardExpUp();
                    break;

                case PacketDefine.PACKET_GETITEM:
                    recvGetItem();
                    break;

                case PacketDefine.PACKET_CHARGE_PRICE:
                    recvChargePrice(mSendBuff);
                    break;

                case PacketDefine.PACKET_LOGIN_SETTING:
                    recvLoginSetting();
                    break;

                case PacketDefine.PACKET_EQUIP_CARD:
                    recvEquipCard(mSendBuff);
                    break;

                case PacketDefine.PACKET_GAMEEND:
                    saveGame();
                    break;

                case PacketDefine.PACKET_GAMESTART:
                    recvGameStart();
                    break;

                case PacketDefine.PACKET_TUTORIAL_STEP:
                    recvTutorialStep();
                    break;

                case PacketDefine.PACKET_CHAMPIONSHIP_RANKING_LIST:
                    getChampionshipLeaderboardList();
                    break;

                case PacketDefine.PACKET_MULTIPLAY_RANKING_LIST:
                    getMultiPlayRankingList();
                    break;

                case PacketDefine.PACKET_SET_ACHIEVEMENT:
                    setAchievement(mSendBuff);
                    break;

                case PacketDefine.PACKET_USER_CHAMPIONSHIP_SCORE:
                case PacketDefine.PACKET_USER_CHAMPIONSHIP_SCORE2:
                    getChampionshipUserLeaderboardScore();
                    break;

                case PacketDefine.PACKET_CHAMPIONSHIP_METADATA:
                    getLeaderboardMetadata(GoogleData.getChampionshipLeaderBoardID());
                    break;

                case PacketDefine.PACKET_USER_MULTIPLAY_SCORE:
                case PacketDefine.PACKET_USER_MULTIPLAY_SCORE2:
                    getMultiPlayUserLeaderboardScore();
                    break;

                case PacketDefine.PACKET_MULTIPLAY_METADATA:
                    getLeaderboardMetadata(GoogleData.getMultiPlayLeaderBoardID());
                    break;

                case PacketDefine.PACKET_CHAMPIONSHIP_SCORE:
                    submitChampionshipScore(mSendBuff);
                    break;

                case PacketDefine.PACKET_MULTIPLAY_SCORE:
                    submitMultiPlayScore(mSendBuff);
                    break;

                case PacketDefine.PACKET_CHAMPIONSHIP_SAVE:
                case PacketDefine.PACKET_MULTIPLAY_SAVE:
                case PacketDefine.PACKET_SAVE:
                    recvSave();
                    break;

                // Calls save() directly without clearing the reply buffer, unlike most save-type
                // handlers.
                case PacketDefine.PACKET_DELETE_GOOGLEDATA:
                    save();
                    break;

                case PacketDefine.PACKET_RECV_REWARD:
                    recvReward();
                    break;

                case PacketDefine.PACKET_SET_QUEST:
                    recvQuest();
                    break;

                case PacketDefine.PACKET_SAVE_SIGNOUT:
                case PacketDefine.PACKET_CHANGE_LANGUAGE:
                    recvSaveSignOut();
                    break;

                case PacketDefine.PACKET_EXPUP:
                    recvExpUp();
                    break;

                case PacketDefine.PACKET_BOSSTICKET:
                    recvBossTicket();
                    break;
            }
        } else if (iStep == STEP_RECV) {

            // Moved out of STEP_RECV before the listener runs, so onPacket fires once per reply
            // even if the listener starts a new request from inside the callback.
            iStep = STEP_END_RECV;

            if (mListener != null) {
                mListener.onPacket(nPacketID, mRecvBuff);
            }
        } else if (iStep == STEP_ERROR) {

            // An error returns to STEP_INIT, while success stops at STEP_END_RECV. Step() treats
            // both as idle.
            iStep = STEP_INIT;

            Debug.Log("PacketHandler", "Step() : STEP_ERROR");

            if (mListener != null) {
                mListener.onErrorPacket(nPacketID, mRecvBuff);
            }
        }
    }

    /**
     * Reads one long score from the sent buffer and submits it to the championship leaderboard.
     * Success clears the reply and sets STEP_RECV; failure or being signed out sets STEP_ERROR.
     */
    public void submitChampionshipScore(ByteQueue recvBuff) {


        // Inside the weekend window from isRankingLimitTime, the request counts as success without
        // reading the score or contacting the leaderboard.
        if (isRankingLimitTime()) {
            iStep = STEP_RECV;
            return;
        }

        GameHelper gh = GameHelper.getInstance();

        // Checked before the score is read, so a signed-out call leaves the sent long unread.
        if (gh == null || gh.isSignedIn() == false) {
            iStep = STEP_ERROR;
            return;
        }

        Debug.Log("PacketHandler", "###sendStageScore() AAAAA");

        // The caller must have added exactly one long with addPacket(long) for this packet.
        long score = recvBuff.GetLong();

        Games.getLeaderboardsClient(mActivity, GoogleSignIn.getLastSignedInAccount(mActivity))
                .submitScoreImmediate(GoogleData.getChampionshipLeaderBoardID(), score)
                .addOnSuccessListener(new OnSuccessListener<ScoreSubmissionData>() {
                    @Override
                    public void onSuccess(ScoreSubmissionData scoreSubmissionData) {
                        // 성공하면 이곳이 실행됨
                        boolean bResult = true;

                        Debug.Log("PacketHandler", "###sendStageScore() : bResult = " + bResult);

                        // The listener gets an empty reply. Success is signalled by the step
                        // alone.
                        mRecvBuff.Clear();

                        iStep = STEP_RECV;
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        // 실패하면 이곳이 실행됨

                        boolean bResult = false;

                        Debug.Log("PacketHandler", "###sendStageScore() : bResult = " + bResult);

                        iStep = STEP_ERROR;
                    }
                });
    }

    /**
     * Works the same way as submitChampionshipScore but against the multiplayer leaderboard id,
     * including the weekend skip and the sign-in check.
     */
    public void submitMultiPlayScore(ByteQueue recvBuff) {

        if (isRankingLimitTime()) {
            iStep = STEP_RECV;
            return;
        }

        GameHelper gh = GameHelper.getInstance();

        if (gh == null || gh.isSignedIn() == false) {
            iStep = STEP_ERROR;
            return;
        }

        Debug.Log("PacketHandler", "###sendStageScore() AAAAA");

        long score = recvBuff.GetLong();

        Games.getLeaderboardsClient(mActivity, GoogleSignIn.getLastSignedInAccount(mActivity))
                .submitScoreImmediate(GoogleData.getMultiPlayLeaderBoardID(), score)
                .addOnSuccessListener(new OnSuccessListener<ScoreSubmissionData>() {
                    @Override
                    public void onSuccess(ScoreSubmissionData scoreSubmissionData) {
                        // 성공하면 이곳이 실행됨
                        boolean bResult = true;

                        Debug.Log("PacketHandler", "###sendStageScore() : bResult = " + bResult);

                        mRecvBuff.Clear();

                        iStep = STEP_RECV;
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        // 실패하면 이곳이 실행됨

                        boolean bResult = false;

                        Debug.Log("PacketHandler", "###sendStageScore() : bResult = " + bResult);

                        iStep = STEP_ERROR;
                    }
                });
    }

    /**
     * Reply is two longs, rank then raw score, for the signed-in player on the championship board.
     * Both are 0 when the player is not found.
     */
    public void getChampionshipUserLeaderboardScore() {

        GameHelper gh = GameHelper.getInstance();

        if (gh == null || gh.isSignedIn() == false) {
            Debug.Log("PacketHandler", "getStageLeaderboard fail3");
            iStep = STEP_ERROR;
            return;
        }

        // time span 1, collection 0, one entry
        Games.getLeaderboardsClient(mActivity, GoogleSignIn.getLastSignedInAccount(mActivity))
                .loadPlayerCenteredScores(GoogleData.getChampionshipLeaderBoardID(),
                        1,
                        0,
                        1,
                        true)
                .addOnSuccessListener(new OnSuccessListener<AnnotatedData<LeaderboardsClient.LeaderboardScores>>() {
                    @Override
                    public void onSuccess(AnnotatedData<LeaderboardsClient.LeaderboardScores> leaderboardScores) {
                        Debug.Log("PacketHandler", "************");
                        Debug.Log("PacketHandler", "getLeaderboardsClient()-onSuccess");

                        // Cleared inside the callback rather than before the request, so the reply
                        // holds only what this callback writes.
                        mRecvBuff.Clear();

                        // -1 marks "no entry found". The floor below turns it into 0, so the
                        // listener never sees a negative rank.
                        long rank = -1;
                        long rawScore = 0;

                        LeaderboardsClient.LeaderboardScores scores = leaderboardScores.get();
                        try {
                            // An empty buffer is skipped, so rank and score are then written as 0.
                            if (scores != null && scores.getScores() != null && scores.getScores().getCount() > 0 && scores.getScores().get(0) != null) {
                                Debug.Log("PacketHandler", "getLeaderboardsClient() : " + scores.getScores().get(0).getScoreHolder().getPlayerId());

                                String id = null;
                                try {
                                    if (gh.getCurrentPlayer() != null) {
                                        id = gh.getCurrentPlayer().getPlayerId();
                                    }
                                } catch (Exception e) {
                                }

                                // Only the top entry is checked, and only when it belongs to the
                                // current player (compared case-insensitively). An entry for
                                // someone else leaves rank -1 and score 0, which are then written
                                // as 0 and 0.
                                if (id != null && id.compareToIgnoreCase(scores.getScores().get(0).getScoreHolder().getPlayerId()) == 0) {
                                    rawScore = scores.getScores().get(0).getRawScore();
                                    rank = scores.getScores().get(0).getRank();
                                }
                            }

                            // For example, rank -1 becomes 0 and a raw score of 1200 stays 1200,
                            // giving the pair 0, 1200.
                            rank = rank < 0 ? 0 : rank;
                            rawScore = rawScore < 0 ? 0 : rawScore;

                            // Readers must take rank first and score second, both as longs.
                            mRecvBuff.Add(rank);
                            mRecvBuff.Add(rawScore);

                            if (scores != null) {
                                scores.release();
                            }
                        } catch (Exception e) {
                        }

                        // Set even when the try block threw and was swallowed. The reply can then
                        // be empty or hold only the rank, and is still delivered as success.
                        iStep = STEP_RECV;
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Debug.Log("PacketHandler", "************");
                Debug.Log("PacketHandler", "getLeaderboardsClient()-onFailure");

                iStep = STEP_ERROR;
            }
        });
    }

    /**
     * Same reply format as the championship version (rank then raw score, floored at 0) for the
     * multiplayer board. On failure it sets STEP_ERROR without logging.
     */
    public void getMultiPlayUserLeaderboardScore() {

        GameHelper gh = GameHelper.getInstance();

        if (gh == null || gh.isSignedIn() == false) {
            Debug.Log("PacketHandler", "getStageLeaderboard fail3");
            iStep = STEP_ERROR;
            return;
        }

        // time span 1, collection 0, one entry
        Games.getLeaderboardsClient(mActivity, GoogleSignIn.getLastSignedInAccount(mActivity))
                .loadPlayerCenteredScores(GoogleData.getMultiPlayLeaderBoardID(),
                        1,
                        0,
                        1,
                        true)
                .addOnSuccessListener(new OnSuccessListener<AnnotatedData<LeaderboardsClient.LeaderboardScores>>() {
                    @Override
                    public void onSuccess(AnnotatedData<LeaderboardsClient.LeaderboardScores> leaderboardScores) {
                        Debug.Log("PacketHandler", "************");
                        Debug.Log("PacketHandler", "getLeaderboardsClient()-onSuccess");

                        mRecvBuff.Clear();

                        long rank = -1;
                        long rawScore = 0;

                        LeaderboardsClient.LeaderboardScores scores = leaderboardScores.get();
                        try {
                            if (scores != null && scores.getScores() != null && scores.getScores().getCount() > 0 && scores.getScores().get(0) != null) {

                                String id = null;
                                try {
                                    if (gh.getCurrentPlayer() != null) {
                                        id = gh.getCurrentPlayer().getPlayerId();
                                    }
                                } catch (Exception e) {
                                }

                                if (id != null && id.compareToIgnoreCase(scores.getScores().get(0).getScoreHolder().getPlayerId()) == 0) {
                                    rawScore = scores.getScores().get(0).getRawScore();
                                    rank = scores.getScores().get(0).getRank();
                                }
                            }

                            rank = rank < 0 ? 0 : rank;
                            rawScore = rawScore < 0 ? 0 : rawScore;

                            mRecvBuff.Add(rank);
                            mRecvBuff.Add(rawScore);

                            if (scores != null) {
                                scores.release();
                            }
                        } catch (Exception e) {
                        }
                        iStep = STEP_RECV;
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                iStep = STEP_ERROR;
            }
        });
    }

    /**
     * Loads up to ten entries around the player from the championship board. The reply is an int
     * count followed by one record per entry. Signed out or a failed task gives STEP_ERROR.
     */
    public void getChampionshipLeaderboardList() {

        GameHelper gh = GameHelper.getInstance();

        if (gh != null && gh.isSignedIn()) {
            // time span 1, collection 0, up to ten entries
            Games.getLeaderboardsClient(mActivity, GoogleSignIn.getLastSignedInAccount(mActivity))
                    .loadPlayerCenteredScores(GoogleData.getChampionshipLeaderBoardID(),
                            1,
                            0,
                            10,
                            true)
                    .addOnSuccessListener(new OnSuccessListener<AnnotatedData<LeaderboardsClient.LeaderboardScores>>() {
                        @Override
                        public void onSuccess(AnnotatedData<LeaderboardsClient.LeaderboardScores> leaderboardScores) {

                            Debug.Log("PacketHandler", "###getStageRanking()");

                            Debug.Log("PacketHandler", "Leaderboards.LoadScoresResult");

                            mRecvBuff.Clear();

                            int visibility;

                            String id = null;

                            GameHelper gh = GameHelper.getInstance();
                            try {
                                if (gh.getCurrentPlayer() != null) {
                                    id = gh.getCurrentPlayer().getPlayerId();
                                }
                            } catch (Exception e) {
                            }

                            LeaderboardsClient.LeaderboardScores scores = leaderboardScores.get();
                            if (scores != null) {

                                // If scores is null, not even the count is written, so the
                                // listener gets an empty reply.
                                int count = scores.getScores().getCount();

                                mRecvBuff.Add(count);

                                Debug.Log("PacketHandler", "count = " + count);

                                for (int i = 0; i < count; i++) {

                                    // 1 marks the current player's own entry
                                    visibility = id != null && id.equals(scores.getScores().get(i).getScoreHolder().getPlayerId()) ? 1 : 3;

                                    mRecvBuff.Add(visibility);
                                    mRecvBuff.Add(scores.getScores().get(i).getRank());
                                    mRecvBuff.Add(scores.getScores().get(i).getRawScore());

                                    // A fixed "id" string takes the place of the real player id in
                                    // each record, so readers must still read and skip one string
                                    // here.
                                    mRecvBuff.Add("id");

                                    mRecvBuff.Add(scores.getScores().get(i).getScoreHolderDisplayName());

                                    // The boolean says whether an icon URI string follows. Readers
                                    // must check it before reading the next string, because
                                    // entries without an icon have no URI field.
                                    mRecvBuff.Add(scores.getScores().get(i).getScoreHolderIconImageUri() != null);

                                    if (scores.getScores().get(i).getScoreHolderIconImageUri() != null) {
                                        mRecvBuff.Add(scores.getScores().get(i).getScoreHolderIconImageUri().toString());
                                    }
                                }
                            }

                            // Records run visibility int, rank long, raw score long, "id" string,
                            // display name, has-icon boolean and an optional URI string. Two
                            // entries, one with an icon, write 2 records of 6 and 7 fields after
                            // the count.
                            iStep = STEP_RECV;
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    iStep = STEP_ERROR;
                }
            });

        } else {

            iStep = STEP_ERROR;
        }
    }

    /**
     * Same record layout as the championship list, but for the multiplayer board, and every record
     * is marked 3 whichever player it belongs to.
     */
    public void getMultiPlayRankingList() {

        GameHelper gh = GameHelper.getInstance();

        if (gh != null && gh.isSignedIn()) {
            // time span 1, collection 0, up to ten entries
            Games.getLeaderboardsClient(mActivity, GoogleSignIn.getLastSignedInAccount(mActivity))
                    .loadPlayerCenteredScores(GoogleData.getMultiPlayLeaderBoardID(),
                            1,
                            0,
                            10,
                            true)
                    .addOnSuccessListener(new OnSuccessListener<AnnotatedData<LeaderboardsClient.LeaderboardScores>>() {
                        @Override
                        public void onSuccess(AnnotatedData<LeaderboardsClient.LeaderboardScores> leaderboardScores) {

                            Debug.Log("PacketHandler", "###getStageRanking()");

                            Debug.Log("PacketHandler", "Leaderboards.LoadScoresResult");

                            mRecvBuff.Clear();

                            String id = null;

                            GameHelper gh = GameHelper.getInstance();
                            try {
                                if (gh.getCurrentPlayer() != null) {
                                    id = gh.getCurrentPlayer().getPlayerId();
                                }
                            } catch (Exception e) {
                            }

                            LeaderboardsClient.LeaderboardScores scores = leaderboardScores.get();
                            if (scores != null) {

                                int count = scores.getScores().getCount();

                                mRecvBuff.Add(count);

                                Debug.Log("PacketHandler", "count = " + count);

                                for (int i = 0; i < count; i++) {

                                    mRecvBuff.Add(3);
                                    mRecvBuff.Add(scores.getScores().get(i).getRank());
                                    mRecvBuff.Add(scores.getScores().get(i).getRawScore());

                                    mRecvBuff.Add("id");

                                    mRecvBuff.Add(scores.getScores().get(i).getScoreHolderDisplayName());

                                    mRecvBuff.Add(scores.getScores().get(i).getScoreHolderIconImageUri() != null);

                                    if (scores.getScores().get(i).getScoreHolderIconImageUri() != null) {
                                        mRecvBuff.Add(scores.getScores().get(i).getScoreHolderIconImageUri().toString());
                                    }
                                }
                            }

                            iStep = STEP_RECV;
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    iStep = STEP_ERROR;
                }
            });
        } else {
            iStep = STEP_ERROR;
        }
    }

    /**
     * Shared by both metadata packets. The reply holds the score count of the first variant that
     * matches the filter below.
     */
    public void getLeaderboardMetadata(String id) {

        GameHelper gh = GameHelper.getInstance();

        // Unlike the other leaderboard calls, gh is used here without a null check.
        if (gh.isSignedIn()) {
            Games.getLeaderboardsClient(mActivity, GoogleSignIn.getLastSignedInAccount(mActivity))
                    .loadLeaderboardMetadata(id, true)
                    .addOnSuccessListener(new OnSuccessListener<AnnotatedData<Leaderboard>>() {
                        @Override
                        public void onSuccess(AnnotatedData<Leaderboard> leaderboardAnnotatedData) {

                            mRecvBuff.Clear();

                            Leaderboard lb = leaderboardAnnotatedData.get();

                            if (lb != null) {

                                ArrayList<LeaderboardVariant> list = lb.getVariants();

                                if (list != null) {

                                    int count2 = list.size();

                                    Debug.Log("@@@", "count2 = " + count2);

                                    for (int j = 0; j < count2; j++) {

                                        // collection 0, time span 1
                                        if (list.get(j).getCollection() == 0 && list.get(j).getTimeSpan() == 1) {

                                            Debug.Log("@@@", "getNumScores = " + list.get(j).getNumScores());
                                            Debug.Log("@@@", "getPlayerRank = " + list.get(j).getPlayerRank());
                                            Debug.Log("@@@", "getRawPlayerScore = " + list.get(j).getRawPlayerScore());

                                            // Only one value is added, because the loop breaks
                                            // after the first match.
                                            mRecvBuff.Add(list.get(j).getNumScores());

                                            break;
                                        }
                                    }
                                }
                            }

                            // With no leaderboard, no variants or no matching variant, the reply
                            // is empty but still counts as success.
                            iStep = STEP_RECV;
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {

                            iStep = STEP_ERROR;
                        }
                    });
        } else {
            iStep = STEP_ERROR;
        }
    }

    /**
     * Reads an achievement id and a step count from the sent buffer and sets that achievement's
     * steps to that count, which MainMission sends as its running count.
     */
    public void setAchievement(ByteQueue recvBuff) {

        // The caller must add the achievement id string before the int step count. Both are read
        // before the sign-in check, so the buffer is used up either way.
        String id = recvBuff.GetString();
        int step = recvBuff.GetInt();

        GameHelper gh = GameHelper.getInstance();

        Debug.Log("PacketHandler", "test setAchievement() id = " + id);

        // A missing id or a signed-out player fails at once without contacting the service.
        if (gh.isSignedIn() && id != null) {

            Games.getAchievementsClient(mActivity, GoogleSignIn.getLastSignedInAccount(mActivity))
                    .setStepsImmediate(id, step)
                    .addOnSuccessListener(new OnSuccessListener<Boolean>() {
                        @Override
                        public void onSuccess(Boolean isAchievement) {
                            // Check if the achievement as been unlocked
                            Debug.Log("TEST", "incrementAchievements() onSuccess = " + isAchievement);

                            // Success does not clear or fill the reply buffer.
                            iStep = STEP_RECV;
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {

                            Debug.Log("TEST", "incrementAchievements() onFailure = " + e);

                            iStep = STEP_ERROR;
                        }
                    });

        } else {

            iStep = STEP_ERROR;
        }
    }

    /**
     * Signed in, the outcome arrives later through onLoadSnapshotData, which sets STEP_RECV.
     * Signed out, everything happens synchronously in this call.
     */
    public void load() {

        Debug.Log(LOG_TAG, "load()");

        if (GameHelper.getInstance().isSignedIn()) {
            Debug.Log(LOG_TAG, "loadSnapshot() 호출");
            loadSnapshot(this);
        } else {
            // Reads the best local save for the last known player, then writes it straight back
            // with save(), which also puts the state into the local slot rotation.
            selectSignOutSaveData(mActivity);
            save();
            // Already set to STEP_RECV by save() on this signed-out path; setting it again keeps
            // that result.
            iStep = STEP_RECV;
        }
    }

    /**
     * Writes the local file first and then the cloud, if signed in. Both branches end with iStep
     * at STEP_RECV before returning, because saveSnapshot reports its result before starting the
     * cloud write.
     */
    public void save() {

        Debug.Log(LOG_TAG, "save()");

        saveLocalProcess(mActivity);

        GameHelper gameHelper = GameHelper.getInstance();

        if (gameHelper != null && gameHelper.isSignedIn()) {
            // Passes this as the listener, so onSaveSnapshotResult sets STEP_RECV for the current
            // packet.
            saveSnapshot(this);
        } else {
            iStep = STEP_RECV;
        }
    }

    /**
     * Called by loadSnapshot after both cloud slots have been read, with null for any slot that
     * failed.
     */
    @Override
    public void onLoadSnapshotData(byte[] buff1, byte[] buff2) {

        // When no candidate buffer could be read, SaveHandler.init() runs in place of a load, so
        // the game continues from whatever state init leaves.
        if (selectSignInSaveData(buff1, buff2) == false) {
            Debug.Log(LOG_TAG, "onLoadSnapshotData() SaveHandler.init()");

            SaveHandler saveHandler = new SaveHandler();
            saveHandler.init();
            saveHandler.release();
        }

        iStep = STEP_RECV;
    }

    /**
     * Every result, including 1 from saveSnapshot, just completes the request. iResult is not
     * checked.
     */
    @Override
    public void onSaveSnapshotResult(int iResult) {

        Debug.Log(LOG_TAG, "onSaveSnapshotResult()");

        iStep = STEP_RECV;
    }

    /**
     * Chooses among the better cloud slot, the better local slot of the signed-in player and
     * "unknown.sav", then loads the winner. Returns false when the chosen buffer is null or empty.
     */
    public boolean selectSignInSaveData(byte[] cloud_buff1, byte[] cloud_buff2) {

        int priority;

        Debug.Log(LOG_TAG, "selectSignInSaveData()");

        Debug.Log(LOG_TAG, "Cloud Compare");

        // For example, cloud slot 0 at stage 3 and slot 1 at stage 4 gives priority 2. Slot 1
        // becomes the candidate and iSnapshotIndex becomes 1, so the next cloud save writes slot
        // 0.
        priority = prioritySaveData(cloud_buff1, cloud_buff2);
        if (priority != 1) {
            cloud_buff1 = cloud_buff2;
            iSnapshotIndex = 1;
        } else {
            iSnapshotIndex = 0;
        }

        int cloud_priority = priority;

        Debug.Log(LOG_TAG, "cloud_priority = " + cloud_priority);

        Debug.Log(LOG_TAG, "Local Compare");

        // Local files are named after the signed-in player id, since getFileName(int) only builds
        // names while signed in.
        byte[] local_buff1 = loadFile(getFileName(FILE_INDEX1));
        byte[] local_buff2 = loadFile(getFileName(FILE_INDEX2));

        priority = prioritySaveData(local_buff1, local_buff2);
        if (priority != 1) {
            local_buff1 = local_buff2;
        }

        int local_priority = priority;

        Debug.Log(LOG_TAG, "local_priority = " + local_priority);

        Debug.Log(LOG_TAG, "Cloud and local Compare");

        // A tie between cloud and local returns 2, so the local copy wins ties.
        priority = prioritySaveData(cloud_buff1, local_buff1);
        if (priority != 1) {
            cloud_buff1 = local_buff1;
        }

        Debug.Log(LOG_TAG, "priority = " + priority);

        // "unknown.sav" only replaces the winner when it ranks strictly higher, because a tie
        // returns 2.
        byte[] unknown_buff = loadFile(FILE_UNKNOWN_NAME);

        int unknown_priority = 0;

        if (unknown_buff != null) {

            Debug.Log(LOG_TAG, "Unknown and Data Compare");

            unknown_priority = prioritySaveData(unknown_buff, cloud_buff1);
        }

        Debug.Log(LOG_TAG, "unknown_priority = " + unknown_priority);

        boolean ret = false;

        if (unknown_priority == 1) {
            Debug.Log(LOG_TAG, "AAAA");
            ret = readData(unknown_buff);
        } else {
            Debug.Log(LOG_TAG, "BBBB");
            ret = readData(cloud_buff1);
        }

        Debug.Log(LOG_TAG, "ret = " + ret);

        // Deleted whether or not it was chosen, so it is considered by only one load.
        if (unknown_buff != null) {
            Debug.Log(LOG_TAG, "unknown 파일 삭제");
            GlobalSaveFile.DeleteSaveFile(FILE_UNKNOWN_NAME);
        }

        // Records the signed-in id so that later signed-out loads and saves use this player's
        // local files.
        saveLastLoginID(getPlayerID());

        return ret;
    }

    /**
     * Returns null for a missing or empty file (size 0 or below), which prioritySaveData and
     * readData treat as no data.
     */
    public byte[] loadFile(String file_name) {
        Debug.Log(LOG_TAG, "loadFile() : file_name = " + file_name);
        int len = GlobalSaveFile.GetSaveFileSize(file_name);
        Debug.Log(LOG_TAG, "loadFile() : len = " + len);
        byte[] buff = null;
        if (len > 0) {
            buff = GlobalSaveFile.LoadByteData(file_name);
        }
        return buff;
    }

    private String getHighPriorityLocalFileName(Activity activity) {

        Debug.Log(LOG_TAG, "getHighPriorityLocalFileName");

        int max_index = -1;
        String player_id = null;

        int count = GlobalSaveFile.getFileCount(activity, FILENAME_START, FILENAME_END);
        byte[][] buffs = new byte[count][];
        String[] file_names = new String[count];

        if (count > 0) {

            for (int i = 0; i < count; i++) {
                file_names[i] = GlobalSaveFile.getFileNameByIndex(activity, FILENAME_START, FILENAME_END, i);
                buffs[i] = loadFile(file_names[i]);
                Debug.Log(LOG_TAG, "i = " + i + ", file_name = " + file_names[i]);
            }

            Debug.Log(LOG_TAG, "Local Compare");

            byte[] high_priority_buff = null;

            for (int i = 0; i < count; i++) {
                // A null leader counts as all zeros, so the first file is taken unless its fields
                // are negative. A later file also replaces the leader on a tie, because ties
                // return 2.
                if (prioritySaveData(high_priority_buff, buffs[i]) == 2) {
                    high_priority_buff = buffs[i];
                    max_index = i;
                }
            }
        }

        Debug.Log(LOG_TAG, "max_index = " + max_index);

        if (max_index != -1) {
            int len = file_names[max_index].length();

            // strip the "sd_" prefix and the "_N.sav" suffix
            player_id = file_names[max_index].substring(FILENAME_START.length(), len - 6);

            Debug.Log(LOG_TAG, "select_file_name = " + file_names[max_index] + ", player_id = " + player_id);
        }

        return player_id;
    }

    /**
     * Signed-out counterpart of selectSignInSaveData. It uses the last login id, or else the id
     * from the best local file, and compares only that player's two local files with
     * "unknown.sav".
     */
    public boolean selectSignOutSaveData(Activity activity) {

        int priority;

        Debug.Log(LOG_TAG, "selectSignOutSaveData()");

        // A fallback id found by scanning is saved at once, so later signed-out saves use the same
        // player files.
        String player_id = getLastLoginID();

        if (player_id == null) {
            player_id = getHighPriorityLocalFileName(activity);

            if (player_id != null) {
                saveLastLoginID(player_id);
            }
        }

        Debug.Log(LOG_TAG, "player_id = " + player_id);

        byte[] local_buff1 = null;

        if (player_id != null) {

            Debug.Log(LOG_TAG, "Local Compare");

            local_buff1 = loadFile(getFileName(player_id, FILE_INDEX1));
            byte[] local_buff2 = loadFile(getFileName(player_id, FILE_INDEX2));

            priority = prioritySaveData(local_buff1, local_buff2);
            if (priority != 1) {
                local_buff1 = local_buff2;
            }

            int local_priority = priority;

            Debug.Log(LOG_TAG, "local_priority = " + local_priority);
        }

        byte[] unknown_buff = loadFile(FILE_UNKNOWN_NAME);

        int unknown_priority = 0;

        if (unknown_buff != null) {

            Debug.Log(LOG_TAG, "Unknown and Local Compare");

            // With no player id, local_buff1 is null, and any non-empty "unknown.sav" with
            // positive progress outranks it and is loaded.
            unknown_priority = prioritySaveData(unknown_buff, local_buff1);
        }

        Debug.Log(LOG_TAG, "unknown_priority = " + unknown_priority);

        boolean ret = false;

        if (unknown_priority == 1) {
            ret = readData(unknown_buff);
        } else {
            ret = readData(local_buff1);
        }

        Debug.Log(LOG_TAG, "ret = " + ret);

        if (unknown_buff != null) {
            GlobalSaveFile.DeleteSaveFile(FILE_UNKNOWN_NAME);
        }
        return ret;
    }

    /**
     * For player "abc" and index 1 this gives "sd_abc_1.sav".
     */
    public String getFileName(String player_id, int index) {
        return String.format(FILE_NAME, FILENAME_START, player_id, index, FILENAME_END);
    }

    /**
     * Returns null when signed out. Callers treat a null name as no file for that slot.
     */
    private String getFileName(int index) {
        String file_name = null;

        if (GameHelper.getInstance().isSignedIn()) {
            Debug.Log(LOG_TAG, "getFileName() id = " + getPlayerID());
            file_name = getFileName(getPlayerID(), index);
        }

        Debug.Log(LOG_TAG, "getFileName() name = " + file_name);
        return file_name;
    }

    /**
     * Returns 1 when buff1 ranks higher, otherwise 2. The keys are compared in order: opened
     * stage, opened game, quest number, save count. A null buffer counts as all zeros.
     */
    public int prioritySaveData(byte[] buff1, byte[] buff2) {
        long buff1_savenumber = 0;
        int buff1_stage = 0;
        int buff1_level = 0;

        long buff2_savenumber = 0;
        int buff2_stage = 0;
        int buff2_level = 0;

        int quest1 = 0;
        int quest2 = 0;

        SaveHandler saveHandler = new SaveHandler();

        if (buff1 != null) {
            saveHandler.load(buff1);

            buff1_stage = saveHandler.getOpenedStage();
            buff1_level = saveHandler.getOpenedGame();
            quest1 = saveHandler.getQuestNumber();

            // The save count is read through a static getter right after each load, because the
            // next load replaces it.
            buff1_savenumber = SaveHandler.getSaveCount();
        }

        if (buff2 != null) {
            saveHandler.load(buff2);

            buff2_stage = saveHandler.getOpenedStage();
            buff2_level = saveHandler.getOpenedGame();
            quest2 = saveHandler.getQuestNumber();

            buff2_savenumber = SaveHandler.getSaveCount();
        }

        Debug.Log(LOG_TAG, "buff1_stage = " + buff1_stage + ", buff2_stage = " + buff2_stage);
        Debug.Log(LOG_TAG, "buff1_game = " + buff1_level + ", buff2_game = " + buff2_level);
        Debug.Log(LOG_TAG, "buff1_quest = " + quest1 + ", buff2_quest = " + quest2);
        Debug.Log(LOG_TAG, "buff1_savenumber = " + buff1_savenumber + ", buff2_savenumber = " + buff2_savenumber);

        saveHandler.release();

        // Stage 5, game 3 against stage 5, game 2 returns 1. Stage 4 against stage 5 returns 2
        // whatever the other fields are. Identical data returns 2, so buff2 wins exact ties.
        if (buff1_stage > buff2_stage) {
            return 1;

        } else if (buff1_stage == buff2_stage && buff1_level > buff2_level) {

            return 1;

        } else if (buff1_stage == buff2_stage && buff1_level == buff2_level) {
            if (quest1 > quest2) {
                return 1;
            } else if (quest1 == quest2 && buff1_savenumber > buff2_savenumber) {
                return 1;
            }

            return 2;
        }

        return 2;
    }

    /**
     * Picks the local file to overwrite and writes the current SaveHandler state to it. Signed in,
     * the player's own slots are used; signed out, the last login id or the best scanned file
     * decides the slots.
     */
    private void saveLocalProcess(Activity activity) {

        String file_name = null;
        String file1 = null;
        String file2 = null;

        String player_id = null;

        if (GameHelper.getInstance().isSignedIn()) {

            Debug.Log(LOG_TAG, "SignIn 상태에서 저장");

            file1 = getFileName(FILE_INDEX1);
            file2 = getFileName(FILE_INDEX2);

        } else {

            Debug.Log(LOG_TAG, "SignOut 상태에서 저장");

            // May return the FILE_UNKNOWN_NAME marker stored by saveLastLoginID(null), which is
            // then used as an id in the file names.
            player_id = getLastLoginID();

            Debug.Log(LOG_TAG, "player_id = " + player_id);

            if (player_id == null) {
                player_id = getHighPriorityLocalFileName(activity);

                if (player_id != null) {
                    saveLastLoginID(player_id);
                }
            }

            if (player_id != null) {
                file1 = getFileName(player_id, FILE_INDEX1);
                file2 = getFileName(player_id, FILE_INDEX2);
            }
        }

        Debug.Log(LOG_TAG, "file1 = " + file1 + ", file2 = " + file2);

        if (file1 == null && file2 == null) { // 둘 다 널일 경우에는 해당 데이터는 모르는 데이터임. 이 파일을 읽어 들여서 로그인 중일때 사용되도록 하는 것이 목표
            file_name = FILE_UNKNOWN_NAME;
        } else if (file1 == null && file2 != null) {
            file_name = file2;
        } else if (file1 != null && file2 == null) {
            file_name = file1;
        } else if (file1 != null && file2 != null) {
            // Both names exist here. Sizes of 0 or below mark a slot that is empty or missing.
            int len1 = GlobalSaveFile.GetSaveFileSize(file1);
            int len2 = GlobalSaveFile.GetSaveFileSize(file2);

            Debug.Log(LOG_TAG, "len1 = " + len1 + ", len2 = " + len2);

            // len1 > 0, len2 > 0 일 있을 경우에는 저장 카운트로 비교해야함.
            if (len1 > 0 && len2 > 0) {
                SaveHandler saveHandler = new SaveHandler();
                long version1 = saveHandler.getSaveCount(loadFile(file1));
                long version2 = saveHandler.getSaveCount(loadFile(file2));

                saveHandler.release();

                Debug.Log(LOG_TAG, "file_name = " + file1 + ", version = " + version1);
                Debug.Log(LOG_TAG, "file_name = " + file2 + ", version = " + version2);

                // overwrite the file with the lower save count
                if (version1 < version2) {

                    // Equal save counts fall to the else branch, so file2 is overwritten on a tie.
                    // For example, counts 7 and 9 overwrite file1 and keep the copy at 9.
                    file_name = file1;
                } else {
                    file_name = file2;
                }
            } else if (len1 <= 0) {

                // An empty or missing file1 is filled first. When only file1 has data, file2 is
                // written instead.
                file_name = file1;
            } else {
                file_name = file2;
            }
        }

        Debug.Log(LOG_TAG, "file_name = " + file_name);

        if (file_name != null) {

            Debug.Log(LOG_TAG, "save() file_name = " + file_name);

            // The old file is deleted before writing, so only the new bytes remain under that
            // name.
            GlobalSaveFile.DeleteSaveFile(file_name);

            SaveHandler saveHandler = new SaveHandler();
            byte[] buff = saveHandler.save();
            int len = buff.length;

            Debug.Log(LOG_TAG, "saveLocalProcess() len = " + len);

            int ret = GlobalSaveFile.SaveByteData(file_name, buff, len);

            saveHandler.release();

            Debug.Log(LOG_TAG, "save() ret = " + ret);
        }
    }

    /**
     * Loads the buffer into SaveHandler and runs check() on it. Returns false without touching
     * game state when there is nothing to read.
     */
    private boolean readData(byte[] buff) {
        if (buff == null || buff.length == 0) {
            return false;
        }

        SaveHandler saveHandler = new SaveHandler();

        Debug.Log(LOG_TAG, "========= readData() =========");

        saveHandler.load(buff);

        saveHandler.check();

        saveHandler.release();

        return true;
    }

    /**
     * Runs SaveHandler.init() and then save(), so the state init leaves is written over the local
     * slot and, when signed in, the next cloud slot.
     */
    public void deleteGoogleCloud() {

        Debug.Log(LOG_TAG, "deleteGoogleCloud() SaveHandler.init()");

        SaveHandler saveHandler = new SaveHandler();
        saveHandler.init();
        saveHandler.release();

        save();
    }

    /**
     * Only failures on the listed leaderboard packets turn into STEP_ERROR. A status code of 0 is
     * success and changes nothing, and other packets ignore failed statuses here.
     */
    @Override
    public void onResult(Result result) {

        Debug.Log(LOG_TAG, "onResult() : status = " + result.getStatus().getStatusCode());

        if (result.getStatus().getStatusCode() != 0) {
            if (nPacketID == PacketDefine.PACKET_USER_CHAMPIONSHIP_SCORE
                    || nPacketID == PacketDefine.PACKET_USER_CHAMPIONSHIP_SCORE2
                    || nPacketID == PacketDefine.PACKET_USER_MULTIPLAY_SCORE
                    || nPacketID == PacketDefine.PACKET_USER_MULTIPLAY_SCORE2
                    || nPacketID == PacketDefine.PACKET_CHAMPIONSHIP_RANKING_LIST
                    || nPacketID == PacketDefine.PACKET_MULTIPLAY_RANKING_LIST) {
                Debug.Log(LOG_TAG, "onResult() STEP_ERROR");
                iStep = STEP_ERROR;
            }
        }
    }

    /**
     * Clears the id without touching iStep or the buffers.
     */
    public void initPacketID() {
        nPacketID = 0;
    }

    /**
     * Clears the send buffer, so it must come before any addPacket for the new request. The step
     * and the reply buffer are left as they are.
     */
    public void setPacket(int nPacketID) {
        Debug.Log(LOG_TAG, "setPacket() PrevPacketID = " + this.nPacketID + ", iStep = " + iStep);

        mSendBuff.Clear();

        this.nPacketID = nPacketID;

        Debug.Log(LOG_TAG, "setPacket() nPacketID = " + this.nPacketID);
    }

    public void addPacket(boolean value) {
        mSendBuff.Add(value);
    }

    public void addPacket(byte value) {
        mSendBuff.Add(value);
    }

    public void addPacket(int value) {
        mSendBuff.Add(value);
    }

    public void addPacket(long value) {
        mSendBuff.Add(value);
    }

    public void addPacket(String value) {
        mSendBuff.Add(value);
    }

    /**
     * The card writes itself into the send buffer, so the handler must read it back in the same
     * layout.
     */
    public void addPacket(CardData cardData) {
        cardData.save(mSendBuff);
    }

    /**
     * Only arms the request. The handler runs on the next Step() call, and the listener given here
     * receives that request's reply.
     */
    public void send(PacketHandlerListener listener) {
        mListener = listener;
        iStep = STEP_SEND;
    }

    //------------------------------------------------------------------------------------------------------
    // tutorialData
    //------------------------------------------------------------------------------------------------------
    public void recvTutorialInit(ByteQueue recvBuff) {

        // One int is read from the sent buffer. Type 1 goes through deleteGoogleCloud, whose
        // save() sets STEP_RECV; any other value completes with an empty reply.
        int type = recvBuff.GetInt();

        Debug.Log(LOG_TAG, "recvTutorialInit() type = " + type);

        mRecvBuff.Clear();

        if (type == 1) {
            deleteGoogleCloud();
        } else {
            iStep = STEP_RECV;
        }
    }

    //------------------------------------------------------------------------------------------------------
    // TokenBox
    //------------------------------------------------------------------------------------------------------
    public void recvSellToken(ByteQueue recvBuff) {

        // Clone receives the cleared reply buffer, so whatever Clone puts there is what onPacket
        // reads once save() has set STEP_RECV.
        mRecvBuff.Clear();

        recvBuff.Clone(mRecvBuff);

        save();
    }

    /**
     * No arguments are read. The reply is empty and completion comes from save().
     */
    public void recvEquipToken() {

        mRecvBuff.Clear();

        save();
    }

    //------------------------------------------------------------------------------------------------------
    // cardData
    //------------------------------------------------------------------------------------------------------
    public void recvSellCard(ByteQueue recvBuff) {

        // Uses the same Clone-then-save pattern as recvSellToken, so the listener's reply comes
        // from the sent card-sale arguments.
        mRecvBuff.Clear();

        recvBuff.Clone(mRecvBuff);

        save();
    }

    public void recvUpgradeCard(ByteQueue recvBuff) {

        mRecvBuff.Clear();

        recvBuff.Clone(mRecvBuff);

        save();
    }

    public void recvFusionCard(ByteQueue recvBuff) {

        mRecvBuff.Clear();

        recvBuff.Clone(mRecvBuff);

        save();
    }

    /**
     * No arguments are read. The reply is empty and completion comes from save().
     */
    public void recvCardExpUp() {

        mRecvBuff.Clear();

        save();
    }

    //------------------------------------------------------------------------------------------------------
    // gecha
    //------------------------------------------------------------------------------------------------------
    public void recvGetItem() {

        mRecvBuff.Clear();

        save();
    }

    //------------------------------------------------------------------------------------------------------
    // chargePrice
    //------------------------------------------------------------------------------------------------------
    public void recvChargePrice(ByteQueue recvBuff) {

        mRecvBuff.Clear();

        recvBuff.Clone(mRecvBuff);

        save();
    }

    //------------------------------------------------------------------------------------------------------
    // LoginSetting
    //------------------------------------------------------------------------------------------------------
    public void recvLoginSetting() {

        mRecvBuff.Clear();

        save();
    }

    //------------------------------------------------------------------------------------------------------
    // cardEquip
    //------------------------------------------------------------------------------------------------------
    public void recvEquipCard(ByteQueue recvBuff) {

        mRecvBuff.Clear();

        recvBuff.Clone(mRecvBuff);

        save();
    }

    public void recvGameStart() {

        mRecvBuff.Clear();

        save();
    }

    //------------------------------------------------------------------------------------------------------
    // gecha
    //------------------------------------------------------------------------------------------------------
    public void recvLottery() {

        mRecvBuff.Clear();

        save();
    }

    //------------------------------------------------------------------------------------------------------
    // Tutorial
    //------------------------------------------------------------------------------------------------------
    public void recvTutorialStep() {

        // Unlike the other save handlers, it does not clear the reply buffer, so the listener gets
        // whatever mRecvBuff held before.
        save();
    }

    //------------------------------------------------------------------------------------------------------
    // Reward
    //------------------------------------------------------------------------------------------------------
    public void recvReward() {
        mRecvBuff.Clear();

        save();
    }

    //------------------------------------------------------------------------------------------------------
    // Quest
    //------------------------------------------------------------------------------------------------------
    public void recvQuest() {

        mRecvBuff.Clear();

        save();
    }

    //------------------------------------------------------------------------------------------------------
    // save
    //------------------------------------------------------------------------------------------------------
    public void saveGame() {

        mRecvBuff.Clear();

        save();
    }

    public void recvSaveSignOut() {
        mRecvBuff.Clear();

        save();
    }

    /**
     * Asset saves also hand the sent arguments to Clone with the cleared reply buffer before
     * saving.
     */
    public void recvSaveAsset(ByteQueue recvBuff) {
        mRecvBuff.Clear();

        recvBuff.Clone(mRecvBuff);

        save();
    }

    public void recvExpUp() {

        mRecvBuff.Clear();

        save();
    }

    public void recvSave() {

        mRecvBuff.Clear();

        save();
    }

    public void recvBossTicket() {
        mRecvBuff.Clear();

        save();
    }

    /**
     * True from 22:00 on Saturday through 01:59 on Sunday, using the time from
     * MainTime.getPSTTime. Score submissions are skipped during that window.
     */
    public static boolean isRankingLimitTime() {

        long pstTime = MainTime.getInstance().getPSTTime();

        int date = SysTime.getDate(pstTime);
        int hour = SysTime.getHour(pstTime);
        int minute = SysTime.getMinute(pstTime);

        Debug.Log("GameHelperHandler", "date = " + date + ", hour = " + hour + ", minute = " + minute);

        // For example, Sunday 01:30 gives hour 1, which is inside the window, while Sunday 02:00
        // gives hour 2, which is outside it.
        if ((date == SysTime.SATURDAY && hour >= 22)
                || (date == SysTime.SUNDAY && hour <= 1)) {
            return true;
        }

        return false;
    }

    /**
     * Null when signed out. Callers use null to mean no player-specific file names.
     */
    public String getPlayerID() {
        GameHelper gameHelper = GameHelper.getInstance();

        if (gameHelper != null && gameHelper.isSignedIn()) {

            return gameHelper.getCurrentPlayer().getPlayerId();
        }

        return null;
    }

    /**
     * Cloud slot names are "Snapshot-0" and "Snapshot-1", matching iSnapshotIndex 0 and 1.
     */
    public static String getSnapshotName(int index) {
        return "Snapshot-" + index;
    }

    /**
     * Opens one named snapshot without creating it and returns a task that yields its bytes, or
     * null when the contents cannot be read.
     */
    Task<byte[]> loadSnapshot(final String name) {

        return Games.getSnapshotsClient(mActivity, GoogleSignIn.getLastSignedInAccount(mActivity))
                .open(name, /* createIfNotFound */ false, 3)
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Debug.Log(LOG_TAG, "Error while opening Snapshot. : " + e);
                    }
                })
                .continueWith(new Continuation<SnapshotsClient.DataOrConflict<Snapshot>, byte[]>() {
                    @Override
                    public byte[] then(Task<SnapshotsClient.DataOrConflict<Snapshot>> task) throws Exception {

                        // getResult throws if the open failed, which fails the continuation.
                        // Callers catch that when they read the task.
                        Snapshot snapshot = task.getResult().getData();

                        // The open result goes through SaveCloud's conflict handling before any
                        // bytes are read.
                        Task<Snapshot> task2 = SaveCloud.processSnapshotOpenResult(task.getResult(), 0, mActivity);

                        byte[] buff = null;

                        // Exceptions from task2.getResult() or from reading the contents are
                        // caught here, including the one Tasks throws when task2 has not finished
                        // yet. The slot then yields null.
                        try {
                            snapshot = task2.getResult();

                            buff = snapshot.getSnapshotContents().readFully();
                        } catch (Exception ignored) {

                            Debug.Log(LOG_TAG, "Error while reading Snapshot. : " + ignored);
                        }

                        return buff;
                    }
                }).addOnCompleteListener(new OnCompleteListener<byte[]>() {
                    // Only logs. addOnCompleteListener returns the same task, so callers can
                    // attach their own listeners to it.
                    @Override
                    public void onComplete(Task<byte[]> task) {

                        Debug.Log(LOG_TAG, "loadSnapshot Complete : " + name);

                        try {
                            byte[] buff = task.getResult();

                            Debug.Log(LOG_TAG, "loadSnapshot Complete : " + buff);
                            if (buff != null) {
                                Debug.Log(LOG_TAG, "loadSnapshot Complete : " + buff.length);
                            }

                        } catch (Exception e) {
                        }

                    }
                });

    }

    /**
     * Reads slot 0, then slot 1 only after slot 0 completes, then reports both to the listener.
     * Signed out, the listener gets null and null synchronously and cloud saves stay disabled.
     */
    public void loadSnapshot(LoadSnapshotListener listener) {
        GameHelper gameHelper = GameHelper.getInstance();

        mLoadSnapshotListener = listener;

        if (gameHelper.isSignedIn()) {

            Debug.Log(LOG_TAG, "loadSnapshot 1");

            // A failed slot becomes null in place of an exception, so one unreadable slot does not
            // stop the other from loading.
            loadSnapshot(getSnapshotName(0)).addOnCompleteListener(new OnCompleteListener<byte[]>() {
                @Override
                public void onComplete(Task<byte[]> task) {

                    Debug.Log(LOG_TAG, "loadSnapshot 2");

                    if (task != null) {

                        try {
                            mBuff1 = task.getResult();
                        } catch (Exception e) {
                            mBuff1 = null;
                        }
                    }

                    Debug.Log(LOG_TAG, "loadSnapshot 3");

                    // Started inside the first callback so that the slots are read one after the
                    // other and mBuff1 is set before the listener runs.
                    loadSnapshot(getSnapshotName(1)).addOnCompleteListener(new OnCompleteListener<byte[]>() {
                        @Override
                        public void onComplete(Task<byte[]> task) {

                            Debug.Log(LOG_TAG, "loadSnapshot 4");

                            if (task != null) {

                                try {
                                    mBuff2 = task.getResult();
                                } catch (Exception e) {

                                    mBuff2 = null;
                                }
                            }

                            Debug.Log(LOG_TAG, "loadSnapshot 5");

                            // Gives a first guess of the newer slot. onLoadSnapshotData in this
                            // class then sets iSnapshotIndex again through selectSignInSaveData.
                            iSnapshotIndex = getLastSavedSnapshot(mBuff1, mBuff2);

                            Debug.Log(LOG_TAG, "loadSnapshot 6");

                            if (mLoadSnapshotListener != null) {

                                Debug.Log(LOG_TAG, "loadSnapshot 7");

                                // Cloud saves are enabled only when a listener receives the loaded
                                // data.
                                mGooglePlayEnable = true;

                                mLoadSnapshotListener.onLoadSnapshotData(mBuff1, mBuff2);

                                // Cleared after the listener returns, so the listener must finish
                                // using or copy the arrays during the call.
                                mBuff1 = null;
                                mBuff2 = null;
                            }

                            Debug.Log(LOG_TAG, "loadSnapshot 8");
                        }
                    });
                }
            });

            Debug.Log(LOG_TAG, "loadSnapshot 99");

        } else {

            // Cloud writes stay off until a later signed-in load succeeds.
            mGooglePlayEnable = false;

            Debug.Log(LOG_TAG, "loadSnapshot() - mGameHelper.isSignedIn() = false");

            if (mLoadSnapshotListener != null) {

                mLoadSnapshotListener.onLoadSnapshotData(null, null);
            }
        }
    }

    /**
     * Returns the index of the slot with newer data. Only buff1 non-empty gives 0, only buff2
     * non-empty gives 1, both non-empty are ranked with prioritySaveData, and neither gives 0.
     */
    public int getLastSavedSnapshot(byte[] buff1, byte[] buff2) {
        int last_snapshot_index = 0;

        if (buff1 != null && buff1.length > 0 && (buff2 == null || (buff2 != null && buff2.length == 0))) { // buff1 이 최신 데이터임.
            last_snapshot_index = 0;

            Debug.Log(LOG_TAG, "readData(buff1)");

        } else if (buff2 != null && buff2.length > 0 && (buff1 == null || (buff1 != null && buff1.length == 0))) { // buff2 이 최신 데이터임.
            last_snapshot_index = 1;

            Debug.Log(LOG_TAG, "readData(buff2)");

        } else if (buff1 != null && buff1.length > 0 && buff2 != null && buff2.length > 0) {
            // Exact ties return 2, which picks slot 1.
            int priority = prioritySaveData(buff1, buff2);

            Debug.Log(LOG_TAG, "loadSaveFile() priority = " + priority);

            if (priority == 1) {
                last_snapshot_index = 0;
            } else {
                last_snapshot_index = 1;
            }
        }

        Debug.Log(LOG_TAG, "loadSaveFile() last_snapshot_index = " + last_snapshot_index);

        return last_snapshot_index;
    }

    /**
     * Writes the current game state to the cloud slot that was not written last. It writes nothing
     * until a cloud load has enabled it. Either way the listener is told of success before any write
     * is started, so the packet finishes without waiting for the cloud.
     */
    public void saveSnapshot(SaveSnapshotListener listener) {

        Debug.Log(LOG_TAG, "saveSnapshot()1");

        mSaveSnapshotListener = listener;

        if (mSaveSnapshotListener != null) {
            mSaveSnapshotListener.onSaveSnapshotResult(1);
        }

        if (mGooglePlayEnable == false) {
            Debug.Log(LOG_TAG, "saveSnapshot SKIP");
            return;
        }

        Debug.Log(LOG_TAG, "saveSnapshot()2");

        GameHelper gameHelper = GameHelper.getInstance();
        if (gameHelper.isSignedIn()) {

            // alternate between the two snapshot slots
            iSnapshotIndex = (iSnapshotIndex == 0) ? 1 : 0;

            // For example, if slot 0 was newest, iSnapshotIndex flips to 1 and "Snapshot-1" is
            // written, leaving the newer copy in slot 0 untouched.
            String file_name = getSnapshotName(iSnapshotIndex);
            SaveHandler saveHandler = new SaveHandler();
            byte[] buff = saveHandler.save();

            Debug.Log(LOG_TAG, "saveSnapshot() file_name = " + file_name + ", " + buff.length);

            // The write is started through SaveCloud.save and not awaited here. Its outcome is not
            // reported to the listener.
            SaveCloud saveCloud = new SaveCloud(buff, file_name);
            saveCloud.save(mActivity);
            saveHandler.release();
        }
    }

    /**
     * Caches the id and writes it to FILE_LOGIN_ID as one ByteQueue string. A null id is stored as
     * the FILE_UNKNOWN_NAME marker.
     */
    public void saveLastLoginID(String id) {

        Debug.Log("1019", "saveLastLoginID() : id = " + id);

        if (id == null) {
            strLastLoginID = FILE_UNKNOWN_NAME;
        } else {
            strLastLoginID = id;
        }

        Debug.Log("1019", "saveLastLoginID() : strLastLoginID = " + strLastLoginID);

        ByteQueue queue = new ByteQueue(100);

        queue.Add(strLastLoginID);

        // GetOffset is passed as the length, so the file contains only the bytes written to the
        // queue, not the rest of its capacity.
        GlobalSaveFile.SaveByteData(FILE_LOGIN_ID, queue.GetBuffer(), queue.GetOffset());
    }

    /**
     * Reads the saved id into the cache. Returns false and leaves the cache unchanged when the
     * file is missing or empty.
     */
    public boolean loadLastLoginID() {

        Debug.Log("1019", "loadLastLoginID()");

        int len = GlobalSaveFile.GetSaveFileSize(FILE_LOGIN_ID);

        Debug.Log("1019", "loadLastLoginID() len = " + len);

        if (len > 0) {
            byte[] buff = GlobalSaveFile.LoadByteData(FILE_LOGIN_ID);

            ByteQueue queue = new ByteQueue(buff);

            strLastLoginID = queue.GetString();

            Debug.Log("1019", "loadLastLoginID() strLastLoginID = " + strLastLoginID);

            return true;
        }

        return false;
    }

    /**
     * Loads from disk only while the cache is null, so a missing file means another read attempt
     * on every call until an id is saved.
     */
    public String getLastLoginID() {
        Debug.Log("1019", "getLastLoginID()");

        if (strLastLoginID == null) {
            Debug.Log("1019", "getLastLoginID()-loadLastLoginID()");
            loadLastLoginID();
        }

        Debug.Log("1019", "getLastLoginID() : strLastLoginID = " + strLastLoginID);

        return strLastLoginID;
    }
}

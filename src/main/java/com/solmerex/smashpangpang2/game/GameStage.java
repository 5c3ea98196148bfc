/*
 * Runs one tennis match as a physics world. The constructor calls Init, which builds the court,
 * characters, user interface and first serve. After that the host calls Step and Draw each frame.
 * Step reads network packets, then runs AIProcess and GameProcess, then the physics step. Balls
 * report back through onSwingHit and onBound, which pick shot targets and award points through
 * SetPointUp. Point, message and result-board callbacks then chain into the next serve or the end
 * of the match. All of them share mGameState, mGamePoint, mGameScore, the serving and receiving
 * characters and, in PVP, the mGRM room, which SendGamePacket and NetworkRecvData use to keep two
 * devices in step.
 */
package com.solmerex.smashpangpang2.game;

import android.net.Uri;
import android.util.Log;

import com.solmerex.analytics.Analytics;
import com.solmerex.base.BaseGame;
import com.solmerex.base.BaseObject;
import com.solmerex.base.Button;
import com.solmerex.base.ButtonListener;
import com.solmerex.base.ByteQueue;
import com.solmerex.base.DynamicObject;
import com.solmerex.base.Image;
import com.solmerex.base.PhysicsCamera;
import com.solmerex.base.PhysicsObject;
import com.solmerex.base.PhysicsWorld;
import com.solmerex.base.Timer;
import com.solmerex.base.TimerListener;
import com.solmerex.base.TouchEvent;
import com.solmerex.base.XYWH;
import com.solmerex.base.XYWHi;
import com.solmerex.filemanager.FileManager;
import com.solmerex.gl2d.GLU;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl3dObject;
import com.solmerex.gl2d.VertexPackage;
import com.solmerex.resmanager.RmAssetsStatic;
import com.solmerex.smashpangpang2.R;
import com.solmerex.smashpangpang2.cyvarel.TXT_GAME;
import com.solmerex.smashpangpang2.cyvarel.TXT_GAME_CHI;
import com.solmerex.smashpangpang2.cyvarel.TXT_GAME_ENG;
import com.solmerex.smashpangpang2.cyvarel.TXT_GAME_JAP;
import com.solmerex.smashpangpang2.cyvarel.TXT_QUEST;
import com.solmerex.smashpangpang2.cyvarel.TXT_QUEST_CHI;
import com.solmerex.smashpangpang2.cyvarel.TXT_QUEST_ENG;
import com.solmerex.smashpangpang2.cyvarel.TXT_QUEST_JAP;
import com.solmerex.smashpangpang2.cyvarel.TXT_STORY;
import com.solmerex.smashpangpang2.data.GameResult;
import com.solmerex.smashpangpang2.data.GameStartData;
import com.solmerex.smashpangpang2.gamemenu.GameMenuBoard;
import com.solmerex.smashpangpang2.gamemenu.GameMenuBoardListener;
import com.solmerex.smashpangpang2.gamemenu.GameSetupBoard;
import com.solmerex.smashpangpang2.gamemenu.GameSetupBoardListener;
import com.solmerex.smashpangpang2.gameresult.BossResultBoard;
import com.solmerex.smashpangpang2.gameresult.BossResultBoardListener;
import com.solmerex.smashpangpang2.gameresult.CardExpUpBoard;
import com.solmerex.smashpangpang2.gameresult.CardExpUpBoardListener;
import com.solmerex.smashpangpang2.gameresult.ChampionshipResultBoard;
import com.solmerex.smashpangpang2.gameresult.ChampionshipResultBoardListener;
import com.solmerex.smashpangpang2.gameresult.Prize;
import com.solmerex.smashpangpang2.gameresult.PrizeLayer;
import com.solmerex.smashpangpang2.gameresult.PrizeLayerListener;
import com.solmerex.smashpangpang2.gameresult.RankingResultBoard;
import com.solmerex.smashpangpang2.gameresult.RankingResultBoardListener;
import com.solmerex.smashpangpang2.gameresult.WorldTourResultBoard;
import com.solmerex.smashpangpang2.gameresult.WorldTourResultBoardListener;
import com.solmerex.smashpangpang2.globaldata.Global3dModel;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;
import com.solmerex.smashpangpang2.googlerealtimemultiplayer.GoogleRealtimeMultiplayer;
import com.solmerex.smashpangpang2.googlerealtimemultiplayer.GoogleRealtimeMultiplayerListener;
import com.solmerex.smashpangpang2.menu.MainMenuPage;
import com.solmerex.smashpangpang2.tutorial.TutorialScene;
import com.solmerex.smashpangpang2.tutorial.TutorialSceneListener;
import com.solmerex.wipi.WipiRand;
import com.solmerex.wipi.WipiSound;
import com.solmerex.wipi.WipiTools;

import card.NewCardProc;
import data.card.CardData;
import data.card.CardSocketSet;
import data.level.LevelTotalPoint;
import data.player.PlayerUnit;
import define.GameStageDefine;
import global.GlobalTextWindow;
import global.GlobalTextWindowListener;
import tools.BaseButton;
import tools.BaseButtonImageSet;
import tools.BaseButtonListener;
import tools.BaseDarkBackground;

/**
 * Implements every listener that balls, timers, popups, tutorial scenes and the multiplayer room
 * call back into, so the match logic for all of them lives in this one object.
 */
public class GameStage extends PhysicsWorld implements
		GameStageDefine, BallListener, GameMessageListener, TimerListener,
		SkillButtonListener, GameStageRecvListener,
		PrizeLayerListener, WorldTourResultBoardListener, ChampionshipResultBoardListener, BossResultBoardListener,
		RankingResultBoardListener, GameMenuBoardListener, GameSetupBoardListener,
		GlobalTextWindowListener, CardExpUpBoardListener, TutorialSceneListener,
		BaseButtonListener, GoogleRealtimeMultiplayerListener,
		MoveCoinListener, VSLayerListener {


	// 게임 화면 영역 크기
	public static final int COURTWIDTH = 416;
	/**
	 * The court is 416 units wide and 903 deep. Init puts the net at z 451, and most code splits
	 * the two halves at that value.
	 */
	public static final int COURTHEIGHT = 903;

	// 게임 화면 가로 세로 위치 가이드 라인
	public static final int COURTLINE_SERO1 = 0;
	/**
	 * Vertical guide lines: 52 and 364 become SERVELINE_LEFT and SERVELINE_RIGHT in Init, and 208
	 * is the centre x that serve and AI code compare against.
	 */
	public static final int COURTLINE_SERO2 = 52;
	public static final int COURTLINE_SERO3 = 208;
	public static final int COURTLINE_SERO4 = 364;
	public static final int COURTLINE_SERO5 = 416;

	/**
	 * Horizontal guide lines: 208 and 694 become SERVELINE_TOP and SERVELINE_BOTTOM, and 451 is
	 * the net line.
	 */
	public static final int COURTLINE_GARO1 = 0;
	public static final int COURTLINE_GARO2 = 208;
	public static final int COURTLINE_GARO3 = 451;
	public static final int COURTLINE_GARO4 = 694;
	public static final int COURTLINE_GARO5 = 903;

	// 게임 화면 크기
	public static final float COURTSIZEMUL = 0.38f;

	// 게임 타입
	public static final int GAMETYPE_NORMAL = 0;
	/**
	 * Values stored in mGameType; the code compares mGameType against 0, 1, 3 and 4.
	 */
	public static final int GAMETYPE_TRAINING_STA = 1;
	public static final int GAMETYPE_TRAINING_STR = 2;
	public static final int GAMETYPE_TRAINING_SPD = 3;
	public static final int GAMETYPE_TRAINING_ACC = 4;

	// 리그
	public static final int LEAGUE_WORLDTOUR = 0;
	/**
	 * Values of mLeague; 0 loads world-tour round and prize data in Init, and 1 loads win count
	 * and the multiplayer room.
	 */
	public static final int LEAGUE_CHAMPIONSHIP = 1;

	// 언어
	public static final int LANGUAGE_KOR = 0;
	/**
	 * Values of the static mLanguage; LoadText and LoadQuestText switch on them, and any other
	 * value falls back to the Korean assets.
	 */
	public static final int LANGUAGE_ENG = 1;
	public static final int LANGUAGE_JAP = 2;
	public static final int LANGUAGE_CHI = 3;

	// 다시보기 화면 타입
	public static final int REPLAYTYPE_3CUT = 1;
	/**
	 * Replay types stored in mReplayType; SetReplay sets up the camera for each one and
	 * GameProcess runs it frame by frame.
	 */
	public static final int REPLAYTYPE_ZOOMIN = 2;
	public static final int REPLAYTYPE_AROUND = 3;
	public static final int REPLAYTYPE_BALL = 4;
	public static final int REPLAYTYPE_WIN = 5;
	public static final int REPLAYTYPE_LOSE = 6;

	// 오브젝트 타입
	public static final int OBJECTTYPE_CHARA_PERSON = 1;
	/**
	 * Object types 1 and 2 are the ones GetCharacter counts; AddCharacter is always called with 1
	 * for a person and 2 for a pet.
	 */
	public static final int OBJECTTYPE_CHARA_PET = 2;
	public static final int OBJECTTYPE_CHARA_TRAINER = 3;

	/**
	 * GetBall and GetTwinBall look at type 101 only; onBound handles types 102 and 103 separately
	 * and releases them after a later bounce.
	 */
	public static final int OBJECTTYPE_BALL_TENNISBALL = 101;
	public static final int OBJECTTYPE_BALL_DUMMYBALL = 102;
	public static final int OBJECTTYPE_BALL_DUMMYBALL2 = 103;

	/**
	 * Court objects 1001 to 1009 fall inside the 1000 to 2000 band that GetNetworkObject searches,
	 * so their copies can be matched by object ID across PVP devices.
	 */
	public static final int OBJECTTYPE_ITEMBOX	= 1001;
	public static final int OBJECTTYPE_FIRE		= 1002; // 태우기
	public static final int OBJECTTYPE_GAS		= 1003; // 냄새
	public static final int OBJECTTYPE_HOLE		= 1004; // 헐크 아이템 타겟
	public static final int OBJECTTYPE_MOLE		= 1005; // 두더지 공사
	public static final int OBJECTTYPE_PIN		= 1006; // 압정
	public static final int OBJECTTYPE_WEB		= 1007; // 웹
	public static final int OBJECTTYPE_BANANA	= 1008; // 바나나
	public static final int OBJECTTYPE_ELECTRIC	= 1009; // 전기
	/**
	 * This value lies outside the 1000 to 2000 band, so GetNetworkObject never returns an object
	 * of this type.
	 */
	public static final int OBJECTTYPE_ATTACKAREA = 1000000; //공치기아이템 어택영역

	/**
	 * Coins also lie in the networked band; AddObjectCoin sends each new coin to the peer.
	 */
	public static final int OBJECTTYPE_COIN		= 1999;

	/**
	 * World fixtures added once by Init or created during play for marks, targets and auras.
	 */
	public static final int OBJECTTYPE_LAND		= 10000; // 땅
	public static final int OBJECTTYPE_NET		= 10001; // 그물
	public static final int OBJECTTYPE_SERVICEGAUGE = 10002; // 서브게이지
	public static final int OBJECTTYPE_TARGETPOINT = 10003; // 타겟
	public static final int OBJECTTYPE_WALL		= 10004; // 담장
	public static final int OBJECTTYPE_MARK_CIRCLE = 10005; // 볼위 마크
	public static final int OBJECTTYPE_MARK_STAR = 10006; // 볼위 마크
	public static final int OBJECTTYPE_TRAININGTARGET = 10007; // 타겟
	public static final int OBJECTTYPE_TRAININGMESSAGE = 10008; // 트레이닝메세지
	public static final int OBJECTTYPE_BUFFAURA_STR		= 10009; // 버프
	public static final int OBJECTTYPE_BUFFAURA_SPD		= 10010; // 버프
	public static final int OBJECTTYPE_BUFFAURA_ACC		= 10011; // 버프
	public static final int OBJECTTYPE_BUFFAURA_STA		= 10012; // 버프
	public static final int OBJECTTYPE_SWINGTARGET		= 10013; // 스윙타겟

	/**
	 * Effect meshes passed to AddEffect; an ITEMREADY effect also plays the item-use sound.
	 */
	public static final int OBJECTTYPE_EFFECT_BALLBOUNDSPARK = 20000;
	public static final int OBJECTTYPE_EFFECT_HIT_NORMAL = 20001;
	public static final int OBJECTTYPE_EFFECT_HIT_SMASH = 20002;
	public static final int OBJECTTYPE_EFFECT_HIT_SERVE = 20003; // 서브공타격이팩트
	public static final int OBJECTTYPE_EFFECT_FALLGROUNDSPARK = 20004;
	public static final int OBJECTTYPE_EFFECT_RUNSMOG = 20005;
	public static final int OBJECTTYPE_EFFECT_PARTICLE = 20006;
	public static final int OBJECTTYPE_EFFECT_BOMB = 20007;
	public static final int OBJECTTYPE_EFFECT_FIRE = 20008;
	public static final int OBJECTTYPE_EFFECT_ELECTRIC = 20009;
	public static final int OBJECTTYPE_EFFECT_SKULL = 20010;
	public static final int OBJECTTYPE_EFFECT_MOLE = 20011;
	public static final int OBJECTTYPE_EFFECT_POWER = 20012;
	public static final int OBJECTTYPE_EFFECT_ITEMREADY = 20013;

	/**
	 * Screen-effect types passed to AddScreenEffect.
	 */
	public static final int OBJECTTYPE_SCREENEFFECT_FOCUS = 20100;
	public static final int OBJECTTYPE_SCREENEFFECT_BLACK = 20101;

	/**
	 * Type given to the LastDrawObject that Init adds after every fixture.
	 */
	public static final int OBJECTTYPE_LASTDRAWOBJECT = 20200;

	/**
	 * User-data tags for 2D children. GetChild(tag) finds the child by tag, and Draw, Step and
	 * BackPress select children by these values.
	 */
	public static final int OBJECTTYPE_SKILLBUTTON = 30000;
	public static final int OBJECTTYPE_CHARAINFO = 30001;
	public static final int OBJECTTYPE_PRIZE = 30002;
	public static final int OBJECTTYPE_PRIZEBOX = 30003;
	public static final int OBJECTTYPE_PRIZELAYER = 30004;
	public static final int OBJECTTYPE_DARKBACKGROUND = 30005;
	public static final int OBJECTTYPE_GAMEMENUBOARD = 30006;
	public static final int OBJECTTYPE_GAMESETUPBOARD = 30007;
	public static final int OBJECTTYPE_TEXTWINDOW_GOMAINMENU = 30008;
	public static final int OBJECTTYPE_TEXTWINDOW_BUY_COIN = 30009;
	public static final int OBJECTTYPE_TEXTWINDOW_BUY_GOLDBAR = 30010;
	public static final int OBJECTTYPE_TEXTWINDOW_BUY_LIGHTNING = 30011;
	public static final int OBJECTTYPE_TEXTWINDOW_BUY_FIST = 30012;
	public static final int OBJECTTYPE_TEXTWINDOW_BUY_INVENTORY = 30013;
	public static final int OBJECTTYPE_TEXTWINDOW_BOAST = 30014;
	public static final int OBJECTTYPE_TEXTWINDOW_BOAST_RESULT = 30015;
	public static final int OBJECTTYPE_SCOREBOARD = 30016;
	public static final int OBJECTTYPE_INSTANTDARKBACKGROUND = 30017;
	public static final int OBJECTTYPE_WORLDTOURRESULTBOARD = 30018;
	public static final int OBJECTTYPE_CHAMPIONSHIPRESULTBOARD = 30019;
	public static final int OBJECTTYPE_RANKINGRESULTBOARD = 30020;
	public static final int OBJECTTYPE_TUTORIALSCENE = 30021;
	public static final int OBJECTTYPE_PAUSEBUTTON = 30022;
	public static final int OBJECTTYPE_TEXTWINDOW_DISCONNECT1 = 30023;
	public static final int OBJECTTYPE_TEXTWINDOW_DISCONNECT2 = 30024;
	public static final int OBJECTTYPE_CARDEXPUPBOARD = 30025;
	public static final int OBJECTTYPE_GAMEMESSAGE = 30026;
	public static final int OBJECTTYPE_COINDRAW = 30027;
	public static final int OBJECTTYPE_PARTICLE2D = 30028;
	public static final int OBJECTTYPE_MOVECOIN = 30029;
	public static final int OBJECTTYPE_COMBO = 30030;
	public static final int OBJECTTYPE_BESTCOMBO = 30031;
	public static final int OBJECTTYPE_HPBAR = 30032;
	public static final int OBJECTTYPE_COINCOUNT = 30033;
	public static final int OBJECTTYPE_BOSSRESULTBOARD = 30034;
	public static final int OBJECTTYPE_AUTOBUTTON = 30035;
	public static final int OBJECTTYPE_VSLAYER = 30036;



	// 게임 스테이지 타입
	public static final int STAGE_SANTORINI = 0;
	/**
	 * Stage indices stored in mStage; they choose which stage images and models GlobalImage and
	 * Global3dModel load.
	 */
	public static final int STAGE_MUSHROOM = 1;
	public static final int STAGE_ASIATOWN = 2;
	public static final int STAGE_COOKIE = 3;

	// 타이머
	public static final int TIMER_GAMEMESSAGE = 0;
	/**
	 * Timer IDs passed to AddTimer and matched in onTimer: 0 starts a replay, 1 auto-serves for
	 * the PVP user after 5 s, 2 fires after 10 s without packets.
	 */
	public static final int TIMER_NETWORKSERVICE = 1;
	public static final int TIMER_DISCONNECTCHECK = 2;

	// 연결 끊김 검사 결과
	public static final int DISCONNECTCHECK_CONNECTED = 0;
	/**
	 * Values held by mNetworkDisconnectCheck; most PVP sending and AI code only treats the
	 * opponent as remote while the value is 0.
	 */
	public static final int DISCONNECTCHECK_DISCONNECT_SELF = 1;
	public static final int DISCONNECTCHECK_DISCONNECT_VSUSER = 2;

	// 게임 스테이트
	public static final int GAMESTATE_NORMAL = 0;
	/**
	 * Values of mGameState. SetGameState sets the state and also resets mGameStateFrame.
	 */
	public static final int GAMESTATE_SERVICE_READY = 1;
	public static final int GAMESTATE_SERVICE_GAUGE = 2;
	public static final int GAMESTATE_SERVICE_SWING = 3;
	public static final int GAMESTATE_PLAY = 4;
	public static final int GAMESTATE_GAMEMESSAGE = 5;
	public static final int GAMESTATE_REPLAY = 6;
	public static final int GAMESTATE_ZOOMIN = 7;
	public static final int GAMESTATE_PRIZE = 8;
	public static final int GAMESTATE_BOSSDOWN = 9;
	// 버전
	public static final int UPDATEVERSION = 1;

	// 쪽
	public static final int PAIRPOSITION_FRONT = 0;
	/**
	 * CHARA_PairPosition values: SetServicePosition2 gives 0 to the player at the net and 1 to the
	 * player at the baseline.
	 */
	public static final int PAIRPOSITION_REAR = 1;

	// 서브 스매쉬 각
	public static final int SMASH_Y_MAX = -75;
	/**
	 * The window between these two heights is the one AIProcess checks (-90 < y < -75) when it
	 * picks the smash motion 7.
	 */
	public static final int SMASH_Y_MIN = -90;

	// 버텍스 데이터 패키지 인덱스
	public static final int VERTEXPACKAGE_IDX_COLOR_ADD = 0;
	/**
	 * Indices into mVertexPackage; Init builds exactly 17 packages, one for each index 0 to 16.
	 */
	public static final int VERTEXPACKAGE_IDX_SHADOW = 1;
	public static final int VERTEXPACKAGE_IDX_PARTICLE2D_NORMAL = 2;
	public static final int VERTEXPACKAGE_IDX_PARTICLE2D_COLORADD = 3;
	public static final int VERTEXPACKAGE_IDX_PARTICLE3D_NORMAL = 4;
	public static final int VERTEXPACKAGE_IDX_PARTICLE3D_COLORADD = 5;
	public static final int VERTEXPACKAGE_IDX_INTERFACE = 6;
	public static final int VERTEXPACKAGE_IDX_COIN = 7;
	public static final int VERTEXPACKAGE_IDX_EFFECT_BUFF = 8;
	public static final int VERTEXPACKAGE_IDX_EFFECT_ELECTRIC = 9;
	public static final int VERTEXPACKAGE_IDX_EFFECT_FIRE = 10;
	public static final int VERTEXPACKAGE_IDX_EFFECT_SKULL = 11;
	public static final int VERTEXPACKAGE_IDX_OBJECT_ELECTRIC = 12;
	public static final int VERTEXPACKAGE_IDX_OBJECT_FIRE = 13;
	public static final int VERTEXPACKAGE_IDX_OBJECT_GAS = 14;
	public static final int VERTEXPACKAGE_IDX_OBJECT_WEB = 15;
	public static final int VERTEXPACKAGE_IDX_INTERFACE_SCOREBOARD = 16;



	// 대기 패킷
	public static final int GAMEPACKET_IDLE = 1000;
	// 서비스 준비 완료 패킷
	public static final int GAMEPACKET_SERVICE = 1001;
	// 서비스 스윙 패킷
	public static final int GAMEPACKET_SWING = 1002;
	// 이동 패킷
	public static final int GAMEPACKET_MOVE = 1003;
	// 공 패킷
	public static final int GAMEPACKET_BALL = 1004;
	// 스코어 패킷
	public static final int GAMEPACKET_SCORE = 1005;
	// 레디 패킷
	public static final int GAMEPACKET_READY = 1006;
	// 스킬 스윙 패킷
	public static final int GAMEPACKET_SWING_SKILL = 1007;
	// 객체 생성 패킷
	public static final int GAMEPACKET_OBJECT_CREATE = 1008;
	// 객체 삭제 패킷
	public static final int GAMEPACKET_OBJECT_DELETE = 1009;
	// 상태세팅 패킷
	public static final int GAMEPACKET_STATUS_SET = 1010;
	// 상태해제 패킷
	public static final int GAMEPACKET_STATUS_RESET = 1011;
	// 이팩트 패킷
	public static final int GAMEPACKET_EFFECT = 1012;
	// 쌍둥이 공 삭제 패킷
	public static final int GAMEPACKET_DELETETWINBALL = 1013;
	// 두더지 공격 범위
	public static final int GAMEPACKET_MOLE_EFFECT = 1014;
	// 두더지 내림
	public static final int GAMEPACKET_MOLE_DOWN = 1015;
	// 두더지 올림
	public static final int GAMEPACKET_MOLE_UP = 1016;

	// 자식 객체 인덱스
	public static final int CHILD_GAMEMESSAGE = 1;
	/**
	 * Tags for GetChild: 1 is the game message that SetGameMessage adds, and 2 is the quick-swing
	 * image that Touch adds in the tutorial.
	 */
	public static final int CHILD_TUTORIAL_X = 2;

	// 물리 월드 크기
	public int SAFELINE_LEFT;

	/**
	 * Left and right court limits. Init sets 52 and 364 when there is one player per side, and 0
	 * and 416 when there are two.
	 */
	public int SAFELINE_RIGHT;
	public int SAFELINE_TOP;
	public int SAFELINE_BOTTOM;
	/**
	 * Valid landing box for the ball in flight. onSwingHit rewrites it on every serve and rally
	 * hit, and CheckBallIn tests against it.
	 */
	public int SAFEZONE_X;
	public int SAFEZONE_Z;
	public int SAFEZONE_LENX;
	public int SAFEZONE_LENZ;
	// 공 서브라인
	public int SERVELINE_BOTTOM;

	// 치트 모드
	private static boolean sCheatMode = false;;
	// 테스트 모드
	public static boolean mTestMode = false;

	/**
	 * Shared by every static text loader; SetLanguage changes it for all stages.
	 */
	private static int mLanguage = LANGUAGE_KOR;

	// 무비 스크린
	private static boolean mMovieScreen = false;
	/**
	 * Screen rectangle used instead of the full display while mMovieScreen is true. Nothing in
	 * this class sets the flag true; ResetMovieScreen clears it.
	 */
	private static float	mMovieScreenX = 0;
	private static float	mMovieScreenY = 0;
	private static float	mMovieScreenW = 0;
	private static float	mMovieScreenH = 0;

	/**
	 * Android raw resource IDs; PlaySound and LoadSoundData pass them straight to WipiSound.
	 */
	public static final int SOUND_SWING_AIR = R.raw.swing_air;
	public static final int SOUND_SWING_MISS1 = R.raw.swing_miss1;
	public static final int SOUND_SWING_MISS2 = R.raw.swing_miss2;
	public static final int SOUND_SWING_MISS3 = R.raw.swing_miss3;
	public static final int SOUND_SWING_MISS4 = R.raw.swing_miss4;
	public static final int SOUND_SWING_MISS5 = R.raw.swing_miss5;
	public static final int SOUND_SWING_MISS6 = R.raw.swing_miss6;
	public static final int SOUND_SWING_NORMAL1 = R.raw.swing_normal1;
	public static final int SOUND_SWING_NORMAL2 = R.raw.swing_normal2;

	public static final int SOUND_SWING_NORMAL3 = R.raw.swing_normal3;
	public static final int SOUND_SWING_NORMAL4 = R.raw.swing_normal4;
	public static final int SOUND_SWING_SMASH1 = R.raw.swing_smash1;
	public static final int SOUND_SWING_SMASH2 = R.raw.swing_smash2;
	public static final int SOUND_SWING_SMASH3 = R.raw.swing_smash3;
	public static final int SOUND_SWING_WEAK = R.raw.swing_weak;

	public static final int SOUND_ITEM_BANANA = R.raw.item_banana;
	public static final int SOUND_ITEM_BOMB = R.raw.item_bomb;
	public static final int SOUND_ITEM_BREAKING = R.raw.item_breaking;
	public static final int SOUND_ITEM_ELECTRIC = R.raw.item_electric;
	public static final int SOUND_ITEM_FIRE = R.raw.item_fire;
	public static final int SOUND_ITEM_GAS = R.raw.item_gas;
	public static final int SOUND_ITEM_INVISIBLE = R.raw.item_invisible;
	public static final int SOUND_ITEM_MOLE = R.raw.item_mole;
	public static final int SOUND_ITEM_PIN = R.raw.item_pin;
	public static final int SOUND_ITEM_POWER = R.raw.item_power;
	public static final int SOUND_ITEM_SNAKE = R.raw.item_snake;
	public static final int SOUND_ITEM_SPIN = R.raw.item_spin;
	public static final int SOUND_ITEM_TWIN = R.raw.item_twin;
	public static final int SOUND_ITEM_WEB = R.raw.item_web;
	public static final int SOUND_ITEMCREATE = R.raw.itemcreate;
	public static final int SOUND_ITEMGET = R.raw.itemget;
	public static final int SOUND_ITEMREADY = R.raw.itemready;
	public static final int SOUND_ITEMUSE = R.raw.itemuse;

	public static final int SOUND_COIN = R.raw.coin;
	public static final int SOUND_BUBBLE_1 = R.raw.bubble_01;
	public static final int SOUND_BUBBLE_2 = R.raw.bubble_02;
	public static final int SOUND_BUBBLE_3 = R.raw.bubble_03;
	public static final int SOUND_BUBBLE_4 = R.raw.bubble_04;
	public static final int SOUND_BUBBLE_5 = R.raw.bubble_05;
	public static final int SOUND_BUBBLE_6 = R.raw.bubble_06;
	public static final int SOUND_BUBBLE_7 = R.raw.bubble_07;
	public static final int SOUND_BUBBLE_8 = R.raw.bubble_08;
	public static final int SOUND_BUBBLE_LASTPANG = R.raw.bubble_lastpang;

	public static final int SOUND_SHELL = R.raw.shell;
	public static final int SOUND_MENU_SELECT = R.raw.menu_select;
	public static final int SOUND_WIN = R.raw.win;
	public static final int SOUND_LOSE = R.raw.lose;
	public static final int SOUND_WIN2 = R.raw.win_2;
	public static final int SOUND_LOSE2 = R.raw.lose_2;
	public static final int SOUND_LEVELUP = R.raw.levelup;
	public static final int SOUND_BOUND1 = R.raw.bound1;
	public static final int SOUND_NET = R.raw.net;
	public static final int SOUND_VS = R.raw.vs;
	public static final int SOUND_POWERGAUGE = R.raw.powergauge;
	public static final int SOUND_GAMESCORE = R.raw.gamescore;
	public static final int SOUND_ADVANTAGE = R.raw.advantage;
	public static final int SOUND_DEUCE = R.raw.deuce;
	public static final int SOUND_FAULT2 = R.raw.fault2;
	public static final int SOUND_FAULT = R.raw.fault;
	public static final int SOUND_LET = R.raw.let;
	public static final int SOUND_OUT = R.raw.out;
	public static final int SOUND_POINT_0_15 = R.raw.point_0_15;
	public static final int SOUND_POINT_0_30 = R.raw.point_0_30;
	public static final int SOUND_POINT_0_40 = R.raw.point_0_40;
	public static final int SOUND_POINT_15_0 = R.raw.point_15_0;
	public static final int SOUND_POINT_15_15 = R.raw.point_15_15;
	public static final int SOUND_POINT_15_30 = R.raw.point_15_30;
	public static final int SOUND_POINT_15_40 = R.raw.point_15_40;
	public static final int SOUND_POINT_30_0 = R.raw.point_30_0;
	public static final int SOUND_POINT_30_15 = R.raw.point_30_15;
	public static final int SOUND_POINT_30_30 = R.raw.point_30_30;
	public static final int SOUND_POINT_30_40 = R.raw.point_30_40;
	public static final int SOUND_POINT_40_0 = R.raw.point_40_0;
	public static final int SOUND_POINT_40_15 = R.raw.point_40_15;
	public static final int SOUND_POINT_40_30 = R.raw.point_40_30;
	public static final int SOUND_RETURNACE = R.raw.returnace;
	public static final int SOUND_SERVICE1 = R.raw.service1;
	public static final int SOUND_SERVICE2 = R.raw.service2;
	public static final int SOUND_SERVICE = R.raw.service;
	public static final int SOUND_SERVICEACE = R.raw.serviceace;

	public static final int SOUND_REPLAY_WIN1 = R.raw.replay_win1;
	public static final int SOUND_REPLAY_WIN2 = R.raw.replay_win2;
	public static final int SOUND_REPLAY_WIN3 = R.raw.replay_win3;
	public static final int SOUND_REPLAY_LOSE1 = R.raw.replay_lose1;
	public static final int SOUND_REPLAY_LOSE2 = R.raw.replay_lose2;
	public static final int SOUND_REPLAY_LOSE3 = R.raw.replay_lose3;
	public static final int SOUND_REPLAY_LOSE4 = R.raw.replay_lose4;

	public static final int SOUND_SHOUT1 = R.raw.shout1;
	public static final int SOUND_SHOUT2 = R.raw.shout2;
	public static final int SOUND_SHOUT3 = R.raw.shout3;
	public static final int SOUND_SHOUT4 = R.raw.shout4;
	public static final int SOUND_SHOUT5 = R.raw.shout5;
	public static final int SOUND_SHOUT6 = R.raw.shout6;
	public static final int SOUND_NICE = R.raw.nice;
	public static final int SOUND_SOLMEREX = R.raw.logo;
	public static final int SOUND_GAMEBGM = R.raw.gamebgm;
	public static final int SOUND_KUNG = R.raw.kung;


	/**
	 * One shared scratch rectangle. GetMenuScreenXYWH fills it just before each SetScreen call, so
	 * its contents only hold until the next fill.
	 */
	private final static XYWH sXYWH = new XYWH();

	/**
	 * Set at the start of every Draw and read by Project, so Project needs at least one Draw to
	 * have run first.
	 */
	private Gl2dDraw mGl2dDraw;
	
	/**
	 * Released in Release only when non-null; nothing in this class assigns them.
	 */
	public Gl3dObject m3dtest;
	public Gl3dObject m3dtest2;
	public Gl3dObject m3dtest3;
	public Gl3dObject m3dtest4;
	
	public Gl3dObject[] m3dtestlist;
	
	/**
	 * Replay working state. SetReplay fills it, ResetReplay zeroes it, and GameProcess advances
	 * mReplayFrame and mReplayAngle each frame in state 6.
	 */
	public float mReplayAngle;
	public int mReplayAngleDirection;
	public int mReplayFrame;
	public int mReplayStep;
	public int mReplayType;
	
	/**
	 * mDifficulty starts at 0 and becomes the win count in league 1. It scales opponent abilities,
	 * card levels, boss HP and the saved score.
	 */
	public int mStage;
	public int mDifficulty;
	
	/**
	 * Court awarded the most recent point. SendGamePacket writes it as a flag in packet 1005.
	 */
	public int mLastPointUpCourt;
	
	/**
	 * Court that won the rally being replayed; onTimer and SetReplay use it to pick the camera
	 * shot and the winner or loser motions.
	 */
	public int mReplayWinnerCourt;
	
	public int mBox;
	
	/**
	 * Character and ball that SetZoomIn highlights. Draw follows mZoomInCharacter in state 7, and
	 * ResetZoomIn clears both after 20 frames.
	 */
	public Character mZoomInCharacter;
	public Ball mZoomInBall;
	public int mZoomInFrame;
	/**
	 * True only while onButtonTouch calls TouchSwing for a skill swing, so that call sends packet
	 * 1007 instead of 1002.
	 */
	private boolean mSkillZoomIn;
	public boolean mRetry;
	/**
	 * When true, AI drives the user: Touch ignores swings, swing targets are hidden, and
	 * onSwingHit judges the user's swing by chance.
	 */
	public boolean mAuto;
	/**
	 * Serve attempts in the current point: onSwingHit adds one per serve, and a net-touching in
	 * serve (handled in onBound) takes one back. SetServicePosition shows message 11 at 0 and 12
	 * otherwise.
	 */
	public int mServiceCount;
	/**
	 * Serve side, 0 or 1. SetPointUp flips it after each ordinary point, and SetServicePosition2
	 * maps it to x 104 or 312.
	 */
	public int mServiceCourtLR;
	/**
	 * Server and receiver; SetServicePosition2 places everyone relative to them, and point
	 * messages reuse them for the next serve.
	 */
	public Character mServiceCharacer;
	public Character mReceiveCharacer;
	/**
	 * Snapshot of the user's last shot. It is never added to the world; onSwingHit copies into it,
	 * and replay type 4 restores the replayed ball from it.
	 */
	public Ball mLastHitBall;
	/**
	 * Menu pause. Step then only steps menu popups and skips AI, game logic and physics; world
	 * Pause/Resume is a separate mechanism.
	 */
	public boolean mPause;
	public int mRound;
	public int mTotalRound;
	/**
	 * Sound ID returned when the background music starts.
	 */
	public int mGameBGMID;
	/**
	 * Match score computed by SaveGameData and handed over in Exit and in the championship and
	 * multiplayer point-up calls.
	 */
	public int mScore;
	public int mExp;
	/**
	 * Bonus experience percentage passed on to CardExpUpBoard.
	 */
	public float mBonusExpPercent;
	public int mPrize;
	/**
	 * Frames since the last SetGameState; state 9 waits for 100 of these.
	 */
	public int mGameStateFrame;
	/**
	 * When true the user serves first; boss stages force it true.
	 */
	public boolean mServe;
	public int SERVELINE_TOP;
	public int SERVELINE_RIGHT;
	public int SERVELINE_LEFT;
	
	/**
	 * Sound and vibration settings. They start at 0, which PlaySound treats as muted, until
	 * onChangeSetup stores values.
	 */
	private int mSetupVib;
	private int mSetupBgm;
	private int mSetupSfx;
	
	/**
	 * Counts frames stepped while not menu-paused.
	 */
	public int mFrame;

	public float mCameraX;
	public float mCameraZ;
	/**
	 * Camera shake offsets. Step flips and shrinks them by 0.7 each frame, and Draw adds them
	 * scaled by 100 to the camera.
	 */
	public float mShakeX;
	public float mShakeY;

	/**
	 * Card sets for the user side and the opponent side. AddComChara may create or re-level the
	 * second set; the CardExpUpBoard receives the first.
	 */
	private CardSocketSet mCardSocketSet;
	private CardSocketSet mCardSocketSet2;
	/**
	 * Running user combo. It counts perfect swings only; nice or bad swings, or a point lost on
	 * the user's court, reset it.
	 */
	private int mCurrentCombo;
	
	/**
	 * Frames spent in the serve states 1 to 3; state 1 waits for more than 30 before showing the
	 * gauge.
	 */
	public int mServiceFrame;
	private PlayerUnit mLoserPlayerUnit;
	private PlayerUnit mUserPlayerUnit;
	/**
	 * Training or normal game type from Init; only type 0 builds characters and runs the main
	 * rules.
	 */
	public int mGameType;
	/**
	 * Host callback. When null the stage runs standalone: SaveGameData writes a local file and
	 * Exit returns to a new MainMenuPage itself.
	 */
	private GameStageSendListener mGameStageSendListener;
	
	/**
	 * Both arrays are indexed by court: mGamePoint counts points in the current game, and
	 * mGameScore counts games won.
	 */
	public int[] mGameScore;
	public int[] mGamePoint;
	/**
	 * Starting points for each court; only values 0 to 3 are copied into mGamePoint, here and
	 * after a continue or retry.
	 */
	public int[] mGameBasePoint;
	
	/**
	 * GPU batches indexed by the VERTEXPACKAGE_IDX constants; null after Release.
	 */
	private VertexPackage[] mVertexPackage;
	
	/**
	 * Tutorial ID (0 none, 1 or 2) and the step within it; AIProcess, Touch, onBound and
	 * GameProcess all gate behaviour on them.
	 */
	public int mTutorial;
	private int mTutorialStep;
	
	/**
	 * Four-float scratch output for gluProject in Project and AddMoveCoin.
	 */
	private float[] mVector;

	/**
	 * Set when a PVP match ends; NetworkRecvData then no longer turns a self-disconnect into a
	 * disconnect dialog. SetServicePosition2 clears it.
	 */
	private boolean mNetworkEndGame;
	/**
	 * Room-exit handshake: 0 idle, 1 after leave() is requested, 2 once onLeftRoom confirms; Step
	 * then calls Exit.
	 */
	private int mEndNetworkGameStep;
	/**
	 * Looping gauge sound that StopLoopSP stops.
	 */
	private int mServiceGaugeSoundId;
	/**
	 * Set to -10, or to a random value 0 to 4 half the time outside tutorials.
	 */
	public int mDifficultyPoint;
	/**
	 * Passed to every SwingTarget that AddSwingTarget creates.
	 */
	public float mSwingTargetDifficulty;

	/**
	 * Consecutive wins. SetPointUp adds one on a match win and sets it to 0 on a loss; league 1
	 * uses it as the difficulty.
	 */
	public int mWinCount;

	/**
	 * Swing-judgement tallies from SwingJudge; SaveGameData turns their ratios into score.
	 */
	public int mPerfectCount;
	public int mNiceCount;
	public int mBadCount;
	/**
	 * 1 means one character per side with a small pet; 2 means doubles. It changes court width,
	 * positioning, AI and shot aim.
	 */
	public int mGamePlayerCount;

	/**
	 * Training counters; onBound and onTargetHit add to the success count, and InitTrainingScore
	 * resets them.
	 */
	public int mTrainingMaxCount;
	public int mTrainingNowCount;
	public float mTrainingSuccessCount;

	/**
	 * Total coins flown to the counter; AddMoveCoin adds to it, CoinCount shows it, and Exit
	 * reports it.
	 */
	public int mMoveCoinCount;

	public int mLeague;
	public float mLeagueLerp;
	public String mLeagueTitle;
	/**
	 * mPVP is true exactly when Init received a multiplayer room.
	 */
	public boolean mGuest;
	public boolean mPVP;

	/**
	 * Real-time multiplayer room. It is null outside PVP, and Release and PVPDisconnect leave or
	 * free it.
	 */
	private GoogleRealtimeMultiplayer mGRM;
	/**
	 * Opponent ID and number, and this device's number. Player number 0 serves first, and number 1
	 * plays on court 1 with the land turned 180 degrees.
	 */
	public boolean mPvpWait;
	public String mNetworkVsUserID;
	public int mNetworkVsUserNumber;
	public int mNetworkMyNumber;
	private int mNetworkStepSkipCount;
	/**
	 * Latch so that PVPDisconnect only tears down once.
	 */
	private boolean mNetworkDisconnected;
	/**
	 * Set by the silence timer; Exit reports it as a drawn result.
	 */
	private boolean mNetworkDisconnectDraw;

	public String mNetworkMyID;
	private PlayerUnit mVsUserPlayerUnit;
	/**
	 * False until packet 1006 arrives from the peer; until then SendGamePacket only lets 1006
	 * through.
	 */
	private boolean mNetworkVsUserIsReady;
	/**
	 * Set when a received packet is exactly 1000 bytes long. Stamina and active-skill fields from
	 * such packets are then ignored, and object and effect packets are no longer sent to that
	 * peer.
	 */
	private boolean mNetworkVsUserIsOldVersion;
	/**
	 * Single reused send buffer; every packet builder clears it and writes the three-int header
	 * first.
	 */
	private ByteQueue mNetworkData;
	/**
	 * Local counter that GetNetworkObjectID offsets by player number.
	 */
	private int mNetworkObjectID;
	/**
	 * 0 connected, 1 this side lost or left, 2 the peer left. NetworkRecvData turns 1 into the
	 * disconnect dialog.
	 */
	public int mNetworkDisconnectCheck;
	/**
	 * Packets received so far; Step only starts sending position updates after at least one has
	 * arrived.
	 */
	private int mNetworkRecvCount;
	/**
	 * Written into every header and used by Step to send every fifth frame.
	 */
	private int mNetworkSendCount;
	/**
	 * Swing score from the peer's last 1004 packet; onSwingHit uses it instead of rolling the
	 * opponent's score.
	 */
	private int mNetworkScoreMessage;
	private int mStepCount;
	private long mStepMS;
	/**
	 * Continues used and tickets left for a boss stage; onPrizeLayerDistroy offers a continue only
	 * when none is used and a ticket remains.
	 */
	private int mBossContinueCount;
	private int mBossContinueTicketCount;

	/**
	 * True when the opponent slot (character index 2) has a pet index, which makes the match a
	 * boss fight.
	 */
	private boolean mBossStage;

	/**
	 * Current phase of play; see the GAMESTATE constants.
	 */
	public int					mGameState;

    /**
     * Cheat mode is static, so it stays set for later stages until ResetCheatMode runs. Init also
     * sets it whenever test mode is on.
     */
    public static void SetCheatMode()
    {
        sCheatMode = true;
    }

    public static void ResetCheatMode()
    {
        sCheatMode = false;
    }

    public static boolean IsCheatMode()
    {
        return sCheatMode;
    }

	// Logs only while in test mode
	public static void Log(String tag, String message)
	{
		// Writes at error level, but only while the static test flag is set.
		if(mTestMode)
		{
			Log.e(tag, message);
		}
	}

	// Test constructor: builds random characters and starts a game with them
	public GameStage(float x, float y, float w, float h, int gameType, boolean true1, int round, int difficulty, int gamePlayerCount)
	{
		// Builds random characters; the first one gets skill 11 at value 200. The setup uses the
		// first GameStartData form whenever WipiRand.CheckPercent(100) passes.
		super(x, y, w, h);
		
		InitMovieScreen(BaseGame.sGl2dDraw);
		
		mServe = true;
		
		Character c0 = new Character(2,2,2,2,2);
		Character c1 = new Character(WipiRand.Rand(0,8));
		Character c2 = new Character(WipiRand.Rand(0,9),WipiRand.Rand(0,9),WipiRand.Rand(0,9),WipiRand.Rand(0,9),WipiRand.Rand(0,9));
		Character c3 = new Character(WipiRand.Rand(0,8));
		c0.AddSkill(11, 200.0F);
		
		GameStartData gamestartdata;
		if(WipiRand.CheckPercent(100))
		{
			gamestartdata = new GameStartData(2, 2, 0, false, 150, 0.0F, 0, 0, mTestMode, 0.0F, "test", difficulty, true1, c0, c1, c2, c3, null, null, 0, 0, false);
		}
		else
		{
			gamestartdata = new GameStartData(0, 0, false, false, null, difficulty, true1, c0, c1, c2, c3, null, null, 0, 0, 0);
		}
		// Init copies what it needs out of the start data, and the data is then released here.
		Init(gameType, gamestartdata, null);
		gamestartdata.release();		
	}	
	
	public GameStage(float x, float y, float w, float h, boolean test, GameStartData data, GameStageSendListener listener)
	{
		super(x, y, w, h);
				
		// The test flag is static, so it also changes logging and cheat mode for every later
		// GameStage.
		mTestMode = test;
		Init(0, data, listener);
	}

	public static void SetLanguage(int language)
	{
		mLanguage = language;
	}
	public static int GetLanguage()
	{
		return mLanguage;
	}
	public static void ResetMovieScreen()
    {
        mMovieScreen = false;
    }

	public void Init(int arGameType, GameStartData arGameStartData, GameStageSendListener arGameStageSendListener)
	{
		// Each stage's setup starts here: both constructors call this, and everything below
		// assumes a character exists in slot 0 and, for boss detection, in slot 2.
		if(mTestMode) {
			SetCheatMode();
		}

		// A pet index in the opponent slot makes this a boss match.
		if(arGameStartData.mChara[2].CHARA_PetIdx != -1) {
			mBossStage = true;
		}

		// Sets the world's draw sort mode to 1.
		SetSortType(1);

		mVector = new float[4];

		// One package per VERTEXPACKAGE_IDX constant, each bound to its own GlobalImage set and
		// texture offset table. Index 16 reuses the interface image set.
		mVertexPackage = new VertexPackage[17];
		mVertexPackage[0] = new VertexPackage(10000, null, null);
		mVertexPackage[1] = new VertexPackage(1000, GlobalImage.ImageSet[1], TextureOffsetGenerator.Generate(0));
		mVertexPackage[2] = new VertexPackage(2000, GlobalImage.ImageSet[1], TextureOffsetGenerator.Generate(0));
		mVertexPackage[3] = new VertexPackage(2000, GlobalImage.ImageSet[1], TextureOffsetGenerator.Generate(0));
		mVertexPackage[4] = new VertexPackage(2000, GlobalImage.ImageSet[1], TextureOffsetGenerator.Generate(0));
		mVertexPackage[5] = new VertexPackage(2000, GlobalImage.ImageSet[1], TextureOffsetGenerator.Generate(0));
		mVertexPackage[6] = new VertexPackage(2000, GlobalImage.ImageSet[0], TextureOffsetGenerator.Generate(1));
		mVertexPackage[7] = new VertexPackage(2000, GlobalImage.ImageSet[2], TextureOffsetGenerator.Generate(2));
		mVertexPackage[8] = new VertexPackage(1000, GlobalImage.ImageSet[3], TextureOffsetGenerator.Generate(3));
		mVertexPackage[9] = new VertexPackage(1000, GlobalImage.ImageSet[4], TextureOffsetGenerator.Generate(4));
		mVertexPackage[10] = new VertexPackage(1000, GlobalImage.ImageSet[5], TextureOffsetGenerator.Generate(5));
		mVertexPackage[11] = new VertexPackage(1000, GlobalImage.ImageSet[6], TextureOffsetGenerator.Generate(6));
		mVertexPackage[12] = new VertexPackage(1000, GlobalImage.ImageSet[7], TextureOffsetGenerator.Generate(7));
		mVertexPackage[13] = new VertexPackage(1000, GlobalImage.ImageSet[8], TextureOffsetGenerator.Generate(8));
		mVertexPackage[14] = new VertexPackage(1000, GlobalImage.ImageSet[9], TextureOffsetGenerator.Generate(9));
		mVertexPackage[15] = new VertexPackage(1000, GlobalImage.ImageSet[10], TextureOffsetGenerator.Generate(10));
		mVertexPackage[16] = new VertexPackage(100, GlobalImage.ImageSet[0], TextureOffsetGenerator.Generate(1));

		// Network fields start empty. They are only filled below when the league branch finds a
		// multiplayer room.
		mGRM = null;
		mNetworkSendCount = 0;
		mNetworkRecvCount = 0;
		mNetworkData = new ByteQueue(1000);
		mNetworkMyID = null;
		mNetworkMyNumber = -1;
		mNetworkVsUserID = null;
		mNetworkVsUserNumber = -1;
		mNetworkDisconnected = false;
		mNetworkDisconnectCheck = 0;
		mNetworkDisconnectDraw = false;

		mGameStageSendListener = arGameStageSendListener;
		mStepMS = System.currentTimeMillis();
		mStepCount = 0;

		int aLandWidth;

		mStage = arGameStartData.mStage;
		mLeague = arGameStartData.mLeague;
		mDifficulty = 0;
		mMoveCoinCount = 0;
		mTutorial = arGameStartData.mTutorial;
		mTutorialStep = 0;
		mBossContinueTicketCount = arGameStartData.mBossContinueTicketCount;

		// land and net are turned around for the second network player
		float aAddAngle2 = 0.0f;

		mDifficultyPoint = -10;
		// Outside tutorials, half the time a random difficulty point 0 to 4 replaces -10.
		if(mTutorial == 0) {
			if(WipiRand.CheckPercent(50) == true) {
				mDifficultyPoint = WipiRand.Rand(0, 5);
			}
		}

		// League 0 takes round, box, experience and prize data. Any other league takes win count,
		// guest and wait flags, and the optional room.
		if(mLeague == 0) {
			mRound = arGameStartData.mRound;
			mTotalRound = arGameStartData.mTotalRound;
			mBox = arGameStartData.mBox;
			mRetry = arGameStartData.mRetry;
			mExp = arGameStartData.mExp;
			mBonusExpPercent = arGameStartData.mBonusExpPercent;
			mPrize = arGameStartData.mPrize;
			mServe = arGameStartData.mServe;
			mLeagueLerp = arGameStartData.mLeagueLerp;
			mLeagueTitle = arGameStartData.mLeagueTitle;
		} else {
			mWinCount = arGameStartData.mWinCount;
			mPvpWait = arGameStartData.mPvpWait;
			mGuest = arGameStartData.mGuest;
			mGRM = arGameStartData.mGRM;
			if(mGRM != null) {
				// This stage becomes the room listener and records both players' IDs and numbers
				// before any packet can be read.
				mGRM.setListener(this);
				mNetworkMyID = mGRM.getMyParticipantID();
				mNetworkMyNumber = mGRM.getMyParticipantNumber();
				mNetworkVsUserID = arGameStartData.mChara[2].mParticipantID;
				mNetworkVsUserNumber = arGameStartData.mChara[2].mParticipantNumber;

				if(mNetworkMyNumber == 1) {
					aAddAngle2 = 180.0f;
				}
			}

			// PVP means a live room; league 1 without a room is a championship against the
			// computer.
			mPVP = (mGRM != null);

			mDifficulty = mWinCount;
		}

		if(mBossStage == true) {
			// In a boss fight the user always serves first.
			mServe = true;
		}


		mCardSocketSet = arGameStartData.mCardSocketSet;
		mCardSocketSet2 = arGameStartData.mCardSocketSet2;
		mGameType = arGameType;

		// A singles start or a boss fight puts one person per side.
		if(arGameStartData.mSingle || mBossStage) {
			mGamePlayerCount = 1;
		} else {
			mGamePlayerCount = 2;
		}

		if(mGamePlayerCount == 1) {
			// Singles court width 312: SAFELINE_LEFT = (416 - 312) / 2 = 52 and SAFELINE_RIGHT =
			// 364.
			aLandWidth = 312;
			SAFELINE_LEFT = (416 - aLandWidth) / 2;
			SAFELINE_RIGHT = 416 - SAFELINE_LEFT;
		} else {
			SAFELINE_LEFT = 0;
			SAFELINE_RIGHT = 416;
		}

		SAFELINE_TOP = 0;
		SAFELINE_BOTTOM = 903;

		SERVELINE_TOP = 208;
		SERVELINE_BOTTOM = 694;
		SERVELINE_LEFT = 52;
		SERVELINE_RIGHT = 364;



		// Default camera sits behind court 0, looking toward the far baseline. It is turned around
		// below when the user plays on court 1.
		SetCamera(208, -140, 905, 208, 140, 0);

		// The land is drawn 1000 times larger than the court in x and z and placed at the court
		// centre.
		Land aLand = new Land(OBJECTTYPE_LAND, mStage, 208, 500, 451, 416 * 1000.0f, 1000, 903 * 1000.0f, aAddAngle2);
		AddObject(aLand);

		Net aNet = new Net(OBJECTTYPE_NET, mStage, 208, 451, 416, 35, aAddAngle2);
		AddObject(aNet);


		// Two thin walls bracket the net line at z 441 and 461, and four more enclose an area
		// wider and deeper than the court.
		AddObject(new Wall(OBJECTTYPE_WALL, 208, -5000.0f, 441.0f, 10000, 10000, 1.0f, 1));
		AddObject(new Wall(OBJECTTYPE_WALL, 208, -5000.0f, 461.0f, 10000, 10000, 1.0f, 1));
		AddObject(new Wall(OBJECTTYPE_WALL, 208.0f, -57.25f,   -321.8f, 762.5f, 114.5f, 1.0f));
		AddObject(new Wall(OBJECTTYPE_WALL, 208.0f, -57.25f,  1224.8f,  762.5f, 114.5f, 1.0f));
		AddObject(new Wall(OBJECTTYPE_WALL, -173.7f,  -57.25f,  451.0f, 1.0f, 114.5f, 1528.8f));
		AddObject(new Wall(OBJECTTYPE_WALL,  589.7f, -57.25f,  451.0f, 1.0f, 114.5f, 1528.8f));

		// Added after every fixture; it uses the draw-last object type.
		AddObject(new LastDrawObject(OBJECTTYPE_LASTDRAWOBJECT));

		mGamePoint = new int[2];
		mGameScore = new int[2];
		mGameBasePoint = new int[2];
		// A type-101 ball that is never added to the world. It only stores the user's last shot
		// for replays.
		mLastHitBall = new Ball(101, 0, 0, 0, 0, 0, 0);

		mGameBasePoint[0] = arGameStartData.mGamePoint1;
		mGameBasePoint[1] = arGameStartData.mGamePoint2;

		// Only starting points 0 to 3 are taken, so a game never starts already won.
		if(mGameBasePoint[0] >= 0 && mGameBasePoint[0] <= 3) {
			mGamePoint[0] = mGameBasePoint[0];
		}

		if(mGameBasePoint[1] >= 0 && mGameBasePoint[1] <= 3) {
			mGamePoint[1] = mGameBasePoint[1];
		}



		if(mGameType == 0){
			// Characters are added in a fixed order: user, opponent, user pet, opponent pet.
			// GetCharacter(i) walks the world in insertion order, so later lookups depend on this.
			if(arGameStartData.mChara[0] != null) {
				AddUserChara(arGameStartData.mChara[0]);
			}

			if(arGameStartData.mChara[2] != null) {
				if(mBossStage) {
					// Boss HP grows with difficulty: 300 + 50·mDifficulty, for example 400 at
					// difficulty 2. The boss has no pet in its slot.
					arGameStartData.mChara[2].SetBoss(true, mDifficulty*50 + 300);
					AddComChara(arGameStartData.mChara[2]);
				} else {
					AddComChara(arGameStartData.mChara[2]);
				}
			}

			if(arGameStartData.mChara[1] != null) {
				AddUserPet(arGameStartData.mChara[1]);
			}

			if(arGameStartData.mChara[3] != null) {
				if(!mBossStage) {
					AddComPet(arGameStartData.mChara[3]);
				}
			}

			if(mPVP) {
				// In PVP both devices agree on the server through the player number: number 0's
				// user serves.
				if(mNetworkMyNumber == 0) {
					mServiceCharacer = GetUserCharacter();
					mReceiveCharacer = GetComCharacter();
				} else {
					mServiceCharacer = GetComCharacter();
					mReceiveCharacer = GetUserCharacter();
				}
				mServiceCount = 0;
				mServiceCourtLR = 0;
				SetServicePosition2();
			} else {
				// Tutorials always let the user serve, from a random side.
				if((mTutorial == 1) || (mTutorial == 2)) {
					mServiceCharacer = GetUserCharacter();
					mReceiveCharacer = GetComCharacter();
					mServiceCount = 0;
					mServiceCourtLR = WipiRand.Rand(0, 2);
					SetServicePosition2();
				} else {
					// Coin toss unless mServe forces the user to serve; the singles and doubles
					// branches pick the same way.
					if(mServe == true) {
						SetServiceCharacterVSLayer(GetUserCharacter(), GetComCharacter());
					} else {
						if(mGamePlayerCount == 1) {
							if(WipiRand.CheckPercent(50) == true) {
								SetServiceCharacterVSLayer(GetUserCharacter(), GetComCharacter());
							} else {
								SetServiceCharacterVSLayer(GetComCharacter(), GetUserCharacter());
							}
						} else {
							if(WipiRand.CheckPercent(50) == true) {
								SetServiceCharacterVSLayer(GetUserCharacter(), GetComCharacter());
							} else {
								SetServiceCharacterVSLayer(GetComCharacter(), GetUserCharacter());
							}
						}
					}

					// The VS intro popup positions nobody; its destroy callback, onVSLayerDestroy,
					// shows the serve message and starts state 1.
					VSLayer aVSLayer = new VSLayer(mCardSocketSet, mCardSocketSet2, this);
					aVSLayer.SetUserData(OBJECTTYPE_VSLAYER);
					aVSLayer.SetDrawDepth(100);
					AddPopupChild(aVSLayer);
				}
			}
		}

		// When the user plays on court 1 the camera moves to the other end, looking back toward z
		// 903.
		if(GetUserCharacter().CHARA_Court == 1) {
			SetCamera(208, -140, -2, 208, 140, 903);
		}

		// Assets are cleared and reloaded per stage and pet; onResume repeats the same sequence.
		GlobalImage.Clear();
		System.gc();
		GlobalImage.LoadStageImage(mStage);
		GlobalImage.LoadEffectImage();
		GlobalImage.LoadObjectImage();
		Global3dModel.LoadStageModel(mStage);
		Global3dModel.LoadObjectModel();
		Global3dModel.LoadCharaModel();
		if(GetUserPet() != null) {
			Global3dModel.LoadPetModel(GetUserPet().CHARA_PetIdx);
		}
		if(GetComPet() != null) {
			Global3dModel.LoadPetModel(GetComPet().CHARA_PetIdx);
		}

		Gl2dDraw aGl2dDraw = BaseGame.sGl2dDraw;

		ResetMovieScreen();

		// The menu rectangle is computed before the UI children below are placed on it.
		GetMenuScreenXYWH(BaseGame.sGl2dDraw, sXYWH);

		InitMovieScreen(aGl2dDraw);

		UI_CharacterInfo aUI_CharacterInfo;

		// Character panels for the user (left) and the opponent (right). Pets are left out when
		// the start data is single.
		aUI_CharacterInfo = new UI_CharacterInfo(OBJECTTYPE_CHARAINFO, 130, 50 + 40, GetUserCharacter(), (arGameStartData.mSingle == true) ? null : GetUserPet());
		AddChild(aUI_CharacterInfo);

		aUI_CharacterInfo = new UI_CharacterInfo(OBJECTTYPE_CHARAINFO, 1150, 50 + 40, GetComCharacter(), (arGameStartData.mSingle == true) ? null : GetComPet());
		AddChild(aUI_CharacterInfo);

		if(mBossStage == true) {
			UI_HPBar aUI_HPBar = new UI_HPBar(GetComCharacter(), 20, 200, 20, 500);
			aUI_HPBar.SetUserData(OBJECTTYPE_HPBAR);
			GetMenuScreenXYWH(BaseGame.sGl2dDraw, sXYWH);
			aUI_HPBar.SetScreen(sXYWH.X, sXYWH.Y, sXYWH.W, sXYWH.H);
			AddChild(aUI_HPBar);
		}

		// The coin counter sits lower in PVP (y 240) than otherwise (y 170).
		CoinCount aCoinCount = new CoinCount(50 + 40, (mPVP == true) ? 240 : 170);
		aCoinCount.SetUserData(OBJECTTYPE_COINCOUNT);
		GetMenuScreenXYWH(BaseGame.sGl2dDraw, sXYWH);
		aCoinCount.SetScreen(sXYWH.X, sXYWH.Y, sXYWH.W, sXYWH.H);
		AddChild(aCoinCount);

		// The auto button's alpha (200 when off, 255 when on) marks its state; OnButtonClick
		// toggles mAuto.
		if(arGameStartData.mAuto) {
			BaseButtonImageSet aBaseButtonImageSet = new BaseButtonImageSet(GlobalImage.Interface[9][0], GlobalImage.Interface[9][0]);
			BaseButton aBaseButton = new BaseButton(OBJECTTYPE_AUTOBUTTON, 10, 200, 187, 112, aBaseButtonImageSet);
			aBaseButton.SetListener(this);
			aBaseButton.SetTouchArea(-30, -30, 60, 60);
			aBaseButton.SetDynamicAlpha(1, 1, 0, 0, 0, 200, 200);
			GetMenuScreenXYWH(BaseGame.sGl2dDraw, sXYWH);
			aBaseButton.SetScreen(sXYWH.X, sXYWH.Y, sXYWH.W, sXYWH.H);
			AddChild(aBaseButton);
		}

		// The pause button appears outside tutorials in non-PVP play, or in a PVP wait match.
		if((mTutorial == 0 && mPVP == false) || (mPvpWait == true)) {
			BaseButtonImageSet aBaseButtonImageSet = new BaseButtonImageSet(GlobalImage.Interface[4][20], GlobalImage.Interface[4][21]);
			BaseButton aBaseButton = new BaseButton(OBJECTTYPE_PAUSEBUTTON, 1150, 160, 90, 90, aBaseButtonImageSet);
			aBaseButton.SetListener(this);
			aBaseButton.SetTouchArea(-30, -30, 60, 60);
			GetMenuScreenXYWH(BaseGame.sGl2dDraw, sXYWH);
			aBaseButton.SetScreen(sXYWH.X, sXYWH.Y, sXYWH.W, sXYWH.H);
			AddChild(aBaseButton);
		}

		// The score board is added before RefreshScoreBoard so that its first refresh finds it.
		AddChild(new UI_ScoreBoard(OBJECTTYPE_SCOREBOARD, 0, 0));
		RefreshScoreBoard();



		// Tutorial 1 opens at step 0 and tutorial 2 at step 11; each step shows its own scene.
		if(mTutorial == 1) {
			SetTutorial(1, 0);
		} else if(mTutorial == 2) {
			SetTutorial(2, 11);
		}

		PlayBGM();

		if(mGameStageSendListener != null) {
			mGameStageSendListener.onGameStageSend_Start();
		}

		// Announces readiness. Only this packet type can go out until the peer's own ready packet
		// arrives.
		if(mPVP) {
			SendGamePacket(1006);
		}

		// Debug buttons appear only in cheat mode outside tutorials.
		if(IsCheatMode() && mTutorial == 0) {
			Button aButton;

			aButton = new Button("오토", 365, 50, 150, 70);
			aButton.SetBackColor(0xffff, mAuto ? 128 : 0);
			aButton.SetListener(new ButtonListener() {
				@Override
				public void onButtonTouch(Button arButton) {
					mAuto = !mAuto;
					arButton.SetBackColor(0xffff, mAuto ? 128 : 0);
				}
			});
			AddChild(aButton);

			aButton = new Button("승리", 565, 50, 150, 70);
			aButton.SetListener(new ButtonListener() {
				@Override
				public void onButtonTouch(Button arButton) {
					WipiSound.Stop();

					if(GetBall() != null) {
						GetBall().Release();
					}
					if(GetServiceGauge() != null) {
						GetServiceGauge().Release();
					}
					if(GetGameMessage() != null) {
						GetGameMessage().Release();
					}

					SetGameState(0);

					// The win button sets 4–0 and then awards court 0 one more point. That makes
					// it 5–0, which SetPointUp treats as a finished game.
					mGamePoint[0] = 4;
					mGamePoint[1] = 0;
					GetScoreBoard().Down();
					GetScoreBoard().SetScore(4, 0);
					SetPointUp(0);
				}
			});
			AddChild(aButton);

			aButton = new Button("패배", 765, 50, 150, 70);
			aButton.SetListener(new ButtonListener() {
				@Override
				public void onButtonTouch(Button arButton) {
					WipiSound.Stop();

					if(GetBall() != null) {
						GetBall().Release();
					}
					if(GetServiceGauge() != null) {
						GetServiceGauge().Release();
					}
					if(GetGameMessage() != null) {
						GetGameMessage().Release();
					}

					SetGameState(0);

					// The lose button mirrors the win button: 0–4 becomes 0–5 for court 1.
					mGamePoint[0] = 0;
					mGamePoint[1] = 4;
					GetScoreBoard().Down();
					GetScoreBoard().SetScore(0, 4);
					SetPointUp(1);
				}
			});
			AddChild(aButton);
		}
	}

  //--------------------------------------------------//
    public void AddUserChara(Character chara)
    {
    	// Places the user character on the court 0 baseline (z 903) and gives it full AI level.
    	// Its first two skills become on-screen buttons, and all skills start fully cooled down.
    	Character c;

    	// The costume fields fill the five trailing integer arguments of this AddCharacter
    	// overload.
    	c = AddCharacter(1, 208, 0, 903, chara.CHARA_Costume_Head, chara.CHARA_Costume_Body, chara.CHARA_Costume_Racket, chara.CHARA_Costume_Hand, chara.CHARA_Costume_Foot);
    	if(true==mPVP)
    	{
    		c.SetParticipantData(mGRM.getMyParticipantID(), mGRM.getMyParticipantNumber(), mGRM.getMyParticipantIconUri(),chara.mParticipantCountry);
    	}
        c.SetUser(true);
        
        
    	// Player number 1 plays on court 1, matching the 180-degree turn of the land and net.
    	if(true==mPVP && 1==mNetworkMyNumber)
    	{
    		c.SetCourt(1);
    	}
    	
    	c.SetAvility(chara.CHARA_Avility_Str, chara.CHARA_Avility_Spd, chara.CHARA_Avility_Acc, chara.CHARA_Avility_Sta, chara.CHARA_Avility_Luk);
    	c.SetAILV(100, 100, 100, 100);
    	
    	if(1==chara.CHARA_Attribute[6])		{ c.SetAttribute(6);	}
    	if(1==chara.CHARA_Attribute[7])		{ c.SetAttribute(7);	}
    	if(1==chara.CHARA_Attribute[8])		{ c.SetAttribute(8);	}
    	if(1==chara.CHARA_Attribute[9])		{ c.SetAttribute(9);	}
    	
        int i;
        CharacterSkill skill;
        
        // The counter goes up inside the condition, so i is 1 for the first skill (button at x
        // 1050) and 2 for the second (x 30). Later skills are never added to c.
        for(i = 0; (skill = chara.GetSkill(i++)) != null; )
        {
            
            if(i == 1)
            {
                AddSkillButton(1050, 350, 200, 200, c, c.AddSkill(skill), this);
            }
            else if(i == 2)
            {
                AddSkillButton(30, 350, 200, 200, c, c.AddSkill(skill), this);
            }
            
        }
        
        // Only skills actually added to c start full, so both skill buttons are usable at once.
        for(i = 0; (skill = c.GetSkill(i++)) != null; )
        {
        	skill.FullCooldown();
        }
        
    }
    
    public void AddComChara(Character chara)
    {
    	Character c;

    	byte nstarlevel=0;
    	// A character without a pet index is built from costumes; a pet index builds a pet model
    	// and carries over the boss flag and maximum HP.
    	if(-1==chara.CHARA_PetIdx)
    	{
    		c = AddCharacter(1, 208, 0, 0, chara.CHARA_Costume_Head, chara.CHARA_Costume_Body, chara.CHARA_Costume_Racket, chara.CHARA_Costume_Hand, chara.CHARA_Costume_Foot);
    	}
    	else
    	{
        	c = AddCharacter(1, 208, 0, 0, chara.CHARA_PetIdx);
        	c.SetBoss(chara.IsBoss(),chara.CHARA_MaxHP);//보스여부 지정
    	}

    	if(true==mPVP)
    	{
    		c.SetParticipantData(chara.mParticipantID, chara.mParticipantNumber, chara.mIconUri, chara.mParticipantCountry);
    	}
    	
    	// Outside PVP the opponent is always on court 1; in PVP it is on court 1 only when the
    	// peer is player number 1.
    	if(false==mPVP || 1==mNetworkVsUserNumber)
    	{
    		c.SetCourt(1);
    	}
    	
    	if(true==mPVP)
    	{
        	c.SetAvility(chara.CHARA_Avility_Str, chara.CHARA_Avility_Spd, chara.CHARA_Avility_Acc, chara.CHARA_Avility_Sta, chara.CHARA_Avility_Luk);
    	}
    	else
    	{
    		if(true==c.IsBoss())
    		{
    			// A boss gets its base abilities plus 50·mDifficulty, with speed at least 200
    			// through MAX.
    			c.SetAvility(chara.CHARA_Avility_Str+50*mDifficulty, WipiTools.MAX(200,chara.CHARA_Avility_Spd+50*mDifficulty), chara.CHARA_Avility_Acc+50*mDifficulty, chara.CHARA_Avility_Sta+50*mDifficulty, chara.CHARA_Avility_Luk+50*mDifficulty);
    			//추가로 카드 장착
    			if(mCardSocketSet2==null){
    				mCardSocketSet2 = new CardSocketSet(); 
    				byte pidx =(byte)(c.CHARA_PetIdx);//펫 인덱스
    				// Card tier from difficulty: a random number near 150 + 30·d gives star level
    				// rn/100 (kept 1 to 6) and level rn%100 scaled to 1 to 30. For d = 0 and rn =
    				// 173: star 1, level 73·30/100 + 1 = 22.
    				int startlev = 150 + 30*mDifficulty; 
    				int rn=  WipiRand.Rand(startlev-50, startlev+50);
    				int lev= rn%100;//레벨
    				nstarlevel= (byte)(rn/100);//스타레벨
    				if(nstarlevel>6){nstarlevel=6;}
    				if(nstarlevel<1){nstarlevel=1;}//스타레벨은 최소1,최고6레벨 입니다. 

    				lev=lev*30/100+1;			//레벨을 1~30 레벨로 조절
    				lev=WipiTools.MIN(30,lev);//최고30레벨을 넘지 않게한다
    				// Experience is random within the level's total; level 30 gets the full total.
    				int cardexp = WipiRand.Rand(0,LevelTotalPoint.getCardExp(lev, nstarlevel));
    				if(lev==30){cardexp= LevelTotalPoint.getCardExp(lev, nstarlevel);}
    				
    				CardData c2=NewCardProc.makeAdCard((byte)1, pidx, nstarlevel);
    				c2.setLevel(lev, cardexp);
    				c2.setID(2);
    				mCardSocketSet2.setCardData((byte)1,c2);			
    			}
    		}
    		else
    		{
    	    	if(1==mLeague)
    	    	{
        			// Championship opponents ignore their stored abilities. Each stat is b = 50·d
        			// plus a random amount up to b/4 either way; at d = 4 each stat lands near 150
        			// to 250.
        			int b=50*mDifficulty;
        			c.SetAvility(b+WipiRand.Rand(-b/4, b/4), b+WipiRand.Rand(-b/4, b/4), b+WipiRand.Rand(-b/4, b/4), b+WipiRand.Rand(-b/4, b/4), b+WipiRand.Rand(-b/4, b/4));
        			
        			CardData c2;
        			//카드시스템 업데이트
        			if(null!=mCardSocketSet2)
        			{
        				// Each card in the opponent set is re-levelled with the same star and
        				// level formula used for the boss card.
        				for(int i=0; i<6;i++)
        				{
        					c2=mCardSocketSet2.getCardData(i);
        					if(null!=c2)
        					{
            					int startlev= 150 + 30*mDifficulty;
        						int rn=  WipiRand.Rand(startlev-50, startlev+50);
        						int lev= rn%100;//레벨
        						nstarlevel= (byte)(rn/100);//스타레벨
        	    				if(nstarlevel>6){nstarlevel=6;}
        	    				if(nstarlevel<1){nstarlevel=1;}//스타레벨은 최소1,최고6레벨 입니다. 

        	    				lev=lev*30/100+1;			//레벨을 1~30 레벨로 조절
        	    				lev=WipiTools.MIN(30,lev);//최고30레벨을 넘지 않게한다
        						int cardexp = WipiRand.Rand(0, LevelTotalPoint.getCardExp(lev, nstarlevel));
        						if(lev==30){cardexp= LevelTotalPoint.getCardExp(lev, nstarlevel);}

        						c2.setStartLevel(nstarlevel);
        						c2.setLevel(lev, cardexp);
        					}
        				}
        			}

    	    	}
    	    	else
    	    	{
            	    // World-tour opponents keep their base abilities plus 50·d and only get random
            	    // experience within each card's current level.
            	    c.SetAvility(chara.CHARA_Avility_Str+50*mDifficulty, chara.CHARA_Avility_Spd+50*mDifficulty, chara.CHARA_Avility_Acc+50*mDifficulty, chara.CHARA_Avility_Sta+50*mDifficulty, chara.CHARA_Avility_Luk+50*mDifficulty);

                    //카드경험치 업데이트
                    CardData c2;
                    if(null!=mCardSocketSet2){
                    	int cardexp=0;
                        for(int i=0; i<6;i++){
                            c2=mCardSocketSet2.getCardData(i);
                            // Skips cards without a level handler.
                            if(null!=c2 && null!=c2.getLevelHandler()){//펫이 아닌 카드 또는 정보가 없는 펫의 카드인경우 경험치 설정 패스

            					int rn= c2.getLevelHandler().getLevel();				//레벨
            					cardexp = WipiRand.Rand(0, LevelTotalPoint.getCardExp(rn, c2.getStarLevel()));
            					if(rn==30){cardexp= LevelTotalPoint.getCardExp(rn, c2.getStarLevel());}
            					c2.setLevel(rn, cardexp);
                            }
                    	}            
                    }
    	    	}
    		}
        }
    	
    	if(false==mPVP  && false==c.IsBoss())//보스가 아니면
    	{
    		// Computer AI level rises with total abilities: lv = 5 + 300·sum/4995. Five stats of
    		// 200 give sum 1000, so 5 + 60 = 65. PVP opponents and bosses use 100.
    		int lv = 5+300*(c.GetAvility_Acc()+c.GetAvility_Luk()+c.GetAvility_Spd()+c.GetAvility_Sta()+c.GetAvility_Str())/4995;
    		Log("@#$$","@@@@@@@@@@@@@@@@@@@@@@ "+lv);
    		c.SetAILV(lv, lv, lv, lv);
    	}
    	else
    	{
    		c.SetAILV(100, 100, 100, 100);
    	}
    	
    	if(1==chara.CHARA_Attribute[6])		{ c.SetAttribute(6);	}
    	if(1==chara.CHARA_Attribute[7])		{ c.SetAttribute(7);	}
    	if(1==chara.CHARA_Attribute[8])		{ c.SetAttribute(8);	}
    	if(1==chara.CHARA_Attribute[9])		{ c.SetAttribute(9);	}
    	
        int i;
        CharacterSkill skill;
        
        // The first tutorial gives the opponent no skills.
        if(1!=mTutorial)
        {
            for(i = 0; (skill = chara.GetSkill(i++)) != null; )
            {
                c.AddSkill(skill);
            }
        }
        
    }
    
    public void AddUserPet(Character chara)
    {
    	Character c;

    	// The user's pet also starts on the court 0 baseline; in singles it is shrunk to 0.7 and
    	// ignores other objects.
    	c = AddCharacter(2, 208, 0, 903, chara.CHARA_PetIdx);
    	
    	if(true==mPVP && 1==mNetworkMyNumber)
    	{
    		c.SetCourt(1);
    	}
    	
    	c.SetAvility(chara.CHARA_Avility_Str, chara.CHARA_Avility_Spd, chara.CHARA_Avility_Acc, chara.CHARA_Avility_Sta, chara.CHARA_Avility_Luk);
    	c.SetAILV(100, 100, 100, 100);
    	
    	if(1==chara.CHARA_Attribute[6])		{ c.SetAttribute(6);	}
    	if(1==chara.CHARA_Attribute[7])		{ c.SetAttribute(7);	}
    	if(1==chara.CHARA_Attribute[8])		{ c.SetAttribute(8);	}
    	if(1==chara.CHARA_Attribute[9])		{ c.SetAttribute(9);	}
    	
    	if(1==mGamePlayerCount)
    	{
    		c.SetScale(0.7f);
    		c.SetIgnoreObject();
    	}
    	
        int i;
        CharacterSkill skill;
        
        for(i = 0; (skill = chara.GetSkill(i++)) != null; )
        {
            c.AddSkill(skill);
        }
    }
    
    /**
     * Mirrors AddComChara's court and ability rules for the opponent's pet, with a higher base AI
     * level.
     */
    public void AddComPet(Character chara)
    {
    	Character c;
    	
    	c = AddCharacter(2, 208, 0, 0, chara.CHARA_PetIdx);
    	
    	if(false==mPVP || 1==mNetworkVsUserNumber)
    	{
    		c.SetCourt(1);
    	}
    	
    	if(true==mPVP)
    	{
    		c.SetAvility(chara.CHARA_Avility_Str, chara.CHARA_Avility_Spd, chara.CHARA_Avility_Acc, chara.CHARA_Avility_Sta, chara.CHARA_Avility_Luk);
    	}
    	else
    	{
        	if(1==mLeague)
        	{
    			int b=50*mDifficulty;
    			c.SetAvility(b+WipiRand.Rand(-b/4, b/4), b+WipiRand.Rand(-b/4, b/4), b+WipiRand.Rand(-b/4, b/4), b+WipiRand.Rand(-b/4, b/4), b+WipiRand.Rand(-b/4, b/4));
        	}
        	else
        	{
        		c.SetAvility(chara.CHARA_Avility_Str+50*mDifficulty, chara.CHARA_Avility_Spd+50*mDifficulty, chara.CHARA_Avility_Acc+50*mDifficulty, chara.CHARA_Avility_Sta+50*mDifficulty, chara.CHARA_Avility_Luk+50*mDifficulty);
        	}
        }
    	// Pet AI level: lv = 33 + 200·sum/4995, for example 33 + 40 = 73 when the stats sum to
    	// 1000.
    	int lv = 33+200*(c.GetAvility_Acc()+c.GetAvility_Luk()+c.GetAvility_Spd()+c.GetAvility_Sta()+c.GetAvility_Str())/4995;
    	c.SetAILV(lv, lv, lv, lv);
    	
    	if(1==chara.CHARA_Attribute[6])		{ c.SetAttribute(6);	}
    	if(1==chara.CHARA_Attribute[7])		{ c.SetAttribute(7);	}
    	if(1==chara.CHARA_Attribute[8])		{ c.SetAttribute(8);	}
    	if(1==chara.CHARA_Attribute[9])		{ c.SetAttribute(9);	}

    	if(1==mGamePlayerCount)
    	{
    		c.SetScale(0.7f);
    		c.SetIgnoreObject();
    	}
    	
    	if(1!=mTutorial)
    	{
            int i;
            CharacterSkill skill;
            for(i = 0; (skill = chara.GetSkill(i++)) != null; )
            {
                c.AddSkill(skill);
            }
    	}
    }
    
    public VertexPackage GetVertexPackage(int idx)
    {
    	// Returns null once Release has dropped the packages.
    	if(null==mVertexPackage)
		{
    		return null;
		}
    	
    	return mVertexPackage[idx];
    }
    
    public void DrawVertexPackage_UI(Gl2dDraw draw)
    {
		if(null==mVertexPackage)
		{
    		return;
		}
		
    	// Panel and top frame use the menu rectangle; the package at index 16 goes back to the
    	// full game screen.
    	SetMenuScreen(draw);
    	mVertexPackage[6].Draw(draw);			//게임판넬
    	
    	
    	draw.SetColorEffect(8);
    	mVertexPackage[3].Draw(draw);			//top frame
    	draw.ResetColorEffect();
    	
		SetGameScreen(draw);
    	mVertexPackage[16].Draw(draw);			//KO효과
	}
    
    public void DrawVertexPackage_Object(Gl2dDraw draw)
    {
		if(null==mVertexPackage)
		{
    		return;
		}
		
		// Depth test is on but depth writes are off, so these batches only cover one another
		// through this fixed back-to-front order: sky, sun, clouds, background, ground, net and
		// stands.
		draw.EnableDepthTest(true);
		draw.SetDepthMask(false);
		
		mVertexPackage[15].Draw(draw);		//하늘
		mVertexPackage[1].Draw(draw);			//태양
		mVertexPackage[8].Draw(draw);			//구름
		
    	// The background is drawn with face culling off and colour effect 8.
    	draw.EnableCullFace(false);
    	draw.SetColorEffect(8);
		mVertexPackage[0].Draw(draw);			//배경
    	draw.ResetColorEffect();
    	draw.EnableCullFace(true);
    	
		mVertexPackage[7].Draw(draw);			//그라운드
		mVertexPackage[13].Draw(draw);		//그라운드(두꺼운면)
		mVertexPackage[14].Draw(draw);		//네트 위치 표시선
		
    	draw.SetColorEffect(8);
		mVertexPackage[12].Draw(draw);		//네트 그림자
    	draw.ResetColorEffect();
		
		mVertexPackage[10].Draw(draw);		//네트
		mVertexPackage[11].Draw(draw);		//네트 기둥
		
    	draw.SetColorEffect(8);
		mVertexPackage[9].Draw(draw);			//전광판
    	draw.ResetColorEffect();
		
    	draw.SetColorEffect(8);
		mVertexPackage[5].Draw(draw);			//관중
    	draw.ResetColorEffect();
		
		// Restores depth writes and disables depth testing for the rest of the frame.
		draw.SetDepthMask(true);
		draw.EnableDepthTest(false);
    }
    
	public static void GetMenuScreenXYWH(Gl2dDraw draw, XYWH xywh)
	{
		// Fits the design-size area into the display and writes the result into xywh. A null
		// target is ignored.
		if(xywh==null)
		{
			return;
		}
		
		float fxx, fyy, fww, fhh;
		float sx,sy,sar;
		float sx2,sar2;
		
		// scale ratios of the screen (or movie screen) to the base size
		sar=(float)draw.mWidth/draw.mWidthBase;
		sar2=(float)draw.mHeight/draw.mHeightBase;
		
		if(true==mMovieScreen)
		{
			sar=mMovieScreenW/draw.mWidthBase;
			sar2=mMovieScreenH/draw.mHeightBase;
		}
		// On a display wider than the design ratio the height sets the scale, but the width is
		// then stretched to at least 94% of the display. For example, a 2560×1200 display with a
		// 1280×800 design size gives 1920 wide, stretched to 2406.4 and placed at x 76.8.
		if(sar>sar2)
		{
			sx=draw.mWidthBase*sar2;
			sy=draw.mHeightBase*sar2;
			
			sx2=draw.mWidth*0.94f;
			if(true==mMovieScreen){sx2 = mMovieScreenW*0.94f;}
			
			
			if(sx<sx2)
			{
				sx=sx2;
			}
		}
		else
		{
			// On a taller display the width ratio scales both sides.
			sx=draw.mWidthBase*sar;
			sy=draw.mHeightBase*sar;
		}
			
		// The rectangle is always centred on the full display.
		fxx=draw.mWidth/2-sx/2;
		fww=sx;
		
		fyy=draw.mHeight/2-sy/2;
		fhh=sy;
		
		xywh.Set(fxx, fyy, fww, fhh);
	}
    
	public static void SetMenuScreen(Gl2dDraw draw)
	{
		GetMenuScreenXYWH(draw, sXYWH);
		draw.SetScreen(sXYWH.X, sXYWH.Y, sXYWH.W, sXYWH.H);
		
		// The clip is widened so virtual coordinates outside the design area still reach the
		// screen edges. With the numbers above, w = 1280·2560/2406.4 ≈ 1361.7, so the clip starts
		// near x −40.8.
		float w = draw.mWidthBase+draw.mWidthBase*((float)draw.mWidth/sXYWH.W-1);
		float h = draw.mHeightBase+draw.mHeightBase*((float)draw.mHeight/sXYWH.H-1);
		draw.SetClip((draw.mWidthBase-w)/2, (draw.mHeightBase-h)/2, w, h);
	}
	
	public static void SetGameScreen(Gl2dDraw draw)
	{
		// Draws to the movie rectangle when one is active, otherwise to the whole display, always
		// without a clip.
		if(true==mMovieScreen)
		{
			draw.ResetClip();
			draw.SetScreen(mMovieScreenX, mMovieScreenY, mMovieScreenW, mMovieScreenH);
		}
		else
		{
			draw.ResetClip();
			draw.SetScreen(0, 0, draw.mWidth, draw.mHeight);
		}
	}
	
	@Override
	public void Release()
	{
		// Network objects are freed first. After this, any callback that touches mGamePoint,
		// mVertexPackage or mNetworkData finds them null.
		if(null!=mGRM){	mGRM.Release();	mGRM=null;  }
		if(null!=mNetworkData){	mNetworkData.Release();	mNetworkData=null;  }
		
		mNetworkMyID = null;
		mNetworkMyNumber = -1;
		
		mNetworkVsUserID = null;
		mNetworkVsUserNumber = -1;
	
		mGamePoint = null;
		mGameScore = null;
		mGameBasePoint = null;
		
		mServiceCharacer = null;
		mReceiveCharacer = null;
		
		if(null != mLastHitBall)
		{
			mLastHitBall.Release();	mLastHitBall=null;
		}
		if(null != m3dtest){ m3dtest.Release();					}
		if(null != m3dtest2){ m3dtest2.Release();				}
		if(null != m3dtest3){ m3dtest3.Release();				}
		if(null != m3dtest4){ m3dtest4.Release();				}
		if(null != m3dtestlist)
		{
			for(int i=0;i<m3dtestlist.length;i++)
			{
				if(null!=m3dtestlist[i])
				{
					m3dtestlist[i].Release();
				}
			}
		}
		
		// Models and images are global and are cleared here, so a new stage must load its own
		// assets.
		Global3dModel.Clear();
		GlobalImage.Clear();
		
		StopSound();
		
		mGameBGMID = 0;
		mGameStageSendListener = null;
		
		mCardSocketSet = null;
		mCardSocketSet2 = null;
		
		mUserPlayerUnit = null;
		mVsUserPlayerUnit = null;
		mLoserPlayerUnit = null;
		mVector = null;
		
		if(null!=mVertexPackage)
		{
			for( int i=0; i<mVertexPackage.length; i++)
			{
				if(null!=mVertexPackage[i])
				{
					mVertexPackage[i].Release();	mVertexPackage[i]=null;
				}
			}
			
			mVertexPackage = null;
		}
		
		// super.Release runs last, after every field that child objects might reach has been
		// dropped.
		System.gc();
		
		super.Release();
	}

	public void SetPers( boolean bHelicalAxis, Gl2dDraw gl2dDraw )
	{
		// Fixes the projection values for this world and forwards the axis flag.
		super.SetPers( bHelicalAxis, 50.0f, 10000.0f, 25.0f, gl2dDraw );
	}
	
	@Override
	public void onPause(){
		super.onPause() ;
		// In PVP, going to the background marks this side as disconnected (1), so the next
		// NetworkRecvData shows the disconnect dialog.
		if( mPVP )
		{
			if( mNetworkDisconnectCheck == 0 || mNetworkDisconnectCheck == 2 )
			{
				mNetworkDisconnectCheck = 1;
			}
		}
		// All sound stops while paused.
		StopSound();
	}
	@Override
	public void onResume(){
		super.onResume() ;
		// Resuming also counts as a self-disconnect in PVP, because the peer may have gone on
		// without this side.
		if( mPVP )
		{
			if( mNetworkDisconnectCheck == 0 || mNetworkDisconnectCheck == 2 )
			{
				mNetworkDisconnectCheck = 1;
			}
		}
		PlayBGM();
		// Assets are reloaded between the host's loading-on and loading-off calls.
		if( mGameStageSendListener != null )
			mGameStageSendListener.onGameStageSend_LoadingOn();
		GlobalImage.Clear();
		System.gc();
		GlobalImage.LoadStageImage( mStage );
		GlobalImage.LoadEffectImage();
		GlobalImage.LoadObjectImage();
		
		Global3dModel.LoadStageModel( mStage );
		Global3dModel.LoadObjectModel();
		Global3dModel.LoadCharaModel();
		
		
		if (GetUserPet() != null) {
			Global3dModel.LoadPetModel( GetUserPet().CHARA_PetIdx );
		}
		if (GetComPet() != null) {
			Global3dModel.LoadPetModel( GetComPet().CHARA_PetIdx );
		}
		
		if( mGameStageSendListener != null )
			mGameStageSendListener.onGameStageSend_LoadingOff();
		
		// The looping gauge sound is restarted only while a serve gauge is actually on screen and
		// no menu pause is active.
		if( mPause == false && mGameState == 2 && GetServiceGauge() != null )
		{
			mServiceGaugeSoundId = PlaySound( SOUND_POWERGAUGE, true );
		}
	}

	public void Pause()
	{
		// The world stops but the camera is resumed, so zoom-ins and replays can keep moving the
		// camera over a frozen scene.
		super.Pause();
		GetCamera().Resume();
	}
	private boolean IsPause()
	{
		return mPause;
	}
	public void Resume()
	{
		super.Resume();
	}
	
	public int Step()
	{
		// Once onLeftRoom has confirmed the room exit, the next step ends the stage and does
		// nothing else.
		if( mEndNetworkGameStep == 2 )
		{
			mEndNetworkGameStep = 0;
			Exit( false );
			return 0;
		}
		// Packets are applied before AI and game logic, so this frame acts on the peer's latest
		// state.
		NetworkRecvData();
		
		if( IsPause() == false )
		{
			AIProcess();
			GameProcess();
			
			++mFrame;
			++mGameStateFrame;
			
			// mServiceFrame counts only in serve states 1 to 3.
			if( mGameState >= 1 && mGameState <= 3 )
				++mServiceFrame;
			
			// Shake bounces and decays each frame: 10 becomes −7, 4.9, −3.43 and so on, and snaps
			// to 0 once it is within ±0.5.
			if( mShakeX > 0.5f || mShakeX < -0.5f )
				mShakeX *= -0.7f;
			else
				mShakeX = 0.0f;
			if( mShakeY > 0.5f || mShakeY < -0.5f )
				mShakeY *= -0.7f;
			else
				mShakeY = 0.0f;
			
			// The user's state goes to the peer every fifth step, and only after at least one
			// packet has arrived from it.
			if( mPVP )
			{
				if( mNetworkVsUserID != null )
				{
					if( mNetworkRecvCount > 0 )
					{
						if( mNetworkSendCount++ % 5 == 0 )
						{
							boolean bSend = true;
							Character userCharacter = GetUserCharacter();
							
							int nRecvCommand = GetGameMessageType();
							// During messages 1 to 7, 11 or 12, once more than 100 sends have
							// happened, nothing is sent while the user is in motion 10.
							if( ( nRecvCommand >= 1 && nRecvCommand <= 7 ) || nRecvCommand == 11 || nRecvCommand == 12 )
							{
								//자살 서브 -> 독백 (여기서 종료)
								if( mNetworkSendCount > 100 && userCharacter.CHARA_Motion == 10 )
								{
									bSend = false;
								}
							}
							
							if( bSend )
							{
								// A character under AI 5 that is not in motion 10 sends a
								// move-target packet; otherwise the plain state packet goes out.
								if( userCharacter.CHARA_AI == 5 && userCharacter.CHARA_Motion != 10 )
									SendGamePacket( 1003 );
								else
									SendGamePacket( 1000 );
							}
						}
					}
				}
			}
			
			return super.Step();
		}
		else
		{
			// While paused only these object groups keep stepping
			int i = 0;
			BaseObject child = null;
			while( ( child = GetChild( OBJECTTYPE_GAMEMENUBOARD, i++ ) ) != null )
				child.Step();
			
			i = 0;
			while( ( child = GetChild( OBJECTTYPE_GAMESETUPBOARD, i++ ) ) != null )
				child.Step();
			
			i = 0;
			while( ( child = GetChild( OBJECTTYPE_DARKBACKGROUND, i++ ) ) != null )
				child.Step();
			
			i = 0;
			while( ( child = GetChild( OBJECTTYPE_INSTANTDARKBACKGROUND, i++ ) ) != null )
				child.Step();
			
			i = 0;
			while( ( child = GetChild( OBJECTTYPE_TEXTWINDOW_GOMAINMENU, i++ ) ) != null )
				child.Step();

			return 0;
		}
	}
	
	public void Draw( Gl2dDraw gl2dDraw )
	{
		// Stored so that Project can use the current drawer outside Draw.
		mGl2dDraw = gl2dDraw;
		
		XYWH xywh = sXYWH;
		
		// The UI children are re-placed on the menu rectangle every frame so they follow display
		// changes.
		GetMenuScreenXYWH( BaseGame.sGl2dDraw, xywh );
		int i = 0;
		DynamicObject	object = null;
		while( ( object = (DynamicObject) GetChild( OBJECTTYPE_COINCOUNT, i++ ) ) != null )
		{
			object.SetScreen( xywh.X, xywh.Y, xywh.W, xywh.H );
		}
		
		i = 0;
		object = null;
		while( ( object = (DynamicObject) GetChild( OBJECTTYPE_AUTOBUTTON, i++ ) ) != null )
		{
			object.SetScreen( xywh.X, xywh.Y, xywh.W, xywh.H );
		}
		
		i = 0;
		object = null;
		while( ( object = (DynamicObject) GetChild( OBJECTTYPE_PAUSEBUTTON, i++ ) ) != null )
		{
			object.SetScreen( xywh.X, xywh.Y, xywh.W, xywh.H );
		}
		
		i = 0;
		object = null;
		// Child tag 2 is the quick-swing image from the first tutorial.
		while( ( object = (DynamicObject) GetChild( 2, i++ ) ) != null )
		{
			object.SetScreen( xywh.X, xywh.Y, xywh.W, xywh.H );
		}
		
		i = 0;
		object = null;
		while( ( object = (DynamicObject) GetChild( OBJECTTYPE_TUTORIALSCENE, i++ ) ) != null )
		{
			object.SetScreen( xywh.X, xywh.Y, xywh.W, xywh.H );
		}
		
		i = 0;
		object = null;
		while( ( object = (DynamicObject) GetChild( OBJECTTYPE_SKILLBUTTON, i++ ) ) != null )
		{
			object.SetScreen( xywh.X, xywh.Y, xywh.W, xywh.H );
		}
		
		i = 0;
		object = null;
		while( ( object = (DynamicObject) GetChild( OBJECTTYPE_HPBAR, i++ ) ) != null )
		{
			object.SetScreen( xywh.X, xywh.Y, xywh.W, xywh.H );
		}

		InitMovieScreen( gl2dDraw );
		SetGameScreen( gl2dDraw );
		
		Character userCharacter = GetUserCharacter();

		// The camera is only steered here when no replay is running; replays set it themselves.
		if( userCharacter != null && mReplayStep == 0 )
		{
			//적 캐릭터
			Character comCharacter = GetComCharacter();
			// Look-at x is halfway between court centre and the opponent's x: an opponent at x 300
			// gives (300 − 208)/2 + 208 = 254.
			float middleX = 208.0f;
			if( comCharacter != null )
			{
				middleX = comCharacter.mPosition.x;
			}

			float charaWidth = userCharacter.mPosition.z;

			// During the serve states the camera sits 320 behind the server side. It follows the
			// user's pet if the pet is the receiver, and is raised 40 in boss fights.
			if( mGameState == 1 || mGameState == 2 || mGameState == 3 )
			{
				if( mBossStage )
				{
					if( GetUserCharacter().CHARA_Court == 0 )
						SetCameraTo( userCharacter.mPosition.x, 40 + ( userCharacter.mPosition.y + userCharacter.mScale.y / 2 - 130 ), userCharacter.mPosition.z + 320, ( middleX - 208 ) / 2 + 208, -10, 0.0f, 0.1f );
					else
						SetCameraTo( userCharacter.mPosition.x, 40 + ( userCharacter.mPosition.y + userCharacter.mScale.y / 2 - 130 ), userCharacter.mPosition.z - 320, ( middleX - 208 ) / 2 + 208, -10, 903.0f, 0.1f );
				}
				//펫 서브 카메라위치
				else if( mReceiveCharacer == GetUserPet() )
				{
					Character petCharacter = GetUserPet();
					if( GetUserCharacter().CHARA_Court == 0 )
						SetCameraTo( petCharacter.mPosition.x, petCharacter.mPosition.y + petCharacter.mScale.y / 2 - 130, petCharacter.mPosition.z + 320, ( middleX - 208 ) / 2 + 208, 140, 0.0f, 0.1f );
					else
						SetCameraTo( petCharacter.mPosition.x, petCharacter.mPosition.y + petCharacter.mScale.y / 2 - 130, petCharacter.mPosition.z - 320, ( middleX - 208 ) / 2 + 208, 140, 903.0f, 0.1f );
				}
				else
				{
					if( GetUserCharacter().CHARA_Court == 0 )
						SetCameraTo( userCharacter.mPosition.x, userCharacter.mPosition.y + userCharacter.mScale.y / 2 - 130, userCharacter.mPosition.z + 320, ( middleX - 208 ) / 2 + 208, 140, 0.0f, 0.1f );
					else
						SetCameraTo( userCharacter.mPosition.x, userCharacter.mPosition.y + userCharacter.mScale.y / 2 - 130, userCharacter.mPosition.z - 320, ( middleX - 208 ) / 2 + 208, 140, 903.0f, 0.1f );
				}
			}
			else if( mGameState == 7 )
			{
				Character mCharacter = mZoomInCharacter;
				if( GetUserCharacter().CHARA_Court == 0 )
					SetCameraTo( mCharacter.mPosition.x, mCharacter.mPosition.y + mCharacter.mScale.y / 2 - 30, mCharacter.mPosition.z + 250, mCharacter.mPosition.x + mShakeX * 100, mCharacter.mPosition.y + mCharacter.mScale.y / 2 - 50 + mShakeY * 100, mCharacter.mPosition.z, 0.01f );
				else
					SetCameraTo( mCharacter.mPosition.x, mCharacter.mPosition.y + mCharacter.mScale.y / 2 - 30, mCharacter.mPosition.z - 250, mCharacter.mPosition.x + mShakeX * 100, mCharacter.mPosition.y + mCharacter.mScale.y / 2 - 50 + mShakeY * 100, mCharacter.mPosition.z, 0.01f );
			}
			else
			{
				// The rally camera rises and pulls back as the ball goes high: a ball at y −300
				// gives cameraLeft = (300 − 100)·0.5 = 100.
				float cameraLeft = 0;
				Ball ball = GetBall();
				if( ball != null )
				{
					if( ball.mPosition.y < -100.0f )
						cameraLeft = (-ball.mPosition.y - 100) * 0.5f;
				}

				// charaWidth starts at the user's z and is pushed toward the ball's landing z, so
				// the view widens to include where the ball will land.
				if( ball != null )
				{
					if( GetUserCharacter().CHARA_Court == 0 )
					{
						if( charaWidth < ball.BALL_BoundPointZ )
							charaWidth = ball.BALL_BoundPointZ;
					}
					else
					{
						if( charaWidth > ball.BALL_BoundPointZ )
							charaWidth = ball.BALL_BoundPointZ;
					}
				}
				// In doubles the partner's z widens the view the same way; in singles the pet's z
				// counts only while the pet is in one of motions 0, 1, 2, 3 or 7.
				if( mGamePlayerCount == 2 )
				{
					Character pairCharacter = GetPairCharacter( userCharacter );
					if( pairCharacter != null )
					{
						if( GetUserCharacter().CHARA_Court == 0 )
						{
							if( charaWidth < pairCharacter.mPosition.z )
								charaWidth = pairCharacter.mPosition.z;
						}
						else
						{
							if( charaWidth > pairCharacter.mPosition.z )
								charaWidth = pairCharacter.mPosition.z;
						}
					}
				}
				else if( mGamePlayerCount == 1 )
				{
					Character petCharacter = GetUserPet();
					//펫 독백시 카메라 제한
					if (petCharacter != null && (petCharacter.CHARA_Motion == 0 || petCharacter.CHARA_Motion == 1 || petCharacter.CHARA_Motion == 2 || petCharacter.CHARA_Motion == 3 || petCharacter.CHARA_Motion == 7 )) {
						if( GetUserCharacter().CHARA_Court == 0 )
						{
							if( charaWidth < petCharacter.mPosition.z )
								charaWidth = petCharacter.mPosition.z;
						}
						else
						{
							if( charaWidth > petCharacter.mPosition.z )
								charaWidth = petCharacter.mPosition.z;
						}
					}
				}

				float mHeight = 0;
				float targetHeight = 0;
				
				middleX += mShakeX * 100;
				cameraLeft += mShakeY * 100;

				// Boss fights lift the camera by 50 and lower the look-at point by 60.
				if( mBossStage )
				{
					mHeight = 50;
					targetHeight = -60;
				}

				if( GetUserCharacter().CHARA_Court == 0 )
				{
					// When the tracked depth is inside the baseline, powerRate (negative) lifts
					// the camera and brings it closer. For charaWidth 803: powerRate −100, camera
					// z = 803 + 650 − 50 = 1403 before cameraLeft.
					if( charaWidth < 903 )
					{
						float powerRate = charaWidth - 903;
						SetCameraTo( userCharacter.mPosition.x, userCharacter.mPosition.y + userCharacter.mScale.y / 2 - 400 - cameraLeft - powerRate * 0.7f + mHeight, charaWidth + 650 + cameraLeft + powerRate * 0.5f, ( middleX - 208 ) / 2 + 208, 140 - cameraLeft + powerRate * 0.5f + targetHeight, 200 + powerRate * 0.3f, 0.1f );
					}
					else
						SetCameraTo( userCharacter.mPosition.x, userCharacter.mPosition.y + userCharacter.mScale.y / 2 - 400 - cameraLeft + mHeight, charaWidth + 650 + cameraLeft, ( middleX - 208 ) / 2 + 208, 140 - cameraLeft + targetHeight, 200, 0.1f );
				}
				else
				{
					// Court 1 mirrors the court 0 framing around z 0, with the look-at depth based
					// on 703 instead of 200.
					if( charaWidth > 0 )
					{
						float powerRate = 0 - charaWidth;
						SetCameraTo( userCharacter.mPosition.x, userCharacter.mPosition.y + userCharacter.mScale.y / 2 - 400 - cameraLeft - powerRate * 0.7f + mHeight, charaWidth - 650 + cameraLeft - powerRate * 0.5f, ( middleX - 208 ) / 2 + 208, 140 - cameraLeft + powerRate * 0.5f + targetHeight, 703 + powerRate * 0.3f, 0.1f );
					}
					else
						SetCameraTo( userCharacter.mPosition.x, userCharacter.mPosition.y + userCharacter.mScale.y / 2 - 400 - cameraLeft + mHeight, charaWidth - 650 + cameraLeft, ( middleX - 208 ) / 2 + 208, 140 - cameraLeft + targetHeight, 703, 0.1f );
				}
			}
		}
		
		super.Draw( gl2dDraw );
		
		// In test mode, with the game menu open, the five ability values of each character and pet
		// are printed down both screen edges.
		if( mTestMode && GetGameMenu() != null )
		{
			gl2dDraw.SetColor( 0xffffff );
			gl2dDraw.SetFontSize( 30 );
			float y = 250;
			
			gl2dDraw.DrawString( "" + GetUserCharacter().CHARA_Avility_Str, 15, y, 0 );
			y += 35;
			gl2dDraw.DrawString( "" + GetUserCharacter().CHARA_Avility_Acc, 15, y, 0 );
			y += 35;
			gl2dDraw.DrawString( "" + GetUserCharacter().CHARA_Avility_Spd, 15, y, 0 );
			y += 35;
			gl2dDraw.DrawString( "" + GetUserCharacter().CHARA_Avility_Sta, 15, y, 0 );
			y += 35;
			gl2dDraw.DrawString( "" + GetUserCharacter().CHARA_Avility_Luk, 15, y, 0 );

			if( GetUserPet() != null )
			{
				
				y = 460;

				gl2dDraw.DrawString( "" + GetUserPet().CHARA_Avility_Str, 15, y, 0 );
				y += 35;
				gl2dDraw.DrawString( "" + GetUserPet().CHARA_Avility_Acc, 15, y, 0 );
				y += 35;
				gl2dDraw.DrawString( "" + GetUserPet().CHARA_Avility_Spd, 15, y, 0 );
				y += 35;
				gl2dDraw.DrawString( "" + GetUserPet().CHARA_Avility_Sta, 15, y, 0 );
				y += 35;
				gl2dDraw.DrawString( "" + GetUserPet().CHARA_Avility_Luk, 15, y, 0 );
				
			}
			
			y = 460-210;
			
			gl2dDraw.DrawString( "" + GetComCharacter().CHARA_Avility_Str, 1265, y, 9 );
			y += 35;
			gl2dDraw.DrawString( "" + GetComCharacter().CHARA_Avility_Acc, 1265, y, 9 );
			y += 35;
			gl2dDraw.DrawString( "" + GetComCharacter().CHARA_Avility_Spd, 1265, y, 9 );
			y += 35;
			gl2dDraw.DrawString( "" + GetComCharacter().CHARA_Avility_Sta, 1265, y, 9 );
			y += 35;
			gl2dDraw.DrawString( "" + GetComCharacter().CHARA_Avility_Luk, 1265, y, 9 );

			if( GetComPet() != null )
			{
				
				y = 460;

				gl2dDraw.DrawString( "" + GetComPet().CHARA_Avility_Str, 1265, y, 9 );
				y += 35;
				gl2dDraw.DrawString( "" + GetComPet().CHARA_Avility_Acc, 1265, y, 9 );
				y += 35;
				gl2dDraw.DrawString( "" + GetComPet().CHARA_Avility_Spd, 1265, y, 9 );
				y += 35;
				gl2dDraw.DrawString( "" + GetComPet().CHARA_Avility_Sta, 1265, y, 9 );
				y += 35;
				gl2dDraw.DrawString( "" + GetComPet().CHARA_Avility_Luk, 1265, y, 9 );
				
			}
		}
		
		if( mTestMode )
		{
			XYWH	screenXYWH = GetScreenXYWH();
			gl2dDraw.SetColor( 0xff0000 );
			gl2dDraw.SetFontSize( 70 );
			gl2dDraw.DrawString( "Test mode", screenXYWH.HalfW, 10, 17 );
		}
	}
	public void DrawEffect(Gl2dDraw gl2dDraw)
	{
		// Draws the trailing line behind every real ball, then behind every type-102 dummy ball.
		int i = 0;
		Ball ball = null;
		while( ( ball = GetBall( i++ ) ) != null )
		{
			ball.DrawPrevLine( gl2dDraw );
		}
		i = 0;
		while( ( ball = GetDummyBall( i++ ) ) != null )
		{
			ball.DrawPrevLine( gl2dDraw );
		}
	}
	
	public void DrawSwingTarget(Gl2dDraw gl2dDraw)
	{
		SwingTarget swingTarget = GetSwingTarget();
		if( swingTarget != null )
		{
			swingTarget.DrawSwingTarget( gl2dDraw );
		}
	}

	// 서비스 게이지
	public void DrawServiceGauge(Gl2dDraw draw)
	{
		ServiceGauge server_gauge = GetServiceGauge();

		if (server_gauge != null)
			server_gauge.DrawServiceGauge(draw);
	}

	// 터치
	@Override
	public int Touch(TouchEvent e)
	{
		// Popups get first chance at the touch; any result other than −1 means they used it.
		int popup_result = super.Touch(e);
		if (popup_result != -1)
			return popup_result;

		if (mTutorial == 1)
		{
			if (GetTutorialScene() == null)
			{
				// In the first tutorial, step 11 ignores all touches. Step 2 only accepts a quick
				// swing, which turns the ball super and shows the rising image.
				if (mTutorialStep == 11)
				{
					return 0;
				}
				else if (mTutorialStep == 2) // 초강 스윙
				{
					if (IsFastSwing() == false)
						return 0;

					Ball ball = GetBall();
					if (ball != null)
						ball.SetSuper();

					// Only one quick-swing image is kept; the old one is released before the new
					// one is added.
					if (GetChild(2) != null)
						GetChild(2).Release();

					Image fast_front_image = new Image(GlobalImage.Interface[9][1], e.mX, e.mY, 0.25f);
					fast_front_image.SetDynamicMove(0, 20, 2, 0, 0, fast_front_image.GetXYWH().X, fast_front_image.GetXYWH().Y, fast_front_image.GetXYWH().X, fast_front_image.GetXYWH().Y - 150.0f);
					fast_front_image.SetDynamicScale(0, 20, 2, 0, 0, 0.3f, 0.3f, 1.0f, 1.0f);
					fast_front_image.SetReleaseCountdown(50);
					fast_front_image.SetUserData(2);
					GetMenuScreenXYWH(BaseGame.sGl2dDraw, sXYWH);
					fast_front_image.SetScreen(sXYWH.X, sXYWH.Y, sXYWH.W, sXYWH.H);
					AddChild(fast_front_image);
				}
			}

			// 터치 다운 시 튜토리얼 재개
			if (e.mAction == 0)
			{
				// A touch-down at step 3 or 12 resumes the world frozen by GameProcess, once the
				// tutorial scene has closed.
				if (mTutorialStep == 3 || mTutorialStep == 12)
				{
					if (GetTutorialScene() == null)
						Resume();
				}
			}
		}
		else if (mTutorial == 2)
		{
			// The second tutorial blocks swings until step 14.
			if (mTutorialStep < 14)
				return 0;
		}

		// In auto mode AI swings for the user, so touches do not.
		if (mAuto == false)
			TouchSwing(e.mAction);

		return 0;
	}

	// 튜토리얼 설정
	private void SetTutorial(int id, int tutorial_step)
	{
		// Records the step and, for the steps that have one, opens a scene of text and focus
		// events. The scene's end callback advances the flow.
		mTutorial = id;
		mTutorialStep = tutorial_step;

		TutorialScene tutorial_scene = null;

		if (id == 1 || id == 2)
		{
			// Each case loads its own text line. Steps 5 and 14 have no scene, so tutorial_scene
			// stays null for them and nothing is added.
			switch (mTutorialStep)
			{
			case 0:
				tutorial_scene = new TutorialScene(0, 0, 1280, 800, this);
				tutorial_scene.SetUserData(OBJECTTYPE_TUTORIALSCENE);
				tutorial_scene.SetTutorialID(mTutorialStep);
				tutorial_scene.AddEvent_FocusOff(false);
				tutorial_scene.AddEvent_Talk(LoadText(10), true);
				tutorial_scene.NextEvent();
				AddPopupChild(tutorial_scene);
				break;
			case 1:
				tutorial_scene = new TutorialScene(0, 0, 1280, 800, this);
				tutorial_scene.SetUserData(OBJECTTYPE_TUTORIALSCENE);
				tutorial_scene.SetTutorialID(mTutorialStep);
				tutorial_scene.AddEvent_FocusOff(false);
				tutorial_scene.AddEvent_Talk(LoadText(11), true);
				tutorial_scene.NextEvent();
				AddPopupChild(tutorial_scene);
				break;
			case 2:
				tutorial_scene = new TutorialScene(0, 0, 1280, 800, this);
				tutorial_scene.SetUserData(OBJECTTYPE_TUTORIALSCENE);
				tutorial_scene.SetTutorialID(mTutorialStep);
				tutorial_scene.AddEvent_FocusOff(false);
				tutorial_scene.AddEvent_Talk(LoadText(12), true);
				tutorial_scene.NextEvent();
				AddPopupChild(tutorial_scene);
				break;
			case 3:
				{
					// Step 3 focuses the ring around the swing target, then waits 1 s before the
					// text.
					SwingTarget swing_target = GetSwingTarget();

					tutorial_scene = new TutorialScene(0, 0, 1280, 800, this);
					tutorial_scene.SetUserData(OBJECTTYPE_TUTORIALSCENE);
					tutorial_scene.SetTutorialID(mTutorialStep);
					tutorial_scene.AddEvent_Focus(swing_target.GetScreenX(), swing_target.GetScreenY(), 500.0f, false, false);
					tutorial_scene.AddEvent_Timer(1000, true);
					tutorial_scene.AddEvent_Talk(LoadText(13), true);
					tutorial_scene.NextEvent();
					AddPopupChild(tutorial_scene);
				}
				break;
			case 4:
				tutorial_scene = new TutorialScene(0, 0, 1280, 800, this);
				tutorial_scene.SetUserData(OBJECTTYPE_TUTORIALSCENE);
				tutorial_scene.SetTutorialID(mTutorialStep);
				tutorial_scene.AddEvent_FocusOff(false);
				tutorial_scene.AddEvent_Talk(LoadText(14), true);

				// Step 4 walks the focus across the top of the screen and then onto the
				// character-info gauge, if that panel exists.
				tutorial_scene.AddEvent_Focus(640.0f, 10.0f, 500.0f, true, true);
				tutorial_scene.AddEvent_Focus(640.0f, 100.0f, 800.0f, false, false);
				tutorial_scene.AddEvent_Timer(1500, true);

				if (GetChild(OBJECTTYPE_CHARAINFO) != null)
				{
					XYWH touch_gauge_xywh = GetChild(OBJECTTYPE_CHARAINFO).GetXYWH();
					tutorial_scene.AddEvent_Focus(183.0f, touch_gauge_xywh.Y + touch_gauge_xywh.HalfH, 150.0f, false, false);
				}

				tutorial_scene.AddEvent_Talk(LoadText(15), true);
				tutorial_scene.NextEvent();
				AddPopupChild(tutorial_scene);
				break;
			case 6:
				tutorial_scene = new TutorialScene(0, 0, 1280, 800, this);
				tutorial_scene.SetUserData(OBJECTTYPE_TUTORIALSCENE);
				tutorial_scene.SetTutorialID(mTutorialStep);
				tutorial_scene.AddEvent_FocusOff(false);
				tutorial_scene.AddEvent_Talk(LoadText(16), true);
				tutorial_scene.NextEvent();
				AddPopupChild(tutorial_scene);
				break;
			case 7:
				tutorial_scene = new TutorialScene(0, 0, 1280, 800, this);
				tutorial_scene.SetUserData(OBJECTTYPE_TUTORIALSCENE);
				tutorial_scene.SetTutorialID(mTutorialStep);
				tutorial_scene.AddEvent_FocusOff(false);
				tutorial_scene.AddEvent_Talk(LoadText(17), true);
				tutorial_scene.NextEvent();
				AddPopupChild(tutorial_scene);
				break;
			case 8:
				tutorial_scene = new TutorialScene(0, 0, 1280, 800, this);
				tutorial_scene.SetUserData(OBJECTTYPE_TUTORIALSCENE);
				tutorial_scene.SetTutorialID(mTutorialStep);
				tutorial_scene.AddEvent_FocusOff(false);
				tutorial_scene.AddEvent_Talk(LoadText(18), true);
				tutorial_scene.NextEvent();
				AddPopupChild(tutorial_scene);
				break;
			case 9:
				tutorial_scene = new TutorialScene(0, 0, 1280, 800, this);
				tutorial_scene.SetUserData(OBJECTTYPE_TUTORIALSCENE);
				tutorial_scene.SetTutorialID(mTutorialStep);
				tutorial_scene.AddEvent_FocusOff(false);
				tutorial_scene.AddEvent_Talk(LoadText(19), true);
				tutorial_scene.NextEvent();
				AddPopupChild(tutorial_scene);
				break;
			case 10:
				tutorial_scene = new TutorialScene(0, 0, 1280, 800, this);
				tutorial_scene.SetUserData(OBJECTTYPE_TUTORIALSCENE);
				tutorial_scene.SetTutorialID(mTutorialStep);
				tutorial_scene.AddEvent_FocusOff(false);
				tutorial_scene.AddEvent_Talk(LoadText(21), true);
				tutorial_scene.NextEvent();
				AddPopupChild(tutorial_scene);
				break;
			case 11:
				{
					// Steps 11 and 12 focus on the first skill button, so a skill button must
					// exist by then.
					SkillButton skill_button = GetSkillButton(0);

					tutorial_scene = new TutorialScene(0, 0, 1280, 800, this);
					tutorial_scene.SetUserData(OBJECTTYPE_TUTORIALSCENE);
					tutorial_scene.SetTutorialID(mTutorialStep);
					tutorial_scene.AddEvent_Focus(skill_button.GetCenterX(), skill_button.GetCenterY(), 500.0f, false, false);
					tutorial_scene.AddEvent_Talk(LoadText(22), true);
					tutorial_scene.NextEvent();
					AddPopupChild(tutorial_scene);
				}
				break;
			case 12:
				{
					SkillButton skill_button = GetSkillButton(0);

					tutorial_scene = new TutorialScene(0, 0, 1280, 800, this);
					tutorial_scene.SetUserData(OBJECTTYPE_TUTORIALSCENE);
					tutorial_scene.SetTutorialID(mTutorialStep);
					tutorial_scene.AddEvent_Focus(skill_button.GetCenterX(), skill_button.GetCenterY(), 500.0f, false, false);
					tutorial_scene.AddEvent_Timer(1000, true);
					tutorial_scene.AddEvent_Talk(LoadText(23), true);
					tutorial_scene.NextEvent();
					AddPopupChild(tutorial_scene);
				}
				break;
			case 13:
				tutorial_scene = new TutorialScene(0, 0, 1280, 800, this);
				tutorial_scene.SetUserData(OBJECTTYPE_TUTORIALSCENE);
				tutorial_scene.SetTutorialID(mTutorialStep);
				tutorial_scene.AddEvent_FocusOff(false);
				tutorial_scene.AddEvent_Talk(LoadText(24), true);
				tutorial_scene.NextEvent();
				AddPopupChild(tutorial_scene);
				break;
			case 15:
				tutorial_scene = new TutorialScene(0, 0, 1280, 800, this);
				tutorial_scene.SetUserData(OBJECTTYPE_TUTORIALSCENE);
				tutorial_scene.SetTutorialID(mTutorialStep);
				tutorial_scene.AddEvent_FocusOff(false);
				tutorial_scene.AddEvent_Talk(LoadText(21), true);
				tutorial_scene.NextEvent();
				AddPopupChild(tutorial_scene);
				break;
			}
		}

		// Any new scene is placed on the menu rectangle and cannot be closed with the back button.
		if (tutorial_scene != null)
		{
			GetMenuScreenXYWH(BaseGame.sGl2dDraw, sXYWH);
			tutorial_scene.SetScreen(sXYWH.X, sXYWH.Y, sXYWH.W, sXYWH.H);
			tutorial_scene.DisableBackButton();
		}
	}

    /**
     * Tutorials let the AI act only on steps 2, 5, 11 and 14, and only while no scene is showing.
     */
    private void AIProcess() {
        if(mTutorial == 1 || mTutorial == 2){

            if(mTutorialStep != 2 && mTutorialStep != 5 && mTutorialStep != 11 && mTutorialStep != 14 || GetTutorialScene() != null) {
                return;
            }
        }

        Character character;
        for (int i = 0; ; i++) {
            character = GetCharacter(i);
            if (character == null) {break;}
            // A connected PVP opponent is driven by packets, so its character is skipped here.
            if (mPVP == true && mNetworkDisconnectCheck == 0 && mNetworkVsUserID != null && character.IsEnemyTeam() == true) {
                continue;
            }
            // Characters with status 6 set get no AI this frame.
            if (character.CHARA_Status[6] != 0) {continue;}

            Ball targetBall = character.CHARA_TargetBall;
            // A target ball whose type has become −1 is treated as released and dropped.
            if (targetBall != null && targetBall.mType == -1) {
                character.SetTargetBall(null);
                targetBall = null;
            }

            // Positioning runs only in state 4 (GAMESTATE_PLAY) and only when the character has a
            // ball to follow.
            if ((mGameState == 4) && (targetBall != null) ) {

                // Singles: people chase the ball on their own court, and pets roam near their
                // owner.
                if (mGamePlayerCount == 1) {
                    if (character.mType == 1) {
                        if (targetBall.BALL_Court == character.CHARA_Court) {

                            // An idle held item may be activated every 15 alive frames, with
                            // chance 20% plus 5% per item held.
                            if (character.CHARA_Item[0] != 0 && character.CHARA_ActivateItem == -1) {
                                if (character.CHARA_AliveCount % 15 == 0) {
                                    if (WipiRand.CheckPercent(20 + character.CHARA_ItemCount * 5)) {
                                        character.SetActivateItem(0);
                                    }
                                }
                            }

                            if (character.CHARA_MyBall == 0) {
                                if (targetBall.BALL_ActiveSkill != 8 || (targetBall.BALL_ActiveSkill == 8 && WipiTools.ABS(targetBall.mPosition.z - character.mPosition.z) <= 150.0f) ) {

                                    // Motions 0, 1, 2, 3 and 7, and the ready motions 11 to 13,
                                    // are left alone; any other motion may be given a new move
                                    // target.
                                    if (character.CHARA_Motion != 0 && character.CHARA_Motion != 1 && character.CHARA_Motion != 2 && character.CHARA_Motion != 3 && character.CHARA_Motion != 7) {
                                        switch (character.CHARA_Motion) {
                                            case 11:
                                            case 12:
                                            case 13:
                                                break;
                                            default:
                                                // 난이도에 따라 이동 알고리즘 처리 율 조정
                                                if (character.CHARA_AliveCount % (int) (28.0f - character.GetAILV_Lerp(0) * 27.0f) == 0) {
                                                    // Skills 10 and 11 move the landing point, so the AI
                                                    // only heads for the landing point, not the return
                                                    // point.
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
                                                    // Between replans, a character only adjusts when
                                                    // within 100 units of the ball's depth.
                                                    if (WipiTools.ABS(character.mPosition.z - targetBall.mPosition.z) < 100.0f)
                                                        character.CheckMovePoint(targetBall, false, mGamePlayerCount);
                                                }
                                                break;
                                        }
                                    }
                                }
                            }

                            // Once the ball is behind the character, any reserved motion is
                            // cancelled.
                            if ((character.CHARA_Court == 0 && character.mPosition.z < targetBall.mPosition.z) ||
                                    (character.CHARA_Court == 1 && character.mPosition.z > targetBall.mPosition.z)) {
                                character.ResetReserveMotion();
                            }
                        } else {
                            // While the ball is on the other court, an idle person wanders 35% of
                            // the time. x is kept inside the safe lines minus range (AI level ×
                            // 100), and z is 653 to 953 on court 0 or −50 to 250 on court 1.
                            if (character.CHARA_Motion == 10 && WipiRand.CheckPercent(35)) {
                                int px = 0;
                                int py = 0;
                                int range = (int) (character.GetAILV_Lerp(1) * 100.0f);
                                if (character.CHARA_Court == 0) {
                                    px = WipiRand.Rand(SAFELINE_LEFT + range, SAFELINE_RIGHT - range);
                                    py = WipiRand.Rand(653, 953);
                                } else {
                                    px = WipiRand.Rand(SAFELINE_LEFT + range, SAFELINE_RIGHT - range);
                                    py = WipiRand.Rand(-50, 250);
                                }
                                if (character.mPosition.x != px || character.mPosition.z != py) {
                                    character.SetMoveTarget(px, py);
                                }
                            }
                        }
                    } else {    // 펫
                        // A pet within 70 units of its owner steps 10 units along the owner-to-pet
                        // angle; otherwise it wanders every 10 frames.
                        Character owner = GetPairCharacter(character);
                        if (GetCharacterDistance(owner, character) < 70.0f) {
                            if (character.CHARA_Motion == 10 || character.CHARA_Motion == 6) {
                                float ownerAngle = GetCharacterAngle(owner, character);
                                character.SetMoveTarget(character.mPosition.x + WipiTools.GetArcX(ownerAngle, 10.0f), character.mPosition.z + WipiTools.GetArcY(ownerAngle, 10.0f));
                            }
                        } else {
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
                    // Doubles: the net player sits out while the ball's hit count is 1 or less.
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

                            // Both reserve-motion branches are empty.
                            if( character.CHARA_ReserveMotion == 11) {
                            } else if( character.CHARA_ReserveMotion == 12) {
                            }

                        } else {
                            // Doubles repositioning while the ball is away: z is 551 or 853 on
                            // court 0 and 351 or 50 on court 1 (front or back, ±50). x is a
                            // quarter line, 104 or 312, ± range with range = 10 + 50·AI level.
                            if (character.CHARA_Motion == 10 && WipiRand.CheckPercent(50)) {
                                int px = 0;
                                int py = 0;
                                int range = 0;
                                Character pairCharacter = GetPairCharacter(character);

                                if (character.CHARA_Court == 0) {
                                    if (character.CHARA_PairPosition == 0) {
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

                                range = 10 + (int) (50.0f * character.GetAILV_Lerp(1));

                                // On the user's team, if both players are on the same half, the
                                // one nearer the centre crosses to the other quarter line;
                                // otherwise each keeps its own half.
                                if (character.IsUserTeam() == true) {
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
                                        if (character.mPosition.x > 416.0f / 2) {
                                            px = (416 / 4) * 3 + WipiRand.Rand(-range, range);
                                        } else {
                                            px = (416 / 4) + WipiRand.Rand(-range, range);
                                        }
                                    }
                                } else {
                                    // On the opposing team, the net player keeps its half and the
                                    // back player takes the half opposite its partner.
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
                    // An idle character with attribute 0 goes for the item box on its own half
                    // when the ball is away, or at any time for a singles pet. In doubles, the net
                    // player takes boxes within 225 of the net and the back player the rest.
                    if (character.CHARA_Attribute[0] > 0 && (targetBall.BALL_Court != character.CHARA_Court || (mGamePlayerCount == 1 && character.mType == 2))) {
                        if (character.CHARA_AliveCount % 10 == 0) {
                            if (WipiRand.CheckPercent(35)) {
                                ItemBox itemBox = GetItemBox(character.CHARA_Court);
                                if (itemBox != null) {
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
                    // A singles pet with attribute 2 walks toward the nearest fire, gas, mole or
                    // banana on its own half.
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
                    // The user's pet drops a ready motion while the user has a target point
                    // showing.
                    if (character == GetUserPet() && GetTargetPoint() != null) {
                        switch (character.CHARA_Motion) {
                            case 11:
                            case 12:
                            case 13:
                                character.SetMotion(10, true);
                        }
                    } else {
                        if (character.CHARA_IsUser == true && mAuto == false) {
                            // Auto-swing for the user with a ready skill button. It only fires
                            // while the ball will land in and is within three frames of reaching
                            // the character.
                            if (mGameType != 1 && targetBall != null) {
                                if (targetBall.BALL_Bound < 2 && character.mPosition.y > -character.mScale.y / 2.0f - 1.0f) {
                                    if (character.CHARA_Court == targetBall.BALL_Court && CheckBallIn(targetBall.BALL_BoundPointX, targetBall.BALL_BoundPointZ, targetBall.mScale.x, targetBall.mScale.z)) {

                                        if ((character.CHARA_Court == 0 && character.mPosition.z >= targetBall.mPosition.z && character.mPosition.z - targetBall.mForce.z * 3 < targetBall.mPosition.z && targetBall.mForce.z > 0) ||
                                                (character.CHARA_Court == 1 && character.mPosition.z <= targetBall.mPosition.z && character.mPosition.z - targetBall.mForce.z * 3 > targetBall.mPosition.z && targetBall.mForce.z < 0)) {
                                            // With a ready skill the swing target is removed and a
                                            // swing motion is chosen from the ready motion and the
                                            // x distance. Within 50 units it swings in place;
                                            // within 130 it gets a 10-unit nudge and the wider
                                            // swing.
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
                                                        // A ball between heights −90 and −75 and within 20
                                                        // units in x gets motion 7, the same window as
                                                        // SMASH_Y_MIN and SMASH_Y_MAX.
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
                                            // Once any of motions 0, 1, 2, 3 or 7 is chosen, the
                                            // character faces its ready power direction and the
                                            // target point and AI are cleared.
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
                            // Computer swing choice uses the same in-bounds and three-frame tests.
                            // A boss swings from any distance, and any usable skill is readied
                            // with a zoom-in.
                            if(targetBall != null) {
                                if (targetBall.BALL_Bound < 2 && character.mPosition.y > -character.mScale.y / 2.0f - 1.0f) {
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

                                                                // The user's AI partner leaves the ball alone when
                                                                // the user's swing target is live and the user is
                                                                // within 80 units of it in x.
                                                                boolean defence = true;
                                                                SwingTarget swingTarget;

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

            // Facing: swing motions face the opponent (when the ball is on their own court) or the
            // landing point. Motions 1 and 2 face straight across, and the remaining motions face
            // the opponent during live play.
            if (character.mType == 1 || mGamePlayerCount == 2) {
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
                                moveAngle = WipiTools.GetAngle360(character.mPosition.x, character.mPosition.z, enemy.mPosition.x, enemy.mPosition.z);
                            } else {
                                moveAngle = WipiTools.GetAngle360(character.mPosition.x, character.mPosition.z, targetBall.BALL_BoundPointX, targetBall.BALL_BoundPointZ);
                            }
                        }
                        break;
                    case 1:
                    case 2:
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
                // Turns a third of the remaining angle each frame: from 0 toward 90 the character
                // faces 30, then 50, then about 63.3.
                if (moveAngle != -1) {
                    // 목표 각도로 1/3씩 회전
                    character.SetMoveAngle(character.CHARA_MoveAngle + WipiTools.GetAngleChange(character.CHARA_MoveAngle, moveAngle) / 3.0f);
                }
            }
        }
    }

//....................................RUN..........................................
	private void GameProcess() {
		// The tutorial freezes the world when the swing ring's scale is between 0.7 and 1.0, and
		// the next scene then explains the swing.
		GetFrame();
		
		if (mTutorial == 1 || mTutorial == 2) {
			SwingTarget swingTarget = GetSwingTarget();
			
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
		
		// Outside auto mode, balls fly slowed while the swing target has no score message yet.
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
			if (mGameState == 4) {
				Ball ball = GetBall();
				
				// Skill 10 re-aims the ball mid-flight every 5 frames while it is more than 100
				// from its target and has not bounced. The new target is on the opposite x half
				// from the ball.
				if (ball.BALL_ActiveSkill == 10) {
					if (ball.BALL_AliveCount % 5 == 0 && WipiTools.ABS(ball.mPosition.z - ball.mTarget.z) > 100 && ball.BALL_Bound == 0) {
						float targetX;
						float targetY = -ball.mScale.y / 2.0f;
						float targetZ;
						// Randomness here comes from the ball's own generator, whose seed travels
						// in packet 1004, so both PVP devices draw the same values.
						float frame = ball.mWRL.Randf(10, 15);
						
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
						
						// 80% of the time the new path is shown and every AI on the receiving side
						// is cancelled; ready motions 11 to 13 drop back to 10.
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
					// Skill 11 re-aims at the same target every 10 frames with a new random spin,
					// and 30% of the time it redraws the path and resets AI the same way.
					if (ball.BALL_AliveCount % 10 == 0 && WipiTools.ABS(ball.mPosition.z - ball.mTarget.z) > 100 && ball.BALL_Bound == 0) {
		    			if (ball.BALL_Court == 1) {
		    				ball.SetForceToTarget_Frame(ball.mTarget.x, ball.mTarget.y, ball.mTarget.z, ball.mMoveToTargetTotalFrame - ball.mMoveToTargetFrame, ball.mSpin.x < 0 ? ball.mWRL.Randf(-5, 32) : ball.mWRL.Randf(5, -32), 0);
		    			}
		    			else {
		    				ball.SetForceToTarget_Frame(ball.mTarget.x, ball.mTarget.y, ball.mTarget.z, ball.mMoveToTargetTotalFrame - ball.mMoveToTargetFrame, ball.mSpin.x < 0 ? ball.mWRL.Randf(-5, 32) : ball.mWRL.Randf(5, -32), 0);
		    			}
		    			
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
				
				if (ball == null) {
					character = GetUserCharacter();
				}
				else {
					// The replay follows the last hitter, or the user when there is no ball or no
					// hitter.
					character = ball.BALL_LastHitChara;
					
					if (character == null) {
						character = GetUserCharacter();
					}
				}
				
				switch (mReplayType) {
					case 1:
						// Three-cut replay: cuts 1 and 2 each last until the character's animation
						// reaches frame 30; after that the point is awarded once the character
						// returns to motion 10.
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
						// The orbit replay spins by frame: 15×20 + 5×5 + 8×2 + 5×1 + 2×12 = 370
						// degrees by frame 35, when the world resumes.
						if (mReplayFrame >= 35) {
							Resume();
						}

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

						SetCameraTo(
								character.mPosition.x + WipiTools.GetArcX(ReplayAngle, 230), character.mPosition.y + 10, character.mPosition.z + WipiTools.GetArcY(ReplayAngle, 230), 
								character.mPosition.x, character.mPosition.y - 10, character.mPosition.z,
								0.5f);

						if (character.CHARA_Motion == 10) {
							SetPointUp(mReplayWinnerCourt);
						}
						break;
					case 4:
						if (mReplayFrame >= 0) {
							Resume();
						}

						// Ball replay: until the ball passes its landing point the frame counter
						// is held back (it drops by one each frame above 10), so frame 50 and the
						// point come only after the landing.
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
							
							if (mReplayFrame > 10) {
								mReplayFrame--;
							}
						}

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
				// 30 frames into a serve, with no message on screen, the gauge appears.
				if (mServiceFrame > 30) {
					if (GetGameMessage() == null) {
						ServiceStep(mServiceCharacer, 0);
					}
				}
			}
			else if (mGameState == 2) {
				// Nothing happens here when a connected PVP opponent serves (its packet does that)
				// or when the user serves by hand.
				if (mPVP && mNetworkDisconnectCheck == 0 && mNetworkVsUserID != null && mServiceCharacer.IsEnemyTeam()) {
					// the network opponent serves
				}
				else if (mServiceCharacer == GetUserCharacter() && mAuto == false) {
					// the user serves by hand
				}
				else {
					int PowerGauge = GetServiceGauge().GetPower();
					
					// Tutorial steps 2 and 11 serve only at gauge power 12.
					if (mTutorial == 1 || mTutorial == 2) {
						if (mTutorialStep == 2 || mTutorialStep == 11) {
							if (PowerGauge == 12) {
								ServiceStep(mServiceCharacer, 1);
							}
							return;
						}
					}

					// The computer serves with chance power·0.7% per frame, so it tends to release
					// at higher power.
					if (WipiRand.CheckPercent((int)(PowerGauge * 0.7f))) {
						ServiceStep(mServiceCharacer, 1);
					}
				}
			}
			else if (mGameState == 7) {
				mZoomInFrame++;
				
				// A zoom-in lasts 20 frames.
				if (mZoomInFrame > 20) {
					ResetZoomIn();
				}
			}
			else if (mGameState == 9) {
				// 100 frames after a boss is knocked out, the user gets 4 points and the opponent
				// is capped at 3. SetPointUp then adds a fifth point, which ends the game.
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
			// Ball paths are drawn in perspective from the camera, with y negated, and then the
			// orthographic view is restored.
			SetPers(false, gl2dDraw);
			gl2dDraw.SetLookAt(camera.mPosition.x, -camera.mPosition.y, camera.mPosition.z, camera.mSeeX, -camera.mSeeY, camera.mSeeZ, camera.mUpX, -camera.mUpY, camera.mUpZ);
		}

		int iLoop = 0;
		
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
		// Gives the same target ball to every character on the given court.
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

	public void Project(float x, float y, float z, float[] ScreenPosition) {
		// Projects a world point to design-size screen coordinates, with y flipped from GL's
		// bottom-left origin. It needs Draw to have stored mGl2dDraw first.
		Gl2dDraw gl2dDraw = mGl2dDraw;
		SetPers(true, gl2dDraw);
		GLU.gluProject(x, -y, z, gl2dDraw.mModelViewMatrix, 0 , gl2dDraw.mProjectionMatrix, 0, gl2dDraw.mViewPort, 0, mVector, 0);			
		gl2dDraw.SetOrth();
		
		float ScreenPositionX = mVector[0] * gl2dDraw.mWidthBase / gl2dDraw.mWidth;
		float ScreenPositionY = (gl2dDraw.mHeight - mVector[1]) * gl2dDraw.mHeightBase / gl2dDraw.mHeight;
		
		ScreenPosition[0] = ScreenPositionX;
		ScreenPosition[1] = ScreenPositionY;
	}

	public void AddMoveCoin(float x, float y, float z, int Count) {
		// mVector serves as both the scratch output and the result here.
		Project(x, y, z, mVector);

		float X = mVector[0];
		float Y = mVector[1];
		// Bigger coin bundles fly faster: 5 coins give speed 0.7 + 0.5 = 1.2.
		float Speed = 0.7f + Count * 0.1f;
		
		// The coin only flies if a character-info panel exists, but the count is added either way.
		if(GetChild(OBJECTTYPE_CHARAINFO) != null){
			XYWH xywh = GetChild(OBJECTTYPE_CHARAINFO).GetXYWH();
			MoveCoin moveCoin = new MoveCoin(X, Y, 60, xywh.Y + xywh.HalfH - 30, Count, Speed, this);
			moveCoin.SetUserData(OBJECTTYPE_MOVECOIN);
			AddChild(moveCoin);
		}
		
		mMoveCoinCount = mMoveCoinCount + Count;
	}
	
	public void AddObjectCoin(float x, float y, float z, int Count, int Type) {
		// Drops coins on the user's court with power 1, not picked up automatically.
		AddObjectCoin(x, y, z, Count, Type, GetUserCharacter() != null ? GetUserCharacter().CHARA_Court : 0, 1.0f, false);
	}

	public void AddObjectCoin(float x, float y, float z, int Count, int Type, int Court, float Power, boolean AutoGet) {
		// Bundles over 3 coins live longer and spread wider: 15 coins give FrameMax = 1 + 12·0.05
		// = 1.6 and Vector = 1 + 12·0.015 = 1.18.
		float FrameMax = Power * (WipiTools.MAX(0, (Count - 3) * 0.05f) + 1.0f);
		float Vector = Power * (WipiTools.MAX(0, (Count - 3) * 0.015f) + 1.0f);
		
	    for (int iLoop = 0; iLoop < Count; iLoop++) {
	    	int ThisFrameMax = (int)(WipiRand.Rand(100, 200) * FrameMax);
			ObjectCoin coin = new ObjectCoin(1999, x, y, z, Court, Type, ThisFrameMax);
			
			coin.SetForce(WipiRand.Randf(-4.0f * Vector, 4.0f * Vector), WipiRand.Randf(-6.0f, -9.0f * FrameMax), WipiRand.Randf(-4.0f * Vector, 4.0f * Vector));
			coin.SetAutoGet(AutoGet);

			// Each coin that enters the world is mirrored to the PVP peer.
			if (AddObject(coin)) {			
				SendGamePacket_CreateObject(coin);
			}
	    }
	}

	public void AddParticle(float x, float y, float z) {
		int Count = WipiRand.Rand(10, 15);
		
	    for (int iLoop = 0; iLoop < Count; iLoop++) {
	    	AddObject(new Particle(OBJECTTYPE_EFFECT_PARTICLE, x, y, z));
	    }
	}

	public Effect AddEffect(int Mesh, float x, float y, float z) {
		Effect effect;
		AddObject(effect = new Effect(Mesh, x, y, z));

		if (Mesh == OBJECTTYPE_EFFECT_ITEMREADY) {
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
		// The body is 25×50×20 and is placed 25 up, so its centre sits half its height above the
		// ground (negative y is up).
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
		
		// Pets and bosses get a fixed constructor argument set; only the value passed at the
		// fourth position after the sizes differs between singles (−1) and doubles (0).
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
		
		// Pet index, gravity and friction are only set once the character is in the world;
		// otherwise null is returned.
		if (AddObject(character)) {			
			character.SetPetIdx(PetId);
			character.SetGravity(1.2f);
			character.SetFriction(0.3f);
			return character;
		}
		
		return null;
	}

	public Character GetCharacter(int ObjectType, int ObjectNo) {
		// Returns the ObjectNo-th object of the given type, cast to Character.
		return (Character)GetObject(ObjectType, ObjectNo);
	}

	// Returns the characterCount-th object that is a character or a pet
	public Character GetCharacter(int characterCount) {
		// Walks all world objects in order and counts only types 1 and 2, so index 0 is the first
		// person or pet added.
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

	public Character GetUserCharacter() {
		Character character;
		
		int iLoopTimeout = 0;
		
		while (true){
			// The user is the first person-type object flagged as user, or null if there is none.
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

	public Character GetUserPet() {
		// The user's pet is the first pet on the user's court; a user character must exist.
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

	/**
	 * The opponent is the first person on a different court from the user.
	 */
	public Character GetComCharacter()
	{
		Character my_character = GetUserCharacter();
		Character com_character;
		for(int i=0;(com_character = GetCharacter(1, i)) != null;i++)
		{
			if(com_character.CHARA_Court != my_character.CHARA_Court)
				return com_character;
		}
		return null;
	}
	
	public Character GetComPet()
	{
		Character my_character = GetUserCharacter();
		Character pet_character;
		for(int i=0;(pet_character = GetCharacter(2, i)) != null;i++)
		{
			if(pet_character.CHARA_Court != my_character.CHARA_Court)
				return pet_character;
		}
		return null;
	}
	
	/**
	 * The partner is any other character on the same court: the doubles partner or the singles
	 * pet.
	 */
	public Character GetPairCharacter(Character my_character)
	{
		Character partner;
		for(int i=0;(partner = GetCharacter(i)) != null;i++)
		{
			if(partner == my_character)
				continue;
			if(partner.CHARA_Court == my_character.CHARA_Court)
				return partner;
		}
		return null;
	}
	
	public Character GetTrainerCharacter()
	{
		Character trainer = GetCharacter(3, 0);
		if(trainer != null)
			return trainer;
		return null;
	}
	
	/**
	 * Distance between two characters on the court plane.
	 */
	public float GetCharacterDistance(Character my_character, Character com_character)
	{
		return WipiTools.GetLen(my_character.mPosition.x, my_character.mPosition.z, com_character.mPosition.x, com_character.mPosition.z);
	}
	
	public float GetCharacterAngle(Character my_character, Character com_character)
	{
		return WipiTools.GetAngle360(my_character.mPosition.x, my_character.mPosition.z, com_character.mPosition.x, com_character.mPosition.z);
	}
	
	public Ball AddBall(int ball_code, float x, float y, float z)
	{
		// The 15-unit ball is placed 7.5 up so it rests on the ground; this stage receives its
		// bounce and hit callbacks.
		Ball ball = new Ball(ball_code, x, y - 7.5f, z, 15.0f, 15.0f, 15.0f);
		ball.SetGravity(0.6f);
		ball.SetFriction(0.2f);
		ball.SetHitReaction(2);
		ball.SetListener(this);
		
		if(AddObject(ball))
			return ball;
		return null;
	}
	
	public Ball GetBall()
	{
		int index = 0;
		
		PhysicsObject object;
		while((object = GetObject(index++)) != null)
		{
			// A twin-shot ball (skill 12) is skipped, so GetBall returns the twin only when no
			// other type-101 ball remains.
			if(object.mType != 101)
				continue;
			
			Ball ball = (Ball)object;
			// skip the twin shot ball
			if(ball.BALL_ActiveSkill == 12)
				continue;
			return (Ball)object;
		}
		
		return (Ball)GetObject(101, 0);
	}
	
	public Ball GetDummyBall()
	{
		return (Ball)GetObject(102, 0);
	}
	
	/**
	 * Counts twin balls too, so index order follows world order.
	 */
	public Ball GetBall(int en)
	{
		int i;
		int index = 0;
		
		PhysicsObject object;
		for(i=0;(object = GetObject(index++)) != null;)
		{
			if(object.mType != 101)
				continue;
			if(i == en)
				return (Ball)object;
			i++;
		}
		return null;
	}
	
	public Ball GetDummyBall(int en)
	{
		int i;
		int index = 0;
		
		PhysicsObject object;
		for(i=0;(object = GetObject(index++)) != null;)
		{
			if(object.mType != 102)
				continue;
			if(i == en)
				return (Ball)object;
			i++;
		}
		return null;
	}
	
	public Ball GetTwinBall()
	{
		int index = 0;
		
		PhysicsObject object;
		while((object = GetObject(index++)) != null)
		{
			if(object.mType != 101)
				continue;
			
			Ball ball = (Ball)object;
			if(ball.BALL_ActiveSkill == 12)
				return (Ball)object;
		}
		
		return null;
	}

	public void DeleteBall()
	{
		int index = 0;
		
		PhysicsObject object;
		// The index steps back after each release, so the object that fills the freed slot is
		// checked next.
		while((object = GetObject(index)) != null)
		{
			index++;
			if(object.mType == 101)
			{
				object.Release();
				index--;
			}
		}
	}

	public ServiceGauge AddServiceGauge(float x, float y, float z, boolean angle_enable)
	{
		ServiceGauge service_gauge = new ServiceGauge(OBJECTTYPE_SERVICEGAUGE, x, y, z, angle_enable);
		
		if(AddObject(service_gauge))
		{
			// Starts the looping gauge sound; StopLoopSP or TouchSwing's serve turns it off.
			mServiceGaugeSoundId = PlaySound(SOUND_POWERGAUGE, true);
			return service_gauge;
		}
		return null;
	}
	
	public ServiceGauge GetServiceGauge()
	{
		return (ServiceGauge)GetObject(OBJECTTYPE_SERVICEGAUGE, 0);
	}
	
	public void DeleteServiceGauge()
	{
		ServiceGauge service_gauge = GetServiceGauge();
		if(service_gauge != null)
			service_gauge.Release();
	}
	
	public Mark AddMark(int type, float x, float y, float radius)
	{
		Mark mark = new Mark(type, x, y, radius, radius);
		
		if(AddObject(mark))
			return mark;
		return null;
	}
	
	public Mark GetMark(int type)
	{
		return (Mark)GetObject(type, 0);
	}
	
	public void DeleteMark()
	{
		int index = 0;
		
		PhysicsObject object;
		while((object = GetObject(index)) != null)
		{
			index++;
			if(object.mType == OBJECTTYPE_MARK_CIRCLE || object.mType == OBJECTTYPE_MARK_STAR)
			{
				object.Release();
				index--;
			}
		}
	}

	public void DeleteMark(int type)
	{
		Mark mark = GetMark(type);
		
		if(mark != null)
			mark.Release();
	}
	
	public BuffAura AddBuffAura(int type, Character character)
	{
		BuffAura aura = new BuffAura(type, character);
		
		if(AddObject(aura))
			return aura;
		
		return null;
	}
	
	public void DeleteBuffAura(Character character)
	{
		int index = 0;

		PhysicsObject object;
		while((object = GetObject(index)) != null)
		{
			index++;
			switch(object.mType)
			{
			case OBJECTTYPE_BUFFAURA_STR:
			case OBJECTTYPE_BUFFAURA_SPD:
			case OBJECTTYPE_BUFFAURA_ACC:
			case OBJECTTYPE_BUFFAURA_STA:
				BuffAura aura = (BuffAura)object;
				if(aura.mLinkCharacter == character)
				{
					object.Release();
					index--;
				}
				break;
			}
		}
	}
	
	public void AddSwingTarget(float x, float y, float z, Ball linkBall)
	{
		// Super balls get no swing target, and auto mode hides the target.
		if(linkBall != null && linkBall.BALL_Super)
			return;
		
		SwingTarget swing_target = new SwingTarget(OBJECTTYPE_SWINGTARGET, x, y, z, linkBall);
		swing_target.SetDifficulty(mSwingTargetDifficulty);
		if(mAuto)
			swing_target.SetVisible(false);
		AddObject(swing_target);
	}
	
	public void DeleteSwingTarget()
	{
		SwingTarget swing_target = GetSwingTarget();
		if(swing_target != null)
			swing_target.Release();
	}
	
	public SwingTarget GetSwingTarget()
	{
		return (SwingTarget)GetObject(OBJECTTYPE_SWINGTARGET, 0);
	}

	public TutorialScene GetTutorialScene()
	{
		return (TutorialScene)GetChild(OBJECTTYPE_TUTORIALSCENE);
	}
	
	public void AddScreenEffect(int type, float x, float y, int t, int addtime)
	{
		ScreenEffect child = new ScreenEffect(type, x, y, t, addtime);
		AddChild(child);
	}
	
	public void DeleteScreenEffect(int type)
	{
		BaseObject child = GetChild(type);
		child.Release();
	}
	
	public void AddItemBox(float x, float y)
	{
		ItemBox Item = new ItemBox(1001, x, y);
		AddObject(Item);
	}

	public ItemBox GetItemBox(int angle_code) 
	{
		int i = 0;
		for(;;)
		{
			ItemBox itembox = (ItemBox)GetObject(1001, i++);
			if(itembox == null)
				break;
			
			// Court 0 owns the half beyond the net (z > 451) and court 1 the half before it.
			if(angle_code == 0 && itembox.mPosition.z > 451)
				return itembox;
			else if(angle_code == 1 && itembox.mPosition.z < 451)
				return itembox;
		}
		return null;
	}

	public PhysicsObject GetNearBadObject(Character character) 
	{
		PhysicsObject bad_object = null;
		float min_dist = 100000000.0f;
		int i = 0;
		for(;;)
		{
			PhysicsObject object = GetObject(i++);
			if(object == null)
				break;
			
			// Fire, gas, mole and banana objects on the character's own half are compared, and the
			// closest one wins.
			switch(object.mType)
			{
			case 1002:
			case 1003:
			case 1005:
			case 1008:
				// only objects on this character's half of the court
				if((character.CHARA_Court == 0 && object.mPosition.z > 451) ||	(character.CHARA_Court == 1 && object.mPosition.z < 451))
				{
					float dist = WipiTools.GetLen(character.mPosition.x, character.mPosition.z, object.mPosition.x, object.mPosition.z);
					if(dist < min_dist)
					{
						bad_object = object;
						min_dist = dist;
					}
				}
				break;
			}
			
		}
		return bad_object;
	}
	
	public void AddTrainingTarget(float x, float y, float z)
	{
		TrainingTarget training_target = new TrainingTarget(OBJECTTYPE_TRAININGTARGET, x, y, z);
		AddObject(training_target);
	}
	
	public TrainingTarget GetTrainingTarget()
	{
		return (TrainingTarget)GetObject(OBJECTTYPE_TRAININGTARGET, 0);
	}
	
	public void DeleteTrainingTarget()
	{
		TrainingTarget training_target = GetTrainingTarget();
		
		if(training_target != null)
			training_target.Release();
	}

	public void AddTrainingMessage(int message, float x, float y, float z)
	{
		TrainingMessage camera_message = new TrainingMessage(OBJECTTYPE_TRAININGMESSAGE, x, y, z, message);
		AddObject(camera_message);
	}
	
	public void AddSkillButton(int x, int y, int w, int h, Character character, CharacterSkill character_skill, SkillButtonListener listener)
	{
		// Skill buttons are laid out on the menu rectangle.
		SkillButton skill_button = new SkillButton(OBJECTTYPE_SKILLBUTTON, x, y, w, h, character, character_skill, listener);
		GetMenuScreenXYWH(BaseGame.sGl2dDraw, sXYWH);
		skill_button.SetScreen(sXYWH.X, sXYWH.Y, sXYWH.W, sXYWH.H);
		AddChild(skill_button);
	}
	
	public SkillButton GetSkillButton(int index)
	{
		for(int i=0;;i++)
		{
			BaseObject baseobj = GetChild(OBJECTTYPE_SKILLBUTTON, i);
			if(baseobj == null)
				break;
			// Returns the index-th skill button in child order.
			if(index == 0)
				return (SkillButton)baseobj;
			index--;
		}
		return null;
	}
	
	public SkillButton GetReadySkillButton()
	{
		for(int i=0;;i++)
		{
			BaseObject baseobj = GetChild(OBJECTTYPE_SKILLBUTTON, i);
			if(baseobj == null)
				break;
			SkillButton skill_button = (SkillButton)baseobj;
			if(skill_button.IsReady())
				return skill_button;
		}
		return null;
	}
	
	public void DeleteSkillButton()
	{
		for(int i=0;;i++)
		{
			BaseObject baseobj = GetChild(OBJECTTYPE_SKILLBUTTON, i);
			if(baseobj == null)
				break;
			baseobj.Release();
		}
	}
	
	public void RefreshBallMoveLine(Ball ball, boolean bound_point)
	{
		// A circle marks where the ball will land when it is heading for the opponent's court, and
		// a star marks its smash point.
		ball.RefreshBallMoveLine(bound_point);
		
		// bound point
		if(ball.BALL_Court == GetComCharacter().CHARA_Court && ball.BALL_BoundPointEnable)
			AddMark(OBJECTTYPE_MARK_CIRCLE, ball.BALL_BoundPointX, ball.BALL_BoundPointZ, 40);
		
		// SMASH
		if(ball.BALL_SmashPointEnable)
			AddMark(OBJECTTYPE_MARK_STAR, ball.BALL_SmashPointX, ball.BALL_SmashPointZ, 50);
	}
	
	public void SetGameState(int state)
	{
		mGameState = state;
		mGameStateFrame = 0;
	}
	
	public void InitTrainingScore(int max_count)
	{
		mTrainingMaxCount = max_count;
		mTrainingNowCount = 0;
		mTrainingSuccessCount = 0.0f;
	}
	
	/**
	 * Positions only; the VS layer's destroy callback finishes the serve setup.
	 */
	public void SetServiceCharacterVSLayer(Character my_character, Character com_character)
	{
		mServiceCharacer = my_character;

		mReceiveCharacer = com_character;

		mServiceCount = 0;

		SetServicePosition2();
	}
	
	/**
	 * Positions everyone and, through SetServicePosition, shows the serve message and enters state
	 * 1.
	 */
	public void SetServiceCharacter(Character my_character, Character com_character)
	{
		mServiceCharacer = my_character;

		mReceiveCharacer = com_character;

		mServiceCount = 0;

		SetServicePosition();
	}

	/**
 	 * Puts all characters at their service positions and starts the service state.
	 */
	public void SetServicePosition()
	{
		// Clears marks, the swing target, replay state and every ball before the new serve.
		mServiceFrame = 0;
		
		DeleteMark();
		DeleteSwingTarget();
		
		ResetReplay();

		SetServicePosition2();
		
		if(mServiceCount == 0)
			SetGameMessage(11);
		else
			SetGameMessage(12);
		
		SetGameState(1);
		DeleteBall();
		// Motion 14 is the serve pose that ServiceStep(…, 0) requires.
		mServiceCharacer.SetMotion(14, true);
	}

	public void SetServicePosition2()
	{
		// A new serve reopens PVP disconnect handling.
		if(mPVP)
			mNetworkEndGame = false;
		
		if(mGamePlayerCount != 1)
		{
			for(int i=0;;i++)
			{
				Character character = GetCharacter(i);
				if(character == null)
					break;
				
				character.Stop();
				character.ResetAI();
				character.ResetReserveMotion();
				character.ResetStatus(1);
				character.ResetStatus(6);
				character.ResetCombo();
				character.SetVisible(true);
				
				if(mServiceCharacer == character)
				{
					// Doubles layout. With mServiceCourtLR 0 the server stands at x 104 behind the
					// baseline (z 923 or −20) and its partner at x 312 by the net (551 or 351).
					// The receiver is diagonal at 312 on the far baseline, and the receiver's
					// partner is at 104 by the net.
					character.SetPosition((mServiceCourtLR == 0 ? 104 : 312), 
							-character.mScale.y/2, 
							(character.CHARA_Court == 0 ? 923 : -20));
					character.SetMotion(10, true);
					character.SetMoveAngle((mServiceCourtLR == 1 ? 104 : 312), 
							(character.CHARA_Court == 1 ? 923 : -20));
					character.CHARA_PairPosition = 1;
				}
				else if(character.CHARA_Court == mServiceCharacer.CHARA_Court)
				{
					character.SetPosition((mServiceCourtLR == 1 ? 104 : 312), 
							-character.mScale.y/2, 
							(character.CHARA_Court == 0 ? 551 : 351));
					character.SetMotion(10, true);
					character.SetMoveAngle((mServiceCourtLR == 1 ? 104 : 312), 
							(character.CHARA_Court == 1 ? 923 : -20));
					character.CHARA_PairPosition = 0;
				}
				else if(character == mReceiveCharacer)
				{
					character.SetPosition((mServiceCourtLR == 1 ? 104 : 312), 
							-character.mScale.y/2, 
							(character.CHARA_Court == 0 ? 923 : -20));
					character.SetMotion(10, true);
					character.SetMoveAngle((mServiceCourtLR == 0 ? 104 : 312),
											(character.CHARA_Court == 1 ? 923 : -20));
					character.CHARA_PairPosition = 1;
				}
				else
				{
					character.SetPosition((mServiceCourtLR == 0 ? 104 : 312), 
							-character.mScale.y/2, 
							(character.CHARA_Court == 0 ? 551 : 351));
					character.SetMotion(10, true);
					character.SetMoveAngle((mServiceCourtLR == 0 ? 104 : 312), 
							(character.CHARA_Court == 1 ? 923 : -20));
					character.CHARA_PairPosition = 0;
				}
			}
		}
		else
		{
			for(int i=0;;i++)
			{
				Character character = GetCharacter(i);
				if(character == null)
					break;
				
				character.Stop();
				character.ResetAI();
				character.ResetReserveMotion();
				character.ResetStatus(1);
				character.ResetStatus(6);
				character.ResetCombo();
				character.SetVisible(true);

				// Singles: both people stand on their baselines on diagonal sides, and pets stand
				// 70 to 80 units from their owner toward the centre, within ±20 in depth.
				if(character.mType == 1)
				{
					if(character == mServiceCharacer)
					{
						character.SetPosition((mServiceCourtLR == 0 ? 104 : 312), 
								-character.mScale.y/2, 
								(character.CHARA_Court == 0 ? 923 : -20));
						character.SetMotion(10, true);
						character.SetMoveAngle((mServiceCourtLR == 1 ? 104 : 312), 
								(character.CHARA_Court == 1 ? 923 : -20));
					}
					else
					{
						character.SetPosition((mServiceCourtLR == 1 ? 104 : 312), 
								-character.mScale.y/2, 
								(character.CHARA_Court == 0 ? 923 : -20));
						character.SetMotion(10, true);
						character.SetMoveAngle((mServiceCourtLR == 0 ? 104 : 312), 
								(character.CHARA_Court == 1 ? 923 : -20));
					}
					character.CHARA_PairPosition = 1;
				}
				else
				{
					// stand a little beside the partner
					if(character.CHARA_Court == 0)
					{
						Character pair_character = GetPairCharacter(character);
						float x = ((pair_character.mPosition.x > 208) ? (pair_character.mPosition.x-WipiRand.Rand(70, 80)) : (pair_character.mPosition.x+WipiRand.Rand(70, 80)));
						float z = pair_character.mPosition.z+WipiRand.Rand(-20, 20);
						character.SetPosition(x, -character.mScale.y/2, z);
						character.SetMotion(10, true);
						character.SetMoveAngle((mServiceCourtLR == 1 ? 104 : 312), -20);
					}
					else
					{
						Character pair_character = GetPairCharacter(character);
						float x = ((pair_character.mPosition.x > 208) ? (pair_character.mPosition.x-WipiRand.Rand(70, 80)) : (pair_character.mPosition.x+WipiRand.Rand(70, 80)));
						float z = pair_character.mPosition.z+WipiRand.Rand(-20, 20);
						character.SetPosition(x, -character.mScale.y/2, z);
						character.SetMotion(10, true);
						character.SetMoveAngle((mServiceCourtLR == 0 ? 104 : 312), 923);
					}
					character.CHARA_PairPosition = 1;
				}
			}
		}
	}
	
	/**
 	 * Whether the ball lies inside the safe zone.
 	 */
	public boolean CheckBallIn(Ball ball)
	{
		if(ball == null)
			return false;
		// Overlaps the ball's footprint with the safe zone; a null ball counts as out.
		return WipiTools.HitCheck(SAFEZONE_X, 0, SAFEZONE_Z, SAFEZONE_LENX, 1, SAFEZONE_LENZ, ball.mPosition.x-ball.mScale.x/2, 0, ball.mPosition.z-ball.mScale.z/2, ball.mScale.x, 1,  ball.mScale.z);
	}
	
	public boolean CheckBallIn(float ball_x, float ball_y, float ball_size_x, float ball_size_z)
	{
		// Same test with an explicit footprint; the second coordinate is the ball's z.
		return WipiTools.HitCheck(SAFEZONE_X, 0, SAFEZONE_Z, SAFEZONE_LENX, 1, SAFEZONE_LENZ, ball_x-ball_size_x/2, 0, ball_y-ball_size_z/2, ball_size_x, 1,  ball_size_z);
	}

	public void CharacterResetAI()
	{
		for(int i=0;;i++)
		{
			Character character = GetCharacter(i);
			if(character == null)
				break;
			
			character.ResetAI();
		}
	}
	
	public void CharacterResetStatus(int status)
	{
		for(int i=0;;i++)
		{
			Character character = GetCharacter(i);
			if(character == null)
				break;
			
			character.ResetStatus(status);
		}
	}

    public void SetGameMessage(int type)
    {
        
        // Messages stop all AI and put play in state 5 until the message is destroyed.
        CharacterResetAI();
        
        SetGameState(5);
        
        Character c = GetUserCharacter();
        
        // 서브중 바람빠지면 처리
        if ( c != null )
        {
            if ( c.CHARA_Motion == 6 )
            {
                c.SetMotion(10,true);
            }
        }
        
        DeleteTargetPoint();
        // Only one message exists at a time, but state 5 is entered even when one is already
        // showing.
        if ( GetGameMessage() == null )
        {
            XYWH xywh = GetScreenXYWH();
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
    public boolean CheckControlable()
    {
        if ( mPause      == true ) { return false; }
        if ( GetGameMessage() != null ) { return false; }
        return true;
    }
    public void AddWinnerPoint(int court)
    {
        // Each point is saved straight away through SaveGameData.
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

        // Adds the point, stores who won it and refreshes the opponent side's move speed before
        // deciding what comes next.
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
            // The host is told when the user scores off a bad swing (combo score 2) by the other
            // side, and when the user's pet made the last hit.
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
            // The serve side swaps after every point that does not end the game.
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
                    // In a boss fight the user only wins once the boss is down: remaining HP is
                    // removed and state 9 re-awards the point 100 frames later.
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
                // Marks a PVP match as finished, so a later disconnect does not raise the
                // disconnect dialog.
                mNetworkEndGame = true;
            }
        }

        RefreshScoreBoard();

        // The score board drops into view for ordinary points.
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
            
            // Maps point counts to tennis calls: 0, 15, 30, and 40 for 3 or more.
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
            AddObject(new TargetPoint(OBJECTTYPE_TARGETPOINT,x,y,z));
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
        return (TargetPoint)GetObject(OBJECTTYPE_TARGETPOINT,0);
    }
    
    public UI_ScoreBoard GetScoreBoard()
    {
        return (UI_ScoreBoard)GetChild(OBJECTTYPE_SCOREBOARD,0);
    }
    
    public void SetZoomIn(Character c,Ball b)
    {
        // Freezes the world and dims every object to 0x555555 over 30 frames, except the
        // highlighted character and ball. Every world object must be a GamePhysicsObject.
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
        
        // The item-ready effect appears beside the racket side of the chosen swing, mirrored by
        // court, or above the head for motion 7.
        switch(c.CHARA_Motion)
        {
        case 1:
        {
            if ( c.CHARA_Court == 0 )
            {
                AddEffect(OBJECTTYPE_EFFECT_ITEMREADY,c.mPosition.x-50,c.mPosition.y,c.mPosition.z+1);
            }
            else
            {
                AddEffect(OBJECTTYPE_EFFECT_ITEMREADY,c.mPosition.x+50,c.mPosition.y,c.mPosition.z+1);
            }
            
        } break;
        case 2:
        {
            if ( c.CHARA_Court == 0 )
            {
                AddEffect(OBJECTTYPE_EFFECT_ITEMREADY,c.mPosition.x+50,c.mPosition.y,c.mPosition.z+1);
            }
            else
            {
                AddEffect(OBJECTTYPE_EFFECT_ITEMREADY,c.mPosition.x-50,c.mPosition.y,c.mPosition.z+1);
            }
        } break;
        case 7:
        {
            AddEffect(OBJECTTYPE_EFFECT_ITEMREADY,c.mPosition.x,c.mPosition.y-55,c.mPosition.z + 1);
        } break;
        case 3:
        {
            if ( c.CHARA_Court == 0 )
            {
                AddEffect(OBJECTTYPE_EFFECT_ITEMREADY,c.mPosition.x+35,c.mPosition.y,c.mPosition.z + 1);
            }
            else
            {
                AddEffect(OBJECTTYPE_EFFECT_ITEMREADY,c.mPosition.x-35,c.mPosition.y,c.mPosition.z + 1);
            }
        } break;
        case 0:
        {
            if ( c.CHARA_Court == 0 )
            {
                AddEffect(OBJECTTYPE_EFFECT_ITEMREADY,c.mPosition.x - 35,c.mPosition.y,c.mPosition.z + 1);
            }
            else
            {
                AddEffect(OBJECTTYPE_EFFECT_ITEMREADY,c.mPosition.x + 35,c.mPosition.y,c.mPosition.z + 1);
            }
        } break;
            
        }

        
    }
    public void ResetZoomIn()
    {
        // Returns to play and unfreezes the world.
        SetGameState(4);
        mZoomInFrame = 0;
        mZoomInCharacter = null;
        mZoomInBall = null;
        
        Resume();
    }
    
    public void SetShake(float value)
    {
        // Splits a random-signed shake between x and y: a value of 10 might give x = 4 and y = 6.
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
        // Sets the replay state; type 0 or step 0 stops here without moving anyone.
        SetGameState(6);
        
        mReplayType = replayType;
        mReplayStep = step;
        mReplayFrame = 0;
        mReplayAngle   = 0;
        mReplayWinnerCourt = court;
        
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
 
        // With no ball there is nothing to replay.
        if ( b == null ) { return; }
        
        Character c = null;                        

        // Loser replays (type 6) follow the losing side's main character; all others follow the
        // last hitter.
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
            // Character-focused replays pull x into 150 to 266, so the camera shots stay near the
            // centre.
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
                // Three-cut steps shoot from the right, from the left and from behind, each easing
                // a fifth of the way closer.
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
                
                float pcX = c.mPosition.x - pc.mPosition.x; 
                float pcZ = c.mPosition.z - pc.mPosition.z; 
                
                SetCameraTo(pc.mPosition.x + pcX/5,pc.mPosition.y,pc.mPosition.z+pcZ/5,
                        pc.mSeeX,pc.mSeeY,pc.mSeeZ,0.2f);
            } break;
            case 2:
            {
                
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
                
                // The orbit direction is chosen at random.
                mReplayAngleDirection = WipiRand.Rand(0,2);
            } break;
            case 4:
            {
                // Ball replay starts 50 units to the centre side of the landing point, looking
                // back at the ball.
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
                
        // For replays other than 5 and 6, the ball goes back onto the racket for the recorded
        // swing and the character replays that swing. All non-user characters are hidden.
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
            // Win and lose replays only hide pets that are not bosses.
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

	public void ServiceStep(Character chara, int step) {
		ServiceGauge gauge;
		switch (step) {
			case 0: //서비스 게이지 등장
				// Only a character in the serve pose (motion 14) can bring up the gauge, which
				// appears on the court-centre side of the server.
				if(chara.CHARA_Motion == 14) {
					chara.SetMotion(15, true); 
					if(chara.mPosition.x < 208.0f) AddServiceGauge(chara.mPosition.x + 20.0f, chara.mPosition.y - 35.0f, chara.mPosition.z + 1.0f, false);
					else AddServiceGauge(chara.mPosition.x - 20.0f, chara.mPosition.y - 35.0f, chara.mPosition.z + 1.0f, true);
					SetGameState(2);

					// A PVP user serve is auto-released after 5 s through timer 1.
					if(mPVP && mNetworkVsUserID != null && mServiceCharacer == GetUserCharacter()) {
						if(GetTimer(1) != null) GetTimer(1).Release();
						AddTimer(5000L, 1, this);
					}
				}
				break;
			case 1: //서비스 발사
				// Releasing the serve stops the gauge sound and locks the gauge, so onSwingHit
				// reads a fixed power.
				StopLoopSP();
				gauge = GetServiceGauge();
				gauge.SetLock(true);

                if(mGameType != 4) {
                    // A full gauge uses serve motion 17, anything less 16; game type 4 always uses
                    // 16.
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
		// Nothing happens while menu-paused or while a message is on screen.
		if(CheckControlable() == false) return false;
		switch ( mGameState ) {
			case 1: 
				break;
			case 2: 
				if(touchType == 0) {
					// The user's serve sends packet 1001 before ServiceStep, because the packet
					// reads the gauge's power.
					if( mServiceCharacer == GetUserCharacter()) {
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
					// A swing needs the user to be free of status 6 and on the ground.
					if(chara == null ||
					   chara.CHARA_Status[6] != 0 ||
					   chara.mPosition.y <= -chara.mScale.y / 2.0f - 1.0f) break;

					Ball ball = chara.CHARA_TargetBall;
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
							// The first tutorial at step 2 allows quick swings; otherwise a quick
							// swing is ignored here.
							if( (mTutorial == 1 && mTutorialStep == 2) || !IsFastSwing()) {
								//motion
								if(swingTarget.IsMiss()) {
									if(WipiTools.ABS(chara.mPosition.x - swingTarget.mPosition.x) < 15.0f && swingTarget.mPosition.y <= -75.0f ) {
										chara.SetMotion(7, true);
									} else {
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
									switch( chara.CHARA_Motion ) {
									case 11:
									case 12:
									case 13:
										break;
									// The ready motion is derived from the ball unless one is
									// already set, then turned into a swing by the x distance
									// (under 50 in place, otherwise with a nudge).
									default:
										chara.SetReadyMotion(ball);
										break;
									}	
	
									switch( chara.CHARA_Motion ) {
										case 11: 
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
                        
						if( isSwingTarget ) return true;
					}
		        }
	        	break;
		}
		return false;
	}

    public boolean IsFastSwing() {
    	SwingTarget target;
    	target = GetSwingTarget();
		if(target != null) {
			if(target.GetScoreMessage() == 2) {
				// The ring counts as too early while its scale is above 3.0 (score message 2) or
				// above 2.1 (any other message).
				if(target.GetRingScale() > 3.0f) return true;
			} else {
				if(target.GetRingScale() > 2.1f) return true;
			}
		}
        return false;
    }
    
    // result: 0 perfect, 1 nice, anything else bad
    public void SwingJudge(Character chara, int result) {
    	// Any swing at a twin-shot ball is judged bad.
    	if(chara.CHARA_TargetBall != null && chara.CHARA_TargetBall.BALL_ActiveSkill == 12) result = 2;

		if(chara.CHARA_IsUser) {
			switch(result) {
				case 0:
					// Combo power grows only from the second swing of a combo. Three perfect
					// swings in a row give 0, 83.25, then 166.5. In PVP each step is instead
					// 24.975 plus 9.99 per ball hit.
					if(chara.CHARA_Combo > 0) {
						if(mPVP && mNetworkVsUserID != null) {
							chara.CHARA_ComboPower += 24.975f;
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
					// A nice swing keeps the character's combo but resets the stage's perfect
					// streak.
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

			// Perfect-swing feedback scales with combo power: 0 gives shake 3, up to 249.75 (the
			// fourth perfect in a row) gives 6, and more gives 10.
			if(result == 0) {
				if(chara.CHARA_ComboPower == 0.0f) {
					SetShake(3.0f);
					AddScreenEffect(OBJECTTYPE_SCREENEFFECT_FOCUS, 0.0f, 0.0f, 7, 0);
				} else if(chara.CHARA_ComboPower <= 249.75f) {
					SetShake(6.0f);
					AddScreenEffect(OBJECTTYPE_SCREENEFFECT_FOCUS, 0.0f, 0.0f, 13, 1);
				} else {
					SetShake(10.0f);
					AddScreenEffect(OBJECTTYPE_SCREENEFFECT_FOCUS, 0.0f, 0.0f, 20, 2);
				}
			}
			
			DeleteSwingTarget();
		} else {
			// Computer swings build combo power faster (199.8 and 99.9) and make no sounds or
			// analytics events.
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
		// Music plays looped at volume 2, which PlaySound scales to 0.2.
		mGameBGMID = PlaySound(SOUND_GAMEBGM, true, 2);
	}

	public int PlaySound(int id, boolean effect) {
		return PlaySound(id, effect, 10);
	}

	public int PlaySound(int id, boolean effect, int volume) {
		// a setup value of 0 mutes the sound
		if(id == SOUND_GAMEBGM) {
			if(mSetupBgm == 0) volume = 0;
		} else {
			if(mSetupSfx == 0) volume = 0;
		}

		// Volumes are tenths: the default 10 plays at 1.0.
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
	
	public static String LoadText(int index) {
		// Picks the game text asset for the current language and reads the entry at the offset
		// table's index.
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

	public static String LoadStoryText(int a_Index) {
		String text;
		// Every language reads the same story asset.
		switch(mLanguage) {
		case 1:
			text = RmAssetsStatic.LoadText("Txt_Story.bar", TXT_STORY.offset[a_Index]);
			break;
		case 2:
			text = RmAssetsStatic.LoadText("Txt_Story.bar", TXT_STORY.offset[a_Index]);
			break;
		case 3:
			text = RmAssetsStatic.LoadText("Txt_Story.bar", TXT_STORY.offset[a_Index]);
			break;
		default:
			text = RmAssetsStatic.LoadText("Txt_Story.bar", TXT_STORY.offset[a_Index]);
			break;
		}
		return text;
	}

	public static String LoadQuestText(int a_Index) {
		String text;
		switch(mLanguage) {
		case 1:
			text = RmAssetsStatic.LoadText("Txt_Quest_Eng.bar", TXT_QUEST_ENG.offset[a_Index]);
			break;
		case 2:
			text = RmAssetsStatic.LoadText("Txt_Quest_Jap.bar", TXT_QUEST_JAP.offset[a_Index]);
			break;
		case 3:
			text = RmAssetsStatic.LoadText("Txt_Quest_Chi.bar", TXT_QUEST_CHI.offset[a_Index]);
			break;
		default:
			text = RmAssetsStatic.LoadText("Txt_Quest.bar", TXT_QUEST.offset[a_Index]);
			break;
		}
		return text;
	}
	
	/**
	 * 퀘스트를 생성한다.
	 */
	public static TutorialScene CreateQuest(int a_QuestGroup, TutorialSceneListener a_Listener) {
		TutorialScene tutorialScene = new TutorialScene(0, 0, 1280, 800, a_Listener);

		tutorialScene.AddEvent_FocusOff(false);

		String text = LoadQuestText(a_QuestGroup);
		
		tutorialScene.AddEvent_Talk(text, true);
		tutorialScene.NextEvent();
		
		return tutorialScene;
	}
	
	public static TutorialScene CreateStartStory(int a_StageSet, int a_Offset, TutorialSceneListener a_Listener) {
		int base = 0;
		// Story text is grouped by stage set: base 0, or 20 for set 1 and 52 for set 3. The start
		// text for set 1, offset 3 is entry 26.
		switch(a_StageSet) {
		case 1:
			base = 20;
			break;
		case 3:
			base = 52;
			break;
		}
		
		TutorialScene tutorialScene = new TutorialScene(0, 0, 1280, 800, a_Listener);

		tutorialScene.AddEvent_FocusOff(false);
		// 스토리 텍스트는 시작/끝 두 개씩 짝지어 있다
		String text = LoadStoryText(base + a_Offset * 2);
		tutorialScene.AddEvent_Talk(text, true);
		tutorialScene.NextEvent();
		
		return tutorialScene;
	}	

	public static TutorialScene CreateEndStory(int a_StageSet, int a_Offset, TutorialSceneListener a_Listener) {
		int base = 0;
		switch(a_StageSet) {
		case 1:
			base = 20;
			break;
		case 3:
			base = 52;
			break;
		}
		
		TutorialScene tutorialScene = new TutorialScene(0, 0, 1280, 800, a_Listener);

		// The end text is the entry after the start text. ID 9999 makes onTutorialSceneEnd exit
		// the stage.
		String text = LoadStoryText(base + a_Offset * 2 + 1);
		tutorialScene.AddEvent_Talk(text, true);
		tutorialScene.SetTutorialID(9999);
		tutorialScene.NextEvent();
		
		return tutorialScene;
	}	
	
	public void SaveGameData()
	{
		FileManager fm = null;
		
		byte [] tmpData = null;
		
		// Standalone play keeps a 28-byte local save. Points go at bytes 4 and 8 and the score at
		// 16, and the other fields are zeroed if the file is short.
		if ( mGameStageSendListener == null )
		{
			fm = new FileManager(((BaseGame)GetTopParent()).mActivity);
			
			tmpData = new byte[28];
			
			int res = fm.Read("gamedata.sav", tmpData, 0, tmpData.length);
			if( res != tmpData.length ) {
				WipiTools.IntToByteArray(tmpData, 0,0);
				WipiTools.IntToByteArray(tmpData, 0,12);
				WipiTools.IntToByteArray(tmpData, 0,20);
				WipiTools.IntToByteArray(tmpData, 0,24);
			}
			
			WipiTools.IntToByteArray(tmpData, mGamePoint[0], 4);
			WipiTools.IntToByteArray(tmpData, mGamePoint[1], 8);
		}
		
		// 점수 계산
		int difficulty = mDifficulty * 1100 + 1000;
		
		if(mGamePoint[1] == 0)
			difficulty += 3000;
		else if(mGamePoint[1] == 1)
			difficulty += 2000;
		else if(mGamePoint[1] == 2)
			difficulty += 1000;
		
		int score = 0;
		int totalScore = mPerfectCount + mNiceCount + mBadCount;
		if(totalScore > 0)
		{
			// Swing quality adds perfect percent × 10 and nice percent × 5, with integer division
			// first. 6 perfect, 3 nice and 1 bad give 600 + 150. With d = 1 and an opponent on 1
			// point the total is 750 + 4100 = 4850.
			score += mPerfectCount * 100 / totalScore * 10;
			score += mNiceCount * 100 / totalScore * 5;
		}
		
		score += difficulty;
		
		// The score never drops below 100.
		if( score < 100 )
			score = 100;

		// A ranked PVP match scores 3 for a win and 1 for a loss; invite matches and PVP wait
		// matches score 0.
		if( mPVP )
		{
			boolean inviteGame = false;

			if( mPVP && mGRM != null )
				inviteGame = mGRM.isInviteGame();
			
			if( !inviteGame && !mPvpWait )
			{
				mScore = mGamePoint[0] > mGamePoint[1]? 3 : 1;
			}
			else
				mScore = 0;
		}
		else if( mPvpWait )
		{
			mScore = 0;
		}
		else
			mScore = score;
		
		if( mGameStageSendListener == null )
		{
			WipiTools.IntToByteArray(tmpData, score, 16);

			fm.Write("gamedata.sav", tmpData, 0, tmpData.length);
			
			fm.Release();
		}
	}

	@Override
	public void onSwingHit( Ball b , Character c )
	{
		// Called by the ball when a character hits it. This chooses the shot's target and speed,
		// applies items and effects, and in PVP reports the user's hits.
		b.ResetSlow();

		c.CHARA_HitBall++;

		// Replays do not overwrite the stored swing position they are replaying.
		if ( mGameState != 6 )
		{
			c.CHARA_SwingHitPosition.Set( c.mPosition );
		}

		// Hitting the twin ball uses the ready skill and removes that ball; the peer is told with
		// packet 1013.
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

		// Hitting a skill ball costs a boss 15 HP, and a knock-out switches to state 9.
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

		// Serve: aim into the diagonal service box and set the safe zone to that box.
		if ( mGameState == 3 )
		{
			float dx , dz;

			AddEffect( OBJECTTYPE_EFFECT_HIT_SERVE , b.mPosition.x , b.mPosition.y , b.mPosition.z );

			AddParticle( b.mPosition.x , b.mPosition.y , b.mPosition.z );

			mServiceCount++;

			// serve goes to the diagonal service box
			if ( c.CHARA_Court == 0 )
			{
				// From court 0 at x < 208, the aim range is x 218 to 354 and z 218 to 278, and the
				// safe zone is x 208 to 364, z 208 to 448.
				if ( c.mPosition.x < 208 )
				{
					dx = 218;
					dz = SERVELINE_TOP + 10;

					tx = SERVELINE_RIGHT - 10;
					tz = SERVELINE_TOP + 70;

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

			// Accuracy narrows the aim range: at zero accuracy both ends move in by 50 in x and 20
			// in z, and at full accuracy not at all.
			float mgap = 50 - 50 * c.GetAvility_Acc_Lerp();
			tx = WipiRand.Randf( dx + mgap , tx - mgap );

			mgap = 20 - 20 * c.GetAvility_Acc_Lerp();
			tz = WipiRand.Randf( dz + mgap , tz - mgap );

			float gauge = this.GetServiceGauge().Lerp();

			// A full gauge gives power 11 with shout, vibration and a perfect score; for the user
			// it also gives screen shake and a coin burst (5, 10 in boss fights, 15 with attribute
			// 11 at 30%).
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

					AddScreenEffect( OBJECTTYPE_SCREENEFFECT_FOCUS , 0 , 0 , 20 , 2 );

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
				// A partial gauge gives power 25 − 6·gauge, for example 22 at half gauge, and a
				// nice score.
				power = 25 - 6 * gauge;

				PlaySound( SOUND_SWING_SMASH3 , false );

				StartVib( 100 );

				c.CHARA_ComboScore = 1;
			}

			// Weak serves fall shorter: gauge 0.2 moves the aim 0.2·600 = 120 toward the net.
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

			if ( this.mGameType == 0 )
			{
				this.SetGameState( 4 );
			}

			this.DeleteServiceGauge();

			itemID = -1;
		}
		else
		{
			// Rally hit by the computer or in auto mode: roll this swing's score (0 perfect, 1
			// nice, 2 bad) from the incoming ball and AI level.
			if ( c.CHARA_IsUser == false || mAuto )
			{
				int hitCount;

				// Sideways swings (motions 1 and 2) and, often, an enemy's hit of a smash ball are
				// bad. Otherwise a better incoming ball makes a perfect reply less likely: at AI
				// level 0.5 a perfect incoming ball gives a 22% chance of perfect.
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
					// A return of a serve that was not perfect is nice 90% of the time; otherwise
					// it is bad.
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
					// Opponents may also fall to a bad score, with chance 70 − 70·(AI level 2).
					if ( WipiRand.CheckPercent( (int) (70 - 70 * c.GetAILV_Lerp( 2 )) ) )
					{
						hitCount = 2;
					}
				}

				// In connected PVP the peer's reported score replaces the roll.
				if ( mPVP && mNetworkDisconnectCheck == 0 && mNetworkVsUserID != null )
				{
					hitCount = mNetworkScoreMessage;
				}

				SwingJudge( c , hitCount );
			}

			if ( c.CHARA_Motion == 7 )
			{
				AddEffect( OBJECTTYPE_EFFECT_HIT_SMASH , b.mPosition.x , b.mPosition.y , b.mPosition.z );

				AddParticle( b.mPosition.x , b.mPosition.y , b.mPosition.z );
			}
			else
			{
				AddEffect( OBJECTTYPE_EFFECT_HIT_NORMAL , b.mPosition.x , b.mPosition.y , b.mPosition.z );

				AddParticle( b.mPosition.x , b.mPosition.y , b.mPosition.z );
			}

			if ( mGameState != 6 )
			{
				// The hit ball is held at least 20 units up, kept between 90 and 110 for overhead
				// swings, at least 45 for the user, and 30 or more units from the net on the
				// hitter's side (z ≤ 421 or z ≥ 481).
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
							// Every eighth perfect in a user streak (combos 8, 16, …) drops 30
							// coins; other perfects drop 3, 6 in boss fights, or 9 with attribute
							// 11 at 30%.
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

			// Default target: anywhere in the far half inside the safe lines, narrowed by
			// accuracy. A court 0 hitter aims at z 0 to 351, a court 1 hitter at 551 to 903.
			float minX = SAFELINE_LEFT + 10;
			float maxX = SAFELINE_RIGHT - 10;
			float minZ , maxZ;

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

					// Singles aims at the side away from the opponent; doubles aims at an open
					// side, or at the gap when the two opponents are more than 200 apart.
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

			// Skill 9 or status 5 gives a fixed power of 55. Otherwise the swing and score choose
			// the power band, for example 27 to 29 for a perfect motion 0 or 3, and 11 to 13 for a
			// perfect overhead.
			if ( b.BALL_ActiveSkill == 9 )
			{
				power = WipiRand.Randf( 55 , 55 );

				StartVib( 200 );

				float angle = WipiTools.GetAngle360( 0 , 0 , b.mForce.x , b.mForce.z );

				// Skill 9 also pushes the hitter 15 units along the ball's incoming direction.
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

					// Outside boss fights, long rallies let the opponent hit deliberate misses:
					// chance (hits − 10)/4%, so 5% at 30 hits. These go wide, long or into the
					// net.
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

						enemyTrick = true;
					}
				}

				// After any rally hit in a normal game, the safe zone becomes the receiving half:
				// z 454 to 903 or 0 to 448 between the safe lines.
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
									// Perfect user swings step through eight combo sounds; the
									// eighth also plays the closing sound.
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
					// Ball skills leave court objects. In connected PVP only the hitter's side
					// creates them, and the peer makes its copies from packet 1008.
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

			// The incoming ball's skill is used up; any new item below replaces it.
			b.ResetActiveSkill();

			if ( mGameState != 6 )
			{
				// An activated item takes priority over a ready skill; the host is told when the
				// user uses one.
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
				// Items other than 12 ride on the ball; 12 instead spawns a mirrored twin below.
				if ( itemID > 0 && itemID != 12 )
				{
					b.SetActiveSkill( itemID );
				}

				switch ( itemID )
				{
					// spin
					case 6 :
					{
						// Spin curves 25 to 30 units toward the far side of the target.
						float spin = WipiRand.Rand( 25 , 30 );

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
						// The twin shot keeps its aim at least 90 from centre: x 150 becomes 118,
						// and 260 becomes 298.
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

		// Both courts now follow this ball.
		this.SetTargetBall( b , 0 );

		this.SetTargetBall( b , 1 );

		// Speed grows with distance and shrinks with strength: power 28, strength lerp 0.5 and
		// distance 722.4 give (28 − 7)·1 = 21.
		float speed = (power - c.GetAvility_Str_Lerp() * power * 0.5f)
			* WipiTools.ABS( WipiTools.GetLen( b.mPosition.x , b.mPosition.z , tx , tz ) ) / 722.4f;

		// In single-player, non-boss play, a perfect user hit may turn super: 15% from motions 0
		// or 3 at combo power 499.5 or more, 20% overhead, 15% from serve motion 17.
		if ( c.CHARA_IsUser && (mPVP == false || mNetworkVsUserID == null) && !mBossStage && c.CHARA_ComboScore == 0 )
		{
			switch ( c.CHARA_Motion )
			{
				case 0 :
				case 3 :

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

		// The ball now belongs to the other court; its hit count, bounces and net flag reset and
		// it records who hit it and how.
		b.BALL_HitCount++;

		b.BALL_Bound = 0;

		b.BALL_Net = 0;

		b.BALL_Court = (c.CHARA_Court == 0) ? 1 : 0;

		b.BALL_Swing = c.CHARA_Motion;

		b.BALL_ComboScore = c.CHARA_ComboScore;

		b.BALL_LastHitChara = c;

		b.m3dObject.SetRotateX( WipiRand.Randf( 0 , 360 ) );
		b.m3dObject.AddRotateY( WipiRand.Randf( 0 , 360 ) );
		b.m3dObject.AddRotateZ( WipiRand.Randf( 0 , 360 ) );

		// Rally shots raise speed by 3 until the ball yields a move line; serves and trick shots
		// are fired once.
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
			// The twin copies the ball and flies to the mirrored x: a target at 118 sends the twin
			// to 298. Half the time it becomes the receivers' target.
			Ball nb = new Ball( b );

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

		// The partner drops any ready motion and follows the new ball.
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

		if ( this.mGameState == 6 )
		{
			// In a ball replay the ball is restored from the stored shot, so it retraces the
			// user's real path.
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
				// A user's hit is stored for later replays.
				mLastHitBall.Restore( b );
				mLastHitBall.EnableBoundPoint( b.BALL_BoundPointX , b.BALL_BoundPointY , b.BALL_BoundPointZ );
			}
			else if ( c.IsUserTeam() )
			{
				GetUserCharacter().ResetAI();

				GetUserCharacter().ResetReadyMotion();
			}
		}

		if ( this.mGameState == 4 )
		{
			Character cp = this.GetComCharacter();

			if ( cp != null && c.IsUserTeam() )
			{
				// User hits damage a boss by score: 30 perfect, 15 nice, 10 bad; zero HP starts
				// the knock-out state.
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

		// Each PVP device reports only its own team's hits.
		if ( mPVP && mNetworkVsUserID != null )
		{
			if ( c.IsUserTeam() )
			{
				SendGamePacket( 1004 );
			}
		}
	}

    @Override
    public void onBound(Ball ball, int types, int serviceState) {
        // Ground bounces (types up to 2) during play or replay raise a spark.
        if ((mGameState == 4 || mGameState == 6) && types <= 2) {
            AddEffect(OBJECTTYPE_EFFECT_BALLBOUNDSPARK, ball.mPosition.x, -1, ball.mPosition.z);
        }

        // Twin balls vanish on a second bounce or when out; dummy balls vanish on a second bounce.
        if (ball.BALL_ActiveSkill == 12) {
            if (types >= 2 || !CheckBallIn(ball)) {
                ball.Release();
            }

            return;
        } else if (ball.mType == 102) {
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

                    while ((character = GetCharacter(index++)) != null) {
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

                    ball.SetScale(ball.mScale.x / 8.0F, ball.mScale.x / 8.0F, ball.mScale.x / 8.0F);
                    ball.ResetActiveSkill();

                    AddEffect(OBJECTTYPE_EFFECT_BOMB, ball.mPosition.x, -1, ball.mPosition.z + 10);
                    AddObject(new ObjectHole(1004, ball.mPosition.x, ball.mPosition.z, 35));
                } else {
                    PlaySound(SOUND_BOUND1, false);

                    if (ball.BALL_ActiveSkill == 9) {
                        AddObject(new ObjectHole(1004, ball.mPosition.x, ball.mPosition.z, 35));
                        AddEffect(OBJECTTYPE_EFFECT_POWER, ball.mPosition.x, 0, ball.mPosition.z);
                    } else {
                        AddObject(new ObjectHole(1004, ball.mPosition.x, ball.mPosition.z, 8));
                    }
                }

                // First bounce of the real ball: serve rules apply while serveState is 1, and a
                // first bounce outside the safe zone in play shows message 9.
                if (mGameType == 0 && ball.mType == 101 && GetGameMessage() == null) {
                    if (ball.BALL_ActiveSkill == 6 || ball.BALL_ActiveSkill == 11) {
                        ball.ResetActiveSkill();
                    }

                    if (serviceState == 0) {
                        if (mPVP == false && mGameState == 3) {
                            DeleteServiceGauge();
                            SetGameMessage(2);
                        }
                    } else if (serviceState == 1) {
                        if (CheckBallIn(ball)) {
                            // A serve that touched the net but landed in is taken back
                            // (mServiceCount goes down by 1) and shows message 4, which repeats
                            // the serve.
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
                            // A serve that lands out gives message 2 (serve again) on the first
                            // attempt and message 3 (point) after that.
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
                // Second bounces move tutorial steps on; at step 2, a ball bouncing twice on the
                // user's side restarts the serve.
                if (mTutorial == 1 || mTutorial == 2) {
                    if (mTutorialStep == 2) {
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

                    if ((mTutorial == 1 && mTutorialStep < 5) || (mTutorial == 2 && mTutorialStep < 14)) {
                        return;
                    }

                    // A second bounce ends the point in favour of the court that did not receive
                    // it. User winners and the user's own misses go through a replay timer first.
                    if (mGameState == 4) {
                        if (ball.BALL_Court == GetUserCharacter().CHARA_Court) {
                            SetCurrentCombo(0);
                        }

                        // A connected PVP device only scores bounces on its own court and tells
                        // the peer with packet 1005; without a link each side scores every bounce.
                        if (mPVP) {
                            if (mNetworkDisconnectCheck == 0 && mNetworkVsUserID != null) {
                                if (ball.BALL_Court == GetUserCharacter().CHARA_Court) {
                                    SetPointUp(1);
                                    SendGamePacket(1005);
                                }
                            } else {
                                if (ball.BALL_Court == GetUserCharacter().CHARA_Court) {
                                    SetPointUp(1);
                                } else {
                                    SetPointUp(0);
                                }
                            }
                        } else {
                            if (ball.BALL_LastHitChara.CHARA_IsUser && (ball.BALL_Swing == 7 || ball.BALL_Swing == 0 || ball.BALL_Swing == 3 || ball.BALL_Swing == 1 || ball.BALL_Swing == 2)) {
                                mReplayWinnerCourt = (ball.BALL_Court != 0) ? 0 : 1;
                                AddTimer(500, 0, this);
                            } else {
                                if (ball.BALL_Court == GetUserCharacter().CHARA_Court) {
                                    mReplayWinnerCourt = (ball.BALL_Court != 0) ? 0 : 1;
                                    AddTimer(500, 0, this);
                                } else {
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
            // Messages 2 and 4 lead to another serve; 5 to 7 to the next point's serve; 3 and 9
            // award the point (via a replay when the ball ended on the opponent's court).
            case 2:
            case 4:
                SetServicePosition();
                break;
            case 3:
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
            case 5:
            case 6:
            case 7:
                SetServiceCharacter(mServiceCharacer, mReceiveCharacer);
                break;
            case 8:
            case 10:
            case 13:
            case 14:
                // A tutorial loss loops back to its explanatory scene instead of ending.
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

                // World-tour experience scales with the points won: 0 to 3 points give 20% to 80%,
                // and 4 or more give 100%. 500 experience at 1 point becomes 200.
                if (mLeague == 0 && mCardSocketSet.getCount() > 0 && mExp > 0) {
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
                    // With no experience to give, the board's close handler runs at once.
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
            // Timer 0: a point won by the opponent plays the loser replay. A user winner near a
            // side line or the far line may get the ball replay (30%); otherwise one of four shots
            // is picked at random.
            if (mReplayWinnerCourt == GetComCharacter().CHARA_Court) {
                SetReplay(6, 1, mReplayWinnerCourt);
            } else {
                if (((WipiTools.ABS(mLastHitBall.BALL_BoundPointX - SAFELINE_LEFT) < 40) || (WipiTools.ABS(mLastHitBall.BALL_BoundPointX - SAFELINE_RIGHT) < 40) || (WipiTools.ABS(mLastHitBall.BALL_BoundPointZ - SAFELINE_TOP) < 40))
                        && mLastHitBall.BALL_ActiveSkill != 10 && mLastHitBall.BALL_ActiveSkill != 11 && WipiRand.CheckPercent(30)) {
                    SetReplay(4, 1, mReplayWinnerCourt);
                } else {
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
            if (mGameState == 2 && mServiceCharacer == GetUserCharacter()) {
                TouchSwing(0);
            }
        } else if (type == 2) {
            // 멀티 연결 끊김 체크
            if (mPVP && mNetworkDisconnectCheck == 0) {
                mNetworkDisconnectCheck = 1;
                mNetworkDisconnectDraw = true;
            }
        }
    }

    @Override
    public void onButtonTouch(SkillButton button) {
        // Skill buttons do nothing in auto mode or during a quick swing.
        if (mAuto) {
            return;
        }

        if (IsFastSwing()) {
            return;
        }

        if (mGameState == 4) {
            Character character = GetUserCharacter();

            // A skill swing needs play, control, a live swing target, no other ready skill, a
            // grounded user free of status 6, and a fully cooled skill.
            if (CheckControlable() && GetSwingTarget() != null && GetReadySkillButton() == null && character.CHARA_Status[6] == 0 && character.mPosition.y > -character.mScale.y / 2.0f - 1 && button.GetCharacterSkill().GetCooldownLerp() == 1) {
                switch (mTutorial) {
                    case 1:
                    case 2:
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

                // The flag makes TouchSwing send the skill-swing packet; it is cleared once the
                // zoom-in starts.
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
        // The first tutorial steps forward as the prize layer changes step.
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
            ((PrizeLayer) GetChild(OBJECTTYPE_PRIZELAYER)).SetTutorial(0);
        }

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
            if ((mTutorialStep == 7 || mTutorialStep == 8) && type == 1) {
                lShouldShow = false;

                SetTutorial(1, 8);
            }
        }

        return lShouldShow;
    }

    @Override
    public void onPrizeLayerDistroy() {
        // Boss fights end after a win, after one continue, or with no tickets; otherwise the
        // continue board opens.
        if (mBossStage) {
            if (mGameScore[0] > mGameScore[1] || mBossContinueCount > 0 || mBossContinueTicketCount <= 0) {
                Exit(false);
            } else {
                AddPopupChild(new BossResultBoard(this));
            }
        } else {
            AddPopupChild(new WorldTourResultBoard(mRound, mGameScore[0] > mGameScore[1], mRetry && mRound < mTotalRound, this));
        }
    }

    @Override
    public void onPrizeLayerRetry() {
        if (mGameStageSendListener != null) {
            // Retry type 0 in the first tutorial, 10 otherwise.
            int lRetryType = mTutorial == 1 ? 0 : 10;

            mGameStageSendListener.onGameStageSend_LoadingOn();
            mGameStageSendListener.onGameStageSend_WorldTour_RetryPrize(lRetryType);
        } else {
            ((PrizeLayer) GetChild(OBJECTTYPE_PRIZELAYER)).Retry();
        }
    }

	/////////////////////////////////////////////////////////////////////////////////////////////////////
	//월드투어 결과판
	public void onWorldTourResultBoardButtonTouch(int selIndex)
	{
		if(mGameStageSendListener != null)
		{
			switch(selIndex)
			{
				case 1:	//retry
				{
					mGameStageSendListener.onGameStageSend_LoadingOn();
					
					//재도전 불가 시 해당 타입별로 재설정
					if(mRetry == false || mRound >= mTotalRound)mGameStageSendListener.onGameStageSend_WorldTour_RetryGame(0);
					else mGameStageSendListener.onGameStageSend_WorldTour_RetryGame(5);
				}break;
				
				case 2:	//next game
				{
					mGameStageSendListener.onGameStageSend_LoadingOn();
					mGameStageSendListener.onGameStageSend_WorldTour_NextGame();
				}break;
			}
		}
		else Exit(false);
	}
	public void onWorldTourResultBoardDistroy(int resultState)
	{
		// Result 1 restarts the match: scores, stamina and skills reset, court objects are cleared
		// and a new serve starts. Other results exit.
		if(resultState == 1)
		{
			DeleteDarkBackground(0.0f);			
			mGameScore[0] = mGameScore[1] = 0;
			mGamePoint[0] = mGamePoint[1] = 0;
			if(mGameBasePoint[0] >= 0 && mGameBasePoint[0] <= 3)	mGamePoint[0] = mGameBasePoint[0];
			if(mGameBasePoint[1] >= 0 && mGameBasePoint[1] <= 3)	mGamePoint[1] = mGameBasePoint[1];
			RefreshScoreBoard();
			
			Character troopA = GetUserCharacter();
			if(troopA != null)
			{
				troopA.ResetStatus();
				troopA.StaminaUp(10000);
				for(int i = 0; true; i++)
				{
					CharacterSkill skill = troopA.GetSkill(i);
					if(skill == null)break;
					else
					{
						if(troopA.IsUserTeam() == true)skill.FullCooldown();
						else skill.ResetCooldown();						
					}
				}
			}
			
			Character troopA1 = GetUserPet();
			if(troopA1 != null)
			{
				troopA1.ResetStatus();
				troopA1.StaminaUp(10000);
				for(int i = 0; true; i++)
				{
					CharacterSkill skill = troopA1.GetSkill(i);
					if(skill == null)break;
					else
					{
						if(troopA1.IsUserTeam() == true)skill.FullCooldown();
						else skill.ResetCooldown();						
					}
				}
			}

			Character troopB = GetComCharacter();
			if(troopB != null)
			{
				troopB.ResetStatus();
				troopB.StaminaUp(10000);
				for(int i = 0; true; i++)
				{
					CharacterSkill skill = troopB.GetSkill(i);
					if(skill == null)break;
					else
					{
						if(troopB.IsUserTeam() == true)skill.FullCooldown();
						else skill.ResetCooldown();						
					}
				}
			}
			
			Character troopB1 = GetComPet();
			if(troopB1 != null)
			{
				troopB1.ResetStatus();
				troopB1.StaminaUp(10000);
				for(int i = 0; true; i++)
				{
					CharacterSkill skill = troopB1.GetSkill(i);
					if(skill == null)break;
					else
					{
						if(troopB1.IsUserTeam() == true)skill.FullCooldown();
						else skill.ResetCooldown();						
					}
				}
			}

			//남은 오브젝트 제거 (제거 시 같은 인덱스를 다시 확인)
			for(int i = 0; true; i++)
			{
				PhysicsObject obj = GetObject(i);
				if(obj == null)break;				
				// Item boxes and court objects 1001 to 1009 are released; the index steps back
				// each time so the next object in that slot is checked.
				switch(obj.mType)
				{
					case 1001:
					case 1002:
					case 1003:
					case 1004:
					case 1005:
					case 1006:
					case 1007:
					case 1008:
					case 1009:
					{
						obj.Release();
						i--;
					}break;
				}
			}
			
			SetServiceCharacter(mServiceCharacer, mReceiveCharacer);
		}
		else Exit((resultState == 2));
	}
	
	
	
	//챔피온쉽 결과판
	public void onChampionshipResultBoardDistroy(int resultState)
	{
		// In PVP the room is left first, and Step finishes the exit after onLeftRoom.
		if(mGRM != null && mEndNetworkGameStep == 0)
		{
			if(mGameStageSendListener != null)mGameStageSendListener.onGameStageSend_LoadingOn();
			mEndNetworkGameStep = 1;
			mGRM.leave();
		}
		else Exit((resultState == 2));
	}
	public void onChampionshipResultBoardButtonTouch(int selIndex)
	{
		if(mGameStageSendListener != null)
		{
			switch(selIndex)
			{
				case 2:	//next game
				{
					mGameStageSendListener.onGameStageSend_LoadingOn();
					mGameStageSendListener.onGameStageSend_Championship_NextGame();
				}break;
			}
		}
		else Exit(false);
	}
	
	
	
	//보스 결과판
	public void onBossResultBoardDistroy(int resultState)
	{
		// A continue spends a ticket and restarts the match the same way a world-tour retry does.
		if(resultState == 1)
		{
			Analytics.SendEvent("GameScore_BossContinue", GetStageTitle(), "ContinueTicketCount : " + mBossContinueTicketCount);
			mBossContinueCount++;
			mBossContinueTicketCount--;
			
			if(mGameStageSendListener != null)mGameStageSendListener.onGameStageSend_Boss_Continue();		
			
			DeleteDarkBackground(0.0f);			
			mGameScore[0] = mGameScore[1] = 0;
			mGamePoint[0] = mGamePoint[1] = 0;
			if(mGameBasePoint[0] >= 0 && mGameBasePoint[0] <= 3)	mGamePoint[0] = mGameBasePoint[0];
			if(mGameBasePoint[1] >= 0 && mGameBasePoint[1] <= 3)	mGamePoint[1] = mGameBasePoint[1];
			RefreshScoreBoard();
			
			Character troopA = GetUserCharacter();
			if(troopA != null)
			{
				troopA.ResetStatus();
				troopA.StaminaUp(10000);
				for(int i = 0; true; i++)
				{
					CharacterSkill skill = troopA.GetSkill(i);
					if(skill == null)break;
					else
					{
						if(troopA.IsUserTeam() == true)skill.FullCooldown();
						else skill.ResetCooldown();						
					}
				}
			}
			
			Character troopA1 = GetUserPet();
			if(troopA1 != null)
			{
				troopA1.ResetStatus();
				troopA1.StaminaUp(10000);
				for(int i = 0; true; i++)
				{
					CharacterSkill skill = troopA1.GetSkill(i);
					if(skill == null)break;
					else
					{
						if(troopA1.IsUserTeam() == true)skill.FullCooldown();
						else skill.ResetCooldown();						
					}
				}
			}

			Character troopB = GetComCharacter();
			if(troopB != null)
			{
				troopB.ResetStatus();
				troopB.StaminaUp(10000);
				for(int i = 0; true; i++)
				{
					CharacterSkill skill = troopB.GetSkill(i);
					if(skill == null)break;
					else
					{
						if(troopB.IsUserTeam() == true)skill.FullCooldown();
						else skill.ResetCooldown();						
					}
				}
			}
			
			Character troopB1 = GetComPet();
			if(troopB1 != null)
			{
				troopB1.ResetStatus();
				troopB1.StaminaUp(10000);
				for(int i = 0; true; i++)
				{
					CharacterSkill skill = troopB1.GetSkill(i);
					if(skill == null)break;
					else
					{
						if(troopB1.IsUserTeam() == true)skill.FullCooldown();
						else skill.ResetCooldown();						
					}
				}
			}

			//남은 오브젝트 제거 (제거 시 같은 인덱스를 다시 확인)
			for(int i = 0; true; i++)
			{
				PhysicsObject obj = GetObject(i);
				if(obj == null)break;				
				switch(obj.mType)
				{
					case 1001:
					case 1002:
					case 1003:
					case 1004:
					case 1005:
					case 1006:
					case 1007:
					case 1008:
					case 1009:
					{
						obj.Release();
						i--;
					}break;
				}
			}
			
			SetServiceCharacter(mServiceCharacer, mReceiveCharacer);
		}
		else Exit(false);		
	}
	public void onBossResultBoardButtonTouch(int selIndex)
	{
		if(mGameStageSendListener == null)
		{
			Exit(false);
		}
		else
		{
			BossResultBoard resultboard = (BossResultBoard)GetChild(OBJECTTYPE_BOSSRESULTBOARD);
			resultboard.closeWindow();
		}
	}
	
	
	//랭킹 보드판
	public void onRankingBoardDistroy(int resultState)
	{
		if(mGameStageSendListener != null)
		{
			switch(resultState)
			{
				case 0:
				{		
					Exit(false);
				}break;
				
				case 1:
				{
					AddPopupTextWindow(LoadText(25), 1, this).SetUserData(OBJECTTYPE_TEXTWINDOW_BOAST);
				}break;
			}
		}
	}

	
	public void Exit(boolean win)
	{		
		// With a host the result goes back through the listener; standalone, the stage releases
		// itself and opens the main menu in its parent.
		if(mGameStageSendListener != null)
		{
			GameResult result = new GameResult();
			result.mScore = mScore;
			result.bSuccess = (mGameScore[0] > mGameScore[1] ? true : false);
			result.mDraw = mNetworkDisconnectDraw;
			result.mCoin = mMoveCoinCount;
			result.mBossContinueCount = mBossContinueCount;
			mGameStageSendListener.onGameStageSend_End(result, win);
		}
		else
		{
			// The parent and its screen rectangle are read before Release, which detaches this
			// stage.
			BaseObject parent = GetParent();
			XYWHi xywhi = parent.GetScreenXYWHi();
			Release();
			parent.AddChild(new MainMenuPage(xywhi.X, xywhi.Y, xywhi.W, xywhi.H));
		}
	}
	public BaseDarkBackground AddDarkBackground(int alpha)
	{
		BaseDarkBackground darkBackground = new BaseDarkBackground(alpha);
		darkBackground.SetUserData(OBJECTTYPE_DARKBACKGROUND);
		AddChild(darkBackground);
		return darkBackground;
	}
	public void DeleteDarkBackground(float drawDepth)
	{
		for(int i = 0; true; i++)
		{
			BaseObject darkBackground = GetChild(OBJECTTYPE_DARKBACKGROUND, i);
			if(darkBackground == null)break;
			// Only backgrounds at the given draw depth are released, so the menu's depth-1
			// background and the results' depth-0 background are independent.
			if(darkBackground.GetDrawDepth() == drawDepth)darkBackground.Release();
		}
	}
	public BaseDarkBackground AddInstantDarkBackground(int alpha)
	{
		BaseDarkBackground darkBackground = new BaseDarkBackground(alpha);
		darkBackground.SetUserData(OBJECTTYPE_INSTANTDARKBACKGROUND);
		AddChild(darkBackground);
		return darkBackground;
	}
	public void DeleteInstantDarkBackground()
	{
		BaseObject darkBackground = GetChild(OBJECTTYPE_INSTANTDARKBACKGROUND);
		if(darkBackground != null)darkBackground.Release();
	}
	public void AddGameMenu()
	{
		// PVP cannot pause, so the menu opens over live play.
		if(mPVP == false)
		{
			mPause = true;
			StopLoopSP();
		}
		AddPopupChild(new GameMenuBoard(this));
	}
	public void SkipPause()
	{
		if(mPVP == false)
		{
			mPause = true;
			StopLoopSP();
		}
	}
	public void SkipResume()
	{
		mPause = false;
		// The gauge sound restarts only if a serve gauge is on screen.
		if(mGameState == 2 && GetServiceGauge() != null)mServiceGaugeSoundId = PlaySound(SOUND_POWERGAUGE, true);
	}
	public GameMenuBoard GetGameMenu()
	{
		return (GameMenuBoard)GetChild(OBJECTTYPE_GAMEMENUBOARD);
	}
	public void AddSetupMenu()
	{
		AddPopupChild(new GameSetupBoard(mSetupBgm, mSetupSfx, mSetupVib, false, this));
	}
	public void AddTextWindow_GoMainMenu()
	{
        GlobalTextWindow window;
		window = AddPopupTextWindow(LoadText(8), 1, this);
		window.SetUserData(OBJECTTYPE_TEXTWINDOW_GOMAINMENU);
		window.SetDrawDepth(1.0f);
	}
	public GlobalTextWindow AddPopupTextWindow(String strWords, int iType, GlobalTextWindowListener globalTextWindowListener){return AddPopupTextWindow(strWords, iType, false, globalTextWindowListener);}
	public GlobalTextWindow AddPopupTextWindow(String strWords, int iType, boolean bShowShadow, GlobalTextWindowListener globalTextWindowListener)
	{
		BaseDarkBackground darkBackground = null; 
		// A shadowed window owns its own dark background.
		if(bShowShadow)darkBackground = new BaseDarkBackground(200);
		
		GlobalTextWindow window = new GlobalTextWindow(340.0f, 150.0f, 600.0f, 500.0f, strWords, iType, darkBackground, globalTextWindowListener);
		AddPopupChild(window);
		
		return window;
	}
	public void CheckGameStageRecvFail(int errorCode)
	{
		// Error codes from the host: 1 plain notice, 2 full inventory, 3 to 6 show the asset bar
		// with a buy offer for each currency.
		switch(errorCode)
		{
			case 1:					AddPopupTextWindow(LoadText(26), 2, true, null);break;
			case 2:					AddPopupTextWindow(LoadText(31), 2, true, this).SetUserData(OBJECTTYPE_TEXTWINDOW_BUY_INVENTORY);break;
			case 3:
			{
				AddInstantDarkBackground(200);
				if(mGameStageSendListener != null)mGameStageSendListener.onGameStageSend_ShowAsset();
				AddPopupTextWindow(LoadText(27), 1, this).SetUserData(OBJECTTYPE_TEXTWINDOW_BUY_COIN);
			}break;
			case 4:
			{
				AddInstantDarkBackground(200);
				if(mGameStageSendListener != null)mGameStageSendListener.onGameStageSend_ShowAsset();
                GlobalTextWindow window;
				window = AddPopupTextWindow(LoadText(28), 1, this);
				window.SetUserData(OBJECTTYPE_TEXTWINDOW_BUY_GOLDBAR);
			}break;
			case 5:
			{
				AddInstantDarkBackground(200);
				if(mGameStageSendListener != null)mGameStageSendListener.onGameStageSend_ShowAsset();
				AddPopupTextWindow(LoadText(29), 1, this).SetUserData(OBJECTTYPE_TEXTWINDOW_BUY_LIGHTNING);
			}break;
			case 6:
			{
				AddInstantDarkBackground(200);
				if(mGameStageSendListener != null)mGameStageSendListener.onGameStageSend_ShowAsset();
                GlobalTextWindow window;
				window = AddPopupTextWindow(LoadText(30), 1, this);
				window.SetUserData(OBJECTTYPE_TEXTWINDOW_BUY_FIST);
			}break;
		}
	}
	
	//인터페이스
	public void onGameMenuBoardDistroy(int resultState)
	{
		switch(resultState)
		{
			// Continue removes the depth-1 background, unpauses and restarts the gauge sound if
			// needed; give up exits.
			case 0:	//continue
			{
				DeleteDarkBackground(1.0f);
				mPause = false;
				if(mGameState == 2 && GetServiceGauge() != null)mServiceGaugeSoundId = PlaySound(SOUND_POWERGAUGE, true);
			}break;
			
			case 1:	//give up
			{
				Exit(false);
			}break;
		}
	}
	public void onChangeSetup(int bgm, int sfx, int vib)
	{
		// −1 leaves a setting unchanged. Music volume is 2 when on and 0 when off, and turning
		// vibration on gives a 200 ms test.
		if(bgm != -1)
		{
			mSetupBgm = bgm;		
			if(mSetupBgm == 1)	SetVolumeMP(2);
			else				SetVolumeMP(0);
		}
		if(sfx != -1)
		{
			mSetupSfx = sfx;
		}
		if(vib != -1)
		{
			mSetupVib = vib;
			if(mSetupVib == 1)	StartVib(200);
		}
		
		if(mGameStageSendListener != null)mGameStageSendListener.onGameStageSend_ChangeSetup(mSetupBgm, mSetupSfx, mSetupVib);
	}
	public void onGlobalTextButtonTouch(BaseObject button, boolean bYes)
	{
		PlaySound(SOUND_MENU_SELECT, false);
	}

	@Override
	public void onGlobalTextWindowClose(BaseObject pWindow, boolean pPositive) {
		BaseObject child = pWindow;

		
		// The window's tag decides what closing it means. Child is cleared whenever Exit has
		// already released the stage.
		switch (child.GetUserData()) 
		{
		case OBJECTTYPE_TEXTWINDOW_DISCONNECT1:
			Exit(false);
			child = null;
			break;
		
		case OBJECTTYPE_TEXTWINDOW_GOMAINMENU:
			if(pPositive == true)
			{
				Exit(false);
				child = null;
			}
			else
			{
				// 게임 메뉴 팝업을 띄운다.
				AddGameMenu();
			}
			break;
			
		case OBJECTTYPE_TEXTWINDOW_BUY_COIN:
			if(mGameStageSendListener != null)
			{
				mGameStageSendListener.onGameStageSend_HideAsset();
			}
			
			if(pPositive)
			{
				if(mGameStageSendListener != null)
				{
					mGameStageSendListener.onGameStageSend_ShowBuyCoin();
				}
			}
			break;
			
		case OBJECTTYPE_TEXTWINDOW_BUY_GOLDBAR:
			if(mGameStageSendListener != null)
			{
				mGameStageSendListener.onGameStageSend_HideAsset();
			}
			
			if(pPositive)
			{
				if(mGameStageSendListener != null)
				{
					mGameStageSendListener.onGameStageSend_ShowBuyGoldBar();
				}
			}
			break;
			
		case OBJECTTYPE_TEXTWINDOW_BUY_LIGHTNING:
			if(mGameStageSendListener != null)
			{
				mGameStageSendListener.onGameStageSend_HideAsset();
			}
			
			if(pPositive)
			{
				if(mGameStageSendListener != null)
				{
					mGameStageSendListener.onGameStageSend_ShowBuyLightning();
				}
			}
			break;
			
		case OBJECTTYPE_TEXTWINDOW_BUY_FIST:
			if(mGameStageSendListener != null)
			{
				mGameStageSendListener.onGameStageSend_HideAsset();
			}
			
			if(pPositive)
			{
				if(mGameStageSendListener != null)
				{
					mGameStageSendListener.onGameStageSend_ShowBuyFist();
				}
			}
			break;
	
		case OBJECTTYPE_TEXTWINDOW_BUY_INVENTORY:
			if(mGameStageSendListener != null)
			{
				mGameStageSendListener.onGameStageSend_HideAsset();
			}
			break;
			
		case OBJECTTYPE_TEXTWINDOW_BOAST: 
			if(pPositive == true)
			{
				mGameStageSendListener.onGameStageSend_LoadingOn();
				mGameStageSendListener.onGameStageSend_Championship_Boast(mLoserPlayerUnit);
			}
			else
			{
				Exit(false);
				child = null;	
			}	
			break;
			
		case OBJECTTYPE_TEXTWINDOW_BOAST_RESULT:
			Exit(false);
			child = null;
			break;
			
		// The peer left: play is cleared and the user wins 4–0. SetPointUp then adds a fifth
		// point, which ends the match.
		case OBJECTTYPE_TEXTWINDOW_DISCONNECT2:
			StopLoopSP();
			
			if(GetBall() != null)
			{
				GetBall().Release();
			}
			
			if(GetServiceGauge() != null)
			{
				GetServiceGauge().Release();
			}
			
			if(GetGameMessage() != null)
			{
				GetGameMessage().Release();
			}
			
			SetGameState(0);
			mGamePoint[0] = 4;
			mGamePoint[1] = 0;
			
			SetPointUp(0);
			break;
		}


		// Any window not already cleared is released, along with the instant background.
		if(child != null)
		{
			child.Release();
		}
		
		DeleteInstantDarkBackground();
	}

	
	@Override
	public void onGameStageRecv_Championship_NextGame(int pResult) 
	{
		if(mGameStageSendListener != null)
		{
			mGameStageSendListener.onGameStageSend_LoadingOff();
		}
		
		if(pResult == 0)
		{
			Exit(true);
		}
		else
		{
			CheckGameStageRecvFail(pResult);
		}
	}

	@Override
	public void onGameStageRecv_Championship_PointUp(long pQueryID) 
	{
		Log("@#$#$", "------------onGameStageRecv_Championship_PointUp : " + pQueryID);
		
		if(mGameStageSendListener != null)
		{
			mGameStageSendListener.onGameStageSend_LoadingOff();
		}

        // Only one championship board opens, whatever number of replies arrive.
        if(GetChild(OBJECTTYPE_CHAMPIONSHIPRESULTBOARD) == null)
        {
            ChampionshipResultBoard championshipResultBoard = new ChampionshipResultBoard(pQueryID, mScore, mWinCount, false, mTutorial == 0 ? false : true, this);
            AddPopupChild(championshipResultBoard);
        }
	}
	
	@Override
	public void onGameStageRecv_Multiplay_PointUp(long pQueryID) 
	{
		Log("@#$#$", "------------onGameStageRecv_Multiplay_PointUp : " + pQueryID);
		
		if(mGameStageSendListener != null)
		{
			mGameStageSendListener.onGameStageSend_LoadingOff();
		}
		
		boolean inviteGame = false;
		
		// Invite and wait matches skip the result board and go straight to leaving the room.
		if(mPVP == true && mGRM != null && mGRM.isInviteGame() == true)
		{
			inviteGame = true;
		}

		if(inviteGame == false && mPvpWait == false)
		{
	        if(GetChild(OBJECTTYPE_CHAMPIONSHIPRESULTBOARD) == null)
	        {
	            ChampionshipResultBoard championshipResultBoard = new ChampionshipResultBoard(pQueryID, mScore, mWinCount, true, mTutorial == 0 ? false : true, this);
	            AddPopupChild(championshipResultBoard);
	        }
		}
		else
		{
			onChampionshipResultBoardDistroy(0);
		}
	}
	
	@Override
	public void onGameStageRecv_WorldTour_NextGame(int pResult) 
	{
		if(mGameStageSendListener != null)
		{
			mGameStageSendListener.onGameStageSend_LoadingOff();
		}
		
		if(pResult == 0)
		{
			WorldTourResultBoard worldTourResultBoard = (WorldTourResultBoard)GetChild(OBJECTTYPE_WORLDTOURRESULTBOARD);
			worldTourResultBoard.closeWindow();
		}
		else
		{
			CheckGameStageRecvFail(pResult);
		}
	}
	
	@Override
	public void onGameStageRecv_WorldTour_RetryGame(int pResult) 
	{
		if(mGameStageSendListener != null)
		{
			mGameStageSendListener.onGameStageSend_LoadingOff();
		}
		
		if(pResult == 0)
		{
			WorldTourResultBoard worldTourResultBoard = (WorldTourResultBoard)GetChild(OBJECTTYPE_WORLDTOURRESULTBOARD);
			worldTourResultBoard.closeWindow();
		}
		else
		{
			CheckGameStageRecvFail(pResult);
		}
	}
	
	@Override
	public void onGameStageRecv_WorldTour_RetryPrize(int pResult) 
	{
		if(mGameStageSendListener != null)
		{
			mGameStageSendListener.onGameStageSend_LoadingOff();
		}
		
		if(pResult == 0)
		{
			PrizeLayer prizeLayer = (PrizeLayer)GetChild(OBJECTTYPE_PRIZELAYER);
			prizeLayer.Retry();
		}
		else
		{
			CheckGameStageRecvFail(pResult);
		}
	}
	
	@Override
	public void onGameStageRecv_GetItem(int pResult, int pIndex, CardData pBonusCardData) 
	{
		if(mGameStageSendListener != null)
		{
			mGameStageSendListener.onGameStageSend_LoadingOff();
		}
	}

	@Override
	public void onGameStageRecv_Championship_Boast(int pResult, PlayerUnit pPlayerUnit) 
	{
		if(mGameStageSendListener != null)
		{
			mGameStageSendListener.onGameStageSend_LoadingOff();
		}
		
		AddPopupTextWindow(LoadText(32), 2, this).SetUserData(OBJECTTYPE_TEXTWINDOW_BOAST_RESULT);
	}
	
	@Override
	public void onCardExpUpBoardDistroy()
	{
		if(mBossStage)
		{
			// 보스 스테이지
			if(mGamePoint[0] > mGamePoint[1])
			{
				int boxID = 5;
				int fist = 10;

				// The first round uses the stage's own box ID; boss wins otherwise get box 5 and
				// 10 fists.
				if(mRound == 1)
				{
					boxID = mBox;
				}
				
				// 결과창을 띄운다.
				PrizeLayer prizeLayer = new PrizeLayer(boxID, fist, 0, fist, 1.0f, GetUserCharacter().GetAvility_Luk_Lerp(), 2, this);
				AddPopupChild(prizeLayer);
			}
			else
			{
				onPrizeLayerDistroy();
			}
		}
		else if(mLeague == 0)
		{
			int fist = 10;
			
			if(mTutorial == 1)
			{
				fist = 0;
			}
			
			if(mGameScore[0] > mGameScore[1])
			{
				int boxID = 0;
				int remainRound = 0;
				float leagueLerp = 0.0f;
				int stage = mStage;

                if(mRound == 1)
                {
                    boxID = mBox;
                }
				
				// Remaining rounds count the current one: 5 rounds in total at round 2 leaves 4.
				remainRound = mTotalRound - mRound + 1;
				leagueLerp = mLeagueLerp;
				
				// 결과창을 띄운다.
				PrizeLayer prizeLayer = new PrizeLayer(boxID, fist, mTutorial, remainRound, leagueLerp, GetUserCharacter().GetAvility_Luk_Lerp(), stage, this);
				AddPopupChild(prizeLayer);
			}
			else
			{
				// 결과창을 띄운다.
				WorldTourResultBoard worldTourResultBoard = new WorldTourResultBoard(mRound, mGameScore[0] > mGameScore[1], mRetry && mRound < mTotalRound, this);
				AddPopupChild(worldTourResultBoard);
			}
		}
		else
		{
			if(mGameStageSendListener != null)
			{
				mGameStageSendListener.onGameStageSend_LoadingOn();
				
				// Championship and PVP results go to the host with mScore, and the host's reply
				// opens the championship board.
				if(mPVP == true || mPvpWait == true)
				{
					mGameStageSendListener.onGameStageSend_Multiplay_PointUp(mScore);
				}
				else
				{
					mGameStageSendListener.onGameStageSend_Championship_PointUp(mScore);
				}
			}
		}
	}
	
	@Override
	public void onCardExpUpComplete()
	{
		if(mGameStageSendListener != null)
		{
			mGameStageSendListener.onGameStageSend_CardExpUp();
		}
	}
	
	@Override
	public void OnButtonClick(BaseButton pButton)
	{
		switch (pButton.GetUserData())
		{
		case OBJECTTYPE_PAUSEBUTTON:
			PlaySound(SOUND_MENU_SELECT, false);
			if(mGameState != 8)
			{
				AddDarkBackground(200).SetDrawDepth(1.0f);
				AddGameMenu();
			}
			
			break;
			
       case OBJECTTYPE_AUTOBUTTON:
		   // Auto mode is shown by a brighter, pulsing button.
		   if (mAuto == false) {
			   mAuto = true;
			   pButton.SetDynamicAlpha(1, 1, 0, 0, 0, 255, 255);
			   pButton.SetDynamicScale(0, 10, 0, 1, -1, 1.0f, 1.0f, 1.25f, 1.25f);
		   } else {
			   mAuto = false;
			   pButton.SetDynamicAlpha(1, 1, 0, 0, 0, 200, 200);
			   pButton.SetDynamicScale(1, 1, 0, 0, 0,1.0f, 1.0f, 1.0f, 1.0f);
		   }
            break;
		}
	}
	
	@Override
	public void onTutorialSceneEvent(TutorialScene pTutorialScene, int pEvent)
	{
		if(pTutorialScene.GetTutorialID() == 4)
		{
			switch (pEvent) 
			{
			case 3:
				GetScoreBoard().Down();
				break;
			}
		}
	}
	
	@Override
	public void onTutorialSceneEnd(TutorialScene pTutorialScene)
	{
		// Each finished tutorial scene sets up the next serve. Scenes 10 and 15 wipe the
		// opponent's score and return to the play step.
		switch (pTutorialScene.GetTutorialID()) 
		{
		case 0:
			SetServiceCharacter(GetUserCharacter(), GetComCharacter());
			break;
		
		case 1:
			mServiceCount = 0;
			SetServicePosition();
			break;
			
		case 2:
			SetServiceCharacter(GetComCharacter(), GetUserCharacter());
			break;

		case 4:
			SetServiceCharacter(GetUserCharacter(), GetComCharacter());
			mTutorialStep += 1;
			break;
			
		case 13:
			SetServiceCharacter(GetUserCharacter(), GetComCharacter());
			GetUserCharacter().GetSkill(0).FullCooldown();
			mTutorialStep += 1;
			break;
			
		case 11:
			SetServiceCharacter(GetComCharacter(), GetUserCharacter());
			break;
			
		case 10:
			mTutorialStep = 5;
			mGamePoint[1] = 0;
			mGameScore[1] = 0;
			
			SetServiceCharacter(mServiceCharacer, mReceiveCharacer);
			break;
			
		case 15:
			mTutorialStep = 14;
			mGamePoint[1] = 0;
			mGameScore[1] = 0;
			
			SetServiceCharacter(mServiceCharacer, mReceiveCharacer);
			break;

		case 9999:
			Exit(false);
			break;
		}
	}

	@Override
	public void onTutorialSceneSkip(TutorialScene pTutorialScene) 
	{
		if(mGameStageSendListener != null)
		{
			mGameStageSendListener.onGameStageSend_Tutorial_Skip();
		}
	}
	
	@Override
	public void onPlayerDisconnected(String participantId) 
	{
		if(mGRM != null)
		{
			mGRM.leave();
		}
	}
	
	@Override
	public void onPeerLeft(String participantId) 
	{
		Log("@@@@", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! 1 : " + participantId);

		// A peer leaving marks 2, or 1 when the one who left is this device.
		if(mNetworkDisconnectCheck == 0 || mNetworkDisconnectCheck == 2)
		{
			mNetworkDisconnectCheck = 2;
			
			// 떠난 참가자가 자신이면 1로 표시한다.
			if(mNetworkMyID != null && participantId != null && mNetworkMyID.equals(participantId) == true)
			{
				mNetworkDisconnectCheck = 1;
			}
		}
		
		if(mGRM != null)
		{
			mGRM.leave();
		}
	}
		
	@Override
	public void onDisconnectedFromRoom() 
	{
		Log("@@@@", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! 2");

		if(mGRM != null)
		{
			mGRM.leave();
		}
	}

/** VS모드 데이터 수신 */
public void NetworkRecvData() {
	 
	// A self-disconnect during a live PVP match turns into the disconnect dialog instead of
	// reading packets.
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
	
	// Drains every packet queued since the last step.
	while (true) {
		
		byte[] data = mGRM.GetRecvedData();
		
		if (data == null) {
			break;
		}
		
		// A packet of exactly 1000 bytes marks the peer as the older protocol.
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
		
		// Every packet starts with type, sender number and send count. Types 1000 to 1007 then
		// carry nine floats: position, force and instant force.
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
				
				// State packets move the opponent; 1000 snaps its position, and the others store
				// the gap for the character to close.
				if (type != 1004 && type != 1006) {
					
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
				// State and move packets are ignored during serve setup (states 1 and 2).
				if (mGameState != 1 &&
					mGameState != 2) {
					
					float angle                 = queue.GetFloat();
					int   Motion                = queue.GetInt();
					int   Stamina               = queue.GetInt();

					User.SetMoveAngle(angle);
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
				// A swing packet counts only while the ball is on the opponent's court; the local
				// hit runs first and is then overwritten with the sender's exact ball state.
				if (Ball != null) {
					if (!Ball.mIsReleased &&
						!User.mIsReleased) {
						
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
							
							onSwingHit(Ball, User);
							
							Ball.SetPosition(x, y, z);
							Ball.SetForce(velocity_x, velocity_y, velocity_z);
							Ball.SetForceInstant(instant_velocity_x, instant_velocity_y, instant_velocity_z);
							Ball.SetSpin(force_x, force_y);
							DeleteMark();
							DeleteSwingTarget();
							RefreshBallMoveLine(Ball, true);
							
							DeleteMark();
							
							Ball.DisableBoundPoint();
							Ball.DisableSmashPoint();
							
							if (bound_point_on) {
								Ball.EnableBoundPoint(bound_point_x, bound_point_y, bound_point_z);
							}
							if (ss_point_on) {
								Ball.EnableSmashPoint(smash_point_x, smash_point_y, smash_point_z);
							
								AddMark(OBJECTTYPE_MARK_STAR, Ball.BALL_SmashPointX,Ball.BALL_SmashPointZ, 50);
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
										if (WipiRand.CheckPercent(50)) {
											SetTargetBall(CloneBall, Ball.BALL_Court);
										}
										break;
									}
									
									Ball.SetActiveSkill(active_skill);
									Ball.SetAliveCount(alive_count);
									Ball.mWRL.SetRandSeed(rand_seed);
									Ball.mTarget.x = target_x;
									Ball.mTarget.y = target_y;
									Ball.mTarget.z = target_z;
									RefreshBallMoveLine(Ball, true);
									
									DeleteMark();
									DeleteSwingTarget();
									CharacterResetAI();
									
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
				
				// A true flag awards court 0 and false awards court 1.
				SetPointUp(queue.GetBoolean() == false ? 1 : 0);
				break;
			/* 상대 준비 */
			case 1006 :
				
				// The peer's ready packet starts the serve and lets every packet type through.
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
				// A serve packet shows the gauge if it is missing, applies the peer's power and
				// releases the serve.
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
				
				switch (Type) {
					case 1005:
						GamePhysicsObject mole_obj = new ObjectMole(1005, object_x, 0, object_z, GetComCharacter().CHARA_Court, GetComCharacter());
						AddObject(mole_obj);
						mole_obj.SetObjectID(ObjectID);
						// Copies carry the sender's object ID. Their countdown of 99999999 steps
						// means a 1009 packet removes them in practice.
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
				
				// Statuses from the peer are set for 99999999 steps and cleared by 1011.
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
				
				AddEffect(EffectType, queue.GetFloat(), queue.GetFloat(), queue.GetFloat());
			
				switch (EffectType) {
					case OBJECTTYPE_EFFECT_ELECTRIC:
						PlaySound(SOUND_ITEM_ELECTRIC, false);
						break;
					case OBJECTTYPE_EFFECT_FIRE:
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
		
		queue.Release();
	}
}

/** VS모드 데이터 송신 - 오브젝트 생성 */
public void SendGamePacket_CreateObject(GamePhysicsObject object) {
	    
	// Creation packets go out only over a live, connected PVP link.
	if (!mPVP || mGRM == null || mNetworkVsUserID == null || mNetworkDisconnectCheck != 0) {
		
		return;
	}
	
	mNetworkData.Clear();
	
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
	
	mNetworkData.Add(1016);
	mNetworkData.Add(mNetworkMyNumber);
	mNetworkData.Add(mNetworkSendCount);
	
	mNetworkData.Add(ObjectID);
	mNetworkData.Add(Court);
	mNetworkData.Add(Color);
	
	SendGamePacket(mNetworkData);
}

    public void SendGamePacket(int no)
    {
        // Writes the header, then the body the receiver expects for that type. 1006 and 1013 carry
        // only the header.
        if (mPVP && mGRM != null && mNetworkVsUserID != null && mNetworkDisconnectCheck == 0) {
            Ball ball = GetBall();
            Character character = GetUserCharacter();
            mNetworkData.Clear();
            mNetworkData.Add(no);
            mNetworkData.Add(mNetworkMyNumber);
            mNetworkData.Add(mNetworkSendCount);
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
            switch (no) {
                case 1005:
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
                    // The ball's alive count is set to 1001 before it is written, so both sides
                    // start skill timing from the same value.
                    ball.SetAliveCount(1001);
                    // With a twin in play, skill 12 is sent so the peer spawns its own twin.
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

    public void SendGamePacket(ByteQueue data){
        if (mPVP && mGRM != null && mNetworkVsUserID != null && mNetworkDisconnectCheck == 0) {
            // Older peers get no object, status, effect, twin or mole packets.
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
            if(!mNetworkVsUserIsReady && WipiTools.GetIntFromByteArray(data.mBuffer, 0) != 1006){
                return;
            }
            boolean success = true;
            try {
                // Score, ready, object and status packets use the reliable channel; serves and
                // swings are sent on both; everything else is unreliable.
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

            // A failed send marks this side as disconnected.
            if (!success) {
                Log("@@@@", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! 3");
                if (mNetworkDisconnectCheck == 0 || mNetworkDisconnectCheck == 2) {
                    mNetworkDisconnectCheck = 1;
                }
            }
        }
    }

    public void PVPDisconnect(boolean vsAlive) {
        // Runs once: stops the silence timer, leaves the room and, if this device joined, clears
        // play and shows the matching dialog.
        if (!mNetworkDisconnected) {
            mNetworkDisconnected = true;
            if (GetTimer(2) != null) {
                GetTimer(2).Release();
            }
            if (mGRM != null) {
                mGRM.leave();
            }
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
                    this.AddInstantDarkBackground(200).SetDrawDepth(10.0f);
                    GlobalTextWindow gtw = this.AddPopupTextWindow(LoadText(33), 2, this);
                    gtw.SetUserData(OBJECTTYPE_TEXTWINDOW_DISCONNECT1);
                    gtw.SetDrawDepth(10.0f);
                } else {
                    this.AddInstantDarkBackground(200).SetDrawDepth(10.0f);
                    GlobalTextWindow gtw = this.AddPopupTextWindow(LoadText(34), 2, this);
                    gtw.SetUserData(OBJECTTYPE_TEXTWINDOW_DISCONNECT2);
                    gtw.SetDrawDepth(10.0f);
                }
            }
        }
    }

    public int GetNetworkObjectID() {
        mNetworkObjectID++;
        // IDs are unique per device: player 1's third object gets 1000003.
        return mNetworkObjectID + mNetworkMyNumber * 1000000;
    }

    public boolean IsMyNetworkObject(GamePhysicsObject gpo) {
        // The player number is recovered by integer division by 1000000.
        return gpo.mObjectID / 1000000 == mNetworkMyNumber;
    }

    public GamePhysicsObject GetNetworkObject(int object_id) {
        int offset = 0;
        PhysicsObject child;
        while ((child = this.GetObject(offset++)) != null) {
            // game object types lie strictly between 1000 and 2000
            if (child.mType > 1000 && child.mType < 2000) {
                if (((GamePhysicsObject) child).mObjectID == object_id) {
                    return (GamePhysicsObject) child;
                }
            }
        }
        return null;
    }

    public String GetStageTitle() {
        // Analytics label such as "worldtour <title>, 4/5, singles", where 4/5 is the current
        // round counted against the total.
        String title = "unknown";
        if (mBossStage) {
            title = "boss " + mDifficulty + "(" + mBossContinueCount + ")";
        } else if (mGuest) {
            title = "guest";
        } else if (mLeague == 0) {
            title = "worldtour " + mLeagueTitle;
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

    @Override
    public int BackPress() {
        // Back closes the top popup first. After that the first dialog found gets event 10001,
        // then boards are closed, and last the pause button opens the menu.
        int result = super.BackPress();

        if (result != -1) {
            return result;
        } else {
            BaseObject child;
            if((child = GetChild(OBJECTTYPE_TEXTWINDOW_DISCONNECT1)) != null){
                GlobalTextWindow gtw = (GlobalTextWindow)child;
                gtw.onWindowEvent(gtw, 10001);
            } else if((child = GetChild(OBJECTTYPE_TEXTWINDOW_DISCONNECT2)) != null){
                GlobalTextWindow gtw = (GlobalTextWindow)child;
                gtw.onWindowEvent(gtw, 10001);
            } else if((child = GetChild(OBJECTTYPE_TEXTWINDOW_GOMAINMENU)) != null){
                GlobalTextWindow gtw = (GlobalTextWindow)child;
                gtw.onWindowEvent(gtw, 10001);
            } else if((child = GetChild(OBJECTTYPE_TEXTWINDOW_BUY_COIN)) != null){
                GlobalTextWindow gtw = (GlobalTextWindow)child;
                gtw.onWindowEvent(gtw, 10001);
            } else if((child = GetChild(OBJECTTYPE_TEXTWINDOW_BUY_GOLDBAR)) != null){
                GlobalTextWindow gtw = (GlobalTextWindow)child;
                gtw.onWindowEvent(gtw, 10001);
            } else if((child = GetChild(OBJECTTYPE_TEXTWINDOW_BUY_LIGHTNING)) != null){
                GlobalTextWindow gtw = (GlobalTextWindow)child;
                gtw.onWindowEvent(gtw, 10001);
            } else if((child = GetChild(OBJECTTYPE_TEXTWINDOW_BUY_FIST)) != null){
                GlobalTextWindow gtw = (GlobalTextWindow)child;
                gtw.onWindowEvent(gtw, 10001);
            } else if((child = GetChild(OBJECTTYPE_TEXTWINDOW_BUY_INVENTORY)) != null){
                GlobalTextWindow gtw = (GlobalTextWindow)child;
                gtw.onWindowEvent(gtw, 10001);
            } else if((child = GetChild(OBJECTTYPE_TEXTWINDOW_BOAST)) != null){
                GlobalTextWindow gtw = (GlobalTextWindow)child;
                gtw.onWindowEvent(gtw, 10001);
            } else if((child = GetChild(OBJECTTYPE_TEXTWINDOW_BOAST_RESULT)) != null){
                GlobalTextWindow gtw = (GlobalTextWindow)child;
                gtw.onWindowEvent(gtw, 10001);
            } else if((child = GetChild(OBJECTTYPE_GAMESETUPBOARD)) != null){
                ((GameSetupBoard)child).Close();
            } else if((child = GetChild(OBJECTTYPE_GAMEMENUBOARD)) != null){
                ((GameMenuBoard)child).Close();
            } else if((child = GetChild(OBJECTTYPE_WORLDTOURRESULTBOARD)) != null){
                ((WorldTourResultBoard)child).Close();
            } else if((child = GetChild(OBJECTTYPE_CHAMPIONSHIPRESULTBOARD)) != null){
                ((ChampionshipResultBoard)child).Close();
            } else if((child = GetChild(OBJECTTYPE_RANKINGRESULTBOARD)) != null){
                ((RankingResultBoard)child).Close();
            } else if((child = GetChild(OBJECTTYPE_CARDEXPUPBOARD)) != null){
                ((CardExpUpBoard)child).Close();
            } else if((child = GetChild(OBJECTTYPE_PRIZELAYER)) != null){
                ((PrizeLayer)child).Close();
            } else if((child = GetChild(OBJECTTYPE_PAUSEBUTTON)) != null){
                OnButtonClick((BaseButton)child);
            }
        }
        return 0;
    }

    /**
     * Has no body, so nothing in this class turns the movie rectangle on.
     */
    public static void InitMovieScreen(Gl2dDraw gl2dDraw) {
    }

    /**
     * Has no body, so vibration requests from this class have no effect.
     */
    public void StartVib(int time) {
    }

    @Override
    public void onCoinGoal(MoveCoin mc) {
        // Arrival sparks scale with the bundle, count + 3 particles, and the counter shows the
        // running total.
        XYWH xywh = mc.GetXYWH();
        int count = mc.GetCoin();
        for (int idx = 0; idx < count + 3; idx++){
            Particle2D p2d = new Particle2D(this, xywh.X, xywh.Y);
            p2d.SetUserData(OBJECTTYPE_PARTICLE2D);
            this.AddChild(p2d);
        }
        CoinCount cct = (CoinCount)this.GetChild(OBJECTTYPE_COINCOUNT);
        if(cct != null){
            cct.SetCount(this.mMoveCoinCount);
        }
    }

    @Override
    public void onVSLayerDestroy(VSLayer vsl) {
        // Finishes the serve setup that the VS-layer path left out of SetServiceCharacterVSLayer.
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

    @Override
    public void onLeftRoom(boolean success) {
        // The first room-left callback moves the exit to step 1, or to 2 if a leave was already
        // under way; Step exits at 2.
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

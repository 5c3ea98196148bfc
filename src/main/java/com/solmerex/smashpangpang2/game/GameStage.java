package com.solmerex.smashpangpang2.game;

import com.solmerex.base.PhysicsWorld;
import com.solmerex.base.TimerListener;
import com.solmerex.base.XYWH;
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

import define.GameStageDefine;
import global.GlobalTextWindowListener;
import tools.BaseButtonListener;

/**
 * Central game world for a match. It owns the shared constants that tag objects, packets, timers,
 * sounds and states, and it receives callbacks from balls, menus, result boards, tutorials and
 * realtime multiplayer through the listed listener interfaces.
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
	 * The court is 416 by 903 units. Every guide line below is expressed in these units, so
	 * changing either size means recomputing those lines.
	 */
	public static final int COURTHEIGHT = 903;

	// 게임 화면 가로 세로 위치 가이드 라인
	public static final int COURTLINE_SERO1 = 0;
	/**
	 * The vertical guide lines are symmetric about the centre 208 (416 / 2). 52 is 416 / 8, and
	 * 364 is 416 - 52, so the side margins stay equal.
	 */
	public static final int COURTLINE_SERO2 = 52;
	public static final int COURTLINE_SERO3 = 208;
	public static final int COURTLINE_SERO4 = 364;
	public static final int COURTLINE_SERO5 = 416;

	/**
	 * The horizontal guide lines split the court around the middle line 451, which is 903 / 2
	 * truncated to an int. The two inner bands are each 243 units (451 - 208 and 694 - 451), while
	 * the outer bands are 208 and 209.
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
	 * Training types follow NORMAL as consecutive values 1 to 4, one for each trained stat.
	 */
	public static final int GAMETYPE_TRAINING_STA = 1;
	public static final int GAMETYPE_TRAINING_STR = 2;
	public static final int GAMETYPE_TRAINING_SPD = 3;
	public static final int GAMETYPE_TRAINING_ACC = 4;

	// 리그
	public static final int LEAGUE_WORLDTOUR = 0;
	/**
	 * These league codes are plain indices starting at 0, so a new league should take the next
	 * free value.
	 */
	public static final int LEAGUE_CHAMPIONSHIP = 1;

	// 언어
	public static final int LANGUAGE_KOR = 0;
	/**
	 * Language codes are consecutive from 0, and the stored language defaults to Korean.
	 */
	public static final int LANGUAGE_ENG = 1;
	public static final int LANGUAGE_JAP = 2;
	public static final int LANGUAGE_CHI = 3;

	// 다시보기 화면 타입
	public static final int REPLAYTYPE_3CUT = 1;
	/**
	 * Replay types start at 1, not 0, so 0 is never a valid replay type.
	 */
	public static final int REPLAYTYPE_ZOOMIN = 2;
	public static final int REPLAYTYPE_AROUND = 3;
	public static final int REPLAYTYPE_BALL = 4;
	public static final int REPLAYTYPE_WIN = 5;
	public static final int REPLAYTYPE_LOSE = 6;

	// 오브젝트 타입
	public static final int OBJECTTYPE_CHARA_PERSON = 1;
	/**
	 * Object type codes are grouped by range. Characters are below 100, balls are in the 100s,
	 * field items are in the 1000s, court fixtures are in the 10000s, effects are in the 20000s,
	 * and interface objects are in the 30000s. A new type should be placed inside its group and
	 * must not reuse an existing value.
	 */
	public static final int OBJECTTYPE_CHARA_PET = 2;
	public static final int OBJECTTYPE_CHARA_TRAINER = 3;

	public static final int OBJECTTYPE_BALL_TENNISBALL = 101;
	public static final int OBJECTTYPE_BALL_DUMMYBALL = 102;
	public static final int OBJECTTYPE_BALL_DUMMYBALL2 = 103;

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
	 * This value sits far outside every other range, so the attack area of a ball-hitting item
	 * cannot collide with any other object type code.
	 */
	public static final int OBJECTTYPE_ATTACKAREA = 1000000; //공치기아이템 어택영역

	/**
	 * Coin is placed at the top of the item range, away from the consecutive item codes 1001 to
	 * 1009, which leaves room for more items below it.
	 */
	public static final int OBJECTTYPE_COIN		= 1999;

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

	public static final int OBJECTTYPE_SCREENEFFECT_FOCUS = 20100;
	public static final int OBJECTTYPE_SCREENEFFECT_BLACK = 20101;

	/**
	 * This code lies after the screen effects (20100s) and before the interface objects (30000s).
	 */
	public static final int OBJECTTYPE_LASTDRAWOBJECT = 20200;

	/**
	 * Interface objects run consecutively from 30000 to 30036, so the next new one should take
	 * 30037.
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
	 * Stage codes are consecutive from 0, one for each court theme.
	 */
	public static final int STAGE_MUSHROOM = 1;
	public static final int STAGE_ASIATOWN = 2;
	public static final int STAGE_COOKIE = 3;

	// 타이머
	public static final int TIMER_GAMEMESSAGE = 0;
	/**
	 * Timer ids are small consecutive integers passed through the TimerListener callback to tell
	 * timers apart.
	 */
	public static final int TIMER_NETWORKSERVICE = 1;
	public static final int TIMER_DISCONNECTCHECK = 2;

	// 연결 끊김 검사 결과
	public static final int DISCONNECTCHECK_CONNECTED = 0;
	/**
	 * Possible results of the disconnect check: the link is fine, this device dropped, or the
	 * opponent dropped.
	 */
	public static final int DISCONNECTCHECK_DISCONNECT_SELF = 1;
	public static final int DISCONNECTCHECK_DISCONNECT_VSUSER = 2;

	// 게임 스테이트
	public static final int GAMESTATE_NORMAL = 0;
	/**
	 * Game state codes. Serving moves through READY, GAUGE and SWING before PLAY.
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
	 * Side of the court a player or pair stands on, either front or rear.
	 */
	public static final int PAIRPOSITION_REAR = 1;

	// 서브 스매쉬 각
	public static final int SMASH_Y_MAX = -75;
	public static final int SMASH_Y_MIN = -90;

	// 버텍스 데이터 패키지 인덱스
	public static final int VERTEXPACKAGE_IDX_COLOR_ADD = 0;
	/**
	 * Vertex package indices run consecutively from 0 to 16. A new package should take 17 so the
	 * indices stay dense.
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
	 * Child object slots. Index 1 holds the game message and index 2 holds the tutorial.
	 */
	public static final int CHILD_TUTORIAL_X = 2;

	// 물리 월드 크기
	public int SAFELINE_LEFT;

	/**
	 * These are per-instance, non-final bounds of the physics world. Unlike the constants above,
	 * they are assigned at runtime.
	 */
	public int SAFELINE_RIGHT;
	public int SAFELINE_TOP;
	public int SAFELINE_BOTTOM;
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
	 * The language is static, so a single value is shared by every stage instance.
	 */
	private static int mLanguage = LANGUAGE_KOR;

	// 무비 스크린
	private static boolean mMovieScreen = false;
	/**
	 * Movie screen rectangle, shared statically and used when the movie screen flag is on. All
	 * values start at zero.
	 */
	private static float	mMovieScreenX = 0;
	private static float	mMovieScreenY = 0;
	private static float	mMovieScreenW = 0;
	private static float	mMovieScreenH = 0;

	/**
	 * Sound ids are Android raw resource ids generated at build time. They can change between
	 * builds, so they should be referenced by these names and never stored as numbers.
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

	/**
	 * Swing sounds come in groups: air, miss 1 to 6, normal 1 to 4, smash 1 to 3, and weak.
	 */
	public static final int SOUND_SWING_NORMAL3 = R.raw.swing_normal3;
	public static final int SOUND_SWING_NORMAL4 = R.raw.swing_normal4;
	public static final int SOUND_SWING_SMASH1 = R.raw.swing_smash1;
	public static final int SOUND_SWING_SMASH2 = R.raw.swing_smash2;
	public static final int SOUND_SWING_SMASH3 = R.raw.swing_smash3;
	public static final int SOUND_SWING_WEAK = R.raw.swing_weak;

	/**
	 * Item sounds, one for each item effect, plus the generic create, get, ready and use cues.
	 */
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
	/**
	 * Bubble sounds 1 to 8 are numbered clips, and LASTPANG is kept as a separate final clip.
	 */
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
	/**
	 * Score call sounds are named server score first and receiver score second. There is no 40-40
	 * clip, because that score is called with DEUCE, and ADVANTAGE covers the scores after it.
	 */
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

	/**
	 * Replay voice lines come in three variants for a win and four for a loss.
	 */
	public static final int SOUND_REPLAY_WIN1 = R.raw.replay_win1;
	public static final int SOUND_REPLAY_WIN2 = R.raw.replay_win2;
	public static final int SOUND_REPLAY_WIN3 = R.raw.replay_win3;
	public static final int SOUND_REPLAY_LOSE1 = R.raw.replay_lose1;
	public static final int SOUND_REPLAY_LOSE2 = R.raw.replay_lose2;
	public static final int SOUND_REPLAY_LOSE3 = R.raw.replay_lose3;
	public static final int SOUND_REPLAY_LOSE4 = R.raw.replay_lose4;

	/**
	 * Crowd or player shouts in six variants, plus a single NICE clip.
	 */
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
	 * A single static XYWH instance shared by every stage.
	 */
	private static XYWH	sXYWH = new XYWH();

}

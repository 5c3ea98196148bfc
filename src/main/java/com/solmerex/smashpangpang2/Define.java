/*
 * Holds the game's shared constants in one interface: top-level screen states and their numbered
 * sub-states, network packet codes, key and touch codes, array and image-list sizes, enumerations
 * for balls, items, faces, effects and court objects, and court geometry. Every field of an
 * interface is implicitly public, static and final, so the mixed modifiers make no difference, and
 * a class that implements Define can use the names unqualified. Many values are chained from a
 * predecessor with + 1, so changing or inserting one shifts every later member of that chain.
 * Several groups reuse the same numbers, so a value means something only together with the group
 * it was taken from.
 */
package com.solmerex.smashpangpang2;

public interface Define 
{

	// 기초 변수
	final int USERCHARAIDX		= 0;
	/**
	 * Derived as USERCHARAIDX + 1 = 1, so it sits in the slot right after the user's; changing
	 * USERCHARAIDX moves it as well.
	 */
	final int COMCHARAIDX		= USERCHARAIDX +1; //컴퓨터 모드 기준임 !!!!!
	final int USERCLIENTIDX		= 0;
	final int KIND_CHARA		= 1;
	final int KIND_PET			= 2;
	/**
	 * Top-level states are spaced 10000 apart and are not declared in numeric order (ERROR 40000
	 * comes before GAME 30000). Sub-states further down take values just above one of them:
	 * MENU_TITLE is 20001, DSP_GAMEDATA_SEND_CHOICESEND1 is 30001, FORMALREG_CHOICEREG is 40001
	 * and TERMS_CHOICE is APPEXIT + 1 = 70001.
	 */
	final int LOGO				= 10000;
	final int MENU				= 20000;
	final int ERROR				= 40000;
	final int GAME 				= 30000;
	final int LGTINFO 			= 50000;
	final int KTPOPUP			= 60000;
	final int APPEXIT			= 70000;
	/**
	 * Four level types run 0 to 3; MAXAILV (100) is set on its own and is not derived from them.
	 */
	final int AILVTYPE_MOVE1	= 0;
	final int AILVTYPE_MOVE2	= 1;
	final int AILVTYPE_SWING1	= 2;
	final int AILVTYPE_SWING2	= 3;	
	final int MAXAILV			= 100;
	final int AI_MOVE_RIGHT 	= 2;
	final int AI_MOVE_LEFT		= 1;
	/**
	 * Only UP, DOWN and TARGET are chained: UP = RIGHT + 1 = 3, DOWN = 4, TARGET = 5. The
	 * diagonals are literals 6 to 9, so raising AI_MOVE_RIGHT would push TARGET onto a diagonal's
	 * value, e.g. RIGHT = 3 gives TARGET = 6 = AI_MOVE_LEFTUP. LEFT is 1 and RIGHT is 2, so the
	 * nine codes are 1 to 9 with none at 0.
	 */
	final int AI_MOVE_UP		= AI_MOVE_RIGHT	+ 1;
	final int AI_MOVE_DOWN		= AI_MOVE_UP	+ 1;
	final int AI_MOVE_TARGET		= AI_MOVE_DOWN	+ 1;	
	final int AI_MOVE_RIGHTUP  	= 7;
	final int AI_MOVE_LEFTUP  	= 6;
	final int AI_MOVE_RIGHTDOWN	= 9;
	final int AI_MOVE_LEFTDOWN	= 8;
	
	/**
	 * Three selection drawing modes, 0 to 2.
	 */
	final static int DONT_DRAW_SELECT = 0;
	final static int DRAW_SELECT = 1;
	final static int DRAW_SELECT_ONLY = 2;
	
	/**	코트 사이드  **/
	final int SIDE_LEFT		= 1;
	/**
	 * Sides chain from SIDE_LEFT = 1: RIGHT 2, UP 3, DOWN 4. None of them is 0, so a zeroed side
	 * value matches no side.
	 */
	final int SIDE_RIGHT	= SIDE_LEFT + 1;
	final int SIDE_UP		= SIDE_RIGHT + 1;
	final int SIDE_DOWN		= SIDE_UP + 1;
	
	/** 아바타 인덱스 **/
	final int AVATA_HEAD 				= 0;
	/**
	 * Slots chain from AVATA_HEAD = 0 up to AVATA_ACCESSORY = 3. MAXAVATA is the literal 6, so
	 * slots 4 and 5 fall inside that size but have no named constant here.
	 */
	final int AVATA_BODY 				= AVATA_HEAD+1;	
	final int AVATA_FACE 				= AVATA_BODY+1;
	final int AVATA_ACCESSORY			= AVATA_FACE+1;
	final int MAXAVATA					= 6;	
	
	/** 공 스윙 타입 **/
	final int SWINGTYPE_NORMAL 			= 1;
	/**
	 * Swing types use 1 to 9. After SWINGTYPE_NORMAL = 1, each side has NORMAL, UP and DOWN as
	 * three consecutive values (LEFT 2 to 4, RIGHT 5 to 7), so a range test of 2..4 or 5..7 picks
	 * out one side; UP_NORMAL 8 and DOWN_NORMAL 9 follow.
	 */
	final int SWINGTYPE_LEFT_NORMAL		= 2;
	final int SWINGTYPE_LEFT_UP			= 3;
	final int SWINGTYPE_LEFT_DOWN		= 4;
	final int SWINGTYPE_RIGHT_NORMAL	= 5;
	final int SWINGTYPE_RIGHT_UP		= 6;
	final int SWINGTYPE_RIGHT_DOWN		= 7;
	final int SWINGTYPE_UP_NORMAL		= 8;
	final int SWINGTYPE_DOWN_NORMAL		= 9;
	
	final int ALJJA				= 0;
	/** 표정 **/
	final int FACE_BASE					= 0;
	/**
	 * Expressions run 0 to 8 and are not image indices: FACE_ANGRY is 6, while its image,
	 * FACEINDEX_ANGRY, is 9.
	 */
	final int FACE_HAPPY				= 1;
	final int FACE_SHOCK				= 2;
	final int FACE_RELIEF				= 3;
	final int FACE_AWKWARD				= 4;
	final int FACE_TWINKLE				= 5;
	final int FACE_ANGRY				= 6;
	final int FACE_OUTOFMIND			= 7;
	final int FACE_CRY					= 8;
	/** 표정 이미지 인덱스 **/
	final int FACEINDEX_BASE1			= 0;
	/**
	 * Base, relief and twinkle have two images each (0/1, 4/5, 7/8), which shifts every later
	 * index. FACE_HAPPY 1 maps to image 2, and FACE_AWKWARD 4 maps to image 6. FACE_OUTOFMIND and
	 * FACE_CRY have no FACEINDEX constant in this list.
	 */
	final int FACEINDEX_BASE2			= 1;
	final int FACEINDEX_HAPPY			= 2;
	final int FACEINDEX_SHOCK			= 3;
	final int FACEINDEX_RELIEF1			= 4;
	final int FACEINDEX_RELIEF2			= 5;
	final int FACEINDEX_AWKWARD			= 6;
	final int FACEINDEX_TWINKLE1		= 7;
	final int FACEINDEX_TWINKLE2		= 8;
	final int FACEINDEX_ANGRY			= 9;
	
	/**공 타입**/
	final int BALLTYPE_TENNISBALL		= 1;
	/**
	 * Ball types are 1 to 17 with no 0, so a zeroed type matches no ball.
	 */
	final int BALLTYPE_BANANA			= 2;
	final int BALLTYPE_BOMB				= 3;
	final int BALLTYPE_ELECTRIC			= 4;
	final int BALLTYPE_FIRE				= 5;
	final int BALLTYPE_GAS				= 6;
	final int BALLTYPE_SPIN				= 7;
	final int BALLTYPE_WEB				= 8;
	final int BALLTYPE_INVISIBLE		= 9;
	final int BALLTYPE_POWER			= 10;

	final int BALLTYPE_BREAKING			= 11;
	final int BALLTYPE_SNAKE			= 12;
	final int BALLTYPE_TWIN				= 13;
	final int BALLTYPE_PIN				= 14;
	final int BALLTYPE_MOLE				= 15;
	final int BALLTYPE_FAKE				= 16;
	final int BALLTYPE_TRAININGBOMB		= 17;
	/**
	 * BALLSIZE sits at the end of the ball type list but is a size of 12, not a type; it does not
	 * collide because types stop at 17.
	 */
	final int BALLSIZE					= 12;
	
	/** 경기 게임별 타입 **/
	final int GAMETYPE_NORMAL			= 0;
	/**
	 * Chained from GAMETYPE_NORMAL = 0: STA 1, STR 2, SPD 3, ACC 4, TUTORIAL 5, RST 6. The
	 * training kinds are therefore not one continuous run, and a test over 1..4 leaves out
	 * TRAINING_RST at 6.
	 */
	final int GAMETYPE_TRAINING_STA		= GAMETYPE_NORMAL + 1;
	final int GAMETYPE_TRAINING_STR		= GAMETYPE_TRAINING_STA + 1;
	final int GAMETYPE_TRAINING_SPD		= GAMETYPE_TRAINING_STR + 1;
	final int GAMETYPE_TRAINING_ACC		= GAMETYPE_TRAINING_SPD + 1;
	final int GAMETYPE_TUTORIAL			= GAMETYPE_TRAINING_ACC + 1;
	final int GAMETYPE_TRAINING_RST		= GAMETYPE_TUTORIAL + 1;
	/** 경기 진행 상태 **/
	final int GAMESTATE_SERVICE_READY	= 1;
	/**
	 * Match flow states 1 to 13; 0 is not used, so a zeroed state matches none of them.
	 */
	final int GAMESTATE_SERVICE_GAUGE	= 2;
	final int GAMESTATE_SERVICE_SWING	= 3;
	final int GAMESTATE_INPLAY			= 4;
	final int GAMESTATE_LET				= 5;
	final int GAMESTATE_FAULT			= 6;
	final int GAMESTATE_POINT			= 7;
	final int GAMESTATE_GAMESCORE		= 8;
	final int GAMESTATE_RESULT			= 9;
	final int GAMESTATE_RESULT_POINT	= 10;
	final int GAMESTATE_VS				= 11;
	final int GAMESTATE_TRAINING_START	= 12;
	final int GAMESTATE_EXIT_GAME		= 13;
	/** 경기 메시지 타입 **/
	final int GAMEMESSAGETYPE_SERVICE	= 1;
	/**
	 * Message kinds 1 to 7.
	 */
	final int GAMEMESSAGETYPE_FAULT		= 2;
	final int GAMEMESSAGETYPE_LET		= 3;
	final int GAMEMESSAGETYPE_POINT		= 4;
	final int GAMEMESSAGETYPE_DEUCE		= 5;
	final int GAMEMESSAGETYPE_ADVANTAGE	= 6;
	final int GAMEMESSAGETYPE_GAMESCORE	= 7;
	/** 아이템박스 타입 **/
	final int ITEMBOX_MYITEM		= 0;
	/**
	 * Chained from ITEMBOX_MYITEM = 0, so ITEMSTORE is 1 and CASHITEMSTORE is 2.
	 */
	final int ITEMBOX_ITEMSTORE		= ITEMBOX_MYITEM + 1;
	final int ITEMBOX_CASHITEMSTORE		= ITEMBOX_ITEMSTORE + 1;
	/**
	 * Holds the value of the last box index, 2, since it is set equal to ITEMBOX_CASHITEMSTORE and
	 * not to CASHITEMSTORE + 1.
	 */
	final int MAXITEMBOXKIND		= ITEMBOX_CASHITEMSTORE;
	/** 아이템 타입 **/
	final int ITEMTYPE_HEAD				= 0;
	/**
	 * Equipment and use item types run 0 to 4; there are five of them, the same as MAXITEMKIND.
	 */
	final int ITEMTYPE_BODY				= 1;
	final int ITEMTYPE_RACKET			= 2;
	final int ITEMTYPE_FOOT				= 3;
	final int ITEMTYPE_USE				= 4;	
	/** 아이템 사용 타입 **/
	final int ITEM_USE_EVOLUTIONDOC			= 0;
	/**
	 * Use item kinds 0 to 26. The currency packs are not contiguous: PANG500 to PANG4000 are 14 to
	 * 19, PANG5000 is 22, and PANG10000 to PANG50000 are 24 to 26. A range test of 14..19 misses
	 * the larger packs.
	 */
	final int ITEM_USE_HIGHEVOLUTIONDOC		= 1;
	final int ITEM_USE_FULLEVOLUTIONDOC		= 2;	
	final int ITEM_USE_STADRINK				= 3;
	final int ITEM_USE_STRDRINK				= 4;
	final int ITEM_USE_SPDDRINK				= 5;
	final int ITEM_USE_ACCDRINK				= 6;
	final int ITEM_USE_CONDITIONDRINK		= 7;
	final int ITEM_USE_RECOVERY1			= 8;
	final int ITEM_USE_RECOVERY2			= 9;	
	final int ITEM_USE_PETSTADRINK			= 10;
	final int ITEM_USE_PETSTRDRINK			= 11;
	final int ITEM_USE_PETSPDDRINK			= 12;
	final int ITEM_USE_PETACCDRINK			= 13;
	final int ITEM_USE_PANG500				= 14;
	final int ITEM_USE_PANG1000				= 15;
	final int ITEM_USE_PANG1500				= 16;
	final int ITEM_USE_PANG2000				= 17;
	final int ITEM_USE_PANG3000				= 18;
	final int ITEM_USE_PANG4000				= 19;
	final int ITEM_USE_PETITEMEVENT			= 20;
	final int ITEM_USE_CASHPET				= 21;	
	final int ITEM_USE_PANG5000				= 22;
	final int ITEM_USE_MEDICINE				= 23;
	final int ITEM_USE_PANG10000			= 24;
	final int ITEM_USE_PANG30000			= 25;
	final int ITEM_USE_PANG50000			= 26;
	/**
	 * MAXITEMLIST is worked out at compile time as 5 * 3 = 15.
	 */
	final int MAXITEMKIND			= 5;		
	final static int MAXITEMLIST	= MAXITEMKIND*3;
	/** 아이템 **/
	final int MAXITEM				= 6;
	/**
	 * Fixed capacities and name lengths; the code that sizes arrays or buffers from them must be
	 * changed together with them.
	 */
	final int MAXUSEITEM			= 10;
	final int MAXCASHITEM			= 20;
	final int MAXITEMNAME			= 27;
	final int MAXEQUIPNAME			= 32;
	final int MAXEQUIPFRONTNAME		= 38;
	final int MAXEQUIPAVILITY		= 300;
	final int CASHEQUIPAVILITY		= 400;
	/**대전 모드**/
	final int LEAGUETYPE_SINGLE		= 0;
	/**
	 * Chained from LEAGUETYPE_SINGLE = 0: PAIR 1, MIX 2. MAXLEAGUETYPE = MIX + 1 = 3, the count of
	 * league types, so adding a type after MIX means re-pointing MAXLEAGUETYPE at the new last
	 * one.
	 */
	final int LEAGUETYPE_PAIR		= LEAGUETYPE_SINGLE + 1;
	final int LEAGUETYPE_MIX		= LEAGUETYPE_PAIR + 1;
	final int MAXLEAGUETYPE			= LEAGUETYPE_MIX + 1;
	final int MAXLEAGUELEVEL	= 5;
	/** 리그 **/
	final int MAXLEAGUELIST	= 7;
	/** 훈련 **/
	final int MAXPETTRAINING	= 4;
	final int MAXTRAININGUPAVILITY	= 15;
	/**
	 * Two ways an ability rises, 0 and 1.
	 */
	final int AVILITYUPTYPE_TRAINING	= 0;
	final int AVILITYUPTYPE_DRINK		= 1;
	final static int INDEX_KIND			= 0;
	/**
	 * Positions 0 to 7 within one record: kind, four abilities, then condition kind, value and
	 * sign.
	 */
	final static int INDEX_HEALTH		= 1;
	final static int INDEX_POWER		= 2;
	final static int INDEX_SPEED		= 3;
	final static int INDEX_SKILL		= 4;
	final static int INDEX_CONDITION_KIND		= 5;
	final static int INDEX_CONDITION_VALUE	= 6;
	final static int INDEX_CONDITION_SIGN	= 7;
	/**
	 * INDEX_S is 0 and INDEX_P is 4; INDEX_X and INDEX_Y below are 0 and 1. These repeat numbers
	 * from the 0 to 7 group above, so a value alone does not show which group it came from.
	 */
	final static int INDEX_S			= 0;
	final static int INDEX_P			= 4;
	final static int INDEX_X			= 0;
	final static int INDEX_Y			= 1;
	
		
	/**
	 * A literal 100, unrelated to the menu counts that follow.
	 */
	final int PROPOINT 					=100;	
	/** 메뉴 아이템 개수**/
	final static int MAXITEMMENU	= 2;
	final static int MAXPETMENU 	= 4;
	final static int MAXINFOBAR 	= 2;
	/** 컨트롤 키 **/
	final static int MAXCONTROLKEY			= 6;
	/**키 이벤트**/
	final static int MAXKEYEVENT			= 8;		
	/**
	 * Key event and on/off arrays are 8 long; MAXKEYSET is twice that, 16.
	 */
	final static int MAXKEYONOFF			= 8;
	final static int MAXKEYSET				= 16;

	/** 터치 이벤트 **/
	final static int MAXTOUCHEVENT			= 10;
	/**
	 * Touch event capacity 10, effect capacity 5.
	 */
	final static int MAXTOUCHEFFECT			= 5;
	/** 이미지 리스트 개수 **/
	final static int MAXIMAGE 			=28;
	final static int IMG_COMMON			=0;
	final static int IMG_MENUBALL		=IMG_COMMON+1;
	final static int IMG_MENUBACK		=IMG_MENUBALL+1;
	final static int IMG_MENU			=IMG_MENUBACK+1;
	final static int IMG_SLANT			=IMG_MENU+1;
	final static int IMG_CHARA			=IMG_SLANT+1;
	final static int IMG_PET			=IMG_CHARA+1;
	final static int IMG_LEAGUEBACK		=IMG_PET+1;
	/**
	 * The eight IMG_ICONSET_ constants run 8 to 15 in the same order as ICON_MODE to
	 * ICON_COMMUNITY (0 to 7), so IMG_ICONSET_MODE + ICON_x gives the matching image index, e.g.
	 * ICON_PET 4 + 8 = 12 = IMG_ICONSET_PET.
	 */
	final static int IMG_ICONSET_MODE	=IMG_LEAGUEBACK+1;
	final static int IMG_ICONSET_QUICK	=IMG_ICONSET_MODE+1;
	final static int IMG_ICONSET_INFO	=IMG_ICONSET_QUICK+1;
	final static int IMG_ICONSET_LEAGUE	=IMG_ICONSET_INFO+1;
	final static int IMG_ICONSET_PET	=IMG_ICONSET_LEAGUE+1;
	final static int IMG_ICONSET_TRANING	=IMG_ICONSET_PET+1;	
	final static int IMG_ICONSET_CONFIG		=IMG_ICONSET_TRANING +1;
	final static int IMG_ICONSET_COMMUNITY	=IMG_ICONSET_CONFIG+1;
	final static int IMG_ITEMBOX_MINE	=IMG_ICONSET_COMMUNITY+1;
	final static int IMG_ITEMBOX_STORE	=IMG_ITEMBOX_MINE+1;
	final static int IMG_TROPHY				=IMG_ITEMBOX_STORE+1;
	final static int IMG_AVATA				=IMG_TROPHY+1;
	final static int IMG_AVATA2				=IMG_AVATA+1;
	final static int IMG_AVATA3				=IMG_AVATA2+1;
	final static int IMG_AVATA4				=IMG_AVATA3+1;
	final static int IMG_AVATA5				=IMG_AVATA4+1;
	final static int IMG_AVATA6				=IMG_AVATA5+1;
	final static int IMG_AVATAEFFECT		=IMG_AVATA6+1;	
	/**
	 * IMG_TALKBOARD is 26 and IMG_BAR 27, the last two entries of the chain.
	 */
	final static int IMG_TALKBOARD	=IMG_AVATAEFFECT+1;
	final static int IMG_BAR	=IMG_TALKBOARD+1;
	/** 로고 **/
	final static int LOGO_ALL			=LOGO+3;
	final static int LOGO_SOLMEREX	=LOGO+1;
	final static int LOGO_MOBIRIX		=LOGO_SOLMEREX+1;
	
	
	/**
	 * LCDSIZE is 2, the same value as LCD240X290; LCD320X210 is 4.
	 */
	final static int LCDSIZE 					=2;
	final static int LCD240X290 				=2;
	final static int LCD320X210 				=4;
	final static int MAXMESSAGEBIGIMAGE  		= 3;
	final static int MAXMESSAGESMALLIMAGE  		= 2;
	/**
	 * Rank lists hold 33 entries, 0 to 32. The last two slots are 31 and 32; RANKLISTMYIDX and
	 * MASTERSRANK both hold 32.
	 */
	final static int MAXRANKLIST  		= 33;
	final static int RANKLISTNAJALLANIDX  	= 31;
	final static int RANKLISTMYIDX  		= 32;
	final static int MASTERSRANK  			= 32;
	/**펫 스퀘어 상태**/
	public final static int ICONSET_WALK		=0;
	public final static int ICONSET_PLAY		=1;
	public final static int ICONSET_FEED		=2;
	/** 스테미너  **/
	public final static int MAXSTAMINA	=10000;
	/** 옵션  **/
	public final static int OPTION_SPEED		=0;
	/**
	 * Option slots 0 to 2.
	 */
	public final static int OPTION_SOUND		=1;
	public final static int OPTION_VIB			=2;
	/** 한글 자모  **/
	public final static int JAUM		=0;
	/**
	 * MOUM is JAUM + 1, so the two kinds are 0 and 1.
	 */
	public final static int MOUM		= JAUM	+ 1;

	final static int MAXVIRTUALAREA = 4;
	/**
	 * A literal pixel count of 7.
	 */
	final static int CHECKTOUCHPIXEL = 7;

	/**텍스트 인덱스**/
	final static int TOPTEXT_MENU = 0;
	/**
	 * Top text indices 0 to 19 and right text indices 0 to 9 are separate numberings; the same
	 * number picks a different text depending on which group is read.
	 */
	final static int TOPTEXT_GAMESTART = 1;
	final static int TOPTEXT_COMMUNITY = 2;
	final static int TOPTEXT_CONFIG = 3;
	final static int TOPTEXT_INQUIRY = 4;
	final static int TOPTEXT_QUICKMODE = 5;
	final static int TOPTEXT_LEAGUEMODE = 6;
	final static int TOPTEXT_MATCH = 7;
	final static int TOPTEXT_INFO = 8;
	final static int TOPTEXT_TRANING = 9;
	final static int TOPTEXT_PET = 10;
	final static int TOPTEXT_STORE = 11;
	final static int TOPTEXT_NEXTGAME = 12;
	final static int TOPTEXT_HELP = 13;
	final static int TOPTEXT_INVENTORY = 14;
	final static int TOPTEXT_GAMEMENU = 15;
	final static int TOPTEXT_RANKING = 16;	
	final static int TOPTEXT_PETINFO = 17;
	final static int TOPTEXT_CASHSTORE = 18;
	final static int TOPTEXT_TRANSMISSION = 19;	
	final static int RIGHTTEXT_BASEINFO = 0;
	final static int RIGHTTEXT_PETINFO = 1;
	final static int RIGHTTEXT_ITEMINFO = 2;
	final static int RIGHTTEXT_RANK = 3;
	final static int RIGHTTEXT_PRESENT = 4;
	final static int RIGHTTEXT_GAMEZONE = 5;
	final static int RIGHTTEXT_MYRANK = 6;
	final static int RIGHTTEXT_TOP10 = 7;
	final static int RIGHTTEXT_ITEMSTORE = 8;
	final static int RIGHTTEXT_MYITEM = 9;
	/**이미지 텍스트 인덱스**/
	final static int IMGTEXT_TOP = 0;
	final static int IMGTEXT_BOTTOM = 1;
	final static int IMGTEXT_RIGHT = 2;
	final static int IMGTEXT_CHARA = 3;
	final static int IMGTEXT_KEY = 4;
	final static int IMGTEXT_INFO = 5;
	final static int IMGTEXT_SUB = 6;
	final static int IMG_TEXT_WIDTH = 62;
	final static int IMG_TEXT_HEIGHT = 11;
	
	/**터치 타입**/
	final static int TOUCHTYPE_CLICK = 0;
	final static int TOUCHTYPE_DBCLICK = 1;
	final static int TOUCHTYPE_DRAG = 2;	
	final static int TOUCHCONTROL_MOVE = 1;
	final static int TOUCHCONTROL_SWING = 2;
	
	final static int TOUCHTYPE_MOVE = 3;
	/**
	 * Touch ids below are built as kind * TOUCHTYPE_UNIT + n, so dividing an id by 100 gives back
	 * its kind. For example, DRAG_KEY 201 / 100 = 2 = TOUCHTYPE_DRAG and MOVE_KEY 302 / 100 = 3 =
	 * TOUCHTYPE_MOVE. The CLICK_ ids (1 to 23) are below 100 and give 0 = TOUCHTYPE_CLICK.
	 */
	final static int TOUCHTYPE_UNIT = 100;
	/**터치 아이디**/
	final static int DBCLICK_KEY = 101;
	final static int DBCLICK_SELECTINDEX = 102;
	final static int DRAG_KEY = 201;
	final static int MOVE_PAGE = 301;
	final static int MOVE_KEY = 302;
	/**이동 방향**/
	final static int MOVE_UP = 1;
	final static int MOVE_RIGHT = 2;
	final static int MOVE_DOWN = 4;
	final static int MOVE_LEFT = 8;
	final static int MAXMENUTITLE = 5;
	/**
	 * A literal 100, the same value as TOUCHTYPE_UNIT and PROPOINT but declared on its own.
	 */
	final static int MULTIPLE = 100;
	/** 놈 별 상태 **/
	final static int ACTIVE_ON = 0;
	final static int ACTIVE_ON_1 = ACTIVE_ON + 1;
	final static int ACTIVE_OFF = ACTIVE_ON + 2;
	final static int ACTIVE_OFF_80 = ACTIVE_ON + 3;
	final static int ACTIVE_OFF_60 = ACTIVE_ON + 4;
	/**플랫폼 사업자**/
	final static int SKT = 1;
	final static int KTF = 2;
	final static int LGT = 0;
	final static int ANDROID = 4;
	/**
	 * PLATFORM has the value of ANDROID (4), and TELECOM holds 0, the value of one of the provider
	 * codes above. Because these are compile-time constants, other classes compile the values in
	 * directly, and changing either one takes effect in those classes only when they are
	 * recompiled.
	 */
	final static int PLATFORM = 4;
	final static int GOOGLE = 3;
	final static int TELECOM = 0;
	//socket connect
	final static String SERVER_IP = "203.0.113.10";
	/**
	 * CONNECTTIMEOUT is 15 * 1000 = 15000. NETWORK_NORMAL and NETWORK_GXG select between two
	 * network modes, 0 and 1.
	 */
	final static int SERVER_PORT = 49155;
	final static int CONNECTTIMEOUT = 15*1000;
	final static int NETWORK_NORMAL = 0;
	final static int NETWORK_GXG = 1;
	/**메뉴 텍스트 수**/
	public final static int MAXMENUTEXT = 7;
	public final static int MENUCOUNT = 7;
	public final static int MAXMENU = 4;
	public final static int MAXMOVEMENU = 26;
	/**최대 모드 설정수**/
	public final static int MAXICONSET = 2;
	/**
	 * MAXICONSETKIND is 8, the number of ICON_ constants (0 to 7) declared further down.
	 */
	public final static int MAXICONSETKIND = 8;
	final static int MAXLEAGUEMODEBACK = 2;
	final static int MAXLEAGUEMODEBACKKIND = 4;
	public final static int MAXTROPHY = 2;
	/**아바타 수**/
	public final static int MAXAVATAIMAGE = 4;
	/**설정 수**/
	public final static int MAXSETUP = 7;
	public final static int MAXOPTION = 10;
	/**아이템 텍스트 수**/
	public final static int MAXITEMINFO = 8;
	/**
	 * Head item slots 0 and 2; slot 1 has no name here.
	 */
	public final static int HEADITEM_1 = 0;
	public final static int HEADITEM_2 = 2;
	/**기타 UI**/
	public final static int HOTDATACOUNT = 14;
	/**
	 * Character types run 1 to 10: two players (1 and 2) and eight pets (3 to 10).
	 */
	public final static int CHARATYPE_PLAYER1 = 1;
	public final static int CHARATYPE_PLAYER2 = 2;
	public final static int CHARATYPE_PET_GOBOT = 3;
	public final static int CHARATYPE_PET_TORY = 4;
	public final static int CHARATYPE_PET_DUPAM = 5;
	public final static int CHARATYPE_PET_REMJI = 6;
	public final static int CHARATYPE_PET_ANGPU = 7;
	public final static int CHARATYPE_PET_BARY = 8;
	public final static int CHARATYPE_PET_BOGER = 9;
	public final static int CHARATYPE_PET_NEK = 10;
	//. 상태값 넘버
	public final static int KEY_INVALID = 9999999;
	public final static int TOUCH_INVALID = 9999999;
	/**
	 * APPEXIT1 and the two ...1 constants beside it all equal 10000, the value of LOGO, and
	 * LGTINFO2 equals LOGO + 1. Equal values cannot appear as separate case labels in one switch,
	 * since duplicate labels do not compile.
	 */
	public final static int APPEXIT1 = 10000;
	public final static int KTPOPUP1 = 10000;
	public final static int LGTINFO2 = 10001;
	public final static int LGTINFO1 = 10000;
	public final static int RANK_SHOW = 1;
	public final static int RANK_NOTREGIST = 2;
	/**
	 * A pet drink raises by 100 and a normal drink by 50; the 999 and 500 limits that follow are
	 * literals, not derived from these.
	 */
	public final static int PETDRINKUPAVILITY = 100;
	public final static int DRINKUPAVILITY = 50;
	public final static int MAXDRINKUPAVILITY = 999;
	public final static int MAXAVILITY = 999;
	public final static int MAXPETAVILITY = 999;
	public final static int MAXMYAVILITY = 500;
	public final static int MAXNUMKIND = 4;
	public final static int MAXNUMIMAGE = 11;
	/**
	 * CHARAHOTDATASIZE is worked out as 5 * 400 = 2000; PETHOTDATASIZE is a literal 360.
	 */
	public final static int CHARAHOTDATASIZE = 5*400;
	public final static int PETHOTDATASIZE = 360;
	public final static int MAXCHARAHOTDATA = 28;
	public final static int MAXPETHOTDATA = 112;
	public final static int MAXBALLPREV = 2;
	/**버튼 상태**/
	public final static int BUTTON_YES = 0;
	public final static int BUTTON_NO = 1;
	public final static int BUTTON_OK = 2;
	public final static int BUTTON_CLR = 3;
	public final static int MAXBUTTON = 2;
	//최대값
	public final static int MAXHANGULTABLE = 2398;
	public final static int MAXCHOJONGTABLE = 16;
	public final static int USECASH = 2;
	/**대화**/
	public final static int MAXDRAWTALK = 2;
	public final static int MAXTALKBOARDIMAGE = 2;
	/**이모티콘**/
	public final static int EMOTICON_SMILE = 0;
	public final static int EMOTICON_CRY = 1;
	public final static int EMOTICON_CONFUSE = 2;
	public final static int EMOTICON_ANGRY = 3;
	public final static int EMOTICON_SMILE2 = 4;	
	/**
	 * The first-data request and result are 0 and 1, below every other packet code in the list.
	 */
	public final static int PACKET_FIRSTDATA = 0;
	public final static int PACKET_FIRSTDATA_RESULT = 1;
	final static int STRBUFSIZE = 512;
	/**
	 * BUFSIZE is 10240 = 10 * 1024, the same size as STRINGBUFFERSIZE further down; STRBUFSIZE is
	 * 512.
	 */
	public final static int BUFSIZE = 10240;
	
	
	/** 코트 위 오브젝트 **/
	final static int MAXOBJECT = 20;
	final static int OBJECTTYPE_FIRE = 1;
	final static int OBJECTTYPE_GAS = 2;
	final static int OBJECTTYPE_HOLE = 3;
	final static int OBJECTTYPE_MOLE = 4;
	final static int OBJECTTYPE_PIN = 5;
	final static int OBJECTTYPE_WEB = 6;
	final static int OBJECTTYPE_BANANA = 7;
	final static int OBJECTTYPE_BOX = 8;
	final static int OBJECTTYPE_TARGET = 9;
	final static int MAXOBJECTIMAGE = 8;
	/**
	 * Doubles positions: front 0, rear 1.
	 */
	final static int PAIRPOSITION_FRONT = 0;
	final static int PAIRPOSITION_REAR = 1;
	
	public final static int DRAWLISTITEMCOUNT = 4;	
	public final static int IMAGEBUFSIZE = 40000;
	public final static int NETWORKPROCESS = 1;
	/**
	 * Packet codes in these families are numbered in runs, one code per step: SENDPRESENT_PANG 4
	 * to 7, SENDPRESENT_ITEM 8 to 11, RECVPRESENT 12 to 15, SENDSAVEFILE 16 to 19, RECVSAVEFILE 20
	 * to 23, BUYITEM 24 to 27, FORMALREG 28 to 31, CONFIRM 32 and 33. A family's members are
	 * spread across the interface; PACKET_SENDPRESENT_PANG4 (7), for example, is declared much
	 * further down.
	 */
	public final static int PACKET_CONFIRM = 32;
	public final static int PACKET_GETCASH = 43;
	public final static int PACKET_PREMIUMREG = 45;
	public final static int PACKET_PREMIUMCHECK = 49;
	public final static int PACKET_SENDPRESENT_ITEM = 8;
	public final static int PACKET_SENDPRESENT_PANG = 4;
	public final static int PACKET_SENDSAVEFILE = 16;
	// 타입 크기
	final static int SIZE_HEADER		= 12;
	// !				Error
	final static int PACKET_ERROR				= 0xFE;
	// 빈 패킷 ( 아무 의미 없슴 )
	final static int PACKET_DUMMY				= 0xFF;
	// for Debug Log
	final static int PACKET_LOG					= 100;
	//회원 로그인
	//회원 인증 용
	final static int PACKET_LOGIN				= 101;
	//회원 인증 용 결과
	final static int PACKET_LOGIN_RESULT		= 102;
	//회원 아이디 밎 기타 정보 변경
	final static int PACKET_UPDATEID			= 103;
	//회원 아이디 밎 기타 정보 변경 결과
	final static int PACKET_UPDATEID_RESULT		= 104;
	// 훈련 시작
	final static int PACKET_TRAININGSTART		= 105;
	/**
	 * In the 101 to 110 block each request is odd and its result is request + 1, e.g.
	 * PACKET_TRAININGSTART 105 is answered by 106. Like the error and dummy codes above (0xFE =
	 * 254, 0xFF = 255), every code here fits in one unsigned byte.
	 */
	final static int PACKET_TRAININGSTART_RESULT		= 106;
	//훈련 종료
	final static int PACKET_TRAININGEND			= 107;
	final static int PACKET_TRAININGEND_RESULT			= 108;
	//게임 Data 가져오기
	final static int PACKET_GETCLIENTGAMEDATA			= 109;
	final static int PACKET_GETCLIENTGAMEDATA_RESULT			= 110;	
	// 랭킹
	final static int PACKET_RANK_REGIST			= 2;
	final static int PACKET_RANK_RESULT			= 3;
	// 선물
	final static int PACKET_SENDPRESENT_PANG2	= 5;
	final static int PACKET_SENDPRESENT_PANG3	= 6;
	final static int PACKET_SENDPRESENT_ITEM2	= 9;
	final static int PACKET_SENDPRESENT_ITEM3	= 10;
	final static int PACKET_SENDPRESENT_ITEM4	= 11;
	final static int PACKET_RECVPRESENT			= 12;
	final static int PACKET_RECVPRESENT2		= 13;
	final static int PACKET_RECVPRESENT3		= 14;
	// 저장 파일
	final static int PACKET_SENDSAVEFILE2		= 17;
	final static int PACKET_SENDSAVEFILE3		= 18;
	final static int PACKET_SENDSAVEFILE4		= 19;
	final static int PACKET_RECVSAVEFILE		= 20;
	final static int PACKET_RECVSAVEFILE2		= 21;
	final static int PACKET_RECVSAVEFILE3		= 22;
	final static int PACKET_RECVSAVEFILE4		= 23;
	final static int PACKET_SENDSAVEFILE_PROGRESS	= 34;
	// 아이템 구매
	final static int PACKET_BUYITEM				= 24;
	final static int PACKET_BUYITEM2			= 25;
	final static int PACKET_BUYITEM3			= 26;
	final static int PACKET_BUYITEM4			= 27;
	final static int PACKET_BUYITEM_CASH		= 39;
	final static int PACKET_BUYITEM_CASH2		= 40;
	final static int PACKET_BUYITEM_CASH3		= 41;
	final static int PACKET_BUYITEM_CASH4		= 42;
	// 정식 등록
	final static int PACKET_FORMALREG			= 28;
	final static int PACKET_FORMALREG2			= 29;
	final static int PACKET_FORMALREG3			= 30;
	final static int PACKET_FORMALREG4			= 31;
	/**
	 * CONFIRM2 (33) follows PACKET_CONFIRM 32. SMSOPTIN is 35 and 36, and CHECKWANJA is 37 and 38.
	 */
	final static int PACKET_CONFIRM2			= 33;
	final static int PACKET_SMSOPTIN			= 35;
	final static int PACKET_SMSOPTIN2			= 36;
	final static int PACKET_CHECKWANJA			= 37;
	final static int PACKET_CHECKWANJA2			= 38;
	// 프리미엄
	final static int PACKET_PREMIUMREG3			= 47;
	final static int PACKET_PREMIUMREG4			= 48;
	final static int PACKET_PREMIUMCHECK2		= 50;
	final static int PACKET_PREMIUMPRESENT		= 51;
	/**
	 * DISCONNECT 99 and CHARGE 98 sit just below the 100 to 110 block.
	 */
	final static int PACKET_DISCONNECT			= 99;
	public final static int MAXCHOICEALJJAAGREE = 3;
	public final static int MAX_NETRANK = 11;
	public final static int MAXSTOREITEM = 10;
	/**
	 * Each of these dialog states is its top-level state plus a small offset: TERMS_CHOICE =
	 * APPEXIT + 1, SMSOPTIN_ in the 60000s, CONFIRM_ in the 50000s.
	 */
	public final static int TERMS_CHOICE = 70001;
	public final static int SMSOPTIN_CHOICE = 60001;
	public final static int SMSOPTIN_WAITING = 60002;
	public final static int CONFIRM_CHOICE = 50001;
	public final static int CONFIRM_MUSTCONFIRM = 50002;
	public final static int CONFIRM_WAITING = 50003;
	public final static int CONFIRM_RESULT = 50004;
	/**
	 * Within the 40000s, each registration entry point keeps the order CHOICEREG, WAITING, RESULT
	 * as +1, +2, +3 from its base. The plain flow is 40001 to 40003; the GAMESTART, CASHSTORE and
	 * LEAGUEMODE flows start at 40010, 40020 and 40030 and use +0, +1, +2.
	 */
	public final static int FORMALREG_CHOICEREG = 40001;
	public final static int FORMALREG_WAITING = 40002;
	public final static int FORMALREG_RESULT = 40003;
	public final static int FORMALREG_GAMESTART_CHOICEREG = 40010;
	public final static int FORMALREG_GAMESTART_WAITING = 40011;
	public final static int FORMALREG_GAMESTART_RESULT = 40012;
	public final static int FORMALREG_CASHSTORE_CHOICEREG = 40020;
	public final static int FORMALREG_CASHSTORE_WAITING = 40021;
	public final static int FORMALREG_CASHSTORE_RESULT = 40022;
	public final static int FORMALREG_LEAGUEMODE_CHOICEREG = 40030;
	public final static int FORMALREG_LEAGUEMODE_WAITING = 40031;
	public final static int FORMALREG_LEAGUEMODE_RESULT = 40032;	
	/**
	 * Premium registration takes 40101 to 40103 and premium check 40201, apart from the 400x0
	 * registration flows.
	 */
	public final static int PREMIUMREG_CHOICEREG = 40101;
	public final static int PREMIUMREG_WAITING = 40102;
	public final static int PREMIUMREG_RESULT = 40103;
	public final static int PREMIUMCHECK_WAITING = 40201;
	/**가격**/
	public final static int FORMALREG = 94;
	public final static int FORMALREGPRICE = 4000;
	public final static int PREMIUMREGPRICE = 3000;
	public final static int CASHPETPRICE = 1000;
	
	
	
	/**
	 * Data transfer dialog states lie in the GAME range: the send side is 30001 to 30007 and the
	 * receive side 30008 to 30013.
	 */
	public final static int DSP_GAMEDATA_SEND_CHOICESEND1 = 30001;
	public final static int DSP_GAMEDATA_SEND_NOTFOUNDDATAFILE = 30002;
	public final static int DSP_GAMEDATA_SEND_CHOICESEND2 = 30003;
	public final static int DSP_GAMEDATA_SEND_WAITING = 30004;
	public final static int DSP_GAMEDATA_SEND_SUCCESS = 30005;
	public final static int DSP_GAMEDATA_SEND_FAIL = 30006;	
	public final static int DSP_GAMEDATA_SEND_EXIT = 30007;
	public final static int DSP_GAMEDATA_RECV_SEARCHING = 30008;
	public final static int DSP_GAMEDATA_RECV_CHOICERECV = 30009;
	public final static int DSP_GAMEDATA_RECV_WAITING = 30010;
	public final static int DSP_GAMEDATA_RECV_SUCCESS = 30011;
	public final static int DSP_GAMEDATA_RECV_FAIL = 30012;
	public final static int DSP_GAMEDATA_RECV_EXIT = 30013;	
	public final static int LEAGUEMODE_GAMESTART = 20055;
	public final static int MENULIST_GAMESTART = 20010;
	/**
	 * CONFIG_GAMEDATA is 20220, its send states are 20221 to 20225 and its receive states 20226 to
	 * 20230; the TITLE_ receive states continue at 20231 to 20235.
	 */
	public final static int CONFIG_GAMEDATA = 20220;
	public final static int CONFIG_GAMEDATA_SEND_CHOICESEND = 20221;
	public final static int CONFIG_GAMEDATA_SEND_NOTFOUNDDATAFILE = 20222;
	public final static int CONFIG_GAMEDATA_SEND_WAITING = 20223;
	public final static int CONFIG_GAMEDATA_SEND_SUCCESS = 20224;
	public final static int CONFIG_GAMEDATA_SEND_FAIL = 20225;
	public final static int CONFIG_GAMEDATA_RECV_CHOICERECV = 20226;
	public final static int CONFIG_GAMEDATA_RECV_WAITING = 20227;
	public final static int CONFIG_GAMEDATA_RECV_CHOICERECV2 = 20228;
	public final static int CONFIG_GAMEDATA_RECV_SUCCESS = 20229;
	public final static int CONFIG_GAMEDATA_RECV_FAIL = 20230;
	public final static int TITLE_GAMEDATA_RECV_CHOICERECV = 20231;
	public final static int TITLE_GAMEDATA_RECV_WAITING = 20232;
	public final static int TITLE_GAMEDATA_RECV_CHOICERECV2 = 20233;
	public final static int TITLE_GAMEDATA_RECV_SUCCESS = 20234;
	public final static int TITLE_GAMEDATA_RECV_FAIL = 20235;
	/**
	 * MENU_MAINMENU_READY (20003) is numerically one below MENU_MAINMENU (20004) even though it is
	 * declared after it.
	 */
	public final static int MENU_MAINMENU = 20004;
	public final static int MENU_MAINMENU_READY = 20003;
	/**
	 * GETCASH2 (44) pairs with PACKET_GETCASH 43, and PREMIUMREG2 (46) fills the gap in the 45 to
	 * 48 premium run.
	 */
	public final static int PACKET_GETCASH2 = 44;
	public final static int PACKET_PREMIUMREG2 = 46;
	/**
	 * League mode states share the 20050s and 20060s, e.g. INFO 20050, TRANING 20051, PET 20052,
	 * ITEM 20053, GAMESTART 20055, COLD 20068. TRANING, PET and ITEM are in the same order as
	 * their ICONSET_ numbers but are not derived from them.
	 */
	public final static int LEAGUEMODE_INFO = 20050;
	public final static int LEAGUEMODE_COLD = 20068;
	public final static int LEAGUEMODE_REST = 20132;
	public final static int LEAGUEMODE_TRANING = 20051;
	public final static int LEAGUEMODE_PET = 20052;
	public final static int LEAGUEMODE_ITEM = 20053;
	public final static int GAMESTART_QUICKMODE = 20030;
	public final static int MENU_TITLE = 20001;
	public final static int LEAGUEMODE_CASHITEM = 20059;
	public final static int LEAGUEMODE_CHOICESTORE = 20060;
	
	/**메뉴 상태**/
	public final static int MENU_TITLE_EFFECT = 20002;
	public final static int MENULIST_HELP = 20011;
	public final static int MENULIST_CONFIG = 20012;
	public final static int MENULIST_COMMUNITY = 20013;
	public final static int MENULIST_INQUIRY = 20014;
	public final static int MENULIST_EXIT = 20015;
	public final static int MENULIST_NEWSTART = 20016;
	public final static int MENULIST_INQUIRY_CALL = 20017;
	public final static int MENULIST_ONTHEANVIL = 20018;
	public final static int MENULIST_ATTENTION = 20019;
	public final static int CONFIG_KEY = 20020;
	public final static int CONFIG_INIT = 20021;
	public final static int COMMUNITY_RANK_PAGE1 = 20022;
	public final static int COMMUNITY_RANK_MYRANK = 20023;
	public final static int COMMUNITY_RANK_TOP10 = 20024;
	public final static int COMMUNITY_RANK_CONNECT_FAIL = 20025;
	public final static int MENULIST_LOADDATAFAIL = 20026;
	public final static int MENULIST_COMMUNITY_PRESENT = 20027;
	public final static int MENULIST_COMMUNITY_GAMEZONE = 20028;
	public final static int QUICKMODE_CHARACTER = 20031;
	public final static int QUICKMODE_PET = 20032;
	public final static int QUICKMODE_STADIUM = 20033;
	public final static int QUICKMODE_START = 20034;
	public final static int GAMESTART_LEAGUEMODE_READY = 20040;
	public final static int GAMESTART_LEAGUEMODE = 20041;
	/**리그 모드 상태**/
	public final static int LEAGUEMODE_LEAGUEAVILITY = 20061;
	public final static int LEAGUEMODE_MUSTHAVEPET = 20062;
	public final static int LEAGUEMODE_MUSTACTIVATEPET = 20063;
	public final static int LEAGUEMODE_TRANSMISSION = 20064;
	public final static int LEAGUEMODE_ADDINSTANTEQUIP = 20065;
	public final static int LEAGUEMODE_DELINSTANTEQUIP = 20066;
	public final static int LEAGUEMODE_LEAGUELOWLEVEL = 20067;
	/**
	 * Info tabs 20070 to 20073 are in the same order as ICONSET_BASEINFO to ICONSET_RANKINFO (0 to
	 * 3), so each tab is 20070 plus its icon-set number.
	 */
	public final static int INFO_BASE = 20070;
	public final static int INFO_PET = 20071;
	public final static int INFO_ITEM = 20072;
	public final static int INFO_RANK = 20073;
	/**
	 * Dialog flow 20080 to 20085, from READY to TUTORIAL.
	 */
	public final static int LEAGUEMODE_DIALOG_READY = 20080;
	public final static int LEAGUEMODE_DIALOG = 20081;
	public final static int LEAGUEMODE_INPUT_NAME = 20082;
	public final static int LEAGUEMODE_DIALOG_SELECT = 20083;
	public final static int LEAGUEMODE_DIALOG_END = 20084;
	public final static int LEAGUEMODE_TUTORIAL = 20085;
	/**
	 * Pet item event states take 20090 to 20098.
	 */
	public final static int LEAGUEMODE_PETITEMEVENT_CHOICEPET = 20090;
	public final static int LEAGUEMODE_PETITEMEVENT_CHOICEBUY = 20091;
	public final static int LEAGUEMODE_PETITEMEVENT_CHOICEEXIT = 20092;
	public final static int LEAGUEMODE_PETITEMEVENT_WAITING = 20093;
	public final static int LEAGUEMODE_PETITEMEVENT_FULLINVENTORY = 20094;
	public final static int LEAGUEMODE_PETITEMEVENT_SUCCESS = 20095;
	public final static int LEAGUEMODE_PETITEMEVENT_FAIL = 20096;
	public final static int LEAGUEMODE_PETITEMEVENT_PETINFO = 20097;
	public final static int LEAGUEMODE_PETITEMEVENT_CHOICEALJJA = 20098;
	/**
	 * Item purchase states take 20100 to 20103.
	 */
	public final static int LEAGUEMODE_ITEM_CHOICEBUY = 20100;
	public final static int LEAGUEMODE_ITEM_LACKPANG = 20101;
	public final static int LEAGUEMODE_ITEM_FULLINVENTORY = 20102;
	public final static int LEAGUEMODE_ITEM_BUYCOMPLETE = 20103;
	/**아이템 정보 상태**/
	public final static int INFO_ITEM_MENU = 20110;
	public final static int INFO_ITEM_CHOICETHROWAWAY = 20111;
	public final static int INFO_ITEM_LOWPOP = 20112;
	public final static int INFO_ITEM_CHOICEUSE = 20113;
	public final static int INFO_ITEM_DOC = 20114;
	public final static int INFO_ITEM_MAXAVILITY = 20115;
	public final static int INFO_ITEM_CONDITIONDRINK = 20116;
	public final static int INFO_ITEM_RECOVERY = 20117;
	public final static int INFO_ITEM_STAUP = 20118;
	public final static int INFO_ITEM_STRUP = 20119;
	public final static int INFO_ITEM_SPDUP = 20120;
	public final static int INFO_ITEM_ACCUP = 20121;
	public final static int INFO_ITEM_CONDITIONDOWN = 20122;
	public final static int INFO_ITEM_STARECOVERY = 20123;
	public final static int INFO_ITEM_INSTANTEQUIP = 20124;
	public final static int INFO_ITEM_USEMEDICINE = 20125;
	public final static int INFO_ITEM_CANTUSEMEDICINE = 20126;
	/**펫 정보 상태**/
	public final static int INFO_PET_CHOICEBUYPET = 20140;
	public final static int INFO_PET_LACKPANG = 20141;
	public final static int INFO_PET_MENU = 20142;
	public final static int INFO_PET_BUYPET = 20143;
	public final static int INFO_PET_CHOICEEVOLUTIONITEM = 20144;
	public final static int INFO_PET_HAVENOTEVOLUTIONITEM = 20145;
	public final static int INFO_PET_CHOICEEVOLUTION = 20146;
	public final static int INFO_PET_EVOLUTION = 20147;
	public final static int INFO_PET_TRAINING = 20148;
	public final static int INFO_PET_TRAINING_CHOICE = 20149;
	public final static int INFO_PET_TRAINING_ALREADY = 20150;
	public final static int INFO_PET_TRAINING_LACKPANG = 20151;
	public final static int INFO_PET_TRAINING_LIMIT = 20152;
	public final static int INFO_PET_CHOICEPETDRINK = 20153;
	public final static int INFO_PET_HAVENOTPETDRINK = 20154;
	public final static int INFO_PET_CHOICEAVILITYUP = 20155;
	public final static int INFO_PET_AVILITYUP_LIMIT = 20156;
	public final static int INFO_PET_AVILITYUP = 20157;
	public final static int INFO_PET_CHOICEBUYPET2 = 20158;
	public final static int INFO_PET_CASHPET_CHOICEBUY = 20170;
	public final static int INFO_PET_CASHPET_SUCCESS = 20171;
	public final static int INFO_PET_CASHPET_FAIL = 20172;
	public final static int INFO_PET_CASHPET_WAITING = 20173;
	public final static int INFO_PET_CASHPET_CHOICEALJJA = 20174;
	public final static int INFO_PET_CASHPET_CHOICEBUY_TYPE = 20250;
	public final static int INFO_PET_CASHPET_CHOICEBUY_CASH = 20251;
	public final static int INFO_PET_CASHPET_CHOICEBUY_CASH2 = 20252;
	public final static int INFO_PET_CASHPET_WAITING_CASH = 20253;
	public final static int INFO_PET_CASHPET_WAITING_CASH2 = 20254;
	/**캐시 아이템 상태**/
	public final static int LEAGUEMODE_CASHITEM_CHOICEBUY = 20160;
	public final static int LEAGUEMODE_CASHITEM_SUCCESS = 20161;
	public final static int LEAGUEMODE_CASHITEM_FAIL = 20162;
	public final static int LEAGUEMODE_CASHITEM_LIMIT = 20163;
	public final static int LEAGUEMODE_CASHITEM_WAITING = 20164;
	public final static int LEAGUEMODE_CASHITEM_FULLINVENTORY = 20165;
	public final static int LEAGUEMODE_CASHITEM_EXIT = 20166;
	public final static int LEAGUEMODE_CASHITEM_CHOICEALJJA = 20167;
	public final static int LEAGUEMODE_CASHITEM_CHOICEBUY_TYPE = 20240;
	public final static int LEAGUEMODE_CASHITEM_CHOICEBUY_CASH = 20241;
	public final static int LEAGUEMODE_CASHITEM_CHOICEBUY_CASH2 = 20242;
	public final static int LEAGUEMODE_CASHITEM_WAITING_CASH = 20243;
	public final static int LEAGUEMODE_CASHITEM_WAITING_CASH2 = 20244;
	/**전송 상태**/
	public final static int LEAGUEMODE_TRANSMISSION_SENDRANKPOINT = 20190;
	public final static int LEAGUEMODE_TRANSMISSION_SENDPANG_INPUTPANG = 20191;
	public final static int LEAGUEMODE_TRANSMISSION_SENDPANG_INPUTMDN = 20192;
	public final static int LEAGUEMODE_TRANSMISSION_SENDPANG_CHOICESEND = 20193;
	public final static int LEAGUEMODE_TRANSMISSION_SENDITEM_CHOICEITEM = 20194;
	public final static int LEAGUEMODE_TRANSMISSION_SENDITEM_INPUTCOUNT = 20195;
	public final static int LEAGUEMODE_TRANSMISSION_SENDITEM_INPUTMDN = 20196;
	public final static int LEAGUEMODE_TRANSMISSION_SENDITEM_CHOICESEND = 20197;
	public final static int LEAGUEMODE_TRANSMISSION_RECVITEM_SEARCH = 20198;
	public final static int LEAGUEMODE_TRANSMISSION_SENDRANKPOINT_WAITING = 20199;
	public final static int LEAGUEMODE_TRANSMISSION_SENDRANKPOINT_MYRANK = 20200;
	public final static int LEAGUEMODE_TRANSMISSION_SENDRANKPOINT_TOP10 = 20201;
	public final static int LEAGUEMODE_TRANSMISSION_SENDRANKPOINT_FAIL = 20202;
	public final static int LEAGUEMODE_TRANSMISSION_SENDPANG_WAITING = 20203;
	public final static int LEAGUEMODE_TRANSMISSION_SENDPANG_RESULT = 20204;
	public final static int LEAGUEMODE_TRANSMISSION_SENDITEM_WAITING = 20205;
	public final static int LEAGUEMODE_TRANSMISSION_SENDITEM_RESULT = 20206;
	public final static int LEAGUEMODE_TRANSMISSION_RECVITEM_WAITING = 20207;
	public final static int LEAGUEMODE_TRANSMISSION_RECVITEM_RESULT = 20208;
	public final static int LEAGUEMODE_TRANSMISSION_RECVITEM_RECV = 20209;
	public final static int LEAGUEMODE_TRANSMISSION_RECVITEM_FULLINVENTORY = 20210;
	public final static int LEAGUEMODE_TRANSMISSION_SENDITEM_CANNOTPRESENT = 20211;
	/**게임 메뉴 상태**/
	public final static int GAMEMENU_TOP = 10001;
	public final static int GAMEMENU_GOMAINMENU = 10002;
	public final static int GAMEMENU_CONFIG = 10003;
	public final static int GAMEMENU_HELP = 10004;
	public final static int GAMEMENU_LEAGUEINFO = 10005;
	
	
	
	/**
	 * NEXTGAME 20054 and NEXTGAME2 20057 are not adjacent; 20055 and 20056 belong to GAMESTART and
	 * CHOICELEAGUE.
	 */
	public final static int LEAGUEMODE_NEXTGAME = 20054;
	public final static int LEAGUEMODE_NEXTGAME2 = 20057;
	public final static int LEAGUEMODE_LACKPANG = 20058;
	public final static int PACKET_CHARGE = 98;
	public final static int PACKET_PREMIUMPRESENT2 = 52;
	public final static int LEAGUEMODE_CHOICELEAGUE = 20056;
	public final static int LEAGUEMODE_TRANING_CHOICE = 20130;
	public final static int LEAGUEMODE_TRANING_ALREADY = 20131;
	public final static int LEAGUEMODE_TRANING_LACKPANG = 20133;
	public final static int PACKET_RECVPRESENT4 = 15;
	public final static int PACKET_SENDPRESENT_PANG4 = 7;
	public final static int MAXPET = 2;
	/**
	 * Motion codes leave gaps: 0 to 3, RUN 6, SMASH 7, STAND 10, READY 11 to 13, and the mole
	 * motions 100 to 102. Values 4, 5, 8 and 9 have no name here.
	 */
	public final static int MOTION_BH = 0;
	final static int MOTION_STAND = 10;
	public final static int MAXCHOICELIST = 30;
	public final static int MAXCLIENT = 1;
	public final static int MAXTEAM = 2;
	/**
	 * Slot numbers interleave: characters take 0, 1 and 4, and pets take 2, 3 and 5, which
	 * together cover 0 to 5; MAXPLAYER is the literal 6.
	 */
	public final static int CHARA_1 = 0;
	public final static int CHARA_2 = 1;
	public final static int CHARA_3 = 4;
	public final static int PET_1 = 2;
	public final static int PET_2 = 3;
	public final static int PET_3 = 5;
	/**
	 * MAXSENDPANG is 99999, the largest five-digit number.
	 */
	public final static int MAXSENDPANG = 99999;
	public final static int MAXSENDITEM = 10;
	/**
	 * SINWAVEMAX is 256 / 2 = 128 and SINWAVESHIFT is 8 - 1 = 7. Since 1 << 7 = 128, a right shift
	 * by SINWAVESHIFT divides by SINWAVEMAX, e.g. 640 >> 7 = 5 = 640 / 128.
	 */
	public final static int SINWAVEMAX = 256 / 2;
	public final static int SINWAVESHIFT = 8 - 1;
	public final static int MAXITEMBOX = 6;
	public final static int MAXCHARAITEM = 4;
	
	
	
	
	
	
	/**
	 * Sub-event result state, 20180, between the cash pet and transmission blocks.
	 */
	public final static int LEAGUEMODE_SUBEVENT_RESULT = 20180;
	public final static int MOTION_DASH_BH = 1;
	public final static int MOTION_DASH_FH = 2;
	public final static int MOTION_FH = 3;
	public final static int MOTION_RUN = 6;
	public final static int MOTION_SMASH = 7;
	public final static int MOTION_READY_BH = 11;
	public final static int MOTION_READY_FH = 12;
	public final static int MOTION_READY_SMASH = 13;
	public final static int MOTION_MOLE_UP = 100;
	public final static int MOTION_MOLE_DOWN = 101;
	public final static int MOTION_MOLE_CRY = 102;
	public final static int MAXPLAYER = 6;
	public final static int MAXBALL = 5;
	public final static int MAXARROW = 2;
	public final static int MAXTENNISOBJECT = 6;
	/**
	 * 0x1E is 30, written in hex.
	 */
	public final static int MAXWINLOSEQUEUE = 0x1E;
	//이미지 버퍼
	public final static int MAXNETIMAGE = 3;
	public final static int MAXCOURTIMAGE = 1;
	public final static int MAXPET_MOVEIMAGE = 12;
	public final static int MAXPET_STANDIMAGE = 4;
	public final static int MAXPET_SWINGIMAGE = 7;
	public final static int MAXPETIMAGE = 8;
	public final static int MAXCHARAIMAGE = 9;
	public final static int MAXCHARA_BANDIMAGE = 5;
	public final static int MAXCHARA_BODYIMAGE = 6;
	public final static int MAXCHARA_EFFECTIMAGE = 5;
	public final static int MAXCHARA_FACEIMAGE = 4;
	public final static int MAXCHARA_FOOTIMAGE = 11;
	public final static int MAXCHARA_HANDIMAGE = 7;
	public final static int MAXCHARA_RACKETIMAGE = 15;
	public final static int MAXCHARA2_BANDIMAGE = 5;
	public final static int MAXCHARA2_BODYIMAGE = 5;
	public final static int MAXCHARA2_EFFECTIMAGE = 5;
	public final static int MAXCHARA2_FACEIMAGE = 6;
	public final static int MAXCHARA2_FOOTIMAGE = 8;
	public final static int MAXCHARA2_HANDIMAGE = 4;
	public final static int MAXCHARA2_RACKETIMAGE = 10;
	public final static int MAXBALLIMAGE = 8;
	public final static int MAXBALLGRAYIMAGE = 1;
	final static int MAXBASEEFFECTIMAGE = 3;
	final static int MAXGAMERESULTIMAGE = 5;
	final static int MAXPIECEEFFECTIMAGE = 4;
	final static int MAXHITEFFECTIMAGE = 12;
	final static int MAXCHARGEEFFECTIMAGE = 11;
	final static int MAXITEMCHARGEIMAGE = 6;
	final static int MAXITEMGETIMAGE = 7;
	final static int MAXAURAIMAGE = 4;
	final static int MAXSTOREITEMBOX = 7;
	public final static int MAXTOUCHPADIMAGE = 2;
	public final static int MAXTNKIMAGE = 1;
	public final static int MAXKEYPADIMAGE = 7;
	public final static int MAXMENUBACK = 5;
	public final static int MAXCONTROLKEYIMAGE = 16;
	public final static int MAXCURSORIMAGE = 2;
	public final static int MAXTRAININGIMAGE = 2;
	public final static int MAXTRAININGMESSAGEIMAGE = 1;
	public final static int MAXSKILLICONIMAGE = 2;
	/**
	 * MAXSERVICEGAUGEIMAGE (16) is one more than MAXSERVICEPOWER (15).
	 */
	public final static int MAXSERVICEPOWER = 15;
	public final static int MAXSERVICEGAUGEIMAGE = 16;
	public final static int MAXALLIMAGE = 1;
	public final static int MAXBACKIMAGE = 20;
	public final static int MAXBASEIMAGE = 11;
	public final static int MAXLANDIMAGE = 16;
	public final static int MAXSTADIUMIMAGE = 6;
	public final static int MAXLEAGUETYPEIMAGE = 1;
	public final static int MAXVSIMAGE = 1;
	public final static int MAXPREMIUMIMAGE = 3;
	public final static int MAXBUGSMOBILELOGOIMAGE = 6;
	public final static int MAXMOBIRIXLOGOIMAGE = 1;
	/**
	 * Size limits of 500000 for a resource file, 100 for the ball move list and 32 for the match
	 * list.
	 */
	final static int MAXRESFILESIZE = 500000;
	public final static int MAXADSIMAGE = 1;
	public final static int MAXBALLMOVELIST = 100;
	public final static int MAXMATCH = 4;
	public final static int MAXMATCHLIST = 32;
	//경기 설정
	public final static int MAXPLAYGAMESOUND = 10;
	public final static int MAXDRAWOBJECT = 50;
	public final static int MAXEFFECT = 20;
	public final static int MAXCHARA = 11;
	public final static int MAXCHARASTATUS = 30;
	public final static int MAXATTRIBUTE = 10;
	public final static int WINPERCENTBALANCE = 70;
	/**
	 * Both smash bounds are negative; MIN (-90) is below MAX (-65), so the range spans 25.
	 */
	public final static int SMASH_Y_MIN = -90;
	public final static int SMASH_Y_MAX = -65;
	/**
	 * The ground value, 500, is five times the air value, 100.
	 */
	public final static int MINUSPOWER_SPIN_AIR = 100;
	public final static int MINUSPOWER_SPIN_LAND = 500;
	// 이동 가능 범위
	public final static int MOVEABLE_TOP = -150;
	public final static int MOVEABLE_BOTTOM = 736;
	public final static int MOVEABLE_MARGIN_X = 80;
	// 리그 이벤트 경기 단계
	public final static int EVENTMATCHSTORYSTEP1 = 6;
	public final static int EVENTMATCHSTORYSTEP2 = 14;
	public final static int EVENTMATCHSTORYSTEP3 = 21;
	
	//코트레벨
	public final static int COURT_DOWN = 0;
	public final static int COURT_UP = 1;
	// 테니스 오브젝트 타입
	public final static int TENNISOBJECTTYPE_LAND = 1;
	public final static int TENNISOBJECTTYPE_NET = 2;
	public final static int TENNISOBJECTTYPE_WALL = 3;
	public final static int TENNISOBJECTTYPE_PILLAR_CIRCLE = 4;

	// 색상
	final static int BLACK = 0x000000;
	final static int WHITE = 0xffffff;
	final static int RED =  0xff0000;
	final static int GREEN = 0x00ff00;
	final static int BLUE = 0x0000ff;
	final static int YELLOW = 0xffff00;
	final static int GRAY = 0xaaaaaa;
	
	public final static int SCREENTYPE = 1;		
	/**
	 * COURTWIDTH is 422 - 48 = 374 and COURTHEIGHT is 650 + 6 = 656. Although COURTWIDTH has no
	 * public modifier, it is still public as an interface field.
	 */
	final static int COURTWIDTH = 422- 48;
	public final static int COURTHEIGHT = 650 + 6;
	

	// 설정
	public final static int ROOT					= 0;
	/**
	 * ROOT and ROOT_WAP are both 0.
	 */
	public final static int ROOT_WAP				= 0;
	/** 숫자 이미지 종류 **/	
	public final static int NUM_SCORE = 0;	
	public final static int NUM_POINT = NUM_SCORE+1;
	public final static int NUM_SCORE2 = NUM_POINT+1;
	public final static int NUM_BLUE = 6;
	public final static int NUM_SCORE3 = NUM_SCORE2+1;
	public final static int NUM_RED = 8;
	public final static int NUM_YELLOW = 5;	
	public final static int NUM_WHITE = 4;	
	public final static int NUM_ORANGE = 7;
	/** 터치**/	
	final static int MV_POINTER_DBLCLK_EVENT	= -1;
	final static int MV_POINTER_PRESS_EVENT   = 0;
	final static int MV_POINTER_RELEASE_EVENT = 1;
	final static int MV_POINTER_MOVE_EVENT	 = 2;
	

	/**
	 * Click ids 1 to 23 stay below TOUCHTYPE_UNIT, so dividing any of them by 100 gives
	 * TOUCHTYPE_CLICK (0). Values 8 and 9 are skipped.
	 */
	final static int CLICK_KEY = 1;
	final static int CLICK_TABINDEX = 2;
	final static int CLICK_TALKSELECT = 3;
	final static int CLICK_SELECTINDEX = 4;
	final static int CLICK_MENUSELECT2 = 5;
	final static int CLICK_ORANGEBUTTON = 6;
	final static int CLICK_SELECTINDEX_ITEM = 7;
	final static int CLICK_KEYPAD = 10;
	final static int CLICK_ITEMKEY = 11;
	final static int CLICK_GAMEMENUSELECT = 12;
	final static int CLICK_GAMEMENUSELECT2 = 13;
	final static int CLICK_MAINMENU = 14;
	final static int CLICK_MENUSELECT3 = 15;
	final static int CLICK_MENUSELECT4 = 16;
	final static int CLICK_USEITEMKEY = 17;
	final static int CLICK_CREATEKEYPAD = 18;
	final static int CLICK_ALJJAAGREESELECT = 19;
	final static int CLICK_ORANGEBUTTON2 = 20;
	final static int CLICK_TNK = 21;
	final static int CLICK_ADS = 22;
	final static int CLICK_PREMIUM = 23;
	/**
	 * KEY_0 to KEY_9 are consecutive (7 to 16), so digit d has code KEY_0 + d; for example KEY_5 =
	 * 7 + 5 = 12.
	 */
	public final static int KEY_0 = 7;
	public final static int KEY_1 = 8;
	public final static int KEY_2 = 9;
	public final static int KEY_3 = 10;
	public final static int KEY_4 = 11;
	public final static int KEY_5 = 12;
	public final static int KEY_6 = 13;
	public final static int KEY_7 = 14;
	public final static int KEY_8 = 15;
	public final static int KEY_9 = 16;
	public final static int KEY_STAR = 17;
	public final static int KEY_SHARP = 18;
	public final static int KEY_UP = 19;
	public final static int KEY_DOWN = 20;
	public final static int KEY_LEFT = 21;
	public final static int KEY_RIGHT = 22;
	public final static int KEY_OK = 23;
	/**
	 * Key codes are not in numeric order: KEY_CLR (28) is declared before the volume keys (24 and
	 * 25).
	 */
	public final static int KEY_CLR = 28;
	public final static int KEY_VOLUMEUP = 24;
	public final static int KEY_VOLUMEDOWN = 25;
	/**
	 * The soft keys, 57 and 58, and KEY_CALL, 5, lie outside the 7 to 28 block.
	 */
	public final static int KEY_SOFT1 =57;
	public final static int KEY_SOFT2 =58;
	public final static int KEY_CALL =5;	
	
	//datagamedata 변수
	public final static int STRINGBUFFERSIZE = 10240;
	
	/** 저장 파일 **/
	public final static String GAMESAVEFILENAME = "game.sav";
	/**
	 * Save file names for game data and settings. The save kinds that follow run 0 to 5, and
	 * MAXCONFIGGAMEDATA is 1.
	 */
	public final static String SETUPSAVEFILENAME = "opt.sav";
	public final static int SAVETYPE_SETUP = 0;
	public final static int SAVETYPE_VOLUME = 1;
	public final static int SAVETYPE_GAME = 2;
	public final static int SAVETYPE_GAMEDATA = 3;
	public final static int SAVETYPE_AILVBALANCE = 4;
	public final static int SAVETYPE_ITEM = 5;
	public final static int MAXCONFIGGAMEDATA = 1;
	
	/** 속성 **/
	public final static int ATTRIBUTE_TAKEITEM = 0;
	/**
	 * Attributes run 0 to 9, one below MAXATTRIBUTE, so each can index an array of that size.
	 */
	public final static int ATTRIBUTE_SLOWTIME = 1;
	public final static int ATTRIBUTE_REMOVETRAP = 2;
	public final static int ATTRIBUTE_RETURN = 3;
	public final static int ATTRIBUTE_DOUBLEITEM = 4;
	public final static int ATTRIBUTE_STAMINAUP = 5;
	public final static int ATTRIBUTE_BUFF_STR = 6;
	public final static int ATTRIBUTE_BUFF_SPD = 7;
	public final static int ATTRIBUTE_BUFF_ACC = 8;
	public final static int ATTRIBUTE_BUFF_STA = 9;
	
	/** 상태 이상 **/
	public final static int STATUS_SLOW = 1;
	/**
	 * Status ailments are 1 to 5 with no 0, so zero matches no ailment.
	 */
	public final static int STATUS_POISON = 2;
	public final static int STATUS_SLIDE = 3;
	public final static int STATUS_BOUNCE = 4;
	public final static int STATUS_FIRE = 5;
	
	/** 이펙트 타입 **/
	public final static int EFFECTTYPE_HIT_SMALL = 1;
	/**
	 * Effect kinds take 1 to 17; PIECE_CIRCLE2 (17) is far from PIECE_CIRCLE (5).
	 */
	public final static int EFFECTTYPE_HIT_BIG = 2;
	public final static int EFFECTTYPE_HIT_SUB1 = 3;
	public final static int EFFECTTYPE_HIT_SUB2 = 4;
	public final static int EFFECTTYPE_PIECE_CIRCLE = 5;
	public final static int EFFECTTYPE_PIECE_STAR = 6;
	public final static int EFFECTTYPE_PIECE_RECT = 7;
	public final static int EFFECTTYPE_BOUND = 8;
	public final static int EFFECTTYPE_BOOM = 9;
	public final static int EFFECTTYPE_ITEMCHARGE = 10;
	public final static int EFFECTTYPE_ITEMGET = 11;
	public final static int EFFECTTYPE_MESSAGE_PERFECT = 12;
	public final static int EFFECTTYPE_MESSAGE_NICE = 13;
	public final static int EFFECTTYPE_MESSAGE_BAD = 14;
	public final static int EFFECTTYPE_AFTERIMAGE = 15;
	public final static int EFFECTTYPE_HEART = 16;
	public final static int EFFECTTYPE_PIECE_CIRCLE2 = 17;
	
	/** 그리기 오브젝트 타입 **/
	public final static int DRAWOBJECTTYPE_NET = 0;
	/**
	 * Draw object kinds 0 to 4.
	 */
	public final static int DRAWOBJECTTYPE_CHARA = 1;
	public final static int DRAWOBJECTTYPE_BALL = 2;
	public final static int DRAWOBJECTTYPE_EFFECT = 3;
	public final static int DRAWOBJECTTYPE_OBJECT = 4;
	
	/** 아이콘 세트 **/
	public final static int ICONSET_QUICKMODE = 0;
	/**
	 * Each icon-set group restarts at 0: mode 0/1, versus 0/1, league menu 0 to 4, info 0 to 3,
	 * training 0 to 5. The same number means a different icon depending on the group.
	 */
	public final static int ICONSET_LEAGUEMODE = 1;
	public final static int ICONSET_1VS1MODE = 0;
	public final static int ICONSET_2VS2MODE = 1;
	public final static int ICONSET_INFO = 0;
	public final static int ICONSET_TRANING = 1;
	public final static int ICONSET_PET = 2;
	public final static int ICONSET_ICON = 3;
	public final static int ICONSET_NEXTGAME = 4;
	public final static int ICONSET_BASEINFO = 0;
	public final static int ICONSET_PETINFO = 1;
	public final static int ICONSET_ITEMINFO = 2;
	public final static int ICONSET_RANKINFO = 3;
	public final static int ICONSET_HEALTHTRANING = 0;
	public final static int ICONSET_POWERTRANING = 1;
	public final static int ICONSET_SPEEDTRANING = 2;
	public final static int ICONSET_SKILLTRANING = 3;
	public final static int ICONSET_ADVANTAGETRANING = 4;
	public final static int ICONSET_REST = 5;
	public final static int ICON_MODE = 0;
	/**
	 * ICON_MODE to ICON_COMMUNITY are 0 to 7; adding IMG_ICONSET_MODE (8) gives the matching
	 * IMG_ICONSET_ image index.
	 */
	public final static int ICON_QUICK = 1;
	public final static int ICON_INFO = 2;
	public final static int ICON_LEAGUE = 3;
	public final static int ICON_PET = 4;
	public final static int ICON_TRANING = 5;
	public final static int ICON_CONFIG = 6;
	public final static int ICON_COMMUNITY = 7;
	
	/** UI 박스 **/
	public final static int BOXTYPE_BASE = 1;
	/**
	 * Box kinds 1 to 4; MAXBOX is 1.
	 */
	public final static int BOXTYPE_BASE_TAB = 2;
	public final static int BOXTYPE_LINE1 = 3;
	public final static int BOXTYPE_BASE_TEXT = 4;
	public final static int MAXBOX = 1;
	
	/** 이동 연출 타입 **/
	public final static int TYPE_MOVE_BAR = 1;
	/**
	 * Moving-effect kinds 1 to 16, with no 0.
	 */
	public final static int TYPE_MOVE_TEXT_IMG = 2;
	public final static int TYPE_MOVE_ARROW = 3;
	public final static int TYPE_MOVE_ICON = 4;
	public final static int TYPE_MOVE_CONFIG_ICON = 5;
	public final static int TYPE_MOVE_STADIUM = 6;
	public final static int TYPE_MOVE_CHARA_NAME = 7;
	public final static int TYPE_MOVE_PET_NAME = 8;
	public final static int TYPE_MOVE_STADIUM_NAME = 9;
	public final static int TYPE_MOVE_INFOBAR = 10;
	public final static int TYPE_MOVE_CHARA = 11;
	public final static int TYPE_MOVE_PET = 12;
	public final static int TYPE_INFORANK_BAR = 13;
	public final static int TYPE_MATCH_BAR = 14;
	public final static int TYPE_MATCH_VS = 15;
	public final static int TYPE_NETRANK_BAR = 16;
	
	/** 타이틀 메뉴 **/
	public final static int MENU_ARROW_UP = 0;
	/**
	 * Title menu parts are 0 to 2. SELECT_BALL is 1, and the counts that follow are separate
	 * literals.
	 */
	public final static int MENU_ARROW_DOWN = 1;
	public final static int MENU_BALL = 2;
	public final static int SELECT_BALL = 1;
	public final static int MAXTITLEBALL = 9;
	public final static int MAXTITLEBALLEFFECT = 3;
	public final static int MAXGAMEMENU = 8;
	public final static int MAXGAMEMENUCONFIG = 3;
	public final static int MAXCHOICEPETDRINK = 4;
	public final static int MAXCHOICEPETEVOLUTIONITEM = 3;
	public final static int MAXCOSTUME = 9;
	public final static int MAXSLANTBAR = 2;
	
	/** 텍스트 입력 **/
	public final static int LEN_NAME = 11;
	/**
	 * Text input limits: a name of 11, a phone number of 16, a model string of 32. TEXTINPUT_W and
	 * TEXTINPUT_H give an 80 by 18 input box.
	 */
	public final static int LEN_PHONENUM = 16;
	public final static int LEN_PHONEMODEL = 32;
	public final static int TEXTINPUT_W = 80;
	public final static int TEXTINPUT_H = 18;
	public final static int DRAWTEXTSTR_H = 16;
	public final static int INPUTTEXTADDLEN = 0;
	public final static int MAXKEYPADSTR = 16;
	public final static int MAXKEYPADHANQUEUE = 20;
	
	/** 기타 **/
	public final static int BASE = 65521;
	public final static int EXPERIENCE = 2;
	public final static int CHARGETYPE = 1;
	/**
	 * Two model-specific counts, 2 and 3.
	 */
	public final static int MAXSOUNDNOTLOOPMODEL = 2;
	public final static int MAXVOLUMEONOFFMODEL = 3;
}

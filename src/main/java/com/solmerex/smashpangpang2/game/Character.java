/*
 * Drives one on-court figure (a costumed human, a pet or a scaled-up boss) as a GameStage physics
 * body, from per-frame logic to drawing. Each Step eases any network position gap, then runs
 * AIProcess (walking toward a move target and turning the head toward the tracked ball), then
 * MotionProcess (serve ball handling, swing hit volumes, aim adjustment, end-of-animation
 * transitions, stamina, status timers, coin drops, emoticons), then steps the attached 3D models.
 * SetMotion is the single place where the motion changes; without force it only takes effect from
 * standing or running, and it charges stamina, swaps skeleton bones and clears the hit flag.
 * Ability and AI levels are stored clamped and read back as 0..1 values that are adjusted for the
 * enemy side outside tutorials and PVP. Collision and trigger handlers react to coins, hazards and
 * balls, and in networked PVP most of them act only for the local court and relay changes by
 * packet.
 */
package com.solmerex.smashpangpang2.game;

import android.net.Uri;
import android.opengl.Matrix;

import com.solmerex.base.PhysicsObject;
import com.solmerex.base.XYZ;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;
import com.solmerex.gl2d.Gl3dMesh;
import com.solmerex.gl2d.Gl3dObject;
import com.solmerex.gl2d.Gl3dShader;
import com.solmerex.gl2d.VertexPackage;
import com.solmerex.smashpangpang2.globaldata.Global3dModel;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;
import com.solmerex.wipi.WipiRand;
import com.solmerex.wipi.WipiTools;

/**
 * Every method that reaches the stage goes through GetGameStage, which casts the physics world, so
 * a Character must belong to a GameStage before Step, Draw, Move, SetStatus or the team checks
 * run.
 */
public class Character extends GamePhysicsObject
{
	// 캐릭터 모션
	public static final int MOTION_BH = 0;
	/**
	 * The five swing motions, BH, DASH_BH, DASH_FH, FH and SMASH, are handled as one group:
	 * entering one costs stamina and plays the swing sound, and leaving one before CHARA_HitBall
	 * is set drops the armed item and any ready skill.
	 */
	public static final int MOTION_DASH_BH = 1;
	public static final int MOTION_DASH_FH = 2;
	public static final int MOTION_FH = 3;
	
	/**
	 * RUN is entered by Move from STAND and dropped back to STAND by AIProcess when the instant
	 * force is zero on x and z.
	 */
	public static final int MOTION_RUN = 6;
	public static final int MOTION_SMASH = 7;
	
	/**
	 * STAND and RUN are the only motions a non-forced SetMotion can leave; any other change needs
	 * force set to true.
	 */
	public static final int MOTION_STAND = 10;
	/**
	 * The ready poses stop their animation, add 1 to CHARA_ReadyPowerY every frame and let
	 * CHARA_SwingType nudge the aim point.
	 */
	public static final int MOTION_READY_BH = 11;
	public static final int MOTION_READY_FH = 12;
	public static final int MOTION_READY_SMASH = 13;

	/**
	 * Serve sequence: SUB_READY keeps a stage ball beside the body and tosses it, SUB_READY2 swaps
	 * it for a ball model held in the left hand, and SUB_NORMAL or SUB_POWER launch a new ball at
	 * animation frame 9.
	 */
	public static final int MOTION_SUB_READY = 14;
	public static final int MOTION_SUB_READY2 = 15;
	public static final int MOTION_SUB_NORMAL = 16;
	public static final int MOTION_SUB_POWER = 17;
	
	/**
	 * WIN, LOSE and DOWN are held on their last frame; MotionProcess neither loops them nor
	 * returns them to STAND.
	 */
	public static final int MOTION_WIN1 = 18;
	public static final int MOTION_WIN2 = 19;
	public static final int MOTION_LOSE1 = 20;
	public static final int MOTION_LOSE2 = 21;

	public static final int MOTION_DOWN = 22;
	
	// 두더지 동물 전용
	public static final int MOTION_MOLE_UP = 100;
	public static final int MOTION_MOLE_DOWN = 101;
	public static final int MOTION_MOLE_CRY = 102;

	// 캐릭터 코트
	public static final int COURT_DOWN = 0;
	/**
	 * These two values are stored in both CHARA_Court and CHARA_Direction; COURT_UP turns the rest
	 * facing by 180 degrees and mirrors the swing hit box on x and z.
	 */
	public static final int COURT_UP = 1;
	
	// AI타입
	public static final int AI_MOVE_LEFT = 1;
	/**
	 * AIProcess only acts on AI_MOVE_TARGET; 0 means no scripted movement, and SetAI or ResetAI
	 * return the previous value.
	 */
	public static final int AI_MOVE_RIGHT = 2;
	public static final int AI_MOVE_UP = 3;
	public static final int AI_MOVE_DOWN = 4;
	public static final int AI_MOVE_TARGET = 5;
	public static final int AI_MOVE_LEFTUP = 6;
	public static final int AI_MOVE_RIGHTUP = 7;
	public static final int AI_MOVE_LEFTDOWN = 8;
	public static final int AI_MOVE_RIGHTDOWN = 9;
	
	// 스윙 타입
	public static final int SWINGTYPE_NORMAL = 1;
	/**
	 * During a ready pose MotionProcess moves the aim 40 units per frame: LEFT types lower X,
	 * RIGHT types raise it, UP types lower Z and DOWN types raise it, each followed by the range
	 * clamp; NORMAL moves nothing.
	 */
	public static final int SWINGTYPE_LEFT_NORMAL = 2;
	public static final int SWINGTYPE_LEFT_UP = 3;
	public static final int SWINGTYPE_LEFT_DOWN = 4;
	public static final int SWINGTYPE_RIGHT_NORMAL = 5;
	public static final int SWINGTYPE_RIGHT_UP = 6;
	public static final int SWINGTYPE_RIGHT_DOWN = 7;
	public static final int SWINGTYPE_UP_NORMAL = 8;
	public static final int SWINGTYPE_DOWN_NORMAL = 9;

	// position
	public static final int PAIRPOSITION_FRONT = 0;
	/**
	 * Only matters in two-player games: CheckMovePoint limits each partner to one depth zone, and
	 * SetReadyMotion ignores the FRONT partner while the ball's hit count is 1 or less.
	 */
	public static final int PAIRPOSITION_REAR = 1;
	
	// 스테이터스
	public final static int STATUS_SLOW = 1;
	/**
	 * Status ids index CHARA_Status, whose value is the frames left (0 means off); the emoticon
	 * and network side effects live in SetStatus and ResetStatus.
	 */
	public final static int STATUS_POISON = 2;
	
	/**
	 * MotionProcess always counts SLIDE and BOUNCE down, counts the other timed statuses only
	 * while mGameState is 4, and never counts STATUS_SLOW down.
	 */
	public final static int STATUS_SLIDE = 3;
	public final static int STATUS_BOUNCE = 4;
	public final static int STATUS_FIRE = 5;
	public final static int STATUS_STUN = 6;
	public final static int STATUS_SLOW2 = 7;
	
	// 이모티콘
	public final static int EMOTICON_SMILE = 0;
	/**
	 * Draw multiplies the emoticon id by 58 to pick its sprite column in GlobalImage.Object[5], so
	 * the ids must stay in that order.
	 */
	public final static int EMOTICON_CRY = 1;
	public final static int EMOTICON_CONFUSE = 2;
	public final static int EMOTICON_ANGRY = 3;
	public final static int EMOTICON_SMILE2 = 4;
	public final static int EMOTICON_SLOW = 5;

	// 상태 수치
	public static final int MAXCHARASTATUS = 30;			// 스테이터스 종류
	public static final int MAXCHARAITEM = 4;				// 가질 수 있는 아이템 개수
	public static final int MAXAILV = 100;					// AI 레벨 최대값

	// 스킬 수치
	public static final int MAXSKILL = 3;

	// 의상 수치
	public final static int MAXCOSTUME = 9;
	/**
	 * 0 selects the base model parts, and any n above 0 reads Global3dModel.Costume[n - 1] and
	 * GlobalImage.Costume[n - 1].
	 */
	public final static int COSTUME_BASE = 0;
	public final static int COSTUME_BASEBALL = 1;
	public final static int COSTUME_BEAR = 2;
	public final static int COSTUME_FARM = 3;
	public final static int COSTUME_HERO = 4;
	public final static int COSTUME_PIG = 5;
	public final static int COSTUME_ROCK = 6;
	public final static int COSTUME_SANTA = 7;
	public final static int COSTUME_WATER = 8;

	// 펫 리스트
	public final static int PET_DOG = 0;
	/**
	 * A pet id indexes Global3dModel.Pet and GlobalImage.Pet; SetMotion also checks PET_SQUIRREL
	 * for a shorter smash wind-up.
	 */
	public final static int PET_ELEPHANT = 1;
	public final static int PET_FOX = 2;
	public final static int PET_SQUIRREL = 3;
	public final static int PET_BEAR = 4;
	public final static int PET_PENGUIN = 5;
	public final static int PET_RABBIT = 6;
	public final static int PET_SHEEP = 7;

	// 스테미너 최대 수치
	public final static int MAXSTAMINA = 10000;
	
	// 캐릭터 능력치 수치
	public static final int MAXAVILITY = 999;
	/**
	 * Length of CHARA_Attribute; SetAttribute writes 1 without a bounds check, so ids must stay
	 * below 14.
	 */
	public static final int MAXATTRIBUTE = 14;

	/**
	 * Attribute flags read here are TAKEITEM, which gates item pickup in onTrigger, and
	 * DOUBLEITEM, which gives a chance of a second item.
	 */
	public static final int ATTRIBUTE_TAKEITEM = 0;
	public static final int ATTRIBUTE_SLOWTIME = 1;
	public static final int ATTRIBUTE_REMOVETRAP = 2;
	public static final int ATTRIBUTE_RETURN = 3;
	public static final int ATTRIBUTE_DOUBLEITEM = 4;
	public static final int ATTRIBUTE_STAMINAUP = 5;

	/**
	 * Setting one of these four also spawns the matching buff aura on the stage, replacing any
	 * aura this character already had.
	 */
	public static final int ATTRIBUTE_BUFF_STR = 6;
	public static final int ATTRIBUTE_BUFF_SPD = 7;
	public static final int ATTRIBUTE_BUFF_ACC = 8;
	public static final int ATTRIBUTE_BUFF_STA = 9;

	public static final int ATTRIBUTE_MAGNET = 10;
	public static final int ATTRIBUTE_COINDROPBONUS = 11;
	public static final int ATTRIBUTE_COINTHROW = 12;
	public static final int ATTRIBUTE_NICECOINDROP = 13;

	/**
	 * Selector passed to GetAILV and GetAILV_Lerp to choose one of the four stored AI levels.
	 */
	public static final int AILVTYPE_MOVE1 = 0;
	public static final int AILVTYPE_MOVE2 = 1;
	public static final int AILVTYPE_SWING1 = 2;
	public static final int AILVTYPE_SWING2 = 3;

	/**
	 * Frames spent in the current motion; SetMotion zeroes it and MotionProcess advances it only
	 * while no repeat count is pending.
	 */
	public int CHARA_Frame;
	public int CHARA_Motion;
	/**
	 * Incremented once per MotionProcess and used as a clock for effects that recur every 15, 14,
	 * 5 or 4 frames.
	 */
	public int CHARA_AliveCount;
	/**
	 * A COURT_UP value flips only the x side of the swing hit box, on top of any flip coming from
	 * CHARA_Court.
	 */
	public int CHARA_Direction;
	public int CHARA_Court;
	public int CHARA_AI;
	/**
	 * Ground point that AIProcess walks toward while CHARA_AI is AI_MOVE_TARGET.
	 */
	public float CHARA_MoveTargetX, CHARA_MoveTargetZ;
	/**
	 * Positive values are a countdown of extra animation repeats, negative values loop the motion
	 * indefinitely, and 0 lets it end normally.
	 */
	public int CHARA_RepeatFrame;
	/**
	 * Frames held in a ready pose; SetReadyMotion and SetAutoSwingPower reset it to 0.
	 */
	public float CHARA_ReadyPowerX;
	/**
	 * Aim point for the next shot; the clamp methods keep it inside the stage safe lines, with a
	 * margin that narrows as accuracy rises.
	 */
	public float CHARA_ReadyPowerY;
	public float CHARA_ReadyPowerZ;
	public int CHARA_SwingType;
	public int CHARA_ReserveSwing;
	/**
	 * Derived by RefreshMoveSpeed as 4 plus 4 times the speed ability ratio; GetRealSpeed applies
	 * the status and stamina penalties on top.
	 */
	public float CHARA_Speed;
	public int CHARA_Stamina;
	/**
	 * Frames left per status id; zero means inactive.
	 */
	public int[] CHARA_Status;
	/**
	 * Last vector passed to Move; Step turns a running character toward its direction.
	 */
	public float CHARA_LastMoveX, CHARA_LastMoveY, CHARA_LastMoveZ;
	/**
	 * Each ability is kept within 0..MAXAVILITY by SetAvility and AddAvility.
	 */
	public int CHARA_Avility_Str, CHARA_Avility_Spd, CHARA_Avility_Acc, CHARA_Avility_Sta, CHARA_Avility_Luk;
	/**
	 * AI levels kept within 0..MAXAILV by SetAILV.
	 */
	public int CHARA_AILV_Move1, CHARA_AILV_Move2, CHARA_AILV_Swing1, CHARA_AILV_Swing2;
	/**
	 * Frames spent in STAND or SUB_READY; stamina regeneration ramps up over its first 5 frames.
	 */
	public int CHARA_StandMotionFrame;
	public int CHARA_NameIdx;
	/**
	 * One 0/1 flag per attribute id.
	 */
	public int[] CHARA_Attribute;
	/**
	 * -1 means no emoticon; otherwise the frame counts up to CHARA_EmoticonMaxFrame and the
	 * emoticon then clears itself.
	 */
	public int CHARA_EmoticonType;
	public int CHARA_EmoticonFrame;
	public int CHARA_EmoticonMaxFrame;
	/**
	 * FRONT or REAR partner slot, used only in two-player games.
	 */
	public int CHARA_PairPosition;
	/**
	 * Set to 1 by CheckMovePoint when it picks a target; AIProcess only fires the reserved motion
	 * on arrival while it is 1.
	 */
	public int CHARA_MyBall;
	/**
	 * 0 while the current swing has not connected; SetMotion and the end of each animation reset
	 * it.
	 */
	public int CHARA_HitBall;
	public Ball CHARA_TargetBall;
	public int CHARA_Coin;
	public boolean CHARA_Boss;
	public float CHARA_MaxHP;
	public float CHARA_HP;
	/**
	 * Motion to apply later, -1 for none; see CHARA_ReserveMotionFrame for when it fires.
	 */
	public int CHARA_ReserveMotion;
	/**
	 * Above 0 counts down and fires at 0, -1 fires when the current animation ends, and 0 leaves
	 * it to AIProcess on arrival at the move target.
	 */
	public int CHARA_ReserveMotionFrame;
	public int CHARA_Combo;
	/**
	 * Added to strength for everyone and to accuracy only for user-controlled characters.
	 */
	public float CHARA_ComboPower;
	/**
	 * A value of 0 widens the swing hit box by 20 units on each side in x and z.
	 */
	public int CHARA_ComboScore;
	/**
	 * Up to four held item ids; 0 marks an empty slot, and DeleteItem keeps filled slots packed at
	 * the front.
	 */
	public int[] CHARA_Item;
	public int[] CHARA_ItemEffectFrame;
	public int CHARA_ItemCount;
	/**
	 * Slot index of the armed item, -1 when none is armed.
	 */
	public int CHARA_ActivateItem;
	/**
	 * While true, hazard objects do not affect this character and items are not picked up.
	 */
	public boolean CHARA_IgnoreObject;
	/**
	 * Allocated by New but not written anywhere in this class.
	 */
	public XYZ CHARA_SwingHitPosition;
	public int CHARA_Costume_Head;
	public int CHARA_Costume_Body;
	public int CHARA_Costume_Racket;
	public int CHARA_Costume_Hand;
	public int CHARA_Costume_Foot;
	/**
	 * Main skinned model; the costume racket and held ball models are linked to its hand bones.
	 */
	public Gl3dObject m3dObject;
	public Gl3dObject m3dObject_Costume_Head;
	public Gl3dObject m3dObject_Costume_Racket;
	public Gl3dObject m3dObject_Ball;
	/**
	 * Body yaw in degrees, kept in 0..360 by SetMoveAngle.
	 */
	public float CHARA_MoveAngle;
	/**
	 * Head pitch and yaw are limited by SetHeadAngle; CHARA_MoveAngleX tilts the whole body, e.g.
	 * 90 when knocked down.
	 */
	public float CHARA_HeadAngleX, CHARA_HeadAngleY, CHARA_MoveAngleX;
	public int CHARA_PetIdx;
	/**
	 * Fixed slots; a skill id of -1 marks a free slot.
	 */
	public CharacterSkill[] CHARA_Skill;

	// PVP용 플레이어 데이터
	public String mParticipantID;
	public int mParticipantNumber;
	public Uri mIconUri;
	public String mParticipantCountry;
	/**
	 * CHARA_IsUser enables vibration, sounds and swing-target markers; CHARA_IsVsUser only adds
	 * combo power to accuracy.
	 */
	public boolean CHARA_IsUser, CHARA_IsVsUser;

	/**
	 * Two 16-float buffers, the size of a 4x4 matrix, allocated in New.
	 */
	public float[] mMatrix, mMatrix2;
	
	/**
	 * Remaining offset between local and network position; Step moves the character a quarter of
	 * it each frame.
	 */
	public float mNetworkPositionGapX;
	public float mNetworkPositionGapY;
	public float mNetworkPositionGapZ;

	/**
	 * Only sets the collision type; unlike the other constructors it does not call Set, so model,
	 * costume and stats are not initialised here.
	 */
	public Character(PhysicsObject object)
	{
		super(object);
		
		SetCollisionType(1);		
	}

	/**
	 * Builds a figure of any type at a given position and size, then resets all state and applies
	 * the five costume parts through Set.
	 */
	public Character(int type,
			float pX, float pY, float pZ,
			float sX, float sY, float sZ,
			int costumeHead, int costumeBody, int costumeRacket, int costumeHand, int costumeFoot)
	{
		super(type, pX, pY, pZ, sX, sY, sZ);

		SetCollisionType(1);
		
		Set(costumeHead, costumeBody, costumeRacket, costumeHand, costumeFoot);
	}
	
	/**
	 * Type 1 is the costumed human: Set grants it the item-pickup attribute, and SetCostume only
	 * works for this type.
	 */
	public Character(int costumeHead, int costumeBody, int costumeRacket, int costumeHand, int costumeFoot)
	{
		super(1, 0, 0, 0, 0, 0, 0);

		SetCollisionType(1);
		
		Set(costumeHead, costumeBody, costumeRacket, costumeHand, costumeFoot);
	}

	
	/**
	 * Type 2 skips costume work in SetCostume; SetPetIdx then replaces the base model with the pet
	 * model and forces STAND so the pet bones load.
	 */
	public Character(int petIdx)
	{
		super(2, 0, 0, 0, 0, 0, 0);
		
		SetCollisionType(1);

		Set(0, 0, 0, 0, 0);
		
		SetPetIdx(petIdx);
	}
	
	/**
	 * Resets every gameplay field to its start value, rebuilds the model and applies the costume;
	 * callers pass -1 for a part to leave it unchanged.
	 */
	public void Set(int costumeHead, int costumeBody, int costumeRacket, int costumeHand, int costumeFoot)
	{
		// Must be -1 before RefreshModel below so the human model is loaded rather than a stale
		// pet model.
		CHARA_PetIdx = -1;

		CHARA_Motion = MOTION_STAND;
		// Random starting counters keep the modulo-based effect timers of different characters out
		// of step.
		CHARA_Frame = WipiRand.Rand(0, 100);
		CHARA_AliveCount = WipiRand.Rand(0, 100);
		CHARA_Direction = COURT_DOWN;
		CHARA_Court = COURT_DOWN;
		CHARA_AI = 0;
		CHARA_MoveTargetX = 0.0f;
		CHARA_MoveTargetZ = 0.0f;
		CHARA_RepeatFrame = 0;
		CHARA_ReadyPowerY = 0.0f;
		// Same default aim that SetReadyMotion restores when a ready pose begins.
		CHARA_ReadyPowerX = 208;
		CHARA_ReadyPowerZ = 225;
		CHARA_SwingType = 0;
		CHARA_ReserveSwing = 0;
		CHARA_Stamina = MAXSTAMINA;
		InitStatus();
		CHARA_LastMoveX = 0.0f;
		CHARA_LastMoveY = 0.0f;
		CHARA_LastMoveZ = 0.0f;
		CHARA_Avility_Str = 0;
		CHARA_Avility_Spd = 0;
		CHARA_Avility_Acc = 0;
		CHARA_Avility_Sta = 0;
		CHARA_Avility_Luk = 0;
		CHARA_AILV_Move1 = 0;
		CHARA_AILV_Move2 = 0;
		CHARA_AILV_Swing1 = 0;
		CHARA_AILV_Swing2 = 0;
		CHARA_StandMotionFrame = 0;
		CHARA_NameIdx = 0;
		InitAttribute();
		InitEmoticon();
		InitItem();
		// Set starts in the REAR slot while Clear uses FRONT.
		CHARA_PairPosition = PAIRPOSITION_REAR;
		CHARA_MyBall = 0;
		CHARA_HitBall = 0;
		CHARA_IsUser = false;
		CHARA_IsVsUser = false;
		// -1 means no reserved motion.
		CHARA_ReserveMotion = -1;
		CHARA_ReserveMotionFrame = 0;
		CHARA_Combo = 0;
		CHARA_ComboPower = 0.0f;
		// Starts at 1; only a value of 0 widens the hit box.
		CHARA_ComboScore = 1;
		CHARA_IgnoreObject = false;
		
		// Only type 1 receives ATTRIBUTE_TAKEITEM (id 0), so only those characters pick up items
		// in onTrigger.
		if(mType == 1)
		{
			SetAttribute(0);
		}

		// Zero abilities give RefreshMoveSpeed a base speed of 4.
		SetAvility(0, 0, 0, 0, 0);
		SetAILV(0, 0, 0, 0);

		// RefreshModel must come before SetCostume, which swaps meshes on the model it loads.
		RefreshModel();

		SetCostume(costumeHead, costumeBody, costumeRacket, costumeHand, costumeFoot);
	}

	/**
	 * Allocates the status, item, attribute and skill storage, the body model and two matrix
	 * buffers before handing over to the base class; Set, Clear and the Init methods null-check
	 * these arrays, so they run whether or not New has run yet.
	 */
	@Override
	public void New()
	{
		CHARA_Status = new int[MAXCHARASTATUS];

		CHARA_Item = new int[MAXCHARAITEM];
		CHARA_ItemEffectFrame = new int[MAXCHARAITEM];

		CHARA_Attribute = new int[MAXATTRIBUTE];

		CHARA_SwingHitPosition = new XYZ(0.0f, 0.0f, 0.0f);

		CHARA_Skill = new CharacterSkill[MAXSKILL];
		for(int i = 0 ; i < MAXSKILL ; i++)
		{
			// Skill id -1 marks the slot free for AddSkill.
			CHARA_Skill[i] = new CharacterSkill(-1, 0.0f);
		}

		m3dObject = new Gl3dObject();

		mMatrix = new float[16];
		mMatrix2 = new float[16];

		super.New();
	}
	
	/**
	 * Zeroes position, costume ids and gameplay state and sets mType to -1 while keeping the
	 * allocated arrays and models; Release relies on this before dropping them.
	 */
	@Override
	public void Clear()
	{
		super.Clear();
		
		// -1 is the value AIProcess checks on a target ball to drop it; for a Character it also
		// makes CheckCharaType return 1.
		mType = -1;

		mPosition.x = 0;
		mPosition.y = 0;
		mPosition.z = 0;

		CHARA_PetIdx = -1;

		CHARA_Costume_Head = 0;
		CHARA_Costume_Body = 0;
		CHARA_Costume_Racket = 0;
		CHARA_Costume_Hand = 0;
		CHARA_Costume_Foot = 0;

		CHARA_Motion = 0;
		CHARA_Frame = 0;
		CHARA_AliveCount = 0;
		CHARA_Direction = 0;
		CHARA_Court = 0;
		CHARA_AI = 0;
		CHARA_MoveTargetX = 0;
		CHARA_MoveTargetZ = 0;
		CHARA_Speed = 0.0f;
		CHARA_RepeatFrame = 0;
		CHARA_ReadyPowerY = 0.0f;
		CHARA_ReadyPowerX = 0;
		CHARA_ReadyPowerZ = 0;
		CHARA_SwingType = 0;
		CHARA_ReserveSwing = 0;
		CHARA_Stamina = 0;
		InitStatus();
		CHARA_LastMoveX = 0.0f;
		CHARA_LastMoveY = 0.0f;
		CHARA_LastMoveZ = 0.0f;
		CHARA_Avility_Str = 0;
		CHARA_Avility_Spd = 0;
		CHARA_Avility_Acc = 0;
		CHARA_Avility_Sta = 0;
		CHARA_Avility_Luk = 0;
		CHARA_AILV_Move1 = 0;
		CHARA_AILV_Move2 = 0;
		CHARA_AILV_Swing1 = 0;
		CHARA_AILV_Swing2 = 0;
		CHARA_StandMotionFrame = 0;
		CHARA_NameIdx = 0;
		InitAttribute();
		InitEmoticon();
		InitItem();
		// Clear uses the FRONT slot, unlike Set.
		CHARA_PairPosition = PAIRPOSITION_FRONT;
		CHARA_MyBall = 0;
		CHARA_HitBall = 0;
		CHARA_IsUser = false;
		CHARA_IsVsUser = false;
		CHARA_ReserveMotion = -1;
		CHARA_ReserveMotionFrame = 0;
		CHARA_TargetBall = null;
		CHARA_Combo = 0;
		CHARA_ComboPower = 0.0f;
		CHARA_ComboScore = 1;
		CHARA_IgnoreObject = false;
	}
	
	/**
	 * Clear runs first, while the arrays still exist; the references are then dropped, each model
	 * is released only if it was created, and the base class releases last.
	 */
	@Override
	public void Release()
	{
		Clear();

		CHARA_Status = null;

		CHARA_Item = null;
		CHARA_ItemEffectFrame = null;

		CHARA_Attribute = null;

		CHARA_SwingHitPosition = null;

		if(CHARA_Skill != null)
		{
			for(int i = 0 ; i < MAXSKILL ; i++)
			{
				if(CHARA_Skill[i] != null)
				{
					CHARA_Skill[i].Release();
					CHARA_Skill[i] = null;
				}
			}

			CHARA_Skill = null;
		}

		if(m3dObject != null)
		{
			m3dObject.Release();
			m3dObject = null;
		}

		if(m3dObject_Costume_Head != null)
		{
			m3dObject_Costume_Head.Release();
			m3dObject_Costume_Head = null;
		}

		if(m3dObject_Costume_Racket != null)
		{
			m3dObject_Costume_Racket.Release();
			m3dObject_Costume_Racket = null;
		}

		if(m3dObject_Ball != null)
		{
			m3dObject_Ball.Release();
			m3dObject_Ball = null;
		}

		mMatrix = null;
		mMatrix2 = null;

		super.Release();
	}

	@Override
	public void Step()
	{
		// Network Position Gap
		if(mNetworkPositionGapX != 0.0f)
		{
			// The gap closes geometrically: 8 moves 2 and leaves 6, then moves 1.5 and leaves 4.5,
			// so a network correction slides in over several frames instead of snapping.
			float gap = mNetworkPositionGapX * 0.25f;
			mNetworkPositionGapX -= gap;
			
			mPosition.x += gap;
		}

		if(mNetworkPositionGapY != 0.0f)
		{
			float gap = mNetworkPositionGapY * 0.25f;
			mNetworkPositionGapY -= gap;
			
			mPosition.y += gap;
		}

		if(mNetworkPositionGapZ != 0.0f)
		{
			float gap = mNetworkPositionGapZ * 0.25f;
			mNetworkPositionGapZ -= gap;
			
			mPosition.z += gap;
		}

		// AIProcess runs before MotionProcess, so a reserved motion or move started by the AI is
		// handled in the same frame.
		AIProcess();
		
		MotionProcess();
		
		// MotionProcess has already read m3dObject.mFrame for this frame, so its frame tests use
		// the frame reached by the previous Step.
		if(m3dObject != null)
		{
			m3dObject.Step();

			float angle = CHARA_MoveAngle;
			// While running, the body turns a quarter of the remaining angle per frame toward the
			// last move direction: from 0 toward 80 it goes to 20, then 35.
			if(CHARA_Motion == MOTION_RUN)
			{
				float targetAngle = WipiTools.GetAngle360(0.0f, 0.0f, CHARA_LastMoveX, CHARA_LastMoveZ);
				
				angle = WipiTools.GetAngleChange(CHARA_MoveAngle, targetAngle) / 4.0f + CHARA_MoveAngle;
				CHARA_MoveAngle = angle;
			}
			
			// Sparks appear on animation frame 18 of a dash when the body bottom is within 1 unit
			// of the ground plane at y = -1.
			if(
					(CHARA_Motion == MOTION_DASH_BH || CHARA_Motion == MOTION_DASH_FH)
					&& (-mPosition.y - mScale.y / 2.0f) > -1.0f
					&& m3dObject.mFrame == 18
					)
			{
				GetGameStage().AddEffect(GameStage.OBJECTTYPE_EFFECT_FALLGROUNDSPARK, mPosition.x, -1.0f, mPosition.z);
			}
			
			// Passing the angle through SetMoveAngle keeps it within 0..360.
			SetMoveAngle(angle);
		}
		if(m3dObject_Costume_Head != null)
		{
			m3dObject_Costume_Head.Step();
		}

		if(m3dObject_Costume_Racket != null)
		{
			m3dObject_Costume_Racket.Step();
		}

		if(m3dObject_Ball != null)
		{
			m3dObject_Ball.Step();
		}
		
		if(mVisible == true)
		{
			// Skulls appear every 15 frames while poisoned, at a random offset of up to 15 in x
			// and -25..5 in y.
			if(CHARA_Status[STATUS_POISON] != 0 && CHARA_AliveCount % 15 == 0)
			{
				int dz = 25;
				// In PVP with the user on COURT_UP the effect's z offset is negated.
				if(GetGameStage().mPVP == true && GetGameStage().GetUserCharacter().CHARA_Court == COURT_UP)
				{
					dz = -25;
				}
				
				GetGameStage().AddEffect(GameStage.OBJECTTYPE_EFFECT_SKULL, mPosition.x + WipiRand.Rand(-15, 15), mPosition.y + WipiRand.Rand(-25, 5), mPosition.z + dz);
			}
			
			// Fire effects use phase 7 of the same 15-frame cycle, so they never appear on the
			// same frame as the poison skulls.
			if(CHARA_Status[STATUS_FIRE] != 0 && CHARA_AliveCount % 15 == 7)
			{
				int dz = 25;
				if(GetGameStage().mPVP == true && GetGameStage().GetUserCharacter().CHARA_Court == COURT_UP)
				{
					dz = -25;
				}
				
				GetGameStage().AddEffect(GameStage.OBJECTTYPE_EFFECT_FIRE, mPosition.x + WipiRand.Rand(-15, 15), mPosition.y + WipiRand.Rand(-40, 5), mPosition.z + dz, 0.0f, 0.4f);
			}
		}
		
		// Skill cooldowns only advance while the stage's mGameState is 4.
		if(GetGameStage().mGameState == 4)
		{
			for(int i = 0 ; i < MAXSKILL ; i++)
			{
				CHARA_Skill[i].Step();
			}
		}
		
		super.Step();
	}

	/**
	 * Draws the ground shadow, the skinned body tinted by fire or poison, the held ball and
	 * racket, and, outside replays, the stun stars and emoticon bubble; depth testing is on for
	 * the 3D parts and off for the sprite overlays.
	 */
	@Override
	public void Draw(Gl2dDraw draw)
	{
		// A nonzero mReplayStep suppresses the stun and emoticon overlays below.
		int playerActive = GetGameStage().mReplayStep;
		
		SetGraphicOption(draw);

		draw.EnableDepthTest(true);
		
		// 그림자 출력
		{
			GameStage gs = GetGameStage();
			if(gs != null)
			{
				// The shadow is a flat quad at y = -1 covering the body's x and z extent, queued
				// through vertex package 1 at 0.5 alpha, then the shared image's size is reset.
				VertexPackage vp = gs.GetVertexPackage(1);
				if(vp != null)
				{
					Gl2dImage image = vp.GetTexture();
					image.SetPos(
							mPosition.x - mScale.x / 2, -1, mPosition.z - mScale.z / 2,
							mPosition.x + mScale.x / 2, -1, mPosition.z - mScale.z / 2,
							mPosition.x - mScale.x / 2, -1, mPosition.z + mScale.z / 2,
							mPosition.x + mScale.x / 2, -1, mPosition.z + mScale.z / 2
							);
					vp.Put(image, 0, 0.5f, 1);
					image.ResetSize();
				}
			}
		}
		
		// Status tints multiply into the current colour multiplier: both statuses give 0xaaaa44,
		// fire alone 0xff7777, poison alone 0x77ff77; ResetColorMultiply below removes it.
		if(CHARA_Status[STATUS_FIRE] != 0 && CHARA_Status[STATUS_POISON] != 0)
		{
			draw.SetColorMultiply(Gl2dDraw.MultipleColor(0xaaaa44, draw.mColorMultiply));
		}
		else if(CHARA_Status[STATUS_FIRE] != 0)
		{
			draw.SetColorMultiply(Gl2dDraw.MultipleColor(0xff7777, draw.mColorMultiply));
		}
		else if(CHARA_Status[STATUS_POISON] != 0)
		{
			draw.SetColorMultiply(Gl2dDraw.MultipleColor(0x77ff77, draw.mColorMultiply));
		}
		
		if(m3dObject != null)
		{
			// A dash always faces the court's default direction, 0 or 180 degrees.
			if(CHARA_Motion == Character.MOTION_DASH_BH || CHARA_Motion == Character.MOTION_DASH_FH)
			{
				ResetMoveAngle();
			}
			
			// Rotate
			{
				m3dObject.SetRotateY(CHARA_MoveAngle);
				m3dObject.AddRotateX(CHARA_MoveAngleX);
			}

			// Look
			if(
					CHARA_Motion == Character.MOTION_BH
					|| CHARA_Motion == Character.MOTION_DASH_BH
					|| CHARA_Motion == Character.MOTION_DASH_FH
					|| CHARA_Motion == Character.MOTION_FH 
					|| CHARA_Motion == Character.MOTION_SMASH
					)
			{
				// During a swing the head is centred so it follows the body.
				ResetHeadAngle();
			}
			
			// Head pitch and yaw are applied to the head bone by name.
			m3dObject.SetMeshRotate("Bip01 Head", CHARA_HeadAngleX, CHARA_HeadAngleY, 0.0f, 0);
			
			// Setting Shader
			if(draw.mColorMultiply == 0xffffff && draw.mAlpha == 255 && draw.mMaxAlpha == 255)
			{
				// The simple skinning shader is used only when there is no tint and both alpha
				// values are 255; any tint or fade uses Gl3dShader's general skinning program.
				draw.SetShader(Shader.mProgram_Image_Skinning_Simple, null);
			}
			else
			{
				draw.SetShader(Gl3dShader.mProgram_Image_Skinning, null);
			}
			
			// Model y is -mPosition.y - mScale.y / 2; for example y = 0 with height 50 places the
			// model at -25.
			m3dObject.SetPosition(mPosition.x, -mPosition.y - mScale.y / 2, mPosition.z);
			
			m3dObject.Draw(draw);
			
			draw.ResetShader();
		}
		
		// The held serve ball borrows the left hand's node transform, is nudged by +1 and -6 on
		// the translation terms and scaled by 1.3, gets its inverse recomputed, and is drawn;
		// ResetNodeTM then restores the mesh for the next frame.
		if(m3dObject_Ball != null)
		{
			Gl3dMesh mesh = m3dObject_Ball.GetMesh("ball", false);
			mesh.SetNodeTM(m3dObject.GetMesh("Bip01 L Hand", false));
			mesh.mNodeTM[12] += 1;
			mesh.mNodeTM[13] -= 6;
			Matrix.scaleM(mesh.mNodeTM, 0, 1.3f, 1.3f, 1.3f);
			
			Matrix.invertM(mesh.mNodeInverseTM, 0, mesh.mNodeTM, 0);
			
			m3dObject_Ball.Draw(draw);
			mesh.ResetNodeTM();
		}
		
		if(m3dObject_Costume_Racket != null)
		{
			m3dObject_Costume_Racket.Draw(draw);
		}

		// Undoes the status tint before the 2D overlays are drawn.
		draw.ResetColorMultiply();

		draw.EnableDepthTest(false);
		
		// 기절 효과, 이모티콘 출력
		{
			if(playerActive == 0)
			{
				// 기절 효과
				if(CHARA_Status[STATUS_STUN] != 0)
				{
					// Stars are centred on the top of the body and cycle through 14 frames of
					// Effect[13].
					int dx = (int)mPosition.x;
					int dy = (int)(mPosition.y - mScale.y / 2);
					
					GlobalImage.Effect[13][CHARA_AliveCount % 14].SetZ(mPosition.z);
					draw.DrawImage(GlobalImage.Effect[13][CHARA_AliveCount % 14], dx, dy, 48);
				}
				
				// 이모티콘 출력
				if(CHARA_EmoticonType != -1)
				{
					// The sprite pops in at 17x13 on frames 0-1, grows to 40x32, shrinks to 34x27,
					// and stays at 29x23 from frame 4 on.
					int imgH = 13;
					int imgW = 0;
					switch(CHARA_EmoticonFrame)
					{
					case 0 :
					case 1 :
						imgW = 17;
						break;
					case 2 :
						imgW = 40;
						imgH = 32;
						break;
					case 3 :
						imgW = 34;
						imgH = 27;
						break;
					default :
						imgW = 29;
						imgH = 23;
						break;
					}
					
					// The bubble sits 5 units right of and 5 above the body's top-right corner.
					int dx = (int)(mPosition.x + mScale.x / 2 + 5);
					int dy = (int)(mPosition.y - mScale.y / 2 - 5);
					
					// The last two frames fade, alpha 200 then 128, before the emoticon clears.
					if(CHARA_EmoticonFrame == CHARA_EmoticonMaxFrame - 1)
					{
						draw.SetAlpha(128);
					}
					else if(CHARA_EmoticonFrame == CHARA_EmoticonMaxFrame - 2)
					{
						draw.SetAlpha(200);
					}

					GlobalImage.Object[5].SetZ(mPosition.z);
					// Source x is type times 58, plus 29 on the second half of every 4-frame
					// cycle; for CONFUSE (2) at AliveCount 6 it is 116 + 29 = 145.
					draw.DrawImageScale(GlobalImage.Object[5], dx, dy, imgW, imgH, 48, CHARA_EmoticonType * 58 + (CHARA_AliveCount % 4 >= 2 ? 29 : 0), 0.0f, 29.0f, 23.0f);
							
					draw.ResetAlpha();
				}
			}
		}
		
		// Restores the graphic options before the base class draws.
		ResetGraphicOption(draw);

		super.Draw(draw);
	}
	
	/**
	 * RefreshModel runs before SetScale because for pets it recreates m3dObject, and SetScale
	 * applies the scale to the current model; a boss uses scale 4, anything else 1.
	 */
	public void SetBoss(boolean flag, float hp)
	{
		CHARA_Boss = flag;
		CHARA_MaxHP = hp;
		CHARA_HP = hp;
		
		RefreshModel();
		
		if(IsBoss() == true)
		{
			SetScale(4.0f);
		}
		else
		{
			SetScale(1.0f);
		}
	}

	/**
	 * Coins are dropped one per frame by MotionProcess until this count runs out.
	 */
	public void SetCoin(int coin)
	{
		CHARA_Coin = coin;
	}

	public boolean IsBoss()
	{
		return CHARA_Boss;
	}

	/**
	 * Rebuilds the body model and default racket for the current pet id or for the human model;
	 * the racket is released first so it is always rebuilt to match.
	 */
	public void RefreshModel()
	{
		// Calls Clear on m3dObject, so the model must already exist, as it does after New.
		if(m3dObject != null)
		{
			m3dObject.Clear();
		}
		if(m3dObject_Costume_Racket != null)
		{
			m3dObject_Costume_Racket.Release();
			m3dObject_Costume_Racket = null;
		}
		
		// The pet branch releases and recreates the body model, so any earlier references to it
		// are stale.
		if(CHARA_PetIdx != -1)
		{
			m3dObject.Release();
			
			m3dObject = new Gl3dObject();			
			m3dObject.SetModel(Global3dModel.Pet[CHARA_PetIdx][0]);
			m3dObject.SetTexture(GlobalImage.Pet[CHARA_PetIdx], null);
			
			// 동물 전용 라켓 출력
			if(GetGameStage() != null && ((GetGameStage().mGamePlayerCount == 2) || IsBoss() == true))
			{
				// A pet only gets a racket in two-player games or as a boss.
				if(m3dObject_Costume_Racket == null)
				{
					m3dObject_Costume_Racket = new Gl3dObject(Global3dModel.Pet[CHARA_PetIdx][6], null, null);
					// The same racket texture is bound under several mesh names so the racket
					// shows whichever name the pet's racket mesh uses.
					m3dObject_Costume_Racket.SetTexture("Cylinder02", GlobalImage.CharaBase[5], null);
					m3dObject_Costume_Racket.SetTexture("dog_raket", GlobalImage.CharaBase[5], null);
					m3dObject_Costume_Racket.SetTexture("raket", GlobalImage.CharaBase[5], null);
					m3dObject_Costume_Racket.SetTexture("penguin_raket", GlobalImage.CharaBase[5], null);
					m3dObject_Costume_Racket.SetTexture("rabbit_raket", GlobalImage.CharaBase[5], null);
					m3dObject_Costume_Racket.SetTexture("sheep_raket", GlobalImage.CharaBase[5], null);
					// Linking to the right-hand bone makes the racket follow the swing animation.
					m3dObject_Costume_Racket.SetLink(m3dObject, "Bip01 R Hand");
				}
			}
		}
		else
		{
			// Called on the global base model before it is bound to this character's m3dObject.
			Global3dModel.CharaBase[0].RestoreMeshList();
			
			m3dObject.SetModel(Global3dModel.CharaBase[0]);
			m3dObject.SetTexture(GlobalImage.CharaBase, null);
			
			// Human racket comes from CharaBase[11]; SetCostume may replace it.
			if(m3dObject_Costume_Racket == null)
			{
				m3dObject_Costume_Racket = new Gl3dObject(Global3dModel.CharaBase[11], null, null);
				m3dObject_Costume_Racket.SetTexture("Cylinder02", GlobalImage.CharaBase[5], null);
				m3dObject_Costume_Racket.SetTexture("racket", GlobalImage.CharaBase[5], null);
				m3dObject_Costume_Racket.SetTexture("raket", GlobalImage.CharaBase[5], null);
				m3dObject_Costume_Racket.SetLink(m3dObject, "Bip01 R Hand");
			}
		}
	}
	
	/**
	 * Relinks the racket, head costume and held ball after the skeleton changes; SetMotion calls
	 * this after each SetSubBone.
	 */
	public void RefreshCostumeLink()
	{
		if(m3dObject_Costume_Head != null)
		{
			m3dObject_Costume_Head.RefreshLink();
		}
		
		if(m3dObject_Costume_Racket != null)
		{
			m3dObject_Costume_Racket.RefreshLink();
		}
		
		if(m3dObject_Ball != null)
		{
			m3dObject_Ball.RefreshLink();
		}
	}
	
	/**
	 * Stores the PVP participant's id, number, icon and country.
	 */
	public void SetParticipantData(String ID, int number, Uri iconUri, String country)
	{
		mParticipantID = ID;
		mParticipantNumber = number;
		mIconUri = iconUri;
		mParticipantCountry = country;
	}

	/**
	 * 0 for type 1 (costumed human) and 1 for every other type, including pets (2) and cleared
	 * characters (-1).
	 */
	public int CheckCharaType()
	{
		if(mType == 1)
		{
			return 0;
		}
		
		return 1;
	}

	/**
	 * Box size is 25 x 50 x 20 times scale; y moves by half the height change so the bottom stays
	 * put: going from 50 to 200 high moves y by -75, and y + 100 equals the old y + 25.
	 */
	public void SetScale(float scale)
	{
		float sx = 25.0f * scale;
		float sy = 50.0f * scale;
		float sz = 20.0f * scale;
		
		SetPosition(mPosition.x, mPosition.y - (sy / 2.0f - mScale.y / 2.0f), mPosition.z);
		SetScale(sx, sy, sz);
		if(m3dObject != null)
		{
			m3dObject.SetScale(scale, scale, scale);
		}
	}

	/**
	 * Reads the model's x scale, which SetScale keeps equal to the requested factor, and falls
	 * back to 1 when there is no model.
	 */
	public float GetScale()
	{
		if(m3dObject != null)
		{
			return m3dObject.mScale.x;
		}
		
		return 1.0f;
	}
	
	/**
	 * RefreshModel must run before the forced STAND, which loads the pet's stand bones onto the
	 * new model.
	 */
	public void SetPetIdx(int petIdx)
	{
		CHARA_PetIdx = petIdx;
		
		RefreshModel();
		
		ResetAI();
		
		SetMotion(Character.MOTION_STAND, true);
	}
	
	/**
	 * Only affects type 1; for each part a negative value keeps the current one, 0 restores the
	 * base mesh, and n above 0 uses costume set n - 1.
	 */
	public void SetCostume(int head, int body, int racket, int hand, int foot)
	{
		if(CheckCharaType() == 0)
		{
			// 헬맷
			if(head >= 0)
			{
				// Each part first tries the plain mesh name and then the _lod name, and installs
				// the result under both names so either lookup on the body model finds it.
				CHARA_Costume_Head = head;
				
				if(CHARA_Costume_Head > 0)
				{
					Gl3dMesh mesh = null;
					
					// Texture slot 4 of a costume set is its hair, 1 its head, 0 its body, 5 its
					// racket, 3 its hands and 2 its shoes.
					mesh = Global3dModel.Costume[CHARA_Costume_Head - 1][0].GetMeshOriginal("hair");
					if(mesh == null)
					{
						mesh = Global3dModel.Costume[CHARA_Costume_Head - 1][0].GetMeshOriginal("hair_lod");
					}
					if(mesh != null)
					{
						mesh.SetTexture(GlobalImage.Costume[CHARA_Costume_Head - 1][4], null);
						m3dObject.SetMesh("hair_lod", mesh);
						m3dObject.SetMesh("hair", mesh);
					}
					
					mesh = Global3dModel.Costume[CHARA_Costume_Head - 1][0].GetMeshOriginal("head");
					if(mesh == null)
					{
						mesh = Global3dModel.Costume[CHARA_Costume_Head - 1][0].GetMeshOriginal("head_lod");
					}
					if(mesh != null)
					{
						mesh.SetTexture(GlobalImage.Costume[CHARA_Costume_Head - 1][1], null);
						m3dObject.SetMesh("head_lod", mesh);
						m3dObject.SetMesh("head", mesh);
					}
				}
				else
				{
					Gl3dMesh mesh = null;
					
					// Head 0 restores only the base hair; the head mesh is left as it was.
					mesh = Global3dModel.CharaBase[0].GetMeshOriginal("hair");
					if(mesh == null)
					{
						mesh = Global3dModel.CharaBase[0].GetMeshOriginal("hair_lod");
					}
					if(mesh != null)
					{
						mesh.SetTexture(GlobalImage.CharaBase[4], null);
						m3dObject.SetMesh("hair_lod", mesh);
						m3dObject.SetMesh("hair", mesh);
					}
				}
			}
			
			// 의상
			if(body >= 0)
			{
				CHARA_Costume_Body = body;
				
				if(CHARA_Costume_Body > 0)
				{
					Gl3dMesh mesh = null;
					
					mesh = Global3dModel.Costume[CHARA_Costume_Body - 1][0].GetMeshOriginal("body");
					if(mesh == null)
					{
						mesh = Global3dModel.Costume[CHARA_Costume_Body - 1][0].GetMeshOriginal("body_lod");
					}
					if(mesh != null)
					{
						mesh.SetTexture(GlobalImage.Costume[CHARA_Costume_Body - 1][0], null);
						m3dObject.SetMesh("body_lod", mesh);
						m3dObject.SetMesh("body", mesh);
					}
				}
				else
				{
					Gl3dMesh mesh = null;
					
					mesh = Global3dModel.CharaBase[0].GetMeshOriginal("body");
					if(mesh == null)
					{
						mesh = Global3dModel.CharaBase[0].GetMeshOriginal("body_lod");
					}
					if(mesh != null)
					{
						mesh.SetTexture(GlobalImage.CharaBase[0], null);
						m3dObject.SetMesh("body_lod", mesh);
						m3dObject.SetMesh("body", mesh);
					}
				}
			}
			
			// 라켓
			if(racket >= 0)
			{
				// The old racket object is released and replaced every time a racket value of 0 or
				// more is passed.
				CHARA_Costume_Racket = racket;
				
				if(m3dObject_Costume_Racket != null)
				{
					m3dObject_Costume_Racket.Release();
					m3dObject_Costume_Racket = null;
				}
				
				if(CHARA_Costume_Racket > 0)
				{
					// A costume racket uses the set's second model, entry [1], textured under both
					// "racket" and "raket".
					m3dObject_Costume_Racket = new Gl3dObject(Global3dModel.Costume[CHARA_Costume_Racket - 1][1], null, null);
					m3dObject_Costume_Racket.SetTexture("racket", GlobalImage.Costume[CHARA_Costume_Racket - 1][5], null);
					m3dObject_Costume_Racket.SetTexture("raket", GlobalImage.Costume[CHARA_Costume_Racket - 1][5], null);
					m3dObject_Costume_Racket.SetLink(m3dObject, "Bip01 R Hand");
					
					// Costume set 3 (racket value 4) draws its racket mesh two-sided.
					if(CHARA_Costume_Racket - 1 == 3)
					{
						Gl3dMesh mesh = m3dObject_Costume_Racket.GetMesh("racket", false);
						mesh.SetTwoSided(true);
					}
				}
				else
				{
					// Racket 0 rebuilds the CharaBase[11] racket with the same texture bound under
					// all the racket mesh names.
					m3dObject_Costume_Racket = new Gl3dObject(Global3dModel.CharaBase[11], null, null);
					m3dObject_Costume_Racket.SetTexture("Cylinder02", GlobalImage.CharaBase[5], null);
					m3dObject_Costume_Racket.SetTexture("dog_raket", GlobalImage.CharaBase[5], null);
					m3dObject_Costume_Racket.SetTexture("raket", GlobalImage.CharaBase[5], null);
					m3dObject_Costume_Racket.SetTexture("penguin_raket", GlobalImage.CharaBase[5], null);
					m3dObject_Costume_Racket.SetTexture("rabbit_raket", GlobalImage.CharaBase[5], null);
					m3dObject_Costume_Racket.SetTexture("sheep_raket", GlobalImage.CharaBase[5], null);
					m3dObject_Costume_Racket.SetLink(m3dObject, "Bip01 R Hand");
				}
			}
			
			// 장갑
			if(hand >= 0)
			{
				CHARA_Costume_Hand = hand;
				
				if(CHARA_Costume_Hand > 0)
				{
					Gl3dMesh mesh = null;
					
					mesh = Global3dModel.Costume[CHARA_Costume_Hand - 1][0].GetMeshOriginal("hands");
					if(mesh == null)
					{
						mesh = Global3dModel.Costume[CHARA_Costume_Hand - 1][0].GetMeshOriginal("hands_lod");
					}
					if(mesh != null)
					{
						mesh.SetTexture(GlobalImage.Costume[CHARA_Costume_Hand - 1][3], null);
						m3dObject.SetMesh("hands_lod", mesh);
						m3dObject.SetMesh("hands", mesh);
					}
				}
				else
				{
					Gl3dMesh mesh = null;
					
					mesh = Global3dModel.CharaBase[0].GetMeshOriginal("hands");
					if(mesh == null)
					{
						mesh = Global3dModel.CharaBase[0].GetMeshOriginal("hands_lod");
					}
					if(mesh != null)
					{
						mesh.SetTexture(GlobalImage.CharaBase[3], null);
						m3dObject.SetMesh("hands_lod", mesh);
						m3dObject.SetMesh("hands", mesh);
					}
				}
			}
			
			// 신발
			if(foot >= 0)
			{
				CHARA_Costume_Foot = foot;
				
				if(CHARA_Costume_Foot > 0)
				{
					Gl3dMesh mesh = null;
					
					// Shoes try three mesh names, "shoes", "shoes_lod" and "shose", and install
					// the one found under all three.
					mesh = Global3dModel.Costume[CHARA_Costume_Foot - 1][0].GetMeshOriginal("shoes");
					if(mesh == null)
					{
						mesh = Global3dModel.Costume[CHARA_Costume_Foot - 1][0].GetMeshOriginal("shoes_lod");
						if(mesh == null)
						{
							mesh = Global3dModel.Costume[CHARA_Costume_Foot - 1][0].GetMeshOriginal("shose");
						}
					}
					if(mesh != null)
					{
						mesh.SetTexture(GlobalImage.Costume[CHARA_Costume_Foot - 1][2], null);						
						m3dObject.SetMesh("shoes_lod", mesh);
						m3dObject.SetMesh("shoes", mesh);
						m3dObject.SetMesh("shose", mesh);
					}
				}
				else
				{
					Gl3dMesh mesh = null;

					mesh = Global3dModel.CharaBase[0].GetMeshOriginal("shoes");
					if(mesh == null)
					{
						mesh = Global3dModel.CharaBase[0].GetMeshOriginal("shoes_lod");
						if(mesh == null)
						{
							mesh = Global3dModel.CharaBase[0].GetMeshOriginal("shose");
						}
					}
					if(mesh != null)
					{
						mesh.SetTexture(GlobalImage.CharaBase[2], null);						
						m3dObject.SetMesh("shoes_lod", mesh);
						m3dObject.SetMesh("shoes", mesh);
						m3dObject.SetMesh("shose", mesh);
					}
				}
			}
		}
	}
	
	/**
	 * Values are clamped to 0..999 before storing, e.g. (1200, -5, ...) stores 999 and 0; speed is
	 * then recomputed because it depends on the speed ability.
	 */
	public void SetAvility(int str, int spd, int acc, int sta, int luk)
	{
		str = WipiTools.MIN(str, MAXAVILITY);
		spd = WipiTools.MIN(spd, MAXAVILITY);
		acc = WipiTools.MIN(acc, MAXAVILITY);
		sta = WipiTools.MIN(sta, MAXAVILITY);
		luk = WipiTools.MIN(luk, MAXAVILITY);
		
		str = WipiTools.MAX(str, 0);
		spd = WipiTools.MAX(spd, 0);
		acc = WipiTools.MAX(acc, 0);
		sta = WipiTools.MAX(sta, 0);
		luk = WipiTools.MAX(luk, 0);
		
		// 능력치 지정
		if(str >= 0)
		{
			CHARA_Avility_Str = str;
		}
		
		if(spd >= 0)
		{
			CHARA_Avility_Spd = spd;
		}
		
		if(acc >= 0)
		{
			CHARA_Avility_Acc = acc;
		}
		
		if(sta >= 0)
		{
			CHARA_Avility_Sta = sta;
		}
		
		if(luk >= 0)
		{
			CHARA_Avility_Luk = luk;
		}
		
		// Move Speed 적용
		RefreshMoveSpeed();
	}
	
	/**
	 * Speed runs from 4 to 8 before difficulty: a speed ability of 500 gives 500/999 ≈ 0.5005,
	 * times 4 plus 4 ≈ 6.0. The stage's difficulty adjustment is included only when this runs.
	 */
	public void RefreshMoveSpeed()
	{
		CHARA_Speed = GetAvility_Spd_Lerp() * 4.0f + 4.0f;
		
		if(GetGameStage() != null)
		{
			// Debug log of the difficulty point and the adjusted ability ratios.
			GameStage.Log("Character", "---------- " + GetGameStage().mDifficultyPoint + "::::" + GetAvility_Str_Lerp() + ", " + GetAvility_Acc_Lerp() + ", " + GetAvility_Sta_Lerp() + ", " + GetAvility_Spd_Lerp());
		}
	}

	/**
	 * Adds and then clamps to 0..999; CHARA_Speed is not recomputed, so call RefreshMoveSpeed if
	 * speed ability changes.
	 */
	public void AddAvility(int str, int spd, int acc, int sta, int luk)
	{
		CHARA_Avility_Str += str;
		CHARA_Avility_Spd += spd;
		CHARA_Avility_Acc += acc;
		CHARA_Avility_Sta += sta;
		CHARA_Avility_Luk += luk;
		
		// 능력치 범위 제한
		CHARA_Avility_Str = WipiTools.MIN(CHARA_Avility_Str, MAXAVILITY);
		CHARA_Avility_Spd = WipiTools.MIN(CHARA_Avility_Spd, MAXAVILITY);
		CHARA_Avility_Acc = WipiTools.MIN(CHARA_Avility_Acc, MAXAVILITY);
		CHARA_Avility_Sta = WipiTools.MIN(CHARA_Avility_Sta, MAXAVILITY);
		CHARA_Avility_Luk = WipiTools.MIN(CHARA_Avility_Luk, MAXAVILITY);

		CHARA_Avility_Str = WipiTools.MAX(CHARA_Avility_Str, 0);
		CHARA_Avility_Spd = WipiTools.MAX(CHARA_Avility_Spd, 0);
		CHARA_Avility_Acc = WipiTools.MAX(CHARA_Avility_Acc, 0);
		CHARA_Avility_Sta = WipiTools.MAX(CHARA_Avility_Sta, 0);
		CHARA_Avility_Luk = WipiTools.MAX(CHARA_Avility_Luk, 0);
	}

	/**
	 * Fills the first free slot and returns it, or returns null when all MAXSKILL slots hold a
	 * skill.
	 */
	public CharacterSkill AddSkill(int skill, float maxCooldown)
	{
		for(int i = 0 ; i < MAXSKILL ; i++)
		{
			if(CHARA_Skill[i].GetSkill() == -1)
			{
				CHARA_Skill[i].Set(skill, maxCooldown);
				return CHARA_Skill[i];
			}
		}
		
		return null;
	}

	/**
	 * Same slot search as the other overload, copying the given skill into the free slot.
	 */
	public CharacterSkill AddSkill(CharacterSkill skill)
	{
		for(int i = 0 ; i < MAXSKILL ; i++)
		{
			if(CHARA_Skill[i].GetSkill() == -1)
			{
				CHARA_Skill[i].Set(skill);
				return CHARA_Skill[i];
			}
		}
		
		return null;
	}

	/**
	 * The index counts filled slots only: with slots holding [5, -1, 9], GetSkill(1) returns the
	 * third slot; past the last filled one it returns null.
	 */
	public CharacterSkill GetSkill(int index)
	{
		for(int i = 0 ; i < MAXSKILL ; i++)
		{
			if(CHARA_Skill[i].GetSkill() != -1)
			{
				if(index == 0)
				{
					return CHARA_Skill[i];
				}
				
				index--;
			}
		}
		
		return null;
	}

	/**
	 * Frees every slot by setting its id to -1 with a zero cooldown.
	 */
	public void DeleteSkill()
	{
		for(int i = 0 ; i < MAXSKILL ; i++)
		{
			if(CHARA_Skill[i].GetSkill() != -1)
			{
				CHARA_Skill[i].Set(-1, 0.0f);
			}
		}
	}

	public int GetSkillCount()
	{
		int result = 0;
		
		for(int i = 0 ; i < MAXSKILL ; i++)
		{
			if(CHARA_Skill[i].GetSkill() != -1)
			{
				result++;
			}
		}
		
		return result;
	}

	/**
	 * Returns the strength ability with combo power added, clamped to 0..999.
	 */
	public int GetAvility_Str()
	{
		int result = CHARA_Avility_Str;

		if(GetGameStage() != null)
		{
			if(IsUserTeam() == true)
			{
				GetGameStage().GetUserPet();
			}
			else
			{
				GetGameStage().GetComPet();
			}
		}
		
		// Compound += on an int converts the float sum back to int, so 500 plus a ComboPower of
		// 12.7 gives 512.
		result += CHARA_ComboPower;
		
		if(result < 0)
		{
			result = 0;
		}
			
		return result > MAXAVILITY ? MAXAVILITY : result;
	}
	
	/**
	 * Turns strength into a 0..1 ratio and, for the enemy side outside tutorial and PVP, weakens
	 * it when mGamePoint[1] leads and strengthens it when mGamePoint[0] leads or the point total
	 * is near mDifficultyPoint.
	 */
	public float GetAvility_Str_Lerp()
	{
		float result = GetAvility_Str() / (float)MAXAVILITY;
		
		GameStage gs = GetGameStage();
		// All four conditions must hold; in tutorials, PVP or for the user's side the plain ratio
		// is returned.
		if(gs != null && gs.mTutorial == 0 && IsEnemyTeam() == true && gs.mPVP == false)
		{
			boolean loseFlag = false;
			
			// A lead of 3 or more for mGamePoint[1] halves the ratio and a lead of 2 takes 75%,
			// e.g. 0.8 becomes 0.4 or 0.6; loseFlag then blocks any boost.
			if(gs.mGamePoint[0] < gs.mGamePoint[1])
			{
				if(gs.mGamePoint[1] - gs.mGamePoint[0] >= 3)
				{
					result *= 0.5f;
					loseFlag = true;
				}
				else if(gs.mGamePoint[1] - gs.mGamePoint[0] >= 2)
				{
					result *= 0.75f;
					loseFlag = true;				
				}				
			}
			
			// A boost needs no reduction, either mGamePoint[0] ahead or the total within 1 of
			// mDifficultyPoint, and a non-pet character.
			if(loseFlag == false && (gs.mGamePoint[0] > gs.mGamePoint[1] || WipiTools.ABS(gs.mDifficultyPoint - gs.mGamePoint[0] - gs.mGamePoint[1]) < 2) && CHARA_PetIdx == -1)
			{
				// A lead of 3+ or a total equal to mDifficultyPoint adds 50% with a floor of 0.5:
				// 0.4 becomes 0.6, while 0.2 becomes 0.3 and is raised to 0.5.
				if(gs.mGamePoint[0] - gs.mGamePoint[1] >= 3 || WipiTools.ABS(gs.mDifficultyPoint - gs.mGamePoint[0] - gs.mGamePoint[1]) == 0)
				{
					result += result * 0.5f;
					float minPower = 0.5f;
					if(CHARA_PetIdx != -1)
					{
						minPower = 0.15f;
					}
					if(result < minPower)
					{
						result = minPower;
					}
				}
				else if(gs.mGamePoint[0] - gs.mGamePoint[1] >= 2 || WipiTools.ABS(gs.mDifficultyPoint - gs.mGamePoint[0] - gs.mGamePoint[1]) == 1)
				{
					// A lead of 2 or a total 1 away from mDifficultyPoint adds 25% with a floor of
					// 0.25: 0.4 becomes 0.5.
					result += result * 0.25f;
					float minPower = 0.25f;
					if(CHARA_PetIdx != -1)
					{
						minPower = 0.075f;
					}
					if(result < minPower)
					{
						result = minPower;
					}
				}
				
				// Boosted values are capped at 1.
				if(result > 1.0f)
				{
					result = 1.0f;
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Speed ability clamped to 0..999; combo power is not added here.
	 */
	public int GetAvility_Spd()
	{
		int result = CHARA_Avility_Spd;

		if(GetGameStage() != null)
		{
			if(IsUserTeam() == true)
			{
				GetGameStage().GetUserPet();
			}
			else
			{
				GetGameStage().GetComPet();
			}
		}
		
		if(result < 0)
		{
			result = 0;
		}
			
		return result > MAXAVILITY ? MAXAVILITY : result;
	}
	
	/**
	 * Same side, score and difficulty adjustment as GetAvility_Str_Lerp, applied to speed;
	 * RefreshMoveSpeed turns it into CHARA_Speed.
	 */
	public float GetAvility_Spd_Lerp()
	{
		float result = GetAvility_Spd() / (float)MAXAVILITY;
		
		GameStage gs = GetGameStage();
		if(gs != null && gs.mTutorial == 0 && IsEnemyTeam() == true && gs.mPVP == false)
		{
			boolean loseFlag = false;
			
			if(gs.mGamePoint[0] < gs.mGamePoint[1])
			{
				if(gs.mGamePoint[1] - gs.mGamePoint[0] >= 3)
				{
					result *= 0.5f;
					loseFlag = true;
				}
				else if(gs.mGamePoint[1] - gs.mGamePoint[0] >= 2)
				{
					result *= 0.75f;
					loseFlag = true;				
				}				
			}
			
			if(loseFlag == false && (gs.mGamePoint[0] > gs.mGamePoint[1] || WipiTools.ABS(gs.mDifficultyPoint - gs.mGamePoint[0] - gs.mGamePoint[1]) < 2) && CHARA_PetIdx == -1)
			{
				if(gs.mGamePoint[0] - gs.mGamePoint[1] >= 3 || WipiTools.ABS(gs.mDifficultyPoint - gs.mGamePoint[0] - gs.mGamePoint[1]) == 0)
				{
					result += result * 0.5f;
					float minPower = 0.5f;
					if(CHARA_PetIdx != -1)
					{
						minPower = 0.15f;
					}
					if(result < minPower)
					{
						result = minPower;
					}
				}
				else if(gs.mGamePoint[0] - gs.mGamePoint[1] >= 2 || WipiTools.ABS(gs.mDifficultyPoint - gs.mGamePoint[0] - gs.mGamePoint[1]) == 1)
				{
					result += result * 0.25f;
					float minPower = 0.25f;
					if(CHARA_PetIdx != -1)
					{
						minPower = 0.075f;
					}
					if(result < minPower)
					{
						result = minPower;
					}
				}
				
				if(result > 1.0f)
				{
					result = 1.0f;
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Accuracy ability clamped to 0..999, with combo power added only for the user or the vs user.
	 */
	public int GetAvility_Acc()
	{
		int result = CHARA_Avility_Acc;

		if(GetGameStage() != null)
		{
			if(IsUserTeam() == true)
			{
				GetGameStage().GetUserPet();
			}
			else
			{
				GetGameStage().GetComPet();
			}
		}
		
		// Same int narrowing as strength: the float combo power is truncated when added.
		if(CHARA_IsUser == true || CHARA_IsVsUser == true)
		{
			result += CHARA_ComboPower;
		}
		
		if(result < 0)
		{
			result = 0;
		}
			
		return result > MAXAVILITY ? MAXAVILITY : result;
	}
	
	/**
	 * Same adjustment as GetAvility_Str_Lerp, applied to accuracy; SetAutoSwingPower uses it to
	 * size the aim margins.
	 */
	public float GetAvility_Acc_Lerp()
	{
		float result = GetAvility_Acc() / (float)MAXAVILITY;
		
		GameStage gs = GetGameStage();
		if(gs != null && gs.mTutorial == 0 && IsEnemyTeam() == true && gs.mPVP == false)
		{
			boolean loseFlag = false;
			
			if(gs.mGamePoint[0] < gs.mGamePoint[1])
			{
				if(gs.mGamePoint[1] - gs.mGamePoint[0] >= 3)
				{
					result *= 0.5f;
					loseFlag = true;
				}
				else if(gs.mGamePoint[1] - gs.mGamePoint[0] >= 2)
				{
					result *= 0.75f;
					loseFlag = true;				
				}				
			}
			
			if(loseFlag == false && (gs.mGamePoint[0] > gs.mGamePoint[1] || WipiTools.ABS(gs.mDifficultyPoint - gs.mGamePoint[0] - gs.mGamePoint[1]) < 2) && CHARA_PetIdx == -1)
			{
				if(gs.mGamePoint[0] - gs.mGamePoint[1] >= 3 || WipiTools.ABS(gs.mDifficultyPoint - gs.mGamePoint[0] - gs.mGamePoint[1]) == 0)
				{
					result += result * 0.5f;
					float minPower = 0.5f;
					if(CHARA_PetIdx != -1)
					{
						minPower = 0.15f;
					}
					if(result < minPower)
					{
						result = minPower;
					}
				}
				else if(gs.mGamePoint[0] - gs.mGamePoint[1] >= 2 || WipiTools.ABS(gs.mDifficultyPoint - gs.mGamePoint[0] - gs.mGamePoint[1]) == 1)
				{
					result += result * 0.25f;
					float minPower = 0.25f;
					if(CHARA_PetIdx != -1)
					{
						minPower = 0.075f;
					}
					if(result < minPower)
					{
						result = minPower;
					}
				}
				
				if(result > 1.0f)
				{
					result = 1.0f;
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Stamina ability clamped to 0..999; SetMotion uses it to reduce swing stamina cost.
	 */
	public int GetAvility_Sta()
	{
		int result = CHARA_Avility_Sta;

		if(GetGameStage() != null)
		{
			if(IsUserTeam() == true)
			{
				GetGameStage().GetUserPet();
			}
			else
			{
				GetGameStage().GetComPet();
			}
		}
		
		if(result < 0)
		{
			result = 0;
		}
			
		return result > MAXAVILITY ? MAXAVILITY : result;
	}
	
	/**
	 * Same adjustment as GetAvility_Str_Lerp; MotionProcess uses it for the stamina regeneration
	 * rate and threshold.
	 */
	public float GetAvility_Sta_Lerp()
	{
		float result = GetAvility_Sta() / (float)MAXAVILITY;
		
		GameStage gs = GetGameStage();
		if(gs != null && gs.mTutorial == 0 && IsEnemyTeam() == true && gs.mPVP == false)
		{
			boolean loseFlag = false;
			
			if(gs.mGamePoint[0] < gs.mGamePoint[1])
			{
				if(gs.mGamePoint[1] - gs.mGamePoint[0] >= 3)
				{
					result *= 0.5f;
					loseFlag = true;
				}
				else if(gs.mGamePoint[1] - gs.mGamePoint[0] >= 2)
				{
					result *= 0.75f;
					loseFlag = true;				
				}
			}
			
			if(loseFlag == false && (gs.mGamePoint[0] > gs.mGamePoint[1] || WipiTools.ABS(gs.mDifficultyPoint - gs.mGamePoint[0] - gs.mGamePoint[1]) < 2) && CHARA_PetIdx == -1)
			{
				if(gs.mGamePoint[0] - gs.mGamePoint[1] >= 3 || WipiTools.ABS(gs.mDifficultyPoint - gs.mGamePoint[0] - gs.mGamePoint[1]) == 0)
				{
					result += result * 0.5f;
					float minPower = 0.5f;
					if(CHARA_PetIdx != -1)
					{
						minPower = 0.15f;
					}
					if(result < minPower)
					{
						result = minPower;
					}
				}
				else if(gs.mGamePoint[0] - gs.mGamePoint[1] >= 2 || WipiTools.ABS(gs.mDifficultyPoint - gs.mGamePoint[0] - gs.mGamePoint[1]) == 1)
				{
					result += result * 0.25f;
					float minPower = 0.25f;
					if(CHARA_PetIdx != -1)
					{
						minPower = 0.075f;
					}
					if(result < minPower)
					{
						result = minPower;
					}
				}
				
				if(result > 1.0f)
				{
					result = 1.0f;
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Luck ability clamped to 0..999.
	 */
	public int GetAvility_Luk()
	{
		int result = CHARA_Avility_Luk;

		if(GetGameStage() != null)
		{
			if(IsUserTeam() == true)
			{
				GetGameStage().GetUserPet();
			}
			else
			{
				GetGameStage().GetComPet();
			}
		}
		
		if(result < 0)
		{
			result = 0;
		}
			
		return result > MAXAVILITY ? MAXAVILITY : result;
	}
	
	/**
	 * Plain ratio with no difficulty adjustment, unlike the other abilities.
	 */
	public float GetAvility_Luk_Lerp()
	{
		return GetAvility_Luk() / (float)MAXAVILITY;
	}
	
	/**
	 * Sums the stored fields directly, without combo power or difficulty.
	 */
	public int GetAvilitySum()
	{
		return CHARA_Avility_Str + CHARA_Avility_Spd + CHARA_Avility_Acc + CHARA_Avility_Sta + CHARA_Avility_Luk;
	}
	
	/**
	 * Levels are clamped to 0..100 before storing.
	 */
	public void SetAILV(int move1, int move2, int swing1, int swing2)
	{
		move1 = WipiTools.MIN(move1, MAXAILV);
		move2 = WipiTools.MIN(move2, MAXAILV);
		swing1 = WipiTools.MIN(swing1, MAXAILV);
		swing2 = WipiTools.MIN(swing2, MAXAILV);
		
		move1 = WipiTools.MAX(move1, 0);
		move2 = WipiTools.MAX(move2, 0);
		swing1 = WipiTools.MAX(swing1, 0);
		swing2 = WipiTools.MAX(swing2, 0);
		
		// AI 레벨 지정
		if(move1 >= 0)
		{
			CHARA_AILV_Move1 = move1;
		}
		
		if(move2 >= 0)
		{
			CHARA_AILV_Move2 = move2;
		}
		
		if(swing1 >= 0)
		{
			CHARA_AILV_Swing1 = swing1;
		}
		
		if(swing2 >= 0)
		{
			CHARA_AILV_Swing2 = swing2;
		}
	}
	
	/**
	 * Clamps again on read, and returns 0 for an unknown type.
	 */
	private int GetAILV(int type)
	{
		switch(type)
		{
		case AILVTYPE_MOVE1 :
			return WipiTools.MIN(WipiTools.MAX(CHARA_AILV_Move1, 0), MAXAILV);
		case AILVTYPE_MOVE2 :
			return WipiTools.MIN(WipiTools.MAX(CHARA_AILV_Move2, 0), MAXAILV);
		case AILVTYPE_SWING1 :
			return WipiTools.MIN(WipiTools.MAX(CHARA_AILV_Swing1, 0), MAXAILV);
		case AILVTYPE_SWING2 :
			return WipiTools.MIN(WipiTools.MAX(CHARA_AILV_Swing2, 0), MAXAILV);
		}
		
		return 0;
	}
	
	/**
	 * Converts a level to 0..1 and only ever raises it for the enemy side outside tutorial and
	 * PVP; there is no reduction when that side trails.
	 */
	public float GetAILV_Lerp(int type)
	{
		float result = GetAILV(type) / (float)MAXAILV;
		
		GameStage gs = GetGameStage();
		if(gs != null && gs.mTutorial == 0 && IsEnemyTeam() == true && gs.mPVP == false)
		{
			// Same boost condition as the ability ratios: mGamePoint[0] ahead or the total within
			// 1 of mDifficultyPoint, non-pet only.
			if((gs.mGamePoint[0] > gs.mGamePoint[1] || WipiTools.ABS(gs.mDifficultyPoint - gs.mGamePoint[0] - gs.mGamePoint[1]) < 2) && CHARA_PetIdx == -1)
			{
				if(gs.mGamePoint[0] - gs.mGamePoint[1] >= 3 || WipiTools.ABS(gs.mDifficultyPoint - gs.mGamePoint[0] - gs.mGamePoint[1]) == 0)
				{
					// A flat +1 pushes the result straight to the cap of 1.
					result += 1.0f;
				}
				else if(gs.mGamePoint[0] - gs.mGamePoint[1] >= 2 || WipiTools.ABS(gs.mDifficultyPoint - gs.mGamePoint[0] - gs.mGamePoint[1]) == 1)
				{
					// +0.5 then cap: a level of 30 gives 0.3 + 0.5 = 0.8.
					result += 0.5f;
				}
				
				if(result > 1.0f)
				{
					result = 1.0f;
				}
			}
		}
		
		return result;
	}

	/**
	 * Empties the slots (item 0, effect frame -1) when the arrays exist, and always clears the
	 * armed slot and count.
	 */
	public void InitItem()
	{
		if(CHARA_Item != null && CHARA_ItemEffectFrame != null)
		{
			for(int i = 0 ; i < MAXCHARAITEM ; i++)
			{
				CHARA_Item[i] = 0;
				CHARA_ItemEffectFrame[i] = -1;
			}
		}
		
		CHARA_ActivateItem = -1;
		CHARA_ItemCount = 0;
	}
	
	/**
	 * Item ids must be nonzero, since 0 marks an empty slot; returns the slot used, or -1 when all
	 * four are full.
	 */
	public int AddItem(int item)
	{
		for(int i = 0 ; i < MAXCHARAITEM ; i++)
		{
			if(CHARA_Item[i] == 0)
			{
				CHARA_Item[i] = item;
				CHARA_ItemEffectFrame[i] = 0;
				CHARA_ItemCount++;
				return i;
			}
		}
		
		return -1;
	}
	
	/**
	 * Out-of-range indexes are ignored.
	 */
	public void DeleteItem(int index)
	{
		if(index < 0 || index >= MAXCHARAITEM)
		{
			return ;
		}
		
		// The count only drops when the slot actually held an item.
		if(CHARA_Item[index] != 0)
		{
			CHARA_ItemCount--;
		}
		
		// Disarms only when the deleted slot is the armed one.
		if(CHARA_ActivateItem == index)
		{
			CHARA_ActivateItem = -1;
		}
		
		// Later items shift down one slot to keep order: [3, 7, 2, 0] with index 1 removed becomes
		// [3, 2, 0, 0].
		for(int i = index ; i < MAXCHARAITEM - 1 ; i++)
		{
			CHARA_Item[i] = CHARA_Item[i + 1];
			CHARA_ItemEffectFrame[i] = CHARA_ItemEffectFrame[i + 1];
		}
		
		CHARA_Item[MAXCHARAITEM - 1] = 0;
		CHARA_ItemEffectFrame[MAXCHARAITEM - 1] = -1;
	}
	
	/**
	 * Returns the armed item's id and removes it, or -1 when nothing is armed.
	 */
	public int UseActivateItem()
	{
		if(CHARA_ActivateItem < 0 || CHARA_ActivateItem >= MAXCHARAITEM)
		{
			return -1;
		}
		
		int result = CHARA_Item[CHARA_ActivateItem];
		
		DeleteItem(CHARA_ActivateItem);
		
		return result;
	}
	
	/**
	 * Removes the armed item without returning it; a no-op when nothing is armed.
	 */
	public void DeleteActivateItem()
	{
		if(CHARA_ActivateItem < 0 || CHARA_ActivateItem >= MAXCHARAITEM)
		{
			return ;
		}
		
		DeleteItem(CHARA_ActivateItem);
	}
	
	/**
	 * Returns the armed item's id, or -1 when nothing is armed.
	 */
	public int GetActivateItem(int type)
	{
		if(CHARA_ActivateItem < 0 || CHARA_ActivateItem >= MAXCHARAITEM)
		{
			return -1;
		}
		
		return CHARA_Item[CHARA_ActivateItem];
	}
	
	/**
	 * Arms only slots holding a positive item id.
	 */
	public void SetActivateItem(int index)
	{
		if(index >= 0 && index < MAXCHARAITEM)
		{
			if(CHARA_Item[index] > 0)
			{
				// The sound and vibration play only for the user, and only when nothing was armed
				// before.
				if(CHARA_IsUser == true && CHARA_ActivateItem == -1)
				{
					GameStage gs = GetGameStage();
					
					gs.PlaySound(GameStage.SOUND_ITEMREADY, false);
					gs.StartVib(50);
				}
				
				CHARA_ActivateItem = index;
			}
		}
	}
	
	public void ResetActivateItem()
	{
		CHARA_ActivateItem = -1;
	}
	
	/**
	 * Consumes the first ready skill: its cooldown and ready flag are reset and its id returned,
	 * or -1 when none is ready.
	 */
	public int UseReadySkill()
	{
		for(int i = 0 ; i < MAXSKILL ; i++)
		{
			if(CHARA_Skill[i].IsReady() == true)
			{
				int result = CHARA_Skill[i].GetSkill();
				
				CHARA_Skill[i].ResetCooldown();
				
				CHARA_Skill[i].ResetReady();
				
				return result;
			}
		}
		
		return -1;
	}

	/**
	 * Cancels every ready skill the same way, without returning an id.
	 */
	public void ResetReadySkill()
	{
		for(int i = 0 ; i < MAXSKILL ; i++)
		{
			if(CHARA_Skill[i].IsReady() == true)
			{
				CHARA_Skill[i].ResetCooldown();
				CHARA_Skill[i].ResetReady();
			}
		}
	}

	/**
	 * Returns the first skill that is not ready yet and whose cooldown ratio has reached exactly
	 * 1, or null.
	 */
	public CharacterSkill GetUsableSkill()
	{
		for(int i = 0 ; i < MAXSKILL ; i++)
		{
			if(CHARA_Skill[i].IsReady() == false && CHARA_Skill[i].GetCooldownLerp() == 1.0f)
			{
				return CHARA_Skill[i];
			}
		}
		
		return null;
	}
	
	/**
	 * Clears all statuses when the array exists, with no emoticon or network side effects.
	 */
	public void InitStatus()
	{
		if(CHARA_Status != null)
		{
			for(int i = 0 ; i < MAXCHARASTATUS ; i++)
			{
				CHARA_Status[i] = 0;
			}
		}
	}
	
	/**
	 * Sets the duration in frames for the given status, then in networked PVP reports it when this
	 * character is on the user's court.
	 */
	public void SetStatus(int type)
	{
		switch(type)
		{
		// 99999999 acts as permanent, since MotionProcess never counts STATUS_SLOW down;
		// ResetStatus(type) ends it and clears the matching emoticon.
		case STATUS_SLOW :
			CHARA_Status[type] = 99999999;
			SetEmoticon(EMOTICON_CONFUSE, 99999999);
			break;
		case STATUS_POISON :
			CHARA_Status[type] = 170;
			break;
		case STATUS_SLIDE :
			CHARA_Status[type] = 30;
			break;
		case STATUS_BOUNCE :
			CHARA_Status[type] = 8;
			break;
		case STATUS_FIRE :
			CHARA_Status[type] = 200;
			break;
		// Stun also cancels AI movement, reserved motion and MyBall through ResetAI.
		case STATUS_STUN :
			CHARA_Status[type] = 20;
			ResetAI();
			break;
		case STATUS_SLOW2 :
			CHARA_Status[type] = 5;
			break;
		}
		
		// Needs a stage; in PVP with a connected opponent only the user's court sends packets.
		GameStage gs = GetGameStage();
		if(gs.mPVP == true && gs.mNetworkVsUserID != null)
		{
			if(IsUserTeam() == true)
			{
				// A positive value sends a set packet; a status id with no case here keeps its old
				// value and may send a reset instead.
				if(CHARA_Status[type] > 0)
				{
					gs.SendGamePacket_SetStatus(type);
				}
				else
				{
					gs.SendGamePacket_ResetStatus(type);
				}
			}
		}
	}

	/**
	 * Writes the value directly, with no emoticon, AI or network side effects.
	 */
	public void SetStatus(int type, int value)
	{
		CHARA_Status[type] = value;
	}

	/**
	 * Clears every status with no emoticon or network side effects.
	 */
	public void ResetStatus()
	{
		for(int i = 0 ; i < CHARA_Status.length ; i++)
		{
			CHARA_Status[i] = 0;
		}
	}

	/**
	 * Clears one status; ending an active SLOW also removes its emoticon, and in networked PVP the
	 * user's court sends a reset packet.
	 */
	public void ResetStatus(int type)
	{
		if(CHARA_Status[type] > 0)
		{
			if(type == STATUS_SLOW)
			{
				InitEmoticon();
			}
		}
		
		CHARA_Status[type] = 0;
		
		GameStage gs = GetGameStage();
		if(gs.mPVP == true && gs.mNetworkVsUserID != null)
		{
			if(IsUserTeam() == true)
			{
				gs.SendGamePacket_ResetStatus(type);
			}
		}
	}

	/**
	 * Non-forced change, so it only applies while standing or running.
	 */
	public void SetMotion(int motion)
	{
		SetMotion(motion, false);
	}

	/**
	 * Changes the motion, plays swing effects and stamina costs, loads the animation bones for
	 * human or pet, and resets the frame counters; unless forced it only acts from STAND or RUN.
	 */
	public void SetMotion(int motion, boolean force)
	{
		GameStage gs = GetGameStage();
		
		// A forced change that abandons a swing before it connected drops the armed item and
		// cancels any ready skill.
		if(CHARA_HitBall == 0 && force == true)
		{
			if(CHARA_Motion == MOTION_BH || CHARA_Motion == MOTION_DASH_BH || CHARA_Motion == MOTION_DASH_FH || CHARA_Motion == MOTION_FH || CHARA_Motion == MOTION_SMASH)
			{
				if(motion != MOTION_BH && motion != MOTION_DASH_BH && motion != MOTION_DASH_FH && motion != MOTION_FH  && motion != MOTION_SMASH)
				{
					if(CHARA_ActivateItem != -1)
					{
						DeleteItem(CHARA_ActivateItem);
					}
					
					ResetReadySkill();
				}
			}
		}
				
		// From any motion other than STAND or RUN, only a forced call gets past this gate.
		if(CHARA_Motion == MOTION_STAND || CHARA_Motion == MOTION_RUN || force == true)
		{
			// RUN to RUN is ignored so repeated Move calls do not restart the run cycle.
			if(CHARA_Motion != MOTION_RUN || motion != MOTION_RUN)
			{
				// Dust appears at the feet, rotated 0 degrees for a backhand dash and 180 for a
				// forehand dash.
				if(mVisible == true && (motion == MOTION_DASH_BH || motion == MOTION_DASH_FH))
				{
					gs.AddEffect(GameStage.OBJECTTYPE_EFFECT_RUNSMOG, mPosition.x, -1, mPosition.z, motion == MOTION_DASH_BH ? 0.0f : 180.0f);
				}
				
				// Swing stamina cost falls with the stamina ability: a normal swing costs 200 -
				// sta * 50 / 999 and a dash 1000 - sta * 500 / 999, so 0 costs 200 and 1000, 999
				// costs 150 and 500, and 500 costs 175 with integer division.
				if(motion == MOTION_BH || motion == MOTION_DASH_BH || motion == MOTION_DASH_FH || motion == MOTION_FH || motion == MOTION_SMASH)
				{
					gs.PlaySound(GameStage.SOUND_SWING_AIR, false, 2);
					
					if(motion != MOTION_DASH_BH && motion != MOTION_DASH_FH)
					{
						StaminaDown(200 - GetAvility_Sta() * 50 / Character.MAXAVILITY);
					}
					else
					{
						StaminaDown(1000 - GetAvility_Sta() * 500 / Character.MAXAVILITY);
					}
				}
				
				if(m3dObject != null)
				{
					// Playback is reset to repeating; the ready, win, lose and down cases switch
					// it to stop.
					m3dObject.SetAnimationType_Repeat(-1);
					// Frame 0 is set unless the change is STAND to STAND or RUN to RUN, so an idle
					// loop keeps playing.
					if(CHARA_Motion != MOTION_STAND || motion != MOTION_STAND)
					{
						if(CHARA_Motion != MOTION_RUN || motion != MOTION_RUN)
						{
							m3dObject.SetFrame(0, -1);
						}
					}
					
					// Pets use their own bone sets Pet[idx][1..5] for stand, run and swings, and
					// share the human CharaBase sets for the serve, win and lose motions.
					if(CHARA_PetIdx != -1)
					{
						switch(motion)
						{
						case MOTION_BH :
						case MOTION_DASH_BH :
							// Each case swaps the bone set, picks a start frame and relinks the
							// costume parts to the new skeleton.
							m3dObject.SetSubBone(Global3dModel.Pet[CHARA_PetIdx][3]);
							m3dObject.SetFrame(12, -1);
							RefreshCostumeLink();
							break;
						case MOTION_DASH_FH :
						case MOTION_FH :
							m3dObject.SetSubBone(Global3dModel.Pet[CHARA_PetIdx][4]);
							m3dObject.SetFrame(12, -1);
							RefreshCostumeLink();
							break;
						case MOTION_RUN :
							m3dObject.SetSubBone(Global3dModel.Pet[CHARA_PetIdx][2]);
							RefreshCostumeLink();
							break;
						case MOTION_SMASH :
							m3dObject.SetSubBone(Global3dModel.Pet[CHARA_PetIdx][5]);
							m3dObject.SetFrame(14, -1);
							RefreshCostumeLink();
							// A smash pushes the body toward negative y, the direction
							// GetRealSpeed treats as airborne.
							AddForce(0, -7, 0);
							break;
						case MOTION_STAND :
							m3dObject.SetSubBone(Global3dModel.Pet[CHARA_PetIdx][1]);
							RefreshCostumeLink();
							m3dObject.SetFrame(WipiRand.Rand(0, 100), -1);
							break;
						case MOTION_READY_BH :
							m3dObject.SetSubBone(Global3dModel.Pet[CHARA_PetIdx][3]);
							m3dObject.SetFrame(0, 12);
							RefreshCostumeLink();
							m3dObject.SetAnimationType_Stop();
							break;
						case MOTION_READY_FH :
							m3dObject.SetSubBone(Global3dModel.Pet[CHARA_PetIdx][4]);
							m3dObject.SetFrame(0, 9);
							RefreshCostumeLink();
							m3dObject.SetAnimationType_Stop();
							break;
						case MOTION_READY_SMASH :
							m3dObject.SetSubBone(Global3dModel.Pet[CHARA_PetIdx][5]);
							// The squirrel's smash ready pose uses frames 0..3 instead of 0..13.
							if(CHARA_PetIdx == PET_SQUIRREL)
							{
								m3dObject.SetFrame(0, 3);
							}
							else
							{
								m3dObject.SetFrame(0, 13);
							}
							RefreshCostumeLink();
							m3dObject.SetAnimationType_Stop();
							break;
						case MOTION_SUB_READY :
							// Serve motions reuse the human bone sets CharaBase[8], [9] and [10]
							// for pets too.
							m3dObject.SetSubBone(Global3dModel.CharaBase[10]);
							m3dObject.SetFrame(0, -1);
							RefreshCostumeLink();
							break;
						case MOTION_SUB_READY2 :
							m3dObject.SetSubBone(Global3dModel.CharaBase[8]);
							m3dObject.SetFrame(0, 6);
							RefreshCostumeLink();
							m3dObject.SetAnimationType_Stop();
							break;
						case MOTION_SUB_NORMAL :
							m3dObject.SetSubBone(Global3dModel.CharaBase[8]);
							m3dObject.SetFrame(5, -1);
							RefreshCostumeLink();
							break;
						case MOTION_SUB_POWER :
							m3dObject.SetSubBone(Global3dModel.CharaBase[9]);
							m3dObject.SetFrame(5, -1);
							RefreshCostumeLink();
							break;
						case MOTION_WIN1 :
							m3dObject.SetSubBone(Global3dModel.CharaBase[12]);
							m3dObject.SetFrame(0, -1);
							RefreshCostumeLink();
							m3dObject.SetAnimationType_Stop();
							break;
						case MOTION_WIN2 :
							m3dObject.SetSubBone(Global3dModel.CharaBase[13]);
							m3dObject.SetFrame(0, -1);
							RefreshCostumeLink();
							m3dObject.SetAnimationType_Stop();
							break;
						case MOTION_LOSE1 :
							m3dObject.SetSubBone(Global3dModel.CharaBase[14]);
							m3dObject.SetFrame(0, -1);
							RefreshCostumeLink();
							m3dObject.SetAnimationType_Stop();
							break;
						case MOTION_LOSE2 :
							m3dObject.SetSubBone(Global3dModel.CharaBase[15]);
							m3dObject.SetFrame(0, -1);
							RefreshCostumeLink();
							m3dObject.SetAnimationType_Stop();
							break;
						case MOTION_DOWN :
							m3dObject.SetSubBone(Global3dModel.Pet[CHARA_PetIdx][1]);
							RefreshCostumeLink();
							m3dObject.SetFrame(WipiRand.Rand(0, 100), -1);
							m3dObject.SetAnimationType_Stop();
							break;
						default :
							m3dObject.SetSubBone(Global3dModel.CharaBase[1]);
							RefreshCostumeLink();
							break;
						}
					}
					else
					{
						// Human motion table: each motion maps to its CharaBase bone set, and the
						// swings start at the frames listed here.
						switch(motion)
						{
						case MOTION_BH :
							m3dObject.SetSubBone(Global3dModel.CharaBase[3]);
							m3dObject.SetFrame(17, -1);
							RefreshCostumeLink();
							break;
						case MOTION_DASH_BH :
							m3dObject.SetSubBone(Global3dModel.CharaBase[6]);
							m3dObject.SetFrame(7, -1);
							RefreshCostumeLink();
							break;
						case MOTION_DASH_FH :
							m3dObject.SetSubBone(Global3dModel.CharaBase[7]);
							m3dObject.SetFrame(7, -1);
							RefreshCostumeLink();
							break;
						case MOTION_FH :
							m3dObject.SetSubBone(Global3dModel.CharaBase[4]);
							m3dObject.SetFrame(18, -1);
							RefreshCostumeLink();
							break;
						case MOTION_RUN :
							m3dObject.SetSubBone(Global3dModel.CharaBase[2]);
							RefreshCostumeLink();
							break;
						case MOTION_SMASH :
							m3dObject.SetSubBone(Global3dModel.CharaBase[5]);
							m3dObject.SetFrame(14, -1);
							RefreshCostumeLink();
							AddForce(0, -7, 0);
							break;
						case MOTION_STAND :
							m3dObject.SetSubBone(Global3dModel.CharaBase[1]);
							RefreshCostumeLink();
							// Stand starts on a random frame so several idle characters do not
							// move in sync.
							m3dObject.SetFrame(WipiRand.Rand(0, 100), -1);
							break;
						case MOTION_READY_BH :
							m3dObject.SetSubBone(Global3dModel.CharaBase[3]);
							m3dObject.SetFrame(0, 15);
							RefreshCostumeLink();
							m3dObject.SetAnimationType_Stop();
							break;
						case MOTION_READY_FH :
							m3dObject.SetSubBone(Global3dModel.CharaBase[4]);
							m3dObject.SetFrame(0, 15);
							RefreshCostumeLink();
							m3dObject.SetAnimationType_Stop();
							break;
						case MOTION_READY_SMASH :
							m3dObject.SetSubBone(Global3dModel.CharaBase[5]);
							m3dObject.SetFrame(0, 14);
							RefreshCostumeLink();
							m3dObject.SetAnimationType_Stop();
							break;
						case MOTION_SUB_READY :
							m3dObject.SetSubBone(Global3dModel.CharaBase[10]);
							m3dObject.SetFrame(0, -1);
							RefreshCostumeLink();
							break;
						case MOTION_SUB_READY2 :
							m3dObject.SetSubBone(Global3dModel.CharaBase[8]);
							m3dObject.SetFrame(0, 6);
							RefreshCostumeLink();
							m3dObject.SetAnimationType_Stop();
							break;
						case MOTION_SUB_NORMAL :
							m3dObject.SetSubBone(Global3dModel.CharaBase[8]);
							m3dObject.SetFrame(5, -1);
							RefreshCostumeLink();
							break;
						case MOTION_SUB_POWER :
							m3dObject.SetSubBone(Global3dModel.CharaBase[9]);
							m3dObject.SetFrame(5, -1);
							RefreshCostumeLink();
							break;
						case MOTION_WIN1 :
							m3dObject.SetSubBone(Global3dModel.CharaBase[12]);
							m3dObject.SetFrame(0, -1);
							RefreshCostumeLink();
							m3dObject.SetAnimationType_Stop();
							
							// Win and lose sounds are chosen by GameStage.GetLanguage().
							if(GameStage.GetLanguage() == 0)
							{
								gs.PlaySound(GameStage.SOUND_REPLAY_WIN1, false);
							}
							else
							{
								gs.PlaySound(GameStage.SOUND_REPLAY_WIN1, false);
							}
							break;
						case MOTION_WIN2 :
							m3dObject.SetSubBone(Global3dModel.CharaBase[13]);
							m3dObject.SetFrame(0, -1);
							RefreshCostumeLink();
							m3dObject.SetAnimationType_Stop();
							
							if(GameStage.GetLanguage() == 0)
							{
								gs.PlaySound(GameStage.SOUND_REPLAY_WIN2, false);
							}
							else
							{
								gs.PlaySound(GameStage.SOUND_REPLAY_WIN3, false);
							}
							break;
						case MOTION_LOSE1 :
							m3dObject.SetSubBone(Global3dModel.CharaBase[14]);
							m3dObject.SetFrame(0, -1);
							RefreshCostumeLink();
							m3dObject.SetAnimationType_Stop();
							
							if(GameStage.GetLanguage() == 0)
							{
								gs.PlaySound(GameStage.SOUND_REPLAY_LOSE2, false);
							}
							else
							{
								gs.PlaySound(GameStage.SOUND_REPLAY_LOSE3, false);
							}
							break;
						case MOTION_LOSE2 :
							m3dObject.SetSubBone(Global3dModel.CharaBase[15]);
							m3dObject.SetFrame(0, -1);
							RefreshCostumeLink();
							m3dObject.SetAnimationType_Stop();
							
							if(GameStage.GetLanguage() == 0)
							{
								gs.PlaySound(GameStage.SOUND_REPLAY_LOSE1, false);
							}
							else
							{
								gs.PlaySound(GameStage.SOUND_REPLAY_LOSE4, false);
							}
							break;
						case MOTION_DOWN :
							m3dObject.SetSubBone(Global3dModel.CharaBase[1]);
							RefreshCostumeLink();
							m3dObject.SetFrame(WipiRand.Rand(0, 100), -1);
							m3dObject.SetAnimationType_Stop();
							break;
						default :
							m3dObject.SetSubBone(Global3dModel.CharaBase[1]);
							RefreshCostumeLink();
							break;
						}							
					}
				}
				
				// Setting Motion Data
				CHARA_Frame = 0;				
				// CHARA_Motion is only overwritten here, after every check above that compared the
				// old and new motion.
				CHARA_Motion = motion;
				// The new motion starts with no hit registered.
				CHARA_HitBall = 0;
			}
		}	
	}	

	/**
	 * Changing court also resets facing to that court's default yaw.
	 */
	public void SetCourt(int court)
	{
		CHARA_Court = court;
		
		ResetMoveAngle();
	}

	/**
	 * Java's % keeps the sign, so -30 stays -30 and the correction gives 330; 720 gives 0.
	 */
	public void SetMoveAngle(float angle)
	{
		CHARA_MoveAngle = angle % 360.0f;
		if(CHARA_MoveAngle < 0.0f)
		{
			CHARA_MoveAngle += 360.0f;
		}
		else if(CHARA_MoveAngle >= 360.0f)
		{
			CHARA_MoveAngle -= 360.0f;
		}
	}
	
	/**
	 * Faces the given ground point from the current position.
	 */
	public void SetMoveAngle(float x, float z)
	{
		SetMoveAngle(WipiTools.GetAngle360(mPosition.x, mPosition.z, x, z));
	}

	/**
	 * Default yaw is 0 on COURT_DOWN and 180 on COURT_UP.
	 */
	public void ResetMoveAngle()
	{		
		CHARA_MoveAngle = 0.0f;
		if(CHARA_Court == COURT_UP)
		{
			CHARA_MoveAngle += 180.0f;
		}
	}

	/**
	 * NaN inputs keep the previous angle; both angles are wrapped to 0..360, yaw is limited to
	 * 0..70 or 290..360 and pitch to 0..45 or 315..360.
	 */
	public void SetHeadAngle(float angleX, float angleY)
	{
		if(Float.isNaN(angleX) == false)
		{
			CHARA_HeadAngleX = angleX % 360.0f;
		}
		
		if(Float.isNaN(angleY) == false)
		{
			CHARA_HeadAngleY = angleY % 360.0f;
		}
		
		if(CHARA_HeadAngleX < 0.0f)
		{
			CHARA_HeadAngleX += 360.0f;
		}
		else if(CHARA_HeadAngleX >= 360.0f)
		{
			CHARA_HeadAngleX -= 360.0f;
		}
		
		if(CHARA_HeadAngleY < 0.0f)
		{
			CHARA_HeadAngleY += 360.0f;
		}
		else if(CHARA_HeadAngleY >= 360.0f)
		{
			CHARA_HeadAngleY -= 360.0f;
		}
		
		// A yaw in the forbidden arc snaps to the nearer limit: 100 becomes 70 and 200 becomes
		// 290.
		if(CHARA_HeadAngleY > 70.0f && CHARA_HeadAngleY < 290.0f)
		{
			if(CHARA_HeadAngleY < 180.0f)
			{
				CHARA_HeadAngleY = 70.0f;
			}
			else
			{
				CHARA_HeadAngleY = 290.0f;
			}
		}
		
		// Pitch uses the same rule with 45 and 315: 60 becomes 45 and 250 becomes 315.
		if(CHARA_HeadAngleX > 45.0f && CHARA_HeadAngleX < 315.0f)
		{
			if(CHARA_HeadAngleX < 180.0f)
			{
				CHARA_HeadAngleX = 45.0f;
			}
			else
			{
				CHARA_HeadAngleX = 315.0f;
			}
		}

	}

	public void ResetHeadAngle()
	{		
		CHARA_HeadAngleX = 0;
		CHARA_HeadAngleY = 0;
	}

	/**
	 * AIProcess drops this ball once its mType becomes -1.
	 */
	public void SetTargetBall(Ball ball)
	{
		CHARA_TargetBall = ball;
	}

	/**
	 * Returns the previous AI mode.
	 */
	public int SetAI(int ai)
	{
		int result = CHARA_AI;
		
		CHARA_AI = ai;
		
		return result;
	}

	/**
	 * Returns the previous AI mode after clearing AI movement, MyBall and the reserved motion.
	 */
	public int ResetAI()
	{
		int result = CHARA_AI;
		
		CHARA_AI = 0;

		CHARA_MyBall = 0;
		
		ResetReserveMotion();
		
		// Uses the non-forced SetMotion, so a character in the middle of a swing or ready pose
		// keeps that motion.
		if(CHARA_Motion != MOTION_STAND)
		{
			SetMotion(MOTION_STAND);
		}
		
		return result;
	}

	public void SetDirection(int direction)
	{
		CHARA_Direction = direction;
	}

	/**
	 * Combines speed and penalties: stun gives 0; otherwise stamina under 150 takes two thirds,
	 * SLOW halves, and being airborne divides by 20, so 6 becomes 4, then 2, then 0.1.
	 */
	public float GetRealSpeed()
	{
		float result = CHARA_Speed;

		if(CHARA_Status[STATUS_STUN] != 0)
		{
			return 0.0f;
		}
		
		if(CHARA_Stamina < 150)
		{
			result = result * 2.0f / 3.0f;
		}

		if(CHARA_Status[STATUS_SLOW] > 0)
		{
			result /= 2.0f;
		}
		
		// 공중에 떠 있으면 거의 움직이지 못함
		if(!(mPosition.y > -mScale.y / 2 - 1))
		{
			// Airborne means y is not above -height / 2 - 1; for height 50 that is y ≤ -26, and
			// NaN also counts as airborne because of the negation.
			result /= 20;
		}
		
		return result;
	}

	/**
	 * Applies one frame of movement as an instant force, records it for run facing and starts RUN
	 * from STAND; it always returns 0.
	 */
	public int Move(float x, float y, float z)
	{
		// A slowed user feels a short vibration every 5th frame while moving.
		if(CHARA_Status[STATUS_SLOW] > 0 && CHARA_IsUser == true && CHARA_AliveCount % 5 == 0)
		{
			GetGameStage().StartVib(50);
		}
		
		// Moving costs stamina every frame except in a ready pose: 17 in one-player games and 23
		// otherwise.
		switch(CHARA_Motion)
		{
		case MOTION_READY_BH :
		case MOTION_READY_FH :
		case MOTION_READY_SMASH :
			break;
		default :
			if(GetGameStage().mGamePlayerCount == 1)
			{
				StaminaDown(17);
			}
			else
			{
				StaminaDown(23);
			}
			break;
		}
		
		// An instant force rather than a persistent one, so AIProcess sees it return to zero when
		// movement stops and switches RUN back to STAND.
		SetForceInstant(x, y, z);
		
		CHARA_LastMoveX = x;
		CHARA_LastMoveY = y;
		CHARA_LastMoveZ = z;

		// The non-forced SetMotion only matters from STAND here; a running character stays in RUN.
		if(CHARA_Motion == MOTION_STAND)
		{
			SetMotion(MOTION_RUN);
		}
		
		return 0;
	}
	
	/**
	 * Replays never drain stamina, and it never drops below 0.
	 */
	public void StaminaDown(int down)
	{
		// 리플레이 중에는 스테미너를 줄이지 않음
		if(GetGameStage().mReplayStep == 0)
		{
			CHARA_Stamina = WipiTools.MAX(0, CHARA_Stamina - down);
		}
	}
	
	/**
	 * Caps stamina at MAXSTAMINA; replays are not checked here.
	 */
	public void StaminaUp(int up)
	{
		CHARA_Stamina = WipiTools.MIN(MAXSTAMINA, CHARA_Stamina + up);
	}
	
	/**
	 * Returns the remaining HP; once HP reaches 0 further damage is ignored.
	 */
	public float Damage(float damage)
	{
		// The subtraction happens inside the condition, and only while HP is positive: 10 HP
		// taking 4 leaves 6, and taking 12 goes below zero and is set to 0.
		if(CHARA_HP > 0 && (CHARA_HP -= damage) <= 0)
		{
			CHARA_HP = 0;
			// Knockdown: forced DOWN, a 90 degree body tilt, a push toward negative y and three
			// particles within 100 units in x and y, 100 ahead in z.
			SetMotion(MOTION_DOWN, true);			
			CHARA_MoveAngleX = 90.0f;
			AddForce(0, -15, 0);
			
			GetGameStage().AddParticle(mPosition.x + WipiRand.Randf(-100.0f, 100.0f), mPosition.y + WipiRand.Randf(-100.0f, 100.0f), mPosition.z + 100);
			GetGameStage().AddParticle(mPosition.x + WipiRand.Randf(-100.0f, 100.0f), mPosition.y + WipiRand.Randf(-100.0f, 100.0f), mPosition.z + 100);
			GetGameStage().AddParticle(mPosition.x + WipiRand.Randf(-100.0f, 100.0f), mPosition.y + WipiRand.Randf(-100.0f, 100.0f), mPosition.z + 100);
		}
		
		return CHARA_HP;
	}

	/**
	 * Control requires y to be exactly 0 and no active SLIDE or BOUNCE.
	 */
	public boolean CheckControl()
	{		
		if(mPosition.y != 0.0f || CHARA_Status[STATUS_SLIDE] > 0 || CHARA_Status[STATUS_BOUNCE] > 0)
		{			
			return false;
		}
		
		return true;
	}

	/**
	 * Switching CHARA_AI to AI_MOVE_TARGET makes AIProcess walk here.
	 */
	public void SetMoveTarget(float x, float z)
	{
		CHARA_AI = AI_MOVE_TARGET;
		CHARA_MoveTargetX = x;
		CHARA_MoveTargetZ = z;
	}
	
	/**
	 * See CHARA_RepeatFrame for the sign convention.
	 */
	public void SetRepeatFrame(int frame)
	{
		CHARA_RepeatFrame = frame;
	}
	
	/**
	 * Toggles the ready pose for the ball's predicted line: from any non-ready motion it picks
	 * smash, backhand or forehand and resets the aim; from a ready pose it cancels back to STAND.
	 */
	public void SetReadyMotion(Ball ball)
	{
		// A missing ball or missing move line leaves the motion unchanged.
		if(ball == null)
		{
			return ;
		}
		
		if(ball.mBML == null)
		{
			return ;
		}
		
		BallMoveLine bml = ball.mBML;
				
		if(GetGameStage().mGamePlayerCount == 2)
		{
			// In two-player games the front partner does nothing while the ball's hit count is 1
			// or less.
			if(CHARA_PairPosition == PAIRPOSITION_FRONT && ball.BALL_HitCount <= 1)
			{
				return ;
			}
		}
				
		// 준비 모션 선택
		if((CHARA_Motion != MOTION_READY_BH && CHARA_Motion != MOTION_READY_FH && CHARA_Motion != MOTION_READY_SMASH))
		{
			// A smash is chosen when the ball has a smash point within 40 units of the character
			// on the ground plane.
			if(ball.BALL_SmashPointEnable == true && WipiTools.GetLen(mPosition.x, mPosition.z, ball.BALL_SmashPointX, ball.BALL_SmashPointZ) < 40.0f)
			{
				SetMotion(MOTION_READY_SMASH);
			}
			else
			{
				// Otherwise the nearest point of the ball's line decides the side.
				Ball tmp = bml.GetNearPoint(mPosition.x, mPosition.z);
				
				// On COURT_DOWN, standing right of the point gives backhand: x = 300 against a
				// point at 250 picks BH. COURT_UP reverses the test.
				if((CHARA_Court == COURT_DOWN && mPosition.x > tmp.mPosition.x) || (CHARA_Court == COURT_UP && mPosition.x <= tmp.mPosition.x))
				{
					SetMotion(MOTION_READY_BH);
				}
				else
				{
					SetMotion(MOTION_READY_FH);
				}
			}
			
			// The aim is reset to the same defaults as in Set, with a normal swing type.
			CHARA_ReadyPowerY = 0;
			CHARA_ReadyPowerX = 208;
			CHARA_ReadyPowerZ = 225;
			CHARA_SwingType = SWINGTYPE_NORMAL;
		}
		else
		{
			// A second call while already in a ready pose cancels it.
			SetMotion(MOTION_STAND, true);
			
			ResetAI();
		}
	}
	
	/**
	 * Cancels a ready pose and the AI; any other motion is left unchanged.
	 */
	public void ResetReadyMotion()
	{
		if(CHARA_Motion == MOTION_READY_BH || CHARA_Motion == MOTION_READY_FH || CHARA_Motion == MOTION_READY_SMASH)
		{
			SetMotion(MOTION_STAND, true);
			ResetAI();
		}
	}
	
	public void ResetCombo()
	{
		CHARA_Combo = 0;
		CHARA_ComboPower = 0;
		CHARA_ComboScore = 1;
	}

	/**
	 * Picks a random aim inside the safe lines with margins that shrink as the adjusted accuracy
	 * rises, but never below half of their widest value.
	 */
	public void SetAutoSwingPower()
	{
		GameStage gs = GetGameStage();
		
		float dz = GetAvility_Acc_Lerp();
		
		float minX = 0;
		// The side margin is 50 in one-player games and 100 otherwise.
		if(gs.mGamePlayerCount == 1)
		{
			minX = 50.0f;
		}
		else
		{
			minX = 100.0f;
		}
		
		// The margin shrinks by half at full accuracy: with a 50 base and accuracy ratio 0.5 it is
		// 50 - 12.5 = 37.5, and at ratio 1 it is 25.
		float gapX = minX - dz * minX / 2.0f;
		
		// X is drawn between SAFELINE_LEFT + 15 + margin and SAFELINE_RIGHT - 15 - margin, with 1
		// added to the upper bound.
		CHARA_ReadyPowerX = WipiRand.Randf(gs.SAFELINE_LEFT + 15 + gapX, gs.SAFELINE_RIGHT - 15 - gapX + 1.0f);
		// Z uses a top margin of 90 and a bottom margin of 60 below 381, both shrunk the same way:
		// at ratio 0.5 they are 67.5 and 45.
		CHARA_ReadyPowerZ = WipiRand.Randf(gs.SAFELINE_TOP + 15 + (90.0f - dz * 90.0f / 2.0f), 381 - (60.0f - dz * 60.0f / 2.0f) + 1.0f);
		
		CHARA_ReadyPowerY = 0;
	}
	
	/**
	 * Adds a player's aim input and clamps it; poison reverses the direction of the input.
	 */
	public void AddReadyPower(float dx, float dz)
	{		
		if(CHARA_Status[STATUS_POISON] != 0)
		{
			CHARA_ReadyPowerX -= dx;
			CHARA_ReadyPowerZ -= dz;
		}
		else
		{
			CHARA_ReadyPowerX += dx;
			CHARA_ReadyPowerZ += dz;
		}
		
		CheckReadyPowerX();
		CheckReadyPowerZ();
	}

	/**
	 * Clamps the aim X between SAFELINE_LEFT + 15 + m and SAFELINE_RIGHT - 15 - m, where m falls
	 * from its base value toward 0 as raw accuracy rises.
	 */
	public void CheckReadyPowerX()
	{
		GameStage gs = GetGameStage();
		
		int acc = GetAvility_Acc();
		
		// 한계선 체크
		int tmp = 0;
		// The base is 50 in one-player games and 100 otherwise; with integer math, accuracy 500 in
		// one-player gives 50 - 25000 / 999 = 50 - 25 = 25.
		if(gs.mGamePlayerCount == 1)
		{
			tmp = WipiTools.MAX(0, 50 - 50 * acc / Character.MAXAVILITY);
		}
		else
		{
			tmp = WipiTools.MAX(0, 100 - 100 * acc / Character.MAXAVILITY);
		}
		CHARA_ReadyPowerX = WipiTools.MAX(CHARA_ReadyPowerX, gs.SAFELINE_LEFT + 15 + tmp);

		CHARA_ReadyPowerX = WipiTools.MIN(CHARA_ReadyPowerX, gs.SAFELINE_RIGHT - 15 - tmp);
	}

	/**
	 * Clamps the aim Z between SAFELINE_TOP + 15 + a top margin and 381 minus a bottom margin,
	 * both shrinking with raw accuracy.
	 */
	public void CheckReadyPowerZ()
	{
		GameStage gs = GetGameStage();
		
		int acc = GetAvility_Acc();
		
		// Top margin 90 - 90 * acc / 999: 90 at accuracy 0, 0 at 999.
		int tmp = WipiTools.MAX(0, 90 - 90 * acc / Character.MAXAVILITY);
		CHARA_ReadyPowerZ = WipiTools.MAX(CHARA_ReadyPowerZ, gs.SAFELINE_TOP + 15 + tmp);
		// Bottom margin 60 - 60 * acc / 999, so the upper limit runs from 321 up to 381.
		tmp = WipiTools.MAX(0, 60 - 60 * acc / Character.MAXAVILITY);
		CHARA_ReadyPowerZ = WipiTools.MIN(CHARA_ReadyPowerZ, 381 - tmp);
	}

	public void SetName(int nameIdx)
	{
		CHARA_NameIdx = nameIdx;
	}
	
	/**
	 * Clears all attribute flags and removes any buff aura on the stage.
	 */
	public void InitAttribute()
	{
		if(CHARA_Attribute != null)
		{
			for(int i = 0 ; i < MAXATTRIBUTE ; i++)
			{
				CHARA_Attribute[i] = 0;
			}
		}
		
		GameStage gs = GetGameStage();
		if(gs != null)
		{
			gs.DeleteBuffAura(this);
		}
	}
	
	/**
	 * Sets one flag without clearing the others.
	 */
	public void SetAttribute(int attribute)
	{
		CHARA_Attribute[attribute] = 1;
		
		// 오라 지정
		{
			GameStage gs = GetGameStage();
			if(gs != null)
			{
				// Any earlier aura is removed first, so only the most recent buff attribute has an
				// aura; setting a non-buff attribute also removes it.
				gs.DeleteBuffAura(this);
				
				switch(attribute)
				{
				case ATTRIBUTE_BUFF_STR :
					gs.AddBuffAura(GameStage.OBJECTTYPE_BUFFAURA_STR, this);
					break;
				case ATTRIBUTE_BUFF_SPD :
					gs.AddBuffAura(GameStage.OBJECTTYPE_BUFFAURA_SPD, this);
					break;
				case ATTRIBUTE_BUFF_ACC :
					gs.AddBuffAura(GameStage.OBJECTTYPE_BUFFAURA_ACC, this);
					break;
				case ATTRIBUTE_BUFF_STA :
					gs.AddBuffAura(GameStage.OBJECTTYPE_BUFFAURA_STA, this);
					break;
				}
			}
		}
	}

	/**
	 * Repeating the current type extends it instead of restarting the pop-in: a visible bubble
	 * jumps to frame 3 and the end frame is replaced.
	 */
	public void SetEmoticon(int type, int maxFrame)
	{
		if(CHARA_EmoticonType == type)
		{
			if(CHARA_EmoticonFrame > 0)
			{
				CHARA_EmoticonFrame = 3;
			}
			CHARA_EmoticonMaxFrame = maxFrame;
			return ;
		}
		
		// A new type starts from frame 0.
		CHARA_EmoticonType = type;
		CHARA_EmoticonFrame = 0;
		CHARA_EmoticonMaxFrame = maxFrame;		
	}
	
	/**
	 * Type -1 hides the emoticon; MotionProcess stops advancing it.
	 */
	public void InitEmoticon()
	{
		CHARA_EmoticonType = -1;
		CHARA_EmoticonFrame = 0;
		CHARA_EmoticonMaxFrame = 0;
	}
	
	/**
	 * Per-frame motion logic, run by Step after AIProcess. It handles the serve ball, spawns the
	 * swing hit volume on the active frame, nudges the aim in ready poses, and decides what
	 * follows an ending animation. It then counts down reserved motions and statuses, regenerates
	 * stamina, drops coins and advances the emoticon.
	 */
	public void MotionProcess()
	{
		GameStage gs = GetGameStage();
		
		// The stage's current ball, which the serve motions create, move or delete.
		Ball tmpBall = gs.GetBall();

		// 코트 방향에 따른 좌우/앞뒤 반전 여부
		int dirX = 0;
		// dirX and dirZ mirror the hit box: COURT_UP sets both, and CHARA_Direction COURT_UP
		// toggles dirX, so court up and direction up gives dirX 0 and dirZ 1.
		int dirZ = 0;
		
		if(CHARA_Court == COURT_UP)
		{
			dirX = 1;
			dirZ = 1;
		}
		else
		{
			dirX = 0;
			dirZ = 0;
		}
		
		if(CHARA_Direction == COURT_UP)
		{
			dirX = dirX ^ 1;
		}
		
		switch(CHARA_Motion)
		{
		// Serve preparation creates a small, slow-falling ball at 0.65 of its size if the stage
		// has none, and tosses it on animation frame 2.
		case MOTION_SUB_READY :
			if(tmpBall == null)
			{
				tmpBall = gs.AddBall(101, 0.0f, -10.0f, 0.0f);
				tmpBall.BALL_Court = CHARA_Court;
				tmpBall.SetScale(tmpBall.mScale.x * 0.65f, tmpBall.mScale.y * 0.65f, tmpBall.mScale.z * 0.65f);
				tmpBall.m3dObject.SetScale(1.3f, 1.3f, 1.3f);
				tmpBall.SetGravity(0.1f);
			}
			
			// 공 던져 올리기
			if(m3dObject.mFrame == 2 && tmpBall != null)
			{
				// The toss applies force (0, 1.15, 0) and a random spin on all three axes.
				tmpBall.SetForce(0.0f, 1.15f, 0.0f);
				tmpBall.m3dObject.SetRotateX(WipiRand.Randf(0.0f, 360.0f));
				tmpBall.m3dObject.AddRotateY(WipiRand.Randf(0.0f, 360.0f));
				tmpBall.m3dObject.AddRotateZ(WipiRand.Randf(0.0f, 360.0f));
			}
			
			// Each frame the ball is kept 12 units from the body, 5 degrees off the body yaw, with
			// its own height.
			if(tmpBall != null)
			{
				tmpBall.SetPosition(mPosition.x + WipiTools.GetArcX(m3dObject.mRotateXYZ.y - 5.0f, 12.0f), tmpBall.mPosition.y, mPosition.z + WipiTools.GetArcY(m3dObject.mRotateXYZ.y - 5.0f, 12.0f));
			}
			break;
		// The stage ball is deleted and a ball model is put in the left hand instead; Draw
		// positions it from that bone.
		case MOTION_SUB_READY2 :
			if(tmpBall != null)
			{
				gs.DeleteBall();
			}
			if(m3dObject_Ball == null)
			{
				m3dObject_Ball = new Gl3dObject(Global3dModel.Object[0], null, null);
				m3dObject_Ball.SetTexture("ball", GlobalImage.Object[0], null);
				m3dObject_Ball.SetLink(m3dObject, "Bip01 L Hand");
			}
			break;
		case MOTION_SUB_NORMAL :
		case MOTION_SUB_POWER :
			// Before the hit frame the ball stays in the hand as in SUB_READY2.
			if(m3dObject.mFrame < 9)
			{
				if(tmpBall != null)
				{
					gs.DeleteBall();
				}
				if(m3dObject_Ball == null)
				{
					m3dObject_Ball = new Gl3dObject(Global3dModel.Object[0], null, null);
					m3dObject_Ball.SetTexture("ball", GlobalImage.Object[0], null);
					m3dObject_Ball.SetLink(m3dObject, "Bip01 L Hand");
				}
			}
			
			// Shot
			if(m3dObject.mFrame == 9)
			{
				// On frame 9 the held model is released and a real ball is spawned 12 units out
				// along the body yaw, 20 above the position.
				if(m3dObject_Ball != null)
				{
					m3dObject_Ball.Release();
					m3dObject_Ball = null;
				}
				
				Ball ball = gs.AddBall(101, mPosition.x + WipiTools.GetArcX(m3dObject.mRotateXYZ.y, 12.0f), mPosition.y - 20.0f, mPosition.z + WipiTools.GetArcY(m3dObject.mRotateXYZ.y, 12.0f));
				ball.BALL_Court = CHARA_Court;
				
				// A power serve launches with -13.2 in y, a normal one with -7.8.
				if(CHARA_Motion == MOTION_SUB_POWER)
				{
					ball.AddForce(0.0f, -13.2f, 0.0f);
				}
				else
				{
					ball.AddForce(0.0f, -7.8f, 0.0f);
				}
				
				// Both target slots of the stage point at the new ball.
				gs.SetTargetBall(ball, 0);
				gs.SetTargetBall(ball, 1);
				
				ball.EnablePrevLine();
			}
			
			// With mGameType 4 the serve animation jumps ahead, 10 to 17, 17 to 20, 20 to 30,
			// shortening it.
			if(gs.mGameType == 4)
			{
				switch(m3dObject.mFrame)
				{
				case 10 :
					m3dObject.mFrame = 17;
					break;
				case 17 :
					m3dObject.mFrame = 20;
					break;
				case 20 :
					m3dObject.mFrame = 30;
					break;
				}
			}
			break;
		}
		
		// 스윙 공격 판정 영역
		boolean active = false;
		// Box offsets are relative to the character position before mirroring; only the motion's
		// active frame spawns a box.
		float areaX = 0.0f;
		float areaWidth = 0.0f;
		float areaY = 0.0f;
		
		switch(CHARA_Motion)
		{
		case MOTION_BH :
			// Pets hit on frame 13 (15 for smash); humans hit on frame 17 for backhand, 8 for
			// either dash and 18 for forehand.
			active = CHARA_PetIdx != -1 ? m3dObject.mFrame == 13 : m3dObject.mFrame == 17;
			// A backhand box reaches 50 units to the negative x side, 300 for a boss.
			if(IsBoss() == true)
			{
				areaX = -300.0f;
				areaWidth = 300.0f;
				areaY = -350.0f;
			}
			else
			{
				// Non-boss backhand box: x from -50 to 0, 100 units up from the top.
				areaX = -50.0f;
				areaWidth = 50.0f;
				areaY = -100.0f;
			}
			break;
		case MOTION_DASH_BH :
			active = CHARA_PetIdx != -1 ? m3dObject.mFrame == 13 : m3dObject.mFrame == 8;
			if(IsBoss() == true)
			{
				areaX = -330.0f;
				areaWidth = 330.0f;
				areaY = -350.0f;
			}
			else
			{
				// Dashes reach 80 units, 330 for a boss.
				areaX = -80.0f;
				areaWidth = 80.0f;
				areaY = -100.0f;
			}
			break;
		case MOTION_DASH_FH :
			active = CHARA_PetIdx != -1 ? m3dObject.mFrame == 13 : m3dObject.mFrame == 8;
			if(IsBoss() == true)
			{
				areaX = 0.0f;
				areaWidth = 330.0f;
				areaY = -350.0f;
			}
			else
			{
				// Forehand boxes start at the body and extend toward positive x.
				areaX = 0.0f;
				areaWidth = 80.0f;
				areaY = -100.0f;
			}
			break;
		case MOTION_FH :
			active = CHARA_PetIdx != -1 ? m3dObject.mFrame == 13 : m3dObject.mFrame == 18;
			if(IsBoss() == true)
			{
				areaX = 0.0f;
				areaWidth = 300.0f;
				areaY = -350.0f;
			}
			else
			{
				areaX = 0.0f;
				areaWidth = 50.0f;
				areaY = -100.0f;
			}
			break;
		// The smash box is centred on the body, 60 wide, and starts 150 above (400 for a boss).
		case MOTION_SMASH :
			active = CHARA_PetIdx != -1 ? m3dObject.mFrame == 15 : m3dObject.mFrame == 14;
			// Smash hits on frame 15 for pets and 14 for humans.
			areaX = -30.0f;
			areaWidth = 60.0f;
			areaY = IsBoss() == true ? -400.0f : -150.0f;
			break;
		// SUB_NORMAL uses the smash box on frame 30.
		case MOTION_SUB_NORMAL :
			active = m3dObject.mFrame == 30;
			areaX = -30.0f;
			areaWidth = 60.0f;
			areaY = IsBoss() == true ? -400.0f : -150.0f;
			break;
		case MOTION_SUB_POWER :
			// The power serve lifts on frame 20, hangs without gravity from frame 31, restores
			// gravity 1.2 on frame 55, and hits on frame 43.
			if(m3dObject.mFrame == 20)
			{
				AddForce(0.0f, -12.0f, 0.0f);
			}
			else if(m3dObject.mFrame == 31)
			{
				SetForce(0.0f, 0.0f, 0.0f);
				SetGravity(0.0f);
			}
			else if(m3dObject.mFrame == 55)
			{
				SetGravity(1.2f);
			}
			
			active = m3dObject.mFrame == 43;
			areaX = -30.0f;
			areaWidth = 60.0f;
			areaY = IsBoss() == true ? -400.0f : -150.0f;
			break;
		}
		
		// Height, depth and start z of the box, larger for a boss.
		if(active == true)
		{
			float areaHeight, areaZ, areaDepth;
			if(IsBoss() == true)
			{
				areaHeight = 600.0f;
				areaZ = -350.0f;
				areaDepth = 650.0f;
			}
			else
			{
				areaHeight = 100.0f;
				areaZ = -100.0f;
				areaDepth = 150.0f;
			}
			
			// Every box is padded: 10 more headroom, 30 taller, 40 deeper.
			areaY -= 10.0f;
			areaHeight += 30.0f;
			areaDepth += 40.0f;
			
			// A ComboScore of 0 widens the box by 20 on each side in x and z.
			if(CHARA_ComboScore == 0)
			{
				areaX -= 20.0f;
				areaWidth += 40.0f;
				areaZ -= 20.0f;
				areaDepth += 40.0f;
			}
			
			// Mirroring keeps the width: a backhand box at -50 with width 50 moves to 0..50.
			if(dirX != 0)
			{
				areaX = -areaX - areaWidth;
			}
			
			if(dirZ != 0)
			{
				areaZ = -areaZ - areaDepth;
			}
			
			// PVP에서는 상대 팀 캐릭터의 판정 영역을 만들지 않음
			if(gs.mPVP == false || gs.mNetworkDisconnectCheck != 0 || gs.mNetworkVsUserID == null || IsEnemyTeam() == false)
			{
				// The box is positioned by its centre: x + areaX + width / 2, y + height / 2 +
				// areaY + half the body height, z + areaZ + depth / 2.
				AttackArea attackArea = new AttackArea(this,
						areaWidth / 2.0f + (mPosition.x + areaX), areaHeight / 2.0f + (mPosition.y + mScale.y / 2.0f + areaY), mPosition.z + areaZ + areaDepth / 2.0f,
						areaWidth, areaHeight, areaDepth);
				
				// Removed after 2 countdown steps, so each swing produces one short-lived hit box.
				attackArea.SetDeleteCountdown(2);
				
				mPhysicsWorld.AddObject(attackArea);
			}
		}
		
		// While in a ready pose, count the held frames and nudge the aim by swing type.
		switch(CHARA_Motion)
		{
		case MOTION_READY_BH :
		case MOTION_READY_FH :
		case MOTION_READY_SMASH :
			CHARA_ReadyPowerY += 1.0f;
			// Each frame moves the aim 40 units and clamps it at once, so held input walks the aim
			// to the edge of the allowed range.
			switch(CHARA_SwingType)
			{
			case SWINGTYPE_LEFT_NORMAL :
			case SWINGTYPE_LEFT_UP :
			case SWINGTYPE_LEFT_DOWN :
				CHARA_ReadyPowerX -= 40;
				CheckReadyPowerX();
				break;
			case SWINGTYPE_RIGHT_NORMAL :
			case SWINGTYPE_RIGHT_UP :
			case SWINGTYPE_RIGHT_DOWN :
				CHARA_ReadyPowerX += 40;
				CheckReadyPowerX();
				break;
			}
			switch(CHARA_SwingType)
			{
			case SWINGTYPE_LEFT_UP :
			case SWINGTYPE_RIGHT_UP :
			case SWINGTYPE_UP_NORMAL :
				CHARA_ReadyPowerZ -= 40;
				CheckReadyPowerZ();
				break;
			case SWINGTYPE_LEFT_DOWN :
			case SWINGTYPE_RIGHT_DOWN :
			case SWINGTYPE_DOWN_NORMAL :
				CHARA_ReadyPowerZ += 40;
				CheckReadyPowerZ();
				break;
			}
			break;
		}
		
		// At the last frame of an animation, decide what follows.
		if(m3dObject.mFrame >= m3dObject.GetTotalAnimationFrame() - 1)
		{
			// A swing that ends without a hit drops the armed item and ready skill.
			if(CHARA_HitBall == 0)
			{
				if(CHARA_Motion == MOTION_BH || CHARA_Motion == MOTION_DASH_BH || CHARA_Motion == MOTION_DASH_FH || CHARA_Motion == MOTION_FH || CHARA_Motion == MOTION_SMASH)
				{
					if(CHARA_ActivateItem != -1)
					{
						DeleteItem(CHARA_ActivateItem);
					}
					
					ResetReadySkill();
				}
			}
			
			CHARA_HitBall = 0;
			
			// Stand, run and serve preparation loop on their own; win, lose and down hold;
			// otherwise repeat the motion while CHARA_RepeatFrame is nonzero or return to STAND.
			if(CHARA_Motion == MOTION_STAND || CHARA_Motion == MOTION_RUN || CHARA_Motion == MOTION_SUB_READY)
			{
				CHARA_Frame = 0;
			}
			else if(
					CHARA_Motion == MOTION_WIN1 || CHARA_Motion == MOTION_WIN2 || CHARA_Motion == MOTION_LOSE1 || CHARA_Motion == MOTION_LOSE2 || CHARA_Motion == MOTION_DOWN
					)
			{
			}
			else if(CHARA_RepeatFrame != 0)
			{
				// Positive counts restart the motion and count down; negative ones restart it
				// every time.
				if(CHARA_RepeatFrame > 0)
				{
					SetMotion(CHARA_Motion, true);					
					CHARA_RepeatFrame--;
				}
				else
				{
					SetMotion(CHARA_Motion, true);
				}
			}
			else
			{
				SetMotion(MOTION_STAND, true);
			}
			
			// A reserved motion with frame -1 fires here, after the transition above.
			if(CHARA_ReserveMotionFrame == -1)
			{
				if(CHARA_ReserveMotion != -1)
				{
					SetMotion(CHARA_ReserveMotion, true);
					
					ResetReserveMotion();
				}
			}
		}
		else
		{
			// Mid-animation, a pending repeat count is consumed instead of advancing CHARA_Frame.
			if(CHARA_RepeatFrame > 0)
			{
				CHARA_RepeatFrame--;
			}
			else
			{
				CHARA_Frame++;
			}
		}

		// A frame count of 3 fires the reserved motion on the third call from now.
		if(CHARA_ReserveMotionFrame > 0)
		{
			CHARA_ReserveMotionFrame--;
			
			if(CHARA_ReserveMotionFrame == 0)
			{
				SetMotion(CHARA_ReserveMotion, true);
				
				ResetReserveMotion();
			}
		}
		
		CHARA_AliveCount++;
		
		// Stamina regenerates only while standing or in serve preparation.
		if(CHARA_Motion != MOTION_STAND && CHARA_Motion != MOTION_SUB_READY)
		{
			CHARA_StandMotionFrame = 0;
		}
		else
		{
			// Outside mGameState 4 regeneration stops at 5000 + 3000 times the stamina ratio, e.g.
			// 6500 at ratio 0.5.
			if(gs.mGameState == 4 || CHARA_Stamina < GetAvility_Sta_Lerp() * 3000.0f + 5000.0f)
			{
				// Per-frame gain is (int)(ratio * 80 + 50), ramped over the first 5 stand frames:
				// at ratio 0.5 the gain of 90 becomes 0, 18, 36, 54, 72, then 90 per frame.
				StaminaUp((int)(GetAvility_Sta_Lerp() * 80.0f + 50.0f) * WipiTools.MIN(5, CHARA_StandMotionFrame) / 5);
			}
			
			CHARA_StandMotionFrame++;
		}		
		
		// Status countdown; STATUS_SLOW is skipped, so it lasts until ResetStatus.
		for(int i = 0 ; i < MAXCHARASTATUS ; i++)
		{
			if(CHARA_Status[i] > 0)
			{
				if(i != STATUS_SLOW)
				{
					// SLIDE and BOUNCE count down in every game state; in networked PVP the user's
					// court reports their expiry.
					if(i == STATUS_SLIDE || i == STATUS_BOUNCE)
					{						
						CHARA_Status[i]--;
						if(CHARA_Status[i] == 0)
						{
							if(gs.mPVP == true)
							{
								if(gs.mNetworkVsUserID != null && IsUserTeam() == true)
								{
									gs.SendGamePacket_ResetStatus(i);
								}
							}
						}
					}
					else if(gs.mGameState == 4)
					{						
						// Other statuses only count down while mGameState is 4.
						CHARA_Status[i]--;
						if(CHARA_Status[i] == 0)
						{
							if(gs.mPVP == true)
							{
								if(gs.mNetworkVsUserID != null && IsUserTeam() == true)
								{
									gs.SendGamePacket_ResetStatus(i);
								}
							}
						}
					}
				}
			}
		}			
		
		// Pays out one coin per frame from the CHARA_Coin count.
		if(CHARA_Coin > 0)
		{
			CHARA_Coin--;
			
			// A knocked-down character drops coins from half its height.
			gs.AddObjectCoin(mPosition.x, CHARA_Motion == MOTION_DOWN ? mPosition.y / 2 : mPosition.y, mPosition.z, 1, 1, CHARA_Court, 1.7f, true);
		}
		
		// The emoticon clears itself once its frame reaches the end frame.
		if(CHARA_EmoticonType != -1)
		{
			CHARA_EmoticonFrame++;
			
			if(CHARA_EmoticonFrame >= CHARA_EmoticonMaxFrame)
			{
				InitEmoticon();
			}
		}
	}
	
	/**
	 * Marks the locally controlled character.
	 */
	public void SetUser(boolean flag)
	{
		CHARA_IsUser = flag;
	}
	
	public void SetVsUser(boolean flag)
	{
		CHARA_IsVsUser = flag;
	}

	/**
	 * True when this character is on the same court as the user character, including the user
	 * itself.
	 */
	public boolean IsUserTeam()
	{
		if(GetGameStage().GetUserCharacter().CHARA_Court == CHARA_Court)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * True when this character is on a different court from the user character.
	 */
	public boolean IsEnemyTeam()
	{
		if(GetGameStage().GetUserCharacter().CHARA_Court != CHARA_Court)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Frame above 0 fires after that many MotionProcess calls, -1 fires at the end of the current
	 * animation, 0 fires on arrival at the move target.
	 */
	public void SetReserveMotion(int motion, int frame)
	{
		CHARA_ReserveMotion = motion;
		CHARA_ReserveMotionFrame = frame;
	}

	/**
	 * Clears the reserved motion to none.
	 */
	public void ResetReserveMotion()
	{
		CHARA_ReserveMotion = -1;
		CHARA_ReserveMotionFrame = 0;
	}

	/**
	 * See CHARA_IgnoreObject for what this blocks.
	 */
	public void SetIgnoreObject()
	{
		CHARA_IgnoreObject = true;
	}
	
	public void ResetIgnoreObject()
	{
		CHARA_IgnoreObject = false;
	}
	
	/**
	 * Walks toward the move target, drops RUN when movement stops, and turns the head toward the
	 * target ball or back to centre; stun skips all of it.
	 */
	public void AIProcess()
	{
		// Check Status
		if(CHARA_Status[STATUS_STUN] != 0)
		{
			// A stunned character neither moves nor turns its head.
			return ;
		}
		
		// Check AI
		if(CHARA_AI == AI_MOVE_TARGET)
		{
			// The target is only pursued while running or standing, so a swing or ready pose
			// pauses the walk.
			if(CHARA_Motion == MOTION_RUN || CHARA_Motion == MOTION_STAND)
			{
				// Arrival is tested by exact equality, which the remainder step below produces.
				if(mPosition.x == CHARA_MoveTargetX && mPosition.z == CHARA_MoveTargetZ)
				{
					SetAI(0);
					
					// Arrival fires the reserved motion only when CheckMovePoint picked this
					// target.
					if(CHARA_MyBall == 1)
					{
						if(CHARA_ReserveMotion != -1)
						{
							SetMotion(CHARA_ReserveMotion, true);
							
							ResetReserveMotion();
						}
					}
				}
				else
				{
					// Within one step, the exact remainder is moved so the next frame sees exact
					// arrival: speed 6 and distance 4 moves 4.
					float len = WipiTools.ABS(WipiTools.GetLen(mPosition.x, mPosition.z, CHARA_MoveTargetX, CHARA_MoveTargetZ));
					float speed = GetRealSpeed();
					if(len <= speed)
					{
						Move(CHARA_MoveTargetX - mPosition.x, 0, CHARA_MoveTargetZ - mPosition.z);
						
						SetAI(0);
						
						if(CHARA_MyBall == 1)
						{
							if(CHARA_ReserveMotion != -1)
							{
								SetMotion(CHARA_ReserveMotion, true);
								
								ResetReserveMotion();
							}
						}
					}
					else
					{
						// Otherwise one full step is taken toward the target.
						float angle = WipiTools.GetAngle360(mPosition.x, mPosition.z, CHARA_MoveTargetX, CHARA_MoveTargetZ);
						Move(WipiTools.GetArcX(angle, speed), 0, WipiTools.GetArcY(angle, speed));
					}
				}
			}
		}
		
		// Without an instant force on x or z, running falls back to STAND.
		if(CHARA_Motion == MOTION_RUN && mForceInstant.x == 0 && mForceInstant.z == 0)
		{
			SetMotion(MOTION_STAND);
		}
		
		// Check Target Ball
		GameStage gs = GetGameStage();
		
		Ball tmpBall = null;
		
		// No ball tracking while mGameState is 1 or 2.
		if(gs.mGameState != 1 && gs.mGameState != 2)
		{
			// A ball whose mType became -1 is forgotten.
			if(CHARA_TargetBall != null && CHARA_TargetBall.mType == -1)
			{
				SetTargetBall(null);
			}
			else
			{
				tmpBall = CHARA_TargetBall;
			}
		}
		
		// Only type 1 characters, or anyone in two-player games, track the ball, and never during
		// a replay.
		if(tmpBall != null && (mType == 1 || gs.mGamePlayerCount == 2) && gs.mReplayStep == 0)
		{
			boolean lookBall = true;
			
			// No head tracking in a ready pose once the ball's z is past the character's z toward
			// the court's side (greater on COURT_DOWN, smaller on COURT_UP), for a ball with
			// active skill 8 more than 150 away in z, or during a dash.
			if(
					(
							CHARA_Motion == MOTION_READY_BH || CHARA_Motion == MOTION_READY_FH || CHARA_Motion == MOTION_READY_SMASH 
							) && 
					((CHARA_Court == COURT_DOWN && mPosition.z < tmpBall.mPosition.z) || (CHARA_Court == COURT_UP && mPosition.z > tmpBall.mPosition.z))
					)
			{
				lookBall = false;
			}
			else if(tmpBall.BALL_ActiveSkill == 8 && WipiTools.ABS(tmpBall.mPosition.z - mPosition.z) > 150.0f)
			{
				lookBall = false;
			}
			else if(CHARA_Motion == MOTION_DASH_BH || CHARA_Motion == MOTION_DASH_FH)
			{
				lookBall = false;
			}
			
			// 공을 바라봄
			if(lookBall == true)
			{
				// Head yaw is the body yaw minus the direction to the ball.
				float moveAngle = WipiTools.GetAngle360(mPosition.x, mPosition.z, tmpBall.mPosition.x, tmpBall.mPosition.z);
				float headAngle = CHARA_MoveAngle - moveAngle;
				
				// Y Angle
				float change = WipiTools.GetAngleChange(CHARA_HeadAngleY, headAngle);
				// One quarter of the turn is applied per frame, unless the turn would cross
				// between the two allowed yaw arcs.
				float angle = (CHARA_HeadAngleY + change) % 360.0f;
				if(angle < 0.0f)
				{
					angle += 360.0f;
				}
				
				float angleY;
				// Crossing from 0..70 to the far side clamps the yaw to -1, which SetHeadAngle
				// wraps to 359; crossing the other way sets 1.
				if(angle > 180 && angle < 360 && CHARA_HeadAngleY > 0 && CHARA_HeadAngleY <= 70)
				{
					angleY = -1;
				}
				else if(angle < 180 && angle > 0 && CHARA_HeadAngleY < 360 && CHARA_HeadAngleY >= 290)
				{
					angleY = 1;
				}
				else
				{
					angleY = change / 4.0f + CHARA_HeadAngleY;
				}
				
				// X Angle
				float angleX = 0.0f;
				// Pitch follows a ball higher than 50 above (scaled for a boss): y = -100 gives
				// (-100 + 50) / 5 = -10, which becomes 350.
				if(IsBoss() == true)
				{
					if(tmpBall.mPosition.y < GetScale() * -50.0f)
					{
						angleX = (tmpBall.mPosition.y + GetScale() * 50.0f) / 5.0f;
					}
				}
				else if(tmpBall.mPosition.y < -50.0f)
				{
					angleX = (tmpBall.mPosition.y + 50.0f) / 5.0f;
				}
				
				float angle2 = WipiTools.GetAngleChange(CHARA_HeadAngleX, angleX);
				// Pitch moves a third of the way per frame.
				SetHeadAngle(CHARA_HeadAngleX + angle2 / 3.0f, angleY);
				return ;
			}
		}
		
		// 머리 방향 복귀
		float angleY = CHARA_HeadAngleY + WipiTools.GetAngleChange(CHARA_HeadAngleY, 0.0f) / 5.0f;
		// With no ball to follow, both angles return a fifth of the way to 0 each frame.
		SetHeadAngle(CHARA_HeadAngleX + WipiTools.GetAngleChange(CHARA_HeadAngleX, 0.0f) / 5.0f, angleY);
	}
	
	/**
	 * Scans the ball's predicted line for an intercept point, sets it as move target, reserves the
	 * matching ready motion and marks MyBall; returns false when no point qualifies.
	 */
	public boolean CheckMovePoint(Ball tar, boolean safeLine, int safelineType)
	{
		if(tar == null)
		{
			return false;
		}
		
		if(tar.mBML == null)
		{
			return false;
		}
		
		BallMoveLine bml = tar.mBML;
		
		float targetX = 0.0f, targetZ = 0.0f;
		
		// The speed includes stun, stamina, SLOW and airborne penalties.
		float speed = GetRealSpeed();
		// The large start value lets the first qualifying point win.
		float len = 9999999.0f;
		
		int index = -1;
		// With safeLine the scan keeps points reachable in time; boss and non-boss points must
		// also fall in a height window.
		for(int i = 0 ; i < bml.mCount ; i++)
		{
			float pointZ = bml.mPoint[i].mPosition.z;
			
			// 2인 경기에서는 자기 위치 구역의 점만 사용
			if(safelineType == 2)
			{
				// safelineType 2 splits the court in depth between partners at z 677 (COURT_DOWN)
				// or 225 (COURT_UP); a point exactly on the split is allowed for both.
				boolean inArea;
				if(CHARA_Court == COURT_DOWN)
				{
					inArea = CHARA_PairPosition == PAIRPOSITION_FRONT ? !(pointZ > 677) : !(pointZ < 677);
				}
				else
				{
					inArea = CHARA_PairPosition == PAIRPOSITION_FRONT ? !(pointZ < 225) : !(pointZ > 225);
				}
				
				if(inArea == false)
				{
					continue ;
				}
			}
			
			// COURT_UP only uses points with z up to 431, and COURT_DOWN only those with z from
			// 471.
			if((CHARA_Court == COURT_UP && pointZ > 431) || (CHARA_Court == COURT_DOWN && pointZ < 471))
			{
				continue ;
			}
			
			float X = bml.mPoint[i].mPosition.x;
			float Z = pointZ;
			// Except at the smash point, the target stands 30 units to the character's side of the
			// ball: a character at x 100 and a point at 200 target 170.
			if(!(tar.BALL_SmashPointEnable == true && Z == tar.BALL_SmashPointZ))
			{
				if(mPosition.x < X)
				{
					X -= 30;
				}
				else
				{
					X += 30;
				}
			}
			// Ground-plane distance from the character to the candidate.
			float tmpLen = WipiTools.ABS(WipiTools.GetLen(mPosition.x, mPosition.z, X, Z));
			
			if(IsBoss() == true)
			{
				// A boss takes the nearest point whose height is between -100 and -20, ignoring
				// reachability.
				if(!(tmpLen < len) || !(bml.mPoint[i].mPosition.y > -100) || !(bml.mPoint[i].mPosition.y < -20))
				{
					continue ;
				}
			}
			else
			{
				// The index is counted as frames: 60 units away at index 9 needs 6 per frame, so
				// it passes with speed 6 and fails with 5.
				if(!(tmpLen / (i + 1) <= speed) && safeLine == true)
				{
					continue ;
				}
				
				// A reachable smash point between -90 and -75 high is taken at once when safeLine
				// is on; otherwise it is skipped.
				if(tar.BALL_SmashPointEnable == true && Z == tar.BALL_SmashPointZ
						&& bml.mPoint[i].mPosition.y > -90 && bml.mPoint[i].mPosition.y < -75)
				{
					if(safeLine == true)
					{
						len = tmpLen;
						index = i;
						targetX = X;
						targetZ = Z;
						break;
					}
					
					continue ;
				}
				
				// Other points must be nearer than the best so far and between -50 and -20 high.
				if(!(tmpLen < len) || !(bml.mPoint[i].mPosition.y > -50) || !(bml.mPoint[i].mPosition.y < -20))
				{
					continue ;
				}
			}
			
			len = tmpLen;
			index = i;
			targetX = X;
			targetZ = Z;
		}
		
		GameStage gs = GetGameStage();

		// The user's previous swing-target marker is cleared before the new choice.
		if(CHARA_IsUser == true)
		{
			gs.DeleteSwingTarget();
		}
		
		if(index != -1)
		{
			// Switches the AI to walking toward the chosen point.
			SetMoveTarget(targetX, targetZ);
			if(CHARA_IsUser == true)
			{
				if(
						(CHARA_Court == COURT_DOWN && mPosition.z > tar.mPosition.z)
						||
						(CHARA_Court == COURT_UP && mPosition.z < tar.mPosition.z)
						)
				{
					// The marker only appears while the ball is on the character's side and the
					// target ball's bound point is inside the court.
					if(CHARA_TargetBall != null)
					{
						if(gs.CheckBallIn(CHARA_TargetBall.BALL_BoundPointX, CHARA_TargetBall.BALL_BoundPointZ, CHARA_TargetBall.mScale.x, CHARA_TargetBall.mScale.z) == true)
						{
							gs.AddSwingTarget(bml.mPoint[index].mPosition.x, bml.mPoint[index].mPosition.y, bml.mPoint[index].mPosition.z, CHARA_TargetBall);
						}						
					}					
				}				
			}

			// A boss reserves a ready pose by side; standing left of the point gives forehand on
			// COURT_DOWN and backhand on COURT_UP.
			if(IsBoss() == true)
			{
				if(targetX < bml.mPoint[index].mPosition.x)
				{
					SetReserveMotion(CHARA_Court == COURT_DOWN ? MOTION_READY_FH : MOTION_READY_BH, 0);					
				}
				else
				{
					SetReserveMotion(CHARA_Court == COURT_DOWN ? MOTION_READY_BH : MOTION_READY_FH, 0);
				}
			}
			else if(safeLine == true || (len / (index + 1) <= speed))
			{
				// A human targeting the smash point reserves a smash ready pose; a pet reserves
				// nothing in that case.
				if(targetZ == tar.BALL_SmashPointZ)
				{
					if(CHARA_PetIdx == -1)
					{
						SetReserveMotion(MOTION_READY_SMASH, 0);	
					}
				}
				else if(targetX < bml.mPoint[index].mPosition.x)
				{
					SetReserveMotion(CHARA_Court == COURT_DOWN ? MOTION_READY_FH : MOTION_READY_BH, 0);					
				}
				else
				{
					SetReserveMotion(CHARA_Court == COURT_DOWN ? MOTION_READY_BH : MOTION_READY_FH, 0);
				}
			}
			else
			{
				// An unreachable point without safeLine still sets the target but reserves no
				// motion.
				ResetReserveMotion();
			}
			// Lets AIProcess fire the reserved motion on arrival.
			CHARA_MyBall = 1;
			
			return true;
		}
		
		return false;
	}

	/**
	 * Casts the physics world to GameStage; the cast fails if the world is of another type.
	 */
	@Override
	public GameStage GetGameStage()
	{
		return (GameStage) GetPhysicsWorld();
	}

	/**
	 * Reacts to touching coins, gas, fire and bananas and to landing, and returns whether the
	 * contact counts as a collision. In networked PVP, hazards act only on the user's court and
	 * are removed on both sides by packet.
	 */
	@Override
	public boolean onCollision(PhysicsObject obj, boolean forceActiveX,
			float forceX, float forceY, float forceZ, boolean inflictdamage)
	{
		GameStage gs = GetGameStage();
		
		// Objects of type 1, 2 or 3, including other characters and pets, return false at once.
		switch(obj.mType)
		{
		case 1 :
		case 2 :
		case 3 :
			return false;
		// Coins are collected only while mGameState is 4 and, in connected PVP, only by the user's
		// court.
		case 1999 :
			// 코인
			if(gs.mPVP == true && gs.mNetworkDisconnectCheck == 0 && gs.mNetworkVsUserID != null && IsUserTeam() == false)
			{
				return false;
			}
			
			if(gs.mGameState != 4)
			{
				return false;
			}
			
			// With inflictdamage the coin is collected and false returned; without it the contact
			// returns true.
			if(inflictdamage == true)
			{
				ObjectCoin coin = (ObjectCoin) obj;
				
				if(coin.mEnable == true)
				{
					if(CHARA_IsUser == true)
					{
						gs.StartVib(50);
					}

					gs.PlaySound(GameStage.SOUND_COIN, false);
					
					// The coin's value is passed on to a moving-coin effect started at the coin's
					// position.
					gs.AddMoveCoin(obj.mPosition.x, obj.mPosition.y, obj.mPosition.z, coin.GetCoin());

					if(gs.mPVP == true)
					{
						if(gs.mNetworkVsUserID != null)
						{
							gs.SendGamePacket_DeleteObject(((GamePhysicsObject)obj).mObjectID);
						}
					}
					
					// The coin object is released locally after the delete packet is sent.
					obj.Release();
				}
				
				return false;
			}
			
			return true;
		case 1003 :
			// 가스
			if(gs.mPVP == false || gs.mNetworkDisconnectCheck != 0 || gs.mNetworkVsUserID == null || IsUserTeam())
			{
				// Ignored hazards return false.
				if(CHARA_IgnoreObject == true)
				{
					return false;
				}
				
				if(inflictdamage == true)
				{
					ObjectGas gas = (ObjectGas) obj;
					
					if(gas.mEnable == true)
					{
						if(CHARA_IsUser == true)
						{
							gs.StartVib(50);
						}
						
						// Gas poisons for 170 frames.
						SetStatus(STATUS_POISON);
						
						if(gs.mPVP == true)
						{
							if(gs.mNetworkVsUserID != null)
							{
								gs.SendGamePacket_DeleteObject(((GamePhysicsObject)obj).mObjectID);
							}
						}
						
						obj.Release();
					}
					
					return false;
				}
				else
				{
					return true;
				}
			}
			// The break sends the other team's PVP contacts to the landing check below.
			break;
		case 1002 :
			// 불
			if(gs.mPVP == false || gs.mNetworkDisconnectCheck != 0 || gs.mNetworkVsUserID == null || IsUserTeam())
			{
				if(CHARA_IgnoreObject == true)
				{
					return false;
				}
				
				if(inflictdamage == true)
				{
					ObjectFire fire = (ObjectFire) obj;
					
					if(fire.mEnable == true)
					{
						if(CHARA_IsUser == true)
						{
							gs.StartVib(50);
						}
						
						gs.PlaySound(GameStage.SOUND_ITEM_FIRE, false);
						
						// The fire effect is also sent to the opponent in networked PVP.
						Effect effect = gs.AddEffect(GameStage.OBJECTTYPE_EFFECT_FIRE, obj.mPosition.x, obj.mPosition.y - 5.0f, obj.mPosition.z);
						if(gs.mPVP == true)
						{
							if(gs.mNetworkVsUserID != null && effect != null)
							{
								gs.SendGamePacket_Effect(effect);								
							}
						}
						
						// Fire burns for 200 frames.
						SetStatus(STATUS_FIRE);
						
						if(gs.mPVP == true)
						{
							if(gs.mNetworkVsUserID != null)
							{
								gs.SendGamePacket_DeleteObject(((GamePhysicsObject)obj).mObjectID);
							}
						}
						
						obj.Release();
					}
					
					return false;
				}
				else
				{
					return true;
				}
			}
			break;
		case 1008 :
			// 바나나
			if(gs.mPVP == false || gs.mNetworkDisconnectCheck != 0 || gs.mNetworkVsUserID == null || IsUserTeam())
			{
				if(CHARA_IgnoreObject == true)
				{
					return false;
				}
				
				if(inflictdamage == true)
				{
					// Only a banana still enabled acts; the contact returns true either way.
					if(((ObjectBanana)obj).mEnable == true)
					{
						if(CHARA_IsUser == true)
						{
							gs.StartVib(100);
						}
						
						gs.PlaySound(GameStage.SOUND_ITEM_BANANA, false);
						
						if(gs.mPVP == true)
						{
							if(gs.mNetworkVsUserID != null)
							{
								gs.SendGamePacket_DeleteObject(((GamePhysicsObject)obj).mObjectID);
							}
						}
						
						obj.Release();		
						
						// The banana throws the character 10 units along its facing and pushes it
						// toward negative y.
						AddForce(WipiTools.GetArcX(CHARA_MoveAngle, 10), -8, WipiTools.GetArcY(CHARA_MoveAngle, 10));
						SetMotion(MOTION_STAND);
						
						gs.DeleteTargetPoint();
						
						// The 30-frame slide ends in a stun if the character lands hard while it
						// lasts.
						SetStatus(STATUS_SLIDE);
					}					
					
					return true;
				}
			}
			break;
		}
		
		// 바닥 충돌
		if(inflictdamage == true && obj.mType == GameStage.OBJECTTYPE_LAND && forceY > 2)
		{
			// A landing with y force above 2 makes sparks.
			gs.AddEffect(GameStage.OBJECTTYPE_EFFECT_FALLGROUNDSPARK, mPosition.x, -1, mPosition.z);

			// Sliding into a hard landing turns into a 20-frame stun.
			if(CHARA_Status[STATUS_SLIDE] != 0)
			{
				ResetStatus(STATUS_SLIDE);
				SetStatus(STATUS_STUN);
			}
			
			// A downed boss landing drops 50 coins, plays a sound and shakes the screen.
			if(IsBoss() == true && CHARA_Motion == MOTION_DOWN)
			{
				SetCoin(50);
				gs.PlaySound(GameStage.SOUND_KUNG, false, 10);
				
				gs.SetShake(10);
			}
		}
		
		return true;
	}

	/**
	 * Handles overlaps with balls, items, electricity, moles, pins and webs, only while mGameState
	 * is 4; in connected PVP most effects act only on the user's court.
	 */
	@Override
	public void onTrigger(PhysicsObject obj) 
	{
		GameStage gs = GetGameStage();
		
		if(gs.mGameState != 4)
		{
			return ;
		}
		
		switch(obj.mType)
		{
		// A ball with active skill 2 knocks the character back, cancels its target point and AI,
		// and keeps DOWN if already down.
		case 101 :
		case 102 :
			// 공
			if(gs.mPVP == false || gs.mNetworkDisconnectCheck != 0 || gs.mNetworkVsUserID == null || IsUserTeam())
			{
				if(((Ball)obj).BALL_ActiveSkill == 2)
				{
					if(CHARA_IsUser == true)
					{
						gs.StartVib(150);
					}
					
					// Random sideways push up to 3 in x and z, and 12 toward negative y.
					SetForce(WipiRand.Randf(-3.0f, 3.0f), -12.0f, WipiRand.Randf(-3.0f, 3.0f));
					if(CHARA_Motion != MOTION_DOWN)
					{
						SetMotion(MOTION_STAND);
					}
					
					gs.DeleteTargetPoint();
					ResetAI();
				}
			}
			break;
		// Items are picked up only by holders of ATTRIBUTE_TAKEITEM who are not ignoring objects.
		case 1001 :
			// 아이템
			if(gs.mPVP == false || gs.mNetworkDisconnectCheck != 0 || gs.mNetworkVsUserID == null || IsUserTeam())
			{
				// 어트리뷰트 보유자에 한해 아이템 획득
				if(CHARA_IgnoreObject == false && CHARA_Attribute[ATTRIBUTE_TAKEITEM] > 0)
				{
					// The item goes to the side's player character even when its pet touches it.
					Character player, pet;
					// The side is decided by court.
					if(IsUserTeam() == true)
					{
						player = gs.GetUserCharacter();
						pet = gs.GetUserPet();
					}
					else
					{
						player = gs.GetComCharacter();
						pet = gs.GetComPet();
					}
					
					// 아이템 겟
					player.AddItem(WipiRand.Rand(0, 14) + 1);					
					
					// Item ids are random from 1 to 15, so never the empty value 0.
					if(gs.mPVP == true)
					{
						if(gs.mNetworkVsUserID != null)
						{
							gs.SendGamePacket_DeleteObject(((GamePhysicsObject)obj).mObjectID);
						}
					}
					
					// The item object is released after the pickup.
					obj.Release();					
					
					if(IsUserTeam() == true)
					{					
						gs.PlaySound(GameStage.SOUND_ITEMGET, false);
						gs.StartVib(50);
					}
					
					// 더블 아이템 효과 발생
					boolean doubleAttribute = false;
					// DOUBLEITEM on the player or its pet gives a 15% chance of a second item and
					// a smile emoticon on both.
					if(player.CHARA_Attribute[ATTRIBUTE_DOUBLEITEM] > 0)
					{
						doubleAttribute = true;
					}
					if(doubleAttribute == false && pet != null && pet.CHARA_Attribute[ATTRIBUTE_DOUBLEITEM] > 0)
					{
						doubleAttribute = true;
					}
					
					if(doubleAttribute == true && WipiRand.CheckPercent(15) == true)
					{
						player.AddItem(WipiRand.Rand(0, 14) + 1);
						
						player.SetEmoticon(EMOTICON_SMILE2, 40);
						if(pet != null)
						{
							pet.SetEmoticon(EMOTICON_SMILE2, 40);
						}
					}
				}
			}
			break;
		case 1009 :
			// 전기
			if(gs.mPVP == false || gs.mNetworkDisconnectCheck != 0 || gs.mNetworkVsUserID == null || IsUserTeam())
			{
				if(CHARA_IgnoreObject == false)
				{
					// Only an enabled electric object acts.
					ObjectElectric e = (ObjectElectric)obj;
					if(e.mEnable == true)
					{
						gs.PlaySound(GameStage.SOUND_ITEM_ELECTRIC, false);
						
						e.Hit();
						
						Effect effect = GetGameStage().AddEffect(GameStage.OBJECTTYPE_EFFECT_ELECTRIC, mPosition.x, -1, mPosition.z);

						if(gs.mPVP == true)
						{
							if(gs.mNetworkVsUserID != null && effect != null)
							{
								gs.SendGamePacket_Effect(effect);								
							}
						}						

						// The push points from the object to the character, 5 units on the ground
						// and 5 toward negative y.
						float angle = WipiTools.GetAngle360(obj.mPosition.x, obj.mPosition.z, mPosition.x, mPosition.z);
						SetForce(WipiTools.GetArcX(angle, 5), -5, WipiTools.GetArcY(angle, 5));
					}
				}
			}
			break;
		// A mole knocks the character back like a skill-2 ball, then starts an 8-frame bounce that
		// blocks control.
		case 1005 :
			// 두더지
			if((gs.mPVP == true && gs.mNetworkDisconnectCheck == 0 && gs.mNetworkVsUserID != null && IsUserTeam() == false)
					|| CHARA_IgnoreObject == true || ((ObjectMole)obj).mEnable == false)
			{
				break;
			}
			
			if(CHARA_IsUser == true)
			{
				gs.StartVib(150);
			}
			
			gs.PlaySound(GameStage.SOUND_ITEM_MOLE, false);
			
			SetForce(WipiRand.Randf(-3.0f, 3.0f), -12.0f, WipiRand.Randf(-3.0f, 3.0f));
			
			if(gs.mPVP == true)
			{
				if(gs.mNetworkVsUserID != null)
				{
					gs.SendGamePacket_DeleteObject(((GamePhysicsObject)obj).mObjectID);
				}
			}
			
			obj.Release();
			
			SetMotion(MOTION_STAND);
			
			gs.DeleteTargetPoint();
			
			ResetAI();			
			SetStatus(STATUS_BOUNCE);
			break;
		// A pin costs 50 stamina and sets SLOW2 for 5 frames.
		case 1006 :
			// 압정
			if((gs.mPVP == true && gs.mNetworkDisconnectCheck == 0 && gs.mNetworkVsUserID != null && IsUserTeam() == false)
					|| CHARA_IgnoreObject == true || ((ObjectPin)obj).mEnable == false)
			{
				break;
			}
			
			StaminaDown(50);
			SetStatus(STATUS_SLOW2);
			break;
		// In connected PVP the other team's characters only activate the web; others keep 60% of
		// their x and z force.
		case 1007 :
			// 거미줄
			if(gs.mPVP == true && gs.mNetworkDisconnectCheck == 0 && gs.mNetworkVsUserID != null && IsUserTeam() == false)
			{
				((ObjectWeb)obj).SetActivate();
				break;
			}
			
			if(CHARA_IgnoreObject == true)
			{
				break;
			}
			
			SetForce(mForce.x * 0.6f, mForce.y, mForce.z * 0.6f);
			SetForceInstant(mForceInstant.x * 0.6f, mForceInstant.y, mForceInstant.z * 0.6f);
			
			((ObjectWeb)obj).SetActivate();
			break;
		}
	}
	
	/**
	 * Always returns false; the index is not read.
	 */
	public boolean CheckUseItem(int index)
	{
		return false;
	}
}

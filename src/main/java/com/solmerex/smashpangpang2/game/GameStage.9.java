package com.solmerex.smashpangpang2.game;
import com.solmerex.base.BaseGame;
import com.solmerex.base.BaseObject;
import com.solmerex.base.PhysicsObject;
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
import com.solmerex.smashpangpang2.tutorial.TutorialScene;
import com.solmerex.smashpangpang2.tutorial.TutorialSceneListener;
import com.solmerex.wipi.WipiRand;
import com.solmerex.wipi.WipiTools;

import define.GameStageDefine;
import global.GlobalTextWindowListener;
import tools.BaseButtonListener;

public class GameStage extends PhysicsWorld implements  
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
	
	public static final int 	SOUND_POWERGAUGE				= R.raw.powergauge;

	private static XYWH 		sXYWH							= new XYWH();

	// Area in which a ball counts as in
	public int 					SAFEZONE_X						= 0;
	public int 					SAFEZONE_Z						= 0;
	public int 					SAFEZONE_LENX					= 0;
	public int 					SAFEZONE_LENZ					= 0;
	
	public int 					mGamePlayerCount;
	
	public int 					mGameState;
	public int 					mGameStateFrame;
	
	public Character 			mReceiveCharacer;
	
	public Character 			mServiceCharacer;
	public int 					mServiceFrame;
	public int 					mServiceCount;
	public int 					mServiceCourtLR;				// Left = 0, Right = 1

	// Training
	public int 					mTrainingMaxCount;
	public int 					mTrainingNowCount;
	public float 				mTrainingSuccessCount;

	private boolean 		mNetworkEndGame;
	
	public boolean 			mPVP;
	public boolean 			mAuto;
	
	public float 			mSwingTargetDifficulty;
	
	private int 			mServiceGaugeSoundId;
	
	public Character GetComCharacter()
	{
		Character my_character = GetUserCharacter();
		Character com_character;
		for(int i=0;(com_character = GetCharacter(1, i)) != null;i++)
		{
			// Takes the first type-1 character whose court differs from the user's; null if none.
			if(com_character.CHARA_Court != my_character.CHARA_Court)
				return com_character;
		}
		return null;
	}
	
	public Character GetComPet()
	{
		Character my_character = GetUserCharacter();
		Character pet_character;
		// Same search as GetComCharacter, over type-2 characters.
		for(int i=0;(pet_character = GetCharacter(2, i)) != null;i++)
		{
			if(pet_character.CHARA_Court != my_character.CHARA_Court)
				return pet_character;
		}
		return null;
	}
	
	public Character GetPairCharacter(Character my_character)
	{
		Character partner;
		// Partner is any other character on the same court; the first match is returned.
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
		// y is moved down by half the 15-unit height (7.5), so the given y is taken as the ball's
		// centre.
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
			if(object.mType != 101)
				continue;
			
			Ball ball = (Ball)object;
			// skip the twin shot ball
			if(ball.BALL_ActiveSkill == 12)
				continue;
			return (Ball)object;
		}
		
		// Reached only when every type-101 ball is the twin shot ball, so the first such ball is
		// returned instead of null.
		return (Ball)GetObject(101, 0);
	}
	
	public Ball GetDummyBall()
	{
		return (Ball)GetObject(102, 0);
	}
	
	public Ball GetBall(int en)
	{
		int i;
		int index = 0;
		
		PhysicsObject object;
		// The counter i advances only on type-101 objects, so en counts balls alone; index walks
		// every object. Example: objects [101, 102, 101] with en = 1 returns the third object.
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
		// Same counting as GetBall(int), but over type-102 dummy balls.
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
		// Release removes the object from the list, so the index is stepped back to re-read the
		// slot the next object slid into; without this every second ball would be skipped.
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
		ServiceGauge service_gauge = new ServiceGauge(10002, x, y, z, angle_enable);
		
		if(AddObject(service_gauge))
		{
			// The gauge sound starts only when the gauge was really added; its id is kept in
			// mServiceGaugeSoundId.
			mServiceGaugeSoundId = PlaySound(SOUND_POWERGAUGE, true);
			return service_gauge;
		}
		return null;
	}
	
	public ServiceGauge GetServiceGauge()
	{
		return (ServiceGauge)GetObject(10002, 0);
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
		// Same removal pattern as DeleteBall: the index only advances past objects that stay,
		// covering both bound marks (10005) and smash marks (10006).
		while((object = GetObject(index)) != null)
		{
			index++;
			if(object.mType == 10005 || object.mType == 10006)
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
		// Only auras linked to the given character are released; auras of other characters keep
		// their slots and the index moves past them.
		while((object = GetObject(index)) != null)
		{
			index++;
			switch(object.mType)
			{
			case 10009:
			case 10010:
			case 10011:
			case 10012:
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
		// A super ball never gets a swing target; a null linkBall still gets one.
		if(linkBall != null && linkBall.BALL_Super)
			return;
		
		SwingTarget swing_target = new SwingTarget(10013, x, y, z, linkBall);
		swing_target.SetDifficulty(mSwingTargetDifficulty);
		// In auto play the target still exists and takes part in play, only it is not drawn.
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
		return (SwingTarget)GetObject(10013, 0);
	}

	public TutorialScene GetTutorialScene()
	{
		return (TutorialScene)GetChild(30021);
	}
	
	public void AddScreenEffect(int type, float x, float y, int t, int addtime)
	{
		ScreenEffect child = new ScreenEffect(type, x, y, t, addtime);
		AddChild(child);
	}
	
	public void DeleteScreenEffect(int type)
	{
		// GetChild may find no child of this type; the result is not checked for null before
		// Release.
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
			
			// The court halves split at z = 451; a box at exactly 451 matches neither angle code.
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
		// Start value larger than any court distance, so the first qualifying object always wins.
		float min_dist = 100000000.0f;
		int i = 0;
		for(;;)
		{
			PhysicsObject object = (PhysicsObject)GetObject(i++);
			if(object == null)
				break;
			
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
		TrainingTarget training_target = new TrainingTarget(10007, x, y, z);
		AddObject(training_target);
	}
	
	public TrainingTarget GetTrainingTarget()
	{
		return (TrainingTarget)GetObject(10007, 0);
	}
	
	public void DeleteTrainingTarget()
	{
		TrainingTarget training_target = GetTrainingTarget();
		
		if(training_target != null)
			training_target.Release();
	}

	public void AddTrainingMessage(int message, float x, float y, float z)
	{
		TrainingMessage camera_message = new TrainingMessage(10008, x, y, z, message);
		AddObject(camera_message);
	}
	
	public void AddSkillButton(int button_code, int x, int y, int s, Character character, CharacterSkill character_skill, SkillButtonListener listener)
	{
		SkillButton skill_button = new SkillButton(30000, button_code, x, y, s, character, character_skill, listener);
		GetMenuScreenXYWH(BaseGame.sGl2dDraw, sXYWH);
		skill_button.SetScreen(sXYWH.X, sXYWH.Y, sXYWH.W, sXYWH.H);
		AddChild(skill_button);
	}
	
	public SkillButton GetSkillButton(int index)
	{
		// i indexes children of type 30000, while index counts down to the wanted button; a
		// negative index never matches and yields null.
		for(int i=0;;i++)
		{
			BaseObject baseobj = (BaseObject)GetChild(30000, i);
			if(baseobj == null)
				break;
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
			BaseObject baseobj = (BaseObject)GetChild(30000, i);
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
		// The index grows after each Release; if Release removes the child from the list, this
		// releases only every other button.
		for(int i=0;;i++)
		{
			BaseObject baseobj = (BaseObject)GetChild(30000, i);
			if(baseobj == null)
				break;
			baseobj.Release();
		}
	}
	
	public void RefreshBallMoveLine(Ball ball, boolean bound_point)
	{
		ball.RefreshBallMoveLine(bound_point);
		
		// bound point
		if(ball.BALL_Court == GetComCharacter().CHARA_Court && ball.BALL_BoundPointEnable)
			AddMark(10005, ball.BALL_BoundPointX, ball.BALL_BoundPointZ, 40);
		
		// SMASH
		if(ball.BALL_SmashPointEnable)
			AddMark(10006, ball.BALL_SmashPointX, ball.BALL_SmashPointZ, 50);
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
	
	public void SetServiceCharacterVSLayer(Character my_character, Character com_character)
	{
		mServiceCharacer = my_character;

		mReceiveCharacer = com_character;

		mServiceCount = 0;

		SetServicePosition2();
	}
	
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
		mServiceFrame = 0;
		
		DeleteMark();
		DeleteSwingTarget();
		
		// Marks, swing target and replay are cleared before positions are reset, so nothing from
		// the last rally stays on screen.
		ResetReplay();

		SetServicePosition2();
		
		// Message 11 is shown on the first service after SetServiceCharacter, which zeroes
		// mServiceCount; message 12 on later ones.
		if(mServiceCount == 0)
			SetGameMessage(11);
		else
			SetGameMessage(12);
		
		SetGameState(1);
		// Balls are removed after the state switch, so the service starts with no ball in play.
		DeleteBall();
		mServiceCharacer.SetMotion(14, true);
	}

	public void SetServicePosition2()
	{
		if(mPVP)
			mNetworkEndGame = false;
		
		// mGamePlayerCount of 1 takes the second branch, where only type-1 characters get fixed
		// spots and the others stand beside their partner.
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
					// x is 104 or 312 by mServiceCourtLR, and z is the baseline: 923 for court 0,
					// -20 for court 1. The server faces the opposite x side of the far baseline.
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
					// The server's partner stands on the other x side at 551 or 351, nearer the
					// net.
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
					// The receiver stands on the side opposite the server's x, at its own
					// baseline.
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
					// The remaining character is the receiver's partner, at the server's x side
					// near the net.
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
						// x is moved 70 to 80 units toward the middle (208) from the partner, and
						// z is jittered by up to 20, so the two never overlap. This needs
						// GetPairCharacter to find a partner; null is not handled.
						float x = ((pair_character.mPosition.x > 208) ? (pair_character.mPosition.x-WipiRand.Rand(70, 80)) : (pair_character.mPosition.x+WipiRand.Rand(70, 80)));
						float z = pair_character.mPosition.z+WipiRand.Rand(-20, 20);
						character.SetPosition(x, -character.mScale.y/2, z);
						character.SetMotion(10, true);
						// Court 0 faces the far baseline at z = -20, and court 1 faces z = 923.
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
		// The ball's footprint is centred on its position and tested against the zone on x and z
		// only; y is fixed at 0 with height 1 on both sides.
		return WipiTools.HitCheck(SAFEZONE_X, 0, SAFEZONE_Z, SAFEZONE_LENX, 1, SAFEZONE_LENZ, ball.mPosition.x-ball.mScale.x/2, 0, ball.mPosition.z-ball.mScale.z/2, ball.mScale.x, 1,  ball.mScale.z);
	}
	
	public boolean CheckBallIn(float ball_x, float ball_y, float ball_size_x, float ball_size_z)
	{
		// ball_y is used as the z coordinate, matching the other overload.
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
}

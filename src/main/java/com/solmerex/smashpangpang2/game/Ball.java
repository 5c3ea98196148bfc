/*
 * Models the game ball as a physics object that carries spin, a ring of recent positions for its
 * trail, bounce and net counters, and the 3D models for the active skill. Each Step records the
 * current position into the trail, advances the models, and counts down slow motion before handing
 * off to the base step. Draw renders a shadow and then either the plain ball model or the skill
 * visuals, while DrawPrevLine turns the trail into tapered cylinders. onCollision changes the
 * force for each kind of object hit and reports bounces or target hits to the listener.
 * GetBallMoveLine predicts the path by stepping this same ball with the listener detached, then
 * restores its state from a copy.
 */
package com.solmerex.smashpangpang2.game;

import com.solmerex.base.PhysicsObject;
import com.solmerex.base.XYZ;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;
import com.solmerex.gl2d.Gl3dCylinder;
import com.solmerex.gl2d.Gl3dObject;
import com.solmerex.gl2d.VertexPackage;
import com.solmerex.smashpangpang2.globaldata.Global3dModel;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;
import com.solmerex.wipi.WipiRand;
import com.solmerex.wipi.WipiRandLocal;
import com.solmerex.wipi.WipiTools;

public class Ball extends GamePhysicsObject {
	public static final int BALLSIZE = 8; // 공의 크기.
	/**
	 * Normal gravity; ResetSlow returns the ball to this value when slow motion ends.
	 */
	public static final float GRAVITY_NORMAL = 0.6f; // 공의 중력.
	/**
	 * While gravity equals this value, SetSlow and ResetSlow do nothing, so the ball cannot be
	 * slowed.
	 */
	public static final float GRAVITY_SERVICE = 0.1f;
	/**
	 * Slow-motion gravity. IsSlow detects slow motion by comparing the current gravity with this
	 * exact constant.
	 */
	public static final float GRAVITY_SLOW		= 0.09f;
	
	/**
	 * Length of the trail buffers; the oldest entry is at index MAXBALLPREV-1.
	 */
	public static final int MAXBALLPREV = 20;

	public static final int MINUSPOWER_SPIN_AIR = 100;
	public static final int MINUSPOWER_SPIN_LAND = 500;
	
	// 잔상 라인 색상 계산용 버퍼.
	public static float[] mVector = new float[4];
	/**
	 * Shared scratch buffers that hold the start and end RGBA colour of each trail segment; they
	 * are refilled for every segment before it is passed on.
	 */
	public static float[] mVector2 = new float[4];
	
	/**
	 * Side length of the square shadow quad drawn under the ball. Clear sets it to 0.
	 */
	public int BALL_Size; // 공의 크기.
	
	public float BALL_SpinX; // 공의 Spin X.
	public float BALL_SpinY; // 공의 Spin Y.

	/**
	 * Trail ring: index 0 is the newest position. AddPrevPosition shifts older entries up by one.
	 */
	public float[] BALL_PrevX; // 공의 이전 좌표X 들의 저장.
	public float[] BALL_PrevY; // 공의 이전 좌표Y 들의 저장.
	public float[] BALL_PrevZ; // 공의 이전 좌표Z 들의 저장.
	
	// 잰걸음으로 가기 위한 공의 특수변수들.
	public float BALL_TargetX;
	public float BALL_TargetY;
	public float BALL_TargetZ;
	
	
	public int BALL_Frame; // Frame
	public float BALL_Angle;	// 공의 각도.
	public int BALL_AliveCount; // 공의 프레임 카운트.
	/**
	 * Count of floor and wall contacts. Reaching 2 ends a move-line simulation, and the first
	 * floor contact also records the bound point.
	 */
	public int BALL_Bound; // 공의 바운드 카운트.
	/**
	 * Incremented on every colliding net contact. In safe mode GetBallMoveLine uses it to abandon
	 * the prediction.
	 */
	public int BALL_Net; // 공의 넷트 카운트.
	/**
	 * Set by SetType: 0 for type 101, and 1 for every other type.
	 */
	public int BALL_AfterImage; // 어느 범위까지 잔상을 그릴까?
	
	public int BALL_Swing; // 서비스시 들고 있는 공들.

	public int BALL_ComboScore; // 콤보 점수.
	/**
	 * Written during move-line simulation: 1 while y is decreasing, 2 otherwise, and only while y
	 * is negative.
	 */
	public int BALL_PosY; // Y위치 변화.
	
	public int BALL_HitCount;
	public Character BALL_LastHitChara;
	public BallListener mListener;
	
	public int BALL_Court;
	public boolean BALL_BoundPointEnable;
	public float BALL_BoundPointX;
	public float BALL_BoundPointY;
	public float BALL_BoundPointZ;
	
	public boolean BALL_SmashPointEnable;
	public float BALL_SmashPointX;
	public float BALL_SmashPointY;
	public float BALL_SmashPointZ;
	
	// 3D용
	public Gl3dCylinder mCylinder;	
	
	public Gl3dObject m3dObject;
	
	public Gl3dObject m3dObjectSkill;
	public Gl3dObject m3dObjectSkill2;
	public Gl3dObject m3dObjectSkill3;
	public Gl3dObject m3dObjectSkill4;
	
	public int BALL_ActiveSkill;
	
	public boolean BALL_Super;
	
	public BallMoveLine mBML;
	
	public XYZ mXYZ; // 뼈.
	
	public boolean BALL_EnablePrevLine;
	
	/**
	 * Frames of slow motion left. Step ends slow motion when the count reaches 1, and 0 means no
	 * countdown is running.
	 */
	public int BALL_SlowCountdown;
	/**
	 * Local random source; its seed is reset whenever a different active skill is set.
	 */
	public WipiRandLocal mWRL;
	
	/**
	 * Builds a ball at the given position. The loop below indexes the trail arrays right after
	 * super returns, so it depends on New having allocated them by then.
	 */
	public Ball(int type, float x, float y, float z, float spinX, float spinY, float spinZ) {
		super(type, x, y, z, spinX, spinY, spinZ);

		BALL_Size = BALLSIZE;
		
		// Fills the whole trail with the start position, so no trail segments are drawn until the
		// ball moves.
		for(int i = 0; i < MAXBALLPREV; i++) {
			BALL_PrevX[i] = x;
			BALL_PrevY[i] = y;
			BALL_PrevZ[i] = z;
		}
		
		mWRL = new WipiRandLocal();

		SetCollisionType(1); // circle collision
	}
	
	/**
	 * Copy constructor used as a snapshot for prediction. Restore copies physics, counters, trail
	 * and listener, but not the bound or smash points or the 3D objects.
	 */
	public Ball(Ball ball) {
		super(null);
		mWRL = new WipiRandLocal();
		
		Restore(ball);
		
		SetCollisionType(1); // circle collision
	}

	/**
	 * Returns an independent snapshot that a later Restore(snapshot) can roll back to.
	 */
	public Ball Backup() {
		return new Ball(this);
	}
	
	/**
	 * Copies values only; the trail is copied element by element into this ball's own arrays, so
	 * both arrays must exist and have MAXBALLPREV entries.
	 */
	public void Restore(Ball ball) {
		Set(ball);
		BALL_Size = ball.BALL_Size;
		BALL_SpinX = ball.BALL_SpinX;
		BALL_SpinY = ball.BALL_SpinY;
		for(int i = 0; i < MAXBALLPREV; i++) {
			BALL_PrevX[i] = ball.BALL_PrevX[i];
			BALL_PrevY[i] = ball.BALL_PrevY[i];
			BALL_PrevZ[i] = ball.BALL_PrevZ[i];
		}
		BALL_TargetX = ball.BALL_TargetX;
		BALL_TargetY = ball.BALL_TargetY;
		BALL_TargetZ = ball.BALL_TargetZ;
		BALL_Frame = ball.BALL_Frame;
		BALL_Angle = ball.BALL_Angle;
		BALL_AliveCount = ball.BALL_AliveCount;
		BALL_Bound = ball.BALL_Bound;
		BALL_Net = ball.BALL_Net;
		BALL_AfterImage = ball.BALL_AfterImage;
		BALL_Swing = ball.BALL_Swing;
		BALL_ComboScore = ball.BALL_ComboScore;
		BALL_PosY = ball.BALL_PosY;
		BALL_HitCount = ball.BALL_HitCount;
		BALL_Court = ball.BALL_Court;
		BALL_ActiveSkill = ball.BALL_ActiveSkill;
		BALL_LastHitChara = ball.BALL_LastHitChara;
		BALL_EnablePrevLine = ball.BALL_EnablePrevLine;
		BALL_Super = ball.BALL_Super;
		BALL_SlowCountdown = ball.BALL_SlowCountdown;
		// Gravity is copied directly, so a snapshot taken during slow or service gravity restores
		// that same mode.
		mGravity = ball.mGravity;
		mListener = ball.mListener;
	}
	
	public void EnableBoundPoint(float x, float y, float z) {
		BALL_BoundPointEnable = true;
		BALL_BoundPointX = x;
		BALL_BoundPointY = y;
		BALL_BoundPointZ = z;
	}
	
	public void DisableBoundPoint() {
		BALL_BoundPointEnable = false;
	}
	
	public void EnableSmashPoint(float x, float y, float z) {
		BALL_SmashPointEnable = true;
		BALL_SmashPointX = x;
		BALL_SmashPointY = y;
		BALL_SmashPointZ = z;
	}
	
	public void DisableSmashPoint() {
		BALL_SmashPointEnable = false;
	}

	/**
	 * Allocates the trail arrays and the ball model. The physics scale is doubled and the model is
	 * scaled to 2.2 on its own, so drawn size and collision size are set separately.
	 */
	public void New() {
		super.New();
		BALL_PrevX = new float[MAXBALLPREV];
		BALL_PrevY = new float[MAXBALLPREV];
		BALL_PrevZ = new float[MAXBALLPREV];
		
		m3dObject = new Gl3dObject(Global3dModel.Object[0], null, null);
		m3dObject.SetTexture("ball", GlobalImage.Object[0], null);
		SetScale(mScale.x*2, mScale.y*2, mScale.z*2);
		
		// 스케일값 수정.
		m3dObject.SetScale(2.2f, 2.2f, 2.2f);
		
		// 3D Bone용...
		mXYZ = new XYZ(0, 0, 0);
		
		// Cylinder pool
		mCylinder = new Gl3dCylinder();
		
		// Randomize
		m3dObject.SetRotateX(WipiRand.Randf(0, 360));
		// Each ball starts at a random orientation, so balls do not all look alike when spawned.
		m3dObject.AddRotateY(WipiRand.Randf(0, 360));
		m3dObject.AddRotateZ(WipiRand.Randf(0, 360));		
	}

	/**
	 * Resets per-rally state. Swing starts at 10 and ComboScore at 1, because a ComboScore of 0
	 * switches the trail to its thick yellow style.
	 */
	public void Clear() {
		BALL_Size = 0;
		
		BALL_SpinX = 0.0f;
		BALL_SpinY = 0.0f;
		// Collapses the trail onto the position held before super.Clear runs, so any stale trail
		// vanishes.
		ResetPrevPosition();
		
		BALL_TargetX = 0.0f;
		BALL_TargetY = 0.0f;
		BALL_TargetZ = 0.0f;
		
		BALL_Frame = 0;
		BALL_Angle = 0;
		BALL_AliveCount = 0;
		BALL_Bound = 0;
		BALL_Net = 0;
		BALL_AfterImage = 0;
		BALL_Swing = 10;
		BALL_ComboScore = 1;
		BALL_PosY = 0;
		BALL_HitCount = 0;
		BALL_Court = 0;
		BALL_ActiveSkill = 0;
		BALL_LastHitChara = null;
		BALL_EnablePrevLine = false;
		BALL_Super = false;
		
		super.Clear();
	}
	
	/**
	 * Frees every owned model, the move line and the random source, and nulls them. The trail
	 * helpers check for null arrays, so they become no-ops after this call.
	 */
	public void Release() {
		BALL_PrevX		= null;
		BALL_PrevY		= null;
		BALL_PrevZ		= null;
		
		mXYZ = null;
		
		if (mCylinder != null) {
			mCylinder.Release();
			mCylinder = null;
		}
		
		mListener		= null;
		
		if (m3dObject != null) {
			m3dObject.Release();
			m3dObject = null;			
		}
		if (m3dObjectSkill != null) {
			m3dObjectSkill.Release();
			m3dObjectSkill = null;
		}
		if (m3dObjectSkill2 != null) {
			m3dObjectSkill2.Release();
			m3dObjectSkill2 = null;
		}
		if (m3dObjectSkill3 != null) {
			m3dObjectSkill3.Release();
			m3dObjectSkill3 = null;
		}
		if (m3dObjectSkill4 != null) {
			m3dObjectSkill4.Release();
			m3dObjectSkill4 = null;
		}
		
		if (mBML != null) {
			mBML.Release();
			mBML = null;
		}
		
		if (mWRL != null) {
			mWRL.Release();
			mWRL = null;
		}
		
		super.Release();
	}

	/**
	 * The position is pushed into the trail before anything else, so trail index 0 holds the
	 * position from the start of this step.
	 */
	public void Step() {
		AddPrevPosition();
		
		if (m3dObject != null) { m3dObject.Step();	}
		
		if (m3dObjectSkill != null) { m3dObjectSkill.Step(); }
		if (m3dObjectSkill2 != null) { m3dObjectSkill2.Step(); }
		if (m3dObjectSkill3 != null) { m3dObjectSkill3.Step(); }
		if (m3dObjectSkill4 != null) { m3dObjectSkill4.Step(); }
		
		BALL_AliveCount++;
		
		// Example: SetSlow(3) gives 3→2 on the first step, 2→1 on the second, and the third step
		// calls ResetSlow. A countdown of 0 is never decremented, so slow motion then lasts until
		// a collision resets it.
		if (BALL_SlowCountdown > 0) {
			if (BALL_SlowCountdown == 1) {
				ResetSlow();
			} else {
				BALL_SlowCountdown--;
			}
		}
		
		super.Step();
	}

	/**
	 * Draws in this order: shadow, then the plain model unless a skill replaces it, then the skill
	 * visuals, then the base class draw. GL state is reset between the stages so the settings of
	 * one do not carry into the next.
	 */
	public void Draw(Gl2dDraw env) {
		SetGraphicOption(env);
		
		// Skill 8 fades the ball by depth: the max alpha is |(int)(z-451)/2| capped at 255. For
		// example, z=551 gives 50, z=451 gives 0 (invisible) and z=1000 gives 255.
		if (BALL_ActiveSkill == 8) {
			// 멀어질수록 사라지는 기능.
			env.SetMaxAlpha(WipiTools.MIN(WipiTools.ABS((int)(mPosition.z-451) / 2), 255));
		}
		env.EnableDepthTest(true);
				
		GameStage stage = GetGameStage();
		if (stage != null) {
			// 공 그림자.
			VertexPackage vp = stage.GetVertexPackage(1);
			if (vp != null) {
				Gl2dImage texture = vp.GetTexture();
				// Flat black quad at y=-1, BALL_Size wide and centred on the ball's x and z.
				// BALL_Size/2 is integer division, so 8 gives a half-width of 4.
				texture.SetPos(
						mPosition.x - BALL_Size / 2, -1, mPosition.z - BALL_Size / 2,
						mPosition.x + BALL_Size / 2, -1, mPosition.z - BALL_Size / 2,
						mPosition.x - BALL_Size / 2, -1, mPosition.z + BALL_Size / 2,
						mPosition.x + BALL_Size / 2, -1, mPosition.z + BALL_Size / 2
						);
				vp.Put(texture, 0x000000, 0.5f, 1);
				
				texture.ResetSize();
			}
		}


		// Ball 그리기..
		env.EnableStencilTest(true);
		// With reference 3 and REPLACE on pass, each drawn pixel is marked 3, and later fragments
		// on pixels already marked 3 are rejected, so overlapping parts of the model are drawn
		// only once.
		env.StencilFunc(517, 3, 0xFFFFFFFF); // GL_NOTEQUAL
		env.StencilOp(7680, 7680, 7681); // GL_KEEP, GL_KEEP, GL_REPLACE
		
		// 이 스킬들일 때는 기본 공을 그리지 않는다.
		switch (BALL_ActiveSkill) {
			// These skills replace the plain ball. Skill 9 is in this list but not in the later
			// model list, because it draws a sprite instead.
			case 1:
			case 2:
			case 5:
			case 7:
			case 9:
			case 13:
			case 14: {
				break;
			}
			default: {
				if (m3dObject != null) {
					// 3D Model 0 0 0 으로 만들기...
					if (m3dObject.mLinkMesh == null) {
						m3dObject.SetPosition(mPosition.x, -mPosition.y, mPosition.z);	
						m3dObject.AddRotateX(mForce.z+mSpin.y);
						m3dObject.AddRotateY(mForce.x+mSpin.x);
					}
					
					m3dObject.Draw(env);
				}
				
				break;
			}
		}
		
		// Resets alpha, colour and stencil state so the skill-8 max alpha and the stencil settings
		// do not leak into the skill drawing below.
		env.EnableDepthTest(false);
		env.ResetAlpha();
		env.ResetMaxAlpha();
		env.ResetColorMultiply();
		env.ResetColorEffect();
		env.EnableStencilTest(false);
		
		// 스킬때 공을 종류별로 그리기..
		float sx, sy;
		switch (BALL_ActiveSkill) {
			case 1:
			case 2:
			case 5:
			case 7:
			case 13:
			case 14: {
				env.EnableStencilTest(true);
				env.StencilFunc(517, 3, 0xFFFFFFFF); // GL_NOTEQUAL
				env.StencilOp(7680, 7680, 7681); // GL_KEEP, GL_KEEP, GL_REPLACE
				
				env.EnableDepthTest(true);
				
				// 14번 스킬은 크게그리자.
				if (BALL_ActiveSkill == 14) {
					m3dObjectSkill.SetScale(2.3f, 2.3f, 2.3f);
				} else {
					m3dObjectSkill.SetScale(1.7f, 1.7f, 1.7f);
				}
				m3dObjectSkill.SetPosition(mPosition.x, -mPosition.y, mPosition.z);
				m3dObjectSkill.Draw(env);
				
				env.EnableStencilTest(false);
				
				if (BALL_ActiveSkill == 2) {
					// 폭탄 심지 불꽃을 이미지로 그리기.
					env.SetBillboard(2);					
					env.SetColorEffect(8);
					// Reads the wick mesh position into mXYZ and draws a billboarded spark there;
					// AliveCount%3 cycles sprite frames 1 to 3 of the bomb images.
					m3dObjectSkill.GetMeshXYZ("BombWickSparkle", mXYZ);
					GlobalImage.Object_Bomb[1+BALL_AliveCount%3].SetZ(mXYZ.z + 5);
					env.DrawImageScale(
							GlobalImage.Object_Bomb[1+BALL_AliveCount%3], 
							mXYZ.x, mXYZ.y, 30, 30,
							48, 0.0f, 0.0f, 100000000f, 100000000f);
					env.ResetColorEffect();					
					env.ResetBillboard();
				}
				

				break;
			}
			// Billboard sprite four times the physics scale, centred on the ball and animated over
			// 8 frames by AliveCount.
			case 3: {
				if (stage != null) {
					VertexPackage vp = stage.GetVertexPackage(12);
					if (vp != null) {
						Gl2dImage texture = vp.GetTexture();						
						if (texture != null) {
							sx = mScale.x * 4;
							sy = mScale.y * 4;
							texture.SetPos(
									mPosition.x-sx/2, mPosition.y-sy/2, mPosition.z,
									mPosition.x+sx/2, mPosition.y-sy/2, mPosition.z,
									mPosition.x-sx/2, mPosition.y+sy/2, mPosition.z,
									mPosition.x+sx/2, mPosition.y+sy/2, mPosition.z
									);
							texture.SetBillboard(env.mBillboardYMatrix);
							
							vp.Put(texture, 0xFFFFFF, env.mA, 0+BALL_AliveCount%8);
							texture.ResetSize();
						}
					}
				}
				break;
			}
			// Same layout as case 3 but shifted by (-4, -10) and animated over 6 frames.
			case 4: {
				if (stage != null) {
					VertexPackage vp = stage.GetVertexPackage(13);
					if (vp != null) {
						Gl2dImage texture = vp.GetTexture();						
						if (texture != null) {
							sx = mScale.x * 4;
							sy = mScale.y * 4;
							texture.SetPos(
									mPosition.x-sx/2-4, mPosition.y-sy/2-10, mPosition.z,
									mPosition.x+sx/2-4, mPosition.y-sy/2-10, mPosition.z,
									mPosition.x-sx/2-4, mPosition.y+sy/2-10, mPosition.z,
									mPosition.x+sx/2-4, mPosition.y+sy/2-10, mPosition.z
									);
							texture.SetBillboard(env.mBillboardYMatrix);
							
							vp.Put(texture, 0xFFFFFF, env.mA, 0+BALL_AliveCount%6);
							texture.ResetSize();
						}
					}
				}
				
				break;
			}
			// Draws up to four tornado layers at ground level (y 0) under the ball, stretched 4x
			// vertically at half alpha. Any layer that SetActiveSkill did not create is skipped.
			case 6:
			case 11: {
				env.EnableDepthTest(true);
				env.SetAlpha(128);
								
				// 3D Bone
				if (m3dObjectSkill != null) {
					m3dObjectSkill.SetScale(1.7f, 4, 1.7f);
					m3dObjectSkill.SetPosition(mPosition.x, 0, mPosition.z);

					m3dObjectSkill.Draw(env);
				}
					
				if (m3dObjectSkill2 != null) {
					m3dObjectSkill2.SetScale(1.7f, 4, 1.7f);
					m3dObjectSkill2.SetPosition(mPosition.x, 0, mPosition.z);
					
					m3dObjectSkill2.Draw(env);
				}
				
				if (m3dObjectSkill3 != null) {
					m3dObjectSkill3.SetScale(1.7f, 4, 1.7f);
					m3dObjectSkill3.SetPosition(mPosition.x, 0, mPosition.z);
					
					m3dObjectSkill3.Draw(env);
				}
				
				if (m3dObjectSkill4 != null) {
					m3dObjectSkill4.SetScale(1.7f, 4, 1.7f);
					m3dObjectSkill4.SetPosition(mPosition.x, 0, mPosition.z);
						
					m3dObjectSkill4.Draw(env);
				}
				
				env.ResetAlpha();
				
				break;
			}
			// Draws a billboarded power sprite in place of the ball, cycling through 8 frames.
			case 9: {

				env.SetBillboard(2);
				
				GlobalImage.Object_Power[BALL_AliveCount%8].SetZ(mPosition.z);

				env.DrawImageScale(
						GlobalImage.Object_Power[BALL_AliveCount%8], 
						mPosition.x , mPosition.y, 
						mScale.x*4, mScale.y*4,
						48, 0.0f, 0.0f, 100000000f, 100000000f);								
				
				env.ResetBillboard();
				break;
			}
			default: {
				break;
			}
		}
		
		
		env.EnableDepthTest(false);
		ResetGraphicOption(env);
		
		super.Draw(env);
	}
	
	/**
	 * Draws the trail as connected cylinders: first from the current position to trail[0], then
	 * from trail[i-1] to trail[i]. Each segment tapers in width and alpha toward the oldest end.
	 */
	public void DrawPrevLine(Gl2dDraw env) {
		if (!BALL_EnablePrevLine) { return; }
		
		float p0x, p0y, p0z;
		
		p0x = mPosition.x;
		p0y = mPosition.y;
		p0z = mPosition.z;
		
		float sx, sy;
		float a = 255.0f;
		
		// Applies the same depth fade as Draw for skill 8, but only for types 101 to 103.
		if ((mType == 101 || mType == 102 || mType == 103) && BALL_ActiveSkill == 8) {
			// 멀어질수록 사라지는 기능.
			a = WipiTools.MIN(WipiTools.ABS((float)((int)(mPosition.z-451) / 2)), 255.0f);
		}
		
		env.EnableDepthTest(true);
		// Depth writes are off so the translucent trail is depth-tested but does not hide later
		// geometry.
		env.SetDepthMask(false);
		
		env.SetColorEffect(8);
		
		// A ComboScore of 0 draws a thick (10) yellow trail; any other value draws a thin (3) cyan
		// one.
		if (BALL_ComboScore == 0) {
			sx = 10;
			env.SetColor(0xFFFF00);
		} else {
			sx = 3;
			env.SetColor(0x00BBBB);
		}
		
		GameStage stage = GetGameStage();

		if (stage != null) {
			VertexPackage vp = stage.GetVertexPackage(0);							
			if (vp != null) {
				// 이전 구간 끝의 두께.
				sy = sx;
				for(int i = 0; i < MAXBALLPREV; i++) {
					// End width of segment i is sx·(1-0.7·i/20). With sx=3: i=0 gives 3, i=10
					// gives 1.95, and i=19 about 1.0.
					float sx1 = sx  - ((0.7f * sx) * i / MAXBALLPREV);
					
					// Zero-length segments, where the point is unchanged, are skipped, but the
					// start point and width still move on so later segments join up.
					if (p0x != BALL_PrevX[i] || p0y != BALL_PrevY[i]|| p0z != BALL_PrevZ[i]) {
						// The start alpha is (20-i)/20 of a and the end alpha is (19-i)/20 of a.
						// With a=255, segment 0 fades from 255 to 242. SetAlpha is applied to env
						// and its resulting RGBA is read back into the buffers.
						env.SetAlpha((int)((MAXBALLPREV-i) * a / MAXBALLPREV)); // 알파를 먹이자...
						mVector[0] = env.mR;
						mVector[1] = env.mG;
						mVector[2] = env.mB;
						mVector[3] = env.mA;							
						env.SetAlpha((int)((MAXBALLPREV-(i+1)) * a / MAXBALLPREV)); // 알파를 먹이자...
						mVector2[0] = env.mR;
						mVector2[1] = env.mG;
						mVector2[2] = env.mB;
						mVector2[3] = env.mA;
						
						vp.PutBillboardCylinder(
								p0x, p0y, p0z,
								sy,
								mVector,
								BALL_PrevX[i], BALL_PrevY[i], BALL_PrevZ[i],
								sx1,
								mVector2,
								env.mBillboardFullMatrix,
								8);
					}
					
					p0x = BALL_PrevX[i];
					p0y = BALL_PrevY[i];
					p0z = BALL_PrevZ[i];
					sy = sx1;
				}
			}
		}
		
		env.ResetAlpha();
		env.ResetColorEffect();
		env.SetDepthMask(true);
		env.EnableDepthTest(false);
	}
	
	public void EnablePrevLine() {
		BALL_EnablePrevLine = true;
	}
	
	public void DisablePrevLine() {
		BALL_EnablePrevLine = false;
	}
	
	public void SetSuper() {
		BALL_Super = true;
	}
	
	public void ResetSuper() {
		BALL_Super = false;
	}
	
	/**
	 * Multiplies force by 0.15 and switches to slow gravity for frameCount steps. If the ball is
	 * already slow, it is reset first so the scaling does not compound (0.15×0.15).
	 */
	public void SetSlow(int frameCount) {
		if (mGravity == GRAVITY_SERVICE) return;
		
		if (IsSlow()) {
			ResetSlow();
		}
		
		BALL_SlowCountdown = frameCount;
		SetGravity(GRAVITY_SLOW);
		// Example: a force of (10, -4, 6) becomes (1.5, -0.6, 0.9). ResetSlow divides by 0.15 to
		// return to about the original values.
		SetForce(mForce.x*0.15f, mForce.y*0.15f, mForce.z*0.15f);
	}

	/**
	 * Only acts while slow. It clears the countdown and restores normal gravity and full force; it
	 * is a no-op while the ball has service gravity.
	 */
	public void ResetSlow() {
		if (mGravity == GRAVITY_SERVICE) return;

		if (IsSlow()) {
			BALL_SlowCountdown = 0;
			SetGravity(GRAVITY_NORMAL);
			SetForce(mForce.x/0.15f, mForce.y/0.15f, mForce.z/0.15f);
		}
	}
	
	public boolean IsSlow() {
		return (mGravity == GRAVITY_SLOW);
	}

	public void SetType(int type) {
		mType = type;
		
		if (mType == 101) {
			BALL_AfterImage = 0;
		} else {
			BALL_AfterImage = 1;
		}
	}
	
	/**
	 * Does nothing when the skill is unchanged. Otherwise it releases all four skill models and
	 * builds the ones the new skill needs. Skills without a case below, including 0, get no skill
	 * model.
	 */
	public void SetActiveSkill(int skill) {
		if (BALL_ActiveSkill != skill) {
			// The physics world is cast to GameStage and is used only by cases 13, 14 and 5, to
			// decide whether the model should face the other way.
			GameStage stage = (GameStage)GetPhysicsWorld();
			
			BALL_ActiveSkill = skill;
			
			if (m3dObjectSkill != null) { m3dObjectSkill.Release();m3dObjectSkill=null; }
			if (m3dObjectSkill2 != null) { m3dObjectSkill2.Release();m3dObjectSkill2=null; }
			if (m3dObjectSkill3 != null) { m3dObjectSkill3.Release();m3dObjectSkill3=null; }
			if (m3dObjectSkill4 != null) { m3dObjectSkill4.Release();m3dObjectSkill4=null; }
			
			switch (skill) {
				case 1: {
					m3dObjectSkill = new Gl3dObject(Global3dModel.Object_Banana[0], null, null);
					m3dObjectSkill.SetTexture("BananaBall", GlobalImage.Object_Banana[0], null);
					break;
				}
				case 13: {
					m3dObjectSkill = new Gl3dObject(Global3dModel.Object_Pin[0], null, null);
					m3dObjectSkill.SetTexture("TackBall", GlobalImage.Object_Pin[0], null);
					// 유저가 Player 2일때는 180돌려주자...
					if (stage.mPVP || stage.mReplayType == 4) {
						if (stage.GetUserCharacter().CHARA_Court == 0) { // 1P 돌려주자.
							m3dObjectSkill.SetRotateY(180);
						}							
					} else {
						// CPU 경기는 항상돌려.
						m3dObjectSkill.SetRotateY(180);
					}							
					break;
				}
				case 14: {
					m3dObjectSkill = new Gl3dObject(Global3dModel.Object_Mole[0], null, null);
					m3dObjectSkill.SetTexture("MoleBall", GlobalImage.Object_Mole[0], null);
					// 유저가 Player 2일때는 180돌려주자...
					if (stage.mPVP || stage.mReplayType == 4) {
						if (stage.GetUserCharacter().CHARA_Court == 0) { // 1P 돌려주자.
							m3dObjectSkill.SetRotateY(180);
						}							
					} else {
						// CPU 경기는 항상돌려.
						m3dObjectSkill.SetRotateY(180);
					}							
					break;
				}
				case 5: {
					m3dObjectSkill = new Gl3dObject(Global3dModel.Object_Skull[0], null, null);
					m3dObjectSkill.SetTexture("SkullBall", GlobalImage.Object_Skull[0], null);
					// 유저가 Player 2일때는 180돌려주자...
					if (stage.mPVP || stage.mReplayType == 4) {
						if (stage.GetUserCharacter().CHARA_Court == 0) { // 1P 돌려주자.
							m3dObjectSkill.SetRotateY(180);
						}							
					} else {
						// CPU 경기는 항상돌려.
						m3dObjectSkill.SetRotateY(180);
					}							
					break;
				}
				case 2: { // BOMB
					m3dObjectSkill = new Gl3dObject(Global3dModel.Object_Bomb[0], null, null);
					m3dObjectSkill.SetTexture("BombBall", GlobalImage.Object_Bomb[0], null);
					// The wick mesh is set to camera mode both in this instance and in the
					// original mesh, and Draw later reads the wick position by name.
					m3dObjectSkill.GetMesh("BombWickSparkle", false).SetCamera();
					m3dObjectSkill.GetMeshOriginal("BombWickSparkle").SetCamera();
					break;
				}
				case 7: {
					m3dObjectSkill = new Gl3dObject(Global3dModel.Object_Spider[0], null, null);
					m3dObjectSkill.SetTexture("SpiderBall", GlobalImage.Object_Spider[0], null);
					break;
				}
				// Builds four animated layers, each textured per mesh name and bound to its own
				// sub-bone model, starting at frame 0. Draw positions all four layers together
				// under the ball.
				case 6: // TORNADO
				case 11: { // STARWAR
					// m3dObjectSkill Tornado
					m3dObjectSkill = new Gl3dObject(Global3dModel.Object_Tornado[0], null, null);
					
					m3dObjectSkill.SetTexture("Tornado01_01", GlobalImage.Object_Tornado[0], null);
					m3dObjectSkill.SetTexture("Tornado01_02", GlobalImage.Object_Tornado[0], null);
					m3dObjectSkill.SetTexture("Tornado01_03", GlobalImage.Object_Tornado[0], null);
					m3dObjectSkill.SetTexture("Tornado01_04", GlobalImage.Object_Tornado[0], null);
					m3dObjectSkill.SetTexture("Tornado01_05", GlobalImage.Object_Tornado[0], null);
					m3dObjectSkill.SetTexture("Tornado01_06", GlobalImage.Object_Tornado[0], null);
					m3dObjectSkill.SetTexture("Tornado01_07", GlobalImage.Object_Tornado[0], null);
					m3dObjectSkill.SetTexture("Tornado01_08", GlobalImage.Object_Tornado[0], null);
					m3dObjectSkill.SetTexture("Tornado01_09", GlobalImage.Object_Tornado[0], null);
					m3dObjectSkill.SetTexture("Tornado01_10", GlobalImage.Object_Tornado[0], null);
					m3dObjectSkill.SetTexture("Tornado01_11", GlobalImage.Object_Tornado[0], null);
					m3dObjectSkill.SetTexture("Tornado01_12", GlobalImage.Object_Tornado[0], null);
					m3dObjectSkill.SetTexture("Tornado01_13", GlobalImage.Object_Tornado[0], null);
					m3dObjectSkill.SetTexture("Tornado01_14", GlobalImage.Object_Tornado[0], null);
					m3dObjectSkill.SetTexture("Tornado01_15", GlobalImage.Object_Tornado[0], null);
					m3dObjectSkill.SetTexture("Tornado01_16", GlobalImage.Object_Tornado[0], null);
					m3dObjectSkill.SetTexture("Tornado01_17", GlobalImage.Object_Tornado[0], null);
					m3dObjectSkill.SetTexture("Tornado01_18", GlobalImage.Object_Tornado[0], null);
	
					m3dObjectSkill.SetSubBone(Global3dModel.Object_Tornado[1]);
					m3dObjectSkill.SetFrame(0);
					
					// m3dObjectSkill2 Tornado3
					m3dObjectSkill2 = new Gl3dObject(Global3dModel.Object_Tornado[2], null, null);
					
					m3dObjectSkill2.SetTexture("Tornado02_01", GlobalImage.Object_Tornado[1], null);
					m3dObjectSkill2.SetTexture("Tornado02_02", GlobalImage.Object_Tornado[1], null);
					m3dObjectSkill2.SetTexture("Tornado02_03", GlobalImage.Object_Tornado[1], null);
					m3dObjectSkill2.SetTexture("Tornado02_04", GlobalImage.Object_Tornado[1], null);
					m3dObjectSkill2.SetTexture("Tornado02_05", GlobalImage.Object_Tornado[1], null);
					m3dObjectSkill2.SetTexture("Tornado02_06", GlobalImage.Object_Tornado[1], null);
					m3dObjectSkill2.SetTexture("Tornado02_07", GlobalImage.Object_Tornado[1], null);
					m3dObjectSkill2.SetTexture("Tornado02_08", GlobalImage.Object_Tornado[1], null);
					m3dObjectSkill2.SetTexture("Tornado02_09", GlobalImage.Object_Tornado[1], null);
					m3dObjectSkill2.SetTexture("Tornado02_10", GlobalImage.Object_Tornado[1], null);
					m3dObjectSkill2.SetTexture("Tornado02_11", GlobalImage.Object_Tornado[1], null);
					m3dObjectSkill2.SetTexture("Tornado02_12", GlobalImage.Object_Tornado[1], null);
					m3dObjectSkill2.SetTexture("Tornado02_13", GlobalImage.Object_Tornado[1], null);
					m3dObjectSkill2.SetTexture("Tornado02_14", GlobalImage.Object_Tornado[1], null);
					
					m3dObjectSkill2.SetSubBone(Global3dModel.Object_Tornado[3]);
					m3dObjectSkill2.SetFrame(0);
					
					// m3dObjectSkill3 Tornado2
					m3dObjectSkill3 = new Gl3dObject(Global3dModel.Object_Tornado[4], null, null);
					
					m3dObjectSkill3.SetTexture("Tornado03_01", GlobalImage.Object_Tornado[3], null);
					m3dObjectSkill3.SetTexture("Tornado03_02", GlobalImage.Object_Tornado[3], null);
					m3dObjectSkill3.SetTexture("Tornado03_03", GlobalImage.Object_Tornado[3], null);
					m3dObjectSkill3.SetTexture("Tornado03_04", GlobalImage.Object_Tornado[3], null);
					m3dObjectSkill3.SetTexture("Tornado03_05", GlobalImage.Object_Tornado[3], null);
					m3dObjectSkill3.SetTexture("Tornado03_06", GlobalImage.Object_Tornado[3], null);
					m3dObjectSkill3.SetTexture("Tornado03_07", GlobalImage.Object_Tornado[3], null);
					m3dObjectSkill3.SetTexture("Tornado03_08", GlobalImage.Object_Tornado[3], null);
	
					m3dObjectSkill3.SetSubBone(Global3dModel.Object_Tornado[5]);
					m3dObjectSkill3.SetFrame(0);
					
					// m3dObjectSkill4 Leaf
					m3dObjectSkill4 = new Gl3dObject(Global3dModel.Object_Tornado[6], null, null);
					
					m3dObjectSkill4.SetTexture("Leaf00", GlobalImage.Object_Tornado[2], null);
					m3dObjectSkill4.SetTexture("Leaf01_01", GlobalImage.Object_Tornado[2], null);
					m3dObjectSkill4.SetTexture("Leaf01_02", GlobalImage.Object_Tornado[2], null);
					m3dObjectSkill4.SetTexture("Leaf01_03", GlobalImage.Object_Tornado[2], null);
					m3dObjectSkill4.SetTexture("Leaf01_04", GlobalImage.Object_Tornado[2], null);
	
					m3dObjectSkill4.SetTexture("Leaf02_01", GlobalImage.Object_Tornado[2], null);
					m3dObjectSkill4.SetTexture("Leaf02_02", GlobalImage.Object_Tornado[2], null);
					m3dObjectSkill4.SetTexture("Leaf02_03", GlobalImage.Object_Tornado[2], null);
					m3dObjectSkill4.SetTexture("Leaf02_04", GlobalImage.Object_Tornado[2], null);
					
					m3dObjectSkill4.SetSubBone(Global3dModel.Object_Tornado[7]);
					m3dObjectSkill4.SetFrame(0);
					
					break;
				}
			}
			
			// Resetting the seed whenever the skill changes restarts the local random sequence.
			mWRL.ResetRandSeed();
		}
	}

	/**
	 * Unlike SetActiveSkill, this always releases the skill models and does not touch the random
	 * seed.
	 */
	public void ResetActiveSkill() {
		BALL_ActiveSkill = 0;
		
		if (m3dObjectSkill != null) { m3dObjectSkill.Release();m3dObjectSkill=null; }
		if (m3dObjectSkill2 != null) { m3dObjectSkill2.Release();m3dObjectSkill2=null; }
		if (m3dObjectSkill3 != null) { m3dObjectSkill3.Release();m3dObjectSkill3=null; }
		if (m3dObjectSkill4 != null) { m3dObjectSkill4.Release();m3dObjectSkill4=null; }
	}
	
	/**
	 * Fills every trail slot with the current position, so the next DrawPrevLine finds only
	 * zero-length segments and draws nothing.
	 */
	public void ResetPrevPosition() {
		if (BALL_PrevX != null && BALL_PrevY != null && BALL_PrevZ != null) {
			for(int i = 0; i < MAXBALLPREV; i++) {
				BALL_PrevX[i] = mPosition.x;
				BALL_PrevY[i] = mPosition.y;
				BALL_PrevZ[i] = mPosition.z;
			}
		}
	}
	
	/**
	 * Shifts each entry one slot older, dropping the last, then stores the new point at index 0.
	 * It is skipped entirely after Release.
	 */
	public void AddPrevPosition(float x, float y, float z) {
		if (BALL_PrevX != null && BALL_PrevY != null && BALL_PrevZ != null) {
			for(int i = MAXBALLPREV-2; i >= 0; i--) {
				BALL_PrevX[i+1] = BALL_PrevX[i];
				BALL_PrevY[i+1] = BALL_PrevY[i];
				BALL_PrevZ[i+1] = BALL_PrevZ[i];
			}
			BALL_PrevX[0] = x;
			BALL_PrevY[0] = y;
			BALL_PrevZ[0] = z;
		}
	}

	public void AddPrevPosition() {
		AddPrevPosition(mPosition.x, mPosition.y, mPosition.z);
	}

	/**
	 * Returns false for the listed object types, for blocking walls with a non-zero block type,
	 * and for particles. It returns true otherwise, including for types not listed. Walls, net,
	 * floor and targets end slow motion first, whether or not collision is set.
	 */
	public boolean onCollision(PhysicsObject obj, boolean push, float nx, float ny, float nz, boolean collision) {
		switch (obj.mType) {
			case 1:
			case 2:
			case 3:
			case 1002:
			case 1003:
			case 1005:
			case 1006:
			case 1008:
			case 1009:
			case 1999: {
				return false;
			}
			case GameStage.OBJECTTYPE_WALL: {
				// 벽.
				ResetSlow();
				
				if (((Wall)obj).mBlockType != 0) {
					return false;
				}
				
				if (collision) {
					// The damping factors multiply together when both normals are non-zero. For
					// example, an nx-only hit turns force (10, 5, 10) into (3, 4, 8).
					if (nz != 0) {
						SetForce(mForce.x*0.2f, mForce.y*0.2f, mForce.z*0.2f);
					}	
					if (nx != 0) {
						SetForce(mForce.x*0.3f, mForce.y*0.8f, mForce.z*0.8f);
					}
					
					// Wall hits count as bounces and end super state, so two wall hits also stop a
					// move-line prediction.
					BALL_Bound++;
					ResetSuper();
					
					if (mListener != null) {
						mListener.onBound(this, BALL_Bound, BALL_HitCount);
					}								
				}
				
				break;
			}

			case GameStage.OBJECTTYPE_EFFECT_PARTICLE: {
				return false;
			}
			
			case GameStage.OBJECTTYPE_NET: {
				// 네트.
				ResetSlow();
				
                // Every colliding contact increments BALL_Net. Each non-zero normal component
                // applies its own damping, and they compound in the order y, z, x.
                if (collision) {
                    BALL_Net++;
                    if (ny != 0) {
                        SetForce(mForce.x*0.8f, mForce.y*0.3f, mForce.z*0.8f);
                    }
                    if (nz != 0) {
                        SetForce(mForce.x*0.2f, mForce.y*0.2f, mForce.z*0.2f);
                    }
                    if (nx != 0) {
                        SetForce(mForce.x*0.3f, mForce.y*0.8f, mForce.z*0.8f);
                    }
                }
				break;
			}
			
			case 101:
			case 102:
			case 103: {
				return false;
			}
			
			case GameStage.OBJECTTYPE_LAND: {
				// 바닥.
				ResetSlow();
				
				if (collision) {
					BALL_Bound++;

					// The first floor contact stores the bound point. Restore does not copy the
					// bound point, so one recorded during move-line prediction stays set after the
					// roll-back.
					if (BALL_Bound == 1) {
						EnableBoundPoint(mPosition.x, mPosition.y, mPosition.z);
						
						// 2번 스킬에서는 바운드되면 Y축 속도를 0으로.
						if (BALL_ActiveSkill == 2) {
							// With skill 2, the first bounce removes vertical speed and cuts
							// horizontal speed to a tenth.
							SetForce(mForce.x/10f, 0, mForce.z/10f);
						}
					} else if (BALL_Bound == 2) {
						ResetSuper();
					}
					
					// 너무빠른 Force.y는 막는다.
					if (mForce.y < -7.0f) {
						// The clamp runs after the skill-2 change, so the listener always sees a
						// vertical speed within ±7.
						SetForce(mForce.x, -7f, mForce.z);
					} else if (mForce.y > 7.0f) {
						SetForce(mForce.x, 7f, mForce.z);
					}
					
					if (mListener != null) {
						mListener.onBound(this, BALL_Bound, BALL_HitCount);
					}								
				}
				break;
			}
			
			case GameStage.OBJECTTYPE_TRAININGTARGET: {
				// 훈련모드에서 타깃 맞었을때의 핸들러.
				ResetSlow();
				
				if (collision && mListener != null) {
					// The hit grade comes from the horizontal offset alone. With a target scale.x
					// of 100 (half-width 50), a gap under 15 gives 1.0, under 35 gives 0.5, and
					// anything else 0.2.
					float gap = WipiTools.ABS(obj.mPosition.x - mPosition.x);
					float perfect;
					
					if (gap < (obj.mScale.x/2*0.3f)) { // 타겟의 안쪽 30%시 퍼펙트
						perfect = 1.0f;
					} else if (gap < (obj.mScale.x/2*0.7f)) { // 타겟의 안쪽 70%시 굿
						perfect = 0.5f;
					} else { // 0.2는 그냥히트.
						perfect = 0.2f;
					}

					mListener.onTargetHit(this, (TrainingTarget)obj, perfect);
				}
				
				break;
			}
		}
		
		return true;
	}
	
	/**
	 * With newBall set, it releases the old line and predicts a new one. Otherwise it reuses mBML,
	 * which must already exist. In both cases it updates the smash point from the line when the
	 * line reports one.
	 */
	public void RefreshBallMoveLine(boolean newBall) {
		if (newBall) {
			if (mBML != null) {
				mBML.Release();
			}
			mBML = GetBallMoveLine(false);
		}

		Ball ball;
		ball = mBML.GetSmashPoint();
		if (ball != null) {
			EnableSmashPoint(ball.mPosition.x, ball.mPosition.y, ball.mPosition.z);
		}			
	}
	
	/**
	 * Simulates forward on this same ball, moving it through the stage and stepping it, until two
	 * bounces or 200 points. Then it rolls back with Restore. In safe mode, any net contact makes
	 * it return null.
	 */
	public BallMoveLine GetBallMoveLine(boolean safeMode) {
		Ball ball, lastBall = null;
		float lastY = 0;
		// Snapshot taken before the listener is cleared, so Restore brings the listener back
		// afterwards.
		Ball backup = new Ball(this);		
		BallMoveLine bml = new BallMoveLine(200);
		GameStage stage = (GameStage)GetPhysicsWorld();
		
		// 공이 시뮬레이션 될동안은 리스너가 돌면 안된다.
		SetListener(null);
		
		while(BALL_Bound < 2 && bml.mCount < 200
		) {
			ball = this;
			
			// MoveObject runs collisions, so onCollision fires with the listener null. Bounces are
			// counted, but no game events are sent.
			stage.MoveObject(ball);
			ball.Step();
			
			if (safeMode) {
				if (BALL_Net > 0) {
					bml.Release();
					bml = null;
					break;
				}
			}
			
			if (lastBall != null) {
				// Classifies the vertical direction by comparing y with the previous point, but
				// only while y is negative.
				if (ball.mPosition.y < 0) {
					if (ball.mPosition.y < lastY) { // 올라가는 와중. 보라색.
						BALL_PosY = 1;
					} else {	// 내려오는 와중. 파란색
						BALL_PosY = 2;
					}
				}
			}
			
			bml.AddPoint(ball);
			lastBall = ball;
			lastY = ball.mPosition.y;
		}
		
		// Restores the values Restore copies. Anything outside Restore, such as the 3D model
		// state, the bound point and BALL_PosY, keeps its simulated value.
		Restore(backup);
		backup.Release();
		
		return bml;
	}

	public void SetAliveCount(int aliveCount) {
		BALL_AliveCount = aliveCount;
	}

	public void SetListener(BallListener listener) {
		mListener = listener;
	}
}

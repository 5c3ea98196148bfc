/*
 * Hit target for a tracked Ball. Step releases the target once the ball is gone, recomputes the
 * ring scale from the ball's z gap and the difficulty, and decides a miss by whether the user
 * character can reach its move target in the frames the ball still needs. GetScoreMessage grades
 * the ring scale as 0, 1 or 2, with wider windows when a skill button is ready. DrawSwingTarget
 * projects the target to screen coordinates, then draws the target and its ring. GetPhysicsWorld
 * is cast to GameStage, so the target must live in one.
 */
package com.solmerex.smashpangpang2.game;

import com.solmerex.gl2d.GLU;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl3dObject;
import com.solmerex.smashpangpang2.globaldata.Global3dModel;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;
import com.solmerex.wipi.WipiTools;

public class SwingTarget extends GamePhysicsObject
{
	private float			mDifficulty;
	private Ball			mBall;
	private float			mRingScale;
	private boolean			mMiss;
	private Gl3dObject		m3dObject_Target;
	private Gl3dObject		m3dObject_Line;
	private float			mScreenX, mScreenY;
	private float[]			mVector;
	
	public SwingTarget(int _cd, float _bx, float _by, float _bz, Ball _ball)
	{
		// The target is placed one unit nearer on z than the given point, at size 100.
		super(_cd, _bx, _by, _bz - 1, 100, 100, 100);
		
		m3dObject_Line		= new Gl3dObject(Global3dModel.Interface[0],null,null);
		m3dObject_Line.SetTexture("target_line",GlobalImage.Interface[0][0],null);

		m3dObject_Target	= new Gl3dObject(Global3dModel.Interface[1],GlobalImage.Interface[0],null);
		m3dObject_Target.SetTexture("target",GlobalImage.Interface[0][1],null);
		
		mBall = _ball;
		mMiss = false;
		mDifficulty = 0;
		mVector		= new float[4];
	}
	
	/**
	 * 0 is the best window and 2 is a miss. E.g. a scale of 1.5 grades 1 with the basic target but
	 * 0 with the extended one, while 0.7 or below always grades 2, and a miss overrides
	 * everything.
	 */
	public int		GetScoreMessage()	{
										if (mMiss == true)
										{
											return 2;
										}
										else if (((GameStage)GetPhysicsWorld()).GetReadySkillButton() == null)
										{
											//기본타겟
											if (mRingScale < 1.4f && mRingScale > 0.7f)
											{
												return 0;
											}
											else if (mRingScale >= 1.4f && mRingScale < 1.8f)
											{
												return 1;
											}
											else
											{
												return 2;
											}
										}
										else
										{
											//확장된 타겟
											if (mRingScale < 1.7f && mRingScale > 0.7f)
											{
												return 0;
											}
											else if (mRingScale >= 1.7f && mRingScale < 2.0f)
											{
												return 1;
											}
											else
											{
												return 2;
											}
										}
									}

	public float	GetRingScale()		{return mRingScale;}
	public boolean	IsMiss()			{return mMiss;}
	public void		SetDifficulty(float _d) {mDifficulty = _d;}
	
	
	public float	GetScreenX()		{return mScreenX;}
	public float	GetScreenY()		{return mScreenY;}
		
	@Override
	public void Step()
	{
		GameStage	stage	= (GameStage)GetPhysicsWorld();
		Character	chara	= stage.GetUserCharacter();
		
		if(mBall == null)		{Release(); return;}
		if (mBall.mIsReleased)	{Release(); return;}
		if (mBall.mPosition== null || !stage.Exist(mBall)) {Release(); return;}
		
		//공과 타겟의 z 거리와 난이도로 링 크기를 계산
		if(chara.CHARA_Court == 0)	mRingScale = ((mPosition.z - 8.0f - mBall.mPosition.z) 	*((mDifficulty*0.009f)+0.006f)) + 1.0f;
		else					mRingScale = ((mBall.mPosition.z - mPosition.z + 8.0f)    *((mDifficulty*0.009f)+0.006f)) + 1.0f;
		
		
		// A negative scale means the ball has gone well past, e.g. difficulty 0 and a gap of -170
		// give about -0.02, so message 2 is shown and the target releases itself.
		if (mRingScale < 0.0f)
		{
			stage.AddTrainingMessage(2, mPosition.x, mPosition.y -60, mPosition.z -1);
			Release();
			return;
		}
		
		//미스 판정
		switch (chara.CHARA_Motion)
		{
			// Motions 11 to 13 skip the check and keep the previous mMiss.
			case 11:
			case 12:
			case 13:
				break;
				
			default: 
				// Frames until the ball reaches the target point (z+1); a negative value means it
				// never gets there, which counts as a miss.
				int frames = mBall.mBML.GetFrame(mBall, mPosition.x, mPosition.y, mPosition.z + 1);
				if (frames >= 0)
				{
					float cdist = WipiTools.GetLen(chara.mPosition.x, chara.mPosition.z, chara.CHARA_MoveTargetX, chara.CHARA_MoveTargetZ);
					cdist = WipiTools.ABS(cdist);
					// The needed per-frame speed must not exceed the character's speed, e.g. a
					// distance of 30 with 9 frames left needs 3.
					if (cdist/(frames+1) <= chara.GetRealSpeed())
					{
						mMiss = false;
					}
					else
					{
						mMiss = true;
					}
				}
				else
				{
					mMiss = true;
				}
				break;
		}

		super.Step();
	}
	
	public void DrawSwingTarget(Gl2dDraw d)
	{
		SetGraphicOption(d);
		
		float x		= mPosition.x;
		float y		= mPosition.y;
		float z		= mPosition.z;
		
		float sx	= mScale.x;
		float sy	= mScale.y;
		float sz	= mScale.z;
		
		// y is negated for the 3D scene, and the projected pixel coordinates are rescaled to the
		// base resolution with y flipped from the GL bottom-left origin.
		GLU.gluProject(mPosition.x,-mPosition.y,mPosition.z, d.mModelViewMatrix,0, d.mProjectionMatrix,0, d.mViewPort,0, mVector, 0);
		mScreenX	= mVector[0]*d.mWidthBase/d.mWidth; mScreenY	= (d.mHeight-mVector[1])*d.mHeightBase/d.mHeight;
		
		if( m3dObject_Target != null )
		{
			// The alternate texture is shown on a miss, or once the ring has shrunk below 1 with a
			// grade of 2.
			if (mMiss || (mRingScale < 1.0f && GetScoreMessage() == 2))
			{
				m3dObject_Target.SetTexture("target",GlobalImage.Interface[0][2],null);
			}
			else
			{
				m3dObject_Target.SetTexture("target",GlobalImage.Interface[0][1],null);
			}
			
			m3dObject_Target.SetScale(100 / 256f, 100 / 256f, 1.0f);

			m3dObject_Target.SetPosition(x, -y, z);
			// The target is turned 180 degrees for court 0 so it faces that side.
			if (mBall.BALL_Court == 0) m3dObject_Target.SetRotateY(180.0f);
			else					   m3dObject_Target.SetRotateY( 0  );
			m3dObject_Target.Draw(d);
		}
		
		if(m3dObject_Line != null)
		{
			d.SetAlpha(70);
			d.SetColorEffect(8);

			// The ring's size follows mRingScale, mapped from 100 units onto the 256-unit texture.
			float line_scale	= (mRingScale)*100f / 256;
			m3dObject_Line.SetScale(line_scale, line_scale, 1.0f);

			m3dObject_Line.SetPosition(x, -y, z);
			if (mBall.BALL_Court == 0) m3dObject_Line.SetRotateY(180.0f);
			else					   m3dObject_Line.SetRotateY( 0    );

			
			m3dObject_Line.Draw(d);
			d.ResetColorEffect();
		}
	                            

		d.ResetShader();
		d.ResetAlpha();
		d.EnableDepthTest(false);
		ResetGraphicOption(d);
		
		
	}
	
	@Override
	public void Release()
	{
		// Each object is nulled after it is freed, so a repeated Release skips it.
		if(m3dObject_Line != null)
		{
			m3dObject_Line.Release();
			m3dObject_Line = null;
		}
		if(m3dObject_Target != null)
		{
			m3dObject_Target.Release();
			m3dObject_Target = null;
		}

		mBall			= null;
		mVector			= null;
		super.Release();
	}

}

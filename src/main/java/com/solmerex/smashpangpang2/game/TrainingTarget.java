/*
 * A training target that slides back and forth along x between 0 and 416 at a random speed. It is
 * drawn as a 3D model over a translucent shadow, the model follows the physics position each step,
 * and the model is freed together with the object.
 */
package com.solmerex.smashpangpang2.game;

import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl3dObject;
import com.solmerex.smashpangpang2.globaldata.Global3dModel;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;
import com.solmerex.wipi.WipiRand;

public class TrainingTarget extends GamePhysicsObject {
	
	public static final int DIRECTION_LEFT  = 0;
	public static final int DIRECTION_RIGHT = 1;
	
	public float mSpeed;
	public int mDirection;
	
	public Gl3dObject m3dObject;
	
	public TrainingTarget(int layer, float x, float y, float z) {
		
		// The size of 70 by 70 by 9 sets the shadow footprint drawn in Draw. mDirection starts at
		// 0, so the first pass heads left.
		super(layer, x, y, z, 70, 70, 9);
		
		SetGravity(0);
		SetSpeed(WipiRand.Randf(3, 7));
		
		// 3D 객체 생성
		m3dObject = new Gl3dObject(Global3dModel.Object[1], null, null);
		m3dObject.SetTexture("Cylinder01", GlobalImage.Object[3], null);
		m3dObject.SetRotateY(180);
	}
	
	public void Release() {
		
		if ( m3dObject != null ) {
			m3dObject.Release();
			m3dObject = null;
		}
		
		super.Release();		
	}
	
	public void Step() {
		
		// On passing either edge the target turns and picks a new speed between 3 and 7, so each
		// pass can run at a different pace.
		if ( mDirection == DIRECTION_LEFT && mPosition.x < 0 ) {
			SetDirection(DIRECTION_RIGHT);
			SetSpeed(WipiRand.Randf(3, 7));
		}
		
		else if ( mDirection == DIRECTION_RIGHT && mPosition.x > 480 - 64 ) {
			SetDirection(DIRECTION_LEFT);
			SetSpeed(WipiRand.Randf(3, 7));
		}
		
		SetForceInstant(mDirection == DIRECTION_LEFT ? - mSpeed : mSpeed, 0, 0);
		
		if ( m3dObject != null ) {
			// The model is placed with y negated relative to the physics position.
			m3dObject.SetPosition(mPosition.x, - mPosition.y, mPosition.z);
			m3dObject.Step();
		}
		
		super.Step();
	}
	
	public void Draw(Gl2dDraw draw) {
		
		SetGraphicOption(draw);
		
		draw.SetColor(0);
		draw.SetAlpha(128);		
		// The shadow is black at half alpha, filled between four corners on the y = -1 plane that
		// span the object's x and z extent, and it is drawn before depth testing is switched on.
		draw.FillArc(mPosition.x - mScale.x / 2, -1.0f, mPosition.z - mScale.z / 2, 
		             mPosition.x + mScale.x / 2, -1.0f, mPosition.z - mScale.z / 2,
		             mPosition.x - mScale.x / 2, -1.0f, mPosition.z + mScale.z / 2, 
		             mPosition.x + mScale.x / 2, -1.0f, mPosition.z + mScale.z / 2);
		draw.ResetAlpha();
		
		// 깊이 테스트 활성화
		draw.EnableDepthTest(true);
		
		// 3D 객체를 그림
		if ( m3dObject != null ) {
			m3dObject.Draw(draw);
		}
		
		// 깊이 테스트 비활성화
		draw.EnableDepthTest(false);
		
		ResetGraphicOption(draw);
		
		super.Draw(draw);
	}
	

	
	public void SetSpeed(float speed) {
		mSpeed = speed;
	}
	
	public void SetDirection(int direction) {
		mDirection = direction;
	}
	
	public GameStage GetGameStage() {
		return (GameStage)GetPhysicsWorld();
	}
}

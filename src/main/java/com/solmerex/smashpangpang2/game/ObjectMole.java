/*
 * Mole obstacle on one side of the net that repeats a 70-step cycle: a burst effect, a burrow,
 * then a resurface near a target character. Each action drives a 3D model's sub-bone animation.
 * Step runs the cycle and mirrors each action to the peer in a networked PVP match. MoleEffect,
 * MoleDown and MoleUp are public, so the same actions can also be applied from outside Step.
 * Release frees the model, Draw positions it from the physics box each frame, and mEnable turns
 * true after 30 steps.
 */
package com.solmerex.smashpangpang2.game;

import com.solmerex.base.PhysicsWorld;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl3dObject;
import com.solmerex.smashpangpang2.globaldata.Global3dModel;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;
import com.solmerex.wipi.WipiRand;
import com.solmerex.wipi.WipiTools;

public class ObjectMole extends GamePhysicsObject {
	public Gl3dObject m3dObject;
	
	private Character mTarget;
	private int mFrame;
	public boolean mEnable;
		
	public ObjectMole(final int objectID,
		final float x,
		final float y,
		final float z,
		final int court,
		final Character target) {
		// The box centre is lowered by 15, half its 30-unit height.
		super(objectID, x, y - 15.0f, z, 30.0f, 30.0f, 30.0f);
		// Court 0 clamps z to at least 451 + 15 + 1 = 467; other courts clamp it to at most 435.
		if (court == 0) {
			this.SetPosition(this.mPosition.x, this.mPosition.y, WipiTools.MAX(this.mPosition.z, 451.0f + this.mScale.z / 2.0f + 1.0f));
		} else {
			this.SetPosition(this.mPosition.x, this.mPosition.y, WipiTools.MIN(this.mPosition.z, 451.0f - this.mScale.z / 2.0f - 1.0f));
		}
		this.SetCollisionType(2);
		// Zero gravity keeps the mole at its spawn height; MoleUp changes only x and z.
		this.SetGravity(0.0f);
		this.mTarget = target;		
		
		// init 3d object
		this.m3dObject = new Gl3dObject(Global3dModel.Object_Mole[1], null, null);
		this.m3dObject.SetTexture("Mole_ani", GlobalImage.Object_Mole[1], null);
		this.m3dObject.SetScale(1.5f, 1.5f, 1.5f);
		this.m3dObject.SetAnimationType_Stop();
		this.m3dObject.SetSubBone(Global3dModel.Object_Mole[2]);
		this.m3dObject.SetFrame(0);
		this.mEnable = false;
	}
	
	public void onSetPhysicsWorldComplete(final PhysicsWorld physicsWorld) {
		// The model turns 180 degrees when the local user plays on court 0 and 0 degrees
		// otherwise, so it follows the local user's court rather than the court given to the
		// constructor.
		if (this.GetGameStage().GetUserCharacter().CHARA_Court == 0) {
			this.m3dObject.SetRotateY(180.0f);
		} else {
			this.m3dObject.SetRotateY(0.0f);
		}
		super.onSetPhysicsWorldComplete(physicsWorld);
	}
	
	public void Release() {
		if (this.m3dObject != null) {
			this.m3dObject.Release();
			this.m3dObject = null;
		}
		super.Release();
	}

	public void Step() {
		if (this.mTarget != null) {
			GameStage gameStage = this.GetGameStage();
			// In a networked PVP match, a mole whose target is on the enemy team runs no cycle
			// here; only its model and frame counter advance.
			if (gameStage.mPVP && gameStage.mNetworkVsUserID != null && this.mTarget.IsEnemyTeam()) {
			} else {
				// With mFrame starting at 0, the effect fires at steps 3, 73, 143, the burrow at
				// 38, 108, and the resurface at 69, 139. Each resurface lands within 50 units of
				// the target in x and z.
				if (this.mFrame % 70 == 3) {
					this.MoleEffect();
					if (gameStage.mPVP && gameStage.mNetworkVsUserID != null) {
						gameStage.SendGamePacket_Mole_Effect(this.mObjectID);
					}
				} else if (this.mFrame % 70 == 38) {
					this.MoleDown();
					if (gameStage.mPVP && gameStage.mNetworkVsUserID != null) {
						gameStage.SendGamePacket_Mole_Down(this.mObjectID);
					}
				} else if (this.mFrame % 70 == 69) {
					this.MoleUp(this.mTarget.mPosition.x + WipiRand.Rand(-50, 50),
						this.mTarget.mPosition.z + WipiRand.Rand(-50, 50));
					if (gameStage.mPVP && gameStage.mNetworkVsUserID != null) {
						// Sends the position after MoleUp has moved the box, so the peer gets the
						// new x and z.
						gameStage.SendGamePacket_Mole_Up(this.mObjectID, this.mPosition.x, this.mPosition.z);
					}
				}				
			}
		}
		if (this.m3dObject != null) {
			this.m3dObject.Step();
		}
		if (++this.mFrame > 30) {
			this.mEnable = true;
		}
		super.Step();
	}
	
	public void Draw(final Gl2dDraw draw) {
		if (((GameStage) this.GetPhysicsWorld()).mReplayStep != 0) {
			return;
		}
		
		this.SetGraphicOption(draw);
		draw.EnableDepthTest(true);
		
		// 3d object
		this.m3dObject.SetPosition(this.mPosition.x, -this.mPosition.y - this.mScale.y / 2.0f, this.mPosition.z);
		this.m3dObject.Draw(draw);
		
		draw.EnableDepthTest(false);
		this.ResetGraphicOption(draw);
		super.Draw(draw);
	}
	
	public void MoleEffect() {
		// Skipped during replay, so no effect is spawned then.
		if (((GameStage) this.GetPhysicsWorld()).mReplayStep != 0) {
			return;
		}
		((GameStage) this.GetPhysicsWorld()).AddEffect(GameStage.OBJECTTYPE_EFFECT_MOLE,
			this.mPosition.x, this.mPosition.y, this.mPosition.z + 10.0f);
	}

	public void MoleDown() {
		// Rewind plays the same sub-bone clip backwards from frame 0 for the burrow; MoleUp plays
		// it forwards.
		this.m3dObject.SetRewind(true);
		this.m3dObject.SetSubBone(Global3dModel.Object_Mole[2]);
		this.m3dObject.SetFrame(0);
	}
	
	public void MoleUp(final float x, final float z) {
		// Keeps the current height and moves only x and z.
		this.SetPosition(x, this.mPosition.y, z);
		this.m3dObject.SetRewind(false);
		this.m3dObject.SetSubBone(Global3dModel.Object_Mole[2]);
		this.m3dObject.SetFrame(0);
	}
}

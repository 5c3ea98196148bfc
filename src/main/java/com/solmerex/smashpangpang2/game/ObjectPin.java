/*
 * Tack trap on one side of the net: a flat 60 × 6 × 60 box drawn as a ten-tack 3D model. Step
 * counts down a 300-step lifetime only while the stage is in game state 4. When it runs out, Step
 * notifies the peer in a networked PVP match and releases the trap together with its model. Before
 * that, mEnable turns true after 35 steps. Draw is skipped during replay and otherwise places the
 * model from the physics box.
 */
package com.solmerex.smashpangpang2.game;

import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl3dObject;
import com.solmerex.smashpangpang2.globaldata.Global3dModel;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;
import com.solmerex.wipi.WipiTools;

public class ObjectPin extends GamePhysicsObject {
	public Gl3dObject m3dObject;
	
	private int mFrame;
	public boolean mEnable;
	private int mReleaseCountdown;
		
	public ObjectPin(final int objectID,
		final float x,
		final float y,
		final float z,
		final int court) {
		// The box is lowered by 3, half its 6-unit height.
		super(objectID, x, y - 3.0f, z, 60.0f, 6.0f, 60.0f);
		// Court 0 clamps z to at least 451 + 30 + 1 = 482; other courts clamp it to at most 420.
		// This keeps the 60-deep box off the z = 451 line.
		if (court == 0) {
			this.SetPosition(this.mPosition.x, this.mPosition.y, WipiTools.MAX(this.mPosition.z, 451.0f + this.mScale.z / 2.0f + 1.0f));
		} else {
			this.SetPosition(this.mPosition.x, this.mPosition.y, WipiTools.MIN(this.mPosition.z, 451.0f - this.mScale.z / 2.0f - 1.0f));
		}
		this.SetCollisionType(2);
		
		// init 3d object
		this.m3dObject = new Gl3dObject(Global3dModel.Object_Pin[1], null, null);
		// All ten tack meshes get the same texture.
		this.m3dObject.SetTexture("Tack01", GlobalImage.Object_Pin[1], null);
		this.m3dObject.SetTexture("Tack02", GlobalImage.Object_Pin[1], null);
		this.m3dObject.SetTexture("Tack03", GlobalImage.Object_Pin[1], null);
		this.m3dObject.SetTexture("Tack04", GlobalImage.Object_Pin[1], null);
		this.m3dObject.SetTexture("Tack05", GlobalImage.Object_Pin[1], null);
		this.m3dObject.SetTexture("Tack06", GlobalImage.Object_Pin[1], null);
		this.m3dObject.SetTexture("Tack07", GlobalImage.Object_Pin[1], null);
		this.m3dObject.SetTexture("Tack08", GlobalImage.Object_Pin[1], null);
		this.m3dObject.SetTexture("Tack09", GlobalImage.Object_Pin[1], null);
		this.m3dObject.SetTexture("Tack10", GlobalImage.Object_Pin[1], null);
		// Marks each of the ten tack bone meshes with SetBone, matching the ten textured meshes
		// above.
		this.m3dObject.GetMesh("bone_Tack01", false).SetBone();
		this.m3dObject.GetMesh("bone_Tack02", false).SetBone();
		this.m3dObject.GetMesh("bone_Tack03", false).SetBone();
		this.m3dObject.GetMesh("bone_Tack04", false).SetBone();
		this.m3dObject.GetMesh("bone_Tack05", false).SetBone();
		this.m3dObject.GetMesh("bone_Tack06", false).SetBone();
		this.m3dObject.GetMesh("bone_Tack07", false).SetBone();
		this.m3dObject.GetMesh("bone_Tack08", false).SetBone();
		this.m3dObject.GetMesh("bone_Tack09", false).SetBone();
		this.m3dObject.GetMesh("bone_Tack10", false).SetBone();
		this.m3dObject.SetScale(1.5f, 1.5f, 1.5f);
		// A fixed 180-degree turn; unlike the mole, it does not depend on the user's court.
		this.m3dObject.SetRotateY(180.0f);
		this.m3dObject.SetAnimationType_Stop();
		this.m3dObject.SetSubBone(Global3dModel.Object_Pin[2]);
		this.m3dObject.SetFrame(0);
		
		this.mFrame = 0;
		this.mEnable = false;
		this.mReleaseCountdown = 300;
	}
	
	public void Release() {
		if (this.m3dObject != null) {
			this.m3dObject.Release();
			this.m3dObject = null;
		}
		super.Release();
	}
	
	public void Step() {
		GameStage gameStage = (GameStage) this.GetPhysicsWorld();
		if (gameStage.mGameState == 4) {
			// The check uses the value before the decrement, so the trap is released on its 301st
			// step in game state 4.
			if (mReleaseCountdown-- <= 0) {
				GameStage gameStageScreen = (GameStage) this.GetPhysicsWorld();
				if (gameStageScreen.mPVP && gameStageScreen.mNetworkVsUserID != null) {
					gameStageScreen.SendGamePacket_DeleteObject(this.mObjectID);
				}
				Release();
				return;
			}
		}
		if (this.m3dObject != null) {
			this.m3dObject.Step();
		}
		// mFrame starts at 0, so mEnable becomes true on the 36th step.
		if (++this.mFrame > 35) {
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
	
	/**
	 * Replaces the 300-step lifetime.
	 */
	public void SetReleaseCountdown(final int releaseCountdown) {
		this.mReleaseCountdown = releaseCountdown;
	}
}

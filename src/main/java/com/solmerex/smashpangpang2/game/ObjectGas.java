/*
 * Gas cloud that sits on one side of the net at z = 451. It drifts on a small random horizontal
 * push and draws a looping nine-cell billboard over a ground shadow. It removes itself after a
 * countdown that runs only while the stage is in game state 4. Step advances both the countdown
 * and mFrame, and Draw reads the same mFrame to pick the texture cell. mEnable turns true only
 * once mFrame passes 10.
 */
package com.solmerex.smashpangpang2.game;

import com.solmerex.base.PhysicsObject;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;
import com.solmerex.gl2d.VertexPackage;
import com.solmerex.wipi.WipiRand;
import com.solmerex.wipi.WipiTools;

public class ObjectGas extends GamePhysicsObject {
	private int mFrame;
	public boolean mEnable;
	private int mReleaseCountdown;
		
	public ObjectGas(final int objectID,
		final float x,
		final float y,
		final float z,
		final int court) {
		// The centre is lowered by 20, half the 40-unit box height.
		super(objectID, x, y - 20.0f, z, 40.0f, 40.0f, 40.0f);
		// Court 0 keeps z at or above 451 + 20 + 1 = 472, and any other court keeps it at or below
		// 430, so the whole 40-deep box stays on its own side of z = 451.
		if (court == 0) {
			this.SetPosition(this.mPosition.x, this.mPosition.y, WipiTools.MAX(this.mPosition.z, 451.0f + this.mScale.z / 2.0f + 1.0f));
		} else {
			this.SetPosition(this.mPosition.x, this.mPosition.y, WipiTools.MIN(this.mPosition.z, 451.0f - this.mScale.z / 2.0f - 1.0f));
		}
		this.SetCollisionType(1);
		this.SetForce(WipiRand.Randf(-5.0f, 5.0f), 0.0f, WipiRand.Randf(-5.0f, 5.0f));
		this.SetAirFriction(0.2f);
		// A random start frame gives gases spawned together different animation phases, and it
		// also varies how many steps pass before mEnable turns true.
		this.mFrame = WipiRand.Rand(0, 9);
		this.mEnable = false;
		this.mReleaseCountdown = 700;
	}
	
	public void Step() {
		GameStage gameStage = (GameStage) this.GetPhysicsWorld();
		if (gameStage.mGameState == 4) {
			// The check uses the value before the decrement, so with 700 the gas is released on
			// its 701st step in state 4. In a networked PVP match the peer is told to delete it
			// first.
			if (mReleaseCountdown-- <= 0) {
				GameStage gameStageScreen = (GameStage) this.GetPhysicsWorld();
				if (gameStageScreen.mPVP && gameStageScreen.mNetworkVsUserID != null) {
					gameStageScreen.SendGamePacket_DeleteObject(this.mObjectID);
				}
				Release();
				return;
			}
		}
		if (++this.mFrame > 10) {
			this.mEnable = true;
		}
		super.Step();
	}
	
	public void Draw(final Gl2dDraw draw) {
		if (((GameStage) this.GetPhysicsWorld()).mReplayStep != 0) {
			return;
		}
		this.SetGraphicOption(draw);
		GameStage gameStage = this.GetGameStage();
		if (gameStage != null) {
			// shadow
			VertexPackage vertexPackage = gameStage.GetVertexPackage(1);
			if (vertexPackage != null) {
				Gl2dImage image = vertexPackage.GetTexture();
				// The shadow is a flat quad at y = -1 spanning two thirds of the box, about 26.7
				// units square for the 40-unit box, put with 0.08 alpha.
				image.SetPos(this.mPosition.x - this.mScale.x / 3.0f, -1.0f, this.mPosition.z - this.mScale.z / 3.0f,
					this.mPosition.x + this.mScale.x / 3.0f, -1.0f, this.mPosition.z - this.mScale.z / 3.0f,
					this.mPosition.x - this.mScale.x / 3.0f, -1.0f, this.mPosition.z + this.mScale.z / 3.0f,
					this.mPosition.x + this.mScale.x / 3.0f, -1.0f, this.mPosition.z + this.mScale.z / 3.0f);
				vertexPackage.Put(image, 0, 0.08f, 1);
				image.ResetSize();
			}
		}
		if (gameStage != null) {
			// gas
			VertexPackage vertexPackage = gameStage.GetVertexPackage(14);
			if (vertexPackage != null) {
				Gl2dImage image = vertexPackage.GetTexture();
				if (image != null) {
					// The billboard is twice the box size, 80 by 80, and mFrame % 9 cycles through
					// texture cells 0 to 8.
					float SX = this.mScale.x * 2.0f;
					float SY = this.mScale.y * 2.0f;
					image.SetPos(this.mPosition.x - SX / 2.0f, this.mPosition.y - SY / 2.0f, this.mPosition.z,
						this.mPosition.x + SX / 2.0f, this.mPosition.y - SY / 2.0f, this.mPosition.z,
						this.mPosition.x - SX / 2.0f, this.mPosition.y + SY / 2.0f, this.mPosition.z,
						this.mPosition.x + SX / 2.0f, this.mPosition.y + SY / 2.0f, this.mPosition.z);
					image.SetBillboard(draw.mBillboardYMatrix);
					vertexPackage.Put(image, draw.GetColorMultiply(), draw.mA, this.mFrame % 9 + 0);
					image.ResetSize();
				}
			}
		}
		this.ResetGraphicOption(draw);
		super.Draw(draw);
	}
	
	public boolean onCollision(final PhysicsObject physicsObject, final boolean isTarget, final float xWeight, final float yWeight, final float zWeight, final boolean isDependent) {
		// Returns true only for land and wall objects; every other object type gets false.
		if (physicsObject.mType == GameStage.OBJECTTYPE_LAND) {
			return true;
		}
		if (physicsObject.mType == GameStage.OBJECTTYPE_WALL) {
			return true;
		}
		return false;
	}
	
	/**
	 * Replaces the 700-step lifetime; the countdown still only runs in game state 4.
	 */
	public void SetReleaseCountdown(final int releaseCountdown) {
		this.mReleaseCountdown = releaseCountdown;
	}
}

/*
 * Spider web floor patch, a 100 × 2 × 100 box just below the ground. It pops open with a scale
 * animation over its first 12 frames and pulses red for two steps after SetActivate. It releases
 * itself after a countdown that runs only in game state 4. Step advances mFrame and burns down the
 * activation, and Draw turns both into the drawn size and tint.
 */
package com.solmerex.smashpangpang2.game;

import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;
import com.solmerex.wipi.WipiTools;

public class ObjectWeb extends GamePhysicsObject {
	private int mFrame;
	private int mReleaseCountdown;
	private int mActivateFrame;
	
	public ObjectWeb(final int objectID,
		final float x,
		final float z,
		final int court) {
		super(objectID, x, -0.5f, z, 100.0f, 2.0f, 100.0f);
		// Court 0 clamps z to at least 451 + 50 + 1 = 502; other courts clamp it to at most 400.
		if (court == 0) {
			this.SetPosition(this.mPosition.x, this.mPosition.y, WipiTools.MAX(this.mPosition.z, 451.0f + this.mScale.z / 2.0f + 1.0f));
		} else {
			this.SetPosition(this.mPosition.x, this.mPosition.y, WipiTools.MIN(this.mPosition.z, 451.0f - this.mScale.z / 2.0f - 1.0f));
		}
		this.SetCollisionType(2);
		this.SetGravity(0.0f);
		this.SetDepth(-4.0f);
		this.mReleaseCountdown = 300;
		this.mActivateFrame = 0;
	}
	
	public void SetActivate() {
		// Step decrements this each call, so the red pulse lasts two Step calls.
		this.mActivateFrame = 2;
	}
	
	public void Step() {
		GameStage gameStage = (GameStage) this.GetPhysicsWorld();
		if (gameStage.mGameState == 4) {
			// Released on the 301st step in game state 4, after notifying the peer in a networked
			// PVP match.
			if (mReleaseCountdown-- <= 0) {
				GameStage gameStageScreen = (GameStage) this.GetPhysicsWorld();
				if (gameStageScreen.mPVP && gameStageScreen.mNetworkVsUserID != null) {
					gameStageScreen.SendGamePacket_DeleteObject(this.mObjectID);
				}
				Release();
				return;
			}
		}		
		this.mFrame++;
		if (this.mActivateFrame > 0) {
			this.mActivateFrame--;
		}
		super.Step();
	}
	
	public void Draw(final Gl2dDraw draw) {
		if (((GameStage) this.GetPhysicsWorld()).mReplayStep != 0) {
			return;
		}
		
		this.SetGraphicOption(draw);
		
		float SS = 1.0f;
		// Opening overshoot: the scale goes 0.1, 0.1, 0.3, 0.6, 1.2, 1.7, then settles from 1.2 to
		// 1.1 by frame 11. Every later frame uses 1.0.
		switch (this.mFrame) {
		case 0:
			SS = 0.0f + 0.1f;
			break;
		case 1:
			SS = 0.0f + 0.1f;
			break;
		case 2:
			SS = 0.0f + 0.3f;
			break;
		case 3:
			SS = 0.0f + 0.6f;
			break;
		case 4:
			SS = 0.0f + 1.2f;
			break;
		case 5:
			SS = 0.0f + 1.7f;
			break;
		case 6:
			SS = 0.0f + 1.2f;
			break;
		case 7:
			SS = 0.0f + 1.4f;
			break;
		case 8:
			SS = 0.0f + 1.5f;
			break;
		case 9:
			SS = 0.0f + 1.3f;
			break;
		case 10:
			SS = 0.0f + 1.2f;
			break;
		case 11:
			SS = 0.0f + 1.1f;
			break;
		}
		// While active, the size pulses with mFrame % 9 and the web is tinted red. For example,
		// mFrame 20 gives 20 % 9 = 2, so 1.0 × 1.15 makes it 115 units wide.
		if (this.mActivateFrame > 0) {
			switch (this.mFrame % 9) {
			case 0:
				SS *= 1.0f;
				break;
			case 1:
				SS *= 1.1f;
				break;
			case 2:
				SS *= 1.15f;
				break;
			case 3:
				SS *= 1.17f;
				break;
			case 4:
				SS *= 1.18f;
				break;
			case 5:
				SS *= 1.18f;
				break;
			case 6:
				SS *= 1.17f;
				break;
			case 7:
				SS *= 1.15f;
				break;
			case 8:
				SS *= 1.1f;
				break;
			}
			draw.SetColorMultiply(0xff0000);
		}
		float X = this.mPosition.x;
		float Y = this.mPosition.y;
		float Z = this.mPosition.z;
		float SX = this.mScale.x * SS;
		float SY = this.mScale.y;
		float SZ = this.mScale.z * SS;
		Gl2dImage image = GlobalImage.Object_Spider[1];
		image.Load();
		// The quad is built in world coordinates, so DrawImage gets a zero offset; its height is
		// the box's y.
		image.SetPos(X - SX / 2.0f, Y, Z - SZ / 2.0f, X + SX / 2.0f, Y, Z - SZ / 2.0f, X - SX / 2.0f, Y, Z + SZ / 2.0f, X + SX / 2.0f, Y, Z + SZ / 2.0f);
		draw.DrawImage(GlobalImage.Object_Spider[1], 0.0f, 0.0f, 0);
		// Reset on every draw, so the red tint does not carry over to later draws.
		draw.ResetColorMultiply();
		
		this.ResetGraphicOption(draw);
		super.Draw(draw);
	}
		
	public void SetReleaseCountdown(final int releaseCountdown) {
		this.mReleaseCountdown = releaseCountdown;
	}
}

/*
 * Short-lived spark launched with a random push, a random size, a lifetime of 15 to 30 steps, a
 * random texture cell and a random colour. Step ages and releases it and slows its spin. Draw
 * fades it over its last 10 frames and puts it into shared vertex package 5 as a billboard.
 */
package com.solmerex.smashpangpang2.game;

import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;
import com.solmerex.gl2d.VertexPackage;
import com.solmerex.wipi.WipiRand;

/*
 * Effect
 */
public class Particle extends GamePhysicsObject {	
	private int mFrame;
	private float mAngle;
	private float mRotateSpeed;
	private int mMaxFrame;
	private int mImageIdx;
	private int mImageColor;

	public Particle(final int type, final float x, final float y, final float z) {
		// The type argument is passed as the object ID.
		super(type, x, y, z, 1.0f, 1.0f, 1.0f);
		// The y force is drawn from -12 to 2, so it leans one way, while x and z are symmetric.
		this.SetForce(WipiRand.Randf(-12.0f, 12.0f), WipiRand.Randf(-12.0f, 2.0f), WipiRand.Randf(-12.0f, 12.0f));
		this.SetAirFriction(0.15f);
		float SS = WipiRand.Randf(10.0f, 80.0f);
		// Only x and y set the drawn size, since the quad is a billboard.
		this.SetScale(SS, SS, 1.0f);
		this.mFrame = 0;
		this.mAngle = WipiRand.Randf(0.0f, 360.0f);
		this.mRotateSpeed = WipiRand.Randf(-60.0f, 60.0f);
		this.mMaxFrame = WipiRand.Rand(15, 30);
		this.mImageIdx = WipiRand.Rand(0, 4);
		this.mImageColor = WipiRand.Rand(0, 0xffffff);
	}
	
	public void Step() {		
		// Released on the first Step after mFrame reaches mMaxFrame, so the particle lives
		// mMaxFrame + 1 steps.
		if (this.mFrame++ >= this.mMaxFrame) {
			Release();
			return;
		}
		if (this.mImageIdx < 2) {
			this.mAngle += this.mRotateSpeed;
		}
		// Spin decays 5% per step; for example, 60 falls to about 28 after 15 steps.
		this.mRotateSpeed *= 0.95f;
		super.Step();
	}
	
	public void Draw(final Gl2dDraw draw) {
		float X = this.mPosition.x;
		float Y = this.mPosition.y;
		float Z = this.mPosition.z;
		float SX = this.mScale.x;
		float SY = this.mScale.y;
		float SZ = this.mScale.z;
		final int imageIdx = this.mImageIdx;
		GameStage gameStage = this.GetGameStage();
		if (gameStage != null) {
			VertexPackage vertexPackage = gameStage.GetVertexPackage(5);
			if (vertexPackage != null) {
				Gl2dImage image = vertexPackage.GetTexture();
				if (image != null) {
					// fade out over the last 10 frames
					float A = 1.0f;
					// For example, mMaxFrame 20 at mFrame 15 gives A = 0.5. A reaches 0 on the
					// last frame drawn before Step releases the particle.
					if (this.mFrame >= this.mMaxFrame - 10) {
						A = (this.mMaxFrame - this.mFrame) / 10.0f;
					}
					image.SetPos(X - SX / 2.0f, Y - SY / 2.0f, Z,
						X + SX / 2.0f, Y - SY / 2.0f, Z,
						X - SX / 2.0f, Y + SY / 2.0f, Z,
						X + SX / 2.0f, Y + SY / 2.0f, Z);
					image.SetBillboard(draw.mBillboardYMatrix);
					// The texture cell is 8 plus mImageIdx.
					vertexPackage.Put(image, this.mImageColor, A, 8 + imageIdx);
					if (this.mImageIdx < 2) {
						// Particles using cells 8 and 9 get a duplicate put 15% of the time.
						if (WipiRand.CheckPercent(15)) {
							vertexPackage.Put(image, this.mImageColor, A, 8 + imageIdx);
						}
					}
					image.ResetSize();
				}
			}
		}
		super.Draw(draw);
	}
}

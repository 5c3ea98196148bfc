/*
 * Ground hole decal that fades in over its first 10 frames and fades out from frame 41. It
 * releases itself once mFrame reaches 90.
 */
package com.solmerex.smashpangpang2.game;

import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;

/*
 * 함정
 */
public class ObjectHole extends GamePhysicsObject {
	public int mFrame = 0;
	/**
	 * Half-width of the square decal. This float hides the inherited mScale vector, so mScale
	 * inside this class means this value.
	 */
	private float mScale;
	
	public ObjectHole(final int objectID,
		final float x,
		final float z,
		final float scale) {
		super(objectID, x, 0.0f, z, 1.0f, 1.0f, 1.0f);
		this.SetDepth(-4.0f);
		this.mFrame = 0;
		this.mScale = scale;
	}
	
	public void Step() {
		// The check uses the value before the increment, so the hole is released on the 91st Step
		// call.
		if (this.mFrame++ >= 90) {
			Release();
			return;
		}
		super.Step();
	}
	
	public void Draw(final Gl2dDraw draw) {
		this.SetGraphicOption(draw);
		// Alpha rises from 0 toward 255 over frames 0 to 9 (frame 5 gives 127); from frame 41 it
		// falls again (frame 45 gives 127).
		if (this.mFrame < 10) {
			draw.SetAlpha(this.mFrame * 255 / 10);
		}
		if (this.mFrame > 40) {
			draw.SetAlpha((50 - this.mFrame) * 255 / 10);
		}
		draw.EnableDepthTest(false); 
		Gl2dImage image = GlobalImage.Effect[19][0];
		image.Load();
		float SS = this.mScale;
		// The quad is centred on the origin with sides of 2 × scale, then placed at x by DrawImage
		// and at z by SetZ.
		image.SetPos(-SS, 0.0f, -SS,
			SS, 0.0f, -SS,
			-SS, 0.0f, SS,
			SS, 0.0f, SS);
		image.SetZ(this.mPosition.z);
		image.SetHotspot(0.0f, 0.0f, 0.0f);
		draw.DrawImage(image, this.mPosition.x, 0.0f, 0);
		draw.ResetAlpha();
		this.ResetGraphicOption(draw);
		super.Draw(draw);
	}
}

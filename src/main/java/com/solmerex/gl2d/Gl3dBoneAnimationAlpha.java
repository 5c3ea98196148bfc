/*
 * Keyframe pairing a frame number with an alpha value for bone animation.
 */
package com.solmerex.gl2d;

public class Gl3dBoneAnimationAlpha 
{
	public int mFrame;
	public float mAlpha;
	
	
	public Gl3dBoneAnimationAlpha( int Frame, float Alpha )
	{
		mFrame = Frame;
		mAlpha = Alpha;
	}
}

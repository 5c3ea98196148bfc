/*
 * Keyframe pairing a frame number with a matrix array kept by reference.
 */
package com.solmerex.gl2d;

public class Gl3dBoneAnimationQuaternion 
{
	public int mFrame;
	public float mMatrix[];
	
	public Gl3dBoneAnimationQuaternion( int Frame, float Matrix[] )
	{
		mFrame = Frame;
		mMatrix = Matrix;
	}
}

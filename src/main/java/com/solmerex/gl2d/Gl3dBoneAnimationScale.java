/*
 * Keyframe pairing a frame number with per-axis scale stored in a new XYZ.
 */
package com.solmerex.gl2d;

import com.solmerex.base.XYZ;

public class Gl3dBoneAnimationScale 
{
	public int mFrame;
	public XYZ mScale;
	
	public Gl3dBoneAnimationScale( int Frame, float x, float y, float z )
	{
		mFrame = Frame;
		mScale = new XYZ(x,y,z);
	}
}

/*
 * Keyframe pairing a frame number with a bone position stored in a new XYZ.
 */
package com.solmerex.gl2d;

import com.solmerex.base.XYZ;

public class Gl3dBoneAnimationPosition 
{
	public int mFrame;
	public XYZ mPosition;
	
	public Gl3dBoneAnimationPosition( int Frame, float x, float y, float z )
	{
		mFrame = Frame;
		mPosition = new XYZ(x,y,z);
	}
}

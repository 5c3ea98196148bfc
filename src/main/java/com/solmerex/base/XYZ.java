package com.solmerex.base;

/**
 * 3D 좌표 (x, y, z).
 */
public class XYZ {

	public float x;
	public float y;
	public float z;

	public XYZ(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void Set(XYZ xyz) {
		x = xyz.x;
		y = xyz.y;
		z = xyz.z;
	}
}

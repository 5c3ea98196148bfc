package com.solmerex.gl2d;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class GLToolsTest {
	// The ground plane of Gl2dDraw.SetShadowPlane(1) and a point light at height 11.
	static float[] shadow(float x, float y, float z) {
		// Three points with y = 1, so the plane is y = 1.
		float[][] plane = { { -1, 1, -1 }, { -1, 1, 1 }, { 1, 1, 1 } };
		float[] m = new float[16], p = { x, y, z, 1 }, r = new float[4];
		GLTools.gltMakeShadowMatrix(plane, new float[] { 0, 11, 0, 1 }, m);
		// The matrix is column-major: element (row, col) is at col * 4 + row, and r = m p.
		for (int row = 0; row < 4; row++)
			for (int col = 0; col < 4; col++)
				r[row] += m[col * 4 + row] * p[col];
		// Homogeneous divide back to x, y, z.
		return new float[] { r[0] / r[3], r[1] / r[3], r[2] / r[3] };
	}

	@Test
	public void shadowLandsOnThePlaneAlongTheLightRay() {
		// A point already on the plane is its own shadow.
		assertArrayEquals(new float[] { 3, 1, -2 }, shadow(3, 1, -2), 1e-5f);
		// From (0, 11, 0) through (1, 6, 1) the ray meets y = 1 at twice the distance.
		assertArrayEquals(new float[] { 2, 1, 2 }, shadow(1, 6, 1), 1e-5f);
	}
}

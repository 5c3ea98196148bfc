package com.solmerex.gl2d;

//[ Source Code ] --------------------------------------------------------------------------------------------------------
//	GLTools
//	* Matrix helpers for OpenGL ES 2.0 passes
// ------------------------------------------------------------------------------------------------------------------------
public class GLTools {
	/**
	 * Builds in dest (column-major, as GL reads it) the matrix that flattens geometry onto the plane through the
	 * three points, along the rays from lightPos (x, y, z, w; w 1 for a point light, 0 for a direction).
	 * With the plane P (a, b, c, d) and the light L, M = (P.L) I - L P^T: a point on the plane stays put, any other
	 * point lands where the ray from the light through it meets the plane.
	 */
	public static void gltMakeShadowMatrix(float[][] points, float[] lightPos, float[] dest) {
		float[] p0 = points[0], p1 = points[1], p2 = points[2];
		float ux = p1[0] - p0[0], uy = p1[1] - p0[1], uz = p1[2] - p0[2];
		float vx = p2[0] - p0[0], vy = p2[1] - p0[1], vz = p2[2] - p0[2];
		float[] plane = { uy * vz - uz * vy, uz * vx - ux * vz, ux * vy - uy * vx, 0f };
		plane[3] = -(plane[0] * p0[0] + plane[1] * p0[1] + plane[2] * p0[2]);
		float dot = plane[0] * lightPos[0] + plane[1] * lightPos[1] + plane[2] * lightPos[2] + plane[3] * lightPos[3];
		for (int col = 0; col < 4; col++) {
			for (int row = 0; row < 4; row++) {
				dest[col * 4 + row] = (row == col ? dot : 0f) - lightPos[row] * plane[col];
			}
		}
	}
}

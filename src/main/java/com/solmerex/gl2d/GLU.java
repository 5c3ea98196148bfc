/*
 * Static helpers that stand in for the desktop GLU library on OpenGL ES. gluLookAt, gluOrtho2D and
 * gluPerspective multiply a camera or projection onto the current GL10 matrix. gluProject and
 * gluUnProject map points between object space and window space using android.opengl.Matrix.
 * GetFrustum extracts six normalized clipping planes from a projection and modelview pair into a
 * caller array. PointInFrustum, SphereInFrustum and CubeInFrustum then test against those planes,
 * so GetFrustum must fill the array first. Several methods share the static scratch arrays, so
 * each call overwrites what the previous one left there.
 */
package com.solmerex.gl2d;

import android.opengl.Matrix;

import javax.microedition.khronos.opengles.GL10;

//[ Source Code ] --------------------------------------------------------------------------------------------------------
//	GLU
//	* For OpengGL ES 1.0
// ------------------------------------------------------------------------------------------------------------------------
public class GLU {
	/**
	 * Scratch 4x4 column-major matrix written by gluLookAt, gluProject and GetFrustum; its
	 * contents are only meaningful until the next call to any of them.
	 */
	static public float[] m		= new float[16];			///< gluLookAt(), ...
	/**
	 * Holds projection times modelview inside gluUnProject before it is inverted into invPM.
	 */
	static public float[] pm	= new float[16];			///< gluUnProject()
	static public float[] invPM	= new float[16];			///< gluUnProject()
	/**
	 * v is the homogeneous input vector and v2 the multiplyMV result in both gluProject and
	 * gluUnProject; v[3] is set to 1 so that the translation part of the matrix applies.
	 */
	static public float[] v		= new float[4];				///< gluProject(), gluUnProject()
	static public float[] v2	= new float[4];				///< gluProject(), gluUnProject()

	//[ Camera & Projection ] --------------------------------------------------------------------------------------------------------
	// Define a viewing transformation
	//( gluLookAt() )----------------------------------------------------------------------------
	static public void gluLookAt( GL10 gl, float xEye,float yEye,float zEye, float xCenter, float yCenter, float zCenter, float xUp, float yUp, float zUp)
	{
		float x, y, z;

		// The forward axis points from the eye to the target and is normalized; if eye equals
		// center the length is zero, invLength becomes infinite and every component becomes NaN.
		x = xCenter-xEye;
		y = yCenter-yEye;
		z = zCenter-zEye;
		float invLength	= 1.0f/android.opengl.Matrix.length( x,y,z );
		float forwardX	= x*invLength;
		float forwardY	= y*invLength;
		float forwardZ	= z*invLength;

		// The side axis is forward cross up, normalized; an up vector parallel to forward gives a
		// zero-length cross product and the same NaN result.
		x = forwardY*zUp-forwardZ*yUp;
		y = forwardZ*xUp-forwardX*zUp;
		z = forwardX*yUp-forwardY*xUp;
		invLength		= 1.0f/android.opengl.Matrix.length( x, y, z );
		float sideX		= x*invLength;
		float sideY		= y*invLength;
		float sideZ		= z*invLength;

		// Up is recomputed as side cross forward, which already has unit length because side and
		// forward are perpendicular unit vectors, so no normalization is needed here.
		float upX		= sideY*forwardZ-sideZ*forwardY;
		float upY		= sideZ*forwardX-sideX*forwardZ;
		float upZ		= sideX*forwardY-sideY*forwardX;

		// The matrix is column-major: indices 0, 4, 8 form the first row. The rows are side, up
		// and negated forward, so world directions rotate into a camera frame that looks down -Z.
		m[0]	= sideX;
		m[1]	= upX;
		m[2]	= -forwardX;
		m[3]	= 0.0f;

		m[4]	= sideY;
		m[5]	= upY;
		m[6]	= -forwardY;
		m[7]	= 0.0f;

		m[8]	= sideZ;
		m[9]	= upZ;
		m[10]	= -forwardZ;
		m[11]	= 0.0f;

		m[12]	= 0.0f;
		m[13]	= 0.0f;
		m[14]	= 0.0f;
		m[15]	= 1.0f;

		// glTranslatef post-multiplies, so vertices are first shifted by -eye, putting the eye at
		// the origin, and only then rotated by m; swapping these two calls would rotate about the
		// world origin instead.
		gl.glMultMatrixf( m, 0 );
		gl.glTranslatef( -xEye, -yEye, -zEye );
	}

	//[ Camera & Projection ] --------------------------------------------------------------------------------------------------------
	// Define a 2D viewing transformation
	//( gluOrtho2D() )----------------------------------------------------------------------------
	static public void gluOrtho2D( GL10 gl, float left, float right, float bottom, float top )
	{
		// Near -1 and far 1 keep only geometry whose eye-space z lies between 1 and -1, which
		// covers flat 2D drawing at z = 0.
		gl.glOrthof(left, right, bottom, top, -1.0f, 1.0f);
	}

	//[ Camera & Projection ] --------------------------------------------------------------------------------------------------------
	// Set up a perspective projection matrix
	//( gluPerspective() )----------------------------------------------------------------------------
	static public void gluPerspective( GL10 gl, float fovyInDegrees, float aspectRatio, float znear, float zfar )
	{
		// tan of half the vertical angle times znear gives the half-height at the near plane; for
		// fovy 90 and znear 1 that is tan(45 degrees) = 1, so ymax = 1 and ymin = -1.
		float ymax = znear * (float)Math.tan(fovyInDegrees * 0.008726646259971648);				// * PI / 360
		float ymin		= -ymax;
		// The half-width is the half-height scaled by the aspect ratio: with ymax 1 and aspect
		// 1.5, x spans -1.5 to 1.5.
		float xmin		= ymin * aspectRatio;
		float xmax		= ymax * aspectRatio;

		gl.glFrustumf(xmin, xmax, ymin, ymax, znear, zfar);
	}

	//[ Utility ] --------------------------------------------------------------------------------------------------------
	// Map object coordinates to window coordinates.
	//	return	true		なら正常終了。
	//	return	false		なら失敗。処理は続行しない方が良い。
	//( gluProject() )----------------------------------------------------------------------------
	static public int gluProject
	(
			float objX, float objY, float objZ,													// OBJ座標
			float[] modelMatrix, int modelMatrixOffset,											// モデルビュー行列
			float[] projMatrix, int projOffset,													// 射影行列
			int[] viewport, int viewportOffset,													// ビューポート[ vpX, vpY, vpWidth, vpHeight ]
			float[] winPos, int winPosOffset													// ウィンドウ座標を返す
	)
	{
		//[ Transform ] ------------------------------------------------------------------------------------------
		// 転置したもの・行ベクトルではいけない。
		Matrix.multiplyMM( m, 0, projMatrix, projOffset, modelMatrix, modelMatrixOffset );

		// ベクトル * 行列

		v[0]	= objX;
		v[1]	= objY;
		v[2]	= objZ;
		v[3]	= 1f;

		// m holds projection times modelview from the multiplyMM above, so v2 receives clip
		// coordinates of the object point.
		Matrix.multiplyMV( v2, 0, m, 0, v, 0 );

		//[ Result ] ------------------------------------------------------------------------------------------
		if( v2[3] == 0f )
		return GL10.GL_FALSE;

		// A w of zero was rejected just above; dividing by w gives normalized device coordinates
		// in -1..1 for visible points.
		float invW = 1f/v2[3];
		// NDC x in -1..1 maps to vpX..vpX+vpWidth: with viewport [0, 0, 800, 600], an NDC x of 0
		// gives 0 + 800 * 1 * 0.5 = 400.
		winPos[ winPosOffset ]	= viewport[ viewportOffset ]		+ viewport[ viewportOffset + 2 ]*( v2[0]*invW + 1f )*0.5f;		// X
		winPos[ winPosOffset + 1 ] = viewport[ viewportOffset + 1 ]	+ viewport[ viewportOffset + 3 ]*( v2[1]*invW + 1f )*0.5f;		// Y
		// Depth is shifted from -1..1 to 0..1: an NDC z of -1 (near plane) gives 0 and +1 (far
		// plane) gives 1.
		winPos[ winPosOffset + 2 ] = ( v2[2]*invW + 1f )*0.5f;								// Z(0f≦Z≦1.0fなので)

		return GL10.GL_TRUE;
	}

	//[ Utility ] --------------------------------------------------------------------------------------------------------
	// Map window coordinates to object coordinates.
	//	return	true		なら正常終了。
	//	return	false		なら失敗。処理は続行しない方が良い。
	//( gluUnProject() )----------------------------------------------------------------------------
	static public int gluUnProject
	(
			float winX, float winY, float winZ,													// ウィンドウ座標
			float[] modelMatrix, int modelMatrixOffset,											// モデルビュー行列
			float[] projMatrix, int projMatrixOffset,											// 射影行列
			int[] viewport, int viewportOffset,													// ビューポート[ vpX, vpY, vpWidth, vpHeight ]
			float[] objPos, int objPosOffset													// オブジェクト座標を返す
	)
	{
		//[ Projection Matrix ] ------------------------------------------------------------------------------------------
		Matrix.multiplyMM( pm, 0, projMatrix, projMatrixOffset, modelMatrix, modelMatrixOffset );
		// A singular product, such as one from an all-zero matrix, cannot be inverted; the method
		// then returns GL_FALSE and leaves objPos untouched.
		if( !android.opengl.Matrix.invertM( invPM, 0, pm, 0 ) ){
			return GL10.GL_FALSE;
		}

		//[ Transform ] ------------------------------------------------------------------------------------------
		v[0]	= ( winX - viewport[ viewportOffset + 0 ] )*2f/viewport[ viewportOffset + 2 ]-1f;
		v[1]	= ( winY - viewport[ viewportOffset + 1 ] )*2f/viewport[ viewportOffset + 3 ]-1f;
		// winZ 0 maps to NDC -1 (near plane) and winZ 1 to +1 (far plane).
		v[2]	= 2f*winZ-1f;
		v[3]	= 1f;

		Matrix.multiplyMV( v2, 0, invPM, 0, v, 0 );
		// All four homogeneous components are written without dividing by w, so objPos needs four
		// slots from objPosOffset, and under a perspective projection callers must divide x, y and
		// z by objPos[3] themselves.
		objPos[ objPosOffset ]	= v2[0];
		objPos[ objPosOffset + 1 ]	= v2[1];
		objPos[ objPosOffset + 2 ]	= v2[2];
		objPos[ objPosOffset + 3 ]	= v2[3];

		return GL10.GL_TRUE;
	}

	//[ ユーティリティ ] --------------------------------------------------------------------------------------------------------
	// 四角錐台の六平面を求める
	// 平面の方程式は Ax + By + Cz + D = 0 なので、PointInFrustum()では平面の方程式に点を代入して、0以内か否かを判定している。
	// 隣接する２平面の対応は以下になる。
	//[right][left]
	//[bottom][top]
	//[far][near]
	//( GetFrustum() )--------------------------------------------------------------------------------------------
	static public void GetFrustum( float[][] frustum, float[] projectionMatrix, float[] modelViewMatrix )
	{
		// Composite
		// m[4*i+j] sums modelViewMatrix[4*i+k] times projectionMatrix[4*k+j]; for column-major input
		// that is projectionMatrix x modelViewMatrix, projection applied after modelview.
		m[0] = modelViewMatrix[0]*projectionMatrix[0] + modelViewMatrix[1]*projectionMatrix[4]+ modelViewMatrix[2]*projectionMatrix[8]+ modelViewMatrix[3]*projectionMatrix[12];
		m[1] = modelViewMatrix[0]*projectionMatrix[1] + modelViewMatrix[1]*projectionMatrix[5]+ modelViewMatrix[2]*projectionMatrix[9]+ modelViewMatrix[3]*projectionMatrix[13];
		m[2] = modelViewMatrix[0]*projectionMatrix[2] + modelViewMatrix[1]*projectionMatrix[6]+ modelViewMatrix[2]*projectionMatrix[10]+ modelViewMatrix[3]*projectionMatrix[14];
		m[3] = modelViewMatrix[0]*projectionMatrix[3] + modelViewMatrix[1]*projectionMatrix[7]+ modelViewMatrix[2]*projectionMatrix[11]+ modelViewMatrix[3]*projectionMatrix[15];

		m[4] = modelViewMatrix[4]*projectionMatrix[0] + modelViewMatrix[5]*projectionMatrix[4]+ modelViewMatrix[6]*projectionMatrix[8]+ modelViewMatrix[7]*projectionMatrix[12];
		m[5] = modelViewMatrix[4]*projectionMatrix[1] + modelViewMatrix[5]*projectionMatrix[5]+ modelViewMatrix[6]*projectionMatrix[9]+ modelViewMatrix[7]*projectionMatrix[13];
		m[6] = modelViewMatrix[4]*projectionMatrix[2] + modelViewMatrix[5]*projectionMatrix[6]+ modelViewMatrix[6]*projectionMatrix[10]+ modelViewMatrix[7]*projectionMatrix[14];
		m[7] = modelViewMatrix[4]*projectionMatrix[3] + modelViewMatrix[5]*projectionMatrix[7]+ modelViewMatrix[6]*projectionMatrix[11]+ modelViewMatrix[7]*projectionMatrix[15];

		m[8] = modelViewMatrix[8]*projectionMatrix[0] + modelViewMatrix[9]*projectionMatrix[4]+ modelViewMatrix[10]*projectionMatrix[8]+ modelViewMatrix[11]*projectionMatrix[12];
		m[9] = modelViewMatrix[8]*projectionMatrix[1] + modelViewMatrix[9]*projectionMatrix[5]+ modelViewMatrix[10]*projectionMatrix[9]+ modelViewMatrix[11]*projectionMatrix[13];
		m[10] = modelViewMatrix[8]*projectionMatrix[2] + modelViewMatrix[9]*projectionMatrix[6]+ modelViewMatrix[10]*projectionMatrix[10]+ modelViewMatrix[11]*projectionMatrix[14];
		m[11] = modelViewMatrix[8]*projectionMatrix[3] + modelViewMatrix[9]*projectionMatrix[7]+ modelViewMatrix[10]*projectionMatrix[11]+ modelViewMatrix[11]*projectionMatrix[15];

		m[12] = modelViewMatrix[12]*projectionMatrix[0] + modelViewMatrix[13]*projectionMatrix[4]+ modelViewMatrix[14]*projectionMatrix[8]+ modelViewMatrix[15]*projectionMatrix[12];
		m[13] = modelViewMatrix[12]*projectionMatrix[1] + modelViewMatrix[13]*projectionMatrix[5]+ modelViewMatrix[14]*projectionMatrix[9]+ modelViewMatrix[15]*projectionMatrix[13];
		m[14] = modelViewMatrix[12]*projectionMatrix[2] + modelViewMatrix[13]*projectionMatrix[6]+ modelViewMatrix[14]*projectionMatrix[10]+ modelViewMatrix[15]*projectionMatrix[14];
		m[15] = modelViewMatrix[12]*projectionMatrix[3] + modelViewMatrix[13]*projectionMatrix[7]+ modelViewMatrix[14]*projectionMatrix[11]+ modelViewMatrix[15]*projectionMatrix[15];

		// Calculate Frustum
		//[right]
		frustum[ 0 ][ 0 ] = m[ 3 ] - m[ 0 ];
		// With column-major m, indices 3, 7, 11, 15 hold the fourth row of the combined matrix.
		// Each plane is that row plus or minus another row: x row (0, 4, 8, 12) for right and
		// left, y row (1, 5, 9, 13) for bottom and top, z row (2, 6, 10, 14) for far and near.
		// Normals point inward, so inside points give positive values.
		frustum[ 0 ][ 1 ] = m[ 7 ] - m[ 4 ];
		frustum[ 0 ][ 2 ] = m[ 11 ] - m[ 8 ];
		frustum[ 0 ][ 3 ] = m[ 15 ] - m[ 12 ];
		// Normalize
		float length = (float)Math.sqrt( frustum[ 0 ][ 0 ]*frustum[ 0 ][ 0 ] + frustum[ 0 ][ 1 ]*frustum[ 0 ][ 1 ] + frustum[ 0 ][ 2 ]*frustum[ 0 ][ 2 ] );
		// Dividing A, B, C and D by the normal's length makes the plane equation equal the signed
		// distance to the plane; SphereInFrustum depends on this to compare with a radius.
		frustum[ 0 ][ 0 ] /= length;
		frustum[ 0 ][ 1 ] /= length;
		frustum[ 0 ][ 2 ] /= length;
		frustum[ 0 ][ 3 ] /= length;

		//[ left ]
		frustum[ 1 ][ 0 ] = m[ 3 ] + m[ 0 ];
		frustum[ 1 ][ 1 ] = m[ 7 ] + m[ 4 ];
		frustum[ 1 ][ 2 ] = m[ 11 ] + m[ 8 ];
		frustum[ 1 ][ 3 ] = m[ 15 ] + m[ 12 ];
		// Normalize
		length = (float)Math.sqrt( frustum[ 1 ][ 0 ]*frustum[ 1 ][ 0 ] + frustum[ 1 ][ 1 ]*frustum[ 1 ][ 1 ] + frustum[ 1 ][ 2 ]*frustum[ 1 ][ 2 ] );
		frustum[ 1 ][ 0 ] /= length;
		frustum[ 1 ][ 1 ] /= length;
		frustum[ 1 ][ 2 ] /= length;
		frustum[ 1 ][ 3 ] /= length;

		//[ bottom ]
		frustum[ 2 ][ 0 ] = m[ 3 ] + m[ 1 ];
		frustum[ 2 ][ 1 ] = m[ 7 ] + m[ 5 ];
		frustum[ 2 ][ 2 ] = m[ 11 ] + m[ 9 ];
		frustum[ 2 ][ 3 ] = m[ 15 ] + m[ 13 ];
		// Normalize
		length = (float)Math.sqrt( frustum[ 2 ][ 0 ]*frustum[ 2 ][ 0 ] + frustum[ 2 ][ 1 ]*frustum[ 2 ][ 1 ] + frustum[ 2 ][ 2 ]*frustum[ 2 ][ 2 ] );
		frustum[ 2 ][ 0 ] /= length;
		frustum[ 2 ][ 1 ] /= length;
		frustum[ 2 ][ 2 ] /= length;
		frustum[ 2 ][ 3 ] /= length;

		//[ top ]
		frustum[ 3 ][ 0 ] = m[ 3 ] - m[ 1 ];
		frustum[ 3 ][ 1 ] = m[ 7 ] - m[ 5 ];
		frustum[ 3 ][ 2 ] = m[ 11 ] - m[ 9 ];
		frustum[ 3 ][ 3 ] = m[ 15 ] - m[ 13 ];
		// Normalize
		length = (float)Math.sqrt( frustum[ 3 ][ 0 ]*frustum[ 3 ][ 0 ] + frustum[ 3 ][ 1 ]*frustum[ 3 ][ 1 ] + frustum[ 3 ][ 2 ]*frustum[ 3 ][ 2 ] );
		frustum[ 3 ][ 0 ] /= length;
		frustum[ 3 ][ 1 ] /= length;
		frustum[ 3 ][ 2 ] /= length;
		frustum[ 3 ][ 3 ] /= length;

		//[ far ]
		frustum[ 4 ][ 0 ] = m[ 3 ] - m[ 2 ];
		frustum[ 4 ][ 1 ] = m[ 7 ] - m[ 6 ];
		frustum[ 4 ][ 2 ] = m[ 11 ] - m[ 10 ];
		frustum[ 4 ][ 3 ] = m[ 15 ] - m[ 14 ];
		// Normalize
		length = (float)Math.sqrt( frustum[ 4 ][ 0 ]*frustum[ 4 ][ 0 ] + frustum[ 4 ][ 1 ]*frustum[ 4 ][ 1 ] + frustum[ 4 ][ 2 ]*frustum[ 4 ][ 2 ] );
		frustum[ 4 ][ 0 ] /= length;
		frustum[ 4 ][ 1 ] /= length;
		frustum[ 4 ][ 2 ] /= length;
		frustum[ 4 ][ 3 ] /= length;

		//[ near ]
		frustum[ 5 ][ 0 ] = m[ 3 ] + m[ 2 ];
		frustum[ 5 ][ 1 ] = m[ 7 ] + m[ 6 ];
		frustum[ 5 ][ 2 ] = m[ 11 ] + m[ 10 ];
		frustum[ 5 ][ 3 ] = m[ 15 ] + m[ 14 ];
		// Normalize
		length = (float)Math.sqrt( frustum[ 5 ][ 0 ]*frustum[ 5 ][ 0 ] + frustum[ 5 ][ 1 ]*frustum[ 5 ][ 1 ] + frustum[ 5 ][ 2 ]*frustum[ 5 ][ 2 ] );
		frustum[ 5 ][ 0 ] /= length;
		frustum[ 5 ][ 1 ] /= length;
		frustum[ 5 ][ 2 ] /= length;
		frustum[ 5 ][ 3 ] /= length;
	}

	//[ ユーティリティ ] --------------------------------------------------------------------------------------------------------
	// 点が四角錐台に入っている場合にのみtrueを返す。
	//( PointInFrustum() )--------------------------------------------------------------------------------------------
	static public boolean PointInFrustum( float[][] frustum, float x, float y, float z )
	{
		// A value of zero or below on any of the six planes rejects the point, so a point lying
		// exactly on a boundary plane counts as outside.
		int i;
		// 平面の方程式に点を代入。0以下なら外側あり。
		for( i = 0; i < 6; i++ )
			if( (frustum[ i ][ 0 ]*x + frustum[ i ][ 1 ]*y + frustum[ i ][ 2 ]*z + frustum[ i ][ 3 ]) <= 0 )
				return false;
		return true;
	}

	//[ ユーティリティ ] --------------------------------------------------------------------------------------------------------
	// 球が四角錐台に入っている場合にのみtrueを返す
	//( SphereInFrustum() )-----------------------------------------------------------------------------------------------------
	static public boolean SphereInFrustum( float[][] frustum, float x, float y, float z, float radius )
	{
		// The plane value is a signed distance, so the sphere is rejected only when its centre is
		// at least radius behind some plane. Example: a value of -0.5 with radius 1 is kept, while
		// -1 with radius 1 is rejected.
		int i;

		for( i = 0; i < 6; i++ )
		{
			// 平面の方程式AX+BY+CZ+Dが球の半径rの負値以下なら球は四角錐台の外側にある。
			if(( frustum[ i ][ 0 ]*x + frustum[ i ][ 1 ]*y + frustum[ i ][ 2 ]*z + frustum[ i ][ 3 ]) <= -radius)
				return false;
		}
		return true;
	}

	//[ ユーティリティ ] --------------------------------------------------------------------------------------------------------
	// 立方体が四角錐台に入っている場合にのみtrueを返す
	//( CubeInFrustum() )-------------------------------------------------------------------------------------------------------
	static public boolean CubeInFrustum( float[][] frustum, float x, float y, float z, float size )
	{
		// size is a half-extent: the cube's eight corners are x±size, y±size, z±size. A plane
		// passes as soon as one corner lies strictly in front of it, and each plane is tested on
		// its own, so a cube near a frustum corner can return true while lying outside.
		int p;

		for( p = 0; p < 6; p++ )
		{
			if( frustum[p][0] * (x - size) +
					frustum[p][1] * (y - size) +
					frustum[p][2] * (z - size) +
					frustum[p][3] > 0 )
				continue;
			if( frustum[p][0] * (x + size) +
					frustum[p][1] * (y - size) +
					frustum[p][2] * (z - size) +
					frustum[p][3] > 0 )
				continue;
			if( frustum[p][0] * (x - size) +
					frustum[p][1] * (y + size) +
					frustum[p][2] * (z - size) +
					frustum[p][3] > 0 )
				continue;
			if( frustum[p][0] * (x + size) +
					frustum[p][1] * (y + size) +
					frustum[p][2] * (z - size) +
					frustum[p][3] > 0 )
				continue;
			if( frustum[p][0] * (x - size) +
					frustum[p][1] * (y - size) +
					frustum[p][2] * (z + size) +
					frustum[p][3] > 0 )
				continue;
			if( frustum[p][0] * (x + size) +
					frustum[p][1] * (y - size) +
					frustum[p][2] * (z + size) +
					frustum[p][3] > 0 )
				continue;
			if( frustum[p][0] * (x - size) +
					frustum[p][1] * (y + size) +
					frustum[p][2] * (z + size) +
					frustum[p][3] > 0 )
				continue;
			if( frustum[p][0] * (x + size) +
					frustum[p][1] * (y + size) +
					frustum[p][2] * (z + size) +
					frustum[p][3] > 0 )
				continue;
			// All eight corners are on or behind plane p, so the cube is entirely outside.
			return false;
		}
		return true;
	}

	//[ ユーティリティ ] --------------------------------------------------------------------------------------------------------
	// バウンディングスフィア
	// 点群から中心座標＋半径を求める
	//
	// float points[ count * 3 ];			// 点群データ（X、Y、Zの順で格納）
	// int count;							// 点の数
	// float sphere[ 4 ];					// 求めた球体データ（中心X、中心Y、中心Z、半径の順で格納）
	//( ComputeBoundingSphere() )-----------------------------------------------------------------------------------------------------
	static public void ComputeBoundingSphere( float[] points, int pointsOffset, int count, float[] sphere, int sphereOffset )
	{
		float minx, miny, minz;
		float maxx, maxy, maxz;
		float dx, dy, dz;

		// 点群データを走査し、XYZ軸の最小値、最大値を取得する
		maxx = maxy = maxz = -100000000f;
		// The min and max start at opposite extremes so the first point replaces them. With count
		// 0 the loop never runs, and the result is centre (0, 0, 0) with radius about 1.73e8.
		minx = miny = minz = 100000000f;
		// Points are read as consecutive x, y, z triples starting at pointsOffset; the caller's
		// array must hold count * 3 floats from there.
		int p = pointsOffset;
		while( count > 0 ){
			if( minx > points[ p + 0 ] )
				minx = points[p+0];
			if( maxx < points[ p + 0 ] )
				maxx = points[p+0];
			if( miny > points[ p + 1 ] )
				miny = points[ p + 1 ];
			if( maxy < points[ p + 1 ] )
				maxy = points[ p + 1 ];
			if( minz > points[ p + 2 ] )
				minz = points[ p + 2 ];
			if( maxz < points[ p + 2 ] )
				maxz = points[ p + 2 ];
			p += 3;

			count--;
		}

		// 差をとる
		dx = maxx - minx;
		// The sphere is centred on the axis-aligned box of the points, and its radius is half the
		// box diagonal, so it encloses every corner. Example: points (0, 0, 0) and (2, 2, 1) give
		// centre (1, 1, 0.5) and radius sqrt(4 + 4 + 1) / 2 = 1.5.
		dy = maxy - miny;
		dz = maxz - minz;

		// 中心点を計算する
		sphere[sphereOffset+0] = minx + dx/2.0f;
		sphere[sphereOffset+1] = miny + dy/2.0f;
		sphere[sphereOffset+2] = minz + dz/2.0f;

		// 半径を求める
		sphere[sphereOffset+3] = (float)Math.sqrt( dx*dx + dy*dy + dz*dz )/2f;
	}
}

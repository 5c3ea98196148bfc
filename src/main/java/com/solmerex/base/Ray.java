/*
 * Tests a ray against a triangle in 3D. A Ray holds the endpoints P0 and P1, and a static method
 * does the test. The method builds the triangle normal, finds where the line from P0 through P1
 * meets the triangle plane, and then checks that point's parametric coordinates against the
 * triangle.
 */
package com.solmerex.base;

public class Ray 
{
	private static final float SMALL_NUM = 0.00000001f;

	public static final int X = 0;
	public static final int Y = 1;
	public static final int Z = 2;
	
	/**
	 * Scratch vectors for the test are static and stay null until a Ray is constructed. Every
	 * New() call reallocates them, and every call of IntersectRayAndTriangle shares them, so two
	 * tests must not run at once.
	 */
	private static float[] u = null;
	private static float[] v = null;
	private static float[] n = null;
	private static float[] dir = null;
	private static float[] w0 = null;
	private static float[] w = null;
	private static float[] tmpV= null;
	private static float[] tmpI = null;
	
	private static float[] matrix = new float[16];
	private static float[] inputVector = new float[4];
	private static float[] out = new float[4];
	
	public float[] P0 = null;
	public float[] P1 = null;
	
	public Ray()
	{
		New();
	}
	
	public Ray(float x0, float y0, float z0, float x1, float y1, float z1)
	{
		New();
		Set(x0, y0, z0, x1, y1, z1);
	}
	
	public void New()
	{
		P0 = new float[3];
		P1 = new float[3];
		u = new float[3];
		v = new float[3];
		n = new float[3];
		dir = new float[3];
		w0 = new float[3];
		w = new float[3];
		
		tmpV = new float[3];
		tmpI = new float[3];
	}
	
	public void Set(float x0, float y0, float z0, float x1, float y1, float z1)
	{
		P0[X] = x0;
		P0[Y] = y0;
		P0[Z] = z0;
		P1[X] = x1;
		P1[Y] = y1;
		P1[Z] = z1;
	}
	
	// Returns -1 for a degenerate triangle, 0 for no hit, 1 for a hit, 2 if the ray lies in the triangle plane
	public static int IntersectRayAndTriangle(Ray ray, Triangle triangle, float[] I)
	{
		u[X] = triangle.V1[X] - triangle.V0[X];
		u[Y] = triangle.V1[Y] - triangle.V0[Y];
		u[Z] = triangle.V1[Z] - triangle.V0[Z];
		
		v[X] = triangle.V2[X] - triangle.V0[X];
		v[Y] = triangle.V2[Y] - triangle.V0[Y];
		v[Z] = triangle.V2[Z] - triangle.V0[Z];

		// cross product
		n[X] = u[Y] * v[Z] - u[Z] * v[Y];
		n[Y] = u[Z] * v[X] - u[X] * v[Z];
		n[Z] = u[X] * v[Y] - u[Y] * v[X];
			
		// degenerate triangle (zero normal)
		if( n[X] == 0.0f && n[Y] == 0.0f && n[Z] == 0.0f)
			return -1;
	
		dir[X] = ray.P1[X] - ray.P0[X];
		dir[Y] = ray.P1[Y] - ray.P0[Y];
		dir[Z] = ray.P1[Z] - ray.P0[Z];

		w0[X] = ray.P0[X] - triangle.V0[X];
		w0[Y] = ray.P0[Y] - triangle.V0[Y];
		w0[Z] = ray.P0[Z] - triangle.V0[Z];
		
		float t;
		// a is -n·w0 and b is n·dir, so t = a/b is where the line crosses the plane. When b is
		// near zero, a == 0 means P0 already lies on the plane.
		float a = -(n[X] * w0[X] + n[Y] * w0[Y] + n[Z] * w0[Z]);
		float b = n[X] * dir[X] + n[Y] * dir[Y] + n[Z] * dir[Z];
		
		// ray parallel to the triangle plane
		if( (b<0?-b:b) < SMALL_NUM)
		{
			if( a == 0 )
				return 2;
			else
				return 0;
		}
			
		// get intersect point of ray with triangle plane
		t = a / b;
		
		// Only a negative t is rejected, so hits beyond P1 still count: P0 to P1 gives a
		// direction, not a segment.
		if( t < 0.0f )
			return 0;
		
		// intersection point from parameter t
		tmpV[X] = t * dir[X];
		tmpV[Y] = t * dir[Y];
		tmpV[Z] = t * dir[Z];
		
		tmpI[X] = ray.P0[X] + tmpV[X];
		tmpI[Y] = ray.P0[Y] + tmpV[Y];
		tmpI[Z] = ray.P0[Z] + tmpV[Z];
		
		if( I != null )
		{
			I[X] = tmpI[X];
			I[Y] = tmpI[Y];
			I[Z] = tmpI[Z];
		}
		
		// is tmpI in triangle ? (inside-outside test)
		float uu, uv, vv, wu, wv, D;
		uu = u[X] * u[X] + u[Y] * u[Y] + u[Z] * u[Z];
		uv = u[X] * v[X] + u[Y] * v[Y] + u[Z] * v[Z];
		vv = v[X] * v[X] + v[Y] * v[Y] + v[Z] * v[Z];
		w[X] = tmpI[X] - triangle.V0[X];
		w[Y] = tmpI[Y] - triangle.V0[Y];
		w[Z] = tmpI[Z] - triangle.V0[Z];
		wu = w[X] * u[X] + w[Y] * u[Y] + w[Z] * u[Z];
		wv = w[X] * v[X] + w[Y] * v[Y] + w[Z] * v[Z];
		D = uv*uv - uu*vv;

		// get and test parametric coords
		float s, td;
		// Example: V0=(0,0,0), V1=(1,0,0), V2=(0,1,0) and a ray from (0.2,0.2,1) to (0.2,0.2,0)
		// give t=1, uu=vv=1, uv=0, wu=wv=0.2 and D=-1. So s=0.2, td=0.2, s+td=0.4, and the result
		// is 1.
		s = ( uv * wv - vv * wu) / D;
		if( s < 0.0f || s > 1.0f ) // outside
			return 0;
		td = ( uv * wu - uu * wv) / D;
		if( td < 0.0f || s+td > 1.0f ) // outside
			return 0;
		return 1;
	}
}

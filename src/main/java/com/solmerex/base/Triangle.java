package com.solmerex.base;

/**
 * Each vertex is a {x, y, z} array.
 */
public class Triangle {
	public float V0[];
	public float V1[];
	public float V2[];
	public Triangle(){
		New();
	}
	public Triangle(
			float x0, float y0, float z0,
			float x1, float y1, float z1,
			float x2, float y2, float z2){
		New();
		Set(x0, y0, z0,
			x1, y1, z1,
			x2, y2, z2);
	}
	/**
	 * Replaces the arrays, so references taken earlier to V0..V2 keep the old values.
	 */
	public void New(){
		V0 = new float[3];
		V1 = new float[3];
		V2 = new float[3];
	}
	public void Set(
			float x0, float y0, float z0,
			float x1, float y1, float z1,
			float x2, float y2, float z2){
		V0[0] = x0;	V0[1] = y0;	V0[2] = z0;
		V1[0] = x1;	V1[1] = y1;	V1[2] = z1;
		V2[0] = x2;	V2[1] = y2;	V2[2] = z2;
	}
	
	/**
	 * Builds all six faces, which is 12 triangles.
	 */
	public static Triangle[] MakeCube(
			float cx, float cy, float cz,
			float w, float h, float l,
			Triangle t[]){
		return MakeCube(cx, cy, cz, w, h, l, true, true, true, true, true, true, t);
	}
	/**
	 * Two triangles per enabled face, in the order back, front, left, right, down, up. A passed
	 * array needs at least 2 slots per enabled face. Its slots are overwritten with new Triangle
	 * objects and any extra slots are left as they were. With every flag off and t null, an empty
	 * array is returned.
	 */
	public static Triangle[] MakeCube(
			float cx, float cy, float cz,
			float w, float h, float l,
			boolean bUp, boolean bDown, boolean bLeft, boolean bRight, boolean bFront, boolean bBack,
			Triangle t[]){
		// cube 그리기
		// face[0]: back		오른손법칙 CCW로 구성했음.
		// face[1]: front		오른손법칙 CCW로 구성했음.
		// face[2]: left		오른손법칙 CCW로 구성했음.
		// face[3]: right	오른손법칙 CCW로 구성했음.
		// face[4]: down	오른손법칙 CCW로 구성했음.
		// face[5]: up		오른손법칙 CCW로 구성했음.
		
		int cnt = 0;
		if(bBack) cnt += 2;
		if(bFront) cnt += 2;
		if(bLeft) cnt += 2;
		if(bRight) cnt += 2;
		if(bDown) cnt += 2;
		if(bUp) cnt += 2;
		
		Triangle tri[];
		if(t == null){
			tri = new Triangle[cnt];
		}
		else{
			tri = t;
		}
		float minX, minY, minZ, maxX, maxY, maxZ;
		// Extents are half the size on each side of the centre: cx=0, w=2 gives x from -1 to 1.
		minX = cx-w*0.5f; minY = cy-h*0.5f; minZ = cz-l*0.5f;
		maxX = cx+w*0.5f; maxY = cy+h*0.5f; maxZ = cz+l*0.5f;
		int i = 0;
		// tri[0..11] cube 그리기
		if(bBack){
			// face[0]: back		오른손법칙 CCW로 구성했음.
			tri[i++] = new Triangle(minX, minY, minZ, minX, maxY, minZ, maxX, minY, minZ);
			// Shares the diagonal (minX,maxY)-(maxX,minY) with the first triangle; each face below
			// uses the same split.
			tri[i++] = new Triangle(minX, maxY, minZ, maxX, maxY, minZ, maxX, minY, minZ);
		}
		if(bFront){
			// face[1]: front		오른손법칙 CCW로 구성했음.
			tri[i++] = new Triangle(minX, minY, maxZ, maxX, minY, maxZ, minX, maxY, maxZ);
			tri[i++] = new Triangle(minX, maxY, maxZ, maxX, minY, maxZ, maxX, maxY, maxZ);
		}
		if(bLeft){
			// face[2]: left		오른손법칙 CCW로 구성했음.
			tri[i++] = new Triangle(minX, minY, maxZ, minX, maxY, maxZ, minX, minY, minZ);
			tri[i++] = new Triangle(minX, maxY, maxZ, minX, maxY, minZ, minX, minY, minZ);
		}
		if(bRight){
			// face[3]: right	오른손법칙 CCW로 구성했음.
			tri[i++] = new Triangle(maxX, minY, maxZ, maxX, minY, minZ, maxX, maxY, maxZ);
			tri[i++] = new Triangle(maxX, maxY, maxZ, maxX, minY, minZ, maxX, maxY, minZ);
		}
		if(bDown){
			// face[4]: down	오른손법칙 CCW로 구성했음.
			tri[i++] = new Triangle(minX, minY, minZ, maxX, minY, minZ, minX, minY, maxZ);
			tri[i++] = new Triangle(minX, minY, maxZ, maxX, minY, minZ, maxX, minY, maxZ);
		}
		if(bUp){
			// face[5]: up		오른손법칙 CCW로 구성했음.
			tri[i++] = new Triangle(minX, maxY, minZ, minX, maxY, maxZ, maxX, maxY, minZ);
			tri[i++] = new Triangle(minX, maxY, maxZ, maxX, maxY, maxZ, maxX, maxY, minZ);
		}
		return tri;
	}

}

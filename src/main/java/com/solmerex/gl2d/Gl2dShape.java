/*
 * Keeps a convex 2D shape as a Delaunay triangulation and renders it with OpenGL ES 2.0. Set
 * reduces input points to their convex hull by gift wrapping. Delaunay then grows triangles
 * outward from the edge between Points[0] and its nearest point, using a FIFO queue of directed
 * candidate edges, and appends each triangle to mEdges as three directed edges. EdgeToVertex turns
 * each edge's start point into a vertex so Draw can render mEdges as GL_TRIANGLES, and
 * SetTextureSize derives texture coordinates from the same edges. Cut splits the shape along a
 * line that crosses it, rebuilding this instance from one side and returning a new shape for the
 * other.
 */
package com.solmerex.gl2d;

import android.opengl.GLES20;

import com.solmerex.base.Line;
import com.solmerex.base.XY;
import com.solmerex.wipi.WipiTools;

import java.nio.FloatBuffer;

public class Gl2dShape extends Gl2dObject 
{
	/**
	 * Hull vertices, copied from the points given to Set; Delaunay and Cut read them.
	 */
	private XY[] mPoints;
	/**
	 * Directed triangle edges in groups of three (ep→apex, apex→sp, sp→ep), so entries i*3 to
	 * i*3+2 form one triangle and each edge's start point is one of its vertices.
	 */
	private Line[] mEdges;
	/**
	 * FIFO queue of directed edges still waiting for a triangle on their left; live entries are
	 * packed at the front and null marks free slots.
	 */
	private Line[] mCandEdges;
	/**
	 * One (x, -y, 0) vertex per entry of mEdges, built by EdgeToVertex.
	 */
	private FloatBuffer mVertexBuffer;
	private FloatBuffer mTexCoordBuffer;
	/**
	 * Circumcircle last computed by Get3PointCircle and read by InCircleTest, so it must be
	 * computed before it is tested; degenerate triples leave the previous values.
	 */
	private float mCircleX, mCircleY, mCircleR;
	private int mFrame;
	
	/**
	 * Looked up again on every Draw and shared by all instances.
	 */
	private static int muMVPMatrixHandle;
	private static int maPositionHandle;
	private static int muColorHandle;
	
	/**
	 * mCenterX and mCenterY are the plain mean of the hull vertices; mZ is only carried over by
	 * the copying Set.
	 */
	public float mCenterX, mCenterY, mZ;
	
	
	public Gl2dShape( XY[] Points )
	{
		Set(Points);
	}
	
	public Gl2dShape( Gl2dShape Shape )
	{
		Set(Shape);
	}
	
	/**
	 * Reads the array up to its first null, keeps copies of the convex hull, then triangulates.
	 * Delaunay reads Points[0] and Points[1], so the hull needs at least two points.
	 */
	public void Set( XY[] Points )
	{
		int i, PointNum;
		XY[] MallocPoints;
		
		if( Points != null )
		{
			MallocPoints = ConvexHull(Points);

			for( i = 0, PointNum = 0; i < MallocPoints.length; i++ )
			{
				if( MallocPoints[i] != null ) PointNum++;
				else break;
			}
			
			// Example: hull (0,0), (4,0), (0,4) gives center (4/3, 4/3), the vertex average rather
			// than an area centroid.
			mCenterX = 0;
			mCenterY = 0;
			mPoints = new XY[PointNum];
			for( i = 0; i < PointNum; i++ )
			{
				mPoints[i] = new XY( MallocPoints[i] );
				mCenterX += mPoints[i].x;
				mCenterY += mPoints[i].y;
			}
			mCenterX /= PointNum;
			mCenterY /= PointNum;
			// Needed because AddEdge appends to whatever mEdges already holds.
			mEdges = null;
		}
		Delaunay();
	}
	
	/**
	 * Deep copies points and edges; duplicate() gives each buffer its own position and limit while
	 * sharing content with Shape. A null Shape leaves this unchanged, and the candidate queue and
	 * mFrame are not copied.
	 */
	public void Set( Gl2dShape Shape )
	{
		int i;
		XY[] Points; 
		Line[] Edges; 
		
		if( Shape == null ) return;
		
		Points = Shape.GetPoint();
		Edges = Shape.GetEdge();

		if( Points != null )
		{
			mPoints = new XY[Points.length];
			for( i = 0; i < Points.length; i++ )
				mPoints[i] = new XY( Points[i] );
		}
		
		if( Edges != null )
		{
			mEdges = new Line[Edges.length];
			for( i = 0; i < Edges.length; i++ )
				mEdges[i] = new Line( Edges[i] );
		}
		
		if( Shape.GetVertex() != null ) mVertexBuffer = Shape.GetVertex().duplicate();
		if( Shape.GetTexCoord() != null ) mTexCoordBuffer = Shape.GetTexCoord().duplicate();
		
		mCenterX = Shape.mCenterX;
		mCenterY = Shape.mCenterY;
		mZ = Shape.mZ;
	}
	
	/**
	 * Draw and Cut return early after this until Set rebuilds the edges and vertex buffer.
	 */
	public void Release(  )
	{
		mPoints = null;
		mEdges = null;
		mCandEdges = null;
		mVertexBuffer = null;
		mTexCoordBuffer = null;
	}
	
	// Circumcircle of three points: the center is where the perpendicular bisectors meet
	private void Get3PointCircle( float P1x, float P1y, float P2x, float P2y, float P3x, float P3y )
	{
		float M21x, M21y, M32x, M32y, Slope, Slope32, B, CircleR, CircleX, CircleY;
		
		// Each perpendicular bisector passes through the midpoint of its side with slope
		// (x1-x2)/(y2-y1); a horizontal side gives a vertical bisector at the midpoint's x.
		M21x = (P1x+P2x)/2;M21y = (P1y+P2y)/2;
		M32x = (P2x+P3x)/2;M32y = (P2y+P3y)/2;
		if( P2y-P1y != 0 )
		{
			Slope = (P1x-P2x)/(P2y-P1y);
			B = M21y-Slope*M21x;
			if( P2y-P3y != 0 )
			{
				Slope32 = (P3x-P2x)/(P2y-P3y);
				// Equal bisector slopes mean the points are collinear, so no circle exists and the
				// previous one is kept.
				if( Slope == Slope32 ) return;
				CircleX = (B-(M32y-Slope32*M32x))/(Slope32-Slope);
			}
			else
			{
				// P2 and P3 share a y here, so equal x means they coincide.
				if( P3x-P2x == 0 ) return;
				CircleX = M32x;
			}
		}
		else
		{
			// Example: (0,0), (2,0), (0,2) come here with Slope 1 and B 0, so CircleX is 1 and the
			// center is (1,1) with radius √2.
			if( P2y-P3y == 0 )return;	
			if( P1x-P2x == 0 )return;	
			Slope = (P3x-P2x)/(P2y-P3y);
			B = M32y-Slope*M32x;
			
			CircleX = M21x;
		}
		CircleY = Slope*CircleX+B;

		CircleR = (float) Math.sqrt( (P1x-CircleX)*(P1x-CircleX) + (P1y-CircleY)*(P1y-CircleY) );
		
		mCircleX = CircleX;
		mCircleY = CircleY;
		mCircleR = CircleR;
	}	
	
	private boolean InCircleTest( XY P )
	{
		// Squared distances with a strict comparison, so a point on the circle is not inside.
		if( (P.x-mCircleX)*(P.x-mCircleX) + (P.y-mCircleY)*(P.y-mCircleY) < mCircleR*mCircleR ) return true;
		else return false;
	}
	
	/**
	 * Each Cn is the cross product of one side with the vector from that side's start to InP;
	 * equal signs mean InP is strictly inside for either winding, and any zero gives false.
	 */
	private boolean InTriangleTest( XY P1, XY P2, XY P3, XY InP )
	{
		XY P2P1, P3P2, P1P3, InPP1, InPP2, InPP3;
		float C1, C2, C3;
		
		P2P1 = new XY( P2.x - P1.x, P2.y - P1.y );
		P3P2 = new XY( P3.x - P2.x, P3.y - P2.y);
		P1P3 = new XY( P1.x - P3.x , P1.y - P3.y );
		
		InPP1 = new XY( InP.x - P1.x, InP.y - P1.y );
		InPP2 = new XY( InP.x - P2.x, InP.y - P2.y );
		InPP3 = new XY( InP.x - P3.x, InP.y - P3.y );
		
		C1 = P2P1.x*InPP1.y - P2P1.y*InPP1.x;
		C2 = P3P2.x*InPP2.y - P3P2.y*InPP2.x;
		C3 = P1P3.x*InPP3.y - P1P3.y*InPP3.x;
		
		if( (C1>0&&C2>0&&C3>0) || (C1<0&&C2<0&&C3<0) ) return true;
		else return false;
	}
	
	/**
	 * A point on a shared edge or vertex is inside none of the triangles.
	 */
	private boolean InShapeTest( float x, float y )
	{
		int i, TriangleNum;
		
		if( mEdges == null ) return false;
		XY InP = new XY(x,y);
		TriangleNum = mEdges.length/3;
		
		for( i = 0; i < TriangleNum; i++ )
			if( InTriangleTest( mEdges[i*3].sp , mEdges[i*3+1].sp , mEdges[i*3+2].sp , InP ) == true )
				return true;

		return false;
	}	
	
	/**
	 * Matches exact coordinates of a directed edge, so the reversed edge does not count.
	 */
	private boolean IsExistEdge( XY p1, XY p2 )
	{
		int i;
		
		if( mEdges == null ) return false;
		for( i = 0; i < mEdges.length; i++ )
		{
			Line Edge = mEdges[i];
			if( Edge.sp.x == p1.x && Edge.sp.y == p1.y && Edge.ep.x == p2.x && Edge.ep.y == p2.y )
				return true;
		}
		
		return false;
	}
	
	/**
	 * Grows the array by one and stores a copy of Edge, copying every existing entry on each call.
	 */
	private void AddEdge( Line Edge )
	{
		int i;
		Line[] TempEdge = mEdges;
		
		if( mEdges == null )
		{
			mEdges = new Line[1];
		}
		else
		{
			mEdges = new Line[TempEdge.length+1];
			for( i = 0; i < TempEdge.length; i++ )
			{
				mEdges[i] = TempEdge[i];
				TempEdge[i] = null;
			}
		}
		mEdges[mEdges.length-1] = new Line(Edge);
	}
	
	private int GetCandEdgeCount(  )
	{
		int i, EdgeCount = 0;
		if( mCandEdges == null ) return EdgeCount;

		for( i = 0; i < mCandEdges.length; i++ )
		{
			if( mCandEdges[i] != null ) EdgeCount++;
		}
		return EdgeCount;
	}

	/**
	 * Appends after the live entries, growing by one only when every slot is full; relies on
	 * PopCandEdge keeping live entries packed at the front.
	 */
	private void PushCandEdge( Line Edge )
	{
		int i, EdgeCount;
		Line[] TempEdge;
		
		if( mCandEdges == null )
			mCandEdges = new Line[1];

		EdgeCount = GetCandEdgeCount();
			
		if( mCandEdges.length == EdgeCount )
		{
			TempEdge = mCandEdges;
			mCandEdges = new Line[EdgeCount+1];
			for( i = 0; i < TempEdge.length; i++ )
			{
				mCandEdges[i] = TempEdge[i];
				TempEdge[i] = null;
			}
		}

		mCandEdges[EdgeCount] = new Line(Edge);
	}
		
	
	/**
	 * Takes the front entry and shifts the rest left, giving FIFO order; the array never shrinks.
	 */
	private Line PopCandEdge(  )
	{
		int i;
		Line Edge;
		
		if( mCandEdges == null ) return null;

		Edge = mCandEdges[0];	
		
		for( i = 0; i < mCandEdges.length-1; i++ )
			mCandEdges[i] = mCandEdges[i+1];

		mCandEdges[mCandEdges.length-1] = null;
		
		return Edge;
	}	
	
	/**
	 * Seeds the queue with both directions of the edge from Points[0] to its nearest point so
	 * triangles grow on both sides. For each popped edge the apex comes from points strictly left
	 * of it, replaced whenever a later point lies inside the current circumcircle. Edges with no
	 * point on their left add nothing.
	 */
	private void Delaunay(  )
	{
		int i, MinIndex;
		float Len, MinLen;
		XY[] Points;
		XY Apex;
		Line Edge;

		Points = mPoints;
		if( Points == null ) return;

		MinIndex = 1;
		MinLen = WipiTools.GetLen( Points[0].x, Points[0].y, Points[1].x, Points[1].y );
		for( i = 2; i < Points.length; i++ )
		{
			Len = WipiTools.GetLen( Points[0].x, Points[0].y, Points[i].x, Points[i].y );
			if( MinLen > Len )
			{
				MinLen = Len;
				MinIndex = i;
			}		
		}
		
		PushCandEdge( new Line( Points[0], Points[MinIndex] ) );
		PushCandEdge( new Line( Points[MinIndex], Points[0]) );
		
		while( GetCandEdgeCount() != 0 )
		{
			Edge = PopCandEdge();
			
			Apex = null;
			for( i = 0; i < Points.length; i++ )
			{
				if( Points[i].x == Edge.sp.x && Points[i].y == Edge.sp.y ) continue;
				if( Points[i].x == Edge.ep.x && Points[i].y == Edge.ep.y ) continue;
				if( CCWTest( Edge.sp.x, Edge.sp.y, Edge.ep.x, Edge.ep.y, Points[i].x, Points[i].y ) <= 0 ) continue;

				// keep the point whose circumcircle contains no other candidate
				if( Apex == null || InCircleTest( Points[i] ) == true )
				{
					Get3PointCircle( Edge.sp.x, Edge.sp.y, Edge.ep.x, Edge.ep.y, Points[i].x, Points[i].y );
					Apex = Points[i];
				}
			}
			
			// The reversed sides are queued so the next search looks beyond each new side; a side
			// already stored as a triangle edge is skipped because that neighbor exists.
			if( Apex != null )
			{
				if( IsExistEdge( Apex, Edge.ep ) == false )
					PushCandEdge( new Line( Apex, Edge.ep ) );
				if( IsExistEdge( Edge.sp, Apex ) == false )
					PushCandEdge( new Line( Edge.sp, Apex ) );

				// A triangle already stored is not added again; otherwise its three edges go in
				// together, keeping mEdges a multiple of three.
				if( IsExistEdge( Edge.ep, Apex ) == true &&
					IsExistEdge( Apex, Edge.sp ) == true &&
					IsExistEdge( Edge.sp, Edge.ep ) == true ) continue;
				
				AddEdge( new Line( Edge.ep, Apex ) );
				AddEdge( new Line( Apex, Edge.sp ) );
				AddEdge( Edge );
			}
			
		}
		
		EdgeToVertex();
	}
	
	
	/**
	 * Counts points up to the first null and returns three or fewer as plain copies. Otherwise
	 * wraps from the smallest-x point, and the hull points come back in input order, not wrap
	 * order.
	 */
	private XY[] ConvexHull( XY[] Points )
	{
		int Cur, i, j, MinX, PointNum, HullPointNum, NextPI, CCW;
		int PointIndex[];
		boolean IsExist[];
		float P1P2Len, MinP1P2Len;
		XY[] ReturnPoint;
	
		if( Points == null ) return null;
		
		for( i = 0, PointNum = 0; i < Points.length; i++ )
		{
			if( Points[i] != null ) PointNum++;
			else break;
		}

		if( PointNum <= 3 )
		{
			ReturnPoint = new XY[PointNum];
			
			for( i = 0; i < ReturnPoint.length; i++ )
				ReturnPoint[i] = new XY(Points[i]);
			return ReturnPoint;
		}

		PointIndex = new int[PointNum];
		IsExist = new boolean[PointNum];
		
		for( i = 0; i < PointNum; i++ ){ PointIndex[i] = -1; IsExist[i] = false;}

		MinX = 0;
		for( i = 1; i < PointNum; i++ )
		{
			if( Points[i].x < Points[MinX].x )
				MinX = i;
		}
		
		HullPointNum = 0;
		Cur = MinX;
		
		// gift wrapping starting from the leftmost point
		for( ; ; )
		{
			// Starts from the next index and switches to any unvisited point strictly left of the
			// current direction, or to a farther collinear one, so the final choice has no
			// unvisited point to its left.
			NextPI = (Cur+1)%(PointNum);
			
			MinP1P2Len = WipiTools.GetLen(Points[Cur].x, Points[Cur].y, Points[NextPI].x, Points[NextPI].y);
			
			for( i = 0; i < PointNum; i++ )
			{
				if( IsExist[i] == true ) continue;
				else
				{
					CCW = (int) CCWTest( Points[Cur].x, Points[Cur].y, Points[NextPI].x, Points[NextPI].y, Points[i].x, Points[i].y );
					P1P2Len = WipiTools.GetLen(Points[Cur].x, Points[Cur].y, Points[i].x, Points[i].y);
					if( CCW > 0 || (CCW == 0 && MinP1P2Len < P1P2Len) )
					{
						NextPI = i;
						MinP1P2Len = P1P2Len;
					}
				}
			}
			
			PointIndex[Cur] = NextPI;
			IsExist[NextPI] = true;
			HullPointNum++;
			
			Cur = NextPI;

			// The walk ends on returning to the leftmost point, which is marked visited only then.
			if( Cur == MinX ) break;
		}


		ReturnPoint = new XY[HullPointNum];
		
		for( i = 0, j = 0; i < PointNum; i++ )
		{
			if( PointIndex[i] == -1 ) continue;
			ReturnPoint[j] = new XY(Points[i]);
			j++;
		}		
		
		return ReturnPoint;
	}
	
	
	/**
	 * Interior edges are drawn too, since every stored triangle edge is sent as a line.
	 */
	public void DrawEdges( Gl2dDraw GLDraw )
	{
		int i;

		if( mEdges == null ) return;
		
		for( i = 0; i < mEdges.length; i++ )
		{
			Line DrawEdge = mEdges[i];
			GLDraw.DrawLine(DrawEdge.sp.x, DrawEdge.sp.y, DrawEdge.ep.x, DrawEdge.ep.y);
		}

		
		mFrame++;
	}
	
	/**
	 * Needs a current GL context; binds three floats per vertex and draws mEdges.length vertices,
	 * one per edge start, with the matrix and color held by GLDraw.
	 */
	public void Draw( Gl2dDraw GLDraw )
	{
		if( mVertexBuffer == null ) return;
		
		GLES20.glUseProgram(Gl3dShader.mProgram_Rect);
		
		muMVPMatrixHandle = GLES20.glGetUniformLocation(Gl3dShader.mProgram_Rect, "uMVPMatrix");             
		muColorHandle = GLES20.glGetUniformLocation(Gl3dShader.mProgram_Rect, "uColor");

		maPositionHandle = GLES20.glGetAttribLocation(Gl3dShader.mProgram_Rect, "aPosition");                      
		
		GLES20.glVertexAttribPointer(  
				maPositionHandle,   
                3,   
                GLES20.GL_FLOAT,   
                false,  
                0,   
                mVertexBuffer   
         );  
        

		GLES20.glEnableVertexAttribArray(maPositionHandle);

	    GLES20.glUniformMatrix4fv(muMVPMatrixHandle, 1, false, GLDraw.mMVPMatrix, 0);  
		GLES20.glUniform4fv(muColorHandle,  1, GLDraw.mColorVector, 0); 

		GLES20.glDrawArrays( GLES20.GL_TRIANGLES, 0, mEdges.length );  
		
	}
	
	
	/**
	 * Example: an edge starting at (10, 20) becomes vertex (10, -20, 0); SetTextureSize does not
	 * negate y.
	 */
	private void EdgeToVertex(  ) 
	{  
        if( mEdges == null ) return;
        
        int Size = mEdges.length;  
        float Vertices[] = new float[ Size * 3 ];  
        int i;  
        
        for( i = 0; i < Size; i++ )  
        { 
        	Vertices[ (i*3) + 0] = mEdges[i].sp.x;
        	Vertices[ (i*3) + 1] = -mEdges[i].sp.y;
        	Vertices[ (i*3) + 2] = 0.0f;
        }  
  
        mVertexBuffer = FloatArrayToBuffer( Vertices ); 
    }  
	
	public FloatBuffer GetVertex(  )
	{
		return mVertexBuffer;
	}
	
	public FloatBuffer GetTexCoord(  )
	{
		return mTexCoordBuffer;
	}

	public Line[] GetEdge(  )
	{
		return mEdges;
	}
	
	public XY[] GetPoint(  )
	{
		return mPoints;
	}	
	
	/**
	 * Four floats per edge start; e.g. (64, 32) with size 128×128 gives (0.5, 0.25, 0, 1).
	 */
	public void SetTextureSize( float TextureSizeX, float TextureSizeY )
	{
        if( mEdges == null ) return;
        
        int Size = mEdges.length;  
        float Vertices[] = new float[ Size * 4 ];  
        int i;  
        
        for( i = 0; i < Size; i++ ) 
        { 

			Vertices[ (i*4) + 0] = mEdges[i].sp.x / TextureSizeX;
			Vertices[ (i*4) + 1] = mEdges[i].sp.y / TextureSizeY;
			Vertices[ (i*4) + 2] = 0.0f;  
        	Vertices[ (i*4) + 3] = 1.0f;
    	}  
  
        mTexCoordBuffer = FloatArrayToBuffer( Vertices ); 	
	}
	
	
	/**
	 * Returns null and leaves the shape unchanged if an end of CutLine is strictly inside a
	 * triangle, fewer than two intersections are found, or every other point falls on one side.
	 * Otherwise this shape keeps the CCW >= 0 side plus the intersections, and a new shape holds
	 * the other side.
	 */
	public Gl2dShape Cut( Line CutLine )
	{
		int i, j, IPointNum, LeftPointNum, RightPointNum;
		float CCW;
		XY[] LeftPoints, RightPoints;
		XY[] IPoints;
		
		if( CutLine == null ) return null;
		if( mEdges == null ) return null;
		if( mPoints == null ) return null;

		if( InShapeTest( CutLine.sp.x, CutLine.sp.y ) == true ||
			InShapeTest( CutLine.ep.x, CutLine.ep.y ) == true ) return null;


		// Room for four intersections per triangle, and collection stops once full. A slot
		// advances only on a hit, so a miss reuses the same XY for the next edge.
		IPoints = new XY[mEdges.length/3*4];
		
		for( i = 0, IPointNum = 0; i < mEdges.length; i++ )
		{
			if( IPoints[IPointNum] == null )
				IPoints[IPointNum] = new XY(0,0);
			if( WipiTools.GetIntersectPoint( CutLine, mEdges[i], IPoints[IPointNum] ) == true )
			{
				IPointNum++;
				if( IPointNum >= IPoints.length ) break;
			}
		}
		
		if( IPointNum <= 1 ) return null;
		
		
		LeftPoints = new XY[mPoints.length+IPointNum];
		RightPoints = new XY[mPoints.length+IPointNum];

		for( i = 0, LeftPointNum = 0, RightPointNum = 0; i < mPoints.length; i++ )
		{
			// Points equal to an intersection are skipped here and return through the intersection
			// list.
			for( j = 0; j < IPointNum; j++ )
				if( IPoints[j].x == mPoints[i].x && IPoints[j].y == mPoints[i].y ) break;
			if( j != IPointNum ) continue;
			
			CCW = CCWTest(CutLine.sp.x, CutLine.sp.y, CutLine.ep.x, CutLine.ep.y, mPoints[i].x, mPoints[i].y);
			
			if( CCW >= 0 )
			{
				LeftPoints[LeftPointNum] = new XY( mPoints[i] );
				LeftPointNum++;
			}
			else
			{
				RightPoints[RightPointNum] = new XY( mPoints[i] );
				RightPointNum++;
			}
		}
		if( LeftPointNum == 0 || RightPointNum == 0 ) return null;
		
		for( i = 0; i < IPointNum; i++ )
		{
			LeftPoints[LeftPointNum] = new XY( IPoints[i] );
			RightPoints[RightPointNum] = new XY( IPoints[i] );
			
			LeftPointNum++;
			RightPointNum++;
		}

		// Also clears the texture coordinates, which stay null until SetTextureSize runs again.
		Release();
		
		Set( LeftPoints );
		return new Gl2dShape( RightPoints );
	}
	
	
	/**
	 * Twice the signed triangle area, positive when P3 is left of P1→P2 with y up; (0,0), (1,0),
	 * (0,1) gives 1.
	 */
	private float CCWTest( float X1, float Y1, float X2, float Y2, float X3, float Y3 )
	{
		return X1*Y2+X2*Y3+X3*Y1 - (Y1*X2+Y2*X3+Y3*X1);
	}
	
}

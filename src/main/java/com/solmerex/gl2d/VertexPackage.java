/*
 * Batches textured or flat-colored triangles on the CPU and submits them to OpenGL ES in one draw
 * call. The Put overloads, PutNumber and PutBillboardCylinder append vertices into three parallel
 * float arrays (3 position floats, 4 texture-coordinate floats and 4 color floats per vertex), and
 * each refuses a shape without appending it when it would exceed the capacity fixed at
 * construction. Draw copies the filled part of the arrays into native-order direct buffers, binds
 * either the package texture or no texture, and issues GL_TRIANGLES through the ES 2 shader path
 * or the ES 1 fixed-function path. It then calls Clear, so each batch is drawn once and the
 * package is refilled for the next. Colors are stored premultiplied by alpha, and the static
 * matrix and vector scratch arrays are shared by every instance.
 */
package com.solmerex.gl2d;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.solmerex.base.XYWH;
import com.solmerex.wipi.WipiTools;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class VertexPackage {
	/**
	 * Direct buffers handed to GL; they are filled from the matching arrays only in Draw, which
	 * rewinds them to position 0 afterwards.
	 */
	private FloatBuffer mVertexPackage;
	private FloatBuffer mTexCoordPackage;
	private FloatBuffer mColorPackage;
	/**
	 * Staging arrays indexed by vertex: vertex k occupies [k*3, k*3+3) here and [k*4, k*4+4) in
	 * the texcoord and color arrays.
	 */
	private float[] mVertexArray;
	private float[] mTexCoordArray;
	private float[] mColorArray;
	/**
	 * Number of vertices appended since the last Clear; every append checks it against
	 * mVertexCountMax before writing.
	 */
	private int mVertexCount;
	private int mVertexCountMax;
	/**
	 * Texture bound by Draw; when null, Draw uses the color-only program and ignores texture
	 * coordinates.
	 */
	private Gl2dImage mTexture;
	/**
	 * Table of source rectangles in texture pixels; Put with an offset index and PutNumber read
	 * entries from it.
	 */
	private XYWH [] mTextureOffset;

	/**
	 * Static scratch shared by all instances: mMatrix receives translated matrices and mVector the
	 * RGBA unpacked from an int color, so their contents only hold within a single call.
	 */
	private static float[] mMatrix = new float[16];
	private static float[] mVector = new float[4];

	/**
	 * One-entry table swapped into mTextureOffset by the rectangle Put, so the explicit source
	 * rectangle can be read as offset index 0.
	 */
	private XYWH [] mTextureOffsetTmp;

	/**
	 * nCountMax counts vertices, not quads; each quad takes 6, so 600 gives room for 100 quads and
	 * a 600*3*4 = 7200-byte position buffer. Native byte order is required for buffers GL reads.
	 */
	public VertexPackage(int nCountMax, Gl2dImage tex, XYWH [] offset) {
		mVertexCountMax = nCountMax;
		mVertexCount = 0;
		mVertexArray = new float[mVertexCountMax * 3];
		mTexCoordArray = new float[mVertexCountMax * 4];
		mColorArray = new float[mVertexCountMax * 4];
		ByteBuffer byteBuffer;
		byteBuffer = ByteBuffer.allocateDirect(mVertexCountMax * 3 * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		mVertexPackage = byteBuffer.asFloatBuffer();

		byteBuffer = ByteBuffer.allocateDirect(mVertexCountMax * 4 * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		mTexCoordPackage = byteBuffer.asFloatBuffer();

		byteBuffer = ByteBuffer.allocateDirect(mVertexCountMax * 4 * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		mColorPackage = byteBuffer.asFloatBuffer();

		mTexture = tex;
		SetTextureOffset(offset);

		mTextureOffsetTmp = new XYWH[1];
		mTextureOffsetTmp[0] = new XYWH();
	}
	/**
	 * Rewinds the direct buffers and forgets the appended vertices; array contents stay in place
	 * and are overwritten by later appends.
	 */
	public void Clear() {
		if (mVertexPackage!=null) mVertexPackage.position(0);
		if (mTexCoordPackage!=null) mTexCoordPackage.position(0);
		if (mColorPackage!=null) mColorPackage.position(0);
		mVertexCount = 0;
	}
	/**
	 * Drops references so the arrays, texture and offset table can be collected; Clear and Draw
	 * null-check the buffers before using them.
	 */
	public void Release() {
		mVertexPackage = null;
		mTexCoordPackage = null;
		mVertexArray = null;
		mTexCoordArray = null;
		mColorArray = null;
		mTexture = null;
		mTextureOffset = null;
		mTextureOffsetTmp = null;
	}
	public void SetTextureOffset(XYWH [] offset) {
		mTextureOffset = offset;
	}
	public XYWH [] GetTextureOffset() {return mTextureOffset;}
	/**
	 * Unpacks the int RGB into the shared mVector with the given alpha and delegates to the
	 * float-array form.
	 */
	public boolean Put(float x, float y, float z, float w, float h, int align, float tx, float ty, float tw, float th, float rot, int rgb, float a) {
		mVector[0] = WipiTools.GetRf(rgb);
		mVector[1] = WipiTools.GetGf(rgb);
		mVector[2] = WipiTools.GetBf(rgb);
		mVector[3] = a;
		return Put(x, y, z, w, h, align, tx, ty, tw, th, rot, mVector);
	}
	/**
	 * Draws the tx,ty,tw,th region of the package texture as a w by h quad at x,y. Align bits
	 * shift the origin: 0x10 and 0x20 center on x and y, while 8 and 2 make x and y the right and
	 * bottom edges. For example, x=100 and w=40 with 0x10 gives left 80 and right 120.
	 */
	public boolean Put(float x, float y, float z, float w, float h, int align, float tx, float ty, float tw, float th, float rot, float [] rgba) {
		Gl2dImage tex = GetTexture();

		if((align & 0x10) == 0x10)x -= w/2;
		if((align & 0x20) == 0x20)y -= h/2;

		if((align & 8) == 8)x -= w;
		if((align & 2) == 2)y -= h;

		float left = x;
		float right = left + w;
		float top = y;
		float bottom = top + h;
		// The corner order top-left, top-right, bottom-left, bottom-right is what the six-vertex
		// Put expects.
		tex.SetPos(
				left, top, z,
				right, top, z,
				left, bottom, z,
				right, bottom, z
				);

		// Rotation is applied to the corner positions stored in the texture before they are
		// copied.
		if (rot != 0.0f) {
			tex.Rotate(0, 0, rot);
		}

		// Swap in the one-entry table so Put(tex, rgba, 0) computes UVs from this rectangle, then
		// restore the caller's table.
		mTextureOffsetTmp[0].Set(tx, ty, tw, th);
		XYWH [] store = mTextureOffset;
		mTextureOffset = mTextureOffsetTmp;
		boolean ret = Put(tex, rgba, 0);
		mTextureOffset = store;

		// Zeroing the corners and resetting the size leaves the shared texture object without this
		// quad's geometry for later users.
		tex.SetPos(
				0, 0, 0,
				0, 0, 0,
				0, 0, 0,
				0, 0, 0
				);

		tex.ResetSize();

		return ret;
	}
	/**
	 * Int-color form that keeps the texture's own coordinates, through the index -1 path.
	 */
	public boolean Put(Gl2dImage texture, int rgb, float a) {
		mVector[0] = WipiTools.GetRf(rgb);
		mVector[1] = WipiTools.GetGf(rgb);
		mVector[2] = WipiTools.GetBf(rgb);
		mVector[3] = a;

		return Put(texture, mVector);
	}
	/**
	 * Index -1 keeps the texture coordinates already in the texture's array.
	 */
	public boolean Put(Gl2dImage texture, float [] colors) {
		return Put(texture, colors, -1);
	}
	/**
	 * Int-color form that also selects a source rectangle from mTextureOffset.
	 */
	public boolean Put(Gl2dImage texture, int rgb, float a, int offset_index) {
		mVector[0] = WipiTools.GetRf(rgb);
		mVector[1] = WipiTools.GetGf(rgb);
		mVector[2] = WipiTools.GetBf(rgb);
		mVector[3] = a;

		return 	Put(texture, mVector, offset_index);
	}
	/**
	 * Appends one quad as two triangles (6 vertices) from the texture's four corners. It returns
	 * false without writing if texture is null or fewer than 6 slots remain.
	 */
	public boolean Put(Gl2dImage texture, float [] colors, int offset_index) {
		if (texture == null) return false;

		if (mVertexCount + 6 > mVertexCountMax) {
			return false;
		}

		float vertex[] = texture.GetVertexArray();
		float tex[] = texture.GetTexCoordArray();

		int idx = 0;
		// With an offset index, the u,v of each corner (floats 0-1, 4-5, 8-9 and 12-13 at stride
		// 4) are overwritten in the texture's coordinate array. Each value is the rectangle
		// divided by the texture size; X=32 and W=16 on a 128-wide texture give u from 0.25 to
		// 0.375.
		if (offset_index != -1) {
			tex[0] = mTextureOffset[offset_index].X / texture.mWidth;
			tex[1] = mTextureOffset[offset_index].Y / texture.mHeight;
			tex[4] = (mTextureOffset[offset_index].X + mTextureOffset[offset_index].W) / texture.mWidth;
			tex[5] = mTextureOffset[offset_index].Y / texture.mHeight;
			tex[8] = mTextureOffset[offset_index].X / texture.mWidth;
			tex[9] = (mTextureOffset[offset_index].Y + mTextureOffset[offset_index].H) / texture.mHeight;
			tex[12] = (mTextureOffset[offset_index].X + mTextureOffset[offset_index].W) / texture.mWidth;
			tex[13] = (mTextureOffset[offset_index].Y + mTextureOffset[offset_index].H) / texture.mHeight;
		}

		// Slots 0-2 take corners 0, 1 and 2: top-left, top-right and bottom-left.
		for (int i = 0; i < 3; i++) {
			idx = mVertexCount * 3;
			mVertexArray[idx + i * 3 + 0] = vertex[i * 3 + 0];
			mVertexArray[idx + i * 3 + 1] = vertex[i * 3 + 1];
			mVertexArray[idx + i * 3 + 2] = vertex[i * 3 + 2];

			idx = mVertexCount * 4;
			mTexCoordArray[idx + i * 4 + 0] = tex[i * 4 + 0];
			mTexCoordArray[idx + i * 4 + 1] = tex[i * 4 + 1];
			mTexCoordArray[idx + i * 4 + 2] = tex[i * 4 + 2];
			mTexCoordArray[idx + i * 4 + 3] = tex[i * 4 + 3];
		}
		// Slots 3-5 take corners 3, 2 and 1 (6-i), so the second triangle is bottom-right,
		// bottom-left, top-right and the two triangles share the diagonal.
		for (int i = 3; i < 6; i++) {
			datacpy:{
				idx = mVertexCount * 3;
				mVertexArray[idx + i * 3 + 0] = vertex[(6 - i) * 3 + 0];
				mVertexArray[idx + i * 3 + 1] = vertex[(6 - i) * 3 + 1];
				mVertexArray[idx + i * 3 + 2] = vertex[(6 - i) * 3 + 2];

				idx = mVertexCount * 4;
				mTexCoordArray[idx + i * 4 + 0] = tex[(6 - i) * 4 + 0];
				mTexCoordArray[idx + i * 4 + 1] = tex[(6 - i) * 4 + 1];
				mTexCoordArray[idx + i * 4 + 2] = tex[(6 - i) * 4 + 2];
				mTexCoordArray[idx + i * 4 + 3] = tex[(6 - i) * 4 + 3];
			}
		}

		/////////////////////////////////////////////////////////////////////////////// colors
		float r, g, b, a;
		// Premultiply RGB by alpha; {1, 0.5, 0, 0.5} becomes {0.5, 0.25, 0, 0.5}, the same for all
		// six vertices.
		r = colors[0] * colors[3];
		g = colors[1] * colors[3];
		b = colors[2] * colors[3];
		a = colors[3];

		idx = 0;
		for(int i=0; i<1*6; i++){	// 6 pt. 다 알뜰하게 쓴다.=========
			idx = mVertexCount * 4;
			mColorArray[idx + i * 4 + 0] = r;
			mColorArray[idx + i * 4 + 1] = g;
			mColorArray[idx + i * 4 + 2] = b;
			mColorArray[idx + i * 4 + 3] = a;
		}

		mVertexCount += 6;

		return true;
	} 
	
	/**
	 * Appends a band of nSide quads between a ring of radius fR1/2 around point 1 and a ring of
	 * radius fR2/2 around point 2, with each ring offset through fMatrix. Only positions and
	 * premultiplied colors are written; texture coordinates keep whatever those slots held.
	 * Returns false if nSide is not positive or nSide*6 slots are not free.
	 */
	public boolean PutBillboardCylinder(
			float fX1, float fY1, float fZ1, float fR1, float [] fRGBA1,
			float fX2, float fY2, float fZ2, float fR2, float [] fRGBA2,
			float [] fMatrix, int nSide) {
		
		float fPadR1 = fR1 / 2.0f;
		float fPadR2 = fR2 / 2.0f;
		
		int nPointNum = nSide * 6;
		if (nPointNum <= 0) return false;
		if (mVertexCount + nPointNum > mVertexCountMax) {
			return false;
		}

		int nVertexIndex = 0;
		int nColorIndex = 0;
		int nVertexIndex1 = 0;
		int nVertexIndex2 = 0;
		int nColorIndex1 = 0;
		int nColorIndex2 = 0;
		// Runs nSide+1 times. Each of the first nSide passes reserves 6 slots and writes only
		// slots 0 and 1 (the ring-1 and ring-2 points for that angle). Each later pass, including
		// the extra closing pass, fills slots 2-5 of the previous side.
		for(int n=0; n<=nSide; n++){
			// The arithmetic is integer before the float conversion; nSide=8 gives 0, 45, 90 and
			// so on up to 315 degrees.
			float fAngle = n * 360 / nSide;
			
			if(n<nSide){
				// Face square 1
				
				// Vertex Quad
				Matrix.translateM(mMatrix, 0, fMatrix, 0, WipiTools.GetArcX(fAngle, fPadR1), -WipiTools.GetArcY(fAngle, fPadR1), 0);
				// mMatrix now holds fMatrix translated by the arc offset. Its elements 12-14 are
				// that offset mapped through fMatrix, translation included, and are added to point
				// 1 with y negated.
				nVertexIndex = mVertexCount * 3;
				nColorIndex = mVertexCount * 4;
				mVertexArray[nVertexIndex + 0] = fX1 + mMatrix[12];
				mVertexArray[nVertexIndex + 1] = -fY1 + mMatrix[13];
				mVertexArray[nVertexIndex + 2] = fZ1 + mMatrix[14];
				//
				mColorArray[nColorIndex + 0] = fRGBA1[0] * fRGBA1[3];
				mColorArray[nColorIndex + 1] = fRGBA1[1] * fRGBA1[3];
				mColorArray[nColorIndex + 2] = fRGBA1[2] * fRGBA1[3];
				mColorArray[nColorIndex + 3] = fRGBA1[3];

				// Face square 2

				// Vertex Quad
				Matrix.translateM(mMatrix, 0, fMatrix, 0, WipiTools.GetArcX(fAngle, fPadR2), -WipiTools.GetArcY(fAngle, fPadR2), 0);
				// The ring-2 point goes in the next slot, 3 position floats and 4 color floats on.
				nVertexIndex2 = nVertexIndex + 3;
				nColorIndex2 = nColorIndex + 4;
				mVertexArray[nVertexIndex2 + 0] = fX2 + mMatrix[12];
				mVertexArray[nVertexIndex2 + 1] = -fY2 + mMatrix[13];
				mVertexArray[nVertexIndex2 + 2] = fZ2 + mMatrix[14];
				//
				mColorArray[nColorIndex2 + 0] = fRGBA2[0] * fRGBA2[3];
				mColorArray[nColorIndex2 + 1] = fRGBA2[1] * fRGBA2[3];
				mColorArray[nColorIndex2 + 2] = fRGBA2[2] * fRGBA2[3];
				mColorArray[nColorIndex2 + 3] = fRGBA2[3];
				
				// Reserve the whole side now; slots 2-5 are written by the next pass.
				mVertexCount += 6;
			} else {
				// closing side reuses the first pair of points
				nVertexIndex = (mVertexCount - nPointNum + 0) * 3;
				nColorIndex = (mVertexCount - nPointNum + 0) * 4;
				nVertexIndex2 = nVertexIndex + 3;
				nColorIndex2 = nColorIndex + 4;
			}
			
	        // copy in order to make tri-strip option
	        if (n > 0) {
	        	// After the increment, mVertexCount is 6 past the current side's start, so -10
	        	// lands on the previous side's slot 2; the closing pass added nothing, so -4
	        	// suffices. For example, with nSide=4 starting at 0, pass 1 fills slots 2-5 and
	        	// the closing pass fills slots 20-23.
	        	if (n < nSide) {
	        		nVertexIndex1 = (mVertexCount - 4 - 6) * 3;
	        		nColorIndex1 = (mVertexCount - 4 - 6) * 4;
	        	} else {
	        		nVertexIndex1 = (mVertexCount - 4 - 0) * 3;
	        		nColorIndex1 = (mVertexCount - 4 - 0) * 4;
	        	}
	        	
	          // Slots 2 and 3 get the current ring-1 point, slot 4 the previous ring-2 point and
	          // slot 5 the current ring-2 point. This gives the triangles (prev1, prev2, cur1) and
	          // (cur1, prev2, cur2).
	          mVertexArray[nVertexIndex1 + 0] = mVertexArray[nVertexIndex + 0];   // v1
	          mVertexArray[nVertexIndex1 + 1] = mVertexArray[nVertexIndex + 1];   // v1
	          mVertexArray[nVertexIndex1 + 2] = mVertexArray[nVertexIndex + 2];   // v1
	          //
	          mColorArray[nColorIndex1 + 0] = mColorArray[nColorIndex + 0];   // C1
	          mColorArray[nColorIndex1 + 1] = mColorArray[nColorIndex + 1];   // C1
	          mColorArray[nColorIndex1 + 2] = mColorArray[nColorIndex + 2];   // C1
	          mColorArray[nColorIndex1 + 3] = mColorArray[nColorIndex + 3];   // C1
	          nVertexIndex1 += 3;
	          nColorIndex1 += 4;
	          
	          mVertexArray[nVertexIndex1 + 0] = mVertexArray[nVertexIndex + 0];   // v1
	          mVertexArray[nVertexIndex1 + 1] = mVertexArray[nVertexIndex + 1];   // v1
	          mVertexArray[nVertexIndex1 + 2] = mVertexArray[nVertexIndex + 2];   // v1
	          //
	          mColorArray[nColorIndex1 + 0] = mColorArray[nColorIndex + 0];   // C1
	          mColorArray[nColorIndex1 + 1] = mColorArray[nColorIndex + 1];   // C1
	          mColorArray[nColorIndex1 + 2] = mColorArray[nColorIndex + 2];   // C1
	          mColorArray[nColorIndex1 + 3] = mColorArray[nColorIndex + 3];   // C1
	          nVertexIndex1 += 3;
	          nColorIndex1 += 4;

	          // previous side's second point
	          mVertexArray[nVertexIndex1 + 0] = mVertexArray[nVertexIndex1 + 0 - 9];
	          mVertexArray[nVertexIndex1 + 1] = mVertexArray[nVertexIndex1 + 1 - 9];
	          mVertexArray[nVertexIndex1 + 2] = mVertexArray[nVertexIndex1 + 2 - 9];
	          //
	          mColorArray[nColorIndex1 + 0] = mColorArray[nColorIndex1 + 0 - 12];
	          mColorArray[nColorIndex1 + 1] = mColorArray[nColorIndex1 + 1 - 12];
	          mColorArray[nColorIndex1 + 2] = mColorArray[nColorIndex1 + 2 - 12];
	          mColorArray[nColorIndex1 + 3] = mColorArray[nColorIndex1 + 3 - 12];
	          nVertexIndex1 += 3;
	          nColorIndex1 += 4;

	          mVertexArray[nVertexIndex1 + 0] = mVertexArray[nVertexIndex2 + 0];   // v2
	          mVertexArray[nVertexIndex1 + 1] = mVertexArray[nVertexIndex2 + 1];   // v2
	          mVertexArray[nVertexIndex1 + 2] = mVertexArray[nVertexIndex2 + 2];   // v2
	          //
	          mColorArray[nColorIndex1 + 0] = mColorArray[nColorIndex2 + 0];   // C2
	          mColorArray[nColorIndex1 + 1] = mColorArray[nColorIndex2 + 1];   // C2
	          mColorArray[nColorIndex1 + 2] = mColorArray[nColorIndex2 + 2];   // C2
	          mColorArray[nColorIndex1 + 3] = mColorArray[nColorIndex2 + 3];   // C2
	          nVertexIndex1 += 3;
	          nColorIndex1 += 4;
	        }
		}

		return true;
	}

	/**
	 * Draws the decimal digits of |value| from the package texture, where digit d uses
	 * mTextureOffset[offset_index + d], so ten consecutive entries are needed. Returns the drawn
	 * width as an int, or 0 if the texture handle is -1, no offset table is set, or digits*6 slots
	 * are not free. A value of 0 draws one digit.
	 */
	public int PutNumber(long value, float x, float y, float z, int align, float wRate, float hRate, int rgb, float a, int interval, int offset_index) {
		Gl2dImage tex = mTexture;

		if (mTexture.mTexture == -1) return 0;

		if (mTextureOffset == null) return 0;

		long left = Math.abs(value);
		float right = 0;
		float height = 0;
		int digit = 0;

		// The first pass measures: the total width is the sum of scaled digit widths plus interval
		// between digits, and the height is the tallest scaled digit. For example, 305 with widths
		// of 10, wRate 1 and interval 2 gives 30 + 2*2 = 34.
		do {
			right += mTextureOffset[offset_index + (int)(left % 10)].W * wRate;
			if (height < mTextureOffset[offset_index + (int)(left % 10)].H * hRate) height = mTextureOffset[offset_index + (int)(left % 10)].H * hRate;
			left /= 10;
			digit++;
		} while (left > 0);
		right += (digit - 1) * interval;

		if (mVertexCount + digit * 6 > mVertexCountMax) {
			return 0;
		}

		// Digits are laid out from the right edge leftward, so x is moved to the right edge. 0x10
		// treats x as the center and 4 or 0 as the left edge (x=100 becomes 134 in the example);
		// otherwise x stays the right edge. 0x20 and 2 make y the vertical center or the bottom.
		if((align & 0x10) == 0x10)x += right/2;
		if((align & 0x20) == 0x20)y -= height/2;
		
		/*
		위에 조건에 안걸리는 disp code가 들어왔을 때 아래에 조건으로 걸리도록 유도한다.
		 */
		if((align & 4) == 4 || align == 0)x += right;
		if((align & 2) == 2)y -= height;

		// The color is premultiplied by alpha from 0-255 channels, as in the other appends.
		float r =  WipiTools.GetR(rgb)/255.f * a;
		float g =  WipiTools.GetG(rgb)/255.f * a;
		float b =  WipiTools.GetB(rgb)/255.f * a;
		left = Math.abs(value);
		float width_sum = 0;

		// The second pass emits the least significant digit first, at the right, and steps x left
		// by width plus interval. For 305 with right edge 134, the quads span 124-134, 112-122 and
		// 100-110.
		do {
			float u1 = mTextureOffset[offset_index + (int)(left % 10)].X / tex.mWidth;
			float v1 = mTextureOffset[offset_index + (int)(left % 10)].Y / tex.mHeight;

			float u2 = (mTextureOffset[offset_index + (int)(left % 10)].X + mTextureOffset[offset_index + (int)(left % 10)].W) / tex.mWidth;
			float v2 = (mTextureOffset[offset_index + (int)(left % 10)].Y + mTextureOffset[offset_index + (int)(left % 10)].H) / tex.mHeight;

			float width = mTextureOffset[offset_index + (int)(left % 10)].W * wRate;
			float height_tmp = mTextureOffset[offset_index + (int)(left % 10)].H * hRate;

			float xx[] = new float[4];
			float yy[] = new float[4];

			// y is the top in downward screen units and is negated for GL; the corners are
			// top-left, top-right, bottom-left and bottom-right.
			xx[0] = x - width;
			yy[0] = -y;
			xx[1] = x;
			yy[1] = -y;
			xx[2] = x - width;
			yy[2] = -(height_tmp + y);
			xx[3] = x;
			yy[3] = -(height_tmp + y);

			// Six vertices go in the same order as the quad Put, (TL, TR, BL) then (BL, TR, BR);
			// the third and fourth texture floats are 0 and 1.
			int idx = 0;
			idx = mVertexCount * 3;
			mVertexArray[idx + 0 * 3 + 0] = xx[0];
			mVertexArray[idx + 0 * 3 + 1] = yy[0];
			mVertexArray[idx + 0 * 3 + 2] = z;
			idx = mVertexCount * 4;
			mTexCoordArray[idx + 0 * 4 + 0] = u1;
			mTexCoordArray[idx + 0 * 4 + 1] = v1;
			mTexCoordArray[idx + 0 * 4 + 2] = 0.0f;
			mTexCoordArray[idx + 0 * 4 + 3] = 1.0f;

			mColorArray[idx + 0 * 4 + 0] = r;
			mColorArray[idx + 0 * 4 + 1] = g;
			mColorArray[idx + 0 * 4 + 2] = b;
			mColorArray[idx + 0 * 4 + 3] = a;
			mVertexCount++;

			idx = mVertexCount * 3;
			mVertexArray[idx + 0 * 3 + 0] = xx[1];
			mVertexArray[idx + 0 * 3 + 1] = yy[1];
			mVertexArray[idx + 0 * 3 + 2] = z;
			idx = mVertexCount * 4;
			mTexCoordArray[ idx + 0 * 4 + 0] = u2;
			mTexCoordArray[ idx + 0 * 4 + 1] = v1;
			mTexCoordArray[ idx + 0 * 4 + 2] = 0.0f;
			mTexCoordArray[ idx + 0 * 4 + 3] = 1.0f;

			mColorArray[ idx + 0 * 4 + 0] = r;
			mColorArray[ idx + 0 * 4 + 1] = g;
			mColorArray[ idx + 0 * 4 + 2] = b;
			mColorArray[ idx + 0 * 4 + 3] = a;
			mVertexCount++;

			idx = mVertexCount * 3;
			mVertexArray[idx + 0 * 3 + 0] = xx[2];
			mVertexArray[idx + 0 * 3 + 1] = yy[2];
			mVertexArray[idx + 0 * 3 + 2] = z;
			idx = mVertexCount * 4;
			mTexCoordArray[ idx + 0 * 4 + 0] = u1;
			mTexCoordArray[ idx + 0 * 4 + 1] = v2;
			mTexCoordArray[ idx + 0 * 4 + 2] = 0.0f;
			mTexCoordArray[ idx + 0 * 4 + 3] = 1.0f;

			mColorArray[ idx + 0 * 4 + 0] = r;
			mColorArray[ idx + 0 * 4 + 1] = g;
			mColorArray[ idx + 0 * 4 + 2] = b;
			mColorArray[ idx + 0 * 4 + 3] = a;
			mVertexCount++;

			idx = mVertexCount * 3;
			mVertexArray[idx + 0 * 3 + 0] = xx[2];
			mVertexArray[idx + 0 * 3 + 1] = yy[2];
			mVertexArray[idx + 0 * 3 + 2] = z;
			idx = mVertexCount * 4;
			mTexCoordArray[ idx + 0 * 4 + 0] = u1;
			mTexCoordArray[ idx + 0 * 4 + 1] = v2;
			mTexCoordArray[ idx + 0 * 4 + 2] = 0.0f;
			mTexCoordArray[ idx + 0 * 4 + 3] = 1.0f;

			mColorArray[ idx + 0 * 4 + 0] = r;
			mColorArray[ idx + 0 * 4 + 1] = g;
			mColorArray[ idx + 0 * 4 + 2] = b;
			mColorArray[ idx + 0 * 4 + 3] = a;
			mVertexCount++;

			idx = mVertexCount * 3;
			mVertexArray[idx + 0 * 3 + 0] = xx[1];
			mVertexArray[idx + 0 * 3 + 1] = yy[1];
			mVertexArray[idx + 0 * 3 + 2] = z;
			idx = mVertexCount * 4;
			mTexCoordArray[ idx + 0 * 4 + 0] = u2;
			mTexCoordArray[ idx + 0 * 4 + 1] = v1;
			mTexCoordArray[ idx + 0 * 4 + 2] = 0.0f;
			mTexCoordArray[ idx + 0 * 4 + 3] = 1.0f;

			mColorArray[ idx + 0 * 4 + 0] = r;
			mColorArray[ idx + 0 * 4 + 1] = g;
			mColorArray[ idx + 0 * 4 + 2] = b;
			mColorArray[ idx + 0 * 4 + 3] = a;
			mVertexCount++;

			idx = mVertexCount * 3;
			mVertexArray[idx + 0 * 3 + 0] = xx[3];
			mVertexArray[idx + 0 * 3 + 1] = yy[3];
			mVertexArray[idx + 0 * 3 + 2] = z;
			idx = mVertexCount * 4;
			mTexCoordArray[ idx + 0 * 4 + 0] = u2;
			mTexCoordArray[ idx + 0 * 4 + 1] = v2;
			mTexCoordArray[ idx + 0 * 4 + 2] = 0.0f;
			mTexCoordArray[ idx + 0 * 4 + 3] = 1.0f;

			mColorArray[ idx + 0 * 4 + 0] = r;
			mColorArray[ idx + 0 * 4 + 1] = g;
			mColorArray[ idx + 0 * 4 + 2] = b;
			mColorArray[ idx + 0 * 4 + 3] = a;

			mVertexCount++;

			x -= width + interval;
			left /= 10;
			// width_sum adds interval only between digits, so it equals the measured total (34 in
			// the example).
			width_sum += width;
			if (left > 0) {
				width_sum += interval;
			}

		} while (left > 0);

		return (int)width_sum;
	}
	/**
	 * Appends n raw vertices: v must hold 3n floats, and t and c 4n each, with colors taken as
	 * given and not premultiplied. Returns false, with nothing written, if n slots are not free.
	 */
	public boolean Put(float [] v, float [] t, float [] c, int n){
		if (mVertexCount + n > mVertexCountMax) {
			return false;
		}

		int vertex_step = 3;
		int vertex_index = (mVertexCount * vertex_step);
		int vertex_size = n * vertex_step;
		for(int i=0;i<vertex_size;i++){
			mVertexArray[vertex_index + i] = v[i];
		}

		int tex_step = 4;
		int tex_index = (mVertexCount * tex_step);
		int tex_size = n * tex_step;
		for(int i=0;i<tex_size;i++){
			mTexCoordArray[tex_index + i] = t[i];
		}

		int color_index = (mVertexCount * tex_step);
		int color_size = n * tex_step;
		for(int i=0;i<color_size;i++){
			mColorArray[color_index + i] = c[i];
		}

		mVertexCount += n;
		return true;
	}
	/**
	 * Uploads the batch, draws it as GL_TRIANGLES and clears it; an empty batch returns before any
	 * GL call and without clearing.
	 */
	public void Draw(Gl2dDraw draw){
		if(mVertexCount == 0)return;

		// put advances the buffer position, so it is rewound to 0 for GL to read from the first
		// vertex; Clear leaves the position at 0 for this put.
		if(mVertexPackage!=null){
			mVertexPackage.put(mVertexArray, 0, mVertexCount*3);
			mVertexPackage.position(0);
		}
		if(mTexCoordPackage!=null){
			mTexCoordPackage.put(mTexCoordArray, 0, mVertexCount*4);
			mTexCoordPackage.position(0);
		}
		if(mColorPackage!=null){
			mColorPackage.put(mColorArray, 0, mVertexCount*4);
			mColorPackage.position(0);
		}
		
		draw.SetBlend();
		

		if(mTexture != null){
			if(draw.mOpenGlEsVersion == 2){
				// Use the program object
				int program = Gl3dShader.mProgram_Image_RGBA;
				GLES20.glUseProgram ( program );

				// The texture is loaded on first use, while its handle is still -1.
				if(mTexture.mTexture == -1) mTexture.Load();
				GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
				GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTexture.mTexture);

				int hMatrix = GLES20.glGetUniformLocation(program, "uMVPMatrix");

				int hPosition = GLES20.glGetAttribLocation(program, "aPosition");
				int hTexCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
				int hColor = GLES20.glGetAttribLocation(program, "aColor");

				int hTextureUnit = GLES20.glGetUniformLocation(program, "uTexture");

				// Projection mode 1 shifts by mHeightBase in y; the shifted matrix goes into the
				// static mMatrix, leaving draw.mMVPMatrix untouched.
				if(draw.mProjection == 1){
					Matrix.translateM(mMatrix, 0, draw.mMVPMatrix, 0, 0, draw.mHeightBase, 0);
					GLES20.glUniformMatrix4fv(hMatrix, 1, false, mMatrix, 0);
				}else{
					GLES20.glUniformMatrix4fv(hMatrix, 1, false, draw.mMVPMatrix, 0);
				}

				// Tell the texture uniform sampler to use this texture in the shader by binding to texture unit 0.
				GLES20.glUniform1i(hTextureUnit, 0);

				FloatBuffer v = GetVertex();
				FloatBuffer t = GetTexCoord();
				FloatBuffer c = GetColor();
				GLES20.glVertexAttribPointer(hPosition, 3, GLES20.GL_FLOAT, false, 0, v);
				GLES20.glEnableVertexAttribArray(hPosition);

				// Texture coordinates are stored as 4 floats per vertex and the shader reads only
				// u,v, hence the 16-byte stride.
				GLES20.glVertexAttribPointer(hTexCoord, 2, GLES20.GL_FLOAT, false, 4 * 4, t);
				GLES20.glEnableVertexAttribArray(hTexCoord);

				GLES20.glVertexAttribPointer(hColor, 4, GLES20.GL_FLOAT, false, 0, c);
				GLES20.glEnableVertexAttribArray(hColor);

				GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, GetVertexCount());
			}else{
				GL10 gl = draw.mGL;
				if(mTexture.mTexture == -1) mTexture.Load(gl);
				// draw.mTexture2dEnabled mirrors the GL_TEXTURE_2D state, so the state is toggled
				// only when it differs.
				if(!draw.mTexture2dEnabled){
					draw.mTexture2dEnabled = true;
					gl.glEnable(GL10.GL_TEXTURE_2D);
				}
				gl.glBindTexture(GL10.GL_TEXTURE_2D, mTexture.mTexture);

				// Push and pop keep the mHeightBase translation from carrying over to later draws.
				gl.glPushMatrix();

				if(draw.mProjection == 1){
					gl.glTranslatef(0, draw.mHeightBase, 0);
				}
				gl.glEnableClientState(GL10.GL_COLOR_ARRAY);

				FloatBuffer v = GetVertex();
				FloatBuffer t = GetTexCoord();
				FloatBuffer c = GetColor();
				gl.glVertexPointer(3, GL10.GL_FLOAT, 0, v);
				// The fixed-function path reads all four texture floats per vertex.
				gl.glTexCoordPointer(4, GL10.GL_FLOAT, 0, t);
				gl.glColorPointer(4, GL10.GL_FLOAT, 0, c);

				// Smooth shading is used only for this draw, and flat shading is set afterwards.
				gl.glShadeModel(GL10.GL_SMOOTH);
				gl.glDrawArrays(GL10.GL_TRIANGLES, 0, GetVertexCount());
				gl.glShadeModel(GL10.GL_FLAT);


				gl.glDisableClientState(GL10.GL_COLOR_ARRAY);

				gl.glPopMatrix();
			}

		}else{
			// Without a texture, only positions and colors are bound, using the color-only
			// program.
			if(draw.mOpenGlEsVersion == 2){
				// Use the program object
				int program = Gl3dShader.mProgram_RectColor;
				GLES20.glUseProgram ( program );

				int hMatrix = GLES20.glGetUniformLocation(program, "uMVPMatrix");

				int hPosition = GLES20.glGetAttribLocation(program, "aPosition");
				int hColor = GLES20.glGetAttribLocation(program, "aColor");

				if(draw.mProjection == 1){
					Matrix.translateM(mMatrix, 0, draw.mMVPMatrix, 0, 0, draw.mHeightBase, 0);
					GLES20.glUniformMatrix4fv(hMatrix, 1, false, mMatrix, 0);
				}else{
					GLES20.glUniformMatrix4fv(hMatrix, 1, false, draw.mMVPMatrix, 0);
				}

				FloatBuffer v = GetVertex();
				FloatBuffer c = GetColor();
				GLES20.glVertexAttribPointer(hPosition, 3, GLES20.GL_FLOAT, false, 0, v);
				GLES20.glEnableVertexAttribArray(hPosition);

				GLES20.glVertexAttribPointer(hColor, 4, GLES20.GL_FLOAT, false, 0, c);
				GLES20.glEnableVertexAttribArray(hColor);

				GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, GetVertexCount());
			}else{
				GL10 gl = draw.mGL;
				if(draw.mTexture2dEnabled){
					draw.mTexture2dEnabled = false;
					gl.glDisable(GL10.GL_TEXTURE_2D);
				}

				gl.glPushMatrix();
				if(draw.mProjection == 1){
					gl.glTranslatef(0, draw.mHeightBase, 0);
				}

				gl.glEnableClientState(GL10.GL_COLOR_ARRAY);

				FloatBuffer v = GetVertex();
				FloatBuffer c = GetColor();
				gl.glVertexPointer(3, GL10.GL_FLOAT, 0, v);
				gl.glColorPointer(4, GL10.GL_FLOAT, 0, c);

				gl.glShadeModel(GL10.GL_SMOOTH);
				gl.glDrawArrays(GL10.GL_TRIANGLES, 0, GetVertexCount());
				gl.glShadeModel(GL10.GL_FLAT);

				gl.glDisableClientState(GL10.GL_COLOR_ARRAY);

				gl.glPopMatrix();
			}
		}

		// Resetting here means each appended vertex is drawn exactly once.
		Clear();
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////  Basic Get
	public FloatBuffer GetVertex(){
		return mVertexPackage;
	}
	public FloatBuffer GetTexCoord(){
		return mTexCoordPackage;
	}
	public FloatBuffer GetColor(){
		return mColorPackage;
	}
	public int GetVertexCount(){
		return mVertexCount;
	}
	public int GetVertexCountMax(){
		return mVertexCountMax;
	}
	public Gl2dImage GetTexture(){
		return mTexture;
	}
	/**
	 * Returns null when no offset table is set.
	 */
	public XYWH GetTextureOffsetXYWH(int nIndex){
		if(mTextureOffset == null) return null;
		return mTextureOffset[nIndex];
	}
}

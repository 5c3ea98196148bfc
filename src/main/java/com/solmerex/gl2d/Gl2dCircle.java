/*
 * Draws a filled white circle as a textured quad on either OpenGL ES 1.0 or 2.0. Set places four
 * vertices, negating y so that screen-style top-down coordinates become GL's upward y. Draw picks
 * a path from the version reported by Gl2dDraw and on first use calls the matching Load. Load
 * paints a disc into a 512x512 bitmap and uploads it as a texture. Clear deletes that texture
 * through the API recorded by the last Load, and Release also drops the buffers.
 */
package com.solmerex.gl2d;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

//[ Source Code ] --------------------------------------------------------------------------------------------------------------------------------------------------
// 	Circle Plate
// ------------------------------------------------------------------------------------------------------------------------------------------------------------------
public class Gl2dCircle extends Gl2dObject {
	/**
	 * -1 means no texture exists yet; Draw uses it to trigger a lazy Load and Clear resets it
	 * after deletion.
	 */
	public 	int			mTexture					= -1;		///< テクスチャハンドル。
	/**
	 * Static, so every instance shares the GL10 from the most recent ES 1.0 Draw or Load; Clear on
	 * the ES 1.0 path deletes through it.
	 */
	private static GL10 mGL;
	/**
	 * Set by each Load and read only by Clear to choose between GLES20 and GL10 for deletion.
	 */
	private int			mOpenGlEsVersion;

	private float[]		mVertexArray;
	private FloatBuffer	mVertexBuffer;
	private FloatBuffer	mTexCoordBuffer;

	/**
	 * These static handles are looked up again on every ES 2.0 Draw and shared by all instances,
	 * so they only hold values from the latest draw.
	 */
	private static int			 maPositionHandle;				// vertex attribute
	private static int			 maTexCoordHandle;				// vertex attribute
	private static int   		 muColorHandle;					// fragment uniform
	private static int   		 muTextureHandle;				// fragment uniform
	private static int           muMVPMatrixHandle;				// vertex uniform


	//( ==== public ==== )-----------------------------------------------------------------------------------------------------------------------
	public Gl2dCircle()
	{
		Init();
	}

	//( Init() )-----------------------------------------------------------------------------------------------------------------------
	private void Init()
	{
		// Four zero xyz vertices act as a placeholder until Set fills in real corners; the array
		// is kept so Set can rewrite it and copy it into mVertexBuffer.
		mVertexArray = new float[]
		{
			0.0f,0.0f,0.0f,
			0.0f,-0.0f,0.0f,
			0.0f,-0.0f,0.0f,
			0.0f,-0.0f,0.0f,
		};

		mVertexBuffer = FloatArrayToBuffer( mVertexArray );

		// Texture corners follow the vertex order top-left, top-right, bottom-left, bottom-right,
		// so the triangle strip covers the whole bitmap upright.
		mTexCoordBuffer = FloatArrayToBuffer(
				new float[]
			{
					0.0f,		0.0f,
					1.0f,		0.0f,
					0.0f,		1.0f,
					1.0f,		1.0f,
			}
		);
	}

	//( Set() )-----------------------------------------------------------------------
	public void Set( int left, int top, int width, int height )
	{
		// Example: left 10, top 20, width 100, height 50 gives (10, -20), (110, -20), (10, -70)
		// and (110, -70).
		mVertexArray[0]	= left;					mVertexArray[1]	= -top;			mVertexArray[2]	= 0.0f;
		mVertexArray[3]	= left+width;			mVertexArray[4]	= -top;			mVertexArray[5]	= 0.0f;
		mVertexArray[6]	= left;					mVertexArray[7]	= -top-height;	mVertexArray[8]	= 0.0f;
		mVertexArray[9]	= left+width;			mVertexArray[10] = -top-height;	mVertexArray[11] = 0.0f;

		// put advances the buffer position to 12, and the rewind to 0 is needed so that GL reads
		// the vertices from the start.
		mVertexBuffer.put( mVertexArray );
		mVertexBuffer.position( 0 );
	}

	//( Set() )-----------------------------------------------------------------------
	public void Set
	(
			float x1, float y1, float z1,
			float x2, float y2, float z2,
			float x3, float y3, float z3,
			float x4, float y4, float z4
	)
	{
		// Only y is negated; z passes through unchanged.
		mVertexArray[0]	= x1; mVertexArray[1]	= -y1; mVertexArray[2]	= z1;
		mVertexArray[3]	= x2; mVertexArray[4]	= -y2; mVertexArray[5]	= z2;
		mVertexArray[6]	= x3; mVertexArray[7]	= -y3; mVertexArray[8]	= z3;
		mVertexArray[9]	= x4; mVertexArray[10]	= -y4; mVertexArray[11]	= z4;

		mVertexBuffer.put( mVertexArray );
		mVertexBuffer.position( 0 );
	}

	//( Draw() )------------------------------------------------------------------------------------------
	public void Draw( Gl2dDraw gl2d )
	{
		// The branch follows the renderer's reported version rather than mOpenGlEsVersion, which
		// stays unset until the first Load.
		if( gl2d.mOpenGlEsVersion == 2 )
		{
			//[ Prepare ] ------------------------------------------------------------------------------------------
			int program = Gl3dShader.mProgram_Circle;
			GLES20.glUseProgram( program );
			// The texture is created lazily on the first draw, and again after Clear has reset the
			// handle to -1.
			if( mTexture == -1 )
				Load();

			GLES20.glActiveTexture( GLES20.GL_TEXTURE0 );
			GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, mTexture );

			// Locations are queried from the circle program on every draw instead of being cached
			// once.
			muMVPMatrixHandle	= GLES20.glGetUniformLocation( program, "uMVPMatrix" );
			muColorHandle		= GLES20.glGetUniformLocation( program, "uColor" );
			maPositionHandle	= GLES20.glGetAttribLocation( program, "aPosition" );
			maTexCoordHandle	= GLES20.glGetAttribLocation( program, "aTexCoord"  );
			muTextureHandle		= GLES20.glGetUniformLocation( program, "uTexture" );					// fragment uniform

			GLES20.glVertexAttribPointer( maPositionHandle, 3, GLES20.GL_FLOAT, false, 0, mVertexBuffer );
			GLES20.glEnableVertexAttribArray( maPositionHandle );

			GLES20.glVertexAttribPointer( maTexCoordHandle, 2, GLES20.GL_FLOAT, false, 0, mTexCoordBuffer );
			GLES20.glEnableVertexAttribArray( maTexCoordHandle );

			GLES20.glUniformMatrix4fv( muMVPMatrixHandle, 1, false, gl2d.mMVPMatrix, 0 );
			GLES20.glUniform4fv( muColorHandle, 1, gl2d.mColorVector, 0 );
			// Sampler unit 0 matches glActiveTexture(GL_TEXTURE0) above; both must change
			// together.
			GLES20.glUniform1i( muTextureHandle, 0 );														// Set the sampler texture unit to 0

			//[ Drawing ] ------------------------------------------------------------------------------------------
			GLES20.glDrawArrays( GLES20.GL_TRIANGLE_STRIP, 0, 4 );
		}

		//[ OpenGL ES 1.0 ] ------------------------------------------------------------------------------------------
		else
		{
			// The GL10 is stored so that a later Clear can delete the texture through the same
			// interface.
			mGL = gl2d.mGL;

			if( mTexture == -1 )
				Load( mGL );
			mGL.glBindTexture( GL10.GL_TEXTURE_2D, mTexture );

			//[ Drawing ] ------------------------------------------------------------------------------------------
			mGL.glVertexPointer( 3, GL10.GL_FLOAT, 0, mVertexBuffer );
			mGL.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, mTexCoordBuffer );
			mGL.glDrawArrays( GL10.GL_TRIANGLE_STRIP, 0, 4 );
		}
	}

	//[ OpenGL ES 2.0 ] ------------------------------------------------------------------------------------------
	//( Load() )-----------------------------------------------------------------------------------------------------
	public void Load()
	{
		// The version is recorded before the early return, so Clear follows the API of whichever
		// Load ran last, even if no texture was created.
		mOpenGlEsVersion	= 2;
		if( mTexture != -1 )
		{
			return;
		}

		//[ Make Polygon ] ---------------------------------------------------------------------------------------
		Bitmap polygonBitmap		= Bitmap.createBitmap( 512, 512, Bitmap.Config.ARGB_8888 );
		if( polygonBitmap == null ){
			return;
		}
		Canvas	polygonCanvas	= new Canvas( polygonBitmap );
		Paint	polygonPaint	= new Paint();
		polygonPaint.setColor( Color.rgb( 255, 255, 255 ) );
		// Paint fills by default, so an arc from 0 to 359 degrees with the 512x512 oval as bounds
		// gives a nearly full white disc. The bitmap's corners stay transparent.
		polygonCanvas.drawArc( new RectF( 0,0, 512, 512 ), 0, 359, false, polygonPaint  );

		//[ Create Texture ] ---------------------------------------------------------------------------------------
		int[] hTextures = new int[1];
		GLES20.glGenTextures( 1, hTextures, 0 );
		// The generated name replaces the -1 sentinel, so later Draw and Load calls skip creation.
		mTexture = hTextures[0];
		GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, mTexture );

		// フィルタを指定(テクスチャが拡大縮小表示された時にこのフィルタで処理を行う)
		GLES20.glTexParameterf( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,			// 補完タイプ指定(縮小)
				GLES20.GL_LINEAR);
		GLES20.glTexParameterf( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,			// 補完タイプ指定(拡大)
				GLES20.GL_LINEAR);
		// クランプ方法を指定(テクスチャ座標が0.0-1.0の範囲外がどのような仕方でテクスチャ座標演算されるか)
		GLES20.glTexParameterf( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S,				// クランプ･モード指定(U方向)
				GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glTexParameterf( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T,				// クランプ･モード指定(V方向)
				GLES20.GL_CLAMP_TO_EDGE);

		// The upload copies the pixels into the bound texture, so the bitmap can be recycled right
		// after.
		GLUtils.texImage2D( GLES20.GL_TEXTURE_2D, 0, polygonBitmap, 0 );					// デバイスのテクスチャに利用
		polygonBitmap.recycle();							// テクスチャでバイトコード変換させるので、ビットマップは使わない
	}

	//[ OpenGL ES 1.0 ] ------------------------------------------------------------------------------------------
	//( Load() )-----------------------------------------------------------------------------------------------------
	public void Load( GL10 gl )
	{
		// Same as the ES 2.0 Load apart from the version recorded and texture calls made through
		// the given GL10.
		mOpenGlEsVersion	= 1;
		if( mTexture != -1 )
		{
			return;
		}

		//[ Make Polygon ] ---------------------------------------------------------------------------------------
		Bitmap polygonBitmap		= Bitmap.createBitmap( 512, 512, Bitmap.Config.ARGB_8888 );
		if( polygonBitmap == null ){
			return;
		}
		Canvas	polygonCanvas	= new Canvas( polygonBitmap );
		Paint	polygonPaint	= new Paint();
		polygonPaint.setColor( Color.rgb( 255, 255, 255 ) );
		polygonCanvas.drawArc( new RectF( 0,0, 512, 512 ), 0, 359, false, polygonPaint  );

		//[ Create Texture ] ---------------------------------------------------------------------------------------
		mGL = gl;
		int[] hTextures = new int[1];
		mGL.glGenTextures( 1, hTextures, 0 );
		mTexture = hTextures[0];
		gl.glBindTexture( GL10.GL_TEXTURE_2D, mTexture );

		// フィルタを指定(テクスチャが拡大縮小表示された時にこのフィルタで処理を行う)
		gl.glTexParameterf( GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,			// 補完タイプ指定(縮小)
				GL10.GL_LINEAR);
		gl.glTexParameterf( GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,			// 補完タイプ指定(拡大)
				GL10.GL_LINEAR);
		// クランプ方法を指定(テクスチャ座標が0.0-1.0の範囲外がどのような仕方でテクスチャ座標演算されるか)
		gl.glTexParameterf( GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S,				// クランプ･モード指定(U方向)
				GL10.GL_CLAMP_TO_EDGE);
		gl.glTexParameterf( GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T,				// クランプ･モード指定(V方向)
				GL10.GL_CLAMP_TO_EDGE);

		GLUtils.texImage2D( GLES20.GL_TEXTURE_2D, 0, polygonBitmap, 0 );					// デバイスのテクスチャに利用
		polygonBitmap.recycle();							// テクスチャでバイトコード変換させるので、ビットマップは使わない
	}

	//( Clear() )-----------------------------------------------------------------------------------------------------
	public void Clear()
	{
		// The delete path follows the last Load: GLES20 for version 2, otherwise the static mGL;
		// with no texture, nothing is deleted.
		if( mOpenGlEsVersion == 2 )
		{
			if( mTexture != -1 ){
				IntBuffer textureBuffer = IntBuffer.wrap( new int[]{ mTexture } );
				GLES20.glDeleteTextures( 1, textureBuffer );
				// Resetting to -1 makes the next Draw build and upload a fresh texture.
				mTexture = -1;
			}
		}
		else
		{
			if( mTexture != -1 ){
				IntBuffer textureBuffer = IntBuffer.wrap( new int[]{ mTexture } );
				mGL.glDeleteTextures( 1, textureBuffer );
				mTexture = -1;
			}
		}
	}

	//( Release() )-----------------------------------------------------------------------------------------------------
	public void Release()
	{
		// After the buffers are set to null, Set and Draw would dereference null, so the object is
		// not reusable after Release.
		Clear();
		mVertexBuffer		= null;
		mTexCoordBuffer		= null;
		mVertexArray		= null;
	}
}

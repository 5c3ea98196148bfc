package com.solmerex.gl2d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Environment;
import android.util.Log;

import com.solmerex.base.IconImageList;
import com.solmerex.wipi.WipiTools;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class Gl2dDraw implements Gl2dDefine{
	/**
	 * Number of lights AddLight will keep; the light arrays hold MAXLIGHT packed triples (x,y,z or
	 * r,g,b), so light i lives at indices 3i..3i+2.
	 */
	public static final int MAXLIGHT = 4;
	/**
	 * Slot indexes into mFBOBuffers: slot 0 holds the framebuffer name and slot 1 the depth
	 * renderbuffer name, with -1 meaning not generated.
	 */
	private final int FRAMEBUFFER = 0;
	private final int DEPTHBUFFER = 1;
	/**
	 * The offscreen target is a fixed 1024×1024, used for the depth storage, both FBO textures and
	 * the pixel mapping in SetClip, ResetClip and DirectScreenShot.
	 */
	private final int FBOWIDTH = 1024;
	private final int FBOHEIGHT = 1024;
	/**
	 * Sizes of the text scratch bitmaps. GetTTFCanvas and GetTTFBuffer scan from the last entry
	 * back to index 1 and take the first that fits, falling back to index 0. A width of 2048 or a
	 * height of 256 counts as fitting anything. Example, a 300×40 string: {128,…} and {256,…} are
	 * too narrow, {512,32} is too short, so {512,64} is chosen.
	 */
	private int[][] mTTFBufferSize = 
		{
			{2048, 256},
			{2048, 128},
			{1024, 256},
			{1024, 128},
			{1024, 64},
			{1024, 32},
			{512, 256},
			{512, 128},
			{512, 64},
			{512, 32},
			{256, 256},
			{256, 128},
			{256, 64},
			{256, 32},
			{128, 256},
			{128, 128},
			{128, 64},
			{128, 32}
		};
	/**
	 * Size last applied by SetFontSize; SetTTF zeroes it so the next SetFontSize re-measures even
	 * at an unchanged size.
	 */
	private int mFontSize;
	/**
	 * Extra pixels DrawText_ adds to every line height on top of font size + 2.
	 */
	private int mDrawTextLineGap;
	/**
	 * One-level undo for ResetFontSize, overwritten on every SetFontSize call, so calling
	 * SetFontSize twice with the same value makes ResetFontSize restore that same value.
	 */
	private int mPrevFontSize;
	/**
	 * ES 1 interface handed in by the surface callbacks; ES 1 paths dereference it directly and
	 * Release nulls it.
	 */
	public GL10 mGL;
	/**
	 * 1 or 2; SetVersion turns any value other than 2 into 1.
	 */
	public int mOpenGlEsVersion = 1;
	/**
	 * mWidth/mHeight are the surface size in pixels from onSurfaceChanged, while the *Base pair is
	 * the logical space all drawing coordinates are given in.
	 */
	public int mWidth;
	public int mWidthBase;
	public int mHeight;
	public int mHeightBase;
	/**
	 * Each state field with a trailing underscore is the copy written by SaveConfig and read back
	 * by RestoreConfig. mAlpha is 0..255 and mA is the same value as 0..1.
	 */
	public int mAlpha = 255;
	public int mAlpha_;
	/**
	 * Scales every draw's opacity on top of mAlpha: alpha = mA × mMaxAlpha / 255, e.g. mA 0.5 with
	 * mMaxAlpha 128 gives about 0.251.
	 */
	public int mMaxAlpha = 255;
	public int mMaxAlpha_;
	/**
	 * The mEnable* flags decide at draw time whether the matching state field takes effect, so an
	 * effect can be suspended without losing its value.
	 */
	public boolean mEnableFlip = true;
	public boolean mEnableFlip_;
	public boolean mEnableColorEffect = true;
	public boolean mEnableColorEffect_;
	public boolean mEnableColorGray = true;
	public boolean mEnableColorGray_;
	public boolean mEnableRotate = true;
	public boolean mEnableRotate_;
	public boolean mEnableColorAdd = true;
	public boolean mEnableColorAdd_;
	public boolean mEnableColorAlpha = true;
	public boolean mEnableColorAlpha_;
	public boolean mEnableColorMultiply = true;
	public boolean mEnableColorMultiply_;
	public boolean mEnableLightLevel = true;
	public boolean mEnableLightLevel_;
	public boolean mEnableTextureSub = true;
	public boolean mEnableTextureSub_;
	/**
	 * onResume sets this false at the same time as it disables GL_TEXTURE_2D on ES 1.
	 */
	public boolean mTexture2dEnabled;
	/**
	 * Current colour as 0..1 components, derived from mRGB by SetColor; shapes use it directly,
	 * and images only through the colour multiply.
	 */
	public float mR = 1f;
	public float mR_;
	public float mG = 1f;
	public float mG_;
	public float mB = 1f;
	public float mB_;
	public float mA = 1f;
	public float mA_;
	/**
	 * Clip rectangle in base units. The viewport is set to cover exactly this area and SetOrth
	 * projects it onto the whole viewport, so anything outside it falls outside the viewport.
	 */
	public float mClipX;
	public float mClipX_;
	public float mClipY;
	public float mClipY_;
	public float mClipW;
	public float mClipW_;
	public float mClipH;
	public float mClipH_;
	
	/**
	 * Pixel rectangle of the surface that the base space maps onto; a zero width or height means
	 * unset, and onSurfaceChanged then fills in the whole surface.
	 */
	public float mScreenX;
	public float mScreenY;
	public float mScreenW;
	public float mScreenH;
	/**
	 * Nonzero mirrors the image about its own hotspot when mEnableFlip is on.
	 */
	public int mFlipH;
	public int mFlipH_;
	public int mFlipV;
	public int mFlipV_;
	/**
	 * Blend mode selector: 1, 2, 3, 4 and 8 pick special factor pairs in the draw methods, and any
	 * other value gives the default ONE / ONE_MINUS_SRC_ALPHA.
	 */
	public int mColorEffect;
	public int mColorEffect_;
	/**
	 * 0..255 weight of the grayscale copy that the ES 1 image path blends over the normal image.
	 */
	public int mColorGray;
	public int mColorGray_;
	/**
	 * Angles in degrees kept in [0,360) by the setters; only values above 0 are applied, so 0
	 * means no rotation.
	 */
	public float mRotateAngle;
	public float mRotateAngle_;
	public float mRotateAngleX;
	public float mRotateAngleX_;
	public float mRotateAngleY;
	public float mRotateAngleY_;
	/**
	 * Position (1..3) at which the Z, X and Y rotations are applied inside DrawImageScale; a value
	 * outside 1..3 means that rotation is never applied.
	 */
	public int mRotateOrder;
	public int mRotateOrder_;
	public int mRotateXOrder;
	public int mRotateXOrder_;
	public int mRotateYOrder;
	public int mRotateYOrder_;
	/**
	 * Additive colour passed unscaled to the ES 2 colour-add vector; SetColorAdd always leaves the
	 * alpha term at 0.
	 */
	public float mR_Add;
	public float mR_Add_;
	public float mG_Add;
	public float mG_Add_;
	public float mB_Add;
	public float mB_Add_;
	public float mA_Add;
	public float mA_Add_;
	/**
	 * Tint colour and 0..255 strength; the _CAC floats are the same values as 0..1 components.
	 */
	public int mColorAlphaColor;
	public int mColorAlphaColor_;
	public int mColorAlpha;
	public int mColorAlpha_;
	public float mR_CAC;
	public float mR_CAC_;
	public float mG_CAC;
	public float mG_CAC_;
	public float mB_CAC;
	public float mB_CAC_;
	public float mA_CAC;
	public float mA_CAC_;
	/**
	 * Packed 0xRRGGBB multiply colour, where 0xFFFFFF means none, with its 0..1 components
	 * alongside; the two forms must be kept in step.
	 */
	public int mColorMultiply;
	public int mColorMultiply_;
	public float mR_Multiply;
	public float mR_Multiply_;
	public float mG_Multiply;
	public float mG_Multiply_;
	public float mB_Multiply;
	public float mB_Multiply_;
	public float mA_Multiply;
	public float mA_Multiply_;
	
	/**
	 * Packed current colour; SetColor never stores 0.
	 */
	public int mRGB;
	public int mRGB_;
	
	/**
	 * Blend factors last sent by this class, compared before each glBlendFunc to skip redundant
	 * calls. Both start at 0, so the first draw always sends its factors; code that calls
	 * glBlendFunc itself must keep these in step.
	 */
	public int mSfactor;
	public int mDfactor;
	/**
	 * Camera angles computed in SetLookAt and subtracted by DrawImageScale when billboarding.
	 */
	public float mCameraAngleX;
	public float mCameraAngleY;
	public float mBlurSize;
	public float mBlurSize_;
	
	/**
	 * Cached advance widths for chars 0..127, where -1 means not yet measured; SetFontSize resets
	 * them all whenever the size changes.
	 */
	private float[] mAsciiWidth = new float[128];
	/**
	 * NUL-terminated scratch copy of the text being laid out; SubText and DrawText_ write
	 * str.length() chars plus a 0, so strings must stay under 10240 chars.
	 */
	private char mDrawText[] = new char[10240];
	/**
	 * Holds the pending run of characters of one line before DrawString renders it; only the
	 * drawing stage (stage 0) writes into it.
	 */
	private char stroneline[] = new char[256];

	/**
	 * One reusable geometry object per primitive type; each draw overwrites its vertices with Set
	 * before Draw.
	 */
	private Gl2dRectangle mRectangle = null;
	private Gl2dCircle mCircle = null;
	private Gl2dLine mLine = null;

	/**
	 * mPaint renders and measures all text; mClearPaint uses CLEAR mode so drawing a rectangle
	 * with it wipes a scratch bitmap to transparent.
	 */
	private Paint mPaint;
	private Paint mClearPaint;
	private Rect mRect1;
	/**
	 * One-element output array for Paint.getTextWidths when measuring a single ASCII char.
	 */
	private float[] mTextWidths;
	/**
	 * Estimated width of one Hangul glyph, and separately one Japanese or other wide glyph, used
	 * instead of measuring each wide character.
	 */
	private float mUnicodeWidth;
	private float mUnicodeWidth_JP;
	/**
	 * Scratch bitmaps paired index by index with canvases drawing into them, one per
	 * mTTFBufferSize entry.
	 */
	private Bitmap[] mTTFBuffer;
	private Canvas[] mTTFCanvas;
	/**
	 * Rendered-string cache of 200 slots, matched by exact string content.
	 */
	private StringImageSet[] mStringImageSetList;
	
	/**
	 * Stores the logical size and fills in defaults; the Paint, mRect1 and mAsciiWidth must exist
	 * before SetFontSize, and the colour vectors before the Set*ColorVector calls near the end.
	 */
	public Gl2dDraw(int widthBase, int heightBase) {
		mOpenGlEsVersion = 1;
		mWidthBase = widthBase;
		mHeightBase = heightBase;
		mAlpha = 255;
		mMaxAlpha = 255;
		mEnableFlip = true;
		mEnableColorEffect = true;
		mEnableColorGray = true;
		mEnableRotate = true;
		mEnableColorAdd = true;
		mEnableColorAlpha = true;
		mEnableColorMultiply = true;
		mEnableLightLevel = true;
		mEnableTextureSub = true;
		mR = 1f;
		mG = 1f;
		mB = 1f;
		mA = 1f;
		mColorMultiply = 0xFFFFFF;
		mR_Multiply = 1f;
		mG_Multiply = 1f;
		mB_Multiply = 1f;
		mA_Multiply = 1f;
		mAsciiWidth = new float[128];
		mDrawText = new char[10240];
		stroneline = new char[256];
		
		if ( mRectangle == null ) {
			mRectangle = new Gl2dRectangle();
		}
		if ( mCircle == null ) {
			mCircle = new Gl2dCircle();
		}
		if ( mLine == null ) {
			mLine = new Gl2dLine();
		}

		// Default order is Z first, then X, then Y.
		SetRotateOrder(1, 2, 3);

		if( mPaint == null ) {
			mPaint = new Paint();
			mPaint.setAntiAlias(true);
		}
		if( mClearPaint == null ) {
			mClearPaint = new Paint();
			mClearPaint.setXfermode( new PorterDuffXfermode( PorterDuff.Mode.CLEAR ) );
		}
		// All 18 scratch bitmaps are allocated up front as ARGB_4444, so text rendering itself
		// never allocates a bitmap.
		if( mTTFBuffer == null ) {
			mTTFBuffer = new Bitmap[mTTFBufferSize.length];
			mTTFCanvas = new Canvas[mTTFBufferSize.length];
			for( int i = 0; i < mTTFBufferSize.length; i++ ) {
				mTTFBuffer[i] = Bitmap.createBitmap( mTTFBufferSize[i][0], mTTFBufferSize[i][1], Bitmap.Config.ARGB_4444 );
				if( mTTFCanvas[i] == null ) {
					mTTFCanvas[i] = new Canvas( mTTFBuffer[i] );
				}
			}
		}
		if( mRect1 == null ) {
			mRect1 = new Rect();
		}
		if( mTextWidths == null ) {
			mTextWidths = new float[1];
		}
		if( mStringImageSetList == null ) {
			mStringImageSetList = new StringImageSet[200];
		}
		// Measures the wide-glyph widths for size 20 with the Paint and mRect1 created above.
		SetFontSize(20);
		//////////////////////////////////////////////////
		mMatrix = new float[16];
		mMatrix2 = new float[16];
		mViewPort = new int[4];
		mProjectionMatrix = new float[16];
		mModelViewMatrix = new float[16];
		mBillboardYMatrix = new float[16];
		mBillboardFullMatrix = new float[16];
		mMVPMatrix = new float[16];
		mColorVector = new float[4];
		mLightPosVector = new float[3 * MAXLIGHT];
		mLightDiffuseVector = new float[3 * MAXLIGHT];
		mLightSpecularVector = new float[3 * MAXLIGHT];
		mLightAmbientVector = new float[3 * MAXLIGHT];
		mLightIntensity = new float[MAXLIGHT];
		mLightCount = 0;
		mCameraPosVector = new float[3];
		mColorAddVector = new float[4];
		mColorAlphaVector = new float[4];
		mOutlineColorVector = new float[4];
		mOuterGlowColorVector = new float[4];
		mShadowColorVector = new float[4];
		mShadowPlane = new float[3][3];
		mMatrixLocal = new float[16];
		mFrustum = new float[6][4];
		// -1 means no shader is selected, as ResetShader also sets.
		mShader = -1;
		mShaderListener = null;
		mBillBoardType = 0;
		mDepthMask = true;
		// Both names start at -1 so EnableFBO knows to generate them.
		mFBOBuffers = new int[2];
		for(int i=0;i<mFBOBuffers.length;i++) {
			mFBOBuffers[i] = -1;
		}
		mFBOImage = new Gl2dImage();
		mFBOImageSub = new Gl2dImage();
		// Default outline, outer-glow and shadow colours, stored premultiplied by their alpha.
		SetOutlineColorVector(0f, 0f, 0f, 1.0f);
		SetOuterGlowColorVector(0.5f, 0.5f, 0.5f, 0.5f);
		SetShadowColorVector(0f, 0f, 0f, 0.5f);
		SetShadowPlane(1.0f);
	}
	
	/**
	 * Runs when a new GL surface exists. SetGL must come first because the ES 1 branch of SetOrth
	 * uses mGL. Clear then drops the string textures and FBO names tied to the old context. Both
	 * paths set the same defaults: front-face culling, depth test with LEQUAL, and blending with
	 * ONE / ONE_MINUS_SRC_ALPHA, which expects colours premultiplied by alpha.
	 */
	public void onSurfaceCreated(GL10 gl, EGLConfig config, boolean textureDelete) {
		SetGL(gl);
		Clear();
		SetOrth(); 
		if(mOpenGlEsVersion == 2) {
            Gl3dShader.onSurfaceCreated(textureDelete);
            //version 2 shading 기본으로 세팅해 준다.
            GLES20.glEnable(GLES20.GL_CULL_FACE);
			GLES20.glCullFace(GLES20.GL_FRONT);
	        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
	        GLES20.glDepthFunc(GLES20.GL_LEQUAL);
	        GLES20.glEnable(GLES20.GL_BLEND);  
	        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        }
		else    { 
			gl.glEnable(GL10.GL_CULL_FACE); 
			gl.glCullFace(GL10.GL_FRONT); 		
			gl.glShadeModel(GL10.GL_FLAT);
			gl.glEnable(GL10.GL_DEPTH_TEST);
			gl.glDepthFunc(GL10.GL_LEQUAL);
			gl.glEnable(GL10.GL_BLEND);
			gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
			// On ES 1 the vertex and texture-coordinate arrays are enabled once here for the
			// context rather than per draw.
			gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		}
		
	}

	/**
	 * Records the new surface size and rescales any existing screen rectangle in proportion, e.g.
	 * going from 800 to 1600 pixels wide turns mScreenX 100 and mScreenW 800 into 200 and 1600. On
	 * the first call, with no screen set yet, the whole surface is used.
	 */
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		SetGL(gl);
		if(mOpenGlEsVersion == 2) {
			Gl3dShader.onSurfaceChanged();
        }
		
		if (mScreenW == 0 || mScreenH == 0) {
			mScreenX = 0;
			mScreenY = 0;
			mScreenW = width;
			mScreenH = height;
		} else {
			float screenX = mScreenX,
					screenY = mScreenY,
					screenW = mScreenW,
					screenH = mScreenH;
			
			mScreenX = (screenX * (float) width) / (float) mWidth;
			mScreenY = (screenY * (float) height) / (float) mHeight;
			mScreenW = (screenW * (float) width) / (float) mWidth;
			mScreenH = (screenH * (float) height) / (float) mHeight;
		}

		// mWidth/mHeight must be updated before ResetClip because the viewport is computed from
		// them.
		mWidth = width;
		mHeight = height;
		ResetClip();
		
		// Screenshot buffers hold at least 1024×1024 pixels so a full FBO read also fits. They are
		// reallocated only when too small and never shrunk, e.g. 720×1280 = 921600 is raised to
		// 1048576 pixels, a 4194304-byte array.
		int screenSize = mWidth * mHeight;
		if (screenSize < 1024 * 1024) {
			screenSize = 1024 * 1024;
		}
		
		if (mScreenShotByteArray != null && mScreenShotByteArray.length < screenSize * 4) {
			mScreenShotByteArray = null;
		}
		if (mScreenShotIntArray != null && mScreenShotIntArray.length < screenSize) {
			mScreenShotIntArray = null;
		}
		if (mScreenShotByteBuffer != null && mScreenShotByteBuffer.capacity() < screenSize * 4) {
			mScreenShotByteBuffer = null;
		}
		
		if( mScreenShotByteArray == null ) {
			mScreenShotByteArray = new byte[screenSize * 4];
		}
		if( mScreenShotIntArray == null ) {
			mScreenShotIntArray = new int[screenSize];
		}
		if( mScreenShotByteBuffer == null ) {
			mScreenShotByteBuffer =
				ByteBuffer.allocateDirect(screenSize * 4).order(ByteOrder.nativeOrder());
		}
	}

	/**
	 * Clears colour, depth and stencil at the start of a frame, using the clear colour and alpha
	 * 0.
	 */
	public void onDrawFrame(GL10 gl) {
		if(mOpenGlEsVersion == 2) {
            GLES20.glClearColor(mClearColorR, mClearColorG, mClearColorB, 0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT);
        }
		else    { 
			SetGL(gl);
            GLES20.glClearColor(mClearColorR, mClearColorG, mClearColorB, 0f);
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT | GL10.GL_STENCIL_BUFFER_BIT);
		}
	}

	private int mPause;
	/**
	 * While mPause is 1, every draw method returns before touching GL.
	 */
	public void onPause() {
		mPause = 1;
	}
	public void onResume() {
		mPause = 0;
		// On ES 1, texturing is switched off again on resume and mTexture2dEnabled is reset to
		// match.
		if(mOpenGlEsVersion != 2)	{
			if(mGL != null) {
				mTexture2dEnabled = false;
				mGL.glDisable(GL10.GL_TEXTURE_2D);
			}
		}
	}
	
	public void SetVersion(int version) {
		if(version == 2)	{
			mOpenGlEsVersion = version;
		}
		else	{
			mOpenGlEsVersion = 1;
		}
	}

	/**
	 * Frees GL-side objects of the current context but keeps the Java objects, so drawing can
	 * continue after a new surface; Release is the full teardown.
	 */
	public void Clear() {
		if (mCircle != null) {
			mCircle.Clear();
		}
		if (mFBOImage!= null) {
			mFBOImage.Clear();	
		}
		if (mFBOImageSub != null) {
			mFBOImageSub.Clear();
		}
		if (mStringImageSetList != null) {
			for(int i = 0; i < mStringImageSetList.length; i++) {
				if( mStringImageSetList[i] != null ) {
					mStringImageSetList[i].Release();
					mStringImageSetList[i] = null;
				}
			}
		}
		// FBO names go back to -1 so the next EnableFBO regenerates them instead of binding
		// deleted names.
		if (mFBOBuffers!= null) {
			if(mFBOBuffers[FRAMEBUFFER] != -1) {
				GLES20.glDeleteFramebuffers(1, mFBOBuffers, FRAMEBUFFER);
				mFBOBuffers[FRAMEBUFFER] = -1;
			}
			if(mFBOBuffers[DEPTHBUFFER] != -1) {
				GLES20.glDeleteRenderbuffers(1, mFBOBuffers, DEPTHBUFFER);
				mFBOBuffers[DEPTHBUFFER] = -1;
			}
		}
	}
	
	/**
	 * Full teardown: marks the instance released, recycles the bitmaps and nulls the buffers.
	 * Afterwards, ES 2 calls that reach the nulled arrays throw NullPointerException, while ES 1
	 * draw calls return early because mGL is null.
	 */
	public void Release() {
		mIsReleased = true;
		mGL = null;
		mAsciiWidth = null;
		mDrawText = null;
		stroneline = null;
		if( mRectangle != null ) {
			mRectangle.Release();
			mRectangle = null;
		}
		if( mCircle != null ) {
			mCircle.Release();
			mCircle = null;
		}
		if( mLine != null ) {
			mLine.Release();
			mLine = null;
		}
		if( mTTFBuffer != null ) {
			for(int i = 0; i < mTTFBuffer.length; i++) {
				mTTFBuffer[i].recycle();
				mTTFBuffer[i] = null;
			}
			mTTFBuffer = null;
		}
		mTTFCanvas = null;
		mPaint = null;
		mClearPaint = null;
		mRect1 = null;
		mTextWidths = null;
		if( mStringImageSetList != null ) {
			for(int i = 0; i < mStringImageSetList.length; i++) {
				if( mStringImageSetList[i] != null ) {
					mStringImageSetList[i].Release();
					mStringImageSetList[i] = null;
				}
			}
			mStringImageSetList = null;
		}
		if( mBackupScreen != null ) {
			mBackupScreen.Release();
			mBackupScreen = null;
		}
		
		mMatrix = null;
		mMatrix2 = null;
		mViewPort = null;
		mProjectionMatrix = null;
		mModelViewMatrix = null;
		mBillboardYMatrix = null;
		mBillboardFullMatrix = null;
		mMVPMatrix = null;
		mColorVector = null;
		mLightPosVector = null;
		mLightDiffuseVector = null;
		mLightSpecularVector = null;
		mLightAmbientVector = null;
		mLightIntensity = null;
		mCameraPosVector = null;
		mColorAddVector = null;
		mColorAlphaVector = null;
		mOutlineColorVector = null;
		mOuterGlowColorVector = null;
		mShadowColorVector = null;
		mShadowPlane = null;
		mMatrixLocal = null;
		mFrustum = null;
		if (mFBOBuffers!= null) {
			if(mFBOBuffers[FRAMEBUFFER] != -1) {
				GLES20.glDeleteFramebuffers(1, mFBOBuffers, FRAMEBUFFER);
				mFBOBuffers[FRAMEBUFFER] = -1;
			}
			if(mFBOBuffers[DEPTHBUFFER] != -1) {
				GLES20.glDeleteRenderbuffers(1, mFBOBuffers, DEPTHBUFFER);
				mFBOBuffers[DEPTHBUFFER] = -1;
			}
			mFBOBuffers = null;
		}
		if (mFBOImage!= null) {
			mFBOImage.Release();	
			mFBOImage = null;
		}
		if (mFBOImageSub != null) {
			mFBOImageSub.Release();
			mFBOImageSub = null;
		}
		mScreenShotByteArray = null;
		mScreenShotIntArray = null;
		mScreenShotByteBuffer = null;
		if( mScreenShotBitmap != null ) {
			mScreenShotBitmap.recycle();
			mScreenShotBitmap = null;
		}
		mScreenShotPath = null;
	}
	
	/**
	 * Flush submits queued commands; Finish below blocks until they have all completed.
	 */
	public void Flush() {
		if (mOpenGlEsVersion == 2) {
			GLES20.glFlush();
		} else {
			mGL.glFlush();
		}
	}
	
	public void Finish() {
		if (mOpenGlEsVersion == 2) {
			GLES20.glFinish();
		} else {
			mGL.glFinish();
		}
	}
	
	public int GetWidthBase() {
		return mWidthBase;
	}
	public int GetHeightBase() {
		return mHeightBase;
	}
	public int GetWidth() {
		return mWidth;
	}
	public int GetHeight() {
		return mHeight;
	}
	
	public void SetGL(GL10 gl) {
		mGL = gl;
	}
	public GL10 GetGL() {
		return mGL;
	}
	
	/**
	 * Loads a typeface from the app assets. Zeroing mFontSize forces SetFontSize(20) to re-measure
	 * with the new face. This also resets the size to 20 and leaves mPrevFontSize at 0.
	 */
	public void SetTTF(String path, Context context) {
		Typeface face = Typeface.createFromAsset(context.getAssets(), path);
		mPaint.setTypeface(face);
		mFontSize = 0;
		SetFontSize(20);
	}
	public void SetTTF(Typeface face) {
		mPaint.setTypeface(face);
		mFontSize = 0;
		SetFontSize(20);
	}
	/**
	 * Only a change of size re-measures: the wide-glyph widths are averages over the sample
	 * strings (bounds width divided by 14 Hangul or 15 Japanese glyphs, e.g. 280 px / 14 = 20 px),
	 * and the ASCII cache is reset to -1.
	 */
	public void SetFontSize(int size) {
		mPrevFontSize = mFontSize;
		if( mPrevFontSize != size ) {
			mFontSize = size;
			mPaint.setTextSize(mFontSize);
			mPaint.getTextBounds("가나다라마바사아자차카타파하", 0, 14, mRect1);
			mUnicodeWidth = ( (float)( mRect1.right - mRect1.left ) / 14 );
			mPaint.getTextBounds("にほんご日本語ひらがなカタカナ", 0, 15, mRect1);
			mUnicodeWidth_JP = ( (float)( mRect1.right - mRect1.left ) / 15 );
			for(int i=0; i<mAsciiWidth.length; i++) 
				mAsciiWidth[i] = -1;
		}
	}
	public void ResetFontSize() {
		SetFontSize(mPrevFontSize);
	}
	
	public void SetDrawTextLineGap( int gap )	{
		mDrawTextLineGap = gap;	
	}
	
	/**
	 * These enable switches take effect on the next draw call; the stored effect values are
	 * untouched.
	 */
	public void EnableFlip(boolean enable) {
		mEnableFlip = enable;
	}
	public void EnableColorEffect(boolean enable) {
		mEnableColorEffect = enable;
	}
	public void EnableColorGray(boolean enable) {
		mEnableColorGray = enable;
	}
	public void EnableRotate(boolean enable) {
		mEnableRotate = enable;
	}
	public void EnableColorAdd(boolean enable) {
		mEnableColorAdd = enable;
	}
	public void EnableColorAlpha(boolean enable) {
		mEnableColorAlpha = enable;
	}
	public void EnableColorMultiply(boolean enable) {
		mEnableColorMultiply = enable;
	}
	public void EnableLightLevel(boolean enable) {
		mEnableLightLevel = enable;
	}
	public void EnableTextureSub(boolean enable) {
		mEnableTextureSub = enable;
	}

	/**
	 * Stores the clip in base units and sets the viewport to cover it. GL's viewport origin is
	 * bottom-left, hence the y flip. Example, 480×800 base, 720×1200 screen at 0,0,
	 * SetClip(0,100,480,200): h = 200×1.5 = 300, y = 1200 − (150 + 300) = 750, viewport
	 * (0,750,720,300). In FBO mode the screen rectangle is first rescaled to the 1024×1024 target.
	 */
	public void SetClip(float x, float y, float w, float h) {
		mClipX = x;
		mClipY = y;
		mClipW = w;
		mClipH = h;
		
		if( mFBOEnable ) {
			float screenX = mScreenX * (float)FBOWIDTH;
			float screenY = mScreenY * (float)FBOHEIGHT;
			float screenW = mScreenW * (float)FBOWIDTH / (float)mWidth;
			float screenH = mScreenH * (float)FBOHEIGHT / (float)mHeight;
			h = h * screenH / (float)mHeightBase;
			mViewPort[0] = (int)( ( x * screenW / (float)mWidthBase ) + ( screenX / (float)mWidth ) );
			mViewPort[1] = (int)( FBOHEIGHT - ( ( y * screenH / (float)mHeightBase ) + h ) - ( screenY / (float)mHeight ) );
			mViewPort[2] = (int)(w * screenW / (float)mWidthBase);
			mViewPort[3] = (int)h;
		}
		else {
			h = h * mScreenH / (float)mHeightBase;
			mViewPort[0] = (int)( ( x * mScreenW / (float)mWidthBase ) + mScreenX );
			mViewPort[1] = (int)( mHeight - ( ( y * mScreenH / (float)mHeightBase ) + h ) - mScreenY );
			mViewPort[2] = (int)(w * mScreenW / (float)mWidthBase);
			mViewPort[3] = (int)h;
		}
		if( mOpenGlEsVersion == 2 ) {
			GLES20.glViewport(mViewPort[0], mViewPort[1], mViewPort[2], mViewPort[3]);
		}
		else {
			mGL.glViewport(mViewPort[0], mViewPort[1], mViewPort[2], mViewPort[3]);
		}
		// In orthographic mode the projection is rebuilt over the new clip rectangle so it fills
		// the viewport; perspective mode keeps its projection.
		if( mProjection == 1 ) {
			SetOrth();
		}
	}
	/**
	 * Narrows the current clip to its overlap with the given rectangle, clamping negative sizes to
	 * 0, which makes draw calls return early. Example, clip 0,0,480,800 with (-20,700,100,200):
	 * left 0, top 700, w 80, h 200 − 100 = 100, giving (0,700,80,100).
	 */
	public void IntersectClip(float x, float y, float w, float h) {
		float left, right, top, bottom;
		if( x > mClipX ) left = x; else left = mClipX;
		if( y > mClipY ) top = y; else top = mClipY;
		w -= (left - x);
		h -= (top - y);
		right = left + w - (mClipX + mClipW);
		if( right > 0 ) w -= right;
		bottom = top + h - (mClipY + mClipH);
		if( bottom > 0 ) h -= bottom;
		if( w < 0 ) w = 0;
		if( h < 0 ) h = 0;
		SetClip(left, top, w, h);
	}
	/**
	 * Makes later image draws rotate by rotate degrees and scale about the base-space point (x,
	 * y); while set, DrawImageScale skips its off-clip rejection because the transform can move an
	 * image into view.
	 */
	public void SetHotspot(float x, float y, float rotate, float scaleX, float scaleY) {
		mEnableHotspot = true;
		mHotspotX = x;
		mHotspotY = y;
		mHotspotRotateAngle = rotate;
		mHotspotScaleX = scaleX;
		mHotspotScaleY = scaleY;
	}
	public void ResetHotspot() {
		mEnableHotspot = false;
	}
	/**
	 * These effect setters only store parameters for the draw path to read; each Reset sets the
	 * size back to 0 and leaves any cycle value as it is.
	 */
	public void SetBlur(float size) {
		mBlurSize = size;
	}
	public void ResetBlur() {
		mBlurSize = 0f;
	}
	public void SetShockwave(float size, float centerX, float centerY) {
		mShockwaveSize = size;
		mShockwaveCenterX = centerX;
		mShockwaveCenterY = centerY;
	}
	public void ResetShockwave() {
		mShockwaveSize = 0f;
	}
	/**
	 * Both angles are reduced into [0,360); Java's % keeps the sign of the left operand, hence the
	 * +360, e.g. -30 becomes 330 and 370 becomes 10.
	 */
	public void SetClipAngle(float start, float end) {
		mClipAngleEnd = end;
		mClipAngleStart = start % 360f;
		if( mClipAngleStart < 0f ) {
			mClipAngleStart += 360f;
		}
		mClipAngleEnd = end % 360f;
		if( mClipAngleEnd < 0f ) {
			mClipAngleEnd += 360f;
		}
	}
	public void ResetClipAngle() {
		mClipAngleStart = mClipAngleEnd = 0f;
	}
	public void SetHeatShimmer(float size, float cycle) {
		mHeatShimmerSize = size;
		mHeatShimmerCycle = cycle;
	}
	public void ResetHeatShimmer() {
		mHeatShimmerSize = 0f;
	}
	public void SetRipple(float size, float cycle) {
		mRippleSize = size;
		mRippleCycle = cycle;
	}
	public void ResetRipple() {
		mRippleSize = 0f;
	}
	
	
	
	/**
	 * Clip becomes the whole base area and the viewport the whole screen rectangle. In FBO mode
	 * the screen rectangle is rescaled to 1024×1024, so with a full 720-wide screen the viewport
	 * becomes 0,0,1024,1024.
	 */
	public void ResetClip() {
		mClipX = 0f;
		mClipY = 0f;
		mClipW = mWidthBase;
		mClipH = mHeightBase;
		
		if( mFBOEnable ) {
			float screenX = mScreenX * (float)FBOWIDTH;
			float screenY = mScreenY * (float)FBOHEIGHT;
			float screenW = mScreenW * (float)FBOWIDTH / (float)mWidth;
			float screenH = mScreenH * (float)FBOHEIGHT / (float)mHeight;
			mViewPort[0] = (int)( screenX / (float)mWidth );
			mViewPort[1] = (int)( FBOHEIGHT - ( ( screenY / (float)mHeight ) + screenH ) );
			mViewPort[2] = (int)screenW;
			mViewPort[3] = (int)screenH;
		}
		else {
			mViewPort[0] = (int)mScreenX;
			mViewPort[1] = (int)( mHeight - ( mScreenY + mScreenH ) );
			mViewPort[2] = (int)mScreenW;
			mViewPort[3] = (int)mScreenH;
		}
		if( mOpenGlEsVersion == 2 ) {
			GLES20.glViewport(mViewPort[0], mViewPort[1], mViewPort[2], mViewPort[3]);
		}
		else {
			mGL.glViewport(mViewPort[0], mViewPort[1], mViewPort[2], mViewPort[3]);
		}
		if( mProjection == 1 ) {
			SetOrth();
		}
	}
	/**
	 * Re-applies the current clip so the new screen rectangle takes effect immediately.
	 */
	public void SetScreen(float x, float y, float w, float h) {
		mScreenX = x;
		mScreenY = y;
		mScreenW = w;
		mScreenH = h;
		SetClip(mClipX, mClipY, mClipW, mClipH);
	}
	
	// 1 : 직교 투영, 2 : 원근 투영
	public int mProjection;
	/**
	 * Sets an orthographic projection over the clip rectangle with the y axis reversed: bottom =
	 * mHeightBase − (clipY + h) and top = mHeightBase − clipY. Draw calls turn a base y into
	 * mHeightBase − y, so y grows downwards in base space. Example, mHeightBase 800 and clip y
	 * 100, h 200: bottom 500, top 700, and base y 100 maps to 700, the top edge. A zero clip size
	 * is replaced by 1 to keep the matrix valid, and depth testing is turned off.
	 */
	public void SetOrth() {
		float w, h;
		if(mOpenGlEsVersion == 2)	{
	        mProjection = 1;
			GLES20.glDisable(GLES20.GL_DEPTH_TEST);
	        //투영매트릭스 설정한다.
			w = (mClipW > 0) ? (mClipW) : 1;
			h = (mClipH > 0) ? (mClipH) : 1;
	        Matrix.orthoM(mProjectionMatrix, 0, mClipX, mClipX+w, mHeightBase-(h+mClipY), mHeightBase-mClipY, -10000, 10000);
			//모델-뷰 매트릭스 설정한다.
	        Matrix.setIdentityM(mModelViewMatrix, 0);
	        //모델-뷰 행렬을 투영 행렬에 곱해 mvp 행렬을 구한다.
	        Matrix.multiplyMM(mMVPMatrix, 0, mProjectionMatrix, 0, mModelViewMatrix, 0);
	        // Also refreshes the frustum planes from the new projection and identity model-view.
	        GLU.GetFrustum(mFrustum, mProjectionMatrix, mModelViewMatrix);
        }
		else	{
	        mProjection = 1;
			mGL.glDisable(GL10.GL_DEPTH_TEST);
			w = (mClipW > 0) ? (mClipW) : 1;
			h = (mClipH > 0) ? (mClipH) : 1;
			mGL.glMatrixMode(GL10.GL_PROJECTION);
			mGL.glLoadIdentity();
			mGL.glOrthof(mClipX, mClipX+w, mHeightBase-(h+mClipY), 
					mHeightBase-mClipY, -10000f, 10000f);
			mGL.glMatrixMode(GL10.GL_MODELVIEW);
			mGL.glLoadIdentity();
		}
	}
	/**
	 * Uses a 25° vertical field of view.
	 */
	public void SetPers(boolean depthTest, float near, float far) {
		SetPers(depthTest, near, far, 25);
	}
	/**
	 * Sets a perspective projection with the surface's pixel aspect ratio, not the clip's. ES 2
	 * builds it from top = near·tan(fov/2), e.g. near 1, fov 25 gives 0.2217, and with 720/1280
	 * aspect right = 0.1247. ES 2 keeps the current model-view matrix, while ES 1 loads identity,
	 * so SetLookAt should follow this call.
	 */
	public void SetPers(boolean depthTest, float near, float far, float viewingAngle) {
		if(mOpenGlEsVersion == 2) {
			mProjection = 2;
			if(depthTest)	{
		        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
			}
			else	{
				GLES20.glDisable(GLES20.GL_DEPTH_TEST);
			}
	        //투영매트릭스 설정한다.
			float ratio = (float) mWidth / mHeight;
		    float top = (float)(near * Math.tan(viewingAngle * (Math.PI / 180.0) / 2.0));
		    float right = ratio * top;
	        Matrix.frustumM(mProjectionMatrix, 0, -right, right, -top, top, near, far);
	        Matrix.multiplyMM(mMVPMatrix, 0, mProjectionMatrix, 0, mModelViewMatrix, 0);
	        GLU.GetFrustum(mFrustum, mProjectionMatrix, mModelViewMatrix);
        }
		else	{
			mProjection = 2;
			if(depthTest)	{
				mGL.glEnable(GL10.GL_DEPTH_TEST);
			}
			else	{
				mGL.glDisable(GL10.GL_DEPTH_TEST);
			}
	        mGL.glMatrixMode(GL10.GL_PROJECTION);
			mGL.glLoadIdentity();
			GLU.gluPerspective(mGL, viewingAngle, (float) mWidth / mHeight, near, far);
			mGL.glMatrixMode(GL10.GL_MODELVIEW);
			mGL.glLoadIdentity();
		}
	}
	/**
	 * Stores camera angles from WipiTools.GetAngle360 for billboarding, plus the eye position. On
	 * ES 2 the order matters: the model-view is rebuilt, then the MVP, the frustum and the
	 * billboard matrices, which all read it. ES 1 also mirrors the look-at into mModelViewMatrix
	 * so the billboard matrices can be built.
	 */
	public void SetLookAt(float eyex, float eyey, float eyez, float centerx, float centery, float centerz, float upx, float upy, float upz) {
    	mCameraAngleY = WipiTools.GetAngle360(eyex, eyez, centerx, centerz);
    	mCameraAngleX = WipiTools.GetAngle360(-eyey, eyez, -centery, centerz);
		SetCameraPosVector(eyex, eyey, eyez);
		if(mOpenGlEsVersion == 2) {
	        Matrix.setLookAtM(mModelViewMatrix, 0, eyex, eyey, eyez, centerx, centery, centerz, upx, upy, upz);
	        Matrix.multiplyMM(mMVPMatrix, 0, mProjectionMatrix, 0, mModelViewMatrix, 0);
	        GLU.GetFrustum(mFrustum, mProjectionMatrix, mModelViewMatrix);
	        MakeBillboardMatrix();
        }
		else	{
			GLU.gluLookAt(mGL, eyex, eyey, eyez, centerx, centery, centerz, upx, upy, upz);
			Matrix.setLookAtM(mModelViewMatrix, 0, eyex, eyey, eyez, centerx, centery, centerz, upx, upy, upz);
			MakeBillboardMatrix();
		}
	}
	
	////////////////////////////////////////////////////////////////////////////////////
	// 숫자 이미지 그리기
	////////////////////////////////////////////////////////////////////////////////////
	
	public int GetImageNumberWidth(int num, Gl2dImage numImg[], int drawScale) {
		if( numImg == null ) return 0;
		if(mOpenGlEsVersion == 2) {
			for(int i = 0; i < numImg.length; i++ ) {
				if(numImg[i].mTexture == -1 ) {
					numImg[i].Load();
				}
			}
		}
		else	{
			for(int i = 0; i < numImg.length; i++ ) {
				if(numImg[i].mTexture == -1 ) {
					numImg[i].Load(mGL);
				}
			}
		}
		int size = Math.abs(num);
		int w = 0;
		if( size == 0 ) {
			w += numImg[0].mWidth * drawScale / 100f;
		}
		else while( size > 0 ) {
			w += numImg[size%10].mWidth * drawScale / 100f;
			size = size/10;
		}
		return w;
	}
	/**
	 * Returns the unscaled height of digit image 0; num and drawScale do not change the result.
	 */
	public float GetImageNumberHeight(int num, Gl2dImage numImg[], int drawScale) {
		if( numImg == null ) return 0;
		if(mOpenGlEsVersion == 2) {
			if(numImg[0].mTexture == -1 ) {
				numImg[0].Load();
			}
		}
		else	{
			if(numImg[0].mTexture == -1 ) {
				numImg[0].Load(mGL);
			}
		}
		return numImg[0].mHeight;
	}
	
	public int DrawImageNumber(long num, Gl2dImage numImg[], float x, float y, int align, int drawScale) {
		return DrawImageNumber(num,  numImg, x,y, 0, align, drawScale);
	}
	/**
	 * Draws |num| from the rightmost digit leftwards, each digit with its right edge at x (align 9
	 * includes 8). x is first turned into that right edge: align 0 or 4 means x was the left edge
	 * (x += w), and 0x10 means it was the centre. Vertically, 0x20 centres and 2 treats y as the
	 * bottom. Example, 42 with 20-px digits at x 100: x becomes 140, '2' spans 120..140 and '4'
	 * spans 100..120; returns 40.
	 */
	public int DrawImageNumber(long num, Gl2dImage numImg[], float x, float y, float z, int align, int drawScale) {
		if( numImg == null ) return 0;
		if(mOpenGlEsVersion == 2) {
			for(int i = 0; i < numImg.length; i++ ) {
				// The z depth is set only when a digit texture is first loaded, so later calls
				// with another z do not move already-loaded digits.
				if(numImg[i] != null && numImg[i].mTexture == -1 ) {
					numImg[i].Load();
					numImg[i].SetZ(z);
				}
			}
		}
		else	{
			for(int i = 0; i < numImg.length; i++ ) {
				if(numImg[i] != null && numImg[i].mTexture == -1 ) {
					numImg[i].Load(mGL);
					numImg[i].SetZ(z);
				}
			}
		}
		float w = 0;
		float h = numImg[0].mHeight * (float)drawScale / 100f;
		long size = Math.abs(num);
		if( size == 0 ) {
			w += numImg[0].mWidth * (float)drawScale / 100f;
		}
		else while( size > 0 ) {
			w += numImg[(int)(size%10)].mWidth * (float)drawScale / 100f;
			size = size/10;
		}
		if( ( align & 0x10 ) == 0x10 ) x += w/2f;
		if( ( align & 0x20 ) == 0x20 ) y -= h/2f;
		if( ( align & 4 ) == 4 || align == 0 ) x += w;
		if( ( align & 2 ) == 2 ) y -= h;
		
		// 오른쪽 끝에서부터 한 자리씩 그린다
		int drawW;
		// Recomputed because the width loop above consumed size.
		size = Math.abs(num);
		if( size == 0 ) {
			float pw = numImg[0].mWidth * (float)drawScale / 100f;
			DrawImageScale(numImg[0], x, y, pw, h, 9, 0, 0, 999, 999);
			drawW = (int)pw;
		}
		else {
			drawW = 0;
			while( size > 0 ) {
				int p = (int)(size%10);
				float pw = numImg[p].mWidth * (float)drawScale / 100f;
				DrawImageScale(numImg[p], x, y, pw, h, 9, 0, 0, 999, 999);
				x -= pw;
				size = size/10;
				drawW += (int)pw;
			}
		}
		return drawW;
	}

	////////////////////////////////////////////////////////////////////////////////////
	// 기본루틴들
	////////////////////////////////////////////////////////////////////////////////////

	public void DrawImage(Gl2dImage img, float x, float y, int align) {
		if(mOpenGlEsVersion == 2) {
			if(mPause == 1) return;
			if(mClipW == 0 || mClipH == 0) return;
			if(img==null)	return;
			if(img.mTexture == -1)	{
				img.Load();
			}
			DrawImageScale(img, x, y, img.mWidth, img.mHeight, align, 0, 0, img.mWidth, img.mHeight); 
		}
		else	{	
			if(mPause == 1) return;
			if(mClipW == 0 || mClipH == 0) return;
			if(mGL == null || img==null)	return;
			if(img.mTexture == -1)	{
				img.Load(mGL);
			}
			DrawImageScale(img, x, y, img.mWidth, img.mHeight, align, 0, 0, img.mWidth, img.mHeight); 
		}
	}
	/**
	 * Draws the sub-rectangle of the image at its own pixel size, shrinking the source to the
	 * image bounds, e.g. a 100-wide image with clipX 80 and clipW 50 draws 20 columns.
	 */
	public void DrawImageClip(Gl2dImage img, float x, float y, int align, float clipX, float clipY, float clipW, float clipH) {
		if(mOpenGlEsVersion == 2) {
			if(mPause == 1) return;
			if(mClipW == 0 || mClipH == 0) return;
			if(img==null)	return;
			if(img.mTexture == -1)	{
				img.Load();
			}
			if( clipW > img.mWidth - clipX ) clipW = img.mWidth - clipX;
			if( clipH > img.mHeight - clipY ) clipH = img.mHeight - clipY;
			DrawImageScale(img, x, y, clipW, clipH, align, clipX, clipY, clipW, clipH);
		}
		else	{		
			if(mPause == 1) return;
			if(mClipW == 0 || mClipH == 0) return;
			if(mGL == null || img==null)	return;
			if(img.mTexture == -1)	{
				img.Load(mGL);
			}
			if( clipW > img.mWidth - clipX ) clipW = img.mWidth - clipX;
			if( clipH > img.mHeight - clipY ) clipH = img.mHeight - clipY;
			DrawImageScale(img, x, y, clipW, clipH, align, clipX, clipY, clipW, clipH);
		}
	}
	
	/**
	 * Draws the image stretched onto four arbitrary corners; the corners are set with SetPos only
	 * around this draw, and Set with the image's own size follows it.
	 */
	public void DrawImageArea(Gl2dImage img, float v1x, float v1y, float v2x, float v2y, float v3x, float v3y, float v4x, float v4y) {
		if(mOpenGlEsVersion == 2) {
			if(mPause == 1) return;
			if(mClipW == 0 || mClipH == 0) return;
			if(img==null)	return;
			if(img.mTexture == -1)	{
				img.Load();
			}
			img.SetPos(v1x, v1y, v2x, v2y, v3x, v3y, v4x, v4y);
			DrawImageScale(img, 0, 0, img.mWidth, img.mHeight, 0, 0, 0, img.mWidth, img.mHeight); 
			img.Set(img.mWidth, img.mHeight);
		}
		else	{		
			if(mPause == 1) return;
			if(mClipW == 0 || mClipH == 0) return;
			if(mGL == null || img==null)	return;
			if(img.mTexture == -1)	{
				img.Load(mGL);
			}
			img.SetPos(v1x, v1y, v2x, v2y, v3x, v3y, v4x, v4y);
			DrawImageScale(img, 0, 0, img.mWidth, img.mHeight, 0, 0, 0, img.mWidth, img.mHeight);
			img.Set(img.mWidth, img.mHeight);
		}
	}
	
	
	/**
	 * Uniform scale of the whole image, e.g. 64 px at 1.5 draws 96 px; img must not be null and is
	 * loaded through the ES 1 form of Load.
	 */
	public void DrawImageScale(Gl2dImage img, float x, float y, int align, float scale) {
		if(img.mTexture == -1)	{
			img.Load(mGL);
		}
		DrawImageScale(img, x, y, img.mWidth * scale, img.mHeight * scale, align, 0, 0, img.mWidth, img.mHeight);
	}
	
	/**
	 * Central image draw: rejects empty or invisible work, aligns the destination box, chooses the
	 * blend mode, builds the model transform (position, hotspot, flip, rotation,
	 * source-to-destination scale), sets colours and draws. The rotation angles are saved first
	 * and restored at the end because billboarding rewrites them.
	 */
	public void DrawImageScale(Gl2dImage img, float x, float y, float w, float h, int align, float clipX, float clipY, float clipW, float clipH) {
		float alpha = mA * (float)mMaxAlpha / 255f;
		float rx = mRotateAngleX;
		float ry = mRotateAngleY;
		float rz = mRotateAngle;
		if(mOpenGlEsVersion == 2) {
			if(mPause == 1) return;
			if(mClipW == 0 || mClipH == 0) return;
			if(img==null)	return;
			// Returns on a non-positive destination or source size, and on zero opacity, before
			// any GL state changes.
			if( w <= 0 || h <= 0 ) return;
			if( clipW <= 0 || clipH <= 0 ) return;
			if( alpha == 0 ) return;
			// Ortho mode converts base y into GL's upward axis, e.g. y 100 with mHeightBase 800
			// gives 700; perspective mode only negates y.
			float flipY;
			if(mProjection == 1)	{ 
	        	flipY = mHeightBase - y; 
	        }
	        else	{ 
	        	flipY = -y;
	        }
			if(img.mTexture == -1)	{
				img.Load();
			}
			if( clipW > img.mWidth - clipX ) clipW = img.mWidth - clipX;
			if( clipH > img.mHeight - clipY ) clipH = img.mHeight - clipY;
			// Align bits: 0x10 centres horizontally, 8 right-aligns, 0x20 centres vertically, 2
			// bottom-aligns. The vertical cases add to flipY because the axis is reversed, e.g.
			// 0x20 with h 100 moves flipY from 700 to 750.
			if( ( align & 0x10 ) == 0x10 ) x -= w/2f;
			if( ( align & 0x20 ) == 0x20 ) flipY -= -h/2f;
			if( ( align & 8 ) == 8 ) x -= w;
			if( ( align & 2 ) == 2 ) flipY -= -h;
			
			
			// In ortho mode without a hotspot, a box lying wholly outside the clip rectangle
			// (compared in base units) is skipped; perspective draws are never rejected here.
			if( mProjection == 1 && !mEnableHotspot ) {
				if( x > mClipX + mClipW || x + w < mClipX )
					return;
				if( mHeightBase - flipY > mClipY + mClipH || mHeightBase - flipY  + h < mClipY)
					return;
			}
	
			// Blend factors per effect: default ONE/ONE_MINUS_SRC_ALPHA (over, premultiplied); 1
			// ONE/ONE_MINUS_SRC_COLOR; 2 and 4 DST_COLOR/ONE_MINUS_SRC_ALPHA (scales by the
			// destination); 3 ONE_MINUS_DST_COLOR/ONE; 8 ONE/ONE (adds).
			int sfactor = GLES20.GL_ONE;
			int dfactor = GLES20.GL_ONE_MINUS_SRC_ALPHA;
			if( mEnableColorEffect ) {
				switch( mColorEffect ) {
				case 1:
	                sfactor = GLES20.GL_ONE;
	                dfactor = GLES20.GL_ONE_MINUS_SRC_COLOR;
					break;
				case 2:
	                sfactor = GLES20.GL_DST_COLOR;
	                dfactor = GLES20.GL_ONE_MINUS_SRC_ALPHA;
					break;
				case 3:
	                sfactor = GLES20.GL_ONE_MINUS_DST_COLOR;
	                dfactor = GLES20.GL_ONE;
					break;
				case 4:
	                sfactor = GLES20.GL_DST_COLOR;
	                dfactor = GLES20.GL_ONE_MINUS_SRC_ALPHA;
					break;
				case 8:
	                sfactor = GLES20.GL_ONE;
	                dfactor = GLES20.GL_ONE;
					break;
				}
			}
			if( mSfactor != sfactor || mDfactor != dfactor ) {
				mSfactor = sfactor;
				mDfactor = dfactor;
				GLES20.glBlendFunc(mSfactor, mDfactor);
			}
			// Billboarding switches the rotation order to X, then Y, then Z, and this order stays
			// after the call; only the angles are restored. Type 2 turns the image about Y only,
			// and any other nonzero type about Y and X, by subtracting the camera angles.
			if( mBillBoardType != 0 ) {
				SetRotateOrder(3, 1, 2);
				if( mBillBoardType == 2 ) {
					float cameraAngle = mCameraAngleY;
					if( cameraAngle > 90 && cameraAngle < 270 ) cameraAngle += 360f;
					SetRotateY(mRotateAngleY - cameraAngle);
				}
				else {
					float cameraAngleY = mCameraAngleY;
					float cameraAngleX = mCameraAngleX;
					if( cameraAngleY > 90f && cameraAngleY < 270f ) cameraAngleY = -cameraAngleY;
					if( cameraAngleX > 90f && cameraAngleX < 270f ) cameraAngleX = -cameraAngleX;
					SetRotateY(mRotateAngleY - cameraAngleY);
					SetRotateX(mRotateAngleX - cameraAngleX);
				}
			}
			// Model matrix for this draw starts as a translation to the aligned corner at the
			// image's z.
			Matrix.setIdentityM(mMatrixLocal, 0);
			Matrix.translateM(mMatrixLocal, 0, x, flipY, img.mZ);
			
			// Rotates and scales about the hotspot: translate by the offset from the image origin
			// to the hotspot, e.g. x 100 and hotspot 200 gives hx 100, apply the transform, then
			// translate back. The angle is negated so positive values turn clockwise on screen in
			// the upward-y space.
			if( mEnableHotspot ) {
				float hx;
				float hy;
				if( mProjection == 1 )
					hy = mHeightBase - mHotspotY;
				else
					hy = -mHotspotY;
				hx = mHotspotX - mMatrixLocal[12];
				hy = hy - mMatrixLocal[13];
				Matrix.translateM(mMatrixLocal, 0, hx, hy, 0f);
				if( mHotspotRotateAngle != 0f ) {
					Matrix.rotateM(mMatrixLocal, 0, -mHotspotRotateAngle, 0f, 0f, 1f);
				}
				if( mHotspotScaleX != 1f || mHotspotScaleY != 1f ) {
					Matrix.scaleM(mMatrixLocal, 0, mHotspotScaleX, mHotspotScaleY, 1f);
				}
				Matrix.translateM(mMatrixLocal, 0, -hx, -hy, -0f);
			 }
			// Flip and rotation pivot on the image's own hotspot scaled to the drawn size, e.g.
			// hotspot 32 of a 64-px original drawn 128 wide gives tx 64; ty is negative because
			// base y runs downwards.
			if( ( mEnableRotate && ( mRotateAngle > 0f || mRotateAngleX > 0f || mRotateAngleY > 0f ) ) || 
				( mEnableFlip && ( mFlipH != 0 || mFlipV != 0 ) ) ) {
				float tx = w * img.mHotspotX / img.mWidthOriginal;
				float ty = -h * img.mHotspotY / img.mHeightOriginal;
				
				Matrix.translateM(mMatrixLocal, 0, tx, ty, 0f);
				
				if( mEnableFlip && ( mFlipH != 0 || mFlipV != 0 ) ) {
					Matrix.scaleM(mMatrixLocal, 0, mFlipH!=0?-1f:1f, mFlipV!=0?-1f:1f, 1f);
				}
				if( mEnableRotate ) {
					// Applies the three rotations in the order given by their order fields (1,
					// then 2, then 3).
					for(int order = 1; order <= 3; order++) {
						if( mRotateXOrder == order && mRotateAngleX > 0f ) {
							Matrix.rotateM(mMatrixLocal, 0, mRotateAngleX, 1f, 0f, 0f);
						}
						if( mRotateYOrder == order && mRotateAngleY > 0f ) {
							Matrix.rotateM(mMatrixLocal, 0, mRotateAngleY, 0f, 1f, 0f);
						}
						if( mRotateOrder == order && mRotateAngle > 0f ) {
							Matrix.rotateM(mMatrixLocal, 0, -mRotateAngle, 0f, 0f, 1f);
						}
					}
				}
				Matrix.translateM(mMatrixLocal, 0, -tx, -ty, -0);
			}
	
			// Maps source pixels onto the destination, e.g. a 64-px source drawn 128 wide scales x
			// by 2.
			if( w != clipW || h != clipH )
				Matrix.scaleM(mMatrixLocal, 0, w / clipW, h / clipH, 1f);
			// The image's sub-rectangle is set only for this draw and reset after it.
			if( clipX != 0 || clipY != 0 || clipW != img.mWidth || clipH != img.mHeight )
				img.SetClip(clipX, clipY, clipW, clipH);
	
			// Colours go to the shader premultiplied by alpha: multiply 0x808080 (0.502) at alpha
			// 0.5 gives rgb 0.251 and a 0.5.
			if( mEnableColorMultiply && mColorMultiply != 0xFFFFFF )
				SetColorVector(mR_Multiply, mG_Multiply, mB_Multiply, alpha);
			else
				SetColorVector(1f, 1f, 1f, alpha);
			if( mEnableColorAdd )
				SetColorAddVector(mR_Add, mG_Add, mB_Add, mA_Add);
			else
				SetColorAddVector(0, 0, 0, 0);
			if( mEnableColorAlpha && mColorAlpha != 0 )
				SetColorAlphaVector(mR_CAC, mG_CAC, mB_CAC, mA_CAC);
			else
				SetColorAlphaVector(0, 0, 0, 0);
			
			// A -1 flip scale reverses triangle winding, so culling is turned off for images and
			// stays off after the call.
			GLES20.glDisable(GLES20.GL_CULL_FACE);
	
			if( alpha > 0f )
			img.Draw(this);
			
			if( clipX != 0 || clipY != 0 || clipW != img.mWidth || clipH != img.mHeight )
				img.ResetClip();

		}
		else	{		
			if(mPause == 1) return;
			if(mClipW == 0 || mClipH == 0) return;
			if(mGL == null || img==null)	return;
			if( w <= 0 || h <= 0 ) return;
			if( clipW <= 0 || clipH <= 0 ) return;
			if( alpha == 0 ) return;
			float flipY;
			if(mProjection == 1)	{	
	        	flipY = mHeightBase - y; 
	        }
	        else	{ 
	        	flipY = -y;
	        }
			if(img.mTexture == -1)	{
				img.Load(mGL);
			}
			if( clipW > img.mWidth - clipX ) clipW = img.mWidth - clipX;
			if( clipH > img.mHeight - clipY ) clipH = img.mHeight - clipY;
			if( ( align & 0x10 ) == 0x10 ) x -= w/2f;
			if( ( align & 0x20 ) == 0x20 ) flipY -= -h/2f;
			if( ( align & 8 ) == 8 ) x -= w;
			if( ( align & 2 ) == 2 ) flipY -= -h;
			
			
			if( mProjection == 1 && !mEnableHotspot ) {
				if( x > mClipX + mClipW || x + w < mClipX )
					return;
				if( mHeightBase - flipY > mClipY + mClipH || mHeightBase - flipY  + h < mClipY)
					return;
			}
	
			// ES 1 keeps the caller's model-view intact by pushing here and popping at the end.
			mGL.glPushMatrix();
			int sfactor = GL10.GL_ONE;
			int dfactor = GL10.GL_ONE_MINUS_SRC_ALPHA;
			if( mEnableColorEffect ) {
				switch( mColorEffect ) {
				case 1:
	                sfactor = GL10.GL_ONE;
	                dfactor = GL10.GL_ONE_MINUS_SRC_COLOR;
					break;
				case 2:
	                sfactor = GL10.GL_DST_COLOR;
	                dfactor = GL10.GL_ONE_MINUS_SRC_ALPHA;
					break;
				case 3:
	                sfactor = GL10.GL_ONE_MINUS_DST_COLOR;
	                dfactor = GL10.GL_ONE;
					break;
				case 4:
	                sfactor = GL10.GL_DST_COLOR;
	                dfactor = GL10.GL_ONE_MINUS_SRC_ALPHA;
					break;
				case 8:
	                sfactor = GL10.GL_ONE;
	                dfactor = GL10.GL_ONE;
					break;
				}
			}
			if( mSfactor != sfactor || mDfactor != dfactor ) {
				mSfactor = sfactor;
				mDfactor = dfactor;
				mGL.glBlendFunc(mSfactor, mDfactor);
			}
			if( mBillBoardType != 0 ) {
				SetRotateOrder(3, 1, 2);
				if( mBillBoardType == 2 ) {
					float cameraAngle = mCameraAngleY;
					if( cameraAngle > 90 && cameraAngle < 270 ) cameraAngle = -cameraAngle;
					SetRotateY(mRotateAngleY - cameraAngle);
				}
				else {
					float cameraAngleY = mCameraAngleY;
					float cameraAngleX = mCameraAngleX;
					if( cameraAngleY > 90f && cameraAngleY < 270f ) cameraAngleY = -cameraAngleY;
					if( cameraAngleX > 90f && cameraAngleX < 270f ) cameraAngleX = -cameraAngleX;
					SetRotateY(mRotateAngleY - cameraAngleY);
					SetRotateX(mRotateAngleX - cameraAngleX);
				}
			}
			mGL.glTranslatef(x, flipY, img.mZ);
			if( mEnableHotspot ) {
				float hx;
				float hy;
				if( mProjection == 1 )
					hy = mHeightBase - mHotspotY;
				else
					hy = -mHotspotY;
				hx = mHotspotX - x;
				hy = hy - flipY;
				mGL.glTranslatef(hx, hy, 0f);
				if( mHotspotRotateAngle != 0f ) {
					mGL.glRotatef(-mHotspotRotateAngle, 0f, 0f, 1f);
				}
				if( mHotspotScaleX != 1f || mHotspotScaleY != 1f ) {
					mGL.glScalef(mHotspotScaleX, mHotspotScaleY, 1f);
				}
				mGL.glTranslatef(-hx, -hy, -0f);
			 }
			if( ( mEnableRotate && ( mRotateAngle > 0f || mRotateAngleX > 0f || mRotateAngleY > 0f ) ) || 
				( mEnableFlip && ( mFlipH != 0 || mFlipV != 0 ) ) ) {
				float tx = w * img.mHotspotX / img.mWidthOriginal;
				float ty = -h * img.mHotspotY / img.mHeightOriginal;
				mGL.glTranslatef(tx, ty, 0f);
				if( mEnableFlip && ( mFlipH != 0 || mFlipV != 0 ) ) {
					mGL.glScalef(mFlipH!=0?-1f:1f, mFlipV!=0?-1f:1f, 1f);
				}
				if( mEnableRotate ) {
					for(int order = 1; order <= 3; order++) {				
						if( mRotateXOrder == order && mRotateAngleX > 0f ) {
							mGL.glRotatef(mRotateAngleX, 1f, 0f, 0f);
						}
						if( mRotateYOrder == order && mRotateAngleY > 0f ) {
							mGL.glRotatef(mRotateAngleY, 0f, 1f, 0f);
						}
						if( mRotateOrder == order && mRotateAngle > 0f ) {
							mGL.glRotatef(-mRotateAngle, 0f, 0f, 1f);
						}
					}
				}
				mGL.glTranslatef(-tx, -ty, -0);
			}
	
			if( w != clipW || h != clipH )
				mGL.glScalef(w / clipW, h / clipH, 1f);
			if( clipX != 0 || clipY != 0 || clipW != img.mWidth || clipH != img.mHeight )
				img.SetClip(clipX, clipY, clipW, clipH);
	
			// On ES 1 the tint and gray effects are cross-fades: the plain image is drawn at
			// reduced alpha, then a white mask tinted with the colour (or a grayscale mask) is
			// drawn over it with the rest. Example, alpha 1 and tint 128: image at 127/255 ≈ 0.498
			// and tint at about 0.502.
			float a = alpha;
			if( mEnableColorAlpha && mColorAlpha > 0 )
				a = (255 - mColorAlpha) / 255f * alpha;
			if( mEnableColorGray && mColorGray > 0 )
				a *= (255 - mColorGray) / 255f;
			// glColor4f receives premultiplied values, matching the ONE / ONE_MINUS_SRC_ALPHA
			// blending.
			if( mEnableColorMultiply && mColorMultiply != 0xFFFFFF )
				mGL.glColor4f(mR_Multiply * a, mG_Multiply * a, mB_Multiply * a, a);
			else
				mGL.glColor4f(a, a, a, a);
	
			mGL.glDisable(GL10.GL_CULL_FACE);
	
			if( a > 0f )
			img.Draw(this);
			if( mEnableColorAlpha && mColorAlpha > 0 ) {
				float a2 = mA_CAC * alpha;
				if( mEnableColorMultiply && mColorMultiply != 0xFFFFFF )
					mGL.glColor4f(mR_CAC * a2 * mR_Multiply, mG_CAC * a2 * mG_Multiply, mB_CAC * a2 * mB_Multiply, a2);
				else
					mGL.glColor4f(mR_CAC * a2, mG_CAC * a2, mB_CAC * a2, a2);
				img.DrawMaskWhite(this);
			}
			if( mEnableColorGray && mColorGray > 0 ) {
				float a2 = (float)mColorGray / 255f * alpha;
				if( mEnableColorMultiply && mColorMultiply != 0xFFFFFF )
					mGL.glColor4f(mR_Multiply * a2, mG_Multiply * a2, mB_Multiply * a2, a2);
				else
					mGL.glColor4f(a2, a2, a2, a2);
				img.DrawMaskGrayscale(this);
			}
			
			if( clipX != 0 || clipY != 0 || clipW != img.mWidth || clipH != img.mHeight )
				img.ResetClip();
			mGL.glPopMatrix();
		}
		
		// Restores the angles the billboard step may have changed.
		mRotateAngleX = rx;
		mRotateAngleY = ry;
		mRotateAngle = rz;
	}
	
	public void DrawImageScaleFont(Gl2dImage img, float x, float y, float w, float h, int align, float clipX, float clipY, float clipW, float clipH) {
		DrawImageScale(img, x, y, w, h, align, clipX, clipY, clipW, clipH);
	}
	/**
	 * Picks the smallest scratch canvas that fits, as described at mTTFBufferSize. The canvas is
	 * shared, so its content lasts only until the next uncached string is rendered.
	 */
	public Canvas GetTTFCanvas(int w, int h) {
		for( int i = mTTFBufferSize.length - 1; i > 0; i-- ) {
			if( ( mTTFBufferSize[i][0] >= w || mTTFBufferSize[i][0] >= 2048 ) &&
				( mTTFBufferSize[i][1] >= h || mTTFBufferSize[i][1] >= 256 ) )
				return mTTFCanvas[i];
		}
		return mTTFCanvas[0];
	}
	public Bitmap GetTTFBuffer(int w, int h) {
		for( int i = mTTFBufferSize.length - 1; i > 0; i-- ) {
			if( ( mTTFBufferSize[i][0] >= w || mTTFBufferSize[i][0] >= 2048 ) &&
				( mTTFBufferSize[i][1] >= h || mTTFBufferSize[i][1] >= 256 ) )
				return mTTFBuffer[i];
		}
		return mTTFBuffer[0];
	}
	/**
	 * Draws a single line of text, reusing a cached texture when the same string was rendered at
	 * this font size or larger, e.g. a 200-px entry made at 30 and drawn at 20 is scaled to 133
	 * px. A string cached at a smaller size is released and rendered again. Returns str, or null
	 * when str is null or the text lies outside the clip.
	 */
	public String DrawString(String str, float x, float y, int align) {
		if( str == null ) return null;
		StringImageSet sis = null;
		int size = mStringImageSetList.length;
		int idx = -1;
		for(int i = 0; i < size; i++) {
			if( mStringImageSetList[i] != null && mStringImageSetList[i].mStr.equals(str) ) {
				sis = mStringImageSetList[i];
				idx = i;
				break;
			}
		}
		// Vertical alignment uses the height of a fixed mixed-script sample, so every string
		// aligns to the same line box. Each draw is shifted by its own bounds' top minus the
		// sample's top, which keeps the baseline in place.
		mPaint.getTextBounds("한A韓_", 0, 4, mRect1);
		int refH = mRect1.bottom - mRect1.top;
		int refTop = mRect1.top;
		if( sis != null ) {
			int w, h;
			int fontSize = GetFontSize();
			if( sis.mFontSize >= fontSize ) {
				w = ( sis.mWidth * fontSize / sis.mFontSize );
				h = ( sis.mHeight * fontSize / sis.mFontSize );
				mPaint.getTextBounds(str, 0, str.length(), mRect1);
				if( ( align & 0x10 ) == 0x10 ) x -= (w >> 1);
				if( ( align & 0x20 ) == 0x20 ) y -= (refH >> 1);
				if( ( align & 8 ) == 8 ) x -= w;
				if( ( align & 2 ) == 2 ) y -= refH;
				// Text colour comes from multiplying mRGB into the colour multiply. Afterwards the
				// previous packed value is set back, so the float components are recomputed from
				// that int and precision below 1/255 is lost.
				int cm = this.GetColorMultiply();
				this.AddColorMultiply(mRGB);
				DrawImageScale(sis.mImg, x, y + (mRect1.top - refTop), w, h, 0, 0, 0, sis.mWidth, sis.mHeight);
				this.SetColorMultiply(cm);
				return str;
			}
			// 캐시된 글자가 더 작은 크기로 만들어졌으면 다시 만든다
			mStringImageSetList[idx] = null;
			sis.Release();
		}
		
		int len = str.length();
		mPaint.getTextBounds(str, 0, len, mRect1);
		int tw = mRect1.right - mRect1.left;
		int th = mRect1.bottom - mRect1.top;
		if( ( align & 0x10 ) == 0x10 ) x -= (tw >> 1);
		if( ( align & 0x20 ) == 0x20 ) y -= (refH >> 1);
		if( ( align & 8 ) == 8 ) x -= tw;
		if( ( align & 2 ) == 2 ) y -= refH;
		// When WipiTools.HitCheck reports no overlap with the clip rectangle, the method returns
		// null before rendering and nothing is cached.
		if( !WipiTools.HitCheck(x, y, 0, tw, th, 1, mClipX, mClipY, 0, mClipW, mClipH, 1) ) {
			return null;
		}
			
		// Wipes the whole scratch bitmap and draws the text in white, offset by its bounds so the
		// ink starts at 0,0; white lets the colour multiply tint it.
		Canvas canvas = GetTTFCanvas(tw, th);
		canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), mClearPaint);
		
		mPaint.setColor(Color.WHITE);
		canvas.drawText(str, 0, len, -mRect1.left, -mRect1.top, mPaint);
		
		// The image wraps the shared scratch bitmap, and only its top-left tw×th area is drawn.
		Gl2dImage img = new Gl2dImage( GetTTFBuffer(tw, th), false );
		img.SetHighQuality();
		int cm = this.GetColorMultiply();
		this.AddColorMultiply(mRGB);
		DrawImageScale(img, x, y + (mRect1.top - refTop), tw, th, 0, 0, 0, tw, th);
		this.SetColorMultiply(cm);

		// 빈 칸에 캐시하고, 빈 칸이 없으면 캐시를 비우고 첫 칸에 넣는다
		boolean stored = false;
		for(int i = 0; i < size; i++) {
			if( mStringImageSetList[i] == null ) {
				img.Load();
				mStringImageSetList[i] = new StringImageSet( new String(str), img, tw, th, GetFontSize() );
				stored = true;
				break;
			}
		}
		if( !stored ) {
			for(int i = 0; i < mStringImageSetList.length; i++) {
				if( mStringImageSetList[i] != null ) {
					mStringImageSetList[i].Release();
					mStringImageSetList[i] = null;
				}
			}
			img.Load();
			mStringImageSetList[0] = new StringImageSet( new String(str), img, tw, th, GetFontSize() );
		}
		return str;
	}
	
	/**
	 * The char[] form is NUL-terminated; WipiTools.STRLEN gives its length.
	 */
	public void DrawString(char[] str, float x, float y, int align) {
		DrawString(new String(str, 0, WipiTools.STRLEN(str)), x, y, align);
	}
	
	public int GetFontSize() {
		return (int)mPaint.getTextSize();
	}
	/**
	 * Widths and heights here are ink bounds from getTextBounds, not advances; an empty String
	 * gives 0, while the char[] forms call getTextBounds even when the length is 0.
	 */
	public int GetStringWidth(String str) {
		int len = str.length();
		if( len == 0 ) return 0;
		mPaint.getTextBounds(str, 0, len, mRect1);
		return mRect1.right - mRect1.left;
	}
	public int GetStringWidth(char[] str) {
		mPaint.getTextBounds(str, 0, WipiTools.STRLEN(str), mRect1);
		return mRect1.right - mRect1.left;
	}
	public int GetStringHeight(String str) {
		int len = str.length();
		if( len == 0 ) return 0;
		mPaint.getTextBounds(str, 0, len, mRect1);
		return mRect1.bottom - mRect1.top;
	}
	public int GetStringHeight(char[] str) {
		mPaint.getTextBounds(str, 0, WipiTools.STRLEN(str), mRect1);
		return mRect1.bottom - mRect1.top;
	}
	/**
	 * Returns the part of str between visible positions posStart and posEnd, counting only printed
	 * chars. Markup counts as nothing: '|' with its two digits, \r, \n, '`', '@', and '$' with six
	 * more chars. "$@" and "$#N" count as one. Example, "ab$FF0000cd" with 1..3 returns
	 * "b$FF0000c". Returns null if posStart > posEnd, and the whole string if posEnd is never
	 * reached.
	 */
	public String SubText(String str, int posStart, int posEnd) {
		if( str == null ) return null;
		if( posStart > posEnd ) return null;
		
		int len = str.length();
		int pos = 0, start = 0;
		str.getChars(0, len, mDrawText, 0);
		mDrawText[str.length()] = 0;
		len = WipiTools.STRLEN(mDrawText);
		
		for(int i = 0; i < len; i++) {
			if (pos == posStart) start = i;
			if (pos == posEnd) {
				return new String(mDrawText, start, i - start);
			}
			char ch = mDrawText[i];
			if (ch <= 127)	{
				switch(ch)	{
				// 컨트롤코드
				case '|':	i += 2; continue;
				case '\r':	continue;
				case '\n':	continue;
				case '`':	continue;
				// "$@" skips one extra char, "$#" two, and any other '$' six, matching the codes
				// DrawText_ consumes.
				case '$': {
					if (mDrawText[i + 1] == '@')	{
						pos++;
						i++;
					}
					else if (mDrawText[i + 1] == '#')	{
						pos++;
						i += 2;
					}
					else i += 6;
					continue;
				}
				case '@': continue;
				default:	break;
				}
			}
			pos++;
		}
		return str;
	}
	
	/**
	 * Layout engine for marked-up, wrapped, paged text; stage selects the result: 0 draws, 1 total
	 * height, 2 page count, 3 widest line, 4 last "|NN" icon code. Markup: '|NN' icon code, '`'
	 * page break, '@' forced line break, "$@" literal '@', "$#N" inline icon, "$RRGGBB" colour,
	 * "$z" back to the starting colour. Only lines posStartLine..posEndLine of page scroll are
	 * drawn or counted.
	 */
	public int DrawText_(String str, float x, float y, int align, float width, float height, int scroll, int posStart, int stage, IconImageList iconImageList, int posStartLine, int posEndLine) {
		// Colour at entry, restored by "$z" codes.
		int initialColor = GetColor();
		// Base line height is font size + 2 px.
		int fl = GetFontSize() + 2;

		if (str == null) return -1;
		if (width <= 0) return -1;

		str.getChars(0, str.length(), mDrawText, 0);
		mDrawText[str.length()] = 0;

		int wd, ht;
		// The drawing stage first measures with nested calls, which run with stage ≠ 0 and never
		// recurse further. They rewrite mDrawText with the same string, which is harmless here.
		// align 0x20 centres the whole block in height and 2 bottom-aligns it.
		if (stage == 0)	{
			// 전체 높이 알아내기
			int totalH = GetTextHeight(str, width, height, scroll, posStart, iconImageList, posStartLine, posEndLine);
			// 글자의 가로세로 알아내기
			wd = GetTextWidth(str, width, height, scroll, posStart, iconImageList, 0, 0);
			ht = GetTextHeight(str, width, height, scroll, posStart, iconImageList, 0, 0);
			
			// 상하 센터링
			if ((align & 0x20) == 0x20)
				y += (height - totalH) / 2f;
			if ((align & 2) == 2)
				y = height - totalH + y;
		}
		else	{
			ht = 0;
			wd = 0;
		}

		int strlen = WipiTools.STRLEN(mDrawText);
		int lineH = fl + mDrawTextLineGap;
		// A page break right at posStart is skipped so resuming at a page boundary does not end
		// immediately.
		if (mDrawText[posStart] == '`') posStart++;

		char[] strline = stroneline;
		float drawX = x;
		int p = posStart;
		int line = 0;
		int lineY = 0;
		int linepos = 0;
		int page = 0;
		int iconCode = -1;
		int forceBreak = 0;
		float lineW = 0;
		float segX = 0;
		float maxW = 0;
		// On return at stage 0, p is the index in mDrawText where drawing stopped, with the same
		// meaning as posStart.
		for (; p < strlen; p++) {
			// On the visible page, drawing stops once the test against the clip rectangle's bottom
			// says the line is past it.
			if (page == scroll && line >= posStartLine && line <= posEndLine && stage == 0) {
				if (y - mClipY + lineY > mClipY + mClipH)
					break;
			}
			// When the next line would overflow height, a new page starts; past page scroll,
			// nothing more is needed.
			if (lineY + lineH > height) {
				if (++page > scroll) break;
				lineY = 0;
				lineW = 0;
				segX = 0;
			}
			char ch = mDrawText[p];
			boolean wide = ch > 127;
			// "|NN" gives two decimal digits, e.g. "|07" is 7; the last one seen is the stage 4
			// result.
			if (ch == '|') {
				// |NN : 아이콘 코드
				int tens = (mDrawText[p + 1] - '0') * 10;
				p += 2;
				iconCode = tens + (mDrawText[p] - '0');
				continue;
			}
			// Spaces at the start of a line are dropped, and \r and \n are ignored; lines break
			// only at '@' or at the width limit.
			if ((linepos == 0 && ch == ' ') || ch == '\r' || ch == '\n') {
				continue;
			}
			if (ch == '`') {
				// 페이지 넘김
				if (page == scroll) break;
				page++;
				lineY = 0;
				linepos = 0;
				lineW = 0;
				segX = 0;
				continue;
			}
			// The "$@" case moves p onto the '@' and falls through, so '@' is measured and stored
			// as a normal character rather than a break.
			if (ch == '$') {
				int next = p + 1;
				if (mDrawText[next] == '@') {
					p = next;
				}
				else if (mDrawText[next] == '#') {
					// $#N : 아이콘 이미지
					if (line >= posStartLine && line <= posEndLine && linepos > 0) {
						if (stage == 0)	{
							//중앙정렬 우측정렬에 대한 처리
							if ((align & 0x10) == 0x10)
								drawX = x + (width - wd) / 2f;
							if ((align & 8) == 8)
								drawX += width - wd;
							strline[linepos] = 0;
							if (page == scroll)	{
								DrawString(strline, drawX + segX, y + lineY + (ht - fl) / 2, 0);
							}
							drawX = x;
						}
						linepos = 0;
					}
					// "$#N" takes a single digit N as the icon index. Pending text is flushed
					// first, the icon wraps to a new line if it does not fit or a break is
					// pending, and the line grows to the icon's height.
					p += 2;
					int imgIndex = mDrawText[p] - '0';
					// segX marks where the next text run starts on the line, so text after an icon
					// or a colour change continues at the current line width.
					segX += lineW - segX;
					if (iconImageList != null) {
						int iconw = iconImageList.getWidth(imgIndex);
						int iconh = iconImageList.getHeight(imgIndex);
						float iconwf = iconw;
						if (lineW + iconwf > width || forceBreak == 1) {
							if (page == scroll) {
								if (line >= posStartLine && line <= posEndLine) {
									if (maxW < lineW)
										maxW = lineW;
									lineY += lineH;
								}
								line++;
								lineH = fl + mDrawTextLineGap;
								if (stage == 0) {
									wd = GetTextWidth(str, width, height, scroll, posStart, iconImageList, line, line);
									ht = GetTextHeight(str, width, height, scroll, posStart, iconImageList, line, line);
								}
							}
							linepos = 0;
							if (line > posEndLine) {
								lineW = 0;
								segX = 0;
								break;
							}
							forceBreak = 0;
							lineW = 0;
							segX = 0;
						}
						if (line >= posStartLine && line <= posEndLine && stage == 0) {
							//중앙정렬 우측정렬에 대한 처리
							if ((align & 0x10) == 0x10)
								drawX = x + (width - wd) / 2f;
							if ((align & 8) == 8)
								drawX += width - wd;
							if (page == scroll) {
								// The icon is drawn without the current shader, which is put back
								// right after.
								int shaderTemp = mShader;
								ResetShader();	// Shader로 그려지지 않도록
								// The huge source size is cut to the icon image's own size by
								// DrawImageScale.
								DrawImageScale(iconImageList.getImage(imgIndex), drawX + segX, (ht - iconh) / 2 + (y + lineY), iconwf, iconh, 0, 0, 0, 1E08f, 1E08f);
								SetShader(shaderTemp, mShaderListener);
							}
							drawX = x;
						}
						lineW += iconwf;
						lineH = lineH > iconh ? lineH : iconh;
						segX += lineW - segX;
					}
					continue;
				}
				else {
					// $RRGGBB 면 색 지정, $z 로 시작하면 원래 색으로
					if (line >= posStartLine && line <= posEndLine && linepos > 0) {
						// A colour code ends the current run, so text drawn so far keeps the old
						// colour.
						if (stage == 0)	{
							//중앙정렬 우측정렬에 대한 처리
							if ((align & 0x10) == 0x10)
								drawX = x + (width - wd) / 2f;
							if ((align & 8) == 8)
								drawX += width - wd;
							strline[linepos] = 0;
							if (page == scroll)	{
								DrawString(strline, drawX + segX, y + lineY + (ht - fl) / 2, 0);
							}
							drawX = x;
						}
						linepos = 0;
					}
					// Colour is changed only while drawing. Six hex digits are read, e.g.
					// "$FF8000" gives 0xFF8000, and an all-zero code ends up as 0x000001 through
					// SetColor. "$z" and "$Z" restore the entry colour, but like every code the
					// '$' is followed by six consumed chars.
					if (stage == 0)	{
						if (mDrawText[next] != 'z' && mDrawText[next] != 'Z') {
							int color = 0;
							for (int i = 0; i < 6; i++) {
								char hex = mDrawText[next + i];
								int digit;
								if (hex >= 'a' && hex <= 'f')
									digit = hex - 'a' + 10;
								else if (hex >= 'A' && hex <= 'F')
									digit = hex - 'A' + 10;
								else
									digit = hex - '0';
								color |= digit << (5 - i) * 4;
							}
							SetColor(color);
						} else {
							SetColor(initialColor);
						}
					}
					segX += lineW - segX;
					p += 6;
					continue;
				}
			}
			// Forced break: the char is given zero width so the check below always ends the line.
			if (ch == '@') { //강제줄넘김
				p++;
				forceBreak = 1;
			}
			float cw;
			if (forceBreak == 0) {
				// Wide chars use the pre-measured averages, with the Hangul syllable and jamo
				// ranges using the Hangul width and every other char above 127 the Japanese width;
				// ASCII widths are measured once and cached.
				if (wide) {
					// 한글은 한글 폭, 그 외는 일본어 폭
					cw = (ch >= '\uac00' && ch <= '\ud7a3') || (ch >= '\u1100' && ch <= '\u1159')
							|| (ch >= '\u1161' && ch <= '\u11a2') || (ch >= '\u11a8' && ch <= '\u11f9')
							|| (ch >= '\u3131' && ch <= '\u318e') ? mUnicodeWidth : mUnicodeWidth_JP;
				}
				else {
					if (mAsciiWidth[ch] == -1) {
						mPaint.getTextWidths(mDrawText, p, 1, mTextWidths);
						mAsciiWidth[ch] = mTextWidths[0];
					}
					cw = mAsciiWidth[ch];
				}
			}
			else {
				cw = 0;
			}
			float nextW = lineW + cw;
			// The char fits, so it is added to the pending run; stage 0 copies it into the line
			// buffer.
			if (!(nextW > width) && forceBreak != 1) {
				if (stage == 0)
					strline[linepos] = mDrawText[p];
				linepos++;
				lineW = nextW;
				continue;
			}
			// 자동 줄넘김
			if (line >= posStartLine && line <= posEndLine) {
				// Automatic wrap: flush the run, placed per line with 0x10 to centre or 8 to
				// right-align using that line's own measured width wd.
				if (linepos > 0 && stage == 0) {
					//중앙정렬 우측정렬에 대한 처리
					if ((align & 0x10) == 0x10)
						drawX = x + (width - wd) / 2f;
					if ((align & 8) == 8)
						drawX += width - wd;
					strline[linepos] = 0;
					if (page == scroll)	{
						// The run is centred vertically in a line that may be taller than the
						// text, e.g. ht 40 from an icon and fl 22 gives a 9-px offset.
						DrawString(strline, drawX + segX, y + lineY + (ht - fl) / 2, 0);
					}
					drawX = x;
				}
				if (maxW < lineW)
					maxW = lineW;
				lineY += lineH;
			}
			// Each new line is measured alone (startLine = endLine = line) to get its width and
			// height for alignment, which costs two extra layout passes per line.
			line++;
			lineH = fl + mDrawTextLineGap;
			if (stage == 0) {
				wd = GetTextWidth(str, width, height, scroll, posStart, iconImageList, line, line);
				ht = GetTextHeight(str, width, height, scroll, posStart, iconImageList, line, line);
			}
			// p-- makes the loop handle the char that did not fit again, as the first char of the
			// next line.
			if (line <= posEndLine) {
				p--;
				linepos = 0;
				forceBreak = 0;
				lineW = 0;
				segX = 0;
				continue;
			}
			linepos = 0;
			lineW = 0;
			segX = 0;
			break;
		}

		// Flushes the last, unfinished line and counts its height and width.
		if (line >= posStartLine && line <= posEndLine) {
			if (linepos > 0 && stage == 0) {
				//중앙정렬 우측정렬에 대한 처리
				if ((align & 0x10) == 0x10)
					drawX = x + (width - wd) / 2f;
				if ((align & 8) == 8)
					drawX += width - wd;
				strline[linepos] = 0;
				if (page == scroll)	{
					DrawString(strline, drawX + segX, y + lineY + (ht - fl) / 2, 0);
				}
			}
			lineY += lineH;
			if (maxW < lineW)
				maxW = lineW;
		}
		
		switch (stage)	{
		case 1:	// 전체 높이 알아내기
			return lineY;
		case 2:	// 전체 페이지 수 알아내기
			return page + 1;
		case 3:	// 글자의 가로 길이 알아내기
			// One pixel is added to a nonzero width to cover fractional glyph advances.
			return (int)((maxW > 0) ? maxW + 1 : maxW);
		case 4:	// 마지막 아이콘 코드
			return iconCode;
		default:	// 글자 그리기 : 마지막 위치
			return p;
		}
	}


	public int DrawText(String str, float x, float y, int align, float width, float height) {
		return DrawText_(str, x, y, align, width, height, 0, 0, 0, null, 0, 9999);
	}
	public int DrawText(String str, float x, float y, int align, float width, float height, int scroll, int posStart) {
		return DrawText_(str, x, y, align, width, height, scroll, posStart, 0, null, 0, 9999);
	}
	public int DrawText(String str, float x, float y, int align, float width, float height, int scroll, int posStart, IconImageList iconImageList) {
		return DrawText_(str, x, y, align, width, height, scroll, posStart, 0, iconImageList, 0, 9999);
	}
	public int DrawText(String str, float x, float y, int align, float width, float height, int scroll, int posStart, IconImageList iconImageList, int startLine, int endLine) {
		return DrawText_(str, x, y, align, width, height, scroll, posStart, 0, iconImageList, startLine, endLine);
	}
	public int GetTextHeight(String str, float width, float height) {
		return DrawText_(str, 0, 0, 0, width, height, 0, 0, 1, null, 0, 9999);
	}
	public int GetTextHeight(String str, float width, float height, int scroll, int posStart) {
		return DrawText_(str, 0, 0, 0, width, height, scroll, posStart, 1, null, 0, 9999);
	}
	public int GetTextHeight(String str, float width, float height, int scroll, int posStart, IconImageList iconImageList) {
		return DrawText_(str, 0, 0, 0, width, height, scroll, posStart, 1, iconImageList, 0, 9999);
	}
	public int GetTextHeight(String str, float width, float height, int scroll, int posStart, IconImageList iconImageList, int startLine, int endLine) {
		return DrawText_(str, 0, 0, 0, width, height, scroll, posStart, 1, iconImageList, startLine, endLine);
	}
	/**
	 * Page count uses scroll 999 so layout runs through every page and returns page + 1.
	 */
	public int GetTextPage(String str, float width, float height) {
		return DrawText_(str, 0, 0, 0, width, height, 999, 0, 2, null, 0, 9999);
	}
	public int GetTextPage(String str, float width, float height, int posStart) {
		return DrawText_(str, 0, 0, 0, width, height, 999, posStart, 2, null, 0, 9999);
	}
	public int GetTextPage(String str, float width, float height, int posStart, IconImageList iconImageList) {
		return DrawText_(str, 0, 0, 0, width, height, 999, posStart, 2, iconImageList, 0, 9999);
	}
	public int GetTextPage(String str, float width, float height, int posStart, IconImageList iconImageList, int startLine, int endLine) {
		return DrawText_(str, 0, 0, 0, width, height, 999, posStart, 2, iconImageList, startLine, endLine);
	}
	public int GetTextWidth(String str, float width, float height) {
		return DrawText_(str, 0, 0, 0, width, height, 0, 0, 3, null, 0, 9999);
	}
	public int GetTextWidth(String str, float width, float height, int scroll, int posStart) {
		return DrawText_(str, 0, 0, 0, width, height, scroll, posStart, 3, null, 0, 9999);
	}
	public int GetTextWidth(String str, float width, float height, int scroll, int posStart, IconImageList iconImageList) {
		return DrawText_(str, 0, 0, 0, width, height, scroll, posStart, 3, iconImageList, 0, 9999);
	}
	public int GetTextWidth(String str, float width, float height, int scroll, int posStart, IconImageList iconImageList, int startLine, int endLine) {
		return DrawText_(str, 0, 0, 0, width, height, scroll, posStart, 3, iconImageList, startLine, endLine);
	}
	public int GetTextChara(String str, float width, float height) {
		return DrawText_(str, 0, 0, 0, width, height, 0, 0, 4, null, 0, 9999);
	}
	public int GetTextChara(String str, float width, float height, int scroll, int posStart) {
		return DrawText_(str, 0, 0, 0, width, height, scroll, posStart, 4, null, 0, 9999);
	}
	public int GetTextChara(String str, float width, float height, int scroll, int posStart, IconImageList iconImageList) {
		return DrawText_(str, 0, 0, 0, width, height, scroll, posStart, 4, iconImageList, 0, 9999);
	}
	public int GetTextChara(String str, float width, float height, int scroll, int posStart, IconImageList iconImageList, int startLine, int endLine) {
		return DrawText_(str, 0, 0, 0, width, height, scroll, posStart, 4, iconImageList, startLine, endLine);
	}

	/**
	 * Lowers the font size one step at a time until the text height fits or the size reaches 0.
	 * The paint is left at the returned size, e.g. 24 measured 130 high for height 120 becomes 23
	 * and is measured again.
	 */
	public int GetTextFontSize(String text, float width, float height) {	//자동 폰트 크기
		int fontSize = GetFontSize();
		for (int textH = GetTextHeight(text, width, height); textH > height && fontSize > 0; textH = GetTextHeight(text, width, height)) {
			fontSize--;
			SetFontSize(fontSize);
		}
		return fontSize;
	}
	public int GetTextFontSize(String text, float width, float height, int scroll, int posStart){
		int fontSize = GetFontSize();
		// The loop condition re-measures with the same scroll and posStart as the first check.
		for (int textH = GetTextHeight(text, width, height, scroll, posStart); textH > height && fontSize > 0; textH = GetTextHeight(text, width, height, scroll, posStart)) {
			fontSize--;
			SetFontSize(fontSize);
		}
		return fontSize;
	}
	public int GetTextFontSize(String text, float width, float height, int scroll, int posStart, IconImageList iconImageList){
		int fontSize = GetFontSize();
		for (int textH = GetTextHeight(text, width, height, scroll, posStart, iconImageList); textH > height && fontSize > 0; textH = GetTextHeight(text, width, height, scroll, posStart, iconImageList)) {
			fontSize--;
			SetFontSize(fontSize);
		}
		return fontSize;
	}
	public int GetTextFontSize(String text, float width, float height, int scroll, int posStart, IconImageList iconImageList, int startLine, int endLine){
		int fontSize = GetFontSize();
		for (int textH = GetTextHeight(text, width, height, scroll, posStart, iconImageList, startLine, endLine); textH > height && fontSize > 0; textH = GetTextHeight(text, width, height, scroll, posStart, iconImageList, startLine, endLine)) {
			fontSize--;
			SetFontSize(fontSize);
		}
		return fontSize;
	}

	/**
	 * Corners are in strip order: top-left, top-right, bottom-left, bottom-right.
	 */
	public void FillRect(float x, float y, float w, float h){
		float x1, y1, z1;
		float x2, y2, z2;
		float x3, y3, z3;
		float x4, y4, z4;
		x1 = x;
		y1 = y;
		z1 = 0;
		x2 = x1 + w;
		y2 = y1;
		z2 = z1;
		x3 = x1;
		y3 = y1 + h;
		z3 = z1;
		x4 = x2;
		y4 = y3;
		z4 = z1;
		FillRect(x1, y1, z1, x2, y2, z2, x3, y3, z3, x4, y4, z4);
	}
	public void FillRect(float x, float y, float w, float h, float z){
		float x1, y1, z1;
		float x2, y2, z2;
		float x3, y3, z3;
		float x4, y4, z4;
		x1 = x;
		y1 = y;
		z1 = z;
		x2 = x1 + w;
		y2 = y1;
		z2 = z1;
		x3 = x1;
		y3 = y1 + h;
		z3 = z1;
		x4 = x2;
		y4 = y3;
		z4 = z1;
		FillRect(x1, y1, z1, x2, y2, z2, x3, y3, z3, x4, y4, z4);
	}
	/**
	 * Fills a quad in the current colour, blend effect and multiply; it is not rejected against
	 * the clip and is not rotated. In ortho mode each y becomes y − mHeightBase before
	 * Gl2dRectangle gets it, e.g. 100 → -700 with mHeightBase 800.
	 */
	public void FillRect(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, float x4, float y4, float z4) {
		float alpha = mA * (float)mMaxAlpha / 255f;
		int sfactor, dfactor;
		if(mOpenGlEsVersion == 2) {
			if(mPause == 1) return;
			if(mClipW == 0 || mClipH == 0) return;
			if(mProjection == 1)	{
				y4 = -(mHeightBase - y4);
				y3 = -(mHeightBase - y3);
				y1 = -(mHeightBase - y1);
				y2 = -(mHeightBase - y2);
			}
			// ES 2 gets the colour multiplied by the colour multiply and then premultiplied by
			// alpha in SetColorVector; the ES 1 branch premultiplies inline.
			if( mEnableColorMultiply && mColorMultiply != 0xFFFFFF )
				SetColorVector(mR * mR_Multiply, mG * mG_Multiply, mB * mB_Multiply, alpha);
			else
				SetColorVector(mR, mG, mB, alpha);
			if( mEnableColorAdd )
				SetColorAddVector(mR_Add, mG_Add, mB_Add, mA_Add);
			else
				SetColorAddVector(0, 0, 0, 0);
			if( mEnableColorAlpha && mColorAlpha != 0 )
				SetColorAlphaVector(mR_CAC, mG_CAC, mB_CAC, mA_CAC);
			else
				SetColorAlphaVector(0, 0, 0, 0);
			sfactor = GLES20.GL_ONE;
			dfactor = GLES20.GL_ONE_MINUS_SRC_ALPHA;
			if( mEnableColorEffect ) {
				switch( mColorEffect ) {
				case 1:
					sfactor = GLES20.GL_ONE;
					dfactor = GLES20.GL_ONE_MINUS_SRC_COLOR;
					break;
				case 2:
					sfactor = GLES20.GL_DST_COLOR;
					dfactor = GLES20.GL_ONE_MINUS_SRC_ALPHA;
					break;
				case 3:
					sfactor = GLES20.GL_ONE_MINUS_DST_COLOR;
					dfactor = GLES20.GL_ONE;
					break;
				case 4:
					sfactor = GLES20.GL_DST_COLOR;
					dfactor = GLES20.GL_ONE_MINUS_SRC_ALPHA;
					break;
				case 8:
					sfactor = GLES20.GL_ONE;
					dfactor = GLES20.GL_ONE;
					break;
				}
			}
			if( mSfactor != sfactor || mDfactor != dfactor ) {
				mSfactor = sfactor;
				mDfactor = dfactor;
				GLES20.glBlendFunc(mSfactor, mDfactor);
			}
			if( mRectangle != null ) {
				mRectangle.Set(x1, y1, z1, x2, y2, z2, x3, y3, z3, x4, y4, z4);
				mRectangle.Draw(this);
			}
        }
		else	{	
			if(mPause == 1) return;
			if(mClipW == 0 || mClipH == 0) return;		
			if(mGL == null )	return;
		  	if(mProjection == 1)	{
		  		y4 = -(mHeightBase - y4);
				y1 = -(mHeightBase - y1);
				y2 = -(mHeightBase - y2);
				y3 = -(mHeightBase - y3);
		  	}
			mGL.glPushMatrix();
			if( mEnableColorMultiply && mColorMultiply != 0xFFFFFF )
				mGL.glColor4f(mR * alpha * mR_Multiply, mG * alpha * mG_Multiply, mB * alpha * mB_Multiply, alpha);
			else		
				mGL.glColor4f(mR * alpha, mG * alpha, mB * alpha, alpha);
			sfactor = GL10.GL_ONE;
			dfactor = GL10.GL_ONE_MINUS_SRC_ALPHA;
			if( mEnableColorEffect ) {
				switch( mColorEffect ) {
				case 1:
					sfactor = GL10.GL_ONE;
					dfactor = GL10.GL_ONE_MINUS_SRC_COLOR;
					break;
				case 2:
					sfactor = GL10.GL_DST_COLOR;
					dfactor = GL10.GL_ONE_MINUS_SRC_ALPHA;
					break;
				case 3:
					sfactor = GL10.GL_ONE_MINUS_DST_COLOR;
					dfactor = GL10.GL_ONE;
					break;
				case 4:
					sfactor = GL10.GL_DST_COLOR;
					dfactor = GL10.GL_ONE_MINUS_SRC_ALPHA;
					break;
				case 8:
					sfactor = GL10.GL_ONE;
					dfactor = GL10.GL_ONE;
					break;
				}
			}
			if( mSfactor != sfactor || mDfactor != dfactor ) {
				mSfactor = sfactor;
				mDfactor = dfactor;
				mGL.glBlendFunc(mSfactor, mDfactor);
			}
			if( mRectangle != null ) {
				mRectangle.Set(x1, y1, z1, x2, y2, z2, x3, y3, z3, x4, y4, z4);
				mRectangle.Draw(this);
			}
			mGL.glPopMatrix();
		}
		
	}
	
	/**
	 * Outline from four lines with inclusive end pixels, e.g. x 10 and w 5 ends at 14.
	 */
	public void DrawRect(float x, float y, float w, float h) {
		float x2 = x + w - 1;
		float y2 = y + h - 1;
		DrawLine(x, y, x2, y);
		DrawLine(x2, y, x2, y2);
		DrawLine(x2, y2, x, y2);
		DrawLine(x, y2, x, y);
	}
	public void FillArc(float x, float y, float w, float h, float z) {
		float x1, y1, z1;
		float x2, y2, z2;
		float x3, y3, z3;
		float x4, y4, z4;
		x1 = x;
		y1 = y;
		z1 = z;
		x2 = x1 + w;
		y2 = y1;
		z2 = z1;
		x3 = x1;
		y3 = y1 + h;
		z3 = z1;
		x4 = x2;
		y4 = y3;
		z4 = z1;
		FillArc(x1, y1, z1, x2, y2, z2, x3, y3, z3, x4, y4, z4);
	}
	public void FillArc(float x, float y, float w, float h) {
		float x1, y1, z1;
		float x2, y2, z2;
		float x3, y3, z3;
		float x4, y4, z4;
		x1 = x;
		y1 = y;
		z1 = 0;
		x2 = x1 + w;
		y2 = y1;
		z2 = z1;
		x3 = x1;
		y3 = y1 + h;
		z3 = z1;
		x4 = x2;
		y4 = y3;
		z4 = z1;
		FillArc(x1, y1, z1, x2, y2, z2, x3, y3, z3, x4, y4, z4);
	}
	/**
	 * Same flow as the quad fill, but Gl2dCircle draws the ellipse inscribed in the four corners.
	 */
	public void FillArc(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, float x4, float y4, float z4) {
		float alpha = mA * (float)mMaxAlpha / 255f;
		int sfactor, dfactor;
		if(mOpenGlEsVersion == 2) {
			if(mPause == 1) return;
			if(mClipW == 0 || mClipH == 0) return;  
			if(mProjection == 1)	{
				y4 = -(mHeightBase - y4);
				y3 = -(mHeightBase - y3);
				y1 = -(mHeightBase - y1);
				y2 = -(mHeightBase - y2);
			}
			if( mEnableColorMultiply && mColorMultiply != 0xFFFFFF )
				SetColorVector(mR * mR_Multiply, mG * mG_Multiply, mB * mB_Multiply, alpha);
			else
				SetColorVector(mR, mG, mB, alpha);
			if( mEnableColorAdd )
				SetColorAddVector(mR_Add, mG_Add, mB_Add, mA_Add);
			else
				SetColorAddVector(0, 0, 0, 0);
			if( mEnableColorAlpha && mColorAlpha != 0 )
				SetColorAlphaVector(mR_CAC, mG_CAC, mB_CAC, mA_CAC);
			else
				SetColorAlphaVector(0, 0, 0, 0);
			sfactor = GLES20.GL_ONE;
			dfactor = GLES20.GL_ONE_MINUS_SRC_ALPHA;
			if( mEnableColorEffect ) {
				switch( mColorEffect ) {
				case 1:
					sfactor = GLES20.GL_ONE;
					dfactor = GLES20.GL_ONE_MINUS_SRC_COLOR;
					break;
				case 2:
					sfactor = GLES20.GL_DST_COLOR;
					dfactor = GLES20.GL_ONE_MINUS_SRC_ALPHA;
					break;
				case 3:
					sfactor = GLES20.GL_ONE_MINUS_DST_COLOR;
					dfactor = GLES20.GL_ONE;
					break;
				case 4:
					sfactor = GLES20.GL_DST_COLOR;
					dfactor = GLES20.GL_ONE_MINUS_SRC_ALPHA;
					break;
				case 8:
					sfactor = GLES20.GL_ONE;
					dfactor = GLES20.GL_ONE;
					break;
				}
			}
			if( mSfactor != sfactor || mDfactor != dfactor ) {
				mSfactor = sfactor;
				mDfactor = dfactor;
				GLES20.glBlendFunc(mSfactor, mDfactor);
			}
			if( mCircle != null ) {
				mCircle.Set(x1, y1, z1, x2, y2, z2, x3, y3, z3, x4, y4, z4);
				mCircle.Draw(this);
			}
        }
		else	{		
			if(mPause == 1) return;
			if(mClipW == 0 || mClipH == 0) return;  			
			if(mGL == null)	return;
		  	if(mProjection == 1)	{
		  		y4 = -(mHeightBase - y4);
				y1 = -(mHeightBase - y1);
				y2 = -(mHeightBase - y2);
				y3 = -(mHeightBase - y3);
		  	}
			mGL.glPushMatrix();
			if( mEnableColorMultiply && mColorMultiply != 0xFFFFFF )
				mGL.glColor4f(mR * alpha * mR_Multiply, mG * alpha * mG_Multiply, mB * alpha * mB_Multiply, alpha);
			else		
				mGL.glColor4f(mR * alpha, mG * alpha, mB * alpha, alpha);
			sfactor = GL10.GL_ONE;
			dfactor = GL10.GL_ONE_MINUS_SRC_ALPHA;
			if( mEnableColorEffect ) {
				switch( mColorEffect ) {
				case 1:
					sfactor = GL10.GL_ONE;
					dfactor = GL10.GL_ONE_MINUS_SRC_COLOR;
					break;
				case 2:
					sfactor = GL10.GL_DST_COLOR;
					dfactor = GL10.GL_ONE_MINUS_SRC_ALPHA;
					break;
				case 3:
					sfactor = GL10.GL_ONE_MINUS_DST_COLOR;
					dfactor = GL10.GL_ONE;
					break;
				case 4:
					sfactor = GL10.GL_DST_COLOR;
					dfactor = GL10.GL_ONE_MINUS_SRC_ALPHA;
					break;
				case 8:
					sfactor = GL10.GL_ONE;
					dfactor = GL10.GL_ONE;
					break;
				}
			}
			if( mSfactor != sfactor || mDfactor != dfactor ) {
				mSfactor = sfactor;
				mDfactor = dfactor;
				mGL.glBlendFunc(mSfactor, mDfactor);
			}
			if( mCircle != null ) {
				mCircle.Set(x1, y1, z1, x2, y2, z2, x3, y3, z3, x4, y4, z4);
				mCircle.Draw(this);
			}
			mGL.glPopMatrix();
		}
	}
	/**
	 * Approximates the ellipse with (w+h)/100 + 32 line segments, e.g. 200×200 gives 36 segments
	 * of 10°. Angles are whole degrees from integer division, so a step count that does not divide
	 * 360 gives uneven segments. The last step reaches 360, becomes 0 and closes the curve.
	 */
	public void DrawArc(float x, float y, float w, float h) {
		int CIRCLE_STEP = ((int)((w + h) / 100) + 32);
		float wHalf = w / 2f;
		float hHalf = h / 2f;
		float CIRCLE_X = x + wHalf;
		float CIRCLE_Y = y + hHalf;
		
		float X1, Y1;
		float X2 = 0;
		float Y2 = 0;
		for(int i = 0; i <= CIRCLE_STEP; i++) {
			int angle = i * 360 / CIRCLE_STEP;
			if( angle >= 360 ) angle -= 360;
			X1 = (float)(wHalf * Math.sin((double)angle * Math.PI / 180.0)) + CIRCLE_X;
			Y1 = (float)(hHalf * Math.cos((double)angle * Math.PI / 180.0)) + CIRCLE_Y;
			if( i > 0 ) DrawLine(X2, Y2, X1, Y1);
			X2 = X1;
			Y2 = Y1;
		}
	}	
	public void DrawLine(float x1, float y1, float x2, float y2) {
		DrawLine(x1, y1, 0f, x2, y2, 0f);
	}
	/**
	 * Same colour and blend flow as the fills; in ortho mode both y values become y − mHeightBase.
	 */
	public void DrawLine(float x1, float y1, float z1, float x2, float y2, float z2) {
		float alpha = mA * (float)mMaxAlpha / 255f;
		int sfactor, dfactor;
		if(mOpenGlEsVersion == 2) {
			if(mPause == 1) return;
			if(mClipW == 0 || mClipH == 0) return;  
			if(mProjection == 1)	{
				y2 = -(mHeightBase - y2);
				y1 = -(mHeightBase - y1);
			}
			if( mEnableColorMultiply && mColorMultiply != 0xFFFFFF )
				SetColorVector(mR * mR_Multiply, mG * mG_Multiply, mB * mB_Multiply, alpha);
			else
				SetColorVector(mR, mG, mB, alpha);
			if( mEnableColorAdd )
				SetColorAddVector(mR_Add, mG_Add, mB_Add, mA_Add);
			else
				SetColorAddVector(0, 0, 0, 0);
			if( mEnableColorAlpha && mColorAlpha != 0 )
				SetColorAlphaVector(mR_CAC, mG_CAC, mB_CAC, mA_CAC);
			else
				SetColorAlphaVector(0, 0, 0, 0);
			sfactor = GLES20.GL_ONE;
			dfactor = GLES20.GL_ONE_MINUS_SRC_ALPHA;
			if( mEnableColorEffect ) {
				switch( mColorEffect ) {
				case 1:
					sfactor = GLES20.GL_ONE;
					dfactor = GLES20.GL_ONE_MINUS_SRC_COLOR;
					break;
				case 2:
					sfactor = GLES20.GL_DST_COLOR;
					dfactor = GLES20.GL_ONE_MINUS_SRC_ALPHA;
					break;
				case 3:
					sfactor = GLES20.GL_ONE_MINUS_DST_COLOR;
					dfactor = GLES20.GL_ONE;
					break;
				case 4:
					sfactor = GLES20.GL_DST_COLOR;
					dfactor = GLES20.GL_ONE_MINUS_SRC_ALPHA;
					break;
				case 8:
					sfactor = GLES20.GL_ONE;
					dfactor = GLES20.GL_ONE;
					break;
				}
			}
			if( mSfactor != sfactor || mDfactor != dfactor ) {
				mSfactor = sfactor;
				mDfactor = dfactor;
				GLES20.glBlendFunc(mSfactor, mDfactor);
			}
			if( mLine != null ) {
				mLine.Set(x1, y1, z1, x2, y2, z2);
				mLine.Draw(this);
			}
        }
		else	{	
			if(mPause == 1) return;
			if(mClipW == 0 || mClipH == 0) return;  
			if(mGL == null)	return;
		  	if(mProjection == 1)	{
		  		y2 = -(mHeightBase - y2);
		  		y1 = -(mHeightBase - y1);
		  	}
			mGL.glPushMatrix();
			if( mEnableColorMultiply && mColorMultiply != 0xFFFFFF )
				mGL.glColor4f(mR * alpha * mR_Multiply, mG * alpha * mG_Multiply, mB * alpha * mB_Multiply, alpha);
			else		
				mGL.glColor4f(mR * alpha, mG * alpha, mB * alpha, alpha);
			sfactor = GL10.GL_ONE;
			dfactor = GL10.GL_ONE_MINUS_SRC_ALPHA;
			if( mEnableColorEffect ) {
				switch( mColorEffect ) {
				case 1:
					sfactor = GL10.GL_ONE;
					dfactor = GL10.GL_ONE_MINUS_SRC_COLOR;
					break;
				case 2:
					sfactor = GL10.GL_DST_COLOR;
					dfactor = GL10.GL_ONE_MINUS_SRC_ALPHA;
					break;
				case 3:
					sfactor = GL10.GL_ONE_MINUS_DST_COLOR;
					dfactor = GL10.GL_ONE;
					break;
				case 4:
					sfactor = GL10.GL_DST_COLOR;
					dfactor = GL10.GL_ONE_MINUS_SRC_ALPHA;
					break;
				case 8:
					sfactor = GL10.GL_ONE;
					dfactor = GL10.GL_ONE;
					break;
				}
			}
			if( mSfactor != sfactor || mDfactor != dfactor ) {
				mSfactor = sfactor;
				mDfactor = dfactor;
				mGL.glBlendFunc(mSfactor, mDfactor);
			}
			if( mLine != null ) {
				mLine.Set(x1, y1, z1, x2, y2, z2);
				mLine.Draw(this);
			}
			mGL.glPopMatrix();
		}
	}
	
	/**
	 * No masking, so each component must already be 0..255 or it spills into its neighbours.
	 */
	public static int ARGB(int a, int r, int g, int b) {
		return (a << 24) | (r << 16) | (g << 8) | b;
	}
	public static int GetB(int colorValue) {
		return (colorValue >> 0) & 0xFF;
	}
	public static int GetG(int colorValue) {
		return (colorValue >> 8) & 0xFF;
	}
	public static int GetR(int colorValue) {
		return (colorValue >> 16) & 0xFF;
	}
	/**
	 * Per-channel product scaled by 1/255, with white as identity and 0 giving 0; e.g. 0x808080
	 * with 0xFF0000 gives 0x800000.
	 */
	public static int MultipleColor(int color1, int color2) {
		int r, g, b;
		if(color1 == 0xFFFFFF) return color2;
		if(color2 == 0xFFFFFF) return color1;
		if(color1 == 0x00 || color2 == 0x00) return 0x00;
		
		r = GetR(color1);
		g = GetG(color1);
		b = GetB(color1);
		r = r * GetR(color2) / 255;
		g = g * GetG(color2) / 255;
		b = b * GetB(color2) / 255;
		return RGB(r, g, b);
	}
	
	public static int RGB(int r, int g, int b) {
		return (r << 16) | (g << 8) | b;
	}
	
	/**
	 * 0 is stored as 0x000001, and the float components are recomputed only when the value
	 * changes.
	 */
	public void SetColor(int color) {
		if(color == 0)
			color = 1;
		if(mRGB != color) {
			mRGB = color;	
	   		mR = ((mRGB >> 16) & 0xff)/ 255f;
	   		mG = ((mRGB >> 8) & 0xff)/ 255f;
	   		mB = ((mRGB >> 0) & 0xff)/ 255f;
		}
	}
	public int GetColor() {
		return mRGB;
	}
	/**
	 * Stores premultiplied colour, e.g. (1,0.5,0,0.5) becomes (0.5,0.25,0,0.5).
	 */
	public void SetColorVector(float r, float g, float b, float a) {
    	mColorVector[0] = r * a;
    	mColorVector[1] = g * a;
    	mColorVector[2] = b * a;
    	mColorVector[3] = a;
	}
	/**
	 * Unlike the other vectors, the add colour is stored without premultiplying.
	 */
	public void SetColorAddVector(float r, float g, float b, float a) {
    	mColorAddVector[0] = r;
    	mColorAddVector[1] = g;
    	mColorAddVector[2] = b;
    	mColorAddVector[3] = a;
	}
	public void SetColorAlphaVector(float r, float g, float b, float a) {
    	mColorAlphaVector[0] = r * a;
    	mColorAlphaVector[1] = g * a;
    	mColorAlphaVector[2] = b * a;
    	mColorAlphaVector[3] = a;
	}
	public void SetOutlineColorVector(float r, float g, float b, float a) {
    	mOutlineColorVector[0] = r * a;
    	mOutlineColorVector[1] = g * a;
    	mOutlineColorVector[2] = b * a;
    	mOutlineColorVector[3] = a;
	}
	public void SetOuterGlowColorVector(float r, float g, float b, float a) {
    	mOuterGlowColorVector[0] = r * a;
    	mOuterGlowColorVector[1] = g * a;
    	mOuterGlowColorVector[2] = b * a;
    	mOuterGlowColorVector[3] = a;
	}
	public void SetShadowColorVector(float r, float g, float b, float a) {
    	mShadowColorVector[0] = r * a;
    	mShadowColorVector[1] = g * a;
    	mShadowColorVector[2] = b * a;
    	mShadowColorVector[3] = a;
	}
	public void SetShadowPlane(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3) {
    	mShadowPlane[0][0] = x1;
    	mShadowPlane[0][1] = y1;
    	mShadowPlane[0][2] = z1;
    	mShadowPlane[1][0] = x2;
    	mShadowPlane[1][1] = y2;
    	mShadowPlane[1][2] = z2;
    	mShadowPlane[2][0] = x3;
    	mShadowPlane[2][1] = y3;
    	mShadowPlane[2][2] = z3;
	}
	/**
	 * Three points on the horizontal plane y = offset: (-1,o,-1), (-1,o,1) and (1,o,1).
	 */
	public void SetShadowPlane(float offset) {
    	mShadowPlane[0][0] = -1.0f;
    	mShadowPlane[0][1] = offset;
    	mShadowPlane[0][2] = -1.0f;
    	mShadowPlane[1][0] = -1.0f;
    	mShadowPlane[1][1] = offset;
    	mShadowPlane[1][2] = 1.0f;
    	mShadowPlane[2][0] = 1.0f;
    	mShadowPlane[2][1] = offset;
    	mShadowPlane[2][2] = 1.0f;
	}
	public void AddLight(float x, float y, float z, float[] diffuse, float[] specular, float[] ambient, float intensity) {
		AddLight(x,y,z,diffuse[0],diffuse[1],diffuse[2],specular[0],specular[1],specular[2],ambient[0],ambient[1],ambient[2],intensity);
	}
	/**
	 * Ignored once MAXLIGHT lights are stored or when intensity ≤ 0; otherwise the light goes into
	 * the next packed slot.
	 */
	public void AddLight(float x, float y, float z, float dr, float dg, float db, float sr, float sg, float sb, float ar, float ag, float ab, float intensity) {
		if(mLightCount < MAXLIGHT && intensity > 0)	{
			mLightPosVector[mLightCount * 3 + 0] = x;
			mLightPosVector[mLightCount * 3 + 1] = y;
			mLightPosVector[mLightCount * 3 + 2] = z;
			mLightDiffuseVector[mLightCount * 3 + 0] = dr;
			mLightDiffuseVector[mLightCount * 3 + 1] = dg;
			mLightDiffuseVector[mLightCount * 3 + 2] = db;
			mLightSpecularVector[mLightCount * 3 + 0] = sr;
			mLightSpecularVector[mLightCount * 3 + 1] = sg;
			mLightSpecularVector[mLightCount * 3 + 2] = sb;
			mLightAmbientVector[mLightCount * 3 + 0] = ar;
			mLightAmbientVector[mLightCount * 3 + 1] = ag;
			mLightAmbientVector[mLightCount * 3 + 2] = ab;
			mLightIntensity[mLightCount] = intensity;
			mLightCount++;
		}
	}
	/**
	 * Zeroes every slot as well as the count, so all entries read as no light.
	 */
	public void DeleteLight() {
		mLightCount = 0;
		for(int i=0; i < MAXLIGHT; i++) {
			mLightPosVector[i * 3 + 0] = 0f;
			mLightPosVector[i * 3 + 1] = 0f;
			mLightPosVector[i * 3 + 2] = 0f;
			mLightDiffuseVector[i * 3 + 0] = 0f;
			mLightDiffuseVector[i * 3 + 1] = 0f;
			mLightDiffuseVector[i * 3 + 2] = 0f;
			mLightSpecularVector[i * 3 + 0] = 0f;
			mLightSpecularVector[i * 3 + 1] = 0f;
			mLightSpecularVector[i * 3 + 2] = 0f;
			mLightAmbientVector[i * 3 + 0] = 0f;
			mLightAmbientVector[i * 3 + 1] = 0f;
			mLightAmbientVector[i * 3 + 2] = 0f;
			mLightIntensity[i] = 0f;
		}
	}
	public void SetCameraPosVector(float x, float y, float z) {
		mCameraPosVector[0] = x;
		mCameraPosVector[1] = y;
		mCameraPosVector[2] = z;
	}
	// alpha
	public void SetAlpha(int value) {
		// Clamped to 0..255 and mirrored as 0..1, e.g. 300 → 255 (1.0) and 128 → 0.502.
		if(value < 0) value = 0;
		if(value > 0xff) value = 0xff;
		mAlpha = value;
		mA = (float)mAlpha / 255f;
	}
	public void ResetAlpha() { SetAlpha(0xff); }
	public int GetAlpha() { return mAlpha; }
	// max alpha
	public void SetMaxAlpha(int value) {
		// Only the integer is stored; draws combine it with mA each time.
		if(value < 0) value = 0;
		if(value > 0xff) value = 0xff;
		mMaxAlpha = value;
	}
	public void ResetMaxAlpha() { SetMaxAlpha(0xff); }
	public int GetMaxAlpha() { return mMaxAlpha; }
	// flip
	public void SetFlipH() { mFlipH = 1; }
	public void ResetFlipH() { mFlipH = 0; }
	public int GetFlipH() { return mFlipH; }
	public void SetFlipV() { mFlipV = 1; }
	public void ResetFlipV() { mFlipV = 0; }
	public int GetFlipV() { return mFlipV; }
	// rotate
	public void SetRotate(float angle) {
		// Normalised into [0,360), e.g. -90 → 270 and 450 → 90.
		mRotateAngle = angle % 360f;
		if( mRotateAngle < 0f ) mRotateAngle += 360f;
	}
	/**
	 * Each argument is the step (1..3) at which that axis is applied: first Z, then X, then Y.
	 */
	public void SetRotateOrder(int rotateOrder, int rotateXOrder, int rotateYOrder) {
		mRotateXOrder = rotateXOrder;
		mRotateYOrder = rotateYOrder;
		mRotateOrder = rotateOrder;
	}
	public void ResetRotate() { SetRotate(0f);  }
	public float GetRotate() { return mRotateAngle; }
	public void SetRotateX(float angle) {
		mRotateAngleX = angle % 360f;
		if( mRotateAngleX < 0f ) mRotateAngleX += 360f;
	}
	public void ResetRotateX() { SetRotateX(0f); }
	public float GetRotateX() { return mRotateAngleX;  }
	public void SetRotateY(float angle) {
		mRotateAngleY = angle % 360f;
		if( mRotateAngleY < 0f ) mRotateAngleY += 360f;
	}
	public void ResetRotateY() { SetRotateY(0f);  }
	public float GetRotateY() { return mRotateAngleY;  }
	// color effect
	public void SetColorEffect(int colorEffect) {
		mColorEffect = colorEffect;
	}
	public void ResetColorEffect() { SetColorEffect( 0 ); }
	public int GetColorEffect() { return mColorEffect; }
	// color add
	public void SetColorAdd( float r, float g, float b ) {
		mR_Add = r;
		mG_Add = g;
		mB_Add = b;
		mA_Add = 0F;
	}
	public void ResetColorAdd() { SetColorAdd(0,0,0); }
	// color alpha
	public void SetColorAlpha( int color, int alpha ) {
		// Clamped to 0..255; the float components are rebuilt only when the colour or strength
		// changes.
		if( alpha < 0 ) alpha = 0;
		if( alpha > 255 ) alpha = 255;
		if (mColorAlphaColor != color || mColorAlpha != alpha) {
			mColorAlphaColor = color;
			mColorAlpha = alpha;
			mA_CAC = (float)mColorAlpha / 255F;
			mR_CAC = ((mColorAlphaColor >> 16) & 0xff) / 255f;
			mG_CAC = ((mColorAlphaColor >> 8) & 0xff) / 255f;
			mB_CAC = ((mColorAlphaColor >> 0) & 0xff) / 255f;
		}
	}
	/**
	 * Only the packed fields are zeroed; the floats stay, but draws ignore them while mColorAlpha
	 * is 0.
	 */
	public void ResetColorAlpha() {
		mColorAlphaColor = 0;
		mColorAlpha = 0;
	}
	public int GetColorAlpha() { return mColorAlpha; }
	public int GetColorAlphaColor() { return mColorAlphaColor; }
	// color gray(흑백)
	public void SetColorGray(int colorGray) {
		if(colorGray < 0) colorGray = 0;
		if(colorGray > 0xff) colorGray = 0xff;
		mColorGray = colorGray;
	}
	public void ResetColorGray() { SetColorGray(0);  }
	public int GetColorGray() { return mColorGray; }
	// color multiply
	public void SetColorMultiply(int color) {
		if(mColorMultiply != color) {
			mColorMultiply = color;
			mA_Multiply = 1f;
	   		mR_Multiply = ((mColorMultiply >> 16) & 0xff)/ 255f;
	   		mG_Multiply = ((mColorMultiply >> 8) & 0xff)/ 255f;
	   		mB_Multiply = ((mColorMultiply >> 0) & 0xff)/ 255f;
		}
	}
	/**
	 * Multiplies the colour into the current multiply and re-packs it with truncation, e.g. red
	 * 0.5 × 128/255 = 0.251 → 64 (0x40).
	 */
	public void AddColorMultiply(int color) {
		mA_Multiply = 1f;
   		mR_Multiply *= ((color >> 16) & 0xff)/ 255f;
   		mG_Multiply *= ((color >> 8) & 0xff)/ 255f;
   		mB_Multiply *= ((color >> 0) & 0xff)/ 255f;
		mColorMultiply = ((int)(mR_Multiply * 255) << 16) |
			((int)(mG_Multiply * 255) << 8) |
			((int)(mB_Multiply * 255) << 0);
	}
	/**
	 * Packs by truncation while the floats keep their exact values.
	 */
	public void SetColorMultiply(float r, float g, float b) {
		mColorMultiply = ((int)(r * 255) << 16) |
			((int)(g * 255) << 8) |
			((int)(b * 255) << 0);
		mA_Multiply = 1f;
   		mR_Multiply = r;
   		mG_Multiply = g;
   		mB_Multiply = b;
	}
	public void AddColorMultiply(float r, float g, float b) {
   		r *= mR_Multiply;
   		g *= mG_Multiply;
   		b *= mB_Multiply;
		mColorMultiply = ((int)(r * 255) << 16) |
			((int)(g * 255) << 8) |
			((int)(b * 255) << 0);
		mA_Multiply = 1f;
   		mR_Multiply = r;
   		mG_Multiply = g;
   		mB_Multiply = b;
	}
	public void ResetColorMultiply() {
		mColorMultiply = 0xFFFFFF;
		mA_Multiply = 1f;
   		mR_Multiply = 1f;
   		mG_Multiply = 1f;
   		mB_Multiply = 1f;
	}
	public int GetColorMultiply() { return mColorMultiply; }
	/**
	 * Read by onDrawFrame, EnableFBO and DisableFBO.
	 */
	public void SetClearColor( float r, float g, float b ) {
		mClearColorR = r;
		mClearColorG = g;
		mClearColorB = b;
	}
	//Save/Restore
	public void SaveConfig() {
		mAlpha_ = mAlpha;
		mMaxAlpha_ = mMaxAlpha;
		mEnableFlip_ = mEnableFlip;
		mEnableColorEffect_ = mEnableColorEffect;
		mEnableColorGray_ = mEnableColorGray;
		mEnableRotate_ = mEnableRotate;
		mEnableColorAdd_ = mEnableColorAdd;
		mEnableColorAlpha_ = mEnableColorAlpha;
		mEnableColorMultiply_ = mEnableColorMultiply;
		mEnableLightLevel_ = mEnableLightLevel;
		mEnableTextureSub_ = mEnableTextureSub;
		mFlipH_ = mFlipH;
		mFlipV_ = mFlipV;
		mColorEffect_ = mColorEffect;
		mColorGray_ = mColorGray;
		mRotateAngle_ = mRotateAngle;
		mRotateAngleX_ = mRotateAngleX;
		mRotateAngleY_ = mRotateAngleY;
		mRotateOrder_ = mRotateOrder;
		mRotateXOrder_ = mRotateXOrder;
		mRotateYOrder_ = mRotateYOrder;
		mR_Add_ = mR_Add;
		mG_Add_ = mG_Add;
		mB_Add_ = mB_Add;
		mA_Add_ = mA_Add;
		mColorAlpha_ = mColorAlpha;
		mColorAlphaColor_ = mColorAlphaColor;
		mR_CAC_ = mR_CAC;
		mG_CAC_ = mG_CAC;
		mB_CAC_ = mB_CAC;
		mA_CAC_ = mA_CAC;
		mColorMultiply_ = mColorMultiply;
		mR_Multiply_ = mR_Multiply;
		mG_Multiply_ = mG_Multiply;
		mB_Multiply_ = mB_Multiply;
		mA_Multiply_ = mA_Multiply;
		mRGB_ = mRGB;
		mR_ = mR;
		mG_ = mG;
		mB_ = mB;
		mA_ = mA;
		mClipX_ = mClipX;
		mClipY_ = mClipY;
		mClipW_ = mClipW;
		mClipH_ = mClipH;
		mEnableHotspot_ = mEnableHotspot;
		mHotspotX_ = mHotspotX;
		mHotspotY_ = mHotspotY;
		mHotspotRotateAngle_ = mHotspotRotateAngle;
		mHotspotScaleX_ = mHotspotScaleX;
		mHotspotScaleY_ = mHotspotScaleY;
		mBlurSize_ = mBlurSize;
		mShockwaveSize_ = mShockwaveSize;
		mShockwaveCenterX_ = mShockwaveCenterX;
		mShockwaveCenterY_ = mShockwaveCenterY;
		mClipAngleStart_ = mClipAngleStart;
		mClipAngleEnd_ = mClipAngleEnd;
		mHeatShimmerSize_ = mHeatShimmerSize;
		mHeatShimmerCycle_ = mHeatShimmerCycle;
		mRippleSize_ = mRippleSize;
		mRippleCycle_ = mRippleCycle;
		mClearColorR_ = mClearColorR;
		mClearColorG_ = mClearColorG;
		mClearColorB_ = mClearColorB;
	}
	public void RestoreConfig() {
		mAlpha = mAlpha_;
		mMaxAlpha = mMaxAlpha_;
		mEnableFlip = mEnableFlip_;
		mEnableColorEffect = mEnableColorEffect_;
		mEnableColorGray = mEnableColorGray_;
		mEnableRotate = mEnableRotate_;
		mEnableColorAdd = mEnableColorAdd_;
		mEnableColorAlpha = mEnableColorAlpha_;
		mEnableColorMultiply = mEnableColorMultiply_;
		mEnableLightLevel = mEnableLightLevel_;
		mEnableTextureSub = mEnableTextureSub_;
		mFlipH = mFlipH_;
		mFlipV = mFlipV_;
		mColorEffect = mColorEffect_;
		mColorGray = mColorGray_;
		mRotateAngle = mRotateAngle_;
		mRotateAngleX = mRotateAngleX_;
		mRotateAngleY = mRotateAngleY_;
		mRotateOrder = mRotateOrder_;
		mRotateXOrder = mRotateXOrder_;
		mRotateYOrder = mRotateYOrder_;
		mR_Add = mR_Add_;
		mG_Add = mG_Add_;
		mB_Add = mB_Add_;
		mA_Add = mA_Add_;
		mColorAlpha = mColorAlpha_;
		mColorAlphaColor = mColorAlphaColor_;
		mR_CAC = mR_CAC_;
		mG_CAC = mG_CAC_;
		mB_CAC = mB_CAC_;
		mA_CAC = mA_CAC_;
		mColorMultiply = mColorMultiply_;
		mR_Multiply = mR_Multiply_;
		mG_Multiply = mG_Multiply_;
		mB_Multiply = mB_Multiply_;
		mA_Multiply = mA_Multiply_;
		mRGB = mRGB_;
		mR = mR_;
		mG = mG_;
		mB = mB_;
		mA = mA_;
		// The viewport is touched only when the saved clip differs from the current one.
		if (mClipX != mClipX_ || mClipY != mClipY_ || mClipW != mClipW_ || mClipH != mClipH_) {
			mClipX = mClipX_;
			mClipY = mClipY_;
			mClipW = mClipW_;
			mClipH = mClipH_;
			SetClip(mClipX, mClipY, mClipW, mClipH);
		}
		mEnableHotspot = mEnableHotspot_;
		mHotspotX = mHotspotX_;
		mHotspotY = mHotspotY_;
		mHotspotRotateAngle = mHotspotRotateAngle_;
		mHotspotScaleX = mHotspotScaleX_;
		mHotspotScaleY = mHotspotScaleY_;
		mBlurSize = mBlurSize_;
		mShockwaveSize = mShockwaveSize_;
		mShockwaveCenterX = mShockwaveCenterX_;
		mShockwaveCenterY = mShockwaveCenterY_;
		mClipAngleStart = mClipAngleStart_;
		mClipAngleEnd = mClipAngleEnd_;
		mHeatShimmerSize = mHeatShimmerSize_;
		mHeatShimmerCycle = mHeatShimmerCycle_;
		mRippleSize = mRippleSize_;
		mRippleCycle = mRippleCycle_;
		mClearColorR = mClearColorR_;
		mClearColorG = mClearColorG_;
		mClearColorB = mClearColorB_;
	}
	
	//DirectShot 
	private byte[] mScreenShotByteArray;
	private int[] mScreenShotIntArray;
	private ByteBuffer mScreenShotByteBuffer;
	private Bitmap mScreenShotBitmap;
	private String mScreenShotPath;
	/**
	 * Captures a base-space rectangle of the current framebuffer, or of the FBO when enabled, into
	 * a JPEG at quality 100 under the public Pictures folder, and returns the file path or null if
	 * the file cannot be opened. GL reads need the context current on this thread. Example, a
	 * 720×1280 screen with base 480×800 and the full rectangle: reads 720×1280 pixels and scales
	 * them to 576×1024.
	 */
	public String DirectScreenShot(float x, float y, float w, float h, String path){
		float fboHeight = mHeight;
		int screenX = (int)mScreenX;
		int screenY = (int)mScreenY;
		int screenW = (int)mScreenW;
		int screenH = (int)mScreenH;
		if( IsFBOEnable() ) {
			fboHeight = FBOHEIGHT;
			screenX = screenX * FBOWIDTH / mWidth;
			screenY = screenY * FBOHEIGHT / mHeight;
			screenW = screenW * FBOWIDTH / mWidth;
			screenH = screenH * FBOHEIGHT / mHeight;
		}
		// Read origin is GL's bottom-left, so the y passed to glReadPixels is height − (readY +
		// readH).
		int readX = (int)(screenX + x / mWidthBase * screenW);
		int readY = (int)(screenY + y / mHeightBase * screenH);
		int readW = (int)(screenW * (w / mWidthBase));
		int readH = (int)(screenH * (h / mHeightBase));
		
		byte[] texturePixels = mScreenShotByteArray;
		int[] resultPixel = mScreenShotIntArray;
		ByteBuffer buff = mScreenShotByteBuffer;
		buff.position(0);
		if(mOpenGlEsVersion == 2) {
			GLES20.glReadPixels(readX, (int)fboHeight - (readY + readH), readW, readH, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buff);
		}
		else    { 	
			mGL.glReadPixels(readX, (int)fboHeight - (readY + readH), readW, readH, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buff);
		}
		buff.get(texturePixels, 0, texturePixels.length);
		
		int w2, h2;
		if( IsFBOEnable() ) {
			w2 = (int)(mScreenW * (w / mWidthBase));
			h2 = (int)(mScreenH * (h / mHeightBase));
		}
		else {
			h2 = readH;
			w2 = readW;
		}
		// The longer side is limited to 1024 with the aspect kept, sampling nearest pixels.
		if( w2 >= h2 && w2 > 1024 ) {
			h2 = h2*1024 / w2;
			w2 = 1024;
		}
		else if( h2 >= w2 && h2 > 1024 ) {
			w2 = w2*1024 / h2;
			h2 = 1024;
		}
		// 위아래를 뒤집으며 RGBA를 ARGB로 바꾼다
		for (int row = 0; row < h2; row++) {
			int rowstart = readH * row / h2 * readW * 4;
			int index = (h2 - row - 1) * w2;
			int indexProgress = rowstart;
			for (int col = 0; col < w2; col++) {
				int colR = texturePixels[indexProgress + 0] & 0xff;
				int colG = texturePixels[indexProgress + 1] & 0xff;
				int colB = texturePixels[indexProgress + 2] & 0xff;
				int colA = texturePixels[indexProgress + 3] & 0xff;
				resultPixel[index] = (colA << 24) | (colR << 16) | (colG << 8) | colB;
				indexProgress = rowstart + (readW * col / w2 * 4);
				index++;
			}
		}
		
		if( mScreenShotBitmap != null ) {
			mScreenShotBitmap.recycle();
		}
		mScreenShotBitmap = Bitmap.createBitmap(resultPixel, w2, h2, Bitmap.Config.RGB_565);
		
		// A '/' in path adds subfolders under Pictures, e.g. "shots/a" becomes
		// Pictures/shots/a.jpeg; missing folders are created and close errors are ignored.
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		File file;
        if( path.lastIndexOf("/") != -1  ) {
        	if( path.indexOf("/") == 0 )
        		file = new File(dir.toString() + path.substring(0, path.lastIndexOf("/")));
        	else
        		file = new File(dir.toString() + "/" + path.substring(0, path.lastIndexOf("/")));
	        path = path.substring(path.lastIndexOf("/")+1);
        } else {
        	file = dir;
        }
        if (! file.exists() ){
            file.mkdirs();
        }
        
        String path2 = file.toString() + "/" + path + ".jpeg";

		FileOutputStream fos = null;
		try {
		    fos = new FileOutputStream(path2);
		} catch(FileNotFoundException e) {
			Log.e("FileNotFoundException", "DirectScreenShot()");
		    return null;
		}
		mScreenShotBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
		try {
		    fos.close();
		} catch(IOException e) {
		}
		
		mScreenShotPath = path2;
		return path2;
	}
	public Bitmap GetScreenShotBitmap() {
		return mScreenShotBitmap;
	}
	public String GetScreenShotPath() {
		return mScreenShotPath;
	}
	
	//BackupScreen
	private Gl2dImage mBackupScreen;
	
	/**
	 * Copies the whole surface into a new texture image whose sides are rounded up to powers of
	 * two, e.g. 720×1280 → 1024×2048; sides above 2048 are kept as they are. The pixels sit
	 * flipped upright in the top-left corner and the rest is left zero. Unlike DirectScreenShot,
	 * every call allocates new buffers.
	 */
	public void BackupScreen() {
		int w = mWidth;
		int h = mHeight;
		for( int i = 2; i <= 2048; i<<=1 ) {
			if( w <= i ) {
				w = i;	break;
			}
		}
		for( int i = 2; i <= 2048; i<<=1 ) {
			if( h <= i ) {
				h = i;	break;
			}
		}
		
		ByteBuffer buff = ByteBuffer.allocateDirect(mWidth * mHeight * 4).order(ByteOrder.nativeOrder());
		byte[] texturePixels = new byte[mWidth * mHeight * 4];
		int[] resultPixel = new int[w * h];
		
		if(mOpenGlEsVersion == 2) {
			GLES20.glReadPixels(0, 0, mWidth, mHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buff);
		}
		else    { 	
			mGL.glReadPixels(0, 0, mWidth, mHeight, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buff);
		}
		buff.get(texturePixels, 0, mWidth * mHeight * 4);
		buff.position(0);
		
		// 위아래를 뒤집으며 RGBA를 ARGB로 바꾼다
		int r, g, b, a;	
		int rowstart = 0;
		int k = (mHeight - 1) * w;
		for(int row = 0; row < mHeight; row++)	{
			for(int col = 0; col < mWidth; col++) {
				int j = (rowstart + col) << 2;
				r = texturePixels[j + 0] & 0xff;
				g = texturePixels[j + 1] & 0xff;
				b = texturePixels[j + 2] & 0xff;
				a = texturePixels[j + 3] & 0xff;
				resultPixel[k + col] = ((a << 24) | (r << 16) | (g << 8) | (b << 0));
			}
			rowstart += mWidth;
			k -= w;
		}
		if( mBackupScreen != null ) mBackupScreen.Release();
		mBackupScreen = new Gl2dImage( Bitmap.createBitmap(resultPixel, w, h, Bitmap.Config.RGB_565) );
		buff.clear();
	}
	/**
	 * Draws the backed-up mWidth×mHeight area stretched over the base size at x,y; before any
	 * BackupScreen the image is null and nothing is drawn.
	 */
	public void RestoreScreen(int x, int y) {
		DrawImageScale(mBackupScreen, x, y, mWidthBase, mHeightBase, 0, 0, 0, mWidth, mHeight);
	}
	
	// Set Size
	public void SetSize(int widthBase, int heightBase) {
		// Rescales the clip in proportion to the new base size, e.g. 0,0,480,800 from 480×800 to
		// 960×1600 gives 0,0,960,1600.
		int wBase = mWidthBase;
		int hBase = mHeightBase;
		mWidthBase = widthBase;
		mHeightBase = heightBase;
		
		SetClip(mClipX * widthBase / wBase, mClipY * heightBase / hBase, mClipW * widthBase / wBase, mClipH * heightBase / hBase);
	}
	
	// SetBlend mode
	public void SetBlend() {
	
		// Applies the blend factors for the current effect outside a draw call, with the same
		// mapping and cache as the draw methods.
		int sfactor, dfactor;
		if(mOpenGlEsVersion == 2) {
			sfactor = GLES20.GL_ONE;
			dfactor = GLES20.GL_ONE_MINUS_SRC_ALPHA;
			if( mEnableColorEffect ) {
				switch( mColorEffect ) {
				case 1:
					sfactor = GLES20.GL_ONE;
					dfactor = GLES20.GL_ONE_MINUS_SRC_COLOR;
					break;
				case 2:
					sfactor = GLES20.GL_DST_COLOR;
					dfactor = GLES20.GL_ONE_MINUS_SRC_ALPHA;
					break;
				case 3:
					sfactor = GLES20.GL_ONE_MINUS_DST_COLOR;
					dfactor = GLES20.GL_ONE;
					break;
				case 4:
					sfactor = GLES20.GL_DST_COLOR;
					dfactor = GLES20.GL_ONE_MINUS_SRC_ALPHA;
					break;
				case 8:
					sfactor = GLES20.GL_ONE;
					dfactor = GLES20.GL_ONE;
					break;
				}
			}
			if( mSfactor != sfactor || mDfactor != dfactor ) {
				mSfactor = sfactor;
				mDfactor = dfactor;
				GLES20.glBlendFunc(mSfactor, mDfactor);
			}
		}
		else	{		
			sfactor = GL10.GL_ONE;
			dfactor = GL10.GL_ONE_MINUS_SRC_ALPHA;
			if( mEnableColorEffect ) {
				switch( mColorEffect ) {
				case 1:
					sfactor = GL10.GL_ONE;
					dfactor = GL10.GL_ONE_MINUS_SRC_COLOR;
					break;
				case 2:
					sfactor = GL10.GL_DST_COLOR;
					dfactor = GL10.GL_ONE_MINUS_SRC_ALPHA;
					break;
				case 3:
					sfactor = GL10.GL_ONE_MINUS_DST_COLOR;
					dfactor = GL10.GL_ONE;
					break;
				case 4:
					sfactor = GL10.GL_DST_COLOR;
					dfactor = GL10.GL_ONE_MINUS_SRC_ALPHA;
					break;
				case 8:
					sfactor = GL10.GL_ONE;
					dfactor = GL10.GL_ONE;
					break;
				}
			}
			if( mSfactor != sfactor || mDfactor != dfactor ) {
				mSfactor = sfactor;
				mDfactor = dfactor;
				mGL.glBlendFunc(mSfactor, mDfactor);
			}
		}
		
	}
	
	// Enable disable DepthTest
	public void EnableDepthTest(boolean enable) {
		if(mOpenGlEsVersion == 2) {
			if( enable )
				GLES20.glEnable(GLES20.GL_DEPTH_TEST);
			else
				GLES20.glDisable(GLES20.GL_DEPTH_TEST);
		}
		else	{		
			if( enable )
				mGL.glEnable(GL10.GL_DEPTH_TEST);
			else
				mGL.glDisable(GL10.GL_DEPTH_TEST);
		}
	}
	public boolean mDepthMask;
	
	// Enable disable DepthMask
	public void SetDepthMask(boolean enable) {
		// The flag is recorded so GetDepthMask can report it without querying GL.
		mDepthMask = enable;
		if(mOpenGlEsVersion == 2) {
			GLES20.glDepthMask(enable);
		}
		else	{		
			mGL.glDepthMask(enable);
		}
	}
	public boolean GetDepthMask() { 
		return mDepthMask; 
	}
	
	
	// Enable disable StencilTest
	public void EnableStencilTest(boolean enable) {
		if(mOpenGlEsVersion == 2) {
			if( enable )
				GLES20.glEnable(GLES20.GL_STENCIL_TEST);
			else
				GLES20.glDisable(GLES20.GL_STENCIL_TEST);
		}
		else	{		
			if( enable )
				mGL.glEnable(GL10.GL_STENCIL_TEST);
			else
				mGL.glDisable(GL10.GL_STENCIL_TEST);
		}
	}
	
	public void StencilFunc(int func, int ref, int mask) {
		if(mOpenGlEsVersion == 2) {
			GLES20.glStencilFunc(func, ref, mask);
		}
		else	{		
			mGL.glStencilFunc(func, ref, mask);
		}
	}
	
	public void StencilOp(int fail, int zfail, int zpass) {
		if(mOpenGlEsVersion == 2) {
			GLES20.glStencilOp(fail, zfail, zpass);
		}
		else	{		
			mGL.glStencilOp(fail, zfail, zpass);
		}
	}
	
	
	// Set CullFace front back
	public void SetCullFaceFront() {
		GLES20.glCullFace(GLES20.GL_FRONT);
	}
	public void SetCullFaceBack() {
		GLES20.glCullFace(GLES20.GL_BACK);
	}
	
	
	// Enable disable CullFace
	public void EnableCullFace(boolean enable) {
		if(mOpenGlEsVersion == 2) {
			if( enable )
				GLES20.glEnable(GLES20.GL_CULL_FACE);
			else
				GLES20.glDisable(GLES20.GL_CULL_FACE);
		}
		else	{		
			if( enable )
				mGL.glEnable(GL10.GL_CULL_FACE);
			else
				mGL.glDisable(GL10.GL_CULL_FACE);
		}
	}
	
	public int mShader;
	public Gl3dShaderListener mShaderListener;
	/**
	 * Shader id and listener for the ES 2 draws; -1 with a null listener means none.
	 */
	public void SetShader(int shader, Gl3dShaderListener listener) {
		mShader = shader;
		mShaderListener = listener;
	}
	public void ResetShader() {
		mShader = -1;
		mShaderListener = null;
	}
	
	public int mBillBoardType;
	/**
	 * 0 is off, 2 turns about Y only, and any other value turns about Y and X in DrawImageScale.
	 */
	public void SetBillboard(int billboardType) {
		mBillBoardType = billboardType;
	}
	public void ResetBillboard() {
		mBillBoardType = 0;
	}
	
	public float[] mMatrix;
	public float[] mMatrix2;
	public int[] mViewPort;
	public float[] mProjectionMatrix;
	public float[] mModelViewMatrix;
	public float[] mBillboardYMatrix;
	public float[] mBillboardFullMatrix;
	public float[] mMVPMatrix;
	public float[] mColorVector;
	public float[] mLightPosVector;
	public float[] mLightDiffuseVector;
	public float[] mLightSpecularVector;
	public float[] mLightAmbientVector;
	public float[] mLightIntensity;
	public int mLightCount;
	public float[] mCameraPosVector;
	public float[] mColorAddVector;
	public float[] mColorAlphaVector;
	public float[] mOutlineColorVector;
	public float[] mOuterGlowColorVector;
	public float[] mShadowColorVector;
	public float[][] mShadowPlane;
	public float[] mMatrixLocal;
	public float[][] mFrustum;
	public boolean mEnableHotspot;
	public boolean mEnableHotspot_;
	public float mHotspotX;
	public float mHotspotX_;
	public float mHotspotY;
	public float mHotspotY_;
	public float mHotspotRotateAngle;
	public float mHotspotRotateAngle_;
	public float mHotspotScaleX;
	public float mHotspotScaleX_;
	public float mHotspotScaleY;
	public float mHotspotScaleY_;
	//Shock Wave
	public float mShockwaveSize;
	public float mShockwaveSize_;
	public float mShockwaveCenterX;
	public float mShockwaveCenterX_;
	public float mShockwaveCenterY;
	public float mShockwaveCenterY_;
	// Clip angle
	public float mClipAngleStart;
	public float mClipAngleStart_;
	public float mClipAngleEnd;
	public float mClipAngleEnd_;
	// HeatShimmer
	public float mHeatShimmerSize;
	public float mHeatShimmerSize_;
	public float mHeatShimmerCycle;
	public float mHeatShimmerCycle_;
	// Ripple
	public float mRippleSize;
	public float mRippleSize_;
	public float mRippleCycle;
	public float mRippleCycle_;
	//Clear
	public float mClearColorR;
	public float mClearColorG;
	public float mClearColorB;
	public float mClearColorR_;
	public float mClearColorG_;
	public float mClearColorB_;
	
	public void ClearDepthBuffer() {
		GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT);
	}
	public void ClearStencilBuffer() {
		GLES20.glClear(GLES20.GL_STENCIL_BUFFER_BIT);
	}
	
	public void EnableFBO() {
		EnableFBO(true);
	}
	
	public boolean mIsReleased;
	private int[] mFBOBuffers;
	private Gl2dImage mFBOImage;
	private Gl2dImage mFBOImageSub;
	/**
	 * Builds inverse camera rotations for billboards. The Y version keeps only the X/Z rotation
	 * entries (0, 2, 8, 10) of the model-view, so its inverse cancels the camera's turn about Y.
	 * The full version drops the translation and inverts the rest, cancelling the whole camera
	 * rotation.
	 */
	private void MakeBillboardMatrix() {
		Matrix.setIdentityM(mMatrix, 0);
		mMatrix[0] = mModelViewMatrix[0];
		mMatrix[2] = mModelViewMatrix[2];
		mMatrix[8] = mModelViewMatrix[8];
		mMatrix[10] = mModelViewMatrix[10];
		Matrix.invertM(mBillboardYMatrix, 0, mMatrix, 0);
		for(int i=0; i<16; i++) {
			mMatrix[i] = mModelViewMatrix[i];
		}
		mMatrix[12] = mMatrix[13] = mMatrix[14] = 0f;
		Matrix.invertM(mBillboardFullMatrix, 0, mMatrix, 0);
	}
	/**
	 * Redirects drawing into mFBOImage. mFBOEnable is set first so ResetClip maps to 1024×1024. If
	 * a name is missing, the framebuffer and a 16-bit depth buffer are created, otherwise they are
	 * rebound; both textures are made if needed and mFBOImage is attached. When complete, the
	 * default GL state and full clip are set and the target is optionally cleared. After a failed
	 * first try the names are deleted and made again; a second failure logs, calls DisableFBO and
	 * returns false.
	 */
	public boolean EnableFBO(boolean clear) {
		mFBOEnable = true;
		int error = 0;
		for( int i = 0; i < 2; i++) {
			if( mFBOBuffers[FRAMEBUFFER] == -1 || mFBOBuffers[DEPTHBUFFER] == -1 ) {
				//Create Frame & Depth Buffer
				GLES20.glGenFramebuffers(1, mFBOBuffers, FRAMEBUFFER);
				GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFBOBuffers[FRAMEBUFFER]);
				GLES20.glGenRenderbuffers(1, mFBOBuffers, DEPTHBUFFER);
				GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, mFBOBuffers[DEPTHBUFFER]);
				//Set up Depth Buffer
				GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_DEPTH_COMPONENT16, FBOWIDTH, FBOHEIGHT);
				//Configure framebuffer with depth buffer
				GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT, GLES20.GL_RENDERBUFFER, mFBOBuffers[DEPTHBUFFER]);
			}
			else {
				//Select Frame & Depth Buffer
				GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFBOBuffers[FRAMEBUFFER]);
				GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, mFBOBuffers[DEPTHBUFFER]);
				GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT, GLES20.GL_RENDERBUFFER, mFBOBuffers[DEPTHBUFFER]);
			}
			if( mFBOImage.mTexture == -1 ) {
				mFBOImage.Load(FBOWIDTH, FBOHEIGHT);
				mFBOImage.SetTextureRepeat(true);
			}
			if( mFBOImageSub.mTexture == -1 ) {
				mFBOImageSub.Load(FBOWIDTH, FBOHEIGHT);
				mFBOImageSub.SetTextureRepeat(true);
			}
			GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, mFBOImage.mTexture, 0);
			error = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
			if(error == GLES20.GL_FRAMEBUFFER_COMPLETE) {
				GLES20.glEnable(GLES20.GL_CULL_FACE); 
				GLES20.glCullFace(GLES20.GL_FRONT);
				GLES20.glEnable(GLES20.GL_DEPTH_TEST);
				GLES20.glDepthFunc(GLES20.GL_LEQUAL);
				GLES20.glEnable(GLES20.GL_BLEND);
		        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
				SetDepthMask(true);
				ResetClip();
				if( clear ) {
					GLES20.glClearColor(mClearColorR, mClearColorG, mClearColorB, 0f);
					GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT);
				}
				return true;
			}
			else if( i == 0 ) {
				// 첫 시도가 실패하면 버퍼를 지우고 다시 만든다
				if( mFBOBuffers != null ) {
					if(mFBOBuffers[FRAMEBUFFER] != -1) {
						GLES20.glDeleteFramebuffers(1, mFBOBuffers, FRAMEBUFFER);
						mFBOBuffers[FRAMEBUFFER] = -1;
					}
					if(mFBOBuffers[DEPTHBUFFER] != -1) {
						GLES20.glDeleteRenderbuffers(1, mFBOBuffers, DEPTHBUFFER);
						mFBOBuffers[DEPTHBUFFER] = -1;
					}
				}
			}
		}
		Log.e("Gl2dDraw", "Create FBO Error : " + error + " :: " + mFBOBuffers[FRAMEBUFFER] + ", " + mFBOBuffers[DEPTHBUFFER]);
		DisableFBO();
		return false;
	}
	/**
	 * Returns to the default framebuffer, maps the clip back to the screen and clears the screen,
	 * so anything drawn there before is lost.
	 */
	public void DisableFBO() {
		mFBOEnable = false;
		//Unbind frame and depth buffers
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
		GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, 0);
		ResetClip();
		GLES20.glClearColor(mClearColorR, mClearColorG, mClearColorB, 0f);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT);
	}
	
	public Gl2dImage GetFBOImage() { return mFBOImage; }
	public Gl2dImage GetFBOImageSub() { return mFBOImageSub; }
	/**
	 * The finished target becomes the sub image used as a source, and the other texture becomes
	 * the new target, which EnableFBO() clears.
	 */
	public void SwapFBOImage() {
		if( IsFBOEnable() ) {
			Gl2dImage tmp = mFBOImage;
			mFBOImage = mFBOImageSub;
			mFBOImageSub = tmp;
			EnableFBO();
		}
	}
	private boolean mFBOEnable;
	public boolean IsFBOEnable() {
		return mFBOEnable;
	}
	
	/**
	 * Shows the FBO: draws its whole 1024×1024 texture stretched over the base area, flipped
	 * vertically, onto the just-cleared screen, then re-enables the FBO, which clears it. The
	 * screen rectangle stays reset to the whole surface afterwards.
	 */
	public void FlushFBO() {
		if( IsFBOEnable() ) {
			SetFlipV();
			DisableFBO();
			SetScreen(0, 0, mWidth, mHeight);
			DrawImageScale(GetFBOImage(), 0, 0, mWidthBase, mHeightBase, 0, 0, 0, FBOWIDTH, FBOHEIGHT);
			EnableFBO();
			ResetFlipV();
		}
	}
	/**
	 * Each of num passes swaps targets and redraws the previous result with blur size set.
	 */
	public void DrawFBOBlur(float size, int num) {
		if( IsFBOEnable() ) {
			SetFlipV();
			SetBlur(size);
			for( int i = 0; i < num; i++) {
				SwapFBOImage();
				DrawImageScale(GetFBOImageSub(), 0, 0, mWidthBase, mHeightBase, 0, 0, 0, FBOWIDTH, FBOHEIGHT);
			}
			ResetBlur();
			ResetFlipV();
		}
	}
	/**
	 * The shockwave, heat-shimmer and ripple passes each redraw the previous result once with
	 * their parameter set, then reset it.
	 */
	public void DrawFBOShockwave(float size, float centerX, float centerY) {
		if( IsFBOEnable() ) {
			SetFlipV();
			SetShockwave(size, centerX, centerY);
			SwapFBOImage();
			DrawImageScale(GetFBOImageSub(), 0, 0, mWidthBase, mHeightBase, 0, 0, 0, FBOWIDTH, FBOHEIGHT);
			ResetShockwave();
			ResetFlipV();
		}
	}
	public void DrawFBOHeatShimmer(float size, float cycle) {
		if( IsFBOEnable() ) {
			SetFlipV();
			SetHeatShimmer(size, cycle);
			SwapFBOImage();
			DrawImageScale(GetFBOImageSub(), 0, 0, mWidthBase, mHeightBase, 0, 0, 0, FBOWIDTH, FBOHEIGHT);
			ResetHeatShimmer();
			ResetFlipV();
		}
	}
	/**
	 * Redraws the previous result, then adds (effect 8) a copy scaled by scale and centred (0x30),
	 * dimmed by alpha/255, e.g. 128 gives 0.502. The colour multiply and effect are restored
	 * afterwards.
	 */
	public void DrawFBOPulse(float scale, int alpha) {
		if( IsFBOEnable() ) {
			int prevMultiply = GetColorMultiply();
			SetFlipV();
			SwapFBOImage();
			DrawImageScale(GetFBOImageSub(), 0, 0, mWidthBase, mHeightBase, 0, 0, 0, FBOWIDTH, FBOHEIGHT);
			SetColorEffect(8);
			float a = (float)alpha / 255f; 
			AddColorMultiply(a, a, a);
			DrawImageScale(GetFBOImageSub(), mWidthBase*0.5f, mHeightBase*0.5f, mWidthBase*scale, mHeightBase*scale, 0x30, 0, 0, FBOWIDTH, FBOHEIGHT);
			SetColorMultiply(prevMultiply);
			ResetColorEffect();
			ResetFlipV();
		}
	}
	public void DrawFBORipple(float size, float cycle) {
		if( IsFBOEnable() ) {
			SetFlipV();
			SetRipple(size, cycle);
			SwapFBOImage();
			DrawImageScale(GetFBOImageSub(), 0, 0, mWidthBase, mHeightBase, 0, 0, 0, FBOWIDTH, FBOHEIGHT);
			ResetRipple();
			ResetFlipV();
		}
	}
	/**
	 * Redraws the previous result through each shape, offset by (shape centre − given centre) ×
	 * scale, e.g. centre (300,200) against (240,400) at 0.1 gives (6,20). When edgeColor is not
	 * white, a full copy tinted with it is drawn underneath first.
	 */
	public void DrawFBOCrack(Gl2dShape shape[], float scale, float centerX, float centerY, int edgeColor) {
		if( shape == null ) return;
		if( IsFBOEnable() ) {
			int prevMultiply = GetColorMultiply();
			SetFlipV();
			SwapFBOImage();
			if( edgeColor != 0xFFFFFF ) {
				AddColorMultiply(edgeColor);
				DrawImageScale(GetFBOImageSub(), 0, 0, mWidthBase, mHeightBase, 0, 0, 0, FBOWIDTH, FBOHEIGHT);
				SetColorMultiply(prevMultiply);
			}
			Gl2dImage image = GetFBOImageSub();
			for(int i=0; i < shape.length; i++) {
				if( shape[i] != null && shape[i].GetVertex() != null ) {
					float x = (shape[i].mCenterX - centerX) * scale;
					float y = (centerY - shape[i].mCenterY) * scale;
					image.SetShape(shape[i]);
					DrawImageScale(image, x, y, mWidthBase, mHeightBase, 0, 0, 0, FBOWIDTH, FBOHEIGHT);
				}
			}
			image.ResetShape();
			ResetFlipV();
		}
	}
}

/*
 * Wraps one bitmap image as an OpenGL texture drawn on a textured quad, under either OpenGL ES 1.x
 * or 2.0. Pixels come from one of several sources: bytes, a Bitmap, a named resource read through
 * the shared RmAssets, a downloaded URL or a content Uri. Decoding is lazy: Draw calls a Load
 * variant while the texture id is -1, and the asynchronous sources fill a source field that a
 * later Load picks up. Load fixes the texture and original sizes; Set, SetSize, SetPos and the
 * clip methods then rewrite the float arrays and the direct buffers that Draw feeds to GL.
 */
package com.solmerex.gl2d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Looper;

import com.solmerex.network.FileDownload;
import com.solmerex.network.FileDownloadListener;
import com.solmerex.resmanager.RmAssets;
import com.solmerex.wipi.WipiTools;
import com.google.android.gms.common.images.ImageManager;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * UseProgram, FloatArrayToBuffer and mPrevShaderProgram are not declared in this class and come
 * from Gl2dObject or its ancestors.
 */
public class Gl2dImage extends Gl2dObject {

	/**
	 * LOW selects GL_NEAREST filtering and HIGH selects GL_LINEAR, each with its mipmap variant
	 * when mipmaps are on; the value is read only when a texture is created.
	 */
	public final static int QUILITY_LOW = 0;
	public final static int QUILITY_HIGH = 1;

	private Gl2dShape mShape;

	private FloatBuffer mVertexBuffer;
	private FloatBuffer mTexCoordBuffer;

	/**
	 * One-slot scratch array that receives ids from glGenTextures and carries one id at a time to
	 * glDeleteTextures.
	 */
	private int[] mTextures;

	/**
	 * When bVertexLock is true, the setters that write the vertex quad return without change;
	 * bCoordLock does the same for texture coordinates. Clear sets both back to false.
	 */
	private boolean bVertexLock;
	private boolean bCoordLock;
	/**
	 * Set by SetHotspot or ResetHotspot so that the first load keeps the hotspot instead of
	 * replacing it with the image centre.
	 */
	private boolean bSetHotspot;
	private boolean bTextureRepeat;
	private boolean bUseMipMap;

	/**
	 * Static fields are initialised before any instance exists, so this copies the global default
	 * as it stands at construction; SetGlobalQuility therefore affects only images created
	 * afterwards.
	 */
	private int mQuility = mGlobalQuility;
	private static int mGlobalQuility = QUILITY_HIGH;

	/**
	 * Shared by all instances, set through the static Init, and used only to create the
	 * ImageManager in LoadUriImage.
	 */
	private static Context mContext;

	/**
	 * GL10 handle stored by the ES 1.x paths; Clear deletes textures through it when
	 * mOpenGlEsVersion is not 2.
	 */
	private GL10 mGL;
	/**
	 * Set to 2 by Load() and Load(int, int) and to 1 by the GL10 loaders, so Clear deletes
	 * textures through the same API that created them.
	 */
	private int mOpenGlEsVersion;

	public String mResName;
	public int mCyvaRel;
	/**
	 * Encoded image bytes; the loaders decode them with BitmapFactory and drop the reference
	 * afterwards unless mResBytesKeep is true.
	 */
	public byte[] mResBytes;
	public Bitmap mResBitmap;
	/**
	 * True when this object owns mResBitmap; it is then recycled on replacement or Release.
	 */
	public boolean mResBitmapRecycle;
	public String mResURL;
	public Uri mResURI;
	public String mResPath;
	public boolean mResBytesKeep;
	/**
	 * Stops a second download or Uri request from starting while one is pending; the completion
	 * callbacks clear it.
	 */
	public boolean bResDownloading;

	/**
	 * Whether the first decoded bitmap has an alpha channel; Clear resets it.
	 */
	public boolean mHasAlpha;

	/**
	 * Pixel size of the decoded image before power-of-two padding. It stays zero until the first
	 * load, and that zero test is what lets the first load set up geometry and the hotspot.
	 */
	public float mWidthOriginal;
	public float mHeightOriginal;

	/**
	 * Current displayed size of the quad, which differs from the original after SetSize or
	 * SetClip.
	 */
	public float mWidth;
	public float mHeight;
	/**
	 * Size of the uploaded texture, padded to a power of two when mByteAlign is true; texture
	 * coordinates are the original size divided by these values.
	 */
	public float mWidthTexture;
	public float mHeightTexture;

	/**
	 * Read from the resource header when its first byte is 3; when both are nonzero, loading and
	 * ResetClip resize the quad to this size.
	 */
	public float mWidthBeforeResize;
	public float mHeightBeforeResize;

	public float mZ;

	/**
	 * Pivot values that default to the centre of the original size on the first load unless a
	 * hotspot was set before.
	 */
	public float mHotspotX;
	public float mHotspotY;
	public float mHotspotZ;

	/**
	 * GL texture ids, with -1 meaning not created; only the ES 1.x mask loaders build the two mask
	 * textures.
	 */
	public int mTexture;
	public int mTextureMaskWhite; // 흰색 기준
	public int mTextureMaskGrayscale; // 밝은 부분 기준

	/**
	 * Empty image with no source; a source must be set before any draw can produce a texture.
	 */
	public Gl2dImage() {
		Init(null, 0);
	}

	/**
	 * Takes ownership of the bitmap, which is recycled when replaced or on Release.
	 */
	public Gl2dImage(Bitmap resBitmap) {
		Init(null, 0);
		SetRes(resBitmap, true);
	}

	public Gl2dImage(Bitmap resBitmap, boolean recycle) {
		Init(null, 0);
		SetRes(resBitmap, recycle);
	}

	public Gl2dImage(Uri fileUri) {
		Init(null, 0);
		SetRes(fileUri);
	}

	public Gl2dImage(String fileURL) {
		Init(null, 0);
		SetRes(fileURL);
	}

	/**
	 * Only records the resource name; nothing is read until the first load.
	 */
	public Gl2dImage(String resName, int cyvaRel) {
		Init(resName, cyvaRel);
	}

	/**
	 * With byteAlign false the texture keeps the bitmap's own size instead of being padded to a
	 * power of two.
	 */
	public Gl2dImage(String resName, int cyvaRel, boolean byteAlign) {
		Init(resName, cyvaRel);
		SetNewBitmap(byteAlign);
	}

	public Gl2dImage(byte[] resBytes) {
		Init(null, 0);
		SetRes(resBytes);
	}

	/**
	 * Copies size bytes starting at sourceIndex, so the caller may reuse its array afterwards.
	 */
	public Gl2dImage(byte[] sourceData, int sourceIndex, int size) {
		Init(null, 0);
		SetRes(sourceData, sourceIndex, size);
	}

	/**
	 * Must run before any image loads by name or by Uri: the name path yields no bitmap while mRMA
	 * is null, and LoadUriImage passes mContext to ImageManager.
	 */
	public static void Init(RmAssets resourceManager, Context context) {
		mRMA = resourceManager;
		mContext = context;
	}

	private boolean mByteAlign = true;

	/**
	 * Takes effect only at the next load; an existing texture keeps its size.
	 */
	public void SetNewBitmap(boolean byteAlign) {
		mByteAlign = byteAlign;
	}

	public static void SetGlobalQuility(int quility) {
		mGlobalQuility = quility;
	}

	/**
	 * Like SetHighQuality, this affects only a texture created later, for example after Clear.
	 */
	public void SetLowQuality() {
		mQuility = QUILITY_LOW;
	}

	public void SetHighQuality() {
		mQuility = QUILITY_HIGH;
	}

	/**
	 * Only records the flag for the next texture creation; the overload taking a Gl2dDraw also
	 * updates an existing texture.
	 */
	public void SetTextureRepeat(boolean enable) {
		bTextureRepeat = enable;
	}

	/**
	 * When a texture exists, this binds it, sets both wrap modes through the API matching
	 * gl2dDraw's version, and leaves it bound to GL_TEXTURE_2D.
	 */
	public void SetTextureRepeat(boolean enable, Gl2dDraw gl2dDraw) {
		bTextureRepeat = enable;
		if (mTexture != -1) {
			if (gl2dDraw.mOpenGlEsVersion == 2) {
				GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTexture);
				if (bTextureRepeat) {
					GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_REPEAT);
					GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_REPEAT);
				} else {
					GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
					GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
				}
			} else {
				GL10 gl = gl2dDraw.mGL;
				gl.glBindTexture(GL10.GL_TEXTURE_2D, mTexture);
				if (bTextureRepeat) {
					gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);
					gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);
				} else {
					gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
					gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
				}
			}
		}
	}

	/**
	 * Set, SetSize, SetPos and the clip methods write both these arrays and their buffers; Rotate,
	 * SetBillboard and the centroid sums read and write the arrays.
	 */
	private float[] mTexCoordArray;
	/**
	 * Four vertices drawn as a triangle strip in the order top-left, top-right, bottom-left,
	 * bottom-right.
	 */
	private int mVertexCount;
	/**
	 * Three floats per vertex (x, y, z), twelve in all.
	 */
	private float[] mVertexArray;

	/**
	 * Resets to an empty image: a zero-size quad, texture ids of -1 so the first draw triggers a
	 * load, and no source except the optional resource name.
	 */
	private void Init(String resName, int cyvaRel) {
		float[] coords = { 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f };

		mVertexCount = 4;
		mVertexArray = coords;

		// Texture coordinates hold four floats per vertex (u, v, 0, 1). ES 1.x reads all four,
		// while ES 2.0 reads the first two with a 16-byte stride; Set overwrites these starting
		// values once a load knows the texture size.
		mTexCoordArray = new float[] { 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 1.0f };

		// Later setters overwrite these buffers with put and then rewind them with position(0), so
		// GL always reads from the first vertex.
		mVertexBuffer = FloatArrayToBuffer(coords);
		mTexCoordBuffer = FloatArrayToBuffer(mTexCoordArray);

		// Draw, DrawMaskWhite and DrawMaskGrayscale see -1 and load the matching texture on
		// demand.
		mTexture = -1;
		mTextureMaskWhite = -1;
		mTextureMaskGrayscale = -1;

		mResName = resName;
		mCyvaRel = cyvaRel;
		mResBytes = null;
		mResBitmap = null;
		mResBitmapRecycle = false;

		mResURL = null;
		mResURI = null;
		mResPath = null;
		mResBytesKeep = false;

		mTextures = new int[1];
	}

	/**
	 * Does not discard an existing texture; Clear must run first for the next draw to load the new
	 * source.
	 */
	public void SetRes(String resName, int cyvaRel) {
		mResName = resName;
		mCyvaRel = cyvaRel;
	}

	/**
	 * The loaders test bytes before any other source, so bytes win over a bitmap, name, URL or Uri
	 * that is also set.
	 */
	public void SetRes(byte[] resBytes) {
		mResBytes = resBytes;
	}

	/**
	 * Recycles the previous bitmap only when this object owned it, then records whether it owns
	 * the new one.
	 */
	public void SetRes(Bitmap resBitmap, boolean recycle) {
		if (mResBitmap != null && mResBitmapRecycle == true) {
			mResBitmap.recycle();
		}
		mResBitmap = resBitmap;
		mResBitmapRecycle = recycle;
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException when sourceIndex + size runs past the end of
	 * sourceData.
	 */
	public void SetRes(byte[] sourceData, int sourceIndex, int size) {
		mResBytes = new byte[size];
		for (int i = 0; i < size; i++) {
			mResBytes[i] = sourceData[sourceIndex + i];
		}
	}

	/**
	 * The first load fetches the URL; that call starts a download and returns without a texture.
	 */
	public void SetRes(String fileURL) {
		mResURL = fileURL;
	}

	public void SetRes(Uri fileUri) {
		mResURI = fileUri;
	}

	/**
	 * Kept bytes let a load after Clear decode them again; otherwise that later load falls through
	 * to the other sources.
	 */
	public void ResBytesKeep(boolean resBytesKeep) {
		mResBytesKeep = resBytesKeep;
	}

	/**
	 * mMatrix receives the MVP product in Draw and is also the scratch output when corners are
	 * rotated; mMatrix2 holds the rotation built by Rotate.
	 */
	private float[] mMatrix = new float[16];
	private float[] mMatrix2 = new float[16];

	/**
	 * Shader locations cached per instance and looked up again only when the program differs from
	 * mPrevShaderProgram.
	 */
	private int maPositionHandle;
	private int maTexCoordHandle;
	private int muMVPMatrixHandle;
	private int muColorHandle;
	private int muTextureHandle;
	private int muColorAlphaHandle;
	private int muColorAddHandle;
	private int muBlurSizeHandle;
	private int muShockwaveParamHandle;
	private int muClipAngleHandle;
	private int muHeatShimmerHandle;
	private int muRippleHandle;

	public void Draw(Gl2dDraw gl2dDraw) {
		// Release nulls this buffer, so a released image draws nothing.
		if (mVertexBuffer == null) {
			return;
		}
		if (gl2dDraw.mOpenGlEsVersion == 2) {
			// OpenGL ES 2.0

			// Use Shader
			int shaderProgram;
			// A custom program set on gl2dDraw takes precedence over the built-in effects, and its
			// listener runs after the program is in use so it can set its own uniforms.
			if (gl2dDraw.mShader != -1) {
				shaderProgram = gl2dDraw.mShader;
				UseProgram(shaderProgram);
				if (gl2dDraw.mShaderListener != null) {
					gl2dDraw.mShaderListener.onUseShader(shaderProgram);
				}
			} else {
				// Only one effect applies per draw, in the priority blur, shockwave, clip angle,
				// heat shimmer, ripple. The uniform branches below test the same fields in the
				// same order.
				if (gl2dDraw.mBlurSize != 0.0f) {
					// Blur
					shaderProgram = Gl3dShader.mProgram_Image_Blur;
				} else if (gl2dDraw.mShockwaveSize != 0.0f) {
					// Shockwave
					shaderProgram = Gl3dShader.mProgram_Image_Shockwave;
				} else if (gl2dDraw.mClipAngleEnd != 0.0f) {
					// Clip Angle
					shaderProgram = Gl3dShader.mProgram_Image_ClipAngle;
				} else if (gl2dDraw.mHeatShimmerSize != 0.0f) {
					// Heat Shimmer
					shaderProgram = Gl3dShader.mProgram_Image_HeatShimmer;
				} else if (gl2dDraw.mRippleSize != 0.0f) {
					// Ripple
					shaderProgram = Gl3dShader.mProgram_Image_Ripple;
				} else {
					// Plain textured program when every effect field is zero.
					shaderProgram = Gl3dShader.mProgram_Image;
				}
				UseProgram(shaderProgram);
			}

			// While the id stays -1, as it does during a download, every draw calls Load again;
			// this is how asynchronous sources appear once their data has arrived.
			if (mTexture == -1) {
				Load();
			}
			// The sampler uniform is set to unit 0 further down, so the texture is bound on
			// GL_TEXTURE0.
			GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTexture);

			// Map vertex data to buffer
			if (mPrevShaderProgram != shaderProgram) {
				muMVPMatrixHandle = GLES20.glGetUniformLocation(shaderProgram, "uMVPMatrix");
				muColorHandle = GLES20.glGetUniformLocation(shaderProgram, "uColor");

				maPositionHandle = GLES20.glGetAttribLocation(shaderProgram, "aPosition");
				maTexCoordHandle = GLES20.glGetAttribLocation(shaderProgram, "aTexCoord");
				muTextureHandle = GLES20.glGetUniformLocation(shaderProgram, "uTexture");

				muColorAlphaHandle = GLES20.glGetUniformLocation(shaderProgram, "uColorAlpha");
				muColorAddHandle = GLES20.glGetUniformLocation(shaderProgram, "uColorAdd");
			}

			// Per-draw colour multiplier and additive colour taken from gl2dDraw.
			GLES20.glUniform4fv(muColorAlphaHandle, 1, gl2dDraw.mColorAlphaVector, 0);
			GLES20.glUniform4fv(muColorAddHandle, 1, gl2dDraw.mColorAddVector, 0);

			if (gl2dDraw.mBlurSize != 0.0f) {
				// Blur
				if (mPrevShaderProgram != shaderProgram) {
					muBlurSizeHandle = GLES20.glGetUniformLocation(shaderProgram, "uBlurSize");
				}
				GLES20.glUniform1f(muBlurSizeHandle, gl2dDraw.mBlurSize);
			} else if (gl2dDraw.mShockwaveSize != 0.0f) {
				// Shockwave
				if (mPrevShaderProgram != shaderProgram) {
					muShockwaveParamHandle = GLES20.glGetUniformLocation(shaderProgram, "uShockwaveParam");
				}
				// Size and centre are packed into one three-component uniform.
				GLES20.glUniform3f(muShockwaveParamHandle, gl2dDraw.mShockwaveSize, gl2dDraw.mShockwaveCenterX, gl2dDraw.mShockwaveCenterY);
			} else if (gl2dDraw.mClipAngleEnd != 0.0f) {
				// Clip Angle
				if (mPrevShaderProgram != shaderProgram) {
					muClipAngleHandle = GLES20.glGetUniformLocation(shaderProgram, "uClipAngle");
				}
				// Start and end angles; an end of zero disables this effect through the test
				// above.
				GLES20.glUniform2f(muClipAngleHandle, gl2dDraw.mClipAngleStart, gl2dDraw.mClipAngleEnd);
			} else if (gl2dDraw.mHeatShimmerSize != 0.0f) {
				// Heat Shimmer
				if (mPrevShaderProgram != shaderProgram) {
					muHeatShimmerHandle = GLES20.glGetUniformLocation(shaderProgram, "uHeatShimmerParam");
				}
				// The cycle is scaled by 3.14 before upload, so a cycle of 0.5 sends 1.57.
				GLES20.glUniform2f(muHeatShimmerHandle, gl2dDraw.mHeatShimmerSize, gl2dDraw.mHeatShimmerCycle * 3.14f);
			} else if (gl2dDraw.mRippleSize != 0.0f) {
				// Ripple
				if (mPrevShaderProgram != shaderProgram) {
					muRippleHandle = GLES20.glGetUniformLocation(shaderProgram, "uRippleParam");
				}
				GLES20.glUniform2f(muRippleHandle, gl2dDraw.mRippleSize, gl2dDraw.mRippleCycle * 3.14f);
			}

			// A shape supplies its own position and texture-coordinate buffers; its texture
			// coordinates are read with the same 16-byte stride, so they use the four-float
			// layout.
			if (mShape != null) {
				// Shape
				GLES20.glVertexAttribPointer(maPositionHandle, 3, GLES20.GL_FLOAT, false, 0, mShape.GetVertex());
				GLES20.glEnableVertexAttribArray(maPositionHandle);
				GLES20.glVertexAttribPointer(maTexCoordHandle, 2, GLES20.GL_FLOAT, false, 4 * 4, mShape.GetTexCoord());
				GLES20.glEnableVertexAttribArray(maTexCoordHandle);
			} else {
				GLES20.glVertexAttribPointer(maPositionHandle, 3, GLES20.GL_FLOAT, false, 0, mVertexBuffer);
				GLES20.glEnableVertexAttribArray(maPositionHandle);
				GLES20.glVertexAttribPointer(maTexCoordHandle, 2, GLES20.GL_FLOAT, false, 4 * 4, mTexCoordBuffer);
				GLES20.glEnableVertexAttribArray(maTexCoordHandle);
			}

			// Multiplies gl2dDraw's MVP matrix by its local transform into mMatrix; ES 2.0
			// requires the upload to be untransposed.
			Matrix.multiplyMM(mMatrix, 0, gl2dDraw.mMVPMatrix, 0, gl2dDraw.mMatrixLocal, 0);
			GLES20.glUniformMatrix4fv(muMVPMatrixHandle, 1, false, mMatrix, 0);

			GLES20.glUniform4fv(muColorHandle, 1, gl2dDraw.mColorVector, 0);
			GLES20.glUniform1i(muTextureHandle, 0);

			if (mShape != null) {
				// Shape
				GLES20.glVertexAttribPointer(maPositionHandle, 3, GLES20.GL_FLOAT, false, 0, mShape.GetVertex());
				GLES20.glEnableVertexAttribArray(maPositionHandle);
				GLES20.glVertexAttribPointer(maTexCoordHandle, 2, GLES20.GL_FLOAT, false, 4 * 4, mShape.GetTexCoord());
				GLES20.glEnableVertexAttribArray(maTexCoordHandle);
			} else {
				GLES20.glVertexAttribPointer(maPositionHandle, 3, GLES20.GL_FLOAT, false, 0, mVertexBuffer);
				GLES20.glEnableVertexAttribArray(maPositionHandle);
				GLES20.glVertexAttribPointer(maTexCoordHandle, 2, GLES20.GL_FLOAT, false, 4 * 4, mTexCoordBuffer);
				GLES20.glEnableVertexAttribArray(maTexCoordHandle);
			}

			// A shape is drawn as separate triangles with as many vertices as GetEdge() has
			// entries; the plain image is the four-vertex strip.
			if (mShape != null) {
				GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, mShape.GetEdge().length);
			} else {
				GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, mVertexCount);
			}
		} else {
			// OpenGL ES 1.0

			mGL = gl2dDraw.mGL;

			if (mTexture == -1) {
				Load(mGL);
			}

			// gl2dDraw records whether GL_TEXTURE_2D is enabled, so consecutive images skip
			// redundant glEnable calls.
			if (gl2dDraw.mTexture2dEnabled == false) {
				gl2dDraw.mTexture2dEnabled = true;
				mGL.glEnable(GL10.GL_TEXTURE_2D);
			}

			mGL.glBindTexture(GL10.GL_TEXTURE_2D, mTexture);

			mGL.glVertexPointer(3, GL10.GL_FLOAT, 0, mVertexBuffer);
			// ES 1.x reads all four components per vertex, the trailing 0 and 1 serving as r and
			// q.
			mGL.glTexCoordPointer(4, GL10.GL_FLOAT, 0, mTexCoordBuffer);

			mGL.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, mVertexCount);
		}
	}

	/**
	 * Draws the same quad with a white silhouette texture. This path is ES 1.x only and uses
	 * gl2dDraw.mGL without checking the version.
	 */
	public void DrawMaskWhite(Gl2dDraw gl2dDraw) {
		mGL = gl2dDraw.mGL;

		if (mTextureMaskWhite == -1) {
			LoadMaskWhite(mGL);
		}

		if (gl2dDraw.mTexture2dEnabled == false) {
			gl2dDraw.mTexture2dEnabled = true;
			mGL.glEnable(GL10.GL_TEXTURE_2D);
		}

		mGL.glBindTexture(GL10.GL_TEXTURE_2D, mTextureMaskWhite);

		mGL.glVertexPointer(3, GL10.GL_FLOAT, 0, mVertexBuffer);
		mGL.glTexCoordPointer(4, GL10.GL_FLOAT, 0, mTexCoordBuffer);

		mGL.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, mVertexCount);
	}

	/**
	 * Draws the quad with a grayscale copy of the image; like DrawMaskWhite, it is ES 1.x only.
	 */
	public void DrawMaskGrayscale(Gl2dDraw gl2dDraw) {
		mGL = gl2dDraw.mGL;

		if (mTextureMaskGrayscale == -1) {
			LoadMaskGrayscale(mGL);
		}

		if (gl2dDraw.mTexture2dEnabled == false) {
			gl2dDraw.mTexture2dEnabled = true;
			mGL.glEnable(GL10.GL_TEXTURE_2D);
		}

		mGL.glBindTexture(GL10.GL_TEXTURE_2D, mTextureMaskGrayscale);

		mGL.glVertexPointer(3, GL10.GL_FLOAT, 0, mVertexBuffer);
		mGL.glTexCoordPointer(4, GL10.GL_FLOAT, 0, mTexCoordBuffer);

		mGL.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, mVertexCount);
	}

	/**
	 * Sets the displayed size and, on first use, the original size. Later calls keep the original,
	 * so texture coordinates still cover exactly the image area inside a padded texture.
	 */
	public void Set(float width, float height) {
		if (mWidthOriginal == 0) {
			mWidthOriginal = width;
		}
		if (mHeightOriginal == 0) {
			mHeightOriginal = height;
		}

		mWidth = width;
		mHeight = height;

		if (bVertexLock == false) {
			// coords
			float x = 0;
			float y = -0;
			float z = 0;
			float w = width;
			float h = -height;
			// Quad anchored at the origin with downward y stored as negative GL y: (0,0), (w,0),
			// (0,-h), (w,-h). For 300 by 200 the last vertex is (300, -200, 0).
			float[] coords = { x + 0, y - 0, z + 0, x + w, y - 0, z + 0, x + 0, y + h, z + 0, x + w, y + h, z + 0 };
			System.arraycopy(coords, 0, mVertexArray, 0, coords.length);

			mVertexBuffer.put(coords);
			mVertexBuffer.position(0);
		}

		if (bCoordLock == false) {
			float u = 0;
			float v = 0;
			// Coordinates stop at the image's share of the padded texture: a 300 by 200 image in a
			// 512 by 256 texture gives r = 0.5859375 and b = 0.78125. The texture size is the
			// divisor, so it must already be set by a load.
			float r = mWidthOriginal / mWidthTexture;
			float b = mHeightOriginal / mHeightTexture;

			// texture
			float[] texturCoords = { u, v, 0, 1, r, v, 0, 1, u, b, 0, 1, r, b, 0, 1 };
			System.arraycopy(texturCoords, 0, mTexCoordArray, 0, texturCoords.length);

			mTexCoordBuffer.put(texturCoords);
			mTexCoordBuffer.position(0);
		}
	}

	private void Reset() {
		Set(mWidthOriginal, mHeightOriginal);
	}

	/**
	 * Stretches the quad to a new displayed size without changing the original size or texture
	 * coordinates, so the whole image is scaled.
	 */
	public void SetSize(float width, float height) {
		mWidth = width;
		mHeight = height;
		if (bVertexLock == false) {
			// coords
			float x = 0;
			float y = -0;
			float z = 0;
			float w = width;
			float h = -height;
			float[] coords = { x + 0, y - 0, z + 0, x + w, y - 0, z + 0, x + 0, y + h, z + 0, x + w, y + h, z + 0 };
			System.arraycopy(coords, 0, mVertexArray, 0, coords.length);

			mVertexBuffer.put(coords);
			mVertexBuffer.position(0);
		}

	}

	/**
	 * Places the four corners freely in strip order. The y values are given downward and negated
	 * here, and z is 0.
	 */
	public void SetPos(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
		if (bVertexLock == false) {
			// coords
			float[] coords = { x1, -y1, 0, x2, -y2, 0, x3, -y3, 0, x4, -y4, 0 };
			System.arraycopy(coords, 0, mVertexArray, 0, coords.length);

			mVertexBuffer.put(coords);
			mVertexBuffer.position(0);
		}
	}

	/**
	 * Same corner placement, but with a z value per corner, which is stored as given.
	 */
	public void SetPos(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, float x4, float y4, float z4) {
		if (bVertexLock == false) {
			// coords
			float[] coords = { x1, -y1, z1, x2, -y2, z2, x3, -y3, z3, x4, -y4, z4 };
			System.arraycopy(coords, 0, mVertexArray, 0, coords.length);

			mVertexBuffer.put(coords);
			mVertexBuffer.position(0);
		}
	}

	/**
	 * Rotates the corners about their centroid. For a quad spanning x from 0 to 100 and y from 0
	 * to -50, the centroid is (50, -25, 0).
	 */
	public void Rotate(float x, float y, float z) {
		Rotate(x, y, z, (mVertexArray[0] + mVertexArray[3] + mVertexArray[6] + mVertexArray[9]) / 4, (mVertexArray[1] + mVertexArray[4] + mVertexArray[7] + mVertexArray[10]) / 4, (mVertexArray[2] + mVertexArray[5] + mVertexArray[8] + mVertexArray[11]) / 4);
	}

	public void Rotate(float x, float y, float z, float hotspotX, float hotspotY, float hotspotZ) {
		x = x % 360;
		if (x < 360) x += 360;
		y = y % 360;
		if (y < 360) y += 360;
		z = z % 360;
		if (z < 360) z += 360;

		// Composes rotations about X, then Y, then Z by the negated angles into mMatrix2.
		Matrix.setIdentityM(mMatrix2, 0);
		if (x != 0) {
			Matrix.rotateM(mMatrix2, 0, -x, 1, 0, 0);
		}
		if (y != 0) {
			Matrix.rotateM(mMatrix2, 0, -y, 0, 1, 0);
		}
		if (z != 0) {
			Matrix.rotateM(mMatrix2, 0, -z, 0, 0, 1);
		}

		int i1;
		int i2;
		int i3;
		for (int i = 0; i < 4; i++) {
			switch (i) {
			case 0:
				i1 = 0;
				i2 = 1;
				i3 = 2;
				break;
			case 1:
				i1 = 3;
				i2 = 4;
				i3 = 5;
				break;
			case 2:
				i1 = 6;
				i2 = 7;
				i3 = 8;
				break;
			default:
				i1 = 9;
				i2 = 10;
				i3 = 11;
			}
			// translateM multiplies the rotation by a translation of the corner's offset from the
			// pivot, so elements 12 to 14 of the result hold the rotated offset. Adding the pivot
			// back gives the new corner; a -90 degree rotation about Z turns offset (50, 25, 0)
			// into (25, -50, 0).
			Matrix.translateM(mMatrix, 0, mMatrix2, 0, mVertexArray[i1] - hotspotX, mVertexArray[i2] - hotspotY, mVertexArray[i3] - hotspotZ);
			mVertexArray[i1] = mMatrix[12] + hotspotX;
			mVertexArray[i2] = mMatrix[13] + hotspotY;
			mVertexArray[i3] = mMatrix[14] + hotspotZ;
		}
	}

	/**
	 * Applies a caller-supplied column-major 4x4 matrix about the corner centroid.
	 */
	public void Rotate(float[] m) {
		Rotate(m, (mVertexArray[0] + mVertexArray[3] + mVertexArray[6] + mVertexArray[9]) / 4, (mVertexArray[1] + mVertexArray[4] + mVertexArray[7] + mVertexArray[10]) / 4, (mVertexArray[2] + mVertexArray[5] + mVertexArray[8] + mVertexArray[11]) / 4);
	}

	/**
	 * A null matrix leaves the corners unchanged. Any translation held in m is added to every
	 * corner, because the result column is m times the offset plus m's own translation.
	 */
	public void Rotate(float[] m, float hotspotX, float hotspotY, float hotspotZ) {
		if (m == null) return;

		int i1;
		int i2;
		int i3;
		for (int i = 0; i < 4; i++) {
			switch (i) {
			case 0:
				i1 = 0;
				i2 = 1;
				i3 = 2;
				break;
			case 1:
				i1 = 3;
				i2 = 4;
				i3 = 5;
				break;
			case 2:
				i1 = 6;
				i2 = 7;
				i3 = 8;
				break;
			default:
				i1 = 9;
				i2 = 10;
				i3 = 11;
			}
			Matrix.translateM(mMatrix, 0, m, 0, mVertexArray[i1] - hotspotX, mVertexArray[i2] - hotspotY, mVertexArray[i3] - hotspotZ);
			mVertexArray[i1] = mMatrix[12] + hotspotX;
			mVertexArray[i2] = mMatrix[13] + hotspotY;
			mVertexArray[i3] = mMatrix[14] + hotspotZ;
		}
	}

	/**
	 * Turns the corners with the given matrix about their centroid, as Rotate(float[]) does. The
	 * pivot is computed before any corner moves, so all four corners use the same centre.
	 */
	public void SetBillboard(float[] billboardMatrix) {
		float hotspotX = (mVertexArray[0] + mVertexArray[3] + mVertexArray[6] + mVertexArray[9]) / 4;
		float hotspotY = (mVertexArray[1] + mVertexArray[4] + mVertexArray[7] + mVertexArray[10]) / 4;
		float hotspotZ = (mVertexArray[2] + mVertexArray[5] + mVertexArray[8] + mVertexArray[11]) / 4;

		int i1;
		int i2;
		int i3;
		for (int i = 0; i < 4; i++) {
			switch (i) {
			case 0:
				i1 = 0;
				i2 = 1;
				i3 = 2;
				break;
			case 1:
				i1 = 3;
				i2 = 4;
				i3 = 5;
				break;
			case 2:
				i1 = 6;
				i2 = 7;
				i3 = 8;
				break;
			default:
				i1 = 9;
				i2 = 10;
				i3 = 11;
			}
			Matrix.translateM(mMatrix, 0, billboardMatrix, 0, mVertexArray[i1] - hotspotX, mVertexArray[i2] - hotspotY, mVertexArray[i3] - hotspotZ);
			mVertexArray[i1] = mMatrix[12] + hotspotX;
			mVertexArray[i2] = mMatrix[13] + hotspotY;
			mVertexArray[i3] = mMatrix[14] + hotspotZ;
		}
	}

	public void SetZ(float z) {
		mZ = z;
	}

	/**
	 * Restores the displayed size to the original image size; texture coordinates are left
	 * unchanged.
	 */
	public void ResetSize() {
		SetSize(mWidthOriginal, mHeightOriginal);
	}

	/**
	 * Maps a pixel rectangle of the texture onto the quad. In a 512-wide texture, x 64 with width
	 * 128 gives u from 0.125 to 0.375.
	 */
	public void SetClipTexture(float x, float y, float width, float height) {
		if (bCoordLock == false) {
			float r = x + width;
			float b = y + height;

			// texture
			float[] texturCoords = { x / mWidthTexture, y / mHeightTexture, 0, 1, r / mWidthTexture, y / mHeightTexture, 0, 1, x / mWidthTexture, b / mHeightTexture, 0, 1, r / mWidthTexture, b / mHeightTexture, 0, 1 };
			System.arraycopy(texturCoords, 0, mTexCoordArray, 0, texturCoords.length);

			mTexCoordBuffer.put(texturCoords);
			mTexCoordBuffer.position(0);
		}
	}

	/**
	 * Per-corner pixel coordinates in strip order, each divided by the texture size, so the quad
	 * can sample any quadrilateral of the texture.
	 */
	public void SetClipTexture(float u1, float v1, float u2, float v2, float u3, float v3, float u4, float v4) {
		if (bCoordLock == false) {
			// texture
			float[] texturCoords = { u1 / mWidthTexture, v1 / mHeightTexture, 0, 1, u2 / mWidthTexture, v2 / mHeightTexture, 0, 1, u3 / mWidthTexture, v3 / mHeightTexture, 0, 1, u4 / mWidthTexture, v4 / mHeightTexture, 0, 1 };
			System.arraycopy(texturCoords, 0, mTexCoordArray, 0, texturCoords.length);

			mTexCoordBuffer.put(texturCoords);
			mTexCoordBuffer.position(0);
		}
	}

	/**
	 * Texture-coordinate counterpart of ResetSize: the whole original image area again.
	 */
	public void ResetClipTexture() {
		SetClipTexture(0, 0, mWidthOriginal, mHeightOriginal);
	}

	/**
	 * Shows only a sub-rectangle given in displayed units. The quad shrinks to that size, and the
	 * texture coordinates select the matching part of the image.
	 */
	public void SetClip(float x, float y, float width, float height) {
		// Clamps the rectangle to the displayed area: on a 600-wide image, x 500 with width 200
		// becomes width 100.
		if (width > mWidth - x) {
			width = mWidth - x;
		}
		if (height > mHeight - y) {
			height = mHeight - y;
		}
		if (bVertexLock == false) {
			// coords, z values are kept
			float[] coords = { 0, -0, mVertexArray[2], width, -0, mVertexArray[5], 0, -height, mVertexArray[8], width, -height, mVertexArray[11] };
			System.arraycopy(coords, 0, mVertexArray, 0, coords.length);

			mVertexBuffer.put(coords);
			mVertexBuffer.position(0);
		}
		if (bCoordLock == false) {
			// Converts displayed units back to image pixels before dividing by the texture size.
			// For a 300-pixel image shown 600 wide and clipped at x 100 with width 200, pixels run
			// from 50 to 150, so u runs from 50/512 to 150/512 in a 512-wide texture. mWidth and
			// mHeight must be nonzero.
			x = x / mWidth * mWidthOriginal;
			y = y / mHeight * mHeightOriginal;
			float r = x + width / mWidth * mWidthOriginal;
			float b = y + height / mHeight * mHeightOriginal;

			// texture
			float[] texturCoords = { x / mWidthTexture, y / mHeightTexture, 0, 1, r / mWidthTexture, y / mHeightTexture, 0, 1, x / mWidthTexture, b / mHeightTexture, 0, 1, r / mWidthTexture, b / mHeightTexture, 0, 1 };
			System.arraycopy(texturCoords, 0, mTexCoordArray, 0, texturCoords.length);

			mTexCoordBuffer.put(texturCoords);
			mTexCoordBuffer.position(0);
		}
	}

	/**
	 * Undoes SetClip by restoring the original size, the full quad and the full texture area. It
	 * then reapplies the pre-resize size from the resource header, if one was read.
	 */
	public void ResetClip() {
		mWidth = mWidthOriginal;
		mHeight = mHeightOriginal;
		if (bVertexLock == false) {
			// coords, z values are kept
			float[] coords = { 0, -0, mVertexArray[2], mWidthOriginal, -0, mVertexArray[5], 0, -mHeightOriginal, mVertexArray[8], mWidthOriginal, -mHeightOriginal, mVertexArray[11] };
			System.arraycopy(coords, 0, mVertexArray, 0, coords.length);

			mVertexBuffer.put(coords);
			mVertexBuffer.position(0);
		}
		if (bCoordLock == false) {
			float u = 0;
			float v = 0;
			float r = mWidthOriginal / mWidthTexture;
			float b = mHeightOriginal / mHeightTexture;

			// texture
			float[] texturCoords = { u, v, 0, 1, r, v, 0, 1, u, b, 0, 1, r, b, 0, 1 };
			System.arraycopy(texturCoords, 0, mTexCoordArray, 0, texturCoords.length);

			mTexCoordBuffer.put(texturCoords);
			mTexCoordBuffer.position(0);
		}
		if (mWidthBeforeResize != 0 && mHeightBeforeResize != 0) {
			SetSize(mWidthBeforeResize, mHeightBeforeResize);
		}
	}

	/**
	 * Only stores the hotspot; the marker keeps the first load from replacing it with the image
	 * centre.
	 */
	public void SetHotspot(float hotspotX, float hotspotY, float hotspotZ) {
		bSetHotspot = true;
		mHotspotX = hotspotX;
		mHotspotY = hotspotY;
		mHotspotZ = hotspotZ;
	}

	/**
	 * Centres the hotspot on the original size and also sets the marker. Called before any load,
	 * it therefore fixes the hotspot at 0,0.
	 */
	public void ResetHotspot() {
		bSetHotspot = true;
		mHotspotX = mWidthOriginal / 2;
		mHotspotY = mHeightOriginal / 2;
		mHotspotZ = 0;
	}

	/**
	 * While locked, the geometry setters leave the quad unchanged, including the Set and SetSize
	 * that a load triggers.
	 */
	public void SetVertexLock(boolean vertexLock) {
		bVertexLock = vertexLock;
	}

	public void SetCoordLock(boolean coordLock) {
		bCoordLock = coordLock;
	}

	/**
	 * Read only when a texture is created; with mipmaps on, the loaders upload every reduced level
	 * and choose a mipmap minifying filter.
	 */
	public void SetUseMipMap(boolean use) {
		bUseMipMap = use;
	}

	/**
	 * Shared resource reader for named images, set by the static Init.
	 */
	private static RmAssets mRMA;

	/**
	 * Loads first through the GLES20 loader, so an ES 2.0 context must be current, and then passes
	 * the texture's padded size to the shape.
	 */
	public void SetShape(Gl2dShape shape) {
		mShape = shape;
		if (mShape != null) {
			if (mTexture == -1) {
				Load();
			}
			mShape.SetTextureSize(mWidthTexture, mHeightTexture);
		}
	}

	/**
	 * Draw falls back to the plain quad; the shape itself is not released here.
	 */
	public void ResetShape() {
		mShape = null;
	}

	public Gl2dShape GetShape() {
		return mShape;
	}

	/**
	 * Returns the live array, not a copy.
	 */
	public float[] GetVertexArray() {
		return mVertexArray;
	}

	public float[] GetTexCoordArray() {
		return mTexCoordArray;
	}

	/**
	 * Requests mResURI through ImageManager on the main looper after a 300 ms delay. The callback
	 * stores the bitmap as an owned source, so the next Load uploads it.
	 */
	private void LoadUriImage() {
		if (bResDownloading == false) {
			bResDownloading = true;
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				public void run() {
					ImageManager.create(mContext).loadImage(new ImageManager.OnImageLoadedListener() {
						@Override
						public void onImageLoaded(Uri uri, Drawable drawable, boolean isRequestedDrawable) {
							// A null drawable or one that is not a BitmapDrawable throws here. The
							// handler then clears the flag and repeats the request while mResURI
							// is still set.
							try {
								SetRes(((BitmapDrawable) drawable).getBitmap(), true);
								bResDownloading = false;
							} catch (Exception ex) {
								bResDownloading = false;
								if (mResURI != null) {
									LoadUriImage();
								}
							}
						}
					}, mResURI);
				}
			}, 300L);
		}
	}

	/**
	 * ES 2.0 loader that takes the first available source in the order bytes, bitmap, name, URL,
	 * Uri. The last two only start an asynchronous fetch, so this call ends without a bitmap and a
	 * later call finishes the job.
	 */
	public void Load() {
		// Recorded so that Clear deletes the textures through GLES20.
		mOpenGlEsVersion = 2;

		if (mTexture == -1) {
			Bitmap bitmap = null;
			float w = 0, h = 0;
			if (mResName != null || mResBytes != null || mResURL != null || mResURI != null || mResBitmap != null) {
				if (mResBytes != null) {
					// ResBytes
					bitmap = BitmapFactory.decodeByteArray(mResBytes, 0, mResBytes.length);
					// Dropping the bytes frees memory, but a reload after Clear then needs another
					// source unless mResBytesKeep is set.
					if (mResBytesKeep == false) {
						mResBytes = null;
					}
				} else if (mResBitmap != null) {
					// ResBitmap
					bitmap = mResBitmap;
				} else if (mResName != null) {
					// ResName
					if (mRMA != null) {
						// Positions the shared reader on the named resource, skips mCyvaRel
						// entries, decodes, and closes the stream. The reader is shared by every
						// image, so these four calls form one sequence.
						mRMA.ReadyLoadRes(mResName);
						mRMA.SkipRes(mCyvaRel);
						bitmap = mRMA.LoadImg();
						mRMA.CloseInputStream();
						// A header whose first byte is 3 carries two shorts at offsets 5 and 7,
						// which are kept as the size the quad is resized to after loading.
						if (mRMA.mResHeader[0] == 3) {
							mWidthBeforeResize = WipiTools.GetShortFromByteArray(mRMA.mResHeader, 5);
							mHeightBeforeResize = WipiTools.GetShortFromByteArray(mRMA.mResHeader, 7);
						}
					}
				} else
				// ResURL
				if (mResURL != null) {
					// The download result is stored as bytes through SetRes, so the next load
					// takes the bytes branch.
					if (bResDownloading == false) {
						bResDownloading = true;
						new FileDownload(mResURL, new FileDownloadListener() {
							@Override
							public void onFileDownloadResult(byte[] data) {
								SetRes(data);
								bResDownloading = false;
							}
						}).start();
					}
				} else
				// ResURI
				if (mResURI != null) {
					LoadUriImage();
				}
				if (bitmap != null) {
					// Size
					w = bitmap.getWidth();
					h = bitmap.getHeight();
					mWidthTexture = w;
					mHeightTexture = h;

					// Rounds each side up to the next power of two from 2 to 2048: 300 becomes
					// 512, 1 becomes 2 and 64 stays 64, while a side above 2048 keeps its own
					// size.
					if (mByteAlign) {
						for (int i = 2; i <= 2048; i <<= 1) {
							if (mWidthTexture <= i) {
								mWidthTexture = i;
								break;
							}
						}
						for (int i = 2; i <= 2048; i <<= 1) {
							if (mHeightTexture <= i) {
								mHeightTexture = i;
								break;
							}
						}

						// New Size ?
						if (mWidthTexture != w || mHeightTexture != h || bitmap.getConfig() == null) {
							// Create new Bitmap
							Bitmap newBitmap = Bitmap.createBitmap((int) mWidthTexture, (int) mHeightTexture, bitmap.hasAlpha() ? Bitmap.Config.ARGB_4444 : Bitmap.Config.RGB_565);
							// A new bitmap is made when padding changed a side or when the bitmap
							// reports no config. Drawing at 0,0 puts the image at the top-left
							// with empty padding, which is why Set limits texture coordinates to
							// the image's share; ARGB_4444 keeps alpha and RGB_565 is used
							// otherwise.
							Canvas cansvas = new Canvas(newBitmap);
							Paint paint = new Paint();
							cansvas.drawBitmap(bitmap, 0, 0, paint);
							// The source is recycled only when it is not mResBitmap, whose
							// lifetime SetRes and Release manage.
							if (bitmap != mResBitmap) {
								bitmap.recycle();
							}
							bitmap = newBitmap;
						}
					}
				}
			}
			// No source, a pending fetch or a failed decode leaves the texture id at -1.
			if (bitmap == null) {
				return;
			}

			// Only the first successful load sets up the geometry and the default hotspot, using
			// the unpadded w and h. Clear zeroes the original size, so a reload after Clear does
			// this again.
			if (mWidthOriginal == 0 && mHeightOriginal == 0) {
				mWidthOriginal = w;
				mHeightOriginal = h;

				mHasAlpha = bitmap.hasAlpha();

				Set(mWidthOriginal, mHeightOriginal);

				if (bSetHotspot == false) {
					mHotspotX = mWidthOriginal / 2;
					mHotspotY = mHeightOriginal / 2;
					mHotspotZ = 0;
				}
				// A resource with a recorded pre-resize size is displayed at that size instead of
				// its decoded size.
				if (mWidthBeforeResize != 0 && mHeightBeforeResize != 0) {
					SetSize(mWidthBeforeResize, mHeightBeforeResize);
				}
			}

			// Create Texture
			GLES20.glGenTextures(1, mTextures, 0);
			// Replacing -1 with a real id stops Draw from calling Load again.
			mTexture = mTextures[0];
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTexture);

			// Filter
			if (mQuility == QUILITY_LOW) {
				if (bUseMipMap == false) {
					GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
				} else {
					GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST_MIPMAP_NEAREST);
				}
				GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
			} else {
				if (bUseMipMap == false) {
					GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
				} else {
					GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR_MIPMAP_LINEAR);
				}
				GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
			}

			// Repeat
			if (bTextureRepeat) {
				GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_REPEAT);
				GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_REPEAT);
			} else {
				GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
				GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
			}

			// Uploads level 0 from the padded bitmap; GLUtils takes the GL format from the
			// bitmap's config.
			GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);

			// Mip Map
			if (bUseMipMap) {
				int level;
				int mipSizeWidth;
				int mipSizeHeight;
				// Uploads levels 1 onward by halving the padded size until both sides reach zero,
				// clamping a single zero side to 1. A 512 by 128 texture gets levels 1 to 9, the
				// last being 1 by 1.
				for (int i = 1; i <= 16; i++) {
					level = i;
					mipSizeWidth = (int) mWidthTexture >> level;
					mipSizeHeight = (int) mHeightTexture >> level;
					if (mipSizeWidth <= 0 && mipSizeHeight <= 0) {
						break;
					}
					if (mipSizeWidth <= 0) {
						mipSizeWidth = 1;
					}
					if (mipSizeHeight <= 0) {
						mipSizeHeight = 1;
					}
					Bitmap mipBitmap = Bitmap.createScaledBitmap(bitmap, mipSizeWidth, mipSizeHeight, true);

					// When scaling changed the config, the base bitmap is redrawn into ARGB_4444
					// or RGB_565, and the level is scaled again from that copy.
					if (bitmap.getConfig() != mipBitmap.getConfig()) {
						mipBitmap.recycle();
						Bitmap newBitmap = Bitmap.createBitmap((int) mWidthTexture, (int) mHeightTexture, bitmap.hasAlpha() ? Bitmap.Config.ARGB_4444 : Bitmap.Config.RGB_565);
						Canvas cansvas = new Canvas(newBitmap);
						Paint paint = new Paint();
						cansvas.drawBitmap(bitmap, 0, 0, paint);
						if (bitmap != mResBitmap) {
							bitmap.recycle();
						}
						bitmap = newBitmap;
						mipBitmap = Bitmap.createScaledBitmap(bitmap, mipSizeWidth, mipSizeHeight, true);
					}

					GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, level, mipBitmap, 0);
					mipBitmap.recycle();
				}
			}
			// Frees the working bitmap unless it is the caller-owned mResBitmap.
			if (bitmap != mResBitmap) {
				bitmap.recycle();
			}
		}
	}

	/**
	 * Replaces any texture with an empty RGBA texture of the given size and sets the geometry for
	 * it. No bitmap source is read and no mipmap levels are uploaded.
	 */
	public void Load(int sourceWidth, int sourceHeight) {

		// Clear leaves mTexture at -1 and the sizes at zero, so the block below always runs.
		Clear();

		mOpenGlEsVersion = 2;

		if (mTexture == -1) {
			mWidthTexture = sourceWidth;
			mHeightTexture = sourceHeight;
			mWidthOriginal = sourceWidth;
			mHeightOriginal = sourceHeight;

			Set(mWidthOriginal, mHeightOriginal);

			if (bSetHotspot == false) {
				mHotspotX = mWidthOriginal / 2;
				mHotspotY = mHeightOriginal / 2;
				mHotspotZ = 0;
			}
			if (mWidthBeforeResize != 0 && mHeightBeforeResize != 0) {
				SetSize(mWidthBeforeResize, mHeightBeforeResize);
			}

			// Create Texture
			GLES20.glGenTextures(1, mTextures, 0);
			mTexture = mTextures[0];
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTexture);
			// Null data allocates storage without setting pixels. Texture and original sizes are
			// equal here, so Set above produced texture coordinates from 0 to 1.
			GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, sourceWidth, sourceHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);

			// Filter
			if (mQuility == QUILITY_LOW) {
				if (bUseMipMap == false) {
					GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
				} else {
					GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST_MIPMAP_NEAREST);
				}
				GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
			} else {
				if (bUseMipMap == false) {
					GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
				} else {
					GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR_MIPMAP_LINEAR);
				}
				GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
			}

			// Repeat
			if (bTextureRepeat) {
				GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_REPEAT);
				GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_REPEAT);
			} else {
				GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
				GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
			}
		}
	}

	/**
	 * ES 1.x counterpart of Load(), with the same source order and padding, but it uploads through
	 * the given GL10 and records it for Clear. Without padding, it keeps a bitmap even when its
	 * config is unknown.
	 */
	public void Load(GL10 gl) {
		mOpenGlEsVersion = 1;

		if (mTexture == -1) {
			Bitmap bitmap = null;
			float w = 0, h = 0;
			if (mResName != null || mResBytes != null || mResURL != null || mResURI != null || mResBitmap != null) {
				if (mResBytes != null) {
					// ResBytes
					bitmap = BitmapFactory.decodeByteArray(mResBytes, 0, mResBytes.length);
					if (mResBytesKeep == false) {
						mResBytes = null;
					}
				} else if (mResBitmap != null) {
					// ResBitmap
					bitmap = mResBitmap;
				} else if (mResName != null) {
					// ResName
					if (mRMA != null) {
						mRMA.ReadyLoadRes(mResName);
						mRMA.SkipRes(mCyvaRel);
						bitmap = mRMA.LoadImg();
						mRMA.CloseInputStream();
						if (mRMA.mResHeader[0] == 3) {
							mWidthBeforeResize = WipiTools.GetShortFromByteArray(mRMA.mResHeader, 5);
							mHeightBeforeResize = WipiTools.GetShortFromByteArray(mRMA.mResHeader, 7);
						}
					}
				} else
				// ResURL
				if (mResURL != null) {
					if (bResDownloading == false) {
						bResDownloading = true;
						new FileDownload(mResURL, new FileDownloadListener() {
							@Override
							public void onFileDownloadResult(byte[] data) {
								SetRes(data);
								bResDownloading = false;
							}
						}).start();
					}
				} else
				// ResURI
				if (mResURI != null) {
					LoadUriImage();
				}
				if (bitmap != null) {
					// Size
					w = bitmap.getWidth();
					h = bitmap.getHeight();
					mWidthTexture = w;
					mHeightTexture = h;

					if (mByteAlign) {
						for (int i = 2; i <= 2048; i <<= 1) {
							if (mWidthTexture <= i) {
								mWidthTexture = i;
								break;
							}
						}
						for (int i = 2; i <= 2048; i <<= 1) {
							if (mHeightTexture <= i) {
								mHeightTexture = i;
								break;
							}
						}

						// New Size ?
						if (mWidthTexture != w || mHeightTexture != h) {
							// Create new Bitmap
							Bitmap newBitmap = Bitmap.createBitmap((int) mWidthTexture, (int) mHeightTexture, bitmap.hasAlpha() ? Bitmap.Config.ARGB_4444 : Bitmap.Config.RGB_565);
							Canvas cansvas = new Canvas(newBitmap);
							Paint paint = new Paint();
							cansvas.drawBitmap(bitmap, 0, 0, paint);
							if (bitmap != mResBitmap) {
								bitmap.recycle();
							}
							bitmap = newBitmap;
						}
					}
				}
			}
			if (bitmap == null) {
				return;
			}

			if (mWidthOriginal == 0 && mHeightOriginal == 0) {
				mWidthOriginal = w;
				mHeightOriginal = h;

				mHasAlpha = bitmap.hasAlpha();

				Set(mWidthOriginal, mHeightOriginal);

				if (bSetHotspot == false) {
					mHotspotX = mWidthOriginal / 2;
					mHotspotY = mHeightOriginal / 2;
					mHotspotZ = 0;
				}
				if (mWidthBeforeResize != 0 && mHeightBeforeResize != 0) {
					SetSize(mWidthBeforeResize, mHeightBeforeResize);
				}
			}

			// Kept so that Clear deletes the texture through the same GL10 object.
			mGL = gl;
			mGL.glGenTextures(1, mTextures, 0);
			mTexture = mTextures[0];
			mGL.glBindTexture(GL10.GL_TEXTURE_2D, mTexture);

			// Filter
			if (mQuility == QUILITY_LOW) {
				if (bUseMipMap == false) {
					mGL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
				} else {
					mGL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST_MIPMAP_NEAREST);
				}
				mGL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
			} else {
				if (bUseMipMap == false) {
					mGL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
				} else {
					mGL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR_MIPMAP_LINEAR);
				}
				mGL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			}

			// Repeat
			if (bTextureRepeat) {
				mGL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);
				mGL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);
			} else {
				mGL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
				mGL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
			}

			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);

			// Mip Map
			if (bUseMipMap) {
				int level;
				int mipSizeWidth;
				int mipSizeHeight;
				for (int i = 1; i <= 16; i++) {
					level = i;
					mipSizeWidth = (int) mWidthTexture >> level;
					mipSizeHeight = (int) mHeightTexture >> level;
					if (mipSizeWidth <= 0 && mipSizeHeight <= 0) {
						break;
					}
					if (mipSizeWidth <= 0) {
						mipSizeWidth = 1;
					}
					if (mipSizeHeight <= 0) {
						mipSizeHeight = 1;
					}
					Bitmap mipBitmap = Bitmap.createScaledBitmap(bitmap, mipSizeWidth, mipSizeHeight, true);

					if (bitmap.getConfig() != mipBitmap.getConfig()) {
						mipBitmap.recycle();
						Bitmap newBitmap = Bitmap.createBitmap((int) mWidthTexture, (int) mHeightTexture, bitmap.hasAlpha() ? Bitmap.Config.ARGB_4444 : Bitmap.Config.RGB_565);
						Canvas cansvas = new Canvas(newBitmap);
						Paint paint = new Paint();
						cansvas.drawBitmap(bitmap, 0, 0, paint);
						if (bitmap != mResBitmap) {
							bitmap.recycle();
						}
						bitmap = newBitmap;
						mipBitmap = Bitmap.createScaledBitmap(bitmap, mipSizeWidth, mipSizeHeight, true);
					}

					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, level, mipBitmap, 0);
					mipBitmap.recycle();
				}
			}
			if (bitmap != mResBitmap) {
				bitmap.recycle();
			}
		}
	}

	/**
	 * Builds a separate texture in which every pixel turns white while keeping its alpha. It
	 * shares the size and geometry setup of the main loader and leaves mTexture alone.
	 */
	public void LoadMaskWhite(GL10 gl) {
		mOpenGlEsVersion = 1;

		if (mTextureMaskWhite == -1) {
			Bitmap bitmap = null;
			float w = 0, h = 0;
			if (mResName != null || mResBytes != null || mResURL != null || mResURI != null || mResBitmap != null) {
				if (mResBytes != null) {
					// ResBytes
					bitmap = BitmapFactory.decodeByteArray(mResBytes, 0, mResBytes.length);
					if (mResBytesKeep == false) {
						mResBytes = null;
					}
				} else if (mResBitmap != null) {
					// ResBitmap
					bitmap = mResBitmap;
				} else if (mResName != null) {
					// ResName
					if (mRMA != null) {
						mRMA.ReadyLoadRes(mResName);
						mRMA.SkipRes(mCyvaRel);
						bitmap = mRMA.LoadImg();
						mRMA.CloseInputStream();
						if (mRMA.mResHeader[0] == 3) {
							mWidthBeforeResize = WipiTools.GetShortFromByteArray(mRMA.mResHeader, 5);
							mHeightBeforeResize = WipiTools.GetShortFromByteArray(mRMA.mResHeader, 7);
						}
					}
				} else
				// ResURL
				if (mResURL != null) {
					if (bResDownloading == false) {
						bResDownloading = true;
						new FileDownload(mResURL, new FileDownloadListener() {
							@Override
							public void onFileDownloadResult(byte[] data) {
								SetRes(data);
								bResDownloading = false;
							}
						}).start();
					}
				} else
				// ResURI
				if (mResURI != null) {
					LoadUriImage();
				}
				if (bitmap != null) {
					// Size
					w = bitmap.getWidth();
					h = bitmap.getHeight();
					mWidthTexture = w;
					mHeightTexture = h;

					if (mByteAlign) {
						for (int i = 2; i <= 2048; i <<= 1) {
							if (mWidthTexture <= i) {
								mWidthTexture = i;
								break;
							}
						}
						for (int i = 2; i <= 2048; i <<= 1) {
							if (mHeightTexture <= i) {
								mHeightTexture = i;
								break;
							}
						}
					}
					// The mask is always drawn into a new bitmap, even without padding, because
					// the colour filter needs a drawing pass.
					Bitmap newBitmap = Bitmap.createBitmap((int) mWidthTexture, (int) mHeightTexture, bitmap.hasAlpha() ? Bitmap.Config.ARGB_4444 : Bitmap.Config.RGB_565);
					Canvas cansvas = new Canvas(newBitmap);

					Paint paint = new Paint();
					// LightingColorFilter multiplies RGB by 0 and adds 0xFFFFFF, so every colour
					// channel becomes 255 and only alpha carries the shape.
					ColorFilter filter = new LightingColorFilter(0x000000, 0xFFFFFF);
					paint.setColorFilter(filter);
					cansvas.drawBitmap(bitmap, 0, 0, paint);

					if (bitmap != mResBitmap) {
						bitmap.recycle();
					}
					bitmap = newBitmap;
				}
			}
			if (bitmap == null) {
				return;
			}

			if (mWidthOriginal == 0 && mHeightOriginal == 0) {
				mWidthOriginal = w;
				mHeightOriginal = h;

				mHasAlpha = bitmap.hasAlpha();

				Set(mWidthOriginal, mHeightOriginal);

				if (bSetHotspot == false) {
					mHotspotX = mWidthOriginal / 2;
					mHotspotY = mHeightOriginal / 2;
					mHotspotZ = 0;
				}
				if (mWidthBeforeResize != 0 && mHeightBeforeResize != 0) {
					SetSize(mWidthBeforeResize, mHeightBeforeResize);
				}
			}

			mGL = gl;
			mGL.glGenTextures(1, mTextures, 0);
			mTextureMaskWhite = mTextures[0];
			mGL.glBindTexture(GL10.GL_TEXTURE_2D, mTextureMaskWhite);

			// Filter
			if (mQuility == QUILITY_LOW) {
				if (bUseMipMap == false) {
					mGL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
				} else {
					mGL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST_MIPMAP_NEAREST);
				}
				mGL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
			} else {
				if (bUseMipMap == false) {
					mGL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
				} else {
					mGL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR_MIPMAP_LINEAR);
				}
				mGL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			}

			// Repeat
			if (bTextureRepeat) {
				mGL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);
				mGL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);
			} else {
				mGL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
				mGL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
			}

			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);

			// Mip Map
			if (bUseMipMap) {
				int level;
				int mipSizeWidth;
				int mipSizeHeight;
				for (int i = 1; i <= 16; i++) {
					level = i;
					mipSizeWidth = (int) mWidthTexture >> level;
					mipSizeHeight = (int) mHeightTexture >> level;
					if (mipSizeWidth <= 0 && mipSizeHeight <= 0) {
						break;
					}
					if (mipSizeWidth <= 0) {
						mipSizeWidth = 1;
					}
					if (mipSizeHeight <= 0) {
						mipSizeHeight = 1;
					}
					Bitmap mipBitmap = Bitmap.createScaledBitmap(bitmap, mipSizeWidth, mipSizeHeight, true);

					if (bitmap.getConfig() != mipBitmap.getConfig()) {
						mipBitmap.recycle();
						Bitmap newBitmap = Bitmap.createBitmap((int) mWidthTexture, (int) mHeightTexture, bitmap.hasAlpha() ? Bitmap.Config.ARGB_4444 : Bitmap.Config.RGB_565);
						Canvas cansvas = new Canvas(newBitmap);
						Paint paint = new Paint();
						cansvas.drawBitmap(bitmap, 0, 0, paint);
						if (bitmap != mResBitmap) {
							bitmap.recycle();
						}
						bitmap = newBitmap;
						mipBitmap = Bitmap.createScaledBitmap(bitmap, mipSizeWidth, mipSizeHeight, true);
					}

					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, level, mipBitmap, 0);
					mipBitmap.recycle();
				}
			}
			if (bitmap != mResBitmap) {
				bitmap.recycle();
			}
		}
	}

	/**
	 * Builds a separate texture holding a grey version of the image, with alpha forced opaque on
	 * every pixel that is not exactly zero.
	 */
	public void LoadMaskGrayscale(GL10 gl) {
		mOpenGlEsVersion = 1;

		if (mTextureMaskGrayscale == -1) {
			Bitmap bitmap = null;
			float w = 0, h = 0;
			if (mResName != null || mResBytes != null || mResURL != null || mResURI != null || mResBitmap != null) {
				if (mResBytes != null) {
					// ResBytes
					bitmap = BitmapFactory.decodeByteArray(mResBytes, 0, mResBytes.length);
					if (mResBytesKeep == false) {
						mResBytes = null;
					}
				} else if (mResBitmap != null) {
					// ResBitmap
					bitmap = mResBitmap;
				} else if (mResName != null) {
					// ResName
					if (mRMA != null) {
						mRMA.ReadyLoadRes(mResName);
						mRMA.SkipRes(mCyvaRel);
						bitmap = mRMA.LoadImg();
						mRMA.CloseInputStream();
						if (mRMA.mResHeader[0] == 3) {
							mWidthBeforeResize = WipiTools.GetShortFromByteArray(mRMA.mResHeader, 5);
							mHeightBeforeResize = WipiTools.GetShortFromByteArray(mRMA.mResHeader, 7);
						}
					}
				} else
				// ResURL
				if (mResURL != null) {
					if (bResDownloading == false) {
						bResDownloading = true;
						new FileDownload(mResURL, new FileDownloadListener() {
							@Override
							public void onFileDownloadResult(byte[] data) {
								SetRes(data);
								bResDownloading = false;
							}
						}).start();
					}
				} else
				// ResURI
				if (mResURI != null) {
					LoadUriImage();
				}
				if (bitmap != null) {
					// Size
					w = bitmap.getWidth();
					h = bitmap.getHeight();
					mWidthTexture = w;
					mHeightTexture = h;

					if (mByteAlign) {
						for (int i = 2; i <= 2048; i <<= 1) {
							if (mWidthTexture <= i) {
								mWidthTexture = i;
								break;
							}
						}
						for (int i = 2; i <= 2048; i <<= 1) {
							if (mHeightTexture <= i) {
								mHeightTexture = i;
								break;
							}
						}
					}
					Bitmap newBitmap = Bitmap.createBitmap((int) mWidthTexture, (int) mHeightTexture, bitmap.hasAlpha() ? Bitmap.Config.ARGB_4444 : Bitmap.Config.RGB_565);

					// Works on the unpadded pixels; setPixels later writes them into the top-left
					// of the padded bitmap, leaving the padding as created.
					int[] pixels = new int[(int) w * (int) h];
					bitmap.getPixels(pixels, 0, (int) w, 0, 0, (int) w, (int) h);

					int c;
					int r, g, b;
					int p;
					int offset;
					// w2 starts one row before zero so that the first increment gives offset 0;
					// after that, offset is i * w, the start of row i.
					int w2 = -(int) w;
					for (int i = 0; i < h; i++) {
						offset = w2 = w2 + (int) w;
						for (int j = 0; j < w; j++) {
							p = pixels[j + offset];
							// An all-zero pixel stays zero, so transparent black stays
							// transparent, and any other pixel becomes opaque grey at its channel
							// average. For example, 0x80FF0000 gives (255 + 0 + 0) / 3 = 85 and is
							// stored as 0xFF555555.
							if (p != 0) {
								r = (p & 0xff0000) >> 16;
								g = (p & 0x00ff00) >> 8;
								b = (p & 0x0000ff) >> 0;
								c = (r + g + b) / 3;
								r = c;
								g = c;
								b = c;
								pixels[j + offset] = 0xff000000 | r << 16 | g << 8 | b << 0;
							}
						}
					}
					newBitmap.setPixels(pixels, 0, (int) w, 0, 0, (int) w, (int) h);

					if (bitmap != mResBitmap) {
						bitmap.recycle();
					}
					bitmap = newBitmap;
				}
			}
			if (bitmap == null) {
				return;
			}

			if (mWidthOriginal == 0 && mHeightOriginal == 0) {
				mWidthOriginal = w;
				mHeightOriginal = h;

				mHasAlpha = bitmap.hasAlpha();

				Set(mWidthOriginal, mHeightOriginal);

				if (bSetHotspot == false) {
					mHotspotX = mWidthOriginal / 2;
					mHotspotY = mHeightOriginal / 2;
					mHotspotZ = 0;
				}
				if (mWidthBeforeResize != 0 && mHeightBeforeResize != 0) {
					SetSize(mWidthBeforeResize, mHeightBeforeResize);
				}
			}

			mGL = gl;
			mGL.glGenTextures(1, mTextures, 0);
			mTextureMaskGrayscale = mTextures[0];
			mGL.glBindTexture(GL10.GL_TEXTURE_2D, mTextureMaskGrayscale);

			// Filter
			if (mQuility == QUILITY_LOW) {
				if (bUseMipMap == false) {
					mGL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
				} else {
					mGL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST_MIPMAP_NEAREST);
				}
				mGL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
			} else {
				if (bUseMipMap == false) {
					mGL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
				} else {
					mGL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR_MIPMAP_LINEAR);
				}
				mGL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			}

			// Repeat
			if (bTextureRepeat) {
				mGL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);
				mGL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);
			} else {
				mGL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
				mGL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
			}

			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);

			// Mip Map
			if (bUseMipMap) {
				int level;
				int mipSizeWidth;
				int mipSizeHeight;
				for (int i = 1; i <= 16; i++) {
					level = i;
					mipSizeWidth = (int) mWidthTexture >> level;
					mipSizeHeight = (int) mHeightTexture >> level;
					if (mipSizeWidth <= 0 && mipSizeHeight <= 0) {
						break;
					}
					if (mipSizeWidth <= 0) {
						mipSizeWidth = 1;
					}
					if (mipSizeHeight <= 0) {
						mipSizeHeight = 1;
					}
					Bitmap mipBitmap = Bitmap.createScaledBitmap(bitmap, mipSizeWidth, mipSizeHeight, true);

					if (bitmap.getConfig() != mipBitmap.getConfig()) {
						mipBitmap.recycle();
						Bitmap newBitmap = Bitmap.createBitmap((int) mWidthTexture, (int) mHeightTexture, bitmap.hasAlpha() ? Bitmap.Config.ARGB_4444 : Bitmap.Config.RGB_565);
						Canvas cansvas = new Canvas(newBitmap);
						Paint paint = new Paint();
						cansvas.drawBitmap(bitmap, 0, 0, paint);
						if (bitmap != mResBitmap) {
							bitmap.recycle();
						}
						bitmap = newBitmap;
						mipBitmap = Bitmap.createScaledBitmap(bitmap, mipSizeWidth, mipSizeHeight, true);
					}

					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, level, mipBitmap, 0);
					mipBitmap.recycle();
				}
			}
			if (bitmap != mResBitmap) {
				bitmap.recycle();
			}
		}
	}

	/**
	 * Deletes every created texture through the API the last load used and zeroes all sizes, so
	 * the next draw reloads from whatever source remains. The hotspot and pre-resize size are
	 * kept, and the source bytes are kept only when mResBytesKeep is set.
	 */
	public void Clear() {
		if (mTexture != -1) {
			// Each id passes to glDeleteTextures through the one-slot scratch array.
			mTextures[0] = mTexture;
			if (mOpenGlEsVersion == 2) {
				GLES20.glDeleteTextures(1, mTextures, 0);
			} else {
				mGL.glDeleteTextures(1, mTextures, 0);
			}
			mTexture = -1;
		}
		if (mTextureMaskWhite != -1) {
			mTextures[0] = mTextureMaskWhite;
			if (mOpenGlEsVersion == 2) {
				GLES20.glDeleteTextures(1, mTextures, 0);
			} else {
				mGL.glDeleteTextures(1, mTextures, 0);
			}
			mTextureMaskWhite = -1;
		}
		if (mTextureMaskGrayscale != -1) {
			mTextures[0] = mTextureMaskGrayscale;
			if (mOpenGlEsVersion == 2) {
				GLES20.glDeleteTextures(1, mTextures, 0);
			} else {
				mGL.glDeleteTextures(1, mTextures, 0);
			}
			mTextureMaskGrayscale = -1;
		}
		mWidth = 0;
		mHeight = 0;
		mWidthOriginal = 0;
		mHeightOriginal = 0;
		mWidthTexture = 0;
		mHeightTexture = 0;

		mHasAlpha = false;
		// Unlocking lets the Set called by the next load rewrite both the quad and the texture
		// coordinates.
		bVertexLock = false;
		bCoordLock = false;

		if (mResBytesKeep == false) {
			mResBytes = null;
		}
	}

	/**
	 * Frees the textures, drops every source, buffer and array, and releases the shape. Afterwards
	 * Draw returns at once, but the geometry setters need the arrays nulled here, so the object is
	 * not to be used again.
	 */
	public void Release() {
		Clear();
		mResName = null;
		mResBytes = null;
		mResURL = null;
		mResURI = null;
		mResPath = null;
		mVertexBuffer = null;
		mTexCoordBuffer = null;
		mVertexArray = null;
		mTexCoordArray = null;
		mTextures = null;
		// The shape is treated as owned by this image and released with it.
		if (mShape != null) {
			mShape.Release();
			mShape = null;
		}
		// A bitmap the caller kept ownership of is only dereferenced, not recycled.
		if (mResBitmap != null) {
			if (mResBitmapRecycle) {
				mResBitmap.recycle();
				mResBitmapRecycle = false;
			}
			mResBitmap = null;
		}
	}

	/**
	 * Clears each non-null element; a null array is ignored.
	 */
	public static void ImageArrayClear(Gl2dImage[] image) {
		if (image != null) {
			for (int i = 0; i < image.length; i++) {
				if (image[i] != null) {
					image[i].Clear();
				}
			}
		}
	}

	/**
	 * Releases each non-null element; a null array is ignored.
	 */
	public static void ImageArrayRelease(Gl2dImage[] image) {
		if (image != null) {
			for (int i = 0; i < image.length; i++) {
				if (image[i] != null) {
					image[i].Release();
				}
			}
		}
	}

	/**
	 * Every row must be non-null, since only the outer array and the elements are null-checked.
	 */
	public static void ImageArrayClear(Gl2dImage[][] image) {
		if (image != null) {
			for (int i = 0; i < image.length; i++) {
				for (int j = 0; j < image[i].length; j++) {
					if (image[i][j] != null) {
						image[i][j].Clear();
					}
				}
			}
		}
	}

	/**
	 * As with the clearing variant, rows must be non-null and only elements are null-checked.
	 */
	public static void ImageArrayRelease(Gl2dImage[][] image) {
		if (image != null) {
			for (int i = 0; i < image.length; i++) {
				for (int j = 0; j < image[i].length; j++) {
					if (image[i][j] != null) {
						image[i][j].Release();
					}
				}
			}
		}
	}

	/**
	 * Every nested array must be non-null; only the outer array and the innermost elements are
	 * checked.
	 */
	public static void ImageArrayClear(Gl2dImage[][][] image) {
		if (image != null) {
			for (int i = 0; i < image.length; i++) {
				for (int j = 0; j < image[i].length; j++) {
					for (int k = 0; k < image[i][j].length; k++) {
						if (image[i][j][k] != null) {
							image[i][j][k].Clear();
						}
					}
				}
			}
		}
	}

	/**
	 * Releases every non-null innermost element; as above, the nested arrays themselves must be
	 * present.
	 */
	public static void ImageArrayRelease(Gl2dImage[][][] image) {
		if (image != null) {
			for (int i = 0; i < image.length; i++) {
				for (int j = 0; j < image[i].length; j++) {
					for (int k = 0; k < image[i][j].length; k++) {
						if (image[i][j][k] != null) {
							image[i][j][k].Release();
						}
					}
				}
			}
		}
	}
}

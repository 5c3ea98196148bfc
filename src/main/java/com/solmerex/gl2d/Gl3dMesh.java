/*
 * Holds one node of a 3D model. It parses a little-endian binary record into node matrices,
 * geometry, texture coordinates, vertex and bone animation keys, skin weights and normal, tangent
 * and binormal data, and keeps FloatBuffers ready for GL ES next to them. Load reads the sections
 * in a fixed order while it advances a byte cursor. It turns indexed faces into flat per-corner
 * arrays through the shared scratch array mVertexTmp, so each face corner gets its own copy of
 * position, UV, normal or shade. New must run before Clear and Load, because Load and the rotate
 * methods write into the matrices that New allocates. After loading, the rotate and node-matrix
 * setters rebuild mNodeTM from mNodeTMBackup and keep mNodeInverseTM in step, LoadVertexAnimation
 * builds per-frame vertex buffers on demand, and IntersectRay tests a ray against the collision
 * triangles.
 */
package com.solmerex.gl2d;

import android.opengl.Matrix;

import com.solmerex.base.Ray;
import com.solmerex.base.Triangle;
import com.solmerex.base.XYZ;
import com.solmerex.wipi.WipiTools;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class Gl3dMesh
{
	/**
	 * These values are passed as Load's MeshType. Only MESHTYPE_VOXEL changes behaviour: it turns
	 * on the per-corner shade pass for plain geometry nodes that have normals.
	 */
	public	static final	int				MESHTYPE_NORMAL					= 1;
	public	static final	int				MESHTYPE_VOXEL					= 2;

	/**
	 * Current node matrix, 16 floats in the layout android.opengl.Matrix uses. Each setter here
	 * that changes it also recomputes mNodeInverseTM, except SetNodeTM(Gl3dMesh), which copies
	 * both matrices from another mesh.
	 */
	public	float[]						mNodeTM;										// Node TM
	public	float[]						mNodeInverseTM;							// Node TM Inverse

	/**
	 * Holds the matrix exactly as Load read it. SetRotate with a nonzero node, ResetRotate and
	 * ResetNodeTM copy it back into mNodeTM, so rotations never pile up across calls.
	 */
	public	float[]						mNodeTMBackup;									// Node TM Backup
	public	XYZ								mPosition;									// Position
	public	float[]						mRotate;										// Rotation
	/**
	 * Extra rotation for node 0, built by SetRotate. New starts it as identity and ResetRotate
	 * sets it back to identity.
	 */
	public	float[]						mMeshRotate;									// Rotation
	public	float[]						mAnimationTM;									// Animation TM
	public	boolean						mbValidAnimationTM;								// Animation TM Flag

	/**
	 * Indexed positions, 3 floats per vertex. They are kept after Load because LoadVertexAnimation
	 * overwrites them for each frame and then expands them again through mFaceBuffer.
	 */
	private	float[]						mVertexBuffer;									// Vertex Buffer
	/**
	 * Three vertex indices per face, read as 16-bit little-endian values. They are also kept after
	 * Load for LoadVertexAnimation and the voxel pass.
	 */
	private	short[]						mFaceBuffer;									// Face Buffer
	/**
	 * Indexed UVs. This array, the other texture index arrays and mNormalBuffer only live during
	 * Load, which sets them to null once the expanded buffers exist.
	 */
	private	float[]						mTVertexBuffer;									// Texture Vertex Buffer
	private	short[]						mTFaceBuffer;									// Texture Face Buffer
	private	float[]						mTVertexSubBuffer;								// Sub Texture Vertex Buffer
	private	short[]						mTFaceSubBuffer;								// Sub Texture Face Buffer
	private	float[]						mNormalBuffer;									// Normal Buffer

	public	int							mVertexCount;									// Vertex Count
	public	int							mFaceCount;										// Face Count
	public	int							mTVertexCount;									// Texture Vertex Count
	public	int							mTFaceCount;									// Texture Face Count
	public	int							mTVertexSubCount;								// Sub Texture Vertex
	public	int							mTFaceSubCount;									// Sub Texture Face
	public	int							mTotalAnimationFrame;							// Total Animation Frame
	public	int							mVertexAnimationCount;							// Vertex Animation Count
	/**
	 * Scratch array of mFaceCount*9 floats. Load refills it from the start for positions, UVs,
	 * normals, voxel shade, tangents and binormals in turn, and LoadVertexAnimation refills it
	 * with frame positions.
	 */
	public	float[]						mVertexTmp;										// Vertex Buffer For GL ES
	/**
	 * Positions expanded per face corner, 9 floats per face, so drawing needs no index buffer.
	 */
	public	FloatBuffer					mVertex;										// Vertex Buffer For GL ES
	public	FloatBuffer					mTVertex;										// Texture Vertex Buffer For GL ES
	public	FloatBuffer					mTVertexSub;									// Sub Texture Vertex Buffer For GL ES
	/**
	 * Raw vertex-animation bytes copied from the record: mVertexAnimationCount frames, each a
	 * 4-byte header plus 12 bytes per vertex.
	 */
	public	byte[]						mAnimationData;									// Vertex Animation
	/**
	 * Copy of the expanded positions, filled only when the node name contains "collision".
	 * IntersectRay returns false while it is null.
	 */
	public	float[]						mCollisionVertex;								// Collision Vertex
	/**
	 * Four floats filled by GLU.ComputeBoundingSphere from the loaded positions. It stays null
	 * when the mesh has no vertices.
	 */
	public	float[]						mBoundingSphere;								// Bounding Sphere
	/**
	 * One slot per animation frame, filled lazily by LoadVertexAnimation. A non-null slot means
	 * that frame is already built.
	 */
	public	FloatBuffer[]				mAnimationVertexList;							// Vertex Animation List For GL ES

	public	int							mBoneAnimationQuaternionCount;					// Bone Animation Quaternion Count
	public	Gl3dBoneAnimationQuaternion[]
										mBoneAnimationQuaternion;						// Bone Animation Quaternion Data
	public	int							mBoneAnimationPositionCount;					// Bone Animation Position Count
	public	Gl3dBoneAnimationPosition[]	mBoneAnimationPosition;							// Bone Animation Position Data
	public	int							mBoneAnimationScaleCount;						// Bone Animation Scale Count
	public	Gl3dBoneAnimationScale[]	mBoneAnimationScale;							// Bone Animation Scale Data
	public	int							mBoneAnimationAlphaCount;						// Bone Animation Alpha Count
	public	Gl3dBoneAnimationAlpha[]	mBoneAnimationAlpha;							// Bone Animation Alpha Data

	public	int							mParentIdx;										// Parent Index
	public	Gl3dMesh					mParentMesh;									// Parent Mesh

	public	String						mNodeName;										// Node Name
	public	boolean						mIsBone;										// TRUE if This Mesh is Bone
	public	boolean						mIsCamera;										// TRUE if This Mesh is Camera
	public	boolean						mIsCollision;									// TRUE if This Mesh is Collision
	public	boolean						mIsVoxel;										// TRUE if This Mesh is Voxel
	public	boolean						mTwoSided;										// Two Sided
	public	boolean						mTextureRepeat;									// Texture Repeat
	public	boolean						mTextureSubRepeat;								// Texture Sub Repeat
	public	int							mMaterialRef;									// Material Reference

	/**
	 * Ascending list of the bone indices (0 to 127) that received a positive skin weight.
	 */
	public	int[]						mSkin_UsedBone;									// Used Bone Index
	public	int							mSkin_UsedBoneCount;							// Used Bone Count
	/**
	 * Four weights per face corner, lined up with mSkin_BoneIdx, so element n of each array
	 * belongs to the same corner and slot.
	 */
	public	FloatBuffer					mSkin_Weight;									// OpenGL ES Bone Weight
	public	ShortBuffer					mSkin_BoneIdx;									// OpenGL ES Bone Index
	public	boolean						mSkin_Enable;									// Enable Skin Animation

	public	FloatBuffer					mNormal;										// Normal Buffer
	public	FloatBuffer					mTangent;										// Tangent Buffer
	public	FloatBuffer					mBinormal;										// Binormal Buffer

	/**
	 * Scratch objects reused by IntersectRay. mTriangleBuf2 holds the three corners as x, y, z, 1
	 * and mTriangleBuf holds the transformed x, y, z, both at a stride of 4.
	 */
	public	Triangle					mTriangle;										// Triangle
	public	float[]						mTriangleBuf;									// Triangle
	public	float[]						mTriangleBuf2;									// Triangle 2

	public	Gl2dImage					mTexture;										// Texture
	public	Gl2dImage					mTextureSub;									// Sub Texture
	public	Gl2dImage					mTextureSpec;									// Specular Texture
	public	Gl2dImage					mTextureNormal;									// Normal Texture

	/**
	 * Kept within 0 to 1 by SetAlpha. Clear resets it to fully opaque.
	 */
	public	float						mAlpha;											// Alpha

	public	int							mCheckDrawFrame;								// Flag For Check Draw Frame
	/**
	 * -1 means no custom shader. SetShader and ResetShader set and clear it together with
	 * mShaderListener.
	 */
	public	int							mShader;										// Custom Shader ID at OpenGL ES
	public	Gl3dShaderListener			mShaderListener;								// Custom Shader Listener

	/**
	 * Builds an empty mesh. New must come first because Clear leaves the matrix arrays alone.
	 */
	public Gl3dMesh()
	{
		New();
		Clear();
	}

	/**
	 * nVersion reaches Load as its nAniMode, which picks the width of frame numbers and decides
	 * which bone tracks are present.
	 */
	public Gl3dMesh(byte[] pData, int nOffset, int nLen, int MeshType, int nVersion)
	{
		New();
		Clear();

		Load(pData, nOffset, nLen, MeshType, nVersion);
	}

	/**
	 * Allocates the per-instance matrices and scratch objects. Calling it again discards the node
	 * matrices and resets mMeshRotate to identity, while the other new matrices start as all
	 * zeros.
	 */
	public	void	New()
	{
		mNodeTM				= new float[16];
		mNodeInverseTM		= new float[16];
		mNodeTMBackup		= new float[16];
		mPosition			= new XYZ(0, 0, 0);
		mRotate				= new float[16];
		mMeshRotate			= new float[16];	Matrix.setIdentityM(mMeshRotate, 0);
		mAnimationTM		= new float[16];
		mbValidAnimationTM	= false;

		mTriangle			= new Triangle();
		mTriangleBuf		= new float[12];
		mTriangleBuf2		= new float[12];
	}

	/**
	 * Drops all geometry, animation, skin and normal data and restores the defaults (parent -1,
	 * alpha 1, no shader, skinning enabled). It leaves the matrices, textures, mIsCamera and
	 * mIsVoxel as they were.
	 */
	public	void	Clear()
	{
		mVertexBuffer				= null;		
		mFaceBuffer					= null;		
		mTVertexBuffer				= null;		
		mTFaceBuffer				= null;		
		mTVertexSubBuffer			= null;		
		mTFaceSubBuffer				= null;		
		mNormalBuffer				= null;		
		mVertexCount				= 0;
		mFaceCount					= 0;

		mTVertexCount				= 0;
		mTFaceCount					= 0;
		mTVertexSubCount			= 0;
		mTFaceSubCount				= 0;
		mTotalAnimationFrame		= 0;
		mVertexAnimationCount		= 0;
		mVertexTmp					= null;
		mVertex						= null;
		mTVertex					= null;
		mTVertexSub					= null;
		mCollisionVertex			= null;
		mBoundingSphere				= null;
		mAnimationData				= null;
		mAnimationVertexList		= null;

		mBoneAnimationQuaternionCount 	= 0;
		mBoneAnimationQuaternion		= null;
		mBoneAnimationPositionCount		= 0;
		mBoneAnimationPosition			= null;
		mBoneAnimationScaleCount		= 0;
		mBoneAnimationScale				= null;
		mBoneAnimationAlphaCount		= 0;
		mBoneAnimationAlpha				= null;

		mSkin_Weight				= null;
		mSkin_BoneIdx				= null;
		mSkin_UsedBoneCount			= 0;
		mSkin_UsedBone				= null;
		mSkin_Enable				= true;

		mNormal						= null;
		mTangent					= null;
		mBinormal					= null;

		mNodeName					= null;
		mParentIdx					= -1;
		mMaterialRef				= 0;
		mIsBone						= false;
		mTwoSided					= false;
		mIsCollision				= false;
		mTextureRepeat				= false;
		mTextureSubRepeat			= false;
		mParentMesh					= null;
		mAlpha						= 1.0f;
		mShader						= -1;
		mShaderListener				= null;
	}

	public	void	SetTexture(Gl2dImage pTexture, Gl2dImage pSubTexture)
	{
		mTexture	= pTexture;
		mTextureSub	= pSubTexture;
	}

	public	void	SetTexture(Gl2dImage pTexture, Gl2dImage pSubTexture, Gl2dImage pTextureSpec, Gl2dImage pTextureNormal)
	{
		mTexture		= pTexture;
		mTextureSub		= pSubTexture;
		mTextureSpec	= pTextureSpec;
		mTextureNormal	= pTextureNormal;
	}

	/**
	 * With node 0, rebuilds mMeshRotate from identity, applying y about -X, then x about -Y, then
	 * z about +Z. With any other node, restores mNodeTM from the backup and rotates about +X, +Y,
	 * +Z. The angles go to Matrix.rotateM, so they are in degrees. Each rotateM post-multiplies,
	 * so the order of the three calls changes the result. Zero angles are skipped.
	 */
	public	void	SetRotate(float x, float y, float z, int node)
	{
		if(node == 0)
		{
			Matrix.setIdentityM(mMeshRotate, 0);

			if(y != 0)	Matrix.rotateM(mMeshRotate, 0, y, -1, 0, 0);
			if(x != 0)	Matrix.rotateM(mMeshRotate, 0, x, 0, -1, 0);
			if(z != 0)	Matrix.rotateM(mMeshRotate, 0, z, 0, 0, 1);
		} else
		{
			// Starting from the backup makes the call absolute: calling SetRotate(0, 30, 0, 1)
			// twice gives a 30-degree turn, not 60.
			for(int k=0; k<16; k++)
				mNodeTM[k] = mNodeTMBackup[k];

			if(x != 0)	Matrix.rotateM(mNodeTM, 0, x, 1, 0, 0);
			if(y != 0)	Matrix.rotateM(mNodeTM, 0, y, 0, 1, 0);
			if(z != 0)	Matrix.rotateM(mNodeTM, 0, z, 0, 0, 1);

			// Keeps the inverse in step with the rotated node matrix.
			Matrix.invertM(mNodeInverseTM, 0, mNodeTM, 0);
		}
	}

	/**
	 * Undoes both kinds of SetRotate: the node matrix goes back to the loaded one and the mesh
	 * rotation goes back to identity.
	 */
	public	void	ResetRotate()
	{
		for(int k=0; k<16; k++)
			mNodeTM[k] = mNodeTMBackup[k];

		Matrix.invertM(mNodeInverseTM, 0, mNodeTM, 0);

		Matrix.setIdentityM(mMeshRotate, 0);
	}

	/**
	 * Same as ResetRotate, but keeps mMeshRotate.
	 */
	public	void	ResetNodeTM()
	{
		for(int k=0; k<16; k++)
			mNodeTM[k] = mNodeTMBackup[k];

		Matrix.invertM(mNodeInverseTM, 0, mNodeTM, 0);
	}

	public	void	EnableSkinData()
	{
		mSkin_Enable = true;
	}

	public	void	DisableSkinData()
	{
		mSkin_Enable = false;
	}

	/**
	 * Drops the skin buffers but leaves mSkin_Enable as it is.
	 */
	public	void	ClearSkinData()
	{
		mSkin_Weight				= null;
		mSkin_BoneIdx				= null;
		mSkin_UsedBoneCount			= 0;
		mSkin_UsedBone				= null;
	}

	public	void	ClearNormalData()
	{
		mNormal		= null;
		mTangent	= null;
		mBinormal	= null;
	}

	/**
	 * Drops only the GL buffer and the counts; mTextureSub stays set.
	 */
	public	void	ClearVertexSub()
	{
		mTVertexSub				= null;
		mTVertexSubCount		= 0;
		mTFaceSubCount			= 0;
	}

	public	void	SetParentMesh(Gl3dMesh pParent)
	{
		mParentMesh = pParent;
	}

	/**
	 * Copies both matrices from pMesh without inverting, so this mesh's inverse is exactly
	 * pMesh's. mNodeTMBackup is not touched, so a later reset returns to the loaded matrix.
	 */
	public	void	SetNodeTM(Gl3dMesh pMesh)
	{
		for(int i=0; i<16; i++)
		{
			mNodeTM[i] = pMesh.mNodeTM[i];
			mNodeInverseTM[i] = pMesh.mNodeInverseTM[i];
		}
	}

	/**
	 * Copies the first 16 floats of pNodeTM and derives the inverse from them. The backup is
	 * unchanged.
	 */
	public	void	SetNodeTM(float[] pNodeTM)
	{
		for(int i=0; i<16; i++)
			mNodeTM[i] = pNodeTM[i];

		Matrix.invertM(mNodeInverseTM, 0, mNodeTM, 0);
	}

	public	void	SetTwoSided(boolean bTwoSided)
	{
		mTwoSided = bTwoSided;
	}

	/**
	 * Bone and camera exclude each other: setting one clears the other.
	 */
	public	void	SetBone()
	{
		mIsBone		= true;
		mIsCamera	= false;
	}

	public	void	SetCamera()
	{
		mIsBone		= false;
		mIsCamera	= true;
	}

	/**
	 * Clamps to the range 0 to 1: 1.3 becomes 1.0 and -0.2 becomes 0.0.
	 */
	public	void	SetAlpha(float newAlpha)
	{
		mAlpha = newAlpha;

		if(mAlpha < 0.0f) mAlpha = 0.0f; else if(mAlpha > 1.0f) mAlpha = 1.0f;
	}

	/**
	 * Parses one mesh record starting at nOffset. Every multi-byte value is little-endian; a float
	 * is built from four bytes, lowest first, so 00 00 80 3F gives the bits 0x3F800000, which is
	 * 1.0f. Each count is followed directly by its payload, so changing the size of one section
	 * shifts every later read.
	 */
	public	void	Load(byte[] pData, int nOffset, int nLen, int MeshType, int nAniMode)
	{
		int nOff = nOffset;

		// Header: a 32-byte name, the parent index, the material index, a bone flag and a
		// two-sided flag, 42 bytes in all, followed by the 64-byte node matrix.
		mNodeName			= WipiTools.GetStringFromByteArray(pData, nOff);	nOff += 32;
		mParentIdx			= WipiTools.GetIntFromByteArray(pData, nOff);		nOff += 4;
		mMaterialRef		= WipiTools.GetIntFromByteArray(pData, nOff);		nOff += 4;
		mIsBone				= (pData[nOff] != 0);								nOff += 1;
		mTwoSided			= (pData[nOff] != 0);								nOff += 1;

		// The match is a case-sensitive substring search. A node that matches is never treated as
		// a bone and later gets mCollisionVertex.
		if(mNodeName.indexOf("collision") != -1)
		{
			mIsCollision	= true;
			mIsBone			= false;
		}

		for(int i=0; i<16; i++)
		{
			mNodeTM[i]			= Float.intBitsToFloat((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8) | ((pData[nOff+2]&0xff)<<16) | ((pData[nOff+3]&0xff)<<24)); nOff += 4;
		}

		// The backup is the reference that every rotate and reset call restores from.
		for(int i=0; i<16; i++)
		{
			mNodeTMBackup[i] = mNodeTM[i];
		}

		Matrix.invertM(mNodeInverseTM, 0, mNodeTM, 0);

		// The position follows the matrix, at nOffset+106.
		mPosition.x			= WipiTools.GetFloatFromByteArray(pData, nOff);		nOff += 4;
		mPosition.y			= WipiTools.GetFloatFromByteArray(pData, nOff);		nOff += 4;
		mPosition.z			= WipiTools.GetFloatFromByteArray(pData, nOff);		nOff += 4;

		for(int i=0; i<16; i++)
		{
			mRotate[i]			= Float.intBitsToFloat((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8) | ((pData[nOff+2]&0xff)<<16) | ((pData[nOff+3]&0xff)<<24)); nOff += 4;
		}

		mVertexCount		= WipiTools.GetIntFromByteArray(pData, nOff);		nOff += 4;
		// A count of zero or less leaves mVertexBuffer and the bounding sphere null.
		if(mVertexCount > 0)
		{
			mVertexBuffer	= new float[mVertexCount * 3];

			for(int i=0, k=0; i<mVertexCount; i++, k+=3)
			{
				mVertexBuffer[k+0]	= Float.intBitsToFloat((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8) | ((pData[nOff+2]&0xff)<<16) | ((pData[nOff+3]&0xff)<<24)); nOff += 4;
				mVertexBuffer[k+1]	= Float.intBitsToFloat((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8) | ((pData[nOff+2]&0xff)<<16) | ((pData[nOff+3]&0xff)<<24)); nOff += 4;
				mVertexBuffer[k+2]	= Float.intBitsToFloat((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8) | ((pData[nOff+2]&0xff)<<16) | ((pData[nOff+3]&0xff)<<24)); nOff += 4;
			}
			mBoundingSphere = new float[4];
			GLU.ComputeBoundingSphere(mVertexBuffer, 0, mVertexCount, mBoundingSphere, 0);
		}

		mFaceCount			= WipiTools.GetIntFromByteArray(pData, nOff);		nOff += 4;
		if(mFaceCount > 0)
		{
			mFaceBuffer		= new short[mFaceCount * 3];
			// Each index is two bytes, lowest first, cast to short, so indices 0 to 32767 read
			// back as themselves.
			for(int i=0, k=0; i<mFaceCount; i++, k+=3)
			{
				mFaceBuffer[k+0]	= (short)((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8)); nOff += 2;
				mFaceBuffer[k+1]	= (short)((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8)); nOff += 2;
				mFaceBuffer[k+2]	= (short)((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8)); nOff += 2;
			}
		}

		// A count of zero leaves mTVertexBuffer null and mTextureRepeat unchanged.
		mTVertexCount			= WipiTools.GetIntFromByteArray(pData, nOff); nOff += 4;
		if(mTVertexCount > 0)
		{
			mTVertexBuffer	= new float[mTVertexCount * 2];

			for(int i=0, k=0; i<mTVertexCount; i++)
			{
				mTVertexBuffer[k++]	= Float.intBitsToFloat((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8) | ((pData[nOff+2]&0xff)<<16) | ((pData[nOff+3]&0xff)<<24)); nOff += 4;
				mTVertexBuffer[k++]	= Float.intBitsToFloat((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8) | ((pData[nOff+2]&0xff)<<16) | ((pData[nOff+3]&0xff)<<24)); nOff += 4;

				// Any coordinate outside [0,1], for example u = 1.5, marks the texture as
				// repeating. The flag is only ever set here; Clear is what resets it.
				if(mTVertexBuffer[k-2] > 1.0f || mTVertexBuffer[k-1] > 1.0f || mTVertexBuffer[k-2] < 0.0f || mTVertexBuffer[k-1] < 0.0f)
					mTextureRepeat = true;
			}
		}

		mTFaceCount = WipiTools.GetIntFromByteArray(pData, nOff);	nOff += 4;
		if(mTFaceCount > 0)
		{
			mTFaceBuffer	= new short[mTFaceCount * 3];
			for(int i=0, k=0; i<mTFaceCount; i++, k+=3)
			{
				mTFaceBuffer[k+0]	= (short)((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8)); nOff += 2;
				mTFaceBuffer[k+1]	= (short)((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8)); nOff += 2;
				mTFaceBuffer[k+2]	= (short)((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8)); nOff += 2;
			}
		}

		mTVertexSubCount	= WipiTools.GetIntFromByteArray(pData, nOff);	nOff += 4;
		if(mTVertexSubCount > 0)
		{
			mTVertexSubBuffer	= new float[mTVertexSubCount * 2];

			for(int i=0, k=0; i<mTVertexSubCount; i++)
			{
				mTVertexSubBuffer[k++]	= Float.intBitsToFloat((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8) | ((pData[nOff+2]&0xff)<<16) | ((pData[nOff+3]&0xff)<<24)); nOff += 4;
				mTVertexSubBuffer[k++]	= Float.intBitsToFloat((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8) | ((pData[nOff+2]&0xff)<<16) | ((pData[nOff+3]&0xff)<<24)); nOff += 4;

				// Same rule for the second UV set, setting mTextureSubRepeat.
				if(mTVertexSubBuffer[k-2] > 1.0f || mTVertexSubBuffer[k-1] > 1.0f || mTVertexSubBuffer[k-2] < 0.0f || mTVertexSubBuffer[k-1] < 0.0f)
					mTextureSubRepeat = true;
			}
		}

		mTFaceSubCount	= WipiTools.GetIntFromByteArray(pData, nOff);	nOff += 4;
		if(mTFaceSubCount > 0)
		{
			mTFaceSubBuffer	= new short[mTFaceSubCount * 3];
			for(int i=0, k=0; i<mTFaceSubCount; i++, k+=3)
			{
				mTFaceSubBuffer[k+0]	= (short)((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8)); nOff += 2;
				mTFaceSubBuffer[k+1]	= (short)((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8)); nOff += 2;
				mTFaceSubBuffer[k+2]	= (short)((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8)); nOff += 2;
			}
		}

		// Loop variables shared by the expansion passes. fTempValue is both the position tolerance
		// and the shade step of the voxel pass.
		int				i, k, idx1, idx2, idx3, tIdx1, tIdx2, tIdx3;
		float			fTempValue = 0.1f;

		// Sized for the largest per-face payload, 9 floats, so the later UV stage (6 per face) and
		// shade stage (3 per face) fit inside it too.
		if(mFaceCount > 0)	mVertexTmp	= new float[mFaceCount * 3 * 3];

		if(mFaceCount > 0)
		{
			for(i=0, k=0; i<mFaceCount; i++)
			{
				// Multiplying the index by 3 gives the float offset of that vertex: index 5 reads
				// mVertexBuffer[15..17].
				idx1 =			mFaceBuffer[i * 3 + 0] * 3;
				mVertexTmp[k++]	= mVertexBuffer[idx1++];
				mVertexTmp[k++]	= mVertexBuffer[idx1++];
				mVertexTmp[k++]	= mVertexBuffer[idx1++];

				idx2 =			mFaceBuffer[i * 3 + 1] * 3;
				mVertexTmp[k++]	= mVertexBuffer[idx2++];
				mVertexTmp[k++]	= mVertexBuffer[idx2++];
				mVertexTmp[k++]	= mVertexBuffer[idx2++];

				idx3 =			mFaceBuffer[i * 3 + 2] * 3;
				mVertexTmp[k++]	= mVertexBuffer[idx3++];
				mVertexTmp[k++]	= mVertexBuffer[idx3++];
				mVertexTmp[k++]	= mVertexBuffer[idx3++];
			}

			if(mVertexTmp != null)
			{
				// The expanded positions become the draw buffer, and collision meshes also keep a
				// plain float copy for ray tests.
				mVertex = Gl2dObject.FloatArrayToBuffer(mVertexTmp);

				if(mIsCollision)
				{
					mCollisionVertex = new float[mFaceCount*3*3];
					for(i=0; i<mFaceCount*3*3; i++)
						mCollisionVertex[i] = mVertexTmp[i];
				}
			}
		}

		if(mTFaceCount > 0)
		{
			// UV faces index mTVertexBuffer through their own list, 2 floats per entry, so UV
			// sharing can differ from position sharing. The result is 6 floats per face.
			for(i=0, k=0; i<mTFaceCount; i++)
			{
				tIdx1	= mTFaceBuffer[i * 3 + 0] * 2;
				mVertexTmp[k++]	= mTVertexBuffer[tIdx1++];
				mVertexTmp[k++]	= mTVertexBuffer[tIdx1];

				tIdx2	= mTFaceBuffer[i * 3 + 1] * 2;
				mVertexTmp[k++]	= mTVertexBuffer[tIdx2++];
				mVertexTmp[k++]	= mTVertexBuffer[tIdx2];

				tIdx3	= mTFaceBuffer[i * 3 + 2] * 2;
				mVertexTmp[k++]	= mTVertexBuffer[tIdx3++];
				mVertexTmp[k++]	= mTVertexBuffer[tIdx3];
			}

			if(mVertexTmp != null)
			{
				// Only the first mTFaceCount*6 floats are used; the rest of the scratch array
				// still holds positions.
				mTVertex = Gl2dObject.FloatArrayToBuffer(mVertexTmp, 0, mTFaceCount*2*3);
			}
		}

		// Needs mFaceCount > 0 because mVertexTmp only exists in that case.
		if(mTFaceSubCount > 0 && mFaceCount > 0)
		{
			for(i=0, k=0; i<mTFaceSubCount; i++)
			{
				tIdx1	= mTFaceSubBuffer[i * 3 + 0] * 2;
				mVertexTmp[k++]	= mTVertexSubBuffer[tIdx1++];
				mVertexTmp[k++]	= mTVertexSubBuffer[tIdx1];

				tIdx2	= mTFaceSubBuffer[i * 3 + 1] * 2;
				mVertexTmp[k++]	= mTVertexSubBuffer[tIdx2++];
				mVertexTmp[k++]	= mTVertexSubBuffer[tIdx2];

				tIdx3	= mTFaceSubBuffer[i * 3 + 2] * 2;
				mVertexTmp[k++]	= mTVertexSubBuffer[tIdx3++];
				mVertexTmp[k++]	= mTVertexSubBuffer[tIdx3];
			}
			if(mVertexTmp != null)	mTVertexSub = Gl2dObject.FloatArrayToBuffer(mVertexTmp, 0, mTFaceSubCount*2*3);
		}

		// mTotalAnimationFrame is read even when the mesh has no vertex animation.
		mTotalAnimationFrame		= WipiTools.GetIntFromByteArray(pData, nOff); nOff += 4;
		mVertexAnimationCount		= WipiTools.GetIntFromByteArray(pData, nOff); nOff += 4;
		if(mVertexAnimationCount > 0)
		{
			mAnimationVertexList	= new FloatBuffer[mVertexAnimationCount];

			// Each frame takes 4 header bytes plus 12 bytes per vertex: 100 vertices and 3 frames
			// give (1200+4)*3 = 3612 bytes copied.
			int		nDataLength = ((mVertexCount*3*4) + 4) * mVertexAnimationCount;
			mAnimationData	= new byte[nDataLength];

			for(i=0, k=nOff; i<nDataLength; i++)
				mAnimationData[i] = pData[k++];

			nOff += nDataLength;
		}

		// Each quaternion key is a frame number followed by 16 floats.
		mBoneAnimationQuaternionCount 	= WipiTools.GetIntFromByteArray(pData, nOff); nOff += 4;
		if(mBoneAnimationQuaternionCount > 0)
		{
			mBoneAnimationQuaternion		= new Gl3dBoneAnimationQuaternion[mBoneAnimationQuaternionCount];

			for(int t = 0; t < mBoneAnimationQuaternionCount; t++)
			{
				short nFrame;

				// nAniMode 0 stores frame numbers in one byte, cast with its sign; any other mode
				// uses two little-endian bytes.
				if(nAniMode == 0)	{ 	nFrame = (short)pData[nOff];
										nOff ++;
									}
				else				{	nFrame = (short)((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8)); 
										nOff += 2;
									}

				float[]	fValue			= new float[16];
				for(i=0; i<16; i++)
				{
					fValue[i] = Float.intBitsToFloat((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8) | ((pData[nOff+2]&0xff)<<16) | ((pData[nOff+3]&0xff)<<24));
					nOff += 4;
				}

				mBoneAnimationQuaternion[t] = new Gl3dBoneAnimationQuaternion(nFrame, fValue);
			}
		}

		mBoneAnimationPositionCount		= WipiTools.GetIntFromByteArray(pData, nOff); nOff += 4;
		if(mBoneAnimationPositionCount > 0)
		{
			mBoneAnimationPosition			= new Gl3dBoneAnimationPosition[mBoneAnimationPositionCount];

			for(i=0; i<mBoneAnimationPositionCount; i++)
			{
				short	nFrame;
				if(nAniMode == 0)	{ 	nFrame = (short)pData[nOff];		nOff++;		}
				else				{	nFrame = (short)((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8)); 	nOff += 2;		}

				float fValueX = Float.intBitsToFloat((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8) | ((pData[nOff+2]&0xff)<<16) | ((pData[nOff+3]&0xff)<<24));	nOff += 4;
				float fValueY = Float.intBitsToFloat((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8) | ((pData[nOff+2]&0xff)<<16) | ((pData[nOff+3]&0xff)<<24));	nOff += 4;
				float fValueZ = Float.intBitsToFloat((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8) | ((pData[nOff+2]&0xff)<<16) | ((pData[nOff+3]&0xff)<<24));	nOff += 4;

				mBoneAnimationPosition[i] 	= new Gl3dBoneAnimationPosition(nFrame, fValueX, fValueY, fValueZ);
			}
		}

		// Scale keys exist only from mode 2 and always use 2-byte frame numbers, 14 bytes per key.
		if(nAniMode >= 2)
		{
			mBoneAnimationScaleCount		= WipiTools.GetIntFromByteArray(pData, nOff);
			nOff += 4;

			if(mBoneAnimationScaleCount > 0)
			{
				mBoneAnimationScale				= new Gl3dBoneAnimationScale[mBoneAnimationScaleCount];

				for(i=0; i<mBoneAnimationScaleCount; i++)
				{
					short nFrame;
					nFrame = (short)((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8));	nOff += 2;

					float fValueX = Float.intBitsToFloat((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8) | ((pData[nOff+2]&0xff)<<16) | ((pData[nOff+3]&0xff)<<24)); nOff += 4;
					float fValueY = Float.intBitsToFloat((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8) | ((pData[nOff+2]&0xff)<<16) | ((pData[nOff+3]&0xff)<<24)); nOff += 4;
					float fValueZ = Float.intBitsToFloat((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8) | ((pData[nOff+2]&0xff)<<16) | ((pData[nOff+3]&0xff)<<24)); nOff += 4;

					mBoneAnimationScale[i] 	= new Gl3dBoneAnimationScale(nFrame, fValueX, fValueY, fValueZ);
				}
			}
		}

		// Alpha keys exist only from mode 3: a 2-byte frame number plus one float, 6 bytes per
		// key.
		if(nAniMode >= 3)
		{
			mBoneAnimationAlphaCount		= WipiTools.GetIntFromByteArray(pData, nOff);
			nOff += 4;

			if(mBoneAnimationAlphaCount > 0)
			{
				mBoneAnimationAlpha				= new Gl3dBoneAnimationAlpha[mBoneAnimationAlphaCount];

				for(i=0; i<mBoneAnimationAlphaCount; i++)
				{
					short nFrame;
					nFrame = (short)((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8));	nOff += 2;

					float AlphaValue = Float.intBitsToFloat((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8) | ((pData[nOff+2]&0xff)<<16) | ((pData[nOff+3]&0xff)<<24)); nOff += 4;

					mBoneAnimationAlpha[i] 	= new Gl3dBoneAnimationAlpha(nFrame, AlphaValue);
				}
			}
		}


		// Each skin record is 8 bytes: vertex index, weight and bone index. Records with a weight
		// of 0 or less are dropped. Bone indices must be below 128 to fit bUsedBone, and vertex
		// indices must be below mVertexCount.
		int nSkin_DataCount	= WipiTools.GetIntFromByteArray(pData, nOff);	nOff += 4;
		if(nSkin_DataCount > 0)
		{
			Gl3dSkinWeight[]	pSkinWeight = new Gl3dSkinWeight[mVertexCount];
			float[]		fSkinWeight = new float[mFaceCount * 3 * 4];
			short[]		fBoneIndex = new short[mFaceCount * 3 * 4];
			boolean[]	bUsedBone = new boolean[128];

			for(int c = 0; c < 128; c++)	bUsedBone[c] = false;

			for(i=0; i<nSkin_DataCount; i++)
			{
				short			nVertexIdx		= (short)((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8)); nOff += 2;
				float			fWeight			= Float.intBitsToFloat((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8) | ((pData[nOff+2]&0xff)<<16) | ((pData[nOff+3]&0xff)<<24)); nOff += 4;
				short			nBoneIdx		= (short)((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8)); nOff += 2;

				if(fWeight > 0)
				{
					// A vertex gets a Gl3dSkinWeight with 4 slots on its first positive weight;
					// later records for the same vertex go through Add.
					if(pSkinWeight[nVertexIdx] == null)
						pSkinWeight[nVertexIdx] = new Gl3dSkinWeight(4);

					pSkinWeight[nVertexIdx].Add(fWeight, nBoneIdx);
					bUsedBone[nBoneIdx] = true;
				}
			}

			// Counting
			mSkin_UsedBoneCount = 0;
			// Turns the flag table into an ascending list: if bones 3 and 7 are used,
			// mSkin_UsedBone = {3, 7} and the count is 2.
			for(int c = 0; c < 128; c++)
				if(bUsedBone[c] == true)	mSkin_UsedBoneCount++;

			if(mSkin_UsedBoneCount > 0)
			{
				mSkin_UsedBone = new int[mSkin_UsedBoneCount];
				for(int c = 0, b = 0; c < 128; c++)
				{
					if(bUsedBone[c] == true)
					{	mSkin_UsedBone[b] = c;
						b++;
					}
				}
			}

			Gl3dSkinWeight		pTempSkinWeight;
			// Expands per face corner: each corner takes its vertex's 4 weights and 4 bone
			// indices, so 2 faces give 24 entries in each array. Every vertex a face uses must
			// have at least one positive weight record, because the lookup result is read
			// directly.
			for(i=0, k=0; i<mFaceCount; i++)
			{
				pTempSkinWeight = pSkinWeight[mFaceBuffer[i * 3 + 0]];
				fSkinWeight[k]	= pTempSkinWeight.mWeight[0];
				fBoneIndex[k++]	= pTempSkinWeight.mBoneIdx[0];
				fSkinWeight[k]	= pTempSkinWeight.mWeight[1];
				fBoneIndex[k++]	= pTempSkinWeight.mBoneIdx[1];
				fSkinWeight[k]	= pTempSkinWeight.mWeight[2];
				fBoneIndex[k++]	= pTempSkinWeight.mBoneIdx[2];
				fSkinWeight[k]	= pTempSkinWeight.mWeight[3];
				fBoneIndex[k++]	= pTempSkinWeight.mBoneIdx[3];

				pTempSkinWeight = pSkinWeight[mFaceBuffer[i * 3 + 1]];
				fSkinWeight[k]	= pTempSkinWeight.mWeight[0];
				fBoneIndex[k++]	= pTempSkinWeight.mBoneIdx[0];
				fSkinWeight[k]	= pTempSkinWeight.mWeight[1];
				fBoneIndex[k++]	= pTempSkinWeight.mBoneIdx[1];
				fSkinWeight[k]	= pTempSkinWeight.mWeight[2];
				fBoneIndex[k++]	= pTempSkinWeight.mBoneIdx[2];
				fSkinWeight[k]	= pTempSkinWeight.mWeight[3];
				fBoneIndex[k++]	= pTempSkinWeight.mBoneIdx[3];

				pTempSkinWeight = pSkinWeight[mFaceBuffer[i * 3 + 2]];
				fSkinWeight[k]	= pTempSkinWeight.mWeight[0];
				fBoneIndex[k++]	= pTempSkinWeight.mBoneIdx[0];
				fSkinWeight[k]	= pTempSkinWeight.mWeight[1];
				fBoneIndex[k++]	= pTempSkinWeight.mBoneIdx[1];
				fSkinWeight[k]	= pTempSkinWeight.mWeight[2];
				fBoneIndex[k++]	= pTempSkinWeight.mBoneIdx[2];
				fSkinWeight[k]	= pTempSkinWeight.mWeight[3];
				fBoneIndex[k++]	= pTempSkinWeight.mBoneIdx[3];
			}

			mSkin_Weight	= Gl2dObject.FloatArrayToBuffer(fSkinWeight);
			mSkin_BoneIdx	= Gl2dObject.ShortArrayToBuffer(fBoneIndex);
			mSkin_Enable	= true;
		}

		// Normals are indexed like positions, 3 floats per vertex. mNormalBuffer is sized from
		// mVertexCount, so nNor_DataCount must not exceed it.
		int nNor_DataCount	= WipiTools.GetIntFromByteArray(pData, nOff); nOff += 4;
		if(nNor_DataCount > 0)
		{
			mNormalBuffer	= new float[mVertexCount * 3];

			for(i=0, k=0; i<nNor_DataCount; i++)
			{
				mNormalBuffer[k++]	= Float.intBitsToFloat((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8) | ((pData[nOff+2]&0xff)<<16) | ((pData[nOff+3]&0xff)<<24)); nOff += 4;
				mNormalBuffer[k++]	= Float.intBitsToFloat((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8) | ((pData[nOff+2]&0xff)<<16) | ((pData[nOff+3]&0xff)<<24)); nOff += 4;
				mNormalBuffer[k++]	= Float.intBitsToFloat((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8) | ((pData[nOff+2]&0xff)<<16) | ((pData[nOff+3]&0xff)<<24)); nOff += 4;
			}

			if(mFaceCount > 0)
			{
				// Uses the same corner expansion as positions, giving mNormal 9 floats per face.
				for(i=0, k=0; i<mFaceCount; i++)
				{
					idx1 =			mFaceBuffer[i * 3 + 0] * 3;
					mVertexTmp[k++]	= mNormalBuffer[idx1++];
					mVertexTmp[k++]	= mNormalBuffer[idx1++];
					mVertexTmp[k++]	= mNormalBuffer[idx1++];

					idx2 =			mFaceBuffer[i * 3 + 1] * 3;
					mVertexTmp[k++]	= mNormalBuffer[idx2++];
					mVertexTmp[k++]	= mNormalBuffer[idx2++];
					mVertexTmp[k++]	= mNormalBuffer[idx2++];

					idx3 =			mFaceBuffer[i * 3 + 2] * 3;
					mVertexTmp[k++]	= mNormalBuffer[idx3++];
					mVertexTmp[k++]	= mNormalBuffer[idx3++];
					mVertexTmp[k++]	= mNormalBuffer[idx3++];
				}

				if(mVertexTmp != null)							mNormal		= Gl2dObject.FloatArrayToBuffer(mVertexTmp);
			}
		}

		// Voxel shading runs only for plain geometry nodes (not bone, collision or camera) that
		// have vertices, faces and normals.
		if(MeshType == Gl3dMesh.MESHTYPE_VOXEL && mIsBone == false && mIsCollision == false && mIsCamera == false && mVertexCount > 0 && mFaceCount > 0 && mNormalBuffer != null)
		{
			mIsVoxel = true;

			// The sub-texture slot is reused for shade values. mTFaceSubCount is set to mFaceCount
			// so the buffer below covers every corner.
			mTVertexSubCount 	= mVertexCount;
			mTFaceSubCount 		= mFaceCount;
			// One shade value per face corner, each starting at 1.0. Only these first mFaceCount*3
			// floats are uploaded below.
			for(i=0, k=0; i<mFaceCount; i++)
			{
				mVertexTmp[k++] = 1.0f;
				mVertexTmp[k++] = 1.0f;
				mVertexTmp[k++] = 1.0f;
			}

			// Corner indices step by 3 per face, so i and x both point at face starts and
			// mFaceBuffer[i], [i+1], [i+2] are the three corners of one face. Every face is
			// compared with every other face, so the cost grows with mFaceCount squared.
			int nCheckCount = mFaceCount*3;

			int		x;
			XYZ		v1 = new XYZ(0, 0, 0), v2 = new XYZ(0, 0, 0), v3 = new XYZ(0, 0, 0);
			XYZ		vv1 = new XYZ(0, 0, 0), vv2 = new XYZ(0, 0, 0), vv3 = new XYZ(0, 0, 0);
			XYZ		aN1 = new XYZ(0, 0, 0), aN2 = new XYZ(0, 0, 0), aN3 = new XYZ(0, 0, 0);

			// Darken each corner that touches another face on its normal side
			for(i = 0; i < nCheckCount; i+=3)
			{
				v1.x = mVertexBuffer[mFaceBuffer[i]*3 + 0];
				v1.y = mVertexBuffer[mFaceBuffer[i]*3 + 1];
				v1.z = mVertexBuffer[mFaceBuffer[i]*3 + 2];

				v2.x = mVertexBuffer[mFaceBuffer[i+1]*3 + 0];
				v2.y = mVertexBuffer[mFaceBuffer[i+1]*3 + 1];
				v2.z = mVertexBuffer[mFaceBuffer[i+1]*3 + 2];

				v3.x = mVertexBuffer[mFaceBuffer[i+2]*3 + 0];
				v3.y = mVertexBuffer[mFaceBuffer[i+2]*3 + 1];
				v3.z = mVertexBuffer[mFaceBuffer[i+2]*3 + 2];

				for(x = 0; x < nCheckCount; x+=3)
				{
					if(i != x)
					{
						vv1.x = mVertexBuffer[mFaceBuffer[x  ]*3 + 0];
						vv2.x = mVertexBuffer[mFaceBuffer[x+1]*3 + 0];
						vv3.x = mVertexBuffer[mFaceBuffer[x+2]*3 + 0];
						vv1.y = mVertexBuffer[mFaceBuffer[x  ]*3 + 1];
						vv2.y = mVertexBuffer[mFaceBuffer[x+1]*3 + 1];
						vv3.y = mVertexBuffer[mFaceBuffer[x+2]*3 + 1];
						vv1.z = mVertexBuffer[mFaceBuffer[x  ]*3 + 2];
						vv2.z = mVertexBuffer[mFaceBuffer[x+1]*3 + 2];
						vv3.z = mVertexBuffer[mFaceBuffer[x+2]*3 + 2];

						aN1.x	= mNormalBuffer[mFaceBuffer[i]*3 + 0];
						aN1.y	= mNormalBuffer[mFaceBuffer[i]*3 + 1];
						aN1.z	= mNormalBuffer[mFaceBuffer[i]*3 + 2];

						aN2.x	= mNormalBuffer[mFaceBuffer[i+1]*3 + 0];
						aN2.y	= mNormalBuffer[mFaceBuffer[i+1]*3 + 1];
						aN2.z	= mNormalBuffer[mFaceBuffer[i+1]*3 + 2];

						aN3.x	= mNormalBuffer[mFaceBuffer[i+2]*3 + 0];
						aN3.y	= mNormalBuffer[mFaceBuffer[i+2]*3 + 1];
						aN3.z	= mNormalBuffer[mFaceBuffer[i+2]*3 + 2];

						// Corners within 0.1 of each other on every axis count as shared. Once a
						// corner of face i matches a corner of face x, the other two corners of
						// face x are tested: if either lies beyond the shared corner in the
						// direction of any nonzero component of the corner's normal, the shade
						// drops by 0.1. For example, a normal of +Y at y=0 with a neighbour corner
						// at y=1 turns 1.0 into 0.9. The else-if chain counts at most one match
						// per pair of faces.
						if((v1.x - vv1.x > -fTempValue && v1.x - vv1.x < fTempValue) && (v1.y - vv1.y > -fTempValue && v1.y - vv1.y < fTempValue) && (v1.z - vv1.z > -fTempValue && v1.z - vv1.z < fTempValue))
						{
							if((aN1.x < 0 && (v1.x > vv2.x || v1.x > vv3.x)) 
							|| (aN1.x > 0 && (v1.x < vv2.x || v1.x < vv3.x)) 
							|| (aN1.y < 0 && (v1.y > vv2.y || v1.y > vv3.y)) 
							|| (aN1.y > 0 && (v1.y < vv2.y || v1.y < vv3.y)) 
							|| (aN1.z < 0 && (v1.z > vv2.z || v1.z > vv3.z)) 
							|| (aN1.z > 0 && (v1.z < vv2.z || v1.z < vv3.z)))
							{
								mVertexTmp[i  ] -= fTempValue;
							}
						} else
						if((v1.x - vv2.x > -fTempValue && v1.x - vv2.x < fTempValue) && (v1.y - vv2.y > -fTempValue && v1.y - vv2.y < fTempValue) && (v1.z - vv2.z > -fTempValue && v1.z - vv2.z < fTempValue))
						{
							if((aN1.x < 0 && (v1.x > vv1.x || v1.x > vv3.x)) 
								|| (aN1.x > 0 && (v1.x < vv1.x || v1.x < vv3.x)) 
								|| (aN1.y < 0 && (v1.y > vv1.y || v1.y > vv3.y)) 
								|| (aN1.y > 0 && (v1.y < vv1.y || v1.y < vv3.y)) 
								|| (aN1.z < 0 && (v1.z > vv1.z || v1.z > vv3.z)) 
								|| (aN1.z > 0 && (v1.z < vv1.z || v1.z < vv3.z)))
							{
								mVertexTmp[i  ] -= fTempValue;
							}
						} else
						if((v1.x - vv3.x > -fTempValue && v1.x - vv3.x < fTempValue) && (v1.y - vv3.y > -fTempValue && v1.y - vv3.y < fTempValue) && (v1.z - vv3.z > -fTempValue && v1.z - vv3.z < fTempValue))
						{
							if((aN1.x < 0 && (v1.x > vv2.x || v1.x > vv1.x)) 
								|| (aN1.x > 0 && (v1.x < vv2.x || v1.x < vv1.x)) 
								|| (aN1.y < 0 && (v1.y > vv2.y || v1.y > vv1.y)) 
								|| (aN1.y > 0 && (v1.y < vv2.y || v1.y < vv1.y)) 
								|| (aN1.z < 0 && (v1.z > vv2.z || v1.z > vv1.z)) 
								|| (aN1.z > 0 && (v1.z < vv2.z || v1.z < vv1.z)))
							{
								mVertexTmp[i  ] -= fTempValue;
							}
						}

						// Same test for the second corner, using its own normal aN2 and slot i+1.
						if((v2.x - vv1.x > -fTempValue && v2.x - vv1.x < fTempValue) && (v2.y - vv1.y > -fTempValue && v2.y - vv1.y < fTempValue) && (v2.z - vv1.z > -fTempValue && v2.z - vv1.z < fTempValue))
						{
							if((aN2.x < 0 && (v2.x > vv2.x || v2.x > vv3.x)) 
								|| (aN2.x > 0 && (v2.x < vv2.x || v2.x < vv3.x)) 
								|| (aN2.y < 0 && (v2.y > vv2.y || v2.y > vv3.y)) 
								|| (aN2.y > 0 && (v2.y < vv2.y || v2.y < vv3.y)) 
								|| (aN2.z < 0 && (v2.z > vv2.z || v2.z > vv3.z)) 
								|| (aN2.z > 0 && (v2.z < vv2.z || v2.z < vv3.z)))
							{
								mVertexTmp[i+1] -= fTempValue;
							}
						} else
						if((v2.x - vv2.x > -fTempValue && v2.x - vv2.x < fTempValue) && (v2.y - vv2.y > -fTempValue && v2.y - vv2.y < fTempValue) && (v2.z - vv2.z > -fTempValue && v2.z - vv2.z < fTempValue))
						{
							if((aN2.x < 0 && (v2.x > vv1.x || v2.x > vv3.x)) 
								|| (aN2.x > 0 && (v2.x < vv1.x || v2.x < vv3.x)) 
								|| (aN2.y < 0 && (v2.y > vv1.y || v2.y > vv3.y)) 
								|| (aN2.y > 0 && (v2.y < vv1.y || v2.y < vv3.y)) 
								|| (aN2.z < 0 && (v2.z > vv1.z || v2.z > vv3.z)) 
								|| (aN2.z > 0 && (v2.z < vv1.z || v2.z < vv3.z)))
							{
								mVertexTmp[i+1] -= fTempValue;
							}
						} else
						if((v2.x - vv3.x > -fTempValue && v2.x - vv3.x < fTempValue) && (v2.y - vv3.y > -fTempValue && v2.y - vv3.y < fTempValue) && (v2.z - vv3.z > -fTempValue && v2.z - vv3.z < fTempValue))
						{
							if((aN2.x < 0 && (v2.x > vv1.x || v2.x > vv2.x)) 
								|| (aN2.x > 0 && (v2.x < vv1.x || v2.x < vv2.x)) 
								|| (aN2.y < 0 && (v2.y > vv1.y || v2.y > vv2.y)) 
								|| (aN2.y > 0 && (v2.y < vv1.y || v2.y < vv2.y)) 
								|| (aN2.z < 0 && (v2.z > vv1.z || v2.z > vv2.z)) 
								|| (aN2.z > 0 && (v2.z < vv1.z || v2.z < vv2.z)))
							{
								mVertexTmp[i+1] -= fTempValue;
							}
						}

						// Same test for the third corner, using aN3 and slot i+2. A corner shared
						// with several qualifying faces drops 0.1 for each one, so five such faces
						// leave 0.5.
						if((v3.x - vv1.x > -fTempValue && v3.x - vv1.x < fTempValue) && (v3.y - vv1.y > -fTempValue && v3.y - vv1.y < fTempValue) && (v3.z - vv1.z > -fTempValue && v3.z - vv1.z < fTempValue))
						{
							if((aN3.x < 0 && (v3.x > vv2.x || v3.x > vv3.x)) 
								|| (aN3.x > 0 && (v3.x < vv2.x || v3.x < vv3.x)) 
								|| (aN3.y < 0 && (v3.y > vv2.y || v3.y > vv3.y)) 
								|| (aN3.y > 0 && (v3.y < vv2.y || v3.y < vv3.y)) 
								|| (aN3.z < 0 && (v3.z > vv2.z || v3.z > vv3.z)) 
								|| (aN3.z > 0 && (v3.z < vv2.z || v3.z < vv3.z)))
							{
								mVertexTmp[i+2] -= fTempValue;
							}
						} else
						if((v3.x - vv2.x > -fTempValue && v3.x - vv2.x < fTempValue) && (v3.y - vv2.y > -fTempValue && v3.y - vv2.y < fTempValue) && (v3.z - vv2.z > -fTempValue && v3.z - vv2.z < fTempValue))
						{
							if((aN3.x < 0 && (v3.x > vv1.x || v3.x > vv3.x)) 
								|| (aN3.x > 0 && (v3.x < vv1.x || v3.x < vv3.x)) 
								|| (aN3.y < 0 && (v3.y > vv1.y || v3.y > vv3.y)) 
								|| (aN3.y > 0 && (v3.y < vv1.y || v3.y < vv3.y)) 
								|| (aN3.z < 0 && (v3.z > vv1.z || v3.z > vv3.z)) 
								|| (aN3.z > 0 && (v3.z < vv1.z || v3.z < vv3.z)))
							{
								mVertexTmp[i+2] -= fTempValue;
							}
						} else
						if((v3.x - vv3.x > -fTempValue && v3.x - vv3.x < fTempValue) && (v3.y - vv3.y > -fTempValue && v3.y - vv3.y < fTempValue) && (v3.z - vv3.z > -fTempValue && v3.z - vv3.z < fTempValue))
						{
							if((aN3.x < 0 && (v3.x > vv1.x || v3.x > vv2.x)) 
								|| (aN3.x > 0 && (v3.x < vv1.x || v3.x < vv2.x)) 
								|| (aN3.y < 0 && (v3.y > vv1.y || v3.y > vv2.y)) 
								|| (aN3.y > 0 && (v3.y < vv1.y || v3.y < vv2.y)) 
								|| (aN3.z < 0 && (v3.z > vv1.z || v3.z > vv2.z)) 
								|| (aN3.z > 0 && (v3.z < vv1.z || v3.z < vv2.z)))
							{
								mVertexTmp[i+2] -= fTempValue;
							}
						}
					}
				}
			}

			// Uploads mFaceCount*3 shade floats, one per corner, as the sub texture-coordinate
			// buffer.
			mTVertexSub = Gl2dObject.FloatArrayToBuffer(mVertexTmp, 0, mTFaceSubCount*3);
		}

		// Tangents reuse mNormalBuffer as indexed scratch and are expanded per corner into
		// mTangent. This section must come after the voxel pass, which still reads the normals.
		int nTan_DataCount	= WipiTools.GetIntFromByteArray(pData, nOff); nOff += 4;
		if(nTan_DataCount > 0)
		{
			for(i=0, k=0; i<nTan_DataCount; i++)
			{
				mNormalBuffer[k++]	= Float.intBitsToFloat((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8) | ((pData[nOff+2]&0xff)<<16) | ((pData[nOff+3]&0xff)<<24)); nOff += 4;
				mNormalBuffer[k++]	= Float.intBitsToFloat((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8) | ((pData[nOff+2]&0xff)<<16) | ((pData[nOff+3]&0xff)<<24)); nOff += 4;
				mNormalBuffer[k++]	= Float.intBitsToFloat((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8) | ((pData[nOff+2]&0xff)<<16) | ((pData[nOff+3]&0xff)<<24)); nOff += 4;
			}

			if(mFaceCount > 0)
			{
				for(i=0, k=0; i<mFaceCount; i++)
				{
					idx1 =			mFaceBuffer[i * 3 + 0] * 3;
					mVertexTmp[k++]	= mNormalBuffer[idx1++];
					mVertexTmp[k++]	= mNormalBuffer[idx1++];
					mVertexTmp[k++]	= mNormalBuffer[idx1++];

					idx2 =			mFaceBuffer[i * 3 + 1] * 3;
					mVertexTmp[k++]	= mNormalBuffer[idx2++];
					mVertexTmp[k++]	= mNormalBuffer[idx2++];
					mVertexTmp[k++]	= mNormalBuffer[idx2++];

					idx3 =			mFaceBuffer[i * 3 + 2] * 3;
					mVertexTmp[k++]	= mNormalBuffer[idx3++];
					mVertexTmp[k++]	= mNormalBuffer[idx3++];
					mVertexTmp[k++]	= mNormalBuffer[idx3++];
				}

				if(mVertexTmp != null)												mTangent	= Gl2dObject.FloatArrayToBuffer(mVertexTmp);
			}
		}

		// Binormals follow the same path into mBinormal, overwriting mNormalBuffer again.
		int	nBigTan_DataCount	= WipiTools.GetIntFromByteArray(pData, nOff); nOff += 4;
		if(nBigTan_DataCount > 0)
		{
			for(i=0, k=0; i<nBigTan_DataCount; i++)
			{
				mNormalBuffer[k++]	= Float.intBitsToFloat((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8) | ((pData[nOff+2]&0xff)<<16) | ((pData[nOff+3]&0xff)<<24)); nOff += 4;
				mNormalBuffer[k++]	= Float.intBitsToFloat((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8) | ((pData[nOff+2]&0xff)<<16) | ((pData[nOff+3]&0xff)<<24)); nOff += 4;
				mNormalBuffer[k++]	= Float.intBitsToFloat((pData[nOff+0]&0xff) | ((pData[nOff+1]&0xff)<<8) | ((pData[nOff+2]&0xff)<<16) | ((pData[nOff+3]&0xff)<<24)); nOff += 4;
			}

			if(mFaceCount > 0)
			{
				for(i=0, k=0; i<mFaceCount; i++)
				{
					idx1 =			mFaceBuffer[i * 3 + 0] * 3;
					mVertexTmp[k++]	= mNormalBuffer[idx1++];
					mVertexTmp[k++]	= mNormalBuffer[idx1++];
					mVertexTmp[k++]	= mNormalBuffer[idx1++];

					idx2 =			mFaceBuffer[i * 3 + 1] * 3;
					mVertexTmp[k++]	= mNormalBuffer[idx2++];
					mVertexTmp[k++]	= mNormalBuffer[idx2++];
					mVertexTmp[k++]	= mNormalBuffer[idx2++];

					idx3 =			mFaceBuffer[i * 3 + 2] * 3;
					mVertexTmp[k++]	= mNormalBuffer[idx3++];
					mVertexTmp[k++]	= mNormalBuffer[idx3++];
					mVertexTmp[k++]	= mNormalBuffer[idx3++];
				}

				if(mVertexTmp != null)												mBinormal	= Gl2dObject.FloatArrayToBuffer(mVertexTmp);
			}
		}

		// The indexed UV, face and normal arrays are no longer needed once expanded; positions and
		// face indices stay for LoadVertexAnimation.
		mTVertexBuffer				= null;		
		mTFaceBuffer				= null;		
		mTVertexSubBuffer			= null;		
		mTFaceSubBuffer				= null;		
		mNormalBuffer				= null;
	}

	/**
	 * Builds the GL buffer for one vertex-animation frame and caches it in mAnimationVertexList.
	 * It returns at once for an out-of-range frame, missing data or a frame already built. It
	 * overwrites mVertexBuffer and mVertexTmp, so after the call they hold this frame's positions
	 * rather than the loaded pose.
	 */
	public	void	LoadVertexAnimation(int nFrame)
	{
		if(nFrame < 0 || nFrame >= mVertexAnimationCount || mAnimationData == null)	return;
		if(mAnimationVertexList[nFrame] != null)	return;

		// Skips the 4-byte frame header: with 100 vertices, frame 2 starts at 1204*2+4 = 2412.
		int		i, k, nOffset = (((mVertexCount*3*4) + 4) * nFrame) + 4;

		for(i=0, k=0; i<mVertexCount; i++, k+=3)
		{
			mVertexBuffer[k+0]	= Float.intBitsToFloat((mAnimationData[nOffset+0]&0xff) | ((mAnimationData[nOffset+1]&0xff)<<8) | ((mAnimationData[nOffset+2]&0xff)<<16) | ((mAnimationData[nOffset+3]&0xff)<<24)); nOffset += 4;
			mVertexBuffer[k+1]	= Float.intBitsToFloat((mAnimationData[nOffset+0]&0xff) | ((mAnimationData[nOffset+1]&0xff)<<8) | ((mAnimationData[nOffset+2]&0xff)<<16) | ((mAnimationData[nOffset+3]&0xff)<<24)); nOffset += 4;
			mVertexBuffer[k+2]	= Float.intBitsToFloat((mAnimationData[nOffset+0]&0xff) | ((mAnimationData[nOffset+1]&0xff)<<8) | ((mAnimationData[nOffset+2]&0xff)<<16) | ((mAnimationData[nOffset+3]&0xff)<<24)); nOffset += 4;
		}

		int				v1, v2, v3;

		// Expands through mFaceBuffer again exactly as Load does, 9 floats per face.
		for(i=0, k=0; i<mFaceCount; i++)
		{
			v1	= mFaceBuffer[i * 3 + 0] * 3;
			mVertexTmp[k++]	= mVertexBuffer[v1++];
			mVertexTmp[k++]	= mVertexBuffer[v1++];
			mVertexTmp[k++]	= mVertexBuffer[v1++];

			v2	= mFaceBuffer[i * 3 + 1] * 3;
			mVertexTmp[k++]	= mVertexBuffer[v2++];
			mVertexTmp[k++]	= mVertexBuffer[v2++];
			mVertexTmp[k++]	= mVertexBuffer[v2++];

			v3	= mFaceBuffer[i * 3 + 2] * 3;
			mVertexTmp[k++]	= mVertexBuffer[v3++];
			mVertexTmp[k++]	= mVertexBuffer[v3++];
			mVertexTmp[k++]	= mVertexBuffer[v3++];
		}

		if(mVertexTmp != null)	mAnimationVertexList[nFrame] = Gl2dObject.FloatArrayToBuffer(mVertexTmp);
	}

	/**
	 * Moves each collision triangle by the 16 floats of fNodeTM starting at nNodeOffset, then
	 * tests the ray against it. It stops at the first triangle for which
	 * Ray.IntersectRayAndTriangle returns a positive value, passing fIntersectPoint to that call.
	 * Meshes without collision data return false.
	 */
	public	boolean	IntersectRay(Ray pRay, float[] fIntersectPoint, float[] fNodeTM, int nNodeOffset)
	{
		if(this.mCollisionVertex == null)	return false;

		int		i, vi = 0;

		for(i=0; i<mFaceCount; i++)
		{
			mTriangleBuf2[0]	= mCollisionVertex[vi + 0];
			mTriangleBuf2[1]	= mCollisionVertex[vi + 1];
			mTriangleBuf2[2]	= mCollisionVertex[vi + 2];
			// Corners get w = 1 so the matrix's translation (elements 12 to 14) is added: the
			// point (1,0,0) under a pure translation of (5,0,0) ends at (6,0,0).
			mTriangleBuf2[3]	= 1.0f;

			mTriangleBuf2[4]	= mCollisionVertex[vi + 3];
			mTriangleBuf2[5]	= mCollisionVertex[vi + 4];
			mTriangleBuf2[6]	= mCollisionVertex[vi + 5];
			mTriangleBuf2[7]	= 1.0f;

			mTriangleBuf2[8]	= mCollisionVertex[vi + 6];
			mTriangleBuf2[9]	= mCollisionVertex[vi + 7];
			mTriangleBuf2[10]	= mCollisionVertex[vi + 8];
			mTriangleBuf2[11]	= 1.0f;
			vi += 9;

			// Transform each corner by the column-major node matrix
			mTriangleBuf[0]		= mTriangleBuf2[0]*fNodeTM[nNodeOffset + 0];
			mTriangleBuf[1]		= mTriangleBuf2[0]*fNodeTM[nNodeOffset + 1];
			mTriangleBuf[2]		= mTriangleBuf2[0]*fNodeTM[nNodeOffset + 2];
			mTriangleBuf[0]		+= mTriangleBuf2[1]*fNodeTM[nNodeOffset + 4];
			mTriangleBuf[1]		+= mTriangleBuf2[1]*fNodeTM[nNodeOffset + 5];
			mTriangleBuf[2]		+= mTriangleBuf2[1]*fNodeTM[nNodeOffset + 6];
			mTriangleBuf[0]		+= mTriangleBuf2[2]*fNodeTM[nNodeOffset + 8];
			mTriangleBuf[1]		+= mTriangleBuf2[2]*fNodeTM[nNodeOffset + 9];
			mTriangleBuf[2]		+= mTriangleBuf2[2]*fNodeTM[nNodeOffset + 10];
			mTriangleBuf[0]		+= mTriangleBuf2[3]*fNodeTM[nNodeOffset + 12];
			mTriangleBuf[1]		+= mTriangleBuf2[3]*fNodeTM[nNodeOffset + 13];
			mTriangleBuf[2]		+= mTriangleBuf2[3]*fNodeTM[nNodeOffset + 14];

			mTriangleBuf[4]		= mTriangleBuf2[4]*fNodeTM[nNodeOffset + 0];
			mTriangleBuf[5]		= mTriangleBuf2[4]*fNodeTM[nNodeOffset + 1];
			mTriangleBuf[6]		= mTriangleBuf2[4]*fNodeTM[nNodeOffset + 2];
			mTriangleBuf[4]		+= mTriangleBuf2[5]*fNodeTM[nNodeOffset + 4];
			mTriangleBuf[5]		+= mTriangleBuf2[5]*fNodeTM[nNodeOffset + 5];
			mTriangleBuf[6]		+= mTriangleBuf2[5]*fNodeTM[nNodeOffset + 6];
			mTriangleBuf[4]		+= mTriangleBuf2[6]*fNodeTM[nNodeOffset + 8];
			mTriangleBuf[5]		+= mTriangleBuf2[6]*fNodeTM[nNodeOffset + 9];
			mTriangleBuf[6]		+= mTriangleBuf2[6]*fNodeTM[nNodeOffset + 10];
			mTriangleBuf[4]		+= mTriangleBuf2[7]*fNodeTM[nNodeOffset + 12];
			mTriangleBuf[5]		+= mTriangleBuf2[7]*fNodeTM[nNodeOffset + 13];
			mTriangleBuf[6]		+= mTriangleBuf2[7]*fNodeTM[nNodeOffset + 14];

			mTriangleBuf[8]		= mTriangleBuf2[8]*fNodeTM[nNodeOffset + 0];
			mTriangleBuf[9]		= mTriangleBuf2[8]*fNodeTM[nNodeOffset + 1];
			mTriangleBuf[10]	= mTriangleBuf2[8]*fNodeTM[nNodeOffset + 2];
			mTriangleBuf[8]		+= mTriangleBuf2[9]*fNodeTM[nNodeOffset + 4];
			mTriangleBuf[9]		+= mTriangleBuf2[9]*fNodeTM[nNodeOffset + 5];
			mTriangleBuf[10]	+= mTriangleBuf2[9]*fNodeTM[nNodeOffset + 6];
			mTriangleBuf[8]		+= mTriangleBuf2[10]*fNodeTM[nNodeOffset + 8];
			mTriangleBuf[9]		+= mTriangleBuf2[10]*fNodeTM[nNodeOffset + 9];
			mTriangleBuf[10]	+= mTriangleBuf2[10]*fNodeTM[nNodeOffset + 10];
			mTriangleBuf[8]		+= mTriangleBuf2[11]*fNodeTM[nNodeOffset + 12];
			mTriangleBuf[9]		+= mTriangleBuf2[11]*fNodeTM[nNodeOffset + 13];
			mTriangleBuf[10]	+= mTriangleBuf2[11]*fNodeTM[nNodeOffset + 14];

			mTriangle.V0[0] = mTriangleBuf[0];
			mTriangle.V0[1] = mTriangleBuf[1];
			mTriangle.V0[2] = mTriangleBuf[2];

			mTriangle.V1[0] = mTriangleBuf[4];
			mTriangle.V1[1] = mTriangleBuf[5];
			mTriangle.V1[2] = mTriangleBuf[6];

			mTriangle.V2[0] = mTriangleBuf[8];
			mTriangle.V2[1] = mTriangleBuf[9];
			mTriangle.V2[2] = mTriangleBuf[10];

			// A hit on any triangle ends the search, so with overlapping triangles the one that
			// comes first in face order decides the result.
			if(Ray.IntersectRayAndTriangle(pRay, mTriangle, fIntersectPoint) > 0)	return true;
		}

		return false;
	}

	/**
	 * Pairs a GL ES program ID with its listener; ResetShader puts back -1 and null.
	 */
	public	void	SetShader(int nShaderID, Gl3dShaderListener pShaderListener)
	{
		mShader			= nShaderID;
		mShaderListener	= pShaderListener;
	}

	public	void	ResetShader()
	{
		mShader			= -1;
		mShaderListener	= null;
	}
}

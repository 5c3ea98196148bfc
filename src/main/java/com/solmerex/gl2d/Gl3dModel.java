/*
 * Loads a 3D model's meshes lazily from a packed resource and draws them with per-mesh bone
 * animation, skinning, frustum culling and optional outline, glow and shadow passes. Most
 * accessors call Load on first use, so building the object only records where the data lives. Draw
 * turns the caller's transforms into a base matrix, and BoneAnimationProcess walks each mesh's
 * parent chain to produce cached animation matrices. The results go into caller-owned bone arrays,
 * 16 floats per mesh slot. Draw has one path for OpenGL ES 2 (shader programs) and another for the
 * ES 1 fixed-function pipeline, chosen by the draw target's reported version.
 */
package com.solmerex.gl2d;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.solmerex.base.Ray;
import com.solmerex.base.XYZ;
import com.solmerex.resmanager.RmAssets;
import com.solmerex.wipi.WipiTools;

import javax.microedition.khronos.opengles.GL10;

public class Gl3dModel
{
	/**
	 * Modes for the three-argument MoveMeshListPosition: UP places the named mesh just before the
	 * base mesh, DOWN just after it.
	 */
	public final static int MOVEMESHLISTPOSITION_UP = 0;
	public final static int MOVEMESHLISTPOSITION_DOWN = 1;

	/**
	 * Shared by every instance and set by Init; Load reads nothing while it is null.
	 */
	private static RmAssets mRMA;
	
	/**
	 * Shader uniform and attribute locations, shared by all instances and looked up again for
	 * every mesh drawn, because the active program can change from one mesh to the next.
	 */
	private static int muMVPMatrixHandle;
	private static int muViewMatrixHandle;
	private static int muProjectionMatrixHandle;
	private static int muModelViewHandle;
	private static int muModelMatrixHandle;
	private static int muLightPosHandle;
	private static int muLightDiffuseHandle;
	private static int muLightSpecularHandle;
	private static int muLightAmbientHandle;
	private static int muLightIntensityHandle;
	private static int muLightCountHandle;
	private static int muCameraPosHandle;
	private static int muColorHandle;
	private static int muColorAddHandle;
	private static int muColorAlphaHandle;
	private static int maPositionHandle;
	private static int maTexCoordHandle;
	private static int maTexCoordSubHandle;
	private static int muTextureHandle;
	private static int muTextureSpecHandle;
	private static int muTextureNormalHandle;
	private static int muTextureSubHandle;
	private static int maNormalHandle;
	private static int maTangentHandle;
	private static int maBinormalHandle;
	private static int maBoneWeightHandle;
	private static int maBoneIdxHandle;
	/**
	 * Static scratch buffers shared by every instance, so Draw calls on different models must not
	 * run at the same time.
	 */
	private static float mMatrix[] = new float[16];
	private static float mVector[] = new float[4];
	private static float mColor[] = new float[4];

	/**
	 * Resource name and the byte count skipped within it before mesh data is read (see Load).
	 */
	public String mResName;
	public int mCyvaRel;
	public boolean mIsVoxel;
	/**
	 * World matrix of the mesh being drawn; the outline, glow and shadow passes reuse it from the
	 * main pass of the same mesh.
	 */
	public float[] mMatrixModel;
	public float[] mMatrixTmp;
	/**
	 * Active mesh list. SetMesh and SetMeshList may swap its entries, while mGl3dMeshOriginal
	 * keeps the loaded objects in file order so RestoreMeshList can put them back.
	 */
	public Gl3dMesh[] mGl3dMesh;
	public Gl3dMesh[] mGl3dMeshOriginal;
	/**
	 * When set, animation, collision and bone lookups use this model's mesh list in place of this
	 * model's own.
	 */
	public Gl3dModel mSubBone;
	/**
	 * Per-instance scratch matrices written by BoneAnimationProcess and by the shadow pass.
	 */
	public float[] mMatrix1;
	public float[] mMatrix2;
	public float[] mMatrix3;
	/**
	 * Each flag enables an extra draw of every visible mesh: outline and glow when the value is
	 * positive, shadow when true.
	 */
	public float mOutline;
	public float mOuterGlow;
	public boolean mShadow;
	public float[] mNodeTM;
	
	/**
	 * Incremented on each Draw; meshes that pass culling are stamped with it, so an attached model
	 * can tell whether its parent mesh was visible in the parent's latest draw.
	 */
	public int mCheckDrawFrame;

	/**
	 * Only allocates the matrices and records the resource; mesh data is read on first use through
	 * Load.
	 */
	public Gl3dModel(String strName, int iOffset)
	{
		New();
		Clear();
		SetRes(strName, iOffset);
	}

	private void New()
	{
		mMatrix1 = new float[16];
		mMatrix2 = new float[16];
		mMatrix3 = new float[16];
		mMatrixModel = new float[16];
		mNodeTM = new float[16];
		mMatrixTmp = new float[16];
	}

	/**
	 * Drops both mesh lists and the sub-bone link and clears each loaded mesh. The matrices stay
	 * allocated, so the next accessor reloads the data through Load.
	 */
	public void Clear()
	{
		mGl3dMesh = null;

		if(mGl3dMeshOriginal != null)
		{
			for(int i = 0; i < mGl3dMeshOriginal.length; i++)
			{
				mGl3dMeshOriginal[i].Clear();
				mGl3dMeshOriginal[i] = null;
			}
			mGl3dMeshOriginal = null;
		}
		mSubBone = null;
	}
	
	/**
	 * Unlike Clear, this also frees the matrix buffers, so after it Draw and BoneAnimationProcess
	 * cannot be used on this instance again.
	 */
	public void Release()
	{
		Clear();
		mResName = null;
		mCyvaRel = 0;
		mSubBone = null;
		mMatrix1 = null;
		mMatrix2 = null;
		mMatrix3 = null;
		mMatrixModel = null;
		mNodeTM = null;
		mMatrixTmp = null;
	}

	/**
	 * Must be called before any model loads, or Load returns with the mesh list still null.
	 */
	public static void Init(RmAssets RMA)
	{
		mRMA = RMA;
	}

	public void SetRes(String strName, int iOffset)
	{
		mResName = strName;
		mCyvaRel = iOffset;
	}

	/**
	 * Taken from the sub-bone model when one is attached; otherwise from the first mesh, so the
	 * model must hold at least one mesh.
	 */
	public int GetTotalAnimationFrame()
	{
		if(mGl3dMesh == null)
			Load();

		if(mSubBone != null)
		{
			return(mSubBone.GetTotalAnimationFrame());
		}
		else
			return(mGl3dMesh[0].mTotalAnimationFrame);
	}

	/**
	 * Does not load: it returns null until the model has been loaded. Only meshes flagged for
	 * collision are tested, and the first one in list order that reports a hit is returned.
	 */
	public Gl3dMesh IntersectRay(Ray ray, float fHitPos[], float fHitNormal[])
	{
		Gl3dMesh mesh[] = null;
		
		if(mGl3dMesh == null)
			return(null);
		
		if(mSubBone != null)
		{
			if(mSubBone.mGl3dMesh == null)
				mSubBone.Load();
			mesh = mSubBone.mGl3dMesh;
		}
		else
			mesh = mGl3dMesh;
		
		for(int i = 0; i < mesh.length; i++)
		{
			if(mesh[i].mIsCollision)
			{
				if(mesh[i].IntersectRay(ray, fHitPos, fHitNormal, i << 4) == true)
				{
					return(mGl3dMesh[i]);
				}
			}
		}
		return(null);
	}
	
	/**
	 * Replaces the first entry whose node name matches, ignoring case; when no name matches,
	 * nothing changes. Only the active list changes, so RestoreMeshList can undo it.
	 */
	public void SetMesh(String strName, Gl3dMesh mesh)
	{
		if(mGl3dMesh == null)
			Load();
		
		int j;
		for(j = 0; j < mGl3dMesh.length; j++)
		{
			if(strName.equalsIgnoreCase(mGl3dMesh[j].mNodeName) == true)
				break;
		}
		if(j < mGl3dMesh.length)
			mGl3dMesh[j] = mesh;
	}
	
	/**
	 * Copies index by index, relying on both lists having the length Load gave them.
	 */
	public void RestoreMeshList()
	{
		if(mGl3dMesh == null || mGl3dMeshOriginal == null)
			return;
		
		for(int i = 0; i < mGl3dMesh.length; i++)
		{
			mGl3dMesh[i] = mGl3dMeshOriginal[i];
		}
	}
	
	/**
	 * The new array holds the same mesh objects, so changing one of those meshes also changes the
	 * model's own original list.
	 */
	public Gl3dMesh[] CloneMeshOriginalList()
	{
		Gl3dMesh meshList[] = null;
		
		if(mGl3dMeshOriginal == null)
			Load();
		
		meshList = new Gl3dMesh[mGl3dMeshOriginal.length];
		for(int i = 0; i < mGl3dMeshOriginal.length; i++)
		{
			meshList[i] = mGl3dMeshOriginal[i];
		}
		return(meshList);
	}
	
	/**
	 * meshList must hold at least as many entries as the active list; any extra entries are
	 * ignored.
	 */
	public void SetMeshList(Gl3dMesh meshList[])
	{
		if(mGl3dMesh == null)
			Load();
		
		for(int i = 0; i < mGl3dMesh.length; i++)
		{
			mGl3dMesh[i] = meshList[i];
		}
	}
	
	public Gl3dMesh GetMesh(String strName, boolean bSubModel)
	{
		return(GetMesh(strName, bSubModel, 0, false));
	}

	/**
	 * Searches the sub-bone's list when bSubModel is true and a sub-bone is attached, otherwise
	 * this model's active list. iCount skips matches, so 1 returns the second match, and null
	 * means fewer matches than requested.
	 */
	public Gl3dMesh GetMesh(String strName, boolean bSubModel, int iCount, boolean bPartial)
	{
		Gl3dMesh mesh[] = null;
		
		if(mGl3dMesh == null)
			Load();

		if(bSubModel == true && mSubBone != null)
		{
			if(mSubBone.mGl3dMesh == null)
				mSubBone.Load();
			mesh = mSubBone.mGl3dMesh;
		}
		else
			mesh = mGl3dMesh;
		
		if(mesh != null)
		{
			if(bPartial == true)
			{
				for (int j = 0; j < mesh.length; j++)
				{
					// Partial matching uses indexOf, so unlike the exact branch it is
					// case-sensitive.
					if (mesh[j].mNodeName.indexOf(strName) != -1)
					{
						if (iCount == 0)
							return (mesh[j]);
						else
							iCount--;
					}
				}
			}
			else
			{
				for (int j = 0; j < mesh.length; j++)
				{
					if (strName.equalsIgnoreCase(mesh[j].mNodeName) == true)
					{
						if (iCount == 0)
							return (mesh[j]);
						else
							iCount--;
					}
				}
			}
		}
		return (null);
	}
	
	public Gl3dMesh GetMeshOriginal(String strName)
	{
		if(mGl3dMeshOriginal == null)
			Load();

		if(mGl3dMeshOriginal != null)
		{
			for(int j = 0; j < mGl3dMeshOriginal.length; j ++)
			{
				if(strName.equalsIgnoreCase(mGl3dMeshOriginal[j].mNodeName) == true)
				{
					return(mGl3dMeshOriginal[j]);
				}
			}
		}
		return(null);
	}
	
	/**
	 * Index in the active list of the first case-insensitive name match, or -1 if there is none.
	 */
	public int GetMeshListPosition(String strName)
	{
		if(mGl3dMesh == null)
			Load();

		if(mGl3dMesh != null)
		{
			for(int j = 0; j < mGl3dMesh.length; j ++)
			{
				if(strName.equalsIgnoreCase(mGl3dMesh[j].mNodeName) == true)
				{
					return(j);
				}
			}
		}
		return(-1);
	}

	/**
	 * Positions are looked up in the active list, but the reordering is applied to the original
	 * list and then copied into the active one. For example, with [A,B,C,D], moving A UP relative
	 * to C gives [B,A,C,D], and moving it DOWN gives [B,C,A,D].
	 */
	public void MoveMeshListPosition(String strName, String strBaseName, int iPosition)
	{
		int iNamePosition = GetMeshListPosition(strName);
		int iBasePosition = GetMeshListPosition(strBaseName);

		if(iNamePosition == -1 || iBasePosition == -1)
			return;
		
		// Once the named mesh is taken out, every later index moves down by one. UP therefore
		// lowers a base that lies after the name, and DOWN raises a base that lies before it, so
		// the mesh ends up next to the base on the requested side.
		if(iPosition == MOVEMESHLISTPOSITION_UP)
		{
			if(iNamePosition < iBasePosition)
				iBasePosition--;
		}
		else if(iPosition == MOVEMESHLISTPOSITION_DOWN)
		{
			if(iNamePosition > iBasePosition)
				iBasePosition++;
		}
		Gl3dMesh mesh[] = mGl3dMeshOriginal;
		Gl3dMesh tmpmesh[] = new Gl3dMesh[mesh.length];
		for(int i = 0; i < mesh.length; i++)
			tmpmesh[i] = mesh[i];

		// iSrc walks the old order and skips the moved mesh; the slot at the target index takes
		// the moved mesh instead of advancing iSrc.
		int iSrc = 0;
		for(int i = 0; i < mesh.length; i++)
		{
			if(iSrc == iNamePosition)
				iSrc++;
			
			if(i == iBasePosition)
			{
				mesh[i] = tmpmesh[iNamePosition];
				tmpmesh[iNamePosition] = null;
			}
			else
			{
				mesh[i] = tmpmesh[iSrc];
				tmpmesh[iSrc] = null;
				iSrc++;
			}
			mGl3dMesh[i] = mesh[i];
		}
	}
	
	/**
	 * Inserts the mesh before whatever sits at iPosition now. With [A,B,C,D], moving A to 2 yields
	 * [B,A,C,D], because removing A first shifts C down to index 1. iPosition must not exceed the
	 * list length.
	 */
	public void MoveMeshListPosition(String strName, int iPosition)
	{
		int iNamePosition = GetMeshListPosition(strName);

		if(iNamePosition == -1 || iPosition < 0)
			return;
		
		if(iNamePosition < iPosition)
			iPosition--;
		
		Gl3dMesh mesh[] = mGl3dMeshOriginal;
		Gl3dMesh tmpmesh[] = new Gl3dMesh[mesh.length];
		for(int i = 0; i < mesh.length; i++)
			tmpmesh[i] = mesh[i];

		int iSrc = 0;
		for(int i = 0; i < mesh.length; i++)
		{
			if(iSrc == iNamePosition)
				iSrc++;
			
			if(i == iPosition)
			{
				mesh[i] = tmpmesh[iNamePosition];
				tmpmesh[iNamePosition] = null;
			}
			else
			{
				mesh[i] = tmpmesh[iSrc];
				tmpmesh[iSrc] = null;
				iSrc++;
			}
			mGl3dMesh[i] = mesh[i];
		}
	}

	/**
	 * Looks in the sub-bone's list when one is attached. The rotation is stored on the mesh and is
	 * multiplied in by BoneAnimationProcess.
	 */
	public void SetMeshRotate(String strName, float fRotX, float fRotY, float fRotZ, int iRotOrder)
	{
		Gl3dMesh mesh;
		
		mesh = GetMesh(strName, true, 0, false);
		if(mesh != null)
		{
			mesh.SetRotate(fRotX, fRotY, fRotZ, iRotOrder);
		}
	}

	public void ResetMeshRotate(String strName)
	{
		Gl3dMesh mesh;
		
		mesh = GetMesh(strName, true, 0, false);
		if(mesh != null)
		{
			mesh.ResetRotate();
		}
	}
	
	/**
	 * Does nothing if already loaded, or if the resource name or the shared resource manager is
	 * missing, in which case the list stays null. The buffer starts with a mesh count, or with -1,
	 * a version and then the count. Each mesh is an int byte size followed by that many bytes. For
	 * example, a count of 2 starts the data at offset 4, and a first size of 100 places the next
	 * size at 108.
	 */
	public void Load()
	{
		if(mGl3dMesh != null)
			return;
		if(mResName != null && mRMA != null)
		{
			// The resource is opened, advanced past mCyvaRel bytes, read whole into mResBuf and
			// closed before any parsing, so every offset below is relative to the skipped
			// position.
			mRMA.ReadyLoadRes(mResName);
			mRMA.SkipRes(mCyvaRel);
			mRMA.LoadRes();
			mRMA.CloseInputStream();

			int iOffset = 0;
			int iVersion = 0;
			int iIdx = WipiTools.GetIntFromByteArray(mRMA.mResBuf, 0);
			
			// a leading -1 marks an extended header: version, then mesh count
			if(iIdx == -1)
			{
				iVersion = WipiTools.GetIntFromByteArray(mRMA.mResBuf, 4);
				iIdx = WipiTools.GetIntFromByteArray(mRMA.mResBuf, 8);
				iOffset += 12;
			}
			else
				iOffset += 4;
			
			mGl3dMesh = new Gl3dMesh[iIdx];
			mGl3dMeshOriginal = new Gl3dMesh[iIdx];
			for(int i = 0; i < iIdx; i++)
			{
				int iSize;
				iSize = WipiTools.GetIntFromByteArray(mRMA.mResBuf, iOffset);
				iOffset += 4;
				// The mesh format argument is 2 for voxel models and 1 otherwise, so SetVoxel must
				// be called before the first load to have any effect.
				mGl3dMesh[i] = new Gl3dMesh(mRMA.mResBuf, iOffset, iSize, mIsVoxel ? 2 : 1, iVersion);
				iOffset += iSize;
				// Parents are resolved while the array is being filled, so a parent must appear
				// earlier in the list than its child; a later entry is still null at this point.
				if(mGl3dMesh[i].mParentIdx != -1)
					mGl3dMesh[i].mParentMesh = mGl3dMesh[mGl3dMesh[i].mParentIdx];
				mGl3dMeshOriginal[i] = mGl3dMesh[i];
			}
		}
	}
	
	/**
	 * Only meshes that have vertex animation load the frame, and a frame that is already loaded is
	 * skipped. iFrame must lie within every such mesh's frame list.
	 */
	public void LoadVertexAnimation(int iFrame)
	{
		if(mGl3dMesh == null)
			Load();

		for(int i = 0; i < mGl3dMesh.length; i++)
		{
			if(mGl3dMesh[i].mAnimationVertexList != null)
			{
				if(mGl3dMesh[i].mAnimationVertexList[iFrame] == null)
				{
					mGl3dMesh[i].LoadVertexAnimation(iFrame);
				}
			}
		}
	}

	/**
	 * Draws every visible mesh for frame iFrame. parentMesh and objParentsObject attach this model
	 * to a bone of another object and are expected together. fMatrixBone and fMatrixBoneOriginal
	 * receive 16 floats per mesh or bone at index times 16; for example, mesh 3 fills 48 to 63.
	 * fMatrixBonePrev holds the previous matrices blended in when fMotionBlend is positive.
	 */
	public void Draw(Gl2dDraw d, int iFrame, XYZ xyzTranslation, float fMatrixWorld[], XYZ xyzScale, boolean bDrawFlip, float fMatrixLocal[], Gl3dMesh parentMesh, Gl3dObject objParentsObject, float fMatrixBone[], float fMatrixBoneOriginal[], float fMatrixBonePrev[], float fMotionBlend, float fScale)
	{
		boolean bFlip;
		Gl3dMesh mesh[] = null;
		GL10 gl = d.mGL;
		
		// The incoming color is saved because each mesh may overwrite the shared color vector with
		// its own alpha; every mesh starts again from this copy.
		for(int i = 0; i < 4; i++)
			mColor[i] = d.mColorVector[i];
		
		mCheckDrawFrame++;
		
		// An attached model is skipped entirely when its parent mesh was not stamped in the parent
		// model's latest draw. The parent object must therefore be drawn first in the same frame.
		if(parentMesh != null && objParentsObject != null)
		{
			if(parentMesh.mCheckDrawFrame != objParentsObject.mGl3dModel.mCheckDrawFrame)
				return;
		}

		if(mGl3dMesh == null)
			Load();
		
		if(d.mOpenGlEsVersion == 2)
		{
			int iShaderProgram;
			
			// Flipping is applied when bDrawFlip is false, and a mirrored parent object inverts
			// that choice.
			bFlip = (bDrawFlip == false);
			if(objParentsObject != null && objParentsObject.mMirror == true)
				bFlip = !bFlip;
			if(mSubBone != null)
			{
				if(mSubBone.mGl3dMesh == null)
					mSubBone.Load();
				
				mesh = mSubBone.mGl3dMesh;
			}
			else
				mesh = mGl3dMesh;
			
			// Builds the base matrix in order: local (identity when null), times the parent
			// object's matrix, translation, X flip, times world, scale, then the parent's position
			// (X negated when flipped), rotation and scale.
			if(fMatrixLocal == null)
			{
				Matrix.setIdentityM(mMatrixTmp, 0);
			}
			else
			{
				for(int i = 0; i < 16; i++)
					mMatrixTmp[i] = fMatrixLocal[i];
			}
			
			if(objParentsObject != null)
			{
				for(int i = 0; i < 16; i++)
					mMatrix[i] = mMatrixTmp[i];
				
				Matrix.multiplyMM(mMatrixTmp, 0, mMatrix, 0, objParentsObject.mMatrix, 0);
			}
				
			if(xyzTranslation.x != 0 || xyzTranslation.y != 0 || xyzTranslation.z != 0)
			{
				Matrix.translateM(mMatrixTmp, 0, xyzTranslation.x, xyzTranslation.y, xyzTranslation.z);
			}

			if(bFlip == true)
				Matrix.scaleM(mMatrixTmp, 0, -1.0f, 1.0f, 1.0f);

			for(int i = 0; i < 16; i++)
				mMatrix[i] = mMatrixTmp[i];
			Matrix.multiplyMM(mMatrixTmp, 0, mMatrix, 0, fMatrixWorld, 0);

			// fScale grows by the largest scale component so the bounding-sphere radius used for
			// culling still covers the mesh; a scale of (2,1,3) triples it.
			if(xyzScale.x != 1.0 || xyzScale.y != 1.0 || xyzScale.z != 1.0)
			{
				Matrix.scaleM(mMatrixTmp, 0, xyzScale.x, xyzScale.y, xyzScale.z);
				float fRadiusScale;
				
				fRadiusScale = (xyzScale.x > xyzScale.y) ? xyzScale.x : xyzScale.y;
				fRadiusScale = (fRadiusScale > xyzScale.z) ? fRadiusScale : xyzScale.z;
				fScale *= fRadiusScale;
			}
			
			if(objParentsObject != null)
			{
				if(objParentsObject.mPosition.x != 0 || objParentsObject.mPosition.y != 0 || objParentsObject.mPosition.z != 0)
				{
					if(bFlip == true)
					{
						Matrix.translateM(mMatrixTmp, 0, -objParentsObject.mPosition.x, objParentsObject.mPosition.y, objParentsObject.mPosition.z);
					}
					else
					{
						Matrix.translateM(mMatrixTmp, 0, objParentsObject.mPosition.x, objParentsObject.mPosition.y, objParentsObject.mPosition.z);
					}
				}

				for(int i = 0; i < 16; i++)
					mMatrix[i] = mMatrixTmp[i];
				Matrix.multiplyMM(mMatrixTmp, 0, mMatrix, 0, objParentsObject.mRotate, 0);

				if(objParentsObject.mScale.x != 1.0 || objParentsObject.mScale.y != 1.0 || objParentsObject.mScale.z != 1.0)
				{
					Matrix.scaleM(mMatrixTmp, 0, objParentsObject.mScale.x, objParentsObject.mScale.y, objParentsObject.mScale.z);
					float fRadiusScale;
					
					fRadiusScale = (objParentsObject.mScale.x > objParentsObject.mScale.y) ? objParentsObject.mScale.x : objParentsObject.mScale.y;
					fRadiusScale = (fRadiusScale > objParentsObject.mScale.z) ? fRadiusScale : objParentsObject.mScale.z;
					fScale *= fRadiusScale;
				}
			}
			
			// The three flags are false on the main pass of a mesh. A set flag means the loop has
			// stepped back to repeat the same mesh for that effect, and the setup block below is
			// skipped so the main pass's matrices and textures are reused.
			boolean bOutline = false, bGlow = false, bShadow = false;
			int iSkinning = 0;
			for(int i = 0; i < mGl3dMesh.length; i++)
			{
				if(bOutline == false && bGlow == false && bShadow == false)
				{
					if(mGl3dMesh[i].mSkin_BoneIdx != null && mGl3dMesh[i].mSkin_Enable == true)
						iSkinning = 1;
					else
						iSkinning = 0;
					// Bones and meshes without vertices are not drawn.
					if(mGl3dMesh[i].mIsBone == true || (mesh[i].mIsCamera == false && mGl3dMesh[i].mVertex == null))
						continue;

					// Alpha keys are searched from the last one back to the latest key at or
					// before iFrame, with linear blending toward the next key. With keys (0, 1.0)
					// and (10, 0.0), frame 5 gives 1.0 + (0 - 1.0) * 5 / 10 = 0.5. Past the last
					// key, that key's alpha holds.
					if(mGl3dMesh[i].mBoneAnimationAlphaCount > 0)
					{
						float prev_alpha = -1;
						float prev_frame = -1;
						float alpha = 0;
						
						for (int j = mGl3dMesh[i].mBoneAnimationAlphaCount - 1; j >= 0; j--)
						{
							alpha = mGl3dMesh[i].mBoneAnimationAlpha[j].mAlpha;
							if (mGl3dMesh[i].mBoneAnimationAlpha[j].mFrame <= iFrame)
							{
								if(prev_alpha != -1 && mGl3dMesh[i].mBoneAnimationAlpha[j].mFrame != iFrame)
								{
									int cur_frame = mGl3dMesh[i].mBoneAnimationAlpha[j].mFrame;
									alpha += (prev_alpha - alpha) * (iFrame-cur_frame)/(prev_frame-cur_frame);
								}
								d.mColorVector[3] = mColor[3] * alpha;
								d.SetColorVector(mColor[0], mColor[1], mColor[2], d.mColorVector[3]);
								break;
							}
							prev_frame = mGl3dMesh[i].mBoneAnimationAlpha[j].mFrame;
							prev_alpha = alpha;
						}
					}
					else
					{
						d.mColorVector[0] = mColor[0];
						d.mColorVector[1] = mColor[1];
						d.mColorVector[2] = mColor[2];
						d.mColorVector[3] = mColor[3];
					}
	
					if (mGl3dMesh[i].mAlpha < 1.0f)
						d.SetColorVector(d.mColorVector[0], d.mColorVector[1], d.mColorVector[2], d.mColorVector[3] * mGl3dMesh[i].mAlpha);
					
					// Invalidates the cached animation matrices of this model and of the parent's
					// model, so each mesh is computed fresh for this frame rather than reused from
					// an earlier call.
					ClearAnimationTM();
					if(objParentsObject != null)
						objParentsObject.mGl3dModel.ClearAnimationTM();
					
					for(int j = 0; j < 16; j++)
					{
						mMatrixModel[j] = mMatrixTmp[j];
					}
				}

				// Collision and camera meshes are only posed: their matrix is written to the bone
				// arrays at slot i, and they are never drawn.
				if(mesh[i].mIsCollision == true || mesh[i].mIsCamera)
				{
					if(parentMesh != null)
					{
						float fCurrentBoneMatrix[];

						fCurrentBoneMatrix = BoneAnimationProcess(mesh[i], iFrame, parentMesh, objParentsObject.mDrawFrame, mMatrixModel);
						if(fMotionBlend > 0.0)
							MotionBlend(fCurrentBoneMatrix, 0, fCurrentBoneMatrix, 0, fMatrixBonePrev, i << 4, 16, fMotionBlend);
						for(int j = 0; j < 16; j++)
						{
							mMatrixModel[j] = fCurrentBoneMatrix[j];
							fMatrixBone[(i << 4) + j] = fCurrentBoneMatrix[j];
							fMatrixBoneOriginal[(i << 4) + j] = fCurrentBoneMatrix[j];
						}
					}
					else
					{
						float fCurrentBoneMatrix[];
						
						fCurrentBoneMatrix = BoneAnimationProcess(mesh[i], iFrame, null, 0, mMatrixModel);
						if(fMotionBlend > 0.0)
							MotionBlend(fCurrentBoneMatrix, 0, fCurrentBoneMatrix, 0, fMatrixBonePrev, i << 4, 16, fMotionBlend);
						for(int j = 0; j < 16; j++)
						{
							mMatrixModel[j] = fCurrentBoneMatrix[j];
							fMatrixBone[(i << 4) + j] = fCurrentBoneMatrix[j];
							fMatrixBoneOriginal[(i << 4) + j] = fCurrentBoneMatrix[j];
						}
					}
					continue;
				}

				if(bOutline == false && bGlow == false && bShadow == false)
				{
					if(parentMesh != null)
					{
						// For a skinned mesh, the mesh's own matrix is computed first only to
						// place its bounding sphere for culling.
						if(iSkinning == 1)
						{
							float fCurrentBoneMatrix[];
					
							fCurrentBoneMatrix = BoneAnimationProcess(mGl3dMesh[i], iFrame, null, 0, mMatrixModel);
							// The bounding-sphere center is moved into world space through the
							// scratch matrix, and entries 12 to 14 give its position for the
							// frustum test, with the radius scaled by fScale.
							Matrix.translateM(Gl3dModel.mMatrix, 0, fCurrentBoneMatrix, 0, mGl3dMesh[i].mBoundingSphere[0], mGl3dMesh[i].mBoundingSphere[1], mGl3dMesh[i].mBoundingSphere[2]);
							// The mesh's cached matrix is invalidated here because the same mesh
							// is evaluated again below with each bone as its parent, and a cached
							// result would ignore that parent.
							mGl3dMesh[i].mbValidAnimationTM = false;
							if(GLU.SphereInFrustum(d.mFrustum, mMatrix[12], mMatrix[13], mMatrix[14], mGl3dMesh[i].mBoundingSphere[3] * fScale) == true)
							{
								for(int j = 0; j < mGl3dMesh[i].mSkin_UsedBoneCount; j++)
								{
									// With motion blending, MotionBlend overwrites the bone's
									// cached matrix in place, so the caches are cleared before
									// each bone so that later bones rebuild their parent chains
									// unblended.
									if(fMotionBlend > 0.0)
										ClearAnimationTM();
									
									int iBoneIndex = mGl3dMesh[i].mSkin_UsedBone[j];
									float fCurrentBoneMatrixOriginal[];
									mesh[iBoneIndex].mCheckDrawFrame = mCheckDrawFrame;
									fCurrentBoneMatrix = BoneAnimationProcess(mesh[iBoneIndex], iFrame, parentMesh, objParentsObject.mDrawFrame, mMatrixModel);
									if(fMotionBlend > 0.0)
										MotionBlend(mesh[iBoneIndex].mAnimationTM, 0, fCurrentBoneMatrix, 0, fMatrixBonePrev, iBoneIndex << 4, 16, fMotionBlend);
									// The mesh's matrix relative to this bone goes into
									// fMatrixBone at the bone's slot, and the bone's own world
									// matrix goes into fMatrixBoneOriginal.
									fCurrentBoneMatrixOriginal = BoneAnimationProcess(mGl3dMesh[i], iFrame, mesh[iBoneIndex], iFrame, null);
									mGl3dMesh[i].mbValidAnimationTM = false;
									for(int k = 0; k < 16; k++)
									{
										fMatrixBone[(iBoneIndex << 4) + k] = fCurrentBoneMatrixOriginal[k];
										fMatrixBoneOriginal[(iBoneIndex << 4) + k] = mesh[iBoneIndex].mAnimationTM[k];
									}
								}
							}
							else
								continue;
						}
						else
						{
							float fCurrentBoneMatrix[];
							
							// A rigid attachment starts from the parent object's world bone matrix
							// times the parent mesh's inverse node matrix. The slot index is
							// shifted left by 4 because each matrix takes 16 floats.
							int iBoneID = objParentsObject.GetMeshListPosition(parentMesh.mNodeName) << 4;
							Matrix.multiplyMM(mMatrix, 0, objParentsObject.mWorldBoneMatrix, iBoneID, objParentsObject.mGl3dMeshList[iBoneID >> 4].mNodeInverseTM, 0);
							fCurrentBoneMatrix = BoneAnimationProcess(mGl3dMesh[i], iFrame, null, 0, mMatrix);
							Matrix.translateM(mMatrix, 0, fCurrentBoneMatrix, 0, mGl3dMesh[i].mBoundingSphere[0], mGl3dMesh[i].mBoundingSphere[1], mGl3dMesh[i].mBoundingSphere[2]);
							if(GLU.SphereInFrustum(d.mFrustum, mMatrix[12], mMatrix[13], mMatrix[14], mGl3dMesh[i].mBoundingSphere[3] * fScale) == true)
							{
								mGl3dMesh[i].mCheckDrawFrame = mCheckDrawFrame;
								if(fMotionBlend > 0.0)
									MotionBlend(fCurrentBoneMatrix, 0, fCurrentBoneMatrix, 0, fMatrixBonePrev, i << 4, 16, fMotionBlend);
								for(int j = 0; j < 16; j++)
								{
									mMatrixModel[j] = fCurrentBoneMatrix[j];
									fMatrixBone[(i << 4) + j] = fCurrentBoneMatrix[j];
									fMatrixBoneOriginal[(i << 4) + j] = fCurrentBoneMatrix[j];
								}
							}
							else
								continue;
						}
					}
					else if(iSkinning == 1)
					{
						float fCurrentBoneMatrix[];
					
						fCurrentBoneMatrix = BoneAnimationProcess(mGl3dMesh[i], iFrame, null, 0, mMatrixModel);
						Matrix.translateM(Gl3dModel.mMatrix, 0, fCurrentBoneMatrix, 0, mGl3dMesh[i].mBoundingSphere[0], mGl3dMesh[i].mBoundingSphere[1], mGl3dMesh[i].mBoundingSphere[2]);
						mGl3dMesh[i].mbValidAnimationTM = false;
						if(GLU.SphereInFrustum(d.mFrustum, mMatrix[12], mMatrix[13], mMatrix[14], mGl3dMesh[i].mBoundingSphere[3] * fScale) == true)
						{
							for(int j = 0; j < mGl3dMesh[i].mSkin_UsedBoneCount; j++)
							{
								if(fMotionBlend > 0.0)
									ClearAnimationTM();
								
								int iBoneIndex = mGl3dMesh[i].mSkin_UsedBone[j];
								float fCurrentBoneMatrixOriginal[];
								mesh[iBoneIndex].mCheckDrawFrame = mCheckDrawFrame;
								fCurrentBoneMatrix = BoneAnimationProcess(mesh[iBoneIndex], iFrame, null, 0, mMatrixModel);
								if(fMotionBlend > 0.0)
									MotionBlend(mesh[iBoneIndex].mAnimationTM, 0, fCurrentBoneMatrix, 0, fMatrixBonePrev, iBoneIndex << 4, 16, fMotionBlend);
								fCurrentBoneMatrixOriginal = BoneAnimationProcess(mGl3dMesh[i], iFrame, mesh[iBoneIndex], iFrame, null);
								mGl3dMesh[i].mbValidAnimationTM = false;
								for(int k = 0; k < 16; k++)
								{
									fMatrixBone[(iBoneIndex << 4) + k] = fCurrentBoneMatrixOriginal[k];
									fMatrixBoneOriginal[(iBoneIndex << 4) + k] = mesh[iBoneIndex].mAnimationTM[k];
								}
							}
						}
						else
							continue;
					}
					else
					{
						float fCurrentBoneMatrix[];
					
						fCurrentBoneMatrix = BoneAnimationProcess(mGl3dMesh[i], iFrame, null, 0, mMatrixModel);
						Matrix.translateM(Gl3dModel.mMatrix, 0, fCurrentBoneMatrix, 0, mGl3dMesh[i].mBoundingSphere[0], mGl3dMesh[i].mBoundingSphere[1], mGl3dMesh[i].mBoundingSphere[2]);
						if(GLU.SphereInFrustum(d.mFrustum, mMatrix[12], mMatrix[13], mMatrix[14], mGl3dMesh[i].mBoundingSphere[3] * fScale) == true)
						{
							mGl3dMesh[i].mCheckDrawFrame = mCheckDrawFrame;
							if(fMotionBlend > 0.0)
								MotionBlend(fCurrentBoneMatrix, 0, fCurrentBoneMatrix, 0, fMatrixBonePrev, i << 4, 16, fMotionBlend);
							for(int j = 0; j < 16; j++)
							{
								mMatrixModel[j] = fCurrentBoneMatrix[j];
								fMatrixBone[(i << 4) + j] = fCurrentBoneMatrix[j];
								fMatrixBoneOriginal[(i << 4) + j] = fCurrentBoneMatrix[j];
							}
						}
						else
							continue;
					}
	
					// Meshes whose resulting alpha is zero are skipped before any texture binding.
					if (d.mColorVector[3] == 0.0f)
						continue;
					
					// Texture units are fixed: 0 for the main texture, 1 for specular, 2 for the
					// normal map and 3 for the sub texture. The other three are bound only when
					// the main texture exists. A texture whose handle is -1 is loaded on first
					// use.
					Gl2dImage texture;
					texture = mGl3dMesh[i].mTexture;
					if(texture != null)
					{
						GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
						texture.SetTextureRepeat(mGl3dMesh[i].mTextureRepeat, d);
						if (texture.mTexture == -1)
							texture.Load();
						GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.mTexture);
						texture = mGl3dMesh[i].mTextureSpec;
						if(texture != null)
						{
							GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
							texture.SetTextureRepeat(mGl3dMesh[i].mTextureRepeat, d);
							if (texture.mTexture == -1)
								texture.Load();
							GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.mTexture);
						}
						texture = mGl3dMesh[i].mTextureNormal;
						if(texture != null)
						{
							GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
							texture.SetTextureRepeat(mGl3dMesh[i].mTextureRepeat, d);
							if (texture.mTexture == -1)
								texture.Load();
							GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.mTexture);
						}
						texture = mGl3dMesh[i].mTextureSub;
						if(texture != null)
						{
							GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
							texture.SetTextureRepeat(mGl3dMesh[i].mTextureRepeat, d);
							if (texture.mTexture == -1)
								texture.Load();
							GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.mTexture);
						}
					}
				}
				
				// Program priority: effect-pass program first, then the draw target's shader, then
				// the mesh's own shader, then a built-in program chosen by the data present.
				// Normals select a lit variant: normal mapping needs a normal texture plus
				// tangents and binormals, otherwise a specular texture selects the specular
				// variant.
				if(iSkinning == 1)
				{
					if(bOutline == true)
					{
						iShaderProgram = Gl3dShader.mProgram_Image_Skinning_Outline;
						GLES20.glUseProgram(iShaderProgram);
					}
					else if(bGlow == true)
					{
						iShaderProgram = Gl3dShader.mProgram_Image_Skinning_Glow;
						GLES20.glUseProgram(iShaderProgram);
					}
					else if(bShadow == true)
					{
						iShaderProgram = Gl3dShader.mProgram_Image_Skinning_Shadow;
						GLES20.glUseProgram(iShaderProgram);
					}
					else if(d.mShader != -1)
					{
						iShaderProgram = d.mShader;
						GLES20.glUseProgram(iShaderProgram);
						if(d.mShaderListener != null)
							d.mShaderListener.onUseShader(iShaderProgram);
					}
					else if(mGl3dMesh[i].mShader != -1)
					{
						iShaderProgram = mGl3dMesh[i].mShader;
						GLES20.glUseProgram(iShaderProgram);
						if(mGl3dMesh[i].mShaderListener != null)
							mGl3dMesh[i].mShaderListener.onUseShader(iShaderProgram);
					}
					else
					{
						iShaderProgram = Gl3dShader.mProgram_Image_Skinning;
						if(mGl3dMesh[i].mNormal != null)
						{
							if(mGl3dMesh[i].mTextureNormal != null && mGl3dMesh[i].mTangent != null && mGl3dMesh[i].mBinormal != null)
								iShaderProgram = Gl3dShader.mProgram_Image_Skinning_Light_Normal;
							else if(mGl3dMesh[i].mTextureSpec != null)
								iShaderProgram = Gl3dShader.mProgram_Image_Skinning_Light_Spec;
							else
								iShaderProgram = Gl3dShader.mProgram_Image_Skinning_Light;
						}
						GLES20.glUseProgram(iShaderProgram);
					}
					muMVPMatrixHandle = GLES20.glGetUniformLocation(iShaderProgram, "uMVPMatrix");
					muViewMatrixHandle = GLES20.glGetUniformLocation(iShaderProgram, "uViewMatrix");
					muProjectionMatrixHandle = GLES20.glGetUniformLocation(iShaderProgram, "uProjectionMatrix");
					maPositionHandle = GLES20.glGetAttribLocation(iShaderProgram, "aPosition");
					muModelViewHandle = GLES20.glGetUniformLocation(iShaderProgram, "uModelView");
					maBoneWeightHandle = GLES20.glGetAttribLocation(iShaderProgram, "aBoneWeight");
					maBoneIdxHandle = GLES20.glGetAttribLocation(iShaderProgram, "aBoneIdx");
					
					GLES20.glVertexAttribPointer(maPositionHandle, 3, GLES20.GL_FLOAT, false, 12, mGl3dMesh[i].mVertex);
					GLES20.glEnableVertexAttribArray(maPositionHandle);
					
					// Skinned meshes upload the plain view-projection matrix, and the per-bone
					// matrices in fMatrixBone supply the model transform.
					GLES20.glUniformMatrix4fv(muMVPMatrixHandle, 1, false, d.mMVPMatrix, 0);
					GLES20.glUniformMatrix4fv(muViewMatrixHandle, 1, false, d.mModelViewMatrix, 0);
					GLES20.glUniformMatrix4fv(muProjectionMatrixHandle, 1, false, d.mProjectionMatrix, 0);
					GLES20.glUniformMatrix4fv(muModelViewHandle, 55, false, fMatrixBone, 0);
					
					if(mGl3dMesh[i].mSkin_Weight != null)
					{
						GLES20.glVertexAttribPointer(maBoneWeightHandle, 4, GLES20.GL_FLOAT, false, 0, mGl3dMesh[i].mSkin_Weight);
						GLES20.glEnableVertexAttribArray(maBoneWeightHandle);
					}
					
					if(mGl3dMesh[i].mSkin_BoneIdx != null)
					{
						GLES20.glVertexAttribPointer(maBoneIdxHandle, 4, GLES20.GL_SHORT, false, 0, mGl3dMesh[i].mSkin_BoneIdx);
						GLES20.glEnableVertexAttribArray(maBoneIdxHandle);
					}
				}
				else
				{
					if(bOutline == true)
					{
						iShaderProgram = Gl3dShader.mProgram_Image_Outline;
						GLES20.glUseProgram(iShaderProgram);
					}
					else if(bGlow == true)
					{
						iShaderProgram = Gl3dShader.mProgram_Image_Glow;
						GLES20.glUseProgram(iShaderProgram);
					}
					else if(bShadow == true)
					{
						iShaderProgram = Gl3dShader.mProgram_Image_Shadow;
						GLES20.glUseProgram(iShaderProgram);
					}
					else if(d.mShader != -1)
					{
						iShaderProgram = d.mShader;
						GLES20.glUseProgram(iShaderProgram);
						if(d.mShaderListener != null)
							d.mShaderListener.onUseShader(iShaderProgram);
					}
					else if(mGl3dMesh[i].mShader != -1)
					{
						iShaderProgram = mGl3dMesh[i].mShader;
						GLES20.glUseProgram(iShaderProgram);
						if(mGl3dMesh[i].mShaderListener != null)
							mGl3dMesh[i].mShaderListener.onUseShader(iShaderProgram);
					}
					else
					{
						iShaderProgram = Gl3dShader.mProgram_Image;
						if(d.mEnableTextureSub == true && mGl3dMesh[i].mTVertexSub != null && mGl3dMesh[i].mTextureSub != null)
						{
							if(mGl3dMesh[i].mNormal != null)
								iShaderProgram = Gl3dShader.mProgram_Image_Lightmap_Light;
							else
							{
								// Without normals, the simple lightmap program is used only when
								// the color multiply is white and both alpha values are 255.
								if(d.mColorMultiply == 0xFFFFFF && d.mAlpha == 255 && d.mMaxAlpha == 255)
									iShaderProgram = Gl3dShader.mProgram_Image_Lightmap_Simple;
								else
									iShaderProgram = Gl3dShader.mProgram_Image_Lightmap;
							}
						}
						else
						{
							if(mGl3dMesh[i].mNormal != null)
							{
								if(mGl3dMesh[i].mTextureNormal != null && mGl3dMesh[i].mTangent != null && mGl3dMesh[i].mBinormal != null)
									iShaderProgram = Gl3dShader.mProgram_Image_Light_Normal;
								else if(mGl3dMesh[i].mTextureSpec != null)
									iShaderProgram = Gl3dShader.mProgram_Image_Light_Spec;
								else
									iShaderProgram = Gl3dShader.mProgram_Image_Light;
							}
						}
						GLES20.glUseProgram(iShaderProgram);
					}
					muMVPMatrixHandle = GLES20.glGetUniformLocation(iShaderProgram, "uMVPMatrix");
					muViewMatrixHandle = GLES20.glGetUniformLocation(iShaderProgram, "uViewMatrix");
					muProjectionMatrixHandle = GLES20.glGetUniformLocation(iShaderProgram, "uProjectionMatrix");
					muModelMatrixHandle = GLES20.glGetUniformLocation(iShaderProgram, "uModelMatrix");
					maPositionHandle = GLES20.glGetAttribLocation(iShaderProgram, "aPosition");
	
					// Animated meshes take their positions from the current frame's buffer, and
					// the mesh is skipped when that frame has not been loaded.
					if(mGl3dMesh[i].mVertexAnimationCount == 0)
					{
						GLES20.glVertexAttribPointer(maPositionHandle, 3, GLES20.GL_FLOAT, false, 12, mGl3dMesh[i].mVertex);
						GLES20.glEnableVertexAttribArray(maPositionHandle);
					}
					else
					{
						LoadVertexAnimation(iFrame);
	
						if(mGl3dMesh[i].mAnimationVertexList[iFrame] == null)
						{
							continue;
						}
	
						GLES20.glVertexAttribPointer(maPositionHandle, 3, GLES20.GL_FLOAT, false, 12, mGl3dMesh[i].mAnimationVertexList[iFrame]);
						GLES20.glEnableVertexAttribArray(maPositionHandle);
					}

					// Non-skinned meshes get the view-projection matrix times this mesh's world
					// matrix as uMVPMatrix.
					Matrix.multiplyMM(mMatrix, 0, d.mMVPMatrix, 0, mMatrixModel, 0);
					GLES20.glUniformMatrix4fv(muMVPMatrixHandle, 1, false, mMatrix, 0);
					GLES20.glUniformMatrix4fv(muViewMatrixHandle, 1, false, d.mModelViewMatrix, 0);
					GLES20.glUniformMatrix4fv(muProjectionMatrixHandle, 1, false, d.mProjectionMatrix, 0);
					GLES20.glUniformMatrix4fv(muModelMatrixHandle, 1, false, mMatrixModel, 0);
				}
				// Locations are queried after the program is chosen. Names the program lacks
				// return -1, and GL ignores uniform uploads to location -1, so one upload sequence
				// serves every program.
				muLightPosHandle = GLES20.glGetUniformLocation(iShaderProgram, "uLightPos");
				muLightDiffuseHandle = GLES20.glGetUniformLocation(iShaderProgram, "uLightDiff");
				muLightSpecularHandle = GLES20.glGetUniformLocation(iShaderProgram, "uLightSpec");
				muLightAmbientHandle = GLES20.glGetUniformLocation(iShaderProgram, "uLightAmbi");
				muLightIntensityHandle = GLES20.glGetUniformLocation(iShaderProgram, "uLightIntensity");
				muLightCountHandle = GLES20.glGetUniformLocation(iShaderProgram, "uLightCount");
				muCameraPosHandle = GLES20.glGetUniformLocation(iShaderProgram, "uCameraPos");
				muColorHandle = GLES20.glGetUniformLocation(iShaderProgram, "uColor");
				muColorAddHandle = GLES20.glGetUniformLocation(iShaderProgram, "uColorAdd");
				muColorAlphaHandle = GLES20.glGetUniformLocation(iShaderProgram, "uColorAlpha");
				maTexCoordHandle = GLES20.glGetAttribLocation(iShaderProgram, "aTexCoord");
				maTexCoordSubHandle = GLES20.glGetAttribLocation(iShaderProgram, "aTexCoordSub");
				muTextureHandle = GLES20.glGetUniformLocation(iShaderProgram, "uTexture");
				muTextureSpecHandle = GLES20.glGetUniformLocation(iShaderProgram, "uTextureSpec");
				muTextureNormalHandle = GLES20.glGetUniformLocation(iShaderProgram, "uTextureNormal");
				muTextureSubHandle = GLES20.glGetUniformLocation(iShaderProgram, "uTextureSub");
				maNormalHandle = GLES20.glGetAttribLocation(iShaderProgram, "aNormal");
				maTangentHandle = GLES20.glGetAttribLocation(iShaderProgram, "aTangent");
				maBinormalHandle = GLES20.glGetAttribLocation(iShaderProgram, "aBinormal");
				
				GLES20.glUniform3fv(muLightPosHandle, 4, d.mLightPosVector, 0);
				GLES20.glUniform3fv(muLightDiffuseHandle, 4, d.mLightDiffuseVector, 0);
				GLES20.glUniform3fv(muLightSpecularHandle, 4, d.mLightSpecularVector, 0);
				GLES20.glUniform3fv(muLightAmbientHandle, 4, d.mLightAmbientVector, 0);
				GLES20.glUniform1fv(muLightIntensityHandle, 4, d.mLightIntensity, 0);
				GLES20.glUniform1i(muLightCountHandle, d.mLightCount);
				GLES20.glUniform3fv(muCameraPosHandle, 1, d.mCameraPosVector, 0);
	
				// This zero-alpha check also covers the effect passes, which skip the setup block
				// where the earlier check sits.
				if (d.mColorVector[3] == 0.0f)
					continue;
	
				if(mGl3dMesh[i].mTVertex != null)
				{
					GLES20.glVertexAttribPointer(maTexCoordHandle, 2, GLES20.GL_FLOAT, false, 0, mGl3dMesh[i].mTVertex);
					GLES20.glEnableVertexAttribArray(maTexCoordHandle);
				}

				if(mGl3dMesh[i].mNormal != null)
				{
					GLES20.glVertexAttribPointer(maNormalHandle, 3, GLES20.GL_FLOAT, false, 0, mGl3dMesh[i].mNormal);
					GLES20.glEnableVertexAttribArray(maNormalHandle);
				}

				if(mGl3dMesh[i].mTangent != null)
				{
					GLES20.glVertexAttribPointer(maTangentHandle, 3, GLES20.GL_FLOAT, false, 0, mGl3dMesh[i].mTangent);
					GLES20.glEnableVertexAttribArray(maTangentHandle);
				}

				if(mGl3dMesh[i].mBinormal != null)
				{
					GLES20.glVertexAttribPointer(maBinormalHandle, 3, GLES20.GL_FLOAT, false, 0, mGl3dMesh[i].mBinormal);
					GLES20.glEnableVertexAttribArray(maBinormalHandle);
				}

				GLES20.glUniform4fv(muColorHandle, 1, d.mColorVector, 0);
				GLES20.glUniform4fv(muColorAddHandle, 1, d.mColorAddVector, 0);
				GLES20.glUniform4fv(muColorAlphaHandle, 1, d.mColorAlphaVector, 0);
				GLES20.glUniform1i(muTextureHandle, 0);
				GLES20.glUniform1i(muTextureSpecHandle, 1);
				GLES20.glUniform1i(muTextureNormalHandle, 2);
				GLES20.glUniform1i(muTextureSubHandle, 3);

				// Voxel meshes feed one float per vertex into the sub coordinate attribute,
				// whereas lightmapped meshes feed two.
				if(mGl3dMesh[i].mIsVoxel == true)
				{
					GLES20.glVertexAttribPointer(maTexCoordSubHandle, 1, GLES20.GL_FLOAT, false, 0, mGl3dMesh[i].mTVertexSub);
					GLES20.glEnableVertexAttribArray(maTexCoordSubHandle);
				}
				else if(d.mEnableTextureSub == true && mGl3dMesh[i].mTVertexSub != null && mGl3dMesh[i].mTextureSub != null)
				{
					GLES20.glVertexAttribPointer(maTexCoordSubHandle, 2, GLES20.GL_FLOAT, false, 0, mGl3dMesh[i].mTVertexSub);
					GLES20.glEnableVertexAttribArray(maTexCoordSubHandle);
				}

				// The outline is drawn with back faces culled, and the cull face is then set back
				// to GL_FRONT for the remaining passes. The step back repeats the mesh if glow or
				// shadow is still pending.
				if(bOutline == true)
				{
					GLES20.glUniform4fv(muColorHandle, 1, d.mOutlineColorVector, 0);
					GLES20.glEnable(GLES20.GL_CULL_FACE);
					GLES20.glCullFace(GLES20.GL_BACK);
					GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, mGl3dMesh[i].mFaceCount * 3);
					GLES20.glCullFace(GLES20.GL_FRONT);
					bOutline = false;
					if(bGlow == true || bShadow == true)
						i--;
				}
				else if(bGlow == true)
				{
					// The stencil test passes only where the value is not 2 and writes 2 there, so
					// overlapping glow triangles add to each pixel just once. Blending is additive
					// with depth writes off, and the caller's blend factors are restored
					// afterwards.
					GLES20.glUniform4fv(muColorHandle, 1, d.mOuterGlowColorVector, 0);
					GLES20.glEnable(GLES20.GL_STENCIL_TEST);
					GLES20.glStencilFunc(GLES20.GL_NOTEQUAL, 0x02, 0xFFFFFFFF);
					GLES20.glStencilOp(GLES20.GL_KEEP, GLES20.GL_KEEP, GLES20.GL_REPLACE);
					GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE);
					GLES20.glDepthMask(false);
					GLES20.glEnable(GLES20.GL_CULL_FACE);
					GLES20.glCullFace(GLES20.GL_BACK);
					GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, mGl3dMesh[i].mFaceCount * 3);
					GLES20.glCullFace(GLES20.GL_FRONT);
					GLES20.glBlendFunc(d.mSfactor, d.mDfactor);
					GLES20.glDepthMask(true);
					GLES20.glDisable(GLES20.GL_STENCIL_TEST);
					bGlow = false;
					if(bOutline == true || bShadow == true)
						i--;
				}
				else if(bShadow == true)
				{
					// The shadow pass uses the same stencil scheme with value 1. It projects the
					// mesh onto the shadow plane from the first light's position, taken as a point
					// with w = 1, by replacing uMVPMatrix with the view-projection matrix times
					// the shadow matrix.
					GLES20.glUniform4fv(muColorHandle, 1, d.mShadowColorVector, 0);
					GLES20.glEnable(GLES20.GL_STENCIL_TEST);
					GLES20.glStencilFunc(GLES20.GL_NOTEQUAL, 0x01, 0xFFFFFFFF);
					GLES20.glStencilOp(GLES20.GL_KEEP, GLES20.GL_KEEP, GLES20.GL_REPLACE);
					GLES20.glDepthMask(false);
					GLES20.glEnable(GLES20.GL_CULL_FACE);
					mVector[0] = d.mLightPosVector[0];
					mVector[1] = d.mLightPosVector[1];
					mVector[2] = d.mLightPosVector[2];
					mVector[3] = 1.0f;
					GLTools.gltMakeShadowMatrix(d.mShadowPlane, mVector, mMatrix1);
					Matrix.multiplyMM(mMatrix2, 0, d.mMVPMatrix, 0, mMatrix1, 0);
					GLES20.glUniformMatrix4fv(muMVPMatrixHandle, 1, false, mMatrix2, 0);
					GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, mGl3dMesh[i].mFaceCount * 3);
					GLES20.glDepthMask(true);
					GLES20.glDisable(GLES20.GL_STENCIL_TEST);
					bShadow = false;
					if(bOutline == true || bGlow == true)
						i--;
				}
				else
				{
					// Main pass. Translucent meshes draw without depth writes; each face
					// contributes 3 vertices, so 12 faces draw 36. Afterwards the effect flags are
					// armed and the index is stepped back, so the mesh is repeated in the order
					// outline, glow, shadow.
					if(mGl3dMesh[i].mTwoSided == true)
						GLES20.glDisable(GLES20.GL_CULL_FACE);
					else
						GLES20.glEnable(GLES20.GL_CULL_FACE);
					if (mGl3dMesh[i].mAlpha < 1.0f)
						GLES20.glDepthMask(false);
					GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, mGl3dMesh[i].mFaceCount * 3);
					if (mGl3dMesh[i].mAlpha < 1.0f)
						GLES20.glDepthMask(true);
					if (mOutline > 0)
						bOutline = true;
					if (mOuterGlow > 0)
						bGlow = true;
					if (mShadow == true)
						bShadow = true;
					// revisit the same mesh for the outline, glow and shadow passes
					if(bOutline == true || bGlow == true || bShadow == true)
						i--;
				}
			}
		}
		else
		{
			// The fixed-function path rebuilds the same transform with the matrix stack for each
			// mesh, pushing before and popping after so that meshes do not affect one another. It
			// has no culling, skinning or effect passes.
			bFlip = (bDrawFlip == false);
			if(objParentsObject != null && objParentsObject.mMirror == true)
				bFlip = !bFlip;
	
			for(int i = 0; i < mGl3dMesh.length; i++)
			{
				if(mGl3dMesh[i].mIsBone == true)
					continue;
	
				ClearAnimationTM();
	
				Gl2dImage texture;
	
				texture = mGl3dMesh[i].mTexture;
				if(texture != null)
				{
					texture.SetTextureRepeat(mGl3dMesh[i].mTextureRepeat, d);
					if (texture.mTexture == -1)
						texture.Load(gl);
					// The draw target's mTexture2dEnabled records the GL_TEXTURE_2D state, so
					// glEnable and glDisable are issued only when that state changes.
					if (d.mTexture2dEnabled == false)
					{
						d.mTexture2dEnabled = true;
						gl.glEnable(GL10.GL_TEXTURE_2D);
					}
					gl.glBindTexture(GL10.GL_TEXTURE_2D, texture.mTexture);
				}
				else
				{
					if (d.mTexture2dEnabled == true)
					{
						d.mTexture2dEnabled = false;
						gl.glDisable(GL10.GL_TEXTURE_2D);
					}
				}
	
				gl.glPushMatrix();
	
				if(xyzTranslation.x != 0 || xyzTranslation.y != 0 || xyzTranslation.z != 0)
				{
					gl.glTranslatef(xyzTranslation.x, xyzTranslation.y, xyzTranslation.z);
				}
	
				if(bFlip == true)
					gl.glScalef(-1.0f, 1.0f, 1.0f);
	
				gl.glMultMatrixf(fMatrixWorld, 0);
	
				if(xyzScale.x != 1.0 || xyzScale.y != 1.0 || xyzScale.z != 1.0)
					gl.glScalef(xyzScale.x, xyzScale.y, xyzScale.z);
	
				// This branch reads objParentsObject, so a parent mesh must come with its parent
				// object.
				if(parentMesh != null)
				{
					if(objParentsObject.mPosition.x != 0 || objParentsObject.mPosition.y != 0 || objParentsObject.mPosition.z != 0)
					{
						if(bFlip == true)
						{
							gl.glTranslatef(-objParentsObject.mPosition.x, objParentsObject.mPosition.y, objParentsObject.mPosition.z);
						}
						else
						{
							gl.glTranslatef(objParentsObject.mPosition.x, objParentsObject.mPosition.y, objParentsObject.mPosition.z);
						}
					}
	
					gl.glMultMatrixf(objParentsObject.mRotate, 0);
	
					if(objParentsObject.mScale.x != 1.0 || objParentsObject.mScale.y != 1.0 || objParentsObject.mScale.z != 1.0)
						gl.glScalef(objParentsObject.mScale.x, objParentsObject.mScale.y, objParentsObject.mScale.z);
				}
	
				if(mGl3dMesh[i].mIsBone == true)
				{
					gl.glTranslatef(50.0f, 0.0f, 0.0f);
					if (d.mTexture2dEnabled == true)
					{
						d.mTexture2dEnabled = false;
						gl.glDisable(GL10.GL_TEXTURE_2D);
					}
					gl.glVertexPointer(3, GL10.GL_FLOAT, 12, mGl3dMesh[i].mVertex);
				}
				else
				{
					if(mGl3dMesh[i].mVertexAnimationCount == 0)
					{
						gl.glVertexPointer(3, GL10.GL_FLOAT, 12, mGl3dMesh[i].mVertex);
					}
					else
					{
						LoadVertexAnimation(iFrame);
	
						// The matrix pushed above is popped before skipping, which keeps the stack
						// balanced.
						if(mGl3dMesh[i].mAnimationVertexList[iFrame] == null)
						{
							gl.glPopMatrix();
							continue;
						}
	
						gl.glVertexPointer(3, GL10.GL_FLOAT, 12, mGl3dMesh[i].mAnimationVertexList[iFrame]);
					}
				}
	
				// The mesh's animation matrix is applied last, so it acts in the space built by
				// the transforms above.
				if(parentMesh != null)
					gl.glMultMatrixf(BoneAnimationProcess(mGl3dMesh[i], iFrame, parentMesh, objParentsObject.mDrawFrame, null), 0);
				else
					gl.glMultMatrixf(BoneAnimationProcess(mGl3dMesh[i], iFrame, null, 0, null), 0);
	
				if(mGl3dMesh[i].mTwoSided == true)
					gl.glDisable(GL10.GL_CULL_FACE);
				else
					gl.glEnable(GL10.GL_CULL_FACE);
	
				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mGl3dMesh[i].mTVertex);
				gl.glDrawArrays(GL10.GL_TRIANGLES, 0, mGl3dMesh[i].mFaceCount * 3);
	
				// The sub texture is drawn as a second pass over the same triangles with
				// multiplicative blending (destination color), and the caller's blend factors are
				// restored afterwards.
				if(d.mEnableTextureSub == true && mGl3dMesh[i].mTVertexSub != null && mGl3dMesh[i].mTextureSub != null)
				{
					Gl2dImage sub_texture;
	
					sub_texture = mGl3dMesh[i].mTextureSub;
					sub_texture.SetTextureRepeat(mGl3dMesh[i].mTextureSubRepeat, d);
					if (sub_texture.mTexture == -1)
						sub_texture.Load(gl);
					if (d.mTexture2dEnabled == false)
					{
						d.mTexture2dEnabled = true;
						gl.glEnable(GL10.GL_TEXTURE_2D);
					}
					gl.glBindTexture(GL10.GL_TEXTURE_2D, sub_texture.mTexture);
					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mGl3dMesh[i].mTVertexSub);
					gl.glBlendFunc(GL10.GL_DST_COLOR, GL10.GL_ONE_MINUS_SRC_ALPHA);
					gl.glDrawArrays(GL10.GL_TRIANGLES, 0, mGl3dMesh[i].mFaceCount * 3);
					gl.glBlendFunc(d.mSfactor, d.mDfactor);
				}
	
				gl.glPopMatrix();
			}
		}
	}

	/**
	 * Returns the mesh's animation matrix for iFrame, composed as the parent's result times the
	 * local rotation, scale and position. The parent is the mesh's own parent, otherwise
	 * parentMesh evaluated at iParentFrame, otherwise fBaseMatrix, and identity when that is null.
	 * The result is the mesh's own array, not a copy.
	 */
	public float[] BoneAnimationProcess(Gl3dMesh mesh, int iFrame, Gl3dMesh parentMesh, int iParentFrame, float fBaseMatrix[])
	{
		float fMatrixResult[];
		float fpos_x, fpos_y, fpos_z;

		fpos_x = 0;
		fpos_y = 0;
		fpos_z = 0;

		if(mesh == null)
			return(null);

		// Results are memoized per mesh until mbValidAnimationTM is cleared, which makes shared
		// parents cheap but means callers must clear the flag whenever the inputs change.
		if(mesh.mbValidAnimationTM == true)
			return(mesh.mAnimationTM);

		// The parent's matrix is computed first because the recursion reuses mMatrix1 to mMatrix3;
		// this call writes them only after the recursion returns.
		if(mesh.mParentMesh != null)
		{
			fMatrixResult = BoneAnimationProcess(mesh.mParentMesh, iFrame, parentMesh, iParentFrame, fBaseMatrix);
		}
		else if(parentMesh != null)
		{
			fMatrixResult = BoneAnimationProcess(parentMesh, iParentFrame, null, 0, fBaseMatrix);
		}
		else
		{
			fMatrixResult = fBaseMatrix;
		}

		Matrix.setIdentityM(mMatrix1, 0);

		// Keys are stepped, not interpolated: the latest key at or before iFrame wins. With keys
		// at 0, 5 and 10, frame 7 uses the key at 5. The user rotation from SetRotate is
		// multiplied after the key's matrix.
		if(mesh.mBoneAnimationQuaternionCount > 0)
		{
			int i;
			for (i = mesh.mBoneAnimationQuaternionCount - 1; i >= 0; i--)
			{
				if (mesh.mBoneAnimationQuaternion[i].mFrame <= iFrame)
				{
					Matrix.multiplyMM(mMatrix2, 0, mesh.mBoneAnimationQuaternion[i].mMatrix, 0, mesh.mMeshRotate, 0);
					break;
				}
			}
		}
		else
		{
			// Without rotation keys, the rest node matrix is taken relative to the parent's
			// inverse node matrix, and its translation is cleared so that only rotation and scale
			// remain; position is set separately below.
			Matrix.multiplyMM(mMatrix3, 0, mesh.mNodeTM, 0, mesh.mMeshRotate, 0);

			if(mesh.mParentMesh != null)
			{
				Matrix.multiplyMM(mMatrix2, 0, mesh.mParentMesh.mNodeInverseTM, 0, mMatrix3, 0);
				mMatrix2[12] = 0;
				mMatrix2[13] = 0;
				mMatrix2[14] = 0;
				mMatrix2[15] = 1.0f;
			}
			else if(parentMesh != null)
			{
				Matrix.multiplyMM(mMatrix2, 0, parentMesh.mNodeInverseTM, 0, mMatrix3, 0);
				mMatrix2[12] = 0;
				mMatrix2[13] = 0;
				mMatrix2[14] = 0;
				mMatrix2[15] = 1.0f;
			}
			else
			{
				Matrix.multiplyMM(mMatrix2, 0, mMatrix1, 0, mMatrix3, 0);
				mMatrix2[12] = 0;
				mMatrix2[13] = 0;
				mMatrix2[14] = 0;
				mMatrix2[15] = 1.0f;
			}
		}

		int i;
		// The position comes from the latest position key, or else from the translation of the
		// rest node matrix, taken relative to the parent when there is one.
		if(mesh.mBoneAnimationPositionCount > 0)
		{
			for (i = mesh.mBoneAnimationPositionCount - 1; i >= 0; i--)
			{
				if (mesh.mBoneAnimationPosition[i].mFrame <= iFrame)
				{
					fpos_x = mesh.mBoneAnimationPosition[i].mPosition.x;
					fpos_y = mesh.mBoneAnimationPosition[i].mPosition.y;
					fpos_z = mesh.mBoneAnimationPosition[i].mPosition.z;
					break;
				}
			}
		}
		else if(mesh.mParentMesh != null)
		{
			Matrix.multiplyMM(mMatrix3, 0, mesh.mParentMesh.mNodeInverseTM, 0, mesh.mNodeTM, 0);
			fpos_x = mMatrix3[12];
			fpos_y = mMatrix3[13];
			fpos_z = mMatrix3[14];
		}
		else if(parentMesh != null)
		{
			Matrix.multiplyMM(mMatrix3, 0, parentMesh.mNodeInverseTM, 0, mesh.mNodeTM, 0);
			fpos_x = mMatrix3[12];
			fpos_y = mMatrix3[13];
			fpos_z = mMatrix3[14];
		}
		else
		{
			fpos_x = mesh.mNodeTM[12];
			fpos_y = mesh.mNodeTM[13];
			fpos_z = mesh.mNodeTM[14];
		}

		// The scale key is applied before the translation entries are written, so entries 12 to 14
		// end up holding exactly the chosen position.
		if(mesh.mBoneAnimationScaleCount > 0)
		{
			for(i = mesh.mBoneAnimationScaleCount - 1; i >= 0; i--)
			{
				if(mesh.mBoneAnimationScale[i].mFrame <= iFrame)
				{
					Matrix.scaleM(mMatrix2, 0, mesh.mBoneAnimationScale[i].mScale.x, mesh.mBoneAnimationScale[i].mScale.y, mesh.mBoneAnimationScale[i].mScale.z);
					break;
				}
			}
		}

		mMatrix2[12] = fpos_x;
		mMatrix2[13] = fpos_y;
		mMatrix2[14] = fpos_z;

		if(fMatrixResult != null)
			Matrix.multiplyMM(mesh.mAnimationTM, 0, fMatrixResult, 0, mMatrix2, 0);
		else
			Matrix.multiplyMM(mesh.mAnimationTM, 0, mMatrix1, 0, mMatrix2, 0);

		mesh.mbValidAnimationTM = true;
		
		return(mesh.mAnimationTM);
	}

	/**
	 * Invalidates the cached animation matrices of both this model's meshes and its sub-bone's
	 * meshes.
	 */
	public void ClearAnimationTM()
	{
		Gl3dMesh mesh[] = null;
		
		if(mSubBone != null)
			mesh = mSubBone.mGl3dMesh;
		if(mesh != null)
		{
			for(int i = 0; i < mesh.length; i ++)
			{
				mesh[i].mbValidAnimationTM = false;
			}
		}
		if(mGl3dMesh != null)
		{
			for(int i = 0; i < mGl3dMesh.length; i ++)
			{
				mGl3dMesh[i].mbValidAnimationTM = false;
			}
		}
	}
	
	public void SetTexture(Gl2dImage[] texture, Gl2dImage textureVertexColor)
	{
		SetTexture(texture, 0, textureVertexColor);
	}

	/**
	 * Each mesh takes the texture at its material index plus iIdx; for example, material 2 with
	 * iIdx 3 takes texture[5]. Bones, meshes with a negative material index, and a null array get
	 * no texture.
	 */
	public void SetTexture(Gl2dImage[] texture, int iIdx, Gl2dImage textureVertexColor)
	{
		if(mGl3dMesh == null)
			Load();

		for(int i = 0; i < mGl3dMesh.length; i ++)
		{
			if(texture == null || mGl3dMesh[i].mMaterialRef < 0 || mGl3dMesh[i].mIsBone)
				mGl3dMesh[i].SetTexture(null, textureVertexColor);
			else
				mGl3dMesh[i].SetTexture(texture[mGl3dMesh[i].mMaterialRef + iIdx], textureVertexColor);
		}
	}

	/**
	 * The sub-texture arrays are indexed by the same material index with no offset, so they must
	 * be at least as long as the highest material index used.
	 */
	public void SetTexture(Gl2dImage[] texture, Gl2dImage textureVertexColor, Gl2dImage texture_sub[], Gl2dImage textureVertexColor_sub[])
	{
		if(mGl3dMesh == null)
			Load();

		for(int i = 0; i < mGl3dMesh.length; i ++)
		{
			if(texture == null || mGl3dMesh[i].mMaterialRef < 0 || mGl3dMesh[i].mIsBone)
				mGl3dMesh[i].SetTexture(null, textureVertexColor, null, null);
			else
				mGl3dMesh[i].SetTexture(texture[mGl3dMesh[i].mMaterialRef], textureVertexColor, texture_sub[mGl3dMesh[i].mMaterialRef], textureVertexColor_sub[mGl3dMesh[i].mMaterialRef]);
		}
	}

	public void SetSubBone(Gl3dModel subBone)
	{
		mSubBone = subBone;
	}

	public void SetOutline()
	{
		mOutline = 1.0f;
	}

	public void ResetOutline()
	{
		mOutline = 0.0f;
	}
	
	public void SetOuterGlow()
	{
		mOuterGlow = 1.0f;
	}
	
	public void ResetOuterGlow()
	{
		mOuterGlow = 0.0f;
	}
	
	public void SetShadow()
	{
		mShadow = true;
	}
	public void ResetShadow()
	{
		mShadow = false;
	}
	
	public void SetVoxel()
	{
		mIsVoxel = true;
	}
	
	public void ResetVoxel()
	{
		mIsVoxel = false;
	}
	
	/**
	 * Writes base * (1 - fMotionBlend) + prev * fMotionBlend for each element; with 0.25, a base
	 * of 4 and a previous value of 8, the result is 3 + 2 = 5. The destination may be the same
	 * array as the base, since each element is read before it is written.
	 */
	public static void MotionBlend(float[] fDest, int iDestIdx, float[] fBase, int iBaseIdx, float[] fPrev, int iPrevIdx, int iCount, float fMotionBlend)
	{
		float fInverse;
		
		fInverse = 1.0f - fMotionBlend;
		for(int i = 0; i < iCount; i++)
		{
			fDest[iDestIdx + i] = fBase[iBaseIdx + i] * fInverse + fPrev[iPrevIdx + i] * fMotionBlend;
		}
	}
	
	/**
	 * Null entries are skipped, and a null array is ignored.
	 */
	public static void ModelArrayClear(Gl3dModel mp[])
	{
		if(mp == null)
			return;
		for(int i = 0; i < mp.length; i++)
		{
			if(mp[i] != null)
				mp[i].Clear();
		}
	}
	
	/**
	 * A null outer array is ignored, but every inner array must be non-null.
	 */
	public static void ModelArrayClear(Gl3dModel mp[][])
	{
		if(mp == null)
			return;
		for(int i = 0; i < mp.length; i++)
		{
			for(int j = 0; j < mp[i].length; j++)
			{
				if(mp[i][j] != null)
					mp[i][j].Clear();
			}
		}
	}
	
	/**
	 * Null entries are skipped, and a null array is ignored.
	 */
	public static void ModelArrayRelease(Gl3dModel mp[])
	{
		if(mp == null)
			return;
		for(int i = 0; i < mp.length; i++)
		{
			if(mp[i] != null)
				mp[i].Release();
		}
	}
	
	/**
	 * A null outer array is ignored, but every inner array must be non-null.
	 */
	public static void ModelArrayRelease(Gl3dModel mp[][])
	{
		if(mp == null)
			return;
		for(int i = 0; i < mp.length; i++)
		{
			for(int j = 0; j < mp[i].length; j++)
			{
				if(mp[i][j] != null)
					mp[i][j].Release();
			}
		}
	}
	
	public void ShaderSetting(int iMeshType, int iShaderFlag)
	{
		return;
	}
}

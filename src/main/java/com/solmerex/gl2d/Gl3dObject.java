/*
 * Gl3dObject keeps the per-instance state for one Gl3dModel: a transform (position, rotation
 * matrix, scale, mirror and an extra matrix), the animation frame cursor and its repeat rules, the
 * motion-blend progress, an optional link to a node of another object, and the outline, glow and
 * shadow flags. SetModel must come first, because most methods dereference mGl3dModel. Step, Draw
 * and several queries first push this object's own mesh list and sub-bone into the model, so the
 * model works on this instance's values at those calls. Step moves the frame cursor by one. Draw
 * hands the transform, frame, blend weight and the world-matrix arrays to the model. GetMeshXYZ
 * and IntersectRay then read those same arrays.
 */
package com.solmerex.gl2d;

import android.opengl.Matrix;

import com.solmerex.base.Ray;
import com.solmerex.base.XYZ;
import com.solmerex.wipi.WipiTools;

public class Gl3dObject {

    public Gl3dModel mGl3dModel;
    /**
     * The mesh array comes from the model's CloneMeshOriginalList, so SetMesh and MeshListSort
     * reorder or replace entries only in this object's array, not in the model's original list.
     */
    public Gl3dMesh[] mGl3dMeshList;

    public XYZ mPosition;
    public XYZ mRotateXYZ;
    /**
     * A 16-float rotation matrix. mRotateXYZ beside it only records angles. The SetRotate methods
     * replace the matrix, while the AddRotate methods multiply further rotations onto it.
     */
    public float []mRotate;
    public XYZ mScale;
    /**
     * The extra 16-float matrix passed to the model on Draw. Clear and ResetMatrix set it back to
     * identity.
     */
    public float []mMatrix;
    public boolean mMirror;

    /**
     * mFrame is the cursor that Step and SetFrame move. mDrawFrame is the frame Draw renders. A
     * mMaxFrame of -1 means the model's full frame count is used.
     */
    public int mFrame;
    public int mMaxFrame;
    public int mDrawFrame;

    public int mAnimationType;
    /**
     * A repeat count of -1 repeats endlessly, 0 stops at the end of the current cycle, and a
     * positive value counts down once per wrap.
     */
    public int mAnimationType_RepeatCount;
    public final static int ANIMATION_REPEAT = 0;       //전체주기를 반복 (디폴트값) (ANIMATION_REPEAT)를 0값으로 했으니까 정상 세팅
    public final static int ANIMATION_STOP = 1;         //전체주기까지 재생하고 멈춤

    public boolean mRewind;
    public boolean mMotionFinish;       //모션에 한바퀴 모두 돌았는가

    /**
     * Each array holds 128 node blocks of 16 floats. The mesh at list position p occupies entries
     * p*16 to p*16+15.
     */
    public float []mWorldMatrix;
    public float []mWorldBoneMatrix;
    public float []mMotionBlendMatrix;
    /**
     * mMotionBlendFrame counts up to mMotionBlendTotalFrame, and mMotionBlendWeight fades from 1
     * toward 0 along the way. A total of 0 means no blend is running.
     */
    public int mMotionBlendTotalFrame;
    public int mMotionBlendFrame;
    public float mMotionBlendWeight;

    public float mBoundingSphereScale;        // 3D 물체의 Culling용 Sphere의 스케일값

    public Gl3dMesh mLinkMesh;
    public Gl3dObject mLinkObject;
    public String mLinkNodeName;

    public Gl3dModel mSubBone;

    public float mOutline;
    public float mOuterGlow;
    public boolean mShadow;

    //------------------------------------------------------------------
    private static float []m = new float[16];
    /**
     * Static scratch buffers shared by every instance. MeshListSort can therefore sort a mesh list
     * of at most 256 entries.
     */
    private static float []data = new float[256];
    private static int []idx = new int[256];
    private static Gl3dMesh []meshlist = new Gl3dMesh[256];
    //------------------------------------------------------------------

    public Gl3dObject() {
        //============================================================================
        // GL 초기화
        //============================================================================
        Init();
        // Init must run before Clear, because Clear writes into the rotation and matrix arrays
        // that Init creates.
        Clear();
    }

    public Gl3dObject(Gl3dModel mdl, Gl2dImage []ar_img, Gl2dImage mono) {
        //============================================================================
        // GL 초기화
        //============================================================================
        Init();
        Clear();
        // SetModel must precede SetTexture, since SetTexture does nothing while mGl3dModel is
        // null.
        SetModel(mdl);
        SetTexture(ar_img, mono);
    }

    public Gl3dObject(Gl3dModel mdl, Gl2dImage []ar_img, int total_frame, Gl2dImage mono) {
        //============================================================================
        // GL 초기화
        //============================================================================
        Init();
        Clear();
        SetModel(mdl);
        SetTexture(ar_img, total_frame, mono);
    }

    //============================================================================
    // 초기화
    //============================================================================
    public void Init() {
        //============================================================================
        // 멤버변수 초기화
        //============================================================================

        mPosition = new XYZ(0, 0, 0);
        mRotateXYZ = new XYZ(0, 0, 0);
        mRotate = new float[16];
        mScale = new XYZ( 1.0f, 1.0f, 1.0f );
        mMatrix = new float[16];
        // The size 128*16 caps the node count at 128 for the world, bone and blend matrix blocks.
        mWorldMatrix = new float[128*16];
        mWorldBoneMatrix = new float[128*16];
        mMotionBlendMatrix = new float[128*16];
    }

    //============================================================================
    // 모델을 지정한다
    //============================================================================
    public void SetModel(Gl3dModel mdl) {
        mGl3dModel = mdl;
        // The cloned list is installed into the model at once. Step and Draw install it again each
        // time, since this object's list is only in effect in the model while installed.
        mGl3dMeshList = mGl3dModel.CloneMeshOriginalList();
        mGl3dModel.SetMeshList(mGl3dMeshList);
    }

    public void SetMesh(String node_name, Gl3dMesh mesh) {
    	int i;

        // The name match ignores case and stops at the first hit. If no node matches, the list is
        // left unchanged.
        for(i=0;i<mGl3dMeshList.length;i++) {
        	if(node_name.equalsIgnoreCase(mGl3dMeshList[i].mNodeName)) break;
        }
        if(i >= mGl3dMeshList.length) return;

        mGl3dMeshList[i] = mesh;
    }

    //============================================================================
    // 텍스쳐를 지정한다
    //============================================================================
    public void SetTexture(Gl2dImage ar_img[], Gl2dImage mono) {
        if(mGl3dModel != null) mGl3dModel.SetTexture(ar_img, mono);
    }

    public void SetTexture(Gl2dImage ar_img[], int total_frame, Gl2dImage mono) {
        if(mGl3dModel != null) mGl3dModel.SetTexture(ar_img, total_frame, mono);
    }

    public void SetTexture(Gl2dImage ar_img[], Gl2dImage mono, Gl2dImage lightmap[], Gl2dImage lightmap2[]) {
        if(mGl3dModel != null) mGl3dModel.SetTexture(ar_img, mono, lightmap, lightmap2);
    }

    public void SetTexture(String mesh, Gl2dImage default_img, Gl2dImage chars) {
        SetTexture(mesh, false, default_img, chars);
    }

    public void SetTexture(String mesh, Gl2dImage default_img, Gl2dImage emissive, Gl2dImage minimap, Gl2dImage mono) {
        SetTexture(mesh, false, default_img, emissive, minimap, mono);
    }

    public void SetTexture(String mesh, boolean enable_mesh_name, Gl2dImage default_img, Gl2dImage chars) {
        if(mesh != null) {
        	int i = 0;

            // The counter i goes in as GetMesh's frame argument, with enable_mesh_name as
            // check_frame. Each returned mesh gets the images until GetMesh returns null.
            while(true) {
                Gl3dMesh m = GetMesh(mesh, false, i++, enable_mesh_name);
                if(m == null) break;

                m.SetTexture(default_img, chars);
            }

        } else {
            // With no mesh name, every non-null model mesh with mMaterialRef of 0 or more receives
            // the images. Meshes with a negative material reference are skipped.
            for(int i=0;i<mGl3dModel.mGl3dMesh.length;i++) {
                if(mGl3dModel.mGl3dMesh[i] == null) continue;

                if(mGl3dModel.mGl3dMesh[i].mMaterialRef >= 0)
                    mGl3dModel.mGl3dMesh[i].SetTexture(default_img, chars);
            }
        }
    }

    public void SetTexture(String mesh, boolean enable_mesh_name, Gl2dImage default_img, Gl2dImage emissive, Gl2dImage minimap, Gl2dImage mono) {
    	int i = 0;

        // Unlike the four-argument form, this overload has no branch for a null mesh name and
        // always goes through GetMesh.
        while(true) {
            Gl3dMesh m = GetMesh(mesh, false, i++, enable_mesh_name);
            if(m == null) break;

            m.SetTexture(default_img, emissive, minimap, mono);
        }
    }
    
    public void SetTextureSub(String mesh, boolean enable_mesh_name, Gl2dImage chars) {
    	int i = 0;

        if(mesh != null) {
            while(true) {
                Gl3dMesh m = GetMesh(mesh, false, i++, enable_mesh_name);
                if(m == null) break;

                // Each mesh passes its current mTexture back in, so only the second image changes.
                m.SetTexture(m.mTexture, chars);
            }

        } else {
            for(i=0;i<mGl3dModel.mGl3dMesh.length;i++) {
                if(mGl3dModel.mGl3dMesh[i] == null) continue;

                if(mGl3dModel.mGl3dMesh[i].mMaterialRef >= 0)
                    mGl3dModel.mGl3dMesh[i].SetTexture(mGl3dModel.mGl3dMesh[i].mTexture, chars);
            }
        }
    }

    //============================================================================
    // 위치를 설정한다.
    //============================================================================
    public void SetPosition(float x, float y, float z) {
    	// The setters check for null so that they do nothing after Release has cleared the fields.
    	if(mPosition != null){
    		mPosition.x = x;
    		mPosition.y = y;
    		mPosition.z = z;
        }
    }

    public void SetRotateX(float deg) {
    	// The SetRotate methods replace the whole rotation rather than combining with it. For
    	// example, SetRotateX(90) followed by SetRotateY(30) leaves only the 30-degree Y rotation,
    	// and mRotateXYZ reads (0, 30, 0).
    	if(mRotateXYZ != null){
    		mRotateXYZ.x = deg;
    		mRotateXYZ.y = 0;
    		mRotateXYZ.z = 0;
    	}
        if(mRotate != null){
        	Matrix.setRotateM(mRotate, 0, deg, 1.0f, 0.0f, 0.0f);
        }
    }

    public void SetRotateY(float deg) {
    	if(mRotateXYZ != null){
    		mRotateXYZ.x = 0;
    		mRotateXYZ.y = deg;
    		mRotateXYZ.z = 0;
    	}
        if(mRotate != null){
        	Matrix.setRotateM(mRotate, 0, deg, 0.0f, 1.0f, 0.0f);
    	}
    }

    public void SetRotateZ(float deg) {
    	if(mRotateXYZ != null){
    		mRotateXYZ.x = 0;
    		mRotateXYZ.y = 0;
    		mRotateXYZ.z = deg;
    	}
        if(mRotate != null){
        	Matrix.setRotateM(mRotate, 0, deg, 0.0f, 0.0f, 1.0f);
    	}
    }

    public void ResetRotate() {
    	if(mRotateXYZ != null){
    		mRotateXYZ.x = 0;
    		mRotateXYZ.y = 0;
    		mRotateXYZ.z = 0;
    	}
        if(mRotate != null){
        	// The identity matrix here matches the all-zero angles just written to mRotateXYZ.
        	Matrix.setIdentityM(mRotate,0);
    	}
    }

    public void SetScale(float rx, float ry, float rz) {
    	if(mScale != null){
    		mScale.x = rx;
    		mScale.y = ry;
    		mScale.z = rz;
    	}
    }

    public void AddPosition(float x, float y, float z) {
    	if(mPosition != null){
    		mPosition.x += x;
    		mPosition.y += y;
    		mPosition.z += z;
        }
    }

    public void AddRotateX(float deg) {
    	// Angles add up per axis in mRotateXYZ, while rotateM multiplies the new rotation onto the
    	// right of mRotate. Once more than one axis has been turned, the stored angles alone no
    	// longer rebuild the matrix.
    	if(mRotateXYZ != null) mRotateXYZ.x += deg;
        if(mRotate != null){
        	Matrix.rotateM(mRotate, 0, deg, 1.0f, 0.0f, 0.0f);
    	}
    }

    public void AddRotateY(float deg) {
    	if(mRotateXYZ != null) mRotateXYZ.y += deg;
        if(mRotate != null){
        	Matrix.rotateM(mRotate, 0, deg, 0.0f, 1.0f, 0.0f);
    	}
    }

    public void AddRotateZ(float deg) {
    	if(mRotateXYZ != null) mRotateXYZ.z += deg;
        if(mRotate != null){
        	Matrix.rotateM(mRotate, 0, deg, 0.0f, 0.0f, 1.0f);
    	}
    }

    public void AddScale(float rx, float ry, float rz) {
    	if(mScale != null){
    		mScale.x += rx;
    		mScale.y += ry;
    		mScale.z += rz;
    	}
    }

    public void SetMatrix(float matrix[]) {
        if(mMatrix != null) {
            // Only the first 16 entries are copied, so the source array must hold at least 16
            // floats.
            for(int i=0;i<16;i++) mMatrix[i] = matrix[i];
        }
    }

    public void ResetMatrix() {
        if(mMatrix != null) Matrix.setIdentityM(mMatrix,0);
    }

    public void SetMirror(boolean on_off) {
        mMirror = on_off;
    }

    public void SetLink(Gl3dObject link_object, String node_name) {
        mLinkNodeName = node_name;
        mLinkObject = link_object;
        // The linked mesh is looked up here, with only_animation set to true, and cached in
        // mLinkMesh. It is looked up again only by a later RefreshLink.
        RefreshLink();
    }

    public void RefreshLink() {
        // Until both a node name and a link object are set, mLinkMesh keeps whatever value it had.
        if(mLinkNodeName == null || mLinkObject == null) return;

        mLinkMesh = mLinkObject.GetMesh(mLinkNodeName, true);
    }

    public Gl3dMesh GetMesh(String mesh_name, boolean only_animation) {
        return GetMesh(mesh_name, only_animation, 0, false);
    }

    public Gl3dMesh GetMesh(String mesh_name, boolean only_animation, int frame, boolean check_frame) {
        // The sub-bone goes in before the lookup, so the model searches with this object's
        // sub-bone in place.
        mGl3dModel.SetSubBone(mSubBone);
        return mGl3dModel.GetMesh(mesh_name, only_animation, frame, check_frame);
    }

    public Gl3dMesh GetMeshOriginal(String mesh_name) {
        return mGl3dModel.GetMeshOriginal(mesh_name);
    }

    public void SetSubBone(Gl3dModel gl3d_model) {
        mSubBone = gl3d_model;
    }

    //============================================================================
    // 메쉬 Rotate를 지정한다
    //============================================================================
    public void SetMeshRotate(String mesh_name, float r, float g, float b, int alpha) {
        // The sub-bone is set on the model before the mesh rotate call, as in GetMesh.
        mGl3dModel.SetSubBone(mSubBone);

        if(mGl3dModel != null) mGl3dModel.SetMeshRotate(mesh_name, r, g, b, alpha);
    }

    public void ResetMeshRotate(String mesh_name) {
        mGl3dModel.SetSubBone(mSubBone);

        if(mGl3dModel != null) mGl3dModel.ResetMeshRotate(mesh_name);
    }

    //============================================================================
    // 클리어 시킴
    //============================================================================
    public void Clear() {
        mFrame = 0;
        mMaxFrame = -1;
        mDrawFrame = 0;
        // A count of -1 restores endless repeat. Clear leaves the mirror flag, the link, the
        // effect flags and any running motion blend untouched.
        SetAnimationType_Repeat(-1);
        mRewind = false;
        mBoundingSphereScale = 1f;
        SetPosition( 0.0f, 0.0f, 0.0f );
        ResetRotate();
        SetScale(1.0f,1.0f,1.0f);
        ResetMatrix();
    }

    public void Release() {
        // Clear runs first, while the arrays it writes into still exist. After Release only the
        // null-guarded setters remain usable, since Step, Draw and the queries dereference the
        // cleared fields.
        Clear();

        mGl3dModel = null;
        mGl3dMeshList = null;
        mPosition = null;
        mRotateXYZ = null;
        mRotate = null;
        mScale = null;
        mMatrix = null;
        mWorldMatrix = null;
        mWorldBoneMatrix = null;
        mMotionBlendMatrix = null;
        mLinkNodeName = null;
        mLinkMesh = null;
        mLinkObject = null;
        mSubBone = null;
    }

    public void Step() {
        mGl3dModel.SetMeshList(mGl3dMeshList);
        mGl3dModel.SetSubBone(mSubBone);

        // The blend weight falls linearly. With a total of 4, successive Steps give weights 0.75,
        // 0.5 and 0.25. At frame 4 both counters reset and the weight becomes 0.
        if(mMotionBlendTotalFrame > 0) {
            if(++mMotionBlendFrame >= mMotionBlendTotalFrame) {
                mMotionBlendFrame = 0;
                mMotionBlendTotalFrame = 0;
            }

            mMotionBlendWeight = (mMotionBlendTotalFrame <= 0) ? 0.0f : 1.0f - (float)mMotionBlendFrame / (float)mMotionBlendTotalFrame;
        }

        int total_frame = mGl3dModel.GetTotalAnimationFrame();
        // A cap of -1 is ignored, and a cap only ever lowers the count. A 60-frame model with
        // mMaxFrame 30 cycles over frames 0 to 29.
        if(mMaxFrame != -1 && total_frame > mMaxFrame) total_frame = mMaxFrame;

        // mDrawFrame takes mFrame before it advances, so Draw shows the frame the previous Step
        // reached.
        if(total_frame == 0) mDrawFrame = 0;
        else mDrawFrame = mFrame;

        if(mRewind == true) {
            // Rewinding past frame 0 ends the motion at 0 in STOP mode or when the repeat count is
            // 0. Otherwise it wraps to the last frame, using up one count if the count is
            // positive, while -1 wraps forever.
            if(--mFrame < 0) {
                if(mAnimationType == ANIMATION_REPEAT) {
                    if(mAnimationType_RepeatCount == 0) {
                        mMotionFinish = true;
                        mFrame = 0;

                    } else {
                        if(mAnimationType_RepeatCount > 0) {
                            --mAnimationType_RepeatCount;
                        }
                        mFrame = total_frame - 1;
                    }

                } else {
                    mMotionFinish = true;
                    mFrame = 0;
                }
            }

        } else {
            // A forward example with 10 frames and a count of 1: the first step past 9 wraps to 0
            // and the count drops to 0. The next time the cursor passes 9, mMotionFinish is set
            // and mFrame holds at 9.
            if(++mFrame >= total_frame) {
                if(mAnimationType == ANIMATION_REPEAT) {
                    if(mAnimationType_RepeatCount == 0) {
                        mMotionFinish = true;
                        mFrame = total_frame - 1;

                    } else {
                        if(mAnimationType_RepeatCount > 0) {
                            --mAnimationType_RepeatCount;
                        }
                        mFrame = 0;
                    }

                } else {
                    mMotionFinish = true;
                    mFrame = total_frame - 1;
                }
            }
        }
    }

    //============================================================================
    // 드로우 한다
    //============================================================================
    public void Draw(Gl2dDraw draw) {

    	// Scales the draw alpha (mA, 0-1) by the max alpha (mMaxAlpha, 0-255) to a 0-1 value:
    	// mA 1 with mMaxAlpha 128 gives about 0.5.
    	float a = draw.mA * (float)draw.mMaxAlpha / 255.0f;
        // The mesh list and sub-bone are installed again so that another object's earlier use of
        // the same model does not carry over.
        mGl3dModel.SetMeshList(mGl3dMeshList);
        mGl3dModel.SetSubBone(mSubBone);

        draw.SetBlend();
        // On OpenGL ES 2 the colour reaches the shader as vectors. The add and colour-alpha
        // vectors are zeroed whenever they are disabled, so values set by an earlier draw do not
        // linger.
        if(draw.mOpenGlEsVersion == 2) {
        	draw.SetColorVector(draw.mR_Multiply, draw.mG_Multiply, draw.mB_Multiply,a);
            if(draw.mEnableColorAdd == true) draw.SetColorAddVector(draw.mR_Add, draw.mG_Add, draw.mB_Add, draw.mA_Add);
            else draw.SetColorAddVector(0.0f,0.0f,0.0f,0.0f);
            if(draw.mEnableColorAlpha == true && draw.mColorAlpha != 0) draw.SetColorAlphaVector(draw.mR_CAC, draw.mG_CAC, draw.mB_CAC, draw.mA_CAC);
            else draw.SetColorAlphaVector(0.0f,0.0f,0.0f,0.0f);

        } else {
        	// The fixed-function path multiplies the RGB channels by the alpha before passing them
        	// to glColor4f.
        	draw.mGL.glColor4f( draw.mR_Multiply*a, draw.mG_Multiply*a, draw.mB_Multiply*a, a );
        }

        // The effect flags are only stored on this object and are pushed into the model here at
        // each Draw.
        if(mOutline == 0.0f) mGl3dModel.ResetOutline();
        else mGl3dModel.SetOutline();

        if(mOuterGlow == 0.0f) mGl3dModel.ResetOuterGlow();
        else mGl3dModel.SetOuterGlow();

        if(mShadow == false) mGl3dModel.ResetShadow();
        else mGl3dModel.SetShadow();

        // Without a link object, the link mesh and link object are passed as null even if
        // mLinkMesh still holds an earlier value.
        if(mLinkObject == null){
            mGl3dModel.Draw( draw, mDrawFrame, mPosition, mRotate, mScale, mMirror, mMatrix, null, null, mWorldMatrix, mWorldBoneMatrix, mMotionBlendMatrix, mMotionBlendWeight, mBoundingSphereScale);
        }else{
            mGl3dModel.Draw( draw, mDrawFrame, mPosition, mRotate, mScale, mMirror, mMatrix, mLinkMesh, mLinkObject, mWorldMatrix, mWorldBoneMatrix, mMotionBlendMatrix, mMotionBlendWeight, mBoundingSphereScale);
        }
    }

    //============================================================================
    // 시간을 변환시킴
    //============================================================================
    public void SetFrame(int frame) {
        // When rewinding, the cursor counts from the end. With 10 frames, SetFrame(2) puts mFrame
        // at 7, while mDrawFrame is set to 2 as given.
        if(mRewind == true) mFrame = GetTotalAnimationFrame() - 1 - frame;
        else mFrame = frame;
        
        mDrawFrame = frame;
        mMotionFinish = false;
    }

    public void SetFrame(int frame, int max_frame) {
        if(mRewind == true) mFrame = GetTotalAnimationFrame() - 1 - frame;
        else mFrame = frame;
        // This overload also replaces the frame cap, where -1 removes it.
        mMaxFrame = max_frame;

        mDrawFrame = frame;
        mMotionFinish = false;
    }

    public void SetMaxFrame(int frame) {
        mMaxFrame = frame;
        mMotionFinish = false;
    }

    public void SetRewind(boolean on_off) {
        mRewind = on_off;
        mMotionFinish = false;
    }

    public int GetTotalAnimationFrame() {
        // The sub-bone is set first, so the count returned may differ from the count without a
        // sub-bone.
        mGl3dModel.SetSubBone(mSubBone);
        return mGl3dModel.GetTotalAnimationFrame();
    }

    public void SetAnimationType_Repeat(int n) {        //n : -1 무한반복, 0: 한번만, 그이상 : n번 반복
        // Calling this also switches a STOP object back to repeat mode.
        mAnimationType = ANIMATION_REPEAT;
        mAnimationType_RepeatCount = n;
    }

    public void SetAnimationType_Stop() {
        // The repeat count is left as it is. In STOP mode Step ignores it and finishes at
        // whichever end the cursor reaches.
        mAnimationType = ANIMATION_STOP;
    }


    /**
     * The method turns a quaternion into a 4x4 rotation matrix with zero translation and outm[15]
     * set to 1, using no object state. It assumes a unit quaternion, since no normalisation is
     * done. For example, (0,0,0,1) gives the identity, and (1,0,0,0) gives diagonal entries 1, -1
     * and -1.
     */
    public void QuaternionToMatrix(float x,float y,float z,float w,float []outm) {
        float xy, xz, yz,
                wx, wy, wz;

        float sqx = x*x;
        float sqy = y*y;
        float sqz = z*z;

        xy = x*y;
        xz = x*z;
        yz = y*z;
        wx = w*x;
        wy = w*y;
        wz = w*z;

        outm[0] = 1 - 2 * (sqy + sqz);
        outm[1] = 2 * (xy - wz);
        outm[2] = 2 * (xz + wy);
        outm[3] = 0;

        outm[4] = 2 * (xy + wz);
        outm[5] = 1 - 2 * (sqx + sqz);
        outm[6] = 2 * (yz - wx);
        outm[7] = 0;

        outm[8] = 2 * (xz - wy);
        outm[9] = 2 * (yz + wx);
        outm[10] = 1 - 2 * (sqx + sqy);
        outm[11] = 0;

        outm[12] = 0;
        outm[13] = 0; outm[14] = 0;
        outm[15] = 1;
    }

    //============================================================================
    // 동작 유형을 정하는 함수 모음
    //============================================================================
    public void SetOutline()  { mOutline = 1.0f; }
    /**
     * These setters only record the flags. The model sees them at the next Draw.
     */
    public void ResetOutline()  { mOutline = 0.0f; }
    public void SetOuterGlow()  { mOuterGlow = 1.0f; }
    public void ResetOuterGlow()  { mOuterGlow = 0.0f; }
    public void SetShadow()  { mShadow = true; }
    public void ResetShadow()  { mShadow = false; }

    //============================================================================
    // 해당 노드의 인덱스를 찾는다.
    // return : 찾을 노드가 없으면 -1을 리턴한다.
    //============================================================================
    public int GetMeshListPosition(String n) {
        // Returns -1 when there is no model as well as when no node matches.
        if(mGl3dModel == null) return -1;
        return mGl3dModel.GetMeshListPosition(n);
    }

    //============================================================================
    // 해당 Mesh의 World Position을 읽어 들인다.
    // return : 찾을 노드가 없으면 false를 리턴한다.
    //============================================================================
    public boolean GetMeshXYZ(String n, XYZ xyz) {
        // Camera, collision and bone nodes take the translation, entries 12 to 14, straight from
        // their bone matrix block, so position 3 reads entries 60 to 62. Other meshes first
        // multiply their world block by the mesh's node TM. In both cases Y is negated, and the
        // result reflects whatever the world arrays held after the last Draw.
        int pos = GetMeshListPosition(n);
        
        if(pos != -1) {

            if(mGl3dMeshList[pos].mIsCamera == true || mGl3dMeshList[pos].mIsCollision == true || mGl3dMeshList[pos].mIsBone == true) {
                xyz.x = mWorldBoneMatrix[pos*16+12];
                xyz.y = -mWorldBoneMatrix[pos*16+13];
                xyz.z = mWorldBoneMatrix[pos*16+14];

            } else {
                // The static scratch matrix m is shared by every instance and overwritten on each
                // call.
                Matrix.multiplyMM( m, 0, mWorldMatrix, pos*16, mGl3dMeshList[pos].mNodeTM, 0);
                xyz.x = m[12];
                xyz.y = -m[13];
                xyz.z = m[14];
            }

            return true;
        }

        return false;
    }

    /**
     * 해당 Mesh의 World Position을 읽어 들인다.
     * @param n
     * @param xyz - 이 배열은 별도로 생성된 값이어야 한다. (size 3 : float array)
     */
    public boolean GetMeshXYZ(String n, float xyz[]) {
        // Works the same way as the XYZ overload, writing x, y and z into the caller's
        // three-element array.
        int pos = GetMeshListPosition(n);

        if(pos != -1) {

            if(mGl3dMeshList[pos].mIsCamera == true || mGl3dMeshList[pos].mIsCollision == true || mGl3dMeshList[pos].mIsBone == true) {
                xyz[0] = mWorldBoneMatrix[pos*16+12];
                xyz[1] = -mWorldBoneMatrix[pos*16+13];
                xyz[2] = mWorldBoneMatrix[pos*16+14];

            } else {
                Matrix.multiplyMM( m, 0, mWorldMatrix, pos*16, mGl3dMeshList[pos].mNodeTM, 0);
                xyz[0] = m[12];
                xyz[1] = -m[13];
                xyz[2] = m[14];
            }

            return true;
        }

        return false;
    }

    //============================================================================
    // 모션 블렌드를 걸어준다.
    //============================================================================
    public void SetMotionBlend(int blend_total_frame) {
        // A zero or negative length cancels any blend in progress.
        if(blend_total_frame <= 0) {
            mMotionBlendFrame = 0;
            mMotionBlendTotalFrame = 0;
            mMotionBlendWeight = 0f;

        } else {
            // The current bone matrices are copied as the starting pose. Step then fades the
            // weight from 1 to 0 over blend_total_frame steps.
            for(int i=0;i<mMotionBlendMatrix.length;i++) mMotionBlendMatrix[i] = mWorldBoneMatrix[i];
            mMotionBlendFrame = 0;
            mMotionBlendTotalFrame = blend_total_frame;
            mMotionBlendWeight = 1f;
        }
    }

    //============================================================================
    // 바운딩 스피어의 스케일을 지정한다
    //============================================================================
    public void SetBoundingSphereScale(float s) {
        mBoundingSphereScale = s;
    }

    //============================================================================
    // 알파블렌딩된 오브젝트의 컬링문제를 위한 Z 소팅
    //============================================================================
    public void MeshListSort(float cx, float cz) {
    	// Each mesh's distance from (cx, cz) is measured in the XZ plane. The indices are sorted
    	// by that distance, and the mesh list is rebuilt in sorted order.
    	int i;
        for(i=0;i<mGl3dMeshList.length;i++) {
            data[i] = WipiTools.GetLen(cx, cz, mGl3dMeshList[i].mPosition.x, mGl3dMeshList[i].mPosition.z);
            idx[i] = i;
            meshlist[i] = mGl3dMeshList[i];
        }

        WipiTools.QuickSort(data, idx, 0, mGl3dMeshList.length-1, false);

        for(i=0;i<mGl3dMeshList.length;i++) {
            mGl3dMeshList[i] = meshlist[idx[i]];
            // Clearing the static slot leaves the shared buffer without references to this
            // object's meshes.
            meshlist[idx[i]] = null;
        }
    }

    //============================================================================
    // 광선과 부딪힌 오브젝트와 바운딩 박스와 부딪힌 영역을 리턴한다
    //============================================================================
    public Gl3dMesh IntersectRay(Ray ray, float []p_padding) {
        // The ray is tested against this object's world matrices, so the hit uses the transforms
        // from the last Draw.
        return mGl3dModel.IntersectRay(ray, p_padding, mWorldMatrix);
    }
}

/*
 * Keeps a rigged 3D character (a base figure whose mesh slots are swapped per costume, or a pet
 * model) inside a screen rectangle and draws it there with a ground shadow, spinning buff rings
 * and an optional racket bound to the right-hand bone. Set drives setup in a fixed order:
 * RefreshModel builds a fresh model and racket, SetCostume swaps meshes and textures, and
 * SetMotion(10) picks the starting animation. Step advances the model's animation and falls back
 * to motion 10 once another motion finishes. Draw turns the rectangle into a shadow size, a buff
 * size and a model scale. Step and Draw are synchronized on the instance.
 */
package com.solmerex.smashpangpang2.game;

import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWH;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;
import com.solmerex.gl2d.Gl3dMesh;
import com.solmerex.gl2d.Gl3dObject;
import com.solmerex.gl2d.Gl3dShader;
import com.solmerex.smashpangpang2.globaldata.Global3dModel;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;

import define.CharacterModelDefine;

/**
 * The racket object is separate from the body model and follows it through a link to the "Bip01 R
 * Hand" bone, so every skeleton change must be followed by a link refresh.
 */
public class CharacterModel extends BaseObject implements CharacterModelDefine {
	
	/**
	 * Read by RefreshModel and SetCostume, so it must be assigned before Set runs; both
	 * constructors do this.
	 */
	private boolean mUseRacket;
	
	/**
	 * The main skinned model; a non-null value is needed by RefreshModel, and the other methods
	 * skip their model work once Release has cleared it.
	 */
	private Gl3dObject m3dObject;
	private Gl3dObject m3dObject_Costume_Head;
	private Gl3dObject m3dObject_Costume_Racket;
	
	/**
	 * Local tick counter, incremented once per Step, that only sets the spin angle of the buff
	 * rings; it is not the model's animation frame.
	 */
	private int mFrame;
	
	private float mScale;
	private float mAngle;
	private float mZ;
	
	private float mShadowScale;	
	private float mShadowAlpha;
	
	/**
	 * Motion code last passed to SetMotion; 10 is the looping idle that Step returns to.
	 */
	private int mMotion;
	
	/**
	 * -1 means no buff; only 6 to 9 draw anything in DrawBuff.
	 */
	private int mBuffIdx;	
	private float mBuffScale;
	private float mBuffAlpha;
	
	/**
	 * -1 selects the base character built from CharaBase, any other value indexes
	 * Global3dModel.Pet and GlobalImage.Pet.
	 */
	private int mPetIdx;
	/**
	 * Last id applied per slot: 0 is the base mesh and n uses costume entry n - 1, so head id 2
	 * reads Costume[1].
	 */
	private int mCostume_Head;
	private int mCostume_Body;
	private int mCostume_Racket;
	private int mCostume_Hand;
	private int mCostume_Foot;
	
	/**
	 * Resets scale, shadow and buff state on every call, so values set earlier through the setters
	 * are lost when a character is rebuilt.
	 */
	public void Set(int petIdx, int headId, int bodyId, int racketId, int handId, int footId)
	{
		mPetIdx = petIdx;
		
		// Both attachments are released and cleared here, and RefreshModel then releases the new
		// body again, so the object created just below only exists to give RefreshModel something
		// to release.
		if( m3dObject != null )
			m3dObject.Release();		
		if( m3dObject_Costume_Head != null )
		{
			m3dObject_Costume_Head.Release();
			m3dObject_Costume_Head = null;
		}
		if( m3dObject_Costume_Racket != null )
		{
			m3dObject_Costume_Racket.Release();
			m3dObject_Costume_Racket = null;
		}	
		
		m3dObject = new Gl3dObject();		

		mScale = 1.0f;
		mShadowScale = 1.0f;
		mShadowAlpha = 0.5f;		
		
		mBuffIdx = -1;
		mBuffScale = 1.0f;
		mBuffAlpha = 1.0f;
			
		///////////////////////////////////////////////////////////////////////		
		RefreshModel();
		
		///////////////////////////////////////////////////////////////////////
		SetCostume(headId, bodyId, racketId, handId, footId);	

		///////////////////////////////////////////////////////////////////////
		SetMotion(10);
	}
	
	
	/**
	 * Pets return at once, so costumes only apply to the base character. A negative id leaves that
	 * slot as it is; 0 puts back the base mesh and texture; a positive id n loads slot data from
	 * costume n - 1.
	 */
	public void SetCostume(int headId, int bodyId, int racketId, int handId, int footId)
	{
		if( mPetIdx != -1 )
			return;

		int costumeId = -1;

		if( headId >= 0 )
		{			
			mCostume_Head = headId;
			
			if( headId > 0 )
			{				
				costumeId = mCostume_Head - 1;
				
				// Looks up the plain mesh name first and the "_lod" name second, then stores the
				// found mesh under both names so either one resolves to the costume mesh.
				Gl3dMesh Mesh = Global3dModel.Costume[costumeId][0].GetMeshOriginal("hair");
				if( Mesh == null )
					Mesh = Global3dModel.Costume[costumeId][0].GetMeshOriginal("hair_lod");
				if( Mesh != null )
				{
					// Costume textures are picked by column: 0 body, 1 head, 2 shoes, 3 hands, 4
					// hair, 5 racket; the base textures in GlobalImage.CharaBase use the same
					// columns for body, shoes, hands, hair and racket.
					Mesh.SetTexture(GlobalImage.Costume[costumeId][4], null);
					m3dObject.SetMesh("hair_lod", Mesh);
					m3dObject.SetMesh("hair", Mesh);
				}				

				Mesh = Global3dModel.Costume[costumeId][0].GetMeshOriginal("head");
				if( Mesh == null )
					Mesh = Global3dModel.Costume[costumeId][0].GetMeshOriginal("head_lod");
				if( Mesh != null )
				{
					Mesh.SetTexture(GlobalImage.Costume[costumeId][1], null);
					m3dObject.SetMesh("head_lod", Mesh);
					m3dObject.SetMesh("head", Mesh);
				}
			}
			else
			{
				Gl3dMesh Mesh = Global3dModel.CharaBase[0].GetMeshOriginal("hair");
				if( Mesh == null )
					Mesh = Global3dModel.CharaBase[0].GetMeshOriginal("hair_lod");
				if( Mesh != null )
				{
					Mesh.SetTexture(GlobalImage.CharaBase[4], null);
					m3dObject.SetMesh("hair_lod", Mesh);
					m3dObject.SetMesh("hair", Mesh);
				}
			}
		}
		
		if( bodyId >= 0 )
		{			
			mCostume_Body = bodyId;
			
			if( bodyId > 0 )
			{				
				costumeId = mCostume_Body - 1;

				Gl3dMesh Mesh = Global3dModel.Costume[costumeId][0].GetMeshOriginal("body");
				if( Mesh == null )
					Mesh = Global3dModel.Costume[costumeId][0].GetMeshOriginal("body_lod");
				if( Mesh != null )
				{
					Mesh.SetTexture(GlobalImage.Costume[costumeId][0], null);
					m3dObject.SetMesh("body_lod", Mesh);
					m3dObject.SetMesh("body", Mesh);
				}
			}
			else
			{			
				Gl3dMesh Mesh = Global3dModel.CharaBase[0].GetMeshOriginal("body");
				if( Mesh == null )
					Mesh = Global3dModel.CharaBase[0].GetMeshOriginal("body_lod");
				if( Mesh != null )
				{
					Mesh.SetTexture(GlobalImage.CharaBase[0], null);
					m3dObject.SetMesh("body_lod", Mesh);
					m3dObject.SetMesh("body", Mesh);
				}
			}
		}
		
		// Runs only when this model carries a racket; any old racket is released before the new
		// one is built and linked to the hand bone.
		if( mUseRacket && racketId >= 0 )
		{
			mCostume_Racket = racketId;
			
			if( m3dObject_Costume_Racket != null )
			{
				m3dObject_Costume_Racket.Release();
				m3dObject_Costume_Racket = null;
			}		
			
			if( racketId > 0 )
			{
				costumeId = mCostume_Racket - 1;
				
				m3dObject_Costume_Racket = new Gl3dObject(Global3dModel.Costume[costumeId][1], null, null);

				m3dObject_Costume_Racket.SetTexture("racket", GlobalImage.Costume[costumeId][5], null);	
				m3dObject_Costume_Racket.SetTexture("raket", GlobalImage.Costume[costumeId][5], null);
				m3dObject_Costume_Racket.SetLink(m3dObject, "Bip01 R Hand");

				// costumeId 3 comes from racketId 4; that racket's mesh is drawn two-sided.
				if( costumeId == 3 )
				{
					m3dObject_Costume_Racket.GetMesh("racket", false).SetTwoSided(true);
				}
			}
			else
			{			
				// The base racket texture is set under several mesh names so it is found whichever
				// name the base racket model uses.
				m3dObject_Costume_Racket = new Gl3dObject(Global3dModel.CharaBase[11], null, null);

				m3dObject_Costume_Racket.SetTexture("Cylinder02", GlobalImage.CharaBase[5], null);
				m3dObject_Costume_Racket.SetTexture("dog_raket", GlobalImage.CharaBase[5], null);	
				m3dObject_Costume_Racket.SetTexture("raket", GlobalImage.CharaBase[5], null);
				m3dObject_Costume_Racket.SetTexture("penguin_raket", GlobalImage.CharaBase[5], null);
				m3dObject_Costume_Racket.SetTexture("rabbit_raket", GlobalImage.CharaBase[5], null);
				m3dObject_Costume_Racket.SetTexture("sheep_raket", GlobalImage.CharaBase[5], null);
				m3dObject_Costume_Racket.SetLink(m3dObject, "Bip01 R Hand");
			}
		}
		
		if( handId >= 0 )
		{			
			mCostume_Hand = handId;
			
			if( handId > 0 )
			{				
				costumeId = mCostume_Hand - 1;
				
				Gl3dMesh Mesh = Global3dModel.Costume[costumeId][0].GetMeshOriginal("hands");
				if( Mesh == null )
					Mesh = Global3dModel.Costume[costumeId][0].GetMeshOriginal("hands_lod");
				if( Mesh != null )
				{
					Mesh.SetTexture(GlobalImage.Costume[costumeId][3], null);
					m3dObject.SetMesh("hands_lod", Mesh);
					m3dObject.SetMesh("hands", Mesh);
				}
			}
			else
			{			
				Gl3dMesh Mesh = Global3dModel.CharaBase[0].GetMeshOriginal("hands");
				if( Mesh == null )
					Mesh = Global3dModel.CharaBase[0].GetMeshOriginal("hands_lod");
				if( Mesh != null )
				{
					Mesh.SetTexture(GlobalImage.CharaBase[3], null);
					m3dObject.SetMesh("hands_lod", Mesh);
					m3dObject.SetMesh("hands", Mesh);
				}
			}
		}
		
		if( footId >= 0 )
		{			
			mCostume_Foot = footId;
			
			if( footId > 0 )
			{				
				costumeId = mCostume_Foot - 1;				
				
				// Shoes try three mesh names, "shoes", "shoes_lod" and "shose", and the found mesh
				// is set under all three.
				Gl3dMesh Mesh = Global3dModel.Costume[costumeId][0].GetMeshOriginal("shoes");
				if( Mesh == null )
				{
					Mesh = Global3dModel.Costume[costumeId][0].GetMeshOriginal("shoes_lod");
					if( Mesh == null )
					{
						Mesh = Global3dModel.Costume[costumeId][0].GetMeshOriginal("shose");
					}
				}
				if( Mesh != null )
				{
					Mesh.SetTexture(GlobalImage.Costume[costumeId][2], null);
					m3dObject.SetMesh("shoes_lod", Mesh);
					m3dObject.SetMesh("shoes", Mesh);
					m3dObject.SetMesh("shose", Mesh);
				}
			}
			else
			{			
				Gl3dMesh Mesh = Global3dModel.CharaBase[0].GetMeshOriginal("shoes");
				if( Mesh == null )
				{
					Mesh = Global3dModel.CharaBase[0].GetMeshOriginal("shoes_lod");
					if( Mesh == null )
					{
						Mesh = Global3dModel.CharaBase[0].GetMeshOriginal("shose");
					}
				}
				if( Mesh != null )
				{
					Mesh.SetTexture(GlobalImage.CharaBase[2], null);
					m3dObject.SetMesh("shoes_lod", Mesh);
					m3dObject.SetMesh("shoes", Mesh);
					m3dObject.SetMesh("shose", Mesh);
				}
			}
		}
	}
	
	/**
	 * Rebuilds the body from scratch, dropping all earlier mesh swaps and the racket. It assumes
	 * m3dObject is non-null, as Set guarantees by creating one first.
	 */
	public void RefreshModel()
	{
		m3dObject.Release();
		m3dObject = new Gl3dObject();				
		
		if( m3dObject_Costume_Racket != null )		
		{
			m3dObject_Costume_Racket.Release();
			m3dObject_Costume_Racket = null;
		}		
		
		if( mPetIdx != -1 )
		{
			// A pet's model set keeps its mesh at column 0, its animations at columns 1 to 5 and
			// its racket model at column 6.
			m3dObject.SetModel(Global3dModel.Pet[mPetIdx][0]);
			m3dObject.SetTexture(GlobalImage.Pet[mPetIdx], null);	
			
			if( mUseRacket && m3dObject_Costume_Racket == null )
			{
				m3dObject_Costume_Racket = new Gl3dObject(Global3dModel.Pet[mPetIdx][6], null, null);

				m3dObject_Costume_Racket.SetTexture("Cylinder02", GlobalImage.CharaBase[5], null);
				m3dObject_Costume_Racket.SetTexture("dog_raket", GlobalImage.CharaBase[5], null);	
				m3dObject_Costume_Racket.SetTexture("raket", GlobalImage.CharaBase[5], null);
				m3dObject_Costume_Racket.SetTexture("penguin_raket", GlobalImage.CharaBase[5], null);
				m3dObject_Costume_Racket.SetTexture("rabbit_raket", GlobalImage.CharaBase[5], null);
				m3dObject_Costume_Racket.SetTexture("sheep_raket", GlobalImage.CharaBase[5], null);
				m3dObject_Costume_Racket.SetLink(m3dObject, "Bip01 R Hand");
			}
		}
		else	
		{
			// Restores the shared base model's mesh list before it is assigned, so the new body
			// starts from the base meshes.
			Global3dModel.CharaBase[0].RestoreMeshList();
			
			m3dObject.SetModel(Global3dModel.CharaBase[0]);
			m3dObject.SetTexture(GlobalImage.CharaBase, null);			
			
			if( mUseRacket && m3dObject_Costume_Racket == null )
			{
				m3dObject_Costume_Racket = new Gl3dObject(Global3dModel.CharaBase[11], null, null);

				m3dObject_Costume_Racket.SetTexture("Cylinder02", GlobalImage.CharaBase[5], null);
				m3dObject_Costume_Racket.SetTexture("racket", GlobalImage.CharaBase[5], null);	
				m3dObject_Costume_Racket.SetTexture("raket", GlobalImage.CharaBase[5], null);
				m3dObject_Costume_Racket.SetLink(m3dObject, "Bip01 R Hand");
			}	
		}
	}	
	
	/**
	 * Rebinds linked attachments to the current skeleton; SetMotion calls it after every
	 * SetSubBone so the racket keeps following the hand.
	 */
	public void RefreshCostumeLink()
	{
		if( m3dObject_Costume_Head != null )		
			m3dObject_Costume_Head.RefreshLink();		
		if( m3dObject_Costume_Racket != null )		
			m3dObject_Costume_Racket.RefreshLink();
	}	
	
	public int GetMotion()
	{
		return mMotion;
	}
	
	/**
	 * Restarts the animation as a loop from frame 0, then picks the animation set through
	 * SetSubBone. For example, a pet with motion 3 uses Pet[mPetIdx][4], while the base character
	 * uses CharaBase[4].
	 */
	public void SetMotion(int motion)
	{		
		mMotion = motion;
		
		if( m3dObject != null )
		{		
			m3dObject.SetAnimationType_Repeat(-1);
			m3dObject.SetFrame(0, -1);
			
			if( mPetIdx != -1 )
			{				
				switch( motion )
				{
				case 10: m3dObject.SetSubBone(Global3dModel.Pet[mPetIdx][1]); RefreshCostumeLink();  break;
				case 6: m3dObject.SetSubBone(Global3dModel.Pet[mPetIdx][2]); RefreshCostumeLink();  break;
				case 0: m3dObject.SetSubBone(Global3dModel.Pet[mPetIdx][3]); RefreshCostumeLink();  break;
				case 3: m3dObject.SetSubBone(Global3dModel.Pet[mPetIdx][4]); RefreshCostumeLink();  break;
				case 7: m3dObject.SetSubBone(Global3dModel.Pet[mPetIdx][5]); RefreshCostumeLink(); break;
				// Motions 18 to 21 use CharaBase[12] to CharaBase[15] for pets and base characters
				// alike and switch the animation from repeat to stop.
				case 18:
					m3dObject.SetSubBone(Global3dModel.CharaBase[12]);
					RefreshCostumeLink();
					m3dObject.SetAnimationType_Stop();
					break;
				case 19:
					m3dObject.SetSubBone(Global3dModel.CharaBase[13]);
					RefreshCostumeLink();
					m3dObject.SetAnimationType_Stop();
					break;
				case 20:
					m3dObject.SetSubBone(Global3dModel.CharaBase[14]);
					RefreshCostumeLink();
					m3dObject.SetAnimationType_Stop();
					break;
				case 21:
					m3dObject.SetSubBone(Global3dModel.CharaBase[15]);
					RefreshCostumeLink();
					m3dObject.SetAnimationType_Stop();
					break;
				// Pets have no entries for motions 1 and 2, so those codes, like any other
				// unlisted code, fall back to CharaBase[1].
				default: m3dObject.SetSubBone(Global3dModel.CharaBase[1]); RefreshCostumeLink(); break;
				}				
			}
			else
			{				
				switch( motion )
				{
				case 10: m3dObject.SetSubBone(Global3dModel.CharaBase[1]); RefreshCostumeLink();  break;
				case 6: m3dObject.SetSubBone(Global3dModel.CharaBase[2]); RefreshCostumeLink();  break;
				case 0: m3dObject.SetSubBone(Global3dModel.CharaBase[3]); RefreshCostumeLink();  break;
				case 3: m3dObject.SetSubBone(Global3dModel.CharaBase[4]); RefreshCostumeLink();  break;
				case 7: m3dObject.SetSubBone(Global3dModel.CharaBase[5]); RefreshCostumeLink(); break;
				case 1:	m3dObject.SetSubBone(Global3dModel.CharaBase[6]); RefreshCostumeLink(); break;
				case 2:	m3dObject.SetSubBone(Global3dModel.CharaBase[7]); RefreshCostumeLink(); break;
				case 18:
					m3dObject.SetSubBone(Global3dModel.CharaBase[12]);
					RefreshCostumeLink();
					m3dObject.SetAnimationType_Stop();
					break;
				case 19:
					m3dObject.SetSubBone(Global3dModel.CharaBase[13]);
					RefreshCostumeLink();
					m3dObject.SetAnimationType_Stop();
					break;
				case 20:
					m3dObject.SetSubBone(Global3dModel.CharaBase[14]);
					RefreshCostumeLink();
					m3dObject.SetAnimationType_Stop();
					break;
				case 21:
					m3dObject.SetSubBone(Global3dModel.CharaBase[15]);
					RefreshCostumeLink();
					m3dObject.SetAnimationType_Stop();
					break;
				default: m3dObject.SetSubBone(Global3dModel.CharaBase[1]); RefreshCostumeLink(); break;
				}				
			}
			
			// The blend is applied after the new sub-bone so the change of motion is blended on
			// the body and on any attachment.
			m3dObject.SetMotionBlend(5);	
			
			if( m3dObject_Costume_Head != null )		
				m3dObject_Costume_Head.SetMotionBlend(5);		
			if( m3dObject_Costume_Racket != null )		
				m3dObject_Costume_Racket.SetMotionBlend(5);
		}
	}
	
	public void SetScale(float scale)
	{
		mScale = scale;
	}
	
	public void SetAngle(float angle)
	{
		mAngle = angle;
	}
	
	public float GetAngle()
	{
		return mAngle;
	}
	
	public void SetZ(float z)
	{
		mZ = z;
	}
	
	public float GetZ()
	{
		return mZ;
	}	
	
	public void SetShadowScale(float shadowScale)
	{
		mShadowScale = shadowScale;
	}
	
	public void SetShadowAlpha(float shadowAlpha)
	{
		mShadowAlpha = shadowAlpha;
	}
	
	public void SetBuff(int buffIdx)
	{
		mBuffIdx = buffIdx;
	}
	
	public void ResetBuff()
	{
		mBuffIdx = -1;
	}	
	
	public void SetBuffScale(float buffScale)
	{
		mBuffScale = buffScale;
	}
	
	public void SetBuffAlpha(float buffAlpha)
	{
		mBuffAlpha = buffAlpha;
	}	
	
	/**
	 * Builds a base character that always carries a racket and applies the given costume ids,
	 * where a negative id keeps a slot's default.
	 */
	public CharacterModel(int headId, int bodyId, int racketId, int handId, int footId, int x, int y, int w, int h)
	{
		super(x, y, w, h);	
		
		mUseRacket = true;
		
		Set(-1, headId, bodyId, racketId, handId, footId);
	}
	
	/**
	 * Builds a pet (or, with petIdx -1, the bare base character) with costume ids of -1, so no
	 * costume is applied.
	 */
	public CharacterModel(int petIdx, boolean useRacket, int x, int y, int w, int h)
	{
		super(x, y, w, h);
		
		mUseRacket = useRacket;
		
		Set(petIdx, -1, -1, -1, -1, -1);
	}
	
	/**
	 * Releases every owned 3D object and clears its field before the base release.
	 */
	@Override
	public void Release()
	{
		if( m3dObject != null )
		{
			m3dObject.Release();	
			m3dObject = null;
		}
		if( m3dObject_Costume_Head != null )
		{
			m3dObject_Costume_Head.Release();
			m3dObject_Costume_Head = null;
		}
		if( m3dObject_Costume_Racket != null )
		{
			m3dObject_Costume_Racket.Release();
			m3dObject_Costume_Racket = null;
		}		
		
		super.Release();		
	}
	
	/**
	 * Advances this object's tick counter, the model and any attachments, then returns the result
	 * of the base Step.
	 */
	@Override
	public synchronized int Step()
	{
		int nResult = 0;
		
		mFrame++;
		
		if( m3dObject != null )
		{		
			m3dObject.Step();			
			// The check uses the model's own animation frame. When it reaches the last frame of
			// any motion other than 6 or 10, including the stopped ones 18 to 21, the motion is
			// reset to 10.
			if (m3dObject.mFrame >= m3dObject.GetTotalAnimationFrame()-1)
			{
				// Return to idle once a one-shot motion has finished
				if (mMotion != 6 && mMotion != 10)
				{
					SetMotion(10);
				}
			}
		}		
		
		if( m3dObject_Costume_Head != null )		
			m3dObject_Costume_Head.Step();		
		if( m3dObject_Costume_Racket != null )		
			m3dObject_Costume_Racket.Step();	
			
		nResult = super.Step();		
		
		return nResult;
	}	
	
	@Override
	public synchronized void Draw(Gl2dDraw draw)
	{
		XYWH rRect;
		
		rRect = GetScreenXYWH();		
		
		if( m3dObject != null )
		{
			draw.EnableDepthTest(true);	
			
			// The anchor is the rectangle's horizontal centre, 98% of the way down from its top.
			float X = rRect.X + rRect.HalfW;
			float Y = rRect.Y + rRect.H * 0.98f;
			
			// The size factor is the smaller side of the rectangle times mScale; a 90x120
			// rectangle at scale 1 gives 90.
			float sFactor = rRect.W < rRect.H ? rRect.W : rRect.H;

			sFactor = sFactor * mScale;		
			
			float shadowW = mShadowScale * sFactor;	
			
			// Depth writes are off while the flat shadow is drawn, so the shadow does not hide the
			// model drawn later at nearby depth.
			draw.SetDepthMask(false);			
			draw.SetColor(0x000000);	
			draw.SetAlpha((int)(mShadowAlpha * 255.0f));			
			// The shadow fills the box of half-width shadowW / 3 and half-height shadowW / 10,
			// lowered by one pixel at depth mZ + 1; with shadowW 90 that is 30 by 9 around the
			// anchor.
			draw.FillArc(X - shadowW / 3.0f, Y - shadowW / 10.0f + 1.0f, mZ + 1.0f, X + shadowW / 3.0f, Y - shadowW / 10.0f + 1.0f, mZ + 1.0f, X - shadowW / 3.0f, shadowW / 10.0f + Y + 1.0f, mZ + 1.0f, X + shadowW / 3.0f, shadowW / 10.0f + Y + 1.0f, mZ + 1.0f);
			draw.ResetAlpha();
			draw.SetDepthMask(true);
			
			DrawBuff(draw, X, Y, sFactor);
			
			// Dividing by 45 gives the model scale, so a size factor of 90 draws the model at
			// scale 2.
			sFactor = sFactor / 45.0f;
			
			m3dObject.SetScale(sFactor, sFactor, sFactor);
			// The 180 degree offset is added so that mAngle 0 turns the model round from its
			// stored facing.
			m3dObject.SetRotateY(mAngle + 180.0f);
			
			m3dObject.SetMeshRotate("Bip01 Head", 0.0f, 0.0f, 0.0f, 0);
			
			// Draw
			if (draw.mColorMultiply == 0xffffff &&
				draw.mAlpha == 255 &&
				draw.mMaxAlpha == 255)
				draw.SetShader(Shader.mProgram_Image_Skinning_Simple, null);
			else
				draw.SetShader(Gl3dShader.mProgram_Image_Skinning, null);
			
			// The screen Y grows downward, so it is flipped against draw.mHeightBase to get the
			// model's upward position.
			m3dObject.SetPosition(X, draw.mHeightBase - Y, mZ);
			
			m3dObject.Draw(draw);			
			
			draw.ResetShader();
			
			// The racket is drawn after the shader is reset, so it does not use the skinning
			// shader picked for the body.
			if( m3dObject_Costume_Racket != null )
				m3dObject_Costume_Racket.Draw(draw);	
			
			draw.EnableDepthTest(false);
		}
		
		super.Draw(draw);		
	}	
	
	/**
	 * Draws three ring images centred on the anchor at depth mZ for buffs 6 to 9; any other index
	 * draws nothing.
	 */
	public void DrawBuff(Gl2dDraw draw, float X, float Y, float scaleValue)
	{
		Gl2dImage effect_0, effect_1, effect_2;
		
		float W0, H0, W1, H1, W2, H2;
		
		switch( mBuffIdx )
		{
		// Buff n uses effect row n + 1, with column 1 for the inner ring, 2 for the middle and 0
		// for the outer.
		case 6:
		case 7:
		case 8:
		case 9:
			
			// Half-sizes are 35, 45 and 60 scaled by scaleValue * mBuffScale / 80; for scaleValue
			// 90 and buff scale 1 that gives 39.375, 50.625 and 67.5.
			W0 = 35.0f * scaleValue * mBuffScale / 80.0f;
			H0 = 35.0f * scaleValue * mBuffScale / 80.0f;	
			
			W1 = 45.0f * scaleValue * mBuffScale / 80.0f;		
			H1 = 45.0f * scaleValue * mBuffScale / 80.0f;
			
			W2 = 60.0f * scaleValue * mBuffScale / 80.0f;
			H2 = 60.0f * scaleValue * mBuffScale / 80.0f;			
			
			effect_0 = null;
			effect_1 = null;
			effect_2 = null;
			switch( mBuffIdx )
			{
			case 6:
				effect_0 = GlobalImage.Effect[7][1];				
				effect_1 = GlobalImage.Effect[7][2];				
				effect_2 = GlobalImage.Effect[7][0];
				break;
			case 7:
				effect_0 = GlobalImage.Effect[8][1];				
				effect_1 = GlobalImage.Effect[8][2];				
				effect_2 = GlobalImage.Effect[8][0];
				break;
			case 8:
				effect_0 = GlobalImage.Effect[9][1];				
				effect_1 = GlobalImage.Effect[9][2];				
				effect_2 = GlobalImage.Effect[9][0];
				break;
			case 9:
				effect_0 = GlobalImage.Effect[10][1];				
				effect_1 = GlobalImage.Effect[10][2];				
				effect_2 = GlobalImage.Effect[10][0];
				break;
			}
			
			effect_0.Load();
			effect_1.Load();
			effect_2.Load();
			
			// Each quad lies flat with Y 0 and spans the X and Z axes, so the tilt below makes it
			// look like a ring on the floor.
			effect_0.SetPos(-W0, 0.0f, -H0, W0, 0.0f, -H0, -W0, 0.0f, H0, W0, 0.0f, H0);
			effect_1.SetPos(-W1, 0.0f, -H1, W1, 0.0f, -H1, -W1, 0.0f, H1, W1, 0.0f, H1);
			effect_2.SetPos(-W2, 0.0f, -H2, W2, 0.0f, -H2, -W2, 0.0f, H2, W2, 0.0f, H2);
			
			effect_0.SetZ(mZ);
			effect_1.SetZ(mZ);
			effect_2.SetZ(mZ);			
			
			effect_0.SetHotspot(0.0f, 0.0f, 0.0f);
			effect_1.SetHotspot(0.0f, 0.0f, 0.0f);
			effect_2.SetHotspot(0.0f, 0.0f, 0.0f);
			
			draw.SetDepthMask(false);
			
			// The rings are tilted 15 degrees, then spun by the tick counter: inner +5, middle -5
			// and outer -20 degrees per tick; both rotations are reset afterwards.
			draw.SetRotateX(15.0f);
			draw.SetRotateY(5 * mFrame);
			draw.DrawImage(effect_0, X, Y, 0);
			draw.SetRotateY(-5 * mFrame);
			draw.DrawImage(effect_1, X, Y, 0);
			draw.SetRotateY(-20 * mFrame);
			draw.DrawImage(effect_2, X, Y, 0);
			draw.ResetRotateY();
			draw.ResetRotateX();
			
			draw.SetDepthMask(true);
			break;
		}
	}
}

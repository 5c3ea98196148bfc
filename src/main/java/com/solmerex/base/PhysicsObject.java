/*
 * Models a box- or cylinder-shaped body that carries a per-frame force, a one-shot force, spin,
 * gravity and friction, and moves toward its goal in small sub-steps. Step runs once per frame to
 * turn spin into force, apply air drag and add gravity. ReadyToMove then turns the force into a
 * planned move split into mMoveFrameTotal sub-steps, and MoveProcess walks those sub-steps from
 * mStartPosition while remembering the previous position. CheckCollision needs those three fields
 * set: on a hit it rewinds to mPrevPosition and re-plans the rest of mMove according to
 * mHitReaction. It snapshots the object into mBackup first, so a rejected or probe-only hit can be
 * undone. Subclasses react through the empty on* hooks at the end.
 */
package com.solmerex.base;

import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.wipi.WipiTools;

public class PhysicsObject
{
	/**
	 * Shared id counter. Every New call takes the next value, including the call that builds the
	 * backup. So the first object built with a full constructor gets id 1 and its backup gets id
	 * 2.
	 */
	static private int SYSTEMID = 1;

	public int mSystemId;

	/**
	 * Centre of the body. Every edge getter and overlap test reaches out half of mScale on each
	 * side of this point.
	 */
	public XYZ mPosition;
	/**
	 * Full extent on each axis, not half. For example, a scale of 10 at position 5 spans 0 to 10
	 * on that axis.
	 */
	public XYZ mScale;
	/**
	 * Total displacement planned by ReadyToMove. MoveProcess spreads it over mMoveFrameTotal
	 * sub-steps, always measured from mStartPosition.
	 */
	public XYZ mMove;
	/**
	 * Number of sub-steps already taken, from 0 up to mMoveFrameTotal. Collision replanning uses
	 * mMoveFrame - 1 to find how much of mMove is still left.
	 */
	public int mMoveFrame;
	public int mMoveFrameTotal;
	/**
	 * Anchor of the current planned move. MoveProcess interpolates from here instead of adding
	 * increments.
	 */
	public XYZ mStartPosition;
	/**
	 * Position before the latest sub-step. CheckCollision rewinds to it, and the box test compares
	 * it with mPosition to see which axis moved most.
	 */
	public XYZ mPrevPosition;

	/**
	 * Velocity that persists between frames. Step shrinks it by air friction, zeroes tiny
	 * components and adds gravity to y. ReadyToMove turns it into the next move.
	 */
	public XYZ mForce;
	/**
	 * Extra velocity used by a single ReadyToMove() call, which then clears it.
	 */
	public XYZ mForceInstant;
	/**
	 * Spin is not a rotation here. SpinEnergyConvert bleeds a share of it into force, with x
	 * feeding force x and y feeding force z.
	 */
	public XY mSpin;
	/**
	 * Landing point recorded by SetForceToTarget_ForceY. Nothing in this class steers toward it
	 * afterwards.
	 */
	public XYZ mTarget;

	/**
	 * Frame counter of a predicted flight. Step advances it by one per call and caps it at
	 * mMoveToTargetTotalFrame, the predicted flight length.
	 */
	public float mMoveToTargetFrame;
	public float mMoveToTargetTotalFrame;

	/**
	 * Added to mForce.y on every Step. Because GetPos_Top is y minus half the height, a positive
	 * value pulls toward larger y, that is downward.
	 */
	public float mGravity;
	/**
	 * Friction per axis. On a collision each one is averaged with the other object's value, and
	 * the force is scaled by 1 minus that average.
	 */
	public float mFrictionX;
	public float mFrictionY;
	public float mFrictionZ;
	/**
	 * Fraction of mForce removed each Step. For example, 0.1 turns a force of 10 into 9.
	 */
	public float mAirFriction;
	public int mCollisionType;
	/**
	 * Sub-steps per unit of distance moved. The setter clamps it to 0..1, and Clear resets it to
	 * 0.1.
	 */
	public float mCollisionPrecision;
	public int mHitReaction;
	public int mCheckDraw;
	public float mDepth;
	/**
	 * Frames left before Step calls Release. 0 means no countdown is running.
	 */
	public int mDeleteCountdown;
	/**
	 * CheckCollision reads this after each callback, because a hook may release either object
	 * partway through collision handling.
	 */
	public boolean mIsReleased;
	public boolean mVisible;
	/**
	 * Pause(int) stores a frame count, Pause() stores -1 and Resume stores 0. Nothing in this
	 * class reads the value.
	 */
	public int mPauseFrame;
	public boolean mIsLight;
	public boolean mIsMainLight;
	/**
	 * Three-element RGB arrays filled by SetLight and copied element by element in Set.
	 */
	public float[] mLightColor_Diff;
	public float[] mLightColor_Spec;
	public float[] mLightColor_Ambi;
	public float mLightIntensity;
	public int mCollisionShape;
	/**
	 * Set to true only for axes of an accepted collision. Clear does not reset them, so they stay
	 * set until other code clears them.
	 */
	public boolean mIsCollisionHitX;
	public boolean mIsCollisionHitY;
	public boolean mIsCollisionHitZ;
	/**
	 * An axis is left out of collision response only when both objects turn its flag off. One
	 * object alone cannot disable it.
	 */
	public boolean mCheckOverlapX;
	public boolean mCheckOverlapY;
	public boolean mCheckOverlapZ;

	/**
	 * Optional slanted edges on the x-z plane, stored relative to the owner's position with the
	 * line's y used as z. A line whose coordinates are all zero is treated as absent.
	 */
	private Line mLeftCutLine;
	private Line mRightCutLine;
	
	public int mType;
	public int mSystemType;
	
	/**
	 * Snapshot taken before a tentative collision response so that it can be undone. Only
	 * New(true) creates one; otherwise building a backup would build its own backup without end.
	 */
	protected PhysicsObject mBackup;

	public PhysicsWorld mPhysicsWorld;

	public PhysicsObject mPrevObject;
	public PhysicsObject mNextObject;

	/**
	 * Accumulates mPhysicsFrameSpeed on each IncreasePhysicsFrame call. mLastStepPhysicsFrame is
	 * not advanced in this class.
	 */
	public float mPhysicsFrame;
	public float mLastStepPhysicsFrame;

	public float mPhysicsFrameSpeed;	
	public float mPhysicsFrameTerm;
	

	// !CONST_START!
	public final static int COLLISIONTYPE_NONE = 0;
	/**
	 * CheckCollision ignores a mover of type NONE or TRIGGER, and skips obstacles of type NONE,
	 * TRIGGER or GHOST. A GHOST can therefore still collide while moving but never blocks others.
	 * CheckTrigger ignores all of these types.
	 */
	public final static int COLLISIONTYPE_PHYSICS = 1;
	public final static int COLLISIONTYPE_TRIGGER = 2;
	public final static int COLLISIONTYPE_GHOST = 3;

	/**
	 * Chooses how CheckCollision re-plans motion after a hit. NORMAL slides, STOP halts, BOUNCE
	 * reflects, and NONE keeps the remaining move only on the axes that were not hit.
	 */
	public final static int HITREACTION_NORMAL = 0;
	public final static int HITREACTION_STOP = 1;
	public final static int HITREACTION_BOUNCE = 2;
	public final static int HITREACTION_NONE = 3;
	
	/**
	 * Limits that SetDepth clamps to.
	 */
	public final static float MAXDEPTH = 10000.0f;
	public final static float MINDEPTH = -10000.0f;
	
	public final static int SYSTEMTYPE_CAMERA = 1;
	public final static int SYSTEMTYPE_LIGHT = 2;

	public final static float FRICTION_BOX = 0.3f;
	public final static float FRICTION_BALL = 0.05f;
	public final static float GRAVITY = 12.0f / 10.0f;
	/**
	 * The air value is used by Step and by the flight prediction; the land value is used after
	 * every collision response except STOP and NONE.
	 */
	public final static float SPINFRICTION_AIR = 0.1f;
	public final static float SPINFRICTION_LAND = 0.5f;

	/**
	 * CUSTOM hands the whole decision to onCollision. The cylinder test runs only when both
	 * objects are cylinders; every other pairing uses the box test.
	 */
	public final static int COLLISION_SHAPE_CUBE = 0;
	public final static int COLLISION_SHAPE_CYLINDER = 1;
	public final static int COLLISION_SHAPE_CUSTOM = 99;
	// !CONST_END!
	
	public PhysicsObject( int type, float p_x, float p_y, float p_z, float s_x, float s_y, float s_z )
	{
		// New must run before Clear, because Clear writes into the vectors that New allocates.
		// Initialize runs last so that mVisible ends up true even though Clear sets it false.
		New();
		
		Clear();

		mSystemType = -1;
		// Set after Clear, because Clear resets the type to -1.
		mType = type;
		
		mPosition.x = p_x;
		mPosition.y = p_y;
		mPosition.z = p_z;

		mScale.x = s_x;
		mScale.y = s_y;
		mScale.z = s_z;
		
		mCollisionShape = COLLISION_SHAPE_CUBE;
		
		Initialize();
	}
	/**
	 * The copy receives its own id, vectors and backup before the values are copied in. Initialize
	 * then overrides the copied visibility, release flag, overlap flags and frame counters.
	 */
	public PhysicsObject( PhysicsObject orig )
	{
		New();
		
		if( orig != null )
			Set( orig );
		else
			Clear();
		
		Initialize();
	}

	/**
	 * Builds a body without a backup and uses it as the snapshot slot of other objects.
	 */
	public PhysicsObject()
	{
		New( false );
		
		Clear();
		
		Initialize();
	}
	
	/**
	 * Resets run-time flags that Clear leaves untouched or sets differently. The object becomes
	 * visible, unpaused, not a light, with every overlap axis enabled and frame speed 1.
	 */
	private void Initialize()
	{
		mIsReleased = false;

		mVisible = true;
		mPauseFrame = 0;

		mIsLight = false;
		mIsMainLight = false;

		mCheckOverlapX = true;
		mCheckOverlapY = true;
		mCheckOverlapZ = true;

		mPhysicsFrame = 0;
		mLastStepPhysicsFrame = 0;

		mPhysicsFrameSpeed = 1.0f;
		mPhysicsFrameTerm = 0;		
	}

	/**
	 * Replaces every vector and the backup with fresh instances under a new id. References to the
	 * old vectors held elsewhere stop tracking this object.
	 */
	public void New()
	{
		New( true );
	}

	private void New( boolean backup )
	{
		mSystemId = SYSTEMID++;
		
		mPosition = new XYZ( 0.0f, 0.0f, 0.0f );
		mScale = new XYZ( 0.0f, 0.0f, 0.0f );
		mMove = new XYZ( 0.0f, 0.0f, 0.0f );
		mStartPosition = new XYZ( 0.0f, 0.0f, 0.0f );
		mPrevPosition = new XYZ( 0.0f, 0.0f, 0.0f );

		mForce = new XYZ( 0.0f, 0.0f, 0.0f );
		mForceInstant = new XYZ( 0.0f, 0.0f, 0.0f );
		mSpin = new XY( 0.0f, 0.0f );
		mTarget = new XYZ( 0.0f, 0.0f, 0.0f );

		mLightColor_Diff = new float[3];
		mLightColor_Spec = new float[3];
		mLightColor_Ambi = new float[3];

		mLeftCutLine = new Line( 0, 0, 0, 0 );
		mRightCutLine = new Line( 0, 0, 0, 0 );

		if( backup == true )
			mBackup = new PhysicsObject();
	}

	/**
	 * Copies values into this object's own vectors rather than sharing the source's instances;
	 * only mPhysicsWorld is shared. The id, mBackup, the list links and the physics-frame counters
	 * are not copied, so restoring from mBackup leaves them as they were.
	 */
	public void Set( PhysicsObject orig )
	{
		mPhysicsWorld = orig.mPhysicsWorld;
		mSystemType = orig.mSystemType;
		mType = orig.mType;

		if( mPosition != null )
			mPosition.Set( orig.mPosition );

		if( mScale != null )
			mScale.Set( orig.mScale );

		if( mMove != null )
			mMove.Set( orig.mMove );

		mMoveFrame = orig.mMoveFrame;
		mMoveFrameTotal = orig.mMoveFrameTotal;

		if( mStartPosition != null )
			mStartPosition.Set( orig.mStartPosition );

		if( mPrevPosition != null )
			mPrevPosition.Set( orig.mPrevPosition );

		if( mForce != null )
			mForce.Set( orig.mForce );

		if( mForceInstant != null )
			mForceInstant.Set( orig.mForceInstant );

		if( mSpin != null )
			mSpin.Set( orig.mSpin );

		if( mTarget != null )
			mTarget.Set( orig.mTarget );

		mMoveToTargetFrame = orig.mMoveToTargetFrame;
		mMoveToTargetTotalFrame = orig.mMoveToTargetTotalFrame;

		mGravity = orig.mGravity;
		mFrictionX = orig.mFrictionX;
		mFrictionY = orig.mFrictionY;
		mFrictionZ = orig.mFrictionZ;
		mAirFriction = orig.mAirFriction;
		mCollisionType = orig.mCollisionType;
		mCollisionPrecision = orig.mCollisionPrecision;
		mHitReaction = orig.mHitReaction;
		mCheckDraw = orig.mCheckDraw;

		mDepth = orig.mDepth;

		mDeleteCountdown = orig.mDeleteCountdown;
		mIsReleased = orig.mIsReleased;

		mVisible = orig.mVisible;
		mPauseFrame = orig.mPauseFrame;

		mIsLight = orig.mIsLight;
		mIsMainLight = orig.mIsMainLight;

		if( mLightColor_Diff != null )
			for( int i = 0; i < mLightColor_Diff.length; i++ )
				mLightColor_Diff[i] = orig.mLightColor_Diff[i];

		if( mLightColor_Spec != null )
			for( int i = 0; i < mLightColor_Spec.length; i++ )
				mLightColor_Spec[i] = orig.mLightColor_Spec[i];

		if( mLightColor_Ambi != null )
			for( int i = 0; i < mLightColor_Ambi.length; i++ )
				mLightColor_Ambi[i] = orig.mLightColor_Ambi[i];

		mLightIntensity = orig.mLightIntensity;

		mCollisionShape = orig.mCollisionShape;

		mIsCollisionHitX = orig.mIsCollisionHitX;
		mIsCollisionHitY = orig.mIsCollisionHitY;
		mIsCollisionHitZ = orig.mIsCollisionHitZ;

		mCheckOverlapX = orig.mCheckOverlapX;
		mCheckOverlapY = orig.mCheckOverlapY;
		mCheckOverlapZ = orig.mCheckOverlapZ;

		if( mLeftCutLine != null )
			mLeftCutLine.Set( orig.mLeftCutLine );

		if( mRightCutLine != null )
			mRightCutLine.Set( orig.mRightCutLine );
	}

	/**
	 * Puts the motion and physics settings back to defaults. Start and previous positions, light
	 * colours, hit flags, overlap flags and frame speed are not reset.
	 */
	public void Clear()
	{
		mSystemType = -1;
		mType = -1;

		if( mPosition != null )
		{
			mPosition.x = 0.0f;
			mPosition.y = 0.0f;
			mPosition.z = 0.0f;
		}

		if( mScale != null )
		{
			mScale.x = 0.0f;
			mScale.y = 0.0f;
			mScale.z = 0.0f;
		}

		if( mMove != null )
		{
			mMove.x = 0.0f;
			mMove.y = 0.0f;
			mMove.z = 0.0f;
		}

		if( mForce != null )
		{
			mForce.x = 0.0f;
			mForce.y = 0.0f;
			mForce.z = 0.0f;
		}

		if( mForceInstant != null )
		{
			mForceInstant.x = 0.0f;
			mForceInstant.y = 0.0f;
			mForceInstant.z = 0.0f;
		}

		if( mSpin != null )
		{
			mSpin.x = 0.0f;
			mSpin.y = 0.0f;
		}

		if( mTarget != null )
		{
			mTarget.x = 0.0f;
			mTarget.y = 0.0f;
			mTarget.z = 0.0f;
		}

		mMoveToTargetFrame = 0;
		mMoveToTargetTotalFrame = 0;

		mMoveFrame = 0;
		mMoveFrameTotal = 0;

		mGravity = 0.0f;
		mFrictionX = 0.0f;
		mFrictionY = 0.0f;
		mFrictionZ = 0.0f;
		mAirFriction = 0.0f;
		mCollisionType = COLLISIONTYPE_NONE;
		mCollisionPrecision = 0.1f;
		mHitReaction = HITREACTION_NORMAL;
		mCheckDraw = 0;

		mDepth = 0.0f;

		mDeleteCountdown = 0;

		mVisible = false;
		mPauseFrame = 0;

		mIsLight = false;
		mIsMainLight = false;

		if( mLeftCutLine != null )
			mLeftCutLine.Set( 0, 0, 0, 0 );

		if( mRightCutLine != null )
			mRightCutLine.Set( 0, 0, 0, 0 );
	}

	/**
	 * Clears the object, drops its vectors and world link, and releases the backup and cut lines
	 * as well. Setting mIsReleased lets CheckCollision notice a release that happens inside a
	 * callback.
	 */
	public void Release()
	{
		Clear();

		mPosition = null;
		mScale = null;
		mMove = null;
		mStartPosition = null;
		mPrevPosition = null;

		mForce = null;
		mForceInstant = null;
		mSpin = null;
		mTarget = null;

		mLightColor_Diff = null;
		mLightColor_Spec = null;
		mLightColor_Ambi = null;

		mPhysicsWorld = null;
		
		mIsReleased = true;
		
		if( mBackup != null )
		{
			mBackup.Release();
			mBackup = null;
		}

		if( mLeftCutLine != null )
		{
			mLeftCutLine.Release();
			mLeftCutLine = null;
		}

		if( mRightCutLine != null )
		{
			mRightCutLine.Release();
			mRightCutLine = null;
		}
	}

	/**
	 * Returns whole frames owed since the last recorded step. For example, at speed 0.5 three
	 * calls give 1.5, so with mLastStepPhysicsFrame at 0 the call returns 1.
	 */
	public int IncreasePhysicsFrame()
	{
		mPhysicsFrame += mPhysicsFrameSpeed;

		mPhysicsFrameTerm = mPhysicsFrame - mLastStepPhysicsFrame;

		return (int)mPhysicsFrameTerm;
	}

	public void SetFrameSpeed( float speed )
	{
		mPhysicsFrameSpeed = speed;
	}

	public void ResetFrameSpeed()
	{
		mPhysicsFrameSpeed = 1.0f;
	}

	public float GetFrameSpeed()
	{
		return mPhysicsFrameSpeed;
	}

	public void SetSystemType( int type )
	{
		mSystemType = type;
	}

	public void SetType( int type )
	{
		mType = type;
	}

	/**
	 * ReadyToMove with a zero move sets mMoveFrameTotal to 0, so MoveProcess stops advancing. It
	 * also re-anchors the start and previous positions to the current position.
	 */
	public void Stop()
	{
		ReadyToMove( 0.0f, 0.0f, 0.0f );

		SetForce( 0.0f, 0.0f, 0.0f );
		SetForceInstant( 0.0f, 0.0f, 0.0f );
		SetSpin( 0.0f, 0.0f );
	}

	/**
	 * Per-frame update. Spin is converted first, so its share is also damped by air friction. Tiny
	 * components are then snapped to zero, and only after that is gravity added, so a resting body
	 * still receives its gravity every frame.
	 */
	public void Step()
	{
		if( mSpin.x != 0.0f || mSpin.y != 0.0f )
			SpinEnergyConvert( SPINFRICTION_AIR );

		if( mAirFriction != 0.0f )
			SetForce( mForce.x * ( 1.0f - mAirFriction ), mForce.y * ( 1.0f - mAirFriction ), mForce.z * ( 1.0f - mAirFriction ) );

		// Components within ±0.001 become exactly 0. This keeps later non-zero tests from reacting
		// to leftover drift.
		if( mForce.x < 0.001f && mForce.x > -0.001f )
			mForce.x = 0.0f;

		if( mForce.y < 0.001f && mForce.y > -0.001f )
			mForce.y = 0.0f;

		if( mForce.z < 0.001f && mForce.z > -0.001f )
			mForce.z = 0.0f;

		if( mSpin.x < 0.001f && mSpin.x > -0.001f )
			mSpin.x = 0.0f;

		if( mSpin.y < 0.001f && mSpin.y > -0.001f )
			mSpin.y = 0.0f;

		AddForce( 0.0f, mGravity, 0.0f );

		// The counter only moves while a predicted flight is unfinished. A fractional total such
		// as 4.3 ends the count at 4.3, not 5.
		if( mMoveToTargetFrame < mMoveToTargetTotalFrame )
		{
			mMoveToTargetFrame += 1.0f;

			if( mMoveToTargetFrame > mMoveToTargetTotalFrame )
				mMoveToTargetFrame = mMoveToTargetTotalFrame;
		}

		// A countdown of 3 releases the object on the third Step. Release comes last because it
		// nulls the vectors used above.
		if( mDeleteCountdown > 0 )
		{
			mDeleteCountdown--;
			if( mDeleteCountdown == 0 )
				Release();
		}
	}

	/**
	 * Also overwrites the previous position. A jump therefore counts as no movement for the
	 * collision rewind and for the moved-distance comparison.
	 */
	public void SetPosition( float x, float y, float z )
	{
		mPosition.x = x;
		mPosition.y = y;
		mPosition.z = z;

		mPrevPosition.x = x;
		mPrevPosition.y = y;
		mPrevPosition.z = z;
	}

	public void SetScale( float x, float y, float z )
	{
		mScale.x = x;
		mScale.y = y;
		mScale.z = z;
	}

	public void SetForce( float x, float y, float z )
	{
		mForce.x = x;
		mForce.y = y;
		mForce.z = z;
	}

	public void AddForce( float x, float y, float z )
	{
		mForce.x += x;
		mForce.y += y;
		mForce.z += z;
	}

	public void SetForceInstant( float x, float y, float z )
	{
		mForceInstant.x = x;
		mForceInstant.y = y;	
		mForceInstant.z = z;
	}

	public void AddForceInstant( float x, float y, float z )
	{
		mForceInstant.x += x;
		mForceInstant.y += y;
		mForceInstant.z += z;
	}

	public void SetSpin( float x, float y )
	{
		mSpin.x = x;
		mSpin.y = y;
	}

	public void AddSpin( float x, float y )
	{
		mSpin.x += x;
		mSpin.y += y;
	}

	/**
	 * Edge from centre and size. For example, y 50 and height 20 give a top of 40 and a bottom of
	 * 60. All six edge getters return 0 once the vectors have been released.
	 */
	public float GetPos_Top()
	{
		float result = 0.0f;

		if( mPosition != null && mScale != null )
			result = mPosition.y - mScale.y / 2.0f;

		return result;
	}

	public float GetPos_Bottom()
	{
		float result = 0.0f;

		if( mPosition != null && mScale != null )
			result = mPosition.y + mScale.y / 2.0f;

		return result;
	}

	public float GetPos_Left()
	{
		float result = 0.0f;

		if( mPosition != null && mScale != null )
			result = mPosition.x - mScale.x / 2.0f;

		return result;
	}

	public float GetPos_Right()
	{
		float result = 0.0f;

		if( mPosition != null && mScale != null )
			result = mPosition.x + mScale.x / 2.0f;

		return result;
	}

	public float GetPos_Back()
	{
		float result = 0.0f;

		if( mPosition != null && mScale != null )
			result = mPosition.z - mScale.z / 2.0f;

		return result;
	}

	public float GetPos_Front()
	{
		float result = 0.0f;

		if( mPosition != null && mScale != null )
			result = mPosition.z + mScale.z / 2.0f;

		return result;
	}

	/**
	 * Combines the persistent and one-shot forces. The one-shot force is then cleared so that it
	 * affects exactly one planned move.
	 */
	public void ReadyToMove()
	{
		ReadyToMove( mForce.x + mForceInstant.x, mForce.y + mForceInstant.y, mForce.z + mForceInstant.z );

		SetForceInstant( 0.0f, 0.0f, 0.0f );
	}

	/**
	 * Plans a move and picks its sub-step count. For example, a move of (12, -30, 4) with
	 * precision 0.1 on a PHYSICS body uses the largest magnitude, 30, giving (int)(30*0.1+1) = 4
	 * sub-steps. NONE and TRIGGER bodies always use 1, and a zero move uses 0.
	 */
	public void ReadyToMove( float move_x, float move_y, float move_z )
	{
		mMove.x = move_x;
		mMove.y = move_y;
		mMove.z = move_z;

		float max_move;

		float temp_x = move_x > 0.0f ? move_x : -move_x;
		float temp_y = move_y > 0.0f ? move_y : -move_y;
		float temp_z = move_z > 0.0f ? move_z : -move_z;

		max_move = temp_x > temp_y ? temp_x : temp_y;
		max_move = max_move < temp_z ? temp_z : max_move;

		mMoveFrame = 0;
		if( max_move > 0.0f )
		{
			if( mCollisionType != COLLISIONTYPE_NONE && mCollisionType != COLLISIONTYPE_TRIGGER )
				mMoveFrameTotal = (int)( max_move * mCollisionPrecision + 1.0f );
			else
				mMoveFrameTotal = 1;
		}
		else
			mMoveFrameTotal = 0;

		// Re-anchors at the current position, so the new move starts from wherever the body now
		// stands, including a position just rewound by CheckCollision.
		mStartPosition.x = mPosition.x;
		mStartPosition.y = mPosition.y;
		mStartPosition.z = mPosition.z;

		mPrevPosition.x = mPosition.x;
		mPrevPosition.y = mPosition.y;
		mPrevPosition.z = mPosition.z;
	}

	public void SetCollisionType( int type )
	{
		mCollisionType = type;
	}

	/**
	 * With precision 1 a move of 30 takes 31 sub-steps. With precision 0 it takes 1, which lets a
	 * fast body pass through thin obstacles.
	 */
	public void SetCollisionPrecision( float precision )
	{
		mCollisionPrecision = precision;

		if( mCollisionPrecision < 0.0f )
			mCollisionPrecision = 0.0f;
		if( mCollisionPrecision > 1.0f )
			mCollisionPrecision = 1.0f;
	}

	public void SetHitReaction( int type )
	{
		mHitReaction = type;
	}

	public void SetGravity( float gravity )
	{
		mGravity = gravity;
	}

	public void SetFriction( float friction )
	{
		SetFriction( friction, friction, friction );
	}

	public void SetFriction( float x, float y, float z )
	{
		mFrictionX = x;
		mFrictionY = y;
		mFrictionZ = z;
	}

	public void SetAirFriction( float resistance )
	{
		mAirFriction = resistance;
	}

	public void SetDepth( float depth )
	{
		mDepth = depth;

		if( mDepth > MAXDEPTH )
			mDepth = MAXDEPTH;

		if( mDepth < MINDEPTH )
			mDepth = MINDEPTH;
	}

	/**
	 * Advances one sub-step and returns how many remain, or 0 when finished or idle. Each position
	 * is computed from the start rather than by adding increments, so rounding never builds up. A
	 * y move of -30 over 4 sub-steps passes through -7.5, -15, -22.5 and ends exactly at -30.
	 */
	public int MoveProcess()
	{
		int rest_move = 0;

		if( mMoveFrame < mMoveFrameTotal )
		{
			mMoveFrame++;

			mPrevPosition.x = mPosition.x;
			mPrevPosition.y = mPosition.y;
			mPrevPosition.z = mPosition.z;

			mPosition.x = mStartPosition.x + mMove.x * mMoveFrame / mMoveFrameTotal;
			mPosition.y = mStartPosition.y + mMove.y * mMoveFrame / mMoveFrameTotal;	
			mPosition.z = mStartPosition.z + mMove.z * mMoveFrame / mMoveFrameTotal;
		}

		rest_move = mMoveFrameTotal - mMoveFrame;

		return rest_move;
	}

	/**
	 * Overlap test with inclusive bounds shrunk by 1. A box at x 5 with size 10 spans 0 to 9, so a
	 * neighbour starting at 10 does not overlap it. The collision types are ignored, and a hit
	 * calls onTrigger on both objects.
	 */
	public boolean CheckTrigger( PhysicsObject obj )
	{
		boolean result = false;

		float sx = mPosition.x - mScale.x / 2.0f;
		float ex = sx + mScale.x - 1.0f;

		float obj_sx = obj.mPosition.x - obj.mScale.x / 2.0f;
		float obj_ex = obj_sx + obj.mScale.x - 1.0f;

		float sy = mPosition.y - mScale.y / 2.0f;
		float ey = sy + mScale.y - 1.0f;

		float obj_sy = obj.mPosition.y - obj.mScale.y / 2.0f;
		float obj_ey = obj_sy + obj.mScale.y - 1.0f;

		float sz = mPosition.z - mScale.z / 2.0f;
		float ez = sz + mScale.z - 1.0f;

		float obj_sz = obj.mPosition.z - obj.mScale.z / 2.0f;
		float obj_ez = obj_sz + obj.mScale.z - 1.0f;

		if( sx <= obj_ex && obj_sx <= ex && sy <= obj_ey && obj_sy <= ey && sz <= obj_ez && obj_sz <= ez )
		{
			result = true;

			onTrigger( obj );
			obj.onTrigger( this );
		}
		else
			result = false;

		return result;
	}

	/**
	 * Checks this moving body against obj after a sub-step and, on a hit, rewinds and re-plans its
	 * motion. With is_calc false an accepted hit is reported but the state is restored from
	 * mBackup, which turns the call into a probe.
	 */
	public boolean CheckCollision( PhysicsObject obj, boolean is_calc )
	{
		boolean result = false;

		boolean heavy_check = true;
		
		if( mCollisionType == COLLISIONTYPE_NONE || mCollisionType == COLLISIONTYPE_TRIGGER )
			heavy_check = false;

		if( obj.mCollisionType == COLLISIONTYPE_NONE || obj.mCollisionType == COLLISIONTYPE_TRIGGER || obj.mCollisionType == COLLISIONTYPE_GHOST )
			heavy_check = false;
		
		if( heavy_check == false )
			return false;

		// Each axis takes part unless both objects have turned its overlap check off. The next
		// three lines invert the values so that true means the axis is checked.
		boolean object_check_x = ( mCheckOverlapX == false && obj.mCheckOverlapX == false );
		boolean object_check_y = ( mCheckOverlapY == false && obj.mCheckOverlapY == false );
		boolean object_check_z = ( mCheckOverlapZ == false && obj.mCheckOverlapZ == false );
		
		object_check_x = object_check_x ? false : true;
		object_check_y = object_check_y ? false : true;
		object_check_z = object_check_z ? false : true;

		// A body that is not moving on any checked axis never reports a collision here, so hits
		// are always detected from the mover's side.
		if( ( mMove.x != 0.0f && object_check_x == true ) ||
			( mMove.y != 0.0f && object_check_y == true ) ||
			( mMove.z != 0.0f && object_check_z == true ) ) 
		{
			// Bounds are truncated to integers so that face contact can be tested with equality.
			// For example, position 5 and size 10 give sx 0 and ex 9.
			int sx = (int)( mPosition.x - mScale.x / 2.0f );
			int ex = (int)( sx + mScale.x ) - 1;

			int obj_sx = (int)( obj.mPosition.x - obj.mScale.x / 2.0f );
			int obj_ex = (int)( obj_sx + obj.mScale.x ) - 1;

			int sy = (int)( mPosition.y - mScale.y / 2.0f );
			int ey = (int)( sy + mScale.y ) - 1;

			int obj_sy = (int)( obj.mPosition.y - obj.mScale.y / 2.0f );
			int obj_ey = (int)( obj_sy + obj.mScale.y ) - 1;

			int sz = (int)( mPosition.z - mScale.z / 2.0f );
			int ez = (int)( sz + mScale.z ) - 1;

			int obj_sz = (int)( obj.mPosition.z - obj.mScale.z / 2.0f );
			int obj_ez = (int)( obj_sz + obj.mScale.z ) - 1;


			if( !( sx <= obj_ex && obj_sx <= ex && sy <= obj_ey && obj_sy <= ey && sz <= obj_ez && obj_sz <= ez ) )
			{
				result = false;
			}
			else
			{
				result = true;
				// Custom shapes get no rewind and no response. The result is whatever this
				// object's onCollision returns, and the other object is notified with is_hit
				// false.
				if( mCollisionShape == COLLISION_SHAPE_CUSTOM )
				{
					result = false;

					if( result == false )
					{
						result = onCollision( obj, true, mMove.x, mMove.y, mMove.z, is_calc );

						if( mIsReleased == true )
							return false;

						if( obj.mIsReleased == false )
						{
							obj.onCollision( this, false, mMove.x, mMove.y, mMove.z, is_calc );

							if( mIsReleased == true )
								return false;
						}

						if( result == true )
							return true;
					}
				}
				else if( mCollisionShape == COLLISION_SHAPE_CYLINDER && obj.mCollisionShape == COLLISION_SHAPE_CYLINDER )
				{
					result = false;

					// Each radius is half of the smaller of the x and z sizes. Distance is
					// measured only in the x-z plane, because the box test above already required
					// overlap on y.
					float size1 = mScale.x < mScale.z ? mScale.x : mScale.z;
					float size2 = obj.mScale.x < obj.mScale.z ? obj.mScale.x : obj.mScale.z;

					float radius1 = ( size1 / 2.0f );
					float radius2 = ( size2 / 2.0f );

					float both_radius = radius1 + radius2;
					
					float center_x = ( mPosition.x - obj.mPosition.x );
					float center_z = ( mPosition.z - obj.mPosition.z );

					if( center_x < 0.0f )
						center_x = - center_x;

					if( center_z < 0.0f )
						center_z = - center_z;

					// For example, scales 20 and 10 give radii 10 and 5, and centres (0,0) and
					// (9,12) are 15 apart. The sum of the radii equals the distance, so the
					// tangent branch below runs.
					float distance = (float)Math.sqrt( ( center_x * center_x ) + ( center_z * center_z ) );

					if( both_radius >= distance )
					{
						result = true;

						float hit_line_x = 0.0f;
						float hit_line_y = 0.0f;
						float hit_line_z = 0.0f;

						// At exact contact, every x and z axis the body is moving on counts as
						// hit.
						if( both_radius == distance )
						{
							if( mMove.x != 0.0f )
								hit_line_x = mMove.x;

							if( mMove.z != 0.0f )
								hit_line_z = mMove.z;
						}

						// A y contact counts only when the integer top and bottom faces coincide
						// and the body is moving toward the other one.
						if( ( sy == obj_ey && mMove.y < 0.0f ) || ( ey == obj_sy && mMove.y > 0.0f ) )
							hit_line_y = mMove.y;

						// When no face contact is found, an axis counts as hit if the body is
						// moving toward the other centre on it.
						if( hit_line_x == 0.0f && hit_line_y == 0.0f && hit_line_z == 0.0f )
						{
							if( ( mPosition.x > obj.mPosition.x && mMove.x < 0.0f ) || ( mPosition.x < obj.mPosition.x && mMove.x > 0.0f ) )
								hit_line_x = mMove.x;

							if( ( mPosition.y > obj.mPosition.y && mMove.y < 0.0f ) || ( mPosition.y < obj.mPosition.y && mMove.y > 0.0f ) )
								hit_line_y = mMove.y;

							if( ( mPosition.z > obj.mPosition.z && mMove.z < 0.0f ) || ( mPosition.z < obj.mPosition.z && mMove.z > 0.0f ) )
								hit_line_z = mMove.z;
						}

						// Overlapping while moving away on every axis is not a collision, so the
						// body can separate freely.
						if( hit_line_x == 0.0f && hit_line_y == 0.0f && hit_line_z == 0.0f )
						{
							result = false;
							return result;
						}

						if( object_check_x == false )
						{
							hit_line_x = 0.0f;
						}
						if( object_check_y == false )
						{
							hit_line_y = 0.0f;
						}
						if( object_check_z == false )
						{
							hit_line_z = 0.0f;
						}

						if( hit_line_x == 0.0f && hit_line_y == 0.0f && hit_line_z == 0.0f )
						{
							result = false;
							return result;
						}

						// The snapshot must be taken before SetPosition and the response change
						// anything, because a rejected hit restores it as a whole.
						mBackup.Set( this );

						// Only checked axes go back to the previous sub-step. SetPosition also
						// sets the previous position, so a second rewind in the same sub-step
						// stays put.
						SetPosition( object_check_x == true ? mPrevPosition.x : mPosition.x, object_check_y == true ? mPrevPosition.y : mPosition.y, object_check_z == true ? mPrevPosition.z : mPosition.z );

						switch( mHitReaction )
						{
							case HITREACTION_NORMAL:
							{
								// The remaining move on free axes is mMove minus the part reached
								// before this sub-step. For a move of 40 over 4 sub-steps hit at
								// sub-step 3, that is 40 - 40*2/4 = 20. Hit axes get no move and
								// no force.
								ReadyToMove( hit_line_x == 0.0f ? mMove.x - ( mMove.x * ( mMoveFrame - 1 ) / mMoveFrameTotal ) : 0.0f, hit_line_y == 0.0f ? mMove.y - ( mMove.y * ( mMoveFrame - 1 ) / mMoveFrameTotal ) : 0.0f, hit_line_z == 0.0f ? mMove.z - ( mMove.z * ( mMoveFrame - 1 ) / mMoveFrameTotal ) : 0.0f );

								// Free axes keep force scaled by 1 minus the mean friction. For
								// example, 0.3 and 0.05 give a factor of 0.825.
								SetForce( hit_line_x == 0.0f ? mForce.x * ( 1.0f - ( ( mFrictionX + obj.mFrictionX ) / 2.0f ) ) : 0.0f, hit_line_y == 0.0f ? mForce.y * ( 1.0f - ( ( mFrictionY + obj.mFrictionY ) / 2.0f ) ) : 0.0f, hit_line_z == 0.0f ? mForce.z * ( 1.0f - ( ( mFrictionZ + obj.mFrictionZ ) / 2.0f ) ) : 0.0f );
								SpinEnergyConvert( SPINFRICTION_LAND );
							}
							break;

							case HITREACTION_STOP:
							{
								Stop();
							}
							break;

							case HITREACTION_BOUNCE:
							{
								// Works in the x-z plane. The incoming angle comes from the move,
								// and the other angle is the line between the centres turned 90
								// degrees. GetOutAngle gives the outgoing direction, and GetArcY's
								// result is used as z.
								float a1 = WipiTools.GetAngle360( 0, 0, mMove.x, mMove.z );
								float a2 = WipiTools.GetAngle360( mPosition.x, mPosition.z, obj.mPosition.x, obj.mPosition.z ) + 90.0f;
								if( a2 > 360.0f )
									a2 -= 360.0f;

								float ang = WipiTools.GetOutAngle( a1, a2 );

								float move_x = mMove.x - ( mMove.x * ( mMoveFrame - 1 ) / mMoveFrameTotal );
								float move_y = mMove.y - ( mMove.y * ( mMoveFrame - 1 ) / mMoveFrameTotal );
								float move_z = mMove.z - ( mMove.z * ( mMoveFrame - 1 ) / mMoveFrameTotal );

								// The bounced move keeps the length of the remaining x-z move
								// after friction and only changes direction. Y keeps its own
								// friction-scaled remainder unless y was hit.
								float target_len = WipiTools.GetLen( 0.0f, 0.0f, move_x * ( 1.0f - ( ( mFrictionX + obj.mFrictionX ) / 2.0f ) ), move_z * ( 1.0f - ( ( mFrictionZ + obj.mFrictionZ ) / 2.0f ) ) );

								float move_pos_x = WipiTools.GetArcX( ang, target_len );
								float move_pos_y = WipiTools.GetArcY( ang, target_len );

								ReadyToMove( hit_line_x == 0.0f ? move_pos_x : 0.0f, hit_line_y == 0.0f ? move_y * ( 1.0f - ( ( mFrictionY + obj.mFrictionY ) / 2.0f ) ) : 0.0f, hit_line_z == 0.0f ? move_pos_y : 0.0f );

								// Force on a hit axis is reversed and shrunk by a further 0.8 on
								// top of friction. Other axes are only scaled by friction.
								float x = hit_line_x != 0.0f ? -mForce.x * ( 1.0f - ( ( mFrictionX + obj.mFrictionX ) / 2.0f ) ) * 0.8f : mForce.x * ( 1.0f - ( ( mFrictionX + obj.mFrictionX ) / 2.0f ) );

								float y = hit_line_y != 0.0f ? -mForce.y * ( 1.0f - ( ( mFrictionY + obj.mFrictionY ) / 2.0f ) ) * 0.8f : mForce.y * ( 1.0f - ( ( mFrictionY + obj.mFrictionY ) / 2.0f ) );

								float z = hit_line_z != 0.0f ? -mForce.z * ( 1.0f - ( ( mFrictionZ + obj.mFrictionZ ) / 2.0f ) ) * 0.8f : mForce.z * ( 1.0f - ( ( mFrictionZ + obj.mFrictionZ ) / 2.0f ) );

								float force_len = WipiTools.GetLen( 0.0f, 0.0f, x, z );

								float force_pos_x = WipiTools.GetArcX( ang, force_len );
								float force_pos_y = WipiTools.GetArcY( ang, force_len );

								SetForce( force_pos_x, y, force_pos_y );
								SpinEnergyConvert( SPINFRICTION_LAND );
							}
							break;

							case HITREACTION_NONE:
							{
								ReadyToMove( hit_line_x == 0.0f ? mMove.x - ( mMove.x * ( mMoveFrame - 1 ) / mMoveFrameTotal ) : 0.0f, hit_line_y == 0.0f ? mMove.y - ( mMove.y * ( mMoveFrame - 1 ) / mMoveFrameTotal ) : 0.0f, hit_line_z == 0.0f ? mMove.z - ( mMove.z * ( mMoveFrame - 1 ) / mMoveFrameTotal ) : 0.0f );
							}
							break;
						}

						// This object is asked first, with is_hit true, and its answer decides the
						// result. The other object's answer is ignored, and that object is only
						// told if it is still alive.
						result = onCollision( obj, true, hit_line_x, hit_line_y, hit_line_z, is_calc );

						if( mIsReleased == true )
							return false;

						if( obj.mIsReleased == false )
						{
							obj.onCollision( this, false, hit_line_x, hit_line_y, hit_line_z, is_calc );

							if( mIsReleased == true )
								return false;
						}

						// An accepted hit marks the hit axes. A probe call restores the snapshot
						// but still returns true, and a rejected hit restores the snapshot as
						// well.
						if( result == true )
						{
							if( hit_line_x != 0.0f )
								mIsCollisionHitX = true;
							if( hit_line_y != 0.0f )
								mIsCollisionHitY = true;
							if( hit_line_z != 0.0f )
								mIsCollisionHitZ = true;

							if( is_calc == false )
								Set( mBackup );

							return true;
						}
						else
							Set( mBackup );
					}
				}
				else
				{
					result = false;

					boolean hit_left_cut = false;

					boolean hit_right_cut = false;

					// A left cut on obj is placed in world x-z coordinates. If both right-edge
					// corners of this box get a positive CCWTest result, the box is treated as
					// clear and no collision is reported. A zero result counts as contact with the
					// cut.
					if( obj.mLeftCutLine.sp.x != 0.0f || obj.mLeftCutLine.sp.y != 0.0f || obj.mLeftCutLine.ep.x != 0.0f || obj.mLeftCutLine.ep.y != 0.0f )
					{
						float lsx = obj.mPosition.x + obj.mLeftCutLine.sp.x;
						float lsy = obj.mPosition.z + obj.mLeftCutLine.sp.y;
						float lex = obj.mPosition.x + obj.mLeftCutLine.ep.x;
						float ley = obj.mPosition.z + obj.mLeftCutLine.ep.y;

						int test_result1 = (int)WipiTools.CCWTest( lsx, lsy, lex, ley, ex, sz );
						int test_result2 = (int)WipiTools.CCWTest( lsx, lsy, lex, ley, ex, ez );

						if( test_result1 > 0 && test_result2 > 0)
							return false;

						if( test_result1 == 0 || test_result2 == 0 )
							hit_left_cut = true;
					}

					if( obj.mRightCutLine.sp.x != 0.0f || obj.mRightCutLine.sp.y != 0.0f || obj.mRightCutLine.ep.x != 0.0f || obj.mRightCutLine.ep.y != 0.0f )
					{
						float rsx = obj.mPosition.x + obj.mRightCutLine.sp.x;
						float rsy = obj.mPosition.z + obj.mRightCutLine.sp.y;
						float rex = obj.mPosition.x + obj.mRightCutLine.ep.x;
						float rey = obj.mPosition.z + obj.mRightCutLine.ep.y;

						// Mirror of the left cut: it tests this box's left edge and is cleared by
						// negative results.
						int test_result1 = (int)WipiTools.CCWTest( rsx, rsy, rex, rey, sx, sz );
						int test_result2 = (int)WipiTools.CCWTest( rsx, rsy, rex, rey, sx, ez );

						if( test_result1 < 0 && test_result2 < 0)
							return false;

						if( test_result1 == 0 || test_result2 == 0 )
							hit_right_cut = true;
					}

					float hit_line_x = 0.0f;
					float hit_line_y = 0.0f;
					float hit_line_z = 0.0f;

					// With inclusive integer bounds, equal faces mean this box is touching obj's
					// opposite face. The axis counts only when moving into that face, and cut
					// contact also counts as an x hit.
					hit_line_x = ( sx == obj_ex || hit_right_cut == true ) && mMove.x < 0.0f ? mMove.x : hit_line_x;

					hit_line_x = ( ex == obj_sx || hit_left_cut == true ) && mMove.x > 0.0f ? mMove.x : hit_line_x;

					hit_line_y = ( sy == obj_ey && mMove.y < 0.0f ) || ( ey == obj_sy && mMove.y > 0.0f ) ? mMove.y : hit_line_y;

					// Contact with either cut also counts as a z hit in whichever z direction the
					// body is moving.
					hit_line_z = ( ( sz == obj_ez || hit_left_cut == true || hit_right_cut == true ) && mMove.z < 0.0f ) || ( ( ez == obj_sz || hit_left_cut == true || hit_right_cut == true ) && mMove.z > 0.0f ) ? mMove.z : hit_line_z;

					// Depending on the cut's stored angle, a z hit in one of the two directions is
					// dropped, so a slanted cut leaves only the x response in that direction.
					if( hit_left_cut == true )
					{
						float left_cut_angle = WipiTools.GetAngle360( obj.mLeftCutLine.sp.x, obj.mLeftCutLine.sp.y, obj.mLeftCutLine.ep.x, obj.mLeftCutLine.ep.y );

						if( ( left_cut_angle < 180.0f && hit_line_z < 0.0f ) || ( left_cut_angle > 180.0f && hit_line_z > 0.0f ) )
						{
							hit_line_z = 0.0f;
						}
					}

					if( hit_right_cut == true )
					{
						float right_cut_angle = WipiTools.GetAngle360( obj.mRightCutLine.sp.x, obj.mRightCutLine.sp.y, obj.mRightCutLine.ep.x, obj.mRightCutLine.ep.y );

						if( ( right_cut_angle > 180.0f && hit_line_z < 0.0f ) || ( right_cut_angle < 180.0f && hit_line_z > 0.0f ) )
						{
							hit_line_z = 0.0f;
						}
					}

					// Distance moved on each axis during the last sub-step, used to choose between
					// several touching axes.
					float hit_len_x = mPosition.x - mPrevPosition.x;
					float hit_len_y = mPosition.y - mPrevPosition.y;
					float hit_len_z = mPosition.z - mPrevPosition.z;

					if( hit_len_x < 0.0f )
						hit_len_x = -hit_len_x;
					if( hit_len_y < 0.0f )
						hit_len_y = -hit_len_y;
					if( hit_len_z < 0.0f )
						hit_len_z = -hit_len_z;

					// An axis is dropped when it moved further than another hit axis. For example,
					// hits on x and y with moves of 3 and 1 keep only y, so a body sliding onto a
					// floor lands instead of stopping sideways.
					if( hit_line_x != 0.0f && ( ( hit_line_y != 0.0f && hit_len_x > hit_len_y ) || ( hit_line_z != 0.0f && hit_len_x > hit_len_z ) ) )
						hit_line_x = 0.0f;

					if( hit_line_y != 0.0f && ( ( hit_line_x != 0.0f && hit_len_y > hit_len_x ) || ( hit_line_z != 0.0f && hit_len_y > hit_len_z ) ) )
						hit_line_y = 0.0f;

					if( hit_line_z != 0.0f && ( ( hit_line_x != 0.0f && hit_len_z > hit_len_x ) || ( hit_line_y != 0.0f && hit_len_z > hit_len_y ) ) )
						hit_line_z = 0.0f;

					// Same fallback as in the cylinder branch: when no face is touching, an axis
					// counts if the body is moving toward obj's centre on it.
					if( hit_line_x == 0.0f && hit_line_y == 0.0f && hit_line_z == 0.0f )
					{
						if( ( mPosition.x > obj.mPosition.x && mMove.x < 0.0f ) || ( mPosition.x < obj.mPosition.x && mMove.x > 0.0f ) )
							hit_line_x = mMove.x;

						if( ( mPosition.y > obj.mPosition.y && mMove.y < 0.0f ) || ( mPosition.y < obj.mPosition.y && mMove.y > 0.0f ) )
							hit_line_y = mMove.y;

						if( ( mPosition.z > obj.mPosition.z && mMove.z < 0.0f ) || ( mPosition.z < obj.mPosition.z && mMove.z > 0.0f ) )
							hit_line_z = mMove.z;
					}

					if( hit_line_x == 0.0f && hit_line_y == 0.0f && hit_line_z == 0.0f )
					{
						result = false;
						return result;
					}

					if( object_check_x == false )
					{
						hit_line_x = 0.0f;
					}
					if( object_check_y == false )
					{
						hit_line_y = 0.0f;
					}
					if( object_check_z == false )
					{
						hit_line_z = 0.0f;
					}

					if( hit_line_x == 0.0f && hit_line_y == 0.0f && hit_line_z == 0.0f )
					{
						result = false;
						return result;
					}

					// The snapshot and rewind work as in the cylinder branch, so a rejected or
					// probe-only hit leaves the body exactly as it was before the call.
					mBackup.Set( this );

					SetPosition( object_check_x == true ? mPrevPosition.x : mPosition.x, object_check_y == true ? mPrevPosition.y : mPosition.y, object_check_z == true ? mPrevPosition.z : mPosition.z );

					switch( mHitReaction )
					{
						case HITREACTION_NORMAL:
						{
							ReadyToMove( hit_line_x == 0.0f ? mMove.x - ( mMove.x * ( mMoveFrame - 1 ) / mMoveFrameTotal ) : 0.0f, hit_line_y == 0.0f ? mMove.y - ( mMove.y * ( mMoveFrame - 1 ) / mMoveFrameTotal ) : 0.0f, hit_line_z == 0.0f ? mMove.z - ( mMove.z * ( mMoveFrame - 1 ) / mMoveFrameTotal ) : 0.0f );

							SetForce( hit_line_x == 0.0f ? mForce.x * ( 1.0f - ( ( mFrictionX + obj.mFrictionX ) / 2.0f ) ) : 0.0f, hit_line_y == 0.0f ? mForce.y * ( 1.0f - ( ( mFrictionY + obj.mFrictionY ) / 2.0f ) ) : 0.0f, hit_line_z == 0.0f ? mForce.z * ( 1.0f - ( ( mFrictionZ + obj.mFrictionZ ) / 2.0f ) ) : 0.0f );
							SpinEnergyConvert( SPINFRICTION_LAND );
						}
						break;

						case HITREACTION_STOP:
						{
							Stop();
						}
						break;

						case HITREACTION_BOUNCE:
						{
							float move_x = mMove.x - ( mMove.x * ( mMoveFrame - 1 ) / mMoveFrameTotal );
							float move_y = mMove.y - ( mMove.y * ( mMoveFrame - 1 ) / mMoveFrameTotal );
							float move_z = mMove.z - ( mMove.z * ( mMoveFrame - 1 ) / mMoveFrameTotal );

							// Here the bounce stays axis-aligned. Hit axes lose their remaining
							// move, and free axes keep it scaled by friction.
							move_x *= ( 1.0f - ( ( mFrictionX + obj.mFrictionX ) / 2.0f ) );
							move_y *= ( 1.0f - ( ( mFrictionY + obj.mFrictionY ) / 2.0f ) );
							move_z *= ( 1.0f - ( ( mFrictionZ + obj.mFrictionZ ) / 2.0f ) );

							ReadyToMove( hit_line_x != 0.0f ? 0.0f : move_x, hit_line_y != 0.0f ? 0.0f : move_y, hit_line_z != 0.0f ? 0.0f : move_z );

							// For example, force y 10 with frictions 0.3 and 0.05 becomes -10 *
							// 0.825 * 0.8 = -6.6 after a y hit.
							float x = hit_line_x != 0.0f ? -mForce.x * ( 1.0f - ( ( mFrictionX + obj.mFrictionX ) / 2.0f ) ) * 0.8f : mForce.x * ( 1.0f - ( ( mFrictionX + obj.mFrictionX ) / 2.0f ) );

							float y = hit_line_y != 0.0f ? -mForce.y * ( 1.0f - ( ( mFrictionY + obj.mFrictionY ) / 2.0f ) ) * 0.8f : mForce.y * ( 1.0f - ( ( mFrictionY + obj.mFrictionY ) / 2.0f ) );

							float z = hit_line_z != 0.0f ? -mForce.z * ( 1.0f - ( ( mFrictionZ + obj.mFrictionZ ) / 2.0f ) ) * 0.8f : mForce.z * ( 1.0f - ( ( mFrictionZ + obj.mFrictionZ ) / 2.0f ) );

							SetForce( x, y, z );										
							SpinEnergyConvert( SPINFRICTION_LAND );
						}
						break;

						case HITREACTION_NONE:
						{
							ReadyToMove( hit_line_x == 0.0f ? mMove.x - ( mMove.x * ( mMoveFrame - 1 ) / mMoveFrameTotal ) : 0.0f, hit_line_y == 0.0f ? mMove.y - ( mMove.y * ( mMoveFrame - 1 ) / mMoveFrameTotal ) : 0.0f, hit_line_z == 0.0f ? mMove.z - ( mMove.z * ( mMoveFrame - 1 ) / mMoveFrameTotal ) : 0.0f );
						}
						break;
					}

					// Acceptance and rollback follow the same order as in the cylinder branch.
					result = onCollision( obj, true, hit_line_x, hit_line_y, hit_line_z, is_calc );

					if( mIsReleased == true )
						return false;

					if( obj.mIsReleased == false )
					{
						obj.onCollision( this, false, hit_line_x, hit_line_y, hit_line_z, is_calc );

						if( mIsReleased == true )
							return false;
					}

					if( result == true )
					{
						if( hit_line_x != 0.0f )
							mIsCollisionHitX = true;
						if( hit_line_y != 0.0f )
							mIsCollisionHitY = true;
						if( hit_line_z != 0.0f )
							mIsCollisionHitZ = true;

						if( is_calc == false )
							Set( mBackup );

						return true;
					}
					else
						Set( mBackup );
				}
			}
		}

		// False when the body was not moving on a checked axis or no overlap was found. A custom
		// shape reports its callback's answer.
		return result;
	}

	/**
	 * Derives the launch y force from p_force_y plus 0.09 per unit of height above the target,
	 * then scales it by gravity. For example, p_force_y 20 at equal height with gravity 1.2 gives
	 * -1.2 * 19 / 2 = -11.4, an upward throw.
	 */
	public void SetForceToTarget_Frame( float x, float y, float z, float p_force_y, float p_spin_x, float p_spin_z )
	{
		float force_y = p_force_y + ( ( mPosition.y - y ) * ( 9.0f / 100.0f ) );
		force_y = ( -mGravity * ( force_y - 1.0f ) / 2.0f );

		SetForceToTarget_ForceY( x, y, z, force_y, p_spin_x, p_spin_z );
	}

	/**
	 * Aims a throw at (x, y, z) with vertical force p_force_y by simulating frames until the body
	 * comes down through y. The x and z forces are then chosen to cover the horizontal distance in
	 * that many frames, minus the drift that spin adds.
	 */
	public void SetForceToTarget_ForceY( float x, float y, float z, float p_force_y, float p_spin_x, float p_spin_z )
	{
		float current_y = mPosition.y;
		float force_y = p_force_y;

		float frame = 0.0f;

		// Returns when the target is not below the position reached after the first frame.
		if( y <= current_y + force_y )
			return;

		// Without any downward pull the target height can never be reached.
		if( force_y <= 0.0f && mGravity <= 0.0f )
			return;

		// simulate the flight until the target height is reached on the way down
		while( !( y <= current_y && force_y > 0.0f ) )
		{
			current_y += force_y;
			force_y += mGravity;

			frame += 1.0f;
		}

		// Backs out the overshoot as a fraction of the last frame's velocity. For example, start
		// 0, target 10, force -1 and gravity 2 end at 15 after 5 frames with last velocity 7,
		// giving 5 - 5/7 ≈ 4.29 frames.
		frame -= ( ( current_y - y ) / ( force_y - mGravity ) );

		// A flight of one frame or less is left alone, so the object's state stays unchanged.
		if( frame <= 1.0f )
			return;

		float spin_x = p_spin_x;
		float spin_z = p_spin_z;

		float shift_x = 0.0f;
		float shift_z = 0.0f;

		// Replays Step's per-frame spin conversion. Each frame's converted share keeps adding
		// force for all later frames, so it moves the body by the share times the frames
		// remaining. The final partial frame only decays the spin.
		if( spin_x != 0.0f || spin_z != 0.0f )
		{
			float spin_frame = frame;
			while( spin_frame > 0.0f )
			{
				if( spin_frame >= 1.0f )
				{
					float temp_x = spin_x * SPINFRICTION_AIR;
					float temp_z = spin_z * SPINFRICTION_AIR;

					spin_x -= temp_x;
					spin_z -= temp_z;

					spin_frame -= 1.0f;

					shift_x += temp_x * spin_frame;
					shift_z += temp_z * spin_frame;
				}
				else
				{
					float temp_ratio = spin_frame * SPINFRICTION_AIR;
					float temp_x = spin_x * temp_ratio;
					float temp_z = spin_z * temp_ratio;

					spin_x -= temp_x;
					spin_z -= temp_z;

					spin_frame = 0.0f;
				}
			}
		}

		// The horizontal gap left after taking off the predicted spin drift.
		float move_x = x - shift_x - mPosition.x;
		float move_z = z - shift_z - mPosition.z;

		// Stop clears old motion first. The horizontal force is then spread evenly over the
		// fractional frame count, and the flight length is stored for Step to count up.
		Stop();
		SetForce( move_x / frame, p_force_y, move_z / frame );
		SetSpin( p_spin_x, p_spin_z );
		mTarget.x = x;
		mTarget.y = y;
		mTarget.z = z;

		mMoveToTargetTotalFrame = frame;
		mMoveToTargetFrame = 0;
	}

	/**
	 * Moves a share of spin into force. For example, spin x 10 with ratio 0.1 becomes 9, and force
	 * x gains 1. Spin y feeds force z.
	 */
	public void SpinEnergyConvert( float ratio )
	{
		float temp_x = mSpin.x * ratio;
		float temp_z = mSpin.y * ratio;

		mSpin.x -= temp_x;
		mSpin.y -= temp_z;

		AddForce( temp_x, 0.0f, temp_z );
	}

	public void SetDeleteCountdown( int countdown )
	{
		mDeleteCountdown = countdown;
	}

	/**
	 * The hook runs after the field is set, so an override can already read the new world through
	 * GetPhysicsWorld.
	 */
	public void SetPhysicsWorld( PhysicsWorld physics )
	{
		mPhysicsWorld = physics;

		onSetPhysicsWorldComplete( physics );
	}

	public PhysicsWorld GetPhysicsWorld()
	{
		return mPhysicsWorld;
	}

	public void SetVisible( boolean visible )
	{
		mVisible = visible;
	}

	public void Pause( int frame )
	{
		mPauseFrame = frame;
	}

	public void Pause()
	{
		// Stores -1, which differs from both the frame counts that Pause(int) stores and the 0
		// that Resume stores.
		mPauseFrame = -1;
	}

	public void Resume()
	{
		mPauseFrame = 0;
	}

	public void SetLight( boolean is_light, boolean is_main_light, float[] diff_color, float[] spec_color, float[] ambi_color, float intensity )
	{
		// Reads indices 0 to 2 of each colour array.
		SetLight( is_light, is_main_light, diff_color[0], diff_color[1], diff_color[2], spec_color[0], spec_color[1], spec_color[2], ambi_color[0], ambi_color[1], ambi_color[2], intensity );
	}

	public void SetLight( boolean is_light, boolean is_main_light, float diff_r, float diff_g, float diff_b, float spec_r, float spec_g, float spec_b, float ambi_r, float ambi_g, float ambi_b, float intensity )
	{
		mIsLight = is_light;
		mIsMainLight = is_main_light;

		mLightColor_Diff[0] = diff_r;
		mLightColor_Diff[1] = diff_g;
		mLightColor_Diff[2] = diff_b;

		mLightColor_Spec[0] = spec_r;
		mLightColor_Spec[1] = spec_g;
		mLightColor_Spec[2] = spec_b;

		mLightColor_Ambi[0] = ambi_r;
		mLightColor_Ambi[1] = ambi_g;
		mLightColor_Ambi[2] = ambi_b;

		mLightIntensity = intensity;
	}

	public void SetCollisionShape( int collision_shape )
	{
		mCollisionShape = collision_shape;
	}

	public void SetCheckOverlap( boolean check_overlap_x, boolean check_overlap_y, boolean check_overlap_z )
	{
		mCheckOverlapX = check_overlap_x;
		mCheckOverlapY = check_overlap_y;
		mCheckOverlapZ = check_overlap_z;
	}

	/**
	 * Endpoints are swapped so that the start always has the larger or equal y. Because of this
	 * the CCWTest signs and the cut angle read in CheckCollision do not depend on the order of the
	 * arguments. Coordinates are relative to the owner, with y meaning z.
	 */
	public void SetLeftCutLine( float s_x, float s_y, float e_x, float e_y )
	{
		if( s_y < e_y )
		{
			float temp_x = s_x;
			float temp_y = s_y;

			s_x = e_x;
			s_y = e_y;

			e_x = temp_x;
			e_y = temp_y;
		}

		if( mLeftCutLine != null )
			mLeftCutLine.Set( s_x, s_y, e_x, e_y );
	}

	/**
	 * Same endpoint ordering as the left cut. CheckCollision tests this line against the other
	 * box's left edge.
	 */
	public void SetRightCutLine( float s_x, float s_y, float e_x, float e_y )
	{
		if( s_y < e_y )
		{
			float temp_x = s_x;
			float temp_y = s_y;

			s_x = e_x;
			s_y = e_y;

			e_x = temp_x;
			e_y = temp_y;
		}

		if( mRightCutLine != null )
			mRightCutLine.Set( s_x, s_y, e_x, e_y );
	}

	/**
	 * Does nothing here; drawing is left to subclasses.
	 */
	public void Draw( Gl2dDraw gl2d )
	{
	}


	// !EVENT_START!
	public void onSetPhysicsWorldComplete( PhysicsWorld obj )
	{
	}

	/**
	 * Called on both objects whenever CheckTrigger finds an overlap.
	 */
	public void onTrigger( PhysicsObject obj )
	{
	}

	/// 충돌 이벤트
	public boolean onCollision( PhysicsObject obj, boolean is_hit, float cancel_x, float cancel_y, float cancel_z, boolean is_calc )
	{
		// The default accepts every hit, so the collision response stays applied. Returning false
		// from an override makes CheckCollision restore the object from mBackup.
		return true;
	}

	// !EVENT_END!
}

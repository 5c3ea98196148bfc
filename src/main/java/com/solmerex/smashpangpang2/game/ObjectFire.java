/*
 * A fireball spawns on one side of the court, is thrown with a random impulse and falls under
 * gravity. It marks itself enabled once it lands and expires after a countdown. Step advances the
 * animation and counts the lifetime only in game state 4, releasing the object at zero with a
 * delete packet in networked PVP. Draw shows a looping billboard sprite twice the object's size.
 */
package com.solmerex.smashpangpang2.game;

import com.solmerex.base.PhysicsObject;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;
import com.solmerex.gl2d.VertexPackage;
import com.solmerex.wipi.WipiRand;
import com.solmerex.wipi.WipiTools;

/*==========================================================================
 * @comment ObjectFire
 * 아래로 떨어지는 불 오브젝트
=========================================================================*/
public class ObjectFire extends GamePhysicsObject
{
	private		int				mFrame;
	private		int				mReleaseCountdown;
	
	/* 추가 변수 */
	public boolean mEnable;
	
	public ObjectFire( int objectID, float x, float y, float z, int side )
	{
		// The given y is reduced by half the 40-unit box, so the box center starts 20 below the
		// passed point.
		super(objectID, x, y-20, z,		40, 40, 40 );
		
		if ( side == 0 )
		{
			// With the 40-unit depth the bounds are 472 for side 0 and 430 for side 1.
			SetPosition( mPosition.x, mPosition.y, WipiTools.MAX( mPosition.z, (451+mScale.z/2+1) ) );
		}
		else
		{
			SetPosition( mPosition.x, mPosition.y, WipiTools.MIN( mPosition.z, (451-mScale.z/2-1) ) );
		}
		
		SetCollisionType( 1 );
		SetGravity( 1.2f );
		SetHitReaction( 1 );
		SetForce( WipiRand.Randf(-5, 5), WipiRand.Randf(-8, -11), WipiRand.Randf(-5, 5) );
		
		mFrame = WipiRand.Rand(0, 9);
		
		mEnable = false;
		// The 700 lifetime steps are counted only in game state 4, and because of the
		// post-decrement the release comes on the 701st such step.
		mReleaseCountdown = 700;
	}

	public void Step() 
	{
		/* Countdown */
		GameStage stage = (GameStage)GetPhysicsWorld();
		if ( stage.mGameState == 4 )
		{
			if ( mReleaseCountdown-- <= 0 )
			{
				if ( stage.mPVP && stage.mNetworkVsUserID != null )
				{
					stage.SendGamePacket_DeleteObject( mObjectID );
				}
				
				Release();
				return;
			}
		}
		
		mFrame++;
		
		super.Step();
	}
	
	public void Draw( Gl2dDraw draw ) 
	{
		if ( ((GameStage)GetPhysicsWorld()).mReplayStep != 0 )
		{
			return;
		}
				
		SetGraphicOption( draw );
		
		// 불
		GameStage stage = GetGameStage();
		if ( stage == null )
		{ }
		else
		{
			VertexPackage vp = stage.GetVertexPackage( 13 );
			if ( vp == null )
			{ }
			else
			{
				Gl2dImage image = vp.GetTexture();
				if ( image != null )
				{
					// The sprite quad is 80 by 80, twice the box, and offset by -7 in y; frames 7
					// to 15 of package 13 loop from a random starting phase.
					float width = mScale.x * 2;
					float height = mScale.y * 2;
					
					// IMAGE
					image.SetPos( mPosition.x-width/2, mPosition.y-height/2 - 7, mPosition.z,
								  mPosition.x+width/2, mPosition.y-height/2 - 7, mPosition.z,
								  mPosition.x-width/2, mPosition.y+height/2 - 7, mPosition.z,
								  mPosition.x+width/2, mPosition.y+height/2 - 7, mPosition.z );
					
					image.SetBillboard( draw.mBillboardYMatrix );
					vp.Put( image, draw.GetColorMultiply(), draw.mA, 7 + mFrame % 9 );
					image.ResetSize();				
				}
			}
		}
		
		
		ResetGraphicOption( draw );
		super.Draw( draw );
	}

	// Type 10000: sets mEnable on full contact; collides with types 10000 and 10004 only
	public boolean onCollision( PhysicsObject targetObject, boolean residueDepth, float DeltaX, float DeltaY, float rDepth, boolean totalDepth )
	{
		if ( targetObject.mType == GameStage.OBJECTTYPE_LAND )
		{
			if ( totalDepth )
			{
				mEnable = true;
			}
			
			return true;
		}
		
		if ( targetObject.mType == GameStage.OBJECTTYPE_WALL )
		{
			return true;
		}
		
		return false;
	}

	public void SetReleaseCountdown( int cnt )
	{
		mReleaseCountdown = cnt;
	}
}

/*
 * A banana spawns on one side of the court, is flung with a random impulse and falls under
 * gravity, then expires after a countdown. The constructor clamps its z to its side, sets its
 * physics and loads a scaled 3D model. Step counts down only in game state 4 and removes the
 * object when time runs out, sending a delete packet in networked PVP. Draw renders a flat shadow
 * and the model, and onCollision marks the banana enabled once it has fully landed.
 */
package com.solmerex.smashpangpang2.game;

import com.solmerex.base.PhysicsObject;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;
import com.solmerex.gl2d.Gl3dObject;
import com.solmerex.gl2d.VertexPackage;
import com.solmerex.smashpangpang2.globaldata.Global3dModel;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;
import com.solmerex.wipi.WipiRand;
import com.solmerex.wipi.WipiTools;

public class ObjectBanana extends GamePhysicsObject
{
	public		boolean			mEnable;
	private		int				mReleaseCountdown;
	
	/* 3D모델 */
	public	Gl3dObject		m3dObject;
	
	public ObjectBanana( int objectID, float x, float y, float z, int side )
	{
		super(objectID, x, y-15, z,		30, 30, 30 );
		
		if ( side == 0 )
		{
			// Side 0 keeps z at or above 451 plus half the depth plus 1, and side 1 keeps it at or
			// below 451 minus that margin; with depth 30 the bounds are 467 and 435.
			SetPosition( mPosition.x, mPosition.y, WipiTools.MAX( mPosition.z, (451+mScale.z/2+1) ) );
		}
		else
		{
			SetPosition( mPosition.x, mPosition.y, WipiTools.MIN( mPosition.z, (451-mScale.z/2-1) ) );
		}
		
		SetCollisionType( 1 );
		SetGravity( 1.2f );
		SetHitReaction( 1 );
		// A new random launch impulse is drawn on every spawn: x and z between -5 and 5, y between
		// -8 and -11.
		SetForce( WipiRand.Randf(-5, 5), WipiRand.Randf(-8, -11), WipiRand.Randf(-5, 5) );
		
		m3dObject = new Gl3dObject( Global3dModel.Object_Banana[1], null, null );
		m3dObject.SetTexture("BananaBadySkin", GlobalImage.Object_Banana[1], null );
		m3dObject.SetScale( 1.5f, 1.5f, 1.5f );
		
		mEnable = false;
		mReleaseCountdown = 700;
	}

	public void Release() 
	{
		if ( m3dObject != null )
		{
			m3dObject.Release();
			m3dObject = null;
		}
		
		super.Release();
	}
	
	public void Step() 
	{
		GameStage stage = (GameStage)GetPhysicsWorld();
		if ( stage.mGameState == 4 )
		{
			// Post-decrement: starting from 700, the object is released on the 701st step spent in
			// game state 4, and the return skips super.Step on the released object.
			if ( mReleaseCountdown-- <= 0 )
			{
				// In networked PVP the peer is told to delete the same object ID, so both sides
				// drop it.
				if ( stage.mPVP && stage.mNetworkVsUserID != null )
				{
					stage.SendGamePacket_DeleteObject( mObjectID );
				}
				
				Release();
				return;
			}
		}
		
		super.Step();
	}
	
	public void Draw( Gl2dDraw draw )
	{
		if ( ((GameStage)GetPhysicsWorld()).mReplayStep != 0 )
		{
			return;
		}
				
		SetGraphicOption( draw );
		
		// 그림자
		GameStage stage = GetGameStage();
		if ( stage == null )
		{ }
		else
		{
			// Vertex package 1 supplies the shadow texture; the quad lies at y = -1, spans two
			// thirds of the object's width and depth, and is drawn at half opacity.
			VertexPackage vp = stage.GetVertexPackage( 1 );
			if ( vp == null )
			{ }
			else
			{
				Gl2dImage image = vp.GetTexture();
				
				// SHADOW
				image.SetPos(	mPosition.x-mScale.x/3, -1, mPosition.z-mScale.z/3,
								mPosition.x+mScale.x/3, -1, mPosition.z-mScale.z/3,
								mPosition.x-mScale.x/3, -1, mPosition.z+mScale.z/3,
								mPosition.x+mScale.x/3, -1, mPosition.z+mScale.z/3 );
				vp.Put( image, 0, 0.50f, 1 );
				
				image.ResetSize();
			}
		}
		
		
		draw.EnableDepthTest( true );
		
		// The model's y is the negated physics y minus half the height, so a physics y of -15 puts
		// the model at 0.
		m3dObject.SetPosition( mPosition.x, -mPosition.y-mScale.y/2, mPosition.z );
		m3dObject.Draw( draw );
		
		draw.EnableDepthTest( false );
		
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

	public void SetReleaseCountdown(int cnt)
	{
		mReleaseCountdown = cnt;
	}
}

/*
 * An electric hazard sits on one side of the court, becomes active after a short cooldown, and
 * expires after a countdown that hits shorten. Step advances the animation and counts the cooldown
 * down on every step. The lifetime counts down only in game state 4, and the object is released
 * when it runs out, with a delete packet in networked PVP. Draw shows a looping billboard sprite
 * twice the object's size.
 */
package com.solmerex.smashpangpang2.game;

import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;
import com.solmerex.gl2d.VertexPackage;
import com.solmerex.wipi.WipiRand;
import com.solmerex.wipi.WipiTools;

/**
 * @comment ObjectElectric
 * 전기
 */
public class ObjectElectric extends GamePhysicsObject
{
	private		int				mFrame;
	private		int				mCooldown;
	private		int				mReleaseCountdown;
	
	/* public을 줄수 있는 것들 */
	public		boolean			mEnable;		// 쿨다운이 끝나면 true
	
	private		int				mHitCount;

	
	public ObjectElectric( int objectID, float x, float y, float z, int side )
	{
		super(objectID, x, y-15, z,		60, 60, 60 );
		
		if ( side == 0 )
		{
			SetPosition( mPosition.x, mPosition.y, WipiTools.MAX( mPosition.z, (451+mScale.z/2+1) ) );
		}
		else
		{
			SetPosition( mPosition.x, mPosition.y, WipiTools.MIN( mPosition.z, (451-mScale.z/2-1) ) );
		}
		
		// Collision type 2 differs from the type 1 used by the falling banana, coin and fire
		// objects.
		SetCollisionType( 2 );
		SetDepth( 1.0f );
		
		mFrame = WipiRand.Rand(0, 4);
		
		mReleaseCountdown = 500;
		mHitCount = 0;
		
		// Fifty steps of cooldown; mEnable turns true on the step the count reaches zero and then
		// stays true.
		mCooldown = 50;
		mEnable = false;
	}
	
	public void Step() 
	{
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
		
		// Unlike the lifetime countdown, the cooldown is not tied to the game state.
		if ( mCooldown > 0 )
		{
			if ( (--mCooldown) == 0 )
			{
				mEnable = true;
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
		
		// 전기
		GameStage stage = GetGameStage();
		if ( stage == null )
		{ }
		else
		{
			VertexPackage vp = stage.GetVertexPackage( 12 );
			if ( vp == null )
			{ }
			else
			{
				Gl2dImage image = vp.GetTexture();
				if ( image != null )
				{
					// The sprite is drawn at twice the physics size, 120 by 120 for the 60-unit
					// box, and loops through frames 8 to 11 of package 12.
					float width = mScale.x * 2;
					float height = mScale.y * 2;
					
					// IMAGE
					image.SetPos( mPosition.x-width/2, mPosition.y-height/2, mPosition.z,
								  mPosition.x+width/2, mPosition.y-height/2, mPosition.z,
								  mPosition.x-width/2, mPosition.y+height/2, mPosition.z,
								  mPosition.x+width/2, mPosition.y+height/2, mPosition.z );
					
					image.SetBillboard( draw.mBillboardYMatrix );
					vp.Put( image, draw.GetColorMultiply(), draw.mA, 8 + mFrame % 4 );
					image.ResetSize();				
				}
			}
		}
		
		
		ResetGraphicOption( draw );
		super.Draw( draw );
	}

	public void Hit()
	{
		// Each hit takes 70 steps off the 500-step lifetime, so seven hits with no time elapsed
		// leave 10.
		mReleaseCountdown -= 70;
	}

	public void SetReleaseCountdown( int cnt )
	{
		mReleaseCountdown = cnt;
	}
}

/*
 * A coin drops onto one court side, rests there, can be pulled toward the player and fades out
 * before it expires. Its size grows with its coin value. Step counts down only in game state 4 and
 * releases the coin at zero, sending a delete packet in networked PVP; once the coin has landed,
 * Step also pulls it toward the user's character or pet. Draw renders a fading shadow and an
 * animated billboard sprite, and onCollision either collects the coin on landing when auto-get is
 * set or enables it.
 */
package com.solmerex.smashpangpang2.game;

import com.solmerex.base.PhysicsObject;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;
import com.solmerex.gl2d.VertexPackage;
import com.solmerex.wipi.WipiRand;
import com.solmerex.wipi.WipiTools;

public class ObjectCoin extends GamePhysicsObject
{
	/**
	 * Court side passed in; it decides the z clamp and is only read back through GetCourt.
	 */
	private		int				mCourt;
			
	private		int				mAlpha;
	public		boolean			mEnable;
	
	/**
	 * When set, the first full landing collects the coin instead of enabling it, and the coin then
	 * ignores walls; it stays false unless SetAutoGet is called.
	 */
	private		boolean			mAutoGet;
	private		int				mFrame;
	private		int				mReleaseCountdown;
	private		int				mCoin;
	
	public ObjectCoin( int objectID, float x, float y, float z, int court, int coin, int releaseCountdown )
	{
		super(objectID, x, y-30, z,		30, 30, 30 );
		
		if ( court == 0 )
		{
			// The clamp uses the 30-unit depth from before the value-based scaling below, giving
			// bounds of 467 and 435.
			SetPosition( mPosition.x, mPosition.y, WipiTools.MAX( mPosition.z, (451+mScale.z/2+1) ) );
		}
		else
		{
			SetPosition( mPosition.x, mPosition.y, WipiTools.MIN( mPosition.z, (451-mScale.z/2-1) ) );
		}

		SetCollisionType( 1 );
		SetGravity( 1.2f );
		SetHitReaction( 0 );
		SetFriction( 0.3f );
		SetCollisionPrecision( 0.1f );
		
		mFrame = WipiRand.Rand(0, 7);
		mAlpha = 255;
		
		mCourt = court;
		
		mEnable = false;
		
		mCoin = coin;
		
		// Each coin point adds 10% to every dimension: a value of 5 gives 1.5 times the size, so a
		// 45-unit box.
		float size = ( 1 + 0.1f * mCoin );
		SetScale( mScale.x * size, mScale.y * size, mScale.z * size );
		
		mReleaseCountdown = releaseCountdown;
	}

	public void Step()
	{
		int i;
		Character chara;
		float dist;
		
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
			
			// The pull runs only after landing. The user character is checked first, then the pet;
			// the first one with attribute 10 above zero and within 100 horizontal units pulls the
			// coin and ends the loop.
			if ( mEnable )
			{
				for ( i = 0; i < 2; ++i )
				{
					if ( i == 0 )
					{
						chara = stage.GetUserCharacter();
					}
					else
					{
						chara = stage.GetUserPet();
					}
					
					if ( chara == null )
					{ }
					else if ( chara.CHARA_Attribute[10] > 0 )
					{
						dist = WipiTools.GetLen( mPosition.x, mPosition.z, chara.mPosition.x, chara.mPosition.z );
						if ( dist < 100.0f )
						{
							float angle = WipiTools.GetAngle360( mPosition.x, mPosition.z, chara.mPosition.x, chara.mPosition.z );
							// Pull strength grows as the gap closes and is capped at 20: at
							// distance 90 the force is 10, and at 50 it is 20.
							dist = 100.0f - dist;
							if ( dist > 20.0f )			dist = 20.0f;
							SetForceInstant( WipiTools.GetArcX( angle, dist ), 0.0f, WipiTools.GetArcY( angle, dist ) );
							break;
						}
					}
				}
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
		
		int alpha = mAlpha;
		// Over the last ten countdown steps the alpha drops linearly: with alpha 255 and 5 steps
		// left it becomes 127 after integer division.
		if ( mReleaseCountdown < 10 )		alpha = alpha * mReleaseCountdown / 10;
		SetGraphicOption( draw );
		
		// 그림자
		GameStage stage = GetGameStage();
		if ( stage == null )
		{ }
		else
		{
			VertexPackage vp = stage.GetVertexPackage( 1 );
			if ( vp == null )
			{ }
			else
			{
				Gl2dImage image = vp.GetTexture();
				
				// SHADOW
				image.SetPos(	mPosition.x-mScale.x/4, -1, mPosition.z-mScale.z/4,
								mPosition.x+mScale.x/4, -1, mPosition.z-mScale.z/4,
								mPosition.x-mScale.x/4, -1, mPosition.z+mScale.z/4,
								mPosition.x+mScale.x/4, -1, mPosition.z+mScale.z/4 );
				// The shadow is a quad half the coin's width and depth at y = -1, drawn at one
				// fifth of the coin's opacity.
				vp.Put( image, 0, alpha / 255.0f * 0.20f, 1 );
				
				image.ResetSize();
			}
		}
		
		
		// 코인
		if ( stage == null )
		{ }
		else
		{
			VertexPackage vp = stage.GetVertexPackage( 7 );
			if ( vp == null )
			{ }
			else
			{
				Gl2dImage image = vp.GetTexture();
				
				// The sprite cycles through seven frames of package 7, starting from the random
				// offset set in the constructor.
				int ai = mFrame % 7;
				
				float w = mScale.x;
				float h = mScale.y;
				
				// The sprite quad is shifted 15% of the width along x and 10% of the height along
				// y from the object's center.
				float l = mPosition.x - w*0.5f + w*0.15f;
				float r = l + w;
				
				float b = mPosition.y - h*0.5f + h*0.10f;
				float t = b + h;
				
				float z = mPosition.z;
				
				image.SetPos( l,b,z, r,b,z, l,t,z, r,t,z );
				image.SetBillboard( draw.mBillboardYMatrix );
				vp.Put( image, draw.GetColorMultiply(), alpha/255.0f, 0 + ai );
				
				image.ResetSize();
			}
		}
		
		
		ResetGraphicOption( draw );
        super.Draw( draw );
	}

	// Type 10000: picked up or enabled on full contact; with auto-get only type 10000 collides
	public boolean onCollision( PhysicsObject targetObject, boolean residueDepth, float DeltaX, float DeltaY, float rDepth, boolean totalDepth )
	{
		if ( targetObject.mType == GameStage.OBJECTTYPE_LAND )
		{
			// Only the first full landing is handled, and later land contacts change nothing;
			// after landing, collision precision switches from 0.1 to 1.0.
			if ( totalDepth && !mEnable )
			{
				if ( mAutoGet )
				{
					GameStage stage = GetGameStage();
					stage.PlaySound( GameStage.SOUND_COIN, false );
					stage.AddMoveCoin( mPosition.x, mPosition.y, mPosition.z, GetCoin() );
					Release();
				}
				else
				{
					mEnable = true;
					SetCollisionPrecision( 1.0f );
					GameStage stage = GetGameStage();
					if ( stage != null )
					{
						stage.PlaySound( GameStage.SOUND_SHELL, false );
					}
				}
			}
			
			return true;
		}
		
		// With auto-get on, nothing but land collides.
		if ( mAutoGet )
		{
			return false;
		}
		
		if ( targetObject.mType == GameStage.OBJECTTYPE_WALL )
		{
			return true;
		}
		
		return false;
	}

	public void SetAutoGet(boolean autoGet)
	{
		mAutoGet = autoGet;
	}

	public int GetCoin()
	{
		return mCoin;
	}

	public void SetAlpha( int alpha )
	{
		mAlpha = alpha;
	}

	public int GetCourt()
	{
		return mCourt;
	}

	public void SetReleaseCountdown( int cnt )
	{
		mReleaseCountdown = cnt;
	}
}

/*
 * Physics object with collision type 1 and a public block type. The block type is BLOCK_ALL unless
 * the second constructor or SetBlockType sets another value, such as BLOCK_CHARACTER.
 */
package com.solmerex.smashpangpang2.game;

public class Wall extends GamePhysicsObject
{
	public static final int BLOCK_ALL			= 0x0000;
	public static final int BLOCK_CHARACTER		= 0x0001;
	
	public int			mBlockType;
	
	public Wall( int dUserData, float dX, float dY, float dW, float dH, float dZ, float dScale ) 
	{
		super( dUserData, dX, dY, dW, dH, dZ, dScale );
		
		SetCollisionType(1);
		mBlockType = BLOCK_ALL;
	}

	public Wall( int dUserData, float dX, float dY, float dW, float dH, float dZ, float dScale, int dBlockType ) 
	{
		super( dUserData, dX, dY, dW, dH, dZ, dScale );
		
		SetCollisionType(1);
		mBlockType = dBlockType;
	}
	
	public void SetBlockType( int dBlockType )
	{
		mBlockType = dBlockType;
	}

}

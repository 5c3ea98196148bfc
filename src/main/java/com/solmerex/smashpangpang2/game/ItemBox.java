/*
 * An item box: a 40-unit cube centered at y -20 with collision type 2, drawn as a half-transparent
 * black shadow wrapped in the inherited color effects.
 */
package com.solmerex.smashpangpang2.game;

import com.solmerex.gl2d.Gl2dDraw;

public class ItemBox extends GamePhysicsObject
{
	public ItemBox(int id, float x, float z)
	{
		super(id, x, -20, z, 40, 40, 40);
		SetCollisionType(2);
	}

	@Override
	public void Draw(Gl2dDraw iGL2D)
	{
		// During a replay the method returns before super.Draw, so the effect counters do not
		// advance either.
		if (GetGameStage().mReplayStep != 0)
		{
			return;
		}
		
		SetGraphicOption(iGL2D);
		
		iGL2D.SetColor(0x000000);
		iGL2D.SetAlpha(128);
		// The four corners lie at y 0 and span the box's x and z footprint around its position.
		iGL2D.FillArc(
				mPosition.x - mScale.x / 2, 0, mPosition.z - mScale.z / 2,
				mPosition.x + mScale.x / 2, 0, mPosition.z - mScale.z / 2,
				
				mPosition.x - mScale.x / 2, 0, mPosition.z + mScale.z / 2,
				mPosition.x + mScale.x / 2, 0, mPosition.z + mScale.z / 2
				);
		iGL2D.ResetAlpha();
		ResetGraphicOption(iGL2D);
				
		super.Draw(iGL2D);
	}
}

/*
 * Draws a marker as a grey column 30 wide and 500 tall that is centred on the point's x, ends at
 * its y and uses colour effect 8 at the point's depth.
 */
package com.solmerex.smashpangpang2.game;

import com.solmerex.gl2d.Gl2dDraw;

public class TargetPoint extends GamePhysicsObject
{
	public TargetPoint(int _cd, float _bx, float _by, float _bz)
	{
		super(_cd, _bx, _by, _bz, 1,1,1);
	}
	
	@Override
	public void Draw(Gl2dDraw _d)
	{
		SetGraphicOption(_d);

		_d.SetColor(0x666666);
		_d.SetColorEffect(8);
		_d.FillRect(mPosition.x - 15, mPosition.y - 500, 30, 500, mPosition.z);
		_d.ResetColorEffect();
		
		ResetGraphicOption(_d);
		super.Draw(_d);
	}
}

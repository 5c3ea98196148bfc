/*
 * Draws a slowly spinning burst behind the success card. Step advances a fractional counter, and
 * Draw renders one image eight times around a fixed point, turned by an angle that grows with the
 * counter.
 */
package com.alrevio.aceoftennis.page.menu.mainmenu.character;

import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;

class ResultSuccessCardBack extends BaseObject {

	private int nFrame;
	private float nFloatFrame;

	public ResultSuccessCardBack ( int pX, int pY, int pW, int pH ) {
		super(pX, pY, pW, pH);
	}

	public synchronized int Step () {
		// Adding 0.6 per call moves the whole-number frame on roughly three calls in five. For
		// example, 0.6, 1.2, 1.8 and 2.4 give 0, 1, 1 and 2, and a call that leaves it unchanged
		// returns 0 without running super.Step.
		nFloatFrame += 0.6f;
		int nCurrentFrame = (int) nFloatFrame;
		
		if ( nCurrentFrame == nFrame ) return 0;
		else nFrame = nCurrentFrame;

		return super.Step();
	}

	public synchronized void Draw ( Gl2dDraw pDraw ) {
		XYWHi lXYWHi = GetScreenXYWHi();
		
		int zAngle = nFrame * 2;
		GlobalImageMenu.ImgCharacterUpgradeResult[11].SetHotspot(0, 64, 0);
		for ( int i = 0; i < 8; i ++ ) {
			pDraw.SetRotate(zAngle);
			pDraw.DrawImageScale(GlobalImageMenu.ImgCharacterUpgradeResult[11], lXYWHi.X + 511 + 134, lXYWHi.Y + 199 + 184, 493, 152, 0x24, 0, 0, 9999, 9999);
			pDraw.ResetRotate();
			zAngle += 45;
		}

		super.Draw(pDraw);
	}

}

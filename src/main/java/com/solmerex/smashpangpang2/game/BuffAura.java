/*
 * Ground-level aura that follows a linked character and, for the four stat-buff types, draws three
 * spinning rings from vertex package 8. Step advances the frame counter that drives the ring
 * rotation. Draw moves the aura under the character, then queues the rings unless the character is
 * hidden. Other types queue no rings but still reach the base Draw.
 */
package com.solmerex.smashpangpang2.game;

import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;
import com.solmerex.gl2d.VertexPackage;

public class BuffAura extends GamePhysicsObject {

	/**
	 * Frames since creation; every ring angle is a multiple of it.
	 */
	public int mFrame = 0;
	
	public Character mLinkCharacter;

	
	public BuffAura(int type, Character linkCharacter) {
		super(type, 0, 0, 0, 1, 1, 1);
		SetDepth(-8.F);
		
		mFrame = 0;
		mLinkCharacter = linkCharacter;
	}
	
	public void Step() {
		super.Step();
		mFrame++;
		
		
	}
	
	@Override
	public void Draw(Gl2dDraw gl_draw) {
		
		if (mLinkCharacter != null) {
			// The position is refreshed here in Draw rather than in Step, so the aura tracks the
			// character only while it is being drawn.
			SetPosition(mLinkCharacter.mPosition.x, -0.1F, mLinkCharacter.mPosition.z);
			
			// A hidden character hides the rings too, but the base Draw still runs.
			if (mLinkCharacter.mVisible == false) {
				super.Draw(gl_draw);
				return;
			}
		}
		
		// 빌보드로 그리기
		GameStage gs = GetGameStage();
		if (gs != null) {
			VertexPackage vp = gs.GetVertexPackage(8);
			if (vp != null) {
				Gl2dImage billboard_img = vp.GetTexture();
				if (billboard_img != null) {
					
					SetGraphicOption(gl_draw);
					
					// First of three consecutive ring images: STR uses 0, SPD 4, ACC 8 and STA 12,
					// with the rings at img_idx, +1 and +2.
					int img_idx = 8;
					switch (mType) {
					case GameStage.OBJECTTYPE_BUFFAURA_STR:
					case GameStage.OBJECTTYPE_BUFFAURA_SPD:
					case GameStage.OBJECTTYPE_BUFFAURA_ACC:
					case GameStage.OBJECTTYPE_BUFFAURA_STA:
						{
						
							switch (mType) {
							case GameStage.OBJECTTYPE_BUFFAURA_STR:
								img_idx = 0;
								break;
							case GameStage.OBJECTTYPE_BUFFAURA_SPD:
								img_idx = 4;
								break;
							case GameStage.OBJECTTYPE_BUFFAURA_ACC:
								img_idx = 8;
								break;	
							case GameStage.OBJECTTYPE_BUFFAURA_STA:
								img_idx = 12;
								break;
							}
							
							float x,y,w;
							float halfWidth;
							
							// The rings have half-widths 35, 45 and 60, lie flat at y -1, and turn
							// 5, -5 and 3 units per frame. At frame 10 the angles are 50, -50 and
							// 30.
							halfWidth = 35;
							x = mPosition.x - halfWidth;
							y = -1.0F;
							w = halfWidth * 2;
							
							billboard_img.SetPos(
									x,y,mPosition.z - halfWidth,
									x+w,y,mPosition.z - halfWidth,
									x,y,mPosition.z + halfWidth,
									x+w,y,mPosition.z + halfWidth);
							
							billboard_img.Rotate(0, mFrame * 5, 0);
							vp.Put(billboard_img, gl_draw.GetColorMultiply(), 1.F, img_idx);
							

							halfWidth = 45;
							x = mPosition.x - halfWidth;
							y = -1.0F;
							w = halfWidth * 2;
							
							billboard_img.SetPos(
									x,y,mPosition.z - halfWidth,
									x+w,y,mPosition.z - halfWidth,
									x,y,mPosition.z + halfWidth,
									x+w,y,mPosition.z + halfWidth);
							
							billboard_img.Rotate(0, mFrame * -5, 0);
							vp.Put(billboard_img, gl_draw.GetColorMultiply(), 1.F, img_idx+1);
							
							halfWidth = 60;
							x = mPosition.x - halfWidth;
							y = -1.0F;
							w = halfWidth * 2;
							
							billboard_img.SetPos(
									x,y,mPosition.z - halfWidth,
									x+w,y,mPosition.z - halfWidth,
									x,y,mPosition.z + halfWidth,
									x+w,y,mPosition.z + halfWidth);
							
							billboard_img.Rotate(0, mFrame * 3, 0);
							vp.Put(billboard_img, gl_draw.GetColorMultiply(), 1.F, img_idx+2);
							
							// The shared texture is reset once all three rings are queued, because
							// SetPos and Rotate changed it.
							billboard_img.ResetSize();
						}
						break;
					}
					
					ResetGraphicOption(gl_draw);
				}
			}
		}
		
		
		super.Draw(gl_draw);
	}
	
	
}

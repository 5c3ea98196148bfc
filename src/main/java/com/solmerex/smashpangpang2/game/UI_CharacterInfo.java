package com.solmerex.smashpangpang2.game;

import com.solmerex.base.DynamicObject;
import com.solmerex.base.XYWH;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;

/**
 * Character panel of the match HUD, centred on the given point: the frame, the face of the
 * character's head costume, and its stamina bar beside a heart; with a pet, a second row with the
 * pet icon and the pet's stamina bar. Images come from Img_Interface_Chara.bar (IMG_INTERFACE_CHARA).
 */
public class UI_CharacterInfo extends DynamicObject {
	public static final int W = 240;
	public static final int H = 100;

	private Character mChara;
	private Character mPet;

	public UI_CharacterInfo(int userData, float x, float y, Character chara, Character pet) {
		super(x - W / 2, y - H / 2, W, H);
		SetUserData(userData);
		mChara = chara;
		mPet = pet;
	}

	public synchronized void DynamicDraw(Gl2dDraw draw) {

		XYWH xywh = GetScreenXYWH();

		// 0 frame, 1-3 bars (back, player, pet), 4-5 icons (heart, pet), 6-14 faces: base, then costume sets 1-8
		draw.DrawImageScale(GlobalImage.Interface[1][0], xywh.X, xywh.Y, xywh.W, xywh.H, 0, 0, 0, 1E08f, 1E08f);

		if ( mChara != null ) {
			int face = Math.max(0, Math.min(8, mChara.CHARA_Costume_Head));
			draw.DrawImageScale(GlobalImage.Interface[1][6 + face], xywh.X + 8, xywh.Y + 10, 80, 80, 0, 0, 0, 1E08f, 1E08f);
			DrawBar(draw, xywh.X + 96, xywh.Y + 14, GlobalImage.Interface[1][4], 2, mChara.CHARA_Stamina);
		}
		if ( mPet != null ) {
			DrawBar(draw, xywh.X + 96, xywh.Y + 58, GlobalImage.Interface[1][5], 3, mPet.CHARA_Stamina);
		}

		super.DynamicDraw(draw);
	}

	// Icon, then the bar back and its fill, as wide as the share of the maximum stamina.
	private void DrawBar(Gl2dDraw draw, float x, float y, Gl2dImage icon, int bar, int stamina) {
		float w = W - 132;
		float fill = w * stamina / Character.MAXSTAMINA;

		draw.DrawImageScale(icon, x, y, 24, 24, 0, 0, 0, 1E08f, 1E08f);
		draw.DrawImageScale(GlobalImage.Interface[1][1], x + 28, y + 2, w, 20, 0, 0, 0, 1E08f, 1E08f);
		draw.DrawImageScale(GlobalImage.Interface[1][bar], x + 28, y + 2, fill, 20, 0, 0, 0, 1E08f, 1E08f);
	}
}

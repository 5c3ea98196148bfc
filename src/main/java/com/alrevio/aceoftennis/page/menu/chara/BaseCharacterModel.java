/*
 * Character or pet model that the player turns by dragging horizontally.
 */
package com.alrevio.aceoftennis.page.menu.chara;

import com.solmerex.base.TouchEvent;
import com.solmerex.smashpangpang2.game.CharacterModel;

public class BaseCharacterModel extends CharacterModel
{
	private final String LOG_TAG = "BaseCharacterModel";
	
	/** 캐릭터의 각도 조종 설정 */
	private boolean bTouch;
	private int nCharaAngle, nPetAngle;

	public BaseCharacterModel(int nPetCardKind, int x, int y, int w, int h)
	{
		super(nPetCardKind, true, x, y, w, h);
	}
	
	public BaseCharacterModel(int nHeadCardKind, int nBodyCardKind, int nRacketCardKind, int nHandCardKind, int nFootCardKind, int x, int y, int w, int h)
	{
		super(nHeadCardKind,nBodyCardKind,nRacketCardKind,nHandCardKind,nFootCardKind, x, y, w, h);
	}
	
	@Override
	public int Touch(TouchEvent touch)
	{
		// Children get the touch first. A press inside starts a drag and a release ends it, and
		// each move while dragging turns the model by 60 percent of the horizontal pixels, wrapped
		// once by 360. For example, a move of 50 pixels to the left adds 30 degrees.
		int result = super.Touch(touch);
		if(result != -1)
			return result;
		
		if(touch.mAction == 0)
		{
			if(TouchCheck(touch) == true)
			{
				bTouch = true;
				return -1;
			}
			else
			{
				bTouch = false;
			}
		}
		else if(touch.mAction == 1)
		{
			bTouch = false;
		}
		
		if(bTouch == true)
		{
			int moveX = touch.mPrevX - touch.mX;

			nCharaAngle += (moveX * 60) / 100;

			if (nCharaAngle < 0) 
				nCharaAngle += 360;
			else if (nCharaAngle > 360) 
				nCharaAngle -= 360;
			
			SetAngle(nCharaAngle);
		}

		return -1;
	}
}

/*
 * An icon that plays the menu-select sound when a touch lifts inside it, then leaves all further
 * touch handling to the base icon.
 */
package com.alrevio.aceoftennis.page.global;

import android.view.MotionEvent;

import com.solmerex.base.TouchEvent;
import com.alrevio.aceoftennis.R;

import tools.BaseIcon;

public class GlobalIcon extends BaseIcon {


	public GlobalIcon( int Left, int Top, int Width, int Height) {
		super(Left, Top, Width, Height);
	}

	public GlobalIcon( int Left, int Top, int Width, int Height, boolean IsCream) {
		super(Left, Top, Width, Height, IsCream);
	}

	@Override
	public int Touch( TouchEvent Event) {
		
		if(TouchCheck(Event))
		{
			switch(Event.mAction)
			{
			case MotionEvent.ACTION_DOWN:
				break;
			case MotionEvent.ACTION_MOVE:
				break;
			case MotionEvent.ACTION_UP:
				GlobalSoundMenu.playSound(R.raw.menu_select);
				break;
			}
		}

		// This runs whether or not the touch hit, so the base icon still sees every event, and its
		// result is returned unchanged.
		return super.Touch(Event);
	}
}

/*
 * A button that plays the menu-select sound when a touch lifts inside it while enabled. It can
 * also run a repeating pop animation: setEffect starts it, Step advances a frame counter that
 * scales the button up to 1.1 and back, and resetEffect stops the counting.
 */
package com.alrevio.aceoftennis.page.global;

import android.view.MotionEvent;

import com.solmerex.base.TouchEvent;
import com.alrevio.aceoftennis.R;

import tools.BaseButton;
import tools.BaseButtonImageSet;

public class LocalButton extends BaseButton {
	
	public LocalButton( int Left, int Top, int Width, int Height, int id, 
						boolean isBoolean) {
		super(	Left, Top, Width, Height, id, isBoolean);
	}
	public LocalButton( int Left, int Top, int Width, int Height, int id, 
						String Text) {
		super(	Left, Top, Width, Height, id, Text);
	}
	public LocalButton( int Left, int Top, int Width, int Height, int id, 
			String Text, boolean isBoolean) {
		super(	Left, Top, Width, Height, id, Text, isBoolean);
	}
	public LocalButton( int Left, int Top, int Width, int Height, int id, 
											BaseButtonImageSet ImgSet) {
		super(	Left, Top, Width, Height, id, ImgSet);
	}
	
	public LocalButton( int Left, int Top, int Width, int Height, int id, 
				BaseButtonImageSet ImgSet, boolean isBoolean) {
		super(	Left, Top, Width, Height, id, ImgSet, isBoolean);
	}

	public LocalButton(int left, int top, int width, int height, int id, String text, boolean init, int cornerRadius) {
		super(left, top, width, height, id, text, init, cornerRadius);
	}

	public LocalButton(int left, int top, int width, int height, int id, BaseButtonImageSet imgSet, boolean init,
			int cornerRadius) {
		super(left, top, width, height, id, imgSet, init, cornerRadius);
	}

	@Override
	public int Touch(TouchEvent Event) {
		// getState gates only the sound; the event still reaches the base button when the state is
		// false.
		if(getState()) {
			if (TouchCheck(Event)) {
				switch (Event.mAction) {
				case MotionEvent.ACTION_DOWN:
					break;
				case MotionEvent.ACTION_MOVE:
					break;
				case MotionEvent.ACTION_UP:
					GlobalSoundMenu.playSound(R.raw.menu_select);
					break;
				}
			}
		}

		return super.Touch(Event);
	}
	
	private int iFrame;
	private int iEffectFrame;
	private boolean bPopingEffect;
	
	public void setPopingEffect1(){
		// setPopingEffect2 and Step both rely on this 15. The value is 0 until the first pop frame
		// runs.
		iEffectFrame = 15;
		SetDynamicScale(0, iEffectFrame, 0, 0, 0, 1.0f, 1.0f, 1.1f, 1.1f);
	}
	
	public void setPopingEffect2(){
		SetDynamicScale(0, iEffectFrame, 0, 0, 0, 1.1f, 1.1f, 1.0f, 1.0f);
	}
	
	public void setSelectEffect(){
		
	}
	
	public void setEffect(){
		bPopingEffect = true;
		iFrame = 0;
	}
	
	public void resetEffect(){
		bPopingEffect = false;
	}

	@Override
	public synchronized int Step() {
		if(bPopingEffect){
			// One cycle runs like this: frame 1 grows to 1.1 over 15 frames, and frame 15 shrinks
			// back over 15 frames. Frame 30 resets the counter to 0, so the next Step starts again
			// at frame 1.
			iFrame++;
			if(iFrame == 1)
				setPopingEffect1();
			else if(iFrame == iEffectFrame)
				setPopingEffect2();
			else if(iFrame == iEffectFrame + iEffectFrame)
			iFrame = 0;
		}
		return super.Step();
	}
}

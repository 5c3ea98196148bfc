/*
 * Draws an on-screen toggle for a static cheat flag that every instance and all callers of
 * isCheatOn share. A click only flips the flag. Each Step compares the flag with the value the
 * button was last built for, and rebuilds the button when they differ, so every instance catches
 * up with a change made anywhere. The flag keeps its value across instances until setCheatOn or
 * destory() changes it.
 */
package com.alrevio.aceoftennis.main;

import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWHi;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;

import tools.BaseButton;
import tools.BaseButtonImageSet;
import tools.BaseButtonListener;

public class CheatButton extends BaseObject implements BaseButtonListener {
	private final int BUTTON_CHEAT = 1;
	
	/**
	 * Per instance, so each button notices a change to the shared flag separately on its own next
	 * Step.
	 */
	private boolean bPrevCheatOn;
	private static boolean bCheatOn = false;
	
	public static void destory(){
		bCheatOn = false;
	}
	
	public CheatButton(int x, int y, int width, int height){
		super(x, y, width, height);
		
		// Matches the current flag, so the first Step does not rebuild a button that makeButton
		// has just built.
		bPrevCheatOn = bCheatOn;
		
		makeButton();
	}
	
	private void releaseButton(){
		if(GetChild(BUTTON_CHEAT) != null){
			GetChild(BUTTON_CHEAT).Release();
		}
	}
	
	private void makeButton(){
		BaseButton cheatButton;
		
		XYWHi xywh = GetScreenXYWHi();
		
		String temp_string = "";
		
		int temp_color = 0x000000;
		
		// Red "Cheat On" or blue "Cheat Off", decided when the button is built, which is why a
		// flag change needs a rebuild.
		if(bCheatOn){
			temp_string = "Cheat On";
			temp_color = 0xff0000;
		}else{
			temp_string = "Cheat Off";
			temp_color = 0x214c9c;
		}
		
		BaseButtonImageSet btnPlayImgSet = new BaseButtonImageSet(GlobalImageMenu.ImgLotteryWindow[11], GlobalImageMenu.ImgLotteryWindow[12], null);
		
		btnPlayImgSet.setText(temp_string, 0, 0, xywh.W, xywh.H, 48, temp_color, 30);
		
		cheatButton = new BaseButton(BUTTON_CHEAT, 0, 0, xywh.W, xywh.H, btnPlayImgSet);
		
		AddChild(cheatButton);
		
		// The touch size is set after AddChild; the value 110 is passed to SetTouchSize unchanged.
		cheatButton.SetTouchSize(110);
		
		cheatButton.SetListener(this);
	}
	
	@Override
	public void OnButtonClick(BaseButton button) {
		if(button != null){
			int id = button.GetUserData();
			
			if(id == BUTTON_CHEAT){
				if(bCheatOn){
					bCheatOn = false;
				}else{
					bCheatOn = true;
				}
			}
		}		
	}
	
	@Override
	public synchronized int Step() {
		
		
		// Releases the old child before making a new one with the same ID, so only one cheat
		// button child stays live.
		if(bCheatOn != bPrevCheatOn){
			bPrevCheatOn = bCheatOn;
			
			releaseButton();
			makeButton();
		}
		
		return super.Step();
	}

	public static void setCheatOn(boolean bCheatOn) {
		CheatButton.bCheatOn = bCheatOn;
	}
	
	public static boolean isCheatOn() {
		return bCheatOn;
	}
}

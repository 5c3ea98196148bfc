/*
 * Runs the loading screen shown between title, menu and game. The constructor clears the global
 * image caches and starts timer id 1, and onTimer moves the page out of LOAD_START. Each Step call
 * then advances a small state machine: it loads images one frame at a time, tells the listener
 * through onLoadingStart, and later calls onLoadingEnd once outside code sets LOAD_END through
 * setStpe. Step and Draw are synchronized on the page, so drawing never sees a half-changed state.
 * Draw shows a random background, a tip line and a pet card, but only for some load types.
 */
package com.alrevio.aceoftennis.page;

import android.app.Activity;

import com.solmerex.base.BaseObject;
import com.solmerex.base.Timer;
import com.solmerex.base.TimerListener;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;
import com.solmerex.wipi.WipiRand;
import com.alrevio.aceoftennis.main.MainGame;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;

import global.GlobalImageBase;
import global.GlobalLoadText;

public class LoadingPage extends BaseObject implements TimerListener{
	
	private final String LOG_TAG = "LoadingPage";
	
	/**
	 * Load types tell the page where the transition comes from and goes to; onTimer and
	 * drawLoading branch on them.
	 */
	public static final int LOADTYPE_MENU_FROM_GAME 	= 1;
	public static final int LOADTYPE_GAME_FROM_MENU 	= 2;
	public static final int LOADTYPE_NETGAME_FROM_MENU 	= 3;
	public static final int LOADTYPE_MENU_FROM_TITLE 	= 4;
	public static final int LOADTYPE_TITLE_FROM_MENU 	= 5;
	public static final int LOADTYPE_TITLE_FROM_GAME 	= 6;
	public static final int LOADTYPE_MENU_FROM_MENU 	= 7;
	
	/**
	 * Step states are matched by value, not order; Step also sets 0, which matches no case and
	 * leaves the page idle.
	 */
	public static final int LOAD_START			= 1;
	public static final int LOAD_IMAGE			= 2;
	public static final int LOAD_SETTING 		= 3;
	public static final int LOAD_END			= 99;
	public static final int LOAD_WAITING		= 4;
	
	
	
	private int nStep;
	private int nLoadType;
	private int iThreadState;
	private int iLoadFrame;
	
	/**
	 * Counts Step calls since construction, the last error report or the last setStpe, for the
	 * stall check in Step.
	 */
	int nStepCount;
	
	private Activity			mActivity;
	private LoadingPageListener	mListener;
	
	int back_index;
	int pet_index;
	String mStr;
	
	public LoadingPage(int x, int y, int w, int h, int loadtype) {
		super(x, y, w, h);	
		nLoadType  	= loadtype;
		nStepCount  = 0;
		iLoadFrame 	= 0;
		
		// back_index and pet_index index the loading image arrays; the size tables below define
		// entries only for indexes 0 to 7 and return 0 for any other.
		back_index=WipiRand.Rand(0, 4);
		pet_index=WipiRand.Rand(0, 8);
		// getTipTextOffset returns its argument unchanged, so the random number goes straight to
		// LoadText as the offset.
		mStr=GlobalLoadText.LoadText(15, getTipTextOffset(WipiRand.Rand(0, 29)));
		// Registers this page for timer id 1; onTimer uses that id to leave LOAD_START.
		AddTimer(500, 1, this);
		
		nStep = LOAD_START;
		
		// Empties every image cache first so the LOAD_IMAGE stage can refill them frame by frame.
		GlobalImageBase.Clear();
		GlobalImageMenu.Clear();	
		ClearGl2dImage();
		GlobalImage.Clear();
	}
	
	
	@Override
	public void Release() {	
		mStr=null;
		super.Release();
	}
	
	
	public void SetListener(LoadingPageListener listener) {
		mListener = listener;
	}
	
	
	
	
	public int getLoadType() {
		return nLoadType;
	}
	
	
	
    
	public synchronized int Step() {		
		
		switch( nStep ){
		case LOAD_START:
			break;
		case LOAD_WAITING:
			break;
		case LOAD_IMAGE:
			// Frames below the menu step count load menu images, and later frames load base images
			// with that count subtracted; with 3 menu steps, frame 4 loads base step 1.
			if(iLoadFrame<GlobalImageMenu.getLoadMaxStep()){
				GlobalImageMenu.loadImage(iLoadFrame);
			}
			else {
				GlobalImageBase.loadImage(iLoadFrame-GlobalImageMenu.getLoadMaxStep());
			}
			
			// The state changes once iLoadFrame passes the sum of both step counts, and the
			// increment below still runs on that call.
			if ( iLoadFrame > (GlobalImageMenu.getLoadMaxStep()+GlobalImageBase.getLoadMaxStep())) {
				nStep = LOAD_SETTING;				
			}
			iLoadFrame++;
			break;
		case LOAD_SETTING:
			if ( mListener != null ) {
				// nStep goes to 0 before the callback, so onLoadingStart fires once; if no
				// listener is set, the state stays and is retried on every Step.
				nStep = 0;
				mListener.onLoadingStart(this);
			}
			break; 
		case LOAD_END:
			if ( mListener != null ) {
				nStep = 0;
				mListener.onLoadingEnd(this);
			}
			break;	
		}
		
		// report an error if loading has not progressed for 500 steps
		nStepCount++;
		// With no listener, the counter is not reset and keeps rising past 500, so this report
		// does not fire again.
		if ( nStepCount == 500 ) {
			if ( mListener != null ) {
				nStepCount = 0;
				mListener.onLoadingEndWithError(this, nLoadType);
			}
		}
		
		return super.Step();
	}
	
	/**
	 * Lets outside code force a state such as LOAD_END, and restarts the 500-call stall window.
	 */
	public void setStpe(int nloadstep) {
		nStep = nloadstep;
		nStepCount = 0;
	}
	
	/**
	 * Game-from-menu skips image loading and goes straight to LOAD_SETTING, net game stays in
	 * LOAD_START until setStpe moves it, and every other type loads images.
	 */
	public void onTimer(Timer timer, int id) {
		switch ( id ) {
		case 1:
			switch ( nLoadType ) {
			case LOADTYPE_GAME_FROM_MENU: 
				nStep = LOAD_SETTING;
				break;
			case LOADTYPE_NETGAME_FROM_MENU:
				break;
			default:
				nStep = LOAD_IMAGE;
				break;
			}
			break;
		}
	}
	
	
	
	
	public synchronized void Draw(Gl2dDraw draw) {
		drawLoading(draw);
		super.Draw(draw);
	}
	
	
	private void drawLoading(Gl2dDraw draw) {
		XYWHi rect = GetScreenXYWHi();
		// Menu/title transitions draw nothing here; only the children drawn by super.Draw appear.
		if ( nLoadType == LOADTYPE_MENU_FROM_TITLE || nLoadType == LOADTYPE_TITLE_FROM_MENU || nLoadType == LOADTYPE_MENU_FROM_MENU){
			return;
		}
		((MainGame)GetTopParent()).setFullSurface();
		draw.SetColor(0);
		draw.FillRect(rect.X, rect.Y,
				rect.W, rect.H);
		// The background fills the band between 108-pixel strips at top and bottom, then a black
		// fill at alpha 100 dims the whole screen.
		draw.DrawImageScale(GlobalImageMenu.ImgLoadingBack[back_index], rect.X, rect.Y+108, rect.W, rect.H-216, 0, 0, 0, 9999, 9999);
		draw.SetColor(0);
		draw.SetAlpha(100);
		draw.FillRect(rect.X, rect.Y,
				rect.W, rect.H);
		draw.ResetAlpha();
		
		draw.SetColor(0xFFFFFF);
		draw.SetFontSize(30);
		// The tip is centred horizontally in the bottom strip, 25 pixels below its top edge.
		draw.DrawString(mStr, rect.X+rect.HalfW, rect.Y+rect.H-108+25, 17);
		
		
		
		
		((MainGame)GetTopParent()).setRateSurface();
		draw.DrawImageScale(GlobalImageMenu.ImgLoadingPet[pet_index], rect.X+280, rect.Y+615,
				getPetW(pet_index), getPetH(pet_index), 18, 0, 0, 9999, 9999);
		draw.DrawImageScale(GlobalImageMenu.ImgLoadingText[pet_index], rect.X+44, rect.Y+152,
				getTextW(pet_index), getTextH(pet_index), 0, 0, 0, 9999, 9999);
		draw.DrawImageScale(GlobalImageMenu.ImgLoading[0], rect.X+717, rect.Y+189,
				350, 104, 0, 0, 0, 9999, 9999);
		draw.DrawImageScale(GlobalImageMenu.ImgLoadingName[pet_index], rect.X+717+175, rect.Y+189+100-28,
				getNameW(pet_index), getNameH(pet_index), 18, 0, 0, 9999, 9999);
		draw.DrawImageScale(GlobalImageMenu.ImgLoadingKind[pet_index], rect.X+704, rect.Y+330,
				getKindW(pet_index), getKindH(pet_index), 0, 0, 0, 9999, 9999);
		draw.DrawImageScale(GlobalImageMenu.ImgLoadingType[pet_index], rect.X+704, rect.Y+330+80,
				getTypeW(pet_index), getTypeH(pet_index), 0, 0, 0, 9999, 9999);
		draw.DrawImageScale(GlobalImageMenu.ImgLoadingSkill[0], rect.X+704, rect.Y+330+80+80,
				111, 43, 0, 0, 0, 9999, 9999);
		// ImgLoadingSkill[0] is drawn as a label above, and the two icons after it come from
		// getSkill for this pet.
		draw.DrawImageScale(GlobalImageMenu.ImgLoadingSkill[getSkill(pet_index, 1)], rect.X+704+110, rect.Y+330+80+80-36,
				128, 128, 0, 0, 0, 9999, 9999);
		draw.DrawImageScale(GlobalImageMenu.ImgLoadingSkill[getSkill(pet_index, 2)], rect.X+704+110+130, rect.Y+330+80+80-36,
				128, 128, 0, 0, 0, 9999, 9999);
	}


	/**
	 * Each size table maps a pet index 0 to 7 to the pixel size of that pet's image.
	 */
	private int getTypeW(int type) {
		int size=0;
		switch (type) {
		case 0:  size=407;break;
		case 1:  size=413;break;
		case 2:  size=377;break;
		case 3:  size=332;break;
		case 4:  size=367;break;
		case 5:  size=331;break;
		case 6:  size=335;break;
		case 7:  size=410;break;
		}
		return size;
	}


	/**
	 * Returns the pet's first icon index when number is 1 and its second for any other number; pet
	 * 3 gives 3 and 11, and indexes outside 0 to 7 give 0.
	 */
	private int getSkill(int type, int number) {
		int size=0;
		switch (type) {
		case 0:  if(number==1) size=6; else size=4;break;
		case 1:  if(number==1) size=12; else size=11;break;
		case 2:  if(number==1) size=13; else size=10;break;
		case 3:  if(number==1) size=3; else size=11;break;
		case 4:  if(number==1) size=14; else size=9;break;
		case 5:  if(number==1) size=2; else size=5;break;
		case 6:  if(number==1) size=1; else size=4;break;
		case 7:  if(number==1) size=7; else size=8;break;
		}
		return size;
	}


	private int getTypeH(int type) {
		int size=0;
		switch (type) {
		case 0:  size=45;break;
		case 1:  size=45;break;
		case 2:  size=45;break;
		case 3:  size=45;break;
		case 4:  size=45;break;
		case 5:  size=45;break;
		case 6:  size=45;break;
		case 7:  size=45;break;
		}
		return size;
	}


	private int getKindW(int type) {
		int size=0;
		switch (type) {
		case 0:  size=272;break;
		case 1:  size=366;break;
		case 2:  size=312;break;
		case 3:  size=292;break;
		case 4:  size=320;break;
		case 5:  size=248;break;
		case 6:  size=256;break;
		case 7:  size=335;break;
		}
		return size;
	}


	private int getNameW(int type) {
		int size=0;
		switch (type) {
		case 0:  size=206;break;
		case 1:  size=261;break;
		case 2:  size=234;break;
		case 3:  size=206;break;
		case 4:  size=195;break;
		case 5:  size=176;break;
		case 6:  size=161;break;
		case 7:  size=176;break;
		}
		return size;
	}


	private int getNameH(int type) {
		int size=0;
		switch (type) {
		case 0:  size=78;break;
		case 1:  size=77;break;
		case 2:  size=91;break;
		case 3:  size=90;break;
		case 4:  size=90;break;
		case 5:  size=90;break;
		case 6:  size=90;break;
		case 7:  size=90;break;
		}
		return size;
	}


	private int getTextW(int type) {
		int size=0;
		switch (type) {
		case 0:  size=506;break;
		case 1:  size=497;break;
		case 2:  size=451;break;
		case 3:  size=449;break;
		case 4:  size=402;break;
		case 5:  size=359;break;
		case 6:  size=496;break;
		case 7:  size=559;break;
		}
		return size;
	}


	private int getTextH(int type) {
		int size=0;
		switch (type) {
		case 0:  size=35;break;
		case 1:  size=71;break;
		case 2:  size=70;break;
		case 3:  size=35;break;
		case 4:  size=34;break;
		case 5:  size=34;break;
		case 6:  size=35;break;
		case 7:  size=35;break;
		}
		return size;
	}


	private int getPetW(int type) {
		int size=0;
		switch (type) {
		case 0:  size=266;break;
		case 1:  size=422;break;
		case 2:  size=294;break;
		case 3:  size=286;break;
		case 4:  size=237;break;
		case 5:  size=274;break;
		case 6:  size=230;break;
		case 7:  size=387;break;
		}
		return size;
	}


	private int getPetH(int type) {
		int size=0;
		switch (type) {
		case 0:  size=397;break;
		case 1:  size=405;break;
		case 2:  size=396;break;
		case 3:  size=448;break;
		case 4:  size=451;break;
		case 5:  size=404;break;
		case 6:  size=331;break;
		case 7:  size=355;break;
		}
		return size;
	}

	private int getKindH(int type) {
		int size=0;
		switch (type) {
		case 0: size=43;break;
		case 1: size=44;break;
		case 2: size=44;break;
		case 3: size=43;break;
		case 4: size=43;break;
		case 5: size=43;break;
		case 6: size=43;break;
		case 7: size=44;break;
		}
		return size;
	}
	private int getTipTextOffset(int text)
	{
		return text;
	}
}

/*
 * Builds the options popup, with four checkboxes for music, sound effects, messages and speed-up,
 * plus language, logout, optional GDPR and optional tutorial buttons, all laid out from the
 * MainOption singleton's current values. Checkbox changes go straight into MainOption and are
 * saved at once. Logout, tutorial and language changes send a packet and show a progress bar, and
 * onPacket finishes the action when the reply arrives. bClosed blocks button clicks while a
 * language change is pending, and iCloseType decides whether closing the window also loads the
 * title page.
 */
package com.alrevio.aceoftennis.page.menu.social;

import android.app.Activity;

import com.solmerex.base.ByteQueue;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.gamemenu.GameSetupBoardListener;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;
import com.alrevio.aceoftennis.R;
import com.alrevio.aceoftennis.data.MainOption;
import com.alrevio.aceoftennis.data.MainTutorial;
import com.alrevio.aceoftennis.data.SaveHandler;
import com.alrevio.aceoftennis.main.MainActivity;
import com.alrevio.aceoftennis.main.MainGame;
import com.alrevio.aceoftennis.main.gdpr.GDPRPage;
import com.alrevio.aceoftennis.main.gdpr.GDPRProc;
import com.alrevio.aceoftennis.net.PacketHandler;
import com.alrevio.aceoftennis.net.PacketHandlerListener;
import com.alrevio.aceoftennis.page.PageHandler;
import com.alrevio.aceoftennis.page.global.GlobalDarkBackground;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.GlobalSoundMenu;
import com.alrevio.aceoftennis.page.global.LocalButton;
import com.alrevio.aceoftennis.page.menu.MenuPage;

import global.GlobalBaseWindow;
import global.GlobalBaseWindowListener;
import global.GlobalImageBase;
import global.GlobalLanguage;
import global.GlobalLoadText;

import google.GameHelper;

import tools.BaseButton;
import tools.BaseButtonImageSet;
import tools.BaseCheckBox;
import tools.BaseCheckBoxListener;
import tools.BaseImage;
import tools.Debug;

public class OptionWindow extends GlobalBaseWindow implements GlobalBaseWindowListener, BaseCheckBoxListener,
		PacketHandlerListener, OptionLanguageWindowListener
{
	/**
	 * Window x, width and the two y/height pairs: Y1/H1 are used normally and Y2/H2 in GDPR
	 * countries, where the window starts higher and is taller to fit the extra button.
	 */
	public static final int X = 470;
	public static final int Y1 = 86;
	public static final int Y2 = 47;
	
	public static final int W = 340;
	public static final int H1 = 628;
	public static final int H2 = 706;

	/**
	 * Scale applied to the logout button's y position.
	 */
	private static final float MAG = 1.2f;

	private final String LOG_TAG = "OptionWindow";	
	
	private final int MAX_LENGTH = 16;
	
	/**
	 * User-data ids for child objects, matched against GetUserData() in the button and checkbox
	 * switches.
	 */
	private final int OBJECT_BUTTON_X			= 1;
	private final int OBJECT_CHECKBOX_BGM		= 2;
	private final int OBJECT_CHECKBOX_SFX		= 3;
	private final int OBJECT_CHECKBOX_NOTICE	= 4;
	private final int OBJECT_CHECKBOX_SPEED		= 5;
	
	private final int BUTTON_LOGOUT				= 1001;
	private final int BUTTON_TUTORIAL			= 1002;
	private final int BUTTON_LANGUAGE			= 1003;
	private final int WINDOW_LANGUAGE			= 1004;
	private final int CHILD_REWARD_PROC 		= 1006;
	private final int BUTTON_GDPR				= 1007;
		
	private Activity mActivity;
	
	private MainOption mMainOption;
	
	private GameHelper mGameHelper;
	
	private String strCoupon;
	/**
	 * True while the language popup is open or a language change is waiting for its reply;
	 * OnButtonClick ignores every click while it is set.
	 */
	private boolean bClosed;
	/**
	 * Set to GOTO_TITLE before closing when the window must reload the title page;
	 * onGlobalBaseWindowClose checks it.
	 */
	private int iCloseType;
	private final int GOTO_TITLE = 1;
	/**
	 * Index into ImgOption for the logout button: 2 when signed in, 3 otherwise; Step keeps it in
	 * step with the sign-in state.
	 */
	private int iLogOutImage;

	public OptionWindow(Activity activity, GameSetupBoardListener listener)
	{
		super(0, 0, 0, 0);
						
		mActivity = activity;

		int startY;
		int h;
		int adLogNum;
		// adLogNum 1 adds the GDPR button and later pushes the logout button down by 65.
		if(MainActivity.isGDPRCountry()) {
			startY = Y2;
			h = H2;
			adLogNum = 1;
		} else {
			startY = Y1;
			h = H1;
			adLogNum = 0;
		}
		
		super.set(X, startY, W, h, 0, 0, 0, 0, true, false, false, null);
		
		mMainOption = MainOption.getInstance();
		
		mGameHelper = GameHelper.getInstance();
		
		// The four options are turned into 1/0 ints because SetCheck takes the checked state as an
		// int.
		int soundBGM = 0;
		if(mMainOption.getSoundBGM())
			soundBGM = 1;
		
		int soundEffect = 0;
		if(mMainOption.getSoundEffect())
			soundEffect = 1;
		
		int message = 0;
		if(mMainOption.getMessage())
			message = 1;
		
		int speed = 0;
		if(mMainOption.getSpeedUp())
			speed = 1;
		
		SetListener(this);
		bClosed = false;
		iCloseType = 0;
		
		this.AddChild( new GlobalDarkBackground(180) );
		
		this.AddChild( new BaseImage(GlobalImage.Interface[4][6], 0, 0, W, h, 0) );
		this.AddChild( new BaseImage(GlobalImage.Interface[4][8], 0+170, 45+227, 300, 338, 48) );
        this.AddChild( new BaseImage(GlobalImage.Interface[4][9], 0+170, 45+15, 300, 78, 48) );
        this.AddChild( new BaseImage(GlobalImageMenu.ImgOption[4], 0+170, 47+9, 188, 57, 48) );
        
        this.AddChild( new BaseImage(GlobalImageMenu.ImgOption[5], 0+126, 156, 128, 37, 48) );
        this.AddChild( new BaseImage(GlobalImageMenu.ImgOption[6], 0+126, 234, 126, 72, 48) );
        this.AddChild( new BaseImage(GlobalImageMenu.ImgOption[13], 0+126, 312, 135, 37, 48) );
        this.AddChild( new BaseImage(GlobalImageMenu.ImgOption[15], 0+126, 390, 134, 38, 48) );
       
        //닫기두
        BaseButton button;
    	BaseButtonImageSet imgset;
    	
    	
    	imgset = new BaseButtonImageSet(GlobalImage.Interface[4][2], GlobalImage.Interface[4][3]);
    	button = new BaseButton(OBJECT_BUTTON_X, 0+283, -6, 63, 63, imgset);	
    	button.SetListener(this);
    	button.SetTouchArea( -50, -50, 100, 100 );
    	this.AddChild(button);
    	
        //BGM
		BaseCheckBox box;
		// Each checkbox sits 78 pixels below the previous one (127, 205, 283, 361), and its user
		// data tells onCheckBoxEvent which option it controls.
		box = new BaseCheckBox(211, 127, 58, 58, 0);
		
		box.setBoxImage( GlobalImage.Interface[4][5] );
		box.setCheckImage( GlobalImage.Interface[4][4], 0, -18, 80, 75);
		
		box.SetUserData(OBJECT_CHECKBOX_BGM);
		box.SetTouchSize(110);
		box.SetTouchArea( -100, -5, 200, 10 );
		box.SetListener(this);
		box.SetCheck(soundBGM);			
		this.AddChild(box);
    	
        //Sound Effect
		box = new BaseCheckBox(211, 205, 58, 58, 0);
		
		box.setBoxImage( GlobalImage.Interface[4][5] );
		box.setCheckImage( GlobalImage.Interface[4][4], 0, -18, 80, 75);
		
		box.SetUserData(OBJECT_CHECKBOX_SFX);
		box.SetTouchSize(110);
		box.SetTouchArea( -100, -5, 200, 10 );
		box.SetListener(this);
		box.SetCheck(soundEffect);			
		this.AddChild(box);

		//Message
		box = new BaseCheckBox(211, 283, 58, 58, 0);
		
		box.setBoxImage( GlobalImage.Interface[4][5] );
		box.setCheckImage( GlobalImage.Interface[4][4], 0, -18, 80, 75);
		
		box.SetUserData(OBJECT_CHECKBOX_NOTICE);
		box.SetTouchSize(110);
		box.SetTouchArea( -100, -5, 200, 10 );
		box.SetListener(this);
		box.SetCheck(message);			
		this.AddChild(box);

		//Speed pro
		box = new BaseCheckBox(211, 361, 58, 58, 0);
		
		box.setBoxImage( GlobalImage.Interface[4][5] );
		box.setCheckImage( GlobalImage.Interface[4][4], 0, -18, 80, 75);
		
		box.SetUserData(OBJECT_CHECKBOX_SPEED);
		box.SetTouchSize(110);
		box.SetTouchArea( -100, -5, 200, 10 );
		box.SetListener(this);
		box.SetCheck(speed);			
		this.AddChild(box);


		
		LocalButton button2;
		
		//langauge Set
		
		BaseButtonImageSet imgBt = new BaseButtonImageSet( GlobalImageMenu.ImgOption[11] );
		
		// The icon follows the current language code: 1 picks image 9, 2 picks 10, 3 picks 14, and
		// any other code keeps 8.
		int iLanguageImage = 8;
		
		if( GlobalLanguage.getLanguageCode() == 1)
			iLanguageImage = 9;
		else if(GlobalLanguage.getLanguageCode() == 2)
			iLanguageImage = 10;
		else if( GlobalLanguage.getLanguageCode() == 3)
			iLanguageImage = 14;
		
		imgBt.setIconImage(GlobalImageMenu.ImgOption[iLanguageImage], 150, 38, 108, 37, 48 );		
		
		button2 = new LocalButton(
				BUTTON_LANGUAGE, 
				20, 
				442, 
				300, 78, 
				imgBt);		
		
		this.AddChild(button2);			
		
		button2.SetTouchSize(110);
		button2.SetListener( this );	
		
		int offset = 0;
		
		if(adLogNum == 1) {
			offset += 65;
			
			BaseButtonImageSet imgSet = new BaseButtonImageSet(
					GlobalImageMenu.ImgOption[11]);
			imgSet.setIconImage(GlobalImageMenu.ImgOption[16], 150,
					38, 190, 39, 48);

			button2 = new LocalButton(BUTTON_GDPR, 20, 520, 300, 78, imgSet);
			this.AddChild(button2);
			button2.SetTouchSize(110);
			button2.SetListener( this );
		}
		
		if(mGameHelper.isSignedIn() == true)
			iLogOutImage = 2;
		else
			iLogOutImage = 3;
		
    	
		//LogOut Set
		
		BaseButtonImageSet imgBt1 = new BaseButtonImageSet(GlobalImageMenu.ImgOption[iLogOutImage]);
		
		// Worked numbers: without GDPR the y is (412+25)*1.2 = 524.4, truncated to 524; with GDPR
		// it is (412+25+65)*1.2 = 602.4, truncated to 602, which keeps it below the GDPR button at
		// 520.
		button2 = new LocalButton(BUTTON_LOGOUT, 20, (int)((412+25+offset)*MAG), 300, 78, imgBt1);		
			
		this.AddChild(button2);			
		
		button2.SetTouchSize(110);
		button2.SetListener( this );	
		

		
		//Tutorial Set
		if(MainTutorial.getInstance().isFinishTutorial() == false)
		{
			BaseButtonImageSet imgset1 = new BaseButtonImageSet( GlobalImageBase.ImgMessageWindow[0], GlobalImageBase.ImgMessageWindow[1] );
			imgset1.setText(GlobalLoadText.LoadText(16, 6), 0, 0, 250, 83, 48, 0, 30);
			LocalButton button3 = new LocalButton(BUTTON_TUTORIAL, 370, h-83, 238, 83, imgset1);
			this.AddChild( button3 );
			button3.SetTouchSize(110);
			button3.SetListener( this );		
		}
		
	}

	@Override
	public void Release()
	{
		mActivity = null;
		mMainOption = null;			
		mGameHelper = null;
		strCoupon = null;
		
		super.Release();
	}
	
	@Override
	public synchronized int Step()
	{
		// Polls the sign-in state every frame, but builds a new image set only when the state has
		// flipped since the last frame, so the logout button image follows sign-ins and sign-outs
		// made elsewhere.
		if(this.GetChild(BUTTON_LOGOUT) != null)
		{
			boolean b = false;				
		
			if(mGameHelper.isSignedIn() == true && iLogOutImage == 3)
			{
				iLogOutImage = 2;
				b = true;
			}
			else if(mGameHelper.isSignedIn() == false && iLogOutImage == 2)
			{
				iLogOutImage = 3;
				b = true;
			}	
			
			if(b == true)
				((LocalButton)GetChild(BUTTON_LOGOUT)).setImage(new BaseButtonImageSet(GlobalImageMenu.ImgOption[iLogOutImage]));
		}
		
		return super.Step();
	}
	
	@Override
	public synchronized void Draw(Gl2dDraw gl2dDraw)
	{
		super.Draw(gl2dDraw);		
	}

	@Override
	public void OnButtonClick(BaseButton button)
	{
		// Ignores clicks while the language popup or a language change is pending; onClose clears
		// the flag.
		if(bClosed == true)
			return;
			
		PacketHandler packet;
		
		// Only the close button falls through to the base handler; every other handled case
		// returns early.
		switch(button.GetUserData())
		{
		case BUTTON_LANGUAGE:
			
			OptionLanguageWindow window = new OptionLanguageWindow(mMainOption.getLanguage());			
			AddPopupChild(window);
			window.SetUserData(WINDOW_LANGUAGE);			
			window.SetOptionLanguageWindowListener(this);
			bClosed = true;
			
			return;
			
			
		// Only sends packet 13000; the sign-out and the close happen in onPacket when the reply
		// arrives.
		case BUTTON_LOGOUT:
			
			packet = PacketHandler.getInstance();		
			packet.setPacket(13000);
			packet.send(this);
			
			MainGame.startProgressBar(20);
					
			return;
			
		
		
		case BUTTON_TUTORIAL:
			
			// Save data is re-initialised before packet 12300 is sent; the reply finishes the game
			// in onPacket.
			SaveHandler saveHandler = new SaveHandler();
			saveHandler.init();
			
			
			packet = PacketHandler.getInstance();		
			packet.setPacket(12300);	
			packet.send(this);
			
			return;
			
		case OBJECT_BUTTON_X:
			
			GlobalSoundMenu.playSound(R.raw.menu_select);			
			closeWindow();	
			
			break;

		case BUTTON_GDPR:
			openGDPROptionAgree();
			return;
		}
		
		super.OnButtonClick(button);
	}

	/**
	 * Stores the chosen language code, saves it and applies it globally, then sends packet 13001.
	 * Its reply closes the window with GOTO_TITLE, so the title page reloads. bClosed stays set
	 * until then.
	 */
	@Override
	public void onChangeLanguage(byte iLanguage)
	{
		
		mMainOption.setLanguage(iLanguage);	
		mMainOption.save();
		
		GlobalLanguage.setLanguageCode(iLanguage) ;
		
		PacketHandler packet = PacketHandler.getInstance();
		packet.setPacket(13001);		
		packet.send(this);
		
		MainGame.startProgressBar(21);
		
		bClosed = true;

	}
	
	/**
	 * Listener callback that re-enables clicks on this window.
	 */
	@Override
	public void onClose()
	{
		bClosed = false;
	}
	
	@Override
	public void onGlobalBaseWindowClose(GlobalBaseWindow window)
	{
		// When the window is closing to the title, asks the page handler for loading page 5 first,
		// while the window is still attached to its top parent, and only then releases the window.
		if(iCloseType == GOTO_TITLE)
		{
			((PageHandler)((MainGame)GetTopParent()).GetChild(MainGame.CHILD_PAGE)).makeLoadingPage(5);
		}
		
		Release();
	}


	@Override
	public void onCheckBoxEvent(BaseCheckBox object)
	{
		// A check value of 1 means on, and any other value means off.
		boolean bOn = false;
		
		if(object.GetCheck() == 1)
			bOn = true;
		
		switch(object.GetUserData())
		{
		case OBJECT_CHECKBOX_BGM:
			mMainOption.setSoundBGM(bOn);
			
			// Turning music off stops playback at once, and turning it back on replays it; turning
			// effects on starts nothing, because effects only play when triggered.
			if(bOn == false)
				GlobalSoundMenu.stopMP();
			else
				GlobalSoundMenu.replaySound();
			
			break;
			
		case OBJECT_CHECKBOX_SFX:
			mMainOption.setSoundEffect(bOn);
			
			if(bOn == false)
				GlobalSoundMenu.stopSP();
			
			break;
			
		case OBJECT_CHECKBOX_NOTICE:
			mMainOption.setMessage(bOn);
			break;
			
		case OBJECT_CHECKBOX_SPEED:
			mMainOption.setSpeedUp(bOn);
			break;
		}
				
		// Saves after every checkbox event, including one whose user data matches no case.
		mMainOption.save();
	}

	@Override
	public void onPacket(int iPacketNum, ByteQueue byteQueue)
	{

		switch(iPacketNum)
		{			
		// Tutorial reply: ends the whole game after the progress bar is stopped.
		case 12300:			
			MainGame.stopProgressBar();						
			((MainGame)GetTopParent()).finish();				
			break;
			
		case 13000:
			
			// A signed-in user is signed out and the window simply closes. Otherwise the sign-out
			// flag is cleared, the menu window is set and the window closes to the title page.
			if(mGameHelper.isSignedIn() == true)
			{
				MainGame.stopProgressBar();
				Debug.Log("1130", "PacketDefine.PACKET_SAVE_SIGNOUT");
				mGameHelper.signOut();
				
				mMainOption.setGoogleSignOut(true);
				mMainOption.save();
				
				closeWindow();
				
			}
			else
			{
				mMainOption.setGoogleSignOut(false);
				mMainOption.save();

				MenuPage.setMenuWindow();
				iCloseType = GOTO_TITLE;
				closeWindow();
			}
			break;

		// Language-change reply: closes the window to the title page so the new language is
		// loaded.
		case 13001:
			MainGame.stopProgressBar();
			iCloseType = GOTO_TITLE;
			closeWindow();
			break;
		}
	}
	
	/**
	 * On a failed packet only the progress bar is stopped; the window stays open and iCloseType is
	 * left as it was.
	 */
	@Override
	public void onErrorPacket(int iPacketNum, ByteQueue byteQueue)
	{
		MainGame.stopProgressBar();
	}
	
	public void showAd() {
		GetTopParent();
	}
	
	public void hideAd() {
		// The top parent can be null, and the banner is only hidden when it is present.
		if(GetTopParent() != null) {
			((MainGame)GetTopParent()).SetAdBannerVisible(false, null);
		}
	}
	
	@Override
	public void closeWindow() {
		// The ad banner is hidden before the base close runs.
		hideAd();
		super.closeWindow();
	}

	@Override
	public int BackPress()
	{
		// The base class returns -1 when nothing handled the back press; in that case this window
		// closes itself and reports 0.
		int value = super.BackPress();
		
		if(value != -1)
		{
			return value;
		}else
		{
			closeWindow(); 
			return 0; 						
		}
	}
	
	/**
	 * Opens the GDPR consent dialog. Cancel leads to the notice dialog, Learn More opens the info
	 * web page, and the other callbacks do nothing.
	 */
	public void openGDPROptionAgree() {
		GDPRPage.openGDPROptionAgreeDialog(mActivity,
				new GDPRPage.GDPRCallback() {

					@Override
					public void onOKClicked() {

					}

					@Override
					public void onCancelClicked() {
						openGDPRNotice();
					}

					@Override
					public void onCloseClicked() {

					}

					@Override
					public void onBackClicked() {

					}

					@Override
					public void onLearnMoreClicked() {
						GDPRProc.openLearnMoreWebPage(mActivity);
					}

					@Override
					public void callbackAgreed(boolean bAgreed) {

					}
				});
	}

	/**
	 * Opens the GDPR notice dialog. OK deletes the stored agreement and finishes the activity,
	 * Learn More opens the info web page, and the other callbacks do nothing.
	 */
	public void openGDPRNotice() {
		GDPRPage.openGDPRNoticeDialog(mActivity, new GDPRPage.GDPRCallback() {

			@Override
			public void onOKClicked() {
				GDPRPage.deleteAgreed(mActivity);
				mActivity.finish();
			}

			@Override
			public void onCancelClicked() {

			}

			@Override
			public void onCloseClicked() {

			}

			@Override
			public void onBackClicked() {

			}

			@Override
			public void onLearnMoreClicked() {
				GDPRProc.openLearnMoreWebPage(mActivity);
			}

			@Override
			public void callbackAgreed(boolean bAgreed) {

			}
		});
	}
}

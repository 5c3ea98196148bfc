/*
 * Holds one menu page at a time as the child tagged CHILD_PAGE, picked from the top entry of the
 * shared PlaceStack singleton. setMenuPage releases the current page and reads the top entry's
 * sub-menu, tab, list and select indices. If the stack is empty it uses 300001 with zeros. It then
 * builds the matching page, records it in iPrevPage and notifies the listener. onMainMenuEvent
 * pushes an entry and rebuilds. BackPress pops an entry and rebuilds, or opens the quit window
 * when only one entry is left. gotoMainMenu pops down to the bottom entry.
 */
package com.alrevio.aceoftennis.page.menu.mainmenu;

import android.app.Activity;

import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWHi;
import com.alrevio.aceoftennis.R;
import com.alrevio.aceoftennis.main.MainGame;
import com.alrevio.aceoftennis.page.global.GlobalSoundMenu;
import com.alrevio.aceoftennis.page.menu.MenuPageListener;
import com.alrevio.aceoftennis.page.menu.mainmenu.battle.BattlePage;
import com.alrevio.aceoftennis.page.menu.mainmenu.character.CharacterPage;
import com.alrevio.aceoftennis.page.menu.mainmenu.main.MainPage;
import com.alrevio.aceoftennis.page.menu.mainmenu.main.PlayBoard;
import com.alrevio.aceoftennis.page.menu.mainmenu.multiplay.NetworkPage;
import com.alrevio.aceoftennis.page.menu.mainmenu.profile.ProfilePage;
import com.alrevio.aceoftennis.page.menu.mainmenu.worldtour.WorldTourPage;
import com.alrevio.aceoftennis.page.menu.mainmenu.worldtour.WorldTourReadyPage;

import tools.Debug;
import tools.PlaceStack;

public class MainMenuHandler extends BaseObject implements MainMenuListener {
	private final String LOG_TAG = "MainMenuHandler";
	
	private final int CHILD_PAGE = 1001;
	
	private Activity mActivity;
	private PlaceStack mPlace;
	private MenuPageListener mListener;
	/**
	 * Holds the sub-menu code that setMenuPage last built, and starts at 0. It is compared only
	 * for 300004.
	 */
	private int iPrevPage;
	
	public MainMenuHandler(int x, int y, int w, int h, Activity activity) {
		super(x, y, w, h);
		
		mActivity = activity;
		
		mPlace = PlaceStack.getInstance();
		
		// This first build runs inside the constructor, before SetListener can be called, so it
		// never notifies a listener.
		setMenuPage();
	}
	
	public void SetListener(MenuPageListener listener) {
		mListener = listener;
	}
	
	public void setMenuPage() {
		// Pages are sized to this object's W and H. Most start at y = -H, one full height above,
		// and setStartMoveY(-H, 0, 0) is given the same offset.
		XYWHi dxywh = GetScreenXYWHi();
		
		releasePage();
		
		int iMainPage = 0;
		int iTagPage = 0;
		int iListPage = 0;
		int iCharaPage = 0;
		
		if(mPlace != null && mPlace.peekPlace() != null) {
			iMainPage = mPlace.peekPlace().getSubMenu();
			iTagPage = mPlace.peekPlace().getTabIndex();
			iListPage = mPlace.peekPlace().getListIndex();
			iCharaPage = mPlace.peekPlace().getSelectIndex();
		} else {
			iMainPage = 300001;
			iTagPage = 0;
			iListPage = 0;
			iCharaPage = 0;
		}
		
		Debug.Log(LOG_TAG, "iPrevPage = " + iPrevPage);
		Debug.Log(LOG_TAG, "page = " + iMainPage + ", tag = " + iTagPage + ", list = " + iListPage + ", select = " + iCharaPage);
		
		// If the code matches no case, no page is added, but iPrevPage and the listener are still
		// updated.
		switch(iMainPage) {
		case 300001:
			Debug.Log("GlobalSoundMenu", "SOUND_BGM_MENU : MainMenuHandler");
			GlobalSoundMenu.playSound(R.raw.menu_bgm);
			
			MainPage page1 = new MainPage(0, 0, dxywh.W, dxywh.H);
			AddChild(page1);
			page1.SetUserData(CHILD_PAGE);
			page1.SetListener(this);
			break;
		case 300002:
			ProfilePage page2 = new ProfilePage(0, -dxywh.H, dxywh.W, dxywh.H, iTagPage);
			AddChild(page2);
			page2.SetUserData(CHILD_PAGE);
			page2.setStartMoveY(-dxywh.H, 0, 0);
			page2.SetListener(this);
			break;
		case 300003:
			GlobalSoundMenu.playSound(R.raw.title_bgm);
			
			BattlePage page3 = new BattlePage(0, -dxywh.H, dxywh.W, dxywh.H, iTagPage, iListPage, iCharaPage, mActivity);
			AddChild(page3);
			page3.SetUserData(CHILD_PAGE);
			page3.setStartMoveY(-dxywh.H, 0, 0);
			page3.SetListener(this);
			break;
		case 300004:
			GlobalSoundMenu.playSound(R.raw.title_bgm);
			
			int iPageY = -dxywh.H;
			
			// Staying on the world tour page: no slide-in animation
			if(iPrevPage == 300004) {
				iPageY = 0;
			}
			
			Debug.Log(LOG_TAG, "page_y = " + iPageY);
			
			WorldTourPage page4 = new WorldTourPage(0, iPageY, dxywh.W, dxywh.H, iTagPage, iListPage, iCharaPage);
			AddChild(page4);
			page4.SetUserData(CHILD_PAGE);
			
			if(iPageY != 0) {
				page4.setStartMoveY(iPageY, 0, 0);
			}
			
			page4.SetListener(this);
			break;
		case 300005:
			CharacterPage page5 = new CharacterPage(0, -dxywh.H, dxywh.W, dxywh.H, iTagPage, iListPage);
			AddChild(page5);
			page5.SetUserData(CHILD_PAGE);
			page5.setStartMoveY(-dxywh.H, 0, 0);
			// Unlike the other cases, this page gets no SetListener call.
			break;
		case 300006:
			GlobalSoundMenu.playSound(R.raw.title_bgm);
			
			NetworkPage page6 = new NetworkPage(0, -dxywh.H, dxywh.W, dxywh.H, iTagPage, mActivity);
			AddChild(page6);
			page6.SetUserData(CHILD_PAGE);
			page6.setStartMoveY(-dxywh.H, 0, 0);
			page6.SetListener(this);
			break;
		case 300008:
			WorldTourReadyPage page7 = new WorldTourReadyPage(0, -dxywh.H, dxywh.W, dxywh.H, iTagPage, iCharaPage);
			AddChild(page7);
			page7.SetUserData(CHILD_PAGE);
			page7.setStartMoveY(-dxywh.H, 0, 0);
			page7.SetListener(this);
			break;
		case 300009:
			PlayBoard page8 = new PlayBoard(0, -dxywh.H, dxywh.W, dxywh.H);
			AddChild(page8);
			page8.SetUserData(CHILD_PAGE);
			page8.setStartMoveY(-dxywh.H, 0, 0);
			page8.SetListener(this);
			break;
		}
		
		iPrevPage = iMainPage;
		
		if(mListener != null) {
			mListener.onMenuEvent(this, iMainPage, iTagPage);
		}
	}
	
	public void releasePage() {
		if(GetChild(CHILD_PAGE) != null) {
			GetChild(CHILD_PAGE).Release();
		}
	}
	
	@Override
	public int BackPress() {
		int delegate = super.BackPress();
		
		// Any value other than -1 from the base call is returned unchanged. The menu handles only
		// -1 and then returns 0 in both of its branches.
		if(delegate != -1) {
			return delegate;
		} else {
			if(mPlace.countPlace() > 1) {
				mPlace.popPlace();
				setMenuPage();
				
			} else {
				MainGame main = (MainGame)GetTopParent();
				main.makeQuitWindow();
			}

			return 0;
		}
	}
	
	public void gotoMainMenu() {
		// The count is cached because popPlace shrinks it; with 4 entries the loop pops 3 and
		// keeps the bottom one. With 1 or 0 entries nothing is popped or rebuilt.
		int iCount = mPlace.countPlace();
		Debug.Log(LOG_TAG, "mPlace.countPlace() = " + iCount);
		
		if(iCount > 1) {
			for(int i = 0; i < iCount - 1; i++) {
				mPlace.popPlace();
			}
			
			setMenuPage();
		}
	}

	/**
	 * Pops the top entry and releases the current page without building a new one.
	 */
	public void onMainMenuRelease() {
		mPlace.popPlace();
		
		releasePage();
	}
	
	@Override
	public void onMainMenuEvent(BaseObject p, int type, int iTagIndex, int iListIndex, int iSelectIndex) {
		// The pushed entry becomes the top that setMenuPage reads. Its first argument is always
		// 100003, and the rest are passed through unchanged.
		mPlace.pushPlace(100003, type, iTagIndex, iListIndex, iSelectIndex);
		setMenuPage();
	}
	
	/**
	 * The current child page must be a CharacterPage, which only case 300005 builds, or the cast
	 * throws ClassCastException.
	 */
	public void createTagMenu(int _iParentTagIndex, int _iTagIndex) {
		if(GetChild(CHILD_PAGE) != null) {
			((CharacterPage)GetChild(CHILD_PAGE)).createTagMenu(_iParentTagIndex, _iTagIndex);
		}
	}
}

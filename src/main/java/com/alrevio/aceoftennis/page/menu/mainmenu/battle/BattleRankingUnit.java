/*
 * A list row that shows one ranked player's profile picture, name and point text, in one of two
 * layouts chosen by the type code. A constructor fixes the board type: a row built without a
 * player is a logout board, and a row built with one is a ranking board. setPlayerUnit caches the
 * name and point strings. SetUnit must then run to size the row and add the background, profile
 * image and buttons, each tagged with a user-data id. Draw paints only while the row's screen
 * rectangle overlaps its parent's, calling loadImage on the profile picture when visible and
 * clearImage on images when not.
 */
package com.alrevio.aceoftennis.page.menu.mainmenu.battle;

import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.wipi.WipiTools;
import com.alrevio.aceoftennis.facebook.FacebookListener_getFeed;
import com.alrevio.aceoftennis.facebook.MyFacebook;
import com.alrevio.aceoftennis.page.global.GlobalFont;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.LocalButton;

import data.player.PlayerUnit;

import global.GlobalImageBase;
import global.GlobalLoadText;

import tools.BaseButton;
import tools.BaseButtonImageSet;
import tools.BaseButtonListener;
import tools.BaseImage;
import tools.BaseProfileImage;
import tools.BaseString;
import tools.Debug;
import tools.ListUnit;
import tools.StaticDraw;
import tools.StaticNumber;
import tools.StaticTools;

public class BattleRankingUnit extends ListUnit implements BaseButtonListener, FacebookListener_getFeed {
	private final String LOG_TAG 					= "BattleRankingUnit";
	
	/**
	 * User-data tags set on children so Draw can find the profile image and background again with
	 * GetChild; the button tags are the ids handed to LocalButton.
	 */
	private final int CHILD_PROFILE_IAMGE 			= 1001;
	private final int BUTTON_FACEBOOK_LOGOUT 		= 1002;
	private final int BUTTON_FACEBOOK_ICON 			= 1003;
	private final int CHILD_BACK 	= 1004;
	
	/**
	 * A ranking board has a player and a background image; a logout board is built without a
	 * player.
	 */
	private final int BOARD_RANKING 				= 1;
	private final int BOARD_LOGOUT 					= 2;

	private int iType;
	private int iBoardType;
	private PlayerUnit	mUnit;
	private BaseString	mStrName;
	private BaseString	mStrPoint;

	/**
	 * Copied from the player so SetUnit can choose background 17 for type 1 and background 6 for
	 * any other type.
	 */
	private int nPlayerType;
	
	private BattleRankingUnitListener mListener;
	private MyFacebook 			mMyFacebook;
	
	public BattleRankingUnit(int iType) {
		this.iType = iType;		
		iBoardType = BOARD_LOGOUT;
		
		// 3000003: Facebook ranking
		if (this.iType == 3000003) {
			setFacebook();
		}
	}
	
	public BattleRankingUnit(int iType, PlayerUnit mUnit) {
		this.iType = iType;
		iBoardType = BOARD_RANKING;
		
		setPlayerUnit(mUnit);
		
		if (this.iType == 3000003) {
			setFacebook();
		}
	}
	
	/**
	 * A null player changes only mUnit and keeps the earlier strings and type. A point of zero or
	 * less shows the text LoadText(1, 10) instead of a number; a positive point is formatted by
	 * StaticTools.getNumberCommaString and appended to a fresh empty string.
	 */
	public void setPlayerUnit(PlayerUnit Unit) {
		mUnit = Unit;
		
		if (mUnit != null) { 
			nPlayerType = mUnit.getType();
			
			// If the nickname is null, mStrName keeps its previous value (null for a new row), and
			// the draw methods then skip the name.
			if(mUnit.getNickName() != null)
				mStrName = new BaseString(mUnit.getNickName().get());

			mStrPoint = new BaseString();
			if(mUnit.getPoint() <= 0)
				mStrPoint.set(GlobalLoadText.LoadText(1, 10));
			else
				mStrPoint.strcat(StaticTools.getNumberCommaString(mUnit.getPoint()));
		}
	}
		
	public void Release() {
		if (mStrName != null) { 
			mStrName.release();
			mStrName = null;
		}

		mMyFacebook = null;

		super.Release();
	}
	
	public PlayerUnit getPlayerUnit() {
		return mUnit;
	}
	
	/**
	 * Reads nPlayerType and mUnit, so it has to run after the constructor or setPlayerUnit; each
	 * call adds new children.
	 */
	public void SetUnit(int x, int y, int w, int h) {
		Set(x, y, w, h);
		
		if (iBoardType == BOARD_RANKING) {
			int nType = (nPlayerType == 1) ? 17 : 6;
					
			BaseImage mBack = new BaseImage(GlobalImageMenu.ImgBattleRanking[nType], 0, 0, w, h, 0);
			AddChild(mBack);
			mBack.SetUserData(CHILD_BACK);
		}
		
		if (mUnit != null) {
			// This is the x of the 114-pixel frame in the matching draw method, and the 92-pixel
			// picture sits 11 pixels inside it on each side. For type 3000003 the frame is at (17,
			// 13), so the picture lands at (28, 24).
			int nBaseX = (iType == 3000003) ? 17 : 130;
			
			BaseProfileImage mProfileImage = null;
			// The URI is preferred over the URL. With neither, no profile child is added and
			// Draw's GetChild lookups find nothing.
			if (mUnit.getImgUri() != null)
				mProfileImage = new BaseProfileImage(nBaseX + 11, 24, 92, 92, mUnit.getImgUri());
			else if (mUnit.getImgURL() != null)
				mProfileImage = new BaseProfileImage(nBaseX + 11, 24, 92, 92, mUnit.getImgURL().get());

			if(mProfileImage != null) {
				AddChild(mProfileImage);
				mProfileImage.SetUserData(CHILD_PROFILE_IAMGE);
			}

			if (iType == 3000003) {
				BaseButtonImageSet mBtnSetting = new BaseButtonImageSet(GlobalImageMenu.ImgBattleRanking[14]);
				// Placed 125 pixels from the right edge and centred vertically; a row 140 high
				// gives y = (140 - 96) / 2 = 22.
				LocalButton mBtnFacebookLogout = new LocalButton(BUTTON_FACEBOOK_ICON, w - 125, (h - 96) / 2, 96, 96, mBtnSetting);
				AddChild(mBtnFacebookLogout);
				
				mBtnFacebookLogout.SetListener(this);
				mBtnFacebookLogout.SetTouchSize(110);
			}
		}
		
		if (mMyFacebook != null && iType == 3000003) {
			if (iBoardType == BOARD_LOGOUT) {
				BaseButtonImageSet mBtnSetLogout = new BaseButtonImageSet(GlobalImageMenu.ImgBattleRanking[10]);
				// Centred on both axes; a 288 by 92 button in a 640 by 140 row lands at (176, 24).
				LocalButton mBtnFacebookLogout = new LocalButton(BUTTON_FACEBOOK_LOGOUT, (w - 288) / 2, (h - 92) / 2, 288, 92, mBtnSetLogout);
				AddChild(mBtnFacebookLogout);
				
				mBtnFacebookLogout.SetListener(this);
				mBtnFacebookLogout.SetTouchSize(110);
			}
		}
	}
	
	public void SetListener(BattleRankingUnitListener mListener) {
		this.mListener = mListener;
	}

	public void OnButtonClick(BaseButton mButton) { }

	public synchronized void Draw(Gl2dDraw mDraw) {
		XYWHi mParentMomentXYWH = GetParent().GetScreenXYWHi();
		XYWHi mMomentXYWH = GetScreenXYWHi();
		
		// WipiTools.HitCheck compares this row's screen rectangle with its parent's, each passed
		// at z 0 with depth 1. Only on a hit are the children and text drawn.
		if (WipiTools.HitCheck(mParentMomentXYWH.X, mParentMomentXYWH.Y, 0, mParentMomentXYWH.W, mParentMomentXYWH.H, 1, mMomentXYWH.X, mMomentXYWH.Y, 0, mMomentXYWH.W, mMomentXYWH.H, 1)) {
			super.Draw(mDraw);
			
			// Type 3000003 draws text only on a ranking board, since a logout board has no player.
			// Types 3000002 and 6000002 share the other layout.
			switch (iType) {
			case 3000003:
				if(iBoardType == BOARD_RANKING)
					drawFacebookRanking(mDraw);
				break;
			case 3000002:
			case 6000002:
				drawGooglePlayRanking(mDraw);
				break;
			}
			
			// Called on every visible frame, so a picture cleared while off-screen gets loadImage
			// again once the row is back in view.
			if (GetChild(CHILD_PROFILE_IAMGE) != null)
				((BaseProfileImage) GetChild(CHILD_PROFILE_IAMGE)).loadImage();
		} else {
			if (GetChild(CHILD_PROFILE_IAMGE) != null)
				((BaseProfileImage) GetChild(CHILD_PROFILE_IAMGE)).clearImage();
			if (GetChild(CHILD_BACK) != null)
				((BaseImage) GetChild(CHILD_BACK)).clearImage();
		}
	}

	/**
	 * Draws the frame at x 130 and the name panel at x 260. It then draws a rank emblem or number
	 * at x 75, vertically centred, and finally the name and point text inside the panel.
	 */
	public void drawGooglePlayRanking(Gl2dDraw mDraw) {
		XYWHi mMomentXYWH = GetScreenXYWHi();

		mDraw.DrawImageScale(
				GlobalImageMenu.ImgBattleRanking[8], 
				mMomentXYWH.X + 130, mMomentXYWH.Y + 13, 114, 114, 
				0, 0, 0, 9999, 9999);
		
		mDraw.DrawImageScale(
				GlobalImageMenu.ImgBattleRanking[7], 
				mMomentXYWH.X + 260, mMomentXYWH.Y + 19, 385, 102, 
				0, 0, 0, 9999, 9999);
		
		if (mUnit != null) {
			// Ranks 1 to 3 map to images 11 to 13; rank 2 gives 11 + 1 = 12. A rank of zero or
			// below also passes this test and keeps image 15.
			if (mUnit.getRank() <= 3) {
				// top three get an emblem, an unranked player gets image 15
				int nImgRank = 15;
				if(mUnit.getRank() > 0)
					nImgRank = 11 + (mUnit.getRank() - 1);
				
				mDraw.DrawImageScale(
						GlobalImageMenu.ImgBattleRanking[nImgRank], 
						mMomentXYWH.X + 75, mMomentXYWH.Y + mMomentXYWH.HalfH, 86, 79, 
						48,
						0, 0, 9999, 9999);	
			}
			else {
				// Larger ranks are drawn as image digits. The width is measured at scale 100 and
				// passed through GetLimitSize with the row height, then drawn at the same anchor
				// as the emblem.
				int iSize = StaticNumber.GetNumberWidth(
						mDraw, (long)mUnit.getRank(), 
						GlobalImageBase.ImgMenuNumberRanking, 100);
				
				iSize = StaticNumber.GetLimitSize(iSize, mMomentXYWH.H, 120, mMomentXYWH.H, 100);

				StaticNumber.DrawNumber(
						mDraw, (long)mUnit.getRank(), GlobalImageBase.ImgMenuNumberRanking, 
						mMomentXYWH.X + 75, mMomentXYWH.Y + mMomentXYWH.HalfH, 
						48,
						iSize);
			}
			
			if (mStrName != null) {
				mDraw.SetTTF(GlobalFont.getDefaultFont());
				mDraw.SetColor(0xFFFFFF);
				// The name goes in a 355 by 53 box 20 pixels inside the panel. The point text
				// fills the 43-pixel strip below it, starting at y + 73.
				StaticDraw.DrawStringArea(mDraw, mStrName.get(), mMomentXYWH.X + 280, mMomentXYWH.Y + 20, 355, 53, 36, 30);
			}
			
			if (mStrPoint != null) {
				mDraw.SetTTF(GlobalFont.getBasicFont());
				mDraw.SetColor(0x000000);
				StaticDraw.DrawStringArea(mDraw, 
						mStrPoint.get(), mMomentXYWH.X + 260, mMomentXYWH.Y + 20 + 53, 385, 43, 48, 30);
			}
		}
	}
	
	/**
	 * Same layout as drawGooglePlayRanking without the rank, shifted left: the frame is at x 17
	 * instead of 130 and the panel at 150 instead of 260.
	 */
	public void drawFacebookRanking(Gl2dDraw mDraw) {
		XYWHi mMomentXYWH = GetScreenXYWHi();

		mDraw.DrawImageScale(
				GlobalImageMenu.ImgBattleRanking[8], 
				mMomentXYWH.X + 17, mMomentXYWH.Y + 13, 114, 114, 
				0, 0, 0, 9999, 9999);
		
		mDraw.DrawImageScale(
				GlobalImageMenu.ImgBattleRanking[7], 
				mMomentXYWH.X + 150, mMomentXYWH.Y + 19, 385, 102, 
				0, 0, 0, 9999, 9999);
		
		if (mUnit != null) {
			if (mStrName != null) {
				mDraw.SetTTF(GlobalFont.getDefaultFont());
				mDraw.SetColor(0xFFFFFF);
				StaticDraw.DrawStringArea(mDraw, mStrName.get(), mMomentXYWH.X + 170, mMomentXYWH.Y + 20, 355, 53, 36, 30);
			}
			
			if (mStrPoint != null) {
				mDraw.SetTTF(GlobalFont.getBasicFont());
				mDraw.SetColor(0x000000);
				StaticDraw.DrawStringArea(mDraw, 
						mStrPoint.get(), mMomentXYWH.X + 150, mMomentXYWH.Y + 20 + 53, 385, 43, 48, 30);
			}
		}
	}
	
	/**
	 * Both feed callbacks only write a log line.
	 */
	public void onComplete() { Debug.Log(LOG_TAG, "AA"); }
	public void onCancel() { Debug.Log(LOG_TAG, "BB"); }

	public void setFacebook() { }
}

/*
 * A row in a reward or ranking list, built in one of two forms. The four-argument form is a plain
 * button row that reports event 1 to its listener when tapped. The board form shows a background
 * image and a profile picture, taken from the URL string first, then the Uri, and otherwise a
 * fixed placeholder. Over those child images, draw() paints the rank or a percentage, the name and
 * the points. Draw skips the row and its children entirely while its screen rectangle lies outside
 * the parent's.
 */
package com.alrevio.aceoftennis.page.menu.social;

import android.net.Uri;

import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.wipi.WipiTools;
import com.alrevio.aceoftennis.page.global.GlobalFont;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.LocalButton;

import global.GlobalImageBase;
import global.GlobalLoadText;

import tools.BaseButton;
import tools.BaseButtonImageSet;
import tools.BaseButtonListener;
import tools.BaseImage;
import tools.BaseProfileImage;
import tools.BaseString;
import tools.Debug;
import tools.StaticDraw;
import tools.StaticNumber;
import tools.StaticTools;

public class RewardPlayerUnit extends BaseObject implements BaseButtonListener {

	private final String LOG_TAG = "BattleRankingUnit";
	private final int CHILD_PROFILE_IAMGE = 1001;
	private final int CHILD_BACK = 1004;
	private final int BUTTON_ARCHIEVE = 1005;
	
	private final int TYPE_BOARD = 1;
	private final int TYPE_BUTTON = 2;
	
	private RewardPlayerUnitListener mListener;
	
	private Uri mUri;
	private int iRank;
	
	private BaseString mStrName;
	private BaseString mStrURL;
	private BaseString mStrPoint;
	private String strPercent;
	
	private int iType = 2;
	
	/**
	 * Button form: iType keeps its initial value, so draw() returns at once and the whole w×h area
	 * belongs to the LocalButton, whose clicks arrive in OnButtonClick.
	 */
	public RewardPlayerUnit(int x, int y, int w, int h) {
		super(x, y, w, h);
		
		BaseButtonImageSet set = new BaseButtonImageSet(GlobalImageMenu.ImgQuest[2], GlobalImageMenu.ImgQuest[3], null);
		set.setIconImage(GlobalImageMenu.ImgMultiPlay[8], 18, h/2, 79, 58, 36);
		LocalButton button = new LocalButton(BUTTON_ARCHIEVE, 0, 0, w, h, set);
		AddChild(button);
		button.SetListener(this);
		button.SetTouchSize(110);
	}
	
	/**
	 * Board form: a zero point total shows a loaded text instead of "0", and the percentage string
	 * is built only for ranks above 30 with a positive rank count.
	 */
	public RewardPlayerUnit(int x, int y, int w, int h, BaseString strName, Uri uri, BaseString strURL, long lPoint, int iRank, int iRankCount) {
		super(x, y, w, h);
		iType = TYPE_BOARD;
		
		mStrName 	= strName;
		mUri 		= uri;
		mStrURL 	= strURL;
		
		mStrPoint = new BaseString();
		if(lPoint == 0) {
			mStrPoint.strcat(GlobalLoadText.LoadText(1, 10));
		} else {
			mStrPoint.strcat(StaticTools.getNumberCommaString(lPoint));
		}
		
		this.iRank 	= iRank;

		if(this.iRank > 30 && iRankCount > 0) {
			// Integer division truncates, so rank 45 of 200 gives 4500/200 = 22 and is shown as
			// "22%", and rank 31 of 1000 gives "3%".
			int iPer = iRank * 100 / iRankCount;
			strPercent = new String(iPer + "%");
		} 
		
		Debug.Log(LOG_TAG, "iRank = " + this.iRank + ", strPercent = " + strPercent);
		
		BaseImage p = new BaseImage(GlobalImageMenu.ImgBattleRanking[6], 0, 0, w, h, 0);
		AddChild(p);
		p.SetUserData(CHILD_BACK);
		
		BaseProfileImage image = null;
		// A URL wins over a Uri when both are given; the placeholder takes the same user-data tag,
		// so that child slot is filled in every case.
		if(mStrURL != null) {
			image = new BaseProfileImage(211, 24, 92, 92, mStrURL.get());
		} else if(mUri != null) {
			image = new BaseProfileImage(211, 24, 92, 92, mUri);
		}
		
		if(image != null) {
			AddChild(image);
			image.SetUserData(CHILD_PROFILE_IAMGE);
			image.loadImage();
		} else {
			BaseImage back2 = new BaseImage(GlobalImageMenu.ImgSocialIcon[17], 214, 23, 85, 95, 0);
			AddChild(back2);
			back2.SetUserData(CHILD_PROFILE_IAMGE);
		}
	}
	
	/**
	 * Only the point string was created here, so only it is released; the name and URL are merely
	 * dropped.
	 */
	@Override
	public void Release() {
		mStrName = null;
		mStrURL = null;
		
		if(mStrPoint != null) {
			mStrPoint.release();
			mStrPoint = null;
		}
		strPercent = null;
		
		super.Release();
	}

	public void SetListener(RewardPlayerUnitListener listener) {
		mListener = listener;
	}

	/**
	 * GetParent() is dereferenced without a check, so the unit must be attached to a parent before
	 * it is drawn.
	 */
	@Override
	public synchronized void Draw(Gl2dDraw g) {
		XYWHi rectParent = GetParent().GetScreenXYWHi();
		XYWHi rectChild = GetScreenXYWHi();
		
		if(WipiTools.HitCheck(rectParent.X, rectParent.Y, 0, rectParent.W, rectParent.H, 1, rectChild.X, rectChild.Y, 0, rectChild.W, rectChild.H, 1)) {
			super.Draw(g);
			draw(g);
		}
	}
	
	/**
	 * Horizontal layout from the 70 px margin: the frame image sits at rect.X + 200 and the name
	 * panel at rect.X + 330 with width 385.
	 */
	public void draw(Gl2dDraw g) {
		if(iType != TYPE_BOARD) return;
		
		XYWHi rect = GetScreenXYWHi();
		
		int iStringWidth = 130;
		int iNumberLeft = 30;
		int iMarginLeft = 70;
		
		g.DrawImageScale(GlobalImageMenu.ImgBattleRanking[8], rect.X + iMarginLeft + iStringWidth, rect.Y + 13, 114, 114, 0, 0, 0, 9999, 9999);
		
		iStringWidth += 130;
		
		int iLeft = rect.X + iMarginLeft + iStringWidth;
		
		g.DrawImageScale(GlobalImageMenu.ImgBattleRanking[7], iLeft, rect.Y + 19, 385, 102, 0, 0, 0, 9999, 9999);
		
		if(strPercent == null){ // 30등 이상은 등수로 표시한다.
			int iNumberID = 15;
			int iNumberSize = 0;
			
			// Ranks 1 to 3 use the dedicated images 11 to 13 (rank 2 gives index 12). Higher ranks
			// are drawn as digits, shrunk by GetLimitSize to fit, and rank 0 or below falls back
			// to image 15.
			if(iRank > 3) {
				int iNumberWidth = StaticNumber.GetNumberWidth(g, iRank, GlobalImageBase.ImgMenuNumberRanking, 100);
				iNumberSize = StaticNumber.GetLimitSize(iNumberWidth, rect.H, 120, rect.H, 100);
			} else if(iRank > 0) {
				iNumberID = 10 + iRank;
			}
	
			if(iRank > 3) { 
				StaticNumber.DrawNumber(g, iRank, GlobalImageBase.ImgMenuNumberRanking, rect.X + iNumberLeft + 75, rect.Y + rect.HalfH, 48, iNumberSize);
			} else { 
				g.DrawImageScale(GlobalImageMenu.ImgBattleRanking[iNumberID], rect.X + iNumberLeft + 75, rect.Y + rect.HalfH, 86, 79, 48, 0, 0, 9999, 9999);
			}
		} else { // 30등 이하는 퍼센트로 표시한다.
			g.SetTTF(GlobalFont.getBasicFont());
			g.SetColor(0);
			StaticDraw.DrawStringArea(g, strPercent, rect.X + iNumberLeft, rect.Y, 150, rect.H, 48, 60);
		}
		
		// The name fills the top 53 px of the panel, starting 20 px down, and the points fill the
		// 43 px strip directly below it.
		if(mStrName != null) {
			g.SetTTF(GlobalFont.getDefaultFont());
			g.SetColor(16777215);
			StaticDraw.DrawStringArea(g, mStrName.get(), iLeft + 20, rect.Y + 20, 355, 53, 36, 30);
		}
		
		if(mStrPoint != null) {
			g.SetTTF(GlobalFont.getBasicFont());
			g.SetColor(0);
			StaticDraw.DrawStringArea(g, mStrPoint.get(), iLeft, rect.Y + 20 + 53, 385, 43, 48, 30);
		}
	}

	/**
	 * Every click reports event 1; only the button form has a button child to produce one.
	 */
	@Override
	public void OnButtonClick(BaseButton button) {
		if(mListener != null) mListener.onUnitEvent(this, 1);
	}
}

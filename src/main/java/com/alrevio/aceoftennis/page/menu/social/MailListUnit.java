/*
 * Builds and draws one row of the mail list: a profile picture, the sender's nickname and message,
 * the attached present and an accept button. SetUnit creates the child objects once the row has a
 * parent. Draw paints the static background and text, then lets the children draw over them. A
 * button press is passed to the registered MailListUnitListener together with the row itself, so
 * the owner can look up its MailUnit.
 */
package com.alrevio.aceoftennis.page.menu.social;

import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.wipi.WipiTools;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.LocalButton;
import com.alrevio.aceoftennis.page.menu.asset.AssetDraw;

import data.mail.MailUnit;

import tools.BaseButton;
import tools.BaseButtonImageSet;
import tools.BaseButtonListener;
import tools.BaseProfileImage;
import tools.ListUnit;
import tools.StaticDraw;

public class MailListUnit extends ListUnit implements BaseButtonListener {

	private final String LOG_TAG = "MailListUnit";

	private final int BUTTON_ACCEPT = 1001;

	private final int CHILD_PROFILE_IAMGE = 1002;

	private MailUnit mUnit;
	private MailListUnitListener mListener;

	public MailListUnit(MailUnit m) {
		mUnit = m;
	}

	@Override
	public void SetUnit(int _w, int _h, int _x, int _y) {
		Set(_w, _h, _x, _y);

		// The profile image is added only when the mail carries an image URL; otherwise the empty
		// frame painted in Draw stays alone in that spot.
		BaseProfileImage image = null;
		if (mUnit != null && mUnit.getImgURL() != null) {
			image = new BaseProfileImage(11, 8, 92, 92, mUnit.getImgURL().get());
		}

		if (image != null) {
			AddChild(image);
			image.SetUserData(CHILD_PROFILE_IAMGE);
			// GetParent() must already return a parent here, because the image is handed the
			// parent's screen rectangle.
			image.setScreen(GetParent().GetScreenXYWHi());
		}

		// The present icon occupies the same 563,18,87,80 area where Draw paints the present
		// frame.
		AssetDraw draw = new AssetDraw(563, 18, 87, 80, mUnit.getPresentType(), 100);
		AddChild(draw);

		BaseButtonImageSet set = new BaseButtonImageSet(GlobalImageMenu.ImgMail[5], GlobalImageMenu.ImgMail[6], null);
		set.setIconImage(GlobalImageMenu.ImgMail[7], 78, 47, 119, 41, 48);
		LocalButton button = new LocalButton(BUTTON_ACCEPT, 651, 8, 156, 94, set);
		AddChild(button);
		button.SetListener(this);
		button.SetTouchArea(-100, 0, 200, 0);
		button.SetTouchSize(110);
	}

	@Override
	public synchronized void Draw(Gl2dDraw mDraw) {
		XYWHi parent = GetParent().GetScreenXYWHi();
		XYWHi screen = GetScreenXYWHi();
		// skip drawing when this unit lies outside the parent's visible area
		if(!WipiTools.HitCheck(parent.X, parent.Y, 0, parent.W, parent.H, 1, screen.X, screen.Y, 0, screen.W, screen.H, 1)) {
			return;
		}
		
		// Layers are painted back to front: row background, profile frame, nickname at y+15,
		// divider at y+50, message at y+65 and present frame; super.Draw then renders the child
		// image, present and button on top of them.
		mDraw.DrawImageScale(GlobalImageMenu.ImgMail[1],
				screen.X, screen.Y,
				screen.W, screen.H, 0, 0, 0, 9999, 9999);

		mDraw.DrawImageScale(GlobalImageMenu.ImgMail[2],
				11 + screen.X, 8 + screen.Y,
				92, 92, 0, 0, 0, 9999, 9999);

		mDraw.SetColor(0xffffff);
		// A null nickname or message is passed on as null rather than replaced with text.
		StaticDraw.DrawStringArea(mDraw,
				mUnit.getNickName() != null ? mUnit.getNickName().get() : null,
				118 + screen.X, 15 + screen.Y,
				440, 30,
				0, 30);

		mDraw.DrawImageScale(GlobalImageMenu.ImgMail[4],
				110 + screen.X, 15 + 35 + screen.Y,
				450, 5, 0, 0, 0, 9999, 9999);

		StaticDraw.DrawStringArea(mDraw,
				mUnit.getMessage() != null ? mUnit.getMessage().get() : null,
				118 + screen.X, 15 + 50 + screen.Y,
				440, 30,
				0, 30);

		mDraw.DrawImageScale(GlobalImageMenu.ImgMail[3],
				563 + screen.X, 18 + screen.Y,
				87, 80, 0, 0, 0, 9999, 9999);

		super.Draw(mDraw);
	}

	public void SetListener(MailListUnitListener l) {
		mListener = l;
	}

	@Override
	public void OnButtonClick(BaseButton button) {
		if (mListener != null) {
			// The row passes itself, so the listener can reach the mail through getUnit.
			mListener.onMailReceive(this);
		}
	}

	public MailUnit getUnit() {
		return mUnit;
	}
}

/*
 * Builds a popup sized by its constructor from the images and icons that MoreGameProc stored in
 * MoreGameData. It holds a background, close, more and start buttons, and a two-row grid of twelve
 * icon buttons. Children are found again by their user-data keys: icon buttons use 5 to 16, got-it
 * marks 17 to 28, and overlays 29 to 40, so an icon's overlay key is its own key plus 24.
 * OnButtonClick handles clicks, and onTouchOn and onTouchOff add and remove press overlays.
 * Closing goes through closeWindow, which hands the window to its listener or releases it.
 */
package com.alrevio.aceoftennis.moregames;

import android.app.Activity;

import com.solmerex.base.BaseObject;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;
import com.alrevio.aceoftennis.main.MainActivity;
import com.alrevio.aceoftennis.main.MainGame;
import com.alrevio.aceoftennis.page.global.LocalButton;

import tools.BaseButton;
import tools.BaseButtonImageSet;
import tools.BaseButtonListener;
import tools.BaseFillRect;
import tools.BaseImage;
import tools.Debug;
import tools.TouchOnOffListener;

/**
 * 게임내 독립적인 팝업창 MoreGameWindow
 * @category 리스너, 차일드객체
 */
public class MoreGameWindow extends BaseObject implements BaseButtonListener, TouchOnOffListener {
	public static final int TYPE_NO_AD = 0;
	public static final int TYPE_AD_MEDIUM = 1;

	private final int ID_BACKGROUND = 1;
	private final int ID_CLOSE_BUTTON = 2;
	private final int ID_MORE_BUTTON = 3;
	private final int ID_START_BUTTON = 4;

	private final int ID_ICON_1 = 5;

	private final int ID_ICON_GOTIT = (ID_ICON_1 + 12);

	private final int ID_ICON_DARK = (ID_ICON_GOTIT + 12);

	private MoreGameWindowListener mMoreGameWindowListener;

	private Activity mActivity;
	private int iAdType;

	private int[] iIconRectID = null;

	/**
	 * Images load lazily: each Gl2dImage is loaded only when its texture is -1. The slot numbers
	 * used here must match the order in which MoreGameProc fills them.
	 */
	public MoreGameWindow(float fX, float fY, float fw, float fh, Activity activity, int adType) {

		super(fX, fY, fw, fh);

		mActivity = activity;
		iAdType = adType;


		MoreGameData.clearImage();
		Gl2dImage bg_image = MoreGameData.getImage(0);
		if (bg_image != null && bg_image.mTexture == -1) {
			bg_image.Load();
		}
		int image_width = (int) fw;
		int image_height = (int) fh;
		BaseImage bg = new BaseImage(bg_image, 0, 0, image_width, image_height, 0);
		AddChild(bg);
		bg.SetUserData(ID_BACKGROUND);

		Gl2dImage close_image = MoreGameData.getImage(5);
		if (close_image != null && close_image.mTexture == -1) {
			close_image.Load();
		}
		image_width = (int) close_image.mWidth;
		image_height = (int) close_image.mHeight;
		BaseButtonImageSet close_bis = new BaseButtonImageSet(close_image);
		// Places the button in the top-right corner, with x equal to the window width minus the
		// image width.
		BaseButton close_button = new LocalButton(ID_CLOSE_BUTTON, (int) fw - image_width, 0, image_width, image_height, close_bis);
		AddChild(close_button);
		close_button.SetListener(this);

		Gl2dImage more_image = MoreGameData.getImage(3);
		if (more_image != null && more_image.mTexture == -1) {
			more_image.Load();
		}
		image_width = (int) more_image.mWidth;
		image_height = (int) more_image.mHeight;
		int gap = 3;
		// Side insets are 3% of fw and the bottom gap dy is 2.7% of fh. For a 1000 by 600 window,
		// dx is 30 and dy is 16.2, so a 40-high more button sits at y = (int)(560 - 16.2) = 543.
		int dx = (int) (fw * gap) / 100;
		float dy = fh * 2.7f / 100;
		BaseButtonImageSet more_bis = new BaseButtonImageSet(more_image);
		BaseButton more_bt = new LocalButton(ID_MORE_BUTTON, dx, (int) ((fh - image_height) - dy), image_width, image_height, more_bis);
		AddChild(more_bt);
		more_bt.SetListener(this);

		Gl2dImage start_image = MoreGameData.getImage(4);
		if (start_image != null && start_image.mTexture == -1) {
			start_image.Load();
		}
		image_width = (int) start_image.mWidth;
		image_height = (int) start_image.mHeight;
		BaseButtonImageSet start_bis = new BaseButtonImageSet(start_image);
		BaseButton start_bt = new LocalButton(ID_START_BUTTON, (int) ((fw - image_width) - (fw * gap / 100)),
			(int) (fh - image_height - dy), image_width, image_height, start_bis);
		AddChild(start_bt);
		start_bt.SetListener(this);
		start_bt.SetDynamicScale(
			0, 16,
			0, 1,
			-1, 1.0f, 1.0f, 1.03f, 1.03f);

		iIconRectID = new int[12];
		for (int i = 0; i < 12; i++) {
			iIconRectID[i] = 0;
		}
		int tempX, tempY;

		{
			// Grid sizes are percentages of the window, with the int cast applied before dividing
			// by 100. For 1000 by 600, icons are 126 by 135 and start at y 129. They step 162
			// across (126 plus spaceX 36, since 3680 / 100 = 36) and 186 down (135 plus spaceY
			// 51).
			int startY = (int) (21.5f * fh) / 100;
			int spaceX = (int) (fw * 3.68f) / 100;
			int spaceY = (int) (fh * 8.5f) / 100;

			int icon_width = (int) (fw * 12.6f) / 100;
			int icon_height = (int) (fh * 22.5f) / 100;
			int colony = 6;

			int icon_iX = 0;
			int icon_iY = 0;
			int icon_iW = icon_width;
			int icon_iH = icon_height;

			int index = 0;
			tempY = startY;
			for (int i = 0; i < 2; i++) {
				tempX = dx;
				for (int j = 0; j < colony; j++) {
					// Index is row-major, so the second row's first icon is index 6 with button
					// key 11.
					index = i * colony + j;
					Gl2dImage mImage = MoreGameData.getIconImage(index);
					if (mImage != null && mImage.mTexture == -1) {
						mImage.Load();
					}
					Gl2dImage iconBackImage = MoreGameData.getImage(2);
					if (iconBackImage != null && iconBackImage.mTexture == -1) {
						iconBackImage.Load();
					}

					BaseButtonImageSet bis = new BaseButtonImageSet(iconBackImage);

					bis.setIconImage(mImage, icon_iX, icon_iY, icon_iW, icon_iH, 0);

					BaseButton btIcon = new LocalButton(ID_ICON_1 + index, tempX, tempY, icon_width, icon_height, bis);
					AddChild(btIcon);
					btIcon.SetListener(this);

					///////////// 다운로드한 게임 목록을 가져온다.
					if (!MoreGameData.isInstalled(index)) {
						// Only icons for games that are not installed get press overlays.
						// Installed ones instead get a permanent overlay under the same key 29 +
						// index, plus the got-it image.
						btIcon.SetTouchOnOffListener(this);
					} else {
						///////////////// 다운로드 했을 경우 YES 그림을  올려준다. /////////////////////////////////
						BaseFillRect d_rect = new BaseFillRect(tempX, tempY, icon_width, icon_height, 0, 178);
						AddChild(d_rect);
						d_rect.SetUserData(ID_ICON_DARK + index);

						Gl2dImage check_image = MoreGameData.getImage(1);
						if (check_image != null && check_image.mTexture == -1) {
							check_image.Load();
						}
						// The got-it image is centred horizontally on the icon and aligned to its
						// bottom edge. For example, a 60 by 30 image on a 126 by 135 icon sits 33
						// right and 105 down from the icon's corner.
						image_width = (int) check_image.mWidth;
						image_height = (int) check_image.mHeight;

						BaseImage b_ckeck = new BaseImage(check_image, tempX + (icon_width - image_width) / 2,
							tempY + icon_height - image_height, image_width, image_height, 0);
						AddChild(b_ckeck);
						b_ckeck.SetUserData(ID_ICON_GOTIT + index);
					}

					tempX += (icon_width + spaceX);
				}
				tempY += (icon_height + spaceY);
			}
		}
	}

	@Override
	public void Release() {
		// Drops the activity and listener references before the base class releases the children.
		mActivity = null;

		iIconRectID = null;

		mMoreGameWindowListener = null;

		super.Release();
	}

	public void closeWindow() {
		// With a listener set, the listener decides what happens to the window; without one, the
		// window releases itself.
		if (mMoreGameWindowListener != null) {
			mMoreGameWindowListener.onMoreGameWiondowClose(this);
		} else {
			Release();
		}
	}

	public void SetMoreGameWindowListener(MoreGameWindowListener listener) {
		mMoreGameWindowListener = listener;
	}

	@Override
	public void Draw(Gl2dDraw gl) {
		// Requires the top parent to be a MainGame, whose full surface is set before the children
		// draw.
		MainGame mMainGame = (MainGame) GetTopParent();
		mMainGame.setFullSurface();
		super.Draw(gl);
	}

	@Override
	public void onPause() {
		Debug.Log("MoreGameWindow", "onPause()");
		super.onPause();
	}

	@Override
	public void onResume() {
		Debug.Log("MoreGameWindow", "onResume()");
		// clearImage runs here and in the constructor. The lazy Load checks happen only in the
		// constructor.
		MoreGameData.clearImage();
		super.onResume();
	}

	@Override
	public int BackPress() {
		// Any result other than -1 from the base handling is passed on unchanged. Only -1 closes
		// this window, and then 0 is reported.
		int iParentKey = super.BackPress();

		if (iParentKey != -1) {
			return iParentKey;
		}
		closeWindow();
		return 0;
	}

	@Override
	public void OnButtonClick(BaseButton button) {
		if (button != null) {
			// Close and start both just close the window. An icon key from 5 to 16 maps back to
			// icon index key - 5, whose package is shown in the store page. That call requires the
			// activity to be a MainActivity.
			int uKey = button.GetUserData();
			if (uKey == ID_CLOSE_BUTTON || uKey == ID_START_BUTTON) {
				closeWindow();
			} else if (uKey == ID_MORE_BUTTON) {
				if (mActivity != null) {
					mActivity.startActivity(callShop.shopSearchGoogle());
				}
			} else if (uKey >= ID_ICON_1 && uKey < ID_ICON_GOTIT) {
				if (mActivity != null) {
					((MainActivity) mActivity).showPlayStorePage(MoreGameData.getIconPackage(uKey - ID_ICON_1));
				}
			}
		}
	}

	@Override
	public void onTouchOn(BaseObject baseObject) {
		if (baseObject != null) {
			int uKey = baseObject.GetUserData();
			// An icon key maps to its overlay key by adding 24, so key 8 (index 3) maps to 32. The
			// null check stops repeated touch-on events from stacking overlays.
			int uKey2 = (uKey - ID_ICON_1) + ID_ICON_DARK;

			if (GetChild(uKey2) == null) {
				int tempX = (int) baseObject.GetXYWH().X;
				int tempY = (int) baseObject.GetXYWH().Y;
				int tempW = (int) baseObject.GetXYWH().W;
				int tempH = (int) baseObject.GetXYWH().H;

				BaseFillRect dark_rect = new BaseFillRect(tempX, tempY, tempW, tempH, 0, 178);
				AddChild(dark_rect);
				dark_rect.SetUserData(uKey2);
			}
		}
	}

	@Override
	public void onTouchOff(BaseObject baseObject) {
		if (baseObject != null) {
			int uKey = baseObject.GetUserData();
			int uKey2 = (uKey - ID_ICON_1) + ID_ICON_DARK;
			// Releases the overlay found under the same key; nothing happens when there is none.
			if (GetChild(uKey2) != null) {
				GetChild(uKey2).Release();
			}
		}
	}
}

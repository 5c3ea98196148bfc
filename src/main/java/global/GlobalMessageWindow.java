/*
 * Lays out a message dialog: a GlobalMessageWindowBoard background plus one, two or three buttons
 * along the bottom edge, chosen by a type code from GlobalMessageWindowDefine. set() first
 * releases the previous board and buttons, so it can be called again to resize the dialog or
 * change its type. Clicks go through OnButtonClick, which forwards the button id to the registered
 * GlobalWindowListener. The stored cancel and confirm states are applied to buttons whenever set
 * builds them, and again whenever their setters change them.
 */
package global;

import com.solmerex.base.BaseObject;

import tools.BaseButton;
import tools.BaseButtonImageSet;
import tools.BaseButtonListener;

public class GlobalMessageWindow extends GlobalBaseWindow implements
		BaseButtonListener {

	private GlobalWindowListener mListener;

	/**
	 * Tag used to find and release the background board; it differs from the button ids 10001 to
	 * 10003.
	 */
	private final int CHILD_WINDOWBOARD = 1001;

	private int iType;
	private int iPrevButtonID;
	private int iButtonID;
	/**
	 * Kept in fields so that a rebuild in set() reapplies them to the new buttons; both start
	 * true.
	 */
	private boolean iCancleButtonState = true;
	private boolean iConfirmButtonState = true;

	public GlobalMessageWindow(int sx, int sy, int w, int h, int type,
			BaseObject obj) {
		super(sx, sy, w, h, 0, 0, 0, 0, true, false, false, obj);

		set(sx, sy, w, h, type);
	}

	public GlobalMessageWindow(int sx, int sy, int w, int h, int type,
			boolean modal, BaseObject obj) {
		super(sx, sy, w, h, 0, 0, 0, 0, modal, false,false, obj);

		set(sx, sy, w, h, type);
	}

	public void set(int sx, int sy, int w, int h, int type) {
		// Releasing first stops a second call from stacking another board and button row. Clearing
		// iPrevButtonID lets the rebuilt buttons report clicks again.
		releaseChild();
		iPrevButtonID = 0;

		GlobalMessageWindowBoard board = new GlobalMessageWindowBoard(0, 0, w,
				h);
		AddChild(board);
		board.SetUserData(CHILD_WINDOWBOARD);

		iType = type;

		// Any type outside the four defined codes leaves the board with no buttons.
		if (type == GlobalMessageWindowDefine.TYPE_OKCANCLE) {
			int i = 0;

			BaseButtonImageSet imgset = new BaseButtonImageSet(
					GlobalImageBase.ImgMessageWindow[0],
					GlobalImageBase.ImgMessageWindow[1]);
			// i is reused: 85 feeds the icon placement, then 72 sets the button height.
			i = 85;
			imgset.setIconImage(GlobalImageBase.ImgMessageWindow[4], i, 36, 82,
					28, 48);
			i = 72;
			// Each button is i * 2 + 26 = 170 wide and 72 tall, with its top at h - 94 so that it
			// ends 22 pixels above the bottom. Cancel sits 47 pixels in from the left.
			BaseButton btn = new BaseButton(
					GlobalMessageWindowDefine.BUTTON_CANCLE, 47, h - i - 22,
					i * 2 + 26, i, imgset);
			btn.SetListener(this);
			AddChild(btn);
			btn.SetTouchSize(110);
			btn.setState(iCancleButtonState);

			imgset = new BaseButtonImageSet(
					GlobalImageBase.ImgMessageWindow[0],
					GlobalImageBase.ImgMessageWindow[1]);
			i = 85;
			imgset.setIconImage(GlobalImageBase.ImgMessageWindow[3], i, 36, 98,
					28, 48);
			i = 72;
			// The left edge is w - 216, so the right edge lands 46 pixels in from the right; for w
			// = 600 the button spans x = 384 to 554.
			btn = new BaseButton(GlobalMessageWindowDefine.BUTTON_CONFIRM, w
					- i * 2 - 26 - 46, h - i - 22, i * 2 + 26, i, imgset);
			btn.SetListener(this);
			AddChild(btn);
			btn.SetTouchSize(110);
			btn.setState(iConfirmButtonState);
		}
		else if (type == GlobalMessageWindowDefine.TYPE_OKCANCLE_MOREGAME) {
			int i = 0;
			// Splits the width left after three 170-wide buttons into four equal gaps. For w =
			// 610, gap = 25, which puts the buttons at x = 25, 220 and 415. Integer division drops
			// any remainder, and a width below 510 makes gap negative.
			int gap = (w - 170*3)/4;
			BaseButtonImageSet imgset = new BaseButtonImageSet(
					GlobalImageBase.ImgMessageWindow[0],
					GlobalImageBase.ImgMessageWindow[1]);
			i = 85;
			imgset.setIconImage(GlobalImageBase.ImgMessageWindow[4], i, 36, 82,
					28, 48);
			i = 72;
			BaseButton btn = new BaseButton(
					GlobalMessageWindowDefine.BUTTON_CANCLE, gap, h - i - 22,
					i * 2 + 26, i, imgset);
			btn.SetListener(this);
			AddChild(btn);
			btn.SetTouchSize(110);
			btn.setState(iCancleButtonState);

			imgset = new BaseButtonImageSet(
					GlobalImageBase.ImgMessageWindow[0],
					GlobalImageBase.ImgMessageWindow[1]);
			i = 85;
			imgset.setIconImage(GlobalImageBase.ImgMessageWindow[14], i, 36, 154,
					23, 48);
			i = 72;
			btn = new BaseButton(GlobalMessageWindowDefine.BUTTON_MOREGAME, gap + gap + 170, h - i - 22,
					i * 2 + 26, i, imgset);
			btn.SetListener(this);
			AddChild(btn);
			btn.SetTouchSize(110);
			btn.setState(iConfirmButtonState);

			imgset = new BaseButtonImageSet(
					GlobalImageBase.ImgMessageWindow[0],
					GlobalImageBase.ImgMessageWindow[1]);
			i = 85;
			imgset.setIconImage(GlobalImageBase.ImgMessageWindow[3], i, 36, 98,
					28, 48);
			i = 72;
			btn = new BaseButton(GlobalMessageWindowDefine.BUTTON_CONFIRM, gap + gap + gap + 170 + 170, h - i - 22,
					i * 2 + 26, i, imgset);
			btn.SetListener(this);
			AddChild(btn);
			btn.SetTouchSize(110);
			btn.setState(iConfirmButtonState);
		} else if (type == GlobalMessageWindowDefine.TYPE_OK) {
			int i = 0;

			BaseButtonImageSet imgset = new BaseButtonImageSet(
					GlobalImageBase.ImgMessageWindow[0],
					GlobalImageBase.ImgMessageWindow[1]);
			i = 85;
			imgset.setIconImage(GlobalImageBase.ImgMessageWindow[3], i, 36, 98,
					28, 48);
			i = 72;
			// A lone button is centred; for w = 500 its left edge is (500 - 170) / 2 = 165.
			BaseButton btn = new BaseButton(
					GlobalMessageWindowDefine.BUTTON_CONFIRM, (w - (i * 2 + 26)) / 2,
					h - i - 22, i * 2 + 26, i, imgset);
			btn.SetListener(this);
			AddChild(btn);
			btn.SetTouchSize(110);
			btn.setState(iConfirmButtonState);
		} else if (type == GlobalMessageWindowDefine.TYPE_CANCLE) {
			int i = 0;

			BaseButtonImageSet imgset = new BaseButtonImageSet(
					GlobalImageBase.ImgMessageWindow[0],
					GlobalImageBase.ImgMessageWindow[1]);
			i = 85;
			imgset.setIconImage(GlobalImageBase.ImgMessageWindow[4], i, 36, 98,
					28, 48);
			i = 72;
			BaseButton btn = new BaseButton(
					GlobalMessageWindowDefine.BUTTON_CANCLE, (w - (i * 2 + 26)) / 2,
					h - i - 22, i * 2 + 26, i, imgset);
			btn.SetListener(this);
			AddChild(btn);
			btn.SetTouchSize(110);
			btn.setState(iCancleButtonState);
		}
	}

	public int getType() {
		return iType;
	}

	public void SetGlobalWindowListener(GlobalWindowListener listener) {
		mListener = listener;
	}

	/**
	 * Forwards only a button id that differs from the last one sent. A second click of the same
	 * button, or another click after it, is dropped until set() rebuilds the window and resets
	 * iPrevButtonID.
	 */
	@Override
	public void OnButtonClick(BaseButton btn) {
		if (btn == null) {
			return;
		}

		// With no listener set, clicks are dropped and iPrevButtonID is not updated.
		if (mListener != null) {
			iButtonID = btn.GetUserData();

			if (iButtonID != iPrevButtonID) {
				iPrevButtonID = iButtonID;
				mListener.onWindowEvent(this, btn.GetUserData());
			}
		}
	}

	@Override
	public void releaseChild() {
		// Only the board and the three known button tags are released; the null checks skip any
		// buttons that the current type did not create.
		if (GetChild(CHILD_WINDOWBOARD) != null) {
			GetChild(CHILD_WINDOWBOARD).Release();
		}
		
		if (GetChild(GlobalMessageWindowDefine.BUTTON_CONFIRM) != null) {
			GetChild(GlobalMessageWindowDefine.BUTTON_CONFIRM).Release();
		}
		
		if (GetChild(GlobalMessageWindowDefine.BUTTON_CANCLE) != null) {
			GetChild(GlobalMessageWindowDefine.BUTTON_CANCLE).Release();
		}

		if (GetChild(GlobalMessageWindowDefine.BUTTON_MOREGAME) != null) {
			GetChild(GlobalMessageWindowDefine.BUTTON_MOREGAME).Release();
		}
	}

	public boolean getCancleButtonState() {
		return iCancleButtonState;
	}

	/**
	 * The stored state changes even when no cancel button exists, so it takes effect the next time
	 * set builds one.
	 */
	public void setCancleButtonState(boolean state) {
		iCancleButtonState = state;

		if (GetChild(GlobalMessageWindowDefine.BUTTON_CANCLE) != null) {
			((BaseButton) GetChild(GlobalMessageWindowDefine.BUTTON_CANCLE))
					.setState(state);
		}
	}

	public boolean getConfirmButtonState() {
		return iConfirmButtonState;
	}

	public void setConfirmButtonState(boolean state) {
		iConfirmButtonState = state;

		if (GetChild(GlobalMessageWindowDefine.BUTTON_CONFIRM) != null) {
			((BaseButton) GetChild(GlobalMessageWindowDefine.BUTTON_CONFIRM))
					.setState(state);
		}
	}
}

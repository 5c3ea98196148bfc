/*
 * Shows a text message in a window sized to fit the text, which moves in and moves out. The
 * constructors only store the target rectangle, the text and the listener. The first Draw measures
 * the text, rebuilds the window at the fitted height and starts a move from y = -h to the centred
 * position. A button press reports through onGlobalTextButtonTouch, blocks further touches and
 * starts the closing move. When that move reports state 2, the listener gets
 * onGlobalTextWindowClose and the window releases itself.
 */
package global;

import com.solmerex.base.BaseObject;
import com.solmerex.base.TextArea;
import com.solmerex.base.TouchEvent;
import com.solmerex.base.XYWH;
import com.solmerex.gl2d.Gl2dDraw;

import tools.BaseMoveEffectListener;

public class GlobalTextWindow extends GlobalMessageWindow implements
		GlobalWindowListener, BaseMoveEffectListener {

	private int mType;
	private String mStr;
	private GlobalTextWindowListener mListener;
	private XYWH mXYWH;
	private int mButtonIdx;

	public GlobalTextWindow(float x, float y, float w, float h, String str,
			int type, GlobalTextWindowListener listener) {
		// The window starts at zero size; its real bounds come from mXYWH on the first Draw.
		super(0, 0, 0, 0, type, null);

		set(x, y, w, h, str, type, listener);
	}

	public GlobalTextWindow(float x, float y, float w, float h, String str,
			int type, BaseObject obj, GlobalTextWindowListener listener) {
		super(0, 0, 0, 0, type, obj);

		set(x, y, w, h, str, type, listener);
	}

	public void set(float x, float y, float w, float h, String str, int type,
			GlobalTextWindowListener listener) {
		mXYWH = new XYWH();
		mXYWH.Set(x, y, w, h);

		mStr = str;
		mType = type;
		mListener = listener;
		mButtonIdx = 0;

		// The window listens to its own buttons and move effect, and turns them into
		// GlobalTextWindowListener calls.
		SetGlobalWindowListener(this);
		SetMoveEffectListener(this);
	}

	@Override
	public void Release() {
		mXYWH = null;
		mStr = null;
		mListener = null;

		super.Release();
	}

	@Override
	public synchronized void Draw(Gl2dDraw gl) {
		if (mStr != null) {
			int y = 0;
			// A type of -1 means no button row, so the 110 extra pixels of height are added only
			// for other types.
			if (mType != -1) {
				y = 110;
			}

			float w = mXYWH.W;
			gl.SetFontSize(30);
			// The text is measured inside 60 pixels of padding on each side, less the button row.
			// The window height is that text height plus the same padding: for 40-pixel text with
			// buttons, h = 40 + 230 = 270, centred in the target rectangle.
			float str_h = gl.GetTextHeight(mStr, w - 60 * 2, mXYWH.H - (60
					* 2 + y));
			float h = str_h + (60 * 2 + y);
			float sy = mXYWH.Y + (mXYWH.H - h) / 2;
			float bottomY = -h;
			Set(mXYWH.X, bottomY, w, h);
			set((int) mXYWH.X, (int) sy, (int) w, (int) h, mType);
			setStartMoveY((int) bottomY, (int) sy, 0);

			int inseth = 0;
			if (mType < 0) {
				inseth = -10;
			}
			AddChild(new GlobalMessageBoard(17, 17, (int) (w - 17 - 17), (int) (h - 17 - y
					- 7 + inseth), true));

			AddChild(new TextArea(60, 60, w - 60 * 2, str_h, mStr,
					48, 0, 30));

			// Clearing mStr makes this layout run only once; later Draw calls go straight to the
			// base class.
			mStr = null;
		}

		super.Draw(gl);
	}

	@Override
	public int Touch(TouchEvent touch_event) {
		// Once a button has been pressed, touches are swallowed while the window moves out.
		if (mButtonIdx != 0) {
			return 0;
		}

		return super.Touch(touch_event);
	}

	@Override
	public void onWindowEvent(BaseObject obj, int btnIdx) {
		mButtonIdx = btnIdx;

		if (mListener != null) {
			mListener.onGlobalTextButtonTouch(this,
					mButtonIdx == GlobalMessageWindowDefine.BUTTON_CONFIRM);
		}

		setEndMoveY();
		
		return;
	}

	@Override
	public void OnBaseMoveEffectEvent(BaseObject obj, int state) {
		if (state == 2) {
			if (mListener != null) {
				mListener.onGlobalTextWindowClose(this,
						mButtonIdx == GlobalMessageWindowDefine.BUTTON_CONFIRM);
			}

			Release();
		}
	}
}

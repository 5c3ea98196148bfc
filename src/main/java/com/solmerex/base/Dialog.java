/*
 * Modal box drawn over its parent that builds its contents lazily on the first Draw. It starts
 * with a 400x300 frame; on first draw it sizes itself around a text or a supplied object, centres
 * itself in the parent, adds that content as a child and adds OK or OK/Cancel buttons. Nothing is
 * drawn until a parent is set. Each frame paints a translucent white background and, for the
 * waiting type, a line that grows over 100 frames. Button touches go to the DialogListener, or
 * release the dialog when none is set.
 */
package com.solmerex.base;

import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.wipi.WipiTools;

public class Dialog extends BaseObject implements ButtonListener {

	/**
	 * PADDING is the margin around the content; BUTTONAREA is the height kept free below it for
	 * the buttons.
	 */
	protected final static int PADDING = 15;
	protected final static int BUTTONAREA = 80;
	public final static int TYPE_OK = 0;
	public final static int TYPE_OKCANCEL = 1;
	public final static int TYPE_WAITING = 2; 
	
	private int mType;
	private String mText;  // if text is set, Do Auto Sizing.
	private BaseObject mObject;  // if object is set, Do Auto Sizing.
	private boolean bCheckFirstDraw;
	protected DialogListener mDialogListener;
	
	protected Dialog() {
	}
	
	public Dialog(String aText, int aType) {
		Set(aText, null, aType);	
	}
	
	public Dialog(BaseObject aObject, int aType) {
		Set(null, aObject, aType);
	}
	
	protected void Set(String aText, BaseObject aObject, int aType) {
		bCheckFirstDraw = false;
		mType = aType;
		mText = null;
		mObject = null;
		
		mText = aText;
		mObject = aObject; 
		
		// Auto Sizing을 위해 뼈대만 만들어 놓자.
		super.Set(0.0f,0.0f,4*100,3*100);
	}
	
	@Override
	public void Draw(Gl2dDraw aGl2dDraw) {
		if(GetVisible() == false) {
			return;
		}
		BaseObject parent = GetParent();
		if(parent == null) {
			return;
		}

		XYWHi screenXywhi = GetScreenXYWHi();
		
		// Sizing is deferred to the first draw because it needs the parent's screen size.
		if(bCheckFirstDraw == false) {
			bCheckFirstDraw = true;
			// 0. Auto Sizing
			if(mText != null) {
				aGl2dDraw.SetFontSize(20);
				XYWHi parentXywhi = parent.GetScreenXYWHi();

				// Width is the smaller of three quarters of the parent width and the current
				// width; e.g. a parent 800 wide gives min(600, 400) = 400, an inner width of 370
				// and x = 400 - 200 = 200.
				int w = WipiTools.MIN((parentXywhi.W*3)/4, screenXywhi.W);
				int i_w = w - (PADDING*2);
				// Height is the wrapped text height plus the top and bottom padding and the button
				// area, then capped at three quarters of the parent height.
				int h = aGl2dDraw.GetTextHeight(mText, i_w, 9999999.f, 0,0) + (PADDING*2) + BUTTONAREA;
				h = WipiTools.MIN(h, (parentXywhi.H*3)/4);
				int r_x = 0 + parentXywhi.W/2 - w/2;
				int r_y = 0 + parentXywhi.H/2 - h/2;
				super.Set(r_x, r_y, w, h);

				// 1. TextArea
				AddChild(new TextArea(PADDING, PADDING, i_w, h-(PADDING*2)-BUTTONAREA, mText, 0, 0, 20));
				// Clearing the text keeps the TextArea from being added twice and leaves its
				// release to the child list.
				mText = null;  
			} else if(mObject != null) {
				XYWHi parentXywhi = parent.GetScreenXYWHi();
				// The object's own position and size set the dialog size, and the object is then
				// shifted by PADDING into the margin.
				int w = mObject.GetScreenX()+mObject.GetScreenW()+(PADDING*2);
				int h = mObject.GetScreenY()+mObject.GetScreenH()+(PADDING*2)+BUTTONAREA;
				int r_x = 0 + parentXywhi.W/2 - w/2;
				int r_y = 0 + parentXywhi.H/2 - h/2;
				
				super.Set(r_x, r_y, w, h);
				
				mObject.Set(mObject.GetScreenX()+PADDING, mObject.GetScreenY()+PADDING, mObject.GetScreenW(), mObject.GetScreenH());
				AddChild(mObject);
				mObject = null;
			}
			int screenW = GetScreenW();
			int screenH = GetScreenH();
			if(mType == TYPE_OK) {
				// Buttons sit 55 pixels above the bottom; with OK/Cancel they are placed a fifth
				// of the width left and right of centre.
				Button button = new Button("OK", screenW/2, screenH-PADDING-40);
				// User data 0 marks OK and 1 marks Cancel; the listener receives it as the button
				// index.
				button.SetUserData(0);
				button.SetListener(this);
				AddChild(button);
			} else if(mType == TYPE_OKCANCEL) {
				Button button = new Button("OK", (screenW/2)-(screenW/5), screenH-PADDING-40);
				button.SetUserData(0);
				button.SetListener(this);
				AddChild(button);

				button = new Button("Cancel", (screenW/2)+(screenW/5), screenH-PADDING-40);
				button.SetUserData(1);
				button.SetListener(this);
				AddChild(button);
			}
		}

		// 0. background
		XYWHi xywhi;
		xywhi = GetScreenXYWHi();
		aGl2dDraw.SetColor(0xFFFFFF);
		aGl2dDraw.SetAlpha(230);
		aGl2dDraw.FillRect(xywhi.X, xywhi.Y, xywhi.W, xywhi.H);
		aGl2dDraw.ResetAlpha();
		
		// 1. WaitingState
		if(mType == TYPE_WAITING) {
			// The line width is k percent of the inner width; e.g. inner width 370 at frame 150
			// gives k = 50 and a 185-pixel line, centred.
			int k = GetFrame()%100;
			int w = ((xywhi.W-(PADDING*2))*k)/100;
			
			int x = xywhi.X + xywhi.W/2 - w/2;
			int y = xywhi.Y + xywhi.H - PADDING - 40;
			
			aGl2dDraw.SetColor(0x000000);
			aGl2dDraw.FillRect(x, y, w, 1.0f);
		}
		
		super.Draw(aGl2dDraw);
	}

	@Override
	public int Touch(TouchEvent aTouchEvent) {
		// Whatever the base class returns is returned, since both branches yield the same value.
		int touch = super.Touch(aTouchEvent);
		if(touch != -1) {
			return touch;
		}
		return -1;
	}

	public void Release() {
		mText = null;
		// mObject is only non-null before the first draw; afterwards it has been added as a child
		// and the field was cleared.
		if(mObject != null) {
			mObject.Release();
			mObject = null;
		}
		super.Release();
	}
	
	@Override
	public void onButtonTouch(Button aButton) {
		// DialogListener
		if(mDialogListener != null) {
			// The type argument is always TYPE_BUTTONTOUCH_OK here; which button was pressed is
			// told by its user data.
			mDialogListener.onDialogButtonTouch(this, aButton.GetUserData(), DialogListener.TYPE_BUTTONTOUCH_OK);
		} else {
			this.Release();
		}
	}

	public void SetListener(DialogListener aDialogListener) {
		mDialogListener = aDialogListener;
	}
}

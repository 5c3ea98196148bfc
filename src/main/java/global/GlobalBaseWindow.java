/*
 * A movable window that can hold a background image, a framed board and a close button. It can
 * slide down from above the screen when it opens. Every constructor passes its options to set,
 * which rebuilds the children and, when the effect is on, starts the slide toward the target y.
 * Closing goes through closeWindow. With the effect on, it starts the end move and finishes in
 * OnBaseMoveEffectEvent. Without it, it finishes at once. Finishing hands the window to the
 * listener if one is set, and otherwise releases the window itself.
 */
package global;

import com.solmerex.base.BaseObject;

import tools.BaseButton;
import tools.BaseButtonImageSet;
import tools.BaseButtonListener;
import tools.BaseImageSet;
import tools.BaseMoveEffect;
import tools.BaseMoveEffectListener;

public class GlobalBaseWindow extends BaseMoveEffect implements BaseMoveEffectListener, BaseButtonListener{
	
	private final String LOG_TAG = "GlobalBaseWindow";
	private GlobalWindowBoard mBoard;
	private BaseObject mBack;
	private BaseButton mButton;
	private boolean bClosing;
	private GlobalBaseWindowListener mBaseMoveEffectListener;
	private boolean bEffect;
	
	public GlobalBaseWindow(int iX, int iY, int iW, int iH) {
		super(iX, iY, iW, iH);
		set(iX, iY, iW, iH, 0, 0, 0, 0, false, false, false, null);
	}
	
	public GlobalBaseWindow(int iX, int iY, int iW, int iH, boolean bIsEffect, boolean bIsBoard, boolean bIsButton) {
		super(iX, iY, iW, iH);
		set(iX, iY, iW, iH, 0, 0, 0, 0, bIsEffect, bIsBoard, bIsButton, null);
	}
	
	public GlobalBaseWindow(int iX, int iY, int iW, int iH, int iMarginLeft, int iMarginTop, int iMarginRight, int iMarginBottom) {
		super(iX, iY, iW, iH);
		set(iX, iY, iW, iH, iMarginLeft, iMarginTop, iMarginRight, iMarginBottom, false, false, false, null);
	}
	
	public GlobalBaseWindow(int iX, int iY, int iW, int iH, int iMarginLeft, int iMarginTop, int iMarginRight, int iMarginBottom, boolean bIsEffect, boolean bIsBoard, boolean bIsButton, BaseObject ImageBack) {
		super(iX, iY, iW, iH);
		set(iX, iY, iW, iH, iMarginLeft, iMarginTop, iMarginRight, iMarginBottom, bIsEffect, bIsBoard, bIsButton, ImageBack);
	}
	
	public void set(int iX, int iY, int iW, int iH, int iMarginLeft, int iMarginTop, int iMarginRight, int iMarginBottom, boolean bIsEffect, boolean bIsBoard, boolean bIsButton, BaseObject ImageBack) {
		// Releases any background, board or button from an earlier set before new ones are added.
		releaseChild();
		
		bEffect = bIsEffect;
		
		if(ImageBack != null) 
		{
			mBack = ImageBack;
			AddChild(mBack);
		}
		if(bIsBoard) {
			AddChild(mBoard = new GlobalWindowBoard(0, 0, iW, iH, iMarginLeft, iMarginTop, iMarginRight, iMarginBottom));
		}
		if(bIsButton) {
			bClosing = false;
			// The button has id 10001 and is 53 by 53. It sits 65 from the right edge, so its
			// right side is 12 pixels inside the window.
			AddChild(mButton = new BaseButton(10001, iW-65, 10, 53, 53, new BaseButtonImageSet(GlobalImageBase.ImgWindow[0])));
			mButton.SetListener(this);
			// The touch area and touch size are set larger than the button image, so taps near the
			// button also count.
			mButton.SetTouchArea(-100, -50, 200, 100);
			mButton.SetTouchSize(110);
		}
		
		// slide in from above the screen
		if(bEffect) {
			// The window is placed one full height above the top. For example, with iH 400 and iY
			// 100, it starts at y -400 and moves to 100.
			int y = -iH;
			Set(iX, y, iW, iH);
			setStartMoveY(y, iY, 0);
			SetMoveEffectListener(this);
		}
	}
	
	public void setImage(BaseImageSet Image, int iX, int iY, int iW, int iH) {
		AddChild(Image);
		Image.Set(iX, iY, iW, iH);
	}
	
	public void releaseChild() {
		if(mBack != null)
			mBack.Release();
		if(mBoard != null)
			mBoard.Release();
		if(mButton != null)
			mButton.Release();
	}
	
	public void SetListener(GlobalBaseWindowListener Listener) {
		mBaseMoveEffectListener = Listener;
	}
	
	@Override
	public void OnButtonClick(BaseButton Button) {
		closeWindow();
	}
	
	public boolean isClosing()
	{
		return bClosing;
	}
	
	public void closeWindow()
	{
		// Blocks a second close. Without it, repeated clicks could start the end move again or
		// notify the listener twice.
		if(bClosing) return;
		bClosing = true;
		
		if(bEffect) 
		{
			setEndMoveY();
		}
		else 
		{
			// With no slide effect there is no move event to wait for, so the close is finished
			// here at once.
			if(mBaseMoveEffectListener != null) 
				mBaseMoveEffectListener.onGlobalBaseWindowClose(this);
			else 
				Release();
		}
	}

	/**
	 * Only event kind 2 finishes the close. Any other event kind is ignored.
	 */
	@Override
	public void OnBaseMoveEffectEvent(BaseObject object, int iEventKind) {
		// 2: move effect finished
		if(iEventKind == 2) {
			if(mBaseMoveEffectListener != null) 
				mBaseMoveEffectListener.onGlobalBaseWindowClose(this);
			else 
				Release();
		}
	}
}

/*
 * Shows the result panel after a boss stage, with an OK button and a continue button that are
 * built once the board is attached to a GameStage parent. A click records the button id. Continue
 * only notifies the listener and leaves the board open, while OK closes the window. When the base
 * window reports the close, the recorded id is mapped to a listener result type and the board
 * releases itself. The mClose flag set in closeWindow turns every later click into a no-op.
 */
package com.solmerex.smashpangpang2.gameresult;

import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWH;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.game.GameStage;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;

import global.GlobalBaseWindow;
import global.GlobalBaseWindowListener;

import tools.BaseButton;
import tools.BaseButtonImageSet;

public class BossResultBoard extends GlobalBaseWindow implements GlobalBaseWindowListener {
	
	/**
	 * The window is 764 wide (700 + 64) and is placed at (258, 75) by the constructor.
	 */
	private static final int W 		= 700 + 64;
	private static final int H 		= 651;
	
    private static final int OBJECT_BUTTON_OK   	= 1;
    private static final int OBJECT_BUTTON_CONTINUE = 2;
    private static final int OBJECT_BUTTON_NEXT	    = 3;
    
	private BossResultBoardListener mListener;
	
	private boolean mClose;
	/**
	 * Id of the last clicked button, read in onGlobalBaseWindowClose. It stays 0 if nothing was
	 * clicked, which matches no case there, so the listener then gets no destroy callback.
	 */
	private int mButtonIdx;
	
	public BossResultBoard(BossResultBoardListener listener) {
		super(258, 75, W, H, true, false, false);
		
		super.SetListener(this);
		
		SetUserData(GameStage.OBJECTTYPE_BOSSRESULTBOARD);
		
		mListener = listener;
		
		mButtonIdx = 0;
		mClose  = false;
	}
	
	@Override
	public void onSetParentComplete(BaseObject parent){
		
		// The parent is cast to GameStage, so the board must be added under a GameStage;
		// OnButtonClick relies on the same cast to play its sound.
		GameStage gameStage = ((GameStage)parent);
				
		//-----------------------------------------------

		// OK 버튼	
		BaseButtonImageSet okImage = new BaseButtonImageSet(GlobalImage.Interface[3][0], GlobalImage.Interface[3][1]);
		okImage.setIconImage(GlobalImage.Interface[3][22], 62, 47, 42, 32, 48);
		okImage.setIconImage(GlobalImage.Interface[3][23], 120, 47, 61, 35, 48);
		
		BaseButton okButon = new BaseButton(OBJECT_BUTTON_OK, 540, 545, 206, 94, okImage);
		okButon.SetListener(this);
		okButon.SetTouchArea(-30, -30, 60, 60);
		AddChild(okButon);
		
		
		// continue
		BaseButtonImageSet nextImage = new BaseButtonImageSet(GlobalImage.Interface[3][2], GlobalImage.Interface[3][3]);
		nextImage.setIconImage(GlobalImage.Interface[10][3], 55, 47, 128, 64, 36);
		nextImage.setText(GameStage.LoadText(36), 90, 0, 390, 94, 48, 0x224D9C, 35);
		
		BaseButton nextButton = new BaseButton(OBJECT_BUTTON_CONTINUE, 20, 545, 496, 94, nextImage);
		nextButton.SetListener(this);
		nextButton.SetTouchArea(-30, -30, 60, 60);
		AddChild(nextButton);			
		
		super.onSetParentComplete(parent);
	}
	
	public synchronized void Draw(Gl2dDraw canvas) {
		XYWH xywh = GetScreenXYWH();
		
		float x = xywh.X;
		float y = xywh.Y;
		float w = xywh.W;
		float h = xywh.H;
		
		// The background fills the whole window, then the inner panel is inset 11 from the left
		// and 73 from the top at 742 x 465. It ends at y 538, leaving the strip where both buttons
		// sit at y 545 uncovered.
		canvas.DrawImageScale(GlobalImage.Interface[3][4], x, y, w, h, 0, 0, 0, 1E08f, 1E08f);
		canvas.DrawImageScale(GlobalImage.Interface[3][5], x + 11, y + 73, 742, 465, 0, 0, 0, 1E08f, 1E08f);
	    
	    // 장식
	    canvas.DrawImage(GlobalImage.Interface[10][0], (x + w / 2.0f), (y - 10 ) - 15 , 17);
	    canvas.DrawImage(GlobalImage.Interface[10][1], (x + w / 2.0f), y + 300, 48);
		
		// Base drawing runs last, so it lands on top of the two panel images and the decorations.
		super.Draw(canvas);

	}

	@Override
	public void onGlobalBaseWindowClose(GlobalBaseWindow window) {

		if (mListener != null){
			
			switch (mButtonIdx) {
			case OBJECT_BUTTON_OK:
				mListener.onBossResultBoardDistroy(BossResultBoardListener.TYPE_END);
				break;
			case OBJECT_BUTTON_CONTINUE:
				mListener.onBossResultBoardDistroy(BossResultBoardListener.TYPE_CONTINUE);
				break;
			case OBJECT_BUTTON_NEXT:
				mListener.onBossResultBoardDistroy(BossResultBoardListener.TYPE_NEXT);
				break;
			}
		}
		
		// Release follows the listener call whether or not a listener was set or a button was
		// recorded.
		Release();
		
	}
	
	/**
	 * Closes the board as if OK were pressed, so the click sound, the mClose guard and the
	 * TYPE_END callback all apply. It does nothing if the OK button has not been added yet.
	 */
	public void Close() {
    	if (GetChild(OBJECT_BUTTON_OK) != null) {
    		OnButtonClick((BaseButton)GetChild(OBJECT_BUTTON_OK));
    	}
    }
	
	@Override
	public void closeWindow() {

		mClose = true;
		
		super.closeWindow();
	}
	
    @Override
    public void OnButtonClick(BaseButton sender) {
    	
    	if (mClose == true)
   			return;
    	
    	((GameStage)GetParent()).PlaySound(GameStage.SOUND_MENU_SELECT, false);
    	
    	// Stored before the switch so the later close callback knows which button ended the board.
    	mButtonIdx = sender.GetUserData();
    
		switch (sender.GetUserData()) {
		
			case OBJECT_BUTTON_OK:
				closeWindow();
				break;
			case OBJECT_BUTTON_CONTINUE:
				if (mListener != null){
					// 재도전 하겠다고 알림
					mListener.onBossResultBoardButtonTouch(BossResultBoardListener.TYPE_CONTINUE);
				}
				break;				
			case OBJECT_BUTTON_NEXT:
				if (mListener != null){
					// 스테이지 이동			
					mListener.onBossResultBoardButtonTouch(BossResultBoardListener.TYPE_NEXT);
				}
				break;
		}

    }
		
}

/*
 * Builds a notice window with a scrolling board of notice text, plus a checkbox and label along
 * the bottom edge. Ticking the checkbox updates the message flag in the shared MainOption
 * instance. closeWindow saves those options before the window closes. The window is its own close
 * listener and releases itself when closed.
 */
package com.alrevio.aceoftennis.page.menu;

import com.solmerex.base.TextArea;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;
import com.alrevio.aceoftennis.data.MainOption;
import com.alrevio.aceoftennis.page.global.LocalMainWindow;

import global.GlobalBaseWindow;
import global.GlobalBaseWindowListener;
import global.GlobalLoadText;

import tools.BaseCheckBox;
import tools.BaseCheckBoxListener;
import tools.ListVBoard;

public class NoticeWindow extends LocalMainWindow implements GlobalBaseWindowListener, BaseCheckBoxListener {

	private final String LOG_TAG = "NoticeWindow";
	
    public static final int W = 868;
    public static final int H = 584;
    public static final int X = 206;
    public static final int Y = 108;
    /**
     * The inner content area is inset 14 px on each side and 65 px from the top, so it is 840 by
     * 404 inside the 868 by 584 window.
     */
    private static final int W2 = W - 28;
    private static final int H2 = H - 180;
    private static final int X2 = 14;
    private static final int Y2 = 65;

    private final int CHILD_CHECKBOX        = 1001;

    private MainOption mMainOption          = null;

    public NoticeWindow() {
        super(X, Y, W, H, X2, Y2, W2, H2);
        SetListener(this);
        
        mMainOption = MainOption.getInstance();

        
        BaseCheckBox pChild = new BaseCheckBox( 25, 504, 49, 49, 0 );
		pChild.setBoxImage( GlobalImage.Interface[4][5] );
		pChild.setCheckImage( GlobalImage.Interface[4][4],0,-15,67,63);
		pChild.SetUserData( CHILD_CHECKBOX );
		// The touch target is enlarged beyond the 49 px box, which makes the checkbox easier to
		// hit.
		pChild.SetTouchSize( 110 );
		pChild.SetTouchArea( -100, -5, 200, 10 );
		pChild.SetListener( this );
		AddChild( pChild );
    
		AddChild(new TextArea(110, 504, 778, 50, GlobalLoadText.LoadText( 16, 7 ), 36, 0, 30 ));
		
		TextUnit pTextUnit = new TextUnit( GlobalLoadText.LoadText( 23, 0 ), 30 );
       
        ListVBoard mBaseListBox= new ListVBoard(27+7, 72+13, 800, 364 );
		AddChild( mBaseListBox );
		// Auto-arrange is off and the unit size equals the board size (800 by 364), so the single
		// text unit fills the whole visible board.
		mBaseListBox.setAutoArrange(false);
		mBaseListBox.SetUnit( 800, 364, 0, 0, 0, 0 );
		mBaseListBox.AddUnit( pTextUnit );
	}

	@Override
	public void Release() {
		mMainOption = null;
        super.Release();
	}

    @Override
    public void onGlobalBaseWindowClose(GlobalBaseWindow Window) {
        Release();
    }

    @Override
    public void closeWindow() {
        // Release clears mMainOption, so if closeWindow runs after Release this check skips the
        // save instead of dereferencing null.
        if (mMainOption != null) {
            mMainOption.save();
        }
        super.closeWindow();
    }

    @Override
    public void onCheckBoxEvent(BaseCheckBox pNode) {
        // The flag passed on is the inverse of check state 1: GetCheck() returning 1 stores false,
        // and any other value stores true.
        boolean bCheck = pNode.GetCheck() != 1;
        switch (pNode.GetUserData()) {
            case CHILD_CHECKBOX:
                mMainOption.setMessage(bCheck);
                break;
        }
    }
}

/*
 * Touch button drawn either by a BaseButtonImageSet child or, without one, by a filled rectangle
 * with centred text. Touch tracks a press from down (action 0) through move (2) to up (1). It
 * reports a click to BaseButtonListener only when the release lands inside the hit area of a
 * still-pressed button, and reports press start and end to TouchOnOffListener. The bIsDrakBtn flag
 * both gates input and picks the colours.
 */
package tools;

import com.solmerex.base.TouchEvent;
import com.solmerex.base.XYWH;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.wipi.WipiTools;

/**
 * ボタンクラス
 */

public class BaseButton extends BaseMoveEffect {
	private final String LOG_TAG = "Button";
	
	public static final int ACTION_DOWN = 1;
	public static final int ACTION_UP = 2;
	public static final int ACTION_PRESSING = 3;
	
	private		boolean			bPressed;
	/**
	 * When false, Touch ignores all input and the fallback draw uses the darkest grey.
	 */
	private		boolean 		bIsDrakBtn;	
	private		String			mStr;
	private		BaseButtonImageSet	mImg;
	private 	BaseButtonListener	mListener;
	private		int				mTX,mTY,mTW,mTH;
	private     float 			TouchX,TouchY;/*ボタン押下後のタッチ座標*/
	private     float 			TouchMoveX,TouchMoveY;/*ボタン押下後のタッチ座標差分値*/
	/**
	 * Values above 100 make press and release call the down/up effects from BaseMoveEffect.
	 */
	private     int 			TouchSize = 0;
	private TouchOnOffListener mTouchOnOffListener;

	/**
	 * User-data id that marks the image child, so setImage can find and release the old one.
	 */
	private final int IMAGESET = 1001;
	
	public BaseButton( int btnId, int x, int y, int w, int h, String text,boolean isDrakBtn ,int TouchSize){
		super(x, y, w, h);
		set(btnId, x, y, w, h, text, null, isDrakBtn,TouchSize);
	}
	public BaseButton( int btnId, int x, int y, int w, int h, String text){
		super(x, y, w, h);
		set(btnId, x, y, w, h, text, null, true,2);
	}
	public BaseButton( int btnId, int x, int y, int w, int h, String text, boolean isDrakBtn){
		super(x, y, w, h);
		set(btnId, x, y, w, h, text, null, isDrakBtn,2);
	}
	public BaseButton( int btnId, int x, int y, int w, int h, boolean isDrakBtn ){
		super(x, y, w, h);
		set(btnId, x, y, w, h, null, null, isDrakBtn,2);
	}
	
	public BaseButton( int btnId, int x , int y, int w, int h, BaseButtonImageSet img) {
		super(x, y, w, h);
		set( btnId, x, y, w, h, null, img, true,2);
	}
	
	public BaseButton( int btnId, int x , int y, int w, int h, BaseButtonImageSet img, boolean isDrakBtn) {
		super(x, y, w, h);
		set( btnId, x, y, w, h, null, img, isDrakBtn,2);
	}
	
	public BaseButton( int btnId, int x , int y, int w, int h, BaseButtonImageSet img, boolean isDrakBtn,int TouchSize) {
		super(x, y, w, h);
		set( btnId, x, y, w, h, null, img, isDrakBtn,TouchSize);
	}
	
	private void set( int btnId, int x, int y, int w, int h, String text, BaseButtonImageSet img, boolean isDrakBtn,int TouchSize){
		SetUserData(btnId);			//得意先でインスタンスを判別させる
		bPressed = false;			//押されていないフラグ
		bIsDrakBtn = isDrakBtn;		//明るいボタンか暗いボタンか

		mStr = text;				//ボタンの文字列
		mImg = img;					//ボタンの画像
		
		if ( img != null ) {
			// The image is placed at the button's local origin at full button size.
			img.init( 0, 0, w, h, bIsDrakBtn );
			mImg.SetUserData( IMAGESET );
			AddChild( mImg );
			mImg.setPress( false );
		}

		this.TouchSize = 100;
		mTX = 0;					//ボタンを押したとみなす領域の補正値。
		mTY = 0;					//初期値はFrameと同じ。
		mTW = 0;					//　　【右方向への拡張】
		mTH = 0;					//　　【下方向への拡張】
	}
	
	/**
	 * 明るい側ボタンかどうかを設定
	 */	
	public void setState(boolean isDrakBtn){
		bIsDrakBtn = isDrakBtn;
		if ( mImg != null ) {
			mImg.setState( isDrakBtn );
		}
	}
	
	public boolean getState(){
		return bIsDrakBtn;
	}
		
	public void setImage(BaseButtonImageSet img){
		if ( img != null ) {
			mImg = img;
			// The previous image is looked up by id before the new one is added, so only the old
			// child is released.
			if ( GetChild( IMAGESET ) != null ) {
				GetChild( IMAGESET ).Release();
			}
			mImg.SetUserData( IMAGESET );
			AddChild( mImg );
			XYWHi xy = GetScreenXYWHi();
			// Size comes from the current screen rectangle, so a later Set still resizes the image
			// via the Set override.
			img.init( 0, 0, xy.W, xy.H, bIsDrakBtn );
			if ( mImg != null ) {
				mImg.setPress( false );
			}
		}
	}
	
	/**
	 * ボタンの文言を変更
	 */	
	public void setString(String text){
		if ( mStr != null ) mStr = null;
		mStr = text;
	}	
	/**
	 * 登録されたインスタンスを開放
	 */	
	public void Release(){
		if ( mStr != null ){
			mStr = null;
		}
		if(mImg != null){
			mImg.Release();
			mImg = null;
		}
		super.Release();
		
	}
	public void SetListener ( BaseButtonListener lis ) {
		mListener = lis;
	}
	
	/**
	 * タッチサイズを設定（100より大きい場合、押下エフェクトを行う）
	 */	
	public void SetTouchSize(int TouchSize){
		this.TouchSize = TouchSize;
	}
	
	/**
	 * ボタンをを押した時と放した時の処理リスナー登録
	 */	
	public void SetTouchOnOffListener(TouchOnOffListener TouchOnOffListener){
		mTouchOnOffListener = TouchOnOffListener;
	}

	/**
	 * ボタンをタッチされたとみなす領域を任意の矩形サイズで設定する
	 */	
	public void SetTouchArea ( int TouchX, int TouchY, int TouchW, int TouchH ) {
		mTX = TouchX;
		mTY = TouchY;
		mTW = TouchW;
		mTH = TouchH;
	}
	public boolean TouchCheck(TouchEvent e) {
		XYWH pxywh = GetScreenXYWH();
		// The frame is shifted by mTX/mTY and grown by mTW/mTH before the point test. Offsets
		// (-10,-10,20,20) on a 100x50 frame at (10,20) give a hit area at (0,10) sized 120x70.
		if( WipiTools.HitCheck( pxywh.X+mTX, pxywh.Y+mTY, 0, pxywh.W+mTW, pxywh.H+mTH, 1, e.mX, e.mY, 0, 1, 1, 1 ) == true ){
			return true;
		}
		return false;
	}

	public int Touch ( TouchEvent e ) {
		// Children consume the event first; returning 0 below also marks the event as consumed by
		// this button.
		int flag = super.Touch( e );
		if ( flag != -1 ) return flag;
		if ( GetVisible() == true && bIsDrakBtn == true ) {
			if ( e.mAction == 0 ) {
				if ( TouchCheck( e ) == true ) {
					bPressed = true;
					if ( mImg != null ) mImg.setPress( true );
					/* タッチサイズが100より大きい場合、ボタンを押した処理を入れる*/
					TouchX = e.mX;
					TouchY = e.mY;
					TouchMoveX = 0;
					TouchMoveY = 0;
					if(TouchSize > 100)setTouchDownEffect();
					if(mTouchOnOffListener != null)mTouchOnOffListener.onTouchOn(this);
					return 0;
				}
			}else if(e.mAction == 2){
				// Each move adds previous minus current position, so a finger moving 5 pixels
				// right adds -5.
				TouchMoveX = TouchMoveX + ((TouchX - e.mX));
				TouchMoveY = TouchMoveY + ((TouchY - e.mY));
				TouchX = e.mX;
				TouchY = e.mY;
				// Sliding outside the hit area cancels the press, so a later release there
				// produces no click.
				if(bPressed == true && TouchCheck( e ) != true){
					bPressed = false;
					if ( mImg != null ) mImg.setPress( false );
					if(TouchSize > 100)setTouchUpEffect();
					if(mTouchOnOffListener != null)mTouchOnOffListener.onTouchOff(this);
				}
			}else if ( e.mAction == 1 ) {
				// Release always clears the press and fires onTouchOff, even when no press started
				// on this button.
				if ( TouchCheck( e ) == true && bPressed == true ) {
					if ( mListener != null ) {
						mListener.OnButtonClick( this );
					}
				}
				bPressed = false;
				if ( mImg != null ) mImg.setPress( false );
				/* タッチサイズが100より大きい場合、ボタンを押した処理を入れる*/
				if(TouchSize > 100)setTouchUpEffect();
				if(mTouchOnOffListener != null)mTouchOnOffListener.onTouchOff(this);
			}
		}
		return -1;
	}
	
	/**
	 * ボタンのDynamicDraw
	 */	
	public synchronized void DynamicDraw ( Gl2dDraw g ) {

		XYWHi bxywh = GetScreenXYWHi();

		// The fallback drawing applies only without an image, and draws nothing when there is no
		// text.
		if ( GetVisible() == true && mImg == null ) {
			/*ボタン画像が無い場合、描画処理*/
			if ( mStr != null ) {
				if ( bIsDrakBtn == false ) {
					g.SetColor( 0x636363 );
				} else {
					if ( bPressed == true ) {
						g.SetColor( 0x888888 );
					} else {
						g.SetColor( 0xAAAAAA );
					}
				}

				g.FillRect( bxywh.X, bxywh.Y, bxywh.W, bxywh.H );
				g.SetColor( 0xFFFFFF );
				// Font size is half the button height, and the text is drawn at the rectangle
				// centre with anchor 48.
				g.SetFontSize( bxywh.H/2 );
				g.DrawString( mStr, bxywh.X+bxywh.W/2, bxywh.Y+bxywh.H/2, 48 );
				g.ResetColorGray();
			}
		}
	}

	/**
	 * 矩形サイズを設定する
	 */	
	@Override
	public void Set(float x, float y, float w, float h) {
		// Keeps the image child at the local origin with the button's new size.
		if ( mImg != null ) {
			mImg.Set( 0, 0, w, h );
		}
		super.Set(x, y, w, h);
	}

	@Override
	public void SetVisible( boolean b ) {
		// Visibility is passed on to the image so it hides with the button.
		if ( mImg != null ) {
			mImg.SetVisible( b );
		}
		super.SetVisible(b);
	}
}

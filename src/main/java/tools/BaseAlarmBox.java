/*
 * Timed message popup. The constructor stores the geometry, text, background and optional child,
 * and starts a timer; the first Draw then lays the box out and builds its background and text
 * children. Dismissal comes from the timer or from a press once GetFrame() exceeds 10. It is
 * passed to the listener if one is set; otherwise the box releases itself.
 */
package tools;

import com.solmerex.base.BaseObject;
import com.solmerex.base.IconImageList;
import com.solmerex.base.TextArea;
import com.solmerex.base.Timer;
import com.solmerex.base.TimerListener;
import com.solmerex.base.TouchEvent;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;

public class BaseAlarmBox extends BaseObject implements TimerListener {
	/**
	 * Sentinel for x, y, w or h, meaning the value is computed in Draw from the text size or the
	 * parent size.
	 */
	public static final int DEFAULT_POS = -9999;

	protected static final int	PADDING = 30;
	private final int ID_TIMER = 1001;
	
	private BaseObject mBack;
	private IconImageList mImgList;
	private String mStr;
	private int iX,iY,iW,iH;
	private int iFontSize;
	
	
	BaseAlarmBoxListener mListener;
	
	
	public BaseAlarmBox(int x, int y, int w, int h, long delay, BaseObject ins, BaseObject back, String text, int fontSize){
		// The frame stays zero-sized until the first Draw with text sets it.
		super.Set(0, 0, 0, 0);
		set(x, y, w, h, delay, ins, back, text, fontSize , null);
	}
	
	public BaseAlarmBox(int x, int y, int w, int h, long delay, BaseObject ins, BaseObject back, String text, int fontSize, IconImageList imgList){
		super.Set(0, 0, 0, 0);
		set(x, y, w, h, delay, ins, back, text, fontSize , imgList);
	}

	private void set( int x, int y, int w, int h, long delay, BaseObject ins, BaseObject back, String text, int fontSize, IconImageList imgList ) {
		iX = x;
		iY = y;
		iW = w;
		iH = h;
		mBack = back;
		
		mStr = text;
		mImgList = imgList;
		iFontSize = fontSize;
		
		AddTimer(delay, ID_TIMER, this);
		if (ins != null){
			AddChild(ins);
		}
	}
	
	public void Release(){
		mStr=null;
		mListener=null;
		if (mBack != null){
			mBack.Release();
			mBack=null;
		}
		
		if ( mImgList != null ) {
			mImgList.release();
			mImgList = null;
		}
		
		super.Release();
	}

	public void Clear(){

	}
	public void SetListener(BaseAlarmBoxListener lis){
		mListener=lis;
	}
	
	@Override
	public synchronized void Draw( Gl2dDraw g ) {

		if (mStr != null){
			XYWHi par = GetParent().GetScreenXYWHi();
			GetScreenXYWHi();
			g.SetFontSize(iFontSize);
			float x,y,w,h,textH;
			if ( iW == DEFAULT_POS ) {
				w = g.GetTextWidth( mStr, 1280, 800, 0, 0, mImgList);
			} else {
				w = iW;
			}
			// The text height is measured at the chosen width, so wrapping decides h when iH is
			// DEFAULT_POS. For example, textH 40 gives h 40 + 2*30 = 100.
			textH = g.GetTextHeight( mStr, w, 0x98967f, 0, 0, mImgList);

			if ( iH == DEFAULT_POS ) {
				h = textH + PADDING * 2;
			} else {
				h = iH;
			}
			
			if ( iX == DEFAULT_POS ) {
				// The box is centred using the width before padding is added. With parent width
				// 800 and text width 200, x is 300 and the final width is 260.
				x = (par.W - w )/2;
			} else {
				x = iX;
			}
			if ( iY == DEFAULT_POS ) {
				y = (par.H - h )/2;
			} else {
				y = iY;
			}
			
			w += PADDING * 2;
			
			this.Set(x, y, w, h);		
			// When mStr is set, Draw dereferences mBack, so a background is required whenever text
			// is given.
			mBack.Set(0, 0, w, h);
			this.AddChild(mBack);

			TextArea alm_txt = new TextArea(PADDING,PADDING,w-PADDING*2,textH,mStr,48,0x00FFFFFF,iFontSize,mImgList);
			this.AddChild(alm_txt);
			
			// Clearing the text makes the layout and child creation run only once; later Draw
			// calls only draw the children.
			mStr=null;
		}
		
		super.Draw(g);
	}
	
	public int Touch(TouchEvent te){
		int flag;
		if ((flag=super.Touch(te)) != -1)return flag;
		// Children get the event first. A press with action 0 dismisses the box only after
		// GetFrame() exceeds 10.
		if ((te.mAction==0) && (GetFrame()>10)){
			if (mListener != null){

				mListener.OnAlarmBoxTimeOver(this);
			} else{

				this.Release();
			}
		}
		return -1;
	}

	/**
	 * Only the timer registered in set is handled; other ids are ignored.
	 */
	public void onTimer(Timer t, int no) {
		if(no == ID_TIMER){
			if(mListener != null){
				mListener.OnAlarmBoxTimeOver(this);
			}else{
				this.Release();
			}
		}
		
	}

}

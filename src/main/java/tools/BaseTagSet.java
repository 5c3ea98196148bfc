/*
 * Draws a tag button that switches between an off and an on look, and grows slightly while a touch
 * holds it. Its background is either a six-image set or a single off or on image. The six-image
 * set is drawn as a left cap, a stretched middle and a right cap. Text comes from optional images,
 * a centred string, or both. Touch records the press state from touch events, and Step turns
 * changes in that state into a scale change before handing off to the parent.
 */
package tools;

import android.graphics.Typeface;

import com.solmerex.base.DynamicObject;
import com.solmerex.base.TextArea;
import com.solmerex.base.TouchEvent;
import com.solmerex.base.XYWH;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;
import com.solmerex.wipi.WipiTools;

public class BaseTagSet extends DynamicObject{
	private final String LOG_TAG = "BaseTagSet";
	
	/**
	 * Child ids looked up with GetChild; SetTagString relies on the string one.
	 */
	private final int CHILD_IMAGE_TEXT = 1001;
	private final int CHILD_STRING_TEXT = 1002;
	
	private Gl2dImage ImgBackOff;
	private Gl2dImage ImgBackOn;
	private Gl2dImage ImgTextOff;
	private Gl2dImage ImgTextOn;
	
	/**
	 * When non-null, Draw uses this set instead of ImgBackOff and ImgBackOn: indices 0 to 2 when
	 * off, 3 to 5 when on, so it needs six images once the tag is switched on.
	 */
	private Gl2dImage[] ImgTagSet;
	
	private String mStr;
	private int mFont;
	private int mFontSize;
	private XYWH mXYWH;
	private XYWH mTouchArea;
	
	/**
	 * Percent scale: 100 at rest, 110 while pressed; Step turns it into a factor.
	 */
	private int nSizeRate;
	/**
	 * bPressed is the current press, bSelected marks a press that began inside the tag, and
	 * bPrevPressed holds the last Step's value for edge detection.
	 */
	private boolean bPressed;
	private boolean bSelected;
	private boolean bPrevPressed;
	
	private int nImgTextOffX;
	private int nImgTextOffY;
	private int nImgTextOffW;
	private int nImgTextOffH;
	private int nImgTextOffAnchor;
	
	private int nImgTextOnX;
	private int nImgTextOnY;
	private int nImgTextOnW;
	private int nImgTextOnH;
	private int nImgTextOnAnchor;
	
	/**
	 * Extra vertical offset for the string and for a lone text-off image, applied only in the off
	 * state.
	 */
	private int nFontOffY;
	
	private Typeface mTypeface;
	private Typeface mPrevTypeface;
	
	/**
	 * Chosen by SetOn and SetOff; set() resets it to off.
	 */
	private boolean bOn;
	
	/**
	 * Does not call set(), so mXYWH stays null; Set(float, float), GetW and GetH need set() to
	 * have run first.
	 */
	public BaseTagSet(int x, int y, int w, int h) {
		super(x,y,w,h);
	}
	
	/**
	 * Passes the off text image for both states, so Draw takes its both-images branch.
	 */
	public BaseTagSet(Gl2dImage imgTagOff, Gl2dImage imgTagOn, Gl2dImage imgTextOff, int w, int h, int textY){
		set(imgTagOff,imgTagOn,imgTextOff,imgTextOff,null,0,0,w,h,textY);
	}
	
	public BaseTagSet(Gl2dImage imgTagOff, Gl2dImage imgTagOn, Gl2dImage imgTextOff, Gl2dImage imgTextOn,int w, int h, int textY){
		set(imgTagOff,imgTagOn,imgTextOff,imgTextOn,null,0,0,w,h,textY);
	}
	
	/**
	 * The image array is stored before set(), which nulls the single images and keeps the string
	 * for centred drawing.
	 */
	public BaseTagSet(Gl2dImage[] imgTagSet,String str,int fontSize,int w,int h, int textY){
		ImgTagSet = imgTagSet;
		set(null,null,null,null,str,0,fontSize,w,h,textY);
	}
	
	public BaseTagSet(Gl2dImage[] imgTagSet,String str,int fontSize,Typeface typeface,int w,int h, int textY){
		ImgTagSet = imgTagSet;
		mTypeface = typeface;
		set(null,null,null,null,str,0,fontSize,w,h,textY);
	}
	
	/**
	 * Replaces images and text and creates a new local rectangle at 0,0 of size w by h; the
	 * position is applied later through Set(x, y).
	 */
	public void set(Gl2dImage imgTagOff, Gl2dImage imgTagOn, Gl2dImage imgTextOff, Gl2dImage imgTextOn, String str, int font, int fontSize, int w, int h, int textY){
		ImgBackOff = imgTagOff;
		ImgBackOn = imgTagOn;
		
		ImgTextOff = imgTextOff;
		ImgTextOn = imgTextOn;
		
		mStr = str;
		mFont = font;
		mFontSize = fontSize;
		nFontOffY = textY;
		
		bOn = false;
		
		mXYWH = new XYWH();
		mXYWH.Set(0,0,w,h);
	}
	
	public void setTagOffImage(Gl2dImage image, int x, int y, int w, int h, int anchor){
		ImgBackOff = image;
	}
	
	public void setTagOnImage(Gl2dImage image, int x, int y, int w, int h, int anchor){
		ImgBackOn = image;
	}
	
	/**
	 * x and y are offsets from the tag's screen origin, and w, h and anchor are passed to
	 * DrawImageScale when the off text image is drawn.
	 */
	public void setTextOffImage(Gl2dImage image, int x, int y, int w, int h, int anchor) {
		ImgTextOff = image;
		nImgTextOffX = x;
		nImgTextOffY = y;
		nImgTextOffW = w;
		nImgTextOffH = h;
		nImgTextOffAnchor = anchor;
	}
	
	public void setTextOnImage(Gl2dImage image, int x, int y, int w, int h, int anchor) {
		ImgTextOn = image;
		nImgTextOnX = x;
		nImgTextOnY = y;
		nImgTextOnW = w;
		nImgTextOnH = h;
		nImgTextOnAnchor = anchor;
	}
	
	public void Release() {
		
		ImgBackOff = null;
		ImgBackOn = null;
		ImgTextOff = null;
		ImgTextOn = null;
		
		mStr = null;
		
		mXYWH = null;
		mTouchArea = null;
		
		mTypeface = null;
		mPrevTypeface = null;
		super.Release();
	}
	
	/**
	 * Moves the stored rectangle and pushes it to the parent with its size unchanged; also resets
	 * the scale percent to 100.
	 */
	public void Set(float x, float y){
		mXYWH.X = x;
		mXYWH.Y = y;
		
		nSizeRate = 100;
		super.Set(mXYWH.X,mXYWH.Y,mXYWH.W,mXYWH.H);
	}
	
	public void setText(String str){
		if(mStr != null){
			mStr = null;
		}
		mStr = str;
	}
	
	public void setFontSize(int fontSize){
		mFontSize = fontSize;
	}
	
	/**
	 * Unlike setText, this also pushes the string into a TextArea child, if one with the
	 * string-text id exists.
	 */
	public void SetTagString(String sStr){
		mStr = sStr;
		if(GetChild(CHILD_STRING_TEXT) != null){
			((TextArea)GetChild(CHILD_STRING_TEXT)).SetText(sStr);
		}
	}
	
	/**
	 * Draw switches to typeface before the string and, if prev is non-null, back to prev
	 * afterwards.
	 */
	public void SetFont(Typeface typeface,Typeface prev){
		mTypeface = typeface;
		mPrevTypeface = prev;
	}
	
	public int GetW(){
		return (int)mXYWH.W;
	}
	
	public int GetH(){
		return (int)mXYWH.H;
	}
	
	public void SetOn(){
		bOn = true;
	}
	
	public void SetOff(){
		bOn = false;
	}
	
	public void setTextOffY(int y){
		nFontOffY = y;
	}
	
	/**
	 * The stored values are added to the screen rectangle in TouchCheck, so w and h enlarge the
	 * hit box rather than replace it.
	 */
	public void SetTouchArea(int x, int y, int w, int h){
		GetScreenXYWH();
		mTouchArea = new XYWH();
		mTouchArea.Set(x, y, w, h);
	}
	
	/**
	 * Hit-tests the touch point against the screen rectangle, widened by the touch area when one
	 * is set. Example: a box of 100,50,200,81 with an area of -10,-10,20,20 tests 90,40,220,101.
	 */
	public boolean TouchCheck(TouchEvent event){
		XYWH xywh = GetScreenXYWH();
		if(mTouchArea != null){
			xywh.X += mTouchArea.X;
			xywh.Y += mTouchArea.Y;
			xywh.W += mTouchArea.W;
			xywh.H += mTouchArea.H;
		}
		if(WipiTools.HitCheck(xywh.X, xywh.Y, 0, xywh.W, xywh.H, 1.0f, event.mX, event.mY, 0, 1, 1, 1.0f)){
			return true;
		}
		return false;
	}
	
	public synchronized void Draw(Gl2dDraw draw){

		XYWHi dstXYWH = GetScreenXYWHi();
		
		// Left cap is 75 wide and right cap 76 wide, both 81 high; the middle is stretched over
		// the gap only when the width exceeds 151. Example: width 200 draws the middle at X+74
		// with width 49 and the right cap at X+123, each starting one pixel left so the pieces
		// overlap.
		if(ImgTagSet != null){
			if(bOn == false){
				if(dstXYWH.W > 75 + 76){
					if(dstXYWH.W > 151){
						draw.DrawImageScale(ImgTagSet[1], dstXYWH.X+75-1, dstXYWH.Y, (float)(dstXYWH.W - 75 - 76),  (float)81, 0, 0, 0, 9999.0f, 9999.0f);
					}
				}
				draw.DrawImageScale(ImgTagSet[0], dstXYWH.X, dstXYWH.Y, (float)75,  (float)81, 0, 0, 0, 9999.0f, 9999.0f);
				draw.DrawImageScale(ImgTagSet[2], dstXYWH.X + dstXYWH.W  - 76 - 1, dstXYWH.Y, (float)76,  (float)81, 0, 0, 0, 9999.0f, 9999.0f);
			}
			else{
				// The on state uses the same layout with images 3 to 5.
				if(dstXYWH.W > 75 + 76){
					if(dstXYWH.W > 151){
						draw.DrawImageScale(ImgTagSet[4], dstXYWH.X+75-1, dstXYWH.Y, (float)(dstXYWH.W - 75 - 76), (float)81, 0, 0, 0, 9999.0f, 9999.0f);
					}
				}
				draw.DrawImageScale(ImgTagSet[3], dstXYWH.X, dstXYWH.Y, (float)75, (float)81, 0, 0, 0, 9999.0f, 9999.0f);
				draw.DrawImageScale(ImgTagSet[5], dstXYWH.X + dstXYWH.W  - 76 -1, dstXYWH.Y, (float)76, (float)81, 0, 0, 0, 9999.0f, 9999.0f);
			}
		}
		else{
			if(bOn == false){
				if(ImgBackOff!=null){
					draw.DrawImageScale(ImgBackOff, dstXYWH.X, dstXYWH.Y, dstXYWH.W, dstXYWH.H, 0, 0, 0, 9999.0f, 9999.0f);
				}
			}
			else{
				if(ImgBackOn!=null){
					draw.DrawImageScale(ImgBackOn, dstXYWH.X, dstXYWH.Y, dstXYWH.W, dstXYWH.H, 0, 0, 0, 9999.0f, 9999.0f);
				}
			}
		}
		
		// With both text images set, each state draws its own image at its own offsets.
		if(ImgTextOff!=null && ImgTextOn != null){
			if(bOn == false){
				draw.DrawImageScale(ImgTextOff, dstXYWH.X+nImgTextOffX, dstXYWH.Y+nImgTextOffY,
									nImgTextOffW, nImgTextOffH, nImgTextOffAnchor, 0, 0, 9999.0f, 9999.0f);
			}
			else{
				draw.DrawImageScale(ImgTextOn, dstXYWH.X+nImgTextOnX, dstXYWH.Y+nImgTextOnY,
						nImgTextOnW, nImgTextOnH, nImgTextOnAnchor, 0, 0, 9999.0f, 9999.0f);
			}
		}
		else if(ImgTextOff!=null && ImgTextOn == null){
			if(bOn == false){
				draw.DrawImageScale(ImgTextOff, dstXYWH.X+nImgTextOffX, dstXYWH.Y+nImgTextOffY+nFontOffY,
									nImgTextOffW, nImgTextOffH, nImgTextOffAnchor, 0, 0, 9999.0f, 9999.0f);				
			}
			else{
				draw.DrawImageScale(ImgTextOff, dstXYWH.X+nImgTextOffX, dstXYWH.Y+nImgTextOffY,
									nImgTextOffW, nImgTextOffH, nImgTextOffAnchor, 0, 0, 9999.0f, 9999.0f);
			}
		}
		
		// The string is centred on the tag; only the off state adds nFontOffY, and each state has
		// its own colour.
		if(mStr != null){
			if(mTypeface != null){
				draw.SetTTF(mTypeface);
			}
			
			if(bOn == false){
				draw.SetFontSize(mFontSize);
				draw.SetColor(0x53371E);
				draw.DrawString(mStr,dstXYWH.X + dstXYWH.HalfW, dstXYWH.Y + dstXYWH.HalfH+nFontOffY,48);
			}else{
				draw.SetFontSize(mFontSize);
				draw.SetColor(0x72542E);
				draw.DrawString(mStr,dstXYWH.X + dstXYWH.HalfW, dstXYWH.Y + dstXYWH.HalfH,48);
			}
			
			// Restores the caller's typeface so later drawing is not left on this tag's font.
			if(mPrevTypeface != null){
				draw.SetTTF(mPrevTypeface);
			}
		}
		super.Draw(draw);
	}
	
	/**
	 * Children get the event first, and any result other than -1 is returned as is. Otherwise
	 * action 0 starts a press only inside the tag, action 2 keeps it pressed only while inside and
	 * after such a start, and action 1 clears both flags; this method then returns -1.
	 */
	public int Touch(TouchEvent event){

		int ret = super.Touch(event);
		if(ret != -1){
			return ret;
		}
		if(event.mAction == 0){
			if(TouchCheck(event)){
				bPressed = true;
				bSelected = true;
			}else{
				bPressed = false;
			}
		}else if(event.mAction == 2){
			if(TouchCheck(event) && bSelected == true ){
				bPressed = true;
			}else{
				bPressed = false;
			}
		}else if(event.mAction == 1){
			bPressed = false;
			bSelected = false;
		}
		
		return -1;
	}
		
	public synchronized int Step(){
		
		// Acts only on changes: a new press sets scale 1.1 and a release sets 1.0, while holding
		// or idling changes nothing.
		if (bPressed == true && bPrevPressed == false) {
			nSizeRate = 110;
			float scale = nSizeRate / 100.0f;
			SetDynamicScale(0, 1, 0, 0, 0, scale, scale, scale, scale);
		} else if (bPressed == false && bPrevPressed == true) {
			nSizeRate = 100;
			float scale = nSizeRate / 100.0f;
			SetDynamicScale(0, 1, 0, 0, 0, scale, scale, scale, scale);
		}
		
		bPrevPressed = bPressed;
		
		return super.Step();
	}
}

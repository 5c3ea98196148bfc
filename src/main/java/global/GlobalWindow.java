/*
 * Builds a movable window frame from ImgWindow images 1 to 9, with a 128-pixel-tall header row
 * across the top. An optional inner nine-piece panel uses images 10 to 18, and a button with id
 * 10001 sits in the top-right corner. Clicks on that button pass its id to the
 * GlobalWindowListener, if one is set.
 */
package global;

import tools.BaseButton;
import tools.BaseButtonImageSet;
import tools.BaseButtonListener;
import tools.BaseImage;
import tools.BaseImageSet;
import tools.BaseMoveEffect;

public class GlobalWindow extends BaseMoveEffect implements BaseButtonListener {
	
	private final String LOG_TAG = "GlobalWindow";
			
	private GlobalWindowListener mListener;
	public GlobalWindow(int sx, int sy, int w, int h) {
		super(sx, sy, w, h);
		
		set(sx, sy, w, h, 0, 0, 0, 0);
	}
	
	public GlobalWindow(int sx, int sy, int w, int h, int sx1, int sy1, int w1, int h1) {
		super(sx, sy, w, h);
		
		set(sx, sy, w, h, sx1, sy1, w1, h1);
	}
	
	public void set(int sx, int sy, int w, int h, int sx1, int sy1, int w1, int h1) {
		AddChild(new BaseImage(GlobalImageBase.ImgWindow[1], 0, 0, 0));
		int sub = w - 64;
		AddChild(new BaseImage(GlobalImageBase.ImgWindow[2], 32, 0, sub, 128, 0));
		AddChild(new BaseImage(GlobalImageBase.ImgWindow[3], w - 32 - 1, 0, 0));
		
		// The side and centre pieces start below the 128-pixel header and stop above the 32-pixel
		// bottom row; for h = 400 they are 240 tall.
		sub = h - 32 - 128;
		AddChild(new BaseImage(GlobalImageBase.ImgWindow[4], w - 32 - 1, 128, 32, sub, 0));
		AddChild(new BaseImage(GlobalImageBase.ImgWindow[5], w - 32 - 1, h - 32 - 1, 0));
		AddChild(new BaseImage(GlobalImageBase.ImgWindow[6], 32, h - 32 - 1, w - 64, 32, 0));
		AddChild(new BaseImage(GlobalImageBase.ImgWindow[7], 0, h - 32 - 1, 0));
		AddChild(new BaseImage(GlobalImageBase.ImgWindow[8], 0, 128, 32, sub, 0));
		AddChild(new BaseImage(GlobalImageBase.ImgWindow[9], 32, 128, w - 64, sub, 0));
		
		// The inner panel is drawn only when both w1 and h1 are non-zero. Its pieces follow the
		// same layout as GlobalMessageBoard, offset by sx1 and sy1.
		if (w1 != 0 && h1 != 0) {
			AddChild(new BaseImage(GlobalImageBase.ImgWindow[10], sx1, sy1, 0));
			AddChild(new BaseImage(GlobalImageBase.ImgWindow[11], sx1 + 32, sy1, w1 - 64, 32, 0));
			AddChild(new BaseImage(GlobalImageBase.ImgWindow[12], sx1 + w1 - 32 - 1, sy1, 0));
			AddChild(new BaseImage(GlobalImageBase.ImgWindow[13], sx1 + w1 - 32 - 1, sy1 + 32, 32, h1 - 64, 0));
			AddChild(new BaseImage(GlobalImageBase.ImgWindow[14], sx1 + w1 - 32 - 1, sy1 + h1 - 32 - 1, 0));
			AddChild(new BaseImage(GlobalImageBase.ImgWindow[15], sx1 + 32, sy1 + h1 - 32 - 1, w1 - 64, 32, 0));
			AddChild(new BaseImage(GlobalImageBase.ImgWindow[16], sx1, sy1 + h1 - 32 - 1, 0));
			AddChild(new BaseImage(GlobalImageBase.ImgWindow[17], sx1, sy1 + 32, 32, h1 - 64, 0));
			AddChild(new BaseImage(GlobalImageBase.ImgWindow[18], sx1 + 32, sy1 + 32, w1 - 64, h1 - 64, 0));
		}
		
		// The 53-pixel square button sits 12 pixels in from the right edge and 10 pixels down.
		// SetTouchArea widens the region that responds to touch.
		BaseButton btn = new BaseButton(10001, w - 65,
				10, 53, 53, new BaseButtonImageSet(GlobalImageBase.ImgWindow[0]));
		AddChild(btn);
		btn.SetListener(this);
		btn.SetTouchArea(-100, -50, 200, 70);
		btn.SetTouchSize(110);
	}
	
	public void setImage(BaseImageSet img, int x, int y, int w, int h) {
		AddChild(img);
		img.Set(x, y, w, h);
	}
	
	public void SetGlobalWindowListener(GlobalWindowListener listener) {
		mListener = listener;
	}

	@Override
	public void OnButtonClick(BaseButton btn) {
		if (mListener != null) {
			mListener.onWindowEvent(this, btn.GetUserData());
		}
	}

}

/*
 * Draws the message dialog's background as a nine-piece frame built from ImgMessageWindow images 5
 * to 13. Each piece is tagged with its own user-data id so that releaseChild can find and release
 * it. set rebuilds the pieces for a new size after clearing the old ones. The overridden
 * Set(float...) sends resizes through set before it updates the object's own bounds.
 */
package global;

import com.solmerex.base.BaseObject;

import tools.BaseImage;

public class GlobalMessageWindowBoard extends BaseObject {

	/**
	 * Tags for the nine frame pieces, listed in the order set adds them.
	 */
	private final int CHILD_IMAGE1 = 1001;
	private final int CHILD_IMAGE2 = 1002;
	private final int CHILD_IMAGE3 = 1003;
	private final int CHILD_IMAGE4 = 1004;
	private final int CHILD_IMAGE5 = 1005;
	private final int CHILD_IMAGE6 = 1006;
	private final int CHILD_IMAGE7 = 1007;
	private final int CHILD_IMAGE8 = 1008;
	private final int CHILD_IMAGE9 = 1009;

	public GlobalMessageWindowBoard(int sx, int sy, int w, int h) {
		super(sx, sy, w, h);
		
		set(sx, sy, w, h);
	}
	
	@Override
	public void Set(float x, float y, float w, float h){
		set((int)x, (int)y, (int)w, (int)h);
		
		super.Set(x, y, w, h);
	}

	public void set(int sx, int sy, int w, int h) {
		releaseChild();

		BaseImage image = new BaseImage(
				GlobalImageBase.ImgMessageWindow[5], 0, 0, 0);
		AddChild(image);
		image.SetUserData(CHILD_IMAGE1);
		
		// After this cut, w and h mark where the right and bottom corners begin, and those pieces
		// sit one pixel earlier at w - 1 and h - 1. For a 400 x 300 board, the top-right corner
		// lands at x = 367 and the top edge spans 336 pixels from x = 32.
		w -= 32;
		h -= 32;
		int sub = w - 32;
		image = new BaseImage(GlobalImageBase.ImgMessageWindow[6], 32, 0, sub,
				32, 0);
		AddChild(image);
		image.SetUserData(CHILD_IMAGE2);
		
		image = new BaseImage(GlobalImageBase.ImgMessageWindow[7], w - 1, 0,
				0);
		AddChild(image);
		image.SetUserData(CHILD_IMAGE3);
		
		sub = h - 32;
		image = new BaseImage(GlobalImageBase.ImgMessageWindow[8], w - 1, 32,
				32, sub, 0);
		AddChild(image);
		image.SetUserData(CHILD_IMAGE4);
		
		image = new BaseImage(GlobalImageBase.ImgMessageWindow[9], w - 1, h - 1,
				0);
		AddChild(image);
		image.SetUserData(CHILD_IMAGE5);
		
		// The bottom edge and the centre use the reduced w minus 32, the same width as the top
		// edge.
		image = new BaseImage(GlobalImageBase.ImgMessageWindow[10], 32, h - 1,
				w - 32, 32, 0);
		AddChild(image);
		image.SetUserData(CHILD_IMAGE6);
		
		image = new BaseImage(GlobalImageBase.ImgMessageWindow[11], 0, h - 1,
				0);
		AddChild(image);
		image.SetUserData(CHILD_IMAGE7);
		
		image = new BaseImage(GlobalImageBase.ImgMessageWindow[12], 0, 32, 32,
				h - 32, 0);
		AddChild(image);
		image.SetUserData(CHILD_IMAGE8);
		
		image = new BaseImage(GlobalImageBase.ImgMessageWindow[13], 32, 32,
				w - 32, h - 32, 0);
		AddChild(image);
		image.SetUserData(CHILD_IMAGE9);
	}

	/**
	 * Each piece is released only if its tag is found, so this also runs before the first build,
	 * when no pieces exist.
	 */
	public void releaseChild() {
		if (GetChild(CHILD_IMAGE1) != null) {
			GetChild(CHILD_IMAGE1).Release();
		}

		if (GetChild(CHILD_IMAGE2) != null) {
			GetChild(CHILD_IMAGE2).Release();
		}

		if (GetChild(CHILD_IMAGE3) != null) {
			GetChild(CHILD_IMAGE3).Release();
		}

		if (GetChild(CHILD_IMAGE4) != null) {
			GetChild(CHILD_IMAGE4).Release();
		}

		if (GetChild(CHILD_IMAGE5) != null) {
			GetChild(CHILD_IMAGE5).Release();
		}

		if (GetChild(CHILD_IMAGE6) != null) {
			GetChild(CHILD_IMAGE6).Release();
		}

		if (GetChild(CHILD_IMAGE7) != null) {
			GetChild(CHILD_IMAGE7).Release();
		}

		if (GetChild(CHILD_IMAGE8) != null) {
			GetChild(CHILD_IMAGE8).Release();
		}

		if (GetChild(CHILD_IMAGE9) != null) {
			GetChild(CHILD_IMAGE9).Release();
		}
	}

}

/*
 * Builds a framed panel from nine window images: fixed 32-pixel corners, four edges stretched to
 * fill the space between them, and a stretched centre, all added as children in the constructor.
 * When bolt is set, four 18 x 18 images are added, one near each corner, inset from the panel's
 * edges by BOLT_D plus one.
 */
package global;

import com.solmerex.base.BaseObject;

import tools.BaseImage;

public class GlobalMessageBoard extends BaseObject {
	private final int BOLT_D = 18;
	public GlobalMessageBoard(int sx, int sy, int w, int h, boolean bolt) {
		super(sx, sy, w, h);
		AddChild(new BaseImage(GlobalImageBase.ImgWindow[10], 0, 0, 0));
		// Edge pieces span w - 64 so they sit between the two 32-pixel corners; for w = 300 the
		// top edge starts at x = 32 and runs 236 pixels. Right and bottom pieces start at w - 33
		// or h - 33, overlapping the edge by one pixel.
		int sub = w - 64;
		AddChild(new BaseImage(GlobalImageBase.ImgWindow[11], 32, 0, sub, 32, 0));
		AddChild(new BaseImage(GlobalImageBase.ImgWindow[12], w - 32 - 1, 0, 0));
		
		sub = h - 64;
		AddChild(new BaseImage(GlobalImageBase.ImgWindow[13], w - 32 - 1, 32, 32, sub, 0));
		AddChild(new BaseImage(GlobalImageBase.ImgWindow[14], w - 32 - 1, h - 32 - 1, 0));
		AddChild(new BaseImage(GlobalImageBase.ImgWindow[15], 32, h - 32 - 1, w - 64, 32, 0));
		AddChild(new BaseImage(GlobalImageBase.ImgWindow[16], 0, h - 32 - 1, 0));
		AddChild(new BaseImage(GlobalImageBase.ImgWindow[17], 0, 32, 32, h - 64, 0));
		AddChild(new BaseImage(GlobalImageBase.ImgWindow[18], 32, 32, w - 64, h - 64, 0));
		
		// Bolts sit at x or y = 19 from the left or top, and at w - 19 or h - 19 from the right or
		// bottom.
		if (bolt) {
			AddChild(new BaseImage(GlobalImageBase.ImgMessageWindow[2], BOLT_D + 1, BOLT_D + 1, 18, 18, 48));
			AddChild(new BaseImage(GlobalImageBase.ImgMessageWindow[2], w - (BOLT_D + 1), BOLT_D + 1, 18, 18, 48));
			AddChild(new BaseImage(GlobalImageBase.ImgMessageWindow[2], BOLT_D + 1, h - (BOLT_D + 1), 18, 18, 48));
			AddChild(new BaseImage(GlobalImageBase.ImgMessageWindow[2], w - (BOLT_D + 1), h - (BOLT_D + 1), 18, 18, 48));
		}
	}
}

/*
 * A board built from four GlobalImageMenu.ImgTagBoard images, each filling one quarter of the
 * given size.
 */
package com.alrevio.aceoftennis.page.global;

import com.solmerex.base.BaseObject;

import tools.BaseImage;

public class LocalBoard extends BaseObject {
	
	public LocalBoard(int left, int top, int width, int height) {
		super(left, top, width, height);
		
		// Entry 0 is top-left, 7 top-right, 8 bottom-left and 9 bottom-right. An odd size leaves a
		// one-pixel gap, since a width of 101 gives halves of 50 placed at 0 and 50.
		AddChild(new BaseImage(GlobalImageMenu.ImgTagBoard[0], 0, 0, width/2, height/2, 0, 100));
		AddChild(new BaseImage(GlobalImageMenu.ImgTagBoard[7], width/2, 0, width/2, height/2, 0, 100));
		AddChild(new BaseImage(GlobalImageMenu.ImgTagBoard[8], 0, height/2, width/2, height/2, 0, 100));
		AddChild(new BaseImage(GlobalImageMenu.ImgTagBoard[9], width/2, height/2, width/2, height/2, 0, 100));
	}
}

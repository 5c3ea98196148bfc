/*
 * Builds a profile frame from two child images: ImgProfilePlayer[0] stretched over the whole box,
 * and a rank-chosen image centred in the box. Rank 1 sizes its inner image from 237x290 against a
 * 272x374 reference box. Other ranks use 132x146 against 136x188. Ranks outside 1 to 6 leave
 * nBoreID at 0.
 */
package card;

import com.solmerex.base.BaseObject;

import global.GlobalImageBase;

import tools.BaseImage;

public class CardFrame extends BaseObject {
	public CardFrame(int nX, int nY, int nW, int nH, int nRank) {
		super(nX, nY, nW, nH);

		int nBoreID = 0;
		switch (nRank) {
		case 1:
			nBoreID = 8;
			break;
		case 2:
			nBoreID = 3;
			break;
		case 3:
			nBoreID = 4;
			break;
		case 4:
			nBoreID = 5;
			break;
		case 5:
			nBoreID = 6;
			break;
		case 6:
			nBoreID = 7;
			break;
		}

		if (nRank == 1) {
			AddChild(new BaseImage(GlobalImageBase.ImgProfilePlayer[0], 0, 0, nW, nH, 0));
			// The percent is an integer division done before the float step, so nW 200 gives
			// 20000/272 = 73, not 73.5. With nW 272 the width is exactly 237.
			AddChild(new BaseImage(GlobalImageBase.ImgProfilePlayer[nBoreID], nW / 2, nH / 2, getX(237, nW * 100 / 272), getY(290, nH * 100 / 374), 48));
		} else {
			AddChild(new BaseImage(GlobalImageBase.ImgProfilePlayer[0], 0, 0, nW, nH, 0));
			AddChild(new BaseImage(GlobalImageBase.ImgProfilePlayer[nBoreID], nW / 2, nH / 2, getX(132, nW * 100 / 136), getY(146, nH * 100 / 188), 48));
		}
	}
	
	private int getX(final int nX, final float fPercent) {
		return (int)(nX * fPercent / 100f);
	}
	
	private int getY(final int nY, final float fPercent) {
		return (int)(nY * fPercent / 100f);
	}
}

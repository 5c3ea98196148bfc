/*
 * Draws one card at any size by scaling coordinates laid out for a 268x368 reference card. getX
 * and getY apply a percent computed as size*100/268 or size*100/368. The front face shows the
 * frame, the art, the name strip, stars, the level bar, the level and upgrade numbers and the
 * select mark. The back face shows darkened art, a scrolling text board and four token slots. The
 * text board is built on the first back-face draw and shown only while the card faces back.
 * Release or refreshCardBackText drops it so the next back draw rebuilds it.
 */
package card;

import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;

import data.card.CardData;
import data.level.CardLevelHandler;

import global.GlobalImageBase;

import tools.BaseImageSet;
import tools.ListVBoard;
import tools.StaticNumber;
import tools.StaticTools;

public class CardImageSet extends BaseImageSet {
	private final String LOG_TAG = "CardIconImageSet";
	private CardData mCardData;
	private int nAlpha;
	private boolean bSelect;
	private boolean bSelectMark;
	private ListVBoard mTextBoard;
	/**
	 * Chooses the face that draw paints. setFront also keeps the back text board's visibility in
	 * sync.
	 */
	private boolean bFront;

	public CardImageSet(CardData cardData) {
		super();

		mCardData = cardData;
		// No text board exists yet at construction, so this only sets the flag.
		setFront(true);
		setAlpha(255);
	}

	@Override
	public void Release() {
		if (mTextBoard != null) {
			mTextBoard.Release();
			mTextBoard = null;
		}
		super.Release();
	}

	@Override
	public void init(int nX, int nY, int nW, int nH, boolean bChild) {
		Set(nX, nY, nW, nH);
	}

	public void setBackTextVisible(boolean bVisible) {
		if (mTextBoard != null) {
			mTextBoard.SetVisible(bVisible);
		}
	}

	public void setFront(boolean bFront) {
		// setBackTextVisible has no effect until drawCardBackText has created the board.
		this.bFront = bFront;
		setBackTextVisible(!bFront);
	}

	public void setReverse() {
		setFront(!isFront());
	}

	public boolean isFront() {
		return bFront;
	}

	public void setSelect(boolean bSelect) {
		this.bSelect = bSelect;
	}

	public boolean getSelect() {
		return this.bSelect;
	}

	@Override
	public void setAlpha(int nAlpha) {
		this.nAlpha = nAlpha;
	}

	public int getAlpha() {
		return this.nAlpha;
	}

	public void setSelectMark(boolean bSelectMark) {
		this.bSelectMark = bSelectMark;
	}

	public boolean getSelectMark() {
		return this.bSelectMark;
	}

	public CardData getCardData() {
		return mCardData;
	}

	@Override
	public synchronized void DynamicDraw(Gl2dDraw draw) {
		XYWHi position = GetScreenXYWHi();
		draw(draw, position.X, position.Y, position.W, position.H);
	}

	public void draw(Gl2dDraw draw, int nX, int nY, int nW, int nH) {
		if (mCardData != null) {
			draw.SetAlpha(nAlpha);
			// Star level 1 maps to row 0 of ImgCardSet; the same value also sets the star count
			// below.
			int nLevelID = mCardData.getStarLevel() - 1;
			int nPetID = 0;
			int nPartsID = 0;

			// Example of the scaling: nW 134 gives percent 50, so the art's reference top of 44
			// becomes 22. Integer division truncates, so nW 200 gives 74, not about 74.6.
			if (bFront) {
				draw.DrawImageScale(GlobalImageBase.ImgCardSet[nLevelID][0], nX, nY, nW, nH, 0, 0, 0, 9999, 9999);

				// type 1: pet, type 7: token, otherwise costume
				if (mCardData.getType() == 1) {
					// Pet art is indexed by kind directly, while token and costume art use kind -
					// 1.
					nPetID = mCardData.getKind();
					draw.DrawImageScale(GlobalImageBase.ImgCardPet[nPetID], nX + getX(0, nW * 100 / 268), nY + getY(44, nH * 100 / 368), getX(268, nW * 100 / 268), getY(267, nH * 100 / 368), 0, 0, 0, 9999, 9999);
				} else if (mCardData.getType() == 7) {
					nPetID = mCardData.getKind() - 1;
					draw.DrawImageScale(GlobalImageBase.ImgCardToken[nPetID], nX + getX(27, nW * 100 / 268), nY + getY(70, nH * 100 / 368), getX(213, nW * 100 / 268), getY(214, nH * 100 / 368), 0, 0, 0, 9999, 9999);
				} else {
					nPetID = mCardData.getKind() - 1;
					// Costume types start at 2, so type 2 is column 0. The name strip for the same
					// part sits five columns further on, at nPartsID + 5.
					nPartsID = mCardData.getType() - 2;
					draw.DrawImageScale(GlobalImageBase.ImgCardCostume[nPetID][nPartsID], nX + getX(0, nW * 100 / 268), nY + getY(44, nH * 100 / 368), getX(268, nW * 100 / 268), getY(267, nH * 100 / 368), 0, 0, 0, 9999, 9999);
				}
				draw.DrawImageScale(GlobalImageBase.ImgCardSet[nLevelID][1], nX, nY, nW, nH, 0, 0, 0, 9999, 9999);
				draw.DrawImageScale(GlobalImageBase.ImgCardSet[nLevelID][3], nX + getX(47, nW * 100 / 268), nY + getY(7, nH * 100 / 368), getX(175, nW * 100 / 268), getY(46, nH * 100 / 368), 0, 0, 0, 9999, 9999);

				// The name strip is picked per type with fixed offsets: +4 into the token images
				// and +8 into the pet images.
				if (mCardData.getType() == 7) {
					draw.DrawImageScale(GlobalImageBase.ImgCardToken[nPetID + 4], nX + getX(134, nW * 100 / 268), nY + getY(30, nH * 100 / 368), getX(166, nW * 100 / 268), getY(25, nH * 100 / 368), 48, 0, 0, 9999, 9999);
				} else if (mCardData.getType() == 1) {
					draw.DrawImageScale(GlobalImageBase.ImgCardPet[nPetID + 8], nX + getX(134, nW * 100 / 268), nY + getY(30, nH * 100 / 368), getX(92, nW * 100 / 268), getY(28, nH * 100 / 368), 48, 0, 0, 9999, 9999);
				} else {
					draw.DrawImageScale(GlobalImageBase.ImgCardCostume[nPetID][nPartsID + 5], nX + getX(134, nW * 100 / 268), nY + getY(30, nH * 100 / 368), getX(176, nW * 100 / 268), getY(26, nH * 100 / 368), 48, 0, 0, 9999, 9999);
				}

				// Draws nLevelID + 1 stars, 42 apart and centred on the 268 width. For star level
				// 3 the stars start at (268 - 126)/2 = 71, then 113 and 155.
				for (int i = 0; i < nLevelID + 1; i++) {
					draw.DrawImageScale(GlobalImageBase.ImgCard[3], nX + getX(((268 - (nLevelID + 1) * 42) / 2) + i * 42, nW * 100 / 268), nY + getY(268, nH * 100 / 368), getX(45, nW * 100 / 268), getY(45, nH * 100 / 368), 0, 0, 0, 9999, 9999);
				}

				// Token cards skip the level bar and level number.
				if (mCardData.getType() != 7) {
					CardLevelHandler handler = mCardData.getLevelHandler();
					if (handler != null) {
						int nLevel = handler.getLevel();
						// The bar's reference width is calPercent of 257 and the handler's
						// level-point percent for the current star level.
						int nNumber = StaticTools.calPercent(257, handler.getLevelPointPercent(mCardData.getStarLevel()));
						draw.DrawImageScale(GlobalImageBase.ImgCard[0], nX + getX(6, nW * 100 / 268), nY + getY(316, nH * 100 / 368), getX(nNumber, nW * 100 / 268), getY(41, nH * 100 / 368), 0, 0, 0, 9999, 9999);
						StaticNumber.DrawNumberPre(draw, nLevel, GlobalImageBase.ImgNumberCardLevel, GlobalImageBase.ImgNumberCardLevel[10], (int) (nX + getX(260, nW * 100 / 268)), (int) (nY + getY(320, nH * 100 / 368)), 9, nW * 100 / 268, 0);
					}
				}

				if (mCardData.getUpgradeLevel() > 0) {
					StaticNumber.DrawNumberPre(draw, mCardData.getUpgradeLevel(), GlobalImageBase.ImgNumberCardUpgrade, GlobalImageBase.ImgNumberCardUpgrade[10], (int) (nX + getX(265, nW * 100 / 268)), (int) (nY + getY(13, nH * 100 / 368)), 9, nW * 100 / 268, 0);
				}

				if (bSelectMark) {
					// Both sizes use the height percent, so the mark stays square whatever the
					// card's aspect.
					draw.DrawImageScale(GlobalImageBase.ImgCard[2], nX, nY, getX(97, nH * 100 / 368), getY(97, nH * 100 / 368), 0, 0, 0, 9999, 9999);
				}
			} else {
				// The back face darkens the base image by 0.2 per channel, then draws the art at
				// alpha 50 under the back overlay, row entry 2.
				draw.SetColorAdd(-0.2f, -0.2f, -0.2f);
				draw.DrawImageScale(GlobalImageBase.ImgCardSet[nLevelID][0], nX, nY, nW, nH, 0, 0, 0, 9999, 9999);
				draw.ResetColorAdd();

				draw.SetAlpha(50);
				if (mCardData.getType() == 1) {
					nPetID = mCardData.getKind();
					draw.DrawImageScale(GlobalImageBase.ImgCardPet[nPetID], nX + getX(0, nW * 100 / 268), nY + getY(44, nH * 100 / 368), getX(268, nW * 100 / 268), getY(267, nH * 100 / 368), 0, 0, 0, 9999, 9999);
				} else {
					nPetID = mCardData.getKind() - 1;
					nPartsID = mCardData.getType() - 2;
					draw.DrawImageScale(GlobalImageBase.ImgCardCostume[nPetID][nPartsID], nX + getX(0, nW * 100 / 268), nY + getY(44, nH * 100 / 368), getX(268, nW * 100 / 268), getY(267, nH * 100 / 368), 0, 0, 0, 9999, 9999);
				}
				draw.ResetAlpha();
				draw.DrawImageScale(GlobalImageBase.ImgCardSet[nLevelID][2], nX, nY, nW, nH, 0, 0, 0, 9999, 9999);

				drawCardBackText(draw, nX, nY, nW, nH, nW * 100 / 268, nH * 100 / 368);

				// Four token slots, 64 apart from x 8, each with its icon centred 30 in.
				for (int i = 0; i < 4; ++i) {
					draw.DrawImageScale(GlobalImageBase.ImgCardSet[nLevelID][5], nX + getX(8 + i * 64, nW * 100 / 268), nY + getY(294, nH * 100 / 368), getX(61, nW * 100 / 268), getY(61, nH * 100 / 368), 0, 0, 0, 9999, 9999);
					// A value of -2 shows ImgCardIcon[4] in the slot instead of the token icon; a
					// value of 0 draws the icon dimmed to alpha 50.
					if (mCardData.getTokenValueByIndex(i) == -2) {
						draw.DrawImageScale(GlobalImageBase.ImgCardIcon[4], nX + getX(8 + i * 64 + 30, nW * 100 / 268), nY + getY(324, nH * 100 / 368), getX(38, nW * 100 / 268), getY(51, nH * 100 / 368), 48, 0, 0, 9999, 9999);
					} else {
						if (mCardData.getTokenValueByIndex(i) == 0) {
							draw.SetAlpha(50);
						}
						drawTokenIcon(draw, i, nX + getX(8 + i * 64 + 30, nW * 100 / 268), nY + getY(324, nH * 100 / 368), nW * 100 / 268, nH * 100 / 368);
						draw.ResetAlpha();
					}
				}
			}
			if (bSelect) {
				// The highlight's alpha is StaticTools.getStep of this object's frame counter
				// times 25, so it changes from frame to frame.
				draw.SetAlpha(StaticTools.getStep(GetFrame(), 25) * 25);
				draw.DrawImageScale(GlobalImageBase.ImgCard[1], nX, nY, nW, nH, 0, 0, 0, 9999, 9999);
				draw.ResetAlpha();
			}
		}
		// Runs even when mCardData is null, so draw always leaves alpha reset.
		draw.ResetAlpha();
	}

	/**
	 * nW and nH here are scale percents, not sizes. An index outside 0 to 3 draws nothing.
	 */
	public void drawTokenIcon(Gl2dDraw draw, int nIndex, float nX, float nY, float nW, float nH) {
		switch (nIndex) {
		case 0:
			draw.DrawImageScale(GlobalImageBase.ImgCardIcon[0], nX, nY, getX(47, nW), getY(46, nH), 48, 0, 0, 9999, 9999); 
			break;
		case 1:
			draw.DrawImageScale(GlobalImageBase.ImgCardIcon[1], nX, nY, getX(50, nW), getY(41, nH), 48, 0, 0, 9999, 9999);
			break;
		case 2:
			draw.DrawImageScale(GlobalImageBase.ImgCardIcon[2], nX, nY, getX(50, nW), getY(42, nH), 48, 0, 0, 9999, 9999);
			break;
		case 3:
			draw.DrawImageScale(GlobalImageBase.ImgCardIcon[3], nX, nY, getX(47, nW), getY(42, nH), 48, 0, 0, 9999, 9999);
		}
	}

	public int getTextHeight(Gl2dDraw draw, int nTextW, int nTextH, int nFontSize) {
		// This leaves nFontSize set on draw for whatever is drawn next.
		draw.SetFontSize(nFontSize);
		return draw.GetTextHeight(mCardData.getString().get(), nTextW, nTextH);
	}

	/**
	 * The board is built once, at the scale passed on the first call. Later calls return at once,
	 * so a new size or new data only takes effect after refreshCardBackText.
	 */
	public void drawCardBackText(Gl2dDraw draw, float nX, float nY, float nW, float nH, float nPXW, float nPXH) {
		if (mTextBoard == null) {
			// The font is 30 reference units, so at full size (percent 100) it is 30.
			final int nFontSize = (int) getY(30, nPXH);
			CardTextUnit texts = new CardTextUnit(mCardData, nFontSize);
			// The width is the card width less 40 reference units, leaving 20 on each side to
			// match nMarginX.
			final int nWidth = (int) (nW - getX(4 * 10, nPXW));
			final int nHeight = texts.getHeight();
			final int nMarginY = (int) getY(65, nPXH);
			final int nMarginX = (int) getX(20, nPXW);
			// The visible board height is 210 reference units; the unit's own height comes from
			// CardTextUnit.getHeight.
			final int nHeightBorder = (int) getY(210, nPXH);
			mTextBoard = new ListVBoard(nMarginX, nMarginY, nWidth, nHeightBorder);
			AddChild(mTextBoard);
			mTextBoard.setAutoArrange(false);
			mTextBoard.SetUnit(nWidth, nHeight, 0, 0, 0, 0);
			mTextBoard.AddUnit(texts);
		}
	}

	public void refreshCardBackText() {
		if (mTextBoard != null) {
			mTextBoard.Release();
			mTextBoard = null;
		}
	}

	private float getX(final int nX, final float fPercent) {
		return nX * fPercent / 100f;
	}

	private float getY(final int nY, final float fPercent) {
		return nY * fPercent / 100f;
	}
}

/*
 * Draws a card's back text as rows: stats, then token values above zero, then a heading and one
 * row per skill. Rows are spaced nFontSize + 3 apart, with a half-font gap before the token and
 * skill groups. getHeight predicts this height from the counts so CardImageSet can size the list
 * unit. SetUnit creates the skill heading, so it must run before Draw for cards that have skills.
 */
package card;

import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;

import data.card.CardData;
import data.card.CardDefine;
import data.stat.StatDefine;
import data.stat.StatUnit;
import data.token.TokenDefine;

import global.GlobalLoadText;

import tools.BaseString;
import tools.ListUnit;

public class CardTextUnit extends ListUnit {
	private CardData mCardData;
	private int nFontSize;
	private BaseString mPetSkillText;

	public CardTextUnit(CardData cardData, int nFontSize) {
		this.mCardData = cardData;
		this.nFontSize = nFontSize;
	}

	public CardTextUnit(BaseString mDescText, int nFontSize) {
		this.nFontSize = nFontSize;
	}

	@Override
	public void SetUnit(int nMinWidth, int nMinHeight, int nMarginX, int nMarginY) {
		Set(0, 0, nMarginX, nMarginY);

		mPetSkillText = new BaseString("[ ");
		mPetSkillText.strcat(GlobalLoadText.LoadText(21, 36));
		mPetSkillText.strcat(" ]");
	}

	@Override
	public void Release() {
		if (mPetSkillText != null) {
			mPetSkillText.release();
			mPetSkillText = null;
		}
		super.Release();
	}

	public int getHeight() {
		int nHeight = 0;
		int nStatCount = mCardData.getStat().getCount();
		// Example with font 30: 3 stats give 99. Adding 2 tokens gives 99 + 15 + 66 = 180. Adding
		// 1 skill gives 180 + 15 + 2*33 = 261, since the heading row is counted as one more skill
		// row.
		nHeight += nStatCount * (nFontSize + 3);

		int nTokenCount = mCardData.getToken().getCount();
		if (nTokenCount > 0) {
			nHeight += nFontSize / 2;
			nHeight += nTokenCount * (nFontSize + 3);
		}

		int nSkillCount = mCardData.getSkill().getCount();
		if (nSkillCount > 0) {
			nHeight += nFontSize / 2;
			nHeight += (nSkillCount + 1) * (nFontSize + 3);
		}
		return nHeight;
	}

	@Override
	public synchronized void Draw(Gl2dDraw draw) {
		XYWHi position = GetScreenXYWHi();
		int nY = 0;

		int nStatCount = mCardData.getStat().getCount();
		draw.SetFontSize(nFontSize);
		for (int i = 0; i < nStatCount; ++i) {
			StatUnit stat = mCardData.getStat().get(i);
			draw.SetColor(0xdbc000);
			draw.DrawString(StatDefine.getStringByID(stat.getID()), position.X + 5, position.Y + nY, 0);
			float fValue = mCardData.getStatValue(stat.getID());
			int nValue = mCardData.getUpgradeLevelValue(fValue);
			draw.SetColor(0xffffff);
			// The value is placed at the right edge less 5, while the name sits 5 in from the left
			// edge.
			draw.DrawString(CardDefine.getStatValueString(((int) fValue), nValue), position.X + position.W - 5, position.Y + nY, 9);

			nY += nFontSize + 3;
		}

		int nTokenCount = mCardData.getToken().getCount();
		if (nTokenCount > 0) {
			int nFontWidth = nFontSize / 2;
			nY += nFontWidth;

			for (int i = 0; i < 4; ++i) {
				float fValue = mCardData.getTokenValueByIndex(i);
				if (fValue > 0) {
					// Token names use a font 5 smaller; the full size is set back before the
					// value, so the next row starts at nFontSize.
					draw.SetFontSize(nFontSize - 5);
					draw.SetColor(0xcef279);
					// Token ids start at 1, so slot index i maps to id i + 1.
					draw.DrawString(TokenDefine.getStringByID((byte) (i + 1)), position.X + 5, position.Y + nY, 0);

					draw.SetFontSize(nFontSize);
					draw.SetColor(0xffffff);
					draw.DrawString(CardDefine.getTokenValueString((int) fValue), position.X + position.W - 5, position.Y + nY, 9);

					nY += nFontSize + 3;
				}
			}
		}

		// Sets the font again so the skill rows use the full size even when no token rows were
		// drawn.
		draw.SetFontSize(nFontSize);
		int nSkillCount = mCardData.getSkill().getCount();
		if (nSkillCount > 0) {
			int nFontWidth = nFontSize / 2;
			nY += nFontWidth;

			draw.SetColor(0x79aaff);
			// The heading and skill lines are placed at the horizontal centre of the unit.
			draw.DrawString(mPetSkillText.get(), position.X + position.HalfW, position.Y + nY, 17);
			nY += nFontSize + 3;

			draw.SetColor(0xffffff);
			for (int i = 0; i < nSkillCount; ++i) {
				draw.DrawString(mCardData.getSkillString(i), position.X + position.HalfW, position.Y + nY, 17);
				nY += nFontSize + 3;
			}
		}
		super.Draw(draw);
	}
}

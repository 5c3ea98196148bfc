/*
 * Plays a card reveal animation on top of one or two CardImageSet children placed at 505,205, the
 * same spot that CARD_Y + 100 gives in Step and Draw. Step advances a fractional frame counter and
 * only does work when its whole part changes; at frame 21 it slides the front card 155 left and
 * the back card 155 right. Draw paints the children first, then a burst sprite for frames 0 to 11,
 * a clipped sweep for frames 12 to 18, and a white flash over the whole area at frame 1.
 */
package card;

import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;

import data.card.CardData;

import global.GlobalImageBase;

public class CardEffect extends BaseObject {
	private final String LOG_TAG = "LotteryEffect";
	private final int CHILD_CARD_FRONT = 1001;
	private final int CHILD_CARD_BACK = 1002;
	private final int CHILD_CARD_TOKEN = 1003;
	private final int CARD_Y = 105;
	private int nFrame = 0;
	private float nFloatFrame;

	public CardEffect(int nX, int nY, int nW, int nH, CardData cardData) {
		super(nX, nY, nW, nH);
		
		// type 7: token card, shown front only
		if (cardData.getType() == 7) {
			CardImageSet icon = new CardImageSet(cardData);
			AddChild(icon);
			icon.Set(505, 205, 268, 368);
			icon.SetUserData(CHILD_CARD_TOKEN);
		} else {
			CardImageSet icon = new CardImageSet(cardData);
			AddChild(icon);
			icon.Set(505, 205, 268, 368);
			icon.setFront(false);
			icon.SetUserData(CHILD_CARD_BACK);

			icon = new CardImageSet(cardData);
			AddChild(icon);
			icon.Set(505, 205, 268, 368);
			icon.SetUserData(CHILD_CARD_FRONT);
		}
	}

	@Override
	public synchronized int Step() {
		XYWHi position = GetScreenXYWHi();

		// At 0.6 per call, the whole frame advances on about three of every five calls, so frame
		// 21 arrives after roughly 35 calls.
		nFloatFrame += 0.6f;
		// nothing to do until the whole frame number changes
		if (nFrame == (int) nFloatFrame) {
			// On these calls super.Step is skipped, so the children are not stepped either.
			return 0;
		}
		nFrame = (int) nFloatFrame;
		// nFrame equals 21 only on the call where it first becomes 21, so the moves are started
		// once.
		if (nFrame == 21) {
			if (GetChild(CHILD_CARD_FRONT) != null) {
				((CardImageSet) GetChild(CHILD_CARD_FRONT)).SetDynamicMove(0, 5, 0, 0, 0, position.X + 505, position.Y + CARD_Y + 100, position.X + 505 - 155, position.Y + CARD_Y + 100);
			}
			if (GetChild(CHILD_CARD_BACK) != null) {
				((CardImageSet) GetChild(CHILD_CARD_BACK)).SetDynamicMove(0, 5, 0, 0, 0, position.X + 505, position.Y + CARD_Y + 100, position.X + 505 + 155, position.Y + CARD_Y + 100);
			}
		}
		return super.Step();
	}

	@Override
	public synchronized void Draw(Gl2dDraw draw) {
		super.Draw(draw);

		XYWHi position = GetScreenXYWHi();

		if (nFrame >= 0 && nFrame <= 11) {
			// nFrame 0 to 11 picks the matching burst image, anchored at the card's centre (505 +
			// 268/2, 205 + 368/2).
			draw.DrawImage(GlobalImageBase.ImgLotteryEffectBoom[nFrame], position.X + 505 + 134, position.Y + CARD_Y + 100 + 184, 48);

		} else if (nFrame >= 12 && nFrame <= 12 + 6) {
			draw.SaveConfig();
			draw.IntersectClip(position.X + 505, position.Y + CARD_Y + 100, 268f, 368f);
			draw.SetAlpha(180);
			// Each frame shifts the sweep +44 in x and -61 in y from the card's centre: frame 12
			// gives offsets -90,123 and frame 18 gives 174,-243. The clip keeps it inside the
			// 268x368 card.
			draw.DrawImageScale(GlobalImageBase.ImgLotteryEffectBoom[12], position.X + 505 + (44 * (nFrame - 12 + 1) - 134), position.Y + CARD_Y + 100 + (184 - 61 * (nFrame - 12 + 1)), 268, 368, 0, 0, 0, 9999, 9999);
			draw.ResetAlpha();
			draw.RestoreConfig();
		}

		// Frame 1 also draws burst image 1, but this fill comes after it and covers it.
		if (nFrame == 1) {
			draw.SetColor(0xffffff);
			draw.FillRect(position.X, position.Y, position.W, position.H);
		}
	}
}

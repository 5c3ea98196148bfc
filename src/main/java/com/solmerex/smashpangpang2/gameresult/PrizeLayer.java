/*
 * Runs the end-of-game prize pick, where three boxes are shown and the player taps one to win a
 * card or gold. The constructor decides how many of the three prizes are cards (by win count, or
 * fixed in tutorials) and makes the rest gold. It then links each prize to a box through
 * ShufflePrize. Step advances a frame-timed animation through the step values: shuffle, wait for a
 * tap, reveal, then end. onPrizeBoxTouch moves the layer from box selection to reveal. Step
 * changes, the won prize and button taps are all reported to the PrizeLayerListener, whose answer
 * decides whether the layer closes or retries.
 */
package com.solmerex.smashpangpang2.gameresult;

import card.CardImageSet;
import card.NewCardProc;

import com.solmerex.base.BaseObject;
import com.solmerex.base.Image;
import com.solmerex.base.TextLine;
import com.solmerex.base.TouchEvent;
import com.solmerex.base.XYWH;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.game.GameStage;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;
import com.solmerex.wipi.WipiRand;
import com.solmerex.wipi.WipiTools;

import data.card.CardData;

import tools.BaseButton;
import tools.BaseButtonImageSet;
import tools.BaseButtonListener;

public class PrizeLayer extends BaseObject implements PrizeBoxListener, BaseButtonListener
{
	/**
	 * User-data tags used to find children with GetChild; buttons reuse their tag as the id
	 * checked in OnButtonClick.
	 */
	private static final int OBJECT_BUTTON_OK = 1;
	private static final int OBJECT_BUTTON_RETRY = 2;
	private static final int OBJECT_PRIZEEFFECT = 3;
	private static final int OBJECT_DISPOSABLEOBJECT = 999;
	private static final int OBJECT_PRIZE = 30002;
	private static final int OBJECT_PRIZEBOX = 30003;
	
	private static final int STEP_SHUFFLE = 1;
	private static final int STEP_SELECTBOX = 2;
	private static final int STEP_SHOWPRIZE = 3;
	private static final int STEP_END = 4;
	
	/**
	 * W is the layer width. W2 is a wider span used only to place prizes and boxes, so slot i's x
	 * is (i + 1) * W2 / 4 - 110 or a similar division of W2.
	 */
	private static final int W = 1280;
	private static final int W2 = 1500;
	private static final int H = 800;
	private PrizeLayerListener mListener;
	
	private int mStep;
	private int mFrame;
	private int mTutorial;
	private int mWinCount;
	private int mRetryGoldbar;
	private float mLeagueLerp;
	private int   mStage;
	
	public PrizeLayer(int type, int retryGoldbar, int tutorial, int winCount, float leagueLerp, float bonusRate, int stage, PrizeLayerListener listener)
	{
		super(0,0,W,H);
		SetUserData(GameStage.OBJECTTYPE_PRIZELAYER);
		mFrame = 0;
		mStep = STEP_SHUFFLE;
		mRetryGoldbar = retryGoldbar;
		mTutorial = tutorial;
		mWinCount = winCount;
		mLeagueLerp = leagueLerp;
		mStage = stage;
		
		mListener = listener;
		
		// 박스 넣기
		PrizeBox pb0 = new PrizeBox(type, 265, 500, this);
		pb0.Open();
		AddChild(pb0);
		PrizeBox pb1 = new PrizeBox(type, 640, 500, this);
		pb1.Open();
		AddChild(pb1);
		PrizeBox pb2 = new PrizeBox(type, 1015, 500, this);
		pb2.Open();
		AddChild(pb2);
		
		WipiRand.Rand(0, 1000);
		// 획득량 계산
		int winningCount = 0;
		if (mWinCount >= 5)
		{
			if (WipiRand.CheckPercent(100))
				winningCount = 1;
			if (WipiRand.CheckPercent(80))
				winningCount++;
		}
		else if (mWinCount >= 4)
		{
			if (WipiRand.CheckPercent(90))
				winningCount = 1;
			if (WipiRand.CheckPercent(70))
				winningCount++;
		}
		else if (mWinCount >= 3)
		{
			if (WipiRand.CheckPercent(80))
				winningCount = 1;
			if (WipiRand.CheckPercent(60))
				winningCount++;
		}
		else if (mWinCount >= 2)
		{
			if (WipiRand.CheckPercent(75))
				winningCount = 1;
			if (WipiRand.CheckPercent(55))
				winningCount++;
		}
		else
		{
			if (WipiRand.CheckPercent(70))
				winningCount = 1;
			if (WipiRand.CheckPercent(50))
				winningCount++;
		}
		// Tutorial modes override the roll so their scripted cards always appear.
		if (mTutorial == 1)
			winningCount = 2;
		else if (mTutorial == 2)
			winningCount = 1;
		
		// 카드, 돈 설정
		for(int i = 0; i < 3; i++)
		{
			Prize prize = null;
			if (i < winningCount)
			{
				CardData data = null;
				CardImageSet image = null;
				if (mTutorial == 1)
				{
					if (i == 0)
						data = NewCardProc.makeTutorial((byte)3);
					else
						data = NewCardProc.makeTutorial((byte)2);
					image = new CardImageSet(data);
				}
				else if (mTutorial == 2)
				{
					data = NewCardProc.makeTutorial((byte)6);
					image = new CardImageSet(data);
				}
				else
				{
					int rand = 0;
					int cardType = 0;
					
					// 카드 종류 결정
					if (WipiRand.CheckPercent(80))
					{
						// About 80% of card prizes pick one of six mapped types. The rest use type
						// 7, which is exempt from the rarity cap applied further down.
						rand = WipiRand.Rand(0, 6);
						switch (rand)
						{
							case 0: cardType = 1;	break;
							case 1: cardType = 3;	break;
							case 2: cardType = 6;	break;
							case 3: cardType = 5;	break;
							case 4: cardType = 2;	break;
							case 5: cardType = 4;	break;
							default:cardType = -1;	break;
						}
					}
					else
					{
						cardType = 7;
					}
					
					// 레어도 결정
					rand = WipiRand.Rand(0, 100);
					// 승리 횟수에 따른 레어도 확률
					if (mWinCount >= 5)			// 5승 이상
					{
						if (rand < 8)
							rand = 6;
						else if (rand < 22)
							rand = 5;
						else if (rand < 52)
							rand = 4;
						else if (rand < 85)
							rand = 3;
						else if (rand < 95)
							rand = 2;
						else
							rand = 1;
					}
					else if (mWinCount >= 4)	// 4승
					{
						if (rand < 5)
							rand = 6;
						else if (rand < 15)
							rand = 5;
						else if (rand < 35)
							rand = 4;
						else if (rand < 60)
							rand = 3;
						else if (rand < 80)
							rand = 2;
						else
							rand = 1;
					}
					else if (mWinCount >= 3)	// 3승
					{
						if (rand < 2)
							rand = 6;
						else if (rand < 8)
							rand = 5;
						else if (rand < 18)
							rand = 4;
						else if (rand < 40)
							rand = 3;
						else if (rand < 70)
							rand = 2;
						else
							rand = 1;
					}
					else if (mWinCount >= 2)	// 2승
					{
						if (rand < 1)
							rand = 6;
						else if (rand < 4)
							rand = 5;
						else if (rand < 9)
							rand = 4;
						else if (rand < 19)
							rand = 3;
						else if (rand < 39)
							rand = 2;
						else
							rand = 1;
					}
					else						// 1승 이하
					{
						if (rand < 1)
							rand = 4;
						else if (rand < 6)
							rand = 3;
						else if (rand < 16)
							rand = 2;
						else
							rand = 1;
					}
					// 스테이지에 따른 레어도 설정
					switch (mStage)
					{
					case 1:
						if (rand == 1)
						{
							if (WipiRand.CheckPercent(50))
								rand = 2;
						}
						break;
					case 2:
						if (rand == 1 || rand == 2)
							rand = 3;
						break;
					case 3:
						if (rand == 1)
							rand = 2;
						break;
					}
					
					// 한개만나오게
					if (i >= 1 && cardType != 7)
					{
						if (rand == 5 || rand == 6)
							rand = 4;
					}
					
					data = NewCardProc.make((byte)cardType, (byte)-1, (byte)rand);
					image = new CardImageSet(data);
				}
				prize = new Prize(image, (i + 1) * W2 / 4 - 110, 200);
			}
			else
			{
				// 금화 계산
				int min = 0;
				int max = 0;
				switch (mStage)
				{
				case 1: min = 150;max = 300;	break;
				case 2: min = 325;max = 650;	break;
				case 3: min = 225;max = 450;	break;
				default:min = 75; max = 150;	break;
				}
				
				// Gold range scales by 1 + leagueLerp*0.5 + winCount*0.1 + bonusRate. For example,
				// stage 1 with leagueLerp 0.4, 3 wins and bonusRate 0.2 gives a factor of 1.7, so
				// the range is 255 to 510.
				min = (int)(min + min * (mLeagueLerp * 0.5f + mWinCount * 0.1f + 1.0f * bonusRate));
				max = (int)(max + max * (mLeagueLerp * 0.5f + mWinCount * 0.1f + 1.0f * bonusRate));
				int money = WipiRand.Rand(min, max);
				prize = new Prize(money, (i + 1) * W2 / 4 - 110, 200);
			}
			AddChild(prize);
		}
		
		// 상품 셔플하기
		ShufflePrize();
	}
	
	public void Release()
	{
		mListener = null;
		super.Release();
	}
	
	// Step
	public synchronized int Step()
	{
		switch (mStep)
		{
		// 상품 셔플
		case STEP_SHUFFLE:
			// At frame 50, unselected prizes fade, drop 250 px and shrink into their boxes over 10
			// frames.
			if (mFrame == 50)
			{
				// 내려주기
				int index = 0;
				Prize prize = null;
				while((prize = (Prize)GetChild(OBJECT_PRIZE, index++)) != null)
				{
					if (!prize.IsSelected())
					{
						XYWH xywh = prize.GetXYWH();
						prize.SetDynamicAlpha(0, 10, 0, 0, 0, 255, 0);
						prize.SetDynamicMove(0, 10, 0, 0, 0, xywh.X, xywh.Y, xywh.X, xywh.Y + 250);
						prize.SetDynamicScale(0, 10, 0, 0, 0, 1.0f, 1.0f, 0.5f, 0.5f);	
					}
				}
			}
			if (mFrame == 65)
			{
				// 박스 닫아주기
				int index = 0;
				PrizeBox pb = null;
				while((pb = (PrizeBox)GetChild(OBJECT_PRIZEBOX, index++)) != null)
				{
					if (!pb.IsSelected())
						pb.Close();
				}
			}
			// Unselected boxes slide to x=505, stacking in the centre before being spread out
			// again at frame 95.
			if (mFrame == 75)
			{
				int index = 0;
				PrizeBox pb = null;
				while((pb = (PrizeBox)GetChild(OBJECT_PRIZEBOX, index++)) != null)
				{
					if (!pb.IsSelected())	// 선택되지 않은 박스는 가운데로 모아주기
					{
						XYWH xywh = pb.GetXYWH();
						pb.SetDynamicMove(0, 7, 0, 0, 0, xywh.X, xywh.Y, 505, xywh.Y);
					}
				}
			}
			if (mFrame == 95)
			{
				// The spread uses the current prize count. After a Retry removes the picked prize
				// and box, the remaining boxes are spread across fewer positions. For example,
				// with 2 prizes, index 0 goes to 1500/3-245=255 and index 1 to 755.
				int getPrizeCount = GetPrizeCount();
				// 다시 펼쳐주기
				int index = 0;
				PrizeBox pb = null;
				// index is incremented outside the if, so selected boxes still take up a slot
				// index in the spacing formula.
				while((pb = (PrizeBox)GetChild(OBJECT_PRIZEBOX, index)) != null)
				{
					if (!pb.IsSelected())
					{
						XYWH xywh = pb.GetXYWH();
						pb.SetDynamicMove(0, 10, 0, 0, 0, xywh.X, xywh.Y, W2 * (index + 1) / (getPrizeCount + 1) - 110 - (270 / 2), xywh.Y);
					}
					index++;
				}
			}
			// Prompt text and image are tagged disposable so DeleteDisposableObject removes them
			// when a box is tapped.
			if (mFrame == 105)
			{
				// 텍스트 켜주기
				BaseObject tl = new TextLine(0, 650, W, 100, GameStage.LoadText(0), 48, 0xFFFFFF, 60);
				tl.SetUserData(OBJECT_DISPOSABLEOBJECT);
				AddChild(tl);
				
				Image img = null;
				if (GameStage.GetLanguage() == 0)
					img = new Image(GlobalImage.Interface[3][21], 340 + 127, 100, 347, 88);
				else
					img = new Image(GlobalImage.Interface[3][21], 266 + 125, 100, 499, 88);
				img.SetUserData(OBJECT_DISPOSABLEOBJECT);
				AddChild(img);
				
				// Moves to box selection. Touch only forwards input to children from here on.
				SetStep(STEP_SELECTBOX);
			}
			break;
		// 상자 선택을 기다린다
		case STEP_SELECTBOX:
			break;
		// 상자가 열리고 보상을 보여줘야할 떄
		case STEP_SHOWPRIZE:
			// Ten frames after the tap reveal starts, the other boxes open and their prizes rise
			// out of them. This shows what the player could have won.
			if (mFrame == 15)
			{
				// 박스 열어주기
				int index = 0;
				PrizeBox pb = null;
				while((pb = (PrizeBox)GetChild(OBJECT_PRIZEBOX, index++)) != null)
				{
					if (!pb.IsSelected())
						pb.Open();
				}
				// 선택되지 않은 상품도 보여주기
				index = 0;
				Prize prize = null;
				while((prize = (Prize)GetChild(OBJECT_PRIZE, index++)) != null)
				{
					if (!prize.IsSelected())
					{
						// Prizes are positioned from their linked box, so ShufflePrize must have
						// run since the last selection.
						XYWH xywh = prize.GetLinkPrizeBox().GetXYWH();								
						prize.SetDynamicAlpha(0, 10, 2, 0, 0, 0, 255);
						prize.SetDynamicMove(0, 10, 2, 0, 0, xywh.X + xywh.HalfW - 109, xywh.Y - 50, xywh.X + xywh.HalfW - 109, xywh.Y - 300);
						prize.SetDynamicScale(0, 10, 2, 0, 0, 0.5f, 0.5f, 1.0f, 1.0f);	
					}
				}
			}
			if (mFrame == 25)
			{
				// 버튼 띄워주기 (다시받기/그냥종료)
				int prizeCount = GetPrizeCount();
				// A Retry button is offered only while all three prizes remain. After one Retry
				// removes the won prize, only OK is shown.
				if (prizeCount == 3)
				{
					// 그냥 종료
					BaseButtonImageSet  adImage = new BaseButtonImageSet(GlobalImage.Interface[3][0], GlobalImage.Interface[3][1]);
					adImage.setIconImage(GlobalImage.Interface[3][22], 42 + 20, 32 + 15, 42, 32, 48);
					adImage.setIconImage(GlobalImage.Interface[3][23], 120, 32 + 15, 61, 35, 48);
					BaseButton btnAD = new BaseButton(OBJECT_BUTTON_OK, 533 + 267, H - 150, 206, 94, adImage);
					btnAD.SetListener(this);
					btnAD.SetTouchArea(-30, -30, 60, 60);
					AddChild(btnAD);
					
					// 다시 받기
					BaseButtonImageSet  exitImage = null;
					// With retryGoldbar 0 the retry button shows plain text. Otherwise it shows an
					// icon and a formatted cost text.
					if (mRetryGoldbar == 0)
					{
						exitImage = new BaseButtonImageSet(GlobalImage.Interface[3][2], GlobalImage.Interface[3][3]);
						exitImage.setText(GameStage.LoadText(20), 0, 0, 496, 94, 48, 0, 35);
					}
					else
					{
						exitImage = new BaseButtonImageSet(GlobalImage.Interface[3][2], GlobalImage.Interface[3][3]);
						exitImage.setIconImage(GlobalImage.Interface[3][6], 33+47, 42, 70, 63, 48);
						String text = WipiTools.Replace(GameStage.LoadText(1), 0, 10);
						exitImage.setText(text, 43+47, 0, 390, 94, 48, 0, 35);
					}
					BaseButton btnExit = new BaseButton(OBJECT_BUTTON_RETRY, 255+15, H - 150, 496, 94, exitImage);
					btnExit.SetListener(this);
					btnExit.SetTouchArea(-30, -30, 60, 60);
					AddChild(btnExit);
				}
				else
				{
					// 그냥 종료
					BaseButtonImageSet  exitImage = new BaseButtonImageSet(GlobalImage.Interface[3][0], GlobalImage.Interface[3][1]);
					exitImage.setIconImage(GlobalImage.Interface[3][22], 42 + 20, 32 + 15, 42, 32, 48);
					exitImage.setIconImage(GlobalImage.Interface[3][23], 120, 32 + 15, 61, 35, 48);
					BaseButton btnExit = new BaseButton(OBJECT_BUTTON_OK, 537, H - 150, 206, 94, exitImage);
					btnExit.SetListener(this);
					btnExit.SetTouchArea(-30, -30, 60, 60);
					AddChild(btnExit);
				}
				
				// STEP_END is the only step in which OnButtonClick acts on button presses.
				SetStep(STEP_END);
			}
			break;
		// 종료
		case STEP_END:
			break;
		}
		
		mFrame++;
		return super.Step();
	}
	
	// Touch
	public int Touch(TouchEvent te)
	{
		// Input is ignored while the shuffle and reveal animations play, so taps can't select a
		// box mid-animation.
		if (mStep == STEP_SHUFFLE)
			return 0;
		else if (mStep == STEP_SHOWPRIZE)
			return 0;
		else
			return super.Touch(te);
	}
	
	// Draw
	public synchronized void Draw(Gl2dDraw gl2d)
	{
		super.Draw(gl2d);
	}
	
	/**
	 * Resets the frame counter and notifies the listener on every step change, including those
	 * started from Retry and box taps.
	 */
	public void SetStep(int step)
	{
		mStep = step;
		mFrame = 0;
		
		if (mListener != null)
			mListener.onPrizeLayerChangeStep(step);
	}
	
	public void SetTutorial(int tutorial)
	{
		mTutorial = tutorial;
	}
	
	// 일회성 오브젝트와 버튼 제거
	public void DeleteDisposableObject()
	{
		BaseObject object = null;
		// Always fetches index 0 and releases it, so the loop depends on Release detaching the
		// child from this layer.
		while((object = GetChild(OBJECT_DISPOSABLEOBJECT, 0)) != null)
			object.Release();
		while((object = GetChild(OBJECT_BUTTON_OK, 0)) != null)
			object.Release();
		while((object = GetChild(OBJECT_BUTTON_RETRY, 0)) != null)
			object.Release();
	}
	
	// 보상 개수
	public int GetPrizeCount()
	{
		int count = 0;
		int index = 0;
		while(GetChild(OBJECT_PRIZE, index++) != null)
			count++;
		return count;
	}
	
	/**
	 * Picks a prize weighted by GetProbability. For example, weights 10, 30 and 60 with a roll of
	 * 35 pass 10 and stop at the running total 40, returning the second prize. Already-selected
	 * prizes still count, because every OBJECT_PRIZE child is included.
	 */
	public Prize GetRandomPrize()
	{
		Prize[] prize = new Prize[10];
		int index = 0;
		int total = 0;
		while(true)
		{
			prize[index] = (Prize)GetChild(OBJECT_PRIZE, index);
			if (prize[index] == null)
				break;
			total += prize[index].GetProbability();
			index++;
		}
		
		int rand = WipiRand.Rand(0, total);
		int current = 0;
		for(int i = 0; i < index; i++)
		{
			current += prize[i].GetProbability();
			if (rand < current)
				return prize[i];
		}
		return null;
	}
	
	public Prize GetCardPrize()
	{
		Prize prize = null;
		int index = 0;
		while(true)
		{
			prize = (Prize)GetChild(OBJECT_PRIZE, index++);
			if (prize == null)
				break;
			if (prize.GetCard() != null)
				return prize;
		}
		return null;
	}
	
	// 상품 셔플
	public void ShufflePrize()
	{
		// The array is sized by the prize count because each unselected box receives one prize.
		PrizeBox[] pb = new PrizeBox[GetPrizeCount()];
		int count = 0;
		int index = 0;
		PrizeBox _pb = null;
		while((_pb = (PrizeBox)GetChild(OBJECT_PRIZEBOX, index++)) != null)
		{
			if (!_pb.IsSelected())
				pb[count++] = _pb;
		}
		
		if (count > 0)
		{
			int[] iPb = new int[count];
			// iPb supplies random indices into pb, deciding which collected box each unselected
			// prize links to, in child order.
			WipiRand.GetRandomNumbers(iPb, count);
			
			index = 0;
			int link = 0;
			Prize prize = null;
			while((prize = (Prize)GetChild(OBJECT_PRIZE, index++)) != null)
			{
				if (!prize.IsSelected())
				{
					prize.SetLinkPrizeBox(pb[iPb[link]]);
					XYWH xywh = pb[iPb[link]].GetXYWH();
					link++;
					XYWH xywhPrize = prize.GetXYWH();
					// Centres the prize over its box (box centre minus 109) while keeping its own
					// y and size.
					prize.Set(xywh.X + xywh.HalfW - 109, xywhPrize.Y, xywhPrize.W, xywhPrize.H);
				}
			}
		}
	}
	
	// 리트라이
	public void Retry()
	{
		// Removes the won prize and its box, along with buttons and prompts, leaving the others
		// for another pick.
		DeleteDisposableObject();
		
		Prize prize = null;
		int index = 0;
		while((prize = (Prize)GetChild(OBJECT_PRIZE, index++)) != null)
		{
			if (prize.IsSelected())
				prize.Delete();
		}
		
		index = 0;
		PrizeBox pb = null;
		while((pb = (PrizeBox)GetChild(OBJECT_PRIZEBOX, index++)) != null)
		{
			if (pb.IsSelected())
				pb.Delete();
		}
		
		SetStep(STEP_SHUFFLE);
		// Must follow SetStep, which zeroes mFrame. Starting at 45 skips ahead so the lowering at
		// frame 50 begins almost immediately.
		mFrame = 45;
	}
	
	//PrizeBoxListener
	@Override
	public void onPrizeBoxTouch(PrizeBox pb)
	{
		// 열기
		if (mStep == STEP_SELECTBOX)
		{
			// 기존에 있는 것들 다 제거
			DeleteDisposableObject();
			
			// The tapped box toggles open or closed, then is marked selected so the shuffle and
			// open/close loops skip it.
			if (pb.IsOpen())
				pb.Close();
			else
				pb.Open();
			pb.Select();
			XYWH xywh = pb.GetXYWH();
			
			Prize prize = null;
			
			// 튜토리얼
			if (mTutorial != 0)
				prize = GetCardPrize();
			else
				prize = GetRandomPrize();
			
			prize.Select();
			prize.SetLinkPrizeBox(pb);
			prize.SetDynamicAlpha(0, 10, 2, 0, 0, 0, 255);
			prize.SetDynamicMove(0, 10, 2, 0, 0, xywh.X + xywh.HalfW - 109, xywh.Y - 50, xywh.X + xywh.HalfW - 109, xywh.Y - 300);
			prize.SetDynamicScale(0, 10, 2, 0, 0, 0.5f, 0.5f, 1.0f, 1.0f);
			
			// Set before ShufflePrize so the reveal timeline starts at frame 0. The shuffle then
			// re-links only the remaining unselected prizes to unselected boxes.
			SetStep(STEP_SHOWPRIZE);
			
			// 선택되지 않은 상품을 셔플한다
			ShufflePrize();
			
			// 효과 보여주기
			if (prize.GetCard() != null)
			{
				PrizeEffect pe = new PrizeEffect(prize);
				pe.SetUserData(OBJECT_PRIZEEFFECT);
				AddPopupChild(pe);
			}
			
			if (mListener != null)
				mListener.onGetPrize(prize);
		}
	}
	
	public void Close()
	{
		// A showing card effect is closed first. Only when none is present does this act as an OK
		// press, which still requires STEP_END.
		if (GetChild(OBJECT_PRIZEEFFECT) != null)
			((PrizeEffect)GetChild(OBJECT_PRIZEEFFECT)).Close();
		else if (GetChild(OBJECT_BUTTON_OK) != null)
			OnButtonClick(((BaseButton)GetChild(OBJECT_BUTTON_OK)));
	}
	
	//BaseButtonListener
	@Override
	public void OnButtonClick(BaseButton bb)
	{
		((GameStage)GetParent()).PlaySound(GameStage.SOUND_MENU_SELECT, false);
		if (mStep == STEP_END)
		{
			int userData = bb.GetUserData();
			switch (userData)
			{
			case OBJECT_BUTTON_OK:
				if (mListener != null)
				{
					// The listener's boolean return lets it veto the close. When it accepts, the
					// layer notifies destruction and then releases itself.
					if (mListener.onPrizeLayerButtonTouch(PrizeLayerListener.BUTTON_OK))
					{
						mListener.onPrizeLayerDistroy();
						Release();
					}
				}
				break;
			case OBJECT_BUTTON_RETRY:
				if (mListener != null)
				{
					if (mListener.onPrizeLayerButtonTouch(PrizeLayerListener.BUTTON_RETRY))
						mListener.onPrizeLayerRetry();
				}
				break;
			}
		}
	}
}

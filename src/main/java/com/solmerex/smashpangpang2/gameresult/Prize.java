/*
 * A fading prize tile that holds either a coin amount or a card, drawn with a spinning backlight
 * once selected. Both constructors center the 218×300 tile on (px, py) and fade its alpha from 0
 * to 255. GetProbability turns the contents into a value, and Delete starts a fade-out that Step
 * finishes by calling Release. Release returns the card and drops the link to its PrizeBox.
 */
package com.solmerex.smashpangpang2.gameresult;

import card.CardImageSet;

import com.solmerex.base.DynamicObject;
import com.solmerex.base.XYWH;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;

import tools.StaticNumber;

public class Prize extends DynamicObject
{
	public static final int	W				= 218;
	public static final int	H				= 300;

	private boolean				mSelected;
	private int					mCoin;
	private CardImageSet		mCard;
	private int					mDeleteCountdown;
	private PrizeBox			mLinkPrizeBox;
	
	// 코인용 프라이즈 생성자
	public Prize(int num, float px, float py)
	{
		super(px-(W/2), py-(H/2), W, H);
		
		// 객체 타입 지정
		SetUserData(30002);
		
		mCoin			= num;
		mCard		= null;
		// -1 means no delete is pending, because Step only counts down positive values.
		mDeleteCountdown		= -1;
		
		// 알파 애니메이션을 설정한다.
		SetDynamicAlpha(0, 10, 0, 0, 0, 0, 255);
	}
	
	// 카드용 프라이즈 생성자
	public Prize(CardImageSet instance, float px, float py)
	{
		super(px-(W/2), py-(H/2), W, H);
		
		// 객체 타입 지정
		SetUserData(30002);
		
		mCard			= instance;
		mCoin		= 0;
		mDeleteCountdown		= -1;
		
		// 알파 애니메이션을 설정한다.
		SetDynamicAlpha(0, 10, 0, 0, 0, 0, 255);
	}
	
	public void Select()
	{
		mSelected	= true;
	}
	
	public boolean IsSelected()
	{
		return mSelected;
	}
	
	/**
	 * A card starts from 30000 and is scaled down by star level, with card type 7 scaled less
	 * steeply. For example, type 7 at star 4 gives 15000, another type at star 5 gives 600, and
	 * levels outside 2–6 keep 30000. A coin prize gives 50000 minus the amount, so 1200 coins give
	 * 48800.
	 */
	public int GetProbability()
	{ 
		int		result;
		
		// 카드 프라이즈 인 경우 카드 등급에 따른 확률
		if(mCard != null)
		{
			if(mCard.getCardData().getType() == 7)
			{
				switch(mCard.getCardData().getStarLevel())
				{
					case 2: result = (int)(30000 * 0.9f); break;
					case 3: result = (int)(30000 * 0.7f); break;
					case 4: result = (int)(30000 * 0.5f); break;
					case 5: result = (int)(30000 * 0.3f); break;
					case 6: result = (int)(30000 * 0.1f); break;
					default: result = 30000; break;
				}
			}
			else
			{
				switch(mCard.getCardData().getStarLevel())
				{
					case 2: result = (int)(30000 * 0.7f); break;
					case 3: result = (int)(30000 * 0.4f); break;
					case 4: result = (int)(30000 * 0.2f); break;
					case 5: result = (int)(30000 * 0.02f); break;
					case 6: result = (int)(30000 * 0.002f); break;
					default: result = 30000; break;
				}
			}
		}
		else
		{
			result	= 50000 - mCoin;
		}
		
		// Floors the value at 1, so coin amounts of 50000 or more, which would give zero or less,
		// still yield 1.
		result = result < 1 ? 1 : result;
		
		return result;
	}
		
	public void Delete()
	{
		// 이때 카운트다운은 10으로 설정해야 알파 애니메이션이 동시에 적용된다.
		mDeleteCountdown = 10;
		SetDynamicAlpha(0, 10, 0, 0, 0, GetAlpha(), 0);
	}

	public void SetLinkPrizeBox(PrizeBox instance)
	{
		mLinkPrizeBox = instance;
	}
		
	public PrizeBox GetLinkPrizeBox()
	{
		return mLinkPrizeBox;
	}
	
	public CardImageSet GetCard()
	{
		return mCard;
	}
	
	public int GetCoin()
	{
		return mCoin;
	}
	
	/**
	 * When the countdown reaches zero the prize releases itself and returns 0 without running the
	 * base step.
	 */
	public synchronized int Step()
	{
		if(mDeleteCountdown > 0)
		{
			--mDeleteCountdown;
			if(mDeleteCountdown <= 0)
			{
				Release();
				return 0; 
			}
		}
		
		return super.Step();
	}
	
	public synchronized void DynamicDraw(Gl2dDraw gl)
	{
		XYWH	xywh;
		
		// 화면 좌표로 값을 얻는다.
		xywh	= GetScreenXYWH();
		
		//////////////////////////////////////////////////////////////////////////////////////
		// 선택된 프라이즈 백라이트
		//////////////////////////////////////////////////////////////////////////////////////
		if(IsSelected() == true)
		{
			// The starting angle follows the frame counter, so the eight copies drawn 45 degrees
			// apart turn together as frames advance.
			int angle = GetFrame();
			
			GlobalImage.Interface[3][24].SetHotspot(0, 64, 0);
			GlobalImage.Interface[3][24].SetLowQuality();
			
			gl.EnableStencilTest(true);
			gl.StencilFunc(517, 16, -1);
			gl.StencilOp(7680, 7680, 7681);
			gl.SetAlpha(180);
			gl.SetColorEffect(8);
			
			for(int i = 0; i < 8; ++i)
			{
				// 회전 각도를 지정한다.
				gl.SetRotate(angle);
				
				// 프라이즈 백라이트 이미지를 그린다.
				gl.DrawImageScale(GlobalImage.Interface[3][24], xywh.X+xywh.HalfW, xywh.Y+xywh.HalfH, 345.1f, 106.4f, 36, 0, 0, 9999, 9999);
				
				// 회전 각도를 복구한다.
				gl.ResetRotate();
				
				// 45도 씩 증가 시킨다.
				angle += 45;
			}
	
			// Alpha, color effect and stencil test are reset so the card or coin drawn next is not
			// affected.
			gl.ResetAlpha();
			gl.ResetColorEffect();
			gl.EnableStencilTest(false);
		}
		
		//////////////////////////////////////////////////////////////////////////////////////
		// 카드 프라이즈 그리기
		//////////////////////////////////////////////////////////////////////////////////////
		if(mCard != null)
		{
			mCard.draw(gl, (int)xywh.X, (int)xywh.Y, (int)xywh.W, (int)xywh.H);
		}

		//////////////////////////////////////////////////////////////////////////////////////
		// 코인 프라이즈 그리기
		//////////////////////////////////////////////////////////////////////////////////////
		if(mCoin > 0)
		{
			// 코인 플레이트 이미지
			gl.DrawImageScale(GlobalImage.Interface[3][25], xywh.X+xywh.HalfW, xywh.Y+xywh.HalfH, 223, 166, 48, 0, 0, 1E08F, 1E08F);
			
			gl.SetColor(0xFF7700);
			gl.SetFontSize(50);
			// The amount is drawn with comma grouping, 100 pixels below the tile center.
			StaticNumber.DrawNumberCommaImage(gl, mCoin, GlobalImage.Number[0], GlobalImage.Number[0][10], (int)(xywh.X+xywh.HalfW), (int)(xywh.Y+xywh.HalfH+100), 48, 200, 0);
		}
		
		super.DynamicDraw(gl);
	}
	
	/**
	 * Nulling mCard after releasing it keeps a later draw or a second Release from using it again.
	 */
	public void Release()
	{
		// 카드가 있으면 반환된다.
		if(mCard != null)
		{
			mCard.Release();
			mCard = null;
		}
		
		// 링크를 초기화한다.
		mLinkPrizeBox = null;
		
		super.Release();
	}
}

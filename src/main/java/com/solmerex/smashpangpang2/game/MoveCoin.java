/*
 * A coin sprite that flies across the screen for 20 frames and then reports its arrival. The
 * constructor sets a 20-frame move and scale animation through DynamicObject. On frame 20, Step
 * hands the coin to the listener, releases it and returns without stepping the base class.
 * DynamicDraw draws a seven-cell spinning-coin sheet in menu-screen coordinates, then switches
 * back to game coordinates.
 */
package com.solmerex.smashpangpang2.game;

import com.solmerex.base.DynamicObject;
import com.solmerex.base.XYWH;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;

////////////////////////////////////////////////////////////////////////////////////////////////////
//
// 이동동전 클래스
//
////////////////////////////////////////////////////////////////////////////////////////////////////
public class MoveCoin extends DynamicObject
{
	/**
	 * Number of coins this sprite carries; the listener reads it through GetCoin when the coin
	 * arrives.
	 */
	private int mCoin;
	private MoveCoinListener mListener;

	////////////////////////////////////////////////////////////////////////////////////////////////////
	//
	// 생성자
	//
	////////////////////////////////////////////////////////////////////////////////////////////////////
	public MoveCoin(float x, float t, float w, float h, int coin, float effectSize, MoveCoinListener listener)
	{
		super(x, t, 1, 1);

		// 동전 수
		mCoin = coin;

		// 리스너
		mListener = listener;

		// 동작 설정하기
		SetDynamicMove(0, 20, 0, 0, 0, x, t, w, h);
		// The scale animation spans frames 0 to 20 like the move, with half of effectSize and 0.8
		// as its scale values.
		SetDynamicScale(0, 20, 0, 0, 0, effectSize * 0.5f, effectSize * 0.5f, 0.8f, 0.8f);
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////
	//
	// 코인 수
	//
	////////////////////////////////////////////////////////////////////////////////////////////////////
	public int GetCoin()
	{
		return mCoin;
	}

	/**
	 * 스텝
	 */
	@Override
	public synchronized int Step()
	{
		// 20 프레임에 도착 처리
		if(GetFrame() == 20)
		{
			// 리스너가 존재할 경우
			if(mListener != null) mListener.onCoinGoal(this);

			// 릴리즈
			Release();
			// Returns 0 after Release, so the base Step never runs on the arrival frame.
			return 0;
		}

		return super.Step();
	}

	/**
	 * 그림 그리기
	 */
	@Override
	public synchronized void DynamicDraw(Gl2dDraw draw)
	{
		// 동전 애니메이션 그리기 - 이미지 핫스팟 보정
		GameStage.SetMenuScreen(draw);
		XYWH xywh = GetScreenXYWH();
		// Picks one of 7 cells in a sheet of 153x143 cells with four cells per row; for example,
		// frame 5 gives column 1 and row 1, so the source is (153, 143).
		int frame = GetFrame() %7;
		draw.DrawImageScale(GlobalImage.Object_Game[0], xywh.X +23, xywh.Y -16,
				153, 143, 48, (frame%4) *153, (frame/4) *143, 153, 143);
		// Switches back to game coordinates so that the draws after this one are unaffected.
		GameStage.SetGameScreen(draw);

		super.DynamicDraw(draw);
	}
}

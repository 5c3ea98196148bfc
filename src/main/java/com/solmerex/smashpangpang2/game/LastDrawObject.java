package com.solmerex.smashpangpang2.game;

import com.solmerex.gl2d.Gl2dDraw;

////////////////////////////////////////////////////////////////////////////////////////////////////
//
// 가장앞에 그려지는 객체 클래스
//
////////////////////////////////////////////////////////////////////////////////////////////////////
public class LastDrawObject extends GamePhysicsObject
{
	public LastDrawObject(int type)
	{
		super(type, 0, 0, 0, 0, 0, 0);

		// 중력 제거
		SetGravity(0.0f);

		// 디폴트 뎁스
		SetDepth(100000000.0f);
	}

	/**
	 * Depth 1e8 makes this object draw after every other object. Effects, objects, swing target
	 * and gauge are drawn in perspective first; SetOrth then switches to screen space for the UI,
	 * so the order must stay as is.
	 */
	@Override
	public void Draw(Gl2dDraw draw)
	{
		// 스테이지 얻기
		GameStage pStage = GetGameStage();

		// 빌보드 이펙트 그리기
		pStage.DrawEffect(draw);

		// 오브젝트 그리기
		pStage.DrawVertexPackage_Object(draw);

		// 오브젝트 용 스윙 타겟 그리기
		pStage.DrawSwingTarget(draw);

		// 서비스게이지 그리기
		pStage.DrawServiceGauge(draw);

		// 메뉴 쪽 그리기
		draw.SetOrth();

		// UI 설정 그리기
		pStage.DrawVertexPackage_UI(draw);
	}
}
